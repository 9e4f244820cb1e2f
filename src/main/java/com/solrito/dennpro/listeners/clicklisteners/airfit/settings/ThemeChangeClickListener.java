/*
 * Sends the tapped item's list position to the shared Bluetooth connection as the theme to select,
 * so the item at position 3 selects theme 3, and list order must line up with the theme indices.
 */
package com.solrito.dennpro.listeners.clicklisteners.airfit.settings;

import android.view.View;

import com.solrito.dennpro.activities.home.devices.airfit.settings.ThemeChangeActivity;
import com.solrito.dennpro.interfaces.ItemClickListener;
import com.solrito.dennpro.utils.bluetooth.AirFitBluetoothConnection;

public class ThemeChangeClickListener implements ItemClickListener {

    private final ThemeChangeActivity themeChangeActivity;

    @Override
    public void onItemClick(View view, int position) {
        // currentConnection is a static field; when it is null the tap is dropped, and nothing is
        // queued or retried.
        if (AirFitBluetoothConnection.currentConnection != null) {
            AirFitBluetoothConnection.currentConnection.setCurrentTheme(position);
        }
    }

    public ThemeChangeClickListener(ThemeChangeActivity themeChangeActivity) {
        this.themeChangeActivity = themeChangeActivity;
    }
}

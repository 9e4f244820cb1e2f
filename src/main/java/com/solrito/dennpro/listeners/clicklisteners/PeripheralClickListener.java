/*
 * Forwards taps on the device search screen's peripheral list to
 * DevicesSearchActivity.didClickOnPeripheralWith with the tapped position. The tapped view is
 * ignored, so the search screen decides what each position does.
 */
package com.solrito.dennpro.listeners.clicklisteners;

import android.view.View;

import com.solrito.dennpro.activities.home.devices.DevicesSearchActivity;
import com.solrito.dennpro.interfaces.ItemClickListener;

public class PeripheralClickListener implements ItemClickListener {

    private final DevicesSearchActivity searchActivity;

    public PeripheralClickListener(DevicesSearchActivity searchActivity) {
        this.searchActivity = searchActivity;
    }

    @Override
    public void onItemClick(View view, int position) {
        searchActivity.didClickOnPeripheralWith(position);
    }
}

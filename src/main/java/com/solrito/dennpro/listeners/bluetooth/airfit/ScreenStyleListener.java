/*
 * Reflects the watch face style reported by the device in the theme screen attached to the
 * connection, by checking the button that matches the style index. The update is posted to the
 * main looper so it runs on the UI thread.
 */
package com.solrito.dennpro.listeners.bluetooth.airfit;

import android.os.Handler;
import android.os.Looper;

import com.solrito.dennpro.utils.bluetooth.AirFitBluetoothConnection;
import com.veepoo.protocol.listener.data.IScreenStyleListener;
import com.veepoo.protocol.model.datas.ScreenStyleData;

public class ScreenStyleListener implements IScreenStyleListener {

    private final AirFitBluetoothConnection connection;

    public ScreenStyleListener(AirFitBluetoothConnection connection) {
        this.connection = connection;
    }

    @Override
    public void onScreenStyleDataChange(ScreenStyleData screenStyleData) {
        Handler handler = new Handler(Looper.getMainLooper());

        Runnable runnable = () -> {
            // The null check runs inside the posted task, so it uses whichever theme screen is
            // attached when the task runs, not when the data arrived.
            if (connection.themeChangeActivity != null)
                switch (screenStyleData.getscreenStyle()) {
                    case 0:
                        connection.themeChangeActivity.defaultStyleButton.setChecked(true);
                        break;
                    case 1:
                        connection.themeChangeActivity.style1Button.setChecked(true);
                        break;
                    case 2:
                        connection.themeChangeActivity.style2Button.setChecked(true);
                        break;
                    case 3:
                        connection.themeChangeActivity.style3Button.setChecked(true);
                        break;
                    case 4:
                        connection.themeChangeActivity.style4Button.setChecked(true);
                        break;
                    case 5:
                        connection.themeChangeActivity.style5Button.setChecked(true);
                        break;
                }
        };

        handler.post(runnable);
    }
}

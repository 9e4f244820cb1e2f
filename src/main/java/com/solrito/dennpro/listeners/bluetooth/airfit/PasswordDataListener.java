/*
 * Treats a password-data callback from the watch SDK as the sign that a device connection is
 * complete. On the main thread it then registers the connection, hides the home screen's loading
 * indicator, closes any open device search screen and opens the AirFit screen for that device. The
 * connection object supplies the home screen and list position, while the search screen and
 * current connection are static references shared with other classes.
 */
package com.solrito.dennpro.listeners.bluetooth.airfit;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.solrito.dennpro.activities.home.devices.DevicesSearchActivity;
import com.solrito.dennpro.activities.home.devices.airfit.AirFitActivity;
import com.solrito.dennpro.utils.bluetooth.AirFitBluetoothConnection;
import com.veepoo.protocol.listener.data.IPwdDataListener;
import com.veepoo.protocol.model.datas.PwdData;

public class PasswordDataListener implements IPwdDataListener {

    private final AirFitBluetoothConnection connection;

    public PasswordDataListener(AirFitBluetoothConnection connection) {
        this.connection = connection;
    }

    @Override
    public void onPwdDataChange(PwdData pwdData) {
        System.out.println("PASSWORD DATA CHANGED");

        // A Handler bound to the main looper hands the posted task to the UI thread, whichever
        // thread delivered the callback.
        Handler handler = new Handler(Looper.getMainLooper());

        Runnable runnable = () -> {
            // UI updates have to run on the main thread
            AirFitBluetoothConnection.allConnections.add(connection);

            System.out.println("DEVICE IS CONNECTED");

            if (connection.homeActivity != null)
                connection.homeActivity.binding.nowLoading.setVisibility(View.GONE);

            if (DevicesSearchActivity.shared != null)
                DevicesSearchActivity.shared.finish();

            // currentConnection is replaced only when a home screen is attached and the AirFit
            // screen is actually launched from it.
            if (connection.homeActivity != null) {
                AirFitBluetoothConnection.currentConnection = connection;

                Intent airFitIntent = new Intent(connection.homeActivity, AirFitActivity.class);
                // The connection's list position is passed under the nthDevice key.
                airFitIntent.putExtra("nthDevice", connection.position);
                connection.homeActivity.startActivity(airFitIntent);
            }
        };

        handler.post(runnable);
    }
}

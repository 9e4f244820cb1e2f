/*
 * Handles the result of a connection attempt to the watch. Every code is logged; on code -1 the
 * home screen's loading indicator is hidden and a connection error snackbar is shown. Nothing
 * happens on the UI when no home screen is attached to the connection.
 */
package com.solrito.dennpro.listeners.bluetooth.airfit;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.inuker.bluetooth.library.model.BleGattProfile;
import com.solrito.dennpro.R;
import com.solrito.dennpro.utils.InfoSnackbar;
import com.solrito.dennpro.utils.bluetooth.AirFitBluetoothConnection;
import com.veepoo.protocol.listener.base.IConnectResponse;

public class ConnectionResponse implements IConnectResponse {
    private final AirFitBluetoothConnection connection;

    public ConnectionResponse(AirFitBluetoothConnection connection) {
        this.connection = connection;
    }

    @Override
    public void connectState(int code, BleGattProfile bleGattProfile, boolean isOADModel) {
        System.out.println("CONNECT STATE " + code);
        System.out.println();

        if (connection.homeActivity != null) {
            // The UI changes are posted to the main looper, and homeActivity is read again inside
            // the runnable because the field may be reassigned between posting and running.
            new Handler(Looper.getMainLooper()).post(() -> {
                if (code == -1) {
                    if (connection.homeActivity != null) {
                        connection.homeActivity.binding.nowLoading.setVisibility(View.GONE);
                    }

                    if (connection.homeActivity != null) {
                        InfoSnackbar.showSnackBar(connection.homeActivity,
                                connection.homeActivity
                                        .getResources()
                                        .getString(R.string.error_connecting_air_fit)
                        );
                    }
                }
            });
        }
    }
}

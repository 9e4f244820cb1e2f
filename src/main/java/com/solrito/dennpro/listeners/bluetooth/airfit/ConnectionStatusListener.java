/*
 * Reacts to the watch SDK's connection status changes for a device address. On status 32 it finds
 * the first connection in the static AirFitBluetoothConnection.allConnections list whose
 * macAddress matches and removes it. It then posts a runnable to the main looper that finishes
 * every open AirFit screen and shows a disconnection notice on the home screen, unless the user
 * asked for the disconnect. Other statuses are only logged.
 */
package com.solrito.dennpro.listeners.bluetooth.airfit;

import android.os.Handler;
import android.os.Looper;

import com.solrito.dennpro.R;
import com.solrito.dennpro.activities.home.devices.airfit.AirFitActivity;
import com.solrito.dennpro.activities.home.devices.airfit.overview.EditModulesActivity;
import com.solrito.dennpro.activities.home.devices.airfit.overview.HistoryActivity;
import com.solrito.dennpro.activities.home.devices.airfit.settings.AlarmActivity;
import com.solrito.dennpro.activities.home.devices.airfit.settings.BrightnessActivity;
import com.solrito.dennpro.activities.home.devices.airfit.settings.NotificationsActivity;
import com.solrito.dennpro.activities.home.devices.airfit.settings.ThemeChangeActivity;
import com.solrito.dennpro.activities.home.devices.airfit.training.TrainingMapActivity;
import com.solrito.dennpro.utils.InfoSnackbar;
import com.solrito.dennpro.utils.bluetooth.AirFitBluetoothConnection;
import com.veepoo.protocol.listener.base.IABleConnectStatusListener;

public class ConnectionStatusListener extends IABleConnectStatusListener {
    private final AirFitBluetoothConnection connection;

    public ConnectionStatusListener(AirFitBluetoothConnection connection) {
        this.connection = connection;
    }

    @Override
    public void onConnectStatusChanged(String mac, int status) {
        System.out.println("CONNECT STATUS CHANGED TO " + status + " FOR " + mac);
        System.out.println();

        // 32 - disconnected
        if (status == 32) {
            // The break right after removal ends the for-each at once, so only the first matching
            // connection is removed and the iterator is not used after the list changes; if no
            // entry matches, nothing is removed and no screen is closed.
            for (AirFitBluetoothConnection conn : AirFitBluetoothConnection.allConnections) {
                // Matching is by exact string equality on the address, so case and formatting must
                // agree with what the SDK reports.
                if (conn.macAddress.equals(mac)) {
                    AirFitBluetoothConnection.allConnections.remove(conn);
                    System.out.println("NOW REMOVING CONNECTION FOR " + mac);
                    // The runnable reads homeActivity from the connection this listener was built
                    // with, not from the removed entry conn.
                    new Handler(Looper.getMainLooper())
                            .post(() -> {
                                // Each screen is reached through its static shared reference and
                                // finished only when that reference is set, so closing works
                                // whether or not a given screen is open.
                                if (AirFitActivity.shared != null) {
                                    AirFitActivity.shared.finish();
                                }

                                if (HistoryActivity.shared != null) {
                                    HistoryActivity.shared.finish();
                                }

                                if (EditModulesActivity.shared != null) {
                                    EditModulesActivity.shared.finish();
                                }

                                if (TrainingMapActivity.shared != null) {
                                    TrainingMapActivity.shared.finish();
                                }

                                if (AlarmActivity.shared != null) {
                                    AlarmActivity.shared.finish();
                                }

                                if (BrightnessActivity.shared != null) {
                                    BrightnessActivity.shared.finish();
                                }

                                if (NotificationsActivity.shared != null) {
                                    NotificationsActivity.shared.finish();
                                }

                                if (ThemeChangeActivity.shared != null) {
                                    ThemeChangeActivity.shared.finish();
                                }

                                // The user-disconnect flag is consumed here. A disconnect the user
                                // started stays silent once, and any later one shows the snackbar
                                // on the home screen, when there is one.
                                if (connection.homeActivity == null) {
                                    return;
                                }
                                if (connection.homeActivity.isAirFitDisconnectedByUser) {
                                    connection.homeActivity.isAirFitDisconnectedByUser = false;
                                } else {
                                    InfoSnackbar.showSnackBar(connection.homeActivity,
                                            connection.homeActivity
                                                    .getResources()
                                                    .getString(R.string.air_fit_disconnected)
                                    );
                                }
                            });

                    break;
                }
            }
        }
    }
}

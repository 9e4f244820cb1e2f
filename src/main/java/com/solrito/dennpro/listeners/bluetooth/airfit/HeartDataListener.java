/*
 * Handles heart-rate readings from the watch and updates the overview's pulse label according to
 * the reported status. A normal reading is uploaded for the connection's serial number and shown,
 * and heart detection is then stopped; shouldStartDetectPressure is set first unless the screen is
 * gone or asks to abort. A busy or wear-error status shows a failed-wear message and restarts the
 * device data fetch. The initAttempt counter then skips the next few init statuses, so the
 * in-progress text does not overwrite the failure message.
 */
package com.solrito.dennpro.listeners.bluetooth.airfit;

import com.solrito.dennpro.R;
import com.solrito.dennpro.fragments.airfit.AirFitOverviewFragment;
import com.solrito.dennpro.utils.Networking;
import com.solrito.dennpro.utils.bluetooth.AirFitBluetoothConnection;
import com.veepoo.protocol.listener.data.IHeartDataListener;
import com.veepoo.protocol.model.datas.HeartData;
import com.veepoo.protocol.model.enums.EHeartStatus;

public class HeartDataListener implements IHeartDataListener {
    private final AirFitBluetoothConnection connection;

    public HeartDataListener(AirFitBluetoothConnection connection) {
        this.connection = connection;
    }

    /**
     * Number of upcoming init statuses to skip; it is set to 3 after a failure and counted down by
     * each init while the screen is present. Trace: a wear error sets 3, the next three inits
     * lower it to 2, 1, 0 without touching the label, and the fourth init shows in progress.
     */
    private int initAttempt = 0;

    @Override
    public void onDataChange(HeartData heartData) {
        final int bpm = heartData.getData();

        EHeartStatus status = heartData.getHeartStatus();
        switch (status) {
            case STATE_HEART_DETECT:
                System.out.println("STATE HEART DETECT");
                break;

            case STATE_INIT:
                System.out.println("STATE INIT");

                // The counter only changes while airFitActivity is set, so inits arriving with no
                // screen neither show text nor count down.
                if (connection.airFitActivity != null) {
                    if (initAttempt == 0) {
                        if (AirFitOverviewFragment.shared != null) {
                            AirFitOverviewFragment.shared.setPulse(
                                    connection.airFitActivity
                                            .getResources()
                                            .getString(R.string.in_progress));
                        }

                        break;
                    } else {
                        initAttempt--;
                    }
                }
                break;

            case STATE_HEART_BUSY:
                System.out.println("STATE HEART BUSY");

                if (connection.airFitActivity != null) {
                    if (AirFitOverviewFragment.shared != null) {
                        AirFitOverviewFragment.shared.setPulse(
                                this.connection.airFitActivity.getResources()
                                        .getString(R.string.wear_test_failed));
                    }

                    initAttempt = 3;
                    connection.startDeviceDataFetch(connection.airFitActivity);
                }
                break;

            case STATE_HEART_NORMAL:
                System.out.println("STATE HEART NORMAL");

                if (connection.airFitActivity != null) {
                    Networking.uploadPulseFor(connection.serialNumber,
                            String.valueOf(heartData.getData()));

                    if (AirFitOverviewFragment.shared != null) {
                        AirFitOverviewFragment.shared.setPulse(
                                String.valueOf(heartData.getData()));
                    }
                }

                // Both branches stop heart detection; they differ only in whether
                // shouldStartDetectPressure is raised first, which is skipped when the screen is
                // gone or has shouldAbortDataFetch set, mirroring how BPDetectDataListener raises
                // shouldStartDetectPulse.
                if (connection.airFitActivity == null || connection.airFitActivity.shouldAbortDataFetch) {
                    connection.manager.stopDetectHeart(connection.writeResponse);
                } else {
                    connection.shouldStartDetectPressure = true;
                    connection.manager.stopDetectHeart(connection.writeResponse);
                }

                break;

            case STATE_HEART_WEAR_ERROR:
                System.out.println("STATE WEAR ERROR");

                if (connection.airFitActivity != null) {
                    if (AirFitOverviewFragment.shared != null) {
                        AirFitOverviewFragment.shared.setPulse(
                                connection.airFitActivity.getResources()
                                        .getString(R.string.wear_test_failed));
                    }

                    initAttempt = 3;
                    connection.startDeviceDataFetch(connection.airFitActivity);
                }
                break;
        }

        // Every status, including ones with no case, ends here with the raw value logged.
        System.out.println("HEART DATA " + bpm);
    }
}

/*
 * Drives the blood pressure readout from the watch's progress reports. While progress is under 100
 * it shows the percentage; at 100 it uploads and shows the high/low pair, or reports a failed wear
 * test. All screen work is posted to the main looper and reads and writes state on the shared
 * AirFitBluetoothConnection. Whenever the measurement ends, successfully or not, it sets
 * shouldStartDetectPulse and then asks the manager to stop BP detection.
 */
package com.solrito.dennpro.listeners.bluetooth.airfit;

import android.os.Handler;
import android.os.Looper;

import com.solrito.dennpro.R;
import com.solrito.dennpro.fragments.airfit.AirFitOverviewFragment;
import com.solrito.dennpro.utils.InfoSnackbar;
import com.solrito.dennpro.utils.Networking;
import com.solrito.dennpro.utils.bluetooth.AirFitBluetoothConnection;
import com.veepoo.protocol.listener.data.IBPDetectDataListener;
import com.veepoo.protocol.model.datas.BpData;
import com.veepoo.protocol.model.enums.EBPDetectModel;
import com.veepoo.protocol.model.enums.EBPDetectStatus;

public class BPDetectDataListener implements IBPDetectDataListener {
    private final AirFitBluetoothConnection connection;
    /**
     * Ratio of high to low pressure from the last complete reading; 120 over 80 gives 1.5.
     */
    private double pressureFrac = 0;

    public BPDetectDataListener(AirFitBluetoothConnection connection) {
        this.connection = connection;
    }

    @Override
    public void onDataChange(BpData bpData) {
        System.out.println("BP DATA");

        EBPDetectStatus status = bpData.getStatus();
        switch (status) {
            // No break here: a busy status falls through into the normal branch and is handled
            // exactly like it.
            case STATE_BP_BUSY:
                System.out.println("STATE BP BUSY");

            case STATE_BP_NORMAL:
                System.out.println("STATE BP NORMAL");

                new Handler(Looper.getMainLooper())
                        .post(() -> {
                            if (connection.airFitActivity != null) {
                                // lastProgress lives on the connection and this listener only
                                // raises it, so progress is compared against the highest value
                                // seen so far; for example 40 then 55 updates the label, while 55
                                // then 30 counts as a failed wear test.
                                if (bpData.getProgress() < 100) {
                                    if (bpData.getProgress() >= connection.lastProgress) {
                                        connection.lastProgress = bpData.getProgress();

                                        if (AirFitOverviewFragment.shared != null) {
                                            AirFitOverviewFragment.shared.setBloodPressure(
                                                    "Измерение (" + bpData.getProgress() + "%)"
                                            );
                                        }
                                    } else {
                                        InfoSnackbar.showSnackBar(connection.airFitActivity,
                                                connection.airFitActivity
                                                        .getResources()
                                                        .getString(R.string.wear_test_failed));

                                        // Set before stopDetectBP is called, the same order used
                                        // after a finished reading below.
                                        connection.shouldStartDetectPulse = true;
                                        connection.manager.stopDetectBP(connection.writeResponse, EBPDetectModel.DETECT_MODEL_PUBLIC);
                                    }
                                } else {
                                    // A zero in either value is treated as no reading, which also
                                    // keeps the ratio below finite.
                                    if (bpData.getHighPressure() != 0 && bpData.getLowPressure() != 0) {
                                        pressureFrac = (double) bpData.getHighPressure()
                                                / bpData.getLowPressure();

                                        // Values go to the server as strings, keyed by the
                                        // connection's serial number.
                                        Networking.uploadBloodPressureFor(connection.serialNumber,
                                                String.valueOf(bpData.getHighPressure()),
                                                String.valueOf(bpData.getLowPressure()));

                                        if (AirFitOverviewFragment.shared != null) {
                                            AirFitOverviewFragment.shared.setBloodPressure(
                                                    bpData.getHighPressure()
                                                            + "/"
                                                            + bpData.getLowPressure()
                                            );
                                        }
                                    } else {
                                        InfoSnackbar.showSnackBar(connection.airFitActivity,
                                                connection.airFitActivity
                                                        .getResources()
                                                        .getString(R.string.wear_test_failed));
                                    }

                                    connection.shouldStartDetectPulse = true;
                                    connection.manager.stopDetectBP(connection.writeResponse, EBPDetectModel.DETECT_MODEL_PUBLIC);
                                }
                            }
                        });
                break;

            default:
                break;
        }

        // Logged for every status, including ones the switch ignores.
        System.out.println("BP PROGRESS " + bpData.getProgress());
        System.out.println("BP HIGH " + bpData.getHighPressure());
        System.out.println("BP LOW " + bpData.getLowPressure());
    }
}

/*
 * Acknowledges write commands sent to the device and uses each acknowledgment to chain the next
 * measurement step. Flags on the shared connection choose the step: a pending blood pressure
 * detection is checked first, then a pending pulse step, and otherwise the response code is only
 * logged. When the AirFit screen has auto measurement off, the flag stays set. If the stored last
 * value is still the waiting text, the overview shows a tap-to-measure prompt instead.
 */
package com.solrito.dennpro.listeners.bluetooth.airfit;

import com.solrito.dennpro.activities.home.devices.airfit.AirFitActivity;
import com.solrito.dennpro.fragments.airfit.AirFitOverviewFragment;
import com.solrito.dennpro.models.database.LastMeasurements;
import com.solrito.dennpro.utils.Database;
import com.solrito.dennpro.utils.bluetooth.AirFitBluetoothConnection;
import com.veepoo.protocol.listener.base.IBleWriteResponse;
import com.veepoo.protocol.model.enums.EBPDetectModel;

public class WriteResponse implements IBleWriteResponse {

    private final AirFitBluetoothConnection connection;

    public WriteResponse(AirFitBluetoothConnection connection) {
        this.connection = connection;
    }

    @Override
    public void onResponse(int i) {
        // Pressure takes priority: if both flags are set, only the pressure branch runs on this
        // response.
        if (connection.shouldStartDetectPressure) {
            if (connection.airFitActivity.isAutoMeasurementEnabled()) {
                System.out.println("WILL DETECT PRESSURE");
                // The flag is cleared before detection starts so later responses do not restart
                // it. lastProgress restarts at 0 for the new measurement, and this same object
                // receives the BP command's write responses.
                connection.shouldStartDetectPressure = false;
                connection.lastProgress = 0;
                connection.manager.startDetectBP(this, connection.bpDetectDataListener, EBPDetectModel.DETECT_MODEL_PUBLIC);
            } else if (AirFitActivity.shared != null && AirFitActivity.shared.deviceID != null) {
                LastMeasurements measurements = Database.getLastMeasurementsFor(AirFitActivity.shared.deviceID);

                if (measurements != null && measurements.lastBloodPressure != null && measurements.lastBloodPressure.equals("Ожидание"))
                    if (AirFitOverviewFragment.shared != null)
                        AirFitOverviewFragment.shared.setBloodPressure("Нажмите для измерения");
            }
        } else if (connection.shouldStartDetectPulse) {
            if (connection.airFitActivity.isAutoMeasurementEnabled()) {
                System.out.println("WILL DETECT PULSE");
                connection.shouldStartDetectPulse = false;
                // Unlike pressure, the pulse step hands off to the connection's
                // startDeviceDataFetch, passing the AirFit screen.
                connection.startDeviceDataFetch(connection.airFitActivity);
            } else if (AirFitActivity.shared != null && AirFitActivity.shared.deviceID != null) {
                LastMeasurements measurements = Database.getLastMeasurementsFor(AirFitActivity.shared.deviceID);

                if (measurements != null && measurements.lastPulse != null && measurements.lastPulse.equals("Ожидание"))
                    if (AirFitOverviewFragment.shared != null)
                        AirFitOverviewFragment.shared.setPulse("Нажмите для измерения");
            }
        } else
            System.out.println("GOT WRITE RESPONSE " + i);
    }
}

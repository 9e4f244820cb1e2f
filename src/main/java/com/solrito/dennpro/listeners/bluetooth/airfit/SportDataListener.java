/*
 * Handles step, distance and calorie readings from the device. Each reading is uploaded through
 * Networking keyed by the connection's serial number, and is shown in the history screen and the
 * AirFit overview when those are attached. The callback may then start a heart measurement. All
 * values are passed on as strings built with String.valueOf.
 */
package com.solrito.dennpro.listeners.bluetooth.airfit;

import com.solrito.dennpro.fragments.airfit.AirFitOverviewFragment;
import com.solrito.dennpro.utils.Networking;
import com.solrito.dennpro.utils.bluetooth.AirFitBluetoothConnection;
import com.veepoo.protocol.listener.data.ISportDataListener;
import com.veepoo.protocol.model.datas.SportData;

public class SportDataListener implements ISportDataListener {

    private final AirFitBluetoothConnection connection;

    public SportDataListener(AirFitBluetoothConnection connection) {
        this.connection = connection;
    }

    @Override
    public void onSportDataChange(SportData sportData) {
        int steps = sportData.getStep();
        double distance = sportData.getDis();
        double calories = sportData.getKcal();

        // Uploads happen on every callback, before and regardless of any attached screen, and
        // re-read the getters rather than the local copies. Distance and calories are doubles, so
        // they are sent in Java's double text form; for example, 3 becomes "3.0".
        Networking.uploadStepsFor(connection.serialNumber, String.valueOf(sportData.getStep()));
        Networking.uploadDistanceFor(connection.serialNumber, String.valueOf(sportData.getDis()));
        Networking.uploadCaloriesFor(connection.serialNumber, String.valueOf(sportData.getKcal()));

        if (connection.historyActivity != null) {
            connection.historyActivity.setSteps(String.valueOf(steps));
            connection.historyActivity.setDistance(String.valueOf(distance));
            connection.historyActivity.setCalories(String.valueOf(calories));
        }
        // The overview fragment is reached through its static shared instance, and is updated only
        // while an AirFit screen is attached to the connection.
        if (connection.airFitActivity != null && AirFitOverviewFragment.shared != null) {
            AirFitOverviewFragment.shared.setSteps(String.valueOf(steps));
            AirFitOverviewFragment.shared.setDistance(String.valueOf(distance));
            AirFitOverviewFragment.shared.setCalories(String.valueOf(calories));
        }
        // Starts heart detection only when the fetch flag is set and an AirFit screen with auto
        // measurement enabled is attached.
        if (connection.shouldFetchAllMeasurements && connection.airFitActivity != null && connection.airFitActivity.isAutoMeasurementEnabled())
            connection.manager.startDetectHeart(connection.writeResponse, connection.heartDataListener);
    }
}

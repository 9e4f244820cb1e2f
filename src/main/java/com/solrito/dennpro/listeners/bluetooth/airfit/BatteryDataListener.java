/*
 * Shows the watch battery on the device screen's label by multiplying the reported level by 25, so
 * level 3 appears as Заряд: 75% and level 4 as 100%; the label is made visible on each update.
 */
package com.solrito.dennpro.listeners.bluetooth.airfit;

import android.view.View;

import com.solrito.dennpro.utils.bluetooth.AirFitBluetoothConnection;
import com.veepoo.protocol.listener.data.IBatteryDataListener;
import com.veepoo.protocol.model.datas.BatteryData;

public class BatteryDataListener implements IBatteryDataListener {
    private final AirFitBluetoothConnection connection;

    public BatteryDataListener(AirFitBluetoothConnection connection) {
        this.connection = connection;
    }

    @Override
    public void onDataChange(BatteryData batteryData) {
        connection.airFitActivity.binding.batteryLevelView.setVisibility(View.VISIBLE);
        connection.airFitActivity.binding.batteryLevelView
                .setText("Заряд: " + (batteryData.getBatteryLevel() * 25) + "%");
    }
}

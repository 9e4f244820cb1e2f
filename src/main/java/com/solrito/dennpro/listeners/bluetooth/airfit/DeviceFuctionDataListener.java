/*
 * Receives the watch's function-support report and only logs DEV FUN to standard output, without
 * inspecting the report.
 */
package com.solrito.dennpro.listeners.bluetooth.airfit;

import com.solrito.dennpro.utils.bluetooth.AirFitBluetoothConnection;
import com.veepoo.protocol.listener.data.IDeviceFuctionDataListener;
import com.veepoo.protocol.model.datas.FunctionDeviceSupportData;

public class DeviceFuctionDataListener implements IDeviceFuctionDataListener {
    private final AirFitBluetoothConnection connection;

    public DeviceFuctionDataListener(AirFitBluetoothConnection connection) {
        this.connection = connection;
    }

    @Override
    public void onFunctionSupportDataChange(FunctionDeviceSupportData functionDeviceSupportData) {
        System.out.println("DEV FUN");
    }
}

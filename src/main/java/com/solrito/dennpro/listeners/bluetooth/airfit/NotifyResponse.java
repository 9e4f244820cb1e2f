/*
 * Once the watch reports notify state 0, asks the manager to confirm the device password, handing
 * over the connection's write response and its password, function-support and social-message
 * listeners; any other state is only logged.
 */
package com.solrito.dennpro.listeners.bluetooth.airfit;

import com.solrito.dennpro.utils.bluetooth.AirFitBluetoothConnection;
import com.veepoo.protocol.listener.base.INotifyResponse;

public class NotifyResponse implements INotifyResponse {
    private final AirFitBluetoothConnection connection;

    public NotifyResponse(AirFitBluetoothConnection connection) {
        this.connection = connection;
    }

    @Override
    public void notifyState(int state) {
        System.out.println("NOTIFY " + state);
        System.out.println();

        if (state == 0) {
            connection.manager.confirmDevicePwd(connection.writeResponse,
                    connection.passwordListener,
                    connection.deviceFuctionDataListener,
                    connection.socialMsgDataListener, "0000", true);
        }
    }
}

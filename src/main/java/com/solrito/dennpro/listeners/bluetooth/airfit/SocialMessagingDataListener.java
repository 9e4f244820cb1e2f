/*
 * Stores the social-message support data reported by the device in the connection's socialData
 * field, replacing any earlier value, where other holders of the same connection can read it. No
 * UI is updated.
 */
package com.solrito.dennpro.listeners.bluetooth.airfit;

import com.solrito.dennpro.utils.bluetooth.AirFitBluetoothConnection;
import com.veepoo.protocol.listener.data.ISocialMsgDataListener;
import com.veepoo.protocol.model.datas.FunctionSocailMsgData;

public class SocialMessagingDataListener implements ISocialMsgDataListener {

    private final AirFitBluetoothConnection connection;

    public SocialMessagingDataListener(AirFitBluetoothConnection connection) {
        this.connection = connection;
    }

    @Override
    public void onSocialMsgSupportDataChange(FunctionSocailMsgData functionSocailMsgData) {
        connection.socialData = functionSocailMsgData;

        System.out.println("ON SOCIAL MSG SUPPORT");
    }
}

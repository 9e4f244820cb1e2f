/*
 * Receives Bluetooth on/off state changes from the watch SDK and only prints OPEN: TRUE or OPEN:
 * FALSE to standard output.
 */
package com.solrito.dennpro.listeners.bluetooth;

import com.veepoo.protocol.listener.base.IABluetoothStateListener;

public class BluetoothStateListener extends IABluetoothStateListener {
    @Override
    public void onBluetoothStateChanged(boolean openOrClosed) {
        System.out.println("OPEN: " + (openOrClosed ? "TRUE" : "FALSE"));
    }
}

// Stand-in for the Veepoo watch SDK (com.veepoo.protocol), which is not served and ends at a device.
package com.veepoo.protocol.listener.base;

public abstract class IABluetoothStateListener {
    public abstract void onBluetoothStateChanged(boolean openOrClosed);
}

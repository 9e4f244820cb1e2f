// Stand-in for the inuker BluetoothKit library (com.inuker.bluetooth.library), which is not served and ends at a device.
package com.inuker.bluetooth.library.model;

public class BleGattProfile {
}

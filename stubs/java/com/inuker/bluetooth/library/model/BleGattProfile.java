// Stand-in for the BLE library com.inuker.bluetooth.library, which is not served and ends at a device.
// Own code written from the app's calls.
package com.inuker.bluetooth.library.model;

public class BleGattProfile {
}

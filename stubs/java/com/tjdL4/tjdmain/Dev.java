// Stand-in for the TJD L4 band SDK (com.tjdL4.tjdmain), which is not served and ends at a device.
// Own code written from the app's calls; the band is simulated by SimBand.
package com.tjdL4.tjdmain;

import android.bluetooth.BluetoothDevice;

public class Dev {
    public interface ConnectReslutCB {
        void OnConnectReslut(boolean CntExists, BluetoothDevice dev);

        void OnNewDev(String Event, String ConnectInfo);
    }

    /**
     * A link to the same band answers CntExists = true. Otherwise CntExists = false, then the
     * statuses "Connecting" and "BT_BLE_Connected" (or "Disconnected" when SimBand.reachable is
     * false), each later on the main looper.
     */
    public static void Try_Connect(BluetoothDevice dev, String pwd, ConnectReslutCB cb) {
        String mac = dev.getAddress();
        if (L4M.connectFlag == 2 && mac.equals(L4M.connectedMac)) {
            SimBand.post(() -> cb.OnConnectReslut(true, dev), 0);
            return;
        }
        SimBand.post(() -> {
            cb.OnConnectReslut(false, dev);
            L4M.connectFlag = 1;
            L4M.sendStatus("Connecting");
        }, 0);
        SimBand.post(() -> {
            if (SimBand.reachable) {
                L4M.connectedMac = mac;
                SimBand.synced = false;
                L4M.connectFlag = 2;
                L4M.sendStatus("BT_BLE_Connected");
            } else {
                L4M.connectFlag = 0;
                L4M.sendStatus("Disconnected");
            }
        }, 0);
    }

    public static void StopScan() {
    }

    public static boolean IsSynInfo() {
        return SimBand.synced;
    }
}

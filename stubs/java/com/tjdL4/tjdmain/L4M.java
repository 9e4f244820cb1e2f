// Stand-in for the TJD L4 band SDK (com.tjdL4.tjdmain), which is not served and ends at a device.
// Own code written from the app's calls; the band is simulated by SimBand.
package com.tjdL4.tjdmain;

import android.app.Application;
import android.content.Context;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class L4M {
    public interface BTResultListenr {
        void On_Result(String tag, String err, Object data);
    }

    public interface BTResultToDBListenr {
        void On_Result(String TypeInfo, String StrData, Object DataObj);

        void On_ProgressResult(String TypeInfo, int datTotal, int datIdx, String StrData, Object DataObj);
    }

    public interface BTStReceiver {
        void OnRec(String InfType, String Info);
    }

    /** 0 = not connected, 1 = connecting, 2 = connected. */
    static volatile int connectFlag;
    static volatile String connectedMac;
    static volatile BTResultToDBListenr dbListener;
    static final List<BTStReceiver> receivers = new CopyOnWriteArrayList<>();
    /** The unit string last saved by the app. */
    public static volatile String userUnit;

    public static void InitData(Application app) {
    }

    public static void SetResultToDBListener(BTResultToDBListenr listener) {
        dbListener = listener;
    }

    public static BTResultToDBListenr resultToDBListener() {
        return dbListener;
    }

    public static void registerBTStReceiver(Context context, BTStReceiver receiver) {
        if (!receivers.contains(receiver)) receivers.add(receiver);
    }

    public static void unregisterBTStReceiver(Context context, BTStReceiver receiver) {
        receivers.remove(receiver);
    }

    public static int Get_Connect_flag() {
        return connectFlag;
    }

    public static String GetConnectedMAC() {
        return connectFlag == 2 ? connectedMac : null;
    }

    public static void SaveUser_Unit(String unit) {
        userUnit = unit;
    }

    /** The band's data is in sync once the posted sync has run. */
    public static void SysnALLData() {
        SimBand.post(() -> SimBand.synced = true, 0);
    }

    /** Call only from a posted runnable: delivers a connection status to every registered receiver. */
    static void sendStatus(String info) {
        for (BTStReceiver receiver : receivers) receiver.OnRec("BT_Status", info);
    }
}

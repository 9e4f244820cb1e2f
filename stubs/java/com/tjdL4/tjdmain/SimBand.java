// Part of the stand-in for the TJD L4 band SDK (com.tjdL4.tjdmain), which is not served and ends at
// a device: the simulated band. A run sets these values; the SDK calls answer from them.
package com.tjdL4.tjdmain;

import android.os.Handler;
import android.os.Looper;

import com.tjdL4.tjdmain.contr.AlarmClock;
import com.tjdL4.tjdmain.contr.Health_HeartBldPrs;

public class SimBand {
    public static volatile boolean reachable;
    public static volatile boolean synced;
    public static volatile int pulse, highPressure, lowPressure, bloodOxygen, battery, steps;
    public static volatile double temperature, distance, calories;
    /** null, or the failure every measurement reports: "NotSuppport", "WrongConnection", "AreSynchronized", "ConnectLater" or "Fail". */
    public static volatile String measureError;
    /** How long a measurement takes on the main looper's clock. */
    public static volatile long measureMillis;
    public static volatile AlarmClock.AlarmClockData alarm;
    public static volatile L4M.BTResultListenr cameraListener;
    /** The last push shown on the band: type, title, content. */
    public static volatile String[] lastPush;

    static {
        defaults();
    }

    /** Back to a fresh band: default values, nothing measured, no link. */
    public static void reset() {
        defaults();
        Health_HeartBldPrs.measuredHeart.clear();
        Health_HeartBldPrs.measuredPressure.clear();
        L4M.connectFlag = 0;
        L4M.connectedMac = null;
    }

    private static void defaults() {
        reachable = true;
        synced = true;
        pulse = 72;
        highPressure = 120;
        lowPressure = 80;
        bloodOxygen = 98;
        battery = 80;
        steps = 0;
        temperature = 36.6;
        distance = 0;
        calories = 0;
        measureError = null;
        measureMillis = 3000;
        alarm = new AlarmClock.AlarmClockData();
        cameraListener = null;
        lastPush = null;
    }

    public static boolean isConnected() {
        return L4M.connectFlag == 2;
    }

    /** The band drops the link: status "Disconnected". */
    public static void disconnect() {
        post(() -> {
            L4M.connectFlag = 0;
            L4M.connectedMac = null;
            L4M.sendStatus("Disconnected");
        }, 0);
    }

    /** The band's shutter button, while the camera mode is on. */
    public static void pressShutter() {
        L4M.BTResultListenr listener = cameraListener;
        if (listener != null) post(() -> listener.On_Result("RemoteCapTakeCap", "OK", null), 0);
    }

    public static void post(Runnable r, long delayMillis) {
        new Handler(Looper.getMainLooper()).postDelayed(r, delayMillis);
    }

    public interface MeasureEvents {
        void OnErr(String EventStr, String ErrInfo);

        void OnOpen(String EventStr);

        void OnClose(String EventStr);

        void OnData(String EventStr, String DataInfo);
    }

    /**
     * One measurement: "OpenStart", "OpenOK", then after measureMillis "ResultData" with the value
     * that result() records, then "End"; or the error set in measureError.
     */
    public static void measure(MeasureEvents l, java.util.function.Supplier<String> result) {
        post(() -> {
            String err = isConnected() ? measureError : "ConnectLater";
            if (err != null && !err.equals("Fail")) {
                l.OnErr(err.equals("NotSuppport") ? "Start" : "Connect", err);
                return;
            }
            l.OnOpen("OpenStart");
            post(() -> l.OnOpen("OpenOK"), 0);
            post(() -> {
                if (err != null) l.OnData("Fail", "");
                else l.OnData("ResultData", result.get());
                post(() -> l.OnClose("End"), 0);
            }, measureMillis);
        }, 0);
    }
}

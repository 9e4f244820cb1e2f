// Stand-in for the TJD L4 band SDK (com.tjdL4.tjdmain), which is not served and ends at a device.
// Own code written from the app's calls; the band is simulated by SimBand. A command reaches the
// band only while it is connected; answers come later on the main looper.
package com.tjdL4.tjdmain.contr;

import com.tjdL4.tjdmain.L4M;
import com.tjdL4.tjdmain.SimBand;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class L4Command {
    private static void answer(L4M.BTResultListenr l, String tag, Object data) {
        if (SimBand.isConnected()) SimBand.post(() -> l.On_Result(tag, "OK", data), 0);
    }

    public static void BatLevel(L4M.BTResultListenr listener) {
        BracltBatLevel.BatLevel level = new BracltBatLevel.BatLevel();
        level.batlevel = SimBand.battery;
        answer(listener, "BatLevel", level);
    }

    /** The reading arrives through the result-to-DB listener as "TEMPTURE_HISTORY": "date,time,XXYY,0". */
    public static void GetTempt(int type) {
        if (!SimBand.isConnected()) return;
        Date now = new Date();
        String data = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(now) + ","
                + new SimpleDateFormat("HH:mm:ss", Locale.US).format(now) + ","
                + String.format(Locale.US, "%04d", Math.round(SimBand.temperature * 100)) + ",0";
        SimBand.post(() -> {
            L4M.BTResultToDBListenr l = L4M.resultToDBListener();
            if (l != null) l.On_ProgressResult("TEMPTURE_HISTORY", 1, 1, data, null);
        }, 0);
    }

    public static void FindDev(L4M.BTResultListenr listener) {
        answer(listener, "FindDev", null);
    }

    public static void CameraOn(L4M.BTResultListenr listener) {
        if (!SimBand.isConnected()) return;
        SimBand.cameraListener = listener;
        answer(listener, "CameraOn", null);
    }

    public static void SendPushContent(int type, String title, String content) {
        if (SimBand.isConnected()) SimBand.lastPush = new String[]{String.valueOf(type), title, content};
    }

    public static void CameraOff() {
        SimBand.cameraListener = null;
    }

    public static void AlarmClockGet(L4M.BTResultListenr listener) {
        answer(listener, "GetAlarmClock", copy(SimBand.alarm));
    }

    public static void AlarmClockSet(AlarmClock.AlarmClockData data) {
        if (!SimBand.isConnected()) return;
        AlarmClock.AlarmClockData kept = copy(data);
        if (kept.weeks != null) {
            kept.week = 0;
            for (int i = 0; i < kept.weeks.length; i++) if (kept.weeks[i] != 0) kept.week |= 1 << i;
        }
        SimBand.alarm = kept;
    }

    private static AlarmClock.AlarmClockData copy(AlarmClock.AlarmClockData d) {
        AlarmClock.AlarmClockData c = new AlarmClock.AlarmClockData();
        c.hours = d.hours;
        c.minutes = d.minutes;
        c.clock_switch = d.clock_switch;
        c.week = d.week;
        c.weeks = d.weeks == null ? null : d.weeks.clone();
        return c;
    }
}

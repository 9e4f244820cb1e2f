// Stand-in for the TJD L4 band SDK (com.tjdL4.tjdmain), which is not served and ends at a device.
// Own code written from the app's calls; the band is simulated by SimBand.
package com.tjdL4.tjdmain.contr;

import com.tjdL4.tjdmain.SimBand;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Health_HeartBldPrs {
    public interface HeartResultListener extends SimBand.MeasureEvents {
    }

    public interface BldPrsResultListener extends SimBand.MeasureEvents {
    }

    public static class HrtDiz {
        public String mHrtRate;
    }

    public static class HeartPageData {
        public List<HrtDiz> mHrtDiz;
    }

    public static class BldPrsDiz {
        public String mHPress;
        public String mLPress;
    }

    public static class BloodPrsData {
        public List<BldPrsDiz> mBldPrsDiz;
    }

    /** Today's measured values, newest first (kept by the simulated band). */
    public static final List<HrtDiz> measuredHeart = Collections.synchronizedList(new ArrayList<>());
    public static final List<BldPrsDiz> measuredPressure = Collections.synchronizedList(new ArrayList<>());

    public static void Get_HeartrateMeasureResult(HeartResultListener listener) {
        SimBand.measure(listener, () -> {
            HrtDiz d = new HrtDiz();
            d.mHrtRate = String.valueOf(SimBand.pulse);
            measuredHeart.add(0, d);
            return d.mHrtRate;
        });
    }

    public static void ForceClose_HeartrateMeasure() {
    }

    public static HeartPageData GetHeart_Data(String mac, String date) {
        HeartPageData data = new HeartPageData();
        synchronized (measuredHeart) {
            data.mHrtDiz = new ArrayList<>(measuredHeart);
        }
        return data;
    }

    public static void Get_BldPrsMeasureResult(BldPrsResultListener listener) {
        SimBand.measure(listener, () -> {
            BldPrsDiz d = new BldPrsDiz();
            d.mHPress = String.valueOf(SimBand.highPressure);
            d.mLPress = String.valueOf(SimBand.lowPressure);
            measuredPressure.add(0, d);
            return d.mHPress + "/" + d.mLPress;
        });
    }

    public static void ForceClose_BldPrsMeasure() {
    }

    public static BloodPrsData GetBloodPrs_Data(String mac, String date) {
        BloodPrsData data = new BloodPrsData();
        synchronized (measuredPressure) {
            data.mBldPrsDiz = new ArrayList<>(measuredPressure);
        }
        return data;
    }
}

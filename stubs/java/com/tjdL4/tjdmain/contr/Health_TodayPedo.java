// Stand-in for the TJD L4 band SDK (com.tjdL4.tjdmain), which is not served and ends at a device.
// Own code written from the app's calls; the band is simulated by SimBand.
package com.tjdL4.tjdmain.contr;

import com.tjdL4.tjdmain.SimBand;

public class Health_TodayPedo {
    public static class StepDiz {
    }

    public static class TodayStepPageData {
        public String step;
        public String distance;
        public String energy;
        public StepDiz[] stepDIZ;
    }

    public static TodayStepPageData GetHealth_Data(String mac, String date) {
        TodayStepPageData data = new TodayStepPageData();
        data.step = String.valueOf(SimBand.steps);
        data.distance = String.valueOf(SimBand.distance);
        data.energy = String.valueOf(SimBand.calories);
        data.stepDIZ = new StepDiz[0];
        return data;
    }
}

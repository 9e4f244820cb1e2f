// Stand-in for the TJD L4 band SDK (com.tjdL4.tjdmain), which is not served and ends at a device.
// Own code written from the app's calls; the band is simulated by SimBand.
package com.tjdL4.tjdmain.contr;

import com.tjdL4.tjdmain.SimBand;

public class Health_BldoxyGen {
    public interface BldOxyGenListener extends SimBand.MeasureEvents {
    }

    public static void Get_BldOxyGenMeasureResult(BldOxyGenListener listener) {
        SimBand.measure(listener, () -> String.valueOf(SimBand.bloodOxygen));
    }

    public static void ForceClose_BldOxyGenMeasure() {
    }
}

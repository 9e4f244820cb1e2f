// Stand-in for the TJD L4 band SDK (com.tjdL4.tjdmain), which is not served and ends at a device.
// Own code written from the app's calls.
package com.tjdL4.tjdmain.contr;

public class AlarmClock {
    public static class AlarmClockData {
        public int hours;
        public int minutes;
        public int clock_switch;
        /** Bit i is set when weeks[i] is non-zero. */
        public int week;
        public byte[] weeks = new byte[8];
    }
}

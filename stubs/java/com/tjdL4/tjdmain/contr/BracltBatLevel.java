// Stand-in for the TJD L4 band SDK (com.tjdL4.tjdmain), which is not served and ends at a device.
// Own code written from the app's calls.
package com.tjdL4.tjdmain.contr;

public class BracltBatLevel {
    public static class BatLevel {
        public int batlevel;
    }
}

// Stand-in for the Veepoo watch SDK (com.veepoo.protocol), which is not served and ends at a device.
package com.veepoo.protocol.model.settings;

/** Brightness: level and otherLeverl run 1..getMaxLevel(); auto is 1 for automatic, 2 for manual. */
public class ScreenSetting {
    private static final int MAX_LEVEL = 5;
    private final int level;
    private final int otherLeverl;
    private final int auto;

    public ScreenSetting(int startHour, int startMinute, int endHour, int endMinute, int level, int otherLeverl, int auto) {
        this.level = level;
        this.otherLeverl = otherLeverl;
        this.auto = auto;
    }

    public int getAuto() {
        return auto;
    }

    public int getLevel() {
        return level;
    }

    public int getOtherLeverl() {
        return otherLeverl;
    }

    public int getMaxLevel() {
        return MAX_LEVEL;
    }
}

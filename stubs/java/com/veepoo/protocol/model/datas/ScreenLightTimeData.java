// Stand-in for the Veepoo watch SDK (com.veepoo.protocol), which is not served and ends at a device.
package com.veepoo.protocol.model.datas;

/** Durations in seconds. */
public class ScreenLightTimeData {
    private final int minDuration;
    private final int maxDuration;
    private final int currentDuration;

    public ScreenLightTimeData(int minDuration, int maxDuration, int currentDuration) {
        this.minDuration = minDuration;
        this.maxDuration = maxDuration;
        this.currentDuration = currentDuration;
    }

    public int getMinDuration() {
        return minDuration;
    }

    public int getMaxDuration() {
        return maxDuration;
    }

    public int getCurrentDuration() {
        return currentDuration;
    }
}

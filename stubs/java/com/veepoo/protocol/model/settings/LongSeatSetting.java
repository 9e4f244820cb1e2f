// Stand-in for the Veepoo watch SDK (com.veepoo.protocol), which is not served and ends at a device.
package com.veepoo.protocol.model.settings;

/**
 * Immutable holder of a start and end time, a threshold and an on flag, all fixed at construction.
 */
public class LongSeatSetting {
    private final int startHour;
    private final int startMinute;
    private final int endHour;
    private final int endMinute;
    private final int threshold;
    private final boolean open;

    public LongSeatSetting(int startHour, int startMinute, int endHour, int endMinute, int threshold, boolean isOpen) {
        this.startHour = startHour;
        this.startMinute = startMinute;
        this.endHour = endHour;
        this.endMinute = endMinute;
        this.threshold = threshold;
        this.open = isOpen;
    }

    public int getStartHour() {
        return startHour;
    }

    public int getStartMinute() {
        return startMinute;
    }

    public int getEndHour() {
        return endHour;
    }

    public int getEndMinute() {
        return endMinute;
    }

    public int getThreshold() {
        return threshold;
    }

    public boolean isOpen() {
        return open;
    }
}

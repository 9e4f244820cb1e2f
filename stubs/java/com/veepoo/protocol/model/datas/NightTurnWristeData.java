// Stand-in for the Veepoo watch SDK (com.veepoo.protocol), which is not served and ends at a device.
package com.veepoo.protocol.model.datas;

public class NightTurnWristeData {
    private final boolean open;
    private TimeData startTime;
    private TimeData endTime;
    private int level;

    public NightTurnWristeData(boolean open, TimeData startTime, TimeData endTime, int level) {
        this.open = open;
        this.startTime = startTime;
        this.endTime = endTime;
        this.level = level;
    }

    public boolean isNightTureWirsteStatusOpen() {
        return open;
    }

    public TimeData getStartTime() {
        return startTime;
    }

    public void setStartTime(TimeData startTime) {
        this.startTime = startTime;
    }

    public TimeData getEndTime() {
        return endTime;
    }

    public void setEndTime(TimeData endTime) {
        this.endTime = endTime;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }
}

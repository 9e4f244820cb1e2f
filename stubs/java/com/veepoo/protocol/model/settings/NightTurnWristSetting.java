// Stand-in for the Veepoo watch SDK (com.veepoo.protocol), which is not served and ends at a device.
package com.veepoo.protocol.model.settings;

import com.veepoo.protocol.model.datas.TimeData;

/**
 * Start and end begin as new TimeData objects; level starts at 0 and open at false.
 */
public class NightTurnWristSetting {
    private TimeData startTime = new TimeData();
    private TimeData endTime = new TimeData();
    private int level;
    private boolean open;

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

    public boolean isOpen() {
        return open;
    }

    public void setOpen(boolean open) {
        this.open = open;
    }
}

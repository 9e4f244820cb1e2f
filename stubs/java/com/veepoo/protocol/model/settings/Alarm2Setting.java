// Stand-in for the Veepoo watch SDK (com.veepoo.protocol), which is not served and ends at a device.
package com.veepoo.protocol.model.settings;

public class Alarm2Setting {
    private int alarmHour;
    private int alarmMinute;
    private String repeatStatus;

    public int getAlarmHour() {
        return alarmHour;
    }

    public void setAlarmHour(int alarmHour) {
        this.alarmHour = alarmHour;
    }

    public int getAlarmMinute() {
        return alarmMinute;
    }

    public void setAlarmMinute(int alarmMinute) {
        this.alarmMinute = alarmMinute;
    }

    /** Seven '0'/'1' characters, one a weekday. */
    public void setRepeatStatus(String repeatStatus) {
        this.repeatStatus = repeatStatus;
    }
}

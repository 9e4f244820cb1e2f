// Stand-in for the Veepoo watch SDK (com.veepoo.protocol), which is not served and ends at a device.
package com.veepoo.protocol.model.datas;

import com.veepoo.protocol.model.settings.Alarm2Setting;

import java.util.List;

public class AlarmData2 {
    private final List<Alarm2Setting> alarm2SettingList;

    public AlarmData2(List<Alarm2Setting> alarm2SettingList) {
        this.alarm2SettingList = alarm2SettingList;
    }

    public List<Alarm2Setting> getAlarm2SettingList() {
        return alarm2SettingList;
    }
}

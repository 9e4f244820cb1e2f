// Stand-in for the Veepoo watch SDK (com.veepoo.protocol), which is not served and ends at a device.
package com.veepoo.protocol.listener.data;

import com.veepoo.protocol.model.datas.AlarmData2;

public interface IAlarm2DataListListener {
    void onAlarmDataChangeListListener(AlarmData2 data);
}

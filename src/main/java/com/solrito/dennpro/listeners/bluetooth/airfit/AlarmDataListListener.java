/*
 * Receives the alarm list read from the watch and stores it on the shared
 * AirFitBluetoothConnection. When an alarm screen is attached to that connection, it also writes
 * the first three alarms into that screen's three time labels. Each label shows HH:MM of the alarm
 * at that index, or --:-- when the list is shorter.
 */
package com.solrito.dennpro.listeners.bluetooth.airfit;

import android.view.View;

import com.solrito.dennpro.utils.bluetooth.AirFitBluetoothConnection;
import com.veepoo.protocol.listener.data.IAlarm2DataListListener;
import com.veepoo.protocol.model.datas.AlarmData2;
import com.veepoo.protocol.model.settings.Alarm2Setting;

public class AlarmDataListListener implements IAlarm2DataListListener {
    private final AirFitBluetoothConnection connection;

    public AlarmDataListListener(AirFitBluetoothConnection connection) {
        this.connection = connection;
    }

    @Override
    public void onAlarmDataChangeListListener(AlarmData2 alarmData2) {
        // Stored before the screen check, so the connection keeps the latest list even when no
        // alarm screen is open to show it.
        connection.alarmList = alarmData2.getAlarm2SettingList();

        if (connection.alarmList != null && connection.alarmActivity != null) {
            if (connection.alarmList.size() > 0) {
                Alarm2Setting alarm2Setting = connection.alarmList.get(0);
                // Hours and minutes are zero-padded to two digits, so an alarm at hour 7 minute 5
                // reads 07:05.
                connection.alarmActivity.binding.timeTextView1
                        .setText(String.format("%02d", alarm2Setting.getAlarmHour())
                                + ":"
                                + String.format("%02d", alarm2Setting.getAlarmMinute()));
            } else {
                connection.alarmActivity.binding.timeTextView1
                        .setText("--:--");
            }

            if (connection.alarmList.size() > 1) {
                Alarm2Setting alarm2Setting = connection.alarmList.get(1);
                // Slots two and three are made visible only when an alarm fills them; the else
                // branches reset the text but leave visibility unchanged.
                connection.alarmActivity.binding.timeTextView2.setVisibility(View.VISIBLE);
                connection.alarmActivity.binding.timeTextView2
                        .setText(String.format("%02d", alarm2Setting.getAlarmHour())
                                + ":"
                                + String.format("%02d", alarm2Setting.getAlarmMinute()));
            } else {
                connection.alarmActivity.binding.timeTextView2
                        .setText("--:--");
            }

            if (connection.alarmList.size() > 2) {
                Alarm2Setting alarm2Setting = connection.alarmList.get(2);
                connection.alarmActivity.binding.timeTextView3.setVisibility(View.VISIBLE);
                connection.alarmActivity.binding.timeTextView3
                        .setText(String.format("%02d", alarm2Setting.getAlarmHour())
                                + ":"
                                + String.format("%02d", alarm2Setting.getAlarmMinute()));
            } else {
                connection.alarmActivity.binding.timeTextView3
                        .setText("--:--");
            }
        }

        System.out.println("ALARM LIST");
    }
}

/*
 * Shows up to three watch alarms and lets the user set or delete them. It uses one of two paths,
 * chosen by the boolean "isLeFunConnected" intent extra. When that extra is true, only the first
 * row is shown. The alarm is read with L4Command.AlarmClockGet and written with
 * L4Command.AlarmClockSet, and setting or deleting closes the screen. Otherwise the three rows
 * talk to AirFitBluetoothConnection.currentConnection using slot indexes 0, 1 and 2, and each call
 * is skipped while that connection is null. The static shared field points at the live instance
 * from onCreate until onDestroy.
 */
package com.solrito.dennpro.activities.home.devices.airfit.settings;

import android.app.Activity;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.solrito.dennpro.R;
import com.solrito.dennpro.databinding.ActivityAlarmBinding;
import com.solrito.dennpro.utils.bluetooth.AirFitBluetoothConnection;
import com.tjdL4.tjdmain.L4M;
import com.tjdL4.tjdmain.contr.AlarmClock;
import com.tjdL4.tjdmain.contr.L4Command;

import java.util.Calendar;

public class AlarmActivity extends Activity
{
    /**
     * Public so the instance reached through shared can update the views. It is null until
     * setContentView runs in onCreate.
     */
    public ActivityAlarmBinding binding;
    public static AlarmActivity shared = null;

    private TimePickerDialog timePickerDialog;
    private Calendar calendar;
    /**
     * Stays false when the intent has no such extra, so the AirFit path is the default.
     */
    private boolean isLeFunConnected = false;

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev)
    {
        // Swallows every touch while the connecting overlay is visible. On the LeFun path the
        // overlay is hidden only when a "GetAlarmClock" result with a non-null object arrives, so
        // touches stay blocked until then. Key events such as back are not routed through this
        // method.
        if (binding.nowConnecting.getVisibility() == View.VISIBLE)
        {
            return true;
        }

        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Set before the binding exists, so shared.binding is briefly null.
        shared = this;
        binding = DataBindingUtil.setContentView(this, R.layout.activity_alarm);

        Intent intent = getIntent();
        if (intent.hasExtra("isLeFunConnected"))
        {
            isLeFunConnected = intent.getBooleanExtra("isLeFunConnected", false);
        }

        binding.setup1.setOnClickListener((view) ->
        {
            // A fresh Calendar makes the picker open at the current hour and minute; the final
            // true argument selects 24-hour mode.
            calendar = Calendar.getInstance();

            //Initiate the TimePickerDialog
            timePickerDialog = new TimePickerDialog(this, R.style.TimePickerTheme, (timePicker, hours, minutes) ->
            {
                if (isLeFunConnected)
                {
                    AlarmClock.AlarmClockData newAlarmData = new AlarmClock.AlarmClockData();
                    newAlarmData.hours = hours;
                    newAlarmData.minutes = minutes;
                    // clock_switch 1 with every one of the eight weeks entries set to 1, against
                    // the remove path, which sends all zeros.
                    newAlarmData.clock_switch = 1;
                    newAlarmData.weeks = new byte[] { 1, 1, 1, 1, 1, 1, 1, 1 };

                    L4Command.AlarmClockSet(newAlarmData);
                    // The screen closes right after the command is sent, without waiting for any
                    // reply.
                    finish();
                }
                else
                {
                    if (AirFitBluetoothConnection.currentConnection != null)
                    {
                        // Slot 0 is the first row. Unlike the LeFun path, this path leaves the
                        // screen open.
                        AirFitBluetoothConnection.currentConnection.setAlarm(0, hours, minutes);
                    }
                }
            }, calendar.getTime().getHours(), calendar.getTime().getMinutes(), true);

            //Display
            timePickerDialog.show();
        });
        binding.setup2.setOnClickListener((view) ->
        {
            calendar = Calendar.getInstance();

            //Initiate the TimePickerDialog
            timePickerDialog = new TimePickerDialog(this, R.style.TimePickerTheme, (timePicker, hours, minutes) ->
            {
                if (AirFitBluetoothConnection.currentConnection != null)
                {
                    // Slot 1, the second row, exists only on the AirFit path because LeFun mode
                    // hides this row.
                    AirFitBluetoothConnection.currentConnection.setAlarm(1, hours, minutes);
                }
            }, calendar.getTime().getHours(), calendar.getTime().getMinutes(), true);

            //Display
            timePickerDialog.show();
        });
        binding.setup3.setOnClickListener((view) ->
        {
            calendar = Calendar.getInstance();

            //Initiate the TimePickerDialog
            timePickerDialog = new TimePickerDialog(this, R.style.TimePickerTheme, (timePicker, hours, minutes) ->
            {
                if (AirFitBluetoothConnection.currentConnection != null)
                {
                    // Slot 2, the third row, exists only on the AirFit path as well.
                    AirFitBluetoothConnection.currentConnection.setAlarm(2, hours, minutes);
                }
            }, calendar.getTime().getHours(), calendar.getTime().getMinutes(), true);

            //Display
            timePickerDialog.show();
        });

        binding.remove1.setOnClickListener((view) ->
        {
            if (isLeFunConnected)
            {
                // Deletion on the LeFun path is a write of an all-zero alarm with clock_switch 0,
                // followed by closing the screen.
                AlarmClock.AlarmClockData deleteAlarmData = new AlarmClock.AlarmClockData();
                deleteAlarmData.hours = 0;
                deleteAlarmData.minutes = 0;
                deleteAlarmData.clock_switch = 0;
                deleteAlarmData.weeks = new byte[] { 0, 0, 0, 0, 0, 0, 0, 0 };

                L4Command.AlarmClockSet(deleteAlarmData);
                finish();
            }
            else
            {
                if (AirFitBluetoothConnection.currentConnection != null)
                {
                    AirFitBluetoothConnection.currentConnection.deleteAlarm(0);
                }
            }
        });
        binding.remove2.setOnClickListener((view) ->
        {
            if (AirFitBluetoothConnection.currentConnection != null)
            {
                AirFitBluetoothConnection.currentConnection.deleteAlarm(1);
            }
        });
        binding.remove3.setOnClickListener((view) ->
        {
            if (AirFitBluetoothConnection.currentConnection != null)
            {
                AirFitBluetoothConnection.currentConnection.deleteAlarm(2);
            }
        });

        // LeFun mode handles a single alarm, so the captions, times and buttons of rows 2 and 3
        // are hidden.
        if (isLeFunConnected)
        {
            binding.caption1.setVisibility(View.GONE);
            binding.caption2.setVisibility(View.GONE);
            binding.caption3.setVisibility(View.GONE);
            binding.timeTextView2.setVisibility(View.GONE);
            binding.timeTextView3.setVisibility(View.GONE);
            binding.setup2.setVisibility(View.GONE);
            binding.setup3.setVisibility(View.GONE);
            binding.remove2.setVisibility(View.GONE);
            binding.remove3.setVisibility(View.GONE);

            L4Command.AlarmClockGet(new L4M.BTResultListenr()
            {
                @Override
                public void On_Result(String tag, String errorInfo, Object obj)
                {
                    // Results with any other tag are ignored and leave the overlay up.
                    if (tag.equals("GetAlarmClock"))
                    {
                        if (obj != null)
                        {
                            binding.nowConnecting.setVisibility(View.GONE);
                            AlarmClock.AlarmClockData alarmData = (AlarmClock.AlarmClockData)obj;

                            // The time is shown only when week is above zero; otherwise
                            // timeTextView1 keeps its layout text. For example, hours 7 and
                            // minutes 5 format as "07:05".
                            if (alarmData.week > 0)
                            {
                                binding.timeTextView1.setText(
                                        String.format("%02d", alarmData.hours) + ":" + String.format("%02d", alarmData.minutes)
                                );
                            }
                        }
                    }
                }
            });
        }
        else
        {
            // The AirFit path hides the overlay at once rather than waiting for readAlarm, which
            // receives this activity.
            binding.nowConnecting.setVisibility(View.GONE);

            if (AirFitBluetoothConnection.currentConnection != null)
            {
                AirFitBluetoothConnection.currentConnection.readAlarm(this);
            }
        }
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // Clearing shared keeps it from holding a destroyed activity.
        shared = null;
    }
}

/*
 * Edits the watch's night wrist-turn settings: a start time, an end time and a level from 1 to 9,
 * all held in the connection's shared nightTurnWristeData object. The two time pickers write their
 * results into that object as soon as a time is confirmed. The level is copied from the seek bar
 * only in doSave, which then sends the whole object with setNightTurnWriste. Touches are swallowed
 * while the nowLoading overlay is visible, and no code in this class hides it again.
 */
package com.solrito.dennpro.activities.home.devices.airfit.settings;

import android.app.Activity;
import android.app.TimePickerDialog;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.solrito.dennpro.R;
import com.solrito.dennpro.databinding.ActivityAirfitHandwristBinding;
import com.solrito.dennpro.utils.bluetooth.AirFitBluetoothConnection;
import com.veepoo.protocol.model.datas.TimeData;

public class AirFitHandWristActivity extends Activity {

    public ActivityAirfitHandwristBinding binding;

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (binding.nowLoading.getVisibility() == View.VISIBLE) {
            return true;
        }
        return super.dispatchTouchEvent(ev);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_airfit_handwrist);
        setTitle("Поворот запястья");

        // Times are zero-padded, so hour 7 and minute 5 show as 07:05.
        String startHour = String.format("%02d", AirFitBluetoothConnection.currentConnection.nightTurnWristeData.getStartTime().hour);
        String startMin  = String.format("%02d", AirFitBluetoothConnection.currentConnection.nightTurnWristeData.getStartTime().minute);
        String endHour   = String.format("%02d", AirFitBluetoothConnection.currentConnection.nightTurnWristeData.getEndTime().hour);
        String endMin    = String.format("%02d", AirFitBluetoothConnection.currentConnection.nightTurnWristeData.getEndTime().minute);

        binding.startTimeTextView.setText(startHour + ":" + startMin);
        binding.endTimeTextView.setText(endHour + ":" + endMin);

        // SeekBar clamps progress into the 1..9 range, so a stored level of 0 shows as 1 and would
        // be saved as 1 unless the bar is moved.
        binding.brightnessSeekBar.setMin(1);
        binding.brightnessSeekBar.setMax(9);
        binding.brightnessSeekBar.setProgress(AirFitBluetoothConnection.currentConnection.nightTurnWristeData.getLevel());

        binding.startLayout.setOnClickListener((v) -> setStartTime());
        binding.endLayout.setOnClickListener((v) -> setEndTime());
    }
    private void setStartTime() {
        TimePickerDialog mTimePicker;
        mTimePicker = new TimePickerDialog(AirFitHandWristActivity.this, R.style.TimePickerTheme, (view, hourOfDay, minute) -> {
            // A fresh TimeData replaces the start time instead of the existing one being changed;
            // the change lives only in memory until doSave sends it.
            TimeData timeData = new TimeData();
            timeData.hour = hourOfDay;
            timeData.minute = minute;
            AirFitBluetoothConnection.currentConnection.nightTurnWristeData.setStartTime(timeData);
            String hour = String.format("%02d", hourOfDay);
            String min  = String.format("%02d", minute);
            binding.startTimeTextView.setText(hour + ":" + min);
        }, AirFitBluetoothConnection.currentConnection.nightTurnWristeData.getStartTime().hour, AirFitBluetoothConnection.currentConnection.nightTurnWristeData.getStartTime().minute, true);
        mTimePicker.show();
    }
    private void setEndTime() {
        TimePickerDialog mTimePicker;
        mTimePicker = new TimePickerDialog(AirFitHandWristActivity.this, R.style.TimePickerTheme, (view, hourOfDay, minute) -> {
            TimeData timeData = new TimeData();
            timeData.hour = hourOfDay;
            timeData.minute = minute;
            // Mirrors setStartTime for the end time; the picker opens on the currently stored end
            // time in 24-hour mode.
            AirFitBluetoothConnection.currentConnection.nightTurnWristeData.setEndTime(timeData);
            String hour = String.format("%02d", hourOfDay);
            String min  = String.format("%02d", minute);
            binding.endTimeTextView.setText(hour + ":" + min);
        }, AirFitBluetoothConnection.currentConnection.nightTurnWristeData.getEndTime().hour, AirFitBluetoothConnection.currentConnection.nightTurnWristeData.getEndTime().minute, true);
        mTimePicker.show();
    }
    /**
     * Takes a View so it can serve as a click handler; it shows the overlay, stores the level,
     * then sends the whole settings object, including any times picked earlier.
     */
    public void doSave(View v) {
        if (AirFitBluetoothConnection.currentConnection != null) {
            binding.nowLoading.setVisibility(View.VISIBLE);
            AirFitBluetoothConnection.currentConnection.nightTurnWristeData.setLevel(binding.brightnessSeekBar.getProgress());
            AirFitBluetoothConnection.currentConnection.setNightTurnWriste(this, AirFitBluetoothConnection.currentConnection.nightTurnWristeData);
        }
    }
}

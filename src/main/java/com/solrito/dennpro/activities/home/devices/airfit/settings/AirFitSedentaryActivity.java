/*
 * Edits the watch's sedentary reminder: a start time, an end time and a threshold, all kept in the
 * connection's shared longSeatData. The time pickers write hour and minute into that object as
 * soon as a time is confirmed. The threshold is taken from the seek bar only in doSave, which then
 * sends the whole object with setSedentary. Touches are ignored while the nowLoading overlay is
 * visible, and no code here hides it again.
 */
package com.solrito.dennpro.activities.home.devices.airfit.settings;

import android.app.Activity;
import android.app.TimePickerDialog;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.solrito.dennpro.R;
import com.solrito.dennpro.databinding.ActivityAirfitSedentaryBinding;
import com.solrito.dennpro.utils.bluetooth.AirFitBluetoothConnection;

public class AirFitSedentaryActivity extends Activity {

    public ActivityAirfitSedentaryBinding binding;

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
        binding = DataBindingUtil.setContentView(this, R.layout.activity_airfit_sedentary);
        setTitle("Малоподвижность");

        // Values are zero-padded, so 9 and 0 show as 09:00.
        String startHour = String.format("%02d", AirFitBluetoothConnection.currentConnection.longSeatData.getStartHour());
        String startMin  = String.format("%02d", AirFitBluetoothConnection.currentConnection.longSeatData.getStartMinute());
        String endHour   = String.format("%02d", AirFitBluetoothConnection.currentConnection.longSeatData.getEndHour());
        String endMin    = String.format("%02d", AirFitBluetoothConnection.currentConnection.longSeatData.getEndMinute());

        binding.startTimeTextView.setText(startHour + ":" + startMin);
        binding.endTimeTextView.setText(endHour + ":" + endMin);

        // The seek bar holds the threshold shifted down by 30
        binding.brightnessSeekBar.setMin(0);
        // With the 30 offset, the bar's 0..210 covers thresholds 30..240; a stored threshold of 60
        // puts the bar at 30.
        binding.brightnessSeekBar.setMax(210);
        // A stored threshold below 30 gives negative progress, which SeekBar clamps to 0, so
        // saving unchanged sends 30.
        binding.brightnessSeekBar.setProgress(AirFitBluetoothConnection.currentConnection.longSeatData.getThreshold() - 30);

        binding.startLayout.setOnClickListener((v) -> setStartTime());
        binding.endLayout.setOnClickListener((v) -> setEndTime());
    }
    private void setStartTime() {
        TimePickerDialog mTimePicker;
        mTimePicker = new TimePickerDialog(AirFitSedentaryActivity.this, R.style.TimePickerTheme, (view, hourOfDay, minute) -> {
            // The picked time goes into longSeatData right away and reaches the watch only when
            // doSave sends the object.
            AirFitBluetoothConnection.currentConnection.longSeatData.setStartHour(hourOfDay);
            AirFitBluetoothConnection.currentConnection.longSeatData.setStartMinute(minute);
            String hour = String.format("%02d", hourOfDay);
            String min  = String.format("%02d", minute);
            binding.startTimeTextView.setText(hour + ":" + min);
        }, AirFitBluetoothConnection.currentConnection.longSeatData.getStartHour(), AirFitBluetoothConnection.currentConnection.longSeatData.getStartMinute(), true);
        mTimePicker.show();
    }
    private void setEndTime() {
        TimePickerDialog mTimePicker;
        mTimePicker = new TimePickerDialog(AirFitSedentaryActivity.this, R.style.TimePickerTheme, (view, hourOfDay, minute) -> {
            // Mirrors setStartTime for the end time; the picker opens on the stored end time in
            // 24-hour mode.
            AirFitBluetoothConnection.currentConnection.longSeatData.setEndHour(hourOfDay);
            AirFitBluetoothConnection.currentConnection.longSeatData.setEndMinute(minute);
            String hour = String.format("%02d", hourOfDay);
            String min  = String.format("%02d", minute);
            binding.endTimeTextView.setText(hour + ":" + min);
        }, AirFitBluetoothConnection.currentConnection.longSeatData.getEndHour(), AirFitBluetoothConnection.currentConnection.longSeatData.getEndMinute(), true);
        mTimePicker.show();
    }
    public void doSave(View v) {
        if (AirFitBluetoothConnection.currentConnection != null) {
            binding.nowLoading.setVisibility(View.VISIBLE);
            // Adds the 30 back: bar position 30 becomes threshold 60 before the object, including
            // any picked times, is sent.
            AirFitBluetoothConnection.currentConnection.longSeatData.setThreshold(binding.brightnessSeekBar.getProgress() + 30);
            AirFitBluetoothConnection.currentConnection.setSedentary(this, AirFitBluetoothConnection.currentConnection.longSeatData);
        }
    }
}

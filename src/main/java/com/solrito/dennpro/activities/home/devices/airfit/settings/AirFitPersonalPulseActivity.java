/*
 * Sets the watch's high heart-rate warning. The current limit from heartWaringData is shown in a
 * summary and on a seek bar, and doSave writes the bar's value back and sends the object with
 * setPersonalPulse. Touches are ignored while the nowLoading overlay is visible.
 */
package com.solrito.dennpro.activities.home.devices.airfit.settings;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.solrito.dennpro.R;
import com.solrito.dennpro.databinding.ActivityAirfitPersonalPulseBinding;
import com.solrito.dennpro.utils.bluetooth.AirFitBluetoothConnection;

public class AirFitPersonalPulseActivity extends AppCompatActivity {

    public ActivityAirfitPersonalPulseBinding binding;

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
        binding = DataBindingUtil.setContentView(this, R.layout.activity_airfit_personal_pulse);
        setTitle("Критический пульс");
        binding.summaryTextView.setText("Текущая настройка: " + AirFitBluetoothConnection.currentConnection.heartWaringData.getHeartHigh() + " ударов/мин");
        // Unlike the other settings screens, no min or max is set in code before the stored limit
        // is applied to the bar.
        binding.brightnessSeekBar.setProgress(AirFitBluetoothConnection.currentConnection.heartWaringData.getHeartHigh());
    }
    public void doSave(View v) {
        if (AirFitBluetoothConnection.currentConnection != null) {
            binding.nowLoading.setVisibility(View.VISIBLE);
            // The limit is the raw bar value in beats per minute, with no offset.
            AirFitBluetoothConnection.currentConnection.heartWaringData.setHeartHigh(binding.brightnessSeekBar.getProgress());
            // Saving always switches the warning on, whatever its previous state.
            AirFitBluetoothConnection.currentConnection.heartWaringData.setOpen(true);
            AirFitBluetoothConnection.currentConnection.setPersonalPulse(this, AirFitBluetoothConnection.currentConnection.heartWaringData);
        }
    }
}

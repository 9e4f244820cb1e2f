/*
 * Edits a personal blood pressure setting for the watch. Systolic and diastolic values chosen on
 * two seek bars are written into the connection's shared bpSettingData and sent with
 * setPersonalBP. A summary line shows the stored pair, and touches are ignored while the
 * nowLoading overlay is visible.
 */
package com.solrito.dennpro.activities.home.devices.airfit.settings;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.solrito.dennpro.R;
import com.solrito.dennpro.databinding.ActivityAirfitPersonalBpBinding;
import com.solrito.dennpro.utils.bluetooth.AirFitBluetoothConnection;

public class AirFitPersonalBloodPressureActivity extends AppCompatActivity {

    public ActivityAirfitPersonalBpBinding binding;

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
        binding = DataBindingUtil.setContentView(this, R.layout.activity_airfit_personal_bp);
        setTitle("Уровень А/Д");
        // The pair is shown only if both values are positive, e.g. 120/80; a zero in either one
        // shows the not-set text.
        if (AirFitBluetoothConnection.currentConnection.bpSettingData.getHighPressure() > 0 && AirFitBluetoothConnection.currentConnection.bpSettingData.getLowPressure() > 0) {
            binding.summaryTextView.setText("Текущая настройка: " + AirFitBluetoothConnection.currentConnection.bpSettingData.getHighPressure() + "/" + AirFitBluetoothConnection.currentConnection.bpSettingData.getLowPressure());
        } else {
            binding.summaryTextView.setText("Текущая настройка: не задана");
        }
        binding.systolicSeekBar.setMin(81);
        binding.systolicSeekBar.setMax(209);
        binding.diastolicSeekBar.setMin(46);
        binding.diastolicSeekBar.setMax(179);
        // SeekBar clamps progress into its range, so an unset value of 0 shows as 81 or 46, and
        // saving without moving the bars sends 81/46.
        binding.systolicSeekBar.setProgress(AirFitBluetoothConnection.currentConnection.bpSettingData.getHighPressure());
        binding.diastolicSeekBar.setProgress(AirFitBluetoothConnection.currentConnection.bpSettingData.getLowPressure());
    }
    public void doSave(View v) {
        if (AirFitBluetoothConnection.currentConnection != null) {
            binding.nowLoading.setVisibility(View.VISIBLE);
            // Both values are copied into the shared object before it is sent, so the object holds
            // the new pair as soon as doSave runs.
            AirFitBluetoothConnection.currentConnection.bpSettingData.setHighPressure(binding.systolicSeekBar.getProgress());
            AirFitBluetoothConnection.currentConnection.bpSettingData.setLowPressure(binding.diastolicSeekBar.getProgress());
            AirFitBluetoothConnection.currentConnection.setPersonalBP(this, AirFitBluetoothConnection.currentConnection.bpSettingData);
        }
    }
}

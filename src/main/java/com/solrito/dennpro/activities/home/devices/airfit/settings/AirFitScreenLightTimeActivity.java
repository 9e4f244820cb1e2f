/*
 * Lets the user choose how long the watch screen stays lit, within bounds supplied by the static
 * screenLightTimeData, which must be set before the activity opens. The bar's position is sent
 * directly with setScreenlightTime, and screenLightTimeData itself is not updated here. Touches
 * are ignored while the nowLoading overlay is visible.
 */
package com.solrito.dennpro.activities.home.devices.airfit.settings;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.solrito.dennpro.R;
import com.solrito.dennpro.databinding.ActivityAirfitScreenlightTimeBinding;
import com.solrito.dennpro.utils.bluetooth.AirFitBluetoothConnection;
import com.veepoo.protocol.model.datas.ScreenLightTimeData;

public class AirFitScreenLightTimeActivity extends AppCompatActivity {

    public static ScreenLightTimeData screenLightTimeData;

    private ActivityAirfitScreenlightTimeBinding binding;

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
        binding = DataBindingUtil.setContentView(this, R.layout.activity_airfit_screenlight_time);
        setTitle("Время подсветки");
        binding.minDuration.setText(screenLightTimeData.getMinDuration() + " сек.");
        binding.maxDuration.setText(screenLightTimeData.getMaxDuration() + " сек.");
        // The bar's bounds match the labels, so with a minimum of 5 and a maximum of 30 it covers
        // 5..30 seconds and the progress is the duration itself.
        binding.brightnessSeekBar.setMin(screenLightTimeData.getMinDuration());
        binding.brightnessSeekBar.setMax(screenLightTimeData.getMaxDuration());
        binding.brightnessSeekBar.setProgress(screenLightTimeData.getCurrentDuration());
        binding.brightnessSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Only writes the released value to standard output; it does not affect what
                // doSave sends.
                System.out.println(seekBar.getProgress());
            }
        });
    }
    public void doSave(View v) {
        if (AirFitBluetoothConnection.currentConnection != null) {
            binding.nowLoading.setVisibility(View.VISIBLE);
            // The sent value is the bar's progress in seconds, with no offset.
            AirFitBluetoothConnection.currentConnection.setScreenlightTime(this, binding.brightnessSeekBar.getProgress());
        }
    }
}

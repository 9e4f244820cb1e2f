/*
 * Sets the watch screen brightness from a seek bar and an auto-adjust switch. Both values always
 * go together to AirFitBluetoothConnection.currentConnection.setCurrentBrightness. On create the
 * activity asks the connection to read the current brightness, passing itself. The static shared
 * field holds the instance while it lives.
 */
package com.solrito.dennpro.activities.home.devices.airfit.settings;

import android.app.Activity;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.CompoundButton;
import android.widget.SeekBar;

import androidx.databinding.DataBindingUtil;

import com.solrito.dennpro.R;
import com.solrito.dennpro.databinding.ActivityBrightnessBinding;
import com.solrito.dennpro.utils.bluetooth.AirFitBluetoothConnection;

public class BrightnessActivity extends Activity implements SeekBar.OnSeekBarChangeListener, CompoundButton.OnCheckedChangeListener
{
    public ActivityBrightnessBinding binding;
    public static BrightnessActivity shared = null;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        shared = this;
        binding = DataBindingUtil.setContentView(this, R.layout.activity_brightness);

        // Listeners are attached before the read, so any later setChecked on the switch fires
        // onCheckedChanged and sends a write.
        binding.autoadjustSwitch.setOnCheckedChangeListener(this);
        binding.brightnessSeekBar.setOnSeekBarChangeListener(this);

        if (AirFitBluetoothConnection.currentConnection != null)
        {
            AirFitBluetoothConnection.currentConnection.readCurrentBrightness(this);
        }
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        shared = null;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        if (item.getItemId() == android.R.id.home)
        {
            // The toolbar home button acts like back, and the call still falls through to the
            // superclass.
            super.onBackPressed();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) { }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) { }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar)
    {
        // Pairs the released progress with the switch's current state. With no connection, nothing
        // is sent.
        if (AirFitBluetoothConnection.currentConnection != null)
        {
            AirFitBluetoothConnection.currentConnection.setCurrentBrightness(seekBar.getProgress(), binding.autoadjustSwitch.isChecked());
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
    {
        if (AirFitBluetoothConnection.currentConnection != null)
        {
            // A toggle resends the bar's current progress with the new auto setting.
            AirFitBluetoothConnection.currentConnection.setCurrentBrightness(binding.brightnessSeekBar.getProgress(), isChecked);
        }
    }
}

/*
 * Shows a camera preview for the AirFit device and turns the watch's camera mode on through the
 * shared Bluetooth connection while the screen exists, turning it off again in onDestroy. The
 * static shared field points at the live instance between onCreate and onDestroy.
 */
package com.solrito.dennpro.activities.home.devices.airfit.settings;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.solrito.dennpro.R;
import com.solrito.dennpro.activities.home.devices.CameraActivity;
import com.solrito.dennpro.databinding.ActivityAirFitCameraBinding;
import com.solrito.dennpro.utils.bluetooth.AirFitBluetoothConnection;

public class AirFitCameraActivity extends CameraActivity {
    public static AirFitCameraActivity shared;
    private ActivityAirFitCameraBinding binding;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_air_fit_camera);
        shared = this;
        // Both inherited fields are filled before setupCameraPreview is called.
        surfaceView = binding.surfaceView;
        holder = surfaceView.getHolder();
        setupCameraPreview();
        AirFitBluetoothConnection.currentConnection.enableCamera(true);
    }

    @Override
    protected void onDestroy() throws IllegalStateException {
        super.onDestroy();
        shared = null;
        AirFitBluetoothConnection.currentConnection.enableCamera(false);
    }
}

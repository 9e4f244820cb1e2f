/*
 * Shows a live camera preview and puts the connected watch into camera mode with
 * L4Command.CameraOn. While the screen is open, a callback with the "RemoteCapTakeCap" tag calls
 * takePhoto, so the watch works as a remote shutter. onDestroy clears the static reference and
 * sends CameraOff.
 */
package com.solrito.dennpro.activities.home.devices.lefun.settings;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.solrito.dennpro.R;
import com.solrito.dennpro.activities.home.devices.CameraActivity;
import com.solrito.dennpro.databinding.ActivityLefunCameraBinding;
import com.tjdL4.tjdmain.L4M;
import com.tjdL4.tjdmain.contr.L4Command;

public class LeFunCameraActivity extends CameraActivity {

    /**
     * Points to the running instance from onCreate until onDestroy, and is null otherwise.
     */
    public static LeFunCameraActivity shared;

    private ActivityLefunCameraBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_lefun_camera);
        shared = this;
        // The inherited surfaceView and holder fields are filled from the binding before
        // setupCameraPreview is called.
        surfaceView = binding.surfaceView;
        holder = surfaceView.getHolder();
        setupCameraPreview();
        L4Command.CameraOn(new L4M.BTResultListenr() {
            @Override
            public void On_Result(String tag, String errorInfo, Object data) {
                System.out.println(">>> " + tag + ", " + errorInfo + ", " + data);
                // Results with any other tag are only printed.
                if (tag.equals("RemoteCapTakeCap")) {
                    takePhoto();
                }
            }
        });
    }

    @Override
    protected void onDestroy() throws IllegalStateException {
        super.onDestroy();
        shared = null;
        L4Command.CameraOff();
    }

}

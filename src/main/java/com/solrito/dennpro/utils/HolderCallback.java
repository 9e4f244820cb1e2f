/*
 * Owns an already opened Camera once added to a holder's callbacks. After surfaceDestroyed
 * releases it, the camera must not be used again, and a reopened camera needs a new callback.
 * Orientation is set only in surfaceChanged.
 */
package com.solrito.dennpro.utils;

import android.app.Activity;
import android.hardware.Camera;
import android.view.Surface;
import android.view.SurfaceHolder;

import java.io.IOException;

/**
 * Runs the camera preview on a SurfaceView: starts it when the surface exists, restarts it turned
 * to the display on a change, and stops and releases the camera when the surface goes.
 */
public class HolderCallback implements SurfaceHolder.Callback {

    private final Activity activity;
    private final Camera camera;

    public HolderCallback(Activity activity, Camera camera) {
        this.activity = activity;
        this.camera = camera;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            camera.setPreviewDisplay(holder);
            camera.startPreview();
        } catch (IOException e) {
            // On failure the error is printed and the preview stays off until the next surface
            // change.
            e.printStackTrace();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        // The preview is stopped before turning it and reattaching the holder, then started again.
        camera.stopPreview();
        setCameraDisplayOrientation();
        try {
            camera.setPreviewDisplay(holder);
            camera.startPreview();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        camera.stopPreview();
        camera.release();
    }

    private void setCameraDisplayOrientation() {
        int degrees = 0;
        switch (activity.getWindowManager().getDefaultDisplay().getRotation()) {
            case Surface.ROTATION_90: degrees = 90; break;
            case Surface.ROTATION_180: degrees = 180; break;
            case Surface.ROTATION_270: degrees = 270; break;
        }

        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(Camera.CameraInfo.CAMERA_FACING_BACK, info);
        // Example: a back sensor at 90 with the display at 270 gives (90 - 270 + 360) % 360 = 180;
        // adding 360 keeps the result from going negative.
        camera.setDisplayOrientation((info.orientation - degrees + 360) % 360);
    }
}

/*
 * Opens the back camera, sizes the preview surface to the screen and takes photos into the device
 * gallery. Subclasses must assign holder and surfaceView before calling setupCameraPreview,
 * because it dereferences both. setupCameraPreview opens the camera, resizes surfaceView and hands
 * the camera to a HolderCallback registered on the holder. takePhoto needs the camera that
 * setupCameraPreview opened.
 */
package com.solrito.dennpro.activities.home.devices;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.hardware.Camera;
import android.provider.MediaStore;
import android.view.Display;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.solrito.dennpro.utils.HolderCallback;

public class CameraActivity extends Activity {
    protected SurfaceHolder holder;
    protected Camera camera;
    protected HolderCallback holderCallback;
    protected SurfaceView surfaceView;

    public void takePhoto() {
        System.out.println("PHOTO");

        // The third callback of takePicture receives the JPEG bytes; the shutter and raw callbacks
        // are skipped with null.
        camera.takePicture(null, null,
                (data, camera) -> {
                    System.out.println("OK");
                    // Taking a picture stops the preview, so it is restarted before the slower
                    // decode and save.
                    camera.startPreview();

                    Bitmap bmp = BitmapFactory.decodeByteArray(data, 0, data.length);

                    MediaStore.Images.Media.insertImage(getContentResolver(), bmp, "DENN Fit Photo", "Снято с помощью фитнес-трекера DENN Fit");
                });
    }

    /**
     * Example for a portrait 1080x2160 display with a 1280x720 preview: rectPreview is swapped to
     * 720x1280. Without fullScreen the scale is min(1080/720, 2160/1280) = 1.5, giving 1080x1920,
     * which fits inside. With fullScreen the scale is min(720/1080, 1280/2160) = 0.5926, inverted
     * to 1.6875, giving 1215x2160, which covers the whole display.
     */
    private void setPreviewSize(boolean fullScreen) {
        Display display = getWindowManager().getDefaultDisplay();
        boolean widthIsMax = display.getWidth() > display.getHeight();

        Camera.Size size = camera.getParameters().getPreviewSize();

        RectF rectDisplay = new RectF();
        RectF rectPreview = new RectF();

        rectDisplay.set(0, 0, display.getWidth(), display.getHeight());

        // The preview size is reported in landscape, so width and height are swapped when the
        // display is portrait.
        if (widthIsMax) {
            rectPreview.set(0, 0, size.width, size.height);
        } else {
            rectPreview.set(0, 0, size.height, size.width);
        }

        Matrix matrix = new Matrix();
        if (!fullScreen) {
            matrix.setRectToRect(rectPreview, rectDisplay, Matrix.ScaleToFit.START);
        } else {
            matrix.setRectToRect(rectDisplay, rectPreview, Matrix.ScaleToFit.START);
            matrix.invert(matrix);
        }

        // Only scaling from the origin is applied, so left and top stay 0 and right and bottom
        // become the new size.
        matrix.mapRect(rectPreview);

        surfaceView.getLayoutParams().height = (int)rectPreview.bottom;
        surfaceView.getLayoutParams().width = (int)rectPreview.right;
    }

    protected void setupCameraPreview() {
        // Push buffers are required for camera preview surfaces on older Android versions and
        // ignored on newer ones.
        holder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);

        // The camera must be open before setPreviewSize reads its preview size and before
        // HolderCallback receives it.
        camera = Camera.open(Camera.CameraInfo.CAMERA_FACING_BACK);

        setPreviewSize(true);

        holderCallback = new HolderCallback(this, camera);

        holder.addCallback(holderCallback);
    }
}

package com.solrito.dennpro.activities.home.devices.airfit.settings;

import static com.solrito.dennpro.activities.home.devices.airfit.settings.SettingsRun.confirm;
import static com.solrito.dennpro.activities.home.devices.airfit.settings.SettingsRun.open;
import static com.solrito.dennpro.activities.home.devices.airfit.settings.SettingsRun.tab;
import static com.solrito.dennpro.activities.home.devices.airfit.settings.SettingsRun.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.provider.MediaStore;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.solrito.dennpro.AppRun;
import com.solrito.dennpro.R;
import com.solrito.dennpro.activities.home.devices.airfit.AirFitActivity;
import com.solrito.dennpro.activities.home.devices.airfit.AirFitRun;
import com.solrito.dennpro.utils.Database;
import com.veepoo.protocol.VPOperateManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Jobs E41-43, E45: removing the device, the remote camera, finding the watch and its factory reset. */
@RunWith(RobolectricTestRunner.class)
public class AirFitWatchDeviceTest {
    @Test
    public void deviceIsRemovedFromTheAccountAndDisconnected() throws Exception {
        AirFitActivity fit = tab();
        tap(fit.findViewById(R.id.removeDeviceTextView));
        confirm();
        // Removal goes through the server, whose answers come on other threads, so the looper is
        // turned for up to 10 s until the screen finishes.
        assertTrue(AirFitRun.until(fit::isFinishing, 10000));
        // Once removed, no device rows are stored and the home list is hidden. It also no longer
        // shows the disconnected text for the removed watch.
        assertEquals(0, Database.getDevices().size());
        RecyclerView list = AirFitRun.home.findViewById(R.id.devicesRecyclerView);
        assertEquals(View.INVISIBLE, list.getVisibility());
        assertFalse(AppRun.texts(AirFitRun.home).contains(AirFitRun.home.getString(R.string.air_fit_disconnected)));
    }

    @Test
    public void remoteCameraTakesThePhotosTheWatchAsksFor() throws Exception {
        // Granted before the tap, so the camera screen opens directly instead of a permission
        // request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        AirFitActivity fit = tab();
        VPOperateManager.watch.cameraShots = 1;
        AirFitCameraActivity camera = open(fit, R.id.cameraTextView);
        AirFitRun.until(() -> false, 500);
        assertEquals(1, shadowOf(camera.getContentResolver()).getInsertStatements().stream()
                .filter(s -> s.getUri().toString().startsWith(MediaStore.Images.Media.EXTERNAL_CONTENT_URI.toString())).count());
    }

    @Test
    public void watchIsAskedToMakeItselfFound() throws Exception {
        AirFitActivity fit = tab();
        tap(fit.findViewById(R.id.findDeviceTextView));
        // One tap sends exactly one find request.
        assertEquals(1, VPOperateManager.watch.findRequests);
    }

    @Test
    public void factoryResetClosesTheDeviceScreen() throws Exception {
        AirFitActivity fit = tab();
        tap(fit.findViewById(R.id.clearDeviceTextView));
        confirm();
        // No wait is needed: the screen is already finishing right after the confirm.
        assertTrue(fit.isFinishing());
    }
}

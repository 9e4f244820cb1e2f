package com.solrito.dennpro.activities.home.devices.airfit.settings;

import static com.solrito.dennpro.activities.home.devices.airfit.settings.SettingsRun.back;
import static com.solrito.dennpro.activities.home.devices.airfit.settings.SettingsRun.confirm;
import static com.solrito.dennpro.activities.home.devices.airfit.settings.SettingsRun.open;
import static com.solrito.dennpro.activities.home.devices.airfit.settings.SettingsRun.shows;
import static com.solrito.dennpro.activities.home.devices.airfit.settings.SettingsRun.tab;
import static com.solrito.dennpro.activities.home.devices.airfit.settings.SettingsRun.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.SeekBar;

import com.solrito.dennpro.R;
import com.solrito.dennpro.activities.home.devices.airfit.AirFitActivity;
import com.solrito.dennpro.activities.home.devices.airfit.AirFitRun;
import com.veepoo.protocol.VPOperateManager;
import com.veepoo.protocol.model.settings.BpSetting;
import com.veepoo.protocol.model.settings.HeartWaringSetting;
import com.veepoo.protocol.model.settings.LongSeatSetting;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The rules the settings jobs rest on: the ranges the screens keep to, writes the watch refuses, and what stops a write. */
@RunWith(RobolectricTestRunner.class)
public class AirFitSettingsRulesTest {
    /**
     * Read on every call rather than kept in a field, because AirFitRun.reset() assigns a new
     * Watch object for each run.
     */
    private static VPOperateManager.Watch watch() {
        return VPOperateManager.watch;
    }

    @Test
    public void screensKeepWatchValuesInTheirRanges() throws Exception {
        AirFitActivity fit = tab();

        // A pressure of 0/0 counts as unset: the screen says so and starts its bars at 81 and 46,
        // not at zero.
        watch().personalBp = new BpSetting(true, 0, 0);
        AirFitPersonalBloodPressureActivity bp = open(fit, R.id.layoutPersonalBPClick);
        assertTrue(shows(bp, "Текущая настройка: не задана"));
        assertEquals(81, bp.binding.systolicSeekBar.getProgress());
        assertEquals(46, bp.binding.diastolicSeekBar.getProgress());
        // Progress 300 is past the end of both bars, and SeekBar clamps it, so the saved pair
        // 209/179 is the highest systolic and diastolic the screen writes.
        bp.binding.systolicSeekBar.setProgress(300);
        bp.binding.diastolicSeekBar.setProgress(300);
        tap(bp.binding.saveButton);
        assertEquals(209, watch().personalBp.getHigh());
        assertEquals(179, watch().personalBp.getLow());

        // A stored threshold of 10 is under the screen's floor, so saving it untouched writes 30.
        // The bar counts from 30 (see sedentaryReminder), so progress 1000 clamped to the bar's
        // top gives the ceiling 240.
        watch().sedentary = new LongSeatSetting(9, 0, 18, 0, 10, true);
        AirFitSedentaryActivity sedentary = open(fit, R.id.layoutSedentaryClick);
        tap(sedentary.binding.saveButton);
        assertEquals(30, watch().sedentary.getThreshold());
        sedentary = open(fit, R.id.layoutSedentaryClick);
        sedentary.binding.brightnessSeekBar.setProgress(1000);
        tap(sedentary.binding.saveButton);
        assertEquals(240, watch().sedentary.getThreshold());

        // Level 0 shows as progress 1, the lowest step, and progress 12 is written as level 9, the
        // top step.
        watch().wristTurn.setLevel(0);
        AirFitHandWristActivity wrist = open(fit, R.id.layoutHandwristClick);
        assertEquals(1, wrist.binding.brightnessSeekBar.getProgress());
        wrist.binding.brightnessSeekBar.setProgress(12);
        tap(wrist.binding.saveButton);
        assertEquals(9, watch().wristTurn.getLevel());

        // A stored high pulse of 400 is out of range, and saving it untouched writes the cap 250.
        watch().personalPulse = new HeartWaringSetting(400, 50, true);
        AirFitPersonalPulseActivity pulse = open(fit, R.id.layoutPersonalPulseClick);
        tap(pulse.binding.saveButton);
        assertEquals(250, watch().personalPulse.getHeartHigh());

        // 60 seconds is beyond the 5 to 20 second range the screen labels, so saving writes 20.
        watch().screenLightTime = 60;
        AirFitScreenLightTimeActivity light = open(fit, R.id.screenlightTimeTextView);
        tap(light.findViewById(R.id.saveButton));
        assertEquals(20, watch().screenLightTime);
    }

    @Test
    public void writesTheWatchRefusesChangeNothing() throws Exception {
        AirFitActivity fit = tab();
        watch().writeCode = 1;
        String refused = "Не удалось обновить настройки в данный момент";

        // The refused switch tap leaves the reminder off, shows the refusal text and hides the
        // loading view again.
        tap(fit.findViewById(R.id.sedentarySwitch));
        assertFalse(watch().sedentary.isOpen());
        assertTrue(shows(fit, refused));
        assertEquals(View.GONE, fit.binding.nowLoading.getVisibility());

        AirFitPersonalBloodPressureActivity bp = open(fit, R.id.layoutPersonalBPClick);
        bp.binding.systolicSeekBar.setProgress(150);
        tap(bp.binding.saveButton);
        // 120 is the watch's default high, so the 150 was not written; the screen stays open for
        // another try.
        assertEquals(120, watch().personalBp.getHigh());
        assertFalse(bp.isFinishing());
        assertEquals(View.GONE, bp.binding.nowLoading.getVisibility());
        back(bp);

        AirFitScreenLightTimeActivity light = open(fit, R.id.screenlightTimeTextView);
        ((SeekBar) light.findViewById(R.id.brightnessSeekBar)).setProgress(15);
        tap(light.findViewById(R.id.saveButton));
        // 10 seconds is the default the screen starts from, so the 15 was not written.
        assertEquals(10, watch().screenLightTime);
        assertTrue(shows(light, "Не удалось установить длительность подсветки в данный момент"));
        assertFalse(light.isFinishing());
        back(light);

        AirFitCountdownActivity countdown = open(fit, R.id.countdownTextView);
        tap(countdown.binding.saveButton);
        confirm();
        // The countdown stays 0 after the confirmed but refused write.
        assertEquals(0, watch().countdownSeconds);
        assertTrue(shows(countdown, "Не удалось установить таймер в данный момент"));
        back(countdown);

        tap(fit.findViewById(R.id.clearDeviceTextView));
        confirm();
        // A refused reset leaves the device screen open, unlike factoryResetClosesTheDeviceScreen,
        // where it finishes.
        assertTrue(shows(fit, "Не удалось выполнить сброс настроек устройства в данный момент"));
        assertFalse(fit.isFinishing());
    }

    @Test
    public void countdownIsNotSetWhileOneRunsOrForNoTime() throws Exception {
        AirFitActivity fit = tab();
        AirFitCountdownActivity countdown = open(fit, R.id.countdownTextView);
        tap(countdown.binding.saveButton);
        // All pickers in the confirm dialog are set to 0 first; a zero-length countdown must write
        // nothing and must not leave the loading view shown.
        zero(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        confirm();
        assertEquals(0, watch().countdownSeconds);
        assertEquals(View.GONE, countdown.binding.nowLoading.getVisibility());
        back(countdown);

        // 3725 s = 1 h 2 min 5 s, shown as 01:02:05, and stands for a countdown already running on
        // the watch.
        watch().countdownSeconds = 3725;
        countdown = open(fit, R.id.countdownTextView);
        assertEquals("01:02:05", countdown.binding.timeTextView1.getText().toString());
        // Clearing the dialog record means the null check below can only pass if this tap opened
        // no dialog.
        ShadowDialog.reset();
        tap(countdown.binding.saveButton);
        assertNull(ShadowDialog.getLatestDialog());
        assertTrue(shows(countdown, "Для установки пожалуйста отмените текущий таймер на самих часах"));
    }

    /** Sets every number picker of a time picker to 0. */
    private static void zero(View view) {
        // Both checks run because NumberPicker is itself a ViewGroup; the recursion reaches every
        // picker under the given view, whatever its depth.
        if (view instanceof NumberPicker)
            ((NumberPicker) view).setValue(0);
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                zero(((ViewGroup) view).getChildAt(i));
    }

    /** Whether the camera screen was among the activities started since the last look (a permission request starts one too). */
    private static boolean cameraStarted() {
        // The loop drains the whole started-activity queue rather than stopping at the first
        // match, so the next call sees only activities started after this one.
        boolean started = false;
        Intent intent;
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null)
            started |= intent.getComponent() != null && intent.getComponent().getClassName().equals(AirFitCameraActivity.class.getName());
        return started;
    }

    @Test
    public void cameraOpensOnlyOnceItsPermissionIsGiven() throws Exception {
        AirFitActivity fit = tab();
        // Without CAMERA granted, the tap requests it with request code 5900 instead of starting
        // the camera screen.
        tap(fit.findViewById(R.id.cameraTextView));
        assertFalse(cameraStarted());
        assertEquals(5900, shadowOf(fit).getLastRequestedPermission().requestCode);

        // The permission result is delivered by hand; a denial shows the no-permission text and
        // still starts nothing.
        fit.onRequestPermissionsResult(5900, new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_DENIED});
        assertTrue(shows(fit, fit.getString(R.string.no_permissions_given)));
        assertFalse(cameraStarted());

        // CAMERA is granted in the shadow application before the granted result is delivered, so
        // both agree. AirFitRun.next then brings up the started screen and keeps its controller
        // for AirFitRun.close().
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        fit.onRequestPermissionsResult(5900, new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_GRANTED});
        assertTrue(AirFitRun.next(5000) instanceof AirFitCameraActivity);
    }
}

package com.solrito.dennpro.activities.home.devices.airfit.settings;

import static com.solrito.dennpro.activities.home.devices.airfit.settings.SettingsRun.again;
import static com.solrito.dennpro.activities.home.devices.airfit.settings.SettingsRun.open;
import static com.solrito.dennpro.activities.home.devices.airfit.settings.SettingsRun.pickTime;
import static com.solrito.dennpro.activities.home.devices.airfit.settings.SettingsRun.shows;
import static com.solrito.dennpro.activities.home.devices.airfit.settings.SettingsRun.tab;
import static com.solrito.dennpro.activities.home.devices.airfit.settings.SettingsRun.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.CompoundButton;

import com.solrito.dennpro.R;
import com.solrito.dennpro.activities.home.devices.airfit.AirFitActivity;
import com.veepoo.protocol.VPOperateManager;
import com.veepoo.protocol.model.enums.EFunctionStatus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Jobs E47-51: the settings tab's switches and the screens behind their rows. */
@RunWith(RobolectricTestRunner.class)
public class AirFitWatchSwitchesTest {
    /**
     * Read on every call, because AirFitRun.reset() assigns a new Watch object.
     */
    private static VPOperateManager.Watch watch() {
        return VPOperateManager.watch;
    }

    /**
     * Taps the switch and returns it, so a caller can read its state afterwards.
     */
    private static CompoundButton toggle(AirFitActivity fit, int id) {
        CompoundButton button = fit.findViewById(id);
        tap(button);
        return button;
    }

    @Test
    public void personalPulseAlarm() throws Exception {
        AirFitActivity fit = tab();
        // A fresh watch has the pulse alarm off.
        assertFalse(((CompoundButton) fit.findViewById(R.id.personalPulseSwitch)).isChecked());
        toggle(fit, R.id.personalPulseSwitch);
        assertTrue(watch().personalPulse.isOpen());
        // The switch is asserted on once more after again(fit), so its state must last beyond the
        // tap itself.
        again(fit);
        assertTrue(((CompoundButton) fit.findViewById(R.id.personalPulseSwitch)).isChecked());

        AirFitPersonalPulseActivity pulse = open(fit, R.id.layoutPersonalPulseClick);
        // The screen starts from the default 120. The bar's progress is written as is, so 150
        // becomes heartHigh 150 and the screen closes.
        assertTrue(shows(pulse, "Текущая настройка: 120 ударов/мин"));
        pulse.binding.brightnessSeekBar.setProgress(150);
        tap(pulse.binding.saveButton);
        assertEquals(150, watch().personalPulse.getHeartHigh());
        assertTrue(pulse.isFinishing());
        pulse = open(fit, R.id.layoutPersonalPulseClick);
        assertTrue(shows(pulse, "Текущая настройка: 150 ударов/мин"));
    }

    @Test
    public void personalBloodPressure() throws Exception {
        AirFitActivity fit = tab();
        toggle(fit, R.id.personalBPSwitch);
        // The switch sets the private-mode flag of the pressure setting.
        assertTrue(watch().personalBp.isOpenPrivateModel());
        again(fit);
        assertTrue(((CompoundButton) fit.findViewById(R.id.personalBPSwitch)).isChecked());

        AirFitPersonalBloodPressureActivity bp = open(fit, R.id.layoutPersonalBPClick);
        // The default reads 120/80. Both bars write their progress unchanged, so 140 and 90 are
        // stored.
        assertTrue(shows(bp, "Текущая настройка: 120/80"));
        bp.binding.systolicSeekBar.setProgress(140);
        bp.binding.diastolicSeekBar.setProgress(90);
        tap(bp.binding.saveButton);
        assertEquals(140, watch().personalBp.getHigh());
        assertEquals(90, watch().personalBp.getLow());
        assertTrue(bp.isFinishing());
        bp = open(fit, R.id.layoutPersonalBPClick);
        assertTrue(shows(bp, "Текущая настройка: 140/90"));
    }

    @Test
    public void sedentaryReminder() throws Exception {
        AirFitActivity fit = tab();
        toggle(fit, R.id.sedentarySwitch);
        assertTrue(watch().sedentary.isOpen());
        again(fit);
        assertTrue(((CompoundButton) fit.findViewById(R.id.sedentarySwitch)).isChecked());

        AirFitSedentaryActivity sedentary = open(fit, R.id.layoutSedentaryClick);
        assertTrue(shows(sedentary, "09:00"));
        // The bar counts from 30: the default threshold 60 shows as progress 30, and progress 90
        // is written as threshold 120.
        assertEquals(60 - 30, sedentary.binding.brightnessSeekBar.getProgress());
        // The picked start 10:30 and end 19:15 are stored as hour and minute and shown again after
        // reopening.
        tap(sedentary.binding.startLayout);
        pickTime(10, 30);
        tap(sedentary.binding.endLayout);
        pickTime(19, 15);
        sedentary.binding.brightnessSeekBar.setProgress(90);
        tap(sedentary.binding.saveButton);
        assertEquals(10, watch().sedentary.getStartHour());
        assertEquals(30, watch().sedentary.getStartMinute());
        assertEquals(19, watch().sedentary.getEndHour());
        assertEquals(120, watch().sedentary.getThreshold());
        assertTrue(sedentary.isFinishing());

        again(fit);
        sedentary = open(fit, R.id.layoutSedentaryClick);
        assertTrue(shows(sedentary, "10:30"));
        assertTrue(shows(sedentary, "19:15"));
        assertEquals(90, sedentary.binding.brightnessSeekBar.getProgress());
    }

    @Test
    public void wristTurn() throws Exception {
        AirFitActivity fit = tab();
        toggle(fit, R.id.handwristSwitch);
        assertTrue(watch().wristTurn.isOpen());
        again(fit);
        assertTrue(((CompoundButton) fit.findViewById(R.id.handwristSwitch)).isChecked());

        AirFitHandWristActivity wrist = open(fit, R.id.layoutHandwristClick);
        assertTrue(shows(wrist, "22:00"));
        // For wrist turn the bar's progress equals the level: the default 2 shows as 2, and 7 is
        // written as 7.
        assertEquals(2, wrist.binding.brightnessSeekBar.getProgress());
        // 23:10 to 06:45 spans midnight, and both ends are stored as picked.
        tap(wrist.binding.startLayout);
        pickTime(23, 10);
        tap(wrist.binding.endLayout);
        pickTime(6, 45);
        wrist.binding.brightnessSeekBar.setProgress(7);
        tap(wrist.binding.saveButton);
        assertEquals(23, watch().wristTurn.getStartTime().hour);
        assertEquals(45, watch().wristTurn.getEndTime().minute);
        assertEquals(7, watch().wristTurn.getLevel());
        assertTrue(wrist.isFinishing());

        wrist = open(fit, R.id.layoutHandwristClick);
        assertTrue(shows(wrist, "23:10"));
        assertTrue(shows(wrist, "06:45"));
        assertEquals(7, wrist.binding.brightnessSeekBar.getProgress());
    }

    @Test
    public void stopwatch() throws Exception {
        AirFitActivity fit = tab();
        toggle(fit, R.id.stopWatchSwitch);
        // The stopwatch is held as an EFunctionStatus, so the first tap gives SUPPORT_OPEN and a
        // second tap gives SUPPORT_CLOSE.
        assertEquals(EFunctionStatus.SUPPORT_OPEN, watch().stopwatch);
        again(fit);
        assertTrue(((CompoundButton) fit.findViewById(R.id.stopWatchSwitch)).isChecked());
        toggle(fit, R.id.stopWatchSwitch);
        assertEquals(EFunctionStatus.SUPPORT_CLOSE, watch().stopwatch);
    }
}

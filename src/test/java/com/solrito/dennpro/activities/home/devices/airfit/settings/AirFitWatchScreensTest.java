package com.solrito.dennpro.activities.home.devices.airfit.settings;

import static com.solrito.dennpro.activities.home.devices.airfit.settings.SettingsRun.back;
import static com.solrito.dennpro.activities.home.devices.airfit.settings.SettingsRun.open;
import static com.solrito.dennpro.activities.home.devices.airfit.settings.SettingsRun.pickTime;
import static com.solrito.dennpro.activities.home.devices.airfit.settings.SettingsRun.shows;
import static com.solrito.dennpro.activities.home.devices.airfit.settings.SettingsRun.tab;
import static com.solrito.dennpro.activities.home.devices.airfit.settings.SettingsRun.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.solrito.dennpro.R;
import com.solrito.dennpro.activities.home.devices.airfit.AirFitActivity;
import com.veepoo.protocol.VPOperateManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Jobs E38-40, E44, E46: the settings screens that show what the watch holds and write it back. */
@RunWith(RobolectricTestRunner.class)
public class AirFitWatchScreensTest {
    /**
     * Read on every call, because AirFitRun.reset() assigns a new Watch object.
     */
    private static VPOperateManager.Watch watch() {
        return VPOperateManager.watch;
    }

    @Test
    public void alarmsAreSetChangedAndRemoved() throws Exception {
        AirFitActivity fit = tab();
        AlarmActivity alarms = open(fit, R.id.alarmTextView);
        // Empty alarm slots show --:--.
        assertTrue(shows(alarms, "--:--"));

        tap(alarms.binding.setup1);
        pickTime(7, 5);
        assertEquals(1, watch().alarms.size());
        assertEquals("07:05", alarms.binding.timeTextView1.getText().toString());
        tap(alarms.binding.setup2);
        pickTime(21, 40);
        // Setting slot 1 again replaces its alarm instead of adding one, so the count stays 2 and
        // the first alarm's hour becomes 8.
        tap(alarms.binding.setup1);
        pickTime(8, 30);
        assertEquals(2, watch().alarms.size());
        assertEquals(8, watch().alarms.get(0).getAlarmHour());
        back(alarms);

        // The reopened screen shows the two alarms the watch holds, slot by slot.
        alarms = open(fit, R.id.alarmTextView);
        assertTrue(shows(alarms, "08:30"));
        assertEquals("21:40", alarms.binding.timeTextView2.getText().toString());
        // Removing slot 1 moves the 21:40 alarm up into slot 1 and blanks slot 2.
        tap(alarms.binding.remove1);
        assertEquals(1, watch().alarms.size());
        assertEquals("21:40", alarms.binding.timeTextView1.getText().toString());
        assertEquals("--:--", alarms.binding.timeTextView2.getText().toString());
    }

    @Test
    public void watchThemeIsChosen() throws Exception {
        AirFitActivity fit = tab();
        ThemeChangeActivity themes = open(fit, R.id.changeThemeTextView);
        // The checked state is asserted only after SettingsRun.idle(), once the screen has had
        // time to take the watch's current style.
        SettingsRun.idle();
        assertTrue(themes.defaultStyleButton.isChecked());
        // Choosing the third style writes screenStyle 3, and the reopened screen then checks that
        // button and unchecks the default.
        tap(themes.style3Button);
        assertEquals(3, watch().screenStyle);
        back(themes);

        themes = open(fit, R.id.changeThemeTextView);
        SettingsRun.idle();
        assertTrue(themes.style3Button.isChecked());
        assertFalse(themes.defaultStyleButton.isChecked());
    }

    @Test
    public void brightnessIsSetByHandOrLeftToTheWatch() throws Exception {
        AirFitActivity fit = tab();
        BrightnessActivity brightness = open(fit, R.id.brightnessTextView);
        SettingsRun.idle();
        // The bar starts at level 3 from a fresh watch.
        assertEquals(3, brightness.binding.brightnessSeekBar.getProgress());
        brightness.binding.brightnessSeekBar.setProgress(5);
        // After setProgress the test calls onStopTrackingTouch, as the end of a drag would, and
        // then expects level 5 written with auto mode 2.
        brightness.onStopTrackingTouch(brightness.binding.brightnessSeekBar);
        SettingsRun.idle();
        assertEquals(5, watch().screenLight.getOtherLeverl());
        assertEquals(2, watch().screenLight.getAuto());
        back(brightness);

        brightness = open(fit, R.id.brightnessTextView);
        SettingsRun.idle();
        assertEquals(5, brightness.binding.brightnessSeekBar.getProgress());
        tap(brightness.binding.autoadjustSwitch);
        // Turning the switch on writes auto mode 1 and hides the manual bar; the reopened screen
        // shows the switch on.
        assertEquals(1, watch().screenLight.getAuto());
        assertEquals(View.GONE, brightness.binding.brightnessSeekBar.getVisibility());
        back(brightness);

        brightness = open(fit, R.id.brightnessTextView);
        SettingsRun.idle();
        assertTrue(brightness.binding.autoadjustSwitch.isChecked());
    }

    @Test
    public void countdownIsStartedOnTheWatch() throws Exception {
        AirFitActivity fit = tab();
        AirFitCountdownActivity countdown = open(fit, R.id.countdownTextView);
        // --:--:-- means no countdown is set. Confirming the dialog as it opens writes 5 min = 300
        // s, shown as 00:05:00 now and after reopening.
        assertEquals("--:--:--", countdown.binding.timeTextView1.getText().toString());
        tap(countdown.binding.saveButton);
        SettingsRun.confirm();
        assertEquals(5 * 60, watch().countdownSeconds);
        assertEquals("00:05:00", countdown.binding.timeTextView1.getText().toString());
        back(countdown);

        countdown = open(fit, R.id.countdownTextView);
        assertEquals("00:05:00", countdown.binding.timeTextView1.getText().toString());
    }

    @Test
    public void screenLightTimeIsSaved() throws Exception {
        AirFitActivity fit = tab();
        AirFitScreenLightTimeActivity light = open(fit, R.id.screenlightTimeTextView);
        // The labels show the 5 to 20 second range, and a fresh watch starts the bar at 10.
        assertTrue(shows(light, "5 сек."));
        assertTrue(shows(light, "20 сек."));
        android.widget.SeekBar bar = light.findViewById(R.id.brightnessSeekBar);
        assertEquals(10, bar.getProgress());
        bar.setProgress(15);
        tap(light.findViewById(R.id.saveButton));
        // Saving writes the bar's value as it stands and closes the screen; reopening shows 15
        // again.
        assertEquals(15, watch().screenLightTime);
        assertTrue(light.isFinishing());

        light = open(fit, R.id.screenlightTimeTextView);
        assertEquals(15, ((android.widget.SeekBar) light.findViewById(R.id.brightnessSeekBar)).getProgress());
    }
}

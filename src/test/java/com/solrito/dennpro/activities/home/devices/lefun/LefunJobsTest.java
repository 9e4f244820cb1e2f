package com.solrito.dennpro.activities.home.devices.lefun;

import static com.solrito.dennpro.activities.home.devices.lefun.LefunRun.SERIAL;
import static com.solrito.dennpro.activities.home.devices.lefun.LefunRun.choose;
import static com.solrito.dennpro.activities.home.devices.lefun.LefunRun.pass;
import static com.solrito.dennpro.activities.home.devices.lefun.LefunRun.snackbar;
import static com.solrito.dennpro.activities.home.devices.lefun.LefunRun.text;
import static com.solrito.dennpro.activities.home.devices.lefun.LefunRun.uploadedSoon;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.solrito.dennpro.AppRun;
import com.solrito.dennpro.R;
import com.solrito.dennpro.utils.Database;
import com.solrito.dennpro.utils.Networking;
import com.tjdL4.tjdmain.L4M;
import com.tjdL4.tjdmain.SimBand;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Jobs F52-62: the Lefun band's screens, reached from the home screen's device list. */
@RunWith(RobolectricTestRunner.class)
public class LefunJobsTest {
    @Before
    public void setUp() {
        LefunRun.reset();
    }

    @After
    public void tearDown() {
        LefunRun.close();
    }

    /** F52: the first visit syncs under an overlay; then steps, temperature and battery are shown and uploaded. */
    @Test
    public void overviewSyncsThenShowsAndUploadsLiveValues() {
        LefunActivity lefun = LefunRun.open(SERIAL);
        assertEquals(View.VISIBLE, lefun.binding.nowLoading.getVisibility());
        assertEquals("Пожалуйста, подождите, идет синхронизация", snackbar(lefun));
        assertEquals("CM KG", L4M.userUnit);
        assertEquals("Заряд: 80%", lefun.binding.batteryLevelView.getText().toString());

        pass(30000);
        assertEquals(View.GONE, lefun.binding.nowLoading.getVisibility());
        assertEquals("Нажмите для измерения", text(lefun, R.id.pulseTextView));

        SimBand.steps = 4321;
        SimBand.distance = 2500;
        SimBand.calories = 120.5;
        SimBand.temperature = 36.8;
        LefunRun.tab(lefun, R.id.menuSettings);
        LefunRun.tab(lefun, R.id.menuOverview);
        assertTrue(AppRun.until(() -> text(lefun, R.id.stepsTextView).equals("4321"), 5000));
        assertEquals("2.500", text(lefun, R.id.distanceTextView));
        assertEquals("120.5", text(lefun, R.id.caloriesTextView));
        assertEquals("36.80", text(lefun, R.id.thermometerTextView));
        assertEquals("4321", Database.getLastMeasurementsFor(lefun.deviceID).realmGet$lastSteps());

        assertTrue(uploadedSoon(() -> Networking.getStepsFor(SERIAL, 0, lefun), u -> u.steps, 4321));
        assertTrue(uploadedSoon(() -> Networking.getDistanceFor(SERIAL, 0, lefun), u -> u.distance, 2500));
        assertTrue(uploadedSoon(() -> Networking.getTemperatureFor(SERIAL, 0, lefun), u -> u.temperature, 36.8));
    }

    /** F53: the auto-measurement switch runs pulse, then blood pressure, then SpO2; each is shown, stored and uploaded. */
    @Test
    public void autoMeasurementSwitchMeasuresPulsePressureAndOxygenInTurn() {
        LefunActivity lefun = LefunRun.openSynced();
        lefun.findViewById(R.id.lefun_auto_switch).performClick();
        assertTrue(lefun.isAutoMeasurementEnabled());
        AppRun.idle();
        assertEquals("Измерение ...", text(lefun, R.id.pulseTextView));

        pass(3000);
        assertEquals("72", text(lefun, R.id.pulseTextView));
        assertEquals("Измерение ...", text(lefun, R.id.bloodPressureTextView));
        pass(3000);
        assertEquals("120/80", text(lefun, R.id.bloodPressureTextView));
        assertEquals("Измерение ...", text(lefun, R.id.oximeterTextView));
        pass(3000);
        assertEquals("98", text(lefun, R.id.oximeterTextView));
        assertEquals("Измерение ...", text(lefun, R.id.pulseTextView));
        assertEquals("120/80", Database.getLastMeasurementsFor(lefun.deviceID).realmGet$lastBloodPressure());

        assertTrue(uploadedSoon(() -> Networking.getPulseFor(SERIAL, 0, lefun), u -> u.pulse, 72));
        assertTrue(uploadedSoon(() -> Networking.getOxygenFor(SERIAL, 0, lefun), u -> u.oxygen, 98));
        assertTrue(uploadedSoon(() -> Networking.getBloodPressureFor(SERIAL, 0, lefun), u -> u.systolic, 120));
    }
}

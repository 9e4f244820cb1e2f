/*
 * Checks the overview tab of a connected AirFit: the values and cards it shows, the live steps,
 * battery and uploads, the measuring of pulse and blood pressure, and what happens when the watch
 * drops the connection. Each test opens the screen with AirFitRun.open and closes it in tearDown.
 * Values are fed in through Database calls or fields of VPOperateManager.watch, then read back
 * through the views of AirFitOverviewFragment.shared, through Database and through
 * AirFitRun.stored. Readings arrive asynchronously, so most checks poll with until, with longer
 * timeouts where a measurement takes longer.
 */
package com.solrito.dennpro.activities.home.devices.airfit;

import static com.solrito.dennpro.activities.home.devices.airfit.AirFitRun.stored;
import static com.solrito.dennpro.activities.home.devices.airfit.AirFitRun.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import com.solrito.dennpro.AppRun;
import com.solrito.dennpro.R;
import com.solrito.dennpro.activities.home.devices.airfit.overview.HistoryActivity;
import com.solrito.dennpro.fragments.airfit.AirFitOverviewFragment;
import com.solrito.dennpro.models.database.ModuleStatus;
import com.solrito.dennpro.utils.Database;
import com.solrito.dennpro.utils.bluetooth.AirFitBluetoothConnection;
import com.veepoo.protocol.VPOperateManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Arrays;
import java.util.Collections;

/** Jobs E27-31: the overview tab of a connected AirFit, and the measuring rules behind it. */
@RunWith(RobolectricTestRunner.class)
public class AirFitOverviewJobsTest {
    /**
     * Replaced when a test reopens or relaunches the screen.
     */
    private AirFitActivity airFit;

    @Before
    public void setUp() throws Exception {
        airFit = AirFitRun.open();
    }

    @After
    public void tearDown() {
        AirFitRun.close();
    }

    private String text(int id) {
        // Looks the view up through shared each time, because after a tab switch the overview
        // builds a new view.
        return ((TextView) AirFitOverviewFragment.shared.mainView.findViewById(id)).getText().toString();
    }

    private int visibility(int id) {
        return AirFitOverviewFragment.shared.mainView.findViewById(id).getVisibility();
    }

    /** Taps a card and picks an item of the dialog it opens. */
    private void pick(int cardId, int item) {
        // getLatestAlertDialog returns the dialog the card click just showed; item 0 starts a
        // measurement and item 1 opens the history.
        AirFitOverviewFragment.shared.mainView.findViewById(cardId).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        shadowOf(dialog).clickOnItem(item);
    }

    @Test
    public void overviewShowsLastValuesAndEnabledModules() {
        // E27: what the screen shows comes from Database: the last values and the module switches.
        Database.updateLastPulse(airFit.deviceID, "64");
        Database.updateLastBloodPressure(airFit.deviceID, "118/76");
        ModuleStatus modules = new ModuleStatus();
        modules.setId(Integer.parseInt(airFit.deviceID));
        modules.setSteps(1);
        modules.setDistance(0);
        modules.setCalories(1);
        modules.setPulse(1);
        modules.setPressure(0);
        // Steps and pulse are on, distance and pressure off, and the card visibilities below
        // follow these flags one for one.
        Database.appendModuleStatus(modules);

        airFit = AirFitRun.reopen(airFit);

        assertEquals("64", text(R.id.pulseTextView));
        assertEquals("118/76", text(R.id.bloodPressureTextView));
        assertEquals(View.VISIBLE, visibility(R.id.stepsCard));
        assertEquals(View.GONE, visibility(R.id.distanceCard));
        assertEquals(View.VISIBLE, visibility(R.id.pulseCard));
        assertEquals(View.GONE, visibility(R.id.bloodPressureCard));
    }

    @Test
    public void batteryAndLiveStepsAreShownAndUploadedWhenChanged() throws Exception {
        // E28: battery level 4 of 4; live values every second, uploaded only when they change.
        assertTrue(until(() -> airFit.binding.batteryLevelView.getText().toString().equals("Заряд: 100%"), 5000));
        assertTrue(until(() -> text(R.id.stepsTextView).equals("1200"), 5000));
        // The live step value is also saved as the last measurement.
        assertEquals("1200", Database.getLastMeasurementsFor(airFit.deviceID).lastSteps);
        assertEquals("0.9", text(R.id.distanceTextView));
        assertEquals("45.5", text(R.id.caloriesTextView));
        // 2.5 s of unchanged live values must still leave only one upload per key; stored lists
        // the values the server holds for a key.
        AppRun.until(() -> false, 2500);
        assertEquals(Collections.singletonList("1200"), stored("steps", 0));
        assertEquals(Collections.singletonList("0.9"), stored("distance", 0));

        // Only steps change, so steps gets a second upload while distance keeps its single 0.9.
        VPOperateManager.watch.steps = 1350;
        assertTrue(until(() -> text(R.id.stepsTextView).equals("1350"), 5000));
        // stored declares exceptions, so a failure counts as not yet and the polling goes on.
        assertTrue(until(() -> {
            try {
                return stored("steps", 0).equals(Arrays.asList("1200", "1350"));
            } catch (Exception e) {
                return false;
            }
        }, 5000));
        assertEquals(Collections.singletonList("0.9"), stored("distance", 0));

        // Back from another tab, the overview's new view reads live steps again.
        AirFitRun.tab(airFit, R.id.menuSettings);
        airFit.onBackPressed();
        assertTrue(until(() -> AirFitOverviewFragment.shared != null, 3000));
        VPOperateManager.watch.steps = 1500;
        assertTrue(until(() -> text(R.id.stepsTextView).equals("1500"), 5000));
    }

    @Test
    public void screensOpenWithoutAWatchConnection() {
        // The device's screen and a history screen opened while no watch connection is current.
        AirFitRun.end(airFit);
        // With no current connection, the relaunched screen must still build its overview tab and
        // title.
        AirFitBluetoothConnection.currentConnection = null;
        airFit = (AirFitActivity) AirFitRun.launch(new Intent(RuntimeEnvironment.getApplication(), AirFitActivity.class).putExtra("nthDevice", 0));
        assertTrue(until(() -> AirFitOverviewFragment.shared != null, 3000));
        assertEquals(airFit.getString(R.string.overview), airFit.binding.currentTabTitle.getText().toString());
        // A history screen launched directly and switched to the week view must finish loading and
        // hide its loading view.
        HistoryActivity history = (HistoryActivity) AirFitRun.launch(new Intent(RuntimeEnvironment.getApplication(), HistoryActivity.class).putExtra("moduleType", 3));
        ((Spinner) history.findViewById(R.id.spinner)).setSelection(1);
        AppRun.until(() -> false, 500);
        assertEquals(View.GONE, history.findViewById(R.id.nowLoading).getVisibility());
    }

    @Test
    public void autoMeasurementSwitchRunsPulseThenBloodPressure() throws Exception {
        // E29
        Switch auto = AirFitOverviewFragment.shared.mainView.findViewById(R.id.airfit_auto_switch);
        // Turning the switch on starts the automatic cycle, pulse first and then blood pressure,
        // with readings this test does not set: 72 and 120/80.
        auto.performClick();
        assertTrue(airFit.isAutoMeasurementEnabled());

        assertTrue(until(() -> text(R.id.pulseTextView).equals("72"), 10000));
        assertTrue(until(() -> text(R.id.bloodPressureTextView).equals("120/80"), 10000));
        // All three values must reach the server, each under its own key.
        assertTrue(until(() -> {
            try {
                return stored("pulse", 0).contains("72") && stored("systolic", 0).contains("120")
                        && stored("diastolic", 0).contains("80");
            } catch (Exception e) {
                return false;
            }
        }, 5000));

        auto.performClick();
        assertFalse(airFit.isAutoMeasurementEnabled());
    }

    @Test
    public void measuringPulseShowsStoresAndUploadsIt() throws Exception {
        // E30
        VPOperateManager.watch.pulse = 81;
        pick(R.id.pulseCard, 0);
        // Before the reading arrives, the card shows the in-progress text.
        assertTrue(until(() -> text(R.id.pulseTextView).equals(airFit.getString(R.string.in_progress)), 3000));
        assertTrue(until(() -> text(R.id.pulseTextView).equals("81"), 5000));
        // The result is saved locally and uploaded exactly once.
        assertEquals("81", Database.getLastMeasurementsFor(airFit.deviceID).lastPulse);
        assertTrue(until(() -> {
            try {
                return stored("pulse", 0).equals(Collections.singletonList("81"));
            } catch (Exception e) {
                return false;
            }
        }, 5000));
    }

    @Test
    public void measuringBloodPressureShowsProgressThenStoresAndUploadsIt() throws Exception {
        // E31
        VPOperateManager.watch.bpHigh = 131;
        VPOperateManager.watch.bpLow = 84;
        pick(R.id.bloodPressureCard, 0);
        // Progress shows as a percentage until the final reading, for example 50% on the way to
        // 131/84.
        assertTrue(until(() -> text(R.id.bloodPressureTextView).equals("Измерение (50%)"), 5000));
        assertTrue(until(() -> text(R.id.bloodPressureTextView).equals("131/84"), 5000));
        assertEquals("131/84", Database.getLastMeasurementsFor(airFit.deviceID).lastBloodPressure);
        assertTrue(until(() -> {
            try {
                return stored("systolic", 0).equals(Collections.singletonList("131"))
                        && stored("diastolic", 0).equals(Collections.singletonList("84"));
            } catch (Exception e) {
                return false;
            }
        }, 5000));
    }

    @Test
    public void pulseToBloodPressureChainAndWearFailures() {
        // Tapping blood pressure while the pulse runs stops the pulse first, then measures pressure.
        VPOperateManager.watch.measureStepMs = 3000;
        pick(R.id.pulseCard, 0);
        assertTrue(until(() -> AirFitBluetoothConnection.currentConnection.isMeasuringPulse
                && text(R.id.pulseTextView).equals(airFit.getString(R.string.in_progress)), 3000));
        pick(R.id.bloodPressureCard, 0);
        // Stopping the pulse resets its card to the tap prompt before the pressure measurement
        // runs.
        assertTrue(until(() -> text(R.id.pulseTextView).equals("Нажмите для измерения"), 3000));
        // The timeout is long because the pressure measurement also advances in 3000 ms steps.
        assertTrue(until(() -> text(R.id.bloodPressureTextView).equals("120/80"), 20000));
        assertFalse(AirFitBluetoothConnection.currentConnection.isMeasuringPulse);
        assertFalse(AirFitBluetoothConnection.currentConnection.isMeasuringBP);

        // Progress that falls back is a failed wear test: the measurement stops with a message.
        VPOperateManager.watch.measureStepMs = 500;
        // With faster steps, the progress rises from 20 to 35 and then falls to 30, which counts
        // as a failed wear test.
        VPOperateManager.watch.bpProgress = new int[]{20, 35, 30, 100};
        pick(R.id.bloodPressureCard, 0);
        String failed = airFit.getString(R.string.wear_test_failed);
        assertTrue(until(() -> AppRun.texts(airFit).contains(failed), 5000));
        // The card keeps the last progress before the fall, 35%, and the in-progress flag is
        // cleared.
        assertEquals("Измерение (35%)", text(R.id.bloodPressureTextView));
        assertFalse(AirFitOverviewFragment.isMeasurementInProgress);

        // A pulse the watch reports as a wear error is shown as the failed wear test.
        VPOperateManager.watch.heartStatus = com.veepoo.protocol.model.enums.EHeartStatus.STATE_HEART_WEAR_ERROR;
        // The wear-error heart status set above applies to this pulse tap.
        pick(R.id.pulseCard, 0);
        assertTrue(until(() -> text(R.id.pulseTextView).equals(failed), 5000));
        assertFalse(AirFitBluetoothConnection.currentConnection.isMeasuringPulse);
    }

    @Test
    public void connectionLostClosesTheScreenAndTellsTheUser() {
        // Status 32 from the watch: the connection is dropped, the AirFit screen closes, home says so.
        AirFitBluetoothConnection connection = AirFitBluetoothConnection.currentConnection;
        // An empty callback: the test checks the screen and the connection list rather than the
        // result of the disconnect.
        connection.manager.disconnectWatch(code -> { });
        assertTrue(until(airFit::isFinishing, 3000));
        assertFalse(AirFitBluetoothConnection.allConnections.contains(connection));
        // The home screen shows the message, so the text is looked for there and not on the closed
        // AirFit screen.
        String lost = AirFitRun.home.getString(R.string.air_fit_disconnected);
        assertTrue(until(() -> AppRun.texts(AirFitRun.home).contains(lost), 3000));
    }
}

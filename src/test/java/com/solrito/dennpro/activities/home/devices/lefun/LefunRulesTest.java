/*
 * Checks the rules behind the band's screens through the same LefunRun helpers and SimBand fields.
 * Measurement state is read from two static flags on LefunOverviewFragment:
 * isMeasurementInProgress for a single measurement and isLefunFetchStarted for the auto cycle.
 * SimBand.measureError and measureMillis select an error or a stall in the band's answer. Link and
 * screen state are read from LefunActivity.shared and debugNeedSync. Every test runs between
 * LefunRun.reset and close.
 */
package com.solrito.dennpro.activities.home.devices.lefun;

import static com.solrito.dennpro.activities.home.devices.lefun.LefunRun.choose;
import static com.solrito.dennpro.activities.home.devices.lefun.LefunRun.pass;
import static com.solrito.dennpro.activities.home.devices.lefun.LefunRun.snackbar;
import static com.solrito.dennpro.activities.home.devices.lefun.LefunRun.text;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.view.View;
import android.widget.Switch;

import com.solrito.dennpro.AppRun;
import com.solrito.dennpro.R;
import com.solrito.dennpro.activities.home.devices.lefun.settings.LeFunCameraActivity;
import com.solrito.dennpro.fragments.lefun.LefunOverviewFragment;
import com.solrito.dennpro.services.NotificationService;
import com.solrito.dennpro.utils.Database;
import com.tjdL4.tjdmain.SimBand;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The rules the Lefun jobs rest on: the measurement cycle, its errors and watchdog, the link, forwarding, training. */
@RunWith(RobolectricTestRunner.class)
public class LefunRulesTest {
    /**
     * Text shown when the band reports a hand-position error.
     */
    private static final String HAND = "Пожалуйста, обеспечьте руке горизонтальное положение";
    /**
     * Text shown when a measurement is asked for while another is running.
     */
    private static final String BUSY = "Пожалуйста, подождите, часы заняты другой задачей";

    @Before
    public void setUp() {
        LefunRun.reset();
    }

    @After
    public void tearDown() {
        LefunRun.close();
    }

    /** A busy band refuses a second measurement; a single one hands over to the cycle when auto is on; switching auto off ends the cycle; auto is kept for the next visit. */
    @Test
    public void measurementCycleHandsOverStopsAndIsKept() {
        LefunActivity lefun = LefunRun.openSynced(LefunRun.ALL_MODULES);
        choose(lefun, R.id.pulseCard, 0);
        // The pressure request comes while pulse is running, so it is refused with BUSY and its
        // card keeps the prompt.
        choose(lefun, R.id.bloodPressureCard, 0);
        assertEquals(BUSY, snackbar(lefun));
        assertEquals("Нажмите для измерения", text(lefun, R.id.bloodPressureTextView));
        pass(3000);
        assertFalse(LefunOverviewFragment.isMeasurementInProgress);

        Switch auto = lefun.findViewById(R.id.lefun_auto_switch);
        // With an error set, switching auto on does not leave the cycle started.
        SimBand.measureError = "WrongConnection";
        auto.performClick();
        AppRun.idle();
        assertFalse(LefunOverviewFragment.isLefunFetchStarted);
        SimBand.measureError = null;
        // Once the error is cleared, a single oximeter measurement runs. When it ends with 98, the
        // still-on switch hands over to the cycle, which starts with pulse.
        choose(lefun, R.id.oximeterCard, 0);
        pass(3000);
        assertEquals("98", text(lefun, R.id.oximeterTextView));
        assertTrue(LefunOverviewFragment.isLefunFetchStarted);
        assertEquals("Измерение ...", text(lefun, R.id.pulseTextView));

        // Switching auto off mid-pulse lets the pulse finish with 72, then clears both flags.
        // Pressure is not started, so three seconds later it still shows the prompt.
        auto.performClick();
        pass(3000);
        assertEquals("72", text(lefun, R.id.pulseTextView));
        assertFalse(LefunOverviewFragment.isMeasurementInProgress || LefunOverviewFragment.isLefunFetchStarted);
        pass(3000);
        assertEquals("Нажмите для измерения", text(lefun, R.id.bloodPressureTextView));

        // With auto on, the overview is left for settings; no measurement runs while away. On
        // return the switch is still checked and the cycle restarts with pulse.
        auto.performClick();
        LefunRun.tab(lefun, R.id.menuSettings);
        pass(3000);
        assertFalse(LefunOverviewFragment.isMeasurementInProgress || LefunOverviewFragment.isLefunFetchStarted);
        LefunRun.tab(lefun, R.id.menuOverview);
        assertTrue(((Switch) lefun.findViewById(R.id.lefun_auto_switch)).isChecked());
        assertTrue(LefunOverviewFragment.isLefunFetchStarted);
        assertEquals("Измерение ...", text(lefun, R.id.pulseTextView));
    }

    /** A failed measurement is ended and said: hand position, not supported, failure. */
    @Test
    public void measurementErrorsEndTheMeasurement() {
        LefunActivity lefun = LefunRun.openSynced(LefunRun.ALL_MODULES);
        // The measureError value picks the outcome. "WrongConnection" puts HAND on the card and in
        // the snackbar and ends the measurement at once.
        SimBand.measureError = "WrongConnection";
        choose(lefun, R.id.pulseCard, 0);
        assertEquals(HAND, text(lefun, R.id.pulseTextView));
        assertEquals(HAND, snackbar(lefun));
        assertFalse(LefunOverviewFragment.isMeasurementInProgress);

        // "NotSuppport" marks the pressure card as not supported, and the pulse card keeps its
        // earlier HAND text.
        SimBand.measureError = "NotSuppport";
        choose(lefun, R.id.bloodPressureCard, 0);
        assertEquals("Измерение не поддерживается устройством", text(lefun, R.id.bloodPressureTextView));
        assertEquals(HAND, text(lefun, R.id.pulseTextView));

        // "Fail" ends the measurement after the three-second pass with an error text, which is
        // also stored as the last oxygen value.
        SimBand.measureError = "Fail";
        choose(lefun, R.id.oximeterCard, 0);
        pass(3000);
        assertEquals("Произошла ошибка", text(lefun, R.id.oximeterTextView));
        assertFalse(LefunOverviewFragment.isMeasurementInProgress);
        assertEquals("Произошла ошибка", Database.getLastMeasurementsFor(lefun.deviceID).lastBloodOxygen);
    }

    /** The watchdog ends a measurement the band never answers (blood pressure: 15 s). */
    @Test
    public void watchdogEndsAStalledMeasurement() {
        LefunActivity lefun = LefunRun.openSynced();
        // A 600000 ms measurement never answers within the test, so only the watchdog can end it;
        // the poll allows 20 s.
        SimBand.measureMillis = 600000;
        choose(lefun, R.id.bloodPressureCard, 0);
        assertEquals("Измерение ...", text(lefun, R.id.bloodPressureTextView));
        assertTrue(AppRun.until(() -> text(lefun, R.id.bloodPressureTextView).equals("Ошибка измерения"), 20000));
        assertFalse(LefunOverviewFragment.isMeasurementInProgress);
        assertEquals("Произошла ошибка измерения", snackbar(lefun));
    }

    /** Reopened while linked, the band's screen skips the sync; a lost link closes it; the next tap links and syncs again. */
    @Test
    public void lostLinkClosesTheScreenAndTheNextVisitSyncsAgain() {
        LefunActivity lefun = LefunRun.openSynced();
        // Leaving through the back view finishes the screen, and its controller is then destroyed
        // so the next tap starts a new one.
        lefun.binding.backView.performClick();
        assertTrue(lefun.isFinishing());
        LefunRun.opened.get(0).pause().stop().destroy();

        // Reopened from the home list while still linked, the screen shows no sync overlay.
        LefunActivity again = LefunRun.tapDevice();
        assertEquals(View.GONE, again.binding.nowLoading.getVisibility());

        // A lost link closes the screen and shows a snackbar on home. The MAC has no entry in
        // debugNeedSync, and the next tap syncs again for 30 s.
        SimBand.disconnect();
        AppRun.idle();
        assertTrue(again.isFinishing());
        assertEquals(LefunRun.home.getString(R.string.air_fit_disconnected), snackbar(LefunRun.home));
        assertFalse(LefunActivity.debugNeedSync.containsKey(LefunRun.MAC));
        LefunRun.opened.get(1).pause().stop().destroy();

        LefunActivity relinked = LefunRun.tapDevice();
        assertEquals(View.VISIBLE, relinked.binding.nowLoading.getVisibility());
        pass(30000);
        assertEquals(View.GONE, relinked.binding.nowLoading.getVisibility());
    }

    /** A second screen for the band closes the first, which going away leaves the second in place. */
    @Test
    public void secondScreenReplacesTheFirst() {
        LefunActivity first = LefunRun.openSynced();
        // A second screen for the same band finishes the first. Destroying the first afterwards
        // leaves shared pointing at the second.
        LefunActivity second = (LefunActivity) LefunRun.launch(new Intent(first, LefunActivity.class).putExtra("nthDevice", 0)).get();
        assertTrue(first.isFinishing());
        LefunRun.opened.get(0).pause().stop().destroy();
        assertSame(second, LefunActivity.shared);
    }

    /** Without listener access the switch stays off and opens the access settings; the band gets only the kinds it shows, while forwarding is on. */
    @Test
    public void forwardingNeedsAccessAndSendsOnlyKindsTheBandShows() {
        LefunActivity lefun = LefunRun.openSynced();
        LefunRun.tab(lefun, R.id.menuSettings);
        Switch forwarding = lefun.findViewById(R.id.notificationsSettingsSwitch);
        // Without listener access, the tap leaves the switch off and opens the listener settings,
        // and no notification status is stored.
        forwarding.performClick();
        assertFalse(forwarding.isChecked());
        assertEquals("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS", LefunRun.started(1000).getAction());
        assertNull(Database.getNotificationsStatusFor(lefun.deviceID));

        Settings.Secure.putString(lefun.getContentResolver(), "enabled_notification_listeners",
                new ComponentName(lefun, NotificationService.class).flattenToString());
        // Once access is given, the tap turns forwarding on; leaving and returning to the tab
        // shows the switch checked from the stored status.
        forwarding.performClick();
        LefunRun.tab(lefun, R.id.menuOverview);
        LefunRun.tab(lefun, R.id.menuSettings);
        assertTrue(((Switch) lefun.findViewById(R.id.notificationsSettingsSwitch)).isChecked());

        NotificationService service = Robolectric.buildService(NotificationService.class).create().get();
        // A notification from the first package is not pushed. The second package's one is pushed
        // as "4", its title and its text.
        service.onNotificationPosted(LefunRun.notification("com.google.android.apps.messaging", "Bank", "Code 1234"));
        assertNull(SimBand.lastPush);
        service.onNotificationPosted(LefunRun.notification("com.twitter.android", "News", "Hello"));
        assertArrayEquals(new String[]{"4", "News", "Hello"}, SimBand.lastPush);
    }

    /** The camera asks for its permission first and opens once it is granted; a refusal is said. */
    @Test
    public void cameraAsksForPermissionFirst() {
        LefunActivity lefun = LefunRun.openSynced();
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA);
        LefunRun.tab(lefun, R.id.menuSettings);
        lefun.findViewById(R.id.cameraTextView).performClick();
        // With camera permission denied, the tap asks for it with request code 3011 instead of
        // opening the camera.
        assertEquals(3011, shadowOf(lefun).getLastRequestedPermission().requestCode);

        // An empty result and an explicit denial both show the no-permissions snackbar; only a
        // grant starts LeFunCameraActivity.
        lefun.onRequestPermissionsResult(3011, new String[0], new int[0]);
        assertEquals(lefun.getString(R.string.no_permissions_given), snackbar(lefun));
        lefun.onRequestPermissionsResult(3011, new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals(lefun.getString(R.string.no_permissions_given), snackbar(lefun));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        lefun.onRequestPermissionsResult(3011, new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(LeFunCameraActivity.class.getName(), LefunRun.started(1000).getComponent().getClassName());
    }

    /** A running training outlives the band's screen: reopened, it resumes from the kept start time. */
    @Test
    public void runningTrainingIsResumedWhenTheScreenOpensAgain() {
        LefunActivity lefun = LefunRun.openSynced();
        LefunRun.tab(lefun, R.id.menuTraining);
        lefun.findViewById(R.id.sportsCard).performClick();
        LefunTrainingMapActivity map = (LefunTrainingMapActivity) LefunRun.launch(LefunRun.started(1000)).get();
        map.findViewById(R.id.trainingButton).performClick();
        // The training's start time is kept. The map's controller is destroyed first, then the
        // band screen's.
        long start = lefun.timeInterval;
        LefunRun.opened.get(1).pause().stop().destroy();
        LefunRun.opened.get(0).pause().stop().destroy();

        LefunActivity again = LefunRun.tapDevice();
        // The reopened screen keeps the same start time and a running training, and the seconds
        // counter reaches "02" from it.
        assertEquals(start, again.timeInterval);
        assertTrue(again.isTrainingStarted());
        LefunRun.tab(again, R.id.menuTraining);
        assertTrue(AppRun.until(() -> text(again, R.id.tvTimeSecondsCount).equals("02"), 5000));
    }
}

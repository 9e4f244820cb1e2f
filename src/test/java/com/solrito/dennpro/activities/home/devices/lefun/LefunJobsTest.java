/*
 * Drives the Lefun band's screens end to end as a user would. Each test opens LefunActivity
 * through LefunRun, either fresh or already past the sync. It sets what the band reports through
 * SimBand's static fields and advances time with pass. It then checks three things: the views, the
 * rows in Database, and what Networking reads back from the server. Screens opened by a tap are
 * caught with LefunRun.started and built with LefunRun.launch. Because SimBand and the activity
 * flags are static, every test depends on the reset and close pair that runs around it.
 */
package com.solrito.dennpro.activities.home.devices.lefun;

import static com.solrito.dennpro.activities.home.devices.lefun.LefunRun.SERIAL;
import static com.solrito.dennpro.activities.home.devices.lefun.LefunRun.choose;
import static com.solrito.dennpro.activities.home.devices.lefun.LefunRun.pass;
import static com.solrito.dennpro.activities.home.devices.lefun.LefunRun.snackbar;
import static com.solrito.dennpro.activities.home.devices.lefun.LefunRun.text;
import static com.solrito.dennpro.activities.home.devices.lefun.LefunRun.uploadedSoon;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.TimePickerDialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.Switch;

import com.github.mikephil.charting.charts.LineChart;
import com.solrito.dennpro.AppRun;
import com.solrito.dennpro.R;
import com.solrito.dennpro.activities.home.devices.airfit.overview.HistoryActivity;
import com.solrito.dennpro.activities.home.devices.airfit.settings.AlarmActivity;
import com.solrito.dennpro.activities.home.devices.lefun.overview.LefunEditModulesActivity;
import com.solrito.dennpro.services.NotificationService;
import com.solrito.dennpro.utils.Database;
import com.solrito.dennpro.utils.Networking;
import com.tjdL4.tjdmain.L4M;
import com.tjdL4.tjdmain.SimBand;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;

/** Jobs F52-62: the Lefun band's screens, reached from the home screen's device list. */
@RunWith(RobolectricTestRunner.class)
public class LefunJobsTest {
    /**
     * Serial of the band opened in the first test, whose name is shown as "Lefun 2". That test
     * reads its uploads back by this serial, while the other tests use LefunRun.SERIAL.
     */
    private static final String LEFUN_2 = "LF2000000001";

    @Before
    public void setUp() {
        // SimBand and the screens keep their values in static fields, so each test starts from
        // LefunRun.reset() and does not see the previous test's values.
        LefunRun.reset();
    }

    @After
    public void tearDown() {
        // Pairs with reset, so screens this test opened through LefunRun are closed by
        // LefunRun.close() before the next test runs.
        LefunRun.close();
    }

    /** F52 (a "DENNfit2" band): the first visit syncs under an overlay; then steps, temperature and battery are shown and uploaded. */
    @Test
    public void overviewSyncsThenShowsAndUploadsLiveValues() {
        // Opening by serial gives a first visit, so the sync overlay is still up when the next
        // assertions run.
        LefunActivity lefun = LefunRun.open(LEFUN_2);
        assertEquals("Lefun 2", lefun.binding.devices.getText().toString());
        assertEquals(View.VISIBLE, lefun.binding.nowLoading.getVisibility());
        // The sync message appears at once, and the unit string and the 80% battery are already
        // set before any time passes.
        assertEquals("Пожалуйста, подождите, идет синхронизация", snackbar(lefun));
        assertEquals("CM KG", L4M.userUnit);
        assertEquals("Заряд: 80%", lefun.binding.batteryLevelView.getText().toString());

        // Thirty simulated seconds let the sync finish; after that the overlay is gone and the
        // pulse card shows its tap prompt.
        pass(30000);
        assertEquals(View.GONE, lefun.binding.nowLoading.getVisibility());
        assertEquals("Нажмите для измерения", text(lefun, R.id.pulseTextView));

        // The new band values are set first; switching to settings and back to the overview then
        // makes the overview read the band again and pick them up.
        SimBand.steps = 4321;
        SimBand.distance = 2500;
        SimBand.calories = 120.5;
        SimBand.temperature = 36.8;
        LefunRun.tab(lefun, R.id.menuSettings);
        LefunRun.tab(lefun, R.id.menuOverview);
        assertTrue(AppRun.until(() -> text(lefun, R.id.stepsTextView).equals("4321"), 5000));
        // Distance 2500 is shown as "2.500" and temperature 36.8 as "36.80", while calories 120.5
        // keep one decimal.
        assertEquals("2.500", text(lefun, R.id.distanceTextView));
        assertEquals("120.5", text(lefun, R.id.caloriesTextView));
        assertEquals("36.80", text(lefun, R.id.thermometerTextView));
        // The step count is also stored as the device's last measurement, as the string "4321".
        assertEquals("4321", Database.getLastMeasurementsFor(lefun.deviceID).lastSteps);

        // uploadedSoon gets a server fetch, a field of its result and the expected value. Here
        // steps and distance are read back for LEFUN_2, and temperature 36.8 as a double.
        assertTrue(uploadedSoon(() -> Networking.getStepsFor(LEFUN_2, 0, lefun), u -> u.steps, 4321));
        assertTrue(uploadedSoon(() -> Networking.getDistanceFor(LEFUN_2, 0, lefun), u -> u.distance, 2500));
        assertTrue(uploadedSoon(() -> Networking.getTemperatureFor(LEFUN_2, 0, lefun), u -> u.temperature, 36.8));
    }

    /** F53: the auto-measurement switch runs pulse, then blood pressure, then SpO2; each is shown, stored and uploaded. */
    @Test
    public void autoMeasurementSwitchMeasuresPulsePressureAndOxygenInTurn() {
        // openSynced returns the band's screen with the sync already done, so measurements can
        // start at once.
        LefunActivity lefun = LefunRun.openSynced();
        // Turning the switch on starts the cycle with pulse, which the card shows as measuring
        // after one idle pass.
        lefun.findViewById(R.id.lefun_auto_switch).performClick();
        assertTrue(lefun.isAutoMeasurementEnabled());
        AppRun.idle();
        assertEquals("Измерение ...", text(lefun, R.id.pulseTextView));

        // Each pass(3000) lets one measurement finish. Pulse 72 is shown and pressure starts, then
        // 120/80 is shown and oxygen starts. After 98 the cycle wraps back to pulse.
        pass(3000);
        assertEquals("72", text(lefun, R.id.pulseTextView));
        assertEquals("Измерение ...", text(lefun, R.id.bloodPressureTextView));
        pass(3000);
        assertEquals("120/80", text(lefun, R.id.bloodPressureTextView));
        assertEquals("Измерение ...", text(lefun, R.id.oximeterTextView));
        pass(3000);
        assertEquals("98", text(lefun, R.id.oximeterTextView));
        assertEquals("Измерение ...", text(lefun, R.id.pulseTextView));
        // These values (72, 120/80, 98) come from SimBand's defaults, since this test sets none,
        // and the pressure is stored as one string.
        assertEquals("120/80", Database.getLastMeasurementsFor(lefun.deviceID).lastBloodPressure);

        assertTrue(uploadedSoon(() -> Networking.getPulseFor(SERIAL, 0, lefun), u -> u.pulse, 72));
        assertTrue(uploadedSoon(() -> Networking.getOxygenFor(SERIAL, 0, lefun), u -> u.oxygen, 98));
        // The pressure upload is checked through its systolic field, 120.
        assertTrue(uploadedSoon(() -> Networking.getBloodPressureFor(SERIAL, 0, lefun), u -> u.systolic, 120));
    }

    /** F54: each measuring card measures its value once: shown, stored, uploaded. */
    @Test
    public void cardsMeasurePulsePressureAndOxygenOnce() {
        // ALL_MODULES makes all three measuring cards available; choose with index 0 measures
        // once, while index 1 opens the history, as in the next test.
        LefunActivity lefun = LefunRun.openSynced(LefunRun.ALL_MODULES);
        SimBand.pulse = 64;
        choose(lefun, R.id.pulseCard, 0);
        assertEquals("Измерение ...", text(lefun, R.id.pulseTextView));
        pass(3000);
        assertEquals("64", text(lefun, R.id.pulseTextView));
        // A single pulse measurement does not start the pressure card, which stays at its prompt.
        assertEquals("Нажмите для измерения", text(lefun, R.id.bloodPressureTextView));

        SimBand.highPressure = 131;
        SimBand.lowPressure = 85;
        choose(lefun, R.id.bloodPressureCard, 0);
        pass(3000);
        // The two pressure fields are joined as "131/85".
        assertEquals("131/85", text(lefun, R.id.bloodPressureTextView));

        SimBand.bloodOxygen = 96;
        choose(lefun, R.id.oximeterCard, 0);
        pass(3000);
        assertEquals("96", text(lefun, R.id.oximeterTextView));
        assertEquals("64", Database.getLastMeasurementsFor(lefun.deviceID).lastPulse);
        assertEquals("96", Database.getLastMeasurementsFor(lefun.deviceID).lastBloodOxygen);
        // Measuring the other cards leaves the pulse card's 64 in place.
        assertEquals("64", text(lefun, R.id.pulseTextView));

        assertTrue(uploadedSoon(() -> Networking.getPulseFor(SERIAL, 0, lefun), u -> u.pulse, 64));
        // Here the pressure upload is checked through its diastolic field, 85.
        assertTrue(uploadedSoon(() -> Networking.getBloodPressureFor(SERIAL, 0, lefun), u -> u.diastolic, 85));
        assertTrue(uploadedSoon(() -> Networking.getOxygenFor(SERIAL, 0, lefun), u -> u.oxygen, 96));
    }

    /** F55: a card's history shows the server's values in the chart and today's totals from the band. */
    @Test
    public void historyChartsShowServerValuesAndTodaysTotals() {
        LefunActivity lefun = LefunRun.openSynced();
        // The pulse value 75 is uploaded and awaited before the history opens, so the chart has
        // exactly one server value to show.
        LefunRun.await(Networking.uploadPulseFor(SERIAL, "75"));
        SimBand.steps = 5000;
        SimBand.distance = 3200;

        choose(lefun, R.id.pulseCard, 1);
        // The history is only caught as an intent; it is built with launch, so its moduleType
        // extra, 3 for the pulse card, can be checked first.
        Intent intent = LefunRun.started(1000);
        assertEquals(3, intent.getIntExtra("moduleType", -1));
        HistoryActivity history = (HistoryActivity) LefunRun.launch(intent).get();
        LineChart chart = history.findViewById(R.id.historyChart);
        // The chart fills in asynchronously, so the test polls until its maximum equals the single
        // uploaded 75.
        assertTrue(AppRun.until(() -> chart.getData() != null && chart.getData().getYMax() == 75f, 10000));
        assertEquals("Пульс", text(history, R.id.titleTextView));
        assertEquals("5000", text(history, R.id.stepsTextView));
        // Today's totals come from the band, not the server: 5000 steps and distance 3200 shown as
        // "3.200".
        assertEquals("3.200", text(history, R.id.distanceTextView));

        Spinner period = history.findViewById(R.id.spinner);
        // Choosing another period reloads the chart; once the overlay is gone the maximum is still
        // 75, since that is the only value on the server.
        period.setSelection(2);
        AppRun.idle();
        assertTrue(AppRun.until(() -> history.findViewById(R.id.nowLoading).getVisibility() == View.GONE, 10000));
        assertEquals(75f, chart.getData().getYMax(), 0);
    }

    /** F56: editing the modules turns temperature and SpO2 on; the overview shows their cards on return. */
    @Test
    public void editModulesShowsEnabledCardsOnTheOverview() {
        LefunActivity lefun = LefunRun.openSynced();
        // The module status row is written asynchronously, and the overview reads it on resume, so
        // the test waits for it first.
        assertTrue(AppRun.until(() -> Database.getModuleStatusFor(Integer.parseInt(lefun.deviceID)) != null, 5000));
        ActivityController<?> overview = LefunRun.opened.get(0);
        // Pausing and resuming makes the overview apply the stored modules; the thermometer card
        // starts hidden.
        overview.pause().resume();
        assertEquals(View.GONE, lefun.findViewById(R.id.thermometerCard).getVisibility());

        lefun.findViewById(R.id.editModulesButton).performClick();
        LefunEditModulesActivity edit = (LefunEditModulesActivity) LefunRun.launch(LefunRun.started(1000)).get();
        ViewGroup enabled = edit.findViewById(R.id.enabledModulesLayout), disabled = edit.findViewById(R.id.disabledModulesLayout);
        View temperature = edit.findViewById(R.id.temperatureCard), oxygen = edit.findViewById(R.id.bloodOxygenCard);
        // Tapping a card moves it between the enabled and disabled layouts once the change is
        // saved, so each move is polled for.
        assertEquals(disabled, temperature.getParent());
        temperature.performClick();
        assertTrue(AppRun.until(() -> temperature.getParent() == enabled, 10000));
        oxygen.performClick();
        assertTrue(AppRun.until(() -> oxygen.getParent() == enabled, 10000));
        edit.findViewById(R.id.stepsCard).performClick();
        assertTrue(AppRun.until(() -> edit.findViewById(R.id.stepsCard).getParent() == disabled, 10000));

        // a refused change leaves the cards and what the next change sends as stored
        LefunRun.await(Networking.removeDeviceWith(LefunRun.SERIAL, edit));
        // With the device removed from the server, the distance change is refused; the overlay
        // clears, and distance stays where it was.
        edit.findViewById(R.id.distanceCard).performClick();
        assertTrue(AppRun.until(() -> edit.findViewById(R.id.nowLoading).getVisibility() == View.GONE, 10000));
        // After the device is added back, the calories change goes through. Distance is still
        // enabled and still stored as 1, so the refused tap changed nothing.
        LefunRun.await(Networking.addDeviceWith(LefunRun.SERIAL, LefunRun.MAC, edit));
        edit.findViewById(R.id.caloriesCard).performClick();
        assertTrue(AppRun.until(() -> edit.findViewById(R.id.caloriesCard).getParent() == disabled, 10000));
        assertEquals(enabled, edit.findViewById(R.id.distanceCard).getParent());
        assertEquals(1, Database.getModuleStatusFor(Integer.parseInt(lefun.deviceID)).distance);

        // Resuming the overview again shows the newly enabled thermometer and oximeter cards and
        // hides the steps card.
        overview.pause().resume();
        assertEquals(View.VISIBLE, lefun.findViewById(R.id.thermometerCard).getVisibility());
        assertEquals(View.VISIBLE, lefun.findViewById(R.id.oximeterCard).getVisibility());
        assertEquals(View.GONE, lefun.findViewById(R.id.stepsCard).getVisibility());
    }

    /** F57: with listener access, the switch turns forwarding on: a WhatsApp notification reaches the band. */
    @Test
    public void notificationsSwitchForwardsPhoneNotificationsToTheBand() {
        LefunActivity lefun = LefunRun.openSynced();
        // Listing NotificationService in this secure setting gives it listener access, which the
        // switch needs before it can turn on.
        Settings.Secure.putString(lefun.getContentResolver(), "enabled_notification_listeners",
                new ComponentName(lefun, NotificationService.class).flattenToString());
        LefunRun.tab(lefun, R.id.menuSettings);
        Switch forwarding = lefun.findViewById(R.id.notificationsSettingsSwitch);
        assertFalse(forwarding.isChecked());
        forwarding.performClick();
        // Turning forwarding on stores it in the device's notification status.
        assertTrue(Database.getNotificationsStatusFor(lefun.deviceID).areNotificationsEnabled);

        // The service is built directly and fed a notification from the named package. The band
        // receives a push of "5", the title and the text.
        NotificationService service = Robolectric.buildService(NotificationService.class).create().get();
        service.onNotificationPosted(LefunRun.notification("com.whatsapp", "Anna", "See you at 7"));
        assertArrayEquals(new String[]{"5", "Anna", "See you at 7"}, SimBand.lastPush);

        forwarding.performClick();
        // lastPush is cleared after forwarding is turned off, so a null after the next
        // notification shows nothing was sent.
        SimBand.lastPush = null;
        service.onNotificationPosted(LefunRun.notification("com.whatsapp", "Anna", "Late"));
        assertNull(SimBand.lastPush);
    }

    /** F58: the alarm screen reads the band's alarm, sets it for every day, and removes it. */
    @Test
    public void alarmIsReadSetAndRemoved() {
        LefunActivity lefun = LefunRun.openSynced();
        LefunRun.tab(lefun, R.id.menuSettings);
        lefun.findViewById(R.id.alarmTextView).performClick();
        AlarmActivity alarm = (AlarmActivity) LefunRun.launch(LefunRun.started(1000)).get();
        AppRun.idle();
        assertEquals(View.GONE, alarm.binding.nowConnecting.getVisibility());
        // The text shown for an unset alarm is kept, to compare with the screen after the alarm is
        // removed.
        String unset = text(alarm, R.id.timeTextView1);

        alarm.binding.setup1.performClick();
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateTime(6, 45);
        // Confirming the picker writes 6:45 to the band with the alarm switched on (1) and closes
        // the screen.
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(alarm.isFinishing());
        assertEquals(6, SimBand.alarm.hours);
        assertEquals(45, SimBand.alarm.minutes);
        assertEquals(1, SimBand.alarm.clock_switch);

        lefun.findViewById(R.id.alarmTextView).performClick();
        AlarmActivity again = (AlarmActivity) LefunRun.launch(LefunRun.started(1000)).get();
        AppRun.idle();
        // A new alarm screen reads the band again and shows the time zero-padded as "06:45".
        assertEquals("06:45", text(again, R.id.timeTextView1));

        // Removing sets the band's alarm switch to 0 and closes the screen; the next screen shows
        // the unset text again.
        again.binding.remove1.performClick();
        assertTrue(again.isFinishing());
        assertEquals(0, SimBand.alarm.clock_switch);
        lefun.findViewById(R.id.alarmTextView).performClick();
        AlarmActivity removed = (AlarmActivity) LefunRun.launch(LefunRun.started(1000)).get();
        AppRun.idle();
        assertEquals(unset, text(removed, R.id.timeTextView1));
    }

    /** F59: the camera screen takes a photo when the band's shutter is pressed, and frees the band's camera mode on leaving. */
    @Test
    public void remoteCameraTakesAPhotoOnTheBandsShutter() {
        LefunActivity lefun = LefunRun.openSynced();
        LefunRun.tab(lefun, R.id.menuSettings);
        lefun.findViewById(R.id.cameraTextView).performClick();
        ActivityController<?> camera = LefunRun.launch(LefunRun.started(1000));
        AppRun.idle();
        // Opening the camera screen registers a listener on the band, through which the shutter
        // press arrives.
        assertNotNull(SimBand.cameraListener);

        SimBand.pressShutter();
        AppRun.idle();
        // The photo is saved through the content resolver: the first insert goes to external
        // images with display name "DENN Fit Photo".
        ShadowContentResolver.InsertStatement photo = shadowOf(lefun.getContentResolver()).getInsertStatements().get(0);
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, photo.getUri());
        assertEquals("DENN Fit Photo", photo.getContentValues().getAsString(MediaStore.Images.Media.DISPLAY_NAME));
        // Destroying the camera screen clears the band's listener.
        camera.pause().stop().destroy();
        assertNull(SimBand.cameraListener);
    }

    /** F60: find device makes the band vibrate and says so. */
    @Test
    public void findDeviceSaysTheBandVibrates() {
        LefunActivity lefun = LefunRun.openSynced();
        LefunRun.tab(lefun, R.id.menuSettings);
        lefun.findViewById(R.id.findDeviceTextView).performClick();
        assertEquals("Ваш фитнес-трекер сейчас завибрирует", snackbar(lefun));
    }

    /** F61: removing the device (confirmed) takes it off the account and the home list, and closes the band's screen. */
    @Test
    public void removeDeviceTakesItOffTheAccount() {
        LefunActivity lefun = LefunRun.openSynced();
        LefunRun.tab(lefun, R.id.menuSettings);
        lefun.findViewById(R.id.removeDeviceTextView).performClick();
        AppRun.idle();
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // After the confirmation the screen closes asynchronously, so the test polls isFinishing.
        assertTrue(AppRun.until(lefun::isFinishing, 10000));
        // The device is gone from the local list, the server's list and the home screen, whose
        // list is made invisible when empty.
        assertEquals(0, Database.getDevices().size());
        assertFalse(LefunActivity.isConnectedForNotifications);
        assertEquals(View.INVISIBLE, LefunRun.home.findViewById(R.id.devicesRecyclerView).getVisibility());
        assertEquals(0, ((java.util.List<?>) LefunRun.await(Networking.listDevicesFor(lefun))).size());
    }

    /** F62: the training map starts and ends a training; the time runs on the sports tab and the map counts the steps taken since the start. */
    @Test
    public void trainingMapStartsAndEndsATraining() {
        LefunActivity lefun = LefunRun.openSynced();
        // The step count is read before training starts, by switching tabs and waiting for
        // lastStepsString, so the map has 1000 as its base.
        SimBand.steps = 1000;
        LefunRun.tab(lefun, R.id.menuSettings);
        LefunRun.tab(lefun, R.id.menuOverview);
        assertTrue(AppRun.until(() -> lefun.lastStepsString.equals("1000"), 5000));
        LefunRun.tab(lefun, R.id.menuTraining);
        lefun.findViewById(R.id.sportsCard).performClick();
        LefunTrainingMapActivity map = (LefunTrainingMapActivity) LefunRun.launch(LefunRun.started(1000)).get();
        assertNotNull(map.findViewById(R.id.mapView));
        Button training = map.findViewById(R.id.trainingButton);
        assertEquals("Начать", training.getText().toString());
        // an interrupted location request answers with no results
        map.onRequestPermissionsResult(1020, new String[0], new int[0]);
        // An empty permission result counts as a refusal and is shown in the map's snackbar.
        assertEquals(map.getString(R.string.no_permissions_given), LefunRun.snackbar(map));

        training.performClick();
        // The button flips to its end label and the band's screen marks the training as started.
        assertEquals("Завершить", training.getText().toString());
        assertTrue(lefun.isTrainingStarted());
        SimBand.steps = 1250;
        // The map counts steps since the start: 1250 minus the base 1000 gives "250". The seconds
        // counter then reaches "01".
        assertTrue(AppRun.until(() -> text(map, R.id.stepsTextView).equals("250"), 5000));
        assertTrue(AppRun.until(() -> text(map, R.id.tvTimeSecondsCount).equals("01"), 5000));

        // A second tap ends the training and restores the start label.
        training.performClick();
        assertEquals("Начать", training.getText().toString());
        assertFalse(lefun.isTrainingStarted());
    }
}

/*
 * Drives the AirFit screen through the history charts, module editing, the training map and the
 * training timer, with each test starting from an activity opened by AirFitRun.open in setUp and
 * closed in tearDown. Server data is seeded by posting to the endpoints the app reads, and watch
 * values are set on VPOperateManager.watch. The tests then poll the UI with until, because loading
 * and measuring finish asynchronously. Results are checked in three places: the views, the local
 * Database, and what the server answers when asked back.
 */
package com.solrito.dennpro.activities.home.devices.airfit;

import static com.solrito.dennpro.activities.home.devices.airfit.AirFitRun.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.LineData;
import com.solrito.dennpro.AppRun;
import com.solrito.dennpro.R;
import com.solrito.dennpro.activities.home.devices.airfit.overview.EditModulesActivity;
import com.solrito.dennpro.activities.home.devices.airfit.overview.HistoryActivity;
import com.solrito.dennpro.activities.home.devices.airfit.training.TrainingMapActivity;
import com.solrito.dennpro.fragments.airfit.AirFitOverviewFragment;
import com.solrito.dennpro.fragments.airfit.AirFitSportsFragment;
import com.solrito.dennpro.models.database.ModuleStatus;
import com.solrito.dennpro.models.database.TrainingStatus;
import com.solrito.dennpro.utils.Database;
import com.veepoo.protocol.VPOperateManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Jobs E32-35: history charts, editing modules, the training timer and the training map. */
@RunWith(RobolectricTestRunner.class)
public class AirFitHistoryTrainingJobsTest {
    /**
     * Reassigned when the timer test reopens the screen, so later reads use the current instance.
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

    /**
     * Posts one pulse reading for today under the test user and watch serial, the same kind of
     * record the history screen later fetches; time is an hours:minutes string such as 01:10.
     */
    private static void upload(String pulse, String time) throws Exception {
        Map<String, Object> body = new HashMap<>();
        body.put("user_id", AirFitRun.userID);
        body.put("serial_number", AirFitRun.SERIAL);
        body.put("pulse", pulse);
        body.put("date", LocalDate.now().toString());
        body.put("time", time);
        AirFitRun.post("v1.0/save_hband_data", body);
    }

    /**
     * Reads the Y value of one entry in one dataset straight from the chart's LineData; this
     * throws while the chart has no data, so callers check getData first.
     */
    private static float y(LineChart chart, int set, int index) {
        return chart.getData().getDataSetByIndex(set).getEntryForIndex(index).getY();
    }

    @Test
    public void historyChartsShowTheServersDataByDayWeekAndMonth() throws Exception {
        // E32: pulse history; today 01:10 → 70 and 02:20 → 75 on the server.
        upload("70", "01:10");
        upload("75", "02:20");
        AirFitOverviewFragment.shared.mainView.findViewById(R.id.pulseCard).performClick();
        // The pulse card opens a choice dialog; item 1 leads to the history screen, while the
        // overview tests use item 0 to start a measurement.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        shadowOf(dialog).clickOnItem(1);
        HistoryActivity history = (HistoryActivity) AirFitRun.next(3000);
        assertNotNull(history);
        LineChart chart = history.findViewById(R.id.historyChart);

        // Day: eight three-hour slots, the first averages 70 and 75; live totals come from the watch.
        assertTrue(until(() -> chart.getData() != null && y(chart, 0, 0) == 72f, 5000));
        assertEquals(8, chart.getData().getDataSetByIndex(0).getEntryCount());
        // Slot 3 covers 09:00-12:00, which has no readings and so holds 0.
        assertEquals(0f, y(chart, 0, 3), 0f);
        assertEquals("Пульс", chart.getData().getDataSetByIndex(0).getLabel());
        // 1200 is the watch's live step count, the same value the training test waits for, not a
        // value from the server.
        assertTrue(until(() -> ((TextView) history.findViewById(R.id.stepsTextView)).getText().toString().equals("1200"), 3000));

        // Week: one point per weekday, the day's last value.
        int weekday = LocalDate.now().getDayOfWeek().getValue() - 1;
        ((Spinner) history.findViewById(R.id.spinner)).setSelection(1);
        // getValue runs from Monday=1 to Sunday=7, so on a Thursday the index is 4 - 1 = 3; with
        // one day of data, today's point is 75, the later of the two readings.
        assertTrue(until(() -> chart.getData().getDataSetByIndex(0).getEntryCount() == 7 && y(chart, 0, weekday) == 75f, 5000));

        // Month: eight four-day slots from the first of the month.
        int slot = (LocalDate.now().getDayOfMonth() - 1) / 4;
        ((Spinner) history.findViewById(R.id.spinner)).setSelection(2);
        // On the 14th, (14 - 1) / 4 = 3, so today's reading sits in slot 3; eight slots of four
        // days reach day 32, so every day of any month has a slot.
        assertTrue(until(() -> chart.getData().getDataSetByIndex(0).getEntryCount() == 8 && y(chart, 0, slot) == 75f, 5000));
        // Today's slot is labelled with the first day of its group.
        String label = LocalDate.now().withDayOfMonth(1 + slot * 4).format(DateTimeFormatter.ofPattern("dd.MM"));
        // For slot 3 the expected label is the group's first day, 1 + 3 * 4 = 13, formatted as
        // 13.MM and compared with the axis label for that entry's X.
        assertEquals(label, chart.getXAxis().getFormattedLabel(chart.getData().getDataSetByIndex(0).getEntryForIndex(slot).getX()));
    }

    @Test
    public void editingModulesSavesThemOnTheServerAndInDatabase() throws Exception {
        // E33: the list load gave every module on; tapping the pulse card turns it off.
        AirFitOverviewFragment.shared.mainView.findViewById(R.id.editModulesButton).performClick();
        // next(3000) hands back the screen that the edit button's tap opened.
        EditModulesActivity edit = (EditModulesActivity) AirFitRun.next(3000);
        ViewGroup enabled = edit.findViewById(R.id.enabledModulesLayout);
        ViewGroup disabled = edit.findViewById(R.id.disabledModulesLayout);
        View pulseCard = edit.findViewById(R.id.pulseCard);
        // Card placement encodes the state: a card under enabledModulesLayout is on, and one under
        // disabledModulesLayout is off.
        assertEquals(enabled, pulseCard.getParent());

        pulseCard.performClick();
        // The card moves asynchronously, so the test polls for it before reading Database.
        assertTrue(until(() -> pulseCard.getParent() == disabled, 5000));
        // The module row is keyed by the numeric device id, so the string deviceID is parsed.
        ModuleStatus saved = Database.getModuleStatusFor(Integer.parseInt(airFit.deviceID));
        assertEquals(0, saved.pulse);
        assertEquals(1, saved.steps);

        Map<String, Object> body = new HashMap<>();
        body.put("user_id", AirFitRun.userID);
        // Reads the device list back from the server; its first entry is the test watch, and its
        // module_status.device_module map holds the switches.
        @SuppressWarnings("unchecked")
        Map<String, Object> device = ((List<Map<String, Object>>) AirFitRun.post("get_devicecilist", body).get("payload")).get(0);
        @SuppressWarnings("unchecked")
        Map<String, Object> modules = (Map<String, Object>) ((Map<String, Object>) device.get("module_status")).get("device_module");
        // Parsed JSON numbers arrive as Double, hence 0.0 and 1.0 rather than int.
        assertEquals(0.0, modules.get("pulse"));
        assertEquals(1.0, modules.get("pressure"));

        // A refused change leaves the cards and what the next change sends as stored.
        body.put("serial_number", AirFitRun.SERIAL);
        // With the device removed on the server, the next save is refused, so the steps tap below
        // takes the refused path.
        AirFitRun.post("remove-device", body);
        edit.findViewById(R.id.stepsCard).performClick();
        // A hidden loading view means the refused request has finished; the steps card must still
        // be in the enabled layout afterwards.
        assertTrue(until(() -> edit.findViewById(R.id.nowLoading).getVisibility() == View.GONE, 5000));
        body.put("mac_address", AirFitRun.MAC);
        // Adding the device back lets the distance change succeed; the stored row then has
        // distance 0 while steps is still 1, so the refused steps change was not carried into the
        // later request.
        AirFitRun.post("add-device", body);
        edit.findViewById(R.id.distanceCard).performClick();
        assertTrue(until(() -> Database.getModuleStatusFor(Integer.parseInt(airFit.deviceID)).distance == 0, 5000));
        assertEquals(1, Database.getModuleStatusFor(Integer.parseInt(airFit.deviceID)).steps);
        assertEquals(enabled, edit.findViewById(R.id.stepsCard).getParent());
    }

    @Test
    public void trainingStartsAndStopsOnTheMapScreen() {
        // E35: the sports tab's card opens the map screen (its map needs Play services; the job runs up to the MapView).
        assertTrue(until(() -> "1200".equals(airFit.lastStepsString), 5000));
        AirFitRun.tab(airFit, R.id.menuTraining);
        assertTrue(until(() -> AirFitSportsFragment.shared != null, 3000));
        airFit.findViewById(R.id.sportsCard).performClick();
        TrainingMapActivity map = (TrainingMapActivity) AirFitRun.next(3000);
        // Only checks that the layout inflated a MapView; nothing about the map itself is
        // asserted.
        assertTrue(map.findViewById(R.id.mapView) instanceof com.google.android.gms.maps.MapView);
        TextView button = map.findViewById(R.id.trainingButton);
        assertEquals("Начать", button.getText().toString());
        // an interrupted location request answers with no results
        map.onRequestPermissionsResult(1020, new String[0], new int[0]);
        assertTrue(until(() -> AppRun.texts(map).contains(map.getString(R.string.no_permissions_given)), 3000));

        button.performClick();
        assertEquals("Завершить", button.getText().toString());
        // Starting stores a TrainingStatus whose lastSteps is the live count at that moment, 1200.
        assertTrue(airFit.isTrainingStarted());
        assertEquals(1200.0, Database.getTrainingStatusFor(airFit.deviceID).lastSteps, 0);

        // Steps during the session are the difference from the start.
        VPOperateManager.watch.steps = 1320;
        // 1320 - 1200 = 120: the session shows steps since the start, not the watch's total.
        assertTrue(until(() -> ((TextView) map.findViewById(R.id.stepsTextView)).getText().toString().equals("120"), 5000));

        button.performClick();
        assertEquals("Начать", button.getText().toString());
        assertFalse(airFit.isTrainingStarted());
    }

    @Test
    public void trainingTimerShowsElapsedTimeAndResumesWhenTheScreenOpensAgain() {
        // E34: a training started 65 s ago, stored as the map screen stores it, is resumed on open.
        TrainingStatus status = new TrainingStatus();
        // This row is keyed by the string deviceID, unlike ModuleStatus, which takes an int.
        status.id = airFit.deviceID;
        status.isTrainingStarted = true;
        // timeInterval holds the start time in milliseconds, here 65000 ms before now.
        status.timeInterval = System.currentTimeMillis() - 65000;
        Database.saveTrainingStatus(status);

        // Reopening makes the activity read the stored status and create trainingTimer itself.
        airFit = AirFitRun.reopen(airFit);
        assertNotNull(airFit.trainingTimer);
        AirFitRun.tab(airFit, R.id.menuTraining);
        assertTrue(until(() -> AirFitSportsFragment.shared != null, 3000));
        AirFitSportsFragment sports = AirFitSportsFragment.shared;
        // 65 s is 1 min 5 s, so minutes shows 01 and hours 00.
        assertEquals("01", sports.minutesTextView.getText().toString());
        String first = sports.secondsTextView.getText().toString();
        // The seconds text changing proves the timer keeps ticking rather than showing a fixed
        // value.
        assertTrue(until(() -> !sports.secondsTextView.getText().toString().equals(first), 3000));
        assertEquals("00", sports.hoursTextView.getText().toString());
        AppRun.idle();
    }
}

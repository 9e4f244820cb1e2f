/*
 * Drives the AirBeat earphones' screen in Robolectric the way a user would. open() signs up a
 * fresh account owning one AirBeats serial, bonds a phone-side device named "Denn TWS One" to its
 * MAC, starts the app and taps the first home row to reach AirBeatActivity. The helpers switch
 * bottom-navigation tabs, read text views, put a finger on a band seek bar at a chosen height and
 * fetch the newest Equalizer through the SystemEqualizer shadow. Each test then checks what the
 * overview, equalizer, visualizer, settings and removal paths leave in the views, the local
 * Database, the server replacement and the Bluetooth bond.
 */
package com.solrito.dennpro.activities.home.devices.airbeat;

import static com.solrito.dennpro.activities.home.devices.airbeat.AirBeatRun.MAC;
import static com.solrito.dennpro.activities.home.devices.airbeat.AirBeatRun.SERIAL;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.bluetooth.BluetoothDevice;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.media.audiofx.Equalizer;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import com.gauravk.audiovisualizer.visualizer.BarVisualizer;
import com.solrito.dennpro.AppRun;
import com.solrito.dennpro.R;
import com.solrito.dennpro.fragments.airbeat.AirBeatEqualizerFragment;
import com.solrito.dennpro.utils.Database;
import com.solrito.dennpro.utils.Networking;
import com.solrito.dennpro.utils.bluetooth.PairingRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.util.List;

/** Jobs G63-68: the AirBeat earphones' screen, reached from home with the earphones bonded. */
@RunWith(RobolectricTestRunner.class)
public class AirBeatJobsTest {

    /**
     * Each call signs up a new user, so tests share no account. Bonding happens before the app
     * starts, so the bonded set is already in place when home and the earphones' screen first read
     * it.
     */
    static AirBeatActivity open() throws Exception {
        AirBeatRun.account(SERIAL, MAC);
        AirBeatRun.bond(MAC, "Denn TWS One");
        return AirBeatRun.openFromHome(0);
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Setting the selected item fires the navigation listener as a tap would. Idling the main
     * looper lets the new tab's fragment be created before the caller looks up its views.
     */
    static void tab(AirBeatActivity beat, int menuItem) {
        beat.binding.bottomNavigationView.setSelectedItemId(menuItem);
        AppRun.idle();
    }

    /**
     * deviceID is kept as a string. Parsing it as a double accepts both "7" and "7.0" before
     * narrowing to the int key that the Database name lookups take.
     */
    static int id(AirBeatActivity beat) {
        return (int) Double.parseDouble(beat.deviceID);
    }

    /**
     * SystemEqualizer records an Equalizer whenever it is asked for the band count, so after a tab
     * rebuild this is the newest instance the app made, not the first.
     */
    static Equalizer lastEqualizer() {
        return SystemEqualizer.last;
    }

    /** A finger put down on the bar at this height (0 bottom, 1 top) and lifted after a frame. */
    static void touch(SeekBar bar, float height) {
        // Height 0.75 on a 400-pixel bar gives y = 400 × 0.25 = 100, a quarter down from the top,
        // since view y grows downward. The down event is idled on its own so the bar handles the
        // press before the move and up, which follow 50 and 100 ms later at the same point.
        long t = SystemClock.uptimeMillis();
        float y = bar.getHeight() * (1 - height);
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, y, 0));
        AppRun.idle();
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 5, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 5, y, 0));
        AppRun.idle();
    }

    /**
     * Grants through the shadow application, so later permission checks pass without a dialog. It
     * does not answer a request the activity has already made.
     */
    static void grantRecordAudio() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
    }

    @Test
    public void overviewShowsNameConnectionAndImageAndLeadsToTheOtherTabs() throws Exception {
        AirBeatActivity beat = open();

        // The overview shows the account's device name, not the Bluetooth name "Denn TWS One"
        // given at bonding.
        assertEquals("AirBeats", text(beat, R.id.deviceNameTextView));
        assertEquals(beat.getString(R.string.now_connected), text(beat, R.id.connectionStatusTextView));
        // The overview caches the device picture in the files directory under AppCache, with the
        // file named by deviceID.
        assertTrue(new File(beat.getFilesDir(), "AppCache/Device" + beat.deviceID).exists());
        BitmapDrawable image = (BitmapDrawable) ((ImageView) beat.findViewById(R.id.deviceImageView)).getDrawable();
        assertEquals(4, image.getBitmap().getWidth());

        beat.findViewById(R.id.settingsMenuTextView).performClick();
        AppRun.idle();
        assertEquals(R.id.menuSettings, beat.binding.bottomNavigationView.getSelectedItemId());
        assertEquals(beat.getString(R.string.settings), text(beat, R.id.currentTabTitle));
        // The equalizer link is on the overview, so the test returns there first. Record-audio is
        // granted beforehand so the equalizer tab finds the permission already held.
        tab(beat, R.id.menuReview);
        grantRecordAudio();
        beat.findViewById(R.id.equalizerMenuTextView).performClick();
        AppRun.idle();
        assertEquals(R.id.menuEqualizer, beat.binding.bottomNavigationView.getSelectedItemId());
        assertEquals(beat.getString(R.string.equalizer), text(beat, R.id.currentTabTitle));
    }

    @Test
    public void renamedDeviceIsKeptAndShownOnTheOverview() throws Exception {
        AirBeatActivity beat = open();

        // Opens ChangeNameActivity prefilled with the current name. Saving stores the new name in
        // the Database under the int form of deviceID and finishes that screen.
        beat.findViewById(R.id.changeNameMenuTextView).performClick();
        ChangeNameActivity rename = (ChangeNameActivity) AppRun.next(3000);
        TextView field = rename.findViewById(R.id.customNameTextInput);
        assertEquals("AirBeats", field.getText().toString());
        field.setText("Мои наушники");
        rename.findViewById(R.id.saveButton).performClick();

        assertTrue(rename.isFinishing());
        assertEquals("Мои наушники", Database.getUserDefinedNameFor(id(beat)).name);
        // Switching away and back rebuilds the overview, which rereads the stored name.
        tab(beat, R.id.menuSettings);
        tab(beat, R.id.menuReview);
        assertEquals("Мои наушники", text(beat, R.id.deviceNameTextView));
    }

    @Test
    public void equalizerOffersSystemPresetsAndKeepsBandPositionsForTheDevice() throws Exception {
        grantRecordAudio();
        AirBeatActivity beat = open();
        tab(beat, R.id.menuEqualizer);

        Spinner presets = beat.findViewById(R.id.equalizerSpinner);
        // The app's two entries, off and custom, come first, followed by the three presets
        // SystemEqualizer reports, in its order.
        assertEquals(5, presets.getCount());
        assertEquals("Выключен Пользовательский Normal Rock Jazz", String.join(" ",
                (String) presets.getItemAtPosition(0), (String) presets.getItemAtPosition(1),
                (String) presets.getItemAtPosition(2), (String) presets.getItemAtPosition(3), (String) presets.getItemAtPosition(4)));
        // Labels follow the shadow's center frequencies in millihertz, e.g. 230000 becomes 230Hz.
        assertArrayEquals(new String[]{"60Hz", "230Hz", "910Hz", "3600Hz", "14000Hz"}, new String[]{text(beat, R.id.hz1),
                text(beat, R.id.hz2), text(beat, R.id.hz3), text(beat, R.id.hz4), text(beat, R.id.hz5)});
        SeekBar band2 = beat.findViewById(R.id.seek2);
        // The bar spans the shadow's -1500..1500 millibel range shifted to 0..3000, so progress
        // 1500 is a level of 0.
        assertEquals(3000, band2.getMax());
        assertEquals(1500, band2.getProgress());

        // Spinner position 3 is Rock, system preset 1: the system index is the position minus the
        // two app entries.
        presets.setSelection(3);
        AppRun.idle();
        assertTrue(lastEqualizer().getEnabled());
        assertEquals(1, lastEqualizer().getCurrentPreset());
        assertEquals(3, Database.getPresetPosition(beat.deviceID));

        // Touching three quarters up gives progress 2250, which is level 2250 − 1500 = 750 on band
        // 1. Moving a band switches the spinner to custom and stores the raw progress 2250. The
        // untouched seek1 stays at 1500.
        touch(band2, 0.75f);
        assertEquals(AirBeatEqualizerFragment.CUSTOM_PRESET, presets.getSelectedItemPosition());
        assertEquals(2250, band2.getProgress());
        assertEquals(1500, ((SeekBar) beat.findViewById(R.id.seek1)).getProgress());
        assertEquals(750, lastEqualizer().getBandLevel((short) 1));
        assertEquals(1, Database.getPresetPosition(beat.deviceID));
        assertEquals(2250, Database.getBandLevel(beat.deviceID, 1, (short) -1500));

        // Finishing and tapping the home row again makes a fresh activity and a fresh Equalizer.
        // The checks below therefore show the state is restored from the Database and applied to
        // the new Equalizer.
        beat.finish();
        beat = AirBeatRun.tapRow(AirBeatRun.home, 0);
        tab(beat, R.id.menuEqualizer);
        presets = beat.findViewById(R.id.equalizerSpinner);
        assertEquals(AirBeatEqualizerFragment.CUSTOM_PRESET, presets.getSelectedItemPosition());
        assertEquals(2250, ((SeekBar) beat.findViewById(R.id.seek2)).getProgress());
        assertTrue(lastEqualizer().getEnabled());
        assertEquals(750, lastEqualizer().getBandLevel((short) 1));

        // back from another tab, the tab's new view lists each entry once
        tab(beat, R.id.menuSettings);
        beat.onBackPressed();
        AppRun.idle();
        assertEquals(5, ((Spinner) beat.findViewById(R.id.equalizerSpinner)).getCount());
    }

    @Test
    public void visualizerRunsOnTheOutputMixOnceRecordingIsAllowedAndStopsWithTheTab() throws Exception {
        AirBeatActivity beat = open();
        tab(beat, R.id.menuEqualizer);
        BarVisualizer wave = beat.findViewById(R.id.musicWave);
        // Opening the equalizer tab without record-audio asks for it and leaves the visualizer
        // unset.
        ShadowActivity.PermissionsRequest asked = shadowOf(beat).getLastRequestedPermission();
        assertArrayEquals(new String[]{Manifest.permission.RECORD_AUDIO}, asked.requestedPermissions);
        assertNull(wave.visualizer);

        grantRecordAudio();
        // Robolectric does not answer a permission request by itself, so the result callback is
        // called by hand after granting.
        beat.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        assertNotNull(wave.visualizer);
        assertTrue(wave.visualizer.getEnabled());

        tab(beat, R.id.menuReview);
        assertNull(wave.visualizer);
    }

    @Test
    public void bluetoothSettingsOpenFromTheSettingsTab() throws Exception {
        AirBeatActivity beat = open();
        tab(beat, R.id.menuSettings);

        beat.findViewById(R.id.settingsTabMenuTextView).performClick();

        assertEquals(Settings.ACTION_BLUETOOTH_SETTINGS,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getAction());
    }

    @Test
    public void removingTheDeviceUnbondsItAndTakesItOffTheAccount() throws Exception {
        AirBeatActivity beat = open();
        // Kept before removal so the bond state can still be read after the activity has finished.
        BluetoothDevice earphones = AirBeatActivity.airBeatsDevice;
        tab(beat, R.id.menuSettings);

        beat.findViewById(R.id.removeDeviceMenuTextView).performClick();
        AlertDialog confirm = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(beat.getString(R.string.confirm_deletion_alert), shadowOf(confirm).getMessage().toString());
        // Confirming unbonds the earphones, marks the disconnect as the user's, deletes the device
        // locally and on the server, and finishes the screen. Home then hides its empty device
        // list.
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        assertTrue(AppRun.until(beat::isFinishing, 10000));
        assertEquals(BluetoothDevice.BOND_NONE, earphones.getBondState());
        assertTrue(PairingRequest.isDeviceDisconnectedByUser);
        assertEquals(0, Database.getDevices().size());
        assertEquals(0, ((List<?>) AirBeatRun.await(Networking.listDevicesFor(beat))).size());
        assertEquals(View.INVISIBLE, AirBeatRun.home.findViewById(R.id.devicesRecyclerView).getVisibility());
    }
}

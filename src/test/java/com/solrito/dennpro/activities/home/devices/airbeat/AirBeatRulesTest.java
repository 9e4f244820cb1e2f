/*
 * Pins down the edge rules behind the AirBeat jobs tests. Connection status depends on the names
 * of bonded devices, which the helper swaps before rebuilding the overview. Equalizer choices are
 * stored per device, so two AirBeats on one account are opened in turn, and each must get back its
 * own spinner position and band levels. The remaining tests cover a refused record-audio
 * permission and a device removal that the user declines or the server refuses.
 */
package com.solrito.dennpro.activities.home.devices.airbeat;

import static com.solrito.dennpro.activities.home.devices.airbeat.AirBeatJobsTest.grantRecordAudio;
import static com.solrito.dennpro.activities.home.devices.airbeat.AirBeatJobsTest.id;
import static com.solrito.dennpro.activities.home.devices.airbeat.AirBeatJobsTest.lastEqualizer;
import static com.solrito.dennpro.activities.home.devices.airbeat.AirBeatJobsTest.tab;
import static com.solrito.dennpro.activities.home.devices.airbeat.AirBeatJobsTest.text;
import static com.solrito.dennpro.activities.home.devices.airbeat.AirBeatJobsTest.touch;
import static com.solrito.dennpro.activities.home.devices.airbeat.AirBeatRun.MAC;
import static com.solrito.dennpro.activities.home.devices.airbeat.AirBeatRun.SERIAL;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import com.gauravk.audiovisualizer.visualizer.BarVisualizer;
import com.solrito.dennpro.AppRun;
import com.solrito.dennpro.R;
import com.solrito.dennpro.utils.Database;
import com.solrito.dennpro.utils.Networking;
import com.solrito.dennpro.utils.bluetooth.PairingRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Collections;
import java.util.Set;

/** The rules the AirBeat jobs rest on: what the overview shows, how the equalizer keeps its state, the error paths. */
@RunWith(RobolectricTestRunner.class)
public class AirBeatRulesTest {
    /**
     * A second serial and MAC pair, so one account holds two AirBeats rows to switch between.
     */
    private static final String SERIAL2 = "AB1000000002", MAC2 = "00:11:22:33:44:66";

    /**
     * Replaces the whole bonded set, then leaves and returns to the overview so it is rebuilt and
     * rereads the bonded devices. Returns the connection status text.
     */
    private static String overviewAfterBonding(AirBeatActivity beat, Set<BluetoothDevice> bonded) {
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setBondedDevices(bonded);
        tab(beat, R.id.menuSettings);
        tab(beat, R.id.menuReview);
        return text(beat, R.id.connectionStatusTextView);
    }

    @Test
    public void overviewNamesTheDeviceAndCallsItConnectedWhileEarphonesAreBonded() throws Exception {
        AirBeatRun.account(SERIAL, MAC);
        BluetoothDevice earphones = AirBeatRun.bond(MAC, "Denn TWS One");
        AirBeatActivity beat = AirBeatRun.openFromHome(0);
        String connected = beat.getString(R.string.now_connected), notConnected = beat.getString(R.string.not_connected);
        // This device has a MAC different from the account's device, so only its Bluetooth name
        // can make the overview report the earphones as connected.
        BluetoothDevice other = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:11:22:33:44:77");

        // The expected answers show the rules: "denn tws two" and "AirBeats Pro" count as
        // connected, so the Denn TWS check ignores case and both checks allow text after the
        // brand. "airbeats" does not count, so the AirBeats check keeps case.
        shadowOf(other).setName("Headset");
        assertEquals(notConnected, overviewAfterBonding(beat, Collections.singleton(other)));
        assertEquals(notConnected, overviewAfterBonding(beat, Collections.emptySet()));
        shadowOf(other).setName("denn tws two");
        assertEquals(connected, overviewAfterBonding(beat, Collections.singleton(other)));
        shadowOf(other).setName("AirBeats Pro");
        assertEquals(connected, overviewAfterBonding(beat, Collections.singleton(other)));
        shadowOf(other).setName("airbeats");
        assertEquals(notConnected, overviewAfterBonding(beat, Collections.singleton(other)));
        assertEquals(connected, overviewAfterBonding(beat, Collections.singleton(earphones)));

        assertEquals("AirBeats", text(beat, R.id.deviceNameTextView));
        // A stored user-defined name replaces "AirBeats" once the overview is rebuilt, and it also
        // prefills the rename screen.
        Database.saveUserDefinedName("В дорогу", id(beat));
        overviewAfterBonding(beat, Collections.singleton(earphones));
        assertEquals("В дорогу", text(beat, R.id.deviceNameTextView));
        beat.findViewById(R.id.changeNameMenuTextView).performClick();
        Activity rename = AppRun.next(3000);
        assertEquals("В дорогу", text(rename, R.id.customNameTextInput));
    }

    @Test
    public void equalizerAppliesTheChosenEntryAndKeepsPositionsPerDevice() throws Exception {
        grantRecordAudio();
        AirBeatRun.account(SERIAL, MAC, SERIAL2, MAC2);
        AirBeatRun.bond(MAC, "Denn TWS One");
        AirBeatRun.bond(MAC2, "Denn TWS One");
        AirBeatActivity first = AirBeatRun.openFromHome(0);
        tab(first, R.id.menuEqualizer);
        Spinner presets = first.findViewById(R.id.equalizerSpinner);
        // A fresh device starts on the off entry, so the Equalizer made for the tab stays
        // disabled.
        assertFalse(lastEqualizer().getEnabled());

        // Position 4 maps to system preset 4 − 2 = 2 (Jazz), and position 2 maps to preset 0
        // (Normal).
        presets.setSelection(4);
        AppRun.idle();
        assertTrue(lastEqualizer().getEnabled());
        assertEquals(2, lastEqualizer().getCurrentPreset());
        presets.setSelection(2);
        AppRun.idle();
        assertEquals(0, lastEqualizer().getCurrentPreset());
        presets.setSelection(0);
        AppRun.idle();
        assertFalse(lastEqualizer().getEnabled());
        // Off disables the Equalizer, and custom turns it back on.
        presets.setSelection(1);
        AppRun.idle();
        assertTrue(lastEqualizer().getEnabled());
        assertEquals(0, lastEqualizer().getCurrentPreset());
        // Touching at the very top gives the full progress of 3000, stored for band index 4.
        touch(first.findViewById(R.id.seek5), 1f);
        assertEquals(3000, Database.getBandLevel(first.deviceID, 4, (short) -1500));
        first.finish();

        // The second device opens on off with its fifth band at the 1500 midpoint, so the first
        // device's choices did not carry over to it.
        AirBeatActivity second = AirBeatRun.tapRow(AirBeatRun.home, 1);
        tab(second, R.id.menuEqualizer);
        assertEquals(0, ((Spinner) second.findViewById(R.id.equalizerSpinner)).getSelectedItemPosition());
        assertEquals(1500, ((SeekBar) second.findViewById(R.id.seek5)).getProgress());
        ((Spinner) second.findViewById(R.id.equalizerSpinner)).setSelection(3);
        AppRun.idle();
        second.finish();

        // Each device gets its own saved state back: custom with 3000 on the fifth band for the
        // first, and Rock (system preset 1) for the second.
        first = AirBeatRun.tapRow(AirBeatRun.home, 0);
        tab(first, R.id.menuEqualizer);
        assertEquals(1, ((Spinner) first.findViewById(R.id.equalizerSpinner)).getSelectedItemPosition());
        assertEquals(3000, ((SeekBar) first.findViewById(R.id.seek5)).getProgress());
        first.finish();
        second = AirBeatRun.tapRow(AirBeatRun.home, 1);
        tab(second, R.id.menuEqualizer);
        assertEquals(3, ((Spinner) second.findViewById(R.id.equalizerSpinner)).getSelectedItemPosition());
        assertEquals(1, lastEqualizer().getCurrentPreset());
    }

    @Test
    public void visualizerStartsAtOnceWhenAllowedAndNotAtAllWhenRefused() throws Exception {
        AirBeatRun.account(SERIAL, MAC);
        AirBeatRun.bond(MAC, "Denn TWS One");
        AirBeatActivity beat = AirBeatRun.openFromHome(0);
        tab(beat, R.id.menuEqualizer);
        ShadowActivity.PermissionsRequest asked = shadowOf(beat).getLastRequestedPermission();

        // A refusal leaves the visualizer unset and shows the no-permissions snackbar instead.
        beat.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        AppRun.idle();
        assertNull(((BarVisualizer) beat.findViewById(R.id.musicWave)).visualizer);
        TextView snackbar = beat.findViewById(com.google.android.material.R.id.snackbar_text);
        assertEquals(beat.getString(R.string.no_permissions_given), snackbar.getText().toString());

        // With the permission now granted, returning to the tab makes no new request (the last one
        // recorded is still the refused one) and starts the visualizer at once.
        grantRecordAudio();
        tab(beat, R.id.menuReview);
        tab(beat, R.id.menuEqualizer);
        assertEquals(asked, shadowOf(beat).getLastRequestedPermission());
        assertNotNull(((BarVisualizer) beat.findViewById(R.id.musicWave)).visualizer);
    }

    @Test
    public void removalKeepsTheDeviceWhenDeclinedOrWhenTheServerRefuses() throws Exception {
        // The boot activity is kept as the context for a direct server call later in the test.
        Activity boot = AirBeatRun.account(SERIAL, MAC);
        BluetoothDevice earphones = AirBeatRun.bond(MAC, "Denn TWS One");
        AirBeatActivity beat = AirBeatRun.openFromHome(0);
        tab(beat, R.id.menuSettings);

        beat.findViewById(R.id.removeDeviceMenuTextView).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Declining keeps the bond, leaves the disconnect flag unset and keeps the screen open.
        AppRun.idle();
        assertEquals(BluetoothDevice.BOND_BONDED, earphones.getBondState());
        assertFalse(PairingRequest.isDeviceDisconnectedByUser);
        assertFalse(beat.isFinishing());

        // Removing the device on the server first makes the app's own removal request fail.
        AirBeatRun.await(Networking.removeDeviceWith(SERIAL, boot));
        beat.findViewById(R.id.removeDeviceMenuTextView).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The earphones are still unbonded and flagged. On the refusal, the screen hides its
        // loading view, stays open and keeps the local device row.
        AppRun.idle();
        assertTrue(PairingRequest.isDeviceDisconnectedByUser);
        assertTrue(AppRun.until(() -> beat.binding.nowLoading.getVisibility() == View.GONE, 10000));
        assertFalse(beat.isFinishing());
        assertEquals(BluetoothDevice.BOND_NONE, earphones.getBondState());
        assertEquals(1, Database.getDevices().size());
    }
}

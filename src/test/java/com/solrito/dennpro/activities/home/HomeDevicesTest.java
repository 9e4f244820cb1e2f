/*
 * Robolectric tests for home: the drawer's tabs, the device list and what tapping a device does.
 * Each test signs a user in with HomeRun.user, giving serial and MAC pairs, and opens
 * HomeActivity. It then drives rows through row and open and checks the started intent, the static
 * connection state and the texts home shows. The tap route depends on the serial's brand. An
 * AirFit row asks for location and connects before opening. A Lefun row connects through L4M. An
 * AirBeats row waits for a Bluetooth bond event before opening.
 */
package com.solrito.dennpro.activities.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.provider.Settings;
import android.view.Gravity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.solrito.dennpro.AppRun;
import com.solrito.dennpro.R;
import com.solrito.dennpro.activities.home.devices.airbeat.AirBeatActivity;
import com.solrito.dennpro.adapters.DevicesListAdapter;
import com.solrito.dennpro.activities.home.devices.airfit.AirFitActivity;
import com.solrito.dennpro.activities.home.devices.lefun.LefunActivity;
import com.solrito.dennpro.fragments.home.DevicesListFragment;
import com.solrito.dennpro.fragments.home.MyDennFragment;
import com.solrito.dennpro.fragments.home.ProfileFragment;
import com.solrito.dennpro.utils.Database;
import com.solrito.dennpro.utils.bluetooth.AirFitBluetoothConnection;
import com.solrito.dennpro.viewholders.DevicesListViewHolder;
import com.tjdL4.tjdmain.L4M;
import com.tjdL4.tjdmain.SimBand;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;

/** Home jobs 10-13: drawer tabs, the device list, removing and opening a device (AirFit, Lefun, AirBeats routes). */
@RunWith(RobolectricTestRunner.class)
public class HomeDevicesTest {
    /**
     * Serials of the three brands; the "AB", "AF" and "LF" prefixes choose the route taken on tap.
     */
    static final String AIRBEATS = "AB1000000001", AIRFIT = "AF1000000001", LEFUN = "LF1000000001";

    @Before
    public void setUp() {
        HomeRun.reset();
    }

    private static View row(HomeActivity home, int position) {
        RecyclerView list = home.findViewById(R.id.devicesRecyclerView);
        // Rows are bound after layout, so this waits until the list holds the wanted row before
        // returning it.
        AppRun.until(() -> list.getChildCount() > position, 5000);
        return list.getChildAt(position);
    }

    /** Taps a row with location granted and Bluetooth on, and gives the activity the app starts. */
    private static Intent open(HomeActivity home, int position) {
        // Granting location and enabling Bluetooth first means a tap skips both the permission
        // request and the Bluetooth settings screen.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        HomeRun.tap(row(home, position));
        return HomeRun.started(5000);
    }

    @Test
    public void drawerSwitchesBetweenDevicesMyDennAndProfileTabs() throws Exception {
        HomeRun.user();
        HomeActivity home = HomeRun.home();
        // A user with no devices sees the empty-list label.
        assertEquals(View.VISIBLE, home.findViewById(R.id.emptyDevicesList).getVisibility());

        HomeRun.tap(home.binding.sideMenuView);
        // Runs HomeRun.frames before the drawer's open state is checked.
        HomeRun.frames(home);
        assertTrue(home.binding.drawerLayout.isDrawerOpen(Gravity.START));
        HomeRun.tap(home.findViewById(R.id.myAirTextView));
        assertTrue(HomeRun.current(home) instanceof MyDennFragment);
        assertEquals(home.getString(R.string.menu_my_air), home.binding.currentTabTitle.getText().toString());
        HomeRun.tap(home.findViewById(R.id.profileTextView));
        assertTrue(HomeRun.current(home) instanceof ProfileFragment);
        assertEquals(home.getString(R.string.menu_profile), home.binding.currentTabTitle.getText().toString());
        HomeRun.tap(home.findViewById(R.id.devicesListTextView));
        assertTrue(HomeRun.current(home) instanceof DevicesListFragment);
        // Back on the devices tab, the plus button shows again and, below, the drawer has closed.
        assertEquals(View.VISIBLE, home.binding.additionBackgroundView.getVisibility());
        HomeRun.frames(home);
        assertFalse(home.binding.drawerLayout.isDrawerOpen(Gravity.START));
    }

    @Test
    public void homeListsTheDevicesOnTheAccount() throws Exception {
        HomeRun.user(AIRFIT, "AA:BB:CC:DD:EE:01", LEFUN, "AA:BB:CC:DD:EE:02");
        HomeActivity home = HomeRun.home();

        String texts = AppRun.texts(home);
        // Each row shows the brand's label, then a line break, then the serial.
        assertTrue(texts, texts.contains("Браслет AirFit\n" + AIRFIT) && texts.contains("Браслет Lefun\n" + LEFUN));
        assertEquals(2, ((RecyclerView) home.findViewById(R.id.devicesRecyclerView)).getAdapter().getItemCount());
        assertEquals(2, Database.getDevices().size());

        // the drawer's devices item loads the list again; the empty-list label stays hidden
        HomeRun.tap(home.binding.sideMenuView);
        HomeRun.tap(home.findViewById(R.id.devicesListTextView));
        row(home, 1);
        assertEquals(View.GONE, home.findViewById(R.id.emptyDevicesList).getVisibility());

        // a row reused for a device without a cached image shows the placeholder, not the last picture
        RecyclerView list = home.findViewById(R.id.devicesRecyclerView);
        DevicesListAdapter adapter = (DevicesListAdapter) list.getAdapter();
        // A holder is created and bound directly, so the same view can be rebound to another
        // position.
        DevicesListViewHolder holder = adapter.onCreateViewHolder(list, 0);
        adapter.onBindViewHolder(holder, 0);
        assertTrue(holder.deviceImageView.getDrawable() instanceof BitmapDrawable);
        // Deleting the second device's cached image, which must exist, leaves position 1 with
        // nothing cached.
        assertTrue(new File(home.getFilesDir(), "AppCache/Device" + Database.getDevices().get(1).id).delete());
        adapter.onBindViewHolder(holder, 1);
        // Rebinding the holder that showed a bitmap replaces the picture, so no stale image stays
        // on the reused row.
        assertFalse(holder.deviceImageView.getDrawable() instanceof BitmapDrawable);
    }

    @Test
    public void longPressAndYesRemovesTheDevice() throws Exception {
        HomeRun.user(AIRFIT, "AA:BB:CC:DD:EE:01", LEFUN, "AA:BB:CC:DD:EE:02");
        HomeActivity home = HomeRun.home();

        // The long press is handled, and it opens the confirm dialog read below.
        assertTrue(row(home, 0).performLongClick());
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals(home.getString(R.string.confirm_deletion_alert), shadowOf(dialog).getMessage().toString());
        HomeRun.tap(dialog.getButton(DialogInterface.BUTTON_POSITIVE));

        assertTrue(AppRun.until(() -> Database.getDevices().size() == 1, 10000));
        // The remaining device is the Lefun, so the long-pressed first row was the one removed.
        assertEquals(LEFUN, Database.getDevices().get(0).serialNumber);
        assertTrue(AppRun.until(() -> !AppRun.texts(home).contains(AIRFIT), 5000));
    }

    @Test
    public void tapOnAirFitConnectsTheWatchThenOpensIt() throws Exception {
        HomeRun.user(AIRFIT, "AA:BB:CC:DD:EE:01");
        HomeActivity home = HomeRun.home();

        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        HomeRun.tap(row(home, 0));
        // Bluetooth is on but location is not granted, so the tap first asks for the permission.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, HomeRun.started(1000).getAction());
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, shadowOf(home).getLastRequestedPermission().requestedPermissions[0]);
        // a denial is not asked again at once
        home.onRequestPermissionsResult(5900, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, new int[]{PackageManager.PERMISSION_DENIED});
        // After a denial, nothing starts within a second.
        assertEquals(null, HomeRun.started(1000));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        home.onRequestPermissionsResult(5900, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, new int[]{PackageManager.PERMISSION_GRANTED});

        Intent started = HomeRun.started(5000);
        assertEquals(AirFitActivity.class.getName(), started.getComponent().getClassName());
        // The device's index in the list reaches the AirFit screen as nthDevice, here 0.
        assertEquals(0, started.getIntExtra("nthDevice", -1));
        assertEquals("AA:BB:CC:DD:EE:01", AirFitBluetoothConnection.currentConnection.macAddress);
        // The new connection becomes the current one and is also kept in the list of all
        // connections.
        assertTrue(AirFitBluetoothConnection.allConnections.contains(AirFitBluetoothConnection.currentConnection));
    }

    @Test
    public void tapOnLefunConnectsTheBandAndItsStatusReceiverOpensThenClosesIt() throws Exception {
        HomeRun.user(LEFUN, "AA:BB:CC:DD:EE:02");
        HomeActivity home = HomeRun.home();

        Intent started = open(home, 0);
        assertEquals(LefunActivity.class.getName(), started.getComponent().getClassName());
        // The Lefun route connects the band's MAC through L4M before its screen starts.
        assertEquals("AA:BB:CC:DD:EE:02", L4M.GetConnectedMAC());
        assertEquals("AA:BB:CC:DD:EE:02", LefunActivity.lefunDevice.getAddress());

        // the band drops the link: the status receiver closes its screen
        LefunActivity lefun = (LefunActivity) AppRun.launch(started);
        // Simulates the band dropping the link; the activity's status receiver then finishes it
        // and home shows the disconnect message.
        SimBand.disconnect();
        assertTrue(AppRun.until(lefun::isFinishing, 5000));
        assertTrue(HomeRun.shows(home, home.getString(R.string.air_fit_disconnected)));
    }

    @Test
    public void tapOnAirBeatsPairsThenPairingReceiverOpensIt() throws Exception {
        HomeRun.user(AIRBEATS, "AA:BB:CC:DD:EE:03");
        HomeActivity home = HomeRun.home();

        // The AirBeats route starts nothing at once: it shows the loader and registers a receiver
        // while pairing runs.
        assertEquals(null, open(home, 0));
        assertEquals(View.VISIBLE, home.binding.nowLoading.getVisibility());
        assertTrue(home.hasRegisteredReceiver);
        // another device's bond changes nothing
        HomeRun.bond("AA:BB:CC:DD:EE:09", BluetoothDevice.BOND_BONDED);
        // Bond events for another address are ignored, whether bonded or not.
        HomeRun.bond("AA:BB:CC:DD:EE:09", BluetoothDevice.BOND_NONE);
        assertEquals(null, HomeRun.started(1000));
        assertFalse(AppRun.texts(home).contains(home.getString(R.string.bond_failed)));
        // Only a bonded event for the row's own MAC opens the earphones' screen and hides the
        // loader.
        HomeRun.bond("AA:BB:CC:DD:EE:03", BluetoothDevice.BOND_BONDED);

        Intent started = HomeRun.started(5000);
        assertEquals(AirBeatActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("AA:BB:CC:DD:EE:03", AirBeatActivity.airBeatsDevice.getAddress());
        assertEquals(View.GONE, home.binding.nowLoading.getVisibility());
    }

    @Test
    public void openingStopsWithoutBluetoothFailedPairingOrAnUnreachableWatch() throws Exception {
        HomeRun.user(AIRBEATS, "AA:BB:CC:DD:EE:03", AIRFIT, "AA:BB:CC:DD:EE:01");
        HomeActivity home = HomeRun.home();

        // Bluetooth off: its settings open, nothing connects
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // Bluetooth was not enabled in this test, so tapping the AirFit row opens the system
        // Bluetooth settings.
        HomeRun.tap(row(home, 1));
        assertEquals(Settings.ACTION_BLUETOOTH_SETTINGS, HomeRun.started(3000).getAction());

        // pairing refused: the earphones' screen stays shut
        assertEquals(null, open(home, 0));
        // A bond ending in BOND_NONE for this MAC shows the failure message and hides the loader.
        HomeRun.bond("AA:BB:CC:DD:EE:03", BluetoothDevice.BOND_NONE);
        assertTrue(HomeRun.shows(home, home.getString(R.string.bond_failed)));
        assertEquals(View.GONE, home.binding.nowLoading.getVisibility());

        // watch out of reach
        com.veepoo.protocol.VPOperateManager.watch.reachable = false;
        assertEquals(null, open(home, 1));
        assertTrue(HomeRun.shows(home, home.getString(R.string.error_connecting_air_fit)));
        // A failed connection leaves no AirFit connection kept.
        assertFalse(AirFitBluetoothConnection.allConnections.size() > 0);
    }
}

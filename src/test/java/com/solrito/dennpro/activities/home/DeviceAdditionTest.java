/*
 * Robolectric tests for adding a device and for reaching a device that has no known address. A
 * test signs a user in through HomeRun, opens the serial screen from home's plus button, and saves
 * a serial. Saving checks the serial, the location permission and the radios, then starts the
 * Bluetooth search. That search shows the results placed in BluetoothClient.nearby, and a pick
 * either adds the device to the account in Database or hands it on to its device screen. radiosOn,
 * serialCheck, save, search and pick are the steps the tests chain in that order.
 */
package com.solrito.dennpro.activities.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;

import androidx.recyclerview.widget.RecyclerView;

import com.budiyev.android.codescanner.CodeScanner;
import com.inuker.bluetooth.library.BluetoothClient;
import com.inuker.bluetooth.library.search.SearchResult;
import com.solrito.dennpro.AppRun;
import com.solrito.dennpro.R;
import com.solrito.dennpro.activities.home.devices.DevicesSearchActivity;
import com.solrito.dennpro.activities.home.devices.QRScanActivity;
import com.solrito.dennpro.activities.home.devices.SerialCheckActivity;
import com.solrito.dennpro.activities.home.devices.airbeat.AirBeatActivity;
import com.solrito.dennpro.activities.home.devices.airfit.AirFitActivity;
import com.solrito.dennpro.activities.home.devices.lefun.LefunActivity;
import com.solrito.dennpro.utils.Database;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Home jobs 14-18: add a device by serial or QR code, Bluetooth search, pick to add or to connect/pair. */
@RunWith(RobolectricTestRunner.class)
public class DeviceAdditionTest {
    /**
     * A serial that the add tests save; only the last test already has another AirFit on the
     * account.
     */
    private static final String AIRFIT2 = "AF1000000002";

    @Before
    public void setUp() {
        HomeRun.reset();
    }

    /** Location granted, Bluetooth and GPS on, as device search needs. */
    private static void radiosOn(boolean granted) {
        if (granted)
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        LocationManager location = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(location).setLocationEnabled(true);
        shadowOf(location).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    }

    /** The plus button of the devices tab opens the serial screen. */
    private static SerialCheckActivity serialCheck(HomeActivity home) {
        HomeRun.tap(home.binding.additionBackgroundView);
        SerialCheckActivity check = (SerialCheckActivity) AppRun.next(5000);
        // Waits for the screen's binding because the save and scan helpers reach views through it.
        AppRun.until(() -> check.binding != null, 5000);
        return check;
    }

    private static void save(SerialCheckActivity check, String serial) {
        check.binding.serialNumberEditText.setText(serial);
        HomeRun.tap(check.binding.saveButton);
    }

    /** The search screen the app starts, finding the given name/MAC pairs. */
    private static DevicesSearchActivity search(String... namesAndMacs) {
        BluetoothClient.nearby.clear();
        // The arguments are read as name, MAC pairs, so an odd count would throw on the last name.
        for (int i = 0; i < namesAndMacs.length; i += 2)
            BluetoothClient.nearby.add(new SearchResult(namesAndMacs[i], namesAndMacs[i + 1]));
        DevicesSearchActivity search = (DevicesSearchActivity) AppRun.next(10000);
        // Waits until every listed result has a row and the list is non-empty, so pick can tap a
        // row by position.
        AppRun.until(() -> search.binding.devicesRecyclerView.getChildCount() == search.devicesList.size() && !search.devicesList.isEmpty(), 5000);
        return search;
    }

    private static void pick(DevicesSearchActivity search, int position) {
        // Taps the row view at that position among the recycler's children.
        HomeRun.tap(search.binding.devicesRecyclerView.getChildAt(position));
    }

    @Test
    public void serialOfTheCatalogueOpensBluetoothSearchForItsModel() throws Exception {
        HomeRun.user();
        HomeActivity home = HomeRun.home();
        // Radios on without permission, so the first save stops at the permission request.
        radiosOn(false);
        SerialCheckActivity check = serialCheck(home);

        save(check, AIRFIT2);
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, HomeRun.started(10000).getAction());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // The result is delivered by hand with request code 1020; that is what lets the search
        // start.
        check.onRequestPermissionsResult(1020, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, new int[]{PackageManager.PERMISSION_GRANTED});

        Intent started = HomeRun.started(3000);
        assertEquals(DevicesSearchActivity.class.getName(), started.getComponent().getClassName());
        // The serial's model, "AirFit", and the serial itself travel to the search screen as
        // extras.
        assertEquals("AirFit", started.getStringExtra("searchModel"));
        assertEquals(AIRFIT2, started.getStringExtra("serialNumber"));
    }

    @Test
    public void scannedCodeFillsTheSerialField() throws Exception {
        HomeRun.user();
        HomeActivity home = HomeRun.home();
        SerialCheckActivity check = serialCheck(home);

        HomeRun.tap(check.binding.qrScanButton);
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, HomeRun.started(1000).getAction());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        check.onRequestPermissionsResult(1020, new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_GRANTED});
        Activity scan = AppRun.next(3000);
        assertTrue(String.valueOf(scan), scan instanceof QRScanActivity);

        // Feeds the text to the active scanner as if a code had been read.
        CodeScanner.active.decode(AIRFIT2);
        AppRun.idle();
        // The decoded text reaches the serial field of the screen below, and the scan screen
        // closes.
        assertEquals(AIRFIT2, check.binding.serialNumberEditText.getText().toString());
        assertTrue(scan.isFinishing());
    }

    @Test
    public void searchListsOnlyTheBrandsDevicesAndPickAddsOneToTheAccount() throws Exception {
        HomeRun.user();
        HomeActivity home = HomeRun.home();
        radiosOn(true);
        SerialCheckActivity check = serialCheck(home);
        save(check, AIRFIT2);
        // Five results in: a repeat of the same MAC is shown once and "Phone" is dropped, leaving
        // the 3 counted below.
        DevicesSearchActivity search = search("AirFit-01", "AA:BB:CC:DD:EE:11", "Phone", "AA:BB:CC:DD:EE:12",
                "DENNfit3", "AA:BB:CC:DD:EE:13", "AirFit-01", "AA:BB:CC:DD:EE:11", "Lefun", "AA:BB:CC:DD:EE:14");

        assertEquals("AirFit", search.binding.titleTextView.getText().toString());
        String texts = AppRun.texts(search);
        assertTrue(texts, texts.contains("AirFit-01") && texts.contains("DENNfit3") && texts.contains("Lefun") && !texts.contains("Phone"));
        assertEquals(3, search.devicesList.size());

        pick(search, 0);
        // After a pick, both the search screen and the serial screen close.
        assertTrue(AppRun.until(() -> search.isFinishing() && check.isFinishing(), 10000));
        assertEquals(1, Database.getDevices().size());
        assertEquals(AIRFIT2, Database.getDevices().get(0).serialNumber);
        // The added device keeps the saved serial and the MAC of the picked result.
        assertEquals("AA:BB:CC:DD:EE:11", Database.getDevices().get(0).macAddress);
        assertTrue(HomeRun.shows(home, AIRFIT2));
    }

    @Test
    public void deviceWithoutAKnownAddressIsPickedFromSearchThenConnectedOrPaired() throws Exception {
        // Three devices whose address is stored as "-", so tapping one on home opens the search to
        // find it.
        HomeRun.user("AB1000000001", "-", "AF1000000001", "-", "LF1000000001", "-");
        HomeActivity home = HomeRun.home();
        radiosOn(true);
        String[][] found = {{"Denn TWS One", "AA:BB:CC:DD:EE:23"}, {"DENNfit3", "AA:BB:CC:DD:EE:21"}, {"DENNfit", "AA:BB:CC:DD:EE:22"}};
        Class<?>[] opened = {AirBeatActivity.class, AirFitActivity.class, LefunActivity.class};

        for (int i = 0; i < 3; i++) {
            HomeRun.tap(((RecyclerView) home.findViewById(R.id.devicesRecyclerView)).getChildAt(i));
            DevicesSearchActivity search = search(found[i]);
            // The search from a home row runs in connect mode and carries the row index as
            // nthDevice.
            assertTrue(search.shouldConnectOnSelection);
            assertEquals(i, search.nthDevice);
            pick(search, 0);
            // The first device's route waits for a completed bond before its screen starts, so the
            // test reports one for the picked MAC.
            if (i == 0)
                HomeRun.bond(found[0][1], BluetoothDevice.BOND_BONDED);
            Intent started = HomeRun.started(5000);
            assertEquals(opened[i].getName(), started.getComponent().getClassName());
            assertEquals(i, started.getIntExtra("nthDevice", -1));
            // Cleared so the next pass's HomeRun.started sees only the activity that pass opens.
            shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        }
        assertEquals("AA:BB:CC:DD:EE:23", AirBeatActivity.airBeatsDevice.getAddress());
        // The found addresses are recorded in static fields, the AirFit and Lefun ones keyed by
        // the stored "-".
        assertEquals("AA:BB:CC:DD:EE:21", DevicesSearchActivity.debugAirFit.get("-"));
        assertEquals("AA:BB:CC:DD:EE:22", DevicesSearchActivity.debugLefun.get("-"));
    }

    @Test
    public void serialCheckRefusesEmptyUnknownAndAlreadyAddedSerialsAndSearchNeedsRadios() throws Exception {
        // One AirFit already on the account, to hit the same-serial rule and the duplicate-MAC
        // check.
        HomeRun.user("AF1000000001", "AA:BB:CC:DD:EE:01");
        HomeActivity home = HomeRun.home();
        SerialCheckActivity check = serialCheck(home);

        // The refusals come in this order: empty field, unknown serial, a serial already on the
        // account, then radios off.
        save(check, "");
        assertTrue(HomeRun.shows(check, check.getString(R.string.field_not_filled)));
        save(check, "XX0000000000");
        assertTrue(HomeRun.shows(check, check.getString(R.string.unknown_serial)));
        save(check, "AF1000000001");
        assertTrue(HomeRun.shows(check, check.getString(R.string.same_serial)));
        // Granted here so the next save passes the permission step and stops only at the radio
        // check.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        save(check, AIRFIT2);
        assertTrue(HomeRun.shows(check, "включите Bluetooth и GPS"));
        // None of the refusals started an activity.
        assertNull(HomeRun.started(500));

        // a found device whose address is already on the account is not added again
        radiosOn(true);
        save(check, AIRFIT2);
        // This result's MAC matches the AirFit already on the account.
        DevicesSearchActivity search = search("AirFit-01", "AA:BB:CC:DD:EE:01");
        pick(search, 0);
        assertTrue(HomeRun.shows(search, "Устройство с таким MAC-адресом уже добавлено Вами"));
        assertFalse(search.isFinishing());
        // The duplicate leaves the device count at one, with the search screen still open.
        assertEquals(1, Database.getDevices().size());
    }
}

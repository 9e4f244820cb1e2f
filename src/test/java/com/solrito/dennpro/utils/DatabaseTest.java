/*
 * Tests the Realm-backed Database helper directly, with no screens involved. Each test connects to
 * the store through a fresh activity and empties it first. The cases cover token lookup at
 * startup, device listing and lookup, per-id module status, last measurements written from more
 * than one thread, and removeAll clearing every table. Small builders make tokens, devices and
 * module statuses whose fields follow from the id.
 */
package com.solrito.dennpro.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.solrito.dennpro.models.database.AutomeasurementStatus;
import com.solrito.dennpro.models.database.Device;
import com.solrito.dennpro.models.database.ModuleStatus;
import com.solrito.dennpro.models.database.MyDenn;
import com.solrito.dennpro.models.database.Token;
import com.solrito.dennpro.models.database.TrainingStatus;
import com.solrito.dennpro.models.database.User;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

import io.realm.RealmResults;

@RunWith(RobolectricTestRunner.class)
public class DatabaseTest {
    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        Database.connect(activity);
        // Emptying the store before each test keeps records saved by earlier tests from changing
        // the counts and nulls asserted here.
        Database.removeAll(activity);
    }

    /**
     * The email and the token text are derived from the id; isVerified is a string, with "1" and
     * "0" used for verified and unverified.
     */
    private static Token token(String id, String isVerified) {
        Token token = new Token();
        token.setId(id);
        token.setEmail(id + "@example.com");
        token.setToken("t-" + id);
        token.setVerified(isVerified);
        return token;
    }

    private static Device device(String id, String model, String mac) {
        Device device = new Device();
        device.setId(id);
        device.setModel(model);
        device.setMacAddress(mac);
        return device;
    }

    private static ModuleStatus moduleStatus(int id, int steps) {
        ModuleStatus status = new ModuleStatus();
        status.setId(id);
        status.setSteps(steps);
        return status;
    }

    @Test
    public void savedTokenIsFoundAtStartOnlyForVerifiedUser() {
        Database.saveToken(token("7", "1"));
        // Connecting again repeats what happens at app start, so the saved token must be found
        // there.
        Database.connect(activity);
        assertTrue(Database.hasTokenForVerifiedUser());
        assertEquals("7", Database.getUserID());

        Database.saveToken(token("8", "0"));
        Database.connect(activity);
        assertFalse(Database.hasTokenForVerifiedUser());
        // The unverified token replaces the earlier one as the current user, so the id is "8" even
        // though the user is not verified.
        assertEquals("8", Database.getUserID());
    }

    @Test
    public void devicesAreListedByModelAndFoundByIdAndMac() {
        // Saved in id order 2, 1, 3, the devices must come back sorted by model: AirFit, Beat,
        // Lefun.
        Database.saveDevices(new ArrayList<>(Arrays.asList(device("2", "Lefun", "AA:00"), device("1", "AirFit", "BB:00"), device("3", "Beat", "CC:00"))));

        RealmResults<Device> devices = Database.getDevices();
        assertEquals(3, devices.size());
        assertEquals("AirFit", devices.get(0).model);
        assertEquals("Beat", devices.get(1).model);
        assertEquals("Lefun", devices.get(2).model);
        assertEquals("Lefun", Database.getDeviceWith("2").model);
        assertNull(Database.getDeviceWith("4"));
        assertTrue(Database.hasDeviceWithSameMAC("CC:00"));
        // The MAC match is case-sensitive, so "cc:00" does not find "CC:00".
        assertFalse(Database.hasDeviceWithSameMAC("cc:00"));

        Database.saveDevices(new ArrayList<>(Arrays.asList(device("4", "Zeta", "DD:00"))));
        // Saving a new list replaces the old one, and the RealmResults obtained earlier updates
        // live to size 1 with no new query.
        assertEquals(1, devices.size());
        assertNull(Database.getDeviceWith("2"));
    }

    @Test
    public void moduleStatusIsAppendedAndReadPerDevice() {
        Database.appendModuleStatus(moduleStatus(1, 1));
        Database.appendModuleStatus(moduleStatus(2, 1));
        // A second append for id 1 replaces the first one, so its steps read 0 afterwards.
        Database.appendModuleStatus(moduleStatus(1, 0));

        assertEquals(0, Database.getModuleStatusFor(1).steps);
        assertEquals(1, Database.getModuleStatusFor(2).steps);
        assertNull(Database.getModuleStatusFor(3));
    }

    @Test
    public void lastMeasurementsAreUpdatedPerDeviceFromAnyThread() throws InterruptedException {
        Database.updateLastSteps("d1", "100");
        Thread callback = new Thread(() -> {
            Database.updateLastPulse("d1", "70");
            Database.updateLastSteps("d2", "5");
        });
        // The thread is joined before the last update, fixing the order: d1 steps 100, then pulse
        // 70, then steps 200.
        callback.start();
        callback.join();
        Database.updateLastSteps("d1", "200");

        // Updating steps keeps the pulse written by the other thread, so each field is updated on
        // its own.
        assertEquals("200", Database.getLastMeasurementsFor("d1").lastSteps);
        assertEquals("70", Database.getLastMeasurementsFor("d1").lastPulse);
        assertEquals("5", Database.getLastMeasurementsFor("d2").lastSteps);
        assertNull(Database.getLastMeasurementsFor("d2").lastPulse);
        // A device that never had a measurement has no record at all, rather than an empty one.
        assertNull(Database.getLastMeasurementsFor("d3"));
    }

    @Test
    public void removeAllEmptiesEveryTable() {
        Database.saveToken(token("7", "1"));
        User user = new User();
        user.setName("Name");
        Database.saveUser(user);
        Database.saveDevices(new ArrayList<>(Arrays.asList(device("1", "AirFit", "BB:00"))));
        MyDenn event = new MyDenn();
        event.setID("e1");
        Database.saveEventsList(new ArrayList<>(Arrays.asList(event)));
        Database.appendModuleStatus(moduleStatus(1, 1));
        Database.updateLastSteps("1", "100");
        TrainingStatus training = new TrainingStatus();
        training.id = "1";
        Database.saveTrainingStatus(training);
        AutomeasurementStatus auto = new AutomeasurementStatus();
        auto.id = "1";
        Database.saveAutomeasurementStatus(auto);
        Database.saveUserDefinedName("Mine", 1);
        Database.appendDummyEqualizerSettings("1", (short) -1500);
        Database.saveBandLevel("1", 0, 700);
        // Every table gets one record before the wipe, so each assertion below shows a different
        // table being emptied.
        Database.savePresetPosition("1", 3);

        Database.removeAll(activity);

        assertFalse(Database.hasTokenForVerifiedUser());
        assertNull(Database.getUserID());
        assertNull(Database.getUserDetails());
        assertEquals(0, Database.getDevices().size());
        assertEquals(0, Database.getEvents().size());
        assertNull(Database.getModuleStatusFor(1));
        assertNull(Database.getLastMeasurementsFor("1"));
        assertNull(Database.getTrainingStatusFor("1"));
        assertNull(Database.getAutomeasurementStatusFor("1"));
        assertNull(Database.getUserDefinedNameFor(1));
        // After the wipe getBandLevel falls back to the default passed in, so the saved 700 must
        // not come back.
        assertEquals(-1500, Database.getBandLevel("1", 0, (short) -1500));
        assertEquals(0, Database.getPresetPosition("1"));
    }
}

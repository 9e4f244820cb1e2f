/*
 * Runs Networking calls against an in-process RestServer inside a Robolectric activity, and checks
 * the Tokens, device lists, serial matches and step history they settle with, plus the snackbar
 * text shown on failure. setUp starts the server and sets the dennpro.base_url system property to
 * its port before Networking.init runs. It also builds the activity, makes the AppCache folder and
 * connects Database. tearDown stops the server and clears the property. Every Networking promise
 * is settled through await, which pumps the main looper. Most tests first make a verified user,
 * reading the verification code from RestServer.lastCode.
 */
package com.solrito.dennpro.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.solrito.dennpro.models.database.Device;
import com.solrito.dennpro.models.database.Token;
import com.solrito.dennpro.models.history.HistoryUnit;

import dennserver.RestServer;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

/** Drives Networking against the REST server replacement, started on a free local port. */
@RunWith(RobolectricTestRunner.class)
public class NetworkingTest {

    /**
     * These are fixed credentials shared by every test. signupWith gets the phone number and "+7"
     * separately, while a phone login passes them joined as "+7" + PHONE.
     */
    private static final String EMAIL = "user@example.com", PHONE = "9001234567", PASSWORD = "secret1";
    /**
     * The server knows this serial: getSerial finds one AirFit match for it and none for
     * XX0000000000.
     */
    private static final String SERIAL = "AF1000000001";

    private RestServer server;
    /**
     * The activity is the context for every Networking call, and its window holds the snackbar
     * that shownSnackbarText reads.
     */
    private AppCompatActivity app;

    /** Outcome of a promise: ok or not, and the value it settled with. */
    private static class Outcome {
        /**
         * Both callbacks set done, but only then sets ok. await stops waiting on done, so a failed
         * promise still returns with ok false.
         */
        boolean done, ok;
        Object value;
    }

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the server take a free port, which port() reads back for the base URL.
        server = RestServer.start("127.0.0.1", 0);
        // This is set before Networking.init runs below. tearDown clears it so the JVM-wide
        // property does not outlive the test.
        System.setProperty("dennpro.base_url", "http://127.0.0.1:" + server.port() + "/api/");
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        // The theme must be set before setup() creates the activity, because the Material snackbar
        // read in shownSnackbarText needs a Material theme.
        controller.get().setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar);
        app = controller.setup().get();
        // The device test later expects a file named AppCache/Device<id> inside this folder.
        new File(app.getFilesDir(), "AppCache").mkdir();
        Database.connect(app);
        Networking.init(app);
    }

    @After
    public void tearDown() {
        server.stop();
        System.clearProperty("dennpro.base_url");
    }

    /**
     * Waits up to 1000 rounds, each idling the main looper and sleeping 10 ms (about 10 s in all),
     * until then or error has fired. It fails the test if neither fired; otherwise it returns the
     * outcome, whether ok or not.
     */
    private Outcome await(Promise promise) throws InterruptedException {
        Outcome outcome = new Outcome();
        promise.then(value -> {
            outcome.done = outcome.ok = true;
            outcome.value = value;
            return true;
        }).error(error -> outcome.done = true);
        for (int i = 0; i < 1000 && !outcome.done; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue("no answer from the server", outcome.done);
        return outcome;
    }

    /**
     * Fails the test unless the promise succeeded, then casts the settled value to Token.
     */
    private Token resolvedToken(Promise promise) throws InterruptedException {
        Outcome outcome = await(promise);
        assertTrue(outcome.ok);
        return (Token) outcome.value;
    }

    /** Signs up and verifies with the logged code; the verified token is saved. */
    private Token verifiedUser() throws InterruptedException {
        Token token = resolvedToken(Networking.signupWith(EMAIL, PHONE, PASSWORD, "+7", app));
        Database.saveToken(token);
        // RestServer.lastCode holds the code from the signup just made, so it is read right after
        // signupWith.
        token = resolvedToken(Networking.verifyCodeWith(token.id, RestServer.lastCode, app));
        Database.saveToken(token);
        return token;
    }

    /**
     * Idles the main looper so a posted snackbar is added, then looks up its text view by the
     * Material id in the decor view. Fails if no snackbar is there.
     */
    private String shownSnackbarText() {
        shadowOf(Looper.getMainLooper()).idle();
        TextView text = app.getWindow().getDecorView().findViewById(com.google.android.material.R.id.snackbar_text);
        assertNotNull("no snackbar shown", text);
        return text.getText().toString();
    }

    @Test
    public void signUpThenVerifyWithLoggedCodeGivesVerifiedToken() throws Exception {
        Token token = resolvedToken(Networking.signupWith(EMAIL, PHONE, PASSWORD, "+7", app));
        // Tokens carry the flag as a string: "0" before verification and "1" after.
        assertEquals("0", token.isVerified);
        assertEquals(4, RestServer.lastCode.length());

        Token verified = resolvedToken(Networking.verifyCodeWith(token.id, RestServer.lastCode, app));
        assertEquals("1", verified.isVerified);
        assertEquals(token.id, verified.id);
    }

    @Test
    public void wrongCodeIsRefusedWithServersMessage() throws Exception {
        Token token = resolvedToken(Networking.signupWith(EMAIL, PHONE, PASSWORD, "+7", app));
        // Picks a code that differs from the logged one: 1111 when the logged code happens to be
        // 0000, otherwise 0000.
        String wrong = RestServer.lastCode.equals("0000") ? "1111" : "0000";

        assertTrue(!await(Networking.verifyCodeWith(token.id, wrong, app)).ok);
        assertEquals("Неверный код подтверждения", shownSnackbarText());
    }

    @Test
    public void knownUserLogsInByEmailOrPhone() throws Exception {
        Token user = verifiedUser();

        Token byEmail = resolvedToken(Networking.loginWith(EMAIL, PASSWORD, app));
        assertEquals(user.id, byEmail.id);
        assertEquals("1", byEmail.isVerified);
        assertEquals(user.id, resolvedToken(Networking.loginWith("+7" + PHONE, PASSWORD, app)).id);
        assertTrue(!await(Networking.loginWith(EMAIL, "wrong", app)).ok);
    }

    @Test
    public void forgottenPasswordIsResetWithLoggedCode() throws Exception {
        verifiedUser();

        assertTrue(await(Networking.forgotPasswordFor(EMAIL, app)).ok);
        // forgotPasswordFor makes the server log a fresh code, which is checked together with the
        // email.
        Token token = resolvedToken(Networking.verifyForgotPasswordWith(EMAIL, RestServer.lastCode, app));
        // The token is saved before Database.getUserID() is read for resetPasswordFor.
        Database.saveToken(token);
        Token reset = resolvedToken(Networking.resetPasswordFor(Database.getUserID(), "newSecret", app));
        assertEquals("1", reset.isVerified);

        assertTrue(!await(Networking.loginWith(EMAIL, PASSWORD, app)).ok);
        assertTrue(await(Networking.loginWith(EMAIL, "newSecret", app)).ok);
    }

    @SuppressWarnings("unchecked")
    @Test
    public void addedDeviceIsListedAndSavedThenRemoved() throws Exception {
        verifiedUser();

        assertTrue(await(Networking.addDeviceWith(SERIAL, "AA:BB:CC:DD:EE:FF", app)).ok);
        Outcome listed = await(Networking.listDevicesFor(app));
        assertTrue(listed.ok);
        // listDevicesFor only settles with the list, so the test saves it itself. The checks below
        // expect saveDevices to give the device a module status of 1 step and a non-empty
        // AppCache/Device<id> file.
        Database.saveDevices((ArrayList<Device>) listed.value);
        assertEquals(1, Database.getDevices().size());
        Device device = Database.getDevices().get(0);
        assertEquals(SERIAL, device.serialNumber);
        assertEquals("AA:BB:CC:DD:EE:FF", device.macAddress);
        assertEquals(1, Database.getModuleStatusFor(Integer.parseInt(device.id)).steps);
        assertTrue(new File(app.getFilesDir(), "AppCache/Device" + device.id).length() > 0);

        assertTrue(await(Networking.removeDeviceWith(SERIAL, app)).ok);
        listed = await(Networking.listDevicesFor(app));
        // Saving the now-empty list must clear the stored devices.
        Database.saveDevices((ArrayList<Device>) listed.value);
        assertEquals(0, Database.getDevices().size());
        // Removing the same serial a second time fails.
        assertTrue(!await(Networking.removeDeviceWith(SERIAL, app)).ok);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void deviceImageThatDoesNotDecodeIsRefused() throws Exception {
        // No user is signed up first; the image URL points straight at the test server.
        assertTrue(!await(Networking.loadDeviceImageWith("http://127.0.0.1:" + server.port() + "/api/images/broken.png", "9", app)).ok);
        assertEquals(app.getString(com.solrito.dennpro.R.string.networking_failed_to_load_device_image), shownSnackbarText());
    }

    @SuppressWarnings("unchecked")
    @Test
    public void serialCheckFindsKnownSerialOnly() throws Exception {
        verifiedUser();

        Outcome known = await(Networking.getSerial(SERIAL, app));
        // getSerial settles with an array of maps, one per match, each with a "model" entry.
        Map<String, Object>[] found = (Map<String, Object>[]) known.value;
        assertEquals(1, found.length);
        assertEquals("AirFit", found[0].get("model"));

        Map<String, Object>[] unknown = (Map<String, Object>[]) await(Networking.getSerial("XX0000000000", app)).value;
        assertEquals(0, unknown.length);
    }

    @SuppressWarnings("unchecked")
    @Test
    public void uploadedStepsAreReadBackInDayView() throws Exception {
        verifiedUser();
        // Its result is not asserted here.
        await(Networking.addDeviceWith(SERIAL, "AA:BB:CC:DD:EE:FF", app));

        // uploadStepsFor takes no context and gets the count as a string.
        assertTrue(await(Networking.uploadStepsFor(SERIAL, "1234")).ok);
        // Period 0 is the day view. One unit is expected, dated today in yyyy-MM-dd, with a
        // non-empty time.
        Outcome day = await(Networking.getStepsFor(SERIAL, 0, app));
        assertTrue(day.ok);
        ArrayList<HistoryUnit> units = (ArrayList<HistoryUnit>) day.value;
        assertEquals(1, units.size());
        assertEquals(1234, units.get(0).steps);
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date()), units.get(0).date);
        assertNotEquals("", units.get(0).time);
    }
}

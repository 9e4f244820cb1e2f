/*
 * Robolectric tests for the screen where a new password is set after a reset. setUp walks the
 * reset through Networking: it asks for a reset code, verifies it with the code the test server
 * left in RestServer.lastCode, saves the returned token, then launches PasswordSetupActivity. Each
 * test fills both fields through send and checks the result against the server itself by logging
 * in with Auth.await.
 */
package com.solrito.dennpro.activities.authorization;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.solrito.dennpro.AppRun;
import com.solrito.dennpro.R;
import com.solrito.dennpro.activities.home.HomeActivity;
import com.solrito.dennpro.models.database.Token;
import com.solrito.dennpro.utils.Database;
import com.solrito.dennpro.utils.Networking;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import dennserver.RestServer;

@RunWith(RobolectricTestRunner.class)
public class PasswordSetupActivityTest {
    private String[] account;
    private Activity setup;

    /** As after job 8: the reset code verified and its token saved, the new-password screen open. */
    @Before
    public void setUp() throws Exception {
        Auth.reset();
        // The serial passed here is the device text the first test expects home to show.
        account = Auth.account(true, "AB1000000001");
        Activity app = Robolectric.buildActivity(Activity.class).setup().get();
        // This request must finish before the next line, because it is what puts a fresh reset
        // code in RestServer.lastCode for the verify call to read.
        Auth.await(Networking.forgotPasswordFor(account[0], app));
        Database.saveToken((Token) Auth.await(Networking.verifyForgotPasswordWith(account[0], RestServer.lastCode, app)));
        setup = AppRun.launch(new Intent(RuntimeEnvironment.getApplication(), PasswordSetupActivity.class));
    }

    private void send(String password, String confirm) {
        Auth.type(setup.findViewById(R.id.passwordEditText), password);
        Auth.type(setup.findViewById(R.id.confirmPasswordEditText), confirm);
        Auth.tap(setup.findViewById(R.id.sendButton));
    }

    /** Job 9: the new password is set, the user goes home with the account's devices, and logs in with it since. */
    @Test
    public void newPasswordSignsInToHome() throws Exception {
        send("newsecret", "newsecret");
        Activity home = Auth.next();
        assertTrue(home instanceof HomeActivity);
        // Home replaces the setup screen instead of stacking over it.
        assertTrue(setup.isFinishing());
        assertTrue(AppRun.until(() -> AppRun.texts(home).contains("AB1000000001"), 10000));
        // A login that succeeds with "newsecret" shows the server stored the new password, not
        // just that the screen moved on.
        Auth.await(Networking.loginWith(account[0], "newsecret", home));
    }

    /** Rules: both fields are required and must match; nothing is sent otherwise. */
    @Test
    public void emptyOrMismatchedPasswordsAreRefused() throws Exception {
        send("newsecret", "");
        assertTrue(Auth.shows(setup, setup.getString(R.string.not_all_fields_filled)));
        send("newsecret", "newsecret2");
        assertTrue(Auth.shows(setup, setup.getString(R.string.password_mismatch)));
        // Auth.started() being null means neither refusal started another activity.
        assertNull(Auth.started());
        // The old Auth.PASSWORD still logs in, so neither refused attempt changed the password on
        // the server.
        Auth.await(Networking.loginWith(account[0], Auth.PASSWORD, setup));
    }
}

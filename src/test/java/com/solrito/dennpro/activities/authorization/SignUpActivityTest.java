/*
 * Robolectric tests for the sign-up form, from the login screen's sign-up link onward. setUp
 * resets Auth state and starts the app, then taps the link and keeps the screen that opens. The
 * signUp helper fills e-mail, phone and both passwords and taps the button, so each case differs
 * only in its arguments. Results are checked through the next started activity, the token in
 * Database and the code the test server records in RestServer.lastCode.
 */
package com.solrito.dennpro.activities.authorization;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.solrito.dennpro.AppRun;
import com.solrito.dennpro.R;
import com.solrito.dennpro.utils.Database;
import com.solrito.dennpro.utils.Networking;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import dennserver.RestServer;

@RunWith(RobolectricTestRunner.class)
public class SignUpActivityTest {
    private Activity signUp;

    @Before
    public void setUp() throws Exception {
        Auth.reset();
        Activity login = AppRun.start();
        Auth.tap(login.findViewById(R.id.signUpTextView));
        signUp = Auth.next();
        // Lets queued main-thread work finish so the fields exist before a test types into them.
        AppRun.idle();
    }

    private void signUp(String email, String phone, String password, String confirm) {
        Auth.type(signUp.findViewById(R.id.emailEditText), email);
        Auth.type(signUp.findViewById(R.id.phoneEditText), phone);
        Auth.type(signUp.findViewById(R.id.passwordEditText), password);
        Auth.type(signUp.findViewById(R.id.confirmPasswordEditText), confirm);
        Auth.tap(signUp.findViewById(R.id.signUpButton));
    }

    /** Job 4: a new account is created, its unverified token kept, and the code screen opens over sign-up. */
    @Test
    public void signUpOpensCodeScreen() {
        // The returned array holds an unused e-mail at index 0 and a phone at index 1.
        String[] account = Auth.newAccount();
        signUp(account[0], account[1], Auth.PASSWORD, Auth.PASSWORD);

        Activity code = Auth.next();
        assertTrue(code instanceof VerificationCodeActivity);
        // The sign-up screen is not finishing, which shows the code screen was stacked over it.
        assertFalse(signUp.isFinishing());
        assertFalse(Database.hasTokenForVerifiedUser());
        // Sign-up made the server issue a verification code, and it has 4 characters.
        assertEquals(4, RestServer.lastCode.length());
        // The server keeps the phone with a "+7" prefix, so the login must add it to the bare
        // phone typed into the form.
        Auth.await(Networking.loginWith("+7" + account[1], Auth.PASSWORD, code));
    }

    /** Rules, in their order: every field, an e-mail's form, a phone of 10+ characters, matching passwords; a taken e-mail gets the server's message. */
    @Test
    public void invalidFieldsAreRefused() throws Exception {
        String[] account = Auth.newAccount();
        signUp(account[0], "", Auth.PASSWORD, Auth.PASSWORD);
        assertTrue(Auth.shows(signUp, signUp.getString(R.string.not_all_fields_filled)));
        signUp("user@example", account[1], Auth.PASSWORD, Auth.PASSWORD);
        assertTrue(Auth.shows(signUp, signUp.getString(R.string.wrong_email)));
        // Dropping the first character makes the phone one character shorter, which is enough to
        // fail the phone-length rule.
        signUp(account[0], account[1].substring(1), Auth.PASSWORD, Auth.PASSWORD);
        assertTrue(Auth.shows(signUp, signUp.getString(R.string.wrong_phone_number)));
        signUp(account[0], account[1], Auth.PASSWORD, Auth.PASSWORD + "2");
        assertTrue(Auth.shows(signUp, signUp.getString(R.string.password_mismatch)));
        // None of the four refusals reached the server, since no code was issued.
        assertNull(RestServer.lastCode);

        // An existing account whose e-mail is already taken; Auth.signedOut() follows so no
        // session from creating it remains.
        String[] taken = Auth.account(false);
        Auth.signedOut();
        signUp(taken[0], account[1], Auth.PASSWORD, Auth.PASSWORD);
        assertTrue(Auth.shows(signUp, "Пользователь с такой почтой или телефоном уже зарегистрирован"));
        assertNull(Auth.started());
        // A refused sign-up leaves no user ID stored.
        assertNull(Database.getUserID());
    }
}

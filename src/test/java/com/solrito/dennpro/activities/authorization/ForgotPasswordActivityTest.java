/*
 * Drives the forgot-password screen as a user would: from the login screen's link, through the
 * login field and the send button. The first test checks the intent extras of the code screen that
 * opens, and that the code the server issued is accepted. The second checks that empty and unknown
 * logins show snackbars and start nothing.
 */
package com.solrito.dennpro.activities.authorization;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.solrito.dennpro.AppRun;
import com.solrito.dennpro.R;
import com.solrito.dennpro.utils.Networking;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import dennserver.RestServer;

@RunWith(RobolectricTestRunner.class)
public class ForgotPasswordActivityTest {
    @Before
    public void setUp() throws Exception {
        Auth.reset();
    }

    /** Job 7: the login sent from the forgot-password screen gets a reset code and opens the code screen in reset mode. */
    @Test
    public void requestCodeOpensCodeScreenInResetMode() throws Exception {
        String[] account = Auth.account(true);
        // Removes the saved token so that the app start lands on the login screen rather than
        // home.
        Auth.signedOut();
        // Signing up with verification sets lastCode, so it is cleared here; any code read later
        // then comes from the reset request.
        RestServer.lastCode = null;
        Activity code = Auth.toResetCode(account[0]);

        assertTrue(code instanceof VerificationCodeActivity);
        assertEquals(account[0], code.getIntent().getStringExtra("login"));
        assertTrue(code.getIntent().getBooleanExtra("shouldPresentPasswordSetup", false));
        // The forgot-password screen stays open under the code screen.
        assertFalse(ForgotPasswordActivity.shared.isFinishing());
        // Auth.await fails unless the server accepts this login and reset code.
        Auth.await(Networking.verifyForgotPasswordWith(account[0], RestServer.lastCode, code));
    }

    /** Rules: an empty login is refused before any request; an unknown one gets the server's message. */
    @Test
    public void emptyOrUnknownLoginIsRefused() throws Exception {
        Activity login = AppRun.start();
        Auth.tap(login.findViewById(R.id.forgotPasswordTextView));
        Activity forgot = Auth.next();
        // Runs queued main-thread work so the new screen is ready before the button is tapped.
        AppRun.idle();

        Auth.tap(forgot.findViewById(R.id.sendButton));
        assertTrue(Auth.shows(forgot, forgot.getString(R.string.field_not_filled)));
        Auth.type(forgot.findViewById(R.id.loginEditText), Auth.newAccount()[0]);
        Auth.tap(forgot.findViewById(R.id.sendButton));
        assertTrue(Auth.shows(forgot, "Пользователь не найден"));
        // Neither refusal started a screen or made the server issue a code.
        assertNull(Auth.started());
        assertNull(RestServer.lastCode);
    }
}

/*
 * Robolectric tests for the 4-digit code screen in both of its modes. Opened with no extras it
 * verifies a sign-up; opened with "login" and "shouldPresentPasswordSetup" it verifies a password
 * reset. Each test reads the real code from RestServer.lastCode and checks where the app goes:
 * home's profile tab after sign-up, the new-password screen after a reset, or staying in place on
 * a refusal. The same send helper types a pin and taps send in every case.
 */
package com.solrito.dennpro.activities.authorization;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.solrito.dennpro.AppRun;
import com.solrito.dennpro.R;
import com.solrito.dennpro.activities.home.HomeActivity;
import com.solrito.dennpro.utils.Database;
import com.solrito.dennpro.utils.Networking;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import dennserver.RestServer;

@RunWith(RobolectricTestRunner.class)
public class VerificationCodeActivityTest {
    @Before
    public void setUp() throws Exception {
        Auth.reset();
    }

    private static void send(Activity code, String pin) {
        Auth.type(code.findViewById(R.id.pinField), pin);
        Auth.tap(code.findViewById(R.id.sendButton));
    }

    /** The code screen as opened for sign-up (no extras) or for a password reset of this login. */
    private static Activity codeScreen(String resetLogin) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VerificationCodeActivity.class);
        if (resetLogin != null)
            intent.putExtra("login", resetLogin).putExtra("shouldPresentPasswordSetup", true);
        return AppRun.launch(intent);
    }

    /** Job 5: an unverified user logs in, gets a new code, enters it and lands on home's profile tab. */
    @Test
    public void signUpCodeOpensProfile() throws Exception {
        // An account that has not yet verified its code, so logging in with it leads to the code
        // screen.
        String[] account = Auth.account(false);
        Auth.signedOut();
        Activity login = AppRun.start();
        Auth.type(login.findViewById(R.id.loginEditText), account[0]);
        Auth.type(login.findViewById(R.id.passwordEditText), Auth.PASSWORD);
        Auth.tap(login.findViewById(R.id.authButton));
        Activity code = Auth.next();
        assertTrue(code instanceof VerificationCodeActivity);

        // RestServer.lastCode holds the code issued when this login reached the code screen.
        send(code, RestServer.lastCode);
        Activity home = Auth.next();
        assertTrue(home instanceof HomeActivity);
        assertTrue(home.getIntent().hasExtra("shouldMoveToProfileOnCreate"));
        // Both the code screen and the login below it close once home opens.
        assertTrue(code.isFinishing() && login.isFinishing());
        assertTrue(Database.hasTokenForVerifiedUser());
        assertEquals(account[0], Database.getUserDetails().email);
        // On failure, the message argument prints everything home shows.
        assertTrue(AppRun.texts(home), AppRun.until(() -> AppRun.texts(home).contains(home.getString(R.string.menu_profile))
                && AppRun.texts(home).contains(account[0]), 10000));
    }

    /** Job 6: resend asks the server for a new code, the sign-up one or the password-reset one by the screen's mode. */
    @Test
    public void resendGivesNewCodeInEitherMode() throws Exception {
        String[] account = Auth.account(false);
        // Read once before the loop because sign-up-mode verification is keyed by user ID, while
        // reset-mode verification is keyed by login.
        String userID = Database.getUserID();
        // The first pass, with null, runs sign-up mode; the second runs reset mode for the
        // account's e-mail.
        for (String resetLogin : new String[]{null, account[0]}) {
            Activity code = codeScreen(resetLogin);
            // Cleared so the wait below can only pass on a code issued by this resend.
            RestServer.lastCode = null;
            Auth.tap(code.findViewById(R.id.resendCodeTextView));
            assertTrue(AppRun.until(() -> RestServer.lastCode != null
                    && code.findViewById(R.id.nowLoading).getVisibility() == View.GONE, 10000));
            // Verifying the fresh code succeeds only if the resend used the right endpoint for the
            // mode.
            Auth.await(resetLogin == null ? Networking.verifyCodeWith(userID, RestServer.lastCode, code)
                    : Networking.verifyForgotPasswordWith(resetLogin, RestServer.lastCode, code));
        }
    }

    /** Job 8: the reset code from the forgot-password screen opens the new-password screen and closes the ones below. */
    @Test
    public void resetCodeOpensPasswordSetup() throws Exception {
        String[] account = Auth.account(true);
        Auth.signedOut();
        // The reset is started by phone (account[1]) through the forgot-password screen.
        Activity code = Auth.toResetCode(account[1]);
        // Kept through the screens' static shared fields so their finishing can be checked after
        // the code is sent.
        Activity login = LoginActivity.shared, forgot = ForgotPasswordActivity.shared;

        send(code, RestServer.lastCode);
        assertTrue(Auth.next() instanceof PasswordSetupActivity);
        // A reset code closes every screen of the flow: code, forgot-password and login.
        assertTrue(code.isFinishing() && forgot.isFinishing() && login.isFinishing());
        assertTrue(Database.hasTokenForVerifiedUser());
    }

    /** Rules: the code must have 4 digits (no request sent); a wrong code gets the server's message, in both modes. */
    @Test
    public void shortOrWrongCodeIsRefused() throws Exception {
        String[] account = Auth.account(false);
        // The sign-up code is saved before the reset request below replaces RestServer.lastCode.
        String signUpCode = RestServer.lastCode;
        Auth.await(Networking.forgotPasswordFor(account[0], codeScreen(null)));
        // Picks a code equal to neither real one. If neither is "0000", it is "0000". If one is
        // "0000", it is "1111", and "2222" when the other is "1111". For example, sign-up "0000"
        // and reset "1111" gives "2222".
        String wrong = "0000".equals(signUpCode) || "0000".equals(RestServer.lastCode) ? "1111" : "0000";
        if (wrong.equals(signUpCode) || wrong.equals(RestServer.lastCode))
            wrong = "2222";
        for (String resetLogin : new String[]{null, account[0]}) {
            Activity code = codeScreen(resetLogin);
            // Three digits is refused on the screen before any request, with the generic
            // not-filled message.
            send(code, "123");
            assertTrue(Auth.shows(code, code.getString(R.string.not_all_fields_filled)));
            send(code, wrong);
            assertTrue(Auth.shows(code, "Неверный код подтверждения"));
            assertNull(Auth.started());
            assertFalse(code.isFinishing());
        }
        // No wrong attempt in either mode stored a verified token.
        assertFalse(Database.hasTokenForVerifiedUser());
    }
}

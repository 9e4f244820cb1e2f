package com.solrito.dennpro.activities.authorization;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.solrito.dennpro.AppRun;
import com.solrito.dennpro.R;
import com.solrito.dennpro.activities.home.HomeActivity;
import com.solrito.dennpro.utils.Database;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    /**
     * Set by each test from AppRun.start before logIn or touch use it.
     */
    private Activity login;

    @Before
    public void setUp() throws Exception {
        Auth.reset();
    }

    /**
     * The two fields are filled directly, then one tap and one idle pass follow, so any request's
     * answer still has to be waited for.
     */
    private void logIn(String user, String password) {
        Auth.type(login.findViewById(R.id.loginEditText), user);
        Auth.type(login.findViewById(R.id.passwordEditText), password);
        Auth.tap(login.findViewById(R.id.authButton));
    }

    /** Job 2: a verified user logs in by phone and lands on home with the account's devices. */
    @Test
    public void verifiedUserLogsInToHome() throws Exception {
        String[] account = Auth.account(true, "LF1000000001");
        Auth.signedOut();
        login = AppRun.start();

        logIn(account[1], Auth.PASSWORD);
        Activity home = Auth.next();
        assertTrue(home instanceof HomeActivity);
        assertTrue(login.isFinishing());
        assertTrue(Database.hasTokenForVerifiedUser());
        // The device list arrives on a network thread, so the main looper is turned until the
        // serial appears.
        assertTrue(AppRun.until(() -> AppRun.texts(home).contains("LF1000000001"), 10000));
    }

    /** Job 3: each link opens its screen, and the login screen ignores touches until that screen is gone. */
    @Test
    public void linksOpenForgotPasswordAndSignUpAndBlockTouches() throws Exception {
        login = AppRun.start();
        int[] links = {R.id.forgotPasswordTextView, R.id.signUpTextView};
        Class<?>[] screens = {ForgotPasswordActivity.class, SignUpActivity.class};
        for (int i = 0; i < links.length; i++) {
            Auth.tap(login.findViewById(links[i]));
            Intent opened = Auth.started();
            assertEquals(screens[i].getName(), opened.getComponent().getClassName());
            // The tap set the flag while the opened screen is pending.
            assertTrue(LoginActivity.shouldWaitForActivity);
            // The touch goes through the window's dispatch, unlike performClick, so it meets the
            // login screen's touch blocking.
            touch(login.findViewById(R.id.signUpTextView));
            assertNull("a blocked touch opened a screen", Auth.started());

            // Auth.started took the intent off the queue, so the screen is built from it here.
            ActivityController<? extends Activity> screen = Robolectric.buildActivity(
                    screens[i].asSubclass(Activity.class), opened).setup();
            AppRun.idle();
            Auth.tap(screen.get().findViewById(R.id.backActionLayout));
            assertTrue(screen.get().isFinishing());
            // Once the screen has been paused, stopped and destroyed, the flag is expected to be
            // clear again.
            screen.pause().stop().destroy();
            assertFalse(LoginActivity.shouldWaitForActivity);
        }
        // After the loop a real touch opens the sign-up screen again, so the block has lifted.
        touch(login.findViewById(R.id.signUpTextView));
        assertEquals(SignUpActivity.class.getName(), Auth.started().getComponent().getClassName());
    }

    /** Rules: both fields are required (no request sent); a wrong password gets the server's message. */
    @Test
    public void emptyFieldOrWrongPasswordIsRefused() throws Exception {
        String[] account = Auth.account(true);
        Auth.signedOut();
        login = AppRun.start();

        logIn(account[0], "");
        assertTrue(Auth.shows(login, login.getString(R.string.not_all_fields_filled)));
        logIn("", Auth.PASSWORD);
        assertTrue(Auth.shows(login, login.getString(R.string.not_all_fields_filled)));
        // Neither empty-field attempt stored a user id.
        assertNull(Database.getUserID());

        logIn(account[0], "wrong");
        assertTrue(Auth.shows(login, "Неверный логин или пароль"));
        assertNull(Auth.started());
        // After the refused login, the loading indicator is hidden again.
        assertEquals(View.GONE, login.findViewById(R.id.nowLoading).getVisibility());
    }

    /**
     * Sends a down and, 50 ms later, an up at the view's centre in window coordinates; a view at
     * (100, 400) sized 200 by 60 is touched at (200, 430).
     */
    private void touch(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        login.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        login.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        AppRun.idle();
    }
}

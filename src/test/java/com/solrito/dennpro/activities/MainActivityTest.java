/*
 * Launches the app through AppRun twice in one test and checks which screen it settles on. The
 * first launch has an empty local database; the second comes after a verified account with one
 * device is signed up and its token saved.
 */
package com.solrito.dennpro.activities;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.solrito.dennpro.AppRun;
import com.solrito.dennpro.activities.authorization.Auth;
import com.solrito.dennpro.activities.authorization.LoginActivity;
import com.solrito.dennpro.activities.home.HomeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Before
    public void setUp() throws Exception {
        // Resets the server, the local database and any pending started activities, so the first
        // launch finds no token.
        Auth.reset();
    }

    /** Job 1: with no token the app opens the login screen; with a verified token, home with the account's devices. */
    @Test
    public void launchRoutesByToken() throws Exception {
        Activity shown = AppRun.start();
        assertTrue(shown instanceof LoginActivity);

        // Auth.account saves the new token into the local database, which the second start then
        // reads.
        Auth.account(true, "AF1000000001");
        shown = AppRun.start();
        assertTrue(shown instanceof HomeActivity);
        String texts = AppRun.texts(shown);
        // Passing the texts as the message means a failure prints what the home screen showed.
        assertTrue(texts, texts.contains("Браслет AirFit") && texts.contains("AF1000000001"));
    }
}

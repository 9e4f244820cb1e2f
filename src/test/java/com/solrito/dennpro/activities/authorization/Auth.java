package com.solrito.dennpro.activities.authorization;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solrito.dennpro.AppRun;
import com.solrito.dennpro.R;
import com.solrito.dennpro.models.database.Token;
import com.solrito.dennpro.utils.Database;
import com.solrito.dennpro.utils.Networking;
import com.solrito.dennpro.utils.Promise;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.concurrent.atomic.AtomicLong;

import dennserver.RestServer;

/** Steps the sign-in tests share: a clean start, accounts on the server replacement, taps and snackbars. */
public final class Auth {
    public static final String PASSWORD = "secret1";
    private static final AtomicLong next = new AtomicLong(System.currentTimeMillis() % 1_000_000_000L);

    private Auth() {
    }

    /** Server up, local database empty with its cache folder (as MainActivity leaves them), no screen waiting for another. */
    public static void reset() throws Exception {
        AppRun.server();
        Activity blank = Robolectric.buildActivity(Activity.class).setup().get();
        Database.connect(blank);
        Database.removeAll(blank);
        new File(blank.getFilesDir(), "AppCache").mkdir();
        Networking.init(blank);
        LoginActivity.shouldWaitForActivity = false;
        RestServer.lastCode = null;
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    }

    /** A fresh e-mail and 10-digit phone no other test uses. */
    public static String[] newAccount() {
        long n = next.incrementAndGet();
        return new String[]{"user" + n + "@example.com", String.format("92%08d", n % 100_000_000L)};
    }

    /** Signs an account up on the server through Networking (its token saved), verified when asked, with the serials added. */
    public static String[] account(boolean verified, String... serials) throws Exception {
        String[] account = newAccount();
        Activity app = Robolectric.buildActivity(Activity.class).setup().get();
        Token token = (Token) await(Networking.signupWith(account[0], account[1], PASSWORD, "+7", app));
        if (verified)
            token = (Token) await(Networking.verifyCodeWith(token.id, RestServer.lastCode, app));
        Database.saveToken(token);
        for (String serial : serials)
            await(Networking.addDeviceWith(serial, "AA:BB:CC:DD:EE:01", app));
        return account;
    }

    /** Forgets the saved token, as on a device where nobody has signed in. */
    public static void signedOut() {
        Database.removeAll(Robolectric.buildActivity(Activity.class).setup().get());
    }

    /** From the app's start: the login screen's forgot-password link, the login sent, up to the code screen. */
    public static Activity toResetCode(String user) throws Exception {
        Activity login = AppRun.start();
        tap(login.findViewById(R.id.forgotPasswordTextView));
        Activity forgot = next();
        AppRun.idle();
        type(forgot.findViewById(R.id.loginEditText), user);
        tap(forgot.findViewById(R.id.sendButton));
        return next();
    }

    public static Object await(Promise promise) {
        Object[] value = new Object[1];
        boolean[] done = new boolean[2];
        promise.then(v -> {
            value[0] = v;
            done[0] = done[1] = true;
            return true;
        }).error(e -> done[0] = true);
        assertTrue("no answer from the server", AppRun.until(() -> done[0], 10000));
        assertTrue("request refused", done[1]);
        return value[0];
    }

    public static void type(TextView field, String text) {
        field.setText(text);
    }

    public static void tap(View view) {
        assertTrue(view.performClick());
        AppRun.idle();
    }

    /** The text of the newest snackbar on the activity's window, or null. */
    public static String snackbar(Activity activity) {
        TextView[] last = new TextView[1];
        find(activity.getWindow().getDecorView(), com.google.android.material.R.id.snackbar_text, last);
        return last[0] == null ? null : last[0].getText().toString();
    }

    /**
     * Waits until the activity shows a snackbar with this text, then until it has timed out and gone:
     * a snackbar queued behind a shown one is held only weakly and a garbage collection drops it.
     */
    public static boolean shows(Activity activity, String text) {
        return AppRun.untilWithClock(() -> text.equals(snackbar(activity)), 10000)
                && AppRun.untilWithClock(() -> snackbar(activity) == null, 10000);
    }

    private static void find(View view, int id, TextView[] last) {
        if (view.getId() == id && view instanceof TextView)
            last[0] = (TextView) view;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                find(((ViewGroup) view).getChildAt(i), id, last);
    }

    /** The next activity the app starts (null when none within the time), brought up. */
    public static Activity next() {
        return AppRun.next(10000);
    }

    /** The intent of the next started activity without bringing it up, or null. */
    public static Intent started() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}

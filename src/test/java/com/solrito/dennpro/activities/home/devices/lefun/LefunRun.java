package com.solrito.dennpro.activities.home.devices.lefun;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Notification;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.Looper;
import android.os.Process;
import android.service.notification.StatusBarNotification;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solrito.dennpro.AppRun;
import com.solrito.dennpro.R;
import com.solrito.dennpro.activities.home.HomeActivity;
import com.solrito.dennpro.fragments.lefun.LefunOverviewFragment;
import com.solrito.dennpro.models.database.Token;
import com.solrito.dennpro.models.history.HistoryUnit;
import com.solrito.dennpro.utils.Database;
import com.solrito.dennpro.utils.Networking;
import com.solrito.dennpro.utils.Promise;
import com.tjdL4.tjdmain.SimBand;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.ToDoubleFunction;

import dennserver.RestServer;

/** A verified account with one Lefun band on the server replacement, the band opened from the device list. */
final class LefunRun {
    static final String ALL_MODULES = "{\"device_module\":{\"steps\":1, \"distance\":1, \"pulse\":1, \"pressure\":1, \"calories\":1, \"temperature\":1, \"oxygen\":1}}";
    static final String SERIAL = "LF1000000001", MAC = "C0:FF:EE:00:00:01";
    private static final AtomicLong users = new AtomicLong(System.nanoTime() % 100000000L);
    static final List<ActivityController<?>> opened = new ArrayList<>();
    static HomeActivity home;

    private LefunRun() {
    }

    /** Clears what a previous run left in statics, the store and the band. */
    static void reset() {
        SimBand.reset();
        LefunActivity.shared = null;
        LefunActivity.debugNeedSync.clear();
        LefunActivity.isConnectedForNotifications = false;
        LefunActivity.areNotificationsEnabled = false;
        LefunOverviewFragment.isMeasurementInProgress = false;
        LefunOverviewFragment.isLefunFetchStarted = false;
    }

    /** Destroys the screens a run opened (their timers stop) and lets pending band answers run out. */
    static void close() {
        for (int i = opened.size() - 1; i >= 0; i--)
            try {
                opened.get(i).pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // already finished by the app
            }
        opened.clear();
        SimBand.measureMillis = 0;
        pass(60000);
        reset();
    }

    /** Signs a new user up and verifies it, and adds the band with this serial to the account. */
    static void account(String serial, String modules) {
        try {
            AppRun.server();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        Database.connect(host);
        Database.removeAll(host);
        Networking.init(host);
        long n = users.incrementAndGet();
        Token token = (Token) await(Networking.signupWith("lefun" + n + "@example.com", String.valueOf(9000000000L + n), "secret1", "+7", host));
        Database.saveToken(token);
        Database.saveToken((Token) await(Networking.verifyCodeWith(token.id, RestServer.lastCode, host)));
        await(Networking.addDeviceWith(serial, MAC, host));
        if (modules != null)
            await(Networking.moduleStatusFor(serial, modules, host));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CAMERA);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
    }

    /** From the app's start: the home screen's device list, a tap on the band, its screen. */
    static LefunActivity open(String serial) {
        return open(serial, null);
    }

    /** The same, with the overview's modules set on the server first. */
    static LefunActivity open(String serial, String modules) {
        account(serial, modules);
        try {
            home = (HomeActivity) AppRun.start();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return tapDevice();
    }

    /** Taps the first row of the home screen's device list and brings up the screen it starts. */
    static LefunActivity tapDevice() {
        RecyclerView list = home.findViewById(R.id.devicesRecyclerView);
        assertTrue(AppRun.until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0, 5000));
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        return (LefunActivity) launch(started(10000)).get();
    }

    /** Opens the band's screen and lets its first sync (30 s on the looper's clock) finish. */
    static LefunActivity openSynced() {
        return openSynced(null);
    }

    static LefunActivity openSynced(String modules) {
        LefunActivity lefun = open(SERIAL, modules);
        pass(30000);
        return lefun;
    }

    /** Creates and resumes the activity of a started intent, kept for close(). */
    @SuppressWarnings("unchecked")
    static ActivityController<? extends Activity> launch(Intent intent) {
        assertNotNull("implicit intent " + intent.getAction(), intent.getComponent());
        try {
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
            opened.add(controller);
            return controller;
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The next intent the app starts. */
    static Intent started(long millis) {
        Intent[] next = new Intent[1];
        assertTrue("nothing started", AppRun.until(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null, millis));
        return next[0];
    }

    static Object await(Promise promise) {
        Object[] out = new Object[2];
        promise.then(value -> {
            out[0] = value;
            out[1] = true;
            return true;
        }).error(error -> out[1] = false);
        assertTrue("no answer", AppRun.until(() -> out[1] != null, 10000));
        assertTrue("refused: " + out[0], (Boolean) out[1]);
        return out[0];
    }

    /** Today's values of one measurement the server replacement holds for the band. */
    @SuppressWarnings("unchecked")
    static List<Double> uploaded(Promise history, ToDoubleFunction<HistoryUnit> value) {
        List<Double> values = new ArrayList<>();
        for (HistoryUnit unit : (List<HistoryUnit>) await(history))
            values.add(value.applyAsDouble(unit));
        return values;
    }

    /** Waits (on real time: uploads run on OkHttp's threads) until the server holds the value. */
    static boolean uploadedSoon(java.util.function.Supplier<Promise> history, ToDoubleFunction<HistoryUnit> value, double expected) {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            if (uploaded(history.get(), value).contains(expected))
                return true;
            AppRun.idle();
        }
        return false;
    }

    /** Moves the main looper's clock on, running what falls due. */
    static void pass(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static String snackbar(Activity activity) {
        AppRun.idle();
        TextView text = activity.getWindow().getDecorView().findViewById(com.google.android.material.R.id.snackbar_text);
        return text == null ? null : text.getText().toString();
    }

    /** Picks a tab of the band's bottom navigation. */
    static void tab(LefunActivity lefun, int item) {
        lefun.binding.bottomNavigationView.setSelectedItemId(item);
        AppRun.idle();
    }

    /** A notification another app posts, as the system hands it to a listener. */
    static StatusBarNotification notification(String app, String title, String text) {
        Notification n = new Notification.Builder(RuntimeEnvironment.getApplication(), "chat")
                .setContentTitle(title).setContentText(text).build();
        return new StatusBarNotification(app, app, 1, null, 10001, 0, 0, n, Process.myUserHandle(), System.currentTimeMillis());
    }

    /** Taps a view and picks an item of the list dialog it shows. */
    static void choose(Activity activity, int viewId, int item) {
        activity.findViewById(viewId).performClick();
        AppRun.idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        shadowOf(dialog).clickOnItem(item);
        AppRun.idle();
    }
}

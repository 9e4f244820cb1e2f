package com.solrito.dennpro.activities.home;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;

import androidx.fragment.app.Fragment;

import com.inuker.bluetooth.library.BluetoothClient;
import com.solrito.dennpro.AppRun;
import com.solrito.dennpro.R;
import com.solrito.dennpro.activities.authorization.Auth;
import com.solrito.dennpro.activities.home.devices.DevicesSearchActivity;
import com.solrito.dennpro.activities.home.devices.lefun.LefunActivity;
import com.solrito.dennpro.utils.bluetooth.AirFitBluetoothConnection;
import com.veepoo.protocol.VPOperateManager;
import com.solrito.dennpro.models.database.Token;
import com.solrito.dennpro.utils.Database;
import com.solrito.dennpro.utils.Networking;
import com.solrito.dennpro.utils.Promise;
import com.tjdL4.tjdmain.L4M;
import com.tjdL4.tjdmain.SimBand;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import dennserver.RestServer;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;

/** Preconditions for the home jobs: a verified user with devices on the server replacement, then the app's start. */
public final class HomeRun {
    public static final String PASSWORD = "secret1";
    private static int users;

    private HomeRun() {
    }

    /** Clears the stored rows, signs a new verified user up (its e-mail is returned) and adds the serials with their MACs. */
    public static String user(String... serialsAndMacs) throws Exception {
        AppRun.server();
        SimBand.reset();
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        Database.connect(a);
        Database.removeAll(a);
        Networking.init(a);
        int n = ++users;
        String email = "home" + n + "_" + System.nanoTime() + "@example.com";
        Token token = (Token) await(Networking.signupWith(email, String.valueOf(9100000000L + System.nanoTime() % 899999999L), PASSWORD, "+7", a));
        Database.saveToken(token);
        Database.saveToken((Token) await(Networking.verifyCodeWith(token.id, RestServer.lastCode, a)));
        for (int i = 0; i < serialsAndMacs.length; i += 2)
            await(Networking.addDeviceWith(serialsAndMacs[i], serialsAndMacs[i + 1], a));
        a.finish();
        return email;
    }

    /** Launches the launcher activity and brings up the home screen it opens. */
    public static HomeActivity home() {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(RuntimeEnvironment.getApplication(), "com.solrito.dennpro.activities.MainActivity");
        AppRun.launch(launch);
        Activity home = AppRun.next(15000);
        assertTrue(String.valueOf(home), home instanceof HomeActivity);
        AppRun.until(() -> ((HomeActivity) home).binding.nowLoading.getVisibility() != View.VISIBLE, 15000);
        return (HomeActivity) home;
    }

    public static Object await(Promise promise) {
        Object[] out = new Object[2];
        promise.then(v -> {
            out[0] = Boolean.TRUE;
            out[1] = v;
            return true;
        }).error(e -> out[0] = Boolean.FALSE);
        assertTrue("no answer", AppRun.until(() -> out[0] != null, 15000));
        assertTrue("refused", (Boolean) out[0]);
        return out[1];
    }

    /** Clicks a view as a user taps it. */
    public static void tap(View view) {
        assertTrue(view.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The started activity's intent, or null when none is started within the time. */
    public static Intent started(long ms) {
        Intent[] next = new Intent[1];
        AppRun.until(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null, ms);
        return next[0];
    }

    /** Whether the activity comes to show the text (a snackbar, a field) within a few seconds; then its snackbar goes, as in Auth.shows. */
    public static boolean shows(Activity activity, String text) {
        return AppRun.untilWithClock(() -> AppRun.texts(activity).contains(text), 10000)
                && AppRun.untilWithClock(() -> Auth.snackbar(activity) == null, 10000);
    }

    /** Static state the app and the stand-ins keep for the JVM, back to a fresh start. */
    public static void reset() {
        HomeActivity.shouldWaitForActivity = false;
        AirFitBluetoothConnection.allConnections.clear();
        AirFitBluetoothConnection.currentConnection = null;
        DevicesSearchActivity.debugAirFit.clear();
        DevicesSearchActivity.debugLefun.clear();
        BluetoothClient.nearby.clear();
        VPOperateManager.watch = new VPOperateManager.Watch();
        SimBand.reset();
        LefunActivity.shared = null;
        LefunActivity.lefunDevice = null;
        try {
            Field receivers = L4M.class.getDeclaredField("receivers");
            receivers.setAccessible(true);
            ((List<?>) receivers.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The fragment the home screen's navigation shows. */
    public static Fragment current(HomeActivity home) {
        shadowOf(Looper.getMainLooper()).idle();
        return home.getSupportFragmentManager().findFragmentById(R.id.home_fragment_navigation)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** The system's answer to a bond request for the device with this MAC. */
    public static void bond(String mac, int state) {
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(BluetoothDevice.ACTION_BOND_STATE_CHANGED)
                .putExtra(BluetoothDevice.EXTRA_DEVICE, BluetoothAdapter.getDefaultAdapter().getRemoteDevice(mac))
                .putExtra(BluetoothDevice.EXTRA_BOND_STATE, state));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the screen's animations run (a drawer slides as it is drawn), frame by frame for a second. */
    public static void frames(Activity activity) {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(40));
            root.draw(new Canvas(bitmap));
        }
    }
}

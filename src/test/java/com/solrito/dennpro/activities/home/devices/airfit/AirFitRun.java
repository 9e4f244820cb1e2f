package com.solrito.dennpro.activities.home.devices.airfit;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.solrito.dennpro.AppRun;
import com.solrito.dennpro.R;
import com.solrito.dennpro.activities.home.HomeActivity;
import com.solrito.dennpro.activities.home.devices.DevicesSearchActivity;
import com.solrito.dennpro.fragments.airfit.AirFitOverviewFragment;
import com.solrito.dennpro.fragments.airfit.AirFitSettingsFragment;
import com.solrito.dennpro.fragments.airfit.AirFitSportsFragment;
import com.solrito.dennpro.fragments.home.DevicesListFragment;
import com.solrito.dennpro.models.database.Token;
import com.solrito.dennpro.services.NotificationService;
import com.solrito.dennpro.utils.Database;
import com.solrito.dennpro.utils.bluetooth.AirFitBluetoothConnection;
import com.veepoo.protocol.VPOperateManager;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * A connected AirFit reached as a user reaches it: a verified account on the server replacement
 * with one AirFit ("DENNfit3") on it, the app started, the device row tapped in the device list,
 * the watch stand-in connected, and AirFitActivity brought up.
 */
public final class AirFitRun {
    public static final String SERIAL = "AF1000000001";
    public static final String MAC = "AA:BB:CC:DD:EE:01";
    private static final Gson GSON = new Gson();
    private static final OkHttpClient HTTP = new OkHttpClient();
    private static final List<ActivityController<? extends Activity>> opened = new ArrayList<>();
    private static int accounts;

    /** The account made by the last open(). */
    public static String userID;
    public static HomeActivity home;

    private AirFitRun() {
    }

    /** A connected, resumed AirFitActivity reached from the app's start on a fresh account and watch. */
    public static AirFitActivity open() throws IOException {
        reset();
        account();
        home = (HomeActivity) AppRun.start();
        tapDevice(home);
        AirFitActivity airFit = (AirFitActivity) next(10000);
        if (airFit == null)
            throw new IllegalStateException("AirFitActivity did not open");
        until(() -> AirFitOverviewFragment.shared != null, 5000);
        return airFit;
    }

    /** Leaves the AirFit screen by its back arrow and opens it again from the device list. */
    public static AirFitActivity reopen(AirFitActivity shown) {
        shown.binding.backView.performClick();
        end(shown);
        tapDevice(home);
        AirFitActivity airFit = (AirFitActivity) next(10000);
        until(() -> AirFitOverviewFragment.shared != null, 5000);
        return airFit;
    }

    /** Switches AirFitActivity to a tab (R.id.menuOverview / menuSettings / menuTraining) as a tap on it does. */
    public static void tab(AirFitActivity airFit, int menuId) {
        airFit.binding.bottomNavigationView.setSelectedItemId(menuId);
        until(() -> false, 300);
    }

    /**
     * Turns the main looper, moving its clock on as time passes on a device, until the condition
     * holds (the watch stand-in answers after delays; requests answer on other threads).
     */
    public static boolean until(BooleanSupplier condition, long timeoutMillis) {
        return AppRun.untilWithClock(condition, timeoutMillis);
    }

    /** Taps the first row of the device list once it is shown. */
    public static void tapDevice(HomeActivity home) {
        RecyclerView list = home.findViewById(R.id.devicesRecyclerView);
        if (!AppRun.until(() -> list.getChildCount() > 0, 10000))
            throw new IllegalStateException("device list stayed empty");
        list.getChildAt(0).performClick();
    }

    /** Brings up the next activity the app starts, kept so close() can end it. */
    public static Activity next(long timeoutMillis) {
        long end = System.currentTimeMillis() + timeoutMillis;
        Intent intent;
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) == null) {
            if (System.currentTimeMillis() > end)
                return null;
            AppRun.idle();
        }
        return launch(intent);
    }

    @SuppressWarnings("unchecked")
    public static Activity launch(Intent intent) {
        try {
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
            opened.add(controller);
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Ends one activity brought up here, as the system does once it finishes. */
    public static void end(Activity activity) {
        for (ActivityController<? extends Activity> c : opened)
            if (c.get() == activity && !activity.isDestroyed())
                c.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Ends the activities brought up here, newest first (their timers stop with them). */
    public static void close() {
        for (int i = opened.size() - 1; i >= 0; i--) {
            try {
                ActivityController<? extends Activity> c = opened.get(i);
                if (!c.get().isDestroyed())
                    c.pause().stop().destroy();
            } catch (RuntimeException ignore) {
                // already gone
            }
        }
        opened.clear();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clears what a previous test left: screens, the watch, connections, stored rows. */
    public static void reset() {
        close();
        VPOperateManager.watch = new VPOperateManager.Watch();
        AirFitBluetoothConnection.allConnections.clear();
        AirFitBluetoothConnection.currentConnection = null;
        DevicesSearchActivity.debugAirFit.clear();
        AirFitActivity.shared = null;
        AirFitActivity.isConnectedForNotifications = false;
        AirFitActivity.areNotificationsEnabled = false;
        AirFitOverviewFragment.shared = null;
        AirFitOverviewFragment.isAirFitFetchStarted = false;
        AirFitOverviewFragment.isMeasurementInProgress = false;
        AirFitSettingsFragment.shared = null;
        AirFitSportsFragment.shared = null;
        DevicesListFragment.shouldUpdateDevicesList = true;
        NotificationService.socialData = null;
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        Activity any = Robolectric.buildActivity(Activity.class).get();
        Database.connect(any);
        Database.removeAll(any);
    }

    /** A verified account with the AirFit on it, made on the server and logged in as the app stores a login. */
    public static void account() throws IOException {
        AppRun.server();
        int n = ++accounts;
        String email = "airfit" + n + "." + System.nanoTime() + "@example.com";
        Map<String, Object> signup = new HashMap<>();
        signup.put("email", email);
        signup.put("mobile", "9" + (System.nanoTime() % 1000000000L));
        signup.put("password", "secret1");
        signup.put("country_code", "+7");
        Map<String, Object> token = payload(post("signup", signup));
        userID = (String) token.get("id");
        Map<String, Object> verify = new HashMap<>();
        verify.put("id", userID);
        verify.put("otp", dennserver.RestServer.lastCode);
        token = payload(post("verify-otp", verify));
        Map<String, Object> device = new HashMap<>();
        device.put("user_id", userID);
        device.put("serial_number", SERIAL);
        device.put("mac_address", MAC);
        post("add-device", device);

        Token saved = new Token();
        saved.setId(userID);
        saved.setEmail(email);
        saved.setToken((String) token.get("token"));
        saved.setVerified((String) token.get("is_verified"));
        Database.saveToken(saved);
    }

    /** The server's stored values of one kind ("steps", "pulse", "systolic", ...) for the AirFit today (period 0), this week (1) or month (2). */
    @SuppressWarnings("unchecked")
    public static List<String> stored(String kind, int period) throws IOException {
        Map<String, Object> body = new HashMap<>();
        body.put("user_id", userID);
        body.put("serial_number", SERIAL);
        body.put("type", period);
        body.put("measurement", kind);
        List<String> values = new ArrayList<>();
        for (Map<String, Object> row : (List<Map<String, Object>>) post("v1.0/get_hband_data_measurement_single", body).get("payload"))
            values.add(String.valueOf(row.get(kind)));
        return values;
    }

    /** Posts a JSON body to the server replacement and returns its answer; a refusal throws. */
    public static Map<String, Object> post(String endpoint, Map<String, Object> body) throws IOException {
        Request request = new Request.Builder().url(System.getProperty("dennpro.base_url") + endpoint)
                .post(RequestBody.create(MediaType.get("application/json"), GSON.toJson(body))).build();
        try (Response response = HTTP.newCall(request).execute()) {
            Map<String, Object> answer = GSON.fromJson(response.body().string(), new TypeToken<Map<String, Object>>() {}.getType());
            if (!"true".equals(answer.get("status")))
                throw new IllegalStateException(endpoint + ": " + answer.get("message"));
            return answer;
        }
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> payload(Map<String, Object> answer) {
        return (Map<String, Object>) answer.get("payload");
    }
}

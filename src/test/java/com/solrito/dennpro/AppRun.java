package com.solrito.dennpro;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import dennserver.RestServer;

/**
 * Runs the app in its host, Robolectric, the way Android would: the REST server replacement on a
 * free port of this machine (unless -Ddennpro.base_url names a running one), activities created
 * and brought up as the app starts them, the main looper turned while requests run on OkHttp's threads.
 */
public final class AppRun {
    private static RestServer server;

    private AppRun() {
    }

    /** Points Networking at the server replacement, started once per test JVM. */
    public static synchronized void server() throws IOException {
        if (server == null && System.getProperty("dennpro.base_url") == null) {
            server = RestServer.start("127.0.0.1", 0);
            System.setProperty("dennpro.base_url", "http://127.0.0.1:" + server.port() + "/api/");
        }
    }

    /** Launches the launcher activity and follows the app to the screen it settles on. */
    public static Activity start() throws IOException {
        server();
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(RuntimeEnvironment.getApplication(), "com.solrito.dennpro.activities.MainActivity");
        Activity first = launch(launch);
        return settle(first);
    }

    /** Creates, starts and resumes the activity of an intent. */
    @SuppressWarnings("unchecked")
    public static Activity launch(Intent intent) {
        try {
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Turns the main looper until the app starts its next activity, and brings that one up. */
    public static Activity next(long timeoutMillis) {
        long end = System.currentTimeMillis() + timeoutMillis;
        Intent intent;
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) == null) {
            if (System.currentTimeMillis() > end)
                return null;
            idle();
        }
        return launch(intent);
    }

    /** Follows every activity the app starts until none follows within a few seconds. */
    public static Activity settle(Activity current) {
        Activity next;
        while ((next = next(3000)) != null)
            current = next;
        return current;
    }

    /** Turns the main looper until the condition holds (requests answer on other threads). */
    public static boolean until(BooleanSupplier condition, long timeoutMillis) {
        long end = System.currentTimeMillis() + timeoutMillis;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end)
                return false;
            idle();
        }
        return true;
    }

    /** The same with the main looper's clock moving on, so that delayed answers and animations come. */
    public static boolean untilWithClock(BooleanSupplier condition, long timeoutMillis) {
        return until(() -> {
            if (condition.getAsBoolean())
                return true;
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return false;
        }, timeoutMillis);
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
        try {
            Thread.sleep(10);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** The texts a person sees on the activity's screen, one per line. */
    public static String texts(Activity activity) {
        StringBuilder out = new StringBuilder();
        collect(activity.getWindow().getDecorView(), out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE)
            return;
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            CharSequence shown = text.getText().length() > 0 ? text.getText() : text.getHint();
            if (shown != null && shown.length() > 0)
                out.append(shown).append('\n');
        }
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                collect(((ViewGroup) view).getChildAt(i), out);
    }

    /** Draws the activity's window into a PNG file. */
    public static void screenshot(Activity activity, File file) throws IOException {
        View root = activity.getWindow().getDecorView();
        int width = root.getWidth() > 0 ? root.getWidth() : 1080, height = root.getHeight() > 0 ? root.getHeight() : 1920;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}

package com.solrito.dennpro.activities.home.devices.airfit.settings;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;

import androidx.recyclerview.widget.RecyclerView;

import com.solrito.dennpro.AppRun;
import com.solrito.dennpro.R;
import com.solrito.dennpro.activities.home.devices.airfit.AirFitActivity;
import com.solrito.dennpro.models.database.Token;
import com.solrito.dennpro.utils.Database;
import com.solrito.dennpro.utils.Networking;
import com.solrito.dennpro.utils.Promise;
import com.veepoo.protocol.VPOperateManager;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import dennserver.RestServer;

/** Temporary: reaches a connected AirFitActivity until the shared fixture lands. */
final class ProbeRun {
    static int n;

    static Object await(Promise p) {
        Object[] out = {null, null};
        p.then(v -> { out[0] = v; out[1] = true; return true; }).error(e -> out[1] = false);
        AppRun.until(() -> out[1] != null, 10000);
        if (!Boolean.TRUE.equals(out[1])) throw new AssertionError("failed");
        return out[0];
    }

    static AirFitActivity open() throws Exception {
        AppRun.server();
        VPOperateManager.watch = new VPOperateManager.Watch();
        Activity boot = Robolectric.buildActivity(Activity.class).setup().get();
        Database.connect(boot);
        Networking.init(boot);
        Database.removeAll(boot);
        n++;
        Token t = (Token) await(Networking.signupWith("afb" + n + System.nanoTime() + "@example.com", String.valueOf(9200000000L + System.nanoTime() % 99999999L), "secret1", "+7", boot));
        Database.saveToken(t);
        t = (Token) await(Networking.verifyCodeWith(t.realmGet$id(), RestServer.lastCode, boot));
        Database.saveToken(t);
        await(Networking.addDeviceWith("AF1000000001", "00:11:22:33:44:66", boot));
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Activity home = AppRun.start();
        RecyclerView list = home.findViewById(R.id.devicesRecyclerView);
        AppRun.until(() -> list.getChildCount() > 0, 5000);
        list.getChildAt(0).performClick();
        Activity fit = AppRun.next(10000);
        return (AirFitActivity) fit;
    }
}

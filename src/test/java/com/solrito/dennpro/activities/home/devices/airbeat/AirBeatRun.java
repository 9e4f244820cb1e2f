package com.solrito.dennpro.activities.home.devices.airbeat;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;

import androidx.recyclerview.widget.RecyclerView;

import com.solrito.dennpro.AppRun;
import com.solrito.dennpro.R;
import com.solrito.dennpro.models.database.Token;
import com.solrito.dennpro.utils.Database;
import com.solrito.dennpro.utils.Networking;
import com.solrito.dennpro.utils.Promise;
import com.solrito.dennpro.utils.bluetooth.PairingRequest;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.LinkedHashSet;
import java.util.Set;

import dennserver.RestServer;

/** The way to the earphones' screen: an account with AirBeats on it, the earphones bonded, home, a tap. */
final class AirBeatRun {
    static final String SERIAL = "AB1000000001", MAC = "00:11:22:33:44:55";
    private static int users;
    /** The home screen the app settled on in the last openFromHome. */
    static Activity home;

    private AirBeatRun() {
    }

    /** A fresh verified user owning the given serials (with MAC addresses), Bluetooth on and location granted. */
    static Activity account(String... serialsAndMacs) throws Exception {
        AppRun.server();
        Activity boot = Robolectric.buildActivity(Activity.class).setup().get();
        Database.connect(boot);
        Networking.init(boot);
        Database.removeAll(boot);
        PairingRequest.isDeviceDisconnectedByUser = false;
        int n = ++users;
        Token token = (Token) await(Networking.signupWith("beats" + n + "@example.com", "903000" + String.format("%04d", n), "secret1", "+7", boot));
        Database.saveToken(token);
        Database.saveToken((Token) await(Networking.verifyCodeWith(token.id, RestServer.lastCode, boot)));
        for (int i = 0; i < serialsAndMacs.length; i += 2)
            await(Networking.addDeviceWith(serialsAndMacs[i], serialsAndMacs[i + 1], boot));
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        return boot;
    }

    /** Adds a bonded device with this address and Bluetooth name to the phone. */
    static BluetoothDevice bond(String mac, String name) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        BluetoothDevice device = adapter.getRemoteDevice(mac);
        shadowOf(device).setName(name);
        shadowOf(device).setBondState(BluetoothDevice.BOND_BONDED);
        shadowOf(device).setCreatedBond(true);
        Set<BluetoothDevice> bonded = new LinkedHashSet<>(adapter.getBondedDevices());
        bonded.add(device);
        shadowOf(adapter).setBondedDevices(bonded);
        return device;
    }

    /** Starts the app, which settles on home, and taps the device list's row. */
    static AirBeatActivity openFromHome(int row) throws Exception {
        home = AppRun.start();
        return tapRow(home, row);
    }

    static AirBeatActivity tapRow(Activity home, int row) {
        RecyclerView list = home.findViewById(R.id.devicesRecyclerView);
        assertTrue("device list not shown", AppRun.until(() -> list.getChildCount() > row, 10000));
        list.getChildAt(row).performClick();
        return (AirBeatActivity) AppRun.next(10000);
    }

    static Object await(Promise promise) {
        Object[] out = new Object[2];
        promise.then(value -> {
            out[0] = value;
            out[1] = true;
            return true;
        }).error(error -> out[1] = false);
        assertTrue("request failed", AppRun.until(() -> out[1] != null, 10000) && (Boolean) out[1]);
        return out[0];
    }
}

/*
 * Start-up screen that decides where the user goes. It first initialises L4M with the application,
 * makes sure an AppCache folder exists in private storage, and connects Database and Networking.
 * If Database reports a token for a verified user, it requests the device list and opens
 * HomeActivity; otherwise it opens LoginActivity. It finishes itself on every path.
 */
package com.solrito.dennpro.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.solrito.dennpro.R;
import com.solrito.dennpro.activities.authorization.LoginActivity;
import com.solrito.dennpro.activities.home.HomeActivity;
import com.solrito.dennpro.databinding.ActivityMainBinding;
import com.solrito.dennpro.utils.Database;
import com.solrito.dennpro.utils.Networking;
import com.tjdL4.tjdmain.L4M;

import java.io.File;
import java.util.ArrayList;

public class MainActivity extends Activity {

    /**
     * Set to the newest instance in onCreate; nothing in this class clears it.
     */
    public static MainActivity shared = null;
    private ActivityMainBinding binding;

    /**
     * Consumes every touch while the nowLoading overlay is visible, so nothing underneath reacts
     * during the device request.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (binding.nowLoading.getVisibility() == View.VISIBLE)
            return true;

        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        shared = this;
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main);

        L4M.InitData(getApplication());


        // The folder is created under the app's private files directory; the result of mkdir is
        // not checked.
        File cacheDirectory = new File(getFilesDir().getPath() + "/AppCache");
        if (!cacheDirectory.exists())
            cacheDirectory.mkdir();

        // Both must be ready before the token check and the device request below.
        Database.connect(this);
        Networking.init(this);

        // HomeActivity opens whether or not the device list arrives; a failure only skips saving
        // the devices. The return stops the login fallthrough from also running.
        if (Database.hasTokenForVerifiedUser()) {
            Networking.listDevicesFor(this).then(result -> {
                Database.saveDevices((ArrayList) result);
                Intent homeIntent = new Intent(this, HomeActivity.class);
                startActivity(homeIntent);
                finish();
                return true;
            }).error(ignore -> {
                Intent homeIntent = new Intent(this, HomeActivity.class);
                startActivity(homeIntent);
                finish();
            });
            return;
        }

        // Finishing here keeps Back from returning to this routing screen.
        Intent loginIntent = new Intent(this, LoginActivity.class);
        startActivity(loginIntent);
        finish();
    }
}

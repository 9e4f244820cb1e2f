/*
 * Hosts the AirBeat screens: a bottom navigation bar switches a NavController between overview,
 * equalizer and settings destinations. The device shown is picked by its index in
 * Database.getDevices(), which is read from the "nthDevice" extra. Its id and serial are kept in
 * public fields for other code to read. An equalizer fragment that has been handed to the activity
 * is started when a permission result grants access, and the reference is dropped when the
 * activity is destroyed.
 */
package com.solrito.dennpro.activities.home.devices.airbeat;

import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.solrito.dennpro.R;
import com.solrito.dennpro.databinding.ActivityAirBeatBinding;
import com.solrito.dennpro.fragments.airbeat.AirBeatEqualizerFragment;
import com.solrito.dennpro.models.database.Device;
import com.solrito.dennpro.utils.Database;
import com.solrito.dennpro.utils.InfoSnackbar;

public class AirBeatActivity extends FragmentActivity {

    // Public properties
    public ActivityAirBeatBinding binding;
    public NavController navigationController;
    /**
     * Assigned outside this class; it stays null until then, and the permission callback skips
     * visualization while it is null.
     */
    public AirBeatEqualizerFragment equalizerFragment;
    /**
     * Filled from the selected device record; both this and serialNumber stay null when the intent
     * has no "nthDevice" extra or the record is null.
     */
    public String deviceID;
    public String serialNumber;

    // Public static properties
    public static BluetoothDevice airBeatsDevice = null;

    // Private properties
    private int nthDevice = 0;

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // binding is assigned in onCreate before any touch can arrive, so this guards only the
        // overlay view itself.
        if (binding.nowLoading != null) {
            if (binding.nowLoading.getVisibility() == View.VISIBLE) {
                return true;
            }
        }

        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_air_beat);
        // Must follow setContentView, because the navigation host view has to exist in the
        // inflated layout for the lookup.
        navigationController = Navigation.findNavController(this, R.id.airbeat_fragment_navigation);

        binding.backView.setOnClickListener(view -> {
            finish();
        });

        initBottomNavigation();

        Intent airBeatIntent = getIntent();
        if (airBeatIntent.hasExtra("nthDevice")) {
            nthDevice = airBeatIntent.getIntExtra("nthDevice", 0);

            // The extra is a list position, not an id, so it must match the current ordering of
            // Database.getDevices().
            Device currentDevice = Database.getDevices().get(nthDevice);
            if (currentDevice != null) {
                deviceID = currentDevice.id;
                serialNumber = currentDevice.serialNumber;

                binding.devices.setText(currentDevice.model);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // No request code is checked, so the first grant of any permission request made here
        // starts the equalizer visualization.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            if (equalizerFragment != null) {
                equalizerFragment.startVisualization();
            }
        } else {
            InfoSnackbar.showSnackBar(this, getResources().getString(R.string.no_permissions_given));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Dropping the reference keeps the destroyed activity from holding the fragment.
        equalizerFragment = null;
    }

    private void initBottomNavigation(){
        binding.bottomNavigationView.setOnNavigationItemSelectedListener(item -> {
            switch (item.getItemId()) {
                case R.id.menuReview:
                    toOverviewTab();
                    return true;
                case R.id.menuEqualizer:
                    toEqualizerTab();
                    return true;
                case R.id.menuSettings:
                    toSettingsTab();
                    return true;
                default:
                    // Returning false for an unknown item leaves the bar's current selection
                    // unchanged, while true marks the tapped tab as selected.
                    return false;
            }
        });
    }

    private void toOverviewTab() {
        navigationController.navigate(R.id.airBeatOverviewFragment);
    }

    private void toEqualizerTab() {
        navigationController.navigate(R.id.airBeatEqualizerFragment);
    }

    private void toSettingsTab() {
        navigationController.navigate(R.id.airBeatSettingsFragment);
    }
}

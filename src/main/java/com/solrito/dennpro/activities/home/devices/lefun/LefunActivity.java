/*
 * Hosts the screens for a Lefun device: bottom navigation switches between overview, settings and
 * sports fragments, and a Bluetooth connection is built from the device record chosen by index. A
 * running training is restored from the stored TrainingStatus by reloading its baseline and start
 * time and restarting a one-second timer. Per-device flags for automatic measurement and training
 * are read from and written to Database by deviceID. A new instance finishes the one held in
 * shared and takes its place. While the loading overlay is visible every touch is swallowed, and
 * pausing or destroying sets a flag that asks data fetches to stop.
 */
package com.solrito.dennpro.activities.home.devices.lefun;

import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.solrito.dennpro.R;
import com.solrito.dennpro.databinding.ActivityLefunBinding;
import com.solrito.dennpro.fragments.lefun.LefunOverviewFragment;
import com.solrito.dennpro.fragments.lefun.LefunSettingsFragment;
import com.solrito.dennpro.fragments.lefun.LefunSportsFragment;
import com.solrito.dennpro.models.database.AutomeasurementStatus;
import com.solrito.dennpro.models.database.Device;
import com.solrito.dennpro.models.database.NotificationsStatus;
import com.solrito.dennpro.models.database.TrainingStatus;
import com.solrito.dennpro.services.NotificationService;
import com.solrito.dennpro.utils.Database;
import com.solrito.dennpro.utils.InfoSnackbar;
import com.solrito.dennpro.utils.bluetooth.LefunBluetoothConnection;
import com.solrito.dennpro.utils.timers.lefun.LefunTrainingTimerTask;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Timer;

public class LefunActivity extends FragmentActivity {

    /**
     * Replaced in onCreate, and cleared in onDestroy only if it still points to this instance.
     */
    public static LefunActivity shared;
    public static HashMap<String, Boolean> debugNeedSync = new HashMap<>();

    public static BluetoothDevice lefunDevice;
    public static boolean isConnectedForNotifications = false; // for notification service only
    /**
     * Reset to false on every create and loaded from NotificationsStatus only when the
     * notification listener is enabled.
     */
    public static boolean areNotificationsEnabled = false;

    public ActivityLefunBinding binding;

    public LefunBluetoothConnection connection;

    public LefunOverviewFragment overviewFragment;
    public LefunSettingsFragment settingsFragment;
    public LefunSportsFragment sportsFragment;

    public String deviceID;

    public NavController navigationController;

    public LefunTrainingTimerTask timerTask;
    public Timer trainingTimer;

    /**
     * This class only ever sets it to true, in onPause and onDestroy.
     */
    public boolean shouldAbortDataFetch = false; // whether we should abort fetching the data from the device

    /**
     * Training baseline counters, restored from TrainingStatus when a training is still running.
     */
    public double lastSteps = 0;
    public double lastDistance = 0;
    public double lastCalories = 0;

    public String lastStepsString = "0";
    public String lastDistanceString = "0";
    public String lastCaloriesString = "0";

    /**
     * Training start time in epoch milliseconds, restored from TrainingStatus.
     */
    public long timeInterval = 0;

    /**
     * Listens for local "Msg" broadcasts; it reads the title and text extras and logs a line. It
     * is registered only in startNotificationsService.
     */
    private BroadcastReceiver onNotice = new BroadcastReceiver()
    {
        @Override
        public void onReceive(Context context, Intent intent)
        {
            String title = intent.getStringExtra("title");
            String text = intent.getStringExtra("text");

            System.out.println("YEP ITS NOTIFICATION");
        }
    };

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        switch (requestCode) {
            // 3011 is the camera request: on grant the settings fragment, if present, opens the
            // camera; on refusal a snackbar is shown.
            case 3011: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (settingsFragment != null) {
                        settingsFragment.doOpenCamera();
                    }
                } else {
                    InfoSnackbar.showSnackBar(this, getResources().getString(R.string.no_permissions_given));
                    return;
                }
                return;
            }
            // Any other code, on grant, opens the system notification listener settings; refusal
            // does nothing.
            default: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    startActivity(new Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS));
                    return;
                } else {
                    return;
                }
            }
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Returning true consumes the event without dispatching it, so no view reacts while the
        // overlay is up.
        if (binding.nowLoading.getVisibility() == View.VISIBLE)
            return true;
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (shared != null) {
            // The previous instance is finished before shared is overwritten.
            shared.finish();
        }

        shared = this;

        binding = DataBindingUtil.setContentView(this, R.layout.activity_lefun);

        binding.backView.setOnClickListener(view -> finish());

        // Must follow setContentView, because the nav host is looked up in the inflated layout.
        navigationController = Navigation.findNavController(this, R.id.lefun_fragment_navigation);
        initBottomNavigation();

        Intent intent = getIntent();

        // Without "nthDevice", deviceID stays null and no connection exists, so the measurement
        // and training queries return false.
        if (intent.hasExtra("nthDevice")) {
            int deviceIndex = intent.getIntExtra("nthDevice", 0);

            Device device = Database.getDevices().get(deviceIndex);

            if (device != null) {
                deviceID = device.id;
                connection = new LefunBluetoothConnection(device.macAddress, device.serialNumber, device.id);
                // Back-reference so the connection can reach this activity.
                connection.leFunActivity = this;
                binding.devices.setText(device.model);

                TrainingStatus status = Database.getTrainingStatusFor(device.id);

                // A running training is resumed: the baseline and start time are restored and the
                // timer restarts, so elapsed time continues from the saved start.
                if (status != null && status.isTrainingStarted) {
                    lastSteps = status.lastSteps;
                    lastDistance = status.lastDistance;
                    lastCalories = status.lastCalories;

                    timeInterval = status.timeInterval;

                    startTrainingTimer();
                }

                // Set to true whenever a device was found, whether or not the listener is enabled.
                isConnectedForNotifications = true;
                areNotificationsEnabled = false;

                ComponentName cn = new ComponentName(this, NotificationService.class);
                // The secure setting lists enabled listeners as flattened component names, and a
                // substring match on this service's name counts as enabled.
                String flat = Settings.Secure.getString(this.getContentResolver(), "enabled_notification_listeners");
                final boolean enabled = (flat != null && flat.contains(cn.flattenToString()));

                if (enabled) {
                    NotificationsStatus notificationsStatus = Database.getNotificationsStatusFor(deviceID);

                    if (notificationsStatus != null) {
                        areNotificationsEnabled = notificationsStatus.areNotificationsEnabled;
                    }

                    // The receiver is registered only when the listener is enabled.
                    startNotificationsService();
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // A newer screen may have taken the shared reference already.
        if (shared == this) shared = null;
        // Unregistered on every destroy, whether or not startNotificationsService ran.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(onNotice);
        shouldAbortDataFetch = true;
        // The one-second timer is cancelled, so the task no longer runs after this screen is gone.
        if (trainingTimer != null)
            trainingTimer.cancel();
    }

    @Override
    protected void onPause() {
        super.onPause();

        shouldAbortDataFetch = true;
    }

    public void startTrainingTimer() {
        // 1 second count
        if (trainingTimer != null) {
            // Cancelling first leaves at most one timer running, even when called again.
            trainingTimer.cancel();
        }

        trainingTimer = new Timer();

        timerTask  = new LefunTrainingTimerTask(this);
        // Delay 0 and period 1000 ms, so the task runs at once and then every second.
        trainingTimer.schedule(timerTask, 0, 1000);
    }

    private void initBottomNavigation() {
        binding.bottomNavigationView.setOnNavigationItemSelectedListener(item -> {
            switch (item.getItemId()) {
                case R.id.menuOverview:
                    // Each item navigates only when its fragment's shared is null; returning true
                    // keeps the item selected either way.
                    if (LefunOverviewFragment.shared == null) {
                        navigationController.navigate(R.id.leFunOverviewFragment);
                    }
                    return true;
                case R.id.menuSettings:
                    if (LefunSettingsFragment.shared == null) {
                        navigationController.navigate(R.id.leFunSettingsFragment);
                    }
                    return true;
                case R.id.menuTraining:
                    if (LefunSportsFragment.shared == null) {
                        navigationController.navigate(R.id.leFunSportsFragment);
                    }
                    return true;
            }
            // Unknown items return false and are not selected.
            return false;
        });
    }

    public static String getTodayDateString() {
        // Year-month-day with zero padding, for the current date in the default time zone.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        return dateFormat.format(new Date());
    }

    public boolean isAutoMeasurementEnabled() {
        if (deviceID != null) {
            AutomeasurementStatus status = Database.getAutomeasurementStatusFor(deviceID);

            // No deviceID or no stored record both count as disabled.
            return status != null ? status.isAutomaticMeasurement : false;
        }

        return false;
    }

    public void setAutomeasurementEnabled(boolean value) {
        if (deviceID != null) {
            // Saves a new status holding only id and the flag; with no deviceID nothing is saved.
            AutomeasurementStatus status = new AutomeasurementStatus();
            status.id = deviceID;
            status.isAutomaticMeasurement = value;

            Database.saveAutomeasurementStatus(status);
        }
    }

    public boolean isTrainingStarted() {
        if (deviceID != null) {
            TrainingStatus status = Database.getTrainingStatusFor(deviceID);

            // Same fallback: no deviceID or no stored record means no training.
            return status != null ? status.isTrainingStarted : false;
        }

        return false;
    }

    // NOTIFICATIONS:

    public void startNotificationsService() {
        LocalBroadcastManager.getInstance(this).registerReceiver(onNotice, new IntentFilter("Msg"));
    }


}

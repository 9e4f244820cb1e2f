/*
 * Shows one paired AirFit device: it switches between the overview, settings and sports fragments
 * from a bottom bar, and it resumes a stored training session with a one-second timer. It also
 * listens for local notification broadcasts once the system notification listener is enabled.
 * onCreate publishes the instance in the static shared field and hands it to the current Bluetooth
 * connection. onDestroy undoes both, stops the timer and unregisters the receiver. The device is
 * chosen by the "nthDevice" extra, and the stored statuses are read from Database by its id.
 */
package com.solrito.dennpro.activities.home.devices.airfit;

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

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.solrito.dennpro.R;
import com.solrito.dennpro.databinding.ActivityAirFitBinding;
import com.solrito.dennpro.fragments.airfit.AirFitOverviewFragment;
import com.solrito.dennpro.fragments.airfit.AirFitSettingsFragment;
import com.solrito.dennpro.fragments.airfit.AirFitSportsFragment;
import com.solrito.dennpro.models.database.AutomeasurementStatus;
import com.solrito.dennpro.models.database.Device;
import com.solrito.dennpro.models.database.NotificationsStatus;
import com.solrito.dennpro.models.database.TrainingStatus;
import com.solrito.dennpro.services.NotificationService;
import com.solrito.dennpro.utils.Database;
import com.solrito.dennpro.utils.InfoSnackbar;
import com.solrito.dennpro.utils.bluetooth.AirFitBluetoothConnection;
import com.solrito.dennpro.utils.timers.airfit.AirFitTrainingTimerTask;

import java.util.Timer;

public class AirFitActivity extends FragmentActivity {
    /**
     * Set in onCreate and cleared in onDestroy, so it is null whenever no instance is alive.
     */
    public static AirFitActivity shared = null;

    /**
     * Both flags are written by doStartNotifications each time it runs. areNotificationsEnabled is
     * reset to false first and becomes true only if the listener is enabled and the stored status
     * says so.
     */
    public static boolean isConnectedForNotifications = false;
    public static boolean areNotificationsEnabled = false;

    public NavController navigationController;

    public AirFitOverviewFragment overviewFragment;
    public AirFitSettingsFragment settingsFragment;
    public AirFitSportsFragment sportsFragment;

    public ActivityAirFitBinding binding;

    public Timer trainingTimer;
    public AirFitTrainingTimerTask timerTask;

    public String deviceID;

    /**
     * Raised in onPause and onDestroy, and nothing in this class lowers it again.
     */
    public boolean shouldAbortDataFetch = false;

    /**
     * Restored from the stored TrainingStatus when a training was already running, so the timer
     * continues from these totals instead of zero.
     */
    public double lastSteps = 0.0;
    public double lastDistance = 0.0;
    public double lastCalories = 0.0;

    public String lastStepsString = "0";
    public String lastDistanceString = "0";
    public String lastCaloriesString = "0";

    /**
     * Restored together with the totals from a running TrainingStatus.
     */
    public long timeInterval = 0;

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        //Check if request was granted
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            if (settingsFragment != null) {
                settingsFragment.doOpenCamera();
            }
        } else {
            InfoSnackbar.showSnackBar(this, getResources().getString(R.string.no_permissions_given));
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        //While the NOW LOADING overlay is visible, we want to disable touches
        if (binding.nowLoading.getVisibility() == View.VISIBLE) {
            return true;
        }

        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AirFitActivity.shared = this;

        binding = DataBindingUtil.setContentView(this, R.layout.activity_air_fit);

        binding.backView.setOnClickListener((ignore) -> {
            this.finish();
        });

        //Setup the auto-navigation for our views
        navigationController = Navigation.findNavController(this, R.id.airfit_fragment_navigation);
        initBottomNavigation();

        if (AirFitBluetoothConnection.currentConnection != null) {
            AirFitBluetoothConnection.currentConnection.airFitActivity = this;
        }

        Intent intent = getIntent();
        // The extra is an index into Database.getDevices(). Without it deviceID stays null, so the
        // status getters return false and setAutomeasurementEnabled does nothing.
        if (intent.hasExtra("nthDevice")) {
            int nthIndex = intent.getIntExtra("nthDevice", 0);
            Device device = Database.getDevices().get(nthIndex);
            if (device != null) {
                deviceID = device.id;
                binding.devices.setText(device.model);

                TrainingStatus trainingStatus = Database.getTrainingStatusFor(device.id);
                // The timer is restarted only when a training was already running. Otherwise it is
                // started from elsewhere through startTrainingTimer.
                if (trainingStatus != null && trainingStatus.isTrainingStarted) {
                    lastSteps = trainingStatus.lastSteps;
                    lastDistance = trainingStatus.lastDistance;
                    lastCalories = trainingStatus.lastCalories;
                    timeInterval = trainingStatus.timeInterval;

                    startTrainingTimer();
                }

                // socialData is copied to the service before notifications start, so the service
                // has it before any broadcast arrives.
                if (AirFitBluetoothConnection.currentConnection != null) {
                    NotificationService.socialData = AirFitBluetoothConnection.currentConnection.socialData;
                }
                doStartNotifications();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // The static and connection references are cleared so nothing keeps pointing at a finished
        // activity. Cancelling the timer stops any further ticks.
        super.onDestroy();
        AirFitActivity.shared = null;
        shouldAbortDataFetch = true;

        if (trainingTimer != null) trainingTimer.cancel();

        if (AirFitBluetoothConnection.currentConnection != null) {
            AirFitBluetoothConnection.currentConnection.airFitActivity = null;
        }
        LocalBroadcastManager.getInstance(this).unregisterReceiver(onNotice);
    }

    @Override
    protected void onPause() {
        super.onPause();
        shouldAbortDataFetch = true;
    }

    private void doStartNotifications() {
        isConnectedForNotifications = true;
        areNotificationsEnabled = false;

        //Check if the notification listener was activated
        ComponentName cn = new ComponentName(this, NotificationService.class);
        // The setting holds the flattened component names of the enabled listeners. A substring
        // match on this app's service name decides whether it is enabled, and a null setting
        // counts as disabled.
        String flat = Settings.Secure.getString(this.getContentResolver(), "enabled_notification_listeners");
        final boolean enabled = flat != null && flat.contains(cn.flattenToString());

        if (enabled) {
            NotificationsStatus notificationsStatus = Database.getNotificationsStatusFor(deviceID);
            if (notificationsStatus != null) {
                areNotificationsEnabled = notificationsStatus.areNotificationsEnabled;
            }

            startNotificationsService();
        }
    }

    // Notifications
    private BroadcastReceiver onNotice= new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String title = intent.getStringExtra("title");
            String text = intent.getStringExtra("text");
            System.out.println("YEP ITS NOTIFICATION");
        }
    };

    /**
     * Registers for local broadcasts with the action "Msg". The receiver is attached only when the
     * listener check in doStartNotifications passes.
     */
    public void startNotificationsService() {
        LocalBroadcastManager.getInstance(this).registerReceiver(onNotice, new IntentFilter("Msg"));
    }

    /**
     * Any earlier timer is cancelled first so two tasks never tick at once. schedule(task, 0,
     * 1000) runs the task immediately and then every second on the Timer's own thread.
     */
    public void startTrainingTimer() {
        if (trainingTimer != null) trainingTimer.cancel();

        trainingTimer = new Timer();
        timerTask = new AirFitTrainingTimerTask(this);
        trainingTimer.schedule(timerTask, 0, 1000);
    }

    private void initBottomNavigation() {
        // Navigation happens only when the target fragment's shared field is null, meaning it is
        // not already shown, so repeated taps do not stack copies. Returning true marks the item
        // selected, and an unknown id returns false.
        binding.bottomNavigationView.setOnNavigationItemSelectedListener(item -> {
            switch (item.getItemId()) {
                case R.id.menuOverview: {
                    if (AirFitOverviewFragment.shared == null) {
                        navigationController.navigate(R.id.airFitOverviewFragment);
                    }

                    return true;
                }

                case R.id.menuSettings: {
                    if (AirFitSettingsFragment.shared == null) {
                        navigationController.navigate(R.id.airFitSettingsFragment);
                    }

                    return true;
                }

                case R.id.menuTraining: {
                    if (AirFitSportsFragment.shared == null) {
                        navigationController.navigate(R.id.airFitSportsFragment);
                    }

                    return true;
                }
            }

            return false;
        });
    }

    /**
     * Returns true only when a device is set and its stored status exists with the flag on.
     */
    public boolean isAutoMeasurementEnabled() {
        if (deviceID != null) {
            AutomeasurementStatus automeasurementStatus = Database.getAutomeasurementStatusFor(deviceID);
            if (automeasurementStatus != null && automeasurementStatus.isAutomaticMeasurement) {
                return true;
            }
        }

        return false;
    }

    /**
     * Saves a new status object carrying only the id and the flag.
     */
    public void setAutomeasurementEnabled(boolean state) {
        if (deviceID != null) {
            AutomeasurementStatus automeasurementStatus = new AutomeasurementStatus();
            automeasurementStatus.id = deviceID;
            automeasurementStatus.isAutomaticMeasurement = state;

            Database.saveAutomeasurementStatus(automeasurementStatus);
        }
    }

    /**
     * Returns false when there is no device or no stored status.
     */
    public boolean isTrainingStarted() {
        if (deviceID != null) {
            TrainingStatus trainingStatus = Database.getTrainingStatusFor(deviceID);
            if (trainingStatus != null) {
                return trainingStatus.isTrainingStarted;
            }
        }

        return false;
    }
}

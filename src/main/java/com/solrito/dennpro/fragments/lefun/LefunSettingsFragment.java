/*
 * Builds the settings tab of the tracker screen. It inflates the layout, registers itself on the
 * host LefunActivity and in a static field while its view exists, and then wires five controls.
 * The notification switch shows the stored per-device status, but only when the system lists
 * NotificationService among enabled notification listeners. Tapping it either saves the new status
 * and calls the activity's startNotificationsService, or sends the user to the listener settings.
 * The other controls open the alarm screen, open the camera after a permission check, send a
 * find-device command to the tracker, and remove the device after a confirmation dialog.
 */
package com.solrito.dennpro.fragments.lefun;

import android.Manifest;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.solrito.dennpro.R;
import com.solrito.dennpro.activities.home.devices.airfit.settings.AlarmActivity;
import com.solrito.dennpro.activities.home.devices.lefun.LefunActivity;
import com.solrito.dennpro.activities.home.devices.lefun.settings.LeFunCameraActivity;
import com.solrito.dennpro.fragments.home.DevicesListFragment;
import com.solrito.dennpro.models.database.NotificationsStatus;
import com.solrito.dennpro.services.NotificationService;
import com.solrito.dennpro.utils.Database;
import com.solrito.dennpro.utils.InfoSnackbar;
import com.solrito.dennpro.utils.Networking;
import com.tjdL4.tjdmain.L4M;
import com.tjdL4.tjdmain.contr.L4Command;

import java.util.ArrayList;

public class LefunSettingsFragment extends Fragment {

    /**
     * Set in onViewCreated and cleared in onDestroyView, so it is non-null only while this
     * fragment's view exists.
     */
    public static LefunSettingsFragment shared;

    private View mainView;
    private LefunActivity lefunActivity;
    /**
     * Kept in a field so the click handler can detach and reattach itself around a programmatic
     * setChecked.
     */
    private View.OnClickListener listener;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The root is stored because every setup method looks up its controls through mainView
        // after onCreateView has returned.
        return mainView = inflater.inflate(R.layout.fragment_lefun_settings, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The cast requires the host to be a LefunActivity; any other host throws
        // ClassCastException here, and a detached fragment gets null.
        lefunActivity = (LefunActivity) getActivity();
        if (lefunActivity != null) {
            lefunActivity.settingsFragment = this;
            shared = this;

            lefunActivity.binding.currentTabTitle.setText(R.string.settings);
            setupAllControls();
        } else {
            InfoSnackbar.showSnackBar(requireActivity(), "Ошибка настройки элементов экрана");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        lefunActivity.settingsFragment = null;
        shared = null;
    }

    private void setupAllControls () {
        setupNotificationsControl();
        setupAlarmControl();
        setupRemoveDeviceControl();
        setupCameraControl();
        setupFindDeviceControl();
    }

    private void setupNotificationsControl () {
        Switch notificationsSettingsSwitch = mainView.findViewById(R.id.notificationsSettingsSwitch);

        // Without a device id the switch keeps its layout default, but the click handler below is
        // still attached.
        if (lefunActivity != null && lefunActivity.deviceID != null) {
            NotificationsStatus notificationsStatus = Database.getNotificationsStatusFor(lefunActivity.deviceID);
            ComponentName cn = new ComponentName(lefunActivity, NotificationService.class);
            // This secure setting is a colon-separated list of flattened component names, so a
            // substring match on NotificationService's flattened name shows whether listener
            // access is granted.
            String flat = Settings.Secure.getString(lefunActivity.getContentResolver(), "enabled_notification_listeners");
            final boolean enabled = flat != null && flat.contains(cn.flattenToString());

            // The static flag is updated only in this branch; when access is missing or no status
            // is stored, it keeps whatever value it had before.
            if (enabled && notificationsStatus != null) {
                notificationsSettingsSwitch.setChecked(notificationsStatus.areNotificationsEnabled);
                LefunActivity.areNotificationsEnabled = notificationsStatus.areNotificationsEnabled;
            } else {
                notificationsSettingsSwitch.setChecked(false);
            }
        }

        // Access is checked again at click time because the user may have changed it in system
        // settings after the view was built.
        notificationsSettingsSwitch.setOnClickListener(listener = v -> {
            if (lefunActivity != null) {
                ComponentName cn = new ComponentName(lefunActivity, NotificationService.class);
                String flat = Settings.Secure.getString(lefunActivity.getContentResolver(), "enabled_notification_listeners");
                final boolean enabled = flat != null && flat.contains(cn.flattenToString());

                if (enabled) {
                    NotificationsStatus notificationsStatus = new NotificationsStatus();
                    notificationsStatus.id = lefunActivity.deviceID;
                    // By the time a Switch runs its OnClickListener it has already toggled, so
                    // isChecked is the state the user just chose.
                    notificationsStatus.areNotificationsEnabled = notificationsSettingsSwitch.isChecked();
                    Database.saveNotificationsStatus(notificationsStatus);
                    LefunActivity.areNotificationsEnabled = notificationsSettingsSwitch.isChecked();
                    lefunActivity.startNotificationsService();
                } else {
                    // No listener access yet: revert the switch and send the user to grant it
                    notificationsSettingsSwitch.setOnClickListener(null);
                    notificationsSettingsSwitch.setChecked(false);
                    notificationsSettingsSwitch.setOnClickListener(listener);
                    startActivity(new Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS));
                }
            }
        });
    }

    private void setupAlarmControl () {
        TextView alarmTextView = mainView.findViewById(R.id.alarmTextView);
        alarmTextView.setOnClickListener(v-> {
            Intent alarmIntent = new Intent(lefunActivity, AlarmActivity.class);
            alarmIntent.putExtra("isLeFunConnected", true);
            startActivity(alarmIntent);
        });
    }

    private void setupRemoveDeviceControl () {
        TextView removeDeviceTextView = mainView.findViewById(R.id.removeDeviceTextView);

        removeDeviceTextView.setOnClickListener(v -> {
            // Each button and cancel dismisses the dialog; only the positive button can start a
            // removal.
            AlertDialog.Builder builder = new AlertDialog.Builder(lefunActivity, android.R.style.Theme_Material_Dialog_Alert);
            builder.setMessage(R.string.confirm_deletion_alert)
                    .setPositiveButton(R.string.yes, (dialog, which) -> {
                        // The guard checks deviceID, but doRemoveDevice also needs a non-null
                        // connection for its serial number, or it does nothing.
                        if (lefunActivity.deviceID != null) {
                            doRemoveDevice();
                        }
                        dialog.dismiss();
                    })
                    .setNegativeButton(R.string.no, (dialog, which) -> dialog.dismiss())
                    .setOnCancelListener(dialog -> dialog.dismiss()).create();
            builder.show();
        });
    }

    private void setupCameraControl () {
        TextView cameraTextView = mainView.findViewById(R.id.cameraTextView);
        cameraTextView.setOnClickListener(v-> toCamera());
    }

    private void setupFindDeviceControl () {
        TextView findDeviceTextView = mainView.findViewById(R.id.findDeviceTextView);
        findDeviceTextView.setOnClickListener((v)->{
            // The snackbar is chosen by command name alone; the error code and extra result are
            // only printed to standard output.
            L4Command.FindDev(new L4M.BTResultListenr() {
                @Override
                public void On_Result(String CommandName, String ERR_Code, Object OtherResult) {
                    if(CommandName.equals("FindDev"))
                    {
                        InfoSnackbar.showSnackBar(lefunActivity, "Ваш фитнес-трекер сейчас завибрирует");
                    }
                    System.out.println(CommandName + ", "+ ERR_Code + ", " + OtherResult);
                }
            });
        });
    }

    private void toCamera() {
        // Request code 3011 marks this request in the activity's permission-result callback; the
        // camera opens here only if permission was already granted.
        if (lefunActivity.checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            lefunActivity.requestPermissions(new String[]{Manifest.permission.CAMERA}, 3011);
        } else {
            doOpenCamera();
        }
    }

    /**
     * Public, unlike toCamera, so code outside the fragment can open the camera screen directly
     * without the permission check.
     */
    public void doOpenCamera() {
        Intent cameraIntent = new Intent(lefunActivity, LeFunCameraActivity.class);
        startActivity(cameraIntent);
    }

    private void doRemoveDevice () {
        // Without a connection, nothing is sent and the loading indicator is not shown.
        if (lefunActivity.connection != null) {
            lefunActivity.binding.nowLoading.setVisibility(View.VISIBLE);
            // This runs two requests in sequence: removal by serial number, then a fresh device
            // list. A failure in either hides the loading indicator and leaves the activity open.
            Networking.removeDeviceWith(lefunActivity.connection.serialNumber, lefunActivity).then(ignore->{
                Networking.listDevicesFor(lefunActivity).then((devices)->{
                    lefunActivity.binding.nowLoading.setVisibility(View.GONE);
                    // The list is saved locally before the activity finishes, so the refreshed
                    // DevicesListFragment below reads the list without the removed device.
                    Database.saveDevices((ArrayList) devices);
                    lefunActivity.finish();
                    LefunActivity.isConnectedForNotifications = false;
                    LefunActivity.areNotificationsEnabled = false;
                    // The static handle is non-null only while that fragment's view exists, so the
                    // list is refreshed only when it is on screen.
                    if (DevicesListFragment.shared != null) DevicesListFragment.shared.updateDevicesList();
                    return true;
                }).error(ignoreToo->lefunActivity.binding.nowLoading.setVisibility(View.GONE));
                return true;
            }).error(ignore->lefunActivity.binding.nowLoading.setVisibility(View.GONE));
        }
    }
}

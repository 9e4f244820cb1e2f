/*
 * Builds the tracker settings screen and connects its rows and switches to reads and writes over
 * the current Bluetooth connection. On view creation it chains five reads (custom settings, wrist
 * turn, sedentary, personal pulse, personal blood pressure). Each helper checks the type of the
 * previous result, stores it, and starts the next read. Once blood pressure data arrives, the
 * loading overlay is hidden and the controls are wired. Some rows re-read one setting, park it in
 * a static field or on the connection, and open a settings activity; each switch sends a write.
 * The notifications switch runs through onCheckedChanged, which either saves the status and pushes
 * an all-on or all-off message set to the tracker or sends the user to system listener settings.
 */
package com.solrito.dennpro.fragments.airfit;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.solrito.dennpro.R;
import com.solrito.dennpro.activities.home.devices.airfit.AirFitActivity;
import com.solrito.dennpro.activities.home.devices.airfit.settings.AirFitCameraActivity;
import com.solrito.dennpro.activities.home.devices.airfit.settings.AirFitCountdownActivity;
import com.solrito.dennpro.activities.home.devices.airfit.settings.AirFitHandWristActivity;
import com.solrito.dennpro.activities.home.devices.airfit.settings.AirFitPersonalBloodPressureActivity;
import com.solrito.dennpro.activities.home.devices.airfit.settings.AirFitPersonalPulseActivity;
import com.solrito.dennpro.activities.home.devices.airfit.settings.AirFitScreenLightTimeActivity;
import com.solrito.dennpro.activities.home.devices.airfit.settings.AirFitSedentaryActivity;
import com.solrito.dennpro.activities.home.devices.airfit.settings.AlarmActivity;
import com.solrito.dennpro.activities.home.devices.airfit.settings.BrightnessActivity;
import com.solrito.dennpro.activities.home.devices.airfit.settings.NotificationsActivity;
import com.solrito.dennpro.activities.home.devices.airfit.settings.ThemeChangeActivity;
import com.solrito.dennpro.fragments.home.DevicesListFragment;
import com.solrito.dennpro.models.database.NotificationsStatus;
import com.solrito.dennpro.services.NotificationService;
import com.solrito.dennpro.utils.Database;
import com.solrito.dennpro.utils.InfoSnackbar;
import com.solrito.dennpro.utils.Networking;
import com.solrito.dennpro.utils.Promise;
import com.solrito.dennpro.utils.bluetooth.AirFitBluetoothConnection;
import com.veepoo.protocol.model.datas.BpSettingData;
import com.veepoo.protocol.model.datas.CountDownData;
import com.veepoo.protocol.model.datas.FunctionSocailMsgData;
import com.veepoo.protocol.model.datas.HeartWaringData;
import com.veepoo.protocol.model.datas.LongSeatData;
import com.veepoo.protocol.model.datas.NightTurnWristeData;
import com.veepoo.protocol.model.datas.ScreenLightTimeData;
import com.veepoo.protocol.model.enums.EBPDetectModel;
import com.veepoo.protocol.model.enums.EFunctionStatus;
import com.veepoo.protocol.model.settings.CustomSettingData;

import java.util.ArrayList;

/**
 * The fragment is itself the OnCheckedChangeListener for the notifications switch. That listener
 * is attached in setupNotificationsSwitch and re-attached after every silent reset of that switch,
 * so onCheckedChanged has to filter by view id.
 */
@SuppressLint("NonConstantResourceId")
public class AirFitSettingsFragment extends Fragment implements CompoundButton.OnCheckedChangeListener {
    // MARK: - Class data
    public static AirFitSettingsFragment shared;

    /**
     * Root view from onCreateView; every findViewById in the setup methods goes through it, so
     * none of them may run before the view is inflated.
     */
    private View mainView;

    /**
     * Host activity, cast in onViewCreated. It is the Context for intents, dialogs and snackbars,
     * and owns the loading overlay that most requests show and hide.
     */
    private AirFitActivity airFitActivity;

    /**
     * Kept on the fragment rather than on the connection; filled by readNightTurnWriste from the
     * first read and passed to setupControls for the stopwatch switch.
     */
    private CustomSettingData customSettingData;


    // MARK: - Core
    public AirFitSettingsFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        mainView = inflater.inflate(R.layout.fragment_air_fit_settings, container, false);
        return mainView;
    }

    /**
     * Second link of the load chain: accepts the custom settings result and starts the wrist-turn
     * read. Any other type yields an already-rejected promise with a null reason, which lands in
     * the error handler of onViewCreated.
     */
    private Promise readNightTurnWriste(Object data) {
        if (data instanceof CustomSettingData) {
            customSettingData = (CustomSettingData) data;
            return AirFitBluetoothConnection.currentConnection.readNightTurnWriste();
        } else {
            Promise promise = new Promise();
            promise.reject(null);
            return promise;
        }
    }
    /**
     * Third link: stores the wrist-turn result on the connection, where setupControls and the
     * wrist activity read it, then starts the sedentary read; a wrong type rejects the same way.
     */
    private Promise readSedentary(Object data) {
        if (data instanceof NightTurnWristeData) {
            AirFitBluetoothConnection.currentConnection.nightTurnWristeData = (NightTurnWristeData) data;
            return AirFitBluetoothConnection.currentConnection.readSedentary();
        } else {
            Promise promise = new Promise();
            promise.reject(null);
            return promise;
        }
    }
    /**
     * Fourth link: stores the sedentary result on the connection for setupControls and the
     * sedentary switch writes, then starts the personal pulse read.
     */
    private Promise readPersonalPulse(Object data) {
        if (data instanceof LongSeatData) {
            AirFitBluetoothConnection.currentConnection.longSeatData = (LongSeatData) data;
            return AirFitBluetoothConnection.currentConnection.readPersonalPulse();
        } else {
            Promise promise = new Promise();
            promise.reject(null);
            return promise;
        }
    }
    /**
     * Fifth link: stores the pulse warning result, which the pulse switch later sends back with
     * its new flag, then starts the blood pressure read.
     */
    private Promise readPersonalBP(Object data) {
        if (data instanceof HeartWaringData) {
            AirFitBluetoothConnection.currentConnection.heartWaringData = (HeartWaringData) data;
            return AirFitBluetoothConnection.currentConnection.readPersonalBP();
        } else {
            Promise promise = new Promise();
            promise.reject(null);
            return promise;
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The host must be an AirFitActivity; the cast fails for any other host, and the null
        // branch covers a fragment with no activity.
        this.airFitActivity = (AirFitActivity) getActivity();

        if (airFitActivity != null) {
            // Publishes this instance both on the activity and in the static field so other code
            // can reach the settings screen while its view exists.
            airFitActivity.settingsFragment = this;
            AirFitSettingsFragment.shared = this;

            airFitActivity.binding.currentTabTitle.setText(R.string.settings);
            airFitActivity.binding.nowLoading.setVisibility(View.VISIBLE);

            // The read order matters because each helper expects the exact type produced by the
            // read before it. By the last step, all four earlier results are stored on the
            // connection or in customSettingData, which setupControls needs.
            AirFitBluetoothConnection.currentConnection.readSettings()
                    .then(o -> readNightTurnWriste(o))
                    .then(o -> readSedentary(o))
                    .then(o -> readPersonalPulse(o))
                    .then(o -> readPersonalBP(o))
                    .then(data -> {
                // Only a BpSettingData result wires the controls; any other final value returns
                // true without hiding the overlay or raising an error.
                if (data instanceof BpSettingData) {

                    AirFitBluetoothConnection.currentConnection.bpSettingData = (BpSettingData) data;

                    airFitActivity.binding.nowLoading.setVisibility(View.GONE);

                    // Passes the field captured in readNightTurnWriste; the other switch states
                    // are read from the connection inside setupControls.
                    setupControls(customSettingData);
                }
                return true;
            }).error(ignore -> {
                // Reached by a failed read or by any type-mismatch rejection from the helpers; the
                // message reports that the tracker settings request failed.
                InfoSnackbar.showSnackBar(airFitActivity, "Ошибка запроса настроек трекера");
                airFitActivity.binding.nowLoading.setVisibility(View.GONE);
            });
        } else {
            // Only runs when getActivity returned null; the message reports that the screen
            // elements could not be set up.
            InfoSnackbar.showSnackBar(requireActivity(), "Ошибка настройки элементов экрана");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Drops both references so nothing reaches this fragment through them after its view is
        // gone.
        airFitActivity.settingsFragment = null;
        AirFitSettingsFragment.shared = null;
    }


    // MARK: - Setup
    private void setupControls(CustomSettingData customSettingData) {
        setupNotificationsSwitch();
        setupNotification();
        setupAlarm();
        setupThemeChange();
        setupBrightness();
        setupRemoveDevice();
        setupCamera();
        setupFindDevice();
        setupCountdown();
        setupClearDevice();
        setupScreenlightTime();
        // Pulse switch is on when the stored warning data is open; blood pressure is on only in
        // private detect mode, so public mode shows as off.
        setupPersonalPulseSwitch(AirFitBluetoothConnection.currentConnection.heartWaringData.isOpen());
        setupPersonalBPSwitch(AirFitBluetoothConnection.currentConnection.bpSettingData.getModel() == EBPDetectModel.DETECT_MODEL_PRIVATE);
        setupSedentarySwitch(AirFitBluetoothConnection.currentConnection.longSeatData.isOpen());
        setupHandwristSwitch(AirFitBluetoothConnection.currentConnection.nightTurnWristeData.isNightTureWirsteStatusOpen());
        // Stopwatch is checked only for SUPPORT_OPEN; SUPPORT or any other status shows as off.
        setupStopwatchSwitch(customSettingData.getSecondsWatch() == EFunctionStatus.SUPPORT_OPEN);
    }

    /**
     * Row click re-checks whether NotificationService is an enabled notification listener each
     * time, because the user can change that in system settings at any moment. If enabled, it
     * starts the service through the activity and opens the notifications screen.
     */
    private void setupNotification() {
        View layoutNotificationClick = mainView.findViewById(R.id.layoutNotificationClick);
        Switch notificationsSettingsSwitch = mainView.findViewById(R.id.notificationsSettingsSwitch);

        layoutNotificationClick.setOnClickListener(v -> {
            ComponentName cn = new ComponentName(airFitActivity, NotificationService.class);
            String flat = Settings.Secure.getString(airFitActivity.getContentResolver(), "enabled_notification_listeners");
            // A null secure setting counts as not enabled; otherwise it is a substring test for
            // this app's flattened component name.
            final boolean enabled = flat != null && flat.contains(cn.flattenToString());

            if (enabled) {
                airFitActivity.startNotificationsService();

                Intent notificationsIntent = new Intent(airFitActivity, NotificationsActivity.class);
                startActivity(notificationsIntent);
            } else {
                // Without detaching the listener, setChecked(false) would call onCheckedChanged
                // with false, which saves a disabled status and pushes an all-off message set to
                // the tracker.
                notificationsSettingsSwitch.setOnCheckedChangeListener(null);
                notificationsSettingsSwitch.setChecked(false);
                notificationsSettingsSwitch.setOnCheckedChangeListener(this);

                startActivity(new Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS));
            }
        });
    }
    private void setupAlarm() {
        TextView alarmTextView = mainView.findViewById(R.id.alarmTextView);

        alarmTextView.setOnClickListener(v -> {
            Intent alarmIntent = new Intent(airFitActivity, AlarmActivity.class);
            startActivity(alarmIntent);
        });
    }
    private void setupThemeChange() {
        TextView changeThemeTextView = mainView.findViewById(R.id.changeThemeTextView);

        changeThemeTextView.setOnClickListener(v -> {
            Intent changeThemeIntent = new Intent(airFitActivity, ThemeChangeActivity.class);
            startActivity(changeThemeIntent);
        });
    }
    private void setupBrightness() {
        TextView brightnessTextView = mainView.findViewById(R.id.brightnessTextView);

        brightnessTextView.setOnClickListener(v -> {
            Intent brightnessIntent = new Intent(airFitActivity, BrightnessActivity.class);
            startActivity(brightnessIntent);
        });
    }
    private void setupRemoveDevice() {
        TextView removeDeviceTextView = mainView.findViewById(R.id.removeDeviceTextView);

        removeDeviceTextView.setOnClickListener(v -> {
            // Only the Yes button leads to doRemoveDevice; No and cancelling just dismiss.
            AlertDialog.Builder builder = new AlertDialog.Builder(airFitActivity, android.R.style.Theme_Material_Dialog_Alert);

            builder.setMessage(R.string.confirm_deletion_alert)
                    .setPositiveButton(R.string.yes, (dialog, which) -> {
                        doRemoveDevice();
                        dialog.dismiss();
                    })
                    .setNegativeButton(R.string.no, (dialog, which) -> {
                        dialog.dismiss();
                    })
                    .setOnCancelListener(dialog -> dialog.dismiss())
                    .create();

            builder.show();
        });
    }
    private void setupCamera() {
        TextView cameraTextView = mainView.findViewById(R.id.cameraTextView);

        cameraTextView.setOnClickListener(v -> {
            toCamera();
        });
    }
    private void setupFindDevice() {
        TextView findDeviceTextView = mainView.findViewById(R.id.findDeviceTextView);

        // Sends the find-device command at once, with no loading overlay and no result handling.
        findDeviceTextView.setOnClickListener(v -> {
            System.out.println("Find Device");
            AirFitBluetoothConnection.currentConnection.findDevice();
        });
    }
    private void setupCountdown() {
        TextView countdownTextView = mainView.findViewById(R.id.countdownTextView);

        // Reads the current countdown settings first and hands them to AirFitCountdownActivity
        // through its static field before starting it, so the activity finds them there; only a
        // CountDownData result opens the screen.
        countdownTextView.setOnClickListener(v -> {
            airFitActivity.binding.nowLoading.setVisibility(View.VISIBLE);
            AirFitBluetoothConnection.currentConnection.readCountdownSettings()
                    .then(data -> {
                if (data instanceof CountDownData) {
                    AirFitCountdownActivity.countDownData = (CountDownData) data;
                    airFitActivity.binding.nowLoading.setVisibility(View.GONE);

                    Intent countdownIntent = new Intent(airFitActivity, AirFitCountdownActivity.class);
                    startActivity(countdownIntent);
                }
                return true;
            })
                    .error(ignore -> airFitActivity.binding.nowLoading.setVisibility(View.GONE));
        });
    }
    private void setupClearDevice() {
        TextView clearDeviceTextView = mainView.findViewById(R.id.clearDeviceTextView);

        clearDeviceTextView.setOnClickListener(v -> {
            toDeviceReset();
        });
    }
    private void setupScreenlightTime() {
        TextView screenlightTimeTextView = mainView.findViewById(R.id.screenlightTimeTextView);

        // Same pattern as the countdown row: the screen light time read is parked in the static
        // field of AirFitScreenLightTimeActivity and the activity opens only for a
        // ScreenLightTimeData result.
        screenlightTimeTextView.setOnClickListener(v -> {
            airFitActivity.binding.nowLoading.setVisibility(View.VISIBLE);
            AirFitBluetoothConnection.currentConnection.readScreenLightTime()
                    .then(data -> {
                if (data instanceof ScreenLightTimeData) {
                    AirFitScreenLightTimeActivity.screenLightTimeData = (ScreenLightTimeData) data;
                    airFitActivity.binding.nowLoading.setVisibility(View.GONE);

                    Intent screenlightTimeIntent = new Intent(airFitActivity, AirFitScreenLightTimeActivity.class);
                    startActivity(screenlightTimeIntent);
                }
                return true;
            })
                    .error(ignore -> airFitActivity.binding.nowLoading.setVisibility(View.GONE));
        });
    }
    private void setupPersonalPulseSwitch(boolean isChecked) {
        View layoutPersonalPulseClick = mainView.findViewById(R.id.layoutPersonalPulseClick);
        Switch personalPulseSwitch = mainView.findViewById(R.id.personalPulseSwitch);

        personalPulseSwitch.setChecked(isChecked);

        // Row click refreshes heartWaringData on the connection before opening the pulse screen. A
        // result of the wrong type and a failed read both show the request error and hide the
        // overlay.
        layoutPersonalPulseClick.setOnClickListener(v -> {
            airFitActivity.binding.nowLoading.setVisibility(View.VISIBLE);
            AirFitBluetoothConnection.currentConnection.readPersonalPulse()
                    .then(data -> {
                if (data instanceof HeartWaringData) {
                    AirFitBluetoothConnection.currentConnection.heartWaringData = (HeartWaringData) data;
                    airFitActivity.binding.nowLoading.setVisibility(View.GONE);

                    Intent personalPulseIntent = new Intent(airFitActivity, AirFitPersonalPulseActivity.class);
                    startActivity(personalPulseIntent);
                } else {
                    InfoSnackbar.showSnackBar(airFitActivity, "Ошибка запроса настроек трекера");
                    airFitActivity.binding.nowLoading.setVisibility(View.GONE);
                }
                return true;
            })
                    .error(ignoreToo -> {
                        InfoSnackbar.showSnackBar(airFitActivity, "Ошибка запроса настроек трекера");
                        airFitActivity.binding.nowLoading.setVisibility(View.GONE);
                    });
        });
        // Toggling writes the stored warning data together with the new flag; the overlay is shown
        // here and is not hidden in this fragment.
        personalPulseSwitch.setOnCheckedChangeListener((buttonView, isEnabled) -> {
            airFitActivity.binding.nowLoading.setVisibility(View.VISIBLE);

            AirFitBluetoothConnection.currentConnection.setPersonalPulse(AirFitBluetoothConnection.currentConnection.heartWaringData,
                    isEnabled);
        });
    }
    private void setupPersonalBPSwitch(boolean isChecked) {
        View layoutPersonalBPClick = mainView.findViewById(R.id.layoutPersonalBPClick);
        Switch personalBPSwitch = mainView.findViewById(R.id.personalBPSwitch);

        personalBPSwitch.setChecked(isChecked);

        // Same refresh-then-open flow as the pulse row, but it replaces bpSettingData before
        // opening the blood pressure screen.
        layoutPersonalBPClick.setOnClickListener(v -> {
            airFitActivity.binding.nowLoading.setVisibility(View.VISIBLE);
            AirFitBluetoothConnection.currentConnection.readPersonalBP()
                    .then(data -> {
                if (data instanceof BpSettingData) {
                    AirFitBluetoothConnection.currentConnection.bpSettingData = (BpSettingData) data;
                    airFitActivity.binding.nowLoading.setVisibility(View.GONE);

                    Intent personalBPIntent = new Intent(airFitActivity, AirFitPersonalBloodPressureActivity.class);
                    startActivity(personalBPIntent);
                } else {
                    InfoSnackbar.showSnackBar(airFitActivity, "Ошибка запроса настроек трекера");
                    airFitActivity.binding.nowLoading.setVisibility(View.GONE);
                }
                return true;
            })
                    .error(ignoreToo -> {
                        InfoSnackbar.showSnackBar(airFitActivity, "Ошибка запроса настроек трекера");
                        airFitActivity.binding.nowLoading.setVisibility(View.GONE);
                    });
        });
        personalBPSwitch.setOnCheckedChangeListener((buttonView, isEnabled) -> {
            airFitActivity.binding.nowLoading.setVisibility(View.VISIBLE);

            // Mode is set on the shared object before the write: on maps to private, off to
            // public. This keeps the cached copy matching what was sent, and setupControls uses
            // that same mode to decide the switch state.
            AirFitBluetoothConnection.currentConnection.bpSettingData.setModel(isEnabled ? EBPDetectModel.DETECT_MODEL_PRIVATE : EBPDetectModel.DETECT_MODEL_PUBLIC);
            AirFitBluetoothConnection.currentConnection.setPersonalBP(AirFitBluetoothConnection.currentConnection.bpSettingData, isEnabled);
        });
    }
    private void setupSedentarySwitch(boolean isChecked) {
        View layoutSedentaryClick = mainView.findViewById(R.id.layoutSedentaryClick);
        Switch sedentarySwitch = mainView.findViewById(R.id.sedentarySwitch);

        sedentarySwitch.setChecked(isChecked);

        // Refreshes longSeatData on the connection before opening the sedentary screen, with the
        // same error handling as the pulse row.
        layoutSedentaryClick.setOnClickListener(v -> {
            airFitActivity.binding.nowLoading.setVisibility(View.VISIBLE);
            AirFitBluetoothConnection.currentConnection.readSedentary()
                    .then(data -> {
                if (data instanceof LongSeatData) {
                    AirFitBluetoothConnection.currentConnection.longSeatData = (LongSeatData) data;
                    airFitActivity.binding.nowLoading.setVisibility(View.GONE);

                    Intent sedentaryIntent = new Intent(airFitActivity, AirFitSedentaryActivity.class);
                    startActivity(sedentaryIntent);
                } else {
                    InfoSnackbar.showSnackBar(airFitActivity, "Ошибка запроса настроек трекера");
                    airFitActivity.binding.nowLoading.setVisibility(View.GONE);
                }
                return true;
            })
                    .error(ignoreToo -> {
                        InfoSnackbar.showSnackBar(airFitActivity, "Ошибка запроса настроек трекера");
                        airFitActivity.binding.nowLoading.setVisibility(View.GONE);
                    });
        });
        sedentarySwitch.setOnCheckedChangeListener((buttonView, isEnabled) -> {
            airFitActivity.binding.nowLoading.setVisibility(View.VISIBLE);

            // Sends the stored sedentary data with the new open flag.
            AirFitBluetoothConnection.currentConnection.setSedentary(AirFitBluetoothConnection.currentConnection.longSeatData, isEnabled);
        });
    }
    private void setupHandwristSwitch(boolean isChecked) {
        View layoutHandwristClick = mainView.findViewById(R.id.layoutHandwristClick);
        Switch handwristSwitch = mainView.findViewById(R.id.handwristSwitch);

        handwristSwitch.setChecked(isChecked);

        // Refreshes nightTurnWristeData before opening the wrist screen. Here a failed read only
        // hides the overlay, while a wrong result type also shows the error message.
        layoutHandwristClick.setOnClickListener(v -> {
            airFitActivity.binding.nowLoading.setVisibility(View.VISIBLE);
            AirFitBluetoothConnection.currentConnection.readNightTurnWriste()
                    .then(data -> {
                if (data instanceof NightTurnWristeData) {
                    AirFitBluetoothConnection.currentConnection.nightTurnWristeData = (NightTurnWristeData) data;
                    airFitActivity.binding.nowLoading.setVisibility(View.GONE);

                    Intent handwristIntent = new Intent(airFitActivity, AirFitHandWristActivity.class);
                    startActivity(handwristIntent);
                } else {
                    InfoSnackbar.showSnackBar(airFitActivity, "Ошибка запроса настроек трекера");
                    airFitActivity.binding.nowLoading.setVisibility(View.GONE);
                }
                return true;
            })
                    .error(ignoreToo -> airFitActivity.binding.nowLoading.setVisibility(View.GONE));
        });
        handwristSwitch.setOnCheckedChangeListener((buttonView, isEnabled) -> {
            airFitActivity.binding.nowLoading.setVisibility(View.VISIBLE);

            // The wrist write takes only the flag, not the stored data object.
            AirFitBluetoothConnection.currentConnection.setNightTurnWriste(isEnabled);
        });
    }
    private void setupStopwatchSwitch(boolean isChecked) {
        Switch stopWatchSwitch = mainView.findViewById(R.id.stopWatchSwitch);
        // setChecked does not fire a click listener, so restoring the stored state sends nothing.
        stopWatchSwitch.setChecked(isChecked);

        // Uses a click listener, not a checked-change listener; by the time onClick runs the
        // switch has already toggled, so isChecked() is the new state to send.
        stopWatchSwitch.setOnClickListener(v -> {
            airFitActivity.binding.nowLoading.setVisibility(View.VISIBLE);
            AirFitBluetoothConnection.currentConnection.setStopwatchSetting(stopWatchSwitch.isChecked());
        });
    }
    /**
     * The switch is on only when NotificationService is an enabled listener and at least one of
     * the nine message types in the connection's socialData is SUPPORT or SUPPORT_OPEN. When
     * socialData is null, the switch keeps its current state; the listener is attached afterwards
     * in every case.
     */
    private void setupNotificationsSwitch() {
        Switch notificationsSettingsSwitch = mainView.findViewById(R.id.notificationsSettingsSwitch);

        ComponentName cn = new ComponentName(airFitActivity, NotificationService.class);
        String flat = Settings.Secure.getString(airFitActivity.getContentResolver(), "enabled_notification_listeners");
        final boolean enabled = flat != null && flat.contains(cn.flattenToString());
        boolean currentStatus = false;

        if (enabled && AirFitBluetoothConnection.currentConnection != null) {
            // Copies the connection's reference into the service's static field, so both point to
            // the same object until doHandleNotifications replaces it.
            NotificationService.socialData = AirFitBluetoothConnection.currentConnection.socialData;

            if (NotificationService.socialData != null) {
                // The count is only compared with zero, so it acts as an any-match. For example,
                // phone SUPPORT_OPEN with the other eight UNSUPPORT gives 1, and the switch is
                // checked.
                int numberOfNotificationsEnabled = 0;

                if (NotificationService.socialData.getPhone() == EFunctionStatus.SUPPORT ||
                        NotificationService.socialData.getPhone() == EFunctionStatus.SUPPORT_OPEN) {

                    numberOfNotificationsEnabled += 1;
                }
                if (NotificationService.socialData.getMsg() == EFunctionStatus.SUPPORT ||
                        NotificationService.socialData.getMsg() == EFunctionStatus.SUPPORT_OPEN) {

                    numberOfNotificationsEnabled += 1;
                }
                if (NotificationService.socialData.getFacebook() == EFunctionStatus.SUPPORT ||
                        NotificationService.socialData.getFacebook() == EFunctionStatus.SUPPORT_OPEN) {

                    numberOfNotificationsEnabled += 1;
                }
                if (NotificationService.socialData.getTwitter() == EFunctionStatus.SUPPORT ||
                        NotificationService.socialData.getTwitter() == EFunctionStatus.SUPPORT_OPEN) {

                    numberOfNotificationsEnabled += 1;
                }
                if (NotificationService.socialData.getWhats() == EFunctionStatus.SUPPORT ||
                        NotificationService.socialData.getWhats() == EFunctionStatus.SUPPORT_OPEN) {

                    numberOfNotificationsEnabled += 1;
                }
                if (NotificationService.socialData.getInstagram() == EFunctionStatus.SUPPORT ||
                        NotificationService.socialData.getInstagram() == EFunctionStatus.SUPPORT_OPEN) {

                    numberOfNotificationsEnabled += 1;
                }
                if (NotificationService.socialData.getSkype() == EFunctionStatus.SUPPORT ||
                        NotificationService.socialData.getSkype() == EFunctionStatus.SUPPORT_OPEN) {

                    numberOfNotificationsEnabled += 1;
                }
                if (NotificationService.socialData.getGmail() == EFunctionStatus.SUPPORT ||
                        NotificationService.socialData.getGmail() == EFunctionStatus.SUPPORT_OPEN) {

                    numberOfNotificationsEnabled += 1;
                }
                if (NotificationService.socialData.getOther() == EFunctionStatus.SUPPORT ||
                        NotificationService.socialData.getOther() == EFunctionStatus.SUPPORT_OPEN) {

                    numberOfNotificationsEnabled += 1;
                }

                if (numberOfNotificationsEnabled > 0) {
                    currentStatus = true;
                }

                notificationsSettingsSwitch.setChecked(currentStatus);
            }
        } else {
            notificationsSettingsSwitch.setChecked(false);
        }
        // Attached after the setChecked calls, so showing the switch sends nothing.
        notificationsSettingsSwitch.setOnCheckedChangeListener(this);
    }


    // MARK: - Request handling
    private void toDeviceReset() {
        AlertDialog.Builder builder = new AlertDialog.Builder(airFitActivity, android.R.style.Theme_Material_Dialog_Alert);

        builder.setMessage("Вы действительно хотите выполнить сброс настроек устройства?")
                .setPositiveButton(R.string.yes, (dialog, which) -> {
                    if (AirFitBluetoothConnection.currentConnection != null) {
                        airFitActivity.binding.nowLoading.setVisibility(View.VISIBLE);
                        AirFitBluetoothConnection.currentConnection.clearDeviceData();
                    }
                    dialog.dismiss();
                })
                .setNegativeButton(R.string.no, (dialog, which) -> {
                    dialog.dismiss();
                })
                .setOnCancelListener(dialog -> dialog.dismiss())
                .create();

        builder.show();
    }
    /**
     * Opens the camera screen only when permission is already granted. Otherwise the request goes
     * through the host activity with request code 5900, and this method opens nothing in that
     * branch; doOpenCamera is public and callable from outside this fragment.
     */
    private void toCamera() {
        int cameraPermissionStatus = airFitActivity.checkSelfPermission(Manifest.permission.CAMERA);
        if (cameraPermissionStatus != PackageManager.PERMISSION_GRANTED) {
            airFitActivity.requestPermissions(new String[]{ Manifest.permission.CAMERA}, 5900);
        } else {
            doOpenCamera();
        }
    }
    public void doOpenCamera() {
        Intent cameraIntent = new Intent(airFitActivity, AirFitCameraActivity.class);
        startActivity(cameraIntent);
    }
    /**
     * Removes the device on the server by serial number, fetches the device list again, saves it
     * and refreshes the list screen if one exists, and only then disconnects. A failure at either
     * network step hides the overlay and leaves the watch connected.
     */
    private void doRemoveDevice() {
        if (AirFitBluetoothConnection.currentConnection != null) {
            airFitActivity.binding.nowLoading.setVisibility(View.VISIBLE);
            Networking.removeDeviceWith(AirFitBluetoothConnection.currentConnection.serialNumber, airFitActivity)
                    .then(ignore -> {
                        Networking.listDevicesFor(airFitActivity)
                                .then(list -> {
                                    airFitActivity.binding.nowLoading.setVisibility(View.GONE);
                                    // The fetched list comes back untyped and is cast to a raw
                                    // ArrayList for saving.
                                    Database.saveDevices((ArrayList) list);

                                    if (DevicesListFragment.shared != null) {
                                        DevicesListFragment.shared.updateDevicesList();
                                    }

                                    // The user-disconnect flag is set before disconnectWatch, so
                                    // it is already true when the disconnect happens.
                                    AirFitBluetoothConnection.currentConnection.homeActivity.isAirFitDisconnectedByUser = true;
                                    AirFitBluetoothConnection.currentConnection.manager.disconnectWatch(i -> { });
                                    return true;
                                })
                                .error(ignoreToo -> airFitActivity.binding.nowLoading.setVisibility(View.GONE));
                        return true;
                    })
                    .error(ignore -> airFitActivity.binding.nowLoading.setVisibility(View.GONE));
        }
    }


    // MARK: - Notifications handling
    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // Only the notifications switch is handled, even though the method belongs to the fragment
        // as a whole.
        if (compoundButton.getId() == R.id.notificationsSettingsSwitch) {
            if (isChecked) {
                ComponentName cn = new ComponentName(airFitActivity, NotificationService.class);
                String flat = Settings.Secure.getString(airFitActivity.getContentResolver(), "enabled_notification_listeners");
                final boolean enabled = flat != null && flat.contains(cn.flattenToString());

                // Turning on only goes ahead when this app is an enabled notification listener;
                // otherwise the switch is forced back off and system listener settings open.
                if (enabled) {
                    doHandleNotifications(true);
                } else {
                    Switch notificationsSettingsSwitch = mainView.findViewById(R.id.notificationsSettingsSwitch);
                    if (notificationsSettingsSwitch != null) {
                        // Same detach and reattach as in setupNotification, so forcing the switch
                        // off does not re-enter this method with isChecked == false.
                        notificationsSettingsSwitch.setOnCheckedChangeListener(null);
                        notificationsSettingsSwitch.setChecked(false);
                        notificationsSettingsSwitch.setOnCheckedChangeListener(this);

                        startActivity(new Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS));
                    }
                }
            } else {
                // Turning off needs no permission check and always saves and pushes the disabled
                // set.
                doHandleNotifications(false);
            }
        }
    }
    /**
     * Saves the status under the activity's deviceID, updates the static flag on AirFitActivity,
     * then builds a new message set with all nine types SUPPORT when enabled or UNSUPPORT when
     * disabled. The new object replaces the reference copied from the connection rather than
     * editing it, and it is sent to the tracker only when a connection exists.
     */
    private void doHandleNotifications(boolean isEnabled) {
        // Update Notifications status for device in Realm DB first
        NotificationsStatus notificationsStatus = new NotificationsStatus();
        notificationsStatus.id = airFitActivity.deviceID;
        notificationsStatus.areNotificationsEnabled = isEnabled;
        Database.saveNotificationsStatus(notificationsStatus);

        AirFitActivity.areNotificationsEnabled = isEnabled;

        NotificationService.socialData = new FunctionSocailMsgData();

        NotificationService.socialData.setPhone(isEnabled ? EFunctionStatus.SUPPORT : EFunctionStatus.UNSUPPORT);
        NotificationService.socialData.setMsg(isEnabled ? EFunctionStatus.SUPPORT : EFunctionStatus.UNSUPPORT);
        NotificationService.socialData.setFacebook(isEnabled ? EFunctionStatus.SUPPORT : EFunctionStatus.UNSUPPORT);
        NotificationService.socialData.setTwitter(isEnabled ? EFunctionStatus.SUPPORT : EFunctionStatus.UNSUPPORT);
        NotificationService.socialData.setWhats(isEnabled ? EFunctionStatus.SUPPORT : EFunctionStatus.UNSUPPORT);
        NotificationService.socialData.setInstagram(isEnabled ? EFunctionStatus.SUPPORT : EFunctionStatus.UNSUPPORT);
        NotificationService.socialData.setSkype(isEnabled ? EFunctionStatus.SUPPORT : EFunctionStatus.UNSUPPORT);
        NotificationService.socialData.setGmail(isEnabled ? EFunctionStatus.SUPPORT : EFunctionStatus.UNSUPPORT);
        NotificationService.socialData.setOther(isEnabled ? EFunctionStatus.SUPPORT : EFunctionStatus.UNSUPPORT);

        if (AirFitBluetoothConnection.currentConnection != null) {
            AirFitBluetoothConnection.currentConnection.setNotificationsSettings(NotificationService.socialData);
        }
    }
}

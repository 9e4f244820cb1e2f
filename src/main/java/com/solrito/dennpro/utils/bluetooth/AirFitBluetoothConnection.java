/*
 * Drives one wearable device through the library's VPOperateManager, with one instance per device
 * kept in the static allConnections list and currentConnection. Read methods share one pattern:
 * install a fresh data listener, send the request and return a Promise that the first callback
 * resolves. Setter methods send a setting and, when the result code arrives, hide a loading
 * indicator, show a snackbar on a nonzero code, and either settle a Promise or close the calling
 * screen. Measurement methods start heart or blood-pressure detection, track progress in static
 * flags on AirFitOverviewFragment, upload readings through Networking and, in auto mode, chain
 * into the next measurement.
 */
package com.solrito.dennpro.utils.bluetooth;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.solrito.dennpro.R;
import com.solrito.dennpro.activities.home.HomeActivity;
import com.solrito.dennpro.activities.home.devices.airfit.AirFitActivity;
import com.solrito.dennpro.activities.home.devices.airfit.overview.HistoryActivity;
import com.solrito.dennpro.activities.home.devices.airfit.settings.AirFitCameraActivity;
import com.solrito.dennpro.activities.home.devices.airfit.settings.AirFitCountdownActivity;
import com.solrito.dennpro.activities.home.devices.airfit.settings.AirFitHandWristActivity;
import com.solrito.dennpro.activities.home.devices.airfit.settings.AirFitPersonalBloodPressureActivity;
import com.solrito.dennpro.activities.home.devices.airfit.settings.AirFitPersonalPulseActivity;
import com.solrito.dennpro.activities.home.devices.airfit.settings.AirFitScreenLightTimeActivity;
import com.solrito.dennpro.activities.home.devices.airfit.settings.AirFitSedentaryActivity;
import com.solrito.dennpro.activities.home.devices.airfit.settings.AlarmActivity;
import com.solrito.dennpro.activities.home.devices.airfit.settings.BrightnessActivity;
import com.solrito.dennpro.activities.home.devices.airfit.settings.ThemeChangeActivity;
import com.solrito.dennpro.fragments.airfit.AirFitOverviewFragment;
import com.solrito.dennpro.listeners.bluetooth.airfit.AlarmDataListListener;
import com.solrito.dennpro.listeners.bluetooth.airfit.BPDetectDataListener;
import com.solrito.dennpro.listeners.bluetooth.airfit.BatteryDataListener;
import com.solrito.dennpro.listeners.bluetooth.airfit.ConnectionResponse;
import com.solrito.dennpro.listeners.bluetooth.airfit.ConnectionStatusListener;
import com.solrito.dennpro.listeners.bluetooth.airfit.DeviceFuctionDataListener;
import com.solrito.dennpro.listeners.bluetooth.airfit.HeartDataListener;
import com.solrito.dennpro.listeners.bluetooth.airfit.NotifyResponse;
import com.solrito.dennpro.listeners.bluetooth.airfit.PasswordDataListener;
import com.solrito.dennpro.listeners.bluetooth.airfit.ScreenLightListener;
import com.solrito.dennpro.listeners.bluetooth.airfit.ScreenStyleListener;
import com.solrito.dennpro.listeners.bluetooth.airfit.SocialMessagingDataListener;
import com.solrito.dennpro.listeners.bluetooth.airfit.SportDataListener;
import com.solrito.dennpro.listeners.bluetooth.airfit.WriteResponse;
import com.solrito.dennpro.utils.InfoSnackbar;
import com.solrito.dennpro.utils.Networking;
import com.solrito.dennpro.utils.Promise;
import com.veepoo.protocol.VPOperateManager;
import com.veepoo.protocol.listener.data.IBPSettingDataListener;
import com.veepoo.protocol.listener.data.ICountDownListener;
import com.veepoo.protocol.listener.data.ICustomSettingDataListener;
import com.veepoo.protocol.listener.data.IFindDeviceDatalistener;
import com.veepoo.protocol.listener.data.IHeartWaringDataListener;
import com.veepoo.protocol.listener.data.ILongSeatDataListener;
import com.veepoo.protocol.listener.data.INightTurnWristeDataListener;
import com.veepoo.protocol.listener.data.IScreenLightTimeListener;
import com.veepoo.protocol.model.datas.BpSettingData;
import com.veepoo.protocol.model.datas.FindDeviceData;
import com.veepoo.protocol.model.datas.FunctionSocailMsgData;
import com.veepoo.protocol.model.datas.HeartWaringData;
import com.veepoo.protocol.model.datas.LongSeatData;
import com.veepoo.protocol.model.datas.NightTurnWristeData;
import com.veepoo.protocol.model.enums.EBPDetectModel;
import com.veepoo.protocol.model.enums.EBPDetectStatus;
import com.veepoo.protocol.model.enums.EFunctionStatus;
import com.veepoo.protocol.model.enums.EHeartStatus;
import com.veepoo.protocol.model.enums.ESocailMsg;
import com.veepoo.protocol.model.settings.Alarm2Setting;
import com.veepoo.protocol.model.settings.BpSetting;
import com.veepoo.protocol.model.settings.ContentPhoneSetting;
import com.veepoo.protocol.model.settings.ContentSmsSetting;
import com.veepoo.protocol.model.settings.ContentSocailSetting;
import com.veepoo.protocol.model.settings.CountDownSetting;
import com.veepoo.protocol.model.settings.CustomSetting;
import com.veepoo.protocol.model.settings.HeartWaringSetting;
import com.veepoo.protocol.model.settings.LongSeatSetting;
import com.veepoo.protocol.model.settings.NightTurnWristSetting;
import com.veepoo.protocol.model.settings.ScreenSetting;

import java.util.ArrayList;
import java.util.List;

/**
 * Screens such as airFitActivity, historyActivity and alarmActivity are stored as public fields
 * before the matching request is sent, and every listener object is built with this connection.
 * Several callbacks below dereference airFitActivity directly, so startDeviceDataFetch must run
 * before them.
 */
public class AirFitBluetoothConnection {
    public final String macAddress;
    public final VPOperateManager manager;
    public final String serialNumber;
    public final String id;
    public final HomeActivity homeActivity;
    public AirFitActivity airFitActivity;
    public HistoryActivity historyActivity;
    public ThemeChangeActivity themeChangeActivity;
    public BrightnessActivity brightnessActivity;
    public AlarmActivity alarmActivity;
    /**
     * Shared by all instances. In this class only the simulated branch of performConnection adds
     * to it, and nothing here removes entries, so repeated calls on one instance add it more than
     * once.
     */
    public static ArrayList<AirFitBluetoothConnection> allConnections = new ArrayList<>();
    /**
     * Set in performConnection just before AirFitActivity starts, so that screen can find the
     * connection it was opened for.
     */
    public static AirFitBluetoothConnection currentConnection;
    /**
     * The nth value from performConnection, the same number that is sent to AirFitActivity as the
     * "nthDevice" extra.
     */
    public int position;
    public HeartWaringData heartWaringData;
    public BpSettingData bpSettingData;
    public LongSeatData longSeatData;
    public NightTurnWristeData nightTurnWristeData;
    public FunctionSocailMsgData socialData;
    /**
     * Alarms as last read from the device. deleteAlarm and setAlarm index into it by position, and
     * both treat a null list as empty.
     */
    public List<Alarm2Setting> alarmList;
    /**
     * Starts true and is forced back to true by startDeviceDataFetch; readSteps overwrites it, and
     * waitAndContinue passes the stored value on to its delayed readSteps call.
     */
    public boolean shouldFetchAllMeasurements = true;
    public boolean shouldStartDetectPressure = false;
    public boolean shouldStartDetectPulse = false;
    /**
     * Highest progress percent seen in the current blood-pressure run. Both BP methods reset it to
     * 0 before starting detection, and a later report with a lower percent ends the run as failed.
     * Example: reports of 30 then 45 move it to 45, and a following 20 stops detection.
     */
    public int lastProgress = 0;
    // Инициализации всех слушателей
    final public WriteResponse writeResponse = new WriteResponse(this);
    /**
     * The final listeners above and below are created once per connection and reused by every
     * request. writeResponse is passed as the write callback to most manager calls in this class.
     */
    final public HeartDataListener heartDataListener = new HeartDataListener(this);
    final public BPDetectDataListener bpDetectDataListener = new BPDetectDataListener(this);
    private final SportDataListener sportDataListener = new SportDataListener(this);
    private final ConnectionStatusListener connectStatusListener = new ConnectionStatusListener(this);
    private final ConnectionResponse connectResponse = new ConnectionResponse(this);
    private final NotifyResponse notifyResponse = new NotifyResponse(this);
    public final SocialMessagingDataListener socialMsgDataListener = new SocialMessagingDataListener(this);
    public final DeviceFuctionDataListener deviceFuctionDataListener = new DeviceFuctionDataListener(this);
    public final PasswordDataListener passwordListener = new PasswordDataListener(this);
    private final ScreenStyleListener screenStyleListener = new ScreenStyleListener(this);
    private final AlarmDataListListener alarm2DataListListener = new AlarmDataListListener(this);
    private final ScreenLightListener screenLightListener = new ScreenLightListener(this);
    private final BatteryDataListener batteryDataListener = new BatteryDataListener(this);
    /**
     * These library listeners stay null until the matching read method installs one. The setters
     * pass whichever listener the last read stored, so that read's Promise can still get data from
     * a setter's reply only if it has not resolved yet.
     */
    private ICountDownListener countDownListener;
    private ILongSeatDataListener longSeatDataListener;
    private INightTurnWristeDataListener nightTurnWristeDataListener;
    private ICustomSettingDataListener customSettingDataListener;
    private IBPSettingDataListener bpSettingDataListener;
    private IHeartWaringDataListener heartWaringDataListener;
    private IScreenLightTimeListener screenLightTimeListener;
    /**
     * One flag serves every read method. Each read resets it to false, so starting a second read
     * before the first one's data arrives also reopens the first read's listener to resolve.
     */
    private boolean isPromiseResolved = false;
    public boolean isMeasuringPulse = false;
    public boolean isMeasuringBP = false;


    /**
     * Only stores identity and gets the manager. No device traffic happens until performConnection
     * is called.
     */
    public AirFitBluetoothConnection(HomeActivity activity, String macAddress, String serialNumber, String id) {
        this.homeActivity = activity;
        this.macAddress = macAddress;
        this.serialNumber = serialNumber;
        this.id = id;
        manager = VPOperateManager.getMangerInstance(homeActivity);
    }

    /**
     * A zero result code closes airFitActivity and any other code shows an error on it, so
     * airFitActivity must already be set.
     */
    public void clearDeviceData() {
        manager.clearDeviceData(code -> {
            if (code == 0)
                airFitActivity.finish();
            else
                InfoSnackbar.showSnackBar(airFitActivity, "Не удалось выполнить сброс настроек устройства в данный момент");
        });
    }


    /**
     * The request goes out with the shared writeResponse, and the level comes back through
     * batteryDataListener, not as a return value.
     */
    public void readBatteryLevel() {
        manager.readBattery(writeResponse, batteryDataListener);
    }

    /**
     * The Promise resolves with the first settings object the device reports. Later reports reach
     * the listener but are ignored once isPromiseResolved is true. Example: two callbacks arrive,
     * and the Promise settles with the first while the second is dropped.
     */
    public Promise readSettings() {
        Promise promise = new Promise();
        isPromiseResolved = false;
        // This listener replaces the one stored by the previous call, and setStopwatchSetting
        // later reuses the stored listener for its change request.
        customSettingDataListener = data -> {
            if (!isPromiseResolved) {
                promise.resolve(data);
                isPromiseResolved = true;
            }
        };
        manager.readCustomSetting(writeResponse, customSettingDataListener);
        return promise;
    }


    /**
     * Same one-shot pattern as readSettings, resolving with the device's blood-pressure alarm
     * settings. The stored listener is later handed to both setPersonalBP overloads.
     */
    public Promise readPersonalBP() {
        Promise promise = new Promise();
        isPromiseResolved = false;
        bpSettingDataListener = bpSettingData -> {
            if (!isPromiseResolved) {
                promise.resolve(bpSettingData);
                isPromiseResolved = true;
            }
        };
        manager.readDetectBP(writeResponse, bpSettingDataListener);
        return promise;
    }


    /**
     * Same one-shot pattern, resolving with the heart-rate alarm data. Both setPersonalPulse
     * overloads reuse the listener stored here.
     */
    public Promise readPersonalPulse() {
        Promise promise = new Promise();
        isPromiseResolved = false;
        heartWaringDataListener = data -> {
            if (!isPromiseResolved) {
                promise.resolve(data);
                isPromiseResolved = true;
            }
        };
        manager.readHeartWarning(writeResponse, heartWaringDataListener);
        return promise;
    }

    /**
     * Same one-shot pattern for the long-sitting reminder data. The listener is reused by both
     * setSedentary overloads.
     */
    public Promise readSedentary() {
        Promise promise = new Promise();
        isPromiseResolved = false;
        longSeatDataListener = data -> {
            if (!isPromiseResolved) {
                promise.resolve(data);
                isPromiseResolved = true;
            }
        };
        manager.readLongSeat(writeResponse, longSeatDataListener);
        return promise;
    }

    /**
     * Same one-shot pattern for the night wrist-turn data. The stored listener is what both
     * setNightTurnWriste overloads pass along.
     */
    public Promise readNightTurnWriste() {
        Promise promise = new Promise();
        isPromiseResolved = false;
        nightTurnWristeDataListener = nightTurnWristeData -> {
            if (!isPromiseResolved) {
                promise.resolve(nightTurnWristeData);
                isPromiseResolved = true;
            }
        };
        manager.readNightTurnWriste(writeResponse, nightTurnWristeDataListener);
        return promise;
    }

    /**
     * Same one-shot pattern for the screen light time. setScreenlightTime sends its change with
     * the listener stored here.
     */
    public Promise readScreenLightTime() {
        Promise promise = new Promise();
        isPromiseResolved = false;
        screenLightTimeListener = screenLightTimeData -> {
            if (!isPromiseResolved) {
                promise.resolve(screenLightTimeData);
                isPromiseResolved = true;
            }
        };
        manager.readScreenLightTime(writeResponse, screenLightTimeListener);
        return promise;
    }

    /**
     * Keeps the high and low limits from data and takes only the on or off state from status. A
     * nonzero code shows an error and rejects with null; zero resolves with null. In both cases
     * the loading view on airFitActivity is hidden first.
     */
    public Promise setPersonalPulse(HeartWaringData data, boolean status) {
        Promise promise = new Promise();
        HeartWaringSetting heartWaringSetting = new HeartWaringSetting(data.getHeartHigh(), data.getHeartLow(), status);
        manager.settingHeartWarning(code -> {
            airFitActivity.binding.nowLoading.setVisibility(View.GONE);
            if (code != 0) {
                InfoSnackbar.showSnackBar(airFitActivity, "Не удалось обновить настройки в данный момент");
                promise.reject(null);
            } else {
                promise.resolve(null);
            }
        }, heartWaringDataListener, heartWaringSetting);
        return promise;
    }


    /**
     * Always sends the alarm as enabled. Success closes the given settings screen, while failure
     * leaves it open so the user can retry.
     */
    public void setPersonalPulse(AirFitPersonalPulseActivity activity, HeartWaringData data) {
        HeartWaringSetting heartWaringSetting = new HeartWaringSetting(data.getHeartHigh(), data.getHeartLow(), true);
        manager.settingHeartWarning(code -> {
            activity.binding.nowLoading.setVisibility(View.GONE);
            if (code != 0)
                InfoSnackbar.showSnackBar(airFitActivity, "Не удалось обновить настройки в данный момент");
            else {
                activity.finish();
            }
        }, heartWaringDataListener, heartWaringSetting);
    }


    /**
     * BpSetting takes the enabled flag first, before the pressures, which is the reverse of
     * HeartWaringSetting. This overload always enables the alarm and closes the screen only on
     * code 0.
     */
    public void setPersonalBP(AirFitPersonalBloodPressureActivity activity, BpSettingData data) {
        BpSetting bpSetting = new BpSetting(true, data.getHighPressure(), data.getLowPressure());
        manager.settingDetectBP(code -> {
            activity.binding.nowLoading.setVisibility(View.GONE);
            if (code != 0) {
                InfoSnackbar.showSnackBar(airFitActivity, "Не удалось обновить настройки в данный момент");
            } else {
                activity.finish();
            }
        }, bpSettingDataListener, bpSetting);
    }


    /**
     * Promise variant of the blood-pressure setter: status decides the enabled flag, and the
     * Promise rejects with null on a nonzero code after hiding airFitActivity's loading view.
     */
    public Promise setPersonalBP(BpSettingData data, boolean status) {
        Promise promise = new Promise();
        BpSetting bpSetting = new BpSetting(status, data.getHighPressure(), data.getLowPressure());
        manager.settingDetectBP(code -> {
            airFitActivity.binding.nowLoading.setVisibility(View.GONE);
            if (code != 0) {
                InfoSnackbar.showSnackBar(airFitActivity, "Не удалось обновить настройки в данный момент");
                promise.reject(null);
            } else {
                promise.resolve(null);
            }
        }, bpSettingDataListener, bpSetting);
        return promise;
    }


    /**
     * The start and end hour and minute and the threshold are copied from data unchanged, and only
     * the on or off state comes from status. settingLongSeat takes the setting before the
     * listener, unlike most other setters here.
     */
    public Promise setSedentary(LongSeatData data, boolean status) {
        Promise promise = new Promise();
        LongSeatSetting longSeatSetting;
        longSeatSetting = new LongSeatSetting(data.getStartHour(), data.getStartMinute(), data.getEndHour(), data.getEndMinute(), data.getThreshold(), status);
        manager.settingLongSeat(code -> {
            airFitActivity.binding.nowLoading.setVisibility(View.GONE);
            if (code != 0) {
                InfoSnackbar.showSnackBar(airFitActivity, "Не удалось обновить настройки в данный момент");
                promise.reject(null);
            } else {
                promise.resolve(null);
            }
        }, longSeatSetting, longSeatDataListener);
        return promise;
    }


    /**
     * Screen variant that always enables the reminder, closing the sedentary screen only when the
     * device answers with code 0.
     */
    public void setSedentary(AirFitSedentaryActivity activity, LongSeatData data) {
        LongSeatSetting longSeatSetting;
        longSeatSetting = new LongSeatSetting(data.getStartHour(), data.getStartMinute(), data.getEndHour(), data.getEndMinute(), data.getThreshold(), true);
        manager.settingLongSeat(code -> {
            activity.binding.nowLoading.setVisibility(View.GONE);
            if (code != 0) {
                InfoSnackbar.showSnackBar(airFitActivity, "Не удалось обновить настройки в данный момент");
            } else {
                activity.finish();
            }
        }, longSeatSetting, longSeatDataListener);
    }


    /**
     * Sends only the boolean, leaving the time window and level as the device has them, and
     * settles the Promise on the result code.
     */
    public Promise setNightTurnWriste(boolean status) {
        Promise promise = new Promise();
        manager.settingNightTurnWriste(code -> {
            airFitActivity.binding.nowLoading.setVisibility(View.GONE);
            if (code != 0) {
                InfoSnackbar.showSnackBar(airFitActivity, "Не удалось обновить настройки в данный момент");
                promise.reject(null);
            } else {
                promise.resolve(null);
            }
        }, nightTurnWristeDataListener, status);
        return promise;
    }


    /**
     * Copies the window and level from data into a new setting and forces it open. The screen
     * closes only when the device accepts the change.
     */
    public void setNightTurnWriste(AirFitHandWristActivity activity, NightTurnWristeData data) {
        NightTurnWristSetting nightTurnWristSetting = new NightTurnWristSetting();
        nightTurnWristSetting.setStartTime(data.getStartTime());
        nightTurnWristSetting.setEndTime(data.getEndTime());
        nightTurnWristSetting.setLevel(data.getLevel());
        nightTurnWristSetting.setOpen(true);
        manager.settingNightTurnWriste(code -> {
            activity.binding.nowLoading.setVisibility(View.GONE);
            if (code != 0) {
                InfoSnackbar.showSnackBar(airFitActivity, "Не удалось обновить настройки в данный момент");
            } else {
                activity.finish();
            }
        }, nightTurnWristeDataListener, nightTurnWristSetting);
    }


    /**
     * All five constructor flags are set to true, and only the stopwatch state is then changed, so
     * every call also sends true for those other options. Nothing happens on success beyond hiding
     * the loading view.
     */
    public void setStopwatchSetting(boolean status) {
        CustomSetting customSetting = new CustomSetting(true, true, true, true, true);
        EFunctionStatus statusValue;
        // true maps to SUPPORT_OPEN and false to SUPPORT_CLOSE; no other EFunctionStatus value is
        // sent.
        if (status) {
            statusValue = EFunctionStatus.SUPPORT_OPEN;
        } else {
            statusValue = EFunctionStatus.SUPPORT_CLOSE;
        }
        customSetting.setIsOpenStopWatch(statusValue);
        manager.changeCustomSetting(code -> {
            airFitActivity.binding.nowLoading.setVisibility(View.GONE);
            if (code != 0) {
                InfoSnackbar.showSnackBar(airFitActivity, "Не удалось обновить настройки в данный момент");
            }
        }, customSettingDataListener, customSetting);
    }


    /**
     * seconds is passed through unchanged. The screen closes only when the device accepts it.
     */
    public void setScreenlightTime(AirFitScreenLightTimeActivity activity, int seconds) {
        // The listener passed here is the one stored by readScreenLightTime, and it stays null if
        // that read never ran on this connection.
        manager.setScreenLightTime(code -> {
            if (code == 0) {
                activity.finish();
            } else {
                InfoSnackbar.showSnackBar(activity, "Не удалось установить длительность подсветки в данный момент");
            }
        }, screenLightTimeListener, seconds);
    }

    /**
     * Unlike the other reads, this listener keeps working after the Promise resolves. Every later
     * countdown report, including those caused by setCountdown, still updates the open countdown
     * screen.
     */
    public Promise readCountdownSettings() {
        Promise promise = new Promise();
        isPromiseResolved = false;
        countDownListener = countDownSetting -> {
            if (!isPromiseResolved) {
                promise.resolve(countDownSetting);
                isPromiseResolved = true;
            }
            // Show counter right here
            if (AirFitCountdownActivity.shared != null)
                AirFitCountdownActivity.shared.updateTime(countDownSetting);
        };
        manager.readCountDown(writeResponse, countDownListener);
        return promise;
    }

    /**
     * The success path only hides the loading view and leaves the screen open. The device's new
     * countdown state arrives through countDownListener, which forwards it to
     * AirFitCountdownActivity.shared.
     */
    public void setCountdown(AirFitCountdownActivity activity, int seconds) {
        CountDownSetting countDownSetting;
        countDownSetting = new CountDownSetting(seconds, true, false);
        manager.settingCountDown(code -> {
            if (code == 0) {
                activity.binding.nowLoading.setVisibility(View.GONE);
            } else {
                InfoSnackbar.showSnackBar(activity, "Не удалось установить таймер в данный момент");
            }
        }, countDownSetting, countDownListener);
    }


    /**
     * Blood-pressure detection starts only inside the stop callback, so the heart sensor is
     * reported stopped before the BP run begins. The pulse label is reset to its prompt text
     * first.
     */
    public void stopPulseAndStartBP() {
        manager.stopDetectHeart(code -> {
            if (AirFitOverviewFragment.shared != null)
                AirFitOverviewFragment.shared.setPulse("Нажмите для измерения");
            isMeasuringPulse = false;
            debugSimpleBloodPressureFetch();
        });
    }


    /**
     * Mirror of stopPulseAndStartBP: stops BP in the public detect model, resets the BP label,
     * clears isMeasuringBP, then starts the simple pulse run.
     */
    public void stopBPAndStartPulse() {
        manager.stopDetectBP(code -> {
            if (AirFitOverviewFragment.shared != null)
                AirFitOverviewFragment.shared.setBloodPressure("Нажмите для измерения");
            isMeasuringBP = false;
            debugSimplePulseFetch();
        }, EBPDetectModel.DETECT_MODEL_PUBLIC);
    }


    /**
     * The device's answer is only printed to standard output, and nothing on screen changes.
     */
    public void findDevice() {
        manager.readFindDevice(writeResponse, new IFindDeviceDatalistener() {
            @Override
            public void onFindDevice(FindDeviceData findDeviceData) {
                System.out.println("dkfjdkjfkdhjkd");
            }
        });
    }


    /**
     * With isEnabled true, only two statuses act on the camera screen: TAKEPHOTO_CAN takes a photo
     * and CLOSE_SUCCESS closes it. With isEnabled false, any status reply closes the screen. Both
     * paths do nothing when no camera screen is open.
     */
    public void enableCamera(boolean isEnabled) {
        if (isEnabled) {
            manager.startCamera(writeResponse, cameraStatus -> {
                if (AirFitCameraActivity.shared != null)
                    switch (cameraStatus) {
                        case TAKEPHOTO_CAN:
                            AirFitCameraActivity.shared.takePhoto();
                            break;
                        case CLOSE_SUCCESS:
                            AirFitCameraActivity.shared.finish();
                            break;
                    }
            });
        } else {
            manager.stopCamera(writeResponse, cameraStatus -> {
                if (AirFitCameraActivity.shared != null)
                    AirFitCameraActivity.shared.finish();
            });
        }
    }


    /**
     * level is used for both level arguments. The last argument is 1 for automatic and 2 otherwise.
     */
    public void setCurrentBrightness(int level, boolean automatic) {
        // The same level goes into both level arguments, so there is no separate value for each.
        // The result comes back through screenLightListener.
        ScreenSetting screenSetting = new ScreenSetting(0, 0, 23, 59, level,
                level, automatic ? 1 : 2);
        manager.settingScreenLight(writeResponse, screenLightListener, screenSetting);
    }


    /**
     * The screen is recorded before the request goes out, because the reply arrives through the
     * shared screenLightListener rather than through a return value.
     */
    public void readCurrentBrightness(BrightnessActivity activity) {
        brightnessActivity = activity;
        manager.readScreenLight(writeResponse, screenLightListener);
    }


    /**
     * Runs the wait on a new thread so the caller is not blocked, then posts readSteps to the main
     * looper after 1000 ms. It reuses the stored historyActivity and shouldFetchAllMeasurements.
     * If the sleep is interrupted, only the stack trace is printed and no read happens.
     */
    public void waitAndContinue() {
        new Thread(() -> {
            try {
                Thread.sleep(1000);
                Handler mainHandler = new Handler(Looper.getMainLooper());
                mainHandler.post(()->{
                    readSteps(historyActivity, shouldFetchAllMeasurements);
                });
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }).start();
    }

    /**
     * Both the result code and the sport state callbacks are empty, so callers get no feedback
     * about whether the mode started.
     */
    public void startTraining() {
        manager.startSportModel(code -> {}, sportModelStateData -> {});
    }

    /**
     * Same as startTraining: the stop request is sent and its callbacks ignore every reply.
     */
    public void stopTraining() {
        manager.stopSportModel(code -> {}, sportModelStateData -> {});
    }

    /**
     * Stores the screen and the all-or-recent choice before sending, so sportDataListener, which
     * holds this connection, can read both when the data arrives.
     */
    public void readSteps(HistoryActivity activity, boolean getAll) {
        historyActivity = activity;
        shouldFetchAllMeasurements = getAll;
        manager.readSportStep(writeResponse, sportDataListener);
    }


    /**
     * Sets airFitActivity, which the setter callbacks and clearDeviceData dereference, and always
     * asks for all measurements. The battery and step requests are sent back to back without
     * waiting for each other.
     */
    public void startDeviceDataFetch(AirFitActivity activity) {
        airFitActivity = activity;
        shouldFetchAllMeasurements = true;
        readBatteryLevel();
        manager.readSportStep(writeResponse, sportDataListener);
    }

    /**
     * The notification helpers differ only in the ESocailMsg type and the content class. Phone and
     * Skype use ContentPhoneSetting, SMS uses ContentSmsSetting, and the rest use
     * ContentSocailSetting.
     */
    public void sendOtherNotification(String name, String description) {
        manager.sendSocialMsgContent(writeResponse, new ContentSocailSetting(ESocailMsg.OTHER,
                name, description));
    }

    public void sendGmailNotification(String name, String description) {
        manager.sendSocialMsgContent(writeResponse, new ContentSocailSetting(ESocailMsg.GMAIL,
                name, description));
    }

    /**
     * Built with ContentPhoneSetting, not ContentSocailSetting, though the name and description
     * are passed the same way.
     */
    public void sendSkypeNotification(String name, String description) {
        manager.sendSocialMsgContent(writeResponse, new ContentPhoneSetting(ESocailMsg.SKYPE, name, description));
    }

    public void sendInstagramNotification(String name, String description) {
        manager.sendSocialMsgContent(writeResponse, new ContentSocailSetting(ESocailMsg.INSTAGRAM,
                name, description));
    }

    public void sendWhatsappNotification(String name, String description) {
        manager.sendSocialMsgContent(writeResponse, new ContentSocailSetting(ESocailMsg.WHATS,
                name, description));
    }

    public void sendTwitterNotification(String name, String description) {
        manager.sendSocialMsgContent(writeResponse, new ContentSocailSetting(ESocailMsg.TWITTER,
                name, description));
    }

    public void sendFacebookNotification(String name, String description) {
        manager.sendSocialMsgContent(writeResponse, new ContentSocailSetting(ESocailMsg.FACEBOOK,
                name, description));
    }

    /**
     * Phone alerts use the phone content class with the same name and description pair as the
     * other helpers.
     */
    public void sendPhoneNotification(String name, String description) {
        manager.sendSocialMsgContent(writeResponse, new ContentPhoneSetting(ESocailMsg.PHONE,
                name, description));
    }

    /**
     * SMS is the only type sent with ContentSmsSetting.
     */
    public void sendSMSNotification(String name, String description) {
        manager.sendSocialMsgContent(writeResponse, new ContentSmsSetting(ESocailMsg.SMS
                , name, description));
    }


    /**
     * The device's reply goes to socialMsgDataListener.
     */
    public void setNotificationsSettings(FunctionSocailMsgData data) {
        manager.settingSocialMsg(writeResponse, socialMsgDataListener, data);
    }

    /**
     * Does nothing when alarmList is null or nth is not below its size. Example: with three
     * alarms, nth 0 to 2 sends a delete and nth 3 is ignored. The list itself is not changed here.
     */
    public void deleteAlarm(int nth) {
        if (alarmList != null && alarmList.size() > nth)
            manager.deleteAlarm2(writeResponse, alarm2DataListListener, alarmList.get(nth));
    }

    /**
     * Same index rule as deleteAlarm, except that an out-of-range nth adds a new alarm. Example:
     * with two stored alarms, nth 1 changes the second one and nth 2 creates a third.
     */
    public void setAlarm(int nth, int hours, int minutes) {
//        Check if it is old alarm
        if (alarmList != null && alarmList.size() > nth) {
            // The stored Alarm2Setting is changed in place before it is sent, so alarmList already
            // holds the new time even if the device rejects the change.
            alarmList.get(nth).setAlarmHour(hours);
            alarmList.get(nth).setAlarmMinute(minutes);
            // Both branches write the same repeat string, so editing an existing alarm replaces
            // whatever repeat pattern it had.
            alarmList.get(nth).setRepeatStatus("1111111");
            manager.modifyAlarm2(writeResponse, alarm2DataListListener, alarmList.get(nth));
        } else { // If it is new alarm
            // A new alarm is not added to alarmList here; the list changes only when a later read
            // replaces it.
            Alarm2Setting alarm2Setting = new Alarm2Setting();
            alarm2Setting.setAlarmHour(hours);
            alarm2Setting.setAlarmMinute(minutes);
            alarm2Setting.setRepeatStatus("1111111");
            manager.addAlarm2(writeResponse, alarm2DataListListener, alarm2Setting);
        }
    }

    /**
     * The screen is stored first because the alarm list comes back through alarm2DataListListener,
     * which reaches the screen through this connection.
     */
    public void readAlarm(AlarmActivity activity) {
        alarmActivity = activity;
        manager.readAlarm2(writeResponse, alarm2DataListListener);
    }


    /**
     * style is sent unchanged, and the reply goes to screenStyleListener.
     */
    public void setCurrentTheme(int style) {
        manager.settingScreenStyle(writeResponse, screenStyleListener, style);
    }


    /**
     * Records the theme screen before the read, for the same reason as readCurrentBrightness.
     */
    public void readCurrentTheme(ThemeChangeActivity activity) {
        themeChangeActivity = activity;
        manager.readScreenStyle(writeResponse, screenStyleListener);
    }


    /**
     * With justImitation, no device traffic happens: the connection joins allConnections, becomes
     * currentConnection and AirFitActivity opens with nth as "nthDevice". Otherwise the status
     * listener is registered for this address before connectDevice runs, so it is already in place
     * when the connect attempt starts.
     */
    public void performConnection(boolean justImitation, int nth) {
        position = nth;
        if (justImitation) {
            allConnections.add(this);
            System.out.println("DEVICE NOT CONNECTED");
            // With a null homeActivity, the simulated path only records position and joins
            // allConnections. No screen opens and currentConnection stays as it was.
            if (homeActivity != null)
                homeActivity.binding.nowLoading.setVisibility(View.GONE);

            if (homeActivity != null) {
                currentConnection = this;
                Intent intent = new Intent(homeActivity, AirFitActivity.class);
                intent.putExtra("nthDevice", nth);
                homeActivity.startActivity(intent);
            }

        } else {
            manager.registerConnectStatusListener(macAddress, connectStatusListener);
            manager.connectDevice(macAddress, connectResponse, notifyResponse);
        }

    }

    /**
     * Entry point of the alternating auto measurement chain, which always begins with a heart
     * reading.
     */
    public void startDebugFetch() {
        debugFetchHeart();
    }

    /**
     * Marks a measurement as running, then reacts to each heart report. In auto mode a normal
     * reading hands off to debugFetchBP, whose final step hands back here, so heart and blood
     * pressure alternate until auto mode is off, a screen closes or a reading fails. Every path
     * that ends the chain clears both static fragment flags and isMeasuringPulse.
     */
    private void debugFetchHeart() {
        AirFitOverviewFragment.isMeasurementInProgress = true;
        isMeasuringPulse = true;
        manager.startDetectHeart(code -> {
        }, heartData -> {
            int bpm = heartData.getData();
            EHeartStatus state = heartData.getHeartStatus();
            switch (state) {
                // With the activity open, only the label changes to the in-progress text. With no
                // activity the run is cancelled, so detection does not continue after the screen
                // is gone.
                case STATE_INIT:
                    System.out.println("STATE INIT");
                    if (AirFitActivity.shared != null) {
                        if (AirFitOverviewFragment.shared != null) {
                            AirFitOverviewFragment.shared.setPulse(AirFitActivity.shared.getResources().getString(R.string.in_progress));
                        }
                    } else {
                        AirFitOverviewFragment.isAirFitFetchStarted = false;
                        AirFitOverviewFragment.isMeasurementInProgress = false;
                        isMeasuringPulse = false;
                        manager.stopDetectHeart(code -> {
                        });
                    }
                    break;
                // Measurement still running, so nothing is cleared and the callback waits for the
                // next status.
                case STATE_HEART_DETECT:
                    System.out.println("STATE HEART DETECT");
                    break;
                // Unlike STATE_INIT, the flags are cleared and detection is stopped whether or not
                // the activity exists; only the label update needs it.
                case STATE_HEART_BUSY:
                    System.out.println("STATE HEART BUSY");
                    if (AirFitActivity.shared != null) {
                        if (AirFitOverviewFragment.shared != null) {
                            AirFitOverviewFragment.shared.setPulse(AirFitActivity.shared.getResources().getString(R.string.wear_test_failed));
                        }
                    }
                    AirFitOverviewFragment.isAirFitFetchStarted = false;
                    AirFitOverviewFragment.isMeasurementInProgress = false;
                    isMeasuringPulse = false;
                    manager.stopDetectHeart(code -> {
                    });
                    break;
                // Both branches clear the same flags and stop detection. The only difference is
                // that the failure label is shown when the activity is still open.
                case STATE_HEART_WEAR_ERROR:
                    System.out.println("STATE WEAR ERROR");
                    if (AirFitActivity.shared != null) {
                        if (AirFitOverviewFragment.shared != null) {
                            AirFitOverviewFragment.shared.setPulse(AirFitActivity.shared.getResources().getString(R.string.wear_test_failed));
                        }
                        AirFitOverviewFragment.isAirFitFetchStarted = false;
                        AirFitOverviewFragment.isMeasurementInProgress = false;
                        isMeasuringPulse = false;
                        manager.stopDetectHeart(code -> {
                        });
                    } else {
                        AirFitOverviewFragment.isAirFitFetchStarted = false;
                        AirFitOverviewFragment.isMeasurementInProgress = false;
                        isMeasuringPulse = false;
                        manager.stopDetectHeart(code -> {
                        });
                    }
                    break;
                // A reading is uploaded only when the activity is open. Example: a report of 72
                // with the overview visible uploads "72", shows it, then either moves on to blood
                // pressure or stops.
                case STATE_HEART_NORMAL:
                    System.out.println("STATE HEART NORMAL");
                    if (AirFitActivity.shared != null) {
                        Networking.uploadPulseFor(serialNumber, String.valueOf(heartData.getData()));
                        if (AirFitOverviewFragment.shared != null) {
                            AirFitOverviewFragment.shared.setPulse(String.valueOf(heartData.getData()));
                            if (AirFitActivity.shared.isAutoMeasurementEnabled()) {
                                // BP detection starts only in the stop callback, so the two
                                // sensors are never asked to run at once. isMeasurementInProgress
                                // stays true across the switch.
                                manager.stopDetectHeart(code -> {
                                    debugFetchBP();
                                });
                            } else {
                                AirFitOverviewFragment.isAirFitFetchStarted = false;
                                AirFitOverviewFragment.isMeasurementInProgress = false;
                                manager.stopDetectHeart(code -> {
                                });
                            }
                            isMeasuringPulse = false;
                        } else {
                            AirFitOverviewFragment.isAirFitFetchStarted = false;
                            AirFitOverviewFragment.isMeasurementInProgress = false;
                            isMeasuringPulse = false;
                            manager.stopDetectHeart(code -> {
                            });
                        }
                    } else {
                        AirFitOverviewFragment.isAirFitFetchStarted = false;
                        AirFitOverviewFragment.isMeasurementInProgress = false;
                        isMeasuringPulse = false;
                        manager.stopDetectHeart(code -> {
                        });
                    }
                    break;
                default:
                    break;
            }
            // Logs every status report, including those that only changed the label.
            System.out.println("HEART DATA " + bpm);
        });

    }

    /**
     * Blood-pressure half of the auto chain. It resets lastProgress and then handles reports in
     * the public detect model. STATE_BP_BUSY stops at once, and normal reports are handled on the
     * main looper.
     */
    private void debugFetchBP() {
        AirFitOverviewFragment.isMeasurementInProgress = true;
        isMeasuringBP = true;
        lastProgress = 0;
        manager.startDetectBP(code -> {
        }, bpData -> {
            System.out.println("BP DATA");
            EBPDetectStatus state = bpData.getStatus();
            switch (state) {
                case STATE_BP_NORMAL:
                    System.out.println("STATE BP NORMAL");
                    // The whole decision is posted to the main looper, so label updates, snackbars
                    // and lastProgress changes happen there, in the order the reports arrive.
                    Handler mainHandler = new Handler(Looper.getMainLooper());
                    Runnable myRunnable = () -> {
                        if (AirFitActivity.shared != null) {
                            // Below 100 percent the run counts as in progress only while progress
                            // does not fall. A drop means the wear test failed, so the run stops
                            // without a result.
                            if (bpData.getProgress() < 100) {
                                if (bpData.getProgress() >= lastProgress) {
                                    lastProgress = bpData.getProgress();
                                    if (AirFitOverviewFragment.shared != null)
                                        AirFitOverviewFragment.shared.setBloodPressure("Измерение (" + bpData.getProgress() + "%)");
                                } else {
                                    InfoSnackbar.showSnackBar(AirFitActivity.shared, AirFitActivity.shared.getResources().getString(R.string.wear_test_failed));
                                    AirFitOverviewFragment.isAirFitFetchStarted = false;
                                    AirFitOverviewFragment.isMeasurementInProgress = false;
                                    isMeasuringBP = false;
                                    manager.stopDetectBP(code -> {
                                    }, EBPDetectModel.DETECT_MODEL_PUBLIC);
                                }
                            } else {
                                // At 100 percent a zero high or low value is treated as a failed
                                // reading. Example: 120 and 80 are uploaded and shown as "120/80",
                                // while 0 and 80 show the failure snackbar.
                                if (bpData.getHighPressure() != 0 && bpData.getLowPressure() != 0) {
                                    Networking.uploadBloodPressureFor(serialNumber, String.valueOf(bpData.getHighPressure()), String.valueOf(bpData.getLowPressure()));
                                    if (AirFitOverviewFragment.shared != null)
                                        AirFitOverviewFragment.shared.setBloodPressure(bpData.getHighPressure() + "/" + bpData.getLowPressure());
                                } else {
                                    InfoSnackbar.showSnackBar(AirFitActivity.shared, AirFitActivity.shared.getResources().getString(R.string.wear_test_failed));
                                    AirFitOverviewFragment.isAirFitFetchStarted = false;
                                    AirFitOverviewFragment.isMeasurementInProgress = false;
                                    isMeasuringBP = false;
                                    manager.stopDetectBP(code -> {
                                    }, EBPDetectModel.DETECT_MODEL_PUBLIC);
                                }
                                // This check runs after either branch above, so in auto mode even
                                // a zero reading is followed by a new heart run. The outer check
                                // has already ensured AirFitActivity.shared is not null here.
                                if (AirFitOverviewFragment.shared != null && AirFitActivity.shared.isAutoMeasurementEnabled()) {
                                    // debugFetchHeart runs only after the BP stop is confirmed,
                                    // which closes the loop started in debugFetchHeart.
                                    manager.stopDetectBP(code -> {
                                        debugFetchHeart();
                                    }, EBPDetectModel.DETECT_MODEL_PUBLIC);
                                } else {
                                    AirFitOverviewFragment.isAirFitFetchStarted = false;
                                    AirFitOverviewFragment.isMeasurementInProgress = false;
                                    manager.stopDetectBP(code -> {
                                    }, EBPDetectModel.DETECT_MODEL_PUBLIC);
                                }
                                isMeasuringBP = false;
                            }
                        } else {
                            AirFitOverviewFragment.isAirFitFetchStarted = false;
                            AirFitOverviewFragment.isMeasurementInProgress = false;
                            isMeasuringBP = false;
                            manager.stopDetectBP(code -> {
                            }, EBPDetectModel.DETECT_MODEL_PUBLIC);
                        }
                    };
                    mainHandler.post(myRunnable);

                    break;
                // A busy device ends the run immediately, without a label change or a snackbar.
                case STATE_BP_BUSY:
                    System.out.println("STATE BP BUSY");
                    AirFitOverviewFragment.isAirFitFetchStarted = false;
                    AirFitOverviewFragment.isMeasurementInProgress = false;
                    isMeasuringBP = false;
                    manager.stopDetectBP(code -> {
                    }, EBPDetectModel.DETECT_MODEL_PUBLIC);
                    break;
                default:
                    break;
            }
            // Logged for every report, whatever the status, before the posted runnable has run.
            System.out.println("BP PROGRESS " + bpData.getProgress());
            System.out.println("BP HIGH " + bpData.getHighPressure());
            System.out.println("BP LOW " + bpData.getLowPressure());
        }, EBPDetectModel.DETECT_MODEL_PUBLIC);
    }


    /**
     * Same status handling as debugFetchHeart, except that this method never sets
     * isAirFitFetchStarted to false. On a normal reading in auto mode it marks the fetch as
     * started and enters the alternating chain through startDebugFetch, rather than going to blood
     * pressure directly.
     */
    public void debugSimplePulseFetch() {
        AirFitOverviewFragment.isMeasurementInProgress = true;
        isMeasuringPulse = true;
        manager.startDetectHeart(code -> {
        }, heartData -> {
            int bpm = heartData.getData();
            EHeartStatus state = heartData.getHeartStatus();
            switch (state) {
                case STATE_INIT:
                    System.out.println("STATE INIT");
                    if (AirFitActivity.shared != null) {
                        if (AirFitOverviewFragment.shared != null) {
                            AirFitOverviewFragment.shared.setPulse(AirFitActivity.shared.getResources().getString(R.string.in_progress));
                        }
                    } else {
                        AirFitOverviewFragment.isMeasurementInProgress = false;
                        isMeasuringPulse = false;
                        manager.stopDetectHeart(code -> {
                        });
                    }
                    break;
                case STATE_HEART_DETECT:
                    System.out.println("STATE HEART DETECT");
                    break;
                case STATE_HEART_BUSY:
                    System.out.println("STATE HEART BUSY");
                    if (AirFitActivity.shared != null) {
                        if (AirFitOverviewFragment.shared != null) {
                            AirFitOverviewFragment.shared.setPulse(AirFitActivity.shared.getResources().getString(R.string.wear_test_failed));
                        }
                    }
                    AirFitOverviewFragment.isMeasurementInProgress = false;
                    isMeasuringPulse = false;
                    manager.stopDetectHeart(code -> {
                    });
                    break;
                case STATE_HEART_WEAR_ERROR:
                    System.out.println("STATE WEAR ERROR");
                    if (AirFitActivity.shared != null) {
                        if (AirFitOverviewFragment.shared != null) {
                            AirFitOverviewFragment.shared.setPulse(AirFitActivity.shared.getResources().getString(R.string.wear_test_failed));
                        }
                        AirFitOverviewFragment.isMeasurementInProgress = false;
                        isMeasuringPulse = false;
                        manager.stopDetectHeart(code -> {
                        });
                    } else {
                        AirFitOverviewFragment.isMeasurementInProgress = false;
                        isMeasuringPulse = false;
                        manager.stopDetectHeart(code -> {
                        });
                    }
                    break;
                case STATE_HEART_NORMAL:
                    System.out.println("STATE HEART NORMAL");
                    if (AirFitActivity.shared != null) {
                        Networking.uploadPulseFor(serialNumber, String.valueOf(heartData.getData()));
                        if (AirFitOverviewFragment.shared != null) {
                            AirFitOverviewFragment.shared.setPulse(String.valueOf(heartData.getData()));
                            if (AirFitActivity.shared.isAutoMeasurementEnabled()) {
                                // The restart waits for the stop callback, so the next heart run
                                // starts only after this one is reported stopped.
                                manager.stopDetectHeart(code -> {
                                    AirFitOverviewFragment.isAirFitFetchStarted = true;
                                    startDebugFetch();
                                });
                            } else {
                                AirFitOverviewFragment.isMeasurementInProgress = false;
                                manager.stopDetectHeart(code -> {
                                });
                            }
                            isMeasuringPulse = false;
                        } else {
                            AirFitOverviewFragment.isMeasurementInProgress = false;
                            isMeasuringPulse = false;
                            manager.stopDetectHeart(code -> {
                            });
                        }
                    } else {
                        AirFitOverviewFragment.isMeasurementInProgress = false;
                        isMeasuringPulse = false;
                        manager.stopDetectHeart(code -> {
                        });
                    }
                    break;
                default:
                    break;
            }
            System.out.println("HEART DATA " + bpm);
        });
    }

    /**
     * Single blood-pressure run with the same progress and zero-value rules as debugFetchBP. It
     * differs only in leaving isAirFitFetchStarted alone on failure and, in auto mode, joining the
     * alternating chain through startDebugFetch once the run completes.
     */
    public void debugSimpleBloodPressureFetch() {
        AirFitOverviewFragment.isMeasurementInProgress = true;
        lastProgress = 0;
        isMeasuringBP = true;
        manager.startDetectBP(code -> {
        }, bpData -> {
            System.out.println("BP DATA");
            EBPDetectStatus state = bpData.getStatus();
            switch (state) {
                case STATE_BP_NORMAL:
                    System.out.println("STATE BP NORMAL");
                    Handler mainHandler = new Handler(Looper.getMainLooper());
                    Runnable myRunnable = () -> {
                        if (AirFitActivity.shared != null) {
                            // Example: reports of 10, 10, 25 are accepted because equal values
                            // pass the check, while 25 followed by 15 shows the failure snackbar
                            // and stops detection.
                            if (bpData.getProgress() < 100) {
                                if (bpData.getProgress() >= lastProgress) {
                                    lastProgress = bpData.getProgress();
                                    if (AirFitOverviewFragment.shared != null)
                                        AirFitOverviewFragment.shared.setBloodPressure("Измерение (" + bpData.getProgress() + "%)");
                                } else {
                                    InfoSnackbar.showSnackBar(AirFitActivity.shared, AirFitActivity.shared.getResources().getString(R.string.wear_test_failed));
                                    AirFitOverviewFragment.isMeasurementInProgress = false;
                                    isMeasuringBP = false;
                                    manager.stopDetectBP(code -> {
                                    }, EBPDetectModel.DETECT_MODEL_PUBLIC);
                                }
                            } else {
                                if (bpData.getHighPressure() != 0 && bpData.getLowPressure() != 0) {
                                    Networking.uploadBloodPressureFor(serialNumber, String.valueOf(bpData.getHighPressure()), String.valueOf(bpData.getLowPressure()));
                                    if (AirFitOverviewFragment.shared != null)
                                        AirFitOverviewFragment.shared.setBloodPressure(bpData.getHighPressure() + "/" + bpData.getLowPressure());
                                } else {
                                    InfoSnackbar.showSnackBar(AirFitActivity.shared, AirFitActivity.shared.getResources().getString(R.string.wear_test_failed));
                                    AirFitOverviewFragment.isMeasurementInProgress = false;
                                    isMeasuringBP = false;
                                    manager.stopDetectBP(code -> {
                                    }, EBPDetectModel.DETECT_MODEL_PUBLIC);
                                }
                                // Reached after both the success and the zero-value branch. So
                                // with auto mode on, a failed reading still ends in a new chain
                                // that starts with a heart measurement.
                                if (AirFitOverviewFragment.shared != null && AirFitActivity.shared.isAutoMeasurementEnabled()) {
                                    manager.stopDetectBP(code -> {
                                        AirFitOverviewFragment.isAirFitFetchStarted = true;
                                        startDebugFetch();
                                    }, EBPDetectModel.DETECT_MODEL_PUBLIC);
                                } else {
                                    AirFitOverviewFragment.isMeasurementInProgress = false;
                                    manager.stopDetectBP(code -> {
                                    }, EBPDetectModel.DETECT_MODEL_PUBLIC);
                                }
                                isMeasuringBP = false;
                            }
                        } else {
                            AirFitOverviewFragment.isMeasurementInProgress = false;
                            isMeasuringBP = false;
                            manager.stopDetectBP(code -> {
                            }, EBPDetectModel.DETECT_MODEL_PUBLIC);
                        }
                    };
                    mainHandler.post(myRunnable);

                    break;
                // Stops at once and clears only isMeasurementInProgress and isMeasuringBP;
                // isAirFitFetchStarted keeps its value.
                case STATE_BP_BUSY:
                    System.out.println("STATE BP BUSY");
                    AirFitOverviewFragment.isMeasurementInProgress = false;
                    isMeasuringBP = false;
                    manager.stopDetectBP(code -> {
                    }, EBPDetectModel.DETECT_MODEL_PUBLIC);
                    break;
                default:
                    break;
            }
            // These lines print the raw progress and pressures of every report, including
            // non-final ones, where the pressures may still be zero.
            System.out.println("BP PROGRESS " + bpData.getProgress());
            System.out.println("BP HIGH " + bpData.getHighPressure());
            System.out.println("BP LOW " + bpData.getLowPressure());
        }, EBPDetectModel.DETECT_MODEL_PUBLIC);
    }


}

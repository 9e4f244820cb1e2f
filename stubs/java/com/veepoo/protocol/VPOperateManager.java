// Stand-in for the Veepoo watch SDK (com.veepoo.protocol), which is not served and ends at a device.
// It talks to no Bluetooth adapter: a simulated watch (VPOperateManager.watch, set by a run) answers
// every call later on the main looper, never inside the call.
package com.veepoo.protocol;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.inuker.bluetooth.library.model.BleGattProfile;
import com.veepoo.protocol.listener.base.IABleConnectStatusListener;
import com.veepoo.protocol.listener.base.IBleWriteResponse;
import com.veepoo.protocol.listener.base.IConnectResponse;
import com.veepoo.protocol.listener.base.INotifyResponse;
import com.veepoo.protocol.listener.data.IAlarm2DataListListener;
import com.veepoo.protocol.listener.data.IBPDetectDataListener;
import com.veepoo.protocol.listener.data.IBPSettingDataListener;
import com.veepoo.protocol.listener.data.IBatteryDataListener;
import com.veepoo.protocol.listener.data.ICameraDataListener;
import com.veepoo.protocol.listener.data.ICountDownListener;
import com.veepoo.protocol.listener.data.ICustomSettingDataListener;
import com.veepoo.protocol.listener.data.IDeviceFuctionDataListener;
import com.veepoo.protocol.listener.data.IFindDeviceDatalistener;
import com.veepoo.protocol.listener.data.IHeartDataListener;
import com.veepoo.protocol.listener.data.IHeartWaringDataListener;
import com.veepoo.protocol.listener.data.ILongSeatDataListener;
import com.veepoo.protocol.listener.data.INightTurnWristeDataListener;
import com.veepoo.protocol.listener.data.IPwdDataListener;
import com.veepoo.protocol.listener.data.IScreenLightListener;
import com.veepoo.protocol.listener.data.IScreenLightTimeListener;
import com.veepoo.protocol.listener.data.IScreenStyleListener;
import com.veepoo.protocol.listener.data.ISocialMsgDataListener;
import com.veepoo.protocol.listener.data.ISportDataListener;
import com.veepoo.protocol.listener.data.ISportModelStateListener;
import com.veepoo.protocol.model.datas.AlarmData2;
import com.veepoo.protocol.model.datas.BatteryData;
import com.veepoo.protocol.model.datas.BpData;
import com.veepoo.protocol.model.datas.BpSettingData;
import com.veepoo.protocol.model.datas.CountDownData;
import com.veepoo.protocol.model.datas.FindDeviceData;
import com.veepoo.protocol.model.datas.FunctionDeviceSupportData;
import com.veepoo.protocol.model.datas.FunctionSocailMsgData;
import com.veepoo.protocol.model.datas.HeartData;
import com.veepoo.protocol.model.datas.HeartWaringData;
import com.veepoo.protocol.model.datas.LongSeatData;
import com.veepoo.protocol.model.datas.NightTurnWristeData;
import com.veepoo.protocol.model.datas.PwdData;
import com.veepoo.protocol.model.datas.ScreenLightData;
import com.veepoo.protocol.model.datas.ScreenLightTimeData;
import com.veepoo.protocol.model.datas.ScreenStyleData;
import com.veepoo.protocol.model.datas.SportData;
import com.veepoo.protocol.model.datas.SportModelStateData;
import com.veepoo.protocol.model.datas.TimeData;
import com.veepoo.protocol.model.enums.EBPDetectModel;
import com.veepoo.protocol.model.enums.EBPDetectStatus;
import com.veepoo.protocol.model.enums.ECameraStatus;
import com.veepoo.protocol.model.enums.EFunctionStatus;
import com.veepoo.protocol.model.enums.EHeartStatus;
import com.veepoo.protocol.model.settings.Alarm2Setting;
import com.veepoo.protocol.model.settings.BpSetting;
import com.veepoo.protocol.model.settings.ContentSetting;
import com.veepoo.protocol.model.settings.CountDownSetting;
import com.veepoo.protocol.model.settings.CustomSetting;
import com.veepoo.protocol.model.settings.CustomSettingData;
import com.veepoo.protocol.model.settings.HeartWaringSetting;
import com.veepoo.protocol.model.settings.LongSeatSetting;
import com.veepoo.protocol.model.settings.NightTurnWristSetting;
import com.veepoo.protocol.model.settings.ScreenSetting;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Consumer;

public class VPOperateManager {
    /** Status codes of IABleConnectStatusListener. */
    private static final int STATUS_CONNECTED = 16;
    private static final int STATUS_DISCONNECTED = 32;

    /**
     * The simulated watch. A run sets its values, or replaces it with a new Watch for a fresh one.
     * Settings that the app writes are stored here, so a later read returns them.
     */
    public static volatile Watch watch = new Watch();

    private static VPOperateManager instance;

    private final Map<String, IABleConnectStatusListener> statusListeners = new ConcurrentHashMap<>();
    /**
     * Only connectDevice and disconnectWatch touch this, so reads, writes and measurements are
     * answered even with no watch connected, whereas the SDK's calls go to a watch over its
     * Bluetooth link.
     */
    private volatile String connectedMac;
    /** Bumped on every start and stop, so reports of a stopped measurement are dropped. */
    private final AtomicInteger heartRun = new AtomicInteger();
    private final AtomicInteger bpRun = new AtomicInteger();

    public static class Watch {
        /** When false, connectDevice answers -1. */
        public boolean reachable = true;
        /** Code answered to setting writes and clearDeviceData; a non-zero code stores nothing. */
        public int writeCode = 0;
        /** Time between two reports of a running pulse or blood pressure measurement. */
        public long measureStepMs = 1000;

        /** A pulse measurement reports STATE_INIT, then heartStatus with pulse. */
        public int pulse = 72;
        public EHeartStatus heartStatus = EHeartStatus.STATE_HEART_NORMAL;
        /** A blood pressure measurement reports bpStatus once per step of bpProgress; high and low come at 100. */
        public int[] bpProgress = {25, 50, 75, 100};
        public EBPDetectStatus bpStatus = EBPDetectStatus.STATE_BP_NORMAL;
        public int bpHigh = 120;
        public int bpLow = 80;

        public int steps = 1200;
        public double distance = 0.9;
        public double calories = 45.5;
        /** 0..4 */
        public int battery = 4;
        /** How many times the watch asks for a photo after the camera opens. */
        public int cameraShots = 0;
        /** How many times the app asked the watch to make itself found. */
        public int findRequests = 0;

        public List<Alarm2Setting> alarms = new ArrayList<>();
        /** 0..5 */
        public int screenStyle = 0;
        public ScreenSetting screenLight = new ScreenSetting(0, 0, 23, 59, 3, 3, 2);
        public int screenLightTimeMin = 5;
        public int screenLightTimeMax = 20;
        public int screenLightTime = 10;
        public int countdownSeconds = 0;
        public EFunctionStatus stopwatch = EFunctionStatus.SUPPORT_CLOSE;
        public LongSeatSetting sedentary = new LongSeatSetting(9, 0, 18, 0, 60, false);
        public NightTurnWristSetting wristTurn = new NightTurnWristSetting();
        public HeartWaringSetting personalPulse = new HeartWaringSetting(120, 50, false);
        public BpSetting personalBp = new BpSetting(false, 120, 80);
        public FunctionSocailMsgData socialMsg = new FunctionSocailMsgData();
        /** The messages sendSocialMsgContent brought to the watch, oldest first. */
        public List<ContentSetting> received = new ArrayList<>();

        public Watch() {
            wristTurn.setStartTime(time(22, 0));
            wristTurn.setEndTime(time(8, 0));
            wristTurn.setLevel(2);
            socialMsg.setPhone(EFunctionStatus.SUPPORT_OPEN);
            socialMsg.setMsg(EFunctionStatus.SUPPORT_OPEN);
            socialMsg.setFacebook(EFunctionStatus.SUPPORT_CLOSE);
            socialMsg.setTwitter(EFunctionStatus.SUPPORT_CLOSE);
            socialMsg.setWhats(EFunctionStatus.SUPPORT_CLOSE);
            socialMsg.setInstagram(EFunctionStatus.SUPPORT_CLOSE);
            socialMsg.setSkype(EFunctionStatus.SUPPORT_CLOSE);
            socialMsg.setGmail(EFunctionStatus.SUPPORT_CLOSE);
            socialMsg.setOther(EFunctionStatus.SUPPORT_CLOSE);
        }
    }

    public static synchronized VPOperateManager getMangerInstance(Context context) {
        if (instance == null)
            instance = new VPOperateManager();
        return instance;
    }

    // Connection

    public void registerConnectStatusListener(String mac, IABleConnectStatusListener listener) {
        statusListeners.put(mac, listener);
    }

    /** Reachable watch: status connected, connect response 0, then notify state 0. */
    public void connectDevice(String mac, IConnectResponse connectResponse, INotifyResponse notifyResponse) {
        if (!watch.reachable) {
            tell(connectResponse, r -> r.connectState(-1, null, false));
            return;
        }
        connectedMac = mac;
        tell(statusListeners.get(mac), l -> l.onConnectStatusChanged(mac, STATUS_CONNECTED));
        tell(connectResponse, r -> r.connectState(0, new BleGattProfile(), false));
        tell(notifyResponse, n -> n.notifyState(0));
    }

    /** Any password is taken; the password answer, the last one, completes the connection. */
    public void confirmDevicePwd(IBleWriteResponse w, IPwdDataListener pwdListener, IDeviceFuctionDataListener functionListener,
                                 ISocialMsgDataListener socialListener, String pwd, boolean is24Hour) {
        answer(w, 0);
        tell(socialListener, l -> l.onSocialMsgSupportDataChange(copy(watch.socialMsg)));
        tell(functionListener, l -> l.onFunctionSupportDataChange(new FunctionDeviceSupportData()));
        tell(pwdListener, l -> l.onPwdDataChange(new PwdData()));
    }

    public void disconnectWatch(IBleWriteResponse w) {
        String mac = connectedMac;
        connectedMac = null;
        heartRun.incrementAndGet();
        bpRun.incrementAndGet();
        answer(w, 0);
        if (mac != null)
            tell(statusListeners.get(mac), l -> l.onConnectStatusChanged(mac, STATUS_DISCONNECTED));
    }

    public void clearDeviceData(IBleWriteResponse w) {
        answer(w, watch.writeCode);
    }

    // Reads

    public void readBattery(IBleWriteResponse w, IBatteryDataListener listener) {
        answer(w, 0);
        tell(listener, l -> l.onDataChange(new BatteryData(watch.battery)));
    }

    public void readSportStep(IBleWriteResponse w, ISportDataListener listener) {
        answer(w, 0);
        tell(listener, l -> l.onSportDataChange(new SportData(watch.steps, watch.distance, watch.calories)));
    }

    public void readCustomSetting(IBleWriteResponse w, ICustomSettingDataListener listener) {
        answer(w, 0);
        tell(listener, l -> l.OnSettingDataChange(new CustomSettingData(watch.stopwatch)));
    }

    public void readDetectBP(IBleWriteResponse w, IBPSettingDataListener listener) {
        answer(w, 0);
        tell(listener, l -> l.onDataChange(bpSettingData()));
    }

    public void readHeartWarning(IBleWriteResponse w, IHeartWaringDataListener listener) {
        answer(w, 0);
        tell(listener, l -> l.onHeartWaringDataChange(heartWaringData()));
    }

    public void readLongSeat(IBleWriteResponse w, ILongSeatDataListener listener) {
        answer(w, 0);
        tell(listener, l -> l.onLongSeatDataChange(longSeatData()));
    }

    public void readNightTurnWriste(IBleWriteResponse w, INightTurnWristeDataListener listener) {
        answer(w, 0);
        tell(listener, l -> l.onNightTurnWristeDataChange(nightTurnWristeData()));
    }

    public void readScreenLightTime(IBleWriteResponse w, IScreenLightTimeListener listener) {
        answer(w, 0);
        tell(listener, l -> l.onScreenLightTimeDataChange(screenLightTimeData()));
    }

    public void readCountDown(IBleWriteResponse w, ICountDownListener listener) {
        answer(w, 0);
        tell(listener, l -> l.OnCountDownDataChange(new CountDownData(watch.countdownSeconds)));
    }

    public void readScreenLight(IBleWriteResponse w, IScreenLightListener listener) {
        answer(w, 0);
        tell(listener, l -> l.onScreenLightDataChange(new ScreenLightData(watch.screenLight)));
    }

    public void readScreenStyle(IBleWriteResponse w, IScreenStyleListener listener) {
        answer(w, 0);
        tell(listener, l -> l.onScreenStyleDataChange(new ScreenStyleData(watch.screenStyle)));
    }

    public void readAlarm2(IBleWriteResponse w, IAlarm2DataListListener listener) {
        answer(w, 0);
        tell(listener, l -> l.onAlarmDataChangeListListener(alarmData()));
    }

    public void readFindDevice(IBleWriteResponse w, IFindDeviceDatalistener listener) {
        watch.findRequests++;
        answer(w, 0);
        tell(listener, l -> l.onFindDevice(new FindDeviceData()));
    }

    // Settings: the write is answered first, then the listener gets the watch's new values.

    public void changeCustomSetting(IBleWriteResponse w, ICustomSettingDataListener listener, CustomSetting setting) {
        if (written(w)) {
            watch.stopwatch = setting.getIsOpenStopWatch();
            tell(listener, l -> l.OnSettingDataChange(new CustomSettingData(watch.stopwatch)));
        }
    }

    public void settingDetectBP(IBleWriteResponse w, IBPSettingDataListener listener, BpSetting setting) {
        if (written(w)) {
            watch.personalBp = setting;
            tell(listener, l -> l.onDataChange(bpSettingData()));
        }
    }

    public void settingHeartWarning(IBleWriteResponse w, IHeartWaringDataListener listener, HeartWaringSetting setting) {
        if (written(w)) {
            watch.personalPulse = setting;
            tell(listener, l -> l.onHeartWaringDataChange(heartWaringData()));
        }
    }

    public void settingLongSeat(IBleWriteResponse w, LongSeatSetting setting, ILongSeatDataListener listener) {
        if (written(w)) {
            watch.sedentary = setting;
            tell(listener, l -> l.onLongSeatDataChange(longSeatData()));
        }
    }

    public void settingNightTurnWriste(IBleWriteResponse w, INightTurnWristeDataListener listener, boolean isOpen) {
        if (written(w)) {
            watch.wristTurn.setOpen(isOpen);
            tell(listener, l -> l.onNightTurnWristeDataChange(nightTurnWristeData()));
        }
    }

    public void settingNightTurnWriste(IBleWriteResponse w, INightTurnWristeDataListener listener, NightTurnWristSetting setting) {
        if (written(w)) {
            watch.wristTurn = setting;
            tell(listener, l -> l.onNightTurnWristeDataChange(nightTurnWristeData()));
        }
    }

    public void setScreenLightTime(IBleWriteResponse w, IScreenLightTimeListener listener, int seconds) {
        if (written(w)) {
            watch.screenLightTime = seconds;
            tell(listener, l -> l.onScreenLightTimeDataChange(screenLightTimeData()));
        }
    }

    public void settingCountDown(IBleWriteResponse w, CountDownSetting setting, ICountDownListener listener) {
        if (written(w)) {
            watch.countdownSeconds = setting.getCountDownSecond();
            tell(listener, l -> l.OnCountDownDataChange(new CountDownData(watch.countdownSeconds)));
        }
    }

    public void settingScreenLight(IBleWriteResponse w, IScreenLightListener listener, ScreenSetting setting) {
        if (written(w)) {
            watch.screenLight = setting;
            tell(listener, l -> l.onScreenLightDataChange(new ScreenLightData(watch.screenLight)));
        }
    }

    public void settingScreenStyle(IBleWriteResponse w, IScreenStyleListener listener, int style) {
        if (written(w)) {
            watch.screenStyle = style;
            tell(listener, l -> l.onScreenStyleDataChange(new ScreenStyleData(watch.screenStyle)));
        }
    }

    public void settingSocialMsg(IBleWriteResponse w, ISocialMsgDataListener listener, FunctionSocailMsgData data) {
        if (written(w)) {
            watch.socialMsg = copy(data);
            tell(listener, l -> l.onSocialMsgSupportDataChange(copy(watch.socialMsg)));
        }
    }

    /** The alarms the app reads are the watch's own objects, so modifyAlarm2 stores an edited one as it is. */
    public void addAlarm2(IBleWriteResponse w, IAlarm2DataListListener listener, Alarm2Setting setting) {
        if (written(w)) {
            watch.alarms.add(setting);
            tell(listener, l -> l.onAlarmDataChangeListListener(alarmData()));
        }
    }

    public void modifyAlarm2(IBleWriteResponse w, IAlarm2DataListListener listener, Alarm2Setting setting) {
        if (written(w))
            tell(listener, l -> l.onAlarmDataChangeListListener(alarmData()));
    }

    public void deleteAlarm2(IBleWriteResponse w, IAlarm2DataListListener listener, Alarm2Setting setting) {
        if (written(w)) {
            watch.alarms.remove(setting);
            tell(listener, l -> l.onAlarmDataChangeListListener(alarmData()));
        }
    }

    public void sendSocialMsgContent(IBleWriteResponse w, ContentSetting content) {
        watch.received.add(content);
        answer(w, 0);
    }

    // Measurements: reports come measureStepMs apart until the measurement is stopped.

    public void startDetectHeart(IBleWriteResponse w, IHeartDataListener listener) {
        heartRun.incrementAndGet();
        answer(w, 0);
        step(heartRun, 0, () -> listener.onDataChange(new HeartData(0, EHeartStatus.STATE_INIT)));
        step(heartRun, watch.measureStepMs, () -> listener.onDataChange(new HeartData(watch.pulse, watch.heartStatus)));
    }

    public void stopDetectHeart(IBleWriteResponse w) {
        heartRun.incrementAndGet();
        answer(w, 0);
    }

    public void startDetectBP(IBleWriteResponse w, IBPDetectDataListener listener, EBPDetectModel model) {
        bpRun.incrementAndGet();
        answer(w, 0);
        int[] progress = watch.bpProgress;
        for (int i = 0; i < progress.length; i++) {
            int p = progress[i];
            step(bpRun, (i + 1) * watch.measureStepMs, () -> listener.onDataChange(p >= 100
                    ? new BpData(watch.bpStatus, p, watch.bpHigh, watch.bpLow)
                    : new BpData(watch.bpStatus, p, 0, 0)));
        }
    }

    public void stopDetectBP(IBleWriteResponse w, EBPDetectModel model) {
        bpRun.incrementAndGet();
        answer(w, 0);
    }

    public void startCamera(IBleWriteResponse w, ICameraDataListener listener) {
        answer(w, 0);
        tell(listener, l -> l.OnCameraDataChange(ECameraStatus.OPEN_SUCCESS));
        for (int i = 0; i < watch.cameraShots; i++)
            tell(listener, l -> l.OnCameraDataChange(ECameraStatus.TAKEPHOTO_CAN));
    }

    public void stopCamera(IBleWriteResponse w, ICameraDataListener listener) {
        answer(w, 0);
        tell(listener, l -> l.OnCameraDataChange(ECameraStatus.CLOSE_SUCCESS));
    }

    public void startSportModel(IBleWriteResponse w, ISportModelStateListener listener) {
        answer(w, 0);
        tell(listener, l -> l.onSportModelStateChange(new SportModelStateData()));
    }

    public void stopSportModel(IBleWriteResponse w, ISportModelStateListener listener) {
        answer(w, 0);
        tell(listener, l -> l.onSportModelStateChange(new SportModelStateData()));
    }

    // Simulated watch

    private static void later(Runnable r, long delayMs) {
        new Handler(Looper.getMainLooper()).postDelayed(r, delayMs);
    }

    private static <T> void tell(T listener, Consumer<T> call) {
        if (listener != null)
            later(() -> call.accept(listener), 0);
    }

    private static void answer(IBleWriteResponse w, int code) {
        tell(w, r -> r.onResponse(code));
    }

    private static boolean written(IBleWriteResponse w) {
        int code = watch.writeCode;
        answer(w, code);
        return code == 0;
    }

    /** Runs the report after delayMs unless the measurement was started again or stopped by then. */
    private static void step(AtomicInteger run, long delayMs, Runnable report) {
        int current = run.get();
        later(() -> {
            if (run.get() == current)
                report.run();
        }, delayMs);
    }

    private static TimeData time(int hour, int minute) {
        TimeData t = new TimeData();
        t.hour = hour;
        t.minute = minute;
        return t;
    }

    private static FunctionSocailMsgData copy(FunctionSocailMsgData d) {
        FunctionSocailMsgData c = new FunctionSocailMsgData();
        c.setPhone(d.getPhone());
        c.setMsg(d.getMsg());
        c.setFacebook(d.getFacebook());
        c.setTwitter(d.getTwitter());
        c.setWhats(d.getWhats());
        c.setInstagram(d.getInstagram());
        c.setSkype(d.getSkype());
        c.setGmail(d.getGmail());
        c.setOther(d.getOther());
        return c;
    }

    private static AlarmData2 alarmData() {
        return new AlarmData2(new ArrayList<>(watch.alarms));
    }

    private static BpSettingData bpSettingData() {
        BpSetting s = watch.personalBp;
        return new BpSettingData(s.getHigh(), s.getLow(),
                s.isOpenPrivateModel() ? EBPDetectModel.DETECT_MODEL_PRIVATE : EBPDetectModel.DETECT_MODEL_PUBLIC);
    }

    private static HeartWaringData heartWaringData() {
        HeartWaringSetting s = watch.personalPulse;
        return new HeartWaringData(s.getHeartHigh(), s.getHeartLow(), s.isOpen());
    }

    private static LongSeatData longSeatData() {
        LongSeatSetting s = watch.sedentary;
        return new LongSeatData(s.getStartHour(), s.getStartMinute(), s.getEndHour(), s.getEndMinute(), s.getThreshold(), s.isOpen());
    }

    private static NightTurnWristeData nightTurnWristeData() {
        NightTurnWristSetting s = watch.wristTurn;
        return new NightTurnWristeData(s.isOpen(), time(s.getStartTime().hour, s.getStartTime().minute),
                time(s.getEndTime().hour, s.getEndTime().minute), s.getLevel());
    }

    private static ScreenLightTimeData screenLightTimeData() {
        return new ScreenLightTimeData(watch.screenLightTimeMin, watch.screenLightTimeMax, watch.screenLightTime);
    }
}

/*
 * Runs on-demand health readings from a connected wristband through the tjdL4 SDK. Each fetch
 * method arms a watchdog timer and asks Health_HeartBldPrs or Health_BldoxyGen for one
 * measurement. It then reacts to the listener's string events by updating the overview fragment of
 * leFunActivity, uploading results through Networking under serialNumber, and clearing progress
 * flags. In auto-measurement mode, each ResultData callback launches the next step, so the steps
 * run pulse, blood pressure, oxygen, then pulse again. State shared with other classes lives in
 * static fields of LefunOverviewFragment (isMeasurementInProgress, isLefunFetchStarted, shared)
 * and in LefunActivity.shared.
 */
package com.solrito.dennpro.utils.bluetooth;

import com.solrito.dennpro.activities.home.devices.lefun.LefunActivity;
import com.solrito.dennpro.fragments.lefun.LefunOverviewFragment;
import com.solrito.dennpro.models.database.LastMeasurements;
import com.solrito.dennpro.utils.Database;
import com.solrito.dennpro.utils.InfoSnackbar;
import com.solrito.dennpro.utils.Networking;
import com.solrito.dennpro.utils.timers.lefun.LefunMeasurementProgressTimerTask;
import com.tjdL4.tjdmain.L4M;
import com.tjdL4.tjdmain.contr.Health_BldoxyGen;
import com.tjdL4.tjdmain.contr.Health_HeartBldPrs;

import java.util.List;
import java.util.Timer;

/**
 * Holds one band's identifiers plus the watchdog of its current step. No fetch method is
 * synchronized, and all of them write the same two timer fields, so starting any fetch tears down
 * the watchdog of whatever step was pending before it.
 */
public class LefunBluetoothConnection {
    /**
     * Screen that receives status text and results. The constructor does not set it, so callers
     * assign it before starting a fetch; fragment updates below check it for null first and are
     * skipped while it is null.
     */
    public LefunActivity leFunActivity;

    public final String macAddress;
    /**
     * Key passed to every Networking upload made by the result callbacks.
     */
    public final String serialNumber;
    public final String id;

    /**
     * Watchdog of the step in progress; both fields stay null until the first fetch, and each
     * fetch method replaces them after cancelling the old ones.
     */
    private Timer measurementProgressTimer;
    private LefunMeasurementProgressTimerTask measurementProgressTimerTask;

    /**
     * Sets the shared in-progress flag and tears down the previous watchdog. Every fetch method
     * calls this before it builds its new Timer, because assigning the new Timer first would drop
     * the only reference to the old one, leaving its task free to fire later.
     */
    private void markMeasurementAsStarted() {
        LefunOverviewFragment.isMeasurementInProgress = true;

        if (measurementProgressTimer != null) {
            // Timer.cancel() discards any task still scheduled on this timer and lets its thread
            // end; a cancelled Timer can never schedule again, which is why every fetch builds a
            // fresh one.
            measurementProgressTimer.cancel();
        }

        if (measurementProgressTimerTask != null) {
            // The task object is flagged as well, in addition to cancelling its timer.
            measurementProgressTimerTask.isCancelled = true;
        }
    }

    /**
     * Same teardown as markMeasurementAsStarted, but it clears the in-progress flag. The fields
     * keep pointing at the cancelled objects afterwards; this is harmless because the next fetch
     * cancels them again and then replaces them.
     */
    private void markMeasurementAsStopped() {
        LefunOverviewFragment.isMeasurementInProgress = false;

        if (measurementProgressTimer != null) {
            measurementProgressTimer.cancel();
        }

        if (measurementProgressTimerTask != null) {
            measurementProgressTimerTask.isCancelled = true;
        }
    }

    /**
     * Stores the identifiers only; leFunActivity stays null until assigned from outside.
     */
    public LefunBluetoothConnection(String macAddress, String serialNumber, String id) {
        this.macAddress = macAddress;
        this.serialNumber = serialNumber;
        this.id = id;
    }

    /**
     * Entry point of the full chain, which always begins with the pulse step. The oxygen step and
     * the simple variants also call it to loop back to pulse.
     */
    public void startDebugFetch() {
        debugFetchHeart();
    }

    /**
     * First step of the chain. Every stop path here also clears isLefunFetchStarted. On success in
     * auto mode, it hands off to debugBloodPressureFetch without stopping first.
     */
    public void debugFetchHeart() {
        markMeasurementAsStarted();

        // Pulse watchdog: task index 0 after 45000 ms (45 s), the longest of the three delays,
        // compared with 15000 ms for blood pressure and 25000 ms for oxygen. It fires only if no
        // later stop or start cancels it before then.
        measurementProgressTimer = new Timer();
        measurementProgressTimerTask = new LefunMeasurementProgressTimerTask(0, leFunActivity);
        measurementProgressTimer.schedule(measurementProgressTimerTask, 45000);

        // The SDK reports progress through the four callbacks below. Each branch compares event
        // strings exactly, so any other event value falls through with no effect.
        Health_HeartBldPrs.Get_HeartrateMeasureResult(new Health_HeartBldPrs.HeartResultListener() {
            @Override
            public void OnErr(String EventStr, String ErrInfo) {
                if(EventStr.equals("Start")){
                    // Only the unsupported case stops the step; any other ErrInfo under "Start" is
                    // ignored, and the watchdog stays armed.
                    if (ErrInfo.equals("NotSuppport")) {

                        if (leFunActivity != null && leFunActivity.overviewFragment != null) {
                            leFunActivity.overviewFragment.setPulse("Измерение не поддерживается устройством");
                        }

                        markMeasurementAsStopped();
                        // The chain methods clear isLefunFetchStarted on every stop path, while
                        // the simple methods further down never clear it.
                        LefunOverviewFragment.isLefunFetchStarted = false;
                    }

                }else if(EventStr.equals("Connect")){
                    // A switch on a String throws NullPointerException if ErrInfo is null. Values
                    // other than the three cases do nothing.
                    switch (ErrInfo) {
                        // WrongConnection and ConnectLater are handled identically: the
                        // arm-position prompt goes to the pulse tile and to a snackbar, and then
                        // the step stops.
                        case "WrongConnection":
                            if (leFunActivity != null && leFunActivity.overviewFragment != null) {
                                leFunActivity.overviewFragment.setPulse("Пожалуйста, обеспечьте руке горизонтальное положение");
                            }

                            // The snackbar uses the static LefunActivity.shared rather than this
                            // object's leFunActivity, so it can appear even when the field is
                            // null.
                            if (LefunActivity.shared != null) {
                                InfoSnackbar.showSnackBar(LefunActivity.shared, "Пожалуйста, обеспечьте руке горизонтальное положение");
                            }

                            markMeasurementAsStopped();
                            LefunOverviewFragment.isLefunFetchStarted = false;
                            break;
                        // Ignored: the measurement continues and the watchdog stays scheduled.
                        case "AreSynchronized":
                            break;
                        case "ConnectLater":
                            if (leFunActivity != null && leFunActivity.overviewFragment != null) {
                                leFunActivity.overviewFragment.setPulse("Пожалуйста, обеспечьте руке горизонтальное положение");
                            }

                            if (LefunActivity.shared != null) {
                                InfoSnackbar.showSnackBar(LefunActivity.shared, "Пожалуйста, обеспечьте руке горизонтальное положение");
                            }

                            markMeasurementAsStopped();
                            LefunOverviewFragment.isLefunFetchStarted = false;
                            break;
                    }
                }
            }

            @Override
            public void OnOpen(String EventStr) {
                // Status progresses from the preparing text on OpenStart to the measuring text on
                // OpenOK.
                if(EventStr.equals("OpenStart")){
                    if (leFunActivity != null && leFunActivity.overviewFragment != null) {
                        leFunActivity.overviewFragment.setPulse("Подготовка ...");
                    }
                }else if(EventStr.equals("OpenOK")){
                    if (leFunActivity != null && leFunActivity.overviewFragment != null) {
                        leFunActivity.overviewFragment.setPulse("Измерение ...");
                    }

                    // As soon as the SDK reports OpenOK, this step calls
                    // ForceClose_HeartrateMeasure. Completion is still handled only in OnData
                    // below.
                    Health_HeartBldPrs.ForceClose_HeartrateMeasure();
                }
            }

            @Override
            public void OnClose(String EventStr) {
                // Both Close and End are accepted but do nothing in this step. Cleanup happens
                // only in OnErr, in OnData, or through the next fetch's teardown.
                if(EventStr.equals("Close")){

                }else if(EventStr.equals("End")){

                }
            }

            @Override
            public void OnData(String EventStr, String DataInfo) {
                // DataInfo is not used here. The reading is re-read from the SDK's stored heart
                // data for today instead.
                if(EventStr.equals("ResultData")){
                    // The SDK's connected MAC is used, not this object's macAddress. If it is
                    // null, the whole branch is skipped, including the stop and the next chain
                    // step, so the in-progress flag stays set.
                    String tempAddr= L4M.GetConnectedMAC();
                    if(tempAddr!=null){
                        // The date key comes from LefunActivity.getTodayDateString(). Element 0 of
                        // the detail list is treated as the reading to report, and an empty or
                        // null list skips only the upload and display.
                        Health_HeartBldPrs.HeartPageData mHeartData= Health_HeartBldPrs.GetHeart_Data(tempAddr,LefunActivity.getTodayDateString());
                        List<Health_HeartBldPrs.HrtDiz> HrtRateDizList=mHeartData.mHrtDiz;

                        if (HrtRateDizList!=null && HrtRateDizList.size()>0){
                            Health_HeartBldPrs.HrtDiz mHrtRateDiz=HrtRateDizList.get(0);
                            // The upload happens before the UI update, and it runs even when
                            // leFunActivity is null.
                            Networking.uploadPulseFor(serialNumber, String.valueOf(mHrtRateDiz.mHrtRate));

                            if (leFunActivity != null && leFunActivity.overviewFragment != null) {
                                // This overload receives the numeric heart rate, while every other
                                // setPulse call here passes status text.
                                leFunActivity.overviewFragment.setPulse(mHrtRateDiz.mHrtRate);
                            }
                        }

                        // The chain continues only when the overview fragment instance exists and
                        // auto measurement is on. For example, shared non-null with auto on leads
                        // to the blood-pressure step; shared null stops here.
                        if (LefunOverviewFragment.shared == null || !leFunActivity.isAutoMeasurementEnabled()) {
                            markMeasurementAsStopped();
                            LefunOverviewFragment.isLefunFetchStarted = false;

                            if (leFunActivity != null && leFunActivity.overviewFragment != null && leFunActivity.deviceID != null) {
                                // When the chain ends, the stored last values for this device are
                                // read. Any other tile still holding the "Ожидание" placeholder is
                                // switched to the "Нажмите для измерения" prompt, so it does not
                                // stay in the waiting state.
                                LastMeasurements lastMeasurements = Database.getLastMeasurementsFor(leFunActivity.deviceID);

                                if (lastMeasurements != null && lastMeasurements.lastBloodPressure != null && lastMeasurements.lastBloodPressure.equals("Ожидание")) {
                                    leFunActivity.overviewFragment.setBloodPressure("Нажмите для измерения");
                                }

                                if (lastMeasurements != null && lastMeasurements.lastBloodOxygen != null && lastMeasurements.lastBloodOxygen.equals("Ожидание")) {
                                    leFunActivity.overviewFragment.setBloodOxygen("Нажмите для измерения");
                                }
                            }
                        } else {
                            // No stop runs before the hand-off; the next step's
                            // markMeasurementAsStarted cancels this pulse watchdog and keeps the
                            // in-progress flag true throughout.
                            debugBloodPressureFetch();
                        }
                    }

                }else if(EventStr.equals("Fail")){
                    // Failure shows an error on the pulse tile and ends the chain, so no later
                    // step runs.
                    if (leFunActivity != null && leFunActivity.overviewFragment != null) {
                        leFunActivity.overviewFragment.setPulse("Произошла ошибка");
                    }

                    markMeasurementAsStopped();
                    LefunOverviewFragment.isLefunFetchStarted = false;
                }
            }
        });
    }

    /**
     * Second step of the chain, shaped like the pulse step but reading blood pressure. On success
     * in auto mode, it hands off to debugOxygenFetch.
     */
    public void debugBloodPressureFetch() {
        markMeasurementAsStarted();

        // Blood-pressure watchdog: task index 1 after 15000 ms, the shortest delay of the three
        // steps.
        measurementProgressTimer = new Timer();
        measurementProgressTimerTask = new LefunMeasurementProgressTimerTask(1, leFunActivity);
        measurementProgressTimer.schedule(measurementProgressTimerTask, 15000);

        Health_HeartBldPrs.Get_BldPrsMeasureResult(new Health_HeartBldPrs.BldPrsResultListener() {
            @Override
            public void OnErr(String EventStr, String ErrInfo) {
                // Unsupported blood pressure stops the whole chain here; the oxygen step is not
                // attempted.
                if(EventStr.equals("Start")){
                    if (ErrInfo.equals("NotSuppport")) {

                        if (leFunActivity != null && leFunActivity.overviewFragment != null) {
                            leFunActivity.overviewFragment.setBloodPressure("Измерение не поддерживается устройством");
                        }

                        markMeasurementAsStopped();
                        LefunOverviewFragment.isLefunFetchStarted = false;
                    }

                }else if(EventStr.equals("Connect")){
                    // Same three-way handling as the pulse step, with messages going to the
                    // blood-pressure tile.
                    switch (ErrInfo) {
                        case "WrongConnection":
                            if (leFunActivity != null && leFunActivity.overviewFragment != null) {
                                leFunActivity.overviewFragment.setBloodPressure("Пожалуйста, обеспечьте руке горизонтальное положение");
                            }

                            if (LefunActivity.shared != null) {
                                InfoSnackbar.showSnackBar(LefunActivity.shared, "Пожалуйста, обеспечьте руке горизонтальное положение");
                            }

                            markMeasurementAsStopped();
                            LefunOverviewFragment.isLefunFetchStarted = false;
                            break;
                        case "AreSynchronized":
                            break;
                        case "ConnectLater":
                            if (leFunActivity != null && leFunActivity.overviewFragment != null) {
                                leFunActivity.overviewFragment.setBloodPressure("Пожалуйста, обеспечьте руке горизонтальное положение");
                            }

                            if (LefunActivity.shared != null) {
                                InfoSnackbar.showSnackBar(LefunActivity.shared, "Пожалуйста, обеспечьте руке горизонтальное положение");
                            }

                            markMeasurementAsStopped();
                            LefunOverviewFragment.isLefunFetchStarted = false;
                            break;

                    }
                }
            }

            @Override
            public void OnOpen(String EventStr) {
                // Preparing text, then measuring text, both on the blood-pressure tile.
                if(EventStr.equals("OpenStart")){
                    if (leFunActivity != null && leFunActivity.overviewFragment != null) {
                        leFunActivity.overviewFragment.setBloodPressure("Подготовка ...");
                    }

                }else if(EventStr.equals("OpenOK")){
                    if (leFunActivity != null && leFunActivity.overviewFragment != null) {
                        leFunActivity.overviewFragment.setBloodPressure("Измерение ...");
                    }

                    // Force-closes the SDK blood-pressure measurement right after the measuring
                    // status is shown, mirroring the pulse step.
                    Health_HeartBldPrs.ForceClose_BldPrsMeasure();
                }
            }

            @Override
            public void OnClose(String EventStr) {
                // Close and End are accepted and ignored here.
                if(EventStr.equals("Close")){

                }else if(EventStr.equals("End")){

                }
            }

            @Override
            public void OnData(String EventStr, String DataInfo) {
                if(EventStr.equals("ResultData")){
                    // The lookup is keyed by the SDK's connected MAC; when that is null, nothing
                    // further happens in this callback.
                    String tempAddr= L4M.GetConnectedMAC();

                    if(tempAddr!=null){
                        // Today's stored blood-pressure data is read, and element 0 of its detail
                        // list is treated as the reading.
                        Health_HeartBldPrs.BloodPrsData mBldPrsData= Health_HeartBldPrs.GetBloodPrs_Data(tempAddr,LefunActivity.getTodayDateString());
                        List<Health_HeartBldPrs.BldPrsDiz> BldPrsDizList=mBldPrsData.mBldPrsDiz;

                        // On a null list, neither the stop nor the hand-off runs, so
                        // isMeasurementInProgress stays true and the 15 s watchdog remains
                        // scheduled.
                        if(BldPrsDizList != null) {
                            if (BldPrsDizList.size()>0){
                                Health_HeartBldPrs.BldPrsDiz mBldPrsDiz=BldPrsDizList.get(0);
                                // High (mHPress) and low (mLPress) values are uploaded as separate
                                // strings. The tile shows them joined by a slash, so 120 and 80
                                // display as "120/80".
                                Networking.uploadBloodPressureFor(serialNumber, String.valueOf(mBldPrsDiz.mHPress), String.valueOf(mBldPrsDiz.mLPress));

                                if (leFunActivity != null && leFunActivity.overviewFragment != null) {
                                    leFunActivity.overviewFragment.setBloodPressure(mBldPrsDiz.mHPress + "/" + mBldPrsDiz.mLPress);
                                }
                            }

                            // Same continuation test as the pulse step with the operands swapped.
                            // With auto on and the fragment present, oxygen follows; otherwise the
                            // chain ends here.
                            if (!leFunActivity.isAutoMeasurementEnabled() || LefunOverviewFragment.shared == null) {
                                markMeasurementAsStopped();
                                LefunOverviewFragment.isLefunFetchStarted = false;

                                if (leFunActivity != null && leFunActivity.overviewFragment != null && leFunActivity.deviceID != null) {
                                    // On the final step, pulse and oxygen tiles still showing
                                    // "Ожидание" in the stored record switch to the tap-to-measure
                                    // prompt.
                                    LastMeasurements lastMeasurements = Database.getLastMeasurementsFor(leFunActivity.deviceID);

                                    if (lastMeasurements != null && lastMeasurements.lastPulse != null && lastMeasurements.lastPulse.equals("Ожидание")) {
                                        leFunActivity.overviewFragment.setPulse("Нажмите для измерения");
                                    }

                                    if (lastMeasurements != null && lastMeasurements.lastBloodOxygen != null && lastMeasurements.lastBloodOxygen.equals("Ожидание")) {
                                        leFunActivity.overviewFragment.setBloodOxygen("Нажмите для измерения");
                                    }
                                }
                            } else {
                                // Hands off without stopping; the oxygen step's start teardown
                                // cancels this watchdog.
                                debugOxygenFetch();
                            }
                        }
                    }

                }else if(EventStr.equals("Fail")){
                    // Failure ends the chain with an error on the blood-pressure tile.
                    if (leFunActivity != null && leFunActivity.overviewFragment != null) {
                        leFunActivity.overviewFragment.setBloodPressure("Произошла ошибка");
                    }

                    markMeasurementAsStopped();
                    LefunOverviewFragment.isLefunFetchStarted = false;
                }
            }
        });
    }

    /**
     * Third step of the chain. Its listener has no "Start" error branch, and the reading comes
     * straight from DataInfo instead of a stored-data lookup.
     */
    public void debugOxygenFetch() {
        markMeasurementAsStarted();

        // Oxygen watchdog: task index 2 after 25000 ms.
        measurementProgressTimer = new Timer();
        measurementProgressTimerTask = new LefunMeasurementProgressTimerTask(2, leFunActivity);
        measurementProgressTimer.schedule(measurementProgressTimerTask, 25000);

        Health_BldoxyGen.Get_BldOxyGenMeasureResult(new Health_BldoxyGen.BldOxyGenListener() {
            @Override
            public void OnErr(String EventStr, String ErrInfo) {
                if(EventStr.equals("Connect")){
                    // Only the Connect errors are handled; any other OnErr event is ignored, and
                    // the watchdog stays armed.
                    switch (ErrInfo) {
                        case "WrongConnection":
                            if (leFunActivity != null && leFunActivity.overviewFragment != null) {
                                leFunActivity.overviewFragment.setBloodOxygen("Пожалуйста, обеспечьте руке горизонтальное положение");
                            }

                            if (LefunActivity.shared != null) {
                                InfoSnackbar.showSnackBar(LefunActivity.shared, "Пожалуйста, обеспечьте руке горизонтальное положение");
                            }

                            markMeasurementAsStopped();
                            LefunOverviewFragment.isLefunFetchStarted = false;
                            break;
                        case "AreSynchronized":
                            break;
                        case "ConnectLater":
                            if (leFunActivity != null && leFunActivity.overviewFragment != null) {
                                leFunActivity.overviewFragment.setBloodOxygen("Пожалуйста, обеспечьте руке горизонтальное положение");
                            }

                            if (LefunActivity.shared != null) {
                                InfoSnackbar.showSnackBar(LefunActivity.shared, "Пожалуйста, обеспечьте руке горизонтальное положение");
                            }

                            markMeasurementAsStopped();
                            LefunOverviewFragment.isLefunFetchStarted = false;
                            break;

                    }
                }
            }

            @Override
            public void OnOpen(String EventStr) {
                if(EventStr.equals("OpenStart")){
                    if (leFunActivity != null && leFunActivity.overviewFragment != null) {
                        leFunActivity.overviewFragment.setBloodOxygen("Подготовка ...");
                    }

                }else if(EventStr.equals("OpenOK")){
                    if (leFunActivity != null && leFunActivity.overviewFragment != null) {
                        leFunActivity.overviewFragment.setBloodOxygen("Измерение ...");
                    }

                    // Force-closes the SDK oxygen measurement once it reports OpenOK, as the other
                    // steps do.
                    Health_BldoxyGen.ForceClose_BldOxyGenMeasure();
                }
            }

            @Override
            public void OnClose(String EventStr) {
                // Close and End are accepted and ignored.
                if(EventStr.equals("Close")){

                }else if(EventStr.equals("End")){

                }
            }

            @Override
            public void OnData(String EventStr, String DataInfo) {
                if(EventStr.equals("ResultData")){
                    // The DataInfo string goes unchanged to both the upload and the tile. This
                    // step does no connected-MAC check, so it runs even when no MAC is reported.
                    Networking.uploadOxygenFor(serialNumber, DataInfo);

                    if (leFunActivity != null && leFunActivity.overviewFragment != null) {
                        leFunActivity.overviewFragment.setBloodOxygen(DataInfo);
                    }

                    // With auto on and the fragment present, the chain loops back to pulse, giving
                    // pulse → blood pressure → oxygen → pulse until auto mode is switched off, the
                    // fragment instance goes away, or an error path stops it.
                    if (!leFunActivity.isAutoMeasurementEnabled() || LefunOverviewFragment.shared == null) {
                        markMeasurementAsStopped();
                        LefunOverviewFragment.isLefunFetchStarted = false;

                        if (leFunActivity != null && leFunActivity.overviewFragment != null && leFunActivity.deviceID != null) {
                            // On the final step, pulse and blood-pressure tiles still showing
                            // "Ожидание" in the stored record switch to the tap-to-measure prompt.
                            LastMeasurements lastMeasurements = Database.getLastMeasurementsFor(leFunActivity.deviceID);

                            if (lastMeasurements != null && lastMeasurements.lastPulse != null && lastMeasurements.lastPulse.equals("Ожидание")) {
                                leFunActivity.overviewFragment.setPulse("Нажмите для измерения");
                            }

                            if (lastMeasurements != null && lastMeasurements.lastBloodPressure != null && lastMeasurements.lastBloodPressure.equals("Ожидание")) {
                                leFunActivity.overviewFragment.setBloodPressure("Нажмите для измерения");
                            }
                        }
                    } else {
                        // Restarts at pulse without stopping. The pulse step's
                        // markMeasurementAsStarted cancels the oxygen watchdog, and
                        // isLefunFetchStarted is left as it was.
                        startDebugFetch();
                    }

                }else if(EventStr.equals("Fail")){
                    if (leFunActivity != null && leFunActivity.overviewFragment != null) {
                        leFunActivity.overviewFragment.setBloodOxygen("Произошла ошибка");
                    }

                    markMeasurementAsStopped();
                    LefunOverviewFragment.isLefunFetchStarted = false;
                }
            }
        });
    }

    /**
     * Single pulse reading started on its own. Unlike debugFetchHeart, no stop path touches
     * isLefunFetchStarted, and OnClose checks the stored pulse for the arm-position prompt. In
     * auto mode it sets isLefunFetchStarted and then enters the full chain.
     */
    public void debugSimplePulseFetch() {
        markMeasurementAsStarted();

        // Same 45 s pulse watchdog as the chain version.
        measurementProgressTimer = new Timer();
        measurementProgressTimerTask = new LefunMeasurementProgressTimerTask(0, leFunActivity);
        measurementProgressTimer.schedule(measurementProgressTimerTask, 45000);

        Health_HeartBldPrs.Get_HeartrateMeasureResult(new Health_HeartBldPrs.HeartResultListener() {
            @Override
            public void OnErr(String EventStr, String ErrInfo) {
                if(EventStr.equals("Start")){
                    if (ErrInfo.equals("NotSuppport")) {

                        if (leFunActivity != null && leFunActivity.overviewFragment != null) {
                            leFunActivity.overviewFragment.setPulse("Измерение не поддерживается устройством");
                        }

                        // Stops without touching isLefunFetchStarted, because this reading runs
                        // outside the chain.
                        markMeasurementAsStopped();
                    }

                }else if(EventStr.equals("Connect")){
                    // Connect errors are handled as in the chain version: an arm-position prompt
                    // on the tile and a snackbar, then a stop.
                    switch (ErrInfo) {
                        case "WrongConnection":
                            if (leFunActivity != null && leFunActivity.overviewFragment != null) {
                                leFunActivity.overviewFragment.setPulse("Пожалуйста, обеспечьте руке горизонтальное положение");
                            }

                            if (LefunActivity.shared != null) {
                                InfoSnackbar.showSnackBar(LefunActivity.shared, "Пожалуйста, обеспечьте руке горизонтальное положение");
                            }

                            markMeasurementAsStopped();
                            break;
                        case "AreSynchronized":
                            break;
                        case "ConnectLater":
                            if (leFunActivity != null && leFunActivity.overviewFragment != null) {
                                leFunActivity.overviewFragment.setPulse("Пожалуйста, обеспечьте руке горизонтальное положение");
                            }

                            if (LefunActivity.shared != null) {
                                InfoSnackbar.showSnackBar(LefunActivity.shared, "Пожалуйста, обеспечьте руке горизонтальное положение");
                            }

                            markMeasurementAsStopped();
                            break;
                    }
                }
            }

            @Override
            public void OnOpen(String EventStr) {
                if(EventStr.equals("OpenStart")){
                    if (leFunActivity != null && leFunActivity.overviewFragment != null) {
                        leFunActivity.overviewFragment.setPulse("Подготовка ...");
                    }

                }else if(EventStr.equals("OpenOK")){
                    if (leFunActivity != null && leFunActivity.overviewFragment != null) {
                        leFunActivity.overviewFragment.setPulse("Измерение ...");
                    }

                    // Force-closes the SDK heart-rate measurement on OpenOK, as the chain version
                    // does.
                    Health_HeartBldPrs.ForceClose_HeartrateMeasure();
                }
            }

            @Override
            public void OnClose(String EventStr) {
                // On Close or End, the stored last pulse for deviceID is read. If it equals the
                // arm-position prompt text shown by the Connect error branches, the tile becomes
                // "Ошибка измерения" and the step stops; any other stored value leaves everything
                // unchanged.
                if(EventStr.equals("Close")){
                    if (leFunActivity != null && leFunActivity.deviceID != null) {
                        LastMeasurements lastMeasurements = Database.getLastMeasurementsFor(leFunActivity.deviceID);

                        if (lastMeasurements != null && lastMeasurements.lastPulse != null && lastMeasurements.lastPulse.equals("Пожалуйста, обеспечьте руке горизонтальное положение")) {
                            // The fragment check guards only the tile update; the stop below runs
                            // even when the fragment is null.
                            if (leFunActivity.overviewFragment != null) leFunActivity.overviewFragment.setPulse("Ошибка измерения");
                            markMeasurementAsStopped();
                        }
                    }
                }else if(EventStr.equals("End")){
                    // End performs the same check as Close, so whichever of the two events arrives
                    // triggers it.
                    if (leFunActivity != null && leFunActivity.deviceID != null) {
                        LastMeasurements lastMeasurements = Database.getLastMeasurementsFor(leFunActivity.deviceID);
                        if (lastMeasurements != null && lastMeasurements.lastPulse != null && lastMeasurements.lastPulse.equals("Пожалуйста, обеспечьте руке горизонтальное положение")) {
                            if (leFunActivity.overviewFragment != null) leFunActivity.overviewFragment.setPulse("Ошибка измерения");
                            markMeasurementAsStopped();
                        }
                    }
                }
            }

            @Override
            public void OnData(String EventStr, String DataInfo) {
                if(EventStr.equals("ResultData")){
                    // A null connected MAC skips the lookup, the stop and the chain entry alike.
                    String tempAddr= L4M.GetConnectedMAC();
                    if(tempAddr!=null){
                        // Today's stored heart data is read, and element 0 of its detail list is
                        // reported.
                        Health_HeartBldPrs.HeartPageData mHeartData= Health_HeartBldPrs.GetHeart_Data(tempAddr,LefunActivity.getTodayDateString());
                        List<Health_HeartBldPrs.HrtDiz> HrtRateDizList=mHeartData.mHrtDiz;

                        if (HrtRateDizList!=null && HrtRateDizList.size()>0){
                            Health_HeartBldPrs.HrtDiz mHrtRateDiz=HrtRateDizList.get(0);
                            Networking.uploadPulseFor(serialNumber, String.valueOf(mHrtRateDiz.mHrtRate));

                            if (leFunActivity != null && leFunActivity.overviewFragment != null) {
                                leFunActivity.overviewFragment.setPulse(mHrtRateDiz.mHrtRate);
                            }
                        }

                        // Same continuation test as the chain's pulse step. When it fails, the
                        // single reading ends and only the other tiles' waiting placeholders are
                        // updated.
                        if (LefunOverviewFragment.shared == null || !leFunActivity.isAutoMeasurementEnabled()) {
                            markMeasurementAsStopped();

                            if (leFunActivity != null && leFunActivity.overviewFragment != null && leFunActivity.deviceID != null) {
                                LastMeasurements lastMeasurements = Database.getLastMeasurementsFor(leFunActivity.deviceID);

                                if (lastMeasurements != null && lastMeasurements.lastBloodPressure != null && lastMeasurements.lastBloodPressure.equals("Ожидание")) {
                                    leFunActivity.overviewFragment.setBloodPressure("Нажмите для измерения");
                                }

                                if (lastMeasurements != null && lastMeasurements.lastBloodOxygen != null && lastMeasurements.lastBloodOxygen.equals("Ожидание")) {
                                    leFunActivity.overviewFragment.setBloodOxygen("Нажмите для измерения");
                                }
                            }
                        } else {
                            // startDebugFetch does not set this flag itself, so it is raised
                            // before entering the chain. The chain then measures pulse again as
                            // its first step.
                            LefunOverviewFragment.isLefunFetchStarted = true;
                            startDebugFetch();
                        }
                    }

                }else if(EventStr.equals("Fail")){
                    // Failure ends only this single reading; isLefunFetchStarted is left
                    // unchanged.
                    if (leFunActivity != null && leFunActivity.overviewFragment != null) {
                        leFunActivity.overviewFragment.setPulse("Произошла ошибка");
                    }

                    markMeasurementAsStopped();
                }
            }
        });
    }

    /**
     * Single blood-pressure reading started on its own. It has the same structure as
     * debugBloodPressureFetch, except that its stops leave isLefunFetchStarted alone and it enters
     * the chain at pulse in auto mode.
     */
    public void debugSimpleBPFetch() {
        markMeasurementAsStarted();

        // Same 15 s blood-pressure watchdog as the chain version.
        measurementProgressTimer = new Timer();
        measurementProgressTimerTask = new LefunMeasurementProgressTimerTask(1, leFunActivity);
        measurementProgressTimer.schedule(measurementProgressTimerTask, 15000);

        Health_HeartBldPrs.Get_BldPrsMeasureResult(new Health_HeartBldPrs.BldPrsResultListener() {
            @Override
            public void OnErr(String EventStr, String ErrInfo) {
                if(EventStr.equals("Start")){
                    // Unsupported blood pressure stops this single reading only.
                    if (ErrInfo.equals("NotSuppport")) {

                        if (leFunActivity != null && leFunActivity.overviewFragment != null) {
                            leFunActivity.overviewFragment.setBloodPressure("Измерение не поддерживается устройством");
                        }

                        markMeasurementAsStopped();
                    }

                }else if(EventStr.equals("Connect")){
                    // Connect errors are handled as in the chain version, with messages going to
                    // the blood-pressure tile.
                    switch (ErrInfo) {
                        case "WrongConnection":
                            if (leFunActivity != null && leFunActivity.overviewFragment != null) {
                                leFunActivity.overviewFragment.setBloodPressure("Пожалуйста, обеспечьте руке горизонтальное положение");
                            }

                            if (LefunActivity.shared != null) {
                                InfoSnackbar.showSnackBar(LefunActivity.shared, "Пожалуйста, обеспечьте руке горизонтальное положение");
                            }

                            markMeasurementAsStopped();
                            break;
                        case "AreSynchronized":
                            break;
                        case "ConnectLater":
                            if (leFunActivity != null && leFunActivity.overviewFragment != null) {
                                leFunActivity.overviewFragment.setBloodPressure("Пожалуйста, обеспечьте руке горизонтальное положение");
                            }

                            if (LefunActivity.shared != null) {
                                InfoSnackbar.showSnackBar(LefunActivity.shared, "Пожалуйста, обеспечьте руке горизонтальное положение");
                            }

                            markMeasurementAsStopped();
                            break;
                    }
                }
            }

            @Override
            public void OnOpen(String EventStr) {
                if(EventStr.equals("OpenStart")){
                    if (leFunActivity != null && leFunActivity.overviewFragment != null) {
                        leFunActivity.overviewFragment.setBloodPressure("Подготовка ...");
                    }

                }else if(EventStr.equals("OpenOK")){
                    if (leFunActivity != null && leFunActivity.overviewFragment != null) {
                        leFunActivity.overviewFragment.setBloodPressure("Измерение ...");
                    }

                    // Force-closes the SDK blood-pressure measurement once it reports OpenOK.
                    Health_HeartBldPrs.ForceClose_BldPrsMeasure();
                }
            }

            @Override
            public void OnClose(String EventStr) {
                // Close and End are ignored in this variant; unlike the simple pulse reading,
                // nothing is checked here.
                if(EventStr.equals("Close")){

                }else if(EventStr.equals("End")){

                }
            }

            @Override
            public void OnData(String EventStr, String DataInfo) {
                if(EventStr.equals("ResultData")){
                    String tempAddr= L4M.GetConnectedMAC();

                    if(tempAddr!=null){
                        // Today's stored blood-pressure data for the connected MAC is read, and
                        // element 0 is used.
                        Health_HeartBldPrs.BloodPrsData mBldPrsData= Health_HeartBldPrs.GetBloodPrs_Data(tempAddr,LefunActivity.getTodayDateString());
                        List<Health_HeartBldPrs.BldPrsDiz> BldPrsDizList=mBldPrsData.mBldPrsDiz;

                        // A null list skips the stop and the chain entry, leaving the in-progress
                        // flag set and the watchdog scheduled.
                        if(BldPrsDizList != null) {
                            if (BldPrsDizList.size()>0){
                                Health_HeartBldPrs.BldPrsDiz mBldPrsDiz=BldPrsDizList.get(0);
                                // The high and low values are uploaded separately and displayed as
                                // "high/low", for example 130 and 85 as "130/85".
                                Networking.uploadBloodPressureFor(serialNumber, String.valueOf(mBldPrsDiz.mHPress), String.valueOf(mBldPrsDiz.mLPress));

                                if (leFunActivity != null && leFunActivity.overviewFragment != null) {
                                    leFunActivity.overviewFragment.setBloodPressure(mBldPrsDiz.mHPress + "/" + mBldPrsDiz.mLPress);
                                }
                            }

                            // With auto off or the fragment gone, the single reading ends, and the
                            // pulse and oxygen waiting placeholders are replaced.
                            if (!leFunActivity.isAutoMeasurementEnabled() || LefunOverviewFragment.shared == null) {
                                markMeasurementAsStopped();

                                if (leFunActivity != null && leFunActivity.overviewFragment != null && leFunActivity.deviceID != null) {
                                    LastMeasurements lastMeasurements = Database.getLastMeasurementsFor(leFunActivity.deviceID);

                                    if (lastMeasurements != null && lastMeasurements.lastPulse != null && lastMeasurements.lastPulse.equals("Ожидание")) {
                                        leFunActivity.overviewFragment.setPulse("Нажмите для измерения");
                                    }

                                    if (lastMeasurements != null && lastMeasurements.lastBloodOxygen != null && lastMeasurements.lastBloodOxygen.equals("Ожидание")) {
                                        leFunActivity.overviewFragment.setBloodOxygen("Нажмите для измерения");
                                    }
                                }
                            } else {
                                // In auto mode the full chain starts at pulse, so the sequence
                                // becomes blood pressure, pulse, blood pressure, oxygen, and so
                                // on.
                                LefunOverviewFragment.isLefunFetchStarted = true;
                                startDebugFetch();
                            }
                        }
                    }

                }else if(EventStr.equals("Fail")){
                    if (leFunActivity != null && leFunActivity.overviewFragment != null) {
                        leFunActivity.overviewFragment.setBloodPressure("Произошла ошибка");
                    }

                    markMeasurementAsStopped();
                }
            }
        });
    }

    /**
     * Single oxygen reading started on its own. It mirrors debugOxygenFetch but leaves
     * isLefunFetchStarted alone on its stop paths, and in auto mode it raises the flag before
     * entering the chain.
     */
    public void debugSimpleOxygenFetch() {
        markMeasurementAsStarted();

        // Same 25 s oxygen watchdog as the chain version.
        measurementProgressTimer = new Timer();
        measurementProgressTimerTask = new LefunMeasurementProgressTimerTask(2, leFunActivity);
        measurementProgressTimer.schedule(measurementProgressTimerTask, 25000);

        Health_BldoxyGen.Get_BldOxyGenMeasureResult(new Health_BldoxyGen.BldOxyGenListener() {
            @Override
            public void OnErr(String EventStr, String ErrInfo) {
                if(EventStr.equals("Connect")){
                    // Only the Connect errors are handled; other values do nothing.
                    switch (ErrInfo) {
                        case "WrongConnection":
                            if (leFunActivity != null && leFunActivity.overviewFragment != null) {
                                leFunActivity.overviewFragment.setBloodOxygen("Пожалуйста, обеспечьте руке горизонтальное положение");
                            }

                            if (LefunActivity.shared != null) {
                                InfoSnackbar.showSnackBar(LefunActivity.shared, "Пожалуйста, обеспечьте руке горизонтальное положение");
                            }

                            markMeasurementAsStopped();
                            break;
                        case "AreSynchronized":
                            break;
                        case "ConnectLater":
                            if (leFunActivity != null && leFunActivity.overviewFragment != null) {
                                leFunActivity.overviewFragment.setBloodOxygen("Пожалуйста, обеспечьте руке горизонтальное положение");
                            }

                            if (LefunActivity.shared != null) {
                                InfoSnackbar.showSnackBar(LefunActivity.shared, "Пожалуйста, обеспечьте руке горизонтальное положение");
                            }

                            markMeasurementAsStopped();
                            break;

                    }
                }
            }

            @Override
            public void OnOpen(String EventStr) {
                if(EventStr.equals("OpenStart")){
                    if (leFunActivity != null && leFunActivity.overviewFragment != null) {
                        leFunActivity.overviewFragment.setBloodOxygen("Подготовка ...");
                    }

                }else if(EventStr.equals("OpenOK")){
                    if (leFunActivity != null && leFunActivity.overviewFragment != null) {
                        leFunActivity.overviewFragment.setBloodOxygen("Измерение ...");
                    }

                    // Force-closes the SDK oxygen measurement once it reports OpenOK.
                    Health_BldoxyGen.ForceClose_BldOxyGenMeasure();
                }
            }

            @Override
            public void OnClose(String EventStr) {
                // Close and End are ignored here.
                if(EventStr.equals("Close")){

                }else if(EventStr.equals("End")){

                }
            }

            @Override
            public void OnData(String EventStr, String DataInfo) {
                if(EventStr.equals("ResultData")){
                    // DataInfo is uploaded and displayed unchanged, with no stored-data lookup and
                    // no MAC check.
                    Networking.uploadOxygenFor(serialNumber, DataInfo);

                    if (leFunActivity != null && leFunActivity.overviewFragment != null) {
                        leFunActivity.overviewFragment.setBloodOxygen(DataInfo);
                    }

                    // With auto off or the fragment gone, the single reading ends, and the pulse
                    // and blood-pressure waiting placeholders are replaced.
                    if (!leFunActivity.isAutoMeasurementEnabled() || LefunOverviewFragment.shared == null) {
                        markMeasurementAsStopped();

                        if (leFunActivity != null && leFunActivity.overviewFragment != null && leFunActivity.deviceID != null) {
                            LastMeasurements lastMeasurements = Database.getLastMeasurementsFor(leFunActivity.deviceID);

                            if (lastMeasurements != null && lastMeasurements.lastPulse != null && lastMeasurements.lastPulse.equals("Ожидание")) {
                                leFunActivity.overviewFragment.setPulse("Нажмите для измерения");
                            }

                            if (lastMeasurements != null && lastMeasurements.lastBloodPressure != null && lastMeasurements.lastBloodPressure.equals("Ожидание")) {
                                leFunActivity.overviewFragment.setBloodPressure("Нажмите для измерения");
                            }
                        }
                    } else {
                        // In auto mode the flag is raised and the full chain begins at pulse.
                        // startDebugFetch's start teardown cancels this oxygen watchdog.
                        LefunOverviewFragment.isLefunFetchStarted = true;
                        startDebugFetch();
                    }
                }else if(EventStr.equals("Fail")){
                    // Failure ends this single reading with an error on the oxygen tile;
                    // isLefunFetchStarted is left unchanged.
                    if (leFunActivity != null && leFunActivity.overviewFragment != null) {
                        leFunActivity.overviewFragment.setBloodOxygen("Произошла ошибка");
                    }

                    markMeasurementAsStopped();
                }
            }
        });
    }
}

/*
 * Periodic task that reads today's pedometer totals for the connected device and pushes them to
 * the overview fragment on the main thread. The steps, distance and calories strings are each
 * compared with the last value kept on the activity. Each one that changed is stored and uploaded
 * for the device's serial number, so repeated runs with unchanged figures send nothing. A run does
 * nothing at all while no connected MAC is reported.
 */
package com.solrito.dennpro.utils.timers.lefun;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.solrito.dennpro.activities.home.devices.lefun.LefunActivity;
import com.solrito.dennpro.models.database.Device;
import com.solrito.dennpro.utils.Database;
import com.solrito.dennpro.utils.Networking;
import com.tjdL4.tjdmain.L4M;
import com.tjdL4.tjdmain.contr.Health_TodayPedo;

import java.util.TimerTask;

public class LefunStepsTimerTask extends TimerTask {

    private LefunActivity leFunActivity;
    private boolean isFirstFetch = true;

    public LefunStepsTimerTask(LefunActivity leFunActivity) {
        this.leFunActivity = leFunActivity;
    }

    @Override
    public void run() {
        System.out.println("Lefun steps fetch");
        fetchSteps();
    }

    private void fetchSteps() {
        // A null MAC means no connected device, so the run is skipped entirely and the loading
        // indicator is not hidden.
        String tempAddr = L4M.GetConnectedMAC();
        if (tempAddr != null) {
            // The totals are read on the timer thread; only the UI updates and uploads are posted
            // to the main looper.
            Health_TodayPedo.TodayStepPageData todayData = Health_TodayPedo.GetHealth_Data(tempAddr, LefunActivity.getTodayDateString());

            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(() -> {
                if (leFunActivity != null && leFunActivity.overviewFragment != null) {
                    leFunActivity.binding.nowLoading.setVisibility(View.GONE);
                    leFunActivity.overviewFragment.setSteps(todayData.step);
                    leFunActivity.overviewFragment.setDistance(todayData.distance);
                    leFunActivity.overviewFragment.setCalories(todayData.energy);

                    // Without a stored device record the fragment still shows the figures, but
                    // nothing is uploaded.
                    Device device = Database.getDeviceWith(leFunActivity.deviceID);

                    if (device != null) {
                        // Each last*String field must be non-null, since equals is called on it.
                        // For example, two runs that both read 1200 steps upload the step count
                        // only once.
                        if (!leFunActivity.lastStepsString.equals(todayData.step)) {
                            leFunActivity.lastStepsString = todayData.step;
                            Networking.uploadStepsFor(device.serialNumber, todayData.step);
                        }
                        if (!leFunActivity.lastDistanceString.equals(todayData.distance)) {
                            leFunActivity.lastDistanceString = todayData.distance;
                            Networking.uploadDistanceFor(device.serialNumber, todayData.distance);
                        }
                        if (!leFunActivity.lastCaloriesString.equals(todayData.energy)) {
                            leFunActivity.lastCaloriesString = todayData.energy;
                            Networking.uploadCaloriesFor(device.serialNumber, todayData.energy);
                        }
                    }
                }
            });
        }
    }
}

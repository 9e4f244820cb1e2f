/*
 * Ticking task for an active training session: each run computes the seconds since the activity's
 * timeInterval, then refreshes the training time in the sports fragment and on the map screen on
 * the main thread. When the map screen is open, it also reads today's pedometer totals. It then
 * shows the session's share of those totals, as differences from the baseline values kept on the
 * activity.
 */
package com.solrito.dennpro.utils.timers.lefun;

import android.os.Handler;
import android.os.Looper;

import com.solrito.dennpro.activities.home.devices.lefun.LefunActivity;
import com.solrito.dennpro.activities.home.devices.lefun.LefunTrainingMapActivity;
import com.tjdL4.tjdmain.L4M;
import com.tjdL4.tjdmain.contr.Health_TodayPedo;

import java.util.Date;
import java.util.TimerTask;

public class LefunTrainingTimerTask extends TimerTask {

    private final LefunActivity leFunActivity;

    public LefunTrainingTimerTask(LefunActivity leFunActivity) {
        this.leFunActivity = leFunActivity;
    }

    @Override
    public void run() {
        if (leFunActivity != null) {

            // timeInterval is treated as epoch milliseconds; a start 90500 ms ago gives 90,
            // because integer division truncates. The value is only logged.
            long elapsedSeconds = (new Date().getTime() - leFunActivity.timeInterval) / 1000L;
            System.out.println("TI > " + elapsedSeconds);

            Handler handler = new Handler(Looper.getMainLooper());

            handler.post(() -> {
                if (leFunActivity.sportsFragment != null) {
                    leFunActivity.sportsFragment.updateTrainingTime();
                }

                if (LefunTrainingMapActivity.shared != null) {
                    LefunTrainingMapActivity.shared.updateTrainingTime();
                    // Called from the posted block, so the pedometer read and the map updates
                    // below run on the main thread.
                    fetchSteps();
                }
            });
        }
    }

    public void fetchSteps() {

        String tempAddr = L4M.GetConnectedMAC();
        if (tempAddr != null) {
            Health_TodayPedo.TodayStepPageData todayData = Health_TodayPedo.GetHealth_Data(tempAddr, LefunActivity.getTodayDateString());

            try {

                // A non-numeric total throws NumberFormatException and skips all three updates, so
                // the map keeps its previous figures.
                double steps = Double.parseDouble(todayData.step);
                double distance = Double.parseDouble(todayData.distance);
                double calories = Double.parseDouble(todayData.energy);

                // For example, 5230 steps now against a baseline of 5000 shows 230. Calories get
                // three decimals, while distance uses the default double text form.
                String stepsString = String.format("%d", (int) (steps - leFunActivity.lastSteps));
                String distanceString = String.valueOf(distance - leFunActivity.lastDistance);
                String caloriesString = String.format("%.3f", calories - LefunActivity.shared.lastCalories);

                LefunTrainingMapActivity.shared.setSteps(stepsString);
                LefunTrainingMapActivity.shared.setDistance(distanceString);
                LefunTrainingMapActivity.shared.setCalories(caloriesString);
            } catch (NumberFormatException ex) {
                ex.printStackTrace();
            }
        }
    }
}

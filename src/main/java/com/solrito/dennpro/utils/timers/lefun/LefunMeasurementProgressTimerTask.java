/*
 * Timeout check for one health measurement: when it fires while the overview fragment still flags
 * a measurement as running, that measurement is treated as failed. It clears the shared
 * in-progress and fetch-started flags, shows an error snackbar, and on the main thread writes
 * error text into the matching reading. If auto measurement is on, it then restarts the device
 * fetch. Setting isCancelled beforehand turns the whole run into a no-op.
 */
package com.solrito.dennpro.utils.timers.lefun;

import android.os.Handler;
import android.os.Looper;

import com.solrito.dennpro.activities.home.devices.lefun.LefunActivity;
import com.solrito.dennpro.fragments.lefun.LefunOverviewFragment;
import com.solrito.dennpro.utils.InfoSnackbar;

import java.util.TimerTask;

public class LefunMeasurementProgressTimerTask extends TimerTask {

    private final int type;
    private final LefunActivity lefunActivity;

    /**
     * Checked first in run; once true, run touches no shared flags and shows nothing.
     */
    public boolean isCancelled = false;

    public LefunMeasurementProgressTimerTask(int type, LefunActivity lefunActivity) {
        this.type = type;
        this.lefunActivity = lefunActivity;
    }

    @Override
    public void run() {

        if (!isCancelled) {
            if (LefunOverviewFragment.isMeasurementInProgress && lefunActivity != null) {
                LefunOverviewFragment.isMeasurementInProgress = false;
                LefunOverviewFragment.isLefunFetchStarted = false;

                InfoSnackbar.showSnackBar(lefunActivity, "Произошла ошибка измерения");

                if (LefunOverviewFragment.shared != null) {
                    Handler handler = new Handler(Looper.getMainLooper());
                    handler.post(() -> {
                        // Type selects which reading gets the error text: 0 is pulse, 1 is blood
                        // pressure and 2 is blood oxygen. Any other value changes no reading but
                        // still reaches the auto-measurement check below.
                        switch (type) {
                            case 0:
                                LefunOverviewFragment.shared.setPulse("Ошибка измерения");
                                break;
                            case 1:
                                LefunOverviewFragment.shared.setBloodPressure("Ошибка измерения");
                                break;
                            case 2:
                                LefunOverviewFragment.shared.setBloodOxygen("Ошибка измерения");
                                break;
                        }

                        if (lefunActivity.isAutoMeasurementEnabled()) {
                            // Set back to true because it was cleared above and a new fetch is
                            // starting.
                            LefunOverviewFragment.isLefunFetchStarted = true;
                            lefunActivity.connection.startDebugFetch();
                        }
                    });
                }
            }
        }
    }
}

/*
 * Timer task that asks the band for a temperature reading on each run. When lastTemperature is
 * non-empty, it also uploads that value on the main thread for the connection's serial number. The
 * static shared field points at the most recently constructed instance.
 */
package com.solrito.dennpro.utils.timers.lefun;

import android.os.Handler;
import android.os.Looper;

import com.solrito.dennpro.activities.home.devices.lefun.LefunActivity;
import com.solrito.dennpro.utils.InfoSnackbar;
import com.solrito.dennpro.utils.Networking;
import com.tjdL4.tjdmain.contr.L4Command;

import java.util.TimerTask;

public class LefunTemperatureTimerTask extends TimerTask {

    private final LefunActivity lefunActivity;
    public static LefunTemperatureTimerTask shared;
    public String lastTemperature = "";

    public LefunTemperatureTimerTask(LefunActivity lefunActivity) {
        this.lefunActivity = lefunActivity;
        shared = this;
    }

    @Override
    public void run() {
        System.out.println("Request temp");
        L4Command.GetTempt(0);

        Handler handler = new Handler(Looper.getMainLooper());

        if (!lastTemperature.equals("")) {

            handler.post(() -> {
                if (lefunActivity != null) {
                    if (lefunActivity.connection != null) {
                        Networking.uploadTemperatureFor(lefunActivity.connection.serialNumber, lastTemperature);
                    } else {
                        // With no connection there is no serial number to upload under, so the
                        // user sees an error snackbar instead.
                        InfoSnackbar.showSnackBar(lefunActivity, "Ошибка при выгрузке показания температуры");
                    }
                }
            });
        }
    }
}

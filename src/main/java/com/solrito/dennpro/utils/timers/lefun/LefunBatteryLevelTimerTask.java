/*
 * Timer task that asks the connected band for its battery level and, once the callback delivers a
 * battery object, shows the percentage in the activity's battery label.
 */
package com.solrito.dennpro.utils.timers.lefun;

import android.view.View;

import com.solrito.dennpro.activities.home.devices.lefun.LefunActivity;
import com.tjdL4.tjdmain.L4M;
import com.tjdL4.tjdmain.contr.BracltBatLevel;
import com.tjdL4.tjdmain.contr.L4Command;

import java.util.TimerTask;

public class LefunBatteryLevelTimerTask extends TimerTask {

    private final LefunActivity lefunActivity;

    public LefunBatteryLevelTimerTask(LefunActivity lefunActivity) {
        this.lefunActivity = lefunActivity;
    }

    @Override
    public void run() {
        // The request is asynchronous, so run returns at once and the label changes only when the
        // listener is called later with a result.
        L4Command.BatLevel(new L4M.BTResultListenr() {
            @Override
            public void On_Result(String tag, String errorInfo, Object data) {
                System.out.println(tag + ", " + errorInfo + ", " + data);
                // Results of any other type, including null data, are only printed, and the label
                // keeps its previous text and visibility.
                if (data instanceof BracltBatLevel.BatLevel) {
                    BracltBatLevel.BatLevel battery = (BracltBatLevel.BatLevel) data;
                    lefunActivity.binding.batteryLevelView.setVisibility(View.VISIBLE);
                    lefunActivity.binding.batteryLevelView.setText("Заряд: " + battery.batlevel + "%");
                }
            }
        });
    }
}

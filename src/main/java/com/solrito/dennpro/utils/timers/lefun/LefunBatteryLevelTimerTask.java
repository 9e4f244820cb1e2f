package com.solrito.dennpro.utils.timers.lefun;

import android.view.View;

import com.solrito.dennpro.activities.home.devices.lefun.LefunActivity;
import com.tjdL4.tjdmain.L4M;
import com.tjdL4.tjdmain.contr.BracltBatLevel;
import com.tjdL4.tjdmain.contr.L4Command;

import java.util.TimerTask;

/**
 * Timer task that asks the band for its battery level on each run. The percentage label is shown
 * only after a reply arrives.
 */
public class LefunBatteryLevelTimerTask extends TimerTask {

    private final LefunActivity lefunActivity;

    public LefunBatteryLevelTimerTask(LefunActivity lefunActivity) {
        this.lefunActivity = lefunActivity;
    }

    @Override
    public void run() {
        L4Command.BatLevel(new L4M.BTResultListenr() {
            @Override
            public void On_Result(String Address, String Name, Object Data) {
                System.out.println(Address + ", " + Name + ", " + Data);
                // Replies of any other type are ignored, and the label is left as it was.
                if (Data instanceof BracltBatLevel.BatLevel) {
                    BracltBatLevel.BatLevel battery = (BracltBatLevel.BatLevel) Data;
                    lefunActivity.binding.batteryLevelView.setVisibility(View.VISIBLE);
                    lefunActivity.binding.batteryLevelView.setText("Заряд: " + battery.batlevel + "%");
                }
            }
        });
    }
}

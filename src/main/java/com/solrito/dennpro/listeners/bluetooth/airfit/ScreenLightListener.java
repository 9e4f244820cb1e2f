/*
 * Mirrors the watch's reported screen brightness settings onto the brightness screen attached to
 * the connection, if there is one. The slider takes the reported value, and the auto-adjust switch
 * reflects the auto flag.
 */
package com.solrito.dennpro.listeners.bluetooth.airfit;

import android.view.View;

import com.solrito.dennpro.utils.bluetooth.AirFitBluetoothConnection;
import com.veepoo.protocol.listener.data.IScreenLightListener;
import com.veepoo.protocol.model.datas.ScreenLightData;

public class ScreenLightListener implements IScreenLightListener {

    private final AirFitBluetoothConnection connection;

    public ScreenLightListener(AirFitBluetoothConnection connection) {
        this.connection = connection;
    }

    @Override
    public void onScreenLightDataChange(ScreenLightData screenLightData) {
        int auto = screenLightData.getScreenSetting().getAuto();
        int level = screenLightData.getScreenSetting().getLevel();
        int value = screenLightData.getScreenSetting().getOtherLeverl();
        int maxLevel = screenLightData.getScreenSetting().getMaxLevel();

        // With no brightness screen attached, the data is dropped and nothing is stored on the
        // connection.
        if (connection.brightnessActivity != null) {
            connection.brightnessActivity.binding.brightnessSeekBar.setProgress(value);

            // An auto value of 1 means automatic brightness, so the switch is checked and the
            // slider hidden. Any other value unchecks the switch and shows the slider.
            if (auto == 1) {
                connection.brightnessActivity.binding.autoadjustSwitch.setChecked(true);
                connection.brightnessActivity.binding.brightnessSeekBar.setVisibility(View.GONE);
            } else {
                connection.brightnessActivity.binding.autoadjustSwitch.setChecked(false);
                connection.brightnessActivity.binding.brightnessSeekBar.setVisibility(View.VISIBLE);
            }
        }

        System.out.println("BRIGHTNESS CHANGED");
    }
}

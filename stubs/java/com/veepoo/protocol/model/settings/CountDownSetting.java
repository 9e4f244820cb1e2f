// Stand-in for the Veepoo watch SDK (com.veepoo.protocol), which is not served and ends at a device.
package com.veepoo.protocol.model.settings;

public class CountDownSetting {
    private final int countDownSecond;

    public CountDownSetting(int countDownSecond, boolean isOpenWatchUI, boolean isTestByWatch) {
        this.countDownSecond = countDownSecond;
    }

    public int getCountDownSecond() {
        return countDownSecond;
    }
}

// Stand-in for the Veepoo watch SDK (com.veepoo.protocol), which is not served and ends at a device.
package com.veepoo.protocol.model.datas;

public class CountDownData {
    private final int countDownSecondApp;

    public CountDownData(int countDownSecondApp) {
        this.countDownSecondApp = countDownSecondApp;
    }

    public int getCountDownSecondApp() {
        return countDownSecondApp;
    }
}

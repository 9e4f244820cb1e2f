// Stand-in for the Veepoo watch SDK (com.veepoo.protocol), which is not served and ends at a device.
package com.veepoo.protocol.model.datas;

import com.veepoo.protocol.model.settings.ScreenSetting;

public class ScreenLightData {
    private final ScreenSetting screenSetting;

    public ScreenLightData(ScreenSetting screenSetting) {
        this.screenSetting = screenSetting;
    }

    public ScreenSetting getScreenSetting() {
        return screenSetting;
    }
}

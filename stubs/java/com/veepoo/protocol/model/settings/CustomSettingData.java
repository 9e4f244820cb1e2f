// Stand-in for the Veepoo watch SDK (com.veepoo.protocol), which is not served and ends at a device.
package com.veepoo.protocol.model.settings;

import com.veepoo.protocol.model.enums.EFunctionStatus;

public class CustomSettingData {
    private final EFunctionStatus secondsWatch;

    public CustomSettingData(EFunctionStatus secondsWatch) {
        this.secondsWatch = secondsWatch;
    }

    public EFunctionStatus getSecondsWatch() {
        return secondsWatch;
    }
}

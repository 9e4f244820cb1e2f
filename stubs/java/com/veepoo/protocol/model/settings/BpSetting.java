// Stand-in for the Veepoo watch SDK (com.veepoo.protocol), which is not served and ends at a device.
package com.veepoo.protocol.model.settings;

public class BpSetting {
    private final boolean openPrivateModel;
    private final int high;
    private final int low;

    public BpSetting(boolean isOpenPrivateModel, int high, int low) {
        this.openPrivateModel = isOpenPrivateModel;
        this.high = high;
        this.low = low;
    }

    public boolean isOpenPrivateModel() {
        return openPrivateModel;
    }

    public int getHigh() {
        return high;
    }

    public int getLow() {
        return low;
    }
}

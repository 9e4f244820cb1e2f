// Stand-in for the Veepoo watch SDK (com.veepoo.protocol), which is not served and ends at a device.
package com.veepoo.protocol.model.datas;

import com.veepoo.protocol.model.enums.EBPDetectModel;

public class BpSettingData {
    private int highPressure;
    private int lowPressure;
    private EBPDetectModel model;

    public BpSettingData(int highPressure, int lowPressure, EBPDetectModel model) {
        this.highPressure = highPressure;
        this.lowPressure = lowPressure;
        this.model = model;
    }

    public int getHighPressure() {
        return highPressure;
    }

    public void setHighPressure(int highPressure) {
        this.highPressure = highPressure;
    }

    public int getLowPressure() {
        return lowPressure;
    }

    public void setLowPressure(int lowPressure) {
        this.lowPressure = lowPressure;
    }

    public EBPDetectModel getModel() {
        return model;
    }

    public void setModel(EBPDetectModel model) {
        this.model = model;
    }
}

// Stand-in for the Veepoo watch SDK (com.veepoo.protocol), which is not served and ends at a device.
package com.veepoo.protocol.model.datas;

import com.veepoo.protocol.model.enums.EHeartStatus;

public class HeartData {
    private final int data;
    private final EHeartStatus heartStatus;

    public HeartData(int data, EHeartStatus heartStatus) {
        this.data = data;
        this.heartStatus = heartStatus;
    }

    public int getData() {
        return data;
    }

    public EHeartStatus getHeartStatus() {
        return heartStatus;
    }
}

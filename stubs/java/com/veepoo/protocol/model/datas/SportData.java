// Stand-in for the Veepoo watch SDK (com.veepoo.protocol), which is not served and ends at a device.
package com.veepoo.protocol.model.datas;

public class SportData {
    private final int step;
    private final double dis;
    private final double kcal;

    public SportData(int step, double dis, double kcal) {
        this.step = step;
        this.dis = dis;
        this.kcal = kcal;
    }

    public int getStep() {
        return step;
    }

    public double getDis() {
        return dis;
    }

    public double getKcal() {
        return kcal;
    }
}

// Stand-in for the K2 watch vendor SDK (com.evmero.protocol), which can't be had here.
package com.evmero.protocol.model.datas;

/** dis in km. */
public class SportData {
    private int step;
    private double dis;
    private double kcal;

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

    @Override
    public String toString() {
        return "SportData{step=" + step + ", dis=" + dis + ", kcal=" + kcal + "}";
    }
}

// Stand-in for the K2 watch vendor SDK (com.evmero.protocol), which can't be had here.
package com.evmero.protocol.model.datas;

public class BpSettingData {
    private boolean rassure;
    private int high;
    private int low;
    private boolean angioAdjust;

    public BpSettingData(boolean rassure, int high, int low, boolean angioAdjust) {
        this.rassure = rassure;
        this.high = high;
        this.low = low;
        this.angioAdjust = angioAdjust;
    }

    public boolean isRassure() {
        return rassure;
    }

    public int getHigh() {
        return high;
    }

    public int getLow() {
        return low;
    }

    public boolean isAngioAdjust() {
        return angioAdjust;
    }

    @Override
    public String toString() {
        return "BpSettingData{rassure=" + rassure + ", high=" + high + ", low=" + low + ", angioAdjust=" + angioAdjust + "}";
    }
}

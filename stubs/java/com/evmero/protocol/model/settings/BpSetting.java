// Stand-in for the K2 watch vendor SDK (com.evmero.protocol), which can't be had here.
package com.evmero.protocol.model.settings;

public class BpSetting {
    private boolean rassure;
    private int high;
    private int low;

    public BpSetting(boolean rassure, int high, int low) {
        this.rassure = rassure;
        this.high = high;
        this.low = low;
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

    private boolean angioAdjuste;

    public void setAngioAdjuste(boolean angioAdjuste) {
        this.angioAdjuste = angioAdjuste;
    }

    public boolean isAngioAdjuste() {
        return angioAdjuste;
    }

    @Override
    public String toString() {
        return "BpSetting{rassure=" + rassure + ", high=" + high + ", low=" + low + "}";
    }
}

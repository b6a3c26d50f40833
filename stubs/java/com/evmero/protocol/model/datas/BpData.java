// Stand-in for the K2 watch vendor SDK (com.evmero.protocol), which can't be had here.
package com.evmero.protocol.model.datas;

import com.evmero.protocol.model.enums.EBPDetectStatus;

public class BpData {
    private EBPDetectStatus status;
    private int progress;
    private int highPressure;
    private int lowPressure;

    public BpData(EBPDetectStatus status, int progress, int highPressure, int lowPressure) {
        this.status = status;
        this.progress = progress;
        this.highPressure = highPressure;
        this.lowPressure = lowPressure;
    }

    public EBPDetectStatus getStatus() {
        return status;
    }

    public int getProgress() {
        return progress;
    }

    public int getHighPressure() {
        return highPressure;
    }

    public int getLowPressure() {
        return lowPressure;
    }

    @Override
    public String toString() {
        return "BpData{status=" + status + ", progress=" + progress + ", highPressure=" + highPressure + ", lowPressure=" + lowPressure + "}";
    }
}

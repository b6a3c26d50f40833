// Stand-in for the K2 watch vendor SDK (com.evmero.protocol), which can't be had here.
package com.evmero.protocol.model.datas;

import com.evmero.protocol.model.enums.EDeviceStatus;

/** A state packet of an ECG/PTT run; hr1 is the heart rate, progress 0..100. */
public class EcgDetectState {
    private EDeviceStatus deviceState;
    private int br1;
    private int br2;
    private int con;
    private int dataType;
    private int hr1;
    private int hr2;
    private int progress;
    private int rr1;
    private int wear;
    private int hrv;
    private int mid;
    private int qtc;

    public EcgDetectState(EDeviceStatus deviceState, int br1, int br2, int con, int dataType, int hr1, int hr2, int progress, int rr1, int wear, int hrv, int mid, int qtc) {
        this.deviceState = deviceState;
        this.br1 = br1;
        this.br2 = br2;
        this.con = con;
        this.dataType = dataType;
        this.hr1 = hr1;
        this.hr2 = hr2;
        this.progress = progress;
        this.rr1 = rr1;
        this.wear = wear;
        this.hrv = hrv;
        this.mid = mid;
        this.qtc = qtc;
    }

    public EDeviceStatus getDeviceState() {
        return deviceState;
    }

    public int getBr1() {
        return br1;
    }

    public int getBr2() {
        return br2;
    }

    public int getCon() {
        return con;
    }

    public int getDataType() {
        return dataType;
    }

    public int getHr1() {
        return hr1;
    }

    public int getHr2() {
        return hr2;
    }

    public int getProgress() {
        return progress;
    }

    public int getRr1() {
        return rr1;
    }

    public int getWear() {
        return wear;
    }

    public int getHrv() {
        return hrv;
    }

    public int getMid() {
        return mid;
    }

    public int getQtc() {
        return qtc;
    }

    @Override
    public String toString() {
        return "EcgDetectState{deviceState=" + deviceState + ", br1=" + br1 + ", br2=" + br2 + ", con=" + con + ", dataType=" + dataType + ", hr1=" + hr1 + ", hr2=" + hr2 + ", progress=" + progress + ", rr1=" + rr1 + ", wear=" + wear + ", hrv=" + hrv + ", mid=" + mid + ", qtc=" + qtc + "}";
    }
}

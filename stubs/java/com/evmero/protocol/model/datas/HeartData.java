// Stand-in for the K2 watch vendor SDK (com.evmero.protocol), which can't be had here.
package com.evmero.protocol.model.datas;

import com.evmero.protocol.model.enums.EHeartStatus;

public class HeartData {
    private EHeartStatus heartStatus;
    private int data;

    public HeartData(EHeartStatus heartStatus, int data) {
        this.heartStatus = heartStatus;
        this.data = data;
    }

    public EHeartStatus getHeartStatus() {
        return heartStatus;
    }

    public int getData() {
        return data;
    }

    @Override
    public String toString() {
        return "HeartData{heartStatus=" + heartStatus + ", data=" + data + "}";
    }
}

// Stand-in for the H band vendor SDK (com.crrepa.ble), which can't be had here.
package com.crrepa.ble.conn.bean;

import java.util.List;

public class CRPHeartRateInfo {
    private List<Integer> measureData;

    public CRPHeartRateInfo(List<Integer> measureData) {
        this.measureData = measureData;
    }

    public List<Integer> getMeasureData() {
        return measureData;
    }

    @Override
    public String toString() {
        return "CRPHeartRateInfo{measureData=" + measureData + "}";
    }
}

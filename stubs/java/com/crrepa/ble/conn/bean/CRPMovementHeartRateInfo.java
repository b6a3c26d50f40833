// Stand-in for the H band vendor SDK (com.crrepa.ble), which can't be had here.
package com.crrepa.ble.conn.bean;

public class CRPMovementHeartRateInfo {
    private long startTime;

    public CRPMovementHeartRateInfo(long startTime) {
        this.startTime = startTime;
    }

    public long getStartTime() {
        return startTime;
    }

    @Override
    public String toString() {
        return "CRPMovementHeartRateInfo{startTime=" + startTime + "}";
    }
}

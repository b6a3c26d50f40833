// Stand-in for the X band vendor SDK (com.neoon.blesdk), which can't be had here.
package com.neoon.blesdk.decode.entity.health;

public class HeartRateValue {
    private int heartRate;

    public HeartRateValue(int heartRate) {
        this.heartRate = heartRate;
    }

    public int getHeartRate() {
        return heartRate;
    }

    @Override
    public String toString() {
        return "HeartRateValue{heartRate=" + heartRate + "}";
    }
}

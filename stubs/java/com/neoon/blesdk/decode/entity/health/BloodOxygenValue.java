// Stand-in for the X band vendor SDK (com.neoon.blesdk), which can't be had here.
package com.neoon.blesdk.decode.entity.health;

public class BloodOxygenValue {
    private int bloodOxygen;

    public BloodOxygenValue(int bloodOxygen) {
        this.bloodOxygen = bloodOxygen;
    }

    public int getBloodOxygen() {
        return bloodOxygen;
    }

    @Override
    public String toString() {
        return "BloodOxygenValue{bloodOxygen=" + bloodOxygen + "}";
    }
}

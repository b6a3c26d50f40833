// Stand-in for the X band vendor SDK (com.neoon.blesdk), which can't be had here.
package com.neoon.blesdk.decode.entity.health;

public class BloodPressureValue {
    private int systolic;
    private int diastolic;

    public BloodPressureValue(int systolic, int diastolic) {
        this.systolic = systolic;
        this.diastolic = diastolic;
    }

    public int getSystolic() {
        return systolic;
    }

    public int getDiastolic() {
        return diastolic;
    }

    @Override
    public String toString() {
        return "BloodPressureValue{systolic=" + systolic + ", diastolic=" + diastolic + "}";
    }
}

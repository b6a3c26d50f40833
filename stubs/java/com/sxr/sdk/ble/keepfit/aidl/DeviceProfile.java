// Stand-in for the G36 band vendor SDK (com.sxr.sdk.ble.keepfit), which can't be had here.
package com.sxr.sdk.ble.keepfit.aidl;

public class DeviceProfile {
    private boolean turnWrist;
    private boolean vibrate;
    private boolean quiet;
    private int quietStartHour;
    private int quietEndHour;
    private int quietStartMin;
    private int quietEndMin;

    public DeviceProfile(boolean turnWrist, boolean vibrate, boolean quiet, int quietStartHour, int quietEndHour, int quietStartMin, int quietEndMin) {
        this.turnWrist = turnWrist;
        this.vibrate = vibrate;
        this.quiet = quiet;
        this.quietStartHour = quietStartHour;
        this.quietEndHour = quietEndHour;
        this.quietStartMin = quietStartMin;
        this.quietEndMin = quietEndMin;
    }

    @Override
    public String toString() {
        return "DeviceProfile{turnWrist=" + turnWrist + ", vibrate=" + vibrate + ", quiet=" + quiet + " " + quietStartHour + ":" + quietStartMin
                + "-" + quietEndHour + ":" + quietEndMin + "}";
    }
}

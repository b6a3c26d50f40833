// Stand-in for the G36 band vendor SDK (com.sxr.sdk.ble.keepfit), which can't be had here.
package com.sxr.sdk.ble.keepfit.aidl;

import java.util.ArrayList;

/** Options sent to the band: any part may be null. */
public class BleClientOption {
    private Object userProfile;
    private DeviceProfile deviceProfile;
    private ArrayList<AlarmInfoItem> alarms;

    public BleClientOption(Object userProfile, DeviceProfile deviceProfile, ArrayList<AlarmInfoItem> alarms) {
        this.userProfile = userProfile;
        this.deviceProfile = deviceProfile;
        this.alarms = alarms;
    }

    public DeviceProfile getDeviceProfile() {
        return deviceProfile;
    }

    public ArrayList<AlarmInfoItem> getAlarms() {
        return alarms;
    }
}

// Stand-in for the X band vendor SDK (com.neoon.blesdk), which can't be had here.
package com.neoon.blesdk.decode.entity.device;

/** deviceBatteryStatus: 0 normal, 1 charging, 2 full, 3 low. */
public class DeviceInfoBean {
    private String deviceID;
    private String customerID;
    private String deviceVersion;
    private int deviceBatteryLevel;
    private int deviceBatteryStatus;
    private boolean supportHeartRateHistory;

    public DeviceInfoBean(String deviceID, String customerID, String deviceVersion, int deviceBatteryLevel, int deviceBatteryStatus, boolean supportHeartRateHistory) {
        this.deviceID = deviceID;
        this.customerID = customerID;
        this.deviceVersion = deviceVersion;
        this.deviceBatteryLevel = deviceBatteryLevel;
        this.deviceBatteryStatus = deviceBatteryStatus;
        this.supportHeartRateHistory = supportHeartRateHistory;
    }

    public String getDeviceID() {
        return deviceID;
    }

    public String getCustomerID() {
        return customerID;
    }

    public String getDeviceVersion() {
        return deviceVersion;
    }

    public int getDeviceBatteryLevel() {
        return deviceBatteryLevel;
    }

    public int getDeviceBatteryStatus() {
        return deviceBatteryStatus;
    }

    public boolean isSupportHeartRateHistory() {
        return supportHeartRateHistory;
    }

    @Override
    public String toString() {
        return "DeviceInfoBean{deviceID=" + deviceID + ", customerID=" + customerID + ", deviceVersion=" + deviceVersion + ", deviceBatteryLevel=" + deviceBatteryLevel + ", deviceBatteryStatus=" + deviceBatteryStatus + ", supportHeartRateHistory=" + supportHeartRateHistory + "}";
    }
}

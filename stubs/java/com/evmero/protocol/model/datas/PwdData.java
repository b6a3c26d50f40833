// Stand-in for the K2 watch vendor SDK (com.evmero.protocol), which can't be had here.
package com.evmero.protocol.model.datas;

public class PwdData {
    private int deviceNumber;
    private String deviceVersion;
    private String deviceTestVersion;

    public PwdData(int deviceNumber, String deviceVersion, String deviceTestVersion) {
        this.deviceNumber = deviceNumber;
        this.deviceVersion = deviceVersion;
        this.deviceTestVersion = deviceTestVersion;
    }

    public int getDeviceNumber() {
        return deviceNumber;
    }

    public String getDeviceVersion() {
        return deviceVersion;
    }

    public String getDeviceTestVersion() {
        return deviceTestVersion;
    }

    @Override
    public String toString() {
        return "PwdData{deviceNumber=" + deviceNumber + ", deviceVersion=" + deviceVersion + ", deviceTestVersion=" + deviceTestVersion + "}";
    }
}

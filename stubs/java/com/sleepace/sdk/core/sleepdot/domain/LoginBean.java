// Stand-in for the sleep button vendor SDK (com.sleepace.sdk), which can't be had here.
package com.sleepace.sdk.core.sleepdot.domain;

public class LoginBean {
    private String deviceId;
    private String hardwareVersion;

    public LoginBean(String deviceId, String hardwareVersion) {
        this.deviceId = deviceId;
        this.hardwareVersion = hardwareVersion;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getHardwareVersion() {
        return hardwareVersion;
    }
}

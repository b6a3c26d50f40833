/*
 * Result of comparing the band's firmware with the newest one offered: a flag, the version and its
 * notes.
 */
package com.welnevik.yilian.bean;

import java.io.Serializable;

/**
 * Firmware version check of the K2 band: whether a newer one exists, its version and notes.
 */
public class OadVersionBean implements Serializable {
    /**
     * Defaults to false, so a result sent without the flag reads as no newer version.
     */
    private boolean netIsNew;
    private String deviceVersion;
    private String des;

    public boolean isNetIsNew() {
        return netIsNew;
    }

    public void setNetIsNew(boolean netIsNew) {
        this.netIsNew = netIsNew;
    }

    public String getDeviceVersion() {
        return deviceVersion;
    }

    public void setDeviceVersion(String deviceVersion) {
        this.deviceVersion = deviceVersion;
    }

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }
}

/*
 * Holds the same on/off switches and id as G36DeviceSettingAttribute, but with a single
 * deviceTimeSettingEntity instead of a list. It has no IMEI or setType field. It does not
 * implement Serializable and has no base class, so it cannot be passed where that interface or
 * BaseModel is required.
 */
package com.welnevik.yilian.bean;

public class G36SettingEntity {

    /**
     * Holds one entry typed by the deviceTimeSettingEntity class, not a collection. A caller
     * moving data from G36DeviceSettingAttribute has to pick a single element from that class's
     * list.
     */
    private deviceTimeSettingEntity deviceTimeSettingEntity;
    /**
     * Each switch is a primitive boolean, so it defaults to false and cannot represent "unset".
     */
    private boolean heartRateIsOpen;
    private String id;
    private boolean incomingCallIsOpen;
    private boolean qqIsOpen;
    private boolean sedentaryIsOpen;
    private boolean shortMessageIsOpen;
    private boolean wxIsOpen;

    public deviceTimeSettingEntity getDeviceTimeSettingEntity() {
        return deviceTimeSettingEntity;
    }

    public void setDeviceTimeSettingEntity(deviceTimeSettingEntity deviceTimeSettingEntity) {
        this.deviceTimeSettingEntity = deviceTimeSettingEntity;
    }

    public boolean isHeartRateIsOpen() {
        return heartRateIsOpen;
    }

    public void setHeartRateIsOpen(boolean heartRateIsOpen) {
        this.heartRateIsOpen = heartRateIsOpen;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public boolean isIncomingCallIsOpen() {
        return incomingCallIsOpen;
    }

    public void setIncomingCallIsOpen(boolean incomingCallIsOpen) {
        this.incomingCallIsOpen = incomingCallIsOpen;
    }

    public boolean isQqIsOpen() {
        return qqIsOpen;
    }

    public void setQqIsOpen(boolean qqIsOpen) {
        this.qqIsOpen = qqIsOpen;
    }

    public boolean isSedentaryIsOpen() {
        return sedentaryIsOpen;
    }

    public void setSedentaryIsOpen(boolean sedentaryIsOpen) {
        this.sedentaryIsOpen = sedentaryIsOpen;
    }

    public boolean isShortMessageIsOpen() {
        return shortMessageIsOpen;
    }

    public void setShortMessageIsOpen(boolean shortMessageIsOpen) {
        this.shortMessageIsOpen = shortMessageIsOpen;
    }

    public boolean isWxIsOpen() {
        return wxIsOpen;
    }

    public void setWxIsOpen(boolean wxIsOpen) {
        this.wxIsOpen = wxIsOpen;
    }


}

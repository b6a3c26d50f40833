/*
 * Holds one device's settings record: a list of time-setting entries plus on/off switches, an id,
 * an IMEI string and a setType string. It is Serializable and extends BaseModel, so it can travel
 * wherever a BaseModel is accepted. Each accessor reads or writes one field directly, with no
 * checks and no copying.
 */
package com.welnevik.yilian.bean;

import com.welnevik.yilian.deviceManager.model.BaseModel;

import java.io.Serializable;
import java.util.ArrayList;

public class G36DeviceSettingAttribute extends BaseModel implements Serializable {

    /**
     * Declared as ArrayList rather than List, so callers must supply an ArrayList. The getter
     * returns this same list object, so changes made through it show up in this record.
     */
    private ArrayList<G36DeviceSettingAttributeInfo> deviceTimeSettingEntities;

    /**
     * All boolean switches start as false, so a record that never had a switch set reads as off.
     */
    private boolean heartRateIsOpen;

    private String id;

    private String imei;

    private boolean incomingCallIsOpen;

    private boolean qqIsOpen;

    private boolean sedentaryIsOpen;

    /**
     * Free-form String with no validation here. Any meaning given to its values comes from the
     * code that reads it.
     */
    private String setType;

    private boolean shortMessageIsOpen;

    private boolean wxIsOpen;

    public ArrayList<G36DeviceSettingAttributeInfo> getDeviceTimeSettingEntities() {
        return deviceTimeSettingEntities;
    }

    /**
     * Stores the caller's list by reference and does not copy it. Null is accepted and will later
     * be returned by the getter.
     */
    public void setDeviceTimeSettingEntities(ArrayList<G36DeviceSettingAttributeInfo> deviceTimeSettingEntities) {
        this.deviceTimeSettingEntities = deviceTimeSettingEntities;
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

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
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

    public String getSetType() {
        return setType;
    }

    public void setSetType(String setType) {
        this.setType = setType;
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

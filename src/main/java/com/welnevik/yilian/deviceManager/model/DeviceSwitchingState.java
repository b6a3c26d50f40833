/*
 * Holds the on/off state of a device's notification and monitoring switches, tied to an IMEI
 * string, along with sedentary and heart-rate time settings kept as Strings. The booleans default
 * to false and the Strings to null until set. No accessor validates or converts anything, so each
 * getter returns exactly what its setter last stored. Serializable comes from BaseModel as well as
 * from its own declaration.
 */
package com.welnevik.yilian.deviceManager.model;

import java.io.Serializable;

public class DeviceSwitchingState extends BaseModel implements Serializable {
    String imei;
    boolean wxIsOpen;
    boolean qqIsOpen;
    boolean sedentaryIsOpen;
    boolean incomingCallIsOpen;
    boolean shortMessageIsOpen;
    boolean heartRateIsOpen;

    public String getSedentaryTime() {
        return sedentaryTime;
    }

    public void setSedentaryTime(String sedentaryTime) {
        this.sedentaryTime = sedentaryTime;
    }

    /**
     * Stored as raw text; no unit or format is checked here.
     */
    String sedentaryTime;

    public String getSedentaryStartTime() {
        return sedentaryStartTime;
    }

    public void setSedentaryStartTime(String sedentaryStartTime) {
        this.sedentaryStartTime = sedentaryStartTime;
    }

    public String getSedentaryEndTime() {
        return sedentaryEndTime;
    }

    public void setSedentaryEndTime(String sedentaryEndTime) {
        this.sedentaryEndTime = sedentaryEndTime;
    }

    String sedentaryStartTime;
    String sedentaryEndTime;

    public String getHeartInterval() {
        return heartInterval;
    }

    public void setHeartInterval(String heartInterval) {
        this.heartInterval = heartInterval;
    }

    /**
     * Interval, duration, start and end for heart-rate monitoring are independent Strings; nothing
     * ties them together or checks that start comes before end.
     */
    String heartInterval;

    public String getHeartDuration() {
        return heartDuration;
    }

    public void setHeartDuration(String heartDuration) {
        this.heartDuration = heartDuration;
    }

    String heartDuration;

    public String getHeartStartTime() {
        return heartStartTime;
    }

    public void setHeartStartTime(String heartStartTime) {
        this.heartStartTime = heartStartTime;
    }

    public String getHeartEndTime() {
        return heartEndTime;
    }

    public void setHeartEndTime(String heartEndTime) {
        this.heartEndTime = heartEndTime;
    }

    String heartStartTime;
    String heartEndTime;

    /**
     * A free String tag with no allowed values enforced; whatever the caller sets is returned
     * unchanged.
     */
    String setType;

    public String getSetType() {
        return setType;
    }

    public void setSetType(String setType) {
        this.setType = setType;
    }

    @Override
    public String toString() {
        // Lists only imei and the six switch flags. The sedentary and heart-rate time fields and
        // setType never appear in this output. A null imei prints as null inside single quotes.
        return "DeviceSwitchingState{" +
                "imei='" + imei + '\'' +
                ", wxIsOpen=" + wxIsOpen +
                ", qqIsOpen=" + qqIsOpen +
                ", sedentaryIsOpen=" + sedentaryIsOpen +
                ", incomingCallIsOpen=" + incomingCallIsOpen +
                ", shortMessageIsOpen=" + shortMessageIsOpen +
                ", heartRateIsOpen=" + heartRateIsOpen +
                '}';
    }

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public boolean isWxIsOpen() {
        return wxIsOpen;
    }

    public void setWxIsOpen(boolean wxIsOpen) {
        this.wxIsOpen = wxIsOpen;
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

    public boolean isIncomingCallIsOpen() {
        return incomingCallIsOpen;
    }

    public void setIncomingCallIsOpen(boolean incomingCallIsOpen) {
        this.incomingCallIsOpen = incomingCallIsOpen;
    }

    public boolean isShortMessageIsOpen() {
        return shortMessageIsOpen;
    }

    public void setShortMessageIsOpen(boolean shortMessageIsOpen) {
        this.shortMessageIsOpen = shortMessageIsOpen;
    }

    public boolean isHeartRateIsOpen() {
        return heartRateIsOpen;
    }

    public void setHeartRateIsOpen(boolean heartRateIsOpen) {
        this.heartRateIsOpen = heartRateIsOpen;
    }
}

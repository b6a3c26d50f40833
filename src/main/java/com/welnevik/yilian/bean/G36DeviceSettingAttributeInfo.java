/*
 * Maps one timed band setting, with all six fields kept as strings. Times and intervals need
 * parsing before any arithmetic.
 */
package com.welnevik.yilian.bean;

import java.io.Serializable;

/**
 * A time setting of a G36 band (setType "3" sedentary, "6" automatic measuring).
 */
public class G36DeviceSettingAttributeInfo implements Serializable {
    private String id;
    /**
     * Compare as strings, for example "3".equals(setType); it is not an int.
     */
    private String setType;
    /**
     * With zero-padded HH:mm, string order matches time order: "08:00" < "22:00".
     */
    private String startTime; //HH:mm
    private String endTime; //HH:mm
    /**
     * Parse before use: Integer.parseInt("60") gives 60. Null or non-numeric text throws.
     */
    private String intervalTime; //分钟
    /**
     * No unit is given for durationTime, unlike intervalTime.
     */
    private String durationTime;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSetType() {
        return setType;
    }

    public void setSetType(String setType) {
        this.setType = setType;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getIntervalTime() {
        return intervalTime;
    }

    public void setIntervalTime(String intervalTime) {
        this.intervalTime = intervalTime;
    }

    public String getDurationTime() {
        return durationTime;
    }

    public void setDurationTime(String durationTime) {
        this.durationTime = durationTime;
    }
}

/*
 * Carries one device time setting; every value is a String and nothing here checks format or
 * range.
 */
package com.welnevik.yilian.bean;

import java.io.Serializable;

/**
 * The time setting sent with a G36 switch update (deviceSwitch/update); id is the detail row.
 */
public class deviceTimeSettingEntity implements Serializable {
    /**
     * Points at the existing detail row the update applies to.
     */
    private String id;
    /**
     * The start and end times are compared as strings in this class nowhere; callers parse them to
     * check that the window is valid.
     */
    private String startTime; //HH:mm
    private String endTime; //HH:mm
    /**
     * A String; it must be parsed to a number before use.
     */
    private String intervalTime; //分钟
    private String durationTime; //自动测量时长

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

/*
 * One row of the power history: an icon address to load, the task text, the amount gained and the
 * creation time. All of them are strings, so power must be parsed before summing or comparing, and
 * createTime is kept unparsed.
 */
package com.welnevik.yilian.bean;

import java.io.Serializable;

/**
 * One power (算力) record: task icon, description, power gained and time.
 */
public class CalculationPowerInfo implements Serializable {
    private String iconUrl;
    private String taskDesc;
    private String power;
    private String createTime;

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getTaskDesc() {
        return taskDesc;
    }

    public void setTaskDesc(String taskDesc) {
        this.taskDesc = taskDesc;
    }

    public String getPower() {
        return power;
    }

    public void setPower(String power) {
        this.power = power;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}

/*
 * One task row: id, description, icon address, reward and the user's completion state, all as
 * strings.
 */
package com.welnevik.yilian.bean;

import java.io.Serializable;

/**
 * A power task with its reward and the user's state (status "1" = done).
 */
public class PowerDescInfo implements Serializable {
    private String taskId;
    private String taskDesc;
    private String iconUrl;
    /**
     * The reward is text, so it must be parsed before rewards are added together.
     */
    private String power;
    /**
     * Only "1" means done, and null or any other value reads as not done. Comparing with the
     * constant first avoids a null dereference.
     */
    private String status;

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public String getTaskDesc() {
        return taskDesc;
    }

    public void setTaskDesc(String taskDesc) {
        this.taskDesc = taskDesc;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getPower() {
        return power;
    }

    public void setPower(String power) {
        this.power = power;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}

/*
 * Maps one points task as six strings with get/set pairs and no logic of its own. The completion
 * state is text, so callers compare it with "1" rather than testing a boolean.
 */
package com.welnevik.yilian.bean;

import java.io.Serializable;

/**
 * An earn-points task (task/getTaskList); status "1" = done.
 */
public class EarnIntegralInfo implements Serializable {
    private String taskId;
    private String taskName;
    private String taskDesc;
    /**
     * Kept as text, so any arithmetic on the reward needs parsing first.
     */
    private String restriction; //奖励
    /**
     * Compare with "1".equals(status), which also handles null. "0", null or any other text counts
     * as not done.
     */
    private String status;
    private String iconUrl;

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public String getTaskName() {
        return taskName;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    public String getTaskDesc() {
        return taskDesc;
    }

    public void setTaskDesc(String taskDesc) {
        this.taskDesc = taskDesc;
    }

    public String getRestriction() {
        return restriction;
    }

    public void setRestriction(String restriction) {
        this.restriction = restriction;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }
}

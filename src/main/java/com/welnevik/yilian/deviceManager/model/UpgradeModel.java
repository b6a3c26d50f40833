/*
 * Holds four mutable values: a device info string, a success flag, and two integer codes for step
 * and progress. It has only plain accessors, with no validation or logic, so the meaning of each
 * integer code is set by whoever writes it.
 */
package com.welnevik.yilian.deviceManager.model;

public class UpgradeModel extends BaseModel {
    private String deviceInfo;
    /**
     * Read through isIsuccess and written through setIsuccess.
     */
    private boolean Isuccess;
    private int stepType;
    private int progressState;

    public String getDeviceInfo() {
        return deviceInfo;
    }

    public void setDeviceInfo(String deviceInfo) {
        this.deviceInfo = deviceInfo;
    }

    public boolean isIsuccess() {
        return Isuccess;
    }

    public void setIsuccess(boolean isuccess) {
        Isuccess = isuccess;
    }

    public int getStepType() {
        return stepType;
    }

    public void setStepType(int stepType) {
        this.stepType = stepType;
    }

    public int getProgressState() {
        return progressState;
    }

    public void setProgressState(int progressState) {
        this.progressState = progressState;
    }
}

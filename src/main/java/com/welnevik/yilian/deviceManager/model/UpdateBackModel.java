/*
 * Holds two ints reported during a firmware update, the current step and a percent value, set by
 * the code that reports progress and read by whoever shows it.
 */
package com.welnevik.yilian.deviceManager.model;

/**
 * Progress of a firmware update: step of the update and percent done.
 */
public class UpdateBackModel extends BaseModel {
    private int progress;
    private int step;

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public int getStep() {
        return step;
    }

    public void setStep(int step) {
        this.step = step;
    }
}

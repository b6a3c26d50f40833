// Stand-in for the phone step-counter library (com.today.step.lib), which can't be had here.
package com.today.step.lib;

/** The step count of one day: today "yyyy-MM-dd", date the time it was recorded (ms). */
public class TodayStepData {
    private String today;
    private long date;
    private long step;

    public String getToday() {
        return today;
    }

    public void setToday(String today) {
        this.today = today;
    }

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public long getStep() {
        return step;
    }

    public void setStep(long step) {
        this.step = step;
    }
}

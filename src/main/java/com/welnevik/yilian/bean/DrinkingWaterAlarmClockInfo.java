/*
 * Holds a reminder time with an on/off flag, and requires the time at construction.
 */
package com.welnevik.yilian.bean;

import java.io.Serializable;

/**
 * A drinking reminder time and whether it is switched on.
 */
public class DrinkingWaterAlarmClockInfo implements Serializable {
    private String time;
    private boolean isOpen;

    /**
     * The only constructor. isOpen starts false, so a new reminder stays off until
     * setIsOpen(true).
     */
    public DrinkingWaterAlarmClockInfo(String time) {
        this.time = time;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public boolean getIsOpen() {
        return isOpen;
    }

    public void setIsOpen(boolean isOpen) {
        this.isOpen = isOpen;
    }
}

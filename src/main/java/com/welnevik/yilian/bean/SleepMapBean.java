/*
 * Carries one sleep-chart segment as two Strings; callers parse them before drawing.
 */
package com.welnevik.yilian.bean;

import java.io.Serializable;

/**
 * One sleep segment of the day chart: level "0" awake, "1" light, "2" deep; sleep is its length.
 */
public class SleepMapBean implements Serializable {
    /**
     * A String, so the level has to be compared by content, for example "2".equals(getLevel()).
     */
    private String level;
    private String sleep;

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getSleep() {
        return sleep;
    }

    public void setSleep(String sleep) {
        this.sleep = sleep;
    }
}

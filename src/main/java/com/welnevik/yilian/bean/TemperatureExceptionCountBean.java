/*
 * Carries a period's summary text plus five LevelBean slots, from low through superHigh, each
 * holding a day count and a share.
 */
package com.welnevik.yilian.bean;

import java.io.Serializable;

/**
 * Days per temperature level in a period (user/userTemperature/temperatureStatistics) with a
 * summary text; each level holds the day count and its share.
 */
public class TemperatureExceptionCountBean implements Serializable {
    private String content;
    /**
     * Any level slot may be null when it was never set; check each slot before reading value or
     * raid.
     */
    private LevelBean low;
    private LevelBean normal;
    private LevelBean high;
    private LevelBean veryHigh;
    private LevelBean superHigh;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public LevelBean getLow() {
        return low;
    }

    public void setLow(LevelBean low) {
        this.low = low;
    }

    public LevelBean getNormal() {
        return normal;
    }

    public void setNormal(LevelBean normal) {
        this.normal = normal;
    }

    public LevelBean getHigh() {
        return high;
    }

    public void setHigh(LevelBean high) {
        this.high = high;
    }

    public LevelBean getVeryHigh() {
        return veryHigh;
    }

    public void setVeryHigh(LevelBean veryHigh) {
        this.veryHigh = veryHigh;
    }

    public LevelBean getSuperHigh() {
        return superHigh;
    }

    public void setSuperHigh(LevelBean superHigh) {
        this.superHigh = superHigh;
    }

    /**
     * One level's figures: an int day count and a double share, which read 0 and 0.0 when unset.
     */
    public static class LevelBean implements Serializable {
        private int value; //天数
        private double raid; //占比

        public int getValue() {
            return value;
        }

        public void setValue(int value) {
            this.value = value;
        }

        public double getRaid() {
            return raid;
        }

        public void setRaid(double raid) {
            this.raid = raid;
        }
    }
}

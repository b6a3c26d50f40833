/*
 * Holds one flagged temperature reading with its output time and an int level. It has plain
 * getters and setters and a toString that lists all three fields.
 */
package com.welnevik.yilian.bean;

public class TemperatureExceptionRecordBean {

    private String dataOutputDatetime;
    /**
     * level defaults to 0 when unset. The String getters here return null rather than an empty
     * string.
     */
    private int level;
    private String temperature;

    public String getDataOutputDatetime() {
        return dataOutputDatetime;
    }

    public void setDataOutputDatetime(String dataOutputDatetime) {
        this.dataOutputDatetime = dataOutputDatetime;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getTemperature() {
        return temperature;
    }

    public void setTemperature(String temperature) {
        this.temperature = temperature;
    }

    @Override
    public String toString() {
        return "TemperatureExceptionRecordBean{" +
                "dataOutputDatetime='" + dataOutputDatetime + '\'' +
                ", level=" + level +
                ", temperature='" + temperature + '\'' +
                '}';
    }
}

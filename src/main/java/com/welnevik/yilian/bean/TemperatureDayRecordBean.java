/*
 * Carries one temperature reading and its time. The accessors are named getDataOutputDateTime and
 * setDataOutputDateTime with a capital T, while the field stays dataOutputDatetime.
 */
package com.welnevik.yilian.bean;

import java.io.Serializable;

/**
 * A temperature reading of the day (user/userTemperature/temperatureRecordList); the time is
 * sent as dataOutputDatetime, as in TemperatureExceptionRecordBean.
 */
public class TemperatureDayRecordBean implements Serializable {
    /**
     * A double, so it reads 0.0 when never set.
     */
    private double temperature;
    /**
     * Anything that maps by field name uses this spelling, dataOutputDatetime, not the spelling in
     * the accessors.
     */
    private String dataOutputDatetime;

    public double getTemperature() {
        return temperature;
    }

    public void setTemperature(double temperature) {
        this.temperature = temperature;
    }

    public String getDataOutputDateTime() {
        return dataOutputDatetime;
    }

    public void setDataOutputDateTime(String dataOutputDatetime) {
        this.dataOutputDatetime = dataOutputDatetime;
    }
}

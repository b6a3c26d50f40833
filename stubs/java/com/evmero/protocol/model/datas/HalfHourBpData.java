// Stand-in for the K2 watch vendor SDK (com.evmero.protocol), which can't be had here.
package com.evmero.protocol.model.datas;

public class HalfHourBpData {
    private String date;
    private TimeData time;
    private int highValue;
    private int lowValue;

    public HalfHourBpData(String date, TimeData time, int highValue, int lowValue) {
        this.date = date;
        this.time = time;
        this.highValue = highValue;
        this.lowValue = lowValue;
    }

    public String getDate() {
        return date;
    }

    public TimeData getTime() {
        return time;
    }

    public int getHighValue() {
        return highValue;
    }

    public int getLowValue() {
        return lowValue;
    }

    @Override
    public String toString() {
        return "HalfHourBpData{date=" + date + ", time=" + time + ", highValue=" + highValue + ", lowValue=" + lowValue + "}";
    }
}

// Stand-in for the K2 watch vendor SDK (com.evmero.protocol), which can't be had here.
package com.evmero.protocol.model.datas;

public class HalfHourRateData {
    private String date;
    private TimeData time;
    private int rateValue;

    public HalfHourRateData(String date, TimeData time, int rateValue) {
        this.date = date;
        this.time = time;
        this.rateValue = rateValue;
    }

    public String getDate() {
        return date;
    }

    public TimeData getTime() {
        return time;
    }

    public int getRateValue() {
        return rateValue;
    }

    @Override
    public String toString() {
        return "HalfHourRateData{date=" + date + ", time=" + time + ", rateValue=" + rateValue + "}";
    }
}

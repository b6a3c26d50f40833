// Stand-in for the K2 watch vendor SDK (com.evmero.protocol), which can't be had here.
package com.evmero.protocol.model.datas;

/** One five-minute record. */
public class OriginData3 {
    private String date;
    private TimeData time;
    private int rateValue;

    public OriginData3(String date, TimeData time, int rateValue) {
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
        return "OriginData3{date=" + date + ", time=" + time + ", rateValue=" + rateValue + "}";
    }
}

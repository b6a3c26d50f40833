// Stand-in for the X band vendor SDK (com.neoon.blesdk), which can't be had here.
package com.neoon.blesdk.decode.entity.health;

/** date "yyyy-MM-dd". */
public class HeartRateBean {
    private String date;
    private int avg;

    public HeartRateBean(String date, int avg) {
        this.date = date;
        this.avg = avg;
    }

    public String getDate() {
        return date;
    }

    public int getAvg() {
        return avg;
    }

    @Override
    public String toString() {
        return "HeartRateBean{date=" + date + ", avg=" + avg + "}";
    }
}

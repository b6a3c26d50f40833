// Stand-in for the X band vendor SDK (com.neoon.blesdk), which can't be had here.
package com.neoon.blesdk.decode.entity.sport;

/** date "yyyy-MM-dd". */
public class SportBean {
    private String date;
    private int stepTotal;

    public SportBean(String date, int stepTotal) {
        this.date = date;
        this.stepTotal = stepTotal;
    }

    public String getDate() {
        return date;
    }

    public int getStepTotal() {
        return stepTotal;
    }

    @Override
    public String toString() {
        return "SportBean{date=" + date + ", stepTotal=" + stepTotal + "}";
    }
}

/*
 * One fee band: a transfer amount is matched to the band whose bounds contain it and is charged
 * rate percent of that amount.
 */
package com.welnevik.yilian.bean;

import java.io.Serializable;

/**
 * A transfer fee band (coinManager/getRate): from rangeStart to rangeEnd the fee is rate percent.
 */
public class IntegralRateInfo implements Serializable {
    private String rangeStart;
    private String rangeEnd;
    /**
     * For example, a transfer of 200 in a band with rate 2 costs 200 × 2 / 100 = 4. The bounds are
     * strings and must be parsed before they are compared with an amount.
     */
    private double rate;

    public String getRangeStart() {
        return rangeStart;
    }

    public void setRangeStart(String rangeStart) {
        this.rangeStart = rangeStart;
    }

    public String getRangeEnd() {
        return rangeEnd;
    }

    public void setRangeEnd(String rangeEnd) {
        this.rangeEnd = rangeEnd;
    }

    public double getRate() {
        return rate;
    }

    public void setRate(double rate) {
        this.rate = rate;
    }
}

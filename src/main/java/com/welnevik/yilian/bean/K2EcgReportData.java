/*
 * Two strings describe the latest ECG record: an average value and an address for the record.
 */
package com.welnevik.yilian.bean;

import java.io.Serializable;

/**
 * Latest K2 ECG record (ecgReport/queryLatestRecord).
 */
public class K2EcgReportData implements Serializable {
    /**
     * Kept as text, so it must be parsed before any arithmetic.
     */
    private String ecgAvg;
    private String ecgUrl;

    public String getEcgAvg() {
        return ecgAvg;
    }

    public void setEcgAvg(String ecgAvg) {
        this.ecgAvg = ecgAvg;
    }

    public String getEcgUrl() {
        return ecgUrl;
    }

    public void setEcgUrl(String ecgUrl) {
        this.ecgUrl = ecgUrl;
    }
}

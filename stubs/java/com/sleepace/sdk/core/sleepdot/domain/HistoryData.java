// Stand-in for the sleep button vendor SDK (com.sleepace.sdk), which can't be had here.
package com.sleepace.sdk.core.sleepdot.domain;

/** One stored night: summary and detail as recorded, the analysis, dataStatus -1 = invalid. */
public class HistoryData {
    private Object summary;
    private Object detail;
    private Analysis analy;
    private int dataStatus;

    public HistoryData(Object summary, Object detail, Analysis analy, int dataStatus) {
        this.summary = summary;
        this.detail = detail;
        this.analy = analy;
        this.dataStatus = dataStatus;
    }

    public Object getSummary() {
        return summary;
    }

    public Object getDetail() {
        return detail;
    }

    public Analysis getAnaly() {
        return analy;
    }

    public int getDataStatus() {
        return dataStatus;
    }
}

// Stand-in for the K2 watch vendor SDK (com.evmero.protocol), which can't be had here.
package com.evmero.protocol.model.datas;

/** One night: times in minutes; sleepLine holds one digit per 5 minutes (per minute for SleepPrecisionData). */
public class SleepData {
    private String date;
    private TimeData sleepDown;
    private TimeData sleepUp;
    private int deepSleepTime;
    private int lowSleepTime;
    private int allSleepTime;
    private int wakeCount;
    private String sleepLine;

    public SleepData(String date, TimeData sleepDown, TimeData sleepUp, int deepSleepTime, int lowSleepTime, int allSleepTime, int wakeCount, String sleepLine) {
        this.date = date;
        this.sleepDown = sleepDown;
        this.sleepUp = sleepUp;
        this.deepSleepTime = deepSleepTime;
        this.lowSleepTime = lowSleepTime;
        this.allSleepTime = allSleepTime;
        this.wakeCount = wakeCount;
        this.sleepLine = sleepLine;
    }

    public String getDate() {
        return date;
    }

    public TimeData getSleepDown() {
        return sleepDown;
    }

    public TimeData getSleepUp() {
        return sleepUp;
    }

    public int getDeepSleepTime() {
        return deepSleepTime;
    }

    public int getLowSleepTime() {
        return lowSleepTime;
    }

    public int getAllSleepTime() {
        return allSleepTime;
    }

    public int getWakeCount() {
        return wakeCount;
    }

    public String getSleepLine() {
        return sleepLine;
    }

    @Override
    public String toString() {
        return "SleepData{date=" + date + ", sleepDown=" + sleepDown + ", sleepUp=" + sleepUp + ", deepSleepTime=" + deepSleepTime + ", lowSleepTime=" + lowSleepTime + ", allSleepTime=" + allSleepTime + ", wakeCount=" + wakeCount + ", sleepLine=" + sleepLine + "}";
    }
}

// Stand-in for the K2 watch vendor SDK (com.evmero.protocol), which can't be had here.
package com.evmero.protocol.model.datas;

public class SleepPrecisionData extends SleepData {
    public SleepPrecisionData(String date, TimeData sleepDown, TimeData sleepUp, int deepSleepTime, int lowSleepTime, int allSleepTime, int wakeCount, String sleepLine) {
        super(date, sleepDown, sleepUp, deepSleepTime, lowSleepTime, allSleepTime, wakeCount, sleepLine);
    }
}

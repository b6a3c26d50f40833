// Stand-in for the K2 watch vendor SDK (com.evmero.protocol), which can't be had here.
package com.evmero.protocol.model.datas;

public class Spo2hOriginData {
    private String date;
    private TimeData mTime;
    private int oxygenValue;

    public Spo2hOriginData(String date, TimeData mTime, int oxygenValue) {
        this.date = date;
        this.mTime = mTime;
        this.oxygenValue = oxygenValue;
    }

    public String getDate() {
        return date;
    }

    public TimeData getmTime() {
        return mTime;
    }

    public int getOxygenValue() {
        return oxygenValue;
    }

    @Override
    public String toString() {
        return "Spo2hOriginData{date=" + date + ", mTime=" + mTime + ", oxygenValue=" + oxygenValue + "}";
    }
}

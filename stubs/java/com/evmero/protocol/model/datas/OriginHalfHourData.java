// Stand-in for the K2 watch vendor SDK (com.evmero.protocol), which can't be had here.
package com.evmero.protocol.model.datas;

import java.util.List;

public class OriginHalfHourData {
    private List<HalfHourRateData> halfHourRateDatas;
    private List<HalfHourBpData> halfHourBps;

    public OriginHalfHourData(List<HalfHourRateData> halfHourRateDatas, List<HalfHourBpData> halfHourBps) {
        this.halfHourRateDatas = halfHourRateDatas;
        this.halfHourBps = halfHourBps;
    }

    public List<HalfHourRateData> getHalfHourRateDatas() {
        return halfHourRateDatas;
    }

    public List<HalfHourBpData> getHalfHourBps() {
        return halfHourBps;
    }

    @Override
    public String toString() {
        return "OriginHalfHourData{halfHourRateDatas=" + halfHourRateDatas + ", halfHourBps=" + halfHourBps + "}";
    }
}

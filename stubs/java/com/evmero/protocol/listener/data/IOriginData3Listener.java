// Stand-in for the K2 watch vendor SDK (com.evmero.protocol), which can't be had here.
package com.evmero.protocol.listener.data;

import com.evmero.protocol.model.datas.HRVOriginData;
import com.evmero.protocol.model.datas.OriginData3;
import com.evmero.protocol.model.datas.OriginHalfHourData;
import com.evmero.protocol.model.datas.Spo2hOriginData;

import java.util.List;

public interface IOriginData3Listener {
    void onOriginHRVOriginListDataChange(List<HRVOriginData> data);
    void onOriginFiveMinuteListDataChange(List<OriginData3> data);
    void onOriginHalfHourDataChange(OriginHalfHourData data);
    void onOriginSpo2OriginListDataChange(List<Spo2hOriginData> data);
    void onReadOriginProgress(float progress);
    void onReadOriginProgressDetail(int day, String date, int allPackage, int currentPackage);
    void onReadOriginComplete();
}

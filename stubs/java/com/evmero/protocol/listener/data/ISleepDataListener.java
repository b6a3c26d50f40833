// Stand-in for the K2 watch vendor SDK (com.evmero.protocol), which can't be had here.
package com.evmero.protocol.listener.data;

import com.evmero.protocol.model.datas.SleepData;

public interface ISleepDataListener {
    void onSleepDataChange(SleepData sleepData);
    void onReadSleepComplete();
    void onSleepProgressDetail(String day, int packagenumber);
    void onSleepProgress(float progress);
}

// Stand-in for the K2 watch vendor SDK (com.evmero.protocol), which can't be had here.
package com.evmero.protocol.listener.data;

import com.evmero.protocol.model.datas.EcgDetectInfo;
import com.evmero.protocol.model.datas.EcgDetectResult;
import com.evmero.protocol.model.datas.EcgDetectState;

public interface IPttDetectListener {
    void onEcgDetectInfoChange(EcgDetectInfo info);
    void onEcgDetectStateChange(EcgDetectState state);
    void onEcgDetectResultChange(EcgDetectResult result);
    void onEcgADCChange(int[] values);
    void inPttModel();
    void outPttModel();
}

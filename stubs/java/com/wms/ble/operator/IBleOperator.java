// Stand-in for the BLE operator library (com.wms.ble), which can't be had here.
package com.wms.ble.operator;

import com.wms.ble.callback.OnConnectListener;
import com.wms.ble.callback.OnSubscribeListener;
import com.wms.ble.callback.OnWriteCharacterListener;

public interface IBleOperator {
    void setConnectListener(OnConnectListener listener);

    void connect(String mac);

    void disConnect(String mac);

    void subscribeNotification(String mac, String serviceUuid, String charUuid, OnSubscribeListener listener);

    void writeNoRsp(String mac, String serviceUuid, String charUuid, byte[] data, OnWriteCharacterListener listener);

    void write(String mac, String serviceUuid, String charUuid, byte[] data, OnWriteCharacterListener listener);
}

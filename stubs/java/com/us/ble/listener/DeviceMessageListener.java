// Stand-in for the Yunshi band vendor SDK (com.us.ble), which can't be had here.
package com.us.ble.listener;

import java.util.List;

public interface DeviceMessageListener {
    void onSendResult(String address, int cmd, byte[] result);

    void onSendHistory(String address, int cmd, List<byte[]> history);
}

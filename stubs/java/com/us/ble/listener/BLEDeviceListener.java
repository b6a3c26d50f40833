// Stand-in for the Yunshi band vendor SDK (com.us.ble), which can't be had here.
package com.us.ble.listener;

public interface BLEDeviceListener {
    void onConnected(String address);

    void onDisConnected(String address);

    void updateRssi(String address, int rssi);
}

// Stand-in for the Yunshi band vendor SDK (com.us.ble), which can't be had here.
package com.us.ble.listener;

import com.us.ble.central.BLEDevice;

/** event 0: a device was found; any other event: the scan ended. */
public interface ScanListener {
    void onScanResult(int event, BLEDevice device, int rssi, byte[] scanRecord, String deviceName);
}

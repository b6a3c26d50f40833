// Stand-in for the H band vendor SDK (com.crrepa.ble), which can't be had here.
package com.crrepa.ble.conn.listener;

/** status: 0 disconnected, 1 connecting, 2 connected. */
public interface CRPBleConnectionStateListener {
    void onConnectionStateChange(int status);
}

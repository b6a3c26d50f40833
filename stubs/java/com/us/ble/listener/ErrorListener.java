// Stand-in for the Yunshi band vendor SDK (com.us.ble), which can't be had here.
package com.us.ble.listener;

public interface ErrorListener {
    void onError(String address, int errorType, int cmd);
}

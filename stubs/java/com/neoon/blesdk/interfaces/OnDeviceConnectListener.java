// Stand-in for the X band vendor SDK (com.neoon.blesdk), which can't be had here.
package com.neoon.blesdk.interfaces;

/** errorCode: -1 connect timeout, -2 service discovery timeout, -3 notify timeout. */
public interface OnDeviceConnectListener {
    void onConnected();

    void onNotifyEnable();

    void onDisconnected();

    void onFailed(int errorCode);
}

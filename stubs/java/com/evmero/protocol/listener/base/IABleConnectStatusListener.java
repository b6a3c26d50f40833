// Stand-in for the K2 watch vendor SDK (com.evmero.protocol), which can't be had here.
package com.evmero.protocol.listener.base;

public interface IABleConnectStatusListener {
    void onConnectStatusChanged(String mac, int status);
}

// Stand-in for the K2 watch vendor SDK (com.evmero.protocol), which can't be had here.
package com.evmero.protocol.listener.base;

import com.inuker.bluetooth.library.model.BleGattProfile;

/** code 0 means connected. */
public interface IConnectResponse {
    void connectState(int code, BleGattProfile profile, boolean isoad);
}

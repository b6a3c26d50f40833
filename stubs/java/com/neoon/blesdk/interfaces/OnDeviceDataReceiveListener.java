// Stand-in for the X band vendor SDK (com.neoon.blesdk), which can't be had here.
package com.neoon.blesdk.interfaces;

/** dataType tells what args hold; read them with SNDeviceData. */
public interface OnDeviceDataReceiveListener {
    void onDeviceDataChanged(int dataType, Object... args);
}

// Stand-in for the X band vendor SDK (com.neoon.blesdk), which can't be had here.
package com.neoon.blesdk.interfaces;

public interface OnDeviceCommStatusListener {
    void onResponse(boolean success);
}

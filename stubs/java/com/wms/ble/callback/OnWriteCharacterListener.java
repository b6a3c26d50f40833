// Stand-in for the BLE operator library (com.wms.ble), which can't be had here.
package com.wms.ble.callback;

public interface OnWriteCharacterListener {
    void onSuccess();

    void onFail();
}

/*
 * Runs the SDK's BluetoothLeService unchanged, adding only an error-level log line when the
 * service is created.
 */
package com.welnevik.yilian.deviceManager.G36;

import com.welnevik.yilian.utils.LogUtils;
import com.sxr.sdk.ble.keepfit.service.BluetoothLeService;

public class G36BleService extends BluetoothLeService {

    String TAG = "G36BleService";

    @Override
    public void onCreate() {
        super.onCreate();
        LogUtils.e(TAG,"----------------onCreate--------->");
    }
}

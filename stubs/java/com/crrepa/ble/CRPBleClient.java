// Stand-in for the H band vendor SDK (com.crrepa.ble), which can't be had here.
package com.crrepa.ble;

import android.content.Context;

import com.crrepa.ble.conn.CRPBleDevice;

public class CRPBleClient {
    private CRPBleClient() {
    }

    public static CRPBleClient create(Context context) {
        return new CRPBleClient();
    }

    public CRPBleDevice getBleDevice(String mac) {
        return new CRPBleDevice(mac);
    }
}

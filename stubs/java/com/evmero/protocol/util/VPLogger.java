// Stand-in for the K2 watch vendor SDK (com.evmero.protocol), which can't be had here.
package com.evmero.protocol.util;

import android.util.Log;

public class VPLogger {
    public static void i(String msg) {
        Log.i("VPLogger", msg);
    }
}

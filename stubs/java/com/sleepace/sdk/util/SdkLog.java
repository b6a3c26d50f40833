// Stand-in for the sleep button vendor SDK (com.sleepace.sdk), which can't be had here.
package com.sleepace.sdk.util;

import android.util.Log;

public class SdkLog {
    public static void log(String msg) {
        Log.d("SdkLog", msg);
    }
}

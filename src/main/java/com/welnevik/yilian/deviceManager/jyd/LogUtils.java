/*
 * Logs errors tagged with a class's simple name; String.valueOf prints a null message as "null".
 */
package com.welnevik.yilian.deviceManager.jyd;

import android.util.Log;

/**
 * 日志，以类名为标签
 */
public class LogUtils {

    public static void e(Class<?> clazz, String msg) {
        Log.e(clazz.getSimpleName(), String.valueOf(msg));
    }
}

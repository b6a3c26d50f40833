package com.welnevik.yilian.utils;

import android.util.Log;

/**
 * Log output of the app under one default tag. Messages longer than one logcat line are split.
 */
public class LogUtils {
    private static final String TAG = "yilian";
    private static final int MAX_LENGTH = 3000;

    public static void e(String msg) {
        e(TAG, msg);
    }

    public static void e(String tag, String msg) {
        if (msg == null) {
            msg = "null";
        }
        while (msg.length() > MAX_LENGTH) {
            Log.e(tag, msg.substring(0, MAX_LENGTH));
            msg = msg.substring(MAX_LENGTH);
        }
        Log.e(tag, msg);
    }

    public static void i(String tag, String msg) {
        Log.i(tag, msg == null ? "null" : msg);
    }

    public static void d(String tag, String msg) {
        Log.d(tag, msg == null ? "null" : msg);
    }

    public static void a(String msg) {
        Log.println(Log.ASSERT, TAG, msg == null ? "null" : msg);
    }
}

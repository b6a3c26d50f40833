/*
 * Wraps android.util.Log with null-safe messages; every error overload ends in e(String, String),
 * which does the chunking.
 */
package com.welnevik.yilian.utils;

import android.util.Log;

import java.util.Arrays;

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
        // A 7000-character message is logged as pieces of 3000, 3000 and 1000 characters, in that
        // order.
        while (msg.length() > MAX_LENGTH) {
            Log.e(tag, msg.substring(0, MAX_LENGTH));
            msg = msg.substring(MAX_LENGTH);
        }
        Log.e(tag, msg);
    }

    /**
     * tag with several message parts, logged as one message.
     */
    public static void e(String tag, Object... msgs) {
        // A call with two String arguments resolves to e(String, String), not to this method,
        // because Java prefers the non-varargs overload.
        StringBuilder builder = new StringBuilder();
        for (Object msg : msgs) {
            // Arrays are expanded so their contents are shown instead of their identity hash; a
            // null part appends "null".
            if (msg instanceof int[]) {
                builder.append(Arrays.toString((int[]) msg));
            } else if (msg instanceof Object[]) {
                builder.append(Arrays.deepToString((Object[]) msg));
            } else {
                builder.append(msg);
            }
        }
        e(tag, builder.toString());
    }

    public static void i(String tag, String msg) {
        Log.i(tag, msg == null ? "null" : msg);
    }

    public static void d(String tag, String msg) {
        Log.d(tag, msg == null ? "null" : msg);
    }

    public static void a(String msg) {
        // Logs at ASSERT priority, the highest logcat level, under the default tag.
        Log.println(Log.ASSERT, TAG, msg == null ? "null" : msg);
    }
}

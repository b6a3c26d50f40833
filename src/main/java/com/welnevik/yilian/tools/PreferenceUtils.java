/*
 * Every method opens the default preferences through the application context, so any context
 * reaches the same file. Each write is a one-key edit saved with apply: reads see the value at
 * once, and the disk write happens later.
 */
package com.welnevik.yilian.tools;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * Reads and writes single values in the app's default SharedPreferences file.
 */
public class PreferenceUtils {

    private static SharedPreferences getPreferences(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
    }

    public static String getPrefString(Context context, String key, String defaultValue) {
        return getPreferences(context).getString(key, defaultValue);
    }

    public static void setPrefString(Context context, String key, String value) {
        getPreferences(context).edit().putString(key, value).apply();
    }

    public static void setPrefBoolean(Context context, String key, boolean value) {
        getPreferences(context).edit().putBoolean(key, value).apply();
    }

    public static long getPrefLong(Context context, String key, long defaultValue) {
        // getLong throws ClassCastException if the key holds a value of another type.
        return getPreferences(context).getLong(key, defaultValue);
    }

    public static void setSettingLong(Context context, String key, long value) {
        getPreferences(context).edit().putLong(key, value).apply();
    }
}

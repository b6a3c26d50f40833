/*
 * Stores one string per order number in a private SharedPreferences file: saveImage overwrites the
 * entry, getImages reads it and deleteImages removes it. Every call fetches the preferences
 * through MyApplication.getContext(), so that context must exist before the first call.
 */
package com.welnevik.yilian.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.welnevik.yilian.mvp.entity.MyApplication;

/**
 * Keeps the pictures of an inquiry order (a JSON array of {"url": ...}) on the phone until the
 * consultation that sends them has ended.
 */
public class RongUtil {
    private static final String FILE = "rong_order_images";

    private static SharedPreferences preferences() {
        return MyApplication.getContext().getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    public static void saveImage(String orderNo, String images) {
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so a getImages right after this call already sees the new value.
        preferences().edit().putString(orderNo, images).apply();
    }

    /**
     * The saved pictures of the order, null when none were saved.
     */
    public static String getImages(String orderNo) {
        return preferences().getString(orderNo, null);
    }

    public static void deleteImages(String orderNo) {
        preferences().edit().remove(orderNo).apply();
    }
}

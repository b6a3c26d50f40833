/*
 * Wraps one shared Gson instance with default settings. jsonToBean turns text into an object and
 * logs instead of throwing, and objectToJson turns an object back into text.
 */
package com.welnevik.yilian.tools;

import android.util.Log;

import com.google.gson.Gson;

/**
 * Gson conversion between JSON text and the app's beans.
 */
public class JsonUtilComm {
    private static final Gson gson = new Gson();

    /**
     * Parses json into an object of clazz; null when json is empty or does not fit the class.
     */
    public static <T> T jsonToBean(String json, Class<T> clazz) {
        if (json == null || json.length() == 0) {
            return null;
        }
        try {
            return gson.fromJson(json, clazz);
        } catch (Exception e) {
            Log.e("JsonUtilComm", "jsonToBean " + clazz.getSimpleName() + ": " + e.getMessage());
            return null;
        }
    }

    public static String objectToJson(Object object) {
        // A null object gives the text "null".
        return gson.toJson(object);
    }
}

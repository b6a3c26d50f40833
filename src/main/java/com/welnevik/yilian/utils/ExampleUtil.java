/*
 * A single string test; trimming comes first, so " NULL " and a tab-only string also count as
 * empty.
 */
package com.welnevik.yilian.utils;

public class ExampleUtil {

    /**
     * True for null, blank text and the text "null".
     */
    public static boolean isEmpty(String s) {
        return s == null || s.trim().length() == 0 || "null".equalsIgnoreCase(s.trim());
    }
}

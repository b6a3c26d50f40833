/*
 * Two stateless checks; the phone pattern is compiled once and shared.
 */
package com.welnevik.yilian.tools;

import java.util.regex.Pattern;

/**
 * Small checks on text the app reads from input, extras and server answers.
 */
public class Utility {
    private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");

    /**
     * True for null, blank text and the text "null" (how the server writes a missing value).
     * Other values are judged by their text, so a number is never empty.
     */
    public static boolean isEmpty(Object value) {
        if (value == null) {
            return true;
        }
        // Example: "  " and "NULL" count as empty, while 0 and "0" do not.
        String str = value.toString().trim();
        return str.length() == 0 || "null".equalsIgnoreCase(str);
    }

    /**
     * True for an 11-digit mainland mobile number (1, then 3-9, then nine digits).
     */
    public static boolean isValidationPhone(String phone) {
        // Spaces around the number are allowed, but a "+86" prefix or any separator inside makes
        // it fail.
        return phone != null && PHONE.matcher(phone.trim()).matches();
    }
}

/*
 * Formats dates as text using Locale.CHINA patterns; getDayDate goes through dateToString.
 */
package com.welnevik.yilian.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtil {

    public static String dateToString(Date date, String pattern) {
        // A new SimpleDateFormat is made on each call because instances aren't thread-safe to
        // share.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    /**
     * Today, "yyyy-MM-dd".
     */
    public static String getDayDate() {
        return dateToString(new Date(), "yyyy-MM-dd");
    }
}

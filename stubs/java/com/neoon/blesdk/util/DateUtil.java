// Stand-in for the X band vendor SDK (com.neoon.blesdk), which can't be had here.
package com.neoon.blesdk.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtil {
    /** true when date ("yyyy-MM-dd", or starting so) is today. */
    public static boolean equalsToday(String date) {
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
        return date != null && date.startsWith(today);
    }
}

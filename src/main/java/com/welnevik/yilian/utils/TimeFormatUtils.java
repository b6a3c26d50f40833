/*
 * Formats and compares times with Calendar and SimpleDateFormat in the phone's default time zone
 * and the China locale. The text helpers build a new formatter on each call. getTopicTime turns an
 * age into a relative label by checking the shortest spans first. addDates lists the days between
 * two texts, which parseDay reads leniently.
 */
package com.welnevik.yilian.utils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class TimeFormatUtils {
    public static final SimpleDateFormat formatterYMS = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
    /**
     * Compact stamp used as the start of report ids, e.g. "20240105093011".
     */
    public static final SimpleDateFormat formatter1 = new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA);

    private static final long MINUTE = 60 * 1000L;
    private static final long HOUR = 60 * MINUTE;

    /**
     * True when time (ms) falls on today's date.
     */
    public static boolean isToday(long time) {
        Calendar now = Calendar.getInstance();
        Calendar other = Calendar.getInstance();
        other.setTimeInMillis(time);
        // Compares year and day-of-year in the default zone, so the same moment can be today in
        // one zone and not in another.
        return now.get(Calendar.YEAR) == other.get(Calendar.YEAR)
                && now.get(Calendar.DAY_OF_YEAR) == other.get(Calendar.DAY_OF_YEAR);
    }

    /**
     * "yyyy-MM-dd HH:mm:ss" of a time in ms.
     */
    public static String timeStamp2Date(long time) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(time));
    }

    /**
     * "yyyy-MM-dd HH:mm" of a measurement time in ms.
     */
    public static String format(long time) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(time));
    }

    /**
     * Today, "yyyy-MM-dd".
     */
    public static String getDay() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
    }

    /**
     * The current time in whole seconds since 1970, as text.
     */
    public static String getNowSecond() {
        // Integer division drops the milliseconds, so 1700000000999 ms gives "1700000000".
        return String.valueOf(System.currentTimeMillis() / 1000);
    }

    /**
     * Age of a post or comment: "刚刚" under a minute, "n分钟前" under an hour, "n小时前" on the same
     * day, "昨天 HH:mm" yesterday, "MM-dd HH:mm" this year, otherwise "yyyy-MM-dd".
     */
    public static String getTopicTime(long time) {
        // A time in the future gives a negative diff, and so "刚刚".
        long diff = System.currentTimeMillis() - time;
        if (diff < MINUTE) {
            return "刚刚";
        }
        if (diff < HOUR) {
            // Integer division rounds down: 59 minutes 59 seconds gives "59分钟前", and 90 minutes
            // falls through to give "1小时前" below.
            return diff / MINUTE + "分钟前";
        }
        // This is checked only after the one-hour test, so 30 minutes ago is "30分钟前" even across
        // midnight. An age of an hour or more is shown in hours only while it is still today.
        if (isToday(time)) {
            return diff / HOUR + "小时前";
        }
        // Moving back one day and comparing both year and day-of-year also covers the first day of
        // a year, when yesterday lies in the previous year.
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_YEAR, -1);
        Calendar other = Calendar.getInstance();
        other.setTimeInMillis(time);
        if (yesterday.get(Calendar.YEAR) == other.get(Calendar.YEAR)
                && yesterday.get(Calendar.DAY_OF_YEAR) == other.get(Calendar.DAY_OF_YEAR)) {
            return "昨天 " + new SimpleDateFormat("HH:mm", Locale.CHINA).format(new Date(time));
        }
        if (Calendar.getInstance().get(Calendar.YEAR) == other.get(Calendar.YEAR)) {
            return new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA).format(new Date(time));
        }
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(time));
    }

    /**
     * Every day from startTime through endTime ("yyyy-MM-dd"), both included, as "yyyy-MM-dd".
     * A day number past the end of its month counts as the month's last day, so "2024-02-31"
     * ends on 2024-02-29. Unreadable input gives an empty list.
     */
    public static List<String> addDates(String startTime, String endTime) {
        List<String> dates = new ArrayList<>();
        Calendar start = parseDay(startTime);
        Calendar end = parseDay(endTime);
        if (start == null || end == null) {
            return dates;
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        // Both ends are included: an end before the start gives an empty list, and equal days give
        // one entry. start itself is advanced, which works because parseDay returns a fresh
        // Calendar each time.
        while (!start.after(end)) {
            dates.add(format.format(start.getTime()));
            start.add(Calendar.DAY_OF_YEAR, 1);
        }
        return dates;
    }

    private static Calendar parseDay(String day) {
        if (day == null) {
            return null;
        }
        String[] parts = day.trim().split("-");
        if (parts.length < 3) {
            return null;
        }
        try {
            Calendar calendar = Calendar.getInstance();
            // clear() zeroes the time fields, so both ends sit at midnight and compare by day
            // only.
            calendar.clear();
            // The day is set to 1 first so that getActualMaximum reports the length of the
            // requested month before the real day is applied.
            calendar.set(Integer.parseInt(parts[0]), Integer.parseInt(parts[1]) - 1, 1);
            // Only the first two characters of the day part count, so a third part such as "08
            // 12:30" reads as day 8.
            int dayOfMonth = Integer.parseInt(parts[2].length() > 2 ? parts[2].substring(0, 2) : parts[2]);
            calendar.set(Calendar.DAY_OF_MONTH, Math.min(dayOfMonth, calendar.getActualMaximum(Calendar.DAY_OF_MONTH)));
            return calendar;
        } catch (NumberFormatException e) {
            return null;
        }
    }
}

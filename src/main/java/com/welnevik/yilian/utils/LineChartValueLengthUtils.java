/*
 * Counts the chart values for a period ending at endTime. Only the month and quarter counts read
 * the date, through monthOf, and they fall back to 31 or 92 when it cannot be parsed.
 */
package com.welnevik.yilian.utils;

import java.util.Calendar;

/**
 * How many values a chart reads for the period that ends at endTime; the backend's chart answer
 * holds one value per hour of a day, per day of a week, month or quarter, and per month of a year.
 */
public class LineChartValueLengthUtils {

    public static int dayLength(String endTime) {
        return 24;
    }

    public static int weekLength(String endTime) {
        return 7;
    }

    /**
     * Days of the month of endTime ("yyyy-MM..."); the day part is not read, so "2024-02-31"
     * gives 29.
     */
    public static int monthLength(String endTime) {
        Calendar month = monthOf(endTime);
        return month == null ? 31 : month.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /**
     * Days of the quarter whose last month is the month of endTime ("yyyy-MM...").
     */
    public static int quarterLength(String endTime) {
        Calendar month = monthOf(endTime);
        if (month == null) {
            return 92;
        }
        // Counts back from endTime's month: "2024-01" adds January 2024 (31), December 2023 (31)
        // and November 2023 (30), giving 92.
        int days = 0;
        for (int i = 0; i < 3; i++) {
            days += month.getActualMaximum(Calendar.DAY_OF_MONTH);
            month.add(Calendar.MONTH, -1);
        }
        return days;
    }

    public static int yearLength(String endTime) {
        return 12;
    }

    private static Calendar monthOf(String time) {
        if (time == null) {
            return null;
        }
        // "2024/02/15" and "2024-02-15 10:00" both split into year "2024" and month "02"; only the
        // first two characters of the month part are read.
        String[] parts = time.trim().replace("/", "-").split("-");
        if (parts.length < 2) {
            return null;
        }
        try {
            Calendar calendar = Calendar.getInstance();
            // clear() wipes the current time fields, so the calendar holds exactly the year, month
            // and day that are set.
            calendar.clear();
            calendar.set(Integer.parseInt(parts[0]), Integer.parseInt(parts[1].trim().substring(0, Math.min(2, parts[1].trim().length()))) - 1, 1);
            return calendar;
        } catch (NumberFormatException e) {
            return null;
        }
    }
}

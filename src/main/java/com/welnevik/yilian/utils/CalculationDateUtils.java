/*
 * Every value comes from the device clock and default time zone at the moment of the call. A
 * screen builds a display list and a request list for the same dateType, then passes the request
 * list and the chosen index to getRequestParamsTime for the start and end it sends. Each pair of
 * list builders loops in the same order, so one index names one period in both lists.
 */
package com.welnevik.yilian.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Dates for the day / week / month / year strips of the indicator screens. Values sent to the
 * server use "yyyy-MM-dd" and "yyyy-MM"; labels shown in a strip use "/".
 */
public class CalculationDateUtils {
    private static final String DAY = "yyyy-MM-dd";
    private static final String DAY_LABEL = "MM/dd";
    private static final String MONTH = "yyyy-MM";
    private static final String MONTH_LABEL = "yyyy/MM";

    private static String format(String pattern, Date date) {
        // SimpleDateFormat keeps parsing state, so a new one is made for each call instead of one
        // being shared across threads.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    private static Calendar daysAgo(int past) {
        Calendar calendar = Calendar.getInstance();
        // Adding to DAY_OF_YEAR rolls across year ends, so past 0 is today and past 1 is
        // yesterday, even on the first of January.
        calendar.add(Calendar.DAY_OF_YEAR, -past);
        return calendar;
    }

    private static Calendar monthsAgo(int past) {
        Calendar calendar = Calendar.getInstance();
        // Only the month and year of the result are used, so the day is fixed at 1 before stepping
        // back.
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.add(Calendar.MONTH, -past);
        return calendar;
    }

    /**
     * The day past days before today, "yyyy-MM-dd".
     */
    public static String getPastTimesDay(int past) {
        return format(DAY, daysAgo(past).getTime());
    }

    /**
     * Label of the day past days before today, "yyyy/MM/dd" (the diary day screen finds its day
     * among these labels by the "yyyy-MM-dd" date with its dashes swapped for slashes).
     */
    public static String getPastTimesDayTwo(int past) {
        return format("yyyy/MM/dd", daysAgo(past).getTime());
    }

    /**
     * The day past days before date ("yyyy-MM-dd" or "yyyy/MM/dd"), "yyyy-MM-dd"; today is the
     * reference when date can't be read.
     */
    public static String getHasTimePastTimesDay(int past, String date) {
        Calendar calendar = Calendar.getInstance();
        if (date != null) {
            try {
                // Slashes become dashes first, so both forms parse with the one "yyyy-MM-dd"
                // pattern.
                calendar.setTime(new SimpleDateFormat(DAY, Locale.CHINA).parse(date.replace("/", "-").trim()));
            } catch (ParseException e) {
                // On a bad date the calendar keeps today, so the count runs back from today.
                LogUtils.e("getHasTimePastTimesDay: " + date);
            }
        }
        calendar.add(Calendar.DAY_OF_YEAR, -past);
        return format(DAY, calendar.getTime());
    }

    /**
     * Day `offset` of the week strip: offsets 1..7 are Monday..Sunday of last week, 8..14 this
     * week, -6..0 the week before last, and so on.
     */
    private static Date weekDay(int offset) {
        Calendar calendar = Calendar.getInstance();
        // DAY_OF_WEEK runs from Sunday = 1 to Saturday = 7. Subtracting 1 and mapping 0 to 7 gives
        // Monday = 1 through Sunday = 7.
        int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK) - 1;
        if (dayOfWeek == 0) {
            dayOfWeek = 7;
        }
        // Example on a Wednesday (dayOfWeek 3): offset 1 adds 1 - 3 - 7 = -9 days, last week's
        // Monday; offset 8 adds -2, this week's Monday; offset 14 adds 4, this Sunday.
        calendar.add(Calendar.DAY_OF_YEAR, offset - dayOfWeek - 7);
        return calendar.getTime();
    }

    /**
     * First and last day of the week span (see weekDay), "yyyy-MM-dd".
     */
    public static String[] getLastWeekPost(int start, int end) {
        return new String[]{format(DAY, weekDay(start)), format(DAY, weekDay(end))};
    }

    /**
     * The week span as "yyyy-MM-dd到yyyy-MM-dd".
     */
    public static String getLastWeek(int start, int end) {
        String[] week = getLastWeekPost(start, end);
        // getRequestParamsTime splits on the same "到", so the two must match.
        return week[0] + "到" + week[1];
    }

    /**
     * Label of the week span, "MM/dd-MM/dd".
     */
    public static String getLastWeekInterval(int start, int end) {
        // "MM/dd" has no year, so weeks a year apart print alike.
        return format(DAY_LABEL, weekDay(start)) + "-" + format(DAY_LABEL, weekDay(end));
    }

    /**
     * The month past months before this one, "yyyy-MM".
     */
    public static String getLastYear(int past) {
        return format(MONTH, monthsAgo(past).getTime());
    }

    /**
     * Label of the month past months before this one, "yyyy/MM".
     */
    public static String getLastYearTwo(int past) {
        return format(MONTH_LABEL, monthsAgo(past).getTime());
    }

    /**
     * The year past years before this one, "yyyy".
     */
    public static String getYear(int past) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.YEAR, -past);
        return String.valueOf(calendar.get(Calendar.YEAR));
    }

    /**
     * Number of days of the current month (the last day's number).
     */
    public static int getCurrentMonthLastDay() {
        return Calendar.getInstance().getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /**
     * Number of days of month (1-12) of year.
     */
    public static int getMonthOfDay(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        // clear drops the current time first, so only the year, the month and day 1 decide the
        // result. Calendar months start at 0, hence month - 1. Example: February of a leap year
        // gives 29.
        calendar.clear();
        calendar.set(year, month - 1, 1);
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /**
     * Number of days of the month yearMonth ("yyyy-MM" or "yyyy/MM"), its last day's number.
     */
    public static int getMonthLastDay(String yearMonth) {
        // Either "-" or "/" splits the value, so both the request form and the label form work. A
        // value without a separator throws ArrayIndexOutOfBoundsException on parts[1].
        String[] parts = yearMonth.split("[-/]");
        return getMonthOfDay(Integer.parseInt(parts[0].trim()), Integer.parseInt(parts[1].trim()));
    }

    /**
     * Labels of the time strip for dateType ("day": 101 days, "week": 14 weeks, "month": 11
     * months, "quarter": this year's quarters so far, "year": 12 years), oldest first, the same
     * entries the indicator screens build, so one position names the same period on both.
     */
    public static List<String> getDateSelectionDisplayList(String dateType) {
        List<String> list = new ArrayList<>();
        if ("day".equals(dateType)) {
            // Counting i from 100 down to 0 puts the oldest day at index 0 and today at index 100.
            for (int i = 100; i > -1; i--) {
                list.add(getPastTimesDayTwo(i));
            }
        } else if ("week".equals(dateType)) {
            // i runs from -12 to 1, giving offsets -83..-77 up to 8..14. The last entry is this
            // week and the one before it is last week.
            for (int i = -12; i < 2; i++) {
                list.add(getLastWeekInterval(i * 7 + 1, i * 7 + 7));
            }
        } else if ("month".equals(dateType)) {
            // Ten months back at index 0, up to this month at index 10.
            for (int i = 10; i > -1; i--) {
                list.add(getLastYearTwo(i));
            }
        } else if ("quarter".equals(dateType)) {
            String[] names = {"第一季度", "第二季度", "第三季度", "第四季度"};
            // MONTH starts at 0, so January to March gives 1 quarter and October to December gives
            // 4.
            int quarters = Calendar.getInstance().get(Calendar.MONTH) / 3 + 1;
            for (int i = 0; i < quarters; i++) {
                list.add(names[i]);
            }
        } else if ("year".equals(dateType)) {
            // Twelve years ending with the current one, oldest first.
            list.addAll(getYears());
        }
        return list;
    }

    /**
     * Request values matching getDateSelectionDisplayList index for index: a day, a week span
     * "start到end", a month, a quarter span "yyyy-MM到yyyy-MM" or a year.
     */
    public static List<String> getDateSelectionRequestList(String dateType) {
        List<String> list = new ArrayList<>();
        if ("day".equals(dateType)) {
            for (int i = 100; i > -1; i--) {
                list.add(getPastTimesDay(i));
            }
        } else if ("week".equals(dateType)) {
            for (int i = -12; i < 2; i++) {
                list.add(getLastWeek(i * 7 + 1, i * 7 + 7));
            }
        } else if ("month".equals(dateType)) {
            for (int i = 10; i > -1; i--) {
                list.add(getLastYear(i));
            }
        } else if ("quarter".equals(dateType)) {
            String year = getYear(0);
            int quarters = Calendar.getInstance().get(Calendar.MONTH) / 3 + 1;
            for (int i = 0; i < quarters; i++) {
                // Example for the second quarter (i = 1): months 04 to 06, padded to two digits by
                // %02d.
                list.add(String.format(Locale.CHINA, "%s-%02d到%s-%02d", year, i * 3 + 1, year, i * 3 + 3));
            }
        } else if ("year".equals(dateType)) {
            list.addAll(getYears());
        }
        return list;
    }

    /**
     * Start and end sent for the entry at position of a getDateSelectionRequestList list: a day
     * gives "day 00" and "day 23", a span is split at "到", a month runs from its first to its
     * last day, a year is sent as itself twice.
     */
    public static String[] getRequestParamsTime(String dateType, List<String> requestList, int position) {
        if (requestList == null || requestList.isEmpty()) {
            return new String[]{"", ""};
        }
        if (position < 0 || position >= requestList.size()) {
            // An index outside the list falls back to the last, newest entry.
            position = requestList.size() - 1;
        }
        String value = requestList.get(position);
        if ("day".equals(dateType)) {
            // The day is sent with hour 00 as the start and hour 23 as the end.
            return new String[]{value + " 00", value + " 23"};
        } else if ("week".equals(dateType) || "quarter".equals(dateType)) {
            String[] span = value.split("到");
            // A value without "到" gives the same text for both ends.
            return new String[]{span[0], span.length > 1 ? span[1] : span[0]};
        } else if ("month".equals(dateType)) {
            Calendar calendar = Calendar.getInstance();
            try {
                // On a parse failure the calendar keeps the current month, so lastDay then comes
                // from that month.
                calendar.setTime(new SimpleDateFormat(MONTH, Locale.CHINA).parse(value));
            } catch (ParseException e) {
                LogUtils.e("getRequestParamsTime: " + value);
            }
            // Example: a value in February of a leap year gives value-01 and value-29.
            int lastDay = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
            return new String[]{value + "-01", value + "-" + lastDay};
        }
        // Years, and any unknown dateType, send the value as both start and end.
        return new String[]{value, value};
    }

    private static List<String> getYears() {
        List<String> years = new ArrayList<>();
        int year = Integer.parseInt(getYear(0));
        for (int i = 0; i < 12; i++) {
            years.add(String.valueOf(year - i));
        }
        // Built newest first, then reversed so the strip runs from oldest to newest like the other
        // types.
        Collections.reverse(years);
        return years;
    }
}

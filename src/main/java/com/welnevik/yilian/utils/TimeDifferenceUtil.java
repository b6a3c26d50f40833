/*
 * Converts between date strings, Date objects and timestamps using SimpleDateFormat patterns, and
 * splits the gap between two instants into whole hours and leftover minutes. The difference
 * methods write that split into the shared static hours and min fields and then read them back to
 * build their result, so each call overwrites values left by an earlier one. Many methods catch
 * parse failures and return a fallback such as "", null, 0 or -1, while the ConverTo methods pass
 * the exception on.
 */
package com.welnevik.yilian.utils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class TimeDifferenceUtil {

    /**
     * Written and read back by times, timesForArray and timesForDate.
     */
    public static int hours;
    public static int min;

    //输入示例：2017-03-28 17:02:29 | 2017-03-28 18:23:35
    public static String  times(String endDate, String nowDate) {

        Calendar endCal = Calendar.getInstance();
        Calendar nowCal = Calendar.getInstance();

        long diff = 0L;
        try {
            endCal.setTime(ConverToDate(endDate));
            nowCal.setTime(ConverToDate(nowDate));

            // Computed as end minus now, so for 17:02:29 to 18:23:35 the gap is 4,866,000 ms, or
            // 81 minutes, giving hours 1, min 21 and "1.21"; leftover seconds are dropped.
            diff = endCal.getTimeInMillis() - nowCal.getTimeInMillis();
            int minutes = (int) (diff / (60 * 1000));
            hours = (int) Math.floor(minutes / 60);
            min = minutes % 60;

        } catch (Exception e) {
            e.printStackTrace();
        }
        // Minutes are not padded here, so 5 minutes gives "1.5".
        return hours+"."+min;
    }

    public static String  times(long diff) {
        int minutes = (int) (diff / (60 * 1000));
        hours = (int) Math.floor(minutes / 60);
        min = minutes % 60;
        // Minutes below ten get a leading zero, so 3,900,000 ms (65 minutes) yields the fixed
        // prefix followed by "01:05"; the prefix always supplies one zero before the hours.
        if (min < 10) {
            return "还剩0" + hours + ":0" + min;
        }
        return "还剩0" + hours + ":" + min;
    }

    public static int[] timesForArray(String endDate, String nowDate) {

        Calendar endCal = Calendar.getInstance();
        Calendar nowCal = Calendar.getInstance();

        long diff = 0L;
        try {
            endCal.setTime(ConverToDate(endDate));
            nowCal.setTime(ConverToDate(nowDate));

            // Same split as times(String, String), returned as {hours, min}.
            diff = endCal.getTimeInMillis() - nowCal.getTimeInMillis();
            int minutes = (int) (diff / (60 * 1000));
            hours = (int) Math.floor(minutes / 60);
            min = minutes % 60;

        } catch (Exception e) {
            e.printStackTrace();
        }
        return new int[]{hours, min};
    }

    //返回整型
    public static int[] timesForDate(Date endDate, Date nowDate) {

        Calendar endCal = Calendar.getInstance();
        Calendar nowCal = Calendar.getInstance();

        long diff = 0L;
        try {
            endCal.setTime(endDate);
            nowCal.setTime(nowDate);

            // Takes Date objects directly, so no parsing is involved.
            diff = endCal.getTimeInMillis() - nowCal.getTimeInMillis();
            int minutes = (int) (diff / (60 * 1000));
            hours = (int) Math.floor(minutes / 60);
            min = minutes % 60;

        } catch (Exception e) {
            e.printStackTrace();
        }

        return new int[]{hours, min};
    }

    public static Date ConverToDate(String strDate) throws Exception {
        // Throws ParseException to the caller when the text lacks the time part or otherwise does
        // not match.
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return df.parse(strDate);
    }

    public static Date ConverToDateByDay(String strDate) throws Exception {
        // Only the date is read, so the result falls at midnight in the default time zone.
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        return df.parse(strDate);
    }

    public static String dateToString(Date date, String formatPattern) {
        SimpleDateFormat sdf = new SimpleDateFormat(formatPattern);
        return sdf.format(date);
    }

    public static String dateToString(String date, String formatPattern) {
        // The input must be yyyy-MM-dd; only the output uses formatPattern, and unparseable input
        // gives "".
        DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        String result = "";
        try {
            Date formatDate = formatter.parse(date);
            /*指定转换的日期格式*/
            SimpleDateFormat sdf = new SimpleDateFormat(formatPattern);
            result = sdf.format(formatDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * @param style 例如:yyyy-MM-dd HH:mm:ss
     * @return
     */
    public static String getTime(String style) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(style);
        Date curDate = new Date(System.currentTimeMillis());// 获取当前时间
        return simpleDateFormat.format(curDate);
    }

    public static Date getDate() {
        return new Date(System.currentTimeMillis());// 获取当前时间
    }

    /**
     * @param date1
     * @param date2
     * @return true = date1 大于 date2, 否则 false
     */
    public static boolean isDateBigger(String date1, String date2) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date dt1 = null;
        Date dt2 = null;
        try {
            dt1 = sdf.parse(date1);
            dt2 = sdf.parse(date2);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        boolean result = false;
        // Only a strictly later date1 yields true; equal days give false, compared at day
        // precision.
        if (dt1.getTime() > dt2.getTime()) {
            result = true;
        } else if (dt1.getTime() < dt2.getTime()) {
            result = false;
        } else {
            result = false;
        }

        return result;
    }

    /**
     * yyyy-MM-dd HH:mm:ss 时间转化为 yyyy-MM-dd 日期
     * @param seconds
     * @return
     */
    public static String secondToYearTime(String seconds) {
        try {
            // Keeps only the date part of a full date-time; returns "" if parsing fails.
            Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(seconds);
            return new SimpleDateFormat("yyyy-MM-dd").format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * yyyy-MM-ddHH:mm:ss 时间转化为秒级时间戳，解析失败返回 0
     * @param date
     * @return
     */
    public static long dateToTimestamp(String date) {
        // The pattern has no space between day and hour, so date and time must be written
        // together; parse milliseconds divided by 1000 give truncated epoch seconds.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-ddHH:mm:ss");
        long signDate = 0;
        try {
            signDate = sdf.parse(date.trim()).getTime()/1000;
        } catch (ParseException e) {
            signDate=0;
        }

        return signDate;
    }

    /**
     * 将 yyyy-MM-dd HH:mm:ss 时间改为2017/12/21  16:20  这样的时间格式
     * @param time
     * @return
     */
    public static String timeFormatSlash(String time) {
        try {
            Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(time);
            // Output keeps minutes, drops seconds and puts two spaces between date and time.
            return new SimpleDateFormat("yyyy/MM/dd  HH:mm").format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 由出生日期获得年龄
     *
     * @param strDate
     * @return
     */
    public static int getAgeByDate(String strDate) {
        int age = 0;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date date = sdf.parse(strDate);
            Calendar cal = Calendar.getInstance();
            // A birth date later than now returns a fixed 28.
            if (cal.getTimeInMillis() - date.getTime() < 0) {
                return 28;
            }

            // Today's fields are read before setTime reuses cal for the birth date.
            int yearNow = cal.get(Calendar.YEAR);
            int monthNow = cal.get(Calendar.MONTH);
            int dayOfMonthNow = cal.get(Calendar.DAY_OF_MONTH);

            cal.setTime(date);
            int yearBirth = cal.get(Calendar.YEAR);
            int monthBirth = cal.get(Calendar.MONTH);
            int dayOfMonthBirth = cal.get(Calendar.DAY_OF_MONTH);

            // Both months come zero-based from Calendar, so comparing them is consistent; a year
            // difference of 30 with the birthday still ahead gives 29.
            age = yearNow - yearBirth;

            // 今年生日还没到则减一岁
            if (monthNow < monthBirth || (monthNow == monthBirth && dayOfMonthNow < dayOfMonthBirth)) {
                age--;
            }
        } catch (ParseException e) {
            // An unparseable birth date returns -1, set apart from a real age of 0.
            return -1;
        }

        return age;
    }

}

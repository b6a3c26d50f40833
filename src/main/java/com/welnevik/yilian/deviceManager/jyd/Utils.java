/*
 * Static helpers for null and empty checks, and for turning raw device bytes into numbers and
 * text.
 */
package com.welnevik.yilian.deviceManager.jyd;

import android.text.TextUtils;
import android.util.Log;

import java.util.List;

public class Utils {

    public static <T> boolean notNullWithListSize(List<T> list) {
        return list != null && list.size() > 0;
    }

    public static boolean notNull(String str) {
        return !TextUtils.isEmpty(str);
    }

    public static boolean notNull(Object o) {
        return o != null;
    }


    /**
     * Returns the XOR of every element; e.g. {3, 5, 6} gives 3^5=6, then 6^6=0. An empty array
     * gives 0.
     */
    public static int findLost(int[] array) {
        int chk = 0;
        for (int i = 0; i < array.length; i++) {
            chk ^= array[i];
        }
        Log.e("lsw", "chk = " + chk);
        return chk;
    }

    public static String toDecima(byte b) {
        return String.valueOf(toDecimaInt(b));
    }

    /**
     * Formatting as two hex digits and parsing back yields the unsigned value 0..255; e.g.
     * (byte)0xC8, which is -56, becomes "C8" and then 200.
     */
    public static int toDecimaInt(byte b) {
        int num = 0;
        try {
            num = Integer.parseInt(String.format("%02X", b), 16);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return num;
    }

    public static String toHexString(byte[] bytes) {
        StringBuffer sb = new StringBuffer();
        for (byte b : bytes) {
            sb.append(String.format("%02X", b));
        }
        return sb.toString();
    }

    /**
     * Each byte is written unsigned and followed by a space, so the result ends with a trailing
     * space.
     */
    public static String toDecimaString(byte[] bytes) {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < bytes.length; i++) {
            sb.append(toDecimaInt(bytes[i]));
            sb.append(" ");
        }
        return sb.toString();
    }

    //保证两位显示
    public static String getNumberFormat(byte num) {
        // The signed byte is left-padded to two digits; e.g. 7 gives "07".
        return String.format("%02d", (int) num);
    }

    //年份只用后两位表示
    public static String getYearFormat(byte year) {
        // The byte is printed as a signed decimal after a "20" prefix; e.g. 24 gives "2024".
        return "20" + String.valueOf(year);
    }
}

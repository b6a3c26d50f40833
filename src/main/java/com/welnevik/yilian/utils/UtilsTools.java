package com.welnevik.yilian.utils;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.welnevik.yilian.deviceManager.presenter.YunShiPresenter;
import com.welnevik.yilian.mvp.entity.MyApplication;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Calendar;

public class UtilsTools {

    /**
     * Count text for the discover feed: below 10000 the number itself, from 10000 on in units of
     * ten thousand with one decimal ("1.2w").
     */
    public static String topicAwesome(int num) {
        if (num < 10000) {
            return String.valueOf(num);
        }
        BigDecimal w = new BigDecimal(num).divide(new BigDecimal(10000), 1, RoundingMode.DOWN);
        return w.stripTrailingZeros().toPlainString() + "w";
    }

    public static int dip2px(Context context, float dpValue) {
        return DensityUtil.dip2px(context, dpValue);
    }

    public static int getWindowWidth(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics.widthPixels;
    }

    /**
     * Hides the soft keyboard that belongs to view's window.
     */
    public static void hideInputWindow(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && view != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void showKeyboard() {
        InputMethodManager imm = (InputMethodManager) MyApplication.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
        }
    }

    public static void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) MyApplication.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && imm.isActive()) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Current local time for the watch's time command: year - 2000, month, day, hour, minute,
     * second, one byte each.
     */
    public static byte[] nowTimeToBytes() {
        Calendar c = Calendar.getInstance();
        byte[] data = new byte[6];
        data[0] = (byte) (c.get(Calendar.YEAR) - 2000);
        data[1] = (byte) (c.get(Calendar.MONTH) + 1);
        data[2] = (byte) c.get(Calendar.DAY_OF_MONTH);
        data[3] = (byte) c.get(Calendar.HOUR_OF_DAY);
        data[4] = (byte) c.get(Calendar.MINUTE);
        data[5] = (byte) c.get(Calendar.SECOND);
        return data;
    }

    /**
     * The watch's 4-byte history pointer; the packing is the one YunShiPresenter.record_date
     * writes, so both give the same bytes.
     */
    public static byte[] record_date(int year, int month, int date, int hour) {
        return YunShiPresenter.record_date(year, month, date, hour);
    }
}

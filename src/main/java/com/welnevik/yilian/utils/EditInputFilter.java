/*
 * Limits typed text to a non-negative decimal with at most one decimal digit, capped by a maximum
 * that can be set.
 */
package com.welnevik.yilian.utils;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Decimal input with at most one digit after the point and a value of at most MAX_VALUE.
 */
public class EditInputFilter implements InputFilter {
    private static final int POINTER_LENGTH = 1;
    private double MAX_VALUE = Integer.MAX_VALUE;

    public void setMAX_VALUE(double maxValue) {
        this.MAX_VALUE = maxValue;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end)
                + dest.subSequence(dend, dest.length());
        if (result.length() == 0) {
            return null;
        }
        if (!result.matches("\\d*(\\.\\d{0," + POINTER_LENGTH + "})?") || result.startsWith(".")) {
            return "";
        }
        // The cap is Integer.MAX_VALUE until setMAX_VALUE is called.
        if (Double.parseDouble(result) > MAX_VALUE) {
            return "";
        }
        return null;
    }
}

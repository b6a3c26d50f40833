/*
 * Judges each edit by the whole text it would leave in the field, not by the inserted characters
 * alone.
 */
package com.welnevik.yilian.utils;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Body temperature thresholds: a number from 0 to 50 with at most one digit after the point.
 */
public class InputFilterMinMax implements InputFilter {
    private static final double MIN = 0;
    private static final double MAX = 50;

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end)
                + dest.subSequence(dend, dest.length());
        if (result.length() == 0) {
            return null;
        }
        // "12." passes as a step toward "12.5"; ".5" and "37.55" fail. Returning "" drops the
        // inserted text, and a deletion always goes through because its source is already empty.
        if (!result.matches("\\d+(\\.\\d?)?")) {
            return "";
        }
        double value = Double.parseDouble(result);
        return value >= MIN && value <= MAX ? null : "";
    }
}

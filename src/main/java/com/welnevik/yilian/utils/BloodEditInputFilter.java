/*
 * Rebuilds the text the field would hold after the edit and checks it against bounds parsed once
 * from the constructor's strings.
 */
package com.welnevik.yilian.utils;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Lets only whole numbers from min to max into the field: an edit whose result is not a number in
 * that range is dropped.
 */
public class BloodEditInputFilter implements InputFilter {
    private final int min;
    private final int max;

    public BloodEditInputFilter(String min, String max) {
        // A bound that is not a whole number throws NumberFormatException here.
        this.min = Integer.parseInt(min);
        this.max = Integer.parseInt(max);
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Example: with dest "12", typing "5" at the end gives "125", which max 120 refuses.
        String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end)
                + dest.subSequence(dend, dest.length());
        if (result.length() == 0) {
            // Clearing the field is always allowed, so a value can be typed again.
            return null;
        }
        try {
            int value = Integer.parseInt(result);
            // A leading zero such as "07" is refused even when 7 is in range.
            if (value >= min && value <= max && !(result.length() > 1 && result.startsWith("0"))) {
                return null;
            }
        } catch (NumberFormatException ignored) {
        }
        // An empty replacement drops the typed text and leaves the field unchanged.
        return "";
    }
}

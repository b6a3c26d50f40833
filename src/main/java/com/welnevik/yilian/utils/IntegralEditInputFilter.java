/*
 * Accepts or refuses each edit by testing the full text it would leave in the field.
 */
package com.welnevik.yilian.utils;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Points amounts: digits with at most one point and six digits after it, and no extra leading
 * zero ("00" or "01" are refused, "0.5" is fine).
 */
public class IntegralEditInputFilter implements InputFilter {
    private static final int POINTER_LENGTH = 6;

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end)
                + dest.subSequence(dend, dest.length());
        if (result.length() == 0) {
            return null;
        }
        // Returning "" drops only the inserted characters; a deletion inserts nothing, so it is
        // never refused. "1.1234567" fails here because of its seventh decimal.
        if (!result.matches("\\d+(\\.\\d{0," + POINTER_LENGTH + "})?")) {
            return "";
        }
        // "0" and "0." pass; a zero followed by anything other than the point fails.
        if (result.length() > 1 && result.startsWith("0") && result.charAt(1) != '.') {
            return "";
        }
        return null;
    }
}

/*
 * Formats chart axis values by casting to int, which truncates toward zero: 3.9 shows as 3 and
 * -2.7 as -2.
 */
package com.welnevik.yilian.utils;

import com.github.mikephil.charting.formatter.ValueFormatter;

/**
 * Y axis labels as whole numbers.
 */
public class MyYValueFormatter extends ValueFormatter {

    @Override
    public String getFormattedValue(float value) {
        return String.valueOf((int) value);
    }
}

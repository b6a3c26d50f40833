/*
 * Turns chart values into labels by truncating them.
 */
package com.welnevik.yilian.utils;

import com.github.mikephil.charting.formatter.ValueFormatter;

/**
 * Bar values as whole numbers; 0 shows as nothing.
 */
public class CustomerValueFormatter extends ValueFormatter {

    @Override
    public String getFormattedValue(float value) {
        // The cast cuts toward zero: 3.9 shows "3", while 0.6 and -0.4 both become 0 and show
        // nothing.
        int number = (int) value;
        return number == 0 ? "" : String.valueOf(number);
    }
}

// Stand-in for MPAndroidChart (com.github.mikephil.charting), which is not served here: it keeps
// the data, settings and formatters it is given; drawing is a plain one.
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.components.AxisBase;

import java.text.DecimalFormat;

/** Turns axis and data values into the texts a chart shows. */
public abstract class ValueFormatter {

    public String getFormattedValue(float value) {
        // Rounds to one decimal, so 2.0 shows as "2"; MPAndroidChart uses String.valueOf, giving
        // "2.0".
        return new DecimalFormat("#.#").format(value);
    }

    public String getAxisLabel(float value, AxisBase axis) {
        return getFormattedValue(value);
    }
}

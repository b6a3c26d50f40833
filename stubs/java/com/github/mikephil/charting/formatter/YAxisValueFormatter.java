// Stand-in for MPAndroidChart (com.github.mikephil.charting), which is not served here: it keeps
// the data, settings and formatters it is given; drawing is a plain one.
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.components.YAxis;

/** Formatter for the labels of a y axis. */
public interface YAxisValueFormatter {
    String getFormattedValue(float value, YAxis yAxis);
}

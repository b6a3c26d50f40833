// Stand-in for MPAndroidChart (com.github.mikephil.charting), which is not served here: it keeps
// the data, settings and formatters it is given; drawing is a plain one.
package com.github.mikephil.charting.listener;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

/** Told when a value of a chart is selected, or the selection is cleared. */
public interface OnChartValueSelectedListener {
    /**
     * Default empty body in this stub, unlike the library, where this method is abstract and must
     * be implemented.
     */
    default void onValueSelected(Entry e, Highlight h) {
    }

    /** The form with the data set index, as some callers implement it; called too. */
    default void onValueSelected(Entry e, int dataSetIndex, Highlight h) {
    }

    void onNothingSelected();
}

// Stand-in for MPAndroidChart (com.github.mikephil.charting), which is not served here: it keeps
// the data, settings and formatters it is given; drawing is a plain one.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

/** Shown over a chart at the selected value. */
public interface IMarker {
    /**
     * The only member here; MPAndroidChart's IMarker also declares offset and draw methods.
     */
    void refreshContent(Entry e, Highlight highlight);
}

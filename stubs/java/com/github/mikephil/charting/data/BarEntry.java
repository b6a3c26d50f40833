// Stand-in for MPAndroidChart (com.github.mikephil.charting), which is not served here: it keeps
// the data, settings and formatters it is given; drawing is a plain one.
package com.github.mikephil.charting.data;

/** One bar: its x and height. */
public class BarEntry extends Entry {

    public BarEntry(float x, float y) {
        super(x, y);
    }

    /** The older form: the value first, then its x index. */
    public BarEntry(float value, int xIndex) {
        super(value, xIndex);
    }
}

// Stand-in for MPAndroidChart (com.github.mikephil.charting), which is not served here: it keeps
// the data, settings and formatters it is given; drawing is a plain one.
package com.github.mikephil.charting.listener;

import android.view.MotionEvent;

/** Told about touch gestures on a chart. */
public interface OnChartGestureListener {
    /**
     * Only the single-tap callback is declared; the library's interface also has fling, scale,
     * translate and other gestures.
     */
    void onChartSingleTapped(MotionEvent me);
}

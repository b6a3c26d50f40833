/*
 * Grid layout manager that refuses vertical scrolling and sizes itself to its content, so the page
 * around it does the scrolling.
 */
package com.welnevik.yilian.widget;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

/**
 * Grid layout manager for a grid inside a scrolling page: the grid itself does not scroll, so
 * the page scrolls it along.
 */
public class FullyGridLayoutManager extends GridLayoutManager {

    public FullyGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    @Override
    public boolean canScrollVertically() {
        // Returning false means the RecyclerView does not take vertical drags, which leaves them
        // to the enclosing scroller.
        return false;
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        // Auto-measure lets the RecyclerView take its height from its laid-out items.
        return true;
    }
}

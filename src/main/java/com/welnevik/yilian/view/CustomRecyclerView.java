/*
 * RecyclerView that multiplies both fling velocities by one factor before the normal fling runs,
 * so the list travels less, or more, after a swipe.
 */
package com.welnevik.yilian.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * RecyclerView whose fling speed is scaled by setflingScale (below 1 flings shorter).
 */
public class CustomRecyclerView extends RecyclerView {
    /**
     * 1 leaves the platform's fling unchanged.
     */
    private double flingScale = 1;

    public CustomRecyclerView(Context context) {
        super(context);
    }

    public CustomRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setflingScale(double flingScale) {
        this.flingScale = flingScale;
    }

    @Override
    public boolean fling(int velocityX, int velocityY) {
        // With scale 0.5, a 4000 px/s swipe flings at 2000; the int cast truncates, so a small
        // scaled speed can become 0.
        return super.fling((int) (velocityX * flingScale), (int) (velocityY * flingScale));
    }
}

/*
 * Horizontal row of tab views that tracks one current tab, marks it selected and draws a bar of a
 * set colour and height under it. addTab wires each tab's click to setCurrentTab with the tab's
 * position. setCurrentTab updates every tab's selected state, notifies the listener for each tab
 * and redraws. No tab is current and no bar shows until setCurrentTab is first called.
 */
package com.welnevik.yilian.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Row of tab views with a bar under the current tab. A tap on a tab makes it current; the
 * listener hears OnSelected for the current tab and OnNoSelected for every other one.
 */
public class MyIndicator extends LinearLayout {
    private final Paint barPaint = new Paint();
    /**
     * In pixels; at zero the bar is not drawn.
     */
    private int barHeight;
    private boolean barVisible;
    /**
     * Stays -1 until a tab is chosen.
     */
    private int currentTab = -1;
    private OnSelectedListener listener;

    public MyIndicator(Context context) {
        this(context, null);
    }

    public MyIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setWillNotDraw(false);
    }

    public interface OnSelectedListener {
        void OnSelected(View v, int index);

        void OnNoSelected(View v, int index);
    }

    public void setOnSelectedListener(OnSelectedListener listener) {
        this.listener = listener;
    }

    public void addTab(View tab) {
        // The index is captured when the tab is added, so tabs must be added only through addTab
        // and never removed or reordered, or clicks report the wrong index.
        final int index = getChildCount();
        addView(tab);
        tab.setOnClickListener(v -> setCurrentTab(index));
    }

    public void setCurrentTab(int index) {
        // Out-of-range indexes are ignored and change nothing.
        if (index < 0 || index >= getChildCount()) {
            return;
        }
        currentTab = index;
        // Every tab is visited, so the listener hears from all of them even when the same tab is
        // chosen again.
        for (int i = 0; i < getChildCount(); i++) {
            View tab = getChildAt(i);
            tab.setSelected(i == index);
            if (listener != null) {
                if (i == index) {
                    listener.OnSelected(tab, i);
                } else {
                    listener.OnNoSelected(tab, i);
                }
            }
        }
        invalidate();
    }

    public void setBarColor(int color) {
        barPaint.setColor(color);
        invalidate();
    }

    public void setBarHeight(int height) {
        barHeight = height;
        invalidate();
    }

    public void setBarVisibility(boolean visible) {
        barVisible = visible;
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Children are drawn first, so the bar lies on top of them along the bottom edge, across
        // the current tab's span.
        super.dispatchDraw(canvas);
        if (barVisible && barHeight > 0 && currentTab >= 0 && currentTab < getChildCount()) {
            View tab = getChildAt(currentTab);
            canvas.drawRect(tab.getLeft(), getHeight() - barHeight, tab.getRight(), getHeight(), barPaint);
        }
    }
}

/*
 * Lays out text tabs side by side in equal widths and paints a short bar under the current one.
 * Subclasses fill the row through setTitles, keep currentTab up to date and call updateTabs, which
 * recolours the texts and asks for a redraw. dispatchDraw then paints the bar from the current
 * tab's bounds. Every tab's click listener hands its index to the subclass's onTabClick.
 */
package com.welnevik.yilian.widget.tabLayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welnevik.yilian.widget.tabLayout.listener.OnTabSelectListener;

import java.util.List;

/**
 * Row of equally wide text tabs with a bar under the current one; the base of CommonTabLayout and
 * SlidingTabLayout. A tap on a tab calls onTabClick.
 */
abstract class TabStrip extends LinearLayout {
    private static final int SELECTED_COLOR = Color.parseColor("#3A9CF6");
    private static final int UNSELECTED_COLOR = Color.parseColor("#666666");
    private final Paint indicatorPaint = new Paint();
    protected int currentTab;
    protected OnTabSelectListener listener;

    TabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setWillNotDraw(false);
        indicatorPaint.setColor(SELECTED_COLOR);
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
    }

    public int getCurrentTab() {
        return currentTab;
    }

    protected void setTitles(List<String> titles) {
        removeAllViews();
        for (int i = 0; i < titles.size(); i++) {
            // A final copy of i is needed because the click lambda cannot capture the changing
            // loop variable.
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setGravity(Gravity.CENTER);
            tab.setText(titles.get(i));
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            tab.setOnClickListener(v -> onTabClick(position));
            // Width 0 with weight 1 shares the row equally: three tabs in 1080 px get 360 px each.
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        // An index left over from a longer list falls back to the first tab. For example, tab 4
        // with three new titles becomes tab 0; with an empty list it also becomes 0, and nothing
        // is drawn.
        if (currentTab >= titles.size()) {
            currentTab = 0;
        }
        updateTabs();
    }

    protected abstract void onTabClick(int position);

    protected void updateTabs() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // setSelected also lets any state-based drawable or colour on the tab follow the
            // selection.
            child.setSelected(i == currentTab);
            if (child instanceof TextView) {
                ((TextView) child).setTextColor(i == currentTab ? SELECTED_COLOR : UNSELECTED_COLOR);
            }
        }
        // The bar is painted in dispatchDraw, so a redraw is needed for it to move to the new tab.
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // With no tabs, getChildAt would return null, so the bar is skipped.
        if (currentTab < getChildCount()) {
            View tab = getChildAt(currentTab);
            // The bar is 2 dp high, converted to pixels: 6 px on a density-3 screen.
            float height = 2 * getResources().getDisplayMetrics().density;
            // A quarter of the tab's width is cut from each side, so the bar spans the middle
            // half. A 360 px tab gets a 180 px bar starting 90 px in.
            float inset = tab.getWidth() / 4f;
            canvas.drawRect(tab.getLeft() + inset, getHeight() - height, tab.getRight() - inset, getHeight(), indicatorPaint);
        }
    }
}

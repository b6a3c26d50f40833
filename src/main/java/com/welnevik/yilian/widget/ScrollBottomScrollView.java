/*
 * Reports, after each scroll change, how many pixels of the first child still lie below the
 * visible area, to a single listener that can be set and removed.
 */
package com.welnevik.yilian.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

/**
 * ScrollView that tells its listener, on every scroll, how far the content's bottom still is
 * below the visible area (0 at the bottom).
 */
public class ScrollBottomScrollView extends ScrollView {
    private OnScrollBottomListener listener;

    public ScrollBottomScrollView(Context context) {
        super(context);
    }

    public ScrollBottomScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScrollBottomScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public interface OnScrollBottomListener {
        void srollToBottom(int disToBottom);
    }

    public void registerOnScrollViewScrollToBottom(OnScrollBottomListener listener) {
        this.listener = listener;
    }

    public void unRegisterOnScrollViewScrollToBottom() {
        this.listener = null;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (listener != null && getChildCount() > 0) {
            View child = getChildAt(0);
            // Distance is the child's bottom minus (view height + scroll offset), floored at 0: a
            // content bottom of 2000, height 800 and scrollY 1000 give 200. Only the first child
            // is measured, and nothing is sent when there is none.
            listener.srollToBottom(Math.max(0, child.getBottom() - (getHeight() + getScrollY())));
        }
    }
}

package com.welnevik.yilian.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * Same simple name as the support ViewPager. While more than one pointer is down it may still
 * intercept touches, even when a child has disallowed that.
 */
public class ViewPager extends android.support.v4.view.ViewPager{
    private boolean mIsDisallowIntercept = false;
 
    public ViewPager(Context context) {
        super(context);
    }
 
    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
 
    @Override
    public void requestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        // Remember the last requested setting.
        mIsDisallowIntercept = disallowIntercept;
        super.requestDisallowInterceptTouchEvent(disallowIntercept);
    }
 
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mIsDisallowIntercept = false;
        }
        // Detect if multiple pointers are active. If yes, re-enable touch intercept
        // for this event, but retain the original disable intercept setting.
        if (ev.getPointerCount() > 1 && mIsDisallowIntercept) {
            // This call also sets mIsDisallowIntercept to false. The true call after dispatch puts
            // back the setting this branch required, so the child's request survives the event.
            requestDisallowInterceptTouchEvent(false);
            boolean handled = super.dispatchTouchEvent(ev);
            requestDisallowInterceptTouchEvent(true);
            return handled;
        } else {
            return super.dispatchTouchEvent(ev);
        }
    }
}

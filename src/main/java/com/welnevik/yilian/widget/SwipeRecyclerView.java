/*
 * Watches every touch in dispatchTouchEvent before the list handles it. The press records its
 * point and the row under it, and the lift checks the horizontal travel against that row. All
 * events are then passed on unchanged, so scrolling and clicks work as usual.
 */
package com.welnevik.yilian.widget;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * RecyclerView whose rows are removed with a swipe to the left: a row dragged left by more than a
 * third of its width is reported to OnRightClickListener with its position and its item id.
 * Other gestures go to the list as usual.
 */
public class SwipeRecyclerView extends RecyclerView {
    private final int touchSlop;
    private OnRightClickListener rightClickListener;
    private View touchedChild;
    private float downX;
    private float downY;

    public SwipeRecyclerView(Context context) {
        this(context, null);
    }

    public SwipeRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public interface OnRightClickListener {
        void onRightClick(int position, String id);
    }

    public void setRightClickListener(OnRightClickListener listener) {
        this.rightClickListener = listener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                touchedChild = findChildViewUnder(ev.getX(), ev.getY());
                break;
            case MotionEvent.ACTION_UP:
                float dx = downX - ev.getX();
                float dy = Math.abs(ev.getY() - downY);
                // The leftward travel must exceed the touch slop, the vertical travel and a third
                // of the row width, so a 900-pixel row needs more than 300.
                if (touchedChild != null && rightClickListener != null && dx > touchSlop && dx > dy
                        && dx > touchedChild.getWidth() / 3f) {
                    int position = getChildAdapterPosition(touchedChild);
                    // NO_POSITION means the row no longer maps to an adapter item, and such a row
                    // is not reported.
                    if (position != NO_POSITION) {
                        // The id string comes from the adapter's getItemId, which is -1 unless the
                        // adapter supplies ids.
                        rightClickListener.onRightClick(position, String.valueOf(getAdapter().getItemId(position)));
                    }
                }
                touchedChild = null;
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }
}

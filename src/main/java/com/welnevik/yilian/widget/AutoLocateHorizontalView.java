/*
 * Tracks one selected adapter position in selectedPos, and three paths lead into select: a tap
 * seen by the gesture detector, the scroll-idle search for the child nearest the centre, and the
 * initial selection posted after setAdapter. select stores the position, scrolls that item to the
 * middle, restyles every attached child through the adapter and reports the new position. onLayout
 * pads both ends by half of the free width, and clipToPadding false keeps items drawn inside that
 * padding.
 */
package com.welnevik.yilian.widget;

import android.content.Context;
import android.support.v4.view.GestureDetectorCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * Horizontal picker strip (dates, weeks, months ...). One item is selected and kept in the middle:
 * the strip starts on setInitPos, a tap selects the tapped item and, when a scroll comes to rest,
 * the item nearest the middle is selected. Each new selection is reported to
 * OnSelectedPositionChangedListener (the initial one too, once the strip is laid out), and an
 * adapter implementing IAutoLocateHorizontalView is told which of its shown items is selected.
 */
public class AutoLocateHorizontalView extends RecyclerView {
    private int initPos;
    /**
     * Holds NO_POSITION until the first select after an adapter is set.
     */
    private int selectedPos = NO_POSITION;
    private OnSelectedPositionChangedListener listener;
    private final GestureDetectorCompat gestureDetector;

    public AutoLocateHorizontalView(Context context) {
        this(context, null);
    }

    public AutoLocateHorizontalView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AutoLocateHorizontalView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setClipToPadding(false);
        gestureDetector = new GestureDetectorCompat(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                View child = findChildViewUnder(e.getX(), e.getY());
                if (child != null) {
                    int position = getChildAdapterPosition(child);
                    if (position != NO_POSITION) {
                        select(position, true);
                    }
                }
                return false;
            }
        });
        addOnItemTouchListener(new SimpleOnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                // The detector only watches; returning false never intercepts, so scrolling and
                // child clicks go on as usual.
                gestureDetector.onTouchEvent(e);
                return false;
            }
        });
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == SCROLL_STATE_IDLE) {
                    int position = positionNearestCenter();
                    // Skipping the current position stops a select's own smooth scroll, once it
                    // settles, from selecting and reporting the same position again.
                    if (position != NO_POSITION && position != selectedPos) {
                        select(position, true);
                    }
                }
            }
        });
    }

    /**
     * The adapter of a strip implements this to style its selected item.
     */
    public interface IAutoLocateHorizontalView {
        /**
         * The layout of one item.
         */
        View getItemView();

        /**
         * Called for each shown item whenever the selection changes or the item is shown;
         * itemWidth is the item's width in px.
         */
        void onViewSelected(boolean isSelected, int pos, ViewHolder holder, int itemWidth);
    }

    public interface OnSelectedPositionChangedListener {
        void selectedPositionChanged(int pos);
    }

    public void setOnSelectedPositionChangedListener(OnSelectedPositionChangedListener listener) {
        this.listener = listener;
    }

    /**
     * The item selected when the next adapter is set.
     */
    public void setInitPos(int initPos) {
        this.initPos = initPos;
    }

    @Override
    public void setAdapter(Adapter adapter) {
        super.setAdapter(adapter);
        // Any old selection is dropped, because positions in the new adapter are unrelated.
        selectedPos = NO_POSITION;
        if (adapter == null) {
            return;
        }
        post(() -> {
            // Posted so it runs after the first layout, when there are children to centre on; it
            // does nothing if the adapter was changed meanwhile or is empty.
            if (getAdapter() != adapter || adapter.getItemCount() == 0) {
                return;
            }
            // initPos is clamped to the item range: 10 with 7 items selects 6, and -3 selects 0;
            // the first centring does not animate.
            select(Math.max(0, Math.min(initPos, adapter.getItemCount() - 1)), false);
        });
    }

    /**
     * Takes the adapter away, so the next setAdapter starts again from setInitPos.
     */
    public void removeAdapter() {
        super.setAdapter(null);
        selectedPos = NO_POSITION;
    }

    public int getSelectedPos() {
        return selectedPos;
    }

    private void select(int position, boolean smooth) {
        // Stored before notifying, so onViewSelected compares against the new selection.
        selectedPos = position;
        centerOn(position, smooth);
        for (int i = 0; i < getChildCount(); i++) {
            notifySelected(getChildAt(i));
        }
        if (listener != null) {
            listener.selectedPositionChanged(position);
        }
    }

    private void centerOn(int position, boolean smooth) {
        View child = getLayoutManager() == null ? null : getLayoutManager().findViewByPosition(position);
        if (child != null) {
            // Offset of the child's centre from the view's centre: a child from 300 to 400 px in a
            // 600 px view gives 350 - 300 = 50, and a positive dx moves the content left.
            int dx = (child.getLeft() + child.getRight()) / 2 - getWidth() / 2;
            if (smooth) {
                smoothScrollBy(dx, 0);
            } else {
                scrollBy(dx, 0);
            }
        } else if (getLayoutManager() instanceof LinearLayoutManager) {
            // An off-screen item has no child to measure, so the first shown child's width stands
            // in for it, and the offset, counted from the padded start, puts the item where a
            // centred one would begin.
            int itemWidth = getChildCount() > 0 ? getChildAt(0).getWidth() : 0;
            ((LinearLayoutManager) getLayoutManager()).scrollToPositionWithOffset(position,
                    (getWidth() - itemWidth) / 2 - getPaddingLeft());
        } else {
            // Other layout managers only bring the item into view, without centring it.
            scrollToPosition(position);
        }
    }

    private int positionNearestCenter() {
        int center = getWidth() / 2;
        int best = NO_POSITION;
        int bestDistance = Integer.MAX_VALUE;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int distance = Math.abs((child.getLeft() + child.getRight()) / 2 - center);
            if (distance < bestDistance) {
                bestDistance = distance;
                // A child being removed can report NO_POSITION here, and that then becomes the
                // result.
                best = getChildAdapterPosition(child);
            }
        }
        return best;
    }

    private void notifySelected(View child) {
        Adapter adapter = getAdapter();
        if (!(adapter instanceof IAutoLocateHorizontalView)) {
            return;
        }
        ViewHolder holder = getChildViewHolder(child);
        int position = holder.getAdapterPosition();
        // Children not bound to an adapter position are skipped.
        if (position != NO_POSITION) {
            ((IAutoLocateHorizontalView) adapter).onViewSelected(position == selectedPos, position, holder, child.getWidth());
        }
    }

    @Override
    public void onChildAttachedToWindow(View child) {
        super.onChildAttachedToWindow(child);
        // Items that scroll in are styled at once, so a recycled view gets the current selected
        // state.
        notifySelected(child);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (getChildCount() > 0) {
            // Room at both ends, so the first and the last item can stand in the middle too.
            int side = Math.max(0, (getWidth() - getChildAt(0).getWidth()) / 2);
            // Padding is set only when it differs, because a padding change asks for a new layout
            // and would repeat this pass; with a width of 1080 and 180 px items, side is 450.
            if (getPaddingLeft() != side || getPaddingRight() != side) {
                setPadding(side, getPaddingTop(), side, getPaddingBottom());
            }
        }
    }
}

// Stand-in for SwipeToLoadLayout (com.aspsine.swipetoloadlayout), which is not served here: a
// layout around a list that calls its refresh / load-more listeners.
package com.aspsine.swipetoloadlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * Holds a target view (the child with id swipe_target, else the only child) and, optionally, a
 * header (swipe_refresh_header) shown while refreshing and a footer (swipe_load_more_footer) shown
 * while loading more. Pulling the target down at its top, or up at its end, or calling
 * setRefreshing(true) / setLoadingMore(true), starts that state and calls its listener.
 */
public class SwipeToLoadLayout extends ViewGroup {
    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;
    private boolean mRefreshEnabled = true;
    private boolean mLoadMoreEnabled = true;
    private boolean mRefreshing;
    private boolean mLoadingMore;
    private View mHeaderView;
    private View mTargetView;
    private View mFooterView;
    private final int mTouchSlop;
    private final float mTriggerDistance;
    private float mDownY;
    private boolean mDragging;

    public SwipeToLoadLayout(Context context) {
        this(context, null);
    }

    public SwipeToLoadLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeToLoadLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mTriggerDistance = 64 * context.getResources().getDisplayMetrics().density;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
    }

    public void setRefreshEnabled(boolean enabled) {
        mRefreshEnabled = enabled;
    }

    public boolean isRefreshEnabled() {
        return mRefreshEnabled;
    }

    public void setLoadMoreEnabled(boolean enabled) {
        mLoadMoreEnabled = enabled;
    }

    public boolean isLoadMoreEnabled() {
        return mLoadMoreEnabled;
    }

    public boolean isRefreshing() {
        return mRefreshing;
    }

    public boolean isLoadingMore() {
        return mLoadingMore;
    }

    /** true starts a refresh (the listener is called once the message queue runs); false ends it. */
    public void setRefreshing(boolean refreshing) {
        if (refreshing) {
            if (!mRefreshEnabled || mRefreshing || mLoadingMore) {
                return;
            }
            mRefreshing = true;
            post(() -> {
                if (mRefreshing && mRefreshListener != null) {
                    mRefreshListener.onRefresh();
                }
            });
        } else {
            mRefreshing = false;
        }
        requestLayout();
    }

    /** true starts loading more (the listener is called once the message queue runs); false ends it. */
    public void setLoadingMore(boolean loadingMore) {
        if (loadingMore) {
            if (!mLoadMoreEnabled || mLoadingMore || mRefreshing) {
                return;
            }
            mLoadingMore = true;
            post(() -> {
                if (mLoadingMore && mLoadMoreListener != null) {
                    mLoadMoreListener.onLoadMore();
                }
            });
        } else {
            mLoadingMore = false;
        }
        requestLayout();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mHeaderView = findChild("swipe_refresh_header");
        mTargetView = findChild("swipe_target");
        mFooterView = findChild("swipe_load_more_footer");
        if (mTargetView == null && getChildCount() > 0) {
            mTargetView = getChildAt(getChildCount() == 3 ? 1 : 0);
        }
    }

    private View findChild(String idName) {
        int id = getResources().getIdentifier(idName, "id", getContext().getPackageName());
        if (id == 0) {
            return null;
        }
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i).getId() == id) {
                return getChildAt(i);
            }
        }
        return null;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        int height = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child == mTargetView) {
                child.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
            } else {
                measureChild(child, widthMeasureSpec, heightMeasureSpec);
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int bottom = b - t - getPaddingBottom();
        int headerHeight = mHeaderView != null && mRefreshing ? mHeaderView.getMeasuredHeight() : 0;
        int footerHeight = mFooterView != null && mLoadingMore ? mFooterView.getMeasuredHeight() : 0;
        if (mTargetView != null) {
            // Jumps the target straight to its new place with no scroll animation, unlike
            // SwipeToLoadLayout, which scrolls the views to and from the refreshing or loading
            // position.
            int shift = headerHeight - footerHeight;
            mTargetView.layout(left, top + shift, left + mTargetView.getMeasuredWidth(),
                    top + shift + mTargetView.getMeasuredHeight());
        }
        if (mHeaderView != null) {
            mHeaderView.layout(left, top + headerHeight - mHeaderView.getMeasuredHeight(),
                    left + mHeaderView.getMeasuredWidth(), top + headerHeight);
            // Header and footer only change visibility here; SwipeToLoadLayout also calls their
            // SwipeTrigger callbacks (onPrepare, onMove, onRelease, onComplete, onReset) as the
            // swipe goes on.
            mHeaderView.setVisibility(mRefreshing ? VISIBLE : INVISIBLE);
        }
        if (mFooterView != null) {
            mFooterView.layout(left, bottom - footerHeight, left + mFooterView.getMeasuredWidth(),
                    bottom - footerHeight + mFooterView.getMeasuredHeight());
            mFooterView.setVisibility(mLoadingMore ? VISIBLE : INVISIBLE);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = event.getY();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = event.getY() - mDownY;
                if (dy > mTouchSlop && mRefreshEnabled && !canTargetScroll(-1)) {
                    mDragging = true;
                } else if (-dy > mTouchSlop && mLoadMoreEnabled && !canTargetScroll(1)) {
                    mDragging = true;
                }
                break;
            default:
                break;
        }
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                // Dragging moves no view in this stub, and only the release is checked, against a
                // fixed 64dp; SwipeToLoadLayout moves the target and its header or footer with the
                // finger while dragging.
                float dy = event.getY() - mDownY;
                if (dy >= mTriggerDistance && !canTargetScroll(-1)) {
                    setRefreshing(true);
                } else if (-dy >= mTriggerDistance && !canTargetScroll(1)) {
                    setLoadingMore(true);
                }
                mDragging = false;
                return true;
            default:
                return true;
        }
    }

    private boolean canTargetScroll(int direction) {
        return mTargetView != null && mTargetView.canScrollVertically(direction);
    }
}

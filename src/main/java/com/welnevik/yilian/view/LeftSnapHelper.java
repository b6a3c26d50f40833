/*
 * findSnapView picks the child whose left edge is nearest the padded start, and
 * calculateDistanceToFinalSnap turns that child into the scroll distance. Both read sizes through
 * one cached OrientationHelper, and the scroll listener added on attach reuses findSnapView to
 * report where the list settled.
 */
package com.welnevik.yilian.view;

import android.support.v7.widget.LinearSnapHelper;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Snaps a horizontal list so that an item's left edge lines up with the list's left edge, and
 * reports the adapter position of that item each time the list comes to rest.
 */
public class LeftSnapHelper extends LinearSnapHelper {
    private final OnSnapListener listener;
    private OrientationHelper helper;

    public interface OnSnapListener {
        void onSnap(int position);
    }

    public LeftSnapHelper(OnSnapListener listener) {
        this.listener = listener;
    }

    @Override
    public void attachToRecyclerView(final RecyclerView recyclerView) {
        // The parent attaches the snapping first; a null list only detaches and gets no scroll
        // listener.
        super.attachToRecyclerView(recyclerView);
        if (recyclerView == null) {
            return;
        }
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView rv, int newState) {
                // The same findSnapView that drives snapping names the item, so the reported
                // position matches where the list came to rest.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && listener != null && rv.getLayoutManager() != null) {
                    View snapView = findSnapView(rv.getLayoutManager());
                    if (snapView != null) {
                        listener.onSnap(rv.getLayoutManager().getPosition(snapView));
                    }
                }
            }
        });
    }

    private OrientationHelper helper(RecyclerView.LayoutManager layoutManager) {
        // Reused until a different layout manager is passed, because the helper reads sizes from
        // the manager it was built for.
        if (helper == null || helper.getLayoutManager() != layoutManager) {
            helper = OrientationHelper.createHorizontalHelper(layoutManager);
        }
        return helper;
    }

    @Override
    public int[] calculateDistanceToFinalSnap(RecyclerView.LayoutManager layoutManager, View targetView) {
        int[] out = new int[2];
        if (layoutManager.canScrollHorizontally()) {
            OrientationHelper h = helper(layoutManager);
            // Left edge minus start padding: a child at 120 px with 16 px padding gives 104,
            // scrolling that far so its edge lands at 16; the vertical distance stays 0.
            out[0] = h.getDecoratedStart(targetView) - h.getStartAfterPadding();
        }
        return out;
    }

    @Override
    public View findSnapView(RecyclerView.LayoutManager layoutManager) {
        // Vertical lists and an empty layout fall back to the centre snap of LinearSnapHelper.
        if (!layoutManager.canScrollHorizontally() || layoutManager.getChildCount() == 0) {
            return super.findSnapView(layoutManager);
        }
        OrientationHelper h = helper(layoutManager);
        View closest = null;
        int closestDistance = Integer.MAX_VALUE;
        for (int i = 0; i < layoutManager.getChildCount(); i++) {
            View child = layoutManager.getChildAt(i);
            // Distance counts on either side, so a child partly scrolled off the left can win over
            // the next one.
            int distance = Math.abs(h.getDecoratedStart(child) - h.getStartAfterPadding());
            if (distance < closestDistance) {
                closestDistance = distance;
                closest = child;
            }
        }
        return closest;
    }
}

/*
 * Keeps a copy of the current group's header pinned over a RecyclerView child while sticky is on.
 * The RecyclerView is found when it is added as a child or when setSticky runs, and a scroll
 * listener then calls updateStickyHeader on every scroll. updateStickyHeader takes the first
 * visible position from the LinearLayoutManager and asks the GroupedRecyclerViewAdapter which
 * group owns it. It then either hides the pinned header or binds that group's header into a holder
 * that the adapter builds on first need and that is added as a child of this frame. stickyGroup
 * records which group is bound, so a rebind happens only when the group changes or after the
 * adapter reports a full data change.
 */
package com.welnevik.yilian.widget.groupedadapter.widget;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.welnevik.yilian.widget.groupedadapter.adapter.GroupedRecyclerViewAdapter;
import com.welnevik.yilian.widget.groupedadapter.holder.BaseViewHolder;

/**
 * Frame around the RecyclerView of a GroupedRecyclerViewAdapter. When sticky, the header of the
 * group at the top of the list stays pinned above the list while the group scrolls by.
 */
public class StickyHeaderLayout extends FrameLayout {
    /**
     * Pinning is off by default, so nothing is pinned until setSticky(true).
     */
    private boolean sticky;
    private RecyclerView recyclerView;
    /**
     * The pinned header's holder, with its itemView added to this frame. It is null until a header
     * is first needed, and null again after sticky is turned off.
     */
    private BaseViewHolder stickyHolder;
    /**
     * The group whose header is bound into stickyHolder, or -1 when none is bound or the binding
     * must be redone. Comparing against it skips rebinding while the list scrolls within one
     * group.
     */
    private int stickyGroup = -1;

    public StickyHeaderLayout(Context context) {
        this(context, null);
    }

    public StickyHeaderLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSticky(boolean sticky) {
        this.sticky = sticky;
        // Turning sticky off removes the pinned view and forgets the holder and group, so a later
        // setSticky(true) builds a fresh holder.
        if (!sticky && stickyHolder != null) {
            removeView(stickyHolder.itemView);
            stickyHolder = null;
            stickyGroup = -1;
        }
        // Both calls also run when sticky is turned on: the list is looked up in case none is
        // attached yet, and the header is computed at once rather than at the next scroll.
        attachRecyclerView();
        updateStickyHeader();
    }

    public boolean isSticky() {
        return sticky;
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        // Covers a RecyclerView added after construction. Once one is attached, later RecyclerView
        // children are ignored.
        if (child instanceof RecyclerView && recyclerView == null) {
            attachRecyclerView();
        }
    }

    private void attachRecyclerView() {
        // The early return keeps repeated calls from adding a second scroll listener. Children are
        // scanned in index order and the first RecyclerView wins.
        if (recyclerView != null) {
            return;
        }
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof RecyclerView) {
                recyclerView = (RecyclerView) getChildAt(i);
                recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrolled(RecyclerView rv, int dx, int dy) {
                        updateStickyHeader();
                    }
                });
                return;
            }
        }
    }

    private void updateStickyHeader() {
        // Pinning needs the grouped adapter to map positions to groups and a LinearLayoutManager
        // for the first visible position. If either is missing, nothing changes, and a header
        // already on screen keeps its current state.
        if (!sticky || recyclerView == null
                || !(recyclerView.getAdapter() instanceof GroupedRecyclerViewAdapter)
                || !(recyclerView.getLayoutManager() instanceof LinearLayoutManager)) {
            return;
        }
        GroupedRecyclerViewAdapter adapter = (GroupedRecyclerViewAdapter) recyclerView.getAdapter();
        int first = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
        // An empty list yields NO_POSITION, which maps to group -1 and hides the header.
        int group = first == RecyclerView.NO_POSITION ? -1 : adapter.getGroupPositionForPosition(first);
        // The list's real header is fully in view when the first visible item is the group's start
        // and the top child has not scrolled above the top edge; the copy would then cover it.
        // Example: first = 5, group 1 starting at 5, child top 0 gives true. The same with top -12
        // gives false, so the copy is pinned.
        boolean atHeader = group >= 0 && first == adapter.getPositionForGroupStart(group)
                && recyclerView.getChildCount() > 0 && recyclerView.getChildAt(0).getTop() >= 0;
        if (group < 0 || !adapter.hasHeader(group) || atHeader) {
            if (stickyHolder != null) {
                // GONE rather than removal, so the same holder is reused when a header is needed
                // again.
                stickyHolder.itemView.setVisibility(GONE);
            }
            return;
        }
        if (stickyHolder == null) {
            // The holder comes from the adapter's own header view type, so it looks like the
            // list's headers. Added last to the FrameLayout, it is drawn above the RecyclerView.
            stickyHolder = adapter.onCreateViewHolder(this, GroupedRecyclerViewAdapter.TYPE_HEADER);
            addView(stickyHolder.itemView);
            // Only a full data change is caught. It clears the cached group so the header is
            // rebound with new data even when the group number stays the same.
            adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
                @Override
                public void onChanged() {
                    stickyGroup = -1;
                    updateStickyHeader();
                }
            });
        }
        if (group != stickyGroup) {
            adapter.onBindHeaderViewHolder(stickyHolder, group);
            stickyGroup = group;
        }
        stickyHolder.itemView.setVisibility(VISIBLE);
    }
}

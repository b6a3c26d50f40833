/*
 * ItemTouchHelper.Callback over a list it shares with an adapter. getMovementFlags lets cells
 * inside the list move in four directions, and onMove reorders the list. onChildDraw records in
 * inDeleteArea whether the dragged cell has reached the strip, and clearView reads that flag on
 * release to remove the picture. Swipes and long-press starts are off, so a drag begins only when
 * started from outside this class.
 */
package com.welnevik.yilian.medios;

import android.graphics.Canvas;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;

import java.util.Collections;
import java.util.List;

/**
 * Drag handling of PublicarActivity's picture grid: a dragged picture swaps places with the ones it
 * passes, and a picture let go over the delete strip at the bottom of the screen is removed. The
 * grid's last cell (the "add" button, just past the pictures) can't be dragged or dropped on. The
 * adapter shows the same list, so the change is what it draws and what is uploaded.
 */
public class MyCallBack extends ItemTouchHelper.Callback {

    /**
     * Height of the delete strip at the bottom of the window, in dp.
     */
    private static final int DELETE_AREA_DP = 50;

    private final RecyclerView.Adapter adapter;
    /**
     * The same list the adapter draws, changed in place here.
     */
    private final List<?> list;
    private DragListener dragListener;
    /**
     * Carries the strip state from the last active draw to clearView.
     */
    private boolean inDeleteArea;

    public interface DragListener {
        /**
         * Whether the dragged picture is over the delete strip now.
         */
        void deleteState(boolean isDelete);

        /**
         * A drag started (true) or ended (false).
         */
        void dragState(boolean isStart);

        /**
         * The drag is over and the grid is settled.
         */
        void clearView();
    }

    public MyCallBack(RecyclerView.Adapter adapter, List<?> list) {
        this.adapter = adapter;
        this.list = list;
    }

    public void setDragListener(DragListener dragListener) {
        this.dragListener = dragListener;
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        // Positions at or past list.size() belong to the add cell, and negative ones to cells
        // without a position; neither can move.
        if (viewHolder.getAdapterPosition() < 0 || viewHolder.getAdapterPosition() >= list.size()) {
            return makeMovementFlags(0, 0);
        }
        int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
        return makeMovementFlags(dragFlags, 0);
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
        int from = viewHolder.getAdapterPosition();
        int to = target.getAdapterPosition();
        // Refusing the add cell as a target keeps it last.
        if (from < 0 || to < 0 || from >= list.size() || to >= list.size()) {
            return false;
        }
        // Adjacent swaps shift the cells in between by one, as notifyItemMoved expects: moving
        // from 1 to 3 on [a,b,c,d] gives [a,c,d,b].
        if (from < to) {
            for (int i = from; i < to; i++) {
                Collections.swap(list, i, i + 1);
            }
        } else {
            for (int i = from; i > to; i--) {
                Collections.swap(list, i, i - 1);
            }
        }
        adapter.notifyItemMoved(from, to);
        return true;
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
    }

    /**
     * Drags start from PublicarActivity's own long-press handler.
     */
    @Override
    public boolean isLongPressDragEnabled() {
        return false;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return false;
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        super.onSelectedChanged(viewHolder, actionState);
        // Only the start is reported here; clearView reports the end.
        if (actionState == ItemTouchHelper.ACTION_STATE_DRAG && dragListener != null) {
            dragListener.dragState(true);
        }
    }

    @Override
    public void onChildDraw(@NonNull Canvas c, @NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder,
                            float dX, float dY, int actionState, boolean isCurrentlyActive) {
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        // The settle animation after release draws with isCurrentlyActive false and is ignored, so
        // the state stays where the finger left it.
        if (actionState != ItemTouchHelper.ACTION_STATE_DRAG || !isCurrentlyActive) {
            return;
        }
        int[] location = new int[2];
        recyclerView.getLocationInWindow(location);
        // Bottom in window coordinates: the list's top in the window, plus the cell's bottom
        // inside the list, plus the drag offset.
        float itemBottom = location[1] + viewHolder.itemView.getBottom() + dY;
        // At density 3 on a 1920 px root, the strip starts at 1920 - 150 = 1770.
        float deleteTop = recyclerView.getRootView().getHeight()
                - DELETE_AREA_DP * recyclerView.getResources().getDisplayMetrics().density;
        boolean over = itemBottom >= deleteTop;
        // The listener is called on changes only, not on every frame.
        if (over != inDeleteArea) {
            inDeleteArea = over;
            if (dragListener != null) {
                dragListener.deleteState(over);
            }
        }
    }

    @Override
    public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        int position = viewHolder.getAdapterPosition();
        // The bounds check keeps the add cell and cells without a position from being removed.
        if (inDeleteArea && position >= 0 && position < list.size()) {
            list.remove(position);
            adapter.notifyItemRemoved(position);
        }
        inDeleteArea = false;
        if (dragListener != null) {
            dragListener.deleteState(false);
            dragListener.dragState(false);
            dragListener.clearView();
        }
    }
}

/*
 * Configures ItemTouchHelper so RecyclerView items can be reordered by dragging but never swiped.
 * Drag directions follow the layout manager, and a move is refused between view types or onto
 * adapter position 1. Accepted moves are reported to an adapter that implements
 * IOnItemMoveListener. View holders implementing IOnDragVHListener are told when a drag starts and
 * when it ends. Long-press dragging is off, so a drag starts only when the code holding the
 * ItemTouchHelper calls startDrag.
 */
package com.welnevik.yilian.widget;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.support.v7.widget.helper.ItemTouchHelper;

/**
 * Description : ItemTouchHelper 监听回调类
 */
public class ItemDragHelperCallback extends ItemTouchHelper.Callback {

    /**
     * 设置拖拽和滑动的方向
     *
     * @param recyclerView recyclerView
     * @param viewHolder   viewHolder
     * @return 开启Move的方向
     */
    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // 如果是ListView样式
        int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // Grid layouts can reorder sideways, so they get all four directions; any other layout
        // manager, including null, keeps only up and down.
        if (layoutManager instanceof GridLayoutManager || layoutManager instanceof StaggeredGridLayoutManager) {
            // 如果是GridView样式
            dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
        }
        // 滑动flag为0，相当于禁用滑动
        return makeMovementFlags(dragFlags,0);
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }

    /**
     * 拖拽切换Item的回调
     *
     * @param recyclerView recyclerView
     * @param source       recyclerView.ViewHolder
     * @param target       recyclerView.ViewHolder
     * @return 允许移动就返回true，否则返回false
     */
    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        // Returning false leaves both items in place, so items of different view types never swap.
        if (source.getItemViewType() != target.getItemViewType()) {
            return false;
        }
        // Dropping onto adapter position 1 is rejected, so the item there cannot be displaced by a
        // drag.
        int position = target.getAdapterPosition();
        // 不允许移动到位置1
        if(position==1){
            return false;
        }

        // If the adapter does not implement the listener, no move is reported, but the method
        // still returns true.
        if (recyclerView.getAdapter() instanceof IOnItemMoveListener) {
            // 位置交换
            IOnItemMoveListener listener = ((IOnItemMoveListener) recyclerView.getAdapter());
            listener.onItemMove(source.getAdapterPosition(), target.getAdapterPosition());
        }
        return true;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return false;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return false;
    }

    /**
     * 选中某一个item时的回调
     *
     * @param viewHolder viewHolder
     * @param actionState actionState  动作  选中状态
     */
    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        // Only a non-idle state notifies the holder; the idle state, sent when the selection
        // clears, goes to the base class alone.
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
            if (viewHolder instanceof IOnDragVHListener) {
                IOnDragVHListener holder = ((IOnDragVHListener) viewHolder);
                // 选中回调
                holder.onItemSelected();
            }
        }
        super.onSelectedChanged(viewHolder, actionState);
    }

    /**
     * Item交互结束后的回调
     *
     * @param recyclerView recyclerView
     * @param viewHolder   viewHolder
     */
    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        if (viewHolder instanceof IOnDragVHListener) {
            IOnDragVHListener holder = ((IOnDragVHListener) viewHolder);
            // 释放完成回调
            holder.onItemFinish();
        }
        super.clearView(recyclerView, viewHolder);
    }

}

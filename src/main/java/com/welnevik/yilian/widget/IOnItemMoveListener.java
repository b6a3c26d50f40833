package com.welnevik.yilian.widget;

/**
 * Description : Item Move监听
 */
public interface IOnItemMoveListener {

    /**
     * @param fromPosition Item开始的位置
     * @param toPosition   Item拖拽结束的位置
     */
    void onItemMove(int fromPosition, int toPosition);
}

package com.welnevik.yilian.widget;

/**
 * Description : Item的状态改变监听，例如选中和取消
 */
public interface IOnDragVHListener {
    /**
     * Item选中时触发
     */
    void onItemSelected();

    /**
     * Item拖拽结束后触发
     */
    void onItemFinish();
}

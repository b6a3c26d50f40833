/*
 * Wraps a data list for TagFlowLayout. The layout registers itself through
 * setOnDataChangedListener, and on each rebuild it asks getCount, getItem, getView and setSelected
 * for every tag. notifyDataChanged only forwards to that one listener, so it does nothing until
 * the adapter is set on a layout.
 */
package com.welnevik.yilian.widget.flowWidget;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Supplies the tag views of a TagFlowLayout from a list. The adapter keeps the caller's list, so
 * after changing it the caller calls notifyDataChanged() and the layout rebuilds its tags.
 */
public abstract class TagAdapter<T> {
    private List<T> tagDatas;
    private OnDataChangedListener onDataChangedListener;

    public TagAdapter(List<T> datas) {
        // A null list becomes an empty one so that getCount and getItem work; otherwise the
        // caller's list itself is kept.
        this.tagDatas = datas == null ? new ArrayList<T>() : datas;
    }

    /**
     * Package-private, so only a layout in this package can listen.
     */
    interface OnDataChangedListener {
        void onChanged();
    }

    void setOnDataChangedListener(OnDataChangedListener listener) {
        // Only one listener is held; setting the adapter on a second layout replaces the first.
        this.onDataChangedListener = listener;
    }

    public int getCount() {
        return tagDatas == null ? 0 : tagDatas.size();
    }

    public T getItem(int position) {
        return tagDatas.get(position);
    }

    public void notifyDataChanged() {
        if (onDataChangedListener != null) {
            onDataChangedListener.onChanged();
        }
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    /**
     * Whether the tag starts out selected (shown with the selected state).
     */
    public boolean setSelected(int position, T t) {
        // Read for each tag on every rebuild, so a selection made on a tag view is replaced by
        // this answer at the next notifyDataChanged.
        return false;
    }
}

/*
 * Item callback receiving the RecyclerView adapter, the clicked view and the item position.
 */
package com.welnevik.yilian.Interface;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public interface OnItemClickListener {
    void onItemClick(RecyclerView.Adapter<?> adapter, View view, int position);
}

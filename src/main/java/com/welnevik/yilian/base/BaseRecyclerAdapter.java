/*
 * An adapter base that passes view-holder creation and binding to the subclass. After binding, if
 * a listener is set, it puts a click handler on the row's root view. The click reports the
 * holder's current adapter position rather than the position at bind time, so rows moved since
 * binding still report their right index.
 */
package com.welnevik.yilian.base;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.welnevik.yilian.Interface.OnItemClickListener;

/**
 * RecyclerView 适配器基类
 * Subclasses create and bind their rows in onMyCreateViewHolder / onMyBindViewHolder; a tap on a
 * row goes to the listener set with setOnItemClickListener.
 */
public abstract class BaseRecyclerAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    private OnItemClickListener onItemClickListener;

    public abstract VH onMyCreateViewHolder(ViewGroup parent, int viewType);

    public abstract void onMyBindViewHolder(VH holder, int position);

    public abstract Object getItem(int position);

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        return onMyCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(final VH holder, int position) {
        onMyBindViewHolder(holder, position);
        // A listener set after rows are already bound only reaches those rows when they are bound
        // again.
        if (onItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int adapterPosition = holder.getAdapterPosition();
                    // NO_POSITION means the row was removed or the data changed with layout still
                    // pending, and such taps are dropped.
                    if (adapterPosition != RecyclerView.NO_POSITION) {
                        onItemClickListener.onItemClick(BaseRecyclerAdapter.this, v, adapterPosition);
                    }
                }
            });
        }
    }
}

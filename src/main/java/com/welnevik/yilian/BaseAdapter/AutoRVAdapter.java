/*
 * Base RecyclerView adapter: it counts rows from a shared list and inflates each row from the
 * layout id that a subclass gives for its view type. Each row is wrapped in the caching
 * ViewHolder, so a subclass only binds data by position.
 */
package com.welnevik.yilian.BaseAdapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * RecyclerView 通用适配器
 * Subclasses name the row layout per view type and bind rows through the ViewHolder's lookups.
 */
public abstract class AutoRVAdapter extends RecyclerView.Adapter<ViewHolder> {

    public List<?> list;
    private Context context;

    public AutoRVAdapter(Context context, List<?> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent is passed so the row's layout params are read against the RecyclerView.
        // attachToRoot is false because the RecyclerView attaches the row itself.
        View view = LayoutInflater.from(context).inflate(onCreateViewLayoutID(viewType), parent, false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows instead of throwing, so the public list can be set or
        // replaced after construction.
        return list == null ? 0 : list.size();
    }

    /**
     * 行布局
     */
    public abstract int onCreateViewLayoutID(int viewType);

    @Override
    public abstract void onBindViewHolder(ViewHolder holder, int position);
}

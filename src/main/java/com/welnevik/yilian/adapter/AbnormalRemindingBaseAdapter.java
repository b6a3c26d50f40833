/*
 * Binds abnormal-reading records of any indicator into one shared row layout for a list view. The
 * three abstract hooks turn a record into its value, time and description text, and getView calls
 * them on every bind. The adapter holds the record list directly. setData replaces that list and
 * then asks the view to redraw.
 */
package com.welnevik.yilian.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.welnevik.yilian.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Abnormal-reading records of one indicator: value, measuring time and description of each.
 * Subclasses say how a record reads.
 */
public abstract class AbnormalRemindingBaseAdapter<T> extends BaseAdapter {
    private Context mContext;
    /**
     * Never null after the constructor or setData, so getCount and getView need no null check; an
     * empty list shows no rows.
     */
    private List<T> list;

    public AbnormalRemindingBaseAdapter(Context context, List<T> list) {
        this.mContext = context;
        this.list = list == null ? new ArrayList<T>() : list;
    }

    /**
     * Shows the given records; the caller's list is kept, not copied.
     */
    public void setData(List<T> list) {
        this.list = list == null ? new ArrayList<T>() : list;
        notifyDataSetChanged();
    }

    /** The reading with its unit. */
    protected abstract String value(T item);

    protected abstract String time(T item);

    protected abstract String desc(T item);

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row is inflated only when no recycled view is offered; the holder stored in its
        // tag saves the three view lookups on later binds.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_abnormal_reminding, parent, false);
            holder = new ViewHolder();
            holder.tv_value = convertView.findViewById(R.id.tv_abnormal_value);
            holder.tv_time = convertView.findViewById(R.id.tv_abnormal_time);
            holder.tv_desc = convertView.findViewById(R.id.tv_abnormal_desc);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // All three texts are set on every bind, since a recycled row still shows the previous
        // record's values.
        T item = list.get(position);
        holder.tv_value.setText(value(item));
        holder.tv_time.setText(time(item));
        holder.tv_desc.setText(desc(item));
        return convertView;
    }

    private static class ViewHolder {
        TextView tv_value;
        TextView tv_time;
        TextView tv_desc;
    }
}

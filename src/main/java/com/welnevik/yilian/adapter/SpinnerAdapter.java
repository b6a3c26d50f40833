/*
 * Feeds a list of strings to a Spinner, inflating a text row only when no recycled view is given
 * and setting its text on every call.
 */
package com.welnevik.yilian.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.welnevik.yilian.R;

import java.util.List;

/**
 * Text choices of a Spinner: the closed spinner and its drop-down both show the item text.
 */
public class SpinnerAdapter extends BaseAdapter {
    private final Context mContext;
    private final List<String> list;

    public SpinnerAdapter(Context context, List<String> list) {
        this.mContext = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list gives zero choices.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * BaseAdapter's getDropDownView calls getView by default, so this one method draws both the
     * closed spinner and its drop-down rows.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_spinner, parent, false);
        }
        // Looked up on each call since no holder is kept; a recycled view gets its text replaced.
        TextView textView = convertView.findViewById(R.id.tv_spinner_item);
        textView.setText(list.get(position));
        return convertView;
    }
}

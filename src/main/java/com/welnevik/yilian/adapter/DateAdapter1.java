/*
 * Supplies date strings to an AutoLocateHorizontalView using the item_date_week layout. Each item
 * holds two TextViews with the same text: tv_age for the unselected look and tv_selete for the
 * selected one. onViewSelected only swaps which of the two is visible, so the appearance comes
 * from the layout, and getItemView returns the view inflated last.
 */
package com.welnevik.yilian.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welnevik.yilian.R;
import com.welnevik.yilian.widget.AutoLocateHorizontalView;

import java.util.List;

public class DateAdapter1 extends RecyclerView.Adapter<DateAdapter1.AgeViewHolder> implements AutoLocateHorizontalView.IAutoLocateHorizontalView {
    private Context context;
    private List<String> dates;
    private View view;

    public DateAdapter1(Context context, List<String> date) {
        this.context = context;
        dates = date;
    }


    @Override
    public AgeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        view = LayoutInflater.from(context).inflate(R.layout.item_date_week, parent, false);
        return new AgeViewHolder(view);
    }

    /**
     * A null argument empties the held list in place, which also empties a list the caller passed
     * earlier. A non-null list is stored by reference. No notify call is made here, so the
     * RecyclerView shows the change only once the caller notifies it.
     */
    public void setData(List<String> date) {
        if (date == null) {
            dates.clear();
            return;
        }
        dates = date;
    }

    @Override
    public void onBindViewHolder(final AgeViewHolder holder, int position) {
        // Both views get the same string, so swapping visibility changes only the style, never the
        // text.
        holder.tvAge.setText(dates.get(position));
        holder.tv_selete.setText(dates.get(position));

    }

    @Override
    public int getItemCount() {
        return dates.size();
    }

    /**
     * 返回 item的布局
     */
    @Override
    public View getItemView() {
        return view;
    }

    @Override
    public void onViewSelected(boolean isSelected, int pos, final RecyclerView.ViewHolder holder, int type) {
        if (isSelected) {
            DateAdapter1.AgeViewHolder AgeViewHolder = (DateAdapter1.AgeViewHolder) holder;
            AgeViewHolder.tvAge.setVisibility(View.GONE);
            AgeViewHolder.tv_selete.setVisibility(View.VISIBLE);
        } else {
            DateAdapter1.AgeViewHolder AgeViewHolder = (DateAdapter1.AgeViewHolder) holder;
            AgeViewHolder.tv_selete.setVisibility(View.GONE);
            AgeViewHolder.tvAge.setVisibility(View.VISIBLE);
        }
    }


    static class AgeViewHolder extends RecyclerView.ViewHolder {
        TextView tvAge;
        TextView tv_selete;

        AgeViewHolder(View itemView) {
            super(itemView);
            tvAge = itemView.findViewById(R.id.tv_age);
            tv_selete = itemView.findViewById(R.id.tv_selete);
        }
    }
}

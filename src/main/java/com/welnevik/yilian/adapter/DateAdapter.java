/*
 * Supplies date strings to an AutoLocateHorizontalView, showing one string per item in tv_age. The
 * widget calls onViewSelected to restyle holders as the selection moves, and getItemView to obtain
 * an inflated item view. The view field is overwritten by every onCreateViewHolder call, so
 * getItemView returns only the most recent inflation, or null before any holder exists.
 */
package com.welnevik.yilian.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welnevik.yilian.R;
import com.welnevik.yilian.widget.AutoLocateHorizontalView;

import java.util.List;

public class DateAdapter extends RecyclerView.Adapter<DateAdapter.AgeViewHolder> implements AutoLocateHorizontalView.IAutoLocateHorizontalView {
    private Context context;
    private List<String> dates;
    private View view;
    /**
     * Stays -1 unless the three-argument constructor sets it. onViewSelected compares this field
     * with 0 and does not use the type argument it receives.
     */
    private int type = -1;

    public DateAdapter(Context context, List<String> date) {
        this.context = context;
        dates = date;
    }

    public DateAdapter(Context context, List<String> date, int type) {
        this.context = context;
        dates = date;
        this.type = type;

    }

    @Override
    public AgeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        view = LayoutInflater.from(context).inflate(R.layout.item_full_date, parent, false);
        return new AgeViewHolder(view);
    }

    /**
     * A null argument empties the held list in place, which also empties the caller's list if it
     * was passed in earlier by reference. A non-null list replaces it without copying. Both paths
     * redraw through notifyDataSetChanged.
     */
    public void setData(List<String> date) {
        if (date == null) {
            dates.clear();
            notifyDataSetChanged();
            return;
        }
        dates = date;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(final AgeViewHolder holder, int position) {
        holder.tvAge.setText(dates.get(position));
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

        // Both branches apply the same styling: a selected item gets text size 9 and color F96337,
        // and every other item gets size 7 and B2B2B2.
        if (this.type == 0) {
            if (isSelected) {
                DateAdapter.AgeViewHolder AgeViewHolder = (DateAdapter.AgeViewHolder) holder;
                AgeViewHolder.tvAge.setTextSize(9);
                AgeViewHolder.tvAge.setTextColor(Color.parseColor("#F96337"));
            } else {
                DateAdapter.AgeViewHolder AgeViewHolder = (DateAdapter.AgeViewHolder) holder;
                AgeViewHolder.tvAge.setTextSize(7);
                AgeViewHolder.tvAge.setTextColor(Color.parseColor("#B2B2B2"));
            }

        } else {
            if (isSelected) {
                DateAdapter.AgeViewHolder AgeViewHolder = (DateAdapter.AgeViewHolder) holder;
                AgeViewHolder.tvAge.setTextSize(9);
                AgeViewHolder.tvAge.setTextColor(Color.parseColor("#F96337"));
            } else {
                DateAdapter.AgeViewHolder AgeViewHolder = (DateAdapter.AgeViewHolder) holder;
                AgeViewHolder.tvAge.setTextSize(7);
                AgeViewHolder.tvAge.setTextColor(Color.parseColor("#B2B2B2"));
            }

        }
    }


    static class AgeViewHolder extends RecyclerView.ViewHolder {
        TextView tvAge;

        AgeViewHolder(View itemView) {
            super(itemView);
            tvAge = itemView.findViewById(R.id.tv_age);
        }
    }
}

/*
 * Binds date strings for an AutoLocateHorizontalView. Each string is placed in both tv_age and
 * tv_selete of an item_date row. The widget's onViewSelected callback decides visibility:
 * tv_selete for the selected holder and tv_age otherwise. getItemView exposes the row most
 * recently inflated by onCreateViewHolder, or null before the first inflation.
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

public class DateAdapter4 extends RecyclerView.Adapter<DateAdapter4.AgeViewHolder> implements AutoLocateHorizontalView.IAutoLocateHorizontalView {
    private Context context;
    private List<String> dates;
    private View view;

    public DateAdapter4(Context context, List<String> date) {
        this.context = context;
        dates = date;
    }


    @Override
    public AgeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        view = LayoutInflater.from(context).inflate(R.layout.item_date, parent, false);
        return new AgeViewHolder(view);
    }

    /**
     * With null, the list currently held is cleared in place, so a list the caller handed over
     * earlier ends up empty too. A non-null list is stored by reference. Each path calls
     * notifyDataSetChanged to rebind every item.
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
        // Filling both views with one string keeps the text steady while onViewSelected toggles
        // their visibility.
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
            DateAdapter4.AgeViewHolder AgeViewHolder = (DateAdapter4.AgeViewHolder) holder;
            AgeViewHolder.tvAge.setVisibility(View.GONE);
            AgeViewHolder.tv_selete.setVisibility(View.VISIBLE);
        } else {
            DateAdapter4.AgeViewHolder AgeViewHolder = (DateAdapter4.AgeViewHolder) holder;
            AgeViewHolder.tvAge.setVisibility(View.VISIBLE);
            AgeViewHolder.tv_selete.setVisibility(View.GONE);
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

/*
 * Shows a history of power records, one row per CalculationPowerInfo, with its icon, task
 * description, a shortened creation time and the +power gained. The list given to the constructor
 * is used directly, and setData swaps or clears it before redrawing.
 */
package com.welnevik.yilian.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.welnevik.yilian.R;
import com.welnevik.yilian.base.BaseRecyclerAdapter;
import com.welnevik.yilian.bean.CalculationPowerInfo;
import com.welnevik.yilian.utils.PicassoUtils;

import java.util.List;

/**
 * 算力记录adapter
 */
public class CalculationPowerRecordAdapter extends BaseRecyclerAdapter<CalculationPowerRecordAdapter.MyViewHolder> {

    private Context mContext;
    private List<CalculationPowerInfo> list;

    public CalculationPowerRecordAdapter(Context mContext, List<CalculationPowerInfo> list) {
        this.mContext = mContext;
        this.list = list;
    }

    /**
     * A null argument clears the current list in place, which also empties the caller's list when
     * it is the same object; otherwise the new list replaces it without copying.
     */
    public void setData(List<CalculationPowerInfo> data) {
        if (data == null) {
            list.clear();
            notifyDataSetChanged();
            return;
        }
        list = data;
        notifyDataSetChanged();
    }

    @Override
    public void onMyBindViewHolder(MyViewHolder holder, int position) {
        CalculationPowerInfo info = list.get(position);
        PicassoUtils.setImageUrl(info.getIconUrl(), holder.iv_pic);
        holder.tv_desc.setText(info.getTaskDesc());
        // The creation time needs at least 15 characters: the first ten, then a space, then the
        // characters at index 10 to 14, so ABCDEFGHIJKLMNOPQ becomes ABCDEFGHIJ KLMNO.
        String time = info.getCreateTime().substring(0, 10) + " ";
        String time2 = info.getCreateTime().substring(10, 15);
        holder.tv_time.setText(time + time2);
        // The power is shown with a leading plus, so a power of 3 reads +3.
        holder.tv_powerValues.setText("+" + info.getPower());
    }

    @Override
    public MyViewHolder onMyCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_calculation_power_record, parent, false));
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        private ImageView iv_pic;
        private TextView tv_desc;
        private TextView tv_time;
        private TextView tv_powerValues;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            iv_pic = itemView.findViewById(R.id.iv_pic);
            tv_desc = itemView.findViewById(R.id.tv_desc);
            tv_time = itemView.findViewById(R.id.tv_time);
            tv_powerValues = itemView.findViewById(R.id.tv_powerValues);
        }
    }
}

/*
 * Lists point-earning tasks with an icon, name, description, restriction count and a status
 * button. onMyBindViewHolder reads the task at the position from the shared list, and the status
 * button passes the position, task id and status back to the click listener given to the
 * constructor. setData swaps or clears that list and refreshes the view.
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

import com.welnevik.yilian.Interface.OnRecylerViewClickListener;
import com.welnevik.yilian.R;
import com.welnevik.yilian.base.BaseRecyclerAdapter;
import com.welnevik.yilian.bean.EarnIntegralInfo;
import com.welnevik.yilian.tools.Utility;
import com.welnevik.yilian.utils.PicassoUtils;

import java.util.List;

public class EarnInTegralAdapter extends BaseRecyclerAdapter<EarnInTegralAdapter.MyViewHolder> {

    private Context mContext;
    private List<EarnIntegralInfo> list;
    private OnRecylerViewClickListener onRecylerViewClickListener;

    public EarnInTegralAdapter(Context mContext, List<EarnIntegralInfo> list, OnRecylerViewClickListener onRecylerViewClickListener) {
        this.mContext = mContext;
        this.list = list;
        this.onRecylerViewClickListener = onRecylerViewClickListener;
    }

    /**
     * Null clears the current list in place, which also empties the list object the caller handed
     * to the constructor. Otherwise the adapter switches to the new list reference without copying
     * it.
     */
    public void setData(List<EarnIntegralInfo> list) {
        if (list == null) {
            this.list.clear();
            notifyDataSetChanged();
        } else {
            this.list = list;
            notifyDataSetChanged();
        }
    }

    @Override
    public void onMyBindViewHolder(MyViewHolder holder, int position) {
        EarnIntegralInfo calculationPowerInfo = list.get(position);
        holder.tv_name.setText(calculationPowerInfo.getTaskName());
        holder.tv_desc.setText(calculationPowerInfo.getTaskDesc());
        // Appending "" turns the numeric restriction into text for setText.
        holder.tv_taskIntegralNumber.setText(calculationPowerInfo.getRestriction() + "");
        String status = calculationPowerInfo.getStatus() + "";
        String url = calculationPowerInfo.getIconUrl()  + "";
        // Every space is stripped from the icon URL before it is checked and loaded.
        url = url.replaceAll(" ","");
        // Status "0" shows a blue "go finish" button and "1" a "finished" style. Any other value
        // leaves the button as it was last bound on the recycled view.
        if ("0".equals(status)) {
            holder.tv_status.setBackgroundResource(R.drawable.blue_20);
            holder.tv_status.setText("去完成");
        } else if ("1".equals(status)) {
            holder.tv_status.setBackgroundResource(R.drawable.shape_sign_in);
            holder.tv_status.setText("已完成");
        }

        if (!Utility.isEmpty(url)) {
            PicassoUtils.setImageUrl(url, holder.iv_pic);
        } else {
            // An empty URL is replaced by a fixed non-empty string, so PicassoUtils always gets a
            // value.
            PicassoUtils.setImageUrl("yilian", holder.iv_pic);
        }
        holder.tv_status.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The task id and status go out as strings, so the host can choose the action from
                // the status, e.g. "0" for an unfinished task.
                onRecylerViewClickListener.onRecylerViewItemClick(position, calculationPowerInfo.getTaskId() + "", calculationPowerInfo.getStatus() + "");
            }
        });
    }

    @Override
    public MyViewHolder onMyCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_earn_integral, parent, false));
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public int getItemCount() {
        // Assumes a non-null list, since the constructor and setData never store null.
        return list.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        private ImageView iv_pic;
        private TextView tv_name, tv_desc, tv_taskIntegralNumber, tv_status;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);

            iv_pic = itemView.findViewById(R.id.iv_pic);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_desc = itemView.findViewById(R.id.tv_desc);
            tv_taskIntegralNumber = itemView.findViewById(R.id.tv_taskIntegralNumber);
            tv_status = itemView.findViewById(R.id.tv_status);
        }
    }
}

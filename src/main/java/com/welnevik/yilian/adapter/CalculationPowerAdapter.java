/*
 * Shows power tasks as a grid of square cells sized to a third of the screen width, each with an
 * icon, a description and a +power value. setData replaces the backing list and redraws.
 * onMyBindViewHolder picks the label, value text and colour from the task's status and id, and
 * forwards taps to the OnRecylerViewClickListener with position, task id and status. The task with
 * id 11000016 gets a fixed two-line label, and its value goes in tv_values1 instead of tv_values.
 */
package com.welnevik.yilian.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welnevik.yilian.Interface.OnRecylerViewClickListener;
import com.welnevik.yilian.R;
import com.welnevik.yilian.base.BaseRecyclerAdapter;
import com.welnevik.yilian.bean.PowerDescInfo;
import com.welnevik.yilian.utils.DensityUtil;
import com.welnevik.yilian.utils.PicassoUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 算力列表adapter
 */
public class CalculationPowerAdapter extends BaseRecyclerAdapter<CalculationPowerAdapter.MyViewHolder> {

    private Context mContext;
    /**
     * Starts empty so getItemCount and binding work before any setData call.
     */
    private List<PowerDescInfo> list;
    private OnRecylerViewClickListener onRecylerViewClickListener;
    /**
     * Screen width read once at construction; cell sizes do not follow later width changes.
     */
    private int width;

    public CalculationPowerAdapter(Context mContext, OnRecylerViewClickListener onRecylerViewClickListener) {
        this.mContext = mContext;
        this.onRecylerViewClickListener = onRecylerViewClickListener;
        list = new ArrayList<>();
        width = DensityUtil.getScreenWidth(mContext);
    }

    /**
     * A null argument empties the current list in place; a non-null one is kept as given, without
     * copying, so later edits by the caller reach the adapter.
     */
    public void setData(List<PowerDescInfo> data) {
        if (data == null) {
            list.clear();
            notifyDataSetChanged();
            return;
        }
        list = data;
        notifyDataSetChanged();
    }

    @Override
    public void onMyBindViewHolder(MyViewHolder holder, final int position) {
        // Each cell is made square at one third of the screen width: with a width of 1080, every
        // cell is 360 by 360.
        ViewGroup.LayoutParams layoutParams = holder.ll_root.getLayoutParams();
        layoutParams.width = width / 3;
        layoutParams.height = width / 3;
        holder.ll_root.setLayoutParams(layoutParams);

        final PowerDescInfo powerDescInfo = list.get(position);
        PicassoUtils.setImageUrl(powerDescInfo.getIconUrl(), holder.iv_pic);
        if ("11000016".equals(powerDescInfo.getTaskId())) {
            holder.tv_name.setText("日行5000步后\n每3000步");
        } else {
            holder.tv_name.setText(powerDescInfo.getTaskDesc());
        }

        /*
        任务状态（1已完成）
        * */
        if ("1".equals(powerDescInfo.getStatus())) {
            // A status of "1" marks the task as done: both value views get the (已完成) suffix and
            // #999999 text, whatever the task id.
            holder.tv_values.setText("+" + powerDescInfo.getPower() + "(已完成)");
            holder.tv_values.setTextColor(Color.parseColor("#999999"));

            holder.tv_values1.setText("+" + powerDescInfo.getPower() + "(已完成)");
            holder.tv_values1.setTextColor(Color.parseColor("#999999"));
        } else {
            // An unfinished task shows only the power value, so a power of 5 reads +5, and the
            // switch below picks its colour by task id.
            holder.tv_values.setText("+" + powerDescInfo.getPower());
            holder.tv_values1.setText("+" + powerDescInfo.getPower());
            // 按任务ID设置数值颜色
            switch (powerDescInfo.getTaskId()) {
                case "11000002":
                    holder.tv_values.setTextColor(Color.parseColor("#4EB675"));
                    break;
                case "11000003":
                    holder.tv_values.setTextColor(Color.parseColor("#F49246"));
                    break;
                case "11000004":
                    holder.tv_values.setTextColor(Color.parseColor("#999999"));
                    break;
                case "11000005":
                    holder.tv_values.setTextColor(Color.parseColor("#999999"));
                    break;
                case "11000006":
                    holder.tv_values.setTextColor(Color.parseColor("#999999"));
                    break;
                case "11000007":
                    holder.tv_values.setTextColor(Color.parseColor("#999999"));
                    break;
                case "11000008":
                    holder.tv_values.setTextColor(Color.parseColor("#999999"));
                    break;
                case "11000009":
                    holder.tv_values.setTextColor(Color.parseColor("#3A9CF6"));
                    break;
                case "11000010":
                    holder.tv_values.setTextColor(Color.parseColor("#F63A3E"));
                    break;
                case "11000011":
                    holder.tv_values.setTextColor(Color.parseColor("#4EB675"));
                    break;
                case "11000012":
                    holder.tv_values.setTextColor(Color.parseColor("#999999"));
                    break;
                case "11000013":
                    holder.tv_values.setTextColor(Color.parseColor("#999999"));
                    break;
                case "11000014":
                    holder.tv_values.setTextColor(Color.parseColor("#999999"));
                    break;
                case "11000015":
                    holder.tv_values.setTextColor(Color.parseColor("#999999"));
                    break;
                // Only this case also colours tv_values1, because 11000016 is the one id for which
                // tv_values1 is shown.
                case "11000016":
                    holder.tv_values.setTextColor(Color.parseColor("#999999"));
                    holder.tv_values1.setTextColor(Color.parseColor("#999999"));
                    break;
                case "11000017":
                    holder.tv_values.setTextColor(Color.parseColor("#999999"));
                    break;
            }
        }
        // Exactly one of the two value views is visible per cell; both are set on each bind so a
        // recycled cell does not keep the choice made for its previous task.
        if ("11000016".equals(powerDescInfo.getTaskId())) {
            holder.tv_values.setVisibility(View.GONE);
            holder.tv_values1.setVisibility(View.VISIBLE);
        } else {
            holder.tv_values.setVisibility(View.VISIBLE);
            holder.tv_values1.setVisibility(View.GONE);
        }

        // The listener is set on each bind so it captures this position and this item's id and
        // status.
        holder.ll_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRecylerViewClickListener.onRecylerViewItemClick(position, powerDescInfo.getTaskId(), powerDescInfo.getStatus());
            }
        });
    }

    @Override
    public MyViewHolder onMyCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_calculation_power, parent, false));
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
        private LinearLayout ll_root;
        private ImageView iv_pic;
        private TextView tv_name;
        private TextView tv_values;
        private TextView tv_values1;


        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ll_root = itemView.findViewById(R.id.ll_root);
            iv_pic = itemView.findViewById(R.id.iv_pic);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_values = itemView.findViewById(R.id.tv_values);
            tv_values1 = itemView.findViewById(R.id.tv_values1);
        }
    }
}

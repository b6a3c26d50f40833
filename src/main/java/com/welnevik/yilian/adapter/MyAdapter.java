/*
 * Shows a grid of module entries from InspectReportBean.DataBean items, mapping each item's module
 * code to a fixed title and icon. Each item's enabled flag picks between a delete icon and an add
 * icon. Tapping that icon flips the flag directly in the caller's list and redraws every item.
 * Because the list is shared and changed in place, the caller can read the chosen flags back from
 * its own list.
 */
package com.welnevik.yilian.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welnevik.yilian.R;
import com.welnevik.yilian.bean.InspectReportBean;

import java.util.List;

public class MyAdapter extends RecyclerView.Adapter<MyAdapter.ViewHolder> {
    private List<InspectReportBean.DataBean> datas;
    private Context mContext;
    private LayoutInflater mLiLayoutInflater;

    public MyAdapter(List<InspectReportBean.DataBean> datas, Context context) {
        this.datas = datas;
        this.mContext = context;
        mLiLayoutInflater = LayoutInflater.from(mContext);
    }

    @Override
    public MyAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        // Inflated against the parent without attaching it; RecyclerView attaches the view itself,
        // and the parent supplies the layout params.
        MyAdapter.ViewHolder holder = new MyAdapter.ViewHolder(mLiLayoutInflater.inflate(R.layout.item_grid, parent, false));

        return holder;
    }

    @Override
    public void onBindViewHolder(MyAdapter.ViewHolder holder, final int position) {
        InspectReportBean.DataBean bean = datas.get(position);
        // Stays -1 for an unknown module code, which matches no case below, so the title and icon
        // keep whatever the recycled holder last showed.
        int select = -1;
        // Turns the module code into a small index, for example "checkUp" gives 3, and the next
        // switch turns that into the title "体检" and the health icon.
        switch (bean.getModuleCode()) {
            case "caseReport"://病历
                select = 2;
                break;
            case "checkUp"://体检
                select = 3;
                break;
            case "useDrug"://用药记录
                select = 4;
                break;
            case "remind"://提醒
                select = 1;
                break;
            case "caringForFamily":
                select = 0;
                break;
            case "prescription":
                select = 6;
                break;
        }
        switch (select) {
            case 0:
                holder.tv_title.setText("关爱家人");
                holder.img.setImageResource(R.mipmap.icon_home_menu_care_family);

                break;
            case 1:
                holder.tv_title.setText("提醒");

                holder.img.setImageResource(R.mipmap.icon_home_menu_remind);
                break;
            case 2:
                holder.tv_title.setText("病历");
                holder.img.setImageResource(R.mipmap.icon_home_menu_case);
                break;
            case 3:
                holder.tv_title.setText("体检");
                holder.img.setImageResource(R.mipmap.icon_home_menu_health);
                break;
            case 4:
                holder.tv_title.setText("用药记录");
                holder.img.setImageResource(R.mipmap.icon_function_usedrag);
                break;
            case 6:
                holder.tv_title.setText("我的处方");
                holder.img.setImageResource(R.mipmap.prescription_iv);
                break;
        }

        // A flag of 0 shows the delete icon; any other value shows the green add icon.
        if (bean.getEnabledFlag() == 0) {
            holder.delete.setImageResource(R.mipmap.icon_delete);
        } else {
            holder.delete.setImageResource(R.mipmap.icon_add_green);
        }
        // Flips the flag of the item at the position captured when this holder was bound: 0
        // becomes 1, and any other value, including 2, becomes 0. notifyDataSetChanged then
        // rebinds every item so the icons match.
        holder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (datas.get(position).getEnabledFlag() == 0) {
                    datas.get(position).setEnabledFlag(1);
                } else {
                    datas.get(position).setEnabledFlag(0);
                }
                notifyDataSetChanged();
            }
        });
    }


    @Override
    public int getItemCount() {
        // A null list shows as an empty grid.
        return datas == null ? 0 : datas.size();
    }

    /**
     * Looks up the child views once when the holder is created; onBindViewHolder only fills them.
     */
    public class ViewHolder extends RecyclerView.ViewHolder{
        public TextView tv_title;
        public ImageView img;
        public ImageView delete;
        public RelativeLayout ll_item;
        public LinearLayout ll_hidden;
        public ViewHolder(View view) {
            super(view);
            tv_title = (TextView) view.findViewById(R.id.tv_title);
            img = (ImageView) view.findViewById(R.id.img);
            delete = (ImageView) view.findViewById(R.id.delete);
            ll_item = (RelativeLayout) view.findViewById(R.id.ll_item);

        }
    }
}

/*
 * Turns each reminder into a list row showing its type badge, text, weekdays, people and times.
 * Rows are recycled: a new row's views are looked up once and kept in a ViewHolder stored as the
 * row's tag, and getView reuses them when binding later positions. The list is held by reference,
 * so the owner's changes appear after notifyDataSetChanged. A tap on a row's delete view is passed
 * to MyCallBack together with the row position.
 */
package com.welnevik.yilian.adapter;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.welnevik.yilian.R;
import com.welnevik.yilian.mvp.entity.RemindModel;

import java.util.Arrays;
import java.util.List;

public class RemindListAdapter extends BaseAdapter {
    private Context context;    //Context
    /**
     * Shared with the caller's list; it may be null, which getCount treats as empty.
     */
    public List<RemindModel.DataBean> dataBeans;  //数据
    private LayoutInflater mLayoutInflater; //布局填充器
    /**
     * Scratch field that getView overwrites with the item of the row being bound.
     */
    private RemindModel.DataBean dataBean;   //每一条数据
    private MyCallBack mCallBack;
    /**
     * @param context  上下文
     * @param dataBean 数据
     */
    public RemindListAdapter(Context context, List<RemindModel.DataBean> dataBean, MyCallBack cb) {
        this.context = context;
        this.dataBeans = dataBean;

        mCallBack = cb;
        //初始化布局填充器
        mLayoutInflater = LayoutInflater.from(context);
    }


    @Override
    public int getCount() {
        if (dataBeans != null) {
            return dataBeans.size();
        } else {
            return 0;
        }
    }

    @Override
    public Object getItem(int position) {
        return dataBeans.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Positions serve as ids, so ids shift when a row is removed.
        return position;
    }

    private ViewHolder finalHolder;

    @TargetApi(Build.VERSION_CODES.N)
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        //第一次加载该条目
        if (convertView == null) {
            holder = new ViewHolder();
            finalHolder = holder;
            //布局填充器里面生成条目布局
            convertView = mLayoutInflater.inflate(R.layout.remind_list_layout1, null);
            holder.type = (TextView) convertView.findViewById(R.id.type);
            holder.name = (TextView) convertView.findViewById(R.id.name);
            holder.zhouqi = (TextView) convertView.findViewById(R.id.zhouqi);
            holder.yongliang = (TextView) convertView.findViewById(R.id.yongliang);
            holder.delete = (TextView) convertView.findViewById(R.id.delete);
            holder.tv_user = (TextView) convertView.findViewById(R.id.tv_user);
            holder.tv_time = (TextView) convertView.findViewById(R.id.tv_time);
            //将holder放在V条目布局里面
            convertView.setTag(holder);
        } else {
            //从缓存中拿出
            holder = (ViewHolder) convertView.getTag();
        }
        //拿到每一条数据
        dataBean = dataBeans.get(position);
        //根据数据设置相关控件的值
        switch (dataBean.getRemindMatterType()) {
            // Type "1" is medication and shows the dosage and unit, e.g. dosage "2" with unit "mg"
            // gives "(每次2mg)". Types "2" (measurement) and "3" (other) hide the dosage line. Any
            // other value sets nothing, so a recycled row keeps what its previous item set.
            case "1":
                holder.type.setBackgroundResource(R.mipmap.icon_remind_green);
                holder.type.setText("用药");
                holder.yongliang.setVisibility(View.VISIBLE);
                holder.yongliang.setText("(每次" + dataBean.getRemindDosage() + dataBean.getRemindUnit() + ")");
                break;
            case "2":
                holder.type.setBackgroundResource(R.mipmap.icon_remind_blue);
                holder.type.setText("测量");
                holder.yongliang.setVisibility(View.GONE);
                break;
            case "3":
                holder.type.setBackgroundResource(R.mipmap.icon_remind_red);
                holder.yongliang.setVisibility(View.GONE);
                holder.type.setText("其他");
                break;
        }
        // Splits the period on commas after removing spaces; seven entries are shown as 每天 (every
        // day).
        List<String> mySplit = Arrays.asList(dataBean.getRemindPeriod().replace(" ", "").split(","));
        String zhouqi;
        if (mySplit.size() == 7) {
            zhouqi = "每天";
        } else {
            // Otherwise digits become weekday names, 1 as Sunday (周天) through 7 as Saturday (周六),
            // and ",周" is then collapsed to "、". For example, "2,4,6" becomes "周一,周三,周五" and then
            // "周一、三、五".
            zhouqi = dataBean.getRemindPeriod().replace("1", "周天").replace("2", "周一")
                    .replace("3", "周二").replace("4", "周三")
                    .replace("5", "周四").replace("6", "周五")
                    .replace("7", "周六").replace(",周", "、");

        }
        holder.name.setText(dataBean.getRemindParticular());
        holder.zhouqi.setText(zhouqi);
        // Commas become 、 between names and two spaces between times.
        holder.tv_user.setText(dataBean.getRemindName().replaceAll(",", "、"));
        holder.tv_time.setText(dataBean.getRemindTime().replaceAll(",", "  "));

        // A new listener is set on every bind, so a recycled row reports its current position
        // rather than the one it was created for.
        holder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCallBack.onItemWidgetClickListener(v, position);

            }
        });

        return convertView;
    }

    public interface MyCallBack {
        void onItemWidgetClickListener(View view, int position);

    }

    /**
     * 优化ListView 内部类
     */
    private static class ViewHolder {
        TextView type;
        TextView name;
        TextView zhouqi;
        TextView yongliang;
        TextView delete;
        TextView tv_user;
        TextView tv_time;
    }
}

package com.welnevik.yilian.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.welnevik.yilian.R;
import com.welnevik.yilian.bean.AbnormalRemindTemperatureInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Abnormal body-temperature records: value, measuring time and description of each.
 */
public class AbnormalRemindingTemperatureAdapter extends BaseAdapter {
    private Context mContext;
    private List<AbnormalRemindTemperatureInfo.DataBean.ListBean> list;

    public AbnormalRemindingTemperatureAdapter(Context context, List<AbnormalRemindTemperatureInfo.DataBean.ListBean> list) {
        this.mContext = context;
        this.list = list == null ? new ArrayList<AbnormalRemindTemperatureInfo.DataBean.ListBean>() : list;
    }

    /**
     * Shows the given records; the caller's list is kept, not copied.
     */
    public void setData(List<AbnormalRemindTemperatureInfo.DataBean.ListBean> list) {
        this.list = list == null ? new ArrayList<AbnormalRemindTemperatureInfo.DataBean.ListBean>() : list;
        notifyDataSetChanged();
    }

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
        AbnormalRemindTemperatureInfo.DataBean.ListBean item = list.get(position);
        holder.tv_value.setText(item.getTemperature() + "℃");
        holder.tv_time.setText(item.getMeasureTime());
        holder.tv_desc.setText(item.getExceptionDesc());
        return convertView;
    }

    private static class ViewHolder {
        TextView tv_value;
        TextView tv_time;
        TextView tv_desc;
    }
}

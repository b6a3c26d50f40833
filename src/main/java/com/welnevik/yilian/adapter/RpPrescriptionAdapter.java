/*
 * Fills a ListView with one drugsitem row per MyPrescriptionInfo. Each row shows the drug name,
 * the spec with its quantity, and a usage line that combines usage, the per-dose amount with its
 * unit, and frequency. setData either swaps in a new list or clears the current one, then asks the
 * list to redraw.
 */
package com.welnevik.yilian.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.welnevik.yilian.R;
import com.welnevik.yilian.bean.MyPrescriptionInfo;

import java.util.List;

//电子处方列表
public class RpPrescriptionAdapter extends BaseAdapter {

    /**
     * getCount and getView read this without a null check, so the constructor needs a non-null
     * list.
     */
    private List<MyPrescriptionInfo> listInfo = null;

    private Context myContext = null;

    /**
     * 构造方法
     */
    public RpPrescriptionAdapter(Activity myContext, List<MyPrescriptionInfo> list) {
        this.listInfo = list;
        this.myContext = myContext;
    }

    @Override
    public int getCount() {
        return listInfo.size();
    }

    @Override
    public Object getItem(int position) {
        return listInfo.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        MyPrescriptionInfo info = listInfo.get(position);

        ViewHolder holder = null;
        // A row is inflated only when no recycled view is offered. Its holder is stored as the
        // tag, and the tag is read back below in both cases.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(myContext).inflate(R.layout.drugsitem, null);
            holder.tv_drug_name = (TextView) convertView.findViewById(R.id.drug_name);
            holder.tv_consumption = (TextView) convertView.findViewById(R.id.consumption);
            holder.tv_usagel = (TextView) convertView.findViewById(R.id.usage);

            convertView.setTag(holder);
        }
        holder = (ViewHolder) convertView.getTag();
        holder.tv_drug_name.setText(info.getDrugName());
        // For example, spec "10mg" and number 2 give "10mg   *2".
        holder.tv_consumption.setText(info.getDrugSpec() + "   *" + info.getDrugNum());
        // Fields are joined with commas, and a null field prints as "null".
        holder.tv_usagel.setText("用法用量：" + info.getDrugUsage() + "," + "每次" + info.getDrugDosage() + info.getMeasureUnit() + "," + info.getDrugFrequency());
        return convertView;
    }

    /**
     * A null argument clears the current list in place; otherwise the given list is kept by
     * reference, not copied.
     */
    public void setData(List<MyPrescriptionInfo> listInfo) {
        if (listInfo == null) {
            this.listInfo.clear();
            notifyDataSetChanged();
        } else {
            this.listInfo = listInfo;
            notifyDataSetChanged();
        }

    }

    private class ViewHolder {
        TextView tv_drug_name = null;
        TextView tv_consumption = null;
        TextView tv_usagel = null;
    }

}

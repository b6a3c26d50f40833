/*
 * Lists transaction records in a ListView through BaseAdapter, one row per TransactionRecordInfo.
 * getView reuses row views through a ViewHolder stored as the view tag. It then writes the memo, a
 * signed amount and a reformatted date. setData replaces the list and redraws.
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
import com.welnevik.yilian.bean.TransactionRecordInfo;
import com.welnevik.yilian.tools.Utility;
import com.welnevik.yilian.utils.BigDecimalUtils;

import java.util.List;

public class NewIntegralTransactionRecordAdapter extends BaseAdapter {
    private List<TransactionRecordInfo> listInfo = null;
    private Context myContext = null;

    public NewIntegralTransactionRecordAdapter(Activity myContext, List<TransactionRecordInfo> list) {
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

    /**
     * Null clears the held list, which is the one last passed in or given to the constructor.
     * Otherwise the caller's list is held directly.
     */
    public void setData(List<TransactionRecordInfo> mlist) {
        if (mlist == null) {
            listInfo.clear();
            notifyDataSetChanged();
            return;
        }
        listInfo = mlist;
        notifyDataSetChanged();
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row is inflated and its views are looked up once. Recycled rows fetch the same
        // holder from the tag instead.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(myContext).inflate(
                    R.layout.item_new_integral_transaction_record, null);
            holder.tv_title = (TextView) convertView.findViewById(R.id.tv_title);
            holder.tv_time = (TextView) convertView.findViewById(R.id.tv_time);
            holder.tv_price = (TextView) convertView.findViewById(R.id.tv_price);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        TransactionRecordInfo info = listInfo.get(position);
        //支付类型
        String payType = info.getPayInOut();
        //来源
        String orginType = info.getOriginType();

        // Whether or not originType is "2", a payInOut of "0" gives a "- " prefix. Any other
        // value, including null or empty, gives "+ ".
        if (!Utility.isEmpty(orginType) && "2".equals(orginType)) {
            if (!Utility.isEmpty(payType) && "0".equals(payType)) {
                holder.tv_price.setText("- " + BigDecimalUtils.interceptSix(info.getQuantity()));
            } else {
                holder.tv_price.setText("+ " + BigDecimalUtils.interceptSix(info.getQuantity()));
            }
        } else {
            if (!Utility.isEmpty(payType) && "0".equals(payType)) {
                holder.tv_price.setText("- " + BigDecimalUtils.interceptSix(info.getQuantity()));
            } else {
                holder.tv_price.setText("+ " + BigDecimalUtils.interceptSix(info.getQuantity()));
            }

        }

        holder.tv_title.setText(info.getMemo());
        // Needs a date string of at least 10 characters, else substring throws. The first ten have
        // '-' turned into '/', then a space and the rest are appended. So yyyy-MM-dd HH:mm becomes
        // yyyy/MM/dd, two spaces, then HH:mm.
        String timeS = info.getDate().substring(0, 10).replaceAll("-", "/") + " ";
        String time = info.getDate().substring(10, info.getDate().length());
        holder.tv_time.setText(timeS + time);
        return convertView;
    }

    private class ViewHolder {
        TextView tv_price;

        TextView tv_title;
        TextView tv_time;
    }
}

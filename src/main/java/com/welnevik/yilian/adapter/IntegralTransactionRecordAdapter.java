/*
 * Fills a ListView with points transaction records, one row per record, recycling rows through a
 * tag-held ViewHolder. Each row picks its icon from the origin type and its sign and color from
 * the in/out flag. It also shows the memo and rewrites the date with slashes. setData replaces or
 * clears the list and redraws.
 */
package com.welnevik.yilian.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.welnevik.yilian.R;
import com.welnevik.yilian.bean.TransactionRecordInfo;
import com.welnevik.yilian.tools.Utility;
import com.welnevik.yilian.utils.BigDecimalUtils;

import java.util.List;

public class IntegralTransactionRecordAdapter extends BaseAdapter {
    private List<TransactionRecordInfo> listInfo = null;
    private Context myContext = null;


    public IntegralTransactionRecordAdapter(Activity activity, List<TransactionRecordInfo> listInfo) {
        super();
        this.listInfo = listInfo;
        this.myContext = activity;
    }

    @Override
    public int getCount() {
        // The list given to the constructor must not be null.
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
     * A null argument clears the held list in place; any other list replaces it without copying.
     */
    public void setData(List<TransactionRecordInfo> listdata) {
        if (listdata == null) {
            this.listInfo.clear();
            notifyDataSetChanged();
        } else {
            this.listInfo = listdata;
            notifyDataSetChanged();
        }
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(myContext).inflate(R.layout.item_integral_transaction_record, null);
            holder.iv_icon = (ImageView) convertView.findViewById(R.id.iv_icon);
            holder.tv_title = (TextView) convertView.findViewById(R.id.tv_title);
            holder.tv_time = (TextView) convertView.findViewById(R.id.tv_time);
            holder.tv_price = (TextView) convertView.findViewById(R.id.tv_price);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        TransactionRecordInfo transactionRecordInfo = listInfo.get(position);
        String payInOut = transactionRecordInfo.getPayInOut();
        String originType = transactionRecordInfo.getOriginType();
        // Origin type 2 gets its own pair of icons; every other origin type, including null or
        // empty, uses the same icon for both directions.
        if (!Utility.isEmpty(originType) && "2".equals(originType)) {
            // A flag of exactly 0 gets a minus sign and one color; any other value, null or empty
            // included, gets a plus sign and the other color. In both cases the quantity goes
            // through BigDecimalUtils.interceptSix.
            if (!Utility.isEmpty(payInOut) && "0".equals(payInOut)) {
                holder.iv_icon.setBackgroundResource(R.mipmap.integralcenter_turnout);
                holder.tv_price.setTextColor(Color.parseColor("#12D453"));
                holder.tv_price.setText("- " + BigDecimalUtils.interceptSix(transactionRecordInfo.getQuantity()));
            } else {
                holder.iv_icon.setBackgroundResource(R.mipmap.integralcenter_out_numbers);
                holder.tv_price.setTextColor(Color.parseColor("#FF0000"));
                holder.tv_price.setText("+ " + BigDecimalUtils.interceptSix(transactionRecordInfo.getQuantity()));
            }
        } else {
            if (!Utility.isEmpty(payInOut) && "0".equals(payInOut)) {
                holder.iv_icon.setBackgroundResource(R.mipmap.integral_record_health);
                holder.tv_price.setTextColor(Color.parseColor("#12D453"));
                holder.tv_price.setText("- " + BigDecimalUtils.interceptSix(transactionRecordInfo.getQuantity()));
            } else {
                holder.iv_icon.setBackgroundResource(R.mipmap.integral_record_health);
                holder.tv_price.setTextColor(Color.parseColor("#FF0000"));
                holder.tv_price.setText("+ " + BigDecimalUtils.interceptSix(transactionRecordInfo.getQuantity()));
            }
        }
        holder.tv_title.setText(transactionRecordInfo.getMemo());
        // The date must be at least 10 characters long or substring throws. The first ten
        // characters have their dashes replaced by slashes, and a space is added before the rest
        // from index 10 on. A value shaped yyyy-MM-dd HH:mm therefore shows yyyy/MM/dd, the added
        // space, then " HH:mm" with its own leading space.
        String substring = transactionRecordInfo.getDate().substring(0, 10);
        String date = substring.replaceAll("-", "/") + " ";
        String time = transactionRecordInfo.getDate().substring(10, transactionRecordInfo.getDate().length());
        holder.tv_time.setText(date + time);
        return convertView;
    }

    private class ViewHolder {

        ImageView iv_icon;
        TextView tv_price;
        TextView tv_title;
        TextView tv_time;

    }
}

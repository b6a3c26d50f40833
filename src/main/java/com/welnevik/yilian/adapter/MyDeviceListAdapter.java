/*
 * Feeds a ListView with device rows from a caller-supplied list of DeviceModel. Each row is
 * inflated once and reused through a ViewHolder kept in the view's tag. getView picks one of three
 * row layouts from the recognition code and marks the row whose connection flag is "1". Taps on
 * the switch icon, the action label and the delete label all reach the one MyCallBack with the row
 * position, so the caller tells them apart by the view it receives.
 */
package com.welnevik.yilian.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.welnevik.yilian.R;
import com.welnevik.yilian.base.BaseActivity;
import com.welnevik.yilian.deviceManager.model.DeviceModel;
import com.welnevik.yilian.mvp.entity.MyApplication;
import com.welnevik.yilian.tools.Utility;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class MyDeviceListAdapter extends BaseAdapter {

    /**
     * Holds the caller's list reference, so later changes the caller makes to that list show up on
     * the next refresh. It may be null, and getCount treats null as empty.
     */
    List<DeviceModel> dataBeans = new ArrayList<>();
    private LayoutInflater mLayoutInflater;
    /**
     * Scratch field that getView overwrites on every bind, so it only holds the device of the row
     * bound last.
     */
    private DeviceModel dataBean;
    private ViewHolder finalHolder;
    private MyCallBack mCallBack;

    public MyDeviceListAdapter(Context context,MyCallBack callBack,List<DeviceModel> resource) {

        this.dataBeans=resource;
        this.mCallBack = callBack;
        this.mLayoutInflater = LayoutInflater.from(context);
    }

    /**
     * Swaps in a new list and asks the ListView to rebind every visible row against it.
     */
    public void setDataBeans(List<DeviceModel> resource){
        this.dataBeans = resource;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        if (dataBeans != null) {
            return dataBeans.size();
        }
        // A null list also clears the value stored through setHandringName. Because the ListView
        // calls getCount on every layout pass, this can run repeatedly.
        BaseActivity.spUtils.setHandringName("");
        return 0;
    }

    @Override
    public Object getItem(int position) {
        // Has no null guard, so it relies on the ListView only asking for positions below
        // getCount.
        return dataBeans.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {

        ViewHolder holder;
        // Only a freshly inflated row looks up its child views; a recycled row takes them back
        // from its tag.
        if (view == null) {
            holder = new ViewHolder();
            finalHolder = holder;
            view = mLayoutInflater.inflate(R.layout.item_handringlist, null);
            holder.tv_name = (TextView) view.findViewById(R.id.tv_name);
            holder.tv_bind_num = (TextView) view.findViewById(R.id.tv_bind_num);
            holder.tv_setting = (TextView) view.findViewById(R.id.tv_setting);
            holder.tv_open = (ImageView) view.findViewById(R.id.tv_open);
            holder.iv_icon = (ImageView) view.findViewById(R.id.iv_icon);
            holder.tv_delete = (TextView) view.findViewById(R.id.tv_delete);
            holder.tv_name_center = (TextView) view.findViewById(R.id.tv_name_center);

            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }


        dataBean = dataBeans.get(position);

        if (dataBean != null) {
            holder.tv_name.setText(dataBean.getDeviceName());
            holder.tv_name_center.setText(dataBean.getDeviceName());
            // Codes 3, 8, 110 and 112 show the name on the left and a blue "设置" label, but only
            // while the device is connected. For example, code "8" with flag "0" hides the label
            // and leaves only the left-hand name.
            if ("3".equals(dataBean.getRecognitionCode()) || "8".equals(dataBean.getRecognitionCode()) || "110".equals(dataBean.getRecognitionCode()) || "112".equals(dataBean.getRecognitionCode())){
                holder.tv_setting.setVisibility(View.VISIBLE);
                holder.tv_name.setVisibility(View.VISIBLE);
                holder.tv_name_center.setVisibility(View.GONE);
                if ("1".equals(dataBean.getConnectionFlag())){
                    holder.tv_setting.setVisibility(View.VISIBLE);
                }else {
                    holder.tv_setting.setVisibility(View.GONE);
                }
                holder.tv_setting.setText("设置");
                holder.tv_setting.setTextColor(0xFF3A9CF6);
            }else if ("6".equals(dataBean.getRecognitionCode())||"7".equals(dataBean.getRecognitionCode())){
                holder.tv_setting.setVisibility(View.VISIBLE);
                holder.tv_name.setVisibility(View.VISIBLE);
                holder.tv_name_center.setVisibility(View.GONE);
                holder.tv_setting.setText("测量");
                holder.tv_setting.setTextColor(0xFFF96337);
            }else {
                holder.tv_setting.setVisibility(View.GONE);
                holder.tv_name.setVisibility(View.GONE);
                holder.tv_name_center.setVisibility(View.VISIBLE);
            }
            // Picasso shows icon_empty while loading and on failure. With an empty URL nothing is
            // loaded, so a recycled row keeps the image it showed before.
            if (!Utility.isEmpty(dataBean.getDeviceImage())) {
                Picasso.with(MyApplication.getContext()).load(dataBean.getDeviceImage())
                        .placeholder(R.mipmap.icon_empty)
                        .error(R.mipmap.icon_empty)
                        .into(holder.iv_icon);
            }
            if ("1".equals(dataBean.getConnectionFlag())) {
                holder.tv_open.setImageResource(R.mipmap.icon_check);
                // This runs on every bind of a connected row, scrolling included. If more than one
                // row is connected, the clone from whichever row is bound last is the one stored.
                MyApplication.getInstance().setDeviceModel((DeviceModel)dataBean.clone());
            } else {
                holder.tv_open.setImageResource(R.mipmap.icon_uncheck);
            }

//          switchbtn
            holder.tv_open.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mCallBack.onItemWidgetClickListener(v, position);
                }
            });

//          settingbtn
            holder.tv_setting.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mCallBack.onItemWidgetClickListener(v, position);
                }
            });

//          deletebtn
            holder.tv_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mCallBack.onItemWidgetClickListener(v, position);
                }
            });
        }
        return view;
    }

    private static class ViewHolder {
        TextView tv_name, tv_bind_num, tv_setting,tv_delete,tv_name_center;
        ImageView tv_open, iv_icon;

    }


    /**
     * 接口回调Holder条目控件item
     */
    public interface MyCallBack {

        public void onItemWidgetClickListener(View view, int position);
    }

}

/*
 * Lists privacy items from SettingAuthorityInfo in a ListView. Each row has a name, an icon picked
 * from the item code and a switch icon from isOpen. A tap on the switch passes the view, the
 * position and the item code to MyCallBack. The adapter changes no state itself, so the caller
 * updates the data and then calls setData or a refresh.
 */
package com.welnevik.yilian.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.welnevik.yilian.R;
import com.welnevik.yilian.bean.SettingAuthorityInfo;

import java.util.List;

public class SettingAuthorityAdapter extends BaseAdapter {

    /**
     * The constructor keeps this list as given. getCount reads it without a check, so it must not
     * be null.
     */
    private List<SettingAuthorityInfo> listInfo = null;

    private Context myContext;
    private MyCallBack mCallBack;

    /**
     * 构造方法
     */
    public SettingAuthorityAdapter(Activity myContext, List<SettingAuthorityInfo> list, MyCallBack myCallBack) {
        this.listInfo = list;
        this.myContext = myContext;
        this.mCallBack = myCallBack;
    }

    /**
     * A null argument clears the current list in place; otherwise the new list replaces the old
     * reference without copying.
     */
    public void setData(List<SettingAuthorityInfo> listInfo) {
        if (listInfo == null) {
            this.listInfo.clear();
            notifyDataSetChanged();
        } else {
            this.listInfo = listInfo;
            notifyDataSetChanged();
        }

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
        ViewHolder holder = null;

        // A row is inflated only when no recycled view is offered; otherwise its stored holder is
        // reused.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(myContext).inflate(R.layout.item_setting_authority, null);
            holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            holder.iv_icon = (ImageView) convertView.findViewById(R.id.iv_icon);
            holder.iv_switch = (ImageView) convertView.findViewById(R.id.iv_switch);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final SettingAuthorityInfo info = listInfo.get(position);
        holder.tv_name.setText(info.getPrivateItemName());
        // A switch on a String throws NullPointerException for a null code. Unknown codes set no
        // icon, so a recycled row keeps its previous icon.
        switch (info.getPrivateItemCode()) {
            case "sport":
                holder.iv_icon.setImageResource(R.mipmap.icon_authority_sport);
                break;
            case "bloodPressure":
                holder.iv_icon.setImageResource(R.mipmap.icon_authority_blood);
                break;
            case "heart":
                holder.iv_icon.setImageResource(R.mipmap.icon_authority_heart);
                break;
            case "sleep":
                holder.iv_icon.setImageResource(R.mipmap.icon_authority_sleep);
                break;
            case "bloodOxygen":
                holder.iv_icon.setImageResource(R.mipmap.icon_authority_oxygen);
                break;
            case "temperature":
                holder.iv_icon.setImageResource(R.mipmap.icon_authority_temperature);
                break;
            case "vitalCapacity":
                holder.iv_icon.setImageResource(R.mipmap.icon_authority_vitalcapacity);
                break;
            case "drinkingWater":
                holder.iv_icon.setImageResource(R.mipmap.icon_authority_water);
                break;
            case "visitsDetails":
                holder.iv_icon.setImageResource(R.mipmap.icon_authority_outpatient);
                break;
            case "healthDiary":
                holder.iv_icon.setImageResource(R.mipmap.icon_authority_casereport);
                break;
        }
        // isOpen "0" shows check_open; any other value, including null, shows check_close.
        if ("0".equals(info.getIsOpen())) {
            holder.iv_switch.setBackgroundResource(R.mipmap.check_open);
        } else {
            holder.iv_switch.setBackgroundResource(R.mipmap.check_close);
        }
        // Set again on every bind, so a recycled row reports its current position and code taken
        // from this row's info.
        holder.iv_switch.setOnClickListener(view -> mCallBack.onItemWidgetClickListener(view, position, info.getPrivateItemCode()));
        return convertView;
    }

    private class ViewHolder {
        TextView tv_name = null;
        ImageView iv_icon = null;
        ImageView iv_switch = null;
    }

    /**
     * The position and privateItemCode together let the caller find and update the matching entry
     * before refreshing.
     */
    public interface MyCallBack {
        void onItemWidgetClickListener(View view, int position, String privateItemCode);
    }

}

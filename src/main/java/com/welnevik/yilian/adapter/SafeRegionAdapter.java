/*
 * Lists SafeRegionInfo.SafeInfo entries in a ListView. Each row shows a zone name, a centre
 * address and a switch icon picked from useSwitch. A tap on the icon goes to MyCallBack with the
 * icon view and the position, and the caller handles the toggle. A tap on the row opens
 * AddSafeRegionActivity with the zone's fields as intent extras. setData replaces or clears the
 * backing list before a redraw.
 */
package com.welnevik.yilian.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.welnevik.yilian.R;
import com.welnevik.yilian.activity.AddSafeRegionActivity;
import com.welnevik.yilian.bean.SafeRegionInfo;

import java.util.List;

/**
 * @Description : 安全区域列表
 */
public class SafeRegionAdapter extends BaseAdapter {

    private List<SafeRegionInfo.SafeInfo> mData;
    private Context mContext;
    private MyCallBack mCallBack;

    public SafeRegionAdapter(Context context, List<SafeRegionInfo.SafeInfo> data, MyCallBack myCallBack) {
        this.mContext = context;
        this.mData = data;
        this.mCallBack = myCallBack;
    }

    public void setData(List<SafeRegionInfo.SafeInfo> list) {
        // Null or empty input clears the current list in place; any other list is kept by
        // reference and is not copied.
        if (list != null && list.size() != 0) {
            mData = list;
            notifyDataSetChanged();
        } else {
            mData.clear();
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public SafeRegionInfo.SafeInfo getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        SafeRegionViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.adapter_safe_region, null);
            holder = new SafeRegionViewHolder();
            holder.tv_asr_area_name = convertView.findViewById(R.id.tv_asr_area_name);
            holder.tv_asr_area_address = convertView.findViewById(R.id.tv_asr_area_address);
            holder.iv_asr_open_safe = convertView.findViewById(R.id.iv_asr_open_safe);
            convertView.setTag(holder);
        } else {
            holder = (SafeRegionViewHolder) convertView.getTag();
        }
        final SafeRegionInfo.SafeInfo info = mData.get(position);
        // A null entry skips all binding, so the row keeps whatever the recycled view showed
        // before.
        if (info != null) {
            holder.tv_asr_area_name.setText(info.getSafetyZoneName());
            holder.tv_asr_area_address.setText(info.getSafetyCenterAddress());
            // useSwitch "1" maps to the close icon and "0" to the open icon; other values set no
            // icon.
            if ("1".equals(info.getUseSwitch())) {
                holder.iv_asr_open_safe.setBackgroundResource(R.mipmap.icon_blue_checkbox_close);
            } else if ("0".equals(info.getUseSwitch())) {
                holder.iv_asr_open_safe.setBackgroundResource(R.mipmap.icon_blue_checkbox_open);
            }
            // The listener is set again on every bind, so a recycled row reports its current
            // position. The callback receives the icon view itself.
            holder.iv_asr_open_safe.setOnClickListener(view -> mCallBack.onItemWidgetClickListener(holder.iv_asr_open_safe, position));
            // The extras copy the entry's fields, sending the family user id as "userFamilyId" and
            // the centre coordinates as "latitude" and "longitude". These keys must match what
            // AddSafeRegionActivity reads.
            convertView.setOnClickListener(view -> {
                Intent intent = new Intent(mContext, AddSafeRegionActivity.class);
                intent.putExtra("id", info.getId());
                intent.putExtra("userFamilyId", info.getFamilyUserId());
                intent.putExtra("safetyZoneName", info.getSafetyZoneName());
                intent.putExtra("safetyAlarmOpportunity", info.getSafetyAlarmOpportunity());
                intent.putExtra("safetyRenge", info.getSafetyRenge());
                intent.putExtra("safetyCenterAddress", info.getSafetyCenterAddress());
                intent.putExtra("latitude", info.getSafetyCenterLatitude());
                intent.putExtra("longitude", info.getSafetyCenterLongitude());
                intent.putExtra("useSwitch", info.getUseSwitch());
                mContext.startActivity(intent);
            });
        }
        return convertView;
    }

    class SafeRegionViewHolder {
        TextView tv_asr_area_name;
        TextView tv_asr_area_address;
        ImageView iv_asr_open_safe;
    }

    /**
     * The owner implements this to handle the switch icon tap; the adapter never changes useSwitch
     * itself.
     */
    public interface MyCallBack {
        void onItemWidgetClickListener(View view, int position);
    }
}

/*
 * Lists DeviceModel entries in a ListView, one row per device, showing the device name and its
 * IMEI code on two lines of a single TextView. Rows are inflated from item_ble_list and reused
 * through a ViewHolder stored in the view tag.
 */
package com.welnevik.yilian.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.welnevik.yilian.R;
import com.welnevik.yilian.deviceManager.model.DeviceModel;
import com.welnevik.yilian.utils.StringUtils;

import java.util.List;

public class BlueToothBindListAdapter extends BaseAdapter{
	private List<DeviceModel> mBluelist;
	private LayoutInflater layoutInflater;
	Context mcontext;
	
	class ViewHolder{
		TextView deviceName;
		TextView deviceAddress;
	}
	
	public BlueToothBindListAdapter(List<DeviceModel> mBluelist, Context mcontext) {
		super();
		this.mBluelist = mBluelist;
		this.mcontext = mcontext;
		layoutInflater=LayoutInflater.from(mcontext);
	}

	@Override
	public int getCount() {
		// Expects a non-null list; it is read live, so changes to it show after
		// notifyDataSetChanged.
		return mBluelist.size();
	}

	@Override
	public Object getItem(int position) {
		return mBluelist.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder = null;
		// Any exception while binding is printed and convertView is returned as far as it was
		// built, so the failure does not propagate out of getView.
		try {
			if(convertView!=null){
				viewHolder = (ViewHolder) convertView.getTag();
			}else{
				viewHolder=new ViewHolder();
				convertView = layoutInflater.inflate(R.layout.item_ble_list, null);
				// Only the name view is looked up, since the row shows both name and IMEI code in
				// this one TextView.
				viewHolder.deviceName = (TextView) convertView.findViewById(R.id.item_name);
				convertView.setTag(viewHolder);
			}
			DeviceModel deviceModel = mBluelist.get(position);
			deviceModel.getDeviceName();
			if (StringUtils.isApkInDebug(mcontext)) {
				viewHolder.deviceName.setText(deviceModel.getDeviceName() + "\n" + deviceModel.getDeviceImeiCode());
			} else {
				viewHolder.deviceName.setText(deviceModel.getDeviceName() + "\n" + deviceModel.getDeviceImeiCode());
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return convertView;
	}
	
	
}

/*
 * Lists a doctor's profile sections in a ListView, reusing row views through a tag-held
 * ViewHolder. Each row shows the section type as its title and the section text below it, with an
 * icon picked from a fixed set of type strings.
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
import com.welnevik.yilian.bean.DoctoInfo;

import java.util.List;

public class DoctorDetailsAdapter extends BaseAdapter{

	private LayoutInflater mLayoutInflater;
	
	private String cachedText;
	private Context context;
	
	public List<DoctoInfo> dataBeans;
	
	public DoctorDetailsAdapter(Context context,List<DoctoInfo> dataBeans){
		this.context = context;
		this.dataBeans = dataBeans;
		this.mLayoutInflater = LayoutInflater.from(context);
	}
	
	@Override
	public int getCount() {
		// A null list reports zero rows instead of throwing.
		return dataBeans != null ? dataBeans.size():0;
	}

	@Override
	public Object getItem(int position) {
		return dataBeans.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// A new row is inflated only when the ListView has no recycled view, and its child lookups
		// are cached in the tag. Recycled rows reuse the cached holder.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = mLayoutInflater.inflate(R.layout.adapter_doctor_result, null);
			holder.icon = (ImageView) convertView.findViewById(R.id.iv_icon);
			holder.tv_address = (TextView) convertView.findViewById(R.id.tv_address);
			holder.tv_content = (TextView) convertView.findViewById(R.id.tv_content);
			convertView.setTag(holder);// 把ViewHolder对象保存在ConvertView中
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		/* 显示 */
		DoctoInfo diagnoseHis = dataBeans.get(position);
		// The section type string picks the icon. A type outside these five cases leaves the icon
		// that the recycled view last showed.
		switch (diagnoseHis.getType()) {
			case "简介":
				holder.icon.setImageResource(R.mipmap.icon_intro);
				break;
			case "执业经历":
				holder.icon.setImageResource(R.mipmap.icon_career);
				break;
			case "工作地点":
				holder.icon.setImageResource(R.mipmap.icon_working_place);
				break;
			case "学术成果":
				holder.icon.setImageResource(R.mipmap.icon_academic_content);
				break;
			case "擅长":
				holder.icon.setImageResource(R.mipmap.icon_be_good_at);
				break;
		}
		// The same type string that chose the icon is also shown as the row's title text.
		holder.tv_address.setText(diagnoseHis.getType());
		holder.tv_content.setText(diagnoseHis.getContent());
		return convertView;
	}
	
	private static class ViewHolder {
		ImageView icon;
		TextView tv_address;
		TextView tv_content;
	}


}

/*
 * Binds a list of CaseInfo rows and shows either medical-case fields or physical-exam fields,
 * depending on authType, with a selection toggle on each row. getView inflates item_choice_case
 * only when no recycled view is given and caches its lookups in a ViewHolder stored as the view's
 * tag. Tapping the rl area flips that row's isSelect flag in the shared list, redraws, and hands
 * the whole list to MyCallBack. Tapping ln_to_details opens a detail screen chosen from authType
 * and the row's data. setHide and setData change state and call notifyDataSetChanged so every
 * visible row is bound again.
 */
package com.welnevik.yilian.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welnevik.yilian.R;
import com.welnevik.yilian.activity.FollowPackageActivity;
import com.welnevik.yilian.activityDiagnosis.ElectronicMedicalRecordActivity;
import com.welnevik.yilian.bean.CaseInfo;
import com.welnevik.yilian.download.HealthReportActivty;

import java.util.List;

public class PushCaseAdapter extends BaseAdapter {
	/**
	 * The list is held by reference, so isSelect changes made by row clicks are seen by the caller
	 * that passed it in and by the callback.
	 */
	private List<CaseInfo> listInfo = null;
	private Context myContext = null;
	/**
	 * Chooses what each row shows: "1" fills case fields and "3" fills exam fields. Any other
	 * value leaves the text views as the inflated or recycled view had them.
	 */
	private String authType;
	private boolean isHide;
	private MyCallBack mCallBack;//回调

	public PushCaseAdapter(Activity myContext, List<CaseInfo> listInfo, MyCallBack callBack, boolean isHide, String authType) {
		this.listInfo = listInfo;
		this.myContext = myContext;
		this.mCallBack = callBack;
		this.isHide = isHide;
		this.authType = authType;
	}

	/**
	 * The redraw is needed because getView reads isHide each time it binds a row.
	 */
	public void setHide(boolean isHide) {
		this.isHide = isHide;
		notifyDataSetChanged();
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
	 * A null argument empties the current list in place instead of replacing it, so a caller
	 * holding that same list sees it emptied too. A non-null list is adopted by reference.
	 */
	public void setData(List<CaseInfo> listInfo) {
		if (listInfo == null) {
			this.listInfo.clear();
			notifyDataSetChanged();
			return;
		}
		this.listInfo = listInfo;
		notifyDataSetChanged();
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(myContext).inflate(R.layout.item_choice_case, null);
			holder.tv_case_name = convertView.findViewById(R.id.tv_case_name);
			holder.tv_date = (TextView) convertView.findViewById(R.id.tv_date);
			holder.tv_doctor_name = convertView.findViewById(R.id.tv_doctor_name);
			holder.iv_all_selection = (ImageView) convertView.findViewById(R.id.iv_all_selection);
			holder.tv_authorized = convertView.findViewById(R.id.tv_authorized);
			holder.rl = (RelativeLayout) convertView.findViewById(R.id.rl);
			holder.ln_to_details = (LinearLayout) convertView.findViewById(R.id.ln_to_details);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// Visibility is set in both branches because views are recycled: a row reused from the
		// hidden state must be made visible again.
		if (isHide){
			holder.rl.setVisibility(View.GONE);
		}else {
			holder.rl.setVisibility(View.VISIBLE);
		}


		CaseInfo info = listInfo.get(position);
		if ("1".equals(authType)){
			Log.d("authType==1","病例");
			holder.tv_case_name.setText(info.getDiagnostic());
			holder.tv_date.setText(info.getCreateTime());
			holder.tv_doctor_name.setText(info.getDoctorRealName());
		}else if ("3".equals(authType)){
			Log.d("authType==3","体检");
			holder.tv_case_name.setText(info.getPhysicalInstitution());
			holder.tv_date.setText(info.getPhysicalDate());
			holder.tv_doctor_name.setText(info.getPhysicalTypeDesc());
		}


		// "0" shows checkbok_selete_gou and any other value shows checkbox_unselete_gou, so the
		// image follows the flag that the click handler below flips.
		if (info.getIsSelect().equals("0")) {
			holder.iv_all_selection.setImageResource(R.drawable.checkbok_selete_gou);
		} else {
			holder.iv_all_selection.setImageResource(R.drawable.checkbox_unselete_gou);
		}

		// A new listener is attached on every bind so that a recycled view acts on its current
		// position, not the one it was created for.
		holder.rl.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// "1" becomes "0", and any other value becomes "1". For example, a row at "0"
				// turns to "1" and, after the redraw, shows checkbox_unselete_gou.
				if (listInfo.get(position).getIsSelect().equals("1")) {
					listInfo.get(position).setIsSelect("0");
				} else {
					listInfo.get(position).setIsSelect("1");
				}
				notifyDataSetChanged();
				mCallBack.onItemWidgetClickListener(arg0, listInfo);
			}
		});



		// authType "1" opens ElectronicMedicalRecordActivity with the row's emrNo. Otherwise a
		// non-empty reportUrl opens HealthReportActivty with that URL. Failing that, physicalType
		// 2 opens FollowPackageActivity with the row id, and any other case does nothing.
		holder.ln_to_details.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				//电子病历
				if ("1".equals(authType)) {
					Intent intent = new Intent(myContext, ElectronicMedicalRecordActivity.class);
					intent.putExtra("emrNo",listInfo.get(position).getEmrNo());
					myContext.startActivity(intent);
				}else {
					//体检电子报告单
					if (listInfo.get(position).getReportUrl() != null && listInfo.get(position).getReportUrl().length() > 0){
						Intent intent = new Intent(myContext, HealthReportActivty.class);
						intent.putExtra("url",listInfo.get(position).getReportUrl());
						myContext.startActivity(intent);
					}else{
						//随访包
						if (listInfo.get(position).getPhysicalType() == 2){
							Intent intent = new Intent(myContext, FollowPackageActivity.class);
							intent.putExtra("reportId",listInfo.get(position).getId());
							myContext.startActivity(intent);
						}
					}
				}
			}
		});

		return convertView;
	}

	private class ViewHolder {
		TextView tv_case_name;
		TextView tv_date;
		TextView tv_doctor_name;
		ImageView iv_all_selection;
		TextView tv_authorized;
		RelativeLayout rl;
		LinearLayout ln_to_details;
	}

	public interface MyCallBack {
		void onItemWidgetClickListener(View view, List<CaseInfo> lists);
	}

}

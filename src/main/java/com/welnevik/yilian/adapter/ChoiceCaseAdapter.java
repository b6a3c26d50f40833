/*
 * Drives a ListView of selectable cases through BaseAdapter, reusing row views with a ViewHolder
 * kept in each view's tag. authType picks which CaseInfo fields fill a row: electronic record
 * fields for "1" and physical exam fields for "3". Tapping a row's rl area flips that case's
 * isSelect flag, redraws the list and hands the whole list to MyCallBack. Tapping ln_to_details
 * opens the electronic record for "1"; for other types it fetches report details over HTTP and
 * opens either a report page or FollowPackageActivity. When isHide is set, the rl area is hidden
 * in every row.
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

import com.welnevik.yilian.Interface.NetWorkListener;
import com.welnevik.yilian.R;
import com.welnevik.yilian.activity.FollowPackageActivity;
import com.welnevik.yilian.activityDiagnosis.ElectronicMedicalRecordActivity;
import com.welnevik.yilian.bean.CaseInfo;
import com.welnevik.yilian.bean.CommonalityModel;
import com.welnevik.yilian.bean.FollowPackageInfo;
import com.welnevik.yilian.download.HealthReportActivty;
import com.welnevik.yilian.okHttpUtils.HttpApi;
import com.welnevik.yilian.okHttpUtils.okHttpUtils;
import com.welnevik.yilian.tools.JsonUtilComm;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ChoiceCaseAdapter extends BaseAdapter {
    private Context myContext;
    private List<CaseInfo> listInfo;
    /**
     * Must be non-null, since every row click calls it without a check.
     */
    private MyCallBack mCallBack;//回调
    private boolean isHide = false;
    /**
     * "1" selects the electronic record fields and detail screen, and "3" the physical exam
     * fields; other values set no row text here and go through the report-detail request.
     */
    private String authType;

    /**
     * Called after each selection toggle with the full list, already updated, not just the clicked
     * item.
     */
    public interface MyCallBack{
       void onItemWidgetClickListener(View view, List<CaseInfo> list);
    }

    /**
     * @param context 当前上下文
     */
    public ChoiceCaseAdapter(Activity context, List<CaseInfo> list, MyCallBack callBack,boolean isHide, String authType) {
        super();
        this.listInfo = list;
        this.myContext = context;
        mCallBack = callBack;
        this.isHide = isHide;
        this.authType = authType;
    }

    @Override
    public int getCount() {
        // listInfo must not be null; setData(null) empties it rather than replacing it, so the
        // count drops to 0.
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
     * With null, the current list is cleared in place, which also empties whatever list object it
     * came from; otherwise the adapter switches to the given list object.
     */
    public void setData(List<CaseInfo> list){
        if (list == null){
            listInfo.clear();
            notifyDataSetChanged();
        }else{
            listInfo = list;
            notifyDataSetChanged();
        }
    }


    private class ViewHolder {
        public LinearLayout ln_to_details;
        public TextView tv_case_name;
        public TextView tv_date;
        public TextView tv_doctor_name;
        public ImageView iv_all_selection;
        public TextView tv_authorized;
        public RelativeLayout rl;
    }

    // 在这个方法中是进行对每行的列表项组件进行数据的添加和事件的监听
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        // Rows are inflated only when the ListView offers no recycled view; a recycled view brings
        // its ViewHolder back through the tag, so every field below is set again for the new
        // position.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(myContext).inflate(R.layout.item_choice_case, null);
            // 获取控件对象
            holder.tv_case_name = (TextView) convertView.findViewById(R.id.tv_case_name);
            holder.tv_date = (TextView) convertView.findViewById(R.id.tv_date);
            holder.tv_doctor_name = (TextView) convertView.findViewById(R.id.tv_doctor_name);
            holder.iv_all_selection = (ImageView) convertView.findViewById(R.id.iv_all_selection);
            holder.tv_authorized = (TextView) convertView.findViewById(R.id.tv_authorized);
            holder.rl = (RelativeLayout) convertView.findViewById(R.id.rl);
            holder.ln_to_details = (LinearLayout) convertView.findViewById(R.id.ln_to_details);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        if (isHide) {
            holder.rl.setVisibility(View.GONE);
        } else {
            holder.rl.setVisibility(View.VISIBLE);
        }

        final CaseInfo modelInfo = listInfo.get(position);

        if ("1".equals(authType)) {
            holder.tv_case_name.setText(modelInfo.getDiagnostic());
            holder.tv_date.setText(modelInfo.getCreateTime());
            holder.tv_doctor_name.setText(modelInfo.getDoctorRealName());
        } else if ("3".equals(authType)){
            Log.d("authType==3","体检");
            holder.tv_case_name.setText(modelInfo.getPhysicalInstitution());
            holder.tv_date.setText(modelInfo.getPhysicalDate());
            holder.tv_doctor_name.setText(modelInfo.getPhysicalTypeDesc());
        }

        // An isSelect of "0" shows the checkbok_selete_gou image, and any other value shows the
        // checkbox_unselete_gou image.
        if (modelInfo.getIsSelect().equals("0")) {
            holder.iv_all_selection.setImageResource(R.drawable.checkbok_selete_gou);
        } else {
            holder.iv_all_selection.setImageResource(R.drawable.checkbox_unselete_gou);
        }

        // Listeners are set again on every bind, so the final position they capture matches the
        // row currently shown.
        holder.rl.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // "0" becomes "1" and every other value becomes "0", so a case starting at "1"
                // flips to "0" and back again on the next tap.
                if (listInfo.get(position).getIsSelect().equals("0")) {
                    listInfo.get(position).setIsSelect("1");
                } else {
                    listInfo.get(position).setIsSelect("0");
                }

                // Redrawing before the callback updates the check images, and the callback then
                // sees the list with the new flag.
                notifyDataSetChanged();
                mCallBack.onItemWidgetClickListener(v,listInfo);

            }
        });


        holder.ln_to_details.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //1=电子病例，其余按报告详情打开
                if ("1".equals(authType)) {
                    Intent intent = new Intent(myContext, ElectronicMedicalRecordActivity.class);
                    intent.putExtra("emrNo", listInfo.get(position).getEmrNo());
                    myContext.startActivity(intent);
                } else {
                    try {
                        // The case's emrNo is sent as reportId, added to the common parameters
                        // from getJsonParams.
                        JSONObject json = okHttpUtils.getJsonParams();
                        json.put("reportId", listInfo.get(position).getEmrNo());
                        okHttpUtils.postJson(HttpApi.GET_REPORT_DETAIL, json, HttpApi.GET_REPORT_DETAIL_ID, new NetWorkListener() {
                            @Override
                            public void onSucceed(JSONObject object, int what, CommonalityModel commonalityModel) throws JSONException {
                                // Only a response with status code "200", this request's id and a
                                // non-null data member is handled; anything else leaves the screen
                                // unchanged.
                                if (object != null && "200".equals(commonalityModel.getStatusCode()) && HttpApi.GET_REPORT_DETAIL_ID == what && !object.isNull("data")) {
                                    JSONObject jsonData = object.optJSONObject("data");
                                    FollowPackageInfo followPackageInfo = JsonUtilComm.jsonToBean(jsonData.toString(), FollowPackageInfo.class);
                                    // A non-empty report URL takes priority and opens
                                    // HealthReportActivty; only without one does a physical type
                                    // of 2 open FollowPackageActivity, and any other type opens
                                    // nothing.
                                    if (followPackageInfo.getBaseInfo().getReportUrl() != null && followPackageInfo.getBaseInfo().getReportUrl().length() > 0) {
                                        Intent intent = new Intent(myContext, HealthReportActivty.class);
                                        intent.putExtra("url", followPackageInfo.getBaseInfo().getReportUrl());
                                        myContext.startActivity(intent);
                                    } else if (2 == followPackageInfo.getBaseInfo().getPhysicalType()) {
                                        Intent intent = new Intent(myContext, FollowPackageActivity.class);
                                        intent.putExtra("reportId", listInfo.get(position).getEmrNo());
                                        myContext.startActivity(intent);
                                    }
                                }
                            }

                            @Override
                            public void onFail(int what) {

                            }

                            @Override
                            public void onError(int what, Exception exception) {

                            }
                        }, myContext);

                    } catch (Exception e) {

                    }

                }
            }
        });


        return convertView;
    }

}

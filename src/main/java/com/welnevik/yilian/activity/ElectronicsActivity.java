/*
 * Shows the details of one electronic prescription. onCreate reads the prescription id from the
 * launching intent, shows progress and posts a JSON request. The response comes back through the
 * NetWorkListener callbacks: onSucceed parses the list and fills the review timeline, patient
 * data, address, phone, drug list and review status from its first record. onError and onFail hide
 * progress and show the same toast. The drug ListView is given a fixed height from its measured
 * rows, so all rows are laid out at once.
 */
package com.welnevik.yilian.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.welnevik.yilian.Interface.NetWorkListener;
import com.welnevik.yilian.R;
import com.welnevik.yilian.adapter.RpPrescriptionAdapter;
import com.welnevik.yilian.base.BaseActivity;
import com.welnevik.yilian.bean.BaseList;
import com.welnevik.yilian.bean.CommonalityModel;
import com.welnevik.yilian.bean.MyPrescriptionDetails;
import com.welnevik.yilian.bean.MyPrescriptionInfo;
import com.welnevik.yilian.okHttpUtils.HttpApi;
import com.welnevik.yilian.okHttpUtils.okHttpUtils;
import com.welnevik.yilian.tools.JsonParse;
import com.welnevik.yilian.tools.Utility;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 电子处方单
 */
public class ElectronicsActivity extends BaseActivity implements NetWorkListener,View.OnClickListener{
    /**
     * onCreate uses tvTitle and tv_back right after setContentView, so these bindings must be in
     * place as soon as the layout is set.
     */
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_back)
    TextView tv_back;
    @BindView(R.id.ll_prescription_time)
    LinearLayout linearLayoutone;
    @BindView(R.id.tv_data_one)
    TextView tv_data_one;
    @BindView(R.id.tv_data_two)
    TextView tv_data_two;
    @BindView(R.id.tv_data_three)
    TextView tv_data_three;
    @BindView(R.id.tv_time_one)
    TextView tv_time_one;
    @BindView(R.id.tv_time_two)
    TextView tv_time_two;
    @BindView(R.id.tv_time_three)
    TextView tv_time_three;
    @BindView(R.id.rl_one)
    RelativeLayout rl_one;
    @BindView(R.id.rl_two)
    RelativeLayout rl_two;
    @BindView(R.id.rl_three)
    RelativeLayout rl_three;
    @BindView(R.id.dispensing_peo)
    TextView dispensing_peo;
    @BindView(R.id.trialparty_peo)
    TextView trialparty_peo;
    @BindView(R.id.furtherconsultation_peo)
    TextView furtherconsultation_peo;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.gender)
    TextView gender;
    @BindView(R.id.age)
    TextView age;
    @BindView(R.id.category)
    TextView category;
    @BindView(R.id.prescription)
    TextView prescription;
    @BindView(R.id.medical_advice)
    TextView medical_advice;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.ll_address)
    LinearLayout ll_address;
    @BindView(R.id.ll_phone)
    LinearLayout ll_phone;
    @BindView(R.id.diagnosticResults)
    TextView diagnosticResults;
    @BindView(R.id.physician)
    TextView physician;
    @BindView(R.id.lv_data_drugs)
    ListView lv_data_drugs;

    @BindView(R.id.PrescriptionTime)
    TextView PrescriptionTime;
    @BindView(R.id.ExaminationTime)
    TextView ExaminationTime;
    @BindView(R.id.examinationresult)
    TextView examinationresult;
    @BindView(R.id.Pharmacist)
    TextView Pharmacist;

    @BindView(R.id.ll_result)
    LinearLayout ll_result;
    @BindView(R.id.Notpass_result)
    TextView Notpass_result;

    /**
     * Drug items of the displayed record; the same list is handed to the adapter.
     */
    List<MyPrescriptionInfo> prescriptionItemList;
    MyPrescriptionDetails myPrescriptionDetails;
    private String mPrescriptionId;
    /**
     * Keeps the whole parsed response, of which only element 0 is displayed.
     */
    private BaseList baseList;

    private RpPrescriptionAdapter rpPrescriptionAdapter;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.prescription_details);
        tvTitle.setText("处方详情");
        Intent intent = getIntent();
        mPrescriptionId = intent.getStringExtra("prescriptionId");
        intent.getStringExtra("orderSource");

        tv_back.setOnClickListener(this);
        // Progress is shown before the id check; when the id is null or empty, only the toast
        // appears and no request is sent.
        showProgress();

        if(mPrescriptionId == null||mPrescriptionId.isEmpty()){
            Toast.makeText(this, "数据异常", Toast.LENGTH_LONG).show();
        }else {
            getMyElectronicsData();
        }
    }

    @Override
    public void onSucceed(JSONObject result, int what, CommonalityModel commonalityModel) throws JSONException {
        // A null result, a null model or an empty status code leads to no action at all.
        if (null == result || null == commonalityModel || Utility.isEmpty(commonalityModel.getStatusCode())) {

        } else {
            // The status must equal the string "200"; any other status only hides progress and
            // leaves the views as they are.
            if ("200".equals(commonalityModel.getStatusCode())) {
                hideProgress();
                // Only the details request code is handled, and it matches the code passed with
                // the request in getMyElectronicsData.
                switch (what){
                    case HttpApi.GET_PRESCRIPTION_DETAILS_ID:
                        baseList = JsonParse.getMyPrescriptionDetails(result);
                        MyPrescriptionDetails data = baseList.getData().get(0);

                        if(data!=null){
                            myPrescriptionDetails = data;
                            // Each timeline row shows a date part and a time part from separate
                            // getters, and is shown only when its raw time value is present.
                            tv_data_one.setText(myPrescriptionDetails.getConsumeTimeNmd());
                            tv_time_one.setText(myPrescriptionDetails.getConsumeTimeHs());

                            // A null time gives true for the first test and false for the second,
                            // so a null or empty value hides the row.
                            if(!"".equals(myPrescriptionDetails.getConsumeTime())&&myPrescriptionDetails.getConsumeTime()!=null){
                                rl_one.setVisibility(View.VISIBLE);
                            }else{
                                rl_one.setVisibility(View.GONE);
                            }

                            tv_data_two.setText(myPrescriptionDetails.getCheckOrderApproveTimeNmd());
                            tv_time_two.setText(myPrescriptionDetails.getCheckOrderApproveTimeHs());

                            if(!"".equals(myPrescriptionDetails.getCheckOrderApproveTime())&&myPrescriptionDetails.getCheckOrderApproveTime()!=null){
                                rl_two.setVisibility(View.VISIBLE);
                            }else{
                                rl_two.setVisibility(View.GONE);
                            }

                            if(!"".equals(myPrescriptionDetails.getCreateTime())&&myPrescriptionDetails.getCreateTime()!=null){
                                rl_three.setVisibility(View.VISIBLE);
                            }else{
                                rl_three.setVisibility(View.GONE);
                            }

                            tv_data_three.setText(myPrescriptionDetails.getCreatTimeNmd());
                            tv_time_three.setText(myPrescriptionDetails.getCreatTimeHs());

                            // This check runs after the consume-time check and sets rl_one again,
                            // so the operator name alone decides whether that row is finally
                            // visible.
                            if(myPrescriptionDetails.getOperatorName()==null||myPrescriptionDetails.getOperatorName().length() == 0){
                                rl_one.setVisibility(View.GONE);
                            }else{
                                rl_one.setVisibility(View.VISIBLE);
                                dispensing_peo.setText(myPrescriptionDetails.getOperatorName());
                            }

                            trialparty_peo.setText(myPrescriptionDetails.getCheckDoctorName());
                            furtherconsultation_peo.setText(myPrescriptionDetails.getCreateDoctorName());

                            name.setText(myPrescriptionDetails.getRealName());
                            int sex1 = myPrescriptionDetails.getSex();
                            // Only 1 and 2 set a label; any other value leaves the gender text as
                            // it was.
                            if(sex1==1){
                                gender.setText("男");
                            }else if(sex1==2){
                                gender.setText("女");
                            }
                            // String.valueOf is needed because TextView.setText(int) treats an int
                            // as a string resource id.
                            age.setText(String.valueOf(myPrescriptionDetails.getAge()));
                            category.setText(myPrescriptionDetails.getDepartmentName());
                            prescription.setText(myPrescriptionDetails.getPrescriptionNo());
                            medical_advice.setText(myPrescriptionDetails.getRecordNo());


                            if(!"".equals(myPrescriptionDetails.getAddress())&&myPrescriptionDetails.getAddress()!=null){
                                ll_address.setVisibility(View.VISIBLE);
                                address.setText(myPrescriptionDetails.getAddress());
                            }else{
                                ll_address.setVisibility(View.GONE);
                            }

                            if(!"".equals(myPrescriptionDetails.getPhone())&&myPrescriptionDetails.getPhone()!=null){
                                ll_phone.setVisibility(View.VISIBLE);
                                phone.setText(myPrescriptionDetails.getPhone());
                            }else{
                                ll_phone.setVisibility(View.GONE);
                            }

                            diagnosticResults.setText(myPrescriptionDetails.getDiagnostic());
                            physician.setText(myPrescriptionDetails.getCreateDoctorName());

                            // Splits the time at index 10 and joins the parts with a space. For a
                            // 19-character value whose eleventh character is a space, the output
                            // is the first 10 characters, the added space, then the last 9
                            // characters starting with that original space. The value needs at
                            // least 10 characters for substring(0,10).
                            if(!"".equals(myPrescriptionDetails.getCreateTime())&&myPrescriptionDetails.getCreateTime()!=null){
                                String startTime = myPrescriptionDetails.getCreateTime();
                                String Time = startTime.substring(0,10);
                                String Time1 = startTime.substring(10,startTime.length());
                                PrescriptionTime.setText(Time+" "+Time1);
                            }

                            if(!"".equals(myPrescriptionDetails.getCheckOrderApproveTime())&&myPrescriptionDetails.getCheckOrderApproveTime()!=null){
                                String ExaminationTimes = myPrescriptionDetails.getCheckOrderApproveTime();
                                String ExaminationTimes1 = ExaminationTimes.substring(0,10);
                                String ExaminationTimes2 = ExaminationTimes.substring(10,ExaminationTimes.length());
                                ExaminationTime.setText(ExaminationTimes1+" "+ExaminationTimes2);
                            }



                            // A new adapter is built on each successful response, replacing any
                            // earlier one.
                            prescriptionItemList = myPrescriptionDetails.getPrescriptionItemList();
                            rpPrescriptionAdapter = new RpPrescriptionAdapter(ElectronicsActivity.this, prescriptionItemList);
                            lv_data_drugs.setAdapter(rpPrescriptionAdapter);

                            // This must follow setAdapter, because the measurement reads the
                            // list's adapter and returns early when there is none.
                            getListViewSelfHeight(lv_data_drugs);

                            Pharmacist.setText(myPrescriptionDetails.getCheckDoctorName());

                            // 设置审核状态,1未审核，2审核中，3已通过，4未通过，5已取消
                            String checkStatus = myPrescriptionDetails.getCheckStatus();
                            // The status is compared as a string. Only "4" shows the reason row,
                            // and values outside "1" to "5" leave examinationresult and ll_result
                            // unchanged.
                            switch (checkStatus) {
                                case "1":
                                    examinationresult.setText("未审核");
                                    ll_result.setVisibility(View.GONE);
                                    break;
                                case "2":
                                    examinationresult.setText("审核中");
                                    ll_result.setVisibility(View.GONE);
                                    break;
                                case "3":
                                    examinationresult.setText("已通过");
                                    ll_result.setVisibility(View.GONE);
                                    break;
                                case "4":
                                    examinationresult.setText("未通过");
                                    ll_result.setVisibility(View.VISIBLE);
                                    Notpass_result.setText(myPrescriptionDetails.getNotPassReason());
                                    break;
                                case "5":
                                    examinationresult.setText("已取消");
                                    ll_result.setVisibility(View.GONE);
                                    break;
                            }

                        }
                        break;



                }

            } else {
                hideProgress();

            }
        }
    }

    @Override
    public void onError(int what, Exception e) {
        // The exception is not used; the user sees the same message as in onFail.
        hideProgress();
        Toast.makeText(this, "数据异常", Toast.LENGTH_LONG).show();
    }

    @Override
    public void onFail(int what) {
        hideProgress();
        Toast.makeText(this, "数据异常", Toast.LENGTH_LONG).show();
    }

    @Override
    public void onClick(View v) {
        // Only tv_back is registered with this listener, in onCreate, and it closes the screen.
        switch (v.getId()) {
            case R.id.tv_back:
                finish();
                break;
        }
    }

    /**
     * 获取电子处方数据
     */
    private void getMyElectronicsData() {
        try {
            // The single id is wrapped in a one-element JSON array. The body then holds userId and
            // that array, and the request code comes back as what in onSucceed.
            String[] mPrescriptionIds = {mPrescriptionId};
            JSONArray jsonArray = new JSONArray(mPrescriptionIds);
            JSONObject jsonParams = okHttpUtils.getJsonParams();
            jsonParams.put("userId", spUtils.getUserId());
            jsonParams.put("prescriptionId", jsonArray);
            okHttpUtils.postJson(HttpApi.GET_PRESCRIPTION_DETAILS, jsonParams, HttpApi.GET_PRESCRIPTION_DETAILS_ID, this, this);
        } catch (Exception e) {
            // An exception while building or posting the request is only logged, and no callback
            // follows.
            Log.d("getMyElectronicsData==", "数据异常");
        }
    }

    /**
     * 动态设置ListView的高度
     * 1.动态获取ListView高度
     * 2.设置ListView的高度
     *
     * @param listView
     */
    public void getListViewSelfHeight(ListView listView) {

        // 获取ListView对应的Adapter
        ListAdapter listAdapter = listView.getAdapter();
        // Without an adapter the list keeps its current layout height.
        if (listAdapter == null) {
            return;
        }

        int totalHeight = 0;
        // Each row view is created fresh with no convertView. measure(0, 0) measures it with
        // UNSPECIFIED specs, because UNSPECIFIED has mode value 0, so each row reports its natural
        // height.
        for (int i = 0, len = listAdapter.getCount(); i < len; i++) { // listAdapter.getCount()返回数据项的数目
            View listItem = listAdapter.getView(i, null, listView);
            listItem.measure(0, 0); // 计算子项View 的宽高
            totalHeight += listItem.getMeasuredHeight(); // 统计所有子项的总高度
        }

        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // Adds one divider between each pair of rows. For 3 rows of 100 px with a 2 px divider,
        // the height is 300 + 2 × 2 = 304. With no rows the sum is 0, and the divider term is
        // minus one divider height.
        params.height = totalHeight
                + (listView.getDividerHeight() * (listAdapter.getCount() - 1));
        // listView.getDividerHeight()获取子项间分隔符占用的高度
        // params.height最后得到整个ListView完整显示需要的高度
        listView.setLayoutParams(params);
    }
}

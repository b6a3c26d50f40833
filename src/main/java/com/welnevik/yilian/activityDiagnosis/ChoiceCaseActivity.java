/*
 * Lets the user pick medical or checkup records and submit them as an authorization. Records come
 * from one of two sources: with authType 3 they are parsed from the JSON array in the content
 * extra, and with authType 1 getRecordList fetches them and onSucceed fills the list. Each
 * record's isSelect is "0" when chosen and "1" when not; the adapter, the select-all toggle and
 * the submit button all read or write that flag. Submitting sends the chosen records through
 * saveMedicalRecordAuth, and any status-coded reply to that request closes the screen.
 */
package com.welnevik.yilian.activityDiagnosis;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welnevik.yilian.Interface.NetWorkListener;
import com.welnevik.yilian.R;
import com.welnevik.yilian.adapter.ChoiceCaseAdapter;
import com.welnevik.yilian.base.BaseActivity;
import com.welnevik.yilian.bean.CaseAuthorizationMessageInfo;
import com.welnevik.yilian.bean.CaseInfo;
import com.welnevik.yilian.bean.CommonalityModel;
import com.welnevik.yilian.okHttpUtils.HttpApi;
import com.welnevik.yilian.okHttpUtils.okHttpUtils;
import com.welnevik.yilian.tools.JsonUtilComm;
import com.welnevik.yilian.tools.Utility;
import com.welnevik.yilian.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 选择病历
 */
public class ChoiceCaseActivity extends BaseActivity implements NetWorkListener,ChoiceCaseAdapter.MyCallBack{
    /**
     * Passed to the adapter. Select-all edits isSelect on these same record objects and then
     * notifies the adapter.
     */
    private List<CaseInfo> data =  new ArrayList<CaseInfo>();
    private ChoiceCaseAdapter adapter;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tv_right;
    @BindView(R.id.lv_case)
    ListView lv_case;
    @BindView(R.id.iv_all_selection)
    ImageView iv_all_selection;
    @BindView(R.id.ll_all_selection)
    LinearLayout ll_all_selection;

    /**
     * Mirrors whether every record is selected. It is updated by the select-all tap and by the
     * adapter callback.
     */
    private boolean isAllSelect = false;

    /**
     * Stays empty unless the launching intent gave a non-empty emrNo; in that case the list
     * request also carries that emrNo.
     */
    private String clinicNo = "";

    private String authType ="";
    private String orderNo ="";
    private String content ="";
    //authType: 3授权 1查看病历
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choice_case);
        if (!Utility.isEmpty(getIntent().getStringExtra("emrNo"))){
            clinicNo = getIntent().getStringExtra("emrNo");
        }
        authType = getIntent().getStringExtra("authType");
        // With authType 3 the records arrive in the intent instead of from the server. Each JSON
        // object is mapped field by field onto a CaseInfo, every record takes the same order
        // number from spUtils, and all records start unselected.
        if("3".equals(authType)){
            try {
                content = getIntent().getStringExtra("content");
                JSONArray jsonArray = new JSONArray(content);
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    CaseAuthorizationMessageInfo caseAuthorizationMessageInfo = JsonUtilComm.jsonToBean(jsonObject.toString(), CaseAuthorizationMessageInfo.class);
                    CaseInfo caseInfo = new CaseInfo();
                    caseInfo.setPhysicalInstitution(caseAuthorizationMessageInfo.getInstitutionCode());
                    caseInfo.setPhysicalDate(caseAuthorizationMessageInfo.getVisitsTime());
                    caseInfo.setPhysicalTypeDesc(caseAuthorizationMessageInfo.getDiagnostic());
                    caseInfo.setEmrNo(caseAuthorizationMessageInfo.getOutpatientNo());
                    caseInfo.setOrderNo(spUtils.getOrderNo());
                    caseInfo.setDoctorIdNumber(caseAuthorizationMessageInfo.getDoctor_id_number());
                    caseInfo.setIsSelect("1");
                    data.add(caseInfo);
                }
                ll_all_selection.setVisibility(View.VISIBLE);
                tv_right.setText("授权");
                // Built with the same false flag that onSucceed uses when some records are still
                // unselected.
                adapter = new ChoiceCaseAdapter(ChoiceCaseActivity.this,data,this,false,authType);
                lv_case.setAdapter(adapter);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        initView();
    }

    private void initView(){
        // Only authType 1 fetches from the server. Every other value, including 3, gets the
        // checkup title and keeps whatever onCreate loaded.
        if("1".equals(authType)){
            tvTitle.setText("病历");
            getRecordList();
        }else{
            tvTitle.setText("体检");
        }

    }

    @OnClick({R.id.tv_back, R.id.ll_all_selection, R.id.tv_right})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_right) {
            // An empty list gets a toast worded for records or checkups, and nothing is sent.
            if(data.size()==0){
                if("1".equals(authType)) {
                    ToastUtils.showToast(this, "病历不能为空");
                }else{
                    ToastUtils.showToast(this, "体检不能为空");
                }
                return;
            }
            JSONArray jsonArray = new JSONArray();
            boolean isSelect = false;
            for (int i = 0; i < data.size(); i++) {
                CaseInfo caseInfo = data.get(i);
                // A null record ends the whole click with no request and no toast.
                if (caseInfo == null) {
                    return;
                }
                try{ // 如果选中了就向服务器请求
                    // Only records flagged "0" are sent, each as emrNo, orderNo and
                    // doctorIdNumber. For flags 0, 1, 0 across three records, the array holds two
                    // objects and isSelect becomes true.
                    if (caseInfo.getIsSelect().equals("0")) {
                        isSelect = true;
                        JSONObject jsonObj = new JSONObject();
                        jsonObj.put("emrNo", caseInfo.getEmrNo());
                        jsonObj.put("orderNo",caseInfo.getOrderNo());
                        jsonObj.put("doctorIdNumber",caseInfo.getDoctorIdNumber());
                        jsonArray.put(jsonObj);
                    }
                }catch (Exception e){

                }
            }
            if (isSelect) {
                saveMedicalRecordAuth(jsonArray);
            } else {
                if("1".equals(authType)) {
                    ToastUtils.showToast(this, "请选择病历");
                }else{
                    ToastUtils.showToast(this, "请选择体检");
                }
            }
        } else if (id == R.id.tv_back) {
            finish();
        } else if (id == R.id.ll_all_selection) {
            // With no records the toggle does nothing, so isAllSelect and the icon stay as they
            // are.
            if (data.size() == 0) {
                return;
            }
            // Flips between all selected and none selected, rewrites every record's flag and
            // redraws the list. Individual taps come back through onItemWidgetClickListener
            // instead.
            if (isAllSelect) {
                isAllSelect = false;
                iv_all_selection.setImageResource(R.drawable.checkbox_unselete_gou);
                for (int i = 0; i < data.size(); i++) {
                    CaseInfo record = data.get(i);
                    record.setIsSelect("1");//1未选中
                }
                adapter.notifyDataSetChanged();
            } else {
                isAllSelect = true;
                iv_all_selection.setImageResource(R.drawable.checkbok_selete_gou);
                for (int i = 0; i < data.size(); i++) {
                    CaseInfo record = data.get(i);
                    record.setIsSelect("0");//0选中
                }
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * 系统获取用户病历列表
     */
    private void getRecordList(){
        try {
            JSONObject obj = okHttpUtils.getJsonParams();
            obj.put("userId", spUtils.getUserId());
            // emrNo is added only when clinicNo is non-empty; otherwise only the base params and
            // userId are sent.
            if(clinicNo.length()>0){
                obj.put("emrNo",clinicNo);
            }
            // The request tag routes the reply to the GET_MEDICAL_RECORD_LIST_ID case in
            // onSucceed.
            okHttpUtils.postJsonRichText(HttpApi.GET_MEDICAL_RECORD_LIST, obj, HttpApi.GET_MEDICAL_RECORD_LIST_ID, this, this);
        } catch (Exception e) {
        }
    }

    /**
     * 授权接口
     */
    private void saveMedicalRecordAuth(JSONArray jsonArray){
        try {
            JSONObject obj = okHttpUtils.getJsonParams();
            obj.put("userId", spUtils.getUserId());
            obj.put("electronicMedicalAuthList",jsonArray);
            obj.put("authType", authType);
            // isDeny is always 0 here, and authType is passed through unchanged from the intent.
            obj.put("isDeny", 0);
            okHttpUtils.postJson(HttpApi.SAVE_MEDICAL_RECORD_AUTH, obj, HttpApi.SAVE_MEDICAL_RECORD_AUTH_ID, this, this);
        } catch (Exception e) {
        }
    }

    @Override
    public void onSucceed(JSONObject result, int tag, CommonalityModel commonalityModel) {
        // Replies are handled only when the result, the model and its status code are all present.
        // Progress is hidden in every case.
        if (null != result && null != commonalityModel && !Utility.isEmpty(commonalityModel.getStatusCode())) {
            if ("200".equals(commonalityModel.getStatusCode())) {
                switch (tag){
                    case HttpApi.GET_MEDICAL_RECORD_LIST_ID:
                        try {
                            if (!result.isNull("data")) {
                                JSONArray jsonArray = result.optJSONArray("data");
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                                    CaseInfo info = JsonUtilComm.jsonToBean(jsonObject.toString(), CaseInfo.class);
                                    data.add(info);
                                }
                                // Counts the records the server already marks "0". When every
                                // record is, for example 4 of 4, the adapter gets true and the
                                // submit label is cleared. Otherwise, say 2 of 4, the select-all
                                // row and the submit label are shown. An empty reply counts 0 of 0
                                // and takes the all-marked path.
                                int isAllAuth = 0;
                                for(int i=0;i<data.size();i++){
                                    if(data.get(i).getIsSelect().equals("0"))
                                        isAllAuth=isAllAuth+1;
                                }
                                if(isAllAuth!=data.size()){
                                    adapter = new ChoiceCaseAdapter(ChoiceCaseActivity.this, data, this,false,authType);
                                    ll_all_selection.setVisibility(View.VISIBLE);
                                    tv_right.setText("授权");
                                }else{
                                    adapter = new ChoiceCaseAdapter(ChoiceCaseActivity.this, data, this,true,authType);
                                    tv_right.setText("");
                                }

                                lv_case.setAdapter(adapter);
                            }
                        } catch (Exception e) {
                        }
                        break;
                    case HttpApi.SAVE_MEDICAL_RECORD_AUTH_ID:
                        finish();
                        break;
                }
            } else {
                ToastUtils.showToast(ChoiceCaseActivity.this, "" + commonalityModel.getErrorDesc());
                // A failed save still closes the screen after the error toast, while a failed list
                // request leaves it open.
                if (HttpApi.SAVE_MEDICAL_RECORD_AUTH_ID == tag) {
                    finish();
                }
            }

        }
        hideProgress();
    }

    @Override
    public void onFail(int tag) {
        hideProgress();
    }

    @Override
    public void onError(int tag, Exception e) {
        hideProgress();
    }

    @Override
    public void onItemWidgetClickListener(View view, List<CaseInfo> data1) {
        // Starts true and turns false on any record flagged "1", so an empty list counts as all
        // selected. Syncing isAllSelect keeps the next select-all tap flipping in the right
        // direction.
        boolean isAll=true;
        for(int i=0;i<data1.size();i++){
            if(data1.get(i).getIsSelect().equals("1"))
                isAll=false;
        }
        if(isAll){
            isAllSelect = true;
            iv_all_selection.setImageResource(R.drawable.checkbok_selete_gou);
        }else{
            isAllSelect = false;
            iv_all_selection.setImageResource(R.drawable.checkbox_unselete_gou);
        }

    }
}

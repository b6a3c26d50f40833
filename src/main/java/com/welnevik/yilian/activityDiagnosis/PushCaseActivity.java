/*
 * Lists the signed-in user's medical records (authType "1") or physical-exam entries (authType
 * "3"), lets the user tick entries, posts the ticked ones as an authorization and then sends them
 * as a PushCaseMessage in a RongIM private conversation before closing. Control runs from
 * onCreate, through an optional real-name lookup when no ID number is stored, to a list request.
 * Every response arrives in onSucceed, which branches on the request code. The data list is shared
 * with the adapter, and an entry counts as ticked when its isSelect is "0". When an emrNo extra is
 * present, the list is limited to that record, the adapter is told so, the select-all row stays
 * hidden and the right button shows no text.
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
import com.welnevik.yilian.adapter.PushCaseAdapter;
import com.welnevik.yilian.base.BaseActivity;
import com.welnevik.yilian.bean.CaseHistoryInfo;
import com.welnevik.yilian.bean.CaseInfo;
import com.welnevik.yilian.bean.CommonalityModel;
import com.welnevik.yilian.bean.StandardRequest;
import com.welnevik.yilian.mvp.entity.MyApplication;
import com.welnevik.yilian.okHttpUtils.HttpApi;
import com.welnevik.yilian.okHttpUtils.okHttpUtils;
import com.welnevik.yilian.rongIm.message.PushCaseMessage;
import com.welnevik.yilian.tools.JsonParse;
import com.welnevik.yilian.tools.JsonUtilComm;
import com.welnevik.yilian.tools.Utility;
import com.welnevik.yilian.utils.ToastUtils;
import com.google.gson.Gson;

import io.rong.imkit.RongIM;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Acts as its own network listener for every request it sends and as the adapter's callback, so
 * tick changes in rows reach onItemWidgetClickListener.
 */
public class PushCaseActivity extends BaseActivity implements NetWorkListener, PushCaseAdapter.MyCallBack {


    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tv_right;
    @BindView(R.id.iv_all_selection)
    ImageView iv_all_selection;
    @BindView(R.id.lv_case)
    ListView lv_case;
    @BindView(R.id.ll_all_selection)
    LinearLayout ll_all_selection;
    /**
     * Null until a list response arrives, which is why the select-all handler checks it before
     * notifying.
     */
    private PushCaseAdapter adapter;
    /**
     * Shared with the adapter: rows toggle isSelect on these same objects, and both the submit
     * click and the save response read the ticks from here.
     */
    private List<CaseInfo> data = new ArrayList<>();
    /**
     * Mirrors the select-all icon; it is set by the select-all row and recomputed after each row
     * toggle.
     */
    private boolean isAllSelect = false;
    /**
     * 已选中并发送的条数
     */
    private int num = 0;
    /**
     * 机构编码
     */
    private String institutionCode = "";
    /**
     * Holds the emrNo extra; when non-empty, it narrows the record request and switches the
     * adapter into single-record mode.
     */
    private String clinicNo = "";
    /**
     * 1表示病历/3表示体检
     */
    private String authType = "";
    /**
     * 身份证号
     */
    private String idNo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choice_case);
        // Expected to be "1" or "3"; any other value leaves the title blank and loads nothing.
        authType = getIntent().getStringExtra("authType");
        // A null or empty ID number here makes onCreate fetch real-name data before loading the
        // list.
        idNo = spUtils.getIdNo();
        tv_right.setText("授权");
        // With an emrNo supplied, the right button's text is cleared, although its click handler
        // stays attached.
        if (!Utility.isEmpty(getIntent().getStringExtra("emrNo"))) {
            clinicNo = getIntent().getStringExtra("emrNo");
            tv_right.setText("");
        }

        // 没有身份证号时先获取实名认证信息
        if (idNo == null || idNo.equals("")) {
            getRealName();
        } else {
            // The ID number is already known, so the list can be loaded at once; otherwise loading
            // waits for the GET_REAL_NAME_ID response.
            setTitleTextAndGetData(authType);
        }

    }

    /**
     * Sets the title and starts the matching list request; the exam request needs idNo, so this
     * runs only after idNo is settled.
     */
    private void setTitleTextAndGetData(String authType) {
        switch (authType) {
            case "1":
                tvTitle.setText("病历");
                getRecordList();
                break;
            case "3":
                tvTitle.setText("体检");
                getPhysicalList();
                break;
            default:
                break;
        }
    }

    /**
     * One handler for back, submit (tv_right) and the select-all row.
     */
    @OnClick({R.id.tv_back, R.id.tv_right, R.id.ll_all_selection})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_right:
                // With nothing loaded there is nothing to authorize, so the user gets a toast that
                // depends on authType and no request is sent.
                if (data.size() == 0) {
                    if ("1".equals(authType)) {
                        ToastUtils.showToast(PushCaseActivity.this, "病历不能为空");
                    } else {
                        ToastUtils.showToast(PushCaseActivity.this, "体检不能为空");
                    }
                    return;
                } else {
                    boolean flag = false;
                    JSONArray array = new JSONArray();
                    // Collects one JSON object per ticked entry; flag records whether at least one
                    // entry was ticked.
                    for (int i = 0; i < data.size(); i++) {
                        CaseInfo info = data.get(i);
                        // A null entry ends the whole click, so nothing is sent.
                        if (info == null) return;
                        try {
                            if (info.getIsSelect().equals("0")) {
                                JSONObject object = new JSONObject();
                                // Records carry their own emrNo, order number and doctor ID. Exam
                                // entries send their id as emrNo and take the order number and
                                // doctor card from stored preferences.
                                if ("1".equals(authType)) {
                                    object.put("emrNo", info.getEmrNo());
                                    object.put("orderNo", info.getOrderNo());
                                    object.put("doctorIdNumber", info.getDoctorIdNumber());
                                } else {
                                    object.put("orderNo", spUtils.getOrderNo());
                                    object.put("emrNo", info.getId());
                                    object.put("doctorIdNumber", spUtils.getDoctorCard());
                                }
                                array.put(object);
                                flag = true;
                            }
                        } catch (Exception e) {

                        }
                    }
                    // The save request goes out only if something was ticked; otherwise the user
                    // is asked to choose.
                    if (flag) {
                        saveMedicalRecordAuth(array);
                    } else {
                        if ("1".equals(authType)) {
                            ToastUtils.showToast(PushCaseActivity.this, "请选择病历");
                        } else {
                            ToastUtils.showToast(PushCaseActivity.this, "请选择体检");
                        }
                    }
                }
                break;
            case R.id.ll_all_selection:
                // Toggles every entry together. Deselecting writes "1" and selecting writes "0",
                // so after select-all every isSelect is "0" and a later submit sends all of them.
                if (isAllSelect) {
                    isAllSelect = false;
                    iv_all_selection.setImageResource(R.drawable.checkbox_unselete_gou);
                    for (int i = 0; i < data.size(); i++) {
                        data.get(i).setIsSelect("1");
                    }
                    if (adapter != null)
                        adapter.notifyDataSetChanged();

                } else {
                    isAllSelect = true;
                    iv_all_selection.setImageResource(R.drawable.checkbok_selete_gou);
                    for (int i = 0; i < data.size(); i++) {
                        data.get(i).setIsSelect("0");
                    }
                    if (adapter != null)
                        adapter.notifyDataSetChanged();

                }
                break;
        }
    }

    /**
     * 获取病历
     */
    private void getRecordList() {
        try {
            // Each request starts from the shared base parameters and adds its own fields.
            JSONObject jsonParams = okHttpUtils.getJsonParams();
            jsonParams.put("userId", spUtils.getUserId());
            // Without an emrNo the server gets only userId and returns the full record list.
            if (clinicNo.length() > 0) {
                jsonParams.put("emrNo",clinicNo);
            }
            okHttpUtils.postJsonRichText(HttpApi.GET_MEDICAL_RECORD_LIST, jsonParams, HttpApi.GET_MEDICAL_RECORD_LIST_ID, this, this);
        } catch (Exception e) {

        }
    }

    /**
     *获取体检数据
     */
    private void getPhysicalList() {
        try {
            JSONObject jsonParams = okHttpUtils.getJsonParams();
            jsonParams.put("userId", spUtils.getUserId());
            jsonParams.put("queryType ", authType);
            jsonParams.put("idNo", idNo);
            okHttpUtils.postJsonRichText(HttpApi.GETSTANDARD_LIST, jsonParams, HttpApi.GETSTANDARD_LIST_ID, this, this);
        } catch (Exception e) {

        }
    }

    /**
     * 保存用户选中的病历
     */
    private void saveMedicalRecordAuth(JSONArray array) {
        try {
            JSONObject jsonParams = okHttpUtils.getJsonParams();
            jsonParams.put("userId", spUtils.getUserId());
            // The array built in onClick; its entries use the per-type field mapping from there.
            jsonParams.put("electronicMedicalAuthList", array);
            jsonParams.put("authType", authType);
            jsonParams.put("isDeny", 0);
            okHttpUtils.postJson(HttpApi.SAVE_MEDICAL_RECORD_AUTH, jsonParams, HttpApi.SAVE_MEDICAL_RECORD_AUTH_ID, this, this);
        } catch (Exception e) {

        }
    }

    @Override
    public void onSucceed(JSONObject object, int requestCode, CommonalityModel commonalityModel) {
        // A missing body, model or status code only hides the progress indicator, and nothing else
        // happens.
        if (object == null || commonalityModel == null || Utility.isEmpty(commonalityModel.getStatusCode())) {
            hideProgress();
            return;
        }
        // Any status other than "200" is treated as an error below.
        if ("200".equals(commonalityModel.getStatusCode())) {
            switch (requestCode) {
                case HttpApi.GET_REAL_NAME_ID:
                    // setData may fill idNo from the response, and setTitleTextAndGetData must run
                    // after it because the exam request sends idNo.
                    setData(object);
                    setTitleTextAndGetData(authType);
                    break;
                case HttpApi.GET_MEDICAL_RECORD_LIST_ID:
                    try {
                        // A null "data" leaves the list and adapter untouched.
                        if (!object.isNull("data")) {
                            JSONArray array = object.optJSONArray("data");
                            for (int i = 0; i < array.length(); i++) {
                                // Unlike the exam branch, records are appended without clearing
                                // data first.
                                CaseInfo info = JsonUtilComm.jsonToBean(array.getJSONObject(i).toString(), CaseInfo.class);
                                data.add(info);
                            }
                            // With an emrNo the adapter gets true and the select-all row stays
                            // hidden; otherwise the row is shown and the adapter gets false.
                            if (clinicNo.length() > 0){
                                adapter = new PushCaseAdapter(this, data, this,true,authType);
                            }else {
                                ll_all_selection.setVisibility(View.VISIBLE);
                                adapter = new PushCaseAdapter(this, data, this,false,authType);
                            }
                            // A new adapter is built on each response, wrapping the same data
                            // list.
                            lv_case.setAdapter(adapter);

                        }
                    } catch (Exception e) {

                    }
                    break;
                case HttpApi.GETSTANDARD_LIST_ID:
                    try {
                        if (!object.isNull("data")) {
                            StandardRequest standarData = JsonParse.getStandarData(object);
                            // Replaces earlier entries, so a repeated response does not duplicate
                            // rows.
                            if (data.size() > 0) data.clear();
                            data.addAll(standarData.getList());
                            if (clinicNo.length() > 0){
                                adapter = new PushCaseAdapter(this, data, this,true,authType);
                            }else {
                                ll_all_selection.setVisibility(View.VISIBLE);
                                adapter = new PushCaseAdapter(this, data, this,false,authType);
                            }
                            lv_case.setAdapter(adapter);

                        }
                    }catch (Exception e) {

                    }
                    break;
                case HttpApi.SAVE_MEDICAL_RECORD_AUTH_ID:
                    // The save succeeded, so the ticked entries are turned into CaseHistoryInfo
                    // items for the chat message.
                    List<CaseHistoryInfo> list = new ArrayList<>();
                    for (int i = 0; i < data.size(); i++) {
                        CaseInfo info = data.get(i);
                        if (info == null) return;
                        if (info.getIsSelect().equals("0")) {
                            // num is a field and is never reset, so it counts ticked entries
                            // across every save response this screen receives.
                            num++;
                            try {
                                CaseHistoryInfo historyInfo = new CaseHistoryInfo();
                                historyInfo.setInstitutionCode(info.getInstitutionCode());
                                historyInfo.setInstitutionType(info.getInstitutionType());
                                historyInfo.setEmrType("1");
                                historyInfo.setMainInfoId(info.getEmrNo());
                                if ("1".equals(authType)) {
                                    historyInfo.setOutpatientNo(info.getEmrNo());
                                    historyInfo.setDiagnostic(info.getDiagnostic());
                                    // Keeps only the first ten characters of the creation time. An
                                    // exception here is caught below, so that entry is left out of
                                    // the list, while num and institutionCode still include it.
                                    historyInfo.setVisitsTime(info.getCreateTime().substring(0, 10));
                                }else if ("3".equals(authType)) {
                                    historyInfo.setOutpatientNo(info.getId());
                                    historyInfo.setDiagnostic(info.getPhysicalTypeDesc());
                                }
                                historyInfo.setUrl(spUtils.getUserheadPic());
                                historyInfo.setAuthType(authType);
                                list.add(historyInfo);
                            } catch (Exception e) {
                            }
                            // Each code is prefixed with a comma. With two ticked entries from
                            // institutions A and B, starting from "", the result is ",A,B".
                            institutionCode = institutionCode + "," + info.getInstitutionCode();
                        }
                    }
                    // The list goes into the message as JSON, together with the count as a string
                    // and the comma-joined institution codes.
                    String contentJson = new Gson().toJson(list);
                    final PushCaseMessage myTextMessage = new PushCaseMessage();
                    myTextMessage.setContent(contentJson, "" + num, institutionCode);
                    myTextMessage.setAuthType(authType);
                    final Message myMessage = Message.obtain(MyApplication.TargetId, Conversation.ConversationType.PRIVATE, myTextMessage);
                    // The two strings are passed as RongIM's push content and push data; the
                    // screen closes only when the send succeeds.
                    RongIM.getInstance().sendMessage(myMessage, "12", "35", new IRongCallback.ISendMessageCallback() {
                        @Override
                        public void onAttached(Message message) {

                        }

                        @Override
                        public void onSuccess(Message message) {
                            finish();
                        }

                        @Override
                        public void onError(Message message, RongIMClient.ErrorCode errorCode) {

                        }
                    });
                    break;
            }
        } else {
            ToastUtils.showToast(PushCaseActivity.this, "" + commonalityModel.getErrorDesc());
            // A failed save closes the screen after the toast, while failed list or real-name
            // requests leave it open.
            if (HttpApi.SAVE_MEDICAL_RECORD_AUTH_ID == requestCode)
                finish();
        }
        // Reached on every success and error path except the early return inside the save loop.
        hideProgress();
    }

    @Override
    public void onFail(int requestCode) {
        hideProgress();
    }

    @Override
    public void onError(int requestCode, Exception ex) {
        hideProgress();
    }

    @Override
    public void onItemWidgetClickListener(View v, List<CaseInfo> data) {
        // Starts as true and becomes false as soon as any entry is unticked ("1"), so it ends true
        // only when every entry is ticked. An empty list also leaves it true.
        boolean flag = true;
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).getIsSelect().equals("1")) {
                flag = false;
            }
        }
        if (flag) {
            isAllSelect = true;
            iv_all_selection.setImageResource(R.drawable.checkbok_selete_gou);
        } else {
            isAllSelect = false;
            iv_all_selection.setImageResource(R.drawable.checkbox_unselete_gou);
        }
    }

    /**
     * 获取实名认证信息
     */
    private void getRealName() {
        try {
            JSONObject jsonParams = okHttpUtils.getJsonParams();
            jsonParams.put("userId", spUtils.getUserId());
            okHttpUtils.postJson(HttpApi.GET_REAL_NAME, jsonParams, HttpApi.GET_REAL_NAME_ID, this, this);
        } catch (Exception e) {

        }
    }


    /**
     * 对请求返回的值进行解析
     */
    private void setData(JSONObject obj) {

        // Without "data", neither idNo nor stored settings change.
        if (!obj.isNull("data")) {

            JSONObject data = obj.optJSONObject("data");
            String realName = data.optString("realName");
            String doAuthentication = data.optString("doAuthentication");
            // 获取身份证号
            if (idNo == null || idNo.length() == 0) {
                idNo = data.optString("idNo");
            }

            // 已实名认证时保存认证信息
            if (!Utility.isEmpty(realName) && !Utility.isEmpty(doAuthentication)) {
                // Stores the name, status and ID number only when both name and status are
                // non-empty and the status is "1".
                if ("1".equals(doAuthentication)) {
                    spUtils.setRealName(realName);
                    spUtils.setRealNameStatus(doAuthentication);
                    spUtils.setIdNo(idNo);
                }
            }
        }
    }
}

/*
 * Collects a real name and ID card number, checks them locally, then runs a three-step chain: a
 * backend query asking whether the ID number is already certified, a blocking GET to an external
 * ID verification endpoint on a worker thread, and a backend save of the identity details that
 * endpoint returns. Each backend reply arrives in onSucceed, which branches on the request id
 * given to postJson and starts the next step. onFail and onError only dismiss the progress
 * indicator. The name field carries the submitted name from the click handler to the worker
 * thread.
 */
package com.welnevik.yilian.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welnevik.yilian.Interface.NetWorkListener;
import com.welnevik.yilian.R;
import com.welnevik.yilian.base.BaseActivity;
import com.welnevik.yilian.bean.CommonalityModel;
import com.welnevik.yilian.okHttpUtils.HttpApi;
import com.welnevik.yilian.okHttpUtils.okHttpUtils;
import com.welnevik.yilian.tools.Utility;
import com.welnevik.yilian.utils.FormatUtil;
import com.welnevik.yilian.utils.HttpUtils;
import com.welnevik.yilian.utils.LogUtils;
import com.welnevik.yilian.utils.ToastUtils;

import java.text.ParseException;
import java.util.HashMap;
import java.util.Map;

import org.apache.http.HttpResponse;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 实名认证
 */
public class RealNameAuthenticationActivity extends BaseActivity implements NetWorkListener {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_title)
    TextView tvTitle; //toolbar title
    @BindView(R.id.tv_back)
    TextView tv_back; //toolbar back
    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.et_num)
    EditText et_num;
    /**
     * Written on each commit click and read later by the verification thread started from
     * onSucceed, so verification uses the name from the latest click.
     */
    private String name;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_real_name_authentication);
        tvTitle.setText("实名认证");
        tv_back.setOnClickListener((v) -> {
            finish();
        });
        // Prefills both fields from stored preferences so previously saved identity data is shown
        // again.
        et_name.setText(spUtils.getActualName());
        et_num.setText(spUtils.getIdCard());
    }


    @OnClick({R.id.bt_commit, R.id.tv_user_deal})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_user_deal://用户协议
                Intent intent = new Intent(this, AgreementActivity.class);
                intent.putExtra("type", "Authentication");
                startActivity(intent);
                break;
            case R.id.bt_commit://确认
                name = et_name.getText().toString().trim();
                // The uppercase X is lowered only for the format check; the number sent to the
                // backend is read again from the field below with its original case.
                String idCardNum = et_num.getText().toString().trim().replace("X", "x");
                if (Utility.isEmpty(name)) {
                    ToastUtils.showToast(this, "请输入真实姓名");
                    return;
                }
                if (Utility.isEmpty(idCardNum)) {
                    ToastUtils.showToast(this, "请输入身份证号码");
                    return;
                }
                try {
                    // IDCardValidate returns a message, and only its exact success text lets the
                    // request go ahead; any other text is shown to the user as the reason. A
                    // ParseException is only printed, with no toast and no progress shown.
                    String validateResult = FormatUtil.IDCardValidate(idCardNum);
                    if (validateResult.equals("正确")) {
                        String idNum = et_num.getText().toString().trim();
                        // The progress shown here stays up until a failure branch, onFail, onError
                        // or the final save success hides it.
                        showProgress();
                        checkIDCard(idNum);
                    } else {
                        ToastUtils.showToast(RealNameAuthenticationActivity.this, validateResult);
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * 验证身份证是否被认证
     *
     * @param idNo
     */
    private void checkIDCard(String idNo) {
        try {
            JSONObject jsonParams = okHttpUtils.getJsonParams();
            jsonParams.put("idNo", idNo);
            // The reply comes back through onSucceed with IS_ID_CARD_ID as the what value.
            okHttpUtils.postJson(HttpApi.IS_ID_CARD, jsonParams, HttpApi.IS_ID_CARD_ID, this, this);
        } catch (Exception e) {
        }
    }


    /**
     * 身份证号与姓名校验
     */
    private void doIdentityCardAuthentication(String idCard, String fullName) {
        // Runs on a worker thread because HttpUtils.doGet blocks on the network, which Android
        // does not allow on the main thread.
        try {
            String host = "http://idcert.market.alicloudapi.com";
            String path = "/idcard";
            String method = "GET";
            Map<String, String> headers = new HashMap();
            headers.put("Authorization", "APPCODE " + "YOUR_APPCODE");
            Map<String, String> querys = new HashMap();
            querys.put("idCard", idCard);
            querys.put("name", fullName);
            HttpResponse response = HttpUtils.doGet(host, path, method, headers, querys);
            String myIdCard = "";
            String myBirthday = "";
            String myName = "";
            String mySex = "";
            String area = "";
            String ret_code;
            String res = EntityUtils.toString(response.getEntity());
            LogUtils.e("res--" + res);
            JSONObject resJson = new JSONObject(res);
            ret_code = resJson.optString("status");
            myIdCard = resJson.optString("idCard");
            myName = resJson.optString("name");
            mySex = resJson.optString("sex");
            myBirthday = resJson.optString("birthday");
            area = resJson.optString("area");
            // Only status "01" continues to the save; any other status stops here with a mismatch
            // message.
            if ("01".equals(ret_code)) {
                LogUtils.e("myIdCard***" + myIdCard);
                LogUtils.e("myName***" + myName);
                LogUtils.e("mySex***" + mySex);
                LogUtils.e("myBirthday***" + myBirthday);
                LogUtils.e("area***" + area);
            } else {
                hideProgress();
                // The toast goes through runOnUiThread because this method runs off the main
                // thread.
                runOnUiThread(() -> ToastUtils.showToast(RealNameAuthenticationActivity.this, "姓名与身份证号不符"));
                return;
            }

            try {
                // The saved name, number, birth date and address come from the verification
                // response, not from the text fields.
                JSONObject jsonParams = okHttpUtils.getJsonParams();
                jsonParams.put("userId", spUtils.getUserId());
                jsonParams.put("realName", myName);
                jsonParams.put("idNo", myIdCard);
                // Exactly one sex value maps to "1"; every other value, including an absent one,
                // maps to "2".
                if (mySex.equals("男")) {
                    jsonParams.put("sex", "1");
                } else {
                    jsonParams.put("sex", "2");
                }
                jsonParams.put("birthDate", myBirthday);
                jsonParams.put("realAddress", area);
                okHttpUtils.postJson(HttpApi.SAVE_MY_INFORMATION, jsonParams, HttpApi.SAVE_MY_INFORMATION_ID, this, this);
            } catch (Exception e) {
            }
        } catch (Exception e) {
            LogUtils.e("Exception*****" + e.getMessage());
            hideProgress();
        }
    }

    @Override
    public void onSucceed(JSONObject jsonObject, int what, CommonalityModel commonalityModel) throws JSONException {
        // Replies missing the JSON, the model or a status code are dropped with no toast.
        if (jsonObject != null && commonalityModel != null && !Utility.isEmpty(commonalityModel.getStatusCode())) {
            if ("200".equals(commonalityModel.getStatusCode())) {
                switch (what) {
                    case HttpApi.IS_ID_CARD_ID:
                        if (!jsonObject.isNull("data")) {
                            // A data value of "0" starts verification; any other value stops with
                            // a message and hides progress.
                            if ("0".equals(jsonObject.getString("data"))) {
                                new Thread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Reads et_num without trimming, unlike the trimmed number
                                        // sent to the certification check.
                                        doIdentityCardAuthentication(et_num.getText().toString(), name);
                                    }
                                }).start();

                            } else {
                                hideProgress();
                                ToastUtils.showToast(RealNameAuthenticationActivity.this, "身份证号已被认证");
                            }
                        }
                        break;
                    case HttpApi.SAVE_MY_INFORMATION_ID:
                        hideProgress();
                        ToastUtils.showToast(RealNameAuthenticationActivity.this, "认证成功");
                        // The screen closes only after the backend confirms the save.
                        finish();
                        break;
                }
            } else {
                hideProgress();
                // Any non-200 status shows the server's error description for either request.
                ToastUtils.showToast(this, "" + commonalityModel.getErrorDesc());
            }
        }
    }

    @Override
    public void onFail(int what) {
        // Transport failures hide progress without telling the user.
        hideProgress();

    }

    @Override
    public void onError(int what, Exception e) {
        hideProgress();

    }

}

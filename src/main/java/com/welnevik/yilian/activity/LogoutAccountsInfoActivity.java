/*
 * Lets a signed-in user confirm account details and request cancellation. onCreate hides the
 * optional rows and posts an account query. Its response fills the mobile, name, ID and mailbox
 * fields and shows each optional row only when that value is non-empty. A mailbox also reveals the
 * code row, and then getCode and submit both depend on mailAccount: getCode sends a mailbox code
 * and starts the countdown on success, and submit also requires the typed code. submit sends the
 * encrypted password, and the response picks which result screen, via extra "type" 0, 1 or 2,
 * replaces this one.
 */
package com.welnevik.yilian.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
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
import com.welnevik.yilian.utils.RSAUtil;
import com.welnevik.yilian.utils.TimeCount;
import com.welnevik.yilian.utils.ToastUtils;
import com.welnevik.yilian.widget.MultifunctionButton;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 功能：用户注销 - 账户信息确认
 */
public class LogoutAccountsInfoActivity extends BaseActivity implements NetWorkListener {

    @BindView(R.id.tv_title)
    TextView tvTitle;//标题
    @BindView(R.id.tv_phone)
    TextView tv_phone;//手机号
    @BindView(R.id.tv_name)
    TextView tv_name;//真实姓名
    @BindView(R.id.tv_id_card)
    TextView tv_id_card;//身份证号
    @BindView(R.id.tv_email)
    TextView tv_email;//邮箱
    @BindView(R.id.et_password)
    EditText et_password;//密码
    @BindView(R.id.et_code)
    EditText et_code;//验证码
    @BindView(R.id.btn_getcode)
    MultifunctionButton btn_getcode;//获取验证码
    @BindView(R.id.rl_name)
    RelativeLayout rl_name;
    @BindView(R.id.rl_id_card)
    RelativeLayout rl_id_card;
    @BindView(R.id.rl_email)
    RelativeLayout rl_email;
    @BindView(R.id.rl_getcode)
    RelativeLayout rl_getcode;

    /**
     * Set only from the account query response in onSucceed; before it answers they keep their
     * default null.
     */
    String idNo, mailAccount, mobile, name;
    Intent intent = null;
    /**
     * Built with 60000L and 1000L around btn_getcode. It is started only when the mailbox code
     * request returns status "200" and is cancelled in onDestroy.
     */
    private TimeCount time;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceSts) {
        super.onCreate(savedInstanceSts);
        setContentView(R.layout.activity_logout_accounts_info);
        tvTitle.setText("确认账户信息");
        time = new TimeCount(60000L, 1000L, btn_getcode);
        //真实姓名/身份证/邮箱地址/验证码布局
        rl_name.setVisibility(View.GONE);
        rl_id_card.setVisibility(View.GONE);
        rl_email.setVisibility(View.GONE);
        rl_getcode.setVisibility(View.GONE);
        getData();
    }

    /*
     * 功能：获取用户账户信息
     */
    private void getData() {
        showProgress();
        try {
            // The query adds only userId to the JSONObject from getJsonParams, and its response
            // reaches onSucceed tagged with QUERY_USERACCOUNTINFO_ID.
            JSONObject params = okHttpUtils.getJsonParams();
            params.put("userId", spUtils.getUserId());
            okHttpUtils.postJson(HttpApi.QUERY_USERACCOUNTINFO, params, HttpApi.QUERY_USERACCOUNTINFO_ID, this, this);
        } catch (Exception e) {
        }
    }

    /**
     * 获取邮箱验证码
     */
    private void getCode() {
        // Without a mailbox from the account query there is nowhere to send a code, so no request
        // is made and no progress is shown.
        if (Utility.isEmpty(mailAccount)) {
            ToastUtils.showToast(LogoutAccountsInfoActivity.this, "验证码发送失败，请先绑定邮箱！");
            return;
        } else {
            showProgress();
        }
        try {
            JSONObject params = okHttpUtils.getJsonParams();
            params.put("userId", spUtils.getUserId());
            params.put("mailAccount", mailAccount);
            // The ID INTEGRAL_GETMAINBOX_CODE_ID lets onSucceed start the countdown and lets
            // onFail and onError show the send-failed toast.
            okHttpUtils.postJson(HttpApi.INTEGRAL_GETMAINBOX_CODE, params, HttpApi.INTEGRAL_GETMAINBOX_CODE_ID, this, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 功能：提交
     */
    private void submit() {
        JSONObject params = okHttpUtils.getJsonParams();
        String password = et_password.getText().toString();
        // An empty password stops here, before any progress indicator or request.
        if (Utility.isEmpty(password)) {
            ToastUtils.showToast(LogoutAccountsInfoActivity.this, "请输入密码");
            return;
        }
        try {
            // The code is demanded only when a mailbox is on file; with none, mailAccount and
            // mailValidCode are left out of the request.
            if (!Utility.isEmpty(mailAccount)) {
                String code = et_code.getText().toString();
                if (Utility.isEmpty(code)) {
                    ToastUtils.showToast(LogoutAccountsInfoActivity.this, "请输入验证码");
                    return;
                } else {
                    params.put("mailAccount", mailAccount);
                    params.put("mailValidCode", code);
                }
            }
            showProgress();
            params.put("userId", spUtils.getUserId());
            // The password is sent only as the output of RSAUtil.encryptByPublicKey, with any line
            // breaks stripped so it goes out as a single line.
            params.put("password", RSAUtil.encryptByPublicKey(password).replace("\n", ""));
            okHttpUtils.postJson(HttpApi.CANCELUSERACCOUNT, params, HttpApi.CANCELUSERACCOUNT_ID, this, this);
        } catch (Exception e) {
            e.printStackTrace();
            // An exception here, for example from encryption, hides the progress shown above so it
            // does not stay on screen.
            hideProgress();
        }
    }

    @OnClick({R.id.tv_back, R.id.btn_getcode, R.id.btn_queren, R.id.btn_quxiao})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_back://返回
            // Cancel falls through to back: both close this screen without sending a request.
            case R.id.btn_quxiao://取消
                finish();
                break;
            case R.id.btn_getcode://获取验证码
                getCode();
                break;
            case R.id.btn_queren://确认
                submit();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the countdown so it does not keep running after the screen is destroyed.
        if (time != null) {
            time.cancel();
        }
    }

    @Override
    public void onSucceed(JSONObject jsonObject, int ts, CommonalityModel commonalityModel) throws JSONException {
        hideProgress();
        // hideProgress runs first, so every response clears the indicator, even one dropped here
        // for a missing body or status code.
        if (jsonObject == null || commonalityModel == null || Utility.isEmpty(commonalityModel.getStatusCode())) {
            return;
        }
        if ("200".equals(commonalityModel.getStatusCode())) {
            switch (ts) {
                case HttpApi.QUERY_USERACCOUNTINFO_ID://查询用户账户信息
                    // data arrives as a string field and is parsed again. If it is missing,
                    // optString gives "" and the JSONObject constructor throws JSONException out
                    // of this method.
                    JSONObject data = new JSONObject(jsonObject.optString("data"));
                    idNo = data.optString("idNo");
                    mailAccount = data.optString("mailAccount");
                    mobile = data.optString("mobile");
                    name = data.optString("realName");
                    tv_phone.setText(mobile);
                    if (Utility.isEmpty(name)) {//真实姓名为空
                        rl_name.setVisibility(View.GONE);
                    } else {
                        tv_name.setText(name);
                        rl_name.setVisibility(View.VISIBLE);
                    }
                    if (Utility.isEmpty(idNo)) {//身份证号为空
                        rl_id_card.setVisibility(View.GONE);
                    } else {
                        tv_id_card.setText(idNo);
                        rl_id_card.setVisibility(View.VISIBLE);
                    }
                    // The mailbox controls two rows, its own and the code row, because a code can
                    // only be sent to a mailbox.
                    if (Utility.isEmpty(mailAccount)) {//邮箱为空-不显示验证码
                        rl_email.setVisibility(View.GONE);
                        rl_getcode.setVisibility(View.GONE);
                    } else {
                        tv_email.setText(mailAccount);
                        rl_email.setVisibility(View.VISIBLE);
                        rl_getcode.setVisibility(View.VISIBLE);
                    }
                    break;
                case HttpApi.CANCELUSERACCOUNT_ID://用户注销
                    intent = new Intent(LogoutAccountsInfoActivity.this, LogoutAccountsResultActivity.class);
                    // Type 0 tells the result screen the cancellation succeeded; finish removes
                    // this screen so it is not left beneath the result.
                    intent.putExtra("type", 0);
                    startActivity(intent);
                    finish();
                    break;
                case HttpApi.INTEGRAL_GETMAINBOX_CODE_ID://获取邮箱验证码
                    time.start();
                    break;
            }
        } else {
            // Only the cancellation request maps non-200 statuses to screens. "101" gives result
            // type 2, "100" keeps the user here with the server's message, and any other status
            // gives type 1. For example, status "500" opens the result screen with type 1.
            if (ts == HttpApi.CANCELUSERACCOUNT_ID) {
                if ("101".equals(commonalityModel.getStatusCode())) {
                    intent = new Intent(LogoutAccountsInfoActivity.this, LogoutAccountsResultActivity.class);
                    intent.putExtra("type", 2);
                    startActivity(intent);
                    finish();
                } else if ("100".equals(commonalityModel.getStatusCode())) {
                    // Concatenating with "" turns a null error description into the text "null"
                    // instead of throwing.
                    ToastUtils.showToast(LogoutAccountsInfoActivity.this, "" + commonalityModel.getErrorDesc());
                } else {
                    intent = new Intent(LogoutAccountsInfoActivity.this, LogoutAccountsResultActivity.class);
                    intent.putExtra("type", 1);
                    startActivity(intent);
                    finish();
                }
            } else {
                ToastUtils.showToast(LogoutAccountsInfoActivity.this, "" + commonalityModel.getErrorDesc());
            }
        }
    }

    @Override
    public void onFail(int ts) {
        hideProgress();
        // A failed account query shows no message; only the progress indicator is hidden.
        if (ts == HttpApi.INTEGRAL_GETMAINBOX_CODE_ID) {
            ToastUtils.showToast(LogoutAccountsInfoActivity.this, "验证码发送失败");
        }
        if (ts == HttpApi.CANCELUSERACCOUNT_ID) {
            ToastUtils.showToast(LogoutAccountsInfoActivity.this, "请求失败");
        }
    }

    @Override
    public void onError(int ts, Exception e) {
        hideProgress();
        if (ts == HttpApi.INTEGRAL_GETMAINBOX_CODE_ID) {
            ToastUtils.showToast(LogoutAccountsInfoActivity.this, "验证码发送失败");
        }
        if (ts == HttpApi.CANCELUSERACCOUNT_ID) {
            ToastUtils.showToast(LogoutAccountsInfoActivity.this, "请求失败");
        }
    }
}

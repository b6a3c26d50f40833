/*
 * Lets the user reset a six-digit payment password by email: a verification code is requested for
 * the entered mailbox, then the code, mailbox and RSA-encrypted new password are posted together.
 * Both buttons go through onClick to validation methods that return early with a toast on the
 * first bad field, and only after all checks pass do they post through okHttpUtils with this
 * activity as listener. Replies come back to onSucceed and are told apart by request id: a code
 * reply starts the send-button countdown, and a reset reply closes this screen and the
 * set-password screen. Each callback hides the progress indicator.
 */
package com.welnevik.yilian.activityIntegral;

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
import com.welnevik.yilian.utils.ActivityTaskManager;
import com.welnevik.yilian.utils.RSAUtil;
import com.welnevik.yilian.utils.StringUtils;
import com.welnevik.yilian.utils.TimeCount;
import com.welnevik.yilian.utils.ToastUtils;

import org.json.JSONObject;

/**
 * 忘记支付密码：通过邮箱验证码重置
 */
public class IntegralForgotPasswordActivity extends BaseActivity implements NetWorkListener {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_back)
    TextView tv_back;
    @BindView(R.id.tv_send_yzm)
    TextView tv_send_yzm;
    @BindView(R.id.et_mailbox)
    EditText et_mailbox;
    @BindView(R.id.et_code)
    EditText et_code;
    @BindView(R.id.et_newPasswordOne)
    EditText et_newPasswordOne;
    @BindView(R.id.et_newPasswordTwo)
    EditText et_newPasswordTwo;

    @BindView(R.id.tv_commit)
    TextView tv_commit;
    /**
     * Countdown tied to the send-code text; it is started only after a successful code request and
     * cancelled in onDestroy.
     */
    private TimeCount time;//倒计时

    /**
     * Intent extra; only the value "1" prefills the mailbox with mailAccount and locks it.
     */
    private String isHasSetPassword;
    private String mailAccount;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_integral_forgot_password);
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void initView(){
        mailAccount=getIntent().getStringExtra("mailAccount");
        isHasSetPassword=getIntent().getStringExtra("isHasSetPassword");
        // 120000 ms in total with 1000 ms ticks gives 120 one-second steps on the send-code text.
        time=new TimeCount(120000, 1000, tv_send_yzm);

        tvTitle.setText("忘记密码");
        tv_back.setOnClickListener((v)->finish());

        // Null, empty or any value other than "1" leaves the mailbox blank and editable.
        if(!Utility.isEmpty(isHasSetPassword)&&"1".equals(isHasSetPassword)) {
            et_mailbox.setText(mailAccount);
            // Turning off click and focus keeps the address fixed, so both the code request and
            // the reset send mailAccount.
            et_mailbox.setClickable(false);
            et_mailbox.setFocusable(false);
        }
    }

    @OnClick({R.id.tv_commit, R.id.tv_send_yzm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_commit:
                commitValue();
                break;
            case R.id.tv_send_yzm:
                getMailBoxCode();
                break;
        }
    }

    /**
     * 发送验证码
     */
    private void doQueryYzm() {
        showProgress();
        try {
            // Sends the user id and the trimmed mailbox; the reply reaches onSucceed with
            // INTEGRAL_GETMAINBOX_CODE_ID.
            JSONObject data = okHttpUtils.getJsonParams();
            data.put("userId", spUtils.getUserId());
            data.put("mailAccount", et_mailbox.getText().toString().trim());
            okHttpUtils.postJson(HttpApi.INTEGRAL_GETMAINBOX_CODE, data, HttpApi.INTEGRAL_GETMAINBOX_CODE_ID, this, this);
        } catch (Exception e) {
        }
    }

    /**
     *设置密码
     */
    private void doQuerySet() {
        showProgress();
        try {
            JSONObject data = okHttpUtils.getJsonParams();
            data.put("userId", spUtils.getUserId());
            // Only the first field is sent, because commitValue has already checked that it equals
            // the second.
            String password=et_newPasswordOne.getText().toString().trim();
            // The password is encrypted with RSAUtil's public key, and line breaks are stripped
            // from the result before it goes into the JSON body.
            String mPassword = RSAUtil.encryptByPublicKey(password).replace("\n", "");
            data.put("dealPassword",mPassword);
            data.put("mailValidCode", et_code.getText().toString().trim());
            data.put("mailAccount", et_mailbox.getText().toString().trim());
            okHttpUtils.postJson(HttpApi.FORGETDEALPASSWORD, data, HttpApi.FORGETDEALPASSWORD_ID, this, this);
        } catch (Exception e) {
        }
    }

    /**
     * 获取邮箱验证码--验证邮箱地址
     */
    private void getMailBoxCode() {
        // Applies the same two mailbox checks as commitValue, so a code is requested only for a
        // non-empty address that StringUtils.isMailBox accepts.
        String mailbox = et_mailbox.getText().toString().trim();

        if (Utility.isEmpty(mailbox)) {
            ToastUtils.showToast(this, "请输入邮箱地址");
            return;
        }

        if (!StringUtils.isMailBox(mailbox)) {
            ToastUtils.showToast(this, "请输入有效的邮箱地址");
            return;
        }

        doQueryYzm();
    }

    /**
     * The checks run in a fixed order and stop at the first failure, so only one toast appears;
     * for example, with a valid mailbox, an empty code and empty passwords, only "请输入验证码" is
     * shown.
     */
    private void commitValue() {
        String mailbox = et_mailbox.getText().toString().trim();
        String yzm = et_code.getText().toString().trim();
        String newPayNumOne = et_newPasswordOne.getText().toString().trim();
        String newPayNumTwo = et_newPasswordTwo.getText().toString().trim();

        if (Utility.isEmpty(mailbox)) {
            ToastUtils.showToast(this, "请输入邮箱地址");
            return;
        }

        if (!StringUtils.isMailBox(mailbox)) {
            ToastUtils.showToast(this, "请输入有效的邮箱地址");
            return;
        }

        if (Utility.isEmpty(yzm)) {
            ToastUtils.showToast(this, "请输入验证码");
            return;
        }

        if (Utility.isEmpty(newPayNumOne)) {
            ToastUtils.showToast(this, "请输入新密码");
            return;
        }

        if (Utility.isEmpty(newPayNumTwo)) {
            ToastUtils.showToast(this, "请再次输入新密码");
            return;
        }

        // Only the length is tested here: "12345" is rejected and "123456" goes on to the match
        // check.
        if (newPayNumOne.length() != 6) {
            ToastUtils.showToast(this, "密码必须是6位数字");
            return;
        }

        if (newPayNumTwo.length() != 6) {
            ToastUtils.showToast(this, "密码必须是6位数字");
            return;
        }

        // Both values were trimmed, so leading or trailing spaces do not cause a mismatch.
        if (!(newPayNumOne.equals(newPayNumTwo))) {
            ToastUtils.showToast(this, "两次输入密码不一致");
            return;
        }
        doQuerySet();
    }

    @Override
    public void onSucceed(JSONObject result, int requestCode, CommonalityModel commonalityModel) {
        // A reply is acted on only when the result, the model and its status code are all present;
        // otherwise no toast is shown, but the progress indicator is still hidden below.
        if (result != null && commonalityModel != null && !Utility.isEmpty(commonalityModel.getStatusCode())) {
            // The status code is compared as the string "200"; any other non-empty code shows the
            // server's error description.
            if ("200".equals(commonalityModel.getStatusCode())) {
                switch (requestCode) {
                    case HttpApi.INTEGRAL_GETMAINBOX_CODE_ID:
                        // The countdown begins only after a 200 reply to the code request.
                        time.start();
                        ToastUtils.showToast(this, "验证码已发送，请注意查收!");
                        break;
                    case HttpApi.FORGETDEALPASSWORD_ID:
                        ToastUtils.showToast(this, "密码更新成功");
                        finish();
                        // After finishing itself, this screen also asks ActivityTaskManager to
                        // remove the activity registered under "IntegralSetPayPasswordActivity".
                        ActivityTaskManager.removeActivity("IntegralSetPayPasswordActivity");
                        break;
                }
            } else {
                // Appending "" makes the toast text a string even when getErrorDesc returns null.
                ToastUtils.showToast(this, commonalityModel.getErrorDesc() + "");
            }
        }
        hideProgress();
    }

    @Override
    public void onFail(int requestCode) {
        hideProgress();
    }

    @Override
    public void onError(int requestCode, Exception e) {
        hideProgress();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so it no longer ticks against the destroyed screen's view.
        if (time != null) {
            time.cancel();
        }
    }
}

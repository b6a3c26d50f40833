/*
 * Lets the user set a pay password for the first time, or change an existing one, on one screen
 * whose mode comes from the launching Intent. initView reads the mode flag and mail account and
 * reshapes the layout; onClick sends the user to the matching validator, which calls a request
 * builder only when every check passes. Each request posts JSON with this activity as listener, so
 * onSucceed, onFail or onError always close the progress that the builder opened. In set mode an
 * emailed code must be requested first; onSucceed starts the countdown only after the server
 * accepts that request.
 */
package com.welnevik.yilian.activityIntegral;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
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
import com.welnevik.yilian.utils.ActivityTaskManager;
import com.welnevik.yilian.utils.RSAUtil;
import com.welnevik.yilian.utils.StringUtils;
import com.welnevik.yilian.utils.TimeCount;
import com.welnevik.yilian.utils.ToastUtils;

import org.json.JSONObject;

/**
 * 功能描述:设置支付密码
 **/

public class IntegralSetPayPasswordActivity extends BaseActivity implements NetWorkListener {


    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_back)
    TextView tv_back;
    @BindView(R.id.et_mailbox)
    EditText et_mailbox;
    @BindView(R.id.et_code)
    EditText et_code;
    @BindView(R.id.tv_send_yzm)
    TextView tv_send_yzm;
    @BindView(R.id.et_newPasswordOne)
    EditText et_newPasswordOne;
    @BindView(R.id.et_newPasswordTwo)
    EditText et_newPasswordTwo;
    @BindView(R.id.et_passwordOld)
    EditText et_passwordOld;
    @BindView(R.id.tv_commit)
    TextView tv_commit;
    @BindView(R.id.tv_forgotPassword)
    TextView tv_forgotPassword;
    @BindView(R.id.re_passwordOld)
    RelativeLayout re_passwordOld;
    @BindView(R.id.ln_code)
    RelativeLayout ln_code;
    @BindView(R.id.re_mailBox)
    RelativeLayout re_mailBox;


    /**
     * "1" selects change mode both in initView and in onClick; any other value, null included,
     * selects set mode.
     */
    private String isHasSetPassword;
    /**
     * Forwarded unchanged to the forgot-password screen; in change mode it is also written into
     * the mailbox field.
     */
    private String mailAccount;

    /**
     * Built once in initView, started only from onSucceed after a code is sent, and cancelled in
     * onDestroy.
     */
    private TimeCount time;//计时器


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityTaskManager.putActivity("IntegralSetPayPasswordActivity", this);
        setContentView(R.layout.activity_integral_setpay_password);
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void initView() {

        // A missing extra yields null here, which every check below treats as set mode.
        isHasSetPassword = getIntent().getStringExtra("isHasSetPassword");
        mailAccount = getIntent().getStringExtra("mailAccount");

        time = new TimeCount(120000L, 1000L, tv_send_yzm);

        tvTitle.setText("设置支付密码");

        tv_back.setOnClickListener(v -> finish());

        // Change mode hides the mailbox and code rows because the change request sends only the
        // old and new passwords.
        if (!Utility.isEmpty(isHasSetPassword) && "1".equals(isHasSetPassword)) {
            re_mailBox.setVisibility(View.GONE);
            ln_code.setVisibility(View.GONE);
            re_passwordOld.setVisibility(View.VISIBLE);
            tv_forgotPassword.setVisibility(View.VISIBLE);
            tvTitle.setText("修改支付密码");
        }

        // The mailbox field is filled and locked so that it cannot be edited in change mode, even
        // though its row is hidden.
        if (!Utility.isEmpty(isHasSetPassword) && "1".equals(isHasSetPassword)) {
            et_mailbox.setText(mailAccount);
            et_mailbox.setClickable(false);
            et_mailbox.setFocusable(false);
        }

    }

    @OnClick({R.id.tv_send_yzm, R.id.tv_commit, R.id.tv_forgotPassword})
    public void onClick(View view) {
        // Stays null for the send-code and commit buttons, so only the forgot-password branch
        // starts another activity.
        Intent intent = null;
        switch (view.getId()) {
            case R.id.tv_send_yzm:
                getMailBoxCode();
                break;
            case R.id.tv_commit:
                // Uses the same flag as initView, so the validator always matches the visible
                // fields: "1" runs commitValueTwo, null runs commitValue.
                if ("1".equals(isHasSetPassword)) {
                    commitValueTwo();
                } else {
                    commitValue();
                }

                break;
            case R.id.tv_forgotPassword:   //忘记密码
                intent = new Intent(this, IntegralForgotPasswordActivity.class);
                intent.putExtra("isHasSetPassword", isHasSetPassword);
                intent.putExtra("mailAccount", mailAccount);

                break;
        }

        if (intent != null) {
            startActivity(intent);
        }
    }


    /**
     * 获取验证码
     */
    private void doQueryYzm() {
        // Paired with hideProgress in the three listener callbacks, which all receive this
        // request's id.
        showProgress();

        try {
            JSONObject jsonParams = okHttpUtils.getJsonParams();
            jsonParams.put("userId", spUtils.getUserId());
            jsonParams.put("mailAccount", et_mailbox.getText().toString().trim());
            // Passing this as listener routes the reply to onSucceed with what equal to
            // INTEGRAL_GETMAINBOX_CODE_ID.
            okHttpUtils.postJson(HttpApi.INTEGRAL_GETMAINBOX_CODE, jsonParams, HttpApi.INTEGRAL_GETMAINBOX_CODE_ID, this, this);
        } catch (Exception e) {
        }
    }

    /**
     * 设置密码
     */
    private void doQuerySet() {
        showProgress();

        try {
            JSONObject jsonParams = okHttpUtils.getJsonParams();
            jsonParams.put("userId", spUtils.getUserId());
            // The new password goes through RSAUtil's public-key encryption with line breaks
            // stripped from the result, while the code and mailbox are sent as plain text.
            jsonParams.put("dealPassword", RSAUtil.encryptByPublicKey(et_newPasswordOne.getText().toString().trim()).replace("\n", ""));
            jsonParams.put("mailValidCode", et_code.getText().toString().trim());
            jsonParams.put("mailAccount", et_mailbox.getText().toString().trim());
            okHttpUtils.postJson(HttpApi.INTEGRAL_SET_PASSWORD, jsonParams, HttpApi.INTEGRAL_SET_PASSWORD_ID, this, this);
        } catch (Exception e) {
        }
    }


    /**
     * 修改密码
     */
    private void doQuerySetTwo() {
        showProgress();

        try {
            JSONObject jsonParams = okHttpUtils.getJsonParams();
            jsonParams.put("userId", spUtils.getUserId());
            jsonParams.put("oldDealPassword", RSAUtil.encryptByPublicKey(et_passwordOld.getText().toString().trim()).replace("\n", ""));
            jsonParams.put("dealPassword", RSAUtil.encryptByPublicKey(et_newPasswordOne.getText().toString().trim()).replace("\n", ""));
            // Both passwords are encrypted the same way as in doQuerySet, and no mailbox or code
            // is sent.
            okHttpUtils.postJson(HttpApi.UPDATEASSWORD_STATE, jsonParams, HttpApi.UPDATEASSWORD_STATE_ID, this, this);
        } catch (Exception e) {
        }
    }


    /*通过邮箱获取密码验证码*/
    private void getMailBoxCode() {

        // The empty check runs before the format check, so a blank field shows "请输入邮箱地址" rather
        // than the format message.
        String mailBox = et_mailbox.getText().toString().trim();

        if (Utility.isEmpty(mailBox)) {
            ToastUtils.showToast(this, "请输入邮箱地址");
            return;
        }
        if (!StringUtils.isMailBox(mailBox)) {
            ToastUtils.showToast(this, "请输入有效的邮箱地址");
            return;
        }

        doQueryYzm();
    }

    /*提交设置密码*/
    private void commitValue() {

        // Each check stops at the first failure with a toast, and doQuerySet runs only when every
        // check passes, in the order mailbox, code, first password, second password, match.
        String mailbox = et_mailbox.getText().toString().trim();
        String code = et_code.getText().toString().trim();
        String newPasswordOne = et_newPasswordOne.getText().toString().trim();
        String newPasswordTwo = et_newPasswordTwo.getText().toString().trim();

        if (Utility.isEmpty(mailbox)) {
            ToastUtils.showToast(this, "请输入邮箱地址");
            return;
        }
        if (!StringUtils.isMailBox(mailbox)) {
            ToastUtils.showToast(this, "请输入有效的邮箱地址");
            return;
        }

        if (Utility.isEmpty(code)) {
            ToastUtils.showToast(this, "请输入验证码");
            return;
        }
        if (Utility.isEmpty(newPasswordOne)) {
            ToastUtils.showToast(this, "请输入新密码");
            return;
        }

        // Only the length of the trimmed text is compared, so "123456" passes while "12345" stops
        // here.
        if (newPasswordOne.length() != 6) {
            ToastUtils.showToast(this, "密码必须是6位数字");
            return;
        }
        if (Utility.isEmpty(newPasswordTwo)) {
            ToastUtils.showToast(this, "请再次输入新密码");
            return;
        }


        if (newPasswordTwo.length() != 6) {
            ToastUtils.showToast(this, "密码必须是6位数字");
            return;
        }


        // This runs only after both entries have length six, so a mismatch is reported only for
        // two full-length entries.
        if (!newPasswordOne.equals(newPasswordTwo)) {
            ToastUtils.showToast(this, "两次输入密码不一致");
            return;
        }

        doQuerySet();

    }


    /*提交修改密码*/
    private void commitValueTwo() {
        // Follows the same rules as commitValue with the old password checked first, but there are
        // no mailbox or code checks because those fields are hidden in this mode.
        String oldPass = et_passwordOld.getText().toString().trim();
        String newPasswordOne = et_newPasswordOne.getText().toString().trim();
        String newPasswordTwo = et_newPasswordTwo.getText().toString().trim();

        if (Utility.isEmpty(oldPass)) {
            ToastUtils.showToast(this, "请输入原始密码");
            return;
        }

        if (oldPass.length() != 6) {
            ToastUtils.showToast(this, "密码必须是6位数字");
            return;
        }
        if (Utility.isEmpty(newPasswordOne)) {
            ToastUtils.showToast(this, "请输入新密码");
            return;
        }

        if (newPasswordOne.length() != 6) {
            ToastUtils.showToast(this, "密码必须是6位数字");
            return;
        }
        if (Utility.isEmpty(newPasswordTwo)) {
            ToastUtils.showToast(this, "请再次输入新密码");
            return;
        }


        if (newPasswordTwo.length() != 6) {
            ToastUtils.showToast(this, "密码必须是6位数字");
            return;
        }


        if (!newPasswordOne.equals(newPasswordTwo)) {
            ToastUtils.showToast(this, "两次输入密码不一致");
            return;
        }


        doQuerySetTwo();

    }


    @Override
    public void onSucceed(JSONObject jo, int what, CommonalityModel commonalityModel) {

        // A reply with a null JSON, a null model or an empty status code is ignored apart from
        // hiding the progress below.
        if (jo != null && commonalityModel != null && !Utility.isEmpty(commonalityModel.getStatusCode())) {
            if ("200".equals(commonalityModel.getStatusCode())) {
                switch (what) {
                    case HttpApi.INTEGRAL_GETMAINBOX_CODE_ID:   //获取验证码
                        // The countdown on the send button starts only after the server confirms,
                        // so a failed send leaves it unstarted.
                        time.start();
                        ToastUtils.showToast(this, "验证码已发送，请注意查收!");
                        break;
                    case HttpApi.INTEGRAL_SET_PASSWORD_ID:   //设置密码
                        ToastUtils.showToast(this, "密码设置成功");
                        // Both set and change finish the screen on success, returning to whichever
                        // activity launched it.
                        finish();

                        break;
                    case HttpApi.UPDATEASSWORD_STATE_ID:   //修改密码
                        ToastUtils.showToast(this, "密码更新成功");
                        finish();
                        break;
                }
            } else {
                // Any status other than "200" shows the server's errorDesc, and the "" prefix
                // prints a null description as "null".
                ToastUtils.showToast(this, "" + commonalityModel.getErrorDesc());
            }
        }
        hideProgress();
    }

    @Override
    public void onFail(int what) {
        // onFail and onError only close the progress, and no toast is shown for them.
        hideProgress();
    }

    @Override
    public void onError(int what, Exception e) {
        hideProgress();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // time is null only if onDestroy runs before initView; cancelling stops further ticks on a
        // destroyed screen.
        if (time != null) {
            time.cancel();
        }
    }
}

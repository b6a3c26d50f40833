/*
 * Registers a new account for a family member and adds them in one step, after that phone number
 * receives a verification code. Tapping the send-code label checks the phone number and asks the
 * presenter for a code; a 200 reply starts the countdown on that label. Tapping register checks
 * the code, password and remark locally, then sends phone, password, remark and code through
 * familyRegister. A 200 reply removes the AddFamilyActivity entry and closes this screen. The
 * countdown created in onCreate is the only state shared across these steps and is cancelled in
 * onDestroy.
 */
package com.welnevik.yilian.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welnevik.yilian.R;
import com.welnevik.yilian.mvp.base.MvpActivity;
import com.welnevik.yilian.mvp.entity.FamilyRegisterModel;
import com.welnevik.yilian.mvp.entity.GetCodeModel;
import com.welnevik.yilian.mvp.presenter.CommonPresenter;
import com.welnevik.yilian.mvp.view.GetCodeView;
import com.welnevik.yilian.mvp.view.LoginView;
import com.welnevik.yilian.tools.Utility;
import com.welnevik.yilian.utils.ActivityTaskManager;
import com.welnevik.yilian.utils.ClickUtils;
import com.welnevik.yilian.utils.StringUtils;
import com.welnevik.yilian.utils.TimeCount;
import com.welnevik.yilian.utils.ToastUtils;
import com.welnevik.yilian.widget.ClearEditText;
import com.welnevik.yilian.widget.PasswordEditText;

import java.util.ArrayList;
import java.util.List;

public class FamilyRegisterActivity extends MvpActivity<CommonPresenter> implements LoginView<FamilyRegisterModel>, GetCodeView<GetCodeModel> {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_back)
    TextView tv_back;
    @BindView(R.id.ed_mobile)
    ClearEditText ed_mobile;
    @BindView(R.id.ed_beizhu)
    ClearEditText ed_beizhu;
    @BindView(R.id.ed_code)
    EditText ed_code;
    @BindView(R.id.ed_password)
    PasswordEditText ed_password;
    @BindView(R.id.register_send_yzm1)
    TextView register_send_yzm1;

    private TimeCount time;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_family_register);
        ActivityTaskManager.putActivity("FamilyRegisterActivity", this);
        // The countdown is created once with 60000, 1000 and the send-code label, but it is
        // started only from validSuccess after the server accepts the code request.
        time = new TimeCount(60000L, 1000L, register_send_yzm1);
        tvTitle.setText("添加家人");
        tv_back.setOnClickListener(view -> {
            finish();
        });
    }

    @Override
    protected CommonPresenter createPresenter() {
        return new CommonPresenter(this);
    }

    @OnClick({R.id.btn_register, R.id.register_send_yzm1})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_register:
                // Checks stop at the first failure, in the order code, password length, letter,
                // digit, remark. For example, "a1b2c" fails on length, while "abcdef" passes the
                // length and letter checks but fails the digit check.
                if (Utility.isEmpty(ed_code.getText().toString())) {
                    ToastUtils.showToast(this, "请输入验证码");
                    return;
                }
                String password = ed_password.getText().toString();
                String beizhu = ed_beizhu.getText().toString();
                if (password.length() < 6) {
                    ToastUtils.showToast(FamilyRegisterActivity.this, "密码长度不小于6位");
                    return;
                }
                if (!isHasLetter(password)) {
                    ToastUtils.showToast(FamilyRegisterActivity.this, "密码必须包含数字和字母");
                    return;
                }
                if (!isHasNumber(password)) {
                    ToastUtils.showToast(FamilyRegisterActivity.this, "密码必须包含数字和字母");
                    return;
                }
                if (Utility.isEmpty(beizhu)) {
                    ToastUtils.showToast(this, "请输入备注");
                    return;
                }
                // The remark is sent as typed, without the space removal done in
                // FamilyLoginActivity.
                mvpPresenter.familyRegister(spUtils.getToken(), spUtils.getUserId(),
                        ed_mobile.getText().toString(), password, beizhu,
                        ed_code.getText().toString());
                break;
            case R.id.register_send_yzm1:
                getVerificationCode();
                break;
        }
    }

    /**
     * 请求验证码
     */
    private void getVerificationCode() {
        // Rejects an empty number, then one that StringUtils.isTelPhoneNumber does not accept,
        // each with its own toast. Only a number passing both reaches the ClickUtils.isFastClick()
        // gate and the request.
        String phone = ed_mobile.getText().toString();
        if (Utility.isEmpty(phone)) {
            ToastUtils.showToast(this, "请输入手机号码");
        } else if (!StringUtils.isTelPhoneNumber(phone)) {
            ToastUtils.showToast(this, "手机号码不合法，请重新输入");
        } else {
            if (ClickUtils.isFastClick()) {
                mvpPresenter.getCode(ed_mobile.getText().toString(), "unsms");
            }
        }
    }

    @Override
    public void getLoginOnsuccess(FamilyRegisterModel familyRegisterModel) {
        // A 200 code drops the AddFamilyActivity entry and finishes; any other code shows the
        // server's message.
        if (familyRegisterModel.getCode() == 200) {
            ToastUtils.showToast(this, "注册成功，已添加");
            ActivityTaskManager.removeActivity("AddFamilyActivity");
            finish();
        } else {
            ToastUtils.showToast(this, familyRegisterModel.getMessage());
        }
    }

    @Override
    public void getLoginFail(String error) {

    }

    @Override
    public void validSuccess(GetCodeModel getCodeModel) {
        // Only a 200 reply starts the countdown. A 500 reply shows the server message, and any
        // other code shows nothing.
        if (getCodeModel.getCode() == 200) {
            time.start();
            ToastUtils.showToast(this, "验证码已发送，请注意查收!");
        } else if (getCodeModel.getCode() == 500) {
            ToastUtils.showToast(this, getCodeModel.getMessage());
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

    }

    @Override
    public void validFail(String error) {
        ToastUtils.showToast(this, "网络连接失败");
    }


    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling here ends the countdown together with the screen.
        if (time != null) {
            time.cancel();
        }
    }

    /**
     * Builds the 52 ASCII letters A-Z and a-z as one-character strings (65 is 'A') and returns
     * true at the first password character equal to any of them. Letters outside ASCII, such as
     * accented or Chinese characters, do not count, and an empty password returns false.
     */
    private boolean isHasLetter(String password) {
        List<String> listLetter = new ArrayList<>();
        for (int i = 0; i < 26; i++) {
            listLetter.add("" + (char) (65 + i));
        }
        for (int i = 0; i < 26; i++) {
            String letter = "" + (char) (65 + i);
            String small = letter.toLowerCase();
            listLetter.add(small);
        }

        for (int i = 0; i < password.length(); i++) {
            String subStr = "" + password.charAt(i);
            for (int j = 0; j < listLetter.size(); j++) {
                if (subStr.equals(listLetter.get(j))) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Same scan against the ten ASCII digits 0-9 only, so full-width digits do not meet the rule;
     * an empty password returns false.
     */
    private boolean isHasNumber(String password) {
        List<String> listLetter = new ArrayList<>();
        listLetter.add("0");
        listLetter.add("1");
        listLetter.add("2");
        listLetter.add("3");
        listLetter.add("4");
        listLetter.add("5");
        listLetter.add("6");
        listLetter.add("7");
        listLetter.add("8");
        listLetter.add("9");

        for (int i = 0; i < password.length(); i++) {
            String subStr = "" + password.charAt(i);
            for (int j = 0; j < listLetter.size(); j++) {
                if (subStr.equals(listLetter.get(j))) {
                    return true;
                }
            }
        }

        return false;
    }
}

/*
 * Adds a family member from one screen in either of two modes: with the member's phone number and
 * password, or by sending an authorization request with only the phone number. Tapping one of two
 * tab labels sets loginType and swaps the visible fields, underlines and button text. The submit
 * button then validates the fields for that mode and calls the matching presenter method. The
 * presenter answers through LoginView for the password mode and through PutBoolView for the
 * request mode. On a 200 code both answers drop the stored AddFamilyActivity entry and close this
 * screen.
 */
package com.welnevik.yilian.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welnevik.yilian.R;
import com.welnevik.yilian.mvp.base.MvpActivity;
import com.welnevik.yilian.mvp.entity.PutRemindModel;
import com.welnevik.yilian.mvp.entity.PutStepModel;
import com.welnevik.yilian.mvp.presenter.CommonPresenter;
import com.welnevik.yilian.mvp.view.LoginView;
import com.welnevik.yilian.mvp.view.PutBoolView;
import com.welnevik.yilian.tools.Utility;
import com.welnevik.yilian.utils.ActivityTaskManager;
import com.welnevik.yilian.utils.ClickUtils;
import com.welnevik.yilian.utils.RSAUtil;
import com.welnevik.yilian.utils.ToastUtils;
import com.welnevik.yilian.widget.ClearEditText;
import com.welnevik.yilian.widget.PasswordEditText;

public class FamilyLoginActivity extends MvpActivity<CommonPresenter> implements LoginView<PutStepModel>, PutBoolView<PutRemindModel> {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_back)
    TextView tv_back;
    @BindView(R.id.ed_mobile)
    ClearEditText ed_mobile;
    @BindView(R.id.ed_password)
    PasswordEditText ed_password;
    @BindView(R.id.ed_beizhu)
    ClearEditText ed_beizhu;
    @BindView(R.id.id_pass)
    TextView id_pass;
    @BindView(R.id.id_code)
    TextView id_code;
    @BindView(R.id.ln_pass)
    LinearLayout ln_pass;
    @BindView(R.id.pass_login)
    Button pass_login;
    @BindView(R.id.line_login)
    View line_login;
    @BindView(R.id.line_shouquan)
    View line_shouquan;
    @BindView(R.id.line_pass)
    View line_pass;

    /**
     * Read only when the submit button is tapped. It starts at 0, so the screen opens in password
     * mode, and only the two tab clicks change it.
     */
    private int loginType = 0;// 0密码添加，1申请授权

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_family_login);
        ActivityTaskManager.putActivity("FamilyLoginActivity", this);
        tvTitle.setText("添加家人");
        tv_back.setOnClickListener(view -> {
            finish();
        });
    }

    @Override
    protected CommonPresenter createPresenter() {
        return new CommonPresenter(this);
    }

    @OnClick({R.id.pass_login, R.id.id_pass, R.id.id_code})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.pass_login:
                // showLoading has an empty body in this class, so the visible progress comes only
                // from showProgress. That runs after validation passes and is closed by
                // hideProgress in each result callback.
                showLoading();
                // Everything below runs only when ClickUtils.isFastClick(1000) returns true; on
                // false the tap does nothing and shows no message.
                if (ClickUtils.isFastClick(1000)) {
                    if (loginType == 0) {
                        // Checks run in the order phone, password, remark, remark length. The
                        // first failure shows its toast and returns before showProgress, so no
                        // progress is left open.
                        if (Utility.isEmpty(ed_mobile.getText().toString())) {
                            ToastUtils.showToast(this, "请输入手机号");
                            return;
                        }
                        if (Utility.isEmpty(ed_password.getText().toString())) {
                            ToastUtils.showToast(this, "请输入密码");
                            return;
                        }
                        if (Utility.isEmpty(ed_beizhu.getText().toString())) {
                            ToastUtils.showToast(this, "请输入备注名");
                            return;
                        }
                        // The limit counts the raw text, spaces included, while the request sends
                        // it with spaces removed. For example, an 11-character remark holding one
                        // space is rejected here, although only 10 characters would be sent.
                        if (ed_beizhu.getText().toString().length() > 10) {
                            ToastUtils.showToast(this, "备注不能超过十个字");
                            return;
                        }
                        showProgress();
                        // familyLogin encrypts the password itself.
                        mvpPresenter.familyLogin(spUtils.getToken(), spUtils.getUserId(),
                                ed_mobile.getText().toString(),
                                ed_password.getText().toString(),
                                ed_beizhu.getText().toString().replace(" ", ""));
                    } else {
                        // Request mode skips the password check, matching the password row that is
                        // hidden in this mode; the phone and remark rules are the same as in
                        // password mode.
                        if (Utility.isEmpty(ed_mobile.getText().toString())) {
                            ToastUtils.showToast(this, "请输入手机号");
                            return;
                        }
                        if (Utility.isEmpty(ed_beizhu.getText().toString())) {
                            ToastUtils.showToast(this, "请输入备注名");
                            return;
                        }
                        if (ed_beizhu.getText().toString().length() > 10) {
                            ToastUtils.showToast(this, "备注不能超过十个字");
                            return;
                        }
                        showProgress();
                        mvpPresenter.applyPermission(spUtils.getToken(), spUtils.getUserId(),
                                ed_mobile.getText().toString(), ed_beizhu.getText().toString().replace(" ", ""));
                    }
                }
                break;
            case R.id.id_pass:
                // Switching tabs only changes loginType and visibility. Text already typed in any
                // field, including the hidden password, is kept.
                loginType = 0;
                ln_pass.setVisibility(View.VISIBLE);
                id_pass.setTextColor(Color.parseColor("#3A9CF6"));
                id_code.setTextColor(Color.parseColor("#777777"));
                line_login.setVisibility(View.VISIBLE);
                line_shouquan.setVisibility(View.GONE);
                line_pass.setVisibility(View.VISIBLE);
                pass_login.setText("确认添加");
                break;
            case R.id.id_code:
                loginType = 1;
                ln_pass.setVisibility(View.GONE);
                id_code.setTextColor(Color.parseColor("#3A9CF6"));
                id_pass.setTextColor(Color.parseColor("#777777"));
                line_login.setVisibility(View.GONE);
                line_shouquan.setVisibility(View.VISIBLE);
                line_pass.setVisibility(View.GONE);
                pass_login.setText("申请授权");
                break;
        }
    }

    @Override
    public void getLoginOnsuccess(PutStepModel putStepModel) {
        hideProgress();
        if (putStepModel.getCode() == 200) {
            ToastUtils.showToast(this, "添加成功");
            // Drops the AddFamilyActivity entry from ActivityTaskManager before this screen
            // finishes; the request-mode success path does the same.
            ActivityTaskManager.removeActivity("AddFamilyActivity");
            finish();
        } else {
            ToastUtils.showToast(this, putStepModel.getMessage());
        }
    }

    @Override
    public void getLoginFail(String error) {
        hideProgress();
        ToastUtils.showToast(this, "网络连接失败");
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void getPutBoolSuccess(PutRemindModel putRemindModel) {
        hideProgress();
        if (putRemindModel.getCode() == 200) {
            ToastUtils.showToast(this, "申请成功");
            ActivityTaskManager.removeActivity("AddFamilyActivity");
            finish();
        } else {
            ToastUtils.showToast(this, putRemindModel.getMessage());
        }
    }

    @Override
    public void getPutBoolFail(String error) {
        hideProgress();
        ToastUtils.showToast(this, "网络连接失败");
    }
}

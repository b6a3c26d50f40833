/*
 * Changes the signed-in user's login password in one of two modes, chosen with the id_pass and
 * id_code tabs. In mode 1 the user enters the old password and the new one twice, and the
 * presenter's changePass sends both, RSA-encrypted, with a reply in getPutBoolSuccess. In mode 2
 * the user requests an SMS code through the presenter's getCode and then posts the code and the
 * encrypted new password with okHttpUtils, with a reply in onSucceed. Either success runs
 * exitLogin, which tears down the session and opens LoginActivity.
 */
package com.welnevik.yilian.activity;

import android.app.NotificationManager;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.welnevik.yilian.Interface.NetWorkListener;
import com.welnevik.yilian.R;
import com.welnevik.yilian.bean.CommonalityModel;
import com.welnevik.yilian.eventbus.EventBus;
import com.welnevik.yilian.mvp.base.MvpActivity;
import com.welnevik.yilian.mvp.entity.BaseModel;
import com.welnevik.yilian.mvp.entity.GetCodeModel;
import com.welnevik.yilian.mvp.entity.MyApplication;
import com.welnevik.yilian.mvp.presenter.CommonPresenter;
import com.welnevik.yilian.mvp.view.GetCodeView;
import com.welnevik.yilian.mvp.view.PutBoolView;
import com.welnevik.yilian.okHttpUtils.HttpApi;
import com.welnevik.yilian.okHttpUtils.okHttpUtils;
import com.welnevik.yilian.tools.PreferenceUtils;
import com.welnevik.yilian.tools.Utility;
import com.welnevik.yilian.utils.ActivityTaskManager;
import com.welnevik.yilian.utils.ClickUtils;
import com.welnevik.yilian.utils.RSAUtil;
import com.welnevik.yilian.utils.TimeCount;
import com.welnevik.yilian.utils.ToastUtils;
import com.welnevik.yilian.widget.ClearEditText;

import io.rong.imkit.RongIM;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements three callback interfaces, one for each result path: PutBoolView for changePass,
 * GetCodeView for the SMS code request, and NetWorkListener for the direct JSON post.
 */
public class ChangePassWordActivity extends MvpActivity<CommonPresenter> implements PutBoolView<BaseModel>, GetCodeView<GetCodeModel>,NetWorkListener {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_back)
    TextView tv_back;
    @BindView(R.id.ed_oldPass)
    EditText ed_oldPass;
    @BindView(R.id.ed_newPass)
    EditText ed_newPass;
    @BindView(R.id.ed_newPass1)
    EditText ed_newPass1;
    @BindView(R.id.ed_code)
    EditText ed_code;
    @BindView(R.id.ed_pass)
    ClearEditText ed_pass;
    @BindView(R.id.update)
    Button update;
    @BindView(R.id.id_pass)
    TextView id_pass;
    @BindView(R.id.id_code)
    TextView id_code;
    @BindView(R.id.v_line_pass)
    View v_line_pass;
    @BindView(R.id.v_line_code)
    View v_line_code;
    @BindView(R.id.ll_code)
    LinearLayout ll_code;
    @BindView(R.id.ll_old)
    LinearLayout ll_old;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.tv_phone1)
    TextView tv_phone1;
    @BindView(R.id.tv_code)
    TextView tv_code;
    /**
     * Created once in initView and started only by validSuccess after a code is sent.
     */
    private TimeCount time;

    /**
     * 1 is the old-password mode and 2 is the SMS-code mode; the update branch of onClick reads it
     * to choose which checks and request to run.
     */
    private int type = 1;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_pass_word);
        initView();
    }

    @Override
    protected CommonPresenter createPresenter() {
        return new CommonPresenter(this);
    }

    private void initView() {
        tvTitle.setText("修改登录密码");
        tv_back.setOnClickListener(view -> finish());
        // The same stored mobile number is also used when requesting the code and in the SMS-mode
        // request body.
        tv_phone.setText("当前号码为："+spUtils.getMobil());
        // Registering by name lets ActivityTaskManager.closeAllActivity in exitLogin close this
        // screen too.
        ActivityTaskManager.putActivity("ChangePassWordActivity",this);
        time = new TimeCount(60000, 1000, tv_code);
    }

    @OnClick({R.id.id_pass, R.id.id_code, R.id.tv_code, R.id.update})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.id_code://短信验证
                // Returns early when this mode is already active, so the panels are not swapped
                // again.
                if (type == 2) {
                    return;
                }
                type = 2;
                id_code.setTextColor(Color.parseColor("#3A9CF6"));
                id_pass.setTextColor(Color.parseColor("#777777"));
                v_line_code.setVisibility(View.VISIBLE);
                v_line_pass.setVisibility(View.GONE);
                ll_old.setVisibility(View.GONE);
                ll_code.setVisibility(View.VISIBLE);
                tv_phone.setVisibility(View.VISIBLE);
                tv_phone1.setVisibility(View.VISIBLE);
                break;
            case R.id.id_pass://密码验证
                if (type == 1) {
                    return;
                }
                type = 1;
                id_pass.setTextColor(Color.parseColor("#3A9CF6"));
                id_code.setTextColor(Color.parseColor("#777777"));
                v_line_pass.setVisibility(View.VISIBLE);
                v_line_code.setVisibility(View.GONE);
                ll_old.setVisibility(View.VISIBLE);
                ll_code.setVisibility(View.GONE);
                tv_phone.setVisibility(View.GONE);
                tv_phone1.setVisibility(View.GONE);
                break;
            case R.id.tv_code:
                // The code is requested only when ClickUtils.isFastClick() returns true; the reply
                // arrives in validSuccess or validFail.
                if (ClickUtils.isFastClick()) {
                    mvpPresenter.getCode(spUtils.getMobil(), "sms");
                }
                break;
            case R.id.update:
                if (type == 1) {
                    setPassword();
                } else {
                    // SMS mode checks a single new-password field in this order: code, non-empty,
                    // length, letter, digit. The first check that fails shows a toast and stops,
                    // so "abc12" stops at the length check and "abcdef" passes the length check
                    // but fails the digit check.
                    String pass = ed_pass.getText().toString();
                    if (Utility.isEmpty(ed_code.getText().toString())) {
                        ToastUtils.showToast(this, "请输入验证码");
                        return;
                    }
                    if (Utility.isEmpty(pass)) {
                        ToastUtils.showToast(this, "请输入密码");
                        return;
                    }
                    if (pass.length() < 6) {
                        ToastUtils.showToast(this, "密码长度不小于6位");
                        return;
                    }

                    if (!isHasLetter(pass)) {
                        ToastUtils.showToast(this, "密码必须包含数字和字母");
                        return;
                    }

                    if (!isHasNumber(pass)) {
                        ToastUtils.showToast(this, "密码必须包含数字和字母");
                        return;
                    }
                    // Reads ed_pass again, which gives the same text as pass.
                    codeChangePass(ed_code.getText().toString(), ed_pass.getText().toString());
                }
                break;
        }
    }

    /**
     * 修改登录密码
     */
    private void setPassword() {
        // The checks run in this order: old password, both new fields, then a match. The match is
        // an exact string comparison, so "abc123" against "abc1234" stops there before the length
        // check is reached.
        String oldPass = ed_oldPass.getText().toString();
        String newPass = ed_newPass.getText().toString();
        String newPassConfirm = ed_newPass1.getText().toString();
        if (Utility.isEmpty(oldPass)) {
            ToastUtils.showToast(this, "请输入原密码");
            return;
        }
        if (Utility.isEmpty(newPass) || Utility.isEmpty(newPassConfirm)) {
            ToastUtils.showToast(this, "请输入新密码");
            return;
        }
        if (!newPass.equals(newPassConfirm)) {
            ToastUtils.showToast(this, "两次密码输入不一致！请重新输入");
            return;
        }
        if (newPass.length() < 6) {
            ToastUtils.showToast(this, "密码长度不小于6位");
            return;
        }

        if (!isHasLetter(newPass)) {
            ToastUtils.showToast(this, "密码必须包含数字和字母");
            return;
        }

        if (!isHasNumber(newPass)) {
            ToastUtils.showToast(this, "密码必须包含数字和字母");
            return;
        }
        // Both passwords are encrypted with the RSA public key and any newline characters are
        // removed before sending; getPutBoolSuccess receives the result.
        mvpPresenter.changePass(spUtils.getToken(), spUtils.getUserId(), RSAUtil.encryptByPublicKey(oldPass).replace("\n", ""),
                RSAUtil.encryptByPublicKey(newPass).replace("\n", ""));
    }

    /**
     * 修改登录密码回调
     *
     * @param model
     */
    @Override
    public void getPutBoolSuccess(BaseModel model) {
        // A code of 200 means the change went through, and the user is logged out so they must
        // sign in with the new password; any other code shows the server's message.
        if (model.getCode() == 200) {
            ToastUtils.showToast(this, "修改成功，请重新登录");
            exitLogin();
        } else {
            ToastUtils.showToast(this, model.getMessage());
        }
    }

    @Override
    public void getPutBoolFail(String error) {

    }

    /**
     * 验证码
     *
     * @param model
     */
    @Override
    public void validSuccess(GetCodeModel model) {
        // The countdown on tv_code starts only when the send succeeds, so a failed request leaves
        // the button free for another try.
        if (model.getCode() == 200) {
            time.start();
            ToastUtils.showToast(this, "验证码已发送，请注意查收!");
        } else {
            ToastUtils.showToast(this, model.getMessage());
        }

    }

    @Override
    public void validFail(String model) {
        // Every failure shows the same network message, whatever text arrives in the argument.
        ToastUtils.showToast(this, "网络连接失败");
    }

    /**
     * 重置密码
     *
     * @param code
     */
    private void codeChangePass(String code, String newPass) {
        try {
            // Starts from okHttpUtils.getJsonParams() and adds userId, code, mobile and the
            // encrypted newPassword. The post carries CODE_CHANGE_PASS_ID so that onSucceed can
            // tell this reply apart, and this activity is passed both as the context and as the
            // listener.
            JSONObject jsonParams = okHttpUtils.getJsonParams();
            jsonParams.put("userId", spUtils.getUserId());
            jsonParams.put("code", code);
            jsonParams.put("mobile", spUtils.getMobil());
            jsonParams.put("newPassword", RSAUtil.encryptByPublicKey(newPass).replace("\n", ""));
            okHttpUtils.postJson(HttpApi.CODE_CHANGE_PASS, jsonParams, HttpApi.CODE_CHANGE_PASS_ID, this, this);
        } catch (Exception e) {

        }
    }

    /**
     * 结果
     *
     * @param response
     * @param requestCode
     * @param bean
     * @throws JSONException
     */
    @Override
    public void onSucceed(JSONObject response, int requestCode, CommonalityModel bean) throws JSONException {
        // Returns without any message when the response, the bean or its status code is missing.
        if (response == null || bean == null || Utility.isEmpty(bean.getStatusCode())) {
            return;
        }
        // The status is compared as the string "200". Only CODE_CHANGE_PASS_ID is handled, so a
        // success with any other request code does nothing.
        if ("200".equals(bean.getStatusCode())) {
            switch (requestCode) {
                case HttpApi.CODE_CHANGE_PASS_ID:
                    ToastUtils.showToast(this, "修改成功，请重新登录");
                    exitLogin();
                    break;
            }
        } else {
            // Because of the string concatenation, a null error description appears as the text
            // "null".
            ToastUtils.showToast(this, "" + bean.getErrorDesc());
        }

    }

    @Override
    public void onError(int requestCode, Exception e) {
    }

    @Override
    public void onFail(int requestCode) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    private boolean isHasLetter(String s) {

        // Builds 52 one-character strings, 'A' to 'Z' and then 'a' to 'z', and checks each
        // character of s against them. It returns true at the first ASCII letter, so "123a" is
        // true, while "123456", an empty string and letters outside ASCII give false.
        List<String> letterList = new ArrayList<String>();
        for (int i = 0; i < 26; i++) {
            letterList.add((char) (i + 'A') + "");
        }
        for (int i = 0; i < 26; i++) {
            letterList.add(((char) (i + 'A') + "").toLowerCase());
        }

        for (int i = 0; i < s.length(); i++) {
            String temp = s.charAt(i) + "";
            for (int j = 0; j < letterList.size(); j++) {
                if (temp.equals(letterList.get(j))) {
                    return true;
                }
            }
        }

        return false;
    }

    private boolean isHasNumber(String s) {

        // Checks each character of s against the ten ASCII digits, so "abc1" is true once it
        // reaches '1', and "abcdef" or an empty string gives false.
        List<String> numList = new ArrayList<String>();
        numList.add("0");
        numList.add("1");
        numList.add("2");
        numList.add("3");
        numList.add("4");
        numList.add("5");
        numList.add("6");
        numList.add("7");
        numList.add("8");
        numList.add("9");

        for (int i = 0; i < s.length(); i++) {
            String temp = s.charAt(i) + "";
            for (int j = 0; j < numList.size(); j++) {
                if (temp.equals(numList.get(j))) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * 退出
     */
    private void exitLogin() {
        // getData is called while the model is still set, and only afterwards are the model and
        // presenter cleared on the application.
        if (MyApplication.getInstance().getDeviceModel()!= null){
            MyApplication.getInstance().getDevicePresenter().getData(MyApplication.getInstance().getDeviceModel(), 106,null);
            MyApplication.getInstance().setDeviceModel(null);
            MyApplication.getInstance().setDevicePresenter(null);
        }
        //清除系统所有的通知Notification
        ((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).cancelAll();
        // Exceptions from the event bus or the RongIM logout are caught, so the rest of the
        // teardown still runs.
        try {
            EventBus.getDefault().removeAllStickyEvents();
            RongIM.getInstance().logout();//融云退出
        } catch (Exception e) {

        }
        // Stops JPush only if it is not already stopped.
        if (!JPushInterface.isPushStopped(MyApplication.getContext())) {//极光推送禁用状态判断
            JPushInterface.stopPush(MyApplication.getContext());//极光推送状态暂停
        }
        // Empties the stored "PRIVATEKEY" value and clears spUtils, so the token, user id and
        // mobile used above are gone before the login screen opens.
        PreferenceUtils.setPrefString(this, "PRIVATEKEY", "");
        spUtils.clear();
        // Clearing this static field makes the main screen build fresh data for the next account.
        MainActivity.fragmentMain = null;//切换账号，主界面恢复默认数据
        // Closes every registered activity, this one included, and then opens LoginActivity;
        // finish() also ends this one directly.
        ActivityTaskManager.closeAllActivity();
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }
}

/*
 * Runs the sign-up screen: the user enters a phone number, an SMS code and a password, requests
 * the code through CommonPresenter.getCode, and then registers through CommonPresenter.register
 * with the password RSA-encrypted. The presenter calls back validSuccess or validFail for the code
 * request and getRegisterOnsuccess or getRegisterFail for registration, and each of these hides
 * the progress shown before the call. A successful code request starts the TimeCount tied to the
 * send button, which onDestroy cancels. A successful registration stores the returned user both in
 * spUtils and through PreferenceUtils, then opens MainActivity. Touching an input field scrolls
 * the form toward its bottom after a short delay.
 */
package com.welnevik.yilian.activity;

import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.welnevik.yilian.R;
import com.welnevik.yilian.mvp.base.MvpActivity;
import com.welnevik.yilian.mvp.entity.GetCodeModel;
import com.welnevik.yilian.mvp.entity.LoginModel;
import com.welnevik.yilian.mvp.presenter.CommonPresenter;
import com.welnevik.yilian.mvp.view.GetCodeView;
import com.welnevik.yilian.mvp.view.RegisterView;
import com.welnevik.yilian.tools.PreferenceUtils;
import com.welnevik.yilian.tools.Utility;
import com.welnevik.yilian.utils.ActivityTaskManager;
import com.welnevik.yilian.utils.ClickUtils;
import com.welnevik.yilian.utils.RSAUtil;
import com.welnevik.yilian.utils.StringUtils;
import com.welnevik.yilian.utils.TimeCount;
import com.welnevik.yilian.utils.ToastUtils;
import com.welnevik.yilian.widget.ClearEditText;
import com.welnevik.yilian.widget.PasswordEditText;

import crossoverone.statuslib.StatusUtil;

import java.util.ArrayList;
import java.util.List;

public class RegisterActivity extends MvpActivity<CommonPresenter> implements RegisterView<LoginModel>, GetCodeView<GetCodeModel> {
    @BindView(R.id.ed_password)
    PasswordEditText ed_password;
    @BindView(R.id.tv_agreement)
    TextView tv_agreement;
    @BindView(R.id.ed_code)
    EditText ed_code;
    @BindView(R.id.ed_mobile)
    ClearEditText ed_mobile ;
    @BindView(R.id.register_send_yzm)
    TextView btnVercode;

    private TimeCount time;

    @BindView(R.id.sl_center)
    ScrollView sl_center;

    /**
     * Cleared after the first successful registration, so MainActivity is started at most once
     * even if the success callback fires again.
     */
    private boolean isFirstIntentGoMain = true; // 确保页面跳转不受网络请求次数的影响

    @BindView(R.id.login_dotted_line_bg)
    ImageView login_dotted_line_bg;

    private AnimatorSet mAnimationSet;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        // The status bar colour is set to 0x00000000, which as ARGB is fully transparent.
        StatusUtil.setUseStatusBarColor(this, 0x00000000);
        StatusUtil.setSystemStatus(this, true, false);
        ActivityTaskManager.putActivity("RegisterActivity", this);
        // Built with 60000 and 1000 ms and the send-code button; it is started only in
        // validSuccess once a code has been sent.
        time = new TimeCount(60000, 1000,btnVercode);
        setScreenUp();
    }

    @Override
    protected CommonPresenter createPresenter() {
        return new CommonPresenter(this);
    }

    @OnClick({R.id.btn_register,R.id.register_send_yzm,R.id.to_login,R.id.tv_agreement,R.id.tv_back,R.id.tv_policy})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.btn_register://注册
                registerAccount();
                break;
            case R.id.register_send_yzm:
                getVerificationCode();//获取验证码
                break;
            case R.id.to_login:
                finish();//登录
                break;
            case R.id.tv_agreement:
                //注册协议
                if (ClickUtils.isFastClick()) {
                    Intent intent = new Intent(RegisterActivity.this, AgreementActivity.class);
                    intent.putExtra("type", "register");
                    startActivity(intent);
                }
                break;
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_policy:
                if (ClickUtils.isFastClick()) {
                    Intent intent = new Intent(RegisterActivity.this, AgreementActivity.class);
                    intent.putExtra("type", "policy");
                    startActivity(intent);
                }
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 加载属性动画
        mAnimationSet = (AnimatorSet) AnimatorInflater.loadAnimator(this, R.animator.login_dotted_line_bg_anim);
        mAnimationSet.setTarget(login_dotted_line_bg);
        mAnimationSet.start();
    }

    /*获取验证码*/
    private void getVerificationCode(){
        // The number must be non-empty and pass StringUtils.isTelPhoneNumber before any request is
        // made; the request then runs only when ClickUtils.isFastClick() returns true.
        String mobile = ed_mobile.getText().toString();
        if (Utility.isEmpty(mobile)) {
            ToastUtils.showToast(this, "请输入手机号码");
            return;
        }
        if (!StringUtils.isTelPhoneNumber(mobile)) {
            ToastUtils.showToast(this, "手机号码不合法，请重新输入");
            return;
        }
        if (ClickUtils.isFastClick()) {
            showProgress() ;
            // The number is read again from the field, and "unsms" is passed as the second
            // argument to getCode.
            mvpPresenter.getCode(ed_mobile.getText().toString(),"unsms");
        }
    }

    /*注册按钮逻辑*/
    private void registerAccount(){
        // Checks run in a fixed order and stop at the first failure: phone empty, phone format,
        // code empty, password empty, code shorter than 4, password shorter than 6, no ASCII
        // letter, no digit. For example abc123 passes every password check, while abcdef fails
        // only on the digit check.
        String tel = ed_mobile.getText().toString();
        String code = ed_code.getText().toString();
        String password = ed_password.getText().toString();
        if (Utility.isEmpty(tel)) {
            ToastUtils.showToast(this, "请输入手机号码");
            return;
        }
        if (!StringUtils.isTelPhoneNumber(tel)) {
            ToastUtils.showToast(this, "手机号码不合法，请重新输入");
            return;
        }
        if (Utility.isEmpty(code)) {
            ToastUtils.showToast(this, "请输入验证码");
            return;
        }

        if (Utility.isEmpty(password)) {
            ToastUtils.showToast(RegisterActivity.this, "请输入密码");
            return;
        }
        if (code.length() < 4) {
            ToastUtils.showToast(this, "验证码错误");
            return;
        }

        if (password.length()<6){
            ToastUtils.showToast(this, "密码长度不小于6位");
            return;
        }
        if (!isHasLetter(password)){
            ToastUtils.showToast(this, "密码必须包含数字和字母");
            return;
        }
        if (!isHasNumber(password)){
            ToastUtils.showToast(this,"密码必须包含数字和字母");
            return;
        }

        if (ClickUtils.isFastClick()){
            showProgress() ;
            // Any \n in the encrypted password string is removed before it is sent.
            mvpPresenter.register(ed_mobile.getText().toString(),code,RSAUtil.encryptByPublicKey(ed_password.getText().toString()).replace("\n",""));
        }
    }

    @Override
    public void getRegisterOnsuccess(LoginModel login) {
        hideProgress() ;
        // Only code 200 is success; the first element of getData() supplies every stored user
        // field, including the private key saved under PRIVATEKEY.
        if (login.getCode()==200){
            try {
                spUtils.setUser(login.getData().get(0).getUsername(),login.getData().get(0).getUserId(),login.getData().get(0).getMobile(),login.getData().get(0).getToken(),login.getData().get(0).getHeadPortraitUrl());
                PreferenceUtils.setPrefString(this,"token",login.getData().get(0).getToken());
                PreferenceUtils.setPrefString(this,"userId",login.getData().get(0).getUserId());
                PreferenceUtils.setPrefString(this,"userName",login.getData().get(0).getUsername());
                PreferenceUtils.setPrefString(this,"mobile",login.getData().get(0).getMobile());
                PreferenceUtils.setPrefString(this,"headUrl",login.getData().get(0).getHeadPortraitUrl());
                PreferenceUtils.setPrefString(this,"PRIVATEKEY",login.getData().get(0).getPrivateKey());

            }catch (Exception e){

            }
            // Navigation runs whether or not storing the user fields above threw, because the
            // catch block does nothing.
            if (isFirstIntentGoMain){
                isFirstIntentGoMain = false ;
                startActivity(new Intent(this,MainActivity.class));
                finish();
            }
        }else {
            // Any other code shows the server's message and keeps the user on this screen.
            Toast.makeText(this, login.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }



    @Override
    public void getRegisterFail(String error) {
        hideProgress() ;
        // The error argument is not shown; a fixed network-failure message is shown instead.
        ToastUtils.showToast(RegisterActivity.this, "网络连接失败");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy() ;
        if(time != null){
            time.cancel() ;
        }
    }

    @Override
    public void validSuccess(GetCodeModel getCodeModel) {
        hideProgress() ;
        // Only code 200 starts the resend countdown; the server's message is shown in both cases.
        if(getCodeModel.getCode()==200){
            time.start() ;
            ToastUtils.showToast(RegisterActivity.this,getCodeModel.getMessage());
        }else {
            ToastUtils.showToast(RegisterActivity.this,getCodeModel.getMessage());
        }
    }

    @Override
    public void validFail(String error) {
        hideProgress() ;
        ToastUtils.showToast(RegisterActivity.this,"网络连接失败");
    }

    /**
     * Builds A to Z from codes 65 to 90 plus their lowercase forms, then returns true at the first
     * password character equal to one of them. Only ASCII letters count, so a password made only
     * of digits or of non-Latin letters returns false, and so does an empty password.
     */
    private boolean isHasLetter(String strPswd){
        List<String> mLetter = new ArrayList<>();
        for (int i = 0; i < 26 ; i++) {
            mLetter.add((char)(65+i)+"");
        }
        for (int i = 0; i < 26 ; i++) {
            mLetter.add((((char)(65+i))+"").toLowerCase());
        }
        for (int i = 0; i < strPswd.length(); i++) {
            String s = strPswd.charAt(i)+"";
            for (int g = 0; g < mLetter.size(); g++) {
                if (s.equals(mLetter.get(g))){
                    return true ;
                }
            }
        }
        return false;
    }

    /**
     * Returns true at the first character that is one of the ASCII digits 0 to 9; an empty
     * password returns false.
     */
    private boolean isHasNumber(String strPswd){
        List<String> mNumer = new ArrayList<>();
        mNumer.add("0");mNumer.add("1");mNumer.add("2");mNumer.add("3");mNumer.add("4");mNumer.add("5");mNumer.add("6");mNumer.add("7");mNumer.add("8");mNumer.add("9");
        for (int i = 0; i < strPswd.length(); i++) {
            String s = strPswd.charAt(i)+"";
            for (int g = 0; g < mNumer.size(); g++) {
                if (s.equals(mNumer.get(g))){
                    return true ;
                }
            }
        }
        return false ;
    }

    /**
     * 设置键盘随焦点上移
     */
    private void setScreenUp() {
        // Each listener returns false, so the field still handles the touch itself and focuses as
        // usual.
        ed_mobile.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                changeScrollView();
                return false;
            }
        });
        ed_password.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                changeScrollView();
                return false;
            }
        });
        ed_code.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                changeScrollView();
                return false;
            }
        });

    }

    private void changeScrollView() {
        // The scroll is posted with a 300 ms delay so it happens after the keyboard has had time
        // to appear. Scrolling to y equal to the scroll view's own height moves toward the bottom
        // of the form, and ScrollView clamps the target to its scroll range.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                sl_center.smoothScrollTo(0, sl_center.getHeight());
            }
        }, 300);
    }

}

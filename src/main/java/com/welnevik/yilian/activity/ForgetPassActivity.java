/*
 * Runs the forgot-password screen: the user enters a phone number, requests an SMS code, then
 * submits number and code before moving on to ChangePassActivity. A code request goes through the
 * presenter's getCode, and its reply arrives in validSuccess or validFail. Submitting posts JSON
 * through okHttpUtils, and that reply arrives in onSucceed tagged with a request id. The phone and
 * code fields are filled on submit and read again when the success reply returns. A countdown tied
 * to the send button starts only after a code request returns 200 and is cancelled in onPause.
 */
package com.welnevik.yilian.activity;

import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welnevik.yilian.Interface.NetWorkListener;
import com.welnevik.yilian.R;
import com.welnevik.yilian.bean.CommonalityModel;
import com.welnevik.yilian.mvp.base.MvpActivity;
import com.welnevik.yilian.mvp.entity.GetCodeModel;
import com.welnevik.yilian.mvp.presenter.CommonPresenter;
import com.welnevik.yilian.mvp.view.GetCodeView;
import com.welnevik.yilian.okHttpUtils.HttpApi;
import com.welnevik.yilian.okHttpUtils.okHttpUtils;
import com.welnevik.yilian.tools.Utility;
import com.welnevik.yilian.utils.ActivityTaskManager;
import com.welnevik.yilian.utils.ClickUtils;
import com.welnevik.yilian.utils.StringUtils;
import com.welnevik.yilian.utils.TimeCount;
import com.welnevik.yilian.utils.ToastUtils;
import com.welnevik.yilian.widget.ClearEditText;

import crossoverone.statuslib.StatusUtil;

import org.json.JSONObject;

/**
 * 忘记密码
 */

public class ForgetPassActivity extends MvpActivity<CommonPresenter> implements GetCodeView<GetCodeModel>, NetWorkListener {
    /**
     * Set only in setNext, not when a code is requested, and passed on as an intent extra in
     * onSucceed.
     */
    String phone;//提交上去的手机号码
    String code;
    /**
     * Built in onCreate with 60000 and 1000 and the send button, and started only from
     * validSuccess.
     */
    private TimeCount time;//时间变化
    @BindView(R.id.register_send_yzm)
    TextView btnVercode;//发送验证码
    @BindView(R.id.ed_mobile)
    ClearEditText ed_mobile;//手机号
    @BindView(R.id.ed_code)
    EditText ed_code;//验证码
    @BindView(R.id.sl_center)
    ScrollView sl_center;
    @BindView(R.id.btn_next)
    Button btn_next;//下一步
    @BindView(R.id.login_dotted_line_bg)
    ImageView login_dotted_line_bg;
    @BindView(R.id.tv_back)
    TextView tv_back;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_remaber_pass);
        StatusUtil.setUseStatusBarColor(this, 0x00000000);
        StatusUtil.setSystemStatus(this, true, false);
        ActivityTaskManager.putActivity("ForgetPassActivity", this);
        time = new TimeCount(60000, 1000, btnVercode);
        setScreenUp();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloaded and restarted on every resume, so returning to the screen plays the dotted-line
        // animation again from the start.
        mAnimationSet = (AnimatorSet) AnimatorInflater.loadAnimator(this, R.animator.login_dotted_line_bg_anim);
        mAnimationSet.setTarget(login_dotted_line_bg);
        mAnimationSet.start();
    }




    @Override
    protected CommonPresenter createPresenter() {
        return new CommonPresenter(this);
    }

    /**
     * One handler serves the three buttons named in the annotation and dispatches on the view id.
     */
    @OnClick({R.id.btn_next, R.id.register_send_yzm,R.id.tv_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_next:
                setNext();
                break;
            case R.id.register_send_yzm://发送验证码
                getVerificationCode();
                break;
            case R.id.tv_back:
                finish();
                break;
        }
    }



    //获取验证码
    private void getVerificationCode() {
        // This local shadows the phone field, so requesting a code leaves the field as it was.
        String phone = ed_mobile.getText().toString();
        if (Utility.isEmpty(phone)) {
            ToastUtils.showToast(this, "请输入手机号码");
        } else if (!StringUtils.isTelPhoneNumber(phone)) {
            ToastUtils.showToast(this, "手机号码不合法，请重新输入");
        } else {
            // The request is sent only when ClickUtils.isFastClick returns true. Otherwise the tap
            // is ignored with no message.
            if (ClickUtils.isFastClick()) {
                showProgress();
                // The progress indicator stays up until validSuccess or validFail hides it.
                mvpPresenter.getCode(ed_mobile.getText().toString(), "sms");
            }
        }
    }


    private void setNext() {
        // Kept in fields rather than locals because onSucceed reads them after the asynchronous
        // reply to build the next intent.
        phone = ed_mobile.getText().toString();
        code=ed_code.getText().toString();
        if (Utility.isEmpty(phone)) {
            ToastUtils.showToast(this, "请输入手机号码");
        } else if (!StringUtils.isTelPhoneNumber(phone)) {
            ToastUtils.showToast(this, "手机号码不合法，请重新输入");
        } else if (Utility.isEmpty(code)) {
           ToastUtils.showToast(this, "请输入验证码");
        } else {
            try{
                // Starts from the parameter object okHttpUtils supplies and adds mobile and code
                // to it.
                JSONObject jsonParams = okHttpUtils.getJsonParams();
                jsonParams.put("mobile", phone);
                jsonParams.put("code", code);
                // The request id lets onSucceed tell this reply apart from others delivered to the
                // same listener.
                okHttpUtils.postJson(HttpApi.EXCEPTION_AUTHCODE, jsonParams, HttpApi.EXCEPTION_AUTHCODE_ID,this,this);
            }catch (Exception e){

            }
        }
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void validSuccess(GetCodeModel data) {
        hideProgress();
        // Only code 200 starts the countdown. Any other code shows the server's message and leaves
        // the button untouched.
        if (data.getCode() == 200) {
            time.start();//验证码定时
            ToastUtils.showToast(this, "验证码已发送，请注意查收!");
        } else {
            ToastUtils.showToast(this, data.getMessage());
        }
    }

    @Override
    public void validFail(String message) {
        ToastUtils.showToast(this, "网络连接失败");
        hideProgress();
        ToastUtils.showToast(this, "网络连接失败");
    }




    @Override
    public void onSucceed(JSONObject jb, int i, CommonalityModel result) {
        // A reply missing the JSON, the model or a status code is dropped without feedback.
        if (jb == null || result == null || Utility.isEmpty(result.getStatusCode())) return;
        if ("200".equals(result.getStatusCode())) {
            // A 200 reply with another request id is ignored, while any non-200 reply shows its
            // error description whatever its id.
            if (i == HttpApi.EXCEPTION_AUTHCODE_ID) {
                ToastUtils.showToast(this, "验证成功");
                // Forwards the phone and code captured in setNext, then finishes so that going
                // back from the next screen skips this one.
                Intent intent=new Intent(this,ChangePassActivity.class);
                intent.putExtra("phone",phone);
                intent.putExtra("code",code);
                startActivity(intent);
                finish();
            }
        } else ToastUtils.showToast(this, "" + result.getErrorDesc());
    }

    @Override
    public void onError(int i, Exception exception) {

    }

    @Override
    public void onFail(int i) {

    }
    @Override
    protected void onPause() {
        super.onPause();
        // A countdown still running is stopped when the screen leaves the foreground, and onResume
        // does not restart it.
        if (time != null) {
            time.cancel();
        }
    }

    /**
     * 设置键盘之上按钮
     */
    private void setScreenUp() {
        ed_mobile.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                changeScrollView();
                // Returning false leaves the touch unconsumed, so the field still takes focus as
                // usual.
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
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            public void run() {
                // Runs 300 ms after the touch and scrolls to the bottom of the scroll view,
                // bringing the lower fields and buttons into view.
                sl_center.smoothScrollTo(0, sl_center.getHeight());
            }
        }, 300);
    }

    /**
     * Assigned afresh on each onResume, which is also the only place it is used.
     */
    private AnimatorSet mAnimationSet;

}

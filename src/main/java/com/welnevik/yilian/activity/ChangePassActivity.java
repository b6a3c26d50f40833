/*
 * Final step of resetting a forgotten password. It reads the phone number and verification code
 * from the starting intent, validates the two typed passwords, encrypts the first with RSAUtil and
 * posts mobile, code and password to HttpApi.FORGOT_PASSWORD. The reply arrives through the
 * NetWorkListener callbacks tagged FORGOT_PASSWORD_ID: a "200" status closes the screen, and any
 * other status shows the error description. While the screen is shown a dotted-line animation
 * runs, and touching either password field scrolls the form to its bottom after a short delay.
 */
package com.welnevik.yilian.activity;

import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;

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
import com.welnevik.yilian.utils.ClickUtils;
import com.welnevik.yilian.utils.RSAUtil;
import com.welnevik.yilian.utils.ToastUtils;
import com.welnevik.yilian.widget.ClearEditText;

import crossoverone.statuslib.StatusUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 忘记密码设置密码页
 */
public class ChangePassActivity extends BaseActivity implements NetWorkListener{
    @BindView(R.id.ed_pass)
    ClearEditText ed_pass;
    @BindView(R.id.ed_pass1)
    ClearEditText ed_pass1;
    @BindView(R.id.sl_center)
    ScrollView sl_center;
    @BindView(R.id.login_dotted_line_bg)
    ImageView login_dotted_line_bg;
    @BindView(R.id.btn_set)
    Button btn_set;
    /**
     * Filled from the "phone" and "code" intent extras in initView and null when the caller
     * omitted them; JSONObject.put with a null value removes the key, so the request then lacks
     * that field.
     */
    private String phone;
    private String code;

    private AnimatorSet mAnimationSet;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_pass);
        // 0x00000000 is ARGB with zero alpha, so the status bar is fully transparent.
        StatusUtil.setUseStatusBarColor(this, 0x00000000);
        StatusUtil.setSystemStatus(this, true, false);
        ActivityTaskManager.putActivity("ChangePassActivity", this);
        initView();
        setScreenUp();
    }

    @Override
    protected void onResume() {
        super.onResume();
        //开始播放 虚线移动动画
        mAnimationSet = (AnimatorSet) AnimatorInflater.loadAnimator(this, R.animator.login_dotted_line_bg_anim);
        mAnimationSet.setTarget(login_dotted_line_bg);
        mAnimationSet.start();
    }

    private void initView() {
        phone=getIntent().getStringExtra("phone");
        code=getIntent().getStringExtra("code");
    }



    @OnClick({R.id.tv_back, R.id.btn_set})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;

            case R.id.btn_set:
                // The submit goes ahead only when isFastClick(1000) returns true; otherwise the
                // tap is dropped.
                if (!ClickUtils.isFastClick(1000)) {
                    return;
                }
                setPassword();
                break;
        }

    }

    //设置密码
    private void setPassword() {
        String password = ed_pass.getText().toString();
        String password2 = ed_pass1.getText().toString();
        // The checks run in the order empty, match, length, letter, digit, and the first failure
        // shows its toast and stops. For example, "abc12" typed twice passes the match but fails
        // the length check at 5 characters, and "abcdef" fails only the digit check.
        if (Utility.isEmpty(password) || Utility.isEmpty(password2)) {
            ToastUtils.showToast(this, "请输入密码");
            return;
        }
        if (!password.equals(password2)) {
            ToastUtils.showToast(this, "两次输入密码不一致");
            return;
        }
        if (password.length() < 6 || password2.length() < 6) {
            ToastUtils.showToast(this, "密码长度不小于6位");
            return;
        }

        if (!isHasLetter(password) || !isHasLetter(password2)) {
            ToastUtils.showToast(this, "密码必须包含数字和字母");
            return;
        }
        if (!isHasNumber(password) || !isHasNumber(password2)) {
            ToastUtils.showToast(this, "密码必须包含数字和字母");
            return;
        }
        try {
            // The progress indicator is shown before the request is built, and each network
            // callback hides it.
            showProgress();
            // The request body starts from the object returned by okHttpUtils.getJsonParams(), and
            // the three fields are added to it.
            JSONObject mapPriJsonObject = okHttpUtils.getJsonParams();
            mapPriJsonObject.put("mobile", phone);
            mapPriJsonObject.put("code", code);
            // Only the first field's text is encrypted with the public key, and line breaks are
            // stripped from the encoded result so it is sent as one line.
            mapPriJsonObject.put("password", RSAUtil.encryptByPublicKey(ed_pass.getText().toString()).replace("\n", ""));
            // The activity is passed in both trailing arguments, and the reply reaches the
            // callbacks below with tag FORGOT_PASSWORD_ID.
            okHttpUtils.postJson(HttpApi.FORGOT_PASSWORD, mapPriJsonObject, HttpApi.FORGOT_PASSWORD_ID, ChangePassActivity.this,ChangePassActivity.this);
        } catch (Exception e) {

        }
    }

    @Override
    public void onSucceed(JSONObject result, int tag, CommonalityModel commonalityModel) {
        // Progress is hidden before the early returns, so a null result or a missing status still
        // clears it.
        hideProgress();
        if (result == null) return;
        if (commonalityModel == null || Utility.isEmpty(commonalityModel.getStatusCode())) return;
        // The status is compared as the string "200"; on any other status, a missing error
        // description is shown as the text "null" because of the string concatenation.
        if ("200".equals(commonalityModel.getStatusCode())) {
            switch (tag) {

                case HttpApi.FORGOT_PASSWORD_ID:
                    ToastUtils.showToast(this, "密码设置成功");
                    finish();
                    break;
            }
        } else {
            ToastUtils.showToast(this, "" + commonalityModel.getErrorDesc());
        }
    }

    @Override
    public void onFail(int tag) {
        // A failure only hides the progress, with no message, and the form keeps its contents.
        hideProgress();

    }

    @Override
    public void onError(int tag, Exception exception) {
        hideProgress();

    }


    private void setScreenUp() {
        ed_pass.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                changeScrollView();
                // Returning false lets the field handle the touch as usual, so focus and cursor
                // placement still happen.
                return false;
            }
        });
        ed_pass1.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                changeScrollView();
                return false;
            }
        });


    }

    private void changeScrollView() {
        // The scroll is posted 300 ms later through a Handler made on the main thread;
        // smoothScrollTo with y equal to the view's height is clamped to the furthest scroll
        // position, which is the bottom of the form.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                sl_center.smoothScrollTo(0, sl_center.getHeight());
            }
        }, 300);
    }

    //是否包含字母
    private boolean isHasLetter(String password) {
        // Builds the 52 ASCII letters, codes 65 to 90 and their lowercase forms, then scans the
        // password until a character matches; for "123a" the match comes at index 3. Non-ASCII
        // letters do not count.
        List<String> strs = new ArrayList<String>();
        for (int i = 0; i < 26; i++) {
            strs.add((char) (i + 65) + "");
        }
        for (int i = 0; i < 26; i++) {
            strs.add(((char) (i + 65) + "").toLowerCase());
        }
        boolean t = false;

        for (int j = 0; j < password.length(); j++) {
            String f = password.charAt(j) + "";
            for (int i = 0; i < strs.size(); i++) {
                if (f.equals(strs.get(i))) {
                    t = true;
                    break;
                }
            }
            if (t) break;
        }

        return t ? true : false;
    }

    //是否包含数字
    private boolean isHasNumber(String password) {
        // Only the ASCII digits 0 to 9 count, and the scan stops at the first one found; an empty
        // string returns false because the loop never runs.
        List<String> strs = new ArrayList<String>();
        strs.add("0");
        strs.add("1");
        strs.add("2");
        strs.add("3");
        strs.add("4");
        strs.add("5");
        strs.add("6");
        strs.add("7");
        strs.add("8");
        strs.add("9");
        boolean t = false;
        for (int j = 0; j < password.length(); j++) {
            String f = password.charAt(j) + "";
            for (int i = 0; i < strs.size(); i++) {
                if (f.equals(strs.get(i))) {
                    t = true;
                    break;
                }
            }
            if (t) break;
        }
        return t ? true : false;
    }
}

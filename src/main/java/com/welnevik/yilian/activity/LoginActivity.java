/*
 * Runs the login screen, where the user logs in with either a password or an SMS code. The two tab
 * labels flip loginType, and the login button reads it to choose normalLogin or codeLogin. Both
 * check the fields locally and then hand off to CommonPresenter, which answers through
 * getLoginOnsuccess/getLoginFail and validSuccess/validFail. In parallel, onCreate starts a worker
 * thread that fetches update info into the force* fields. It then posts to handler, which leads
 * through requestPackageInstalls and checkContextCompat to UpdateVerison, with a
 * storage-permission round trip through permissinSucceed when needed.
 */
package com.welnevik.yilian.activity;

import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welnevik.yilian.Interface.NetWorkListener;
import com.welnevik.yilian.R;
import com.welnevik.yilian.bean.CommonalityModel;
import com.welnevik.yilian.download.UpdateManager;
import com.welnevik.yilian.mvp.base.MvpActivity;
import com.welnevik.yilian.mvp.entity.GetCodeModel;
import com.welnevik.yilian.mvp.entity.LoginModel;
import com.welnevik.yilian.mvp.presenter.CommonPresenter;
import com.welnevik.yilian.mvp.view.GetCodeView;
import com.welnevik.yilian.mvp.view.LoginView;
import com.welnevik.yilian.okHttpUtils.Config;
import com.welnevik.yilian.okHttpUtils.HttpApi;
import com.welnevik.yilian.okHttpUtils.okHttpUtils;
import com.welnevik.yilian.sonic.X5WebView;
import com.welnevik.yilian.tools.PreferenceUtils;
import com.welnevik.yilian.tools.Utility;
import com.welnevik.yilian.utils.ActivityTaskManager;
import com.welnevik.yilian.utils.ClickUtils;
import com.welnevik.yilian.utils.LogUtils;
import com.welnevik.yilian.utils.StringUtils;
import com.welnevik.yilian.utils.TimeCount;
import com.welnevik.yilian.utils.ToastUtils;
import com.welnevik.yilian.widget.ClearEditText;
import com.welnevik.yilian.widget.PasswordEditText;

import crossoverone.statuslib.StatusUtil;

import java.io.BufferedReader;
import java.io.InputStreamReader;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONObject;

/**
 * @Description Activity 登陆界面 type= 0 密码登陆 ； type =1 手机验证码登陆
 */
public class LoginActivity extends MvpActivity<CommonPresenter> implements LoginView<LoginModel>, NetWorkListener, GetCodeView<GetCodeModel> {
    private static final String TAG = "LoginActivity";
    @BindView(R.id.ed_mobile)
    ClearEditText ed_mobile;//手机号
    @BindView(R.id.ed_password)
    PasswordEditText ed_password;//密码
    @BindView(R.id.ln_pass)
    RelativeLayout ln_pass;//密码输入框布局
    @BindView(R.id.ln_code)
    RelativeLayout ln_code;//验证码布局
    @BindView(R.id.id_pass)
    TextView id_pass;//切换成密码登陆按钮
    @BindView(R.id.id_code)
    TextView id_code;//切换成验证码登陆按钮
    @BindView(R.id.register_send_yzm1)
    TextView btnVercode;//获取验证码按钮
    @BindView(R.id.ed_code)
    EditText ed_code;//验证码
    @BindView(R.id.tv_forgotPassword)
    TextView tv_forgotPassword;//忘记密码
    @BindView(R.id.login_dotted_line_bg)
    ImageView login_dotted_line_bg;
    private AnimatorSet mAnimationSet;
    /**
     * Only read when the login button is pressed: 0 routes to normalLogin, any other value to
     * codeLogin.
     */
    private int loginType = 0;//0 密码登陆 ，1验证码登陆
    /**
     * Drives the countdown on btnVercode; only validSuccess starts it, and only after the server
     * accepts a code request.
     */
    private TimeCount time;

    @BindView(R.id.v_line_pass)
    View v_line_pass;//密码登陆下划线
    @BindView(R.id.v_line_code)
    View v_line_code;//验证码登陆下划线
    @BindView(R.id.sl_center)
    ScrollView sl_center;

    /**
     * Built in code rather than bound from the layout, so onDestroy has to tear it down by hand.
     */
    private X5WebView mX5WebView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        mX5WebView = new X5WebView(this);
        // Registers this instance under the key "LoginActivity" so other screens can look it up
        // through ActivityTaskManager.
        ActivityTaskManager.putActivity("LoginActivity", this);
        StatusUtil.setUseStatusBarColor(this, Color.TRANSPARENT);
        StatusUtil.setSystemStatus(this, true, false);
        // Built once per screen with 60000, 1000 and the code button; repeated code requests reuse
        // this same instance.
        time = new TimeCount(60000, 1000, btnVercode);
        setScreenUp();
        // Returns at once: the network work runs on its own thread and reports back through
        // handler.
        checkVersionUpdate();

        ed_mobile.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Exactly 11 characters moves focus to whichever input row is visible: the
                // password field in mode 0, the code field in mode 1. A 10- or 12-character entry
                // leaves focus where it is.
                if (s.length() == 11) {
                    if (ln_pass.getVisibility() == View.VISIBLE) {
                        ed_password.requestFocus();
                    }
                    if (ln_code.getVisibility() == View.VISIBLE) {
                        ed_code.requestFocus();
                    }
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A new AnimatorSet is inflated on every resume and aimed at the dotted-line image;
        // onDestroy ends only the set started by the latest resume.
        mAnimationSet = (AnimatorSet) AnimatorInflater.loadAnimator(this, R.animator.login_dotted_line_bg_anim);
        mAnimationSet.setTarget(login_dotted_line_bg);
        mAnimationSet.start();
    }

    @Override
    protected void onDestroy() {

        // The web view is released before super.onDestroy, while the activity is still intact.
        if (mX5WebView != null) {
            mX5WebView.removeAllViews();
            mX5WebView.destroy();
        }
        super.onDestroy();
        mAnimationSet.end();
        mAnimationSet = null;
    }

    @Override
    protected CommonPresenter createPresenter() {
        return new CommonPresenter(this);
    }

    /**
     * One method serves six views. The two tab labels switch modes, the login button dispatches on
     * loginType, and the rest either request a code or open another screen.
     */
    @OnClick({R.id.id_pass, R.id.id_code, R.id.register_send_yzm1, R.id.tv_forgotPassword, R.id.to_register, R.id.pass_login})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.id_code:
                //切换到 验证码登陆
                loginType = 1;
                // Switching modes swaps which input row and which underline are visible. It does
                // not clear what was typed in the hidden field.
                ln_code.setVisibility(View.VISIBLE);
                ln_pass.setVisibility(View.GONE);
                // The selected tab label gets the first colour and the other label the second; the
                // password branch below mirrors this.
                id_code.setTextColor(Color.parseColor("#3A9CF6"));
                id_pass.setTextColor(Color.parseColor("#777777"));
                v_line_code.setVisibility(View.VISIBLE);
                v_line_pass.setVisibility(View.GONE);
                break;
            case R.id.id_pass:
                //切换到 密码登陆
                loginType = 0;
                ln_pass.setVisibility(View.VISIBLE);
                ln_code.setVisibility(View.GONE);
                id_pass.setTextColor(Color.parseColor("#3A9CF6"));
                id_code.setTextColor(Color.parseColor("#777777"));
                v_line_pass.setVisibility(View.VISIBLE);
                v_line_code.setVisibility(View.GONE);
                break;
            case R.id.pass_login:
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mX5WebView.loadUrl("javascript:userInfoCallback("+111222+")");

                    }
                });
                // The choice happens only at click time, so switching tabs after a failed attempt
                // changes which check and request the next press uses.
                if (loginType == 0) {
                    normalLogin();
                } else {
                    codeLogin();
                }
                break;
            case R.id.register_send_yzm1:
                getVerificationCode();
                break;
            case R.id.to_register:
                startActivity(new Intent(this, RegisterActivity.class));
                break;
            case R.id.tv_forgotPassword:
                startActivity(new Intent(this, ForgetPassActivity.class));
                break;
            default:
                break;
        }
    }

    /**
     * 登陆之前的逻辑判断
     */
    private void codeLogin() {
        // The checks run in order: empty number, malformed number, empty code. The first failure
        // shows a toast and returns before showProgress, so the progress indicator appears only
        // when a request is really sent. getLoginOnsuccess or getLoginFail clears it.
        String mobile = ed_mobile.getText().toString();
        String code = ed_code.getText().toString();
        if (Utility.isEmpty(mobile)) {
            ToastUtils.showToast(this, "请输入手机号码");
            return;
        }
        if (!StringUtils.isTelPhoneNumber(mobile)) {
            ToastUtils.showToast(this, "手机号码不合法，请重新输入");
            return;
        }
        if (Utility.isEmpty(code)) {
            ToastUtils.showToast(this, "请输入验证码");
            return;
        }
        showProgress();
        mvpPresenter.codeLogin(mobile, code);
    }

    /**
     * 登陆之前的逻辑判断
     */
    private void normalLogin() {
        // Same three-step check as codeLogin, except it checks the password field and then calls
        // login instead of codeLogin.
        String mobile = ed_mobile.getText().toString();
        String password = ed_password.getText().toString();
        if (Utility.isEmpty(mobile)) {
            ToastUtils.showToast(this, "请输入手机号码");
            return;
        }
        if (!StringUtils.isTelPhoneNumber(mobile)) {
            ToastUtils.showToast(this, "手机号码不合法，请重新输入");
            return;
        }
        if (Utility.isEmpty(password)) {
            ToastUtils.showToast(this, "请输入密码");
            return;
        }
        showProgress();
        mvpPresenter.login(mobile, password);
    }

    /**
     * 获取验证码之前的逻辑判断
     */
    private void getVerificationCode() {
        // Checks the number the same way as the login paths, but shows no progress. The reply
        // arrives in validSuccess or validFail.
        String mobile = ed_mobile.getText().toString();
        if (Utility.isEmpty(mobile)) {
            ToastUtils.showToast(this, "请输入手机号码");
            return;
        }
        if (!StringUtils.isTelPhoneNumber(mobile)) {
            ToastUtils.showToast(this, "手机号码不合法，请重新输入");
            return;
        }
        // The code request goes out only when ClickUtils.isFastClick() returns true; otherwise the
        // tap does nothing and shows no toast.
        if (ClickUtils.isFastClick()) {
            mvpPresenter.getCode(ed_mobile.getText().toString(), "sms");
        }
    }

    @Override
    public void getLoginOnsuccess(LoginModel loginModel) {
        // Only a code of 200 counts as success; any other code shows the server's message and
        // keeps the user on this screen.
        if (loginModel.getCode() == 200) {
            // Every stored value comes from the first entry of the data list, so a 200 reply whose
            // list is empty would throw at get(0).
            spUtils.setUser(loginModel.getData().get(0).getUsername(),
                    loginModel.getData().get(0).getUserId(),
                    loginModel.getData().get(0).getMobile(),
                    loginModel.getData().get(0).getToken(),
                    loginModel.getData().get(0).getHeadPortraitUrl());

            // The same five values are also written to preferences under the keys token, userId,
            // userName, mobile and headUrl.
            PreferenceUtils.setPrefString(LoginActivity.this, "token", loginModel.getData().get(0).getToken());
            PreferenceUtils.setPrefString(LoginActivity.this, "userId", loginModel.getData().get(0).getUserId());
            PreferenceUtils.setPrefString(LoginActivity.this, "userName", loginModel.getData().get(0).getUsername());
            PreferenceUtils.setPrefString(LoginActivity.this, "mobile", loginModel.getData().get(0).getMobile());
            PreferenceUtils.setPrefString(LoginActivity.this, "headUrl", loginModel.getData().get(0).getHeadPortraitUrl());
            // finish() removes the login screen, so Back from MainActivity does not return here.
            startActivity(new Intent(this, MainActivity.class));
            finish();
        } else {
            ToastUtils.showToast(this, loginModel.getMessage());
        }
        // Runs in both branches, so the progress that codeLogin or normalLogin showed is always
        // cleared.
        hideProgress();

    }

    @Override
    public void getLoginFail(String error) {
        Log.e(TAG, "getLoginFail: " + error);
        // Any failure, whatever its cause, shows the same generic network message; the detail goes
        // only to the log.
        ToastUtils.showToast(this, "网络连接失败");
        hideProgress();
    }

    private void doQueryLogin() {
        try {
            JSONObject json = okHttpUtils.getJsonParams();
            json.put("mobile", ed_mobile.getText().toString());
            json.put("password", ed_password.getText().toString());
            okHttpUtils.postJson(HttpApi.LOGIN_URL, json, HttpApi.LOGIN_URL_ID, this, this);
        } catch (Exception e) {
        }
    }

    @Override
    public void onSucceed(JSONObject jo, int action, CommonalityModel commonalityModel) {
        // A toast appears only when a status code is present and is not "200". A null object, a
        // null model, an empty status or "200" all pass silently.
        if (jo != null && commonalityModel != null && !Utility.isEmpty(commonalityModel.getStatusCode()) && !"200".equals(commonalityModel.getStatusCode())) {
            ToastUtils.showToast(this, (commonalityModel.getErrorDesc()) + "");
        }
    }

    /**
     * 获取到验证码之后的回调
     */
    @Override
    public void validSuccess(GetCodeModel getCodeModel) {
        if (getCodeModel.getCode() == 200) {
            // The countdown starts only on 200, so a rejected request leaves the button ready for
            // another try.
            time.start();
            ToastUtils.showToast(this, getCodeModel.getMessage());
        } else {
            ToastUtils.showToast(this, getCodeModel.getMessage());
        }
    }

    @Override
    public void validFail(String error) {
        ToastUtils.showToast(this, "网络连接失败");
    }


    private void setScreenUp() {
        // Each of the three inputs scrolls the form on touch.
        ed_mobile.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                changeScrollView();
                // Returning false lets the touch carry on to the field, so focus and cursor
                // placement still work.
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

    /**
     * 软键盘输入时 更改scrollView的位置
     */
    private void changeScrollView() {
        // The 300 ms delay lets the soft keyboard appear first. Scrolling to the ScrollView's own
        // height then pushes the form to its bottom edge.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                sl_center.smoothScrollTo(0, sl_center.getHeight());
            }
        }, 300);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back sends the user to the home screen instead of finishing this activity, so the login
        // screen stays in the task.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent home = new Intent(Intent.ACTION_MAIN);
            home.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            home.addCategory(Intent.CATEGORY_HOME);
            startActivity(home);
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * Filled by the update thread before it posts to handler; UpdateVerison later reads them on
     * the main thread.
     */
    private String forceUpdate = "";
    private String forceUpdateVersion = "";
    private String forceUpdateVersionName = "";
    private String baseVersion = "";
    private String forceUpdateLink = "";
    private String forceUpdateContent = "";

    public void checkVersionUpdate() {


        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Reads the whole response body into one string and parses it as a single JSON
                    // object.
                    HttpClient client = new DefaultHttpClient();
                    StringBuilder str = new StringBuilder();

                    String url = Config.getUpdateUrl();
                    HttpGet req = new HttpGet(url);
                    HttpResponse response = client.execute(req);
                    BufferedReader rd = new BufferedReader(new InputStreamReader(
                            response.getEntity().getContent()));
                    String line = "";
                    while ((line = rd.readLine()) != null) {
                        str.append(line);
                    }

                    JSONObject jo = new JSONObject(str.toString());

                    // forceUpdate uses optString, so if it is missing it becomes empty. The other
                    // keys use getString, so any missing one throws, the catch logs it, and no
                    // update prompt appears.
                    forceUpdate = jo.optString("forceUpdate");
                    forceUpdateVersion = jo.getString("forceUpdateVersion");
                    forceUpdateLink = jo.getString("forceUpdateLink");
                    baseVersion = jo.getString("baseVersion");
                    forceUpdateContent = jo.getString("forceVersionContent");
                    forceUpdateVersionName = jo.getString("forceUpdateVersionName");

                    // Example: installed 5, forceUpdateVersion 7, baseVersion 4, forceUpdate "0"
                    // gives message 2 (optional). With baseVersion 6 or forceUpdate "1" it gives
                    // message 1 (forced). Installed 7 or higher takes the else branch.
                    if (getVersionCode() < Integer.parseInt(forceUpdateVersion)) {
                        if ("1".equals(forceUpdate) || getVersionCode() < Integer.parseInt(baseVersion)) {
                            Message update = new Message();
                            update.what = 1;
                            handler.sendMessage(update);
                        } else {
                            Message update = new Message();
                            update.what = 2;
                            handler.sendMessage(update);
                        }

                    } else {
                        // Up-to-date builds only ask for storage permissions, under request code
                        // 4.
                        requestPermission(new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"}, 4);
                    }

                } catch (Exception e) {
                    // Network, parse and number-format failures all end here; the user sees
                    // nothing and the screen works as usual.
                    LogUtils.e("Exception***==" + e.getMessage());
                }
            }
        }).start();


    }

    /**
     * Returns 0 if the lookup fails, so any positive forceUpdateVersion would then count as newer.
     */
    public int getVersionCode() {
        try {
            return getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Runs on the main thread, so the dialog and permission steps start from there rather than
     * from the worker thread. Message 1 marks the update as forced and message 2 as optional.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    isForceupdateType = "1";
                    requestPackageInstalls();
                    break;
                case 2:
                    isForceupdateType = "0";
                    requestPackageInstalls();
                    break;
            }

        }
    };
    /**
     * Passed to UpdateManager as "1" for forced or "0" for optional; handler sets it before
     * calling requestPackageInstalls.
     */
    private String isForceupdateType = "0";

    private void requestPackageInstalls() {
        // On API 26 and above the update goes ahead only if the app may install packages;
        // otherwise showFaiingDialog is called instead.
        if (Build.VERSION.SDK_INT >= 26) {
            //判断是否有安装未知应用的权限
            if (getPackageManager().canRequestPackageInstalls()) {
                checkContextCompat();
            } else {
                showFaiingDialog();
            }
        } else {
            checkContextCompat();
        }
    }

    public void checkContextCompat() {
        // On API 19 and above both storage permissions must be held. If not, they are requested
        // under code 3, and permissinSucceed routes that back to UpdateVerison.
        if (Build.VERSION.SDK_INT >= 19) {
            boolean isChecked = checkPermissions(new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"});
            if (isChecked) {
                UpdateVerison();
            } else {
                requestPermission(new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"}, 3);
            }
        } else {
            UpdateVerison();
        }
    }


    /**
     * Hands the stored update fields and the forced flag to UpdateManager.
     */
    private void UpdateVerison() {
        UpdateManager updateManager = new UpdateManager(LoginActivity.this);
        updateManager.checkForceUpdate(forceUpdateVersion, forceUpdateLink, forceUpdateContent, isForceupdateType, forceUpdateVersionName);
    }

    @Override
    public void permissinSucceed(int requestCode) {
        super.permissinSucceed(requestCode);
        // Only request code 3 continues to the update; other granted codes do nothing here.
        switch (requestCode) {
            case 3:
                UpdateVerison();
                break;
        }
    }

    /**
     * These four callbacks are left empty; this screen shows its own progress through showProgress
     * and hideProgress.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onFail(int action) {

    }

    @Override
    public void onError(int action, Exception ex) {

    }
}

/*
 * Second step of changing the mobile number: the user types the new number, requests an SMS code
 * of type "unsms" for it, and submits number and code with step flag "2". Replies come back
 * through the presenter's GetCodeView and PutBoolView callbacks. A 200 on the code request starts
 * the 60-second countdown, and a 200 on the submit runs exitLogin, which tears down the whole
 * session and opens LoginActivity. Non-200 replies show the server message, and transport failures
 * show nothing.
 */
package com.welnevik.yilian.activity;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.welnevik.yilian.R;
import com.welnevik.yilian.eventbus.EventBus;
import com.welnevik.yilian.mvp.base.MvpActivity;
import com.welnevik.yilian.mvp.entity.BaseModel;
import com.welnevik.yilian.mvp.entity.GetCodeModel;
import com.welnevik.yilian.mvp.entity.MyApplication;
import com.welnevik.yilian.mvp.presenter.CommonPresenter;
import com.welnevik.yilian.mvp.view.GetCodeView;
import com.welnevik.yilian.mvp.view.PutBoolView;
import com.welnevik.yilian.service.ForegroundServer;
import com.welnevik.yilian.tools.PreferenceUtils;
import com.welnevik.yilian.tools.Utility;
import com.welnevik.yilian.utils.ActivityTaskManager;
import com.welnevik.yilian.utils.ClickUtils;
import com.welnevik.yilian.utils.TimeCount;
import com.welnevik.yilian.utils.ToastUtils;

import io.rong.imkit.RongIM;

public class ChangeMobileActivity1 extends MvpActivity<CommonPresenter> implements PutBoolView<BaseModel>,
        GetCodeView<GetCodeModel> {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_back)
    TextView tv_back;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.get_code)
    TextView get_code;
    @BindView(R.id.ed_code)
    EditText ed_code;
    @BindView(R.id.ed_mobile)
    EditText ed_mobile;
    private TimeCount time;
    /**
     * Holds the new number read from ed_mobile when update is tapped; it is used only for that
     * request.
     */
    private String mobile;

    @Override
    protected CommonPresenter createPresenter() {
        return new CommonPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_mobile_activity1);
        time = new TimeCount(60000, 1000, get_code);
        initView();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (null != time) {
            time.cancel();
        }
    }

    private void initView() {
        tvTitle.setText("更换手机号码");
        tv_back.setOnClickListener(v -> finish());
    }

    @OnClick({R.id.get_code, R.id.update})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.get_code:
                // The empty check comes before the click guard, so an empty field always shows the
                // prompt, even on rapid taps.
                if (Utility.isEmpty(ed_mobile.getText().toString())) {
                    ToastUtils.showToast(this, "请输入手机号");
                    return;
                }
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                mvpPresenter.getCode(ed_mobile.getText().toString().trim(), "unsms");
                break;
            case R.id.update:
                mobile = ed_mobile.getText().toString();
                // Both fields must be non-empty; no other format check is made on the number or
                // code here.
                if (Utility.isEmpty(ed_code.getText().toString()) || Utility.isEmpty(mobile)) {
                    ToastUtils.showToast(this, "请输入完整信息");
                    return;
                }
                // Step flag "2" with the new number, where the first step sent "1" with the old
                // one.
                mvpPresenter.changeMobil(spUtils.getToken(), spUtils.getUserId()
                        , mobile, ed_code.getText().toString()
                        , "2", "mobile");

                break;
        }
    }


    @Override
    public void validSuccess(GetCodeModel getCodeModel) {
        if (getCodeModel.getCode() == 200) {
            time.start();
            ToastUtils.showToast(this, getCodeModel.getMessage());
        } else {
            ToastUtils.showToast(this, getCodeModel.getMessage());
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void getPutBoolSuccess(BaseModel model) {
        // A 200 logs the user out entirely through exitLogin; any other code shows the server
        // message and keeps the form filled.
        if (model.getCode() == 200) {
            ToastUtils.showToast(this, "更改成功");
            exitLogin();

            finish();
        } else {
            ToastUtils.showToast(this, model.getMessage());
        }

    }

    /**
     * 退出
     */
    public void exitLogin() {
        // The presenter is called with the stored device model and 106 before both are cleared;
        // the order matters because both are read from the MyApplication singleton and would be
        // null after the setters.
        if (MyApplication.getInstance().getDeviceModel() != null) {
            MyApplication.getInstance().getDevicePresenter().getData(MyApplication.getInstance().getDeviceModel(), 106, null);

            MyApplication.getInstance().setDeviceModel(null);
            MyApplication.getInstance().setDevicePresenter(null);
        }
        // Removes every notification this app has posted.
        NotificationManager service = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        service.cancelAll();
        // Both calls share one try, so an exception is swallowed and logout continues, but a throw
        // from removeAllStickyEvents also skips the RongIM logout.
        try {
            EventBus.getDefault().removeAllStickyEvents();
            RongIM.getInstance().logout();
        } catch (Exception e) {
        }
        // Push is stopped only when it is still running.
        if (!JPushInterface.isPushStopped(MyApplication.getContext())) {
            JPushInterface.stopPush(MyApplication.getContext());
        }


        // The stored private key is overwritten with an empty string and every spUtils value is
        // cleared, so the token and user id used earlier are gone from here on.
        PreferenceUtils.setPrefString(this, "PRIVATEKEY", "");
        spUtils.clear();

        MainActivity.fragmentMain = null;
        MainActivity.fragmentMain = null;


        // The foreground service gets an intent with isSet true and zeroed step, distance and
        // calory extras; on Android O and later the same intent is also sent through
        // startForegroundService. Any exception is printed and logout goes on.
        try {
            Intent intent1 = new Intent(this, ForegroundServer.class);
            intent1.putExtra("isSet", true);
            intent1.putExtra("step", 0);
            intent1.putExtra("distance", (float) 0);
            intent1.putExtra("calory", (float) 0);
            startService(intent1);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                startForegroundService(intent1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // ActivityTaskManager closes its activities before LoginActivity is started and this
        // screen finishes.
        ActivityTaskManager.closeAllActivity();
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }

    @Override
    public void getPutBoolFail(String error) {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * Failed code requests are ignored here, so no message is shown and the countdown does not
     * start.
     */
    @Override
    public void validFail(String error) {

    }
}

/*
 * Shows the outcome of a cancellation request, chosen by the int extra "type": 0 is success, 1 is
 * failure (also the default when the extra is absent), and 2 is a third error panel. The back key
 * and all three buttons go through logout. For type 0, logout tears down the whole session (push,
 * device, notifications, sticky events, IM, step service, stored preferences and open activities)
 * and opens LoginActivity. For any other type it only closes this screen.
 */
package com.welnevik.yilian.activity;

import android.app.NotificationManager;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.welnevik.yilian.R;
import com.welnevik.yilian.base.BaseActivity;
import com.welnevik.yilian.eventbus.EventBus;
import com.welnevik.yilian.mvp.entity.MyApplication;
import com.welnevik.yilian.service.ForegroundServer;
import com.welnevik.yilian.utils.ActivityTaskManager;

import io.rong.imkit.RongIM;

/**
 * 功能：用户注销 - 注销结果
 */
public class LogoutAccountsResultActivity extends BaseActivity {
    @BindView(R.id.ll_success)
    LinearLayout ll_success;
    @BindView(R.id.ll_fail)
    LinearLayout ll_fail;
    @BindView(R.id.ll_error)
    LinearLayout ll_error;
    @BindView(R.id.tv_success_content)
    TextView tv_success_content;
    @BindView(R.id.tv_fail_content)
    TextView tv_fail_content;

    /**
     * Defaults to 1, and getIntExtra also falls back to 1, so an intent without the extra shows
     * the failure panel and logout will not clear the session.
     */
    int type=1;
    String phone="";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceSts) {
        super.onCreate(savedInstanceSts);
        setContentView(R.layout.activity_logout_accounts_result);
        type=getIntent().getIntExtra("type",1);
        // Read from spUtils before logout can clear it, so the number in the message is the one
        // stored for this account.
        phone=spUtils.getMobil();
        // A type outside 0 to 2 matches no case, so panel visibility stays as the layout defines
        // it.
        switch (type){
            case 0://成功
                ll_success.setVisibility(View.VISIBLE);
                ll_fail.setVisibility(View.GONE);
                ll_error.setVisibility(View.GONE);
                tv_success_content.setText("　　您的示例应用账户"+phone+"已成功注销，感谢您对示例公司的支持，我们将努力提供更加优质的服务");
                break;
            case 1://失败
                ll_success.setVisibility(View.GONE);
                ll_fail.setVisibility(View.VISIBLE);
                ll_error.setVisibility(View.GONE);
                tv_fail_content.setText("　　您的示例应用账户"+phone+"注销失败，请您重新尝试，有疑问可联系客服电话：400 0000 000");
                break;
            // Type 2 only switches panels; no text is set for it here.
            case 2:
                ll_success.setVisibility(View.GONE);
                ll_fail.setVisibility(View.GONE);
                ll_error.setVisibility(View.VISIBLE);
                break;
        }
    }

    @OnClick({R.id.tv_back, R.id.btn_fanhui,R.id.btn_fail_fanhui})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_back://返回
            case R.id.btn_fanhui:
            case R.id.btn_fail_fanhui:
                logout();
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            logout();
           // Returning true consumes the back key, so the default back handling is skipped and
           // back behaves exactly like the buttons.
           return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /*
     * 功能：退出
     */
    private void logout() {
        // Only a confirmed cancellation clears the session; any other type just closes this
        // screen.
        if(type==0){
            try {
                //关闭推送
                if (!JPushInterface.isPushStopped(MyApplication.getContext())) {
                    JPushInterface.stopPush(MyApplication.getContext());
                }
                //关闭设备
                if (MyApplication.getInstance().getDeviceModel() != null) {
                    // getData is called on the current device model with 106 and a null argument,
                    // and then both the model and the presenter on MyApplication are set to null.
                    MyApplication.getInstance().getDevicePresenter().getData(MyApplication.getInstance().getDeviceModel(), 106, null);
                    MyApplication.getInstance().setDeviceModel(null);
                    MyApplication.getInstance().setDevicePresenter(null);
                }

                //消除所有通知
                NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
                manager.cancelAll();
                //清除粘性事件
                EventBus.getDefault().removeAllStickyEvents();
                //停掉融云
                RongIM.getInstance().logout();
                //重置计步服务数据
                try {
                    // Sends the step service zeroed step, distance and calory values with isSet
                    // true; from Android O onward the same intent is also passed to
                    // startForegroundService. The inner catch keeps a failure here from skipping
                    // the rest of the cleanup.
                    Intent intent = new Intent(LogoutAccountsResultActivity.this, ForegroundServer.class);
                    intent.putExtra("isSet", true);
                    intent.putExtra("step", 0);
                    intent.putExtra("distance", 0);
                    intent.putExtra("calory", 0);
                    startService(intent);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        startForegroundService(intent);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Drops the static fragmentMain reference on MainActivity before all activities
                // are closed.
                MainActivity.fragmentMain=null;
                //清除数据持久化
                spUtils.clear();
                //关闭所有界面
                ActivityTaskManager.closeAllActivity();
                //跳转去登陆
                Intent intent = new Intent(LogoutAccountsResultActivity.this, LoginActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                finish();
            }catch (Exception e){
                // If any step above throws, stored data is still cleared and the user still lands
                // on LoginActivity, though earlier steps may be left undone.
                e.printStackTrace();
                //清除数据持久化
                spUtils.clear();
                //关闭所有界面
                ActivityTaskManager.closeAllActivity();
                //跳转去登陆
                Intent intent = new Intent(LogoutAccountsResultActivity.this, LoginActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                finish();
            }
        }else{
            finish();
        }
    }
}

/*
 * Shows the stored watch address and current firmware version, asks the K2 presenter whether the
 * server has newer firmware, and turns the versionServer text into either an enabled "update now"
 * control or a disabled "already latest" notice. Every input comes from spUtils preferences. The
 * server answer arrives in a callback and is applied on the UI thread. Tapping the enabled text
 * opens K2UpgradeUpdataActivity with the version from that answer. The activity stays subscribed
 * to EventBus from onCreate to onDestroy, so a "-1" string message closes it.
 */
package com.welnevik.yilian.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.welnevik.yilian.R;
import com.welnevik.yilian.base.BaseActivity;
import com.welnevik.yilian.bean.OadVersionBean;
import com.welnevik.yilian.deviceManager.PublicCallBack;
import com.welnevik.yilian.deviceManager.presenter.K2Presenter;
import com.welnevik.yilian.eventbus.EventBus;
import com.welnevik.yilian.eventbus.Subscribe;
import com.welnevik.yilian.eventbus.ThreadMode;
import com.welnevik.yilian.mvp.entity.MyApplication;
import com.evmero.protocol.model.settings.OadSetting;

/**
 * k2固件在线升级
 */
public class K2UpgradeActivity extends BaseActivity implements View.OnClickListener {


    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_back)
    TextView tv_back;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    ImageView iv_right;
    @BindView(R.id.MAC_name)
    TextView MAC_name;
    @BindView(R.id.currentVersion)
    TextView currentVersion;
    @BindView(R.id.versionServer)
    TextView versionServer;
    /**
     * Taken from the application-wide device presenter, so the check goes through the same
     * presenter instance the rest of the app uses.
     */
    private K2Presenter k2Presenter;
    /**
     * Stays null until the server reports a newer version; it is then passed on as the "version"
     * extra.
     */
    private String mDeviceVersion;
    private Activity mContext;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upgrade_k2);
        // The guard keeps the same subscriber from being registered a second time.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        currentVersion.setText(spUtils.getDeviceVersion());//当前版本
        MAC_name.setText(spUtils.getAddress());//手表名称和MAC地址
        // Must be assigned before initView, because isConnect calls the presenter immediately.
        k2Presenter = MyApplication.getInstance().getDevicePresenter().getK2Presenter();
        mContext = this;
        tvTitle.setText("设备更新");
        versionServer.setOnClickListener(this);

        tv_back.setOnClickListener(v -> finish());

        initView();

    }

    private void initView() {
        isConnect();
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    public void onClick(View view) {
        // The listener is attached in onCreate; the version callback disables this view when no
        // update exists, so normally this branch only runs after a newer version was reported.
        if (view.getId() == R.id.versionServer) {//升级方法
            Intent intent = new Intent(mContext, K2UpgradeUpdataActivity.class);
            intent.putExtra("version", mDeviceVersion);
            startActivity(intent);
        }
    }


    /**
     * 判断是否获取到固件服务器上的最新版本
     */

    private void isConnect() {
        String oadModel = spUtils.getAddress();//设备地址
        String oadFileName = spUtils.getDeviceVersion();//版本号
        String oadDeviceName = spUtils.getDeviceTestVersion();   //测试版本号
        int oadManufactureId = spUtils.getDeviceNumber();   //设备编号
        boolean oadSetting = spUtils.getOadModel();
        // Built from the same five preferences, in the same order, as the setting used by the
        // upgrade screen.
        OadSetting setting = new OadSetting(oadModel, oadFileName, oadDeviceName, oadManufactureId, oadSetting);
        k2Presenter.getOadVersion(
                setting,
                new PublicCallBack.ObjectCallBack() {
                    @Override
                    public void callBack(Object data) {
                        // The cast assumes the presenter hands back an OadVersionBean; the result
                        // is applied through runOnUiThread so the views are touched on the main
                        // thread.
                        OadVersionBean oadVersionBean = (OadVersionBean) data;
                        K2UpgradeActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (oadVersionBean.isNetIsNew()) {
                                    mDeviceVersion = oadVersionBean.getDeviceVersion();
                                    versionServer.setText("发现新版本，立即更新");
                                    versionServer.setTextColor(getResources().getColor(R.color.rc_progress));
                                    versionServer.setEnabled(true);
                                } else {
                                    versionServer.setText("版本已经为最新版本，无需更新");
                                    versionServer.setEnabled(false);
                                }
                            }
                        });
                    }
                }
        );
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void userEventBus(String message) {
        // Any other string is ignored.
        if ("-1".equals(message)) {
            hideProgress();
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Mirrors the guarded registration in onCreate.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }


}

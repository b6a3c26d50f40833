/*
 * Shows and changes a watch's WeChat and QQ message-alert switches through the K2 presenter.
 * onCreate asks the watch for its social-message settings, and the result callback fills
 * socailMsgData, the two open flags and the two switch icons. Each tap writes the wanted status
 * into that one shared data object and sends the whole object back. It flips the matching flag and
 * icon only when the write answers 0. A "-1" string on the event bus closes the screen, and
 * onDestroy drops the bus registration made in onCreate.
 */
package com.welnevik.yilian.activity.devicesetting;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.welnevik.yilian.Interface.NetWorkListener;
import com.welnevik.yilian.R;
import com.welnevik.yilian.base.BaseActivity;
import com.welnevik.yilian.bean.CommonalityModel;
import com.welnevik.yilian.deviceManager.PublicCallBack;
import com.welnevik.yilian.deviceManager.model.DeviceModel;
import com.welnevik.yilian.deviceManager.presenter.K2Presenter;
import com.welnevik.yilian.eventbus.EventBus;
import com.welnevik.yilian.eventbus.Subscribe;
import com.welnevik.yilian.eventbus.ThreadMode;
import com.welnevik.yilian.mvp.entity.MyApplication;
import com.welnevik.yilian.utils.ToastUtils;
import com.evmero.protocol.listener.base.IBleWriteResponse;
import com.evmero.protocol.model.datas.FunctionSocailMsgData;
import com.evmero.protocol.model.enums.EFunctionStatus;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 微信、QQ消息提醒
 */
public class K2MessageRemindActivity extends BaseActivity implements NetWorkListener, View.OnClickListener {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_back)
    TextView tv_back;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    ImageView iv_right;
    @BindView(R.id.iv_wxtx)
    ImageView iv_wxtx;
    @BindView(R.id.iv_QQtx)
    ImageView iv_QQtx;
    DeviceModel deviceModel;
    private K2Presenter k2Presenter;
    /**
     * These mirror the watch's current WeChat and QQ states, and onClick chooses the status to
     * send from them. They change only on a read result or on a write answered with 0, so they
     * must stay in step with the icons.
     */
    private boolean isOpenWX;
    private boolean isOpenQQ;
    /**
     * One settings object is shared by both switches: sending a WeChat change also sends whatever
     * QQ status it holds, and the reverse.
     */
    private FunctionSocailMsgData socailMsgData;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_remind_g36);
        // Guarded so the activity is never registered twice; the matching unregister is in
        // onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        k2Presenter = MyApplication.getInstance().getDevicePresenter().getK2Presenter();
        tvTitle.setText("消息提醒");
        tv_back.setOnClickListener(v -> finish());
        deviceModel = MyApplication.getInstance().getDeviceModel();
        iv_QQtx.setOnClickListener(this);
        iv_wxtx.setOnClickListener(this);
        //读取社交属性
        k2Presenter.readSocialMsg(new IBleWriteResponse() {
            @Override
            public void onResponse(int i) {
                if (i != 0)
                    ToastUtils.showToast(K2MessageRemindActivity.this, "获取手表设置失败");
            }
        }, new PublicCallBack.ObjectCallBack() {
            @Override
            public void callBack(Object objects) {
                // The result is cast without a check, so the presenter must hand back a
                // FunctionSocailMsgData here. Any status other than SUPPORT_OPEN, null included,
                // shows as off.
                socailMsgData = (FunctionSocailMsgData) objects;
                if (EFunctionStatus.SUPPORT_OPEN.equals(socailMsgData.getWechat())) {
                    isOpenWX = true;
                    iv_wxtx.setImageResource(R.mipmap.check_open);
                } else {
                    isOpenWX = false;
                    iv_wxtx.setImageResource(R.mipmap.check_close);
                }

                if (EFunctionStatus.SUPPORT_OPEN.equals(socailMsgData.getQq())) {
                    isOpenQQ = true;
                    iv_QQtx.setImageResource(R.mipmap.check_open);
                } else {
                    isOpenQQ = false;
                    iv_QQtx.setImageResource(R.mipmap.check_close);
                }
            }
        });
        // If the read has not delivered data by now, a blank object is made so a tap has something
        // to write into; a later read result replaces it.
        if (socailMsgData == null) {
            socailMsgData = new FunctionSocailMsgData();
        }
    }

    @Override
    public void onError(int code, Exception e) {
    }

    @Override
    public void onFail(int code) {
    }

    /**
     * 当点击事件响应
     *
     * @param view
     */
    @Override
    public void onClick(View view) {
        // Example: WeChat is on (isOpenWX true), so a tap stores SUPPORT_CLOSE, shows progress and
        // sends. On response 0 the flag becomes false and the icon check_close. Any other code
        // leaves the flag and icon as they were, while the data object already holds the new
        // status.
        switch (view.getId()) {
            //微信
            case R.id.iv_wxtx:
                //开启
                if (isOpenWX)
                    //关闭
                    socailMsgData.setWechat(EFunctionStatus.SUPPORT_CLOSE);
                else
                    //开启
                    socailMsgData.setWechat(EFunctionStatus.SUPPORT_OPEN);

                showProgress();
                k2Presenter.settingSocialMsg(socailMsgData, new IBleWriteResponse() {

                    @Override
                    public void onResponse(int i) {
                        // Progress is hidden on every response, success or failure.
                        hideProgress();
                        if (i == 0) {
                            //开启
                            if (isOpenWX) {
                                isOpenWX = false;
                                iv_wxtx.setImageResource(R.mipmap.check_close);
                            } else {
                                isOpenWX = true;
                                iv_wxtx.setImageResource(R.mipmap.check_open);
                            }
                        }
                    }
                });
                break;

            //QQ
            case R.id.iv_QQtx:
                //开启
                if (isOpenQQ)
                    //关闭
                    socailMsgData.setQq(EFunctionStatus.SUPPORT_CLOSE);
                else
                    //开启
                    socailMsgData.setQq(EFunctionStatus.SUPPORT_OPEN);

                showProgress();
                // Same flow as the WeChat case: the full shared object is sent with the changed QQ
                // status.
                k2Presenter.settingSocialMsg(socailMsgData, new IBleWriteResponse() {

                    @Override
                    public void onResponse(int i) {
                        hideProgress();
                        if (i == 0) {
                            //开启
                            if (isOpenQQ) {
                                isOpenQQ = false;
                                iv_QQtx.setImageResource(R.mipmap.check_close);
                            } else {
                                isOpenQQ = true;
                                iv_QQtx.setImageResource(R.mipmap.check_open);
                            }
                        }
                    }
                });
        }
    }

    /**
     * Runs on the main thread, so it may touch views and finish the activity; any string other
     * than "-1" is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void userEventBus(String event) {
        if ("-1".equals(event)) {
            hideProgress();
            finish();
        }
    }

    @Override
    public void onSucceed(JSONObject json, int tag, CommonalityModel commonalityModel) throws JSONException {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the onCreate registration so the bus keeps no reference to a destroyed activity.
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }
}

/*
 * Shows and changes a K2 watch's settings: call and SMS alerts and automatic heart-rate,
 * blood-pressure and blood-oxygen detection, plus links to the message-reminder,
 * sedentary-reminder and upgrade screens. Each onResume reads three setting groups through the
 * K2Presenter taken from the application, and the read callbacks set the boolean flags and the
 * open or closed icons. A click on a toggle writes the changed setting, and the flag and icon
 * change when the write reports 0. The flags are shared between the read callbacks and the writes,
 * so a toggle acts on whatever the last read or write left there. The EventBus string "-1" closes
 * the screen.
 */
package com.welnevik.yilian.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welnevik.yilian.R;
import com.welnevik.yilian.activity.devicesetting.K2MessageRemindActivity;
import com.welnevik.yilian.activity.devicesetting.K2SedentaryRemindActivity;
import com.welnevik.yilian.base.BaseActivity;
import com.welnevik.yilian.deviceManager.PublicCallBack;
import com.welnevik.yilian.deviceManager.presenter.K2Presenter;
import com.welnevik.yilian.eventbus.EventBus;
import com.welnevik.yilian.eventbus.Subscribe;
import com.welnevik.yilian.eventbus.ThreadMode;
import com.welnevik.yilian.mvp.entity.MyApplication;
import com.welnevik.yilian.utils.ActivityTaskManager;
import com.welnevik.yilian.utils.ToastUtils;
import com.evmero.protocol.listener.base.IBleWriteResponse;
import com.evmero.protocol.model.datas.AllSetData;
import com.evmero.protocol.model.datas.FunctionSocailMsgData;
import com.evmero.protocol.model.enums.EAllSetType;
import com.evmero.protocol.model.enums.EFunctionStatus;
import com.evmero.protocol.model.settings.AllSetSetting;
import com.evmero.protocol.model.settings.CustomSetting;
import com.evmero.protocol.model.settings.CustomSettingData;

public class K2SettingActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_back)
    TextView tv_back;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    ImageView iv_right;
    @BindView(R.id.iv_ldtx)
    ImageView iv_ldtx;
    @BindView(R.id.iv_dxtx)
    ImageView iv_dxtx;
    @BindView(R.id.iv_xlzd)
    ImageView iv_xlzd;
    @BindView(R.id.iv_xyzd)
    ImageView iv_xyzd;
    @BindView(R.id.iv_yyzd)
    ImageView iv_yyzd;
    @BindView(R.id.ll_xxtx)
    LinearLayout ll_xxtx;//信息提醒
    @BindView(R.id.ll_jztx)
    LinearLayout ll_jztx;//久坐提醒
    @BindView(R.id.ll_sbgx)
    LinearLayout ll_sbgx;//设备固件升级
    /**
     * The activity itself, used as the Context when starting the sub-screens.
     */
    private Activity mContext;
    /**
     * Fetched once in onCreate, and every read and write on this screen goes through it.
     */
    private K2Presenter k2Presenter;
    private boolean isPhone;//来电提醒
    private boolean isMessage;//短信提醒
    /**
     * The last call/SMS setting object. A toggle edits it and sends the whole object, so the other
     * alert's state travels with it.
     */
    private FunctionSocailMsgData socailMsgData;
    /**
     * Mirrors the auto heart-rate icon. settingOpen sends it with isBloodPressure in one command.
     */
    private boolean isHeart;
    private boolean isBloodPressure;
    private boolean isBloodOxygen;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_k2_setting);
        // The isRegistered check stops the activity from registering twice.
        if (!EventBus.getDefault().isRegistered(this)) {//注册EventBus
            EventBus.getDefault().register(this);
        }
        // Stores this activity under the key "K2SettingActivity" with the task manager.
        ActivityTaskManager.putActivity("K2SettingActivity", this);
        mContext = this;
        k2Presenter = MyApplication.getInstance()
                .getDevicePresenter()
                .getK2Presenter();
        tvTitle.setText("设置");
        // tv_back is not in the @OnClick list, so this lambda is its only handler, and it just
        // closes the screen.
        tv_back.setOnClickListener(view -> finish());

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so coming back from a sub-screen reads the watch's settings again.
        initView();
    }

    /**
     * 初始化界面数据
     */
    private void initView() {
        //电话和短信提醒
        k2Presenter.readSocialMsg(new IBleWriteResponse() {
            @Override
            public void onResponse(int i) {
                if (i != 0) {
                    ToastUtils.showToast(K2SettingActivity.this, "获取手表设置失败");
                }
            }
        }, new PublicCallBack.ObjectCallBack() {
            @Override
            public void callBack(Object object) {
                socailMsgData = (FunctionSocailMsgData) object;
                // Any status other than SUPPORT_OPEN, UNSUPPORT included, shows as closed.
                if (EFunctionStatus.SUPPORT_OPEN.equals(socailMsgData.getPhone())) {
                    isPhone = true;
                    iv_ldtx.setImageResource(R.mipmap.check_open);
                } else {
                    isPhone = false;
                    iv_ldtx.setImageResource(R.mipmap.check_close);
                }
                if (EFunctionStatus.SUPPORT_OPEN.equals(socailMsgData.getMsg())) {
                    isMessage = true;
                    iv_dxtx.setImageResource(R.mipmap.check_open);
                } else {
                    isMessage = false;
                    iv_dxtx.setImageResource(R.mipmap.check_close);
                }
            }
        });

        //血氧自动检测
        k2Presenter.readSpo2hAutoDetect(new IBleWriteResponse() {
            @Override
            public void onResponse(int i) {
                if (i != 0) {
                    ToastUtils.showToast(K2SettingActivity.this, "获取手表设置失败");
                }
            }
        }, new PublicCallBack.ObjectCallBack() {
            @Override
            public void callBack(Object object) {
                AllSetData allSetData = (AllSetData) object;
                // Only the value 1 counts as open, and any other value shows as closed.
                if (1 == allSetData.getIsOpen()) {
                    isBloodOxygen = true;
                    iv_yyzd.setImageResource(R.mipmap.check_open);
                } else {
                    isBloodOxygen = false;
                    iv_yyzd.setImageResource(R.mipmap.check_close);
                }
            }
        });


        //心跳血压自动检测
        k2Presenter.readCustomSetting(new IBleWriteResponse() {
            @Override
            public void onResponse(int i) {
                if (i != 0) {
                    ToastUtils.showToast(K2SettingActivity.this, "获取手表设置失败");
                }
            }
        }, new PublicCallBack.ObjectCallBack() {
            @Override
            public void callBack(Object object) {
                CustomSettingData settingData = (CustomSettingData) object;
                // Heart rate and blood pressure come back in the same CustomSettingData, so one
                // read refreshes both toggles.
                if (EFunctionStatus.SUPPORT_OPEN.equals(settingData.getAutoHeartDetect())) {
                    isHeart = true;
                    iv_xlzd.setImageResource(R.mipmap.check_open);
                } else {
                    isHeart = false;
                    iv_xlzd.setImageResource(R.mipmap.check_close);
                }

                if (EFunctionStatus.SUPPORT_OPEN.equals(settingData.getAutoBpDetect())) {
                    isBloodPressure = true;
                    iv_xyzd.setImageResource(R.mipmap.check_open);
                } else {
                    isBloodPressure = false;
                    iv_xyzd.setImageResource(R.mipmap.check_close);
                }
            }
        });

        // Makes sure a call/SMS toggle has an object to edit if the read reply has not set one
        // yet. A later reply replaces this object.
        if (socailMsgData == null) {
            socailMsgData = new FunctionSocailMsgData();
        }
    }

    @OnClick({R.id.iv_ldtx, R.id.iv_dxtx, R.id.iv_xlzd, R.id.iv_xyzd, R.id.iv_yyzd, R.id.ll_xxtx, R.id.ll_jztx, R.id.ll_sbgx})
    @Override
    public void onClick(View v) {
        // The cases match the ids in @OnClick. Any other id does nothing.
        switch (v.getId()) {
            case R.id.iv_ldtx://来电提醒
                // The opposite of the current flag is written into the shared object. The flag and
                // the icon change only when the write returns 0.
                if (isPhone) {
                    socailMsgData.setPhone(EFunctionStatus.SUPPORT_CLOSE);
                } else {
                    socailMsgData.setPhone(EFunctionStatus.SUPPORT_OPEN);
                }
                showProgress();
                k2Presenter.settingSocialMsg(socailMsgData, new IBleWriteResponse() {
                    @Override
                    public void onResponse(int i) {
                        hideProgress();
                        // Example: isPhone false sends SUPPORT_OPEN; a response of 0 makes isPhone
                        // true and shows check_open, and a non-zero response leaves both as they
                        // were.
                        if (i == 0) {
                            if (isPhone) {
                                isPhone = false;
                                iv_ldtx.setImageResource(R.mipmap.check_close);
                            } else {
                                isPhone = true;
                                iv_ldtx.setImageResource(R.mipmap.check_open);
                            }
                        }
                    }
                });
                break;
            case R.id.iv_dxtx://短信提醒
                // Same pattern as the call alert. The object still holds the phone status, so that
                // value is sent again unchanged.
                if (isMessage) {
                    socailMsgData.setMsg(EFunctionStatus.SUPPORT_CLOSE);
                } else {
                    socailMsgData.setMsg(EFunctionStatus.SUPPORT_OPEN);
                }
                showProgress();
                k2Presenter.settingSocialMsg(socailMsgData, new IBleWriteResponse() {
                    @Override
                    public void onResponse(int i) {
                        hideProgress();
                        if (i == 0) {
                            if (isMessage) {
                                isMessage = false;
                                iv_dxtx.setImageResource(R.mipmap.check_close);
                            } else {
                                isMessage = true;
                                iv_dxtx.setImageResource(R.mipmap.check_open);
                            }
                        }
                    }
                });
                break;
            // Heart rate and blood pressure share one command, so both go through settingOpen and
            // differ only in which flag is flipped.
            case R.id.iv_xlzd://心率自动监测（一体指令，含血压，心率，设置一个手表都会改变）
                settingOpen("heart");
                break;
            case R.id.iv_xyzd://血压自动监测（含血压，心率）
                settingOpen("bloodPressed");
                break;
            case R.id.iv_yyzd://血氧自动监测
                settingBloodOxygen();
                break;
            case R.id.ll_xxtx://信息提醒
                startActivity(new Intent(mContext, K2MessageRemindActivity.class));
                break;
            case R.id.ll_jztx://久坐提醒
                startActivity(new Intent(mContext, K2SedentaryRemindActivity.class));
                break;
            case R.id.ll_sbgx://设备固件升级
                startActivity(new Intent(mContext, K2UpgradeActivity.class));
                break;
        }
    }

    /**
     * type "heart" flips isHeart, and any other string flips isBloodPressure. The flag is flipped
     * before the write and back when the write fails. Both flags go out in one CustomSetting, so
     * changing one resends the other's current value.
     */
    private void settingOpen(String type) {
        if ("heart".equals(type)) {
            if (isHeart) {
                isHeart = false;
            } else {
                isHeart = true;
            }
        } else {
            if (isBloodPressure) {
                isBloodPressure = false;
            } else {
                isBloodPressure = true;
            }
        }
        // The first three arguments are always true and the trailing statuses are fixed, so only
        // the two flags differ between writes.
        CustomSetting setting = new CustomSetting(true, true, true, isHeart,
                isBloodPressure,
                EFunctionStatus.UNSUPPORT,
                EFunctionStatus.SUPPORT,
                EFunctionStatus.UNSUPPORT,
                EFunctionStatus.UNSUPPORT,
                EFunctionStatus.UNSUPPORT,
                EFunctionStatus.UNSUPPORT,
                EFunctionStatus.UNSUPPORT,
                EFunctionStatus.UNSUPPORT,
                EFunctionStatus.UNSUPPORT);
        // Every heart-rate or blood-pressure write also sets the long-click lock-screen option to
        // SUPPORT_CLOSE.
        setting.setIsOpenLongClickLockScreen(EFunctionStatus.SUPPORT_CLOSE);
        k2Presenter.changeCustomSetting(new IBleWriteResponse() {
            @Override
            public void onResponse(int i) {
                hideProgress();
                if (i == 0) {
                    // Only the icon for the toggled type is redrawn. The other flag was sent
                    // unchanged, so its icon is already right.
                    if ("heart".equals(type)) {
                        if (isHeart) {
                            iv_xlzd.setImageResource(R.mipmap.check_open);
                        } else {
                            iv_xlzd.setImageResource(R.mipmap.check_close);
                        }
                    } else {
                        if (isBloodPressure) {
                            iv_xyzd.setImageResource(R.mipmap.check_open);
                        } else {
                            iv_xyzd.setImageResource(R.mipmap.check_close);
                        }
                    }

                } else if ("heart".equals(type)) {
                    // The flag was flipped before the write, so on failure it is flipped back to
                    // match the icon, which never changed.
                    isHeart = !isHeart;
                } else {
                    isBloodPressure = !isBloodPressure;
                }
            }
        }, setting);
    }

    /**
     * 血氧开关
     */
    private void settingBloodOxygen() {
        // The requested state is the inverse of the flag: 1 turns detection on, 0 turns it off.
        int open = 0;
        if (isBloodOxygen) {//关闭
            open = 0;
        } else {//开启
            open = 1;
        }
        // The time-window values are constant, so each toggle sends the same window and changes
        // only the open value.
        AllSetSetting setting = new AllSetSetting(EAllSetType.SPO2H_NIGHT_AUTO_DETECT, 22, 00, 8, 0, 0, open);
        k2Presenter.settingSpo2hAutoDetect(setting, new IBleWriteResponse() {
            @Override
            public void onResponse(int i) {
                hideProgress();
                // Unlike settingOpen, the flag is flipped only after success. Example:
                // isBloodOxygen false sends open=1, and a 0 response makes it true and shows
                // check_open.
                if (i == 0) {
                    if (isBloodOxygen) {
                        isBloodOxygen = false;
                        iv_yyzd.setImageResource(R.mipmap.check_close);
                    } else {
                        isBloodOxygen = true;
                        iv_yyzd.setImageResource(R.mipmap.check_open);
                    }
                }
            }
        });

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void userEventBus(String state) {//接收eventbus传递
        // Only the exact string "-1" closes the screen, and it also clears any progress indicator.
        // Other strings are ignored.
        if ("-1".equals(state)) {
            hideProgress();
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters so that the bus no longer delivers events to the destroyed activity.
        if (EventBus.getDefault().isRegistered(this)) {//解除注册EventBus
            EventBus.getDefault().unregister(this);
        }
    }
}

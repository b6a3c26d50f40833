/*
 * Lets the user switch the WeChat and QQ message reminders of the current device on and off.
 * onCreate wires the back button and both switch icons, and takes the device model and the G36
 * presenter's setting model from the application. onResume requests the device's switching state;
 * its callback stores the reply, copies it into g36SettingEntity and calls init to draw both
 * icons. A tap flips a local flag, sends the whole entity through putDeviceState and redraws in
 * that call's callback. Every on/off change writes 2 for on or 3 for off to both spUtils and
 * g36SettingModel.
 */
package com.welnevik.yilian.activity.devicesetting;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.welnevik.yilian.R;
import com.welnevik.yilian.base.BaseActivity;
import com.welnevik.yilian.bean.G36DeviceSettingAttribute;
import com.welnevik.yilian.bean.G36SettingEntity;
import com.welnevik.yilian.deviceManager.PublicCallBack;
import com.welnevik.yilian.deviceManager.model.DeviceModel;
import com.welnevik.yilian.deviceManager.model.G36SettingModel;
import com.welnevik.yilian.deviceManager.presenter.G36Presenter;
import com.welnevik.yilian.mvp.entity.MyApplication;
import com.welnevik.yilian.utils.DiscoverUtils;

public class MessageRemindActivity extends BaseActivity implements View.OnClickListener {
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
    /**
     * Read once in onCreate; its IMEI is used for the state query and is set on the stored
     * attribute before each save.
     */
    DeviceModel deviceModel;
    private G36Presenter g36Presente;
    private G36SettingModel g36SettingModel;
    /**
     * The entity sent by putDeviceState carries all four switches, so the state callback also
     * copies the incoming-call and SMS flags into it; saving one toggle then resends the others as
     * last read rather than as defaults.
     */
    private G36SettingEntity g36SettingEntity = new G36SettingEntity();
    /**
     * Device-setting id from the last state reply; it is set on the entity before each save.
     */
    private String id;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_remind_g36);
        tvTitle.setText("消息提醒");
        tv_back.setOnClickListener(view -> finish());
        deviceModel = MyApplication.getInstance().getDeviceModel();
        iv_QQtx.setOnClickListener(this);
        iv_wxtx.setOnClickListener(this);

        g36Presente = MyApplication.getInstance().getDevicePresenter().getG36Presenter();
        // Model held by the G36 presenter; init and the save callbacks write the MSG_QQ and
        // MSG_WECHAT values into it.
        g36SettingModel = g36Presente.g36SettingModel;
    }

    /**
     * Set only by the onResume callback. The click handlers write into it, so a tap before the
     * state reply has arrived is ignored.
     */
    G36DeviceSettingAttribute mG36DeviceSettingAttribute;

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so coming back to the screen re-reads the switches and overwrites
        // the local flags with the device's values.
        DiscoverUtils.GetDeviceSwitchingState(this, deviceModel.getDeviceImeiCode(), new PublicCallBack.GetG36Devicestate() {
            @Override
            public void callBack(G36DeviceSettingAttribute attribute) {
                hideProgress();
                g36SettingEntity.setIncomingCallIsOpen(attribute.isIncomingCallIsOpen());
                g36SettingEntity.setShortMessageIsOpen(attribute.isShortMessageIsOpen());
                mG36DeviceSettingAttribute = attribute;
                id = mG36DeviceSettingAttribute.getId();
                g36SettingEntity.setWxIsOpen(mG36DeviceSettingAttribute.isWxIsOpen());
                g36SettingEntity.setQqIsOpen(mG36DeviceSettingAttribute.isQqIsOpen());
                init();
            }
        });
    }

    /**
     * Turns the two flags into icons and stored state. QQ open gives MSG_QQ 2, QQ state 2, the
     * check_open icon and isOpenQQ true; QQ closed gives 3, 3, check_close and false. WeChat
     * follows the same mapping, and the isOpen fields set here are what the click handlers flip
     * next.
     */
    private void init() {
        if (g36SettingEntity.isQqIsOpen()) {
            g36SettingModel.setMSG_QQ(2);
            spUtils.setQQState(2);
            Log.d("QQstate==", String.valueOf(spUtils.getQQState()));
            iv_QQtx.setImageResource(R.mipmap.check_open);
            isOpenQQ = true;
        } else {
            g36SettingModel.setMSG_QQ(3);
            spUtils.setQQState(3);
            iv_QQtx.setImageResource(R.mipmap.check_close);
            isOpenQQ = false;
        }
        if (g36SettingEntity.isWxIsOpen()) {
            isOpenWX = true;
            spUtils.setWXState(2);
            iv_wxtx.setImageResource(R.mipmap.check_open);
            g36SettingModel.setMSG_WECHAT(2);
        } else {
            isOpenWX = false;
            iv_wxtx.setImageResource(R.mipmap.check_close);
            spUtils.setWXState(3);
            g36SettingModel.setMSG_WECHAT(3);
        }
    }

    /**
     * Last known switch states; set by init and flipped by a tap before the save is sent, so they
     * run ahead of the device until the save reply arrives.
     */
    boolean isOpenWX;
    boolean isOpenQQ;

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_wxtx:
                if (mG36DeviceSettingAttribute == null) {
                    break;
                }
                showProgress();
                // The flag is flipped first so the request carries the new value; for example,
                // isOpenWX true becomes false and the entity goes out with WeChat off.
                if (isOpenWX) {
                    isOpenWX = false;
                } else {
                    isOpenWX = true;
                }
                // The attribute is updated to match, but the request itself sends g36SettingEntity
                // with the stored id.
                mG36DeviceSettingAttribute.setWxIsOpen(isOpenWX);
                mG36DeviceSettingAttribute.setImei(deviceModel.getDeviceImeiCode());
                g36SettingEntity.setWxIsOpen(isOpenWX);
                g36SettingEntity.setId(id);
                // The reply code is not checked here; the callback hides the progress shown above
                // and sets the icon, WX state and MSG_WECHAT from isOpenWX as flipped.
                DiscoverUtils.putDeviceState(g36SettingEntity, this, new PublicCallBack.GetG36SetDevicestate() {
                    @Override
                    public void callBack(String code) {
                        hideProgress();
                        if (isOpenWX) {
                            isOpenWX = true;
                            iv_wxtx.setImageResource(R.mipmap.check_open);
                            spUtils.setWXState(2);
                            g36SettingModel.setMSG_WECHAT(2);
                        } else {
                            isOpenWX = false;
                            spUtils.setWXState(3);
                            iv_wxtx.setImageResource(R.mipmap.check_close);
                            g36SettingModel.setMSG_WECHAT(3);
                        }
                    }
                });
                break;
            case R.id.iv_QQtx:
                if (mG36DeviceSettingAttribute == null) {
                    break;
                }
                // Same sequence as WeChat, applied to the QQ flag, icon, QQ state and MSG_QQ; here
                // the progress is shown after the flip rather than before it.
                if (isOpenQQ) {
                    isOpenQQ = false;
                } else {
                    isOpenQQ = true;
                }
                showProgress();
                mG36DeviceSettingAttribute.setQqIsOpen(isOpenQQ);
                mG36DeviceSettingAttribute.setImei(deviceModel.getDeviceImeiCode());
                g36SettingEntity.setQqIsOpen(isOpenQQ);
                g36SettingEntity.setId(id);

                DiscoverUtils.putDeviceState(g36SettingEntity, this, new PublicCallBack.GetG36SetDevicestate() {
                    @Override
                    public void callBack(String code) {
                        hideProgress();
                        if (isOpenQQ) {

                            isOpenQQ = true;
                            iv_QQtx.setImageResource(R.mipmap.check_open);
                            g36SettingModel.setMSG_QQ(2);
                            spUtils.setQQState(2);

                        } else {
                            isOpenQQ = false;
                            iv_QQtx.setImageResource(R.mipmap.check_close);
                            g36SettingModel.setMSG_QQ(3);
                            spUtils.setQQState(3);


                        }
                    }
                });
                break;
        }
    }

}

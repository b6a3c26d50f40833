/*
 * Shows a settings screen for one device, taken from the "data" intent extra or else from the
 * application's current device. Each onResume fetches the device's switch states through
 * DiscoverUtils.GetDeviceSwitchingState, copies them into the flags and into the shared
 * g36SettingEntity, and keeps the attribute and its id; initcheckbox then mirrors the two flags
 * into the presenter's g36SettingModel, into spUtils and into the two toggle icons. Tapping a
 * toggle flips its flag, sends the whole entity through DiscoverUtils.putDeviceState, and on the
 * callback redraws the icon and stores 2 (on) or 3 (off). Other rows open sub-screens, and
 * onCreate also requests any runtime permissions not yet granted.
 */
package com.welnevik.yilian.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.welnevik.yilian.R;
import com.welnevik.yilian.activity.devicesetting.G36AutomaticEquipment;
import com.welnevik.yilian.activity.devicesetting.G36SedentaryRemindActivity;
import com.welnevik.yilian.activity.devicesetting.MessageRemindActivity;
import com.welnevik.yilian.base.BaseActivity;
import com.welnevik.yilian.bean.G36DeviceSettingAttribute;
import com.welnevik.yilian.bean.G36SettingEntity;
import com.welnevik.yilian.deviceManager.PublicCallBack;
import com.welnevik.yilian.deviceManager.model.DeviceModel;
import com.welnevik.yilian.deviceManager.model.G36SettingModel;
import com.welnevik.yilian.deviceManager.presenter.G36Presenter;
import com.welnevik.yilian.mvp.entity.MyApplication;
import com.welnevik.yilian.utils.ActivityTaskManager;
import com.welnevik.yilian.utils.DiscoverUtils;

import java.util.ArrayList;
import java.util.List;

public class G36SettingActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_back)
    TextView tv_back;
    /**
     * Holds this activity; it is the context for the sub-screen intents, the permission checks and
     * the toast.
     */
    private Activity mContext;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    ImageView iv_right;
    @BindView(R.id.ll_sbgx)
    LinearLayout ll_sbgx;
    @BindView(R.id.ll_xxtx)
    LinearLayout ll_xxtx;
    @BindView(R.id.ll_nltx)
    LinearLayout ll_nltx;
    @BindView(R.id.ll_jztx)
    LinearLayout ll_jztx;
    @BindView(R.id.ll_ykzp)
    LinearLayout ll_ykzp;
    @BindView(R.id.ll_xzsb)
    LinearLayout ll_xzsb;
    @BindView(R.id.ll_hfcc)
    LinearLayout ll_hfcc;
    @BindView(R.id.ll_sdms)
    LinearLayout ll_sdms;
    @BindView(R.id.ll_zdxlcs)
    LinearLayout ll_zdxlcs;
    @BindView(R.id.ll_sjgs)
    LinearLayout ll_sjgs;
    @BindView(R.id.iv_ldtx)
    ImageView iv_ldtx;

    @BindView(R.id.iv_dxtx)
    ImageView iv_dxtx;
    /**
     * Current incoming-call (ld) and short-message (dx) switch states. Each fetch overwrites them,
     * and a tap flips one before its put request is built.
     */
    boolean isopen_ld, isopen_dx;
    private G36SettingModel g36SettingModel;
    private G36Presenter g36Presente;
    DeviceModel deviceModel;
    /**
     * Last attribute fetched in onResume, passed on to MessageRemindActivity; it stays null until
     * the first fetch returns.
     */
    private G36DeviceSettingAttribute mG36DeviceSettingAttribute;
    /**
     * One entity is reused for every put request, so a toggle request also carries the wx, qq,
     * sedentary and heart-rate values copied on the last fetch.
     */
    private G36SettingEntity g36SettingEntity = new G36SettingEntity();
    /**
     * Device setting id from the last fetch, attached to each put request; it is null before the
     * first fetch callback runs.
     */
    private String id;
    //申请权限
    List<String> mPermissionList = new ArrayList<>();
    /**
     * Request code sent with the permission request.
     */
    private static final int MY_PERMISSIONS_REQUEST_CALL_CAMERA = 2;
    String[] permissions = new String[]{
            Manifest.permission.CALL_PHONE,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.READ_SMS,
            Manifest.permission.RECEIVE_SMS,
            Manifest.permission.BIND_NOTIFICATION_LISTENER_SERVICE};

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_g36_setting);
        // Registered under a fixed key, so a newer instance takes the same key.
        ActivityTaskManager.putActivity("G36SettingActivity",this);
        mContext = this;
        tvTitle.setText("设置");
        // This progress indicator is hidden only in the fetch callback in onResume.
        showProgress();
        tv_back.setOnClickListener(view -> finish());
        deviceModel =
                (DeviceModel) getIntent().getSerializableExtra("data");
        // Falls back to the application's current device when no extra was passed; onResume needs
        // a non-null deviceModel.
        if (deviceModel == null)
             deviceModel =  MyApplication.getInstance().getDeviceModel();
        g36Presente = MyApplication.getInstance().getDevicePresenter().getG36Presenter();
        // Both references point at the presenter's own model, so the PHONE and SMS values written
        // here are seen by the presenter.
        g36SettingModel = g36Presente.g36SettingModel;
        initView();
        // Runs on every creation; when all permissions are already granted it only shows a toast.
        setPermissions();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetches on every resume, so changes made on a sub-screen show when the user returns
        // here.
        DiscoverUtils.GetDeviceSwitchingState(this, deviceModel.getDeviceImeiCode(), new PublicCallBack.GetG36Devicestate() {
            @Override
            public void callBack(G36DeviceSettingAttribute mG36DeviceSettingAttribute) {
                hideProgress();
                isopen_dx = mG36DeviceSettingAttribute.isShortMessageIsOpen();
                isopen_ld = mG36DeviceSettingAttribute.isIncomingCallIsOpen();
                g36SettingEntity.setIncomingCallIsOpen(isopen_ld);
                g36SettingEntity.setShortMessageIsOpen(isopen_dx);
                g36SettingEntity.setWxIsOpen(mG36DeviceSettingAttribute.isWxIsOpen());
                g36SettingEntity.setQqIsOpen(mG36DeviceSettingAttribute.isQqIsOpen());
                g36SettingEntity.setSedentaryIsOpen(mG36DeviceSettingAttribute.isSedentaryIsOpen());
                g36SettingEntity.setHeartRateIsOpen(mG36DeviceSettingAttribute.isHeartRateIsOpen());
                // The qualified this is needed because the callback parameter shadows the field.
                G36SettingActivity.this.mG36DeviceSettingAttribute = mG36DeviceSettingAttribute;
                id = mG36DeviceSettingAttribute.getId();
                initcheckbox();

            }
        });
    }

    /**
     * Maps each flag to 2 when on and 3 when off, written to both the model and spUtils, and picks
     * the open or close icon. Example: isopen_ld true and isopen_dx false give PHONE 2 and SMS 3.
     */
    private void initcheckbox() {
        if (isopen_ld) {
            spUtils.setPhoneState(2);
            g36SettingModel.setPHONE(2);
            iv_ldtx.setImageResource(R.mipmap.check_open);
        } else {
            g36SettingModel.setPHONE(3);
            spUtils.setPhoneState(3);
            iv_ldtx.setImageResource(R.mipmap.check_close);

        }
        if (isopen_dx) {
            g36SettingModel.setSMS(2);
            spUtils.setSMSState(2);
            iv_dxtx.setImageResource(R.mipmap.check_open);
        } else {
            g36SettingModel.setSMS(3);
            spUtils.setSMSState(3);

            iv_dxtx.setImageResource(R.mipmap.check_close);

        }
    }

    /**
     * The rows ll_nltx, ll_ykzp, ll_xzsb, ll_hfcc, ll_sdms and ll_sjgs get this listener but have
     * no case in onClick, so tapping them does nothing.
     */
    private void initView() {
        ll_sbgx.setOnClickListener(this);
        ll_xxtx.setOnClickListener(this);
        ll_nltx.setOnClickListener(this);
        ll_jztx.setOnClickListener(this);
        ll_ykzp.setOnClickListener(this);
        ll_xzsb.setOnClickListener(this);
        ll_hfcc.setOnClickListener(this);
        ll_sdms.setOnClickListener(this);
        ll_zdxlcs.setOnClickListener(this);
        ll_sjgs.setOnClickListener(this);
        iv_ldtx.setOnClickListener(this);
        iv_dxtx.setOnClickListener(this);

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_dxtx:
                // The flag is flipped before the request so the entity carries the new value; on a
                // tap, true becomes false.
                if (isopen_dx) {
                    isopen_dx = false;
                } else {
                    isopen_dx = true;
                }
                g36SettingEntity.setShortMessageIsOpen(isopen_dx);
                g36SettingEntity.setId(id);
                showProgress();
                // The callback ignores str and applies the already flipped flag to the icon, the
                // model (SMS 2 or 3) and spUtils.
                DiscoverUtils.putDeviceState(g36SettingEntity, this, new PublicCallBack.GetG36SetDevicestate() {
                    @Override
                    public void callBack(String str) {
                        hideProgress();

                        if (isopen_dx) {
                            isopen_dx = true;
                            iv_dxtx.setImageResource(R.mipmap.check_open);
                            g36SettingModel.setSMS(2);
                            spUtils.setSMSState(2);
                        } else {
                            isopen_dx = false;
                            iv_dxtx.setImageResource(R.mipmap.check_close);
                            g36SettingModel.setSMS(3);
                            spUtils.setSMSState(3);

                        }
                    }
                });


                break;
            case R.id.iv_ldtx:
                // Progress is shown before the flip here and after it in the SMS case; the order
                // does not change the request.
                showProgress();
                if (isopen_ld == true) {
                    isopen_ld = false;
                } else {
                    isopen_ld = true;
                }
                g36SettingEntity.setIncomingCallIsOpen(isopen_ld);
                g36SettingEntity.setId(id);
                // Same flow as the SMS toggle, for PHONE and the incoming-call icon.
                DiscoverUtils.putDeviceState(g36SettingEntity, this, new PublicCallBack.GetG36SetDevicestate() {
                    @Override
                    public void callBack(String str) {
                        hideProgress();
                        if (isopen_ld) {
                            isopen_ld = true;
                            iv_ldtx.setImageResource(R.mipmap.check_open);
                            g36SettingModel.setPHONE(2);
                            spUtils.setPhoneState(2);
                        } else {
                            isopen_ld = false;
                            iv_ldtx.setImageResource(R.mipmap.check_close);
                            g36SettingModel.setPHONE(3);
                            spUtils.setPhoneState(3);
                        }
                    }
                });
                break;
            case R.id.ll_sbgx:
                startActivity(new Intent(mContext, UpgradeActivity.class));
                break;
            case R.id.ll_xxtx:
                Intent intent = new Intent(mContext, MessageRemindActivity.class);
                // Passes the last fetched attribute, which is null when the row is tapped before
                // the fetch returns.
                intent.putExtra("mG36DeviceSettingAttribute", mG36DeviceSettingAttribute);
                startActivity(intent);
                break;

            case R.id.ll_jztx:
                startActivity(new Intent(mContext, G36SedentaryRemindActivity.class));
                break;
            case R.id.ll_zdxlcs:
                startActivity(new Intent(mContext, G36AutomaticEquipment.class));
                break;
            default:
                break;
        }
    }

    //动态申请权限
    private void setPermissions() {
        // Cleared first so repeated calls do not collect duplicates.
        mPermissionList.clear();
        //判断哪些权限未授予
        for (int i = 0; i < permissions.length; i++) {
            if (ContextCompat.checkSelfPermission(mContext, permissions[i]) != PackageManager.PERMISSION_GRANTED) {

                mPermissionList.add(permissions[i]);
            }
        }
        // An empty list means every entry in permissions is already granted.
        if (mPermissionList.isEmpty()) {//未授予的权限为空，表示都授予了

            Toast.makeText(mContext, "已经授权", Toast.LENGTH_LONG).show();
        } else {//请求权限方法
            String[] requestPermissions = mPermissionList.toArray(new String[mPermissionList.size()]);//将List转为数组
            // Only the missing permissions are requested, in a single call.
            ActivityCompat.requestPermissions(mContext, requestPermissions, MY_PERMISSIONS_REQUEST_CALL_CAMERA);
        }
    }
}

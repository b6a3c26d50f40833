/*
 * Shows and edits the band's sedentary reminder: an on/off switch, a daily start-to-end window and
 * an interval in minutes. onResume fetches the device's stored settings by IMEI and copies the
 * set-type "3" entry into fields. init then paints the switch and texts from them. Time pickers
 * write edits straight into the text views. setSedentary later reads those texts back, stores the
 * whole setting entity through DiscoverUtils.putDeviceState and, when that answers, pushes the
 * interval and window to the band through the presenter. It restores the local switch when the
 * band returns anything but 200.
 */
package com.welnevik.yilian.activity.devicesetting;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.welnevik.yilian.R;
import com.welnevik.yilian.base.BaseActivity;
import com.welnevik.yilian.bean.G36DeviceSettingAttribute;
import com.welnevik.yilian.bean.G36DeviceSettingAttributeInfo;
import com.welnevik.yilian.bean.G36SettingEntity;
import com.welnevik.yilian.bean.deviceTimeSettingEntity;
import com.welnevik.yilian.deviceManager.PublicCallBack;
import com.welnevik.yilian.deviceManager.model.DeviceModel;
import com.welnevik.yilian.deviceManager.model.G36SettingModel;
import com.welnevik.yilian.deviceManager.presenter.G36Presenter;
import com.welnevik.yilian.mvp.entity.MyApplication;
import com.welnevik.yilian.utils.DiscoverUtils;
import com.welnevik.yilian.utils.TimeDifferenceUtil;
import com.welnevik.yilian.utils.ToastUtils;

import java.util.ArrayList;
import java.util.Date;

/**
 * Registered in onCreate as the presenter's sedentary callback; its callBack(boolean) changes no
 * state.
 */
public class G36SedentaryRemindActivity extends BaseActivity implements PublicCallBack.G36SetSedentaryCallBack {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_back)
    TextView tv_back;
    @BindView(R.id.tv_sedentary_remind_time)
    TextView tv_sedentary_remind_time; //久坐时间;
    @BindView(R.id.tv_sedentary_remind_start_time)
    TextView tv_sedentary_remind_start_time;
    @BindView(R.id.tv_sedentary_remind_end_time)
    TextView tv_sedentary_remind_end_time;
    @BindView(R.id.iv_sedentary_remind_open)
    ImageView iv_sedentary_remind_open;
    /**
     * Switch state the screen works from. init sets it from the stored copy, setSedentary replaces
     * it before saving, and the band-refusal paths put the old value back.
     */
    boolean isopen_xb;
    private Activity mContext;
    private G36Presenter g36Presente;
    DeviceModel deviceModel;
    /**
     * Window parsed from the HH:mm texts in setSedentary and read again in the save callback, so
     * they must hold the values being saved when that callback runs.
     */
    private int startHour, startMinue, endHour, endMinue;
    /**
     * Interval in whole minutes from the interval text; multiplied by 60 before it reaches the
     * band.
     */
    private int sedentaryTime;
    private String mStartTime;
    private String mEndTime;
    private String mIntervalTime;
    private G36SettingModel g36SettingModel;
    G36DeviceSettingAttribute mG36DeviceSettingAttribute;
    /**
     * Outgoing settings body. onResume copies every switch into it from the fetched copy, so a
     * save sends the other switches along unchanged beside the sedentary one.
     */
    private G36SettingEntity g36SettingEntity = new G36SettingEntity();
    private deviceTimeSettingEntity mdeviceTimeSettingEntity = new deviceTimeSettingEntity();
    ArrayList<G36DeviceSettingAttributeInfo> deviceTimeSettingEntities;
    private G36DeviceSettingAttributeInfo mg36DeviceSettingAttributeInfo = new G36DeviceSettingAttributeInfo();
    /**
     * Set as soon as any picker opens, even if it is then cancelled. Only when it is set does
     * leaving the screen trigger a save.
     */
    private boolean isChange = false;
    /**
     * Ids of the device setting and of its sedentary time entry, sent with every save; null until
     * the fetch in onResume returns.
     */
    private String deviceid, buteInfoId;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_g36_sedentary_remind);
        deviceModel = MyApplication.getInstance().getDeviceModel();
        tvTitle.setText("久坐提醒");
        mContext = G36SedentaryRemindActivity.this;
        g36Presente = MyApplication.getInstance().getDevicePresenter().getG36Presenter();
        G36Presenter.setCallBack(this);
        g36Presente = MyApplication.getInstance().getDevicePresenter().getG36Presenter();
        g36SettingModel = g36Presente.g36SettingModel;
        // The spinner stays up until the fetch started in onResume calls back.
        showProgress();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so coming back to the screen reloads the stored copy and init
        // overwrites any text edits not yet saved.
        DiscoverUtils.GetDeviceSwitchingState(this, deviceModel.getDeviceImeiCode(), new PublicCallBack.GetG36Devicestate() {

            @Override
            public void callBack(G36DeviceSettingAttribute mG36DeviceSettingAttribute) {
                hideProgress();
                g36SettingEntity.setIncomingCallIsOpen(mG36DeviceSettingAttribute.isIncomingCallIsOpen());
                g36SettingEntity.setShortMessageIsOpen(mG36DeviceSettingAttribute.isShortMessageIsOpen());
                g36SettingEntity.setSedentaryIsOpen(mG36DeviceSettingAttribute.isSedentaryIsOpen());
                g36SettingEntity.setQqIsOpen(mG36DeviceSettingAttribute.isQqIsOpen());
                g36SettingEntity.setWxIsOpen(mG36DeviceSettingAttribute.isWxIsOpen());
                g36SettingEntity.setHeartRateIsOpen(mG36DeviceSettingAttribute.isHeartRateIsOpen());
                deviceid = mG36DeviceSettingAttribute.getId();
                deviceTimeSettingEntities = mG36DeviceSettingAttribute.getDeviceTimeSettingEntities();
                // Only entries with set type "3" are used. If several match, the last one wins. If
                // none match, the window, interval and entry id keep their earlier values, which
                // are null on first load.
                for (int i = 0; i < deviceTimeSettingEntities.size(); i++) {
                    mg36DeviceSettingAttributeInfo = deviceTimeSettingEntities.get(i);
                    if (mg36DeviceSettingAttributeInfo.getSetType().equals("3")) {
                        mStartTime = mg36DeviceSettingAttributeInfo.getStartTime();
                        mEndTime = mg36DeviceSettingAttributeInfo.getEndTime();
                        mIntervalTime = mg36DeviceSettingAttributeInfo.getIntervalTime();
                        buteInfoId = mg36DeviceSettingAttributeInfo.getId();
                        Log.d("里层=id=", buteInfoId);
                        Log.d("久坐mStartTime==", mStartTime);
                        Log.d("久坐mEndTime==", mEndTime);
                    }

                }
                // The callback parameter shadows this field, hence the qualified name; it is
                // stored before init runs.
                G36SedentaryRemindActivity.this.mG36DeviceSettingAttribute = mG36DeviceSettingAttribute;
                init();
            }
        });

    }

    private void init() {
        // Codes 2 (on) and 3 (off) go to both the stored preferences and the shared setting model;
        // setSedentary writes the same pair after a band update succeeds.
        if (g36SettingEntity.isSedentaryIsOpen()) {
            isopen_xb = true;
            g36SettingModel.setSedentaryReminder(2);
            spUtils.setSedentaryState(2);
            iv_sedentary_remind_open.setImageResource(R.mipmap.check_open);
        } else {
            isopen_xb = false;
            spUtils.setSedentaryState(3);
            g36SettingModel.setSedentaryReminder(3);
            iv_sedentary_remind_open.setImageResource(R.mipmap.check_close);
        }
        // Texts are shown exactly as fetched; setSedentary later expects the window as HH:mm and
        // the interval as a plain number of minutes.
        tv_sedentary_remind_time.setText(mIntervalTime);
        tv_sedentary_remind_start_time.setText(mStartTime);
        tv_sedentary_remind_end_time.setText(mEndTime);
    }


    @OnClick({R.id.iv_sedentary_remind_open, R.id.tv_sedentary_remind_start_time, R.id.tv_sedentary_remind_end_time, R.id.tv_sedentary_remind_time, R.id.tv_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                // Saves with the current switch state, then finishes without waiting, so the save
                // callback runs while the screen is closing.
                if (isChange) {
                    setSedentary(isopen_xb);
                }
                finish();
                break;
            case R.id.tv_sedentary_remind_start_time:
                isChange = true;
                // Shows only the hour and minute columns (flags in year, month, day, hour, minute,
                // second order). It writes HH:mm, the form setSedentary splits on the colon.
                TimePickerView.Builder pvStartTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {//选中事件回调
                        tv_sedentary_remind_start_time.setText(TimeDifferenceUtil.dateToString(date, "HH:mm"));
                    }
                }).setType(new boolean[]{false, false, false, true, true, false});
                pvStartTime.setCancelText("取消");
                pvStartTime.setSubmitText("确定");
                pvStartTime.setLineSpacingMultiplier(2.0f);
                pvStartTime.isCenterLabel(false);
                pvStartTime.build().show();
                break;
            case R.id.tv_sedentary_remind_end_time:
                isChange = true;
                TimePickerView.Builder pvTimes = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {//选中事件回调
                        tv_sedentary_remind_end_time.setText(TimeDifferenceUtil.dateToString(date, "HH:mm"));
                    }
                }).setType(new boolean[]{false, false, false, true, true, false});
                pvTimes.setCancelText("取消");
                pvTimes.setSubmitText("确定");
                pvTimes.setLineSpacingMultiplier(2.0f);
                pvTimes.isCenterLabel(false);
                pvTimes.build().show();
                break;
            case R.id.tv_sedentary_remind_time:
                isChange = true;
                TimePickerView.Builder pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {//选中事件回调
                        // Minute column only, so the interval ranges 00 to 59; "05" parses to 5
                        // and reaches the band as 300 seconds, and "00" as 0.
                        tv_sedentary_remind_time.setText(TimeDifferenceUtil.dateToString(date, "mm"));
                    }
                }).setType(new boolean[]{false, false, false, false, true, false});
                pvTime.setCancelText("取消");
                pvTime.setSubmitText("确定");
                pvTime.setLineSpacingMultiplier(2.0f);
                pvTime.isCenterLabel(false);
                pvTime.build().show();
                break;
            case R.id.iv_sedentary_remind_open:
                // Flips the switch and saves at once. The icon changes only after the band accepts
                // the new setting; a refused window leaves the switch as it was.
                showProgress();
                setSedentary(!isopen_xb);
                break;
        }

    }

    @Override
    public void callBack(boolean open) {
        if (open) {
            if (isopen_xb) {
            }
        }
    }

    /**
     * Reads the window and interval back from the text views and rejects a start not strictly
     * before the end. It then stores the settings and, inside that callback, applies them to the
     * band. open is the switch state to store: the back paths pass the current one, the switch
     * passes its inverse.
     */
    private void setSedentary(boolean open) {
        try {
            String[] split = tv_sedentary_remind_start_time.getText().toString().split(":");
            String s = tv_sedentary_remind_end_time.getText().toString();
            String[] split1 = s.split(":");
            startHour = Integer.parseInt(split[0]);
            startMinue = Integer.parseInt(split[1]);
            endHour = Integer.parseInt(split1[0]);
            endMinue = Integer.parseInt(split1[1]);
            sedentaryTime = Integer.parseInt(tv_sedentary_remind_time.getText().toString());
            // Hours are compared first, then minutes on a tie. A window crossing midnight is
            // rejected: 22:00 to 07:00 stops here with 22 > 7, and 09:30 to 09:30 stops in the
            // equal-hour branch below.
            if (startHour > endHour) {
                hideProgress();
                ToastUtils.showToast(G36SedentaryRemindActivity.this, "开始时间不能大于结束时间");
                return;
            } else if (startHour == endHour && startMinue >= endMinue) {
                hideProgress();
                ToastUtils.showToast(G36SedentaryRemindActivity.this, "开始时间不能大于结束时间");
                return;
            }
        } catch (Exception e) {
            startHour = 0;
            startMinue = 0;
            endHour = 0;
            endMinue = 0;
        }
        // Kept so both band-refusal paths below can restore the switch.
        final boolean wasOpen = isopen_xb;
        isopen_xb = open;
        g36SettingEntity.setSedentaryIsOpen(isopen_xb);
        // The stored copy receives the raw trimmed texts, not the parsed numbers.
        mdeviceTimeSettingEntity.setStartTime(tv_sedentary_remind_start_time.getText().toString().trim());
        mdeviceTimeSettingEntity.setEndTime(tv_sedentary_remind_end_time.getText().toString().trim());
        mdeviceTimeSettingEntity.setIntervalTime(tv_sedentary_remind_time.getText().toString().trim());
        mdeviceTimeSettingEntity.setId(buteInfoId);
        g36SettingEntity.setId(deviceid);
        g36SettingEntity.setDeviceTimeSettingEntity(mdeviceTimeSettingEntity);
        // The band is contacted only after this save answers. The answer string is not inspected,
        // so the band step runs for any reply delivered here.
        DiscoverUtils.putDeviceState(g36SettingEntity, this, new PublicCallBack.GetG36SetDevicestate() {
            @Override
            public void callBack(String s) {
                hideProgress();
                if (isopen_xb) {
                    // The interval goes in seconds, so 45 minutes becomes 2700. A return of 200
                    // counts as success. Anything else restores only the local flag and entity;
                    // the copy stored above stays as sent.
                    if (g36Presente.callRemoteSetIdletime(sedentaryTime * 60, startHour, startMinue, endHour, endMinue) == 200) {
                        spUtils.setSedentaryState(2);
                        g36SettingModel.setSedentaryReminder(2);
                        iv_sedentary_remind_open.setImageResource(R.mipmap.check_open);
                    } else {//设置失败
                        isopen_xb = wasOpen;
                        g36SettingEntity.setSedentaryIsOpen(wasOpen);
                        ToastUtils.showToast(G36SedentaryRemindActivity.this, "设置失败,请检查手环连接状态");
                    }
                } else {
                    // Turning the reminder off sends zeros for the interval and the whole window.
                    if (g36Presente.callRemoteSetIdletime(0, 0, 0, 0, 0) == 200) {
                        iv_sedentary_remind_open.setImageResource(R.mipmap.check_close);
                        g36SettingModel.setSedentaryReminder(3);
                        spUtils.setSedentaryState(3);
                    } else {//设置失败
                        isopen_xb = wasOpen;
                        g36SettingEntity.setSedentaryIsOpen(wasOpen);
                        ToastUtils.showToast(G36SedentaryRemindActivity.this, "设置失败,请检查手环连接状态");
                    }
                }
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key saves the same way the back label does.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (isChange) {
                setSedentary(isopen_xb);
            }
            // The key event still goes to the default handling; the save started above does not
            // hold it back.
            return super.onKeyDown(keyCode, event);
        }
        return super.onKeyDown(keyCode, event);
    }
}

/*
 * Lets the user view and change automatic heart-rate measurement on a G36 band: the on/off flag,
 * start and end time, interval and duration. onResume fetches the device's stored settings from
 * the server, copies every switch flag into g36SettingEntity, reads the time entry whose setType
 * is "6" and shows it through init. The pickers rewrite the text views. settingAutoHeartRate reads
 * the views back, checks that start is before end and PUTs the whole entity to the server. In that
 * callback it pushes the same values to the band through the G36 presenter.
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

public class G36AutomaticEquipment extends BaseActivity implements View.OnClickListener {
    //绑定控件
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.tv_back)
    TextView tv_back;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    ImageView iv_right;

    @BindView(R.id.tv_start)
    TextView tv_start;
    @BindView(R.id.tv_end_time)
    TextView tv_end_time;
    @BindView(R.id.tv_sedentary_remind_time)
    TextView tv_sedentary_remind_time;

    @BindView(R.id.tv_duration_remind_time)
    TextView tv_duration_remind_time;

    @BindView(R.id.iv_xl)
    ImageView iv_xl;

    /**
     * Set true by tapping any of the four time fields, even if the picker is then cancelled; when
     * it is true, Back saves before closing.
     */
    private boolean isChange = false;
    //gson实体类
    private G36SettingEntity g36SettingEntity = new G36SettingEntity();
    /**
     * Holds the time values for the PUT. Every save refills it from the text views and attaches it
     * to g36SettingEntity.
     */
    private deviceTimeSettingEntity mdeviceTimeSettingEntity = new deviceTimeSettingEntity();
    /**
     * Overwritten by the onResume loop, so afterwards it holds the last list entry, whatever its
     * setType.
     */
    private G36DeviceSettingAttributeInfo mg36DeviceSettingAttributeInfo = new G36DeviceSettingAttributeInfo();
    private G36SettingModel g36SettingModel;

    /**
     * The wanted on/off state of automatic heart rate. A toggle tap flips it before saving. It
     * goes back to the stored state when validation fails or the band rejects the change.
     */
    boolean isopen_xl;

    DeviceModel deviceModel;
    private G36Presenter g36Presente;

    //请求服务器返回的json
    String mStarTime;
    String mEndTime;
    String mSedentaryTime;
    String mdurationTime;
    private String deviceid;
    private String buteInfoId;
    ArrayList<G36DeviceSettingAttributeInfo> deviceTimeSettingEntities;
    G36DeviceSettingAttribute mG36DeviceSettingAttribute;

    /**
     * The parsed times below are written by settingAutoHeartRate and read later in the server
     * callback, so they carry the values of the latest save attempt.
     */
    private int startHour;
    private int startMinue;
    private int endHour;
    private int endMinue;
    private int sedentaryTime;
    private int durationTime;

    private Date SedentaryStartTime;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zd_heart_rate_g36);
        tvTitle.setText("心率自动设置");
        tv_back.setOnClickListener(this);
        iv_xl.setOnClickListener(this);
        tv_start.setOnClickListener(this);//开始
        tv_end_time.setOnClickListener(this);//结束
        tv_sedentary_remind_time.setOnClickListener(this);//间隔
        tv_duration_remind_time.setOnClickListener(this);//时长


        // Device and presenter come from the application object. g36SettingModel is the
        // presenter's own instance, so the setSedentaryReminder calls here change the presenter's
        // state too.
        deviceModel = MyApplication.getInstance().getDeviceModel();
        g36Presente = MyApplication.getInstance().getDevicePresenter().getG36Presenter();
        g36SettingModel = g36Presente.g36SettingModel;
    }


    @Override
    protected void onResume() {
        super.onResume();
        // The spinner stays up until the fetch callback hides it.
        showProgress();
        DiscoverUtils.GetDeviceSwitchingState(G36AutomaticEquipment.this, deviceModel.getDeviceImeiCode(), new PublicCallBack.GetG36Devicestate() {
            @Override
            public void callBack(G36DeviceSettingAttribute mG36DeviceSettingAttribute) {
                hideProgress();
                // Every switch flag is copied so that the later PUT sends the other switches back
                // unchanged, together with the heart-rate flag.
                g36SettingEntity.setIncomingCallIsOpen(mG36DeviceSettingAttribute.isIncomingCallIsOpen());
                g36SettingEntity.setShortMessageIsOpen(mG36DeviceSettingAttribute.isShortMessageIsOpen());
                g36SettingEntity.setSedentaryIsOpen(mG36DeviceSettingAttribute.isSedentaryIsOpen());
                g36SettingEntity.setQqIsOpen(mG36DeviceSettingAttribute.isQqIsOpen());
                g36SettingEntity.setWxIsOpen(mG36DeviceSettingAttribute.isWxIsOpen());
                g36SettingEntity.setHeartRateIsOpen(mG36DeviceSettingAttribute.isHeartRateIsOpen());
                deviceid = mG36DeviceSettingAttribute.getId();
                deviceTimeSettingEntities = mG36DeviceSettingAttribute.getDeviceTimeSettingEntities();//对应的时间实体类
                // Only entries with setType "6" feed this screen. With several such entries the
                // last one wins. With none, the m* fields keep their old values, null on first
                // load, so the views show empty text and a later save fails to parse. getSetType
                // must be non-null here.
                for (int i = 0; i < deviceTimeSettingEntities.size(); i++) {
                    mg36DeviceSettingAttributeInfo = deviceTimeSettingEntities.get(i);
                    if (mg36DeviceSettingAttributeInfo.getSetType().equals("6")) {
                        mStarTime = mg36DeviceSettingAttributeInfo.getStartTime();
                        mEndTime = mg36DeviceSettingAttributeInfo.getEndTime();
                        mSedentaryTime = mg36DeviceSettingAttributeInfo.getIntervalTime();
                        buteInfoId = mg36DeviceSettingAttributeInfo.getId();
                        mdurationTime = mg36DeviceSettingAttributeInfo.getDurationTime();
                        Log.d("里层=id=", buteInfoId);
                        Log.d("心率mStartTime==", mStarTime);
                        Log.d("心率mEndTime==", mEndTime);
                        Log.d("心率mSedentaryTime==", mSedentaryTime);
                        Log.d("心率mdurationTime==", mdurationTime);
                    }
                }
                // Kept on the activity so that the fetched attribute outlives the callback; init
                // then draws the screen from the copied values.
                G36AutomaticEquipment.this.mG36DeviceSettingAttribute = mG36DeviceSettingAttribute;
                init();
            }
        });
    }

    /**
     * Draws the toggle from the fetched heart-rate flag. It records 2 when the flag is open and 3
     * when it is closed, both in the shared setting model and in spUtils, then shows the four time
     * texts.
     */
    private void init() {
        if (g36SettingEntity.isHeartRateIsOpen()) {
            isopen_xl = true;
            iv_xl.setImageResource(R.mipmap.check_open);
            g36SettingModel.setSedentaryReminder(2);
            spUtils.setHeartState(2);
        } else {
            isopen_xl = false;
            g36SettingModel.setSedentaryReminder(3);
            spUtils.setHeartState(3);
            iv_xl.setImageResource(R.mipmap.check_close);
        }
        tv_start.setText(mStarTime);
        tv_end_time.setText(mEndTime);
        tv_sedentary_remind_time.setText(mSedentaryTime);
        tv_duration_remind_time.setText(mdurationTime);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_xl:
                // Only the wanted state flips here. The icon changes after the band accepts the
                // change, inside settingAutoHeartRate's callback.
                if (isopen_xl) {
                    isopen_xl = false;
                } else {
                    isopen_xl = true;
                }
                showProgress();
                settingAutoHeartRate();
                break;
            case R.id.tv_back:
                // The save is asynchronous and finish() does not wait for it, so its callback and
                // any failure toast come after the screen has started closing.
                if (isChange) {
                    settingAutoHeartRate();
                }
                finish();
                break;
            case R.id.tv_duration_remind_time:
                isChange = true;
                TimePickerView pvCustomLunar = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {//选中事件回调
                        // The "mm" pattern keeps only the minute field. Picking 45 shows "45", and
                        // settingAutoHeartRate parses it back as 45. This picker shows the minute
                        // column only.
                        tv_duration_remind_time.setText(TimeDifferenceUtil.dateToString(date, "mm"));
                    }
                })
                        .setType(new boolean[]{false, false, false, false, true, false})
                        .setCancelText("取消")//取消按钮文字
                        .setSubmitText("确定")//确认按钮文字
                        .setLineSpacingMultiplier(2.0f)
                        .isCenterLabel(false) //是否显示标签
                        .build();
                pvCustomLunar.show();
                break;
            case R.id.tv_end_time:
                isChange = true;
                TimePickerView pvTimeE = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {//选中事件回调
                        // 24-hour "HH:mm", e.g. "08:30", which settingAutoHeartRate splits on ':' into
                        // hour 8 and minute 30.
                        tv_end_time.setText(TimeDifferenceUtil.dateToString(date, "HH:mm"));
                    }
                })
                        .setType(new boolean[]{false, false, false, true, true, false})
                        .setCancelText("取消")//取消按钮文字
                        .setSubmitText("确定")//确认按钮文字
                        .setLineSpacingMultiplier(2.0f)
                        .isCenterLabel(false) //是否显示标签
                        .build();
                pvTimeE.show();

                break;
            case R.id.tv_sedentary_remind_time:
                isChange = true;
                // Minute-only picker for the interval, like the duration picker: "mm" gives 00 to
                // 59, and "05" parses back as 5.
                TimePickerView pvCustomTime3 = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {//选中事件回调
                        tv_sedentary_remind_time.setText(TimeDifferenceUtil.dateToString(date, "mm"));
                    }
                })
                        .setType(new boolean[]{false, false, false, false, true, false})
                        .setCancelText("取消")//取消按钮文字
                        .setSubmitText("确定")//确认按钮文字
                        .setLineSpacingMultiplier(2.0f)
                        .isCenterLabel(false) //是否显示标签
                        .build();

                pvCustomTime3.show();
                break;
            // Start-time picker, with the same hour and minute columns and the same "HH:mm" format
            // as the end picker.
            case R.id.tv_start:
                isChange = true;
                TimePickerView pvTime1 = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {//选中事件回调
                        tv_start.setText(TimeDifferenceUtil.dateToString(date, "HH:mm"));
                    }
                })
                        .setType(new boolean[]{false, false, false, true, true, false})
                        .setLineSpacingMultiplier(2.0f)
                        .setCancelText("取消")//取消按钮文字
                        .setSubmitText("确定")//确认按钮文字
                        .isCenterLabel(false) //是否显示标签
                        .build();
                pvTime1.show();

                break;

        }
    }//点击事件结束


    /**************************************************
    ******************此处开始设置心率检测*******************************************/
    private void settingAutoHeartRate() {
        try {
            // The m* fields are refreshed from what is on screen, so they match the last attempted
            // save.
            mStarTime = tv_start.getText().toString().trim();
            mEndTime = tv_end_time.getText().toString().trim();
            mSedentaryTime = tv_sedentary_remind_time.getText().toString().trim();
            mdurationTime = tv_duration_remind_time.getText().toString().trim();
            // A text without ':', such as an empty field, makes index 1 throw, and the catch below
            // turns that into zero times.
            String[] time = tv_start.getText().toString().split(":");
            String[] time_end = tv_end_time.getText().toString().split(":");
            startHour = Integer.parseInt(time[0]);
            startMinue = Integer.parseInt(time[1]);
            endHour = Integer.parseInt(time_end[0]);
            endMinue = Integer.parseInt(time_end[1]);
            sedentaryTime = Integer.parseInt(tv_sedentary_remind_time.getText().toString());
            durationTime = Integer.parseInt(tv_duration_remind_time.getText().toString());

            // Start must be strictly before end. "09:00" to "09:00" and "10:00" to "09:30" are
            // both rejected before anything is sent, and isopen_xl goes back to the saved state.
            if (startHour > endHour){
                ToastUtils.showToast(G36AutomaticEquipment.this, "开始时间不能大于结束时间");
                hideProgress();
                isopen_xl = g36SettingEntity.isHeartRateIsOpen();
                return;
            } else if (startHour == endHour){
                if (startMinue >= endMinue){
                    ToastUtils.showToast(G36AutomaticEquipment.this, "开始时间不能大于结束时间");
                    hideProgress();
                    isopen_xl = g36SettingEntity.isHeartRateIsOpen();
                    return;
                }
            }
        } catch (Exception e) {
            // Every parse failure lands here, skips the start-before-end check and still sends the
            // save. Hours and minutes become 0, while sedentaryTime and durationTime keep whatever
            // they held before the failing parse. Example: an empty interval text with start
            // "08:00" zeroes all four time parts and reuses the previous interval.
            startHour = 0;
            startMinue = 0;
            endHour = 0;
            endMinue = 0;
        }

        // Captured before the entity is overwritten, so the band-failure branches can restore both
        // the entity and isopen_xl.
        final boolean wasOpen = g36SettingEntity.isHeartRateIsOpen();
        g36SettingEntity.setHeartRateIsOpen(isopen_xl);
        // The server gets the texts as shown, not the parsed ints, so after a parse failure it
        // still receives the raw strings.
        mdeviceTimeSettingEntity.setStartTime(tv_start.getText().toString().trim());
        mdeviceTimeSettingEntity.setEndTime(tv_end_time.getText().toString().trim());
        mdeviceTimeSettingEntity.setIntervalTime(tv_sedentary_remind_time.getText().toString().trim());
        mdeviceTimeSettingEntity.setDurationTime(tv_duration_remind_time.getText().toString().trim());
        //新数据
        mdeviceTimeSettingEntity.setId(buteInfoId);//明细id
        g36SettingEntity.setId(deviceid);//总id
        g36SettingEntity.setDeviceTimeSettingEntity(mdeviceTimeSettingEntity);

        // The band is set only after the server replies. A band result other than 200 shows a
        // toast and puts isopen_xl back, while the server record has already been updated.
        DiscoverUtils.putDeviceState(g36SettingEntity, G36AutomaticEquipment.this, new PublicCallBack.GetG36SetDevicestate() {
            @Override
            public void callBack(String json) {
                // The server's json reply is not inspected; the band call follows whatever the
                // reply says.
                hideProgress();
                // Without braces, the inner if/else is the whole body of this if, and the outer
                // else below belongs to if (isopen_xl).
                if (isopen_xl)
                    if (g36Presente.callRemoteSetAutoHeartMode(true, startHour, startMinue, endHour,
                            endMinue, sedentaryTime, durationTime)== 200) {
                        // 2 marks the state as open, the same code that init uses.
                        g36SettingModel.setSedentaryReminder(2);
                        iv_xl.setImageResource(R.mipmap.check_open);
                    } else {
                        isopen_xl = wasOpen;
                        g36SettingEntity.setHeartRateIsOpen(wasOpen);
                        ToastUtils.showToast(G36AutomaticEquipment.this, "设置失败,请检查手环连接状态");
                    }
                else{
                    // Turning the feature off sends zeros for every time value. The band is told
                    // only to stop, while the time texts still go to the server in the PUT above.
                    if (g36Presente.callRemoteSetAutoHeartMode(false, 0, 0, 0,
                            0, 0, 0)== 200) {
                        iv_xl.setImageResource(R.mipmap.check_close);
                        // 3 marks the state as closed, matching init.
                        g36SettingModel.setSedentaryReminder(3);
                    } else {
                        isopen_xl = wasOpen;
                        g36SettingEntity.setHeartRateIsOpen(wasOpen);
                        ToastUtils.showToast(G36AutomaticEquipment.this, "设置失败,请检查手环连接状态");
                    }
                }
            }
        });
    }
}

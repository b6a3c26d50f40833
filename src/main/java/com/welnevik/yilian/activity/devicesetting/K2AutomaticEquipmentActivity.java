/*
 * Shows and changes a watch's automatic-detection switch for one of three measurements, chosen by
 * the "type" intent extra: "bloodOxygen", "heart" or "bloodPressure". On creation it reads the
 * current setting through the K2Presenter held by MyApplication and paints the switch icon; only
 * the blood-oxygen screen shows a start/end time window. Tapping the switch runs
 * settingAutoDetection, which writes either an AllSetSetting built from the two time labels or a
 * CustomSetting carrying both the heart and blood-pressure flags. The booleans isOpen,
 * isOpenAutoHeartDetect and isOpenAutoBpDetect mirror the watch state between reads and writes,
 * and a "-1" string event closes the screen.
 */
package com.welnevik.yilian.activity.devicesetting;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.welnevik.yilian.R;
import com.welnevik.yilian.base.BaseActivity;
import com.welnevik.yilian.deviceManager.PublicCallBack;
import com.welnevik.yilian.deviceManager.model.DeviceModel;
import com.welnevik.yilian.deviceManager.presenter.K2Presenter;
import com.welnevik.yilian.eventbus.EventBus;
import com.welnevik.yilian.eventbus.Subscribe;
import com.welnevik.yilian.eventbus.ThreadMode;
import com.welnevik.yilian.mvp.entity.MyApplication;
import com.welnevik.yilian.utils.TimeDifferenceUtil;
import com.welnevik.yilian.utils.ToastUtils;
import com.evmero.protocol.listener.base.IBleWriteResponse;
import com.evmero.protocol.model.datas.AllSetData;
import com.evmero.protocol.model.enums.EAllSetType;
import com.evmero.protocol.model.enums.EFunctionStatus;
import com.evmero.protocol.model.settings.AllSetSetting;
import com.evmero.protocol.model.settings.CustomSetting;
import com.evmero.protocol.model.settings.CustomSettingData;

import java.util.Date;

public class K2AutomaticEquipmentActivity extends BaseActivity implements View.OnClickListener {


    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_back)
    TextView tv_back;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_start)
    TextView tv_start;
    @BindView(R.id.tv_end_time)
    TextView tv_end_time;
    @BindView(R.id.iv_right)
    ImageView iv_right;
    @BindView(R.id.iv_xl)
    ImageView iv_xl;
    @BindView(R.id.start_time)
    RelativeLayout start_time;
    @BindView(R.id.ll_end_time)
    RelativeLayout ll_end_time;

    /**
     * Only the blood-oxygen path uses this: set to true when the read returns getIsOpen() equal to
     * 1, and inverted after each successful blood-oxygen write.
     */
    private boolean isOpen;//自动监测是否打开
    private String type;
    /**
     * Becomes true once either time picker has been opened; the back paths then send one more
     * blood-oxygen write so the chosen times reach the watch.
     */
    private boolean isChange=false;
    DeviceModel deviceModel;
    private K2Presenter k2Presenter;

    /**
     * Filled by parsing the two time labels in settingBloodOxygen, and all reset to 0 when parsing
     * fails.
     */
    private int startHour;
    private int startMinue;
    private int endHour;
    private int endMinue;
    /**
     * Both flags are kept whatever the type, because every CustomSetting write sends the two
     * together and the one not being edited must keep its read value.
     */
    private boolean isOpenAutoHeartDetect;
    private boolean isOpenAutoBpDetect;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_automatic_equipment_k2);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);//注册到事件分发
        }

        // k2Presenter must be set before initView, which starts the read at once.
        deviceModel= MyApplication.getInstance().getDeviceModel();
        k2Presenter=MyApplication.getInstance().getDevicePresenter().getK2Presenter();
        initView();
    }

    private void initView() {
        // The type also decides, in settingAutoDetection and the response handlers, which setting
        // is written and which toast is shown.
        type = getIntent().getStringExtra("type");
        if ("bloodOxygen".equals(type)) {
            //血氧自动监测
            start_time.setVisibility(View.VISIBLE);
            ll_end_time.setVisibility(View.VISIBLE);
            tvTitle.setText("血氧自动设置");
            //读取血氧开关
            k2Presenter.readSpo2hAutoDetect(new IBleWriteResponse() {
                @Override
                public void onResponse(int i) {
                    if(i!=0){
                        ToastUtils.showToast(K2AutomaticEquipmentActivity.this,"获取手表设置失败");
                    }
                }
            }, new PublicCallBack.ObjectCallBack() {
                @Override
                public void callBack(Object obj) {
                    AllSetData mSpo2HSetData = (AllSetData) obj;
                    String startTime;
                    String endTime;
                    // Minutes below 10 get a leading zero, e.g. hour 22 and minute 5 show "22:05";
                    // hours are not padded, so 7:30 shows "7:30", and settingBloodOxygen parses
                    // both forms.
                    if(mSpo2HSetData.getStartMinute()>9){
                         startTime = mSpo2HSetData.getStartHour()+":"+mSpo2HSetData.getStartMinute();
                    }else {
                          startTime = mSpo2HSetData.getStartHour()+":0"+mSpo2HSetData.getStartMinute();
                    }
                    if(mSpo2HSetData.getEndMinute()>9){
                         endTime = mSpo2HSetData.getEndHour()+":"+mSpo2HSetData.getEndMinute();
                    }else {
                         endTime = mSpo2HSetData.getEndHour()+":0"+mSpo2HSetData.getEndMinute();
                    }
                    tv_start.setText(startTime);
                    tv_end_time.setText(endTime);
                    if (1 == mSpo2HSetData.getIsOpen()) {
                        isOpen = true;
                        iv_xl.setImageResource(R.mipmap.check_open);
                    } else {
                        isOpen = false;
                        iv_xl.setImageResource(R.mipmap.check_close);
                    }
                }
            });
        } else {
            // The time rows are hidden for heart and blood pressure, so isChange can only become
            // true on the blood-oxygen screen.
            start_time.setVisibility(View.GONE);
            ll_end_time.setVisibility(View.GONE);
            if ("heart".equals(type)) {
                tvTitle.setText("心率自动设置");
            } else if ("bloodPressure".equals(type)) {
                tvTitle.setText("血压自动设置");
            }

            //读取手环设置
            k2Presenter.readCustomSetting(new IBleWriteResponse() {
                @Override
                public void onResponse(int i) {
                    if(i!=0){
                        ToastUtils.showToast(K2AutomaticEquipmentActivity.this,"获取手表设置失败");
                    }
                }
            }, new PublicCallBack.ObjectCallBack() {
                @Override
                public void callBack(Object obj) {
                    CustomSettingData customSettingData = (CustomSettingData) obj;
                    // Both flags are stored before the type check so that a later write of the
                    // other flag sends the value the watch reported.
                    if(EFunctionStatus.SUPPORT_OPEN.equals(customSettingData.getAutoHeartDetect())){
                        isOpenAutoHeartDetect=true;
                    }else {
                        isOpenAutoHeartDetect=false;
                    }
                    if(EFunctionStatus.SUPPORT_OPEN.equals(customSettingData.getAutoBpDetect())){
                        isOpenAutoBpDetect=true;
                    }else {
                        isOpenAutoBpDetect=false;
                    }
                    if ("heart".equals(type)) {
                        // 心率自动设置
                        if (EFunctionStatus.SUPPORT_OPEN.equals(customSettingData.getAutoHeartDetect())) {
                            iv_xl.setImageResource(R.mipmap.check_open);
                        } else {
                            iv_xl.setImageResource(R.mipmap.check_close);
                        }
                    }
                    if ("bloodPressure".equals(type)) {
                        //血压自动设置
                        if (EFunctionStatus.SUPPORT_OPEN.equals(customSettingData.getAutoBpDetect())) {
                            iv_xl.setImageResource(R.mipmap.check_open);
                        } else {
                            iv_xl.setImageResource(R.mipmap.check_close);
                        }
                    }
                }
            });
        }

    }

    /**
     * ButterKnife wires these four ids to this method through the generated binding class.
     */
    @OnClick({R.id.tv_back,R.id.iv_xl,R.id.tv_start,R.id.tv_end_time})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_back:
                // Inverting isOpen first cancels the inversion settingBloodOxygen applies on
                // success, so the write sends the shown switch state with the new times; e.g.
                // isOpen true becomes false, the request gets last argument 1, and success sets
                // isOpen back to true.
                if (isChange) {
                    isOpen=!isOpen;
                    settingAutoDetection();
                }

                // finish runs straight away, without waiting for the write's response.
                finish();
                break;
            case R.id.iv_xl:
                settingAutoDetection();
                break;
            case R.id.tv_start:
                isChange=true;
                // Only the hour and minute columns are shown; the choice is written as "HH:mm"
                // into the label and is sent to the watch only by a later write.
                TimePickerView pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener(){
                    @Override
                    public void onTimeSelect(Date date, View view){  // 选中事件回调
                        tv_start.setText(TimeDifferenceUtil.dateToString(date,"HH:mm"));
                    }
                }).setType(new boolean[]{false, false, false, true, true, false})
                        .setCancelText("取消")//取消按钮文字
                        .setSubmitText("确定")//确认按钮文字
                        .setLineSpacingMultiplier(2.0f)
                        .isCenterLabel(false) //是否只显示中间的label
                        .build();
                pvTime.show();
                break;
            case R.id.tv_end_time:
                //选择结束时间
                isChange=true;
                TimePickerView endTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener(){
                    @Override
                    public void onTimeSelect(Date date, View view){  // 选中事件回调
                        tv_end_time.setText(TimeDifferenceUtil.dateToString(date,"HH:mm"));
                    }
                }).setType(new boolean[]{false, false, false, true, true, false})
                        .setCancelText("取消")//取消按钮文字
                        .setSubmitText("确定")//确认按钮文字
                        .setLineSpacingMultiplier(2.0f)
                        .isCenterLabel(false) //是否只显示中间的label
                        .build();
                endTime.show();
                break;
        }
    }

    /**
     * 开关心率，血压，血氧自动监测
     */
    private void settingAutoDetection(){
        // Each path below hides the progress again, either on a failed time check or in the write
        // response.
        showProgress();
        if ("bloodOxygen".equals(type)) {
            //设置血氧
            settingBloodOxygen();
        }else {
            // The flag for the current type is flipped before the write and flipped back in the
            // failure branch, so it still matches the watch after a failed write.
            if ("bloodPressure".equals(type)) {
                //血压
                if(isOpenAutoBpDetect){
                    isOpenAutoBpDetect=false;
                }else {
                    isOpenAutoBpDetect=true;
                }
            }
            if ("heart".equals(type)) {
                if(isOpenAutoHeartDetect){
                    isOpenAutoHeartDetect=false;
                }else {
                    isOpenAutoHeartDetect=true;
                }
            }
            // The heart and blood-pressure flags fill the fourth and fifth arguments; the
            // remaining arguments are the same on every write.
            CustomSetting customSetting = new CustomSetting(
                    true,
                    true,
                    true,
                    isOpenAutoHeartDetect,
                    isOpenAutoBpDetect,
                    EFunctionStatus.UNSUPPORT,
                    EFunctionStatus.SUPPORT,
                    EFunctionStatus.UNSUPPORT,
                    EFunctionStatus.UNSUPPORT,
                    EFunctionStatus.UNSUPPORT,
                    EFunctionStatus.UNSUPPORT,
                    EFunctionStatus.UNSUPPORT,
                    EFunctionStatus.UNSUPPORT,
                    EFunctionStatus.UNSUPPORT
            );
            // Every write sets long-click lock screen to SUPPORT_CLOSE.
            customSetting.setIsOpenLongClickLockScreen(EFunctionStatus.SUPPORT_CLOSE);
            k2Presenter.changeCustomSetting(new IBleWriteResponse() {
                @Override
                public void onResponse(int i) {
                    hideProgress();
                    // A status of 0 counts as success; the icon is repainted from the flag that
                    // was just flipped.
                    if(i==0){
                        if ("heart".equals(type)) {
                            // 心率自动设置
                            ToastUtils.showToast(K2AutomaticEquipmentActivity.this,"心率自动监测设置成功");
                            if(isOpenAutoHeartDetect){
                                iv_xl.setImageResource(R.mipmap.check_open);
                            }else {
                                iv_xl.setImageResource(R.mipmap.check_close);
                            }
                        }
                        if ("bloodPressure".equals(type)) {
                            //血压自动设置
                            ToastUtils.showToast(K2AutomaticEquipmentActivity.this,"血压自动监测设置成功");
                            if(isOpenAutoBpDetect){
                                iv_xl.setImageResource(R.mipmap.check_open);
                            }else {
                                iv_xl.setImageResource(R.mipmap.check_close);
                            }
                        }
                    }else {
                        // Any type other than heart that reaches here is blood pressure, so the
                        // blood-pressure failure toast is shown before that flag is restored.
                        if ("heart".equals(type)) {
                            // 心率自动设置
                            ToastUtils.showToast(K2AutomaticEquipmentActivity.this,"心率自动监测设置失败");
                            isOpenAutoHeartDetect=!isOpenAutoHeartDetect;
                        }else {
                            ToastUtils.showToast(K2AutomaticEquipmentActivity.this,"血压自动监测设置失败");
                            if ("bloodPressure".equals(type)) {
                                isOpenAutoBpDetect=!isOpenAutoBpDetect;
                            }
                        }
                    }

                }
            }, customSetting);
        }
    }


    /**
     * 打开或关闭血氧监测
     */
    private void settingBloodOxygen(){
        // Labels are split on ':' into hour and minute, e.g. "22:05" gives 22 and 5.
        try {
            String startTime=tv_start.getText().toString();
            String[] split = startTime.split(":");
            String endTime=tv_end_time.getText().toString();
            String[] split2 = endTime.split(":");
            startHour= Integer.parseInt(split[0]);
            startMinue=Integer.parseInt(split[1]);
            endHour=Integer.parseInt(split2[0]);
            endMinue=Integer.parseInt(split2[1]);
            // The start must be strictly earlier than the end on the same day: 22:00 to 06:00 is
            // rejected because 22 > 6, and equal times are rejected by the minute check.
            if(startHour>endHour){
                ToastUtils.showToast(K2AutomaticEquipmentActivity.this,"开始时间不能大于结束时间");
                hideProgress();
                return;
            }
            if(startHour==endHour){
                if(startMinue>=endMinue){
                    ToastUtils.showToast(K2AutomaticEquipmentActivity.this,"开始时间不能大于结束时间");
                    hideProgress();
                    return;
                }
            }
        }catch (Exception e){
            startHour=0;
            startMinue=0;
            endHour=0;
            endMinue=0;
        }

        AllSetSetting settingData=null;
        // Both requests carry the parsed times; the last argument is 0 when isOpen is true and 1
        // otherwise.
        if(isOpen){
             settingData = new AllSetSetting(EAllSetType.SPO2H_NIGHT_AUTO_DETECT, startHour, startMinue, endHour, endMinue, 0, 0);
        }else {
             settingData = new AllSetSetting(EAllSetType.SPO2H_NIGHT_AUTO_DETECT, startHour,startMinue, endHour, endMinue, 0, 1);
        }
        k2Presenter.settingSpo2hAutoDetect(settingData, new IBleWriteResponse() {
            @Override
            public void onResponse(int i) {
                hideProgress();
                if(i==0){
                    ToastUtils.showToast(K2AutomaticEquipmentActivity.this,"血氧自动监测设置成功");
                    // Only a successful write inverts isOpen and repaints the icon; after a
                    // failure both stay as they were.
                    if(isOpen){
                        isOpen=false;
                        iv_xl.setImageResource(R.mipmap.check_close);
                    }else {
                        isOpen=true;
                        iv_xl.setImageResource(R.mipmap.check_open);
                    }
                }else {
                    ToastUtils.showToast(K2AutomaticEquipmentActivity.this,"血氧自动监测设置失败");
                }
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key mirrors tv_back: one extra write when a time was picked, then the
        // key goes on to the default handling.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                if (isChange) {
                    isOpen=!isOpen;
                    settingAutoDetection();
                }

                return super.onKeyDown(keyCode, event);
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Runs on the main thread; "-1" hides any progress and closes the screen, and other strings
     * are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)//事件的共享
    public void userEventBus(String msg) {
        if ("-1".equals(msg)) {
            hideProgress();
          finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the registration made in onCreate; the isRegistered checks on both sides keep it
        // to a single registration.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}

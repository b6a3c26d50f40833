/*
 * Shows and edits a watch's sedentary reminder: a daily time window, a threshold value and an
 * on/off switch. onCreate reads the current setting through the K2 presenter and writes it into
 * three labels and the switch icon. The labels are the only store of edited values: pickers write
 * formatted text into them, and settingSedentary parses that text back into the LongSeatSetting it
 * sends. Tapping the switch sends at once with the state inverted. Leaving by the back label or
 * back key sends the current state, but only when a picker was opened.
 */
package com.welnevik.yilian.activity.devicesetting;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.welnevik.yilian.R;
import com.welnevik.yilian.base.BaseActivity;
import com.welnevik.yilian.deviceManager.PublicCallBack;
import com.welnevik.yilian.deviceManager.presenter.K2Presenter;
import com.welnevik.yilian.eventbus.EventBus;
import com.welnevik.yilian.eventbus.Subscribe;
import com.welnevik.yilian.eventbus.ThreadMode;
import com.welnevik.yilian.mvp.entity.MyApplication;
import com.welnevik.yilian.utils.TimeDifferenceUtil;
import com.welnevik.yilian.utils.ToastUtils;
import com.evmero.protocol.listener.base.IBleWriteResponse;
import com.evmero.protocol.model.datas.LongSeatData;
import com.evmero.protocol.model.settings.LongSeatSetting;

import java.util.Calendar;
import java.util.Date;

//K2久坐提醒
public class K2SedentaryRemindActivity extends BaseActivity {
    private Calendar calendar;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.tv_sedentary_remind_time_k2)
    TextView tv_sedentary_remind_time;
    @BindView(R.id.tv_sedentary_remind_start_time)
    TextView tv_sedentary_remind_start_time;
    @BindView(R.id.tv_sedentary_remind_end_time)
    TextView tv_sedentary_remind_end_time;
    @BindView(R.id.iv_sedentary_remind_open)
    ImageView iv_sedentary_remind_open;
    /**
     * Current switch state; it changes only on a read result or on a toggle write answered with 0.
     */
    private boolean isOpen;

    /**
     * Filled from the start and end labels each time settingSedentary runs, and zeroed there if
     * any label fails to parse.
     */
    private int startHour;
    private int startMinue;
    private int endHour;
    private int endMinue;
    /**
     * Threshold parsed from its label in settingSedentary. It keeps its last value, 0 at first,
     * when parsing fails before reaching it.
     */
    private int sedentaryTime;
    /**
     * Set as soon as any picker is opened, even if that picker is then cancelled; the back paths
     * send the setting only when this is true.
     */
    private boolean isChange = false;
    private K2Presenter k2Presenter;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_k2_sedentary_remind);
        if(!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        tvTitle.setText("久坐提醒");
        k2Presenter=MyApplication.getInstance().getDevicePresenter().getK2Presenter();
        k2Presenter.readLongSeat(new IBleWriteResponse() {
            @Override
            public void onResponse(int i) {
                if (i!=0)
                    ToastUtils.showToast(K2SedentaryRemindActivity.this,"获取手表设置失败");
            }
        }, new PublicCallBack.ObjectCallBack() {
            @Override
            public void callBack(Object objects) {
                LongSeatData longSeatData=(LongSeatData) objects;
                // Minutes under 10 get a leading zero and hours are not padded: hour 9, minute 5
                // shows "9:05", while a picker writes "09:05". settingSedentary parses both to 9
                // and 5.
                String start=longSeatData.getStartMinute()>9?longSeatData.getStartHour()+":"+longSeatData.getStartMinute():longSeatData.getStartHour()+":0"+longSeatData.getStartMinute();
                String end=longSeatData.getEndMinute()>9?longSeatData.getEndHour()+":"+longSeatData.getEndMinute():longSeatData.getEndHour()+":0"+longSeatData.getEndMinute();

                tv_sedentary_remind_start_time.setText(start);
                tv_sedentary_remind_end_time.setText(end);
                // The threshold is shown as a plain integer, which the threshold picker later
                // reads back as a minute value.
                tv_sedentary_remind_time.setText(String.valueOf(longSeatData.getThreshold()));
                //开启
                if(longSeatData.isOpen()){
                    isOpen=true;
                    iv_sedentary_remind_open.setImageResource(R.mipmap.check_open);
                }else {
                    isOpen=false;
                    iv_sedentary_remind_open.setImageResource(R.mipmap.check_close);
                }
            }
        });
    }

    @OnClick({
            R.id.tv_back,
            R.id.iv_sedentary_remind_open,
            R.id.tv_sedentary_remind_time_k2,
            R.id.tv_sedentary_remind_start_time,
            R.id.tv_sedentary_remind_end_time
    })
    public void onClick(View view){
        switch (view.getId()){
            case R.id.tv_sedentary_remind_end_time:
                isChange=true;
                // The boolean array selects the picker columns in the order year, month, day,
                // hour, minute, second, so only hour and minute appear. The choice replaces the
                // label text as HH:mm.
                new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        tv_sedentary_remind_end_time.setText(TimeDifferenceUtil.dateToString(date,"HH:mm"));
                    }
                })
                        .setType(new boolean[]{false, false, false, true, true, false})
                        .setCancelText("取消")
                        .setSubmitText("确定")
                        .setLineSpacingMultiplier(2.0f)
                        .isCenterLabel(false)
                        .build().show();
                break;
            case R.id.tv_sedentary_remind_start_time:
                isChange=true;
                new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        tv_sedentary_remind_start_time.setText(TimeDifferenceUtil.dateToString(date,"HH:mm"));
                    }
                })
                        .setType(new boolean[]{false, false, false, true, true, false})
                        .setCancelText("取消")
                        .setSubmitText("确定")
                        .setLineSpacingMultiplier(2.0f)
                        .isCenterLabel(false)
                        .build().show();
                break;

            // The save is started before finish, and finish runs even when settingSedentary
            // rejects the times.
            case R.id.tv_back:
                if(isChange)
                    settingSedentary(0);
                finish();
                break;
            case R.id.tv_sedentary_remind_time_k2:
                isChange=true;
                try {
                    // The threshold text is placed in the minute slot of a fixed timestamp so the
                    // picker opens on the current value. Only the minute column is shown, so the
                    // new label text is a minute from 00 to 59. If building the date fails, the
                    // exception is caught and no picker is shown.
                    calendar = Calendar.getInstance();
                    calendar.setTime(TimeDifferenceUtil.ConverToDate("2020-03-20 15:"+tv_sedentary_remind_time.getText()+":00"));
                    new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
                        @Override
                        public void onTimeSelect(Date date, View v) {
                            tv_sedentary_remind_time.setText(TimeDifferenceUtil.dateToString(date,"mm"));
                        }
                    })
                            .setType(new boolean[]{false, false, false, false, true, false})
                            .setCancelText("取消")
                            .setSubmitText("确定")
                            .setLineSpacingMultiplier(2.0f)
                            .setDate(calendar)
                            .isCenterLabel(false)
                            .build().show();

                }catch (Exception exception){
                    exception.printStackTrace();
                }
                break;
            case R.id.iv_sedentary_remind_open:
                // -1 marks a toggle: the setting is sent with the inverted switch state, and the
                // icon flips only on success.
                settingSedentary(-1);
                break;
        }
    }

    /**
     * Parses the labels, checks the window order and sends a LongSeatSetting. Type -1 sends the
     * opposite of isOpen and flips it on success; any other type sends isOpen unchanged. Progress
     * is shown first and hidden on a rejected window or on the write response.
     */
    private void settingSedentary(int type) {
        showProgress();

        try {
            String startTime = tv_sedentary_remind_start_time.getText().toString();
            String[] start=startTime.split(":");
            String endTime = tv_sedentary_remind_end_time.getText().toString();
            String[] end=endTime.split(":");
            startHour=Integer.parseInt(start[0]);
            startMinue=Integer.parseInt(start[1]);
            endHour=Integer.parseInt(end[0]);
            endMinue=Integer.parseInt(end[1]);
            // The window must end later the same day. Example: 22:00 to 08:00 fails here since 22
            // > 8, and 10:30 to 10:30 fails the equal-hour check below since 30 >= 30.
            if (startHour>endHour){
                ToastUtils.showToast(this,"开始时间不能大于结束时间");
                hideProgress();
                return;
            }
            if (startHour==endHour&&startMinue>=endMinue){
                ToastUtils.showToast(this,"开始时间不能大于结束时间");
                hideProgress();
                return;
            }
            sedentaryTime=Integer.parseInt(tv_sedentary_remind_time.getText().toString());
        }catch (Exception e){
            startHour=0;
            startMinue=0;
            endHour=0;
            endMinue=0;
        }
        LongSeatSetting longSeatSetting=null;
        if (type==-1)
            longSeatSetting=new LongSeatSetting(startHour,startMinue,endHour,endMinue,sedentaryTime,!isOpen);
        else
            longSeatSetting=new LongSeatSetting(startHour,startMinue,endHour,endMinue,sedentaryTime,isOpen);

        k2Presenter.settingLongSeat(longSeatSetting, new IBleWriteResponse() {
            @Override
            public void onResponse(int i) {
                //设置时间完成
                hideProgress();
                // Only a successful toggle flips the icon; a save from the back paths changes
                // nothing on screen.
                if (i==0&&type==-1){
                    //开启
                    if(isOpen){
                        isOpen=false;
                        iv_sedentary_remind_open.setImageResource(R.mipmap.check_close);
                    }else {
                        isOpen=true;
                        iv_sedentary_remind_open.setImageResource(R.mipmap.check_open);
                    }
                }
            }
        });
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The save is only started here, and super then handles the key as usual, so the screen
        // can close while the write is still pending.
        switch(keyCode){
            case KeyEvent.KEYCODE_BACK:
                if(isChange)
                    settingSedentary(0);
                return super.onKeyDown(keyCode, event);
            default:
                return super.onKeyDown(keyCode, event);
        }
    }


    /**
     * Runs on the main thread; a "-1" string hides any progress and closes the screen, and other
     * strings are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void userEventBus(String event) {
        if ("-1".equals(event)) {
            hideProgress();
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }
}

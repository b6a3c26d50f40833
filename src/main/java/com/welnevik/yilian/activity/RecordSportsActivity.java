/*
 * Lets the user record a sports session by hand: one picker sets the start date and time, another
 * sets a duration in hours and minutes from which calories are computed, and the update button
 * sends type, calories, duration and start time through CommonPresenter.putStep. The start picker
 * sets istime and the duration picker sets istime1, and the update branch of onClick refuses to
 * submit until both flags are set and the type text is non-empty. The presenter answers through
 * getPutStepSuccess or getPutStepFail, and each of them hides the progress shown before the
 * request.
 */
package com.welnevik.yilian.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.welnevik.yilian.R;
import com.welnevik.yilian.mvp.base.MvpActivity;
import com.welnevik.yilian.mvp.entity.PutStepModel;
import com.welnevik.yilian.mvp.presenter.CommonPresenter;
import com.welnevik.yilian.mvp.view.PutStepView;
import com.welnevik.yilian.tools.Utility;
import com.welnevik.yilian.utils.ToastUtils;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class RecordSportsActivity extends MvpActivity<CommonPresenter> implements PutStepView<PutStepModel> {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.calorie)
    TextView tv_calorie;

    @BindView(R.id.tv_back)
    TextView tv_back;

    @BindView(R.id.type)
    TextView tv_type;

    @BindView(R.id.time)
    TextView tv_time;

    @BindView(R.id.time1)
    TextView tv_time1;

    /**
     * Multiplied by the duration in minutes and by the stored body weight in the duration picker
     * callback to give the calorie value.
     */
    double calorieRate = 0.0558139534883721;//每公斤体重一分钟消耗热量

    /**
     * Both are read from tv_type and tv_time1 only when update is pressed, so they hold whatever
     * the labels show at that moment.
     */
    String type,time1;
    String step;
    /**
     * Set only by the duration picker: duration holds whole minutes as text, and calorie holds the
     * one-decimal value without the kcal unit.
     */
    String duration;
    String calorie;


    /**
     * istime turns true once a past start date and time is picked, and istime1 once a duration is
     * picked; neither is reset by this class.
     */
    boolean istime = false;
    boolean istime1 = false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_record_sports);
        initView();

    }

    private void initView() {
        tvTitle.setText("手动输入");
        tv_back.setOnClickListener(v->finish());
    }

    @OnClick({R.id.update,R.id.time1,R.id.time})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.time:
                TimePickerView pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {//选中事件回调
                        String dateTime = dateToString(date, "HH:mm");
                        tv_time.setText(dateTime);
                        // dateTime is always in HH:mm form, so characters 0 to 1 are the hours and
                        // characters 3 onward are the minutes; for example 01:30 gives 1*60+30 =
                        // 90 minutes.
                        int hour = Integer.parseInt(dateTime.substring(0, 2));
                        int minute = Integer.parseInt(dateTime.substring(3, dateTime.length()));
                        int time = hour * 60 + minute;
                        // The stored weight is kept as text and parsed on each pick.
                        double kilo = Double.parseDouble(spUtils.getWeight());
                        // With 90 minutes and a weight of 60, 0.0558139534883721*90*60 ≈ 301.395,
                        // which the 0.0 pattern formats as 301.4.
                        double v2 = calorieRate * time * kilo;
                        DecimalFormat df = new DecimalFormat("0.0");

                        duration = time+"";
                        calorie = df.format(v2);
                        tv_calorie.setText(df.format(v2) + "kcal");
                        istime1 = true;
                    }
                }).setType(new boolean[]{false, false, false, true, true, false})// 只显示时和分
                        .setCancelText("取消")//取消按钮文字
                        .setSubmitText("确定")//确认按钮文字
                        .isCenterLabel(false) //是否显示为对齐样式
                        .setLineSpacingMultiplier(2)
                        .build();
                pvTime.show();
                break;
            case R.id.update:
                type = tv_type.getText().toString();
                time1 = tv_time1.getText().toString();
                // The checks run in the order type, start time, duration, and each stops at its
                // first failure with a toast.
                if (Utility.isEmpty(type)){
                    ToastUtils.showToast(this, "请选择类型");
                    return;
                }
                if (!istime){
                    ToastUtils.showToast(this, "请选择日期和时间");
                    return;
                }

                if (!istime1){
                    ToastUtils.showToast(this, "录入运动时长");
                    return;
                }

                showProgress();
                // The start label is yyyy-MM-dd HH:mm, so appending :00 adds the seconds and gives
                // yyyy-MM-dd HH:mm:00.
                mvpPresenter.putStep(spUtils.getToken(),spUtils.getUserId(),type,calorie,duration,time1+":00");
                break;
            case R.id.time1:
                TimePickerView pvTime1 = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {//选中事件回调
                        // Only moments strictly before now are accepted; a future pick leaves both
                        // the label and istime unchanged.
                        if(date.before(new Date(System.currentTimeMillis()))){
                            tv_time1.setText(dateToString(date, "yyyy-MM-dd HH:mm"));
                            istime = true;
                        }else {
                            ToastUtils.showToast(RecordSportsActivity.this,"不能选择未来时间");
                        }
                    }
                }).setType(new boolean[]{true, true, true, true, true, false})// 显示年月日时分
                        .setCancelText("取消")//取消按钮文字
                        .setSubmitText("确定")//确认按钮文字
                        .setLineSpacingMultiplier(2)
                        .isCenterLabel(false)
                        .build();
                pvTime1.show();
                break;
        }
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    protected CommonPresenter createPresenter() {
        return new CommonPresenter(this);
    }

    public String getTime(){
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long cruTime = System.currentTimeMillis();
        Date date = new Date(cruTime);
        return sdf.format(date);
    }

    @Override
    public void getPutStepSuccess(PutStepModel putStepModel) {
        hideProgress();
        // Only code 200 counts as saved and closes the screen; any other code shows the server's
        // message and keeps the form open.
        if (putStepModel.getCode() == 200){
            ToastUtils.showToast(this,"保存成功");
            finish();
        }else ToastUtils.showToast(this,putStepModel.getMessage());
    }

    @Override
    public void getPutStepFail(String error) {
        // The error text is not shown; only the progress indicator is dismissed.
        hideProgress();
    }
    /**
     * Builds a new SimpleDateFormat on each call, so it uses the device's default locale and time
     * zone.
     */
    public static String dateToString(Date data, String formatType) {
        return new SimpleDateFormat(formatType).format(data);
    }
}

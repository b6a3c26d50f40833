/*
 * Lets the user enter one night's sleep by hand: two date-time pickers choose the sleep start and
 * the wake time, six toggle buttons mark factors such as drinking or stress, and a submit button
 * posts the record to the server. Each picker callback checks its pick against the current time
 * and against the other time. It then computes the duration in hours into putTime and shows it as
 * hours and minutes. The start must be chosen first, because the wake picker compares against
 * firstDate and measures from startTime. Submission goes through putSleep, and on a successful
 * reply the screen closes and returns the saved duration.
 */
package com.welnevik.yilian.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.welnevik.yilian.Interface.NetWorkListener;
import com.welnevik.yilian.R;
import com.welnevik.yilian.bean.CommonalityModel;
import com.welnevik.yilian.eventbus.EventBus;
import com.welnevik.yilian.mvp.base.MvpActivity;
import com.welnevik.yilian.mvp.presenter.CommonPresenter;
import com.welnevik.yilian.okHttpUtils.HttpApi;
import com.welnevik.yilian.okHttpUtils.okHttpUtils;
import com.welnevik.yilian.utils.LogUtils;
import com.welnevik.yilian.utils.TimeDifferenceUtil;
import com.welnevik.yilian.utils.ToastUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;

/**
 * 手动输入入睡时间和起床时间
 * time1    入睡时间
 * time    起床时间
 */
public class RecordSleepActivity extends MvpActivity<CommonPresenter> implements NetWorkListener {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_back)
    TextView tv_back;
    /**
     * Shows the chosen sleep start as yyyy-MM-dd HH:mm; its text plus ":00" is what gets
     * submitted, so the view doubles as the stored value.
     */
    @BindView(R.id.time1)
    TextView tv_time1;
    @BindView(R.id.time)
    TextView tv_time;
    /**
     * Displays the computed duration as hours then minutes, for example 7小时20分钟.
     */
    @BindView(R.id.shichang)
    TextView tv_shichang;
    @BindView(R.id.type1)
    TextView type1;
    @BindView(R.id.type2)
    TextView type2;
    @BindView(R.id.type3)
    TextView type3;
    @BindView(R.id.type4)
    TextView type4;
    @BindView(R.id.type5)
    TextView type5;
    @BindView(R.id.type6)
    TextView type6;

    /**
     * Comma-separated labels of the selected factors; it is cleared and rebuilt from typeList on
     * every submit, and is empty when nothing is selected.
     */
    private String type = "";//内容

    public static int AUTHORITY_REQUEST = 3000;
    /**
     * Result code passed to setResult after a successful save, together with the duration under
     * the longTime extra.
     */
    public static int AUTHORITY_RESULT = 4000;
    /**
     * Both keep only whole minutes: the picker hides seconds and the code appends ":00", so a pick
     * of 23:15 becomes "yyyy-MM-dd 23:15:00".
     */
    private String startTime, eTime;//时间格式 yyyy-MM-dd HH:mm:ss 用来计算时长
    /**
     * endDate is set only by the wake picker and firstDate only by the start picker; each pick is
     * checked against the other so the start stays strictly before the wake time.
     */
    private Date endDate;
    private Date firstDate;

    /**
     * Duration in hours as a decimal string, sent as the sleep field and returned as longTime;
     * null until a valid pair of times exists.
     */
    private String putTime;

    @Override
    protected CommonPresenter createPresenter() {
        return null;
    }

    /**
     * One selectable factor: its label and whether its toggle button is currently on.
     */
    public class typeBean {
        boolean isSelete;
        String type;

        public boolean isSelete() {
            return isSelete;
        }

        public void setSelete(boolean selete) {
            isSelete = selete;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }
    }

    /**
     * Indexes 0 to 5 line up with buttons type1 to type6, and the toggle cases read entries by
     * those fixed positions.
     */
    private List<typeBean> typeList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_record_sleep);
        initView();
    }

    private void initView() {
        tvTitle.setText("手动输入");
        tv_back.setOnClickListener(view -> {
            finish();
        });
        setData();
    }

    /**
     * Fills typeList in stringData order by inserting each label at its own index. Because
     * stringData lists the labels in the same order as the cases, each add lands at the end of the
     * list. Reordering the array would put an index past the list size, and List.add would throw
     * IndexOutOfBoundsException. Every factor starts unselected.
     */
    private void setData() {
        int count = 6;
        for (int i = 0; i < count; i++) {
            switch (stringData[i]) {
                case "饮酒":
                    typeBean bean = new typeBean();
                    bean.setType(stringData[i]);
                    bean.setSelete(false);
                    typeList.add(0, bean);
                    break;
                case "压力大":
                    typeBean bean1 = new typeBean();
                    bean1.setType(stringData[i]);
                    bean1.setSelete(false);
                    typeList.add(1, bean1);
                    break;
                case "吃夜宵":
                    typeBean bean2 = new typeBean();
                    bean2.setType(stringData[i]);
                    bean2.setSelete(false);
                    typeList.add(2, bean2);
                    break;
                case "陌生床":
                    typeBean bean3 = new typeBean();
                    bean3.setType(stringData[i]);
                    bean3.setSelete(false);
                    typeList.add(3, bean3);
                    break;
                case "健身后":
                    typeBean bean4 = new typeBean();
                    bean4.setType(stringData[i]);
                    bean4.setSelete(false);
                    typeList.add(4, bean4);
                    break;
                case "咖啡、茶":
                    typeBean bean5 = new typeBean();
                    bean5.setType(stringData[i]);
                    bean5.setSelete(false);
                    typeList.add(5, bean5);
                    break;
            }
        }
    }

    /**
     * istime turns true once a valid wake time is stored and istime1 once a valid start is stored;
     * submit refuses to send until both are true.
     */
    boolean istime = false;
    boolean istime1 = false;
    /**
     * Field initializers run before onCreate, so setData can read this array even though it is
     * declared below.
     */
    String[] stringData = new String[]{"饮酒", "压力大", "吃夜宵", "陌生床", "健身后", "咖啡、茶"};

    /**
     * Single handler for the two pickers, the six toggles and the submit button, dispatched on
     * view id.
     */
    @OnClick({R.id.time, R.id.time1, R.id.type1, R.id.type2, R.id.type3, R.id.type4, R.id.type5, R.id.type6, R.id.update})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.time:
                // The wake check compares with firstDate and measures from startTime, so without a
                // start both would be null.
                if (null == firstDate) {//判断开始时间不能为空
                    ToastUtils.showToast(RecordSleepActivity.this, "请先选择入睡时间");
                    break;
                }
                TimePickerView mTimerPickerPickerView = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        Date d1 = new Date(System.currentTimeMillis());
                        if (!date.before(d1)) {//不能选择未来时间
                            ToastUtils.showToast(RecordSleepActivity.this, "不能选择未来时间");
                            return;
                        }
                        //判断是不是当天
                        try {
                            // Both dates are reduced to yyyy-MM-dd strings so only the calendar
                            // day is compared; a wake time from yesterday is rejected even if it
                            // was a minute ago. If formatting throws, the exception is printed and
                            // this day check is skipped.
                            String d2 = TimeDifferenceUtil.dateToString(date, "yyyy-MM-dd");
                            String d3 = TimeDifferenceUtil.dateToString(d1, "yyyy-MM-dd");
                            if (!d2.equals(d3)) {//不是当天
                                ToastUtils.showToast(RecordSleepActivity.this, "只能记录当天数据");
                                return;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Equal times also fail, so the wake time must be strictly later than the
                        // start.
                        if (!firstDate.before(date)) {
                            ToastUtils.showToast(RecordSleepActivity.this, "起床时间不能小于入睡时间");
                            return;
                        }
                        eTime = TimeDifferenceUtil.dateToString(date, "yyyy-MM-dd HH:mm") + ":00";
                        //时长小于30分钟或大于24小时不给保存
                        int[] array = TimeDifferenceUtil.timesForArray(eTime, startTime);
                        // The code reads element 0 as whole hours and element 1 as remaining
                        // minutes; 0 and 25 is rejected, while 1 and 10 passes.
                        if (0 == array[0] && array[1] < 30) {//小于30分钟不给保存
                            ToastUtils.showToast(RecordSleepActivity.this, "睡眠时长不得小于30分钟");
                            return;
                        }
                        // Only the hour part is compared, so 24 hours 40 minutes is accepted and
                        // 25 hours is not.
                        if (array[0] > 24) {
                            ToastUtils.showToast(RecordSleepActivity.this, "睡眠时长不得大于24小时");
                            return;
                        }
                        tv_shichang.setText("" + array[0] + "小时" + array[1] + "分钟");
                        //睡眠时长以小时计，保留两位小数
                        int minutes = array[0] * 60 + array[1];
                        BigDecimal bigDecimal = new BigDecimal(minutes);
                        BigDecimal bigDecimal1 = bigDecimal.divide(new BigDecimal("60"), 2, 4);
                        putTime = bigDecimal1.toString();
                        // State and labels change only after every check has passed, so a rejected
                        // pick leaves the previous wake time in place.
                        endDate = date;
                        tv_time.setText(TimeDifferenceUtil.dateToString(date, "yyyy-MM-dd HH:mm"));
                        istime = true;
                    }
                }).setType(new boolean[]{true, true, true, true, true, false})// 不显示秒
                        .setCancelText("取消")
                        .setSubmitText("确定")
                        .isCenterLabel(false)
                        .build();
                mTimerPickerPickerView.show();
                break;
            case R.id.time1://开始时间
                TimePickerView mTimerPickerPickerView1 = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        // Start picker: the pick must be in the past and no earlier than midnight
                        // at the start of yesterday.
                        if (!date.before(new Date(System.currentTimeMillis()))) {//不能选择未来时间
                            ToastUtils.showToast(RecordSleepActivity.this, "不能选择未来时间");
                            return;
                        }
                        // Builds that lower bound from today's date minus one day, with the time
                        // cleared to 00:00:00.000; if now is 08:00 on the 10th, anything before
                        // 00:00 on the 9th is refused.
                        Calendar calendar = Calendar.getInstance();
                        calendar.add(Calendar.DATE, -1);
                        calendar.set(Calendar.HOUR_OF_DAY, 0);
                        calendar.set(Calendar.MINUTE, 0);
                        calendar.set(Calendar.SECOND, 0);
                        calendar.set(Calendar.MILLISECOND, 0);
                        Date th_day = calendar.getTime();
                        if (date.before(th_day)) {
                            ToastUtils.showToast(RecordSleepActivity.this, "入睡时间不能选择一天前时间");
                            return;
                        }
                        // When a wake time already exists, the new start must be strictly earlier,
                        // and the duration is then recomputed so the display and putTime follow
                        // the new start.
                        if (istime) {
                            if (!date.before(endDate)) {//不能小于
                                ToastUtils.showToast(RecordSleepActivity.this, "起床时间不能小于入睡时间");
                                return;
                            }
                        }
                        startTime = TimeDifferenceUtil.dateToString(date, "yyyy-MM-dd HH:mm") + ":00";
                        boolean iscontrol = false;
                        if (istime) {//已选择起床时间
                            int[] array = TimeDifferenceUtil.timesForArray(eTime, startTime);
                            if (0 == array[0] && array[1] < 30) {//小于30分钟不给保存
                                ToastUtils.showToast(RecordSleepActivity.this, "睡眠时长不得小于30分钟");
                                return;
                            }
                            iscontrol = true;
                            tv_shichang.setText("" + array[0] + "小时" + array[1] + "分钟");
                            //睡眠时长数据格式 3.3 这种格式
                            int minutes = array[0] * 60 + array[1];
                            BigDecimal bigDecimal = new BigDecimal(minutes);
                            // On this path the hours keep one decimal: 7 h 20 min is 440 / 60 =
                            // 7.333… and becomes "7.3" with half-up rounding.
                            BigDecimal bigDecimal1 = bigDecimal.divide(new BigDecimal("60"), 1, 4);
                            putTime = bigDecimal1.toString();
                        }

                        if (!iscontrol && istime) {
                            ToastUtils.showToast(RecordSleepActivity.this, "睡眠时长不得小于30分钟");
                            return;
                        }
                        // firstDate is stored last, so a rejected pick keeps the previous start
                        // and the wake picker keeps comparing against it.
                        firstDate = date;
                        tv_time1.setText(TimeDifferenceUtil.dateToString(date, "yyyy-MM-dd HH:mm"));
                        istime1 = true;
                    }
                }).setType(new boolean[]{true, true, true, true, true, false})// 不显示秒
                        .setCancelText("取消")
                        .setSubmitText("确定")
                        .isCenterLabel(false)
                        .setLineSpacingMultiplier(2.0f)
                        .build();
                mTimerPickerPickerView1.show();
                break;
            // Each type button flips its typeList entry at a fixed index and restyles itself.
            // Selected uses the newblue background with white text; unselected returns to
            // shape_ef_2 with grey #999999 text. The next five cases repeat this for indexes 1 to
            // 5.
            case R.id.type1:
                if (typeList.get(0).isSelete()) {
                    typeList.get(0).setSelete(false);
                    type1.setBackgroundResource(R.drawable.shape_ef_2);
                    type1.setTextColor(Color.parseColor("#999999"));
                    break;
                }
                typeList.get(0).setSelete(true);
                type1.setBackgroundResource(R.color.newblue);
                type1.setTextColor(Color.parseColor("#ffffff"));
                break;
            case R.id.type2:
                if (typeList.get(1).isSelete()) {
                    typeList.get(1).setSelete(false);
                    type2.setBackgroundResource(R.drawable.shape_ef_2);
                    type2.setTextColor(Color.parseColor("#999999"));
                    break;
                }
                typeList.get(1).setSelete(true);
                type2.setBackgroundResource(R.color.newblue);
                type2.setTextColor(Color.parseColor("#ffffff"));
                break;
            case R.id.type3:
                if (typeList.get(2).isSelete()) {
                    typeList.get(2).setSelete(false);
                    type3.setBackgroundResource(R.drawable.shape_ef_2);
                    type3.setTextColor(Color.parseColor("#999999"));
                    break;
                }
                typeList.get(2).setSelete(true);
                type3.setBackgroundResource(R.color.newblue);
                type3.setTextColor(Color.parseColor("#ffffff"));
                break;
            case R.id.type4:
                if (typeList.get(3).isSelete()) {
                    typeList.get(3).setSelete(false);
                    type4.setBackgroundResource(R.drawable.shape_ef_2);
                    type4.setTextColor(Color.parseColor("#999999"));
                    break;
                }
                typeList.get(3).setSelete(true);
                type4.setBackgroundResource(R.color.newblue);
                type4.setTextColor(Color.parseColor("#ffffff"));
                break;
            case R.id.type5:
                if (typeList.get(4).isSelete()) {
                    typeList.get(4).setSelete(false);
                    type5.setBackgroundResource(R.drawable.shape_ef_2);
                    type5.setTextColor(Color.parseColor("#999999"));
                    break;
                }
                typeList.get(4).setSelete(true);
                type5.setBackgroundResource(R.color.newblue);
                type5.setTextColor(Color.parseColor("#ffffff"));
                break;
            case R.id.type6:
                if (typeList.get(5).isSelete()) {
                    typeList.get(5).setSelete(false);
                    type6.setBackgroundResource(R.drawable.shape_ef_2);
                    type6.setTextColor(Color.parseColor("#999999"));
                    break;
                }
                typeList.get(5).setSelete(true);
                type6.setBackgroundResource(R.color.newblue);
                type6.setTextColor(Color.parseColor("#ffffff"));
                break;
            case R.id.update:

                // Submit requires both times; the duration was already checked when the later of
                // the two was picked.
                if (!istime1) {
                    ToastUtils.showToast(RecordSleepActivity.this, "请选择入睡时间");
                    break;
                }
                if (!istime) {
                    ToastUtils.showToast(RecordSleepActivity.this, "请选择起床时间");
                    break;
                }
                // Joins the selected labels in list order without a trailing comma; selecting
                // type1 and type3 gives "饮酒,吃夜宵".
                type = "";
                for (int i = 0; i < typeList.size(); i++) {
                    if (typeList.get(i).isSelete()) {
                        if (type.length() > 0) {//已经有数据了
                            type = type + "," + typeList.get(i).getType();
                        } else {//一个数据没有
                            type = typeList.get(i).getType();
                        }
                    }
                }

                LogUtils.e("-------------睡眠时长" + putTime);
                // The progress indicator is hidden again in onSucceed, onFail or onError.
                showProgress();
                // Start and end are taken from the displayed text with seconds appended, and
                // belongDay reuses the wake time.
                putSleep("" + putTime, tv_time1.getText().toString() + ":00", tv_time.getText().toString() + ":00", type, tv_time.getText().toString() + ":00");
                break;
        }
    }


    //添加睡眠数据
    private void putSleep(String sleep, String startSleepTime, String endSleepTime, String sleepType, String belongDay) {
        try {
            JSONObject obj = okHttpUtils.getJsonParams();
            obj.put("userId", spUtils.getUserId());
            obj.put("sleep", sleep);
            obj.put("startSleepTime", startSleepTime);
            obj.put("endSleepTime", endSleepTime);
            obj.put("sleepType", sleepType);
            obj.put("belongDay", belongDay);
            obj.put("level", "1");
            okHttpUtils.postJson(HttpApi.PUT_SLEEP, obj, HttpApi.PUT_SLEEP_ID, this, this);
        } catch (Exception e) {

        }
    }

    @Override
    public void onSucceed(JSONObject response, int flag, CommonalityModel model) {
        hideProgress();
        // The status code is compared as the string "200", and any other value shows the server's
        // error description. A 200 reply with a different flag does nothing beyond hiding
        // progress.
        if ("200".equals(model.getStatusCode())) {
            if (flag == HttpApi.PUT_SLEEP_ID) {
                ToastUtils.showToast(RecordSleepActivity.this, "保存成功");
                // Broadcasts "RefreshData" so that subscribers can reload, then hands the duration
                // back to the caller with AUTHORITY_RESULT before closing.
                EventBus.getDefault().post("RefreshData");
                Intent in = new Intent();
                in.putExtra("longTime", putTime);
                setResult(AUTHORITY_RESULT, in);
                finish();
            }
        } else {
            ToastUtils.showToast(RecordSleepActivity.this, model.getErrorDesc() + "");
        }
    }

    @Override
    public void onFail(int moduleNum) {
        hideProgress();
    }

    @Override
    public void onError(int flag, Exception e) {
        hideProgress();

    }
}

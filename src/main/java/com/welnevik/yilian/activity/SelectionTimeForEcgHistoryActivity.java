/*
 * Lets the user pick a start day and an end day on a year/month/day wheel and passes the range to
 * EcgHistoryActivity as "yyyy-MM-dd HH:mm:ss" extras. Incoming "startTime"/"endTime" extras in
 * "yyyy-MM-dd" form are parsed into startDate, set to midnight, and endDate, set to 23:59:59.999.
 * initview builds the WheelTime. setTv and setTime move the wheel to whichever bound timeType
 * marks as being edited. The field date is the calendar the wheel is positioned from, and
 * setRangDate, setTv and setTime all share it. Tapping tv_right applies the wheel's value to the
 * active bound, requires both bounds with start not after end, then opens the history screen and
 * finishes.
 */
package com.welnevik.yilian.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.lib.WheelView;
import com.welnevik.yilian.R;
import com.welnevik.yilian.base.BaseActivity;
import com.welnevik.yilian.tools.Utility;
import com.welnevik.yilian.utils.LogUtils;
import com.welnevik.yilian.utils.ToastUtils;
import com.welnevik.yilian.widget.WheelTime;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class SelectionTimeForEcgHistoryActivity extends BaseActivity {


    @BindView(R.id.year)
    WheelView year;
    @BindView(R.id.month)
    WheelView month;
    @BindView(R.id.day)
    WheelView day;
    @BindView(R.id.timepicker)
    LinearLayout timePickerView;
    @BindView(R.id.tv_right)
    TextView tv_right;
    /**
     * Set to this activity in onCreate and used as the context for toasts.
     */
    public Activity mContext;
    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.tv_start_time)
    TextView tv_start_time;


    @BindView(R.id.tv_end_time)
    TextView tv_end_time;
    @BindView(R.id.tv_start_line)
    TextView tv_start_line;
    @BindView(R.id.tv_end_line)
    TextView tv_end_line;

    @BindView(R.id.tv_hint)
    TextView tv_hint;

    private Calendar date = null; // 用来控制指定当前日期
    /**
     * Start bound of the range. initview always assigns it, and both initview and the wheel
     * listener snap it to midnight.
     */
    private Calendar startDate = null;
    /**
     * End bound of the range, null until an end extra is parsed, a day is picked for it, or the
     * end tab is opened. Once set, it is pushed to the last moment of its day.
     */
    private Calendar endDate = null;
    WheelTime wheelTime;
    int textColorOut = 0xFFA8A8A8;
    int textColorCenter = 0xFF2A2A2A;
    int dividerColor = 0xFFFFFFFF;
    int timeType = 0; //0为开始时间，1为结束时间
    /**
     * Day-only format used both to parse the incoming extras and to show each bound's label text.
     */
    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Full timestamp format used for the outgoing extras and the log lines.
     */
    SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_selection_time);
        mContext = this;
        tv_right.setText("完成");
        tv_title.setText("选择时间");
        // Only the two time extras are read here. type and index are read only by onNewIntent.
        startTime = getIntent().getStringExtra("startTime");
        endTime = getIntent().getStringExtra("endTime");
        initview();
    }

    /**
     * type and index are stored from onNewIntent but not read elsewhere in this class.
     */
    String type = "";
    String startTime = "";
    String endTime = "";
    int index = 0;

    /**
     * The extras are read here and in onCreate. Without a start, initview() defaults the start to
     * today.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        type = intent.getStringExtra("type");
        index = intent.getIntExtra("index", 0);
        startTime = intent.getStringExtra("startTime");
        endTime = intent.getStringExtra("endTime");
        LogUtils.e(TAG, "startTime==" + startTime);
        LogUtils.e(TAG, "endTime==" + endTime);
        initview();
    }

    /**
     * Rebuilds all picker state from startTime/endTime, so it runs on every onCreate and
     * onNewIntent.
     */
    private void initview() {

        if (Utility.isEmpty(startTime)) {
            startDate = Calendar.getInstance();
            startDate.setTimeInMillis(System.currentTimeMillis());
            startDate.set(Calendar.HOUR_OF_DAY, 0);
            startDate.set(Calendar.MINUTE, 0);
            startDate.set(Calendar.SECOND, 0);
            startDate.set(Calendar.MILLISECOND, 0);

            date = Calendar.getInstance();
            date.setTime(startDate.getTime());
        } else {
            try {
                // The Calendar is created before parsing, so if parsing fails startDate stays at
                // the current moment rather than null. The same applies to endDate below.
                startDate = Calendar.getInstance();
                startDate.setTime(simpleDateFormat.parse(startTime));
                startDate.set(Calendar.HOUR_OF_DAY, 0);
                startDate.set(Calendar.MINUTE, 0);
                startDate.set(Calendar.SECOND, 0);
                startDate.set(Calendar.MILLISECOND, 0);

                tv_start_time.setText(simpleDateFormat.format(startDate.getTime()));
            } catch (ParseException e) {
                e.printStackTrace();
            }

        }

        if (!Utility.isEmpty(endTime)) {
            try {
                endDate = Calendar.getInstance();
                endDate.setTime(simpleDateFormat.parse(endTime));
                endDate.set(Calendar.HOUR_OF_DAY, 23);
                endDate.set(Calendar.MINUTE, 59);
                endDate.set(Calendar.SECOND, 59);
                endDate.set(Calendar.MILLISECOND, 999);

                tv_end_time.setText(simpleDateFormat.format(endDate.getTime()));
            } catch (ParseException e) {
                e.printStackTrace();
            }

        }


        // The flags show only the year, month and day columns.
        wheelTime = new WheelTime(timePickerView, new boolean[]{true, true, true, false, false, false}, 17, 18);

        // A range is pushed to the wheel only when the bounds are in order or one is missing. A
        // start after the end leaves the range untouched here.
        if (startDate != null && endDate != null) {
            if (startDate.getTimeInMillis() <= endDate.getTimeInMillis()) {
                setRangDate();
            }
        } else if (startDate != null && endDate == null) {
            setRangDate();
        } else if (startDate == null && endDate != null) {
            setRangDate();
        }
        // Positions the wheel from date, which is today at midnight when no start was given, or
        // the value chosen by setRangDate. If date is still null, the current time is used.
        setTime();
        wheelTime.setLabels("年", "月", "日", "", "", "");// 设置空字符串以隐藏单位提示   hide label
        wheelTime.setCyclic(false);//是否循环滚动
        wheelTime.setDividerColor(dividerColor);
        wheelTime.setDividerType(WheelView.DividerType.FILL);
        wheelTime.setLineSpacingMultiplier(1.6f);
        wheelTime.setTextColorOut(textColorOut);
        wheelTime.setTextColorCenter(textColorCenter);
        wheelTime.isCenterLabel(false); //是否只显示中间的label时间


        // Overrides any range set above. Selection runs from January 1 of the year ten years
        // before the current one up to now, keeping the current time of day in both bounds.
        Calendar calendar = Calendar.getInstance();
        int startYear = calendar.get(Calendar.YEAR);
        Calendar calendar1 = Calendar.getInstance();
        calendar.set(startYear - 10, 0, 1);
        wheelTime.setRangDate(calendar, calendar1);

        // A picked start is snapped to midnight, a picked end is stretched to the end of the day.
        wheelTime.setSelectListener(new WheelTime.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date ) {
                // Label text for the picked day, for example "yyyy-MM-dd" form regardless of the
                // time part of the date.
                String time = simpleDateFormat.format(date);
                if (timeType == 0) {
                    if (startDate == null) {
                        startDate = Calendar.getInstance();
                    }
                    startDate.setTime(date);
                    startDate.set(Calendar.HOUR_OF_DAY, 0);
                    startDate.set(Calendar.MINUTE, 0);
                    startDate.set(Calendar.SECOND, 0);
                    startDate.set(Calendar.MILLISECOND, 0);

                    tv_start_time.setText(time);
                }
                if (timeType == 1) {
                    if (endDate == null) {
                        endDate = Calendar.getInstance();
                    }
                    endDate.setTime(date);
                    endDate.set(Calendar.HOUR_OF_DAY, 23);
                    endDate.set(Calendar.MINUTE, 59);
                    endDate.set(Calendar.SECOND, 59);
                    endDate.set(Calendar.MILLISECOND, 999);
                    tv_end_time.setText(time);
                }

                // Re-snaps the start to midnight even when the end bound was the one edited.
                if (startDate != null) {
                    startDate.set(Calendar.HOUR_OF_DAY, 0);
                    startDate.set(Calendar.MINUTE, 0);
                    startDate.set(Calendar.SECOND, 0);
                    startDate.set(Calendar.MILLISECOND, 0);

                    LogUtils.e(TAG, "startDate==" + simpleDateFormat2.format(startDate.getTime()));
                }

                if (endDate != null) {
                    LogUtils.e(TAG, "endDate==" + simpleDateFormat2.format(endDate.getTime()));
                }
            }
        });
        // The start tab is active first. setTv(0) also moves the wheel to startDate.
        setTv(0);
    }

    @OnClick({R.id.tv_right, R.id.tv_back,R.id.tv_start_time,R.id.tv_end_time})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_right:
                try {
                    //把选择的时间转换为date
                    Date time = WheelTime.dateFormat.parse(wheelTime.getTime());
                    LogUtils.e(TAG, "wheelTime==" + wheelTime.getTime());
                    String time2 = simpleDateFormat.format(time);
                    if (timeType == 0) {
                        if (startDate == null) {
                            startDate = Calendar.getInstance();
                        }
                        // Only the end bound is widened to the end of its day in this handler.
                        startDate.setTime(time);
                        tv_start_time.setText(time2);
                    }

                    if (timeType == 1) {
                        if (endDate == null) {
                            endDate = Calendar.getInstance();
                        }
                        endDate.setTime(time);
                        endDate.set(Calendar.HOUR_OF_DAY, 23);
                        endDate.set(Calendar.MINUTE, 59);
                        endDate.set(Calendar.SECOND, 59);
                        endDate.set(Calendar.MILLISECOND, 999);
                        tv_end_time.setText(time2);
                    }
                    if (startDate == null) {
                        ToastUtils.showToast(mContext, "请选择开始时间");
                        return;
                    }
                    if (endDate == null) {
                        ToastUtils.showToast(mContext, "请选择结束时间");
                        return;
                    }
                    // Equal days pass. For example, a start of the 5th at 00:00:00 and an end of
                    // the 5th at 23:59:59 give one full day.
                    if (startDate.getTimeInMillis() > endDate.getTimeInMillis()) {
                        ToastUtils.showToast(mContext, "开始时间不能大于结束时间");
                        return;
                    }

                    // These strings become the "startTime"/"endTime" extras, for example a start
                    // ending in "00:00:00" and an end ending in "23:59:59".
                    String startTimeText = simpleDateFormat2.format(startDate.getTime());
                    String endTimeText = simpleDateFormat2.format(endDate.getTime());
                    LogUtils.e(TAG, startTimeText + "--" + endTimeText);
                    Intent intent = new Intent(this, EcgHistoryActivity.class);
                    intent.putExtra("startTime", startTimeText);
                    intent.putExtra("endTime", endTimeText);
                    startActivity(intent);
                    finish();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_start_time:
                timeType = 0;
                setTv(timeType);
                break;
            case R.id.tv_end_time:
                timeType = 1;
                // Opening the end tab with no end yet gives it the day the wheel is positioned
                // from, with time 23:59:59 and milliseconds left as they were in date.
                if (endDate == null) {
                    endDate = Calendar.getInstance();
                    endDate.setTime(date.getTime());
                    endDate.set(Calendar.HOUR_OF_DAY, 23);
                    endDate.set(Calendar.MINUTE, 59);
                    endDate.set(Calendar.SECOND, 59);
                }
                setTv(timeType);
                break;
        }
    }

    /**
     * Highlights the tab for timeType and greys the other one. If that bound is null, it shows the
     * placeholder text; otherwise it copies the bound into date and calls setTime, so the wheel
     * jumps to it.
     */
    private void setTv(int timeType) {
        if (startDate != null) {
            LogUtils.e(TAG, "startDate---1---" + simpleDateFormat2.format(startDate.getTime()));
        }

        if (endDate != null) {
            LogUtils.e(TAG, "endDate---1----" + simpleDateFormat2.format(endDate.getTime()));
        }

        if (timeType == 0) {
            tv_start_time.setTextColor(0xFF3A9CF6);
            tv_start_line.setBackgroundColor(0xFF3A9CF6);
            tv_end_time.setTextColor(0xFF666666);
            tv_end_line.setBackgroundColor(0xFFBDBDBD);
            if (startDate == null) {
                tv_start_time.setText("开始时间");
                tv_start_time.setTextColor(0xFF999999);
                tv_start_line.setBackgroundColor(0xFFBDBDBD);
            } else {
                date = Calendar.getInstance();
                date.setTime(startDate.getTime());
                setTime();
                tv_start_time.setText(simpleDateFormat.format(startDate.getTime()));
            }

        }

        if (timeType == 1) {
            tv_start_time.setTextColor(0xFF666666);
            tv_start_line.setBackgroundColor(0xFFBDBDBD);
            tv_end_time.setTextColor(0xFF3A9CF6);
            tv_end_line.setBackgroundColor(0xFF3A9CF6);
            if (endDate == null) {
                tv_end_time.setText("结束时间");
                tv_end_time.setTextColor(0xFF999999);
                tv_end_line.setBackgroundColor(0xFFBDBDBD);
            } else {
                date = Calendar.getInstance();
                date.setTime(endDate.getTime());
                setTime();
                tv_end_time.setText(simpleDateFormat.format(endDate.getTime()));
            }
        }
    }

    /**
     * Hands the bounds to the wheel, then resets date to now and moves it onto a bound. With both
     * bounds, for example start on the 1st, end on the 10th and now on the 20th, date becomes the
     * start. With one bound, date becomes that bound.
     */
    private void setRangDate() {
        wheelTime.setRangDate(startDate, endDate);
        date = Calendar.getInstance();
        if (startDate != null && endDate != null) {
            if (date == null || date.getTimeInMillis() < startDate.getTimeInMillis() || date.getTimeInMillis() > endDate.getTimeInMillis()) {
                date.setTime(startDate.getTime());
            }
        } else if (startDate != null) {
            date.setTime(startDate.getTime());
        } else if (endDate != null) {
            date.setTime(endDate.getTime());
        }
    }


    /**
     * Copies six fields from date, or from the current time when date is null, into setPicker.
     * Month is Calendar's zero-based value.
     */
    private void setTime() {
        int year, month, day, hours, minute, seconds;
        Calendar calendar = Calendar.getInstance();

        if (date == null) {
            calendar.setTimeInMillis(System.currentTimeMillis());
            year = calendar.get(Calendar.YEAR);
            month = calendar.get(Calendar.MONTH);
            day = calendar.get(Calendar.DAY_OF_MONTH);
            hours = calendar.get(Calendar.HOUR_OF_DAY);
            minute = calendar.get(Calendar.MINUTE);
            seconds = calendar.get(Calendar.SECOND);
        } else {
            year = date.get(Calendar.YEAR);
            month = date.get(Calendar.MONTH);
            day = date.get(Calendar.DAY_OF_MONTH);
            hours = date.get(Calendar.HOUR_OF_DAY);
            minute = date.get(Calendar.MINUTE);
            seconds = date.get(Calendar.SECOND);
        }
        wheelTime.setPicker(year, month, day, hours, minute, seconds);
    }


    /**
     * Shows tv_hint and sets isMore when the bounds are twelve months or more apart. With a start
     * on the 15th of a month and an end on the 15th a year later, the end is not before start plus
     * 12 months, so the hint is shown.
     */
    private void setHint() {
        if (startDate != null) {
            LogUtils.e(TAG, "startDate---2---" + simpleDateFormat2.format(startDate.getTime()));
        }
        if (endDate != null) {
            LogUtils.e(TAG, "endDate---2----" + simpleDateFormat2.format(endDate.getTime()));
        }


        if (startDate != null && endDate != null) {
            if (startDate.getTimeInMillis() < endDate.getTimeInMillis()) {
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(startDate.getTime());
                calendar.add(Calendar.MONTH, 12);
                Date date1 = calendar.getTime();  //时间差大于一年后限制时间

                if (endDate.getTime().getTime() < date1.getTime()) {
                    tv_hint.setVisibility(View.GONE);
                    isMore = false;
                } else {
                    tv_hint.setVisibility(View.VISIBLE);
                    isMore = true;
                }

            } else {
                // When the start is not before the end, the span is measured backwards from the
                // start instead.
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(startDate.getTime());
                calendar.add(Calendar.MONTH, -12);
                Date date1 = calendar.getTime();
                if (endDate.getTime().getTime() > date1.getTime()) {
                    tv_hint.setVisibility(View.GONE);
                    isMore = false;
                } else {
                    tv_hint.setVisibility(View.VISIBLE);
                    isMore = true;
                }
            }
        }
    }
    /**
     * Written only by setHint: true when the chosen span reaches twelve months.
     */
    boolean isMore = false;
    String searchKey = "";
}

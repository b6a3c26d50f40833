/*
 * Lets the user pick a start day and an end day on a year/month/day wheel and, once both are
 * valid, opens CaseSearchResultActivity with that range. Intent extras fill type and index, plus
 * startTime, endTime and searchKey when type is "all". initview then builds the wheel and parses
 * any given days into startDate and endDate. timeType decides which of the two calendars a wheel
 * selection or the confirm button writes to. setTv switches that target and moves the wheel
 * through the shared date calendar and setTime, and setHint recomputes the twelve-month flag
 * isMore that confirm checks.
 */
package com.welnevik.yilian.activityDiagnosis;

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

public class SelectionTimeActivity extends BaseActivity {
    @BindView(R.id.year)
    WheelView year;
    @BindView(R.id.month)
    WheelView month;
    @BindView(R.id.day)
    WheelView day;
    /**
     * 弹出时间控件
     */
    @BindView(R.id.timepicker)
    LinearLayout timePickerView;
    @BindView(R.id.tv_right)
    TextView tv_right;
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
    /**
     * Built anew on every initview call over the timepicker layout; setTime moves it, and the
     * confirm button reads its current text back.
     */
    WheelTime wheelTime;
    /**
     * Calendar the wheel is positioned from; setTime reads it, and setTv and setRangDate replace
     * it with a copy of the start, the end or the current moment.
     */
    private Calendar date = null;
    /**
     * Start of the range, set to midnight by initview and by the wheel listener; it is non-null
     * once initview has run, since both of its branches assign it.
     */
    private Calendar startDate = null;
    /**
     * End of the range; stays null until an end day is parsed, picked or the end tab is opened,
     * and a parsed end is pushed to 23:59:59.999 so that whole day is included.
     */
    private Calendar endDate = null;
    int textColorOut = 0xffa8a8a8;
    int textColorCenter = 0xff2a2a2a;
    int dividerColor = 0xffffffff;
    /**
     * 0 makes wheel selections and the confirm button write startDate, 1 makes them write endDate;
     * set by the two tab clicks and reset to 0 for type "all".
     */
    int timeType = 0;
    public Activity mContext;
    /**
     * Day-only format used to parse the incoming startTime and endTime and to show days in the
     * tabs; simpleDateFormat2 adds clock time for logs and for the extras sent onward.
     */
    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
    SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    /**
     * type, index and searchKey play no part in picking; they are only copied into the intent for
     * CaseSearchResultActivity.
     */
    String type = "";
    String startTime = "";
    String endTime = "";
    int index = 0;
    /**
     * Set by setHint when the two ends lie twelve months or more apart; the confirm button refuses
     * to continue while it is true, and it is left unchanged while either end is null.
     */
    boolean isMore = false;
    String searchKey = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_selection_time);
        mContext = SelectionTimeActivity.this;
        tv_right.setText("完成");
        tv_title.setText("选择时间");
        // index defaults to 0 when absent; startTime, endTime and searchKey are only read for type
        // "all", otherwise they keep their empty defaults.
        type = getIntent().getStringExtra("type");
        index = getIntent().getIntExtra("index", 0);
        if ("all".equals(type)) {
            LogUtils.e(TAG, "type==" + type);
            startTime = getIntent().getStringExtra("startTime");
            endTime = getIntent().getStringExtra("endTime");
            LogUtils.e(TAG, "startTime==" + startTime);
            LogUtils.e(TAG, "endTime==" + endTime);
            timeType = 0;
            searchKey = getIntent().getStringExtra("searchKey");
            LogUtils.e(TAG, "searchKey==" + searchKey);
        }
        initview();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A reused instance re-reads its extras here; for a type other than "all", startTime,
        // endTime and searchKey keep the previous intent's values, and startDate and endDate also
        // carry over into initview.
        type = intent.getStringExtra("type");
        index = intent.getIntExtra("index", 0);
        if ("all".equals(type)) {
            LogUtils.e(TAG, "type==" + type);
            startTime = intent.getStringExtra("startTime");
            endTime = intent.getStringExtra("endTime");
            LogUtils.e(TAG, "startTime==" + startTime);
            LogUtils.e(TAG, "endTime==" + endTime);
            timeType = 0;
            searchKey = intent.getStringExtra("searchKey");
            LogUtils.e(TAG, "searchKey==" + searchKey);
        }
        initview();
    }

    private void initview() {
        // With no start given, the range starts today at midnight and the wheel opens there too.
        if (Utility.isEmpty(startTime)) {
            //开始时间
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
                // startDate is created before parsing, so a startTime that does not match
                // yyyy-MM-dd leaves it at the current moment and leaves the tab text unchanged.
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

        // An empty endTime leaves endDate as it was: null on first creation, or the previous value
        // when called again from onNewIntent.
        if (!Utility.isEmpty(endTime)) {
            try {
                //结束时间
                endDate = Calendar.getInstance();
                endDate.setTime(simpleDateFormat.parse(endTime));
                // Pushing the end to the last millisecond means a range that starts and ends on
                // the same day still has its start before its end.
                endDate.set(Calendar.HOUR_OF_DAY, 23);
                endDate.set(Calendar.MINUTE, 59);
                endDate.set(Calendar.SECOND, 59);
                endDate.set(Calendar.MILLISECOND, 999);
                tv_end_time.setText(simpleDateFormat.format(endDate.getTime()));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        // Only the year, month and day columns are enabled; the three later columns are switched
        // off.
        wheelTime = new WheelTime(timePickerView, new boolean[]{true, true, true, false, false, false},
                17, 18);
        //设置时间范围
        if ((startDate != null && endDate != null && startDate.getTimeInMillis() <= endDate.getTimeInMillis())) {
            this.setRangDate();
        } else if (startDate != null && endDate == null) {
            this.setRangDate();
        } else if (startDate == null && endDate != null) {
            this.setRangDate();
        }
        // If neither the empty-start branch nor setRangDate set date, it is still null on first
        // creation and setTime falls back to the current moment.
        this.setTime();
        //设置中文
        wheelTime.setLabels("年", "月", "日", "", "", "");
        wheelTime.setCyclic(false);
        //设置分隔线颜色
        wheelTime.setDividerColor(dividerColor);
        wheelTime.setDividerType(WheelView.DividerType.FILL);
        wheelTime.setLineSpacingMultiplier(1.6f);
        wheelTime.setTextColorOut(textColorOut);
        wheelTime.setTextColorCenter(textColorCenter);
        wheelTime.isCenterLabel(false);

        Calendar dateMin = Calendar.getInstance();
        Calendar dateMax = Calendar.getInstance();
        // set(year, month, day) keeps the current time of day, so for current year N the lower
        // bound is 1 January (month 0) of N-10 at the present clock time; the upper bound is now.
        dateMin.set(Calendar.getInstance().get(Calendar.YEAR) - 10, 0, 1);
        wheelTime.setRangDate(dateMin, dateMax);
        wheelTime.setSelectListener(new WheelTime.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                String tv_time = simpleDateFormat.format(date);
                if (timeType == 0) {
                    if (startDate == null) {
                        startDate = Calendar.getInstance();
                    }
                    startDate.setTime(date);
                    startDate.set(Calendar.HOUR_OF_DAY, 0);
                    startDate.set(Calendar.MINUTE, 0);
                    startDate.set(Calendar.SECOND, 0);
                    startDate.set(Calendar.MILLISECOND, 0);
                    tv_start_time.setText(tv_time);
                }
                if (timeType == 1) {
                    if (endDate == null) {
                        endDate = Calendar.getInstance();
                    }
                    endDate.setTime(date);
                    tv_end_time.setText(tv_time);
                }
                // Normalising again here also covers a startDate that an earlier path set without
                // clearing its time.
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
                // Recomputes isMore and the hint, so the warning follows every wheel move.
                setHint();
            }
        });
        // Opens on the start tab, which also moves the wheel to startDate.
        setTv(0);
    }

    @OnClick({R.id.tv_right, R.id.tv_start_time, R.id.tv_end_time, R.id.tv_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_start_time:
                timeType = 0;
                setTv(timeType);
                break;
            case R.id.tv_end_time:
                timeType = 1;
                // Opening the end tab with no end yet seeds it from the day the wheel is showing,
                // at 23:59:59, so setTv(1) has a day to display.
                if (endDate == null) {
                    endDate = Calendar.getInstance();
                    endDate.setTime(date.getTime());
                    endDate.set(Calendar.HOUR_OF_DAY, 23);
                    endDate.set(Calendar.MINUTE, 59);
                    endDate.set(Calendar.SECOND, 59);
                }
                setTv(timeType);
                break;
            case R.id.tv_right:
                Date date = null;
                try {
                    // Confirm first parses the wheel's current text into whichever end timeType
                    // points at, so the day on the wheel is committed even without a select
                    // callback.
                    date = WheelTime.dateFormat.parse(wheelTime.getTime());
                    LogUtils.e(TAG, "wheelTime==" + wheelTime.getTime());
                    String tv_time = simpleDateFormat.format(date);
                    if (timeType == 0) {
                        if (startDate == null) {
                            startDate = Calendar.getInstance();
                        }
                        startDate.setTime(date);
                        tv_start_time.setText(tv_time);
                    }
                    if (timeType == 1) {
                        if (endDate == null) {
                            endDate = Calendar.getInstance();
                        }
                        endDate.setTime(date);
                        tv_end_time.setText(tv_time);
                    }
                    // The checks run in this order and only the first failure is shown; isMore
                    // holds the result of the most recent setHint call.
                    if (startDate == null) {
                        ToastUtils.showToast(mContext, "请选择开始时间");
                    } else if (endDate == null) {
                        ToastUtils.showToast(mContext, "请选择结束时间");
                    } else if (isMore) {
                        ToastUtils.showToast(mContext, "选择的时间范围超过了12个月，请缩小范围后重试!");
                    } else if (startDate.getTimeInMillis() > endDate.getTimeInMillis()) {
                        ToastUtils.showToast(mContext, "开始时间不能大于结束时间");
                    } else {
                        // Both ends are sent as yyyy-MM-dd HH:mm:ss along with type, index and
                        // searchKey; the code does not finish this screen after launching the next
                        // one.
                        String start = simpleDateFormat2.format(startDate.getTime());
                        String end = simpleDateFormat2.format(endDate.getTime());
                        LogUtils.e(TAG, start + "--" + end);
                        Intent intent1 = new Intent(this, CaseSearchResultActivity.class);
                        intent1.putExtra("startTime", start);
                        intent1.putExtra("endTime", end);
                        intent1.putExtra("type", type);
                        intent1.putExtra("index", index);
                        intent1.putExtra("searchKey", searchKey);
                        startActivity(intent1);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.tv_back:
                finish();
                break;
        }
    }

    /**
     * Highlights the chosen tab in blue 0xFF3A9CF6 and greys the other. A null end shows a grey
     * placeholder; otherwise that end is copied into date and setTime jumps the wheel to it, then
     * the hint is refreshed.
     */
    private void setTv(int tab) {
        if (startDate != null)
            LogUtils.e(TAG, "startDate---1---" + simpleDateFormat2.format(startDate.getTime()));
        if (endDate != null)
            LogUtils.e(TAG, "endDate---1----" + simpleDateFormat2.format(endDate.getTime()));
        if (tab == 0) {
            int orange = 0xFF3A9CF6;
            tv_start_time.setTextColor(orange);
            tv_start_line.setBackgroundColor(orange);
            tv_end_time.setTextColor(0xFF666666);
            tv_end_line.setBackgroundColor(0xFFBDBDBD);
            if (startDate == null) {
                tv_start_time.setText("开始时间");
                tv_start_time.setTextColor(0xFF999999);
                tv_start_line.setBackgroundColor(0xFFBDBDBD);
            } else {
                // A fresh copy keeps the wheel's calendar a separate object from the one held in
                // startDate.
                date = Calendar.getInstance();
                date.setTime(startDate.getTime());
                this.setTime();
                tv_start_time.setText(simpleDateFormat.format(startDate.getTime()));
            }
        }
        if (tab == 1) {
            tv_start_time.setTextColor(0xFF666666);
            tv_start_line.setBackgroundColor(0xFFBDBDBD);
            int orange = 0xFF3A9CF6;
            tv_end_time.setTextColor(orange);
            tv_end_line.setBackgroundColor(orange);
            if (endDate == null) {
                tv_end_time.setText("结束时间");
                tv_end_time.setTextColor(0xFF999999);
                tv_end_line.setBackgroundColor(0xFFBDBDBD);
            } else {
                date = Calendar.getInstance();
                date.setTime(endDate.getTime());
                this.setTime();
                tv_end_time.setText(simpleDateFormat.format(endDate.getTime()));
            }
        }
        this.setHint();
    }

    /**
     * Passes the current start and end to the wheel as its bounds, then picks where the wheel
     * opens. Today is used if both ends are set and today lies between them. Otherwise it opens on
     * the start, or on the end when only the end exists; for example, a start of today at midnight
     * and a later end keep date at now.
     */
    private void setRangDate() {
        wheelTime.setRangDate(startDate, endDate);
        date = Calendar.getInstance();
        if (startDate != null && endDate != null) {
            if (date == null ||
                    date.getTimeInMillis() < startDate.getTimeInMillis()
                    || date.getTimeInMillis() > endDate.getTimeInMillis()) {
                date.setTime(startDate.getTime());
            }
        } else if (startDate != null) {
            date.setTime(startDate.getTime());
        } else if (endDate != null) {
            date.setTime(endDate.getTime());
        }
    }

    /**
     * Takes year, zero-based month, day and clock fields from date, or from now when date is null,
     * and passes them to the wheel exactly as Calendar returns them.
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
            calendar = date;
            year = calendar.get(Calendar.YEAR);
            month = calendar.get(Calendar.MONTH);
            day = calendar.get(Calendar.DAY_OF_MONTH);
            hours = calendar.get(Calendar.HOUR_OF_DAY);
            minute = calendar.get(Calendar.MINUTE);
            seconds = calendar.get(Calendar.SECOND);
        }
        wheelTime.setPicker(year, month, day, hours, minute, seconds);
    }

    /**
     * Only acts when both ends exist. When the start is before the end, the hint shows and isMore
     * is set unless the end is earlier than the start plus twelve months. A start on 1 March at
     * midnight gives a limit of 1 March a year later: an end at 23:59:59 on the last day of
     * February hides the hint, while an end on that 1 March shows it.
     */
    private void setHint() {
        if (startDate != null)
            LogUtils.e(TAG, "startDate---2---" + simpleDateFormat2.format(startDate.getTime()));
        if (endDate != null)
            LogUtils.e(TAG, "endDate---2----" + simpleDateFormat2.format(endDate.getTime()));
        if (startDate != null && endDate != null) {
            if (startDate.getTimeInMillis() < endDate.getTimeInMillis()) {
                Calendar calendarStart = Calendar.getInstance();
                calendarStart.setTime(startDate.getTime());
                calendarStart.add(Calendar.MONTH, 12);
                Date date = calendarStart.getTime();
                if (endDate.getTime().getTime() < date.getTime()) {
                    tv_hint.setVisibility(View.GONE);
                    isMore = false;
                } else {
                    tv_hint.setVisibility(View.VISIBLE);
                    isMore = true;
                }
            } else {
                // When the start is not before the end, the same twelve-month test runs backwards
                // from the start, so a reversed range spanning a year or more is also flagged.
                Calendar calendarStart = Calendar.getInstance();
                calendarStart.setTime(startDate.getTime());
                calendarStart.add(Calendar.MONTH, -12);
                Date date = calendarStart.getTime();
                if (endDate.getTime().getTime() > date.getTime()) {
                    tv_hint.setVisibility(View.GONE);
                    isMore = false;
                } else {
                    tv_hint.setVisibility(View.VISIBLE);
                    isMore = true;
                }
            }
        }
    }
}

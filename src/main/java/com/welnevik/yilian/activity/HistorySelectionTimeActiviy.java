/*
 * Lets the user pick a start day and an end day on a year-month-day wheel and returns them to the
 * caller. onCreate or onNewIntent reads optional preset dates from the intent. initview then
 * builds the WheelTime, seeds startDate, endDate and the shared field date, and wires the wheel's
 * select listener. Tapping the start or end label sets timeType, which decides which calendar
 * later wheel changes and the confirm tap write into; setTv moves the wheel to that calendar and
 * setHint recomputes the twelve-month warning. Confirming validates the pair and finishes with
 * result code 10085.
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

public class HistorySelectionTimeActiviy extends BaseActivity {

    public Activity mContext;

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

    @BindView(R.id.year)
    WheelView year;
    @BindView(R.id.month)
    WheelView month;
    @BindView(R.id.day)
    WheelView day;

    @BindView(R.id.timepicker)
    LinearLayout timePickerView;

    /**
     * Rebuilt on every initview call; the confirm tap reads the wheel's current value back from it
     * through getTime.
     */
    WheelTime wheelTime;

    /**
     * The day the wheel should display. setTime reads it and falls back to the current moment when
     * it is null; setTv, setRangDate and initview overwrite it before moving the wheel.
     */
    private Calendar date = null;

    /**
     * The start is kept at 00:00:00.000 of its day, and the end, when parsed from the intent, at
     * 23:59:59.999, so comparing millis covers both whole days.
     */
    private Calendar startDate = null;
    private Calendar endDate = null;

    int textColorOut = 0xffa8a8a8;
    int textColorCenter = 0xff2a2a2a;
    int dividerColor = 0xffFFFFFF;

    int timeType = 0;  //0--起始时间   1---结束时间

    /**
     * Day-only pattern used for the labels and for parsing the intent's startTime and endTime;
     * simpleDateFormat2 adds the time of day for logs and for the returned extras.
     */
    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
    SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    String type = "";

    String startTime = "";
    String endTime = "";

    int index = 0;
    /**
     * 是否超过十二个月
     * */
    boolean isMore = false;
    /**
     * 筛选的关键字
     * */
    String searchKey = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sport_time_selector);
        mContext = this;
        tv_right.setText("完成");
        tv_title.setText("选择时间");

        // The extras other than type and index are read only when type is "all". Otherwise
        // startTime, endTime and searchKey keep their previous values, which start empty, so
        // initview falls back to today as the start.
        type = getIntent().getStringExtra("type");
        index = getIntent().getIntExtra("index", 0);

        if ("all".equals(type)) {
            LogUtils.e(TAG,"type=="+type);
            startTime = getIntent().getStringExtra("startTime");
            endTime = getIntent().getStringExtra("endTime");
            LogUtils.e(TAG,"startTime=="+startTime);
            LogUtils.e(TAG,"endTime=="+endTime);
            timeType = 0;

            searchKey = getIntent().getStringExtra("searchKey");
            LogUtils.e(TAG,"searchKey=="+searchKey);
        }
        initview();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Repeats onCreate's intent parsing for a reused instance, then runs initview again, which
        // builds a fresh WheelTime and listener over the same layout.
        super.onNewIntent(intent);
        type = intent.getStringExtra("type");
        index = intent.getIntExtra("index", 0);

        if ("all".equals(type)) {
            LogUtils.e(TAG,"type=="+type);
            startTime = intent.getStringExtra("startTime");
            endTime = intent.getStringExtra("endTime");
            LogUtils.e(TAG,"startTime=="+startTime);
            LogUtils.e(TAG,"endTime=="+endTime);
            timeType = 0;

            searchKey = intent.getStringExtra("searchKey");
            LogUtils.e(TAG,"searchKey=="+searchKey);
        }
        initview();
    }

    private void initview() {

        // With no preset start, the start becomes today's midnight and the wheel date follows it;
        // the start label is left for setTv to fill.
        if (Utility.isEmpty(startTime)) {
            startDate = Calendar.getInstance();
            startDate.setTimeInMillis(System.currentTimeMillis());
            //从0开始
            startDate.set(Calendar.HOUR_OF_DAY, 0);
            startDate.set(Calendar.MINUTE, 0);
            startDate.set(Calendar.SECOND, 0);
            startDate.set(Calendar.MILLISECOND, 0);
            date = Calendar.getInstance();
            date.setTime(startDate.getTime());
        } else {
            try {
                // If parsing throws, startDate remains the fresh instance holding the current
                // moment with its time of day, and the label is not updated.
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

        // With no preset end, endDate stays null until the end label is tapped or the wheel
        // changes while timeType is 1.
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

        // The flag array turns on the year, month and day wheels and turns off the hour, minute
        // and second wheels.
        wheelTime = new WheelTime(timePickerView, new boolean[]{true, true, true, false, false, false}, 17, 18);

        // The preset range goes to the wheel only when it is ordered or has a single bound; an
        // inverted pair is skipped, and date keeps the value set above.
        if (startDate != null && endDate != null) {
            if (startDate.getTimeInMillis() <= endDate.getTimeInMillis()) {
                setRangDate();
            }
        } else if (startDate != null && endDate == null) {
            setRangDate();
        } else if (startDate == null && endDate != null) {
            setRangDate();
        }

        // Relies on date being set by the blocks above, so the wheel opens on the start day.
        setTime();

        wheelTime.setLabels("年", "月", "日", "", "", "");

        wheelTime.setCyclic(false);

        wheelTime.setDividerColor(dividerColor);
        wheelTime.setDividerType(WheelView.DividerType.FILL);
        wheelTime.setLineSpacingMultiplier(1.6F);
        wheelTime.setTextColorOut(textColorOut);
        wheelTime.setTextColorCenter(textColorCenter);
        wheelTime.isCenterLabel(false);

        // mystartDate is January 1 of the year ten before the current one, at the current time of
        // day, and myendDate is now. For example, in year Y the range runs from January 1 of Y
        // minus 10 up to today. This call comes after setRangDate and passes these new bounds to
        // the wheel.
        Calendar mystartDate = Calendar.getInstance();
        Calendar myendDate = Calendar.getInstance();
        mystartDate.set(Calendar.getInstance().get(Calendar.YEAR) - 10, 0, 1);

        wheelTime.setRangDate(mystartDate, myendDate);
        wheelTime.setSelectListener(new WheelTime.OnTimeSelectListener() {

            @Override
            public void onTimeSelect(Date date) {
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
                    tv_end_time.setText(time);
                }

                // Truncating again here keeps the start at midnight even when only the end was
                // changed.
                if (startDate != null) {
                    startDate.set(Calendar.HOUR_OF_DAY, 0);
                    startDate.set(Calendar.MINUTE, 0);
                    startDate.set(Calendar.SECOND, 0);
                    startDate.set(Calendar.MILLISECOND, 0);
                    LogUtils.e(TAG,"startDate=="+ simpleDateFormat2.format(startDate.getTime()));
                }

                if (endDate != null) {
                    LogUtils.e(TAG,"endDate=="+simpleDateFormat2.format(endDate.getTime()));
                }

                setHint();
            }
        });

        // Opens with the start label active, which also moves the wheel to startDate when it
        // exists.
        setTv(0);
    }

    @OnClick({R.id.tv_right, R.id.tv_start_time, R.id.tv_end_time, R.id.tv_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_start_time: {
                timeType = 0;
                setTv(timeType);
                break;
            }
            case R.id.tv_end_time: {
                timeType = 1;
                // A first tap on the end label seeds the end from the wheel's current date at
                // 23:59:59, so setTv moves the wheel there instead of showing the placeholder.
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

            case R.id.tv_back: {
                finish();
                break;
            }

            case R.id.tv_right: {
                try {
                    // The wheel string is parsed with WheelTime's own format, then formatted
                    // day-only for the label.
                    Date ddate = WheelTime.dateFormat.parse(wheelTime.getTime());
                    LogUtils.e(TAG,"wheelTime=="+wheelTime.getTime());
                    String time = simpleDateFormat.format(ddate);
                    if (timeType == 0) {
                        if (startDate == null) {
                            startDate = Calendar.getInstance();
                        }
                        startDate.setTime(ddate);
                        tv_start_time.setText(time);
                    }

                    if (timeType == 1) {
                        if (endDate == null) {
                            endDate = Calendar.getInstance();
                        }
                        endDate.setTime(ddate);
                        tv_end_time.setText(time);
                    }

                    // The checks run in this order, and each stops at its toast without finishing:
                    // missing start, missing end, isMore as last set by setHint, then a start
                    // later than the end.
                    if (startDate == null) {
                        ToastUtils.showToast(mContext, "请选择开始时间");
                        return;
                    }

                    if (endDate == null) {
                        ToastUtils.showToast(mContext, "请选择结束时间");
                        return;
                    }

                    if (isMore) {
                        ToastUtils.showToast(mContext, "选择的时间范围超过了12个月，请缩小范围后重试!");
                        return;
                    }

                    if (startDate.getTimeInMillis() > endDate.getTimeInMillis()) {
                        ToastUtils.showToast(mContext, "开始时间不能大于结束时间");
                        return;
                    }
                    String start = simpleDateFormat2.format(startDate.getTime());
                    String end = simpleDateFormat2.format(endDate.getTime());
                    LogUtils.e(TAG,start+"--"+end);

                    // The caller receives both bounds as "yyyy-MM-dd HH:mm:ss" strings under
                    // startTime and endTime with result code 10085.
                    Intent mIntent = new Intent();
                    mIntent.putExtra("startTime", start);
                    mIntent.putExtra("endTime", end);
                    setResult(10085, mIntent);
                    finish();

                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
        }
    }

    /**
     * The parameter shadows the field, and callers pass the field's current value. The active
     * label and underline turn blue and the other pair grey. An unset active date shows its
     * placeholder in lighter grey instead; a set one is copied into date so setTime moves the
     * wheel to it.
     */
    private void setTv(int timeType) {
        if (startDate != null) {
            LogUtils.e(TAG,"startDate---1---"+simpleDateFormat2.format(startDate.getTime()));
        }
        if (endDate != null) {
            LogUtils.e(TAG,"endDate---1----"+simpleDateFormat2.format(endDate.getTime()));
        }

        if (timeType == 0) {
            tv_start_time.setTextColor(0xff3a9cf6);
            tv_start_line.setBackgroundColor(0xff3a9cf6);
            tv_end_time.setTextColor(0xff666666);
            tv_end_line.setBackgroundColor(0xffbdbdbd);
            if (startDate == null) {
                tv_start_time.setText("开始时间");
                tv_start_time.setTextColor(0xff999999);
                tv_start_line.setBackgroundColor(0xffbdbdbd);
            } else {
                date = Calendar.getInstance();
                date.setTime(startDate.getTime());
                setTime();
                tv_start_time.setText(simpleDateFormat.format(startDate.getTime()));
            }
        }

        if (timeType == 1) {
            tv_start_time.setTextColor(0xff666666);
            tv_start_line.setBackgroundColor(0xffbdbdbd);
            tv_end_time.setTextColor(0xff3a9cf6);
            tv_end_line.setBackgroundColor(0xff3a9cf6);
            if (endDate == null) {
                tv_end_time.setText("结束时间");
                tv_end_time.setTextColor(0xff999999);
                tv_end_line.setBackgroundColor(0xffbdbdbd);
            } else {
                date = Calendar.getInstance();
                date.setTime(endDate.getTime());
                setTime();
                tv_end_time.setText(simpleDateFormat.format(endDate.getTime()));
            }
        }

        setHint();
    }

    /**
     * Hands the bounds to the wheel and resets date to now. With both bounds, date moves to
     * startDate only when now lies outside the range; with one bound, date takes that bound.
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
     * The month comes from Calendar.MONTH and is therefore zero-based, so March gives 2. Hour,
     * minute and second are passed along even though those wheels are hidden.
     */
    private void setTime() {
        int year, month, day, h, m, s;
        Calendar calendar = Calendar.getInstance();
        if (date == null) {
            calendar.setTimeInMillis(System.currentTimeMillis());
            year = calendar.get(Calendar.YEAR);
            month = calendar.get(Calendar.MONTH);
            day = calendar.get(Calendar.DAY_OF_MONTH);

            h = calendar.get(Calendar.HOUR_OF_DAY);
            m = calendar.get(Calendar.MINUTE);
            s = calendar.get(Calendar.SECOND);
        } else {

            year = date.get(Calendar.YEAR);
            month = date.get(Calendar.MONTH);
            day = date.get(Calendar.DAY_OF_MONTH);

            h = date.get(Calendar.HOUR_OF_DAY);
            m = date.get(Calendar.MINUTE);
            s = date.get(Calendar.SECOND);
        }

        wheelTime.setPicker(year, month, day, h, m, s);
    }

    /**
     * Compares the pair against a twelve-month window from the start and sets isMore and the
     * hint's visibility. When either calendar is null, both stay as they were.
     */
    private void setHint() {
        if (startDate != null) {
            LogUtils.e(TAG,"startDate---2---"+simpleDateFormat2.format(startDate.getTime()));
        }
        if (endDate != null) {
            LogUtils.e(TAG,"endDate---2----"+simpleDateFormat2.format(endDate.getTime()));
        }

        if (startDate != null && endDate != null) {
            // Example: a start at midnight on 15 March gives a limit at midnight on 15 March of
            // the next year. An end on 14 March of that year at 23:59:59.999 falls before the
            // limit and hides the hint; an end on 15 March of that year shows it.
            if (startDate.getTimeInMillis() < endDate.getTimeInMillis()) {
                Calendar star = Calendar.getInstance();
                star.setTime(startDate.getTime());
                star.add(Calendar.MONTH, + 12);
                Date limitDate = star.getTime();

                if (endDate.getTime().getTime() < limitDate.getTime()) {
                    tv_hint.setVisibility(View.GONE);
                    isMore = false;
                } else {
                    tv_hint.setVisibility(View.VISIBLE);
                    isMore = true;
                }
            } else {
                Calendar star = Calendar.getInstance();
                star.setTime(startDate.getTime());
                star.add(Calendar.MONTH, - 12);
                Date limitDate = star.getTime();

                if (endDate.getTime().getTime() > limitDate.getTime()) {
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

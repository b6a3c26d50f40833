/*
 * Lets the user pick a date range on a year-month-day wheel and returns it to the caller. Start
 * and end strings in yyyy-MM-dd arrive as intent extras. initview parses them into startDate
 * (midnight) and endDate (23:59:59.999), builds the WheelTime and selects the start field. Tapping
 * a field switches timeType and moves the wheel to that field's value through date and setTime,
 * while wheel changes write back into the active field and setHint recomputes the
 * over-twelve-months flag. The right button validates both ends and returns them as yyyy-MM-dd
 * HH:mm:ss extras with result code 2.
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

/**
 * @function 检查时间选择
 */
public class InspectSelectionTimeActivity extends BaseActivity {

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

    public Activity mContext;

    /**
     * Date the wheel is moved to by setTime; initview, setTv and setRangDate point it at the
     * active value, and null makes setTime use the current time.
     */
    private Calendar date = null;

    @BindView(R.id.timepicker)
    LinearLayout timePickerView;

    @BindView(R.id.tv_hint)
    TextView tv_hint;

    @BindView(R.id.month)
    WheelView month;
    @BindView(R.id.day)
    WheelView day;

    @BindView(R.id.year)
    WheelView year;

    /**
     * Chosen range ends, null meaning not yet chosen; startDate is kept at midnight, while endDate
     * gets 23:59:59 when derived from an extra or seeded on the end tab but takes the wheel's
     * value unchanged on later picks.
     */
    private Calendar startDate = null;
    private Calendar endDate = null;

    /**
     * ARGB colours for wheel text away from and at the centre, and for the divider lines.
     */
    private int textColorOut = 0xFFA8A8A8;
    private int textColorCenter = 0xFF2A2A2A;
    private int dividerColor = 0xFFFFFFFF;

    //0:开始时间,1:结束时间
    private int timeType = 0;

    /**
     * Date-only format for parsing the incoming extras and showing the fields; simpleDateFormat2
     * adds the time of day and is used for logging and the returned extras.
     */
    private SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
    private SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    private WheelTime wheelTime;

    /**
     * Raw extras from the launching intent, expected as yyyy-MM-dd; an empty value leaves that end
     * to the defaults in initview.
     */
    private String startTime = "";
    private String endTime = "";

    /**
     * Set by setHint when the two ends are twelve or more months apart; the right button refuses
     * to finish while it is true.
     */
    private boolean isMore = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_selection_time);
        mContext = this;
        tv_right.setText("完成");
        tv_title.setText("选择时间");

        startTime = getIntent().getStringExtra("startTime");
        endTime = getIntent().getStringExtra("endTime");

        initview();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Launching this instance again reads fresh extras and rebuilds the picker; endDate is
        // only reassigned when endTime is non-empty, so otherwise the previous end stays.
        startTime = intent.getStringExtra("startTime");
        endTime = intent.getStringExtra("endTime");

        // Editing restarts on the start field, matching the setTv(0) call at the end of initview.
        timeType = 0;

        initview();
    }

    private void initview() {
        // With no start extra, the start defaults to today at midnight and the wheel date to the
        // same instant.
        if (Utility.isEmpty(startTime)) {
            startDate = Calendar.getInstance();
            startDate.setTimeInMillis(System.currentTimeMillis());
            startDate.set(Calendar.HOUR_OF_DAY, 00);
            startDate.set(Calendar.MINUTE, 00);
            startDate.set(Calendar.SECOND, 00);
            startDate.set(Calendar.MILLISECOND, 0);
            date = Calendar.getInstance();
            date.setTime(startDate.getTime());
        } else {
            try {
                // startDate is created before parsing, so it is non-null after this block; if the
                // text fails to parse it keeps the current time and the field text stays unset.
                startDate = Calendar.getInstance();
                startDate.setTime(simpleDateFormat.parse(startTime));
                startDate.set(Calendar.HOUR_OF_DAY, 00);
                startDate.set(Calendar.MINUTE, 00);
                startDate.set(Calendar.SECOND, 00);
                startDate.set(Calendar.MILLISECOND, 0);
                tv_start_time.setText(simpleDateFormat.format(startDate.getTime()));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        // The end is pushed to the last millisecond of its day so a same-day range still has start
        // before end and covers that whole day.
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

        // The boolean array turns on the first three of six wheels, labelled year, month and day
        // below, and leaves the rest off.
        wheelTime = new WheelTime(timePickerView, new boolean[]{true, true, true, false, false, false}, 17, 18);

        // When the start is after the end no bounds are applied from these values and date keeps
        // its previous value, possibly null, which setTime then treats as now.
        if (startDate != null && endDate != null) { //都不为空
            if (startDate.getTimeInMillis() > endDate.getTimeInMillis()) {
            } else {
                setRangDate();
            }
        } else if (startDate != null && endDate == null) { //开始时间不为空 结束date为空
            setRangDate();
        } else if (startDate == null && endDate != null) { //开始时间为空 结束时间不为空
            setRangDate();
        }

        // setTime must run after the wheel exists and after date is settled above, since it reads
        // date to place the wheel.
        setTime();
        wheelTime.setLabels("年", "月", "日", "", "", "");

        wheelTime.setCyclic(false);
        //设置分割线颜色
        wheelTime.setDividerColor(dividerColor);
        //设置分割线的类型
        wheelTime.setDividerType(WheelView.DividerType.FILL);
        //设置间距倍数
        wheelTime.setLineSpacingMultiplier(1.6F);
        //设置未选中项的文字颜色
        wheelTime.setTextColorOut(textColorOut);
        //设置选中项的颜色
        wheelTime.setTextColorCenter(textColorCenter);
        wheelTime.isCenterLabel(false); //是否只显示中间选中项的label文字，false则每项item全部都带有label。

        // 可选范围：十年前的1月1日至今天
        Calendar rangeStart = Calendar.getInstance();
        Calendar rangeEnd = Calendar.getInstance();

        // set(year, 0, 1) changes only the date, so rangeStart keeps the current time of day; this
        // bounds call comes after any made through setRangDate above.
        rangeStart.set(Calendar.getInstance().get(Calendar.YEAR) - 10, 0, 1);
        wheelTime.setRangDate(rangeStart, rangeEnd);

        // Runs on each wheel change: the value goes into whichever field timeType marks active,
        // then setHint refreshes the hint and isMore so the right button checks the current span.
        wheelTime.setSelectListener(new WheelTime.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date1) {
                String time = simpleDateFormat.format(date1);

                if (timeType == 0) {
                    if (startDate == null) {
                        startDate = Calendar.getInstance();
                    }
                    // The start is truncated to midnight, whereas the end below takes the picked
                    // value without adjusting its time.
                    startDate.setTime(date1);
                    startDate.set(Calendar.HOUR_OF_DAY, 00);
                    startDate.set(Calendar.MINUTE, 00);
                    startDate.set(Calendar.SECOND, 00);
                    startDate.set(Calendar.MILLISECOND, 0);
                    tv_start_time.setText(time);
                }
                if (timeType == 1) {
                    if (endDate == null) {
                        endDate = Calendar.getInstance();
                    }
                    endDate.setTime(date1);
                    tv_end_time.setText(time);
                }

                // Truncation is repeated so the logged start is midnight whichever field changed.
                if (startDate != null) {
                    startDate.set(Calendar.HOUR_OF_DAY, 00);
                    startDate.set(Calendar.MINUTE, 00);
                    startDate.set(Calendar.SECOND, 00);
                    startDate.set(Calendar.MILLISECOND, 0);
                    LogUtils.e(TAG, "startDate==" + simpleDateFormat2.format(startDate.getTime()));
                }
                if (endDate != null) {
                    LogUtils.e(TAG, "endDate==" + simpleDateFormat2.format(endDate.getTime()));
                }
                setHint();
            }
        });

        //设置开始时间为选中时间
        setTv(0);
    }

    @OnClick({R.id.tv_right, R.id.tv_start_time, R.id.tv_end_time, R.id.tv_back})
    public void onClick(View view) {
        // Tapping a field makes it active and moves the wheel to its value; the right button
        // confirms and the back button leaves without setting a result.
        switch (view.getId()) {
            case R.id.tv_start_time:
                timeType = 0;
                setTv(timeType);
                break;
            case R.id.tv_end_time:
                timeType = 1;
                // The first visit to the end tab seeds the end from date, which setTv(0) at the
                // end of initview set from startDate, at 23:59:59 of that day, with milliseconds
                // copied from date.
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
                //确定
                try {
                    // The wheel's current value is re-read and written into the active field
                    // before validation; here the start is not truncated, and a parse failure
                    // lands in the catch with the screen left open.
                    Date date = WheelTime.dateFormat.parse(wheelTime.getTime());
                    String time = simpleDateFormat.format(date);
                    if (timeType == 0) {
                        if (startDate == null) {
                            startDate = Calendar.getInstance();
                        }
                        startDate.setTime(date);
                        tv_start_time.setText(time);
                    }
                    if (timeType == 1) {
                        if (endDate == null) {
                            endDate = Calendar.getInstance();
                        }
                        endDate.setTime(date);
                        tv_end_time.setText(time);
                    }

                    // Checks run in order: both ends present, span under twelve months (isMore
                    // from the latest setHint), then start not after end; each failure shows a
                    // toast and returns.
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

                    // Both ends are returned with their time of day; for example, a start at
                    // midnight and an end seeded at 23:59:59 on the same day form a one-day range.
                    String resultStartTime = simpleDateFormat2.format(startDate.getTime());
                    String resultEndTime = simpleDateFormat2.format(endDate.getTime());

                    Intent intent = new Intent();
                    intent.putExtra("startTime", resultStartTime);
                    intent.putExtra("endTime", resultEndTime);
                    setResult(2, intent);
                    finish();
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
     * Highlights the given field (0 start, 1 end) in blue and greys the other; an unset field
     * shows its placeholder in grey instead, and a set field moves the wheel to its value before
     * setHint runs.
     */
    private void setTv(int type) {
        if (type == 0) {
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
        if (type == 1) {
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

        setHint();
    }

    /**
     * Hands both ends, either possibly null, to the wheel as its bounds, then picks date: the
     * current time when it lies inside a full range, otherwise the start, or whichever single end
     * exists.
     */
    private void setRangDate() {
        wheelTime.setRangDate(startDate, endDate);
        date = Calendar.getInstance();
        if (startDate != null && endDate != null) {
            if (date == null ||
                    date.getTimeInMillis() < startDate.getTimeInMillis() ||
                    date.getTimeInMillis() > endDate.getTimeInMillis()) {
                date.setTime(startDate.getTime());
            }
        } else if (startDate != null) {
            date.setTime(startDate.getTime());
        } else if (endDate != null) {
            date.setTime(endDate.getTime());
        }
    }

    /**
     * Copies date's fields, or those of the current time when date is null, into the wheel; month
     * stays zero-based as Calendar gives it.
     */
    private void setTime() {
        Calendar calendar = Calendar.getInstance();
        int year = 0;
        int month = 0;
        int day = 0;
        int hours = 0;
        int minute = 0;
        int seconds = 0;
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
     * Measures twelve calendar months from the start toward the end and, when the end is at or
     * beyond that limit, shows tv_hint and sets isMore; with either end null nothing changes.
     */
    private void setHint() {
        if (startDate != null && endDate != null) {

            if (startDate.getTimeInMillis() < endDate.getTimeInMillis()) {
                Calendar endCalendar = Calendar.getInstance();
                endCalendar.setTime(startDate.getTime());
                endCalendar.add(Calendar.MONTH, 12);
                Date date = endCalendar.getTime();

                // Example: for a start at midnight on some day, the limit is midnight on the same
                // day twelve months later; an end at 23:59:59 the day before stays under it and
                // hides the hint, while an end on the limit day sets isMore.
                if (endDate.getTime().getTime() < date.getTime()) {
                    tv_hint.setVisibility(View.GONE);
                    isMore = false;
                } else {
                    tv_hint.setVisibility(View.VISIBLE);
                    isMore = true;
                }
            } else {
                // When the end is not after the start, the limit is twelve months before the
                // start, so a reversed span is flagged only if it is that long; the right button
                // rejects reversed spans separately.
                Calendar endCalendar = Calendar.getInstance();
                endCalendar.setTime(startDate.getTime());
                endCalendar.add(Calendar.MONTH, -12);
                Date date = endCalendar.getTime();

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

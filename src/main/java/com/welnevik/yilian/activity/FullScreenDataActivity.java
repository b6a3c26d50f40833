/*
 * Full-screen history chart for one health metric, chosen by the intent's "type" extra, with an
 * optional "userId" extra. initView sets the unit label and line colour, then opens the day
 * picker. The period buttons swap between five horizontal pickers: day, week, month, quarter and
 * year. Each picker builds its own lists on first use. Its selection writes the shared fields
 * dateType, startTime and endTime and then calls doQuery. The response comes back through
 * onSucceed to setShowLineChart, which hides every chart and redraws a line chart, a bar chart or
 * the day sleep strip. The drawing reads those same fields, so a newer selection also changes how
 * a reply that is still in flight gets drawn.
 */
package com.welnevik.yilian.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welnevik.yilian.Interface.NetWorkListener;
import com.welnevik.yilian.R;
import com.welnevik.yilian.adapter.DateAdapter;
import com.welnevik.yilian.base.BaseActivity;
import com.welnevik.yilian.bean.CommonalityModel;
import com.welnevik.yilian.bean.SleepMapBean;
import com.welnevik.yilian.okHttpUtils.HttpApi;
import com.welnevik.yilian.okHttpUtils.okHttpUtils;
import com.welnevik.yilian.tools.JsonParse;
import com.welnevik.yilian.tools.Utility;
import com.welnevik.yilian.utils.BarChartUtil;
import com.welnevik.yilian.utils.CalculationDateUtils;
import com.welnevik.yilian.utils.LineChartUtil1;
import com.welnevik.yilian.utils.LineChartValueLenghtUtils;
import com.welnevik.yilian.utils.LogUtils;
import com.welnevik.yilian.utils.TimeDifferenceUtil;
import com.welnevik.yilian.utils.ToastUtils;
import com.welnevik.yilian.widget.AutoLocateHorizontalView;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import crossoverone.statuslib.StatusUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

//健康历史数据全屏显示
public class FullScreenDataActivity extends BaseActivity implements NetWorkListener, OnChartValueSelectedListener {

    /**
     * One line chart per period, from day (this one) to year (mLineChart4); setShowLineChart shows
     * only the one matching dateType and only for heart, temperature, sport and bloodOxygen.
     */
    @BindView(R.id.spread_line_chart)
    LineChart mLineChart;
    @BindView(R.id.spread_line_chart1)
    LineChart mLineChart1;
    @BindView(R.id.spread_line_chart2)
    LineChart mLineChart2;
    @BindView(R.id.spread_line_chart3)
    LineChart mLineChart3;
    @BindView(R.id.spread_line_chart4)
    LineChart mLineChart4;
    /**
     * Despite its name, this bar chart also draws vital capacity, blood pressure and sleep for
     * every period except day.
     */
    @BindView(R.id.bc_full_drinking)
    BarChart bc_full_drinking;

    /**
     * One picker per period, from day (this one) to year (recyleview4); setDateUI hides all of
     * them and then shows the one for the chosen period.
     */
    @BindView(R.id.recyleview)
    AutoLocateHorizontalView recyleview;
    @BindView(R.id.recyleview1)
    AutoLocateHorizontalView recyleview1;
    @BindView(R.id.recyleview2)
    AutoLocateHorizontalView recyleview2;
    @BindView(R.id.recyleview3)
    AutoLocateHorizontalView recyleview3;
    @BindView(R.id.recyleview4)
    AutoLocateHorizontalView recyleview4;

    /**
     * Period labels; setDateUI greys all five and then highlights the selected one. Their click
     * handlers are bound to the separate R.id.day to R.id.year ids.
     */
    @BindView(R.id.tv_day)
    TextView tv_day;
    @BindView(R.id.tv_week)
    TextView tv_week;
    @BindView(R.id.tv_month)
    TextView tv_month;
    @BindView(R.id.tv_season)
    TextView tv_season;
    @BindView(R.id.tv_year)
    TextView tv_year;

    /**
     * Sport sub-metric tabs; clicking one changes dataSourceType and the unit, then queries again
     * over the current range.
     */
    @BindView(R.id.tv_btnStep)
    TextView tv_btnStep;
    @BindView(R.id.tv_energy)
    TextView tv_energy;
    @BindView(R.id.tv_duration)
    TextView tv_duration;
    @BindView(R.id.tv_distance)
    TextView tv_distance;
    @BindView(R.id.ll_title_step)
    LinearLayout ll_title_step; // 运动类型标题
    @BindView(R.id.ll_title_sleep)
    LinearLayout ll_title_sleep; // 睡眠类型标题
    @BindView(R.id.ll_title_blood_pressure)
    LinearLayout ll_title_blood_pressure; // 血压类型标题

    @BindView(R.id.tv_start_time)
    TextView tv_start_time; // 睡眠开始时间
    @BindView(R.id.tv_end_time)
    TextView tv_end_time; // 睡眠结束时间
    /**
     * Container for the day sleep strip; setDaySleep clears it and fills it with one coloured
     * TextView per sleep segment.
     */
    @BindView(R.id.ll_sleep)
    LinearLayout ll_sleep;
    @BindView(R.id.ll_zhishiqi)
    LinearLayout ll_zhishiqi;
    /**
     * Shown only when the day's total sleep is zero, alongside the placeholder labels.
     */
    @BindView(R.id.ll_lines)
    LinearLayout ll_lines;
    @BindView(R.id.tv_qianshui)
    TextView tv_qianshui; // 浅睡
    @BindView(R.id.tv_shenshui)
    TextView tv_shenshui; // 深睡
    @BindView(R.id.tv_qingxing)
    TextView tv_qingxing; // 清醒
    /**
     * Sleep legend, shown for week, month, quarter and year sleep bars and hidden for the day
     * view.
     */
    @BindView(R.id.ll_zhu_lable)
    LinearLayout ll_zhu_lable;

    @BindView(R.id.tv_unit)
    TextView tv_unit;// 单位

    /**
     * Each picker keeps two parallel lists: the data lists hold the values sent to the server, and
     * the dataDay to dataQuarter lists hold the labels the adapter shows. They must stay
     * index-aligned, because one picker position indexes both. Years use data4 for both roles.
     */
    private List<String> data = new ArrayList<>(); // 天
    private List<String> data1 = new ArrayList<>(); // 周
    private List<String> data2 = new ArrayList<>(); // 月
    private List<String> data3 = new ArrayList<>(); // 季度
    private List<String> data4 = new ArrayList<>(); // 年
    private List<String> dataDay = new ArrayList<>(); // 天
    private List<String> dataWeek = new ArrayList<>(); // 周
    private List<String> dataMonth = new ArrayList<>(); // 月
    private List<String> dataQuarter = new ArrayList<>(); // 季度

    /**
     * Last selected index per picker, written only by that picker's listener. It stays 0, the
     * oldest entry, until the listener reports a position, and it is reused when the user returns
     * to that period.
     */
    private int dayPositon = 0; // 天
    private int weekPosition = 0;// 周
    private int monthPosition = 0; // 月
    private int quarterPosition = 0; // 季度
    private int yearPosition = 0; // 年

    /**
     * A null adapter means that picker's lists, layout manager and listener have not been built
     * yet. The set* methods use this to choose between building the picker and simply querying
     * again.
     */
    private DateAdapter dateAdapter;
    private DateAdapter dateAdapter1;
    private DateAdapter dateAdapter2;
    private DateAdapter dateAdapter3;
    private DateAdapter dateAdapter4;

    /**
     * Sport sub-metric sent to the server; doQuery sends it only when type is "sport" and sends an
     * empty string for every other metric.
     */
    private String dataSourceType = "step";//默认步数
    /**
     * Current query range, shared by every picker and by setStepEnergyDistanceUI, which queries
     * again with whatever values are stored here.
     */
    private String dateType = "";
    private String startTime = "";
    /**
     * doQuery and setLineChart read endTime from this field, not from a parameter, so it must be
     * set before each doQuery call.
     */
    private String endTime = "";// 只有日范围传进去要加 00或23
    /**
     * Metric key from the intent. It is also the key setLineChart reads from the response JSON.
     */
    private String type = ""; // 获取当前前图表的类型
    private String userId = "";
    /**
     * Hex colour chosen per metric in initView and passed to LineChartUtil1.getLineData. It stays
     * empty for an unrecognised type.
     */
    private String colorValue = "";
    /**
     * Set by setDateUI to -1 for day and 0 to 3 for week through year.
     */
    int isWeek = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_full_screen_data);
        // Transparent status bar with the flags given to StatusUtil, applied before initView
        // starts the first picker.
        StatusUtil.setUseStatusBarColor(this, Color.TRANSPARENT);
        StatusUtil.setSystemStatus(this, true, false);
        // Runs after setContentView because initView immediately touches the bound views and
        // builds the day picker.
        initView();
    }

    /**
     * Day picker. The first call builds 101 days, from 100 days back to today, and sends no
     * request itself; a query goes out only when the listener reports a position. Later calls
     * query again for the remembered day.
     */
    private void setDays() {
        if (dateAdapter != null) {
            dateType = "day";
            // A day range is the stored date with hour " 00" for the start and " 23" for the end.
            // For a stored date D, startTime is "D 00" and endTime is "D 23".
            startTime = data.get(dayPositon) + " 00";
            endTime = data.get(dayPositon) + " 23";
            doQuery(dateType, startTime, dataSourceType, type);
        } else {
            // The loop counts down from 100 to 0, so the oldest day is added first and index 100
            // is today. The second loop fills data in the same order, keeping it aligned with
            // dataDay.
            int pastTimesDayTwo = 100;
            for (int i = pastTimesDayTwo; i > -1; i--) {
                dataDay.add(CalculationDateUtils.getPastTimesDayTwo(i));
            }

            int pastTimesDay = 100;
            for (int i = pastTimesDay; i > -1; i--) {
                data.add(CalculationDateUtils.getPastTimesDay(i));
            }

            dateAdapter = new DateAdapter(FullScreenDataActivity.this, dataDay, 0); // 天
            LinearLayoutManager layoutManager = new LinearLayoutManager(FullScreenDataActivity.this);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            recyleview.setLayoutManager(layoutManager);

            recyleview.setOnSelectedPositionChangedListener(new AutoLocateHorizontalView.OnSelectedPositionChangedListener() {
                @Override
                public void selectedPositionChanged(int pos) {
                    // Drops positions past the end of the query list, so a stray index cannot
                    // throw from data.get.
                    if (pos < data.size()) {
                        dayPositon = pos;
                        dateType = "day";
                        startTime = data.get(dayPositon) + " 00";
                        endTime = data.get(dayPositon) + " 23";
                        doQuery(dateType, startTime, dataSourceType, type);
                    }
                }
            });

            // Sets the start position before the adapter so the picker opens on the newest entry,
            // today.
            recyleview.setInitPos(dataDay.size() - 1);
            recyleview.setAdapter(dateAdapter);
        }
    }

    // 设置周
    private void setWeeks() {
        // For sleep, swaps the day title for the legend as soon as a longer period is chosen,
        // before any response arrives; setShowLineChart sets the same state again once data comes
        // back.
        if ("sleep".equals(type)) {
            ll_title_sleep.setVisibility(View.GONE);
            ll_zhu_lable.setVisibility(View.VISIBLE);
        }
        // Each week is stored as "start到end", so splitting on "到" yields the two query bounds.
        if (dateAdapter1 != null) {
            dateType = "week";
            String[] split = data1.get(weekPosition).split("到");
            startTime = split[0];
            endTime = split[1];
            doQuery(dateType, startTime, dataSourceType, type);
        } else {
            // Builds 14 weeks for i from -12 through 1, passing offsets i*7+1 and i*7+7 to
            // CalculationDateUtils. For i = -12 these are -83 and -77; for i = 1 they are 8 and
            // 14. The label loop and the query loop use the same i so their indices match.
            for (int i = -12; i < 2; i++) {
                dataWeek.add(CalculationDateUtils.getLastWeekInterval(i * 7 + 1, i * 7 + 7));
            }

            for (int i = -12; i < 2; i++) {
                String[] split = CalculationDateUtils.getLastWeekPost(i * 7 + 1, i * 7 + 7);
                data1.add(split[0] + "到" + split[1]);
            }

            dateAdapter1 = new DateAdapter(FullScreenDataActivity.this, dataWeek, 0); // 周
            LinearLayoutManager layoutManager = new LinearLayoutManager(FullScreenDataActivity.this);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            recyleview1.setLayoutManager(layoutManager);

            recyleview1.setOnSelectedPositionChangedListener(new AutoLocateHorizontalView.OnSelectedPositionChangedListener() {
                @Override
                public void selectedPositionChanged(int pos) {
                    if (pos < data1.size()) {
                        weekPosition = pos;
                        dateType = "week";
                        String[] split = data1.get(weekPosition).split("到");
                        startTime = split[0];
                        endTime = split[1];
                        doQuery(dateType, startTime, dataSourceType, type);
                    }
                }
            });

            // Starts on the last built week, index 13.
            recyleview1.setInitPos(dataWeek.size() - 1);
            recyleview1.setAdapter(dateAdapter1);
        }
    }

    // 设置月
    private void setMonth() {
        // Same sleep title and legend swap as setWeeks.
        if ("sleep".equals(type)) {
            ll_title_sleep.setVisibility(View.GONE);
            ll_zhu_lable.setVisibility(View.VISIBLE);
        }
        if (dateAdapter2 != null) {
            dateType = "month";
            // The month start is the stored month plus "-01". The end day is that month's last
            // day.
            startTime = data2.get(monthPosition) + "-01";
            endTime = data2.get(monthPosition) + "-" + CalculationDateUtils.getMonthLastDay(data2.get(monthPosition));
            doQuery(dateType, startTime, dataSourceType, type);
        } else {
            // Eleven months, i from 10 down to 0, oldest first. data2 gets the query form and
            // dataMonth the label form, in the same order.
            int maxCount = 10;
            for (int i = maxCount; i > -1; i--) {
                data2.add(CalculationDateUtils.getLastYear(i));
            }

            int maxCount2 = 10;
            for (int i = maxCount2; i > -1; i--) {
                dataMonth.add(CalculationDateUtils.getLastYearTwo(i));
            }

            dateAdapter2 = new DateAdapter(FullScreenDataActivity.this, dataMonth, 0); // 月
            LinearLayoutManager layoutManager = new LinearLayoutManager(FullScreenDataActivity.this);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            recyleview2.setLayoutManager(layoutManager);

            recyleview2.setOnSelectedPositionChangedListener(new AutoLocateHorizontalView.OnSelectedPositionChangedListener() {
                @Override
                public void selectedPositionChanged(int pos) {
                    // The bounds are rebuilt on every selection because the last day of the month
                    // comes from CalculationDateUtils for that specific month.
                    if (pos < data2.size()) {
                        monthPosition = pos;
                        Log.d("健康日志信息", "month_pos===" + pos);
                        dateType = "month";
                        startTime = data2.get(monthPosition) + "-01";
                        endTime = data2.get(monthPosition) + "-" + CalculationDateUtils.getMonthLastDay(data2.get(monthPosition));
                        doQuery(dateType, startTime, dataSourceType, type);
                    }
                }
            });

            // Starts on the newest month, index 10.
            recyleview2.setInitPos(dataMonth.size() - 1);
            recyleview2.setAdapter(dateAdapter2);
        }
    }

    // 设置季度
    private void setQuarter() {
        // Same sleep title and legend swap as setWeeks.
        if ("sleep".equals(type)) {
            ll_title_sleep.setVisibility(View.GONE);
            ll_zhu_lable.setVisibility(View.VISIBLE);
        }
        if (dateAdapter3 != null) {
            dateType = "quarter";
            String[] split = data3.get(quarterPosition).split("到");
            startTime = split[0];
            endTime = split[1];
            doQuery(dateType, startTime, dataSourceType, type);
        } else {
            // Builds quarters of the current year only, up to and including the quarter holding
            // the current month. For month 8, the labels are the first through third quarters, and
            // data3 is filled as 07–09, 04–06, 01–03. The reverse below turns that into 01–03,
            // 04–06, 07–09, so index 0 matches the first-quarter label. A month outside 1 to 12
            // adds nothing.
            String year1 = TimeDifferenceUtil.getTime("yyyy");
            int month = Integer.parseInt(TimeDifferenceUtil.getTime("MM"));
            if (1 <= month && month <= 3) {
                dataQuarter.add("第一季度"); // 获取季度
                // Quarter bounds are "yyyy-MM" month strings joined by "到", split the same way as
                // weeks.
                data3.add(year1 + "-01" + "到" + year1 + "-03");
            } else if (4 <= month && month <= 6) {
                dataQuarter.add("第一季度"); // 获取季度
                dataQuarter.add("第二季度"); // 获取季度
                data3.add(year1 + "-04" + "到" + year1 + "-06");
                data3.add(year1 + "-01" + "到" + year1 + "-03");
            } else if (7 <= month && month <= 9) {
                dataQuarter.add("第一季度"); // 获取季度
                dataQuarter.add("第二季度"); // 获取季度
                dataQuarter.add("第三季度"); // 获取季度
                data3.add(year1 + "-07" + "到" + year1 + "-09");
                data3.add(year1 + "-04" + "到" + year1 + "-06");
                data3.add(year1 + "-01" + "到" + year1 + "-03");
            } else if (10 <= month && month <= 12) {
                dataQuarter.add("第一季度"); // 获取季度
                dataQuarter.add("第二季度"); // 获取季度
                dataQuarter.add("第三季度"); // 获取季度
                dataQuarter.add("第四季度"); // 获取季度
                data3.add(year1 + "-10" + "到" + year1 + "-12");
                data3.add(year1 + "-07" + "到" + year1 + "-09");
                data3.add(year1 + "-04" + "到" + year1 + "-06");
                data3.add(year1 + "-01" + "到" + year1 + "-03");
            }
            // Needed because data3 is filled newest-first while dataQuarter is filled
            // oldest-first; without it the positions would query the wrong quarter.
            Collections.reverse(data3); // 集合反转
            dateAdapter3 = new DateAdapter(FullScreenDataActivity.this, dataQuarter, 0); // 季度
            LinearLayoutManager layoutManager = new LinearLayoutManager(FullScreenDataActivity.this);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            recyleview3.setLayoutManager(layoutManager);

            recyleview3.setOnSelectedPositionChangedListener(new AutoLocateHorizontalView.OnSelectedPositionChangedListener() {
                @Override
                public void selectedPositionChanged(int pos) {
                    if (pos < data3.size()) {
                        quarterPosition = pos;
                        dateType = "quarter";
                        String[] split = data3.get(quarterPosition).split("到");
                        startTime = split[0];
                        endTime = split[1];
                        doQuery(dateType, startTime, dataSourceType, type);

                    }
                }
            });

            // Starts on the current quarter, which is the last label.
            recyleview3.setInitPos(dataQuarter.size() - 1);
            recyleview3.setAdapter(dateAdapter3);
        }
    }

    // 设置年
    private void setYear() {
        // Same sleep title and legend swap as setWeeks.
        if ("sleep".equals(type)) {
            ll_title_sleep.setVisibility(View.GONE);
            ll_zhu_lable.setVisibility(View.VISIBLE);
        }
        if (dateAdapter4 != null) {
            dateType = "year";
            // A year is queried with the same year string as both start and end.
            startTime = data4.get(yearPosition);
            endTime = data4.get(yearPosition);
            doQuery(dateType, startTime, dataSourceType, type);
        } else {
            // Twelve years are added from the current year downward, then reversed so the list
            // runs oldest to newest. If the current year is Y, data4 holds Y-11 through Y.
            String currentYear = CalculationDateUtils.getYear(0);
            int int_year = Integer.parseInt(currentYear);

            for (int i = 0; i < 12; i++) {
                data4.add(int_year + "");
                int_year--;
            }
            Collections.reverse(data4); // 集合反转

            dateAdapter4 = new DateAdapter(FullScreenDataActivity.this, data4, 0); // 年
            LinearLayoutManager layoutManager = new LinearLayoutManager(FullScreenDataActivity.this);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            recyleview4.setLayoutManager(layoutManager);

            recyleview4.setOnSelectedPositionChangedListener(new AutoLocateHorizontalView.OnSelectedPositionChangedListener() {
                @Override
                public void selectedPositionChanged(int pos) {
                    if (pos < data4.size()) {
                        yearPosition = pos;
                        dateType = "year";
                        startTime = data4.get(yearPosition);
                        endTime = data4.get(yearPosition);
                        doQuery(dateType, startTime, dataSourceType, type);

                    }
                }
            });
            // Starts on the current year.
            recyleview4.setInitPos(data4.size() - 1);
            recyleview4.setAdapter(dateAdapter4);
        }
    }

    private void initView() {
        // The intent must carry "type"; a switch on a null String throws NullPointerException.
        type = getIntent().getStringExtra("type");
        userId = getIntent().getStringExtra("userId");
        // Without a "userId" extra, the signed-in user's id from spUtils is used.
        if (userId == null) {
            userId = spUtils.getUserId();
        }
        // Sets the unit text and line colour per metric. Only sport also selects the step tab and
        // shows the sport title, and sleep and bloodPressure show their own titles. An unknown
        // type matches no case and keeps the defaults.
        switch (type) {
            case "heart": // 心率
                tv_unit.setText("次/分");
                colorValue = "#5DCBDB";
                break;
            case "temperature": // 体温
                tv_unit.setText("摄氏度");
                colorValue = "#FEB159";
                break;
            case "sport": // 运动
                tv_unit.setText("步");
                tv_btnStep.setTextColor(Color.parseColor("#3A9CF6"));// 步数
                dataSourceType = "step";
                ll_title_step.setVisibility(View.VISIBLE);
                colorValue = "#41AFE5";
                break;
            case "bloodOxygen": // 血氧
                tv_unit.setText("饱和度");
                colorValue = "#FF5E7A";
                break;
            case "sleep": // 睡眠
                tv_unit.setText("小时");
                ll_title_sleep.setVisibility(View.VISIBLE);
                colorValue = "#CC79F2";
                break;
            case "bloodPressure": // 血压
                tv_unit.setText("毫米汞柱");
                ll_title_blood_pressure.setVisibility(View.VISIBLE);
                colorValue = "#F86437";
                break;
            case "vitalCapacity": // 肺活量
                tv_unit.setText("毫升");
                colorValue = "#1C8CDC";
                break;
            case "drinkingWater": // 饮水量
                tv_unit.setText("毫升");
                colorValue = "#77C6FF";
                break;
        }
        // Opens on the day period even though no period label is highlighted here; setDateUI is
        // the only place that recolours the labels.
        setDays(); // 默认按天显示
    }

    @OnClick({R.id.tv_btnStep, R.id.tv_energy, R.id.tv_duration, R.id.tv_distance, R.id.day, R.id.week, R.id.month, R.id.season, R.id.year, R.id.rl_screen_back})
    public void onClick(View v) {
        // Period buttons map to indices 0 to 4 in setDateUI, and sport tabs map to 0 to 3 in
        // setStepEnergyDistanceUI.
        switch (v.getId()) {
            case R.id.day:
                setDateUI(0);
                break;
            case R.id.week:
                setDateUI(1);
                break;
            case R.id.month:
                setDateUI(2);
                break;
            case R.id.season:
                setDateUI(3);
                break;
            case R.id.year:
                setDateUI(4);
                break;

            case R.id.tv_btnStep: // 步数
                setStepEnergyDistanceUI(0);
                break;
            case R.id.tv_energy: // 能量
                setStepEnergyDistanceUI(1);
                break;
            case R.id.tv_duration: // 时长
                setStepEnergyDistanceUI(2);
                break;
            case R.id.tv_distance: // 距离
                setStepEnergyDistanceUI(3);
                break;
            case R.id.rl_screen_back: // 左上角返回键
                finish();
                break;
        }
    }

    /**
     * The int parameter shadows the type field inside this method only; the set* methods it calls
     * still read the field.
     */
    private void setDateUI(int type) {
        // Resets all labels and pickers first, so only one period is highlighted and only one
        // picker is visible after the switch.
        tv_day.setTextColor(Color.parseColor("#787878"));
        tv_week.setTextColor(Color.parseColor("#787878"));
        tv_month.setTextColor(Color.parseColor("#787878"));
        tv_season.setTextColor(Color.parseColor("#787878"));
        tv_year.setTextColor(Color.parseColor("#787878"));

        recyleview.setVisibility(View.GONE);
        recyleview1.setVisibility(View.GONE);
        recyleview2.setVisibility(View.GONE);
        recyleview3.setVisibility(View.GONE);
        recyleview4.setVisibility(View.GONE);

        switch (type) {
            case 0:
                tv_day.setTextColor(Color.parseColor("#3A9CF6"));
                recyleview.setVisibility(View.VISIBLE);
                isWeek = -1;
                setDays();
                break;
            case 1:
                tv_week.setTextColor(Color.parseColor("#3A9CF6"));
                recyleview1.setVisibility(View.VISIBLE);
                isWeek = 0;
                setWeeks();
                break;
            case 2:
                tv_month.setTextColor(Color.parseColor("#3A9CF6"));
                recyleview2.setVisibility(View.VISIBLE);
                isWeek = 1;
                setMonth();
                break;
            case 3:
                tv_season.setTextColor(Color.parseColor("#3A9CF6"));
                recyleview3.setVisibility(View.VISIBLE);
                isWeek = 2;
                setQuarter();
                break;
            case 4:
                tv_year.setTextColor(Color.parseColor("#3A9CF6"));
                recyleview4.setVisibility(View.VISIBLE);
                isWeek = 3;
                setYear();
                break;
        }
    }

    /**
     * Changes only the sport sub-metric and unit, then queries again over the range already stored
     * in dateType, startTime and endTime.
     */
    private void setStepEnergyDistanceUI(int type) {
        tv_btnStep.setTextColor(Color.parseColor("#787878"));// 步数
        tv_energy.setTextColor(Color.parseColor("#787878"));// 能量
        tv_duration.setTextColor(Color.parseColor("#787878"));// 时长
        tv_distance.setTextColor(Color.parseColor("#787878"));// 距离

        switch (type) {
            case 0:
                tv_btnStep.setTextColor(Color.parseColor("#3A9CF6"));// 步数
                dataSourceType = "step";
                tv_unit.setText("步");
                break;
            case 1:
                tv_energy.setTextColor(Color.parseColor("#3A9CF6"));// 能量
                dataSourceType = "calory";
                tv_unit.setText("卡路里");
                break;
            case 2:
                tv_duration.setTextColor(Color.parseColor("#3A9CF6"));// 时长
                dataSourceType = "duration";
                tv_unit.setText("分钟");
                break;
            case 3:
                tv_distance.setTextColor(Color.parseColor("#3A9CF6"));// 距离
                dataSourceType = "distance";
                tv_unit.setText("米");
                break;
        }
        // this.type is needed because the int parameter shadows the field. If no picker has
        // reported a selection yet, the range fields may still be empty strings.
        doQuery(dateType, startTime, dataSourceType, this.type);
    }

    /**
     * Converts dp to pixels using the display density and truncates. At density 2.0, 10 dp gives
     * 20 px.
     */
    public int dp2px(int value) {
        DisplayMetrics dm = getResources().getDisplayMetrics();
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, dm);
    }

    /**
     * 查询数据
     *
     * @param dateType       查询的时间单位：“day”、“week”、“month”、“quarter”（季度）、“year”
     * @param startTime      起始时间
     * @param dataSourceType 仅“运动”传：“step”步数、“calory”卡路里、“duration”时长、“distance”距离，
     *                       其他指标传空
     * @param reportType     指标类型，即当前图表的类型
     */
    private void doQuery(String dateType, String startTime, String dataSourceType, String reportType) {
        // The progress indicator is hidden in onSucceed, onFail or onError.
        showProgress();
        try {
            // Only the startTime argument is used from the caller; endTime always comes from the
            // field, so callers set both fields first.
            JSONObject params = okHttpUtils.getJsonParams();
            params.put("userId", userId);
            params.put("dateType", dateType);
            params.put("startTime", startTime);
            params.put("endTime", endTime);
            // Tests the type field, not the reportType argument, when deciding whether to send the
            // sub-metric.
            if ("sport".equals(type)) {
                // 步数，能量，时长，距离
                params.put("dataSourceType", dataSourceType);
            } else {
                params.put("dataSourceType", "");
            }
            params.put("reportType", reportType);
            // The request id HEALTH_DIARY_ID is what onSucceed switches on; this activity serves
            // as both the context and the NetWorkListener.
            okHttpUtils.postJson(HttpApi.HEALTH_DIARY, params, HttpApi.HEALTH_DIARY_ID, this, this);
        } catch (Exception e) {

        }
    }

    @Override
    public void onSucceed(JSONObject object, int what, CommonalityModel model) {
        hideProgress();
        // Nothing is drawn unless both the JSON and the model are present and the status code is
        // non-empty. Any code other than "200" shows the server's error description as a toast.
        if (object != null && model != null && !Utility.isEmpty(model.getStatusCode())) {
            String statusCode = model.getStatusCode();
            if ("200".equals(statusCode)) {
                switch (what) {
                    case HttpApi.HEALTH_DIARY_ID:
                        // JsonParse extracts the payload string that setShowLineChart and the
                        // chart builders parse again as JSON.
                        String result = JsonParse.getHealthResult(object);
                        setShowLineChart(result);
                        break;
                }
            } else {
                ToastUtils.showToast(this, "" + model.getErrorDesc());
            }
        }
    }

    @Override
    public void onFail(int what) {
        hideProgress();
    }

    @Override
    public void onError(int what, Exception e) {
        hideProgress();
    }

    // 展示linechart
    private void setShowLineChart(String result) {
        // Every chart is hidden first, so only the branch below decides what is visible. A type
        // with no branch leaves the screen blank.
        mLineChart.setVisibility(View.GONE);
        mLineChart1.setVisibility(View.GONE);
        mLineChart2.setVisibility(View.GONE);
        mLineChart3.setVisibility(View.GONE);
        mLineChart4.setVisibility(View.GONE);
        bc_full_drinking.setVisibility(View.GONE);

        if ("drinkingWater".equals(type)) {
            bc_full_drinking.setVisibility(View.VISIBLE);
            setDrinking(result);
        } else if ("vitalCapacity".equals(type)) {
            bc_full_drinking.setVisibility(View.VISIBLE);
            setVitalCapacity(result);
        } else if ("sleep".equals(type)) {
            // Day sleep uses the proportional strip with no unit. The longer periods use stacked
            // bars in hours with the legend.
            if ("day".equals(dateType)) {
                ll_title_sleep.setVisibility(View.VISIBLE);
                ll_zhu_lable.setVisibility(View.GONE);
                tv_unit.setText("");
                setDaySleep(result);
            } else {
                setSleep(result);
                tv_unit.setText("小时");
                ll_zhu_lable.setVisibility(View.VISIBLE);
                ll_title_sleep.setVisibility(View.GONE);
            }
        } else if ("heart".equals(type) || "temperature".equals(type) || "sport".equals(type) || "bloodOxygen".equals(type)) {
            if ("day".equals(dateType)) {
                mLineChart.setVisibility(View.VISIBLE);
                setLineChart(startTime, result, mLineChart);
            } else if ("week".equals(dateType)) {
                mLineChart1.setVisibility(View.VISIBLE);
                setLineChart(startTime, result, mLineChart1);
            } else if ("month".equals(dateType)) {
                mLineChart2.setVisibility(View.VISIBLE);
                setLineChart(startTime, result, mLineChart2);
            } else if ("quarter".equals(dateType)) {
                mLineChart3.setVisibility(View.VISIBLE);
                setLineChart(startTime, result, mLineChart3);
            } else if ("year".equals(dateType)) {
                mLineChart4.setVisibility(View.VISIBLE);
                setLineChart(startTime, result, mLineChart4);
            }
        } else if ("bloodPressure".equals(type)) {
            bc_full_drinking.setVisibility(View.VISIBLE);
            setBoolRate(result);
        }

    }

    /**
     * Reads the string array under the key named by type, then takes exactly as many values as
     * LineChartValueLenghtUtils gives for the period ending at endTime. A missing key, a short
     * list, a non-numeric entry or an empty list throws, and the catch swallows it, so that chart
     * is shown without new data.
     */
    private void setLineChart(String arr, String result, LineChart mLineChart) {
        try {
            JSONObject object = new JSONObject(result);
            String healthType = object.optString(type);
            List<String> list = new Gson().fromJson(healthType,
                    new TypeToken<List<String>>() {
                    }.getType());

            List<Float> yVals1 = new ArrayList<>();
            if ("day".equals(dateType)) {
                // For days, the " 23" hour suffix is stripped first so the length helper receives
                // the bare date.
                for (int i = 0; i < LineChartValueLenghtUtils.dayLenght(endTime.replace(" 23", "")); i++) {
                    yVals1.add(Float.parseFloat(list.get(i)));
                }

            } else if ("week".equals(dateType)) {
                for (int i = 0; i < LineChartValueLenghtUtils.weekLenght(endTime); i++) {
                    yVals1.add(Float.parseFloat(list.get(i)));
                }
            } else if ("month".equals(dateType)) {
                for (int i = 0; i < LineChartValueLenghtUtils.monthLenght(endTime); i++) {
                    yVals1.add(Float.parseFloat(list.get(i)));
                }
            } else if ("quarter".equals(dateType)) {
                for (int i = 0; i < LineChartValueLenghtUtils.quarterLenght(endTime); i++) {
                    yVals1.add(Float.parseFloat(list.get(i)));
                }
            } else if ("year".equals(dateType)) {
                for (int i = 0; i < LineChartValueLenghtUtils.yearLenght(endTime); i++) {
                    yVals1.add(Float.parseFloat(list.get(i)));
                }
            }
            LineData mLineData = LineChartUtil1.getLineData(dateType, arr, yVals1, colorValue);

            int checkedValue2 = 0;
            // max is the highest plotted value. The branches below turn it into the y-axis top
            // passed to showChart as a string.
            float max = Collections.max(yVals1);
            switch (type) {
                case "heart": // 心率  最大值不小于100时取最大值+100，否则取100
                    // Heart: a max under 100 gives a fixed top of 100; otherwise the top is max +
                    // 100, so a max of 120 gives 220.
                    if ((0 == max) || max < 100) {
                        checkedValue2 = 100;
                    } else {
                        checkedValue2 = (int) (max + 100);
                    }
                    LineChartUtil1.showChart(mLineChart, mLineData, checkedValue2 + "");
                    LineChartUtil1.showChart(mLineChart, mLineData, checkedValue2 + "");
                    break;
                case "temperature": // 体温
                    checkedValue2 = 50;
                    LineChartUtil1.showChart(mLineChart, mLineData, checkedValue2 + "");
                    LineChartUtil1.showChart(mLineChart, mLineData, checkedValue2 + "");
                    break;
                case "sport": // 运动  步数(步) 能量(卡路里) 时长(分钟) 距离(米)：<200显示默认200，<1000、x+500 ,<5000、x+2000 ,<10000、x+5000,其余：x+10000
                    // Sport: any max under 200 gives 200. Otherwise the added headroom grows with
                    // the range, and the sum is truncated to int. For example, 750 gives 1250,
                    // 3200 gives 5200 and 12000 gives 22000.
                    boolean isSportToDay = (0 == max) || max < 200;
                    if ("calory".equals(dataSourceType)) { // 卡路里
                        if (isSportToDay) { // 等于0或者<200
                            checkedValue2 = 200;
                        } else if (max >= 200 && max < 1000) { // <1000、x+500
                            checkedValue2 = (int) (max + 500);
                        } else if (max >= 1000 && max < 5000) { // <5000、x+2000
                            checkedValue2 = (int) (max + 2000);
                        } else if (max >= 5000 && max < 10000) { // <10000、x+5000
                            checkedValue2 = (int) (max + 5000);
                        } else { // x+10000
                            checkedValue2 = (int) (max + 10000);
                        }

                    } else {
                        if (isSportToDay) { // 等于0或者<200
                            checkedValue2 = 200;
                        } else if (max >= 100 && max < 1000) { // <1000、x+500
                            checkedValue2 = (int) (max + 500);
                        } else if (max >= 1000 && max < 5000) { // <5000、x+2000
                            checkedValue2 = (int) (max + 2000);
                        } else if (max >= 5000 && max < 10000) { // <10000、x+5000
                            checkedValue2 = (int) (max + 5000);
                        } else { // x+10000
                            checkedValue2 = (int) (max + 10000);
                        }
                    }
                    LineChartUtil1.showChart(mLineChart, mLineData, checkedValue2 + "");
                    LineChartUtil1.showChart(mLineChart, mLineData, checkedValue2 + "");
                    break;

                case "bloodOxygen": // 血氧
                    checkedValue2 = 100;
                    // Blood oxygen uses a fixed top of 100, passed as "100.0" because of the float
                    // cast, through the oxygen-specific renderer.
                    LineChartUtil1.showChartOxygen(mLineChart, mLineData, (float) checkedValue2 + "");
                    LineChartUtil1.showChartOxygen(mLineChart, mLineData, (float) checkedValue2 + "");
                    break;
            }

        } catch (Exception e) {

        }
    }

    /**
     * Copies the "drinkingWater" array into strings and draws it as one bar series starting at
     * startTime. If the key is missing, optJSONArray returns null; the resulting exception is
     * logged and nothing is drawn.
     */
    private void setDrinking(String result) {
        try {
            JSONObject json = new JSONObject(result);
            JSONArray drinkingWaterArray = json.optJSONArray("drinkingWater"); // 总的饮水量
            List<String> dataLow = new ArrayList<>();
            for (int i = 0; i < drinkingWaterArray.length(); i++) {
                dataLow.add(drinkingWaterArray.get(i) + "");
            }
            BarChartUtil.setBarChartDataFullScreen(FullScreenDataActivity.this, bc_full_drinking,this, dateType, startTime, dataLow, null, null, "drinkingWater", -1);
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
        }
    }

    /**
     * Same flow as setDrinking but for the "vitalCapacity" key; the second and third series are
     * null, so it draws one bar series.
     */
    private void setVitalCapacity(String result) {
        try {
            JSONObject json = new JSONObject(result);
            JSONArray drinkingWaterArray = json.optJSONArray("vitalCapacity"); // 肺活量
            List<String> dataLow = new ArrayList<>();
            for (int i = 0; i < drinkingWaterArray.length(); i++) {
                dataLow.add(drinkingWaterArray.get(i) + "");
            }
            BarChartUtil.setBarChartDataFullScreen(FullScreenDataActivity.this, bc_full_drinking,this, dateType, startTime, dataLow, null, null, "vitalCapacity", -1);
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
        }
    }

    /**
     * Low pressure ("lbp") is passed as the first series and high pressure ("hbp") as the second.
     * A missing array aborts the whole method through the logged exception.
     */
    private void setBoolRate(String result) {
        try {
            JSONObject json = new JSONObject(result);
            JSONArray hbpArray = json.optJSONArray("hbp"); // 高压
            JSONArray lbpArray = json.optJSONArray("lbp"); // 低压

            List<String> dataLow = new ArrayList<>();
            List<String> dataHigh = new ArrayList<>();
            for (int i = 0; i < lbpArray.length(); i++) {
                dataLow.add(lbpArray.get(i) + "");
            }
            for (int i = 0; i < hbpArray.length(); i++) {
                dataHigh.add(hbpArray.get(i) + "");
            }
            BarChartUtil.setBarChartDataFullScreen(FullScreenDataActivity.this, bc_full_drinking,this, dateType, startTime, dataLow, dataHigh, null, "bloodPressure", -1);
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
        }
    }


    /**
     * Stacked sleep bars for week to year: deep sleep first, then light, then awake, with 0 as the
     * final argument where the other bar charts pass -1.
     */
    private void setSleep(String result) {
        bc_full_drinking.setVisibility(View.VISIBLE);
        try {
            JSONObject json = new JSONObject(result);
            JSONArray wideAwakeSleepArray = json.optJSONArray("wideAwakeSleep"); // 清醒
            JSONArray deepSleepArray = json.optJSONArray("deepSleep"); // 深睡
            JSONArray lightStrArray = json.optJSONArray("lightStr"); // 浅睡

            List<String> wideAwakeSleep = new ArrayList<>();
            List<String> deepSleep = new ArrayList<>();
            List<String> lightStr = new ArrayList<>();

            for (int i = 0; i < wideAwakeSleepArray.length(); i++) {
                wideAwakeSleep.add(wideAwakeSleepArray.get(i) + "");
            }
            for (int i = 0; i < deepSleepArray.length(); i++) {
                deepSleep.add(deepSleepArray.get(i) + "");
            }
            for (int i = 0; i < lightStrArray.length(); i++) {
                lightStr.add(lightStrArray.get(i) + "");
            }

            BarChartUtil.setBarChartDataFullScreen(FullScreenDataActivity.this, bc_full_drinking,this, dateType, startTime, deepSleep, lightStr, wideAwakeSleep, "sleep", 0);
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
        }
    }


    /**
     * 当天睡眠图表数据
     */
    private void setDaySleep(String result) {
        try {
            // Clears the previous day's segments first; without this, each query would append more
            // views to the strip.
            ll_sleep.removeAllViews();

            JSONObject json = new JSONObject(result);
            JSONObject sleepStatisticMap = json.optJSONObject("sleepStatisticMap"); // 睡眠时间

            // Summary strings are copied straight into the labels before the segments are parsed,
            // so a later failure still leaves them displayed.
            JSONObject sleepDataMap = sleepStatisticMap.optJSONObject("sleepDataMap"); // 睡眠数据
            String deepSleep = sleepDataMap.optString("deepSleep"); // 深睡眠
            String lightSleep = sleepDataMap.optString("lightSleep"); // 浅睡眠:
            String wideAwake = sleepDataMap.optString("wideAwake"); // 清醒:
            String startSleepDate = sleepDataMap.optString("startSleepDate"); // 开始睡眠日期
            String endSleepDate = sleepDataMap.optString("endSleepDate"); // 结束睡眠日期
            String totalSleep = sleepDataMap.optString("totalSleep"); // 睡眠时长: 小时
            tv_start_time.setText(startSleepDate);
            tv_end_time.setText(endSleepDate);
            tv_qianshui.setText(lightSleep);
            tv_shenshui.setText(deepSleep);
            tv_qingxing.setText(wideAwake);

            JSONArray sleepMapListArray = sleepStatisticMap.optJSONArray("sleepMapList"); // 睡眠时间段
            List<SleepMapBean> sleepMapList = new ArrayList<>();
            // Each segment keeps its level and its duration as strings; the duration is in the
            // same unit as totalSleep.
            for (int i = 0; i < sleepMapListArray.length(); i++) {
                JSONObject sleepObject = new JSONObject();
                sleepObject = sleepMapListArray.optJSONObject(i);

                SleepMapBean sleepBean = new SleepMapBean();
                sleepBean.setLevel(sleepObject.optString("level"));
                sleepBean.setSleep(sleepObject.optString("sleep"));

                sleepMapList.add(sleepBean);
            }

            // An empty or non-numeric totalSleep throws here; the catch prints it and the strip
            // stays cleared.
            double totalSleepDouble = Double.parseDouble(totalSleep);
            // 每个睡眠时间段创建一个TextView，按时长占总睡眠的比例设置宽度
            int llWidth = ll_sleep.getWidth();
            for (int i = 0; i < sleepMapList.size(); i++) {
                double sleepDouble = Double.parseDouble(sleepMapList.get(i).getSleep());

                TextView textView = new TextView(this);
                // Levels "0", "1" and "2" each get a colour; any other level produces a segment
                // with no background.
                switch (sleepMapList.get(i).getLevel()) {
                    case "0":
                        textView.setBackgroundColor(Color.parseColor("#F0CFFF"));
                        break;
                    case "1":
                        textView.setBackgroundColor(Color.parseColor("#CC79F2"));
                        break;
                    case "2":
                        textView.setBackgroundColor(Color.parseColor("#9142E5"));
                        break;
                }

                // Width is the container width times the segment's share of total sleep. With a
                // width of 600 px, a total of 8 and a segment of 2, the segment is 150 px. The
                // width is 0 if the container has not been laid out yet.
                int viewWidth = (int) (llWidth * (sleepDouble / totalSleepDouble));
                ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(viewWidth, ViewGroup.LayoutParams.MATCH_PARENT);
                textView.setLayoutParams(params);
                ll_sleep.addView(textView, params);

            }

            // A zero total replaces the labels with a 0-to-24 placeholder span and dashes, and
            // shows the empty-state lines.
            if (totalSleepDouble != 0) {
                ll_lines.setVisibility(View.GONE);
            } else {
                tv_start_time.setText("0点");
                tv_end_time.setText("24点");
                ll_lines.setVisibility(View.VISIBLE);
                tv_qianshui.setText("-");
                tv_shenshui.setText("-");
                tv_qingxing.setText("-");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onValueSelected(Entry e, int dataSetIndex, Highlight h) {

    }

    @Override
    public void onNothingSelected() {

    }
}

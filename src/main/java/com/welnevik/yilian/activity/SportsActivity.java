/*
 * Shows a user's exercise data: the current step count against a target and grade, a privacy
 * label, and one line chart per period (day, week, month, quarter, year). A period tab builds its
 * horizontal date strip on first use. Each later selection sets the shared dateType, startTime and
 * endTime fields and posts a diary query. The reply is drawn on the chart that matches dateType
 * when the reply arrives. The health-info request sent from onResume sets the target and advice,
 * then re-runs the current tab, which queries the chart again. Step updates from the device arrive
 * through the event bus, and the full-screen area's click is turned off while a strip is dragged
 * and turned back on by onResume and the network callbacks.
 */
package com.welnevik.yilian.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welnevik.yilian.Interface.NetWorkListener;
import com.welnevik.yilian.R;
import com.welnevik.yilian.activityDevice.LineChartManager;
import com.welnevik.yilian.adapter.DateAdapter1;
import com.welnevik.yilian.adapter.DateAdapter2;
import com.welnevik.yilian.adapter.DateAdapter3;
import com.welnevik.yilian.adapter.DateAdapter4;
import com.welnevik.yilian.base.BaseActivity;
import com.welnevik.yilian.bean.CommonalityModel;
import com.welnevik.yilian.bean.GradeInfo;
import com.welnevik.yilian.deviceManager.model.AllInfoModel;
import com.welnevik.yilian.deviceManager.model.EventMsgModel;
import com.welnevik.yilian.deviceManager.model.SportModel;
import com.welnevik.yilian.eventbus.EventBus;
import com.welnevik.yilian.eventbus.Subscribe;
import com.welnevik.yilian.eventbus.ThreadMode;
import com.welnevik.yilian.mvp.entity.MyApplication;
import com.welnevik.yilian.okHttpUtils.HttpApi;
import com.welnevik.yilian.okHttpUtils.okHttpUtils;
import com.welnevik.yilian.tools.JsonParse;
import com.welnevik.yilian.tools.Utility;
import com.welnevik.yilian.utils.ActivityTaskManager;
import com.welnevik.yilian.utils.CalculationDateUtils;
import com.welnevik.yilian.utils.CalculationMaxVauleUtils;
import com.welnevik.yilian.utils.GradeUtils;
import com.welnevik.yilian.utils.LineChartValueLenghtUtils;
import com.welnevik.yilian.utils.LogUtils;
import com.welnevik.yilian.utils.TimeDifferenceUtil;
import com.welnevik.yilian.utils.ToastUtils;
import com.welnevik.yilian.widget.AutoLocateHorizontalView;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.LineDataSet;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONObject;

/**
 * Acts as its own NetWorkListener: every request passes this, so all replies come back through
 * onSucceed, onFail or onError and are told apart by the request id.
 */
public class SportsActivity extends BaseActivity implements NetWorkListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_stepNumber)
    TextView tv_stepNumber;
    @BindView(R.id.tv_targetSsep)
    TextView tv_targetSsep;
    @BindView(R.id.tv_back)
    TextView tv_back;
    @BindView(R.id.tv_day)
    TextView tv_day;
    @BindView(R.id.tv_week)
    TextView tv_week;
    @BindView(R.id.tv_month)
    TextView tv_month;
    @BindView(R.id.tv_year)
    TextView tv_year;
    @BindView(R.id.tv_season)
    TextView tv_season;
    @BindView(R.id.line_day)
    View line_day;
    @BindView(R.id.line_week)
    View line_week;
    @BindView(R.id.line_month)
    View line_month;
    @BindView(R.id.line_season)
    View line_season;
    @BindView(R.id.line_year)
    View line_year;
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
    @BindView(R.id.ll_heart_full_screen)
    LinearLayout ll_heart_full_screen;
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
    @BindView(R.id.tv_proposal)
    TextView tv_proposal;
    @BindView(R.id.tv_proposalTitle)
    TextView tv_proposalTitle;
    @BindView(R.id.to_authority)
    RelativeLayout to_authority;
    @BindView(R.id.to_shezhi)
    TextView to_shezhi;
    @BindView(R.id.layout_health_grade)
    RelativeLayout layout_health_grade;
    @BindView(R.id.tv_btnStep)
    TextView tv_btnStep;
    @BindView(R.id.tv_power)
    TextView tv_power;
    @BindView(R.id.tv_energy)
    TextView tv_energy;
    @BindView(R.id.tv_duration)
    TextView tv_duration;
    @BindView(R.id.tv_distance)
    TextView tv_distance;
    @BindView(R.id.tv_isOver)
    TextView tv_isOver;
    @BindView(R.id.tv_unit)
    TextView tv_unit;

    /**
     * Query-format day strings, parallel to dataDay: index i of dataDay is the label shown in the
     * strip, and index i here is the value used to build startTime and endTime.
     */
    private List<String> data = new ArrayList<>();
    //本周的
    private List<String> data1 = new ArrayList<>();
    //本月的
    private List<String> data2 = new ArrayList<>();
    //季度
    private List<String> data3 = new ArrayList<>();
    //年的
    private List<String> data4 = new ArrayList<>();
    //日
    private List<String> dataDay = new ArrayList<>();
    //周
    private List<String> dataWeek = new ArrayList<>();
    //月
    private List<String> dataMonth = new ArrayList<>();
    //季
    private List<String> dataQuarter = new ArrayList<>();
    //日
    private DateAdapter1 dateAdapter;
    //周
    private DateAdapter1 dateAdapter1;
    //月
    private DateAdapter2 dateAdapter2;
    //季
    private DateAdapter3 dateAdapter3;
    //年
    private DateAdapter4 dateAdapter4;

    /**
     * 对应不同item的position
     */
    private int dayPositon = 0;
    private int weekPosition = 0;
    private int monthPosition = 0;
    private int quarterPosition = 0;
    private int yearPosition = 0;
    /**
     * Index in the active strip that is sent to the full-screen chart; each tab button copies that
     * tab's own saved position into it, and the strip listeners overwrite it.
     */
    private int selectorPosition = 0;
    /**
     * Metric sent as dataSourceType in diary queries; changed only by setStepEnergyDistanceUI, so
     * switching period keeps the chosen metric.
     */
    private String dataSourceType = "step";
    /**
     * Period of the last built query; setShowLineChart and setLineChart read this field, not the
     * request, so it decides which chart a reply is drawn on.
     */
    private String dateType = "day";
    /**
     * Range of the current query; doQuery takes startTime as a parameter but reads endTime from
     * this field, so every caller sets both fields before calling it.
     */
    private String startTime = "";
    private String endTime = "";

    /**
     * Step count as text, first from the intent and then from device events; setStepPercent parses
     * it, so it must hold digits or be empty.
     */
    private String stepNums;
    private String userId;
    /**
     * Parsed step count, written by setStepPercent and then read by setProposal in the same reply,
     * so that order matters.
     */
    private int step;
    private int heightStep;
    private int isopen = 0;//授权状态
    private boolean first = false;
    /**
     * Selected period tab, 0 to 4 for day, week, month, quarter and year; setDateUI switches on
     * it.
     */
    private  int type =0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // The layout is set before initView and setDateUI, which use the bound views.
        setContentView(R.layout.activity_sports);
        ActivityTaskManager.putActivity("SportsActivity", this);

        // initView runs before setDateUI so that userId is read from the intent before the first
        // diary query needs it.
        initDateView();
        initView();
        // The isRegistered guard keeps this activity registered only once, even if onCreate
        // registers again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        //初始化日期
        setDateUI(type);
        doQueryPermission();

    }


    @Override
    protected void onResume() {
        super.onResume();
        // Health info is requested each time the activity comes to the foreground; its success
        // handler calls setDateUI(type) again, which queries the chart for the current tab.
        doQueryHealth();
        hideProgress();
        // Turns the full-screen click back on, because opening the full-screen page turned it off.
        openClick();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Mirrors the guarded registration in onCreate so the bus holds no reference to a
        // destroyed activity.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

    }


    /**
     * 使用注解来声明执行的线程
     */
    @Subscribe(threadMode = ThreadMode.MAIN)//UI线程
    public void userEventBus(EventMsgModel eventMsgModel) {
        // Events with no payload are dropped before any cast.
        if (eventMsgModel == null || eventMsgModel.getObject() == null) {
            return;
        }
        //连接成功
        if (MyApplication.getInstance().getDeviceModel() != null && !TextUtils.isEmpty(BaseActivity.spUtils.getUserId())) {
            // Only message type 305 is handled here, and only when its payload is an AllInfoModel;
            // other events are ignored.
            if (eventMsgModel.getMsgType() == 305) {
                if (!(eventMsgModel.getObject() instanceof AllInfoModel)) return;
                AllInfoModel allInfoModel = ((AllInfoModel) eventMsgModel.getObject());
                if (allInfoModel.getSportModel() != null) {
                    SportModel sportModel = allInfoModel.getSportModel();
                    if (sportModel != null) {

                        // Storing the count also changes what setStepPercent parses on the next
                        // health-info reply, besides updating the label below.
                        stepNums = "" + sportModel.getStep();

                        tv_stepNumber.setText(stepNums + "步数");

                    }
                }

            }
        }
    }

    private void doQueryPermission() {
        try {
            // Asks for the "sport" privacy setting; the reply is handled in the
            // USER_HEALTH_PERMISSION_ID branch of onSucceed, which sets isopen and tv_power.
            JSONObject jsonParams = okHttpUtils.getJsonParams();
            jsonParams.put("userId", spUtils.getUserId());
            jsonParams.put("privateItemCode", "sport");
            okHttpUtils.postJson(HttpApi.USER_HEALTH_PERMISSION, jsonParams, HttpApi.USER_HEALTH_PERMISSION_ID, this, this);
        } catch (Exception ex) {

        }
    }

    @OnClick({R.id.tv_btnStep, R.id.tv_energy, R.id.tv_duration, R.id.tv_distance,
            R.id.day, R.id.week, R.id.month, R.id.season, R.id.year, R.id.to_authority, R.id.to_shezhi, R.id.ll_heart_full_screen})
    public void onClick(View view) {

        switch (view.getId()) {
            // Each period button restores that tab's last selected index into selectorPosition
            // before rebuilding the UI, so going back to a tab reuses its earlier date.
            case R.id.day:
                type = 0;
                selectorPosition = dayPositon;
                setDateUI(type);
                break;
            case R.id.week:
                type = 1;
                selectorPosition = weekPosition;
                setDateUI(type);
                break;
            case R.id.month:
                type = 2;
                selectorPosition = monthPosition;
                setDateUI(type);
                break;
            case R.id.season:
                type = 3;
                selectorPosition = quarterPosition;
                setDateUI(type);
                break;
            case R.id.year:
                type = 4;
                selectorPosition = yearPosition;
                setDateUI(type);
                break;
            // Metric buttons pass 0 to 3 to setStepEnergyDistanceUI, which also re-queries with
            // the current period and range.
            case R.id.tv_btnStep:
                setStepEnergyDistanceUI(0);
                break;
            case R.id.tv_energy:
                setStepEnergyDistanceUI(1);
                break;
            case R.id.tv_duration:
                setStepEnergyDistanceUI(2);
                break;
            case R.id.tv_distance:
                setStepEnergyDistanceUI(3);
                break;
            // AuthorityActivity gets the current isopen value; its result comes back through
            // onActivityResult.
            case R.id.to_authority: {
                Intent mintent = new Intent(this, AuthorityActivity.class);
                mintent.putExtra("type", "sport");
                mintent.putExtra("isopen", isopen);
                startActivityForResult(mintent, AuthorityActivity.AUTHORITY_REQUEST);
            }
            break;
            case R.id.to_shezhi: {
                //跳到设置目标页面
                Intent mintent = new Intent(this, AddTargetActivity.class);
                // Removes the label's prefix and suffix to leave the number, e.g. "目标10000步"
                // becomes "10000".
                mintent.putExtra("stepNumber", tv_targetSsep.getText().toString().replace("目标", "").replace("步", ""));
                startActivity(mintent);
            }
            break;
            case R.id.ll_heart_full_screen:
                //跳到全屏页面
                closeClick();
                Intent intent = new Intent(this, FullScreenCommonChartActivity.class);
                intent.putExtra("type", "sport");
                intent.putExtra("dateType", dateType);
                intent.putExtra("lineColor", "#41AFE5");
                // Passes the current period, index and range so the full-screen page can show the
                // same selection.
                intent.putExtra("selectorPosition", selectorPosition);
                intent.putExtra("startTime", startTime);
                intent.putExtra("endTime", endTime);
                intent.putExtra("userId", userId);
                startActivity(intent);


                break;

            default:
                break;
        }

    }

    /**
     * Empty; the strips are built lazily by setDays, setWeeks, setMonth, setQuarter and setYear.
     */
    private void initDateView() {
    }

    //设置日期
    private void setDays() {
        //Adapter已经加载，只是做数据的刷新操作
        if (dateAdapter != null) {
            dateType = "day";
            // After the first build this branch re-queries the saved day, with the range running
            // from hour 00 to hour 23 of that date.
            startTime = data.get(dayPositon) + " 00";
            endTime = data.get(dayPositon) + " 23";
            doQuery("day", startTime, dataSourceType, "sport");
        } else {
            // Offsets from 100 down to 0 give 101 labels, oldest first, so the last index is
            // offset 0.
            for (int i = 100; i > -1; i--) {
                dataDay.add(CalculationDateUtils.getPastTimesDayTwo(i));
            }
            // Filled in the same order as dataDay, so both lists line up index by index.
            for (int j = 100; j > -1; j--) {
                data.add(CalculationDateUtils.getPastTimesDay(j));
            }
            dateAdapter = new DateAdapter1(this, dataDay);
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            recyleview.setLayoutManager(layoutManager);

            recyleview.setOnSelectedPositionChangedListener(new AutoLocateHorizontalView.OnSelectedPositionChangedListener() {
                @Override
                public void selectedPositionChanged(int position) {//真实的position
                    Log.d("医链日志信息", "day_pos===" + position);
                    // The bound check keeps a strip position past the end of data from reaching
                    // data.get.
                    if (position < data.size()) {
                        dayPositon = position;
                        selectorPosition = position;
                        dateType = "day";
                        startTime = data.get(dayPositon) + " 00";
                        endTime = data.get(dayPositon) + " 23";
                        doQuery("day", startTime, dataSourceType, "sport");
                    }
                }
            });
            // Starts the strip on the last entry, offset 0, before the adapter is attached.
            recyleview.setInitPos(dataDay.size() - 1);
            recyleview.setAdapter(dateAdapter);
        }
    }

    //设置周
    private void setWeeks() {
        if (dateAdapter1 != null) {
            dateType = "week";
            // Each week entry is stored as "start到end", so splitting on "到" yields the two range
            // ends.
            String[] times = data1.get(weekPosition).split("到");
            startTime = times[0];
            endTime = times[1];
            doQuery("week", startTime, dataSourceType, "sport");
        } else {
            // i runs from -12 to 1, giving 14 weeks; the offsets run i*7+1 to i*7+7, e.g. i=-12
            // gives 83 to 77 back and i=1 gives 8 to 14.
            for (int i = -12; i < 2; i++) {
                dataWeek.add(CalculationDateUtils.getLastWeekInterval(i * 7 + 1, i * 7 + 7));
            }

            for (int j = -12; j < 2; j++) {
                String[] time = CalculationDateUtils.getLastWeekPost(j * 7 + 1, j * 7 + 7);
                // Joined with "到" so the split in the branch above and in the listener can recover
                // both ends.
                data1.add(time[0] + "到" + time[1]);
            }
            dateAdapter1 = new DateAdapter1(this, dataWeek);
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            recyleview1.setLayoutManager(layoutManager);


            recyleview1.setOnSelectedPositionChangedListener(new AutoLocateHorizontalView.OnSelectedPositionChangedListener() {
                @Override
                public void selectedPositionChanged(int position) {//真实的position
                    Log.d("医链日志信息", "week_pos===" + position);
                    if (position < data1.size()) {
                        weekPosition = position;
                        selectorPosition = position;
                        dateType = "week";
                        String[] times = data1.get(weekPosition).split("到");
                        startTime = times[0];
                        endTime = times[1];
                        doQuery("week", startTime, dataSourceType, "sport");
                    }
                }
            });
            // Initial selection is the last week built, the one with i=1.
            recyleview1.setInitPos(dataWeek.size() - 1);
            recyleview1.setAdapter(dateAdapter1);
        }
    }

    //设置月
    private void setMonth() {
        if (dateAdapter2 != null) {
            dateType = "month";
            // The month range runs from day 01 to the last day that getMonthLastDay returns for
            // that month string.
            startTime = data2.get(monthPosition) + "-01";
            endTime = data2.get(monthPosition) + "-" + CalculationDateUtils.getMonthLastDay(data2.get(monthPosition));
            doQuery("month", startTime, dataSourceType, "sport");
        } else {
            // Offsets 10 down to 0 give 11 entries, oldest first; dataMonth holds the matching
            // labels in the same order.
            for (int i = 10; i > -1; i--) {
                data2.add(CalculationDateUtils.getLastYear(i));
            }

            for (int j = 10; j > -1; j--) {
                dataMonth.add(CalculationDateUtils.getLastYearTwo(j));
            }
            dateAdapter2 = new DateAdapter2(this, dataMonth);
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            recyleview2.setLayoutManager(layoutManager);

            recyleview2.setOnSelectedPositionChangedListener(new AutoLocateHorizontalView.OnSelectedPositionChangedListener() {
                @Override
                public void selectedPositionChanged(int position) {//真实的position
                    Log.d("医链日志信息", "month_pos===" + position);
                    if (position < data2.size()) {
                        monthPosition = position;
                        selectorPosition = position;
                        Log.d("医链日志信息", "month_pos===" + position);
                        dateType = "month";
                        startTime = data2.get(monthPosition) + "-01";
                        endTime = data2.get(monthPosition) + "-" + CalculationDateUtils.getMonthLastDay(data2.get(monthPosition));
                        doQuery("month", startTime, dataSourceType, "sport");
                    }
                }
            });
            // Starts on the last month, offset 0.
            recyleview2.setInitPos(dataMonth.size() - 1);
            recyleview2.setAdapter(dateAdapter2);
        }
    }

    //给定年月的最后一天

    //设置季
    private void setQuarter() {
        if (dateAdapter3 != null) {
            dateType = "quarter";
            String[] times = data3.get(quarterPosition).split("到");
            startTime = times[0];
            endTime = times[1];
            doQuery("quarter", startTime, dataSourceType, "sport");
        } else {
            // Only quarters up to the current month's quarter are listed, all in the current year.
            String year = TimeDifferenceUtil.getTime("yyyy");
            int month = Integer.parseInt(TimeDifferenceUtil.getTime("MM"));
            // Each branch adds labels first to last, but adds ranges newest first; the reverse
            // below makes both lists run oldest first.
            if (1 <= month && month <= 3) {
                dataQuarter.add("第一季度");
                data3.add(year + "-01" + "到" + year + "-03");
            } else if (4 <= month && month <= 6) {
                dataQuarter.add("第一季度");
                dataQuarter.add("第二季度");
                data3.add(year + "-04" + "到" + year + "-06");
                data3.add(year + "-01" + "到" + year + "-03");
            } else if (7 <= month && month <= 9) {
                dataQuarter.add("第一季度");
                dataQuarter.add("第二季度");
                dataQuarter.add("第三季度");
                data3.add(year + "-07" + "到" + year + "-09");
                data3.add(year + "-04" + "到" + year + "-06");
                data3.add(year + "-01" + "到" + year + "-03");
            } else if (10 <= month && month <= 12) {
                dataQuarter.add("第一季度");
                dataQuarter.add("第二季度");
                dataQuarter.add("第三季度");
                dataQuarter.add("第四季度");
                data3.add(year + "-10" + "到" + year + "-12");
                data3.add(year + "-07" + "到" + year + "-09");
                data3.add(year + "-04" + "到" + year + "-06");
                data3.add(year + "-01" + "到" + year + "-03");
            }
            // Without this reverse, index i of data3 would not match label i in dataQuarter.
            Collections.reverse(data3);
            dateAdapter3 = new DateAdapter3(this, dataQuarter);
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            recyleview3.setLayoutManager(layoutManager);
            recyleview3.setOnSelectedPositionChangedListener(new AutoLocateHorizontalView.OnSelectedPositionChangedListener() {
                @Override
                public void selectedPositionChanged(int position) {//真实的position
                    Log.d("医链日志信息", "pos===" + position);
                    if (position < data3.size()) {
                        quarterPosition = position;
                        selectorPosition = position;
                        dateType = "quarter";
                        String[] times = data3.get(quarterPosition).split("到");
                        startTime = times[0];
                        endTime = times[1];
                        doQuery("quarter", startTime, dataSourceType, "sport");
                    }
                }
            });
            // Starts on the current quarter, the last label.
            recyleview3.setInitPos(dataQuarter.size() - 1);
            recyleview3.setAdapter(dateAdapter3);
        }
    }

    private void setYear() {
        if (dateAdapter4 != null) {
            dateType = "year";
            // A year query uses the same value for start and end.
            startTime = data4.get(yearPosition);
            endTime = data4.get(yearPosition);
            doQuery("year", startTime, dataSourceType, "sport");
        } else {
            // Starts from getYear(0) and counts down 12 times, so with a current year Y the list
            // holds Y to Y-11.
            int year = Integer.parseInt(CalculationDateUtils.getYear(0));
            for (int i = 0; i < 12; i++) {
                data4.add(year + "");
                year--;
            }
            // Reversed to run Y-11 to Y, oldest first like the other strips.
            Collections.reverse(data4);
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            dateAdapter4 = new DateAdapter4(this, data4);
            recyleview4.setLayoutManager(layoutManager);

            recyleview4.setOnSelectedPositionChangedListener(new AutoLocateHorizontalView.OnSelectedPositionChangedListener() {
                @Override
                public void selectedPositionChanged(int position) {//真实的position
                    if (position < data4.size()) {
                        yearPosition = position;
                        selectorPosition = position;
                        Log.d("医链日志信息", "year_pos===" + position);
                        dateType = "year";
                        startTime = data4.get(yearPosition);
                        endTime = data4.get(yearPosition);
                        doQuery("year", startTime, dataSourceType, "sport");
                    }
                }
            });

            // Starts on the last year, Y.
            recyleview4.setInitPos(data4.size() - 1);
            recyleview4.setAdapter(dateAdapter4);
        }
    }


    private void initView() {
        // userId comes from the intent, not from stored preferences; it is the user whose data
        // every diary and health query asks for.
        stepNums = getIntent().getStringExtra("stepNums");
        userId = getIntent().getStringExtra("userId");
        tvTitle.setText("运动数据");
        tv_back.setOnClickListener(view -> {
            finish();
        });

        tv_stepNumber.setText(stepNums + "步数");
        tv_targetSsep.setText("目标10000步");
        // When the family flag extra is present, the set-target link is hidden.
        if (!Utility.isEmpty(getIntent().getStringExtra("isComeFromFamily"))) {
            to_shezhi.setVisibility(View.GONE);//从家庭情况跳转过来的不能进行设置操作

        }
        // Scroll listeners are attached here, once, before any adapter is set.
        recylerViewListener();
    }

    //获取本周的日期横坐标
    private List<String> getWeekAbscissa(String timeYMD) {
        // Offsets 0 to 6 from timeYMD are collected, then reversed so the list runs oldest to
        // newest.
        List<String> stepList = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            stepList.add(CalculationDateUtils.getHasTimePastTimesDay(i, timeYMD));
        }
        Collections.reverse(stepList);
        return stepList;
    }

    //设置刷新ui
    private void setDateUI(int position) {
        // Every tab is first reset to the default color with its underline and strip hidden; the
        // case below then shows only the chosen one.
        tv_day.setTextColor(Color.parseColor("#787878"));
        tv_week.setTextColor(Color.parseColor("#787878"));
        tv_month.setTextColor(Color.parseColor("#787878"));
        tv_season.setTextColor(Color.parseColor("#787878"));
        tv_year.setTextColor(Color.parseColor("#787878"));
        line_day.setVisibility(View.GONE);
        line_month.setVisibility(View.GONE);
        line_week.setVisibility(View.GONE);
        line_season.setVisibility(View.GONE);
        line_year.setVisibility(View.GONE);

        recyleview.setVisibility(View.GONE);
        recyleview1.setVisibility(View.GONE);
        recyleview2.setVisibility(View.GONE);
        recyleview3.setVisibility(View.GONE);
        recyleview4.setVisibility(View.GONE);

        switch (position) {
            case 0:// day
                tv_day.setTextColor(Color.parseColor("#3A9CF6"));
                recyleview.setVisibility(View.VISIBLE);
                line_day.setVisibility(View.VISIBLE);
                // Each setter builds its strip on first call and otherwise queries the saved date
                // for that tab.
                setDays();
                break;
            case 1://week
                tv_week.setTextColor(Color.parseColor("#3A9CF6"));
                recyleview1.setVisibility(View.VISIBLE);
                line_week.setVisibility(View.VISIBLE);
                setWeeks();
                break;
            case 2://month
                tv_month.setTextColor(Color.parseColor("#3A9CF6"));
                recyleview2.setVisibility(View.VISIBLE);
                line_month.setVisibility(View.VISIBLE);
                setMonth();
                break;
            case 3://quarter
                tv_season.setTextColor(Color.parseColor("#3A9CF6"));
                recyleview3.setVisibility(View.VISIBLE);
                line_season.setVisibility(View.VISIBLE);
                setQuarter();
                break;
            case 4://year
                tv_year.setTextColor(Color.parseColor("#3A9CF6"));
                recyleview4.setVisibility(View.VISIBLE);
                line_year.setVisibility(View.VISIBLE);
                setYear();
                break;
            // A value outside 0 to 4 leaves all strips hidden and sends no query.
            default:
                break;
        }
    }

    //设置步数、能量、距离、持续时间ui
    private void setStepEnergyDistanceUI(int position) {
        // Same pattern as setDateUI: reset all four metric labels, highlight one, set
        // dataSourceType and the unit text.
        tv_btnStep.setTextColor(Color.parseColor("#787878"));
        tv_energy.setTextColor(Color.parseColor("#787878"));
        tv_duration.setTextColor(Color.parseColor("#787878"));
        tv_distance.setTextColor(Color.parseColor("#787878"));
        switch (position) {
            case 0://step
                tv_btnStep.setTextColor(Color.parseColor("#3A9CF6"));
                dataSourceType = "step";
                tv_unit.setText("步");
                break;
            case 1://额外消耗能量
                tv_energy.setTextColor(Color.parseColor("#3A9CF6"));
                dataSourceType = "calory";
                tv_unit.setText("卡路里");
                break;
            case 2://持续时间
                tv_duration.setTextColor(Color.parseColor("#3A9CF6"));
                dataSourceType = "duration";
                tv_unit.setText("分钟");
                break;
            case 3://距离
                tv_distance.setTextColor(Color.parseColor("#3A9CF6"));
                dataSourceType = "distance";
                tv_unit.setText("米");
                break;
            default:
                break;
        }
        // Uses the current startTime and endTime; before any strip has set them, both still hold
        // their initial values.
        doQuery(dateType, startTime, dataSourceType, "sport");

    }

    //设置等级百分比
    private void setStepPercent(final int targetSteps, final List<GradeInfo> sportHealthInfo) {
        // Uses 10000 when stepNums is empty; otherwise stepNums must parse as an integer.
        step = 10000;
        if (!Utility.isEmpty(stepNums)) {
            step = Integer.parseInt(stepNums);

        }
        GradeUtils gradeUtils = new GradeUtils();
        gradeUtils.initGrade(SportsActivity.this, "sport", step, targetSteps, sportHealthInfo);

        // A target of 0 hides the target label; otherwise the label shows the target.
        if (!Utility.isEmpty(targetSteps) && targetSteps == 0) {
            tv_targetSsep.setVisibility(View.GONE);
        } else {
            tv_targetSsep.setVisibility(View.VISIBLE);
            tv_targetSsep.setText("目标" + targetSteps + "步");
        }
        // E.g. ranges 0-5000, 5001-10000 and 10001-20000 with a target of 8000 give 2, which sets
        // a 100dp left margin below.
        int offsetTargetSteps = currentTargetStepsPosition(targetSteps, sportHealthInfo);  //缩进值
        LogUtils.e("offsetTargetSteps===" + offsetTargetSteps);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) tv_targetSsep.getLayoutParams();

        // Interval numbers 1, 2 and 3 map to 0, 100 and 180dp; any other value, including the
        // range count and 0 for an empty list, gives 170dp.
        if (offsetTargetSteps == 1) {
            layoutParams.setMargins(dp2px(0), 0, 0, 0);
        } else if (offsetTargetSteps == 2) {
            layoutParams.setMargins(dp2px(100), 0, 0, 0);

        } else if (offsetTargetSteps == 3) {
            layoutParams.setMargins(dp2px(180), 0, 0, 0);

        } else {
            layoutParams.setMargins(dp2px(170), 0, 0, 0);

        }
        tv_targetSsep.setLayoutParams(layoutParams);
        // The done marker shows only when a target is set and the step count has reached it, e.g.
        // 10500 against 10000.
        if (targetSteps != 0 && step >= targetSteps) {
            tv_isOver.setVisibility(View.VISIBLE);
        } else {
            tv_isOver.setVisibility(View.GONE);
        }
    }

    /**
     * 目标步数所在等级区间的序号（从1开始），不在前面的区间内时返回区间总数
     */
    private int currentTargetStepsPosition(int targetSteps, List<GradeInfo> sportHealthInfo) {
        // The last range is never tested; a target that falls in no earlier range returns size,
        // the count of ranges.
        int size = sportHealthInfo.size();
        for (int i = 0; i < sportHealthInfo.size() - 1; i++) {
            // Range bounds arrive as strings and must parse as integers, with both ends inclusive.
            int minColumValue = Integer.parseInt(sportHealthInfo.get(i).getRangeminvalue());

            int maxColumValue = Integer.parseInt(sportHealthInfo.get(i).getRangemaxvalue());

            if (targetSteps >= minColumValue && targetSteps <= maxColumValue) {
                return i + 1;
            }

        }
        return size;
    }

    /**
     * dp转px
     */
    public int dp2px(int dp) {
        // Converts through the display density, e.g. 100dp at density 2.0 gives 200px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    //设置建议
    private void setProposal(int step, List<GradeInfo> sportHealthInfo) {
        // The last entry is the fallback, used when step falls in none of the earlier ranges.
        int positions = sportHealthInfo.size() - 1;
        for (int i = 0; i < sportHealthInfo.size() - 1; i++) {
            int minColumValue = Integer.parseInt(sportHealthInfo.get(i).getRangeminvalue());

            int maxColumValue = Integer.parseInt(sportHealthInfo.get(i).getRangemaxvalue());

            // The loop has no break, so if ranges overlap, the last matching range wins.
            if (step >= minColumValue && step <= maxColumValue) {
                positions = i;
            }

        }
        tv_proposal.setText(sportHealthInfo.get(positions).getSuggestvalue());
        tv_proposalTitle.setText(sportHealthInfo.get(positions).getSuggestFiled());
    }


    /**
     * 获取用户健康日志数据
     */
    private void doQuery(String dateType, String startTime, String dataSourceType, String sport) {
        try {
            // The spinner is shown before the request and hidden in onSucceed, onFail or onError.
            showProgress();
            JSONObject jsonParams = okHttpUtils.getJsonParams();
            jsonParams.put("userId", userId);
            jsonParams.put("dateType", dateType);
            // Slashes in either end are changed to dashes before sending.
            jsonParams.put("startTime", startTime.replace("/", "-"));
            // endTime is read from the field, not passed in, so it belongs to whatever range was
            // set last.
            jsonParams.put("endTime", endTime.replace("/", "-"));
            jsonParams.put("dataSourceType", dataSourceType);
            jsonParams.put("reportType", sport);


            // The reply arrives in onSucceed under HEALTH_DIARY_ID and is drawn by
            // setShowLineChart.
            okHttpUtils.postJson(HttpApi.HEALTH_DIARY, jsonParams, HttpApi.HEALTH_DIARY_ID, this, this);
        } catch (Exception ex) {

        }
    }

    private void doQueryHealth() {
        try {
            showProgress();
            JSONObject jsonParams = okHttpUtils.getJsonParams();
            jsonParams.put("userId", userId);
            // Asks for sport grade ranges, advice text and the target; the reply is handled under
            // HEALTHINFO_ID.
            jsonParams.put("healthType", "sport");


            okHttpUtils.postJson(HttpApi.HEALTHINFO, jsonParams, HttpApi.HEALTHINFO_ID, this, this);
        } catch (Exception ex) {

        }
    }


    @Override
    public void onSucceed(JSONObject jsonObject, int what, CommonalityModel data) {
        hideProgress();
        // A null reply or an empty status code returns without calling openClick.
        if (jsonObject == null || data == null) {
            return;
        }
        if (Utility.isEmpty(data.getStatusCode())) {
            return;
        }
        // Any status other than "200" shows the server's error text and turns the full-screen
        // click back on.
        if (!"200".equals(data.getStatusCode())) {
            hideProgress();
            ToastUtils.showToast(this, data.getErrorDesc() + "");
            openClick();
            return;
        }
        switch (what) {
            case HttpApi.HEALTH_DIARY_ID: {
                hideProgress();
                String result = JsonParse.getHealthResult(jsonObject);
                setShowLineChart(result);
            }
            break;
            case HttpApi.HEALTHINFO_ID: {
                List<GradeInfo> sportHealthInfo = JsonParse.getSportHealthInfo(jsonObject);
                String healthTarget = JsonParse.getSportHealthTarget(jsonObject);
                // The target must parse as an integer; it drives both the target label and the
                // interval chosen for the margin.
                int healthStep = Integer.parseInt(healthTarget);

                if (sportHealthInfo != null) {
                    layout_health_grade.setVisibility(View.VISIBLE);
                    // setStepPercent runs first because it sets step, which setProposal reads.
                    setStepPercent(healthStep, sportHealthInfo);
                    setProposal(step, sportHealthInfo);
                }
                // Rebuilding the current tab here sends the diary query that fills the chart after
                // the grade info arrives.
                setDateUI(type);
            }
            break;
            case HttpApi.USER_HEALTH_PERMISSION_ID: {
                String permission = JsonParse.getPermission(jsonObject);
                LogUtils.e("permission****===" + permission);
                // Values 0 to 3 set the privacy label; any other value updates isopen but leaves
                // the label unchanged.
                isopen = Integer.parseInt(permission);
                switch (isopen) {
                    case 0:
                        tv_power.setText("公开");
                        break;
                    case 1:
                        tv_power.setText("私密");
                        break;
                    case 2:
                        tv_power.setText("部分公开");
                        break;
                    case 3:
                        tv_power.setText("部分隐私");
                        break;
                }
            }
            break;
        }
        // Reached after any handled or unmatched request id, so the full-screen area becomes
        // clickable again.
        openClick();
    }

    @Override
    public void onFail(int what) {
        hideProgress();
        openClick();
    }

    @Override
    public void onError(int what, Exception e) {
        hideProgress();
        openClick();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only on the AuthorityActivity request with its success result, and reads the new
        // privacy value with 0 as the default.
        if (resultCode == AuthorityActivity.AUTHORITY_RESULT && requestCode == AuthorityActivity.AUTHORITY_REQUEST) {
            isopen = data.getIntExtra("isopen", 0);
            switch (isopen) {
                case 0:
                    tv_power.setText("公开");
                    break;
                case 1:
                    tv_power.setText("私密");
                    break;
                case 2:
                    tv_power.setText("部分公开");
                    break;
                case 3:
                    tv_power.setText("部分隐私");
                    break;
            }
        }
    }


    /**
     * 设置哪个线状图显示   day week month season year
     */
    private void setShowLineChart(String result) {

        // All five charts are hidden, then only the one for the current dateType is shown; an
        // unknown dateType leaves none visible.
        mLineChart.setVisibility(View.GONE);
        mLineChart1.setVisibility(View.GONE);
        mLineChart2.setVisibility(View.GONE);
        mLineChart3.setVisibility(View.GONE);
        mLineChart4.setVisibility(View.GONE);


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
    }

    /**
     * 设置线状图
     */
    private void setLineChart(String startTime, String result, LineChart lineChart) {
        try {
            // The reply's "sport" key holds a JSON array of strings, one value per point, which
            // Gson reads into a list.
            String sport = new JSONObject(result).optString("sport");
            Gson gson = new Gson();
            List<String> list = gson.fromJson(sport, new TypeToken<List<String>>() {
            }.getType());

            // Normalized here too, so the length helpers get dashes whatever format the strip
            // produced.
            endTime = endTime.replace("/", "-");
            List<Float> allTimes = new ArrayList<>();
            if ("day".equals(dateType)) {
                // Removes the hour suffix so dayLenght receives the bare date.
                String allTime = endTime.replace(" 23", "");
                // The point count comes from the period's length helper, not from the list size,
                // so the list must hold at least that many values.
                for (int i = 0; i < LineChartValueLenghtUtils.dayLenght(allTime); i++) {
                    allTimes.add(Float.parseFloat(list.get(i)));
                }
            } else if ("week".equals(dateType)) {
                String allTime = endTime;

                for (int i = 0; i < LineChartValueLenghtUtils.weekLenght(allTime); i++) {
                    allTimes.add(Float.parseFloat(list.get(i)));
                }
            } else if ("month".equals(dateType)) {
                String allTime = endTime;
                for (int i = 0; i < LineChartValueLenghtUtils.monthLenght(allTime); i++) {
                    allTimes.add(Float.parseFloat(list.get(i)));
                }

            } else if ("quarter".equals(dateType)) {

                String allTime = endTime;

                for (int i = 0; i < LineChartValueLenghtUtils.quarterLenght(allTime); i++) {
                    allTimes.add(Float.parseFloat(list.get(i)));
                }
            } else if ("year".equals(dateType)) {

                String allTime = endTime;

                for (int i = 0; i < LineChartValueLenghtUtils.yearLenght(allTime); i++) {
                    allTimes.add(Float.parseFloat(list.get(i)));
                }
            }
            // The line color matches the one sent to the full-screen page; the y maximum is worked
            // out from the same values.
            LineChartManager.generateLineChart(lineChart, allTimes, "#41AFE5", LineDataSet.Mode.LINEAR, false, true, dateType,
                    CalculationMaxVauleUtils.calculationCommonMaxValue("sport", allTimes));
        } catch (Exception e) {

        }
    }

    /*滑动的时候，关闭单击事件*/
    public void closeClick() {
        // Turned off when a strip starts dragging or the full-screen page opens; openClick undoes
        // it.
        ll_heart_full_screen.setClickable(false);
    }

    /*重新打开单击事件*/
    public void openClick() {
        ll_heart_full_screen.setClickable(true);
    }

    /**
     * All five strips share one rule: once a drag starts, the full-screen click is off until
     * onResume or a network callback turns it back on.
     */
    private void recylerViewListener() {
        //第一个 RecyclerView
        recyleview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Only the start of a drag counts; settling and idle states leave the click as it
                // is.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    closeClick();
                }
            }
        });

        //第二个 RecyclerView
        recyleview1.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    closeClick();
                }
            }
        });

        //第三个 RecyclerView
        recyleview2.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    closeClick();
                }
            }
        });

        //第四个 RecyclerView
        recyleview3.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    closeClick();
                }
            }
        });

        //第五个 RecyclerView
        recyleview4.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    closeClick();
                }
            }
        });
    }

}

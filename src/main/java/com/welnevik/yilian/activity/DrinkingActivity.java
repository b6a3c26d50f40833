/*
 * Shows one user's drinking-water history as a bar chart, chosen by day, week, month, quarter or
 * year on five horizontal scale strips, with a grade and advice panel and a privacy label.
 * onCreate reads userId and drinkingWater from the intent and sends a grade query, plus a
 * permission query unless the family extra is set. The grade response builds the day strip, and
 * each strip selection calls doQuery against the diary endpoint, whose response setDrinking turns
 * into the chart. The fields startTime, endTime, dateType and selectorPosition hold the current
 * selection, and the full-screen screen receives them. The full-screen entry is disabled while a
 * strip is dragged and on launch, and re-enabled by onResume and by the network callbacks.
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
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welnevik.yilian.Interface.NetWorkListener;
import com.welnevik.yilian.R;
import com.welnevik.yilian.activityDevice.BarChartManager;
import com.welnevik.yilian.adapter.DateAdapter1;
import com.welnevik.yilian.adapter.DateAdapter2;
import com.welnevik.yilian.adapter.DateAdapter3;
import com.welnevik.yilian.adapter.DateAdapter4;
import com.welnevik.yilian.base.BaseActivity;
import com.welnevik.yilian.bean.CommonalityModel;
import com.welnevik.yilian.bean.GradeInfo;
import com.welnevik.yilian.mvp.entity.ProposalModel;
import com.welnevik.yilian.mvp.view.PutBoolView;
import com.welnevik.yilian.okHttpUtils.HttpApi;
import com.welnevik.yilian.okHttpUtils.okHttpUtils;
import com.welnevik.yilian.tools.JsonParse;
import com.welnevik.yilian.tools.Utility;
import com.welnevik.yilian.utils.CalculationDateUtils;
import com.welnevik.yilian.utils.CalculationMaxVauleUtils;
import com.welnevik.yilian.utils.GradeUtils;
import com.welnevik.yilian.utils.LogUtils;
import com.welnevik.yilian.utils.TimeDifferenceUtil;
import com.welnevik.yilian.utils.ToastUtils;
import com.welnevik.yilian.widget.AutoLocateHorizontalView;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONObject;

/**
 * Network results arrive through onSucceed, onFail and onError; the PutBoolView and
 * chart-selection callbacks have empty bodies here.
 */
public class DrinkingActivity extends BaseActivity implements NetWorkListener, PutBoolView<ProposalModel>, OnChartValueSelectedListener {
    @BindView(R.id.bc_sleep)
    BarChart bc_sleep;
    @BindView(R.id.iv_right)
    ImageView iv_right;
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

    /**
     * There are five strips, one for each date mode, and setDateUI keeps exactly one of them
     * visible for the modes 0 to 4.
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

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_back)
    TextView tv_back;
    @BindView(R.id.tv_sleep)
    TextView tv_sleep;
    @BindView(R.id.layout_health_grade)
    RelativeLayout layout_health_grade;
    @BindView(R.id.tv_power)
    TextView tv_power;
    @BindView(R.id.tv_proposal)
    TextView tv_proposal;
    @BindView(R.id.tv_proposalTitle)
    TextView tv_proposalTitle;
    @BindView(R.id.ll_full_screen)
    LinearLayout ll_heart_full_screen;

    /**
     * Day values in the form sent to the server, oldest first, kept index-for-index with the
     * dataDay labels shown on the strip.
     */
    private List<String> data = new ArrayList<>();
    /**
     * Week ranges stored as "start到end", parallel to dataWeek; the "到" joiner is what the split
     * calls rely on.
     */
    private List<String> data1 = new ArrayList<>();
    /**
     * Month values used to build the first and last day of the month, parallel to the dataMonth
     * labels.
     */
    private List<String> data2 = new ArrayList<>();
    /**
     * Quarter ranges "start到end", oldest first after setQuarter reverses them, parallel to the
     * dataQuarter labels.
     */
    private List<String> data3 = new ArrayList<>();
    /**
     * Year strings, oldest first, used both as strip labels and as start and end of the year
     * query.
     */
    private List<String> data4 = new ArrayList<>();
    //天
    private List<String> dataDay = new ArrayList<>();
    //周
    private List<String> dataWeek = new ArrayList<>();
    //月
    private List<String> dataMonth = new ArrayList<>();
    //季度
    private List<String> dataQuarter = new ArrayList<>();
    /**
     * Each adapter stays null until its setX method first runs, so a non-null adapter means the
     * lists and strip are already built.
     */
    private DateAdapter1 dateAdapter;
    private DateAdapter1 dateAdapter1;
    private DateAdapter2 dateAdapter2;
    private DateAdapter3 dateAdapter3;
    private DateAdapter4 dateAdapter4;

    //天的下标
    private int dayPositon = 0;
    //周的下标
    private int weekPosition = 0;
    //月的下标
    private int monthPosition = 0;
    //季度的下标
    private int quarterPosition = 0;
    //年的下标
    private int yearPosition = 0;
    /**
     * Index of the selection in the strip now shown; it is copied from the per-mode index on tab
     * clicks and sent to the full-screen chart.
     */
    private int selectorPosition = 0;
    /**
     * Stays an empty string in this class and is sent as dataSourceType on every diary query.
     */
    private String dataSourceType = "";
    private String userId;
    private String drinkingWater = "";
    private String shensleep = "";
    /**
     * Privacy code: 0 to 3 map to the four tv_power labels. It comes from the permission response
     * or from AuthorityActivity's result.
     */
    private int isopen = 0;
    /**
     * Range of the current selection; doQuery takes startTime as a parameter but reads endTime
     * from this field.
     */
    private String startTime = "";
    private String endTime = "";
    //日期类型:day/周week/月month/季度 quarter/年year
    private String dateType = "day";
    /**
     * -1 for day and 0 to 3 for week through year, set by setDateUI alongside the visible strip.
     */
    int isWeek = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_drinking);
        // drinkingWater is later parsed with Double.parseDouble in the grade branch, so it must
        // hold numeric text by the time the grade response arrives.
        userId = getIntent().getStringExtra("userId");
        drinkingWater = getIntent().getStringExtra("drinkingWater");

        tvTitle.setText("饮水数据");
        tv_back.setOnClickListener(view -> DrinkingActivity.this.finish());

        String isComeFromFamily = getIntent().getStringExtra("isComeFromFamily");
        // The permission query runs only when the extra is null or empty; with a value, tv_power
        // and isopen keep their defaults.
        if (!Utility.isEmpty(isComeFromFamily)) {
        } else {
            doQueryPermission();
        }

        // The passed-in amount is shown as is, between a dash and the millilitre unit.
        tv_sleep.setText("—" + drinkingWater + "毫升");
        // Scroll listeners are attached before any strip has an adapter; the strips only get
        // content later in the setX methods.
        recylerViewListener();
        // The day strip is not built here: the grade response's branch in onSucceed calls setDays.
        doQueryHealth();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clears any leftover progress and re-enables the full-screen entry that closeClick
        // disabled before the full-screen activity was started.
        hideProgress();
        openClick();
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void getPutBoolSuccess(ProposalModel bean) {

    }

    @Override
    public void getPutBoolFail(String errInfo) {

    }

    /**
     * Asks for the drinking-water grade table for the viewed user; the answer is handled in the
     * HEALTHINFO_ID branch. Exceptions are swallowed, so a failed put sends nothing.
     */
    private void doQueryHealth() {
        try {
            JSONObject jsonParams = okHttpUtils.getJsonParams();
            jsonParams.put("userId", userId);
            jsonParams.put("healthType", "drinkingWater");
            okHttpUtils.postJson(HttpApi.HEALTHINFO, jsonParams, HttpApi.HEALTHINFO_ID, this, this);
        } catch (Exception e) {
        }

    }

    private void doQueryPermission() {
        try {
            JSONObject jsonParams = okHttpUtils.getJsonParams();
            // Uses the logged-in id from spUtils, not the intent's userId, so this reads the
            // viewer's own privacy setting for the drinking-water item.
            jsonParams.put("userId", spUtils.getUserId());
            jsonParams.put("privateItemCode", "drinkingWater");
            okHttpUtils.postJson(HttpApi.USER_HEALTH_PERMISSION, jsonParams, HttpApi.USER_HEALTH_PERMISSION_ID, this, this);
        } catch (Exception e) {
        }
    }

    @OnClick({R.id.day, R.id.week, R.id.month, R.id.season, R.id.year, R.id.to_authority, R.id.ll_full_screen})
    public void onClick(View view) {
        // Each date tab first copies that mode's remembered index into selectorPosition, then
        // setDateUI either builds the strip or re-queries the remembered position.
        switch (view.getId()) {

            //权限
            case R.id.to_authority:
                Intent intent = new Intent(DrinkingActivity.this, AuthorityActivity.class);
                intent.putExtra("isopen", isopen);
                intent.putExtra("type", "drinkingWater");
                // The new privacy code comes back through onActivityResult, matched on
                // AUTHORITY_REQUEST and AUTHORITY_RESULT.
                startActivityForResult(intent, AuthorityActivity.AUTHORITY_REQUEST);
                break;

            case R.id.day:
                selectorPosition = dayPositon;
                setDateUI(0);
                break;


            case R.id.week:
                selectorPosition = weekPosition;
                setDateUI(1);
                break;

            case R.id.month:
                selectorPosition = monthPosition;
                setDateUI(2);
                break;
            case R.id.season:
                selectorPosition = quarterPosition;
                setDateUI(3);
                break;
            case R.id.year:
                selectorPosition = yearPosition;
                setDateUI(4);
                break;
            case R.id.ll_full_screen:
                // The entry stays disabled until onResume or a later network callback, so repeated
                // taps cannot launch the full-screen chart twice.
                closeClick();
                // Hands over the full current selection so the full-screen chart can show the same
                // mode, position and range.
                Intent fullScreenCommonChartActivity = new Intent(DrinkingActivity.this, FullScreenCommonChartActivity.class);
                fullScreenCommonChartActivity.putExtra("type", "drinkingWater");
                fullScreenCommonChartActivity.putExtra("dateType", dateType);
                fullScreenCommonChartActivity.putExtra("selectorPosition", selectorPosition);
                fullScreenCommonChartActivity.putExtra("startTime", startTime);
                fullScreenCommonChartActivity.putExtra("endTime", endTime);
                fullScreenCommonChartActivity.putExtra("userId",userId);
                startActivity(fullScreenCommonChartActivity);
                break;
        }
    }

    /**
     * 设置日、周、月、季度、年显示
     */
    private void setDateUI(int whichPos) {
        // Every tab colour, underline and strip is reset first, then the switch highlights one; a
        // whichPos outside 0 to 4 leaves all five hidden.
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

        switch (whichPos) {
            case 0:
                tv_day.setTextColor(Color.parseColor("#3A9CF6"));
                recyleview.setVisibility(View.VISIBLE);
                line_day.setVisibility(View.VISIBLE);
                isWeek = -1;
                // Mode 0 is the only one that sets isWeek to -1; the other modes use 0 to 3 in
                // order.
                setDays();
                break;
            case 1:
                tv_week.setTextColor(Color.parseColor("#3A9CF6"));
                recyleview1.setVisibility(View.VISIBLE);
                line_week.setVisibility(View.VISIBLE);
                isWeek = 0;
                setWeeks();
                break;
            case 2:
                tv_month.setTextColor(Color.parseColor("#3A9CF6"));
                recyleview2.setVisibility(View.VISIBLE);
                line_month.setVisibility(View.VISIBLE);
                isWeek = 1;
                setMonth();
                break;
            case 3:
                tv_season.setTextColor(Color.parseColor("#3A9CF6"));
                recyleview3.setVisibility(View.VISIBLE);
                line_season.setVisibility(View.VISIBLE);
                isWeek = 2;
                setQuarter();
                break;
            case 4:
                tv_year.setTextColor(Color.parseColor("#3A9CF6"));
                recyleview4.setVisibility(View.VISIBLE);
                line_year.setVisibility(View.VISIBLE);
                isWeek = 3;
                setYear();
                break;
        }
    }

    private void doQuery(String dateType, String startTime, String dataSourceType, String deviceType) {
        try {
            // Progress is shown before the request and hidden by the diary branch of onSucceed, by
            // its error branch, or by onFail and onError.
            showProgress();
            JSONObject jsonParams = okHttpUtils.getJsonParams();
            jsonParams.put("userId", userId);
            jsonParams.put("dateType", dateType);
            // Every "/" in the start and end values becomes "-" before sending, so either
            // separator reaches the server as a dash.
            jsonParams.put("startTime", startTime.replace("/", "-"));
            jsonParams.put("endTime", endTime.replace("/", "-"));
            jsonParams.put("dataSourceType", dataSourceType);
            // The deviceType argument goes out under the key reportType; every caller here passes
            // "drinkingWater".
            jsonParams.put("reportType", deviceType);
            okHttpUtils.postJson(HttpApi.HEALTH_DIARY, jsonParams, HttpApi.HEALTH_DIARY_ID, this, this);
        } catch (Exception e) {
        }

    }

    //将全部的天显示在刻度尺上
    private void setDays() {
        // dateType is set before the query so the diary response draws the chart in day mode.
        dateType = "day";
        // Later calls skip building and re-query the remembered day index with the same start and
        // end value.
        if (dateAdapter != null) {
            startTime = data.get(dayPositon);
            endTime = data.get(dayPositon);
            doQuery("day", startTime, dataSourceType, "drinkingWater");
            return;
        }

        //今天以及今天之前一共101天
        for (int i = 100; i > -1; i--) {
            dataDay.add(CalculationDateUtils.getPastTimesDayTwo(i));
        }
        // Filled in the same order as dataDay, so a strip position indexes both lists.
        for (int i = 100; i > -1; i--) {
            data.add(CalculationDateUtils.getPastTimesDay(i));
        }
        Log.e(TAG, "dataDay: ---------------->>" + dataDay.toString());

        dateAdapter = new DateAdapter1(DrinkingActivity.this, dataDay);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(DrinkingActivity.this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyleview.setLayoutManager(linearLayoutManager);
        recyleview.setOnSelectedPositionChangedListener(new AutoLocateHorizontalView.OnSelectedPositionChangedListener() {
            @Override
            public void selectedPositionChanged(int pos) {
                // The bound check stops positions past the list end; a valid position updates both
                // the day index and selectorPosition before querying.
                if (pos < data.size()) {
                    dayPositon = pos;
                    selectorPosition = pos;
                    startTime = data.get(dayPositon);
                    endTime = data.get(dayPositon);
                    doQuery("day", startTime, dataSourceType, "drinkingWater");
                }
            }
        });
        // Starts the strip at the last entry, today; this is set before the adapter is attached.
        recyleview.setInitPos(dataDay.size() - 1);
        recyleview.setAdapter(dateAdapter);
    }

    //将全部的周显示在刻度尺上
    private void setWeeks() {
        // Week mode uses the same build-once, re-query-later pattern as setDays.
        dateType = "week";
        if (dateAdapter1 != null) {
            // Splitting on "到" gives exactly the two halves joined below: times[0] is the start
            // and times[1] is the end.
            String[] times = data1.get(weekPosition).split("到");
            startTime = times[0];
            endTime = times[1];
            doQuery("week", startTime, dataSourceType, "drinkingWater");

            return;
        }

        // i runs from -12 to 1, giving 14 weeks; for i = -12 the offsets are -83 and -76, and for
        // i = 1 they are 8 and 14.
        for (int i = -12; i < 2; i++) {
            dataWeek.add(CalculationDateUtils.getLastWeekInterval(1 + 7 * (i), 7 + (7 * i)));
        }

        for (int i = -12; i < 2; i++) {
            String[] weeks = CalculationDateUtils.getLastWeekPost(1 + 7 * (i), 7 + (7 * i));
            // getLastWeekPost returns the start and end of the same offset window used for the
            // label, joined here into one entry.
            data1.add(weeks[0] + "到" + weeks[1]);
        }

        Log.e(TAG, "setWeeks: ---------------->>" + dataWeek.toString());
        dateAdapter1 = new DateAdapter1(DrinkingActivity.this, dataWeek);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(DrinkingActivity.this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyleview1.setLayoutManager(linearLayoutManager);
        recyleview1.setOnSelectedPositionChangedListener(new AutoLocateHorizontalView.OnSelectedPositionChangedListener() {
            @Override
            public void selectedPositionChanged(int pos) {
                if (pos < data1.size()) {

                    weekPosition = pos;
                    selectorPosition = pos;

                    String[] times = data1.get(weekPosition).split("到");
                    startTime = times[0];
                    endTime = times[1];
                    doQuery("week", startTime, dataSourceType, "drinkingWater");

                }
            }
        });
        // Starts on the last of the 14 weeks, the one built for i = 1.
        recyleview1.setInitPos(dataWeek.size() - 1);
        recyleview1.setAdapter(dateAdapter1);
    }

    //将全部的月显示在刻度尺上
    private void setMonth() {
        dateType = "month";
        if (dateAdapter2 != null) {
            //data2中对应的年月日不一样
            startTime = data2.get(monthPosition) + "-01";
            endTime = data2.get(monthPosition) + "-" + CalculationDateUtils.getMonthLastDay(data2.get(monthPosition));
            doQuery("month", startTime, dataSourceType, "drinkingWater");

            return;
        }
        // i runs from 10 down to 0, giving 11 months oldest first, with labels and query values in
        // matching order.
        for (int i = 10; i > -1; i--) {
            dataMonth.add(CalculationDateUtils.getLastYearTwo(i));
        }
        for (int i = 10; i > -1; i--) {
            data2.add(CalculationDateUtils.getLastYear(i));
        }
        Log.e(TAG, "dataMonth: ---------------->>" + dataMonth.toString());
        dateAdapter2 = new DateAdapter2(DrinkingActivity.this, dataMonth);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(DrinkingActivity.this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyleview2.setLayoutManager(linearLayoutManager);
        recyleview2.setOnSelectedPositionChangedListener(new AutoLocateHorizontalView.OnSelectedPositionChangedListener() {
            @Override
            public void selectedPositionChanged(int pos) {
                if (pos < data2.size()) {

                    monthPosition = pos;
                    selectorPosition = pos;

                    Log.d("医链日志信息", "month_pos===" + pos);
                    startTime = data2.get(monthPosition) + "-01";
                    endTime = data2.get(monthPosition) + "-" + CalculationDateUtils.getMonthLastDay(data2.get(monthPosition));
                    doQuery("month", startTime, dataSourceType, "drinkingWater");
                }
            }
        });
        // Starts on the last of the 11 months, the one built for i = 0.
        recyleview2.setInitPos(dataMonth.size() - 1);
        recyleview2.setAdapter(dateAdapter2);
    }

    //将季度显示在刻度尺上
    private void setQuarter() {
        dateType = "quarter";
        if (dateAdapter3 != null) {
            String[] times = data3.get(quarterPosition).split("到");
            startTime = times[0];
            endTime = times[1];
            doQuery("quarter", startTime, dataSourceType, "drinkingWater");

            return;
        }
        //年份
        String year = TimeDifferenceUtil.getTime("yyyy");
        //获取当前月份
        int month = Integer.parseInt(TimeDifferenceUtil.getTime("MM"));
        // Labels are added from the first quarter up, but ranges from the current quarter down.
        // For month 8 the labels are Q1 to Q3 and data3 holds 07-09, 04-06, 01-03 until the
        // reverse.
        if (1 <= month && month <= 3) {
            //第一季度
            dataQuarter.add("第一季度");
            data3.add(year + "-01" + "到" + year + "-03");
        } else if (4 <= month && month <= 6) {
            //第二季度
            dataQuarter.add("第一季度");
            dataQuarter.add("第二季度");
            data3.add(year + "-04" + "到" + year + "-06");
            data3.add(year + "-01" + "到" + year + "-03");
        } else if (7 <= month && month <= 9) {
            //第三季度
            dataQuarter.add("第一季度");
            dataQuarter.add("第二季度");
            dataQuarter.add("第三季度");
            data3.add(year + "-07" + "到" + year + "-09");
            data3.add(year + "-04" + "到" + year + "-06");
            data3.add(year + "-01" + "到" + year + "-03");
        } else if (10 <= month && month <= 12) {
            //第四季度
            dataQuarter.add("第一季度");
            dataQuarter.add("第二季度");
            dataQuarter.add("第三季度");
            dataQuarter.add("第四季度");
            data3.add(year + "-10" + "到" + year + "-12");
            data3.add(year + "-07" + "到" + year + "-09");
            data3.add(year + "-04" + "到" + year + "-06");
            data3.add(year + "-01" + "到" + year + "-03");
        }
        // Reversing puts data3 oldest first, matching dataQuarter, so in the month-8 case index 2
        // is both the third-quarter label and 07-09.
        Collections.reverse(data3);
        dateAdapter3 = new DateAdapter3(DrinkingActivity.this, dataQuarter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(DrinkingActivity.this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyleview3.setLayoutManager(linearLayoutManager);
        recyleview3.setOnSelectedPositionChangedListener(new AutoLocateHorizontalView.OnSelectedPositionChangedListener() {
            @Override
            public void selectedPositionChanged(int pos) {
                Log.d("医链日志信息", "pos===" + pos);
                if (pos < data3.size()) {

                    quarterPosition = pos;
                    selectorPosition = pos;

                    // Quarter ranges hold only year and month; the start and end are sent without
                    // a day.
                    String[] times = data3.get(quarterPosition).split("到");
                    startTime = times[0];
                    endTime = times[1];
                    doQuery("quarter", startTime, dataSourceType, "drinkingWater");
                }
            }
        });
        // Starts on the last label, which is the current quarter.
        recyleview3.setInitPos(dataQuarter.size() - 1);
        recyleview3.setAdapter(dateAdapter3);
    }

    //将年显示在刻度尺上
    private void setYear() {
        dateType = "year";
        if (dateAdapter4 != null) {
            // Year mode sends the same year string as both start and end.
            startTime = data4.get(yearPosition);
            endTime = data4.get(yearPosition);
            doQuery("year", startTime, dataSourceType, "drinkingWater");

            return;
        }
        // Builds 12 years counting down from the current year Y, so Y, Y-1 … Y-11, then reverses
        // them to Y-11 … Y with Y at index 11.
        int lenth = 12;
        int year = Integer.parseInt(CalculationDateUtils.getYear(0));

        for (int i = 0; i < lenth; i++) {
            data4.add(year + "");
            year--;
        }
        Collections.reverse(data4);
        dateAdapter4 = new DateAdapter4(DrinkingActivity.this, data4);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(DrinkingActivity.this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyleview4.setLayoutManager(linearLayoutManager);
        recyleview4.setOnSelectedPositionChangedListener(new AutoLocateHorizontalView.OnSelectedPositionChangedListener() {
            @Override
            public void selectedPositionChanged(int pos) {
                if (pos < data4.size()) {

                    yearPosition = pos;
                    selectorPosition = pos;
                    Log.d("医链日志信息", "year_pos===" + pos);

                    startTime = data4.get(yearPosition);
                    endTime = data4.get(yearPosition);
                    doQuery("year", startTime, dataSourceType, "drinkingWater");
                }
            }

        });
        // Starts on the current year at the end of the list.
        recyleview4.setInitPos(data4.size() - 1);
        recyleview4.setAdapter(dateAdapter4);
    }

    private void setStepPercent(List<GradeInfo> healthGrades) {
        GradeUtils grade = new GradeUtils();
        // GradeUtils draws the grade for the passed-in amount; parsing throws if drinkingWater is
        // null or not numeric.
        grade.initGrade(DrinkingActivity.this, "drinkingWater", Double.parseDouble(drinkingWater), 0, healthGrades);
    }

    private void setProposal(double percent, List<GradeInfo> healthGrades) {
        // The last grade is the fallback and is never range-tested. Only earlier entries are
        // checked with inclusive integer bounds, and a later match overrides an earlier one.
        int defultPosition = healthGrades.size() - 1;
        for (int i = 0; i < healthGrades.size() - 1; i++) {
            int minGrade = Integer.parseInt(healthGrades.get(i).getRangeminvalue());
            int maxGrade = Integer.parseInt(healthGrades.get(i).getRangemaxvalue());
            // With ranges [0,500], [501,1500] and a last entry, 800 selects index 1 and 3000
            // matches nothing, so the last entry's advice is shown.
            if (percent >= minGrade && percent <= maxGrade) {
                defultPosition = i;
            }
        }
        // An empty grade list makes the default index -1, so get throws; a non-null list must hold
        // at least one grade.
        tv_proposal.setText(healthGrades.get(defultPosition).getSuggestvalue());
        tv_proposalTitle.setText(healthGrades.get(defultPosition).getSuggestFiled());
    }

    @Override
    public void onSucceed(JSONObject result, int requestNo, CommonalityModel commonalityModel) {
        // These early returns skip openClick and hideProgress, so only onResume or a later
        // callback restores the entry and progress.
        if (result == null) {
            return;
        }
        if (commonalityModel == null) {
            return;
        }
        if (Utility.isEmpty(commonalityModel.getStatusCode())) {
            return;
        }
        // Only a "200" status dispatches by request number; any other status hides progress and
        // shows the server's error text.
        if ("200".equals(commonalityModel.getStatusCode())) {
            switch (requestNo) {
                //饮水情况
                case HttpApi.HEALTH_DIARY_ID:
                    hideProgress();
                    // The chart uses the dateType field as it is when the response arrives, the
                    // mode set by the last setX call.
                    String drinkingStates = JsonParse.getHealthResult(result);
                    setDrinking(drinkingStates, dateType);
                    break;

                //用户的健康分级
                case HttpApi.HEALTHINFO_ID:
                    List<GradeInfo> healthGrades = JsonParse.getHealthInfo(result);
                    // When the grade list is null the panel stays hidden, but the day strip is
                    // still built below.
                    if (healthGrades != null) {
                        layout_health_grade.setVisibility(View.VISIBLE);
                        setStepPercent(healthGrades);
                        setProposal(Double.parseDouble(drinkingWater), healthGrades);
                    }
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // On first use setDays only builds the day strip; the first day query
                            // comes from the strip's selection listener, not from setDays itself.
                            setDays();
                        }
                    });
                    break;

                //权限查询
                case HttpApi.USER_HEALTH_PERMISSION_ID:
                    String permission = JsonParse.getPermission(result);
                    LogUtils.e("permission****===" + permission);
                    // The permission text must be an integer; codes 0 to 3 set the matching label,
                    // and any other value leaves tv_power unchanged.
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
                    break;
            }
        } else {
            hideProgress();
            ToastUtils.showToast(DrinkingActivity.this, "" + commonalityModel.getErrorDesc());
        }
        // Re-enables the full-screen entry after any dispatched response, including the error
        // branch.
        openClick();
    }

    @Override
    public void onFail(int requestNo) {
        // Failures and errors both clear progress and re-enable the full-screen entry; the chart
        // keeps its last data.
        hideProgress();
        openClick();
    }

    @Override
    public void onError(int requestNo, Exception e) {
        hideProgress();
        openClick();

    }

    /**
     * 设置饮水量
     */
    private void setDrinking(String drinkingStates, String dateType) {
        try {
            // Parses the drinking-water values from the response, computes an axis maximum from
            // them, and draws them in a single blue series for the given date mode.
            List<Float> drinkingValus = JsonParse.parseHealthIndicator(drinkingStates, "drinkingWater");
            //返回正常的指标列表
            int healthMax = (int) CalculationMaxVauleUtils.calculationCommonMaxValue("drinkingWater", drinkingValus);
            BarChartManager.generateBarChart(bc_sleep, dateType, healthMax, new String[]{"#3A9CF6"}, null, false, -1, drinkingValus);
        } catch (Exception e) {
            // Any parse or draw exception is only logged, leaving the chart as it was before.
            LogUtils.e(e.getMessage());
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The privacy code is read only when both the result and request codes match; it defaults
        // to 0, the first label, when the extra is absent.
        if (resultCode == AuthorityActivity.AUTHORITY_RESULT) {
            if (requestCode == AuthorityActivity.AUTHORITY_REQUEST) {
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
    }

    @Override
    public void onValueSelected(Entry e, Highlight h) {
    }

    @Override
    public void onNothingSelected() {
    }

    /**
     * dp转px
     */
    public int dp2px(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dp, getResources().getDisplayMetrics());
    }

    public void closeClick() {
        // Only the full-screen entry is affected; the tabs and strips stay clickable.
        ll_heart_full_screen.setClickable(false);
    }

    public void openClick() {
        ll_heart_full_screen.setClickable(true);
    }

    private void recylerViewListener() {
        // State 1 is RecyclerView.SCROLL_STATE_DRAGGING. A drag on any strip disables the
        // full-screen entry until a network callback or onResume re-enables it, so a range from
        // before the drag settles is not handed over.
        recyleview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == 1) {
                    closeClick();
                }
            }
        });

        recyleview1.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == 1) {
                    closeClick();
                }
            }
        });

        recyleview2.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == 1) {
                    closeClick();
                }
            }
        });

        recyleview3.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == 1) {
                    closeClick();
                }
            }
        });

        recyleview4.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == 1) {
                    closeClick();
                }
            }
        });
    }
}

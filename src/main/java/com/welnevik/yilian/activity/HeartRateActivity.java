/*
 * Shows one user's heart rate: the current reading, a grade and advice text, the privacy level,
 * the latest abnormal-heart-rate reminders, and a line chart for a chosen day, week, month,
 * quarter or year. onCreate fills the fields from the Intent, sends the health-info and permission
 * requests, and builds the day selector. Every network reply comes back through onSucceed, which
 * picks its handler by request ID. The five period tabs share dateType, startTime, endTime and
 * selectorPosition. Picking a position in a selector rewrites those fields and then sends both the
 * chart query and the reminder query. The full-screen entry reads the same fields, so it always
 * opens on the selection currently shown.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welnevik.yilian.Interface.NetWorkListener;
import com.welnevik.yilian.R;
import com.welnevik.yilian.activityDevice.LineChartManager;
import com.welnevik.yilian.adapter.AbnormalRemindingAdapter;
import com.welnevik.yilian.adapter.DateAdapter1;
import com.welnevik.yilian.adapter.DateAdapter2;
import com.welnevik.yilian.adapter.DateAdapter3;
import com.welnevik.yilian.adapter.DateAdapter4;
import com.welnevik.yilian.bean.CommonalityModel;
import com.welnevik.yilian.bean.GradeInfo;
import com.welnevik.yilian.mvp.base.MvpActivity;
import com.welnevik.yilian.mvp.entity.MyApplication;
import com.welnevik.yilian.mvp.entity.ProposalModel;
import com.welnevik.yilian.mvp.presenter.CommonPresenter;
import com.welnevik.yilian.mvp.view.PutBoolView;
import com.welnevik.yilian.okHttpUtils.HttpApi;
import com.welnevik.yilian.okHttpUtils.okHttpUtils;
import com.welnevik.yilian.tools.JsonParse;
import com.welnevik.yilian.tools.Utility;
import com.welnevik.yilian.utils.ActivityTaskManager;
import com.welnevik.yilian.utils.CalculationDateUtils;
import com.welnevik.yilian.utils.CalculationMaxVauleUtils;
import com.welnevik.yilian.utils.GradeUtils;
import com.welnevik.yilian.utils.LineChartValueLengthUtils;
import com.welnevik.yilian.utils.LogUtils;
import com.welnevik.yilian.utils.TimeDifferenceUtil;
import com.welnevik.yilian.utils.TimeFormatUtils;
import com.welnevik.yilian.utils.ToastUtils;
import com.welnevik.yilian.widget.AutoLocateHorizontalView;
import com.welnevik.yilian.widget.MyListView;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.LineDataSet;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONObject;

/**
 * Passes itself to okHttpUtils as the NetWorkListener for every request, so all replies go to
 * onSucceed, onFail or onError. The PutBoolView callbacks have empty bodies.
 */
public class HeartRateActivity extends MvpActivity<CommonPresenter> implements NetWorkListener, PutBoolView<ProposalModel> {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.remeasure_heart_rate)
    TextView remeasure_heart_rate;
    @BindView(R.id.tv_back)
    TextView tv_back;
    @BindView(R.id.iv_right)
    ImageView iv_right;
    @BindView(R.id.tv_stepNumber)
    TextView tv_stepNumber;
    @BindView(R.id.tv_proposal)
    TextView tv_proposal;
    @BindView(R.id.tv_proposalTitle)
    TextView tv_proposalTitle;
    @BindView(R.id.layout_health_grade)
    RelativeLayout layout_health_grade;
    /**
     * The user whose data is shown. It is the "userId" Intent extra when that is non-empty,
     * otherwise the logged-in user. doQueryPermission does not use it and always sends the
     * logged-in user's ID.
     */
    private String userId;

    @BindView(R.id.recyleview)
    AutoLocateHorizontalView recyleview;

    @BindView(R.id.tv_power)
    TextView tv_power;

    @BindView(R.id.tb_open)
    TextView tb_open;

    @BindView(R.id.lv_reminding)
    MyListView lv_reminding;

    @BindView(R.id.spread_line_chart)
    LineChart mLineChart;

    @BindView(R.id.to_authority)
    RelativeLayout to_authority;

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

    @BindView(R.id.recyleview1)
    AutoLocateHorizontalView recyleview1;

    @BindView(R.id.recyleview2)
    AutoLocateHorizontalView recyleview2;

    @BindView(R.id.recyleview3)
    AutoLocateHorizontalView recyleview3;

    @BindView(R.id.recyleview4)
    AutoLocateHorizontalView recyleview4;

    @BindView(R.id.spread_line_chart1)
    LineChart mLineChart1;

    @BindView(R.id.spread_line_chart2)
    LineChart mLineChart2;

    @BindView(R.id.spread_line_chart3)
    LineChart mLineChart3;

    @BindView(R.id.spread_line_chart4)
    LineChart mLineChart4;

    @BindView(R.id.tv_time_heart)
    TextView tv_time_heart;

    @BindView(R.id.line_day)
    View line_day;
    @BindView(R.id.line_month)
    View line_month;
    @BindView(R.id.line_week)
    View line_week;
    @BindView(R.id.line_year)
    View line_year;
    @BindView(R.id.line_season)
    View line_season;

    @BindView(R.id.ll_full_screen)
    LinearLayout ll_heart_full_screen;
    /**
     * Request-side strings, index-matched with the label lists. data pairs with dataDay, data1
     * with dataWeek, data2 with dataMonth and data3 with dataQuarter. data4 serves as both the
     * labels and the request values.
     */
    private List<String> data = new ArrayList<>();  // 用于向后台传输时间
    private List<String> data1 = new ArrayList<>();  // 用于向后台传输时间
    private List<String> data2 = new ArrayList<>();  // 用于向后台传输时间
    private List<String> data3 = new ArrayList<>();  // 用于向后台传输时间
    private List<String> data4 = new ArrayList<>();  // 用于向后台传输时间

    private List<String> dataDay = new ArrayList<>();
    private List<String> dataWeek = new ArrayList<>();
    private List<String> dataMonth = new ArrayList<>();
    /**
     * Quarter labels for the current year only, in ascending order. Each index matches the
     * "start到end" range at the same index in data3.
     */
    private List<String> dataQuarter = new ArrayList<>(); //季度需要显示时
    /**
     * Last selected index per period, so switching tabs goes back to the earlier choice. Each
     * starts at 0, even though every selector is first placed on its last item.
     */
    private int dayPositon = 0;
    private int weekPosition = 0;
    private int monthPosition = 0;
    private int quarterPosition = 0;
    private int yearPosition = 0;
    /**
     * Index of the active tab's selection. The full-screen chart receives it along with dateType.
     */
    private int selectorPosition = 0;
    /**
     * A null adapter means that period's selector has not been built yet. Each setX method uses
     * this as its first-time check.
     */
    private DateAdapter1 dateAdapter;
    private DateAdapter1 dateAdapter1;
    private DateAdapter2 dateAdapter2;
    private DateAdapter3 dateAdapter3;
    private DateAdapter4 dateAdapter4;
    /**
     * Reading shown as "<n>次/分", defaulted to "0" when empty. It is later passed to
     * Integer.parseInt for grading, so a value that is not a number throws there.
     */
    private String rateNums;
    /**
     * Sent as the dataSourceType field of each chart query.
     */
    private String dataSourceType = "";
    /**
     * Reminder switch as the server reports it, where "0" means on. The server's
     * abnormalRemindStatus sets it, and a tb_open click flips it.
     */
    private String abnormalRemindingOpen = "";
    /**
     * Privacy level. 0, 1, 2 and 3 map to the four tv_power labels, and other values leave the
     * label unchanged. It is also passed to AuthorityActivity.
     */
    private int isopen = 0;

    /**
     * Key of the current period. It picks the chart to show and the value count in setLineChart,
     * and is set at the start of each setX method.
     */
    private String dateType = "day";
    /**
     * Range of the current selection. By period: day uses "<d> 00" and "<d> 23"; week and quarter
     * use the two halves split on 到; month uses "-01" up to the last day; year uses the year for
     * both. Each '/' becomes '-' before sending.
     */
    private String startTime = "";
    private String endTime = "";

    private AbnormalRemindingAdapter abnormalRemindingAdapter;


    /**
     * Kept between tab clicks so that onResume and the health-info reply redraw the same tab.
     */
    private int type; // 0:天 1:周 2:月 3：季度  4：年
    /**
     * "self" by default, or "family" when opened from the family view. It is sent with every
     * reminder request.
     */
    private String tag = "self";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView must run before the queries because it sets userId, which they send.
        setContentView(R.layout.activity_heart_rate);
        ActivityTaskManager.putActivity("HeartRateActivity", this);
        initView();
        doQueryHealth();
        doQueryPermission();
        // Builds the day selector the first time. onResume runs next, and because dateAdapter now
        // exists, its setDateUI(0) call takes setDays' early branch and requests data for
        // dayPositon.
        setDays();


    }

    /**
     * 查询健康
     */
    private void doQueryHealth(){
        // The reply arrives in onSucceed under HEALTHINFO_ID, where it fills the grade, advice and
        // chart. An exception while building the JSON is swallowed, so nothing is sent.
        try {
            JSONObject json = okHttpUtils.getJsonParams();
            json.put("userId", userId);
            json.put("healthType", "heart");
            okHttpUtils.postJson(HttpApi.HEALTHINFO, json, HttpApi.HEALTHINFO_ID, this, this);
        } catch (Exception e) {

        }
    }

    /**
     * 创建并初始化presenter
     *
     * @return P
     */
    @Override
    protected CommonPresenter createPresenter() {
        // The presenter reports back through the PutBoolView callbacks, whose bodies are empty
        // here.
        return new CommonPresenter(this);
    }

    private void doQueryPermission() {
        try {
            JSONObject json = okHttpUtils.getJsonParams();
            // The logged-in user's ID is sent here rather than userId.
            json.put("userId", spUtils.getUserId());
            json.put("privateItemCode", "heart");
            // The reply, under USER_HEALTH_PERMISSION_ID, sets isopen and the tv_power label.
            okHttpUtils.postJson(HttpApi.USER_HEALTH_PERMISSION, json, HttpApi.USER_HEALTH_PERMISSION_ID, this, this);
        } catch (Exception e) {

        }
    }

    private void initView() {
        rateNums = getIntent().getStringExtra("heart_rate_num");
        // A non-empty "userId" extra means another user's data is being viewed.
        if (!Utility.isEmpty(getIntent().getStringExtra("userId"))) {
            userId = getIntent().getStringExtra("userId");
        } else {
            userId = spUtils.getUserId();
        }
        tvTitle.setText("心率数据");
        // Stored time of the last heart reading. The label is set only when this value is above
        // zero.
        Long heart = spUtils.getHeart();
        if (heart > 0) {
            tv_time_heart.setText(TimeFormatUtils.format(heart));
        }
        tv_back.setOnClickListener(v -> finish());
        iv_right.setImageResource(R.mipmap.image_record);
        iv_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent heetRecord = new Intent(HeartRateActivity.this, RecordHeartActivity.class);
                // onActivityResult uses the result to refresh the reading and the chart.
                startActivityForResult(heetRecord, RecordHeartActivity.AUTHORITY_REQUEST);
            }
        });

        // Defaulting to "0" lets the label and the later Integer.parseInt calls work when no
        // reading was passed in.
        if (TextUtils.isEmpty(rateNums)) {
            rateNums = "0";
        }
        tv_stepNumber.setText(rateNums + "次/分");

        // Remeasure is offered only when the stored health types include "heart".
        if (spUtils.getHealthType().indexOf("heart") == -1) {
            remeasure_heart_rate.setVisibility(View.GONE);
        } else {
            remeasure_heart_rate.setVisibility(View.VISIBLE);
        }

        // Family view: measuring, last-reading time and the record entry are hidden. tag becomes
        // "family" for the reminder requests.
        if (!Utility.isEmpty(getIntent().getStringExtra("isComeFromFamily"))) {
            remeasure_heart_rate.setVisibility(View.GONE);
            tv_time_heart.setVisibility(View.GONE);
            iv_right.setVisibility(View.GONE);
            tag = "family";
        }
        // A device whose recognition code is "8" also hides remeasure and the time label.
        if (MyApplication.getInstance().getDeviceModel() != null && MyApplication.getInstance().getDeviceModel().getRecognitionCode().equals("8")) {
            remeasure_heart_rate.setVisibility(View.GONE);
            tv_time_heart.setVisibility(View.GONE);

        }
        //监听可否点击
        recylerViewListener();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-requests the active tab's data on each return. openClick re-enables the full-screen
        // entry, which was disabled before full screen was launched.
        setDateUI(type);
        hideProgress();
        openClick();
    }


    @OnClick({R.id.day, R.id.month, R.id.week, R.id.season, R.id.year, R.id.remeasure_heart_rate, R.id.rl_moreRemind,
            R.id.tb_open, R.id.to_authority, R.id.ll_full_screen})
    public void onClick(View view) {
        switch (view.getId()) {
            // This activity closes in both branches, whether or not the measuring screen was
            // started.
            case R.id.remeasure_heart_rate:
                if (MyApplication.getInstance().getDeviceModel() != null) {
                    Intent measure = new Intent(HeartRateActivity.this, MeasureHeartRateActivity.class);
                    measure.putExtra("data", MyApplication.getInstance().getDeviceModel());
                    startActivity(measure);
                } else {
                    ToastUtils.showToast(HeartRateActivity.this, "未获取到设备");
                }
                finish();
                break;
            case R.id.day:
                // Each tab click restores that tab's remembered index into selectorPosition before
                // redrawing, so full screen receives the matching index.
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
            case R.id.rl_moreRemind:
                Intent intent = new Intent(HeartRateActivity.this, AbnormalRemindingActivity.class);
                if (!Utility.isEmpty(getIntent().getStringExtra("isComeFromFamily"))) {
                    intent.putExtra("userId", userId);
                    intent.putExtra("isComeFromFamily", "1");
                }
                startActivity(intent);
                break;
            case R.id.tb_open:
                // The switch and its icon change right away, before the server answers. A reply
                // only shows a toast; a failure does not switch it back. "0" becomes "1" with the
                // closed icon; anything else becomes "0" with the open icon.
                if ("0".equals(abnormalRemindingOpen)) {
                    abnormalRemindingOpen = "1";
                    tb_open.setBackgroundResource(R.mipmap.icon_blue_checkbox_close);
                } else {
                    abnormalRemindingOpen = "0";
                    tb_open.setBackgroundResource(R.mipmap.icon_blue_checkbox_open);
                }
                doQuerySetRemind(abnormalRemindingOpen);
                break;
            case R.id.to_authority:
                // The chosen level comes back through onActivityResult under AUTHORITY_REQUEST.
                Intent i = new Intent(HeartRateActivity.this, AuthorityActivity.class);
                i.putExtra("isopen", isopen);
                i.putExtra("type", "heart");
                startActivityForResult(i, AuthorityActivity.AUTHORITY_REQUEST);
                break;
            case R.id.ll_full_screen:
                //点击全屏时先禁用全屏入口，防止重复点击
                closeClick();
                Intent intentFullScreen = new Intent(HeartRateActivity.this, FullScreenCommonChartActivity.class);
                intentFullScreen.putExtra("type", "heart");
                intentFullScreen.putExtra("dateType", dateType);
                intentFullScreen.putExtra("lineColor", "#5DCBDB");
                intentFullScreen.putExtra("selectorPosition", selectorPosition);
                // '/' is replaced with '-' the same way doQuery does, so full screen asks for the
                // same range as the chart on screen.
                intentFullScreen.putExtra("startTime", startTime.replace("/", "-"));
                intentFullScreen.putExtra("endTime", endTime.replace("/", "-"));
                intentFullScreen.putExtra("userId", userId);
                startActivity(intentFullScreen);
                break;
        }
    }


    private void setStepPercent(List<GradeInfo> list) {
        // Grades the parsed reading against the server's grade list. rateNums must be a whole
        // number or parseInt throws.
        GradeUtils gradeUtils = new GradeUtils();
        gradeUtils.initGrade(HeartRateActivity.this, "heart", Integer.parseInt(rateNums), 0, list);
    }

    private void setProposal(int val, List<GradeInfo> gradeInfoList1) {
        // The default is the last entry. The loop checks every entry except the last against an
        // inclusive [min, max] range, and a later match overrides an earlier one. Example: ranges
        // [50,59], [60,100], [101,200] with val 75 pick index 1, and val 300 matches nothing, so
        // index 2 is used. An empty list gives -1, and get(-1) throws.
        int position = gradeInfoList1.size() - 1;
        for (int i = 0; i < gradeInfoList1.size() - 1; i++) {
            int minVal = Integer.parseInt(gradeInfoList1.get(i).getRangeminvalue());
            int maxVal = Integer.parseInt(gradeInfoList1.get(i).getRangemaxvalue());
            if (val >= minVal && val <= maxVal) {
                position = i;
            }
        }
        tv_proposal.setText(gradeInfoList1.get(position).getSuggestvalue());
        tv_proposalTitle.setText(gradeInfoList1.get(position).getSuggestFiled());
    }

    public int dp2px(int dp) {
        // Converts dp to pixels using the display density. At density 2.0, 10 dp gives 20 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    /**
     * @param num
     * @Description 设置时间周期
     */
    private void setDateUI(int num) {
        // Resets all five tabs, underlines and selectors, then shows only the chosen one. A num
        // outside 0..4 leaves all of them hidden.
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
        switch (num) {
            case 0:
                tv_day.setTextColor(Color.parseColor("#3A9CF6"));
                recyleview.setVisibility(View.VISIBLE);
                line_day.setVisibility(View.VISIBLE);
                // Each setX call either builds its selector the first time or re-requests data for
                // the remembered position.
                setDays();
                break;
            case 1:
                tv_week.setTextColor(Color.parseColor("#3A9CF6"));
                recyleview1.setVisibility(View.VISIBLE);
                line_week.setVisibility(View.VISIBLE);
                setWeeks();
                break;
            case 2:
                tv_month.setTextColor(Color.parseColor("#3A9CF6"));
                recyleview2.setVisibility(View.VISIBLE);
                line_month.setVisibility(View.VISIBLE);
                setMonth();
                break;
            case 3:
                tv_season.setTextColor(Color.parseColor("#3A9CF6"));
                recyleview3.setVisibility(View.VISIBLE);
                line_season.setVisibility(View.VISIBLE);
                setQuarter();
                break;
            case 4:
                tv_year.setTextColor(Color.parseColor("#3A9CF6"));
                recyleview4.setVisibility(View.VISIBLE);
                line_year.setVisibility(View.VISIBLE);
                setYear();
                break;
        }
    }


    private void setDays() {
        dateType = "day";
        // The selector already exists, so this only rebuilds the range for the stored index and
        // sends the chart and reminder queries.
        if (dateAdapter != null) {
            //进行请求数据
            startTime = data.get(dayPositon) + " 00";
            endTime = data.get(dayPositon) + " 23";
            doQuery("day", "" + dataSourceType, "heart");
            doQueryRenindList("day", data.get(dayPositon));
            return;
        }
        // Both loops run i from 100 down to 0, which adds 101 items. Label i and request string i
        // therefore describe the same day.
        for (int i = 100; i > -1; i--) {
            String day = CalculationDateUtils.getPastTimesDayTwo(i);
            dataDay.add(day);
        }
        for (int i = 100; i > -1; i--) {
            String day = CalculationDateUtils.getPastTimesDay(i);
            data.add(day);
        }
        dateAdapter = new DateAdapter1(HeartRateActivity.this, dataDay);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(HeartRateActivity.this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyleview.setLayoutManager(linearLayoutManager);
        recyleview.setOnSelectedPositionChangedListener(new AutoLocateHorizontalView.OnSelectedPositionChangedListener() {
            @Override
            public void selectedPositionChanged(int position) {
                // Ignores positions outside the list before indexing into data.
                if (position < data.size()) {
                    dayPositon = position;
                    selectorPosition = position;
                    startTime = data.get(dayPositon) + " 00";
                    endTime = data.get(dayPositon) + " 23";
                    doQuery("day", "" + dataSourceType, "heart");
                    doQueryRenindList("day", data.get(dayPositon));
                }
            }
        });
        // The selector starts on its last item, the one built with i = 0.
        recyleview.setInitPos(dataDay.size() - 1);
        recyleview.setAdapter(dateAdapter);


    }

    private void setWeeks() {
        dateType = "week";
        if (dateAdapter1 != null) {
            // Each data1 entry is "start到end". The split must give two parts, or times[1] throws.
            String weekTime = data1.get(weekPosition);
            String[] times = weekTime.split("到");
            startTime = times[0];
            endTime = times[1];
            doQuery("week", "" + dataSourceType, "heart");
            doQueryRenindList("week", startTime);
            return;
        }
        // i runs from -12 to 1, which gives 14 weeks. The offsets passed are (i*7)+1 and (i*7)+7;
        // for example, i = -12 passes -83 and -77, and i = 1 passes 8 and 14.
        for (int i = -12; i < 2; i++) {
            String weekInterval = CalculationDateUtils.getLastWeekInterval((i * 7) + 1, (i * 7) + 7);
            dataWeek.add(weekInterval);
        }


        for (int i = -12; i < 2; i++) {
            String[] weekTimes = CalculationDateUtils.getLastWeekPost((i * 7) + 1, (i * 7) + 7);
            // Joins the two boundaries with 到 so that the selection handler can split them back
            // into startTime and endTime.
            String weekTime = weekTimes[0] + "到" + weekTimes[1];
            data1.add(weekTime);
        }
        dateAdapter1 = new DateAdapter1(HeartRateActivity.this, dataWeek);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(HeartRateActivity.this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyleview1.setLayoutManager(linearLayoutManager);
        recyleview1.setOnSelectedPositionChangedListener(new AutoLocateHorizontalView.OnSelectedPositionChangedListener() {
            @Override
            public void selectedPositionChanged(int position) {
                Log.d("医链日志信息", "week_pos===" + position);
                if (position < data1.size()) {
                    weekPosition = position;
                    selectorPosition = position;
                    String weekTime = data1.get(weekPosition);
                    String[] times = weekTime.split("到");
                    startTime = times[0];
                    endTime = times[1];
                    doQuery("week", "" + dataSourceType, "heart");
                    doQueryRenindList("week", startTime);
                }
            }
        });
        recyleview1.setInitPos(dataWeek.size() - 1);
        recyleview1.setAdapter(dateAdapter1);
    }

    private void setMonth() {
        dateType = "month";
        if (dateAdapter2 != null) {
            //请求数据
            startTime = data2.get(monthPosition) + "-01";
            endTime = data2.get(monthPosition) + "-" + CalculationDateUtils.getMonthLastDay(data2.get(monthPosition));
            doQuery("month", "" + dataSourceType, "heart");
            doQueryRenindList("month", data2.get(monthPosition));
            return;
        }
        // i runs from 10 down to 0, which adds 11 months. data2 and dataMonth are filled in the
        // same order so their indexes match.
        for (int i = 10; i > -1; i--) {
            String year = CalculationDateUtils.getLastYear(i);
            data2.add(year);

        }


        for (int i = 10; i > -1; i--) {
            String year = CalculationDateUtils.getLastYearTwo(i);
            dataMonth.add(year);
        }
        dateAdapter2 = new DateAdapter2(HeartRateActivity.this, dataMonth);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(HeartRateActivity.this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyleview2.setLayoutManager(linearLayoutManager);
        recyleview2.setOnSelectedPositionChangedListener(new AutoLocateHorizontalView.OnSelectedPositionChangedListener() {
            @Override
            public void selectedPositionChanged(int position) {
                Log.d("医链日志信息", "month_pos===" + position);
                if (position < data2.size()) {
                    monthPosition = position;
                    selectorPosition = position;
                    startTime = data2.get(monthPosition) + "-01";
                    endTime = data2.get(monthPosition) + "-" + CalculationDateUtils.getMonthLastDay(data2.get(monthPosition));
                    Log.d("医链日志信息", "month_pos===" + position);
                    doQuery("month", "" + dataSourceType, "heart");
                    doQueryRenindList("month", data2.get(monthPosition));
                }

            }
        });
        recyleview2.setInitPos(dataMonth.size() - 1);
        recyleview2.setAdapter(dateAdapter2);
    }

    private void setQuarter() {
        dateType = "quarter";
        if (dateAdapter3 != null) {
            String quarter = data3.get(quarterPosition);
            String[] quarterSpilt = quarter.split("到");
            startTime = quarterSpilt[0];
            endTime = quarterSpilt[1];
            doQuery("quarter", "" + dataSourceType, "heart");
            // substring(0, 7) keeps the first seven characters of the range's start, "<year>-MM",
            // for the reminder query.
            doQueryRenindList("quarter", data3.get(quarterPosition).substring(0, 7));
            return;
        }
        // Only quarters of the current year that have started are listed. In month 8 there are
        // three labels, and data3 ends up in order as -01到-03, -04到-06, -07到-09.
        String time = TimeDifferenceUtil.getTime("yyyy");
        String time1 = TimeDifferenceUtil.getTime("MM");
        int month = Integer.parseInt(time1);
        if (1 <= month && month <= 3) {
            dataQuarter.add("第一季度");
            data3.add(time + "-01到" + time + "-03");
        } else if (4 <= month && month <= 6) {
            dataQuarter.add("第一季度");
            dataQuarter.add("第二季度");
            data3.add(time + "-04到" + time + "-06");
            data3.add(time + "-01到" + time + "-03");
        } else if (7 <= month && month <= 9) {
            dataQuarter.add("第一季度");
            dataQuarter.add("第二季度");
            dataQuarter.add("第三季度");
            data3.add(time + "-07到" + time + "-09");
            data3.add(time + "-04到" + time + "-06");
            data3.add(time + "-01到" + time + "-03");
        } else if (10 <= month && month <= 12) {
            dataQuarter.add("第一季度");
            dataQuarter.add("第二季度");
            dataQuarter.add("第三季度");
            dataQuarter.add("第四季度");
            data3.add(time + "-10到" + time + "-12");
            data3.add(time + "-07到" + time + "-09");
            data3.add(time + "-04到" + time + "-06");
            data3.add(time + "-01到" + time + "-03");
        }

        // The ranges are added newest first and then reversed, so they run in the same ascending
        // order as the labels in dataQuarter.
        Collections.reverse(data3);
        dateAdapter3 = new DateAdapter3(HeartRateActivity.this, dataQuarter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(HeartRateActivity.this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyleview3.setLayoutManager(linearLayoutManager);
        recyleview3.setOnSelectedPositionChangedListener(new AutoLocateHorizontalView.OnSelectedPositionChangedListener() {
            @Override
            public void selectedPositionChanged(int position) {
                Log.d("医链日志信息", "pos===" + position);
                if (position < data3.size()) {
                    quarterPosition = position;
                    selectorPosition = position;
                    String quarter = data3.get(quarterPosition);
                    String[] quarterSpilt = quarter.split("到");
                    startTime = quarterSpilt[0];
                    endTime = quarterSpilt[1];
                    doQuery("quarter", "" + dataSourceType, "heart");
                    doQueryRenindList("quarter", data3.get(quarterPosition).substring(0, 7));

                }
            }
        });
        // Starts on the current quarter, which is the last label.
        recyleview3.setInitPos(dataQuarter.size() - 1);
        recyleview3.setAdapter(dateAdapter3);
    }

    private void setYear() {
        dateType = "year";
        if (dateAdapter4 != null) {
            // Both range ends are the year string itself.
            startTime = data4.get(yearPosition);
            endTime = data4.get(yearPosition);
            doQuery("year", "" + dataSourceType, "heart");
            doQueryRenindList("year", data4.get(yearPosition));
            return;
        }
        int dangqianYear = Integer.parseInt(CalculationDateUtils.getYear(0));
        // Adds 12 years counting down from the current year, then reverses them so the current
        // year is last. The same list serves as labels and request values.
        for (int i = 0; i < 12; i++) {
            data4.add(dangqianYear + "");
            dangqianYear = dangqianYear - 1;
        }
        Collections.reverse(data4);
        dateAdapter4 = new DateAdapter4(HeartRateActivity.this, data4);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(HeartRateActivity.this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyleview4.setLayoutManager(linearLayoutManager);
        recyleview4.setOnSelectedPositionChangedListener(new AutoLocateHorizontalView.OnSelectedPositionChangedListener() {
            @Override
            public void selectedPositionChanged(int position) {
                if (position < data4.size()) {
                    yearPosition = position;
                    selectorPosition = position;
                    Log.d("医链日志信息", "year_pos===" + position);
                    startTime = data4.get(yearPosition);
                    endTime = data4.get(yearPosition);
                    doQuery("year", "" + dataSourceType, "heart");
                    doQueryRenindList("year", data4.get(yearPosition));
                }

            }
        });
        recyleview4.setInitPos(data4.size() - 1);
        recyleview4.setAdapter(dateAdapter4);
    }

    /**
     * @param url     日期类型
     * @param type    数据来源类型
     * @param resCode 报表类型
     * @Description 查询数据并加载页面
     */
    private void doQuery(String url, String type, String resCode) {
        try {
            // The spinner is hidden in onSucceed, onFail or onError. The type parameter here is
            // the data source, which hides the tab-index field of the same name.
            showProgress();
            JSONObject json = okHttpUtils.getJsonParams();
            json.put("userId", userId);
            json.put("dateType", url);
            json.put("startTime", startTime.replace("/", "-"));
            json.put("endTime", endTime.replace("/", "-"));
            json.put("dataSourceType", type);
            json.put("reportType", resCode);
            // The reply arrives under HEALTH_DIARY_ID and goes to setShowLineChart.
            okHttpUtils.postJson(HttpApi.HEALTH_DIARY, json, HttpApi.HEALTH_DIARY_ID, this, this);
        } catch (Exception e) {

        }
    }

    /**
     * open:0,开启   1,关闭
     */
    private void doQuerySetRemind(String open) {
        try {
            JSONObject json = okHttpUtils.getJsonParams();
            // userId is the user whose setting changes, and loginUserId is the one making the
            // change. They differ in the family view.
            json.put("userId", userId);
            json.put("type", "heart");
            json.put("abnormalRemind", open);
            json.put("tag", tag);
            json.put("loginUserId", spUtils.getUserId());
            okHttpUtils.postJson(HttpApi.SET_ABNORMAL_REMIND, json, HttpApi.SET_ABNORMAL_REMIND_ID, this, this);
        } catch (Exception e) {

        }
    }

    /**
     * 加载异常提醒列表
     */
    private void doQueryRenindList(String dateType, String startTime) {
        try {
            JSONObject json = okHttpUtils.getJsonParams();
            json.put("userId", userId);
            json.put("dateType", dateType);
            json.put("startTime", startTime.replace("/", "-"));
            // Always asks for the first page of five reminders.
            json.put("page", "1");
            json.put("limit", "5");
            json.put("tag", tag);
            json.put("loginUserId", spUtils.getUserId());
            okHttpUtils.postJson(HttpApi.EXCEPTION_HRARTRATE_LIST, json, HttpApi.EXCEPTION_HRARTRATE_LIST_ID, this, this);
        } catch (Exception e) {

        }
    }

    @Override
    public void getPutBoolSuccess(ProposalModel proposalModel) {


    }

    @Override
    public void getPutBoolFail(String err) {
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void onSucceed(JSONObject json, int code, CommonalityModel commonalityModel) {
        // A null body returns before openClick. A missing status code also skips openClick and
        // leaves the spinner as it was.
        if (json == null)
            return;
        if (commonalityModel != null && !Utility.isEmpty(commonalityModel.getStatusCode())) {
            if ("200".equals(commonalityModel.getStatusCode())) {
                switch (code) {
                    case HttpApi.EXCEPTION_HRARTRATE_LIST_ID:
                        // The list is rebuilt from each reply. The switch icon follows the
                        // server's abnormalRemindStatus, where "0" shows the open icon.
                        List remindList = JsonParse.getAbnormalRemindList(json);
                        if (json != null && !json.isNull("data")) {
                            JSONObject jsonObject = json.optJSONObject("data");
                            abnormalRemindingOpen = jsonObject.optString("abnormalRemindStatus");
                            if ("0".equals(abnormalRemindingOpen)) {
                                tb_open.setBackgroundResource(R.mipmap.icon_blue_checkbox_open);
                            } else {
                                tb_open.setBackgroundResource(R.mipmap.icon_blue_checkbox_close);
                            }
                        }
                        LogUtils.e("remindList.size()****" + remindList.size());
                        abnormalRemindingAdapter = new AbnormalRemindingAdapter(HeartRateActivity.this, remindList);
                        lv_reminding.setAdapter(abnormalRemindingAdapter);
                        break;
                    case HttpApi.SET_ABNORMAL_REMIND_ID:
                        ToastUtils.showToast(HeartRateActivity.this, "设置成功！");
                        break;
                    case HttpApi.USER_HEALTH_PERMISSION_ID:
                        String permission = JsonParse.getPermission(json);
                        LogUtils.e("permission****===" + permission);
                        // parseInt throws on a value that is not a number. Values outside 0..3
                        // leave tv_power unchanged.
                        isopen = Integer.parseInt(permission);
                        switch (isopen) {
                            case 1:
                                tv_power.setText("私密");
                                break;
                            case 0:
                                tv_power.setText("公开");
                                break;
                            case 2:
                                tv_power.setText("部分公开");
                                break;
                            case 3:
                                tv_power.setText("部分隐私");
                                break;
                        }
                        break;
                    case HttpApi.HEALTHINFO_ID:
                        layout_health_grade.setVisibility(View.VISIBLE);
                        List<GradeInfo> gradeInfoList = JsonParse.getHealthInfo(json);
                        setStepPercent(gradeInfoList);
                        // Uses the same rateNums that setStepPercent graded. setDateUI then
                        // re-requests the chart for the active tab.
                        setProposal(Integer.parseInt(rateNums), gradeInfoList);
                        setDateUI(type);
                        break;
                    case HttpApi.HEALTH_DIARY_ID:
                        hideProgress();
                        // The chart drawn is the one named by dateType when the reply arrives, not
                        // when the request was sent.
                        setShowLineChart(JsonParse.getHealthResult(json));

                        break;
                }
            } else {
                hideProgress();
                // A non-200 status hides the spinner and shows the server's error text.
                ToastUtils.showToast(HeartRateActivity.this, commonalityModel.getErrorDesc() + "");
            }
            // Re-enables the full-screen entry after any reply that has a status code.
            openClick();
        }
    }

    @Override
    public void onFail(int what) {
        // Failures and errors also end the wait and re-enable full screen.
        hideProgress();
        openClick();
    }

    @Override
    public void onError(int what, Exception e) {
        hideProgress();
        openClick();
    }

    private void setShowLineChart(String json) {
        // Hides all five charts, then shows only the one for dateType. An unknown dateType leaves
        // them all hidden.
        mLineChart.setVisibility(View.GONE);
        mLineChart1.setVisibility(View.GONE);
        mLineChart2.setVisibility(View.GONE);
        mLineChart3.setVisibility(View.GONE);
        mLineChart4.setVisibility(View.GONE);
        if ("day".equals(dateType)) {
            mLineChart.setVisibility(View.VISIBLE);
            setLineChart(json, mLineChart);
        } else if ("week".equals(dateType)) {
            mLineChart1.setVisibility(View.VISIBLE);
            setLineChart(json, mLineChart1);
        } else if ("month".equals(dateType)) {
            mLineChart2.setVisibility(View.VISIBLE);
            setLineChart(json, mLineChart2);
        } else if ("quarter".equals(dateType)) {
            mLineChart3.setVisibility(View.VISIBLE);
            setLineChart(json, mLineChart3);
        } else if ("year".equals(dateType)) {
            mLineChart4.setVisibility(View.VISIBLE);
            setLineChart(json, mLineChart4);
        }
    }

    private void setLineChart(String json, LineChart mLineChart) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            String heartStr = jsonObject.optString("heart");
            // The "heart" field holds a JSON array of number strings.
            List<String> heart = new Gson().fromJson(heartStr, new TypeToken<List<String>>() {
            }.getType());
            List<Float> valueList = new ArrayList<>();
            if ("day".equals(dateType)) {
                // Only the first N values are plotted, where N comes from the range's end. The day
                // range has its " 23" suffix removed first. If the array is shorter than N, the
                // exception is swallowed and the chart is left unchanged.
                int dayLength = LineChartValueLengthUtils.dayLength(endTime.replace(" 23", ""));
                for (int i = 0; i < dayLength; i++) {
                    valueList.add(Float.parseFloat(heart.get(i)));
                }
            } else if ("week".equals(dateType)) {
                int weekLength = LineChartValueLengthUtils.weekLength(endTime.replace("/", "-"));
                for (int i = 0; i < weekLength; i++) {
                    valueList.add(Float.parseFloat(heart.get(i)));
                }
            } else if ("month".equals(dateType)) {
                int monthLength = LineChartValueLengthUtils.monthLength(endTime.replace("/", "-"));
                for (int i = 0; i < monthLength; i++) {
                    valueList.add(Float.parseFloat(heart.get(i)));
                }
            } else if ("quarter".equals(dateType)) {
                int quarterLength = LineChartValueLengthUtils.quarterLength(endTime.replace("/", "-"));
                for (int i = 0; i < quarterLength; i++) {
                    valueList.add(Float.parseFloat(heart.get(i)));
                }
            } else if ("year".equals(dateType)) {
                int yearLength = LineChartValueLengthUtils.yearLength(endTime);
                for (int i = 0; i < yearLength; i++) {
                    valueList.add(Float.parseFloat(heart.get(i)));
                }
            }
            // The axis maximum is computed from the plotted values using the "heart" rules.
            LineChartManager.generateLineChart(mLineChart, valueList, "#5DCBDB",
                    LineDataSet.Mode.LINEAR, false, true, dateType, CalculationMaxVauleUtils.calculationCommonMaxValue("heart", valueList));
        } catch (Exception e) {

        }
    }

    //获取坐标值
    private List<String> getWeekAbscissa(String dateNow) {
        List<String> phoneDateList = new ArrayList<>();
        // Builds seven values with offsets 0 to 6 from dateNow, then reverses them so the offset-6
        // value comes first.
        for (int i = 0; i < 7; i++) {
            String specialDay = CalculationDateUtils.getHasTimePastTimesDay(i, dateNow);
            phoneDateList.add(specialDay);
        }
        Collections.reverse(phoneDateList);
        return phoneDateList;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both results must match their request code and result code.
        if (resultCode == AuthorityActivity.AUTHORITY_RESULT && requestCode == AuthorityActivity.AUTHORITY_REQUEST) {
            // A missing "isopen" extra gives 0.
            isopen = data.getIntExtra("isopen", 0);

            switch (isopen) {
                case 1:
                    tv_power.setText("私密");
                    break;
                case 0:
                    tv_power.setText("公开");
                    break;
                case 2:
                    tv_power.setText("部分公开");
                    break;
                case 3:
                    tv_power.setText("部分隐私");
                    break;
            }
        } else if (resultCode == RecordHeartActivity.AUTHORITY_RESULT && requestCode == RecordHeartActivity.AUTHORITY_REQUEST) {
            // A new reading was recorded, so grading, the reminders and the day chart are all
            // refreshed.
            rateNums = data.getStringExtra("heart");
            tv_stepNumber.setText(rateNums + "次/分");
            doQueryHealth();
            // this.data is the day list; the bare name data here means the Intent parameter.
            doQueryRenindList("day", this.data.get(dayPositon));
            setDays();
        }
    }


    public void closeClick() {
        // Disables the full-screen entry so a second tap cannot start it again.
        ll_heart_full_screen.setClickable(false);
    }

    public void openClick() {
        // Called after replies, failures, errors and onResume.
        ll_heart_full_screen.setClickable(true);
    }

    private void recylerViewListener() {
        recyleview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Only the start of a drag disables the entry; settling and idle states do not
                // change it.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    closeClick();
                }
            }
        });
        recyleview1.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    closeClick();
                }
            }
        });
        recyleview2.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    closeClick();
                }
            }
        });
        recyleview3.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    closeClick();
                }
            }
        });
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

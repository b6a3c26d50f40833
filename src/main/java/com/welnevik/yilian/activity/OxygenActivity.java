/*
 * Shows one person's blood-oxygen reading with its grade and advice, a trend chart for a chosen
 * day, week, month, quarter or year, up to one page of abnormal-reading reminders with an on/off
 * switch, and the privacy level of this data. onCreate reads the intent in initView, sends the
 * grade and permission requests, then builds the day selector. Each selector change stores
 * startTime and endTime in fields and sends both a chart request and a reminder-list request.
 * Every reply comes back through onSucceed, which dispatches on the request id to draw the chart
 * or fill the grade, advice, permission label or reminder list. The full-screen button is disabled
 * while a selector is dragged or while the full-screen chart is being opened, and openClick turns
 * it back on in onResume and after network callbacks.
 */
package com.welnevik.yilian.activity;

import android.content.Context;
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
import com.welnevik.yilian.activityDevice.LineChartManager;
import com.welnevik.yilian.adapter.AbnormalRemindingOxygenAdapter;
import com.welnevik.yilian.adapter.DateAdapter1;
import com.welnevik.yilian.adapter.DateAdapter2;
import com.welnevik.yilian.adapter.DateAdapter3;
import com.welnevik.yilian.adapter.DateAdapter4;
import com.welnevik.yilian.bean.AbnormalRemindOxygenInfo;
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
import com.welnevik.yilian.utils.GradeUtils;
import com.welnevik.yilian.utils.LineChartValueLengthUtils;
import com.welnevik.yilian.utils.LogUtils;
import com.welnevik.yilian.utils.SharePreferenceUtil;
import com.welnevik.yilian.utils.TimeDifferenceUtil;
import com.welnevik.yilian.utils.TimeFormatUtils;
import com.welnevik.yilian.utils.ToastUtils;
import com.welnevik.yilian.widget.AutoLocateHorizontalView;
import com.welnevik.yilian.widget.MyListView;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.LineDataSet;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONObject;

/**
 * @Description: 血氧
 */


public class OxygenActivity extends MvpActivity<CommonPresenter> implements View.OnClickListener, NetWorkListener, PutBoolView<ProposalModel> {

    /**
     * Butter Knife fills these fields by view id from activity_oxygen; the day, week, month,
     * quarter and year views come in matching sets of five.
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
    @BindView(R.id.layout_health_grade)
    RelativeLayout layout_health_grade;
    @BindView(R.id.tv_proposal)
    TextView tv_proposal;
    @BindView(R.id.tv_proposalTitle)
    TextView tv_proposalTitle;
    @BindView(R.id.tv_back)
    TextView tv_back;
    @BindView(R.id.iv_right)
    ImageView iv_right;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.spread_line_chart)
    LineChart mLineChart;
    @BindView(R.id.lv_reminding)
    MyListView lv_reminding;
    @BindView(R.id.tb_open)
    TextView tb_open;
    @BindView(R.id.to_authority)
    RelativeLayout to_authority;
    @BindView(R.id.tv_stepNumber)
    TextView tv_stepNumber;     //血氧饱和数值
    @BindView(R.id.tv_time_blood_oxygen)
    TextView tv_time_blood_oxygen;
    @BindView(R.id.tv_power)
    TextView tv_power;              //权限状态
    @BindView(R.id.remeasure_oxygen)
    TextView remeasure_oxygen;

    /**
     * One chart per period, with mLineChart for day and mLineChart1 to mLineChart4 for week,
     * month, quarter and year; setShowLineChart makes only one of them visible at a time.
     */
    @BindView(R.id.spread_line_chart1)
    LineChart mLineChart1;
    @BindView(R.id.spread_line_chart2)
    LineChart mLineChart2;
    @BindView(R.id.spread_line_chart3)
    LineChart mLineChart3;
    @BindView(R.id.spread_line_chart4)
    LineChart mLineChart4;
    /**
     * Underlines beneath the five period tabs; setDateUI shows only the one under the selected
     * tab.
     */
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
     * Horizontal period selectors: recyleview for days and recyleview1 to recyleview4 for weeks,
     * months, quarters and years, in the same order as the charts.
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
     * A null adapter means that period's lists have not been built yet; once set, the matching
     * builder skips list building and only re-queries. Days and weeks both use DateAdapter1.
     */
    private DateAdapter1 dateAdapter;
    private DateAdapter1 dateAdapter1;
    private DateAdapter2 dateAdapter2;
    private DateAdapter3 dateAdapter3;
    private DateAdapter4 dateAdapter4;
    /**
     * data to data4 hold the strings sent in requests, index-aligned with the labels shown: data
     * with dataDay, data1 with dataWeek, data2 with dataMonth and data3 with dataQuarter, while
     * data4 serves as both for years.
     */
    private List<String> data = new ArrayList<>();
    private List<String> data1 = new ArrayList<>();
    private List<String> data2 = new ArrayList<>();
    private List<String> data3 = new ArrayList<>();
    private List<String> data4 = new ArrayList<>();
    private List<String> dataDay = new ArrayList<>();
    private List<String> dataWeek = new ArrayList<>();
    private List<String> dataMonth = new ArrayList<>();
    private List<String> dataQuarter = new ArrayList<>();

    /**
     * Last selected index per period, updated only by the selector listeners and read again when
     * the user returns to that tab.
     */
    private int dayPositon = 0;
    private int weekPosition = 0;
    private int monthPosition = 0;
    private int quarterPosition = 0;
    private int yearPosition = 0;
    private int selectorPosition = 0;       //记录区间点击选择的位置，用于点击全屏显示

    private String userId;
    /**
     * Reading text from the intent; initView replaces an empty string with "0" so it can be parsed
     * as a double.
     */
    private String oxygen;
    /**
     * Only ever holds its initial empty string in this class; it is sent as dataSourceType with
     * each chart request.
     */
    private String dataSourceType = "";

    /**
     * Receives the parsed reading in initView.
     */
    private ArrayList<Double> num = new ArrayList<>();
    /**
     * Stays "" until the first reminder-list reply sets it from abnormalRemindStatus; "0" is shown
     * with the open icon and any other value with the close icon.
     */
    private String abnormalRemindingOpen = "";
    private AbnormalRemindingOxygenAdapter abnormalRemindingAdapter;
    /**
     * Privacy level from the permission reply or from AuthorityActivity; 0 to 3 map to the four
     * labels in tv_power.
     */
    private int isopen = 0;
    /********Full_screen*************/
    @BindView(R.id.ll_full_screen)
    LinearLayout ll_heart_full_screen;
    /**
     * Holds "day", "week", "month", "quarter" or "year". Each period builder sets it,
     * setShowLineChart and setLineChart read it when the chart reply arrives, and the full-screen
     * screen receives it.
     */
    private String dateType = "day";      //区间类型,默认为日
    /**
     * Range of the selected period, written by the builders and listeners. doQuery reads endTime
     * from here, and the full-screen intent sends both with "/" turned into "-".
     */
    private String startTime = "";
    private String endTime = "";
    /**
     * "self" by default, or "family" when the intent carries isComeFromFamily; it is sent with the
     * reminder requests.
     */
    private String tag = "self";


    /**
     * Order matters here: initView sets userId before doQueryHealth puts it in the request, and
     * setDays runs last so the day selector is wired to views that are already set up.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oxygen);
        ActivityTaskManager.putActivity("HeartRateActivity", this);
        initView();
        doQueryHealth();
        doQueryPermission();
        setDays();
    }

    @Override
    protected void onResume() {
        // Clears any progress left over, and openClick re-enables the full-screen button that the
        // ll_full_screen branch disabled before starting the full-screen chart.
        super.onResume();
        hideProgress();
        openClick();
    }

    /*
     * 获取血氧体征指标
     * */
    private void doQueryHealth() {
        // Asks for the grading ranges of the shown user; the reply is handled under HEALTHINFO_ID
        // in onSucceed. A JSON exception is caught and dropped, so no request goes out and nothing
        // is shown.
        try {
            JSONObject jsonParams = okHttpUtils.getJsonParams();
            jsonParams.put("userId", userId);
            jsonParams.put("healthType", "bloodOxygen");
            okHttpUtils.postJson(HttpApi.HEALTHINFO, jsonParams, HttpApi.HEALTHINFO_ID, this, this);
        } catch (Exception e) {
        }
    }

    private void doQueryPermission() {
        try {
            JSONObject jsonParams = okHttpUtils.getJsonParams();
            // Sends the id of the logged-in user stored in preferences, not the userId field, even
            // when the intent names another user.
            jsonParams.put("userId", spUtils.getUserId());
            jsonParams.put("privateItemCode", "bloodOxygen");
            okHttpUtils.postJson(HttpApi.USER_HEALTH_PERMISSION, jsonParams, HttpApi.USER_HEALTH_PERMISSION_ID, this, this);
        } catch (Exception e) {
        }
    }

    @Override
    protected CommonPresenter createPresenter() {
        return new CommonPresenter(this);
    }

    private void initView() {

        // A non-empty userId extra selects that user's data; otherwise the id from preferences is
        // used for the queries.
        if (!Utility.isEmpty(getIntent().getStringExtra("userId"))) {
            userId = getIntent().getStringExtra("userId");
        } else userId = spUtils.getUserId();
        oxygen = getIntent().getStringExtra("oxygen");
        tvTitle.setText("血氧数据");
        tv_back.setOnClickListener(view -> finish());
        // The label is set before the empty check below, so an empty reading shows only the
        // suffix.
        tv_stepNumber.setText(oxygen + "饱和度");
        //设置测量时间
        if (spUtils.getOxygen() > 0) {
            tv_time_blood_oxygen.setText(TimeFormatUtils.format(spUtils.getOxygen()));
        }
        //解决若数值为空时赋值为0的问题
        if ("".equals(oxygen)) {
            oxygen = "0";
        }
        num.add(Double.parseDouble(oxygen));

        // The remeasure button shows only when the stored health-type string contains
        // "bloodOxygen".
        if (spUtils.getHealthType().indexOf("bloodOxygen") == -1) {
            remeasure_oxygen.setVisibility(View.GONE);
        } else remeasure_oxygen.setVisibility(View.VISIBLE);

        // Any non-empty isComeFromFamily hides the measuring controls and the right icon, and
        // switches tag to "family" for the reminder requests.
        if (!Utility.isEmpty(getIntent().getStringExtra("isComeFromFamily"))) {
            remeasure_oxygen.setVisibility(View.GONE);
            tv_time_blood_oxygen.setVisibility(View.GONE);
            iv_right.setVisibility(View.GONE);
            tag = "family";
        }
        // When the device's recognition code is "8", the remeasure button and the time are hidden.
        // This runs after the checks above, so it overrides the visibility set there.
        if(MyApplication.getInstance().getDeviceModel()!=null&&MyApplication.getInstance().getDeviceModel().getRecognitionCode().equals("8")){
            remeasure_oxygen.setVisibility(View.GONE);
            tv_time_blood_oxygen.setVisibility(View.GONE);
        }
        // Adds the drag listeners that turn off the full-screen button while any selector is
        // scrolled by hand.
        recylerViewListener();
    }

    @Override
    @OnClick({R.id.ll_full_screen, R.id.tb_open, R.id.to_authority, R.id.day, R.id.month, R.id.week, R.id.year, R.id.season, R.id.remeasure_oxygen, R.id.rl_moreRemind})
    public void onClick(View view) {
        // Each period branch first restores selectorPosition from that tab's saved index, so the
        // full-screen chart opens on the item last chosen there.
        switch (view.getId()) {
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
            case R.id.tb_open:
                // Flips the switch: "0" becomes "1" with the close icon, and any other value,
                // including "" before the first list reply, becomes "0" with the open icon. The
                // value and icon change before the request is sent, and a failed request does not
                // change them back.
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
                Intent intent = new Intent(OxygenActivity.this, AuthorityActivity.class);
                intent.putExtra("isopen", isopen);
                intent.putExtra("type", "bloodOxygen");
                // AuthorityActivity receives the current level; onActivityResult reads the level
                // it returns.
                startActivityForResult(intent, AuthorityActivity.AUTHORITY_REQUEST);
                break;
            case R.id.remeasure_oxygen://重新测量血氧
                // Measuring needs a device model in MyApplication. This screen finishes after
                // starting the measurement, so it is not left on the back stack.
                if(MyApplication.getInstance().getDeviceModel()!=null){
                    startActivity(new Intent(OxygenActivity.this, MeasureBloodOxygenActivity.class));
                    finish();
                }else ToastUtils.showToast(this, "未获取到设备");

                break;
            case R.id.rl_moreRemind:
                Intent intent1 = new Intent(OxygenActivity.this, AbnormalRemindingOxygenActivity.class);
                // In family mode the reminder screen also gets the shown user's id and the family
                // flag; otherwise it gets no extras.
                if (!Utility.isEmpty(getIntent().getStringExtra("isComeFromFamily"))) {
                    intent1.putExtra("userId", userId);
                    intent1.putExtra("isComeFromFamily", "1");
                }
                startActivity(intent1);
                break;
            case R.id.ll_full_screen:
                // closeClick runs before the launch so a second tap cannot start another copy;
                // onResume turns the button back on. The times get the same "/" to "-" change that
                // doQuery applies.
                closeClick();
                Intent intent2 = new Intent(this, FullScreenCommonChartActivity.class);
                intent2.putExtra("type", "bloodOxygen");
                intent2.putExtra("lineColor", "#FF5E7A");
                intent2.putExtra("dateType", dateType);
                intent2.putExtra("selectorPosition", selectorPosition);
                intent2.putExtra("startTime", startTime.replace("/", "-"));
                intent2.putExtra("endTime", endTime.replace("/", "-"));
                intent2.putExtra("userId", userId);
                startActivity(intent2);
                break;
            default:
                break;
        }
    }

    /*
     * 血氧等级设置
     * */
    private void setStepPercent(List<GradeInfo> responseLeveInfo) {
        // Hands GradeUtils this activity, the type key "bloodoxygen", the parsed reading, 0 and
        // the grade list.
        new GradeUtils().initGrade(this, "bloodoxygen", Double.parseDouble(oxygen), 0, responseLeveInfo);
    }

    /*
     * 饮食/锻炼建议
     * */
    private void setProposal(double heart, List<GradeInfo> list) {
        // Starts at the last entry and checks every entry except the last against its inclusive
        // integer range, so the last entry is the fallback; with no break, a later match wins. For
        // ranges 0–89, 90–94 and 95–100, a reading of 92 gives index 1, while 97 or 94.5 match
        // nothing checked and give index 2.
        int intentag = 0;
        intentag = list.size() - 1;
        for (int a = 0; a < list.size() - 1; a++) {
            int min = Integer.parseInt(list.get(a).getRangeminvalue());
            int max = Integer.parseInt(list.get(a).getRangemaxvalue());
            if (heart >= min && heart <= max) {
                intentag = a;
            }
        }
        tv_proposal.setText(list.get(intentag).getSuggestvalue());
        tv_proposalTitle.setText(list.get(intentag).getSuggestFiled());
    }

    public int dp2px(int dip) {
        // Converts dp to pixels through the display density and truncates the float result: 10 at
        // density 2.75 gives 27.5, then 27.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dip, getResources().getDisplayMetrics());
    }

    private void setDateUI(int pos) {
        // Resets all five tabs to grey and hides every underline and selector before showing the
        // chosen one. pos 0 to 4 select day to year, and the chosen builder also sends the
        // queries; any other value leaves everything hidden.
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
        switch (pos) {
            case 0:
                tv_day.setTextColor(Color.parseColor("#3A9CF6"));
                recyleview.setVisibility(View.VISIBLE);
                line_day.setVisibility(View.VISIBLE);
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

    /**
     * The first call fills dataDay with the labels and data with the request dates, 101 entries
     * each for offsets 100 down to 0, so index 0 is the oldest and index 100 is offset 0. It sends
     * no request itself. Later calls reuse the lists and re-query at dayPositon.
     */
    private void setDays() {
        dateType = "day";
        if (dateAdapter != null) {
            // endTime must be assigned before doQuery, which reads the field for its end value.
            // The " 00" and " 23" hour suffixes span the whole day, and setLineChart strips " 23"
            // again.
            startTime = data.get(dayPositon) + " 00";
            endTime = data.get(dayPositon) + " 23";
            doQuery("day", startTime, dataSourceType, "bloodOxygen");
            doQueryRenindList("day", data.get(dayPositon));
            return;
        }
        for (int a = 100; a > -1; a--) {
            dataDay.add(CalculationDateUtils.getPastTimesDayTwo(a));
        }
        for (int a = 100; a > -1; a--) {
            data.add(CalculationDateUtils.getPastTimesDay(a));
        }
        dateAdapter = new DateAdapter1(this, dataDay);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyleview.setLayoutManager(linearLayoutManager);
        recyleview.setOnSelectedPositionChangedListener(new AutoLocateHorizontalView.OnSelectedPositionChangedListener() {
            @Override
            public void selectedPositionChanged(int pos) {
                // The guard ignores positions beyond the list. Otherwise the listener stores the
                // index for tab switching and full screen, then sends the chart and reminder
                // requests.
                if (pos < data.size()) {
                    dayPositon = pos;
                    selectorPosition = dayPositon;
                    startTime = data.get(dayPositon) + " 00";
                    endTime = data.get(dayPositon) + " 23";
                    doQuery("day", startTime, dataSourceType, "bloodOxygen");
                    doQueryRenindList("day", data.get(dayPositon));
                }
            }
        });
        // Starts on the last item, which is offset 0.
        recyleview.setInitPos(dataDay.size() - 1);
        recyleview.setAdapter(dateAdapter);
    }

    private void setWeeks() {
        // Builds 14 weeks for a = -12 to 1, passing day offsets a*7+1 to a*7+7: a = -12 gives -83
        // to -77 and a = 1 gives 8 to 14. dataWeek holds the labels and data1 holds "start到end"
        // strings, which are split on "到" into startTime and endTime. The reminder list gets only
        // the start.
        dateType = "week";
        if (dateAdapter1 != null) {
            String[] split = data1.get(weekPosition).split("到");
            startTime = split[0];
            endTime = split[1];
            doQuery("week", startTime, dataSourceType, "bloodOxygen");
            doQueryRenindList("week", startTime);
            return;
        }
        for (int a = -12; a < 2; a++) {
            dataWeek.add(CalculationDateUtils.getLastWeekInterval(a * 7 + 1, a * 7 + 7));
        }
        for (int a = -12; a < 2; a++) {
            String[] weekPost = CalculationDateUtils.getLastWeekPost(a * 7 + 1, a * 7 + 7);
            // These locals shadow the fields, so building the list leaves the selected range
            // unchanged.
            String startTime = weekPost[0];
            String endTime = weekPost[1];
            data1.add(startTime + "到" + endTime);
        }
        dateAdapter1 = new DateAdapter1(this, dataWeek);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyleview1.setLayoutManager(linearLayoutManager);
        recyleview1.setOnSelectedPositionChangedListener(new AutoLocateHorizontalView.OnSelectedPositionChangedListener() {
            @Override
            public void selectedPositionChanged(int pos) {
                if (pos < data1.size()) {
                    weekPosition = pos;
                    selectorPosition = weekPosition;
                    String[] split = data1.get(weekPosition).split("到");
                    startTime = split[0];
                    endTime = split[1];
                    doQuery("week", startTime, dataSourceType, "bloodOxygen");
                    doQueryRenindList("week", startTime);
                }
            }
        });
        // The initial position is the last week, the one built for a = 1.
        recyleview1.setInitPos(dataWeek.size() - 1);
        recyleview1.setAdapter(dateAdapter1);
    }

    /**
     * Builds 11 months for a = 10 down to 0, oldest first. startTime is the month plus "-01".
     * endTime appends the last day of the selected month.
     */
    private void setMonth() {
        // data2 holds the month strings used in requests and dataMonth the labels. If an entry is
        // M, startTime is M + "-01" and endTime is M + "-" plus the last day from getMonthLastDay;
        // the reminder list receives M without a day.
        dateType = "month";
        if (dateAdapter2 != null) {
            startTime = data2.get(monthPosition) + "-01";
            endTime = data2.get(monthPosition) + "-" + CalculationDateUtils.getMonthLastDay(data2.get(monthPosition));
            doQuery("month", startTime, dataSourceType, "bloodOxygen");
            doQueryRenindList("month", data2.get(monthPosition));
            return;
        }

        for (int a = 10; a > -1; a--) {
            data2.add(CalculationDateUtils.getLastYear(a));
        }
        for (int a = 10; a > -1; a--) {
            dataMonth.add(CalculationDateUtils.getLastYearTwo(a));
        }
        dateAdapter2 = new DateAdapter2(this, dataMonth);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyleview2.setLayoutManager(linearLayoutManager);
        recyleview2.setOnSelectedPositionChangedListener(new AutoLocateHorizontalView.OnSelectedPositionChangedListener() {
            @Override
            public void selectedPositionChanged(int pos) {
                if (pos < data2.size()) {
                    monthPosition = pos;
                    selectorPosition = monthPosition;
                    Log.d("医链日志信息", "month_pos===" + pos);
                    startTime = data2.get(monthPosition) + "-01";
                    endTime = data2.get(monthPosition) + "-" + CalculationDateUtils.getMonthLastDay(data2.get(monthPosition));
                    doQuery("month", startTime, dataSourceType, "bloodOxygen");
                    doQueryRenindList("month", data2.get(monthPosition));
                }
            }
        });
        recyleview2.setInitPos(dataMonth.size() - 1);
        recyleview2.setAdapter(dateAdapter2);
    }

    private void setQuarter() {
        // Lists only the quarters of the current year reached so far, based on the current month:
        // month 8 gives the first three. For "Y-04到Y-06", startTime is "Y-04" and endTime is
        // "Y-06".
        dateType = "quarter";
        if (dateAdapter3 != null) {
            String[] split = data3.get(quarterPosition).split("到");
            startTime = split[0];
            endTime = split[1];
            // substring(0, 7) keeps the four-digit year, the dash and the two-digit start month,
            // so both requests get "Y-04" for the second quarter.
            doQuery("quarter", data3.get(quarterPosition).substring(0, 7), dataSourceType, "bloodOxygen");
            doQueryRenindList("quarter", data3.get(quarterPosition).substring(0, 7));
            return;
        }
        // 按当前月份生成今年已到达的季度
        String year = TimeDifferenceUtil.getTime("yyyy");
        int month = Integer.parseInt(TimeDifferenceUtil.getTime("MM"));
        if (1 <= month && month <= 3) {
            dataQuarter.add("第一季度");
            data3.add(year + "-01到" + year + "-03");
        } else if (4 <= month && month <= 6) {
            dataQuarter.add("第一季度");
            dataQuarter.add("第二季度");
            data3.add(year + "-04到" + year + "-06");
            data3.add(year + "-01到" + year + "-03");
        } else if (7 <= month && month <= 9) {
            dataQuarter.add("第一季度");
            dataQuarter.add("第二季度");
            dataQuarter.add("第三季度");
            data3.add(year + "-07到" + year + "-09");
            data3.add(year + "-04到" + year + "-06");
            data3.add(year + "-01到" + year + "-03");
        } else if (10 <= month && month <= 12) {
            dataQuarter.add("第一季度");
            dataQuarter.add("第二季度");
            dataQuarter.add("第三季度");
            dataQuarter.add("第四季度");
            data3.add(year + "-10到" + year + "-12");
            data3.add(year + "-07到" + year + "-09");
            data3.add(year + "-04到" + year + "-06");
            data3.add(year + "-01到" + year + "-03");
        }
        // data3 is built newest first, and reversing it puts the first quarter at index 0 to line
        // up with the labels in dataQuarter.
        Collections.reverse(data3);

        dateAdapter3 = new DateAdapter3(this, dataQuarter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyleview3.setLayoutManager(linearLayoutManager);
        recyleview3.setOnSelectedPositionChangedListener(new AutoLocateHorizontalView.OnSelectedPositionChangedListener() {
            @Override
            public void selectedPositionChanged(int pos) {
                Log.d("医链日志信息", "pos===" + pos);
                if (pos < data3.size()) {
                    quarterPosition = pos;
                    selectorPosition = quarterPosition;
                    String[] split = data3.get(quarterPosition).split("到");
                    startTime = split[0];
                    endTime = split[1];
                    doQuery("quarter", data3.get(quarterPosition).substring(0, 7), dataSourceType, "bloodOxygen");
                    doQueryRenindList("quarter", data3.get(quarterPosition).substring(0, 7));
                }
            }
        });
        // Starts on the last label, the current quarter.
        recyleview3.setInitPos(dataQuarter.size() - 1);
        recyleview3.setAdapter(dateAdapter3);
    }

    private void setYear() {
        // Builds 12 years, from the current year back 11 years, reversed so the oldest comes
        // first; start and end are both the bare year string, and the selector starts on the
        // current year.
        dateType = "year";
        if (dateAdapter4 != null) {
            startTime = data4.get(yearPosition);
            endTime = data4.get(yearPosition);
            doQuery("year", startTime, dataSourceType, "bloodOxygen");
            doQueryRenindList("year", data4.get(yearPosition));
            return;
        }
        int year = Integer.parseInt(CalculationDateUtils.getYear(0));
        for (int a = 0; a < 12; a++) {
            data4.add(year + "");
            year = year - 1;
        }
        Collections.reverse(data4);
        dateAdapter4 = new DateAdapter4(this, data4);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyleview4.setLayoutManager(linearLayoutManager);
        recyleview4.setOnSelectedPositionChangedListener(new AutoLocateHorizontalView.OnSelectedPositionChangedListener() {
            @Override
            public void selectedPositionChanged(int pos) {
                if (pos < data4.size()) {
                    yearPosition = pos;
                    selectorPosition = yearPosition;
                    Log.d("医链日志信息", "year_pos===" + pos);
                    startTime = data4.get(yearPosition);
                    endTime = data4.get(yearPosition);
                    doQuery("year", startTime, dataSourceType, "bloodOxygen");
                    doQueryRenindList("year", data4.get(yearPosition));
                }
            }
        });
        recyleview4.setInitPos(data4.size() - 1);
        recyleview4.setAdapter(dateAdapter4);
    }

    /**
     * Takes the start from its parameter but the end from the endTime field, so every caller
     * assigns endTime first. showProgress here is matched by hideProgress in the HEALTH_DIARY_ID
     * branch, the non-200 branch, onFail or onError.
     */
    private void doQuery(String type, String starTime, String souceType, String healthType) {
        try {
            showProgress();
            JSONObject jsonParams = okHttpUtils.getJsonParams();
            jsonParams.put("userId", userId);
            jsonParams.put("dateType", type);
            jsonParams.put("startTime", starTime.replace("/", "-"));
            jsonParams.put("endTime", endTime.replace("/", "-"));
            jsonParams.put("dataSourceType", souceType);
            jsonParams.put("reportType", healthType);
            okHttpUtils.postJson(HttpApi.HEALTH_DIARY, jsonParams, HttpApi.HEALTH_DIARY_ID, this, this);
        } catch (Exception e) {
        }
    }


    //设置异常提醒
    private void doQuerySetRemind(String isOpen) {
        // Sends the new switch value with both the shown user's id and the logged-in user's id,
        // plus tag, so the same call serves "self" and "family" mode.
        try {
            JSONObject jsonParams = okHttpUtils.getJsonParams();
            jsonParams.put("userId", userId);
            jsonParams.put("type", "bloodOxygen");
            jsonParams.put("abnormalRemind", isOpen);
            jsonParams.put("tag", tag);
            jsonParams.put("loginUserId", spUtils.getUserId());
            okHttpUtils.postJson(HttpApi.SET_ABNORMAL_REMIND, jsonParams, HttpApi.SET_ABNORMAL_REMIND_ID, this, this);
        } catch (Exception e) {
        }
    }

    /*
     *获取异常提醒列表
     * */
    private void doQueryRenindList(String type, String startTime) {
        // Asks for the first page with a limit of 5 from the given period start; rl_moreRemind
        // opens the separate reminder screen.
        try {
            JSONObject jsonParams = okHttpUtils.getJsonParams();
            jsonParams.put("userId", userId);
            jsonParams.put("dateType", type);
            jsonParams.put("startTime", startTime.replace("/", "-"));
            jsonParams.put("page", "1");
            jsonParams.put("limit", "5");
            jsonParams.put("tag", tag);
            jsonParams.put("loginUserId", spUtils.getUserId());
            okHttpUtils.postJson(HttpApi.EXCEPTION_OXYGEN_LIST, jsonParams, HttpApi.EXCEPTION_OXYGEN_LIST_ID, this, this);
        } catch (Exception e) {
        }
    }

    public static String getUserId(Context context) {
        // The "" + concatenation makes the result a String; a null id becomes the text "null".
        return "" + new SharePreferenceUtil(context, "yilian").getUserId();
    }

    @Override
    public void onSucceed(JSONObject result, int what, CommonalityModel tokenModel) {
        if (result == null || tokenModel == null || Utility.isEmpty(tokenModel.getStatusCode()))
            return;
        // Only status "200" dispatches on the request id; any other status hides progress and
        // shows the error description as a toast.
        if ("200".equals(tokenModel.getStatusCode())) {
            switch (what) {
                case HttpApi.HEALTH_DIARY_ID:
                    hideProgress();
                    setShowLineChart(JsonParse.getHealthResult(result));
                    break;
                case HttpApi.SET_ABNORMAL_REMIND_ID:
                    ToastUtils.showToast(this, "设置成功！");
                    break;
                case HttpApi.HEALTHINFO_ID://获取用户体征指标
                    List<GradeInfo> responseLeveInfo = JsonParse.getHealthInfo(result);
                    // A null grade list leaves layout_health_grade and the advice texts untouched.
                    if (responseLeveInfo != null) {
                        layout_health_grade.setVisibility(View.VISIBLE);
                        setStepPercent(responseLeveInfo);
                        setProposal(Double.parseDouble(oxygen), responseLeveInfo);
                    }
                    break;
                case HttpApi.USER_HEALTH_PERMISSION_ID://获取权限
                    String permission = JsonParse.getPermission(result);
                    LogUtils.e("permission****===" + permission);
                    // Integer.parseInt needs a numeric permission string; values 0 to 3 map to the
                    // same labels used in onActivityResult, and other values leave the label as it
                    // was.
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
                case HttpApi.EXCEPTION_OXYGEN_LIST_ID:
                    //打开查看的时候
                    if (result != null && !result.isNull("data")) {
                        JSONObject jsonObject = result.optJSONObject("data");
                        abnormalRemindingOpen = jsonObject.optString("abnormalRemindStatus");
                        if ("0".equals(abnormalRemindingOpen)) {
                            tb_open.setBackgroundResource(R.mipmap.icon_blue_checkbox_open);
                        } else
                            tb_open.setBackgroundResource(R.mipmap.icon_blue_checkbox_close);

                    }
                    List<AbnormalRemindOxygenInfo.DataBean.ListBean> abnormalRemindingList = JsonParse.getAbnormalRemindOxygenList(result);

                    // A new adapter is built for each reply, replacing the previous list.
                    abnormalRemindingAdapter = new AbnormalRemindingOxygenAdapter(this, abnormalRemindingList);
                    lv_reminding.setAdapter(abnormalRemindingAdapter);
                    break;
            }
        } else {
            hideProgress();
            ToastUtils.showToast(this, "" + tokenModel.getErrorDesc());
        }
        // Runs after both the 200 and the non-200 branches, re-enabling the full-screen button
        // after a drag or launch.
        openClick();
    }

    @Override
    public void onFail(int what) {
        // Clears the progress shown by doQuery and re-enables full screen, so a failed request
        // does not leave the screen blocked.
        hideProgress();
        openClick();
    }

    @Override
    public void onError(int what, Exception e) {
        // Does the same as onFail for an exception during the request.
        hideProgress();
        openClick();
    }

    private List<String> getWeekAbscissa(String dateTime) {
        // Collects the dates for offsets 0 to 6 from dateTime, then reverses them so offset 6
        // comes first and offset 0 last.
        List<String> xList = new ArrayList<>();
        for (int a = 0; a < 7; a++) {
            xList.add(CalculationDateUtils.getHasTimePastTimesDay(a, dateTime));      //获取日期
        }
        Collections.reverse(xList);
        return xList;
    }


    /**
     * The PutBoolView callbacks are empty; this screen gets all its data through the
     * NetWorkListener callbacks above.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void getPutBoolSuccess(ProposalModel num) {

    }

    @Override
    public void getPutBoolFail(String msg) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only on AUTHORITY_RESULT for AUTHORITY_REQUEST. It reads the new level, defaulting
        // to 0, and applies the same four labels as the permission reply.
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

    /*
    * 显示血氧的图表
    * */
    private void setShowLineChart(String response) {
        // Hides all five charts, then shows and fills the one that matches dateType at the moment
        // the reply is handled.
        mLineChart.setVisibility(View.GONE);
        mLineChart1.setVisibility(View.GONE);
        mLineChart2.setVisibility(View.GONE);
        mLineChart3.setVisibility(View.GONE);
        mLineChart4.setVisibility(View.GONE);
        if ("day".equals(dateType)) {
            mLineChart.setVisibility(View.VISIBLE);
            setLineChart(startTime, response, mLineChart);
        } else if ("week".equals(dateType)) {
            mLineChart1.setVisibility(View.VISIBLE);
            setLineChart(startTime, response, mLineChart1);
        } else if ("month".equals(dateType)) {
            mLineChart2.setVisibility(View.VISIBLE);
            setLineChart(startTime, response, mLineChart2);
        } else if ("quarter".equals(dateType)) {
            mLineChart3.setVisibility(View.VISIBLE);
            setLineChart(startTime, response, mLineChart3);
        } else if ("year".equals(dateType)) {
            mLineChart4.setVisibility(View.VISIBLE);
            setLineChart(startTime, response, mLineChart4);
        }
    }

    private void setLineChart(String starTime, String response, LineChart lineChart) {
        try {
            // Parses the "bloodOxygen" JSON array into strings and keeps the first N, where
            // LineChartValueLengthUtils derives N from endTime. Bad JSON, a non-numeric value or
            // fewer than N items throws, and the catch skips drawing, so the chart keeps its
            // previous content. The starTime parameter is not read.
            JSONObject jsonObject = new JSONObject(response);
            String week = jsonObject.optString("bloodOxygen");
            Gson gson = new Gson();
            Type listType = new TypeToken<List<String>>() {
            }.getType();
            List<String> data = gson.fromJson(week, listType);
            //图表数值列表
            List<Float> xList = new ArrayList<>();
            //根据日期类型将数据放在列表中.
            if ("day".equals(dateType)) {
                // Removes the " 23" hour suffix added by setDays so only the date reaches
                // dayLength.
                int dayLength = LineChartValueLengthUtils.dayLength(endTime.replace(" 23", ""));
                for (int a = 0; a < dayLength; a++) {
                    xList.add(Float.parseFloat(data.get(a)));
                }
            } else if ("week".equals(dateType)) {
                int weekLength = LineChartValueLengthUtils.weekLength(endTime.replace("/", "-"));
                for (int a = 0; a < weekLength; a++) {
                    xList.add(Float.parseFloat(data.get(a)));
                }
            } else if ("month".equals(dateType)) {
                int monthLength = LineChartValueLengthUtils.monthLength(endTime.replace("/", "-"));
                for (int a = 0; a < monthLength; a++) {
                    xList.add(Float.parseFloat(data.get(a)));
                }
            } else if ("quarter".equals(dateType)) {
                int quarterLength = LineChartValueLengthUtils.quarterLength(endTime.replace("/", "-"));
                for (int a = 0; a < quarterLength; a++) {
                    xList.add(Float.parseFloat(data.get(a)));
                }
            } else if ("year".equals(dateType)) {
                // For years, endTime is the bare year string from setYear, so it is passed without
                // any change.
                int yearLength = LineChartValueLengthUtils.yearLength(endTime);
                for (int a = 0; a < yearLength; a++) {
                    xList.add(Float.parseFloat(data.get(a)));
                }
            }
            // Uses the same line colour, "#FF5E7A", that the full-screen intent sends.
            LineChartManager.generateLineChart(lineChart, xList, "#FF5E7A", LineDataSet.Mode.LINEAR, false, true, dateType, 100.0F);
        } catch (Exception e) {
        }

    }

    /*
     * 关闭点击
     * */
    public void closeClick() {
        // Blocks taps on the full-screen button; only openClick undoes this.
        ll_heart_full_screen.setClickable(false);
    }

    /*
     * 开启点击
     * */
    public void openClick() {
        // Called from onResume and after network callbacks to restore taps on the full-screen
        // button.
        ll_heart_full_screen.setClickable(true);
    }

    /*解决控件滑动问题*/
    private void recylerViewListener() {
        // Each selector disables the full-screen button when a hand drag starts, so full screen
        // cannot open while the period is still changing. The button comes back through openClick
        // when the next network callback arrives or the screen resumes.
        recyleview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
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

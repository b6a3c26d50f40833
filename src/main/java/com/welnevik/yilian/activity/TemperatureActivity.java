/*
 * Builds the body-temperature screen for one user: the current reading, a line chart over a day,
 * week, month, quarter or year range chosen in a horizontal date picker, a health grade with
 * advice, the privacy level, and a short list of abnormal readings with an on/off reminder switch.
 * onCreate reads the intent, asks the server for grade standards and privacy, then builds the day
 * picker. Each picker selection or tab change writes the shared dateType, startTime and endTime
 * fields and sends one chart request and one reminder-list request. Every request goes through
 * okHttpUtils.postJson with this activity as listener, and onSucceed dispatches on the request id.
 * Live readings arrive over EventBus and replace the displayed value only when the sensor reports
 * skin contact.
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
import com.welnevik.yilian.adapter.AbnormalRemindingTemperatureAdapter;
import com.welnevik.yilian.adapter.DateAdapter1;
import com.welnevik.yilian.adapter.DateAdapter2;
import com.welnevik.yilian.adapter.DateAdapter3;
import com.welnevik.yilian.adapter.DateAdapter4;
import com.welnevik.yilian.base.BaseActivity;
import com.welnevik.yilian.bean.AbnormalRemindTemperatureInfo;
import com.welnevik.yilian.bean.CommonalityModel;
import com.welnevik.yilian.bean.GradeInfo;
import com.welnevik.yilian.deviceManager.model.AllInfoModel;
import com.welnevik.yilian.deviceManager.model.EventMsgModel;
import com.welnevik.yilian.deviceManager.model.SurfacetEmperatureModel;
import com.welnevik.yilian.eventbus.EventBus;
import com.welnevik.yilian.eventbus.Subscribe;
import com.welnevik.yilian.eventbus.ThreadMode;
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
import com.welnevik.yilian.utils.LineChartValueLenghtUtils;
import com.welnevik.yilian.utils.LogUtils;
import com.welnevik.yilian.utils.SharePreferenceUtil;
import com.welnevik.yilian.utils.TimeDifferenceUtil;
import com.welnevik.yilian.utils.ToastUtils;
import com.welnevik.yilian.widget.AutoLocateHorizontalView;
import com.welnevik.yilian.widget.MyListView;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.LineDataSet;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONObject;

/**
 * okHttpUtils reports results through the NetWorkListener methods onSucceed, onFail and onError,
 * while the PutBoolView callbacks from the presenter are all left empty.
 */
public class TemperatureActivity extends MvpActivity<CommonPresenter> implements NetWorkListener, PutBoolView<ProposalModel> {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_back)
    TextView tv_back;
    @BindView(R.id.to_authority)
    RelativeLayout to_authority;
    @BindView(R.id.tv_power)
    TextView tv_power;
    @BindView(R.id.tv_stepNumber)
    TextView tv_stepNumber;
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
    @BindView(R.id.layout_health_grade)
    RelativeLayout layout_health_grade;
    @BindView(R.id.tv_proposalTitle)
    TextView tv_proposalTitle;
    @BindView(R.id.tv_proposal)
    TextView tv_proposal;
    @BindView(R.id.lv_reminding)
    MyListView lv_reminding;
    private String userId;
    //滚动日期
    private List<String> data = new ArrayList<>();
    /**
     * Week ranges stored as "start到end" text that setWeeks splits on 到; index i matches the label
     * at index i of dataWeek.
     */
    private List<String> data1 = new ArrayList<>();
    /**
     * Month values in query form: a range start is built by appending "-01", and the end by
     * appending "-" plus the month's last day.
     */
    private List<String> data2 = new ArrayList<>();
    /**
     * Quarter ranges as "yyyy-MM到yyyy-MM", in chronological order after setQuarter reverses them,
     * aligned index by index with the dataQuarter labels.
     */
    private List<String> data3 = new ArrayList<>();
    /**
     * Year strings that serve both as picker labels and as the start and end of a year query.
     */
    private List<String> data4 = new ArrayList<>();
    /**
     * Display labels for the day picker, aligned by index with data, which holds the form of each
     * date sent to the server.
     */
    private List<String> dataDay = new ArrayList<>();
    private List<String> dataWeek = new ArrayList<>();
    private List<String> dataMonth = new ArrayList<>();
    private List<String> dataQuarter = new ArrayList<>();

    /**
     * The last chosen index is kept per range, so switching back to a tab re-queries the same
     * entry instead of jumping to the newest.
     */
    private int dayPositon = 0;
    private int weekPosition = 0;
    private int monthPosition = 0;
    private int quarterPosition = 0;
    private int yearPosition = 0;
    /**
     * Index of the chosen entry within the active range; onClick copies the matching per-range
     * position here on a tab switch, and it is passed to the full-screen chart.
     */
    private int selectorPosition = 0;//一进来默认的位置
    /**
     * Text of the displayed temperature, first taken from the intent and then overwritten by each
     * live reading; grading parses it with Double.parseDouble, so it must hold a number by then.
     */
    private String temperature;
    /**
     * Stays empty throughout this class and is sent unchanged with every chart query.
     */
    private String dataSourceType = "";

    /**
     * Holds the starting reading as a number, or 0.0 if the intent text does not parse.
     */
    private ArrayList<Double> num = new ArrayList<>();
    /*异常提醒*/
    private String abnormalRemindingOpen = "";
    @BindView(R.id.tb_open)
    TextView tb_open;
    private AbnormalRemindingTemperatureAdapter abnormalRemindingAdapter;
    /**
     * Privacy level 0 to 3, set from the permission response or from AuthorityActivity's result,
     * and handed back to AuthorityActivity when it is opened.
     */
    private int isopen = 0;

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
     * Each picker adapter doubles as a "built" flag: a non-null adapter makes its setX method
     * re-query the stored position instead of building the lists again.
     */
    private DateAdapter1 dateAdapter;
    private DateAdapter1 dateAdapter1;
    private DateAdapter2 dateAdapter2;
    private DateAdapter3 dateAdapter3;
    private DateAdapter4 dateAdapter4;

    /**
     * Selected range type, which decides which of the five charts setShowLineChart fills and how
     * many values setLineChart reads.
     */
    private String dateType = "day";
    /**
     * doQuery takes startTime as an argument but reads endTime from this field, so every caller
     * sets both fields before calling it.
     */
    private String startTime = "";
    private String endTime = "";
    /**
     * Becomes "family" when the screen is opened with isComeFromFamily, and is sent with the
     * reminder requests.
     */
    private String tag = "self";
    @BindView(R.id.ll_full_screen)
    LinearLayout ll_heart_full_screen;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_temperature);
        //在调用onCreat方法的时候，将Activity保存
        ActivityTaskManager.putActivity("TemperatureActivity", this);
        // The isRegistered check keeps the activity from being registered twice if onCreate runs
        // again on the same instance.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // initView must run first, because it reads userId from the intent and doQueryHealth sends
        // that field.
        initView();
        doQueryHealth();
        doQueryPermission();
        // On this first call setDays only builds the day lists and picker; any chart query for it
        // comes from the picker's selection listener.
        setDays();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clears any spinner left by a request and re-enables the full-screen area that onClick
        // disabled before launching the full-screen chart.
        hideProgress();
        openClick();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void userEventBus(EventMsgModel msgModel) {
        // Live data is used only when a device model is present and a user id is stored in
        // preferences; any other state drops the message.
        if (msgModel != null && msgModel.getObject() != null) {
            if (MyApplication.getInstance().getDeviceModel() != null && (!TextUtils.isEmpty(BaseActivity.spUtils.getUserId()))) {
                switch (msgModel.getMsgType()) {
                    // Type 305 carries an AllInfoModel; any other object type under this code is
                    // ignored.
                    case 305:
                        if (!(msgModel.getObject() instanceof AllInfoModel)) return;
                        AllInfoModel allInfoModel = (AllInfoModel) msgModel.getObject();//所有数据
                        if (allInfoModel.getSurfacetEmperatureModel() != null) {
                            SurfacetEmperatureModel surfacetEmperatureModel = allInfoModel.getSurfacetEmperatureModel();
                            if (surfacetEmperatureModel != null) {
                                // The pattern keeps one decimal with grouping, for example 36.0
                                // becomes "36.0" and 1234.5 becomes "1,234.5".
                                DecimalFormat df = new DecimalFormat("#,##0.0");
                                temperature = df.format(surfacetEmperatureModel.getTemperature());
                                // The temperature field is already updated at this point, but the
                                // on-screen value changes only when the sensor reports skin
                                // contact.
                                if (surfacetEmperatureModel.getStick()) {
                                    LogUtils.e(TAG, "贴上皮肤");
                                    tv_stepNumber.setText(temperature + "℃");
                                } else {
                                    LogUtils.e(TAG, "未贴上皮肤");
                                }
                            }
                        }
                        break;
                }
            }
        }
    }

    /**
     * 获取体温健康标准
     */
    private void doQueryHealth() {
        try {
            // Fetches the grade standards; the reply arrives as HEALTHINFO_ID. If building the
            // parameters throws, the exception is swallowed and no request is sent.
            JSONObject jsonParams = okHttpUtils.getJsonParams();
            jsonParams.put("userId", userId);
            jsonParams.put("healthType", "temperature");
            okHttpUtils.postJson(HttpApi.HEALTHINFO, jsonParams, HttpApi.HEALTHINFO_ID, this, this);
        } catch (Exception e) {

        }
    }

    @Override
    protected CommonPresenter createPresenter() {
        return new CommonPresenter(this);
    }

    private void initView() {
        // userId is the person whose data is shown, which may be a family member rather than the
        // logged-in user.
        userId = getIntent().getStringExtra("userId");
        temperature = getIntent().getStringExtra("temperature");
        tvTitle.setText("体温数据");
        tv_back.setOnClickListener(view -> finish());
        tv_stepNumber.setText(temperature + "℃");

        try {
            // A missing or non-numeric temperature extra throws here, and the catch records 0.0
            // instead.
            num.add(Double.parseDouble(temperature));

        } catch (Exception e) {
            num.add(0.0);
        }

        // Any non-empty isComeFromFamily value switches the reminder requests to the "family" tag.
        if (!Utility.isEmpty(getIntent().getStringExtra("isComeFromFamily"))) {
            tag = "family";
        }
        // Adds the drag listeners to all five pickers at once, including those not yet filled.
        recylerViewListener();
    }


    /**
     * 获取隐私性
     */
    private void doQueryPermission() {
        try {
            JSONObject jsonParams = okHttpUtils.getJsonParams();
            // The privacy query uses the logged-in user id from preferences, not the userId taken
            // from the intent.
            jsonParams.put("userId", spUtils.getUserId());
            jsonParams.put("privateItemCode", "temperature");
            okHttpUtils.postJson(HttpApi.USER_HEALTH_PERMISSION, jsonParams, HttpApi.USER_HEALTH_PERMISSION_ID, this, this);
        } catch (Exception e) {
        }
    }


    private void setDays() {
        // dateType is set before anything else, so a chart response that arrives later is drawn
        // for the day range.
        dateType = "day";
        if (dateAdapter != null) {
            // Day bounds have " 00" and " 23" appended to the date; setLineChart later strips "
            // 23" from endTime to count the day's values.
            startTime = data.get(dayPositon) + " 00";
            endTime = data.get(dayPositon) + " 23";
            doQuery(dateType, startTime, dataSourceType, "temperature");
            doQueryRenindList(dateType, data.get(dayPositon));
            return;
        }
        // Loops i from 100 down to 0, giving 101 dates from oldest to newest, with offset 0 last.
        for (int i = 100; i > -1; i--) {
            dataDay.add(CalculationDateUtils.getPastTimesDayTwo(i));
        }
        for (int i = 100; i > -1; i--) {
            data.add(CalculationDateUtils.getPastTimesDay(i));
        }
        dateAdapter = new DateAdapter1(this, dataDay);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyleview.setLayoutManager(linearLayoutManager);
        recyleview.setOnSelectedPositionChangedListener(new AutoLocateHorizontalView.OnSelectedPositionChangedListener() {
            @Override
            public void selectedPositionChanged(int pos) {
                // Positions beyond the list are ignored, so a selection outside the range sends no
                // query.
                if (pos < data.size()) {
                    dayPositon = pos;
                    selectorPosition = pos;
                    startTime = data.get(dayPositon) + " 00";
                    endTime = data.get(dayPositon) + " 23";
                    doQuery("day", startTime, dataSourceType, "temperature");
                    doQueryRenindList("day", data.get(dayPositon));
                }

            }
        });
        // Starts the picker on the last entry, the offset-0 date.
        recyleview.setInitPos(dataDay.size() - 1);
        recyleview.setAdapter(dateAdapter);
    }

    private void setWeeks() {
        dateType = "week";
        if (dateAdapter1 != null) {
            // Splits "start到end" into two parts; the week reminder query is sent only the start
            // part.
            String[] dateTime = data1.get(weekPosition).split("到");
            startTime = dateTime[0];
            endTime = dateTime[1];
            doQuery(dateType, startTime, dataSourceType, "temperature");
            doQueryRenindList(dateType, startTime);
            return;
        }
        // i runs from -12 to 1, giving 14 ranges; for example i = -12 gives dayNum -84 and the
        // arguments -83 and -77, and i = 1 gives 8 and 14.
        for (int i = -12; i < 2; i++) {
            int dayNum = i * 7;
            dataWeek.add(CalculationDateUtils.getLastWeekInterval(dayNum + 1, dayNum + 7));
        }
        for (int k = -12; k < 2; k++) {
            int dayNum = k * 7;
            String[] weekPost = CalculationDateUtils.getLastWeekPost(dayNum + 1, dayNum + 7);
            data1.add(weekPost[0] + "到" + weekPost[1]);
        }
        dateAdapter1 = new DateAdapter1(this, dataWeek);
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(this);
        linearLayoutManager1.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyleview1.setLayoutManager(linearLayoutManager1);
        recyleview1.setOnSelectedPositionChangedListener(new AutoLocateHorizontalView.OnSelectedPositionChangedListener() {
            @Override
            public void selectedPositionChanged(int pos) {
                if (pos < data1.size()) {
                    weekPosition = pos;
                    selectorPosition = pos;
                    String[] dateTime = data1.get(weekPosition).split("到");
                    startTime = dateTime[0];
                    endTime = dateTime[1];
                    doQuery("week", startTime, dataSourceType, "temperature");
                    doQueryRenindList("week", startTime);
                }
            }
        });
        // Starts on the last of the 14 ranges, the one built from i = 1.
        recyleview1.setInitPos(dataWeek.size() - 1);
        recyleview1.setAdapter(dateAdapter1);
    }

    private void setMonth() {
        dateType = "month";
        if (dateAdapter2 != null) {
            // The month range starts on day 01. The end day is the last day of the selected month.
            startTime = data2.get(monthPosition) + "-01";
            endTime = data2.get(monthPosition) + "-" + CalculationDateUtils.getMonthLastDay(data2.get(monthPosition));
            doQuery(dateType, startTime, dataSourceType, "temperature");
            doQueryRenindList(dateType, data2.get(monthPosition));

            return;
        }
        // Loops i from 10 down to 0, giving 11 months from oldest to newest, with label and query
        // lists built in the same order.
        for (int i = 10; i > -1; i--) {
            data2.add(CalculationDateUtils.getLastYear(i));
        }

        for (int i = 10; i > -1; i--) {
            dataMonth.add(CalculationDateUtils.getLastYearTwo(i));
        }
        dateAdapter2 = new DateAdapter2(this, dataMonth);
        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(this);
        linearLayoutManager2.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyleview2.setLayoutManager(linearLayoutManager2);
        recyleview2.setOnSelectedPositionChangedListener(new AutoLocateHorizontalView.OnSelectedPositionChangedListener() {
            @Override
            public void selectedPositionChanged(int pos) {
                if (pos < data2.size()) {
                    monthPosition = pos;
                    selectorPosition = pos;
                    Log.d("医链日志信息", "month_pos===" + pos);
                    startTime = data2.get(monthPosition) + "-01";
                    endTime = data2.get(monthPosition) + "-" + CalculationDateUtils.getMonthLastDay(data2.get(monthPosition));

                    doQuery("month", startTime, dataSourceType, "temperature");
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
            // The quarter reminder query gets only the first seven characters of the range, which
            // is its "yyyy-MM" start month.
            String[] dateTime = data3.get(quarterPosition).split("到");
            startTime = dateTime[0];
            endTime = dateTime[1];
            doQuery(dateType, startTime, dataSourceType, "temperature");
            doQueryRenindList(dateType, data3.get(quarterPosition).substring(0, 7));
            return;
        }
        // Only quarters of the current year up to the current one are offered.
        String year = TimeDifferenceUtil.getTime("yyyy");//当前时间年份
        String month = TimeDifferenceUtil.getTime("MM");//当前时间月份
        int month_num = Integer.parseInt(month);
        // For month 5 the labels become 第一季度 and 第二季度, and data3 gets "yyyy-04到yyyy-06" then
        // "yyyy-01到yyyy-03", newest first.
        if (1 <= month_num && month_num <= 3) {
            dataQuarter.add("第一季度");
            data3.add(year + "-01" + "到" + year + "-03");
        } else if (4 <= month_num && month_num <= 6) {
            dataQuarter.add("第一季度");
            dataQuarter.add("第二季度");
            data3.add(year + "-04" + "到" + year + "-06");
            data3.add(year + "-01" + "到" + year + "-03");
        } else if (7 <= month_num && month_num <= 9) {
            dataQuarter.add("第一季度");
            dataQuarter.add("第二季度");
            dataQuarter.add("第三季度");
            data3.add(year + "-07" + "到" + year + "-09");
            data3.add(year + "-04" + "到" + year + "-06");
            data3.add(year + "-01" + "到" + year + "-03");
        } else if (10 <= month_num && month_num <= 12) {
            dataQuarter.add("第一季度");
            dataQuarter.add("第二季度");
            dataQuarter.add("第三季度");
            dataQuarter.add("第四季度");
            data3.add(year + "-10" + "到" + year + "-12");
            data3.add(year + "-07" + "到" + year + "-09");
            data3.add(year + "-04" + "到" + year + "-06");
            data3.add(year + "-01" + "到" + year + "-03");
        }
        // Reversing puts data3 oldest first so it lines up with the labels; in the month-5 example
        // index 0 becomes the January to March range.
        Collections.reverse(data3);

        dateAdapter3 = new DateAdapter3(this, dataQuarter);
        LinearLayoutManager linearLayoutManager3 = new LinearLayoutManager(this);
        linearLayoutManager3.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyleview3.setLayoutManager(linearLayoutManager3);
        recyleview3.setOnSelectedPositionChangedListener(new AutoLocateHorizontalView.OnSelectedPositionChangedListener() {
            @Override
            public void selectedPositionChanged(int pos) {
                Log.d("医链日志信息", "pos===" + pos);
                if (pos < data3.size()) {
                    quarterPosition = pos;
                    selectorPosition = pos;
                    String[] dateTime = data3.get(quarterPosition).split("到");
                    startTime = dateTime[0];
                    endTime = dateTime[1];
                    doQuery("quarter", startTime, dataSourceType, "temperature");
                    doQueryRenindList("quarter", data3.get(quarterPosition).substring(0, 7));
                }
            }
        });
        // Starts on the last label, the current quarter.
        recyleview3.setInitPos(dataQuarter.size() - 1);
        recyleview3.setAdapter(dateAdapter3);
    }

    /**
     * 一年显示的数据
     */
    private void setYear() {
        dateType = "year";
        if (dateAdapter4 != null) {
            startTime = data4.get(yearPosition);
            endTime = data4.get(yearPosition);
            doQuery(dateType, startTime, dataSourceType, "temperature");
            doQueryRenindList(dateType, data4.get(yearPosition));
            return;
        }
        // getYear(0) returns the current year as text, which is parsed so earlier years can be
        // counted down.
        String currentYear = CalculationDateUtils.getYear(0);//是个字符串
        int year_num = Integer.parseInt(currentYear);
        int year = year_num;
        // Builds twelve years, so for current year Y the list is Y, Y-1 through Y-11, and the
        // reverse turns it into Y-11 through Y.
        for (int i = 0; i < 12; i++) {
            data4.add("" + year);
            year--;
        }
        Collections.reverse(data4);
        dateAdapter4 = new DateAdapter4(this, data4);
        LinearLayoutManager linearLayoutManager4 = new LinearLayoutManager(this);
        linearLayoutManager4.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyleview4.setLayoutManager(linearLayoutManager4);
        recyleview4.setOnSelectedPositionChangedListener(new AutoLocateHorizontalView.OnSelectedPositionChangedListener() {
            @Override
            public void selectedPositionChanged(int pos) {
                if (pos < data4.size()) {
                    yearPosition = pos;
                    selectorPosition = pos;
                    Log.d("医链日志信息", "year_pos===" + pos);
                    startTime = data4.get(yearPosition);
                    endTime = data4.get(yearPosition);
                    doQuery("year", startTime, dataSourceType, "temperature");
                    doQueryRenindList("year", data4.get(yearPosition));
                }
            }
        });

        // Starts on the last entry, the current year.
        recyleview4.setInitPos(data4.size() - 1);
        recyleview4.setAdapter(dateAdapter4);

    }


    /**
     * Handles the day, week, month, quarter and year tabs, the privacy entry, the reminder switch,
     * the more-records link and the full-screen area.
     */
    @OnClick({R.id.day, R.id.week, R.id.month, R.id.season, R.id.year, R.id.to_authority, R.id.tb_open, R.id.rl_moreRemind, R.id.ll_full_screen})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.to_authority:
                //隐私授权
                Intent intent = new Intent(TemperatureActivity.this, AuthorityActivity.class);
                // The current privacy level is sent along, and the chosen level comes back through
                // onActivityResult under AUTHORITY_REQUEST.
                intent.putExtra("isopen", isopen);
                intent.putExtra("type", "temperature");
                startActivityForResult(intent, AuthorityActivity.AUTHORITY_REQUEST);
                break;
            case R.id.ll_full_screen:
                //全屏显示图表
                closeClick();
                // Clickability is turned off before the launch and restored by onResume or by the
                // next network callback.
                Intent intent1 = new Intent(TemperatureActivity.this, FullScreenCommonChartActivity.class);
                intent1.putExtra("type", "temperature");
                intent1.putExtra("dateType", dateType);
                intent1.putExtra("lineColor", "#FEB159");
                intent1.putExtra("selectorPosition", selectorPosition);
                // Only startTime has "/" replaced here; endTime is passed exactly as last stored.
                intent1.putExtra("startTime", startTime.replace("/", "-"));
                intent1.putExtra("endTime", endTime);
                intent1.putExtra("userId", userId);
                startActivity(intent1);
                break;
            case R.id.rl_moreRemind:
                //更多记录
                Intent intent2 = new Intent(TemperatureActivity.this, AbnormalRemindingTemperatureActivity.class);
                // userId is sent only when viewing a family member, yet isComeFromFamily is always
                // set to "1" for the target screen.
                if (!Utility.isEmpty(getIntent().getStringExtra("isComeFromFamily"))) {
                    intent2.putExtra("userId", userId);
                }
                intent2.putExtra("isComeFromFamily", "1");
                startActivity(intent2);
                break;
            case R.id.tb_open:
                // "0" flips to "1" with the close icon; any other value, including the empty text
                // before the first list response, flips to "0" with the open icon, matching how
                // the list response draws "0".
                if ("0".equals(abnormalRemindingOpen)) {
                    abnormalRemindingOpen = "1";
                    tb_open.setBackgroundResource(R.mipmap.icon_blue_checkbox_close);
                } else {
                    abnormalRemindingOpen = "0";
                    tb_open.setBackgroundResource(R.mipmap.icon_blue_checkbox_open);
                }
                // The new state is sent at once; no later response re-reads it except the next
                // reminder-list reply.
                doQuerySetRemind(abnormalRemindingOpen);

                break;
            case R.id.day:
                // For day and week the stored position is copied after setDateUI runs, and for the
                // others before; setDateUI does not read selectorPosition.
                setDateUI(0);
                selectorPosition = dayPositon;
                break;
            case R.id.week:
                setDateUI(1);
                selectorPosition = weekPosition;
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
        }
    }

    /**
     * 健康温度标准
     *
     * @param gradeInfoList
     */
    private void setStepPercent(List<GradeInfo> gradeInfoList) {

        GradeUtils gradeUtils = new GradeUtils();
        // Parses the current temperature text, so it must be numeric when the grade response
        // arrives.
        gradeUtils.initGrade(this, "temperature", Double.parseDouble(temperature), 0, gradeInfoList);
    }

    /**
     * 健康建议
     *
     * @param step
     * @param gradeInfoList
     */
    private void setProposal(double step, List<GradeInfo> gradeInfoList) {
        // The last grade is the fallback: the loop never tests its range and it is kept when no
        // earlier range matches.
        int grade = gradeInfoList.size() - 1;
        for (int i = 0; i < (gradeInfoList.size() - 1); i++) {
            double rangeminvalue = Double.parseDouble(gradeInfoList.get(i).getRangeminvalue());
            double rangemaxvalue = Double.parseDouble(gradeInfoList.get(i).getRangemaxvalue());
            // Bounds are inclusive, and a later matching range overwrites an earlier one; with
            // ranges 35-36, 36-37.5 and a fallback, 36.0 matches both and picks index 1, while 39
            // picks the fallback at index 2.
            if (step >= rangeminvalue && step <= rangemaxvalue) {
                grade = i;
            }
        }
        // For an empty list grade starts at -1, and the size check skips the update instead of
        // reading index -1.
        if (grade < gradeInfoList.size() && gradeInfoList.size() > 0) {
            tv_proposal.setText(gradeInfoList.get(grade).getSuggestvalue());
            tv_proposalTitle.setText(gradeInfoList.get(grade).getSuggestFiled());
        }
    }

    /**
     * dp转px
     */
    public int dp2px(int dp) {
        // Multiplies by the display density and truncates, for example 10 dp at density 2.0 gives
        // 20 px and 3 dp at 1.5 gives 4 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                getResources().getDisplayMetrics());
    }

    private void setDateUI(int position) {
        // Every tab is reset to grey, with no underline and a hidden picker, before the chosen one
        // is highlighted.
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

        // Positions 0 to 4 map to day, week, month, quarter and year; any other value leaves all
        // five hidden and sends no query.
        switch (position) {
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
     * 请求显示的数据
     */
    private void doQuery(String dateType, String startTime, String dataSourceType, String reportType) {
        try {
            // The spinner started here is hidden by a chart response, a non-200 status, onFail or
            // onError.
            showProgress();
            JSONObject jsonParams = okHttpUtils.getJsonParams();
            jsonParams.put("userId", userId);
            jsonParams.put("dateType", dateType);
            jsonParams.put("startTime", startTime.replace("/", "-"));
            // Both bounds have "/" turned into "-" for the server, but the stored fields keep
            // their original form.
            jsonParams.put("endTime", endTime.replace("/", "-"));
            jsonParams.put("dataSourceType", dataSourceType);
            jsonParams.put("reportType", reportType);
            okHttpUtils.postJson(HttpApi.HEALTH_DIARY, jsonParams, HttpApi.HEALTH_DIARY_ID, this, this);
        } catch (Exception e) {
        }
    }


    /**
     * 请求开启异常提醒
     *
     * @param status
     */
    private void doQuerySetRemind(String status) {
        try {
            // userId is the person being viewed and loginUserId the account in preferences, so a
            // family viewer changes the viewed user's setting.
            LogUtils.e("userId-----" + userId);
            LogUtils.e("loginUserId-----" + spUtils.getUserId());
            JSONObject jsonParams = okHttpUtils.getJsonParams();
            jsonParams.put("userId", userId);  /*被关注者ID*/
            jsonParams.put("type", "temperature");
            jsonParams.put("abnormalRemind", status);
            jsonParams.put("tag", tag);//社区界面进入为family, 自己的为self
            jsonParams.put("loginUserId", spUtils.getUserId());
            okHttpUtils.postJson(HttpApi.SET_ABNORMAL_REMIND, jsonParams, HttpApi.SET_ABNORMAL_REMIND_ID, this, this);
        } catch (Exception e) {

        }
    }


    /**
     * 请求异常提醒列表
     *
     * @param startTime
     */
    private void doQueryRenindList(String dateType, String startTime) {
        try {
            // Asks only for the first page of five abnormal readings around startTime, whose form
            // depends on the range.
            JSONObject jsonParams = okHttpUtils.getJsonParams();
            jsonParams.put("userId", userId);  /*被关注者ID*/
            jsonParams.put("dateType", dateType);
            jsonParams.put("startTime", startTime.replace("/", "-"));
            jsonParams.put("page", "1");
            jsonParams.put("limit", "5");
            jsonParams.put("tag", tag);//社区界面进入为family, 自己的为self
            jsonParams.put("loginUserId", spUtils.getUserId());
            okHttpUtils.postJson(HttpApi.EXCEPTION_TEMPERAYURE_LIST, jsonParams, HttpApi.EXCEPTION_TEMPERAYURE_LIST_ID, this, this);
        } catch (Exception e) {

        }
    }


    public static String getUserId(Context context) {
        // Reads the stored user id from the "yilian" preferences; concatenating with "" turns a
        // null id into the text "null".
        SharePreferenceUtil sp = new SharePreferenceUtil(context, "yilian");
        return sp.getUserId() + "";
    }

    /**
     * 成功
     *
     * @param object
     * @param what
     * @param response
     */
    @Override
    public void onSucceed(JSONObject object, int what, CommonalityModel response) {
        // When object, response or status code is missing, nothing runs, including hideProgress
        // and openClick.
        if (object != null && response != null && !Utility.isEmpty(response.getStatusCode())) {
            // 处理成功之后的业务
            if ("200".equals(response.getStatusCode())) {
                switch (what) {
                    // Only the chart reply hides the spinner here, because doQuery is the only
                    // request that shows it.
                    case HttpApi.HEALTH_DIARY_ID:
                        hideProgress();
                        String healthResult = JsonParse.getHealthResult(object);
                        Log.e(TAG, "onSucceed: " + healthResult);
                        setShowLineChart(healthResult);
                        break;
                    case HttpApi.HEALTHINFO_ID:
                        // A null list leaves the grade section hidden; a non-null list shows it,
                        // then grades and advises from the current temperature text.
                        List<GradeInfo> gradeInfoList = JsonParse.getHealthInfo(object);
                        if (gradeInfoList != null) {
                            layout_health_grade.setVisibility(View.VISIBLE);
                            setStepPercent(gradeInfoList);
                            setProposal(Double.parseDouble(temperature), gradeInfoList);
                        }
                        break;
                    case HttpApi.USER_HEALTH_PERMISSION_ID:
                        String permission = JsonParse.getPermission(object);
                        LogUtils.e("permission****===" + permission);
                        // Integer.parseInt requires the permission text to be a number; values
                        // other than 0 to 3 leave the label unchanged.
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
                    // The switch icon was already changed in onClick, so success only shows a
                    // toast.
                    case HttpApi.SET_ABNORMAL_REMIND_ID:
                        ToastUtils.showToast(this, "设置成功！");

                        break;
                    case HttpApi.EXCEPTION_TEMPERAYURE_LIST_ID:
                        // The reply carries the reminder switch state under
                        // data.abnormalRemindStatus, where "0" draws the open icon and anything
                        // else the closed one.
                        if (object != null) {
                            if (!object.isNull("data")) {
                                JSONObject dataObject = object.optJSONObject("data");
                                abnormalRemindingOpen = dataObject.optString("abnormalRemindStatus");
                                if ("0".equals(abnormalRemindingOpen)) {
                                    tb_open.setBackgroundResource(R.mipmap.icon_blue_checkbox_open);
                                } else {
                                    tb_open.setBackgroundResource(R.mipmap.icon_blue_checkbox_close);
                                }
                            }
                        }

                        // A new adapter is built for each reply, so the list always shows only the
                        // latest page.
                        List<AbnormalRemindTemperatureInfo.DataBean.ListBean> abnormalRemindTemperatureInfo = JsonParse.getAbnormalRemindTemperatureInfo(object);
                        abnormalRemindingAdapter = new AbnormalRemindingTemperatureAdapter(TemperatureActivity.this, abnormalRemindTemperatureInfo);
                        lv_reminding.setAdapter(abnormalRemindingAdapter);
                        break;
                    default:
                        break;
                }
            } else {
                // Any non-200 status hides the spinner and shows the server's error text.
                hideProgress();
                ToastUtils.showToast(TemperatureActivity.this, "" + response.getErrorDesc());
            }
            // Re-enables the full-screen area after any reply that passed the first guard,
            // whatever its status.
            openClick();
        }
    }

    @Override
    public void onFail(int what) {
        // A failed request clears the spinner and restores the full-screen area, so a network
        // error never leaves them stuck.
        hideProgress();
        openClick();
    }

    @Override
    public void onError(int what, Exception exception) {

        // Handles a thrown error the same way as onFail.
        hideProgress();
        openClick();
    }

    /**
     * 时间范围内日期集合
     *
     * @param time
     * @return
     */
    private List<String> getWeekAbscissa(String time) {
        // Collects seven dates for offsets 0 to 6 from the given time, then reverses them so
        // offset 6 comes first and offset 0 last.
        List<String> timelist = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            timelist.add(CalculationDateUtils.getHasTimePastTimesDay(i, time));
        }
        Collections.reverse(timelist);
        return timelist;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result from AuthorityActivity with its own result code is handled; isopen falls
        // back to 0 when the extra is absent.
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
     * The presenter's loading and PutBoolView callbacks have empty bodies, so presenter results do
     * not change this screen.
     */
    @Override
    public void hideLoading() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void getPutBoolFail(String str) {

    }

    @Override
    public void getPutBoolSuccess(ProposalModel bool) {


    }


    private void setShowLineChart(String healthResult) {
        // All charts are hidden first so only one is ever visible.
        mLineChart.setVisibility(View.GONE);
        mLineChart1.setVisibility(View.GONE);
        mLineChart2.setVisibility(View.GONE);
        mLineChart3.setVisibility(View.GONE);
        mLineChart4.setVisibility(View.GONE);
        // The chart is chosen by the current dateType, so a reply is drawn for whichever range is
        // selected when it arrives.
        if ("day".equals(dateType)) {
            mLineChart.setVisibility(View.VISIBLE);
            setLineChart(healthResult, mLineChart);
        } else if ("week".equals(dateType)) {
            mLineChart1.setVisibility(View.VISIBLE);
            setLineChart(healthResult, mLineChart1);
        } else if ("month".equals(dateType)) {
            mLineChart2.setVisibility(View.VISIBLE);
            setLineChart(healthResult, mLineChart2);
        } else if ("quarter".equals(dateType)) {
            mLineChart3.setVisibility(View.VISIBLE);
            setLineChart(healthResult, mLineChart3);
        } else if ("year".equals(dateType)) {
            mLineChart4.setVisibility(View.VISIBLE);
            setLineChart(healthResult, mLineChart4);
        }
    }

    private void setLineChart(String healthResult, LineChart chart) {
        try {
            // The "temperature" field is a JSON array of strings, which Gson turns into a list
            // before each value is parsed as a float.
            JSONObject jsonObjectHealth = new JSONObject(healthResult);
            String temperatureStr = jsonObjectHealth.optString("temperature");
            Gson gson = new Gson();
            // The stored endTime is normalized here, so later uses of the field see "-" instead of
            // "/".
            endTime = endTime.replace("/", "-");
            List<String> lsTemperature = gson.fromJson(temperatureStr,
                    new TypeToken<List<String>>() {
                    }.getType());
            List<Float> lsValue = new ArrayList<>();
            // Each range reads only the first n values, with n from LineChartValueLenghtUtils for
            // the end date; if the array is shorter, get throws and the catch below leaves the
            // chart unchanged.
            if ("day".equals(dateType)) {
                //   切分
                for (int i = 0; i < LineChartValueLenghtUtils.dayLenght(endTime.replace(" 23", "")); i++) {
                    lsValue.add(Float.parseFloat(lsTemperature.get(i)));
                }
            } else if ("week".equals(dateType)) {
                for (int i = 0; i < LineChartValueLenghtUtils.weekLenght(endTime); i++) {
                    lsValue.add(Float.parseFloat(lsTemperature.get(i)));
                }
            } else if ("month".equals(dateType)) {
                for (int i = 0; i < LineChartValueLenghtUtils.monthLenght(endTime); i++) {
                    lsValue.add(Float.parseFloat(lsTemperature.get(i)));
                }
            } else if ("quarter".equals(dateType)) {
                for (int i = 0; i < LineChartValueLenghtUtils.quarterLenght(endTime); i++) {
                    lsValue.add(Float.parseFloat(lsTemperature.get(i)));
                }
            } else if ("year".equals(dateType)) {
                for (int i = 0; i < LineChartValueLenghtUtils.yearLenght(endTime); i++) {
                    lsValue.add(Float.parseFloat(lsTemperature.get(i)));
                }
            }

            // The axis maximum is worked out from the values actually read, then passed with the
            // line color and range type to the chart builder.
            float commonMaxValue = CalculationMaxVauleUtils.calculationCommonMaxValue("temperature", lsValue);
            LineChartManager.generateLineChart(chart, lsValue, "#FEB159", LineDataSet.Mode.LINEAR, false, true, dateType, commonMaxValue);

        } catch (Exception e) {
            // Any parse or index error is only printed, and the chart shows no new data.
            e.printStackTrace();
        }
    }


    public void closeClick() {
        // Blocks taps on the full-screen area until openClick runs again.
        ll_heart_full_screen.setClickable(false);
    }

    public void openClick() {
        // Called from onResume and from every network callback.
        ll_heart_full_screen.setClickable(true);
    }


    private void recylerViewListener() {
        // Starting a drag on any of the five pickers disables full-screen until the next callback
        // or onResume; each selection sends a query whose reply calls openClick.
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

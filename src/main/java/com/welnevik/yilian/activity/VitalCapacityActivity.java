/*
 * Shows one user's latest vital-capacity reading with a grade and advice, plus a bar chart of past
 * readings for a chosen day, week, month, quarter or year. onCreate picks the user id and fills in
 * the latest reading, then one second later posts a grade query and a privacy-permission query. A
 * successful grade reply runs setDays, which builds the day selector and sends the first history
 * query. Each period tab builds its selector once and afterwards re-queries the remembered
 * position. Every reply lands in onSucceed, which dispatches by request id to chart drawing,
 * grading or the privacy label. The fields startTime, endTime, dateType and selectorPosition hold
 * the current period and are handed to the full-screen chart.
 */
package com.welnevik.yilian.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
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
import com.welnevik.yilian.adapter.AbnormalRemindingBloodAdapter;
import com.welnevik.yilian.adapter.DateAdapter1;
import com.welnevik.yilian.adapter.DateAdapter2;
import com.welnevik.yilian.adapter.DateAdapter3;
import com.welnevik.yilian.adapter.DateAdapter4;
import com.welnevik.yilian.base.BaseActivity;
import com.welnevik.yilian.bean.CommonalityModel;
import com.welnevik.yilian.bean.GradeInfo;
import com.welnevik.yilian.deviceManager.vitalcapacity.MeasureVitalCapacityActivity;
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
import com.welnevik.yilian.utils.TimeFormatUtils;
import com.welnevik.yilian.utils.ToastUtils;
import com.welnevik.yilian.widget.AutoLocateHorizontalView;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 健康管理---->肺活量
 */

public class VitalCapacityActivity extends BaseActivity implements NetWorkListener, PutBoolView<ProposalModel>,
        OnChartValueSelectedListener {

    @BindView(R.id.layout_health_grade)
    RelativeLayout layout_health_grade;
    @BindView(R.id.bc_xy)
    BarChart bc_xy;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.remeasure_vital_capacity)
    TextView remeasure_vital_capacity;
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
    @BindView(R.id.tv_time_vital_capacity)
    TextView tv_time_vital_capacity;
    @BindView(R.id.tv_blood)
    TextView tv_blood;

    @BindView(R.id.tv_proposal)
    TextView tv_proposal;
    @BindView(R.id.tv_proposalTitle)
    TextView tv_proposalTitle;

    /**
     * Each adapter also marks whether its period was built: while null, the matching set method
     * builds the lists, listener and adapter; once set, it only re-queries the remembered index.
     * Day and week both use DateAdapter1.
     */
    private DateAdapter1 dateAdapter;
    private DateAdapter1 dateAdapter1;
    private DateAdapter2 dateAdapter2;
    private DateAdapter3 dateAdapter3;
    private DateAdapter4 dateAdapter4;

    /**
     * Query-side strings per period, index-aligned with the display lists below: a date for days,
     * a start and end joined by the character 到 for weeks and quarters, a year-month for months,
     * and a year for years (data4 is also the year display list).
     */
    private List<String> data = new ArrayList<>();
    private List<String> data1 = new ArrayList<>();
    private List<String> data2 = new ArrayList<>();
    private List<String> data3 = new ArrayList<>();
    private List<String> data4 = new ArrayList<>();

    /**
     * Display labels for the day, week, month and quarter selectors, filled in the same order as
     * their query lists.
     */
    private List<String> dataDay = new ArrayList<>();
    private List<String> dataWeek = new ArrayList<>();
    private List<String> dataMonth = new ArrayList<>();
    private List<String> dataQuarter = new ArrayList<>();

    /**
     * Last chosen index for each period, reused when its tab is reopened; selectorPosition is the
     * index of the period now shown and is passed to the full-screen chart.
     */
    private int dayPositon = 0;
    private int weekPosition = 0;
    private int monthPosition = 0;
    private int quarterPosition = 0;
    private int yearPosition = 0;
    private int selectorPosition = 0;

    /**
     * Sent unchanged with every history query; nothing in this class assigns it another value.
     */
    private String dataSourceType = "";
    private String abnormalRemindingOpen = "";
    /**
     * Privacy level 0 to 3, set from the permission reply or from AuthorityActivity's result, and
     * passed back to AuthorityActivity when it is opened.
     */
    private int isopen = 0;

    @BindView(R.id.tv_back)
    TextView tv_back;
    @BindView(R.id.tv_day)
    TextView tv_day;
    @BindView(R.id.tv_month)
    TextView tv_month;
    @BindView(R.id.tv_week)
    TextView tv_week;
    @BindView(R.id.tv_season)
    TextView tv_season;
    @BindView(R.id.tv_year)
    TextView tv_year;
    @BindView(R.id.line_day)
    View line_day;
    @BindView(R.id.line_month)
    View line_month;
    @BindView(R.id.line_week)
    View line_week;
    @BindView(R.id.line_season)
    View line_season;
    @BindView(R.id.line_year)
    View line_year;
    private AbnormalRemindingBloodAdapter abnormalRemindingBloodAdapter;
    String hbl = "";
    String lbl = "";
    @BindView(R.id.ll_full_screen)
    LinearLayout ll_heart_full_screen;

    /**
     * Bounds of the current period; their form depends on the period: a date plus " 00" and " 23"
     * for a day, the two halves of a week or quarter entry, the first and last day of a month, or
     * the same year twice.
     */
    private String startTime = "";
    private String endTime = "";
    private String tag = "self";
    private String dateType = "day";
    /**
     * Latest reading as a string from the launching intent; it is parsed as a double for grading
     * and advice.
     */
    private String vitalCapacity;
    private String userId;

    @BindView(R.id.iv_right)
    ImageView iv_right;
    @BindView(R.id.tv_power)
    TextView tv_power;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vital_capacity2);
        // A non-empty userId extra selects another user's data; otherwise the signed-in account's
        // id from preferences is used.
        if (!Utility.isEmpty(getIntent().getStringExtra("userId"))) {
            userId = getIntent().getStringExtra("userId");
        } else {
            userId = spUtils.getUserId();
        }
        Log.e(TAG, "onCreate: ---------用户ID----------->>" + userId);
        tvTitle.setText("肺活量数据");
        tv_back.setOnClickListener(view -> finish());
        Intent intent = getIntent();
        // If reading the extra or the stored time throws, both fields fall back to a dash
        // placeholder and empty time.
        try {
            vitalCapacity = intent.getStringExtra("vitalCapacity");
            Long vitalTime = spUtils.getVitalTime();
            tv_blood.setText("—" + vitalCapacity + "/毫升");
            // A stored time of zero or less leaves the time text as laid out.
            if (vitalTime > 0) {
                tv_time_vital_capacity.setText(TimeFormatUtils.format(vitalTime));
            }
        } catch (Exception e) {
            tv_blood.setText("—/毫升");
            tv_time_vital_capacity.setText("");
        }
        // The remeasure button is shown only when the stored health-type string contains
        // "vitalCapacity".
        if (spUtils.getHealthType().indexOf("vitalCapacity") == -1) {
            remeasure_vital_capacity.setVisibility(View.GONE);
        } else {
            remeasure_vital_capacity.setVisibility(View.VISIBLE);
        }
        //从家人入口进入时，隐藏部分按钮
        if (!Utility.isEmpty(getIntent().getStringExtra("isComeFromFamily"))) {
            remeasure_vital_capacity.setVisibility(View.GONE);
            tv_time_vital_capacity.setVisibility(View.GONE);
            iv_right.setVisibility(View.GONE);
            tag = "family";
        }

        // Listeners go on all five selectors before any is built, so the first drag on any of them
        // already disables the full-screen button.
        recylerViewListener();
        showProgress();
        // The Handler is created on the main thread here, so both queries are sent from the main
        // thread one second later. The grade reply then starts the day selector and the first
        // chart query.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            public void run() {
                doQueryHealth();
                doQueryPermission();
            }
        }, 1000);
    }

    @Override
    protected void onResume() {
        super.onResume();
        hideProgress();
        openClick();
    }

    /**
     * Asks for the vitalCapacity grade ranges of userId; the reply is handled under HEALTHINFO_ID.
     * Any exception while building or sending is swallowed, so nothing is sent.
     */
    private void doQueryHealth() {
        try {
            JSONObject json = okHttpUtils.getJsonParams();
            json.put("userId", userId);
            json.put("healthType", "vitalCapacity");
            okHttpUtils.postJson(HttpApi.HEALTHINFO, json, HttpApi.HEALTHINFO_ID, this, this);
        } catch (Exception e) {
        }
    }

    /**
     * 查询隐私权限
     */
    private void doQueryPermission() {
        try {
            JSONObject json = okHttpUtils.getJsonParams();
            // The privacy setting is looked up for the signed-in account from preferences, not for
            // userId, even when another user's data is shown.
            json.put("userId", spUtils.getUserId());
            json.put("privateItemCode", "vitalCapacity");
            okHttpUtils.postJson(HttpApi.USER_HEALTH_PERMISSION, json, HttpApi.USER_HEALTH_PERMISSION_ID, this, this);
        } catch (Exception e) {
        }
    }

    /**
     * The period tabs copy that period's saved index into selectorPosition and show its selector
     * through setDateUI, which also re-runs the query. Day does the copy after setDateUI; the
     * other periods do it before.
     */
    @OnClick({R.id.day, R.id.month, R.id.week, R.id.season, R.id.year, R.id.remeasure_vital_capacity, R.id.to_authority, R.id.ll_full_screen})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.day:
                setDateUI(0);
                selectorPosition = dayPositon;
                break;
            case R.id.month:
                selectorPosition = monthPosition;
                setDateUI(2);
                break;
            case R.id.week:
                selectorPosition = weekPosition;
                setDateUI(1);
                break;
            case R.id.season:
                selectorPosition = quarterPosition;
                setDateUI(3);
                break;
            case R.id.year:
                selectorPosition = yearPosition;
                setDateUI(4);
                break;
            // The measuring screen replaces this one: finish removes this activity from the back
            // stack.
            case R.id.remeasure_vital_capacity:
                Intent intent = new Intent(this, MeasureVitalCapacityActivity.class);
                startActivity(intent);
                finish();
                break;
            case R.id.to_authority:
                Intent intent4 = new Intent(this, AuthorityActivity.class);
                intent4.putExtra("isopen", isopen);
                intent4.putExtra("type", "vitalCapacity");
                // The chosen level comes back through onActivityResult under AUTHORITY_REQUEST.
                startActivityForResult(intent4, AuthorityActivity.AUTHORITY_REQUEST);
                break;
            case R.id.ll_full_screen:
                // The button is made unclickable before launching, so it cannot start a second
                // full-screen chart; onResume enables it again.
                closeClick();
                Intent intent2 = new Intent(this, FullScreenCommonChartActivity.class);
                intent2.putExtra("type", "vitalCapacity");
                intent2.putExtra("dateType", dateType);
                intent2.putExtra("selectorPosition", selectorPosition);
                // Only startTime has its slashes turned into dashes here; endTime is passed as
                // stored.
                intent2.putExtra("startTime", startTime.replace("/", "-"));
                intent2.putExtra("endTime", endTime);
                intent2.putExtra("userId", userId);
                startActivity(intent2);
                break;
        }

    }

    /**
     * Resets all five tabs to the inactive colour and hides every underline and selector, then
     * highlights the chosen tab, shows its selector and runs its setter. isWeek goes from -1 for
     * day to 3 for year. A position outside 0 to 4 leaves everything hidden.
     */
    private void setDateUI(int position) {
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
            case 0:
                tv_day.setTextColor(Color.parseColor("#3A9CF6"));
                recyleview.setVisibility(View.VISIBLE);
                line_day.setVisibility(View.VISIBLE);
                isWeek = -1;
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

    /**
     * 日
     */
    private void setDays() {
        dateType = "day";
        if (dateAdapter != null) {
            //上次位置
            startTime = data.get(dayPositon) + " 00";
            endTime = data.get(dayPositon) + " 23";
            doQuery("day", startTime, dataSourceType, "vitalCapacity");
        } else {
            // i runs from 100 down to 0, giving 101 entries with the oldest day first and the
            // current day (i = 0) at index 100; the label and query lists are built the same way
            // so their indexes match.
            for (int i = 100; i > -1; i--) {
                dataDay.add(CalculationDateUtils.getPastTimesDayTwo(i));
            }
            for (int i = 100; i > -1; i--) {
                data.add(CalculationDateUtils.getPastTimesDay(i));
            }
            dateAdapter = new DateAdapter1(this, dataDay);
            LinearLayoutManager llm = new LinearLayoutManager(this);
            llm.setOrientation(LinearLayoutManager.HORIZONTAL);
            recyleview.setLayoutManager(llm);

            recyleview.setOnSelectedPositionChangedListener(new AutoLocateHorizontalView.OnSelectedPositionChangedListener() {
                @Override
                public void selectedPositionChanged(int position) {
                    // Positions past the query list are ignored, so a stray index cannot read
                    // outside data.
                    if (position < data.size()) {
                        dayPositon = position;
                        selectorPosition = position;
                        startTime = data.get(dayPositon) + " 00";
                        endTime = data.get(dayPositon) + " 23";
                        doQuery("day", startTime, dataSourceType, "vitalCapacity");
                    }
                }
            });
            // The selector starts on the last index, the current day.
            recyleview.setInitPos(dataDay.size() - 1);
            recyleview.setAdapter(dateAdapter);
        }
    }

    /**
     * 周
     */
    private void setWeeks() {

        dateType = "week";
        // i runs from -12 up to 1, so 14 weeks are built; each pair of offsets is i*7+1 and i*7+7,
        // for example (-83, -77) for i = -12 and (8, 14) for i = 1.
        int j = -12;
        int j1 = 2;
        if (dateAdapter1 != null) {
            //上次位置
            String[] split = data1.get(weekPosition).split("到");
            startTime = split[0];
            endTime = split[1];
            doQuery("week", startTime, dataSourceType, "vitalCapacity");
        } else {
            for (int i = j; i < j1; i++) {
                dataWeek.add(CalculationDateUtils.getLastWeekInterval((i) * 7 + 1, (i) * 7 + 7));
            }

            for (int i = j; i < j1; i++) {
                String[] lastWeekPost = CalculationDateUtils.getLastWeekPost((i) * 7 + 1, (i) * 7 + 7);
                data1.add(lastWeekPost[0] + "到" + lastWeekPost[1]);
            }
            dateAdapter1 = new DateAdapter1(this, dataWeek);
            LinearLayoutManager llm = new LinearLayoutManager(this);
            llm.setOrientation(LinearLayoutManager.HORIZONTAL);
            recyleview1.setLayoutManager(llm);

            recyleview1.setOnSelectedPositionChangedListener((position) -> {
                if (position < data1.size()) {
                    weekPosition = position;
                    selectorPosition = position;
                    String[] split1 = data1.get(weekPosition).split("到");
                    startTime = split1[0];
                    endTime = split1[1];
                    doQuery("week", startTime, dataSourceType, "vitalCapacity");
                }
            });
            // The selector starts on the last entry, built from i = 1.
            recyleview1.setInitPos(dataWeek.size() - 1);
            recyleview1.setAdapter(dateAdapter1);
        }
    }

    /**
     * 月
     */
    private void setMonth() {
        dateType = "month";
        // Both loops run i from 10 down to 0, so 11 months are listed, oldest first, with the same
        // order in both lists.
        int j = 10;
        int j1 = 10;
        if (dateAdapter2 != null) {
            //上次位置
            startTime = data2.get(monthPosition) + "-" + "01";
            endTime = data2.get(monthPosition) + "-" + CalculationDateUtils.getMonthLastDay(data2.get(monthPosition));
            doQuery("month", startTime, dataSourceType, "vitalCapacity");
        } else {
            for (int i = j; i > -1; i--) {
                data2.add(CalculationDateUtils.getLastYear(i));
            }
            for (int i = j1; i > -1; i--) {
                dataMonth.add(CalculationDateUtils.getLastYearTwo(i));
            }
            dateAdapter2 = new DateAdapter2(this, dataMonth);
            LinearLayoutManager llm = new LinearLayoutManager(this);
            llm.setOrientation(LinearLayoutManager.HORIZONTAL);
            recyleview2.setLayoutManager(llm);

            recyleview2.setOnSelectedPositionChangedListener((position) -> {
                if (position < data2.size()) {
                    monthPosition = position;
                    selectorPosition = position;
                    Log.d("医链日志信息", "month_pos===" + monthPosition);
                    startTime = data2.get(monthPosition) + "-" + "01";
                    endTime = data2.get(monthPosition) + "-" + CalculationDateUtils.getMonthLastDay(data2.get(monthPosition));
                    doQuery("month", startTime, dataSourceType, "vitalCapacity");
                }
            });
            recyleview2.setInitPos(dataMonth.size() - 1);
            recyleview2.setAdapter(dateAdapter2);
        }
    }

    /**
     * 季
     */
    private void setQuarter() {
        dateType = "quarter";
        if (dateAdapter3 != null) {
            //上次位置
            String[] split3 = data3.get(quarterPosition).split("到");
            startTime = split3[0];
            endTime = split3[1];
            doQuery("quarter", startTime, dataSourceType, "vitalCapacity");
        } else {
            // Lists only the quarters begun so far this year. For example, in month 8 three labels
            // are added and the ranges are added newest first as 07到09, 04到06, 01到03.
            String time = TimeDifferenceUtil.getTime("yyyy");
            String time2 = TimeDifferenceUtil.getTime("MM");
            int parseInt = Integer.parseInt(time2);
            if (1 <= parseInt && parseInt <= 3) {
                dataQuarter.add("第一季度");
                data3.add(time + "-" + "01" + "到" + time + "-" + "03");
            } else if (4 <= parseInt && parseInt <= 6) {
                dataQuarter.add("第一季度");
                dataQuarter.add("第二季度");
                data3.add(time + "-" + "04" + "到" + time + "-" + "06");
                data3.add(time + "-" + "01" + "到" + time + "-" + "03");
            } else if (7 <= parseInt && parseInt <= 9) {
                dataQuarter.add("第一季度");
                dataQuarter.add("第二季度");
                dataQuarter.add("第三季度");
                data3.add(time + "-" + "07" + "到" + time + "-" + "09");
                data3.add(time + "-" + "04" + "到" + time + "-" + "06");
                data3.add(time + "-" + "01" + "到" + time + "-" + "03");
            } else if (10 <= parseInt && parseInt <= 12) {
                dataQuarter.add("第一季度");
                dataQuarter.add("第二季度");
                dataQuarter.add("第三季度");
                dataQuarter.add("第四季度");
                data3.add(time + "-" + "10" + "到" + time + "-" + "12");
                data3.add(time + "-" + "07" + "到" + time + "-" + "09");
                data3.add(time + "-" + "04" + "到" + time + "-" + "06");
                data3.add(time + "-" + "01" + "到" + time + "-" + "03");
            }
            // Reversing puts the ranges oldest first (01到03, 04到06, 07到09 in the example above) so
            // each index matches its quarter label.
            Collections.reverse(data3);
            dateAdapter3 = new DateAdapter3(this, dataQuarter);
            LinearLayoutManager llm = new LinearLayoutManager(this);
            llm.setOrientation(LinearLayoutManager.HORIZONTAL);
            recyleview3.setLayoutManager(llm);

            recyleview3.setOnSelectedPositionChangedListener(new AutoLocateHorizontalView.OnSelectedPositionChangedListener() {
                @Override
                public void selectedPositionChanged(int position) {
                    Log.d("医链日志信息", "pos===" + position);
                    if (position < data3.size()) {
                        quarterPosition = position;
                        selectorPosition = position;
                        String[] split1 = data3.get(quarterPosition).split("到");
                        startTime = split1[0];
                        endTime = split1[1];
                        doQuery("quarter", startTime, dataSourceType, "vitalCapacity");
                    }
                }
            });
            // The selector starts on the last index, the current quarter.
            recyleview3.setInitPos(dataQuarter.size() - 1);
            recyleview3.setAdapter(dateAdapter3);
        }
    }

    /**
     * 年
     */
    private void setYear() {
        dateType = "year";
        if (dateAdapter4 != null) {
            //上次位置
            startTime = data4.get(yearPosition);
            endTime = data4.get(yearPosition);
            doQuery("year", startTime, dataSourceType, "vitalCapacity");
        } else {
            // Twelve years are listed, from the current year back eleven years; after reversing,
            // the oldest is first and the current year is last, where the selector starts.
            int cunrrentYear = Integer.parseInt(CalculationDateUtils.getYear(0));
            for (int i = 0; i < 12; i++) {
                data4.add("" + cunrrentYear);
                cunrrentYear--;
            }
            Collections.reverse(data4);
            dateAdapter4 = new DateAdapter4(this, data4);
            LinearLayoutManager llm = new LinearLayoutManager(this);
            llm.setOrientation(LinearLayoutManager.HORIZONTAL);
            recyleview4.setLayoutManager(llm);

            recyleview4.setOnSelectedPositionChangedListener((position) -> {
                if (position < data4.size()) {
                    yearPosition = position;
                    selectorPosition = position;
                    startTime = data4.get(yearPosition);
                    endTime = data4.get(yearPosition);
                    doQuery("year", startTime, dataSourceType, "vitalCapacity");
                }
            });
            recyleview4.setInitPos(data4.size() - 1);
            recyleview4.setAdapter(dateAdapter4);
        }
    }

    /**
     * 查询等级
     */
    private void setStepPercent(List<GradeInfo> results, double register) {
        new GradeUtils().initGrade(this, "vitalCapacity", register, 0, results);
    }

    /**
     * Chooses which advice row to show. The default is the last row; the loop tests every row
     * except the last, with both bounds inclusive, and a later match overwrites an earlier one.
     * Example: with ranges 0-1000 and 1001-2000 followed by a final row, 1500 picks row 1 and 5000
     * falls back to the final row. Bounds are parsed as int, so non-integer text throws
     * NumberFormatException.
     */
    private void setProposal(double register, List<GradeInfo> results) {
        int number = results.size() - 1;
        for (int i = 0; i < results.size() - 1; i++) {
            int min = Integer.parseInt(results.get(i).getRangeminvalue());
            int max = Integer.parseInt(results.get(i).getRangemaxvalue());
            if (register >= min && register <= max) {
                number = i;
            }
        }
        tv_proposal.setText(results.get(number).getSuggestvalue());
        tv_proposalTitle.setText(results.get(number).getSuggestFiled());
    }

    /**
     * The start comes from the parameter but the end is read from the endTime field, so every
     * caller assigns both fields before calling. Slashes become dashes in both. The reply is
     * handled under HEALTH_DIARY_ID, and the progress shown here is hidden in onSucceed, onFail or
     * onError.
     */
    private void doQuery(String dateType, String startTime, String dataSourceType, String reportType) {
        try {
            showProgress();
            JSONObject json = okHttpUtils.getJsonParams();
            json.put("userId", userId);
            json.put("dateType", dateType);
            json.put("startTime", startTime.replace("/", "-"));
            json.put("endTime", endTime.replace("/", "-"));
            json.put("dataSourceType", dataSourceType);
            json.put("reportType", reportType);
            okHttpUtils.postJson(HttpApi.HEALTH_DIARY, json, HttpApi.HEALTH_DIARY_ID, this, this);
        } catch (Exception e) {
        }
    }


    @Override
    public void onSucceed(JSONObject json, int id, CommonalityModel msg) {
        hideProgress();
        // A null body or model, or an empty status code, returns without re-enabling the
        // full-screen button.
        if (json == null || msg == null) return;
        if (!Utility.isEmpty(msg.getStatusCode())) {
            if ("200".equals(msg.getStatusCode())) {
                switch (id) {
                    case HttpApi.HEALTH_DIARY_ID:
                        String healthResult = JsonParse.getHealthResult(json);
                        setVitalCapacity(healthResult);
                        break;
                    case HttpApi.HEALTHINFO_ID:
                        // On a grade reply the grade panel, grade widget and advice are filled,
                        // then setDays runs on the UI thread. The day selector and the first chart
                        // query are started only from this branch.
                        List<GradeInfo> results = JsonParse.getHealthInfo(json);
                        if (results != null) {
                            layout_health_grade.setVisibility(View.VISIBLE);
                            setStepPercent(results);
                            setProposal(Double.parseDouble(vitalCapacity), results);
                        }
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                setDays();
                            }
                        });
                        break;
                    case HttpApi.USER_HEALTH_PERMISSION_ID:
                        // The permission string is parsed as an int; levels 0 to 3 each map to a
                        // label, and any other value leaves the label unchanged.
                        String permission = JsonParse.getPermission(json);
                        LogUtils.e("permission****===" + permission);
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
                // Any status other than 200 shows the server's error text as a toast.
                ToastUtils.showToast(this, "" + msg.getErrorDesc());
            }
            openClick();
        }
    }

    @Override
    public void onFail(int id) {
        hideProgress();
        openClick();
    }

    @Override
    public void onError(int id, Exception e) {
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
    public void getPutBoolFail(String msg) {

    }


    /**
     * Grades the latest reading from the intent, parsed as a double, against the returned ranges.
     */
    private void setStepPercent(List<GradeInfo> results) {
        new GradeUtils().initGrade(this, "vitalCapacity", Double.parseDouble(vitalCapacity), 0, results);
    }


    /**
     * Reads the "vitalCapacity" array from the result JSON and turns each element, through its
     * string form, into a Float in order, one bar per element, drawn in a single series colour.
     * The chart's top value comes from CalculationMaxVauleUtils. A missing array or a non-numeric
     * element throws; the exception is logged and the chart is left as it was.
     */
    private void setVitalCapacity(String healthResult) {
        try {
            JSONObject jsonObject = new JSONObject(healthResult);
            JSONArray bp = jsonObject.optJSONArray("vitalCapacity");
            List<Float> water = new ArrayList<>();
            for (int i = 0; i < bp.length(); i++) {
                water.add(Float.valueOf(bp.get(i) + ""));
            }
            String[] water_colors = new String[]{"#4285F4"};

            BarChartManager.generateBarChart(bc_xy, dateType,
                    CalculationMaxVauleUtils.calculationCommonMaxValue("vitalCapacity", water), water_colors,
                    null, false, -1, water);
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only AuthorityActivity's result on its own request code is handled. isopen is updated so
        // the next launch of AuthorityActivity starts from the level chosen now.
        if (resultCode == AuthorityActivity.AUTHORITY_RESULT && requestCode == AuthorityActivity.AUTHORITY_REQUEST) {
            isopen = data.getIntExtra("isopen", 0);
            switch (isopen) {
                case 0:
                    //公开
                    tv_power.setText("公开");
                    break;
                case 1:
                    //私密
                    tv_power.setText("私密");
                    break;
                case 2:
                    //部分公开
                    tv_power.setText("部分公开");
                    break;
                case 3:
                    //部分隐私
                    tv_power.setText("部分隐私");
                    break;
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
     * Set by setDateUI: -1 for day, then 0 for week, 1 for month, 2 for quarter and 3 for year.
     */
    int isWeek = -1;

    /**
     * Dragging a selector or opening the full-screen chart makes the full-screen layout
     * unclickable. onResume and the network callbacks make it clickable again.
     */
    public void closeClick() {
        ll_heart_full_screen.setClickable(false);
    }

    public void openClick() {
        ll_heart_full_screen.setClickable(true);
    }

    /**
     * 时间切换recyleview滚动监听，拖动时禁用全屏按钮点击
     */
    private void recylerViewListener() {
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

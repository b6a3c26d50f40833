/*
 * Shows one user's sleep data, by day or summed over week, month, quarter or year. On start it
 * requests the headline sleep value and the viewer's privacy setting. When the value arrives, the
 * grade ranges are requested and the day view is selected. Each period tab has its own horizontal
 * date selector; picking an entry stores startTime/endTime and posts a diary query. The response
 * is drawn either as coloured day segments or as a three-series bar chart. The full-screen area is
 * made unclickable while a selector is dragged or opened, and clickable again when a response, a
 * failure or onResume comes in.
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
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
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
import com.welnevik.yilian.bean.SleepMapBean;
import com.welnevik.yilian.mvp.entity.MyApplication;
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

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SleepActivity extends BaseActivity implements NetWorkListener, PutBoolView<ProposalModel>, OnChartValueSelectedListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_back)
    TextView tv_back;
    @BindView(R.id.iv_right)
    ImageView iv_right;
    @BindView(R.id.tv_title)
    TextView tvTitle;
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

    @BindView(R.id.bc_sleep)
    BarChart bc_sleep;

    @BindView(R.id.tv_min)
    TextView tv_min;

    @BindView(R.id.tv_sleep)
    TextView tv_sleep;

    @BindView(R.id.ll_lines)
    LinearLayout ll_lines;

    @BindView(R.id.tv_qianshui)
    TextView tv_qianshui;
    @BindView(R.id.tv_shenshui)
    TextView tv_shenshui;
    @BindView(R.id.tv_qingxing)
    TextView tv_qingxing;
    @BindView(R.id.tv_start_time)
    TextView tv_start_time;
    @BindView(R.id.tv_end_time)
    TextView tv_end_time;

    @BindView(R.id.ll_zhishiqi)
    LinearLayout ll_zhishiqi;
    @BindView(R.id.tv_allSleepTime)
    TextView tv_allSleepTime;
    @BindView(R.id.tv_sleepTime)
    TextView tv_sleepTime;
    @BindView(R.id.tv_deepSleepTime)
    TextView tv_deepSleepTime;

    @BindView(R.id.tv_allSleepTimeProgress)
    TextView tv_allSleepTimeProgress;

    @BindView(R.id.tv_sleepTimeProgress)
    TextView tv_sleepTimeProgress;
    @BindView(R.id.tv_deepSleepTimeProgress)
    TextView tv_deepSleepTimeProgress;

    @BindView(R.id.layout_health_grade)
    RelativeLayout layout_health_grade;
    @BindView(R.id.tv_proposal)
    TextView tv_proposal;
    @BindView(R.id.tv_proposalTitle)
    TextView tv_proposalTitle;

    @BindView(R.id.ll_day_lable)
    LinearLayout ll_day_lable;
    @BindView(R.id.ll_sleep)
    LinearLayout ll_sleep;

    @BindView(R.id.ll_zhu_lable)
    LinearLayout ll_zhu_lable;

    @BindView(R.id.tv_power)
    TextView tv_power;
    @BindView(R.id.tv_remeasure)
    TextView tv_remeasure;
    @BindView(R.id.tv_time)
    TextView tv_time;

    @BindView(R.id.ll_full_screen)
    LinearLayout ll_heart_full_screen;

    /**
     * Day, week, month, quarter and year taps store that tab's remembered selector index in
     * selectorPosition and switch the UI. The tab's set method then either rebuilds its selector
     * or re-queries the stored range. Selector listeners also write selectorPosition, so it always
     * follows the last chosen entry. The other cases open the privacy screen, the measuring
     * screen, or the full-screen chart.
     */
    @OnClick({R.id.day, R.id.month, R.id.season, R.id.year, R.id.week, R.id.to_authority, R.id.tv_remeasure, R.id.ll_full_screen})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.day:
                setDateUI(0);
                selectorPosition = dayPositon;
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
            case R.id.to_authority:
                // isopen is passed so the privacy screen starts from the current level; its answer
                // comes back through onActivityResult under AUTHORITY_REQUEST.
                Intent i = new Intent(SleepActivity.this, AuthorityActivity.class);
                i.putExtra("isopen", isopen);
                i.putExtra("type", "sleep");
                startActivityForResult(i, AuthorityActivity.AUTHORITY_REQUEST);
                break;
            case R.id.tv_remeasure:
                // This screen is finished after starting the measuring screen, so going back does
                // not return here.
                startActivity(new Intent(SleepActivity.this, MaiDiJiaSleepDataActivity.class));
                finish();
                break;
            case R.id.ll_full_screen:

                // Clicks on the full-screen area are turned off before the chart screen starts, so
                // a second tap cannot open it twice. onResume turns them back on.
                closeClick();
                Intent intent = new Intent(SleepActivity.this, FullScreenCommonChartActivity.class);
                intent.putExtra("type", "sleep");
                intent.putExtra("dateType",dateType);
                intent.putExtra("selectorPosition",selectorPosition);
                // The full-screen chart gets the same period, index and range that the last diary
                // query used, with slashes turned into dashes as doQuery does.
                intent.putExtra("startTime",startTime.replace("/", "-"));
                intent.putExtra("endTime",endTime.replace("/", "-"));
                intent.putExtra("userId",userId);
                startActivity(intent);
                break;
        }
    }

    /**
     * One adapter per tab, created lazily on the first visit to that tab. A non-null adapter is
     * how each set method knows its lists are already built and it only has to re-query.
     */
    private DateAdapter1 dateAdapter;
    private DateAdapter1 dateAdapter1;
    private DateAdapter2 dateAdapter2;
    private DateAdapter3 dateAdapter3;
    private DateAdapter4 dateAdapter4;

    /**
     * Query values, index-aligned with the display labels below. data holds day strings, data1
     * week ranges and data3 quarter ranges joined by the separator that is later split on. data2
     * holds months and data4 years, which are shown directly.
     */
    private List<String> data = new ArrayList<>();
    private List<String> data1 = new ArrayList<>();
    private List<String> data2 = new ArrayList<>();
    private List<String> data3 = new ArrayList<>();
    private List<String> data4 = new ArrayList<>();

    /**
     * Labels shown by the day, week, month and quarter selectors. Entry i here and entry i in the
     * matching query list describe the same period.
     */
    private List<String> dataDay = new ArrayList<>();
    private List<String> dataWeek = new ArrayList<>();
    private List<String> dataMonth = new ArrayList<>();
    private List<String> dataQuarter = new ArrayList<>();
    /**
     * Last selected index per tab, so switching back to a tab re-queries the same period.
     */
    private int dayPositon = 0;
    private int weekPosition = 0;
    private int monthPosition = 0;
    private int quarterPosition = 0;
    private int yearPosition = 0;
    /**
     * Sent as dataSourceType with every diary query.
     */
    private String dataSourceType = "";

    private int selectorPosition = 0;


    /**
     * All five tab labels, underlines and selectors are first reset to grey and hidden; then only
     * the chosen one is shown. Day mode (0) shows the indicator panel and day legend and hides the
     * bar chart and tv_min. Modes 1–4 do the reverse. Any other value leaves everything hidden and
     * sends no query.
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
                tv_min.setVisibility(View.GONE);
                line_day.setVisibility(View.VISIBLE);
                ll_zhishiqi.setVisibility(View.VISIBLE);
                bc_sleep.setVisibility(View.GONE);
                ll_zhu_lable.setVisibility(View.GONE);
                ll_day_lable.setVisibility(View.VISIBLE);
                isWeek=-1;
                // The set methods both build their selector on first use and fire the query, so
                // switching tabs always reloads data.
                setDays();

                break;
            case 1:
                tv_week.setTextColor(Color.parseColor("#3A9CF6"));
                recyleview1.setVisibility(View.VISIBLE);
                bc_sleep.setVisibility(View.VISIBLE);
                tv_min.setVisibility(View.VISIBLE);
                line_week.setVisibility(View.VISIBLE);
                ll_zhishiqi.setVisibility(View.GONE);
                bc_sleep.setVisibility(View.VISIBLE);
                ll_day_lable.setVisibility(View.GONE);
                ll_zhu_lable.setVisibility(View.VISIBLE);
                isWeek=0;
                setWeeks();

                break;
            case 2:
                tv_month.setTextColor(Color.parseColor("#3A9CF6"));
                recyleview2.setVisibility(View.VISIBLE);
                bc_sleep.setVisibility(View.VISIBLE);
                tv_min.setVisibility(View.VISIBLE);
                line_month.setVisibility(View.VISIBLE);
                ll_zhishiqi.setVisibility(View.GONE);
                bc_sleep.setVisibility(View.VISIBLE);
                ll_day_lable.setVisibility(View.GONE);
                ll_zhu_lable.setVisibility(View.VISIBLE);
                isWeek=1;
                setMonth();
                break;
            case 3:
                tv_season.setTextColor(Color.parseColor("#3A9CF6"));
                recyleview3.setVisibility(View.VISIBLE);
                bc_sleep.setVisibility(View.VISIBLE);
                tv_min.setVisibility(View.VISIBLE);
                line_season.setVisibility(View.VISIBLE);
                ll_zhishiqi.setVisibility(View.GONE);
                bc_sleep.setVisibility(View.VISIBLE);
                ll_day_lable.setVisibility(View.GONE);
                ll_zhu_lable.setVisibility(View.VISIBLE);
                isWeek=2;
                setQuarter();
                break;
            case 4:
                tv_year.setTextColor(Color.parseColor("#3A9CF6"));
                recyleview4.setVisibility(View.VISIBLE);
                bc_sleep.setVisibility(View.VISIBLE);
                tv_min.setVisibility(View.VISIBLE);
                line_year.setVisibility(View.VISIBLE);
                ll_zhishiqi.setVisibility(View.GONE);
                bc_sleep.setVisibility(View.VISIBLE);
                ll_day_lable.setVisibility(View.GONE);
                ll_zhu_lable.setVisibility(View.VISIBLE);
                isWeek=3;
                setYear();
                break;
        }

    }

    private String userId;
    /**
     * The headline sleep value as text. It is filled from the health-value response and read again
     * by the grade and proposal code, so it must be set before the grade ranges are requested.
     */
    private String sleep = "";
    private String shensleep = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sleep);
        // userId is the person whose data is shown. It is sent with the value, grade and diary
        // queries; the permission query uses the logged-in user instead.
        userId = getIntent().getStringExtra("userId");
        tvTitle.setText("睡眠数据");
        tv_back.setOnClickListener(view -> this.finish());
        iv_right.setImageResource(R.mipmap.image_record);
        // The record screen is started for a result; a matching result reloads the day view in
        // onActivityResult.
        iv_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(SleepActivity.this, RecordSleepActivity.class);
                startActivityForResult(intent, RecordSleepActivity.AUTHORITY_REQUEST);
            }
        });
        recylerViewListener();

        //如果是来自家人管理，隐藏右上角图标
        if (!Utility.isEmpty(getIntent().getStringExtra("isComeFromFamily"))) {
            iv_right.setVisibility(View.GONE);
        }

        // The re-measure link and last-measure time show only when a device model is set and its
        // recognition code is "9". The time is formatted only when the stored sleep value is
        // positive.
        if (MyApplication.getInstance().getDeviceModel() != null && "9".equals(MyApplication.getInstance().getDeviceModel().getRecognitionCode())) {
            tv_remeasure.setVisibility(View.VISIBLE);
            tv_time.setVisibility(View.VISIBLE);
            if (spUtils.getSleep()>0){
                tv_time.setText(TimeFormatUtils.format(spUtils.getSleep()));
            }
        } else {
            tv_remeasure.setVisibility(View.GONE);
            tv_time.setVisibility(View.GONE);
        }

        // Both requests run in parallel. The value response triggers the grade request and the
        // first setDays. The permission response calls setDays too, so whichever arrives second
        // only re-queries the already-built day list.
        getHealthValue();
        doQueryPermission();
    }

    @Override
    protected void onResume() {
        super.onResume();
        openClick();
    }

    /**
     * Period of the last diary query. onSucceed uses it to choose between the day segments and the
     * bar chart, and the bar chart is labelled with it.
     */
    private String dateType= "day";
    private String startTime = "";
    private String endTime = "";
    int isWeek=-1;

    /**
     * Requests the grade ranges for sleep. It is called only after sleep has been set, because the
     * HEALTHINFO handler parses that field. An exception while building the JSON is swallowed and
     * no request is sent.
     */
    private void doQueryHealth() {
        try {

            JSONObject jsonObject = okHttpUtils.getJsonParams();
            jsonObject.put("userId", userId);
            jsonObject.put("healthType", "sleep");
            okHttpUtils.postJson(HttpApi.HEALTHINFO, jsonObject, HttpApi.HEALTHINFO_ID, this, this);

        } catch (Exception e) {

        }
    }

    /**
     * Asks for the logged-in user's privacy level for sleep data; onSucceed maps the reply onto
     * tv_power.
     */
    private void doQueryPermission() {
        try {

            JSONObject jsonObject = okHttpUtils.getJsonParams();
            jsonObject.put("userId", spUtils.getUserId());
            jsonObject.put("privateItemCode", "sleep");
            okHttpUtils.postJson(HttpApi.USER_HEALTH_PERMISSION, jsonObject, HttpApi.USER_HEALTH_PERMISSION_ID, this, this);

        } catch (Exception e) {

        }
    }

    private int isopen = 0;

    /**
     * Only the start comes from the parameter; the end is read from the endTime field. Every
     * caller sets that field first. Slashes are turned into dashes in both values. The progress
     * shown here is hidden in onSucceed for a diary reply or an error status, or in
     * onFail/onError.
     */
    private void doQuery(String queryType, String time, String dataSourceType, String reportType) {
        try {

            showProgress();
            JSONObject jsonObject = okHttpUtils.getJsonParams();
            jsonObject.put("userId", userId);
            jsonObject.put("dateType", queryType);
            jsonObject.put("startTime", time.replace("/", "-"));
            jsonObject.put("endTime", endTime.replace("/", "-"));
            jsonObject.put("dataSourceType", dataSourceType);
            jsonObject.put("reportType", reportType);
            okHttpUtils.postJson(HttpApi.HEALTH_DIARY, jsonObject, HttpApi.HEALTH_DIARY_ID, this, this);

        } catch (Exception e) {

        }
    }

    /**
     * Fetches the headline sleep value. Its success handler starts the rest of the loading chain.
     */
    private void getHealthValue() {

        try {

            JSONObject jsonObject = okHttpUtils.getJsonParams();
            jsonObject.put("userId", userId);
            jsonObject.put("healthType", "sleep");
            okHttpUtils.postJson(HttpApi.GET_HEALTH_VALUE, jsonObject, HttpApi.GET_HEALTH_VALUE_ID, this, this);

        } catch (Exception e) {

        }

    }

    /**
     * On first use this builds 101 day entries, using offsets 100 down to 0, so index 100 is the
     * one built with offset 0. It then attaches the adapter with the initial position on that last
     * index. Later calls skip the building and re-query the stored dayPositon.
     */
    private void setDays() {
        try {
            dateType="day";
            if (dateAdapter != null) {

                // startTime and endTime are the same day, so a day query covers a single date.
                startTime = data.get(dayPositon);
                endTime = data.get(dayPositon);
                doQuery("day", startTime, dataSourceType, "sleep");
                return;
            }
            for (int i = 100; i > -1; i--) {
                dataDay.add(CalculationDateUtils.getPastTimesDayTwo(i));
            }
            for (int i = 100; i > -1; i--) {
                data.add(CalculationDateUtils.getPastTimesDay(i));
            }
            dateAdapter = new DateAdapter1(SleepActivity.this, dataDay);
            LinearLayoutManager layoutManager = new LinearLayoutManager(SleepActivity.this);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            recyleview.setLayoutManager(layoutManager);
            recyleview.setOnSelectedPositionChangedListener(new AutoLocateHorizontalView.OnSelectedPositionChangedListener() {
                @Override
                public void selectedPositionChanged(int pos) {
                    dayPositon = pos;
                    selectorPosition = pos;
                    // The size check keeps a position past the list end from causing an
                    // out-of-range get; such a position is stored but sends no query.
                    if (dayPositon < data.size()) {
                        startTime = data.get(dayPositon);
                        endTime = data.get(dayPositon);
                        doQuery("day", startTime, dataSourceType, "sleep");
                    }
                }
            });
            // The start position is set before the adapter is attached. The selector is then
            // expected to report that position through the listener, which sends the first day
            // query.
            recyleview.setInitPos(dataDay.size() - 1);
            recyleview.setAdapter(dateAdapter);
        } catch (Exception e) {

        }

    }

    /**
     * Builds 14 week entries for i = -12 to 1, each with the offsets (7i+1, 7i+7). For example, i
     * = -12 gives (-83, -77) and i = 1 gives (8, 14). Query values are stored as "start到end" and
     * split back into startTime and endTime on every selection.
     */
    private void setWeeks() {
        dateType = "week";
        if (dateAdapter1 != null) {
            // split[1] exists only because every stored entry contains exactly one separator.
            String[] split = data1.get(weekPosition).split("到");
            startTime = split[0];
            endTime = split[1];
            doQuery("week", startTime, dataSourceType, "sleep");
            return;
        }

        for (int i = -12; i < 2; i++) {
            dataWeek.add(CalculationDateUtils.getLastWeekInterval(i * 7 + 1, 7 * i + 7));
        }

        for (int i = -12; i < 2; i++) {
            String[] lastWeekPost = CalculationDateUtils.getLastWeekPost(i * 7 + 1, 7 * i + 7);
            data1.add(lastWeekPost[0] + "到" + lastWeekPost[1]);
        }
        dateAdapter1 = new DateAdapter1(SleepActivity.this, dataWeek);
        LinearLayoutManager layoutManager = new LinearLayoutManager(SleepActivity.this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyleview1.setLayoutManager(layoutManager);
        recyleview1.setOnSelectedPositionChangedListener(new AutoLocateHorizontalView.OnSelectedPositionChangedListener() {
            @Override
            public void selectedPositionChanged(int pos) {
                if (pos < data1.size()) {
                    weekPosition = pos;
                    selectorPosition = pos;
                    String[] split = data1.get(weekPosition).split("到");
                    startTime = split[0];
                    endTime = split[1];
                    doQuery("week", startTime, dataSourceType, "sleep");
                }
            }
        });
        recyleview1.setInitPos(dataWeek.size() - 1);
        recyleview1.setAdapter(dateAdapter1);
    }

    /**
     * Builds 11 month entries with offsets 10 down to 0; display labels and query months come from
     * two helpers at the same offsets.
     */
    private void setMonth() {
        dateType = "month";
        if (dateAdapter2 != null) {
            // The range runs from day 01 to the last day of the selected month, both appended to
            // the stored month value.
            startTime = data2.get(monthPosition) + "-01";
            endTime = data2.get(monthPosition) + "-" + CalculationDateUtils.getMonthLastDay(data2.get(monthPosition));
            doQuery("month", startTime, dataSourceType, "sleep");
            return;
        }
        for (int i = 10; i > -1; i--) {
            dataMonth.add(CalculationDateUtils.getLastYearTwo(i));
        }
        for (int i = 10; i > -1; i--) {
            data2.add(CalculationDateUtils.getLastYear(i));
        }
        dateAdapter2 = new DateAdapter2(SleepActivity.this, dataMonth);
        LinearLayoutManager layoutManager = new LinearLayoutManager(SleepActivity.this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyleview2.setLayoutManager(layoutManager);
        recyleview2.setOnSelectedPositionChangedListener(new AutoLocateHorizontalView.OnSelectedPositionChangedListener() {
            @Override
            public void selectedPositionChanged(int pos) {
                if (pos < data2.size()) {
                    monthPosition = pos;
                    selectorPosition = pos;
                    Log.d("医链日志信息", "month_pos===" + pos);
                    startTime = data2.get(monthPosition) + "-01";
                    // The last day comes from the month itself. For a 30-day month, endTime
                    // becomes the month value followed by "-30".
                    endTime = data2.get(monthPosition) + "-" + CalculationDateUtils.getMonthLastDay(data2.get(monthPosition));
                    doQuery("month", startTime, dataSourceType, "sleep");
                }
            }
        });
        recyleview2.setInitPos(dataMonth.size() - 1);
        recyleview2.setAdapter(dateAdapter2);
    }

    /**
     * Only quarters of the current year up to the current one are listed. In month 5, for example,
     * the labels become [first, second]. data3 is filled as [Apr–Jun, Jan–Mar] and then reversed
     * to [Jan–Mar, Apr–Jun], so index 1, where the selector starts, is the current quarter.
     */
    private void setQuarter() {
        dateType = "quarter";
        if (dateAdapter3 != null) {
            String[] split = data3.get(quarterPosition).split("到");
            startTime = split[0];
            endTime = split[1];
            doQuery("quarter", startTime, dataSourceType, "sleep");
            return;
        }
        String year=TimeDifferenceUtil.getTime("yyyy");
        int month = Integer.parseInt(TimeDifferenceUtil.getTime("MM"));
        if (1<=month && month<=3){
            dataQuarter.add("第一季度");
            // Quarter ranges are month-level strings like year-01到year-03, split on the separator
            // like the week entries.
            data3.add(year+"-01到"+year+"-03");
        }else if (4<=month && month<=6){
            dataQuarter.add("第一季度");
            dataQuarter.add("第二季度");
            data3.add(year+"-04到"+year+"-06");
            data3.add(year+"-01到"+year+"-03");
        }else if (7<=month && month<=9){
            dataQuarter.add("第一季度");
            dataQuarter.add("第二季度");
            dataQuarter.add("第三季度");
            data3.add(year+"-07到"+year+"-09");
            data3.add(year+"-04到"+year+"-06");
            data3.add(year+"-01到"+year+"-03");
        }else if(10<=month && month<=12){
            dataQuarter.add("第一季度");
            dataQuarter.add("第二季度");
            dataQuarter.add("第三季度");
            dataQuarter.add("第四季度");
            data3.add(year+"-10到"+year+"-12");
            data3.add(year+"-07到"+year+"-09");
            data3.add(year+"-04到"+year+"-06");
            data3.add(year+"-01到"+year+"-03");
        }
        // The reverse lines data3 up with dataQuarter's ascending order; without it the labels
        // would point at the wrong ranges.
        Collections.reverse(data3);
        dateAdapter3 = new DateAdapter3(SleepActivity.this, dataQuarter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(SleepActivity.this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyleview3.setLayoutManager(layoutManager);
        recyleview3.setOnSelectedPositionChangedListener(new AutoLocateHorizontalView.OnSelectedPositionChangedListener() {
            @Override
            public void selectedPositionChanged(int pos) {
                Log.d("医链日志信息", "pos===" + pos);
                if (pos < data3.size()) {
                    quarterPosition = pos;
                    selectorPosition = pos;
                    String[] split = data3.get(quarterPosition).split("到");
                    startTime = split[0];
                    endTime = split[1];
                    doQuery("quarter", startTime, dataSourceType, "sleep");
                }
            }
        });
        recyleview3.setInitPos(dataQuarter.size() - 1);
        recyleview3.setAdapter(dateAdapter3);
    }

    /**
     * Builds 12 years counting down from CalculationDateUtils.getYear(0), then reverses them so
     * the oldest is first and that starting year is last, where the selector starts. The year
     * string is both startTime and endTime.
     */
    private void setYear() {
        dateType = "year";
        if (dateAdapter4 != null) {
            startTime = data4.get(yearPosition);
            endTime = data4.get(yearPosition);
            doQuery("year", startTime, dataSourceType, "sleep");
            return;
        }
        Integer nian = Integer.parseInt(CalculationDateUtils.getYear(0));
        for (int i = 0; i < 12; i++) {
            data4.add(nian + "");
            nian -= 1;
        }

        Collections.reverse(data4);
        dateAdapter4 = new DateAdapter4(SleepActivity.this, data4);
        LinearLayoutManager layoutManager = new LinearLayoutManager(SleepActivity.this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyleview4.setLayoutManager(layoutManager);
        recyleview4.setOnSelectedPositionChangedListener(new AutoLocateHorizontalView.OnSelectedPositionChangedListener() {
            @Override
            public void selectedPositionChanged(int pos) {
                if (pos < data4.size()) {
                    yearPosition = pos;
                    selectorPosition = pos;
                    Log.d("医链日志信息", "year_pos===" + pos);
                    startTime = data4.get(yearPosition);
                    endTime = data4.get(yearPosition);
                    doQuery("year", startTime, dataSourceType, "sleep");
                }
            }
        });
        recyleview4.setInitPos(data4.size() - 1);
        recyleview4.setAdapter(dateAdapter4);
    }

    /**
     * Passes the headline sleep value, parsed as a double, to GradeUtils with the fetched grade
     * ranges.
     */
    private void setStepPercent(List<GradeInfo> data) {
        new GradeUtils().initGrade(this, "sleep", Double.parseDouble(sleep), 0, data);

    }

    /**
     * The last range is the default. The loop checks every range except the last, and the highest
     * index whose closed interval contains step wins. With ranges [0,6], [6,9], [9,24]: a step of
     * 6 matches index 0 and then index 1, so index 1 is used. A step of 30 matches none, so index
     * 2 is used. The list must not be empty.
     */
    private void setProposal(double step, List<GradeInfo> data) {
        int count = data.size() - 1;
        for (int i = 0; i < data.size() - 1; i++) {
            double leftValue = Double.parseDouble(data.get(i).getRangeminvalue());
            double rightValue = Double.parseDouble(data.get(i).getRangemaxvalue());
            if (step >= leftValue && step <= rightValue) {
                count = i;
            }
        }
        tv_proposal.setText(data.get(count).getSuggestvalue());
        tv_proposalTitle.setText(data.get(count).getSuggestFiled());
    }

    @Override
    public void onSucceed(JSONObject result, int stateCode, CommonalityModel info) {

        if (result != null && info != null) {
            if (!Utility.isEmpty(info.getStatusCode())) {
                if ("200".equals(info.getStatusCode())) {
                    if (stateCode == HttpApi.HEALTH_DIARY_ID) {
                        hideProgress();
                        String healthResult = JsonParse.getHealthResult(result);
                        // Day replies carry per-level segments; every other period carries arrays
                        // for the bar chart.
                        if (dateType.equals("day")) {
                            setDaySleep(healthResult);
                        } else {
                            setSleep(healthResult);
                        }
                    } else if (stateCode == HttpApi.USER_HEALTH_PERMISSION_ID) {
                        String permission = JsonParse.getPermission(result);
                        LogUtils.e("permission****===" + permission);
                        // A permission that is not a number throws from parseInt here. Values
                        // other than 0–3 leave the tv_power label unchanged.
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
                        // Day data is loaded again once the permission answer has arrived.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                setDays();
                            }
                        });
                    } else if (stateCode == HttpApi.HEALTHINFO_ID) {
                        // The grade panel is shown only once ranges arrive. Both calls read sleep,
                        // which the value response has already set.
                        layout_health_grade.setVisibility(View.VISIBLE);
                        List<GradeInfo> healthInfo = JsonParse.getHealthInfo(result);
                        setStepPercent(healthInfo);
                        setProposal(Double.parseDouble(sleep), healthInfo);

                    } else if (stateCode == HttpApi.GET_HEALTH_VALUE_ID) {
                        try {
                            // If "data" is missing or not numeric, sleep falls back to "0". The
                            // later parseDouble calls then still work. A value of 7.46, for
                            // example, is shown as 7.5 hours by the "0.0" pattern.
                            sleep = result.optString("data");
                            float sleepZong = Float.parseFloat(sleep);
                            DecimalFormat df = new DecimalFormat("0.0");

                            tv_sleep.setText("——" + df.format(sleepZong) + "小时");
                        } catch (Exception e) {
                            sleep = "0";
                            tv_sleep.setText("——0小时");
                        }
                        // The grade request is sent only now, after sleep holds a parseable value.
                        // setDateUI(0) then opens the day tab and loads the first day.
                        doQueryHealth();
                        setDateUI(0);
                    }
                } else {
                    hideProgress();
                    ToastUtils.showToast(SleepActivity.this, info.getErrorDesc() + "");
                }
                openClick();
            }
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * On failure or error, the progress indicator is hidden and the full-screen area is
     * re-enabled, so a dropped request does not leave the screen blocked.
     */
    @Override
    public void onFail(int stateCode) {
        hideProgress();
        openClick();
    }

    @Override
    public void onError(int stateCode, Exception e) {
        hideProgress();
        openClick();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A privacy result uses the same 0–3 label mapping as the permission reply, with 0 when
        // the extra is absent. A record result reloads the day tab so a newly saved record
        // appears.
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
        } else if (resultCode == RecordSleepActivity.AUTHORITY_RESULT && requestCode == RecordSleepActivity.AUTHORITY_REQUEST) {
            setDays();
        }

    }

    /**
     * Old segments are removed first so repeated queries do not stack. The reply must contain
     * sleepStatisticMap with sleepDataMap and sleepMapList; otherwise a later call throws before
     * the views are filled.
     */
    private void setDaySleep(String result) {
        try {

            ll_sleep.removeAllViews();

            JSONObject health = new JSONObject(result);
            JSONObject sleepStatisticMap = health.optJSONObject("sleepStatisticMap");
            JSONObject sleepDataMap = sleepStatisticMap.optJSONObject("sleepDataMap");
            String deepSleep = sleepDataMap.optString("deepSleep");
            String lightSleep = sleepDataMap.optString("lightSleep");
            String wideAwake = sleepDataMap.optString("wideAwake");

            String startSleepDate = sleepDataMap.optString("startSleepDate");
            String endSleepDate = sleepDataMap.optString("endSleepDate");
            String totalSleep = sleepDataMap.optString("totalSleep");

            tv_start_time.setText(startSleepDate);
            tv_end_time.setText(endSleepDate);
            tv_qianshui.setText(lightSleep);
            tv_shenshui.setText(deepSleep);
            tv_qingxing.setText(wideAwake);

            // Each list item becomes a SleepMapBean holding its level and its duration text, in
            // reply order, which is the order the segments are drawn.
            JSONArray sleepMapList = sleepStatisticMap.optJSONArray("sleepMapList");

            List<SleepMapBean> listSleepMap = new ArrayList<>();

            for (int i = 0; i < sleepMapList.length(); i++) {

                JSONObject sleepMap = new JSONObject();
                sleepMap = sleepMapList.optJSONObject(i);

                SleepMapBean sleepMapBean = new SleepMapBean();

                String level = sleepMap.optString("level");
                String sleep = sleepMap.optString("sleep");

                sleepMapBean.setLevel(level);
                sleepMapBean.setSleep(sleep);

                listSleepMap.add(sleepMapBean);

            }

            // Each segment's width comes from its share of totalSleep times the row's current
            // pixel width. A JSON failure skips the remaining steps; a non-numeric number throws
            // out of the method.
            double allSleeps = Double.parseDouble(totalSleep);

            int maxWidth = ll_sleep.getWidth();

            for (int i = 0; i < listSleepMap.size(); i++) {

                double sleepTime = Double.parseDouble(listSleepMap.get(i).getSleep());
                TextView tv = new TextView(this);

                // Colours per level: 0 is the lightest, 1 the middle and 2 the darkest. A segment
                // with any other level keeps the default background but still takes its width.
                switch (listSleepMap.get(i).getLevel()) {

                    case "0":
                        tv.setBackgroundColor(Color.parseColor("#F0CFFF"));
                        break;
                    case "1":
                        tv.setBackgroundColor(Color.parseColor("#CC79F2"));
                        break;
                    case "2":
                        tv.setBackgroundColor(Color.parseColor("#9142E5"));
                        break;
                }

                // segment width proportional to its share of the total sleep
                int itemLen = (int) (sleepTime / allSleeps * (double) maxWidth);

                ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(itemLen, ViewGroup.LayoutParams.MATCH_PARENT);

                tv.setLayoutParams(layoutParams);

                ll_sleep.addView(tv, layoutParams);

            }

            // With no sleep recorded, the row shows a full 0–24 hour placeholder with the grid
            // lines visible and dashes instead of durations.
            if (allSleeps == 0) {
                tv_start_time.setText("0点");
                tv_end_time.setText("24点");
                ll_lines.setVisibility(View.VISIBLE);

                tv_qianshui.setText("-");
                tv_shenshui.setText("-");
                tv_qingxing.setText("-");

            } else {
                ll_lines.setVisibility(View.GONE);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Reads the deepSleep, lightStr and wideAwakeSleep arrays. Each element is turned into a Float
     * through its string form, so numbers and numeric strings both work. Any failure is only
     * logged, and the chart then keeps its previous content.
     */
    private void setSleep(String result) {
        try {
            JSONObject health = new JSONObject(result);
            JSONArray deepSleep = health.optJSONArray("deepSleep");
            JSONArray lightStr = health.optJSONArray("lightStr");
            JSONArray wideAwakeSleep = health.optJSONArray("wideAwakeSleep");

            int maxValue1 = 0;

            try {
                String maxValue = health.optString("maxValue");
                maxValue1 = (new BigDecimal(maxValue).plus().intValue() / 12) * 12 + 12;
            } catch (Exception e) {

            }

            List<Float> dataDeepSleep = new ArrayList<>();
            List<Float> dataLightSleep = new ArrayList<>();
            List<Float> dataWideAwakeSleep = new ArrayList<>();

            for (int i = 0; i < deepSleep.length(); i++) {
                dataDeepSleep.add(Float.valueOf("" + deepSleep.get(i)));
            }

            for (int i = 0; i < lightStr.length(); i++) {
                dataLightSleep.add(Float.valueOf("" + lightStr.get(i)));
            }

            for (int i = 0; i < wideAwakeSleep.length(); i++) {
                dataWideAwakeSleep.add(Float.valueOf("" + wideAwakeSleep.get(i)));
            }

            // A common maximum across the three series lets them share one axis scale.
            float max = CalculationMaxVauleUtils.calculationCommonMaxValue("sleep", dataDeepSleep, dataLightSleep, dataWideAwakeSleep);

            // Series are passed as light, deep, awake with colours that match the day-view levels:
            // light uses level 1's colour, deep uses level 2's, and awake uses level 0's.
            BarChartManager.generateBarChart(bc_sleep, dateType, max, new String[]{"#CC79F2", "#9142E5", "#F0CFFF"}, null, false, 0, dataLightSleep, dataDeepSleep, dataWideAwakeSleep);
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
        }

    }

    @Override
    public void getPutBoolFail(String msg) {

    }

    @Override
    public void getPutBoolSuccess(ProposalModel data) {

    }

    @Override
    public void onValueSelected(Entry e, Highlight h) {

    }

    private void setDaySleepValue(long allSleeps, long sleepTime, long deepTime) {

        if (allSleeps == 0) {
            tv_allSleepTime.setText("0小时" + "0分");
        } else {
            int allSleepTime = (int) (allSleeps / 1000 / 60 / 60);
            int allSleepTime1 = (int) (allSleeps / 1000 / 60 % 60);
            tv_allSleepTime.setText(allSleepTime + "小时" + allSleepTime1 + "分钟");
        }

        if (sleepTime == 0) {
            tv_sleepTime.setText("0小时" + "0分");
        } else {
            int sleepTime1 = (int) (sleepTime / 1000 / 60 / 60);
            int sleepTime2 = (int) (sleepTime / 1000 / 60 % 60);
            tv_sleepTime.setText(sleepTime1 + "小时" + sleepTime2 + "分钟");
        }

        if (deepTime == 0) {
            tv_deepSleepTime.setText("0小时" + "0分");
        } else {
            int deepTime1 = (int) (deepTime / 1000 / 60 / 60);
            int deepTime2 = (int) (deepTime / 1000 / 60 % 60);
            tv_deepSleepTime.setText(deepTime1 + "小时" + deepTime2 + "分钟");
        }

        //最大宽度：200dp

        int allSleepWidth = (int) (allSleeps * 200 / (60 * 60 * 24 * 1000));
        int sleepWidth = (int) (sleepTime * 200 / (60 * 60 * 24 * 1000));
        int deepWidth = (int) (deepTime * 200 / (60 * 60 * 24 * 1000));

        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) tv_allSleepTimeProgress.getLayoutParams();
        params.width = dp2px(allSleepWidth);
        tv_allSleepTimeProgress.setLayoutParams(params);

        RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) tv_sleepTimeProgress.getLayoutParams();
        params2.width = dp2px(sleepWidth);
        tv_sleepTimeProgress.setLayoutParams(params2);

        RelativeLayout.LayoutParams params3 = (RelativeLayout.LayoutParams) tv_deepSleepTimeProgress.getLayoutParams();
        params3.width = dp2px(deepWidth);
        tv_deepSleepTimeProgress.setLayoutParams(params3);


    }

    /**
     * Converts density-independent pixels to pixels with the current display metrics; on a density
     * of 2.0, 100 dp becomes 200 px.
     */
    public int dp2px(int width) {
        DisplayMetrics dm = getResources().getDisplayMetrics();
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, width, dm);
    }

    @Override
    public void onNothingSelected() {

    }

    /**
     * Clicks on the full-screen area are off from the start of a selector drag until the next
     * response, failure or resume turns them back on. The full-screen chart then always gets a
     * range that a finished query used.
     */
    public void closeClick() {
        ll_heart_full_screen.setClickable(false);
    }

    public void openClick() {
        ll_heart_full_screen.setClickable(true);
    }

    /**
     * The same drag listener goes on all five selectors, since any of them may be the visible one.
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

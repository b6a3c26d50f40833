/*
 * Shows one health indicator full screen, as a line chart, a bar chart or, for daily sleep, a
 * proportional strip of sleep segments. A horizontal date strip and day/week/month/year toggles
 * sit beside the chart. initView reads the indicator type, period, time range, start position,
 * line color and user id from the launching intent, picks which chart and unit toggles to show,
 * and fills the date strip. Picking a strip position recomputes startTime and endTime and calls
 * doQuery, which posts the request with this activity as listener. onSucceed parses the reply for
 * healthIndicatorType and draws it, reading the shared fields mDayType and sportType.
 */
package com.welnevik.yilian.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welnevik.yilian.Interface.NetWorkListener;
import com.welnevik.yilian.R;
import com.welnevik.yilian.activityDevice.BarChartManager;
import com.welnevik.yilian.activityDevice.LineChartManager;
import com.welnevik.yilian.adapter.DateAdapter1;
import com.welnevik.yilian.base.BaseActivity;
import com.welnevik.yilian.bean.CommonalityModel;
import com.welnevik.yilian.bean.SleepMapBean;
import com.welnevik.yilian.okHttpUtils.HttpApi;
import com.welnevik.yilian.okHttpUtils.okHttpUtils;
import com.welnevik.yilian.tools.JsonParse;
import com.welnevik.yilian.tools.Utility;
import com.welnevik.yilian.utils.CalculationDateUtils;
import com.welnevik.yilian.utils.CalculationMaxVauleUtils;
import com.welnevik.yilian.utils.ToastUtils;
import com.welnevik.yilian.widget.AutoLocateHorizontalView;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.LineDataSet;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FullScreenCommonChartActivity extends BaseActivity implements NetWorkListener {

    @BindView(R.id.tv_day) CheckedTextView tv_day;
    @BindView(R.id.tv_week) CheckedTextView tv_week;
    @BindView(R.id.tv_month) CheckedTextView tv_month;
    @BindView(R.id.tv_year) CheckedTextView tv_year;
    @BindView(R.id.full_screen_line_chart) LineChart mLineChart;
    @BindView(R.id.full_screen_bar_chart) BarChart mBarChart;
    @BindView(R.id.ll_sleep) LinearLayout ll_sleep;
    @BindView(R.id.tv_start_time) TextView tv_start_time;
    @BindView(R.id.tv_end_time) TextView tv_end_time;
    @BindView(R.id.tv_qianshui) TextView tv_qianshui;
    @BindView(R.id.tv_shenshui) TextView tv_shenshui;
    @BindView(R.id.tv_qingxing) TextView tv_qingxing;
    /**
     * The date strip; its selected position, together with dataParamsDay, gives the start and end
     * of each request.
     */
    @BindView(R.id.auto_locate_horizontal_view) AutoLocateHorizontalView horizontalView;//滚动调
    @BindView(R.id.full_screen_sleep_layout) LinearLayout sleepLayout;
    /**
     * Shows the unit label of the current indicator, such as 步 for steps; it is blank for daily
     * sleep.
     */
    @BindView(R.id.indicator_unit) CheckedTextView indicatorUnit;
    @BindView(R.id.indicator_unit_sport_step) CheckedTextView indicatorUnitSportStep;
    @BindView(R.id.indicator_unit_sport_energy) CheckedTextView indicatorUnitSportEnergy;
    @BindView(R.id.indicator_unit_sport_duration) CheckedTextView indicatorUnitSportDuration;
    @BindView(R.id.indicator_unit_sport_distance) CheckedTextView indicatorUnitSportDistance;
    @BindView(R.id.indicator_unit_lbp) CheckedTextView indicatorUnitLbp;
    @BindView(R.id.indicator_unit_hbp) CheckedTextView indicatorUnitHbp;
    @BindView(R.id.indicator_unit_sleep_shallow) CheckedTextView indicatorUnitSleepShallow;
    @BindView(R.id.indicator_unit_sleep_deep) CheckedTextView indicatorUnitSleepDeep;
    @BindView(R.id.indicator_unit_sleep_sober) CheckedTextView indicatorUnitSleepSober;
    @BindView(R.id.view_hbp) View view_hbp;
    @BindView(R.id.view_lbp) View view_lbp;
    @BindView(R.id.view_sleep_deep) View view_sleep_deep;
    @BindView(R.id.view_sleep_shallow) View view_sleep_shallow;
    @BindView(R.id.view_sleep_sober) View view_sleep_sober;
    @BindView(R.id.ll_lines) LinearLayout ll_lines;

    private DateAdapter1 dateAdapter = null;
    /**
     * Labels shown by the strip adapter; it is rebuilt whenever the period type changes.
     */
    private List<String> dataDisplayDay = new ArrayList<>();
    private List<String> dataParamsDay = new ArrayList<>();//时间轴所要传递的时间参数，mDayType的值不同，量受不同；
    private String healthIndicatorType;
    private String userId;
    private String mDayType;
    private String startTime;
    private String endTime;
    /**
     * Starts as "step" to match the step toggle that initView checks; it is sent as dataSourceType
     * only for the sport indicator.
     */
    private String sportType = "step";
    /**
     * Zero means the intent gave no position, so the strip starts at its last entry instead.
     */
    private int selectorPosition = 0;
    /**
     * The date toggles, in the same order as checkedTextViewIds and dateTypes.
     */
    private CheckedTextView[] checkedTextViews;
    private CheckedTextView[] sportCheckTextViews;
    /**
     * All nine unit and series toggles, so that goneAllUnitView can hide each one before a type
     * shows its own.
     */
    private TextView[] unitCheckedTextViews;
    private String lineColor;
    /**
     * Parallel to dateTypes and checkedTextViews: index 2 is tv_month, "month" and the month
     * toggle.
     */
    private int[] checkedTextViewIds = {R.id.tv_day, R.id.tv_week, R.id.tv_month, R.id.tv_year};
    private String[] dateTypes = {"day", "week", "month", "year"};
    //运动指标横向选择监听
    private int[] sportCheckTextViewId = {R.id.indicator_unit_sport_step, R.id.indicator_unit_sport_energy, R.id.indicator_unit_sport_duration, R.id.indicator_unit_sport_distance};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_full_screen_common_chart);
        mDayType = "week";
        // initView runs after setContentView because it uses the views of that layout.
        initView();
    }

    private void initView() {
        // The arrays are filled here and not in the field initializers, because the bound view
        // fields are still null when the object is built.
        checkedTextViews = new CheckedTextView[]{tv_day, tv_week, tv_month, tv_year};
        sportCheckTextViews = new CheckedTextView[]{indicatorUnitSportStep, indicatorUnitSportEnergy, indicatorUnitSportDuration, indicatorUnitSportDistance};
        unitCheckedTextViews = new TextView[]{indicatorUnitSportStep, indicatorUnitSportEnergy, indicatorUnitSportDuration, indicatorUnitSportDistance, indicatorUnitLbp, indicatorUnitHbp, indicatorUnitSleepShallow, indicatorUnitSleepDeep, indicatorUnitSleepSober};
        healthIndicatorType = getIntent().getStringExtra("type");
        // The intent's period replaces the "week" set in onCreate.
        mDayType = getIntent().getStringExtra("dateType");
        startTime = getIntent().getStringExtra("startTime");
        endTime = getIntent().getStringExtra("endTime");
        selectorPosition = getIntent().getIntExtra("selectorPosition", 0);
        lineColor = getIntent().getStringExtra("lineColor");
        userId = getIntent().getStringExtra("userId");
        // Falls back to the stored user id when the intent carries none.
        if (null == userId) {
            userId = spUtils.getUserId();
        }
        // Checks the toggle whose dateTypes entry matches mDayType, ignoring surrounding spaces;
        // the other toggles keep their layout state.
        for (int i = 0; i < dateTypes.length; i++) {
            if (dateTypes[i].trim().equals(mDayType.trim())) {
                checkedTextViews[i].setChecked(true);
            }
        }
        // Each listed type first hides all unit toggles, then shows the chart and toggles it uses;
        // the chart choice is made again in onSucceed.
        switch (healthIndicatorType) {
            case "sport":
                goneAllUnitView();
                visible(mLineChart, indicatorUnitSportStep, indicatorUnitSportEnergy, indicatorUnitSportDuration, indicatorUnitSportDistance);
                indicatorUnit.setText("步");
                indicatorUnitSportStep.setChecked(true);
                break;
            case "heart":
                goneAllUnitView();
                mLineChart.setVisibility(View.VISIBLE);
                indicatorUnit.setText("次/分");
                break;
            case "bloodPressure":
                goneAllUnitView();
                // Both charts are made visible here; the bloodPressure branch of onSucceed then
                // hides the line chart.
                visible(mLineChart, indicatorUnitLbp, indicatorUnitHbp, view_hbp, view_lbp);
                mBarChart.setVisibility(View.VISIBLE);
                indicatorUnit.setText("mmHg");
                break;
            case "bloodOxygen":
                goneAllUnitView();
                mLineChart.setVisibility(View.VISIBLE);
                indicatorUnit.setText("饱和度");
                break;
            case "temperature":
                goneAllUnitView();
                mLineChart.setVisibility(View.VISIBLE);
                indicatorUnit.setText("摄氏度");
                break;
            case "vitalCapacity":
                goneAllUnitView();
                mBarChart.setVisibility(View.VISIBLE);
                indicatorUnit.setText("毫升");
                break;
            case "drinkingWater":
                goneAllUnitView();
                mBarChart.setVisibility(View.VISIBLE);
                indicatorUnit.setText("毫升");
                break;
            case "sleep":
                // Daily sleep uses the segment strip with no unit; longer periods use stacked bars
                // in hours, with the three sleep toggles and their color keys.
                if (mDayType.equals("day")) {
                    sleepLayout.setVisibility(View.VISIBLE);
                    goneAllUnitView();
                } else {
                    goneAllUnitView();
                    mBarChart.setVisibility(View.VISIBLE);
                    visible(indicatorUnitSleepShallow, indicatorUnitSleepDeep, indicatorUnitSleepSober, view_sleep_deep, view_sleep_shallow, view_sleep_sober);
                }
                if (mDayType.equals("day")) {
                    indicatorUnit.setText("");
                } else {
                    indicatorUnit.setText("小时");
                }
                break;
        }
        //初始化滚动调数据
        dataDisplayDay = CalculationDateUtils.getDateSelectionDisplayList(mDayType);
        dataParamsDay = CalculationDateUtils.getDateSelectionRequestList(mDayType);
        dateAdapter = new DateAdapter1(this, dataDisplayDay);
        horizontalView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // Example: with 7 display labels and no position in the intent, the strip starts at index
        // 6.
        if (selectorPosition == 0) {
            horizontalView.setInitPos(dataDisplayDay.size() - 1);
        } else {
            horizontalView.setInitPos(selectorPosition);
        }
        horizontalView.setAdapter(dateAdapter);
        // On each selection the position and dataParamsDay give a two-element range, stored in
        // startTime and endTime before doQuery reads them.
        horizontalView.setOnSelectedPositionChangedListener(position -> {
            String[] requestParamsTime = CalculationDateUtils.getRequestParamsTime(mDayType, dataParamsDay, position);
            startTime = requestParamsTime[0];
            endTime = requestParamsTime[1];
            doQuery(healthIndicatorType);
        });
    }

    @OnClick({R.id.full_screen_back, R.id.tv_month, R.id.tv_week, R.id.tv_day, R.id.tv_year,
            R.id.indicator_unit_sport_step, R.id.indicator_unit_sport_energy,
            R.id.indicator_unit_sport_duration, R.id.indicator_unit_sport_distance})
    public void OnClick(View view) {
        // Back closes the screen; each sport toggle sets its unit label, checks itself, switches
        // sportType and queries again over the current range; any other id is a date toggle.
        switch (view.getId()) {
            case R.id.full_screen_back:
                finish();
                break;
            case R.id.indicator_unit_sport_step:
                indicatorUnit.setText("步");
                updateSportIndicatorUI(R.id.indicator_unit_sport_step);
                sportType = "step";
                doQuery(healthIndicatorType);
                break;
            case R.id.indicator_unit_sport_energy:
                indicatorUnit.setText("卡路里");
                updateSportIndicatorUI(R.id.indicator_unit_sport_energy);
                sportType = "calory";
                doQuery(healthIndicatorType);
                break;
            case R.id.indicator_unit_sport_duration:
                indicatorUnit.setText("分钟");
                updateSportIndicatorUI(R.id.indicator_unit_sport_duration);
                sportType = "duration";
                doQuery(healthIndicatorType);
                break;
            case R.id.indicator_unit_sport_distance:
                indicatorUnit.setText("米");
                updateSportIndicatorUI(R.id.indicator_unit_sport_distance);
                sportType = "distance";
                doQuery(healthIndicatorType);
                break;
            default:
                // Date toggles only rebuild the strip; a new request comes from the strip's
                // selection listener.
                upDateTimeTypeUI(view.getId());
        }
    }

    private void goneAllUnitView() {
        for (int j = 0; j < unitCheckedTextViews.length; j++) {
            // Hides all nine toggles, so a type shows only the ones it turns visible afterwards.
            gone(unitCheckedTextViews[j]);
        }
    }

    /**
     * 运动指标的切换
     */
    private void updateSportIndicatorUI(int viewId) {
        // Checks only the toggle whose id matches: the energy id is index 1, so toggle 1 is
        // checked and 0, 2 and 3 are unchecked.
        for (int j = 0; j < sportCheckTextViewId.length; j++) {
            if (viewId == sportCheckTextViewId[j]) {
                sportCheckTextViews[j].setChecked(true);
            } else {
                sportCheckTextViews[j].setChecked(false);
            }
        }
    }

    /**
     * 日，周，月，年
     */
    private void upDateTimeTypeUI(int viewId) {
        // Example: tv_year matches index 3, so the year toggle is checked, mDayType becomes "year"
        // and the other three are unchecked.
        for (int i = 0; i < checkedTextViewIds.length; i++) {
            if (viewId == checkedTextViewIds[i]) {
                checkedTextViews[i].setChecked(true);
                mDayType = dateTypes[i];
                //时间选择轴数据更新
                dataDisplayDay = CalculationDateUtils.getDateSelectionDisplayList(mDayType);
                dataParamsDay = CalculationDateUtils.getDateSelectionRequestList(mDayType);
                dateAdapter = new DateAdapter1(this, dataDisplayDay);
                // The old adapter is removed before the start position is set, so the strip starts
                // on the last entry of the new list.
                horizontalView.removeAdapter();
                horizontalView.setInitPos(dataDisplayDay.size() - 1);
                horizontalView.setAdapter(dateAdapter);
                //睡眠指标展示UI
                if (healthIndicatorType.equals("sleep") && viewId == R.id.tv_day) {
                    indicatorUnit.setText("");
                    visible(sleepLayout);
                } else if (healthIndicatorType.equals("sleep")) {
                    indicatorUnit.setText("小时");
                    visible(indicatorUnitSleepShallow, indicatorUnitSleepDeep, indicatorUnitSleepSober, view_sleep_deep, view_sleep_shallow, view_sleep_sober);
                }
            } else {
                checkedTextViews[i].setChecked(false);
            }
        }
    }

    /**
     * 网络请求
     */
    private void doQuery(String type) {
        try {
            // Starts from the common parameters given by okHttpUtils and adds the query fields.
            JSONObject json = okHttpUtils.getJsonParams();
            json.put("userId", userId);
            json.put("dateType", mDayType);
            // Slashes in the strip's time strings become dashes, so "a/b/c" is sent as "a-b-c".
            json.put("startTime", startTime.replace("/", "-"));
            json.put("endTime", endTime.replace("/", "-"));
            // Only the sport indicator sends a series name; every other type sends an empty
            // dataSourceType.
            if ("sport".equals(type)) {
                //运动指标下 步数，卡路里，运动时长，运动距离的区分
                json.put("dataSourceType", sportType);
            } else {
                json.put("dataSourceType", "");
            }
            json.put("reportType", type);
            // The reply comes back to onSucceed with HEALTH_DIARY_ID; an exception while building
            // the body ends the call without sending.
            okHttpUtils.postJson(HttpApi.HEALTH_DIARY, json, HttpApi.HEALTH_DIARY_ID, this, this);
        } catch (Exception e) {
        }
    }

    @Override
    public void onSucceed(JSONObject o, int id, CommonalityModel model) throws JSONException {
        // Returns without drawing when the reply or model is missing, or when the status code is
        // empty.
        if (o == null || model == null) {
            return;
        }
        String statusCode = model.getStatusCode();
        if (Utility.isEmpty(statusCode)) {
            return;
        }
        // Only status "200" is drawn; any other code shows errorDesc in a toast, and the
        // concatenation turns a null description into "null".
        if ("200".equals(statusCode)) {
            switch (id) {
                case HttpApi.HEALTH_DIARY_ID:
                    // Every case below parses its named series from this one result string.
                    String healthResult = JsonParse.getHealthResult(o);
                    switch (healthIndicatorType) {
                        case "sport":
                            // Each case hides the views it does not use before drawing, so a
                            // change of type or period leaves only one display visible.
                            gone(mBarChart, sleepLayout);
                            visible(mLineChart);
                            List<Float> sportList = JsonParse.parseHealthIndicator(healthResult, "sport");
                            setShowLineChart(mLineChart, sportList, "sport");
                            break;
                        case "heart":
                            gone(mBarChart, sleepLayout);
                            visible(mLineChart);
                            List<Float> heartList = JsonParse.parseHealthIndicator(healthResult, "heart");
                            setShowLineChart(mLineChart, heartList, "heart");
                            break;
                        case "bloodPressure":
                            gone(mLineChart, sleepLayout);
                            visible(mBarChart);
                            List<Float> lbp = JsonParse.parseHealthIndicator(healthResult, "lbp");
                            List<Float> hbp = JsonParse.parseHealthIndicator(healthResult, "hbp");
                            String bloodPressureColor[] = new String[]{"#FEB875", "#F86437"};
                            // Series are passed lbp then hbp, matching the color order; every bar
                            // type passes -1 for stackLabels except multi-period sleep, which
                            // passes 0.
                            setShowBarChart(mBarChart, "bloodPressure", bloodPressureColor, -1, lbp, hbp);
                            break;
                        case "bloodOxygen":
                            gone(mBarChart, sleepLayout);
                            visible(mLineChart);
                            List<Float> bloodOxygen = JsonParse.parseHealthIndicator(healthResult, "bloodOxygen");

                            setShowLineChart(mLineChart, bloodOxygen, "bloodOxygen");
                            break;
                        case "temperature":
                            gone(mBarChart, sleepLayout);
                            visible(mLineChart);
                            List<Float> temperature = JsonParse.parseHealthIndicator(healthResult, "temperature");

                            setShowLineChart(mLineChart, temperature, "temperature");
                            break;
                        case "vitalCapacity":
                            gone(mLineChart, sleepLayout);
                            visible(mBarChart);
                            List<Float> vitalCapacity = JsonParse.parseHealthIndicator(healthResult, "vitalCapacity");
                            String vitalCapacityColor[] = new String[]{"#3A9CF6"};
                            setShowBarChart(mBarChart, "vitalCapacity", vitalCapacityColor, -1, vitalCapacity);
                            break;
                        case "drinkingWater":
                            gone(mLineChart, sleepLayout);
                            visible(mBarChart);
                            List<Float> drinkingWater = JsonParse.parseHealthIndicator(healthResult, "drinkingWater");
                            String drinkingWaterColor[] = new String[]{"#3A9CF6"};
                            setShowBarChart(mBarChart, "drinkingWater", drinkingWaterColor, -1, drinkingWater);
                            break;
                        case "sleep":
                            // Daily sleep draws the segment strip from the raw result; other
                            // periods draw three stacked series.
                            if (mDayType.equals("day")) {
                                gone(mBarChart, mLineChart);
                                visible(sleepLayout);
                                setDaySleep(healthResult);
                            } else {
                                gone(mLineChart, sleepLayout);
                                visible(mBarChart);
                                // Light sleep is read from the "lightStr" key, while the other two
                                // series use their own names.
                                List<Float> lightSleep = JsonParse.parseHealthIndicator(healthResult, "lightStr");
                                List<Float> deepSleep = JsonParse.parseHealthIndicator(healthResult, "deepSleep");
                                List<Float> wideAwakeSleep = JsonParse.parseHealthIndicator(healthResult, "wideAwakeSleep");
                                String sleepColor[] = new String[]{"#CC79F2", "#9142E5", "#F0CFFF"};
                                setShowBarChart(mBarChart, "sleep", sleepColor, 0, lightSleep, deepSleep, wideAwakeSleep);
                            }
                            break;
                    }
                    break;
            }
        } else {
            ToastUtils.showToast(FullScreenCommonChartActivity.this, model.getErrorDesc() + "");
        }
    }

    private void setShowLineChart(LineChart lineChart, List<Float> data, String lineChartType) {
        // The axis maximum comes from the utility for this type and data, and is passed with the
        // intent's lineColor and the current mDayType.
        float maxVOS = CalculationMaxVauleUtils.calculationCommonMaxValue(lineChartType, data);
        LineChartManager.generateHorizontalScreenLineChart(lineChart, data, lineColor, LineDataSet.Mode.LINEAR, false, true, mDayType, maxVOS);
    }

    /**
     * Each list in data is one series, colored by the entry at the same index of colors.
     */
    private void setShowBarChart(BarChart barChart, String barChartType, String colors[], int stackLabels, List<Float>... data) {
        float maxVOS = CalculationMaxVauleUtils.calculationCommonMaxValue(barChartType, data);
        BarChartManager.generateHorizontalScreenBarChart(barChart, mDayType, maxVOS, colors, null, false, stackLabels, data);
    }

    /**
     * 日睡眠的单独展示
     */
    private void setDaySleep(String sleepResult) {
        try {
            // Removes the old segments so that a repeated reply does not add a second strip.
            ll_sleep.removeAllViews();
            JSONObject sleepJson = new JSONObject(sleepResult);
            JSONObject sleepStatisticMapJson = sleepJson.optJSONObject("sleepStatisticMap");
            // The totals are read from sleepStatisticMap.sleepDataMap, and the segment list from
            // sleepStatisticMap.sleepMapList.
            JSONObject sleepDataMapJson = sleepStatisticMapJson.optJSONObject("sleepDataMap");
            String deepSleep = sleepDataMapJson.optString("deepSleep");
            String lightSleep = sleepDataMapJson.optString("lightSleep");
            String wideAwake = sleepDataMapJson.optString("wideAwake");
            String startSleepDate = sleepDataMapJson.optString("startSleepDate");
            String endSleepDate = sleepDataMapJson.optString("endSleepDate");
            String totalSleep = sleepDataMapJson.optString("totalSleep");
            // The raw values are shown first; a zero total later overwrites them with
            // placeholders.
            tv_start_time.setText(startSleepDate);
            tv_end_time.setText(endSleepDate);
            tv_qianshui.setText(lightSleep);
            tv_shenshui.setText(deepSleep);
            tv_qingxing.setText(wideAwake);
            JSONArray sleepMapList = sleepStatisticMapJson.optJSONArray("sleepMapList");
            List<SleepMapBean> sleepMapBeen = new ArrayList<>();
            // Each list entry becomes a bean holding its level and its sleep amount as strings.
            for (int i = 0; i < sleepMapList.length(); i++) {
                JSONObject object = new JSONObject();
                object = sleepMapList.optJSONObject(i);
                SleepMapBean sleepMapBean = new SleepMapBean();
                sleepMapBean.setLevel(object.optString("level"));
                sleepMapBean.setSleep(object.optString("sleep"));
                sleepMapBeen.add(sleepMapBean);
            }
            double totalSleepDate = Double.parseDouble(totalSleep);
            // The width is read at call time, and each segment's width is its share of this width.
            int setWidth = ll_sleep.getWidth();
            //TODO:让这个控件的宽度，适配不同分辨率的机型
            for (int i = 0; i < sleepMapBeen.size(); i++) {
                double sleep = Double.parseDouble(sleepMapBeen.get(i).getSleep());
                TextView textView = new TextView(this);
                // Levels 0, 1 and 2 get the colors the multi-period chart uses for wide-awake,
                // light and deep sleep; any other level gets no background.
                switch (sleepMapBeen.get(i).getLevel()) {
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
                // Example: a width of 1000, a total of 480 and a segment of 120 give 1000 × 0.25 =
                // 250 pixels.
                ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams((int) (setWidth * (sleep / totalSleepDate)), ViewGroup.LayoutParams.MATCH_PARENT);
                textView.setLayoutParams(layoutParams);
                ll_sleep.addView(textView, layoutParams);
            }
            // A zero total shows a 0点 to 24点 span, dashes for the three amounts, and the ll_lines
            // view; otherwise ll_lines is hidden.
            if (totalSleepDate == 0) {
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
     * Failures and errors do nothing, so the current chart stays on screen.
     */
    @Override
    public void onFail(int id) {

    }

    @Override
    public void onError(int id, Exception e) {

    }

}

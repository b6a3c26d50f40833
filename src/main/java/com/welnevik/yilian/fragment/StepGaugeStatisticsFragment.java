/*
 * Shows step statistics for one period type (week, month, year or all-time) as a bar chart, with a
 * horizontal picker for choosing the period. initSPView reads dataType, builds the picker entries
 * and picks the latest period as the starting startTime/endTime. Each picker selection rewrites
 * those two fields and calls sportStatisticsStepInfo. That method first rebuilds the x-axis labels
 * in xAxisData and then posts the request; onSucceed fills the total, the date label, the daily
 * value and the chart. MyCallBackListener later reads the same xAxisData to relabel the date when
 * the chart marker moves.
 */
package com.welnevik.yilian.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welnevik.yilian.Interface.NetWorkListener;
import com.welnevik.yilian.R;
import com.welnevik.yilian.activityDevice.BarChartManager;
import com.welnevik.yilian.adapter.DateAdapter1;
import com.welnevik.yilian.base.BaseFragment;
import com.welnevik.yilian.bean.CommonalityModel;
import com.welnevik.yilian.bean.StepGaugeStatisticsInfo;
import com.welnevik.yilian.okHttpUtils.HttpApi;
import com.welnevik.yilian.okHttpUtils.okHttpUtils;
import com.welnevik.yilian.tools.JsonUtilComm;
import com.welnevik.yilian.tools.Utility;
import com.welnevik.yilian.utils.CalculationDateUtils;
import com.welnevik.yilian.utils.CalculationMaxVauleUtils;
import com.welnevik.yilian.utils.DateUtil;
import com.welnevik.yilian.utils.TimeFormatUtils;
import com.welnevik.yilian.utils.TypefaceUtil;
import com.welnevik.yilian.widget.AutoLocateHorizontalView;
import com.welnevik.yilian.widget.MyMarkerView;
import com.github.mikephil.charting.charts.BarChart;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registers itself as the NetWorkListener for its own request, so the response arrives in
 * onSucceed, onError or onFail of this instance.
 */
public class StepGaugeStatisticsFragment extends BaseFragment implements NetWorkListener {
    private static final String TAG = "StepGaugeStatisticsFrag";

    @BindView(R.id.alhv_step_statistics)
    AutoLocateHorizontalView alhv_step_statistics;
    @BindView(R.id.bc_step_statistics)
    BarChart mBarChart;
    @BindView(R.id.tv_day_step)
    TextView tv_day_step;
    @BindView(R.id.tv_step_time)
    TextView tv_step_time;
    @BindView(R.id.tv_step_number)
    TextView tv_step_number;

    /**
     * Holds "week", "month", "year" or "all". It is sent as the request's dateType, and it also
     * picks the x-axis and chart branches.
     */
    private String dateType;// 统计种类

    /**
     * Week and month modes replace this list and year mode refills it. In "all" mode it is left as
     * it was, so the marker callback's bounds check is the only guard on it.
     */
    private List<String> xAxisData = new ArrayList<>();// 横轴数据

    private DateAdapter1 adapter;
    /**
     * Holds the picker's raw period values, oldest first. The selection listener indexes into it,
     * and for weeks it splits each entry on "到" into a start and an end.
     */
    private List<String> data;
    /**
     * Display-form week or month values; only the last entry is read, to set the starting range.
     */
    private List<String> viewData;
    /**
     * Set by the int constructor and kept in the saved state, so a recreated page keeps its period
     * type; otherwise it stays 0, so the page shows weeks.
     */
    private int dataType;

    private String endTime = "";// 结束时间
    /**
     * One value per bar, parsed from the response's steps list; it is cleared before each refill.
     */
    private List<Float> barChartData = new ArrayList<>();// 纵轴数据
    /**
     * Week labels handed to the picker adapter; in week mode the adapter shows these instead of
     * data.
     */
    private List<String> dataWeek = new ArrayList<>();

    private String startTime = "";// 开始时间

    /**
     * The no-argument constructor is the one used when the system recreates the fragment; dataType
     * then comes back from the saved state.
     */
    public StepGaugeStatisticsFragment() {
    }

    @SuppressLint("ValidFragment")
    public StepGaugeStatisticsFragment(int i) {
        dataType = i;
    }

    @Override
    public int getLayoutRes() {
        // Returns 0 because the layout is inflated directly in onCreateView.
        return 0;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_step_statistics, container, false);
        ButterKnife.bind(this, view);
        // This must run before initSPView, which branches on dataType; otherwise a recreated page
        // would fall back to weeks.
        if (savedInstanceState != null) {
            dataType = savedInstanceState.getInt("dataType", dataType);
        }
        initSPView();
        return view;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("dataType", dataType);
    }

    @Override
    public void initView() {
    }

    private void initSPView() {
        // Values 0 to 2 get a picker and wait for a selection. Any other value goes straight to
        // the all-time request with empty startTime and endTime.
        if (dataType < 3) {
            switch (dataType) {
                case 0:
                    dateType = "week";
                    data = new ArrayList<>();
                    viewData = new ArrayList<>();
                    // i runs from -12 to 1, giving 14 consecutive weeks with offsets i*7+1 to
                    // i*7+7. For example, i = -12 gives -83 to -77 and i = 1 gives 8 to 14.
                    for (int i = -12; i < 2; i++) {
                        data.add(CalculationDateUtils.getLastWeek(i * 7 + 1, i * 7 + 7));
                        String[] split = CalculationDateUtils.getLastWeekPost(i * 7 + 1, i * 7 + 7);
                        viewData.add(split[0] + "到" + split[1]);
                    }
                    for (int i = -12; i < 2; i++) {
                        dataWeek.add(CalculationDateUtils.getLastWeekInterval(i * 7 + 1, i * 7 + 7));
                    }
                    adapter = new DateAdapter1(getActivity(), dataWeek);
                    // The last week (i = 1) is the starting selection. Its display text is split
                    // on "到", and its slashes become dashes for the request.
                    String[] split = viewData.get(viewData.size() - 1).split("到");
                    startTime = split[0].replace("/", "-");
                    endTime = split[1].replace("/", "-");
                    break;
                case 1:
                    dateType = "month";
                    data = new ArrayList<>();
                    viewData = new ArrayList<>();
                    // Counts i down from 10 to 0, giving 11 months with the i = 0 entry last.
                    for (int i = 10; i > -1; i--) {
                        data.add(CalculationDateUtils.getLastYear(i));
                        viewData.add(CalculationDateUtils.getLastYearTwo(i));
                    }
                    String s = viewData.get(viewData.size() - 1);
                    startTime = s.replace("/", "-");
                    endTime = s.replace("/", "-");
                    adapter = new DateAdapter1(getActivity(), data);
                    break;
                case 2:
                    dateType = "year";
                    data = new ArrayList<>();
                    // Builds 12 years counting down from the current one, then reverses them. With
                    // current year Y, the list becomes Y-11 … Y and the last entry, Y, is the
                    // starting selection.
                    int year = Integer.parseInt(CalculationDateUtils.getYear(0));
                    for (int i = 0; i < 12; i++) {
                        data.add(year + "");
                        year = year - 1;
                    }
                    Collections.reverse(data);
                    startTime = data.get(data.size() - 1).replace("/", "-");
                    endTime = data.get(data.size() - 1).replace("/", "-");
                    adapter = new DateAdapter1(getActivity(), data);
                    break;
                default:
                    break;
            }
            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            alhv_step_statistics.setLayoutManager(layoutManager);
            alhv_step_statistics.setOnSelectedPositionChangedListener(position -> {
                // Ignores positions beyond the list, so a stray index cannot throw here.
                if (position < data.size()) {
                    if (dataType == 2) {
                        if (data.size() > position) {
                            startTime = data.get(position).replace("/", "-");
                            endTime = data.get(position).replace("/", "-");
                        }
                    } else if (dataType == 0) {
                        // A week entry without "到" would leave split1 with one element, and
                        // split1[1] would throw.
                        String[] split1 = data.get(position).split("到");
                        startTime = split1[0].replace("/", "-");
                        endTime = split1[1].replace("/", "-");
                    } else {
                        startTime = data.get(position).replace("/", "-");
                        endTime = data.get(position).replace("/", "-");
                        startTime = data.get(position);
                        endTime = data.get(position);
                    }
                    // Every valid selection triggers a fresh request, and the chart updates only
                    // when the response arrives.
                    sportStatisticsStepInfo();
                }
            });
            /*设置初始位置*/
            alhv_step_statistics.setInitPos(data.size() - 1);
            alhv_step_statistics.setAdapter(adapter);
            // Placeholder shown until a response fills in the daily value.
            tv_day_step.setText("-");
        } else {
            dateType = "all";
            sportStatisticsStepInfo();
        }
    }

    /**
     * 获取计步详情
     */
    private void sportStatisticsStepInfo() {
        // The labels are rebuilt before the request, so they are ready when the marker callback
        // reads them.
        calcXAxisData(startTime, endTime, dateType);
        try {
            JSONObject jsonObject = okHttpUtils.getJsonParams();
            jsonObject.put("userId", spUtils.getUserId());
            jsonObject.put("dateType", dateType);
            jsonObject.put("startTime", startTime.replace("/", "-"));
            jsonObject.put("endTime", endTime.replace("/", "-"));
            // The request id lets onSucceed tell this response apart; any exception while building
            // the JSON means nothing is sent.
            okHttpUtils.postJson(HttpApi.SPORT_STATISTICS_STEP_INFO, jsonObject, HttpApi.SPORT_STATISTICS_STEP_INFO_ID, this, getActivity());
        } catch (Exception e) {
        }
    }

    @Override
    public void onSucceed(JSONObject object, int requestCode, CommonalityModel commonalityModel) throws JSONException {
        // Only acts on status "200" for this request id with a non-null "data"; every other case
        // leaves the screen unchanged.
        if (object != null && commonalityModel != null && !Utility.isEmpty(commonalityModel.getStatusCode())) {
            switch (commonalityModel.getStatusCode()) {
                case "200":
                    switch (requestCode) {
                        case HttpApi.SPORT_STATISTICS_STEP_INFO_ID:
                            if (!object.isNull("data")) {
                                try {
                                    JSONObject data = object.optJSONObject("data");
                                    StepGaugeStatisticsInfo stepStatisticsInfo = JsonUtilComm.jsonToBean(data.toString(), StepGaugeStatisticsInfo.class);
                                    TypefaceUtil.getInstance().setTypeface(tv_step_number, stepStatisticsInfo.getStep(), false);
                                    // Clearing first keeps bars from the previous period out of
                                    // the new chart.
                                    barChartData.clear();
                                    for (int i = 0; i < stepStatisticsInfo.getSteps().size(); i++) {
                                        // Each step value is parsed with Float.valueOf. A
                                        // non-numeric value throws, and the catch below then
                                        // leaves the chart as it was.
                                        barChartData.add(Float.valueOf(stepStatisticsInfo.getSteps().get(i)));
                                    }
                                    if (dateType.equals("week")) {
                                        // In week mode, if the returned dates include today, the
                                        // label shows today; otherwise it shows the period start,
                                        // with dashes turned back into slashes.
                                        if (stepStatisticsInfo.getDateStrArr().contains(DateUtil.getDayDate())) {
                                            TypefaceUtil.getInstance().setTypeface(tv_step_time, DateUtil.getDayDate().replace("-", "/"), false);
                                        }else {
                                            TypefaceUtil.getInstance().setTypeface(tv_step_time, startTime.replace("-", "/"), false);
                                        }
                                    } else {
                                        TypefaceUtil.getInstance().setTypeface(tv_step_time, startTime.replace("-", "/"), false);
                                    }
                                    // Shows the first bar's value. An empty steps list makes
                                    // get(0) throw, which skips the chart update.
                                    TypefaceUtil.getInstance().setTypeface(tv_day_step, String.valueOf(barChartData.get(0)), false);
                                    /*初始化图表*/
                                    if (dateType.equals("all")) {
                                        // All-time mode labels the bars with the dates returned by
                                        // the server. The other modes pass dateType and -1 to the
                                        // other generateBarChart overload.
                                        BarChartManager.generateBarChart(mBarChart, stepStatisticsInfo.getDateStrArr(), CalculationMaxVauleUtils.calculationCommonMaxValue("sport", barChartData), new String[]{"#FE7E01"}, new MyCallBackListener(), false, barChartData);
                                    } else {
                                        BarChartManager.generateBarChart(mBarChart, dateType, CalculationMaxVauleUtils.calculationCommonMaxValue("sport", barChartData), new String[]{"#FE7E01"}, new MyCallBackListener(), false, -1, barChartData);
                                    }

                                } catch (Exception e) {
                                }
                            }
                            break;
                    }
                    break;
            }
        }
    }

    /**
     * Network errors and failed requests leave the current chart and labels in place.
     */
    @Override
    public void onError(int requestCode, Exception e) {

    }

    @Override
    public void onFail(int requestCode) {

    }

    /**
     * 加载横轴数据
     */
    private void calcXAxisData(String startTime, String endTime, String dateType) {
        // The parameters shadow the fields, so the edits below change only local copies, not
        // startTime and endTime.
        if (dateType.equals("week")) {
            xAxisData = TimeFormatUtils.addDates(startTime.replace("/", "-"), endTime.replace("/", "-"));
        } else if (dateType.equals("month")) {
            // Appends "-01" and "-31" to the month value, so the label range runs from day 1 to
            // day 31.
            startTime = startTime.replace("/", "-") + "-01";
            endTime = endTime.replace("/", "-") + "-31";
            xAxisData = TimeFormatUtils.addDates(startTime, endTime);
        } else if (dateType.equals("year")) {
            // With startTime Y, the labels become "Y-1" through "Y-12". An "all" request matches
            // none of these branches and keeps the old labels.
            xAxisData.clear();
            for (int i = 1; i <= 12; i++) {
                xAxisData.add(startTime + "-" + i);
            }
        }
    }

    /**
     * 监听指针指向的坐标
     */
    class MyCallBackListener implements MyMarkerView.Callback {

        /**
         * x is truncated to a list index; for example, x = 2.7 reads xAxisData.get(2).
         */
        @Override
        public void onCallback(float x, String y) {
            // The size check prevents an out-of-range read when the chart has more bars than
            // labels, as can happen in all-time mode.
            if (xAxisData != null && xAxisData.size() > (int) x) {
                TypefaceUtil.getInstance().setTypeface(tv_step_time, xAxisData.get((int) x).replace("-", "/"), false);
            }
            // The value label is updated even when no date label matched.
            TypefaceUtil.getInstance().setTypeface(tv_day_step, y, false);
        }
    }
}

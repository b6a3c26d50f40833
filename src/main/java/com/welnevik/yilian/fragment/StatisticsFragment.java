/*
 * Shows a user's sport statistics for a chosen week, month, year or all time. The constructor
 * argument picks the kind of period. onCreateView binds the views, and initSPView fills a
 * horizontal selector with selectable periods; each selection sets startTime and endTime and calls
 * sportStatisticsSportInfo. That method rebuilds the x-axis labels and posts the period to the
 * server. The reply arrives in onSucceed through the NetWorkListener callbacks, which fills the
 * summary text views and draws the bar chart, and tapping a bar calls MyCallBackListener, which
 * looks up the matching label in xAxisData.
 */
package com.welnevik.yilian.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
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
import com.welnevik.yilian.bean.StatisticsInfo;
import com.welnevik.yilian.okHttpUtils.HttpApi;
import com.welnevik.yilian.okHttpUtils.okHttpUtils;
import com.welnevik.yilian.tools.JsonUtilComm;
import com.welnevik.yilian.tools.Utility;
import com.welnevik.yilian.utils.CalculationDateUtils;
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

public class StatisticsFragment extends BaseFragment implements NetWorkListener {
    @BindView(R.id.alhv_sport_statistics)
    AutoLocateHorizontalView alhv_sport_statistics;

    @BindView(R.id.tv_select_time)
    TextView tv_select_time;
    @BindView(R.id.tv_day_sport_km)
    TextView tv_day_sport_km;

    @BindView(R.id.tv_sport_number)
    TextView tv_sport_number;
    @BindView(R.id.tv_sport_total_distance)
    TextView tv_sport_total_distance;

    @BindView(R.id.tv_sport_number_step)
    TextView tv_sport_number_step;
    @BindView(R.id.tv_sport_time)
    TextView tv_sport_time;

    @BindView(R.id.tv_sport_kcal)
    TextView tv_sport_kcal;
    @BindView(R.id.tv_sport_speed)
    TextView tv_sport_speed;

    @BindView(R.id.bc_sport_statistics)
    BarChart mBarChart;

    /**
     * One label per bar index, read by MyCallBackListener to show the tapped bar's date;
     * calcXAxisData rebuilds it before every request.
     */
    private List<String> xAxisData = new ArrayList<>();
    /**
     * Bar heights from the last successful reply, kept in the order the server sent them.
     */
    private List<Float> barChartData = new ArrayList<>();
    private DateAdapter1 adapter;
    /**
     * data holds the values read when the selection changes; viewData holds display strings whose
     * two ends are joined by 到, used for the initial week range and the initial month.
     */
    private List<String> data, viewData;
    /**
     * One of week, month, year or all; it is sent as the request's dateType and chooses how the x
     * labels are built.
     */
    private String dateType;
    private List<String> dataWeek = new ArrayList<>();
    /**
     * Period bounds sent to the server with '-' separators; for month and year both hold the same
     * value.
     */
    private String startTime = "";
    private String endTime = "";
    /**
     * 0 is week, 1 month, 2 year; any value of 3 or more means all time with no selector.
     */
    private int dataType;

    public StatisticsFragment() {
    }

    /**
     * The system recreates a fragment through the no-argument constructor, so after recreation
     * dataType is back to 0 (week).
     */
    @SuppressLint("ValidFragment")
    public StatisticsFragment(int type) {
        this.dataType = type;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_statistics, container, false);
        // Views must be bound before initSPView, which uses the selector.
        ButterKnife.bind(this, view);
        initSPView();
        return view;
    }

    /**
     * onCreateView inflates fragment_statistics itself.
     */
    @Override
    public int getLayoutRes() {
        return 0;
    }


    @Override
    public void initView() {

    }

    private void initSPView() {
        if (dataType < 3) {
            switch (dataType) {
                case 0:
                    dateType = "week";
                    data = new ArrayList<>();
                    viewData = new ArrayList<>();
                    //生成按周划分的可选时间段
                    for (int i = -12; i < 2; i++) {
                        // i runs from -12 to 1, so 14 weeks; each passes day offsets i*7+1 to
                        // i*7+7, e.g. -83 to -77 for i = -12 and 8 to 14 for i = 1.
                        dataWeek.add(CalculationDateUtils.getLastWeekInterval(i * 7 + 1, i * 7 + 7));
                    }
                    // Uses the same 14 offsets so each index in data and viewData matches the
                    // dataWeek entry the adapter shows.
                    for (int i = -12; i < 2; i++) {
                        String data_String;
                        data_String = CalculationDateUtils.getLastWeek(i * 7 + 1, i * 7 + 7);
                        data.add(data_String);
                        String viewData_String;
                        String[] dataTime = CalculationDateUtils.getLastWeekPost(i * 7 + 1, i * 7 + 7);
                        viewData_String = dataTime[0] + "到" + dataTime[1];
                        viewData.add(viewData_String);
                    }
                    // The selector displays dataWeek, while the listener reads data at the same
                    // index.
                    adapter = new DateAdapter1(getActivity(), dataWeek);
                    // The initial range is the last week, matching the initial position set below;
                    // splitting on 到 returns its two ends.
                    String[] timeDate = viewData.get(viewData.size() - 1).split("到");
                    startTime = timeDate[0].replace("/", "-");
                    endTime = timeDate[1].replace("/", "-");
                    break;
                case 1:
                    dateType = "month";

                    data = new ArrayList<>();
                    viewData = new ArrayList<>();
                    // Eleven months, i from 10 down to 0, so the list runs oldest first and ends
                    // at offset 0.
                    for (int i = 10; i > -1; i--) {
                        data.add(CalculationDateUtils.getLastYear(i));
                        viewData.add(CalculationDateUtils.getLastYearTwo(i));
                    }
                    String last = viewData.get(viewData.size() - 1);
                    startTime = last.replace("/", "-");
                    endTime = last.replace("/", "-");
                    adapter = new DateAdapter1(getActivity(), data);
                    break;
                case 2:
                    dateType = "year";
                    data = new ArrayList<>();
                    // Twelve years from the current one back to eleven before, reversed so they
                    // ascend; for a current year Y the list is Y-11 to Y and the last entry, Y, is
                    // the initial selection.
                    int year = Integer.parseInt(CalculationDateUtils.getYear(0));
                    for (int i = 0; i < 12; i++) {
                        data.add(year + "");
                        year--;
                    }
                    Collections.reverse(data);

                    startTime = data.get(data.size() - 1).replace("/", "-");
                    endTime = data.get(data.size() - 1).replace("/", "-");
                    adapter = new DateAdapter1(getActivity(), data);
                    break;
            }

            //绘制RecycleView
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            alhv_sport_statistics.setLayoutManager(linearLayoutManager);
            // Every selection change sends a request; a position past the end of data keeps the
            // previous start and end but still requests.
            alhv_sport_statistics.setOnSelectedPositionChangedListener(new AutoLocateHorizontalView.OnSelectedPositionChangedListener() {
                @Override
                public void selectedPositionChanged(int pos) {
                    if (pos < data.size()) {
                        if (dataType == 2) {
                            if (data.size() > pos) {
                                startTime = data.get(pos);
                                endTime = data.get(pos);
                            }
                        } else {
                            if (dataType == 0) {
                                // Week entries are split on 到 into start and end, with '/' turned
                                // into '-'.
                                String time = data.get(pos);
                                String[] timeString = time.split("到");
                                startTime = timeString[0].replace("/", "-");
                                endTime = timeString[1].replace("/", "-");
                            } else {
                                startTime = data.get(pos);
                                endTime = data.get(pos);
                            }

                        }
                    }
                    sportStatisticsSportInfo();
                }
            });
            //位置设置
            alhv_sport_statistics.setInitPos(data.size() - 1);
            //数据适配器
            alhv_sport_statistics.setAdapter(adapter);
        } else {
            // The all-time view has no selector: startTime and endTime stay empty and a single
            // request is sent at once.
            dateType = "all";
            sportStatisticsSportInfo();
        }

    }

    /**
     * 运动统计::概要信息
     */
    private void sportStatisticsSportInfo() {
        // Labels are rebuilt before the request so they match the period the reply will cover.
        calcXAxisData(startTime, endTime, dateType);
        try {
            // Any exception while building or sending the request is swallowed, so nothing is sent
            // and the views keep their old values.
            JSONObject parameter = okHttpUtils.getJsonParams();
            parameter.put("userId", spUtils.getUserId());
            parameter.put("dateType", dateType);
            parameter.put("startTime", startTime.replace("/", "-"));
            parameter.put("endTime", endTime.replace("/", "-"));
            okHttpUtils.postJson(HttpApi.SPORT_STATISTICS_SPORT_INFO, parameter, HttpApi.SPORT_STATISTICS_SPORT_INFO_ID, this, getActivity());
        } catch (Exception e) {
        }
    }

    /**
     * Errors and failed statuses leave the displayed figures unchanged.
     */
    @Override
    public void onError(int requestCode, Exception e) {
    }

    @Override
    public void onFail(int statusCode) {
    }

    @Override
    public void onSucceed(JSONObject jsonObject, int requestCode, CommonalityModel baseModel) throws JSONException {
        // Only a reply with status code "200" is used, and only when its data field is not null.
        if (jsonObject != null && baseModel != null && !Utility.isEmpty(baseModel.getStatusCode()) && "200".equals(baseModel.getStatusCode())) {
            if (requestCode == HttpApi.SPORT_STATISTICS_SPORT_INFO_ID) {
                if (!jsonObject.isNull("data")) {
                    try {
                        StatisticsInfo statisticsInfo = JsonUtilComm.jsonToBean(jsonObject.optJSONObject("data").toString(), StatisticsInfo.class);
                        TypefaceUtil.getInstance().setTypeface(tv_sport_number, statisticsInfo.getRecordCount(), false);
                        TypefaceUtil.getInstance().setTypeface(tv_sport_total_distance, statisticsInfo.getDistance(), false);
                        TypefaceUtil.getInstance().setTypeface(tv_sport_number_step, statisticsInfo.getStep(), false);
                        TypefaceUtil.getInstance().setTypeface(tv_sport_time, statisticsInfo.getDuration(), false);
                        TypefaceUtil.getInstance().setTypeface(tv_sport_kcal, statisticsInfo.getEnergy(), false);
                        TypefaceUtil.getInstance().setTypeface(tv_sport_speed, statisticsInfo.getAvgStep(), false);
                        // Cleared so bars from the previous period don't remain.
                        barChartData.clear();
                        for (int i = 0; i < statisticsInfo.getSportDistances().size(); i++) {
                            barChartData.add(Float.valueOf(statisticsInfo.getSportDistances().get(i)));
                        }
                        float maxNumber;
                        // The y-axis top is 30% above the largest bar, e.g. 20 gives 26, and an
                        // all-zero set uses 10. An empty list makes Collections.max throw; the
                        // catch below absorbs it after the text views were already updated, so the
                        // chart is not redrawn.
                        float maxValueF = Collections.max(barChartData);
                        if (maxValueF == 0) {
                            maxNumber = 10;
                        } else {
                            double maxValue = Double.valueOf(maxValueF);
                            maxNumber = (float) (maxValue + maxValue * 0.3);
                        }
                        if (dateType.equals("week")) {
                            //范围时间是否包含今日、展示时间进行对照判断
                            if (statisticsInfo.getDateStrArr().contains(DateUtil.getDayDate())) {
                                TypefaceUtil.getInstance().setTypeface(tv_select_time, DateUtil.getDayDate().replace("-", "/"), false);
                            } else {
                                TypefaceUtil.getInstance().setTypeface(tv_select_time, startTime.replace("-", "/"), false);
                            }
                        } else {
                            TypefaceUtil.getInstance().setTypeface(tv_select_time, startTime.replace("-", "/"), false);
                        }

                        // Shows the first bar's value until a bar is tapped.
                        TypefaceUtil.getInstance().setTypeface(tv_day_sport_km, String.valueOf(barChartData.get(0)), false);
                        //判断是否为全部类型
                        if (dateType.equals("all")) {
                            // All-time labels come from the server's date list; the other kinds
                            // pass dateType to the chart manager instead.
                            BarChartManager.generateBarChart(mBarChart, statisticsInfo.getDateStrArr(), maxNumber, new String[]{"#FE7E01"}, new MyCallBackListener(), 2, false, barChartData);
                        } else {
                            BarChartManager.generateBarChart(mBarChart, dateType, maxNumber, new String[]{"#FE7E01"}, new MyCallBackListener(), 2, false, barChartData);
                        }

                    } catch (Exception e2) {
                    }
                }
            }
        }
    }

    /**
     * For week, lists the dates from start to end; for month, from day 01 to day 31 of the month
     * string; for year, clears the list and adds year-1 through year-11; for all, leaves the list
     * as it was.
     */
    private void calcXAxisData(String startTime, String endTime, String dateType) {
        if (dateType.equals("week")) {
            xAxisData = TimeFormatUtils.addDates(startTime.replace("/", "-"), endTime.replace("/", "-"));
        } else if (dateType.equals("month")) {
            String newStartTime = startTime.replace("/", "-");
            String newEndTime = endTime.replace("/", "-");
            xAxisData = TimeFormatUtils.addDates(newStartTime + "-01", newEndTime + "-31");
        } else if (dateType.equals("year")) {
            xAxisData.clear();
            for (int i = 1; i < 12; i++) {
                xAxisData.add(startTime + "-" + i);
            }
        }
    }

    /**
     * Receives the tapped bar's x value and a display string. The x value, truncated to int,
     * indexes xAxisData, and labels past the list's end are skipped, while the display string is
     * always shown.
     */
    class MyCallBackListener implements MyMarkerView.Callback {
        @Override
        public void onCallback(float value, String skpStr) {
            if (xAxisData != null && xAxisData.size() > (int) value) {
                TypefaceUtil.getInstance().setTypeface(tv_select_time, xAxisData.get((int) value).replace("-", "/"), false);
            }
            TypefaceUtil.getInstance().setTypeface(tv_day_sport_km, skpStr, false);
        }
    }
}

/*
 * Shows a monthly sport report. A horizontal month picker triggers a network request, and the
 * reply fills a line chart, two bar charts, a pie chart, several text summaries and a province
 * map. initData builds the month list, connects the picker's selection callback to
 * monthReportDetail, and starts the picker on the last month. monthReportDetail posts userId and
 * reportDate with this fragment as listener, and onSucceed parses the reply into MonthlyReportInfo
 * and redraws the views from it. The picker callback and the request share reportDate and the
 * month list, and the map view and the colouring step share myMap.
 */
package com.welnevik.yilian.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.aiceking.chinamap.model.ChinaMapModel;
import com.aiceking.chinamap.util.SvgUtil;
import com.aiceking.chinamap.view.ChinaMapView;
import com.welnevik.yilian.Interface.NetWorkListener;
import com.welnevik.yilian.R;
import com.welnevik.yilian.activityDevice.BarChartManager;
import com.welnevik.yilian.activityDevice.LineChartManager;
import com.welnevik.yilian.activityDevice.PieChartManager;
import com.welnevik.yilian.adapter.DateAdapter1;
import com.welnevik.yilian.base.BaseFragment;
import com.welnevik.yilian.bean.CommonalityModel;
import com.welnevik.yilian.bean.MonthlyReportInfo;
import com.welnevik.yilian.okHttpUtils.HttpApi;
import com.welnevik.yilian.okHttpUtils.okHttpUtils;
import com.welnevik.yilian.tools.JsonUtilComm;
import com.welnevik.yilian.tools.Utility;
import com.welnevik.yilian.utils.CalculationDateUtils;
import com.welnevik.yilian.utils.CalculationMaxVauleUtils;
import com.welnevik.yilian.utils.ColorChangeUtil;
import com.welnevik.yilian.widget.AutoLocateHorizontalView;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.LineDataSet;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MonthlyReportFragment extends BaseFragment implements NetWorkListener {


    @BindView(R.id.energy_month_sport)
    BarChart energy_month_sport;
    @BindView(R.id.time_month_sport)
    PieChart time_month_sport;
    @BindView(R.id.step_month_sport)
    BarChart step_month_sport;
    @BindView(R.id.alhv_month_statistics)
    AutoLocateHorizontalView alhv_month_statistics;
    @BindView(R.id.lc_month_sport)
    LineChart lc_month_sport;
    @BindView(R.id.cmv_month_report)
    ChinaMapView cmv_month_report;
    @BindView(R.id.tv_month_kcal)
    TextView tv_month_kcal;
    @BindView(R.id.tv_month_time)
    TextView tv_month_time;
    @BindView(R.id.tv_month_max_step)
    TextView tv_month_max_step;
    @BindView(R.id.tv_month_step)
    TextView tv_month_step;
    /**
     * Month sent to the server. The picker callback sets it, and any "/" in it is turned into "-"
     * just before sending.
     */
    private String reportDate;
    private DateAdapter1 adapter;

    PieChartManager pieChartManager;
    /**
     * Province model handed to the map view in initData; onSucceed recolours this same object and
     * then asks the view to redraw.
     */
    private ChinaMapModel myMap;
    /**
     * Month labels in picker order; a position from the picker's selection callback is looked up
     * directly here.
     */
    private List<String> data;

    @Override
    public int getLayoutRes() {
        return 0;
    }

    @Override
    public void initView() {

    }

    /**
     * The layout is inflated here directly. Binding must finish before initData runs, because
     * initData reads the bound chart, map and picker views.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_month_report, container, false);
        ButterKnife.bind(this, view);
        // Only a starting value: initData replaces it with the last entry of the month list.
        reportDate = "2019-05";

        initData();

        return view;
    }

    private void initData() {
        pieChartManager = new PieChartManager(time_month_sport);

        myMap = new SvgUtil(getActivity()).getProvinces();
        cmv_month_report.setMap(myMap);


        cmv_month_report.setOnChoseProvince(new ChinaMapView.onProvinceClickLisener() {
            @Override
            public void onChose(String province) {

            }
        });


        data = new ArrayList<>();
        // Counting i from 10 down to 0 adds 11 entries. After the last one is removed below, 10
        // remain, at indices 0 to 9.
        for (int i = 10; i > -1; i--) {
            data.add(CalculationDateUtils.getLastYear(i));
        }
        //删除当前日期
        data.remove(data.size() - 1);

        // With 10 entries this is index 9, the same entry the picker is set to below, so the
        // default month matches the first selection.
        reportDate = data.get(data.size() - 1);

        adapter = new DateAdapter1(getActivity(), data);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        alhv_month_statistics.setLayoutManager(layoutManager);

        //当滚动停止时，自动选定某一项
        // 回调被选中项 position
        alhv_month_statistics.setOnSelectedPositionChangedListener(new AutoLocateHorizontalView.OnSelectedPositionChangedListener() {
            @Override
            public void selectedPositionChanged(int position) {
                // Ignores a position past the end, e.g. 10 with a 10-entry list, which get would
                // reject with IndexOutOfBoundsException.
                if (position < data.size()) {
                    reportDate = data.get(position);
                    monthReportDetail();
                }
            }
        });
        alhv_month_statistics.setInitPos(data.size() - 1); // 数据滚动到尾部
        alhv_month_statistics.setAdapter(adapter);


    }

    //    月度运动报告详情接口
    private void monthReportDetail() {
        // An exception while building or sending the request is caught and dropped, so no request
        // goes out and no view changes.
        try {
            JSONObject provinvejson = okHttpUtils.getJsonParams();
            provinvejson.put("userId", spUtils.getUserId());
            provinvejson.put("reportDate", reportDate.replace("/", "-"));
            // The reply reaches onSucceed with GET_MONTH_REPORT_DETAIL_ID as taskId, the only task
            // that method handles.
            okHttpUtils.postJson(HttpApi.GET_MONTH_REPORT_DETAIL, provinvejson, HttpApi.GET_MONTH_REPORT_DETAIL_ID, MonthlyReportFragment.this, getActivity());
        } catch (Exception e) {
        }
    }

    @Override
    public void onSucceed(JSONObject result, int taskId, CommonalityModel commonalityModel) throws JSONException {
        // Nothing is drawn unless both objects exist and the status code is exactly the string
        // "200"; an empty code also returns early.
        if (result == null || commonalityModel == null)
            return;
        if (Utility.isEmpty(commonalityModel.getStatusCode()))
            return;
        if (!"200".equals(commonalityModel.getStatusCode()))
            return;

        switch (taskId) {

            case HttpApi.GET_MONTH_REPORT_DETAIL_ID:
                // A missing or JSON-null "data" field ends handling and leaves the previous charts
                // in place.
                if (result.isNull("data")) {
                    return;
                }
                // An exception at any step below, such as a date that does not match yyyy-MM or a
                // missing part of the reply, skips every update after it but keeps the ones
                // already applied.
                try {
                    String data = result.optJSONObject("data").toString();
                    MonthlyReportInfo monthlyReportInfo = JsonUtilComm.jsonToBean(data, MonthlyReportInfo.class);

//                    获取列表数据

                    MonthlyReportInfo.MonthReportStepLineChartDtoBean monthReportStepLineChartDto = monthlyReportInfo.getMonthReportStepLineChartDto();
                    List<Float> month_statistics = new ArrayList<>();
                    List<String> month_data = new ArrayList<>();
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM");
                    SimpleDateFormat dateFormat = new SimpleDateFormat("MM月");
                    // Steps and dateStrArr are paired by index, and the loop is bounded by steps,
                    // so dateStrArr needs at least as many entries. Each date is reformatted, e.g.
                    // "2019-05" becomes "05月".
                    for (int i = 0; i < monthReportStepLineChartDto.getSteps().size(); i++) {
                        month_statistics.add(Float.valueOf(monthReportStepLineChartDto.getSteps().get(i)));
                        month_data.add(dateFormat.format(simpleDateFormat.parse(monthReportStepLineChartDto.getDateStrArr().get(i))));
                    }

                    // The axis maximum comes from calculationCommonMaxValue over the same step
                    // values that are plotted.
                    LineChartManager.generateLineChartNOY(lc_month_sport, month_statistics, month_data, "#7EBDFC", LineDataSet.Mode.LINEAR,
                            true,
                            true,
                            CalculationMaxVauleUtils.calculationCommonMaxValue("sport", month_statistics));
//                    柱形图
                    MonthlyReportInfo.MonthReportStepKCalDtoBean monthReportStepKCalDto = monthlyReportInfo.getMonthReportStepKCalDto();
                    List<Float> list_month = new ArrayList<>();
                    for (int i = 0; i < monthReportStepKCalDto.getSteps().size(); i++) {
                        list_month.add(Float.valueOf(monthReportStepKCalDto.getSteps().get(i)));
                    }

                    // The promotion string picks the text format: one containing "-", such as
                    // "-5", uses sport_month_step_statistics, and any other uses
                    // sport_month_step_statistics_compared.
                    if (monthReportStepLineChartDto.getPromotion().contains("-")) {
                        tv_month_step.setText(String.format(getResources().getString(R.string.sport_month_step_statistics), monthReportStepLineChartDto.getPromotion()));
                    } else {
                        tv_month_step.setText(String.format(getResources().getString(R.string.sport_month_step_statistics_compared), monthReportStepLineChartDto.getPromotion()));
                    }
                    BarChartManager.generateBarChart(step_month_sport, "month", CalculationMaxVauleUtils.calculationCommonMaxValue("sport", list_month), new String[]{"#7FBFFF"}, null, false, true, list_month);
                    // Calorie values come from the same DTO as the step bars above and go to the
                    // energy chart, each with its own computed maximum.
                    List<Float> month_dayStatistics1 = new ArrayList<>();
                    for (int i = 0; i < monthReportStepKCalDto.getKcals().size(); i++) {
                        month_dayStatistics1.add(Float.valueOf(monthReportStepKCalDto.getKcals().get(i)));
                    }
                    tv_month_time.setText(String.format(getResources().getString(R.string.sport_month_step_statistics), monthlyReportInfo.getMonthSectionReportDto().getTotalTime()));
                    BarChartManager.generateBarChart(energy_month_sport, "month", CalculationMaxVauleUtils.calculationCommonMaxValue("sport", month_dayStatistics1), new String[]{"#7FBFFF"}, null, false, true, month_dayStatistics1);
                    tv_month_kcal.setText(String.format(getResources().getString(R.string.sport_month_step_consumption), monthReportStepKCalDto.getSumKCal(), monthReportStepKCalDto.getMaxKCal()));
                    tv_month_max_step.setText(String.format(getResources().getString(R.string.sport_month_step_max), monthReportStepKCalDto.getMaxStep(), monthReportStepKCalDto.getAvgStep()));

                    // Uses the manager created in initData, so the pie chart is rebuilt in place
                    // on each reply.
                    pieChartManager.setPieChart(monthlyReportInfo.getMonthSectionReportDto());


                    //按省份列表改变地图颜色
                    List<String> list_province = new ArrayList<>();
                    // Only province names are collected. They are applied to myMap, the model the
                    // map view already holds, and chingeMapColors then makes the view show the new
                    // colours.
                    for (int i = 0; i < monthlyReportInfo.getMonthSectionReportDto().getProvinces().size(); i++) {
                        list_province.add(monthlyReportInfo.getMonthSectionReportDto().getProvinces().get(i).getProvinceName());
                    }
                    ColorChangeUtil.changeMapColors(myMap, list_province);
                    cmv_month_report.chingeMapColors();


                } catch (Exception e) {

                }

                break;

        }

    }

    @Override
    public void onFail(int taskId) {

    }

    @Override
    public void onError(int taskId, Exception ex) {

    }
}

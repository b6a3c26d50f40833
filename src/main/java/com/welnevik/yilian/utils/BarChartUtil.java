/*
 * Sets up an MPAndroidChart BarChart and fills it with up to three bar series parsed from lists of
 * numeric strings. The two setup methods configure the axes, marker, legend and Y range, store the
 * chart in mChart, call setData, and then clear mChart. The full-screen variant differs in its
 * marker layout and in how it resets the Y maximum. setData builds X labels from the period type,
 * turns each non-null list into a series indexed by position, colours the series by dataType, and
 * draws the result into mChart.
 */
package com.welnevik.yilian.utils;

import android.content.Context;
import android.graphics.Color;

import com.welnevik.yilian.R;
import com.welnevik.yilian.activityDevice.CommonValueFormatter;
import com.welnevik.yilian.widget.MyMarkerView;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import java.util.ArrayList;
import java.util.List;

public class BarChartUtil {
    /**
     * setData draws into this shared field; a setup call sets it to its chart and clears it after
     * drawing, so it does not keep a closed screen's chart.
     */
    public static BarChart mChart;
    /**
     * type selects the X labels, date is split on "-" into year and month for "month", dataType
     * selects colours and the default Y maximum, and maxTextType is passed to the marker view.
     * Every value must parse as a number, or isHasValue and setData throw NumberFormatException.
     */
    public static void setBarChartData(Context context, BarChart barChart, OnChartValueSelectedListener listener, String type, String date, List<String> vlaues1, List<String> vlaues2, List<String> vlaues3, String dataType,int maxTextType) {
        mChart = barChart;
        barChart.setScaleEnabled(false);
        barChart.setOnChartValueSelectedListener(listener);
        barChart.setDrawValueAboveBar(true);
        barChart.setPinchZoom(true); //设置按比例放缩柱状图

        //XY轴的设置
        barChart.setExtraBottomOffset(10);//设置底部偏移间距
        barChart.setDrawBarShadow(false);//设置不显示柱子阴影
        barChart.setDrawGridBackground(false);//设置不显示网格

        barChart.setScaleYEnabled(false);//不允许Y轴缩放
        barChart.setDoubleTapToZoomEnabled(false);

        XAxis x = barChart.getXAxis();
        x.setPosition(XAxis.XAxisPosition.BOTTOM);//设置X轴在底部显示
        x.setDrawGridLines(false);//设置X轴不显示网格


        MyMarkerView markerView = new MyMarkerView(context, R.layout.custom_marker_view,maxTextType);
        barChart.setMarkerView(markerView);

        //设置图例
        Legend legend = barChart.getLegend();
        // The legend is hidden, so the text, form and wrap settings below take effect only if it
        // is enabled again.
        legend.setEnabled(false);
        legend.setTextSize(10);
        legend.setFormSize(10);
        legend.setForm(Legend.LegendForm.CIRCLE);
        legend.setWordWrapEnabled(true);

        XAxis xAxis = barChart.getXAxis();
        xAxis.setLabelRotationAngle(0);//设置X轴标签显示为水平
        xAxis.setTextSize(9);
        xAxis.setTextColor(Color.parseColor("#787878"));

        //设置左侧y轴
        YAxis yAxis = barChart.getAxisLeft();
        yAxis.setValueFormatter(new MyYValueFormatter());
        yAxis.setDrawGridLines(true);
        // Leaves 30 percent headroom above the tallest bar when the axis scales automatically.
        yAxis.setSpaceTop(30);
        yAxis.setTextSize(9);
        yAxis.setTextColor(Color.parseColor("#787878"));
        // Pins the bottom of the Y axis at zero.
        yAxis.setAxisMinValue(0);
        yAxis.setGridColor(Color.parseColor("#cccccc"));


        YAxis rightYAxis = barChart.getAxisRight();
        rightYAxis.setEnabled(false);
        // If every value is 12 or below, the top is fixed at 12 for sleep and 100 otherwise. For
        // example, sleep values [7.5, 9] show 0–12. A single value above 12 clears any earlier
        // maximum and leaves the top to auto-scale.
        if (!isHasValue(vlaues1, vlaues2, vlaues3)) { //没有大于12的值
            if ("sleep".equals(dataType)) {
                yAxis.setAxisMaxValue(12f);
            } else {
                yAxis.setAxisMaxValue(100f);
            }
        } else {
            yAxis.resetAxisMaxValue();
        }
        // setData draws through mChart, so the assignment at the top of this method must come
        // first.
        setData(type,date,vlaues1, vlaues2, vlaues3, dataType);
        mChart = null;
    }

    /**
     * Must run inside a setup call, while mChart holds its chart.
     */
    public static void setData(String type,String date, List<String> vlaues1, List<String> vlaues2, List<String> vlaues3, String dataType) {
        ArrayList<String> xLabelList = new ArrayList<>();
        // "day" yields "00点" to "23点" plus an empty 25th label. An unmatched type leaves the list
        // empty.
        if ("day".equals(type)) {
            for (int i = 0; i < 24; i++) {
                if(i < 10){
                    xLabelList.add("0"+i + "点");
                }else{
                    xLabelList.add(i + "点");
                }

            }
            xLabelList.add("");
        } else if ("week".equals(type)) {
            xLabelList.add("周一");
            xLabelList.add("周二");
            xLabelList.add("周三");
            xLabelList.add("周四");
            xLabelList.add("周五");
            xLabelList.add("周六");
            xLabelList.add("周日");
        } else if ("month".equals(type)) {
            // The first two dash-separated parts are read as year and month; one label per day is
            // made, from 1号 up to the count that getMonthOfDay returns.
            String[] split = date.split("-");
            int day = CalculationDateUtils.getMonthOfDay(Integer.parseInt(split[0]), Integer.parseInt(split[1]));
            for (int i = 1; i < day + 1; i++) {
                xLabelList.add(i + "号");
            }
        }else if("year".equals(type)){
            for (int i = 1; i < 13; i++) {
                if(i < 10){
                    xLabelList.add("0" + i + "月");
                }else{
                    xLabelList.add(i + "月");
                }
            }
        }

        // Each entry's x is its list position, so value i of every series lines up with label i;
        // for example, values1 ["3","5"] gives entries (0,3) and (1,5).
        ArrayList<BarEntry> mEntityList1 = new ArrayList<>();
        ArrayList<BarEntry> mEntityList2 = new ArrayList<>();
        ArrayList<BarEntry> mEntityList3 = new ArrayList<>();
        if(vlaues1 != null){
            for (int i = 0; i < vlaues1.size(); i++) {
                mEntityList1.add(new BarEntry(i, Float.parseFloat(vlaues1.get(i))));
            }
        }
        if(vlaues2 != null){
            for (int i = 0; i < vlaues2.size(); i++) {
                mEntityList2.add(new BarEntry(i, Float.parseFloat(vlaues2.get(i))));
            }
        }
        if(vlaues3 != null){
            for (int i = 0; i < vlaues3.size(); i++) {
                mEntityList3.add(new BarEntry(i, Float.parseFloat(vlaues3.get(i))));
            }
        }

        BarDataSet mDataSet1 = new BarDataSet(mEntityList1, "一季度");
        BarDataSet mDataSet2 = new BarDataSet(mEntityList2, "二季度");
        BarDataSet mDataSet3 = new BarDataSet(mEntityList3, "三季度");
        // A dataType that matches no branch keeps the library's default colour for all three sets.
        if ("sleep".equals(dataType)) {
            mDataSet1.setColor(Color.rgb(145, 66, 229));
            mDataSet2.setColor(Color.rgb(204, 121, 242));
            mDataSet3.setColor(Color.rgb(240, 207, 255));
        } else if ("bloodPressure".equals(dataType)) {
            mDataSet1.setColor(Color.rgb(254, 184, 117));//feb875
            mDataSet2.setColor(Color.rgb(248, 100, 55));
            mDataSet3.setColor(Color.rgb(240, 207, 255));
        }else if("vitalCapacity".equals(dataType)){
            mDataSet1.setColor(Color.rgb(58, 156, 246));
            mDataSet2.setColor(Color.rgb(248, 100, 55));
            mDataSet3.setColor(Color.rgb(240, 207, 255));
            if("week".equals(type)){

            }else if("year".equals(type)){

            }
        }else if("drinkingWater".equals(dataType)){
            mDataSet1.setColor(Color.rgb(95, 192, 254));
            mDataSet2.setColor(Color.rgb(248, 100, 55));
            mDataSet3.setColor(Color.rgb(240, 207, 255));
            if("week".equals(type)){

            }else if("year".equals(type)){

            }
        }

        ArrayList<IBarDataSet> mBarDataSets = new ArrayList<>();
        // Only non-null lists become series. An empty but non-null list still adds an empty data
        // set.
        if (vlaues1 != null) {
            mBarDataSets.add(mDataSet1);
        }
        if (vlaues2 != null) {
            mBarDataSets.add(mDataSet2);
        }
        if (vlaues3 != null) {
            mBarDataSets.add(mDataSet3);
        }

        BarData mBarData = new BarData(mBarDataSets);
        // Values stay enabled but are drawn in a transparent colour, so no number shows above the
        // bars.
        mBarData.setValueFormatter(new CustomerValueFormatter());
        mBarData.setDrawValues(true);//是否显示在柱子上方的值，默认是true
        mBarData.setValueTextColor(Color.TRANSPARENT);//设置柱上文字颜色
        mBarData.setValueTextSize(13);
        // The X formatter maps each entry index to xLabelList, so labels and value positions must
        // share the same order.
        mChart.getXAxis().setValueFormatter(new CommonValueFormatter(xLabelList));
        mChart.setData(mBarData);
        // Animates both axes over 800 ms each.
        mChart.animateXY(800, 800);
        //设置可显示的数据范围
        mChart.setVisibleXRangeMaximum(200);
        //在刷新图表、更新数据、改变属性后,调用该方法,重新运行和绘制视图
        mChart.invalidate();
    }

    /**
     * Returns true at the first value above 12 in any list, checking the lists in order; null or
     * empty lists are skipped. For example, ["3","15"] returns true at its second element, while
     * ["12","12"] returns false because the comparison is strict.
     */
    private static boolean isHasValue(List<String> vlaues1, List<String> vlaues2, List<String> vlaues3) {
        if (vlaues1 != null && vlaues1.size() > 0) {
            for (int i = 0; i < vlaues1.size(); i++) {
                if (Double.parseDouble(vlaues1.get(i)) > 12) {
                    return true;
                }
            }
        }
        if (vlaues2 != null && vlaues2.size() > 0) {
            for (int i = 0; i < vlaues2.size(); i++) {
                if (Double.parseDouble(vlaues2.get(i)) > 12) {
                    return true;
                }
            }
        }
        if (vlaues3 != null && vlaues3.size() > 0) {
            for (int i = 0; i < vlaues3.size(); i++) {
                if (Double.parseDouble(vlaues3.get(i)) > 12) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Configures the chart like setBarChartData but uses the full-screen marker layout and clears
     * the Y maximum before setting it.
     */
    public static void setBarChartDataFullScreen(Context context, BarChart barChart, OnChartValueSelectedListener listener, String type, String date, List<String> vlaues1, List<String> vlaues2, List<String> vlaues3, String dataType,int maxTextType) {
        mChart = barChart;
        barChart.setScaleEnabled(false);
        barChart.setOnChartValueSelectedListener(listener);
        barChart.setDrawValueAboveBar(true);
        barChart.setPinchZoom(true); //设置按比例放缩柱状图

        //XY轴的设置
        barChart.setExtraBottomOffset(10);//设置底部偏移间距
        barChart.setDrawBarShadow(false);//设置不显示柱子阴影
        barChart.setDrawGridBackground(false);//设置不显示网格

        barChart.setScaleYEnabled(false);//不允许Y轴缩放
        barChart.setDoubleTapToZoomEnabled(false);

        XAxis x = barChart.getXAxis();
        x.setPosition(XAxis.XAxisPosition.BOTTOM);//设置X轴在底部显示
        x.setDrawGridLines(false);//设置X轴不显示网格


        MyMarkerView markerView = new MyMarkerView(context, R.layout.custom_marker_view_full_screen,maxTextType);
        barChart.setMarkerView(markerView);
        // Clearing the maximum first means the fixed 12 or 100 below is set only when no value
        // exceeds 12; otherwise the axis scales on its own, with no else branch needed.
        barChart.getAxisLeft().resetAxisMaxValue();

        //设置图例
        Legend legend = barChart.getLegend();
        legend.setEnabled(false);
        legend.setTextSize(10);
        legend.setFormSize(10);
        legend.setForm(Legend.LegendForm.CIRCLE);
        legend.setWordWrapEnabled(true);

        XAxis xAxis = barChart.getXAxis();
        xAxis.setLabelRotationAngle(0);//设置X轴标签显示为水平
        xAxis.setTextSize(9);
        xAxis.setTextColor(Color.parseColor("#787878"));

        //设置左侧y轴
        YAxis yAxis = barChart.getAxisLeft();
        yAxis.setValueFormatter(new MyYValueFormatter());
        yAxis.setDrawGridLines(true);
        yAxis.setSpaceTop(30);
        yAxis.setTextSize(9);
        yAxis.setTextColor(Color.parseColor("#787878"));
        yAxis.setAxisMinValue(0);
        yAxis.setGridColor(Color.parseColor("#cccccc"));


        YAxis rightYAxis = barChart.getAxisRight();
        rightYAxis.setEnabled(false);
        // As in setBarChartData, this applies 12 for sleep and 100 for every other dataType.
        if (!isHasValue(vlaues1, vlaues2, vlaues3)) { //没有大于12的值
            if ("sleep".equals(dataType)) {
                yAxis.setAxisMaxValue(12f);
            } else {
                yAxis.setAxisMaxValue(100f);
            }
        }
        setData(type,date,vlaues1, vlaues2, vlaues3, dataType);
        // Clearing mChart after drawing keeps a closed screen's chart from being held by the
        // static field.
        mChart = null;
    }
}

/*
 * Sets up MPAndroidChart line charts holding a single data set. Each public method applies shared
 * styling in initChart and builds LineData from a float list whose entries sit at x = 0, 1, 2 ….
 * It then sets an x axis from a date type string or a label list, and a left y axis with a fixed
 * range, before setting the data and invalidating. Because points sit on whole numbers rather than
 * in slots, the x axes run from 0 to the label count minus 1. The horizontal-screen variants reuse
 * these steps and then shrink the axis text.
 */
package com.welnevik.yilian.activityDevice;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v4.content.res.ResourcesCompat;

import com.welnevik.yilian.R;
import com.welnevik.yilian.mvp.entity.MyApplication;
import com.welnevik.yilian.utils.Constants;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds only static helpers with no shared state. Each method works only on the chart passed in.
 */
public class LineChartManager {
    /**
     * Every public method reaches this first, so the one-second animation that draws the line from
     * left to right replays on each update.
     */
    private static void initChart(LineChart mChart) {
        mChart.setTouchEnabled(false);//设置是否可以触摸
        mChart.setDragEnabled(true);//可拖拽
        mChart.setScaleEnabled(false);//不可缩放
        mChart.setPinchZoom(false);
        Description description = new Description();
        description.setEnabled(false);
        mChart.setDescription(description);
        //不显示图例
        Legend mLegend = mChart.getLegend();
        mLegend.setEnabled(false);

        mChart.setBackgroundColor(Color.WHITE);
        //不显示边框
        mChart.setDrawBorders(false);
        //不显示格子
        mChart.setDrawGridBackground(false);
        //动画可选
        mChart.animateX(1000);
    }

    /**
     * Fixes the range to 0..maxY whatever the data, with about five labels and dashed grid lines
     * of 10-unit dashes and 10-unit gaps.
     */
    private static void generateYAxis(LineChart mChart, float maxY) {
        YAxis leftAxis = mChart.getAxisLeft();
        leftAxis.setAxisMinimum(0f);
        leftAxis.setAxisMaximum(maxY);
        leftAxis.setDrawGridLines(true);
        leftAxis.enableGridDashedLine(10f, 10f, 0f);
        leftAxis.setLabelCount(5, false);
        //设置右侧轴和右侧内的文字不可见
        YAxis rightAxis = mChart.getAxisRight();
        rightAxis.setEnabled(false);
    }

    /**
     * Uses a caller-given minY..maxY range with whole-number steps and no grid lines.
     */
    private static void generateYAxis(LineChart mChart, float minY, float maxY) {
        YAxis leftAxis = mChart.getAxisLeft();
        leftAxis.setAxisMinimum(minY);
        leftAxis.setAxisMaximum(maxY);
        leftAxis.setGranularity(1f);
        leftAxis.setDrawGridLines(false);
        //设置右侧轴和右侧内的文字不可见
        YAxis rightAxis = mChart.getAxisRight();
        rightAxis.setEnabled(false);
    }

    /**
     * Asks for about one label per unit of span: minY 0 and maxY 10 request 10 labels, spaced at
     * least 1 apart by the granularity.
     */
    private static void generateScaleYAxis(LineChart mChart, float minY, float maxY) {
        YAxis leftAxis = mChart.getAxisLeft();
        leftAxis.setAxisMinimum(minY);
        leftAxis.setAxisMaximum(maxY);
        leftAxis.setGranularity(1f);
        //设置Y轴刻度
        leftAxis.setLabelCount((int) (maxY - minY), false);
        leftAxis.setDrawScale(true);
        leftAxis.setDrawGridLines(false);
        leftAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // The value is truncated toward zero and given a degree sign, so 36.6 shows as
                // "36°". The single value 33 is shown as "0°".
                int intValue = (int)value;
                if (intValue==33){
                    return  "0°";
                }else {
                    return intValue +"°";
                }
            }
        });
        //设置右侧轴和右侧内的文字不可见
        YAxis rightAxis = mChart.getAxisRight();
        rightAxis.setEnabled(false);
    }

    /**
     * Points sit on whole x values, so the axis ends at labelCount - 1. A 7-entry week array gives
     * 0..6, putting the first and last points on the chart edges.
     */
    private static void generateDateXAxis(XAxis xAxis, String dateType) {
        int labelCount;
        switch (dateType) {
            case "day":
                labelCount = Constants.HEALTH_DATE.day.length;
                break;
            case "week":
                labelCount = Constants.HEALTH_DATE.week.length;
                break;
            case "month":
                labelCount = Constants.HEALTH_DATE.month.length;
                break;
            case "year":
                labelCount = Constants.HEALTH_DATE.year.length;
                break;
            default:
                labelCount = 0;
                break;
        }
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setGranularity(1f);
        xAxis.setAxisMaximum(labelCount - 1f);
        xAxis.setAxisMinimum(0);
        xAxis.setLabelCount(labelCount, false);
        xAxis.setDrawGridLines(false);
        xAxis.setValueFormatter(new DateValueFormatter(dateType));
    }

    /**
     * Uses the same whole-number layout as the date axis: three labels give an axis of 0..2, and
     * each label names the point at its index.
     */
    private static void generateCommonXAxis(XAxis xAxis, final List<String> label) {
        int labelCount = label.size();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setGranularity(1f);
        xAxis.setAxisMaximum(labelCount - 1f);
        xAxis.setAxisMinimum(0);
        xAxis.setLabelCount(labelCount, false);
        xAxis.setDrawGridLines(false);
        xAxis.setValueFormatter(new CommonValueFormatter(label));
    }

    /**
     * Matches generateCommonXAxis apart from setDrawScale(true) and feeding label.size() directly
     * into the range and label count.
     */
    private static void generateScaleXAxis(XAxis xAxis, final List<String> label) {
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setGranularity(1f);
        xAxis.setAxisMaximum(label.size() - 1f);
        xAxis.setAxisMinimum(0);
        xAxis.setDrawScale(true);
        xAxis.setLabelCount(label.size(), false);
        xAxis.setDrawGridLines(false);
        xAxis.setValueFormatter(new CommonValueFormatter(label));
    }

    /**
     * Circles are always drawn, at radius 0.5 and without a hole, in the same colour as the line.
     */
    private static LineData generateHorizontalScreenLineData(List<Float> data, String color,
                                                             LineDataSet.Mode mode, boolean isFillData, boolean isDrawCircles) {
        List<Entry> yVals = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            // The list index becomes x, so values are plotted evenly spaced in list order.
            yVals.add(new Entry(i, data.get(i)));
        }

        LineDataSet lineDataSet = new LineDataSet(yVals, "");
        lineDataSet.setCircleColor(Color.parseColor(color));
        lineDataSet.setDrawCircleHole(false);
        lineDataSet.setDrawCircles(true);
        lineDataSet.setCircleRadius(0.5f);
        lineDataSet.setAxisDependency(YAxis.AxisDependency.LEFT);
        lineDataSet.setDrawValues(false);
        lineDataSet.setMode(mode);
        // The fade_blue drawable is loaded on every call, but it is painted under the line only
        // when isFillData is true.
        Drawable drawable = ResourcesCompat.getDrawable(MyApplication.getContext().getResources(), R.drawable.fade_blue, null);
        lineDataSet.setFillDrawable(drawable);
        lineDataSet.setDrawFilled(isFillData);
        lineDataSet.setColor(Color.parseColor(color));

        return new LineData(lineDataSet);

    }

    /**
     * The circle hole gets the same colour as the circle, so the circles look solid in the line
     * colour.
     */
    private static LineData generateLineData(List<Float> data, String color, LineDataSet.Mode mode, boolean isFillData, boolean isDrawCircles) {
        List<Entry> yVals = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            yVals.add(new Entry(i, data.get(i)));
        }

        LineDataSet lineDataSet = new LineDataSet(yVals, "");
        lineDataSet.setCircleHoleColor(Color.parseColor(color));
        lineDataSet.setCircleColor(Color.parseColor(color));
        lineDataSet.setDrawCircleHole(true);
        lineDataSet.setDrawCircles(isDrawCircles);
        lineDataSet.setDrawValues(false);
        lineDataSet.setMode(mode);
        Drawable drawable = ResourcesCompat.getDrawable(MyApplication.getContext().getResources(), R.drawable.fade_blue, null);
        lineDataSet.setFillDrawable(drawable);
        lineDataSet.setDrawFilled(isFillData);
        lineDataSet.setColor(Color.parseColor(color));

        return new LineData(lineDataSet);

    }

    /**
     * 显示曲线初始化设置一个dataSet
     *
     * @param isFillData    是否填充
     * @param isDrawCircles 是否绘制圆点
     */
    public static void generateLineChart(LineChart mLineChart, List<Float> values, String color,
                                         LineDataSet.Mode mode, boolean isFillData, boolean isDrawCircles, String str, float max) {
        // Builds a date-axis line chart: styling, data, x axis from str and y axis 0..max, then
        // set data and redraw.
        initChart(mLineChart);
        LineData lineData = generateLineData(values, color, mode, isFillData, isDrawCircles);
        XAxis xAxis = mLineChart.getXAxis();
        generateDateXAxis(xAxis, str);
        generateYAxis(mLineChart, max);
        //设置数据
        mLineChart.setData(lineData);
        mLineChart.invalidate();
    }

    /**
     * 显示曲线初始化设置一个dataSet
     *
     * @param xValue        以自定义的的文字作xlabel
     * @param isFillData    是否填充
     * @param isDrawCircles 是否绘制圆点
     */
    public static void generateLineChart(LineChart mLineChart, List<Float> values, List<String> xValue,
                                         String color, LineDataSet.Mode mode,
                                         boolean isFillData, boolean isDrawCircles, float max) {
        // Same as the date variant, but the x axis is labelled from xValue, which is expected to
        // line up index by index with values.
        initChart(mLineChart);
        LineData lineData = generateLineData(values, color, mode, isFillData, isDrawCircles);
        XAxis xAxis = mLineChart.getXAxis();
        generateCommonXAxis(xAxis, xValue);
        generateYAxis(mLineChart, max);
        //设置数据
        mLineChart.setData(lineData);
        mLineChart.invalidate();
    }

    /**
     * 显示曲线初始化设置一个dataSet，不显示Y轴
     *
     * @param xValue        以自定义的的文字作xlabel
     * @param isFillData    是否填充
     * @param isDrawCircles 是否绘制圆点
     */
    public static void generateLineChartNOY(LineChart mLineChart, List<Float> values, List<String> xValue,
                                            String color, LineDataSet.Mode mode,
                                            boolean isFillData, boolean isDrawCircles, float max) {
        initChart(mLineChart);
        LineData lineData = generateLineData(values, color, mode, isFillData, isDrawCircles);
        // Turns value text back on for this chart; generateLineData switched it off for each set.
        lineData.setDrawValues(true);
        XAxis xAxis = mLineChart.getXAxis();
        generateCommonXAxis(xAxis, xValue);

        generateYAxis(mLineChart, max);
        // The 0..max range set just above still scales the line after the axis is disabled; only
        // the axis line and labels disappear.
        mLineChart.getAxisLeft().setEnabled(false);
        //设置数据
        mLineChart.setData(lineData);
        mLineChart.invalidate();
    }

    /**
     * 显示曲线初始化设置一个dataSet
     *
     * @param xValue        以自定义的的文字作xlabel
     * @param isFillData    是否填充
     * @param isDrawCircles 是否绘制圆点
     */
    public static void generateLineChart(LineChart mLineChart, List<Float> values, List<String> xValue,
                                         String color, LineDataSet.Mode mode,
                                         boolean isFillData, boolean isDrawCircles, float minY, float maxY) {
        // Uses the scale axes for both x and y, with the y range given as minY..maxY instead of
        // starting at 0.
        initChart(mLineChart);
        LineData lineData = generateLineData(values, color, mode, isFillData, isDrawCircles);
        XAxis xAxis = mLineChart.getXAxis();
        generateScaleXAxis(xAxis, xValue);
        generateScaleYAxis(mLineChart, minY, maxY);
        //设置数据
        mLineChart.setData(lineData);
        mLineChart.invalidate();
    }

    /**
     * 显示曲线初始化设置一个dataSet
     *
     * @param isFillData    是否填充
     */
    public static void generateHorizontalScreenLineChart(LineChart mLineChart, List<Float> values, String color,
                                                         LineDataSet.Mode mode, boolean isFillData, boolean isDrawCircles, String str, float max) {
        initChart(mLineChart);
        LineData lineData = generateHorizontalScreenLineData(values, color, mode, isFillData, isDrawCircles);
        XAxis xAxis = mLineChart.getXAxis();
        generateDateXAxis(xAxis, str);
        generateYAxis(mLineChart, max);
        //设置数据
        mLineChart.setData(lineData);
        // The text sizes are applied after setData, and the invalidate that follows redraws with
        // the smaller text.
        mLineChart.getXAxis().setTextSize(3);
        mLineChart.getAxisLeft().setTextSize(3);
        mLineChart.invalidate();
    }

    public static void generateHorizontalScreenScaleLineChart(LineChart mLineChart, List<Float> values,
                                                              List<String> xValue, String color, LineDataSet.Mode mode,
                                                              boolean isFillData, boolean isDrawCircles, float minY, float maxY) {
        // Delegates to the minY/maxY generateLineChart, which already sets the data and
        // invalidates. The second invalidate here redraws with the smaller text.
        generateLineChart(mLineChart, values, xValue, color, mode, isFillData, isDrawCircles, minY, maxY);
        mLineChart.getXAxis().setTextSize(3);
        mLineChart.getAxisLeft().setTextSize(3);
        mLineChart.invalidate();
    }
}

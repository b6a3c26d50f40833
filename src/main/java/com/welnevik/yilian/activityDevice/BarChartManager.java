/*
 * Sets up MPAndroidChart bar charts. Each public generate method first applies shared styling
 * through initChart. It then builds a BarData from one or more float series and sets up the x
 * axis, either from a date type string or from the caller's label list. It fixes the left y axis
 * at a given maximum, then sets the data and invalidates so the chart redraws once with everything
 * in place. Bar positions and axis ranges are chosen together so that each x index fills a
 * one-unit slot: a single series is centered in its slot, and several series are grouped across
 * it.
 */
package com.welnevik.yilian.activityDevice;

import android.content.Context;
import android.graphics.Color;

import com.welnevik.yilian.R;
import com.welnevik.yilian.mvp.entity.MyApplication;
import com.welnevik.yilian.utils.Constants;
import com.welnevik.yilian.widget.MyMarkerView;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds only static helpers with no shared state. Calling a generate method again on the same
 * chart overwrites the axis, marker and data settings that method touches.
 */
public class BarChartManager {
    /**
     * Applies the look shared by every bar chart here. Every generate method calls this first, so
     * the axis setup that follows overrides the defaults it leaves.
     */
    public static void initChart(BarChart mChart) {
        mChart.setScaleEnabled(false);
        mChart.setDrawValueAboveBar(true);
        mChart.setPinchZoom(true);
        mChart.setExtraBottomOffset(10);
        // 不绘制阴影
        mChart.setDrawBarShadow(false);
        mChart.setDrawGridBackground(false);
        //不允许Y轴缩放
        mChart.setScaleYEnabled(false);
        //不允许双击缩放
        mChart.setDoubleTapToZoomEnabled(false);
        // 不显示X轴网格线
        XAxis xAxis = mChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        mChart.getXAxis().setDrawGridLines(false);
        // 不显示右侧轴
        YAxis rightAxis = mChart.getAxisRight();
        rightAxis.setEnabled(false);

        // A fresh Description that is disabled replaces whatever the chart had, so no description
        // text is drawn.
        Description description = new Description();
        description.setEnabled(false);
        mChart.setDescription(description);
        // 不显示图例
        Legend mLegend = mChart.getLegend();
        mLegend.setEnabled(false);

        mChart.setBackgroundColor(Color.WHITE);
        //不显示边框
        mChart.setDrawBorders(false);
        //不显示格子
        mChart.setDrawGridBackground(false);
        //动画
        mChart.animateY(1000);
    }

    /**
     * Sizes the x axis to one slot per entry in the Constants.HEALTH_DATE array for the type. An
     * unknown type gives zero labels and an axis from 0 to 0. The same type string is handed to
     * DateValueFormatter, so label lookup uses the same array as the axis size.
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
        // Granularity 1 keeps axis labels on whole indices, which the index-based formatter can
        // name.
        xAxis.setGranularity(1f);
        xAxis.setAxisMinimum(0);
        // Each label index owns a slot one unit wide. For example, a 7-entry week array gives an
        // axis from 0 to 7.
        xAxis.setAxisMaximum(labelCount);
        // Passing false treats the count as a target rather than forcing it, so the library may
        // draw fewer labels than the array holds.
        xAxis.setLabelCount(labelCount, false);
        xAxis.setDrawGridLines(false);
        xAxis.setValueFormatter(new DateValueFormatter(dateType));
    }

    /**
     * Fixes the left axis to 0..maxY whatever the data is, with about five labels and a dashed
     * grid of 10-unit dashes and 10-unit gaps.
     */
    private static void generateYAxis(YAxis yAxis, float maxY) {
        yAxis.setAxisMinimum(0f);

        yAxis.setAxisMaximum(maxY);
        yAxis.setLabelCount(5, false);
        yAxis.enableGridDashedLine(10f, 10f, 0f);
    }

    /**
     * Uses the same one-slot-per-label layout as the date axis, but takes its labels from the
     * caller's list through CommonValueFormatter and centers them here itself.
     */
    private static void generateCommonXAxis(XAxis xAxis,final List<String> label) {
        int labelCount = label.size();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setGranularity(1f);
        // Each label index owns a slot one unit wide, so the axis runs to label.size(). With no
        // label, the maximum is forced to 1 to keep a non-zero span.
        if (label.size() > 0) {
            xAxis.setAxisMaximum(label.size());
        } else {
            xAxis.setAxisMaximum(1);
        }
        xAxis.setLabelCount(labelCount, false);
        xAxis.setDrawGridLines(false);
        xAxis.setCenterAxisLabels(true);
        xAxis.setValueFormatter(new CommonValueFormatter(label));
    }

    /**
     * Turns each float list into one bar data set, coloured by the entry of color at the same
     * index. color therefore needs at least data.length strings that Color.parseColor accepts. The
     * layout depends only on how many series are passed.
     */
    private static BarData generateBarData(String[] color, List<Float>... data) {
        ArrayList<IBarDataSet> sets = new ArrayList<>();
        for (int i = 0; i < data.length; i++) {
            List<BarEntry> valueSet = new ArrayList<>();
            for (int j = 0; j <data[i].size() ; j++) {
                // With one series, entry j sits at x = j + 0.5 and bars are 0.5 wide, so bar 0
                // spans 0.25..0.75 inside slot 0..1. With several series, entries start at x = j
                // and groupBars below moves them.
                if (data.length > 1) {
                    BarEntry barEntry = new BarEntry(j, data[i].get(j));
                    valueSet.add(barEntry);
                } else {
                    BarEntry barEntry = new BarEntry(j + 0.5f, data[i].get(j));
                    valueSet.add(barEntry);
                }
            }

            BarDataSet barDataSet = new BarDataSet(valueSet, "");
            barDataSet.setColor(Color.parseColor(color[i]));
            barDataSet.setDrawValues(false);
            sets.add(barDataSet);
        }
        BarData barData = new BarData(sets);
        // No series at all also lands here, producing an empty BarData with width 0.5.
        if (data.length <= 1) {
            barData.setBarWidth(0.5f);
        }
        // The library's group width is groupSpace + n × (barWidth + barSpace) = 0.2 + n × 0.8/n =
        // 1.0, so each group fills exactly one unit starting at 0. For example, 2 series give bars
        // 0.4 wide, and group j occupies j..j+1. groupBars rewrites entry x values, so it must run
        // after the BarData exists.
        if (data.length > 1) {
            barData.setBarWidth(0.8f / data.length);
            barData.groupBars(0f, 0.2f, 0);
        }

        return barData;

    }

    /**
     * Attaches a MyMarkerView with white as its colour argument, using custom_marker__trans_view
     * when isHorizontal is true and custom_marker_view otherwise. Unlike the overload below, it
     * also removes the chart's gesture listener.
     */
    public static void setMarkerView(BarChart mLineChart, MyMarkerView.Callback callback, boolean isHorizontal) {
        Context context = MyApplication.getContext();
        MyMarkerView mv;
        if (isHorizontal) {
            mv = new MyMarkerView(context, R.layout.custom_marker__trans_view, Color.WHITE);
        } else {
            mv = new MyMarkerView(context, R.layout.custom_marker_view, Color.WHITE);
        }
        mv.setChartView(mLineChart); // For bounds control
        mLineChart.setOnChartGestureListener(null);
        mv.setCallBack(callback);
        mLineChart.setMarker(mv); // Set the marker to the chart
    }

    /**
     * Same as the overload above, but takes the marker colour from the caller and leaves the
     * gesture listener untouched.
     */
    public static void setMarkerView(BarChart mLineChart, MyMarkerView.Callback callback, int color, boolean isHorizontal) {
        Context context = MyApplication.getContext();
        MyMarkerView mv;
        if (isHorizontal) {
            mv = new MyMarkerView(context, R.layout.custom_marker__trans_view, color);
        } else {
            mv = new MyMarkerView(context, R.layout.custom_marker_view, color);
        }
        mv.setChartView(mLineChart); // For bounds control
        mv.setCallBack(callback);
        mLineChart.setMarker(mv); // Set the marker to the chart
    }

    /**
     * 显示柱状图
     */
    public static void generateBarChart(BarChart mLineChart, String str, float maxY,
                                        String[] color, MyMarkerView.Callback callback, int markerColor,
                                        boolean isHorizontal, List<Float>... yValues) {
        // Builds a date-axis chart in this order: styling, cleared selection, coloured marker,
        // data, axes, centered labels, then setData and invalidate last.
        initChart(mLineChart);
        mLineChart.highlightValues(null);//每次更新图表的时候清除上次选择
        setMarkerView(mLineChart, callback, markerColor, isHorizontal);
        BarData barData = generateBarData(color, yValues);
        XAxis xAxis = mLineChart.getXAxis();
        generateDateXAxis(xAxis, str);
        YAxis leftAxis = mLineChart.getAxisLeft();
        generateYAxis(leftAxis, maxY);
        //将柱子居中 需放置在xAxis设置完成之后
        mLineChart.getXAxis().setCenterAxisLabels(true);
        mLineChart.setData(barData);
        mLineChart.invalidate();
    }

    /**
     * 显示柱状图
     */
    public static void generateBarChart(BarChart mLineChart, String str, float maxY,
                                        String[] color, MyMarkerView.Callback callback,
                                        boolean isHorizontal, int markerColor, List<Float>... yValues) {
        // Runs the same steps as the overload above. Only the order of the markerColor and
        // isHorizontal parameters differs.
        initChart(mLineChart);
        mLineChart.highlightValues(null);//每次更新图表的时候清除上次选择
        setMarkerView(mLineChart, callback, markerColor, isHorizontal);
        BarData barData = generateBarData(color, yValues);
        XAxis xAxis = mLineChart.getXAxis();
        generateDateXAxis(xAxis, str);
        YAxis leftAxis = mLineChart.getAxisLeft();
        generateYAxis(leftAxis, maxY);
        //将柱子居中 需放置在xAxis设置完成之后
        mLineChart.getXAxis().setCenterAxisLabels(true);
        mLineChart.setData(barData);
        mLineChart.invalidate();
    }

    /**
     * 显示柱状图，isTouchEnabled为true时禁止触摸并默认选中最大值的柱子
     */
    public static void generateBarChart(BarChart mBarChart, String str, float maxY,
                                        String[] color, MyMarkerView.Callback onValueSelectedListener,
                                        boolean isNoBg, boolean isTouchEnabled, List<Float>... yValues) {
        // Unlike the other variants, this one clears no previous selection and attaches a marker
        // only inside the isTouchEnabled branch.
        initChart(mBarChart);
        BarData barData = generateBarData(color, yValues);
        XAxis xAxis = mBarChart.getXAxis();
        generateDateXAxis(xAxis, str);
        YAxis leftAxis = mBarChart.getAxisLeft();
        generateYAxis(leftAxis, maxY);
        // The data is set before highlighting, because highlightValue looks the entry up in the
        // chart's current data.
        mBarChart.setData(barData);
        barData.setHighlightEnabled(true);
        if (isTouchEnabled) {
            // When the isTouchEnabled flag is true, touch is switched off, so the user cannot move
            // the selection made below.
            mBarChart.setTouchEnabled(false);
            MyMarkerView mv;
            // The nobg-layout marker is attached only when isNoBg is false; otherwise this call
            // sets no marker.
            if (!isNoBg) {
                mv = new MyMarkerView(MyApplication.getContext(), R.layout.custom_marker_view_nobg, Color.WHITE);
                mv.setChartView(mBarChart); // For bounds control
                mv.setCallBack(onValueSelectedListener);
                mBarChart.setMarker(mv); // Set the marker to the chart
            }
            try {
                // max is the largest y across all data sets, but only the first set is searched
                // for its x. With one series [2, 5, 3], entries sit at x 0.5, 1.5 and 2.5, so pos
                // becomes 1.5 and the middle bar is selected. If the first set has no entry equal
                // to max, pos stays -1. An empty set list makes get(0) throw; the catch prints the
                // error and the chart is still redrawn below.
                float max = barData.getYMax();
                float pos = -1;
                IBarDataSet dataSet = barData.getDataSets().get(0);
                for (int i = 0; i < dataSet.getEntryCount(); i++) {
                    if (max == dataSet.getEntryForIndex(i).getY()) {
                        pos = dataSet.getEntryForIndex(i).getX();
                        break;
                    }
                }
                // The highlight is tied to data set index 0, the same set pos was read from.
                Highlight highlight = new Highlight(pos, max, 0);
                mBarChart.highlightValue(highlight);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        mBarChart.invalidate();
    }

    /**
     * 显示柱状图
     *
     * @param label      以自定义的的文字作xlabel
     */
    public static void generateBarChart(BarChart mLineChart, List<String> label, float maxY,
                                        String[] color, MyMarkerView.Callback callback, boolean isHorizontal, List<Float>... yValues) {
        // Labels the x axis with the caller's strings and uses the white-marker overload, which
        // also drops the gesture listener.
        initChart(mLineChart);
        mLineChart.highlightValues(null);//每次更新图表的时候清除上次选择
        setMarkerView(mLineChart, callback, isHorizontal);
        BarData barData = generateBarData(color, yValues);
        XAxis xAxis = mLineChart.getXAxis();
        generateCommonXAxis(xAxis, label);
        YAxis leftAxis = mLineChart.getAxisLeft();
        generateYAxis(leftAxis, maxY);
        //将柱子居中 需放置在xAxis设置完成之后
        mLineChart.getXAxis().setCenterAxisLabels(true);
        mLineChart.setData(barData);
        mLineChart.invalidate();
    }

    /**
     * 显示柱状图
     *
     * @param label      以自定义的的文字作xlabel
     */
    public static void generateBarChart(BarChart mLineChart, List<String> label, float maxY,
                                        String[] color, MyMarkerView.Callback callback, int markerColor,
                                        boolean isHorizontal, List<Float>... yValues) {
        // Like the variant above but with a caller-chosen marker colour. It has no trailing
        // setCenterAxisLabels call; centering already comes from generateCommonXAxis.
        initChart(mLineChart);
        mLineChart.highlightValues(null);//每次更新图表的时候清除上次选择
        setMarkerView(mLineChart, callback, markerColor, isHorizontal);
        BarData barData = generateBarData(color, yValues);
        XAxis xAxis = mLineChart.getXAxis();
        generateCommonXAxis(xAxis, label);
        YAxis leftAxis = mLineChart.getAxisLeft();
        generateYAxis(leftAxis, maxY);
        mLineChart.setData(barData);
        mLineChart.invalidate();
    }

    /**
     * 显示柱状图
     */
    public static void generateHorizontalScreenBarChart(BarChart mLineChart, String str, float maxY,
                                                        String[] color, MyMarkerView.Callback callback,
                                                        boolean isHorizontal, int markerColor, List<Float>... yValues) {
        // Builds a date-axis chart and then sets axis text size 3 after the data is set. The
        // invalidate at the end redraws with the smaller text and centered labels.
        initChart(mLineChart);
        mLineChart.highlightValues(null);//每次更新图表的时候清除上次选择
        setMarkerView(mLineChart, callback, markerColor, isHorizontal);
        BarData barData = generateBarData(color, yValues);
        XAxis xAxis = mLineChart.getXAxis();
        generateDateXAxis(xAxis, str);
        YAxis leftAxis = mLineChart.getAxisLeft();
        generateYAxis(leftAxis, maxY);
        mLineChart.setData(barData);
        mLineChart.getXAxis().setTextSize(3);
        mLineChart.getAxisLeft().setTextSize(3);
        mLineChart.getXAxis().setCenterAxisLabels(true);
        mLineChart.invalidate();
    }
}

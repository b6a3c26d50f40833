/*
 * Builds MPAndroidChart line data and styles LineChart views for period statistics. getLineData,
 * getLineDataSport and getLineDataHeart each build x-axis labels from a period type ("day",
 * "week", "month", "quarter" or "year") and a date string. Each then wraps a list of floats,
 * indexed by position, in a single LineDataSet; the three differ in colour, and getLineDataSport's
 * year branch adds no trailing blank label. showChart and showChartOxygen then take such a
 * LineData and a maximum Y value string and apply the same styling, differing only in left-axis
 * label text. The methods share no state, but the data must be built before a show method receives
 * it.
 */
package com.welnevik.yilian.utils;

import android.graphics.Color;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.YAxisValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds only static methods; nothing is kept between calls, so each chart is configured from its
 * arguments alone.
 */
public class LineChartUtil1 {
    /**
     *
     * @param type 统计的类型是 天/周/月/季/年
     * @param datenow 今天/本月/本季/本年
     * @param yAxis 折线的数值
     * @param color 折线颜色
     * @return 折线图数据
     */
    public static LineData getLineData(String type, String datenow, List<Float> yAxis,String color) {
        //x轴的坐标值
        ArrayList<String> xAxis = new ArrayList<String>();
        // Produces 24 hour labels plus one blank label, 25 in all, so the last x position has an
        // empty label after the final hour.
        if ("day".equals(type)) {
            for (int i = 0; i < 24; i++) {
                // Pads single digits to two characters: i = 7 gives "07点", while i = 15 gives
                // "15点".
                if (i < 10) {
                    xAxis.add("0" + i + "点");
                } else {
                    xAxis.add(i + "点");
                }
            }
            xAxis.add("");
        } else if ("week".equals(type)) {
            xAxis.add("周一");
            xAxis.add("周二");
            xAxis.add("周三");
            xAxis.add("周四");
            xAxis.add("周五");
            xAxis.add("周六");
            xAxis.add("周日");
            xAxis.add("");
        } else if ("month".equals(type)) {
            // datenow must contain at least two "-"-separated numeric parts (year, then month);
            // fewer parts throw ArrayIndexOutOfBoundsException and non-numeric parts throw
            // NumberFormatException.
            String[] split = datenow.split("-");
            // The loop runs through the count returned by getMonthOfDay. So if it returns 30, the
            // labels are "1号" to "30号", followed by the blank label.
            for (int i = 1; i <= CalculationDateUtils.getMonthOfDay(Integer.parseInt(split[0]), Integer.parseInt(split[1])); i++) {
                xAxis.add(i + "号");
            }
            xAxis.add("");
        } else if ("quarter".equals(type)) {
            // Same year-month parsing as the month branch; the month number seeds the quarter's
            // three labels.
            String[] split = datenow.split("-");
            int month = Integer.parseInt(split[1]);
            int month1 = month + 1;
            int month2 = month + 2;

            //季度的第一个月
            xAxis.add(datenow);
            // Example: for datenow "yyyy-07", month is 7, month1 is 8 and gives "yyyy-08", and
            // month2 is 9 and gives "yyyy-09"; a month of 10 or more is written without padding.
            if (month1 < 10) {
                xAxis.add(split[0] + "-" + "0" + month1);
            } else {
                xAxis.add(split[0] + "-" + month1);
            }
            if (month2 < 10) {
                xAxis.add(split[0] + "-" + "0" + month2);
            } else {
                xAxis.add(split[0] + "-" + month2);
            }
            xAxis.add("");
        } else if ("year".equals(type)) {
            // Twelve month labels "01月" to "12月", then the blank label, 13 in all.
            for (int i = 1; i < 13; i++) {
                if (i < 10) {
                    xAxis.add("0" + i + "月");
                } else {
                    xAxis.add(i + "月");
                }
            }
            xAxis.add("");
        }
        // If type matches no branch, the label list stays empty, but entries are still built from
        // yAxis.
        ArrayList<Entry> yValues = new ArrayList<>();
        for (int i = 0; i < yAxis.size(); i++) {
            // In this chart API the second Entry argument is the x index, so the value at position
            // i is drawn above label i.
            Entry entrsy = new Entry(yAxis.get(i), i);
            yValues.add(entrsy);
        }
        //创建折线的LineDataSet对象 这个参数是一个String
        LineDataSet set1 = new LineDataSet(yValues, "毛线统计");
        set1.setLineWidth(1.75f);//折线线条粗细
        set1.setCircleSize(2.5f);//折线节点大小
        // color must be in a form Color.parseColor accepts, such as "#41AFE5"; otherwise it throws
        // IllegalArgumentException before any data is returned.
        set1.setColor(Color.parseColor(color));//折线颜色
        set1.setCircleColor(Color.parseColor(color));
        set1.setCircleColorHole(Color.parseColor(color));//和折线颜色一样，折点显示为实心
        // A colour int of 0 is fully transparent ARGB, so highlight lines get no visible colour
        // even though highlighting is enabled below.
        set1.setHighLightColor(0);
        set1.setHighlightEnabled(true);//点击后有十字的效果
        // With transparent value text, the point values are not visible on the line whatever text
        // size is set.
        set1.setValueTextColor(Color.TRANSPARENT);//折线上面的值的颜色

        set1.setValueTextSize(8f);//折线上面的值的字体大小

        //这里只有一条折线，所以 视情况增删
        ArrayList<ILineDataSet> dataSets = new ArrayList<>();
        dataSets.add(set1);
        // Pairs the label list with the one data set; label count and entry count are not checked
        // against each other here.
        return new LineData(xAxis, dataSets);
    }
    /**
     * Applies fixed styling to lineChart and attaches lineData; the Y axis runs from zero to
     * maxValue, and labels are plain integers.
     */
    public static void showChart(LineChart lineChart, LineData lineData, String maxValue) {
        lineChart.setDrawBorders(false);  //是否在折线图上添加边框

        // no description text 没有描述文本
        lineChart.setDescription("");
        lineChart.setNoDataTextDescription("You need to provide data for the chart.");


        // 设置网格背景是否显示
        lineChart.setDrawGridBackground(false);
        // Masking with 0x70FFFFFF keeps white's RGB and sets the alpha byte to 0x70, a
        // semi-transparent white; it shows only if grid background drawing is turned on.
        lineChart.setGridBackgroundColor(Color.WHITE & 0x70FFFFFF);

        // enable touch gestures 触摸手势
        lineChart.setTouchEnabled(true);

        // enable x y 拖拽
        lineChart.setDragEnabled(true);
        // Dragging stays on while scaling is off, so users can pan but not zoom.
        lineChart.setScaleEnabled(false);

        //if disabled, scaling can be done on x- and y-axis separately
        lineChart.setPinchZoom(false);
        lineChart.setBackgroundColor(Color.parseColor("#FFFFFF"));//设置背景颜色
        // Data is set before the legend and visible range are configured, as the legend call below
        // needs existing data.
        lineChart.setData(lineData);


        // get the legend (only possible after setting data)
        Legend l = lineChart.getLegend();
        l.setForm(Legend.LegendForm.SQUARE);
        //不显示图例颜色块
        l.setFormSize(0f);
        // Zero form size plus transparent text leaves the legend in place but invisible.
        l.setTextColor(Color.TRANSPARENT);//图例文字透明


        // At most 50 x positions are shown at once; the label lists built above have at most 32
        // (31 days plus the blank), so a whole period fits without panning.
        lineChart.setVisibleXRange(0, 50);
        XAxis xAxis = lineChart.getXAxis();
        /**设置x轴的显示为底部*/
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        /**设置字体颜色*/
        xAxis.setTextColor(Color.parseColor("#787878"));
        xAxis.setTextSize(8f);//设置x轴自定义字体大小
        xAxis.setGridColor(Color.WHITE);//设置x轴网格线的颜色
        xAxis.setDrawGridLines(false);//不绘制网格
        xAxis.setAxisLineColor(Color.parseColor("#787878"));//坐标轴的颜色
        xAxis.setAxisLineWidth(1f);//坐标轴线的宽度

        YAxis leftAxis = lineChart.getAxisLeft();
        YAxis rightAxis = lineChart.getAxisRight();
        //Y轴坐标是从0开始
        leftAxis.setStartAtZero(true);
        rightAxis.setStartAtZero(true);

        // The cast truncates toward zero, so 37.8 is labelled "37".
        leftAxis.setValueFormatter(new YAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, YAxis yAxis) {
                return "" + (int) value;
            }
        });
        leftAxis.setTextColor(Color.parseColor("#787878"));
        leftAxis.setTextSize(8f);//设置Y轴自定义字体大小
        // maxValue must parse as a float, or NumberFormatException is thrown after the data has
        // already been set. With the forced count of 6 below, "150" gives labels 0, 30, 60, 90,
        // 120, 150.
        leftAxis.setAxisMaxValue(Float.parseFloat(maxValue));//设置Y轴坐标最大值
        leftAxis.setLabelCount(6, true);//设置Y轴数据标签
        leftAxis.setGridColor(Color.parseColor("#dddddd"));//设置y轴网格线的颜色
        leftAxis.setAxisLineColor(Color.parseColor("#787878"));//坐标轴的颜色
        leftAxis.setAxisLineWidth(1f);//坐标轴线的宽度

        // The right axis is kept but fully hidden; only the left axis shows scale and grid.
        rightAxis.setDrawAxisLine(false);//右侧的Y轴不绘制
        rightAxis.setDrawGridLines(false);//不绘制网格
        rightAxis.setDrawLabels(false);//不绘制值
        // add a nice and smooth animation
        //设置动画
        lineChart.animateX(1000);
    }
    /**
     * Identical styling to showChart, except left-axis labels end in a percent sign; maxValue is
     * parsed the same way and fails the same way.
     */
    public static void showChartOxygen(LineChart lineChart, LineData lineData, String maxValue) {
        lineChart.setDrawBorders(false);  //是否在折线图上添加边框

        // no description text 没有描述文本
        lineChart.setDescription("");
        lineChart.setNoDataTextDescription("You need to provide data for the chart.");


        // 设置网格背景是否显示
        lineChart.setDrawGridBackground(false);
        lineChart.setGridBackgroundColor(Color.WHITE & 0x70FFFFFF);

        // enable touch gestures 触摸手势
        lineChart.setTouchEnabled(true);

        // enable x y 拖拽
        lineChart.setDragEnabled(true);
        lineChart.setScaleEnabled(false);

        //if disabled, scaling can be done on x- and y-axis separately
        lineChart.setPinchZoom(false);
        lineChart.setBackgroundColor(Color.parseColor("#FFFFFF"));//设置背景颜色
        lineChart.setData(lineData);


        // get the legend (only possible after setting data)
        Legend l = lineChart.getLegend();
        l.setForm(Legend.LegendForm.SQUARE);
        //不显示图例颜色块
        l.setFormSize(0f);
        l.setTextColor(Color.TRANSPARENT);//图例文字透明


        lineChart.setVisibleXRange(0, 50);
        XAxis xAxis = lineChart.getXAxis();
        /**设置x轴的显示为底部*/
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        /**设置字体颜色*/
        xAxis.setTextColor(Color.parseColor("#787878"));
        xAxis.setTextSize(8f);//设置x轴自定义字体大小
        xAxis.setGridColor(Color.WHITE);//设置x轴网格线的颜色
        xAxis.setDrawGridLines(false);//不绘制网格
        xAxis.setAxisLineColor(Color.parseColor("#787878"));//坐标轴的颜色
        xAxis.setAxisLineWidth(1f);//坐标轴线的宽度

        YAxis leftAxis = lineChart.getAxisLeft();
        YAxis rightAxis = lineChart.getAxisRight();
        //Y轴坐标是从0开始
        leftAxis.setStartAtZero(true);
        rightAxis.setStartAtZero(true);

        leftAxis.setValueFormatter(new YAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, YAxis yAxis) {
                // Truncates, then appends "%": 95.6 becomes "95%".
                return (int) value + "%";
            }
        });
        leftAxis.setTextColor(Color.parseColor("#787878"));
        leftAxis.setTextSize(8f);//设置Y轴自定义字体大小
        leftAxis.setAxisMaxValue(Float.parseFloat(maxValue));//设置Y轴坐标最大值
        leftAxis.setLabelCount(6, true);//设置Y轴数据标签
        leftAxis.setGridColor(Color.parseColor("#dddddd"));//设置y轴网格线的颜色
        leftAxis.setAxisLineColor(Color.parseColor("#787878"));//坐标轴的颜色
        leftAxis.setAxisLineWidth(1f);//坐标轴线的宽度

        rightAxis.setDrawAxisLine(false);//右侧的Y轴不绘制
        rightAxis.setDrawGridLines(false);//不绘制网格
        rightAxis.setDrawLabels(false);//不绘制值
        // add a nice and smooth animation
        //设置动画
        lineChart.animateX(1000);
    }
    /**
     * Same label and entry building as getLineData, but the line colour is fixed instead of passed
     * in.
     */
    public static LineData getLineDataSport(String type, String datenow, List<Float> yAxis) {
        //x轴的坐标值
        ArrayList<String> xAxis = new ArrayList<String>();
        if ("day".equals(type)) {
            for (int i = 0; i < 24; i++) {
                if (i < 10) {
                    xAxis.add("0" + i + "点");
                } else {
                    xAxis.add(i + "点");
                }
            }
            xAxis.add("");
        } else if ("week".equals(type)) {
            xAxis.add("周一");
            xAxis.add("周二");
            xAxis.add("周三");
            xAxis.add("周四");
            xAxis.add("周五");
            xAxis.add("周六");
            xAxis.add("周日");
            xAxis.add("");
        } else if ("month".equals(type)) {
            String[] split = datenow.split("-");
            // The day count is recomputed on every loop test; for a 30-day month the labels run
            // "1号" to "30号".
            for (int i = 1; i <= CalculationDateUtils.getMonthOfDay(Integer.parseInt(split[0]), Integer.parseInt(split[1])); i++) {
                xAxis.add(i + "号");
            }
            xAxis.add("");
        } else if ("quarter".equals(type)) {
            String[] split = datenow.split("-");
            int month = Integer.parseInt(split[1]);
            int month1 = month + 1;
            int month2 = month + 2;

            //季度的第一个月
            xAxis.add(datenow);
            if (month1 < 10) {
                xAxis.add(split[0] + "-" + "0" + month1);
            } else {
                xAxis.add(split[0] + "-" + month1);
            }
            if (month2 < 10) {
                xAxis.add(split[0] + "-" + "0" + month2);
            } else {
                xAxis.add(split[0] + "-" + month2);
            }
            xAxis.add("");
        } else if ("year".equals(type)) {
            // Unlike the other year branches, no blank label follows, so this list has 12 labels
            // instead of 13.
            for (int i = 1; i < 13; i++) {
                if (i < 10) {
                    xAxis.add("0" + i + "月");
                } else {
                    xAxis.add(i + "月");
                }
            }
        }
        ArrayList<Entry> yValues = new ArrayList<>();
        for (int i = 0; i < yAxis.size(); i++) {
            Entry entrsy = new Entry(yAxis.get(i), i);
            yValues.add(entrsy);
        }

        //创建折线的LineDataSet对象 这个参数是一个String
        LineDataSet set1 = new LineDataSet(yValues, "毛线统计");
        set1.setLineWidth(1.75f);//折线线条粗细
        set1.setCircleSize(2.5f);//折线节点大小
        // The fixed colour is used for the line, circles and circle holes, so the points look
        // solid.
        set1.setColor(Color.parseColor("#41AFE5"));//折线颜色
        set1.setCircleColor(Color.parseColor("#41AFE5"));
        set1.setCircleColorHole(Color.parseColor("#41AFE5"));//和折线颜色一样，折点显示为实心
        set1.setHighLightColor(0);
        set1.setHighlightEnabled(true);//点击后有十字的效果
        set1.setValueTextColor(Color.TRANSPARENT);//折线上面的值的颜色

        set1.setValueTextSize(8f);//折线上面的值的字体大小

        //这里只有一条折线，所以 视情况增删
        ArrayList<ILineDataSet> dataSets = new ArrayList<>();
        dataSets.add(set1);
        return new LineData(xAxis, dataSets);
    }

    /**
     * Same labels and entries as getLineData, including the trailing blank in every branch, with a
     * fixed line colour.
     */
    public static LineData getLineDataHeart(String type, String datenow, List<Float> yAxis) {
        //x轴的坐标值
        ArrayList<String> xAxis = new ArrayList<String>();
        if ("day".equals(type)) {
            for (int i = 0; i < 24; i++) {
                if (i < 10) {
                    xAxis.add("0" + i + "点");
                } else {
                    xAxis.add(i + "点");
                }
            }
            xAxis.add("");
        } else if ("week".equals(type)) {
            xAxis.add("周一");
            xAxis.add("周二");
            xAxis.add("周三");
            xAxis.add("周四");
            xAxis.add("周五");
            xAxis.add("周六");
            xAxis.add("周日");
            xAxis.add("");
        } else if ("month".equals(type)) {
            String[] split = datenow.split("-");
            for (int i = 1; i <= CalculationDateUtils.getMonthOfDay(Integer.parseInt(split[0]), Integer.parseInt(split[1])); i++) {
                xAxis.add(i + "号");
            }
            xAxis.add("");
        } else if ("quarter".equals(type)) {
            // Quarter labels are built as in getLineData: datenow first, then the next two months
            // as year-month strings.
            String[] split = datenow.split("-");
            int month = Integer.parseInt(split[1]);
            int month1 = month + 1;
            int month2 = month + 2;

            //季度的第一个月
            xAxis.add(datenow);
            if (month1 < 10) {
                xAxis.add(split[0] + "-" + "0" + month1);
            } else {
                xAxis.add(split[0] + "-" + month1);
            }
            if (month2 < 10) {
                xAxis.add(split[0] + "-" + "0" + month2);
            } else {
                xAxis.add(split[0] + "-" + month2);
            }
            xAxis.add("");
        } else if ("year".equals(type)) {
            for (int i = 1; i < 13; i++) {
                if (i < 10) {
                    xAxis.add("0" + i + "月");
                } else {
                    xAxis.add(i + "月");
                }
            }
            xAxis.add("");
        }
        ArrayList<Entry> yValues = new ArrayList<>();
        for (int i = 0; i < yAxis.size(); i++) {
            Entry entrsy = new Entry(yAxis.get(i), i);
            yValues.add(entrsy);
        }

        //创建折线的LineDataSet对象 这个参数是一个String
        LineDataSet set1 = new LineDataSet(yValues, "毛线统计");
        set1.setLineWidth(1.75f);//折线线条粗细
        set1.setCircleSize(2.5f);//折线节点大小
        // Line, circle and hole share this one fixed colour, so the points look solid.
        set1.setColor(Color.parseColor("#5DCBDB"));//折线颜色
        set1.setCircleColor(Color.parseColor("#5DCBDB"));
        set1.setCircleColorHole(Color.parseColor("#5DCBDB"));//和折线颜色一样，折点显示为实心
        set1.setHighLightColor(0);
        set1.setHighlightEnabled(true);//点击后有十字的效果
        set1.setValueTextColor(Color.TRANSPARENT);//折线上面的值的颜色

        set1.setValueTextSize(8f);//折线上面的值的字体大小

        //这里只有一条折线，所以 视情况增删
        ArrayList<ILineDataSet> dataSets = new ArrayList<>();
        dataSets.add(set1);
        return new LineData(xAxis, dataSets);
    }

}

/*
 * Turns a list of float readings and a reporting period into MPAndroidChart line data, then styles
 * a LineChart to show it. Each of the three builders maps the period name (day, week, month,
 * quarter or year) to x-axis labels. Each then pairs reading i with label slot i and wraps one
 * styled data set in a LineData. The builders differ in where the line colour comes from and in
 * the year labels. The two show methods take that LineData and a y-axis maximum given as a numeric
 * string, and they differ only in the suffix on the y labels.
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
 * Holds only static helpers and no fields, so calls made for different charts share no state.
 */
public class LineChartUtil {

    /**
     * 设置图表数据
     *
     * @param title        统计周期: day / week / month / quarter / year
     * @param current_time 当前时间, 形如 "年-月"
     * @param list         y轴的数值
     * @param flag         线条颜色
     */
    public static LineData getLineData(String title, String current_time, List<Float> list, String flag) {
        // The label list is built per period. A title that is null or unrecognised matches no
        // branch, so the list stays empty while the entries below are still created.
        ArrayList<String> xValues = new ArrayList<String>();
        // Day view: 24 hourly labels padded to two digits, 00点 to 23点, then one blank label, which
        // makes 25 slots.
        if ("day".equals(title)) {
            for (int i = 0; i < 24; i++) {
                if (i < 10) {
                    xValues.add("0" + i + "点");
                } else {
                    xValues.add(i + "点");
                }
            }
            // The empty label adds one extra x slot with no text after the last real period.
            xValues.add("");
        } else if ("week".equals(title)) {
            xValues.add("周一");
            xValues.add("周二");
            xValues.add("周三");
            xValues.add("周四");
            xValues.add("周五");
            xValues.add("周六");
            xValues.add("周日");
            xValues.add("");
        } else if ("month".equals(title)) {
            // current_time must hold at least a year and a month separated by '-'. If a part is
            // missing, ArrayIndexOutOfBoundsException is thrown; if a part is not numeric,
            // NumberFormatException is thrown. The number of day labels comes from
            // CalculationDateUtils.getMonthOfDay for that year and month.
            String[] month1s = current_time.split("-");
            int monthOfDay = CalculationDateUtils.getMonthOfDay(Integer.parseInt(month1s[0]), Integer.parseInt(month1s[1]));
            // The loop runs through monthOfDay. For a 31-day month this yields 31 labels, 1号 to
            // 31号, followed by the blank slot.
            for (int i = 1; i <= monthOfDay; i++) {
                xValues.add(i + "号");
            }
            xValues.add("");
        } else if ("quarter".equals(title)) {
            // Quarter view: three month labels starting at the given month, then a blank. With
            // month 4, the labels are the input string itself, then year-05 and year-06, because a
            // computed month below 10 gets a leading zero.
            String[] currentMonth = current_time.split("-");
            int month1 = Integer.parseInt(currentMonth[1]);
            int month2 = month1 + 1;
            int month3 = month1 + 2;
            // The first label is current_time exactly as passed, so its text is not reformatted
            // like the two computed labels that follow.
            xValues.add(current_time);
            if(month2 < 10){
                xValues.add(currentMonth[0] + "-0" + month2);
            }else {
                xValues.add(currentMonth[0] + "-" + month2);
            }
            if(month3 < 10){
                xValues.add(currentMonth[0] + "-0" + month3);
            }else {
                xValues.add(currentMonth[0] + "-" + month3);
            }
            xValues.add("");
        } else if ("year".equals(title)) {
            // Year view: twelve labels from 01月 to 12月 plus a blank, which makes 13 slots.
            for (int i = 1; i < 13; i++) {
                if (i < 10) {
                    xValues.add("0" + i + "月");
                } else {
                    xValues.add(i + "月");
                }

            }
            xValues.add("");
        }

        // y轴的数据
        ArrayList<Entry> values = new ArrayList<Entry>();
        // Reading i goes to x index i, so values line up with labels by position only. The size of
        // the list is not checked against the number of labels, and a null list throws
        // NullPointerException on size().
        for (int i = 0; i < list.size(); i++) {
            values.add(new Entry(list.get(i), i));
        }

        // y轴的数据集合
        LineDataSet lineDataSet = new LineDataSet(values, "毛线统计");

        // 用y轴的集合来设置参数
        lineDataSet.setLineWidth(1.75f); // 线宽
        lineDataSet.setCircleSize(2.5f);// 显示的圆形大小
        // Color.parseColor throws IllegalArgumentException for a string it cannot read, so flag
        // must be a colour it accepts, such as "#RRGGBB". The line, circle and circle hole all use
        // the same colour, so points appear as solid dots.
        lineDataSet.setColor(Color.parseColor(flag));// 显示颜色
        lineDataSet.setCircleColor(Color.parseColor(flag));// 圆形的颜色
        lineDataSet.setCircleColorHole(Color.parseColor(flag)); // 圆形的颜色

        // Highlighting stays enabled, but the highlight line is transparent, so a selected point
        // shows no visible marker.
        lineDataSet.setHighLightColor(Color.TRANSPARENT); // 高亮的线的颜色
        lineDataSet.setHighlightEnabled(true);
        // Value labels are hidden by a transparent colour rather than switched off, so the text
        // size set next has no visible effect.
        lineDataSet.setValueTextColor(Color.TRANSPARENT);
        lineDataSet.setValueTextSize(9f);// 节点的字体大小

        // One data set is wrapped in a list, and LineData pairs it with the x labels built above.
        ArrayList<ILineDataSet> lineDataSets = new ArrayList<ILineDataSet>();
        lineDataSets.add(lineDataSet); // add the datasets

        // create a data object with the datasets
        return new LineData(xValues, lineDataSets);
    }

    /**
     * 初始化LineChart
     */
    public static void showChart(final LineChart mLineChart, LineData lineData, String max) {
        // Configures the given chart in place and attaches lineData as given. max must parse as a
        // float: Float.parseFloat throws NumberFormatException for text that is not numeric and
        // NullPointerException for null.
        mLineChart.setDrawBorders(false);



        // no description text
        mLineChart.setDescription("");
        mLineChart.setNoDataTextDescription("You need to provide data for the chart.");

        // enable touch gestures
        mLineChart.setTouchEnabled(true);

        // enable scaling and dragging
        mLineChart.setDragEnabled(true);
        // Dragging stays on while scaling here and pinch zoom below are off, so the user can pan
        // but not zoom.
        mLineChart.setScaleEnabled(false);

        mLineChart.setDrawGridBackground(false);
        // This grid background colour is set, but drawing the grid background was turned off on
        // the previous line, so the colour shows only if that flag changes.
        mLineChart.setGridBackgroundColor(0x70FFFFFF);
        mLineChart.setPinchZoom(false);

        // set an alternative background color
        mLineChart.setBackgroundColor(Color.parseColor("#FFFFFF"));
        // add data
        mLineChart.setData(lineData);

        // 图例
        Legend legend = mLineChart.getLegend();
        // The legend remains but cannot be seen: a zero-size form and transparent text hide the
        // data set's label.
        legend.setForm(Legend.LegendForm.SQUARE);
        legend.setFormSize(0);
        // 显示的文字颜色
        legend.setTextColor(Color.TRANSPARENT);

        // 设置横向显示的条目
        mLineChart.setVisibleXRange(0,50);

        // X labels sit below the plot in grey, with no vertical grid lines, so only the axis line
        // and the label text are drawn.
        XAxis xAxis = mLineChart.getXAxis();
        // 坐标轴的位置
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // 坐标轴文字的颜色
        xAxis.setTextColor((Color.parseColor("#787878")));
        // 坐标轴数值的字体大小
        xAxis.setTextSize(9);
        // 网格的颜色
        xAxis.setGridColor(Color.WHITE);
        // 不绘制网格线
        xAxis.setDrawGridLines(false);

        // 设置坐标轴颜色
        xAxis.setAxisLineColor(Color.parseColor("#787878"));
        // 坐标轴的宽度
        xAxis.setAxisLineWidth(1f);

         //图表的y轴单位设置
        YAxis yAxisLeft = mLineChart.getAxisLeft();
        YAxis yAxisRight = mLineChart.getAxisRight();
        // Both y axes start at zero. The left axis is capped at max and forced to six evenly
        // spaced labels, so a max of 100 gives labels at 0, 20, 40, 60, 80 and 100.
        yAxisLeft.setStartAtZero(true);
        yAxisRight.setStartAtZero(true);
        // The formatter casts each label value to int, which truncates toward zero: 37.9 shows as
        // "37" and 99.99 as "99".
        yAxisLeft.setValueFormatter(new YAxisValueFormatter() {
            @Override
            public String getFormattedValue(float v, YAxis yAxis) {
                return ((int) v) + ""  ;
            }
        });

        // 设置坐标轴文字的颜色--->y轴的颜色
        yAxisLeft.setTextColor(Color.parseColor("#787878"));
        // 坐标轴数值的字体大小
        yAxisLeft.setTextSize(9f);
        // 坐标轴最大值
        yAxisLeft.setAxisMaxValue(Float.parseFloat(max));
        // 保证y有6个显示出来
        yAxisLeft.setLabelCount(6, true);

        // 设置网格的颜色
        yAxisLeft.setGridColor(Color.parseColor("#dddddd"));
        // 设置坐标轴颜色
        yAxisLeft.setAxisLineColor(Color.parseColor("#787878"));
        // 设置坐标轴的宽度
        yAxisLeft.setAxisLineWidth(1f);

        // 去掉竖着的坐标轴
        yAxisRight.setDrawAxisLine(false);
        // 去掉网格
        yAxisRight.setDrawGridLines(false);
        // 去掉坐标上的值
        yAxisRight.setDrawLabels(false);

        // Runs after every setting is applied and animates the line along x over 1000 ms.
        mLineChart.animateX(1000);
    }

    /**
     * 初始化LineChart 血氧专用
     */
    public static void showChartOxygen(final LineChart mLineChart, LineData lineData, String max) {
        // Identical to showChart except that the left-axis labels gain a percent sign. A styling
        // change made in one method has to be repeated in the other to keep the charts consistent.
        mLineChart.setDrawBorders(false);



        // no description text
        mLineChart.setDescription("");
        mLineChart.setNoDataTextDescription("You need to provide data for the chart.");

        // enable touch gestures
        mLineChart.setTouchEnabled(true);

        // enable scaling and dragging
        mLineChart.setDragEnabled(true);
        mLineChart.setScaleEnabled(false);

        mLineChart.setDrawGridBackground(false);
        mLineChart.setGridBackgroundColor(0x70FFFFFF);
        mLineChart.setPinchZoom(false);

        // set an alternative background color
        mLineChart.setBackgroundColor(Color.parseColor("#FFFFFF"));
        // add data
        mLineChart.setData(lineData);

        // 图例
        Legend legend = mLineChart.getLegend();
        legend.setForm(Legend.LegendForm.SQUARE);
        legend.setFormSize(0);
        // 显示的文字颜色
        legend.setTextColor(Color.TRANSPARENT);

        // 设置横向显示的条目
        mLineChart.setVisibleXRange(0,50);

        XAxis xAxis = mLineChart.getXAxis();
        // 坐标轴的位置
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // 坐标轴文字的颜色
        xAxis.setTextColor((Color.parseColor("#787878")));
        // 坐标轴数值的字体大小
        xAxis.setTextSize(9);
        // 网格的颜色
        xAxis.setGridColor(Color.WHITE);
        // 不绘制网格线
        xAxis.setDrawGridLines(false);

        // 设置坐标轴颜色
        xAxis.setAxisLineColor(Color.parseColor("#787878"));
        // 坐标轴的宽度
        xAxis.setAxisLineWidth(1f);

        //图表的y轴单位设置
        YAxis yAxisLeft = mLineChart.getAxisLeft();
        YAxis yAxisRight = mLineChart.getAxisRight();
        yAxisLeft.setStartAtZero(true);
        yAxisRight.setStartAtZero(true);
        // Both y axes still start at zero, and the left axis still gets six forced labels up to
        // the parsed max.
        yAxisLeft.setValueFormatter(new YAxisValueFormatter() {
            @Override
            public String getFormattedValue(float v, YAxis yAxis) {
                // Truncates like the plain formatter, then appends "%": 95.6 becomes "95%".
                return ((int) v) + "%";
            }
        });

        // 设置坐标轴文字的颜色--->y轴的颜色
        yAxisLeft.setTextColor(Color.parseColor("#787878"));
        // 坐标轴数值的字体大小
        yAxisLeft.setTextSize(9f);
        // 坐标轴最大值
        yAxisLeft.setAxisMaxValue(Float.parseFloat(max));
        // 保证y有6个显示出来
        yAxisLeft.setLabelCount(6, true);

        // 设置网格的颜色
        yAxisLeft.setGridColor(Color.parseColor("#dddddd"));
        // 设置坐标轴颜色
        yAxisLeft.setAxisLineColor(Color.parseColor("#787878"));
        // 设置坐标轴的宽度
        yAxisLeft.setAxisLineWidth(1f);

        // 去掉竖着的坐标轴
        yAxisRight.setDrawAxisLine(false);
        // 去掉网格
        yAxisRight.setDrawGridLines(false);
        // 去掉坐标上的值
        yAxisRight.setDrawLabels(false);

        // The same 1000 ms x animation as showChart.
        mLineChart.animateX(1000);
    }

    /**
     * 设置图表数据
     *
     * @param flag         统计周期: day / week / month / quarter / year
     * @param current_time 当前时间, 形如 "年-月"
     * @param oxygens      y轴的数值
     */
    public static LineData getLineDataSport(String flag, String current_time, List<Float> oxygens) {
        // Follows the same label and pairing rules as getLineData, with the period passed in flag.
        // The line colour is a fixed literal here rather than a parameter.
        ArrayList<String> xValues = new ArrayList<String>();
        if ("day".equals(flag)) {
            for (int i = 0; i < 24; i++) {
                if (i < 10) {
                    xValues.add("0" + i + "点");
                } else {
                    xValues.add(i + "点");
                }
            }
            xValues.add("");
        } else if ("week".equals(flag)) {
            xValues.add("周一");
            xValues.add("周二");
            xValues.add("周三");
            xValues.add("周四");
            xValues.add("周五");
            xValues.add("周六");
            xValues.add("周日");
            xValues.add("");
        } else if ("month".equals(flag)) {
            String[] month1s = current_time.split("-");
            int monthOfDay = CalculationDateUtils.getMonthOfDay(Integer.parseInt(month1s[0]), Integer.parseInt(month1s[1]));
            for (int i = 1; i <= monthOfDay; i++) {
                xValues.add(i + "号");
            }
            xValues.add("");
        } else if ("quarter".equals(flag)) {
            String[] currentMonth = current_time.split("-");
            int month1 = Integer.parseInt(currentMonth[1]);
            int month2 = month1 + 1;
            int month3 = month1 + 2;
            xValues.add(current_time);
            if(month2 < 10){
                xValues.add(currentMonth[0] + "-0" + month2);
            }else {
                xValues.add(currentMonth[0] + "-" + month2);
            }
            if(month3 < 10){
                xValues.add(currentMonth[0] + "-0" + month3);
            }else {
                xValues.add(currentMonth[0] + "-" + month3);
            }
            xValues.add("");
        } else if ("year".equals(flag)) {
            // Unlike the other builders, the year view adds no trailing blank label, so it has 12
            // slots instead of 13.
            for (int i = 1; i < 13; i++) {
                if (i < 10) {
                    xValues.add("0" + i + "月");
                } else {
                    xValues.add(i + "月");
                }


            }
        }

        // y轴的数据
        ArrayList<Entry> values = new ArrayList<Entry>();
        // Reading i is placed at x index i, as in getLineData. A null list throws
        // NullPointerException on size().
        for (int i = 0; i < oxygens.size(); i++) {
            values.add(new Entry(oxygens.get(i), i));
        }

        // y轴的数据集合
        LineDataSet lineDataSet = new LineDataSet(values, "毛线统计");

        // 用y轴的集合来设置参数
        lineDataSet.setLineWidth(1.75f); // 线宽
        lineDataSet.setCircleSize(2.5f);// 显示的圆形大小
        // The colour is a literal string, so parseColor does not depend on caller input here.
        lineDataSet.setColor(Color.parseColor("#41AFE5"));// 显示颜色
        lineDataSet.setCircleColor(Color.parseColor("#41AFE5"));// 圆形的颜色
        lineDataSet.setCircleColorHole(Color.parseColor("#41AFE5")); // 圆形的颜色

        lineDataSet.setHighLightColor(Color.TRANSPARENT); // 高亮的线的颜色
        lineDataSet.setHighlightEnabled(true);
        // 设置数值显示
        lineDataSet.setValueTextColor(Color.TRANSPARENT);
        // Value text is transparent, so this size of 8 has no visible effect.
        lineDataSet.setValueTextSize(8f);// 节点的字体大小

        ArrayList<ILineDataSet> lineDataSets = new ArrayList<ILineDataSet>();
        lineDataSets.add(lineDataSet); // add the datasets

        // create a data object with the datasets
        return new LineData(xValues, lineDataSets);
    }

    /**
     * Uses the same period labels and positional pairing as getLineData, including the blank slot
     * after the year months. The line colour is fixed, and the value text size is 8.
     */
    public static LineData getLineDataHeart(String title, String current_time, List<Float> list) {
        ArrayList<String> xValues = new ArrayList<String>();
        if ("day".equals(title)) {
            for (int i = 0; i < 24; i++) {
                if (i < 10) {
                    xValues.add("0" + i + "点");
                } else {
                    xValues.add(i + "点");
                }
            }
            xValues.add("");
        } else if ("week".equals(title)) {
            xValues.add("周一");
            xValues.add("周二");
            xValues.add("周三");
            xValues.add("周四");
            xValues.add("周五");
            xValues.add("周六");
            xValues.add("周日");
            xValues.add("");
        } else if ("month".equals(title)) {
            String[] month1s = current_time.split("-");
            int monthOfDay = CalculationDateUtils.getMonthOfDay(Integer.parseInt(month1s[0]), Integer.parseInt(month1s[1]));
            for (int i = 1; i <= monthOfDay; i++) {
                xValues.add(i + "号");
            }
            xValues.add("");
        } else if ("quarter".equals(title)) {
            String[] currentMonth = current_time.split("-");
            int month1 = Integer.parseInt(currentMonth[1]);
            int month2 = month1 + 1;
            int month3 = month1 + 2;
            xValues.add(current_time);
            if(month2 < 10){
                xValues.add(currentMonth[0] + "-0" + month2);
            }else {
                xValues.add(currentMonth[0] + "-" + month2);
            }
            if(month3 < 10){
                xValues.add(currentMonth[0] + "-0" + month3);
            }else {
                xValues.add(currentMonth[0] + "-" + month3);
            }
            xValues.add("");
        } else if ("year".equals(title)) {
            for (int i = 1; i < 13; i++) {
                if (i < 10) {
                    xValues.add("0" + i + "月");
                } else {
                    xValues.add(i + "月");
                }
            }
            xValues.add("");
        }

        // y轴的数据
        ArrayList<Entry> values = new ArrayList<Entry>();
        // Readings beyond the number of labels still become entries at higher x indices. An empty
        // list yields a data set with no points.
        for (int i = 0; i < list.size(); i++) {
            values.add(new Entry(list.get(i), i));
        }

        // y轴的数据集合
        LineDataSet lineDataSet = new LineDataSet(values, "毛线统计");

        // 用y轴的集合来设置参数
        lineDataSet.setLineWidth(1.75f); // 线宽
        lineDataSet.setCircleSize(2.5f);// 显示的圆形大小
        // The same fixed colour is used for the line, the circles and the circle holes, so points
        // appear as solid dots.
        lineDataSet.setColor(Color.parseColor("#5DCBDB"));// 显示颜色
        lineDataSet.setCircleColor(Color.parseColor("#5DCBDB"));// 圆形的颜色
        lineDataSet.setCircleColorHole(Color.parseColor("#5DCBDB")); // 圆形的颜色

        lineDataSet.setHighLightColor(Color.TRANSPARENT); // 高亮的线的颜色
        lineDataSet.setHighlightEnabled(true);
        // 设置数值显示
        lineDataSet.setValueTextColor(Color.TRANSPARENT);
        lineDataSet.setValueTextSize(8f);// 节点的字体大小

        ArrayList<ILineDataSet> lineDataSets = new ArrayList<ILineDataSet>();
        lineDataSets.add(lineDataSet); // add the datasets

        // create a data object with the datasets
        return new LineData(xValues, lineDataSets);
    }
}

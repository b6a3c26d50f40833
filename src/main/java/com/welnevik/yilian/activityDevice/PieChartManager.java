/*
 * Wraps one MPAndroidChart PieChart. The constructor styles it once as a donut. Each setPieChart
 * overload builds slices from a bean, attaches them and redraws with an animation. Entries and
 * colors are built in two lists that grow in the same branches, so color i always paints slice i.
 * Categories with zero or missing data are left out rather than drawn as empty slices.
 * setDescription can replace the chart description at any point after construction.
 */
package com.welnevik.yilian.activityDevice;

import android.graphics.Color;

import com.welnevik.yilian.bean.MonthlyReportInfo;
import com.welnevik.yilian.bean.TemperatureExceptionCountBean;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;

import java.util.ArrayList;
import java.util.List;

/**
 * 饼图管理
 */

public class PieChartManager {
    /**
     * The one chart every method acts on; it is set once in the constructor and never replaced.
     */
    private PieChart mPieChart;

    /**
     * Styling is applied straight away, so the chart view must already exist when the manager is
     * created; data arrives later through setPieChart.
     */
    public PieChartManager(PieChart mPieChart) {
        this.mPieChart = mPieChart;
        //初始化Pie Chart设置
        initChart();
    }

    /**
     * Sets appearance only, no data. Where a property is set twice, the later call wins, so the
     * offsets end as 20/10/20/10. A hole of 40% inside a translucent circle of 45% leaves a 5%
     * translucent ring around the hole.
     */
    private void initChart() {
        //使用百分比数值
        mPieChart.setUsePercentValues(true);

        //是否绘制PieChart内部中心文本
        mPieChart.setDrawCenterText(false);

        //设置PieChart的注释内容，这里设置不显示
        mPieChart.getDescription().setEnabled(false);
        //设置图表旋转的起始角度
        mPieChart.setRotationAngle(0);
        //禁止旋转
        mPieChart.setRotationEnabled(false);
        //点击扇区时高亮显示
        mPieChart.setHighlightPerTapEnabled(true);

        //设置是否绘制描述实体内容
        mPieChart.setDrawEntryLabels(true);
        //设置Pie Chart距离左右上下的偏移量
        mPieChart.setExtraOffsets(5, 10, 5, 5);
        //设置Pie Chart手指接触后减速度系数
        mPieChart.setDragDecelerationFrictionCoef(0.95f);

        //重新设置Pie Chart距离左右上下的偏移量
        mPieChart.setExtraOffsets(20.f, 10.f, 20.f, 10.f);
        //设置中间洞的半径（占直径的百分比）
        mPieChart.setHoleRadius(40f);
        //设置半透明圆环的半径
        mPieChart.setTransparentCircleRadius(45f);
        //设置label标签颜色
        mPieChart.setEntryLabelColor(Color.GRAY);
        //设置label标签字体大小
        mPieChart.setEntryLabelTextSize(12f);

        //设置中心文字区域占洞的百分比
        mPieChart.setCenterTextRadiusPercent(60f);

        //是否显示中间的空心
        mPieChart.setDrawHoleEnabled(true);
        //设置半透明圆环颜色
        mPieChart.setTransparentCircleColor(Color.WHITE);
        //设置中间的空心颜色
        mPieChart.setHoleColor(Color.WHITE);
        //设置透明圆环透明度（范围0-255）
        mPieChart.setTransparentCircleAlpha(110);

        //设置图表边部说明文字样式
        Legend legend = mPieChart.getLegend();
        //显示在顶部
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        //设置标签右对齐
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        // The legend is aligned here, but the final setEnabled(false) keeps it from drawing at
        // all.
        legend.setOrientation(Legend.LegendOrientation.VERTICAL);
        //设置说明文字在图表外侧显示
        legend.setDrawInside(false);
        //不显示说明文字
        legend.setEnabled(false);
    }

    /**
     * 给每个饼状图扇区添加数据和颜色
     * PieEntry构造方法中要传递两个参数：第一个是数据块的值，第二个参数是提示文字
     * @param bean 体温统计数据
     */

    public void setPieChart(TemperatureExceptionCountBean bean) {
        //这里的PieEntry是MPAndroid使用的饼状图扇区实体对象类
        //PieEntry实体对象需要传递2个参数，第一个参数是选项的值，它决定饼状图各扇形的比例，
        //第二个参数是字符串，代表着扇形的名字
        List<PieEntry> entries = new ArrayList<>();
        // Filled in the same if-blocks as entries so both lists stay index-aligned; setColors
        // below assigns colors in this order.
        List<Integer> colors = new ArrayList<>();
        // A category is added only when its bean exists and its day count is above zero. The slice
        // size comes from getRaid(), while the label shows getValue() days; for example, a low
        // bean with value 3 is labelled 低温3天.
        if (bean.getLow()!=null&&bean.getLow().getValue()>0){
            entries.add(new PieEntry((float) bean.getLow().getRaid(),"低温"+bean.getLow().getValue()+"天"));
            colors.add(Color.parseColor("#F66F6F"));
        }
        if (bean.getNormal()!=null&&bean.getNormal().getValue()>0){
            entries.add(new PieEntry((float) bean.getNormal().getRaid(),"正常"+bean.getNormal().getValue()+"天"));
            colors.add(Color.parseColor("#6DB5FF"));
        }
        if (bean.getHigh()!=null&&bean.getHigh().getValue()>0){
            entries.add(new PieEntry((float) bean.getHigh().getRaid(),"低烧"+bean.getHigh().getValue()+"天"));
            colors.add(Color.parseColor("#F48787"));
        }
        if (bean.getVeryHigh()!=null&&bean.getVeryHigh().getValue()>0){
            entries.add(new PieEntry((float) bean.getVeryHigh().getRaid(),"高烧"+bean.getVeryHigh().getValue()+"天"));
            colors.add(Color.parseColor("#388EE6"));
        }
        // The order of these five checks fixes the order in which slices and their colors appear.
        if (bean.getSuperHigh()!=null&&bean.getSuperHigh().getValue()>0){
            entries.add(new PieEntry((float) bean.getSuperHigh().getRaid(),"超高烧"+bean.getSuperHigh().getValue()+"天"));
            colors.add(Color.parseColor("#F0B696"));
        }

        //在entries添加数据之后，再对它的各种定义和修饰
        //创建一个数据集，并给它一个类型（“Election Results”）
        PieDataSet pieDataSet = new PieDataSet(entries, "Election Results");
        //在pieDataSet里面设置各种属性
        //设置饼状Item之间的间隙
        pieDataSet.setSliceSpace(0f);
        //设置饼状Item被选中时变化的距离
        pieDataSet.setSelectionShift(5f);
        //饼图上是否显示数值
        pieDataSet.setDrawValues(false);

        //为DataSet中的数据匹配上颜色集（饼图Item颜色）
        pieDataSet.setColors(colors);
        //设置描述item数据是在内侧还是外侧显示（默认在内侧）
        pieDataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);  //外侧显示
        pieDataSet.setXValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
        //说明连接线颜色
        pieDataSet.setValueLineColor(Color.RED);
        // Replaces the shift of 5 set above, so a tapped slice moves out by 15.
        pieDataSet.setSelectionShift(15f);
        pieDataSet.setValueLinePart1Length(0.6f);
        // Replaces the red set earlier, so the connecting lines end up gray.
        pieDataSet.setValueLineColor(Color.GRAY);

        // The chart holds this single data set, and setData replaces whatever an earlier call
        // attached.
        PieData pieData = new PieData(pieDataSet);
        pieData.setValueTextSize(-7829368);
        pieData.setValueTextColor(Color.GRAY);
        mPieChart.setData(pieData);

        //清除高亮
        mPieChart.highlightValues(null);
        //设置显示动画
        mPieChart.animateY(1000, Easing.EaseInOutQuad);
        // highlightValues(null) drops any slice that was highlighted under the previous data.
        // animateY replays a one-second reveal on every call, and invalidate forces the redraw.
        mPieChart.invalidate();
    }

    /**
     * 给每个饼状图扇区添加数据和颜色
     * PieEntry构造方法中要传递两个参数：第一个是数据块的值，第二个参数是提示文字
     * @param bean 各时段占比数据
     */

    public void setPieChart(MonthlyReportInfo.MonthSectionReportDtoBean bean) {
        //这里的PieEntry是MPAndroid使用的饼状图扇区实体对象类
        //PieEntry实体对象需要传递2个参数，第一个参数是选项的值，它决定饼状图各扇形的比例，
        //第二个参数是字符串，代表着扇形的名字
        List<PieEntry> entries = new ArrayList<>();
        // Uses the same parallel-list scheme as the other overload, but here the values are
        // strings from the bean. They are parsed with Float.valueOf, so a non-numeric string
        // throws NumberFormatException out of this method.
        List<Integer> colors = new ArrayList<>();
        // Each phase string is parsed once for the test and again for the slice value. For
        // example, "25.5" gives a 25.5 slice labelled 0-6点:25.5%, while "0" leaves the slice out.
        if (Float.valueOf(bean.getPhaseZero())>0){
            entries.add(new PieEntry(Float.valueOf(bean.getPhaseZero()),"0-6点:"+bean.getPhaseZero()+"%"));
            colors.add(Color.parseColor("#F0B696"));
        }
        if (Float.valueOf(bean.getPhaseSix())>0){
            entries.add(new PieEntry(Float.valueOf(bean.getPhaseSix()),"6-12点:"+bean.getPhaseSix()+"%"));
            colors.add(Color.parseColor("#F48787"));
        }
        if (Float.valueOf(bean.getPhaseTwelve())>0){
            entries.add(new PieEntry(Float.valueOf(bean.getPhaseTwelve()),"12-18点:"+bean.getPhaseTwelve()+"%"));
            colors.add(Color.parseColor("#F66F6F"));
        }
        // getPhaseEight supplies the slice labelled 18-24点, the fourth and last in order.
        if (Float.valueOf(bean.getPhaseEight())>0){
            entries.add(new PieEntry(Float.valueOf(bean.getPhaseEight()),"18-24点:"+bean.getPhaseEight()+"%"));
            colors.add(Color.parseColor("#6DB5FF"));
        }
        //在entries添加数据之后，再对它的各种定义和修饰
        PieDataSet pieDataSet = new PieDataSet(entries, "");
        //在pieDataSet里面设置各种属性
        //设置饼状Item之间的间隙
        pieDataSet.setSliceSpace(0f);
        //设置饼状Item被选中时变化的距离
        pieDataSet.setSelectionShift(5f);
        //饼图上是否显示数值
        pieDataSet.setDrawValues(false);

        //为DataSet中的数据匹配上颜色集（饼图Item颜色）
        pieDataSet.setColors(colors);
        // Lines to labels drawn outside the slices run in two segments, 0.6 and 0.4 of the
        // configured length.
        pieDataSet.setValueLinePart1Length(0.6f);
        pieDataSet.setValueLinePart2Length(0.4f);
        //扇区过小时自动取消间隙
        pieDataSet.setAutomaticallyDisableSliceSpacing(true);
        //折线长度可变
        pieDataSet.setValueLineVariableLength(true);
        //偏移量
        pieDataSet.setValueLinePart1OffsetPercentage(80f);
        //折线颜色
        pieDataSet.setValueLineColor(Color.GRAY);
        // Labels are placed outside the slices, which is why the connecting-line settings above
        // apply.
        pieDataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);  //外侧显示
        pieDataSet.setXValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);  //外侧显示
        //线条与扇形一样颜色
        pieDataSet.setUsingSliceColorAsValueLineColor(true);

        PieData pieData = new PieData(pieDataSet);
        // PercentFormatter formats values as percentages, matching setUsePercentValues(true) from
        // initChart.
        pieData.setValueFormatter(new PercentFormatter());
        pieData.setValueTextSize(10f);
        pieData.setValueTextColor(Color.GRAY);
        // Replaces any data attached by an earlier call.
        mPieChart.setData(pieData);

        //清除高亮
        mPieChart.highlightValues(null);
        //设置显示动画
        mPieChart.animateY(1000, Easing.EaseInOutQuad);
        mPieChart.invalidate();
    }


    /*
     * 设置描述
     */
    public void setDescription(String des) {
        // A new Description object replaces the chart's own rather than editing it; invalidate
        // makes the new text appear without waiting for another redraw.
        Description description = new Description();
        description.setText(des);
        mPieChart.setDescription(description);
        mPieChart.invalidate();
    }
}

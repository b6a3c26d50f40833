/*
 * Shows a drinking-water record screen with day, week, month and year tabs, switching among a line
 * chart, a bar chart and a yearly panel. onCreate reads the user id and the water value from the
 * launching intent and sets the title. Each tab click in onClick recolors the tab row, sets the
 * period label and hint, and then either redraws one of the two MPAndroidChart views or swaps the
 * chart container for the year layout. Chart contents come from random values generated inside
 * setLineChart and setBarChart. The class also implements NetWorkListener, so the health-info
 * request built by doQueryHealth reports back through onSucceed, onFail and onError.
 */
package com.welnevik.yilian.activityDevice.drinking;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welnevik.yilian.Interface.NetWorkListener;
import com.welnevik.yilian.R;
import com.welnevik.yilian.base.BaseActivity;
import com.welnevik.yilian.bean.CommonalityModel;
import com.welnevik.yilian.okHttpUtils.HttpApi;
import com.welnevik.yilian.okHttpUtils.okHttpUtils;
import com.welnevik.yilian.tools.Utility;
import com.welnevik.yilian.utils.MyYValueFormatter;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class DrinkingWaterRecordActivity extends BaseActivity implements NetWorkListener {

    @BindView(R.id.tv_back)
    TextView tv_back;
    @BindView(R.id.iv_right)
    ImageView iv_right;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_day)
    TextView tv_day;
    @BindView(R.id.line_day)
    View line_day;
    @BindView(R.id.tv_week)
    TextView tv_week;
    @BindView(R.id.line_week)
    View line_week;
    @BindView(R.id.tv_month)
    TextView tv_month;
    @BindView(R.id.line_month)
    View line_month;
    @BindView(R.id.tv_year)
    TextView tv_year;
    @BindView(R.id.line_year)
    View line_year;

    @BindView(R.id.tv_type)
    TextView tv_type;
    @BindView(R.id.tv_hint)
    TextView tv_hint;

    @BindView(R.id.rl_year)
    LinearLayout rl_year;
    @BindView(R.id.ll_drink_chart)
    LinearLayout ll_drink_chart;
    /**
     * Only the month tab uses this bar chart, while the day and week tabs use the line chart
     * below; after any tab click at most one of the two is visible.
     */
    @BindView(R.id.barChart)
    BarChart chart;
    @BindView(R.id.lineChart)
    LineChart lineChart;
    /**
     * Overwritten in onCreate by the intent extra, which is null rather than empty when the
     * launching intent lacks it.
     */
    private String drinkingWater="";
    /**
     * Sent as userId by doQueryHealth; it comes from the intent extra, so it is null when the
     * extra is absent.
     */
    private String userId;
    Activity mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_drinking_water_record);
        mContext = this;
        userId = this.getIntent().getStringExtra("userId");
        drinkingWater = this.getIntent().getStringExtra("drinkingWater");
        tvTitle.setText("饮水记录");
        iv_right.setBackgroundResource(R.mipmap.icon_sport_record);
        String isComeFromFamily = getIntent().getStringExtra("isComeFromFamily");
        Utility.isEmpty(isComeFromFamily);
    }

    /**
     * One handler serves the back button, the right icon and the four tab containers, and the
     * switch picks the branch by view id; the binding class routes every listed view here.
     */
    @OnClick({R.id.tv_back, R.id.iv_right, R.id.ll_day,R.id.ll_week,R.id.ll_month,R.id.ll_year})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.tv_back:finish();break;
            // Each tab case repaints all four tabs, so exactly one label has the selected color
            // and a visible underline whatever tab was active before.
            case R.id.ll_day:
                tv_day.setTextColor(0xFF3A9CF6);
                line_day.setVisibility(View.VISIBLE);
                tv_week.setTextColor(0XFF787878);
                line_week.setVisibility(View.GONE);
                tv_month.setTextColor(0XFF787878);
                line_month.setVisibility(View.GONE);
                tv_year.setTextColor(0XFF787878);
                line_year.setVisibility(View.GONE);
                tv_type.setText("1月1日");
                // Day and week share the line chart: the chart container and hint are shown, the
                // year panel and bar chart are hidden, and then the line chart is redrawn.
                ll_drink_chart.setVisibility(View.VISIBLE);
                rl_year.setVisibility(View.GONE);
                tv_hint.setVisibility(View.VISIBLE);
                tv_hint.setText("温馨提示：根据你的体征条件，本日饮水量正常");
                lineChart.setVisibility(View.VISIBLE);
                chart.setVisibility(View.GONE);
                // setLineChart runs on every day or week click, so the chart styling is reapplied
                // each time.
                setLineChart();
                break;
            case R.id.ll_week:
                tv_day.setTextColor(0XFF787878);
                line_day.setVisibility(View.GONE);
                tv_week.setTextColor(0xFF3A9CF6);
                line_week.setVisibility(View.VISIBLE);
                tv_month.setTextColor(0XFF787878);
                line_month.setVisibility(View.GONE);
                tv_year.setTextColor(0XFF787878);
                line_year.setVisibility(View.GONE);
                tv_type.setText("第一周");
                ll_drink_chart.setVisibility(View.VISIBLE);
                rl_year.setVisibility(View.GONE);
                tv_hint.setVisibility(View.VISIBLE);
                tv_hint.setText("温馨提示：根据你的体征条件，本周饮水量正常");
                lineChart.setVisibility(View.VISIBLE);
                chart.setVisibility(View.GONE);
                setLineChart();
                break;
            // Month is the only tab that shows the bar chart, so the visibilities of the two
            // charts are the reverse of the day and week cases.
            case R.id.ll_month:
                tv_day.setTextColor(0XFF787878);
                line_day.setVisibility(View.GONE);
                tv_week.setTextColor(0XFF787878);
                line_week.setVisibility(View.GONE);
                tv_month.setTextColor(0xFF3A9CF6);
                line_month.setVisibility(View.VISIBLE);
                tv_year.setTextColor(0XFF787878);
                line_year.setVisibility(View.GONE);
                tv_type.setText("五月");
                ll_drink_chart.setVisibility(View.VISIBLE);
                rl_year.setVisibility(View.GONE);
                tv_hint.setVisibility(View.VISIBLE);
                tv_hint.setText("温馨提示：根据你的体征条件，本月喝水太多，建议适当减少；喝水过多会造成水中毒（低钠血症）影响人体的电解质平衡产生一系列疾病，肾脏功能弱的人还会导致心脏病、高血压、肾病等，发生水中毒，轻者可能头痛、重者发生癫痫、甚至永久性的神经损坏，所以如果发生了水中毒一定要及时送往医院，对于正常人来说，水中毒是容易恢复的");
                lineChart.setVisibility(View.GONE);
                chart.setVisibility(View.VISIBLE);
                setBarChart();
                break;
            // Year hides the whole chart container and the hint and shows rl_year instead, so
            // neither chart method runs here.
            case R.id.ll_year:
                tv_day.setTextColor(0XFF787878);
                line_day.setVisibility(View.GONE);
                tv_week.setTextColor(0XFF787878);
                line_week.setVisibility(View.GONE);
                tv_month.setTextColor(0XFF787878);
                line_month.setVisibility(View.GONE);
                tv_year.setTextColor(0xFF3A9CF6);
                line_year.setVisibility(View.VISIBLE);
                tv_type.setText("2019年");
                ll_drink_chart.setVisibility(View.GONE);
                rl_year.setVisibility(View.VISIBLE);
                tv_hint.setVisibility(View.GONE);
                break;
        }
    }
    /**
     * Adds userId and a healthType of drinkingWater to the shared parameter object and posts it to
     * HEALTHINFO, tagged with HEALTHINFO_ID so the listener callbacks can tell which request
     * answered.
     */
    private void doQueryHealth() {
        try {
            JSONObject jsonParams = okHttpUtils.getJsonParams();
            jsonParams.put("userId", userId);
            jsonParams.put("healthType", "drinkingWater");
            okHttpUtils.postJson(HttpApi.HEALTHINFO, jsonParams, HttpApi.HEALTHINFO_ID, this, this);
        } catch (Exception e) {
        }
    }

    /**
     * Styles the line chart as a static picture: touch, drag and scaling are off, the X axis sits
     * at the bottom without grid lines, and only the left Y axis is shown.
     */
    private void setLineChart(){
        lineChart.setBackgroundColor(Color.WHITE);
        lineChart.setTouchEnabled(false);
        lineChart.setDragEnabled(false);
        lineChart.setScaleEnabled(false);
        lineChart.setPinchZoom(true);
        lineChart.setDrawGridBackground(false);
        XAxis xAxis = lineChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        YAxis leftAxis = lineChart.getAxisLeft();
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        leftAxis.setDrawGridLines(false);
        YAxis rightAxis = lineChart.getAxisRight();
        rightAxis.setEnabled(false);
        lineChart.animateXY(2000, 2000);
        ArrayList<Entry> yVals1 = new ArrayList<Entry>();
        ArrayList<String> xVals = new ArrayList<String>();
        // The loop runs for i from 0 to 12, giving 13 points with x values from -1 to 11; each y
        // is Math.random()*10000 - 30, in [-30, 9970). For example, with i = 0 and a random 0.5
        // the point is x = -1, y = 4970.
        for (int i = 0; i <= 12; i++) {
            float val = (float) (Math.random() * 10000) - 30;
            yVals1.add(new Entry(i-1, val));
            xVals.add(i+"月");
        }
        // Only the first call creates a data set; once the chart holds data, the existing first
        // set is kept and the set, the data and the chart are each notified so the chart
        // recomputes from it.
        if (lineChart.getData() != null && lineChart.getData().getDataSetCount() > 0) {
            LineDataSet set1 = (LineDataSet) lineChart.getData().getDataSetByIndex(0);
            set1.notifyDataSetChanged();
            lineChart.getData().notifyDataChanged();
            lineChart.notifyDataSetChanged();
        } else {
            // The empty label leaves the legend entry without text; cubic Bezier mode at intensity
            // 0.2 smooths the line, and the area under it is filled with a light color at alpha
            // 100 of 255.
            LineDataSet set1 = new LineDataSet(yVals1, "");
            set1.setFillColor(0xFFE2F0FE);
            set1.setMode(LineDataSet.Mode.CUBIC_BEZIER);
            set1.setCubicIntensity(0.2f);
            set1.setDrawFilled(true);
            set1.setDrawCircles(false);
            set1.setLineWidth(1f);
            set1.setCircleRadius(4f);
            set1.setCircleColor(0XFF3A9CF6);
            set1.setHighLightColor(Color.rgb(244, 117, 117));
            set1.setColor(0XFF3A9CF6);
            set1.setFillAlpha(100);
            set1.setDrawHorizontalHighlightIndicator(false);
            ArrayList<ILineDataSet> dataSets = new ArrayList<ILineDataSet>();
            dataSets.add(set1);
            LineData data = new LineData(dataSets);
            data.setValueTextSize(9f);
            data.setDrawValues(false);
            lineChart.setData(data);
        }
        lineChart.animateX(1500);
        // The legend uses a line symbol to match the chart type; invalidate then forces a redraw
        // with the new or refreshed data.
        Legend l = lineChart.getLegend();
        l.setForm(Legend.LegendForm.LINE);
        lineChart.invalidate();
    }

    /**
     * Styles the bar chart with scaling and double-tap zoom off, a 10-unit extra bottom offset
     * below the axis labels, grid lines only on the left Y axis, and the right axis hidden.
     */
    private void setBarChart() {
        chart.setScaleEnabled(false);
        chart.setDrawValueAboveBar(true);
        chart.setPinchZoom(true);
        chart.setExtraBottomOffset(10);
        chart.setDrawBarShadow(false);
        chart.setDrawGridBackground(false);
        chart.setScaleYEnabled(false);
        chart.setDoubleTapToZoomEnabled(false);

        //设置x轴在图表的位置
        XAxis xAxis = chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        chart.getAxisLeft().setDrawGridLines(false);
        chart.getAxisRight().setEnabled(false);

        //        设置x轴
        XAxis bottomAxis = chart.getXAxis();
        // getXAxis returns the same axis object as xAxis above, so these label settings add to the
        // bottom position set there.
        bottomAxis.setLabelRotationAngle(0f);
        bottomAxis.setTextSize(9);
        bottomAxis.setTextColor(Color.parseColor("#787878"));

        //        设置左侧y轴
        final YAxis leftAxis = chart.getAxisLeft();
        // Left axis labels go through MyYValueFormatter; the minimum is fixed at 0 and 30 percent
        // of space is left above the tallest bar.
        leftAxis.setValueFormatter(new MyYValueFormatter());
        leftAxis.setDrawGridLines(true);
        leftAxis.setSpaceTop(30f);
        leftAxis.setTextSize(9);
        leftAxis.setTextColor(Color.parseColor("#787878"));
        leftAxis.setAxisMinValue(0f);
        leftAxis.setGridColor(Color.parseColor("#cccccc"));
        YAxis rightAxis = chart.getAxisRight();
        rightAxis.setEnabled(false);
        chart.animateXY(2000, 2000);
        ArrayList<BarEntry> barEntries = new ArrayList<BarEntry>();
        ArrayList<String> xVals = new ArrayList<String>();
        // Twelve bars for i from 1 to 12 sit at x = i - 1, that is 0 to 11. Each height is
        // (int)(Math.random()*10000) + 3333, between 3333 and 13332; with a random 0.25 the first
        // bar at x = 0 is 2500 + 3333 = 5833.
        for (int i = 1; i <= 12; i++) {
            int val = (int) (Math.random() * 10000) + 3333;
            barEntries.add(new BarEntry(i-1, val));
            xVals.add(i+"月");
        }


        // As with the line chart, a later call keeps the existing data set and only notifies the
        // data and the chart.
        if (chart.getData() != null &&
                chart.getData().getDataSetCount() > 0) {
            BarDataSet set1 = (BarDataSet)
                    chart.getData().getDataSetByIndex(0);
            chart.getData().notifyDataChanged();
            chart.notifyDataSetChanged();

        } else {
            //设置数据
            BarDataSet barDataSet = new BarDataSet(barEntries, "");
            // A new set is built only on the first call; bar values are hidden, bars use a light
            // fill, and a darker color marks a highlighted bar.
            barDataSet.setDrawValues(false);

            barDataSet.setColor(0xFFE2F0FE);
            barDataSet.setHighLightColor(0xFF87C0F9);
            ArrayList<IBarDataSet> dataSets = new ArrayList<>();
            dataSets.add(barDataSet);
            BarData data = new BarData(dataSets);

            chart.setData(data);
        }
        // Forces a redraw so the new or refreshed bars appear.
        chart.invalidate();
    }
    /**
     * 请求走这里成功
     *
     * @param result      json
     * @param requestCode code用于区分是谁的请求结果
     */
    @Override
    public void onSucceed(JSONObject result, int requestCode, CommonalityModel commonalityModel) throws JSONException {


    }

    /***
     * 请求走这里失败
     * @param requestCode code用于区分是谁的请求结果
     */
    @Override
    public void onFail(int requestCode) {

    }

    /**
     * Receives the request code and the exception when a request throws; for doQueryHealth the
     * code is HEALTHINFO_ID, and the body is empty.
     */
    @Override
    public void onError(int requestCode, Exception exception) {

    }
}

/*
 * Draws the temperature line chart on a full screen, with hour-and-minute labels on the x axis.
 * The y values arrive as a List<Float> in the "lineChartData" intent extra. The x labels come from
 * day records parsed out of the bundled asset file day_temperature_record.json. initDataTest turns
 * each record's output time into an HH:mm label with secondToHourFormat and passes both lists to
 * LineChartManager to draw the chart.
 */
package com.welnevik.yilian.activityDevice.temperature;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welnevik.yilian.R;
import com.welnevik.yilian.activityDevice.LineChartManager;
import com.welnevik.yilian.base.BaseActivity;
import com.welnevik.yilian.bean.TemperatureDayRecordBean;
import com.welnevik.yilian.tools.JsonParse;
import com.welnevik.yilian.utils.StringUtils;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.LineDataSet;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @Description ：小时温升横屏显示
 */
public class TemperatureFullScreenActivity extends BaseActivity {

    @BindView(R.id.line_chart)
    LineChart lineChart;
    @BindView(R.id.tv_title)
    TextView titleView;
    @BindView(R.id.temperature_and_time)
    TextView temperatureTime;

    /**
     * Read from the intent in onCreate before initDataTest uses it. The cast is unchecked, so the
     * extra must hold a list of Float.
     */
    private List<Float> lineChartData;
    private List<TemperatureDayRecordBean> temperatureList = new ArrayList<>();
    /**
     * Parses full record timestamps, and format2 keeps only the hour and minute of the parsed
     * Date. Both formats use the default time zone, so the clock time is unchanged.
     */
    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    SimpleDateFormat format2 = new SimpleDateFormat("HH:mm");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_temperature_full_screen);
        titleView.setText("小时线");
        lineChartData = (List<Float>) getIntent().getSerializableExtra("lineChartData");
        initDataTest();
    }

    private void initDataTest() {
        // The record list is read from the app's assets, not the network, so the labels depend
        // only on that file.
        String json = StringUtils.getFromAssets(this, "day_temperature_record.json");
        try {
            JSONObject quickBleResponseBean = new JSONObject(json);
            temperatureList = JsonParse.getDayTemperatureRecord(quickBleResponseBean);

        } catch (JSONException e) {
            e.printStackTrace();
        }


        // If the JSON failed to parse, temperatureList keeps its empty initial value and no x
        // labels are built.
        List<String> xValues = new ArrayList<>();
        for (int j = 0; j < temperatureList.size(); j++) {
            xValues.add(secondToHourFormat(temperatureList.get(j).getDataOutputDateTime()));
        }
        LineChartManager.generateHorizontalScreenScaleLineChart(lineChart, lineChartData, xValues, "#ff00ff",
                LineDataSet.Mode.CUBIC_BEZIER, true, true, 33, 44);

    }

    /**
     * Reformats a "yyyy-MM-dd HH:mm:ss" string as "HH:mm"; a time part of 14:05:37 gives "14:05".
     * On a ParseException it returns the empty string.
     */
    public String secondToHourFormat(String time) {
        String dateTime = "";

        try {
            Date parse = format.parse(time);
            dateTime = format2.format(parse);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return dateTime;
    }


    @OnClick({R.id.tv_back})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
        }
    }

}

/*
 * Covers the blood pressure screen with its hourly bar chart. The first test logs a reading by
 * hand through the record form and checks the grade, the bars and the reading on the home card.
 * The second test opens the full-screen chart from the day tab and from the quarter tab. In both
 * cases the full-screen chart must show the period the screen had selected. The bar helper reads a
 * value from a chart by data set and slot; data set 0 holds the low pressure and data set 1 the
 * high.
 */
package com.welnevik.yilian.measure;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import com.github.mikephil.charting.charts.BarChart;
import com.welnevik.yilian.R;
import com.welnevik.yilian.activity.BloodPressureActivity;
import com.welnevik.yilian.activity.RecordBloodActivity;

import android.widget.CheckedTextView;

import com.welnevik.yilian.utils.SharePreferenceUtil;

import org.json.JSONObject;
import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

/** view blood pressure, log it by hand, its chart full screen. */
public class BloodPressureTest extends MeasureBase {

    /**
     * Slot index is the bar's position on the x axis: the hour on a day chart, or the day within
     * the period on a quarter chart.
     */
    private static float bar(BarChart chart, int set, int index) {
        return chart.getData().getDataSetByIndex(set).getEntryForIndex(index).getY();
    }

    @Test
    public void readingLoggedByHandIsStoredGradedAndCharted() throws Exception {
        String mobile = newUser();
        // HomeFragment passes "0-0" when there is no reading yet and no device.
        BloodPressureActivity screen = open(BloodPressureActivity.class, "bloodPressure", "0-0", "userId", "");
        TextView grade = screen.findViewById(R.id.tv_proposalTitle);
        waitFor(() -> ((BarChart) screen.findViewById(R.id.bc_xy)).getData() != null && grade.length() > 0);
        // With "0-0" passed in, the systolic value is zero and the screen grades it as low.
        assertEquals("收缩压偏低", grade.getText().toString());

        tap(screen, R.id.iv_right);
        Activity record = follow(screen);
        assertTrue(record instanceof RecordBloodActivity);
        ((EditText) record.findViewById(R.id.hblood)).setText("90");
        ((EditText) record.findViewById(R.id.lblood)).setText("120");
        tap(record, R.id.update);
        assertEquals("低压值不能大于高压值", toast());
        ((EditText) record.findViewById(R.id.hblood)).setText("150");
        ((EditText) record.findViewById(R.id.lblood)).setText("95");
        tap(record, R.id.time1);
        pick(3, 0, 4, 0); // today 00:00
        // The first tap only chose a time, so this second tap is the save that passes every check.
        tap(record, R.id.update);
        waitFor(record::isFinishing);
        // The record screen finishes with a result, which is handed back to the blood pressure
        // screen; settle then lets the screen reload.
        giveResult(screen, record);
        settle();

        // The header shows the low value before the high one: 95 then 150.
        assertEquals("—95-150/mmHg", ((TextView) screen.findViewById(R.id.tv_blood)).getText().toString());
        assertEquals("收缩压偏高", ((TextView) screen.findViewById(R.id.tv_proposalTitle)).getText().toString());
        BarChart chart = screen.findViewById(R.id.bc_xy);
        // A reading at 00:00 falls in hour slot 0, low pressure in set 0 and high pressure in set
        // 1.
        assertEquals(95f, bar(chart, 0, 0), 0.01);
        assertEquals(150f, bar(chart, 1, 0), 0.01);
        // the day's last hour, 23:00, has its bars inside the X axis
        assertTrue(chart.getData().getXMax() + chart.getData().getBarWidth() / 2 <= chart.getXAxis().getAxisMaximum());

        // home shows the reading as high/low; its card opens the page with the same reading
        Activity main = login(mobile, "abc12345");
        // Home shows the same reading the other way round, high over low, as 150/95.
        waitFor(() -> visibleTexts(main).contains("150/95"));
        android.support.v7.widget.RecyclerView cards = main.findViewById(R.id.rv_home_rest_function);
        // Every card showing 150/95 is clicked, so the page that follow returns is the one that
        // card opened.
        for (int i = 0; i < cards.getChildCount(); i++) {
            if (visibleTexts(cards.getChildAt(i)).contains("150/95")) {
                cards.getChildAt(i).performClick();
            }
        }
        Activity fromHome = follow(main);
        assertEquals("—95-150/mmHg", ((TextView) fromHome.findViewById(R.id.tv_blood)).getText().toString());
        assertEquals("收缩压偏高", ((TextView) fromHome.findViewById(R.id.tv_proposalTitle)).getText().toString());
    }

    @Test
    public void fullScreenChartShowsThePeriodTheScreenShowed() throws Exception {
        newUser();
        SharePreferenceUtil sp = prefs();
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        // The reading at 00:10 today falls into hour slot 0 of the day chart.
        call("user/userbloodpressure/save", new JSONObject().put("userId", sp.getUserId()).put("hbp", "128")
                .put("lbp", "82").put("date", today + " 00:10:00"), sp.getToken());
        // The pressure is passed low-first, matching the header's order.
        BloodPressureActivity screen = open(BloodPressureActivity.class, "bloodPressure", "82-128", "userId", sp.getUserId());
        waitFor(() -> ((BarChart) screen.findViewById(R.id.bc_xy)).getData() != null);

        tap(screen, R.id.ll_full_screen);
        Activity full = follow(screen);
        BarChart chart = full.findViewById(R.id.full_screen_bar_chart);
        waitFor(() -> chart.getData() != null);
        // The full screen opens on its day tab because the screen it came from showed the day.
        assertTrue(((CheckedTextView) full.findViewById(R.id.tv_day)).isChecked());
        assertEquals("mmHg", ((TextView) full.findViewById(R.id.indicator_unit)).getText().toString());
        // One entry per hour of the day, so 24, with the 128 high value in slot 0.
        assertEquals(24, chart.getData().getDataSetByIndex(0).getEntryCount());
        assertEquals(128f, bar(chart, 1, 0), 0.01);

        // the quarter tab hands "quarter" on: the full screen has no such tab but charts the quarter
        tap(screen, R.id.season);
        // More than 31 entries means the screen now holds more days than any month has, so the
        // quarter's data has loaded.
        waitFor(() -> ((BarChart) screen.findViewById(R.id.bc_xy)).getData().getDataSetByIndex(0).getEntryCount() > 31);
        tap(screen, R.id.ll_full_screen);
        Activity quarter = follow(screen);
        BarChart quarterChart = quarter.findViewById(R.id.full_screen_bar_chart);
        waitFor(() -> quarterChart.getData() != null);
        // Zero-based day of the year; the bar index is this minus the quarter's first day. For
        // month index 4, 4/3*3 is 3; if that month's first day is day-of-year 91, quarterStart is
        // 90, so a reading on day 140 sits at slot 139 - 90 = 49.
        int day = Calendar.getInstance().get(Calendar.DAY_OF_YEAR) - 1;
        int quarterStart = new GregorianCalendar(Calendar.getInstance().get(Calendar.YEAR),
                Calendar.getInstance().get(Calendar.MONTH) / 3 * 3, 1).get(Calendar.DAY_OF_YEAR) - 1;
        assertEquals(128f, bar(quarterChart, 1, day - quarterStart), 0.01);
    }
}

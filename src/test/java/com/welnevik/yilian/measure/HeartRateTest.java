/*
 * Logs a heart rate by hand from the heart rate screen. The form's checks must fire in order
 * before a valid save goes through. The saved value then has to show as the heading, the grade and
 * the first point of the day's hourly line chart.
 */
package com.welnevik.yilian.measure;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;
import com.welnevik.yilian.R;
import com.welnevik.yilian.activity.HeartRateActivity;

import org.junit.Test;

/** view heart rate, log it by hand. */
public class HeartRateTest extends MeasureBase {

    @Test
    public void heartRateLoggedByHandIsGradedAndCharted() throws Exception {
        newUser();
        // Starting from "0" with an empty user id, the screen still builds its chart, which the
        // wait below checks.
        HeartRateActivity screen = open(HeartRateActivity.class, "heart_rate_num", "0", "userId", "");
        LineChart chart = screen.findViewById(R.id.spread_line_chart);
        waitFor(() -> chart.getData() != null);

        tap(screen, R.id.iv_right);
        Activity record = follow(screen);
        // the form's own checks, in order: no value, a zero, no time
        tap(record, R.id.update);
        // With no value entered, the form's first check fires.
        assertEquals("请输入心率", toast());
        ((EditText) record.findViewById(R.id.heart)).setText("0");
        tap(record, R.id.update);
        assertEquals("输入心率不能为0", toast());
        ((EditText) record.findViewById(R.id.heart)).setText("112");
        tap(record, R.id.update);
        assertEquals("请选择时间", toast());
        // Each refusal keeps the form open.
        assertFalse(record.isFinishing());

        tap(record, R.id.time1);
        pick(3, 0, 4, 0); // today 00:00
        tap(record, R.id.update);
        // The result is handed back only after the form has closed.
        waitFor(record::isFinishing);
        giveResult(screen, record);
        settle();

        assertEquals("112次/分", ((TextView) screen.findViewById(R.id.tv_stepNumber)).getText().toString());
        // 112 beats a minute is graded as high.
        assertEquals("心率偏高", ((TextView) screen.findViewById(R.id.tv_proposalTitle)).getText().toString());
        assertEquals(112f, chart.getData().getDataSetByIndex(0).getEntryForIndex(0).getY(), 0.01);
        // One point per hour, so 24, with the 00:00 reading at point 0.
        assertEquals(24, chart.getData().getDataSetByIndex(0).getEntryCount());
    }
}

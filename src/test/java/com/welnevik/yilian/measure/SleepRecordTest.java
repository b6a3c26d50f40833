/*
 * Enters a night by hand on the sleep page's record screen and checks that the page shows it. The
 * test first triggers the two order checks (sleep time required, and chosen before the wake time),
 * then picks 22:20 yesterday and 00:00 today, and hands the record screen's result back to the
 * sleep page.
 */
package com.welnevik.yilian.measure;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.TextView;

import com.welnevik.yilian.R;
import com.welnevik.yilian.activity.SleepActivity;

import org.junit.Test;

import java.util.Calendar;

/** a night's sleep entered by hand on the sleep page. */
public class SleepRecordTest extends MeasureBase {

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void sleepEnteredByHandShowsOnTheDaysSleepPage() throws Exception {
        newUser();
        SleepActivity screen = open(SleepActivity.class, "sleep", "0", "userId", prefs().getUserId());
        tap(screen, R.id.iv_right);
        Activity record = follow(screen);
        tap(record, R.id.update);
        assertEquals("请选择入睡时间", toast());
        tap(record, R.id.time);
        assertEquals("请先选择入睡时间", toast());

        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DATE, -1);
        tap(record, R.id.time1);
        // pick takes column and value pairs: columns 0–2 hold year, month (+1 because Calendar
        // months start at 0) and day; 3 and 4 hold hour and minute.
        pick(0, yesterday.get(Calendar.YEAR), 1, yesterday.get(Calendar.MONTH) + 1,
                2, yesterday.get(Calendar.DAY_OF_MONTH), 3, 22, 4, 20);
        tap(record, R.id.time);
        pick(3, 0, 4, 0); // woke up today 00:00
        // 22:20 to 00:00 is 100 minutes, shown as one hour forty minutes.
        assertEquals("1小时40分钟", text(record, R.id.shichang));
        tap(record, R.id.update);
        waitFor(record::isFinishing);
        // Delivers the finished record screen's result to the sleep page, which then refreshes its
        // times.
        giveResult(screen, record);

        waitFor(() -> "22:20".equals(text(screen, R.id.tv_start_time)));
        assertEquals("00:00", text(screen, R.id.tv_end_time));
    }
}

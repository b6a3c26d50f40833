/*
 * Three Robolectric tests of the body-temperature screens, each signing in with its own phone
 * number and storing readings through the server call with that session's token. The first test
 * opens the body-temperature screen and walks its day tab, full-screen chart, record list and
 * month tab. The second pages the record list and drives it through a return to the screen, then
 * checks that no reading is listed twice. The third opens the reminder screen from the title bar.
 * Server results arrive asynchronously, so each check that depends on them waits with waitFor
 * before asserting.
 */
package com.welnevik.yilian.host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.github.mikephil.charting.charts.LineChart;
import com.welnevik.yilian.R;
import com.welnevik.yilian.activityDevice.temperature.BodyTemperatureActivity;
import com.welnevik.yilian.activityDevice.temperature.TemperatureDetailRecordActivity;
import com.welnevik.yilian.activityDevice.temperature.TemperatureFullScreenActivity;
import com.welnevik.yilian.activityDevice.temperature.TemperatureSetReminderActivity;
import com.welnevik.yilian.adapter.TemperatureRecordAdapter;
import com.welnevik.yilian.bean.TemperatureDayRecordBean;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

/** Prototype temperature screens that the host launches directly. */
public class TemperaturePrototypeTest extends HostTest {

    @Test
    public void dayTabShowsAssetRecordsFullScreenChartAndServerDayRecords() throws Exception {
        // A number the other tests don't use, so the exact counts asserted below see only this
        // test's readings.
        signIn("13914514501");
        String token = prefs().getToken();
        // a reading of today, as the thermometer would upload it, shows on the day's record screen
        call("user/userTemperature/save", new JSONObject().put("temperature", 37.2)
                .put("temperatureDate", new SimpleDateFormat("yyyy-MM-dd").format(new Date()) + " 00:00:05"), token);
        // setup() takes the activity through create, start and resume, so its fragments are
        // attached before they are looked up by tag.
        BodyTemperatureActivity body = Robolectric.buildActivity(BodyTemperatureActivity.class).setup().get();
        assertEquals("体温数据", text(body, R.id.tv_title));
        // The label fills only after the server answers, so it is polled rather than read once.
        waitFor(() -> text(body, R.id.real_time_temperature).equals("37.2°"));   // the day's latest reading
        Fragment day = body.getSupportFragmentManager().findFragmentByTag("dayFragment");
        RecyclerView records = day.getView().findViewById(R.id.recycler_view);
        // The four rows come from the asset file, so the reading saved above is not among them.
        assertEquals(4, records.getAdapter().getItemCount());   // day_temperature_record.json
        // the day selected in the date strip (today) is drawn on the hour chart, hour by hour
        LineChart hours = day.getView().findViewById(R.id.hour_line_chart);
        // One entry per hour of the selected day; the reading at 00:00:05 falls in hour 0, which
        // is why index 0 holds 37.2.
        waitFor(() -> hours.getData().getDataSetByIndex(0).getEntryCount() == 24);
        assertEquals(37.2f, hours.getData().getDataSetByIndex(0).getEntryForIndex(0).getY(), 0.01f);
        day.getView().findViewById(R.id.minute_line_full_screen).performClick();
        Activity full = follow(body);
        assertTrue(full instanceof TemperatureFullScreenActivity);
        LineChart chart = full.findViewById(R.id.line_chart);
        // The full-screen chart draws the same four asset records as the day list, not the server
        // reading.
        assertEquals(4, chart.getData().getDataSetByIndex(0).getEntryCount());
        assertEquals(37.4f, chart.getData().getDataSetByIndex(0).getEntryForIndex(2).getY(), 0.01f);
        day.getView().findViewById(R.id.load_more).performClick();
        Activity detail = follow(body);
        assertTrue(detail instanceof TemperatureDetailRecordActivity);
        RecyclerView list = detail.findViewById(R.id.swipe_target);
        // The detail screen lists server readings, and this user has stored exactly one.
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        // findViewHolderForAdapterPosition returns null for rows not yet laid out, so the list is
        // laid out first.
        layout(list);
        assertEquals("37.2℃", ((android.widget.TextView) list.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.tv_record_temperature)).getText().toString());
        // the month tab shows the month fragment and its low-fever days from exception_record.json
        click(body, R.id.month_temperature);
        Fragment month = body.getSupportFragmentManager().findFragmentByTag("monthFragment");
        // The tabs show and hide fragments rather than replace them, so the day fragment is still
        // present, only hidden.
        assertTrue(month.isVisible() && day.isHidden());
        // its date bar reads the month's count (exception_count3.json) into the text and the pie
        assertEquals("本月体温异常4天", ((android.widget.TextView) month.getView().findViewById(R.id.exception_count_tv)).getText().toString());
        // One pie slice per abnormal day, matching the count of 4 in the text above.
        assertEquals(4, ((com.github.mikephil.charting.charts.PieChart) month.getView().findViewById(R.id.mPieChart)).getData().getEntryCount());
        assertEquals(2, ((android.view.ViewGroup) month.getView().findViewById(R.id.low_fever_layout)).getChildCount());
    }

    // a page loaded on, then leaving the record screen and coming back, lists no reading twice
    @Test
    public void recordScreenListsNoReadingTwiceAfterLoadingMoreAndComingBack() throws Exception {
        signIn("13914514502");
        String token = prefs().getToken();
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        // Eleven readings at minutes 10 to 20, one more than the first page holds, so a load-more
        // adds exactly one row.
        for (int i = 10; i < 21; i++) {
            call("user/userTemperature/save", new JSONObject().put("temperature", 36.5)
                    .put("temperatureDate", today + " 00:" + i + ":05"), token);
        }
        ActivityController<TemperatureDetailRecordActivity> screen = Robolectric.buildActivity(TemperatureDetailRecordActivity.class).setup();
        RecyclerView list = screen.get().findViewById(R.id.swipe_target);
        waitFor(() -> list.getAdapter().getItemCount() == 10);
        ((SwipeToLoadLayout) screen.get().findViewById(R.id.swipeToLoadLayout)).setLoadingMore(true);
        waitFor(() -> list.getAdapter().getItemCount() == 11);
        // Leaving the screen and coming back, which may fetch the list again on top of the rows
        // already shown.
        screen.pause().stop().restart().start().resume();
        // Lets any request started by the return finish before the rows are read.
        callsAnswered();
        Set<String> times = new HashSet<>();
        for (TemperatureDayRecordBean row : ((TemperatureRecordAdapter) list.getAdapter()).getData()) {
            times.add(row.getDataOutputDateTime());
        }
        // Every stored reading has a distinct time, so the set is smaller than the row count only
        // if some reading appears twice.
        assertEquals(list.getAdapter().getItemCount(), times.size());
    }

    @Test
    public void reminderScreenListsTheLevelExplanations() throws Exception {
        signIn("13914514601");
        BodyTemperatureActivity body = Robolectric.buildActivity(BodyTemperatureActivity.class).setup().get();
        click(body, R.id.tv_right);
        Activity remind = follow(body);
        assertTrue(remind instanceof TemperatureSetReminderActivity);
        RecyclerView list = remind.findViewById(R.id.recycler_view);
        // Only a non-empty list is required; the first row's title is what is checked.
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        layout(list);
        assertEquals("低温", ((android.widget.TextView) list.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.tv_remind_title)).getText().toString());
    }
}

/*
 * Tests of the K2 ECG report page and its history list, each run on a new user whose reports are
 * stored through the server with chosen heart rates and times. One test picks a history row and
 * checks that the report page, brought back through newIntent, shows that report. Another checks
 * that a date range, whether returned by the picker or delivered in a new intent, replaces the
 * list and that load-more stays inside it. The last checks that a load-more which fails on the
 * network does not skip a page. The counts show that a page holds 20 rows.
 */
package com.welnevik.yilian.measure;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.welnevik.yilian.R;
import com.welnevik.yilian.activity.K2EcgActivity;
import com.welnevik.yilian.activity.K2EcgHistoryActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.text.SimpleDateFormat;
import java.util.Date;

import com.welnevik.yilian.deviceManager.model.K2EcgReport;

/** the K2 ECG report page, its history list, and a report picked from it. */
public class K2EcgHistoryTest extends MeasureBase {

    /**
     * The given heart rate is what the page and list later show as the score; createTime is sent
     * as a local date-time string built from the millisecond time.
     */
    private static void report(int aveHeart, long when) throws Exception {
        JSONObject result = new JSONObject().put("aveHeart", aveHeart).put("aveHrv", 40).put("aveQT", 380)
                .put("ecgUlr", "");
        JSONObject answer = call("ecgReport/insertPTTSelective", new JSONObject().put("userId", prefs().getUserId())
                .put("deviceId", "k2-1").put("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(when)))
                .put("ecgDetectResult", result), prefs().getToken());
        // The whole answer is the failure message, so a rejected store shows the server's reply.
        assertEquals(answer.toString(), "200", answer.getString("statusCode"));
    }

    @Test
    public void reportPickedFromHistoryIsTheOneShown() throws Exception {
        newUser();
        long now = System.currentTimeMillis();
        // Reports from three days ago and one minute ago, so the 88 report is the newest.
        report(70, now - 3 * 24 * 3600 * 1000L);
        report(88, now - 60 * 1000L);

        // the home screen opens the report page without extras: it shows the newest report
        ActivityController<K2EcgActivity> page = Robolectric.buildActivity(K2EcgActivity.class,
                new Intent(org.robolectric.RuntimeEnvironment.getApplication(), K2EcgActivity.class)).setup();
        TextView score = page.get().findViewById(R.id.tv_Score);
        waitFor(() -> "88".equals(score.getText().toString()));

        tap(page.get(), R.id.tv_right);
        Activity history = follow(page.get());
        assertEquals(K2EcgHistoryActivity.class, history.getClass());
        ListView rows = history.findViewById(R.id.swipe_target);
        waitFor(() -> rows.getAdapter().getCount() == 2);
        // The list is newest first, so position 1 is the older report, with heart rate 70.
        rows.performItemClick(rows.getAdapter().getView(1, null, rows), 1, 1);
        Intent chosen = shadowOf(history).getNextStartedActivity();
        assertEquals(K2EcgActivity.class.getName(), chosen.getComponent().getClassName());

        // the report page is brought back (single task) with the chosen report
        page.newIntent(chosen);
        waitFor(() -> "70".equals(score.getText().toString()));
    }

    @Test
    public void pickedDateRangeReplacesTheListAndLoadMoreKeepsToIt() throws Exception {
        newUser();
        long now = System.currentTimeMillis();
        long day = 24 * 3600 * 1000L;
        // 42 reports: 21 within the last minutes and 21 about ten days back, each set one minute
        // apart.
        for (int i = 1; i <= 21; i++) {
            report(60, now - 10 * day - i * 60 * 1000L);
            report(80, now - i * 60 * 1000L);
        }
        ActivityController<K2EcgHistoryActivity> screen = Robolectric.buildActivity(K2EcgHistoryActivity.class,
                new Intent(org.robolectric.RuntimeEnvironment.getApplication(), K2EcgHistoryActivity.class)).setup();
        K2EcgHistoryActivity history = screen.get();
        ListView rows = history.findViewById(R.id.swipe_target);
        waitFor(() -> rows.getAdapter().getCount() == 20);
        history.onLoadMore();
        // The second page takes the last recent report and 19 older ones, 40 rows in all.
        waitFor(() -> rows.getAdapter().getCount() == 40);

        // the user picks the last two days: only that range's reports are listed, load-more included
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        tap(history, R.id.iv_right);
        Intent pick = shadowOf(history).getNextStartedActivity();
        // The range is delivered as the picker's result; from two days ago to one day ahead it
        // covers only the 21 recent reports.
        shadowOf(history).receiveResult(pick, 10085, new Intent().putExtra("startTime", format.format(new Date(now - 2 * day)))
                .putExtra("endTime", format.format(new Date(now + day))));
        callsAnswered();
        assertEquals(20, rows.getAdapter().getCount());
        history.onLoadMore();
        callsAnswered();
        // Load-more adds only the 21st report in the range, none of the older ones.
        assertEquals(21, rows.getAdapter().getCount());
        for (int i = 0; i < 21; i++) {
            assertEquals("80", ((K2EcgReport) rows.getAdapter().getItem(i)).getEcgIdx());
        }

        // a new intent with the older range lists that range from its first page
        screen.newIntent(new Intent().putExtra("startTime", format.format(new Date(now - 12 * day)))
                .putExtra("endTime", format.format(new Date(now - 8 * day))));
        callsAnswered();
        // The older range is listed from its first page, 20 of its 21 reports, rather than added
        // to the 21 rows already shown.
        assertEquals(20, rows.getAdapter().getCount());
        assertEquals("60", ((K2EcgReport) rows.getAdapter().getItem(0)).getEcgIdx());
    }

    @Test
    public void loadMoreAfterAFailedOneListsTheNextPage() throws Exception {
        newUser();
        long now = System.currentTimeMillis();
        // 41 reports make pages of 20, 20 and 1.
        for (int i = 1; i <= 41; i++) {
            report(80, now - i * 60 * 1000L);
        }
        K2EcgHistoryActivity history = Robolectric.buildActivity(K2EcgHistoryActivity.class,
                new Intent(org.robolectric.RuntimeEnvironment.getApplication(), K2EcgHistoryActivity.class)).setup().get();
        ListView rows = history.findViewById(R.id.swipe_target);
        waitFor(() -> rows.getAdapter().getCount() == 20);

        // the network is down for the first load-more; the next one, back online, lists the second page
        com.aspsine.swipetoloadlayout.SwipeToLoadLayout swipe = history.findViewById(R.id.ll_data);
        okhttp3.OkHttpClient online = com.welnevik.yilian.mvp.entity.MyApplication.okHttpClient;
        // Every request through this client fails with an IOException.
        com.welnevik.yilian.mvp.entity.MyApplication.okHttpClient = online.newBuilder().addInterceptor(chain -> {
            throw new java.io.IOException("network down");
        }).build();
        swipe.setLoadingMore(true);
        // Waits until the failed load has ended the loading state, so the next load-more starts
        // fresh.
        waitFor(() -> !swipe.isLoadingMore());
        com.welnevik.yilian.mvp.entity.MyApplication.okHttpClient = online;
        swipe.setLoadingMore(true);
        callsAnswered();
        // 40 rows means the second page was fetched; had the failed attempt moved the page on, the
        // call would have fetched the third page and shown 21.
        assertEquals(40, rows.getAdapter().getCount());
    }
}

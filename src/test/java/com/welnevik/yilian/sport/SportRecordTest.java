/*
 * Covers what comes after a run: the record list, the detail map with its track, sharing to Weibo,
 * and the statistics page. A run is recorded straight through the sport endpoints in the order the
 * run screen uses them: open, then positions, then update. The tests then open the screens
 * directly and check that they show the run's values. Sharing is tried first without and then with
 * a Weibo package installed in Robolectric's package manager.
 */
package com.welnevik.yilian.sport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageInfo;
import android.widget.ListView;
import android.widget.TextView;

import com.amap.api.maps.MapView;
import com.sina.weibo.sdk.share.WbShareHandler;
import com.welnevik.yilian.R;
import com.welnevik.yilian.activitySport.SportDetailActivity;
import com.welnevik.yilian.activitySport.SportDetailMapActivity;
import com.welnevik.yilian.activitySport.SportStatisticsActivity;
import com.welnevik.yilian.widget.tabLayout.CommonTabLayout;
import com.welnevik.yilian.activitySport.SportRecordActivity;
import com.welnevik.yilian.activitySport.SportsDataSharingActivity;
import com.welnevik.yilian.devices.DeviceTest;
import com.welnevik.yilian.utils.SharePreferenceUtil;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class SportRecordTest extends DeviceTest {

    /**
     * A finished 12-minute run of 1.5 km with its track, recorded through the run endpoints as the
     * run screen sends them (a run can't be kept going for the 10 minutes a saved run needs here).
     */
    private static String finishedRun(String token) throws Exception {
        // The open call takes a local-time start stamp, and the same stamp is reused as every
        // point's positioning time.
        String start = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date());
        String sportId = call("sport/save", new JSONObject().put("startTime", start), token)
                .getJSONObject("data").getString("sportId");
        JSONArray points = new JSONArray();
        // Five points, 0.003° of latitude apart heading north; the detail map must show all five
        // in one polyline.
        for (int i = 0; i < 5; i++) {
            points.put(new JSONObject().put("latitude", String.valueOf(30.0 + i * 0.003)).put("longitude", "120.0")
                    .put("accuracy", "5").put("positioningTime", start));
        }
        call("sport/location/save", new JSONObject().put("sportId", sportId).put("locationLongLatEntityList", points), token);
        // The distance shown later comes from this update, not from the track, whose four gaps of
        // about 333 m make only about 1.33 km.
        call("sport/update", new JSONObject().put("sportId", sportId).put("distance", "1.5").put("duration", "00:12:00")
                .put("energy", "90").put("step", "2500"), token);
        return sportId;
    }

    @Test
    public void aSavedRunIsListedShownOnItsMapAndSharedToWeibo() throws Exception {
        signIn();
        String token = new SharePreferenceUtil(RuntimeEnvironment.getApplication(), "yilian").getToken();
        finishedRun(token);

        SportRecordActivity records = Robolectric.buildActivity(SportRecordActivity.class).setup().get();
        ListView list = records.findViewById(R.id.lv_sport_record);
        // The list loads asynchronously, and it must hold one row for the one run.
        waitFor(() -> list.getAdapter().getCount() == 1);
        clickRow(list, 0);
        SportDetailMapActivity detail = (SportDetailMapActivity) follow(records);
        MapView map = detail.findViewById(R.id.mvp_detail_sport_map);
        // The track loads after the screen opens, so the test waits for the polyline.
        waitFor(() -> !map.getMap().getPolylines().isEmpty());
        assertEquals(5, map.getMap().getPolylines().get(0).getPoints().size());

        tap(detail.findViewById(R.id.iv_sport_detail_share));
        // the screenshot's thread sends the message that opens the sharing screen two seconds later
        waitFor(() -> {
            // Each check idles 500 ms until the delayed start arrives. Starts without a component
            // are taken off the queue and ignored, so only the app's own next screen ends the
            // wait.
            idleFor(500);
            android.content.Intent started = shadowOf(detail).peekNextStartedActivity();
            if (started != null && started.getComponent() == null) { // a system page, as next() skips
                shadowOf(detail).getNextStartedActivity();
                return false;
            }
            return started != null;
        });
        SportsDataSharingActivity share = (SportsDataSharingActivity) next(detail);
        assertEquals("1.5", ((TextView) share.findViewById(R.id.tv_sport_detail_km)).getText().toString());
        assertEquals("2500", ((TextView) share.findViewById(R.id.tv_sport_detail_step)).getText().toString());

        tap(share.findViewById(R.id.share_sina_friend));
        // Without a Weibo package installed, the share is refused with a toast.
        assertEquals("请您先安装新浪微博", toast());
        PackageInfo weibo = new PackageInfo();
        weibo.packageName = "com.sina.weibo";
        weibo.applicationInfo = new android.content.pm.ApplicationInfo();
        weibo.applicationInfo.packageName = "com.sina.weibo";
        // Installing a package under this name is enough for the share to go ahead; WbShareHandler
        // then holds the last message sent, which must carry an image.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weibo);
        tap(share.findViewById(R.id.share_sina_friend));
        assertNotNull(WbShareHandler.getLastMessage());
        assertTrue(WbShareHandler.getLastMessage().imageObject != null);
    }

    @Test
    public void statisticsShowTheWeeksStepsAndRuns() throws Exception {
        signIn();
        String token = new SharePreferenceUtil(RuntimeEnvironment.getApplication(), "yilian").getToken();
        // Today's 5200 steps, posted through the step endpoint, feed the step figures; the page is
        // opened with the same count.
        call("user/usersport/save", new JSONObject().put("step", "5200").put("distance", "3.1").put("calory", "150"), token);
        finishedRun(token);

        SportDetailActivity page = Robolectric.buildActivity(SportDetailActivity.class,
                new android.content.Intent().putExtra("step", 5200)).setup().get();
        tap(page.findViewById(R.id.rl_sport_share));
        SportStatisticsActivity statistics = (SportStatisticsActivity) follow(page);
        waitFor(() -> visibleTexts(statistics).contains("5200"));

        CommonTabLayout pages = statistics.findViewById(R.id.tl_sport_statistics);
        // Child 1 of the tab layout is the second tab. The null check covers the time before that
        // page's views exist.
        tap(pages.getChildAt(1));
        waitFor(() -> statistics.findViewById(R.id.tv_sport_number) != null
                && "1".contentEquals(((TextView) statistics.findViewById(R.id.tv_sport_number)).getText()));
        // Both figures come from the update sent in finishedRun, 1.5 km and 2500 steps.
        assertEquals("1.5", ((TextView) statistics.findViewById(R.id.tv_sport_total_distance)).getText().toString());
        assertEquals("2500", ((TextView) statistics.findViewById(R.id.tv_sport_number_step)).getText().toString());
    }
}

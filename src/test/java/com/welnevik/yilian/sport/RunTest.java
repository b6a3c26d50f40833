/*
 * Drives runs through the real screens with simulated AMap location fixes. Each test signs in,
 * opens the sport page, passes the count-down and lands on SportProcessActivity, then feeds fixes
 * and ends the run by holding the end button. A run that is too short or too fast must end with a
 * refusal and leave the server's sport list empty. A ten-minute walking pace run must be saved
 * with its track and shown on the detail map. The run clock is advanced by calling its TimerTask
 * directly instead of waiting in real time.
 */
package com.welnevik.yilian.sport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.TextView;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.maps.MapView;
import com.welnevik.yilian.R;
import com.welnevik.yilian.activitySport.SportCountDownActivity;
import com.welnevik.yilian.activitySport.SportDetailActivity;
import com.welnevik.yilian.activitySport.SportDetailMapActivity;
import com.welnevik.yilian.activitySport.SportMapActivity;
import com.welnevik.yilian.activitySport.SportProcessActivity;
import com.welnevik.yilian.devices.DeviceTest;
import com.welnevik.yilian.utils.SharePreferenceUtil;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * Swaps in the LocationManager shadow that accepts GpsStatus listeners, for every test in the
 * class.
 */
@Config(shadows = LegacyGpsStatusLocationManager.class)
public class RunTest extends DeviceTest {

    @Before
    public void gpsOn() {
        // Clears the location client's test state from any earlier test, then enables the GPS
        // provider on Robolectric's LocationManager before the run screen asks for fixes.
        AMapLocationClient.resetForTest();
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    }

    @Test
    public void aShortRunIsCountedDownTrackedOnTheMapAndNotSaved() throws Exception {
        SportProcessActivity run = startRun();

        // the phone walks north; the first three fixes are dropped
        for (int i = 0; i < 9; i++) {
            // Fixes are 0.0003° of latitude apart, about 33 m each. After the three dropped fixes,
            // six remain: five gaps, about 0.17 km, inside the asserted 0.03 to 0.2.
            AMapLocationClient.simulateLocation(30.0 + i * 0.0003, 120.0, 5f);
            // Idling the main looper delivers each fix before the next one is simulated.
            shadowOf(android.os.Looper.getMainLooper()).idle();
        }
        double km = Double.parseDouble(((TextView) run.findViewById(R.id.tv_sport_km)).getText().toString());
        assertTrue("km " + km, km > 0.03 && km < 0.2);

        tap(run.findViewById(R.id.iv_sport_location));
        SportMapActivity map = (SportMapActivity) follow(run);
        MapView mapView = map.findViewById(R.id.mvp_sport_map);
        // The map must show one polyline for the track, with at least two of the kept points.
        assertEquals(1, mapView.getMap().getPolylines().size());
        assertTrue(mapView.getMap().getPolylines().get(0).getPoints().size() >= 2);

        // a run this short can't be saved
        Dialog dialog = holdEnd(run);
        assertTrue(texts(dialog).contains("本次运动距离或时间过短，无法保存记录，是否结束运动"));
        JSONObject list = call("sport/list", new JSONObject().put("page", 1).put("limit", 20), token);
        assertEquals(0, list.getJSONArray("data").length());
    }

    @Test
    public void aTenMinuteRunIsSavedWithItsTrackAndShownOnTheDetailMap() throws Exception {
        SportProcessActivity run = startRun();
        // The run was opened on the server before this screen appeared, so its id comes in the
        // intent; it keys the position query below.
        String sportId = run.getIntent().getStringExtra("sportId");

        // fixes every 2 s at first, then every 10 s, 11 m apart: about 4 km/h
        runTenMinutes(run, 10, 0.0001, () -> {
            // runTenMinutes calls this after the 54th fix. Less the three dropped fixes, that
            // leaves 51 kept ones, which must all be on the server before the run goes on.
            waitFor(() -> positions(sportId, token) == 51);   // the buffered track went to the server
            settle();
            return null;
        });
        String clock = ((TextView) run.findViewById(R.id.tv_sport_time)).getText().toString();
        assertTrue(clock, clock.startsWith("00:10:"));
        String km = ((TextView) run.findViewById(R.id.tv_sport_km)).getText().toString();
        // Fixes at seconds 1 to 6 and then at 10, 20 … 600 make 66 in all, of which 63 are kept.
        // That gives 62 gaps of about 11 m, about 0.69 km.
        assertTrue("km " + km, Double.parseDouble(km) > 0.6 && Double.parseDouble(km) < 0.8);

        // stop, then end: the run may be saved
        tap(run.findViewById(R.id.rl_sport_stop));
        Dialog dialog = holdEnd(run);
        assertTrue(texts(dialog).contains("是否结束运动"));
        // The negative button is the one that ends the run here; it then opens the detail map.
        dialog.findViewById(R.id.btn_dialog_negative).performClick();
        SportDetailMapActivity detail = (SportDetailMapActivity) next(run);

        JSONObject saved = call("sport/list", new JSONObject().put("page", 1).put("limit", 20), token)
                .getJSONArray("data").getJSONObject(0);
        assertEquals(sportId, saved.getString("sportId"));
        // The saved distance must match the run screen's text character for character.
        assertEquals(km, saved.getString("distance"));
        assertTrue(saved.getString("duration").startsWith("00:10:"));
        waitFor(() -> km.equals(((TextView) detail.findViewById(R.id.tv_sport_detail_km)).getText().toString()));
        assertEquals(saved.getString("duration"), ((TextView) detail.findViewById(R.id.tv_sport_detail_time)).getText().toString());
        MapView map = detail.findViewById(R.id.mvp_detail_sport_map);
        assertEquals(1, map.getMap().getPolylines().size());
    }

    @Test
    public void aRunFasterThanTwentyKmAnHourIsNotSaved() throws Exception {
        SportProcessActivity run = startRun();
        // 133 m every 20 s: about 24 km/h
        runTenMinutes(run, 20, 0.0012, null);

        // The null callback means nothing pauses mid-run; with every 20 s this run has only 36
        // fixes and never reaches the 54th.
        tap(run.findViewById(R.id.rl_sport_stop));
        Dialog dialog = holdEnd(run);
        assertTrue(texts(dialog).contains("运动出现异常，无法保存记录"));
        dialog.findViewById(R.id.btn_dialog_negative).performClick();
        // The run screen must close without opening any other screen; settle() runs first, so a
        // late start would still be seen.
        assertTrue(run.isFinishing());
        settle();
        assertNull(shadowOf(run).getNextStartedActivity());
        JSONObject list = call("sport/list", new JSONObject().put("page", 1).put("limit", 20), token);
        assertEquals(0, list.getJSONArray("data").length());
    }

    /**
     * Ten minutes of running while the phone moves north by the given degrees a fix. The run's
     * clock counts the ticks of its java.util.Timer task, one a second: the test is that timer
     * here and runs the task 600 times. Fixes come at each of the first 6 seconds (the first three
     * are dropped), then every given seconds; once the 51st kept fix went out, whenUploaded runs.
     */
    private static void runTenMinutes(SportProcessActivity run, int every, double degrees, java.util.concurrent.Callable<Void> whenUploaded) throws Exception {
        // The timer task is read from the private field task by reflection, so renaming that field
        // breaks every run test here.
        java.lang.reflect.Field taskField = SportProcessActivity.class.getDeclaredField("task");
        taskField.setAccessible(true);
        java.util.TimerTask tick = (java.util.TimerTask) taskField.get(run);
        int fixes = 0;
        for (int second = 1; second <= 600; second++) {
            // One call is one second on the run clock; any fix for that second comes after the
            // tick.
            tick.run();
            // With every = 10 this gives fixes at seconds 1 to 6 and then 10, 20 … 600, 66 in all;
            // with every = 20 it gives 36.
            if (second <= 6 || second % every == 0) {
                AMapLocationClient.simulateLocation(30.0 + fixes++ * degrees, 120.0, 5f);
                shadowOf(android.os.Looper.getMainLooper()).idle();
                // 54 fixes less the three dropped are the 51 kept positions the caller waits for.
                if (fixes == 54 && whenUploaded != null) {
                    whenUploaded.call();
                }
            }
        }
    }

    private static int positions(String sportId, String token) {
        try {
            // Counts the track points the server holds for the run. A failing call is rethrown as
            // AssertionError, so the count can be used inside a waitFor condition.
            return call("sport/position", new JSONObject().put("sportId", sportId), token).getJSONArray("data").length();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Signs in and starts a run from the sport page: 3, 2, 1, GO on the count-down, and the run is
     * opened on the server. Returns the running screen.
     */
    private SportProcessActivity startRun() throws Exception {
        signIn();
        // token is an inherited field, set here for the server calls in each test.
        token = new SharePreferenceUtil(RuntimeEnvironment.getApplication(), "yilian").getToken();
        SportDetailActivity page = Robolectric.buildActivity(SportDetailActivity.class,
                new Intent().putExtra("step", 0)).setup().get();
        tap(page.findViewById(R.id.tv_sport_start));
        SportCountDownActivity countDown = (SportCountDownActivity) follow(page);
        return (SportProcessActivity) next(countDown);
    }

    /** Holds the end button for 1.7 s, which asks to end the run; returns the question. */
    private static Dialog holdEnd(SportProcessActivity run) {
        long now = SystemClock.uptimeMillis();
        // Only ACTION_DOWN is sent, never ACTION_UP, so the press is still held while 2 s pass,
        // longer than the hold the run needs.
        run.findViewById(R.id.rl_sport_end).dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        idleFor(2000);
        // The most recent dialog is taken to be the end question.
        return ShadowDialog.getLatestDialog();
    }

    private static java.util.List<String> texts(Dialog dialog) {
        return visibleTexts(dialog.getWindow().getDecorView());
    }
}

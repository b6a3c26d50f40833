package com.welnevik.yilian.sport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.maps.MapView;
import com.welnevik.yilian.R;
import com.welnevik.yilian.activitySport.SportCountDownActivity;
import com.welnevik.yilian.activitySport.SportDetailActivity;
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

@Config(shadows = LegacyGpsStatusLocationManager.class)
public class RunTest extends DeviceTest {

    @Before
    public void gpsOn() {
        AMapLocationClient.resetForTest();
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    }

    // J067
    @Test
    public void aShortRunIsCountedDownTrackedOnTheMapAndNotSaved() throws Exception {
        signIn();
        String token = new SharePreferenceUtil(RuntimeEnvironment.getApplication(), "yilian").getToken();
        SportDetailActivity page = Robolectric.buildActivity(SportDetailActivity.class,
                new Intent().putExtra("step", 0)).setup().get();
        tap(page.findViewById(R.id.tv_sport_start));
        SportCountDownActivity countDown = (SportCountDownActivity) follow(page);
        // 3, 2, 1, GO: the run is opened on the server
        SportProcessActivity run = (SportProcessActivity) next(countDown);

        // the phone walks north; the first three fixes are dropped
        for (int i = 0; i < 9; i++) {
            AMapLocationClient.simulateLocation(30.0 + i * 0.0003, 120.0, 5f);
            shadowOf(android.os.Looper.getMainLooper()).idle();
        }
        double km = Double.parseDouble(((TextView) run.findViewById(R.id.tv_sport_km)).getText().toString());
        assertTrue("km " + km, km > 0.03 && km < 0.2);

        tap(run.findViewById(R.id.iv_sport_location));
        SportMapActivity map = (SportMapActivity) follow(run);
        MapView mapView = map.findViewById(R.id.mvp_sport_map);
        assertEquals(1, mapView.getMap().getPolylines().size());
        assertTrue(mapView.getMap().getPolylines().get(0).getPoints().size() >= 2);

        // holding the end button for 1.7 s asks to end; a run this short can't be saved
        View end = run.findViewById(R.id.rl_sport_end);
        long now = SystemClock.uptimeMillis();
        end.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        idleFor(2000);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(texts(dialog).contains("本次运动距离或时间过短，无法保存记录，是否结束运动"));
        JSONObject list = call("sport/list", new JSONObject().put("page", 1).put("limit", 20), token);
        assertEquals(0, list.getJSONArray("data").length());
    }

    private static java.util.List<String> texts(Dialog dialog) {
        java.util.List<String> out = new java.util.ArrayList<>();
        collect(dialog.getWindow().getDecorView(), out);
        return out;
    }

    private static void collect(View view, java.util.List<String> out) {
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                collect(((android.view.ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}

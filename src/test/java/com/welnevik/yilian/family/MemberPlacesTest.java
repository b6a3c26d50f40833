/*
 * Drives the carer's family list into the member's live location, footprint track and safety zone
 * screens against the test server. Each test first builds a watch-wearing member linked to a new
 * carer, then seeds footprints on the server and addresses in GeocodeSearch. It then signs the
 * carer in, taps buttons in the member's row and follows the screen that starts. Map results are
 * checked through each screen's map object: camera target, markers, polylines and marker titles.
 * The zone test also reads the stored zones back from the server.
 */
package com.welnevik.yilian.family;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.Marker;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.welnevik.yilian.R;
import com.welnevik.yilian.activity.MyFamilyActivity;
import com.welnevik.yilian.activity.RealTimeActivity;
import com.welnevik.yilian.activity.SafeRegionActivity;
import com.welnevik.yilian.activity.SpoorActivity;
import com.welnevik.yilian.adapter.SafeRegionAdapter;
import com.welnevik.yilian.bean.SafeRegionInfo;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.text.SimpleDateFormat;
import java.util.Date;

/** The member's place, footprints and safety zones, opened from the carer's family list. */
public class MemberPlacesTest extends CareTest {
    /**
     * Set by familyWithWatchWearer to the member's server id, which the tests use to seed
     * footprints and query zones.
     */
    private String memberId;
    /**
     * Phone number of the carer that each test signs in on this phone.
     */
    private String carer;

    /** A member wearing a GPRS watch, linked to a fresh carer who is logged in on this phone. */
    private void familyWithWatchWearer() throws Exception {
        carer = newAccount();
        String member = newAccount();
        memberId = server.userId(member);
        // Registers a watch on the member's own account, with an IMEI built from the member's
        // phone so that each member's device is distinct.
        call("app/health/userDeviceSave", new JSONObject().put("deviceId", "3").put("deviceImeiCode", "IMEI" + member)
                .put("deviceMobile", "13000000002"), token(member));
        // Uses the carer's token, so the member appears in the carer's family list under the name
        // 爷爷.
        link(token(carer), member, "爷爷");

    }

    private View row(MyFamilyActivity family) {
        ListView list = family.findViewById(R.id.my_family_list);
        // The list fills from an asynchronous reply. Each test has exactly one member, so a count
        // of 1 means the reply has arrived. getView builds a fresh row on every call.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
        return list.getAdapter().getView(0, null, list);
    }

    /** The watch wearer has been at two places; the carer opens the member's footprints from the family list. */
    private Activity openFootprintsOfTwoPlaces() throws Exception {
        familyWithWatchWearer();
        // Two places give two footprint markers; the track adds a third marker, as the count below
        // shows.
        server.addFootprint(memberId, 34.20, 108.90, "陕西省西安市雁塔区科技路");
        server.addFootprint(memberId, 34.21, 108.91, "陕西省西安市雁塔区高新路");
        signIn(carer);
        MyFamilyActivity family = open(MyFamilyActivity.class);
        row(family).findViewById(R.id.tv_footprint).performClick();
        return follow(family);
    }

    private static AMap map(Activity screen, int id) {
        return ((MapView) screen.findViewById(id)).getMap();
    }

    @Test
    public void locationShowsTheMembersLastPlaceWithItsAddress() throws Exception {
        familyWithWatchWearer();
        server.addFootprint(memberId, 34.25, 108.94, "陕西省西安市碑林区南大街");
        // The geocoded answer carries a house number that the footprint address lacks. That
        // difference tells the list's text (the footprint address) apart from the map screen's
        // text (the geocoded address).
        GeocodeSearch.putAddress(34.25, 108.94, "陕西省西安市碑林区南大街1号");
        signIn(carer);
        MyFamilyActivity family = open(MyFamilyActivity.class);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        View row = row(family);
        assertEquals("陕西省西安市碑林区南大街", ((TextView) row.findViewById(R.id.tv_position)).getText().toString());
        row.findViewById(R.id.tv_position).performClick();
        Activity place = follow(family);
        assertTrue(place instanceof RealTimeActivity);
        AMap map = map(place, R.id.mv_art_map_view);
        // The camera is centred on the member's last place, compared within 1e-9.
        assertEquals(34.25, map.getCameraPosition().target.latitude, 1e-9);
        assertEquals(1, map.getMapScreenMarkers().size());
        assertEquals("爷爷", ((TextView) place.findViewById(R.id.tv_rta_name)).getText().toString());
        // The map screen shows the geocoded address without its province prefix.
        assertEquals("西安市碑林区南大街1号", ((TextView) place.findViewById(R.id.tv_rta_address)).getText().toString());
    }

    // a member who never reported a place shows the placeholder, which opens no map
    @Test
    public void memberWithoutPlaceShowsPlaceholderThatOpensNoMap() throws Exception {
        familyWithWatchWearer();
        signIn(carer);
        MyFamilyActivity family = open(MyFamilyActivity.class);
        View row = row(family);
        assertEquals("暂无位置信息", ((TextView) row.findViewById(R.id.tv_position)).getText().toString());
        row.findViewById(R.id.tv_position).performClick();
        // No screen is started when the placeholder is tapped.
        assertEquals(null, startedActivity(family));
    }

    @Test
    public void footprintsOfTodayAreMarkedAndTellTimeAndPlace() throws Exception {
        Activity spoor = openFootprintsOfTwoPlaces();
        assertTrue(spoor instanceof SpoorActivity);
        AMap map = map(spoor, R.id.mv_sa_map_view);
        // The markers and the track line are drawn only after the footprint reply arrives, so the
        // test waits for both.
        waitFor(() -> map.getMapScreenMarkers().size() >= 3 && map.getPolylines().size() == 1);
        Marker second = null;
        for (Marker m : map.getMapScreenMarkers()) {
            // Each footprint marker carries its index as its object, and index 1 is the second
            // place added.
            if (Integer.valueOf(1).equals(m.getObject())) {
                second = m;
            }
        }
        map.performMarkerClick(second);
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
        // Only the date is compared with now, because the footprint's minute can differ from the
        // current one. The title must read 时间：, then today's date, then an HH:mm time.
        assertTrue(second.getTitle(), second.getTitle().matches("时间：" + now.substring(0, 10) + " \\d\\d:\\d\\d"));
        // The snippet keeps only the district and street of the stored address.
        assertEquals("地址：雁塔区高新路", second.getSnippet());

        // Playing the track turns the start button into 暂停.
        spoor.findViewById(R.id.tv_sa_spoor_start).performClick();
        assertEquals("暂停", ((TextView) spoor.findViewById(R.id.tv_sa_spoor_start)).getText().toString());
    }

    // choosing another start date redraws the track instead of adding a second one
    @Test
    public void newDateRangeReplacesTheMarkedFootprints() throws Exception {
        Activity spoor = openFootprintsOfTwoPlaces();
        AMap map = map(spoor, R.id.mv_sa_map_view);
        // The count is exactly three here, so the same count after the new date shows the track
        // was replaced rather than added to.
        waitFor(() -> map.getMapScreenMarkers().size() == 3 && map.getPolylines().size() == 1);

        spoor.findViewById(R.id.tv_sa_time_start).performClick();
        java.util.Calendar yesterday = java.util.Calendar.getInstance();
        yesterday.add(java.util.Calendar.DAY_OF_MONTH, -1);
        // Uses the same wheel layout as pick, but only year, month and day are set.
        android.view.ViewGroup picker = (android.view.ViewGroup) ((android.view.ViewGroup) org.robolectric.shadows.ShadowDialog
                .getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        android.view.ViewGroup wheels = (android.view.ViewGroup) picker.getChildAt(1);
        ((android.widget.NumberPicker) wheels.getChildAt(0)).setValue(yesterday.get(java.util.Calendar.YEAR));
        ((android.widget.NumberPicker) wheels.getChildAt(1)).setValue(yesterday.get(java.util.Calendar.MONTH) + 1);
        ((android.widget.NumberPicker) wheels.getChildAt(2)).setValue(yesterday.get(java.util.Calendar.DAY_OF_MONTH));
        ((android.view.ViewGroup) picker.getChildAt(0)).getChildAt(1).performClick();
        // Waits for the server to answer the new range's request, then lets the screen redraw from
        // the reply.
        callsAnswered();
        settle();
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(yesterday.getTime()),
                ((TextView) spoor.findViewById(R.id.tv_sa_time_start)).getText().toString());
        assertEquals(3, map.getMapScreenMarkers().size());   // the two footprints and the walking marker
        assertEquals(1, map.getPolylines().size());
    }

    // a member who has no footprints that day
    @Test
    public void dayWithoutFootprintsSaysSoOnPlay() throws Exception {
        familyWithWatchWearer();
        signIn(carer);
        MyFamilyActivity family = open(MyFamilyActivity.class);
        row(family).findViewById(R.id.tv_footprint).performClick();
        Activity spoor = follow(family);
        // With no footprints for the day, play shows a toast instead of starting, and only one
        // marker stays on the map.
        spoor.findViewById(R.id.tv_sa_spoor_start).performClick();
        assertEquals("暂无足迹信息", toast());
        assertEquals(1, map(spoor, R.id.mv_sa_map_view).getMapScreenMarkers().size());
    }

    @Test
    public void carerAddsSwitchesOffAndDeletesASafetyZone() throws Exception {
        familyWithWatchWearer();
        server.addFootprint(memberId, 34.30, 108.80, "陕西省西安市未央区");
        GeocodeSearch.putAddress(34.30, 108.80, "陕西省西安市未央区凤城路");
        signIn(carer);
        MyFamilyActivity family = open(MyFamilyActivity.class);
        row(family).findViewById(R.id.tv_security_area).performClick();
        // The zone screen is built from the intent the family list started, so it gets that
        // intent's extras.
        Intent toZones = shadowOf(family).getNextStartedActivity();
        ActivityController<SafeRegionActivity> zones = Robolectric.buildActivity(SafeRegionActivity.class, toZones).setup();
        // With no zones yet, the screen shows its empty notice.
        waitFor(() -> zones.get().findViewById(R.id.ll_remind_no_data).getVisibility() == View.VISIBLE);

        zones.get().findViewById(R.id.tv_right).performClick();
        Activity add = follow(zones.get());
        // The add screen fills its address by geocoding the member's last place.
        waitFor(() -> "陕西省西安市未央区凤城路".equals(((TextView) add.findViewById(R.id.tv_sra_address)).getText().toString()));
        ((SeekBar) add.findViewById(R.id.seek_bar_sra)).setProgress(700);
        // The test expects progress 700 to read 800米 here and to be stored as safetyRenge 800
        // further down.
        assertEquals("800米", ((TextView) add.findViewById(R.id.tv_sra_scope_min)).getText().toString());
        add.findViewById(R.id.tv_right).performClick();
        waitFor(add::isFinishing);
        assertEquals("保存成功", toast());

        // Pausing and resuming the zone screen makes it load its list again, this time with the
        // new zone.
        zones.pause().resume();
        ListView list = zones.get().findViewById(R.id.lv_asr_safe_region);
        waitFor(() -> list.getAdapter().getCount() == 1);
        View zoneRow = list.getAdapter().getView(0, null, list);
        assertEquals("陕西省西安市未央区凤城路", ((TextView) zoneRow.findViewById(R.id.tv_asr_area_name)).getText().toString());
        // The switch turns useSwitch to 0 for this zone, which is checked both in the adapter item
        // and on the server.
        zoneRow.findViewById(R.id.iv_asr_open_safe).performClick();
        waitFor(() -> "0".equals(((SafeRegionInfo.SafeInfo) list.getAdapter().getItem(0)).getUseSwitch()));
        JSONArray stored = zonesOnServer();
        assertEquals("0", stored.getJSONObject(0).getString("useSwitch"));
        assertEquals("800", stored.getJSONObject(0).getString("safetyRenge"));

        // Tapping the row opens the editor for this zone, showing its stored radius.
        zoneRow.performClick();
        Activity edit = follow(zones.get());
        assertEquals("800米", ((TextView) edit.findViewById(R.id.tv_sra_scope_min)).getText().toString());
        edit.findViewById(R.id.tv_delete).performClick();
        waitFor(edit::isFinishing);
        assertEquals("删除成功", toast());
        assertEquals(0, zonesOnServer().length());
    }

    private JSONArray zonesOnServer() throws Exception {
        // Queries with the token of the carer signed in on this phone, so it reads the zones the
        // carer's screens see for the member.
        return call("app/family/queryUserSafetyZoneList", new JSONObject().put("familyUserId", memberId),
                appToken()).getJSONObject("data").getJSONArray("list");
    }
}

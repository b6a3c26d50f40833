/*
 * Exercises consultation screens built directly on the host test base. It covers the online doctor
 * list with its price filter, the fast inquiry form with its real-name and level checks, and
 * nearby clinics with navigation. Each test signs in a fixed phone number, builds the screen
 * without extras and waits for the server's list replies. The counts asserted depend on the
 * doctors the test server returns: three in all, and one in the 50 to 100 range.
 */
package com.welnevik.yilian.host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.welnevik.yilian.R;
import com.welnevik.yilian.activityDiagnosis.DoctorHomePageActivity;
import com.welnevik.yilian.activityDiagnosis.DoctorsOnlineActivity;
import com.welnevik.yilian.activityDiagnosis.ExtremeInterrogationActivity;
import com.welnevik.yilian.activityDiagnosis.MatchingActivity;
import com.welnevik.yilian.activityDiagnosis.NearbyDiagnosisActivity;
import com.welnevik.yilian.activityDiagnosis.ServiceLevelActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Older consultation screens launched directly by the host. */
public class DiagnosisScreensTest extends HostTest {

    @Test
    public void onlineDoctorsAreFilteredByPriceRangeAndOpenTheirHomePage() throws Exception {
        signIn("13977100041");
        DoctorsOnlineActivity online = Robolectric.buildActivity(DoctorsOnlineActivity.class).setup().get();
        RecyclerView list = online.findViewById(R.id.swipe_target);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);

        // Each filter round opens the filter panel, picks a range and confirms, and the list then
        // reloads from the filtered reply.
        click(online, R.id.ll_nearby_diagnosis_screen);
        click(online, R.id.tv_50_100);
        click(online, R.id.tv_affirm);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        // RecyclerView creates item views only on layout, so the list is laid out before its texts
        // or view holders are read.
        layout(list);
        assertTrue(visibleTexts(online).toString(), visibleTexts(online).contains("王建国"));

        click(online, R.id.ll_nearby_diagnosis_screen);
        click(online, R.id.tv_100_150);   // no doctor's lowest price lies between 100 and 150
        click(online, R.id.tv_affirm);
        // An empty result hides the list behind the no-data view instead of showing zero rows.
        waitFor(() -> online.findViewById(R.id.rl_doctor_no_data).getVisibility() == View.VISIBLE);

        click(online, R.id.ll_nearby_diagnosis_screen);
        // tv_cancel clears the chosen range, so confirming brings back all three doctors.
        click(online, R.id.tv_cancel);
        click(online, R.id.tv_affirm);
        waitFor(() -> list.getVisibility() == View.VISIBLE && list.getAdapter().getItemCount() == 3);
        layout(list);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rl_to_doctor_home).performClick();
        assertEquals(DoctorHomePageActivity.class.getName(), startedActivity(online));
    }

    @Test
    public void fastInquiryNeedsRealNameAndLevelThenAFreeOrderGoesToMatching() throws Exception {
        signIn("13977100042");
        ExtremeInterrogationActivity fast = Robolectric.buildActivity(ExtremeInterrogationActivity.class).setup().get();
        settle();
        click(fast, R.id.tv_right);
        // A fresh account has no verified name, so the first submit is refused.
        assertEquals("请先进行实名认证", lastToast());
        // the outside ID check passed: the app stores the verified name
        call("app/userArchive/settingCertificationStatusAndInfo", new org.json.JSONObject().put("realName", "林小")
                .put("idNo", "110101198503120033"), prefs().getToken());
        // A new screen is built so that it loads the now-verified status.
        fast = Robolectric.buildActivity(ExtremeInterrogationActivity.class).setup().get();
        // An effectively final copy that the lambdas can capture, because fast itself is
        // reassigned.
        ExtremeInterrogationActivity screen = fast;
        // Submits again until the refusal changes to the level prompt, which shows the verified
        // status has reached the screen.
        waitFor(() -> "请选择问诊医生级别".equals(clickNext(screen)));
        ((android.widget.EditText) fast.findViewById(R.id.et_Illness_description)).setText("头痛两天");
        click(fast, R.id.ll_extreme_interrogation_doctor);
        // The level screen is started for a result, so the test takes its intent and builds that
        // screen itself.
        android.content.Intent toLevels = org.robolectric.Shadows.shadowOf(fast).getNextStartedActivityForResult().intent;
        android.app.Activity levels = Robolectric.buildActivity(ServiceLevelActivity.class, toLevels).setup().get();
        RecyclerView list = levels.findViewById(R.id.recylerView);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        layout(list);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();   // 医师问诊, free
        // Passes the level screen's result code and intent back to the form the way
        // onActivityResult would deliver them.
        org.robolectric.Shadows.shadowOf(fast).receiveResult(toLevels, org.robolectric.Shadows.shadowOf(levels).getResultCode(),
                org.robolectric.Shadows.shadowOf(levels).getResultIntent());
        assertEquals("医师问诊", text(fast, R.id.tv_interrogation_doctor_level));
        click(fast, R.id.tv_right);
        // A free order finishes the form and starts matching with the order number the server just
        // created for this user.
        waitFor(screen::isFinishing);
        android.content.Intent matching = org.robolectric.Shadows.shadowOf(fast).getNextStartedActivity();
        assertEquals(MatchingActivity.class.getName(), matching.getComponent().getClassName());
        assertEquals(server.latestOrderNo(server.userId("13977100042")), matching.getStringExtra("orderNo"));
    }

    @Test
    public void nearbyClinicsListDoctorsAndNavigateWithTheMapAppInstalled() throws Exception {
        signIn("13977100043");
        // Stores a position for the nearby search to use.
        prefs().setLngLat("108.962580,34.189403");
        android.content.pm.PackageInfo baidu = new android.content.pm.PackageInfo();
        baidu.packageName = "com.baidu.BaiduMap";
        // Registering a package under the map app's name makes the navigation dialog offer that
        // app.
        org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication().getPackageManager()).installPackage(baidu);
        NearbyDiagnosisActivity nearby = Robolectric.buildActivity(NearbyDiagnosisActivity.class).setup().get();
        RecyclerView list = nearby.findViewById(R.id.rv_diagnosis_doctor);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= 3);
        layout(list);
        View go = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_go_store);
        assertEquals(View.VISIBLE, go.getVisibility());
        go.performClick();
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof com.welnevik.yilian.dialog.NavigationDialog);
        dialog.findViewById(R.id.tv_baidu_map).performClick();
        android.content.Intent navi = org.robolectric.Shadows.shadowOf(nearby).getNextStartedActivity();
        assertEquals("com.baidu.BaiduMap", navi.getPackage());
        String url = navi.getDataString();
        // The URL must be a direction request in which destination appears exactly once.
        assertTrue(url, url.startsWith("baidumap://map/direction?destination=latlng:") && url.indexOf("destination=") == url.lastIndexOf("destination="));
    }

    private static String clickNext(android.app.Activity fast) {
        // Taps submit and returns the toast it caused, so that waitFor can poll it.
        click(fast, R.id.tv_right);
        return lastToast();
    }
}

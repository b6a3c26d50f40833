/*
 * Tests the check-up search results screen using the sign-in helpers of HostTest and the test
 * server's report store. One test certifies the user's real name, seeds two standard reports and
 * two self-recorded check-ups, opens the screen with a search key, and reads each tab's list rows
 * as pipe-joined text. The other test opens the screen for an uncertified user and answers the
 * real-name prompt. tab finds a tab's fragment by type, and rows waits for that tab's adapter to
 * fill, lays the list out, and collects every TextView under it.
 */
package com.welnevik.yilian.host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welnevik.yilian.R;
import com.welnevik.yilian.activity.InspectResultActivity;
import com.welnevik.yilian.fragment.InspectReportNormalFragment;
import com.welnevik.yilian.fragment.InspectReportOrdinaryFragment;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** The older check-up search results screen, launched directly by the host. */
public class InspectResultTest extends HostTest {

    /**
     * Returns the root view of the first attached fragment of the given type, or fails with the
     * type's name if no such tab has been added.
     */
    private static View tab(InspectResultActivity screen, Class<? extends Fragment> kind) {
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (kind.isInstance(f)) {
                return f.getView();
            }
        }
        throw new AssertionError("no tab " + kind.getSimpleName());
    }

    /** The texts of the tab's list rows, once it has rows. */
    private static String rows(View tab) {
        RecyclerView list = tab.findViewById(R.id.recylerView);
        // Rows arrive from the server asynchronously, so this waits for a non-empty adapter; a tab
        // that matched nothing would never satisfy this wait.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        layout(list);
        List<String> texts = new ArrayList<>();
        collectTexts(list, texts);
        // Joined with | so a failing assertion prints every row's text.
        return String.join("|", texts);
    }

    /**
     * Depth-first over descendants only: the group's own text is not taken, and TextViews are
     * treated as leaves.
     */
    private static void collectTexts(ViewGroup group, List<String> out) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View v = group.getChildAt(i);
            if (v instanceof TextView) {
                out.add(((TextView) v).getText().toString());
            } else if (v instanceof ViewGroup) {
                collectTexts((ViewGroup) v, out);
            }
        }
    }

    // both tabs list the reports that match the searched key
    @Test
    public void searchResultsListMatchingStandardAndOwnCheckUps() throws Exception {
        signIn("13979412001");
        String token = prefs().getToken();
        // Standard reports are filed under the ID number certified here, so certification has to
        // succeed before the screen opens.
        JSONObject certified = call("app/userArchive/settingCertificationStatusAndInfo", new JSONObject()
                .put("realName", "测试用户").put("idNo", "610102199001012001").put("sex", "1")
                .put("birthDate", "1990-01-01"), token);
        assertTrue(certified.toString(), "200".equals(certified.optString("statusCode")));
        // Two reports under one ID number, one whose institution contains the key 西安 and one whose
        // institution does not, so the list has to filter by key rather than show everything.
        server.addStandardReport("610102199001012001", "{\"physicalInstitution\":\"西安体检中心\","
                + "\"physicalTypeDesc\":\"入职体检\",\"physicalDate\":\"2024-04-02 08:00:00\"}");
        server.addStandardReport("610102199001012001", "{\"physicalInstitution\":\"宝鸡医院\","
                + "\"physicalTypeDesc\":\"年度体检\",\"physicalDate\":\"2024-05-02 08:00:00\"}");
        // The same pattern for the user's own check-ups: one hospital name contains the key and
        // the other does not.
        for (String hospital : new String[]{"西安社区医院", "咸阳中心医院"}) {
            JSONObject saved = call("app/health/checkUp/save", new JSONObject().put("checkUpDate", "2024-06-18")
                    .put("hospitalName", hospital).put("checkUpProject", "血常规")
                    .put("checkUpImage", new JSONArray().put("checkup/" + hospital + ".jpg")), token);
            assertTrue(saved.toString(), "200".equals(saved.optString("statusCode")));
        }

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InspectResultActivity.class)
                .putExtra("searchKey", "西安");
        InspectResultActivity results = Robolectric.buildActivity(InspectResultActivity.class, intent).setup().get();
        // The searched key is shown on the screen itself.
        assertTrue(visibleTexts(results).contains("西安"));
        String standard = rows(tab(results, InspectReportOrdinaryFragment.class));
        assertTrue(standard, standard.contains("西安体检中心"));
        assertFalse(standard, standard.contains("宝鸡医院"));

        ((ViewGroup) results.findViewById(R.id.kyIndicator)).getChildAt(1).performClick();   // the 普通体检 tab
        String own = rows(tab(results, InspectReportNormalFragment.class));
        assertTrue(own, own.contains("西安社区医院"));
        assertFalse(own, own.contains("咸阳中心医院"));
    }

    // the standard tab needs a real name; refusing closes the results
    @Test
    public void standardTabAsksForRealNameAndRefusingClosesTheResults() throws Exception {
        signIn("13979412002");
        // There is no searchKey extra and no real-name certification, so the screen prompts as
        // soon as it loads.
        InspectResultActivity results = Robolectric.buildActivity(InspectResultActivity.class).setup().get();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals("还未进行实名认证，无法查询相关同步体检记录，是否前往进行实名认证？",
                ((TextView) ask.findViewById(R.id.tv_dialog_message)).getText().toString());
        // Finishing is checked right after the click, with no looper idling in between.
        ask.findViewById(R.id.btn_dialog_positive).performClick();   // 拒绝
        assertTrue(results.isFinishing());
    }
}

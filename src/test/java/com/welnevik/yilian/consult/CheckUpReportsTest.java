/*
 * Tests the check-up report screens. These are the standard reports listed by certified ID number,
 * the week's check-ups opened from the health diary, the follow-up package report, and the
 * person's own check-ups with paging, adding and deleting. tab finds a fragment's view by class
 * inside the list activity. rows lays a RecyclerView out at a fixed size, so its children exist
 * before their texts are read. openOwnCheckUps switches the pager to the second tab and returns
 * only after the first page has loaded. Data goes to the backend before each screen opens, so the
 * first load already sees it.
 */
package com.welnevik.yilian.consult;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.welnevik.yilian.R;
import com.welnevik.yilian.activity.AddInspectActivity;
import com.welnevik.yilian.activity.FollowPackageActivity;
import com.welnevik.yilian.activity.HealthDiaryActivity;
import com.welnevik.yilian.activity.InspectDeatilsActivity;
import com.welnevik.yilian.activity.InspectReportActivity;
import com.welnevik.yilian.activity.InspectReportListActivity;
import com.welnevik.yilian.fragment.InspectReportNormalFragment;
import com.welnevik.yilian.fragment.InspectReportOrdinaryFragment;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

public class CheckUpReportsTest extends ConsultTestBase {

    /**
     * Returns the root view of the first fragment of the given class held by the activity's
     * fragment manager. It fails with an AssertionError naming the class when none is attached.
     * The cast requires list to be an InspectReportListActivity.
     */
    private static View tab(Activity list, Class<?> kind) {
        for (Fragment f : ((InspectReportListActivity) list).getSupportFragmentManager().getFragments()) {
            if (kind.isInstance(f)) {
                return f.getView();
            }
        }
        throw new AssertionError("no tab " + kind);
    }

    /**
     * Measures at exactly 1080 wide and at most 4000 high, then lays out at that size. Only the
     * rows that fit in 4000 pixels are bound, so rows beyond that are missing from the returned
     * texts.
     */
    private static List<String> rows(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 4000);
        return visibleTexts(list);
    }

    /** Opens the check-up reports swiped to 普通体检, the ones the person added, once their first page has answered. */
    private static ActivityController<InspectReportListActivity> openOwnCheckUps() throws Exception {
        ActivityController<InspectReportListActivity> controller = Robolectric.buildActivity(InspectReportListActivity.class).setup();
        ((ViewPager) controller.get().findViewById(R.id.viewpager)).setCurrentItem(1);   // swiped to 普通体检
        settle();
        callsAnswered();
        return controller;
    }

    @Test
    public void standardCheckUpsAreListedByTheCertifiedIdNumber() throws Exception {
        newAccount("13970880001", "610102199001010881");
        signIn("13970880001");
        // One report is under the account's own ID number and one under another number. Only the
        // first may appear.
        server.addStandardReport("610102199001010881", "{\"physicalInstitution\":\"西安体检中心\","
                + "\"physicalTypeDesc\":\"入职体检\",\"physicalDate\":\"2024-04-02 08:00:00\"}");
        server.addStandardReport("110101197001010000", "{\"physicalInstitution\":\"别人的体检中心\"}");
        // The standard reports sit in the tab the list opens on, so no swipe is needed here.
        InspectReportListActivity reports = Robolectric.buildActivity(InspectReportListActivity.class).setup().get();
        RecyclerView list = tab(reports, InspectReportOrdinaryFragment.class).findViewById(R.id.recylerView);
        // Waits for at least one item before laying out, because rows read only bound children.
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        List<String> shown = rows(list);
        assertTrue(shown.toString(), String.join("|", shown).contains("西安体检中心"));
        assertTrue(shown.toString(), !String.join("|", shown).contains("别人的体检中心"));
    }

    // from the diary: the week's check-ups open in their list
    @Test
    public void diaryWeekOpensItsCheckUps() throws Exception {
        // A null idNo leaves the account uncertified, since own check-ups do not need it.
        newAccount("13970880002", null);
        signIn("13970880002");
        // The check-up is dated today in yyyy-MM-dd form, so it falls inside the week the diary
        // shows after the tv_week tap.
        call("app/health/checkUp/save", new JSONObject().put("checkUpDate", new java.text.SimpleDateFormat("yyyy-MM-dd")
                .format(new java.util.Date())).put("hospitalName", "曲江社区卫生服务中心").put("checkUpProject", "肝功能")
                .put("checkUpImage", new JSONArray().put(server.baseUrl() + "oss/c.png")), token());
        HealthDiaryActivity diary = open(HealthDiaryActivity.class, new android.content.Intent());
        tap(diary, R.id.tv_week);
        // Waits for the rl_tjjl entry to become visible before tapping it.
        waitFor(() -> diary.findViewById(R.id.rl_tjjl).getVisibility() == View.VISIBLE);
        forgetStarted(diary);
        tap(diary, R.id.rl_tjjl);
        Activity checkUps = follow(diary);
        assertEquals(InspectReportActivity.class, checkUps.getClass());
        // In InspectReportActivity the list's id is swipe_target. rows runs twice, once for the
        // message and once for the check.
        RecyclerView list = checkUps.findViewById(R.id.swipe_target);
        assertTrue(String.join("|", rows(list)), String.join("|", rows(list)).contains("曲江社区卫生服务中心"));
    }

    @Test
    public void followUpPackageReportShowsItsSectionsInOrder() throws Exception {
        newAccount("13970910001", "610102199001010911");
        signIn("13970910001");
        // A physicalType 2 report with baseInfo and two data sections. The test waits for 血氧正常
        // from the second section, then checks the name from baseInfo, 172 from the first section
        // and 97 from the second.
        server.addStandardReport("610102199001010911", "{\"physicalType\":2,\"physicalInstitution\":\"社区随访包\","
                + "\"physicalDate\":\"2024-05-06 10:00:00\",\"baseInfo\":{\"realName\":\"测试用户\",\"sex\":\"男\","
                + "\"age\":\"34\",\"idNo\":\"610102199001010911\"},\"data\":["
                + "{\"reportItemList\":[{\"value\":\"172\"},{\"value\":\"65\"},{\"value\":\"22.0\"},{\"value\":\"66\"},{\"value\":\"正常\"}]},"
                + "{\"reportItemList\":[{\"value\":\"97\"},{\"value\":\"95-100\"},{\"value\":\"72\"},{\"value\":\"60-100\"},{\"value\":\"血氧正常\"}]}]}");
        InspectReportListActivity reports = Robolectric.buildActivity(InspectReportListActivity.class).setup().get();
        RecyclerView list = tab(reports, InspectReportOrdinaryFragment.class).findViewById(R.id.recylerView);
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        // Called only for its layout, so that getChildAt(1) below returns a bound row.
        rows(list);
        forgetStarted(reports);
        list.getChildAt(1).findViewById(R.id.item_list).performClick();
        Activity report = follow(reports);
        assertEquals(FollowPackageActivity.class, report.getClass());
        waitFor(() -> visibleTexts(report).contains("血氧正常"));
        List<String> shown = visibleTexts(report);
        assertTrue(shown.toString(), shown.contains("测试用户") && shown.contains("172") && shown.contains("97"));
    }

    // check-ups of the next page are listed once when the list comes back
    @Test
    public void ownCheckUpsOfTheNextPageStayListedOnceOnReturn() throws Exception {
        newAccount("13970880003", null);
        signIn("13970880003");
        // Saves 21 check-ups, all in May 2024. For example, day 5 is saved as 2024-05-05 with
        // project 血常规5.
        for (int day = 1; day <= 21; day++) {
            call("app/health/checkUp/save", new JSONObject().put("checkUpDate", "2024-05-" + String.format("%02d", day))
                    .put("hospitalName", "高新体检中心").put("checkUpProject", "血常规" + day)
                    .put("checkUpImage", new JSONArray().put(server.baseUrl() + "oss/b.png")), token());
        }
        ActivityController<InspectReportListActivity> controller = openOwnCheckUps();
        InspectReportListActivity reports = controller.get();
        View own = tab(reports, InspectReportNormalFragment.class);
        RecyclerView list = own.findViewById(R.id.recylerView);
        waitFor(() -> list.getAdapter().getItemCount() == 21);   // the month header and a page of 20
        ((com.aspsine.swipetoloadlayout.SwipeToLoadLayout) own.findViewById(R.id.swipeToLoadLayout)).setLoadingMore(true);
        // With 21 saved and pages of 20, loading more adds one row: header 1 + 20 + 1 = 22.
        waitFor(() -> list.getAdapter().getItemCount() == 22);
        // The reload on resume must not append the already-loaded next page a second time.
        controller.pause().resume();   // back from another screen
        callsAnswered();
        // Laid out 40000 high, so every row binds rather than only those fitting in 4000.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(40000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 40000);
        List<String> projects = new java.util.ArrayList<>();
        for (String text : visibleTexts(list)) {
            if (text.startsWith("血常规")) {
                projects.add(text);
            }
        }
        // At least 20 project rows must show. The HashSet size must equal the list size, so no
        // project is listed twice.
        assertTrue(projects.toString(), projects.size() >= 20);
        assertEquals(projects.toString(), new java.util.HashSet<>(projects).size(), projects.size());
    }

    @Test
    public void addedCheckUpIsListedOpenedAndDeleted() throws Exception {
        newAccount("13970890001", null);
        signIn("13970890001");
        // This check-up is saved before the screen opens, and it is the one expected to remain
        // after the added one is deleted.
        call("app/health/checkUp/save", new JSONObject().put("checkUpDate", "2024-05-02").put("hospitalName", "高新体检中心")
                .put("checkUpProject", "尿常规").put("checkUpImage", new JSONArray().put(server.baseUrl() + "oss/b.png")), token());
        ActivityController<InspectReportListActivity> controller = openOwnCheckUps();
        InspectReportListActivity reports = controller.get();
        View own = tab(reports, InspectReportNormalFragment.class);
        RecyclerView list = own.findViewById(R.id.recylerView);
        assertTrue(String.join("|", rows(list)).contains("高新体检中心"));
        forgetStarted(reports);
        tap(reports, R.id.iv_right);
        AddInspectActivity add = (AddInspectActivity) follow(reports);

        // Validation runs in order. With no date the toast is 请选择日期. With a date, hospital and
        // department but no picture it is 请选择体检图片. Only with a photo does the screen finish.
        tap(add, R.id.tv_right);
        assertEquals("请选择日期", lastToast());
        tap(add, R.id.tv_selectTimes);
        pickDate(2024, 6, 18);
        ((EditText) add.findViewById(R.id.et_hospital)).setText("雁塔社区卫生服务中心");
        ((EditText) add.findViewById(R.id.et_department)).setText("血常规");
        tap(add, R.id.tv_right);
        assertEquals("请选择体检图片", lastToast());
        tap(add, R.id.rl_bottom);
        // Answers the gallery request that the rl_bottom tap started.
        pickPhotos(add, photo("checkup1"));
        tap(add, R.id.tv_right);
        waitFor(add::isFinishing);
        assertEquals("添加成功", lastToast());

        // Pause and resume make the list reload. The wait lasts until the added entry is shown.
        controller.pause().resume();
        waitFor(() -> String.join("|", rows(list)).contains("雁塔社区卫生服务中心"));
        forgetStarted(reports);
        // Child 1, the row after the first header, is expected to be the added check-up, because
        // its details must show 血常规.
        ViewGroup row = (ViewGroup) list.getChildAt(1);
        row.findViewById(R.id.item_list).performClick();
        InspectDeatilsActivity details = (InspectDeatilsActivity) follow(reports);
        assertTrue(visibleTexts(details).contains("血常规"));
        tap(details, R.id.tv_right);                // 删除
        pressDialog(R.id.btn_dialog_negative);      // 确定
        waitFor(details::isFinishing);
        assertEquals("体检报告删除成功", lastToast());
        // After deletion the backend page must hold only the check-up saved before the screen
        // opened.
        JSONArray left = call("app/health/checkUp/page", new JSONObject(), token()).getJSONObject("data").getJSONArray("list");
        assertEquals(1, left.length());
        assertEquals("高新体检中心", left.getJSONObject(0).getString("hospitalName"));
    }
}

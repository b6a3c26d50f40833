/*
 * Drives the case-record screens against the backend replacement. Each test uses its own mobile
 * number, signs in, seeds records through the server or the backend endpoints, then works through
 * the list, add, diagnosis and details screens. It checks toasts, list rows and what the backend
 * stores. Screens started for a result are built by hand from the recorded intent and their
 * results delivered with receiveResult, because Robolectric does not run started screens. Lists
 * are measured and laid out before their rows are read, since an unlaid RecyclerView has no
 * children.
 */
package com.welnevik.yilian.consult;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.welnevik.yilian.R;
import com.welnevik.yilian.activity.AddCaseActivity;
import com.welnevik.yilian.activity.AddCaseDiagnosisActivity;
import com.welnevik.yilian.activity.HealthDiaryActivity;
import com.welnevik.yilian.activityDiagnosis.CaseListHealthDiaryActivity;
import com.welnevik.yilian.activityDiagnosis.CaseListHomeActivity;
import com.welnevik.yilian.activityDiagnosis.ElectronicMedicalRecordActivity;
import com.welnevik.yilian.activityDiagnosis.ReportDetailsActivity;
import com.welnevik.yilian.fragment.CaseListNormalFragment;
import com.welnevik.yilian.fragment.CaseListOrdinaryFragment;
import com.welnevik.yilian.fragment.CaseListOrdinaryHealthDiaryFragment;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class CaseRecordsTest extends ConsultTestBase {

    /**
     * Sets the text directly; a ClassCastException follows if the id is not an EditText.
     */
    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    @Test
    public void addedCaseRecordShowsInTheOrdinaryCaseList() throws Exception {
        newAccount("13970860001", "610102199001010861");
        signIn("13970860001");
        ActivityController<CaseListHomeActivity> home = Robolectric.buildActivity(CaseListHomeActivity.class).setup();
        CaseListHomeActivity cases = home.get();
        ((ViewPager) cases.findViewById(R.id.viewpager)).setCurrentItem(1);
        settle();
        View tab = ordinaryTab(cases);
        RecyclerView list = tab.findViewById(R.id.recylerView);
        // The empty-state view shows only after the first, empty load has answered, so the list
        // starts empty before a case is added.
        waitFor(() -> tab.findViewById(R.id.ll_no_data).getVisibility() == View.VISIBLE);
        // Called right before the tap, so the intent that follow then reads is the one this tap
        // starts.
        forgetStarted(cases);
        tab.findViewById(R.id.tv_addCase).performClick();
        AddCaseActivity add = (AddCaseActivity) follow(cases);

        // Saving checks the fields in order: first the time, then the visit type, then the
        // diagnosis. Each step fills one field and the next save attempt shows the next prompt.
        tap(add, R.id.tv_right);
        assertEquals("请选择时间", lastToast());
        tap(add, R.id.tv_selectTimes);
        pickDate(2024, 3, 5);
        tap(add, R.id.tv_right);
        assertEquals("请选择门诊/住院", lastToast());
        tap(add, R.id.drop_down_list_view);
        // The drop-down shows its choices in a PopupWindow whose content is the list; item 0 is
        // the outpatient choice.
        PopupWindow popup = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView choices = (ListView) popup.getContentView();
        choices.performItemClick(null, 0, 0);   // 门诊
        type(add, R.id.et_hospital, "西安市第一医院");
        type(add, R.id.et_department, "呼吸内科");
        type(add, R.id.et_doctor, "李敏");
        tap(add, R.id.tv_right);
        assertEquals("请输入主要诊断结果", lastToast());

        diagnose(add, "急性支气管炎");

        tap(add, R.id.rl_bottom);
        pickPhotos(add, photo("case1"), photo("case2"));
        tap(add, R.id.tv_right);
        // The screen finishes only after the save is accepted, so the success toast is checked
        // after this wait.
        waitFor(add::isFinishing);
        assertEquals("添加成功", lastToast());

        // Pausing and resuming the list screen makes it reload, as after returning from the add
        // screen.
        home.pause().resume();    // back on the list, which reloads
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        // Measured 1080 px wide and up to 4000 px high so the RecyclerView creates row views that
        // visibleTexts can read.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 4000);
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            shown.addAll(visibleTexts(list.getChildAt(i)));
        }
        // The assertion message lists every text shown, so a failure shows what the rows held.
        assertTrue(shown.toString(), shown.contains("急性支气管炎") && shown.contains("西安市第一医院"));
    }

    // a case added with 添加病历 on the home's ordinary case list shows in the diary's case list
    @Test
    public void caseAddedOnTheHomeCaseListShowsInTheDiaryCaseList() throws Exception {
        newAccount("13970860002", "610102199001010862");
        signIn("13970860002");
        Calendar today = Calendar.getInstance();
        // The record's date is today's, so the diary's current week has a visit and shows the row
        // that opens its case lists.
        server.addMedicalRecord(server.userId("13970860002"), "{\"mainDiagnostic\":\"高血压2级\",\"createTime\":\""
                + new java.text.SimpleDateFormat("yyyy-MM-dd").format(today.getTime()) + " 09:30:00\"}");
        CaseListHomeActivity home = open(CaseListHomeActivity.class, new Intent());   // as the home's 病历 opens it
        // The tab's text view may not take taps itself; tappableAt climbs to the view that does.
        tappableAt(home, "普通病历").performClick();
        callsAnswered();
        forgetStarted(home);
        tappableAt(home, "添加病历").performClick();   // tv_addCase, shown on the ordinary tab
        AddCaseActivity add = (AddCaseActivity) follow(home);
        tap(add, R.id.tv_selectTimes);
        // Calendar months count from 0 while pickDate takes them from 1 (March is 2 here, passed
        // as 3).
        pickDate(today.get(Calendar.YEAR), today.get(Calendar.MONTH) + 1, today.get(Calendar.DAY_OF_MONTH));
        tap(add, R.id.drop_down_list_view);
        ((ListView) shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView())
                .performItemClick(null, 0, 0);   // 门诊
        type(add, R.id.et_hospital, "雁塔区中医医院");
        type(add, R.id.et_department, "消化内科");
        type(add, R.id.et_doctor, "赵琳");
        diagnose(add, "慢性胃炎");
        tap(add, R.id.rl_bottom);
        pickPhotos(add, photo("case3"));
        tap(add, R.id.tv_right);
        waitFor(add::isFinishing);

        CaseListHealthDiaryActivity cases = openTheDiaryOrdinaryCaseList();
        RecyclerView list = tab(cases, CaseListOrdinaryHealthDiaryFragment.class).findViewById(R.id.swipe_target);
        // The diary's list is under swipe_target and also needs a layout before its rows exist.
        layout(list);
        assertTrue(visibleTexts(list).toString(), visibleTexts(list).contains("慢性胃炎"));
    }

    // looking at the diagnosis again and going back keeps it as entered
    @Test
    public void diagnosisReopenedWithoutChangeIsSavedAsEntered() throws Exception {
        newAccount("13970860003", "610102199001010863");
        signIn("13970860003");
        AddCaseActivity add = open(AddCaseActivity.class, new Intent());
        tap(add, R.id.tv_selectTimes);
        pickDate(2024, 3, 5);
        tap(add, R.id.drop_down_list_view);
        ((ListView) shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView())
                .performItemClick(null, 0, 0);   // 门诊
        type(add, R.id.et_hospital, "西安市第一医院");
        type(add, R.id.et_department, "呼吸内科");
        type(add, R.id.et_doctor, "李敏");
        diagnose(add, "急性支气管炎");

        // Opens the diagnosis again and goes back unchanged. Delivering that screen's result code
        // and intent with the original intent must keep the entered diagnosis.
        tap(add, R.id.rl_yszd);
        Intent again = shadowOf(add).getNextStartedActivityForResult().intent;
        AddCaseDiagnosisActivity diagnosis = Robolectric.buildActivity(AddCaseDiagnosisActivity.class, again).setup().get();
        tap(diagnosis, R.id.tv_back);
        shadowOf(add).receiveResult(again, shadowOf(diagnosis).getResultCode(), shadowOf(diagnosis).getResultIntent());
        tap(add, R.id.tv_right);
        waitFor(add::isFinishing);
        // Reads the stored case back from the backend; the first entry of data is the only case
        // this account has.
        assertEquals("急性支气管炎", call("app/health/caseReport/list", new org.json.JSONObject(), token())
                .getJSONArray("data").getJSONObject(0).getString("diseaseName"));
    }

    @Test
    public void standardRecordsNeedRealNameThenOpenTheHospitalRecord() throws Exception {
        // A null second argument registers the account without an ID number, so the list screen
        // asks for real-name certification on open.
        newAccount("13970840001", null);
        signIn("13970840001");
        server.addMedicalRecord(server.userId("13970840001"), "{\"mainDiagnostic\":\"高血压2级\","
                + "\"institutionName\":\"西安市第一医院\",\"divisionName\":\"心血管内科\",\"doctorRealName\":\"王建国\","
                + "\"createTime\":\"2024-03-05 09:30:00\"}");
        CaseListHomeActivity refused = Robolectric.buildActivity(CaseListHomeActivity.class).setup().get();
        assertTrue(dialogMessage().startsWith("还未进行实名认证"));
        pressDialog(R.id.btn_dialog_positive);   // 拒绝
        // Refusing the certification dialog closes the list screen.
        assertTrue(refused.isFinishing());

        // With the account certified, a new list screen loads the hospital records without the
        // dialog.
        certify("610102199001010841");   // as the real-name screen does after the ID check
        CaseListHomeActivity cases = Robolectric.buildActivity(CaseListHomeActivity.class).setup().get();
        View tab = tab(cases, CaseListNormalFragment.class);
        RecyclerView list = tab.findViewById(R.id.recylerView);
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        forgetStarted(cases);
        layout(list);
        // Row 0 of the standard list is the month header, so the first record is row 1.
        list.getChildAt(1).performClick();   // row 0 is the month header
        ElectronicMedicalRecordActivity record = (ElectronicMedicalRecordActivity) follow(cases);
        List<String> shown = visibleTexts(record);
        assertTrue(shown.toString(), shown.contains("主要诊断：高血压2级") && shown.contains("西安市第一医院"));
    }

    // records of the next page, opened and left again, are listed once
    @Test
    public void standardRecordsOfTheNextPageStayListedOnceAfterOpeningOne() throws Exception {
        newAccount("13970840003", "610102199001010843");
        signIn("13970840003");
        // Twenty-one records on 1–21 March, with the day padded to two digits: day 3 becomes
        // 2024-03-03 09:30:00.
        for (int day = 1; day <= 21; day++) {
            server.addMedicalRecord(server.userId("13970840003"), "{\"mainDiagnostic\":\"复诊" + day
                    + "\",\"createTime\":\"2024-03-" + String.format("%02d", day) + " 09:30:00\"}");
        }
        ActivityController<CaseListHomeActivity> home = Robolectric.buildActivity(CaseListHomeActivity.class).setup();
        CaseListHomeActivity cases = home.get();
        View tab = tab(cases, CaseListNormalFragment.class);
        RecyclerView list = tab.findViewById(R.id.recylerView);
        // All records fall in one month, so a page of 20 gives 21 items: one header plus 20 rows.
        waitFor(() -> list.getAdapter().getItemCount() == 21);   // the month header and a page of 20
        ((com.aspsine.swipetoloadlayout.SwipeToLoadLayout) tab.findViewById(R.id.swipeToLoadLayout)).setLoadingMore(true);
        // Loading more brings the 21st record, giving 22 items.
        waitFor(() -> list.getAdapter().getItemCount() == 22);
        forgetStarted(cases);
        layout(list);
        list.getChildAt(1).performClick();
        follow(cases);               // the record
        // Returning to the list after opening a record must leave it at 22 items, with no page
        // loaded a second time.
        home.pause().resume();       // and back on the list
        callsAnswered();
        assertEquals(22, list.getAdapter().getItemCount());
    }

    // the diary's own case list opens a report that can be deleted
    @Test
    public void ownDiaryCaseReportOpensWithItsDeleteButton() throws Exception {
        newAccount("13970870002", "610102199001010872");
        signIn("13970870002");
        String today = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date());
        server.addMedicalRecord(server.userId("13970870002"), "{\"mainDiagnostic\":\"咽炎\",\"createTime\":\""
                + today + " 08:30:00\"}");   // a visit this week, so the diary offers its case lists
        // Saved through the backend with this account's token, so the diary list shows it as this
        // user's own report.
        call("app/health/caseReport/save", new org.json.JSONObject().put("caseReportDate", today).put("hospitalType", "1")
                .put("hospitalName", "曲江社区医院").put("deptName", "全科").put("doctorName", "周平")
                .put("diseaseName", "上呼吸道感染").put("caseReportImage", ""), token());
        CaseListHealthDiaryActivity cases = openTheDiaryOrdinaryCaseList();
        RecyclerView list = tab(cases, CaseListOrdinaryHealthDiaryFragment.class).findViewById(R.id.swipe_target);
        layout(list);
        forgetStarted(cases);
        // In the diary list the first child is the report itself.
        list.getChildAt(0).performClick();
        Intent open = shadowOf(cases).getNextStartedActivityForResult().intent;
        ReportDetailsActivity details = Robolectric.buildActivity(ReportDetailsActivity.class, open).setup().get();
        assertTrue(visibleTexts(details).toString(), visibleTexts(details).contains("曲江社区医院"));
        // The delete button is shown for the user's own report.
        assertEquals(View.VISIBLE, details.findViewById(R.id.tv_right).getVisibility());   // 删除
    }

    @Test
    public void caseReportOpensFromTheListAndIsDeleted() throws Exception {
        newAccount("13970870001", "610102199001010871");
        signIn("13970870001");
        // hospitalType 2 is the value the details screen shows as 住院, as checked below.
        call("app/health/caseReport/save", new org.json.JSONObject().put("caseReportDate", "2024-02-10")
                .put("hospitalType", "2").put("hospitalName", "北京协和示范医院").put("deptName", "骨科")
                .put("doctorName", "张强").put("diseaseName", "腰椎间盘突出").put("caseReportImage", ""), token());
        CaseListHomeActivity cases = Robolectric.buildActivity(CaseListHomeActivity.class).setup().get();
        ((ViewPager) cases.findViewById(R.id.viewpager)).setCurrentItem(1);
        View tab = tab(cases, CaseListOrdinaryFragment.class);
        RecyclerView list = tab.findViewById(R.id.recylerView);
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        forgetStarted(cases);
        layout(list);
        list.getChildAt(1).performClick();
        Intent open = shadowOf(cases).getNextStartedActivityForResult().intent;
        ReportDetailsActivity details = Robolectric.buildActivity(ReportDetailsActivity.class, open).setup().get();
        List<String> shown = visibleTexts(details);
        assertTrue(shown.toString(), shown.contains("住院") && shown.contains("北京协和示范医院"));
        tap(details, R.id.tv_right);              // 删除
        pressDialog(R.id.btn_dialog_negative);    // 确定
        waitFor(details::isFinishing);
        assertEquals("删除成功", lastToast());
        // After the delete, the backend's case list for this account is empty.
        assertEquals(0, call("app/health/caseReport/list", new org.json.JSONObject(), token())
                .getJSONArray("data").length());
    }

    /** Opens the diary on this week, its case list from the visits row, and there the 普通病历 tab. */
    private static CaseListHealthDiaryActivity openTheDiaryOrdinaryCaseList() throws Exception {
        // Tapping week shows the visits row only once the week's data has arrived, hence the wait
        // before tapping it.
        HealthDiaryActivity diary = open(HealthDiaryActivity.class, new Intent());
        tap(diary, R.id.tv_week);
        waitFor(() -> diary.findViewById(R.id.rl_wzjl).getVisibility() == View.VISIBLE);
        forgetStarted(diary);
        tap(diary, R.id.rl_wzjl);
        CaseListHealthDiaryActivity cases = (CaseListHealthDiaryActivity) follow(diary);
        // Switches to the ordinary tab and waits for its calls, so its list has loaded when this
        // returns.
        tappableAt(cases, "普通病历").performClick();
        callsAnswered();
        return cases;
    }

    /**
     * Lays the view out at 1080 by up to 4000 px so its rows are created and can be read or
     * tapped.
     */
    private static void layout(View list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 4000);
    }

    /**
     * Returns the view of the first fragment of the given class in the activity's support fragment
     * manager, or fails the test. The view is null if that fragment has not created one.
     */
    private static View tab(android.support.v4.app.FragmentActivity cases, Class<?> kind) {
        for (Fragment f : cases.getSupportFragmentManager().getFragments()) {
            if (kind.isInstance(f)) {
                return f.getView();
            }
        }
        throw new AssertionError("no tab " + kind);
    }

    /**
     * Same search as tab, fixed to the ordinary case-list fragment of the home list.
     */
    private static View ordinaryTab(CaseListHomeActivity cases) {
        for (Fragment f : cases.getSupportFragmentManager().getFragments()) {
            if (f instanceof CaseListOrdinaryFragment) {
                return f.getView();
            }
        }
        throw new AssertionError("no ordinary tab");
    }

    /** Enters the main diagnosis on its own screen and hands it back to the case being added. */
    private static void diagnose(AddCaseActivity add, String result) throws Exception {
        tap(add, R.id.rl_yszd);
        // getNextStartedActivityForResult takes the intent off the queue. The same intent is
        // passed back with receiveResult, so the add screen matches the result to its request.
        Intent toDiagnosis = shadowOf(add).getNextStartedActivityForResult().intent;
        AddCaseDiagnosisActivity diagnosis = Robolectric.buildActivity(AddCaseDiagnosisActivity.class, toDiagnosis).setup().get();
        type(diagnosis, R.id.et_zyzd, result);
        tap(diagnosis, R.id.tv_right);
        shadowOf(add).receiveResult(toDiagnosis, shadowOf(diagnosis).getResultCode(), shadowOf(diagnosis).getResultIntent());
    }
}

/*
 * Checks that opening one past day from the health diary shows that day's records and that each
 * list's first row opens a detail screen for it. The test saves four kinds of records for the day
 * two days back: a four-drug medication record, a check-up, a case report and a hospital record.
 * It also saves a one-drug record for today. It then taps the matching diary row, follows the
 * started activity to the day screen and checks the date strip and the four lists. Last, it opens
 * each list's first row through openRow.
 */
package com.welnevik.yilian.diary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.welnevik.yilian.R;
import com.welnevik.yilian.activity.HealthDiaryActivity;
import com.welnevik.yilian.activity.HealthDiaryDayActivity;
import com.welnevik.yilian.activity.MedicationRecordDetailsActivity;
import com.welnevik.yilian.activityDiagnosis.ElectronicMedicalRecordActivity;
import com.welnevik.yilian.activityDiagnosis.ReportDetailsActivity;
import com.welnevik.yilian.family.CareTest;
import com.welnevik.yilian.mvp.entity.DayModel;
import com.welnevik.yilian.mvp.entity.MedicationRecordModel;
import com.welnevik.yilian.utils.CalculationDateUtils;
import com.welnevik.yilian.widget.AutoLocateHorizontalView;
import com.welnevik.yilian.utils.SharePreferenceUtil;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class HealthDiaryDayTest extends CareTest {

    @Test
    public void aDiaryDayShowsItsRecordsAndARowOpensItsDetail() throws Exception {
        signIn(newAccount());
        String token = appToken();
        String userId = new SharePreferenceUtil(RuntimeEnvironment.getApplication(), "yilian").getUserId();
        Calendar when = Calendar.getInstance();
        // The target day is always two days before now, so it is never today. If today is the
        // 10th, the records below are dated the 8th.
        when.add(Calendar.DAY_OF_MONTH, -2);
        // The yyyy-MM-dd form matters: it is compared as a string with each diary row's
        // getDataDay() and later turned into the strip's slash form.
        String day = new SimpleDateFormat("yyyy-MM-dd").format(when.getTime());
        // the user's records of that day, as the record screens save them, and a hospital's medical record
        JSONArray fourDrugs = new JSONArray();
        for (String name : new String[]{"阿司匹林", "维生素C", "钙片", "鱼油"}) {
            // Each drug has the same num and unit, so the detail screen can only be checked by
            // count and by the first name.
            fourDrugs.put(new JSONObject().put("name", name).put("num", "2").put("unit", "片"));
        }
        call("user/userdrug/save", new JSONObject().put("date", day + " 08:30").put("drugList", fourDrugs), token);
        call("app/health/checkUp/save", new JSONObject().put("checkUpDate", day).put("hospitalName", "市人民医院")
                .put("checkUpProject", "血常规").put("checkUpImage", new JSONArray().put(server.baseUrl() + "oss/a.png")), token);
        call("app/health/caseReport/save", new JSONObject().put("caseReportDate", day + " 09:00")
                .put("hospitalName", "市中医院").put("diseaseName", "感冒").put("deptName", "内科").put("doctorName", "李医生"), token);
        // The hospital record goes straight into the fake server under the signed-in user's id,
        // not through the app's save calls.
        server.addMedicalRecord(userId, new JSONObject().put("createTime", day + " 10:00:00").put("mainDiagnostic", "高血压")
                .put("institutionName", "社区医院").toString());

        // This record is saved for the current moment. If the day screen showed today instead of
        // the chosen day, the list would hold one drug with another name and the checks on count
        // and first name would fail.
        call("user/userdrug/save", new JSONObject().put("date", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date()))
                .put("drugList", new JSONArray().put(new JSONObject().put("name", "布洛芬").put("num", "1").put("unit", "片"))), token);

        // the diary lists the recent days; the user opens the one two days ago
        HealthDiaryActivity diary = open(HealthDiaryActivity.class);
        ListView days = diary.findViewById(R.id.day_list);
        // More than two rows are awaited so that the row two days back can already be in the
        // adapter before the scan starts.
        waitFor(() -> days.getAdapter() != null && days.getAdapter().getCount() > 2);
        int row = 0;
        // The scan has no upper bound. If no row carries the day, getItem runs past the end and
        // the test fails there instead of at an assertion.
        while (!day.equals(((DayModel.DataBean.DataListBean) days.getAdapter().getItem(row)).getDataDay())) {
            row++;
        }
        // getView with a null convertView builds a fresh, detached row. Tapping its ll_goDay runs
        // the click listener the adapter binds for that row.
        tap(days.getAdapter().getView(row, null, days).findViewById(R.id.ll_goDay));
        HealthDiaryDayActivity dayScreen = (HealthDiaryDayActivity) follow(diary);

        // the date strip stands on that day, and the day's records (not today's) are shown, at
        // most three of the day's drugs
        AutoLocateHorizontalView strip = dayScreen.findViewById(R.id.recyleview);
        // The strip's selected position indexes the list from getDateSelectionDisplayList("day"),
        // whose entries use slashes. For example, "2024-03-08" has to match "2024/03/08".
        assertEquals(day.replace("-", "/"), CalculationDateUtils.getDateSelectionDisplayList("day").get(strip.getSelectedPos()));
        int[] lists = {R.id.rv_yyjl, R.id.rv_tjjl, R.id.rv_bljl, R.id.rv_wzjl};
        // All four lists must be visible and non-empty before going on, because the four record
        // kinds load separately.
        waitFor(() -> java.util.Arrays.stream(lists).allMatch(id -> dayScreen.findViewById(id).getVisibility() == View.VISIBLE
                && ((RecyclerView) dayScreen.findViewById(id)).getAdapter().getItemCount() > 0));
        RecyclerView drugs = dayScreen.findViewById(R.id.rv_yyjl);
        // Four drugs were saved, but the day list holds only three of them.
        assertEquals(3, drugs.getAdapter().getItemCount());
        assertEquals("阿司匹林", ((MedicationRecordModel.UserDrugInfoEntityListBean.DrugListBean)
                ((BaseQuickAdapter<?, ?>) drugs.getAdapter()).getData().get(0)).getName());

        // each row opens its detail screen with that record
        Activity drug = openRow(dayScreen, R.id.rv_yyjl);
        assertTrue(drug instanceof MedicationRecordDetailsActivity);
        RecyclerView taken = drug.findViewById(R.id.recylerView);
        MedicationRecordModel.UserDrugInfoEntityListBean slot = (MedicationRecordModel.UserDrugInfoEntityListBean)
                ((BaseQuickAdapter<?, ?>) taken.getAdapter()).getData().get(0);
        // The detail screen gets the whole record, not the trimmed list: its first slot keeps the
        // saved time and all four drugs.
        assertEquals(day + " 08:30", slot.getDate());
        assertEquals(4, slot.getDrugList().size());
        // The check-up detail is checked only through its text fields; its activity class is not
        // asserted.
        Activity checkUp = openRow(dayScreen, R.id.rv_tjjl);
        assertEquals("市人民医院", ((TextView) checkUp.findViewById(R.id.tv_tijianjigou)).getText().toString());
        assertEquals("血常规", ((TextView) checkUp.findViewById(R.id.tv_tijianxiangmu)).getText().toString());
        Activity visit = openRow(dayScreen, R.id.rv_bljl);
        assertTrue(visit instanceof ReportDetailsActivity);
        assertEquals("市中医院", ((TextView) visit.findViewById(R.id.et_hospital)).getText().toString());
        Activity record = openRow(dayScreen, R.id.rv_wzjl);
        assertTrue(record instanceof ElectronicMedicalRecordActivity);
        assertEquals("社区医院", ((TextView) record.findViewById(R.id.tv_jg)).getText().toString());
    }

    /** Taps the first row of the day screen's list and opens the screen it starts. */
    private Activity openRow(Activity screen, int listId) throws Exception {
        RecyclerView list = screen.findViewById(listId);
        // The list is measured and laid out at a fixed 1080 by 2000 because no layout pass has run
        // on it. Without that pass RecyclerView binds no view holders, and
        // findViewHolderForAdapterPosition(0) would return null.
        int w = View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY);
        list.measure(w, View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 2000);
        tap(list.findViewHolderForAdapterPosition(0).itemView);
        // follow returns the activity the tap started on this screen, so one helper serves all
        // four lists.
        return follow(screen);
    }
}

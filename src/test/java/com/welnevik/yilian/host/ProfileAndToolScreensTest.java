/*
 * Exercises profile, exercise, time-range, chart and demo screens. Tests sign in where the screen
 * talks to the server, drive pickers and choosers through the HostTest helpers, then check toasts
 * and what the server holds through userInfo or list calls. Validation order is part of what is
 * tested: each empty field must raise its own toast before the next field is checked. The chart
 * tests open TransparenciaActivity, which starts the full-screen chart activity that follow()
 * returns.
 */
package com.welnevik.yilian.host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.welnevik.yilian.R;
import com.welnevik.yilian.activity.ChangedInformationActivity;
import com.welnevik.yilian.activity.HeartActivity;
import com.welnevik.yilian.activity.HistorySelectionTimeActiviy;
import com.welnevik.yilian.activity.InformationActivity;
import com.welnevik.yilian.activity.InformationActivity2;
import com.welnevik.yilian.activity.MainActivity;
import com.welnevik.yilian.activity.RecordSportsActivity;
import com.welnevik.yilian.activity.TransparenciaActivity;
import com.welnevik.yilian.activity.FullScreenDataActivity;
import com.welnevik.yilian.activityDiagnosis.InpatientMedicalRecordActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Calendar;

/** Profile, exercise, range-picker and demo screens that the host launches directly. */
public class ProfileAndToolScreensTest extends HostTest {

    /**
     * Reads the signed-in user's profile from the data field of user/user/userInfo; the profile
     * tests compare saved fields against it.
     */
    private static JSONObject userInfo() throws Exception {
        return call("user/user/userInfo", new JSONObject(), prefs().getToken()).getJSONObject("data");
    }

    /**
     * The first step refuses to go on until nick, birthday and sex are set, toasting for each in
     * that order; blood type is not required. Choice 2 of the blood list saves as AB, the female
     * button as sex 2, and the server ends up with height 165 though the test never enters one.
     */
    @Test
    public void profileStepsSaveNickBirthdayBloodAndSexThenOpenMain() throws Exception {
        signIn("13977100001");
        InformationActivity first = Robolectric.buildActivity(InformationActivity.class).setup().get();
        click(first, R.id.next);
        assertEquals("请输入昵称", lastToast());
        ((EditText) first.findViewById(R.id.et_nick)).setText("小林");
        click(first, R.id.next);
        assertEquals("请选择出生日期", lastToast());
        click(first, R.id.birthday);
        // Month is passed as 5 and saved as 1990-05-07, so this helper counts months from 1.
        pickTime(1990, 5, 7);
        click(first, R.id.blood_type);
        chooseAndConfirm(2);
        click(first, R.id.next);
        assertEquals("请选择性别", lastToast());
        click(first, R.id.bt_wman);
        click(first, R.id.next);
        Activity second = follow(first);
        assertTrue(second instanceof InformationActivity2);
        click(second, R.id.start);
        // Start finishes the second step and opens MainActivity, which is read from the started
        // intent.
        waitFor(second::isFinishing);
        assertEquals(MainActivity.class.getName(), startedActivity(second));
        JSONObject info = userInfo();
        assertEquals("小林", info.getString("nick"));
        assertEquals("1990-05-07", info.getString("birthDate"));
        assertEquals("AB", info.getString("bloodType"));
        assertEquals("2", info.getString("sex"));
        assertEquals("165", info.getString("height"));
    }

    /**
     * Choice 1 in the sex list saves as 2 and shows as 女; choice 3 in the blood list saves and
     * shows as O. A fresh instance of the screen must read both back from the server.
     */
    @Test
    public void editedSexAndBloodAreSavedAndShownAgain() throws Exception {
        signIn("13977100002");
        ChangedInformationActivity edit = Robolectric.buildActivity(ChangedInformationActivity.class).setup().get();
        click(edit, R.id.sp_sex);
        chooseAndConfirm(1);
        click(edit, R.id.sp_blood);
        chooseAndConfirm(3);
        click(edit, R.id.btn_next);
        waitFor(edit::isFinishing);
        assertEquals("2", userInfo().getString("sex"));
        assertEquals("O", userInfo().getString("bloodType"));
        ChangedInformationActivity again = Robolectric.buildActivity(ChangedInformationActivity.class).setup().get();
        assertEquals("女", text(again, R.id.sp_sex));
        assertEquals("O", text(again, R.id.sp_blood));
    }

    /**
     * Update toasts first for the missing date and time, then for the missing duration. The start
     * is today at 00:00, with the month given as Calendar.MONTH plus one. A 30-minute duration
     * gives 117.2kcal, which must appear in the server's first page of up to ten sport records.
     */
    @Test
    public void manualExerciseNeedsTimeAndDurationThenSavesCalories() throws Exception {
        signIn("13977100003");
        RecordSportsActivity sports = Robolectric.buildActivity(RecordSportsActivity.class).setup().get();
        click(sports, R.id.update);
        assertEquals("请选择日期和时间", lastToast());
        Calendar now = Calendar.getInstance();
        click(sports, R.id.time1);
        pickTime(now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1, now.get(Calendar.DAY_OF_MONTH), 0, 0);
        click(sports, R.id.update);
        assertEquals("录入运动时长", lastToast());
        click(sports, R.id.time);
        pickTime(0, 30);
        // The calorie text changes as soon as the duration is picked, before anything is saved.
        assertEquals("117.2kcal", text(sports, R.id.calorie));
        click(sports, R.id.update);
        waitFor(sports::isFinishing);
        String list = call("user/usersport/infoList", new JSONObject().put("page", "1").put("limit", "10"),
                prefs().getToken()).toString();
        assertTrue(list, list.contains("117.2"));
    }

    /**
     * Confirming without an end time toasts. After the end-time field is tapped, confirming
     * finishes the picker with result code 10085 and start and end extras both dated today.
     */
    @Test
    public void rangePickerNeedsBothEndsThenReturnsRangeWith10085() {
        HistorySelectionTimeActiviy picker = Robolectric.buildActivity(HistorySelectionTimeActiviy.class).setup().get();
        click(picker, R.id.tv_right);
        assertEquals("请选择结束时间", lastToast());
        // A single tap on the end-time field fills it; no picker dialog is driven.
        click(picker, R.id.tv_end_time);
        click(picker, R.id.tv_right);
        // If the picker has not finished, the failure message shows the last toast.
        assertTrue(lastToast(), picker.isFinishing());
        assertEquals(10085, shadowOf(picker).getResultCode());
        Intent result = shadowOf(picker).getResultIntent();
        String today = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date());
        assertTrue(result.getStringExtra("startTime").startsWith(today));
        assertTrue(result.getStringExtra("endTime").startsWith(today));
    }

    /**
     * Needs no sign-in; ten bars alternate between two fixed colours, 0xFFCC79F2 on even positions
     * and 0xFF9142E5 on odd ones.
     */
    @Test
    public void demoSleepShowsTenAlternatingBars() {
        HeartActivity heart = Robolectric.buildActivity(HeartActivity.class).setup().get();
        LinearLayout bars = heart.findViewById(R.id.ll_sleep);
        assertEquals(10, bars.getChildCount());
        assertEquals(0xFFCC79F2, ((ColorDrawable) bars.getChildAt(0).getBackground()).getColor());
        assertEquals(0xFF9142E5, ((ColorDrawable) bars.getChildAt(1).getBackground()).getColor());
    }

    @Test
    public void inpatientRecordListsDiagnosesSurgeriesAndCosts() {
        InpatientMedicalRecordActivity record = Robolectric.buildActivity(InpatientMedicalRecordActivity.class).setup().get();
        RecyclerView list = record.findViewById(R.id.recycler_view);
        // header + 19 rows + footer
        assertEquals(21, list.getAdapter().getItemCount());
        // Both headings must appear among the visible texts once the list has been shown.
        String texts = visibleTexts(record).toString();
        assertTrue(texts, texts.contains("电子病历") && texts.contains("其他诊断"));
    }

    /**
     * A heart reading of 88 saved at 00:10 today is the account's only reading, so the line
     * chart's maximum must be exactly 88; the unit text is 次/分.
     */
    @Test
    public void fullScreenHeartChartShowsTodaysReadingsThroughTheTransparentStarter() throws Exception {
        signIn("13977100004");
        String today = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date());
        call("user/userhearttoday/save", new JSONObject().put("heart", "88").put("heartDate", today + " 00:10:00"),
                prefs().getToken());
        // The starter gets the chart type and the user's id as extras; the full-screen activity it
        // starts is what follow() returns.
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), TransparenciaActivity.class)
                .putExtra("type", "heart").putExtra("userId", prefs().getUserId());
        Activity starter = Robolectric.buildActivity(TransparenciaActivity.class, intent).setup().get();
        Activity full = follow(starter);
        assertTrue(full instanceof FullScreenDataActivity);
        assertEquals("次/分", text(full, R.id.tv_unit));
        com.github.mikephil.charting.charts.LineChart chart = full.findViewById(R.id.spread_line_chart);
        waitFor(() -> chart.getData() != null);
        assertEquals(88f, chart.getData().getYMax(), 0.01f);
    }

    // the full-screen bar chart names the hours, and a month's line chart runs to its last day
    @Test
    public void fullScreenChartsLabelTheHoursAndTheLastDayOfTheMonth() throws Exception {
        signIn("13977100005");
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), TransparenciaActivity.class)
                .putExtra("type", "bloodPressure").putExtra("userId", prefs().getUserId());
        Activity full = follow(Robolectric.buildActivity(TransparenciaActivity.class, intent).setup().get());
        // The blood pressure type opens a bar chart whose first hour label is 00点.
        com.github.mikephil.charting.charts.BarChart bars = full.findViewById(R.id.bc_full_drinking);
        waitFor(() -> bars.getData() != null);
        assertEquals("00点", bars.getXAxis().getLabels().get(0));

        // The same intent is reused with only its type replaced, so the userId extra carries over.
        intent.putExtra("type", "heart");
        full = follow(Robolectric.buildActivity(TransparenciaActivity.class, intent).setup().get());
        full.findViewById(R.id.month).performClick();
        com.github.mikephil.charting.charts.LineChart month = full.findViewById(R.id.spread_line_chart2);
        waitFor(() -> month.getData() != null);
        java.util.List<String> labels = month.getXAxis().getLabels();
        // The second-to-last label must be the current month's last day, for example 31号 in a
        // 31-day month, so exactly one label follows it.
        assertEquals(Calendar.getInstance().getActualMaximum(Calendar.DAY_OF_MONTH) + "号", labels.get(labels.size() - 2));
    }
}

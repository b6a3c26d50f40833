package com.welnevik.yilian.measure;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.welnevik.yilian.R;
import com.welnevik.yilian.activity.EcgHistoryActivity;
import com.welnevik.yilian.activity.G36EcgActivity;
import com.welnevik.yilian.activity.SelectionTimeForEcgHistoryActivity;
import com.welnevik.yilian.activityDiagnosis.CaseListHomeActivity;
import com.welnevik.yilian.widget.groupedadapter.adapter.GroupedRecyclerViewAdapter;
import com.welnevik.yilian.widget.groupedadapter.holder.BaseViewHolder;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/** the G36 ECG history, narrowed to a day through its date picker. */
public class EcgHistoryTest extends MeasureBase {

    /** A G36 report stored as the app stores one, made at the given time. */
    private static void report(String score, Calendar when) throws Exception {
        JSONObject answer = call("ecgReport/insertG36Selective", new JSONObject()
                .put("ecgReport", new JSONObject().put("ecgAvg", "70").put("ecgIdx", score).put("ecgUrl", "")
                        .put("ecgAdvice", "102").put("createTime", when.getTimeInMillis()))
                .put("ecgHrvList", new JSONArray()).put("ecgSymptonList", new JSONArray()), prefs().getToken());
        assertEquals(answer.toString(), "200", answer.getString("statusCode"));
    }

    private static Calendar daysAgo(int days, int hour, int minute, int second) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, -days);
        c.set(Calendar.HOUR_OF_DAY, hour);
        c.set(Calendar.MINUTE, minute);
        c.set(Calendar.SECOND, second);
        return c;
    }

    private static int children(GroupedRecyclerViewAdapter adapter) {
        int n = 0;
        for (int g = 0; g < adapter.getGroupCount(); g++) {
            n += adapter.getChildrenCount(g);
        }
        return n;
    }

    /** Binds the row at the given adapter position, as the list does when it shows it. */
    private static BaseViewHolder row(RecyclerView list, int position) {
        GroupedRecyclerViewAdapter adapter = (GroupedRecyclerViewAdapter) list.getAdapter();
        BaseViewHolder holder = adapter.onCreateViewHolder(list, adapter.getItemViewType(position));
        adapter.onBindViewHolder(holder, position);
        return holder;
    }

    @Test
    public void historyNarrowedToADayShowsThatWholeDay() throws Exception {
        newUser();
        CaseListHomeActivity.type = 0; // the header's date tap is on (the case list's static switch at rest)
        Calendar yesterday = daysAgo(1, 23, 59, 30);
        report("61", daysAgo(4, 12, 0, 0));
        report("72", daysAgo(1, 8, 0, 0));
        report("83", yesterday);

        G36EcgActivity page = open(G36EcgActivity.class, "ecgScore", "83", "userId", prefs().getUserId());
        tap(page, R.id.tv_right);
        Intent toHistory = shadowOf(page).getNextStartedActivity();
        ActivityController<EcgHistoryActivity> history = Robolectric.buildActivity(EcgHistoryActivity.class, toHistory).setup();
        RecyclerView list = history.get().findViewById(R.id.recylerView);
        GroupedRecyclerViewAdapter adapter = (GroupedRecyclerViewAdapter) list.getAdapter();
        waitFor(() -> children(adapter) == 3);

        // the newest month's header opens the picker on the day of its newest report
        row(list, 0).itemView.findViewById(R.id.tv_sj).performClick();
        Activity picker = follow(history.get());
        assertEquals(SelectionTimeForEcgHistoryActivity.class, picker.getClass());
        String day = new SimpleDateFormat("yyyy-MM-dd").format(yesterday.getTime());
        assertEquals(day, ((TextView) picker.findViewById(R.id.tv_start_time)).getText().toString());
        assertEquals(day, ((TextView) picker.findViewById(R.id.tv_end_time)).getText().toString());
        tap(picker, R.id.tv_right);
        Intent narrowed = shadowOf(picker).getNextStartedActivity();
        assertEquals(EcgHistoryActivity.class.getName(), narrowed.getComponent().getClassName());

        // the history (single task) is brought back with the day: both of that day's reports, late one included
        history.newIntent(narrowed);
        waitFor(() -> children(adapter) == 2);
        assertEquals(day + " 00:00:00", narrowed.getStringExtra("startTime"));

        // a report picked from the list opens on its own values
        row(list, 1).itemView.performClick();
        Intent chosen = shadowOf(history.get()).getNextStartedActivity();
        G36EcgActivity shown = (G36EcgActivity) Robolectric.buildActivity(G36EcgActivity.class, chosen).setup().get();
        TextView score = shown.findViewById(R.id.tv_Score);
        waitFor(() -> "83".equals(score.getText().toString()));
        // it has no stored wave file, and its loading spinner ends all the same
        assertEquals(false, org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
    }

    /** The picker's wheels: year, month, day. */
    private static java.util.List<android.widget.NumberPicker> wheels(Activity picker) {
        java.util.List<android.view.View> all = new java.util.ArrayList<>();
        walk(picker.findViewById(R.id.timepicker), all);
        java.util.List<android.widget.NumberPicker> wheels = new java.util.ArrayList<>();
        for (android.view.View v : all) {
            if (v instanceof android.widget.NumberPicker) {
                wheels.add((android.widget.NumberPicker) v);
            }
        }
        return wheels;
    }

    /** Turns the year, month and day wheels to the given day, one after the other, as a user does. */
    private static void turnWheelsTo(Activity picker, Calendar day) {
        int[] values = {day.get(Calendar.YEAR), day.get(Calendar.MONTH) + 1, day.get(Calendar.DAY_OF_MONTH)};
        for (int i = 0; i < values.length; i++) {
            android.widget.NumberPicker wheel = wheels(picker).get(i);
            int old = wheel.getValue();
            wheel.setValue(values[i]);
            shadowOf(wheel).getOnValueChangeListener().onValueChange(wheel, old, values[i]);
        }
    }

    @Test
    public void pickerRefusesAnEndBeforeTheStart() throws Exception {
        localHourIs(12); // on today the wheels carry the clock's time of day: noon, before the 23:10 report
        newUser();
        com.welnevik.yilian.utils.ToastUtils.toast = null;
        Calendar today = daysAgo(0, 12, 0, 0);
        Calendar yesterday = daysAgo(1, 12, 0, 0);
        report("61", daysAgo(4, 12, 0, 0));
        report("83", daysAgo(1, 23, 10, 0));
        String day = new SimpleDateFormat("yyyy-MM-dd").format(today.getTime());
        // as a month header of the history opens it
        SelectionTimeForEcgHistoryActivity picker = open(SelectionTimeForEcgHistoryActivity.class,
                "startTime", day, "endTime", day, "type", "time");
        tap(picker, R.id.tv_end_time);
        wheels(picker).get(0).setValue(today.get(Calendar.YEAR) - 1);
        tap(picker, R.id.tv_right);
        assertEquals("开始时间不能大于结束时间", toast());
        assertEquals(null, shadowOf(picker).getNextStartedActivity());

        // yesterday alone, picked on the wheels: its end counts to the end of that day
        tap(picker, R.id.tv_start_time);
        turnWheelsTo(picker, yesterday);
        tap(picker, R.id.tv_end_time);
        turnWheelsTo(picker, yesterday);
        tap(picker, R.id.tv_right);
        Intent narrowed = shadowOf(picker).getNextStartedActivity();
        ActivityController<EcgHistoryActivity> history = Robolectric.buildActivity(EcgHistoryActivity.class).setup();
        GroupedRecyclerViewAdapter adapter = (GroupedRecyclerViewAdapter) ((RecyclerView) history.get()
                .findViewById(R.id.recylerView)).getAdapter();
        waitFor(() -> children(adapter) == 2);
        history.newIntent(narrowed);
        waitFor(() -> children(adapter) == 1); // the report at 23:10
    }
    @Test
    public void pinnedMonthFollowsTheListWhenNarrowedToAnotherMonth() throws Exception {
        newUser();
        Calendar older = Calendar.getInstance();
        older.add(Calendar.MONTH, -4);
        Calendar newer = Calendar.getInstance();
        newer.add(Calendar.MONTH, -2);
        for (Calendar month : new Calendar[] {older, newer}) {
            for (int hour = 8; hour < 16; hour++) {
                month.set(Calendar.DAY_OF_MONTH, 10);
                month.set(Calendar.HOUR_OF_DAY, hour);
                report("7" + (hour - 8), month);
            }
        }
        ActivityController<EcgHistoryActivity> history = Robolectric.buildActivity(EcgHistoryActivity.class).setup();
        RecyclerView list = history.get().findViewById(R.id.recylerView);
        GroupedRecyclerViewAdapter adapter = (GroupedRecyclerViewAdapter) list.getAdapter();
        waitFor(() -> children(adapter) == 10 && list.getChildCount() > 0);
        // scrolled just past the newer month's header: that month is pinned on top
        list.scrollBy(0, list.getChildAt(0).getHeight() + 1);
        android.view.ViewGroup sticky = history.get().findViewById(R.id.swipe_target);
        TextView pinned = sticky.getChildAt(1).findViewById(R.id.tv_sj);
        assertEquals(((TextView) row(list, 0).itemView.findViewById(R.id.tv_sj)).getText().toString(), pinned.getText().toString());

        // narrowed to the older month: the pinned header names that month
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
        Intent narrowed = new Intent().putExtra("startTime", day.format(older.getTime()) + " 00:00:00")
                .putExtra("endTime", day.format(older.getTime()) + " 23:59:59");
        history.newIntent(narrowed);
        waitFor(() -> children(adapter) == 8);
        assertEquals(((TextView) row(list, 0).itemView.findViewById(R.id.tv_sj)).getText().toString(), pinned.getText().toString());
    }
}

/*
 * Checks that a medication taken yesterday can be recorded and then appears in the medication
 * list. The list screen starts empty for a new account. Its add button leads, through follow, to
 * the record screen. There the save is refused first without a time and then with only a drug
 * name, and accepted once a number is set. Resuming the list screen reloads it. The one record
 * then shows the drug's name, number and unit "片", and its date starts with yesterday.
 */
package com.welnevik.yilian.diary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.welnevik.yilian.R;
import com.welnevik.yilian.activity.RecordDrugUseActivity;
import com.welnevik.yilian.activity.UseDrugActivity;
import com.welnevik.yilian.family.CareTest;
import com.welnevik.yilian.mvp.entity.MedicationRecordModel;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class UseDrugActivityTest extends CareTest {

    @Test
    public void medicationTakenYesterdayIsRecordedAndListed() throws Exception {
        signIn(newAccount());
        ActivityController<UseDrugActivity> records = Robolectric.buildActivity(UseDrugActivity.class).setup();
        // A new account has no records, so the no-data view is the screen's final state.
        waitFor(() -> records.get().findViewById(R.id.ll_remind_no_data).getVisibility() == View.VISIBLE);

        tap(records.get().findViewById(R.id.tv_addCase));
        Activity add = follow(records.get());
        assertTrue(add instanceof RecordDrugUseActivity);
        tap(add.findViewById(R.id.update));
        assertEquals("请选择时间", toast());

        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_MONTH, -1);
        // Hour and minute are fixed at 08:30, so the time field's text can be checked exactly.
        // Only the date part depends on the run day.
        yesterday.set(Calendar.HOUR_OF_DAY, 8);
        yesterday.set(Calendar.MINUTE, 30);
        tap(add.findViewById(R.id.time1));
        // pick sets the picker opened by the time1 tap to this calendar.
        pick(yesterday);
        String day = new SimpleDateFormat("yyyy-MM-dd").format(yesterday.getTime());
        // The chosen time is shown as "yyyy-MM-dd HH:mm", for example "2024-03-09 08:30".
        assertEquals(day + " 08:30", ((TextView) add.findViewById(R.id.time1)).getText().toString());

        ListView drugs = add.findViewById(R.id.list);
        // The first drug row is built through getView with no convertView, detached from the list.
        // The later successful save shows that what is typed into this row reaches the data the
        // save reads.
        View row = drugs.getAdapter().getView(0, null, drugs);
        ((EditText) row.findViewById(R.id.et_drug_name)).setText("阿司匹林");
        tap(add.findViewById(R.id.update));
        // A name without a number is refused with this toast and nothing is saved, since the list
        // later holds only one record.
        assertEquals("请完善信息", toast());
        ((EditText) row.findViewById(R.id.et_drug_num)).setText("2");
        tap(add.findViewById(R.id.update));
        // The record screen finishes itself after the save is answered.
        waitFor(add::isFinishing);
        assertEquals("保存成功", toast());

        records.pause().resume();
        RecyclerView list = records.get().findViewById(R.id.swipe_target);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        MedicationRecordModel record = ((com.chad.library.adapter.base.BaseQuickAdapter<MedicationRecordModel, ?>)
                list.getAdapter()).getData().get(0);
        MedicationRecordModel.UserDrugInfoEntityListBean taken = record.getUserDrugInfoEntityList().get(0);
        assertEquals("阿司匹林", taken.getDrugList().get(0).getName());
        assertEquals("2", taken.getDrugList().get(0).getNum());
        // The unit is never typed, so "片" is the value the drug row starts with.
        assertEquals("片", taken.getDrugList().get(0).getUnit());
        // startsWith is used so that any time part after the date does not matter; the failure
        // message shows the stored date.
        assertTrue(taken.getDate(), taken.getDate().startsWith(day));
    }
}

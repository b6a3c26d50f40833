/*
 * Exercises AddRemindActivity under Robolectric by filling its form views, pressing tv_right to
 * save and then reading the saved reminders back from the server with the infoList call. inDays
 * builds dates relative to now, own finds the form's views under ll_remind, and fill completes one
 * medication set including its people dialog. Each test signs in first, because the activity and
 * the later infoList call both use the stored app token. Each test also waits for the activity to
 * be finishing before it queries, so the query runs after the save has been accepted.
 */
package com.welnevik.yilian.diary;

import static org.junit.Assert.assertEquals;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.InputType;
import android.widget.EditText;
import android.widget.ListView;

import com.welnevik.yilian.R;
import com.welnevik.yilian.activity.AddRemindActivity;
import com.welnevik.yilian.family.CareTest;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;

public class AddRemindActivityTest extends CareTest {

    /**
     * Shifts today by days, then sets hour and minute and leaves seconds and milliseconds as they
     * are now. For example, inDays(0, 19, 30) is today at 19:30, which the first test expects back
     * as remindTime "19:30". inDays(-1, 0, 0) falls yesterday and is used to trigger the past-date
     * toast.
     */
    private static Calendar inDays(int days, int hour, int minute) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, days);
        c.set(Calendar.HOUR_OF_DAY, hour);
        c.set(Calendar.MINUTE, minute);
        return c;
    }

    /** The form's own view (a hidden medication set holds views of the same ids): the one in ll_remind. */
    private static android.view.View own(AddRemindActivity add, int id) {
        // Searching from ll_remind rather than from the whole activity keeps findViewById from
        // returning a matching id in another set.
        android.view.View view = add.findViewById(R.id.ll_remind).findViewById(id);
        if (view == null) {
            // Failing here with the id gives a clearer message than the later cast or setText
            // would on a null view.
            throw new AssertionError("no view " + id);
        }
        return view;
    }

    /** Fills a medication set's name, dosage and dates, and ticks the person at {@code person} in its people dialog. */
    private void fill(android.view.View set, int person) throws Exception {
        ((EditText) set.findViewById(R.id.et_name)).setText("阿司匹林");
        ((EditText) set.findViewById(R.id.et_yongliang)).setText("1");
        // Tomorrow to nine days out keeps the start date out of the past and before the end date,
        // so a set filled here passes both date checks that the first test triggers.
        tap(set.findViewById(R.id.tv_remind_start_time));
        pick(inDays(1, 0, 0));
        tap(set.findViewById(R.id.tv_remind_end_time));
        pick(inDays(9, 0, 0));
        tap(set.findViewById(R.id.add_family));
        AlertDialog people = (AlertDialog) dialog();
        ListView names = people.getListView();
        // The adapter's own view for that row is passed, with the row index used as both position
        // and id, so the list handles it like a tap and toggles that person.
        names.performItemClick(names.getAdapter().getView(person, null, names), person, person);
        people.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Lets the dialog close and the set take the chosen person before the caller saves or
        // opens another set.
        settle();
    }

    @Test
    public void otherReminderForMyselfIsSavedAfterEachMissingPartIsAskedFor() throws Exception {
        signIn(newAccount());
        AddRemindActivity add = open(AddRemindActivity.class);
        EditText dose = add.findViewById(R.id.list_remind).findViewById(R.id.et_yongliang);
        // The dosage field must accept decimal numbers, not only whole ones.
        assertEquals(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL, dose.getInputType());
        // type3 selects the kind of reminder that is later stored with remindMatterType "3".
        tap(add.findViewById(R.id.type3));
        settle();
        // A save with nothing filled is refused with a toast about the name; each later save shows
        // the toast for the next missing part (time, then person) until the form is complete.
        tap(add.findViewById(R.id.tv_right));
        assertEquals("请输入提醒名称", toast());
        ((EditText) own(add, R.id.et_name)).setText("散步");
        tap(add.findViewById(R.id.tv_right));
        assertEquals("请选择提醒时间", toast());

        tap(own(add, R.id.add_time));
        pick(inDays(0, 19, 30));
        tap(add.findViewById(R.id.tv_right));
        assertEquals("请选择提醒对象", toast());

        tap(own(add, R.id.add_family));
        AlertDialog people = (AlertDialog) dialog();
        ListView names = people.getListView();
        // For an account with no linked family, the first row of the people list is the signed-in
        // user.
        assertEquals("我", names.getAdapter().getItem(0));
        names.performItemClick(names.getAdapter().getView(0, null, names), 0, 0);
        people.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        tap(own(add, R.id.tv_remind_start_time));
        // A past start date is refused as soon as it is picked, with no save needed.
        pick(inDays(-1, 0, 0));
        assertEquals("不能选择以前时间", toast());
        tap(own(add, R.id.tv_remind_start_time));
        pick(inDays(2, 0, 0));
        tap(own(add, R.id.tv_remind_end_time));
        // An end date before the start date is accepted by the picker and only refused on save.
        pick(inDays(1, 0, 0));
        tap(add.findViewById(R.id.tv_right));
        assertEquals("开始时间不能大于结束时间", toast());
        tap(own(add, R.id.tv_remind_end_time));
        pick(inDays(9, 0, 0));
        tap(add.findViewById(R.id.tv_right));
        waitFor(add::isFinishing);

        // The reminder's fields are read back as the server stored them, using the token of the
        // signed-in user.
        JSONArray saved = call("user/userremind/infoList", new JSONObject(), appToken()).getJSONArray("data");
        assertEquals(1, saved.length());
        assertEquals("散步", saved.getJSONObject(0).getString("remindParticular"));
        assertEquals("19:30", saved.getJSONObject(0).getString("remindTime"));
        assertEquals("我", saved.getJSONObject(0).getString("remindName"));
        assertEquals("3", saved.getJSONObject(0).getString("remindMatterType"));
    }

    // a medication reminder for myself, reopened in a family with another member
    @Test
    public void reopenedMedicationReminderKeepsItsPersonThroughThePicker() throws Exception {
        // me is the server's id for this account, which the reopened reminder must keep as
        // remindNameId.
        String phone = newAccount();
        String me = server.userId(phone);
        // Linking a second account puts another member into the people list ahead of the signed-in
        // user.
        link(token(phone), newAccount(), "爸爸");
        // The medication reminder is created directly on the server for the user themself, so the
        // activity only meets it in edit mode.
        call("user/userremind/save", new JSONObject().put("remindMatterType", "1").put("remindParticular", "阿司匹林")
                .put("medicationFrequency", 1).put("remindDosage", "1").put("remindUnit", "片").put("remindTime", "08:00")
                .put("remindStartTime", inDays(1, 0, 0).getTimeInMillis()).put("remindEndTime", inDays(9, 0, 0).getTimeInMillis())
                .put("remindNameId", me).put("remindName", "我"), token(phone));
        signIn(phone);
        String group = call("user/userremind/infoList", new JSONObject(), appToken()).getJSONArray("data")
                .getJSONObject(0).getString("remindGroupId");
        // Passing type "1" with the remindGroupId opens the activity on the stored reminder
        // instead of an empty form.
        AddRemindActivity edit = Robolectric.buildActivity(AddRemindActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AddRemindActivity.class)
                        .putExtra("type", "1").putExtra("remindGroupId", group)).setup().get();
        settle();
        tap(edit.findViewById(R.id.list_remind).findViewById(R.id.add_family));
        AlertDialog people = (AlertDialog) dialog();
        // The linked member now takes row 0, so the user's row is not at the index it had when the
        // reminder was created; confirming without changes must still keep the user.
        assertEquals("爸爸", people.getListView().getAdapter().getItem(0));
        people.getButton(DialogInterface.BUTTON_POSITIVE).performClick();   // confirmed unchanged
        settle();
        tap(edit.findViewById(R.id.tv_right));
        waitFor(edit::isFinishing);
        JSONObject saved = call("user/userremind/infoList", new JSONObject(), appToken()).getJSONArray("data").getJSONObject(0);
        assertEquals("我", saved.getString("remindName"));
        assertEquals(me, saved.getString("remindNameId"));
    }

    // three medication sets, the first deleted, the last renamed: both that are left are saved
    @Test
    public void medicationSetsLeftAfterDeletingTheFirstKeepTheirOwnEdits() throws Exception {
        signIn(newAccount());
        AddRemindActivity add = open(AddRemindActivity.class);
        settle();
        fill(add.findViewById(R.id.list_remind), 0);
        tap(add.findViewById(R.id.add_a_set));
        tap(add.findViewById(R.id.add_a_set));
        settle();
        // The sets live in the first child of list_remind; two taps on add_a_set should give three
        // sets.
        android.view.ViewGroup sets = (android.view.ViewGroup) ((android.view.ViewGroup) add.findViewById(R.id.list_remind)).getChildAt(0);
        assertEquals(3, sets.getChildCount());

        // Deleting the first set shifts the rest down, so child 1 is now the last of the three
        // sets.
        tap(sets.getChildAt(0).findViewById(R.id.iv_delete_remind));
        ((EditText) sets.getChildAt(1).findViewById(R.id.et_name)).setText("布洛芬");
        tap(add.findViewById(R.id.tv_right));
        waitFor(add::isFinishing);

        JSONArray saved = call("user/userremind/infoList", new JSONObject(), appToken()).getJSONArray("data");
        assertEquals(2, saved.length());
        // Names are compared as a set because the test does not depend on the order the server
        // returns them.
        java.util.Set<String> particulars = new java.util.HashSet<>();
        for (int i = 0; i < saved.length(); i++) {
            particulars.add(saved.getJSONObject(i).getString("remindParticular"));
        }
        assertEquals(new java.util.HashSet<>(java.util.Arrays.asList("阿司匹林", "布洛芬")), particulars);
    }

    // the frequency field of a medication set emptied after typing: the set is still saved with its frequency
    @Test
    public void medicationSetWithItsFrequencyFieldEmptiedIsStillSaved() throws Exception {
        signIn(newAccount());
        AddRemindActivity add = open(AddRemindActivity.class);
        settle();
        android.view.View set = add.findViewById(R.id.list_remind);
        ((EditText) set.findViewById(R.id.et_medication_frequency)).setText("1");
        ((EditText) set.findViewById(R.id.et_medication_frequency)).setText("");
        fill(set, 0);
        tap(add.findViewById(R.id.tv_right));
        waitFor(add::isFinishing);
        JSONObject saved = call("user/userremind/infoList", new JSONObject(), appToken()).getJSONArray("data").getJSONObject(0);
        assertEquals("1", saved.getString("medicationFrequency"));
    }

    // two medication sets for different people: confirming the first set's picker keeps its own person
    @Test
    public void eachMedicationSetKeepsItsOwnPeopleWhenAnotherSetChoosesOthers() throws Exception {
        String phone = newAccount();
        link(token(phone), newAccount(), "爸爸");
        signIn(phone);
        AddRemindActivity add = open(AddRemindActivity.class);
        settle();
        // With a linked member, row 1 of the people list is the user and row 0 is the member.
        fill(add.findViewById(R.id.list_remind), 1);    // 我
        tap(add.findViewById(R.id.add_a_set));
        settle();
        android.view.ViewGroup sets = (android.view.ViewGroup) ((android.view.ViewGroup) add.findViewById(R.id.list_remind)).getChildAt(0);
        ((EditText) sets.getChildAt(1).findViewById(R.id.et_name)).setText("布洛芬");
        tap(sets.getChildAt(1).findViewById(R.id.add_family));
        AlertDialog people = (AlertDialog) dialog();
        ListView names = people.getListView();
        // Row 0 is ticked and row 1 unticked, so the second set ends up with only the linked
        // member.
        names.performItemClick(names.getAdapter().getView(0, null, names), 0, 0);    // 爸爸 on
        names.performItemClick(names.getAdapter().getView(1, null, names), 1, 1);    // 我 off
        people.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        // Reopening the first set's picker and confirming it without changes must keep that set's
        // own person, not the second set's choice.
        tap(sets.getChildAt(0).findViewById(R.id.add_family));
        people = (AlertDialog) dialog();
        people.getButton(DialogInterface.BUTTON_POSITIVE).performClick();           // confirmed unchanged
        settle();
        tap(add.findViewById(R.id.tv_right));
        waitFor(add::isFinishing);

        JSONArray saved = call("user/userremind/infoList", new JSONObject(), appToken()).getJSONArray("data");
        java.util.Map<String, String> whom = new java.util.HashMap<>();
        for (int i = 0; i < saved.length(); i++) {
            // Maps each saved medicine name to its person, so each set can be checked whichever
            // order the server returns them in.
            whom.put(saved.getJSONObject(i).getString("remindParticular"), saved.getJSONObject(i).getString("remindName"));
        }
        assertEquals("我", whom.get("阿司匹林"));
        assertEquals("爸爸", whom.get("布洛芬"));
    }
}

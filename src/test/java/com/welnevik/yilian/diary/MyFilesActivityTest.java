/*
 * Checks that the personal file screen starts with placeholder texts and shows edited values with
 * units after its edit screen saves. A fresh, signed-in account opens the file screen through an
 * ActivityController, then goes to the edit screen through tv_right and follow. There it sets
 * height, weight and married status and saves. Pausing and resuming the controller makes the file
 * screen show the saved values. Sex and birthday stay unset because the account has no real-name
 * verification.
 */
package com.welnevik.yilian.diary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import com.welnevik.yilian.R;
import com.welnevik.yilian.activity.EditFilesActivity;
import com.welnevik.yilian.activity.MyFilesActivity;
import com.welnevik.yilian.family.CareTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class MyFilesActivityTest extends CareTest {

    /**
     * Reads a view's text as a plain String; a view that is not a TextView fails with
     * ClassCastException.
     */
    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void archiveEditedAndSavedShowsOnReturn() throws Exception {
        signIn(newAccount());
        ActivityController<MyFilesActivity> files = Robolectric.buildActivity(MyFilesActivity.class).setup();
        // settle lets the screen's first load finish before the placeholders are read.
        settle();
        assertEquals("未填写", text(files.get(), R.id.tv_height));
        assertEquals("未选择", text(files.get(), R.id.tv_blood_type));

        files.get().findViewById(R.id.tv_right).performClick();
        // follow returns the activity that tv_right started, which must be the edit screen.
        Activity edit = follow(files.get());
        assertTrue(edit instanceof EditFilesActivity);
        // an account without real-name verification has no sex or birthday row to edit
        assertTrue(!edit.findViewById(R.id.rl_sex).isShown() && !edit.findViewById(R.id.rl_bir).isShown());
        ((EditText) edit.findViewById(R.id.et_height)).setText("172");
        ((EditText) edit.findViewById(R.id.et_weight)).setText("65.5");
        tap(edit.findViewById(R.id.tv_married));
        edit.findViewById(R.id.tv_right).performClick();
        // The edit screen finishes itself only after the save is answered, so the toast is read
        // after that.
        waitFor(edit::isFinishing);
        assertEquals("保存成功", toast());

        // Pausing and resuming the controller stands for coming back from the edit screen. The
        // file screen reloads on resume, which is what the following waits need.
        files.pause().resume();
        // The wait covers the reload. The screen appends the unit, so the "172" typed becomes
        // "172CM" and "65.5" becomes "65.5KG".
        waitFor(() -> "172CM".equals(text(files.get(), R.id.tv_height)));
        assertEquals("65.5KG", text(files.get(), R.id.tv_weight));
        assertEquals("已婚", text(files.get(), R.id.tv_marriage));
        assertEquals("未选择", text(files.get(), R.id.tv_sex));
        assertEquals("未选择", text(files.get(), R.id.tv_bir));
    }
}

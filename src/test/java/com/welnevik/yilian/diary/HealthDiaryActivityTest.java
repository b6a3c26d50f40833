/*
 * Checks the health diary screen of a person who has one linked carer: the shown privacy level,
 * the Chinese-only texts, the record menu, and how the privacy choice returns from
 * AuthorityActivity. The level is first fed back as a result without running that screen. Then the
 * real screen is run, and the reopened diary has to show the level the server now holds, even
 * after switching to the week view.
 */
package com.welnevik.yilian.diary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.welnevik.yilian.R;
import com.welnevik.yilian.activity.AuthorityActivity;
import com.welnevik.yilian.activity.HealthDiaryActivity;
import com.welnevik.yilian.activity.RecordDrugUseActivity;
import com.welnevik.yilian.family.CareTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;


public class HealthDiaryActivityTest extends CareTest {

    @Test
    public void myDiaryShowsWhoMaySeeItAndTakesTheChoiceMadeForIt() throws Exception {
        String me = newAccount();
        // The new account is linked to me under "妈妈", which gives the diary exactly one carer.
        link(token(newAccount()), me, "妈妈");
        signIn(me);
        HealthDiaryActivity diary = open(HealthDiaryActivity.class);
        TextView power = diary.findViewById(R.id.tv_privacy);
        // The level is loaded from the server, so the test waits for it to read "公开".
        waitFor(() -> "公开".equals(power.getText().toString()));
        List<String> texts = visibleTexts(diary);
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("周", "季", "步数", "卡路里", "时长", "距离", "健康报告")));
        for (String text : texts) {
            // No text may contain two Latin letters in a row.
            assertFalse(text, text.matches(".*[A-Za-z]{2,}.*"));
        }

        diary.findViewById(R.id.to_authority).performClick();
        // performClick only records the start, and getNextStartedActivity returns that intent.
        Intent toAuthority = shadowOf(diary).getNextStartedActivity();
        assertEquals(AuthorityActivity.class.getName(), toAuthority.getComponent().getClassName());
        assertEquals("healthDiary", toAuthority.getStringExtra("type"));
        // The result with isopen 2 is delivered without running AuthorityActivity, and the label
        // reads "部分公开".
        shadowOf(diary).receiveResult(toAuthority, AuthorityActivity.AUTHORITY_RESULT, new Intent().putExtra("isopen", 2));
        assertEquals("部分公开", power.getText().toString());

        diary.findViewById(R.id.iv_right).performClick();     // the record menu
        View menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals(Arrays.asList("血压", "用药", "心率", "睡眠"), visibleTexts(menu));
        menu.findViewById(R.id.to_druy).performClick();
        // The drug-use item of the record menu opens RecordDrugUseActivity.
        assertEquals(RecordDrugUseActivity.class.getName(), startedActivity(diary));
        // chosen on the real screen (seen by the one carer), the diary's week view still reads 部分公开
        AuthorityActivity authority = Robolectric.buildActivity(AuthorityActivity.class, toAuthority).setup().get();
        ListView carers = authority.findViewById(R.id.lv_part_open);
        // Waits until the carer list has loaded with exactly the one linked carer.
        waitFor(() -> carers.getAdapter() != null && carers.getAdapter().getCount() == 1);
        tap(authority.findViewById(R.id.part_open));
        ((CheckBox) carers.getAdapter().getView(0, null, carers).findViewById(R.id.cb_authority_check)).setChecked(true);
        tap(authority.findViewById(R.id.tv_right));
        waitFor(authority::isFinishing);
        // Reopened so that the level is read back from the server.
        HealthDiaryActivity again = open(HealthDiaryActivity.class);
        TextView shown = again.findViewById(R.id.tv_privacy);
        waitFor(() -> "部分公开".equals(shown.getText().toString()));
        tap(again.findViewById(R.id.tv_week));
        // The week tab sends requests, and callsAnswered lets them finish before the label is read
        // again.
        callsAnswered();
        assertEquals("部分公开", shown.getText().toString());
    }
}

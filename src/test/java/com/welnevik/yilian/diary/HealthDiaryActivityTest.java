package com.welnevik.yilian.diary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.welnevik.yilian.R;
import com.welnevik.yilian.activity.AuthorityActivity;
import com.welnevik.yilian.activity.HealthDiaryActivity;
import com.welnevik.yilian.family.CareTest;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;


public class HealthDiaryActivityTest extends CareTest {

    // J050
    @Test
    public void myDiaryShowsWhoMaySeeItAndTakesTheChoiceMadeForIt() throws Exception {
        signIn(newAccount());
        HealthDiaryActivity diary = open(HealthDiaryActivity.class);
        TextView power = diary.findViewById(R.id.tv_privacy);
        waitFor(() -> "公开".equals(power.getText().toString()));
        List<String> texts = visibleTexts(diary);
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("周", "季", "步数", "卡路里", "时长", "距离", "健康报告")));
        for (String text : texts) {
            assertFalse(text, text.matches(".*[A-Za-z]{2,}.*"));
        }

        diary.findViewById(R.id.to_authority).performClick();
        Intent toAuthority = shadowOf(diary).getNextStartedActivity();
        assertEquals(AuthorityActivity.class.getName(), toAuthority.getComponent().getClassName());
        assertEquals("healthDiary", toAuthority.getStringExtra("type"));
        shadowOf(diary).receiveResult(toAuthority, AuthorityActivity.AUTHORITY_RESULT, new Intent().putExtra("isopen", 2));
        assertEquals("部分公开", power.getText().toString());
    }
}

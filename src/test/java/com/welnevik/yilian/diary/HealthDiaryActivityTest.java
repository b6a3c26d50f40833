package com.welnevik.yilian.diary;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.welnevik.yilian.R;
import com.welnevik.yilian.activity.AuthorityActivity;
import com.welnevik.yilian.activity.HealthDiaryActivity;
import com.welnevik.yilian.activity.RecordDrugUseActivity;
import com.welnevik.yilian.family.CareTest;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;


public class HealthDiaryActivityTest extends CareTest {

    // J050
    @Test
    public void myDiaryShowsWhoMaySeeItAndTakesTheChoiceMadeForIt() throws Exception {
        signIn(newAccount());
        HealthDiaryActivity diary = open(HealthDiaryActivity.class);
        TextView power = diary.findViewById(R.id.tv_privacy);
        waitFor(() -> "公开".equals(power.getText().toString()));

        diary.findViewById(R.id.to_authority).performClick();
        Intent toAuthority = shadowOf(diary).getNextStartedActivity();
        assertEquals(AuthorityActivity.class.getName(), toAuthority.getComponent().getClassName());
        assertEquals("healthDiary", toAuthority.getStringExtra("type"));
        shadowOf(diary).receiveResult(toAuthority, AuthorityActivity.AUTHORITY_RESULT, new Intent().putExtra("isopen", 2));
        assertEquals("部分公开", power.getText().toString());

        diary.findViewById(R.id.iv_right).performClick();     // the record menu
        View menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals(Arrays.asList("血压", "用药", "心率", "睡眠"), visibleTexts(menu));
        menu.findViewById(R.id.to_druy).performClick();
        assertEquals(RecordDrugUseActivity.class.getName(), startedActivity(diary));
    }
}

/*
 * Tests the screen that sets who may see the health diary: an invalid save, a valid save and its
 * result, and what a reopened screen shows. The screen is opened the way the diary opens it, with
 * a type and an isopen value in the intent. A carer is linked first, so hiding the diary can be
 * checked from the carer's side.
 */
package com.welnevik.yilian.family;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.CheckBox;

import com.welnevik.yilian.R;
import com.welnevik.yilian.activity.AuthorityActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;

/** Who may see one of my health items, opened as the health diary opens it. */
public class AuthorityActivityTest extends CareTest {

    /**
     * Opened with type "healthDiary" and isopen 0. The class name is set explicitly, and setup()
     * runs the full lifecycle before the screen's loading settles.
     */
    private static AuthorityActivity openForDiary() throws Exception {
        Intent intent = new Intent().putExtra("type", "healthDiary").putExtra("isopen", 0);
        AuthorityActivity screen = Robolectric.buildActivity(AuthorityActivity.class,
                intent.setClassName("com.welnevik.yilian", AuthorityActivity.class.getName())).setup().get();
        settle();
        return screen;
    }

    @Test
    public void hidingTheDiaryFromAllTakesItFromCarers() throws Exception {
        String member = newAccount();
        String carer = newAccount();
        link(token(carer), member, "妈妈");
        signIn(member);
        AuthorityActivity authority = openForDiary();
        // isopen 0 comes up as the public choice.
        assertTrue(((CheckBox) authority.findViewById(R.id.open)).isChecked());
        assertTrue(visibleTexts(authority).containsAll(java.util.Arrays.asList("公开", "私密", "部分公开", "部分隐私")));

        tap(authority.findViewById(R.id.part_open));
        tap(authority.findViewById(R.id.tv_right));
        // "Partly public" cannot be saved without choosing whom it applies to.
        assertEquals("请选择对象", toast());

        tap(authority.findViewById(R.id.close));
        tap(authority.findViewById(R.id.tv_right));
        waitFor(authority::isFinishing);
        assertEquals("保存成功", toast());
        assertEquals(AuthorityActivity.AUTHORITY_RESULT, shadowOf(authority).getResultCode());
        // Choosing private returns AUTHORITY_RESULT with isopen 1, the opposite of the 0 it was
        // opened with. The carer then sees healthDiaryPrivacy 1.
        assertEquals(1, shadowOf(authority).getResultIntent().getIntExtra("isopen", -1));
        assertEquals(1, call("user/userfamily/infoList", new JSONObject(), token(carer)).getJSONArray("data")
                .getJSONObject(0).getInt("healthDiaryPrivacy"));

        // The intent still carries isopen 0, yet the reopened screen shows private, so the saved
        // setting wins over the extra.
        AuthorityActivity again = openForDiary();
        assertTrue(((CheckBox) again.findViewById(R.id.close)).isChecked());
    }
}

/*
 * Checks end to end that a carer sees a linked family member's uploaded steps. The member's step
 * record is posted straight to the test server. The carer then links the member by phone number
 * and password. The test drives the screens from home through the family list and the member's
 * health tiles into the sport page. The sport page reached this way must show the member's count
 * and keep its to_shezhi view hidden.
 */
package com.welnevik.yilian.sport;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.welnevik.yilian.R;
import com.welnevik.yilian.activity.MyFamilyActivity;
import com.welnevik.yilian.activity.SportsActivity;
import com.welnevik.yilian.start.StartTestBase;
import com.welnevik.yilian.utils.RSAUtil;

import org.json.JSONObject;
import org.junit.Test;

public class MemberSportTest extends StartTestBase {

    @Test
    public void aFamilyMembersStepsAreShownWithoutSettings() throws Exception {
        String member = newPhone();
        // The value returned is the member's token, used for the upload; the same password is
        // later sent, RSA-encrypted, to link the account.
        String memberToken = registerAccount(member, "abc12345");
        // the member's band uploads the day's steps, as the app does from a worn device
        JSONObject stored = call("user/usersport/save", new JSONObject().put("userId", server.userId(member)).put("step", 6500)
                .put("distance", 4000).put("calory", 180).put("sportType", "步行"), memberToken);
        // The upload answer carries a string statusCode, while the link answer below is checked on
        // an integer code; in both cases the whole JSON is the failure message.
        assertEquals(stored.toString(), "200", stored.optString("statusCode"));
        String carer = newPhone();
        JSONObject linked = call("user/userfamily/savelogin", new JSONObject().put("mobile", member)
                .put("password", RSAUtil.encryptByPublicKey("abc12345")).put("userRelation", "父亲"),
                registerAccount(carer, "abc12345"));
        assertEquals(linked.toString(), 200, linked.optInt("code"));

        // home -> 关爱家人 -> the member's row -> its sport tile
        Activity main = loginAs(carer, "abc12345");
        tapText(main, "关爱家人");
        Activity family = next(main);
        assertEquals(MyFamilyActivity.class, family.getClass());
        ListView list = family.findViewById(R.id.my_family_list);
        // The list fills asynchronously; exactly one row is expected, the linked member's.
        waitFor(() -> list.getChildCount() == 1);
        RecyclerView tiles = list.getChildAt(0).findViewById(R.id.rv_health);
        View sport = null;
        // Only laid-out tiles exist as child views, so each adapter position is scrolled to and
        // the main looper idled before the visible ones are searched. The loop stops once a tile
        // showing 运动 is found. If none is, sport stays null and the next line fails with a
        // NullPointerException.
        for (int at = 0; sport == null && at < tiles.getAdapter().getItemCount(); at++) {
            tiles.scrollToPosition(at); // the user swipes along the member's tiles
            shadowOf(Looper.getMainLooper()).idle();
            for (int i = 0; i < tiles.getChildCount(); i++) {
                if (visibleTexts(tiles.getChildAt(i)).contains("运动")) {
                    sport = tiles.getChildAt(i);
                }
            }
        }
        assertEquals("6500", ((TextView) sport.findViewById(R.id.tv_item_three_number)).getText().toString());
        tap(sport.findViewById(R.id.rl_health));
        Activity page = next(family);
        assertEquals(SportsActivity.class, page.getClass());
        assertEquals("6500步数", ((TextView) page.findViewById(R.id.tv_stepNumber)).getText().toString());
        // On a member's page the to_shezhi view must be gone, as the test's name requires.
        assertEquals(View.GONE, page.findViewById(R.id.to_shezhi).getVisibility());
        assertEquals("运动适量", ((TextView) page.findViewById(R.id.tv_proposalTitle)).getText().toString()); // 6500 steps graded
    }
}

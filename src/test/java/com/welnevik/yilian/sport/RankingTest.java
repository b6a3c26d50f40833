/*
 * Checks the ranking screen for two users. The signed-in user follows a friend, and each posts
 * steps through the API, 3000 and 8000. The step list must place the friend first and the user
 * second, and a tap on a row must open that row's user. After switching to the coin list, the
 * first row must open the signed-in user.
 */
package com.welnevik.yilian.sport;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ListView;
import android.widget.TextView;

import com.welnevik.yilian.R;
import com.welnevik.yilian.activity.RankingListActivity;
import com.welnevik.yilian.devices.DeviceTest;
import com.welnevik.yilian.utils.SharePreferenceUtil;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class RankingTest extends DeviceTest {

    @Test
    public void stepRankingPlacesMeAfterAFriendAndCoinRowsOpenTheirOwnUser() throws Exception {
        signIn();
        SharePreferenceUtil sp = new SharePreferenceUtil(RuntimeEnvironment.getApplication(), "yilian");
        String me = sp.getUserId();
        JSONObject friend = otherUser();
        // Following the friend is the only link made between the two accounts in this test.
        call("media/attention/save", new JSONObject().put("userId", friend.getString("userId")), sp.getToken());
        call("user/usersport/save", new JSONObject().put("step", "3000"), sp.getToken());
        call("user/usersport/save", new JSONObject().put("step", "8000"), friend.getString("token"));

        RankingListActivity ranking = Robolectric.buildActivity(RankingListActivity.class).setup().get();
        ListView rows = ranking.findViewById(R.id.lv_ranking);
        // Two rows are expected: the friend's and the user's own.
        waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getCount() == 2);
        callsAnswered();   // the coin switch's answer asks for the step list again
        android.widget.ImageView medal = ranking.findViewById(R.id.iv_medal);   // second place: the silver medal
        assertEquals(R.mipmap.icon_two, shadowOf(medal.getDrawable()).getCreatedFromResId());
        assertEquals("3000步", ((TextView) ranking.findViewById(R.id.tv_num)).getText().toString());
        // Row 0 is the friend with 8000 steps, so tapping it must start an activity carrying the
        // friend's userId.
        clickRow(rows, 0);
        assertEquals(friend.getString("userId"), shadowOf(ranking).getNextStartedActivity().getStringExtra("userId"));

        // coins: nobody has any, so I come first there; my row opens me, not the step list's first
        tap(ranking.findViewById(R.id.ll_integral));
        waitFor(() -> rows.getAdapter() instanceof com.welnevik.yilian.adapter.IntegralRankAdapter);
        clickRow(rows, 0);
        assertEquals(me, shadowOf(ranking).getNextStartedActivity().getStringExtra("userId"));
    }
}

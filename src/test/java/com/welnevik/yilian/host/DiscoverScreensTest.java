/*
 * Opens another user's profile by passing that user's server id as the userId extra, then follows
 * that user and checks the fan count. It then opens the rewards list and checks the entries of its
 * sort menu. The shown user and the viewer are separate accounts, so the follow adds exactly one
 * fan.
 */
package com.welnevik.yilian.host;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.welnevik.yilian.R;
import com.welnevik.yilian.activityDiscover.PlatformPersonalDetailsActivity;
import com.welnevik.yilian.activityDiscover.RewardActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The older discover profile page, launched directly by the host with the user it shows. */
public class DiscoverScreensTest extends HostTest {

    @Test
    public void platformProfileShowsTheUserAndFollowingCountsAFan() throws Exception {
        otherPhone("13977100051");
        String shown = server.userId("13977100051");
        signIn("13977100052");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlatformPersonalDetailsActivity.class)
                .putExtra("userId", shown);
        PlatformPersonalDetailsActivity page = Robolectric.buildActivity(PlatformPersonalDetailsActivity.class, intent).setup().get();
        // The profile shows the phone number as the name once its reply arrives.
        waitFor(() -> "13977100051".equals(text(page, R.id.tv_name)));
        assertEquals("0", text(page, R.id.tv_fensi));
        assertEquals("关注", text(page, R.id.bt_follow));
        click(page, R.id.bt_follow);
        // Following turns the button into 已关注 and raises the fan count from 0 to 1.
        waitFor(() -> "已关注".equals(text(page, R.id.bt_follow)));
        assertEquals("1", text(page, R.id.tv_fensi));
        click(page, R.id.ll_hdsj);
        android.app.Activity rewards = follow(page);
        assertEquals(RewardActivity.class, rewards.getClass());
        click(rewards, R.id.iv_right);   // the sort menu
        android.widget.PopupWindow sort = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertEquals(java.util.Arrays.asList("按时间正序", "按时间倒序"), visibleTexts(sort.getContentView()));
        sort.getContentView().findViewById(R.id.item_1).performClick();
        // Choosing a sort order closes the popup.
        assertEquals(false, sort.isShowing());
    }
}

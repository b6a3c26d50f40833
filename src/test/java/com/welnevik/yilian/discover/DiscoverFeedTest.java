/*
 * Robolectric tests for the Discover feed on the main screen: the all-topics list, the followed
 * tab with its theme filter, and the channel choice screen. A new user signs in, topics are posted
 * by another user, and the test opens tabs and waits for lists to fill from the server.
 * runChannelService starts the channel cache service that the main screen asked for, which
 * Robolectric does not run on its own. contents reads the topic texts from a list's adapter.
 */
package com.welnevik.yilian.discover;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welnevik.yilian.R;
import com.welnevik.yilian.bean.DiscoverTopicBean;
import com.welnevik.yilian.fragment.DiscoverAllCategoryDetailFragment;
import com.welnevik.yilian.service.ChannelCacheIntentService;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

/** The Discover feed: channels and topics. */
public class DiscoverFeedTest extends DiscoverTestBase {

    /** Runs the channel cache service that the main screen started, as the system would. */
    static void runChannelService(Activity main) throws Exception {
        // Started services are consumed in order, and any that are not the channel cache service
        // are skipped.
        Intent started = shadowOf(main.getApplication()).getNextStartedService();
        while (started != null && !ChannelCacheIntentService.class.getName().equals(started.getComponent().getClassName())) {
            started = shadowOf(main.getApplication()).getNextStartedService();
        }
        // Fails if the main screen never started the channel cache service.
        assertNotNull(started);
        // Creates the service and delivers one start command with start id 1, then lets its work
        // finish.
        Robolectric.buildService(ChannelCacheIntentService.class, started).create().startCommand(0, 1);
        settle();
    }

    @SuppressWarnings("unchecked")
    static List<String> contents(RecyclerView list) {
        List<String> out = new ArrayList<>();
        for (DiscoverTopicBean t : ((BaseQuickAdapter<DiscoverTopicBean, ?>) list.getAdapter()).getData()) {
            out.add(t.getContent());
        }
        return out;
    }

    @Test
    public void discoverTabShowsApprovedTopicsOfOthers() throws Exception {
        String[] author = otherUser();
        String content = "今天早上慢跑五公里，心率一直保持在一百三左右" + author[0];
        postTopic(author, "2", content);
        Activity main = loginNew(newMobile());
        runChannelService(main);
        openTab(R.id.ll_discover);
        DiscoverAllCategoryDetailFragment page = fragment((FragmentActivity) main, DiscoverAllCategoryDetailFragment.class);
        assertNotNull(page);
        RecyclerView list = page.getView().findViewById(R.id.swipe_target);
        // The list fills after a server reply, so the test waits for the topic instead of
        // asserting at once.
        waitFor(() -> contents(list).contains(content));
    }

    @Test
    public void followedTabShowsFollowedAuthorsTopicsFilteredByTheme() throws Exception {
        String[] author = otherUser();
        String run = "晨跑的时候记得先热身五分钟，不然膝盖容易受伤哦" + author[0];
        String eat = "早餐一定要吃，空腹上班一上午都没有精神还伤胃" + author[0];
        postTopic(author, "2", run);
        postTopic(author, "1", eat);
        Activity main = loginNew(newMobile());
        String token = new com.welnevik.yilian.utils.SharePreferenceUtil(main, "yilian").getToken();
        // The new user follows the author through the server, so both of the author's topics
        // should appear on the followed tab.
        call("media/attention/save", new org.json.JSONObject().put("userId", author[1]), token);
        openTab(R.id.ll_discover);
        com.welnevik.yilian.fragment.DiscoverMainFragment discover =
                fragment((FragmentActivity) main, com.welnevik.yilian.fragment.DiscoverMainFragment.class);
        ((android.support.v4.view.ViewPager) discover.getView().findViewById(R.id.discover_main_vp)).setCurrentItem(1);
        settle();
        RecyclerView followed = fragment((FragmentActivity) main,
                com.welnevik.yilian.fragment.DiscoverAttentionCategoryFragment.class).getView().findViewById(R.id.swipe_target);
        waitFor(() -> contents(followed).containsAll(java.util.Arrays.asList(run, eat)));

        tap(discover.getView().findViewById(R.id.attention_theme_setting));
        // Theme setting must be opened for a result, with type 3.
        Intent started = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(3, started.getIntExtra("type", -1));
        com.welnevik.yilian.activityDiscover.ChooseThemeActivity choose =
                open(com.welnevik.yilian.activityDiscover.ChooseThemeActivity.class, started);
        RecyclerView themes = choose.findViewById(R.id.swipe_target);
        // Ticks every row whose text includes the sport theme's name.
        for (int i = 0; i < themes.getAdapter().getItemCount(); i++) {
            if (PublishTest.textsOf(row(themes, i)).contains("运动健身")) {
                tap(row(themes, i));
            }
        }
        tap(choose.findViewById(R.id.tv_right));
        // Hands the choice screen's result back to the main screen, as the system would on return.
        shadowOf(main).receiveResult(started, Activity.RESULT_OK, shadowOf(choose).getResultIntent());
        // With only the sport theme chosen, the run topic (theme "2") stays and the eating topic
        // (theme "1") drops out.
        waitFor(() -> contents(followed).equals(java.util.Arrays.asList(run)));

        // the app starts again (as the start screen opens it for a signed-in user): the tab keeps the filter
        org.robolectric.android.controller.ActivityController<com.welnevik.yilian.activity.MainActivity> again =
                Robolectric.buildActivity(com.welnevik.yilian.activity.MainActivity.class).create().start().postCreate(null).resume();
        settle();
        tap(again.get().findViewById(R.id.ll_discover));
        again.visible();
        settle();
        com.welnevik.yilian.fragment.DiscoverMainFragment discoverAgain =
                fragment(again.get(), com.welnevik.yilian.fragment.DiscoverMainFragment.class);
        ((android.support.v4.view.ViewPager) discoverAgain.getView().findViewById(R.id.discover_main_vp)).setCurrentItem(1);
        settle();
        // Once every pending call is answered, the list is checked directly; it must already be
        // filtered.
        callsAnswered();
        RecyclerView followedAgain = fragment(again.get(),
                com.welnevik.yilian.fragment.DiscoverAttentionCategoryFragment.class).getView().findViewById(R.id.swipe_target);
        assertEquals(java.util.Arrays.asList(run), contents(followedAgain));
    }

    @Test
    public void channelMovedOutOfMineIsSavedAsHidden() throws Exception {
        signIn(newMobile());
        com.welnevik.yilian.activityDiscover.DiscoverChannelChooseActivity channels = open(
                com.welnevik.yilian.activityDiscover.DiscoverChannelChooseActivity.class,
                new Intent(org.robolectric.RuntimeEnvironment.getApplication(),
                        com.welnevik.yilian.activityDiscover.DiscoverChannelChooseActivity.class));
        RecyclerView list = channels.findViewById(R.id.discover_channel_choose);
        // The first tap on tv_right puts the channel list into edit mode.
        tap(channels.findViewById(R.id.tv_right));
        // Row 1 holds the first of the user's channels, whose id the checks below treat as "1".
        android.widget.TextView first = row(list, 1).findViewById(R.id.discover_my_channel_tv);
        assertEquals("健康饮食", first.getText().toString());
        tap(first);
        // The second tap saves; a success toast marks that the save finished.
        tap(channels.findViewById(R.id.tv_right));
        waitFor(() -> "保存成功！".equals(lastToast()));
        String token = new com.welnevik.yilian.utils.SharePreferenceUtil(channels, "yilian").getToken();
        org.json.JSONArray all = call("theme/queryThemeListById", new org.json.JSONObject(), token).getJSONArray("data");
        for (int i = 0; i < all.length(); i++) {
            // Each server theme row must have visiable 1 if its themeId is "1" and 0 otherwise;
            // the row's JSON is the failure message.
            assertEquals(all.getJSONObject(i).toString(), "1".equals(all.getJSONObject(i).getString("themeId")) ? 1 : 0,
                    all.getJSONObject(i).getInt("visiable"));
        }
        com.welnevik.yilian.deviceManager.model.DiscoverChannelMode stored = com.welnevik.yilian.greendao.GreenDaoManager
                .getInstance().getmDaoSession().getDiscoverChannelModeDao().queryBuilder()
                .where(com.welnevik.yilian.greendao.DiscoverChannelModeDao.Properties.ChannelId.eq("1")).unique();
        // The local greenDAO record for channel "1" must be saved as not enabled.
        assertEquals(false, stored.getIsEnable());
    }

    @Test
    public void editTappedBeforeChannelsArriveWaitsForThem() throws Exception {
        signIn(newMobile());
        org.robolectric.android.controller.ActivityController<com.welnevik.yilian.activityDiscover.DiscoverChannelChooseActivity> screen =
                Robolectric.buildActivity(com.welnevik.yilian.activityDiscover.DiscoverChannelChooseActivity.class).create();
        android.widget.TextView edit = screen.get().findViewById(R.id.tv_right);
        // Tapped before start and resume, when no channels have loaded, the label must stay
        // unchanged.
        tap(edit);
        assertEquals("编辑", edit.getText().toString());
        screen.start().postCreate(null).resume().visible();
        settle();
        callsAnswered();
        // After the channels have arrived, the same tap switches the label and shows the first
        // channel in row 1.
        tap(edit);
        assertEquals("完成", edit.getText().toString());
        android.widget.TextView first = row(screen.get().findViewById(R.id.discover_channel_choose), 1)
                .findViewById(R.id.discover_my_channel_tv);
        assertEquals("健康饮食", first.getText().toString());
    }
}

/*
 * Tests of a person's media page, run against the test server. Each test creates authors,
 * followers and likes through direct calls, signs a new user in through the login screen, then
 * opens PersonalDetailsActivity for a user id. Helpers read list contents from the adapters' data
 * rather than from views, and open the last started screen as a kept controller. They also page a
 * list forward and then leave and return to it, so rows duplicated by a reload would show as a
 * larger count. The signed-in user's token is read back from the app's "yilian" preferences for
 * calls made as that user.
 */
package com.welnevik.yilian.discover;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welnevik.yilian.R;
import com.welnevik.yilian.activityDiscover.DiscoverThemeDetailActivity;
import com.welnevik.yilian.activityDiscover.MyFansActivity;
import com.welnevik.yilian.activityDiscover.MyFollowActivity;
import com.welnevik.yilian.activityDiscover.MyPraiseActivity;
import com.welnevik.yilian.activityDiscover.MyPraiseAndCollectionActivity;
import com.welnevik.yilian.activityDiscover.PersonalDetailsActivity;
import com.welnevik.yilian.bean.DiscoverTopicBean;
import com.welnevik.yilian.bean.MediaUserInfo;
import com.welnevik.yilian.utils.SharePreferenceUtil;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/** A person's media page: profile, follow, shield, delete, fans and following, praise lists. */
public class PersonalPageTest extends DiscoverTestBase {

    static PersonalDetailsActivity openPerson(String userId) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PersonalDetailsActivity.class);
        intent.putExtra("userId", userId);
        PersonalDetailsActivity page = open(PersonalDetailsActivity.class, intent);
        // The topic list is requested 200 ms after the profile, so idling 300 ms and then settling
        // lets both answers arrive.
        idleFor(300);
        settle();
        return page;
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @SuppressWarnings("unchecked")
    static List<String> topics(Activity page) {
        List<String> out = new ArrayList<>();
        RecyclerView list = page.findViewById(R.id.recyclerView);
        // Reads the adapter's data list, so rows count even when they are not laid out. The
        // unchecked cast assumes the page's adapter holds DiscoverTopicBean.
        for (DiscoverTopicBean t : ((BaseQuickAdapter<DiscoverTopicBean, ?>) list.getAdapter()).getData()) {
            out.add(t.getContent());
        }
        return out;
    }

    @SuppressWarnings("unchecked")
    static List<String> people(Activity screen) {
        List<String> out = new ArrayList<>();
        RecyclerView list = screen.findViewById(R.id.swipe_target);
        // Nicknames in adapter order. For accounts created here, the nick equals the mobile, as
        // the assertions compare them.
        for (MediaUserInfo u : ((BaseQuickAdapter<MediaUserInfo, ?>) list.getAdapter()).getData()) {
            out.add(u.getNick());
        }
        return out;
    }

    /** Opens the screen the given one started last, keeping its controller (to leave and come back). */
    static ActivityController<? extends Activity> openStarted(Activity from) throws Exception {
        // Consumes the started intent, unlike peekStarted, and builds the activity class that the
        // intent names.
        Intent next = shadowOf(from).getNextStartedActivity();
        ActivityController<? extends Activity> screen = Robolectric.buildActivity(
                Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup();
        settle();
        callsAnswered();
        return screen;
    }

    /** Pulls up for the list's next page, then leaves the screen and comes back; returns the rows then shown. */
    static List<String> nextPageThenBack(ActivityController<? extends Activity> screen) throws Exception {
        ((SwipeToLoadLayout) screen.get().findViewById(R.id.swipeToLoadLayout)).setLoadingMore(true);
        // The first page holds ten rows and the tests create twelve, so more than ten means the
        // second page arrived.
        waitFor(() -> people(screen.get()).size() > 10);
        // Leaving and returning runs onRestart and onResume. Callers expect the same twelve rows
        // afterwards, so a reload appended to the old rows would show more.
        screen.pause().stop().restart().start().resume();
        callsAnswered();
        return people(screen.get());
    }

    static String myToken() {
        return new SharePreferenceUtil(RuntimeEnvironment.getApplication(), "yilian").getToken();
    }

    @Test
    public void authorPageShowsTopicsAndFollowingAddsMeToItsFans() throws Exception {
        String[] author = otherUser();
        // The mobile is appended so the text is unique for postTopic's lookup and for the feed
        // checks.
        String content = "坚持每天喝八杯水一个月，皮肤和精神状态都好了很多" + author[0];
        postTopic(author, "1", content);
        // Eleven followers give 11 fans before the signed-in user follows and 12 after, one more
        // than the ten-row first page.
        String[][] others = new String[11][];
        for (int i = 0; i < others.length; i++) {
            others[i] = otherUser();
            call("media/attention/save", new JSONObject().put("userId", author[1]), others[i][2]);
        }
        String me = newMobile();
        signIn(me);
        PersonalDetailsActivity page = openPerson(author[1]);
        assertEquals(author[0], text(page, R.id.tv_name));
        assertEquals("1", text(page, R.id.tv_huati));
        assertEquals("11", text(page, R.id.tv_fensi));
        assertEquals(content, topics(page).get(0));
        assertEquals("关注", text(page, R.id.bt_follow));

        tap(page.findViewById(R.id.bt_follow));
        waitFor(() -> "已关注".equals(text(page, R.id.bt_follow)));
        // Following on screen raises the fan count from 11 to 12.
        assertEquals("12", text(page, R.id.tv_fensi));
        tap(page.findViewById(R.id.ll_fensi));
        ActivityController<? extends Activity> fans = openStarted(page);
        assertTrue(fans.get() instanceof MyFansActivity);
        // The signed-in user is the newest fan, so it is listed first.
        assertEquals(me, people(fans.get()).get(0));
        assertEquals(12, nextPageThenBack(fans).size());   // 12 fans, each shown once
        android.widget.EditText search = fans.get().findViewById(R.id.et_search);
        // A nickname no one has must hide the list and show the empty text, rather than leave the
        // earlier rows.
        search.setText("没有这个昵称");
        search.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        callsAnswered();
        assertFalse(fans.get().findViewById(R.id.swipe_target).isShown());     // no old rows left
        assertTrue(visibleTexts(fans.get()).contains("暂无数据"));

        for (String[] other : others) {
            // Following the eleven others through the server, plus the author followed on screen,
            // gives 12 followed.
            call("media/attention/save", new JSONObject().put("userId", other[1]), myToken());
        }
        PersonalDetailsActivity mine = openPerson(server.userId(me));
        assertEquals("12", text(mine, R.id.tv_guanzhu));
        tap(mine.findViewById(R.id.ll_guanzhu));
        ActivityController<? extends Activity> following = openStarted(mine);
        assertTrue(following.get() instanceof MyFollowActivity);
        List<String> followed = nextPageThenBack(following);
        assertEquals(12, followed.size());
        assertTrue(followed.contains(author[0]));
    }

    @Test
    public void topicsShownOnceAfterOpeningOneFromTheSecondPage() throws Exception {
        String[] author = otherUser();
        // Eleven topics: ten on the first page and one on the second.
        for (int i = 1; i <= 11; i++) {
            postTopic(author, "2", "晨跑打卡第" + i + "天，今天的配速比昨天又快了一点点" + author[0]);
        }
        signIn(newMobile());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PersonalDetailsActivity.class);
        intent.putExtra("userId", author[1]);
        ActivityController<PersonalDetailsActivity> page = Robolectric.buildActivity(PersonalDetailsActivity.class, intent).setup();
        idleFor(300);   // the list is asked for 200 ms after the profile
        waitFor(() -> topics(page.get()).size() == 10);
        SwipeToLoadLayout swipe = page.get().findViewById(R.id.swipeToLoadLayout);
        swipe.setLoadingMore(true);
        waitFor(() -> topics(page.get()).size() == 11);
        // Opens the topic at position 10, the eleventh, which came from the second page.
        tap(row(page.get().findViewById(R.id.recyclerView), 10).findViewById(R.id.tv_content));
        assertEquals(DiscoverThemeDetailActivity.class.getName(), peekStarted(page.get()).getComponent().getClassName());
        // Returning from the topic and loading more again must not append a page twice. The result
        // is still 11 distinct contents.
        page.pause().stop().restart().start().resume();   // back from the topic
        callsAnswered();
        swipe.setLoadingMore(true);
        waitFor(() -> !swipe.isLoadingMore());
        callsAnswered();
        List<String> shown = topics(page.get());
        assertEquals(11, shown.size());
        // A set of the contents matches the list size only when no topic appears twice.
        assertEquals(11, new java.util.HashSet<>(shown).size());
    }

    @Test
    public void myOwnPageShowsNoFollowOrShieldRow() throws Exception {
        String[] other = otherUser();
        String me = newMobile();
        signIn(me);
        PersonalDetailsActivity theirs = openPerson(other[1]);
        // Waiting for the name ensures the button checks run on the loaded profile.
        waitFor(() -> other[0].equals(text(theirs, R.id.tv_name)));
        assertTrue(theirs.findViewById(R.id.bt_follow).isShown());
        assertTrue(theirs.findViewById(R.id.bt_shield).isShown());

        PersonalDetailsActivity mine = openPerson(server.userId(me));
        waitFor(() -> me.equals(text(mine, R.id.tv_name)));
        // On the user's own page, the follow row and both buttons are hidden.
        assertFalse(mine.findViewById(R.id.rl_follow).isShown());
        assertFalse(mine.findViewById(R.id.bt_follow).isShown());
        assertFalse(mine.findViewById(R.id.bt_shield).isShown());
    }

    @Test
    public void shieldingAUserHidesTheirTopicsFromMyFeed() throws Exception {
        String[] author = otherUser();
        String content = "今天学会了做八段锦，动作舒缓很适合上班族放松" + author[0];
        postTopic(author, "2", content);
        signIn(newMobile());
        PersonalDetailsActivity page = openPerson(author[1]);
        // The first tap shields and the second unshields. Each state is checked against the theme
        // "2" feed as fetched with the signed-in user's token.
        tap(page.findViewById(R.id.bt_shield));
        waitFor(() -> "屏蔽话题成功".equals(lastToast()));
        assertEquals("取消屏蔽此人话题", text(page, R.id.bt_shield));
        assertFalse(call("media/topic/list", new JSONObject().put("themeId", "2").put("page", 1).put("limit", 50), myToken())
                .getJSONArray("data").toString().contains(content));

        tap(page.findViewById(R.id.bt_shield));
        waitFor(() -> "屏蔽此人话题".equals(text(page, R.id.bt_shield)));
        assertTrue(call("media/topic/list", new JSONObject().put("themeId", "2").put("page", 1).put("limit", 50), myToken())
                .getJSONArray("data").toString().contains(content));
    }

    @Test
    public void myPageListsWhoLikedMeAndDeletesMyTopic() throws Exception {
        String mobile = newMobile();
        signIn(mobile);
        // Built in the shape postTopic expects: mobile, id, token.
        String[] me = {mobile, server.userId(mobile), myToken()};
        String topicId = postTopic(me, "3", "控糖第三十天，空腹血糖从七点八降到了六点一，继续加油");
        String[] fan = otherUser();
        // Each pass registers a fresh user whose token likes the topic. The fan likes last, so the
        // fan is the newest liker and appears first in both lists.
        for (int i = 0; i < 11; i++) {
            call("media/dotzan/save", new JSONObject().put("topicId", topicId), otherUser()[2]);
        }
        call("media/dotzan/save", new JSONObject().put("topicId", topicId), fan[2]);

        PersonalDetailsActivity page = openPerson(me[1]);
        // Eleven likers plus the fan give 12.
        assertEquals("12", text(page, R.id.tv_beizan));
        tap(page.findViewById(R.id.ll_beizan));
        ActivityController<? extends Activity> praise = openStarted(page);
        assertTrue(praise.get() instanceof MyPraiseActivity);
        assertEquals(fan[0], people(praise.get()).get(0));
        assertEquals(12, nextPageThenBack(praise).size());   // 12 likers, each shown once

        RecyclerView list = page.findViewById(R.id.recyclerView);
        // The praise area of the topic's row opens the list of users who liked that topic.
        tap(row(list, 0).findViewById(R.id.ll_praise));
        ActivityController<? extends Activity> likers = openStarted(page);
        assertTrue(likers.get() instanceof MyPraiseAndCollectionActivity);
        assertEquals(fan[0], people(likers.get()).get(0));
        assertEquals(12, nextPageThenBack(likers).size());

        tap(row(list, 0).findViewById(R.id.bt_del));
        // Deletion is confirmed through the dialog's btn_dialog_negative button, after which the
        // success toast is awaited.
        dialogButton(R.id.btn_dialog_negative);
        waitFor(() -> "删除成功".equals(lastToast()));
        // The page's list, its topic count and the server's list must all drop to zero.
        assertTrue(topics(page).isEmpty());
        assertEquals("0", text(page, R.id.tv_huati));
        JSONArray left = call("media/personal/getPersonalTopicInfo", new JSONObject().put("userId", me[1]).put("page", 1)
                .put("limit", 20), me[2]).getJSONArray("data");
        assertEquals(0, left.length());
    }
}

/*
 * Robolectric tests for the Discover screens: theme pages, likes on a theme's topics, search by
 * text and by nickname, the search screen rebuilt, and the lists of collected and commented
 * topics. Each test posts topics as another user through postTopic with a theme id, then signs in
 * a new user and opens the screen. Topic texts end in author[0], which the nickname search also
 * uses as its key, so a test can pick out its own topics in shared lists. author[1] serves as a
 * user id and author[2] as that user's token. items turns any of these lists into the text shown
 * for each row.
 */
package com.welnevik.yilian.discover;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welnevik.yilian.R;
import com.welnevik.yilian.activityDiscover.DiscoverSearchActivity;
import com.welnevik.yilian.activityDiscover.DiscoverSearchResultActivity;
import com.welnevik.yilian.activityDiscover.DiscoverTopicItemActivity;
import com.welnevik.yilian.activityDiscover.MyCollectionAndCommentActivity;
import com.welnevik.yilian.bean.DiscoverTopicBean;
import com.welnevik.yilian.bean.MediaUserInfo;
import com.welnevik.yilian.bean.MyCommentInfo;
import com.welnevik.yilian.fragment.DisvoverSearchResultNickNameFragment;
import com.welnevik.yilian.fragment.DisvoverSearchResultTopicFragment;
import com.welnevik.yilian.fragment.MyCollectionFragment;
import com.welnevik.yilian.fragment.MyCommentFragment;
import com.welnevik.yilian.medios.VideoShowActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/** Theme pages, search, and my collections and comments. */
public class BrowseTest extends DiscoverTestBase {

    @SuppressWarnings("unchecked")
    static List<String> items(RecyclerView list) {
        List<String> out = new ArrayList<>();
        for (Object o : ((BaseQuickAdapter<Object, ?>) list.getAdapter()).getData()) {
            out.add(o instanceof DiscoverTopicBean ? ((DiscoverTopicBean) o).getContent()
                    : o instanceof MediaUserInfo ? ((MediaUserInfo) o).getNick()
                    : ((MyCommentInfo) o).getTopic().getContent());
        }
        return out;
    }

    static RecyclerView listOf(FragmentActivity screen, Class<? extends Fragment> type) {
        // Needs the fragment to be attached with a view already created; swipe_target is the list
        // inside it.
        return fragment(screen, type).getView().findViewById(R.id.swipe_target);
    }

    @Test
    public void themeTagOpensThatThemesTopics() throws Exception {
        String[] author = otherUser();
        String sport = "游泳四十分钟消耗的热量比想象中多，推荐关节不好的朋友" + author[0];
        String food = "晚饭后吃一小把坚果当零食，比薯片健康多了还能抗饿" + author[0];
        String sportId = postTopic(author, "2", sport);
        postTopic(author, "1", food);
        signIn(newMobile());
        Activity detail = TopicDetailTest.openDetail(sportId);
        tap(detail.findViewById(R.id.discover_category_tag));
        // follow returns the screen that the tap started.
        Activity theme = follow(detail);
        assertTrue(theme instanceof DiscoverTopicItemActivity);
        // The tag opens theme "2", the sport topic's theme; the food topic is under theme "1" and
        // must not be listed.
        assertEquals("2", theme.getIntent().getStringExtra("themeId"));
        List<String> shown = items(theme.findViewById(R.id.swipe_target));
        assertTrue(shown.contains(sport));
        assertFalse(shown.contains(food));
    }

    @Test
    public void likeOnAThemesTopicCountsOnThatRowWhenAnotherRowIsTappedBeforeTheAnswer() throws Exception {
        String[] author = otherUser();
        String liked = "每天喝够八杯水，皮肤和精神状态都变好了很多" + author[0];
        String other = "午休二十分钟，下午开会再也不犯困了，推荐试试" + author[0];
        String likedId = postTopic(author, "4", liked);
        postTopic(author, "4", other);
        signIn(newMobile());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DiscoverTopicItemActivity.class);
        intent.putExtra("themeId", "4").putExtra("themeName", "其他");
        DiscoverTopicItemActivity theme = open(DiscoverTopicItemActivity.class, intent);
        RecyclerView list = theme.findViewById(R.id.swipe_target);
        List<String> shown = items(list);
        // The bean objects are held so their like state can be read after the adapter updates
        // them.
        DiscoverTopicBean likedRow = (DiscoverTopicBean) ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().get(shown.indexOf(liked));
        DiscoverTopicBean otherRow = (DiscoverTopicBean) ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().get(shown.indexOf(other));
        row(list, shown.indexOf(liked)).findViewById(R.id.ll_praise).performClick();
        // the person opens the other topic's author before the like is answered
        resetTapGuards();
        // The second tap comes before the like's answer, so the answer must still be applied to
        // the row that was liked.
        row(list, shown.indexOf(other)).findViewById(R.id.discover_user_name).performClick();
        // Waits until either row reports a like, then checks that the count went to the liked row
        // alone.
        waitFor(() -> likedRow.getIsFabulous() == 1 || otherRow.getIsFabulous() == 1);
        assertEquals(1, likedRow.getFabulousNum());
        assertEquals(0, otherRow.getFabulousNum());
        // The server count, read with the author's token, confirms that the like was stored for
        // the right topic.
        assertEquals(1, call("media/topic/details", new JSONObject().put("topicId", likedId), author[2])
                .getJSONObject("data").getInt("fabulousNum"));
    }

    @Test
    public void searchFindsTopicsByTextAndUsersByNickname() throws Exception {
        String[] author = otherUser();
        String content = "分享我的护眼小妙招：每用眼二十分钟就远眺二十秒" + author[0];
        postTopic(author, "4", content);
        signIn(newMobile());
        DiscoverSearchActivity search = open(DiscoverSearchActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DiscoverSearchActivity.class));
        EditText box = search.findViewById(R.id.et_search);
        box.setText("护眼小妙招");
        // Sends the keyboard's search action, which starts the result screen.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Activity result = follow(search);
        assertTrue(result instanceof DiscoverSearchResultActivity);
        assertTrue(items(listOf((FragmentActivity) result, DisvoverSearchResultTopicFragment.class)).contains(content));

        // The same box is reused to search for the author's nickname.
        box.setText(author[0]);
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        result = follow(search);
        ((android.support.v4.view.ViewPager) result.findViewById(R.id.viewPager)).setCurrentItem(2);
        settle();
        // The nickname is unique to this author, so exactly one user is expected.
        assertEquals(java.util.Arrays.asList(author[0]),
                items(listOf((FragmentActivity) result, DisvoverSearchResultNickNameFragment.class)));
    }

    @Test
    public void usersFoundByNicknameAreFoundAgainAfterTheScreenIsRecreated() throws Exception {
        String[] author = otherUser();
        signIn(newMobile());
        // index 2 opens the result screen on the nickname tab.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DiscoverSearchResultActivity.class)
                .putExtra("searchKey", author[0]).putExtra("index", 2);
        ActivityController<DiscoverSearchResultActivity> result = Robolectric.buildActivity(
                DiscoverSearchResultActivity.class, intent).setup();
        settle();
        // turning the phone rebuilds the screen and its tabs
        result.recreate();
        settle();
        assertEquals(java.util.Arrays.asList(author[0]),
                items(listOf(result.get(), DisvoverSearchResultNickNameFragment.class)));
    }

    @Test
    public void myCollectionsAndCommentsListTheirTopics() throws Exception {
        String[] author = otherUser();
        String kept = "冬天泡脚水温四十度左右最合适，时间不要超过二十分钟" + author[0];
        String talked = "午睡二十分钟下午效率明显提高，睡太久反而更困了" + author[0];
        String keptId = postTopic(author, "1", kept);
        String talkedId = postTopic(author, "1", talked);
        signIn(newMobile());
        // The token the app stored at sign-in is used to collect one topic and comment on another
        // directly through the server.
        String token = new com.welnevik.yilian.utils.SharePreferenceUtil(RuntimeEnvironment.getApplication(), "yilian").getToken();
        call("media/enshrine/save", new JSONObject().put("topicId", keptId), token);
        call("media/comment/saveComment", new JSONObject().put("topicId", talkedId).put("commentId", "0")
                .put("content", "同感").put("level", 0), token);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyCollectionAndCommentActivity.class);
        // index 0 opens the collections tab and index 1 the comments tab; each list must hold only
        // its own topic.
        intent.putExtra("index", 0);
        FragmentActivity mine = open(MyCollectionAndCommentActivity.class, intent);
        assertEquals(java.util.Arrays.asList(kept), items(listOf(mine, MyCollectionFragment.class)));
        intent.putExtra("index", 1);
        mine = open(MyCollectionAndCommentActivity.class, intent);
        assertEquals(java.util.Arrays.asList(talked), items(listOf(mine, MyCommentFragment.class)));
    }

    // a collected video topic plays from my collections
    @Test
    public void collectedVideoTopicPlaysFromMyCollections() throws Exception {
        String[] author = otherUser();
        // The video and cover URLs point at the test server, and the started player must receive
        // the video URL unchanged.
        String video = server.baseUrl() + "oss/topic/walk.mp4";
        String topicId = postTopic(author, new JSONObject().put("themeId", "1").put("multipartType", 2)
                .put("content", "饭后散步十五分钟，血糖比以前平稳多了，大家可以试试" + author[0]).put("url", video)
                .put("videoPageUrl", server.baseUrl() + "oss/topic/walk.jpg"));
        signIn(newMobile());
        String token = new com.welnevik.yilian.utils.SharePreferenceUtil(RuntimeEnvironment.getApplication(), "yilian").getToken();
        call("media/enshrine/save", new JSONObject().put("topicId", topicId), token);
        FragmentActivity mine = open(MyCollectionAndCommentActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyCollectionAndCommentActivity.class).putExtra("index", 0));
        RecyclerView list = listOf(mine, MyCollectionFragment.class);
        // Measuring and laying out the list makes it create its rows; without this getChildAt(0)
        // would return null.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        ((ViewGroup) list.getChildAt(0).findViewById(R.id.ngv)).getChildAt(0).performClick();
        Intent play = shadowOf(mine).getNextStartedActivity();
        // The player screen must be VideoShowActivity, with the topic's URL as the videopath
        // extra.
        assertEquals(VideoShowActivity.class.getName(), play.getComponent().getClassName());
        assertEquals(video, play.getStringExtra("videopath"));
    }
}

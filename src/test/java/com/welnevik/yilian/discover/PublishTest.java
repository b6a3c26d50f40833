/*
 * Tests of publishing a topic through PublicarActivity. The theme is chosen on
 * ChooseThemeActivity, whose result is handed back to the post screen by hand; then text is typed
 * and the publish button tapped. Saved topics are read back through the server's personal topic
 * list, using the token the app stored at login. One test starts from the main screen's Discover
 * tab and the others open the post screen directly. PublishPictureTest reuses chooseTheme,
 * myTopics and openPost.
 */
package com.welnevik.yilian.discover;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.welnevik.yilian.R;
import com.welnevik.yilian.activityDiscover.ChooseThemeActivity;
import com.welnevik.yilian.fragment.DiscoverMainFragment;
import com.welnevik.yilian.medios.PublicarActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Posting a topic: theme, text rules, sensitive words, pending until the back office approves. */
public class PublishTest extends DiscoverTestBase {

    /** Chooses the theme on ChooseThemeActivity (type 0) and hands the result back to the post screen. */
    static void chooseTheme(PublicarActivity post, String themeName) throws Exception {
        tap(post.findViewById(R.id.ll_choose_theme));
        Intent started = shadowOf(post).getNextStartedActivityForResult().intent;
        // A missing "type" extra reads as -1 and fails the test, so the chooser must be started
        // with type 0.
        assertEquals(0, started.getIntExtra("type", -1));
        ChooseThemeActivity choose = open(ChooseThemeActivity.class, started);
        RecyclerView list = choose.findViewById(R.id.swipe_target);
        // Rows are laid out one at a time by row(), and the first row whose texts include the name
        // is tapped. If none matches, nothing is tapped, but tv_right is still pressed.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            android.view.View row = row(list, i);
            if (textsOf(row).contains(themeName)) {
                tap(row);
                break;
            }
        }
        // tv_right confirms the choice and finishes the chooser with its result intent.
        tap(choose.findViewById(R.id.tv_right));
        assertTrue(choose.isFinishing());
        shadowOf(post).receiveResult(started, Activity.RESULT_OK, shadowOf(choose).getResultIntent());
    }

    static java.util.List<String> textsOf(android.view.View v) {
        java.util.List<String> out = new java.util.ArrayList<>();
        // Collects depth-first: a view's own text first, then its children's texts in order.
        if (v instanceof TextView) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                out.addAll(textsOf(((android.view.ViewGroup) v).getChildAt(i)));
            }
        }
        return out;
    }

    static JSONArray myTopics(String userId, String token) throws Exception {
        // Only the first 20 topics are fetched, which covers the one or two a test posts.
        return call("media/personal/getPersonalTopicInfo", new JSONObject().put("userId", userId).put("page", 1)
                .put("limit", 20), token).getJSONArray("data");
    }

    static PublicarActivity openPost() throws Exception {
        return open(PublicarActivity.class, new Intent(RuntimeEnvironment.getApplication(), PublicarActivity.class));
    }

    @Test
    public void postedTopicWaitsForApprovalThenShowsInFeed() throws Exception {
        String me = newMobile();
        Activity main = loginNew(me);
        openTab(R.id.ll_discover);
        DiscoverMainFragment discover = fragment((FragmentActivity) main, DiscoverMainFragment.class);
        tap(discover.getView().findViewById(R.id.discover_topic_release));
        Activity post = follow(main);
        assertTrue(post instanceof PublicarActivity);
        chooseTheme((PublicarActivity) post, "运动健身");
        assertEquals("运动健身", ((TextView) post.findViewById(R.id.tv_theme)).getText().toString());
        String content = "今天第一次尝试间歇跑，跑一分钟走两分钟，一共三十分钟" + me;
        ((EditText) post.findViewById(R.id.et_content)).setText(content);
        tap(post.findViewById(R.id.tv_publicar));
        waitFor(() -> dialogShown("发布成功，请等待审核！"));

        String token = new com.welnevik.yilian.utils.SharePreferenceUtil(RuntimeEnvironment.getApplication(), "yilian").getToken();
        JSONObject mine = myTopics(server.userId(me), token).getJSONObject(0);
        assertEquals(content, mine.getString("content"));
        // The theme chosen by name is stored on the server with id "2".
        assertEquals("2", mine.getString("themeId"));
        // A new topic is pending at auditStatus 0 and stays out of the theme's feed until
        // approveTopic.
        assertEquals(0, mine.getInt("auditStatus"));
        JSONObject feed = new JSONObject().put("themeId", "2").put("page", 1).put("limit", 50);
        assertFalse(call("media/topic/list", feed, token).getJSONArray("data").toString().contains(content));
        server.approveTopic(mine.getString("topicId"));
        assertTrue(call("media/topic/list", feed, token).getJSONArray("data").toString().contains(content));
    }

    @Test
    public void textTypedUnderOtherIsDroppedWhenAnotherThemeIsChosen() throws Exception {
        String me = newMobile();
        signIn(me);
        PublicarActivity post = openPost();
        tap(post.findViewById(R.id.ll_choose_theme));
        Intent started = shadowOf(post).getNextStartedActivityForResult().intent;
        ChooseThemeActivity choose = open(ChooseThemeActivity.class, started);
        RecyclerView list = choose.findViewById(R.id.swipe_target);
        tap(row(list, 3));   // 其他 opens the box for a theme of one's own
        ((EditText) choose.findViewById(R.id.et_content)).setText("睡眠");
        tap(row(list, 1));   // then the person picks 运动健身 instead, and the box is hidden
        tap(choose.findViewById(R.id.tv_right));
        assertTrue(choose.isFinishing());
        shadowOf(post).receiveResult(started, Activity.RESULT_OK, shadowOf(choose).getResultIntent());
        // The post shows the theme of the row picked last, and the text typed under the own-theme
        // box is dropped.
        assertEquals("运动健身", ((TextView) post.findViewById(R.id.tv_theme)).getText().toString());
        String content = "晚饭后快走四十分钟，坚持一周感觉睡得更好了" + me;
        ((EditText) post.findViewById(R.id.et_content)).setText(content);
        tap(post.findViewById(R.id.tv_publicar));
        waitFor(() -> dialogShown("发布成功，请等待审核！"));
        String token = new com.welnevik.yilian.utils.SharePreferenceUtil(RuntimeEnvironment.getApplication(), "yilian").getToken();
        assertEquals("运动健身", myTopics(server.userId(me), token).getJSONObject(0).getString("themeName"));
    }

    @Test
    public void shortTextMissingThemeAndSensitiveWordsAreRefused() throws Exception {
        String me = newMobile();
        signIn(me);
        PublicarActivity post = openPost();
        EditText box = post.findViewById(R.id.et_content);
        box.setText("太短了");
        // The checks run in order: length, theme, then sensitive words. Each refusal toast is
        // awaited before the next problem is fixed.
        tap(post.findViewById(R.id.tv_publicar));
        waitFor(() -> "文字内容不能少于20个字".equals(lastToast()));
        box.setText("这是一段超过二十个字的内容，但是还没有选择话题主题呢");
        tap(post.findViewById(R.id.tv_publicar));
        waitFor(() -> "请选择话题".equals(lastToast()));
        chooseTheme(post, "健康饮食");
        box.setText("想减肥的朋友可以私信我，顺便带你玩六合彩稳赚不赔的那种");
        tap(post.findViewById(R.id.tv_publicar));
        waitFor(() -> "内容中包含敏感词汇".equals(lastToast()));
        // The flagged words are replaced by asterisks in the box itself.
        assertEquals("想减肥的朋友可以私信我，顺便带你玩**稳赚不赔的那种", box.getText().toString());
        // Settling lets any request from the refused tap finish before the server is asked, which
        // must show nothing saved.
        settle();
        String token = new com.welnevik.yilian.utils.SharePreferenceUtil(RuntimeEnvironment.getApplication(), "yilian").getToken();
        assertEquals(0, myTopics(server.userId(me), token).length());
    }
}

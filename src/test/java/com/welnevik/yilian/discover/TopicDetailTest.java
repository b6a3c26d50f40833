/*
 * Exercises a topic's detail page against the test server: opening it from the feed, the
 * recommended doctor, posting comments and replies, refusing empty or sensitive text, likes and
 * collections, and what an author may not do to their own topic. openDetail, text and comments are
 * shared helpers; the reward and share tests reuse openDetail too. Each test posts its topic
 * through the API as a separate author and then acts as a fresh signed-in user. Server state is
 * checked through API queries made with the author's token, while the screen state is read from
 * the views.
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
import android.widget.EditText;
import android.widget.TextView;

import com.welnevik.yilian.R;
import com.welnevik.yilian.activityDiscover.DiscoverCommentReplyActivity;
import com.welnevik.yilian.activityDiscover.DiscoverThemeDetailActivity;
import com.welnevik.yilian.activityDiscover.PersonalDetailsActivity;
import com.welnevik.yilian.dialog.RecommendDoctorDialog;
import com.welnevik.yilian.fragment.DiscoverAllCategoryDetailFragment;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** A topic's page: its text, recommended doctor, comments, replies, likes and collections. */
public class TopicDetailTest extends DiscoverTestBase {

    /**
     * Starts the detail screen directly with only the "topicId" extra, skipping the feed.
     */
    static DiscoverThemeDetailActivity openDetail(String topicId) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DiscoverThemeDetailActivity.class);
        intent.putExtra("topicId", topicId);
        return open(DiscoverThemeDetailActivity.class, intent);
    }

    /**
     * Throws ClassCastException if the id is not a TextView, and NullPointerException if it is
     * missing from the screen.
     */
    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Returns only the first page of up to 20 comments, taken from the inner "data" array nested
     * in the response's "data" object.
     */
    static JSONArray comments(String topicId, String token) throws Exception {
        return call("media/comment/queryTopicCommentList", new JSONObject().put("topicId", topicId).put("page", 1)
                .put("limit", 20), token).getJSONObject("data").getJSONArray("data");
    }

    @Test
    public void feedTopicOpensItsPageWithRecommendedDoctor() throws Exception {
        String[] author = otherUser();
        // The author's name is appended so the text is unique in the feed, letting indexOf below
        // find this topic's row and not an older one.
        String content = "血压控制心得：每天定时测量并记录，少盐饮食坚持散步" + author[0];
        // Posted with a full JSON body rather than the short form, so a doctorId can be attached
        // for the recommendation section.
        postTopic(author, new JSONObject().put("themeId", "3").put("content", content).put("doctorId", "D1001"));
        Activity main = loginNew(newMobile());
        DiscoverFeedTest.runChannelService(main);
        openTab(R.id.ll_discover);
        DiscoverAllCategoryDetailFragment page = fragment((FragmentActivity) main, DiscoverAllCategoryDetailFragment.class);
        RecyclerView list = page.getView().findViewById(R.id.swipe_target);
        // The feed loads asynchronously, so the test waits until this topic's text shows up before
        // looking up its position.
        waitFor(() -> DiscoverFeedTest.contents(list).contains(content));
        int index = DiscoverFeedTest.contents(list).indexOf(content);
        tap(row(list, index).findViewById(R.id.discover_category_content));
        Activity detail = follow(main);
        assertTrue(detail instanceof DiscoverThemeDetailActivity);
        assertEquals(author[0], text(detail, R.id.tv_title));
        // Only the first ten characters need to match, so any trimming of the displayed text does
        // not fail the check.
        assertTrue(text(detail, R.id.discover_category_content).startsWith(content.substring(0, 10)));
        assertEquals("慢病管理", text(detail, R.id.discover_category_tag));
        // The viewer does not follow the author yet, so the header button shows the follow label.
        assertEquals("关注", text(detail, R.id.tv_right));
        RecyclerView recommend = detail.findViewById(R.id.discover_recommend_rv);
        android.view.View doctorRow = row(recommend, 0);
        assertEquals("王建国", ((TextView) doctorRow.findViewById(R.id.discover_recommend_doctor_name)).getText().toString());
        // performClick is used here instead of tap. The doctor row's click must open a
        // RecommendDoctorDialog showing the doctor's department.
        doctorRow.findViewById(R.id.discover_recommend_doctor_layout).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof RecommendDoctorDialog);
        assertEquals("心血管内科", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.recommend_doctor_department))
                .getText().toString());
    }

    @Test
    public void commentAndReplyReachTheServerAndShowOnThePage() throws Exception {
        String[] author = otherUser();
        String topicId = postTopic(author, "1", "早餐吃燕麦加鸡蛋，一上午都不饿，推荐给大家试试看");
        String me = newMobile();
        signIn(me);
        DiscoverThemeDetailActivity detail = openDetail(topicId);
        ((EditText) detail.findViewById(R.id.tv_key)).setText("谢谢分享，明天就试试");
        tap(detail.findViewById(R.id.discover_release_discuss));
        waitFor(() -> "评论成功".equals(lastToast()));
        // The comment list is read with the author's token, so the check does not depend on the
        // commenter's own view. Index 0 is the only comment.
        JSONArray stored = comments(topicId, author[2]);
        assertEquals("谢谢分享，明天就试试", stored.getJSONObject(0).getString("content"));
        assertEquals(server.userId(me), stored.getJSONObject(0).getString("userId"));
        // Lets the page's refresh finish before its list is read.
        settle();
        RecyclerView discuss = detail.findViewById(R.id.discover_theme_detail_rv);
        assertEquals("谢谢分享，明天就试试",
                ((TextView) row(discuss, 0).findViewById(R.id.topic_detail_discuss_single_content)).getText().toString());

        // the author answers; the comment then shows its replies link, which opens the reply page
        JSONObject answered = call("media/comment/saveComment", new JSONObject().put("topicId", topicId)
                .put("commentId", stored.getJSONObject(0).getString("commentId")).put("content", "不客气").put("level", 2), author[2]);
        // Level 2 with a commentId makes this a reply under my comment. A non-200 status fails
        // with the whole response as the message.
        assertEquals(answered.toString(), "200", answered.getString("statusCode"));
        detail.findViewById(R.id.tv_back).performClick();
        // Reopened after going back so the page loads the comment again, now with its reply, which
        // is what makes the replies link appear.
        detail = openDetail(topicId);
        discuss = detail.findViewById(R.id.discover_theme_detail_rv);
        tap(row(discuss, 0).findViewById(R.id.discuss_reply_more));
        Activity replies = follow(detail);
        assertTrue(replies instanceof DiscoverCommentReplyActivity);
        RecyclerView replyList = replies.findViewById(R.id.swipe_target);
        android.view.View first = row(replyList, 0);
        // Replying from the first row's reply button targets the author's reply, which is why
        // parentUserId below is the author's id.
        tap(first.findViewById(R.id.topic_detail_discuss_multi_reply));
        ((EditText) replies.findViewById(R.id.tv_key)).setText("好的");
        org.robolectric.shadows.ShadowToast.reset();   // the comment's own "评论成功" is still the latest toast
        tap(replies.findViewById(R.id.discover_release_discuss));
        waitFor(() -> "评论成功".equals(lastToast()));
        JSONArray thread = call("media/comment/queryCommentInfoDetail", new JSONObject()
                .put("topicCommentId", stored.getJSONObject(0).getString("commentId")).put("page", 1).put("limit", 20), author[2])
                .getJSONArray("data");
        // The thread holds the author's reply first and mine second.
        assertEquals(2, thread.length());
        assertEquals("好的", thread.getJSONObject(1).getString("content"));
        assertEquals(author[1], thread.getJSONObject(1).getString("parentUserId"));

        // my reply shows as "回复<author> : 好的"; its nick opens the author's page
        settle();
        TextView shown = row(replyList, 1).findViewById(R.id.topic_detail_discuss_content);
        assertEquals("回复" + author[0] + " : 好的", shown.getText().toString());
        // Resets the tap guards before the span is clicked directly, so this click is handled like
        // a fresh tap.
        resetTapGuards();
        ((android.text.Spanned) shown.getText()).getSpans(0, shown.length(), android.text.style.ClickableSpan.class)[0].onClick(shown);
        Intent profile = shadowOf(replies).getNextStartedActivity();
        assertEquals(PersonalDetailsActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals(author[1], profile.getStringExtra("userId"));
    }

    @Test
    public void emptyOrSensitiveCommentIsNotSent() throws Exception {
        String[] author = otherUser();
        String topicId = postTopic(author, "2", "周末爬山三个小时，膝盖有点酸，大家都是怎么拉伸放松的呢");
        signIn(newMobile());
        DiscoverThemeDetailActivity detail = openDetail(topicId);
        EditText box = detail.findViewById(R.id.tv_key);
        box.setText("   ");
        // Three spaces count as empty; the check fails at once, with no server round trip.
        tap(detail.findViewById(R.id.discover_release_discuss));
        assertEquals("回复内容不能为空", lastToast());
        box.setText("加我带你去赌博");

        tap(detail.findViewById(R.id.discover_release_discuss));
        assertEquals("内容中包含敏感词汇", lastToast());
        // The flagged word is masked in the box with two asterisks, and the rest of the text is
        // left as typed.
        assertEquals("加我带你去**", box.getText().toString());
        // Sending the masked text again is still refused, so masking alone never lets the comment
        // through.
        tap(detail.findViewById(R.id.discover_release_discuss));
        assertEquals("内容中包含敏感词汇", lastToast());
        // Lets any pending request finish, so the zero count below cannot pass just because a send
        // was still in flight.
        settle();
        assertEquals(0, comments(topicId, author[2]).length());
    }

    @Test
    public void likeAndCollectATopicThenUncollect() throws Exception {
        String[] author = otherUser();
        String topicId = postTopic(author, "1", "分享一个低糖食谱：清蒸鲈鱼配西兰花，简单又营养丰富");
        signIn(newMobile());
        DiscoverThemeDetailActivity detail = openDetail(topicId);
        tap(detail.findViewById(R.id.bt_praise));
        // The counter on screen is awaited before tapping collect, so the two requests run one
        // after the other.
        waitFor(() -> "1".equals(text(detail, R.id.tv_praise)));
        tap(detail.findViewById(R.id.bt_collection));
        waitFor(() -> "1".equals(text(detail, R.id.tv_collection)));
        JSONObject seen = call("media/topic/details", new JSONObject().put("topicId", topicId), author[2]).getJSONObject("data");
        assertEquals(1, seen.getInt("fabulousNum"));
        assertEquals(1, seen.getInt("enshrineNum"));

        tap(detail.findViewById(R.id.bt_collection));
        // On the uncollect confirmation, btn_dialog_negative is the button that goes through with
        // the removal.
        dialogButton(R.id.btn_dialog_negative);
        waitFor(() -> "0".equals(text(detail, R.id.tv_collection)));
        seen = call("media/topic/details", new JSONObject().put("topicId", topicId), author[2]).getJSONObject("data");
        assertEquals(0, seen.getInt("enshrineNum"));
    }

    @Test
    public void ownTopicCannotBeCollected() throws Exception {
        String mobile = newMobile();
        signIn(mobile);
        // Same {mobile, userId, token} layout as other users, with the token read from the
        // preferences written at sign-in.
        String[] me = {mobile, server.userId(mobile), new com.welnevik.yilian.utils.SharePreferenceUtil(
                RuntimeEnvironment.getApplication(), "yilian").getToken()};
        String topicId = postTopic(me, "4", "记录一下自己的第一次体检结果，各项指标都在正常范围内");
        DiscoverThemeDetailActivity detail = openDetail(topicId);
        tap(detail.findViewById(R.id.bt_collection));
        assertEquals("不能收藏自己的话题", lastToast());
        tap(detail.findViewById(R.id.discover_content_reward));
        assertEquals("不能给自己打赏！", lastToast());
        // Both refusals are toasts only; in particular the reward tap starts no activity.
        assertEquals(null, shadowOf(detail).getNextStartedActivity());
    }
}

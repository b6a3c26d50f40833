/*
 * Covers sharing a topic to one of my fans from the topic page, and replacing my page's backdrop
 * with a camera shot. The share test first makes another user follow me, so my fans list has
 * exactly one entry to pick. The backdrop test answers the camera intent with a bitmap and then
 * checks, through the API and the test server's file store, that an image was uploaded and saved
 * as my background.
 */
package com.welnevik.yilian.discover;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.welnevik.yilian.R;
import com.welnevik.yilian.activityDiscover.MyFansActivity;
import com.welnevik.yilian.activityDiscover.PersonalDetailsActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Sharing a topic to fans, and changing the backdrop of my page. */
public class ShareAndBackdropTest extends DiscoverTestBase {

    @Test
    public void shareMyTopicToAFan() throws Exception {
        String mobile = newMobile();
        signIn(mobile);
        // Built in the same {mobile, userId, token} layout that otherUser's results are indexed
        // by, so postTopic can take it.
        String[] me = {mobile, server.userId(mobile), PersonalPageTest.myToken()};
        String topicId = postTopic(me, "2", "周末带爸妈去体检，提醒大家父母过了五十岁每年都要查一次");
        String[] fan = otherUser();
        // The fan follows me, which is what puts them in the list the share sheet opens.
        call("media/attention/save", new JSONObject().put("userId", me[1]), fan[2]);

        Activity detail = TopicDetailTest.openDetail(topicId);
        tap(detail.findViewById(R.id.discover_content_share));
        // The share sheet is a PopupWindow, so it is found through the application shadow, not the
        // activity.
        android.widget.PopupWindow sheet = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        tap(sheet.getContentView().findViewById(R.id.fensi));
        waitFor(() -> peekStarted(detail) != null);
        Activity fans = follow(detail);
        assertTrue(fans instanceof MyFansActivity);
        // Type 1 is the mode the fans screen is opened in for sharing, not for browsing.
        assertEquals(1, fans.getIntent().getIntExtra("type", -1));
        assertEquals(java.util.Arrays.asList(fan[0]), PersonalPageTest.people(fans));
        // Tapping the row's button shares to that fan and closes the screen; the topic's
        // transmitNum then rises from 0 to 1.
        tap(row(fans.findViewById(R.id.swipe_target), 0).findViewById(R.id.bt_follow));
        waitFor(fans::isFinishing);
        JSONObject seen = call("media/topic/details", new JSONObject().put("topicId", topicId), fan[2]).getJSONObject("data");
        assertEquals(1, seen.getInt("transmitNum"));
    }

    @Test
    public void newBackdropFromCameraIsUploadedAndSaved() throws Exception {
        String mobile = newMobile();
        signIn(mobile);
        PersonalDetailsActivity mine = PersonalPageTest.openPerson(server.userId(mobile));
        tap(mine.findViewById(R.id.backdrop));
        android.app.Dialog source = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        tap(source.findViewById(R.id.choose_cam));
        // The camera is started for a result, so the request is taken from the for-result queue.
        Intent camera = shadowOf(mine).getNextStartedActivityForResult().intent;
        assertEquals(android.provider.MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        android.graphics.Bitmap shot = android.graphics.Bitmap.createBitmap(640, 480, android.graphics.Bitmap.Config.ARGB_8888);
        // The shot comes back as a Bitmap extra under "data", the form a capture intent without an
        // output file returns.
        shadowOf(mine).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("data", shot));
        waitFor(() -> "修改背景图片成功".equals(lastToast()));
        JSONObject info = call("media/personal/initPersonalInfo", new JSONObject(), PersonalPageTest.myToken()).getJSONObject("data");
        String url = info.getString("backgroundPicture");
        assertTrue(url, url.startsWith(server.baseUrl() + "oss/"));
        // Strips the server's "oss/" prefix to get the stored file's key, and requires a non-empty
        // upload.
        assertTrue(server.file(url.substring((server.baseUrl() + "oss/").length())).length > 0);
    }
}

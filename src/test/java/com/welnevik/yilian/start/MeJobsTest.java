/*
 * Covers the Me tab: the FAQ list, sending feedback with and without pictures, and that each
 * account entry opens its screen. The picture tests answer the image picker's start-for-result
 * request themselves, replying with a ClipData of PNG files written to the cache directory. They
 * then check the grid count and how the upload ends. The last test walks two tables. The first
 * ties each entry's label to its view, and the second ties each view to the simple name of the
 * activity it must start.
 */
package com.welnevik.yilian.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welnevik.yilian.R;
import com.welnevik.yilian.activity.CommonProblemActivity;
import com.welnevik.yilian.activity.FeedbackActivity;

import org.junit.Test;

import java.io.File;
import java.io.FileOutputStream;

/** Help (FAQ), feedback and the account areas of the Me tab. */
public class MeJobsTest extends StartTestBase {

    @Test
    public void faqListShowsEveryQuestionFromTheServer() throws Exception {
        Activity main = signedIn(newPhone());
        myTab(main);
        tap(main, R.id.to_help);
        Activity help = next(main);
        assertEquals(CommonProblemActivity.class, help.getClass());
        ViewGroup questions = help.findViewById(R.id.ln_question);
        // Exactly three question rows are expected, and the first row's question text must match
        // exactly.
        assertEquals(3, questions.getChildCount());
        assertEquals("如何绑定设备？", ((TextView) questions.getChildAt(0).findViewById(R.id.tv_question)).getText().toString());
        assertTrue(help.findViewById(R.id.tv_feedback).isShown());
    }

    @Test
    public void feedbackIsSentFromTheHelpScreen() throws Exception {
        signedIn(newPhone());
        CommonProblemActivity help = open(CommonProblemActivity.class, null);
        tap(help, R.id.tv_feedback);
        Activity feedback = next(help);
        assertEquals(FeedbackActivity.class, feedback.getClass());
        // Committing with empty content is refused locally with a toast before anything is sent.
        tap(feedback, R.id.tv_commit);
        assertEquals("请填写反馈内容", toast());
        tap(feedback, R.id.tv_fault);
        type(feedback, R.id.et_content, "心率页面打不开");
        type(feedback, R.id.ed_contact_information, "test@example.com");
        tap(feedback, R.id.tv_commit);
        waitForToast("提交成功，感谢您的反馈");
        // A successful send shows the thank-you toast and closes the feedback screen.
        assertTrue(feedback.isFinishing());
    }

    @Test
    public void feedbackWithPicturesUploadsEachBeforeSending() throws Exception {
        signedIn(newPhone());
        FeedbackActivity feedback = open(FeedbackActivity.class, null);
        RecyclerView grid = feedback.findViewById(R.id.recycler);
        // Tapping the first grid cell starts the picker for a result. Its intent is kept so the
        // reply can be matched to that request.
        tap(grid.getChildAt(0).findViewById(R.id.iv_grid_image));
        Intent pick = shadowOf(feedback).getNextStartedActivityForResult().intent;
        ClipData clip = null;
        // Writes two 20×20 PNG files into one ClipData, the form a multi-select picker returns.
        // The first item creates the clip with the image/png type, and the second is appended.
        for (int i = 0; i < 2; i++) {
            File picture = new File(feedback.getCacheDir(), "shot" + i + ".png");
            try (FileOutputStream out = new FileOutputStream(picture)) {
                Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            ClipData.Item item = new ClipData.Item(Uri.fromFile(picture));
            if (clip == null) {
                clip = new ClipData("pictures", new String[]{"image/png"}, item);
            } else {
                clip.addItem(item);
            }
        }
        Intent picked = new Intent();
        picked.setClipData(clip);
        // Delivers the two files to the feedback screen as a RESULT_OK reply to the kept picker
        // request.
        shadowOf(feedback).receiveResult(pick, Activity.RESULT_OK, picked);
        settle();
        // Two pictures give three grid items, so one cell stays in the grid besides the two
        // pictures.
        assertEquals(3, grid.getAdapter().getItemCount());
        type(feedback, R.id.et_content, "截图见附件");
        tap(feedback, R.id.tv_commit);
        waitForToast("提交成功，感谢您的反馈");
        assertTrue(feedback.isFinishing());
    }

    @Test
    public void feedbackWithAPictureGoneBeforeSendingReportsTheFailedUpload() throws Exception {
        signedIn(newPhone());
        FeedbackActivity feedback = open(FeedbackActivity.class, null);
        RecyclerView grid = feedback.findViewById(R.id.recycler);
        tap(grid.getChildAt(0).findViewById(R.id.iv_grid_image));
        Intent pick = shadowOf(feedback).getNextStartedActivityForResult().intent;
        File picture = new File(feedback.getCacheDir(), "gone.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent picked = new Intent();
        picked.setClipData(new ClipData("pictures", new String[]{"image/png"}, new ClipData.Item(Uri.fromFile(picture))));
        shadowOf(feedback).receiveResult(pick, Activity.RESULT_OK, picked);
        settle();
        // the picture is deleted from the phone before the feedback is sent
        assertTrue(picture.delete());
        type(feedback, R.id.et_content, "截图见附件");
        tap(feedback, R.id.tv_commit);
        settle();
        // The failed upload must dismiss the progress dialog, report some toast and keep the
        // feedback screen open.
        assertFalse(dialog().isShowing());
        assertNotNull(toast());
        assertFalse(feedback.isFinishing());
    }

    @Test
    public void meTabOpensEachAccountArea() throws Exception {
        Activity main = signedIn(newPhone());
        myTab(main);
        // Each row pairs an entry's view id with its on-screen label. tappableAt must find, by
        // that label, the very view the id names, and the label doubles as the failure message.
        Object[][] entries = {
                {R.id.to_integral, "积分中心"}, {R.id.to_my_media, "我的主页"}, {R.id.to_collection, "我的收藏"},
                {R.id.to_mycomment, "我的评论"}, {R.id.to_diary, "健康日记"}, {R.id.to_my_archives, "我的档案"},
                {R.id.to_my_inquiry, "我的问诊"}, {R.id.to_myHandRing, "授权管理"}, {R.id.to_invitation, "分享"},
                {R.id.to_help, "常见问题"}, {R.id.to_about_us, "关于我们"}};
        for (Object[] entry : entries) {
            assertSame((String) entry[1], main.findViewById((Integer) entry[0]), tappableAt(main, (String) entry[1]));
        }
        // Each row pairs a view with the simple class name of the activity it must start. Two ids
        // map to the same activity, so a name may repeat. The check appends a leading dot so only
        // a whole class name matches.
        Object[][] areas = {
                {R.id.iv_right, "SettingActivity"}, {R.id.to_integral, "NewIntegralCenterActivity"},
                {R.id.to_my_media, "PersonalDetailsActivity"}, {R.id.to_collection, "MyCollectionAndCommentActivity"},
                {R.id.to_mycomment, "MyCollectionAndCommentActivity"}, {R.id.to_diary, "HealthDiaryActivity"},
                {R.id.to_my_archives, "MyFilesActivity"}, {R.id.to_my_inquiry, "MyInquiryActivity"},
                {R.id.to_myHandRing, "AuthorManageActivity"}, {R.id.to_help, "CommonProblemActivity"},
                {R.id.to_about_us, "AboutUsActivity"}, {R.id.to_my_order, "BrowserActivity"}};
        for (Object[] area : areas) {
            // Each entry must be visible before it is tapped. On failure the message shows the
            // expected name next to what actually started, which is null if nothing did.
            assertTrue(area[1] + " entry shown", main.findViewById((Integer) area[0]).isShown());
            tap(main, (Integer) area[0]);
            String started = started(main);
            assertTrue(area[1] + " <- " + started, started != null && started.endsWith("." + area[1]));
        }
        // The About Us screen must show the version line read from tv_version.
        tap(main, R.id.to_about_us);
        assertEquals("版本号 V1.0.0", text(next(main), R.id.tv_version));
    }
}

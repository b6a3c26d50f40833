/*
 * Tests of posting a topic with a picture. pickFromTheAlbum drives the post screen's picture cell
 * and sheet, then the photo screen and a simulated gallery reply, writing a real PNG to the cache
 * directory so there is a file to upload. One test checks that the saved topic has multipartType 1
 * and a single stored file on the test server. The other deletes the picture before posting and
 * checks the topic is saved as text, multipartType 3. Theme choice and the topic lookup come from
 * PublishTest.
 */
package com.welnevik.yilian.discover;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.welnevik.yilian.R;
import com.welnevik.yilian.medios.PublicarActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Posting a topic with a picture picked from the album (photo screen, upload, release). */
public class PublishPictureTest extends DiscoverTestBase {

    /**
     * Taps the post's empty picture cell and 相册 in the sheet that comes up, picks a new picture in the
     * gallery the photo screen opens, and hands the photo screen's result back to the post.
     */
    private static void pickFromTheAlbum(PublicarActivity post, String name) throws Exception {
        // Cell 0 of the grid is the empty add cell while no picture has been picked.
        tap(row(post.findViewById(R.id.recycler), 0).findViewById(R.id.iv_grid_image));
        // The sheet is a PopupWindow, found through the application's shadow rather than the
        // activity's.
        android.widget.PopupWindow sheet = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        tap(sheet.getContentView().findViewById(R.id.tv_album));
        // The post starts the photo screen for a result. Its intent is kept so the result can be
        // handed back under it.
        Intent pickIntent = shadowOf(post).getNextStartedActivityForResult().intent;
        com.welnevik.yilian.medios.PhotoSelectActivity pick = open(com.welnevik.yilian.medios.PhotoSelectActivity.class, pickIntent);
        // The photo screen in turn asks for content with ACTION_GET_CONTENT, and the test answers
        // that request itself.
        Intent gallery = shadowOf(pick).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.getAction());
        java.io.File photo = new java.io.File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        // A 320 by 240 bitmap compressed as PNG gives a non-empty file for the upload check.
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(photo)) {
            android.graphics.Bitmap.createBitmap(320, 240, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        // Answering with a file URI makes the photo screen finish with its own result, which is
        // then delivered to the post under the original request.
        shadowOf(pick).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(photo)));
        assertTrue(pick.isFinishing());
        shadowOf(post).receiveResult(pickIntent, Activity.RESULT_OK, shadowOf(pick).getResultIntent());
    }

    @Test
    public void topicWithAPictureFromTheAlbumUploadsIt() throws Exception {
        String me = newMobile();
        signIn(me);
        PublicarActivity post = PublishTest.openPost();
        pickFromTheAlbum(post, "walk.png");

        PublishTest.chooseTheme(post, "运动健身");
        ((EditText) post.findViewById(R.id.et_content)).setText("晚饭后绕小区走了一万步，拍了一张路边的晚霞给大家看看" + me);
        tap(post.findViewById(R.id.tv_publicar));
        waitFor(() -> dialogShown("发布成功，请等待审核！"));
        String token = new com.welnevik.yilian.utils.SharePreferenceUtil(RuntimeEnvironment.getApplication(), "yilian").getToken();
        JSONObject mine = PublishTest.myTopics(server.userId(me), token).getJSONObject(0);
        assertEquals(1, mine.getInt("multipartType"));
        String url = mine.getString("url");
        // A single picture gives one URL under the server's oss/ path, with no comma joining
        // several.
        assertTrue(url, url.startsWith(server.baseUrl() + "oss/") && !url.contains(","));
        // The part after oss/ names the stored file, which must have content.
        assertTrue(server.file(url.substring((server.baseUrl() + "oss/").length())).length > 0);
    }

    @Test
    public void topicWhosePictureWasDeletedAgainIsPostedAsText() throws Exception {
        String me = newMobile();
        signIn(me);
        PublicarActivity post = PublishTest.openPost();
        pickFromTheAlbum(post, "dusk.png");

        // the picture is opened from the grid and deleted there
        tap(row(post.findViewById(R.id.recycler), 0).findViewById(R.id.iv_grid_image));
        // Once a picture is picked, the same cell opens ImageShowActivity instead of the sheet.
        Intent showIntent = shadowOf(post).getNextStartedActivityForResult().intent;
        com.welnevik.yilian.medios.ImageShowActivity show = open(com.welnevik.yilian.medios.ImageShowActivity.class, showIntent);
        tap(show.findViewById(R.id.tv_delete));
        // The show screen's own result code and intent are passed back, so the post screen learns
        // the picture was deleted.
        shadowOf(post).receiveResult(showIntent, shadowOf(show).getResultCode(), shadowOf(show).getResultIntent());

        PublishTest.chooseTheme(post, "运动健身");
        ((EditText) post.findViewById(R.id.et_content)).setText("晚饭后绕小区走了一万步，晚霞的照片没拍好就不发了" + me);
        tap(post.findViewById(R.id.tv_publicar));
        waitFor(() -> dialogShown("发布成功，请等待审核！"));
        String token = new com.welnevik.yilian.utils.SharePreferenceUtil(RuntimeEnvironment.getApplication(), "yilian").getToken();
        // With the picture gone, the topic is saved as text, type 3.
        assertEquals(3, PublishTest.myTopics(server.userId(me), token).getJSONObject(0).getInt("multipartType"));
    }
}

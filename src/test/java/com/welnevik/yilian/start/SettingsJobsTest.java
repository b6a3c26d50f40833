/*
 * Works the profile and account settings as a signed-in user: nickname, password by old password
 * or by texted code, avatar from the camera, and the hidden URL-type dialog. The nickname and URL
 * dialogs are found with dialog() and filled in directly. The avatar test answers the camera
 * request with a generated bitmap. The test then waits until the uploaded picture's address is
 * saved in preferences and checks it against the server's profile. Password changes are confirmed
 * by logging in again with the new password.
 */
package com.welnevik.yilian.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.widget.EditText;

import com.welnevik.yilian.R;
import com.welnevik.yilian.activity.ChangeMobileActivity;
import com.welnevik.yilian.activity.ChangeMobileActivity1;
import com.welnevik.yilian.activity.ChangePassWordActivity;
import com.welnevik.yilian.activity.LoginActivity;
import com.welnevik.yilian.activity.LogoutAccountsAgreementActivity;
import com.welnevik.yilian.activity.LogoutAccountsInfoActivity;
import com.welnevik.yilian.activity.LogoutAccountsResultActivity;
import com.welnevik.yilian.activity.MainActivity;
import com.welnevik.yilian.activity.RealNameAuthenticationActivity;
import com.welnevik.yilian.utils.SharePreferenceUtil;

import com.welnevik.yilian.utils.RSAUtil;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Profile, password and the hidden URL switch, from the Me tab and the settings screen. */
public class SettingsJobsTest extends StartTestBase {

    /**
     * A new SharePreferenceUtil on the application context reads the values the app saved under
     * "yilian".
     */
    private static SharePreferenceUtil prefs() {
        return new SharePreferenceUtil(RuntimeEnvironment.getApplication(), "yilian");
    }

    /**
     * Fills the dialog's text field and taps its negative button, which submits the name in this
     * dialog.
     */
    private static void rename(String name) throws Exception {
        Dialog dialog = dialog();
        ((EditText) dialog.findViewById(R.id.et_dialog_message)).setText(name);
        tap(dialog.findViewById(R.id.btn_dialog_negative));
    }

    @Test
    public void nicknameChangedOnTheMeTabIsSavedAndShown() throws Exception {
        String mobile = newPhone();
        Activity main = signedIn(mobile);
        myTab(main);
        tap(main, R.id.ll_change_name);
        rename("小 明");
        waitFor(() -> "小明".equals(text(main, R.id.tvName)));
        // "小 明" is saved and shown as "小明", so inner spaces are dropped, both on screen and on the
        // server.
        assertEquals("小明", serverUser(mobile, "abc12345").optString("nick"));
    }

    @Test
    public void nicknameMustBeOneToTenCharacters() throws Exception {
        Activity main = signedIn(newPhone());
        myTab(main);
        tap(main, R.id.ll_change_name);
        // Eleven characters are one over the limit of ten.
        rename("一二三四五六七八九十一");
        assertEquals("昵称不能超过10个字符", toast());
        // Three spaces count as an empty name.
        rename("   ");
        assertEquals("昵称不能为空", toast());
        // Both refusals leave the dialog open, which is why the second rename can reuse it.
        assertTrue(dialog().isShowing());
    }

    @Test
    public void passwordChangedWithTheOldOneSendsBackToLogin() throws Exception {
        String mobile = newPhone();
        Activity settings = settings(signedIn(mobile));
        tap(settings, R.id.to_changePass);
        Activity change = next(settings);
        assertEquals(ChangePassWordActivity.class, change.getClass());
        type(change, R.id.ed_oldPass, "wrong123");
        type(change, R.id.ed_newPass, "xyz12345");
        type(change, R.id.ed_newPass1, "xyz12345");
        tap(change, R.id.update);
        // The server refuses the wrong old password; the new password fields keep their text for
        // the retry.
        waitForToast("原密码错误");
        type(change, R.id.ed_oldPass, "abc12345");
        tap(change, R.id.update);
        waitForToast("修改成功，请重新登录");
        assertEquals(LoginActivity.class, next(change).getClass());
        // A successful change returns to login, and only the new password is then tried.
        assertTrue(loginAs(mobile, "xyz12345") instanceof MainActivity);
    }

    @Test
    public void passwordChangedWithAnSmsCode() throws Exception {
        String mobile = newPhone();
        Activity settings = settings(signedIn(mobile));
        tap(settings, R.id.to_changePass);
        Activity change = next(settings);
        tap(change, R.id.id_code);
        // No number is typed, so the code goes to the signed-in account, which is the number
        // lastSmsCode is asked about.
        tap(change, R.id.tv_code);
        waitForCodeSent();
        type(change, R.id.ed_code, server.lastSmsCode(mobile));
        type(change, R.id.ed_pass, "sms12345");
        tap(change, R.id.update);
        waitForToast("修改成功，请重新登录");
        assertTrue(loginAs(mobile, "sms12345") instanceof MainActivity);
    }

    @Test
    public void avatarFromTheCameraIsUploadedAndSaved() throws Exception {
        String mobile = newPhone();
        Activity main = signedIn(mobile);
        myTab(main);
        tap(main, R.id.my_head2);
        tap(dialog().findViewById(R.id.choose_cam));
        Intent camera = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Bitmap photo = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        // ACTION_IMAGE_CAPTURE with no output file returns a thumbnail bitmap in the "data" extra,
        // so a 40 by 30 bitmap is sent back the same way.
        shadowOf(main).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("data", photo));
        // The saved picture address changes to one containing "/oss/" once the upload has
        // answered, and the server's headPortrait must equal it.
        waitFor(() -> prefs().getUserheadPic() != null && prefs().getUserheadPic().contains("/oss/"));
        assertEquals(prefs().getUserheadPic(), serverUser(mobile, "abc12345").optString("headPortrait"));
    }

    @Test
    public void hiddenUrlSwitchStoresTheUrlType() throws Exception {
        Activity main = signedIn(newPhone());
        myTab(main);
        tap(main, R.id.ip_setting);
        Dialog dialog = dialog();
        ((EditText) dialog.findViewById(R.id.url_type)).setText("2");
        tap(dialog.findViewById(R.id.sure));
        // The typed "2" is stored as the number 2, and the dialog then closes.
        assertEquals(2, prefs().getUrlType());
        assertTrue(!dialog.isShowing());
    }

    // an empty entry is not taken: the dialog stays open for a number
    @Test
    public void hiddenUrlSwitchKeepsItsDialogOnAnEmptyEntry() throws Exception {
        Activity main = signedIn(newPhone());
        myTab(main);
        int before = prefs().getUrlType();
        tap(main, R.id.ip_setting);
        Dialog dialog = dialog();
        tap(dialog.findViewById(R.id.sure));
        assertTrue(dialog.isShowing());
        // Tapping confirm with nothing typed leaves the stored URL type unchanged.
        assertEquals(before, prefs().getUrlType());
    }
}

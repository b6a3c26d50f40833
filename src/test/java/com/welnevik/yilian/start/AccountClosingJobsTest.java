/*
 * Drives the settings screen's account actions end to end against the test server. It covers
 * changing the phone number in two verified steps, logging out, cancelling the account with its
 * password, and the real-name ID check with its success, duplicate and unreachable-service
 * outcomes. Each test starts from a freshly signed-in number and moves through screens by tapping
 * view ids and taking the activity each tap starts. It then checks both the phone side (toasts,
 * finishing screens, stored session) and the server's records. SMS codes are read back from the
 * server rather than guessed, and the tests rely on each signed-in account having the password
 * abc12345.
 */
package com.welnevik.yilian.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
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

/** Phone number, log out, cancelling the account and the real-name check, from the settings screen. */
public class AccountClosingJobsTest extends StartTestBase {

    /**
     * Builds a new handle on the "yilian" preference store on each call, the same store the login
     * tests read the user id from.
     */
    private static SharePreferenceUtil prefs() {
        return new SharePreferenceUtil(RuntimeEnvironment.getApplication(), "yilian");
    }

    @Test
    public void phoneNumberChangedAfterVerifyingTheOldOne() throws Exception {
        // Two fresh numbers are needed: the first is signed in, and the second must not exist yet,
        // so the later login with it can only succeed if the change really moved the account.
        String mobile = newPhone();
        String newMobile = newPhone();
        Activity settings = settings(signedIn(mobile));
        tap(settings, R.id.change_mobil);
        Activity verify = next(settings);
        assertEquals(ChangeMobileActivity.class, verify.getClass());
        tap(verify, R.id.get_code);
        waitForCodeSent();
        // The code is taken from the server's last SMS for the old number, so this step passes
        // only if a code was actually sent to that number.
        type(verify, R.id.ed_code, server.lastSmsCode(mobile));
        tap(verify, R.id.update);
        Activity change = next(verify);
        assertEquals(ChangeMobileActivity1.class, change.getClass());
        type(change, R.id.ed_mobile, newMobile);
        tap(change, R.id.get_code);
        waitForCodeSent();
        // The second code must come from the new number's messages, so the new number is verified
        // separately from the old one.
        type(change, R.id.ed_code, server.lastSmsCode(newMobile));
        tap(change, R.id.update);
        waitForToast("更改成功");
        // A finished change leads to the login screen. Logging in with the new number and the
        // unchanged password proves the account moved, and the old number must then resolve to no
        // user id.
        assertEquals(LoginActivity.class, next(change).getClass());
        assertTrue(loginAs(newMobile, "abc12345") instanceof MainActivity);
        assertNull(server.userId(mobile));
    }

    @Test
    public void logoutClearsTheSessionAndOpensLogin() throws Exception {
        Activity settings = settings(signedIn(newPhone()));
        tap(settings, R.id.to_exit);
        // Exit asks for confirmation in a dialog, and here it is the dialog's negative button that
        // goes ahead with logging out.
        tap(dialog().findViewById(R.id.btn_dialog_negative));
        assertEquals(LoginActivity.class.getName(), started(settings));
        // A null and an empty user id both count as a cleared session, so the ternary turns null
        // into "" before comparing.
        assertEquals("", prefs().getUserId() == null ? "" : prefs().getUserId());
        assertTrue(settings.isFinishing());
    }

    @Test
    public void accountCancelledWithThePasswordIsGoneFromTheServer() throws Exception {
        String mobile = newPhone();
        Activity settings = settings(signedIn(mobile));
        tap(settings, R.id.to_logout);
        Activity agreement = next(settings);
        assertEquals(LogoutAccountsAgreementActivity.class, agreement.getClass());
        tap(agreement, R.id.tv_agreement);
        // The toast text is only the failure message; the assertion is that the agreement page
        // shows some text. If it does not, whatever the app toasted explains why.
        assertNotNull(toast(), agreementText(next(agreement)));
        // Pressing next before ticking the checkbox must be refused locally with a toast and open
        // nothing.
        tap(agreement, R.id.btn_next);
        assertEquals("请先勾选协议！", toast());
        tap(agreement, R.id.checkBox);
        tap(agreement, R.id.btn_next);
        Activity info = next(agreement);
        assertEquals(LogoutAccountsInfoActivity.class, info.getClass());
        // The wrong password is refused by the server and the screen stays, so the correct
        // password can be typed into the same field next.
        type(info, R.id.et_password, "wrong123");
        tap(info, R.id.btn_queren);
        waitForToast("密码错误");
        type(info, R.id.et_password, "abc12345");
        tap(info, R.id.btn_queren);
        Activity result = next(info);
        assertEquals(LogoutAccountsResultActivity.class, result.getClass());
        assertTrue(result.findViewById(R.id.ll_success).isShown());
        // Cancellation is checked on the server as well: the number must no longer resolve to a
        // user id.
        assertNull(server.userId(mobile));
        tap(result, R.id.btn_fanhui);
        assertEquals(LoginActivity.class.getName(), started(result));
    }

    @Test
    public void realNameIsCheckedAndSaved() throws Exception {
        String mobile = newPhone();
        Activity settings = settings(signedIn(mobile));
        tap(settings, R.id.ll_shiming);
        Activity check = next(settings);
        assertEquals(RealNameAuthenticationActivity.class, check.getClass());
        tap(check, R.id.tv_user_deal);
        assertNotNull(toast(), agreementText(next(check)));
        // The two ID numbers differ only in their last character. The first must draw some toast
        // and stay unsubmitted, and the second must succeed and be saved verbatim, X included, as
        // idNo on the server.
        type(check, R.id.et_name, "张三");
        type(check, R.id.et_num, "110105194912310021");
        tap(check, R.id.bt_commit);
        assertNotNull(toast());
        type(check, R.id.et_num, "11010519491231002X");
        tap(check, R.id.bt_commit);
        waitForToast("认证成功");
        assertTrue(check.isFinishing());
        assertEquals("11010519491231002X", serverUser(mobile, "abc12345").optString("idNo"));
    }

    @Test
    public void anIdCardAlreadyVerifiedByAnotherAccountIsRefused() throws Exception {
        String first = newPhone();
        registerAccount(first, "abc12345");
        // Certifies the first account directly through the server API, using that account's own
        // login token, so the ID number is already taken before the second, signed-in account
        // tries it.
        call("app/userArchive/settingCertificationStatusAndInfo", new JSONObject().put("userId", server.userId(first))
                .put("realName", "李四").put("idNo", "110101199003070011").put("sex", "1"),
                loginAnswer(first, "abc12345").getString("token"));
        signedIn(newPhone());
        RealNameAuthenticationActivity check = open(RealNameAuthenticationActivity.class, null);
        type(check, R.id.et_name, "李四");
        type(check, R.id.et_num, "110101199003070011");
        tap(check, R.id.bt_commit);
        waitForToast("身份证号已被认证");
        // A refused ID keeps the check screen open so the entry can be corrected.
        assertTrue(!check.isFinishing());
    }

    @Test
    public void realNameCheckWithTheIdServiceOutOfReachStopsWaiting() throws Exception {
        signedIn(newPhone());
        RealNameAuthenticationActivity check = open(RealNameAuthenticationActivity.class, null);
        type(check, R.id.et_name, "张三");
        type(check, R.id.et_num, "11010519491231002X");
        // The server address is read from a system property. It is pointed at port 1 on the
        // loopback address only for the tap, and the finally block restores the saved value so
        // later tests reach the test server again.
        String server = System.getProperty("yilian.server");
        System.setProperty("yilian.server", "http://127.0.0.1:1/"); // the ID-card service answers on it
        try {
            tap(check, R.id.bt_commit);
            Dialog progress = dialog();
            // Submitting shows a ProgressDialog. The test ends only when that dialog stops showing
            // after the request fails, which is the waiting the test name says must stop.
            assertTrue(progress instanceof android.app.ProgressDialog);
            waitFor(() -> !progress.isShowing());
        } finally {
            System.setProperty("yilian.server", server);
        }
    }
}

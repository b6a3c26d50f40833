/*
 * Runs the start-screen account jobs against the test server: password and SMS-code login,
 * registration and the forgotten-password reset, each with its refusals. Screens are built with
 * Robolectric's buildActivity(...).setup(), driven by typing and tapping view ids, and followed
 * through the activity each tap starts. Success is judged on both sides: the next activity's
 * class, and the user id stored in the "yilian" preferences matching the id the server holds for
 * the number. SMS codes are read back from the server's last message for the number. When a
 * refusal is tested, a code sure to be wrong is derived from that real code.
 */
package com.welnevik.yilian.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.welnevik.yilian.R;
import com.welnevik.yilian.activity.ChangePassActivity;
import com.welnevik.yilian.activity.ForgetPassActivity;
import com.welnevik.yilian.activity.LoginActivity;
import com.welnevik.yilian.activity.MainActivity;
import com.welnevik.yilian.activity.RegisterActivity;
import com.welnevik.yilian.utils.SharePreferenceUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Start and account jobs: log in, register, forgotten password. */
public class AccountJobsTest extends StartTestBase {

    /**
     * Reads the signed-in user id from the "yilian" preference store. The refusal test accepts
     * either null or an empty string as "nobody logged in".
     */
    private static String storedUserId() {
        return new SharePreferenceUtil(RuntimeEnvironment.getApplication(), "yilian").getUserId();
    }

    @Test
    public void passwordLoginOpensMainWithTheServersSession() throws Exception {
        String mobile = newPhone();
        registerAccount(mobile, "abc12345");
        Activity main = loginAs(mobile, "abc12345");
        assertTrue(main instanceof MainActivity);
        // The stored id must be the one the server assigned to this number, not just any non-empty
        // value.
        assertEquals(server.userId(mobile), storedUserId());
    }

    @Test
    public void smsCodeLoginOpensMain() throws Exception {
        String mobile = newPhone();
        registerAccount(mobile, "abc12345");
        // setup() takes the activity through create, start and resume, so its views are laid out
        // and take clicks at once.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Switches the login screen into SMS-code mode before the number is typed.
        tap(login, R.id.id_code);
        type(login, R.id.ed_mobile, mobile);
        tap(login, R.id.register_send_yzm1);
        waitForCodeSent();
        type(login, R.id.ed_code, server.lastSmsCode(mobile));
        tap(login, R.id.pass_login);
        assertEquals(MainActivity.class, next(login).getClass());
    }

    @Test
    public void loginRefusesWrongPasswordUnknownNumberAndWrongCode() throws Exception {
        String mobile = newPhone();
        registerAccount(mobile, "abc12345");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Password mode shows no code field and no 获取验证码.
        assertFalse(login.findViewById(R.id.ed_code).isShown());
        assertFalse(login.findViewById(R.id.register_send_yzm1).isShown());
        // The following taps each trip one rule in turn: empty number, malformed number, wrong
        // password, then an unregistered number. The first two are read with toast() at once,
        // while the last two are awaited because the server has to answer.
        tap(login, R.id.pass_login);
        assertEquals("请输入手机号码", toast());
        type(login, R.id.ed_mobile, "12345");
        tap(login, R.id.pass_login);
        assertEquals("手机号码不合法，请重新输入", toast());
        type(login, R.id.ed_mobile, mobile);
        type(login, R.id.ed_password, "abc99999");
        tap(login, R.id.pass_login);
        waitForToast("账号或密码错误");
        // The wrong password is still in its field; only the number changes, to one that was never
        // registered.
        type(login, R.id.ed_mobile, newPhone());
        tap(login, R.id.pass_login);
        waitForToast("该手机号未注册");
        // Code mode must hide the password field and show the code field, the reverse of the
        // password-mode checks above.
        tap(login, R.id.id_code);
        assertFalse(login.findViewById(R.id.ed_password).isShown());
        assertTrue(login.findViewById(R.id.ed_code).isShown());
        type(login, R.id.ed_mobile, mobile);
        tap(login, R.id.register_send_yzm1);
        waitForCodeSent();
        // Builds a code that cannot match the one sent: if the real code is 000000 it types
        // 111111, otherwise it types 000000.
        type(login, R.id.ed_code, "000000".equals(server.lastSmsCode(mobile)) ? "111111" : "000000");
        tap(login, R.id.pass_login);
        settle();
        // A refused code must open no screen and leave no user id stored on the phone.
        assertNull(started(login));
        assertTrue(storedUserId() == null || storedUserId().isEmpty());
    }

    @Test
    public void registerWithSmsCodeCreatesTheAccountAndOpensMain() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        tap(login, R.id.to_register);
        Activity register = next(login);
        assertEquals(RegisterActivity.class, register.getClass());
        tap(register, R.id.tv_policy);
        // The toast only supplies the failure message; the assertion is that the policy page shows
        // agreement text.
        assertNotNull(toast(), agreementText(next(register)));
        String mobile = newPhone();
        type(register, R.id.ed_mobile, mobile);
        tap(register, R.id.register_send_yzm);
        waitForCodeSent();
        type(register, R.id.ed_code, server.lastSmsCode(mobile));
        type(register, R.id.ed_password, "abc12345");
        tap(register, R.id.btn_register);
        assertEquals(MainActivity.class, next(register).getClass());
        assertEquals(server.userId(mobile), storedUserId());
    }

    @Test
    public void registerRefusesWeakPasswordAndTakenNumber() throws Exception {
        String taken = newPhone();
        registerAccount(taken, "abc12345");
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        // Asking for a code for an already registered number must be refused by the server.
        type(register, R.id.ed_mobile, taken);
        tap(register, R.id.register_send_yzm);
        waitForToast("该手机号已注册");
        // A second tap at once is dropped by the repeat-tap guard and leaves no progress showing.
        register.findViewById(R.id.register_send_yzm).performClick();
        settle();
        assertFalse(dialog().isShowing());
        String mobile = newPhone();
        type(register, R.id.ed_mobile, mobile);
        // The code 1234 was never sent to this number, so each password fails on a different rule.
        // 123456 has no letter, and ab1 is only three characters long. abc12345 passes both local
        // rules but must still be refused by the server.
        type(register, R.id.ed_code, "1234");
        type(register, R.id.ed_password, "123456");
        tap(register, R.id.btn_register);
        assertEquals("密码必须包含数字和字母", toast());
        type(register, R.id.ed_password, "ab1");
        tap(register, R.id.btn_register);
        assertEquals("密码长度不小于6位", toast());
        type(register, R.id.ed_password, "abc12345");
        tap(register, R.id.btn_register);
        settle();
        // No screen opens and the server holds no account for the number, so the unverified code
        // blocked registration.
        assertNull(started(register));
        assertNull(server.userId(mobile));
    }

    @Test
    public void forgottenPasswordIsResetWithTheSmsCode() throws Exception {
        String mobile = newPhone();
        registerAccount(mobile, "abc12345");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        tap(login, R.id.tv_forgotPassword);
        Activity forget = next(login);
        assertEquals(ForgetPassActivity.class, forget.getClass());
        type(forget, R.id.ed_mobile, mobile);
        tap(forget, R.id.register_send_yzm);
        waitForCodeSent();
        type(forget, R.id.ed_code, server.lastSmsCode(mobile));
        tap(forget, R.id.btn_next);
        Activity change = next(forget);
        assertEquals(ChangePassActivity.class, change.getClass());
        // The two password fields must match. The mismatch is caught locally with a toast, and the
        // screen stays for a corrected second entry.
        type(change, R.id.ed_pass, "new12345");
        type(change, R.id.ed_pass1, "new99999");
        tap(change, R.id.btn_set);
        assertEquals("两次输入密码不一致", toast());
        type(change, R.id.ed_pass1, "new12345");
        tap(change, R.id.btn_set);
        waitForToast("密码设置成功");
        change.finish();
        // Logging in with the new password is what proves the reset reached the server.
        assertTrue(loginAs(mobile, "new12345") instanceof MainActivity);
    }

    @Test
    public void forgottenPasswordCodeTappedTwiceForAnUnknownNumberLeavesNoProgressShowing() throws Exception {
        // The number is new, so the server refuses to send a reset code. The later direct click
        // checks that a repeat tap after that refusal leaves no progress dialog behind.
        ForgetPassActivity forget = Robolectric.buildActivity(ForgetPassActivity.class).setup().get();
        type(forget, R.id.ed_mobile, newPhone());
        tap(forget, R.id.register_send_yzm);
        waitForToast("该手机号未注册");
        forget.findViewById(R.id.register_send_yzm).performClick();
        settle();
        assertFalse(dialog().isShowing());
    }

    @Test
    public void forgottenPasswordRefusesAWrongCode() throws Exception {
        String mobile = newPhone();
        registerAccount(mobile, "abc12345");
        ForgetPassActivity forget = Robolectric.buildActivity(ForgetPassActivity.class).setup().get();
        type(forget, R.id.ed_mobile, mobile);
        // Next with no code typed is refused locally, before any SMS is requested.
        tap(forget, R.id.btn_next);
        assertEquals("请输入验证码", toast());
        tap(forget, R.id.register_send_yzm);
        waitForCodeSent();
        // Uses the same choice as the login test: 111111 if the real code is 000000, otherwise
        // 000000.
        type(forget, R.id.ed_code, "000000".equals(server.lastSmsCode(mobile)) ? "111111" : "000000");
        tap(forget, R.id.btn_next);
        settle();
        assertNull(started(forget));
        // No screen may open, and the last toast must not be the success message.
        assertFalse("验证成功".equals(toast()));
    }
}

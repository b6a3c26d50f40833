/*
 * Robolectric tests that drive the payment-password screens, the certificate backup and the
 * transaction records against the test `server`. Each test makes a fresh account, often sets its
 * state straight through the API, and logs in. It then opens screens from intents, types into
 * fields and taps buttons, waiting for toasts, finishing screens or the next started intent.
 * Results are checked again on the server side, through `passwordIs` or the backup-status call.
 * Two tests swap the static `MyApplication.okHttpClient` for one that always fails and put the
 * saved client back before the step that must reach the network.
 */
package com.welnevik.yilian.points;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.welnevik.yilian.R;
import com.welnevik.yilian.activityIntegral.BackupDigitalCertificateActivity;
import com.welnevik.yilian.activityIntegral.IntegralForgotPasswordActivity;
import com.welnevik.yilian.activityIntegral.IntegralSetPayPasswordActivity;
import com.welnevik.yilian.activityIntegral.IntegralTransactionRecordDetailsActivity;
import com.welnevik.yilian.activityIntegral.NewIntegralCenterActivity;
import com.welnevik.yilian.activityIntegral.NewIntegralTransactionRecordActivity;
import com.welnevik.yilian.mvp.entity.MyApplication;
import com.welnevik.yilian.tools.PreferenceUtils;
import com.welnevik.yilian.utils.RSAUtil;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The payment password (set, change, reset), the certificate backup and the transaction records. */
public class PayPasswordAndCertificateTest extends PointsTestBase {

    /**
     * Casts the found view to `EditText`, so an id that belongs to another kind of widget throws
     * `ClassCastException`.
     */
    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /**
     * Asks the server whether `password` is the deal password of the account behind `token`. The
     * candidate is RSA-encrypted with the public key, as the app sends it. Only a `statusCode` of
     * "200" gives true; a missing field reads as "" and gives false.
     */
    private static boolean passwordIs(String token, String password) throws Exception {
        return "200".equals(call("userCoinAccount/validDealPassword", new JSONObject()
                .put("dealPassword", RSAUtil.encryptByPublicKey(password)), token).optString("statusCode"));
    }

    /**
     * Waits until the points number has text, so callers act only after the centre's first load
     * has filled the screen.
     */
    private static NewIntegralCenterActivity centre() throws Exception {
        NewIntegralCenterActivity centre = open(NewIntegralCenterActivity.class, intent(NewIntegralCenterActivity.class));
        waitFor(() -> ((TextView) centre.findViewById(R.id.tv_integralNumbers)).length() > 0);
        return centre;
    }

    // set with the mail code, with the checks before the request and a wrong code
    @Test
    public void setPayPasswordWithMailCode() throws Exception {
        // A new mobile number for each test keeps accounts and mail codes apart between tests.
        String mobile = newMobile();
        newAccount(mobile);
        loginAs(mobile);
        NewIntegralCenterActivity centre = centre();
        click(centre.findViewById(R.id.tv_digitalCertificate));
        // With no password set yet, the certificate button leads to the set-password screen with
        // `isHasSetPassword` "0", which gives the "set" title.
        Intent intent = waitForNext(centre);
        assertEquals(IntegralSetPayPasswordActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("0", intent.getStringExtra("isHasSetPassword"));
        IntegralSetPayPasswordActivity set = open(IntegralSetPayPasswordActivity.class, intent);
        assertEquals("设置支付密码", ((TextView) set.findViewById(R.id.tv_title)).getText().toString());

        String mail = mobile + "@mail.example";
        // The address check runs before any request, so the toast can be asserted at once; the
        // valid address is sent over the network, hence the `waitFor`.
        type(set, R.id.et_mailbox, "no-mail");
        click(set.findViewById(R.id.tv_send_yzm));
        assertEquals("请输入有效的邮箱地址", lastToast());
        type(set, R.id.et_mailbox, mail);
        click(set.findViewById(R.id.tv_send_yzm));
        waitFor(() -> "验证码已发送，请注意查收!".equals(lastToast()));
        // The local checks run in this order: empty code, then password length, then whether the
        // two entries match. Each step fills in just enough to reach the next check.
        click(set.findViewById(R.id.tv_commit));
        assertEquals("请输入验证码", lastToast());
        // Picks a code sure to differ from the mailed one: if the server mailed "000000" the test
        // types "111111", otherwise "000000".
        type(set, R.id.et_code, "000000".equals(server.lastMailCode(mail)) ? "111111" : "000000");
        type(set, R.id.et_newPasswordOne, "12345");
        click(set.findViewById(R.id.tv_commit));
        // "12345" has five digits and fails the six-digit rule.
        assertEquals("密码必须是6位数字", lastToast());
        type(set, R.id.et_newPasswordOne, "123456");
        type(set, R.id.et_newPasswordTwo, "123465");
        click(set.findViewById(R.id.tv_commit));
        assertEquals("两次输入密码不一致", lastToast());
        type(set, R.id.et_newPasswordTwo, "123456");
        click(set.findViewById(R.id.tv_commit));
        // All local checks pass here, so the request goes out and the server rejects the wrong
        // code.
        waitFor(() -> "验证码错误".equals(lastToast()));

        type(set, R.id.et_code, server.lastMailCode(mail));
        click(set.findViewById(R.id.tv_commit));
        // Success closes the screen. `passwordIs` with the token the app stored confirms that the
        // server holds "123456".
        waitFor(set::isFinishing);
        assertEquals("密码设置成功", lastToast());
        assertTrue(passwordIs(appToken(), "123456"));
    }

    // change with the old password, then reset a forgotten one by mail
    @Test
    public void changeAndResetPayPassword() throws Exception {
        String mobile = newMobile();
        String mail = mobile + "@mail.example";
        JSONObject me = newAccount(mobile);
        // The password is set through the API, so the screen below starts in its "change" state.
        setPayPassword(me.getString("token"), mail, "111111");
        loginAs(mobile);
        // Extra "1" plus the mail address switch the screen to change mode; the same intent is
        // reused for the forgotten-password path below.
        Intent change = intent(IntegralSetPayPasswordActivity.class).putExtra("isHasSetPassword", "1").putExtra("mailAccount", mail);
        IntegralSetPayPasswordActivity set = open(IntegralSetPayPasswordActivity.class, change);
        assertEquals("修改支付密码", ((TextView) set.findViewById(R.id.tv_title)).getText().toString());
        type(set, R.id.et_passwordOld, "999999");
        type(set, R.id.et_newPasswordOne, "222222");
        type(set, R.id.et_newPasswordTwo, "222222");
        click(set.findViewById(R.id.tv_commit));
        // A wrong old password passes the local checks and is refused by the server.
        waitFor(() -> "原交易密码错误".equals(lastToast()));
        type(set, R.id.et_passwordOld, "111111");
        click(set.findViewById(R.id.tv_commit));
        waitFor(set::isFinishing);
        assertEquals("密码更新成功", lastToast());
        assertTrue(passwordIs(appToken(), "222222"));

        IntegralSetPayPasswordActivity again = open(IntegralSetPayPasswordActivity.class, change);
        click(again.findViewById(R.id.tv_forgotPassword));
        Intent forgotIntent = next(again);
        assertEquals(IntegralForgotPasswordActivity.class.getName(), forgotIntent.getComponent().getClassName());
        IntegralForgotPasswordActivity forgot = open(IntegralForgotPasswordActivity.class, forgotIntent);
        // The reset screen is prefilled with the mail address carried from the change screen, so
        // no address is typed here.
        assertEquals(mail, ((EditText) forgot.findViewById(R.id.et_mailbox)).getText().toString());
        click(forgot.findViewById(R.id.tv_send_yzm));
        waitFor(() -> "验证码已发送，请注意查收!".equals(lastToast()));
        // The reset needs only the mailed code and the new password twice, not the old password.
        type(forgot, R.id.et_code, server.lastMailCode(mail));
        type(forgot, R.id.et_newPasswordOne, "333333");
        type(forgot, R.id.et_newPasswordTwo, "333333");
        click(forgot.findViewById(R.id.tv_commit));
        waitFor(forgot::isFinishing);
        assertEquals("密码更新成功", lastToast());
        assertTrue(passwordIs(appToken(), "333333"));
    }

    // from the centre, after the pay password, the held key is shown and saved; the server learns it
    @Test
    public void backupCertificateNeedsPayPasswordAndStoredKey() throws Exception {
        String mobile = newMobile();
        JSONObject me = newAccount(mobile);
        setPayPassword(me.getString("token"), mobile + "@mail.example", "147258");
        loginAs(mobile);
        NewIntegralCenterActivity centre = centre();
        click(centre.findViewById(R.id.tv_digitalCertificate));
        // With no key stored under `PRIVATEKEY`, a correct pay password still ends in a toast
        // beginning "证书不存在". Only the prefix is checked.
        enterPayPassword("147258");
        waitFor(() -> lastToast() != null && lastToast().startsWith("证书不存在"));

        // Storing the account's private key under `PRIVATEKEY` is what lets the second attempt
        // reach the backup screen.
        PreferenceUtils.setPrefString(centre, "PRIVATEKEY", me.getString("privateKey"));
        click(centre.findViewById(R.id.tv_digitalCertificate));
        enterPayPassword("147258");
        Intent intent = waitForNext(centre);
        assertEquals(BackupDigitalCertificateActivity.class.getName(), intent.getComponent().getClassName());
        BackupDigitalCertificateActivity backup = open(BackupDigitalCertificateActivity.class, intent);
        assertEquals(me.getString("privateKey"), ((TextView) backup.findViewById(R.id.tv_privateKey)).getText().toString());
        click(backup.findViewById(R.id.tv_backUp));
        // Gives the picture save 1600 ms of idle time before its toast is checked.
        idleFor(1600);
        assertEquals("图片已保存", lastToast());
        waitFor(backup::isFinishing);
        // Backup status "1" on the server shows that the app reported the backup.
        assertEquals("1", call("userCoinAccount/getPrivateKeyBackupStatus", new JSONObject(), appToken())
                .getJSONObject("data").getString("backup"));
    }

    // the main screen forces the backup while the server says it was never made
    @Test
    public void mainForcesBackupWhileNotBackedUp() throws Exception {
        String mobile = newMobile();
        JSONObject me = newAccount(mobile);
        // The key is stored before login, so the main screen finds it during start-up.
        PreferenceUtils.setPrefString(RuntimeEnvironment.getApplication(), "PRIVATEKEY", me.getString("privateKey"));
        Activity main = loginAs(mobile);
        // The main screen may open other screens first; the loop skips their intents until the
        // backup screen's appears.
        Intent intent = waitForNext(main);
        while (!BackupDigitalCertificateActivity.class.getName().equals(intent.getComponent().getClassName())) {
            intent = waitForNext(main);
        }
        // The forced case carries `PRIVATEKEYTYPE` "1", and the back button is hidden so the
        // screen cannot be left without a backup.
        assertEquals("1", intent.getStringExtra("PRIVATEKEYTYPE"));
        BackupDigitalCertificateActivity backup = open(BackupDigitalCertificateActivity.class, intent);
        assertEquals(View.GONE, backup.findViewById(R.id.tv_back).getVisibility());

        // the server is out of reach when the picture is saved; the backup tapped again saves it again and closes
        okhttp3.OkHttpClient online = MyApplication.okHttpClient;
        // Every call through this client throws `IOException` from the interceptor. The saved
        // `online` client is put back below, since the field is static and later calls would fail
        // too.
        MyApplication.okHttpClient = online.newBuilder().addInterceptor(chain -> {
            throw new java.io.IOException("network down");
        }).build();
        click(backup.findViewById(R.id.tv_backUp));
        idleFor(1600);
        callsAnswered();
        // The report to the server failed, so the screen must stay open even though the picture
        // was saved.
        assertFalse(backup.isFinishing());
        // Restored before the second tap, so the retried report reaches the server and the screen
        // closes.
        MyApplication.okHttpClient = online;
        click(backup.findViewById(R.id.tv_backUp));
        idleFor(1600);
        waitFor(backup::isFinishing);
        assertEquals("1", call("userCoinAccount/getPrivateKeyBackupStatus", new JSONObject(), appToken())
                .getJSONObject("data").getString("backup"));
    }

    /**
     * Sends points to a second account, then checks the record list, its out filter and the
     * details screen, online and offline.
     */
    @Test
    public void transactionsListInAndOutAndOpenDetails() throws Exception {
        String mobile = newMobile();
        JSONObject me = newAccount(mobile);
        grabSharedPoints(me.getString("token"));
        setPayPassword(me.getString("token"), mobile + "@mail.example", "121212");
        JSONObject friend = newAccount(newMobile());
        String friendAccount = coinAccount(friend.getString("token")).getString("accountName");
        // The transfer goes straight through the API with the private key and the encrypted deal
        // password. The whole response is the assertion message, so a refusal shows its reason.
        JSONObject sent = call("coinTransfer/transfer", new JSONObject()
                .put("fromAccount", coinAccount(me.getString("token")).getString("accountName"))
                .put("toAccount", friendAccount).put("quantity", "0.5").put("fee", "0")
                .put("privateKey", me.getString("privateKey")).put("dealPassword", RSAUtil.encryptByPublicKey("121212")), me.getString("token"));
        assertEquals(sent.toString(), "200", sent.getString("statusCode"));
        loginAs(mobile);
        NewIntegralCenterActivity centre = centre();
        click(centre.findViewById(R.id.iv_right));
        NewIntegralTransactionRecordActivity records = open(NewIntegralTransactionRecordActivity.class, next(centre));
        ListView list = records.findViewById(R.id.mlistView);
        // The full list holds two records for this account; the out filter leaves one, the
        // transfer made above.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
        click(records.findViewById(R.id.tv_turnOut));
        waitFor(() -> list.getAdapter().getCount() == 1);

        shadowOf(list).performItemClick(0);
        Intent intent = next(records);
        assertEquals(IntegralTransactionRecordDetailsActivity.class.getName(), intent.getComponent().getClassName());
        IntegralTransactionRecordDetailsActivity details = open(IntegralTransactionRecordDetailsActivity.class, intent);
        waitFor(() -> ((TextView) details.findViewById(R.id.tv_colectAccount)).length() > 0);
        assertEquals(friendAccount, ((TextView) details.findViewById(R.id.tv_colectAccount)).getText().toString());
        // An outgoing record shows its amount with a leading "- " and the unit "HHH".
        assertEquals("- 0.5 HHH", ((TextView) details.findViewById(R.id.tv_price)).getText().toString());
        assertEquals("转账", ((TextView) details.findViewById(R.id.tv_explain)).getText().toString());

        // opened again while the network is down: only the retry shows, and it brings the details back
        okhttp3.OkHttpClient online = MyApplication.okHttpClient;
        // Same failing-client swap as in the backup test. The details screen opened offline must
        // hide the price and show only the retry text.
        MyApplication.okHttpClient = online.newBuilder().addInterceptor(chain -> {
            throw new java.io.IOException("network down");
        }).build();
        IntegralTransactionRecordDetailsActivity offline = open(IntegralTransactionRecordDetailsActivity.class, intent);
        callsAnswered();
        assertFalse(offline.findViewById(R.id.tv_price).isShown());
        assertTrue(visibleTexts(offline).contains("重试"));
        // Put back before the retry tap, so the reload succeeds and the retry text goes away.
        MyApplication.okHttpClient = online;
        click(offline.findViewById(R.id.tv_try_again));
        waitFor(() -> ((TextView) offline.findViewById(R.id.tv_price)).length() > 0);
        assertTrue(offline.findViewById(R.id.tv_price).isShown());
        assertFalse(visibleTexts(offline).contains("重试"));
    }
}

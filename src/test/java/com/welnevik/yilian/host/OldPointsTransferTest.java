/*
 * Drives the points send flow end to end. Accounts and their coin balances are set up over the
 * server API, and the points centre and its send screen are then worked through the UI. A user
 * earns 2 points by grabbing the pool shared when another user signs in, sets a pay password with
 * a mailed code, and sends to a friend's account name. The send screen needs a private key,
 * imported through the certificate screen from a scan result, followed by the pay password sheet.
 * Balances are then read back from the server with each user's token to check the amount sent and
 * the fee taken.
 */
package com.welnevik.yilian.host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import com.welnevik.yilian.R;
import com.welnevik.yilian.activity.CaptureActivity;
import com.welnevik.yilian.activityIntegral.ImportDigitalCertificateActivity;
import com.welnevik.yilian.activityIntegral.IntegralCenterActivity;
import com.welnevik.yilian.activityIntegral.IntegralSetPayPasswordActivity;
import com.welnevik.yilian.activityIntegral.IntegralTurnOutActivity;
import com.welnevik.yilian.tools.PreferenceUtils;
import com.welnevik.yilian.utils.RSAUtil;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** Sending points from the older points centre, launched directly by the host. */
public class OldPointsTransferTest extends HostTest {

    /**
     * The login password for every account here, not the pay password.
     */
    private static final String PASSWORD = "abc12345";

    /** Registers an account and signs it in as another phone would; returns the login answer. */
    private static JSONObject account(String mobile) throws Exception {
        registerAccount(mobile, PASSWORD);
        return loginAnswer(mobile, PASSWORD);
    }

    /**
     * Fails with the whole answer as the message unless statusCode is 200, and returns the answer
     * so calls can be chained.
     */
    private static JSONObject ok(JSONObject answer) {
        assertEquals(answer.toString(), "200", answer.optString("statusCode"));
        return answer;
    }

    private static JSONObject coins(String token) throws Exception {
        // The data object provides quantity, the balance as a string, and accountName, the name
        // others send points to.
        return call("userCoinAccount/getCoinAccountInfo", new JSONObject(), token).getJSONObject("data");
    }

    /** Another user signs in today, which shares a pool; this user grabs it for himself (+2). */
    private static void grabSharedPoints(String token, String otherMobile) throws Exception {
        // The other user's daily sign-in creates the shared pool; it is found by shareUserId among
        // the first 20 pools listed for this user.
        JSONObject other = account(otherMobile);
        ok(call("sign/sign", new JSONObject(), other.getString("token")));
        JSONArray pools = call("publicCoin/getPublicCoinList", new JSONObject().put("pageNum", 1).put("pageSize", 20), token)
                .getJSONArray("data");
        for (int i = 0; i < pools.length(); i++) {
            if (other.getString("userId").equals(pools.getJSONObject(i).optString("shareUserId"))) {
                // Only the first matching pool is collected, and the search stops there.
                ok(call("publicCoin/collectCoin2Self", new JSONObject().put("id", pools.getJSONObject(i).getString("id")), token));
                return;
            }
        }
        throw new AssertionError("no shared pool");
    }

    /** The user sets the pay password with the code sent to his mail. */
    private static void setPayPassword(String token, String mail, String password) throws Exception {
        // The code the test server recorded for this mailbox is read back through lastMailCode,
        // and the pay password is sent encrypted with RSAUtil's public key.
        ok(call("userCoinAccount/acquireMailValidCode", new JSONObject().put("mailAccount", mail), token));
        ok(call("userCoinAccount/initDealPassword", new JSONObject().put("mailAccount", mail)
                .put("mailValidCode", server.lastMailCode(mail)).put("dealPassword", RSAUtil.encryptByPublicKey(password)), token));
    }

    /** Logs in through the login screen, opens the points centre and its send screen. */
    private static IntegralTurnOutActivity openTurnOut(String mobile) throws Exception {
        // The account was already registered by account(), so only the UI login happens here.
        login(mobile, PASSWORD);
        IntegralCenterActivity centre = Robolectric.buildActivity(IntegralCenterActivity.class).setup().get();
        // The balance label gets its HHH: prefix once the coin info has loaded.
        waitFor(() -> text(centre, R.id.tv_integralNumbers).startsWith("HHH:"));
        click(centre, R.id.rl_out);
        Activity next = follow(centre);
        // The centre's send button must lead to the send screen, or the test stops here.
        assertTrue(next instanceof IntegralTurnOutActivity);
        return (IntegralTurnOutActivity) next;
    }

    /** Taps send while no key is held: the certificate screen opens and the user scans his key in. */
    private static void importKey(IntegralTurnOutActivity turnOut, String key) throws Exception {
        click(turnOut, R.id.tv_transferAccounts);
        // With no key stored, tapping send asks the certificate screen for a result.
        ShadowActivity.IntentForResult ask = shadowOf(turnOut).getNextStartedActivityForResult();
        assertEquals(ImportDigitalCertificateActivity.class.getName(), ask.intent.getComponent().getClassName());
        // The same start is also popped from the plain started-activity queue, so later
        // startedActivity checks see only newer starts.
        shadowOf(turnOut).getNextStartedActivity();
        Activity importer = Robolectric.buildActivity(ImportDigitalCertificateActivity.class, ask.intent).setup().get();
        click(importer, R.id.ll_upLoad);
        // The camera choice in the upload dialog leads to the scanner, and its result is handed
        // back as if a code holding the key had been scanned.
        ShadowDialog.getLatestDialog().findViewById(R.id.choose_cam).performClick();
        ShadowActivity.IntentForResult scan = shadowOf(importer).getNextStartedActivityForResult();
        assertEquals(CaptureActivity.class.getName(), scan.intent.getComponent().getClassName());
        shadowOf(importer).receiveResult(scan.intent, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", key));
        // A received scan result makes the certificate screen finish at once, with its result
        // already set.
        assertTrue(importer.isFinishing());
        // Results are not carried between separately built activities, so the importer's result
        // code and intent are passed to the send screen by hand.
        shadowOf(turnOut).receiveResult(ask.intent, shadowOf(importer).getResultCode(), shadowOf(importer).getResultIntent());
    }

    private static void enterPayPassword(String password) {
        // The password sheet opens asynchronously; requiring the et_pwd_input field tells it apart
        // from other dialogs. Callers press no button after the digits are entered; they only wait
        // for the outcome.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.et_pwd_input) != null);
        Dialog sheet = ShadowDialog.getLatestDialog();
        ((EditText) sheet.findViewById(R.id.et_pwd_input)).setText(password);
    }

    /**
     * Turns the checked exceptions of the server call into an AssertionError so the method can run
     * inside waitFor lambdas.
     */
    private static double balance(String token) {
        try {
            return Double.parseDouble(coins(token).getString("quantity"));
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void pointsSentWithKeyAndPayPasswordReachTheFriendLessTheFee() throws Exception {
        JSONObject me = account("13979412101");
        grabSharedPoints(me.getString("token"), "13979412102");
        setPayPassword(me.getString("token"), "13979412101@mail.example", "135790");
        JSONObject friend = account("13979412103");
        // The friend is addressed by coin account name, not by phone number.
        String friendAccount = coins(friend.getString("token")).getString("accountName");

        IntegralTurnOutActivity turnOut = openTurnOut("13979412101");
        waitFor(() -> "1.98".equals(text(turnOut, R.id.tv_usableNumbers)));   // 2 less the 1% fee
        ((EditText) turnOut.findViewById(R.id.et_colect_account)).setText(friendAccount);
        ((EditText) turnOut.findViewById(R.id.et_out_numbers)).setText("1");
        // The fee is 1% of the typed amount of 1, shown before anything is sent.
        assertEquals("手续费0.01HHH", text(turnOut, R.id.tv_serviceCharge));
        importKey(turnOut, me.getString("privateKey"));
        // With the key now held, tapping send goes straight to the pay password sheet.
        click(turnOut, R.id.tv_transferAccounts);
        enterPayPassword("135790");

        String friendToken = friend.getString("token");
        // Waits for the transfer to arrive, then checks exact amounts: the friend gets the full 1,
        // and the sender's 2 drops by 1 plus the 0.01 fee, leaving 0.99.
        waitFor(() -> balance(friendToken) > 0);
        assertEquals(1.0, balance(friendToken), 1e-9);
        assertEquals(0.99, balance(prefs().getToken()), 1e-9);
    }

    // checks before anything is sent, the pay-password gate, a key of another account, a wrong password
    @Test
    public void sendRefusesBadInputAsksForPayPasswordWipesAForeignKeyAndRefusesAWrongPassword() throws Exception {
        JSONObject me = account("13979412111");
        grabSharedPoints(me.getString("token"), "13979412112");
        JSONObject friend = account("13979412113");
        String friendAccount = coins(friend.getString("token")).getString("accountName");
        IntegralTurnOutActivity turnOut = openTurnOut("13979412111");
        waitFor(() -> "1.98".equals(text(turnOut, R.id.tv_usableNumbers)));
        String mine = coins(prefs().getToken()).getString("accountName");
        EditText to = turnOut.findViewById(R.id.et_colect_account);
        EditText amount = turnOut.findViewById(R.id.et_out_numbers);

        // The checks run in a fixed order, and each shows its toast until that field is right:
        // receiver empty, amount empty, amount zero, amount over the usable figure, then sending
        // to one's own account.
        click(turnOut, R.id.tv_transferAccounts);
        assertEquals("请输入收取账号", lastToast());
        to.setText(mine);
        click(turnOut, R.id.tv_transferAccounts);
        assertEquals("请输入转出数量", lastToast());
        amount.setText("0");
        click(turnOut, R.id.tv_transferAccounts);
        assertEquals("转出金额不能为0", lastToast());
        // 1.99 is below the balance of 2 but above the 1.98 usable after the fee, so the usable
        // figure is the cap.
        amount.setText("1.99");
        click(turnOut, R.id.tv_transferAccounts);
        assertEquals("超出转出限额", lastToast());
        amount.setText("1");
        click(turnOut, R.id.tv_transferAccounts);
        assertEquals("转出账号和转入账号不能是同一个账号", lastToast());

        // no pay password yet: the set-password screen opens
        to.setText(friendAccount);
        // A key from the friend's account is imported on purpose, so a later step can show that a
        // key from another account is refused.
        importKey(turnOut, friend.getString("privateKey"));
        click(turnOut, R.id.tv_transferAccounts);
        waitFor(() -> "请先设置支付密码".equals(lastToast()));
        // Without a pay password, the send screen opens the set-password screen instead of the
        // password sheet.
        assertEquals(IntegralSetPayPasswordActivity.class.getName(), startedActivity(turnOut));

        // the key held is another account's: refused and wiped, the certificate is asked for again
        setPayPassword(prefs().getToken(), "13979412111@mail.example", "246810");
        click(turnOut, R.id.tv_transferAccounts);
        enterPayPassword("246810");
        waitFor(() -> "密钥错误".equals(lastToast()));
        // Expecting an empty string rather than the default x shows that the entry is overwritten,
        // not removed.
        assertEquals("", PreferenceUtils.getPrefString(turnOut, "PRIVATEKEY", "x"));

        // the right key with a wrong password: refused
        importKey(turnOut, me.getString("privateKey"));
        // The key is right this time, but the password differs from the 246810 that was set.
        click(turnOut, R.id.tv_transferAccounts);
        enterPayPassword("000000");
        waitFor(() -> "转账密码错误".equals(lastToast()));
        // Neither balance moved: none of the refused attempts sent anything.
        assertEquals(2.0, balance(prefs().getToken()), 1e-9);
        assertEquals(0.0, balance(friend.getString("token")), 1e-9);
    }
}

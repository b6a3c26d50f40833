/*
 * Checks that tipping a topic's author is blocked first by the missing certificate, then by the
 * missing pay password, and only goes through once both are in place. The test builds a balance by
 * saving a walk and collecting the energy balls. It then drives the reward screen through each
 * gate in turn: the certificate is fed back as an activity result, and the pay password is set
 * through the API with a mailed code. The same quantity lookup then checks both balances after the
 * tip.
 */
package com.welnevik.yilian.discover;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import com.welnevik.yilian.R;
import com.welnevik.yilian.activityDiscover.DiscoverUserRewardActivity;
import com.welnevik.yilian.activityIntegral.ImportDigitalCertificateActivity;
import com.welnevik.yilian.tools.PreferenceUtils;
import com.welnevik.yilian.utils.RSAUtil;
import com.welnevik.yilian.utils.SharePreferenceUtil;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Tipping a topic's author in HHH, through the certificate and pay-password gates. */
public class RewardTest extends DiscoverTestBase {

    /**
     * Reads the balance of the account behind the token as the server's string (six decimals, as
     * the asserts show), so comparisons are exact text and not floating-point.
     */
    static String coins(String token) throws Exception {
        return call("userCoinAccount/getCoinAccountInfo", new JSONObject(), token).getJSONObject("data").getString("quantity");
    }

    @Test
    public void tipNeedsCertificateAndPayPasswordThenMovesCoinsToAuthor() throws Exception {
        // The author array is indexed as {mobile, userId, token}; author[2] is used below as the
        // author's token.
        String[] author = otherUser();
        String topicId = postTopic(author, "2", "坚持跳绳一个月，每天一千个，体重降了三公斤，分享给大家");
        String mobile = newMobile();
        registerAccount(mobile, PASSWORD);
        // my certificate (private key), as handed out at sign-up; the user keeps it to import
        String privateKey = loginAnswer(mobile, PASSWORD).getString("privateKey");
        logInThroughScreen(mobile);
        // The token the screen login stored under the "yilian" preferences, so the API calls below
        // act as the same user the screens are signed in as.
        String token = new SharePreferenceUtil(RuntimeEnvironment.getApplication(), "yilian").getToken();
        // earn a few HHH by walking (5000 steps give 5 energy balls) and set a pay password by mail code
        call("user/usersport/save", new JSONObject().put("step", 5000).put("distance", 3.5).put("calory", 200)
                .put("sportDate", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date())), token);
        // Every ball offered today is collected, not just one, so the balance below is the sum of
        // all of them.
        JSONArray balls = call("privateCoin/getUserPrivateCoinToday", new JSONObject(), token).getJSONArray("data");
        for (int i = 0; i < balls.length(); i++) {
            call("privateCoin/collect", new JSONObject().put("sportTodayCoinId", balls.getJSONObject(i).getString("sportTodayCoinId")), token);
        }
        // Five balls collected give 0.05, so each adds 0.01. The tip of 0.02 below should leave
        // 0.03.
        assertEquals("0.050000", coins(token));

        Activity detail = TopicDetailTest.openDetail(topicId);
        tap(detail.findViewById(R.id.discover_content_reward));
        Activity reward = follow(detail);
        assertTrue(reward instanceof DiscoverUserRewardActivity);
        EditText amount = reward.findViewById(R.id.user_customize_amount);
        amount.requestFocus();
        amount.setText("0.02");

        // no certificate yet: the import screen opens
        tap(reward.findViewById(R.id.submit_reward));
        // The first submit must start the certificate import screen rather than send anything.
        Intent gate = shadowOf(reward).getNextStartedActivity();
        assertEquals(ImportDigitalCertificateActivity.class.getName(), gate.getComponent().getClassName());
        // The import result is handed straight back with the screen's private-key result code and
        // the key saved at sign-up, standing in for the user importing it.
        shadowOf(reward).receiveResult(gate, DiscoverUserRewardActivity.PRIVATE_KEY_FORRESULT_RESULTCODE,
                new Intent().putExtra("privateKey", privateKey));

        // no pay password yet: the set-password screen opens
        tap(reward.findViewById(R.id.submit_reward));
        // Second submit: with a key present, the next gate is the pay-password prompt shown as a
        // toast.
        waitFor(() -> "请先设置支付密码".equals(lastToast()));
        // The pay password is set through the API: a mail code is requested, read back from the
        // test server, and sent with the password encrypted by RSAUtil's public key.
        call("userCoinAccount/acquireMailValidCode", new JSONObject().put("mailAccount", mobile + "@example.com"), token);
        call("userCoinAccount/initDealPassword", new JSONObject().put("mailAccount", mobile + "@example.com")
                .put("mailValidCode", server.lastMailCode(mobile + "@example.com"))
                .put("dealPassword", RSAUtil.encryptByPublicKey("258036")), token);

        // Third submit: both gates are now satisfied, so a password-entry dialog must appear.
        tap(reward.findViewById(R.id.submit_reward));
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.et_pwd_input) != null);
        Dialog pay = ShadowDialog.getLatestDialog();
        ((EditText) pay.findViewById(R.id.et_pwd_input)).setText("258036");
        // No confirm button is tapped; entering the six digits alone is expected to send the tip.
        waitFor(() -> "打赏成功！".equals(lastToast()));
        assertTrue(reward.isFinishing());
        // 0.05 − 0.02 leaves 0.03 for the tipper, and the author, who started with nothing, holds
        // exactly 0.02.
        assertEquals("0.030000", coins(token));
        assertEquals("0.020000", coins(author[2]));
        // The imported key must also have been persisted under "PRIVATEKEY", so later tips skip
        // the import gate.
        assertEquals(privateKey, PreferenceUtils.getPrefString(reward, "PRIVATEKEY", ""));
    }
}

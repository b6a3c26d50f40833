/*
 * Shared helpers for the points tests, reached through subclasses. Static helpers create and sign
 * in accounts over the backend calls, give an account coins, set its pay password and read its
 * coin ledger. Other helpers drive the app's screens: tapping, typing into the pay-password sheet,
 * reading toasts and following the screens an activity starts. Helpers that start from a screen
 * read the queues of started activities, and each entry they take is consumed.
 */
package com.welnevik.yilian.points;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import com.welnevik.yilian.AppTest;
import com.welnevik.yilian.R;
import com.welnevik.yilian.tools.PreferenceUtils;
import com.welnevik.yilian.utils.RSAUtil;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Random;

/** Helpers of the points tests: accounts, the server's coin ledger and the pay-password sheet. */
public abstract class PointsTestBase extends AppTest {

    protected static final String PASSWORD = "abc12345";
    /**
     * Starts at a random point below 500000 so repeated runs are unlikely to reuse numbers, and is
     * shared by every test in the JVM.
     */
    private static int seq = new Random().nextInt(500000);

    /** The user allows storage and camera when the app asks (saving, sharing, scanning). */
    @org.junit.Before
    public void grantPermissions() throws Exception {
        // ButterKnife ignores clicks until its re-enable post has run; a test that ended before
        // that post would leave every later click ignored.
        java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        // The field is static, so reflection sets it with a null instance; this runs before every
        // test because of @Before.
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA");
    }

    /** A phone number of this package's own range (13977xxxxxx), new on each call. */
    protected static String newMobile() {
        // The modulo and %06d keep exactly six digits, so seq 123 gives "13977000123"; after a
        // million calls the numbers repeat.
        return String.format("13977%06d", seq++ % 1000000);
    }

    /** Registers an account and returns its login answer (token, userId, the issued privateKey). */
    protected static JSONObject newAccount(String mobile) throws Exception {
        registerAccount(mobile, PASSWORD);
        return loginAnswer(mobile, PASSWORD);
    }

    /** Logs in through the login screen with the test password; returns the main screen. */
    protected static Activity loginAs(String mobile) throws Exception {
        try {
            return login(mobile, PASSWORD);
        } catch (AssertionError e) {
            // Adds the latest toast to the failure, because the login screen reports most
            // rejections only as a toast.
            throw new AssertionError("login failed, last toast: " + lastToast(), e);
        }
    }

    /** The session token the app holds after its login. */
    protected static String appToken() {
        // Returns an empty string, not null, when no login has stored a token.
        return PreferenceUtils.getPrefString(RuntimeEnvironment.getApplication(), "token", "");
    }

    /** The user sets the pay password with the mail code, as on the set-password screen. */
    protected static void setPayPassword(String token, String mail, String password) throws Exception {
        // The mail code must be requested first; lastMailCode is then read back and sent with the
        // password, which is RSA-encrypted with the public key.
        call("userCoinAccount/acquireMailValidCode", new JSONObject().put("mailAccount", mail), token);
        JSONObject answer = call("userCoinAccount/initDealPassword", new JSONObject().put("mailAccount", mail)
                .put("mailValidCode", server.lastMailCode(mail))
                .put("dealPassword", RSAUtil.encryptByPublicKey(password)), token);
        check(answer);
    }

    /** Another user signs in today, which shares a pool; the user grabs it for himself (+2). */
    protected static void grabSharedPoints(String token) throws Exception {
        // A fresh second account signs in, and that is what creates the pool this method looks
        // for.
        JSONObject other = newAccount(newMobile());
        check(call("sign/sign", new JSONObject(), other.getString("token")));
        JSONObject list = call("publicCoin/getPublicCoinList", new JSONObject().put("pageNum", 1).put("pageSize", 20), token);
        String poolId = null;
        for (int i = 0; i < list.getJSONArray("data").length(); i++) {
            JSONObject pool = list.getJSONArray("data").getJSONObject(i);
            // Only the pool shared by that new account is taken; if several match, the last one
            // wins.
            if (other.getString("userId").equals(pool.optString("shareUserId"))) {
                poolId = pool.getString("id");
            }
        }
        check(call("publicCoin/collectCoin2Self", new JSONObject().put("id", poolId), token));
    }

    protected static JSONObject coinAccount(String token) throws Exception {
        return call("userCoinAccount/getCoinAccountInfo", new JSONObject(), token).getJSONObject("data");
    }

    private static void check(JSONObject answer) {
        // optString yields "" for a missing code, so an answer without statusCode also fails.
        if (!"200".equals(answer.optString("statusCode"))) {
            throw new AssertionError(answer.toString());
        }
    }

    /** Taps the view, then lets the main looper run what the tap posted. */
    protected static void click(android.view.View view) {
        view.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** Waits for the pay-password sheet, then types the password into it. */
    protected static void enterPayPassword(String password) {
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.et_pwd_input) != null);
        Dialog sheet = ShadowDialog.getLatestDialog();
        ((EditText) sheet.findViewById(R.id.et_pwd_input)).setText(password);
    }

    /** The text of the latest toast (ToastUtils shows its text in a custom view). */
    protected static String lastToast() {
        android.widget.Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        // A toast built with the app's own layout keeps its text in tv_toast; otherwise the plain
        // toast text that the shadow recorded is used.
        android.widget.TextView text = toast.getView() == null ? null : toast.getView().findViewById(R.id.tv_toast);
        return text != null ? text.getText().toString() : ShadowToast.getTextOfLatestToast();
    }

    protected static <T extends Activity> T open(Class<T> type, Intent intent) throws Exception {
        // setup() takes the activity through create, start, resume and visible before settle()
        // runs.
        T screen = Robolectric.buildActivity(type, intent).setup().get();
        settle();
        return screen;
    }

    protected static Intent intent(Class<?> type) {
        return new Intent(RuntimeEnvironment.getApplication(), type);
    }

    /** Waits until the activity starts a screen of the app; returns its intent. */
    protected static Intent waitForNext(Activity from) {
        // A one-element array lets the lambda store the intent it found, since captured locals
        // must stay effectively final.
        Intent[] got = new Intent[1];
        waitFor(() -> (got[0] = next(from)) != null);
        return got[0];
    }

    /** The next screen of the app the activity started (implicit intents are skipped). */
    protected static Intent next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Implicit intents, such as ACTION_VIEW for a web address, are taken off the queue and
        // dropped, so a caller that needs them must read the shadow directly. Returns null when
        // nothing more was started.
        while (intent != null && intent.getComponent() == null) {
            intent = shadowOf(from).getNextStartedActivity();
        }
        return intent;
    }
}

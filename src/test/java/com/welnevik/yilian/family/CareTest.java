/*
 * Shared base for the family and diary tests built on AppTest. It makes fresh accounts with one
 * common password, signs in through the real login screen and links a carer to a member on the
 * server. It also reads back the latest toast and dialog, and sets dates on the picker dialog.
 * Before each test the hooks reset the static click throttle in ClickUtils and grant storage
 * access. After each test they idle so that leftover toasts expire, which keeps quick taps from
 * being dropped and old toasts from reaching the next test.
 */
package com.welnevik.yilian.family;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.welnevik.yilian.AppTest;
import com.welnevik.yilian.R;
import com.welnevik.yilian.activity.LoginActivity;
import com.welnevik.yilian.activity.MainActivity;
import com.welnevik.yilian.utils.ClickUtils;
import com.welnevik.yilian.utils.RSAUtil;
import com.welnevik.yilian.utils.SharePreferenceUtil;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.concurrent.atomic.AtomicInteger;

/** Helpers shared by the family and diary job tests: accounts, toasts, dialogs and taps. */
public abstract class CareTest extends AppTest {
    protected static final String PASSWORD = "abc12345";
    /**
     * Seeded from the clock modulo 500000, so successive runs start at different numbers. The
     * atomic increment gives every call within a run its own value.
     */
    private static final AtomicInteger NEXT = new AtomicInteger((int) (System.nanoTime() % 500000));

    /** A fresh phone number of this test family (13962 + 6 digits). */
    protected static String newPhone() {
        // The counter is reduced modulo 1000000 and zero-padded to six digits, so 42 becomes
        // 13962000042. After the counter passes 999999 the numbers start again from 13962000000.
        return "13962" + String.format("%06d", NEXT.incrementAndGet() % 1000000);
    }

    /** Registers a new account with {@link #PASSWORD}; returns its phone number. */
    protected static String newAccount() throws Exception {
        // The account exists on the server before its number is returned, so callers can log in
        // with it at once.
        String phone = newPhone();
        registerAccount(phone, PASSWORD);
        return phone;
    }

    /** Logs in as another phone would; returns the session token. */
    protected static String token(String phone) throws Exception {
        // Only accounts registered with PASSWORD can log in here. If the reply has no token field,
        // getString throws a JSONException, which fails the test.
        return loginAnswer(phone, PASSWORD).getString("token");
    }

    /**
     * Logs in through the login screen, which then opens the main screen; the job screens are
     * opened from there by the test, so the main screen itself is not built.
     */
    protected static void signIn(String phone) {
        // setup() runs the screen through create, start and resume, so its views exist before the
        // fields are filled.
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.ed_mobile)).setText(phone);
        ((EditText) login.findViewById(R.id.ed_password)).setText(PASSWORD);
        login.findViewById(R.id.pass_login).performClick();
        // The login reply arrives asynchronously, so the test waits until some screen has been
        // started rather than reading an empty start queue.
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        // Any screen other than MainActivity started by the login fails the test at once.
        if (!MainActivity.class.getName().equals(startedActivity(login))) {
            throw new AssertionError("login did not open the main screen");
        }
    }

    /** The session of the user logged in on this phone (a new login elsewhere would end it). */
    protected static String appToken() {
        // Reads the token kept in the preference file named yilian in the application context.
        return new SharePreferenceUtil(RuntimeEnvironment.getApplication(), "yilian").getToken();
    }

    /** carer's side links member (the member's password is known) under the given remark. */
    protected static void link(String carerToken, String member, String remark) throws Exception {
        // The member's password is RSA-encrypted with the app's public key before it is sent. The
        // remark is sent as userRelation, which the family list later shows as the member's name.
        JSONObject answer = call("user/userfamily/savelogin", new JSONObject().put("mobile", member)
                .put("password", RSAUtil.encryptByPublicKey(PASSWORD)).put("userRelation", remark), carerToken);
        // Any code other than 200 fails the test with the whole reply as the message, and that
        // includes a missing code, which optInt reads as 0.
        if (answer.optInt("code") != 200) {
            throw new AssertionError(answer.toString());
        }
    }

    /** Opens the screen directly (its caller passes no extras) and lets its first replies arrive. */
    protected static <T extends Activity> T open(Class<T> screen) throws Exception {
        T activity = Robolectric.buildActivity(screen).setup().get();
        // Runs pending work so that the screen's first server replies are in place before the
        // caller inspects it.
        settle();
        return activity;
    }

    /** The text of the app's last toast (ToastUtils shows it in its own view). */
    protected static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        // A custom toast view carries its text in tv_toast. A plain toast, or a view without that
        // id, falls back to the text recorded by the shadow.
        if (toast.getView() != null) {
            TextView text = toast.getView().findViewById(R.id.tv_toast);
            if (text != null) {
                return text.getText().toString();
            }
        }
        return ShadowToast.getTextOfLatestToast();
    }

    protected static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** Each test starts a while after the last tap of the one before (the app drops quick repeats). */
    @Before
    public void pauseBetweenTaps() throws Exception {
        // The login screen asks for storage from a background thread after its version check; with
        // it granted (as after a first start) that request starts no screen that login() could take.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // lastClickTime is a static field, so it is reached by reflection and set with a null
        // target. Zero makes the next tap look long after the previous one.
        Field last = ClickUtils.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, 0L);
    }

    /**
     * A toast still showing when a test ends keeps the next test's login reply from its screen:
     * let the toasts of this test run out.
     */
    @After
    public void letToastsRunOut() {
        // Advancing by 5000 lets every toast shown in this test expire before the next test logs
        // in.
        idleFor(5000);
    }

    /** Chooses the date and time on the picker dialog just shown, and confirms it. */
    protected static void pick(java.util.Calendar when) {
        // The picker is walked by position. The first child of content is the root, whose child 1
        // holds the wheels in the order year, month, day, hour, minute, and whose child 0 holds
        // the button bar. Any change to that layout breaks these indexes.
        android.view.ViewGroup content = dialog().findViewById(android.R.id.content);
        android.view.ViewGroup root = (android.view.ViewGroup) content.getChildAt(0);
        android.view.ViewGroup wheels = (android.view.ViewGroup) root.getChildAt(1);
        int[] fields = {java.util.Calendar.YEAR, java.util.Calendar.MONTH, java.util.Calendar.DAY_OF_MONTH,
                java.util.Calendar.HOUR_OF_DAY, java.util.Calendar.MINUTE};
        ((android.widget.NumberPicker) wheels.getChildAt(2)).setValue(1);
        // The day wheel has just been set to 1, a day every month has. Calendar months start at 0,
        // so the month wheel gets get(MONTH) + 1; March is 2 and is shown as 3.
        for (int i = 0; i < fields.length; i++) {
            ((android.widget.NumberPicker) wheels.getChildAt(i)).setValue(when.get(fields[i]) + (i == 1 ? 1 : 0));
        }
        ((android.view.ViewGroup) root.getChildAt(0)).getChildAt(1).performClick();
    }

    /** A tap a second after the last one (the app drops taps closer than that). */
    protected void tap(View view) throws Exception {
        // Resets the throttle first so the click is not dropped, then idles the main looper so the
        // work the click posts finishes before the caller asserts.
        pauseBetweenTaps();
        view.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }
}

/*
 * Gives the Robolectric tests of the start, account and home flows shared steps that drive the
 * real screens: signing up and logging in through LoginActivity, tapping views, typing into
 * fields, and reading back what the app showed (toasts, dialogs, started activities, web view
 * data). Each tap clears the app's and ButterKnife's static repeat-tap guards, drains the
 * application's list of started activities, and idles the main looper before and after the click.
 * That is why next() and started() see only activities that this tap started. The @Before hook
 * runs ahead of every test, and phone numbers come from one counter shared by all subclasses in
 * the JVM.
 */
package com.welnevik.yilian.start;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.welnevik.yilian.AppTest;
import com.welnevik.yilian.R;
import com.welnevik.yilian.activity.LoginActivity;
import com.welnevik.yilian.utils.ClickUtils;
import com.welnevik.yilian.utils.ToastUtils;

import com.welnevik.yilian.utils.RSAUtil;

import org.json.JSONObject;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.concurrent.atomic.AtomicInteger;

/** Helpers of the start/account/home job tests. */
public abstract class StartTestBase extends AppTest {

    /**
     * Static and atomic, so every test in the same JVM draws a different number from it.
     */
    private static final AtomicInteger NUMBERS = new AtomicInteger();

    /**
     * ToastUtils keeps one static Toast made on an earlier test's screen: start each test without it.
     * Storage access is granted as the user would, so no permission screen comes in between.
     */
    @Before
    public void freshToastAndPermissions() {
        ToastUtils.toast = null;
        // Only these five are granted, so a screen that asks for any other permission still gets
        // the denied answer.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    /** A phone number no other test of the run uses. */
    protected static String newPhone() {
        // The counter is zero-padded to six digits: the first call gives 13952000001 and the 42nd
        // gives 13952000042. From the millionth call on, the suffix has seven digits.
        return String.format("13952%06d", NUMBERS.incrementAndGet());
    }

    /** Signs a new account up and logs it in through the login screen; returns the main screen. */
    protected static Activity signedIn(String mobile) throws Exception {
        // The same fixed password goes to both steps, so callers that later need a token must pass
        // "abc12345" to tokenOf or serverUser.
        registerAccount(mobile, "abc12345");
        return loginAs(mobile, "abc12345");
    }

    /** Opens the Me tab of the main screen. */
    protected static void myTab(Activity main) throws Exception {
        tap(main, R.id.ll_my);
        settle();
    }

    /** Opens the settings screen from the Me tab. */
    protected static Activity settings(Activity main) throws Exception {
        myTab(main);
        tap(main, R.id.iv_right);
        // Because tap drains earlier starts, the activity next() finds is the one that the
        // iv_right tap started.
        return next(main);
    }

    /** The user's profile as the server holds it (logged in as another phone would). */
    protected static JSONObject serverUser(String mobile, String password) throws Exception {
        return call("user/user/userInfo", new JSONObject().put("userId", server.userId(mobile)), tokenOf(mobile, password))
                .getJSONObject("data");
    }

    /** A session token for the account, as another phone logged in with it would hold. */
    protected static String tokenOf(String mobile, String password) throws Exception {
        // Asks loginAnswer for a new answer instead of reusing the UI session. getString throws
        // JSONException when the answer has no "token" key.
        return loginAnswer(mobile, password).getString("token");
    }

    /** Taps the nearest clickable view around the visible text (a tile, a row). */
    protected static void tapText(Activity screen, String text) throws Exception {
        tap(tappableAt(screen, text));
    }

    /** The text of the app's last toast (ToastUtils shows its text in a custom view). */
    protected static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        if (toast.getView() != null) {
            // ToastUtils' layout holds its text in tv_toast. When the toast has no view, or the
            // view lacks that id, the text recorded by the shadow is used instead.
            TextView text = toast.getView().findViewById(R.id.tv_toast);
            if (text != null) {
                return text.getText().toString();
            }
        }
        return ShadowToast.getTextOfLatestToast();
    }

    /** Waits until the app shows the given toast. */
    protected static void waitForToast(String text) {
        // Needs the whole text to match exactly. Calling equals on the given text means a missing
        // toast (null) just fails the check, but text itself must not be null.
        waitFor(() -> text.equals(toast()));
    }

    /** Waits until the screen reports the SMS code as sent. */
    protected static void waitForCodeSent() {
        // Only the start of the toast is matched, so any text after the prefix is accepted. The
        // null check keeps startsWith from being called on null when no toast has appeared yet.
        waitFor(() -> toast() != null && toast().startsWith("验证码已发送"));
    }

    /** Taps a view after the app's repeat-tap guard (1 s between accepted taps) has let go. */
    protected static void tap(View view) throws Exception {
        // ClickUtils keeps the time of the last accepted tap in a static field. Setting it to 0
        // makes the next tap count as far enough apart; if the field is renamed, this throws
        // NoSuchFieldException.
        Field last = ClickUtils.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, 0L);
        // Started activities are kept app-wide: drop older ones, so what follows comes of this tap.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            continue;
        }
        // ButterKnife drops a click until the main looper has run its "enable again" post; that
        // flag is static, so a post left over from an earlier test would block this one's taps.
        shadowOf(Looper.getMainLooper()).idle();
        // The class is loaded by name, so this throws ClassNotFoundException when ButterKnife is
        // not on the test classpath.
        Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        view.performClick();
        // Runs what the click posted to the main looper, so its effects, such as toasts and
        // started activities, are in place when tap returns.
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void tap(Activity screen, int id) throws Exception {
        // findViewById gives null for an id that is not on this screen, and the click then fails
        // with a NullPointerException.
        tap(screen.findViewById(id));
    }

    /** Waits until the screen starts another activity of the app (skipping system intents), opens it. */
    protected static Activity next(Activity from) throws Exception {
        // A one-slot array lets the lambda keep the found intent across waitFor's repeated checks.
        Intent[] found = new Intent[1];
        waitFor(() -> {
            Intent intent;
            while (found[0] == null && (intent = shadowOf(from).getNextStartedActivity()) != null) {
                // Intents without a component, such as implicit system intents, are read off and
                // skipped. The loop stops at the first explicit intent, and later ones stay
                // queued.
                if (intent.getComponent() != null) {
                    found[0] = intent;
                }
            }
            return found[0] != null;
        });
        return open(found[0]);
    }

    /** The class name of the last app activity the screen started, or null. */
    protected static String started(Activity from) {
        Intent intent;
        String last = null;
        // Drains every started intent, so a second call right after this one gives null. The last
        // explicit intent wins: if A and then B were started, B's class name comes back.
        while ((intent = shadowOf(from).getNextStartedActivity()) != null) {
            if (intent.getComponent() != null) {
                last = intent.getComponent().getClassName();
            }
        }
        return last;
    }

    /** Logs in through the login screen; returns the main screen. */
    protected static Activity loginAs(String mobile, String password) throws Exception {
        // Every call builds a fresh LoginActivity, which setup() takes through create, start and
        // resume.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.ed_mobile, mobile);
        type(login, R.id.ed_password, password);
        tap(login, R.id.pass_login);
        return next(login);
    }

    protected static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    protected static <T extends Activity> T open(Class<T> type, Intent intent) throws Exception {
        T screen = Robolectric.buildActivity(type, intent).setup().get();
        settle();
        return screen;
    }

    /** The agreement text the agreement page loaded into its web view, or null. */
    protected static String agreementText(Activity page) {
        org.robolectric.shadows.ShadowWebView.LoadDataWithBaseURL loaded =
                shadowOf((android.webkit.WebView) page.findViewById(R.id.x5_web_view)).getLastLoadDataWithBaseURL();
        return loaded == null ? null : loaded.data;
    }

    protected static String text(Activity screen, int id) {
        // Throws ClassCastException if the id names a view that is not a TextView.
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    protected static void type(Activity screen, int id, String value) {
        ((TextView) screen.findViewById(id)).setText(value);
    }
}

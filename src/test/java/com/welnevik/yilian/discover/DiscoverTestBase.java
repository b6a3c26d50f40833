/*
 * Shared helpers for the Robolectric tests of the Discover screens. They create accounts and
 * approved topics through AppTest's server calls, drive the login and main screens, and read
 * fragments, list rows, toasts and dialogs. Every click goes through tap, which clears the static
 * tap guard and then runs the main looper's posts. The main screen's controller and the mainOpened
 * flag are per-test state: loginNew sets them, openTab needs them, and the @After hook settles
 * pending requests only when the main screen was opened.
 */
package com.welnevik.yilian.discover;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.welnevik.yilian.AppTest;
import com.welnevik.yilian.utils.RSAUtil;

import org.json.JSONArray;
import org.json.JSONObject;
import org.robolectric.Robolectric;

import java.util.concurrent.atomic.AtomicInteger;

/** Accounts and posted topics of the Discover tests. */
public abstract class DiscoverTestBase extends AppTest {

    /**
     * Every helper registers and logs in with this one password, so logInThroughScreen can sign in
     * any account created here.
     */
    protected static final String PASSWORD = "abc12345";
    /**
     * Counter added to the clock in newMobile, so two calls within the same microsecond still give
     * different numbers.
     */
    private static final AtomicInteger SEQ = new AtomicInteger();

    /** A fresh phone number of this package's range (1395 + 7 digits). */
    protected static String newMobile() {
        // Microseconds plus the counter, reduced to the last seven digits and zero-padded. For
        // example, 123456789012 plus 1 leaves 6789013, which gives "13956789013". The result is
        // always eleven characters.
        return String.format("1395%07d", (System.nanoTime() / 1000 + SEQ.incrementAndGet()) % 10000000);
    }

    /** Registers another person (an author) and returns {mobile, userId, token}. */
    protected static String[] otherUser() throws Exception {
        String mobile = newMobile();
        registerAccount(mobile, PASSWORD);
        // The login answer supplies the id and token, so callers can act as this user through call
        // without any screen.
        JSONObject data = loginAnswer(mobile, PASSWORD);
        return new String[]{mobile, data.getString("userId"), data.getString("token")};
    }

    /** The author posts a text topic in a theme, and the back office approves it; returns its id. */
    protected static String postTopic(String[] author, String themeId, String content) throws Exception {
        return postTopic(author, new JSONObject().put("themeId", themeId).put("content", content));
    }

    /** The author posts a topic with these keys (themeId, content, doctorId, goodsId, multipartType...), approved. */
    protected static String postTopic(String[] author, JSONObject topic) throws Exception {
        // The caller's JSONObject is changed in place: it gains userId and topicType 1, and
        // multipartType stays as given or becomes 3 when absent.
        JSONObject answer = call("media/topic/save", topic.put("userId", author[1]).put("multipartType", topic.optInt("multipartType", 3))
                .put("topicType", 1), author[2]);
        // Any status other than "200" fails the test at once with the whole answer, before the
        // lookup below.
        if (!"200".equals(answer.optString("statusCode"))) {
            throw new AssertionError(answer.toString());
        }
        // The id is not taken from the save answer. Instead the author's first 20 topics are
        // listed and matched by content.
        JSONArray list = call("media/personal/getPersonalTopicInfo", new JSONObject().put("userId", author[1])
                .put("page", 1).put("limit", 20), author[2]).getJSONArray("data");
        for (int i = 0; i < list.length(); i++) {
            // Content must be unique among the author's pending topics, which is why tests append
            // the author's mobile to the text. Only a row still at auditStatus 0 is taken.
            if (list.getJSONObject(i).getString("content").equals(topic.getString("content"))
                    && list.getJSONObject(i).getInt("auditStatus") == 0) {
                String topicId = list.getJSONObject(i).getString("topicId");
                server.approveTopic(topicId);
                return topicId;
            }
        }
        throw new AssertionError("posted topic not found: " + list);
    }

    /** The storage, camera and microphone permissions were granted earlier, as on a used phone. */
    @org.junit.Before
    public void grantPermissions() {
        // Granting these up front lets permission checks pass, so no permission request interrupts
        // the flows under test.
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                android.Manifest.permission.CAMERA, android.Manifest.permission.RECORD_AUDIO);
    }

    /** ClickUtils keeps its last tap time across tests, while each test's clock starts anew. */
    @org.junit.Before
    public void resetTapGuards() throws Exception {
        // Cleared before each test because the field is static and carries over from the previous
        // test.
        resetTapGuard();
        // ButterKnife turns clicks off until a post runs; a test that ended before it ran leaves them off
        java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    /**
     * Zeroing lastClickTime makes the next tap count as the first, whatever the wall clock reads.
     */
    private static void resetTapGuard() throws Exception {
        java.lang.reflect.Field f = com.welnevik.yilian.utils.ClickUtils.class.getDeclaredField("lastClickTime");
        f.setAccessible(true);
        f.setLong(null, 0L);
    }

    /**
     * Registers a new user and logs in through the login screen, up to its start of the main
     * screen (which is not built: screens under test are opened from there as the app opens them).
     */
    protected static Intent signIn(String mobile) throws Exception {
        registerAccount(mobile, PASSWORD);
        return logInThroughScreen(mobile);
    }

    /** Logs an existing account in through the login screen, up to its start of the main screen. */
    protected static Intent logInThroughScreen(String mobile) throws Exception {
        // setup() runs the lifecycle through resume, so the fields and the login button exist
        // before text is typed.
        Activity login = Robolectric.buildActivity(com.welnevik.yilian.activity.LoginActivity.class).setup().get();
        ((android.widget.EditText) login.findViewById(com.welnevik.yilian.R.id.ed_mobile)).setText(mobile);
        ((android.widget.EditText) login.findViewById(com.welnevik.yilian.R.id.ed_password)).setText(PASSWORD);
        tap(login.findViewById(com.welnevik.yilian.R.id.pass_login));
        // One-element holder, because the lambda can only assign through an effectively final
        // reference.
        Intent[] main = new Intent[1];
        waitFor(() -> {
            Intent next = shadowOf(login).getNextStartedActivity();
            // Drains started intents in order, discarding any that are not the main screen, and
            // stops at the first MainActivity intent. Later polls of the condition keep the intent
            // already found.
            while (next != null && main[0] == null) {
                if (next.getComponent() != null && next.getComponent().getClassName().endsWith(".MainActivity")) {
                    main[0] = next;
                }
                next = shadowOf(login).getNextStartedActivity();
            }
            return main[0] != null;
        });
        return main[0];
    }

    /**
     * Signs a new user in and opens the main screen it starts. The window is not laid out as a
     * whole (the home tab's list is not part of these jobs); lists under test are laid out by row().
     */
    protected Activity loginNew(String mobile) throws Exception {
        Intent intent = signIn(mobile);
        // Set before building, so the @After settle runs even if building or settling throws.
        mainOpened = true;
        // Built without visible(), so the window is not laid out until openTab. The controller is
        // kept for that.
        mainController = Robolectric.buildActivity(com.welnevik.yilian.activity.MainActivity.class, intent)
                .create().start().postCreate(null).resume();
        settle();
        return mainController.get();
    }

    /**
     * Null until loginNew runs, so openTab must only follow loginNew.
     */
    private org.robolectric.android.controller.ActivityController<com.welnevik.yilian.activity.MainActivity> mainController;

    /** Taps a tab of the main screen (R.id.ll_discover, R.id.ll_my), then shows the window with it. */
    protected void openTab(int tabId) throws Exception {
        mainController.get().findViewById(tabId).performClick();
        // Idling after the click applies the tab's fragment change before the window is shown and
        // laid out.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        mainController.visible();
        settle();
    }

    private boolean mainOpened;

    /** The main screen's own requests are let finish, so their replies land in this test. */
    @org.junit.After
    public void letMainSettle() throws Exception {
        if (mainOpened) {
            settle();
        }
    }

    /** Builds and runs the started activity, as the host would. */
    protected static <T extends Activity> T open(Class<T> type, Intent intent) throws Exception {
        T screen = Robolectric.buildActivity(type, intent).setup().get();
        settle();
        return screen;
    }

    /** The fragment of the given class shown by the activity, searched through child managers. */
    protected static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        // Searches each top-level fragment depth-first and returns the first resumed match, or
        // null when none is resumed.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            T found = find(f, type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static <T extends Fragment> T find(Fragment f, Class<T> type) {
        if (f == null) {
            return null;
        }
        // A matching but unresumed instance is passed over, and its children are searched instead.
        if (type.isInstance(f) && f.isResumed()) {
            return type.cast(f);
        }
        if (f.isAdded()) {
            for (Fragment c : f.getChildFragmentManager().getFragments()) {
                T found = find(c, type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The row view at the position, after laying the list out as the screen would. */
    protected static android.view.View row(android.support.v7.widget.RecyclerView list, int position) {
        // Exact 1080 by 6000 pixel specs lay out every row that fits in 6000 pixels, not just the
        // few a phone screen shows.
        int w = android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY);
        int h = android.view.View.MeasureSpec.makeMeasureSpec(6000, android.view.View.MeasureSpec.EXACTLY);
        list.measure(w, h);
        list.layout(0, 0, 1080, 6000);
        // A position that did not fit in that height has no view holder here, and the call throws.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Taps a view as a user who waits a moment between taps: ClickUtils drops taps within a second
     * of the last one (by the wall clock), so its guard is cleared first; then the posts of the tap
     * run (ButterKnife re-enables clicks by a post).
     */
    protected static void tap(android.view.View view) throws Exception {
        resetTapGuard();
        view.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** The text of the latest toast (the app's toasts carry their text in R.id.tv_toast). */
    protected static String lastToast() {
        android.widget.Toast toast = org.robolectric.shadows.ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        // The app's custom toast view holds the text in R.id.tv_toast. A toast without that view
        // falls back to Robolectric's recorded text.
        if (toast.getView() != null) {
            android.widget.TextView text = toast.getView().findViewById(com.welnevik.yilian.R.id.tv_toast);
            if (text != null) {
                return text.getText().toString();
            }
        }
        return org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
    }

    /** Whether a shown dialog (CustomDialog) carries this message. */
    protected static boolean dialogShown(String message) {
        for (android.app.Dialog d : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
            // Only dialogs still showing are read, so a dismissed dialog with the same message
            // does not count.
            android.view.View text = d.isShowing() ? d.findViewById(com.welnevik.yilian.R.id.tv_dialog_message) : null;
            if (text instanceof android.widget.TextView && message.equals(((android.widget.TextView) text).getText().toString())) {
                return true;
            }
        }
        return false;
    }

    /** Clicks a button of the latest dialog (CustomDialog's R.id.btn_dialog_positive/negative). */
    protected static void dialogButton(int id) {
        // Acts on the most recently shown dialog, so it belongs right after the tap that opens it.
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        dialog.findViewById(id).performClick();
    }

    /** The last started activity's intent (not consumed), or null. */
    protected static Intent peekStarted(Activity from) {
        // Peeking leaves the intent queued, so a later getNextStartedActivity still returns it.
        return shadowOf(from).peekNextStartedActivity();
    }
}

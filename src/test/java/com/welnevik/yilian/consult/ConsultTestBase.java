/*
 * Gives the consultation tests shared steps on top of AppTest. These cover creating and certifying
 * accounts, signing in either straight through the backend or through the login screen, placing
 * orders, and opening screens with the intents their callers use. The UI helpers tap views, list
 * rows, dialog buttons, date wheels and gallery results, then idle the main looper so the click's
 * work runs before the test reads the screen. Callers drain a screen's started-activity queue with
 * forgetStarted before a tap, so that follow and followImplicit read the screen that this tap
 * started. Sign-in state lives in the app's preferences, and token() and order() read it back from
 * there.
 */
package com.welnevik.yilian.consult;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;

import com.welnevik.yilian.AppTest;
import com.welnevik.yilian.tools.PreferenceUtils;
import com.welnevik.yilian.utils.RSAUtil;
import com.welnevik.yilian.utils.SharePreferenceUtil;

import static org.robolectric.Shadows.shadowOf;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Shared setup of the consultation tests: accounts, the real-name state, screens opened as their callers open them. */
public abstract class ConsultTestBase extends AppTest {

    /**
     * Every account uses this password, so newAccount, signIn and logIn need only the mobile
     * number.
     */
    protected static final String PASSWORD = "abc12345";

    /**
     * Registers an account; when certified, passes the real-name gate through the endpoint the
     * real-name screen calls after the outside ID check (the check itself is the paid Aliyun service).
     */
    protected static String newAccount(String mobile, String idNo) throws Exception {
        // Certification runs only for a non-null idNo, using a fresh login token. A null idNo
        // leaves the account uncertified. The server's user id is returned either way.
        registerAccount(mobile, PASSWORD);
        if (idNo != null) {
            certifyWith(loginAnswer(mobile, PASSWORD).getString("token"), idNo);
        }
        return server.userId(mobile);
    }

    /** Passes the real-name gate of the signed-in app's account (see newAccount). */
    protected static void certify(String idNo) throws Exception {
        certifyWith(token(), idNo);
    }

    private static void certifyWith(String token, String idNo) throws Exception {
        // Sends a fixed name, sex and birth date with the given ID number. Any statusCode other
        // than "200", including a missing one that optString turns into an empty string, fails
        // with the whole answer as the message.
        JSONObject answer = call("app/userArchive/settingCertificationStatusAndInfo", new JSONObject()
                .put("realName", "测试用户").put("idNo", idNo).put("sex", "1").put("birthDate", "1990-01-01"), token);
        if (!"200".equals(answer.optString("statusCode"))) {
            throw new AssertionError(answer.toString());
        }
    }

    /**
     * Signs the account in on the backend and keeps the answer as the login screen keeps it
     * (a faster start than the login screen, for tests whose job begins on a later screen).
     */
    protected static void signIn(String mobile) throws Exception {
        JSONObject d = loginAnswer(mobile, PASSWORD);
        android.content.Context app = RuntimeEnvironment.getApplication();
        // The answer is written to two stores. SharePreferenceUtil under "yilian" is the one
        // token() reads, and PreferenceUtils gets the keys token, userId and mobile. Missing
        // fields are stored as empty strings.
        new SharePreferenceUtil(app, "yilian").setUser(d.optString("username"), d.optString("userId"),
                d.optString("mobile"), d.optString("token"), d.optString("headPortraitUrl"));
        PreferenceUtils.setPrefString(app, "token", d.optString("token"));
        PreferenceUtils.setPrefString(app, "userId", d.optString("userId"));
        PreferenceUtils.setPrefString(app, "mobile", d.optString("mobile"));
    }

    /** The text of the last toast the app showed (ToastUtils puts it in its own view). */
    protected static String lastToast() {
        android.widget.Toast toast = org.robolectric.shadows.ShadowToast.getLatestToast();
        // A toast with its own view is read from tv_toast. With no toast, or a plain one, the text
        // comes from ShadowToast instead.
        if (toast == null || toast.getView() == null) {
            return org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
        }
        return ((android.widget.TextView) toast.getView().findViewById(com.welnevik.yilian.R.id.tv_toast)).getText().toString();
    }

    /** The signed-in app's token. */
    protected static String token() {
        return new SharePreferenceUtil(RuntimeEnvironment.getApplication(), "yilian").getToken();
    }

    /** Places an inquiry order with a chosen doctor as the inquiry form sends it; returns its orderNo. */
    protected static String placeOrder(String doctorId, int itemMethod) throws Exception {
        // Only doctorId and itemMethod vary. The other fields are fixed: an anonymity flag of 2,
        // itemType 2, an empty history and an empty image list. An answer without data makes
        // getJSONObject throw.
        JSONObject answer = call("interrogationOrder/add", new JSONObject().put("illnessDescription", "头晕乏力")
                .put("isAnonymous", 2).put("medicalHistory", "").put("itemType", 2).put("itemMethod", itemMethod)
                .put("doctorId", doctorId).put("visitsImgList", new org.json.JSONArray()), token());
        return answer.getJSONObject("data").getString("orderNo");
    }

    /** Taps the row of a list (RecyclerView or ListView) after laying it out. */
    protected static void tapRow(android.view.ViewGroup list, int position) {
        // The layout comes first so the rows exist. An AdapterView goes through performItemClick,
        // so its item click listener runs, while other lists get performClick on the child.
        // position is a child index, so it must lie among the rows laid out within 4000 pixels.
        list.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(4000, android.view.View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 4000);
        if (list instanceof android.widget.AdapterView) {
            android.widget.AdapterView<?> view = (android.widget.AdapterView<?>) list;
            view.performItemClick(view.getChildAt(position), position, view.getItemIdAtPosition(position));
        } else {
            list.getChildAt(position).performClick();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits until one of the app's message dialogs shows, and returns its message. */
    protected static String dialogMessage() {
        // A one-element array lets the lambda hand out the view it found. waitFor repeats until
        // the latest dialog is showing and has tv_dialog_message.
        android.widget.TextView[] message = new android.widget.TextView[1];
        waitFor(() -> {
            android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
            message[0] = d != null && d.isShowing() ? d.findViewById(com.welnevik.yilian.R.id.tv_dialog_message) : null;
            return message[0] != null;
        });
        return message[0].getText().toString();
    }

    /** Presses a button of the app's CustomDialog that is showing now ("确定" is btn_dialog_negative). */
    protected static void pressDialog(int buttonId) {
        // Does not wait: the dialog must already be the latest shown, otherwise this fails with a
        // NullPointerException.
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        dialog.findViewById(buttonId).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A small photo in the app's cache, as the gallery would hand it over. */
    protected static android.net.Uri photo(String name) throws Exception {
        // Writes a 40×30 red PNG named after name into the cache directory, replacing any earlier
        // file of that name, and returns its file Uri.
        java.io.File file = new java.io.File(RuntimeEnvironment.getApplication().getCacheDir(), name + ".png");
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(android.graphics.Color.RED);
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(file)) {
            bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        return android.net.Uri.fromFile(file);
    }

    /** Answers the pick the screen started last (the gallery) with the given photos. */
    protected static void pickPhotos(Activity screen, android.net.Uri... photos) {
        // Takes the next request started for a result. The first photo is always the intent's
        // data. With more than one photo, a ClipData holds all of them: three photos give the data
        // photos[0] and clip items photos[0], photos[1] and photos[2].
        Intent pick = shadowOf(screen).getNextStartedActivityForResult().intent;
        Intent data = new Intent().setData(photos[0]);
        if (photos.length > 1) {
            android.content.ClipData clip = android.content.ClipData.newRawUri("photos", photos[0]);
            for (int i = 1; i < photos.length; i++) {
                clip.addItem(new android.content.ClipData.Item(photos[i]));
            }
            data.setClipData(clip);
        }
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, data);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Picks the date on the app's date picker dialog that is showing now, and confirms it. */
    protected static void pickDate(int year, int month, int day) {
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        java.util.List<android.widget.NumberPicker> wheels = new java.util.ArrayList<>();
        android.widget.Button[] submit = new android.widget.Button[1];
        // The wheels are collected in view-tree order, so the first three NumberPickers are taken
        // as year, month and day. Each value goes to setValue unchanged.
        collectPicker(dialog.getWindow().getDecorView(), wheels, submit);
        wheels.get(0).setValue(year);
        wheels.get(1).setValue(month);
        wheels.get(2).setValue(day);
        submit[0].performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void collectPicker(android.view.View v, java.util.List<android.widget.NumberPicker> wheels,
                                      android.widget.Button[] submit) {
        // A NumberPicker's own children are not searched.
        if (v instanceof android.widget.NumberPicker) {
            wheels.add((android.widget.NumberPicker) v);
            return;
        }
        // The confirm button is matched by its 确定 label. If several match, the last one in tree
        // order wins.
        if (v instanceof android.widget.Button && "确定".contentEquals(((android.widget.Button) v).getText())) {
            submit[0] = (android.widget.Button) v;
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                collectPicker(((android.view.ViewGroup) v).getChildAt(i), wheels, submit);
            }
        }
    }

    /**
     * Logs in through the login screen, as AppTest.login does, passing over the system requests
     * (permissions) the login screen starts first; returns the main screen.
     */
    protected static Activity logIn(String mobile) throws Exception {
        Activity login = Robolectric.buildActivity(com.welnevik.yilian.activity.LoginActivity.class).setup().get();
        ((android.widget.EditText) login.findViewById(com.welnevik.yilian.R.id.ed_mobile)).setText(mobile);
        ((android.widget.EditText) login.findViewById(com.welnevik.yilian.R.id.ed_password)).setText(PASSWORD);
        // Drains earlier starts before the login tap, so the wait below sees only what the login
        // started.
        forgetStarted(login);
        login.findViewById(com.welnevik.yilian.R.id.pass_login).performClick();
        waitFor(() -> {
            Intent next = shadowOf(login).peekNextStartedActivity();
            // Intents with no component are dropped one by one, and waitFor keeps polling until an
            // explicit intent is queued, which follow then opens.
            while (next != null && next.getComponent() == null) {
                shadowOf(login).getNextStartedActivity();
                next = shadowOf(login).peekNextStartedActivity();
            }
            return next != null;
        });
        return follow(login);
    }

    /** Taps the view, then lets the main looper run (butterknife takes one tap per frame). */
    protected static void tap(Activity screen, int id) {
        screen.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Forgets the screens started so far (permission and settings requests of earlier screens). */
    protected static void forgetStarted(Activity screen) {
        // Each call removes one queued intent, and the loop ends at the first null.
        while (shadowOf(screen).getNextStartedActivity() != null) {
            // drained
        }
    }

    /** The order as the backend holds it, read with the signed-in app's token. */
    protected static JSONObject order(String orderNo) throws Exception {
        // Reads the token from the same store as token().
        String token = new SharePreferenceUtil(RuntimeEnvironment.getApplication(), "yilian").getToken();
        return call("interrogationOrder/getVisitsOrderDetail", new JSONObject().put("orderNo", orderNo), token)
                .getJSONObject("data");
    }

    /** Opens the screen the given one started last, resolving an implicit intent (rong://) as the host does. */
    protected static Activity followImplicit(Activity from) throws Exception {
        // Removes the next started intent. One without a component gets the class the package
        // manager resolves for it. The screen is then built with that intent, set up and settled.
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next.getComponent() == null) {
            ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(next, 0);
            next.setClassName(info.activityInfo.packageName, info.activityInfo.name);
        }
        Activity screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                .asSubclass(Activity.class), next).setup().get();
        settle();
        return screen;
    }

    /** Opens the screen with the intent's extras, as its caller starts it, and lets its first replies arrive. */
    protected static <T extends Activity> T open(Class<T> screen, Intent intent) throws Exception {
        // setClass replaces any component on the intent, so callers pass only the extras.
        intent.setClass(RuntimeEnvironment.getApplication(), screen);
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        settle();
        return activity;
    }
}

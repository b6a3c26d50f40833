/*
 * Shared helpers for Robolectric tests that drive the app's screens directly: signing in through
 * the real login screen, logging a second account in over the server API, laying lists out so
 * their rows bind, reading the last toast, and working dialogs and pickers found by walking the
 * view tree. signIn leaves the session in the app's preference store, and prefs() is how tests
 * read that store back afterwards. connectK2 builds on signIn and must run before any screen that
 * talks to the simulated watch. Clicks and dialog confirmations idle the main looper afterwards,
 * so work the app posted has run before the test checks results.
 */
package com.welnevik.yilian.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.welnevik.yilian.AppTest;
import com.welnevik.yilian.R;
import com.welnevik.yilian.activity.LoginActivity;
import com.welnevik.yilian.activity.MainActivity;
import android.widget.EditText;
import org.robolectric.Robolectric;
import com.welnevik.yilian.utils.SharePreferenceUtil;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** Helpers of the host-launched screens' tests. */
public abstract class HostTest extends AppTest {

    /**
     * Registers a new account and logs in through the login screen, which stores the session and
     * asks for the main screen; returns the login screen (the main screen is not opened).
     */
    protected static Activity signIn(String mobile) throws Exception {
        // The same fixed password is registered and then typed into the login form, so the account
        // is one this screen can log into.
        registerAccount(mobile, "abc12345");
        // granted, so the login screen's update check asks for nothing while the login is in flight
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
        // setup() runs the create, start and resume lifecycle, so the form's views exist before
        // the fields are filled.
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.ed_mobile)).setText(mobile);
        ((EditText) login.findViewById(R.id.ed_password)).setText("abc12345");
        login.findViewById(R.id.pass_login).performClick();
        // Login answers asynchronously; this blocks until the screen has asked to start any
        // activity, then checks which one it was.
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        // Any destination other than the main screen counts as a failed login.
        if (!MainActivity.class.getName().equals(startedActivity(login))) {
            throw new AssertionError("login failed");
        }
        return login;
    }

    /** Registers another account and logs it in as another phone would; returns its token. */
    protected static String otherPhone(String mobile) throws Exception {
        registerAccount(mobile, "abc12345");
        // No screen is driven here; the returned token lets a test call the server as that second
        // user.
        return loginAnswer(mobile, "abc12345").getString("token");
    }

    /** Lays the list out, so its rows are bound. */
    protected static void layout(View list) {
        // Exact 1080x1920 specs give the view a fixed phone-sized frame; without a measure and
        // layout pass a RecyclerView creates no child rows, so there would be nothing to read.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
    }

    /**
     * Opens the preference store named yilian, from which tests read the session token after
     * signIn.
     */
    protected static SharePreferenceUtil prefs() {
        return new SharePreferenceUtil(RuntimeEnvironment.getApplication(), "yilian");
    }

    /** The text of the app's last toast (ToastUtils shows it in its own view), or null. */
    protected static String lastToast() {
        if (ShadowToast.getLatestToast() == null) {
            return null;
        }
        // A custom toast carries its own view, so the text is read from its tv_toast label; a
        // toast with no view, or without that label, falls back to the text the shadow recorded.
        View view = ShadowToast.getLatestToast().getView();
        TextView text = view == null ? null : view.findViewById(R.id.tv_toast);
        return text != null ? text.getText().toString() : ShadowToast.getTextOfLatestToast();
    }

    /** Sets the visible wheels of the open time picker to the values, in order, and submits. */
    protected static void pickTime(int... values) {
        // Only the most recent dialog is searched, so the time picker must be the last dialog
        // shown.
        Dialog dialog = ShadowDialog.getLatestDialog();
        List<View> all = new ArrayList<>();
        // The tree is flattened depth-first in child order, so wheels match values in layout
        // order: pickTime(1, 30) sets the first visible wheel to 1 and the second to 30.
        views(dialog.getWindow().getDecorView(), all);
        int i = 0;
        Button submit = null;
        for (View v : all) {
            // Hidden wheels are skipped, and wheels beyond the number of given values keep their
            // current value.
            if (v instanceof NumberPicker && v.getVisibility() == View.VISIBLE && i < values.length) {
                ((NumberPicker) v).setValue(values[i++]);
            }
            // Each Button found replaces the previous one, so the button clicked is the last
            // Button in tree order.
            if (v instanceof Button) {
                submit = (Button) v;
            }
        }
        submit.performClick();
    }

    /** Picks item `which` of the latest single-choice alert and confirms. */
    protected static void chooseAndConfirm(int which) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        android.widget.ListView list = dialog.getListView();
        // A fresh row is taken from the adapter because the list may never have been laid out; the
        // position also serves as the item id.
        list.performItemClick(list.getAdapter().getView(which, null, list), which, which);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();   // the dialog hands the click on through its handler
    }

    /**
     * Pre-order walk: each parent is added before its children, so the output runs in layout
     * order.
     */
    private static void views(View view, List<View> out) {
        out.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                views(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** Clicks the view, then idles the main looper (butterknife ignores a second click in one frame). */
    protected static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /**
     * Casts the view to TextView, so the id must belong to a TextView or a subclass such as Button
     * or EditText.
     */
    protected static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Logs in, makes the device presenter as the main screen does for the app, and connects the K2
     * watch in range through it.
     */
    protected static void connectK2(String mobile) throws Exception {
        // Called first, before the login screen and the presenter exist.
        hostBindsTheBandService();
        Activity login = signIn(mobile);
        // The login activity is passed as the presenter's context because signIn never opens the
        // main screen.
        com.welnevik.yilian.mvp.entity.MyApplication.getInstance().setDevicePresenter(new com.welnevik.yilian.deviceManager.presenter.DevicePresenter(login));
        shadowOf(android.bluetooth.BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        // The simulated watch keeps its state in static fields shared by all tests, so its message
        // log is emptied and its identity set before connecting; the same MAC is then put into the
        // device model as its IMEI code.
        com.evmero.protocol.SimulatedWatch.messages.clear();
        com.evmero.protocol.SimulatedWatch.mac = "C1:22:33:44:55:66";
        com.evmero.protocol.SimulatedWatch.name = "K2";
        com.welnevik.yilian.deviceManager.model.DeviceModel model = new com.welnevik.yilian.deviceManager.model.DeviceModel();
        model.setRecognitionCode("112");
        model.setDeviceName("K2");
        model.setDeviceImeiCode(com.evmero.protocol.SimulatedWatch.mac);
        com.welnevik.yilian.mvp.entity.MyApplication.getInstance().setDeviceModel(model);
        java.util.concurrent.atomic.AtomicBoolean connected = new java.util.concurrent.atomic.AtomicBoolean();
        // getData is called with 105 and a callback that sets the flag only for a ConnModel
        // reporting a live connection; any other model passed to the callback leaves it unset.
        com.welnevik.yilian.mvp.entity.MyApplication.getInstance().getDevicePresenter().getData(model, 105,
                m -> connected.set(m instanceof com.welnevik.yilian.deviceManager.model.ConnModel
                        && ((com.welnevik.yilian.deviceManager.model.ConnModel) m).isConnection()));
        waitFor(connected::get);
        // Cleared again so messages from the connection handshake do not mix with what the test
        // itself goes on to check.
        com.evmero.protocol.SimulatedWatch.messages.clear();
    }

}

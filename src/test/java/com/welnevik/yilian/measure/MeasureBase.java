/*
 * Helpers the measure tests build on, on top of AppTest: they create uniquely numbered accounts
 * and log them in through the real login screen, open screens with string extras, and drive
 * dialogs, pickers and toasts by walking their view trees. Every interaction that posts work, such
 * as a tap or a dialog answer, idles the main looper afterwards so handlers have run before the
 * test reads the screen. Started screens are read from Robolectric's queue on the starting screen,
 * so helpers that pop from that queue change what a later peek or follow sees.
 */
package com.welnevik.yilian.measure;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.NumberPicker;

import android.widget.EditText;

import com.welnevik.yilian.AppTest;
import com.welnevik.yilian.R;
import com.welnevik.yilian.activity.LoginActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

/** Helpers of the measure tests: a fresh logged-in user, screens opened as their callers open them. */
public abstract class MeasureBase extends AppTest {

    /**
     * Seeded from the clock so separate runs start at different numbers; the atomic increment
     * gives each call in a run its own value.
     */
    private static final AtomicLong NEXT = new AtomicLong(System.nanoTime() % 10000000L);

    /**
     * A new account of its own, logged in through the login screen (which then starts the main
     * screen; the indicator screens are opened as the main screen opens them); returns its number.
     */
    protected static String newUser() throws Exception {
        String mobile = newPhone();
        registerAccount(mobile, "abc12345");
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.ed_mobile)).setText(mobile);
        ((EditText) login.findViewById(R.id.ed_password)).setText("abc12345");
        // The body is empty: each call pops one queued intent, so the loop drains the queue until
        // it returns null.
        while (shadowOf(login).getNextStartedActivity() != null) {
            // screens an earlier test started are not this login's
        }
        tap(login, R.id.pass_login);
        // Login completes asynchronously; only once it has started the next screen is that intent
        // popped, leaving the queue empty for the caller.
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        shadowOf(login).getNextStartedActivity();
        return mobile;
    }

    /** A phone number no other test of the run uses. */
    protected static String newPhone() {
        // E.g. a counter of 1234567 gives 13931234567; the remainder keeps the number at eight
        // digits after "139", and always below 40000000.
        return "139" + String.format("%08d", 30000000 + NEXT.incrementAndGet() % 10000000L);
    }

    /** The preferences the app itself reads and writes (its static helper): user id, token. */
    protected static com.welnevik.yilian.utils.SharePreferenceUtil prefs() {
        return com.welnevik.yilian.base.BaseActivity.spUtils;
    }

    /** Opens a screen with the given extras (as its caller passes them) and lets first replies come. */
    protected static <T extends Activity> T open(Class<T> type, String... extras) throws Exception {
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), type);
        // Extras come in key, value pairs, and an odd last key has no value and is skipped; e.g.
        // open(X.class, "reportId", id) puts one extra.
        for (int i = 0; i + 1 < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        T screen = Robolectric.buildActivity(type, intent).setup().get();
        settle();
        return screen;
    }

    /** Whether the screen has opened the given one; drops other screens it opened before. */
    protected static boolean opened(Activity screen, Class<?> type) {
        Intent next;
        while ((next = shadowOf(screen).peekNextStartedActivity()) != null) {
            // A match is left in the queue for the caller to take; implicit intents and other
            // screens ahead of it are popped and lost.
            if (next.getComponent() != null && type.getName().equals(next.getComponent().getClassName())) {
                return true;
            }
            shadowOf(screen).getNextStartedActivity();
        }
        return false;
    }

    /** Hands the result of a finished screen back to the screen that started it for a result. */
    protected static void giveResult(Activity caller, Activity finished) {
        Intent started = finished.getIntent();
        // The finished screen's own intent serves as the request being answered.
        shadowOf(caller).receiveResult(started, shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
    }

    /** Sets wheels of the latest picker dialog (pairs: wheel index, value) and submits it. */
    protected static void pick(int... values) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        List<View> all = new ArrayList<>();
        walk(dialog.getWindow().getDecorView(), all);
        List<NumberPicker> wheels = new ArrayList<>();
        Button submit = null;
        // Wheels are numbered in tree order, and the last Button found is taken as the submit
        // button; with none, performClick below throws a NullPointerException.
        for (View v : all) {
            if (v instanceof NumberPicker) {
                wheels.add((NumberPicker) v);
            }
            if (v instanceof Button) {
                submit = (Button) v;
            }
        }
        // E.g. pick(0, 5, 2, 30) sets wheel 0 to 5 and wheel 2 to 30; an odd trailing number is
        // ignored.
        for (int i = 0; i + 1 < values.length; i += 2) {
            wheels.get(values[i]).setValue(values[i + 1]);
        }
        submit.performClick();
    }

    /** Taps a view and lets the main looper run (butterknife ignores a tap until it has). */
    protected static void tap(Activity screen, int id) {
        screen.findViewById(id).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** The texts of the latest dialog's views, if it is showing. */
    protected static List<String> dialogTexts() {
        List<String> texts = new ArrayList<>();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // No dialog, or a dismissed one, gives an empty list rather than null.
        if (dialog == null || !dialog.isShowing()) {
            return texts;
        }
        List<View> all = new ArrayList<>();
        walk(dialog.getWindow().getDecorView(), all);
        for (View v : all) {
            if (v instanceof android.widget.TextView) {
                texts.add(((android.widget.TextView) v).getText().toString());
            }
        }
        return texts;
    }

    /** Taps the button of the latest dialog (the app's CustomDialog) that reads the given text. */
    protected static void answerDialog(String button) {
        List<View> all = new ArrayList<>();
        walk(ShadowDialog.getLatestDialog().getWindow().getDecorView(), all);
        for (View v : all) {
            // Buttons are TextViews too, so the first view in tree order whose text matches
            // exactly is clicked, whatever its kind.
            if (v instanceof android.widget.TextView && button.equals(((android.widget.TextView) v).getText().toString())) {
                v.performClick();
                shadowOf(android.os.Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no button " + button);
    }

    /** The text of the app's latest toast (ToastUtils shows its own view). */
    protected static String toast() {
        android.widget.Toast t = org.robolectric.shadows.ShadowToast.getLatestToast();
        // Returns null when no toast was shown or the toast has no custom view to read.
        if (t == null || t.getView() == null) {
            return null;
        }
        return ((android.widget.TextView) t.getView().findViewById(com.welnevik.yilian.R.id.tv_toast)).getText().toString();
    }

    /**
     * Depth-first, each view before its children, so out keeps layout order.
     */
    static void walk(View view, List<View> out) {
        out.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                walk(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}

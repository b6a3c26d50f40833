package com.welnevik.yilian;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.welnevik.yilian.activity.WelcomeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * The README's start command: opens the launcher activity against the backend replacement, lets
 * the splash move on, and prints what the reached screen shows. With -Dstart.mobile and
 * -Dstart.password it first signs that account up on the (fresh, in-memory) backend and logs in
 * through the login screen, so the main screen is reached.
 */
public class StartApp extends AppTest {

    @Test
    public void start() throws Exception {
        Activity screen = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        idleFor(3000);
        screen = follow(screen);
        String mobile = System.getProperty("start.mobile");
        if (mobile != null) {
            String password = System.getProperty("start.password", "abc12345");
            registerAccount(mobile, password);
            ((android.widget.EditText) screen.findViewById(R.id.ed_mobile)).setText(mobile);
            ((android.widget.EditText) screen.findViewById(R.id.ed_password)).setText(password);
            screen.findViewById(R.id.pass_login).performClick();
            Activity login = screen;
            waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
            screen = follow(login);
        }
        System.out.println("Reached " + screen.getClass().getSimpleName() + ":");
        for (String text : visibleTexts(screen)) {
            System.out.println("  " + text);
        }
    }

    /** Opens the activity that the given one started, and lets its first replies arrive. */
    private static Activity follow(Activity from) throws Exception {
        Intent next = shadowOf(from).getNextStartedActivity();
        Activity screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                .asSubclass(Activity.class), next).setup().get();
        long end = System.currentTimeMillis() + 2000;
        while (System.currentTimeMillis() < end) {
            idleFor(50);
            Thread.sleep(50);
        }
        return screen;
    }
}

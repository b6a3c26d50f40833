/*
 * Runs the app from its launcher screen. The splash timer is advanced so the next screen opens.
 * Optionally the account from the system properties is registered and logged in through the login
 * screen. Then the reached screen's class and visible texts are printed.
 */
package com.welnevik.yilian;

import android.app.Activity;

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
        // Advances the looper clock past the splash's 3 s delay, so the splash starts its next
        // screen before follow reads it.
        idleFor(3000);
        screen = follow(screen);
        String mobile = System.getProperty("start.mobile");
        if (mobile != null) {
            // Without start.password, the password defaults to the one accountWearing also
            // registers with.
            String password = System.getProperty("start.password", "abc12345");
            registerAccount(mobile, password);
            // The screen the splash opened is closed, and login builds a fresh login screen of its
            // own.
            screen.finish();
            screen = login(mobile, password);
        }
        System.out.println("Reached " + screen.getClass().getSimpleName() + ":");
        for (String text : visibleTexts(screen)) {
            System.out.println("  " + text);
        }
    }
}

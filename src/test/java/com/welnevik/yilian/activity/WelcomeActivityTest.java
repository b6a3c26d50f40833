/*
 * Checks the splash screen through its timer. The module switches arrive from the backend before
 * anything starts, login opens only once the looper clock passes 3 s, and with a user stored in
 * the yilian preferences the skip button goes straight to the main screen.
 */
package com.welnevik.yilian.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.welnevik.yilian.AppTest;
import com.welnevik.yilian.utils.SharePreferenceUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** the splash loads the module switches, then opens login (fresh install) or main. */
public class WelcomeActivityTest extends AppTest {

    @Test
    public void freshInstallLoadsSwitchesAndOpensLoginAfterThreeSeconds() {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // The switches come from a network reply, so the main looper is run until sysSwitchData
        // has entries.
        waitFor(() -> !WelcomeActivity.sysSwitchData.isEmpty());
        assertTrue(WelcomeActivity.switchState("1010100"));
        assertFalse(WelcomeActivity.switchState("no-such-module"));
        // Before the clock is advanced, nothing has started; startedActivity also removes any
        // intent it finds.
        assertNull(startedActivity(welcome));
        idleFor(3000);
        assertEquals(LoginActivity.class.getName(), startedActivity(welcome));
    }

    @Test
    public void leavingAndReturningWithinThreeSecondsOpensLoginOnce() {
        org.robolectric.android.controller.ActivityController<WelcomeActivity> splash =
                Robolectric.buildActivity(WelcomeActivity.class).setup();
        idleFor(1000);
        // Leaving and coming back 1 s into the 3 s wait must not add a second start. The second
        // startedActivity being null shows that only one intent was queued.
        splash.pause().stop();
        splash.restart().resume();
        idleFor(3000);
        assertEquals(LoginActivity.class.getName(), startedActivity(splash.get()));
        assertNull(startedActivity(splash.get()));
    }

    @Test
    public void signedInUserSkipsToMain() {
        // The signed-in user is stored before the splash is built, so the splash reads it in
        // onCreate.
        new SharePreferenceUtil(RuntimeEnvironment.getApplication(), "yilian").setUser("u", "42", "13800000000", "t", "");
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // The skip button starts the main screen at once, without the looper clock being advanced.
        welcome.findViewById(com.welnevik.yilian.R.id.tv_skip).performClick();
        assertEquals(MainActivity.class.getName(), startedActivity(welcome));
    }
}

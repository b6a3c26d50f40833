/*
 * Checks that a step count from the phone's own sensor reaches both the ongoing notification and
 * the server. SimulatedStepSensor.count sets the reading. The test waits for the app to ask for
 * ForegroundServer with the isSet extra, runs that service by hand from the captured intent, and
 * then inspects the posted notifications.
 */
package com.welnevik.yilian.sport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.today.step.lib.SimulatedStepSensor;
import com.welnevik.yilian.devices.DeviceTest;
import com.welnevik.yilian.service.ForegroundServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class PhoneStepTest extends DeviceTest {

    @Test
    public void phoneStepsShowInTheOngoingNotification() throws Exception {
        // Set before signing in, so the value is in place whenever the app first reads it.
        SimulatedStepSensor.count = 2345;
        Activity main = signIn();
        Intent counter = null;
        // Up to 40 rounds of 5 s idle time, 200 s in all. Each round drains every service start
        // queued so far and keeps only a ForegroundServer intent whose isSet extra is true.
        for (int i = 0; i < 40 && counter == null; i++) {
            idleFor(5000);
            Intent started;
            while ((started = shadowOf(main).getNextStartedService()) != null) {
                if (started.getComponent() != null && ForegroundServer.class.getName().equals(started.getComponent().getClassName())
                        && started.getBooleanExtra("isSet", false)) {
                    counter = started;
                }
            }
        }
        assertTrue("no step service intent", counter != null);
        // Robolectric records service starts without running them, so the captured intent is
        // replayed into a built service; startCommand passes flags 0 and start id 1.
        Robolectric.buildService(ForegroundServer.class, counter).create().startCommand(0, 1);
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        boolean shown = false;
        for (Notification n : shadowOf(nm).getAllNotifications()) {
            CharSequence text = n.extras.getCharSequence(Notification.EXTRA_TEXT);
            shown |= text != null && text.toString().contains("2345");
        }
        assertTrue(shown);

        // the active device (here the phone) keeps reporting, and its steps reach the server
        String token = new com.welnevik.yilian.utils.SharePreferenceUtil(RuntimeEnvironment.getApplication(), "yilian").getToken();
        org.json.JSONObject index = call("user/usersport/getSportIndexData", new org.json.JSONObject(), token);
        assertEquals("2345", index.getJSONObject("data").getString("step"));
    }
}

/*
 * Sends system broadcasts and notification taps to the app's manifest receivers and checks what
 * each one starts or forwards. Boot and unlock broadcasts restart the step service. The step
 * notification opens login or main only while no screen is in front, and push broadcasts show
 * nothing. Ringing calls and incoming SMS reach the simulated watch only after connectK2. The
 * forwarding checks read SimulatedWatch.messages, a static collection of the content sent to the
 * watch.
 */
package com.welnevik.yilian.host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import com.sxr.sdk.ble.keepfit.aidl.IRemoteService;
import com.welnevik.yilian.deviceManager.G36.G36BleService;
import com.welnevik.yilian.deviceManager.presenter.DevicePresenter;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.telephony.TelephonyManager;

import com.evmero.protocol.SimulatedWatch;
import com.evmero.protocol.model.settings.ContentSetting;
import com.welnevik.yilian.activity.LoginActivity;
import com.welnevik.yilian.activity.MainActivity;
import com.welnevik.yilian.deviceManager.model.DeviceModel;
import com.welnevik.yilian.mvp.entity.MyApplication;
import com.welnevik.yilian.service.ForegroundServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

import io.rong.push.notification.PushMessageReceiver;

/** Receivers registered in the manifest, reached by the broadcasts the system sends them. */
public class HostReceiversTest extends HostTest {

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void bootOrUnlockBroadcastRestartsStepService() {
        // Each action must start ForegroundServer on its own, and the started-service queue is
        // read once per action.
        for (String action : new String[]{Intent.ACTION_BOOT_COMPLETED, Intent.ACTION_USER_PRESENT}) {
            app().sendBroadcast(new Intent(action));
            idle();
            Intent started = shadowOf(app()).getNextStartedService();
            assertEquals(ForegroundServer.class.getName(), started.getComponent().getClassName());
        }
    }

    @Test
    public void tapOnStepNotificationOpensLoginOrMainOnlyFromBackground() throws Exception {
        ForegroundServer service = Robolectric.buildService(ForegroundServer.class).create().get();
        // The content intent of the foreground notification is sent directly, as a tap would send
        // it.
        Notification notification = shadowOf(service).getLastForegroundNotification();
        notification.contentIntent.send();
        idle();
        // Without a device model, the tap leads to login.
        assertEquals(LoginActivity.class.getName(), shadowOf(app()).getNextStartedActivity().getComponent().getClassName());

        DeviceModel model = new DeviceModel();
        model.setRecognitionCode("1");
        // Once a device model with a recognition code is set, the same tap leads to the main
        // screen instead.
        MyApplication.getInstance().setDeviceModel(model);
        notification.contentIntent.send();
        idle();
        Intent main = shadowOf(app()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // The start comes from a non-activity context, which Android allows only with
        // FLAG_ACTIVITY_NEW_TASK.
        assertTrue((main.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

        Robolectric.buildActivity(LoginActivity.class).setup();   // the app is in front now
        // Clears the login start left in the queue, so only a start caused by the next tap could
        // show up.
        shadowOf(app()).clearNextStartedActivities();
        notification.contentIntent.send();
        idle();
        assertNull(shadowOf(app()).getNextStartedActivity());
    }

    @Test
    public void rongPushArrivalIsTakenByTheAppWithoutShowingAnything() {
        for (String action : new String[]{PushMessageReceiver.ACTION_ARRIVED, PushMessageReceiver.ACTION_CLICKED}) {
            app().sendBroadcast(new Intent(action).putExtra("targetId", "42").putExtra("pushContent", "你好")
                    .putExtra("pushType", "RONG"));
            idle();
        }
        NotificationManager nm = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
        // Neither arrival nor click posts a notification or starts a screen.
        assertEquals(0, shadowOf(nm).size());
        assertNull(shadowOf(app()).getNextStartedActivity());
    }

    private static ContentSetting lastWatchMessage() {
        return SimulatedWatch.messages.get(SimulatedWatch.messages.size() - 1);
    }

    @Test
    public void ringingCallIsForwardedToTheWatch() throws Exception {
        TelephonyManager tm = (TelephonyManager) app().getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(app()).grantPermissions(android.Manifest.permission.READ_PHONE_STATE,
                android.Manifest.permission.READ_CALL_LOG);
        // no device presenter yet: a ringing call is not forwarded, and nothing breaks
        MyApplication.getInstance().setDevicePresenter(null);
        // The broadcast goes out before the ring, so the receiver is in place when the call state
        // changes.
        app().sendBroadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED));
        idle();
        shadowOf(tm).setCallState(TelephonyManager.CALL_STATE_RINGING, "13812345678");
        idle();
        // Returning to idle ends this call before the device is connected.
        shadowOf(tm).setCallState(TelephonyManager.CALL_STATE_IDLE, null);

        connectK2("13977100011");
        app().sendBroadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED));
        idle();
        shadowOf(tm).setCallState(TelephonyManager.CALL_STATE_RINGING, "13812345678");
        idle();
        // With a device connected, the ring becomes one watch message titled 来电 with the caller's
        // number as its content.
        assertEquals(1, SimulatedWatch.messages.size());
        assertEquals("来电", lastWatchMessage().getTitle());
        assertEquals("13812345678", lastWatchMessage().getContent());
    }

    /** A GSM SMS-DELIVER PDU from +31641600986 reading "Hello World!". */
    private static Intent sms() {
        byte[] pdu = hex("07911326040000F0040B911346610089F60000208062917314080CC8329BFD065DDF72363904");
        // The bytes travel in pdus together with the 3gpp format extra, as the platform's SMS
        // broadcast carries them.
        return new Intent("android.provider.Telephony.SMS_RECEIVED")
                .putExtra("pdus", new Object[]{pdu}).putExtra("format", "3gpp");
    }

    private static byte[] hex(String s) {
        // Two hex digits make one byte, so the array is half the string's length and an odd
        // trailing digit is ignored. The cast keeps values above 7F as negative bytes; FF becomes
        // -1.
        byte[] b = new byte[s.length() / 2];
        for (int i = 0; i < b.length; i++) {
            b[i] = (byte) Integer.parseInt(s.substring(2 * i, 2 * i + 2), 16);
        }
        return b;
    }

    @Test
    public void incomingSmsIsForwardedToTheWatchWithSenderAndText() throws Exception {
        MyApplication.getInstance().setDevicePresenter(null);
        // Cleared first so that the counts below start from zero.
        SimulatedWatch.messages.clear();
        app().sendBroadcast(sms());   // no device presenter: dropped without a crash
        idle();
        assertEquals(0, SimulatedWatch.messages.size());

        connectK2("13977100012");
        app().sendBroadcast(sms());
        idle();
        assertEquals(1, SimulatedWatch.messages.size());
        // The sender becomes the message title and the body becomes its content.
        assertEquals("+31641600986", lastWatchMessage().getTitle());
        assertEquals("Hello World!", lastWatchMessage().getContent());
    }
}

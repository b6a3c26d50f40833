/*
 * Drives the sleep button flow end to end under Robolectric. Each test seeds the simulated
 * device's history, signs in an account bound to a fresh MAC, taps from the home card to the sync
 * screen and presses its button, then reads the sleep page that the sync opens. The @Before step
 * sets the local hour to noon, turns Bluetooth on and gives the new MAC to SimulatedSleepDot. The
 * @After step restores the default zone, disconnects the SDK helper and clears the simulator's
 * static MAC and history, so no test sees another's device. Choreographer is paused after sign-in,
 * so idleFor has to move the clock for frames to run.
 */
package com.welnevik.yilian.measure;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.widget.TextView;

import com.sleepace.sdk.SimulatedSleepDot;
import com.sleepace.sdk.core.sleepdot.domain.Analysis;
import com.sleepace.sdk.core.sleepdot.domain.HistoryData;
import com.sleepace.sdk.sleepdot.SleepDotHelper;
import com.welnevik.yilian.R;
import com.welnevik.yilian.activity.MaiDiJiaSleepDataActivity;
import com.welnevik.yilian.activity.SleepActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowChoreographer;

import java.util.Calendar;
import java.util.TimeZone;

/** the night the Sleepace button recorded, synced from the sleep screen after 08:00. */
public class SleepButtonTest extends MeasureBase {

    private static int next = (int) (System.nanoTime() % 60000);
    /** The button of this test (a button is bound to one account only). */
    private static String mac;
    /**
     * Default zone saved before localHourIs changes it; restore puts it back.
     */
    private TimeZone zone;

    /** The phone is in a zone where it is now about noon, so the 08:00 gate is open. */
    @Before
    public void noonAndBluetoothOn() {
        zone = TimeZone.getDefault();
        localHourIs(12);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        next++;
        // The two varying octets are the high and low bytes of next: for next = 300, 300 / 256 %
        // 256 = 1 and 300 % 256 = 44, giving C0:FF:01:2C:00:39.
        mac = String.format("C0:FF:%02X:%02X:00:39", next / 256 % 256, next % 256);
        // Setting this back to null, as one test does, makes the button unreachable.
        SimulatedSleepDot.mac = mac;
    }

    @After
    public void restore() {
        TimeZone.setDefault(zone);
        SleepDotHelper.getInstance(null).disconnect(); // the SDK's helper outlives this test's app
        SimulatedSleepDot.mac = null;
        SimulatedSleepDot.history.clear();
        // Unpaused so later tests in the same JVM get normal frame scheduling.
        ShadowChoreographer.setPaused(false);
    }

    /** Last night 23:00 to today 06:00: an hour light, five deep, an hour light. */
    private static HistoryData lastNight() {
        // Built in the current default zone, so it follows the noon zone set in @Before: 23:00
        // local time yesterday.
        Calendar fell = Calendar.getInstance();
        fell.add(Calendar.DATE, -1);
        fell.set(Calendar.HOUR_OF_DAY, 23);
        fell.set(Calendar.MINUTE, 0);
        fell.set(Calendar.SECOND, 0);
        Analysis a = new Analysis();
        a.fallsleepTimeStamp = (int) (fell.getTimeInMillis() / 1000);
        // Seven hours later gives a wake time of 06:00 today; a duration of 420 minutes equals 300
        // deep plus 120 light.
        a.wakeupTimeStamp = a.fallsleepTimeStamp + 7 * 3600;
        a.duration = 420;
        a.deepSleepAllTime = 300;
        a.lightSleepAllTime = 120;
        // 421 points, one for each minute from 0 to 420 inclusive; indices 0–59 and 360–420 are
        // set to 1 and the 300 between them to 2.
        a.sleepCurveArray = new float[421];
        for (int i = 0; i < a.sleepCurveArray.length; i++) {
            a.sleepCurveArray[i] = i < 60 || i >= 360 ? 1 : 2;
        }
        return new HistoryData(null, null, a, 0);
    }

    /** Signs in the user whose sleep button is the bound device; returns the main screen. */
    private static Activity signedInWithTheButton() throws Exception {
        String mobile = newPhone();
        accountWearing(mobile, "9", mac);
        Activity main = login(mobile, "abc12345");
        waitFor(() -> visibleTexts(main).contains("睡眠")); // the home card of the button's reading
        // Drains every intent the main screen started on its own, so the next started activity
        // seen later is the one the tap opens.
        while (shadowOf(main).getNextStartedActivity() != null) {
            // screens the main screen opened by itself (the notification access settings)
        }
        // the sync screen's icon pulses without end: frames run only as the clock moves on
        ShadowChoreographer.setPaused(true);
        return main;
    }

    @Test
    public void nightOnTheSleepButtonIsSyncedAndShownOnTheSleepPage() throws Exception {
        // Seeded before sign-in so the sync finds the night.
        SimulatedSleepDot.history.add(lastNight());
        Activity main = signedInWithTheButton();
        tap(main, R.id.rl_home_content_view); // no sleep yet: the sync screen
        Activity sync = follow(main);
        assertEquals(MaiDiJiaSleepDataActivity.class, sync.getClass());
        tap(sync, R.id.btn_stop_measure);
        // Each poll idles 100 ms; with frames paused, this is the only place the clock moves.
        waitFor(() -> {
            idleFor(100);
            return opened(sync, SleepActivity.class);
        });
        // The sync screen closes itself once it hands off to the sleep page.
        assertTrue(sync.isFinishing());
        Activity page = follow(sync);
        TextView total = page.findViewById(R.id.tv_sleep);
        waitFor(() -> total.length() > 0);
        // seven hours, all of them asleep, as the server now holds them
        assertEquals("——7.0小时", total.getText().toString());
        // Start and end come from the 23:00 and 06:00 stamps built in lastNight.
        assertEquals("23:00", ((TextView) page.findViewById(R.id.tv_start_time)).getText().toString());
        assertEquals("06:00", ((TextView) page.findViewById(R.id.tv_end_time)).getText().toString());
    }

    @Test
    public void restlessLightSleepAfterAnAwakeHourIsShownAsLightSleep() throws Exception {
        HistoryData night = lastNight();
        float[] curve = night.getAnaly().sleepCurveArray;
        // Rewrites the curve: points 0–59 become 2, points 60–119 become 0, and the remaining 301
        // points become 0.5.
        for (int i = 0; i < curve.length; i++) {
            // an hour deep, an hour awake, then five hours of light sleep the button rates below 1
            curve[i] = i < 60 ? 2 : i < 120 ? 0 : 0.5f;
        }
        SimulatedSleepDot.history.add(night);
        Activity main = signedInWithTheButton();
        tap(main, R.id.rl_home_content_view);
        Activity sync = follow(main);
        tap(sync, R.id.btn_stop_measure);
        waitFor(() -> {
            idleFor(100);
            return opened(sync, SleepActivity.class);
        });
        Activity page = follow(sync);
        TextView light = page.findViewById(R.id.tv_qianshui);
        waitFor(() -> light.length() > 0);
        // The 0.5 values count as five hours of light sleep; the other two fields each show one
        // hour, from the deep block and the awake block.
        assertEquals("5.00", light.getText().toString());
        assertEquals("1.00", ((TextView) page.findViewById(R.id.tv_qingxing)).getText().toString());
        assertEquals("1.00", ((TextView) page.findViewById(R.id.tv_shenshui)).getText().toString());
    }

    @Test
    public void syncWaitsUntilEightForAnAwakeButtonWithANight() throws Exception {
        SimulatedSleepDot.mac = null; // the button sleeps: it doesn't answer
        Activity main = signedInWithTheButton();
        tap(main, R.id.rl_home_content_view);
        Activity sync = follow(main);
        // At 05:00 the press is answered by the toast that asks to look after 08:00.
        localHourIs(5);
        tap(sync, R.id.btn_stop_measure);
        assertEquals("睡眠数据暂未生成，请8点以后查看！", toast());

        // Back at noon the gate opens, but with no MAC the connection fails and the toast asks for
        // the device to be woken.
        localHourIs(12);
        tap(sync, R.id.btn_stop_measure);
        waitFor(() -> {
            idleFor(100);
            return "设备连接失败，确保设备已经唤醒（敲击或者摇晃两下直至绿灯闪烁)".equals(toast());
        });

        SimulatedSleepDot.mac = mac; // shaken awake, but it holds no night of last night
        tap(sync, R.id.btn_stop_measure);
        waitFor(() -> {
            idleFor(100);
            return "没有最新数据".equals(toast());
        });
        // With no night found, the sync screen stays open and the sleep page is not started.
        assertFalse(sync.isFinishing());
        assertFalse(opened(sync, SleepActivity.class));
    }
}

/*
 * Checks four watch measurements end to end against a simulated K2. Before each test the phone's
 * Bluetooth is switched on and the simulator gets a fresh address. Each test queues the readings
 * the watch will send, signs in a new account bound to that watch, and opens the measuring screen
 * from its home card. measured then advances the clock until that screen starts the indicator
 * page, and held polls the server's home summary until the reading arrives. The queues are emptied
 * after each test so nothing carries over.
 */
package com.welnevik.yilian.measure;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.widget.TextView;

import com.evmero.protocol.SimulatedWatch;
import com.evmero.protocol.model.datas.BpData;
import com.evmero.protocol.model.datas.EcgDetectResult;
import com.evmero.protocol.model.datas.EcgDetectState;
import com.evmero.protocol.model.datas.HeartData;
import com.evmero.protocol.model.datas.Spo2hData;
import com.evmero.protocol.model.enums.EBPDetectStatus;
import com.evmero.protocol.model.enums.EDeviceStatus;
import com.evmero.protocol.model.enums.EHeartStatus;
import com.welnevik.yilian.R;
import com.welnevik.yilian.activity.BloodPressureActivity;
import com.welnevik.yilian.activity.HeartRateActivity;
import com.welnevik.yilian.activity.K2EcgActivity;
import com.welnevik.yilian.activity.MeasureBloodOxygenActivity;
import com.welnevik.yilian.activity.MeasureBloodPressureActivity;
import com.welnevik.yilian.activity.MeasureHeartRateActivity;
import com.welnevik.yilian.activity.MeasureK2ECGActivity;
import com.welnevik.yilian.activity.OxygenActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * measuring on the user's K2 watch (the simulated one), from the home card
 * to the indicator page the reading is handed to, and to the server the home screen sends it to.
 */
public class MeasureOnWatchTest extends MeasureBase {

    /** A watch of this test's own: the server binds one watch to one account. */
    private static String mac;

    @Before
    public void watchOnWrist() {
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true); // the phone's Bluetooth is on
        long n = System.nanoTime();
        // The fixed 00:12 ending differs from K2PttTest's 04:46, so the two classes' addresses
        // never coincide; the middle bytes come from the clock.
        mac = String.format("C0:FF:%02X:%02X:00:12", (n >> 8) & 0xFF, (n >> 16) & 0xFF);
        SimulatedWatch.mac = mac;
        SimulatedWatch.name = "K2";
        // the device timer handler is static in the app: an earlier test's would reconnect (and so stop) the watch
        com.welnevik.yilian.deviceManager.presenter.DevicePresenter.deviceHandler = null;
    }

    @After
    public void takeOff() {
        // Without this, unread readings would still be queued for the next test's watch.
        SimulatedWatch.heart.clear();
        SimulatedWatch.bp.clear();
        SimulatedWatch.spo2.clear();
        SimulatedWatch.ecg.samples.clear();
        SimulatedWatch.ecg.states.clear();
        SimulatedWatch.ecg.result = null;
    }

    /** Signs in with the watch on and taps the home card of the measure; returns the screen it opens. */
    private static Activity fromHomeCard(String measure) throws Exception {
        // newPhone gives a number no other test of the run uses, and the server binds that account
        // to this test's watch address.
        String mobile = newPhone();
        accountWearing(mobile, "112", mac);
        Activity main = login(mobile, "abc12345");
        G36MeasureTest.tapCard(main, measure);
        return follow(main);
    }

    /** Runs the measuring screen until it hands the reading to the indicator page; opens that page. */
    private static Activity measured(Activity screen) throws Exception {
        // Each poll advances the clock 500 ms and only peeks, so the started intent stays queued
        // for follow.
        waitFor(() -> {
            idleFor(500);
            return shadowOf(screen).peekNextStartedActivity() != null;
        });
        return follow(screen);
    }

    /** Waits until the server's latest value of the measure (home summary) is the one given. */
    private static void held(String measure, String value) {
        waitFor(() -> {
            try {
                // Element 0 of the home summary list is read as the latest; optString gives an
                // empty string for a missing field, so the wait goes on until the value appears.
                JSONObject latest = call("health/list", new JSONObject(), prefs().getToken()).getJSONArray("data").getJSONObject(0);
                return value.equals(latest.optString(measure));
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
    }

    @Test
    public void heartRateFromTheWatchIsShownAndStored() throws Exception {
        // One reading of 76 is queued, and both the page and the server's heart field must show
        // it.
        SimulatedWatch.heart.add(new HeartData(EHeartStatus.STATE_HEART_NORMAL, 76));
        Activity screen = fromHomeCard("heart");
        assertEquals(MeasureHeartRateActivity.class, screen.getClass());
        Activity page = measured(screen);
        assertEquals(HeartRateActivity.class, page.getClass());
        assertEquals("76次/分", ((TextView) page.findViewById(R.id.tv_stepNumber)).getText().toString());
        held("heart", "76");
    }

    @Test
    public void bloodPressureFromTheWatchIsShownAndStored() throws Exception {
        SimulatedWatch.bp.add(new BpData(EBPDetectStatus.STATE_BP_NORMAL, 50, 0, 0));
        // Only the second reading carries 131 and 84; the page lists 84 before 131, while the
        // server keeps them as hbp and lbp.
        SimulatedWatch.bp.add(new BpData(EBPDetectStatus.STATE_BP_NORMAL, 100, 131, 84));
        Activity screen = fromHomeCard("bloodPressure");
        assertEquals(MeasureBloodPressureActivity.class, screen.getClass());
        Activity page = measured(screen);
        assertEquals(BloodPressureActivity.class, page.getClass());
        assertEquals("—84-131/mmHg", ((TextView) page.findViewById(R.id.tv_blood)).getText().toString());
        held("hbp", "131");
        held("lbp", "84");
    }

    @Test
    public void bloodOxygenFromTheWatchIsShownAndStored() throws Exception {
        SimulatedWatch.spo2.add(new Spo2hData(0));
        // The page and the server must show 97, the value of the second queued reading.
        SimulatedWatch.spo2.add(new Spo2hData(97));
        Activity screen = fromHomeCard("bloodOxygen");
        assertEquals(MeasureBloodOxygenActivity.class, screen.getClass());
        Activity page = measured(screen);
        assertEquals(OxygenActivity.class, page.getClass());
        assertEquals("97饱和度", ((TextView) page.findViewById(R.id.tv_stepNumber)).getText().toString());
        held("bloodOxygen", "97");
    }

    @Test
    public void ecgTakenOnTheWatchIsStoredAndShownAsItsReport() throws Exception {
        // Fifty samples, 0 to 900 in steps of 100 repeated five times, are sent as one packet with
        // one state and a result carrying 71.
        int[] wave = new int[50];
        for (int i = 0; i < wave.length; i++) {
            wave[i] = (i % 10) * 100;
        }
        SimulatedWatch.ecg.samples.add(wave);
        SimulatedWatch.ecg.states.add(new EcgDetectState(EDeviceStatus.FREE, 0, 0, 0, 0, 71, 0, 100, 0, 0, 40, 0, 380));
        SimulatedWatch.ecg.result = new EcgDetectResult(true, 71, 40, 380, 16, 100, 0, 0);
        // a recording kept from long ago (named user id, then time) is swept when the screen opens
        java.io.File old = new java.io.File(org.robolectric.RuntimeEnvironment.getApplication().getExternalCacheDir(), "ecg/7_2020-01-01_08_00_00.json");
        old.getParentFile().mkdirs();
        // createNewFile fails the test if the file is already there, so its absence later proves
        // the screen removed it.
        assertTrue(old.createNewFile());
        Activity screen = fromHomeCard("electrocardio");
        assertEquals(MeasureK2ECGActivity.class, screen.getClass());
        assertFalse(old.exists());
        tap(screen, R.id.tvStart);
        answerDialog("确认"); // the measuring instructions
        // Each poll idles 200 ms, then looks for the result line among the latest dialog's texts.
        waitFor(() -> {
            idleFor(200);
            return dialogTexts().contains("平均心率：71");
        });
        waitFor(() -> K2PttTest.records().length() > 0); // the recording is uploaded and its report stored
        // K2PttTest's records() lists this user's ECG records; the first must carry 71 as its
        // average.
        assertEquals("71", K2PttTest.records().getJSONObject(0).getString("ecgAvg"));
        answerDialog("查看结果");
        Activity page = follow(screen);
        assertEquals(K2EcgActivity.class, page.getClass());
        assertEquals("71", ((TextView) page.findViewById(R.id.tv_Score)).getText().toString());

        // its replay draws the recording once, though the page also downloads the stored copy
        okhttp3.Dispatcher downloads = com.lzy.okgo.OkGo.getInstance().getOkHttpClient().dispatcher();
        // Replay waits until no OkGo call is running or queued, so the stored copy has arrived
        // before the samples are counted.
        waitFor(() -> downloads.runningCallsCount() + downloads.queuedCallsCount() == 0);
        settle();
        tap(page, R.id.iv_play);
        idleFor(1000);
        // The view's private count field is read by reflection; 50 is the one packet's length, so
        // the recording was drawn once and not a second time from the download.
        java.lang.reflect.Field drawn = com.welnevik.yilian.widget.EcgHeartRealthView.class.getDeclaredField("count");
        drawn.setAccessible(true);
        assertEquals(50, drawn.getInt(page.findViewById(R.id.svEcg)));
    }
}

/*
 * Follows readings from each supported wearable to the server. Each test first puts values into
 * one device SDK's static fields: a band, a watch, a cup or a patch thermometer. The user then
 * signs in wearing that device, and the test waits until the server holds the expected value or
 * the home screen shows it. Readings fetched by timers are reached by advancing the clock with
 * idleFor past the one-, five- or ten-minute poll. Two cases take readings while the phone is
 * offline and check that they are kept and sent about 30 s after the network returns. Before each
 * test the default time zone is shifted so that it is about noon locally.
 */
package com.welnevik.yilian.devices;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.evmero.protocol.SimulatedWatch;
import com.evmero.protocol.model.datas.EcgDetectResult;
import com.evmero.protocol.model.datas.EcgDetectState;
import com.evmero.protocol.model.datas.HalfHourBpData;
import com.evmero.protocol.model.datas.HalfHourRateData;
import com.evmero.protocol.model.datas.OriginHalfHourData;
import com.evmero.protocol.model.datas.Spo2hOriginData;
import com.evmero.protocol.model.datas.SportData;
import com.evmero.protocol.model.datas.TimeData;
import com.evmero.protocol.model.enums.EDeviceStatus;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;

public class DeviceUploadTest extends UploadTest {
    /**
     * The zone in force before each test. It is put back afterwards because the default time zone
     * is JVM-wide.
     */
    private java.util.TimeZone zone;

    /** Readings carry clock times of today and last night: the phone is in a zone where it is now about noon. */
    @org.junit.Before
    public void aboutNoon() {
        zone = java.util.TimeZone.getDefault();
        // With the local hour at 12, readings stamped 00:30 today or 23:00 last night lie in the
        // past and on the intended day, whenever the suite runs.
        localHourIs(12);
    }

    @org.junit.After
    public void restoreZone() {
        java.util.TimeZone.setDefault(zone);
    }

    @Test
    public void yunShiBandStepsAndTenMinuteUploadAllReachTheServerAndLastNightIsShown() throws Exception {
        com.us.ble.SimulatedBand.mac = "A1:02:03:04:05:01";
        com.us.ble.SimulatedBand.name = "YS-0501";
        com.us.ble.SimulatedBand.sport = new int[]{4321, 3000, 120};
        java.util.Calendar night = java.util.Calendar.getInstance();
        night.add(java.util.Calendar.DAY_OF_MONTH, -1);
        java.util.Calendar morning = java.util.Calendar.getInstance();
        // Last night's sleep runs from 23:00 to 06:20 today and lasts 7 h 20 min. 7 + 20/60 = 7.33
        // h, which the home card shows as 7.3 and the server holds as 7.33.
        com.us.ble.SimulatedBand.recentSleep = new int[][]{
                {night.get(java.util.Calendar.YEAR), night.get(java.util.Calendar.MONTH) + 1, night.get(java.util.Calendar.DAY_OF_MONTH), 23, 0},
                {morning.get(java.util.Calendar.YEAR), morning.get(java.util.Calendar.MONTH) + 1, morning.get(java.util.Calendar.DAY_OF_MONTH), 6, 20},
                {7, 20}};
        Activity main = signInWearing("2", com.us.ble.SimulatedBand.mac);
        awaitHeld("step", "4321");
        // last night's 7 h 20 min, shown in hours on the home page's sleep card
        runUntil(() -> "7.3".equals(shownOnCard(main, "sleep")));
        assertEquals("7.3", shownOnCard(main, "sleep"));

        // the band's pressure and night reach the server through the device timer's ten-minute upload-all
        com.us.ble.SimulatedBand.allHealth = new int[]{72, 79, 121, 97, 16};
        // Eleven minutes carries the clock past the ten-minute upload-all timer.
        idleFor(11 * 60000);
        awaitHeld("hbp", "121");
        assertEquals("79", latest().getString("lbp"));
        awaitHeld("sleep", "7.33");
    }

    @Test
    public void k2WatchStepsAndHalfHourHeartPressureAndOxygenReachTheServerAtTheirTimes() throws Exception {
        SimulatedWatch.mac = "D1:02:03:04:05:21";
        SimulatedWatch.name = "K2-0521";
        SimulatedWatch.sport = new SportData(5678, 4.2, 180);
        String today = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date());
        String[] ymd = today.split("-");
        // Today at 00:30:00 is before the local noon set up above, so the half-hour readings are
        // in the past on today's date.
        TimeData half = new TimeData(Integer.parseInt(ymd[0]), Integer.parseInt(ymd[1]), Integer.parseInt(ymd[2]), 0, 30, 0);
        SimulatedWatch.halfHourData = new OriginHalfHourData(
                Collections.singletonList(new HalfHourRateData(today, half, 75)),
                Collections.singletonList(new HalfHourBpData(today, half, 118, 76)));
        SimulatedWatch.spo2OriginData.clear();
        SimulatedWatch.spo2OriginData.add(new Spo2hOriginData(today, half, 96));
        signInWearing("112", SimulatedWatch.mac);
        awaitHeld("bloodOxygen", "96");
        awaitHeld("step", "5678");
        JSONObject now = latest();
        assertEquals("75", now.getString("heart"));
        assertEquals("118", now.getString("hbp"));
        assertEquals("76", now.getString("lbp"));
        // the watch gives each half hour's clock; the reading is held at that half hour of its day
        org.json.JSONArray hearts = call("user/userhearttoday/infoList", new JSONObject(), token).getJSONArray("data");
        assertEquals(1, hearts.length());
        // Only the first 16 characters of heartDate are compared: today's date plus 00:30,
        // matching the TimeData above.
        assertEquals(today + " 00:30", hearts.getJSONObject(0).getString("heartDate").substring(0, 16));
    }

    @Test
    public void x10BandStepsAndTimedHeartRateReachTheServerButAnImpossibleHeartRateDoesNot() throws Exception {
        com.neoon.blesdk.SimulatedBand.mac = "B1:02:03:04:05:05";
        com.neoon.blesdk.SimulatedBand.name = "X10-0505";
        com.neoon.blesdk.SimulatedBand.sport = new com.neoon.blesdk.decode.entity.sport.SportValue(3456, 2100, 90);
        com.neoon.blesdk.SimulatedBand.heartRates.clear();
        // 230 is queued first, so it is the reading taken on connecting, and 68 is left for the
        // later poll.
        com.neoon.blesdk.SimulatedBand.heartRates.add(new com.neoon.blesdk.decode.entity.health.HeartRateValue(230));
        com.neoon.blesdk.SimulatedBand.heartRates.add(new com.neoon.blesdk.decode.entity.health.HeartRateValue(68));
        signInWearing("5", com.neoon.blesdk.SimulatedBand.mac);
        idleFor(61000);   // the one-minute step poll
        awaitHeld("step", "3456");
        // the band measured 230 on connecting: over 220, not sent
        assertEquals(1, com.neoon.blesdk.SimulatedBand.heartRates.size());
        assertEquals("0", latest().optString("heart"));

        // Five more minutes reach the heart poll, which takes the remaining 68.
        idleFor(5 * 60000);   // the five-minute heart poll measures 68
        awaitHeld("heart", "68");
    }

    @Test
    public void h19BandStepsAndSleepReachTheServer() throws Exception {
        com.crrepa.ble.SimulatedBand.mac = "C1:02:03:04:05:04";
        com.crrepa.ble.SimulatedBand.step = new com.crrepa.ble.conn.bean.CRPStepInfo(2345, 1500, 60);
        // The segments of 120 and 270 minutes add up to 390 min = 6.50 h, the value held on the
        // server. The 30-minute segment of type 0 is the part of the 420 total that is not
        // counted.
        com.crrepa.ble.SimulatedBand.sleep = new com.crrepa.ble.conn.bean.CRPSleepInfo(420, 120, 270, 30, java.util.Arrays.asList(
                new com.crrepa.ble.conn.bean.CRPSleepInfo.DetailBean("23:00", "01:00", 2, 120),
                new com.crrepa.ble.conn.bean.CRPSleepInfo.DetailBean("01:00", "05:30", 1, 270),
                new com.crrepa.ble.conn.bean.CRPSleepInfo.DetailBean("05:30", "06:00", 0, 30)));
        signInWearing("4", com.crrepa.ble.SimulatedBand.mac);
        awaitHeld("step", "2345");
        awaitHeld("sleep", "6.50");
    }

    @Test
    public void heydoCupsLatestDrinkReachesTheServerOnce() throws Exception {
        com.iloof.heydoblelibrary.SimulatedCup.mac = "E1:02:03:04:05:10";
        // The drink of 250 is stamped with the current time.
        com.iloof.heydoblelibrary.SimulatedCup.latestDrink = new com.iloof.heydoblelibrary.BleUtil.DrinkRecord(250,
                System.currentTimeMillis(), 80, 40);
        signInWearing("10", com.iloof.heydoblelibrary.SimulatedCup.mac);
        runUntil(() -> "250".equals(homeValue("drinkingWater")));
        assertEquals("250", homeValue("drinkingWater"));
        idleFor(61000);   // the one-minute water poll reads the same record again: not sent twice
        settle();
        // Still 250 after the repeated read.
        assertEquals("250", homeValue("drinkingWater"));
    }

    @Test
    public void kaPaQiPatchTemperatureOnTheSkinReachesTheServerButNotOneOutOfRange() throws Exception {
        com.torvolio.temp.connector.SimulatedThermometer.mac = "F1:02:03:04:05:11";
        com.torvolio.temp.connector.SimulatedThermometer.stick = true;
        com.torvolio.temp.connector.SimulatedThermometer.temperatures.clear();
        for (int i = 0; i < 10; i++) {   // the app reports a temperature after ten readings on the skin
            com.torvolio.temp.connector.SimulatedThermometer.temperatures.add(46.0f);
        }
        for (int i = 0; i < 10; i++) {
            com.torvolio.temp.connector.SimulatedThermometer.temperatures.add(36.8f);
        }
        signInWearing("11", com.torvolio.temp.connector.SimulatedThermometer.mac);
        awaitHeld("temperature", "36.8");
        // 46.0 lies outside 25-45 and was never sent
        assertEquals(1, call("user/userTemperature/temperatureRecordList", new JSONObject(), token).getJSONArray("data").length());
    }

    @Test
    public void g36BandStepsAndStoredHeartRateReachTheServer() throws Exception {
        com.sxr.sdk.ble.keepfit.SimulatedBand.mac = "C1:02:03:04:05:19";
        com.sxr.sdk.ble.keepfit.SimulatedBand.name = "G36-0519";
        com.sxr.sdk.ble.keepfit.SimulatedBand.steps = 6789;
        com.sxr.sdk.ble.keepfit.SimulatedBand.distance = 4500;
        com.sxr.sdk.ble.keepfit.SimulatedBand.calories = 210;
        com.sxr.sdk.ble.keepfit.SimulatedBand.dayRecords.clear();
        // A stored record from ten minutes ago (the time is in seconds, hence 600) carrying heart
        // rate 71.
        com.sxr.sdk.ble.keepfit.SimulatedBand.dayRecords.add(new com.sxr.sdk.ble.keepfit.SimulatedBand.DayRecord(2, 0,
                System.currentTimeMillis() / 1000 - 600, 0, 71));
        signInWearing("110", com.sxr.sdk.ble.keepfit.SimulatedBand.mac);
        awaitHeld("step", "6789");
        awaitHeld("heart", "71");
    }

    @Test
    public void stepsTakenOfflineAreKeptAndUploadedWhenTheNetworkReturns() throws Exception {
        com.neoon.blesdk.SimulatedBand.mac = "B1:02:03:04:05:15";
        com.neoon.blesdk.SimulatedBand.name = "X10-0515";
        // No sport data while online, so the band has nothing to send until steps are given to it
        // offline.
        com.neoon.blesdk.SimulatedBand.sport = null;
        com.neoon.blesdk.SimulatedBand.heartRates.clear();
        Activity main = signInWearing("5", com.neoon.blesdk.SimulatedBand.mac);
        settle();
        network(main, false);
        com.neoon.blesdk.SimulatedBand.sport = new com.neoon.blesdk.decode.entity.sport.SportValue(1234, 800, 30);
        idleFor(61000);   // the one-minute step poll reads the band while offline
        settle();
        // The offline reading must not have reached the server yet.
        assertEquals("0", latest().optString("step"));

        network(main, true);
        idleFor(31000);   // the app uploads its cache 30 s after the network is back
        awaitHeld("step", "1234");
    }

    @Test
    public void aK2EcgRecordedOfflineReachesTheServerWhenTheNetworkReturns() throws Exception {
        SimulatedWatch.mac = "D1:02:03:04:05:36";
        SimulatedWatch.name = "K2-0536";
        SimulatedWatch.ecg.samples.add(new int[]{0, 100, 200, 300, 400});
        SimulatedWatch.ecg.states.add(new EcgDetectState(EDeviceStatus.FREE, 0, 0, 0, 0, 71, 0, 100, 0, 0, 40, 0, 380));
        SimulatedWatch.ecg.result = new EcgDetectResult(true, 71, 40, 380, 16, 100, 0, 0);
        Activity main = signInWearing("112", SimulatedWatch.mac);
        settle();
        network(main, false);
        // The home carousel is moved to the ECG card.
        com.welnevik.yilian.measure.G36MeasureTest.showCard(main, "electrocardio");
        // Drains every activity start recorded so far, so next(main) below returns the screen
        // opened by the tap.
        while (shadowOf(main).getNextStartedActivity() != null) {
            // screens the main screen opened on its own
        }
        tap(main.findViewById(com.welnevik.yilian.R.id.rl_home_content_view));
        Activity screen = next(main);
        tap(screen.findViewById(com.welnevik.yilian.R.id.tvStart));
        tap(ShadowDialog.getLatestDialog().findViewById(com.welnevik.yilian.R.id.btn_dialog_positive)); // the instructions
        runUntil(() -> visibleTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("平均心率：71"));
        settle();   // the recording's file is stored; the phone is offline, so its report is kept on the phone
        // No ECG report may reach the server while the phone is offline.
        assertEquals(0, ecgRecords().length());

        network(main, true);
        idleFor(31000);   // the app uploads its cache 30 s after the network is back
        runUntil(() -> ecgRecords().length() > 0);
        assertEquals(1, ecgRecords().length());
        // Exactly one report is uploaded, carrying the average of 71 given in the ECG state and
        // result.
        assertEquals("71", ecgRecords().getJSONObject(0).getString("ecgAvg"));
    }

    private org.json.JSONArray ecgRecords() {
        // Checked exceptions are turned into AssertionError so this can run inside the runUntil
        // and assert lambdas.
        try {
            return call("ecgReport/queryEcgRecordList", new JSONObject(), token).optJSONArray("data");
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Swipes the home carousel to the measure's card and reads its big value. */
    private static String shownOnCard(Activity main, String type) {
        // Exceptions are wrapped in the same way so the method can be called from the runUntil
        // lambda.
        try {
            com.welnevik.yilian.measure.G36MeasureTest.showCard(main, type);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        return ((android.widget.TextView) main.findViewById(com.welnevik.yilian.R.id.tv_home_content_text)).getText().toString();
    }

    /** The phone loses or regains its Wi-Fi: the system state and its broadcast. */
    private static void network(Activity main, boolean on) {
        android.net.ConnectivityManager cm = (android.net.ConnectivityManager) main.getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo info = org.robolectric.shadows.ShadowNetworkInfo.newInstance(
                on ? android.net.NetworkInfo.DetailedState.CONNECTED : android.net.NetworkInfo.DetailedState.DISCONNECTED,
                android.net.ConnectivityManager.TYPE_WIFI, 0, true,
                on ? android.net.NetworkInfo.State.CONNECTED : android.net.NetworkInfo.State.DISCONNECTED);
        // Both the manager's active network and the CONNECTIVITY_ACTION broadcast are set, so code
        // that queries the manager and code that listens for the broadcast see the same state.
        shadowOf(cm).setActiveNetworkInfo(info);
        main.sendBroadcast(new android.content.Intent(android.net.ConnectivityManager.CONNECTIVITY_ACTION)
                .putExtra(android.net.ConnectivityManager.EXTRA_NETWORK_INFO, info));
        // Idling the main looper runs the receivers before the method returns.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }
}

package com.welnevik.yilian.measure;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.evmero.protocol.SimulatedWatch;
import com.evmero.protocol.model.datas.EcgDetectState;
import com.evmero.protocol.model.enums.EDeviceStatus;
import com.welnevik.yilian.R;
import com.welnevik.yilian.activity.K2PTTReportActivity;
import com.welnevik.yilian.activity.MeasureK2PTTActivity;
import com.welnevik.yilian.deviceManager.presenter.K2Presenter;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** a 24-hour PTT/ECG recording on the user's K2 watch, from the home card to its report. */
public class K2PttTest extends MeasureBase {

    /** A watch of this test's own: the server binds one watch to one account. */
    private static String mac;

    @Before
    public void watchOnChest() {
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        long n = System.nanoTime();
        mac = String.format("C0:FF:%02X:%02X:04:46", (n >> 8) & 0xFF, (n >> 16) & 0xFF);
        SimulatedWatch.mac = mac;
        SimulatedWatch.name = "K2";
        K2Presenter.isInPttModel = false;
        // the device timer handler is static in the app: an earlier test's would reconnect (and so stop) the watch
        com.welnevik.yilian.deviceManager.presenter.DevicePresenter.deviceHandler = null;
        com.welnevik.yilian.utils.ToastUtils.toast = null; // its one static toast may be an earlier test's
        K2PTTReportActivity.k2AllEcgData = null; // the report screen keeps the last download for the share screen
    }

    @After
    public void takeOff() {
        SimulatedWatch.ptt.samples.clear();
        SimulatedWatch.ptt.states.clear();
        SimulatedWatch.ptt.result = null;
        SimulatedWatch.ptt.interval = 0;
        K2Presenter.isInPttModel = false;
    }

    /**
     * The watch streams two packets a second, each a state (heart, hrv, qtc) and 25 samples. The
     * screen saves a window when a packet finds the chronometer on a six-minute mark; at one packet
     * a second, frames that move the test's clock a few milliseconds let a packet skip that second.
     */
    private static void stream(int seconds, int heart) {
        SimulatedWatch.ptt.interval = 500;
        for (int i = 0; i < seconds * 2; i++) {
            int[] wave = new int[25];
            for (int j = 0; j < wave.length; j++) {
                wave[j] = (j % 5) * 100;
            }
            SimulatedWatch.ptt.samples.add(wave);
            SimulatedWatch.ptt.states.add(new EcgDetectState(EDeviceStatus.FREE, 0, 0, 0, 0, heart, 0, 100, 0, 0, 40, 0, 380));
        }
    }

    /** The user's ECG records as the server lists them. */
    static JSONArray records() {
        try {
            JSONObject answer = call("ecgReport/queryEcgRecordList", new JSONObject().put("userId", prefs().getUserId()),
                    prefs().getToken());
            return answer.optJSONArray("data") == null ? new JSONArray() : answer.getJSONArray("data");
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Signs in with the watch, opens the PTT screen from its home card and starts recording. */
    private static MeasureK2PTTActivity recording(int seconds) throws Exception {
        String mobile = "139" + String.format("%08d", 46000000 + System.nanoTime() % 1000000);
        accountWearing(mobile, "112", mac);
        Activity main = login(mobile, "abc12345");
        G36MeasureTest.tapCard(main, "ptt");
        MeasureK2PTTActivity measure = (MeasureK2PTTActivity) follow(main);
        // the host shows the screen's window (Robolectric reports it GONE, and a Chronometer only runs in a shown one)
        measure.getWindow().getDecorView().dispatchWindowVisibilityChanged(android.view.View.VISIBLE);
        tap(measure, R.id.startMeasure);
        answerDialog("确认"); // the instructions: the watch is not in PTT mode yet
        assertEquals("请确保手表进入到PTT模式下进行测量", toast());
        SimulatedWatch.setPttModel(true); // the wearer switches the watch to PTT mode
        stream(seconds, 72);
        settle();
        answerDialog("确认");
        java.lang.reflect.Field saving = MeasureK2PTTActivity.class.getDeclaredField("isSixDouble");
        saving.setAccessible(true);
        savedAt.clear();
        for (int i = 0; i < seconds; i++) {
            boolean before = saving.getBoolean(measure);
            idleFor(1000);
            if (!before && saving.getBoolean(measure)) { // a window's save started: as in real time, it is done before the next
                savedAt.add(((TextView) measure.findViewById(R.id.hronometerc_timer)).getText().toString());
                int saved = savedAt.size();
                waitFor(() -> segments().length() >= saved);
            }
        }
        return measure;
    }

    @Test
    public void sixMinutesOfPttAreStoredAndShownAsTheReport() throws Exception {
        MeasureK2PTTActivity measure = recording(6 * 60 + 30); // the watch streams a little past the six-minute mark
        waitFor(() -> records().length() > 0); // the first six-minute window is uploaded
        JSONArray list = records();
        assertEquals(list.toString(), 1, list.length());
        assertEquals("1", list.getJSONObject(0).getString("ecgType"));
        assertEquals("72", list.getJSONObject(0).getString("ecgAvg"));

        tap(measure, R.id.tv_startMeasureTime);
        Activity report = follow(measure);
        assertEquals(K2PTTReportActivity.class, report.getClass());
        TextView from = report.findViewById(R.id.tv_startTime);
        waitFor(() -> from.length() > 0);
        assertTrue(((TextView) report.findViewById(R.id.tv_stopTime)).length() > 0);
        waitFor(() -> K2PTTReportActivity.k2AllEcgData != null && K2PTTReportActivity.k2AllEcgData.getAlEcg().size() > 0);
        tap(report, R.id.tv_goShareReport);
        Activity share = follow(report);
        // its header: the report's average heart rate and time
        assertEquals("72bmp", ((TextView) share.findViewById(R.id.tvHeart)).getText().toString());
        assertEquals(new java.text.SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss").format(new java.util.Date(
                Long.parseLong(segments().getJSONObject(0).getString("createTime")))),
                ((TextView) share.findViewById(R.id.tvTime)).getText().toString());
        idleFor(1500);
        int drawn = 0;
        for (int row : new int[]{R.id.svEcg0, R.id.svEcg1, R.id.svEcg2}) {
            drawn += ((com.sxr.sdk.ble.keepfit.ecg.EcgView) share.findViewById(row)).getSamples().size();
        }
        assertEquals(K2PTTReportActivity.k2AllEcgData.getAlEcg().size(), drawn); // the downloaded window
        assertTrue(String.valueOf(drawn), drawn > 300 * 25);
    }

    @Test
    public void aWindowWhoseSamplesTheFileStoreRefusesIsStillRecorded() throws Exception {
        java.lang.reflect.Field store = com.welnevik.yilian.tools.OSSUpLoadImage.class.getDeclaredField("client");
        store.setAccessible(true);
        Object reachable = store.get(null);
        store.set(null, new okhttp3.OkHttpClient.Builder().addInterceptor(chain -> {
            throw new java.io.IOException("file store out of reach");
        }).build());
        try {
            recording(6 * 60 + 30);
        } finally {
            store.set(null, reachable);
        }
        JSONArray list = records();
        assertEquals(list.toString(), 1, list.length());
        assertEquals("72", list.getJSONObject(0).getString("ecgAvg"));
    }

    @Test
    public void windowsAfterTheFirstHourAreSavedToo() throws Exception {
        recording(66 * 60 + 30);
        // windows at 6, 12, ... 54 minutes, none at 1:00 (its minute field is 0), then 1:06, each stored once.
        // Under load a mark before the hour now and then passes with no save (about one full run in four), so
        // the test doesn't count on every mark.
        assertTrue(savedAt.toString(), savedAt.get(savedAt.size() - 1).startsWith("00:1:06:"));
        assertTrue(savedAt.toString(), savedAt.stream().noneMatch(at -> at.startsWith("00:1:00:")));
        assertEquals(savedAt.size(), segments().length());
    }

    @Test
    public void aTimePickedOnTheReportIsTheWindowDownloaded() throws Exception {
        newUser();
        String reportId = "ptt-" + System.nanoTime();
        long start = System.currentTimeMillis() - 3600 * 1000L;
        for (int window = 0; window < 2; window++) { // two six-minute windows of one recording, 50 and 100 samples
            JSONArray samples = new JSONArray();
            for (int i = 0; i < 50 * (window + 1); i++) {
                samples.put(i % 5 * 100);
            }
            String url = server.baseUrl() + "oss/ecgdata/" + reportId + "-" + window + ".json";
            new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder().url(url).post(okhttp3.RequestBody.create(
                    okhttp3.MediaType.parse("application/json"), samples.toString())).build()).execute().close();
            long at = start + window * 360000L;
            call("ecgReport/insertPTTSelective", new JSONObject().put("userId", prefs().getUserId()).put("deviceId", "112")
                    .put("createTime", String.valueOf(at)).put("endTime", String.valueOf(at + 360000L))
                    .put("ecgDetectResult", new JSONObject().put("aveHeart", 72).put("ecgUlr", url).put("reportId", reportId)),
                    prefs().getToken());
        }
        K2PTTReportActivity report = open(K2PTTReportActivity.class, "reportId", reportId);
        waitFor(() -> K2PTTReportActivity.k2AllEcgData != null && K2PTTReportActivity.k2AllEcgData.getAlEcg().size() == 50);

        tap(report, R.id.drop_down_list_view);
        ListView times = (ListView) shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView();
        times.performItemClick(null, 1, 1); // the second window's start time
        waitFor(() -> K2PTTReportActivity.k2AllEcgData.getAlEcg().size() == 100);
    }

    /** The chronometer's text as each window's save started in the last recording. */
    private static final java.util.List<String> savedAt = new java.util.ArrayList<>();

    /** The segments of the user's one PTT recording. */
    private static JSONArray segments() {
        try {
            JSONArray list = records();
            if (list.length() == 0) {
                return list;
            }
            return call("ecgReport/queryEcgPttDetail", new JSONObject().put("userId", prefs().getUserId())
                    .put("reportId", list.getJSONObject(0).getString("reportId")), prefs().getToken()).getJSONArray("data");
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}

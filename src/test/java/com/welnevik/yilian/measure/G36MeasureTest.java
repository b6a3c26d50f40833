/*
 * Drives a whole ECG measurement on a G36 band. Each test binds the band service, enables
 * Bluetooth and gives SimulatedBand a new address. The test then signs in with the band bound,
 * swipes the home carousel to the ECG card and taps it. It loads SimulatedBand with a wave, a
 * heart rate and an analysis, and records until a result or error dialog appears. Because these
 * SimulatedBand fields are static, @After clears them so the next test starts empty. Later steps
 * check the report page, the copy on the server and replays from the history.
 */
package com.welnevik.yilian.measure;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.gaoxin.ndk.ReportData;
import com.sxr.sdk.ble.keepfit.SimulatedBand;
import com.welnevik.yilian.R;
import com.welnevik.yilian.activity.G36EcgActivity;
import com.welnevik.yilian.activity.G36EcgReportActivity;
import com.sxr.sdk.ble.keepfit.ecg.EcgView;
import com.welnevik.yilian.activity.MeasureG36ECGActivity;
import com.welnevik.yilian.fragment.HomeFragment;
import com.welnevik.yilian.widget.groupedadapter.adapter.GroupedRecyclerViewAdapter;
import com.welnevik.yilian.widget.groupedadapter.holder.BaseViewHolder;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** Measuring part: an ECG taken on the user's G36 band, from the home card to its report. */
public class G36MeasureTest extends MeasureBase {

    /** A band of this test's own: the server binds one band to one account. */
    private static String mac;

    @Before
    public void bindBandService() {
        // The band service must be bound before any screen that talks to the band starts.
        hostBindsTheBandService();
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        long n = System.nanoTime();
        // Two bytes of the clock make each run's address differ. For example, with n = 0x123456,
        // bytes 0x34 and 0x12 give "C1:36:34:12:04:42".
        mac = String.format("C1:36:%02X:%02X:04:42", (n >> 8) & 0xFF, (n >> 16) & 0xFF);
        // The band is given the same address that the account is bound to below.
        SimulatedBand.mac = mac;
        SimulatedBand.name = "G36";
    }

    @After
    public void takeOff() {
        // Clears every static field the recording set, so a later test starts with no packets,
        // report or address.
        SimulatedBand.ecgPackets.clear();
        SimulatedBand.ecgReport = null;
        SimulatedBand.ecgHeartRate = 0;
        SimulatedBand.mac = null;
    }

    /** A new account with a G36 band bound to it, signed in; returns the main screen. */
    static Activity signedInWithBand(String mobile) throws Exception {
        // The band address is the one set in @Before, so the account is bound to the band this
        // test records with.
        accountWearing(mobile, "110", mac);
        return login(mobile, "abc12345");
    }

    /** The home fragment of the main screen. */
    static HomeFragment home(Activity main) {
        // Searches the main screen's support fragments; it fails with an AssertionError when no
        // HomeFragment is attached.
        for (Fragment fragment : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            if (fragment instanceof HomeFragment) {
                return (HomeFragment) fragment;
            }
        }
        throw new AssertionError("no home");
    }

    /** Swipes the home carousel to the card of the given measure (as its snap helper reports) and taps it. */
    static void tapCard(Activity main, String type) throws Exception {
        showCard(main, type);
        // Draining the started activities here leaves follow(main) to return only the screen the
        // tap below opens.
        while (shadowOf(main).getNextStartedActivity() != null) {
            // screens the main screen opened on its own before the tap
        }
        tap(main, R.id.rl_home_content_view);
    }

    /** Swipes the home carousel to the card of the given measure, as its snap helper reports a swipe. */
    public static void showCard(Activity main, String type) throws Exception {
        HomeFragment home = home(main);
        // The card list is private, so reflection is needed to read it.
        java.lang.reflect.Field field = HomeFragment.class.getDeclaredField("mDatas");
        field.setAccessible(true);
        // The cards come from an async load, so the loop waits until the wanted type is present.
        waitFor(() -> index(home, field, type) >= 0);
        // The card's index goes in arg1 of the message that the fragment's handler receives on a
        // swipe.
        Message snapped = Message.obtain(home.handler, 101, index(home, field, type), 0);
        home.handler.sendMessage(snapped);
        // Idling the main looper runs the handler now, so the chosen card is current before the
        // tap.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private static int index(HomeFragment home, java.lang.reflect.Field field, String type) {
        try {
            // An unchecked read of the card list.
            List<com.welnevik.yilian.bean.HomeDataBean> cards = (List<com.welnevik.yilian.bean.HomeDataBean>) field.get(home);
            for (int i = 0; i < cards.size(); i++) {
                if (type.equals(cards.get(i).getHealthType())) {
                    return i;
                }
            }
            // Returns -1 when no card has the type, which keeps showCard's wait looping.
            return -1;
        } catch (IllegalAccessException e) {
            throw new AssertionError(e);
        }
    }

    /** What the band's analysis makes of a recording: heart rate, score, advice, HRV and findings. */
    private static ReportData analysis(int heartRate, int score) {
        ReportData report = new ReportData();
        report.heartRate = heartRate;
        report.healthScore = score;
        report.suggestKey = "S1S0S2";
        String[] hrv = RuntimeEnvironment.getApplication().getResources().getStringArray(R.array.hrvTitleKey);
        String[] res = RuntimeEnvironment.getApplication().getResources().getStringArray(R.array.ecgResNameKey);
        // The first six HRV keys get 40 to 45, so the third shows 42 and the sixth 45. Only the
        // third finding is flagged with 1.
        for (int i = 0; i < 6; i++) {
            report.hrvScore.put(hrv[i], 40 + i);
            report.ecgRes.put(res[i], i == 2 ? 1 : 0);
        }
        return report;
    }

    /** Signs in with the band, opens the measuring screen from the home card and runs one recording to its end. */
    private static Activity measured(ReportData analysis) throws Exception {
        // The 8-digit tail ranges from 42000000 to 42999999, e.g. a remainder of 123456 gives
        // "13942123456", so each run signs in as a new number.
        Activity main = signedInWithBand("139" + String.format("%08d", 42000000 + System.nanoTime() % 1000000));
        tapCard(main, "electrocardio");
        return recorded(follow(main), analysis, WAVE);
    }

    /** Records the wave on the measuring screen to its end. */
    private static Activity recorded(Activity measure, ReportData analysis, int[] wave) throws Exception {
        assertEquals(MeasureG36ECGActivity.class, measure.getClass());
        // The whole wave goes to the band as one packet.
        SimulatedBand.ecgPackets.add(new SimulatedBand.EcgPacket(2, wave));
        SimulatedBand.ecgHeartRate = 72;
        SimulatedBand.ecgReport = analysis;
        tap(measure, R.id.tvStart);
        // The instructions dialog must be confirmed before recording begins.
        answerDialog("确认"); // the measuring instructions
        // Each pass advances the clock by a second, and the loop ends at the result dialog or at
        // the error dialog.
        waitFor(() -> {
            idleFor(1000);
            return dialogTexts().contains("测量结果") || dialogTexts().contains("测量异常");
        });
        return measure;
    }

    private static final int[] WAVE = new int[64];

    static {
        for (int i = 0; i < WAVE.length; i++) {
            // Values 0, 50, up to 750, repeated four times over 64 samples.
            WAVE[i] = (i % 16) * 50;
        }
    }

    @Test
    public void ecgTakenOnTheBandIsStoredAndShownAsItsReport() throws Exception {
        Activity measure = measured(analysis(72, 86));
        // The result dialog gives the analysis's heart rate and score.
        assertEquals(true, dialogTexts().contains("平均心率:72\n健康指数:86"));
        answerDialog("确定");
        Intent next = shadowOf(measure).getNextStartedActivity();
        assertEquals(G36EcgActivity.class.getName(), next.getComponent().getClassName());
        G36EcgActivity page = (G36EcgActivity) Robolectric.buildActivity(G36EcgActivity.class, next).setup().get();
        assertEquals("86", ((TextView) page.findViewById(R.id.tv_Score)).getText().toString());
        // tv_hrvC shows the third HRV key, which analysis sets to 42.
        assertEquals("42", ((TextView) page.findViewById(R.id.tv_hrvC)).getText().toString());
        tap(page, R.id.tv_report);
        Activity report = follow(page);
        assertEquals(G36EcgReportActivity.class, report.getClass());
        assertEquals("72bmp", ((TextView) report.findViewById(R.id.tvHeart)).getText().toString());
        // The three EcgViews share the recording, so their sample counts add up to the 64 samples
        // sent.
        int drawn = 0;
        for (int row : new int[]{R.id.svEcg0, R.id.svEcg1, R.id.svEcg2}) {
            drawn += ((EcgView) report.findViewById(row)).getSamples().size();
        }
        assertEquals(WAVE.length, drawn);

        // the server holds the report: the home screen's ECG page loads it from there
        G36EcgActivity fromHome = open(G36EcgActivity.class, "ecgScore", "86", "userId", prefs().getUserId());
        TextView score = fromHome.findViewById(R.id.tv_Score);
        waitFor(() -> "86".equals(score.getText().toString()));
        // tv_hrvF shows the sixth key, 45, which proves the server copy holds the full HRV list.
        assertEquals("45", ((TextView) fromHome.findViewById(R.id.tv_hrvF)).getText().toString());

        // a second recording of the session keeps its own wave: the first, replayed from the history, shows its own
        tap(fromHome, R.id.bt_again);
        // The second recording uses 32 zero samples and a different analysis, so it cannot be
        // mistaken for the first.
        recorded(follow(fromHome), analysis(80, 90), new int[WAVE.length / 2]);
        answerDialog("确定");
        // The history is opened only once both recordings are stored on the server.
        waitFor(() -> K2PttTest.records().length() == 2); // the second is uploaded and stored
        tap(fromHome, R.id.tv_right);
        Activity history = follow(fromHome);
        RecyclerView list = history.findViewById(R.id.recylerView);
        GroupedRecyclerViewAdapter rows = (GroupedRecyclerViewAdapter) list.getAdapter();
        waitFor(() -> rows.getGroupCount() == 1 && rows.getChildrenCount(0) == 2);
        // Position 0 is the group header, so position 2 is the second child, the older recording.
        BaseViewHolder first = rows.onCreateViewHolder(list, rows.getItemViewType(2)); // the older of the two rows
        rows.onBindViewHolder(first, 2);
        first.itemView.performClick();
        Activity replay = follow(history);
        // The page is ready when the score shows and the loading dialog has closed.
        waitFor(() -> "86".equals(((TextView) replay.findViewById(R.id.tv_Score)).getText().toString())
                && !ShadowDialog.getLatestDialog().isShowing()); // its wave is downloaded
        tap(replay, R.id.tv_report);
        Activity replayed = follow(replay);
        drawn = 0;
        for (int row : new int[]{R.id.svEcg0, R.id.svEcg1, R.id.svEcg2}) {
            drawn += ((EcgView) replayed.findViewById(row)).getSamples().size();
        }
        // Replaying the first recording draws 64 samples, not the second recording's 32, which
        // proves each recording keeps its own wave.
        assertEquals(WAVE.length, drawn);
    }

    @Test
    public void recordingTheAnalysisScoresZeroStoresNoReport() throws Exception {
        // With a health score of 0, the measurement ends with the error dialog instead of a
        // result.
        Activity measure = measured(analysis(72, 0));
        assertEquals(true, dialogTexts().contains("测量异常，未产生记录"));
        answerDialog("确定");
        // Confirming the error opens no report page.
        assertEquals(null, shadowOf(measure).getNextStartedActivity());
        settle();
        // The server also holds no record for the user.
        JSONObject list = call("ecgReport/queryEcgRecordList", new JSONObject().put("userId", prefs().getUserId()),
                prefs().getToken());
        assertEquals(list.toString(), 0, list.getJSONArray("data").length());
    }
}

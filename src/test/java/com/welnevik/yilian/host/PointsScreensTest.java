/*
 * Drives the older points screens against the host's test server. Each test signs a fresh phone
 * number in through the shared HostTest helpers, builds an activity with Robolectric and waits for
 * what it loads. It then checks both the widgets and the server's own records through call().
 * Grabbing needs a second user whose sign-in fills a pool first, so those tests call sign/sign
 * with the sharer's token before the grabber signs in. Each test uses its own numbers, so per-user
 * daily counts start from nothing.
 */
package com.welnevik.yilian.host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.welnevik.yilian.R;
import com.welnevik.yilian.activityIntegral.RobIntegralActivity;
import com.welnevik.yilian.activityIntegral.CalculationPowerActivity;
import com.welnevik.yilian.activityIntegral.CalculationPowerRecordActivity;
import com.welnevik.yilian.activityIntegral.IntegralCenterActivity;
import com.welnevik.yilian.activityIntegral.IntegralColectActivity;
import com.welnevik.yilian.activityIntegral.IntegralTransactionRecordActivity;
import android.app.Activity;
import static org.junit.Assert.assertFalse;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import static org.robolectric.Shadows.shadowOf;
import org.robolectric.Robolectric;

/** The older points screens, launched directly by the host. */
public class PointsScreensTest extends HostTest {

    /**
     * The first grab of a row moves its counter from 0/10 to 1/10 and lowers the static
     * collectToSelfCount from 50 to 49. A second click on the same row must leave 49, and the
     * server must report exactly one grab today.
     */
    @Test
    public void grabbingAnotherUsersSharedPointsCountsOnceAndUsesTheDailyAllowance() throws Exception {
        // The value otherPhone returns is passed to call in place of a session token, so the
        // sharer signs in without touching prefs(); the grabber signs in afterward so prefs()
        // holds the grabber's token.
        String sharer = otherPhone("13977100031");
        call("sign/sign", new JSONObject(), sharer);   // a sign-in puts 10 shares into the pool
        signIn("13977100032");
        RobIntegralActivity rob = Robolectric.buildActivity(RobIntegralActivity.class).setup().get();
        RecyclerView list = rob.findViewById(R.id.swipe_target);
        // The list rows and the allowance count are both filled in after setup returns, so both
        // are awaited before row 0 is read.
        waitFor(() -> list.getAdapter().getItemCount() > 0 && RobIntegralActivity.collectToSelfCount == 50);
        // Lays the RecyclerView out so findViewHolderForAdapterPosition has a bound holder for
        // position 0; without a layout it returns none.
        layout(list);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("0/10", ((TextView) row.findViewById(R.id.tv_numberRate)).getText().toString());
        row.findViewById(R.id.iv_hand).performClick();
        // The second read waits for the count to fall to 49 together with the static isFree flag.
        waitFor(() -> RobIntegralActivity.isFree && RobIntegralActivity.collectToSelfCount == 49);
        layout(list);
        // The holder is fetched again after the new layout, because position 0 may now be bound to
        // a different view.
        row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("1/10", ((TextView) row.findViewById(R.id.tv_numberRate)).getText().toString());
        row.findViewById(R.id.iv_hand).performClick();   // already taken: the grey hand does nothing
        // Lets anything the second click started finish, so the unchanged 49 below is checked
        // after the click has had its effect.
        settle();
        assertEquals(49, RobIntegralActivity.collectToSelfCount);
        // The server's own count must say one grab, confirming the grey hand sent no second
        // request.
        JSONObject count = call("collectCoinCountToday/getCollectToSelfCount", new JSONObject(), prefs().getToken());
        assertEquals(1, count.getJSONObject("data").getInt("collectToSelfCount"));
        String coins = call("userCoinAccount/getCoinAccountInfo", new JSONObject(), prefs().getToken()).toString();
        // The account text must contain 2.0, the amount this single grab credits; the
        // transaction-record test sees the same grab as + 2.
        assertTrue(coins, coins.contains("2.0"));
    }

    /**
     * Signing in flips the button from 签 到 to 已签到, makes it unclickable and sets the streak to 1.
     * A direct second sign/sign must be refused by the server, and the record screen reached
     * through the top-right popup must hold one 每日签到 entry.
     */
    @Test
    public void dailySignInAddsPowerOnceAndShowsInTheRecord() throws Exception {
        signIn("13977100033");
        CalculationPowerActivity power = Robolectric.buildActivity(CalculationPowerActivity.class).setup().get();
        // The button text is awaited because today's sign-in state reaches the screen after setup
        // returns.
        waitFor(() -> "签 到".equals(text(power, R.id.tv_calulationSignIn)));
        click(power, R.id.tv_calulationSignIn);
        waitFor(() -> "已签到".equals(text(power, R.id.tv_calulationSignIn)) && text(power, R.id.tv_signDays).endsWith("1"));
        assertEquals("签到成功", lastToast());
        assertEquals("您已连续签到（天）：1", text(power, R.id.tv_signDays));
        assertFalse(power.findViewById(R.id.tv_calulationSignIn).isClickable());
        JSONObject again = call("sign/sign", new JSONObject(), prefs().getToken());
        assertEquals("今日已签到", again.getString("errorDesc"));

        click(power, R.id.iv_right);
        // The record link sits in the popup window that iv_right shows, not in the activity's
        // layout, so it is reached through Robolectric's latest popup.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.tv_goCalculationRecord).performClick();
        Activity record = follow(power);
        assertTrue(record instanceof CalculationPowerRecordActivity);
        RecyclerView list = record.findViewById(R.id.swipe_target);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        layout(list);
        assertTrue(visibleTexts(record).toString(), visibleTexts(record).contains("每日签到"));
    }

    /**
     * A new account shows HHH:0, so transfer-out only toasts and starts nothing. Receive opens a
     * card whose account name must equal the server's accountName.
     */
    @Test
    public void pointsCentreShowsSpendableBalanceRefusesEmptyTransferAndOpensReceiveCard() throws Exception {
        signIn("13977100034");
        IntegralCenterActivity centre = Robolectric.buildActivity(IntegralCenterActivity.class).setup().get();
        waitFor(() -> text(centre, R.id.tv_integralNumbers).startsWith("HHH:"));
        assertEquals("HHH:0", text(centre, R.id.tv_integralNumbers));
        click(centre, R.id.rl_out);
        assertEquals("暂无可转出金额", lastToast());
        // null means the refused transfer started no activity at all.
        assertEquals(null, startedActivity(centre));
        click(centre, R.id.rl_colect);
        Activity receive = follow(centre);
        assertTrue(receive instanceof IntegralColectActivity);
        String account = call("userCoinAccount/getCoinAccountInfo", new JSONObject(), prefs().getToken())
                .getJSONObject("data").getString("accountName");
        assertEquals(account, text(receive, R.id.tv_accountName));
    }

    /**
     * A grab made straight through the API shows as a single + 2 income row. Turning income off in
     * the filter drawer and confirming must leave the list empty, shown by the no-data view.
     */
    @Test
    public void transactionRecordListsIncomeAndTheFilterHidesIt() throws Exception {
        String sharer = otherPhone("13977100035");
        call("sign/sign", new JSONObject(), sharer);
        signIn("13977100036");
        org.json.JSONArray pools = call("publicCoin/getPublicCoinList", new JSONObject(), prefs().getToken()).getJSONArray("data");
        String pool = null;
        for (int i = 0; i < pools.length(); i++) {
            // Picks the pool shared by 13977100035 by matching shareUserId; if several match, the
            // last one found is kept, and if none does, pool stays null.
            if (server.userId("13977100035").equals(pools.getJSONObject(i).getString("shareUserId"))) {
                pool = pools.getJSONObject(i).getString("id");
            }
        }
        call("publicCoin/collectCoin2Self", new JSONObject().put("id", pool), prefs().getToken());   // grabbed on another screen
        IntegralTransactionRecordActivity record = Robolectric.buildActivity(IntegralTransactionRecordActivity.class).setup().get();
        android.widget.ListView list = record.findViewById(R.id.mlistView);
        waitFor(() -> list.getAdapter().getCount() == 1);
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("+ 2", ((TextView) row.findViewById(R.id.tv_price)).getText().toString());
        assertTrue(record.findViewById(R.id.iv_right).isShown());
        click(record, R.id.iv_right);   // opens the filter drawer, which slides in as frames are drawn
        DrawerLayout drawer = record.findViewById(R.id.drawer_layout);
        // A 1x1 canvas is enough, since the drawing only has to run for the drawer's slide to
        // advance, not to produce pixels.
        Canvas frame = new Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888));
        // Each poll moves the clock on 16 ms, about one frame at 60 Hz, and draws the whole
        // window, repeating until the drawer reports open at the right edge.
        waitFor(() -> {
            idleFor(16);
            record.getWindow().getDecorView().draw(frame);
            return drawer.isDrawerOpen(Gravity.RIGHT);
        });
        assertTrue(record.findViewById(R.id.tv_colectSwitch).isShown());
        click(record, R.id.tv_colectSwitch);   // income off: only payouts
        assertTrue(record.findViewById(R.id.tv_sure).isShown());
        click(record, R.id.tv_sure);
        // With income hidden and the only row being income, the list is empty and the no-data view
        // must become visible.
        waitFor(() -> record.findViewById(R.id.ll_remind_no_data).getVisibility() == View.VISIBLE);
    }
}

/*
 * Tests the points centre and the earning screens against the test server. Accounts are created
 * and seeded through call() and the helpers from PointsTestBase, the app is logged in, and screens
 * are opened directly or from the intent the previous screen started. Checks cover what the
 * screens show, the intents and extras they pass on, and the server's state afterwards, such as
 * the sign-in status or the coin balance after an energy ball is tapped.
 */
package com.welnevik.yilian.points;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.welnevik.yilian.R;
import com.welnevik.yilian.activity.StrategyActivity;
import com.welnevik.yilian.activityIntegral.IntegralTransferActivity;
import com.welnevik.yilian.activityIntegral.NewIntegralCenterActivity;
import com.welnevik.yilian.activityIntegral.TransferIntegralActivity;
import com.welnevik.yilian.sonic.X5WebView;

import org.json.JSONObject;
import org.junit.Test;

/** The points centre, earning by sign-in and tasks, the guide and the energy balls. */
public class PointsCentreTest extends PointsTestBase {

    @Test
    public void centreShowsBalanceOpensMallWithTokenAndHandsAccountToTransfer() throws Exception {
        String mobile = newMobile();
        JSONObject user = newAccount(mobile);
        grabSharedPoints(user.getString("token"));
        Activity main = loginAs(mobile);
        // The weather icon on the main screen is the way into the points centre.
        click(main.findViewById(R.id.iv_home_center_weather));
        Intent open = next(main);
        assertEquals(NewIntegralCenterActivity.class.getName(), open.getComponent().getClassName());
        NewIntegralCenterActivity centre = open(NewIntegralCenterActivity.class, open);
        waitFor(() -> ((TextView) centre.findViewById(R.id.tv_integralNumbers)).length() > 0);
        // The balance shows 2 after the shared points grab.
        assertEquals("2", ((TextView) centre.findViewById(R.id.tv_integralNumbers)).getText().toString());
        X5WebView mall = centre.findViewById(R.id.swipe_target);
        waitFor(() -> shadowOf(mall).getLastLoadedUrl() != null);
        // The mall page loads with the session token appended as uc_token.
        assertEquals(server.baseUrl() + "mall/index.html?from=app&uc_token=" + appToken(), shadowOf(mall).getLastLoadedUrl());

        click(centre.findViewById(R.id.tv_integralEarn));
        Intent transfer = next(centre);
        assertEquals(IntegralTransferActivity.class.getName(), transfer.getComponent().getClassName());
        // The earn button passes the coin account name and the balance with six decimals, so 2
        // becomes 2.000000.
        assertEquals(coinAccount(appToken()).getString("accountName"), transfer.getStringExtra("accountName"));
        assertEquals("2.000000", transfer.getStringExtra("quantity"));
        click(centre.findViewById(R.id.tv_integralTransfer));
        // tv_integralEarn opens IntegralTransferActivity and tv_integralTransfer opens
        // TransferIntegralActivity, the screen the later tests use for sign-in and tasks.
        assertEquals(TransferIntegralActivity.class.getName(), startedActivity(centre));
    }

    @Test
    public void signInMarksTodayCountsStreakAndListsTasks() throws Exception {
        String mobile = newMobile();
        newAccount(mobile);
        loginAs(mobile);
        TransferIntegralActivity earn = open(TransferIntegralActivity.class, intent(TransferIntegralActivity.class));
        TextView signIn = earn.findViewById(R.id.tv_signIn);
        // Waiting for the not-yet-signed label also means the status request has answered.
        waitFor(() -> "签 到".equals(signIn.getText().toString()));
        RecyclerView tasks = earn.findViewById(R.id.rv_task);
        // A new account lists two tasks.
        waitFor(() -> tasks.getAdapter().getItemCount() == 2);
        assertEquals("0", ((TextView) earn.findViewById(R.id.tv_integralNumbers)).getText().toString());

        click(signIn);
        waitFor(() -> "已签到".equals(signIn.getText().toString()));
        waitFor(() -> "已连续签到1天".equals(((TextView) earn.findViewById(R.id.tv_signDays)).getText().toString()));
        assertEquals("签到成功", lastToast());
        // After success, the button no longer takes clicks.
        assertFalse(signIn.isClickable());
        // A server status of 1 confirms that today's sign-in was recorded.
        assertEquals("1", call("sign/getTodaySignStatus", new JSONObject(), appToken()).getJSONObject("data").getString("status"));
    }

    // a second sign-in the same day is refused by the server and shown
    @Test
    public void secondSignInOnTheSameDayIsRefused() throws Exception {
        String mobile = newMobile();
        newAccount(mobile);
        loginAs(mobile);
        // Signs in through the server before the screen opens, so the screen starts in the signed
        // state.
        call("sign/sign", new JSONObject(), appToken());
        TransferIntegralActivity earn = open(TransferIntegralActivity.class, intent(TransferIntegralActivity.class));
        TextView signIn = earn.findViewById(R.id.tv_signIn);
        waitFor(() -> "已签到".equals(signIn.getText().toString()));
        assertFalse(signIn.isClickable());
        // Although the view is no longer clickable, the click still reaches the app, and the
        // refusal comes back as a toast.
        click(signIn);
        // Waits for the work the click started before the toast is read.
        settle();
        assertEquals("今日已签到", lastToast());
    }

    // on a small screen, where the guide is longer than its view
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w320dp-h240dp")
    public void guideOpensFromEarnScreenAndLeadsToCentre() throws Exception {
        String mobile = newMobile();
        newAccount(mobile);
        loginAs(mobile);
        TransferIntegralActivity earn = open(TransferIntegralActivity.class, intent(TransferIntegralActivity.class));
        click(earn.findViewById(R.id.tv_right));
        Intent guideIntent = next(earn);
        assertEquals(StrategyActivity.class.getName(), guideIntent.getComponent().getClassName());
        StrategyActivity guide = open(StrategyActivity.class, guideIntent);
        assertTrue(visibleTexts(guide).contains("积分攻略"));
        assertTrue(visibleTexts(guide).stream().anyMatch(t -> t.contains("收集积分")));
        android.widget.ScrollView scroll = guide.findViewById(R.id.scroll_view);
        // The scroll range is the child's height minus the view's height; on the 320x240 dp screen
        // it is positive, so half and full scroll differ.
        int bottom = scroll.getChildAt(0).getHeight() - scroll.getHeight();
        scroll.scrollTo(0, bottom / 2);    // reading down the guide
        // Halfway down, the go button stays hidden; it becomes visible at the end.
        assertEquals(View.GONE, guide.findViewById(R.id.tv_goRob).getVisibility());
        scroll.scrollTo(0, bottom);        // its end
        assertEquals(View.VISIBLE, guide.findViewById(R.id.tv_goRob).getVisibility());
        click(guide.findViewById(R.id.tv_goRob));
        assertEquals(NewIntegralCenterActivity.class.getName(), startedActivity(guide));
        // The guide closes itself after starting the centre.
        assertTrue(guide.isFinishing());
    }

    @Test
    public void tappingAnEnergyBallCollectsItsPoints() throws Exception {
        String mobile = newMobile();
        JSONObject user = newAccount(mobile);
        // Saves 3500 steps for the account before login, which gives the main screen energy balls
        // to collect.
        call("user/usersport/save", new JSONObject().put("userId", user.getString("userId")).put("step", 3500)
                .put("distance", 2.1).put("calory", 120).put("sportType", "步行"), user.getString("token"));
        Activity main = loginAs(mobile);
        View balls = main.findViewById(R.id.wv_home_water);
        // Waits for the ball view to be laid out, since the touch coordinates depend on its size.
        waitFor(() -> balls.isShown() && balls.getWidth() > 0);
        settle();
        // The touch point sits at a tenth of the width and a third of the height, where a ball
        // lies in this layout; on a 1000 px wide view, x is 100.
        float x = balls.getWidth() / 10f;
        float y = balls.getHeight() * 0.33f;
        long now = SystemClock.uptimeMillis();
        balls.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // A down and an up 50 ms apart at the same point make a tap.
        balls.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        waitFor(() -> {
            try {
                // Collecting the ball credits 0.01 points, read back with six decimals.
                return "0.010000".equals(coinAccount(appToken()).getString("quantity"));
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        JSONObject left = call("privateCoin/getUserPrivateCoinToday", new JSONObject(), appToken());
        // After one ball is taken, two entries remain in today's list.
        assertEquals(2, left.getJSONArray("data").length());
    }
}

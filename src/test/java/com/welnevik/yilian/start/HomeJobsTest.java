/*
 * Exercises the main shell after sign-in: the post-registration hop to certificate backup,
 * switching between the five bottom tabs, and what the home dashboard loads. shown() finds the
 * current tab by asking the support fragment manager which fragment is visible. Data such as a
 * welcome message or heart-rate and breathing readings is put on the server first, through server
 * or call() with the user's token. The test then logs in, so the home's first load already sees
 * that data. Results arrive asynchronously, so checks poll with waitFor.
 */
package com.welnevik.yilian.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welnevik.yilian.R;
import com.welnevik.yilian.activityIntegral.BackupDigitalCertificateActivity;
import com.welnevik.yilian.activity.IndividualizationActivity;
import com.welnevik.yilian.activity.MainActivity;
import com.welnevik.yilian.activity.RegisterActivity;
import com.welnevik.yilian.fragment.DiagnosisFragment;
import com.welnevik.yilian.fragment.DiscoverMainFragment;
import com.welnevik.yilian.fragment.HomeFragment;
import com.welnevik.yilian.fragment.MyFragment;
import com.welnevik.yilian.fragment.ShoppingMallFragment;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** The main shell and the home dashboard. */
public class HomeJobsTest extends StartTestBase {

    /**
     * Walks the support fragment manager's fragments in order and returns the first visible one,
     * or null when none is; tests use it to tell which tab is showing.
     */
    private static Fragment shown(Activity main) {
        for (Fragment fragment : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            if (fragment.isVisible()) {
                return fragment;
            }
        }
        return null;
    }

    @Test
    public void newAccountIsSentToBackUpItsCertificate() throws Exception {
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        String mobile = newPhone();
        type(register, R.id.ed_mobile, mobile);
        tap(register, R.id.register_send_yzm);
        waitForCodeSent();
        type(register, R.id.ed_code, server.lastSmsCode(mobile));
        type(register, R.id.ed_password, "abc12345");
        tap(register, R.id.btn_register);
        Activity main = next(register);
        assertEquals(MainActivity.class, main.getClass());
        // Main opens first and only later starts the backup screen, so started(main) is polled and
        // compared by class name.
        waitFor(() -> BackupDigitalCertificateActivity.class.getName().equals(started(main)));
    }

    @Test
    public void mainShellSwitchesBetweenItsFiveTabs() throws Exception {
        Activity main = signedIn(newPhone());
        List<String> texts = visibleTexts(main);
        // All five tab labels must be on screen at once, and home must be the tab shown on
        // opening.
        assertTrue(texts.containsAll(java.util.Arrays.asList("首页", "问诊", "商城", "发现", "我的")));
        assertTrue(shown(main) instanceof HomeFragment);
        tap(main, R.id.ll_diagnosis);
        assertTrue(shown(main) instanceof DiagnosisFragment);
        List<String> diagnosis = visibleTexts(shown(main).getView());
        // The consultation tab's texts are compared as an ordered list, so an extra, missing or
        // reordered entry fails.
        assertEquals(java.util.Arrays.asList("极速问诊", "医师在线", "附近就诊", "我的问诊"), diagnosis);
        tap(main, R.id.ll_shopping_mall);
        assertTrue(shown(main) instanceof ShoppingMallFragment);
        tap(main, R.id.ll_discover);
        assertTrue(shown(main) instanceof DiscoverMainFragment);
        tap(main, R.id.ll_my);
        assertTrue(shown(main) instanceof MyFragment);
        // Coming back to home last shows that switching works both ways, not only forward.
        tap(main, R.id.ll_main);
        assertTrue(shown(main) instanceof HomeFragment);
    }

    @Test
    public void homeShowsTilesAndTheUnreadMessageCount() throws Exception {
        String mobile = newPhone();
        registerAccount(mobile, "abc12345");
        // The message is sent before logging in so the home's first load already counts it; the
        // badge must then read exactly "1".
        server.sendMessage(server.userId(mobile), "SYSTEM", "欢迎使用", null, null);
        Activity main = loginAs(mobile, "abc12345");
        List<String> texts = visibleTexts(main);
        assertTrue(texts.toString(), texts.containsAll(java.util.Arrays.asList("设备未绑定", "关爱家人", "更多")));
        TextView count = main.findViewById(R.id.iv_home_message_count);
        // The badge stays hidden until the unread count has loaded.
        waitFor(count::isShown);
        assertEquals("1", count.getText().toString());
        tapText(main, "关爱家人");
        assertEquals("com.welnevik.yilian.activity.MyFamilyActivity", started(main));
    }

    @Test
    public void homeCarouselShowsTheLatestReading() throws Exception {
        String mobile = newPhone();
        registerAccount(mobile, "abc12345");
        // Each reading is saved through the API with the user's token and a current timestamp, so
        // it counts as the latest; each answer must carry statusCode "200", and the whole answer
        // is the failure message.
        JSONObject answer = call("user/userhearttoday/save", new JSONObject().put("userId", server.userId(mobile))
                .put("heart", "72").put("heartDate", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                        .format(new java.util.Date())), tokenOf(mobile, "abc12345"));
        assertEquals(answer.toString(), "200", answer.optString("statusCode"));
        answer = call("user/userBreathing/save", new JSONObject().put("userId", server.userId(mobile))
                .put("breathing", "18").put("breathingDate", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                        .format(new java.util.Date())), tokenOf(mobile, "abc12345"));
        assertEquals(answer.toString(), "200", answer.optString("statusCode"));
        Activity main = loginAs(mobile, "abc12345");
        // The heart rate of 72 saved above must reach the home screen once loaded.
        waitFor(() -> visibleTexts(main).contains("72"));
        // the breathing card reads in breaths a minute, as the breathing page does
        android.support.v7.widget.RecyclerView cards = main.findViewById(R.id.rv_home_rest_function);
        // A recycler view holds only the cards laid out on screen, so each poll swipes one view
        // width further whenever no attached card shows the breathing label.
        waitFor(() -> {
            if (breathingCard(cards) == null) {
                cards.scrollBy(cards.getWidth(), 0); // a swipe to the next card
            }
            return breathingCard(cards) != null;
        });
        // The value 18 and its per-minute unit must sit on the same card.
        assertTrue(visibleTexts(breathingCard(cards)).containsAll(java.util.Arrays.asList("18", "次/分")));
        // and so does the home page's large view when the carousel stops on it
        com.welnevik.yilian.measure.G36MeasureTest.showCard(main, "breathing");
        assertEquals("次/分", ((android.widget.TextView) main.findViewById(R.id.tv_home_content_unit)).getText().toString());
    }

    /**
     * Scans only the children attached right now and returns null when the breathing card is off
     * screen.
     */
    private static android.view.View breathingCard(ViewGroup cards) {
        for (int i = 0; i < cards.getChildCount(); i++) {
            if (visibleTexts(cards.getChildAt(i)).contains("呼吸")) {
                return cards.getChildAt(i);
            }
        }
        return null;
    }

}

/*
 * Tests the sport page opened with a given step count. The page must show the steps, a goal, and a
 * distance derived from the steps. A new goal set through AddTargetActivity must come back to the
 * page and be stored on the server. The goal screen is built from the intent the page started for
 * a result, and its result is handed back by hand.
 */
package com.welnevik.yilian.sport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.welnevik.yilian.R;
import com.welnevik.yilian.activity.AddTargetActivity;
import com.welnevik.yilian.activitySport.SportDetailActivity;
import com.welnevik.yilian.devices.DeviceTest;
import com.welnevik.yilian.utils.SharePreferenceUtil;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class SportDetailTest extends DeviceTest {

    /** The sport page as the home tile opens it, with the phone's step count of today. */
    private static SportDetailActivity sportPage(int step) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SportDetailActivity.class).putExtra("step", step);
        SportDetailActivity page = Robolectric.buildActivity(SportDetailActivity.class, intent).setup().get();
        TextView target = page.findViewById(R.id.tv_sport_target);
        // The goal text appears once the page's data has been shown, so waiting for the 目标 prefix
        // means the page is loaded.
        waitFor(() -> target.getText().toString().startsWith("目标"));
        return page;
    }

    @Test
    public void sportPageShowsTodaysStepsAgainstTheGoal() throws Exception {
        signIn();
        SportDetailActivity page = sportPage(4200);
        assertEquals("4200", ((TextView) page.findViewById(R.id.tv_sport_step)).getText().toString());
        String target = ((TextView) page.findViewById(R.id.tv_sport_target)).getText().toString();
        // The goal is not set in this test, so only its form is checked: 目标 followed by digits.
        assertTrue(target, target.matches("目标\\d+"));
        // distance is derived from the steps when no device gave it
        assertTrue(Double.parseDouble(((TextView) page.findViewById(R.id.tv_sport_km)).getText().toString()) > 0);
    }

    @Test
    public void aNewStepGoalIsSavedAndShownOnTheSportPage() throws Exception {
        signIn();
        SportDetailActivity page = sportPage(100);
        tap(page.findViewById(R.id.rl_sport_target));
        Intent asked = shadowOf(page).getNextStartedActivityForResult().intent;
        AddTargetActivity goal = Robolectric.buildActivity(AddTargetActivity.class, asked).setup().get();
        EditText number = goal.findViewById(R.id.et_num);

        // Empty input is tried first; it must produce the 请输入目标步数 toast.
        number.setText("");
        tap(goal.findViewById(R.id.tv_right));
        assertEquals("请输入目标步数", toast());

        number.setText("12000");
        tap(goal.findViewById(R.id.tv_right));
        waitFor(goal::isFinishing);
        // Hands the goal screen's result code and intent back to the page, as the system would
        // once that screen finishes.
        shadowOf(page).receiveResult(asked, shadowOf(goal).getResultCode(), shadowOf(goal).getResultIntent());
        assertEquals("目标12000", ((TextView) page.findViewById(R.id.tv_sport_target)).getText().toString());

        String token = new SharePreferenceUtil(RuntimeEnvironment.getApplication(), "yilian").getToken();
        JSONObject index = call("user/usersport/getSportIndexData", new JSONObject(), token);
        // The new goal must be stored on the server, not only shown on the page.
        assertEquals("12000", index.getJSONObject("data").getString("target"));
    }
}

/*
 * Checks that the indicator pages grade the latest value and chart the day. Each test stores a
 * reading at 00:10 today for a new user. It then opens the page the way home does, and checks the
 * grade title and the first point of the day chart. Other tests cover the privacy flag each page
 * shows and the page for a linked family member. Because saved creates a new account on every
 * call, the account signed in at the end is the one from its last call.
 */
package com.welnevik.yilian.measure;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.TextView;

import com.github.mikephil.charting.charts.Chart;
import com.welnevik.yilian.R;
import com.welnevik.yilian.activity.BloodPressureActivity;
import com.welnevik.yilian.activity.BreathActivity;
import com.welnevik.yilian.activity.DrinkingActivity;
import com.welnevik.yilian.activity.HeartRateActivity;
import com.welnevik.yilian.activity.OxygenActivity;
import com.welnevik.yilian.activity.TemperatureActivity;
import com.welnevik.yilian.activity.VitalCapacityActivity;
import com.welnevik.yilian.utils.RSAUtil;
import com.welnevik.yilian.utils.SharePreferenceUtil;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Date;

/** The indicator pages opened from the home screen: grade and advice from the latest value, day chart. */
public class IndicatorScreensTest extends MeasureBase {

    /**
     * Holds the phone number of the account created by the latest saved call.
     */
    private static String lastMobile;

    /** A reading the user's device uploaded at 00:10 today; returns the user's id. */
    private static String saved(String path, String key, String value, String timeKey) throws Exception {
        // A new account on every call; prefs() afterwards holds that account's id and token.
        lastMobile = newUser();
        SharePreferenceUtil sp = prefs();
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        JSONObject answer = call(path, new JSONObject().put("userId", sp.getUserId()).put(key, value)
                .put(timeKey, today + " 00:10:00"), sp.getToken());
        // The whole answer is the failure message, so a refused save shows the server's reason.
        assertEquals(answer.toString(), "200", answer.getString("statusCode"));
        return sp.getUserId();
    }

    /** Waits for the grade and the day chart; returns the chart's first value. */
    private static float gradedAndCharted(Activity screen, int chartId, String title) {
        TextView grade = screen.findViewById(R.id.tv_proposalTitle);
        Chart<?> chart = screen.findViewById(chartId);
        // The grade and the chart load separately, so both must be present before either is read.
        waitFor(() -> grade.length() > 0 && chart.getData() != null);
        assertEquals(title, grade.getText().toString());
        // The reading at 00:10 falls in the first slot of the day chart.
        return chart.getData().getDataSetByIndex(0).getEntryForIndex(0).getY();
    }

    @Test
    public void bloodOxygenPageGradesTheLatestValue() throws Exception {
        String uid = saved("user/bloodOxygen/save", "bloodOxygen", "92", "bloodOxygenDate");
        OxygenActivity screen = open(OxygenActivity.class, "oxygen", "92", "userId", uid);
        // Oxygen at 92 is graded as low.
        assertEquals(92f, gradedAndCharted(screen, R.id.spread_line_chart, "血氧偏低"), 0.01);
    }

    @Test
    public void breathingPageGradesTheLatestValue() throws Exception {
        String uid = saved("user/userBreathing/save", "breathing", "24", "breathingDate");
        BreathActivity screen = open(BreathActivity.class, "breathNums", "24", "userId", uid);
        // 24 breaths is graded as fast.
        assertEquals(24f, gradedAndCharted(screen, R.id.spread_line_chart, "呼吸偏快"), 0.01);
    }

    @Test
    public void temperaturePageGradesTheLatestValue() throws Exception {
        String uid = saved("user/userTemperature/save", "temperature", "37.8", "temperatureDate");
        TemperatureActivity screen = open(TemperatureActivity.class, "temperature", "37.8", "userId", uid);
        // 37.8 degrees is graded as high.
        assertEquals(37.8f, gradedAndCharted(screen, R.id.spread_line_chart, "体温偏高"), 0.01);
    }

    @Test
    public void waterPageGradesTheDaysIntake() throws Exception {
        String uid = saved("app/drinkingWater/saveUserDrinkingWater", "drinkingWater", "600", "drinkingWaterDate");
        DrinkingActivity screen = open(DrinkingActivity.class, "drinkingWater", "600", "userId", uid);
        // 600 of water for the day is graded as too little, and it is charted as a bar.
        assertEquals(600f, gradedAndCharted(screen, R.id.bc_sleep, "饮水不足"), 0.01);
    }

    @Test
    public void vitalCapacityPageGradesTheLatestValue() throws Exception {
        String uid = saved("app/vitalCapacity/saveVitalCapacity", "vitalCapacity", "3200", "vitalCapacityStartDate");
        VitalCapacityActivity screen = open(VitalCapacityActivity.class, "vitalCapacity", "3200", "userId", uid);
        // 3200 is graded as normal.
        assertEquals(3200f, gradedAndCharted(screen, R.id.bc_xy, "肺活量正常"), 0.01);
    }

    // each page shows the privacy the user keeps for its item
    @Test
    public void pagesShowThePrivacyStoredForTheirItem() throws Exception {
        newUser();
        SharePreferenceUtil sp = prefs();
        // Each item is marked private (flag "1") with no family member listed.
        for (String item : new String[]{"bloodPressure", "heart", "breathing", "drinkingWater", "bloodOxygen", "temperature"}) {
            JSONObject answer = call("user/userfamily/updateUserPrivacy", new JSONObject().put("privateItemCode", item)
                    .put("privateFlag", "1").put("userInfoList", new JSONArray()), sp.getToken());
            assertEquals(answer.toString(), "200", answer.getString("statusCode"));
        }
        // Each page is opened with the signed-in user's id, so it shows that user's privacy
        // setting.
        for (Activity screen : new Activity[]{
                open(BloodPressureActivity.class, "bloodPressure", "80-120", "userId", sp.getUserId()),
                open(HeartRateActivity.class, "heart_rate_num", "0", "userId", sp.getUserId()),
                open(BreathActivity.class, "breathNums", "18", "userId", sp.getUserId()),
                open(DrinkingActivity.class, "drinkingWater", "600", "userId", sp.getUserId()),
                open(OxygenActivity.class, "oxygen", "98", "userId", sp.getUserId()),
                open(TemperatureActivity.class, "temperature", "36.5", "userId", sp.getUserId())}) {
            TextView power = screen.findViewById(R.id.tv_power);
            waitFor(() -> power.length() > 0);
            // The page's class name is the failure message, so a failing assert names the page.
            assertEquals(screen.getClass().getSimpleName(), "私密", power.getText().toString());
        }
    }

    @Test
    public void memberBreathingPageChartsTheMembersReadings() throws Exception {
        // The first account is the member, with breathing at 18.
        String member = saved("user/userBreathing/save", "breathing", "18", "breathingDate");
        String memberMobile = lastMobile;
        // The second account is the viewer, with 30, so a page charting the viewer's data would
        // show 30 and fail.
        String viewer = saved("user/userBreathing/save", "breathing", "30", "breathingDate");
        // Links the member to the viewer using the member's number, the member's password
        // encrypted with the app's public key, and a relation label.
        JSONObject linked = call("user/userfamily/savelogin", new JSONObject().put("userId", viewer)
                .put("mobile", memberMobile).put("password", RSAUtil.encryptByPublicKey("abc12345"))
                .put("userRelation", "父亲"), prefs().getToken());
        assertEquals(linked.toString(), "200", linked.getString("statusCode"));
        // the family list opens the member's page like this
        BreathActivity screen = open(BreathActivity.class, "breathNums", "18", "userId", member, "isComeFromFamily", "1");
        // The member's 18 is charted and graded as normal, not the viewer's 30.
        assertEquals(18f, gradedAndCharted(screen, R.id.spread_line_chart, "呼吸正常"), 0.01);
    }
}

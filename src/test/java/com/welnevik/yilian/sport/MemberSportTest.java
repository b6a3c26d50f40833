package com.welnevik.yilian.sport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;
import com.welnevik.yilian.R;
import com.welnevik.yilian.activity.SportsActivity;
import com.welnevik.yilian.devices.DeviceTest;
import com.welnevik.yilian.utils.RSAUtil;
import com.welnevik.yilian.utils.SharePreferenceUtil;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class MemberSportTest extends DeviceTest {

    // J072
    @Test
    public void aFamilyMembersStepsAndGoalAreShownWithoutSettings() throws Exception {
        signIn();
        String token = new SharePreferenceUtil(RuntimeEnvironment.getApplication(), "yilian").getToken();
        JSONObject member = otherUser();
        call("user/userfamily/savelogin", new JSONObject().put("mobile", member.getString("mobile"))
                .put("password", RSAUtil.encryptByPublicKey("abc12345")).put("userRelation", "父亲"), token);
        call("user/usersport/save", new JSONObject().put("step", "6500").put("distance", "4000").put("calory", "180"),
                member.getString("token"));

        // the family list's sport tile opens the member's page with the value it shows
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SportsActivity.class)
                .putExtra("stepNums", "6500").putExtra("userId", member.getString("userId")).putExtra("isComeFromFamily", "1");
        SportsActivity page = Robolectric.buildActivity(SportsActivity.class, intent).setup().get();
        assertEquals("6500步数", ((TextView) page.findViewById(R.id.tv_stepNumber)).getText().toString());
        assertEquals(View.GONE, page.findViewById(R.id.to_shezhi).getVisibility());
        int[] charts = {R.id.spread_line_chart, R.id.spread_line_chart1, R.id.spread_line_chart2, R.id.spread_line_chart3,
                R.id.spread_line_chart4};
        waitFor(() -> {
            for (int id : charts) {
                LineChart chart = page.findViewById(id);
                if (chart.getData() != null && chart.getData().getEntryCount() > 0) {
                    return true;
                }
            }
            return false;
        });
        String target = ((TextView) page.findViewById(R.id.tv_targetSsep)).getText().toString();
        assertTrue(target, target.matches("目标\\d+步"));
    }
}

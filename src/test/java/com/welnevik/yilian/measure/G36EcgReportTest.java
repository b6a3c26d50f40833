/*
 * Stores a G36 report whose HRV list has one value under the first key of R.array.hrvTitleKey. The
 * ECG page, opened as the home screen opens it, must show the report's score and that HRV value.
 */
package com.welnevik.yilian.measure;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.welnevik.yilian.R;
import com.welnevik.yilian.activity.G36EcgActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;

/** View part: the G36 ECG report page, which loads the vendor's native library. */
public class G36EcgReportTest extends MeasureBase {

    @Test
    public void homeOpensTheNewestG36ReportWithItsHrvValues() throws Exception {
        newUser();
        // The key is read from the app's own resources, so it matches what the page looks up.
        String hrvKey = org.robolectric.RuntimeEnvironment.getApplication().getResources()
                .getStringArray(R.array.hrvTitleKey)[0];
        // An empty ecgUrl stores the report with no wave file to fetch.
        JSONObject answer = call("ecgReport/insertG36Selective", new JSONObject()
                .put("ecgReport", new JSONObject().put("ecgAvg", "75").put("ecgIdx", "86").put("ecgUrl", ""))
                .put("ecgHrvList", new JSONArray().put(new JSONObject().put("indexType", hrvKey).put("indexValue", "42")))
                .put("ecgSymptonList", new JSONArray()), prefs().getToken());
        assertEquals(answer.toString(), "200", answer.getString("statusCode"));

        // the home screen passes the latest score and the user
        G36EcgActivity page = open(G36EcgActivity.class, "ecgScore", "86", "userId", prefs().getUserId());
        TextView score = page.findViewById(R.id.tv_Score);
        waitFor(() -> "86".equals(score.getText().toString()));
        // tv_hrvA shows the value of the first HRV key, 42.
        assertEquals("42", ((TextView) page.findViewById(R.id.tv_hrvA)).getText().toString());
    }
}

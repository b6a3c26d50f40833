/*
 * Opens a doctor's home page as the doctor list would and checks the profile, both prices, the
 * review count and the links to the introduction and the review list. Other tests change the
 * review count and the doctor's status on the shared backend. Both values are therefore read from
 * the backend at run time, so the asserts hold in any test order.
 */
package com.welnevik.yilian.consult;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.welnevik.yilian.R;
import com.welnevik.yilian.activityDiagnosis.DoctorDetailsActivity;
import com.welnevik.yilian.activityDiagnosis.DoctorHomePageActivity;
import com.welnevik.yilian.activityDiagnosis.PatientAppraiseActivity;

import org.json.JSONObject;
import org.junit.Test;

public class DoctorPageTest extends ConsultTestBase {

    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void doctorPageShowsProfilePricesAndOpensIntroAndReviews() throws Exception {
        newAccount("13970730001", null);
        logIn("13970730001");
        // as the doctor list's adapter starts it: the status travels as an int
        DoctorHomePageActivity page = open(DoctorHomePageActivity.class,
                new Intent().putExtra("doctorId", "D1001").putExtra("doctorStatus", 1));
        // Waiting for the name marks the profile as loaded before the other fields are read.
        waitFor(() -> "王建国".equals(text(page, R.id.tv_name)));
        assertEquals("西安市第一医院", text(page, R.id.tv_hospital));
        assertEquals("心血管内科", text(page, R.id.tv_doctorDepartment));
        assertEquals("图文问诊 50.0元/次", text(page, R.id.tv_price));
        assertEquals("80.0元/次", text(page, R.id.tv_call_interrogation_price));
        // the backend is shared by the run: read what it holds now for this doctor
        JSONObject doctor = call("diagnosisApproach/getBriefIntroductionByDoctorId",
                new JSONObject().put("doctorId", "D1001"), token()).getJSONObject("data");
        int reviews = call("diagnosisApproach/getEvaluateRecordByDoctorId", new JSONObject().put("doctorId", "D1001")
                .put("page", 1).put("limit", 5), token()).getJSONObject("data").getInt("totalCount");
        // The count shows in brackets (3 reviews give (3)), and the no-data label is visible only
        // when the count is zero.
        assertEquals("(" + reviews + ")", text(page, R.id.tv_count));
        assertEquals(reviews == 0 ? View.VISIBLE : View.GONE, page.findViewById(R.id.tv_no_data).getVisibility());

        forgetStarted(page);
        tap(page, R.id.ll_call_interrogation);   // voice needs a doctor at work, not busy in another consultation
        // When the backend reports status 1, tapping voice moves the price label to the voice
        // price; any other status shows the busy text.
        assertEquals(doctor.getInt("doctorStatus") == 1 ? "语音问诊 80.0元/次" : "忙碌中", text(page, R.id.tv_price));

        tap(page, R.id.tv_doctor_profile);
        DoctorDetailsActivity intro = (DoctorDetailsActivity) follow(page);
        assertTrue(visibleTexts(intro).contains("主任医师"));

        tap(page, R.id.ll_to_evaluate);
        Intent next = shadowOf(page).peekNextStartedActivity();
        // The review list gets the doctor id as an extra, and its second visible text is the page
        // title.
        assertEquals(PatientAppraiseActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("D1001", next.getStringExtra("doctorId"));
        assertEquals("患者评价", visibleTexts(follow(page)).get(1));
    }
}

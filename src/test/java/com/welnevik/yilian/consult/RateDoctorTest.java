/*
 * Takes an order through payment, dispatch, acceptance and finish on the backend. It then rates
 * the doctor from the order details and checks that the review count and text appear on the
 * doctor's page. The count is read before rating because other tests add reviews for the same
 * doctor on the shared backend, so only the increase by one is asserted.
 */
package com.welnevik.yilian.consult;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.TextView;

import com.welnevik.yilian.R;
import com.welnevik.yilian.activityDiagnosis.AppraiseDoctorActivity;
import com.welnevik.yilian.activityDiagnosis.DoctorHomePageActivity;
import com.welnevik.yilian.activityDiagnosis.EvaluationSuccessActivity;
import com.welnevik.yilian.activityDiagnosis.MyInquiryOrderDetailsActivity;
import com.welnevik.yilian.bean.PatientEvaluationBean;
import com.welnevik.yilian.view.RatingBar;

import org.json.JSONObject;
import org.junit.Test;

public class RateDoctorTest extends ConsultTestBase {

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Taps the custom RatingBar with a single ACTION_UP at the centre of the chosen star,
     * splitting its width into five equal parts. With a width of 500 and 5 stars, x is 500 × 4.5 /
     * 5 = 450. The bar must already be laid out, since a width of 0 puts every tap at x = 0.
     */
    private static void rate(Activity form, int stars) {
        RatingBar bar = form.findViewById(R.id.rb_appraise_doctor);
        float x = bar.getWidth() * (stars - 0.5f) / 5;
        long now = SystemClock.uptimeMillis();
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, 5, 0));
    }

    @Test
    public void ratingAFinishedInquiryShowsOnTheDoctorsPage() throws Exception {
        newAccount("13970800001", "610102199001010801");
        signIn("13970800001");
        String orderNo = placeOrder("D1002", 1);
        // Each step of the order's life is done on the backend, so the details screen opens on a
        // finished order that can be rated.
        call("pay/nopay/nopay", new JSONObject().put("orderNo", orderNo), token());
        call("interrogationOrder/dispatchOrder", new JSONObject().put("orderNo", orderNo), token());
        server.acceptOrder(orderNo);
        server.finishOrder(orderNo);

        // Read before rating, so the page's count can be compared against it afterwards.
        int before = reviews();
        MyInquiryOrderDetailsActivity details = open(MyInquiryOrderDetailsActivity.class, new Intent().putExtra("orderNo", orderNo));
        assertEquals("评价", text(details, R.id.button_03));
        forgetStarted(details);
        tap(details, R.id.button_03);
        AppraiseDoctorActivity form = (AppraiseDoctorActivity) follow(details);
        assertEquals("李敏医生", text(form, R.id.tv_appraise_doctor_name));

        tap(form, R.id.tv_right);                 // nothing chosen or written
        assertEquals("评价不能为空", lastToast());

        rate(form, 5);
        // Five stars show the top satisfaction label.
        assertEquals("非常满意", text(form, R.id.tv_appraise_doctor));
        ((EditText) form.findViewById(R.id.et_appraise_doctor)).setText("回复及时，讲解清楚");
        tap(form, R.id.tv_right);
        waitFor(() -> shadowOf(form).peekNextStartedActivity() != null);
        assertEquals(EvaluationSuccessActivity.class.getName(), startedActivity(form));
        // The backend marks the order rated with evalStatus 1.
        assertEquals(1, order(orderNo).getInt("evalStatus"));

        DoctorHomePageActivity page = open(DoctorHomePageActivity.class, new Intent().putExtra("doctorId", "D1002"));
        // The page loads its reviews asynchronously, so the count is polled until it is one more
        // than before.
        waitFor(() -> text(page, R.id.tv_count).equals("(" + (before + 1) + ")"));
        android.widget.ListView list = page.findViewById(R.id.lv_list);
        boolean mine = false;
        // The new review may sit anywhere among the loaded items, so every item is checked for the
        // text.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            mine |= ((PatientEvaluationBean.ListBean) list.getAdapter().getItem(i)).getRatingContent().contains("回复及时，讲解清楚");
        }
        assertTrue(mine);
    }

    /**
     * totalCount counts all of D1002's reviews, not just the five-item page the request asks for.
     */
    private static int reviews() throws Exception {
        return call("diagnosisApproach/getEvaluateRecordByDoctorId", new JSONObject().put("doctorId", "D1002")
                .put("page", 1).put("limit", 5), token()).getJSONObject("data").getInt("totalCount");
    }
}

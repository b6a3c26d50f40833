/*
 * Walks the inquiry paths from a doctor's page: a free inquiry that goes straight to the chat, a
 * paid one through Alipay, the checks that block a new inquiry, and a follow-up prescription
 * request. Paid flows tap pay while holding the PayTask class lock and wait until inAlipay sees
 * payV2 running. They then mark the order paid on the backend and set the next result before
 * releasing the lock. The result is therefore set while the payment call is still under way, after
 * the backend already holds the payment. Order statuses are read back from the backend after each
 * step.
 */
package com.welnevik.yilian.consult;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.welnevik.yilian.R;
import com.welnevik.yilian.activityDiagnosis.ConversationActivity;
import com.welnevik.yilian.activityDiagnosis.DoctorHomePageActivity;
import com.welnevik.yilian.activityDiagnosis.MyInquiryOrderDetailsActivity;
import com.welnevik.yilian.activityDiagnosis.OrdinaryInterrogationActivity;

import com.alipay.sdk.app.PayTask;
import com.welnevik.yilian.activityDiagnosis.MatchingActivity;
import com.welnevik.yilian.activityDiagnosis.PaymentMethodActivity;
import com.welnevik.yilian.activityDiagnosis.RecruitmentPrescriptionActivity;

import org.json.JSONObject;

import org.junit.Test;

public class InquiryTest extends ConsultTestBase {

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** From the doctor's page to the filled-in inquiry form. */
    private static OrdinaryInterrogationActivity inquiryForm(String doctorId) throws Exception {
        DoctorHomePageActivity page = open(DoctorHomePageActivity.class,
                new Intent().putExtra("doctorId", doctorId).putExtra("doctorStatus", 1));
        // The price is tapped only after the name shows, so the page holds its doctor data.
        waitFor(() -> !text(page, R.id.tv_name).isEmpty());
        forgetStarted(page);
        tap(page, R.id.tv_price);
        // The form may start after the tap returns, so the start is polled for before following
        // it.
        waitFor(() -> shadowOf(page).peekNextStartedActivity() != null);
        OrdinaryInterrogationActivity form = (OrdinaryInterrogationActivity) follow(page);
        ((EditText) form.findViewById(R.id.et_Illness_description)).setText("咳嗽三天，夜间加重");
        return form;
    }

    @Test
    public void freeInquiryWithChosenDoctorIsDispatchedAndOpensTheChat() throws Exception {
        newAccount("13970740001", "610102199001010741");
        logIn("13970740001");
        OrdinaryInterrogationActivity form = inquiryForm("D1002");
        assertEquals("图文问诊", text(form, R.id.tv_title));
        // The form shows the logged-in account's name as the person consulting.
        assertEquals("测试用户", text(form, R.id.tv_interrogation_people_name));
        // tv_right submits the form.
        tap(form, R.id.tv_right);
        waitFor(() -> shadowOf(form).peekNextStartedActivity() != null);
        Intent chat = shadowOf(form).peekNextStartedActivity();
        // This path has no payment step, and submitting opens the chat with doc_1002 directly.
        assertEquals("doc_1002", chat.getData().getQueryParameter("targetId"));
        String orderNo = chat.getStringExtra("orderNo");
        // The order is already dispatched, with status 6.
        assertEquals(6, order(orderNo).getInt("orderStatus"));
        // The chat is started by a URI intent, so followImplicit resolves it to
        // ConversationActivity.
        assertTrue(followImplicit(form) instanceof ConversationActivity);
    }

    @Test
    public void paidInquiryIsDispatchedOnlyAfterAlipayConfirmsThePayment() throws Exception {
        newAccount("13970760001", "610102199001010761");
        signIn("13970760001");
        OrdinaryInterrogationActivity form = inquiryForm("D1001");
        tap(form, R.id.tv_right);
        waitFor(() -> shadowOf(form).peekNextStartedActivity() != null);
        PaymentMethodActivity pay = (PaymentMethodActivity) follow(form);
        String orderNo = pay.getIntent().getStringExtra("orderNo");
        // The text inquiry with this doctor costs 50, shown here as ¥ 50 and on the doctor's page
        // as 50.0元/次.
        assertEquals("¥ 50", text(pay, R.id.tv_money));
        assertEquals(View.VISIBLE, pay.findViewById(R.id.ll_alipay).getVisibility());
        forgetStarted(pay);

        tap(pay, R.id.go_pay);        // no method chosen yet
        assertEquals("请选择支付方式", lastToast());

        tap(pay, R.id.ll_alipay);
        tap(pay, R.id.go_pay);        // the user cancels in Alipay
        // Polls until the order info PayTask received names this order, which shows the payment
        // call was made.
        waitFor(() -> PayTask.getLastOrderInfo() != null && PayTask.getLastOrderInfo().contains(orderNo));
        settle();
        // With no successful result the order keeps status 4, and nothing is started.
        assertEquals(4, order(orderNo).getInt("orderStatus"));
        assertNull(shadowOf(pay).peekNextStartedActivity());

        synchronized (PayTask.class) {  // the user is in Alipay until the gateway has confirmed
            tap(pay, R.id.go_pay);
            waitFor(InquiryTest::inAlipay);
            server.markOrderPaid(orderNo);
            // 9000 is the result this path treats as a completed payment and continues on to the
            // chat.
            PayTask.setNextResultForTest("9000", "");
        }
        waitFor(() -> shadowOf(pay).peekNextStartedActivity() != null);
        assertEquals("doc_1001", shadowOf(pay).peekNextStartedActivity().getData().getQueryParameter("targetId"));
        // The order is dispatched only after the confirmed payment, reaching the same status 6 as
        // the free inquiry.
        assertEquals(6, order(orderNo).getInt("orderStatus"));
    }

    // an open order with the same doctor, then the limit of open orders, stop a new inquiry
    @Test
    public void openOrdersBlockANewInquiryWithADialog() throws Exception {
        newAccount("13970740002", "610102199001010742");
        signIn("13970740002");
        // One open order with D1001 makes the next inquiry with that doctor raise the
        // unfinished-service dialog.
        placeOrder("D1001", 1);
        DoctorHomePageActivity page = open(DoctorHomePageActivity.class, new Intent().putExtra("doctorId", "D1001"));
        waitFor(() -> !text(page, R.id.tv_name).isEmpty());
        forgetStarted(page);
        tap(page, R.id.tv_price);
        assertEquals("当前存在未完成服务\n是否进行查看", dialogMessage());
        pressDialog(R.id.btn_dialog_negative);      // 查看订单
        assertEquals(MyInquiryOrderDetailsActivity.class.getName(), startedActivity(page));

        DoctorHomePageActivity resting = open(DoctorHomePageActivity.class, new Intent().putExtra("doctorId", "D1003"));
        waitFor(() -> !text(resting, R.id.tv_name).isEmpty());
        // D1003 is resting, so the price label shows the resting text and tapping it starts
        // nothing.
        assertEquals("休息中", text(resting, R.id.tv_price));
        forgetStarted(resting);
        tap(resting, R.id.tv_price);                // a resting doctor takes no inquiry
        assertNull(startedActivity(resting));

        for (int i = 0; i < 2; i++) {               // two fast inquiries: three open orders, the limit
            call("interrogationOrder/add", new org.json.JSONObject().put("illnessDescription", "头痛").put("itemType", 1)
                    .put("itemMethod", 1).put("expertLevel", "2").put("visitsImgList", new org.json.JSONArray()), token());
        }
        // ShadowDialog.reset drops the dialog shown earlier, so the next dialog read is the one
        // this tap raises.
        org.robolectric.shadows.ShadowDialog.reset();
        DoctorHomePageActivity third = open(DoctorHomePageActivity.class, new Intent().putExtra("doctorId", "D1002"));
        waitFor(() -> !text(third, R.id.tv_name).isEmpty());
        forgetStarted(third);
        tap(third, R.id.tv_price);
        // There is no open order with D1002, so only the limit on open orders blocks this inquiry.
        assertTrue(dialogMessage().startsWith("当前未完成订单数已达上限"));
        assertNull(startedActivity(third));
    }

    @Test
    public void followUpPrescriptionRequestIsCheckedThenPlacedAsAPaidOrder() throws Exception {
        newAccount("13970750001", "610102199001010751");
        signIn("13970750001");
        RecruitmentPrescriptionActivity form = open(RecruitmentPrescriptionActivity.class, new Intent());
        ((EditText) form.findViewById(R.id.et_Illness_description)).setText("高血压复诊");
        tap(form, R.id.tv_right);
        // The checks run in order: the follow-up box, then at least 15 characters of description,
        // then previous medication; each failure shows a toast and starts nothing.
        assertEquals("请确认本地问诊是否为复诊！", lastToast());
        ((CheckBox) form.findViewById(R.id.is_review)).setChecked(true);
        tap(form, R.id.tv_right);
        assertEquals("最少输入15个字", lastToast());
        ((EditText) form.findViewById(R.id.et_Illness_description)).setText("高血压三年，血压控制平稳，需继续开药");
        tap(form, R.id.tv_right);
        assertEquals("既往用药不能为空", lastToast());
        ((EditText) form.findViewById(R.id.previous_medication)).setText("硝苯地平缓释片");
        forgetStarted(form);
        tap(form, R.id.tv_right);
        waitFor(() -> shadowOf(form).peekNextStartedActivity() != null);
        Intent pay = shadowOf(form).peekNextStartedActivity();
        assertEquals(PaymentMethodActivity.class.getName(), pay.getComponent().getClassName());
        JSONObject order = order(pay.getStringExtra("orderNo"));
        // The request is placed as itemType 3 with status 4, awaiting payment.
        assertEquals(3, order.getInt("itemType"));
        assertEquals(4, order.getInt("orderStatus"));

        // paid: no doctor is chosen yet, so the order waits for one (as a fast inquiry does)
        PaymentMethodActivity paying = (PaymentMethodActivity) follow(form);
        forgetStarted(paying);
        tap(paying, R.id.ll_alipay);
        synchronized (PayTask.class) {
            tap(paying, R.id.go_pay);
            waitFor(InquiryTest::inAlipay);
            server.markOrderPaid(pay.getStringExtra("orderNo"));
            PayTask.setNextResultForTest("9000", "");
        }
        waitFor(() -> shadowOf(paying).peekNextStartedActivity() != null);
        assertEquals(MatchingActivity.class.getName(), startedActivity(paying));
    }

    /** Whether a payment is open in the Alipay stand-in. */
    private static boolean inAlipay() {
        // Scans every live thread's stack for a PayTask.payV2 frame, because the payment runs on
        // another thread; the result is a snapshot at the moment of the call.
        for (StackTraceElement[] stack : Thread.getAllStackTraces().values()) {
            for (StackTraceElement frame : stack) {
                if (frame.getClassName().equals(PayTask.class.getName()) && frame.getMethodName().equals("payV2")) {
                    return true;
                }
            }
        }
        return false;
    }
}

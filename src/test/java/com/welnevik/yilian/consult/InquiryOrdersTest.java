/*
 * Places an unpaid and a paid order with the same doctor, then uses the inquiry list and order
 * details to cancel the first and ask a refund for the second. Each step is checked by the status
 * the backend records. The list's order is not fixed, so the row to tap is found by the order
 * number the adapter holds.
 */
package com.welnevik.yilian.consult;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.welnevik.yilian.R;
import com.welnevik.yilian.activityDiagnosis.MyInquiryActivity;
import com.welnevik.yilian.activityDiagnosis.MyInquiryOrderDetailsActivity;
import com.welnevik.yilian.adapter.MyInquiryAdapter;
import com.welnevik.yilian.bean.InquiryRecordBean;

import org.junit.Test;

public class InquiryOrdersTest extends ConsultTestBase {

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void myInquiriesListOrdersAndCancelUnpaidOrRefundPaidOnes() throws Exception {
        newAccount("13970810001", "610102199001010811");
        signIn("13970810001");
        String unpaid = placeOrder("D1001", 1);
        String paid = placeOrder("D1001", 2);
        // Marking one order paid is what gives its details a refund path instead of a payment
        // button.
        server.markOrderPaid(paid);

        MyInquiryActivity list = open(MyInquiryActivity.class, new Intent());
        RecyclerView rows = list.findViewById(R.id.swipe_target);
        waitFor(() -> rows.getAdapter().getItemCount() == 2);
        forgetStarted(list);
        MyInquiryAdapter adapter = (MyInquiryAdapter) rows.getAdapter();
        // Row 0 is used if it holds the unpaid order, otherwise row 1; with exactly two rows, that
        // is the other one.
        int row = unpaid.equals(((InquiryRecordBean.DataBean) adapter.getItem(0)).getOrderNo()) ? 0 : 1;
        tapRow(rows, row);
        MyInquiryOrderDetailsActivity details = (MyInquiryOrderDetailsActivity) follow(list);
        assertEquals(unpaid, text(details, R.id.inquiry_order));
        assertEquals("待付款", text(details, R.id.order_status));
        assertTrue(visibleTexts(details).contains("立即支付"));
        tap(details, R.id.button_04);            // 取消订单
        // In this dialog the negative button is the one that confirms the cancel.
        pressDialog(R.id.btn_dialog_negative);   // 确定
        waitFor(details::isFinishing);
        // Cancelling an unpaid order leaves status 2 on the backend.
        assertEquals(2, order(unpaid).getInt("orderStatus"));

        // The paid order's details are opened straight from its order number, without going
        // through the list.
        MyInquiryOrderDetailsActivity second = open(MyInquiryOrderDetailsActivity.class, new Intent().putExtra("orderNo", paid));
        assertEquals("已付款", text(second, R.id.order_status));
        assertEquals("取消问诊", text(second, R.id.button_04));
        tap(second, R.id.button_04);
        pressDialog(R.id.btn_dialog_negative);
        waitFor(second::isFinishing);
        assertEquals("退款申请成功", lastToast());
        // A refund request leaves status 3 on the backend.
        assertEquals(3, order(paid).getInt("orderStatus"));
    }
}

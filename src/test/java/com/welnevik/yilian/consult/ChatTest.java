/*
 * Drives the consultation chat through the app and the server together. Each test makes an account
 * with its own phone and ID numbers, so no two tests share one. acceptedOrder places a free
 * inquiry with doctor D1002 and brings it to the accepted state on the server. openChat reaches
 * the conversation from the order details screen. Assertions read three things: the texts the chat
 * screen shows, the messages RongIMClient stored for the doctor's private conversation (target
 * doc_1002), and what the server returns. A case that opens the chat from a notification-style
 * link checks that no record card is sent on the user's behalf.
 */
package com.welnevik.yilian.consult;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.welnevik.yilian.R;
import com.welnevik.yilian.activityDiagnosis.ChoiceCaseActivity;
import com.welnevik.yilian.activityDiagnosis.ConversationActivity;
import com.welnevik.yilian.activityDiagnosis.MatchingActivity;
import com.welnevik.yilian.activityDiagnosis.MyInquiryOrderDetailsActivity;
import com.welnevik.yilian.activityDiagnosis.NearbyDrugstoreActivity;
import com.welnevik.yilian.activityDiagnosis.PrescriptionActivity;
import com.welnevik.yilian.activityDiagnosis.PushCaseActivity;
import com.welnevik.yilian.rongIm.message.PushCaseMessage;

import org.json.JSONObject;
import org.junit.Test;

import java.nio.charset.StandardCharsets;
import java.util.List;

import io.rong.imkit.RongExtension;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

public class ChatTest extends ConsultTestBase {

    /** A free inquiry with D1002 that the doctor has accepted; returns its orderNo. */
    static String acceptedOrder() throws Exception {
        String orderNo = placeOrder("D1002", 1);
        // The order goes through the server's steps in their order: settled through the no-pay
        // call, dispatched to the doctor, then accepted on the server side without any doctor
        // screen.
        call("pay/nopay/nopay", new JSONObject().put("orderNo", orderNo), token());
        call("interrogationOrder/dispatchOrder", new JSONObject().put("orderNo", orderNo), token());
        server.acceptOrder(orderNo);
        return orderNo;
    }

    static ConversationActivity openChat(String orderNo) throws Exception {
        MyInquiryOrderDetailsActivity details = open(MyInquiryOrderDetailsActivity.class, new Intent().putExtra("orderNo", orderNo));
        // The details screen is passed to forgetStarted before the tap, and the chat is then taken
        // from the intent the button fires via followImplicit.
        forgetStarted(details);
        tap(details, R.id.button_04);    // 问诊详情
        return (ConversationActivity) followImplicit(details);
    }

    @Test
    public void chatWithTheDoctorShowsBothSides() throws Exception {
        RongIMClient.resetForTest();
        newAccount("13970780001", "610102199001010781");
        logIn("13970780001");     // the main screen connects to the IM cloud
        String orderNo = acceptedOrder();
        ConversationActivity chat = openChat(orderNo);
        RongExtension bar = findExtension(chat.getWindow().getDecorView());
        bar.getInputEditText().setText("医生您好，我咳嗽三天了");
        // The send button is found by its label among the touchables rather than by id, and every
        // button with that label is clicked.
        for (android.view.View v : chat.getWindow().getDecorView().getTouchables()) {
            if (v instanceof android.widget.Button && "发送".contentEquals(((android.widget.Button) v).getText())) {
                v.performClick();
            }
        }
        settle();
        // The doctor's reply arrives as a plain text message type from the doctor's IM id, with
        // its JSON content encoded in UTF-8.
        RongIMClient.simulateIncoming("doc_1002", "RC:TxtMsg",
                "{\"content\":\"多喝水，注意休息\"}".getBytes(StandardCharsets.UTF_8));
        settle();
        List<String> shown = visibleTexts(chat);
        // Both the patient's own text and the reply must be visible. The list of visible texts
        // becomes the failure message, so a failure shows what was on screen.
        assertTrue(shown.toString(), shown.contains("医生您好，我咳嗽三天了") && shown.contains("多喝水，注意休息"));
    }

    @Test
    public void sharingAHospitalRecordAuthorisesItAndPostsItInTheChat() throws Exception {
        RongIMClient.resetForTest();
        newAccount("13970790001", "610102199001010791");
        logIn("13970790001");
        String orderNo = acceptedOrder();
        // A hospital record is stored for this user before the chat opens, so the record picker
        // has one entry to list.
        server.addMedicalRecord(server.userId("13970790001"), "{\"mainDiagnostic\":\"慢性胃炎\","
                + "\"institutionName\":\"西安市第一医院\",\"institutionCode\":\"H6101001\",\"createTime\":\"2024-01-08 10:00:00\"}");
        ConversationActivity chat = openChat(orderNo);
        forgetStarted(chat);
        for (android.view.View v : chat.getWindow().getDecorView().getTouchables()) {
            // The record button is found by its label text among the touchables, not by id.
            if (v instanceof TextView && "电子病历".contentEquals(((TextView) v).getText())) {
                v.performClick();
            }
        }
        PushCaseActivity share = (PushCaseActivity) follow(chat);
        waitFor(() -> ((android.widget.ListView) share.findViewById(R.id.lv_case)).getAdapter() != null);
        // Confirming with nothing chosen must be refused with a toast and leave the picker open.
        // Only after select-all does confirming finish it.
        tap(share, R.id.tv_right);                  // nothing chosen
        assertEquals("请选择病历", lastToast());
        tap(share, R.id.ll_all_selection);
        tap(share, R.id.tv_right);
        waitFor(share::isFinishing);
        settle();
        List<Message> sent = RongIMClient.getStoredMessages(Conversation.ConversationType.PRIVATE, "doc_1002");
        // The newest stored message in the doctor's conversation must be the record card, so the
        // share went out through the IM client.
        assertTrue(sent.get(sent.size() - 1).getContent() instanceof PushCaseMessage);
        // The server's record list is read back to check that sharing also changed the record's
        // authorisation on the server, not only the chat.
        JSONObject auth = call("electronicMedicalRecord/selectElectronicMedicalRecordList", new JSONObject(), token());
        assertEquals("0", auth.getJSONArray("data").getJSONObject(0).getString("isSelect"));   // now authorised

        // the doctor asks to see records: that card has no sign buttons, and a tap on its text opens the choice
        RongIMClient.simulateIncoming("doc_1002", "app:caseAuthorization", new JSONObject().put("content",
                "[{\"authType\":\"1\",\"outpatientNo\":\"MZ0001\"}]").toString().getBytes(StandardCharsets.UTF_8));
        settle();
        assertFalse(chat.getWindow().getDecorView().findViewById(R.id.tv_sign_agree).isShown());
        // a second request for another record follows; the first card still asks for its own
        RongIMClient.simulateIncoming("doc_1002", "app:caseAuthorization", new JSONObject().put("content",
                "[{\"authType\":\"1\",\"outpatientNo\":\"MZ0002\"}]").toString().getBytes(StandardCharsets.UTF_8));
        settle();
        forgetStarted(chat);
        // Two request cards now exist. Tapping the first card's text must carry that card's
        // outpatient number MZ0001, not the newer MZ0002, so each card keeps its own request.
        tappableAt(chat, "医生希望查看病例").performClick();
        // getNextStartedActivity hands back the intent without running the screen, so the choice
        // screen's extras can be read directly.
        Intent choice = shadowOf(chat).getNextStartedActivity();
        assertEquals(ChoiceCaseActivity.class.getName(), choice.getComponent().getClassName());
        assertEquals("MZ0001", choice.getStringExtra("emrNo"));
        server.finishOrder(orderNo);
    }

    // the chat opened from a message notification (a target, no order): the order is looked up, nothing is signed
    @Test
    public void chatOpenedFromANotificationSendsNoSignatureTheUserNeverGave() throws Exception {
        RongIMClient.resetForTest();
        newAccount("13970960001", "610102199001010961");
        logIn("13970960001");
        String orderNo = acceptedOrder();
        ConversationActivity chat = open(ConversationActivity.class, new Intent(Intent.ACTION_VIEW,
                android.net.Uri.parse("rong://com.welnevik.yilian/conversation/private?targetId=doc_1002&title="))
                .putExtra("targetId", "doc_1002"));
        // The title ending in the doctor suffix shows the screen has finished loading. The message
        // check runs only after that, so a card sent during loading would be caught.
        waitFor(() -> ((TextView) chat.findViewById(R.id.tv_title)).getText().toString().endsWith("医生"));
        for (Message sent : RongIMClient.getStoredMessages(Conversation.ConversationType.PRIVATE, "doc_1002")) {
            assertFalse(sent.getContent() instanceof PushCaseMessage);
        }
        server.finishOrder(orderNo);
    }

    /**
     * Depth-first search of the view tree for the IM input bar. It returns the first match in
     * child order, or null when the tree has none.
     */
    static RongExtension findExtension(android.view.View v) {
        if (v instanceof RongExtension) {
            return (RongExtension) v;
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                RongExtension found = findExtension(((android.view.ViewGroup) v).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}

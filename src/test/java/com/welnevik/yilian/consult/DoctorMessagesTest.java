/*
 * Drives the consultation screens against the shared test backend, feeds doctor-side IM messages
 * in through RongIMClient.simulateIncoming, and checks what the app starts or shows in response.
 * Each test resets the IM client and logs in a fresh account. It then builds an order through
 * backend calls or the ChatTest and server helpers before it opens an activity. forgetStarted
 * clears earlier starts, so peekNextStartedActivity shows only what the incoming message causes.
 * The first test finishes its order at the end, so the doctor who took it is free again for later
 * tests.
 */
package com.welnevik.yilian.consult;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.welnevik.yilian.R;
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

/** Messages the doctor side sends into the app over IM: the acceptance of a fast inquiry and a prescription. */
public class DoctorMessagesTest extends ConsultTestBase {

    @Test
    public void fastInquiryWaitsUntilTheDoctorsAcceptanceArrivesThenOpensTheChat() throws Exception {
        // Clears IM state left by earlier tests, so only the messages simulated here reach the
        // activities.
        RongIMClient.resetForTest();
        newAccount("13970770001", "610102199001010771");
        logIn("13970770001");
        // Places a fast inquiry with no chosen doctor, with itemType 1 and itemMethod 1, and reads
        // the new order number from data.orderNo in the reply.
        String orderNo = call("interrogationOrder/add", new JSONObject().put("illnessDescription", "发热两天")
                .put("itemType", 1).put("itemMethod", 1).put("expertLevel", "1").put("isAnonymous", 2)
                .put("visitsImgList", new org.json.JSONArray()), token()).getJSONObject("data").getString("orderNo");
        // Payment is recorded without any payment channel, so dispatch can follow and leave the
        // order waiting for a doctor, which is what MatchingActivity shows.
        call("pay/nopay/nopay", new JSONObject().put("orderNo", orderNo), token());
        call("interrogationOrder/dispatchOrder", new JSONObject().put("orderNo", orderNo), token());
        MatchingActivity matching = open(MatchingActivity.class, new Intent().putExtra("orderNo", orderNo));
        // Drops anything started while opening, so the null check proves the matching screen waits
        // and starts nothing before the doctor's message.
        forgetStarted(matching);
        assertEquals(null, shadowOf(matching).peekNextStartedActivity());

        server.acceptOrder(orderNo);     // the doctor side takes the order and tells the app over IM
        // The accepting doctor is read back from the order because acceptOrder picks one, and the
        // message must come from that account.
        String doctor = order(orderNo).getString("accountId");
        JSONObject data = new JSONObject().put("orderNo", orderNo).put("itemType", 1).put("doctorId", doctor)
                .put("validDuration", 30);
        // The payload is UTF-8 JSON of type app:sendOrder: the order data sits as a JSON string
        // under content, and orderNo and validDuration (as a string) repeat at the top level.
        RongIMClient.simulateIncoming(doctor, "app:sendOrder", new JSONObject()
                .put("content", new JSONObject().put("data", data).toString()).put("orderNo", orderNo)
                .put("validDuration", "30").toString().getBytes(StandardCharsets.UTF_8));
        // The message is handled asynchronously, so the test polls until the matching screen
        // starts something.
        waitFor(() -> shadowOf(matching).peekNextStartedActivity() != null);
        Intent chat = shadowOf(matching).peekNextStartedActivity();
        // The chat is opened with a URI whose targetId query parameter is the doctor's account,
        // and the order number travels as an extra.
        assertEquals(doctor, chat.getData().getQueryParameter("targetId"));
        assertEquals(orderNo, chat.getStringExtra("orderNo"));
        // The matching screen finishes itself once it hands over to the chat.
        assertTrue(matching.isFinishing());
        assertEquals(7, order(orderNo).getInt("orderStatus"));
        server.finishOrder(orderNo);     // the doctor ends the consultation (frees the doctor for other tests)
    }

    @Test
    public void prescriptionCardInTheChatOpensTheValidPrescriptionAndDrugstores() throws Exception {
        RongIMClient.resetForTest();
        newAccount("13970820001", "610102199001010821");
        logIn("13970820001");
        // ChatTest.acceptedOrder gives an order that a doctor has already taken, so the chat
        // screen can open for it.
        String orderNo = ChatTest.acceptedOrder();
        // Stores a prescription for this user with the shared RX body from PrescriptionsTest,
        // whose diagnosis and drug line the asserts below read back.
        String rx = server.addPrescription(server.userId("13970820001"), PrescriptionsTest.RX);
        ConversationActivity chat = ChatTest.openChat(orderNo);
        // The record number is R followed by the prescription number minus its first two
        // characters; for example, AB1234 gives R1234.
        JSONObject card = new JSONObject().put("prescriptionNo", rx).put("recordNo", "R" + rx.substring(2))
                .put("createInstitutionCode", "H6101002").put("diagnostic", "急性上呼吸道感染");
        // Sent as type app:prescription from doc_1002, with the card as a JSON string under
        // content.
        RongIMClient.simulateIncoming("doc_1002", "app:prescription", new JSONObject()
                .put("content", card.toString()).toString().getBytes(StandardCharsets.UTF_8));
        // settle lets the incoming message be handled and drawn before the visible texts are read.
        settle();
        assertTrue(visibleTexts(chat).contains("诊断：急性上呼吸道感染"));
        forgetStarted(chat);
        // The card shows the diagnosis behind a label, and the test taps it by that full text.
        tappableAt(chat, "诊断：急性上呼吸道感染").performClick();
        PrescriptionActivity prescription = (PrescriptionActivity) follow(chat);
        // The prescription is new, so its 72-hour validity reads 71:59 left once the countdown has
        // ticked; startsWith ignores the seconds that follow.
        waitFor(() -> ((TextView) prescription.findViewById(R.id.tv_count_down)).getText().toString()
                .startsWith("该处方仅限使用一次,  72小时内有效，剩余71:59"));
        assertEquals("急性上呼吸道感染", ((TextView) prescription.findViewById(R.id.tv_diagnosis)).getText().toString());
        List<String> drug = visibleTexts(prescription);
        // The drug line joins drugSpec, drugNum and drugUnit from RX. The usage line joins
        // drugDosage and measureUnit (0.5 and g give 0.5g), then drugFrequency and medicationDays
        // (3 gives 用药3天), without drugUsage.
        assertTrue(drug.toString(), drug.contains("0.25g*24粒     1盒") && drug.contains("用法用量：每次0.5g,一日三次,用药3天"));
        forgetStarted(prescription);
        // Committing the prescription leads to the nearby drugstores screen.
        tap(prescription, R.id.tv_commit);
        assertEquals(NearbyDrugstoreActivity.class.getName(), startedActivity(prescription));
    }
}

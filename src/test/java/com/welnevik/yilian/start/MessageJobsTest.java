/*
 * Tests the message screens: the group list, one group's messages, and answering requests from
 * them. Requests and messages are put on the server first, through call() with another account's
 * token or through server.sendMessage. The user then logs in and opens the groups. Rows are read
 * with row(), which asks the list's adapter for a fresh view at a position. After each answer the
 * test checks the row's state text and, through the API, what the server recorded.
 */
package com.welnevik.yilian.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.welnevik.yilian.R;
import com.welnevik.yilian.activity.MessageActivity;
import com.welnevik.yilian.activity.NewMessageActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;

/** Messages: the groups, one group's messages, answering family and record-access requests. */
public class MessageJobsTest extends StartTestBase {

    /**
     * Passes no view to reuse, so each call builds a row from the adapter's current data, whether
     * or not the list has laid that row out.
     */
    private static View row(Activity screen, int position) {
        ListView list = screen.findViewById(R.id.swipe_target);
        return list.getAdapter().getView(position, null, list);
    }

    @Test
    public void familyRequestAcceptedFromTheMessagesLinksTheApplicant() throws Exception {
        String me = newPhone();
        String carer = newPhone();
        String refused = newPhone();
        registerAccount(me, "abc12345");
        registerAccount(carer, "abc12345");
        registerAccount(refused, "abc12345");
        String carerToken = tokenOf(carer, "abc12345");
        // Two accounts ask to be linked to me; the second one, from refused, is the one to turn
        // down.
        call("user/userfamily/applyPermission", new JSONObject().put("mobile", me).put("userRelation", "儿子"), carerToken);
        call("user/userfamily/applyPermission", new JSONObject().put("mobile", me).put("userRelation", "女儿"),
                tokenOf(refused, "abc12345"));
        Activity main = loginAs(me, "abc12345");
        tap(main, R.id.iv_home_message);
        Activity groups = next(main);
        assertEquals(NewMessageActivity.class, groups.getClass());
        ListView list = groups.findViewById(R.id.swipe_target);
        // Both requests land in a single group, so the group list must show exactly one row.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
        list.performItemClick(row(groups, 0), 0, 0);
        Activity messages = next(groups);
        assertEquals(MessageActivity.class, messages.getClass());
        ListView rows = messages.findViewById(R.id.swipe_target);
        waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getCount() == 2);
        // The two request rows come in no fixed order, so the one whose text starts with the
        // carer's number is accepted and the other index is 1 - yes; for example, with the carer's
        // row at 1, yes is 1 and row 0 is refused.
        int yes = ((TextView) row(messages, 0).findViewById(R.id.message)).getText().toString().startsWith(carer) ? 0 : 1;
        tap(row(messages, yes).findViewById(R.id.tv_yes));
        waitFor(() -> "已同意".equals(((TextView) row(messages, yes).findViewById(R.id.tv_is_set)).getText().toString()));
        JSONArray family = call("user/userfamily/infoList", new JSONObject(), carerToken).getJSONArray("data");
        // From the carer's side, the family list must then hold exactly one member.
        assertEquals(family.toString(), 1, family.length());
        // the other request is refused: its row shows so, without the buttons
        tap(row(messages, 1 - yes).findViewById(R.id.tv_no));
        // Waits for the refusal call to be answered; the row rebuilt afterwards shows the refused
        // state with its refuse button gone.
        callsAnswered();
        View no = row(messages, 1 - yes);
        assertEquals(View.GONE, no.findViewById(R.id.tv_no).getVisibility());
        assertEquals("已拒绝", ((TextView) no.findViewById(R.id.tv_is_set)).getText().toString());
    }

    @Test
    public void recordAccessRequestIsAnsweredAndAMessageDeleted() throws Exception {
        String me = newPhone();
        registerAccount(me, "abc12345");
        String userId = server.userId(me);
        // A record-access request carrying a JSON payload and a plain system message are of
        // different types, so they form two groups.
        server.sendMessage(userId, "HEALTHY_OFFLINE_AUTH", "医生申请查看您的就诊记录",
                "{\"emrNo\":\"E1,E2\",\"doctorIdNumber\":\"D1\",\"orderNo\":\"O1\"}", "2");
        server.sendMessage(userId, "SYSTEM", "欢迎使用", null, null);
        loginAs(me, "abc12345");
        Activity groups = open(NewMessageActivity.class, null);
        ListView list = groups.findViewById(R.id.swipe_target);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
        int auth = -1;
        // The group order is not known, so each group is opened in turn and handled by what its
        // single message says.
        for (int i = 0; i < 2; i++) {
            list.performItemClick(row(groups, i), i, i);
            Activity messages = next(groups);
            ListView rows = messages.findViewById(R.id.swipe_target);
            waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getCount() == 1);
            View yes = row(messages, 0).findViewById(R.id.tv_yes);
            String text = ((TextView) row(messages, 0).findViewById(R.id.message)).getText().toString();
            if (text.contains("就诊记录")) {
                // The access request must offer the accept button.
                assertEquals(View.VISIBLE, yes.getVisibility());
                auth = i;
                tap(yes);
                waitFor(() -> "已同意".equals(((TextView) row(messages, 0).findViewById(R.id.tv_is_set)).getText().toString()));
            } else {
                tap(row(messages, 0).findViewById(R.id.iv_message_delete));
                // After deleting the system message, either the adapter is empty or the no-data
                // view is shown.
                waitFor(() -> rows.getAdapter().getCount() == 0 || messages.findViewById(R.id.ll_remind_no_data).isShown());
            }
        }
        assertTrue(auth >= 0);
        JSONArray left = call("user/usermessage/findMessageInfoList", new JSONObject(), tokenOf(me, "abc12345")).getJSONArray("data");
        // Only the access request is left on the server, and its remark must read "0".
        assertEquals(left.toString(), 1, left.length());
        assertEquals("0", left.getJSONObject(0).getString("remark"));
    }
}

/*
 * Checks the reminder list screen: listing, opening, deleting, and deleting after a second page
 * was loaded. Reminders are seeded for a new account through call2, which posts a JSON array to
 * the save endpoint with the account's token, before the user signs in. Delete goes through a long
 * press on a row, then the popup that the screen keeps in its private field pop, read here by
 * reflection. The second test makes sure a delete after load-more leaves each reminder once.
 */
package com.welnevik.yilian.diary;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welnevik.yilian.R;
import com.welnevik.yilian.activity.AddRemindActivity;
import com.welnevik.yilian.activity.MedicationRemindActivity;
import com.welnevik.yilian.family.CareTest;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;

public class MedicationRemindActivityTest extends CareTest {

    @Test
    public void remindersAreListedOpenedAndDeleted() throws Exception {
        String phone = newAccount();
        String me = server.userId(phone);
        for (String what : new String[]{"量血压", "散步"}) {
            // The body is an array holding one reminder, and remindNameId is the user's own id, so
            // every reminder belongs to the signed-in user.
            JSONObject answer = call2(new JSONArray().put(new JSONObject().put("userId", me).put("remindMatterType", "3")
                    .put("remindParticular", what).put("remindTime", "08:00").put("remindNameId", me)
                    .put("remindName", "我")), token(phone));
            // The whole server answer is the failure message, so a rejected save shows why.
            assertEquals(answer.toString(), 200, answer.getInt("code"));
        }
        signIn(phone);
        MedicationRemindActivity remind = open(MedicationRemindActivity.class);
        RecyclerView list = remind.findViewById(R.id.swipe_target);
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        // iv_right is visible once the list has rows.
        assertEquals(View.VISIBLE, remind.findViewById(R.id.iv_right).getVisibility());

        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        // The item-click listener is called directly with a null view, so this passes only while
        // the listener does not touch the view argument.
        adapter.getOnItemClickListener().onItemClick(adapter, null, 0);
        // The check is on the started activity's class name only; the test never opens that
        // screen.
        assertEquals(AddRemindActivity.class.getName(), startedActivity(remind));

        // measure(0, 0) passes UNSPECIFIED specs. The layout call after it creates the child
        // views, so getChildAt(0) is not null.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        list.getChildAt(0).performLongClick();
        // The popup is read after the long press because that press is what sets the field.
        popup(remind).getContentView().findViewById(R.id.tv_delete).performClick();
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        // After the first delete and reload, the one remaining reminder is child 0 again.
        list.getChildAt(0).performLongClick();
        popup(remind).getContentView().findViewById(R.id.tv_delete).performClick();
        // With no reminders left the screen shows tv_remind_add; the server must also list none.
        waitFor(() -> remind.findViewById(R.id.tv_remind_add).getVisibility() == View.VISIBLE);
        assertEquals(0, call("user/userremind/infoList", new JSONObject(), appToken()).getJSONArray("data").length());
    }

    @Test
    public void deletingAfterLoadingMoreLeavesEachReminderOnce() throws Exception {
        String phone = newAccount();
        String me = server.userId(phone);
        // The list's first page holds 20 rows, as the wait below shows, so 21 reminders force a
        // second page.
        for (int i = 1; i <= 21; i++) { // one more than a page
            call2(new JSONArray().put(new JSONObject().put("userId", me).put("remindMatterType", "3")
                    .put("remindParticular", "提醒" + i).put("remindTime", "08:00").put("remindNameId", me)
                    .put("remindName", "我")), token(phone));
        }
        signIn(phone);
        MedicationRemindActivity remind = open(MedicationRemindActivity.class);
        RecyclerView list = remind.findViewById(R.id.swipe_target);
        waitFor(() -> list.getAdapter().getItemCount() == 20);
        ((SwipeToLoadLayout) remind.findViewById(R.id.swipeToLoadLayout)).setLoadingMore(true);
        waitFor(() -> list.getAdapter().getItemCount() == 21);

        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        list.getChildAt(0).performLongClick();
        popup(remind).getContentView().findViewById(R.id.tv_delete).performClick();
        // After deleting one of 21, exactly 20 must remain. If the reload after the delete kept or
        // repeated the second page's row, the count would be higher.
        waitFor(() -> list.getAdapter().getItemCount() == 20);
    }

    /** The delete popup the long press put up. */
    private static PopupWindow popup(MedicationRemindActivity remind) throws Exception {
        // The field is looked up by the name pop. Renaming it in the screen breaks this helper
        // with NoSuchFieldException.
        java.lang.reflect.Field pop = MedicationRemindActivity.class.getDeclaredField("pop");
        pop.setAccessible(true);
        return (PopupWindow) pop.get(remind);
    }

    private static JSONObject call2(JSONArray body, String token) throws Exception {
        // The request goes out by hand because the save endpoint takes a JSON array rather than an
        // object. The token goes in a header named token.
        okhttp3.Request request = new okhttp3.Request.Builder()
                .url(server.baseUrl() + "dapp_service/yilian_service/user/userremind/save")
                .header("token", token)
                .post(okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/json"), body.toString())).build();
        // try-with-resources closes the response. The body is parsed whole as one JSON object, so
        // a non-JSON reply fails the test here.
        try (okhttp3.Response response = new okhttp3.OkHttpClient().newCall(request).execute()) {
            return new JSONObject(response.body().string());
        }
    }
}

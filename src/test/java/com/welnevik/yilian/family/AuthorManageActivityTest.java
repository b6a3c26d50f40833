/*
 * Tests the member's management screen: renaming a carer, withdrawing their access, and opening
 * one private item to them. Each test links a new carer to the member through the API first, with
 * a remark, then signs in as the member. Changes are checked both in the list on screen and in
 * what the server returns to the member and to the carer.
 */
package com.welnevik.yilian.family;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.welnevik.yilian.R;
import com.welnevik.yilian.activity.AuthorManageActivity;
import com.welnevik.yilian.activity.SettingAuthorityActivity;
import com.welnevik.yilian.bean.SettingAuthorityInfo;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;

/** The member's side: who cares for me, under what name, and what they may see. */
public class AuthorManageActivityTest extends CareTest {

    /**
     * Waits until the list's adapter has at least one row, then builds row 0 fresh from the
     * adapter. Views returned earlier do not reflect later changes, so callers fetch again after
     * each update.
     */
    private static View row(Activity screen, int listId) {
        ListView list = screen.findViewById(listId);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        return list.getAdapter().getView(0, null, list);
    }

    @Test
    public void memberRenamesAndWithdrawsACarer() throws Exception {
        String member = newAccount();
        String carer = newAccount();
        link(token(carer), member, "妈妈");
        signIn(member);
        AuthorManageActivity manage = open(AuthorManageActivity.class);
        View row = row(manage, R.id.swipe_target);
        // Each row shows the date the access was granted, ending in " 授权".
        assertTrue(((TextView) row.findViewById(R.id.tv_date)).getText().toString().endsWith(" 授权"));

        row.findViewById(R.id.iv_xiugai).performClick();
        Dialog edit = dialog();
        ((EditText) edit.findViewById(R.id.et_dialog_message)).setText("一二三四五六七八九十一");
        // btn_dialog_negative is the dialog's submit button. Eleven characters are over the limit
        // of ten and are refused at once.
        edit.findViewById(R.id.btn_dialog_negative).performClick();
        assertEquals("备注不能超过10个字符", toast());
        ((EditText) edit.findViewById(R.id.et_dialog_message)).setText("儿 子");
        edit.findViewById(R.id.btn_dialog_negative).performClick();
        waitFor(() -> "更改成功".equals(toast()));
        ListView list = manage.findViewById(R.id.swipe_target);
        // The row is rebuilt from the adapter, since the one held above predates the rename.
        assertEquals("儿子", ((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.tv_name)).getText().toString());
        assertEquals("儿子", call("user/userfamily/queryFollowMeManList", new JSONObject(), appToken())
                .getJSONArray("data").getJSONObject(0).getString("attentionToMe"));

        // Puts the list in manage mode, which makes each row's cancel button visible.
        manage.findViewById(R.id.tv_right).performClick();
        View managed = list.getAdapter().getView(0, null, list);
        assertEquals(View.VISIBLE, managed.findViewById(R.id.btn_cancel).getVisibility());
        managed.findViewById(R.id.btn_cancel).performClick();
        dialog().findViewById(R.id.btn_dialog_negative).performClick();
        waitFor(() -> "取消授权成功".equals(toast()));
        // Withdrawing the only carer empties the list and shows the no-data view. The carer's own
        // member list becomes empty too.
        assertEquals(View.VISIBLE, manage.findViewById(R.id.ll_remind_no_data).getVisibility());
        assertEquals(0, call("user/userfamily/infoList", new JSONObject(), token(carer)).getJSONArray("data").length());
    }

    @Test
    public void memberOpensOneItemToACarer() throws Exception {
        String member = newAccount();
        String carer = newAccount();
        link(token(carer), member, "妈妈");
        signIn(member);
        AuthorManageActivity manage = open(AuthorManageActivity.class);
        // Opening a row leads to that carer's per-item settings.
        row(manage, R.id.swipe_target).findViewById(R.id.rl_author_manager).performClick();
        Activity setting = follow(manage);
        assertTrue(setting instanceof SettingAuthorityActivity);
        ListView items = setting.findViewById(R.id.lv_list);
        View first = row(setting, R.id.lv_list);
        // The adapter's bean is held directly. The switch updates this same object, so it can be
        // polled until isOpen turns from "0" to "1".
        SettingAuthorityInfo item = (SettingAuthorityInfo) items.getAdapter().getItem(0);
        assertEquals("0", item.getIsOpen());
        first.findViewById(R.id.iv_switch).performClick();
        waitFor(() -> "1".equals(item.getIsOpen()));
        JSONArray stored = call("user/userfamily/getCaringForMeUserHealthAuthList", new JSONObject()
                .put("caringForMeUserId", server.userId(carer)), appToken()).getJSONArray("data");
        // The server's first entry for that carer must be the item switched on, now open.
        assertEquals(item.getPrivateItemCode(), stored.getJSONObject(0).getString("privateItemCode"));
        assertEquals("1", stored.getJSONObject(0).getString("isOpen"));
    }
}

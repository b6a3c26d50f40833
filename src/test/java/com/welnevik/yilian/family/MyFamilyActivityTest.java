/*
 * Walks one carer through the family list: the carer sees a linked member under the given remark
 * and phone, renames the member, calls the member's watch number and unfollows. The carer and the
 * member are real server accounts. The member registers a device whose number the call button
 * dials. The last check asks the server whether the carer's family list is now empty.
 */
package com.welnevik.yilian.family;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.welnevik.yilian.R;
import com.welnevik.yilian.activity.MyFamilyActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class MyFamilyActivityTest extends CareTest {

    @Test
    public void carerSeesMemberRenamesCallsAndUnfollows() throws Exception {
        String carer = newAccount();
        String member = newAccount();
        String memberToken = token(member);
        call("app/health/userDeviceSave", new JSONObject().put("deviceId", "3").put("deviceImeiCode", "IMEI" + member)
                .put("deviceMobile", "13000000001"), memberToken);
        link(token(carer), member, "妈妈");
        signIn(carer);

        MyFamilyActivity family = open(MyFamilyActivity.class);
        ListView list = family.findViewById(R.id.my_family_list);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
        // getView builds a fresh row, so the rename below is checked on a newly built row rather
        // than on this one.
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("妈妈", ((TextView) row.findViewById(R.id.family_name)).getText().toString());
        assertEquals(member, ((TextView) row.findViewById(R.id.family_phone)).getText().toString());

        row.findViewById(R.id.xiugai).performClick();
        Dialog edit = dialog();
        ((EditText) edit.findViewById(R.id.et_dialog_message)).setText("老 妈");
        // btn_dialog_negative is the button that confirms in this dialog, both for the rename and
        // for the unfollow.
        edit.findViewById(R.id.btn_dialog_negative).performClick();
        waitFor(() -> "老妈".equals(((TextView) list.getAdapter().getView(0, null, list)
                .findViewById(R.id.family_name)).getText().toString()));

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        row.findViewById(R.id.iv_to_call).performClick();
        Intent dial = shadowOf(family).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, dial.getAction());
        // The call goes to the device number registered for the member, not to the member's own
        // phone.
        assertEquals("tel:13000000001", dial.getData().toString());

        row.findViewById(R.id.un_follow).performClick();
        dialog().findViewById(R.id.btn_dialog_negative).performClick();
        // Once the only member is unfollowed, the list is hidden and the add prompt is shown.
        waitFor(() -> family.findViewById(R.id.tv_family_add).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, list.getVisibility());
        JSONObject left = call("user/userfamily/infoList", new JSONObject(), token(carer));
        assertEquals(0, left.getJSONArray("data").length());
    }
}

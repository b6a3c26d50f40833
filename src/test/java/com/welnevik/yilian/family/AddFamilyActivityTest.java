/*
 * Tests adding family members from a carer's account in the three ways the add screen offers, and
 * the entries each form refuses. The three ways are: signing in as an existing user, sending an
 * application to an existing user by code mode, and registering a new number with an SMS code. The
 * accounts come from CareTest helpers, and results are checked through the API with each user's
 * token. Only the password and registration paths add a member at once; the application only puts
 * a message in the other user's inbox.
 */
package com.welnevik.yilian.family;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import com.welnevik.yilian.R;
import com.welnevik.yilian.activity.AddFamilyActivity;
import com.welnevik.yilian.activity.FamilyLoginActivity;
import com.welnevik.yilian.activity.FamilyRegisterActivity;
import com.welnevik.yilian.activity.MyFamilyActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;

public class AddFamilyActivityTest extends CareTest {

    /**
     * Fills an EditText by id; any other view type fails the cast.
     */
    private static void fill(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    @Test
    public void carerAddsMemberByPasswordAsksAnotherAndRegistersAThird() throws Exception {
        String carer = newAccount();
        String known = newAccount();
        String asked = newAccount();
        String fresh = newPhone();
        signIn(carer);
        MyFamilyActivity family = open(MyFamilyActivity.class);
        family.findViewById(R.id.tv_family_add).performClick();
        Activity add = follow(family);
        assertTrue(add instanceof AddFamilyActivity);

        add.findViewById(R.id.tv_family_login).performClick();
        Activity byLogin = follow(add);
        assertTrue(byLogin instanceof FamilyLoginActivity);
        fill(byLogin, R.id.ed_mobile, known);
        fill(byLogin, R.id.ed_password, PASSWORD);
        fill(byLogin, R.id.ed_beizhu, "爸爸");
        tap(byLogin.findViewById(R.id.pass_login));
        // Adding by login closes both this form and the add screen behind it.
        waitFor(byLogin::isFinishing);
        assertEquals("添加成功", toast());
        assertTrue(add.isFinishing());

        Activity apply = open(FamilyLoginActivity.class);
        // Switches the form to the code/application mode, so no password is filled in this time.
        tap(apply.findViewById(R.id.id_code));
        fill(apply, R.id.ed_mobile, asked);
        fill(apply, R.id.ed_beizhu, "姐姐");
        tap(apply.findViewById(R.id.pass_login));
        waitFor(apply::isFinishing);
        assertEquals("申请成功", toast());
        JSONArray inbox = call("user/usermessage/findMessageInfoList", new JSONObject(), token(asked)).getJSONArray("data");
        // The asked user is not added yet; their newest inbox entry is an APPLY_PERMISSION
        // request.
        assertEquals("APPLY_PERMISSION", inbox.getJSONObject(0).getString("messageType"));

        Activity register = open(FamilyRegisterActivity.class);
        fill(register, R.id.ed_mobile, fresh);
        tap(register.findViewById(R.id.register_send_yzm1));
        waitFor(() -> "验证码已发送，请注意查收!".equals(toast()));
        fill(register, R.id.ed_code, server.lastSmsCode(fresh));
        fill(register, R.id.ed_password, PASSWORD);
        fill(register, R.id.ed_beizhu, "弟弟");
        tap(register.findViewById(R.id.btn_register));
        waitFor(register::isFinishing);
        assertEquals("注册成功，已添加", toast());

        JSONArray members = call("user/userfamily/infoList", new JSONObject(), token(carer)).getJSONArray("data");
        // Two members, not three: "爸爸" by login and "弟弟" by registration, in that order. The asked
        // user is still pending.
        assertEquals(2, members.length());
        assertEquals("爸爸", members.getJSONObject(0).getString("userRelation"));
        assertEquals("弟弟", members.getJSONObject(1).getString("userRelation"));
        // The returned token is discarded; the check is that the new number can sign in with
        // PASSWORD.
        token(fresh); // the new member signs in with the password chosen for them
    }

    // refused and invalid entries keep the form open with the reason
    @Test
    public void wrongPasswordLongRemarkWeakPasswordAndWrongCodeAreRefused() throws Exception {
        String carer = newAccount();
        String known = newAccount();
        signIn(carer);
        Activity byLogin = open(FamilyLoginActivity.class);
        fill(byLogin, R.id.ed_mobile, known);
        fill(byLogin, R.id.ed_password, "wrong999");
        fill(byLogin, R.id.ed_beizhu, "爸爸");
        tap(byLogin.findViewById(R.id.pass_login));
        // A wrong password is refused by the server, so the test waits for the toast.
        waitFor(() -> "账号或密码错误".equals(toast()));
        fill(byLogin, R.id.ed_password, PASSWORD);
        fill(byLogin, R.id.ed_beizhu, "一二三四五六七八九十一");
        tap(byLogin.findViewById(R.id.pass_login));
        // An eleven-character remark breaks the ten-character limit. This is checked at once with
        // no wait, so it is refused before any request is made.
        assertEquals("备注不能超过十个字", toast());
        assertTrue(!byLogin.isFinishing());

        String fresh = newPhone();
        Activity register = open(FamilyRegisterActivity.class);
        fill(register, R.id.ed_mobile, fresh);
        tap(register.findViewById(R.id.register_send_yzm1));
        waitFor(() -> server.lastSmsCode(fresh) != null && toast() != null && toast().startsWith("验证码已发送"));
        // Picks a code sure to differ from the one sent: "111111" if "000000" was sent, otherwise
        // "000000".
        fill(register, R.id.ed_code, "000000".equals(server.lastSmsCode(fresh)) ? "111111" : "000000");
        fill(register, R.id.ed_password, "abcdefg");
        fill(register, R.id.ed_beizhu, "弟弟");
        tap(register.findViewById(R.id.btn_register));
        // "abcdefg" has letters but no digit, so it is refused locally before the code is checked.
        assertEquals("密码必须包含数字和字母", toast());
        fill(register, R.id.ed_password, PASSWORD);
        tap(register.findViewById(R.id.btn_register));
        // With a valid password the request goes out. The wrong code is then refused, which
        // replaces the password toast.
        waitFor(() -> !"密码必须包含数字和字母".equals(toast()));
        assertTrue(!register.isFinishing());
        assertEquals(0, call("user/userfamily/infoList", new JSONObject(), token(carer)).getJSONArray("data").length());
        // The failed registration must leave no account for the number, and no member for the
        // carer.
        assertEquals(null, server.userId(fresh));
    }
}

/*
 * Tests for the screen that receives and sends points. Each test builds its accounts through the
 * backend, gives the sender 2 coins with grabSharedPoints and signs in through the UI. It then
 * reaches IntegralTransferActivity through the points centre and drives its receive and send tabs.
 * The first send has no private key, so the screen opens ImportDigitalCertificateActivity for a
 * result, and the tests feed the key back either through that screen or straight into
 * onActivityResult. Results are checked both on screen (fields, toasts, started screens) and in
 * the backend balances and settings.
 */
package com.welnevik.yilian.points;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.welnevik.yilian.R;
import com.welnevik.yilian.activity.CaptureActivity;
import com.welnevik.yilian.activityIntegral.ImportDigitalCertificateActivity;
import com.welnevik.yilian.activityIntegral.IntegralSetPayPasswordActivity;
import com.welnevik.yilian.activityIntegral.IntegralTransferActivity;
import com.welnevik.yilian.activityIntegral.NewIntegralCenterActivity;
import com.welnevik.yilian.tools.PreferenceUtils;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowActivity;

/** Receiving and sending points, the password-free limit and importing the certificate. */
public class PointsTransferTest extends PointsTestBase {

    /** Logs in (after the given setup) and opens the transfer screen from the points centre. */
    private IntegralTransferActivity openTransfer(String mobile) throws Exception {
        // The caller has already registered the account; this signs it in through the login screen
        // so the app holds its token.
        loginAs(mobile);
        NewIntegralCenterActivity centre = open(NewIntegralCenterActivity.class, intent(NewIntegralCenterActivity.class));
        // Waits until the centre shows its balance, so the earn tap is not made while the screen
        // is still loading.
        waitFor(() -> ((TextView) centre.findViewById(R.id.tv_integralNumbers)).length() > 0);
        click(centre.findViewById(R.id.tv_integralEarn));
        // next(centre) takes the intent the tap started and opens the real transfer screen with
        // it.
        return open(IntegralTransferActivity.class, next(centre));
    }

    private static String decodeQr(ImageView view) throws Exception {
        // The cast needs the view to hold a BitmapDrawable; any other drawable throws
        // ClassCastException.
        Bitmap bitmap = ((BitmapDrawable) view.getDrawable()).getBitmap();
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        // Copies ARGB pixels row by row with the width as stride, the layout RGBLuminanceSource
        // expects.
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        // a generated code with a one-module margin: read as a pure barcode, which finds it every time
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels))),
                java.util.Collections.singletonMap(com.google.zxing.DecodeHintType.PURE_BARCODE, Boolean.TRUE)).getText();
    }

    /** The scanner reads the given text: the result intent zxing's CaptureActivity gives back. */
    private static void scannerReads(Activity from, String text) {
        // Takes the for-result start that the last tap made, so this must run right after the tap
        // that opens the scanner.
        ShadowActivity.IntentForResult scan = shadowOf(from).getNextStartedActivityForResult();
        assertEquals(CaptureActivity.class.getName(), scan.intent.getComponent().getClassName());
        // Replays the scan through onActivityResult on the requesting activity, with RESULT_OK and
        // the text under SCAN_RESULT.
        shadowOf(from).receiveResult(scan.intent, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", text));
    }

    /** Taps send while no key is held: the app asks for the certificate, which hands back this key. */
    private static void sendAndImport(IntegralTransferActivity transfer, String key) {
        // Both fields must already be filled, or the screen stops at its input checks and no
        // certificate request is made.
        click(transfer.findViewById(R.id.tv_transferAccounts));
        ShadowActivity.IntentForResult ask = shadowOf(transfer).getNextStartedActivityForResult();
        assertEquals(ImportDigitalCertificateActivity.class.getName(), ask.intent.getComponent().getClassName());
        // The same start is also queued as a plain start; draining it keeps a later next(transfer)
        // from returning the importer.
        shadowOf(transfer).getNextStartedActivity();
        // The importer never runs here; its success result code and the key go straight to the
        // transfer screen.
        shadowOf(transfer).receiveResult(ask.intent, IntegralTransferActivity.PRIVATE_KEY_FORRESULT_RESULTCODE,
                new Intent().putExtra("privateKey", key));
    }

    private static double balance(String token) {
        try {
            // quantity arrives as a decimal string, so "1.5" becomes 1.5; checked exceptions
            // become AssertionError, which lets this run inside waitFor conditions.
            return Double.parseDouble(coinAccount(token).getString("quantity"));
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void receiveTabShowsMyAccountQrWithTheAskedAmount() throws Exception {
        String mobile = newMobile();
        newAccount(mobile);
        // No coins are needed: the receive tab only shows this account's own code.
        IntegralTransferActivity transfer = openTransfer(mobile);
        String account = coinAccount(appToken()).getString("accountName");
        click(transfer.findViewById(R.id.tv_collection));
        // Tapping the receive tab must make the receiving panel visible, not just select the tab.
        assertTrue(transfer.findViewById(R.id.ll_integralColection).isShown());
        ImageView qr = transfer.findViewById(R.id.iv_sacn);
        // With no amount typed, the code holds only the account name.
        assertEquals(account, decodeQr(qr));
        ((EditText) transfer.findViewById(R.id.et_colect_numbers)).setText("1.25");
        // Typing an amount redraws the code as account, hyphen and amount, e.g. "name-1.25", with
        // no further tap.
        assertEquals(account + "-1.25", decodeQr(qr));
    }

    // the first send asks for the certificate; the key the server issued is scanned in
    @Test
    public void sendPointsImportsCertificateThenPaysWithPassword() throws Exception {
        String mobile = newMobile();
        JSONObject me = newAccount(mobile);
        // The grab leaves this account exactly 2 coins, which the usable amount below shows.
        grabSharedPoints(me.getString("token"));
        setPayPassword(me.getString("token"), mobile + "@mail.example", "135790");
        JSONObject friend = newAccount(newMobile());
        // The friend's account name is the target that gets typed into the send form.
        String friendAccount = coinAccount(friend.getString("token")).getString("accountName");

        IntegralTransferActivity transfer = openTransfer(mobile);
        click(transfer.findViewById(R.id.tv_turnOut));
        // The send tab shows the whole 2-coin balance as the usable amount.
        assertEquals("2", ((TextView) transfer.findViewById(R.id.tv_usableNumbers)).getText().toString());
        ((EditText) transfer.findViewById(R.id.et_colect_account)).setText(friendAccount);
        ((EditText) transfer.findViewById(R.id.et_out_numbers)).setText("1.5");
        // With no key stored, this first tap goes to the certificate request instead of sending.
        click(transfer.findViewById(R.id.tv_transferAccounts));

        ShadowActivity.IntentForResult ask = shadowOf(transfer).getNextStartedActivityForResult();
        assertEquals(ImportDigitalCertificateActivity.class.getName(), ask.intent.getComponent().getClassName());
        // The request code tells onActivityResult that the answer carries a private key.
        assertEquals(IntegralTransferActivity.PRIVATE_KEY_FORRESULT_REQUESTCODE, ask.requestCode);
        // Runs the importer for real with the intent that was asked for, so its own result can be
        // relayed back.
        ImportDigitalCertificateActivity importer = open(ImportDigitalCertificateActivity.class, ask.intent);
        click(importer.findViewById(R.id.ll_upLoad));
        // The upload tap opens a chooser dialog; choose_cam starts the scanner on the importer.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.choose_cam));
        scannerReads(importer, me.getString("privateKey"));
        // After a scanned key, the importer finishes itself and sets the private-key result code,
        // with no further tap.
        assertTrue(importer.isFinishing());
        assertEquals(IntegralTransferActivity.PRIVATE_KEY_FORRESULT_RESULTCODE, shadowOf(importer).getResultCode());
        // Hands the importer's result to the transfer screen as Android would on return.
        shadowOf(transfer).receiveResult(ask.intent, shadowOf(importer).getResultCode(), shadowOf(importer).getResultIntent());

        // The key is now held, so this tap asks for the pay password instead of the certificate.
        click(transfer.findViewById(R.id.tv_transferAccounts));
        enterPayPassword("135790");
        String friendToken = friend.getString("token");
        // The transfer finishes asynchronously; the friend's balance turning positive marks that
        // it went through.
        waitFor(() -> balance(friendToken) > 0);
        assertEquals(1.5, balance(friend.getString("token")), 1e-9);
        // The sender keeps 2 − 1.5 = 0.5, and the friend has exactly the 1.5 sent.
        assertEquals(0.5, balance(appToken()), 1e-9);
        String key = me.getString("privateKey");
        // The imported key is written to the PRIVATEKEY preference, which later sends read instead
        // of asking again.
        waitFor(() -> key.equals(PreferenceUtils.getPrefString(RuntimeEnvironment.getApplication(), "PRIVATEKEY", "")));
    }

    // checks before anything is sent; the pay-password gate; a wrong password; a wrong key
    @Test
    public void sendRefusesBadInputAsksForPayPasswordAndWipesAWrongKey() throws Exception {
        String mobile = newMobile();
        JSONObject me = newAccount(mobile);
        grabSharedPoints(me.getString("token"));
        JSONObject friend = newAccount(newMobile());
        String friendAccount = coinAccount(friend.getString("token")).getString("accountName");
        IntegralTransferActivity transfer = openTransfer(mobile);
        String mine = coinAccount(appToken()).getString("accountName");
        EditText to = transfer.findViewById(R.id.et_colect_account);
        EditText amount = transfer.findViewById(R.id.et_out_numbers);
        // Every check below runs on the send tab, which this tap opens.
        click(transfer.findViewById(R.id.tv_turnOut));

        click(transfer.findViewById(R.id.tv_transferAccounts));
        // Checks run in a fixed order and the first failure stops the send: an empty target
        // account comes first.
        assertEquals("请输入收取账号", lastToast());
        to.setText(friendAccount);
        click(transfer.findViewById(R.id.tv_transferAccounts));
        // With the account filled, an empty amount is next.
        assertEquals("请输入转出数量", lastToast());
        amount.setText("3");
        click(transfer.findViewById(R.id.tv_transferAccounts));
        // 3 exceeds the 2 coins held, so the amount limit check refuses it.
        assertEquals("超出转出限额", lastToast());
        amount.setText("1");
        to.setText(mine);
        click(transfer.findViewById(R.id.tv_transferAccounts));
        // An amount within the limit still fails when the target is the sender's own account.
        assertEquals("转出账号和转入账号不能是同一个账号", lastToast());

        // a key of the wrong form is wiped at once
        to.setText(friendAccount);
        // The malformed key reaches the screen as a result, as a scanned certificate would.
        sendAndImport(transfer, "not-a-key");
        click(transfer.findViewById(R.id.tv_transferAccounts));
        // The screen rejects the key before anything is sent, which leaves it again without a key.
        assertEquals("密钥错误", lastToast());

        // no pay password yet: the set-password screen opens
        sendAndImport(transfer, me.getString("privateKey"));
        click(transfer.findViewById(R.id.tv_transferAccounts));
        // The pay-password check is made with the backend, so the toast appears asynchronously.
        waitFor(() -> "请先设置支付密码".equals(lastToast()));
        Intent set = next(transfer);
        assertEquals(IntegralSetPayPasswordActivity.class.getName(), set.getComponent().getClassName());
        // isHasSetPassword "0" opens the set-password screen in its first-time mode.
        assertEquals("0", set.getStringExtra("isHasSetPassword"));

        // wrong password: refused, nothing moves
        setPayPassword(appToken(), mobile + "@mail.example", "135790");
        click(transfer.findViewById(R.id.tv_transferAccounts));
        enterPayPassword("000000");
        waitFor(() -> "转账密码错误".equals(lastToast()));
        // After the refused password the balance is still the full 2 coins.
        assertEquals(2.0, balance(appToken()), 1e-9);

        // a well-formed key left on the phone that is not this account's: 501 wipes it
        PreferenceUtils.setPrefString(transfer, "PRIVATEKEY", friend.getString("privateKey"));
        // A fresh screen instance loads the stored key instead of asking for the certificate.
        IntegralTransferActivity again = open(IntegralTransferActivity.class, transfer.getIntent());
        click(again.findViewById(R.id.tv_turnOut));
        ((EditText) again.findViewById(R.id.et_colect_account)).setText(friendAccount);
        ((EditText) again.findViewById(R.id.et_out_numbers)).setText("1");
        click(again.findViewById(R.id.tv_transferAccounts));
        enterPayPassword("135790");
        waitFor(() -> "密钥错误".equals(lastToast()));
        assertEquals(2.0, balance(appToken()), 1e-9);
        // The default "x" tells a missing entry from an emptied one: the key must be stored as an
        // empty string.
        assertEquals("", PreferenceUtils.getPrefString(again, "PRIVATEKEY", "x"));
        click(again.findViewById(R.id.tv_transferAccounts));
        // With the key wiped, the next send asks for the certificate again.
        assertEquals(ImportDigitalCertificateActivity.class.getName(),
                shadowOf(again).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }

    // within the limit no password is asked
    @Test
    public void passwordFreeLimitIsSetWithPasswordAndThenSkipsIt() throws Exception {
        String mobile = newMobile();
        JSONObject me = newAccount(mobile);
        grabSharedPoints(me.getString("token"));
        setPayPassword(me.getString("token"), mobile + "@mail.example", "246810");
        JSONObject friend = newAccount(newMobile());
        String friendAccount = coinAccount(friend.getString("token")).getString("accountName");
        IntegralTransferActivity transfer = openTransfer(mobile);

        // Opens the password-free limit dialog; the wait below holds until it has been built with
        // its checkbox.
        click(transfer.findViewById(R.id.tv_noPasswordPayOne));
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.cb_free_secret) != null);
        Dialog limits = ShadowDialog.getLatestDialog();
        RadioGroup amounts = limits.findViewById(R.id.rg_free_secret_amount);
        // The dialog offers four fixed limits; the first is chosen below.
        assertEquals(4, amounts.getChildCount());
        ((CheckBox) limits.findViewById(R.id.cb_free_secret)).setChecked(true);
        ((RadioButton) amounts.getChildAt(0)).setChecked(true);
        // btn_dialog_negative confirms the dialog here, and that leads to the pay-password sheet.
        click(limits.findViewById(R.id.btn_dialog_negative));
        enterPayPassword("246810");
        waitFor(() -> "设置成功".equals(lastToast()));
        JSONObject info = call("coinTransfer/getAccountFreeSecretInfo", new JSONObject(), appToken()).getJSONObject("data");
        assertEquals("1", info.getString("freeSecretflag"));
        // Choosing the first option stores a limit of 100, and flag "1" turns the password-free
        // mode on.
        assertEquals("100", info.getString("freeSecretAmount"));

        click(transfer.findViewById(R.id.tv_turnOut));
        ((EditText) transfer.findViewById(R.id.et_colect_account)).setText(friendAccount);
        ((EditText) transfer.findViewById(R.id.et_out_numbers)).setText("1");
        // Gives the screen the real key up front, so the tap below goes straight to the send.
        sendAndImport(transfer, me.getString("privateKey"));
        // Records the latest dialog before the tap, so a new pay-password sheet would be noticed.
        Dialog before = ShadowDialog.getLatestDialog();
        click(transfer.findViewById(R.id.tv_transferAccounts));
        String friendToken = friend.getString("token");
        waitFor(() -> balance(friendToken) > 0);
        // 1 is within the limit of 100, so the transfer completes with no password typed.
        assertEquals(1.0, balance(friend.getString("token")), 1e-9);
        // Either no new dialog appeared, or the new one has no password field.
        assertTrue(ShadowDialog.getLatestDialog() == before || ShadowDialog.getLatestDialog().findViewById(R.id.et_pwd_input) == null);
    }

    // a scanned "account-amount" code fills the send tab and prices the fee by the rate table
    @Test
    public void scannedPaymentCodeFillsAccountAmountAndFee() throws Exception {
        String mobile = newMobile();
        JSONObject me = newAccount(mobile);
        grabSharedPoints(me.getString("token"));
        JSONObject friend = newAccount(newMobile());
        String friendAccount = coinAccount(friend.getString("token")).getString("accountName");
        IntegralTransferActivity transfer = openTransfer(mobile);
        click(transfer.findViewById(R.id.tv_turnOut));
        // iv_right opens the scanner from the send tab.
        click(transfer.findViewById(R.id.iv_right));
        // "account-1.5" is split at the hyphen into the target account and the amount.
        scannerReads(transfer, friendAccount + "-1.5");
        assertEquals(friendAccount, ((EditText) transfer.findViewById(R.id.et_colect_account)).getText().toString());
        assertEquals("1.5", ((EditText) transfer.findViewById(R.id.et_out_numbers)).getText().toString());
        // The fee shown for 1.5 is 0.015, i.e. 1% at this amount, followed by the coin unit.
        assertEquals("手续费0.015HHH", ((TextView) transfer.findViewById(R.id.tv_serviceCharge)).getText().toString());

        click(transfer.findViewById(R.id.iv_right));
        scannerReads(transfer, "https://www.health.com/tips");   // "h." inside a web address is no account
        assertEquals("无效二维码", lastToast());
        // An unreadable code also clears the account field that the last scan filled.
        assertEquals("", ((EditText) transfer.findViewById(R.id.et_colect_account)).getText().toString());
    }
}

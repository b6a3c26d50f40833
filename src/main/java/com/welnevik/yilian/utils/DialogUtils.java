/*
 * Shows two ready-made dialogs and reports the user's choice through callback interfaces. The
 * transfer result uses CustomDialog.Builder; the password-free payment settings use a plain Dialog
 * with its own layout. Both methods show their dialog themselves, so callers get nothing back.
 */
package com.welnevik.yilian.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.welnevik.yilian.Interface.DiaLogCallbackListener;
import com.welnevik.yilian.Interface.NoPasswordPayDiaLogCallbackListener;
import com.welnevik.yilian.R;
import com.welnevik.yilian.bean.FreeSecretInfo;

import java.util.List;

public class DialogUtils {

    /**
     * Result of a points transfer: state 1 success, anything else a wrong transfer password. The
     * button closes the dialog and calls listener.onSucceedDialog().
     */
    public static void showOutAccount(Context context, int state, final DiaLogCallbackListener listener) {
        CustomDialog.Builder builder = new CustomDialog.Builder(context);
        builder.setTitle("提示");
        builder.setMessage(state == 1 ? "转出成功" : "转账密码错误，请重新输入");
        // The listener dismisses first, because CustomDialog leaves closing to it, and then
        // reports.
        builder.setPositiveButton("确定", (dialog, which) -> {
            dialog.dismiss();
            if (listener != null) {
                listener.onSucceedDialog();
            }
        });
        CustomDialog dialog = builder.create();
        // The back key and outside taps can't close this dialog, so the button is the user's only
        // way out, and onSucceedDialog runs when it is pressed.
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Password-free payment settings: a switch (checked = "1") and one choice per amount of
     * info's freeSecretAmountList, preset to the current values. Confirming hands the chosen
     * amount and flag to listener.
     */
    public static void showNoPasswordPayDialog(Context context, FreeSecretInfo info,
                                               final NoPasswordPayDiaLogCallbackListener listener) {
        final Dialog dialog = new Dialog(context, R.style.CustomDialog);
        View layout = LayoutInflater.from(context).inflate(R.layout.dialog_no_password_pay, null);
        final CheckBox checkBox = layout.findViewById(R.id.cb_free_secret);
        final RadioGroup group = layout.findViewById(R.id.rg_free_secret_amount);
        // info must not be null. Any flag other than "1", including null, leaves the switch off.
        checkBox.setChecked("1".equals(info.getFreeSecretflag()));
        List<String> amounts = info.getFreeSecretAmountList();
        if (amounts != null) {
            for (int i = 0; i < amounts.size(); i++) {
                RadioButton button = new RadioButton(context);
                // RadioGroup.check works by id, and buttons created in code have no id until one
                // is set here.
                button.setId(View.generateViewId());
                button.setText(amounts.get(i));
                group.addView(button);
                // The match is an exact string match; when no amount equals the current one,
                // nothing is preselected.
                if (amounts.get(i).equals(info.getFreeSecretAmount())) {
                    group.check(button.getId());
                }
            }
        }
        // The left button (the positive id) cancels without a callback; the right button (the
        // negative id) confirms.
        TextView cancel = layout.findViewById(R.id.btn_dialog_positive);
        cancel.setOnClickListener(v -> dialog.dismiss());
        TextView confirm = layout.findViewById(R.id.btn_dialog_negative);
        confirm.setOnClickListener(v -> {
            // With nothing checked the id is -1 and findViewById returns null, so the current
            // amount is sent instead.
            RadioButton checked = group.findViewById(group.getCheckedRadioButtonId());
            String amount = checked != null ? checked.getText().toString() : info.getFreeSecretAmount();
            dialog.dismiss();
            if (listener != null) {
                // The flag is sent back as "1" or "0", the same form the switch was preset from.
                listener.onSucceedNoPasswordPayDialog(amount, checkBox.isChecked() ? "1" : "0");
            }
        });
        dialog.setContentView(layout);
        dialog.show();
    }
}

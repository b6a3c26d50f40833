/*
 * Builds a full-width dialog pinned to the bottom of the window, shows it and focuses its numeric
 * field, all inside the constructor, so the sheet is on screen as soon as the object exists. A
 * text watcher hands the field's text to the listener whenever it holds exactly six characters.
 * The listener is set afterwards through setOnPwdInputListener, so input finished before that call
 * is not reported. The close icon and the forgot-password link both close the sheet through
 * dismiss.
 */
package com.welnevik.yilian.widget.PasswordInputView;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;

import com.welnevik.yilian.R;
import com.welnevik.yilian.activityIntegral.IntegralForgotPasswordActivity;

/**
 * Pay-password entry sheet, shown at the bottom as soon as it is created. When six digits are in,
 * the password goes to OnPwdInputListener; "forgot password" opens the reset screen for the
 * account's mail box.
 */
public class PasswordInputView {
    private static final int PASSWORD_LENGTH = 6;
    private final Dialog dialog;
    private OnPwdInputListener onPwdInputListener;

    public PasswordInputView(final Activity activity, final String mailAccount, final String isHasSetPassword) {
        dialog = new Dialog(activity, R.style.dialog_from_bottom_dim);
        dialog.setContentView(R.layout.dialog_password_input);
        Window window = dialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.gravity = Gravity.BOTTOM;
            window.setAttributes(lp);
        }
        final EditText editText = dialog.findViewById(R.id.et_pwd_input);
        // Numeric password input masks the digits and asks the keyboard for numbers only.
        editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        // Caps the text at six characters, so six is both the most the field takes and the length
        // that triggers the listener.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(PASSWORD_LENGTH)});
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // This runs after every edit, deletions included, and the field is not cleared
                // after a report. Deleting a digit and typing it again therefore reports a second
                // time.
                if (s.length() == PASSWORD_LENGTH && onPwdInputListener != null) {
                    onPwdInputListener.onPwdInput(s.toString());
                }
            }
        });
        dialog.findViewById(R.id.iv_pwd_close).setOnClickListener(v -> dismiss());
        // mailAccount and isHasSetPassword go to the reset screen unchanged, under extras of the
        // same names, after the sheet has been dismissed.
        dialog.findViewById(R.id.tv_pwd_forget).setOnClickListener(v -> {
            dismiss();
            Intent intent = new Intent(activity, IntegralForgotPasswordActivity.class);
            intent.putExtra("mailAccount", mailAccount);
            intent.putExtra("isHasSetPassword", isHasSetPassword);
            activity.startActivity(intent);
        });
        dialog.show();
        editText.requestFocus();
    }

    public void setOnPwdInputListener(OnPwdInputListener listener) {
        this.onPwdInputListener = listener;
    }

    /**
     * Checks isShowing, so calling it again after the sheet is gone does nothing.
     */
    public void dismiss() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}

/*
 * Builds one agree / refuse dialog. Builder stores the settings, and create() inflates the same
 * dialog_custom layout as CustomDialog, fills the title and message, and wires both buttons
 * through bind. Only the message style and the right-hand button's colour can be changed. Setters
 * can come in any order because they are read only in create().
 */
package com.welnevik.yilian.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.welnevik.yilian.R;

/**
 * The agree / refuse prompt of the record screens (real-name check): a message with a refusing
 * "positive" button on the left and an agreeing "negative" button on the right.
 */
public class CustomDialog_Inspect extends Dialog {

    /**
     * Uses the same CustomDialog style as CustomDialog.
     */
    public CustomDialog_Inspect(Context context) {
        super(context, R.style.CustomDialog);
    }

    public static class Builder {
        private Context context;
        private String title;
        private String message;
        private int msgColor;
        private int msgSize;
        /**
         * Applied even when setMsgStyle is never called; 1f keeps normal spacing.
         */
        private float msgLineSpacing = 1f;
        /**
         * Text colour of the right-hand button only; 0 keeps the layout's colour.
         */
        private int negativeButtonColor;
        private String positiveButtonText;
        private String negativeButtonText;
        private DialogInterface.OnClickListener positiveButtonClickListener;
        private DialogInterface.OnClickListener negativeButtonClickListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        /**
         * Message colour, size in sp and line spacing multiplier, and the text colour of the
         * agreeing (negative) button.
         */
        public Builder setMsgStyle(int color, int sizeSp, float lineSpacing, int buttonColor) {
            // A zero colour or size keeps the layout's style, but lineSpacing is always applied.
            this.msgColor = color;
            this.msgSize = sizeSp;
            this.msgLineSpacing = lineSpacing;
            this.negativeButtonColor = buttonColor;
            return this;
        }

        public Builder setPositiveButton(String text, DialogInterface.OnClickListener listener) {
            this.positiveButtonText = text;
            this.positiveButtonClickListener = listener;
            return this;
        }

        public Builder setNegativeButton(String text, DialogInterface.OnClickListener listener) {
            this.negativeButtonText = text;
            this.negativeButtonClickListener = listener;
            return this;
        }

        public CustomDialog_Inspect create() {
            final CustomDialog_Inspect dialog = new CustomDialog_Inspect(context);
            View layout = LayoutInflater.from(context).inflate(R.layout.dialog_custom, null);
            TextView titleView = layout.findViewById(R.id.tv_dialog_title);
            // An empty or null title hides the view. Unlike CustomDialog, no title colour or size
            // can be set here.
            if (title == null || title.length() == 0) {
                titleView.setVisibility(View.GONE);
            } else {
                titleView.setText(title);
            }
            TextView messageView = layout.findViewById(R.id.tv_dialog_message);
            // A null message leaves the view blank but shown.
            messageView.setText(message);
            if (msgColor != 0) {
                messageView.setTextColor(msgColor);
            }
            if (msgSize > 0) {
                messageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, msgSize);
            }
            messageView.setLineSpacing(0, msgLineSpacing);
            bind(dialog, (TextView) layout.findViewById(R.id.btn_dialog_positive), positiveButtonText,
                    positiveButtonClickListener, DialogInterface.BUTTON_POSITIVE);
            TextView negative = layout.findViewById(R.id.btn_dialog_negative);
            // The colour is set before bind; when the text is null the button is hidden anyway.
            if (negativeButtonColor != 0) {
                negative.setTextColor(negativeButtonColor);
            }
            bind(dialog, negative, negativeButtonText, negativeButtonClickListener, DialogInterface.BUTTON_NEGATIVE);
            dialog.setContentView(layout);
            return dialog;
        }

        /**
         * A listener gets the dialog and which, and must dismiss the dialog itself. A null
         * listener just dismisses, and a null text hides the button.
         */
        private void bind(final CustomDialog_Inspect dialog, TextView button, String text,
                          final DialogInterface.OnClickListener listener, final int which) {
            if (text == null) {
                button.setVisibility(View.GONE);
                return;
            }
            button.setText(text);
            button.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onClick(dialog, which);
                } else {
                    dialog.dismiss();
                }
            });
        }
    }
}

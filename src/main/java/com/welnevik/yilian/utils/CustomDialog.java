/*
 * Builds centered prompts from a layout. A Builder or EdBuilder only stores settings; create()
 * inflates a fresh layout, applies them and binds the buttons through the shared static helpers
 * setTitle and setButton. Setters may be called in any order, and create() may be called again to
 * get another dialog. A zero colour or a size of 0 or below keeps the layout's own style, and the
 * caller shows the returned dialog.
 */
package com.welnevik.yilian.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.welnevik.yilian.Interface.DiaLogEdCallbackListener;
import com.welnevik.yilian.R;

/**
 * Centered prompt with a title, a message and up to two buttons side by side: the "positive"
 * button on the left and the "negative" button on the right. A button whose text is null is
 * hidden. Each button hands the dialog to its listener, which closes it.
 */
public class CustomDialog extends Dialog {

    /**
     * Every dialog built here uses the CustomDialog style.
     */
    public CustomDialog(Context context) {
        super(context, R.style.CustomDialog);
    }

    /**
     * With a listener, the click only calls it with which, and the dialog stays open until the
     * listener dismisses it. Without one, the click just dismisses. which is BUTTON_POSITIVE or
     * BUTTON_NEGATIVE, so one listener can serve both buttons.
     */
    private static void setButton(final CustomDialog dialog, TextView button, String text,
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

    /**
     * An empty title hides the view just as null does. A color of 0 and a size of 0 or below keep
     * the layout's style, which is how EdBuilder asks for no styling.
     */
    private static void setTitle(TextView titleView, String title, int color, int size) {
        if (title == null || title.length() == 0) {
            titleView.setVisibility(View.GONE);
            return;
        }
        titleView.setText(title);
        if (color != 0) {
            titleView.setTextColor(color);
        }
        if (size > 0) {
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        }
    }

    /**
     * The fields are read only in create(), and int fields left at 0 mean keep the layout's style.
     */
    public static class Builder {
        private Context context;
        private String title;
        private int titleColor;
        private int titleSize;
        private String message;
        private int msgColor;
        private int msgSize;
        /**
         * 1f keeps the normal line height when setMsgStyle is never called.
         */
        private float msgLineSpacing = 1f;
        /**
         * 0 leaves the message area at its layout height.
         */
        private int height;
        private String positiveButtonText;
        private int positiveButtonColor;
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

        /**
         * The size is applied in sp; a color of 0 or a sizeSp of 0 keeps the layout's value.
         */
        public Builder setTitle(String title, int color, int sizeSp) {
            this.title = title;
            this.titleColor = color;
            this.titleSize = sizeSp;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        /**
         * Message colour, size in sp and line spacing multiplier.
         */
        public Builder setMsgStyle(int color, int sizeSp, float lineSpacing) {
            // A color of 0 and a sizeSp of 0 keep the layout style, but lineSpacing is always
            // applied, so pass 1f for normal spacing.
            this.msgColor = color;
            this.msgSize = sizeSp;
            this.msgLineSpacing = lineSpacing;
            return this;
        }

        /**
         * Height of the message area in px.
         */
        public Builder setHeight(int height) {
            this.height = height;
            return this;
        }

        /**
         * A null text hides the button, and a null listener makes the button only dismiss.
         */
        public Builder setPositiveButton(String text, DialogInterface.OnClickListener listener) {
            this.positiveButtonText = text;
            this.positiveButtonClickListener = listener;
            return this;
        }

        /**
         * Text colour of the positive button.
         */
        public Builder setPositiveButton(int color) {
            // Sets the colour only; text and listener come from the other overload, which can be
            // called before or after this one.
            this.positiveButtonColor = color;
            return this;
        }

        public Builder setNegativeButton(String text, DialogInterface.OnClickListener listener) {
            this.negativeButtonText = text;
            this.negativeButtonClickListener = listener;
            return this;
        }

        public CustomDialog create() {
            final CustomDialog dialog = new CustomDialog(context);
            // Inflated without a parent; setContentView below attaches it to the dialog.
            View layout = LayoutInflater.from(context).inflate(R.layout.dialog_custom, null);
            CustomDialog.setTitle((TextView) layout.findViewById(R.id.tv_dialog_title), title, titleColor, titleSize);
            TextView messageView = layout.findViewById(R.id.tv_dialog_message);
            // The message is set even when null, so the view is then blank but still shown.
            messageView.setText(message);
            if (msgColor != 0) {
                messageView.setTextColor(msgColor);
            }
            if (msgSize > 0) {
                messageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, msgSize);
            }
            // Runs on every create, so a builder that never called setMsgStyle gets the plain
            // multiplier of 1 with no extra spacing.
            messageView.setLineSpacing(0, msgLineSpacing);
            if (height > 0) {
                // Uses a fixed height when the view has layout params, and only a minimum height
                // when it has none.
                ViewGroup.LayoutParams params = messageView.getLayoutParams();
                if (params != null) {
                    params.height = height;
                    messageView.setLayoutParams(params);
                } else {
                    messageView.setMinHeight(height);
                }
            }
            TextView positive = layout.findViewById(R.id.btn_dialog_positive);
            // The colour is set before setButton; when the text is null the button is hidden
            // anyway.
            if (positiveButtonColor != 0) {
                positive.setTextColor(positiveButtonColor);
            }
            setButton(dialog, positive, positiveButtonText, positiveButtonClickListener, DialogInterface.BUTTON_POSITIVE);
            setButton(dialog, (TextView) layout.findViewById(R.id.btn_dialog_negative), negativeButtonText,
                    negativeButtonClickListener, DialogInterface.BUTTON_NEGATIVE);
            dialog.setContentView(layout);
            return dialog;
        }
    }

    /**
     * Like Builder, but the message sits in an editable field (prefilled with setMessage); the
     * negative button hands the field's text to its listener.
     */
    public static class EdBuilder {
        private Context context;
        private String title;
        private String message;
        private String positiveButtonText;
        private String negativeButtonText;
        private DialogInterface.OnClickListener positiveButtonClickListener;
        /**
         * Receives the dialog and the edited text rather than a which code.
         */
        private DiaLogEdCallbackListener negativeButtonClickListener;

        public EdBuilder(Context context) {
            this.context = context;
        }

        public EdBuilder setTitle(String title) {
            this.title = title;
            return this;
        }

        public EdBuilder setMessage(String message) {
            this.message = message;
            return this;
        }

        public EdBuilder setPositiveButton(String text, DialogInterface.OnClickListener listener) {
            this.positiveButtonText = text;
            this.positiveButtonClickListener = listener;
            return this;
        }

        public EdBuilder setNegativeButton(String text, DiaLogEdCallbackListener listener) {
            this.negativeButtonText = text;
            this.negativeButtonClickListener = listener;
            return this;
        }

        public CustomDialog create() {
            final CustomDialog dialog = new CustomDialog(context);
            View layout = LayoutInflater.from(context).inflate(R.layout.dialog_custom_edit, null);
            // Passes 0 and 0 so the title keeps the layout's colour and size.
            CustomDialog.setTitle((TextView) layout.findViewById(R.id.tv_dialog_title), title, 0, 0);
            final EditText editText = layout.findViewById(R.id.et_dialog_message);
            if (message != null) {
                editText.setText(message);
                // Places the cursor after the prefilled text.
                editText.setSelection(editText.getText().length());
            }
            setButton(dialog, (TextView) layout.findViewById(R.id.btn_dialog_positive), positiveButtonText,
                    positiveButtonClickListener, DialogInterface.BUTTON_POSITIVE);
            TextView negative = layout.findViewById(R.id.btn_dialog_negative);
            // Bound here instead of through setButton because this listener needs the field's
            // text.
            if (negativeButtonText == null) {
                negative.setVisibility(View.GONE);
            } else {
                negative.setText(negativeButtonText);
                negative.setOnClickListener(v -> {
                    if (negativeButtonClickListener != null) {
                        // The text is read at click time, so it is what the user typed. The dialog
                        // stays open unless the listener dismisses it.
                        negativeButtonClickListener.onSucceedEdDialog(dialog, editText.getText().toString());
                    } else {
                        dialog.dismiss();
                    }
                });
            }
            dialog.setContentView(layout);
            return dialog;
        }
    }
}

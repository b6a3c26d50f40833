/*
 * Keeps the field's text masked from construction on, and flips it between masked and plain when a
 * finger lifts over the right-hand compound drawable. The field visible remembers which mode is
 * on, so each such tap switches to the other mode.
 */
package com.welnevik.yilian.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.text.InputType;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * Password field that hides its text; a tap on the icon at its end (when the layout gives one)
 * shows or hides the password.
 */
public class PasswordEditText extends AppCompatEditText {
    /**
     * False while masked; it starts false to match the transformation the constructor sets.
     */
    private boolean visible;

    public PasswordEditText(Context context) {
        this(context, null);
    }

    public PasswordEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public PasswordEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        setTransformationMethod(PasswordTransformationMethod.getInstance());
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Index 2 of getCompoundDrawables is the right drawable. The strip beyond getWidth minus
        // the total right padding covers that drawable and its padding, so only lifts there
        // toggle, and every other touch keeps normal editing.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null
                && event.getX() > getWidth() - getTotalPaddingRight()) {
            visible = !visible;
            setTransformationMethod(visible ? HideReturnsTransformationMethod.getInstance()
                    : PasswordTransformationMethod.getInstance());
            // After the new transformation is set, the cursor is put back after the last
            // character.
            setSelection(length());
            return true;
        }
        return super.onTouchEvent(event);
    }
}

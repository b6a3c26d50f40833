/*
 * Centred text view whose background is a pill-shaped GradientDrawable. It stays transparent until
 * setDefaultColor fills it, and setStrokeColor adds a one-dp border. Both setters change the same
 * drawable in place and redraw.
 */
package com.welnevik.yilian.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.Gravity;

/**
 * Rounded text button whose fill colour (setDefaultColor) and border colour (setStrokeColor) are
 * set from code.
 */
public class MultifunctionButton extends AppCompatTextView {
    private final GradientDrawable background = new GradientDrawable();

    public MultifunctionButton(Context context) {
        this(context, null);
    }

    public MultifunctionButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MultifunctionButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setGravity(Gravity.CENTER);
        // A 100 dp radius keeps the ends fully round for any height up to 200 dp.
        background.setCornerRadius(100 * getResources().getDisplayMetrics().density);
        background.setColor(0x00000000);
        setBackground(background);
    }

    public void setStrokeColor(int color) {
        // The width is the density truncated, but at least 1 px: density 1.5 gives 1 px and
        // density 3 gives 3 px.
        background.setStroke(Math.max(1, (int) getResources().getDisplayMetrics().density), color);
        invalidate();
    }

    public void setDefaultColor(int color) {
        background.setColor(color);
        invalidate();
    }
}

// Stand-in for the ChinaMap view library (com.aiceking.chinamap), which is not served here: a plain
// map of the provinces (one labelled cell each, in its color) that reports taps.
package com.aiceking.chinamap.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/** A dial that shows value against its maximum as an arc, with the value in the middle. */
public class DialProgress extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float mMaxValue = 100f;
    private float mValue;

    public DialProgress(Context context) {
        this(context, null);
    }

    public DialProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setStrokeWidth(8f);
        mPaint.setTextSize(16 * context.getResources().getDisplayMetrics().scaledDensity);
    }

    public void setMaxValue(float maxValue) {
        mMaxValue = maxValue;
        invalidate();
    }

    public float getMaxValue() {
        return mMaxValue;
    }

    public void setValue(float value) {
        mValue = value;
        invalidate();
    }

    public float getValue() {
        return mValue;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float r = Math.min(getWidth(), getHeight()) / 2f - 8f;
        if (r <= 0) {
            return;
        }
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float fraction = mMaxValue > 0 ? Math.min(1f, mValue / mMaxValue) : 0f;
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(Color.LTGRAY);
        canvas.drawArc(cx - r, cy - r, cx + r, cy + r, 135f, 270f, false, mPaint);
        mPaint.setColor(Color.rgb(58, 156, 246));
        canvas.drawArc(cx - r, cy - r, cx + r, cy + r, 135f, 270f * fraction, false, mPaint);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(String.valueOf((int) mValue), cx, cy, mPaint);
    }
}

// Stand-in for RulerView (com.zkk.view.rulerview), which is not served here: a horizontal ruler
// that is dragged to pick a value and reports it to its listener.
package com.zkk.view.rulerview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class RulerView extends View {

    public interface OnValueChangeListener {
        void onValueChange(float value);
    }

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mGapPx;
    private OnValueChangeListener mListener;
    private float mValue;
    private float mMin;
    private float mMax = 100f;
    private float mStep = 1f;
    private float mLastX;

    public RulerView(Context context) {
        this(context, null);
    }

    public RulerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mGapPx = 8 * context.getResources().getDisplayMetrics().density;
        mPaint.setColor(Color.GRAY);
        mPaint.setTextSize(12 * context.getResources().getDisplayMetrics().scaledDensity);
    }

    public void setOnValueChangeListener(OnValueChangeListener listener) {
        mListener = listener;
    }

    /** Sets the range, the step of one tick, and the value shown; tells the listener. */
    public void setValue(float selectorValue, float minValue, float maxValue, float per) {
        mMin = minValue;
        mMax = maxValue;
        mStep = per > 0 ? per : 1f;
        changeValue(selectorValue);
    }

    public float getValue() {
        return mValue;
    }

    private void changeValue(float value) {
        float clamped = Math.max(mMin, Math.min(mMax, value));
        float rounded = mMin + Math.round((clamped - mMin) / mStep) * mStep;
        mValue = Math.round(rounded * 10f) / 10f;
        if (mListener != null) {
            mListener.onValueChange(mValue);
        }
        invalidate();
    }

    /** Dragging left raises the value by one step per tick gap moved, dragging right lowers it. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastX = event.getX();
                return true;
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                int ticks = (int) ((mLastX - event.getX()) / mGapPx);
                if (ticks != 0) {
                    mLastX -= ticks * mGapPx;
                    changeValue(mValue + ticks * mStep);
                }
                return true;
            default:
                return true;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float center = getWidth() / 2f;
        int half = (int) (center / mGapPx) + 1;
        for (int i = -half; i <= half; i++) {
            float x = center + i * mGapPx;
            float tick = mValue + i * mStep;
            if (tick < mMin - mStep / 2 || tick > mMax + mStep / 2) {
                continue;
            }
            canvas.drawLine(x, 0, x, getHeight() / (i % 10 == 0 ? 2f : 4f), mPaint);
        }
        canvas.drawText(String.valueOf(mValue), center, getHeight() - 4f, mPaint);
    }
}

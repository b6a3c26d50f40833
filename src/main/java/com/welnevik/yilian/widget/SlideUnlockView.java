/*
 * A pill-shaped track with centered text and a round knob whose left edge is knobX. The knob is as
 * wide as the view is tall and travels from 0 to maxX. Touch handling moves knobX under the
 * finger; on release it decides on unlocking, resets the knob and redraws, and onDraw paints the
 * result.
 */
package com.welnevik.yilian.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Slide-to-stop bar: a knob dragged from the left end to the right end calls onUnlock(); let go
 * earlier, it goes back to the start.
 */
public class SlideUnlockView extends View {
    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint knobPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private float knobX;
    private boolean dragging;
    private OnUnlockListener listener;

    public SlideUnlockView(Context context) {
        this(context, null);
    }

    public SlideUnlockView(Context context, AttributeSet attrs) {
        super(context, attrs);
        trackPaint.setColor(Color.parseColor("#33FFFFFF"));
        knobPaint.setColor(Color.WHITE);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(14 * getResources().getDisplayMetrics().scaledDensity);
    }

    public interface OnUnlockListener {
        void onUnlock();
    }

    public void setUnlockListener(OnUnlockListener listener) {
        this.listener = listener;
    }

    /**
     * Rightmost left edge of the knob: width minus the knob's diameter, or 0 if the view is taller
     * than it is wide.
     */
    private float maxX() {
        return Math.max(0, getWidth() - getHeight());
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Only a press on the knob or to its left starts a drag. Returning false for any
                // other press means the view gets no further events of that gesture.
                dragging = event.getX() <= knobX + getHeight();
                return dragging;
            case MotionEvent.ACTION_MOVE:
                if (dragging) {
                    // Centers the knob under the finger and clamps it to 0..maxX.
                    knobX = Math.max(0, Math.min(event.getX() - getHeight() / 2f, maxX()));
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // A release counts as unlocking from 90% of the travel: width 600 and height 60
                // give maxX 540 and a threshold of 486.
                boolean unlocked = dragging && knobX >= maxX() * 0.9f;
                dragging = false;
                // The knob returns to the start before the listener runs, in both outcomes.
                knobX = 0;
                invalidate();
                if (unlocked && listener != null) {
                    listener.onUnlock();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = getHeight() / 2f;
        rect.set(0, 0, getWidth(), getHeight());
        canvas.drawRoundRect(rect, radius, radius, trackPaint);
        // Offsetting the baseline by half of ascent plus descent centers the text vertically on
        // the track.
        canvas.drawText("滑动结束", getWidth() / 2f, radius - (textPaint.ascent() + textPaint.descent()) / 2, textPaint);
        // The knob's radius is 85% of half the height, which leaves a margin inside the track.
        canvas.drawCircle(knobX + radius, radius, radius * 0.85f, knobPaint);
    }
}

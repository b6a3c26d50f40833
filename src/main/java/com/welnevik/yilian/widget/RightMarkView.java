/*
 * Draws a circle with a tick inside it in a single frame, once startAnimator sets shown; before
 * that, onDraw draws nothing. Both shapes are sized from the smaller of width and height and
 * centered in the view.
 */
package com.welnevik.yilian.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * Success mark: a circle with a tick, drawn once startAnimator() is called.
 */
public class RightMarkView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path tick = new Path();
    private boolean shown;

    public RightMarkView(Context context) {
        this(context, null);
    }

    public RightMarkView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.parseColor("#3A9CF6"));
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(5);
    }

    public void setStrokeWidth(float width) {
        paint.setStrokeWidth(width);
        invalidate();
    }

    public void startAnimator() {
        shown = true;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (!shown) {
            return;
        }
        float size = Math.min(getWidth(), getHeight());
        float half = paint.getStrokeWidth() / 2;
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // A radius of size/2 minus half the stroke keeps the stroke inside the view: 100×100 with
        // stroke 5 gives 47.5.
        canvas.drawCircle(cx, cy, size / 2 - half, paint);
        // The tick path is reused and rebuilt each frame, so it follows size changes. At 100×100
        // it runs (25, 50) → (45, 70) → (78, 32).
        tick.reset();
        tick.moveTo(cx - size * 0.25f, cy);
        tick.lineTo(cx - size * 0.05f, cy + size * 0.2f);
        tick.lineTo(cx + size * 0.28f, cy - size * 0.18f);
        canvas.drawPath(tick, paint);
    }
}

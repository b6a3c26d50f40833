/*
 * Draws a circular progress ring: a full ring in the background colour with an arc over it in the
 * progress colour, starting at twelve o'clock. init sets max, the colours and the stroke width,
 * and setProgress stores a clamped value. Both call invalidate, so onDraw recomputes the arc from
 * progress / max.
 */
package com.welnevik.yilian.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

/**
 * Ring that fills clockwise from the top as the progress goes from 0 to max.
 */
public class CustomCircleProgressBar extends View {
    private final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    /**
     * This default is used until init runs; init keeps it at least 1 so onDraw never divides by
     * zero.
     */
    private int max = 100;
    private int progress;

    public CustomCircleProgressBar(Context context) {
        this(context, null);
    }

    public CustomCircleProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        backgroundPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    /**
     * @param max             progress of a full ring
     * @param backgroundColor colour resource of the empty ring
     * @param progressColor   colour resource of the filled part
     * @param strokeWidth     ring width in dp
     */
    public void init(int max, int backgroundColor, int progressColor, int strokeWidth) {
        this.max = Math.max(1, max);
        // The colour arguments are resource ids, resolved here to colour values.
        backgroundPaint.setColor(ContextCompat.getColor(getContext(), backgroundColor));
        progressPaint.setColor(ContextCompat.getColor(getContext(), progressColor));
        // Converts dp to pixels; for example, 4 dp at density 2 gives 8 px.
        float width = strokeWidth * getResources().getDisplayMetrics().density;
        backgroundPaint.setStrokeWidth(width);
        progressPaint.setStrokeWidth(width);
        invalidate();
    }

    public void setProgress(int progress) {
        // Clamped to 0..max, using the max in effect at the time of this call.
        this.progress = Math.max(0, Math.min(progress, max));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Insets the oval by half the stroke so the ring stays inside the view; init gives both
        // paints the same width.
        float half = backgroundPaint.getStrokeWidth() / 2;
        oval.set(half, half, getWidth() - half, getHeight() - half);
        canvas.drawArc(oval, 0, 360, false, backgroundPaint);
        // Starts at -90° (the top) and sweeps clockwise; for example, progress 25 of max 100
        // sweeps 90° and ends at three o'clock.
        canvas.drawArc(oval, -90, 360f * progress / max, false, progressPaint);
    }
}

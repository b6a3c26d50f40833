/*
 * Draws two filled sine waves clipped to a circle (or the full view for SQUARE), then an optional
 * border outside the clip. The waves appear only while showWave is true. waterLevelRatio sets the
 * water line as a fraction of the height from the bottom, and waveShiftRatio sets the phase; each
 * setter invalidates so the next frame uses the new value.
 */
package com.welnevik.yilian.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * Water with two waves (behind and in front) filling the lower half of a square or circle, with
 * an optional border. WaveHelper shows and hides the water.
 */
public class WaveView extends View {
    public enum ShapeType {
        CIRCLE, SQUARE
    }

    private final Paint behindPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint frontPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private ShapeType shapeType = ShapeType.CIRCLE;
    private float waterLevelRatio = 0.5f;
    private float waveShiftRatio;
    private boolean showWave;

    public WaveView(Context context) {
        this(context, null);
    }

    public WaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        behindPaint.setColor(0x2889C4FA);
        frontPaint.setColor(0x3C89C4FA);
        borderPaint.setStyle(Paint.Style.STROKE);
        // A stroke width of 0 means no border, and onDraw skips it.
        borderPaint.setStrokeWidth(0);
    }

    public void setWaveColor(int behindWaveColor, int frontWaveColor) {
        behindPaint.setColor(behindWaveColor);
        frontPaint.setColor(frontWaveColor);
        invalidate();
    }

    public void setBorder(int width, int color) {
        borderPaint.setStrokeWidth(width);
        borderPaint.setColor(color);
        invalidate();
    }

    public void setShapeType(ShapeType shapeType) {
        this.shapeType = shapeType;
        invalidate();
    }

    void setShowWave(boolean showWave) {
        this.showWave = showWave;
        invalidate();
    }

    void setWaveShiftRatio(float waveShiftRatio) {
        this.waveShiftRatio = waveShiftRatio;
        invalidate();
    }

    void setWaterLevelRatio(float waterLevelRatio) {
        this.waterLevelRatio = waterLevelRatio;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        if (width == 0 || height == 0) {
            return;
        }
        canvas.save();
        if (shapeType == ShapeType.CIRCLE) {
            Path clip = new Path();
            clip.addCircle(width / 2f, height / 2f, Math.min(width, height) / 2f, Path.Direction.CW);
            // The clip is the circle inscribed in the smaller side. The save and restore around it
            // keep the border below from being clipped.
            canvas.clipPath(clip);
        }
        if (showWave) {
            // The behind wave is a quarter period ahead of the front one, so their crests don't
            // line up.
            drawWave(canvas, behindPaint, width, height, waveShiftRatio + 0.25f);
            drawWave(canvas, frontPaint, width, height, waveShiftRatio);
        }
        canvas.restore();
        float border = borderPaint.getStrokeWidth();
        if (border > 0) {
            if (shapeType == ShapeType.CIRCLE) {
                // The border is inset by half its width so the whole stroke stays inside the view.
                canvas.drawCircle(width / 2f, height / 2f, (Math.min(width, height) - border) / 2f, borderPaint);
            } else {
                canvas.drawRect(border / 2, border / 2, width - border / 2, height - border / 2, borderPaint);
            }
        }
    }

    private void drawWave(Canvas canvas, Paint paint, int width, int height, float shift) {
        // A level of 0.5 on a 200-pixel view puts the line at y = 100, and the 5% amplitude of 10
        // pixels lets it swing between 90 and 110.
        float level = height * (1 - waterLevelRatio);
        float amplitude = height * 0.05f;
        path.reset();
        path.moveTo(0, height);
        // Exactly one sine period spans the width, sampled every 4 pixels. The closing lineTo
        // reaches the right edge when the width is not a multiple of 4.
        for (int x = 0; x <= width; x += 4) {
            double angle = 2 * Math.PI * ((double) x / width + shift);
            path.lineTo(x, (float) (level + amplitude * Math.sin(angle)));
        }
        path.lineTo(width, height);
        // Closing back to the bottom-left start gives the region below the wave, which is filled
        // using the paint's default fill style.
        path.close();
        canvas.drawPath(path, paint);
    }
}

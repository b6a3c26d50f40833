/*
 * Draws an ECG trace over a pink grid from a rolling buffer of samples. changeData appends
 * samples, dropping the oldest once MAX_SAMPLES are held, and records the paper speed; clearData
 * empties the buffer. onDraw shows the newest samples that fit the width, scaled vertically to
 * their own minimum and maximum.
 */
package com.welnevik.yilian.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Live ECG strip: the samples handed to changeData are appended to the trace, which runs across
 * the view on an ECG grid; once the view is full the oldest samples scroll out on the left.
 */
public class EcgHeartRealthView extends View {
    private static final int MAX_SAMPLES = 4000;
    private final Paint gridPaint = new Paint();
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * The oldest sample sits at index 0 and the newest at count - 1.
     */
    private final int[] samples = new int[MAX_SAMPLES];
    private int count;
    /**
     * Paper speed in mm/s; sets how far apart the samples are drawn.
     */
    private int speed = 25;

    public EcgHeartRealthView(Context context) {
        this(context, null);
    }

    public EcgHeartRealthView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gridPaint.setColor(Color.parseColor("#FADADD"));
        gridPaint.setStrokeWidth(1);
        linePaint.setColor(Color.parseColor("#EA4149"));
        linePaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        linePaint.setStyle(Paint.Style.STROKE);
    }

    /**
     * Appends points to the trace, drawn at the given paper speed (mm/s).
     */
    public void changeData(int[] points, int speed) {
        if (points == null) {
            return;
        }
        // A zero or negative speed falls back to 25.
        this.speed = speed > 0 ? speed : 25;
        for (int value : points) {
            if (count == MAX_SAMPLES) {
                // When the buffer is full, everything shifts left by one to drop the oldest
                // sample; this happens once per incoming sample.
                System.arraycopy(samples, 1, samples, 0, MAX_SAMPLES - 1);
                count--;
            }
            samples[count++] = value;
        }
        invalidate();
    }

    public void clearData() {
        count = 0;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        // Grid squares are 5 dp on a side.
        float cell = 5 * getResources().getDisplayMetrics().density;
        for (float x = 0; x < width; x += cell) {
            canvas.drawLine(x, 0, x, height, gridPaint);
        }
        for (float y = 0; y < height; y += cell) {
            canvas.drawLine(0, y, width, y, gridPaint);
        }
        // A line needs at least two points, but the grid is still drawn.
        if (count < 2) {
            return;
        }
        // Pixels between samples: 25 gives 1 px and 50 gives 2 px; anything below 12.5 is held at
        // 0.5 px.
        float step = Math.max(0.5f, speed / 25f);
        // Only the newest samples that fit are shown; for example, a width of 1000 at 1 px per
        // sample shows up to 1001.
        int visible = Math.min(count, (int) (width / step) + 1);
        int first = count - visible;
        int min = Integer.MAX_VALUE;
        int max = Integer.MIN_VALUE;
        for (int i = first; i < count; i++) {
            min = Math.min(min, samples[i]);
            max = Math.max(max, samples[i]);
        }
        // At least 1, so a flat trace does not divide by zero.
        float range = Math.max(1, max - min);
        float prevX = 0;
        // Maps min..max onto the middle 80% of the height, with min at the bottom; for example,
        // height 200, range 0..100 and value 50 give y = 200 - 80 - 20 = 100.
        float prevY = height - (samples[first] - min) / range * height * 0.8f - height * 0.1f;
        for (int i = first + 1; i < count; i++) {
            float x = (i - first) * step;
            float y = height - (samples[i] - min) / range * height * 0.8f - height * 0.1f;
            canvas.drawLine(prevX, prevY, x, y, linePaint);
            prevX = x;
            prevY = y;
        }
    }
}

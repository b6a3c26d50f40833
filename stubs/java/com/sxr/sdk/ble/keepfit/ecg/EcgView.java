// Stand-in for the G36 band vendor SDK (com.sxr.sdk.ble.keepfit), which can't be had here.
package com.sxr.sdk.ble.keepfit.ecg;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws the ECG samples it is given as one plain line. While running it moves forward
 * {@link #speed} samples every 40 ms and tells the loading listener its progress; status 0 means
 * every sample is drawn.
 */
public class EcgView extends View {
    private static final long FRAME_MS = 40;

    /** Samples drawn per frame. */
    public int speed = 1;

    private final List<Integer> samples = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnLoadingListener listener;
    private int drawn;
    private long frames;
    private boolean running;

    public interface OnLoadingListener {
        /** progress in percent, time the seconds played, status 1 drawing / 0 done. */
        void onLoading(int progress, double time, int status);
    }

    private final Runnable frame = new Runnable() {
        @Override
        public void run() {
            if (!running) {
                return;
            }
            frames++;
            drawn = Math.min(samples.size(), drawn + Math.max(1, speed));
            invalidate();
            boolean done = drawn >= samples.size();
            if (listener != null && !samples.isEmpty()) {
                listener.onLoading(drawn * 100 / samples.size(), frames * FRAME_MS / 1000.0, done ? 0 : 1);
            }
            if (!done) {
                handler.postDelayed(this, FRAME_MS);
            }
        }
    };

    public EcgView(Context context) {
        super(context);
        paint.setColor(Color.GREEN);
        paint.setStyle(Paint.Style.STROKE);
    }

    public EcgView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.GREEN);
        paint.setStyle(Paint.Style.STROKE);
    }

    public void setOnLoadingListener(OnLoadingListener listener) {
        this.listener = listener;
    }

    /** Starts a new run: clears what was drawn. */
    void start() {
        handler.removeCallbacks(frame);
        samples.clear();
        drawn = 0;
        frames = 0;
        running = true;
        invalidate();
    }

    void stop() {
        running = false;
        handler.removeCallbacks(frame);
    }

    void add(int[] values) {
        for (int v : values) {
            samples.add(v);
        }
        if (running) {
            handler.removeCallbacks(frame);
            handler.post(frame);
        }
    }

    /** Shows all of values at once, as a still report row. */
    void show(int[] values) {
        stop();
        samples.clear();
        for (int v : values) {
            samples.add(v);
        }
        drawn = samples.size();
        invalidate();
    }

    public List<Integer> getSamples() {
        return samples;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (drawn < 2) {
            return;
        }
        int min = Integer.MAX_VALUE, max = Integer.MIN_VALUE;
        for (int i = 0; i < drawn; i++) {
            min = Math.min(min, samples.get(i));
            max = Math.max(max, samples.get(i));
        }
        float h = getHeight(), w = getWidth();
        float range = Math.max(1, max - min);
        Path path = new Path();
        for (int i = 0; i < drawn; i++) {
            float x = w * i / (drawn - 1);
            float y = h - (samples.get(i) - min) / range * h;
            if (i == 0) {
                path.moveTo(x, y);
            } else {
                path.lineTo(x, y);
            }
        }
        canvas.drawPath(path, paint);
    }
}

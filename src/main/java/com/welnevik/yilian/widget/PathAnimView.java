/*
 * Draws sourcePath as a stroked outline, scaled evenly to fit inside the view and centered, but
 * only while running is true. startAnim sets running, while stopAnim and clearAnim both clear it.
 * Every setter invalidates, so the next frame shows the change. PathAnimHelper only stores a pass
 * time and is reached through getPathAnimHelper.
 */
package com.welnevik.yilian.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Draws a path (e.g. a heartbeat line) scaled to fit the view while it is started
 * (startAnim); stopAnim and clearAnim take it away.
 */
public class PathAnimView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final PathAnimHelper pathAnimHelper = new PathAnimHelper();
    private Path sourcePath;
    private boolean running;

    public PathAnimView(Context context) {
        this(context, null);
    }

    public PathAnimView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(3);
        paint.setColor(0xFFFFFFFF);
    }

    /**
     * Timing of the line: the time one pass takes.
     */
    public static class PathAnimHelper {
        private long animTime = 1500;

        public PathAnimHelper setAnimTime(long animTime) {
            this.animTime = animTime;
            return this;
        }

        /**
         * Changes the pass time of a line that is already running.
         */
        public PathAnimHelper updateAnimDuration(long animTime) {
            // Same effect as setAnimTime; it returns the helper for chaining.
            return setAnimTime(animTime);
        }

        public long getAnimTime() {
            return animTime;
        }
    }

    public PathAnimHelper getPathAnimHelper() {
        return pathAnimHelper;
    }

    public PathAnimView setSourcePath(Path path) {
        this.sourcePath = path;
        invalidate();
        return this;
    }

    public PathAnimView setColor(int color) {
        paint.setColor(color);
        invalidate();
        return this;
    }

    public PathAnimView setStrokeWidth(int width) {
        paint.setStrokeWidth(width);
        invalidate();
        return this;
    }

    public void startAnim() {
        running = true;
        invalidate();
    }

    public void stopAnim() {
        running = false;
        invalidate();
    }

    public void clearAnim() {
        running = false;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (!running || sourcePath == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        RectF bounds = new RectF();
        sourcePath.computeBounds(bounds, true);
        // Only a path with no extent in either direction is skipped; a flat line still draws.
        if (bounds.width() <= 0 && bounds.height() <= 0) {
            return;
        }
        float scale = Math.min(getWidth() / Math.max(1f, bounds.width()), getHeight() / Math.max(1f, bounds.height()));
        canvas.save();
        // The transforms act on the path in reverse order: the top-left of its bounds moves to the
        // origin, the path is scaled, then it is shifted to the center. In the 200×100 case the
        // drawing is 400×200 and offset by (0, 100). The canvas scale also scales the stroke, so a
        // 3-pixel stroke draws 6 pixels wide there.
        canvas.translate((getWidth() - bounds.width() * scale) / 2, (getHeight() - bounds.height() * scale) / 2);
        canvas.scale(scale, scale);
        canvas.translate(-bounds.left, -bounds.top);
        canvas.drawPath(sourcePath, paint);
        canvas.restore();
    }
}

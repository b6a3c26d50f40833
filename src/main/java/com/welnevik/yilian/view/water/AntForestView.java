/*
 * Keeps a list of WaterBallBean, places ball i in a fixed slot of a two-row grid (the centre when
 * there is only one), and draws each as a circle with its amount or a fixed label. Tap handling
 * reuses the same center and radius maths as drawing, so a hit on a drawn circle finds the
 * matching list entry. A collected ball is removed at once, and the listener callbacks fire in a
 * fixed order within the same touch.
 */
package com.welnevik.yilian.view.water;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * The home screen's energy balls: up to ten balls spread over the view, each showing its coin
 * amount. A tap on a ball collects it: the listener hears onStartListener (send the collect
 * request), then onBallDisappearAnimListener and onDisappearAnim as the ball goes away, and
 * onExitAnimateListener when it was the last one. The placeholder ball (id "-1") only shows that
 * nothing is ready yet.
 */
public class AntForestView extends View {
    private static final int MAX_BALLS = 10;
    private static final String PLACEHOLDER_ID = "-1";
    private final List<WaterBallBean> balls = new ArrayList<>();
    private final Paint ballPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnStopAnimateListener onStopAnimateListener;

    public AntForestView(Context context) {
        this(context, null);
    }

    public AntForestView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ballPaint.setColor(Color.parseColor("#8FD3FF"));
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(11 * getResources().getDisplayMetrics().scaledDensity);
    }

    public interface OnStopAnimateListener {
        /**
         * A tapped ball is going away.
         */
        void onBallDisappearAnimListener(WaterBallBean ball);

        /**
         * A ball was tapped: collect it.
         */
        void onStartListener(WaterBallBean ball);

        /**
         * A ball has gone from the view.
         */
        void onDisappearAnim();

        /**
         * The last ball has gone.
         */
        void onExitAnimateListener();
    }

    public void setOnStopAnimateListener(OnStopAnimateListener listener) {
        this.onStopAnimateListener = listener;
    }

    public void setData(List<WaterBallBean> data) {
        balls.clear();
        if (data != null) {
            for (WaterBallBean ball : data) {
                // Nulls are skipped and anything past the tenth ball is dropped; the balls are
                // copied out, and the caller's list is not kept.
                if (ball != null && balls.size() < MAX_BALLS) {
                    balls.add(ball);
                }
            }
        }
        invalidate();
    }

    private float radius() {
        // The radius is an eighth of the shorter side: a 400 × 800 view gives 50 px balls.
        return Math.min(getWidth(), getHeight()) / 8f;
    }

    /**
     * Centre of ball i: two rows of five, the second row shifted by half a step.
     */
    private float[] center(int i) {
        int perRow = 5;
        int row = i / perRow;
        int column = i % perRow;
        float stepX = getWidth() / (float) perRow;
        // With a 500 px width, stepX is 100: ball 2 sits at x 250 in the top row, and ball 7 at
        // 250 + 25 = 275 in the lower row.
        float x = stepX * column + stepX / 2 + (row == 1 ? stepX / 4 : 0);
        float y = getHeight() * (row == 0 ? 0.33f : 0.72f);
        // A lone ball, placeholder or not, goes to the centre.
        if (balls.size() == 1) {
            x = getWidth() / 2f;
            y = getHeight() / 2f;
        }
        return new float[]{x, y};
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float r = radius();
        for (int i = 0; i < balls.size(); i++) {
            WaterBallBean ball = balls.get(i);
            float[] c = center(i);
            canvas.drawCircle(c[0], c[1], r, ballPaint);
            String text = PLACEHOLDER_ID.equals(ball.getSportTodayCoinId()) || ball.getQuantity() == null
                    ? "生长中" : ball.getQuantity();
            // ascent is negative, so subtracting half of ascent plus descent moves the baseline
            // down just enough to centre the text on the ball.
            canvas.drawText(text, c[0], c[1] - (textPaint.ascent() + textPaint.descent()) / 2, textPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // The gesture is claimed only while balls exist, so that the later ACTION_UP reaches
            // this view.
            return !balls.isEmpty();
        }
        if (event.getAction() != MotionEvent.ACTION_UP) {
            return super.onTouchEvent(event);
        }
        float r = radius();
        for (int i = 0; i < balls.size(); i++) {
            float[] c = center(i);
            float dx = event.getX() - c[0];
            float dy = event.getY() - c[1];
            // The point is inside the circle; squared distances are compared to avoid a square
            // root.
            if (dx * dx + dy * dy <= r * r) {
                WaterBallBean ball = balls.get(i);
                if (!PLACEHOLDER_ID.equals(ball.getSportTodayCoinId())) {
                    // The ball is removed before the callbacks so the empty check below sees the
                    // new count; later balls move down an index and are redrawn in new slots.
                    balls.remove(i);
                    invalidate();
                    if (onStopAnimateListener != null) {
                        onStopAnimateListener.onStartListener(ball);
                        onStopAnimateListener.onBallDisappearAnimListener(ball);
                        onStopAnimateListener.onDisappearAnim();
                        if (balls.isEmpty()) {
                            onStopAnimateListener.onExitAnimateListener();
                        }
                    }
                }
                // A tap on the placeholder is consumed here too, but only performClick runs.
                performClick();
                return true;
            }
        }
        // An UP outside every ball is still consumed.
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}

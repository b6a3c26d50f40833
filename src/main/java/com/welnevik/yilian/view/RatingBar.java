/*
 * Measures a fixed 20 dp star size, maps a tap's x coordinate to a star, and draws each star
 * either from a drawable or as a ten-point path. The rating lives in star and is kept between 0
 * and starCount by setStar, which both taps and callers go through; onDraw rounds it to decide how
 * many stars are filled.
 */
package com.welnevik.yilian.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Row of stars showing a rating. When clickable, a tap on star n sets the rating to n and tells
 * OnRatingChangeListener. Stars are drawn with the fill / empty drawables when given, otherwise as
 * plain filled or grey star shapes.
 */
public class RatingBar extends View {
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint emptyPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path starPath = new Path();
    private int starCount = 5;
    /**
     * The rating shown; it may be fractional when set from code, but a tap always gives a whole
     * number.
     */
    private float star;
    private boolean mClickable = true;
    private Drawable starFillDrawable;
    private Drawable starEmptyDrawable;
    private OnRatingChangeListener onRatingChangeListener;

    public RatingBar(Context context) {
        this(context, null);
    }

    public RatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        fillPaint.setColor(Color.parseColor("#FFB400"));
        emptyPaint.setColor(Color.parseColor("#DDDDDD"));
    }

    public interface OnRatingChangeListener {
        void onRatingChange(float rating);
    }

    public void setOnRatingChangeListener(OnRatingChangeListener listener) {
        this.onRatingChangeListener = listener;
    }

    public void setStarFillDrawable(Drawable drawable) {
        this.starFillDrawable = drawable;
        invalidate();
    }

    public void setStarEmptyDrawable(Drawable drawable) {
        this.starEmptyDrawable = drawable;
        invalidate();
    }

    public void setStarCount(int starCount) {
        // At least one star, so the per-star cell width never divides by zero.
        this.starCount = Math.max(1, starCount);
        requestLayout();
        invalidate();
    }

    public void setStar(float star) {
        // Clamped to 0..starCount: with 5 stars, 7 becomes 5 and -1 becomes 0.
        this.star = Math.max(0, Math.min(star, starCount));
        invalidate();
    }

    public float getStar() {
        return star;
    }

    public void setmClickable(boolean clickable) {
        this.mClickable = clickable;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = (int) (20 * getResources().getDisplayMetrics().density);
        // Stars plus half-star gaps: at density 2 the size is 40 px, so 5 stars ask for 200 + 20 ×
        // 4 = 280 px, which resolveSize may cut down to the parent's limit.
        int width = resolveSize(size * starCount + size / 2 * (starCount - 1), widthMeasureSpec);
        int height = resolveSize(size, heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mClickable) {
            // Returning false lets the touch go on to the parent while taps are off.
            return false;
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            float cell = (float) getWidth() / starCount;
            // The actual width is split into equal cells: a width of 300 with 5 stars gives 60 px
            // cells, so x 130 falls in cell 2 and rates 3; an x past either end is clamped to
            // 1..starCount.
            int rating = Math.max(1, Math.min(starCount, (int) (event.getX() / cell) + 1));
            setStar(rating);
            if (onRatingChangeListener != null) {
                onRatingChangeListener.onRatingChange(rating);
            }
            // performClick keeps accessibility click handling and any OnClickListener working.
            performClick();
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cell = (float) getWidth() / starCount;
        float size = Math.min(cell, getHeight());
        for (int i = 0; i < starCount; i++) {
            // Rounding decides the filled count: 2.5 fills three stars and 2.4 fills two.
            boolean filled = i < Math.round(star);
            // Each star is a square as big as the smaller of cell width and height, centred in its
            // cell.
            float left = i * cell + (cell - size) / 2;
            float top = (getHeight() - size) / 2;
            Drawable drawable = filled ? starFillDrawable : starEmptyDrawable;
            if (drawable != null) {
                drawable.setBounds((int) left, (int) top, (int) (left + size), (int) (top + size));
                drawable.draw(canvas);
            } else {
                drawStar(canvas, left + size / 2, top + size / 2, size / 2, filled ? fillPaint : emptyPaint);
            }
        }
    }

    private void drawStar(Canvas canvas, float cx, float cy, float radius, Paint paint) {
        starPath.reset();
        for (int i = 0; i < 10; i++) {
            // Ten points 36° apart, starting at the top (-90°), with even ones on the outer radius
            // and odd ones at 0.45 of it, make a five-pointed star.
            double angle = Math.PI / 5 * i - Math.PI / 2;
            float r = i % 2 == 0 ? radius : radius * 0.45f;
            float x = (float) (cx + r * Math.cos(angle));
            float y = (float) (cy + r * Math.sin(angle));
            if (i == 0) {
                starPath.moveTo(x, y);
            } else {
                starPath.lineTo(x, y);
            }
        }
        starPath.close();
        canvas.drawPath(starPath, paint);
    }
}

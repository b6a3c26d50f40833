// Stand-in for MPAndroidChart (com.github.mikephil.charting), which is not served here: it keeps
// the data, settings and formatters it is given; drawing is a plain one.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.List;

/** Charts with an x axis and two y axes: line and bar charts. */
public abstract class BarLineChartBase<T extends ChartData<? extends IDataSet<? extends Entry>>> extends Chart<T> {
    protected YAxis mAxisLeft;
    protected YAxis mAxisRight;
    /**
     * Borders, drag, scale, pinch and double-tap zoom are only stored and never take effect,
     * because onTouchEvent here handles taps alone; MPAndroidChart draws borders and applies these
     * gestures.
     */
    private boolean mDrawBorders;
    private boolean mDrawGridBackground = true;
    private int mGridBackgroundColor = Color.rgb(240, 240, 240);
    private boolean mDragEnabled = true;
    private boolean mScaleXEnabled = true;
    private boolean mScaleYEnabled = true;
    private boolean mPinchZoom;
    private boolean mDoubleTapToZoomEnabled = true;
    /**
     * The visible x range is stored but never applied, so the whole data range is always shown;
     * MPAndroidChart limits the viewport to it.
     */
    private float mVisibleXRangeMinimum;
    private float mVisibleXRangeMaximum = Float.MAX_VALUE;

    public BarLineChartBase(Context context) {
        super(context);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarLineChartBase(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void init() {
        super.init();
        mAxisLeft = new YAxis(YAxis.AxisDependency.LEFT);
        mAxisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public YAxis getAxis(YAxis.AxisDependency axis) {
        return axis == YAxis.AxisDependency.LEFT ? mAxisLeft : mAxisRight;
    }

    public void setDrawBorders(boolean enabled) {
        mDrawBorders = enabled;
    }

    public void setDrawGridBackground(boolean enabled) {
        mDrawGridBackground = enabled;
    }

    public void setGridBackgroundColor(int color) {
        mGridBackgroundColor = color;
    }

    public void setDragEnabled(boolean enabled) {
        mDragEnabled = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        mScaleXEnabled = enabled;
        mScaleYEnabled = enabled;
    }

    public void setScaleXEnabled(boolean enabled) {
        mScaleXEnabled = enabled;
    }

    public void setScaleYEnabled(boolean enabled) {
        mScaleYEnabled = enabled;
    }

    public void setPinchZoom(boolean enabled) {
        mPinchZoom = enabled;
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
        mDoubleTapToZoomEnabled = enabled;
    }

    public void setVisibleXRange(float minXRange, float maxXRange) {
        mVisibleXRangeMinimum = minXRange;
        mVisibleXRangeMaximum = maxXRange;
    }

    public void setVisibleXRangeMaximum(float maxXRange) {
        mVisibleXRangeMaximum = maxXRange;
    }

    /** Extra room on both sides of the x range (half a bar for bar charts). */
    protected float xRangeSpace() {
        return 0f;
    }

    @Override
    protected void calcAxes() {
        List<String> xVals = mData.getXVals();
        if (xVals != null) {
            mXAxis.setLabelsFromValues(xVals);
        } else {
            mXAxis.calculate(mData.getXMin() - xRangeSpace(), mData.getXMax() + xRangeSpace());
        }
        // Both y axes take the minimum and maximum over all data sets, while MPAndroidChart scales
        // each axis only by the data sets bound to it.
        mAxisLeft.calculate(mData.getYMin(), mData.getYMax());
        mAxisRight.calculate(mData.getYMin(), mData.getYMax());
    }

    /**
     * The plot uses fixed pixel margins, whereas MPAndroidChart sizes its offsets from the axis
     * labels and legend.
     */
    protected float contentLeft() {
        return getPaddingLeft() + mExtraLeft + 40f;
    }

    protected float contentRight() {
        return getWidth() - getPaddingRight() - mExtraRight - 10f;
    }

    protected float contentTop() {
        return getPaddingTop() + mExtraTop + 10f;
    }

    protected float contentBottom() {
        return getHeight() - getPaddingBottom() - mExtraBottom - 30f;
    }

    protected float xToPixel(float x) {
        float range = mXAxis.getAxisMaximum() - mXAxis.getAxisMinimum();
        if (range <= 0f) {
            return contentLeft();
        }
        return contentLeft() + (x - mXAxis.getAxisMinimum()) / range * (contentRight() - contentLeft());
    }

    /**
     * Every y value maps through the left axis, even for data sets bound to the right axis;
     * MPAndroidChart maps each set through its own axis.
     */
    protected float yToPixel(float y) {
        float range = mAxisLeft.getAxisMaximum() - mAxisLeft.getAxisMinimum();
        if (range <= 0f) {
            return contentBottom();
        }
        return contentBottom() - (y - mAxisLeft.getAxisMinimum()) / range * (contentBottom() - contentTop());
    }

    @Override
    protected void drawData(Canvas canvas) {
        if (mDrawGridBackground) {
            mPaint.setColor(mGridBackgroundColor);
            canvas.drawRect(contentLeft(), contentTop(), contentRight(), contentBottom(), mPaint);
        }
        mPaint.setColor(Color.GRAY);
        canvas.drawLine(contentLeft(), contentBottom(), contentRight(), contentBottom(), mPaint);
        List<String> labels = mXAxis.getLabels();
        mPaint.setTextSize(mXAxis.getTextSize() * 2f);
        mPaint.setColor(mXAxis.getTextColor());
        for (int i = 0; i < labels.size() && mXAxis.isEnabled(); i++) {
            canvas.drawText(labels.get(i), xToPixel(mXAxis.getLabelPositions()[i]), getHeight() - 5f, mPaint);
        }
        drawValues(canvas);
    }

    protected abstract void drawValues(Canvas canvas);

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mTouchEnabled || mData == null) {
            return false;
        }
        if (event.getAction() == MotionEvent.ACTION_UP && mHighlightPerTap) {
            highlightValue(highlightAt(event.getX()), true);
        }
        return true;
    }

    /** The highlight of the entry nearest to a tap at pixel x, over all data sets. */
    private Highlight highlightAt(float px) {
        Highlight best = null;
        float bestDistance = Float.MAX_VALUE;
        for (int s = 0; s < mData.getDataSetCount(); s++) {
            IDataSet<? extends Entry> set = mData.getDataSets().get(s);
            if (!set.isHighlightEnabled()) {
                continue;
            }
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                float distance = Math.abs(xToPixel(e.getX()) - px);
                if (distance < bestDistance) {
                    bestDistance = distance;
                    best = new Highlight(e.getX(), e.getY(), s);
                }
            }
        }
        return best;
    }
}

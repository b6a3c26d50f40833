// Stand-in for MPAndroidChart (com.github.mikephil.charting), which is not served here: it keeps
// the data, settings and formatters it is given; drawing is a plain one.
package com.github.mikephil.charting.components;

import android.graphics.Color;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public abstract class AxisBase extends ComponentBase {
    protected ValueFormatter mValueFormatter;
    /**
     * The grid and axis line settings are stored, but these charts never draw them; MPAndroidChart
     * renders them.
     */
    protected int mGridColor = Color.GRAY;
    protected int mAxisLineColor = Color.GRAY;
    protected float mAxisLineWidth = 1f;
    protected boolean mDrawGridLines = true;
    protected boolean mDrawAxisLine = true;
    protected boolean mDrawLabels = true;
    protected boolean mDrawScale;
    protected boolean mCenterAxisLabels;
    protected float mGridDashLength;
    protected boolean mCustomAxisMin;
    protected boolean mCustomAxisMax;
    protected float mAxisMinimum;
    protected float mAxisMaximum;
    protected int mLabelCount = 6;
    protected boolean mForceLabels;
    protected float mGranularity = 1f;
    protected boolean mGranularityEnabled;
    /** Positions of the labels, worked out when the chart takes its data. */
    protected float[] mEntries = new float[0];
    /** The label texts, made by the formatter at those positions. */
    protected final List<String> mLabels = new ArrayList<>();

    public void setValueFormatter(ValueFormatter formatter) {
        mValueFormatter = formatter;
    }

    public ValueFormatter getValueFormatter() {
        return mValueFormatter;
    }

    public void setGridColor(int color) {
        mGridColor = color;
    }

    public void setAxisLineColor(int color) {
        mAxisLineColor = color;
    }

    public void setAxisLineWidth(float width) {
        mAxisLineWidth = width;
    }

    public void setDrawGridLines(boolean enabled) {
        mDrawGridLines = enabled;
    }

    public boolean isDrawGridLinesEnabled() {
        return mDrawGridLines;
    }

    public void setDrawAxisLine(boolean enabled) {
        mDrawAxisLine = enabled;
    }

    /**
     * The charts here check isEnabled instead of this flag, so x labels still show after
     * setDrawLabels(false), which hides them in MPAndroidChart.
     */
    public void setDrawLabels(boolean enabled) {
        mDrawLabels = enabled;
    }

    public boolean isDrawLabelsEnabled() {
        return mDrawLabels;
    }

    public void setDrawScale(boolean enabled) {
        mDrawScale = enabled;
    }

    public void setCenterAxisLabels(boolean enabled) {
        mCenterAxisLabels = enabled;
    }

    public void enableGridDashedLine(float lineLength, float spaceLength, float phase) {
        // Only the dash length is kept: space and phase are ignored and no grid lines are drawn,
        // unlike MPAndroidChart's dashed grid.
        mGridDashLength = lineLength;
    }

    public void setAxisMinimum(float min) {
        mCustomAxisMin = true;
        mAxisMinimum = min;
    }

    public void setAxisMaximum(float max) {
        mCustomAxisMax = true;
        mAxisMaximum = max;
    }

    public void setAxisMinValue(float min) {
        setAxisMinimum(min);
    }

    public void setAxisMaxValue(float max) {
        setAxisMaximum(max);
    }

    /** Lets the maximum follow the data again. */
    public void resetAxisMaxValue() {
        mCustomAxisMax = false;
    }

    public float getAxisMinimum() {
        return mAxisMinimum;
    }

    public float getAxisMaximum() {
        return mAxisMaximum;
    }

    public void setLabelCount(int count, boolean force) {
        mLabelCount = Math.max(2, Math.min(count, 25));
        mForceLabels = force;
    }

    public int getLabelCount() {
        return mLabelCount;
    }

    public void setGranularity(float granularity) {
        mGranularity = granularity;
        mGranularityEnabled = true;
    }

    /** Where the labels sit on the axis, in axis values. */
    public float[] getLabelPositions() {
        return mEntries.clone();
    }

    /** The labels made at the last data change, in axis order. */
    public List<String> getLabels() {
        return new ArrayList<>(mLabels);
    }

    /**
     * Works out the axis range from the data (where no fixed minimum or maximum was set), the label
     * positions, and the label texts through the formatter.
     */
    public void calculate(float dataMin, float dataMax) {
        if (!mCustomAxisMin) {
            mAxisMinimum = dataMin;
        }
        if (!mCustomAxisMax) {
            mAxisMaximum = dataMax;
        }
        float range = mAxisMaximum - mAxisMinimum;
        if (range <= 0f) {
            mEntries = new float[]{mAxisMinimum};
        } else if (mForceLabels) {
            mEntries = new float[mLabelCount];
            float step = range / (mLabelCount - 1);
            for (int i = 0; i < mLabelCount; i++) {
                mEntries[i] = mAxisMinimum + step * i;
            }
        } else {
            // Steps snap to 1, 2, 5 or 10 times a power of ten, starting from range/(count-1): for
            // 0 to 30 with six labels, rough 6 becomes 10, giving 0, 10, 20 and 30, where
            // MPAndroidChart's range/count rule steps by 5.
            float step = niceStep(range / (mLabelCount - 1));
            if (mGranularityEnabled && step < mGranularity) {
                step = mGranularity;
            }
            float first = (float) Math.ceil(mAxisMinimum / step) * step;
            List<Float> positions = new ArrayList<>();
            for (float v = first; v <= mAxisMaximum + step * 0.001f && positions.size() < 100; v += step) {
                positions.add(v);
            }
            mEntries = new float[positions.size()];
            for (int i = 0; i < mEntries.length; i++) {
                mEntries[i] = positions.get(i);
            }
        }
        if (mCenterAxisLabels && mEntries.length > 1) {
            float half = (mEntries[1] - mEntries[0]) / 2f;
            for (int i = 0; i < mEntries.length; i++) {
                mEntries[i] += half;
            }
        }
        mLabels.clear();
        for (float position : mEntries) {
            mLabels.add(getFormattedLabel(position));
        }
    }

    protected String getFormattedLabel(float value) {
        if (mValueFormatter != null) {
            return mValueFormatter.getAxisLabel(value, this);
        }
        return new DecimalFormat("#.#").format(value);
    }

    private static float niceStep(float rough) {
        double magnitude = Math.pow(10, Math.floor(Math.log10(rough)));
        double n = rough / magnitude;
        double nice = n <= 1 ? 1 : n <= 2 ? 2 : n <= 5 ? 5 : 10;
        return (float) (nice * magnitude);
    }
}

// Stand-in for MPAndroidChart (com.github.mikephil.charting), which is not served here: it keeps
// the data, settings and formatters it is given; drawing is a plain one.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.YAxisValueFormatter;

public class YAxis extends AxisBase {
    public enum AxisDependency { LEFT, RIGHT }

    public enum YAxisLabelPosition { OUTSIDE_CHART, INSIDE_CHART }

    private final AxisDependency mAxisDependency;
    private YAxisLabelPosition mPosition = YAxisLabelPosition.OUTSIDE_CHART;
    private YAxisValueFormatter mYAxisValueFormatter;
    private boolean mStartAtZero;
    private float mSpaceTop = 10f;

    public YAxis(AxisDependency axis) {
        mAxisDependency = axis;
    }

    public AxisDependency getAxisDependency() {
        return mAxisDependency;
    }

    public void setPosition(YAxisLabelPosition position) {
        mPosition = position;
    }

    public void setValueFormatter(YAxisValueFormatter formatter) {
        mYAxisValueFormatter = formatter;
    }

    public void setStartAtZero(boolean startAtZero) {
        mStartAtZero = startAtZero;
    }

    /** Space above the highest value, in percent of the whole range. */
    public void setSpaceTop(float percent) {
        mSpaceTop = percent;
    }

    @Override
    public void calculate(float dataMin, float dataMax) {
        float min = dataMin;
        float max = dataMax;
        if (mStartAtZero && min > 0) {
            min = 0;
        }
        if (!mCustomAxisMax) {
            // Only top space is added, e.g. data 0 to 50 at 10 percent gives max 55;
            // MPAndroidChart also lowers the minimum by its bottom space, 10 percent by default.
            max = max + Math.abs(max - min) * mSpaceTop / 100f;
        }
        super.calculate(min, max);
    }

    @Override
    protected String getFormattedLabel(float value) {
        if (mYAxisValueFormatter != null) {
            return mYAxisValueFormatter.getFormattedValue(value, this);
        }
        return super.getFormattedLabel(value);
    }
}

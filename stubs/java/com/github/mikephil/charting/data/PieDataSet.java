// Stand-in for MPAndroidChart (com.github.mikephil.charting), which is not served here: it keeps
// the data, settings and formatters it is given; drawing is a plain one.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IPieDataSet;

import java.util.List;

public class PieDataSet extends DataSet<PieEntry> implements IPieDataSet {
    public enum ValuePosition { INSIDE_SLICE, OUTSIDE_SLICE }

    private float mSliceSpace;
    private float mSelectionShift = 18f;
    private ValuePosition mXValuePosition = ValuePosition.INSIDE_SLICE;
    private ValuePosition mYValuePosition = ValuePosition.INSIDE_SLICE;
    /**
     * Starts at 0, fully transparent; MPAndroidChart's default line color is opaque black.
     */
    private int mValueLineColor;
    private float mValueLinePart1Length = 0.3f;
    private float mValueLinePart2Length = 0.4f;
    private float mValueLinePart1OffsetPercentage = 75f;
    private boolean mValueLineVariableLength = true;
    private boolean mAutomaticallyDisableSliceSpacing;
    private boolean mUsingSliceColorAsValueLineColor;

    public PieDataSet(List<PieEntry> values, String label) {
        super(values, label);
    }

    public void setSliceSpace(float space) {
        // Kept as given; MPAndroidChart clamps the space to 0 to 20 and converts it from dp to
        // pixels.
        mSliceSpace = space;
    }

    public void setSelectionShift(float shift) {
        // Kept as given; MPAndroidChart converts the shift from dp to pixels.
        mSelectionShift = shift;
    }

    public void setXValuePosition(ValuePosition position) {
        mXValuePosition = position;
    }

    public void setYValuePosition(ValuePosition position) {
        mYValuePosition = position;
    }

    public void setValueLineColor(int color) {
        mValueLineColor = color;
    }

    public void setValueLinePart1Length(float length) {
        mValueLinePart1Length = length;
    }

    public void setValueLinePart2Length(float length) {
        mValueLinePart2Length = length;
    }

    public void setValueLinePart1OffsetPercentage(float percentage) {
        mValueLinePart1OffsetPercentage = percentage;
    }

    public void setValueLineVariableLength(boolean enabled) {
        mValueLineVariableLength = enabled;
    }

    public void setAutomaticallyDisableSliceSpacing(boolean enabled) {
        mAutomaticallyDisableSliceSpacing = enabled;
    }

    public void setUsingSliceColorAsValueLineColor(boolean enabled) {
        mUsingSliceColorAsValueLineColor = enabled;
    }
}

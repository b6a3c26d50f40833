// Stand-in for MPAndroidChart (com.github.mikephil.charting), which is not served here: it keeps
// the data, settings and formatters it is given; drawing is a plain one.
package com.github.mikephil.charting.components;

import java.util.List;

public class XAxis extends AxisBase {
    public enum XAxisPosition { TOP, BOTTOM, BOTH_SIDED, TOP_INSIDE, BOTTOM_INSIDE }

    private XAxisPosition mPosition = XAxisPosition.TOP;
    private float mLabelRotationAngle;

    public void setPosition(XAxisPosition position) {
        mPosition = position;
    }

    public XAxisPosition getPosition() {
        return mPosition;
    }

    public void setLabelRotationAngle(float angle) {
        mLabelRotationAngle = angle;
    }

    /** Labels taken straight from the x texts of the data (charts whose data names its x values). */
    public void setLabelsFromValues(List<String> xValues) {
        mAxisMinimum = 0;
        mAxisMaximum = Math.max(0, xValues.size() - 1);
        mEntries = new float[xValues.size()];
        mLabels.clear();
        for (int i = 0; i < xValues.size(); i++) {
            mEntries[i] = i;
            mLabels.add(mValueFormatter != null ? getFormattedLabel(i) : xValues.get(i));
        }
    }
}

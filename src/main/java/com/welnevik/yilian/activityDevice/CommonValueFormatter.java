/*
 * Turns an axis value into the label at its truncated integer index in the given list, or an empty
 * string when that index falls outside the list.
 */
package com.welnevik.yilian.activityDevice;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.List;

public class CommonValueFormatter  extends ValueFormatter {
    private List<String> mList;

    public CommonValueFormatter(List<String> list) {
        mList = list;
    }

    @Override
    public String getFormattedValue(float value) {
        int index = (int) value;
        if (index >= mList.size() || index < 0) {
            return "";
        } else {
            return mList.get((int) value);
        }

    }
}

/*
 * Drop-down that, once its items are set, shows the first one as its current text; items and
 * textView come from the base class.
 */
package com.welnevik.yilian.widget;

import android.content.Context;
import android.util.AttributeSet;

import java.util.List;

/**
 * Drop-down for the time range of the points records: shows the first item until another one is
 * picked.
 */
public class IntegralXCDropDownListView extends XCDropDownListView {

    public IntegralXCDropDownListView(Context context) {
        super(context);
    }

    public IntegralXCDropDownListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setItemsData(List<String> list) {
        super.setItemsData(list);
        // An empty list leaves the shown text unchanged.
        if (!items.isEmpty()) {
            textView.setText(items.get(0));
        }
    }
}

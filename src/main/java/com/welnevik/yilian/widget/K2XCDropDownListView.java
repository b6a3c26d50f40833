/*
 * Drop-down that shows the first item once its data is set and passes each chosen item's text to a
 * K2PTTSelectTimeListener. The listener is stored before the data, so it is in place for any
 * choice made afterwards.
 */
package com.welnevik.yilian.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.welnevik.yilian.Interface.K2PTTSelectTimeListener;

import java.util.List;

/**
 * Drop-down of the K2 24-hour report times: shows the first time, and a picked time is handed to
 * the listener.
 */
public class K2XCDropDownListView extends XCDropDownListView {
    private K2PTTSelectTimeListener listener;

    public K2XCDropDownListView(Context context) {
        super(context);
    }

    public K2XCDropDownListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setItemsData(List<String> list, K2PTTSelectTimeListener listener) {
        // Null is allowed and just means no callback is made.
        this.listener = listener;
        setItemsData(list);
        if (!items.isEmpty()) {
            textView.setText(items.get(0));
        }
    }

    @Override
    protected void onItemChosen(int position) {
        super.onItemChosen(position);
        if (listener != null) {
            // Runs after the base class has handled the choice; position indexes into items.
            listener.onK2PTTSelectTimeListener(items.get(position));
        }
    }
}

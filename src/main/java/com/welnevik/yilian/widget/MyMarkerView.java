/*
 * MPAndroidChart marker that, each time an entry is highlighted, writes the entry's value into
 * tvContent and passes the entry's x and that text to an optional callback.
 */
package com.welnevik.yilian.widget;

import android.content.Context;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.welnevik.yilian.R;

/**
 * Chart marker: shows the selected value in its layout's tvContent and tells the callback the
 * selected x index and the value text.
 */
public class MyMarkerView extends MarkerView {
    private final TextView tvContent;
    private Callback callback;

    public interface Callback {
        void onCallback(float x, String value);
    }

    /**
     * @param textColor colour of the value text; 0 keeps the layout's colour
     */
    public MyMarkerView(Context context, int layoutResource, int textColor) {
        super(context, layoutResource);
        // Null if the layout has no tvContent; every use checks for that.
        tvContent = findViewById(R.id.tvContent);
        if (tvContent != null && textColor != 0) {
            tvContent.setTextColor(textColor);
        }
    }

    public void setCallBack(Callback callback) {
        this.callback = callback;
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        float y = e.getY();
        // Whole values drop the decimal: 72.0 shows as 72, while 72.5 stays 72.5.
        String text = y == (int) y ? String.valueOf((int) y) : String.valueOf(y);
        if (tvContent != null) {
            tvContent.setText(text);
        }
        if (callback != null) {
            callback.onCallback(e.getX(), text);
        }
        // Called last, so the new text is in place when the base class measures and lays out the
        // marker.
        super.refreshContent(e, highlight);
    }
}

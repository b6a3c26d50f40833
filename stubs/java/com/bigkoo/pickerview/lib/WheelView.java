// Stand-in for Android-PickerView (com.bigkoo.pickerview), which is not served here: a picker
// dialog that lets a date/time be chosen and hands it to the listener.
package com.bigkoo.pickerview.lib;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** A wheel's place in a layout; the app's own time wheel puts its pickers there. */
public class WheelView extends View {
    public enum DividerType { FILL, WRAP }

    /**
     * Draws and scrolls nothing, unlike the library's wheel.
     */
    public WheelView(Context context) {
        super(context);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

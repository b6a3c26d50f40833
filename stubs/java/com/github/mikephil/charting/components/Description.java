// Stand-in for MPAndroidChart (com.github.mikephil.charting), which is not served here: it keeps
// the data, settings and formatters it is given; drawing is a plain one.
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
    /**
     * Starts empty here, where MPAndroidChart starts with "Description Label".
     */
    private String mText = "";

    public void setText(String text) {
        mText = text;
    }

    public String getText() {
        return mText;
    }
}

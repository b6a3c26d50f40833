// Stand-in for the ChinaMap view library (com.aiceking.chinamap), which is not served here: a plain
// map of the provinces (one labelled cell each, in its color) that reports taps.
package com.aiceking.chinamap.model;

import android.graphics.Color;

public class ProvinceModel {
    private final String mName;
    private int mColor = Color.LTGRAY;

    public ProvinceModel(String name) {
        mName = name;
    }

    public String getName() {
        return mName;
    }

    public int getColor() {
        return mColor;
    }

    public void setColor(int color) {
        mColor = color;
    }
}

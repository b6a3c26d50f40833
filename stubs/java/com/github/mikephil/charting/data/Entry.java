// Stand-in for MPAndroidChart (com.github.mikephil.charting), which is not served here: it keeps
// the data, settings and formatters it is given; drawing is a plain one.
package com.github.mikephil.charting.data;

/** One value of a chart: its x and y, and any object the caller attaches. */
public class Entry {
    private float mX;
    private float mY;
    private Object mData;

    public Entry() {
    }

    public Entry(float x, float y) {
        mX = x;
        mY = y;
    }

    /** The older form: the value first, then its x index. */
    public Entry(float value, int xIndex) {
        // An int second argument picks this overload, so (5f, 2) sets x 2 and y 5;
        // MPAndroidChart's (x, y) constructor would set x 5 and y 2.
        mX = xIndex;
        mY = value;
    }

    public Entry(float x, float y, Object data) {
        this(x, y);
        mData = data;
    }

    public float getX() {
        return mX;
    }

    public void setX(float x) {
        mX = x;
    }

    public float getY() {
        return mY;
    }

    public void setY(float y) {
        mY = y;
    }

    public Object getData() {
        return mData;
    }

    public void setData(Object data) {
        mData = data;
    }

    @Override
    public String toString() {
        return "Entry, x: " + mX + " y: " + mY;
    }
}

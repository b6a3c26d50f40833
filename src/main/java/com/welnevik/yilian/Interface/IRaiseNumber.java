/*
 * Contract whose implementers take a start and end as ints or floats, a long duration and a
 * RiseNumberTextView end callback, plus start and stop.
 */
package com.welnevik.yilian.Interface;

import com.welnevik.yilian.widget.RiseNumberTextView;

/**
 * 数字自增接口
 */

public interface IRaiseNumber {
    void start();

    void setInteger(int start, int end);

    void setFloat(float start, float end);

    void setDuration(long duration);

    void stop();

    void setOnEndListener(RiseNumberTextView.EndListener callback);
}

/*
 * A TextView that animates its text from a start number to an end number over a set duration,
 * either as whole numbers or as floats with two decimals. Callers set the range with setFloat or
 * setInteger, which also picks the mode, may set the duration and an end listener, then call
 * start. start builds a new ValueAnimator whose update listener writes each value as text and, on
 * the last frame, marks the view stopped and notifies the listener. mPlayingState is shared by
 * start, stop and both update listeners, and it keeps a second start from overlapping a running
 * one.
 */
package com.welnevik.yilian.widget;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.welnevik.yilian.Interface.IRaiseNumber;

import java.text.DecimalFormat;

@SuppressLint("AppCompatCustomView")
public class RiseNumberTextView extends TextView implements IRaiseNumber {

    /**
     * Both ranges are kept as floats; integer mode truncates them when it runs.
     */
    private float fromNumber, toNumber;
    private int mPlayingState = STOPPED;
    private static final int STOPPED = 0;
    private static final int RUNNING = 1;
    private long duration = 1500;
    /**
     * 1 selects integer mode, any other value float mode; the default 2 means float.
     */
    private int numberType = 2;
    /**
     * Always at least one integer digit and exactly two decimals, e.g. 7.5 shows as "7.50" and 0
     * as "0.00".
     */
    private DecimalFormat fnum = new DecimalFormat("##0.00");
    ValueAnimator valueAnimator;

    private EndListener mEndListener = null;

    public RiseNumberTextView(Context context) {
        this(context, null);
    }

    public RiseNumberTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RiseNumberTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public boolean isRunning() {
        return (this.mPlayingState == RUNNING);
    }

    private void runFloat() {
        valueAnimator = ValueAnimator.ofFloat(fromNumber, toNumber);
        valueAnimator.setDuration(duration);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setText(fnum.format(Float.parseFloat(animation.getAnimatedValue().toString())));
                // A fraction of 1 is the final frame, so the state resets to allow another start;
                // the listener is kept and fires again after later runs.
                if (animation.getAnimatedFraction() >= 1) {//判断动画是否执行完毕  获取动画进度
                    mPlayingState = STOPPED;
                    if (mEndListener != null) {
                        mEndListener.onEndFinish();
                    }
                }
            }
        });
        valueAnimator.start();
    }

    private void runInt() {
        // The casts truncate toward zero, e.g. a range of 2.9 to 10.7 counts from 2 to 10.
        valueAnimator = ValueAnimator.ofInt((int) fromNumber, (int) toNumber);
        valueAnimator.setDuration(duration);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setText(animation.getAnimatedValue().toString());
                if (animation.getAnimatedFraction() >= 1) {//判断动画是否执行完毕  获取动画进度
                    mPlayingState = STOPPED;
                    if (mEndListener != null) {
                        mEndListener.onEndFinish();
                    }
                }
            }
        });
        valueAnimator.start();
    }

    public void setTvSize(int i) {
        setTextSize(i);
    }

    public void setTvColor(int fsGreen) {
        setTextColor(fsGreen);
    }

    @Override
    public void start() {
        // A call made while running is ignored, so a range set meanwhile applies only on the next
        // start.
        if (!isRunning()) {
            this.mPlayingState = RUNNING;
            if (numberType == 1) {
                runInt();
            } else {
                runFloat();
            }
        }
    }
    @Override
    public void stop() {
        // The listener is notified even if nothing was running, then cleared, so later natural
        // ends stay silent until a new one is set.
        mPlayingState = STOPPED;
        if (mEndListener != null) {
            mEndListener.onEndFinish();
            mEndListener = null;
        }
        if (valueAnimator != null) {
            valueAnimator.cancel();
        }
    }

    @Override
    public void setFloat(float fromNumber, float toNumber) {
        this.toNumber = toNumber;
        this.numberType = 2;
        this.fromNumber = fromNumber;
    }

    @Override
    public void setInteger(int fromNumber, int toNumber) {
        this.toNumber = toNumber;
        this.numberType = 1;
        this.fromNumber = fromNumber;
    }

    @Override
    public void setDuration(long duration) {
        this.duration = duration;
    }
    public interface EndListener {
        void onEndFinish();
    }
    @Override
    public void setOnEndListener(EndListener mEndListener) {
        this.mEndListener = mEndListener;
    }
}

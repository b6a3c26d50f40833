/*
 * A countdown that ignores ticks and only forwards completion to the listener given at
 * construction.
 */
package com.welnevik.yilian.widget;

import android.os.CountDownTimer;

import com.welnevik.yilian.Interface.TimeGetHealthListener;

public class TimerCountGetHealth extends CountDownTimer {

    private TimeGetHealthListener timeGetHealthListener;

    public TimerCountGetHealth(long millisInFuture, long countDownInterval,TimeGetHealthListener timeGetHealthListener) {
        super(millisInFuture, countDownInterval);
        this.timeGetHealthListener = timeGetHealthListener;
    }

    @Override
    public void onFinish() {//计时完毕时触发
        // The listener must be non-null, since it is called unchecked.
        timeGetHealthListener.onFinish();
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }
}

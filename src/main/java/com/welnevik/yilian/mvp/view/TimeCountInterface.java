package com.welnevik.yilian.mvp.view;

/**
 * onTick reports the remaining milliseconds; onFinish fires when the countdown ends.
 */
public interface TimeCountInterface {

    /**
     * 正在倒计时
     *
     * @param millisUntilFinished 计时剩余时间
     */
    void onTick(long millisUntilFinished);

    /**
     * 计时完毕
     */
    void onFinish();
}

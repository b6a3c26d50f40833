/*
 * Drives a countdown shown on a TextView: each tick disables clicks and shows the remaining whole
 * seconds, and on finish the view becomes clickable again with either the given message or a fixed
 * default label before an optional listener is notified.
 */
package com.welnevik.yilian.utils;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.widget.TextView;

public class TimeCount extends CountDownTimer {
    private TextView textView;
    private String message;
    private IFinishListener finishListener;

    public TimeCount(long millisInFuture, long countDownInterval, TextView textView, String message) {
        super(millisInFuture, countDownInterval);
        this.textView = textView;
        this.message = message;
    }

    public TimeCount(long millisInFuture, long countDownInterval, TextView textView) {
        super(millisInFuture, countDownInterval);
        this.textView = textView;
    }

    public TimeCount(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }

    public void setFinishListener(IFinishListener finishListener) {
        this.finishListener = finishListener;
    }

    @Override
    public void onFinish() {
        textView.setClickable(true);
        // An empty or null message, as the shorter constructors leave it, selects the default
        // label.
        if (TextUtils.isEmpty(message)) {
            textView.setText("获取验证码");
        } else {
            textView.setText(message);
        }
        if (finishListener != null) {
            finishListener.onFinished();
        }
    }

    @Override
    public void onTick(long millisUntilFinished) {
        textView.setClickable(false);
        // Integer division truncates, so 59999 ms left shows 59.
        textView.setText(millisUntilFinished / 1000 + "s后重试");
    }

    public interface IFinishListener {
        void onFinished();
    }
}

/*
 * Counts down on a TextView, showing the label followed by the remaining whole seconds on each
 * tick and the plain label when done. Only the four-argument constructor sets the view and label
 * that both callbacks use.
 */
package com.welnevik.yilian.widget;

import android.os.CountDownTimer;
import android.widget.TextView;

public class TimerCountAdvertising extends CountDownTimer {

    private TextView bnt;
    private String content;

    public TimerCountAdvertising(long millisInFuture, long countDownInterval,TextView bnt,String content) {
        super(millisInFuture, countDownInterval);
        this.bnt =  bnt;
        this.content = content;
    }


    public TimerCountAdvertising(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }

    @Override
    public void onFinish() {//计时完毕时触发
        bnt.setClickable(true);
        bnt.setText(content);
    }

    @Override
    public void onTick(long millisUntilFinished) {//计时过程显示
        // Integer division floors, e.g. 4999 ms shows "4s"; under one second only the label shows.
        long mTime = millisUntilFinished/1000;
        if(mTime>0){
            bnt.setClickable(true);
            bnt.setText(content+mTime+"s");
        }else {
            bnt.setClickable(true);
            bnt.setText(content);
        }
    }
}

// Stand-in for the smart cup vendor SDK (com.iloof.heydoblelibrary), which can't be had here.
package com.iloof.heydoblelibrary;

import android.os.Handler;
import android.os.Looper;

/** Receives the cup events on the main looper; override the ones of interest. */
public class BleHandler extends Handler {
    public BleHandler() {
        super(Looper.getMainLooper());
    }

    protected void answerReady(boolean ready) {
    }

    protected void answerConnectionState(boolean isConnect) {
    }

    protected void answerSysBluToothNotEnable() {
    }

    protected void answerMsgCurStatus1(BleUtil.BleCurrentStaus1 status) {
    }

    protected void answerGetLatestDrinkRecord(BleUtil.DrinkRecord record) {
    }
}

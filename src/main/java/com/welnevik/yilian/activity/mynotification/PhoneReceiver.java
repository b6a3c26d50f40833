/*
 * Forwards incoming-call rings to the watch presenters. Each broadcast refreshes both presenters
 * from the application. An outgoing-call broadcast only reads the dialled number, while any other
 * action registers the listener for call-state changes with TelephonyManager. On
 * CALL_STATE_RINGING the listener sends type 0, with a fixed title and the caller's number, to K2
 * and then G36; idle and off-hook are only logged.
 */
package com.welnevik.yilian.activity.mynotification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.welnevik.yilian.deviceManager.presenter.G36Presenter;
import com.welnevik.yilian.deviceManager.presenter.K2Presenter;
import com.welnevik.yilian.mvp.entity.MyApplication;

/**
 * 电话来电监听
 */
public class PhoneReceiver extends BroadcastReceiver {
    private G36Presenter g36Presente;
    private K2Presenter k2Presenter;
    /**
     * One listener per receiver instance; it reads the presenter fields as onReceive last set
     * them.
     */
    PhoneStateListener listener = new PhoneStateListener() {
        @Override
        public void onCallStateChanged(int state, String incomingNumber) {
            super.onCallStateChanged(state, incomingNumber);
            switch (state) {
                case TelephonyManager.CALL_STATE_IDLE:  //空闲状态(挂掉电话)
                    Log.d("PhoneReceiver==", "CALL_STATE_IDLE");
                    break;
                case TelephonyManager.CALL_STATE_OFFHOOK:  // 通话状态
                    Log.d("PhoneReceiver==", "CALL_STATE_OFFHOOK");
                    break;
                case TelephonyManager.CALL_STATE_RINGING: // 等待接电话
                    Log.d("PhoneReceiver==", "CALL_STATE_RINGING" + incomingNumber);
                    // Both stay null when no device presenter existed at the broadcast.
                    if (k2Presenter != null && g36Presente != null) {
                        k2Presenter.sendSocialMsgContent(0, "来电",incomingNumber);
                        g36Presente.callNotify(0,"来电",incomingNumber);
                    }
                    break;
            }

        }

    };

    public PhoneReceiver() {

    }

    @Override
    public void onReceive(Context context, Intent intent) {
        System.out.println("action" + intent.getAction());
        // If the lookup throws, the fields keep their previous values, which are null on a new
        // instance.
        try {
            g36Presente = MyApplication.getInstance().getDevicePresenter().getG36Presenter();
            k2Presenter = MyApplication.getInstance().getDevicePresenter().getK2Presenter();
        }catch (Exception e){}
        //如果是去电
        if (intent.getAction().equals("android.intent.action.NEW_OUTGOING_CALL")) {
            // Outgoing calls take only this branch and register no listener.
            String phoneNumber = intent.getStringExtra("android.intent.extra.PHONE_NUMBER");
        } else {
            // 如果是来电
            TelephonyManager tManager = (TelephonyManager) context
                    .getSystemService(Context.TELEPHONY_SERVICE);
            // 设置一个监听器
            tManager.listen(listener, PhoneStateListener.LISTEN_CALL_STATE);
        }

    }
}

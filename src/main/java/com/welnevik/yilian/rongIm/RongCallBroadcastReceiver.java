/*
 * Relays a single broadcast action to the app's EventBus. When the action equals "com.scott.sayhi"
 * it posts the string "startCallConnect"; any other action is ignored.
 */
package com.welnevik.yilian.rongIm;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.welnevik.yilian.eventbus.EventBus;


public class RongCallBroadcastReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if ("com.scott.sayhi".equals(intent.getAction())) {
            EventBus.getDefault().post("startCallConnect");
        }
    }
}

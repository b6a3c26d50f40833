/*
 * Starts ForegroundServer whenever any broadcast routed to this receiver arrives. It uses
 * startForegroundService on API 26 and above and startService below, then logs the intent's
 * action. Any exception from starting the service is caught and printed.
 */
package com.welnevik.yilian.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.welnevik.yilian.service.ForegroundServer;
import com.welnevik.yilian.utils.LogUtils;


public class ForegroundOtherReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            Intent serverService = new Intent(context, ForegroundServer.class);
            if (Build.VERSION.SDK_INT >= 26) {
                context.startForegroundService(serverService);
            } else {
                context.startService(serverService);
            }
            LogUtils.e(intent.getAction()+"****");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

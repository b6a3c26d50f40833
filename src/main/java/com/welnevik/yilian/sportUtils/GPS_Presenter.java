/*
 * Registers its receiver as soon as it is built. On each provider change it reads the current GPS
 * state through GpsUtil.isOPen and passes it to the interface. onDestory unregisters the receiver
 * and clears the interface; a second call does nothing.
 */
package com.welnevik.yilian.sportUtils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.LocationManager;

/**
 * 监听 GPS 开关
 * Tells the interface each time the location providers are switched on or off, until
 * onDestory.
 */
public class GPS_Presenter {

    private Context mContext;
    private GPS_Interface mInterface;
    private BroadcastReceiver mReceiver;

    public GPS_Presenter(Context context, GPS_Interface gpsInterface) {
        this.mContext = context;
        this.mInterface = gpsInterface;
        mReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // The action is checked again, and the mInterface null check skips a change that
                // arrives after onDestory.
                if (LocationManager.PROVIDERS_CHANGED_ACTION.equals(intent.getAction()) && mInterface != null) {
                    // The state is read fresh rather than taken from the intent, so a change of
                    // another provider reports an unchanged GPS value again.
                    mInterface.gpsSwitchState(GpsUtil.isOPen(context));
                }
            }
        };
        mContext.registerReceiver(mReceiver, new IntentFilter(LocationManager.PROVIDERS_CHANGED_ACTION));
    }

    public void onDestory() {
        if (mReceiver != null) {
            mContext.unregisterReceiver(mReceiver);
            mReceiver = null;
        }
        mInterface = null;
    }
}

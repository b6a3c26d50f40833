/*
 * Handles a click broadcast from the step library. When the app is not in the foreground, it opens
 * MainActivity if a device model is stored and LoginActivity if not. In the foreground it only
 * logs.
 */
package com.welnevik.yilian.deviceManager;

import android.content.Context;
import android.content.Intent;

import com.welnevik.yilian.activity.LoginActivity;
import com.welnevik.yilian.activity.MainActivity;
import com.welnevik.yilian.mvp.entity.MyApplication;
import com.welnevik.yilian.utils.LogUtils;
import com.today.step.lib.BaseClickBroadcast;

public class StepClickReceiver extends BaseClickBroadcast {
    private static final String TAG = "StepClickReceiver";
    /**
     * The application context is cast to MyApplication, so this only works when that is the app's
     * Application class.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        //判断应用是否在前台
        if(!((MyApplication)context.getApplicationContext()).isForeground()){
            LogUtils.e(TAG,"程序在后台---打开应用");
            try {
                if (MyApplication.getInstance().getDeviceModel()!=null){//有设备信息,打开主界面
                    Intent resultIntent = new Intent(context, MainActivity.class);
                    // NEW_TASK is required to start an activity from a receiver's non-activity
                    // context. CLEAR_TOP reuses an existing instance and drops activities above
                    // it.
                    resultIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    context.startActivity(resultIntent);
                }else{//否则打开登录页
                    Intent resultIntent = new Intent(context, LoginActivity.class);
                    resultIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    context.startActivity(resultIntent);
                }
            } catch (Exception e) { e.printStackTrace(); }
        }else{
            LogUtils.e(TAG,"程序在前台");
        }
    }
}

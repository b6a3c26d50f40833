/*
 * Logs the code passed to onResponse. Any non-zero code also goes to the Android error log, and
 * every code, including 0, is written at info level under TAG through Logger.
 */
package com.welnevik.yilian.bean;

import android.util.Log;

import com.orhanobut.logger.Logger;
import com.evmero.protocol.listener.base.IBleWriteResponse;

public class WriteResponse implements IBleWriteResponse {
    private static final String TAG = "K2写入的状态";
    @Override
    public void onResponse(int code) {
        if (code != 0) {
            Log.e("---------------",""+code);
        }
        Logger.t(TAG).i("write cmd status:" + code);
    }
}

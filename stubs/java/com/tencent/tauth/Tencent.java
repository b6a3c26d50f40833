// Stand-in for the Tencent QQ open SDK (com.tencent.tauth), which can't be had here.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

/**
 * QQ share without QQ: the QQ app isn't installed here, so every share answers the listener's
 * onError (code {@link #ERROR_QQ_NOT_INSTALLED}). The last share's parameters are kept for tests.
 */
public class Tencent {
    public static final int ERROR_QQ_NOT_INSTALLED = -6;

    private static volatile Bundle sLastShareParams;
    private final String appId;

    private Tencent(String appId) {
        this.appId = appId;
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId);
    }

    public String getAppId() {
        return appId;
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        answer(params, listener);
    }

    public void shareToQzone(Activity activity, Bundle params, IUiListener listener) {
        answer(params, listener);
    }

    public void publishToQzone(Activity activity, Bundle params, IUiListener listener) {
        answer(params, listener);
    }

    /** Test hook: the parameters of the last share asked for, or null. */
    public static Bundle getLastShareParams() {
        return sLastShareParams;
    }

    private static void answer(Bundle params, IUiListener listener) {
        sLastShareParams = params;
        if (listener != null) {
            listener.onError(new UiError(ERROR_QQ_NOT_INSTALLED, "QQ not installed", null));
        }
    }
}

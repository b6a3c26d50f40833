// Stand-in for the Weibo share SDK (com.sina.weibo.sdk; the served 11.x AAR has another API), which can't be had here.
package com.sina.weibo.sdk.share;

import android.app.Activity;
import android.content.Intent;

import com.sina.weibo.sdk.api.WeiboMultiMessage;

/**
 * Shares to Weibo; the Weibo app isn't here, so a share goes nowhere and its result, read with
 * {@link #doResultIntent}, is a failure. The last message is kept for tests.
 */
public class WbShareHandler {
    private static volatile WeiboMultiMessage sLastMessage;

    public WbShareHandler(Activity activity) {
    }

    /** Nothing to register with: there is no Weibo app. */
    public boolean registerApp() {
        return true;
    }

    public void shareMessage(WeiboMultiMessage message, boolean clientOnly) {
        sLastMessage = message;
    }

    /**
     * Ignores the intent and always fails, where the Weibo SDK reads the result code from it to
     * choose the callback.
     */
    public void doResultIntent(Intent intent, WbShareCallback callback) {
        if (callback != null) {
            callback.onWbShareFail();
        }
    }

    /** Test hook: the last message asked to be shared, or null. */
    public static WeiboMultiMessage getLastMessage() {
        return sLastMessage;
    }
}

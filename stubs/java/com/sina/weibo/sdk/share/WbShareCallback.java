// Stand-in for the Weibo share SDK (com.sina.weibo.sdk; the served 11.x AAR has another API), which can't be had here.
package com.sina.weibo.sdk.share;

public interface WbShareCallback {
    void onWbShareSuccess();

    void onWbShareCancel();

    void onWbShareFail();
}

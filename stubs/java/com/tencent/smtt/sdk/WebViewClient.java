// Stand-in for the Tencent TBS (X5) browser SDK (com.tencent.smtt.sdk), which can't be had here.
package com.tencent.smtt.sdk;

import android.graphics.Bitmap;

/** Page-load callbacks for a {@link WebView}; the defaults do nothing (and load links in place). */
public class WebViewClient {

    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return false;
    }

    public void onPageStarted(WebView view, String url, Bitmap favicon) {
    }

    public void onPageFinished(WebView view, String url) {
    }

    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
    }
}

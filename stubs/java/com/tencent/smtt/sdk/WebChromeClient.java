// Stand-in for the Tencent TBS (X5) browser SDK (com.tencent.smtt.sdk), which can't be had here.
package com.tencent.smtt.sdk;

/** Progress and title callbacks for a {@link WebView}; the defaults do nothing. */
public class WebChromeClient {

    public void onProgressChanged(WebView view, int newProgress) {
    }

    public void onReceivedTitle(WebView view, String title) {
    }
}

/*
 * Sets up a web view for in-app pages. Both constructors run initWebViewSettings, which installs a
 * link handler and a back-key handler. Both handlers read mActivity, and mActivity stays null
 * until setCanBackPreviousPage binds the view, so before that call every link loads in place and
 * every key is left to the default handling. setTitle and loadWebUrl only add a title client and
 * forward a load.
 */
package com.welnevik.yilian.sonic;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

/**
 * 应用内网页控件
 * JavaScript and DOM storage are on and links open inside the view; once the bridge is bound,
 * links to another host open outside the view. Pages of an activity set
 * with setCanBackPreviousPage reach the app through the "android" JS bridge
 * (X5WebViewJSInterface), and the back key goes back a page before it closes the activity.
 */
public class X5WebView extends WebView {

    /**
     * Read only by the back-key handler, and set in the same call as mActivity.
     */
    private boolean canBackPreviousPage;
    /**
     * Null until setCanBackPreviousPage is called. While it is null, no link is sent out and onKey
     * returns false for every key.
     */
    private Activity mActivity;

    public X5WebView(Context context) {
        super(context);
        initWebViewSettings();
    }

    public X5WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initWebViewSettings();
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebViewSettings() {
        getSettings().setJavaScriptEnabled(true);
        getSettings().setDomStorageEnabled(true);
        getSettings().setDatabaseEnabled(true);
        getSettings().setUseWideViewPort(true);
        getSettings().setLoadWithOverviewMode(true);
        // Both branches return true, so the view never follows a link by itself: a same-host link
        // is loaded again through loadUrl, and a link to another host goes to an outside app.
        setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // current is the page being left. When it is null, the host check is skipped and
                // the link stays in the view.
                String current = view.getUrl();
                // Hosts must match exactly. From a page on host a, a link to host b leaves the
                // view, while another link on host a loads here.
                if (mActivity != null && current != null
                        && !TextUtils.equals(Uri.parse(url).getHost(), Uri.parse(current).getHost())) {
                    // If no app takes the link, the exception is swallowed but the click is still
                    // consumed, so nothing loads at all.
                    try {
                        mActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    } catch (ActivityNotFoundException e) {
                        // no app can open the link
                    }
                    return true;
                }
                view.loadUrl(url);
                return true;
            }
        });
        setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Returning false lets the default handling run.
                if (keyCode != KeyEvent.KEYCODE_BACK || mActivity == null) {
                    return false;
                }
                // Only the key release acts, so one press goes back or finishes once. The press
                // itself is still consumed by the return below.
                if (event.getAction() == KeyEvent.ACTION_UP) {
                    // When canBack is false or there is no page history, the activity finishes at
                    // once.
                    if (canBackPreviousPage && canGoBack()) {
                        goBack();
                    } else {
                        mActivity.finish();
                    }
                }
                return true;
            }
        });
    }

    /**
     * 加载网页
     */
    public void loadWebUrl(String url) {
        loadUrl(url);
    }

    /**
     * Shows the title of each loaded page in the given view.
     */
    public void setTitle(final TextView titleView) {
        // This replaces any earlier chrome client, so only the titleView from the latest call gets
        // titles.
        setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                titleView.setText(title);
            }
        });
    }

    /**
     * Binds the view to its activity: the JS bridge works on that activity, and the back key
     * goes back a page first when canBack is true.
     */
    @SuppressLint("JavascriptInterface")
    public void setCanBackPreviousPage(boolean canBack, Activity activity) {
        this.canBackPreviousPage = canBack;
        this.mActivity = activity;
        // The bridge object comes from X5WebViewJSInterface.getInstance for this activity and
        // view, and pages reach it as the global object "android".
        addJavascriptInterface(X5WebViewJSInterface.getInstance(activity, this), "android");
    }
}

/*
 * Opens a web page in an X5WebView and links it to the shared JS bridge. The bridge is bound on
 * create and again on every resume, so it always points at this screen's view and title while the
 * screen is in front. The back button walks the page history before closing. The web view is
 * destroyed and dropped in onDestroy.
 */
package com.welnevik.yilian.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.welnevik.yilian.R;
import com.welnevik.yilian.base.BaseActivity;
import com.welnevik.yilian.okHttpUtils.Config;
import com.welnevik.yilian.sonic.X5WebView;
import com.welnevik.yilian.sonic.X5WebViewJSInterface;
import com.welnevik.yilian.tools.Utility;

/**
 * 网页（商城与H5页面）
 * Loads the "url" extra in an X5WebView whose pages reach the app through the "android" JS bridge
 * (X5WebViewJSInterface); the back key goes back a page first. The title is the "title" extra, or
 * the page's own title. Mall pages tell the bridge so that a failed page reloads the mall home.
 */
public class BrowserActivity extends BaseActivity {

    private TextView tvTitle;
    private X5WebView mX5WebView;
    /**
     * Passed to the bridge each time it is bound; it is set once from the URL and not changed
     * afterwards.
     */
    private int webType;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_browser);
        tvTitle = findViewById(R.id.tv_title);
        mX5WebView = findViewById(R.id.x5_web_view);
        findViewById(R.id.tv_back).setOnClickListener(v -> {
            // Back steps through the page history first and closes the screen only when there is
            // no earlier page.
            if (mX5WebView.canGoBack()) {
                mX5WebView.goBack();
            } else {
                finish();
            }
        });

        String url = getIntent().getStringExtra("url");
        final String title = getIntent().getStringExtra("title");
        // With no title extra, the header stays empty until the page reports its own title.
        if (!Utility.isEmpty(title)) {
            tvTitle.setText(title);
        }
        // 0 = mall page, 1 = any other page (see X5WebViewJSInterface.errorPageReload).
        webType = url != null && url.startsWith(Config.getShopMallUrl()) ? 0 : 1;

        mX5WebView.setCanBackPreviousPage(true, this);
        bindJsInterface();
        mX5WebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String pageTitle) {
                super.onReceivedTitle(view, pageTitle);
                // A page title is used only when no title extra was given, so an explicit title is
                // never overwritten by later pages.
                if (Utility.isEmpty(title) && !Utility.isEmpty(pageTitle)) {
                    tvTitle.setText(pageTitle);
                }
            }
        });
        // With no URL, nothing is loaded and the view stays blank.
        if (!Utility.isEmpty(url)) {
            mX5WebView.loadUrl(url);
        }
    }

    /**
     * The bridge is one object shared by every web page of the app, so the page in front claims it
     * again whenever it comes back.
     */
    private void bindJsInterface() {
        X5WebViewJSInterface jsInterface = X5WebViewJSInterface.getInstance(this, mX5WebView);
        jsInterface.setContext(this, mX5WebView, webType);
        jsInterface.setTitle(tvTitle);
    }

    @Override
    protected void onResume() {
        // Another web screen may have claimed the bridge meanwhile, so returning here points it
        // back at this view and title.
        super.onResume();
        bindJsInterface();
    }

    @Override
    protected void onDestroy() {
        // The field is set to null after destroy, so later code that checks for null will not
        // touch a destroyed view.
        if (mX5WebView != null) {
            mX5WebView.removeAllViews();
            mX5WebView.destroy();
            mX5WebView = null;
        }
        super.onDestroy();
    }
}

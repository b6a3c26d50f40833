/*
 * Shows an H5 page in a Tencent X5 WebView, loading the "url" intent extra or a default address
 * when it is empty, and copies each page title into the toolbar. One bridge class is registered
 * under three JavaScript names; its methods open another instance of this screen, store a
 * preference string, or pass a stored string back to a named JS function. Every bridge call runs
 * on the UI thread and acts only while the main-frame page has the same host and scheme as the
 * start URL, which isStartPage checks against pageUrl as updated by onPageStarted.
 */
package com.welnevik.yilian.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.widget.TextView;

import butterknife.BindView;

import com.welnevik.yilian.R;
import com.welnevik.yilian.base.BaseActivity;
import com.welnevik.yilian.tools.PreferenceUtils;
import com.welnevik.yilian.tools.Utility;
import com.welnevik.yilian.utils.ActivityTaskManager;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import org.json.JSONObject;

/**
 * 加载H5页面
 */
public class GoToNextActivity extends BaseActivity {

    /**
     * Found in initWebView, not bound by Butter Knife, and destroyed in onDestroy.
     */
    private WebView x5WebView;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_back)
    TextView tv_back;
    /**
     * Start address, fixed by initViews; isStartPage compares every later page against it.
     */
    private String str_url;
    /** The page loading or shown in the main frame; javascript: calls don't change it. */
    private String pageUrl;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goto_next);
        // The time suffix gives each stacked instance its own key, so opening a next page does not
        // replace the earlier entry.
        ActivityTaskManager.putActivity("GoToNextActivity" + System.currentTimeMillis(), this);//加入到list
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        initViews();
        // initViews must run first, because it sets str_url, which initWebView loads.
        initWebView();
    }

    private void initWebView() {
        x5WebView = findViewById(R.id.x5WebView);
        x5WebView.getSettings().setJavaScriptEnabled(true);
        x5WebView.getSettings().setUseWideViewPort(true);
        x5WebView.getSettings().setBuiltInZoomControls(false);
        x5WebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);        // 取消缓存
        x5WebView.getSettings().setAppCacheEnabled(true);//是否使用缓存
        x5WebView.getSettings().setDatabaseEnabled(true);
        x5WebView.getSettings().setDomStorageEnabled(true);
        x5WebView.getSettings().setLoadWithOverviewMode(true);
        //Android API高于21打开Http与Https混合模式
        if (Build.VERSION.SDK_INT >= 21) {
            x5WebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        x5WebView.requestFocus();
        x5WebView.getSettings().setLoadsImagesAutomatically(true);
        x5WebView.getSettings().setAllowFileAccess(false);         // 禁止访问文件
        x5WebView.getSettings().setBlockNetworkImage(false);           // 设置允许JS加载网络图片
        // The time suffix makes a new cache path for each creation.
        String cacheDirPath = getApplicationContext().getDir("cache", 0).getPath() + System.currentTimeMillis();

        // Every name exposes the same object type, so all three methods can be reached under each
        // name.
        x5WebView.addJavascriptInterface(new ShowJavaScriptInterface(), "goToNextPage");
        x5WebView.addJavascriptInterface(new ShowJavaScriptInterface(), "setter");
        x5WebView.addJavascriptInterface(new ShowJavaScriptInterface(), "getter");

        x5WebView.getSettings().setAppCachePath(cacheDirPath); // 缓存文件路径

        x5WebView.setInitialScale(39);
        // Set before loading so isStartPage already has a page to compare if a bridge call arrives
        // before onPageStarted.
        pageUrl = str_url;
        x5WebView.loadUrl(str_url);
        x5WebView.setFocusable(false);

        x5WebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView webView, String s, Bitmap bitmap) {  //页面开始加载
                super.onPageStarted(webView, s, bitmap);
                pageUrl = s;

            }

            @Override
            public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
                super.onReceivedError(webView, errorCode, description, failingUrl);
                // Any non-zero error code hides the WebView, and it is not shown again.
                if (errorCode != 0) {
                    x5WebView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageFinished(WebView webView, String s) {         //页面加载完成
                super.onPageFinished(webView, s);
            }
        });

        final WebChromeClient myWebChromeClient = new WebChromeClient() {


            @Override
            public void onReceivedTitle(WebView view, String title) {            //标题内容
                super.onReceivedTitle(view, title);
                // Keeps the toolbar title in step with the page's title.
                tvTitle.setText(title);
            }

        };
        x5WebView.setWebChromeClient(myWebChromeClient);
    }

    @Override
    protected void onDestroy() {
        // Hidden and emptied before destroy, and destroyed before the activity's own teardown.
        if (x5WebView != null) {
            x5WebView.setVisibility(View.GONE);
            x5WebView.removeAllViews();
            x5WebView.destroy();
        }
        super.onDestroy();
    }

    private void initViews() {
        tv_back.setOnClickListener(view -> finish());
        str_url = getIntent().getStringExtra("url");
        // Falls back to a default address when the extra is missing or empty.
        if (Utility.isEmpty(str_url)) str_url = "https://www.baidu.com/";
    }

    private boolean isStartPage() {
        Uri start = Uri.parse(str_url), page = Uri.parse(pageUrl);
        return start.getHost() != null && start.getHost().equals(page.getHost())
                && String.valueOf(start.getScheme()).equals(page.getScheme());
    }

    final class ShowJavaScriptInterface {
        @JavascriptInterface
        public void goToNextPage(final String url, final String title) {
            // Bridge methods are called off the UI thread; posting to it keeps the pageUrl read
            // and the activity calls on the thread that writes pageUrl.
            runOnUiThread(() -> {
                if (!isStartPage()) return;
                try {
                    Intent intent = new Intent(GoToNextActivity.this, GoToNextActivity.class);
                    intent.putExtra("url", url);
                    // Only the "url" extra is read by initViews; the new screen takes its title
                    // from the page.
                    intent.putExtra("title", title);
                    startActivity(intent);

                } catch (Exception e) {
                }
            });
        }

        @JavascriptInterface
        public void setter(final String key, final String value) {
            runOnUiThread(() -> {
                if (!isStartPage()) return;
                try {
                    // Stores the pair through PreferenceUtils; errors are swallowed.
                    PreferenceUtils.setPrefString(GoToNextActivity.this, key, value);
                } catch (Exception e) {
                }
            });
        }

        @JavascriptInterface
        public void getter(final String key, final String callback) {
            runOnUiThread(() -> {
                if (!isStartPage()) return;
                try {
                    // the stored value is passed as an escaped JS string literal
                    x5WebView.loadUrl("javascript:" + callback + "(" + JSONObject.quote(PreferenceUtils.getPrefString(GoToNextActivity.this, key, "")) + ")");
                } catch (Exception e) {
                }
            });
        }
    }
}

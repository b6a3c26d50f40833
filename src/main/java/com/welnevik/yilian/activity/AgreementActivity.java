/*
 * Shows one agreement: it reads the code from the intent, sets a local title at once, posts the
 * code to the agreement endpoint and renders the returned HTML in the web view. The reply comes
 * back through the NetWorkListener callbacks. Each callback hides the progress indicator that
 * getAgreement shows. A name sent by the server replaces the local title when it is not empty. The
 * web view is released in onDestroy.
 */
package com.welnevik.yilian.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.welnevik.yilian.Interface.NetWorkListener;
import com.welnevik.yilian.R;
import com.welnevik.yilian.base.BaseActivity;
import com.welnevik.yilian.bean.AgreementBean;
import com.welnevik.yilian.bean.CommonalityModel;
import com.welnevik.yilian.okHttpUtils.HttpApi;
import com.welnevik.yilian.okHttpUtils.okHttpUtils;
import com.welnevik.yilian.sonic.X5WebView;
import com.welnevik.yilian.tools.JsonParse;
import com.welnevik.yilian.tools.Utility;
import com.welnevik.yilian.utils.ToastUtils;

import org.json.JSONObject;

/**
 * 协议
 * Shows one agreement text. The "type" extra names it: "register" (用户协议, RegisterActivity),
 * "policy" (隐私政策, RegisterActivity), "Authentication" (实名认证, RealNameAuthenticationActivity)
 * or "dropout" (注销协议, LogoutAccountsAgreementActivity). It is sent as the uniqueCode of
 * GET_AGREEMENT and the HTML content is loaded into the web view.
 */
public class AgreementActivity extends BaseActivity implements NetWorkListener {

    private TextView tvTitle;
    private X5WebView mWebView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agreement);
        tvTitle = findViewById(R.id.tv_title);
        mWebView = findViewById(R.id.x5_web_view);
        findViewById(R.id.tv_back).setOnClickListener(v -> finish());

        // A missing or empty extra falls back to "register", so defaultTitle and the request
        // always get a non-empty code.
        String type = getIntent().getStringExtra("type");
        if (Utility.isEmpty(type)) {
            type = "register";
        }
        // The title is set before the request so the header is not blank while loading; onSucceed
        // may replace it later.
        tvTitle.setText(defaultTitle(type));
        getAgreement(type);
    }

    /**
     * Any code other than the three listed, "register" included, maps to 用户协议.
     */
    private static String defaultTitle(String type) {
        switch (type) {
            case "policy":
                return "隐私政策";
            case "Authentication":
                return "实名认证协议";
            case "dropout":
                return "注销协议";
            default:
                return "用户协议";
        }
    }

    //获取协议内容
    private void getAgreement(String uniqueCode) {
        // If building the parameters or starting the request throws, no callback will come to hide
        // the progress, so the catch hides it here.
        try {
            showProgress();
            JSONObject params = okHttpUtils.getJsonParams();
            params.put("uniqueCode", uniqueCode);
            okHttpUtils.postJsonRichText(HttpApi.GET_AGREEMENT, params, HttpApi.GET_AGREEMENT_ID, this, this);
        } catch (Exception e) {
            hideProgress();
        }
    }

    @Override
    public void onSucceed(JSONObject result, int what, CommonalityModel commonalityModel) {
        hideProgress();
        // Only status "200" counts as success. A non-200 status shows the server's errorDesc. If
        // the model is null, the only effect is that the progress is hidden.
        if (result != null && commonalityModel != null && "200".equals(commonalityModel.getStatusCode())) {
            AgreementBean bean = JsonParse.getAgreement(result);
            // A null parse result leaves the page empty and shows no message.
            if (bean != null) {
                if (!Utility.isEmpty(bean.getName())) {
                    tvTitle.setText(bean.getName());
                }
                // The HTML string is loaded as data rather than fetched from a URL, and is decoded
                // as UTF-8.
                mWebView.loadDataWithBaseURL("", bean.getContent(), "text/html", "UTF-8", null);
            }
        } else if (commonalityModel != null) {
            ToastUtils.showToast(this, commonalityModel.getErrorDesc());
        }
    }

    @Override
    public void onFail(int what) {
        // A failed request and a thrown error both show the same generic network-failure toast.
        hideProgress();
        ToastUtils.showToast(this, "网络连接失败");
    }

    @Override
    public void onError(int what, Exception e) {
        hideProgress();
        ToastUtils.showToast(this, "网络连接失败");
    }

    @Override
    protected void onDestroy() {
        // The web view's child views are removed and the view is destroyed before super.onDestroy,
        // so its resources are freed with the screen.
        if (mWebView != null) {
            mWebView.removeAllViews();
            mWebView.destroy();
        }
        super.onDestroy();
    }
}

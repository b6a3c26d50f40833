/*
 * Shows an agreement text fetched from the server in a bottom dialog with an embedded X5WebView.
 * initView builds the web view, wires the close button and posts a request that carries protocolId
 * as uniqueCode. The response comes back through the NetWorkListener methods: a "200" status for
 * GET_AGREEMENT_ID fills the title and loads the returned HTML, and any other status, failure or
 * error shows a toast.
 */
package com.welnevik.yilian.dialog;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.welnevik.yilian.Interface.NetWorkListener;
import com.welnevik.yilian.R;
import com.welnevik.yilian.bean.AgreementBean;
import com.welnevik.yilian.bean.CommonalityModel;
import com.welnevik.yilian.okHttpUtils.HttpApi;
import com.welnevik.yilian.okHttpUtils.okHttpUtils;
import com.welnevik.yilian.sonic.X5WebView;
import com.welnevik.yilian.tools.JsonParse;
import com.welnevik.yilian.tools.Utility;
import com.welnevik.yilian.utils.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class InquiryRuleDialog extends BaseDialog implements View.OnClickListener, NetWorkListener {
    /**
     * Holds the last HTML content received; it stays empty until a successful response.
     */
    private String bindDesc = "";
    private FrameLayout mFrameLayout;
    private TextView title;
    private X5WebView mWebView;
    private String protocolId;

    public InquiryRuleDialog(@NonNull Context context, String protocolId) {
        super(context,R.style.dialog_from_bottom_dim);
        this.protocolId = protocolId;
    }

    @Override
    public void initView() {
        mFrameLayout = (FrameLayout) findViewById(R.id.web_frame_layout);
        title = (TextView) findViewById(R.id.inquiry_rule_title);
        // The web view is created in code from mContext and added to web_frame_layout, with
        // JavaScript on and all zoom disabled.
        mWebView = new X5WebView(mContext);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setBuiltInZoomControls(false);
        mWebView.getSettings().setDisplayZoomControls(false);
        mWebView.getSettings().setSupportZoom(false);
        mFrameLayout.addView(mWebView);
        findViewById(R.id.close_window).setOnClickListener(this);
        // The request is sent as soon as the views exist, so protocolId must already be set by the
        // constructor.
        getData(protocolId);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.close_window:     //关闭弹窗
                dismiss();
                break;
        }
    }

    /**
     * 获取图文数据
     */
    private void getData(String uniqueCode) {
        try {
            JSONObject mJsonobj = okHttpUtils.getJsonParams();
            mJsonobj.put("uniqueCode", uniqueCode);
            // This dialog is passed as the listener, and the tag GET_AGREEMENT_ID lets onSucceed
            // tell this response from others.
            okHttpUtils.postJsonRichText(HttpApi.GET_AGREEMENT, mJsonobj, HttpApi.GET_AGREEMENT_ID, this, mContext);
        } catch (Exception e) {
            e.getMessage();
        }

    }

    @Override
    public void onSucceed(JSONObject jSONObject, int what, CommonalityModel commonalityModel) throws JSONException {
        // A response with no JSON, no model or an empty status code is dropped without a toast.
        if (jSONObject != null && commonalityModel != null && !TextUtils.isEmpty(commonalityModel.getStatusCode())) {
            if ("200".equals(commonalityModel.getStatusCode())) {
                //图文
                if (what == HttpApi.GET_AGREEMENT_ID) {
                    if (jSONObject != null) {
                        AgreementBean bean = JsonParse.getAgreement(jSONObject);
                        if (null != bean) {
                            bindDesc =  bean.getContent();
                            title.setText(bean.getName());
                            // The content goes in as UTF-8 HTML with an empty base URL and no
                            // history URL.
                            mWebView.loadDataWithBaseURL("", bindDesc, "text/html", "UTF-8", null);
                        }
                    }
                }
            } else {
                // The toast casts mContext to Activity, so the dialog must be built with an
                // Activity context; the same holds in onFail and onError.
                ToastUtils.showToast((Activity) mContext, commonalityModel.getErrorDesc());
            }
        }
    }

    @Override
    public void onFail(int what) {
        ToastUtils.showToast((Activity) mContext, R.string.inquiry_rule_fail);
    }

    @Override
    public void onError(int what, Exception e) {
        ToastUtils.showToast((Activity) mContext, R.string.inquiry_rule_fail);
    }

    //准备HTML数据
    private String getHtmlData(String bodyHTML) {
        String head = "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> <style>body{word-wrap:break-word;font-size:18px;padding:10px;margin:0px} </style></head><body>";
        String end = "</body></html>";
        return head + bodyHTML + end;
    }

    /**
     * 图片自适应屏幕
     */
    private String getNewContent(String htmltext) {
        if (Utility.isEmpty(htmltext)) {
            return "";
        }
        Document doc = Jsoup.parse(htmltext);
        Elements elements = doc.getElementsByTag("img");
        for (Element element : elements) {
            element.attr("width", "100%").attr("height", "auto");
        }
        return doc.toString();
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_inquiry_rule;
    }

    @Override
    public int gravity() {
        return Gravity.BOTTOM;
    }

}

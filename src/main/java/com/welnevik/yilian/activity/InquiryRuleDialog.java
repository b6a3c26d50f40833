/*
 * Bottom dialog that shows a rule or agreement text fetched from the server in an embedded web
 * view. initView builds the web view inside the frame layout, ties the title view to it, wires the
 * close button and sends a request for the given protocolId. The network callbacks either load the
 * returned HTML or show a toast. The toasts cast mContext to Activity, so the dialog must be
 * created with an Activity context.
 */
package com.welnevik.yilian.activity;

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
import com.welnevik.yilian.bean.CommonalityModel;
import com.welnevik.yilian.okHttpUtils.HttpApi;
import com.welnevik.yilian.okHttpUtils.okHttpUtils;
import com.welnevik.yilian.sonic.X5WebView;
import com.welnevik.yilian.tools.Utility;
import com.welnevik.yilian.utils.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

/**
 * 在线问诊-接诊规则弹窗
 */

public class InquiryRuleDialog extends BaseDialog implements View.OnClickListener, NetWorkListener {
    private FrameLayout mFrameLayout;
    private X5WebView mWebView;
    private TextView title;
    private String protocolId;
    /**
     * Last HTML received in the data field, kept as returned before image rewriting.
     */
    private String bindDesc = "";

    public InquiryRuleDialog(@NonNull Context context, String id) {
        super(context, R.style.dialog_from_bottom_dim);
        protocolId = id;
    }

    @Override
    public void initView() {
        mFrameLayout = findViewById(R.id.web_frame_layout);
        title = findViewById(R.id.inquiry_rule_title);
        // Created in code and added to the frame, so the web view lives only as long as this
        // dialog's layout.
        mWebView = new X5WebView(mContext);
        mWebView.setTitle(title);
        mFrameLayout.addView(mWebView);

        findViewById(R.id.close_window).setOnClickListener(this);
        getData(protocolId);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_inquiry_rule;
    }

    @Override
    public int gravity() {
        return Gravity.BOTTOM;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.close_window:
                dismiss();
                break;
        }
    }

    /**
     * 获取前端数据
     */
    private void getData(String protocolId) {
        try {
            // Common request parameters plus protocolId; the answer arrives in onSucceed, onFail
            // or onError tagged with GET_AGREEMENT_ID.
            JSONObject params = okHttpUtils.getJsonParams();
            params.put("protocolId", protocolId);
            okHttpUtils.postJsonRichText(HttpApi.GET_AGREEMENT, params, HttpApi.GET_AGREEMENT_ID, this, mContext);
        } catch (Exception e) {

        }
    }

    @Override
    public void onSucceed(JSONObject object, int requestCode, CommonalityModel baseEntity) throws JSONException {
        if (null != object && null != baseEntity) {
            // A blank status code shows nothing at all; any status other than "200" shows the
            // server's error description.
            if (!TextUtils.isEmpty(baseEntity.getStatusCode())) {
                if ("200".equals(baseEntity.getStatusCode())) {
                    if (requestCode == HttpApi.GET_AGREEMENT_ID && object != null) {
                        bindDesc = object.optString("data");
                        // Loaded as HTML with UTF-8 and an empty base URL, so relative links in
                        // the content have no base to resolve against.
                        mWebView.loadDataWithBaseURL("", getNewContent(bindDesc), "text/html", "UTF-8", null);
                    }
                } else {
                    ToastUtils.showToast((Activity) mContext,baseEntity.getErrorDesc());
                }
            }
        }
    }

    @Override
    public void onFail(int request) {
        ToastUtils.showToast((Activity) mContext,R.string.inquiry_rule_fail);
    }

    @Override
    public void onError(int request, Exception e) {
        ToastUtils.showToast((Activity) mContext,R.string.inquiry_rule_fail);
    }

    private String getHtmlData(String bodyHTML) {
        String head = "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> <style>body{word-wrap:break-word;font-size:18px;padding:10px;margin:0px} </style></head><body>";
        return head + bodyHTML + "</body></html>";

    }

    /**
     * 重新适配手机固定图片宽高
     *
     * @param content
     * @return
     */
    private String getNewContent(String content) {
        // Empty content yields an empty page instead of being parsed.
        if (Utility.isEmpty(content)) {
            return "";
        }
        // Jsoup wraps a fragment in a full html/head/body document, so the returned string is a
        // whole page. Every img gets width 100% and height auto so pictures fit the screen width
        // and keep their aspect ratio.
        Document doc = Jsoup.parse(content);
        Elements elements = doc.getElementsByTag("img");
        for (Element element : elements) {
            element.attr("width", "100%").attr("height", "auto");
        }
        return doc.toString();
    }
}

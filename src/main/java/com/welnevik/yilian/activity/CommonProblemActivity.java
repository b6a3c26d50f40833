/*
 * Shows the frequently asked questions. onCreate shows a progress indicator and requests page 1
 * with a limit of 10000 from HttpApi.GET_QA_LIST, and the NetWorkListener callbacks decide what
 * appears. On a "200" status the JSON is turned into QuestionListInfo and AddItem builds one row
 * per entry, with the question title and an X5WebView rendering the HTML answer. On a non-200
 * status, a failure or an error, the list and feedback link are hidden and the no-internet panel
 * is shown, whose retry button calls getQaList again; the feedback link opens FeedbackActivity.
 */
package com.welnevik.yilian.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welnevik.yilian.Interface.NetWorkListener;
import com.welnevik.yilian.R;
import com.welnevik.yilian.base.BaseActivity;
import com.welnevik.yilian.bean.CommonalityModel;
import com.welnevik.yilian.bean.QuestionListInfo;
import com.welnevik.yilian.okHttpUtils.HttpApi;
import com.welnevik.yilian.okHttpUtils.okHttpUtils;
import com.welnevik.yilian.sonic.X5WebView;
import com.welnevik.yilian.tools.JsonUtilComm;
import com.welnevik.yilian.tools.Utility;
import com.welnevik.yilian.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CommonProblemActivity extends BaseActivity implements NetWorkListener {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_feedback)
    TextView tv_feedback;
    @BindView(R.id.ln_question)
    LinearLayout ln_question;
    @BindView(R.id.ll_no_internet)
    LinearLayout ll_no_internet;
    @BindView(R.id.sl)
    ScrollView sl;

    /**
     * Holds the entries of the latest successful response; each response replaces the list rather
     * than merging into it, and AddItem reads it.
     */
    private List<QuestionListInfo.DataBean> dataBeans = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_problem);
        tvTitle.setText("常见问题");
        // hideProgress is called by onFail, by onError, and by onSucceed once a status code is
        // present.
        showProgress();
        getQaList();
    }

    @OnClick({R.id.tv_feedback, R.id.tv_back, R.id.tv_try_again})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_feedback://意见反馈
                startActivity(new Intent(CommonProblemActivity.this, FeedbackActivity.class));
                break;
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_try_again:
                // Retry sends the request again without showing the progress indicator first.
                getQaList();
                break;
        }
    }


    private void getQaList() {
        try {
            // okHttpUtils.getJsonParams supplies the base request body, to which the paging values
            // are added; any exception here ends the method with no request sent and no callback.
            JSONObject jsonObject = okHttpUtils.getJsonParams();
            jsonObject.put("page", 1);
            jsonObject.put("limit", 10000);
            // This activity is passed as both the context and the listener; the answer comes back
            // in onSucceed, onFail or onError tagged with GET_QA_LIST_ID.
            okHttpUtils.postJsonRichText(HttpApi.GET_QA_LIST, jsonObject, HttpApi.GET_QA_LIST_ID, this, this);
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onSucceed(JSONObject object, int whichRequest, CommonalityModel baseModel) throws JSONException {
        // Nothing happens when object, baseModel or the status code is missing; the status is
        // compared as the string "200".
        if (object != null && baseModel != null) {
            if (!Utility.isEmpty(baseModel.getStatusCode())) {
                hideProgress();
                if ("200".equals(baseModel.getStatusCode())) {
                    // Only responses tagged GET_QA_LIST_ID fill the list; a "200" response with
                    // any other id just hides the progress.
                    if (whichRequest == HttpApi.GET_QA_LIST_ID) {
                        ll_no_internet.setVisibility(View.GONE);
                        sl.setVisibility(View.VISIBLE);
                        tv_feedback.setVisibility(View.VISIBLE);
                        QuestionListInfo info = JsonUtilComm.jsonToBean(object.toString(), QuestionListInfo.class);
                        dataBeans = info.getData();
                        AddItem();
                    }
                } else {
                    ToastUtils.showToast(this, baseModel.getErrorDesc() + "");
                    sl.setVisibility(View.GONE);
                    tv_feedback.setVisibility(View.GONE);
                    ll_no_internet.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * For each entry this inflates a row, sets the title, creates a web view with JavaScript on
     * and every zoom control off, adds it to the row's frame layout, and loads the answer string
     * as UTF-8 HTML. Rows are appended to ln_question, which is made visible after the loop.
     */
    private void AddItem() {
        for (int i = 0; i < dataBeans.size(); i++) {
            View item = LayoutInflater.from(this).inflate(R.layout.layout_common_problem_item, null);
            TextView tv_question = item.findViewById(R.id.tv_question);
            FrameLayout frameLayout = item.findViewById(R.id.web_frame_layout);
            tv_question.setText(dataBeans.get(i).getTitle());
            X5WebView webView = new X5WebView(this);
            webView.getSettings().setJavaScriptEnabled(true);
            webView.getSettings().setBuiltInZoomControls(false);
            webView.getSettings().setDisplayZoomControls(false);
            webView.getSettings().setSupportZoom(false);
            webView.setLayoutParams(new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            frameLayout.addView(webView);
            webView.loadDataWithBaseURL("", dataBeans.get(i).getAnswer(), "text/html", "UTF-8", null);
            // Rows fill the width and wrap their content, so each row's height follows its
            // rendered answer.
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            item.setLayoutParams(params);
            ln_question.addView(item, params);
        }
        ln_question.setVisibility(View.VISIBLE);
    }

    /**
     * onFail and onError show the same no-internet state as a non-200 status, but without a toast.
     */
    @Override
    public void onFail(int whichRequest) {
        hideProgress();
        sl.setVisibility(View.GONE);
        tv_feedback.setVisibility(View.GONE);
        ll_no_internet.setVisibility(View.VISIBLE);
    }

    @Override
    public void onError(int whichRequest, Exception ex) {
        hideProgress();
        sl.setVisibility(View.GONE);
        tv_feedback.setVisibility(View.GONE);
        ll_no_internet.setVisibility(View.VISIBLE);
    }
}

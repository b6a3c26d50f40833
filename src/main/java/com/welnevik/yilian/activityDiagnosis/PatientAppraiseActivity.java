/*
 * Shows a doctor's patient reviews in a list that loads five at a time from the server. onCreate
 * sets up the screen, reads the doctor id and sends the first request. onLoadMore raises pageNum
 * and repeats the same request to get each later page. The network callbacks choose which of three
 * areas is visible: the list, an empty-data placeholder, or a no-network panel whose try-again
 * button resends the current page. All pages share the data list and one adapter, which is created
 * on the first non-empty page.
 */
package com.welnevik.yilian.activityDiagnosis;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.welnevik.yilian.Interface.NetWorkListener;
import com.welnevik.yilian.R;
import com.welnevik.yilian.adapter.CommentAdapter;
import com.welnevik.yilian.base.BaseActivity;
import com.welnevik.yilian.bean.CommonalityModel;
import com.welnevik.yilian.bean.PatientEvaluationBean;
import com.welnevik.yilian.okHttpUtils.HttpApi;
import com.welnevik.yilian.okHttpUtils.okHttpUtils;
import com.welnevik.yilian.tools.JsonUtilComm;
import com.welnevik.yilian.tools.Utility;
import com.welnevik.yilian.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class PatientAppraiseActivity extends BaseActivity implements NetWorkListener, OnLoadMoreListener {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_back)
    TextView tv_back;
    @BindView(R.id.tv_right)
    TextView tv_right;
    @BindView(R.id.swipe_target)
    ListView mListView;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.ll_remind_no_data)
    LinearLayout ll_remind_no_data;
    @BindView(R.id.ll_no_internet)
    LinearLayout ll_no_internet;
    private boolean isRefresh;
    /**
     * Starts empty; whether it is still empty decides if a response creates the adapter or appends
     * to the existing one.
     */
    private List<PatientEvaluationBean.ListBean> data = new ArrayList<>();
    private CommentAdapter mAdapter;
    /**
     * One-based page index sent as "page"; only onLoadMore changes it, and retries reuse the
     * current value.
     */
    private int pageNum = 1;
    private String doctorId;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_patient_appraise);
        initView();
        // Runs after initView, so doctorId has already been read from the intent when the request
        // body is built.
        getEvaluateList();
    }

    private void initView() {
        tvTitle.setText("患者评价");
        // getStringExtra gives null when the caller passed no "doctorId" extra.
        doctorId = getIntent().getStringExtra("doctorId");
        tv_back.setOnClickListener(view -> PatientAppraiseActivity.this.finish());
        //关闭下拉刷新
        swipeToLoadLayout.setRefreshEnabled(false);
        //设置监听
        swipeToLoadLayout.setOnLoadMoreListener(this);
    }
    @OnClick({R.id.tv_try_again})
    public void onClick(View view) {
        switch (view.getId()) {
            // Retrying does not reset pageNum, so after a failed load-more it asks again for the
            // page that failed.
            case R.id.tv_try_again:
                getEvaluateList();
                break;
        }
    }

    private void getEvaluateList() {
        try {
            JSONObject jsonObject = okHttpUtils.getJsonParams();
            jsonObject.put("doctorId", doctorId);
            jsonObject.put("page", pageNum);
            // The page size is fixed at 5; with pageNum 3 the body carries page=3 and limit=5.
            jsonObject.put("limit", 5);
            okHttpUtils.postJson(HttpApi.GET_EVALUATE, jsonObject, HttpApi.GET_EVALUATE_ID, this, this);
        } catch (Exception e) {
        }
    }
    @Override
    public void onSucceed(JSONObject callBackMessage, int flag, CommonalityModel commonalityModel) throws JSONException {
        if (callBackMessage != null && commonalityModel != null && !Utility.isEmpty(commonalityModel.getStatusCode())) {
            ll_no_internet.setVisibility(View.GONE);
            // The status code arrives as a string, so the check compares it with the text "200".
            if ("200".equals(commonalityModel.getStatusCode())) {
                switch (flag) {
                    case HttpApi.GET_EVALUATE_ID:
                        PatientEvaluationBean evaluationBean = JsonUtilComm.jsonToBean(callBackMessage.optJSONObject("data").toString(),
                                PatientEvaluationBean.class);
                        if (evaluationBean.getList().size() > 0) {
                            ll_remind_no_data.setVisibility(View.GONE);
                            swipeToLoadLayout.setVisibility(View.VISIBLE);

                            //首次加载创建适配器，否则追加数据
                            if(data.size() == 0){
                                data = evaluationBean.getList();
                                mAdapter =  new CommentAdapter(PatientAppraiseActivity.this, data);
                                mListView.setAdapter(mAdapter);
                            }else {
                                data.addAll(evaluationBean.getList());
                                mAdapter.notifyDataSetChanged();
                            }

                        } else {
                            // An empty page after the first means the end was reached, so the list
                            // stays and only a toast appears; pageNum keeps its raised value, so
                            // another pull asks for the next page.
                            if(pageNum > 1){
                                ToastUtils.showToast(this, "无更多数据");
                            }else {
                                //展示暂无数据
                                ll_remind_no_data.setVisibility(View.VISIBLE);
                                swipeToLoadLayout.setVisibility(View.GONE);
                            }
                        }
                        break;
                }
            } else {
                // Concatenating with an empty string turns a null description into the text "null"
                // instead of passing null.
                ToastUtils.showToast(this, commonalityModel.getErrorDesc() + "");
            }
        }

        // Runs whatever the outcome, including a missing status, so the load-more indicator never
        // keeps spinning after a response.
        swipeToLoadLayout.setLoadingMore(false);
    }

    @Override
    public void onFail(int flag) {
        //展示网络异常
        swipeToLoadLayout.setLoadingMore(false);
        // Hides both the list and the empty placeholder so only the no-network panel with its
        // retry button is visible.
        ll_remind_no_data.setVisibility(View.GONE);
        swipeToLoadLayout.setVisibility(View.GONE);
        ll_no_internet.setVisibility(View.VISIBLE);
    }

    @Override
    public void onError(int flag, Exception e) {
        //展示网络异常
        swipeToLoadLayout.setLoadingMore(false);
        ll_remind_no_data.setVisibility(View.GONE);
        swipeToLoadLayout.setVisibility(View.GONE);
        ll_no_internet.setVisibility(View.VISIBLE);
    }

    @Override
    public void onLoadMore() {
        // Increments before requesting, so the first pull after onCreate asks for page 2.
        isRefresh = true;
        pageNum++;
        getEvaluateList();
    }
}

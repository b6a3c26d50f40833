/*
 * Lists the user's check-up reports in a pull-to-refresh, load-more list backed by a paged network
 * request. onCreate reads request parameters from the intent and then starts a first-page load. A
 * refresh resets to page 1 and replaces the list, while load-more asks for the next page and
 * appends it. Replies arrive in onSucceed, which fills the adapter's list or switches to the empty
 * panel, while onFail and onError switch to the retry panel. The add entries open the add-report
 * screen, and onResume reloads when spUtils holds a non-empty inspect marker.
 */
package com.welnevik.yilian.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.welnevik.yilian.Interface.NetWorkListener;
import com.welnevik.yilian.R;
import com.welnevik.yilian.adapter.InspectReportAdapter;
import com.welnevik.yilian.base.BaseActivity;
import com.welnevik.yilian.bean.CommonalityModel;
import com.welnevik.yilian.bean.InspectReportInfo2;
import com.welnevik.yilian.okHttpUtils.HttpApi;
import com.welnevik.yilian.okHttpUtils.okHttpUtils;
import com.welnevik.yilian.tools.JsonParse;
import com.welnevik.yilian.tools.Utility;
import com.welnevik.yilian.utils.ActivityTaskManager;
import com.welnevik.yilian.utils.StringUtils;
import com.welnevik.yilian.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class InspectReportActivity extends BaseActivity implements NetWorkListener, OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.iv_right)
    ImageView iv_right;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tv_right;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.tv_back)
    TextView tv_back;
    @BindView(R.id.swipe_target)
    RecyclerView recyclerView;
    @BindView(R.id.ll_remind_no_data)
    LinearLayout tv_empty;
    @BindView(R.id.tv_addCase)
    TextView tv_addCase;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.ll_no_internet)
    LinearLayout ll_no_internet;
    @BindView(R.id.tv_try_again)
    TextView tv_try_again;
    @BindView(R.id.tv_power)
    TextView tv_power;

    private InspectReportAdapter inspectReportAdapter;
    /**
     * True while a load-more is in flight, meaning the next page is appended. False for a refresh,
     * meaning the list is replaced.
     */
    private boolean isRefresh;
    /**
     * 1-based page number sent with every request, reset to 1 on refresh and raised by one on each
     * load-more.
     */
    private int pageNum = 1;
    private int limit = 10;
    /**
     * The same list object the adapter was built with. loadData changes it in place and then
     * notifies the adapter.
     */
    private List<InspectReportInfo2.DataBean> data = new ArrayList<>();
    private int isopen = 0;
    JSONObject params;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inspect_report);
        ActivityTaskManager.putActivity("InspectReportActivity", this);
        initView();
        // Shows the progress indicator before the first load, and every reply path hides it again.
        showProgress();
        onRefresh();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A non-empty inspect marker triggers a fresh first-page load, and clearing it first means
        // one marker causes one reload.
        if (!Utility.isEmpty(spUtils.getInspect())) {
            spUtils.setInspect("");
            showProgress();
            onRefresh();
        }

    }

    int type = 0;

    private void initView() {
        tvTitle.setText("体检报告");
        tv_right.setText("");
        iv_right.setImageResource(R.mipmap.add_iv);
        iv_right.setVisibility(View.GONE);
        tv_back.setOnClickListener(v -> finish());
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);
        inspectReportAdapter = new InspectReportAdapter(data);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(inspectReportAdapter);
        String params1 = getIntent().getStringExtra("params");
        if (!Utility.isEmpty(params1)) {
            try {
                // These parameters are the base body of every list request, and getData adds page
                // and limit to this same object.
                params = new JSONObject(params1);
                // type is set to 1 right before the check, so a valid params extra always hides
                // the add icon, here and after each successful load.
                type = 1;
                if (type == 1) {
                    iv_right.setVisibility(View.GONE);
                } else {
                    iv_right.setVisibility(View.VISIBLE);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @OnClick({R.id.iv_right, R.id.tv_addCase, R.id.tv_right, R.id.tv_try_again})
    public void onClick(View v) {
        Intent intent = null;
        // The three add entries open the add-report screen only with a network connection. Retry
        // reloads page 1 and leaves intent null, so nothing is started.
        switch (v.getId()) {
            case R.id.iv_right:
                if (!StringUtils.isNetworkConnected(this)) {
                    ToastUtils.showToast(this, "未检测到网络连接");
                    return;
                }
                intent = new Intent(this, AddInspectActivity.class);
                break;
            case R.id.tv_addCase:
                if (!StringUtils.isNetworkConnected(this)) {
                    ToastUtils.showToast(this, "未检测到网络连接");
                    return;
                }
                intent = new Intent(this, AddInspectActivity.class);
                break;
            case R.id.tv_try_again:
                showProgress();
                onRefresh();
                break;
            case R.id.tv_right:
                if (!StringUtils.isNetworkConnected(this)) {
                    ToastUtils.showToast(this, "未检测到网络连接");
                    return;
                }
                intent = new Intent(this, AddInspectActivity.class);
                break;
        }
        if (null != intent) {
            startActivity(intent);
        }


    }

    private void loadData(List<InspectReportInfo2.DataBean> health) {
        // A refresh replaces the list and a load-more appends to it, and both redraw the whole
        // adapter.
        if (!isRefresh) {
            data.clear();
            data.addAll(health);
            inspectReportAdapter.notifyDataSetChanged();
        } else {
            data.addAll(health);
            inspectReportAdapter.notifyDataSetChanged();

        }

    }

    @Override
    public void onSucceed(JSONObject result, int flag, CommonalityModel commonalityModel) {
        if (result != null && commonalityModel != null && !Utility.isEmpty(commonalityModel.getStatusCode())) {
            if ("200".equals(commonalityModel.getStatusCode())) {
                if (flag == HttpApi.INSPECT_REPORT_LIST_ID) {
                    List<InspectReportInfo2.DataBean> inspectReportList2 = JsonParse.getInspectReportList2(result);
                    swipeToLoadLayout.setVisibility(View.VISIBLE);
                    ll_no_internet.setVisibility(View.GONE);
                    tv_empty.setVisibility(View.GONE);
                    if (inspectReportList2 != null && inspectReportList2.size() > 0) {
                        if (type == 1) {
                            iv_right.setVisibility(View.GONE);
                        } else {
                            iv_right.setVisibility(View.VISIBLE);
                        }
                        tv_addCase.setVisibility(View.GONE);
                        loadData(inspectReportList2);
                    } else {
                        // An empty page during load-more only shows a toast and keeps what is
                        // listed. pageNum stays raised, so after an empty page 3 the next
                        // load-more requests page 4.
                        if (isRefresh && pageNum > 1) {
                            ToastUtils.showToast(this, "无更多数据");
                        } else {
                            data.clear();
                            inspectReportAdapter.notifyDataSetChanged();
                            swipeToLoadLayout.setVisibility(View.GONE);
                            tv_addCase.setVisibility(View.VISIBLE);
                            tv_empty.setVisibility(View.VISIBLE);
                            iv_right.setVisibility(View.GONE);
                        }
                    }
                }
            } else {
                ToastUtils.showToast(this, commonalityModel.getErrorDesc() + "");
                swipeToLoadLayout.setVisibility(View.GONE);
                ll_no_internet.setVisibility(View.VISIBLE);
                iv_right.setVisibility(View.GONE);
                tv_addCase.setVisibility(View.GONE);
            }
        }
        // Runs after every reply, even with a null result, so the pull and load indicators and the
        // progress always stop.
        swipeToLoadLayout.setRefreshing(false);
        swipeToLoadLayout.setLoadingMore(false);
        hideProgress();

    }

    @Override
    public void onFail(int flag) {
        hideProgress();
        swipeToLoadLayout.setRefreshing(false);
        swipeToLoadLayout.setLoadingMore(false);
        swipeToLoadLayout.setVisibility(View.GONE);
        ll_no_internet.setVisibility(View.VISIBLE);
        tv_addCase.setVisibility(View.GONE);


    }

    @Override
    public void onError(int flag, Exception ex) {
        hideProgress();
        swipeToLoadLayout.setRefreshing(false);
        swipeToLoadLayout.setLoadingMore(false);
        swipeToLoadLayout.setVisibility(View.GONE);
        ll_no_internet.setVisibility(View.VISIBLE);
        tv_addCase.setVisibility(View.GONE);

    }

    @Override
    public void onLoadMore() {
        isRefresh = true;
        // The page number is raised before sending, so the first load-more after a refresh asks
        // for page 2.
        pageNum++;
        getData();
    }

    @Override
    public void onRefresh() {
        isRefresh = false;
        pageNum = 1;
        getData();
    }

    /**
     * Asks for the current page with the parameters this screen was opened with; the reply comes
     * back under 10018.
     */
    private void getData() {
        try {
            // Page and limit overwrite the previous values in the shared params object and are
            // sent as strings, for example "2" and "10".
            params.put("page", pageNum + "");
            params.put("limit", limit + "");
            okHttpUtils.postJsonRichText(HttpApi.INSPECT_REPORT_LIST, params, HttpApi.INSPECT_REPORT_LIST_ID, this, this);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}

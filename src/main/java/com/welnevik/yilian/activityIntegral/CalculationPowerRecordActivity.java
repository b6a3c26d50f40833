/*
 * Shows a paged list of records fetched from the server, with pull-to-refresh and load-more.
 * onCreate sets up the list and requests page 1. onRefresh and onLoadMore reset or advance pageNum
 * and then call doQuery, whose reply arrives in onSucceed, onFail or onError. These callbacks
 * share pageNum, isRefresh and the data list: isRefresh is true after a load-more, so new rows are
 * appended, and false after a refresh, so new rows replace the list. Each callback also stops the
 * progress indicator and both swipe animations.
 */
package com.welnevik.yilian.activityIntegral;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.welnevik.yilian.Interface.NetWorkListener;
import com.welnevik.yilian.R;
import com.welnevik.yilian.adapter.CalculationPowerRecordAdapter;
import com.welnevik.yilian.base.BaseActivity;
import com.welnevik.yilian.bean.CalculationPowerInfo;
import com.welnevik.yilian.bean.CommonalityModel;
import com.welnevik.yilian.okHttpUtils.HttpApi;
import com.welnevik.yilian.okHttpUtils.okHttpUtils;
import com.welnevik.yilian.tools.JsonParse;
import com.welnevik.yilian.tools.Utility;
import com.welnevik.yilian.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class CalculationPowerRecordActivity extends BaseActivity implements NetWorkListener, OnRefreshListener, OnLoadMoreListener {


    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_back)
    TextView tv_back;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.swipe_target)
    RecyclerView recylerView;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;


    private CalculationPowerRecordAdapter adapter;
    /**
     * Set true by onLoadMore and false by onRefresh; it decides whether loadData appends and
     * whether a failed request moves pageNum back.
     */
    private boolean isRefresh = false;
    /**
     * One-based page index sent to the server. It is moved forward before a load-more request and
     * moved back when that page comes back empty or fails.
     */
    private int pageNum = 1;
    /**
     * Backing list handed to the adapter when it is created and again through setData after each
     * change.
     */
    private List<CalculationPowerInfo> data = new ArrayList();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_integral_calculation_power_record);
        initView();
        doQuery();
    }

    private void initView() {
        tvTitle.setText("算力增加记录");
        tv_back.setOnClickListener(view -> finish());

        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recylerView.setLayoutManager(manager);
        adapter = new CalculationPowerRecordAdapter(this, data);
        recylerView.setAdapter(adapter);
        // This activity listens for both gestures, so the swipe layout drives onRefresh and
        // onLoadMore below.
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);
    }

    private void doQuery() {
        try {
            JSONObject jsonParams = okHttpUtils.getJsonParams();
            // Asks for page pageNum with a fixed page size of 20. The reply reaches this
            // activity's NetWorkListener callbacks tagged with POWER_RECORDS_ID.
            jsonParams.put("userId", spUtils.getUserId());
            jsonParams.put("pageNum", pageNum);
            jsonParams.put("pageSize", "20");
            okHttpUtils.postJson(HttpApi.POWER_RECORDS, jsonParams, HttpApi.POWER_RECORDS_ID, this, this);
        } catch (Exception e) {
        }
    }

    @Override
    public void onSucceed(JSONObject response, int i, CommonalityModel model) {
        // Only a non-null response with a non-empty status code is examined; anything else gets
        // the same pageNum rollback as a failure.
        if (response != null && model != null && !Utility.isEmpty(model.getStatusCode())) {
            if ("200".equals(model.getStatusCode())) {
                switch (i) {
                    case HttpApi.POWER_RECORDS_ID://查询
                        List<CalculationPowerInfo> lists = JsonParse.getPowerRecord(response);
                        // A non-empty page is merged into the list. An empty one means either the
                        // end of the data or no data at all.
                        if (lists != null && lists.size() > 0) {
                            loadData(lists);
                        } else {
                            // Example: the list is on page 2 and load-more asks for page 3. If
                            // page 3 comes back empty, pageNum returns to 2, so the next load-more
                            // asks for page 3 again.
                            if (pageNum > 1) {
                                pageNum--;
                                ToastUtils.showToast(this, "无更多数据");
                            } else {
                                // An empty first page clears rows left from earlier loads before
                                // the list area is hidden.
                                if(data.size() > 0){
                                    data.clear();
                                    adapter.notifyDataSetChanged();
                                }
                                swipeToLoadLayout.setVisibility(View.GONE);
                                ToastUtils.showToast(this, "暂无数据");
                            }
                        }
                        break;
                }
            } else {
                // Only a load-more moved pageNum forward, so only then is it moved back; a refresh
                // already sits on page 1.
                if (isRefresh && pageNum > 1) {
                    pageNum--;
                }
                ToastUtils.showToast(this, "" + model.getErrorDesc());
            }
        } else if (isRefresh && pageNum > 1) {
            pageNum--;
        }
        // Every outcome of onSucceed reaches these lines, so the progress indicator and both swipe
        // animations stop.
        hideProgress();
        swipeToLoadLayout.setRefreshing(false);
        swipeToLoadLayout.setLoadingMore(false);
    }

    @Override
    public void onFail(int i) {
        // Same rollback as in onSucceed, so retrying a failed load-more asks for the same page
        // again.
        if (isRefresh && pageNum > 1) {
            pageNum--;
        }
        hideProgress();
        swipeToLoadLayout.setRefreshing(false);
        swipeToLoadLayout.setLoadingMore(false);

    }

    @Override
    public void onError(int i, Exception e) {
        // Exceptions get the same rollback and cleanup as onFail.
        if (isRefresh && pageNum > 1) {
            pageNum--;
        }
        hideProgress();
        swipeToLoadLayout.setRefreshing(false);
        swipeToLoadLayout.setLoadingMore(false);
    }



    private void loadData(List<CalculationPowerInfo> lists) {
        // A refresh or the first load replaces the rows; a load-more appends to the rows already
        // shown.
        if (!isRefresh) {
            data.clear();
            data.addAll(lists);
            adapter.setData(data);
        } else {
            data.addAll(lists);
            adapter.setData(data);
        }
    }

    @Override
    public void onLoadMore() {
        isRefresh = true;
        // Moved forward before the request; onSucceed, onFail and onError move it back when the
        // page yields nothing.
        pageNum++;
        doQuery();
    }

    @Override
    public void onRefresh() {
        isRefresh = false;
        // Starts again from the first page, so the reply replaces the current rows instead of
        // extending them.
        pageNum = 1;
        doQuery();
    }
}

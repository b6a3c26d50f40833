/*
 * Shows one day's body-temperature records in a paged list with pull-to-refresh. Each onResume and
 * each pull-down reset pageNum to 1, and each pull-up increments it. obtainDayTemperature then
 * posts the user id, today's date, the page and the limit, and the reply comes back through this
 * object's own NetWorkListener callbacks. onSucceed replaces the rows on page 1 or appends them on
 * later pages, and switches between the list, empty and no-network views; onFail and onError show
 * the no-network view. Every callback stops both swipe spinners so the layout can accept the next
 * gesture.
 */
package com.welnevik.yilian.activityDevice.temperature;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.welnevik.yilian.Interface.NetWorkListener;
import com.welnevik.yilian.R;
import com.welnevik.yilian.adapter.TemperatureRecordAdapter;
import com.welnevik.yilian.base.BaseActivity;
import com.welnevik.yilian.bean.CommonalityModel;
import com.welnevik.yilian.bean.TemperatureDayRecordBean;
import com.welnevik.yilian.okHttpUtils.HttpApi;
import com.welnevik.yilian.okHttpUtils.okHttpUtils;
import com.welnevik.yilian.tools.JsonParse;
import com.welnevik.yilian.tools.Utility;
import com.welnevik.yilian.utils.TimeFormatUtils;
import com.welnevik.yilian.utils.ToastUtils;
import com.welnevik.yilian.widget.LinearItemSplitDecoration;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @Description ：每日的体温详细记录列表
 */
public class TemperatureDetailRecordActivity extends BaseActivity implements NetWorkListener, OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.swipe_target)
    RecyclerView recyclerView;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.ll_no_internet)
    LinearLayout ll_no_internet_layout;
    @BindView(R.id.ll_no_data)
    LinearLayout ll_no_data_layout;
    /**
     * Built once in initView over temperatureList, so the rows it shows are the contents of that
     * same list.
     */
    private TemperatureRecordAdapter recordAdapter;
    private List<TemperatureDayRecordBean> temperatureList = new ArrayList<>();
    /**
     * Sent as the request's "limit", so one page holds up to 10 records.
     */
    private int pageSize = 10;
    /**
     * One-based page counter shared by all requests. onResume and onRefresh reset it to 1,
     * onLoadMore increments it, and onSucceed reads it again to decide whether to replace or
     * append.
     */
    private int pageNum = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_temperature_detail_record);
        initView();
    }

    private void initView() {
        tv_title.setText("体温记录");
        // The activity is both gesture listener, so pull-down and pull-up both end in
        // obtainDayTemperature.
        swipeToLoadLayout.setOnLoadMoreListener(this);
        swipeToLoadLayout.setOnRefreshListener(this);
        recordAdapter = new TemperatureRecordAdapter(temperatureList);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.addItemDecoration(new LinearItemSplitDecoration("#EFEFF4", 2, true));
        recyclerView.setAdapter(recordAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The list is reloaded from page 1 each time the screen becomes visible, not only on
        // first creation.
        pageNum = 1;
        obtainDayTemperature();
    }

    /**
     * Sends one page request for the current pageNum. Its showProgress is matched by hideProgress
     * in each of the three callbacks, and QUERY_DAY_TEMPERATURE_ID lets onSucceed recognise this
     * reply.
     */
    private void obtainDayTemperature() {
        showProgress();
        try {
            JSONObject params = okHttpUtils.getJsonParams();
            params.put("userId", spUtils.getUserId());
            // The date is today's, so the list only covers the current day.
            params.put("date", TimeFormatUtils.getDay());
            params.put("page", pageNum);
            params.put("limit", pageSize);
            okHttpUtils.postJsonRichText(HttpApi.QUERY_DAY_TEMPERATURE, params,
                    HttpApi.QUERY_DAY_TEMPERATURE_ID, TemperatureDetailRecordActivity.this, TemperatureDetailRecordActivity.this);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @OnClick({R.id.tv_back})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
        }
    }

    @Override
    public void onSucceed(JSONObject json, int state, CommonalityModel bean) throws JSONException {
        hideProgress();
        // A reply without a body, model or status code is dropped, but the spinners are still
        // stopped so the layout does not stay in its refreshing or loading state.
        if (json == null || bean == null || Utility.isEmpty(bean.getStatusCode())) {
            swipeToLoadLayout.setRefreshing(false);
            swipeToLoadLayout.setLoadingMore(false);
            return;
        }
        if ("200".equals(bean.getStatusCode())) {
            if (state == HttpApi.QUERY_DAY_TEMPERATURE_ID) {
                List<TemperatureDayRecordBean> dayTemperatureList = JsonParse.getDayTemperatureRecord(json);
                if (dayTemperatureList != null && dayTemperatureList.size() > 0) {
                    ll_no_data_layout.setVisibility(View.GONE);
                    ll_no_internet_layout.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                    // Page 1 replaces the list and later pages append to it: a refresh of 10 rows
                    // followed by a load-more of 4 leaves 14 rows.
                    if (pageNum == 1) {
                        temperatureList.clear();
                    }
                    temperatureList.addAll(dayTemperatureList);
                    recordAdapter.setNewData(temperatureList);
                } else {
                    // An empty first page means the day has no records, so the empty view replaces
                    // the list. An empty later page keeps the rows already shown and only shows a
                    // toast. pageNum is not stepped back, so the next pull-up asks for the page
                    // after it.
                    if (pageNum == 1) {
                        ll_no_data_layout.setVisibility(View.VISIBLE);
                        ll_no_internet_layout.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.GONE);
                    } else {
                        ToastUtils.showToast(TemperatureDetailRecordActivity.this, "没有更多了");
                    }
                }

            }
        } else {
            ToastUtils.showToast(this, "" + bean.getErrorDesc());
            if (state == 100154) {
                ll_no_data_layout.setVisibility(View.VISIBLE);
                ll_no_internet_layout.setVisibility(View.GONE);
                recyclerView.setVisibility(View.GONE);
            }
        }
        // Reached on both the 200 and the non-200 paths, which ends whichever gesture started the
        // request.
        swipeToLoadLayout.setRefreshing(false);
        swipeToLoadLayout.setLoadingMore(false);
    }

    @Override
    public void onFail(int state) {
        hideProgress();
        ll_no_data_layout.setVisibility(View.GONE);
        ll_no_internet_layout.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
        swipeToLoadLayout.setRefreshing(false);
        swipeToLoadLayout.setLoadingMore(false);
    }

    @Override
    public void onError(int state, Exception e) {
        hideProgress();
        ll_no_data_layout.setVisibility(View.GONE);
        ll_no_internet_layout.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
        swipeToLoadLayout.setRefreshing(false);
        swipeToLoadLayout.setLoadingMore(false);
    }

    @Override
    public void onLoadMore() {
        pageNum++;
        obtainDayTemperature();
    }

    @Override
    public void onRefresh() {
        swipeToLoadLayout.setLoadMoreEnabled(true);
        pageNum = 1;
        obtainDayTemperature();
    }

}

/*
 * Shows the user's paged list of integral transactions with tabs for all, collection and turn-out
 * records, and opens a detail screen for a tapped row. onCreate sets the layout and calls
 * onRefresh, which goes back to page 1 and posts a query; pulling up calls onLoadMore, which moves
 * to the next page and appends. The tab and retry handlers also end in onRefresh, after changing
 * the filter flags in the tab case. Responses arrive in onSucceed, onFail or onError, which switch
 * between the list, the no-data panel and the no-network panel and stop both swipe indicators. The
 * shared list data backs both the adapter and the item click handler.
 */
package com.welnevik.yilian.activityIntegral;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.welnevik.yilian.Interface.NetWorkListener;
import com.welnevik.yilian.R;
import com.welnevik.yilian.adapter.NewIntegralTransactionRecordAdapter;
import com.welnevik.yilian.base.BaseActivity;
import com.welnevik.yilian.bean.CommonalityModel;
import com.welnevik.yilian.bean.TransactionRecordInfo;
import com.welnevik.yilian.okHttpUtils.HttpApi;
import com.welnevik.yilian.okHttpUtils.okHttpUtils;
import com.welnevik.yilian.tools.JsonParse;
import com.welnevik.yilian.tools.Utility;
import com.welnevik.yilian.utils.ToastUtils;
import com.welnevik.yilian.widget.MyListView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;

public class NewIntegralTransactionRecordActivity extends BaseActivity implements NetWorkListener, OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_back)
    TextView tv_back;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.mlistView)
    MyListView mListView;
    @BindView(R.id.tv_all)
    TextView tv_all;
    @BindView(R.id.tv_collection)
    TextView tv_collection;
    @BindView(R.id.tv_turnOut)
    TextView tv_turnOut;
    @BindView(R.id.ll_no_internet)
    LinearLayout ll_no_internet;
    @BindView(R.id.ll_remind_no_data)
    LinearLayout ll_remind_no_data;
    /**
     * False for a first-page load that replaces data, true for a load-more that appends to it;
     * loadData branches on it.
     */
    private boolean isRefresh;
    /**
     * Page number sent with each query; onRefresh resets it to 1 and each onLoadMore raises it by
     * one.
     */
    private int pageNum = 1;
    //适配器列表
    private NewIntegralTransactionRecordAdapter integralTransactionRecordAdapter;
    /**
     * The same list object is handed to the adapter and read by position in the item click
     * handler, so rows and taps stay in step because it is only ever changed in place.
     */
    private List<TransactionRecordInfo> data = new ArrayList<>();
    //收入支出标识
    private String colectSwitch = "1";
    /**
     * colectSwitch and outSwitch are sent as payIn and payOut; setTabBar sets both to "1" for the
     * all tab and sets one of them to "0" for the collection or turn-out tab.
     */
    private String outSwitch = "1";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_integral_transaction_record);
        initView();
        // Starts the first load as soon as the views are set up, since onRefresh posts the query
        // right away.
        onRefresh();
    }

    private void initView() {
        tvTitle.setText("交易记录");
        tv_back.setOnClickListener(v -> finish());
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);

        integralTransactionRecordAdapter = new NewIntegralTransactionRecordAdapter(this, data);
        mListView.setAdapter(integralTransactionRecordAdapter);
        /**
         * 点击后跳转到详情
         * */
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int position,
                                    long arg3) {
                // Position indexes straight into data, which lines up with the list rows because
                // the adapter was given this same list; the record's origin type is passed under
                // the key ruleId.
                Intent intent = new Intent(NewIntegralTransactionRecordActivity.this, IntegralTransactionRecordDetailsActivity.class);
                intent.putExtra("transferId", data.get(position).getTransferId());
                intent.putExtra("ruleId", data.get(position).getOriginType());
                intent.putExtra("payInOut", data.get(position).getPayInOut());
                intent.putExtra("quantity", data.get(position).getQuantity());
                startActivity(intent);
            }
        });
    }

    /*http*/
    private void doQuery() {
        // Shows the progress indicator before posting; each of the response callbacks below hides
        // it again.
        showProgress();
        try {
            JSONObject jsonObject = okHttpUtils.getJsonParams();
            jsonObject.put("userId", spUtils.getUserId());
            jsonObject.put("pageNum", pageNum);
            // pageSize is sent as the string "20" while pageNum is sent as a number.
            jsonObject.put("pageSize", "20");
            jsonObject.put("payOut", outSwitch);
            jsonObject.put("payIn", colectSwitch);
            // The requested range runs from a fixed start month up to the current month, both in
            // yyyy-MM form.
            jsonObject.put("startDate", "2018-01");
            jsonObject.put("endDate", getSearthStartTime());
            // DEAL_RECORD_ID comes back with the response so onSucceed can match it; this activity
            // is passed as the listener that receives the result.
            okHttpUtils.postJson(HttpApi.DEAL_RECORD, jsonObject, HttpApi.DEAL_RECORD_ID, this, this);
        } catch (Exception e) {
        }
    }

    //获取当前月份
    public String getSearthStartTime() {
        // Formats the current moment as the four-digit year, a dash and the two-digit month, so
        // any day in March gives the year followed by -03.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM");
        Calendar c1 = Calendar.getInstance();
        c1.setTime(new Date());
        c1.add(Calendar.DATE, 0);
        return format.format(c1.getTime());
    }

    /**
     * The generated binding sends all four ids here; the three tabs re-query through setTabBar,
     * and retry re-queries with the current filter.
     */
    @OnClick({R.id.tv_all, R.id.tv_collection, R.id.tv_try_again, R.id.tv_turnOut})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_all:
                setTabBar(0);
                break;
            case R.id.tv_collection:
                setTabBar(1);
                break;
            case R.id.tv_try_again:
                onRefresh();
                break;
            case R.id.tv_turnOut:
                setTabBar(2);
                break;
            default:
                break;
        }
    }

    @Override
    public void onSucceed(JSONObject result, int id, CommonalityModel baseModel) {
        // Visibility is first reset to show the list, then the branches below switch to the
        // no-data or no-network panel when needed.
        swipeToLoadLayout.setVisibility(View.VISIBLE);
        ll_remind_no_data.setVisibility(View.GONE);
        ll_no_internet.setVisibility(View.GONE);
        // If the result, the model or its status code is missing, nothing changes beyond the reset
        // above and the stopping of the indicators at the end.
        if (result != null && baseModel != null && !Utility.isEmpty(baseModel.getStatusCode())) {
            if (baseModel.getStatusCode().equals("200")) {
                if (id == HttpApi.DEAL_RECORD_ID) {
                    List<TransactionRecordInfo> integralRecord = JsonParse.getIntegralRecord(result);
                    // A non-empty page goes to loadData, which replaces or appends depending on
                    // isRefresh.
                    if (integralRecord != null && integralRecord.size() > 0) {
                        loadData(integralRecord);
                    } else {
                        // An empty page after the first only shows a toast and keeps the rows
                        // already shown; an empty first page clears old rows, so records from the
                        // previous filter don't stay visible, and then shows the no-data panel.
                        if (pageNum > 1)
                            ToastUtils.showToast(this, "无更多数据");
                        else {
                            if (data.size() > 0) {
                                data.clear();
                                integralTransactionRecordAdapter.notifyDataSetChanged();
                            }
                            swipeToLoadLayout.setVisibility(View.GONE);
                            ll_remind_no_data.setVisibility(View.VISIBLE);
                        }
                    }
                }
            } else {
                // Any status other than "200" shows the server's error text and the no-network
                // panel with its retry button.
                ToastUtils.showToast(this, "" + baseModel.getErrorDesc());
                ll_no_internet.setVisibility(View.VISIBLE);
                swipeToLoadLayout.setVisibility(View.GONE);
            }
        }
        // Reached on each path above, so progress and both swipe indicators stop whatever the
        // response held.
        hideProgress();
        swipeToLoadLayout.setRefreshing(false);
        swipeToLoadLayout.setLoadingMore(false);
    }

    @Override
    public void onFail(int id) {
        // A failed request stops all indicators and shows the no-network panel, whose retry button
        // leads back to onRefresh.
        hideProgress();
        swipeToLoadLayout.setRefreshing(false);
        swipeToLoadLayout.setLoadingMore(false);
        ll_no_internet.setVisibility(View.VISIBLE);
        swipeToLoadLayout.setVisibility(View.GONE);
    }

    @Override
    public void onError(int what, Exception e) {
        // Handled the same way as onFail: indicators stop and the no-network panel replaces the
        // list.
        hideProgress();
        swipeToLoadLayout.setRefreshing(false);
        swipeToLoadLayout.setLoadingMore(false);
        ll_no_internet.setVisibility(View.VISIBLE);
        swipeToLoadLayout.setVisibility(View.GONE);
    }

    private void loadData(List<TransactionRecordInfo> integralRecord) {
        // Example: after onRefresh a 20-row page replaces data; a following onLoadMore brings page
        // 2, and its rows are added after those 20.
        if (!isRefresh) {
            data.clear();
            data.addAll(integralRecord);
            integralTransactionRecordAdapter.setData(data);
        } else {
            data.addAll(integralRecord);
            integralTransactionRecordAdapter.setData(data);
        }
    }

    @Override
    public void onLoadMore() {
        // Marks the next response as an append before raising the page number and querying.
        isRefresh = true;
        pageNum++;
        doQuery();
    }

    @Override
    public void onRefresh() {
        // Going back to page 1 with isRefresh false makes the next response replace the whole
        // list.
        isRefresh = false;
        pageNum = 1;
        doQuery();
    }

    private void setTabBar(int i) {
        // All three tabs are first set to the grey style so only the chosen one ends up
        // highlighted.
        tv_all.setBackgroundResource(R.drawable.grey_line_5);
        tv_all.setTextColor(Color.parseColor("#666666"));
        tv_collection.setBackgroundResource(R.drawable.grey_line_5);
        tv_collection.setTextColor(Color.parseColor("#666666"));
        tv_turnOut.setBackgroundResource(R.drawable.grey_line_5);
        tv_turnOut.setTextColor(Color.parseColor("#666666"));
        switch (i) {
            // Example: case 1 sends payOut "0" and payIn "1", and case 2 sends payOut "1" and
            // payIn "0".
            case 0:
                tv_all.setBackgroundResource(R.drawable.blue_5);
                tv_all.setTextColor(Color.parseColor("#ffffff"));
                outSwitch = "1";
                colectSwitch = "1";
                break;
            case 1:
                outSwitch = "0";
                colectSwitch = "1";
                tv_collection.setBackgroundResource(R.drawable.blue_5);
                tv_collection.setTextColor(Color.parseColor("#ffffff"));
                break;
            case 2:
                outSwitch = "1";
                colectSwitch = "0";
                tv_turnOut.setBackgroundResource(R.drawable.blue_5);
                tv_turnOut.setTextColor(Color.parseColor("#ffffff"));
                break;
        }
        // Re-queries from page 1 so the list matches the new filter; a value other than 0, 1 or 2
        // leaves every tab grey and reloads with the previous flags.
        onRefresh();
    }
}

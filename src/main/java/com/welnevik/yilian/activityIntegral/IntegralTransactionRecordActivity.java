/*
 * Shows a paged, pull-to-refresh list of point transaction records for the current user, filtered
 * by a date range and by income and expense switches set in a right-hand drawer. onCreate binds
 * the views, fills the range drop-down, computes startDate and endDate with setTime and calls
 * onRefresh. onRefresh and onLoadMore set pageNum and isRefresh, then call doQuery, which posts
 * the filter to HttpApi.DEAL_RECORD. The network callbacks either pass the page through loadData
 * into the shared data list shown by the adapter, or swap the list for the no-data or no-network
 * panel. Tapping a row opens IntegralTransactionRecordDetailsActivity with that record's fields.
 */
package com.welnevik.yilian.activityIntegral;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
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
import com.welnevik.yilian.adapter.IntegralTransactionRecordAdapter;
import com.welnevik.yilian.base.BaseActivity;
import com.welnevik.yilian.bean.CommonalityModel;
import com.welnevik.yilian.bean.TransactionRecordInfo;
import com.welnevik.yilian.okHttpUtils.HttpApi;
import com.welnevik.yilian.okHttpUtils.okHttpUtils;
import com.welnevik.yilian.tools.JsonParse;
import com.welnevik.yilian.tools.Utility;
import com.welnevik.yilian.utils.LogUtils;
import com.welnevik.yilian.utils.ToastUtils;
import com.welnevik.yilian.widget.IntegralXCDropDownListView;
import com.welnevik.yilian.widget.MyListView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;

/**
 * 交易记录
 */

public class IntegralTransactionRecordActivity extends BaseActivity implements NetWorkListener, OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_back)
    TextView tv_back;
    @BindView(R.id.iv_right)
    ImageView iv_right;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.mlistView)
    MyListView mListView;
    @BindView(R.id.drawer_layout)
    DrawerLayout mDrawerLayout;
    @BindView(R.id.drop_down_list_view)
    IntegralXCDropDownListView dropDownListView;//全部 最近一个月 最近三个月 最近六个月
    @BindView(R.id.tv_colectSwitch)
    TextView tv_colectSwitch;
    @BindView(R.id.tv_outSwitch)
    TextView tv_outSwitch;
    @BindView(R.id.tv_healthSwitch)
    TextView tv_healthSwitch;

    @BindView(R.id.ll_no_internet)
    LinearLayout ll_no_internet;
    @BindView(R.id.ll_remind_no_data)
    LinearLayout ll_remind_no_data;

    /**
     * 1-based page sent by doQuery; onRefresh resets it to 1 and onLoadMore increments it before
     * querying, and onSucceed uses pageNum > 1 to tell an empty load-more page from an empty first
     * page.
     */
    private int pageNum = 1;    //分页
    /**
     * Despite the name, true means the pending response is a load-more page to append and false
     * means a refresh that replaces all rows; see loadData.
     */
    private boolean isRefresh;  //是否刷新
    private IntegralTransactionRecordAdapter integralTransactionRecordAdapter;
    /**
     * Single list shared with the adapter and the row click handler, so a clicked position indexes
     * exactly what is displayed.
     */
    private List<TransactionRecordInfo> data = new ArrayList<>();

    /**
     * Year-month strings sent to the server, recomputed by setTime from the drop-down only at
     * startup and when the drawer is confirmed.
     */
    private String startDate, endDate;

    /**
     * Sent by doQuery as payIn; the matching case in onClick flips it between the two strings and
     * swaps the checkbox image to match.
     */
    private String colectSwitch = "1";  //是否选中收款     0:否   1：是
    private String outSwitch = "1";     //是否选中支出     0:否    1：是
    private String healthSwitch = "0";  //是否选中积分划转 0:否    1：是

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_integral_transaction_record);
        initView();
        // The drop-down must have its items before setTime reads its selection.
        setPopupWindows();
        // setTime must run before onRefresh so the first request already carries a date range.
        setTime();
        onRefresh();
    }

    /**
     * 设置 全部 最近一个月 最近三个月 最近六个月
     */
    private void setPopupWindows() {
        ArrayList<String> items1 = new ArrayList<>();
        items1.add("全部");
        items1.add("最近一个月");
        items1.add("最近三个月");
        items1.add("最近六个月");
        // These strings must match the ones compared in setTime exactly; any other selection falls
        // into the six-month branch there.
        dropDownListView.setItemsData(items1);
    }

    private void initView() {
        tvTitle.setText("交易记录");
        tv_back.setOnClickListener(view -> finish());
        iv_right.setImageResource(R.mipmap.icon_right_select);
        iv_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the filter drawer on the right edge, which holds the switches and the
                // confirm button handled in onClick.
                mDrawerLayout.openDrawer(Gravity.RIGHT);
            }
        });

        // The activity handles both swipe gestures itself, and each one ends in doQuery.
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);
        // The adapter is built on the same data list that loadData fills.
        integralTransactionRecordAdapter = new IntegralTransactionRecordAdapter(this, data);
        mListView.setAdapter(integralTransactionRecordAdapter);

        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(IntegralTransactionRecordActivity.this, IntegralTransactionRecordDetailsActivity.class);
                // The row position indexes directly into data; originType is passed under the key
                // ruleId, which the details screen reads back as a string.
                intent.putExtra("transferId", data.get(position).getTransferId());
                intent.putExtra("ruleId", data.get(position).getOriginType());
                intent.putExtra("payInOut", data.get(position).getPayInOut());
                intent.putExtra("quantity", data.get(position).getQuantity());
                startActivity(intent);
            }
        });
    }

    /**
     * 接口请求
     */
    private void doQuery() {
        try {
            // Builds the body on top of the common parameters from okHttpUtils.getJsonParams; the
            // page size is fixed at 20 and is sent as a string.
            JSONObject jsonParams = okHttpUtils.getJsonParams();
            jsonParams.put("userId", spUtils.getUserId());
            jsonParams.put("pageNum", pageNum);
            jsonParams.put("pageSize", "20");
            jsonParams.put("startDate", startDate);
            jsonParams.put("endDate", endDate);
            jsonParams.put("payOut", outSwitch);
            jsonParams.put("payIn", colectSwitch);
            // The answer arrives in onSucceed, onFail or onError, tagged with DEAL_RECORD_ID.
            okHttpUtils.postJson(HttpApi.DEAL_RECORD, jsonParams, HttpApi.DEAL_RECORD_ID, IntegralTransactionRecordActivity.this, this);
        } catch (Exception e) {
        }
    }

    @OnClick({R.id.tv_colectSwitch, R.id.tv_outSwitch, R.id.tv_healthSwitch, R.id.tv_sure, R.id.tv_try_again})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_colectSwitch:
                if ("1".equals(colectSwitch)) {
                    colectSwitch = "0";
                    tv_colectSwitch.setBackgroundResource(R.mipmap.icon_blue_checkbox_close);
                } else {
                    colectSwitch = "1";
                    tv_colectSwitch.setBackgroundResource(R.mipmap.icon_blue_checkbox_open);
                }

                break;
            case R.id.tv_outSwitch:
                if ("1".equals(outSwitch)) {
                    outSwitch = "0";
                    tv_outSwitch.setBackgroundResource(R.mipmap.icon_blue_checkbox_close);
                } else {
                    outSwitch = "1";
                    tv_outSwitch.setBackgroundResource(R.mipmap.icon_blue_checkbox_open);
                }

                break;
            case R.id.tv_healthSwitch:
                if ("0".equals(healthSwitch)) {
                    healthSwitch = "1";
                    tv_healthSwitch.setBackgroundResource(R.mipmap.icon_blue_checkbox_open);
                } else {
                    healthSwitch = "0";
                    tv_healthSwitch.setBackgroundResource(R.mipmap.icon_blue_checkbox_close);
                }
                break;
            case R.id.tv_sure:
                mDrawerLayout.closeDrawers();
                // The date range is read from the drop-down only here and at startup, so changing
                // the drop-down alone sends nothing until confirm.
                setTime();
                onRefresh();
                LogUtils.e("time===" + dropDownListView.getHospitalType());
                LogUtils.e("colectSwitch===" + colectSwitch);
                LogUtils.e("outSwitch===" + outSwitch);
                LogUtils.e("healthSwitch===" + healthSwitch);
                break;
            case R.id.tv_try_again:
                onRefresh();
                break;
        }
    }


    @Override
    public void onSucceed(JSONObject result, int requestCode, CommonalityModel baseModel) {
        // Restores the list first; the branches below hide it again for an empty first page or a
        // non-200 status.
        swipeToLoadLayout.setVisibility(View.VISIBLE);
        ll_remind_no_data.setVisibility(View.GONE);
        ll_no_internet.setVisibility(View.GONE);
        // If the result, model or status code is missing, nothing changes beyond the reset above
        // and only the indicators are stopped.
        if (result != null && baseModel != null && !Utility.isEmpty(baseModel.getStatusCode())) {
            if ("200".equals(baseModel.getStatusCode())) {
                switch (requestCode) {
                    case HttpApi.DEAL_RECORD_ID:
                        List<TransactionRecordInfo> transactionRecordInfoList = JsonParse.getIntegralRecord(result);
                        if (transactionRecordInfoList != null && transactionRecordInfoList.size() > 0) {
                            loadData(transactionRecordInfoList);
                        } else {
                            // An empty page after page 1 only shows a toast and keeps the current
                            // rows; an empty first page clears the list and shows the no-data
                            // panel.
                            if (pageNum > 1) {  //加载更多
                                ToastUtils.showToast(IntegralTransactionRecordActivity.this, "无更多数据");
                            } else {  //刷新
                                if (data.size() > 0) {
                                    data.clear();
                                    integralTransactionRecordAdapter.notifyDataSetChanged();
                                }
                                swipeToLoadLayout.setVisibility(View.GONE);
                                ll_remind_no_data.setVisibility(View.VISIBLE);
                                ToastUtils.showToast(IntegralTransactionRecordActivity.this, "暂无数据");
                            }
                        }
                        break;

                }
            } else {
                // Any non-200 status shows the server's error text together with the panel used
                // for network failure.
                ToastUtils.showToast(this, "" + baseModel.getErrorDesc());
                ll_no_internet.setVisibility(View.VISIBLE);
                swipeToLoadLayout.setVisibility(View.GONE);
            }
        }
        // Runs on every path through onSucceed, so the swipe indicators are stopped whatever the
        // response held.
        hideProgress();
        swipeToLoadLayout.setRefreshing(false);
        swipeToLoadLayout.setLoadingMore(false);
    }

    /**
     * 接口请求失败
     **/
    @Override
    public void onFail(int requestCode) {
        // Stops both indicators and replaces the list with the no-network panel, whose retry
        // button calls onRefresh.
        hideProgress();
        swipeToLoadLayout.setRefreshing(false);
        swipeToLoadLayout.setLoadingMore(false);
        ll_no_internet.setVisibility(View.VISIBLE);
        swipeToLoadLayout.setVisibility(View.GONE);
    }

    /**
     * 接口异常
     **/
    @Override
    public void onError(int requestCode, Exception e) {
        // Handled exactly like onFail.
        hideProgress();
        swipeToLoadLayout.setRefreshing(false);
        swipeToLoadLayout.setLoadingMore(false);
        ll_no_internet.setVisibility(View.VISIBLE);
        swipeToLoadLayout.setVisibility(View.GONE);
    }


    /**
     * 加载list数据
     */
    private void loadData(List<TransactionRecordInfo> listData) {
        //设置页面数据
        if (!isRefresh) {// 刷新最新数据
            // Refresh: the new first page replaces all rows.
            data.clear();
            data.addAll(listData);
            integralTransactionRecordAdapter.setData(data);
        } else { // 加载更多
            // Load more: the page is appended after the existing rows.
            data.addAll(listData);
            integralTransactionRecordAdapter.setData(data);
        }
    }

    @Override
    public void onLoadMore() {
        // Marks the coming response as an append and asks for the next page.
        isRefresh = true;
        pageNum++;
        doQuery();
    }

    @Override
    public void onRefresh() {
        // Marks the coming response as a replacement and restarts from page 1.
        isRefresh = false;
        pageNum = 1;
        doQuery();
    }

    private void setTime() {
        // endDate is always the current year-month.
        endDate = getSearthStartTime();
        String select = dropDownListView.getHospitalType();
        if ("全部".equals(select)) { //全部
            // The first list entry uses a fixed earliest month as the start.
            startDate = "2018-01";
        } else if ("最近一个月".equals(select)) { //一个月
            // The one-month choice starts at the current month itself, because getSearthEndTime(1)
            // returns the current year-month.
            startDate = getSearthEndTime(1);
        } else if ("最近三个月".equals(select)) { //三个月
            startDate = getSearthEndTime(2);
        } else { //六个月
            // Any other selection, including one not in the list, uses getSearthEndTime(3), which
            // goes five months back.
            startDate = getSearthEndTime(3);
        }
    }

    /**
     * 获取当前年月
     */
    public String getSearthStartTime() {
        // Formats the current time as a four-digit year, a dash and a two-digit month.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM");
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        calendar.add(Calendar.DAY_OF_MONTH, 0);
        return format.format(calendar.getTime());
    }

    /**
     * 获取多个月份前的年月
     */
    private String getSearthEndTime(int month) {
        // Splits the current year-month and steps back whole months: argument 1 returns it
        // unchanged, 2 goes back two months and any other value goes back five; the computed
        // results are joined as plain numbers, so current month 8 with argument 2 gives the year
        // followed by -6.
        String currentTime = this.getSearthStartTime();
        String[] dates = currentTime.split("-");
        int yearStr = Integer.parseInt(dates[0]);
        int month_Str = Integer.parseInt(dates[1]);
        if (month == 1) {
            return this.getSearthStartTime();
        }
        if (month == 2) {
            // Month 3 or later stays in the same year; February wraps to December and January to
            // November of the previous year.
            if (month_Str >= 3) {
                return yearStr + "-" + (month_Str - 2);
            } else if (month_Str == 2) {
                return (yearStr - 1) + "-12";
            } else if (month_Str == 1) {
                return (yearStr - 1) + "-11";
            }
        } else {
            // Five months back: month 6 or later stays in the year, e.g. 9 gives 4; earlier months
            // wrap by adding 7, e.g. 2 gives 9 of the previous year.
            if (month_Str >= 6) {
                return yearStr + "-" + (month_Str - 5);
            } else {
                return (yearStr - 1) + "-" + (month_Str + 7);
            }
        }
        // Reached only for argument 2 with a month outside 1 to 12, which the yyyy-MM format does
        // not produce.
        return "";
    }
}

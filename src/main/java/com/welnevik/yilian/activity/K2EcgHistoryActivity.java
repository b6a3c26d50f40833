/*
 * Shows the user's K2 ECG reports as a paged list loaded from the server, optionally limited to a
 * chosen time range. onCreate wires the adapter and swipe listeners through initView, then getData
 * posts a request whose offset is pageNum * limit, and the NetWorkListener callbacks fill or roll
 * back the list. pageNum and isRefresh are shared by every path: refresh and new ranges reset to
 * page 0 and replace the list, while load-more advances a page and appends. A range comes either
 * from the time picker's result or from a new intent, and tapping a row opens a detail screen
 * chosen by the report's ecgType.
 */
package com.welnevik.yilian.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.welnevik.yilian.Interface.NetWorkListener;
import com.welnevik.yilian.R;
import com.welnevik.yilian.adapter.K2EcgHistoryRecorListAdapter;
import com.welnevik.yilian.base.BaseActivity;
import com.welnevik.yilian.bean.CommonalityModel;
import com.welnevik.yilian.deviceManager.model.K2EcgReport;
import com.welnevik.yilian.okHttpUtils.HttpApi;
import com.welnevik.yilian.okHttpUtils.okHttpUtils;
import com.welnevik.yilian.tools.JsonUtilComm;
import com.welnevik.yilian.tools.Utility;
import com.welnevik.yilian.utils.LogUtils;
import com.welnevik.yilian.utils.ToastUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * k2心电历史
 */
public class K2EcgHistoryActivity extends BaseActivity implements OnRefreshListener,
        OnLoadMoreListener, NetWorkListener {
    /**
     * Set to this in onCreate and used as the Context for the adapter and for the time-picker
     * intent.
     */
    public Activity mContext;
    @BindView(R.id.iv_right)
    ImageView iv_right;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.swipe_target)
    ListView recylerView;
    K2EcgHistoryRecorListAdapter adapter;
    /**
     * Backing list shared with the adapter: cleared on refresh and appended on load-more, and the
     * item-click handler reads it by row position.
     */
    ArrayList<K2EcgReport> listdata = new ArrayList<>();
    @BindView(R.id.ll_no_internet)
    LinearLayout ll_no_internet;
    @BindView(R.id.ll_time)
    LinearLayout ll_time;
    @BindView(R.id.tv_try_again)
    TextView tv_try_again;
    @BindView(R.id.ll_data)
    SwipeToLoadLayout ll_data;
    @BindView(R.id.ll_no_data)
    LinearLayout ll_no_data;
    /**
     * True when the pending response should replace the list and false for load-more; the failure
     * paths also use it to decide whether pageNum must be stepped back.
     */
    private boolean isRefresh;
    /**
     * Zero-based page index, turned into the request offset; with limit 20, page 2 asks for rows
     * from offset 40.
     */
    private int pageNum = 0;
    private int limit = 20;
    /**
     * Both stay null until a range is picked or arrives with an intent, and getData sends the
     * range only when startTime is non-null.
     */
    String startTime;
    String endTime;

    private Date startDate;
    private Date endDate;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ecg_ppt_history);
        tvTitle.setText("历史记录");
        iv_right.setBackgroundResource(R.mipmap.k2_date);
        mContext = this;
        ll_time.setVisibility(View.GONE);
        initView();
        // The first load replaces the list, starting from page 0.
        isRefresh = true;
        getData();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        this.setIntent(intent);
        // A new intent starts again from the first page of its time range, replacing the list.
        pageNum = 0;
        isRefresh = true;
        startTime = intent.getStringExtra("startTime");
        endTime = intent.getStringExtra("endTime");
        LogUtils.e(TAG, "startTime==" + startTime);
        LogUtils.e(TAG, "endTime==" + endTime);
        getData();
    }

    @OnClick({R.id.tv_back, R.id.tv_try_again, R.id.iv_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_try_again:
                // Retry reuses the current pageNum and isRefresh, so it repeats the request that
                // was last attempted.
                getData();
                break;
            case R.id.iv_right:
                // Request code 10086 is matched in onActivityResult together with result code
                // 10085.
                startActivityForResult(new Intent(mContext, HistorySelectionTimeActiviy.class), 10086);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request or result pair, such as leaving the picker without choosing, keeps the
        // current range and list.
        if (10086 == requestCode && 10085 == resultCode) {
            startTime = data.getStringExtra("startTime");
            endTime = data.getStringExtra("endTime");
            // The range's first page replaces the list.
            isRefresh = true;
            pageNum = 0;
            SetTime();
        }
    }

    //设置查看数据时间段
    private void SetTime() {
        showProgress();
        try {
            JSONObject jsonParams = okHttpUtils.getJsonParams();
            jsonParams.put("userId", spUtils.getUserId());
            jsonParams.put("startTime", startTime.replace("/", "-"));
            jsonParams.put("endTime", endTime);
            jsonParams.put("pageSize", limit);
            // pageNum has just been reset, so this offset is 0.
            jsonParams.put("offset", pageNum * limit);
            okHttpUtils.postJson(HttpApi.QUERY_ECGREPORT_LIST_K2, jsonParams, 100220, this, this);
        } catch (Exception e) {
        }
    }

    /**
     * Requests the page at pageNum with pageSize limit, and the answer arrives in onSucceed,
     * onFail or onError.
     */
    private void getData() {
        showProgress();
        try {
            JSONObject jsonParams = okHttpUtils.getJsonParams();
            jsonParams.put("userId", spUtils.getUserId());
            jsonParams.put("offset", pageNum * limit);
            jsonParams.put("pageSize", limit);
            // A picked range stays in force for refresh, retry and load-more.
            if (startTime != null) {
                jsonParams.put("startTime", startTime.replace("/", "-"));
                jsonParams.put("endTime", endTime);
            }
            okHttpUtils.postJson(HttpApi.QUERY_ECGREPORT_LIST_K2, jsonParams, 100220, this, this);
        } catch (Exception e) {
        }
    }

    private void initView() {
        adapter = new K2EcgHistoryRecorListAdapter(mContext, listdata);
        recylerView.setAdapter(adapter);
        recylerView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes listdata directly, which holds because the list shows exactly
                // the adapter's rows.
                K2EcgReport report = listdata.get(position);
                String ecgType = report.getEcgType();
                // Type "0" passes the whole report object to K2EcgActivity, type "1" passes only
                // its reportId to K2PTTReportActivity, and any other value does nothing.
                if (ecgType.equals("0")) {
                    Intent intent = new Intent(K2EcgHistoryActivity.this, K2EcgActivity.class);
                    intent.putExtra("ECGreport", report);
                    startActivity(intent);
                } else if (ecgType.equals("1")) {
                    Intent intent = new Intent(K2EcgHistoryActivity.this, K2PTTReportActivity.class);
                    intent.putExtra("reportId", report.getReportId());
                    startActivity(intent);
                }
            }
        });
        ll_data.setOnRefreshListener(this);
        ll_data.setOnLoadMoreListener(this);
    }

    @Override
    public void onLoadMore() {
        // The page is advanced before the request; onFail, onError and a non-200 answer step it
        // back.
        isRefresh = false;
        pageNum += 1;
        getData();
    }

    @Override
    public void onRefresh() {
        isRefresh = true;
        pageNum = 0;
        getData();
    }

    @Override
    public void onSucceed(JSONObject jsonObject, int what, CommonalityModel commonalityModel) throws JSONException {
        hideProgress();
        // Both indicators are cleared whatever the answer, so the layout never stays in loading
        // state.
        ll_data.setRefreshing(false);
        ll_data.setLoadingMore(false);
        // A response without a status code is dropped silently. Non-200 responses only show a
        // toast, and a refused load-more leaves its page to be asked for again.
        if (null != jsonObject && null != commonalityModel && !Utility.isEmpty(commonalityModel.getStatusCode())) {
            if ("200".equals(commonalityModel.getStatusCode())) {
                if (100220 == what) {
                    // Each element of "data" is turned into a K2EcgReport bean through its JSON
                    // string.
                    JSONArray jsonArray = jsonObject.optJSONArray("data");
                    Log.d("jsonarray===", jsonArray.toString());
                    List<K2EcgReport> list = new ArrayList<K2EcgReport>();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        list.add(JsonUtilComm.jsonToBean(jsonArray.optJSONObject(i).toString(), K2EcgReport.class));
                    }
                    // A non-empty page shows the list, hides the no-data and no-internet views,
                    // and either replaces or appends by isRefresh.
                    if (list.size() > 0) {
                        ll_no_data.setVisibility(View.GONE);
                        ll_no_internet.setVisibility(View.GONE);
                        ll_data.setVisibility(View.VISIBLE);
                        if (isRefresh) {
                            listdata.clear();
                        }
                        listdata.addAll(list);
                        adapter.notifyDataSetChanged();
                    } else {
                        // An empty page after the first means the end was reached: a toast appears
                        // and the list is kept.
                        if (pageNum > 0) {
                            ToastUtils.showToast(this, "无更多数据");
                        } else {
                            // An empty first page swaps the list for the no-data view.
                            ll_data.setVisibility(View.GONE);
                            ll_no_data.setVisibility(View.VISIBLE);
                        }
                    }
                }
            } else {
                ToastUtils.showToast(this, commonalityModel.getErrorDesc() + "");
                if (!isRefresh) {
                    pageNum -= 1;
                }
            }
        }
    }

    @Override
    public void onFail(int what) {
        hideProgress();
        ll_data.setRefreshing(false);
        ll_data.setLoadingMore(false);
        // A failed load-more leaves its page to be asked for again.
        if (!isRefresh) {
            pageNum -= 1;
        }
    }

    @Override
    public void onError(int what, Exception exception) {
        hideProgress();
        ll_data.setRefreshing(false);
        ll_data.setLoadingMore(false);
        if (!isRefresh) {
            pageNum -= 1;
        }
    }
}

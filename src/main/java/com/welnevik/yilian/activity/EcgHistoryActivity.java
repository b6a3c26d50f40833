/*
 * Shows a paged, pull-to-refresh list of ECG reports fetched from the server, grouped by month
 * under sticky headers. getData posts the user id, an optional start/end time filter and an offset
 * derived from pageNum and limit. The HTTP callbacks onSucceed, onFail and onError then fill
 * listdata and switch between the data, no-data and no-network panels. Refresh and load-more only
 * change pageNum before calling getData, while onNewIntent resets paging and applies a new time
 * range. Clicking a report opens G36EcgActivity with that report as an extra.
 */
package com.welnevik.yilian.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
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
import com.welnevik.yilian.adapter.EcgHistoryRecordAdapter;
import com.welnevik.yilian.base.BaseActivity;
import com.welnevik.yilian.bean.CommonalityModel;
import com.welnevik.yilian.bean.EcgRecordGroupEntity;
import com.welnevik.yilian.deviceManager.model.EcgReport;
import com.welnevik.yilian.deviceManager.model.G36ECGModel;
import com.welnevik.yilian.greendao.GreenDaoManager;
import com.welnevik.yilian.okHttpUtils.HttpApi;
import com.welnevik.yilian.okHttpUtils.okHttpUtils;
import com.welnevik.yilian.tools.JsonUtilComm;
import com.welnevik.yilian.tools.Utility;
import com.welnevik.yilian.utils.CustomDialog;
import com.welnevik.yilian.utils.LogUtils;
import com.welnevik.yilian.utils.ToastUtils;
import com.welnevik.yilian.widget.groupedadapter.adapter.GroupedRecyclerViewAdapter;
import com.welnevik.yilian.widget.groupedadapter.holder.BaseViewHolder;
import com.welnevik.yilian.widget.groupedadapter.widget.StickyHeaderLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registers itself as the refresh, load-more and network listener, so all three kinds of callback
 * run on this instance and share its paging fields.
 */
public class EcgHistoryActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener, NetWorkListener {

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.recylerView)
    RecyclerView recylerView;
    public Activity mContext;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.ll_no_internet)
    LinearLayout ll_no_internet;
    @BindView(R.id.tv_try_again)
    TextView tv_try_again;
    @BindView(R.id.ll_data)
    LinearLayout ll_data;
    @BindView(R.id.ll_no_data)
    LinearLayout ll_no_data;

    /**
     * Zero-based page index; the request offset is pageNum * limit, and a non-empty page 0
     * replaces the list instead of appending to it.
     */
    private int pageNum = 0;
    private int limit = 10;
    private boolean isRefresh;
    /**
     * Month groups backing the adapter; the list is passed to the adapter in initView and
     * afterwards only mutated in place here.
     */
    ArrayList<EcgRecordGroupEntity> listdata = new ArrayList<EcgRecordGroupEntity>();
    EcgHistoryRecordAdapter adapter;
    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Optional time filter: it stays null until onNewIntent supplies it, and it is sent only when
     * both ends are non-empty.
     */
    String startTime;
    String endTime;
    @BindView(R.id.swipe_target)
    StickyHeaderLayout stickyLayout;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ecg_history);
        tvTitle.setText("历史记录");
        mContext = this;
        // initView must run before getData, because the response handling uses adapter and
        // swipeToLoadLayout.
        initView();
        getData();
    }

    private void initView() {
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);
        recylerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        stickyLayout.setSticky(true);
        adapter = new EcgHistoryRecordAdapter(mContext, listdata);
        adapter.setOnChildClickListener(new GroupedRecyclerViewAdapter.OnChildClickListener() {
            @Override
            public void onChildClick(GroupedRecyclerViewAdapter adapter, BaseViewHolder holder, int groupPosition, int childPosition) {
                // groupPosition and childPosition index listdata directly, so listdata must match
                // what the adapter last rendered.
                EcgReport g36ECGModel = listdata.get(groupPosition).getChildren().get(childPosition);
                Intent intent = new Intent(mContext, G36EcgActivity.class);
                intent.putExtra("ecgReport", g36ECGModel);
                startActivity(intent);
            }
        });
        adapter.setOnLongClickListener(new GroupedRecyclerViewAdapter.OnLongClickListener() {
            @Override
            public void onChildClick(GroupedRecyclerViewAdapter adapter, BaseViewHolder holder, int groupPosition, int childPosition) {
                EcgReport g36ECGModel = listdata.get(groupPosition).getChildren().get(childPosition);
            }
        });
        recylerView.setAdapter(adapter);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Back to the first page, so the next non-empty successful response replaces the old
        // groups.
        pageNum = 0;
        // A missing extra gives null, which drops the time filter from the next request.
        startTime = intent.getStringExtra("startTime");
        endTime = intent.getStringExtra("endTime");
        LogUtils.e(TAG, "startTime==" + startTime);
        LogUtils.e(TAG, "endTime==" + endTime);
        getData();
    }

    private void getData() {
        showProgress();
        try {
            JSONObject params = okHttpUtils.getJsonParams();
            params.put("userId", spUtils.getUserId());
            // Both bounds or neither: if only one is set, it is not sent.
            if (!Utility.isEmpty(startTime) && !Utility.isEmpty(endTime)){
                params.put("startTime",startTime);
                params.put("endTime",endTime);
            }
            // Example: pageNum 2 with limit 10 sends offset 20 and pageSize 10.
            params.put("offset", pageNum * limit);
            params.put("pageSize", limit);
            // This activity is both the context and the NetWorkListener, so the reply comes back
            // through onSucceed, onFail or onError with QUERY_ECGREPORT_LIST_ID as the request
            // code.
            okHttpUtils.postJson(HttpApi.QUERY_ECGREPORT_LIST, params, HttpApi.QUERY_ECGREPORT_LIST_ID, this, this);
        } catch (Exception e) {

        }

    }

    @Override
    public void onSucceed(JSONObject result, int whut, CommonalityModel responseModel) throws JSONException {
        hideProgress();
        // A missing result, model or status code ends handling here with no change to the views.
        if (result == null || responseModel == null || Utility.isEmpty(responseModel.getStatusCode()))
            return;
        if ("200".equals(responseModel.getStatusCode())) {
            if (whut == HttpApi.QUERY_ECGREPORT_LIST_ID) {
                // Each element of data is turned into an EcgReport by converting its JSON text.
                JSONArray jsonArray = result.optJSONArray("data");
                List<EcgReport> datas = new ArrayList<>();
                for (int i = 0; i < jsonArray.length(); i++) {
                    datas.add(JsonUtilComm.jsonToBean(jsonArray.optJSONObject(i).toString(),EcgReport.class));
                }
                if (datas.size() > 0) {
                    ll_no_data.setVisibility(View.GONE);
                    ll_no_internet.setVisibility(View.GONE);
                    ll_data.setVisibility(View.VISIBLE);
                    // Only the first page clears the list; later pages merge into the existing
                    // groups, so a report from the same month as the last loaded group joins that
                    // group.
                    if (pageNum == 0)
                        listdata.clear();
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM");
                    SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd");
                    for (int i = 0; i < datas.size(); i++) {
                        EcgReport entity = datas.get(i);
                        String time = sdf.format(new Date(entity.getCreateTime()));
                        String header = sdf.format(new Date(entity.getCreateTime()));
                        // The create time is formatted and then parsed back, so header and time
                        // come from the same second-precision Date; if parsing fails, both keep
                        // the full timestamp text.
                        try {
                            long ldate = entity.getCreateTime();
                            Date date = sdf.parse(sdf.format(new Date(ldate)));
                            // header is year-month and time is year-month-day, so reports from any
                            // days of one month share a header.
                            header = sdf2.format(date);
                            time = sdf1.format(date);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                        int isCancle = -1;
                        // Linear search for a group with this header; if several matched, the last
                        // index would win.
                        for (int j = 0; j < listdata.size(); j++) {
                            if (header.equals(listdata.get(j).getHeader())) {
                                isCancle = j;
                            }
                        }
                        // An existing group keeps the time of its first report, since only a new
                        // group sets time.
                        if (isCancle != -1) {
                            ArrayList<EcgReport> oldChildren = listdata.get(isCancle).getChildren();
                            oldChildren.add(entity);
                            listdata.get(isCancle).setChildren(oldChildren);
                        } else {
                            EcgRecordGroupEntity ecgRecordGroupEntity = new EcgRecordGroupEntity();
                            ecgRecordGroupEntity.setHeader(header);
                            ecgRecordGroupEntity.setTime(time);
                            ArrayList<EcgReport> children = new ArrayList<>();
                            children.add(entity);
                            ecgRecordGroupEntity.setChildren(children);
                            listdata.add(ecgRecordGroupEntity);
                        }
                    }
                    LogUtils.e("心电分组个数：" + listdata.size());
                    // Redraws all groups once the whole page has been merged.
                    adapter.notifyDataChanged();
                } else {
                    // An empty first page shows the no-data panel; an empty later page leaves the
                    // list as it is and only shows a toast.
                    if (pageNum == 0) {
                        ll_no_data.setVisibility(View.VISIBLE);
                        ll_no_internet.setVisibility(View.GONE);
                        ll_data.setVisibility(View.GONE);
                    } else {
                        ToastUtils.showToast(mContext, "没有更多了");
                    }
                }
                // Both spinners are stopped after a successful 100210 reply, and also on failure.
                swipeToLoadLayout.setRefreshing(false);
                swipeToLoadLayout.setLoadingMore(false);
            }
        }else {
            // A non-200 reply only shows the server's error text; concatenating with an empty
            // string makes a null description show as the text null.
            ToastUtils.showToast(this, responseModel.getErrorDesc() + "");
        }
    }

    @Override
    public void onFail(int what) {
        // A network failure hides the list and shows the retry panel; onError below does the same.
        hideProgress();
        swipeToLoadLayout.setRefreshing(false);
        swipeToLoadLayout.setLoadingMore(false);
        ll_no_data.setVisibility(View.GONE);
        ll_no_internet.setVisibility(View.VISIBLE);
        ll_data.setVisibility(View.GONE);

    }

    @Override
    public void onError(int what, Exception e) {
        hideProgress();
        swipeToLoadLayout.setRefreshing(false);
        swipeToLoadLayout.setLoadingMore(false);
        ll_no_data.setVisibility(View.GONE);
        ll_no_internet.setVisibility(View.VISIBLE);
        ll_data.setVisibility(View.GONE);
    }

    @Override
    public void onRefresh() {
        //下拉刷新
        isRefresh = false;
        swipeToLoadLayout.setLoadMoreEnabled(true);
        pageNum = 0;
        getData();
    }

    @Override
    public void onLoadMore() {
        //上拉加载更多
        isRefresh = true;
        // The page index advances before the request, so the next offset moves forward by limit.
        pageNum += 1;
        getData();
    }

    @OnClick({R.id.tv_back, R.id.tv_try_again})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back://返回
                finish();
                break;
            case R.id.tv_try_again://重新尝试请求
                // Retries with the current pageNum and time filter, which is not necessarily the
                // first page.
                getData();
                break;
        }
    }


    /**
     * 删除历史数据对话框
     */
    private void showDeleteDialog(int groupPosition, int childPosition, G36ECGModel entity) {
        // The negative button runs the delete and then closes the dialog; the positive button only
        // closes it.
        CustomDialog.Builder dialog = new CustomDialog.Builder(this);
        dialog.setTitle("提示", 0xFF333333, 16);
        dialog.setMessage("确定删除？");
        dialog.setNegativeButton("确定", (dialog1, which) -> {
            deleteHisttoryEcg(groupPosition, childPosition, entity);
            dialog1.cancel();
        });
        dialog.setPositiveButton("取消", (dialog12, which) -> dialog12.cancel());
        dialog.setMsgStyle(0xFF333333, 14, 1.2f);
        CustomDialog customDialog = dialog.create();
        customDialog.show();
    }


    private void deleteHisttoryEcg(int groupPosition, int childPosition, G36ECGModel entity) {
        // Deletes the entity from the local GreenDao store, removes the row from the adapter, then
        // reloads from the server with the current pageNum.
        GreenDaoManager.getInstance().getmDaoSession().getG36ECGModelDao().delete(entity);
        adapter.notifyChildRemoved(groupPosition, childPosition);
        getData();
    }
}

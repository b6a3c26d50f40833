/*
 * Shows the health checkup reports for the stored user id as a list grouped under month headers,
 * with pull-to-refresh and paged load-more. Every load path sets pageNum and calls getData. These
 * paths are onResume while the host's pageIndex is 1, becoming visible, the retry tap, refresh,
 * load-more, and returning from a detail screen with a refresh flag. getData posts the user id,
 * the host's static search key and date range, the page and the limit to the checkup list
 * endpoint. The reply lands in onSucceed, onFail or onError, which stop the swipe indicators and
 * switch between the data, no-data and no-network panels. On success, the rows are merged into
 * listdata by month and a new adapter is set. Views are bound in onCreateView, before any of these
 * can run.
 */
package com.welnevik.yilian.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.welnevik.yilian.Interface.NetWorkListener;
import com.welnevik.yilian.R;
import com.welnevik.yilian.activity.AddInspectActivity;
import com.welnevik.yilian.activity.InspectReportListActivity;
import com.welnevik.yilian.activityDiagnosis.ReportDetailsActivity;
import com.welnevik.yilian.adapter.InspectReportOrdinaryAdapter;
import com.welnevik.yilian.base.BaseActivity;
import com.welnevik.yilian.bean.CommonalityModel;
import com.welnevik.yilian.bean.InspectReportInfoGroupEntity;
import com.welnevik.yilian.bean.InspectReportsInfo;
import com.welnevik.yilian.okHttpUtils.HttpApi;
import com.welnevik.yilian.okHttpUtils.okHttpUtils;
import com.welnevik.yilian.tools.JsonParse;
import com.welnevik.yilian.tools.Utility;
import com.welnevik.yilian.utils.StringUtils;
import com.welnevik.yilian.utils.ToastUtils;
import com.welnevik.yilian.widget.groupedadapter.adapter.GroupedRecyclerViewAdapter;
import com.welnevik.yilian.widget.groupedadapter.holder.BaseViewHolder;
import com.welnevik.yilian.widget.groupedadapter.widget.StickyHeaderLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own network and swipe listener, so the swipe layout callbacks and the okHttpUtils
 * replies all arrive on this instance.
 */
public class InspectReportNormalFragment extends Fragment implements NetWorkListener, OnRefreshListener, OnLoadMoreListener {
    /**
     * The host, set in onCreateView: InspectReportListActivity or InspectResultActivity.
     */
    public Activity mContext;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.recylerView)
    RecyclerView recylerView;
    @BindView(R.id.ll_no_internet)
    LinearLayout ll_no_internet;
    @BindView(R.id.tv_try_again)
    TextView tv_try_again;
    @BindView(R.id.ll_data)
    LinearLayout ll_data;
    @BindView(R.id.ll_no_data)
    LinearLayout ll_no_data;
    @BindView(R.id.tv_addCase)
    TextView tv_addCase;
    /**
     * Month groups, kept in the order their first row arrived. The list is cleared only when page
     * 1 succeeds with rows, so later pages append into existing months or add new ones.
     */
    private ArrayList<InspectReportInfoGroupEntity> listdata = new ArrayList<InspectReportInfoGroupEntity>();
    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
    // 页数
    private int pageNum = 1;
    //页面大小
    private int limit = 20;
    private InspectReportOrdinaryAdapter reportOrdinaryAdapter;
    @BindView(R.id.swipe_target)
    StickyHeaderLayout stickyLayout;
    /**
     * Static, so one value is shared by every instance of this fragment. onCreateView and the
     * add-case tap set it to true, and onActivityResult overwrites it with the detail screen's
     * result.
     */
    public static boolean isRefresh;
    /**
     * Guards setUserVisibleHint, which can be called before onCreateView has bound the views and
     * built the adapter. Without this check, getData's callbacks would work on unbound views.
     */
    boolean initFinish = false;
    Intent intent = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_inspect_report_ordinary, container, false);
        mContext = getActivity();
        // Binding must come before initView, which uses the bound swipe layout, recycler view and
        // sticky layout.
        ButterKnife.bind(this, view);
        initView();
        isRefresh = true;
        return view;
    }

    private void initView() {
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);
        recylerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        stickyLayout.setSticky(true);
        // The adapter is given the same listdata instance that onSucceed fills.
        reportOrdinaryAdapter = new InspectReportOrdinaryAdapter(mContext, listdata, InspectReportListActivity.searchKey);
        reportOrdinaryAdapter.setOnChildClickListener(new GroupedRecyclerViewAdapter.OnChildClickListener() {
            @Override
            public void onChildClick(GroupedRecyclerViewAdapter adapter, BaseViewHolder holder, int groupPosition, int childPosition) {
                // groupPosition and childPosition index listdata and the group's children
                // directly. This lines up only while the adapter shows this same listdata.
                ArrayList<InspectReportsInfo> reportsInfos = listdata.get(groupPosition).getChildren();
                InspectReportsInfo reportsInfo = reportsInfos.get(childPosition);
                Intent intent = new Intent(mContext, ReportDetailsActivity.class);
                intent.putExtra("data", reportsInfo);
                // Request code 101 is matched in onActivityResult, which reloads when the detail
                // screen reports a change.
                startActivityForResult(intent, 101);
            }
        });

        recylerView.setAdapter(reportOrdinaryAdapter);
        initFinish = true;

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads only when the host's current page is this one (pageIndex 1). It restarts at page
        // 1 so that onSucceed rebuilds the groups from scratch.
        if (InspectReportListActivity.pageIndex == 1) {
            pageNum = 1;
            getData();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The pager shows this page before the host's onPageSelected moves pageIndex, so a swipe
        // to it loads here without waiting for pageIndex.
        if (isVisibleToUser && initFinish) {
            pageNum = 1;
            getData();
        }
    }

    @OnClick({R.id.tv_try_again, R.id.tv_addCase})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_try_again:
                pageNum = 1;
                getData();
                break;
            case R.id.tv_addCase:
                // The add screen opens only when a network connection is detected. When mContext
                // is null the check is skipped and the screen opens anyway.
                if (mContext != null && !StringUtils.isNetworkConnected(mContext)) {
                    ToastUtils.showToast(mContext, "未检测到网络连接");
                    return;
                }
                isRefresh = true;
                intent = new Intent(getActivity(), AddInspectActivity.class);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onRefresh() {
        swipeToLoadLayout.setLoadMoreEnabled(true);
        // Resetting to page 1 makes onSucceed clear listdata before regrouping, so a refresh
        // replaces the list instead of appending to it.
        pageNum = 1;
        getData();
    }

    @Override
    public void onLoadMore() {
        // pageNum advances before the request is sent. onSucceed tells a load-more from a refresh
        // by pageNum not being 1.
        pageNum = pageNum + 1;
        getData();
    }

    @Override
    public void onSucceed(JSONObject result, int what, CommonalityModel baseModel) throws JSONException {
        // hideProgress is called only when the host is InspectReportListActivity. Under any other
        // host, nothing is hidden here.
        if (getActivity() != null && getActivity() instanceof InspectReportListActivity) {
            ((InspectReportListActivity) getActivity()).hideProgress();
        }
        // A null result, a null model or an empty status code skips every panel change, but the
        // swipe indicators at the end are still reset.
        if (result != null && baseModel != null && !Utility.isEmpty(baseModel.getStatusCode())) {
            // The status code is compared as the string "200". Any other non-empty code shows the
            // server's error text, then the no-data panel with the add button.
            if ("200".equals(baseModel.getStatusCode())) {
                switch (what) {
                    case HttpApi.GET_HEALTH_CHECKUP_LIST_ID:
                        List<InspectReportsInfo> listMData = JsonParse.getInspectReportList(result);
                        if (listMData != null && listMData.size() > 0) {
                            ll_no_data.setVisibility(View.GONE);
                            ll_no_internet.setVisibility(View.GONE);
                            ll_data.setVisibility(View.VISIBLE);
                            tv_addCase.setVisibility(View.GONE);
                            // The host's static iv_right view is shown while rows exist. The
                            // empty, error and failure paths set it to INVISIBLE.
                            InspectReportListActivity.iv_right.setVisibility(View.VISIBLE);
                            // Only a first page replaces earlier groups. Page 2 rows from a month
                            // already shown are appended to that month's children.
                            if (pageNum == 1) {
                                listdata.clear();
                            }

                            //按月份分组
                            for (int i = 0; i < listMData.size(); i++) {
                                InspectReportsInfo groupEntity = listMData.get(i);
                                // haschild and str start as the raw date text, so if parsing fails
                                // the unparsed text becomes both the header and the time.
                                String haschild = groupEntity.getCheckUpDate();
                                String str = groupEntity.getCheckUpDate();
                                try {
                                    String time = groupEntity.getCheckUpDate();
                                    // parse reads from the start of the string and ignores any
                                    // trailing text, such as a time of day. Reformatting keeps the
                                    // yyyy-MM part as the header and pads a single-digit month or
                                    // day to two digits.
                                    Date date1 = new SimpleDateFormat("yyyy-MM-dd").parse(time);
                                    haschild = new SimpleDateFormat("yyyy-MM").format(date1);
                                    str = new SimpleDateFormat("yyyy-MM-dd").format(date1);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                //遍历当前的listData是否有当前月份的数据
                                int count = -1;
                                for (int j = 0; j < listdata.size(); j++) {
                                    String header = listdata.get(j).getHeader();
                                    if (haschild.equals(header)) {
                                        count = j;
                                    }
                                }
                                // Example: rows from months A, A, B on page 1 give two groups, A
                                // with two children and B with one. Groups keep the order they
                                // were first seen, and a new group's time is the date of its first
                                // row.
                                if (count != -1) {
                                    //说明有当前月份的数据
                                    ArrayList<InspectReportsInfo> listori = listdata.get(count).getChildren();
                                    listori.add(groupEntity);
                                    listdata.get(count).setChildren(listori);
                                } else {
                                    InspectReportInfoGroupEntity newEntity = new InspectReportInfoGroupEntity();
                                    newEntity.setHeader(haschild);
                                    newEntity.setTime(str);
                                    ArrayList<InspectReportsInfo> datas = new ArrayList<InspectReportsInfo>();
                                    datas.add(groupEntity);
                                    newEntity.setChildren(datas);
                                    listdata.add(newEntity);
                                }
                            }
                            // A new adapter over the same listdata replaces the old one, and it
                            // takes the search key as it stands at that moment.
                            reportOrdinaryAdapter = new InspectReportOrdinaryAdapter(mContext, listdata, InspectReportListActivity.searchKey);
                            recylerView.setAdapter(reportOrdinaryAdapter);
                        } else {
                            // An empty page 1 shows the no-data panel, and the add button is
                            // hidden while a start-time filter is set. An empty later page only
                            // shows a toast and leaves the list unchanged.
                            if (pageNum == 1) {
                                ll_no_data.setVisibility(View.VISIBLE);
                                ll_no_internet.setVisibility(View.GONE);
                                ll_data.setVisibility(View.GONE);
                                if (!Utility.isEmpty(InspectReportListActivity.startTime)) {
                                    tv_addCase.setVisibility(View.GONE);
                                } else {
                                    tv_addCase.setVisibility(View.VISIBLE);
                                }
                                InspectReportListActivity.iv_right.setVisibility(View.INVISIBLE);
                            } else {
                                ToastUtils.showToast(mContext, "没有更多了");
                            }
                        }
                        break;
                }
            } else {
                ToastUtils.showToast(mContext, "" + baseModel.getErrorDesc());
                switch (what) {
                    case HttpApi.GET_HEALTH_CHECKUP_LIST_ID:
                        ll_no_data.setVisibility(View.VISIBLE);
                        ll_no_internet.setVisibility(View.GONE);
                        ll_data.setVisibility(View.GONE);
                        tv_addCase.setVisibility(View.VISIBLE);
                        InspectReportListActivity.iv_right.setVisibility(View.INVISIBLE);
                        break;
                }
            }
        }
        // Reached on every onSucceed path, so the refresh and load-more spinners stop even when
        // the response is ignored.
        swipeToLoadLayout.setRefreshing(false);
        swipeToLoadLayout.setLoadingMore(false);
    }

    @Override
    public void onFail(int what) {
        if (getActivity() != null && getActivity() instanceof InspectReportListActivity) {
            ((InspectReportListActivity) getActivity()).hideProgress();
        }
        swipeToLoadLayout.setRefreshing(false);
        swipeToLoadLayout.setLoadingMore(false);
        // onFail and onError end the same way: only the no-internet panel and its retry button are
        // shown, whatever page was being loaded.
        ll_no_internet.setVisibility(View.VISIBLE);
        ll_data.setVisibility(View.GONE);
        ll_no_data.setVisibility(View.GONE);
        tv_addCase.setVisibility(View.GONE);
        InspectReportListActivity.iv_right.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onError(int what, Exception e) {
        if (getActivity() != null && getActivity() instanceof InspectReportListActivity) {
            ((InspectReportListActivity) getActivity()).hideProgress();
        }
        swipeToLoadLayout.setRefreshing(false);
        swipeToLoadLayout.setLoadingMore(false);
        ll_no_internet.setVisibility(View.VISIBLE);
        ll_data.setVisibility(View.GONE);
        ll_no_data.setVisibility(View.GONE);
        tv_addCase.setVisibility(View.GONE);
        InspectReportListActivity.iv_right.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 101:
                //体检报告详情页返回
                if (resultCode == Activity.RESULT_OK && data != null && InspectReportListActivity.pageIndex == 1) {
                    isRefresh = data.getBooleanExtra("isRefresh", false);
                    if (isRefresh) {
                        isRefresh = false;
                        pageNum = 1;
                        getData();
                    }
                }
                break;
            default:
                break;
        }
    }

    private void getData() {
        //请求数据
        try {
            // The search key and date range come from the host's static fields, so every instance
            // sends the same filter. Any exception while building or posting the request is
            // printed and swallowed.
            JSONObject jsonParams = okHttpUtils.getJsonParams();
            jsonParams.put("userId", BaseActivity.spUtils.getUserId());
            jsonParams.put("queryValue", InspectReportListActivity.searchKey);
            jsonParams.put("startTime", InspectReportListActivity.startTime);
            jsonParams.put("endTime", InspectReportListActivity.endTime);
            // page and limit are sent as strings. With limit 20, load-more requests pageNum 2,
            // then 3, and so on.
            jsonParams.put("page", pageNum + "");
            jsonParams.put("limit", limit + "");
            okHttpUtils.postJsonRichText(HttpApi.GET_HEALTH_CHECKUP_LIST, jsonParams
                    , HttpApi.GET_HEALTH_CHECKUP_LIST_ID, this, mContext);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}

/*
 * Shows a paged list of case reports for the search criteria passed in the host activity's intent,
 * grouped under sticky headers. initView wires the adapter over listdata and loads at once when
 * index is 1; otherwise setUserVisibleHint starts the first load when the page becomes visible
 * with no groups. getData posts the filter with pageNum and limit, and the reply arrives in
 * onSucceed, onFail or onError. Those callbacks hide the host's progress, switch between the data,
 * no-data and no-network panels, and stop the swipe layout's indicators. Refresh and retry reset
 * pageNum to 1 so a non-empty reply replaces listdata; load-more increments it so the reply is
 * appended.
 */
package com.welnevik.yilian.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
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
import com.welnevik.yilian.activityDiagnosis.CaseSearchResultActivity;
import com.welnevik.yilian.activityDiagnosis.ReportDetailsActivity;
import com.welnevik.yilian.adapter.CaseSearchResultOrdinaryAdapter;
import com.welnevik.yilian.base.BaseActivity;
import com.welnevik.yilian.bean.CaseReportInfo;
import com.welnevik.yilian.bean.CaseReportInfoGroupEntity;
import com.welnevik.yilian.bean.CommonalityModel;
import com.welnevik.yilian.okHttpUtils.HttpApi;
import com.welnevik.yilian.okHttpUtils.okHttpUtils;
import com.welnevik.yilian.tools.JsonParse;
import com.welnevik.yilian.tools.Utility;
import com.welnevik.yilian.utils.LogUtils;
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
 * Implements NetWorkListener so getData can pass this fragment to okHttpUtils as the callback for
 * the list request.
 */
public class CaseSearchResultOrdinaryFragment extends Fragment implements NetWorkListener, OnRefreshListener, OnLoadMoreListener {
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
    @BindView(R.id.swipe_target)
    StickyHeaderLayout stickyLayout;
    private String TAG = getClass().getName();

    public Activity mContext;
    CaseSearchResultOrdinaryAdapter caseListAdapter;
    /**
     * Groups shown by the adapter, passed to it in initView and then changed in place by
     * onSucceed, with notifyDataSetChanged after each change; the child click handler indexes into
     * it by group and child position.
     */
    ArrayList<CaseReportInfoGroupEntity> listdata = new ArrayList<>();
    /**
     * startTime and endTime come from the intent; only when both are non-empty does getData send a
     * date range and onSucceed build one range group instead of monthly groups.
     */
    String startTime = "";
    String endTime = "";
    String type = "";
    String searchKey = "";
    /**
     * Intent extra defaulting to 0; the value 1 makes initView load immediately instead of waiting
     * for setUserVisibleHint.
     */
    int index = 0;
    private boolean isRefresh;
    /**
     * pageNum is the 1-based page sent as "page", and limit is the page size sent as "limit".
     */
    private int pageNum = 1, limit = 20;
    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
    SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    /**
     * Set only at the end of initView, so setUserVisibleHint cannot call getData before the bound
     * views and the adapter exist.
     */
    boolean initFinish = false;
    Intent intent = null;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootview = inflater.inflate(R.layout.fragment_case_search_result_ordinary, container, false);
        // mContext must be set before initView, which reads the extras through the host activity's
        // intent.
        mContext = getActivity();
        ButterKnife.bind(this, rootview);
        initView();
        return rootview;
    }

    private void initView() {
        // Extras are read from the activity's intent, not from fragment arguments; a missing
        // string extra leaves the field null.
        startTime = mContext.getIntent().getStringExtra("startTime");
        endTime = mContext.getIntent().getStringExtra("endTime");
        type = mContext.getIntent().getStringExtra("type");
        index = mContext.getIntent().getIntExtra("index", 0);
        searchKey = mContext.getIntent().getStringExtra("searchKey");

        LogUtils.e(TAG, "startTime==" + startTime);
        LogUtils.e(TAG, "endTime==" + endTime);
        LogUtils.e(TAG, "type==" + type);
        LogUtils.e(TAG, "searchKey==" + searchKey);

        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);
        // A time search drops the keyword, so neither the request nor the adapter receives it.
        if ("time".equals(type))
            searchKey = "";
        recylerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        caseListAdapter = new CaseSearchResultOrdinaryAdapter(mContext, listdata, true, searchKey);
        stickyLayout.setSticky(true);
        // Looks up the tapped report by group and child position in listdata and opens
        // ReportDetailsActivity with it as the "data" extra, which needs CaseReportInfo to be
        // Serializable or Parcelable.
        caseListAdapter.setOnChildClickListener(new GroupedRecyclerViewAdapter.OnChildClickListener() {
            @Override
            public void onChildClick(GroupedRecyclerViewAdapter groupedAdapter, BaseViewHolder holder, int groupPosition, int childPosition) {
                CaseReportInfo caseReportInfo = listdata.get(groupPosition).getChildren().get(childPosition);
                Intent intent = new Intent(mContext, ReportDetailsActivity.class);
                intent.putExtra("data",caseReportInfo);
                startActivity(intent);
            }
        });
        recylerView.setAdapter(caseListAdapter);
        initFinish = true;
        if (index == 1)
            getData();
    }

    /**
     * Fragment出现在Activity中时
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Loads only when the page is visible, the views are ready and no groups are held yet, so
        // returning to a filled page does not fetch again.
        if (isVisibleToUser)    // 加载数据
            if (initFinish && (listdata == null || listdata.size() == 0))
                getData();
    }

    private void getData() {
        // Progress is shown only when the host is CaseSearchResultActivity; every callback hides
        // it under the same check.
        if (getActivity() != null && getActivity() instanceof CaseSearchResultActivity) {
            CaseSearchResultActivity caseSearchResultActivity = (CaseSearchResultActivity) getActivity();
            caseSearchResultActivity.showProgress();
        }
        try {
            JSONObject params = okHttpUtils.getJsonParams();
            // The same user id is sent as both userId and loginUserId, with tag "self".
            params.put("userId", BaseActivity.spUtils.getUserId());
            params.put("tag", "self");
            params.put("loginUserId", BaseActivity.spUtils.getUserId());
            // The date filter with queryType "6" is sent only when both bounds are present;
            // otherwise no date criteria go out.
            if (!Utility.isEmpty(startTime) && !Utility.isEmpty(endTime)) {
                params.put("queryType", "6");
                params.put("queryStartDate", startTime);
                params.put("queryEndDate", endTime);
            }

            params.put("page", pageNum);
            params.put("limit", limit);
            if (!Utility.isEmpty(searchKey))
                params.put("keyword", searchKey);

            // The reply comes back to onSucceed, onFail or onError with CASE_REPORT_LIST_ID as the
            // request code.
            okHttpUtils.postJsonRichText(HttpApi.CASE_REPORT_LIST, params, HttpApi.CASE_REPORT_LIST_ID, this, mContext);
        } catch (Exception e) {

        }
    }

    @OnClick({R.id.tv_try_again})
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.tv_try_again) {
            // Starting again from page 1 makes a non-empty reply clear the old groups in
            // onSucceed.
            pageNum = 1;
            getData();
        }

    }

    @Override
    public void onRefresh() {
        isRefresh = false;
        pageNum = 1;
        getData();
    }

    @Override
    public void onLoadMore() {
        isRefresh = true;
        // pageNum is raised before the request; onSucceed reads it to choose append over clear and
        // toast over the no-data panel.
        pageNum++;
        getData();
    }

    @Override
    public void onSucceed(JSONObject jsonObject, int requestCode, CommonalityModel commonalityModel) throws JSONException {
        if (getActivity() != null && getActivity() instanceof CaseSearchResultActivity) {
            CaseSearchResultActivity caseSearchResultActivity = (CaseSearchResultActivity) getActivity();
            caseSearchResultActivity.hideProgress();
        }
        // A reply is handled only when the JSON, the model and a status code are all present;
        // otherwise only the indicators at the end are stopped.
        if (jsonObject != null && commonalityModel != null && !Utility.isEmpty(commonalityModel.getStatusCode())) {
            String statusCode = commonalityModel.getStatusCode();
            if ("200".equals(statusCode)) {
                //region 成功时逻辑处理
                if (requestCode == HttpApi.CASE_REPORT_LIST_ID) {
                    List<CaseReportInfo> list = JsonParse.getCaseReportList(jsonObject);
                    if (list != null && list.size() > 0) {
                        ll_no_data.setVisibility(View.GONE);
                        ll_no_internet.setVisibility(View.GONE);
                        ll_data.setVisibility(View.VISIBLE);
                        // The list is cleared only here, after a non-empty first page arrives.
                        if (pageNum == 1)
                            listdata.clear();
                        // In date-range mode the whole page becomes one new group whose header and
                        // time are the two bounds cut from "yyyy-MM-dd HH:mm:ss" to "yyyy-MM-dd";
                        // if parsing fails, the raw strings are kept. Each later page adds another
                        // group with the same header.
                        if (!Utility.isEmpty(startTime) && !Utility.isEmpty(endTime)) {
                            CaseReportInfoGroupEntity groupEntity = new CaseReportInfoGroupEntity();
                            SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat("yyyy-MM-dd");
                            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                            String starttime = startTime;
                            String endtime = endTime;
                            try {
                                starttime = simpleDateFormat1.format(simpleDateFormat.parse(startTime));
                                endtime = simpleDateFormat1.format(simpleDateFormat.parse(endTime));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            groupEntity.setHeader(starttime + "至" + endtime);
                            groupEntity.setTime(starttime + "至" + endtime);
                            ArrayList<CaseReportInfo> cList = new ArrayList<>();
                            cList.addAll(list);
                            groupEntity.setChildren(cList);
                            listdata.add(groupEntity);
                        } else {
                            // Otherwise reports are grouped by month: each date is parsed as
                            // "yyyy-MM-dd HH:mm", the header becomes "yyyy-MM" and caseReportDate
                            // becomes "yyyy-MM-dd"; if parsing fails, both keep the raw date
                            // string.
                            String caseReportDate = "";
                            for (int i = 0; i < list.size(); i++) {
                                CaseReportInfo caseReportInfo = list.get(i);
                                caseReportDate = caseReportInfo.getCaseReportDate();
                                String headTime = caseReportInfo.getCaseReportDate();
                                try {
                                    String startTime = caseReportInfo.getCaseReportDate();
                                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                                    Date date = simpleDateFormat.parse(startTime);
                                    SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat("yyyy-MM");
                                    headTime = simpleDateFormat1.format(date);
                                    SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("yyyy-MM-dd");
                                    caseReportDate = simpleDateFormat2.format(date);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                // This local index hides the field. It ends at the last group
                                // whose header equals headTime, or stays -1, so a month that spans
                                // pages joins its existing group instead of getting a second
                                // header.
                                int index = -1;
                                for (int j = 0; j < listdata.size(); j++) {
                                    CaseReportInfoGroupEntity caseReportInfoGroupEntity = listdata.get(j);
                                    if (headTime.equals(caseReportInfoGroupEntity.getHeader()))
                                        index = j;
                                }
                                if (index != -1) {
                                    CaseReportInfoGroupEntity caseReportInfoGroupEntity = listdata.get(index);
                                    ArrayList<CaseReportInfo> cList = caseReportInfoGroupEntity.getChildren();
                                    cList.add(caseReportInfo);
                                    listdata.get(index).setChildren(cList);
                                } else {
                                    // A new month group takes its time from the first report
                                    // placed in it.
                                    CaseReportInfoGroupEntity groupEntity = new CaseReportInfoGroupEntity();
                                    groupEntity.setHeader(headTime);
                                    groupEntity.setTime(caseReportDate);
                                    ArrayList<CaseReportInfo> cList = new ArrayList<>();
                                    cList.add(caseReportInfo);
                                    groupEntity.setChildren(cList);
                                    listdata.add(groupEntity);
                                }
                            }

                        }
                        caseListAdapter.notifyDataSetChanged();

                    } else {
                        // An empty first page shows the no-data panel; an empty later page only
                        // shows a toast and keeps the groups on screen.
                        if (pageNum == 1) {
                            ll_no_data.setVisibility(View.VISIBLE);
                            ll_no_internet.setVisibility(View.GONE);
                            ll_data.setVisibility(View.GONE);
                        } else {
                            ToastUtils.showToast(mContext, "没有更多了");
                        }
                    }
                }
                //endregion
            } else {
                ToastUtils.showToast(mContext, "" + commonalityModel.getErrorDesc());
                // A non-200 status on the list request also switches to the no-data panel, after
                // the server's error description is shown.
                if (requestCode == HttpApi.CASE_REPORT_LIST_ID) {
                    ll_no_data.setVisibility(View.VISIBLE);
                    ll_no_internet.setVisibility(View.GONE);
                    ll_data.setVisibility(View.GONE);
                }
            }
        }
        // Both indicators are stopped whichever branch ran, so a pull or load-more gesture never
        // stays spinning.
        swipeToLoadLayout.setRefreshing(false);
        swipeToLoadLayout.setLoadingMore(false);
    }

    @Override
    public void onFail(int requestCode) {
        if (getActivity() != null && getActivity() instanceof CaseSearchResultActivity) {
            CaseSearchResultActivity caseSearchResultActivity = (CaseSearchResultActivity) getActivity();
            caseSearchResultActivity.hideProgress();
        }
        // A failed request shows the no-network panel, whose retry text calls onClick.
        ll_no_internet.setVisibility(View.VISIBLE);
        ll_data.setVisibility(View.GONE);
        ll_no_data.setVisibility(View.GONE);
        swipeToLoadLayout.setRefreshing(false);
        swipeToLoadLayout.setLoadingMore(false);
    }

    @Override
    public void onError(int requestCode, Exception e) {
        // Handled exactly as onFail; the exception itself is not used.
        if (getActivity() != null && getActivity() instanceof CaseSearchResultActivity) {
            CaseSearchResultActivity caseSearchResultActivity = (CaseSearchResultActivity) getActivity();
            caseSearchResultActivity.hideProgress();
        }
        ll_no_internet.setVisibility(View.VISIBLE);
        ll_data.setVisibility(View.GONE);
        ll_no_data.setVisibility(View.GONE);
        swipeToLoadLayout.setRefreshing(false);
        swipeToLoadLayout.setLoadingMore(false);
    }
}

/*
 * Shows a paged list of electronic medical records found by keyword or by date range, grouped
 * under sticky headers. onCreateView binds the views, and initView reads the search parameters
 * from the host activity's intent and builds the grouped adapter; it fetches page one at once, or
 * leaves that to setUserVisibleHint when the fragment becomes visible with an empty list. getData
 * posts the query using the shared pageNum and limit. The reply arrives in onSucceed, onFail or
 * onError, which regroup records into listdata and switch between the data, no-data and no-network
 * panels. Pull-to-refresh resets pageNum to 1, and load-more advances it.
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
import com.welnevik.yilian.activityDiagnosis.CaseSearchResultActivity;
import com.welnevik.yilian.activityDiagnosis.ElectronicMedicalRecordActivity;
import com.welnevik.yilian.adapter.CaseSearchResultNormalAdapter;
import com.welnevik.yilian.base.BaseActivity;
import com.welnevik.yilian.bean.CommonalityModel;
import com.welnevik.yilian.bean.ElectronicMedicalRecord;
import com.welnevik.yilian.bean.ElectronicMedicalRecordGroupEntity;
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

public class CaseSearchResultNormalFragment extends Fragment implements NetWorkListener, OnRefreshListener, OnLoadMoreListener {
    private String TAG = getClass().getName();
    public Activity mContext;
    @BindView(R.id.recylerView)
    RecyclerView recylerView;
    @BindView(R.id.ll_no_internet)
    LinearLayout ll_no_internet;
    @BindView(R.id.tv_try_again)
    TextView tv_try_again;
    @BindView(R.id.ll_data)
    LinearLayout ll_data;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.ll_no_data)
    LinearLayout ll_no_data;
    @BindView(R.id.swipe_target)
    StickyHeaderLayout stickyLayout;

    CaseSearchResultNormalAdapter caseListAdapter;
    private boolean isRefresh;
    ArrayList<ElectronicMedicalRecordGroupEntity> listdata = new ArrayList<>();
    /**
     * Search parameters copied from the launching intent in initView. A non-empty start and end
     * pair switches getData to a date-range query and onSucceed to a single range group per page.
     */
    String startTime = "", endTime = "",  type = "",searchKey = "";
    /**
     * Read from the intent key index. When it is 0, initView loads at once; otherwise the first
     * load waits for setUserVisibleHint.
     */
    int index = 0;
    /**
     * Page sent to the server. On success, page 1 rebuilds the list and higher pages append to it.
     * onRefresh resets it and onLoadMore increments it, so the third load-more after a refresh
     * asks for page 4 with limit 20.
     */
    private int pageNum = 1;
    private int limit = 20;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_case_search_result_normal, container, false);
        // Must be set before initView, which reads the intent through it.
        mContext = getActivity();
        ButterKnife.bind(this, view);
        initView();
        return view;
    }


    private void initView() {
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
        // In time mode the keyword is dropped before the adapter is built, so the adapter gets an
        // empty key and getData sends no keyword.
        if ("time".equals(type)) {
            searchKey = "";
        }
        recylerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        caseListAdapter = new CaseSearchResultNormalAdapter(mContext, listdata, true, searchKey);
        stickyLayout.setSticky(true);
        caseListAdapter.setOnChildClickListener(new GroupedRecyclerViewAdapter.OnChildClickListener() {
            @Override
            public void onChildClick(GroupedRecyclerViewAdapter adapter, BaseViewHolder holder, int groupPosition, int childPosition) {
                // groupPosition and childPosition index listdata directly. This works because the
                // adapter was built with this same list object, which is only cleared and
                // refilled, never reassigned.
                ElectronicMedicalRecord model = listdata.get(groupPosition).getChildren().get(childPosition);
                Intent intent = new Intent(mContext, ElectronicMedicalRecordActivity.class);
                intent.putExtra("data", model);
                startActivity(intent);
            }
        });
        recylerView.setAdapter(caseListAdapter);
        // Set before the first fetch. setUserVisibleHint can run before the views exist, and this
        // flag stops it from calling getData until they do.
        initFinish = true;
        if (index == 0) {
            getData();
        }
    }
    boolean initFinish = false;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (initFinish) {
                // Only fetches when nothing is loaded yet, so returning to a filled tab does not
                // reload it.
                if (listdata == null || listdata.size() == 0) {
                    getData();
                }
            }
        }
    }

    /**
     * Builds the list request from the current search fields and pageNum. userId and loginUserId
     * both come from the stored user id, and tag is fixed to self.
     */
    private void getData() {
        if (getActivity() != null) {
            if (getActivity() instanceof CaseSearchResultActivity) {
                CaseSearchResultActivity activity = (CaseSearchResultActivity) getActivity();
                // The progress indicator is shown only when the host is CaseSearchResultActivity;
                // each response callback hides it the same way.
                activity.showProgress();
            }
        }
        try {
            JSONObject json = okHttpUtils.getJsonParams();
            json.put("userId", BaseActivity.spUtils.getUserId());
            json.put("tag", "self");
            json.put("loginUserId", BaseActivity.spUtils.getUserId());
            // Both dates are needed for the range query; if only one is set, no date filter is
            // sent at all.
            if(!Utility.isEmpty(startTime) && !Utility.isEmpty(endTime)){
                json.put("queryType", "6");
                json.put("queryStartDate", startTime);
                json.put("queryEndDate", endTime);
            }
            json.put("page", pageNum);
            json.put("limit", limit);
            if(!Utility.isEmpty(searchKey)){
                json.put("keyword", searchKey);
            }

            // The reply is delivered to this fragment's NetWorkListener callbacks, tagged with
            // ELECTRONICMEDICALRECORD_LIST_ID so onSucceed can tell which request answered.
            okHttpUtils.postJsonRichText(HttpApi.ELECTRONICMEDICALRECORD_LIST, json, HttpApi.ELECTRONICMEDICALRECORD_LIST_ID, this, mContext);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick({R.id.tv_try_again
    })
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_try_again:
                // Retry restarts from the first page, so a success rebuilds the list instead of
                // appending.
                pageNum =1;
                getData();
                break;
        }
    }

    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
    SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    @Override
    public void onRefresh() {
        isRefresh = false;
        pageNum = 1;
        getData();
    }

    @Override
    public void onLoadMore() {
        isRefresh = true;
        pageNum++;
        getData();
    }

    @Override
    public void onSucceed(JSONObject obj, int id, CommonalityModel model) throws JSONException {
        if (getActivity() != null) {
            if (getActivity() instanceof CaseSearchResultActivity) {
                CaseSearchResultActivity activity = (CaseSearchResultActivity) getActivity();
                activity.hideProgress();
            }
        }
        if (obj != null && model != null && !Utility.isEmpty(model.getStatusCode())) {
            // Only status 200 counts as success; any other status shows the server's error text
            // and the no-data panel.
            if ("200".equals(model.getStatusCode())) {
                if (id == HttpApi.ELECTRONICMEDICALRECORD_LIST_ID) {
                    List<ElectronicMedicalRecord> data = JsonParse.getElectronicMedicalRecordList(obj);
                    if (data != null && data.size() > 0) {
                        ll_no_data.setVisibility(View.GONE);
                        ll_no_internet.setVisibility(View.GONE);
                        ll_data.setVisibility(View.VISIBLE);
                        // Page 1 replaces the previous groups; later pages add to them.
                        if (pageNum == 1) {
                            listdata.clear();
                        }
                        // In date-range mode, all records of this page go into one new group whose
                        // header is the range trimmed to yyyy-MM-dd. Each further page adds
                        // another such group.
                        if (!Utility.isEmpty(startTime) && !Utility.isEmpty(endTime)) {
                            ElectronicMedicalRecordGroupEntity groupEntity = new ElectronicMedicalRecordGroupEntity();
                            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                            SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                            String startDate = startTime;
                            String endDate = endTime;
                            try {
                                // Dates are expected as yyyy-MM-dd HH:mm:ss. If parsing fails, the
                                // raw strings are kept in the header.
                                startDate = sdf.format(sdf2.parse(startTime));
                                endDate = sdf.format(sdf2.parse(endTime));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            groupEntity.setHeader(startDate + "至" + endDate);
                            groupEntity.setTime(startDate + "至" + endDate);
                            ArrayList<ElectronicMedicalRecord> beans = new ArrayList<>();
                            beans.addAll(data);
                            groupEntity.setChildren(beans);
                            listdata.add(groupEntity);
                        } else {
                            // Otherwise records are grouped by creation month. A createTime in
                            // yyyy-MM-dd HH:mm:ss gives header yyyy-MM and time yyyy-MM-dd. Each
                            // record joins the group with that header or starts a new one, so
                            // arrival order is kept within each month.
                            for (int i = 0; i < data.size(); i++) {
                                ElectronicMedicalRecord cm = data.get(i);
                                // If createTime cannot be parsed, month and day both stay the raw
                                // string, and the record is grouped under that string.
                                String day = cm.getCreateTime() , month = cm.getCreateTime();
                                try {
                                    String time = cm.getCreateTime();
                                    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                                    Date date = format.parse(time);
                                    format = new SimpleDateFormat("yyyy-MM");
                                    month = format.format(date);
                                    format = new SimpleDateFormat("yyyy-MM-dd");
                                    day = format.format(date);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                int indexMonth = -1;
                                // In this mode a group is created only when no header matches, so
                                // headers are unique and at most one index can match.
                                for (int j = 0; j < listdata.size(); j++) {
                                    if (month.equals(listdata.get(j).getHeader())) {
                                        indexMonth = j;
                                    }
                                }
                                if (indexMonth != -1) {
                                    ArrayList<ElectronicMedicalRecord> beans = listdata.get(indexMonth).getChildren();
                                    beans.add(cm);
                                    listdata.get(indexMonth).setChildren(beans);
                                } else {
                                    ElectronicMedicalRecordGroupEntity groupEntity = new ElectronicMedicalRecordGroupEntity();
                                    groupEntity.setHeader(month);
                                    groupEntity.setTime(day);
                                    ArrayList<ElectronicMedicalRecord> beans = new ArrayList<>();
                                    beans.add(cm);
                                    groupEntity.setChildren(beans);
                                    listdata.add(groupEntity);
                                }
                            }
                        }
                        // Refreshes the whole grouped list, since a page can both create new
                        // groups and extend existing ones.
                        caseListAdapter.notifyDataSetChanged();
                    } else {
                        // An empty page 1 means there are no matches at all. An empty later page
                        // only shows a toast and keeps the groups already loaded.
                        if (pageNum == 1) {
                            ll_no_data.setVisibility(View.VISIBLE);
                            ll_no_internet.setVisibility(View.GONE);
                            ll_data.setVisibility(View.GONE);
                        } else {
                            ToastUtils.showToast(mContext, "没有更多了");
                        }
                    }
                }
            } else {
                ToastUtils.showToast(mContext, model.getErrorDesc() + "");
                if (id == HttpApi.ELECTRONICMEDICALRECORD_LIST_ID) {
                    ll_no_data.setVisibility(View.VISIBLE);
                    ll_no_internet.setVisibility(View.GONE);
                    ll_data.setVisibility(View.GONE);
                }
            }
        }
        // Stops both swipe indicators after the reply is handled, whatever its status.
        swipeToLoadLayout.setRefreshing(false);
        swipeToLoadLayout.setLoadingMore(false);
    }

    @Override
    public void onFail(int id) {
        if (getActivity() != null) {
            if (getActivity() instanceof CaseSearchResultActivity) {
                CaseSearchResultActivity activity = (CaseSearchResultActivity) getActivity();
                activity.hideProgress();
            }
        }
        // The no-network panel holds the retry button, whose onClick restarts from page 1.
        ll_no_internet.setVisibility(View.VISIBLE);
        ll_data.setVisibility(View.GONE);
        ll_no_data.setVisibility(View.GONE);
    }

    @Override
    public void onError(int id, Exception e) {
        if (getActivity() != null) {
            if (getActivity() instanceof CaseSearchResultActivity) {
                CaseSearchResultActivity activity = (CaseSearchResultActivity) getActivity();
                activity.hideProgress();
            }
        }
        // Same panel switch as onFail; the exception itself is not shown.
        ll_no_internet.setVisibility(View.VISIBLE);
        ll_data.setVisibility(View.GONE);
        ll_no_data.setVisibility(View.GONE);
    }

    Intent intent = null;

}

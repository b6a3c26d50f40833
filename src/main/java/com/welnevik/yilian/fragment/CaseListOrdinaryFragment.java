/*
 * Shows the user's own case reports as a list grouped by month under sticky headers, with
 * pull-to-refresh and page-by-page load-more. Before loading, it checks the cached real-name
 * status; when that status is not "1", it asks the server for the real-name record first and loads
 * the list only once authentication is confirmed, otherwise it shows a prompt dialog. Loads start
 * from initView, onResume and onActivityResult (all only when CaseListHomeActivity.pageIndex is 1)
 * and from setUserVisibleHint. Every response returns through onSucceed, onFail or onError, keyed
 * by request id, which switch between the data, no-data and no-internet layouts and stop the swipe
 * indicators. The static isRefresh flag is set before leaving for another screen and consumed on
 * return to trigger one reload.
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
import com.welnevik.yilian.activity.AddCaseActivity;
import com.welnevik.yilian.activity.RealNameAuthenticationActivity;
import com.welnevik.yilian.activityDiagnosis.CaseListHomeActivity;
import com.welnevik.yilian.activityDiagnosis.ReportDetailsActivity;
import com.welnevik.yilian.adapter.CaseListOrdinaryAdapter;
import com.welnevik.yilian.base.BaseActivity;
import com.welnevik.yilian.bean.CaseReportInfo;
import com.welnevik.yilian.bean.CaseReportInfoGroupEntity;
import com.welnevik.yilian.bean.CommonalityModel;
import com.welnevik.yilian.okHttpUtils.HttpApi;
import com.welnevik.yilian.okHttpUtils.okHttpUtils;
import com.welnevik.yilian.tools.JsonParse;
import com.welnevik.yilian.tools.Utility;
import com.welnevik.yilian.utils.CustomDialog_Inspect;
import com.welnevik.yilian.utils.LogUtils;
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
 * 普通病历
 */
public class CaseListOrdinaryFragment extends Fragment implements NetWorkListener, OnRefreshListener, OnLoadMoreListener {

    /**
     * Used only as the log tag in onResume.
     */
    private String TAG=getClass().getName();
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
    @BindView(R.id.swipe_target)
    StickyHeaderLayout stickyLayout;
    /**
     * Set from getActivity() in onCreateView and used for the adapter, requests, toasts and the
     * dialog.
     */
    public Activity mContext;
    /**
     * One-based page sent as "page": refresh, retry and reloads reset it to 1, load-more
     * increments it, and a page-1 response replaces listdata while later pages append to it.
     */
    private int pageNum =1;
    private int limit = 20;
    CaseListOrdinaryAdapter caseListAdapter;
    /**
     * Month groups shared by reference with the adapter, so they are mutated in place and then
     * followed by notifyDataSetChanged.
     */
    ArrayList<CaseReportInfoGroupEntity> listdata = new ArrayList<>();
    SimpleDateFormat simpleDateFormat =new SimpleDateFormat("yyyy-MM-dd");
    CustomDialog_Inspect customDialog;
    /**
     * Guards setUserVisibleHint, which can run before the views are bound.
     */
    boolean initFinish = false;
    /**
     * Static, so it is shared by every instance; set true before opening AddCaseActivity or the
     * authentication screen so that onResume reloads once on return.
     */
    public static boolean isRefresh = false;  // 是否需要刷新
    Intent intent = null;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_case_list_ordinary, container, false);
        mContext = getActivity();
        // Binding must come before initView, which uses the bound views.
        ButterKnife.bind(this, view);
        initView();
        // Cleared after initView because initView has already started any load, so a stale flag
        // does not cause a second load in onResume.
        isRefresh = false;
        return view;
    }

    private void initView() {
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);
        recylerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        stickyLayout.setSticky(true);
        caseListAdapter = new CaseListOrdinaryAdapter(mContext, listdata);
        caseListAdapter.setOnChildClickListener(new GroupedRecyclerViewAdapter.OnChildClickListener() {

            @Override
            public void onChildClick(GroupedRecyclerViewAdapter adapter, BaseViewHolder holder, int groupPosition, int childPosition) {

                // Both positions index listdata directly, which works because the adapter renders
                // this same list.
                CaseReportInfo reportInfo = listdata.get(groupPosition).getChildren().get(childPosition);
                Intent intent = new Intent(mContext, ReportDetailsActivity.class);
                intent.putExtra("data", reportInfo);
                // Request code 101 is the one onActivityResult checks.
                startActivityForResult(intent, 101);
            }
        });
        recylerView.setAdapter(caseListAdapter);
        // Set before the first load so later visibility changes can also trigger loads.
        initFinish = true;
        if (CaseListHomeActivity.pageIndex ==1) {
            // Any status other than "1", including null, goes through the real-name check first.
            if (!"1".equals(BaseActivity.spUtils.getRealNameStatus())) {
                getRealName();
            } else {
                getData();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtils.e(TAG,"onResume==");
        // The flag is reset before loading, so one return from another screen causes one reload.
        if(CaseListHomeActivity.pageIndex ==1 && isRefresh){
            isRefresh = false;
            if (!"1".equals(BaseActivity.spUtils.getRealNameStatus())) {
                getRealName();
            } else {
                // Page 1 so the response replaces the list instead of appending to it.
                pageNum=1;
                getData();
            }
        }
    }



    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Unlike the other triggers this does not check pageIndex, and it loads only when the list
        // is empty, so switching back to a tab that already has data does not fetch again.
        if (isVisibleToUser && initFinish) {
            if (!"1".equals(BaseActivity.spUtils.getRealNameStatus())) {
                getRealName();
            } else {
                if (listdata ==null||listdata.size()==0){
                    getData();
                }
            }
        }
    }


    @OnClick({R.id.tv_try_again,R.id.tv_addCase})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_try_again:
                // Retry restarts at page 1 and does not re-check the real-name status.
                pageNum = 1;
                getData();
                break;
            case R.id.tv_addCase:
                // The offline check is skipped when mContext is null.
                if (mContext != null && !StringUtils.isNetworkConnected(mContext)) {
                    ToastUtils.showToast(mContext, "未检测到网络连接");
                    return;
                }
                // Makes onResume reload page 1 after returning from AddCaseActivity.
                isRefresh = true;
                intent = new Intent(getActivity(), AddCaseActivity.class);
                startActivity(intent);
                break;
        }
    }

    /**
     * The reply arrives in onSucceed under GET_REAL_NAME_ID, which passes it to setData, and
     * setData starts getData only when authentication is confirmed.
     */
    private void getRealName() {
        if (getActivity() != null && getActivity() instanceof CaseListHomeActivity) {
            ((CaseListHomeActivity)getActivity()).showProgress();
        }
        try {
            JSONObject jsonParams = okHttpUtils.getJsonParams();
            jsonParams.put("userId", BaseActivity.spUtils.getUserId());
            okHttpUtils.postJson(HttpApi.GET_REAL_NAME, jsonParams, HttpApi.GET_REAL_NAME_ID, CaseListOrdinaryFragment.this, mContext);
        } catch (Exception e) {

        }
    }
    /**
     * Page and limit are sent as strings, and the reply arrives in onSucceed under
     * CASE_REPORT_LIST_ID.
     */
    private void getData() {
        if (getActivity() != null && getActivity() instanceof CaseListHomeActivity) {
            ((CaseListHomeActivity)getActivity()).showProgress();
        }
        try {
            JSONObject jsonParams = okHttpUtils.getJsonParams();
            jsonParams.put("userId", BaseActivity.spUtils.getUserId());
            jsonParams.put("tag", "self");
            jsonParams.put("loginUserId", BaseActivity.spUtils.getUserId());
            jsonParams.put("page", "" + pageNum);
            jsonParams.put("limit", "" + limit);
            okHttpUtils.postJsonRichText(HttpApi.CASE_REPORT_LIST, jsonParams, HttpApi.CASE_REPORT_LIST_ID, CaseListOrdinaryFragment.this, mContext);


        } catch (Exception e) {

        }
    }

    @Override
    public void onRefresh() {

        swipeToLoadLayout.setLoadMoreEnabled(true);
        // The page-1 response clears listdata before regrouping.
        pageNum = 1;
        getData();
    }

    @Override
    public void onLoadMore() {
        // Incremented before the request, and an empty later page only shows a toast, so pageNum
        // stays advanced.
        pageNum++;
        getData();
    }


    @Override
    public void onSucceed(JSONObject object, int requestCode, CommonalityModel model) throws JSONException {
        // Progress is hidden first, whatever the outcome.
        if (getActivity() != null && getActivity() instanceof CaseListHomeActivity) {
            ((CaseListHomeActivity)getActivity()).hideProgress();
        }
        // When the object, model or status code is missing, the only effect is that the swipe
        // indicators stop.
        if (object != null && model != null && !Utility.isEmpty(model.getStatusCode())) {

            if ("200".equals(model.getStatusCode())) {
                switch (requestCode) {
                    case HttpApi.CASE_REPORT_LIST_ID:
                        List<CaseReportInfo> caseReportInfos = JsonParse.getCaseReportList(object);
                        // Only a non-empty page switches to the data layout.
                        if (caseReportInfos != null && caseReportInfos.size() > 0) {
                            ll_no_data.setVisibility(View.GONE);
                            ll_no_internet.setVisibility(View.GONE);
                            ll_data.setVisibility(View.VISIBLE);
                            tv_addCase.setVisibility(View.VISIBLE);
                            {
                                CaseListHomeActivity.iv_right.setVisibility(View.INVISIBLE);
                            }

                            // A refresh replaces the list, while load-more keeps the existing
                            // groups so a month that continues across pages joins its existing
                            // group.
                            if (pageNum ==1) {
                                listdata.clear();
                            }
                            // Each report date is parsed as "yyyy-MM-dd HH:mm", the group key
                            // becomes "yyyy-MM" and the display time becomes "yyyy-MM-dd". On a
                            // parse failure both fall back to the raw date text, so that report
                            // gets a group keyed by its raw text.
                            for (int i = 0; i < caseReportInfos.size(); i++) {
                                CaseReportInfo reportInfo = caseReportInfos.get(i);
                                String time = reportInfo.getCaseReportDate();
                                String header = reportInfo.getCaseReportDate();
                                try {
                                    String caseReportDate = reportInfo.getCaseReportDate();
                                    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                                    Date parse = format.parse(caseReportDate);
                                    header = new SimpleDateFormat("yyyy-MM").format(parse);
                                    time = new SimpleDateFormat("yyyy-MM-dd").format(parse);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                // The search does not break, but headers stay unique because a new
                                // group is added only when no header matches.
                                int position = -1;
                                for (int j = 0; j < listdata.size(); j++) {
                                    if (header.equals(listdata.get(j).getHeader())) {
                                        position = j;
                                    }

                                }
                                if (position != -1) {
                                    ArrayList<CaseReportInfo> data1 = listdata.get(position).getChildren();
                                    // The group keeps the time of its first report, and later
                                    // reports of the same month are only appended as children.
                                    data1.add(reportInfo);
                                    listdata.get(position).setChildren(data1);

                                } else {
                                    // New groups go at the end, so groups appear in the order
                                    // their first report arrived from the server.
                                    CaseReportInfoGroupEntity caseReportInfoGroupEntity = new CaseReportInfoGroupEntity();
                                    caseReportInfoGroupEntity.setHeader(header);
                                    caseReportInfoGroupEntity.setTime(time);
                                    ArrayList<CaseReportInfo> data1 = new ArrayList<>();
                                    data1.add(reportInfo);
                                    caseReportInfoGroupEntity.setChildren(data1);
                                    listdata.add(caseReportInfoGroupEntity);
                                }


                            }
                            caseListAdapter.notifyDataSetChanged();
                        } else {
                            // An empty first page shows the no-data layout, while an empty later
                            // page means the end of the list.
                            if (pageNum ==1) {
                                ll_no_data.setVisibility(View.VISIBLE);
                                ll_no_internet.setVisibility(View.GONE);
                                ll_data.setVisibility(View.GONE);
                                tv_addCase.setVisibility(View.VISIBLE);
                                {
                                    CaseListHomeActivity.iv_right.setVisibility(View.INVISIBLE);
                                }
                            }else{
                                ToastUtils.showToast(mContext,"没有更多了");
                            }
                        }

                        break;
                    case HttpApi.GET_REAL_NAME_ID:
                        setData(object);
                        break;

                }
            } else {
                // Shows the server's error text. For a list request it switches to the no-data
                // layout whatever the page, leaving listdata as it is but hidden.
                ToastUtils.showToast(mContext, "" + model.getErrorDesc());
                switch (requestCode) {
                    case HttpApi.CASE_REPORT_LIST_ID:
                        ll_no_data.setVisibility(View.VISIBLE);
                        ll_no_internet.setVisibility(View.GONE);
                        ll_data.setVisibility(View.GONE);
                        tv_addCase.setVisibility(View.VISIBLE);
                        {
                            CaseListHomeActivity.iv_right.setVisibility(View.INVISIBLE);
                        }
                        break;
                }
            }
        }
        // Reached on every onSucceed path, so both indicators always stop.
        swipeToLoadLayout.setRefreshing(false);
        swipeToLoadLayout.setLoadingMore(false);

    }

    @Override
    public void onFail(int requestCode) {
        if (getActivity() != null && getActivity() instanceof CaseListHomeActivity) {
            ((CaseListHomeActivity)getActivity()).hideProgress();
        }
        // No-internet layout with its retry button, whichever request failed.
        ll_no_internet.setVisibility(View.VISIBLE);
        ll_data.setVisibility(View.GONE);
        ll_no_data.setVisibility(View.GONE);
        tv_addCase.setVisibility(View.VISIBLE);
        {
            CaseListHomeActivity.iv_right.setVisibility(View.INVISIBLE);
        }
        swipeToLoadLayout.setRefreshing(false);
        swipeToLoadLayout.setLoadingMore(false);
    }

    @Override
    public void onError(int requestCode, Exception e) {
        if (getActivity() != null && getActivity() instanceof CaseListHomeActivity) {
            ((CaseListHomeActivity)getActivity()).hideProgress();
        }
        ll_no_internet.setVisibility(View.VISIBLE);
        ll_data.setVisibility(View.GONE);
        ll_no_data.setVisibility(View.GONE);
        tv_addCase.setVisibility(View.VISIBLE);
        {
            CaseListHomeActivity.iv_right.setVisibility(View.INVISIBLE);
        }
        swipeToLoadLayout.setRefreshing(false);
        swipeToLoadLayout.setLoadingMore(false);
    }
    private void setData(JSONObject json) {

        // A missing or null "data" does nothing further, and progress is already hidden.
        if (!json.isNull("data")) {
            JSONObject data = json.optJSONObject("data");
            String realName = data.optString("realName");
            String auth=data.optString("doAuthentication");
            String idNo = data.optString("idNo");

            // Authenticated only when realName is non-empty and doAuthentication is exactly "1".
            // The name, status and id number are cached so later checks skip the server, and then
            // the list is loaded.
            if (!Utility.isEmpty(realName) && !Utility.isEmpty(auth) && "1".equals(auth)) {
                BaseActivity.spUtils.setRealName(realName);
                BaseActivity.spUtils.setRealNameStatus(auth);
                BaseActivity.spUtils.setIdNo(idNo);
                getData();
            } else {
                showAuthDialog();
            }
        }
    }

    /**
     * 实名认证弹出窗
     */
    private void showAuthDialog() {

        // Prevents stacking a second dialog when several checks arrive while one is open.
        if (customDialog != null && customDialog.isShowing()) {

            return;
        }

        CustomDialog_Inspect.Builder builder = new CustomDialog_Inspect.Builder(mContext);
        builder.setTitle("");
        builder.setMessage("还未进行实名认证，无法查询相关同步病历记录 , 是否前往进行实名认证");
        // The positive button is the refusal and closes the host activity.
        builder.setPositiveButton("拒绝", (dialog, which) -> {
            dialog.dismiss();
            getActivity().finish();
        });
        // Agreeing sets isRefresh so that onResume re-checks the status after authentication.
        builder.setNegativeButton("同意", (dialog, which) -> {
            dialog.dismiss();
            isRefresh = true;
            startActivity(new Intent(mContext, RealNameAuthenticationActivity.class));
        });

        builder.setMsgStyle(getResources().getColor(R.color.cl_333333), 15, 1f, getResources().getColor(R.color.cl_349EFF));
        customDialog = builder.create();
        // Neither back nor outside touches dismiss it, so one of the two buttons must be chosen.
        customDialog.setCancelable(false);
        customDialog.setCanceledOnTouchOutside(false);
        customDialog.show();
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Android delivers this before onResume, so the flag is consumed here to stop onResume
        // from loading a second time.
        if(requestCode ==101&&resultCode == Activity.RESULT_OK){
            if(data!=null&&CaseListHomeActivity.pageIndex ==1){
                // The detail screen reports through the "isRefresh" extra whether the list needs
                // reloading.
                isRefresh =data.getBooleanExtra("isRefresh",false);
                if(isRefresh){
                    isRefresh =false;
                    if (!"1".equals(BaseActivity.spUtils.getRealNameStatus())) {
                        getRealName();
                    } else {
                        pageNum=1;
                        getData();
                    }
                }
            }
        }
    }
}

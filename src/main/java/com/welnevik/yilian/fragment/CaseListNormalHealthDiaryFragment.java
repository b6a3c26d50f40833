/*
 * Shows a paged, pull-to-refresh list of electronic medical records inside a host activity.
 * Request parameters come from the host intent's "params" JSON extra, and getData adds the page
 * number and page size before posting to the record-list endpoint with this fragment as the
 * listener. Responses arrive in onSucceed, onFail or onError, which switch among three panels
 * (data, no data, no network); onSucceed also stops the swipe layout's spinners. pageNum is shared
 * state: refresh and retry reset it to 1, load more increments it, and onSucceed uses it to decide
 * whether to replace or append rows.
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
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welnevik.yilian.Interface.NetWorkListener;
import com.welnevik.yilian.R;
import com.welnevik.yilian.activity.RealNameAuthenticationActivity;
import com.welnevik.yilian.activityDiagnosis.CaseListHealthDiaryActivity;
import com.welnevik.yilian.activityDiagnosis.ElectronicMedicalRecordActivity;
import com.welnevik.yilian.adapter.CaseListNormalHealthDiaryAdapter;
import com.welnevik.yilian.base.BaseActivity;
import com.welnevik.yilian.bean.CommonalityModel;
import com.welnevik.yilian.bean.ElectronicMedicalRecord;
import com.welnevik.yilian.okHttpUtils.HttpApi;
import com.welnevik.yilian.okHttpUtils.okHttpUtils;
import com.welnevik.yilian.tools.JsonParse;
import com.welnevik.yilian.tools.Utility;
import com.welnevik.yilian.utils.CustomDialog_Inspect;
import com.welnevik.yilian.utils.LogUtils;
import com.welnevik.yilian.utils.ToastUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements NetWorkListener so okHttpUtils can report results back here, and both swipe listeners
 * so the SwipeToLoadLayout drives paging.
 */
public class CaseListNormalHealthDiaryFragment extends Fragment implements NetWorkListener, OnRefreshListener, OnLoadMoreListener {
    private String TAG = getClass().getName();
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
    @BindView(R.id.swipe_target)
    RecyclerView recyclerView;
    public Activity mContext;
    /**
     * 1-based page index sent as the "page" parameter; reset to 1 by refresh, retry and the resume
     * reload, and incremented by load more.
     */
    private int pageNum = 1;                // page=
    /**
     * Requested page size, sent as the "limit" parameter on every list request.
     */
    private int limit = 20;                 // limit=
    CaseListNormalHealthDiaryAdapter caseListNormalAdapter;
    /**
     * The same list is passed to the adapter and read by the item click handler, so adapter
     * positions index straight into it.
     */
    ArrayList<ElectronicMedicalRecord> listdata=new ArrayList<>();  //数据列表
    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Guards setUserVisibleHint, which can run before onCreateView has bound the views.
     */
    boolean initFinish = false; // 控件初始化完毕
    /**
     * Request body reused across every list request; initView may replace it with the host's
     * params extra, and getData overwrites page and limit on it each time.
     */
    JSONObject params=new JSONObject();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_case_list_normal_healthdiary, container, false);
        mContext = getActivity();
        // Binding must come before initView, because initView uses the bound swipe layout and
        // recycler view.
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView() {
        // If Utility.isEmpty rejects the extra or it fails to parse as JSON, the empty object from
        // the field initializer is kept.
        String pra = getActivity().getIntent().getStringExtra("params");
        if (!Utility.isEmpty(pra)) {
                try {
                    params = new JSONObject(pra);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
        }
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));

        caseListNormalAdapter = new CaseListNormalHealthDiaryAdapter(listdata);
        // Opens the record detail screen, passing the tapped record under "data"; the position is
        // used directly as an index into listdata.
        caseListNormalAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ElectronicMedicalRecord data = listdata.get(position);
                Intent intent = new Intent(mContext, ElectronicMedicalRecordActivity.class);
                intent.putExtra("data",data);
                startActivity(intent);
            }
        });
        recyclerView.setAdapter(caseListNormalAdapter);
        initFinish = true;
        // Loads the first page right away, since pageNum still holds its initial value of 1.
        getData();
    }

    /**
     * Set when leaving for load more or for real-name authentication, and consumed by onResume to
     * reload page 1 on return; onRefresh clears it.
     */
    private boolean isRefresh;

    @Override
    public void onResume() {
        super.onResume();
        LogUtils.e(TAG, "onResume==");
        // Reloads from page 1, then clears the flag so later resumes do not fetch
        // again.
        if (CaseListHealthDiaryActivity.pageIndex == 0 && isRefresh) {
            isRefresh = false;
            pageNum = 1;
            getData();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Fetches only when the page becomes visible with views ready and the list still empty, so
        // switching back to a filled page does not reload it.
        if (isVisibleToUser && initFinish) {
            if (listdata == null || listdata.size() == 0) {
                getData();
            }
        }
    }

    @OnClick({R.id.tv_try_again})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_try_again:
                // Retry starts over from page 1, so a successful response replaces rows instead of
                // appending them.
                pageNum = 1;
                getData();
                break;
        }
    }

    /**
     * Posts the current user id to the real-name endpoint; the reply comes back through onSucceed
     * under GET_REAL_NAME_ID and is handled by setData.
     */
    private void getRealName() {
        if(getActivity()!=null && getActivity() instanceof CaseListHealthDiaryActivity)
          ((CaseListHealthDiaryActivity) getActivity()).showProgress();
        try {
            JSONObject mJSONObject = okHttpUtils.getJsonParams();
            mJSONObject.put("userId", BaseActivity.spUtils.getUserId());
            okHttpUtils.postJson(HttpApi.GET_REAL_NAME, mJSONObject, HttpApi.GET_REAL_NAME_ID, this, mContext);
        } catch (Exception e) {
        }
    }

    private void getData() {
        // Shows the host's progress indicator only when hosted by CaseListHealthDiaryActivity;
        // onSucceed, onFail and onError hide it under the same check.
        if(getActivity()!=null && getActivity() instanceof CaseListHealthDiaryActivity)
          ((CaseListHealthDiaryActivity) getActivity()).showProgress();

        try {
            // page and limit are written as strings and replace the previous call's values, e.g.
            // after a refresh and then two load-mores the body carries page "3" and limit "20".
            if (params != null) {
                    params.put("page", "" + pageNum);
                    params.put("limit", "" + limit);
            }else{
                params=okHttpUtils.getJsonParams();
                 params.put("userId",BaseActivity.spUtils.getUserId());
                 params.put("tag", "self");
                 params.put("loginUserId", BaseActivity.spUtils.getUserId());
                 params.put("page", "" + pageNum);
                 params.put("limit", "" + limit);

            }
            // The response is routed back to this fragment tagged with
            // ELECTRONICMEDICALRECORD_LIST_ID, which onSucceed switches on.
            okHttpUtils.postJsonRichText(HttpApi.ELECTRONICMEDICALRECORD_LIST, params, HttpApi.ELECTRONICMEDICALRECORD_LIST_ID, this, mContext);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRefresh() {
        isRefresh = false;
        // Re-enables load more before starting over from page 1.
        swipeToLoadLayout.setLoadMoreEnabled(true);
        pageNum = 1;
        getData();
    }

    @Override
    public void onLoadMore() {
        isRefresh = true;
        // Advances the page before the request; it is not rolled back if the request fails or
        // returns nothing.
        pageNum++;
        getData();
    }

    @Override
    public void onSucceed(JSONObject result, int what, CommonalityModel commonalityModel) throws JSONException {
        if (getActivity() != null && getActivity() instanceof CaseListHealthDiaryActivity) {
            ((CaseListHealthDiaryActivity) getActivity()).hideProgress();
        }
        if (result != null) {
             // Only a present, non-empty status code is handled; anything else falls through to
             // just stopping the spinners.
             if (commonalityModel!=null && !Utility.isEmpty(commonalityModel.getStatusCode())) {
                 if ("200".equals(commonalityModel.getStatusCode())) {
                       switch (what){
                           case HttpApi.GET_REAL_NAME_ID:
                               // The real-name check result goes to setData, which either prompts
                               // for authentication or reloads the list.
                               setData(result);
                               break;
                           case HttpApi.ELECTRONICMEDICALRECORD_LIST_ID:
                               //病例列表
                               List<ElectronicMedicalRecord> list=JsonParse.getElectronicMedicalRecordList(result);
                               if(list!=null && list.size()>0){
                                   ll_no_data.setVisibility(View.GONE);
                                   ll_no_internet.setVisibility(View.GONE);
                                   ll_data.setVisibility(View.VISIBLE);
                                   // Page 1 replaces the rows and later pages append, e.g. 20 rows
                                   // followed by a page 2 of 5 records gives 25.
                                   if (pageNum == 1) {
                                       listdata.clear();
                                   }
                                   listdata.addAll(list);
                                   caseListNormalAdapter.notifyDataSetChanged();
                               }else{
                                   // An empty first page shows the no-data panel; an empty later
                                   // page keeps the existing rows and only shows a toast.
                                   if (pageNum == 1) {
                                       ll_no_data.setVisibility(View.VISIBLE);
                                       ll_no_internet.setVisibility(View.GONE);
                                       ll_data.setVisibility(View.GONE);
                                   }else{
                                       ToastUtils.showToast(mContext,"没有更多了");
                                   }
                               }
                               break;
                       }
                 }else{
                    // Any non-200 status toasts the server's error text, and a failed list request
                    // also switches to the no-data panel.
                    ToastUtils.showToast(mContext, "" + commonalityModel.getErrorDesc());
                    if (what == HttpApi.ELECTRONICMEDICALRECORD_LIST_ID) {     // 病例
                        ll_no_data.setVisibility(View.VISIBLE);
                        ll_no_internet.setVisibility(View.GONE);
                        ll_data.setVisibility(View.GONE);
                    }
                 }
             }
        }
        // Reached on every onSucceed path, so both spinners stop even when the list did not
        // change.
        swipeToLoadLayout.setRefreshing(false);
        swipeToLoadLayout.setLoadingMore(false);
    }

    @Override
    public void onFail(int what) {
        if (getActivity() != null && getActivity() instanceof CaseListHealthDiaryActivity) {
            ((CaseListHealthDiaryActivity) getActivity()).hideProgress();
        }
        // A failed request swaps to the no-network panel, whose try-again button reloads page 1.
        ll_no_internet.setVisibility(View.VISIBLE);
        ll_data.setVisibility(View.GONE);
        ll_no_data.setVisibility(View.GONE);
    }

    @Override
    public void onError(int what, Exception exception) {
        if (getActivity() != null && getActivity() instanceof CaseListHealthDiaryActivity) {
            ((CaseListHealthDiaryActivity) getActivity()).hideProgress();
        }
        ll_no_internet.setVisibility(View.VISIBLE);
        ll_data.setVisibility(View.GONE);
        ll_no_data.setVisibility(View.GONE);
    }

    private void setData(JSONObject jsonObject) {
        // The user counts as authenticated only when realName is non-empty and doAuthentication
        // equals "1"; otherwise the dialog is shown and the list is not requested.
        if (!jsonObject.isNull("data")) {
            JSONObject data = jsonObject.optJSONObject("data");
            String realName = data.optString("realName");
            String doAuthentication = data.optString("doAuthentication");
            String idNo = data.optString("idNo");
            if (Utility.isEmpty(realName) || Utility.isEmpty(doAuthentication) || !"1".equals(doAuthentication)) {
                showAuthDialog();
            } else {
                // Caches the verified name, status and ID number in the shared preferences helper
                // before reloading the list.
                BaseActivity.spUtils.setRealName(realName);
                BaseActivity.spUtils.setRealNameStatus(doAuthentication);
                BaseActivity.spUtils.setIdNo(idNo);
                getData();
            }
        }

    }
    CustomDialog_Inspect customDialog;

    private void showAuthDialog() {
        // Skips building a second dialog while one is already on screen.
        if (customDialog != null && customDialog.isShowing())
            return;
        CustomDialog_Inspect.Builder builder = new CustomDialog_Inspect.Builder(mContext);
        builder.setTitle("");
        builder.setMessage("还未进行实名认证，无法查询相关同步病历记录 , 是否前往进行实名认证");
        // The positive button closes the host activity; the negative one sets isRefresh so
        // onResume can reload page 1 after returning from authentication.
        builder.setPositiveButton("拒绝", (dialog, which) -> {
            dialog.dismiss();
            getActivity().finish();
        });
        builder.setNegativeButton("同意", (dialog, which) -> {
            dialog.dismiss();
            isRefresh = true;
            startActivity(new Intent(mContext, RealNameAuthenticationActivity.class));
        });
        builder.setMsgStyle(getResources().getColor(R.color.cl_333333), 15, 1.0f, getResources().getColor(R.color.cl_349EFF));
        customDialog = builder.create();
        // Neither back nor an outside tap dismisses it, so the user must pick one of the two
        // buttons.
        customDialog.setCancelable(false);
        customDialog.setCanceledOnTouchOutside(false);
        customDialog.show();
    }
}

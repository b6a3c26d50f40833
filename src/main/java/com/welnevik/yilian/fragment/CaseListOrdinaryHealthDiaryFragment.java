/*
 * Shows a paged list of case reports in a pull-to-refresh list by posting a JSON query to the case
 * report endpoint. The query comes from the host activity's "params" intent extra when present,
 * otherwise from a default query built from the stored user id, and getData only rewrites page and
 * limit on that same object, so its filters persist across pages. Responses arrive in onSucceed,
 * onFail and onError, which switch among the data, empty and no-connection panels. When a report
 * detail screen returns with isRefresh, the user's real-name status is checked first; an
 * unverified user gets a prompt leading to authentication, and the static isRefresh flag then
 * makes onResume reload page one.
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
import com.welnevik.yilian.activityDiagnosis.CaseListHomeActivity;
import com.welnevik.yilian.activityDiagnosis.ReportDetailsActivity;
import com.welnevik.yilian.adapter.CaseListOrdinaryHealthDiaryAdapter;
import com.welnevik.yilian.base.BaseActivity;
import com.welnevik.yilian.bean.CaseReportInfo;
import com.welnevik.yilian.bean.CommonalityModel;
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

public class CaseListOrdinaryHealthDiaryFragment extends Fragment implements NetWorkListener, OnRefreshListener, OnLoadMoreListener {


    private String TAG = getClass().getName();
    public Activity mContext;
    @BindView(R.id.ll_no_internet)
    LinearLayout ll_no_internet;
    @BindView(R.id.tv_try_again)
    TextView tv_try_again;
    @BindView(R.id.ll_data)
    LinearLayout ll_data;
    @BindView(R.id.swipe_target)
    RecyclerView recyclerView;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.ll_no_data)
    LinearLayout ll_no_data;
    /**
     * Page that getData requests next; resetting it to 1 also makes onSucceed clear listdata
     * before adding results, so a fresh load replaces rather than appends.
     */
    private int pageNum = 1;
    /**
     * Page size, sent as the limit string on every list request.
     */
    private int limit = 20;
    /**
     * Backing list shared with the adapter; onSucceed appends each page into it and the item click
     * handler indexes it by adapter position.
     */
    ArrayList<CaseReportInfo> listdata = new ArrayList<>();
    CaseListOrdinaryHealthDiaryAdapter caseListAdapter;
    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Set at the end of initView so setUserVisibleHint, which can run before the view exists, only
     * fetches once the views are bound.
     */
    boolean initFinish = false;
    Intent intent = null;
    CustomDialog_Inspect customDialog;
    /**
     * Query object reused across list requests: parsed from the intent in initView or built on the
     * first getData, then page and limit are overwritten in place each time.
     */
    JSONObject params;
    /**
     * Static so it survives the trip to the authentication screen and is shared by all instances;
     * showAuthDialog sets it and onResume consumes it to reload page one.
     */
    public static boolean isRefresh = false;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_case_list_ordinary_healthdiary, container, false);
        mContext = getActivity();
        // Binding must happen before initView, which uses the bound swipe layout and recycler
        // view.
        ButterKnife.bind(this, v);
        initView();
        // Clears any flag left over from an earlier instance; initView has already fetched if this
        // page is current.
        isRefresh = false;
        return v;
    }

    private void initView() {
        //获取从上一个页面传递过来的查询参数
        String params1 = getActivity().getIntent().getStringExtra("params");
        // A missing or blank extra leaves params null so getData builds the default query;
        // malformed JSON is printed and also leaves params null.
        if (!Utility.isEmpty(params1)) {
            try {
                params = new JSONObject(params1);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // Both pull-down refresh and pull-up load-more are handled here by adjusting pageNum and
        // calling getData.
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        caseListAdapter = new CaseListOrdinaryHealthDiaryAdapter(listdata);
        caseListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CaseReportInfo caseReportInfo = listdata.get(position);
                Intent intent1 = new Intent(mContext, ReportDetailsActivity.class);
                // Passes the family tag on only when the incoming query asked for family records.
                if (params != null && "family".equals(params.optString("tag"))) {
                    intent1.putExtra("tag", "family");
                }
                intent1.putExtra("data", caseReportInfo);
                // Request code 101 is matched in onActivityResult to decide whether to reload.
                startActivityForResult(intent1, 101);
            }
        });
        recyclerView.setAdapter(caseListAdapter);
        initFinish = true;
        // Fetches at once only when the host activity's current page index is 1; otherwise
        // setUserVisibleHint loads on first display.
        if (CaseListHealthDiaryActivity.pageIndex == 1) {
            getData();
        }
    }

    //从实名认证页面返回后需刷新
    @Override
    public void onResume() {
        super.onResume();
        LogUtils.e(TAG, "onResume==");
        // Reloads page one after returning from authentication, when showAuthDialog's agree button
        // set isRefresh; the flag is cleared first so later resumes don't fetch again.
        if ((CaseListHealthDiaryActivity.pageIndex == 1) && isRefresh) {
            isRefresh = false;
            pageNum = 1;
            getData();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Loads only when shown, after views exist, and only if nothing is loaded yet, so
        // returning to a filled list does not refetch.
        if (isVisibleToUser && initFinish) {
            if (listdata == null || listdata.size() == 0)
                getData();
        }
    }

    @OnClick(R.id.tv_try_again)
    public void onClick(View v) {
        if (v.getId() == R.id.tv_try_again) {
            // Retry restarts from page one so the result replaces the list instead of appending to
            // it.
            pageNum = 1;
            getData();
        }
    }

    //获取真实姓名
    private void getRealName() {
        // Progress is shown only when hosted by CaseListHealthDiaryActivity and is hidden again in
        // onSucceed, onFail or onError.
        if (getActivity() != null) {
            if (getActivity() instanceof CaseListHealthDiaryActivity) {
                ((CaseListHealthDiaryActivity) getActivity()).showProgress();
            }
        }
        try {
            // A local object separate from the params field, carrying only the user id; the reply
            // reaches onSucceed under GET_REAL_NAME_ID and goes to setData.
            JSONObject params = okHttpUtils.getJsonParams();
            params.put("userId", BaseActivity.spUtils.getUserId());
            okHttpUtils.postJson(HttpApi.GET_REAL_NAME, params, HttpApi.GET_REAL_NAME_ID, this, mContext);
        } catch (Exception e) {
        }
    }

    private void getData() {
        if (getActivity() != null) {
            if (getActivity() instanceof CaseListHealthDiaryActivity) {
                ((CaseListHealthDiaryActivity) getActivity()).showProgress();
            }
        }
        try {
            // An existing query keeps its filters; only page and limit are replaced, both as
            // strings.
            if (params != null) {
                params.put("page", pageNum + "");
                params.put("limit", limit + "");
            } else {
                // Default query used when no params came from the intent: tag self, with the
                // stored user id as both userId and loginUserId.
                params = okHttpUtils.getJsonParams();
                params.put("userId", BaseActivity.spUtils.getUserId());
                params.put("tag", "self");
                params.put("loginUserId", BaseActivity.spUtils.getUserId());
                params.put("page", pageNum + "");
                params.put("limit", limit + "");
            }
            //获取病例列表
            okHttpUtils.postJsonRichText(HttpApi.CASE_REPORT_LIST, params, HttpApi.CASE_REPORT_LIST_ID, this, mContext);
        } catch (Exception e) {
        }
    }

    @Override
    public void onRefresh() {
        // Re-enables load-more, then restarts from page one.
        swipeToLoadLayout.setLoadMoreEnabled(true);
        pageNum = 1;
        getData();
    }

    @Override
    public void onLoadMore() {
        // Advances before fetching, so onSucceed appends, since pageNum is no longer 1; for
        // example, after page 1, pulling up requests page 2 and adds its rows below.
        pageNum++;
        getData();
    }

    @Override
    public void onSucceed(JSONObject result, int requestCode, CommonalityModel commonalityModel) throws JSONException {
        if (getActivity() != null) {
            if (getActivity() instanceof CaseListHealthDiaryActivity) {
                ((CaseListHealthDiaryActivity) getActivity()).hideProgress();
            }
        }
        // A null result or model, or an empty status code, changes no panel; only the swipe
        // indicators at the end are stopped.
        if ((result != null) && (commonalityModel != null)) {
            if (Utility.isEmpty(commonalityModel.getStatusCode())) {
            } else if ("200".equals(commonalityModel.getStatusCode())) {
                switch (requestCode) {
                    case HttpApi.CASE_REPORT_LIST_ID: {
                        List<CaseReportInfo> caseListInfos = JsonParse.getCaseReportList(result);
                        // For a non-empty page, the list panel is shown, cleared first on page one
                        // so a refresh replaces old rows, then extended with the new rows.
                        if (caseListInfos != null && caseListInfos.size() > 0) {
                            ll_no_data.setVisibility(View.GONE);
                            ll_no_internet.setVisibility(View.GONE);
                            ll_data.setVisibility(View.VISIBLE);
                            if (pageNum == 1) {
                                listdata.clear();
                            }
                            listdata.addAll(caseListInfos);
                            caseListAdapter.notifyDataSetChanged();
                        } else {
                            // An empty page one shows the empty panel; an empty later page keeps
                            // the list and shows a toast that there is no more.
                            if (pageNum == 1) {
                                ll_no_data.setVisibility(View.VISIBLE);
                                ll_no_internet.setVisibility(View.GONE);
                                ll_data.setVisibility(View.GONE);
                            } else
                                ToastUtils.showToast(mContext, "没有更多了");
                            if (pageNum == 1) {
                                ll_no_data.setVisibility(View.VISIBLE);
                                ll_no_internet.setVisibility(View.GONE);
                                ll_data.setVisibility(View.GONE);
                            } else
                                ToastUtils.showToast(mContext, "没有更多了");
                        }
                    }
                    break;
                    case HttpApi.GET_REAL_NAME_ID: {
                        // The real-name lookup reply decides between reloading and prompting for
                        // authentication.
                        setData(result);
                    }
                    break;
                }
            } else {
                // A non-200 status toasts the server's error description; for list requests the
                // empty panel replaces the list, even on a later page.
                ToastUtils.showToast(mContext, "" + commonalityModel.getErrorDesc());
                if (requestCode == HttpApi.CASE_REPORT_LIST_ID) {
                    ll_no_data.setVisibility(View.VISIBLE);
                    ll_no_internet.setVisibility(View.GONE);
                    ll_data.setVisibility(View.GONE);
                }
            }
        }
        // Runs after every success callback so whichever of the refresh or load-more spinners
        // started the request stops.
        swipeToLoadLayout.setRefreshing(false);
        swipeToLoadLayout.setLoadingMore(false);
    }

    @Override
    public void onFail(int requestCode) {
        if (getActivity() != null) {
            if (getActivity() instanceof CaseListHealthDiaryActivity) {
                ((CaseListHealthDiaryActivity) getActivity()).hideProgress();
            }
        }
        ll_no_internet.setVisibility(View.VISIBLE);
        ll_data.setVisibility(View.GONE);
        ll_no_data.setVisibility(View.GONE);
    }

    @Override
    public void onError(int requestCode, Exception exception) {
        // Treated like onFail: progress is hidden and the no-connection panel shown.
        if (getActivity() != null) {
            if (getActivity() instanceof CaseListHealthDiaryActivity) {
                ((CaseListHealthDiaryActivity) getActivity()).hideProgress();
            }
        }
        ll_no_internet.setVisibility(View.VISIBLE);
        ll_data.setVisibility(View.GONE);
        ll_no_data.setVisibility(View.GONE);
    }


    private void setData(JSONObject result) {
        // The user counts as verified only when realName is non-empty and doAuthentication is "1";
        // then the stored name, status and id number are updated and page one reloads. Any other
        // data opens the prompt, and a null data field does nothing.
        if (!result.isNull("data")) {
            JSONObject data = result.optJSONObject("data");
            String realName = data.optString("realName");
            String doAuthentication = data.optString("doAuthentication");
            String idNo = data.optString("idNo");
            if (!Utility.isEmpty(realName) && !Utility.isEmpty(doAuthentication) && ("1".equals(doAuthentication))) {
                BaseActivity.spUtils.setRealName(realName);
                BaseActivity.spUtils.setRealNameStatus(doAuthentication);
                BaseActivity.spUtils.setIdNo(idNo);
                pageNum = 1;
                getData();
            } else {
                showAuthDialog();
            }
        }
    }

    private void showAuthDialog() {
        // Prevents a second prompt from stacking when setData runs again while one is open.
        if (customDialog != null && customDialog.isShowing()) return;
        CustomDialog_Inspect.Builder builder = new CustomDialog_Inspect.Builder(mContext);
        builder.setTitle("");
        builder.setMessage("还未进行实名认证，无法查询相关同步病历记录 , 是否前往进行实名认证");
        // The positive button refuses and finishes the host activity; the negative button agrees
        // and opens authentication.
        builder.setPositiveButton("拒绝", (dialog, which) -> {
            dialog.dismiss();
            getActivity().finish();
        });
        builder.setNegativeButton("同意", (dialog, which) -> {
            dialog.dismiss();
            // Set before leaving so onResume reloads page one on return.
            isRefresh = true;
            startActivity(new Intent(mContext, RealNameAuthenticationActivity.class));
        });
        builder.setMsgStyle(getResources().getColor(R.color.cl_333333), 15, 1, getResources().getColor(R.color.cl_349EFF));
        customDialog = builder.create();
        // Not cancelable, so the user must choose one of the two buttons.
        customDialog.setCancelable(false);
        customDialog.setCanceledOnTouchOutside(false);
        customDialog.show();
    }

    //监听返回信息
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only on an OK result from the report detail screen carrying an isRefresh extra, and
        // only while the host's page index is 1.
        if (requestCode == 101 && resultCode == Activity.RESULT_OK && data != null) {
            if (CaseListHealthDiaryActivity.pageIndex == 1) {
                isRefresh = data.getBooleanExtra("isRefresh", false);
                if (isRefresh) {
                    // Cleared immediately so onResume does not reload a second time.
                    isRefresh = false;
                    // A user not stored as verified ("1") is checked with the server first, and
                    // setData then reloads or prompts; a verified user reloads page one directly.
                    if (!"1".equals(BaseActivity.spUtils.getRealNameStatus())) getRealName();
                    else {
                        pageNum = 1;
                        getData();
                    }
                }
            }
        }
    }
}

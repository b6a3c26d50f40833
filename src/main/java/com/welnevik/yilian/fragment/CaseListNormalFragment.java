/*
 * Shows the signed-in user's own electronic medical records as a paged list grouped under month
 * headers, but only after the user is confirmed as real-name verified. initView, onResume and
 * setUserVisibleHint all check the cached verification status: if it is not "1" they ask the
 * server (getRealName), and the reply reaches onSucceed and then setData, which either caches the
 * verification and calls getData or shows the verification dialog. getData posts a request for
 * page pageNum, and onSucceed merges the returned records into listdata, one group per "yyyy-MM"
 * header, before refreshing the adapter. pageNum is shared by onRefresh, onLoadMore, the try-again
 * click and the reply handler, which reads it to decide between replacing the list, appending to
 * it, or showing the empty view. onFail and onError switch to the no-connection view.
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
import com.welnevik.yilian.activity.RealNameAuthenticationActivity;
import com.welnevik.yilian.activityDiagnosis.CaseListHomeActivity;
import com.welnevik.yilian.activityDiagnosis.ElectronicMedicalRecordActivity;
import com.welnevik.yilian.adapter.CaseListNormalAdapter;
import com.welnevik.yilian.base.BaseActivity;
import com.welnevik.yilian.bean.CommonalityModel;
import com.welnevik.yilian.bean.ElectronicMedicalRecord;
import com.welnevik.yilian.bean.ElectronicMedicalRecordGroupEntity;
import com.welnevik.yilian.okHttpUtils.HttpApi;
import com.welnevik.yilian.okHttpUtils.okHttpUtils;
import com.welnevik.yilian.tools.JsonParse;
import com.welnevik.yilian.tools.Utility;
import com.welnevik.yilian.utils.CustomDialog_Inspect;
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

public class CaseListNormalFragment extends Fragment implements NetWorkListener, OnRefreshListener, OnLoadMoreListener {

    private String TAG = getClass().getName();
    /**
     * Set from getActivity() in onCreateView and used as the context for requests, the adapter,
     * toasts, dialogs and intents.
     */
    public Activity mContext;
    @BindView(R.id.swipeToLoadLayout) SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.recylerView) RecyclerView recylerView;
    @BindView(R.id.ll_no_internet) LinearLayout ll_no_internet;
    @BindView(R.id.tv_try_again) TextView tv_try_again;
    @BindView(R.id.ll_data) LinearLayout ll_data;
    @BindView(R.id.ll_no_data) LinearLayout ll_no_data;
    @BindView(R.id.swipe_target) StickyHeaderLayout stickyLayout;
    //一页20个数据
    private int pageNum=1,limit=20;
    CaseListNormalAdapter caseListNormalAdapter;
    /**
     * One entry per month header, each holding that month's records. The list is handed to the
     * adapter at construction and changed in place here before each notifyDataSetChanged.
     */
    ArrayList<ElectronicMedicalRecordGroupEntity> listdata = new ArrayList<ElectronicMedicalRecordGroupEntity>();
    SimpleDateFormat simpleDateFormat=new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Kept so showAuthDialog can tell whether a verification dialog is already on screen.
     */
    CustomDialog_Inspect customDialog;
    /**
     * Set by agreeing in the auth dialog, cleared by refresh and load-more. While set, onResume
     * reloads when the home page index is 0.
     */
    private boolean isRefresh;
    /**
     * Becomes true at the end of initView. This stops setUserVisibleHint, which can run before the
     * view exists, from sending requests first.
     */
    boolean initFinish=false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view =inflater.inflate(R.layout.fragment_case_list_normal, container, false);
        mContext=getActivity();
        // Binding has to happen before initView, because initView uses the bound views.
        ButterKnife.bind(this,view);
        initView();
        return view;
    }

    private void initView() {
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);
        recylerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        stickyLayout.setSticky(true);
        caseListNormalAdapter = new CaseListNormalAdapter(mContext, listdata);
        caseListNormalAdapter.setOnChildClickListener(new GroupedRecyclerViewAdapter.OnChildClickListener() {
            @Override
            public void onChildClick(GroupedRecyclerViewAdapter adapter, BaseViewHolder holder, int groupPosition, int childPosition) {
                // The group and child positions index listdata directly, so listdata must stay in
                // step with what the adapter last drew.
                ElectronicMedicalRecord electronicMedicalRecord = listdata.get(groupPosition).getChildren().get(childPosition);
                Intent intent = new Intent(mContext, ElectronicMedicalRecordActivity.class);
                // putExtra with an object only compiles if ElectronicMedicalRecord is Serializable
                // or Parcelable.
                intent.putExtra("data", electronicMedicalRecord);
                startActivity(intent);
            }
        });
        recylerView.setAdapter(caseListNormalAdapter);
        initFinish=true;
        // Status "1" is the verified value that setData caches. Without it, the server is asked
        // first, and the list is only loaded once the reply confirms verification.
        if (!"1".equals(BaseActivity.spUtils.getRealNameStatus())) {
            getRealName();
        }else {
            getData();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtils.e(TAG,"onResume==");
        // The status is checked again here, so if the cache still does not read "1" the server is
        // asked rather than loading the list directly.
        if (CaseListHomeActivity.pageIndex == 0 && isRefresh) {
            isRefresh = false;
            if (!"1".equals(BaseActivity.spUtils.getRealNameStatus())) {
                getRealName();
            }else {
                getData();
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Unverified users are re-checked every time the page becomes visible. Verified users only
        // fetch when the list is empty, so coming back to a filled list does not reload it.
        if (isVisibleToUser&&initFinish){
            if (!"1".equals(BaseActivity.spUtils.getRealNameStatus())) {
                getRealName();
            }else if (listdata == null || listdata.size() == 0){
                getData();
            }
        }
    }

    @OnClick({R.id.tv_try_again})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.tv_try_again:
                // Going back to page 1 makes the reply replace the list instead of appending to
                // it.
                pageNum=1;
                getData();
                break;
        }
    }

    /**
     * 判断是否实名认证
     */
    private void getRealName() {
        // The progress indicator is shown only when the host is CaseListHomeActivity. Each of
        // onSucceed, onFail and onError hides it under the same check.
        if (getActivity()!=null&&getActivity() instanceof CaseListHomeActivity){
            ((CaseListHomeActivity)getActivity()).showProgress();
        }
        try {
            JSONObject jsonParams = okHttpUtils.getJsonParams();
            jsonParams.put("userId", BaseActivity.spUtils.getUserId());
            // The reply comes back through onSucceed with GET_REAL_NAME_ID and is handled by
            // setData.
            okHttpUtils.postJson(HttpApi.GET_REAL_NAME, jsonParams, HttpApi.GET_REAL_NAME_ID, this, mContext);
        } catch (Exception e) {
        }
    }

    /**
     * 获取数据
     */
    private void getData() {
        try {
            JSONObject jsonParams = okHttpUtils.getJsonParams();
            jsonParams.put("userId", BaseActivity.spUtils.getUserId());
            jsonParams.put("tag", "self");
            jsonParams.put("loginUserId", BaseActivity.spUtils.getUserId());
            // page and limit are sent as strings. With limit 20, page 3 asks for records 41 to 60.
            jsonParams.put("page","" + pageNum);
            jsonParams.put("limit", "" + limit);
            // The reply comes back through onSucceed with ELECTRONICMEDICALRECORD_LIST_ID.
            okHttpUtils.postJsonRichText(HttpApi.ELECTRONICMEDICALRECORD_LIST, jsonParams, HttpApi.ELECTRONICMEDICALRECORD_LIST_ID, this, mContext);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 刷新
     */
    @Override
    public void onRefresh() {
        isRefresh = false;
        swipeToLoadLayout.setLoadMoreEnabled(true);
        // Resetting to page 1 makes onSucceed clear listdata before merging the new records.
        pageNum=1;
        getData();
    }

    /**
     * 加载更多
     */
    @Override
    public void onLoadMore() {
        isRefresh = false;
        // The page number is advanced before the request, so onSucceed sees a value above 1 and
        // appends.
        pageNum++;
        getData();
    }

    @Override
    public void onSucceed(JSONObject result, int requestCode, CommonalityModel commonalityModel) throws JSONException {
        if (getActivity()!=null&&getActivity() instanceof CaseListHomeActivity){
            ((CaseListHomeActivity)getActivity()).hideProgress();
        }
        // If the result or model is null, or the status code is empty, every branch is skipped,
        // but the refresh and load-more spinners are still stopped at the end.
        if (result != null && commonalityModel != null && !Utility.isEmpty(commonalityModel.getStatusCode())) {
            if ("200".equals(commonalityModel.getStatusCode())) {
                switch (requestCode){
                    case HttpApi.ELECTRONICMEDICALRECORD_LIST_ID://获取电子病例列表
                        List<ElectronicMedicalRecord> listItems = JsonParse.getElectronicMedicalRecordList(result);
                        if (listItems != null && listItems.size() > 0) {
                            ll_no_data.setVisibility(View.GONE);
                            ll_no_internet.setVisibility(View.GONE);
                            ll_data.setVisibility(View.VISIBLE);
                            // Page 1 replaces all groups. Later pages merge into the existing
                            // month groups, so a month split across pages stays one group.
                            if (pageNum == 1) {
                              listdata.clear();
                            }

                            for (int i = 0; i < listItems.size(); i++) {
                                ElectronicMedicalRecord electronicMedicalRecord = listItems.get(i);
                                Date createDate=null;
                                String childDate = electronicMedicalRecord.getCreateTime();
                                String parentsDate = electronicMedicalRecord.getCreateTime();
                                // createTime is parsed as "yyyy-MM-dd HH:mm:ss". The month part
                                // becomes the group header and the day part becomes the group
                                // time. If parsing fails, both keep the raw createTime text, so
                                // the record is grouped under that raw string.
                                try {
                                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                                    createDate = simpleDateFormat.parse(electronicMedicalRecord.getCreateTime());
                                    SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat("yyyy-MM");
                                    parentsDate = simpleDateFormat1.format(createDate);
                                    simpleDateFormat1 = new SimpleDateFormat("yyyy-MM-dd");
                                    childDate = simpleDateFormat1.format(createDate);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                // Each header is added only when no group matches, so headers are
                                // unique and at most one index can match.
                                int pos=-1;
                                for (int j=0;j<listdata.size();j++){
                                    String header =listdata.get(j).getHeader();
                                    if (parentsDate.equals(header)){
                                        pos=j;
                                    }
                                }
                                // Records join their month group in the order the server returned
                                // them.
                                if (pos != -1) {
                                    ArrayList<ElectronicMedicalRecord> list = listdata.get(pos).getChildren();
                                    list.add(electronicMedicalRecord);
                                    listdata.get(pos).setChildren(list);
                                } else {
                                    ElectronicMedicalRecordGroupEntity patient = new ElectronicMedicalRecordGroupEntity();
                                    patient.setHeader(parentsDate);
                                    // The group's time is the day of the record that created the
                                    // group, which is the first record of that month that was
                                    // seen.
                                    patient.setTime(childDate);
                                    ArrayList<ElectronicMedicalRecord> list = new ArrayList<ElectronicMedicalRecord>();
                                    list.add(electronicMedicalRecord);
                                    patient.setChildren(list);
                                    listdata.add(patient);
                                }
                            }
                            // The adapter is refreshed once, after the whole page has been merged.
                            caseListNormalAdapter.notifyDataSetChanged();
                        }else {
                            // An empty first page shows the no-data view. An empty later page
                            // leaves the list as it is and shows a "no more" toast.
                            if (pageNum == 1) {
                                ll_no_data.setVisibility(View.VISIBLE);
                                ll_no_internet.setVisibility(View.GONE);
                                ll_data.setVisibility(View.GONE);
                            }else {
                                ToastUtils.showToast(mContext, "没有更多了");
                            }
                        }
                        break;
                    case HttpApi.GET_REAL_NAME_ID://是否实名认证
                        setData(result);
                        break;
                }
            } else {
                // Any non-200 status shows the server's error text. Only a list request also
                // switches to the no-data view; a failed verification check changes no views.
                ToastUtils.showToast(mContext, "" + commonalityModel.getErrorDesc());
                if (requestCode == HttpApi.ELECTRONICMEDICALRECORD_LIST_ID) {
                    ll_no_data.setVisibility(View.VISIBLE);
                    ll_no_internet.setVisibility(View.GONE);
                    ll_data.setVisibility(View.GONE);
                }
            }
        }
        // Both spinners are stopped on every path through onSucceed, including replies that were
        // ignored.
        swipeToLoadLayout.setRefreshing(false);
        swipeToLoadLayout.setLoadingMore(false);
    }

    @Override
    public void onFail(int requestCode) {
        if (getActivity()!=null&&getActivity() instanceof CaseListHomeActivity){
            ((CaseListHomeActivity)getActivity()).hideProgress();
        }
        // The no-connection view holds the try-again button, which reloads from page 1.
        ll_no_internet.setVisibility(View.VISIBLE);
        ll_data.setVisibility(View.GONE);
        ll_no_data.setVisibility(View.GONE);
        swipeToLoadLayout.setRefreshing(false);
        swipeToLoadLayout.setLoadingMore(false);
    }

    @Override
    public void onError(int requestCode, Exception ex) {
        if (getActivity()!=null&&getActivity() instanceof CaseListHomeActivity){
            ((CaseListHomeActivity)getActivity()).hideProgress();
        }
        // Same handling as onFail: the no-connection view is shown and both spinners stop.
        ll_no_internet.setVisibility(View.VISIBLE);
        ll_data.setVisibility(View.GONE);
        ll_no_data.setVisibility(View.GONE);
        swipeToLoadLayout.setRefreshing(false);
        swipeToLoadLayout.setLoadingMore(false);
    }

    /**
     * 设置实名认证数据
     *
     * @param jsonObject 返回的数据
     */
    private void setData(JSONObject jsonObject) {
        // When "data" is null, nothing is cached, no dialog is shown and no list is requested.
        if (!jsonObject.isNull("data")) {
            JSONObject data = jsonObject.optJSONObject("data");
            String realName = data.optString("realName");
            String doAuthentication = data.optString("doAuthentication");
            String idNo = data.optString("idNo");
            // Verification needs a non-empty realName and doAuthentication equal to "1". Caching
            // these values lets later checks skip the server call.
            if (!Utility.isEmpty(realName) && !Utility.isEmpty(doAuthentication) && "1".equals(doAuthentication)) {
                BaseActivity.spUtils.setRealName(realName);
                BaseActivity.spUtils.setRealNameStatus(doAuthentication);
                BaseActivity.spUtils.setIdNo(idNo);
                getData();
            } else {
                showAuthDialog();
            }
        }
    }

    private void showAuthDialog() {
        // Prevents a second dialog when several checks get a "not verified" reply.
        if (customDialog != null && customDialog.isShowing()) return;
        CustomDialog_Inspect.Builder builder = new CustomDialog_Inspect.Builder(mContext);
        builder.setTitle("");
        String msg = "还未进行实名认证，无法查询相关同步病历记录 , 是否前往进行实名认证";
        builder.setMessage(msg);
        // The positive slot carries the "refuse" label and closes the host activity. The negative
        // slot carries the "agree" label and opens verification.
        builder.setPositiveButton("拒绝", (dialog, which) -> {
                dialog.dismiss();
                getActivity().finish();
        });
        builder.setNegativeButton("同意", (dialog, which) -> {
                dialog.dismiss();
                // Set before leaving, so that onResume reloads once the user comes back and the
                // home page index is 0.
                isRefresh = true;
                startActivity(new Intent(mContext, RealNameAuthenticationActivity.class));
        });
        builder.setMsgStyle(getResources().getColor(R.color.cl_333333), 14, 1, getResources().getColor(R.color.cl_349EFF));
        customDialog = builder.create();
        // The dialog cannot be dismissed by back or an outside touch, so the user has to pick one
        // of the two buttons.
        customDialog.setCancelable(false);
        customDialog.setCanceledOnTouchOutside(false);
        customDialog.show();
    }

}

/*
 * Shows the ordinary checkup report list inside InspectReportListActivity, fetching pages from the
 * server and grouping them by month under sticky headers. Before any list request it requires a
 * stored real-name status of "1" and a non-empty ID number; otherwise it asks the server for
 * real-name info, and setData either stores that info and loads the list or shows a dialog
 * pointing to authentication. Replies arrive through the NetWorkListener callbacks, which switch
 * between three panels (data, no data, no network) and stop the swipe layout's indicators. Search
 * key, time range and page index are read from static fields of the host activity, and tapping a
 * report opens its details for result 101, whose reply can trigger a reload.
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
import com.welnevik.yilian.activity.InspectReportListActivity;
import com.welnevik.yilian.activity.RealNameAuthenticationActivity;
import com.welnevik.yilian.activityDiagnosis.ReportDetailsActivity;
import com.welnevik.yilian.adapter.InspectOrdinaryAdapter;
import com.welnevik.yilian.base.BaseActivity;
import com.welnevik.yilian.bean.CommonalityModel;
import com.welnevik.yilian.bean.InspectOrdinaryInfo;
import com.welnevik.yilian.bean.InspectOrdinaryInfoGroupEntity;
import com.welnevik.yilian.okHttpUtils.HttpApi;
import com.welnevik.yilian.okHttpUtils.okHttpUtils;
import com.welnevik.yilian.tools.JsonParse;
import com.welnevik.yilian.tools.Utility;
import com.welnevik.yilian.utils.CustomDialog_Inspect;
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
 * 常规报告
 */
public class InspectReportOrdinaryFragment extends Fragment implements NetWorkListener, OnRefreshListener, OnLoadMoreListener {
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

    public Activity mContext;

    private InspectOrdinaryAdapter reportOrdinaryAdapter;
    /**
     * 1-based page number sent as "page". It is reset to 1 on refresh, resume and retry and
     * incremented by onLoadMore; onSucceed compares it to 1 to decide between clearing listdata or
     * appending, and between the no-data panel or a "no more" toast.
     */
    private int pageNum=1;
    /**
     * Page size sent as "limit" with each list request.
     */
    private int limit=20;
    CustomDialog_Inspect customDialog;
    private String idNo;
    /**
     * Set at the end of initView so that setUserVisibleHint, which can run before the view exists,
     * does not start requests or touch unbound views.
     */
    private boolean initFinish=false;
    /**
     * Month groups shown by the adapter. Each entity's header is a "yyyy-MM" string and its
     * children are that month's reports in arrival order; the click listener indexes into this
     * same list by adapter positions.
     */
    private ArrayList<InspectOrdinaryInfoGroupEntity> listdata=new ArrayList<>();
    Intent intent = null;

    /**
     * Static, so shared by every instance. It is set true when the view is created and before
     * opening authentication, and overwritten from the detail screen's result in onActivityResult.
     */
    public static boolean isRefresh=false;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_inspect_report_ordinary, container, false);
        mContext = getActivity();
        ButterKnife.bind(this, view);
        initView();
        isRefresh=true;
        return view;
    }

    private void initView() {
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);
        // Vertical list inside the sticky header layout, so each month header stays pinned while
        // its reports scroll.
        recylerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        stickyLayout.setSticky(true);

        reportOrdinaryAdapter = new InspectOrdinaryAdapter(mContext,listdata,InspectReportListActivity.searchKey);
            reportOrdinaryAdapter.setOnChildClickListener(new GroupedRecyclerViewAdapter.OnChildClickListener() {
                @Override
                public void onChildClick(GroupedRecyclerViewAdapter adapter, BaseViewHolder holder, int groupPosition, int childPosition) {
                    // Group and child positions come from the grouped adapter, so this lookup hits
                    // the tapped report only while listdata is the list the adapter displays.
                    InspectOrdinaryInfo child = listdata.get(groupPosition).getChildren().get(childPosition);
                    Intent intent=new Intent(mContext,ReportDetailsActivity.class);
                    intent.putExtra("data",child);
                    // Request code 101 is matched in onActivityResult to handle the detail
                    // screen's reply.
                    startActivityForResult(intent,101);
                }
            });


        recylerView.setAdapter(reportOrdinaryAdapter);
        initFinish=true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads only while the host's pageIndex is 0, restarting from page 1 and either loading
        // directly or checking real-name status first.
        if(InspectReportListActivity.pageIndex==0) {
            pageNum=1;
            // Real-name check read from shared storage: status "1" and a non-empty ID number. The
            // same check guards loading in setUserVisibleHint and onActivityResult.
            if("1".equals(BaseActivity.spUtils.getRealNameStatus())&&!"".equals(BaseActivity.spUtils.getIdNo())){
                getData();
            }else {
                getRealName();
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && initFinish){
            if("1".equals(BaseActivity.spUtils.getRealNameStatus())&&!"".equals(BaseActivity.spUtils.getIdNo())){
                // Loads only when nothing is shown yet, so switching back to this tab keeps the
                // pages already loaded; without authentication the real-name request runs every
                // time the tab becomes visible.
                if((listdata==null||listdata.size()==0)) {
                    getData();
                }
            }else {
                getRealName();
            }
        }
    }

    @OnClick({R.id.tv_try_again})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_try_again:
                // Retry from the no-network panel always starts again from the first page.
                pageNum=1;
                getData();
                break;
        }
    }

  /**
   * Posts the user ID to the real-name endpoint; the reply reaches onSucceed under
   * GET_REAL_NAME_ID and is handled by setData.
   */
  private void getRealName(){
      if (getActivity()!=null&&getActivity() instanceof InspectReportListActivity){
          ((InspectReportListActivity)getActivity()).showProgress();
      }
      try {
          JSONObject jsonParams = okHttpUtils.getJsonParams();
          jsonParams.put("userId", BaseActivity.spUtils.getUserId());
          okHttpUtils.postJson(HttpApi.GET_REAL_NAME,jsonParams,HttpApi.GET_REAL_NAME_ID, this, mContext);
      }catch (Exception e){

      }
    }

    //GET_CHECKUP_STANDARD_LIST
    //异步接口
    private void getData(){
        // Progress is shown only when hosted by InspectReportListActivity; every callback hides it
        // under the same check.
        if (getActivity()!=null&&getActivity() instanceof InspectReportListActivity){
            ((InspectReportListActivity)getActivity()).showProgress();
        }

        try {
            JSONObject jsonParams = okHttpUtils.getJsonParams();
            // Filters come from shared storage and the host activity's static fields, so a new
            // search there takes effect on the next request here.
            jsonParams.put("idNo", BaseActivity.spUtils.getIdNo());
            jsonParams.put("queryType ", "1");
            jsonParams.put("queryValue", InspectReportListActivity.searchKey);
            jsonParams.put("startTime", InspectReportListActivity.startTime);
            jsonParams.put("endTime",InspectReportListActivity.endTime);
            // Page and limit are sent as strings.
            jsonParams.put("page", pageNum + "");
            jsonParams.put("limit",limit+"");
            // The reply arrives asynchronously in onSucceed under GET_CHECKUP_STANDARD_LIST_ID.
            okHttpUtils.postJsonRichText(HttpApi.GET_CHECKUP_STANDARD_LIST,jsonParams,HttpApi.GET_CHECKUP_STANDARD_LIST_ID, this, mContext);
        }catch (Exception e){

        }
    }





    @Override
    public void onRefresh() {
        // Pull-to-refresh re-enables load-more and restarts at page 1, so the next success clears
        // listdata.
        swipeToLoadLayout.setLoadMoreEnabled(true);
        pageNum=1;
        getData();
    }

    @Override
    public void onLoadMore() {
        // Incremented before the request, so a successful reply with pageNum above 1 appends to
        // the existing groups.
        pageNum++;
        getData();
    }

    @Override
    public void onSucceed(JSONObject jsonObject, int requestCode, CommonalityModel commonalityModel) throws JSONException {
        if (getActivity()!=null&&getActivity() instanceof InspectReportListActivity){
            ((InspectReportListActivity)getActivity()).hideProgress();
        }
        // A reply without a status code changes no panels; only the swipe indicators below are
        // stopped.
        if (jsonObject != null && commonalityModel != null && !Utility.isEmpty(commonalityModel.getStatusCode())) {
            if ("200".equals(commonalityModel.getStatusCode())) {
                switch (requestCode) {
                    case HttpApi.GET_CHECKUP_STANDARD_LIST_ID:
                        List<InspectOrdinaryInfo> list= JsonParse.getInspectOrdinaryList(jsonObject);
                        if(list!=null&&list.size()>0){
                            ll_no_data.setVisibility(View.GONE);
                            ll_no_internet.setVisibility(View.GONE);
                            ll_data.setVisibility(View.VISIBLE);
                            InspectReportListActivity.iv_right.setVisibility(View.GONE);
                            // The first page replaces previous groups; later pages merge into
                            // groups already present.
                            if(pageNum==1){
                                listdata.clear();
                            }
                            for (int i=0;i<list.size();i++){
                                InspectOrdinaryInfo info=list.get(i);
                                String time=info.getPhysicalDate();
                                String timeStr=info.getPhysicalDate();
                                // Parses the "yyyy-MM-dd HH:mm:ss" physical date into a month
                                // header (timeStr) and a day string (time). If parsing fails both
                                // keep the raw value, so the report is grouped under that raw
                                // string.
                                try {
                                    timeStr=info.getPhysicalDate();
                                    SimpleDateFormat sf=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                                    Date date=sf.parse(timeStr);
                                    SimpleDateFormat sf1=new SimpleDateFormat("yyyy-MM");
                                    timeStr=sf1.format(date);
                                    SimpleDateFormat sf2=new SimpleDateFormat("yyyy-MM-dd");
                                    time=sf2.format(date);
                                }catch (Exception e){
                                    e.printStackTrace();
                                }

                                // Linear search for a group with this header. Groups are added
                                // only when none matches, so at most one group has a given header.
                                int position=-1;
                                for(int n=0;n<listdata.size();n++){
                                    if(timeStr.equals(listdata.get(n).getHeader())){
                                        position=n;
                                    }
                                }

                                // An existing month gets the report appended; a new month becomes
                                // a group at the end, so group order follows first appearance in
                                // the server's order.
                                if(position!=-1){
                                    ArrayList<InspectOrdinaryInfo> child=listdata.get(position).getChildren();
                                    child.add(info);
                                    listdata.get(position).setChildren(child);
                                }else {
                                    InspectOrdinaryInfoGroupEntity entity=new InspectOrdinaryInfoGroupEntity();
                                    entity.setHeader(timeStr);
                                    entity.setTime(time);
                                    ArrayList<InspectOrdinaryInfo> child=new ArrayList<>();
                                    child.add(info);
                                    entity.setChildren(child);
                                    listdata.add(entity);
                                }

                            }
                            // The whole list is redisplayed through a fresh adapter over listdata
                            // carrying the current search key.
                            reportOrdinaryAdapter = new InspectOrdinaryAdapter(mContext,listdata,InspectReportListActivity.searchKey);
                            recylerView.setAdapter(reportOrdinaryAdapter);
                        }else{
                            // An empty page 1 shows the no-data panel; an empty later page only
                            // shows a toast so the loaded reports stay visible.
                            if(pageNum==1){
                                ll_no_data.setVisibility(View.VISIBLE);
                                ll_no_internet.setVisibility(View.GONE);
                                ll_data.setVisibility(View.GONE);
                                InspectReportListActivity.iv_right.setVisibility(View.GONE);
                            }else {

                                ToastUtils.showToast(mContext,"没有更多了");
                            }

                        }
                        break;

                    case HttpApi.GET_REAL_NAME_ID:
                        // setData may chain into getData once the real-name info is stored.
                        setData(jsonObject);
                        break;
                }
            } else {
                // For a non-200 status the server's error description is shown (the concatenation
                // turns null into "null"); list requests also switch to the no-data panel.
                ToastUtils.showToast(mContext, commonalityModel.getErrorDesc() + "");
                if(requestCode==HttpApi.GET_CHECKUP_STANDARD_LIST_ID){
                    ll_no_data.setVisibility(View.VISIBLE);
                    ll_no_internet.setVisibility(View.GONE);
                    ll_data.setVisibility(View.GONE);
                    InspectReportListActivity.iv_right.setVisibility(View.GONE);
                }
            }
        }
        // Runs for every reply reaching onSucceed, including ignored and non-200 ones.
        swipeToLoadLayout.setRefreshing(false);
        swipeToLoadLayout.setLoadingMore(false);
    }

    @Override
    public void onFail(int requestCode) {
        if (getActivity()!=null&&getActivity() instanceof InspectReportListActivity){
            ((InspectReportListActivity)getActivity()).hideProgress();
        }
        // Failure and error both show the no-network panel, whose retry text calls onClick.
        ll_no_internet.setVisibility(View.VISIBLE);
        ll_data.setVisibility(View.GONE);
        ll_no_data.setVisibility(View.GONE);
        InspectReportListActivity.iv_right.setVisibility(View.GONE);
    }

    @Override
    public void onError(int requestCode, Exception e) {
        if (getActivity()!=null&&getActivity() instanceof InspectReportListActivity){
            ((InspectReportListActivity)getActivity()).hideProgress();
        }
        ll_no_internet.setVisibility(View.VISIBLE);
        ll_data.setVisibility(View.GONE);
        ll_no_data.setVisibility(View.GONE);
        InspectReportListActivity.iv_right.setVisibility(View.GONE);
    }
    /**
     * 保存实名信息并加载数据，未实名则弹框提示
     *
     * @param jsonObject
     */
    private void setData(JSONObject jsonObject) {
        // A null "data" does nothing. Otherwise a non-empty realName with doAuthentication "1" is
        // persisted along with the ID number so later checks skip this request, then the list
        // loads; any other content shows the dialog.
        if (!jsonObject.isNull("data")) {
            String realName = "", doAuthentication = "";
            JSONObject object = jsonObject.optJSONObject("data");
            realName = object.optString("realName");
            doAuthentication = object.optString("doAuthentication");
            idNo = object.optString("idNo");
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

    /**
     * 弹框
     */
    private void showAuthDialog() {
        // Avoids stacking a second dialog while one is already showing.
        if (customDialog != null && customDialog.isShowing()) {
            return;
        }
        CustomDialog_Inspect.Builder builder = new CustomDialog_Inspect.Builder(mContext);
        builder.setTitle("");
        builder.setMessage("还未进行实名认证，无法查询相关同步体检记录，是否前往进行实名认证？");
        // The positive button, labelled as refusal, closes the host activity; the negative one,
        // labelled as consent, opens authentication.
        builder.setPositiveButton("拒绝", (dialog, which) -> {
            dialog.dismiss();
            getActivity().finish();
        });

        builder.setNegativeButton("同意", (dialog, which) -> {
            dialog.dismiss();
            // Set before leaving so the flag is true when the user returns from authentication.
            isRefresh=true;
            startActivity(new Intent(mContext, RealNameAuthenticationActivity.class));

        });
        builder.setMsgStyle(getResources().getColor(R.color.cl_333333), 15, 1, getResources().getColor(R.color.cl_349EFF));
        customDialog = builder.create();
        // Not cancelable and not dismissed by outside taps, so the user must pick one of the two
        // buttons.
        customDialog.setCancelable(false);
        customDialog.setCanceledOnTouchOutside(false);
        customDialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only the detail screen's OK result with data. When the host's pageIndex is 1 and
        // the extra isRefresh is true, the static flag is reset and the list reloads from page 1,
        // or real-name info is requested first.
        if (requestCode==101&&resultCode==Activity.RESULT_OK){
            if(data!=null){
                if(InspectReportListActivity.pageIndex==1) {
                    isRefresh=data.getBooleanExtra("isRefresh",false);
                    if(isRefresh) {
                        isRefresh=false;
                        if ("1".equals(BaseActivity.spUtils.getRealNameStatus()) && !"".equals(BaseActivity.spUtils.getIdNo())) {
                            pageNum = 1;
                            getData();
                        } else {
                            getRealName();
                        }
                    }
                }
            }
        }
    }
}

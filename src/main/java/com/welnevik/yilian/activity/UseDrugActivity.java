/*
 * Shows a paged list of medication records: the signed-in user's own, or another person's when the
 * launching Intent carries a JSON "params" string. onCreate binds the layout and sets isRefresh,
 * and onResume turns that flag into a doQuery call. Pull-to-refresh and load-more change pageNum
 * and then call doQuery as well. doQuery posts params to GET_DRUG_USE with this activity as the
 * NetWorkListener. onSucceed passes a "200" response to setList, which either replaces or extends
 * beanList. Any failure swaps the list for the no-network panel, whose retry button restarts from
 * page 1.
 */
package com.welnevik.yilian.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welnevik.yilian.Interface.NetWorkListener;
import com.welnevik.yilian.R;
import com.welnevik.yilian.adapter.MedicationRecordAdapter;
import com.welnevik.yilian.base.BaseActivity;
import com.welnevik.yilian.bean.CommonalityModel;
import com.welnevik.yilian.mvp.entity.MedicationRecordModel;
import com.welnevik.yilian.okHttpUtils.HttpApi;
import com.welnevik.yilian.okHttpUtils.okHttpUtils;
import com.welnevik.yilian.tools.JsonParse;
import com.welnevik.yilian.tools.Utility;
import com.welnevik.yilian.utils.StringUtils;
import com.welnevik.yilian.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用药记录
 */
public class UseDrugActivity extends BaseActivity implements NetWorkListener, OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.tv_back)
    TextView tv_back;

    @BindView(R.id.tv_right)
    TextView tv_right;

    @BindView(R.id.iv_right)
    ImageView iv_right;

    @BindView(R.id.tv_addCase)
    TextView tv_addCase;

    @BindView(R.id.ll_remind_no_data)
    LinearLayout ll_remind_no_data; //暂无用药计划

    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;

    @BindView(R.id.swipe_target)
    RecyclerView recyclerView;

    @BindView(R.id.tv_power)
    TextView tv_power;

    @BindView(R.id.ll_no_internet)
    LinearLayout ll_no_internet; //无网络提示

    @BindView(R.id.tv_try_again)
    TextView tv_try_again;   // 重试

    /**
     * Replaced by a new instance each time page 1 loads, so other code must always read this field
     * rather than keep its own reference.
     */
    private MedicationRecordAdapter medicationRecordAdapter;

    /**
     * Page sent to the server, counted from 1. onRefresh resets it to 1 and onLoadMore adds one.
     * setList treats pageNum > 1 as "append" and 1 as "replace".
     */
    private int pageNum = 1;     //当前页
    private int limit = 10;       //一页显示数量
    private int isopen = 0;
    /**
     * Backing list of the adapter. On page 1 it is swapped for the freshly parsed list together
     * with a new adapter, so the two always stay paired.
     */
    private List<MedicationRecordModel> beanList = new ArrayList<>();

    /**
     * Request body reused across queries. If the Intent supplied it, doQuery only overwrites page
     * and limit. Otherwise doQuery builds it on the first call, and later calls find it non-null
     * and take the same overwrite-only branch.
     */
    JSONObject params;
    /**
     * One-shot flag: onResume clears it and queries, so a resume without a prior set (for example
     * after a dialog) does not reload.
     */
    boolean isRefresh = false;//防止多次刷新数据
    /**
     * Set to 1 once the Intent's params parse, and from then on setList keeps the add icon hidden.
     */
    int type=0;//0 可添加 1 不能添加
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_use_drug);
        initView();
        // The flag is set here so that the first onResume after creation issues the initial query;
        // the data itself is not requested in onCreate.
        showProgress();
        isRefresh = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isRefresh) {
            isRefresh = false;
            doQuery();
        }
    }

    private void initView() {
        tvTitle.setText("用药记录");
        iv_right.setImageResource(R.mipmap.add_iv);
        iv_right.setVisibility(View.GONE);
        ViewGroup.LayoutParams params1 = iv_right.getLayoutParams();
        // Sizes the add icon to 19dp square. At density 2.0, dip2px gives 38px.
        params1.height = dip2px(this, 19);
        params1.width = dip2px(this, 19);
        Toolbar.LayoutParams params = (Toolbar.LayoutParams) iv_right
                .getLayoutParams();
        // Pushes the icon 20dp further from the right edge, using the same dip2px rounding.
        params.rightMargin = iv_right.getRight() + dip2px(this, 20);
        iv_right.setLayoutParams(params);
        iv_right.setLayoutParams(params1);
        tv_right.setVisibility(View.GONE);
        tv_back.setOnClickListener(v -> {
            finish();
        });
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);
        medicationRecordAdapter = new MedicationRecordAdapter(beanList);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        medicationRecordAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
        recyclerView.setAdapter(medicationRecordAdapter);
        // A non-empty extra switches the screen to viewing someone else's records.
        String intentParams = getIntent().getStringExtra("params");
        if (!Utility.isEmpty(intentParams)){
            try {
                this.params = new JSONObject(intentParams);
                type = 1;
                if (type == 1){
                    iv_right.setVisibility(View.GONE);
                }else {
                    iv_right.setVisibility(View.VISIBLE);
                }
            } catch (JSONException e) {
                // On malformed JSON, params stays null and type stays 0, so doQuery falls back to
                // the user's own records.
                e.printStackTrace();
            }
        }
    }

    @OnClick({R.id.iv_right, R.id.tv_addCase, R.id.tv_right, R.id.tv_try_again})
    public void onClick(View v) {
        Intent intent = null;
        switch (v.getId()) {
            case R.id.iv_right:
            case R.id.tv_right:
            case R.id.tv_addCase:
                // Opening the add screen requires a connection; without one, only a toast is shown
                // and isRefresh is left unchanged.
                boolean isNet = StringUtils.isNetworkConnected(this);
                if (!isNet) {
                    ToastUtils.showToast(this, "未检测到网络连接");
                    return;
                }
                // Set before leaving so that the list reloads in onResume when the user comes back
                // from RecordDrugUseActivity.
                isRefresh = true;
                intent = new Intent(this, RecordDrugUseActivity.class);
                break;
            case R.id.tv_try_again:
                showProgress();
                // Retry goes through onRefresh, so it always starts again from page 1.
                onRefresh();
                break;
        }
        if (intent != null) startActivity(intent);
    }

    private void doQuery() {
        showProgress();
        try {
            if (params != null) {//其他人  查看他人用药记录
                params.put("page", "" + pageNum);
                params.put("limit", "" + limit);
            } else {//查看自己

                // Own records are requested with the stored user id as both userId and
                // loginUserId, tagged "self".
                params = okHttpUtils.getJsonParams();
                params.put("userId", spUtils.getUserId());
                params.put("tag", "self");
                params.put("loginUserId", spUtils.getUserId());
                params.put("page", "" + pageNum);
                params.put("limit", "" + limit);
            }
            // The response comes back through onSucceed, onFail or onError on this activity, with
            // GET_DRUG_USE_ID as the request code.
            okHttpUtils.postJsonRichText(HttpApi.GET_DRUG_USE, params, HttpApi.GET_DRUG_USE_ID, this, this);
        } catch (Exception e) {

        }
    }

    @Override
    public void onSucceed(JSONObject jsonObject, int requestCode, CommonalityModel mCommonalityModel) {
        hideProgress();
        // A response with no JSON body, no model or an empty status code skips both branches. Only
        // the indicators below are reset.
        if (jsonObject != null && mCommonalityModel != null && !Utility.isEmpty(mCommonalityModel.getStatusCode())) {
            if ("200".equals(mCommonalityModel.getStatusCode())) {
                switch (requestCode) {
                    case HttpApi.GET_DRUG_USE_ID:
                        ll_no_internet.setVisibility(View.GONE);
                        setList(jsonObject);
                        break;
                }
            } else {
                // A non-"200" status shows the server's error text and hides the list behind the
                // no-network panel, just as onFail does.
                ToastUtils.showToast(this, "" + mCommonalityModel.getErrorDesc());
                swipeToLoadLayout.setVisibility(View.GONE);
                ll_no_internet.setVisibility(View.VISIBLE);
                tv_addCase.setVisibility(View.GONE);
            }

        }
        // Reached on every outcome, so the swipe layout never stays stuck in its refreshing or
        // loading-more state.
        swipeToLoadLayout.setRefreshing(false);
        swipeToLoadLayout.setLoadingMore(false);
        hideProgress();
    }

    @Override
    public void onFail(int requestCode) {
        hideProgress();
        swipeToLoadLayout.setRefreshing(false);
        swipeToLoadLayout.setLoadingMore(false);
        swipeToLoadLayout.setVisibility(View.GONE);
        ll_no_internet.setVisibility(View.VISIBLE);
        tv_addCase.setVisibility(View.GONE);
    }

    @Override
    public void onError(int requestCode, Exception error) {
        hideProgress();
        swipeToLoadLayout.setRefreshing(false);
        swipeToLoadLayout.setLoadingMore(false);
        swipeToLoadLayout.setVisibility(View.GONE);
        ll_no_internet.setVisibility(View.VISIBLE);
        tv_addCase.setVisibility(View.GONE);
    }

    @Override
    public void onLoadMore() {  // 上拉
        // Asks for the next page. setList then appends the results, or ignores them if the page is
        // empty.
        pageNum++;
        doQuery();
    }

    @Override
    public void onRefresh() {  //下拉
        // Resets to page 1, so setList replaces the whole list instead of appending.
        pageNum = 1;
        doQuery();
    }


    private void setList(JSONObject jsonObject) {
        // Parses the records from the response; null and empty are handled alike below.
        List<MedicationRecordModel> useDrug = JsonParse.getUseDrug(jsonObject);
        if (useDrug == null || useDrug.size() == 0) {
            // An empty later page only means there is nothing more to load. The current list and
            // empty-state views stay as they are.
            if (pageNum > 1) {//上啦 请求 为空
                return;
            }
            // An empty first page hides the list and shows the "no plan" panel with its add
            // button.
            swipeToLoadLayout.setVisibility(View.GONE);
            ll_remind_no_data.setVisibility(View.VISIBLE);
            tv_addCase.setVisibility(View.VISIBLE);  //添加用药
            iv_right.setVisibility(View.GONE);

        } else {
            if (pageNum > 1) {
                // Later pages extend the current list in place and refresh the existing adapter.
                beanList.addAll(useDrug);
                medicationRecordAdapter.notifyDataSetChanged();
            } else {
                if (beanList.size() > 0) beanList.clear();
                // The first page takes the parsed list as the new backing list, and a fresh
                // adapter is installed on it further down.
                beanList = useDrug;
                swipeToLoadLayout.setVisibility(View.VISIBLE);
                ll_remind_no_data.setVisibility(View.GONE);
                tv_addCase.setVisibility(View.GONE);
                if (type == 1){
                    iv_right.setVisibility(View.GONE);
                }else {
                    iv_right.setVisibility(View.VISIBLE);
                }
                medicationRecordAdapter = new MedicationRecordAdapter(beanList);
                recyclerView.setAdapter(medicationRecordAdapter);
            }
        }
    }

    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adds 0.5 before truncating to round to the nearest pixel. For 19dp at density 1.5: 19 ×
        // 1.5 = 28.5, plus 0.5 gives 29.0, which becomes 29px.
        return (int) (dpValue * scale + 0.5f);
    }


    /**
     * 根据手机的分辨率从 px(像素) 的单位 转成为 dp
     */
    public static int px2dip(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Inverse conversion with the same rounding. For 29px at density 1.5: 29 / 1.5 ≈ 19.33,
        // plus 0.5 gives 19.83, which becomes 19dp.
        return (int) (pxValue / scale + 0.5f);
    }
}

/*
 * Lists the user's prescriptions in pages, with pull-to-refresh and load-more. Each request posts
 * the user id, ID number, page size and page number, and its reply comes back to onSucceed, onFail
 * or onError under request code 100234. onRefresh resets to page 1 and sets isRefresh, while
 * onLoadMore advances the page. The callbacks then clear or append to itemInfoList, which the
 * adapter shares. Status "103" means the user has no real-name verification, and it opens a dialog
 * that either leaves the screen or opens verification.
 */
package com.welnevik.yilian.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.welnevik.yilian.Interface.NetWorkListener;
import com.welnevik.yilian.R;
import com.welnevik.yilian.adapter.RecipelAdapter;
import com.welnevik.yilian.base.BaseActivity;
import com.welnevik.yilian.bean.CommonalityModel;
import com.welnevik.yilian.bean.PrescriptionItemInfo;
import com.welnevik.yilian.okHttpUtils.HttpApi;
import com.welnevik.yilian.okHttpUtils.okHttpUtils;
import com.welnevik.yilian.tools.JsonParse;
import com.welnevik.yilian.tools.Utility;
import com.welnevik.yilian.utils.CustomDialog_Inspect;
import com.welnevik.yilian.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 我的处方
 */
public class MyRecipel extends BaseActivity implements NetWorkListener, OnRefreshListener, OnLoadMoreListener, View.OnClickListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_back)
    TextView tv_back;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.swipe_target)
    RecyclerView mRecyclerView;
    @BindView(R.id.ll_no_data)
    LinearLayout ll_no_data_layout;
    @BindView(R.id.ll_no_internet)
    LinearLayout ll_no_internet_layout;
    private RecipelAdapter recipelAdapter;
    /**
     * The same list instance is handed to the adapter and passed again to setNewData after each
     * change.
     */
    private List<PrescriptionItemInfo> itemInfoList = new ArrayList<>();
    /**
     * True while the latest request came from pull-to-refresh; it decides whether the list is
     * cleared and whether a failed page number is rolled back.
     */
    public boolean isRefresh;
    /**
     * pageNum starts at 1 and is the page the next request will ask for; pageSize stays at 10.
     */
    private int pageSize = 10, pageNum = 1;

    CustomDialog_Inspect customDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myrecipel);
        tvTitle.setText("我的处方");
        tv_back.setOnClickListener(this);
        initView();
        showProgress();
        // The first load runs with isRefresh false and pageNum 1; the pageNum == 1 check in
        // onSucceed still clears the list in that case.
        getMyRecipelList();
    }

    private void initView() {
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mRecyclerView.setItemViewCacheSize(10);//缓存数量
        recipelAdapter = new RecipelAdapter(R.layout.recipel_list_item, itemInfoList, this);
        mRecyclerView.setAdapter(recipelAdapter);
    }

    /**
     * 获取我的处方列表接口
     */
    private void getMyRecipelList() {
        try {
            JSONObject params = okHttpUtils.getJsonParams();
            params.put("userId", spUtils.getUserId());
            params.put("identNum", spUtils.getIdNo());
            params.put("pageSize", pageSize);
            params.put("pageNum", pageNum);
            // The literal 100234 is the tag that the callbacks compare against to recognise this
            // list request.
            okHttpUtils.postJson(HttpApi.GET_MYRECIPEL_LIST, params, 100234, this, this);
        } catch (Exception e) {

        }
    }

    @Override
    public void onSucceed(JSONObject result, int requestCode, CommonalityModel model) throws JSONException {
        if (result != null && model != null && !Utility.isEmpty(model.getStatusCode())) {
            if ("200".equals(model.getStatusCode())) {
                hideProgress();

                if (requestCode == 100234) {
                    // On refresh, the old rows are dropped even if the new page turns out empty.
                    if (isRefresh) {
                        itemInfoList.clear();
                    }
                    List<PrescriptionItemInfo> infoList = JsonParse.getMyPrescription(result).getData();

                    if (infoList != null && infoList.size() > 0) {
                        ll_no_data_layout.setVisibility(View.GONE);
                        ll_no_internet_layout.setVisibility(View.GONE);
                        mRecyclerView.setVisibility(View.VISIBLE);
                        swipeToLoadLayout.setVisibility(View.VISIBLE);
                        if (pageNum == 1) {
                            itemInfoList.clear();
                        }
                        itemInfoList.addAll(infoList);
                        recipelAdapter.setNewData(itemInfoList);
                    } else if (pageNum == 1) {
                        ll_no_data_layout.setVisibility(View.VISIBLE);
                        swipeToLoadLayout.setVisibility(View.GONE);
                        mRecyclerView.setVisibility(View.GONE);
                    } else {
                        ToastUtils.showToast(this, "没有更多了");
                    }
                }

            } else if ("103".equals(model.getStatusCode())) {
                Log.d("MyRecipel==", "未实名认证");
                hideProgress();
                showAuthDialog();
            } else {
                hideProgress();
                ToastUtils.showToast(this, model.getErrorDesc() + "");
                ll_no_internet_layout.setVisibility(View.GONE);
                ll_no_data_layout.setVisibility(View.VISIBLE);
            }
        }
        // Both swipe indicators are stopped here on every success path, including a reply that
        // fails the guard above.
        swipeToLoadLayout.setRefreshing(false);
        swipeToLoadLayout.setLoadingMore(false);
    }

    @Override
    public void onFail(int requestCode) {
        hideProgress();
        swipeToLoadLayout.setRefreshing(false);
        swipeToLoadLayout.setLoadingMore(false);
        if (requestCode == 100234) {
            // A failed load-more rolls the page back, for example from 3 to 2, so the next
            // load-more asks for page 3 again; refreshes and page 1 are left alone.
            if (!isRefresh && pageNum > 1) {
                pageNum--;
            }
            ll_no_internet_layout.setVisibility(View.VISIBLE);
            ll_no_data_layout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onError(int requestCode, Exception e) {
        hideProgress();
        swipeToLoadLayout.setRefreshing(false);
        swipeToLoadLayout.setLoadingMore(false);
        if (requestCode == 100234 && !isRefresh && pageNum > 1) {
            pageNum--;
        }
        // Unlike onFail, the retry panel is shown here without checking the request code.
        ll_no_internet_layout.setVisibility(View.VISIBLE);
        ll_no_data_layout.setVisibility(View.GONE);
    }

    @Override
    public void onLoadMore() {
        isRefresh = false;
        // The page is advanced before the request is sent, and the failure callbacks undo this
        // step when the request fails.
        pageNum++;
        getMyRecipelList();
    }

    @Override
    public void onRefresh() {
        isRefresh = true;
        pageNum = 1;
        getMyRecipelList();
        // Load-more is enabled again whenever the list is refreshed.
        swipeToLoadLayout.setLoadMoreEnabled(true);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
        }
    }

    private void showAuthDialog() {
        // Returning early while a dialog is showing keeps repeated "103" replies from stacking
        // dialogs.
        if (customDialog != null && customDialog.isShowing())
            return;
        CustomDialog_Inspect.Builder builder = new CustomDialog_Inspect.Builder(this);
        builder.setTitle("");
        builder.setMessage("还未进行实名认证，无法查询相关同步处方记录 , 是否前往进行实名认证");

        // The positive button is labelled "拒绝" and closes this screen, while the negative "同意"
        // button opens real-name verification.
        builder.setPositiveButton("拒绝", (dialog, which) -> {
            dialog.dismiss();
            MyRecipel.this.finish();
        });

        builder.setNegativeButton("同意", (dialog, which) -> {
            dialog.dismiss();
            startActivity(new Intent(MyRecipel.this, RealNameAuthenticationActivity.class));
        });

        builder.setMsgStyle(getResources().getColor(R.color.cl_333333), 15, 1, getResources().getColor(R.color.cl_349EFF));
        customDialog = builder.create();
        // The dialog cannot be cancelled by back or by an outside tap, so the user has to pick one
        // of the two buttons.
        customDialog.setCancelable(false);
        customDialog.setCanceledOnTouchOutside(false);
        customDialog.show();
    }
}

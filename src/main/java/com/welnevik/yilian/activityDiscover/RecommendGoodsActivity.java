/*
 * Shows a paged, searchable list of goods fetched from the server and returns the one the user
 * recommends to the calling screen. Every load goes through getGoodsList or getGoodsListForName,
 * which post the shared pageNum with a page size of 15. The reply arrives in onSucceed, onFail or
 * onError under the same request id. Search, pull-to-refresh, load-more and retry share pageNum
 * and goodsName: each sets or keeps them before reloading, so a later page repeats the last search
 * term. onSucceed replaces the list on page one and appends later pages, and a recommend tap packs
 * the chosen item into the result and finishes.
 */
package com.welnevik.yilian.activityDiscover;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.welnevik.yilian.Interface.NetWorkListener;
import com.welnevik.yilian.R;
import com.welnevik.yilian.adapter.RecommendGoodsAdapter;
import com.welnevik.yilian.base.BaseActivity;
import com.welnevik.yilian.bean.CommonalityModel;
import com.welnevik.yilian.bean.GoodsInfo;
import com.welnevik.yilian.dialog.RecommendDeviceDialog;
import com.welnevik.yilian.okHttpUtils.HttpApi;
import com.welnevik.yilian.okHttpUtils.okHttpUtils;
import com.welnevik.yilian.tools.JsonUtilComm;
import com.welnevik.yilian.tools.Utility;
import com.welnevik.yilian.utils.ToastUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 推荐商品
 */
public class RecommendGoodsActivity extends BaseActivity implements NetWorkListener, RecommendGoodsAdapter.MyCallBack, OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.tv_back)
    TextView tv_back;
    @BindView(R.id.et_search)
    EditText et_search;

    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.swipe_target)
    RecyclerView recyclerView;
    @BindView(R.id.ll_remind_no_data)
    LinearLayout ll_remind_no_data;
    @BindView(R.id.ll_no_internet)
    LinearLayout ll_no_internet;
    @BindView(R.id.tv_try_again)
    TextView tv_try_again;

    /**
     * Backing list for the adapter. onSucceed may swap it for the server's page-one list, so the
     * current reference is handed to the adapter through setNewData each time.
     */
    private List<GoodsInfo.DataBean.ListBean> listGoodsInfo = new ArrayList<>();
    /**
     * Holds the items sent back as the result; one item is added just before the activity
     * finishes.
     */
    private List<GoodsInfo.DataBean.ListBean> backGoodsInfo = new ArrayList<>();/// 需要返回的数据
    private RecommendGoodsAdapter mAdapter;
    /**
     * Last trimmed search text. When it is empty or null, list loads are sent without a goodsName
     * filter.
     */
    private String goodsName;
    /**
     * One-based page to request next. Search and refresh reset it to 1, and load-more raises it.
     */
    private int pageNum = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recommend_goods);
        initView();
    }

    private void initView() {
        tv_back.setOnClickListener(v -> finish());
        // Starts the first page load while pageNum is still 1.
        getGoodsList();/// 加载商品列表数据
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        // The adapter starts on the empty list and receives fetched items through setNewData in
        // onSucceed. This activity is passed in as the callback for taps on row widgets.
        mAdapter = new RecommendGoodsAdapter(R.layout.item_recommend_goods_layout, listGoodsInfo, 0, this);
        recyclerView.setAdapter(mAdapter);
        /// 搜索时
        et_search.setOnEditorActionListener((v, actionId, event) -> {
            // Only the keyboard search action is handled and consumed; other actions return false
            // so their default handling runs. A search resets to page 1 so its results replace the
            // current list.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                goodsName = et_search.getText().toString();
                goodsName = goodsName.trim();
                pageNum = 1;
                if (Utility.isEmpty(goodsName)) {
                    getGoodsList();
                } else {
                    getGoodsListForName(goodsName);
                }
                return true;
            }
            return false;
        });
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);
        /// 重试时
        tv_try_again.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Retry repeats the last request with the current pageNum and search term; unlike
                // search, it does not reset the page.
                if (Utility.isEmpty(goodsName)) {
                    getGoodsList();
                } else {
                    getGoodsListForName(goodsName);
                }
            }
        });
    }

    /**
     * 查询商品列表数据
     */
    private void getGoodsList() {
        try {
            showProgress();
            JSONObject jsonobj = okHttpUtils.getJsonParams();
            // Page size 15 goes with every request, so page n covers items 15*(n-1)+1 to 15*n.
            jsonobj.put("page", pageNum);
            jsonobj.put("pageSize", 15);
            okHttpUtils.postJson(HttpApi.GET_GOODS_LIST, jsonobj, HttpApi.GET_GOODS_LIST_ID, this, this);
        } catch (Exception e) {
        }

    }

    /**
     * 根据商品name，查询商品列表数据
     */
    private void getGoodsListForName(String name) {
        try {
            showProgress();
            JSONObject jsonobj = okHttpUtils.getJsonParams();
            jsonobj.put("page", pageNum);
            jsonobj.put("pageSize", 15);
            // Same request as getGoodsList plus the goodsName filter, so both share one request id
            // and one reply path.
            jsonobj.put("goodsName", name);
            okHttpUtils.postJson(HttpApi.GET_GOODS_LIST, jsonobj, HttpApi.GET_GOODS_LIST_ID, this, this);
        } catch (Exception e) {
        }

    }

    @Override
    public void onSucceed(JSONObject object, int id, CommonalityModel model) throws JSONException {
        hideProgress();
        // A missing body, model or status code leaves the views and the swipe indicators as they
        // are.
        if (object == null || model == null || Utility.isEmpty(model.getStatusCode())) {

        } else {
            if ("200".equals(model.getStatusCode())) {
                switch (id) {
                    case HttpApi.GET_GOODS_LIST_ID:/// 获取商品
                        ll_no_internet.setVisibility(View.GONE);
                        hideProgress();
                        GoodsInfo goodsInfo = JsonUtilComm.jsonToBean(object.toString(), GoodsInfo.class);
                        // Example: after two full pages pageNum is 3. A non-empty third page is
                        // appended, giving 45 rows if it is full, while an empty one only shows a
                        // toast and keeps the 30 rows.
                        if (goodsInfo.getData().getList().size() > 0) {
                            ll_remind_no_data.setVisibility(View.GONE);
                            swipeToLoadLayout.setVisibility(View.VISIBLE);
                            if (pageNum > 1) {
                                listGoodsInfo.addAll(goodsInfo.getData().getList());
                                mAdapter.setNewData(listGoodsInfo);
                            } else {
                                // Page one replaces the list with the server's list object,
                                // dropping any earlier results.
                                listGoodsInfo = goodsInfo.getData().getList();
                                mAdapter.setNewData(listGoodsInfo);
                            }
                        } else {
                            if (pageNum > 1) {
                                ToastUtils.showToast(this, "无更多数据了");
                            } else {
                                swipeToLoadLayout.setVisibility(View.GONE);
                                ll_remind_no_data.setVisibility(View.VISIBLE);
                            }
                        }
                        break;
                }
            } else {
                // A non-200 status shows the no-network view with its retry button, plus the
                // server's error text.
                hideProgress();
                swipeToLoadLayout.setVisibility(View.GONE);
                ll_remind_no_data.setVisibility(View.GONE);
                ll_no_internet.setVisibility(View.VISIBLE);
                ToastUtils.showToast(this, "" + model.getErrorDesc());
            }
            // Stops both swipe indicators after any reply that has a status code.
            swipeToLoadLayout.setRefreshing(false);
            swipeToLoadLayout.setLoadingMore(false);
            et_search.clearFocus();
        }
    }

    @Override
    public void onFail(int id) {
        hideProgress();
        et_search.clearFocus();
        swipeToLoadLayout.setRefreshing(false);
        swipeToLoadLayout.setLoadingMore(false);
        swipeToLoadLayout.setVisibility(View.GONE);
        ll_remind_no_data.setVisibility(View.GONE);
        ll_no_internet.setVisibility(View.VISIBLE);
    }

    @Override
    public void onError(int id, Exception mErrorcode) {
        hideProgress();
        et_search.clearFocus();
        swipeToLoadLayout.setRefreshing(false);
        swipeToLoadLayout.setLoadingMore(false);
        swipeToLoadLayout.setVisibility(View.GONE);
        ll_remind_no_data.setVisibility(View.GONE);
        ll_no_internet.setVisibility(View.VISIBLE);
    }

    /**
     * 按钮监听
     *
     * @param view
     * @param position
     */
    @Override
    public void onItemWidgetClickListener(View view, int position) {
        switch (view.getId()) {
            case R.id.tv_recommend:/// 推荐
                // Adds the tapped item and returns the list under the key "data" with result code
                // -1 (Activity.RESULT_OK).
                backGoodsInfo.add(listGoodsInfo.get(position));
                Intent intent = new Intent();
                intent.putExtra("data", (Serializable) backGoodsInfo);
                setResult(-1, intent);
                finish();
                break;
            default:
                // A tap on any other widget in the row opens a dialog for that item.
                RecommendDeviceDialog recommendDeviceDialog = new RecommendDeviceDialog(this, false, listGoodsInfo.get(position));
                recommendDeviceDialog.show();
                break;
        }

    }

    public void onRefresh() {
        pageNum = 1;
        // Clears the rows at once, then reloads page one with the same search term.
        listGoodsInfo.clear();
        mAdapter.notifyDataSetChanged();
        if (Utility.isEmpty(goodsName)) {
            getGoodsList();
        } else {
            getGoodsListForName(goodsName);
        }
    }

    @Override
    public void onLoadMore() {
        // Raised before the request, so onSucceed sees pageNum > 1 and appends the reply.
        pageNum++;
        if (Utility.isEmpty(goodsName)) {
            getGoodsList();
        } else {
            getGoodsListForName(goodsName);
        }
    }

}

/*
 * Shows a vertical list of nearby drugstores inside a swipe-to-load container, titled in onCreate
 * and closed through the back view. onCreate sets the layout, fills contentList with ten identical
 * strings, and calls initView. initView then wires the refresh and load-more callbacks, builds the
 * adapter with its navigation-button handler, and attaches everything to the RecyclerView.
 * obtainDrugstore posts the default JSON params and names this activity as the NetWorkListener.
 */
package com.welnevik.yilian.activityDiagnosis;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.welnevik.yilian.Interface.NetWorkListener;
import com.welnevik.yilian.R;
import com.welnevik.yilian.adapter.NearbyDrugstoreAdapter;
import com.welnevik.yilian.base.BaseActivity;
import com.welnevik.yilian.bean.CommonalityModel;
import com.welnevik.yilian.okHttpUtils.HttpApi;
import com.welnevik.yilian.okHttpUtils.okHttpUtils;
import com.welnevik.yilian.utils.ToastUtils;
import com.welnevik.yilian.widget.LinearItemSplitDecoration;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class NearbyDrugstoreActivity extends BaseActivity implements NetWorkListener, OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.tv_title)
    TextView title;
    @BindView(R.id.swipe_target)
    RecyclerView mRecyclerView;
    /**
     * List handed to the adapter when initView builds it.
     */
    private List<String> contentList = new ArrayList<>();
    private NearbyDrugstoreAdapter drugstoreAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nearby_pharmacy);
        // Filling comes before initView, so the adapter is built with ten entries.
        for (int i = 0; i < 10; i++) {
            contentList.add("asdfasfdasf");
        }
        initView();
    }

    private void initView() {
        title.setText("附近药店");
        // This activity serves as both the refresh and the load-more listener.
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);
        drugstoreAdapter = new NearbyDrugstoreAdapter(contentList);
        // Branches on the clicked child's id; only drugstore_navigation reacts, by showing a
        // toast.
        drugstoreAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.drugstore_navigation:
                    ToastUtils.showToast(this, "导航");
                    break;
                default:
                    break;
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mRecyclerView.addItemDecoration(new LinearItemSplitDecoration(0, 2, 0, 0, false));
        mRecyclerView.setAdapter(drugstoreAdapter);
    }

    private void obtainDrugstore() {
        JSONObject params = okHttpUtils.getJsonParams();
        // 100178 goes along as the request number, and the callbacks below each receive an int
        // what for telling requests apart.
        okHttpUtils.postJsonRichText(HttpApi.LOGIN_URL, params, 100178, this, this);
    }

    @Override
    public void onError(int what, Exception e) {

    }

    @Override
    public void onSucceed(JSONObject jsonObject, int what, CommonalityModel commonalityModel) throws JSONException {

    }

    @Override
    public void onFail(int what) {

    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void onRefresh() {

    }

    @OnClick({R.id.tv_back})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.tv_back:
                finish();
                break;
            default:
                break;
        }
    }
}

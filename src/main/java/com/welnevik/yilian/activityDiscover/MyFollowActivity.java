/*
 * Shows a paged list of the users that a given user follows, fetched from the follow-list endpoint
 * with an optional nickname search, and lets the viewer follow or unfollow each listed user in
 * place. onCreate reads the target userId and sets isRefresh, so the first onResume starts
 * getData. Pull-to-refresh, the try-again button and search reset pageNum to 1, while load-more
 * increments it. Every request goes through getData, and its response arrives in onSucceed, onFail
 * or onError, which switch between the data, empty and no-network views. listdata is shared by the
 * adapter and the click handlers, so row positions index straight into it.
 */
package com.welnevik.yilian.activityDiscover;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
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
import com.welnevik.yilian.adapter.MyFollowAdapter;
import com.welnevik.yilian.base.BaseActivity;
import com.welnevik.yilian.bean.CommonalityModel;
import com.welnevik.yilian.bean.MediaUserInfo;
import com.welnevik.yilian.deviceManager.PublicCallBack;
import com.welnevik.yilian.okHttpUtils.HttpApi;
import com.welnevik.yilian.okHttpUtils.okHttpUtils;
import com.welnevik.yilian.tools.JsonParse;
import com.welnevik.yilian.tools.Utility;
import com.welnevik.yilian.utils.DiscoverUtils;
import com.welnevik.yilian.utils.LogUtils;
import com.welnevik.yilian.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Description:我的关注
 */
public class MyFollowActivity extends BaseActivity implements NetWorkListener, OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_back)
    TextView tv_back;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.swipe_target)
    RecyclerView recyclerView;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.ll_data)
    LinearLayout ll_data;
    @BindView(R.id.ll_no_data)
    LinearLayout ll_no_data;
    @BindView(R.id.ll_no_internet)
    LinearLayout ll_no_internet;
    @BindView(R.id.tv_try_again)
    TextView tv_try_again;
    @BindView(R.id.et_search)
    EditText et_search;
    @BindView(R.id.iv_del)
    ImageView iv_del;
    /**
     * Set in onCreate so that the first onResume loads. It is cleared once a load starts from
     * onResume or onRefresh.
     */
    private boolean isRefresh = false;
    /**
     * 1-based page number sent to the server. A value of 1 makes the response replace listdata;
     * higher values append to it.
     */
    private int pageNum = 1;
    /**
     * Page size sent with every request.
     */
    private int limit = 10;
    private MyFollowAdapter adapter;
    /**
     * Backing list handed to the adapter. Rows are changed in place, and positions from click
     * callbacks index directly into it.
     */
    private List<MediaUserInfo> listdata = new ArrayList<>();
    Activity mContext;
    DiscoverUtils discoverUtils;
    /**
     * Whose follows are listed. It is compared with the logged-in user's id to pick the title.
     */
    String userId = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myfollow);
        mContext = this;
        isRefresh = true;
        discoverUtils = new DiscoverUtils(mContext);
        // getStringExtra returns null when the extra is absent, and the title check in initView
        // then picks the third-person form.
        userId = getIntent().getStringExtra("userId");
        initView();

    }

    private void initView() {
        // The first-person title is used only when the listed user is the logged-in user.
        if (spUtils.getUserId().equals(userId)) {
            tvTitle.setText("我的关注");
        } else {
            tvTitle.setText("她/他的关注");
        }
        tv_back.setOnClickListener(v -> finish());
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);

        // The adapter keeps this same listdata instance, so later clear/addAll calls followed by
        // notify calls refresh the rows without replacing the adapter.
        adapter = new MyFollowAdapter(listdata, 2);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping a row opens that user's detail page, keyed by their userId.
                MediaUserInfo item = listdata.get(position);
                Intent intent = new Intent(mContext, PersonalDetailsActivity.class);
                intent.putExtra("userId", item.getUserId());
                startActivity(intent);
            }
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the follow button is handled; other child clicks are ignored.
                if (view.getId() == R.id.bt_follow) {
                    MediaUserInfo item = listdata.get(position);
                    // Following oneself is refused before any request is sent.
                    if (spUtils.getUserId().equals(item.getUserId())) {
                        ToastUtils.showToast(mContext, "不能关注自己");
                        return;
                    }
                    // Status 0 falls through into case 2, and status 1 falls through into case 3,
                    // so each pair shares one request path. The extra log line runs only for 0 and
                    // 1.
                    switch (item.getStatus()) {
                        case 0:
                            LogUtils.e(TAG, "关注----关注");
                        case 2://回粉
                            LogUtils.e(TAG, "回粉----关注");
                            discoverUtils.follow(item.getUserId(), new PublicCallBack.StringCallBack() {
                                @Override
                                public void callBack(String status) {
                                    if (!Utility.isEmpty(status)) {
                                        if ("200".equals(status)) {
                                            LogUtils.e(TAG, "成功");
                                            // On a successful follow, status 0 becomes 1 and
                                            // status 2 becomes 3, and the fan count rises by one.
                                            // For example, status 2 with 5 fans becomes status 3
                                            // with 6. The second check cannot re-match after the
                                            // first, because 1 is not 2. Only this row is redrawn.
                                            if (item.getStatus() == 0) {
                                                item.setStatus(1);
                                            }
                                            if (item.getStatus() == 2) {
                                                item.setStatus(3);
                                            }
                                            item.setFansNum(item.getFansNum() + 1);
                                            adapter.notifyItemChanged(position);

                                        } else {
                                            // Any non-200 status text is shown to the user as-is,
                                            // while an empty status is only logged.
                                            LogUtils.e(TAG, "失败" + status);
                                            ToastUtils.showToast(mContext, status);
                                        }
                                    } else {
                                        LogUtils.e(TAG, "失败");
                                    }
                                }
                            });
                            break;
                        case 1://已关注----取消关注
                            LogUtils.e(TAG, "已关注---取消关注");
                        case 3://已互关---取消关注
                            LogUtils.e(TAG, "已互关---取消关注");
                            // The row changes only when the showUnFollowDialog callback reports
                            // 200.
                            discoverUtils.showUnFollowDialog(item.getUserId(), new PublicCallBack.StringCallBack() {
                                @Override
                                public void callBack(String status) {
                                    if (!Utility.isEmpty(status)) {
                                        if ("200".equals(status)) {
                                            LogUtils.e(TAG, "成功");
                                            // On a successful unfollow, status 1 becomes 0 and
                                            // status 3 becomes 2, and the fan count drops by one.
                                            // For example, status 3 with 6 fans becomes status 2
                                            // with 5.
                                            if (item.getStatus() == 1) {
                                                item.setStatus(0);
                                            }
                                            if (item.getStatus() == 3) {
                                                item.setStatus(2);
                                            }
                                            item.setFansNum(item.getFansNum() - 1);
                                            adapter.notifyItemChanged(position);

                                        } else {
                                            LogUtils.e(TAG, "失败" + status);
                                            ToastUtils.showToast(mContext, status);
                                        }
                                    } else {
                                        LogUtils.e(TAG, "失败");
                                    }
                                }
                            });
                            break;

                    }
                }
            }
        });
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Emptying the box, by typing or through iv_del, clears the search and reloads
                // page 1. Non-empty edits do nothing until the keyboard's search action fires.
                if (Utility.isEmpty(s.toString())) {
                    searchKey = "";
                    // A zero delay still defers the reload to a later main-looper message, so it
                    // runs after this text-change callback returns.
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            pageNum = 1;
                            getData();
                        }
                    }, 0);
                    return;
                }
            }
        });
        et_search.setOnEditorActionListener((v, actionId, event) -> {
            // The search action starts a fresh page-1 query that uses the current text as the
            // nickname filter. Returning true consumes the action.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                searchKey = et_search.getText().toString();
                pageNum = 1;
                getData();
                return true;
            }
            return false;
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first load happens here rather than in onCreate, because onCreate sets isRefresh.
        // After that, a resume fetches again only if isRefresh was set in the meantime.
        if (isRefresh) {
            isRefresh = false;
            getData();
        }
    }

    /****
     * 点击事件
     *
     * @param view
     */

    @OnClick({R.id.tv_try_again, R.id.iv_del})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_try_again:
                // Retry always restarts from page 1, keeping the current searchKey.
                pageNum = 1;
                getData();
                break;
            case R.id.iv_del:
                // Setting empty text fires the watcher, which clears searchKey and schedules the
                // page-1 reload. setNewData then hands the adapter the same listdata instance.
                et_search.setText("");
                adapter.setNewData(listdata);
                break;

        }
    }

    /**
     * Nickname filter sent with every request. It is kept across load-more, so later pages stay
     * within the same search.
     */
    String searchKey = "";

    private void getData() {
        // The progress indicator is hidden again in onSucceed, onFail or onError.
        showProgress();
        try {
            // page and limit are sent as strings. The response returns through this activity's
            // NetWorkListener callbacks, with MEDIA_FOLLOW_LIST_ID as the requestCode.
            JSONObject object = okHttpUtils.getJsonParams();
            object.put("loginUserId", spUtils.getUserId());
            object.put("userId", userId);
            object.put("page", pageNum + "");
            object.put("limit", limit + "");
            object.put("nick", searchKey);
            okHttpUtils.postJsonRichText(HttpApi.MEDIA_FOLLOW_LIST, object, HttpApi.MEDIA_FOLLOW_LIST_ID, this, mContext);
        } catch (Exception e) {
        }
    }

    @Override
    public void onRefresh() {
        // Clearing isRefresh stops a following onResume from issuing a second load. Load-more is
        // re-enabled for the new list.
        isRefresh = false;
        swipeToLoadLayout.setLoadMoreEnabled(true);
        pageNum = 1;
        getData();
    }

    @Override
    public void onLoadMore() {
        // The page advances before the request, for example from 1 to 2, so that onSucceed
        // appends. An empty reply on page 2 or later shows a toast and leaves pageNum advanced.
        pageNum++;
        getData();

    }

    @Override
    public void onSucceed(JSONObject jsonObject, int requestCode, CommonalityModel commonalityModel) throws JSONException {
        hideProgress();
        // A null body, a null model or an empty status code skips all view changes, but the
        // refresh and load-more indicators are still stopped below.
        if (jsonObject != null && commonalityModel != null && !Utility.isEmpty(commonalityModel.getStatusCode())) {
            if ("200".equals(commonalityModel.getStatusCode())) {

                switch (requestCode) {
                    case HttpApi.MEDIA_FOLLOW_LIST_ID:

                        List<MediaUserInfo> list = JsonParse.getMediaUserInfoList(jsonObject);
                        if (list != null && list.size() > 0) {
                            ll_no_data.setVisibility(View.GONE);
                            ll_no_internet.setVisibility(View.GONE);
                            ll_data.setVisibility(View.VISIBLE);
                            // Page 1 replaces the list and later pages append. For example, 10
                            // rows on page 1 followed by 4 rows on page 2 gives 14 rows.
                            if (pageNum == 1) {
                                listdata.clear();
                            }
                            listdata.addAll(list);
                            adapter.notifyDataSetChanged();
                        } else {
                            // An empty first page shows the no-data view, while an empty later
                            // page keeps the current rows.
                            if (pageNum == 1) {
                                ll_no_data.setVisibility(View.VISIBLE);
                                ll_no_internet.setVisibility(View.GONE);
                                ll_data.setVisibility(View.GONE);
                            } else {
                                ToastUtils.showToast(mContext, "没有更多了");
                            }
                        }
                        break;
                }
            } else {
                ToastUtils.showToast(mContext, "" + commonalityModel.getErrorDesc());
                // For a non-200 status the error text is shown as a toast, and only requestCode
                // 100120 also switches to the empty view.
                switch (requestCode) {
                    case 100120:
                        ll_no_data.setVisibility(View.VISIBLE);
                        ll_no_internet.setVisibility(View.GONE);
                        ll_data.setVisibility(View.GONE);
                        break;
                }
            }
        }
        swipeToLoadLayout.setRefreshing(false);// 结束下拉刷新
        swipeToLoadLayout.setLoadingMore(false);// 结束加载更多

    }

    @Override
    public void onFail(int requestCode) {
        hideProgress();
        // A failed request swaps to the no-network view, whose try-again button reloads page 1.
        ll_no_internet.setVisibility(View.VISIBLE);
        ll_data.setVisibility(View.GONE);
        ll_no_data.setVisibility(View.GONE);
    }

    @Override
    public void onError(int requestCode, Exception exception) {
        hideProgress();
        // Same view switch as onFail, for requests that end with an exception.
        ll_no_internet.setVisibility(View.VISIBLE);
        ll_data.setVisibility(View.GONE);
        ll_no_data.setVisibility(View.GONE);
    }
}

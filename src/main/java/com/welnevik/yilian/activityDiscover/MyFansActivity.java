/*
 * Lists the fans of the user named by the "userId" extra, loading pages of ten from
 * MEDIA_FANS_LIST with pull-to-refresh, load-more and a nickname search. When the "type" extra is
 * 1, each row's button shares the "topicId" topic with that fan and closes the screen once the
 * server confirms. Otherwise the button follows or unfollows the fan and patches that row's status
 * and fan count in place. Every request reports back through onSucceed, onFail or onError, and the
 * request id separates list results from share results. pageNum, searchKey and the shared listdata
 * are the state that ties the search, paging and refresh paths together.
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
import android.view.KeyEvent;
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
import com.welnevik.yilian.adapter.MyFansAdapter;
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

public class MyFansActivity extends BaseActivity implements NetWorkListener, OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.tv_back)
    TextView tv_back;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.swipe_target)
    RecyclerView recyclerView;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    Activity mContext;
    private boolean isRefresh;
    private MyFansAdapter adapter;
    @BindView(R.id.ll_data)
    LinearLayout ll_data;
    @BindView(R.id.ll_no_data)
    LinearLayout ll_no_data;
    @BindView(R.id.et_search)
    EditText et_search;
    @BindView(R.id.iv_del)
    ImageView iv_del;
    @BindView(R.id.ll_no_internet)
    LinearLayout ll_no_internet;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_try_again)
    TextView tv_try_again;

    private int pageNum = 1;
    private int limit = 10;
    private List<MediaUserInfo> listdata = new ArrayList<>();
    DiscoverUtils discoverUtils;
    /**
     * Read from the intent with a default of 0; the value 1 switches the row button to sharing,
     * and the adapter receives it too.
     */
    int type = 0;
    String userId = "";
    String searchKey = "";
    String topicId = "";
    /**
     * Set only after a successful share and cleared again in goBack.
     */
    boolean isShare = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myfans);
        mContext = this;
        // Starting true makes the first onResume load page 1; after that only refresh, search,
        // retry or load-more fetch data.
        isRefresh = true;
        discoverUtils = new DiscoverUtils(this);
        type = getIntent().getIntExtra("type", 0);
        userId = getIntent().getStringExtra("userId");
        topicId = getIntent().getStringExtra("topicId");
        initView();
    }

    private void initView() {
        // If the extra userId matches the logged-in id the title reads "my fans", otherwise
        // "her/his fans"; a missing extra leaves userId null, so the second title is used.
        if (spUtils.getUserId().equals(userId)) {
            tvTitle.setText("我的粉丝");
        } else {
            tvTitle.setText("她/他的粉丝");
        }
        tv_back.setOnClickListener(v -> goBack());
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);

        adapter = new MyFansAdapter(listdata, type);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The adapter was built on listdata itself, so a row position indexes it directly.
                MediaUserInfo mediaUserInfo = listdata.get(position);
                Intent intent = new Intent(mContext, PersonalDetailsActivity.class);
                intent.putExtra("userId", mediaUserInfo.getUserId());
                startActivity(intent);
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.bt_follow:
                        final MediaUserInfo item = listdata.get(position);
                        // The toast appears before the request is sent; the actual outcome is
                        // handled under MEDIA_SHARE_TO_FANS_ID in onSucceed.
                        if (type == 1) {
                            //分享
                            ToastUtils.showToast(mContext, "分享给" + item.getNick());
                            shareToFans(item.getUserId());
                        } else {
                            // Stops the user from following their own entry, which can appear when
                            // browsing another user's fans.
                            if (spUtils.getUserId().equals(item.getUserId())) {
                                ToastUtils.showToast(mContext, "不能关注自己");
                                return;
                            }
                            // Follow moves status 0 to 1 and 2 to 3, unfollow moves 1 to 0 and 3
                            // to 2, and the fan count moves by one the same way. For example,
                            // status 2 with 5 fans becomes status 3 with 6 fans after a "200"
                            // reply.
                            switch (item.getStatus()) {
                                case 0:
                                    LogUtils.e(TAG, "关注----关注");
                                    LogUtils.e(TAG, "回粉----关注");
                                    discoverUtils.follow(item.getUserId(), new PublicCallBack.StringCallBack() {
                                        @Override
                                        public void callBack(String str) {
                                            if (!Utility.isEmpty(str)) {
                                                if ("200".equals(str)) {
                                                    LogUtils.e(TAG, "成功");
                                                    // The two checks run in sequence, but a status can
                                                    // match only one of them, since 0 becomes 1 and
                                                    // never 2.
                                                    if (item.getStatus() == 0) {
                                                        item.setStatus(1);
                                                    }
                                                    if (item.getStatus() == 2) {
                                                        item.setStatus(3);
                                                    }
                                                    // Only the local copy and that single row are
                                                    // updated; the list is not reloaded from the server.
                                                    item.setFansNum(item.getFansNum() + 1);
                                                    adapter.notifyItemChanged(position);
                                                } else {
                                                    LogUtils.e(TAG, "失败" + str);
                                                    ToastUtils.showToast(mContext, str);
                                                }
                                            } else {
                                                LogUtils.e(TAG, "失败");
                                            }
                                        }
                                    });
                                    break;
                                case 2:
                                    LogUtils.e(TAG, "回粉----关注");
                                    discoverUtils.follow(item.getUserId(), new PublicCallBack.StringCallBack() {
                                        @Override
                                        public void callBack(String str) {
                                            if (!Utility.isEmpty(str)) {
                                                if ("200".equals(str)) {
                                                    LogUtils.e(TAG, "成功");
                                                    if (item.getStatus() == 0) {
                                                        item.setStatus(1);
                                                    }
                                                    if (item.getStatus() == 2) {
                                                        item.setStatus(3);
                                                    }
                                                    item.setFansNum(item.getFansNum() + 1);
                                                    adapter.notifyItemChanged(position);
                                                } else {
                                                    LogUtils.e(TAG, "失败" + str);
                                                    ToastUtils.showToast(mContext, str);
                                                }
                                            } else {
                                                LogUtils.e(TAG, "失败");
                                            }
                                        }
                                    });
                                    break;
                                // There is no break, so status 1 falls through to the status 3
                                // branch and both open the same unfollow dialog.
                                case 1:
                                    LogUtils.e(TAG, "已关注---取消关注");
                                case 3:
                                    LogUtils.e(TAG, "已互关---取消关注");
                                    discoverUtils.showUnFollowDialog(item.getUserId(), new PublicCallBack.StringCallBack() {
                                        @Override
                                        public void callBack(String str) {
                                            if (!Utility.isEmpty(str)) {
                                                if ("200".equals(str)) {
                                                    LogUtils.e(TAG, "成功");
                                                    if (item.getStatus() == 1) {
                                                        item.setStatus(0);
                                                    }
                                                    if (item.getStatus() == 3) {
                                                        item.setStatus(2);
                                                    }
                                                    // Any other status, or a failed or empty reply,
                                                    // leaves the row unchanged.
                                                    item.setFansNum(item.getFansNum() - 1);
                                                    adapter.notifyItemChanged(position);
                                                } else {
                                                    LogUtils.e(TAG, "失败" + str);
                                                    ToastUtils.showToast(mContext, str);
                                                }
                                            } else {
                                                LogUtils.e(TAG, "失败");
                                            }
                                        }
                                    });
                                    break;
                            }
                        }
                        break;
                }
            }
        });
        LinearLayoutManager layoutManager1 = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager1);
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
                // Clearing the box resets the search and reloads page 1. Posting with a zero delay
                // queues the load on the current thread's looper, so it runs after this
                // text-change callback has returned.
                if (Utility.isEmpty(s.toString())) {
                    searchKey = "";
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            pageNum = 1;
                            getData();

                        }
                    }, 0);
                }
            }
        });
        et_search.setOnEditorActionListener((v, actionId, event) -> {
            // Only the keyboard's search action starts a query, so typing alone never hits the
            // server.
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
        // Clearing the flag stops later resumes, such as returning from a profile, from reloading
        // and losing the current page position.
        if (isRefresh) {
            isRefresh = false;
            getData();
        }
    }

    @OnClick({R.id.iv_del, R.id.tv_try_again})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_del:
                // Setting empty text fires afterTextChanged, which also resets searchKey and
                // reloads page 1.
                et_search.setText("");
                adapter.setNewData(listdata);
                break;
            case R.id.tv_try_again:
                pageNum = 1;
                getData();
                break;
        }

    }

    private void getData() {
        showProgress();
        try {
            JSONObject jsonObject = okHttpUtils.getJsonParams();
            jsonObject.put("loginUserId", spUtils.getUserId());
            jsonObject.put("userId", userId);
            // Page and limit are sent as strings, and nick is "" when no search is active.
            jsonObject.put("page", pageNum + "");
            jsonObject.put("limit", limit + "");
            jsonObject.put("nick", searchKey);
            // The response comes back to this activity's listener methods tagged with
            // MEDIA_FANS_LIST_ID.
            okHttpUtils.postJsonRichText(HttpApi.MEDIA_FANS_LIST, jsonObject, HttpApi.MEDIA_FANS_LIST_ID, this, mContext);
        } catch (Exception e) {
        }
    }

    private void shareToFans(String fansId) {
        showProgress();
        try {
            JSONObject jsonObject = okHttpUtils.getJsonParams();
            jsonObject.put("userId", spUtils.getUserId());
            jsonObject.put("topicId", topicId);
            jsonObject.put("fansId", fansId);
            okHttpUtils.postJsonRichText(HttpApi.MEDIA_SHARE_TO_FANS, jsonObject, HttpApi.MEDIA_SHARE_TO_FANS_ID, this, mContext);
        } catch (Exception e) {
        }
    }

    @Override
    public void onRefresh() {
        // Resets paging to page 1 and turns load-more back on.
        isRefresh = false;
        swipeToLoadLayout.setLoadMoreEnabled(true);
        pageNum = 1;
        getData();
    }

    @Override
    public void onLoadMore() {
        // The page number goes up before the request, so the next load-more asks for the page
        // after this one even if this one came back empty.
        pageNum++;
        getData();
    }

    @Override
    public void onSucceed(JSONObject response, int what, CommonalityModel commonalityModel) throws JSONException {
        hideProgress();
        if (response != null && commonalityModel != null && !Utility.isEmpty(commonalityModel.getStatusCode())) {
            if ("200".equals(commonalityModel.getStatusCode())) {
                switch (what) {
                    case HttpApi.MEDIA_FANS_LIST_ID:
                        List<MediaUserInfo> resultList = JsonParse.getMediaUserInfoList(response);
                        if (resultList != null && resultList.size() > 0) {
                            ll_no_data.setVisibility(View.GONE);
                            ll_no_internet.setVisibility(View.GONE);
                            ll_data.setVisibility(View.VISIBLE);
                            // Page 1 replaces the list and later pages append to it; with a limit
                            // of 10, page 2 adds rows 11 to 20.
                            if (pageNum == 1) {
                                listdata.clear();
                            }
                            listdata.addAll(resultList);
                            adapter.notifyDataSetChanged();
                        } else {
                            // An empty first page shows the no-data panel; an empty later page
                            // only shows a "no more" toast and keeps the rows already shown.
                            if (pageNum == 1) {
                                ll_no_data.setVisibility(View.VISIBLE);
                                ll_no_internet.setVisibility(View.GONE);
                                ll_data.setVisibility(View.GONE);
                            } else {
                                ToastUtils.showToast(mContext, "没有更多了");
                            }
                        }
                        break;
                    case HttpApi.MEDIA_SHARE_TO_FANS_ID:
                        // A confirmed share closes the screen through goBack.
                        isShare = true;
                        goBack();
                        break;
                }
            } else {
                // Any non-200 status shows the server's error description as a toast.
                ToastUtils.showToast(mContext, "" + commonalityModel.getErrorDesc());
                if (what == 100120) {
                    ll_no_data.setVisibility(View.VISIBLE);
                    ll_no_internet.setVisibility(View.GONE);
                    ll_data.setVisibility(View.GONE);
                }
            }
        }
        // Stops both the refresh and load-more indicators after every success callback, including
        // one with a null response.
        swipeToLoadLayout.setRefreshing(false);
        swipeToLoadLayout.setLoadingMore(false);
    }

    @Override
    public void onFail(int what) {
        hideProgress();
        // The no-internet panel contains tv_try_again, which reloads from page 1.
        ll_no_internet.setVisibility(View.VISIBLE);
        ll_data.setVisibility(View.GONE);
        ll_no_data.setVisibility(View.GONE);
    }

    @Override
    public void onError(int what, Exception e) {
        hideProgress();
        ll_no_internet.setVisibility(View.VISIBLE);
        ll_data.setVisibility(View.GONE);
        ll_no_data.setVisibility(View.GONE);
    }

    private void goBack() {
        if (isShare) {
            isShare = false;
        }
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Handles only the key-down of Back, routes it through goBack, and consumes the event so
        // the default back handling does not run as well.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            LogUtils.e(TAG, "onKeyDown");
            goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}

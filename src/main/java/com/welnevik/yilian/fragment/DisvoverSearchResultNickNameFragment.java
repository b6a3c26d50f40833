/*
 * Shows a paged list of users found by a nickname search and lets the user follow or unfollow each
 * one from the list. getData posts the current searchKey, pageNum and limit through okHttpUtils
 * with this fragment as the NetWorkListener. onSucceed, onFail or onError then hide the host's
 * progress and switch between the data, no-data and no-internet panels. The first load comes from
 * onResume when the host's pageIndex is 2 and isRefresh is still set, or from setUserVisibleHint
 * once initView has finished and listdata is empty. Pull-to-refresh resets pageNum to 1 and
 * load-more raises it.
 */
package com.welnevik.yilian.fragment;

import android.annotation.SuppressLint;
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
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welnevik.yilian.Interface.NetWorkListener;
import com.welnevik.yilian.R;
import com.welnevik.yilian.activityDiscover.DiscoverSearchResultActivity;
import com.welnevik.yilian.activityDiscover.PersonalDetailsActivity;
import com.welnevik.yilian.adapter.DiscoverSearchResultNickNameAdapter;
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

public class DisvoverSearchResultNickNameFragment extends Fragment implements NetWorkListener, OnRefreshListener, OnLoadMoreListener {

    private String TAG = this.getClass().getName();
    /**
     * Set to the host activity in onCreateView and used as the Context for intents, toasts,
     * DiscoverUtils and the HTTP call, so it is null until the view is created.
     */
    public Activity mContext;

    /**
     * The view fields below are filled by ButterKnife.bind in onCreateView and nulled by the
     * binding's unbind, so they are only usable while the view exists.
     */
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;


    /**
     * Bound to the swipe_target id, the child that the swipe layout drives.
     */
    @BindView(R.id.swipe_target)
    RecyclerView recylerView;

    /**
     * ll_no_internet, ll_data and ll_no_data act as alternative panels: each handler that changes
     * them shows one and hides the other two.
     */
    @BindView(R.id.ll_no_internet)
    LinearLayout ll_no_internet;
    @BindView(R.id.tv_try_again)
    TextView tv_try_again;
    @BindView(R.id.ll_data)
    LinearLayout ll_data;
    @BindView(R.id.ll_no_data)
    LinearLayout ll_no_data;

    /**
     * Gates the load in onResume. It is true after onCreateView, and false after onRefresh,
     * onLoadMore or after onResume has loaded once.
     */
    private boolean isRefresh;

    /**
     * The 1-based page to request next. onRefresh and the retry button set it back to 1 and
     * onLoadMore raises it; a value of 1 tells onSucceed to replace the list rather than append.
     */
    private int pageNum = 1;
    /**
     * Page size, sent with each request as a string.
     */
    private int limit = 20;

    /**
     * Handed to the adapter by reference, so click handlers index into it by adapter position and
     * every change must be followed by a notify call.
     */
    ArrayList<MediaUserInfo> listdata = new ArrayList<>();

    DiscoverSearchResultNickNameAdapter adapter;
    DiscoverUtils discoverUtils;

    /**
     * Set at the end of initView, because setUserVisibleHint can arrive before the views exist.
     */
    boolean initFinish = false;

    /**
     * Sent as the nick parameter. It stays null if neither the constructor nor the intent supplies
     * it.
     */
    String searchKey;

    /**
     * Used when the framework re-creates the fragment; searchKey is then read from the intent in
     * onCreateView.
     */
    public DisvoverSearchResultNickNameFragment() {
    }

    /**
     * searchKey is kept only in this field and not in the fragment arguments. An instance rebuilt
     * with the no-argument constructor takes it from the search screen's intent in onCreateView.
     */
    @SuppressLint("ValidFragment")
    public DisvoverSearchResultNickNameFragment(String searchKey) {
        this.searchKey = searchKey;
    }

    /**
     * 初始化View
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching, because the framework adds the returned view to the
        // container.
        View view = inflater.inflate(R.layout.fragment_discover_search_result_nickname, container, false);
        mContext = getActivity();
        // Falls back to the activity's searchKey extra only when the constructor gave no key.
        if (searchKey == null) {
            searchKey = mContext.getIntent().getStringExtra("searchKey");
        }
        // Arms the one-time load in onResume for this new view.
        isRefresh = true;
        discoverUtils = new DiscoverUtils(mContext);
        // Must run before initView, which dereferences the bound views.
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    /**
     * Wires the swipe listeners, a vertical list and the adapter with its row and follow-button
     * handlers, then marks initFinish.
     */
    private void initView() {
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);
        recylerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        adapter = new DiscoverSearchResultNickNameAdapter(listdata, 0);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes listdata directly, since the adapter was built on that same
                // list.
                MediaUserInfo mediaUserInfo = listdata.get(position);
                Intent intent = new Intent(mContext, PersonalDetailsActivity.class);
                intent.putExtra("userId", mediaUserInfo.getUserId());
                startActivity(intent);
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                // Only the bt_follow child is handled; other child clicks are ignored.
                if (view.getId() == R.id.bt_follow) {
                    final MediaUserInfo item = listdata.get(position);
                    // Compares the signed-in id with the row's user id. A match stops here with a
                    // toast and sends no request.
                    if(BaseActivity.spUtils.getUserId().equals(item.getUserId())) {
                        ToastUtils.showToast(mContext, "不能关注自己");
                        return;
                    }
                    // Status 0 falls through into 2, and both send a follow. Status 1 falls
                    // through into 3, and both go through the unfollow dialog. Any other status
                    // does nothing.
                    switch (item.getStatus()) {
                        case 0:
                            LogUtils.e(TAG, "关注----关注");
                        case 2:
                            LogUtils.e(TAG, "回粉----关注");
                            discoverUtils.follow(item.getUserId(), new PublicCallBack.StringCallBack() {
                                @Override
                                public void callBack(String result) {
                                    if (!Utility.isEmpty(result)) {
                                        // Only the exact string "200" counts as success; any other
                                        // non-empty result is shown to the user as a toast.
                                        if ("200".equals(result)) {
                                            LogUtils.e(TAG, "成功");
                                            // Maps 0 to 1 and 2 to 3. The second test cannot match
                                            // after the first changes the value: a status of 0
                                            // becomes 1, which is not 2.
                                            if (item.getStatus() == 0)
                                                item.setStatus(1);
                                            if (item.getStatus() == 2)
                                                item.setStatus(3);
                                            // The fan count is adjusted locally instead of being
                                            // re-fetched, and only this row is redrawn.
                                            item.setFansNum(item.getFansNum() + 1);
                                            adapter.notifyItemChanged(position);
                                        } else {
                                            LogUtils.e(TAG, "失败" + result);
                                            ToastUtils.showToast(mContext, result);
                                        }
                                    } else
                                        LogUtils.e(TAG, "失败");
                                }
                            });
                            break;
                        case 1:
                            LogUtils.e(TAG, "已关注---取消关注");
                        case 3:
                            LogUtils.e(TAG, "已互关---取消关注");
                            discoverUtils.showUnFollowDialog(item.getUserId(), new PublicCallBack.StringCallBack() {
                                @Override
                                public void callBack(String result) {
                                    if (!Utility.isEmpty(result)) {
                                        if ("200".equals(result)) {
                                            LogUtils.e(TAG, "成功");
                                            // The reverse mapping: 1 becomes 0 and 3 becomes 2,
                                            // and the fan count drops by one.
                                            if (item.getStatus() == 1)
                                                item.setStatus(0);
                                            if (item.getStatus() == 3)
                                                item.setStatus(2);
                                            item.setFansNum(item.getFansNum() - 1);
                                            adapter.notifyItemChanged(position);
                                        } else {
                                            LogUtils.e(TAG, "失败" + result);
                                            ToastUtils.showToast(mContext, result);
                                        }
                                    } else
                                        LogUtils.e(TAG, "失败");
                                }
                            });
                            break;
                    }
                }
            }
        });
        recylerView.setAdapter(adapter);

        initFinish = true;

    }

    @Override
    public void onResume() {
        super.onResume();
        // Loads only while the host's pageIndex is 2. Clearing isRefresh makes this a single load
        // per created view, so coming back to the screen does not fetch again.
        if (DiscoverSearchResultActivity.pageIndex == 2) {
            LogUtils.e(TAG, "onResume==pageIndex == 2");
            if (isRefresh) {
                isRefresh = false;
                getData();
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        LogUtils.e(TAG, "setUserVisibleHint==" + isVisibleToUser + "-----initFinish==" + initFinish);
        super.setUserVisibleHint(isVisibleToUser);
        // Loads on becoming visible only if the views are ready and nothing is listed yet; a
        // populated list is kept as it is.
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
                // Retry restarts from the first page, so onSucceed replaces the list.
                pageNum = 1;
                getData();
                break;
        }
    }

    private void getData() {
        LogUtils.e(TAG, "searchKey==" + searchKey);
        // Progress is shown only when the host is DiscoverSearchResultActivity; the three
        // callbacks hide it under the same check.
        if (getActivity() != null && getActivity() instanceof DiscoverSearchResultActivity) {
            ((DiscoverSearchResultActivity) getActivity()).showProgress();
        }

        try {
            // Starts from the shared base parameters and adds userId, nick, page and limit as
            // strings. For example, pageNum 3 is sent as page "3" with limit "20".
            JSONObject jsonObject = okHttpUtils.getJsonParams();
            jsonObject.put("userId", BaseActivity.spUtils.getUserId());
            jsonObject.put("nick", searchKey);
            jsonObject.put("page", pageNum + "");
            jsonObject.put("limit", limit + "");
            // The answer arrives later in onSucceed, onFail or onError, with
            // QUERY_USER_BY_NICKNAME_ID as the request code.
            okHttpUtils.postJsonRichText(HttpApi.QUERY_USER_BY_NICKNAME, jsonObject, HttpApi.QUERY_USER_BY_NICKNAME_ID, this, mContext);
        } catch (Exception e) {
        }
    }

    @Override
    public void onRefresh() {
        // Clears isRefresh so that a later onResume does not load a second time.
        isRefresh = false;
        swipeToLoadLayout.setLoadMoreEnabled(true);
        pageNum = 1;
        getData();
    }

    @Override
    public void onLoadMore() {
        isRefresh = false;
        // pageNum is raised before the request, so onSucceed sees a value above 1 and appends the
        // new rows.
        pageNum++;
        getData();
    }

    @Override
    public void onSucceed(JSONObject result, int reqCode, CommonalityModel model) throws JSONException {
        try {
            if (getActivity() != null && getActivity() instanceof DiscoverSearchResultActivity) {
                ((DiscoverSearchResultActivity) getActivity()).hideProgress();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The screen changes only when the result, the model and its status code are all present;
        // the swipe indicators are still stopped below.
        if (result != null && model != null && !Utility.isEmpty(model.getStatusCode())) {
            if ("200".equals(model.getStatusCode())) {
                switch (reqCode) {
                    case HttpApi.QUERY_USER_BY_NICKNAME_ID: {
                        //查询用户
                        List<MediaUserInfo> listResult = JsonParse.getMediaUserInfoList(result);
                        if (listResult != null && listResult.size() > 0) {
                            ll_no_data.setVisibility(View.GONE);
                            ll_no_internet.setVisibility(View.GONE);
                            ll_data.setVisibility(View.VISIBLE);
                            // Page 1 replaces the rows and later pages append. For example, after
                            // a refresh pageNum is 1, so the old rows are cleared before up to 20
                            // new ones are added.
                            if (pageNum == 1) {
                                listdata.clear();
                            }
                            listdata.addAll(listResult);
                            adapter.notifyDataSetChanged();
                        } else {
                            // An empty page 1 means no matches and shows the no-data panel. An
                            // empty later page keeps the current rows and only shows a toast.
                            if (pageNum == 1) {
                                ll_no_data.setVisibility(View.VISIBLE);
                                ll_no_internet.setVisibility(View.GONE);
                                ll_data.setVisibility(View.GONE);
                            } else
                                ToastUtils.showToast(mContext, "没有更多了");
                        }
                    }
                    break;
                }
            } else {
                // A non-200 status shows the server's error text, and only request code 100120
                // also switches to the no-data panel.
                ToastUtils.showToast(mContext, "" + model.getErrorDesc());
                if (reqCode == 100120) {
                    ll_no_data.setVisibility(View.VISIBLE);
                    ll_no_internet.setVisibility(View.GONE);
                    ll_data.setVisibility(View.GONE);
                }
            }
        }
        // Both swipe indicators are stopped once the response has been handled, whether or not it
        // carried rows.
        swipeToLoadLayout.setRefreshing(false);
        swipeToLoadLayout.setLoadingMore(false);
    }

    @Override
    public void onFail(int requestCode) {
        try {
            if (getActivity() != null && getActivity() instanceof DiscoverSearchResultActivity) {
                ((DiscoverSearchResultActivity) getActivity()).hideProgress();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Shows the no-internet panel with its retry button, which also hides any rows already
        // loaded.
        ll_no_internet.setVisibility(View.VISIBLE);
        ll_data.setVisibility(View.GONE);
        ll_no_data.setVisibility(View.GONE);
    }

    @Override
    public void onError(int requestCode, Exception exception) {
        try {
            if (getActivity() != null && getActivity() instanceof DiscoverSearchResultActivity) {
                ((DiscoverSearchResultActivity) getActivity()).hideProgress();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Handled the same way as onFail, so the retry button restores the list from page 1.
        ll_no_internet.setVisibility(View.VISIBLE);
        ll_data.setVisibility(View.GONE);
        ll_no_data.setVisibility(View.GONE);
    }
}

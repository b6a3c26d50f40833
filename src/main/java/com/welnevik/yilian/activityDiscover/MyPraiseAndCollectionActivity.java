/*
 * Shows a paged, searchable list of the users who liked or bookmarked one topic, chosen by the
 * "type" and "topicId" intent extras, and lets the viewer follow or unfollow each of them. getData
 * builds a request from the shared pageNum, limit, searchKey and type, and posts it with this
 * activity as the listener. onSucceed then replaces the list on page 1 or appends on later pages,
 * and switches between the data, empty and no-network panels. Pull-to-refresh, the search key,
 * clearing the box and the retry button all reset pageNum to 1 before calling getData, while
 * load-more increments it; the first load waits for onResume through isRefresh.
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
import com.welnevik.yilian.adapter.MyPraiseAdapter;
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
 * 我的赞或收藏  点进去页面
 */
public class MyPraiseAndCollectionActivity extends BaseActivity implements NetWorkListener, OnRefreshListener, OnLoadMoreListener {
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
     * Page requested by getData. It starts at 1, is reset to 1 by refresh, search and retry, and
     * is incremented by load-more; onSucceed compares it to 1 to choose between replacing and
     * appending rows.
     */
    private int pageNum = 1;
    private int limit = 10;
    Activity mContext;
    private MyPraiseAdapter adapter;
    /**
     * Backing list shared with the adapter by reference, so clear and addAll here followed by
     * notifyDataSetChanged update the screen; both click handlers index into it by adapter
     * position.
     */
    private List<MediaUserInfo> listdata = new ArrayList<>();
    DiscoverUtils discoverUtils;
    /**
     * Nickname filter sent as "nickName" or "nick"; empty means no filter. It changes only when
     * the search key is pressed or the box becomes empty.
     */
    String searchKey = "";
    /**
     * 1 selects the bookmark list and its endpoint; any other value, including the default 0 when
     * the extra is absent, selects the like list.
     */
    int type = 0;
    String topicId = "";


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mypraise);
        mContext = this;
        discoverUtils = new DiscoverUtils(this);
        // Defers the first load to the next onResume, after initView has wired the adapter and
        // listeners.
        isRefresh = true;
        topicId = getIntent().getStringExtra("topicId");
        type = getIntent().getIntExtra("type", 0);
        initView();
    }

    private void initView() {
        if (type == 1) {
            tvTitle.setText("收藏过我话题的人");
        } else {
            tvTitle.setText("赞过我话题的人");
        }
        tv_back.setOnClickListener(v -> finish());
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);
        adapter = new MyPraiseAdapter(listdata, 0);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position matches an index in listdata because the adapter was built on that same
                // list.
                MediaUserInfo item = listdata.get(position);
                Intent intent = new Intent(mContext, PersonalDetailsActivity.class);
                intent.putExtra("userId", item.getUserId());
                startActivity(intent);
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.bt_follow) {
                    final MediaUserInfo item = listdata.get(position);
                    // Checked before any network call, so tapping follow on your own row only
                    // shows a toast.
                    if (spUtils.getUserId().equals(item.getUserId())) {
                        ToastUtils.showToast(mContext, "不能关注自己");
                        return;
                    }
                    // The transitions below treat status this way: 0 and 2 lead to a follow, after
                    // which 0 becomes 1 and 2 becomes 3; 1 and 3 lead to the unfollow dialog,
                    // after which 1 becomes 0 and 3 becomes 2. Any other value does nothing.
                    switch (item.getStatus()) {
                        // No break here: case 0 only logs and falls through to the follow call
                        // shared with case 2.
                        case 0:
                            LogUtils.e(TAG, "关注----关注");
                        case 2:
                            LogUtils.e(TAG, "回粉----关注");
                            discoverUtils.follow(item.getUserId(), new PublicCallBack.StringCallBack() {
                                @Override
                                public void callBack(String message) {
                                    // The callback message is "200" on success; any other
                                    // non-empty text is shown to the user as a toast, and empty
                                    // text is only logged.
                                    if (!Utility.isEmpty(message)) {
                                        if ("200".equals(message)) {
                                            LogUtils.e(TAG, "成功");
                                            // At most one of these two checks matches, because the
                                            // first turns 0 into 1 and the second tests for 2; for
                                            // example, status 2 becomes 3 and fansNum 5 becomes 6.
                                            if (item.getStatus() == 0) {
                                                item.setStatus(1);
                                            }
                                            if (item.getStatus() == 2) {
                                                item.setStatus(3);
                                            }
                                            item.setFansNum(item.getFansNum() + 1);
                                            adapter.notifyItemChanged(position);
                                        } else {
                                            LogUtils.e(TAG, "失败" + message);
                                            ToastUtils.showToast(mContext, message);
                                        }
                                    } else {
                                        LogUtils.e(TAG, "失败");
                                    }

                                }
                            });
                            break;
                        // Like case 0, case 1 falls through, so both following states share the
                        // unfollow dialog.
                        case 1:
                            LogUtils.e(TAG, "已关注---取消关注");
                        case 3:
                            LogUtils.e(TAG, "已互关---取消关注");
                            // When the callback reports "200", the follow transition is reversed
                            // and fansNum drops by one; for example, status 3 becomes 2 and
                            // fansNum 6 becomes 5.
                            discoverUtils.showUnFollowDialog(item.getUserId(), new PublicCallBack.StringCallBack() {
                                @Override
                                public void callBack(String message) {
                                    if (!Utility.isEmpty(message)) {
                                        if ("200".equals(message)) {
                                            LogUtils.e(TAG, "成功");
                                            if (item.getStatus() == 1) {
                                                item.setStatus(0);
                                            }
                                            if (item.getStatus() == 3) {
                                                item.setStatus(2);
                                            }
                                            item.setFansNum(item.getFansNum() - 1);
                                            adapter.notifyItemChanged(position);
                                        } else {
                                            LogUtils.e(TAG, "失败" + message);
                                            ToastUtils.showToast(mContext, message);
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


        LinearLayoutManager manager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
        et_search.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Reacts only when the box becomes empty, so typing alone never searches; clearing
                // resets the filter and reloads page 1. The 10 ms post runs the reload after the
                // text-change callback has returned.
                if (Utility.isEmpty(editable.toString())) {
                    searchKey = "";
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            pageNum = 1;
                            getData();
                        }
                    }, 10);
                }
            }
        });


        // Searching happens only on the keyboard's search action. Returning true consumes that
        // action, and any other action falls back to default handling.
        et_search.setOnEditorActionListener((v, actionId, event) -> {
            //判断是否是搜索键
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                searchKey = et_search.getText().toString();
                pageNum = 1;
                getData();
                return true;
            }
            return false;
        });

    }

    /**
     * Set in onCreate and cleared by the first onResume or by onRefresh, so coming back to this
     * screen later does not reload it.
     */
    private boolean isRefresh = false;

    @Override
    public void onResume() {
        super.onResume();
        if (isRefresh) {
            isRefresh = false;
            getData();
        }
    }

    @OnClick({R.id.tv_try_again, R.id.iv_del})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_del:
                et_search.setText("");
                // Hands the adapter the list it already holds. The reload itself comes from the
                // empty-text watcher, which setText("") triggers.
                adapter.setNewData(listdata);
                break;
            case R.id.tv_try_again:
                pageNum = 1;
                getData();
                break;
        }
    }

    /**
     * Shows progress, then posts the request; the reply reaches onSucceed, onFail or onError
     * tagged with the matching id. The bookmark and like endpoints use different key names for the
     * same inputs. Page and limit are sent as strings, so page "2" with limit "10" asks for the
     * second block of ten.
     */
    private void getData() {
        showProgress();
        try {
            JSONObject jsonParams = okHttpUtils.getJsonParams();
            jsonParams.put("page", pageNum + "");
            jsonParams.put("limit", limit + "");
            if (type == 1) { //收藏点进来
                jsonParams.put("nickName", searchKey);
                jsonParams.put("userId", spUtils.getUserId());
                jsonParams.put("topicId", topicId);
                okHttpUtils.postJsonRichText(HttpApi.MEDIA_ENSHRINE_PERSON, jsonParams, HttpApi.MEDIA_ENSHRINE_PERSON_ID, this, mContext);
            } else {
                jsonParams.put("nick", searchKey);
                jsonParams.put("loginUserId", spUtils.getUserId());
                jsonParams.put("topicIds", topicId);
                okHttpUtils.postJsonRichText(HttpApi.MEDIA_LIKE_TOPIC_PERSON, jsonParams, HttpApi.MEDIA_LIKE_TOPIC_PERSON_ID, this, mContext);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onRefresh() {
        isRefresh = false;
        // Re-enables load-more before page 1 is fetched again.
        swipeToLoadLayout.setLoadMoreEnabled(true);
        pageNum = 1;
        getData();
    }

    @Override
    public void onLoadMore() {
        // Asks for the next page. If that page comes back empty, onSucceed keeps the existing rows
        // and shows a no-more toast.
        pageNum = pageNum + 1;
        getData();
    }

    @Override
    public void onSucceed(JSONObject result, int what, CommonalityModel commonalityModel) throws JSONException {
        hideProgress();
        // Responses without a result, a model or a status code change no panels, but the swipe
        // indicators below are still stopped.
        if (null != result && null != commonalityModel && !Utility.isEmpty(commonalityModel.getStatusCode())) {
            if ("200".equals(commonalityModel.getStatusCode())) {
                switch (what) {
                    case HttpApi.MEDIA_ENSHRINE_PERSON_ID: //收藏过
                    case HttpApi.MEDIA_LIKE_TOPIC_PERSON_ID: //赞过
                        List<MediaUserInfo> mediaUserInfoList = JsonParse.getMediaUserInfoList(result);
                        if (mediaUserInfoList != null && mediaUserInfoList.size() > 0) {
                            ll_no_data.setVisibility(View.GONE);
                            ll_no_internet.setVisibility(View.GONE);
                            ll_data.setVisibility(View.VISIBLE);
                            // Page 1 replaces the list and later pages append: 10 rows followed by
                            // a page 2 of 4 rows gives 14.
                            if (pageNum == 1) {
                                listdata.clear();
                            }
                            listdata.addAll(mediaUserInfoList);
                            adapter.notifyDataSetChanged();
                        } else {
                            // An empty first page shows the empty panel; an empty later page
                            // leaves the rows in place and only shows a toast.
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
                if (what == 100120) {
                    ll_no_data.setVisibility(View.VISIBLE);
                    ll_no_internet.setVisibility(View.GONE);
                    ll_data.setVisibility(View.GONE);
                }
            }
        }
        // Runs after every reply that reaches onSucceed, whatever its status, so the refresh and
        // load-more indicators stop.
        swipeToLoadLayout.setRefreshing(false);
        swipeToLoadLayout.setLoadingMore(false);

    }

    @Override
    public void onFail(int what) {
        // Transport failure: shows the no-network panel with its retry button and hides any loaded
        // rows.
        hideProgress();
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
}

/*
 * Shows a paged, searchable list of the users who liked the account whose id arrives in the
 * "userId" intent extra, with a follow or unfollow button on each row. Every load goes through
 * getData, which posts the current userId, search key, page and limit. The answer comes back
 * through the NetWorkListener callbacks, which fill or append to listdata, the list the adapter
 * shares, and switch between the data, no-data and no-internet panels. Pull-to-refresh, the
 * try-again button and both search paths set pageNum to 1 before loading, while load-more
 * increments it, so pageNum must be set before getData is called.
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
 * 赞过某用户的人
 */
public class MyPraiseActivity extends BaseActivity implements NetWorkListener, OnRefreshListener, OnLoadMoreListener {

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
    private MyPraiseAdapter adapter;
    /**
     * Page number sent with each request. 1 means the answer replaces listdata; any higher value
     * appends to it.
     */
    private int pageNum = 1;
    private int limit = 10;
    /**
     * Backing list shared with the adapter. It is changed in place and followed by a notify call,
     * never replaced, so the adapter keeps seeing the same rows.
     */
    private List<MediaUserInfo> listdata = new ArrayList<>();
    String userId = "";
    DiscoverUtils discoverUtils;
    /**
     * Nickname filter sent as "nick" with each request. It is an empty string while the search box
     * is empty.
     */
    String searchKey = "";

    // true: load data on next onResume
    private boolean isRefresh;
    Activity mContext;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_mypraise);
        this.mContext = this;
        discoverUtils = new DiscoverUtils(mContext);
        // Set here so the first onResume performs the initial load. onResume clears it again, so
        // later resumes do not reload.
        isRefresh = true;
        // Id of the user whose likers are listed. It also picks the title and is sent as "userId"
        // in getData.
        userId = getIntent().getStringExtra("userId");
        initView();
    }

    private void initView() {
        // If the extra is missing, userId is null and String.equals returns false, so the title
        // for another person's list is shown.
        if (spUtils.getUserId().equals(userId)) {
            tvTitle.setText("赞过我的人");
        }else {
            tvTitle.setText("赞过她/他的人");
        }
        tv_back.setOnClickListener(v -> finish());
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);
        adapter = new MyPraiseAdapter(listdata, 0);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter1, View view, int position) {
                // Position indexes listdata directly, which works because the adapter was built on
                // this same list object.
                MediaUserInfo mediaUserInfo = listdata.get(position);
                Intent intent = new Intent(mContext, PersonalDetailsActivity.class);
                intent.putExtra("userId", mediaUserInfo.getUserId());
                startActivity(intent);
            }
        });

        adapter.setOnItemChildClickListener((adapter1, view, position) -> {
            switch (view.getId()) {
                case R.id.bt_follow:
                    MediaUserInfo info = listdata.get(position);
                    // Following oneself is refused before any request is made.
                    if (spUtils.getUserId().equals(info.getUserId())) {
                        ToastUtils.showToast(mContext, "不能关注自己");
                        return;
                    }
                    // Statuses 0 and 2 both send a follow request and statuses 1 and 3 both open
                    // the unfollow dialog, through fall-through from the first label to the
                    // second. Any other value does nothing.
                    switch (info.getStatus()) {
                        case 0://关注----关注
                            LogUtils.e(TAG, "关注----关注");
                            // falls through to follow
                        case 2:
                            LogUtils.e(TAG, "回粉----关注");
                            discoverUtils.follow(info.getUserId(), new PublicCallBack.StringCallBack() {
                                @Override
                                public void callBack(String values) {
                                    if (!Utility.isEmpty(values)) {
                                        if ("200".equals(values)) {
                                            LogUtils.e(TAG, "成功");
                                            // On success, status 0 becomes 1 and status 2 becomes
                                            // 3. Both checks cannot fire for one row, because a
                                            // row changed to 1 does not match 2. The follower
                                            // count goes up by one and only this row is redrawn.
                                            if (info.getStatus() == 0)
                                                info.setStatus(1);
                                            if (info.getStatus() == 2)
                                                info.setStatus(3);
                                            info.setFansNum(info.getFansNum() + 1);
                                            adapter.notifyItemChanged(position);
                                        } else {
                                            LogUtils.e(TAG, "失败" + values);
                                            // Any non-empty answer other than "200" is shown to
                                            // the user as it is.
                                            ToastUtils.showToast(mContext, values);
                                        }
                                    } else {
                                        LogUtils.e(TAG, "失败");
                                    }
                                }
                            });
                            break;
                        case 1:
                            LogUtils.e(TAG, "已关注---取消关注");
                            // falls through to unfollow
                        case 3:
                            LogUtils.e(TAG, "已互关---取消关注");
                            discoverUtils.showUnFollowDialog(info.getUserId(),
                                    new PublicCallBack.StringCallBack() {
                                        @Override
                                        public void callBack(String values) {
                                            if (!Utility.isEmpty(values)) {
                                                if ("200".equals(values)) {
                                                    LogUtils.e(TAG, "成功");
                                                    // Mirror of the follow path: 1 goes back to 0, 3
                                                    // goes back to 2, and the follower count drops by
                                                    // one.
                                                    if (info.getStatus() == 1)
                                                        info.setStatus(0);
                                                    if (info.getStatus() == 3)
                                                        info.setStatus(2);
                                                    info.setFansNum(info.getFansNum() - 1);
                                                    adapter.notifyItemChanged(position);
                                                } else {
                                                    LogUtils.e(TAG, "失败" + values);
                                                    ToastUtils.showToast(mContext, values);
                                                }
                                            } else {
                                                LogUtils.e(TAG, "失败");
                                            }
                                        }
                                    });
                            break;
                        default:
                            break;
                    }
                    break;
                default:
                    break;
            }


        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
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
                // Only an emptied box triggers a reload here. Typed text is not searched until the
                // keyboard's search action fires.
                if (Utility.isEmpty(s.toString())) {
                    searchKey = "";
                    // A zero delay still defers the reload until this text-change callback has
                    // returned, using the current thread's message queue.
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

        // The search action copies the box text into the filter and reloads from page 1. Returning
        // true consumes the action; any other action is left to the system.
        et_search.setOnEditorActionListener((v, actionId, event) -> {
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
        // Loads once after creation, and again only if isRefresh is set back to true.
        if (isRefresh) {
            isRefresh = false;

            getData();
        }
    }


    @OnClick({R.id.tv_try_again, R.id.iv_del})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_try_again:
                pageNum = 1;
                getData();
                break;
            case R.id.iv_del:
                // Clearing the text also triggers afterTextChanged, which resets the filter and
                // reloads page 1. setNewData then gives the adapter the same listdata again.
                et_search.setText("");
                adapter.setNewData(listdata);
                break;
            default:
                break;
        }
    }

    private void getData() {
        showProgress();
        try {
            // Each request starts from the shared parameter object. It adds the viewed user, the
            // logged-in user, the filter and the paging, with numbers sent as strings; for
            // example, page 2 and limit 10 go out as "2" and "10".
            org.json.JSONObject jsonObject = okHttpUtils.getJsonParams();
            jsonObject.put("userId", userId);
            jsonObject.put("loginUserId", spUtils.getUserId());
            jsonObject.put("nick", searchKey);
            jsonObject.put("page", pageNum + "");
            jsonObject.put("limit", limit + "");
            // Results come back to onSucceed, onFail or onError on this activity, tagged with
            // MEDIA_LIKE_PERSON_ID. Any exception while building the parameters is caught, and
            // then no request is posted.
            okHttpUtils.postJsonRichText(HttpApi.MEDIA_LIKE_PERSON, jsonObject, HttpApi.MEDIA_LIKE_PERSON_ID, this, mContext);
        } catch (Exception e) {
        }
    }

    @Override
    public void onRefresh() {
        /**
         * 下拉刷新
         */
        isRefresh = false;
        // Load-more is enabled again before restarting from page 1.
        swipeToLoadLayout.setLoadMoreEnabled(true);

        pageNum = 1;
        getData();

    }

    @Override
    public void onLoadMore() {
        /**
         * 上拉加载更多
         */
        // The page is advanced before the request, and pageNum == 1 is the only signal onSucceed
        // uses to clear the list.
        pageNum++;
        getData();
    }

    @Override
    public void onSucceed(JSONObject result, int what, CommonalityModel value) throws JSONException {
        hideProgress();
        if (result != null && value != null && !Utility.isEmpty(value.getStatusCode())) {
            if ("200".equals(value.getStatusCode())) {
                switch (what) {
                    case HttpApi.MEDIA_LIKE_PERSON_ID://获取赞过的人列表
                        List<MediaUserInfo> list = JsonParse.getMediaUserInfoList(result);
                        if (list != null && list.size() > 0) {
                            ll_no_data.setVisibility(View.GONE);
                            ll_no_internet.setVisibility(View.GONE);
                            ll_data.setVisibility(View.VISIBLE);
                            // Page 1 replaces the list and later pages append to it. For example,
                            // a refresh followed by two load-mores with limit 10 leaves up to 30
                            // rows in listdata.
                            if (pageNum == 1)
                                listdata.clear();
                            listdata.addAll(list);
                            adapter.notifyDataSetChanged();
                        } else {
                            // An empty first page shows the no-data panel. An empty later page
                            // only shows a "no more" message and keeps the rows already displayed,
                            // while pageNum stays at the number of that empty page.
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
                // For any non-200 status, the server's error text is shown. When what equals
                // 100120, the no-data panel is also shown.
                ToastUtils.showToast(mContext, "" + value.getErrorDesc());
                switch (what) {
                    case 100120:
                        ll_no_data.setVisibility(View.VISIBLE);
                        ll_no_internet.setVisibility(View.GONE);
                        ll_data.setVisibility(View.GONE);
                        break;
                }
            }
        }
        // Both swipe indicators are stopped whatever the outcome, including a null result or
        // model.
        swipeToLoadLayout.setRefreshing(false);
        swipeToLoadLayout.setLoadingMore(false);
    }

    @Override
    public void onFail(int what) {
        hideProgress();
        // A failed request hides both the list and the no-data panel and shows the no-internet
        // panel with its try-again button.
        ll_no_internet.setVisibility(View.VISIBLE);
        ll_data.setVisibility(View.GONE);
        ll_no_data.setVisibility(View.GONE);
        swipeToLoadLayout.setRefreshing(false);
        swipeToLoadLayout.setLoadingMore(false);
    }

    @Override
    public void onError(int what, Exception e) {
        // Handled the same way as onFail.
        hideProgress();
        ll_no_internet.setVisibility(View.VISIBLE);
        ll_data.setVisibility(View.GONE);
        ll_no_data.setVisibility(View.GONE);
        swipeToLoadLayout.setRefreshing(false);
        swipeToLoadLayout.setLoadingMore(false);
    }
}

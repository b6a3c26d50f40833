/*
 * Shows a paged, pull-to-refresh list of posts for one theme, whose id and name arrive as intent
 * extras. onCreate binds the views and requests page 1. onRefresh, onLoadMore and the retry button
 * change pageNum and call obtainData again, and the reply lands in onSucceed, onFail or onError,
 * which fill contentList or switch between the list, the no-data view and the no-network view.
 * Taps on a row's child views go to MyOnItemClickListener, which opens viewers or detail screens,
 * or sends follow, like, collect and share actions and patches the tapped row when their callbacks
 * report "200". A detail screen opened with request code 12321 returns updated counts, and
 * onActivityResult writes them into the row recorded at tap time.
 */
package com.welnevik.yilian.activityDiscover;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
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
import com.welnevik.yilian.activity.PlusImageActivity;
import com.welnevik.yilian.adapter.DiscoverAllCategoryDetailAdapter;
import com.welnevik.yilian.base.BaseActivity;
import com.welnevik.yilian.bean.CommonalityModel;
import com.welnevik.yilian.bean.DiscoverTopicBean;
import com.welnevik.yilian.bean.ImageInfo;
import com.welnevik.yilian.deviceManager.PublicCallBack;
import com.welnevik.yilian.medios.VideoShowActivity;
import com.welnevik.yilian.okHttpUtils.HttpApi;
import com.welnevik.yilian.okHttpUtils.okHttpUtils;
import com.welnevik.yilian.tools.JsonParse;
import com.welnevik.yilian.tools.Utility;
import com.welnevik.yilian.utils.ClickUtils;
import com.welnevik.yilian.utils.DiscoverUtils;
import com.welnevik.yilian.utils.LogUtils;
import com.welnevik.yilian.utils.ToastUtils;
import com.welnevik.yilian.widget.MultifunctionButton;
import com.welnevik.yilian.widget.TopicSharePopWindow;
import com.welnevik.yilian.widget.likebutton.LikeButton;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 话题对应的列表
 */

public class DiscoverTopicItemActivity extends BaseActivity implements NetWorkListener, OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.swipe_target)
    RecyclerView mRecyclerView;

    /**
     * Each branch of onSucceed, onFail and onError that changes visibility makes exactly one of
     * swipeToLoadLayout, ll_no_data_layout and ll_no_internet_layout visible and hides the other
     * two.
     */
    @BindView(R.id.ll_no_data)
    LinearLayout ll_no_data_layout;
    @BindView(R.id.ll_no_internet)
    LinearLayout ll_no_internet_layout;

    /**
     * Backing list shared with detailAdapter: a page 1 reply clears it and a later page appends to
     * it. The tap handlers index it by adapter position, so its order must match what the adapter
     * shows.
     */
    List<DiscoverTopicBean> contentList = new ArrayList<>();
    DiscoverAllCategoryDetailAdapter detailAdapter;
    /**
     * Read once from the launching intent in onCreate; themeId goes into every list request and
     * themeName becomes the title.
     */
    private String themeId, themeName;
    /**
     * Sent as the request's "limit" field.
     */
    private int pageSize = 10;
    /**
     * One-based page index sent as "page"; a value of 1 tells onSucceed to replace the list
     * instead of appending to it.
     */
    private int pageNum = 1;
    private Activity mContext;
    private TopicSharePopWindow mPopWindow;
    /**
     * Sends the follow, like, collect and confirmation-dialog requests for row taps and reports
     * each result through a string callback.
     */
    private DiscoverUtils discoverUtils;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_discover_topic_item);
        mContext = this;
        discoverUtils = new DiscoverUtils(this);
        // Must be read before initView, which puts themeName in the title, and before obtainData,
        // which sends themeId.
        themeId = getIntent().getStringExtra("themeId");
        themeName = getIntent().getStringExtra("themeName");
        initView();
        // Page 1 on start, so the first reply fills the list rather than appending to it.
        pageNum = 1;
        obtainData();
    }

    //获取列表数据
    private void obtainData() {
        // Builds on the base params from okHttpUtils.getJsonParams and posts them with
        // QUERY_DISCOVER_TOPIC_LIST_ID as the tag; this activity is passed as the listener, and
        // onSucceed matches the reply by that id in what.
        try {
            JSONObject json = okHttpUtils.getJsonParams();
            // Page and limit are taken from the fields at call time, so callers set pageNum first.
            // For example, after two load-mores the body carries page 3 and limit 10.
            json.put("themeId", themeId);
            json.put("page", pageNum);
            json.put("limit", pageSize);
            json.put("userId", spUtils.getUserId());
            okHttpUtils.postJsonRichText(HttpApi.QUERY_DISCOVER_TOPIC_LIST, json, HttpApi.QUERY_DISCOVER_TOPIC_LIST_ID, this, this);
        } catch (Exception e) {
        }
    }


    private void initView() {
        tvTitle.setText(themeName);
        // Registers this activity for both gestures; onRefresh and onLoadMore only adjust pageNum
        // and call obtainData.
        swipeToLoadLayout.setOnLoadMoreListener(this);
        swipeToLoadLayout.setOnRefreshListener(this);

        // The adapter is built with the same contentList instance, so the clear and addAll in
        // onSucceed act on that list.
        detailAdapter = new DiscoverAllCategoryDetailAdapter(this, contentList);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mRecyclerView.setItemViewCacheSize(10);
        // Tells the adapter whether the list is moving: setScrolling(true) for any state other
        // than SCROLL_STATE_IDLE, and false once the list comes to rest.
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    detailAdapter.setScrolling(false);
                } else {
                    detailAdapter.setScrolling(true);
                }
            }
        });
        mRecyclerView.setAdapter(detailAdapter);
        // Clicks on the child views of every row go to MyOnItemClickListener.
        detailAdapter.setOnItemChildClickListener(new MyOnItemClickListener());
    }


    /**
     * Back closes the screen. Retry restarts from page 1, so a successful reply replaces the list
     * rather than appending to it.
     */
    @OnClick({R.id.tv_back, R.id.tv_try_again})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_try_again:
                pageNum = 1;
                obtainData();
                break;

        }
    }

    /**
     * The last row tapped and its adapter position. onActivityResult reads these fields; the
     * callbacks of a tap act on the row captured at tap time.
     */
    DiscoverTopicBean item = null;
    int itemPosition;


    /**
     * Handles taps on child views of a row. The fields item and itemPosition are set for
     * onActivityResult; the branches and their callbacks use local copies of the tapped row.
     */
    class MyOnItemClickListener implements BaseQuickAdapter.OnItemChildClickListener {

        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, final View view, final int position) {
            // Taps are throttled by ClickUtils.isFastClick(1000); a tap that fails that check is
            // dropped before anything is recorded.
            if (!ClickUtils.isFastClick(1000)) return;

            Intent intent = new Intent();
            Class c = null;
            // Set before the switch, so every branch, including those that return early, leaves
            // the fields pointing at this row.
            item = contentList.get(position);
            itemPosition = position;
            final DiscoverTopicBean item = DiscoverTopicItemActivity.this.item;
            final int itemPosition = position;
            switch (view.getId()) {
                // Media banner: multipartType 1 opens the image viewer and 2 opens the video
                // player. Any other value sets no target class.
                case R.id.discover_all_category_banner:
                    if (contentList.get(position).getMultipartType() == 1) {
                        String imgUrl = contentList.get(position).getUrl();
                        if (!TextUtils.isEmpty(imgUrl)) {
                            // The url field can hold several comma-separated images;
                            // decorationImage splits them, and the viewer starts at the first.
                            intent.putExtra("list", decorationImage(imgUrl));
                            intent.putExtra("position", 0);
                            c = PlusImageActivity.class;
                        }
                    } else if (contentList.get(position).getMultipartType() == 2) {
                        c = VideoShowActivity.class;
                        intent.putExtra("videopath", contentList.get(position).getUrl());
                        intent.putExtra("type", 1);
                    }
                    // Nothing starts when the type is unknown or an image post has an empty url.
                    if (c != null) {
                        intent.setClass(mContext, c);
                        startActivity(intent);
                    }
                    break;
                // Follow button. Tapping your own post only shows a toast. isAttention 0 or 2
                // leads to a follow request, 1 or 3 to an unfollow dialog, and any other value
                // does nothing.
                case R.id.discover_attention_bt:
                    if (spUtils.getUserId().equals(item.getUserId())) {
                        ToastUtils.showToast(mContext, "不能关注自己");
                        return;
                    }
                    switch (item.getIsAttention()) {
                        // There is no break, so case 0 falls through into case 2 and both share
                        // one follow request.
                        case 0://未关注
                            LogUtils.e(TAG, "关注----关注");
                        case 2://仅回粉
                            LogUtils.e(TAG, "回粉----关注");
                            discoverUtils.follow(item.getUserId(), new PublicCallBack.StringCallBack() {
                                @Override
                                public void callBack(String userId) {
                                    if (!Utility.isEmpty(userId)) {
                                        // The callback string is a status: "200" means success,
                                        // and any other non-empty value is shown to the user as
                                        // the toast text.
                                        if ("200".equals(userId)) {
                                            LogUtils.e(TAG, "成功");
                                            // The two checks map 0 to 1 and 2 to 3. They cannot
                                            // both fire, because the first result, 1, is not 2.
                                            if (item.getIsAttention() == 0) {
                                                item.setIsAttention(1);
                                            }
                                            if (item.getIsAttention() == 2) {
                                                item.setIsAttention(3);
                                            }
                                            // getAllAttentionList receives the author's userId and
                                            // new state, and its returned list replaces
                                            // contentList; notifyDataSetChanged then redraws every
                                            // row rather than one.
                                            contentList = discoverUtils.getAllAttentionList(contentList, item.getUserId(), item.getIsAttention());
                                            detailAdapter.notifyDataSetChanged();
                                        } else {
                                            LogUtils.e(TAG, "失败" + userId);
                                            ToastUtils.showToast(mContext, userId);
                                        }
                                    } else {
                                        LogUtils.e(TAG, "失败");
                                    }

                                }
                            });
                            break;
                        // Case 1 falls through into case 3, so both go through showUnFollowDialog.
                        case 1://已关注
                            LogUtils.e(TAG, "已关注---取消关注");
                        case 3://已互关
                            LogUtils.e(TAG, "已互关---取消关注");
                            discoverUtils.showUnFollowDialog(item.getUserId(), new PublicCallBack.StringCallBack() {
                                @Override
                                public void callBack(String userId) {
                                    if (!Utility.isEmpty(userId)) {
                                        if ("200".equals(userId)) {
                                            LogUtils.e(TAG, "成功");
                                            // Reverse mapping on success: 1 becomes 0 and 3
                                            // becomes 2.
                                            if (item.getIsAttention() == 1) {
                                                item.setIsAttention(0);
                                            }
                                            if (item.getIsAttention() == 3) {
                                                item.setIsAttention(2);
                                            }
                                            contentList = discoverUtils.getAllAttentionList(contentList, item.getUserId(), item.getIsAttention());
                                            detailAdapter.notifyDataSetChanged();
                                        } else {
                                            LogUtils.e(TAG, "失败" + userId);
                                            ToastUtils.showToast(mContext, userId);
                                        }
                                    } else {
                                        LogUtils.e(TAG, "失败");
                                    }

                                }
                            });
                            break;
                    }
                    break;
                // Avatar and name both open the author's profile.
                case R.id.discover_user_avatar:
                case R.id.discover_user_name:
                    intent.putExtra("userId", contentList.get(position).getUserId());
                    intent.setClass(mContext, PersonalDetailsActivity.class);
                    startActivity(intent);
                    break;
                // Opens this same activity again for the row's theme, passing the two extras that
                // onCreate reads.
                case R.id.discover_category_tag:
                    //点击话题名称 进入对应详情页面
                    intent.putExtra("themeId", contentList.get(position).getThemeId());
                    intent.putExtra("themeName", contentList.get(position).getThemeName());
                    intent.setClass(mContext, DiscoverTopicItemActivity.class);
                    startActivity(intent);
                    break;
                // Opens the detail screen for a result. Request code 12321 is the one
                // onActivityResult checks, and the row object itself is sent as "topicData".
                case R.id.discover_category_content:
                    intent.putExtra("topicId", contentList.get(position).getTopicId());
                    intent.putExtra("topicData", contentList.get(position));
                    intent.setClass(mContext, DiscoverThemeDetailActivity.class);
                    startActivityForResult(intent, 12321);
                    break;
                // Like action, shared by three view ids. isFabulous 0 sends a like; any other
                // value sends a cancel.
                case R.id.discover_content_awesome:
                case R.id.bt_praise:
                case R.id.ll_praise:
                    final LikeButton bt_praise = (LikeButton) detailAdapter.getViewByPosition(mRecyclerView, position, R.id.bt_praise);
                    // Calls the button's own onClick at once, before the server answers. Each
                    // callback then sets the liked state explicitly, so a failure puts it back.
                    bt_praise.onClick(bt_praise);
                    if (item.getIsFabulous() == 0) {
                        discoverUtils.like(item.getTopicId(), new PublicCallBack.StringCallBack() {
                            @Override
                            public void callBack(String userId) {
                                if (!Utility.isEmpty(userId)) {
                                    if ("200".equals(userId)) {
                                        LogUtils.e(TAG, "点赞成功");
                                        // On success the count and the flag change together: 4
                                        // likes with isFabulous 0 become 5 and 1. Then only this
                                        // row is redrawn.
                                        item.setFabulousNum(item.getFabulousNum() + 1);
                                        item.setIsFabulous(1);
                                        bt_praise.setLiked(true);
                                        detailAdapter.notifyItemChanged(position, item);
                                    } else {
                                        LogUtils.e(TAG, "点赞失败" + userId);
                                        ToastUtils.showToast(mContext, userId);
                                        bt_praise.setLiked(false);
                                    }
                                } else {
                                    LogUtils.e(TAG, "点赞失败");
                                    bt_praise.setLiked(false);
                                }
                            }
                        });
                    } else {
                        discoverUtils.cancelLike(item.getTopicId(), new PublicCallBack.StringCallBack() {
                            @Override
                            public void callBack(String userId) {
                                if (!Utility.isEmpty(userId)) {
                                    if ("200".equals(userId)) {
                                        LogUtils.e(TAG, "取消点赞成功");
                                        item.setIsFabulous(0);
                                        // Cancelling reverses it: 5 likes with isFabulous 1 become
                                        // 4 and 0.
                                        item.setFabulousNum(item.getFabulousNum() - 1);
                                        detailAdapter.notifyItemChanged(position, item);
                                        bt_praise.setLiked(false);
                                    } else {
                                        LogUtils.e(TAG, "取消点赞失败" + userId);
                                        ToastUtils.showToast(mContext, userId);
                                        bt_praise.setLiked(true);
                                    }
                                } else {
                                    LogUtils.e(TAG, "取消点赞失败");
                                    bt_praise.setLiked(true);
                                }
                            }
                        });
                    }
                    break;
                // The comment button opens the same detail screen, with the same request code, as
                // tapping the content.
                case R.id.discover_content_discuss:
                    intent.putExtra("topicId", contentList.get(position).getTopicId());
                    intent.putExtra("topicData", contentList.get(position));
                    intent.setClass(mContext, DiscoverThemeDetailActivity.class);
                    startActivityForResult(intent, 12321);
                    break;
                case R.id.discover_content_share:
                    // A new popup is created on each tap. Its callback bumps transmitNum of the
                    // row this share was opened from.
                    mPopWindow = new TopicSharePopWindow(DiscoverTopicItemActivity.this);
                    mPopWindow.setData(item);
                    mPopWindow.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                    mPopWindow.setCallBack(new TopicSharePopWindow.ShareCallBack() {
                        @Override
                        public void callBack(boolean isShareSuccess) {
                            if (isShareSuccess) {
                                int sum = item.getTransmitNum();
                                item.setTransmitNum(sum + 1);
                                detailAdapter.notifyItemChanged(itemPosition, item);
                            }
                        }
                    });

                    break;
                case R.id.ll_collection:
                case R.id.discover_content_collection:
                case R.id.bt_collection:
                    // Own posts cannot be collected; the toast is shown instead of any request.
                    if (spUtils.getUserId().equals(item.getUserId())) {
                        ToastUtils.showToast(mContext, "不能收藏自己的话题");
                        return;
                    }
                    final LikeButton bt_collection = (LikeButton) detailAdapter.getViewByPosition(mRecyclerView, position, R.id.bt_collection);
                    final MultifunctionButton bt_collection_hint = (MultifunctionButton) adapter.getViewByPosition(mRecyclerView, position, R.id.bt_collection_hint);
                    // When collecting, the button's onClick runs at once. When uncollecting, it
                    // runs only inside the confirmation dialog's callback.
                    if (item.getIsEnshrine() == 0) {
                        bt_collection.onClick(bt_collection);
                        discoverUtils.collection(item.getTopicId(), new PublicCallBack.StringCallBack() {
                            @Override
                            public void callBack(String userId) {
                                if (!Utility.isEmpty(userId)) {
                                    if ("200".equals(userId)) {
                                        LogUtils.e(TAG, "收藏成功");
                                        item.setEnshrineNum(item.getEnshrineNum() + 1);
                                        item.setIsEnshrine(1);
                                        detailAdapter.notifyItemChanged(position, item);
                                        // On success the hint view is shown, then hidden by a
                                        // runnable posted on a new Handler 1000 ms later.
                                        bt_collection_hint.setVisibility(View.VISIBLE);
                                        bt_collection.setLiked(true);
                                        new Handler().postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                bt_collection_hint.setVisibility(View.GONE);
                                            }
                                        }, 1000);
                                    } else {
                                        LogUtils.e(TAG, "收藏失败" + userId);
                                        ToastUtils.showToast(mContext, userId);
                                        bt_collection.setLiked(false);
                                    }
                                } else {
                                    LogUtils.e(TAG, "收藏失败");
                                    bt_collection.setLiked(false);
                                }
                            }
                        });
                    } else {
                        discoverUtils.showCancelCollectionDialog(item.getTopicId(), new PublicCallBack.StringCallBack() {
                            @Override
                            public void callBack(String userId) {
                                // This onClick runs on every dialog callback, success or failure,
                                // and the setLiked calls that follow fix the final state.
                                bt_collection.onClick(bt_collection);
                                if (!Utility.isEmpty(userId)) {
                                    if ("200".equals(userId)) {
                                        LogUtils.e(TAG, "取消收藏成功");
                                        bt_collection_hint.setVisibility(View.GONE);
                                        item.setIsEnshrine(0);
                                        item.setEnshrineNum(item.getEnshrineNum() - 1);
                                        bt_collection.setLiked(false);
                                        detailAdapter.notifyItemChanged(position, item);
                                    } else {
                                        LogUtils.e(TAG, "取消收藏失败" + userId);
                                        ToastUtils.showToast(mContext, userId);
                                        bt_collection.setLiked(true);
                                    }
                                } else {
                                    LogUtils.e(TAG, "取消收藏失败");
                                    bt_collection.setLiked(true);
                                }
                            }
                        });
                    }
            }
        }
    }

    /**
     * Splits a comma-separated url string into ImageInfo entries for the viewer: "a.jpg,b.jpg"
     * gives two entries in that order. String.split drops trailing empty pieces, so "a.jpg," gives
     * one.
     */
    @NonNull
    private ArrayList<ImageInfo> decorationImage(String images) {
        String[] strings = images.split(",");
        ArrayList<ImageInfo> list = new ArrayList<>();
        for (int i = 0; i < strings.length; i++) {
            String url = strings[i];
            ImageInfo bean = new ImageInfo();
            bean.setImage_url(url);
            list.add(bean);
        }
        return list;
    }


    /**
     * 上拉加载更多
     */
    @Override
    public void onLoadMore() {
        // Advances the page before requesting, so the reply appends because pageNum is above 1. If
        // that page comes back empty, pageNum stays advanced and only a toast shows.
        pageNum++;
        obtainData();
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh() {
        // Resets to page 1 so the reply replaces the list, and load-more is enabled again for the
        // next pull-up.
        pageNum = 1;
        obtainData();
        swipeToLoadLayout.setLoadMoreEnabled(true);//下次还可以加载
    }

    @Override
    public void onSucceed(JSONObject object, int what, CommonalityModel model) throws JSONException {
        // A reply is handled only when object, model and the model's status code are all present.
        // Otherwise only the loading indicators are stopped below.
        if (object != null && model != null && !Utility.isEmpty(model.getStatusCode())) {
            if ("200".equals(model.getStatusCode())) {
                switch (what) {
                    case HttpApi.QUERY_DISCOVER_TOPIC_LIST_ID://请求列表数据
                        List<DiscoverTopicBean> list = JsonParse.getDiscoverTopic(object);
                        if (list != null && list.size() > 0) {
                            ll_no_data_layout.setVisibility(View.GONE);
                            ll_no_internet_layout.setVisibility(View.GONE);
                            swipeToLoadLayout.setVisibility(View.VISIBLE);
                            // Page 1 clears the list before appending, so a refresh or retry does
                            // not duplicate rows. setNewData is then given that same list.
                            if (pageNum == 1)
                                contentList.clear();
                            contentList.addAll(list);
                            detailAdapter.setNewData(contentList);
                        } else {
                            // An empty page 1 switches to the no-data view; an empty later page
                            // keeps the list and only shows a toast.
                            if (pageNum == 1) {
                                ll_no_data_layout.setVisibility(View.VISIBLE);
                                ll_no_internet_layout.setVisibility(View.GONE);
                                swipeToLoadLayout.setVisibility(View.GONE);
                            } else
                                ToastUtils.showToast(this, "没有更多了");
                        }
                        break;
                }
            } else {
                // For a non-200 status the server's error description is shown as a toast. Only a
                // reply tagged 100151 also switches to the no-data view.
                ToastUtils.showToast(mContext, "" + model.getErrorDesc());
                if (what == 100151) {
                    ll_no_data_layout.setVisibility(View.VISIBLE);
                    ll_no_internet_layout.setVisibility(View.GONE);
                    swipeToLoadLayout.setVisibility(View.GONE);
                }
            }
        }
        // Runs on every onSucceed call, whether the reply was handled or not, so both spinners
        // stop.
        swipeToLoadLayout.setLoadingMore(false);
        swipeToLoadLayout.setRefreshing(false);
    }

    @Override
    public void onFail(int what) {
        // onFail and onError behave the same: only the no-network view is left visible.
        ll_no_data_layout.setVisibility(View.GONE);
        ll_no_internet_layout.setVisibility(View.VISIBLE);
        swipeToLoadLayout.setVisibility(View.GONE);
    }

    @Override
    public void onError(int what, Exception exception) {
        ll_no_data_layout.setVisibility(View.GONE);
        ll_no_internet_layout.setVisibility(View.VISIBLE);
        swipeToLoadLayout.setVisibility(View.GONE);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are applied only when they come from the detail screen opened with 12321 and
        // finished with RESULT_OK; they go to the row recorded at tap time.
        if (resultCode == RESULT_OK && requestCode == 12321) {
            if (data != null) {
                // -1 is the default for a missing extra, so each field is overwritten only when
                // the detail screen sent it. For example, a result carrying only commentNum 7
                // updates just the comment count.
                int transmitNum = data.getIntExtra("transmitNum", -1);
                int commentNum = data.getIntExtra("commentNum", -1);
                int enshrineNum = data.getIntExtra("enshrineNum", -1);
                int isEnshrine = data.getIntExtra("isEnshrine", -1);
                int fabulousNum = data.getIntExtra("fabulousNum", -1);
                int isFabulous = data.getIntExtra("isFabulous", -1);
                int isAttention = data.getIntExtra("isAttention", -1);
                if (transmitNum != -1)
                    item.setTransmitNum(transmitNum);
                if (commentNum != -1)
                    item.setCommentNum(commentNum);
                if (enshrineNum != -1)
                    item.setEnshrineNum(enshrineNum);
                if (isEnshrine != -1)
                    item.setIsEnshrine(isEnshrine);
                if (fabulousNum != -1)
                    item.setFabulousNum(fabulousNum);
                if (isFabulous != -1)
                    item.setIsFabulous(isFabulous);
                // A changed follow state also goes through getAllAttentionListPart, and the list
                // it returns replaces contentList.
                if (isAttention != -1) {
                    item.setIsAttention(isAttention);
                    contentList= discoverUtils.getAllAttentionListPart(contentList,item,detailAdapter);
                }

                // Redraws only the recorded position, passing the patched row as the payload.
                detailAdapter.notifyItemChanged(itemPosition, item);
            }
        }
    }
}

/*
 * Shows the current user's commented topics as a paged, pull-to-refresh list. Each row lets the
 * user follow or unfollow the author, collect, like and share the topic, open its images or video,
 * or open the author's page or the topic detail. getData posts userId, themeIds, page and limit,
 * and the network layer answers through this fragment's NetWorkListener callbacks, which switch
 * between the data, no-data and no-network layouts and stop the swipe indicators. pageNum is
 * shared state: refresh, retry, visibility and resume paths reset it to 1 so results replace the
 * list, while onLoadMore increments it so results are appended. A child click stores the tapped
 * row's topic in item and itemPosition, which later async callbacks and onActivityResult update
 * before redrawing that row.
 */
package com.welnevik.yilian.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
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
import com.welnevik.yilian.activity.PlusImageActivity;
import com.welnevik.yilian.activityDiscover.DiscoverThemeDetailActivity;
import com.welnevik.yilian.activityDiscover.MyCollectionAndCommentActivity;
import com.welnevik.yilian.activityDiscover.PersonalDetailsActivity;
import com.welnevik.yilian.adapter.DiscoverMyCommentAdapter;
import com.welnevik.yilian.base.BaseActivity;
import com.welnevik.yilian.bean.CommonalityModel;
import com.welnevik.yilian.bean.DiscoverTopicBean;
import com.welnevik.yilian.bean.ImageInfo;
import com.welnevik.yilian.bean.MyCommentInfo;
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
 * 我的评论
 */
public class MyCommentFragment extends Fragment implements NetWorkListener, OnRefreshListener, OnLoadMoreListener {
    private String TAG = getClass().getName();
    /**
     * Assigned from getActivity() in onCreateView and used for intents, toasts, the DiscoverUtils
     * helper and the HTTP call, so it is only valid once the view has been created.
     */
    public Activity mContext;          // 上下文对象
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    /**
     * One-based page sent with each request; onSucceed clears the list only when this is 1, so any
     * larger value appends.
     */
    private int pageNum = 1;
    @BindView(R.id.swipe_target)
    RecyclerView recylerView;
    /**
     * Sent as the string "10" with every request, so each page holds at most this many rows.
     */
    private int limit = 10;                       //默认每页显示条数
    /**
     * Backing list handed to the adapter at construction; onSucceed clears and appends to it in
     * place before notifying the adapter.
     */
    List<MyCommentInfo> listdata = new ArrayList<>();

    DiscoverMyCommentAdapter adapter;

    @BindView(R.id.ll_no_internet)
    LinearLayout ll_no_internet;         // 无网络时显示
    @BindView(R.id.ll_no_data)
    LinearLayout ll_no_data;         // 无数据时显示
    @BindView(R.id.ll_data)
    LinearLayout ll_data;         // 有数据时显示
    @BindView(R.id.tv_try_again)
    TextView tv_try_again;        // 重试

    private TopicSharePopWindow mPopwindow;   //分享弹框

    DiscoverUtils discoverUtils;
    /**
     * One-shot flag for onResume: it is set true at the end of initView and by onLoadMore, and
     * onResume loads only while it is true and then clears it; onRefresh clears it too.
     */
    private boolean isRefresh;

    /**
     * Guards setUserVisibleHint, which can run before onCreateView has bound the views and built
     * the adapter that getData and its callbacks use.
     */
    boolean initFinish = false;
    Intent intent = null;// 意图

    /**
     * Sent on every request; it stays empty until refresh(String) supplies joined topic ids.
     */
    String themeIds = "";                        //话题Id（多个话题id拼接)

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_mycomment, container, false);
        mContext = getActivity();
        discoverUtils = new DiscoverUtils(mContext);

        // Must run before initView, which uses the bound views; it also wires the @OnClick retry
        // handler.
        ButterKnife.bind(this, view);

        initView();

        return view;
    }

    /**
     * 初始化View
     */
    private void initView() {

        // The fragment handles both gestures itself: onRefresh reloads page 1 and onLoadMore
        // fetches the next page.
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);

        recylerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        // Keeps up to 20 off-screen rows built so that scrolling back does not rebind them.
        recylerView.setItemViewCacheSize(20);

        // Tells the adapter whether the list is moving: any state other than SCROLL_STATE_IDLE
        // sets scrolling true, and idle sets it false. The adapter is assigned below, but scroll
        // events only start after setAdapter.
        recylerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    adapter.setScrolling(false);
                } else {
                    adapter.setScrolling(true);
                }
            }
        });
        adapter = new DiscoverMyCommentAdapter(listdata);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The handler continues only when ClickUtils.isFastClick(1000) returns true;
                // otherwise the tap is ignored.
                if (!ClickUtils.isFastClick(1000)) {
                    return;
                }
                // Stored in fields so that the async callbacks below and onActivityResult act on
                // this row; they always use the most recently tapped row.
                item = listdata.get(position).getTopic();//关注等状态
                itemPosition = position;
                switch (view.getId()) {
                    case R.id.bt_follow:
                        // Compares the logged-in user id from shared settings with the topic
                        // author, so a user cannot follow themselves.
                        if (BaseActivity.spUtils.getUserId().equals(item.getUserId())) {
                            ToastUtils.showToast(mContext, "不能关注自己");
                            return;
                        }
                        // isAttention codes: 0 not followed, 1 followed, 2 fan, 3 mutual. Case 0
                        // has no break and falls into case 2, so both log and call follow;
                        // likewise case 1 falls into case 3, so both open the unfollow dialog.
                        switch (item.getIsAttention()) {
                            case 0:
                                LogUtils.e(TAG, "关注----关注");
                            case 2:
                                LogUtils.e(TAG, "回粉----关注");
                                discoverUtils.follow(item.getUserId(), new PublicCallBack.StringCallBack() {
                                    @Override
                                    public void callBack(String result) {
                                        if (!Utility.isEmpty(result)) {
                                            // The helper reports a status string: "200" means
                                            // success, any other non-empty text is shown to the
                                            // user, and an empty result is only logged.
                                            if ("200".equals(result)) {
                                                LogUtils.e(TAG, "成功");
                                                // The two checks run in sequence: 0 becomes 1 and 2
                                                // becomes 3. After 0 is set to 1 the second check no
                                                // longer matches, so the state never moves twice.
                                                if (item.getIsAttention() == 0) {
                                                    item.setIsAttention(1);
                                                }
                                                if (item.getIsAttention() == 2) {
                                                    item.setIsAttention(3);
                                                }
                                                //更新所有
                                                listdata = discoverUtils.getCommenAllAttentionList(listdata, item.getUserId(), item.getIsAttention());
                                                // The list returned for this author and state
                                                // replaces listdata, and the whole list is redrawn
                                                // rather than a single row.
                                                adapter.notifyDataSetChanged();
                                            } else {
                                                LogUtils.e(TAG, "失败" + result);
                                                ToastUtils.showToast(mContext, result);
                                            }
                                        } else {
                                            LogUtils.e(TAG, "失败");
                                        }
                                    }
                                });
                                break;
                            case 1://点取消关注（弹框提示）（已关注——>>未关注，互关——>>粉丝）
                                LogUtils.e(TAG, "已关注---取消关注");
                            case 3:
                                LogUtils.e(TAG, "已互关---取消关注");
                                // The helper shows a confirmation dialog first and reports the
                                // unfollow result through the same status-string callback.
                                discoverUtils.showUnFollowDialog(item.getUserId(), new PublicCallBack.StringCallBack() {
                                    @Override
                                    public void callBack(String result) {
                                        if (!Utility.isEmpty(result)) {
                                            if ("200".equals(result)) {
                                                LogUtils.e(TAG, "成功");
                                                // Reverse of the follow transitions: 1 becomes 0 and
                                                // 3 becomes 2, and again the second check cannot
                                                // fire after the first.
                                                if (item.getIsAttention() == 1) {
                                                    item.setIsAttention(0);
                                                }
                                                if (item.getIsAttention() == 3) {
                                                    item.setIsAttention(2);
                                                }
                                                //更新所有
                                                listdata = discoverUtils.getCommenAllAttentionList(listdata, item.getUserId(), item.getIsAttention());
                                                adapter.notifyDataSetChanged();
                                            } else {
                                                LogUtils.e(TAG, "失败" + result);
                                                ToastUtils.showToast(mContext, result);
                                            }
                                        } else {
                                            LogUtils.e(TAG, "失败");
                                        }
                                    }
                                });
                                break;
                        }
                        break;
                    case R.id.iv_banner:
                        // 1 opens the image viewer and 2 opens the video player; any other type
                        // does nothing.
                        switch (item.getMultipartType()) {
                            case 1://图片
                                ArrayList<ImageInfo> list = new ArrayList<>();
                                ImageInfo entity;
                                // The URL field may hold several comma-separated addresses;
                                // "a.jpg,b.jpg" gives two ImageInfo entries. Without a comma the
                                // whole value becomes one entry, even if it is empty.
                                if (!Utility.isEmpty(item.getUrl()) && item.getUrl().contains(",")) {//多张图片
                                    String[] strings = item.getUrl().split(",");
                                    for (int i = 0; i < strings.length; i++) {
                                        entity = new ImageInfo();
                                        entity.setImage_url(strings[i]);
                                        list.add(entity);
                                    }
                                } else {//单张图片
                                    entity = new ImageInfo();
                                    entity.setImage_url(item.getUrl());
                                    list.add(entity);
                                }
                                intent = new Intent(mContext, PlusImageActivity.class);
                                intent.putExtra("list", list);
                                // The viewer always opens on the first image of the list.
                                intent.putExtra("position", 0);//当前要显示的图片的位置
                                startActivity(intent);
                                break;
                            case 2://视频
                                intent = new Intent(mContext, VideoShowActivity.class);
                                intent.putExtra("videopath", item.getUrl());
                                intent.putExtra("type", 1);
                                startActivity(intent);
                                break;
                        }
                        break;
                    case R.id.bt_collection:
                        // getViewByPosition returns the live views of this row so their state and
                        // animation can be driven directly; the adapter is redrawn separately
                        // through notifyItemChanged.
                        LikeButton bt_collection = (LikeButton) adapter.getViewByPosition(recylerView, position, R.id.bt_collection);
                        MultifunctionButton bt_collection_hint = (MultifunctionButton) adapter.getViewByPosition(recylerView, position, R.id.bt_collection_hint);
                        // isEnshrine 0 means not collected. The button animates before the request
                        // is sent, and on failure setLiked(false) puts it back.
                        if (item.getIsEnshrine() == 0) {
                            bt_collection.onClick(bt_collection);
                            discoverUtils.collection(item.getTopicId(), new PublicCallBack.StringCallBack() {
                                @Override
                                public void callBack(String result) {
                                    if (!Utility.isEmpty(result)) {
                                        if ("200".equals(result)) {
                                            LogUtils.e(TAG, "收藏成功");
                                            item.setEnshrineNum(item.getEnshrineNum() + 1);
                                            item.setIsEnshrine(1);
                                            bt_collection_hint.setVisibility(View.VISIBLE);
                                            adapter.notifyItemChanged(itemPosition, item);
                                            bt_collection.setLiked(true);
                                            // The hint appears for 1000 ms after a successful
                                            // collect and then hides.
                                            new Handler().postDelayed(new Runnable() {
                                                @Override
                                                public void run() {
                                                    bt_collection_hint.setVisibility(View.GONE);
                                                }
                                            }, 1000);
                                        } else {
                                            LogUtils.e(TAG, "收藏失败" + result);
                                            ToastUtils.showToast(mContext, result);
                                            bt_collection.setLiked(false);
                                        }
                                    } else {
                                        LogUtils.e(TAG, "收藏失败");
                                        bt_collection.setLiked(false);
                                    }
                                }
                            });
                        } else {
                            // Uncollecting asks for confirmation first. The button toggle runs
                            // only when the callback arrives, and setLiked then fixes the final
                            // state from the result.
                            discoverUtils.showCancelCollectionDialog(item.getTopicId(), new PublicCallBack.StringCallBack() {
                                @Override
                                public void callBack(String result) {
                                    bt_collection.onClick(bt_collection);
                                    if (!Utility.isEmpty(result)) {
                                        if ("200".equals(result)) {
                                            LogUtils.e(TAG, "取消收藏成功");
                                            bt_collection_hint.setVisibility(View.GONE);
                                            item.setIsEnshrine(0);
                                            item.setEnshrineNum(item.getEnshrineNum() - 1);
                                            adapter.notifyItemChanged(itemPosition, item);
                                            bt_collection.setLiked(false);
                                        } else {
                                            LogUtils.e(TAG, "取消收藏失败" + result);
                                            ToastUtils.showToast(mContext, result);
                                            bt_collection.setLiked(true);
                                        }
                                    } else {
                                        LogUtils.e(TAG, "取消收藏失败");
                                        bt_collection.setLiked(true);
                                    }
                                }
                            });

                        }
                        break;
                    case R.id.bt_praise://点赞
                        LikeButton bt_praise = (LikeButton) adapter.getViewByPosition(recylerView, position, R.id.bt_praise);
                        // The toggle animation runs immediately in both directions; each callback
                        // then sets the final liked state according to the server result.
                        bt_praise.onClick(bt_praise);
                        if (item.getIsFabulous() == 0) {
                            discoverUtils.like(item.getTopicId(), new PublicCallBack.StringCallBack() {
                                @Override
                                public void callBack(String result) {
                                    if (!Utility.isEmpty(result)) {
                                        if ("200".equals(result)) {
                                            LogUtils.e(TAG, "点赞成功");
                                            // On success, a count of 5 becomes 6 and the flag
                                            // becomes 1; the cancel path below does the reverse.
                                            item.setFabulousNum(item.getFabulousNum() + 1);
                                            item.setIsFabulous(1);
                                            bt_praise.setLiked(true);
                                            adapter.notifyItemChanged(itemPosition, item);
                                        } else {
                                            LogUtils.e(TAG, "点赞失败" + result);
                                            ToastUtils.showToast(mContext, result);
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
                                public void callBack(String result) {
                                    if (!Utility.isEmpty(result)) {
                                        if ("200".equals(result)) {
                                            LogUtils.e(TAG, "取消点赞成功");

                                            item.setIsFabulous(0);
                                            item.setFabulousNum(item.getFabulousNum() - 1);

                                            adapter.notifyItemChanged(itemPosition, item);
                                            bt_praise.setLiked(false);
                                        } else {
                                            LogUtils.e(TAG, "取消点赞失败" + result);
                                            ToastUtils.showToast(mContext, result);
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
                    case R.id.tv_all:
                        ToastUtils.showToast(mContext, "展开全部");
                        // Flips the adapter's show-all state for this position; the toast text is
                        // the same in both directions.
                        if (MyCommentFragment.this.adapter.getShowAll()) {
                            MyCommentFragment.this.adapter.showAll(false, position);
                        } else {
                            MyCommentFragment.this.adapter.showAll(true, position);
                        }
                        break;
                    case R.id.tv_content://正文全文
                    case R.id.ll_comment:
                        intent = new Intent(mContext, DiscoverThemeDetailActivity.class);
                        intent.putExtra("topicId", item.getTopicId());
                        intent.putExtra("topicData", item);
                        // Request code 12321 is the one onActivityResult matches to copy the
                        // detail screen's counters back into this row.
                        startActivityForResult(intent, 12321);
                        break;
                    case R.id.iv_icon:
                    case R.id.tv_name:
                        intent = new Intent(mContext, PersonalDetailsActivity.class);
                        intent.putExtra("userId", item.getUserId());
                        startActivity(intent);
                        break;
                    case R.id.ll_forward:
                        // A new share popup is built for every tap and anchored at the bottom
                        // centre of the window.
                        mPopwindow = new TopicSharePopWindow(mContext);
                        mPopwindow.setData(item);
                        mPopwindow.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                        mPopwindow.setCallBack(new TopicSharePopWindow.ShareCallBack() {
                            @Override
                            public void callBack(boolean isShare) {
                                if (isShare) {
                                    // The count is raised only when the popup reports that the
                                    // share happened, for example 3 becomes 4, and the row is
                                    // written back and redrawn.
                                    int transmitNum = item.getTransmitNum();
                                    item.setTransmitNum(transmitNum + 1);

                                    listdata.get(itemPosition).setTopic(item);
                                    adapter.notifyItemChanged(itemPosition);
                                }
                            }
                        });
                        break;
                }

            }
        });
        recylerView.setAdapter(adapter);
        initFinish = true;
        isRefresh = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads only when the host activity's static pageIndex is 1, and only once per isRefresh
        // flag, which is consumed here.
        if (MyCollectionAndCommentActivity.pageIndex == 1){
            LogUtils.e(TAG, "onResume==pageIndex == 1");
            if (isRefresh) {
                isRefresh = false;
                pageNum = 1;
                getData();
            }
        }
    }
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // The pager can call this before onCreateView, so loading is skipped until initFinish is
        // set.
        LogUtils.e(TAG, "setUserVisibleHint==" + isVisibleToUser + "-----initFinish==" + initFinish);
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // fragment可见，进行数据加载

            if (initFinish) {
                pageNum = 1;
                getData();
            }
        }
    }

    /**
     * 点击事件
     *
     * @param view View
     */
    @OnClick({R.id.tv_try_again})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_try_again://刷新
                // Retry always restarts from the first page, so a successful result replaces
                // whatever the list held.
                pageNum = 1;
                getData();
                break;
        }
    }

    /**
     * Public entry point: it stores a new topic filter and reloads from page 1, so old rows are
     * replaced.
     */
    public void refresh(String themeIds) {
        this.themeIds = themeIds;
        pageNum = 1;
        getData();
    }

    private void getData() {
        // A progress indicator is shown only when the host is MyCollectionAndCommentActivity;
        // onSucceed, onFail and onError hide it under the same check.
        if (getActivity() != null && getActivity() instanceof MyCollectionAndCommentActivity) {
            ((MyCollectionAndCommentActivity) getActivity()).showProgress();
        }
        try {
            // Starts from okHttpUtils' common parameters; page and limit are sent as strings.
            JSONObject params = okHttpUtils.getJsonParams();
            params.put("userId", BaseActivity.spUtils.getUserId());
            params.put("themeIds", themeIds);  //话题Id（多个话题id拼接)
            params.put("page", pageNum + "");
            params.put("limit", limit + "");
            // The request id is passed back as what, which onSucceed checks before parsing; this
            // fragment receives the callback.
            okHttpUtils.postJsonRichText(HttpApi.QUERY_COMMENTED_TOPIC_LIST, params, HttpApi.QUERY_COMMENTED_TOPIC_LIST_ID, this, mContext);
        } catch (Exception e) {
        } 
    }

    @Override
    public void onRefresh() {
        // Clearing the flag stops the next onResume from loading again straight after a
        // pull-to-refresh; load-more is re-enabled for the fresh list.
        isRefresh = false;
        swipeToLoadLayout.setLoadMoreEnabled(true);
        pageNum = 1;
        getData();
    }

    @Override
    public void onLoadMore() {
        // Also sets isRefresh, so the next onResume on this tab loads again from page 1.
        isRefresh = true;
        // After page 1 the next request asks for page 2, and its rows are appended.
        pageNum++;
        getData();
    }

    @Override
    public void onSucceed(JSONObject jsonObject, int what, CommonalityModel commonality) throws JSONException {
        if (getActivity() != null && getActivity() instanceof MyCollectionAndCommentActivity) {
            ((MyCollectionAndCommentActivity) getActivity()).hideProgress();
        }
        // A missing response, missing model or empty status code changes no layout; only the
        // indicators are stopped below.
        if (jsonObject == null || commonality == null || Utility.isEmpty(commonality.getStatusCode())) {
        } else {
            if ("200".equals(commonality.getStatusCode())) {
                if (what == HttpApi.QUERY_COMMENTED_TOPIC_LIST_ID) {//我的评论话题
                    List<MyCommentInfo> listCommentInfo = JsonParse.getMyCommentInfo(jsonObject);
                    // With rows present, page 1 replaces the list and later pages append: ten rows
                    // on page 1 and four on page 2 give 14 rows.
                    if (listCommentInfo != null && listCommentInfo.size() > 0) {
                        ll_no_data.setVisibility(View.GONE);
                        ll_no_internet.setVisibility(View.GONE);
                        ll_data.setVisibility(View.VISIBLE);
                        if (pageNum == 1) {
                            listdata.clear();
                        }
                        listdata.addAll(listCommentInfo);
                        adapter.notifyDataSetChanged();
                    } else {
                        // An empty first page shows the no-data layout, while an empty later page
                        // keeps the current rows and only shows a toast.
                        if (pageNum == 1) {
                            ll_no_data.setVisibility(View.VISIBLE);
                            ll_no_internet.setVisibility(View.GONE);
                            ll_data.setVisibility(View.GONE);
                        } else {
                            ToastUtils.showToast(mContext, "没有更多了");
                        }
                    }
                }
            } else {
                // A non-200 status shows the server's error description; the no-data layout is
                // shown only when what equals 100120.
                ToastUtils.showToast(mContext, "" + commonality.getErrorDesc());
                if (what == 100120) {
                    ll_no_data.setVisibility(View.VISIBLE);
                    ll_no_internet.setVisibility(View.GONE);
                    ll_data.setVisibility(View.GONE);
                }
            }
        }
        // Runs on every success path so neither the refresh nor the load-more indicator stays
        // spinning.
        swipeToLoadLayout.setRefreshing(false);
        swipeToLoadLayout.setLoadingMore(false);
    }

    @Override
    public void onFail(int what) {
        if (getActivity() != null && getActivity() instanceof MyCollectionAndCommentActivity) {
            ((MyCollectionAndCommentActivity) getActivity()).hideProgress();
        }
        // Any failed request, including a load-more, hides the list and shows the no-network
        // layout.
        ll_no_internet.setVisibility(View.VISIBLE);
        ll_data.setVisibility(View.GONE);
        ll_no_data.setVisibility(View.GONE);
        swipeToLoadLayout.setRefreshing(false);
        swipeToLoadLayout.setLoadingMore(false);
    }

    @Override
    public void onError(int what, Exception e) {
        if (getActivity() != null && getActivity() instanceof MyCollectionAndCommentActivity) {
            ((MyCollectionAndCommentActivity) getActivity()).hideProgress();
        }
        // Same handling as onFail: the no-network view is shown and the indicators stop.
        ll_no_internet.setVisibility(View.VISIBLE);
        ll_data.setVisibility(View.GONE);
        ll_no_data.setVisibility(View.GONE);
        swipeToLoadLayout.setRefreshing(false);
        swipeToLoadLayout.setLoadingMore(false);
    }

    /*************点赞、收藏等**********/
    DiscoverTopicBean item = null;
    /**
     * itemPosition is the adapter index of item, the topic of the last tapped row; both are set by
     * the child click handler.
     */
    int itemPosition;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only a successful return from the topic detail opened with request code 12321
        // that carries data.
        if (resultCode == Activity.RESULT_OK && requestCode == 12321 && data != null) {
            // Every extra defaults to -1, and only values that differ from -1 are copied onto
            // item, so the detail screen can return just the fields it changed.
            int transmitNum = data.getIntExtra("transmitNum", -1);
            int commentNum = data.getIntExtra("commentNum", -1);
            int enshrineNum = data.getIntExtra("enshrineNum", -1);
            int isEnshrine = data.getIntExtra("isEnshrine", -1);//0没收藏，1收藏
            int fabulousNum = data.getIntExtra("fabulousNum", -1);
            int isFabulous = data.getIntExtra("isFabulous", -1);//0没点赞，1点赞
            int isAttention = data.getIntExtra("isAttention", -1);//是否关注  0--未关注，   1--已关注，  2--粉丝，3--互关

            if (transmitNum != -1) {
                item.setTransmitNum(transmitNum);
            }
            // A changed comment count also reloads the list from page 1, because the set of
            // commented topics may have changed.
            if (commentNum != -1) {
                item.setCommentNum(commentNum);
                pageNum = 1;
                getData();
            }
            if (enshrineNum != -1) {
                item.setEnshrineNum(enshrineNum);
            }
            if (isEnshrine != -1) {
                item.setIsEnshrine(isEnshrine);
            }
            if (fabulousNum != -1) {
                item.setFabulousNum(fabulousNum);
            }
            if (isFabulous != -1) {
                item.setIsFabulous(isFabulous);
            }
            if (isAttention != -1) {
                item.setIsAttention(isAttention);
                //更新所有
                listdata = discoverUtils.getCommenAllAttentionList(listdata, item.getUserId(), item.getIsAttention());
                adapter.notifyDataSetChanged();
            }
            // Writes the updated topic back into the tapped row and redraws that row.
            listdata.get(itemPosition).setTopic(item);
            adapter.notifyItemChanged(itemPosition);
        }
    }
    /*************点赞、收藏等**********/
}

/*
 * Shows one page at a time of discover topics that match a search key, and lets the user act on
 * each row. getData posts userId, searchKey as themeName, pageNum and limit as JSON, and the
 * answer comes back through the NetWorkListener callbacks, which fill listdata and switch between
 * the data, no-data and no-internet panels. Pull-to-refresh and the retry button restart at page
 * 1, and load-more asks for the next page. Row child clicks call DiscoverUtils for delete, follow,
 * collect and praise, or open other screens. Changes returned by the detail screen are written
 * back into the row clicked last.
 */
package com.welnevik.yilian.fragment;

import android.annotation.SuppressLint;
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
import com.welnevik.yilian.activityDiscover.DiscoverSearchResultActivity;
import com.welnevik.yilian.activityDiscover.DiscoverThemeDetailActivity;
import com.welnevik.yilian.activityDiscover.DiscoverTopicItemActivity;
import com.welnevik.yilian.activityDiscover.PersonalDetailsActivity;
import com.welnevik.yilian.adapter.DiscoverSearchResultTopicAdapter;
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

public class DisvoverSearchResultThemeFragment extends Fragment implements NetWorkListener, OnRefreshListener, OnLoadMoreListener {

    /**
     * Log tag for every LogUtils call here, taken from the runtime class name.
     */
    private String TAG = getClass().getName();
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.swipe_target)
    RecyclerView recylerView;

    @BindView(R.id.ll_no_data)
    LinearLayout ll_no_data;//无数据

    /**
     * 1-based page number sent as "page". Refresh and retry reset it to 1 and load-more adds one
     * before the request; onSucceed checks for 1 to decide whether to replace the list or append
     * to it.
     */
    private int pageNum = 1;
    /**
     * Page size, sent as the string "20" in the "limit" field.
     */
    private int limit = 20;
    /**
     * Set true in onCreateView and cleared by onResume's first load, onRefresh and onLoadMore, so
     * onResume loads only once after each view creation.
     */
    private boolean isRefresh;
    DiscoverUtils discoverUtils;
    DiscoverSearchResultTopicAdapter adapter;
    /**
     * Same list object given to the adapter at construction; onSucceed clears and appends to it in
     * place, so the adapter sees the new rows after a notify.
     */
    List<DiscoverTopicBean> listdata = new ArrayList<>();
    @BindView(R.id.ll_no_internet)
    LinearLayout ll_no_internet;//无网络
    @BindView(R.id.ll_data)
    LinearLayout ll_data;//数据
    @BindView(R.id.tv_try_again)
    TextView tv_try_again;//重试
    public Activity mContext;
    private TopicSharePopWindow mPopwindow;
    /**
     * Becomes true only at the end of initView. setUserVisibleHint may be called before the view
     * exists, and this flag keeps it from loading before the views and adapter are ready.
     */
    boolean initFinish = false;
    /**
     * Reused for every screen launched from a row click.
     */
    Intent intent = null;
    /**
     * The row clicked last, with its position in itemPosition; onActivityResult writes the detail
     * screen's changes into this object.
     */
    DiscoverTopicBean item = null;
    /**
     * Sent as "themeName" in every list request.
     */
    String searchKey;
    int itemPosition;

    public DisvoverSearchResultThemeFragment() {

    }


    /**
     * Only this constructor sets searchKey. An instance made through the empty constructor, the
     * one the framework uses when it recreates a fragment, takes it from the search screen's
     * intent in onCreateView.
     */
    @SuppressLint("ValidFragment")
    public DisvoverSearchResultThemeFragment(String searchKey) {
        this.searchKey = searchKey;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_discover_search_result_theme, container, false);
        // Held for toasts, intents and DiscoverUtils; it must be set before the searchKey fallback
        // below reads the host's intent.
        mContext = getActivity();
        if (searchKey == null) {
            searchKey = mContext.getIntent().getStringExtra("searchKey");
        }
        // Lets the next onResume make the first request for this view.
        isRefresh = true;
        discoverUtils = new DiscoverUtils(mContext);
        // Binding must come before initView, which uses the bound swipe layout and list.
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView() {
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);
        // Vertical list that keeps up to 20 off-screen item views cached.
        recylerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        recylerView.setItemViewCacheSize(20);
        // Tells the adapter whether the list is moving: false only when idle, true while dragging
        // or settling. The adapter is assigned further down, before the list can scroll.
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
        // The adapter reads rows straight from listdata.
        adapter = new DiscoverSearchResultTopicAdapter(listdata, 0);
        // Taps on a whole row do nothing; every action comes from the child views handled below.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, final int position) {
                // Unless ClickUtils.isFastClick(1000) returns true, the click is dropped and none
                // of the actions below run.
                if (!ClickUtils.isFastClick(1000)) {
                    return;
                }
                // item and itemPosition are also kept in fields for onActivityResult, which reads
                // the row clicked last. The callbacks below use the local copies of this row.
                item = listdata.get(position);
                itemPosition = position;
                final DiscoverTopicBean item = DisvoverSearchResultThemeFragment.this.item;
                final int itemPosition = position;
                switch (view.getId()) {
                    case R.id.bt_del://删除
                        // The topic id is sent as a string together with the current user id. On
                        // "200" the row is removed at the position captured when it was clicked.
                        discoverUtils.showDeleteTopicDialog("" + item.getTopicId(), BaseActivity.spUtils.getUserId(), new PublicCallBack.StringCallBack() {
                            @Override
                            public void callBack(String results) {
                                // All callbacks here use the same result rule: an empty string is
                                // only logged, "200" is success, and any other text is shown to
                                // the user as the error message.
                                if (!Utility.isEmpty(results)) {
                                    if ("200".equals(results)) {
                                        LogUtils.e(TAG, "删除成功");
                                        ToastUtils.showToast(mContext, "删除成功");
                                        listdata.remove(position);
                                        adapter.notifyItemRemoved(position);
                                    } else {
                                        LogUtils.e(TAG, "删除失败" + results);
                                        ToastUtils.showToast(mContext, results);
                                    }
                                } else {
                                    LogUtils.e(TAG, "失败");
                                }
                            }
                        });
                        break;
                    case R.id.iv_icon://头像
                    case R.id.tv_name://昵称
                        intent = new Intent(mContext, PersonalDetailsActivity.class);
                        intent.putExtra("userId", item.getUserId());
                        startActivity(intent);
                        break;
                    case R.id.bt_follow://关注
                        // Blocks following yourself by comparing the stored user id with the row
                        // author's id.
                        if (BaseActivity.spUtils.getUserId().equals(item.getUserId())) {
                            ToastUtils.showToast(mContext, "不能关注自己");
                        } else {
                            // 0 未关注，1 已关注，2 回粉，3 互关
                            switch (item.getIsAttention()) {
                                // Case 0 has no break and falls through into case 2, so both
                                // states log and call follow. On success 0 becomes 1 and 2 becomes
                                // 3; the two ifs run in order, and a row that was 0 is 1 when the
                                // second if is checked, so it does not match there.
                                case 0://关注
                                    LogUtils.e(TAG, "关注----关注");
                                case 2://关注
                                    LogUtils.e(TAG, "回粉----关注");
                                    discoverUtils.follow(item.getUserId(),
                                            new PublicCallBack.StringCallBack() {
                                                @Override
                                                public void callBack(String results) {
                                                    if (!Utility.isEmpty(results)) {
                                                        if ("200".equals(results)) {//成功
                                                            LogUtils.e(TAG, "成功");
                                                            if (item.getIsAttention() == 0) {
                                                                item.setIsAttention(1);//已关注
                                                            }
                                                            if (item.getIsAttention() == 2) {
                                                                item.setIsAttention(3);//互关
                                                            }
                                                            // listdata is replaced by what
                                                            // DiscoverUtils.getAllAttentionList returns for this
                                                            // author and new state, and the whole list is
                                                            // redrawn.
                                                            listdata = DiscoverUtils.getAllAttentionList(listdata, item.getUserId(), item.getIsAttention());
                                                            adapter.notifyDataSetChanged();
                                                        } else {//失败
                                                            LogUtils.e(TAG, "失败" + results);
                                                            ToastUtils.showToast(mContext, results);
                                                        }
                                                    } else {//后台异常等
                                                        LogUtils.e(TAG, "失败");
                                                    }

                                                }
                                            });
                                    break;
                                // Case 1 falls through into case 3, so both go through the
                                // unfollow dialog. On success 1 becomes 0 and 3 becomes 2, for
                                // example a mutual follow (3) goes back to follower-only (2).
                                case 1://取消关注
                                    LogUtils.e(TAG, "已关注---取消关注");
                                case 3://取消关注
                                    LogUtils.e(TAG, "已互关---取消关注");
                                    discoverUtils.showUnFollowDialog(item.getUserId(),
                                            new PublicCallBack.StringCallBack() {
                                                @Override
                                                public void callBack(String results) {
                                                    if (!Utility.isEmpty(results)) {
                                                        if ("200".equals(results)) {
                                                            LogUtils.e(TAG, "成功");
                                                            if (item.getIsAttention() == 1) {
                                                                item.setIsAttention(0);//未关注
                                                            }
                                                            if (item.getIsAttention() == 3) {
                                                                item.setIsAttention(2);//回粉
                                                            }
                                                            listdata = DiscoverUtils.getAllAttentionList(listdata, item.getUserId(), item.getIsAttention());
                                                            adapter.notifyDataSetChanged();

                                                        } else {
                                                            LogUtils.e(TAG, "失败" + results);
                                                            ToastUtils.showToast(mContext, results);
                                                        }
                                                    } else {
                                                        LogUtils.e(TAG, "失败");
                                                    }
                                                }
                                            }
                                    );
                                    break;
                            }
                        }
                        break;
                    case R.id.bt_collection://收藏
                        // Both views are looked up in the row currently shown at this position, so
                        // the callbacks can change them directly.
                        final LikeButton bt_collection = (LikeButton) adapter.getViewByPosition(recylerView, position, R.id.bt_collection);
                        final MultifunctionButton bt_collection_hint = (MultifunctionButton) adapter.getViewByPosition(recylerView, position, R.id.bt_collection_hint);
                        // When not collected, the button is toggled at once before the request. On
                        // success the count goes up by one, for example 4 to 5, and the hint
                        // shows; on failure setLiked(false) puts the button back.
                        if (item.getIsEnshrine() == 0) {
                            bt_collection.onClick(bt_collection);
                            discoverUtils.collection(item.getTopicId(), new PublicCallBack.StringCallBack() {
                                @Override
                                public void callBack(String results) {
                                    if (!Utility.isEmpty(results)) {
                                        if ("200".equals(results)) {
                                            LogUtils.e(TAG, "收藏成功");
                                            item.setEnshrineNum(item.getEnshrineNum() + 1);
                                            item.setIsEnshrine(1);
                                            bt_collection_hint.setVisibility(View.VISIBLE);
                                            adapter.notifyItemChanged(itemPosition, item);

                                            bt_collection.setLiked(true);//成功
                                            // 一秒后隐藏收藏提示
                                            new Handler().postDelayed(new Runnable() {
                                                @Override
                                                public void run() {
                                                    bt_collection_hint.setVisibility(View.GONE);
                                                }
                                            }, 1000);

                                        } else {
                                            LogUtils.e(TAG, "收藏失败" + results);
                                            ToastUtils.showToast(mContext, results);
                                            bt_collection.setLiked(false);//失败
                                        }
                                    } else {
                                        LogUtils.e(TAG, "收藏失败");
                                        bt_collection.setLiked(false);//失败
                                    }

                                }
                            });
                        } else {
                            // When already collected, the button toggles only once the cancel
                            // dialog reports a result. On success the count goes down by one, and
                            // on failure setLiked(true) restores the collected look.
                            discoverUtils.showCancelCollectionDialog(item.getTopicId(), new PublicCallBack.StringCallBack() {
                                @Override
                                public void callBack(String results) {
                                    bt_collection.onClick(bt_collection);
                                    if (!Utility.isEmpty(results)) {
                                        if ("200".equals(results)) {
                                            LogUtils.e(TAG, "取消收藏成功");
                                            bt_collection_hint.setVisibility(View.GONE);
                                            item.setIsEnshrine(0);
                                            item.setEnshrineNum(item.getEnshrineNum() - 1);
                                            adapter.notifyItemChanged(itemPosition, item);

                                            bt_collection.setLiked(false);


                                        } else {
                                            LogUtils.e(TAG, "取消收藏失败" + results);
                                            ToastUtils.showToast(mContext, results);
                                            bt_collection.setLiked(true);//失败
                                        }
                                    } else {
                                        LogUtils.e(TAG, "取消收藏失败");
                                        bt_collection.setLiked(true);//失败
                                    }

                                }
                            });
                        }
                        break;
                    case R.id.bt_praise://点赞
                        final LikeButton bt_praise = (LikeButton) adapter.getViewByPosition(recylerView, position, R.id.bt_praise);
                        // The praise button toggles before the request whatever the state. The
                        // callback then sets the final state: liked on a successful like, unliked
                        // on a successful cancel, and the previous state on any failure.
                        bt_praise.onClick(bt_praise);
                        if (item.getIsFabulous() == 0) {
                            discoverUtils.like(item.getTopicId(), new PublicCallBack.StringCallBack() {
                                @Override
                                public void callBack(String results) {
                                    if (!Utility.isEmpty(results)) {
                                        if ("200".equals(results)) {
                                            LogUtils.e(TAG, "点赞成功");
                                            // Count and flag change only in this local row; the
                                            // adapter is then told to redraw the row with the item
                                            // as payload.
                                            item.setFabulousNum(item.getFabulousNum() + 1);
                                            item.setIsFabulous(1);
                                            bt_praise.setLiked(true);//成功
                                            adapter.notifyItemChanged(itemPosition, item);
                                        } else {
                                            LogUtils.e(TAG, "点赞失败" + results);
                                            ToastUtils.showToast(mContext, results);
                                            bt_praise.setLiked(false);//失败
                                        }
                                    } else {
                                        LogUtils.e(TAG, "点赞失败");
                                        bt_praise.setLiked(false);//失败
                                    }
                                }
                            });
                        } else {
                            discoverUtils.cancelLike(item.getTopicId(), new PublicCallBack.StringCallBack() {
                                @Override
                                public void callBack(String results) {
                                    if (!Utility.isEmpty(results)) {
                                        if ("200".equals(results)) {
                                            LogUtils.e(TAG, "取消点赞成功");
                                            item.setIsFabulous(0);
                                            item.setFabulousNum(item.getFabulousNum() - 1);
                                            adapter.notifyItemChanged(itemPosition, item);

                                            bt_praise.setLiked(false);
                                        } else {
                                            LogUtils.e(TAG, "取消点赞失败" + results);
                                            ToastUtils.showToast(mContext, results);
                                            bt_praise.setLiked(true);//失败

                                        }
                                    } else {
                                        LogUtils.e(TAG, "取消点赞失败");
                                        bt_praise.setLiked(true);//失败
                                    }
                                }
                            });
                        }


                        break;

                    case R.id.ll_forward:
                        // A new share popup is built each time. Only a successful share adds one
                        // to the forward count of this row.
                        mPopwindow = new TopicSharePopWindow(getActivity());
                        mPopwindow.setData(item);
                        mPopwindow.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                        mPopwindow.setCallBack(new TopicSharePopWindow.ShareCallBack() {
                            @Override
                            public void callBack(boolean success) {
                                if (success) {
                                    int transmitNum = item.getTransmitNum();
                                    item.setTransmitNum(transmitNum + 1);
                                    adapter.notifyItemChanged(itemPosition, item);
                                }
                            }
                        });
                        break;

                    case R.id.tv_content://点击文字进入详情
                    case R.id.ll_comment://点击评论进入详情
                        // Text and comment taps both open the detail screen with the topic id as a
                        // string and the whole row object.
                        intent = new Intent(mContext, DiscoverThemeDetailActivity.class);
                        intent.putExtra("topicId", "" + item.getTopicId());
                        intent.putExtra("topicData", item);
                        // 12321 is the request code that onActivityResult checks before applying
                        // changes.
                        startActivityForResult(intent, 12321);
                        break;
                    case R.id.ll_lable://关联的话题
                        intent = new Intent(getActivity(), DiscoverTopicItemActivity.class);
                        intent.putExtra("themeId", item.getThemeId());
                        intent.putExtra("themeName", item.getThemeName());
                        startActivity(intent);
                        break;
                    case R.id.iv_banner://banner
                        // Type 1 opens the image viewer and type 2 the video player; any other
                        // type does nothing.
                        switch (item.getMultipartType()) {
                            case 1:
                                ArrayList<ImageInfo> list = new ArrayList<>();
                                // A URL containing commas is split into one image per part, for
                                // example "a.jpg,b.jpg" gives two entries. Otherwise the whole
                                // URL, even an empty one, becomes a single entry, and the viewer
                                // starts at index 0.
                                if (!Utility.isEmpty(item.getUrl()) && item.getUrl().contains(",")) {
                                    String paths[] = item.getUrl().split(",");
                                    for (int i = 0; i < paths.length; i++) {
                                        ImageInfo imageInfo = new ImageInfo();
                                        imageInfo.setImage_url(paths[i]);
                                        list.add(imageInfo);
                                    }
                                } else {
                                    ImageInfo imageInfo = new ImageInfo();
                                    imageInfo.setImage_url(item.getUrl());
                                    list.add(imageInfo);
                                }
                                intent = new Intent(mContext, PlusImageActivity.class);
                                intent.putExtra("list", list);
                                intent.putExtra("position", 0);
                                startActivity(intent);
                                break;
                            case 2:
                                intent = new Intent(mContext, VideoShowActivity.class);
                                // The video player gets the raw URL and a fixed type value of 1.
                                intent.putExtra("videopath", item.getUrl());
                                intent.putExtra("type", 1);

                                startActivity(intent);
                                break;
                        }
                        break;

                }
            }
        });
        recylerView.setAdapter(adapter);
        // Set only after the adapter is attached, which setUserVisibleHint relies on.
        initFinish = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // DiscoverSearchResultActivity.pageIndex is read as a static value. A load happens here
        // only while it equals 1 and isRefresh is still set, so later resumes of the same view do
        // not reload.
        if (DiscoverSearchResultActivity.pageIndex == 1) {
            LogUtils.e(TAG, "onResume==pageIndex == 1");
            if (isRefresh) {
                isRefresh = false;
                getData();
            }
        }
    }

    // 页面可见且列表为空时加载数据
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        LogUtils.e(TAG, "setUserVisibleHint==" + isVisibleToUser + "-----initFinish==" + initFinish);
        super.setUserVisibleHint(isVisibleToUser);
        // Loads only when the fragment is visible, initView has finished and the list holds no
        // rows, so switching back to a filled list does not request again.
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
                // Retry always restarts from the first page so that onSucceed replaces the list.
                pageNum = 1;
                getData();
                break;
        }
    }

    private void getData() {
        LogUtils.e(TAG, "searchKey==" + searchKey);
        // The progress indicator is shown only when the host is a DiscoverSearchResultActivity;
        // the callbacks hide it under the same check.
        if (getActivity() != null && getActivity() instanceof DiscoverSearchResultActivity) {
            ((DiscoverSearchResultActivity) getActivity()).showProgress();
        }
        try {
            // Page and limit go out as strings. The response comes back to this fragment's
            // NetWorkListener methods tagged with QUERY_DISCOVER_TOPIC_LIST_ID as what.
            JSONObject json = okHttpUtils.getJsonParams();
            json.put("userId", BaseActivity.spUtils.getUserId());
            json.put("themeName", searchKey);
            json.put("page", "" + pageNum);
            json.put("limit", "" + limit);
            okHttpUtils.postJsonRichText(HttpApi.QUERY_DISCOVER_TOPIC_LIST, json, HttpApi.QUERY_DISCOVER_TOPIC_LIST_ID, this, mContext);
        } catch (Exception e) {
        }
    }

    /**
     * 下拉刷新
     **/
    @Override
    public void onRefresh() {
        // Load-more is enabled again, and pageNum goes back to 1 so the answer replaces the whole
        // list instead of being appended.
        isRefresh = false;
        swipeToLoadLayout.setLoadMoreEnabled(true);
        pageNum = 1;
        getData();
    }

    /**
     * 上拉加载更多
     **/
    @Override
    public void onLoadMore() {
        // The page is raised before the request, so the next answer is appended, for example page
        // 2 after 20 rows on page 1.
        isRefresh = false;
        pageNum++;
        getData();
    }

    @Override
    public void onSucceed(JSONObject jsonObject, int what, CommonalityModel resultmodel) throws JSONException {
        try {
            if (getActivity() != null && getActivity() instanceof DiscoverSearchResultActivity) {
                ((DiscoverSearchResultActivity) getActivity()).hideProgress();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A missing response, model or status code leaves the panels and list as they are; only
        // the spinners below are stopped.
        if (jsonObject == null || resultmodel == null || Utility.isEmpty(resultmodel.getStatusCode())) {
            //异常
        } else {
            switch (resultmodel.getStatusCode()) {
                // ===============================获取话题列表=======================
                case "200":
                    if (what == HttpApi.QUERY_DISCOVER_TOPIC_LIST_ID) {
                        List<DiscoverTopicBean> mDatalistNews = JsonParse.getDiscoverTopic(jsonObject);
                        if (mDatalistNews != null && mDatalistNews.size() > 0) {
                            ll_no_data.setVisibility(View.GONE);//无数据
                            ll_no_internet.setVisibility(View.GONE);//无网络
                            ll_data.setVisibility(View.VISIBLE);//有数据
                            // Page 1 replaces the rows and later pages append. A refresh giving 20
                            // rows leaves 20, and a following page 2 of 20 leaves 40.
                            if (pageNum == 1) {
                                listdata.clear();
                            }
                            listdata.addAll(mDatalistNews);
                            adapter.notifyDataSetChanged();
                        } else {
                            // An empty first page shows the no-data panel. An empty later page
                            // keeps the current rows and only shows a toast.
                            if (pageNum == 1) {
                                ll_no_data.setVisibility(View.VISIBLE);//无数据
                                ll_no_internet.setVisibility(View.GONE);//无网络
                                ll_data.setVisibility(View.GONE);//有数据
                            } else {
                                ToastUtils.showToast(mContext, "没有更多了");
                            }
                        }
                    }
                    break;
                // Any status other than "200" shows the server's error text. For a list request it
                // switches to the no-data panel even when earlier pages are loaded.
                default:
                    ToastUtils.showToast(mContext, "" + resultmodel.getErrorDesc());
                    if (what == HttpApi.QUERY_DISCOVER_TOPIC_LIST_ID) {
                        ll_no_data.setVisibility(View.VISIBLE);//无数据
                        ll_no_internet.setVisibility(View.GONE);//无网络
                        ll_data.setVisibility(View.GONE);//有数据

                    }
                    break;
            }
        }
        // Both spinners are stopped after every success callback, including the branch that
        // changes nothing.
        swipeToLoadLayout.setRefreshing(false);//下拉刷新
        swipeToLoadLayout.setLoadingMore(false);//上拉加载


    }

    @Override
    public void onFail(int what) {
        try {
            if (getActivity() != null && getActivity() instanceof DiscoverSearchResultActivity) {
                ((DiscoverSearchResultActivity) getActivity()).hideProgress();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A failed request shows the no-internet panel, whose retry button calls onClick and
        // reloads page 1.
        ll_no_internet.setVisibility(View.VISIBLE);//无网络
        ll_data.setVisibility(View.GONE);//有数据
        ll_no_data.setVisibility(View.GONE);//无数据

    }

    @Override
    public void onError(int what, Exception e) {
        try {
            if (getActivity() != null && getActivity() instanceof DiscoverSearchResultActivity) {
                ((DiscoverSearchResultActivity) getActivity()).hideProgress();
            }
        } catch (Exception ee) {
            ee.printStackTrace();
        }
        // Errors are handled the same way as onFail: the no-internet panel is shown and the other
        // two are hidden.
        ll_no_internet.setVisibility(View.VISIBLE);//无网络
        ll_data.setVisibility(View.GONE);//有数据
        ll_no_data.setVisibility(View.GONE);//无数据

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results from the detail screen opened with 12321 and closed with RESULT_OK are
        // applied.
        if (resultCode == Activity.RESULT_OK && requestCode == 12321) {
            if (data != null) {
                // -1 is the default for an absent extra, so only values the detail screen sent
                // overwrite the row. For example, sending only commentNum 5 changes just the
                // comment count.
                int transmitNum = data.getIntExtra("transmitNum", -1);
                int commentNum = data.getIntExtra("commentNum", -1);
                int enshrineNum = data.getIntExtra("enshrineNum", -1);
                int isEnshrine = data.getIntExtra("isEnshrine", -1);
                int fabulousNum = data.getIntExtra("fabulousNum", -1);
                int isFabulous = data.getIntExtra("isFabulous", -1);
                int isAttention = data.getIntExtra("isAttention", -1);
                if (transmitNum != -1) {
                    item.setTransmitNum(transmitNum);
                }
                if (commentNum != -1) {
                    item.setCommentNum(commentNum);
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
                // A follow change is handed to DiscoverUtils.getAllAttentionListPart along with
                // the row and adapter, and listdata is replaced by the list it returns.
                if (isAttention != -1) {
                    item.setIsAttention(isAttention);
                    listdata = DiscoverUtils.getAllAttentionListPart(listdata, item, adapter);
                }
                // itemPosition is the position saved in the last row click, so the row redrawn is
                // the one whose detail screen was opened.
                adapter.notifyItemChanged(itemPosition, item);
            }

        }

    }
}

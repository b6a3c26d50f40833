/*
 * Shows a paged list of topics matching a search key and lets the user act on each row.
 * onCreateView binds the views and builds the adapter around listdata. The first fetch comes from
 * onResume or setUserVisibleHint. Pull-to-refresh, load-more and the retry button change pageNum
 * and call getData. getData posts a request with this fragment as the NetWorkListener, and
 * onSucceed, onFail or onError then update listdata and switch between the data, no-data and
 * no-internet panels. Child-view taps on a row open other screens or call DiscoverUtils, and
 * change the row's bean only when the callback string is "200". The fields item and itemPosition
 * carry the last tapped row into onActivityResult.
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
import android.support.v7.widget.OrientationHelper;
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

/**
 * Acts as the network listener for its own requests and as the refresh and load-more listener for
 * the swipe layout. initView registers it for the swipe layout, and getData passes it to
 * okHttpUtils.
 */
public class DisvoverSearchResultTopicFragment extends Fragment implements NetWorkListener, OnRefreshListener, OnLoadMoreListener {
    /**
     * Set from getActivity() in onCreateView. It is then used to build intents, show toasts and
     * construct DiscoverUtils.
     */
    public Activity mContext;
    private String TAG = getClass().getName();
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.swipe_target)
    RecyclerView recylerView;
    @BindView(R.id.ll_no_data)
    LinearLayout ll_no_data;
    @BindView(R.id.ll_no_internet)
    LinearLayout ll_no_internet;
    @BindView(R.id.ll_data)
    LinearLayout ll_data;
    @BindView(R.id.tv_try_again)
    TextView tv_try_again;
    private TopicSharePopWindow mPopwindow;
    /**
     * One-based page index sent as "page". Refresh and retry reset it to 1, and load-more adds
     * one. onSucceed uses pageNum == 1 to decide between replacing the list and appending to it.
     */
    private int pageNum = 1;
    /**
     * Page size sent as "limit" with every request. It is never changed in this class.
     */
    private int limit = 20;
    /**
     * Set to true in onCreateView and cleared by onResume's fetch, onRefresh and onLoadMore. So
     * onResume fetches at most once per view creation, and only if neither gesture has run first.
     * Retry and setUserVisibleHint fetch without clearing it.
     */
    private boolean isRefresh;

    DiscoverSearchResultTopicAdapter adapter;

    /**
     * The same list object is handed to the adapter in initView. onSucceed clears it, appends to
     * it and then notifies the adapter, and the delete callback removes rows from it.
     */
    List<DiscoverTopicBean> listdata = new ArrayList<>();

    DiscoverUtils discoverUtils;
    /**
     * Becomes true only at the end of initView. setUserVisibleHint can be called before any view
     * exists, so this flag stops it from calling getData while the views or the adapter are still
     * null.
     */
    boolean  initFinish = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_discover_search_result_topic, container, false);
        mContext = getActivity();
        // The single-argument constructor sets searchKey. When the no-argument constructor is used
        // instead, the key is read from the host activity's intent extra "searchKey".
        if (searchKey == null) {
            searchKey = mContext.getIntent().getStringExtra("searchKey");
        }
        // Arms the one-time fetch that onResume performs for a freshly created view.
        isRefresh = true;
        discoverUtils = new DiscoverUtils(mContext);
        // Binding has to happen before initView, because initView uses swipeToLoadLayout and
        // recylerView straight away.
        ButterKnife.bind(this, view);
        initView();
        return view;
    }
    private void initView() {
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);
        recylerView.setLayoutManager(new LinearLayoutManager(mContext, OrientationHelper.VERTICAL, false));
        // Keeps up to 20 off-screen item views cached so they are reused without rebinding.
        recylerView.setItemViewCacheSize(20);
        recylerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Passes the scroll state to the adapter: false only when the list is idle, true
                // while it is being dragged or is settling.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) { //The RecyclerView stops scrolling
                    adapter.setScrolling(false);
                } else {
                    adapter.setScrolling(true);
                }

            }
        });
        // The adapter is given listdata itself, so changes made to that list followed by a notify
        // call show up in the rows.
        adapter = new DiscoverSearchResultTopicAdapter(listdata, 0);
        // Taps on the row as a whole do nothing. Only the child views routed through the
        // child-click listener below react.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position ) {
                // The tap is handled only when ClickUtils.isFastClick(1000) returns true;
                // otherwise it is dropped with no effect.
                if (!ClickUtils.isFastClick(1000)) {
                    return;
                }
                // Stores the tapped row in the shared fields, so that onActivityResult updates
                // this same row after the detail screen closes.
                item = listdata.get(position);
                itemPosition = position;
                // Local final copies of the row and its position are used by the callbacks below.
                // A later tap can overwrite the shared fields before a network callback arrives,
                // and these copies keep each callback tied to the row that was actually tapped.
                final DiscoverTopicBean item = DisvoverSearchResultTopicFragment.this.item;
                final int itemPosition = position;
                switch (view.getId()) {
                    // The avatar and the name both open the profile screen, passing the row's
                    // userId.
                    case R.id.iv_icon:
                    case R.id.tv_name:
                        intent = new Intent(mContext, PersonalDetailsActivity.class);
                        intent.putExtra("userId", item.getUserId());
                        startActivity(intent);
                        break;
                    // The content text and the comment area both open the detail screen with
                    // request code 12321. They pass the id as a string and the bean as "topicId"
                    // and "topicData". The result is handled in onActivityResult.
                    case  R.id.tv_content:
                        intent = new Intent(mContext, DiscoverThemeDetailActivity.class);
                        intent.putExtra("topicId", ""+item.getTopicId());
                        intent.putExtra("topicData", item);
                        startActivityForResult(intent, 12321);
                        break;
                    case R.id.ll_comment:
                        intent = new Intent(mContext, DiscoverThemeDetailActivity.class);
                        intent.putExtra("topicId", ""+item.getTopicId());
                        intent.putExtra("topicData", item);
                        startActivityForResult(intent, 12321);
                        break;
                    case R.id.bt_del:
                        // Shows the delete dialog for this topic and the current user. On "200"
                        // the row at the position captured at tap time is removed from listdata,
                        // and the adapter is told only about that removal. Any other non-empty
                        // string is shown as a toast, and an empty one is only logged.
                        discoverUtils.showDeleteTopicDialog(""+item.getTopicId(), BaseActivity.spUtils.getUserId(), new PublicCallBack.StringCallBack() {
                            @Override
                            public void callBack(String s) {
                                if (!Utility.isEmpty(s)) {
                                    if ("200".equals(s)) {
                                        LogUtils.e(TAG, "删除成功");
                                        ToastUtils.showToast(mContext, "删除成功");
                                        listdata.remove(position);
                                        adapter.notifyItemRemoved(position);
                                    } else {
                                        LogUtils.e(TAG, "删除失败" + s);
                                        ToastUtils.showToast(mContext, s);
                                    }
                                } else {
                                    LogUtils.e(TAG, "失败");
                                }
                            }
                        });
                        break;
                    case R.id.iv_banner:
                        // Multipart type 1 opens the image viewer and type 2 opens the video
                        // player. Any other value does nothing.
                        switch (item.getMultipartType()) {
                            case 1:
                                ArrayList<ImageInfo> list = new ArrayList<>();
                                // A URL containing commas becomes one ImageInfo per part. For
                                // example, "a.jpg,b.jpg" gives two images and the viewer opens at
                                // index 0. A URL without a comma, or an empty one, gives a single
                                // entry holding the URL as is.
                                if (!Utility.isEmpty(item.getUrl()) && item.getUrl().contains(",")) {
                                    String[] strings = item.getUrl().split(",");
                                    for (int i = 0; i < strings.length; i++) {
                                        ImageInfo image = new ImageInfo();
                                        image.setImage_url(strings[i]);
                                        list.add(image);
                                    }
                                } else {
                                    ImageInfo image = new ImageInfo();
                                    image.setImage_url(item.getUrl());
                                    list.add(image);
                                }
                                intent = new Intent(mContext, PlusImageActivity.class);
                                intent.putExtra("list", list);
                                intent.putExtra("position", 0);
                                startActivity(intent);
                                break;
                            case 2:
                                intent = new Intent(mContext, VideoShowActivity.class);
                                intent.putExtra("videopath", item.getUrl());
                                intent.putExtra("type", 1);
                                startActivity(intent);
                                break;
                        }
                        break;
                    case R.id.bt_follow:
                        // Following your own post is blocked: when the stored user id equals the
                        // row's userId, a toast is shown and nothing is sent.
                        if (BaseActivity.spUtils.getUserId().equals(item.getUserId())) {
                            ToastUtils.showToast(mContext, "不能关注自己");
                            return;
                        }
                        // States 0 and 2 send a follow request, and states 1 and 3 open the
                        // unfollow dialog. On "200" a follow maps 0 to 1 and 2 to 3. The new state
                        // and the userId are then passed to getAllAttentionList, listdata is
                        // replaced with its result and every row is refreshed.
                        switch (item.getIsAttention()) {
                            case 0: //关注
                                LogUtils.e(TAG, "关注----关注");
                                LogUtils.e(TAG, "回粉----关注");
                                discoverUtils.follow(item.getUserId(), new PublicCallBack.StringCallBack() {
                                    @Override
                                    public void callBack(String s) {
                                        if (!Utility.isEmpty(s)) {
                                            if ("200".equals(s)) {
                                                LogUtils.e(TAG, "成功");
                                                // The two checks run one after the other. A 0
                                                // becomes 1, never 2, so the second check cannot
                                                // fire after the first, and at most one mapping
                                                // applies.
                                                if (item.getIsAttention() == 0) item.setIsAttention(1);
                                                if (item.getIsAttention() == 2) item.setIsAttention(3);
                                                listdata = discoverUtils.getAllAttentionList(listdata, item.getUserId(), item.getIsAttention());
                                                adapter.notifyDataSetChanged();
                                            } else {
                                                LogUtils.e(TAG, "失败" + s);
                                                ToastUtils.showToast(mContext, s);
                                            }
                                        } else {
                                            LogUtils.e(TAG, "失败");
                                        }
                                    }
                                });
                                break;
                            // Case 1 has no break, so it runs on into case 3. Both log lines print
                            // and the same unfollow dialog is shown.
                            case 1:
                                LogUtils.e(TAG, "已关注---取消关注");
                            case 3:
                                LogUtils.e(TAG, "已互关---取消关注");
                                //取消关注
                                discoverUtils.showUnFollowDialog(item.getUserId(), new PublicCallBack.StringCallBack() {
                                    @Override
                                    public void callBack(String s) {
                                        if (!Utility.isEmpty(s)) {
                                            if ("200".equals(s)) {
                                                LogUtils.e(TAG, "成功");
                                                // The reverse mapping of a follow: 1 goes back to 0
                                                // and 3 goes back to 2. As in the follow path, only
                                                // one of the two checks can apply.
                                                if (item.getIsAttention() == 1) item.setIsAttention(0);
                                                if (item.getIsAttention() == 3) item.setIsAttention(2);
                                                listdata = discoverUtils.getAllAttentionList(listdata, item.getUserId(), item.getIsAttention());
                                                adapter.notifyDataSetChanged();
                                            } else {
                                                LogUtils.e(TAG, "失败" + s);
                                                ToastUtils.showToast(mContext, s);
                                            }
                                        } else {
                                            LogUtils.e(TAG, "失败");
                                        }
                                    }
                                });
                                break;
                            // State 2 uses the same follow call and the same success handling as
                            // state 0, so on success it becomes 3.
                            case 2:
                                LogUtils.e(TAG, "回粉----关注");
                                discoverUtils.follow(item.getUserId(), new PublicCallBack.StringCallBack() {
                                    @Override
                                    public void callBack(String s) {
                                        if (!Utility.isEmpty(s)) {
                                            if ("200".equals(s)) {
                                                LogUtils.e(TAG, "成功");
                                                if (item.getIsAttention() == 0) item.setIsAttention(1);
                                                if (item.getIsAttention() == 2) item.setIsAttention(3);
                                                listdata = discoverUtils.getAllAttentionList(listdata, item.getUserId(), item.getIsAttention());
                                                adapter.notifyDataSetChanged();
                                            } else {
                                                LogUtils.e(TAG, "失败" + s);
                                                ToastUtils.showToast(mContext, s);
                                            }
                                        } else {
                                            LogUtils.e(TAG, "失败");
                                        }
                                    }
                                });
                                break;
                        }

                        break;
                    case R.id.ll_lable:
                        intent = new Intent(getActivity(), DiscoverTopicItemActivity.class);
                        intent.putExtra("themeId", item.getThemeId());
                        intent.putExtra("themeName", item.getThemeName());
                        startActivity(intent);
                        break;
                    case R.id.bt_collection:
                        // The like-style button and its hint view are looked up in the row
                        // currently laid out at this adapter position.
                        LikeButton bt_collection = (LikeButton) adapter.getViewByPosition(recylerView, position, R.id.bt_collection);
                        MultifunctionButton bt_collection_hint = (MultifunctionButton) adapter.getViewByPosition(recylerView, position, R.id.bt_collection_hint);
                        // When the topic is not yet collected, the button animates first and then
                        // the collection call is sent. On "200" the count goes up by one,
                        // isEnshrine becomes 1 and the hint appears. On any other result the
                        // button is set back to not liked.
                        if (item.getIsEnshrine() == 0) {
                            bt_collection.onClick(bt_collection);
                            discoverUtils.collection(item.getTopicId(), new PublicCallBack.StringCallBack() {
                                @Override
                                public void callBack(String s) {
                                    if (!Utility.isEmpty(s)) {
                                        if ("200".equals(s)) {
                                            LogUtils.e(TAG, "收藏成功");
                                            item.setEnshrineNum(item.getEnshrineNum() + 1);
                                            item.setIsEnshrine(1);
                                            bt_collection_hint.setVisibility(View.VISIBLE);
                                            adapter.notifyItemChanged(itemPosition, item);
                                            bt_collection.setLiked(true);
                                            // Hides the hint view 1000 ms after a successful
                                            // collect, so it shows only briefly.
                                            new Handler().postDelayed(new Runnable() {
                                                @Override
                                                public void run() {
                                                    bt_collection_hint.setVisibility(View.GONE);
                                                }
                                            }, 1000);
                                        } else {
                                            LogUtils.e(TAG, "收藏失败" + s);
                                            ToastUtils.showToast(mContext, s);
                                            bt_collection.setLiked(false);
                                        }
                                    } else {
                                        LogUtils.e(TAG, "收藏失败");
                                        bt_collection.setLiked(false);
                                    }
                                }
                            });
                        } else {
                            // For a topic that is already collected, the cancel dialog runs first.
                            // The button animates only when its callback fires, and on "200"
                            // isEnshrine becomes 0 and the count goes down by one. A failure puts
                            // the button back to liked.
                            discoverUtils.showCancelCollectionDialog(item.getTopicId(), new PublicCallBack.StringCallBack() {
                                @Override
                                public void callBack(String s) {
                                    bt_collection.onClick(bt_collection);
                                    if (!Utility.isEmpty(s)) {
                                        if ("200".equals(s)) {
                                            LogUtils.e(TAG, "取消收藏成功");
                                            bt_collection_hint.setVisibility(View.GONE);
                                            item.setIsEnshrine(0);
                                            item.setEnshrineNum(item.getEnshrineNum() - 1);
                                            adapter.notifyItemChanged(itemPosition, item);
                                            bt_collection.setLiked(false);
                                        } else {
                                            LogUtils.e(TAG, "取消收藏失败" + s);
                                            ToastUtils.showToast(mContext, s);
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
                    case R.id.bt_praise:
                        final LikeButton bt_praise = (LikeButton) adapter.getViewByPosition(recylerView, position, R.id.bt_praise);
                        // The praise button animates at once, before the request. isFabulous 0
                        // sends a like and any other value sends a cancel. On "200" the count
                        // changes by one in the matching direction. On failure setLiked restores
                        // the state the button had before the tap.
                        bt_praise.onClick(bt_praise);
                        if (item.getIsFabulous() == 0) {
                            discoverUtils.like(item.getTopicId(), new PublicCallBack.StringCallBack() {
                                @Override
                                public void callBack(String s) {
                                    if (!Utility.isEmpty(s)) {
                                        if ("200".equals(s)) {
                                            LogUtils.e(TAG, "点赞成功");
                                            item.setFabulousNum(item.getFabulousNum() + 1);
                                            item.setIsFabulous(1);
                                            bt_praise.setLiked(true);
                                            adapter.notifyItemChanged(itemPosition, item);
                                        } else {
                                            LogUtils.e(TAG, "点赞失败" + s);
                                            ToastUtils.showToast(mContext, s);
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
                                public void callBack(String s) {
                                    if (!Utility.isEmpty(s)) {
                                        if ("200".equals(s)) {
                                            LogUtils.e(TAG, "取消点赞成功");
                                            item.setIsFabulous(0);
                                            item.setFabulousNum(item.getFabulousNum() - 1);
                                            adapter.notifyItemChanged(itemPosition, item);
                                            bt_praise.setLiked(false);
                                        } else {
                                            LogUtils.e(TAG, "取消点赞失败" + s);
                                            ToastUtils.showToast(mContext, s);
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
                    case R.id.ll_forward:

                        // A new share popup is created on each tap and shown at the bottom centre
                        // of the screen. Only a successful share adds one to transmitNum and
                        // refreshes this row.
                        mPopwindow = new TopicSharePopWindow(getActivity());
                        mPopwindow.setData(item);
                        mPopwindow.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                        mPopwindow.setCallBack(new TopicSharePopWindow.ShareCallBack() {
                            @Override
                            public void callBack(boolean isSucced) {
                                if (isSucced) {
                                    int nums = item.getTransmitNum();
                                    item.setTransmitNum(nums + 1);
                                    adapter.notifyItemChanged(itemPosition, item);
                                }
                            }
                        });
                        break;
                }
            }
        });
        recylerView.setAdapter(adapter);
        initFinish = true;
    }
    /**
     * Retry restarts from page 1. The panels are switched only once onSucceed has the response.
     */
    @OnClick({R.id.tv_try_again})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_try_again:
                pageNum = 1;
                getData();
                break;
        }
    }
    String searchKey;

    /**
     * No-argument constructor. When it is used, searchKey stays null until onCreateView reads it
     * from the activity's intent.
     */
    public DisvoverSearchResultTopicFragment() {
        super();
    }

    /**
     * Takes the search key directly. The lint check for non-default fragment constructors is
     * suppressed here.
     */
    @SuppressLint("ValidFragment")
    public DisvoverSearchResultTopicFragment(String searchKey) {
        super();
        this.searchKey = searchKey;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        LogUtils.e(TAG, "setUserVisibleHint==" + isVisibleToUser + "-----initFinish==" + initFinish);
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && initFinish) {
            if (listdata == null || listdata.size() == 0) {
                getData();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetches only while the host activity's static pageIndex is 0, and only once per view, as
        // governed by isRefresh.
        if (DiscoverSearchResultActivity.pageIndex == 0) {
            LogUtils.e(TAG, "onResume==pageIndex == 0");
            //刷新数据
              if (isRefresh) {
                  isRefresh = false;
                  getData();
              }
        }
    }
    /**
     * Shows the host's progress indicator when the host is a DiscoverSearchResultActivity. It then
     * posts the user id, the search key as "content", and page and limit as strings. The reply
     * arrives in onSucceed, onFail or onError with request id QUERY_DISCOVER_TOPIC_LIST_ID.
     */
    private void getData() {
        LogUtils.e(TAG, "searchKey==" + searchKey);
        if (getActivity() != null && getActivity() instanceof DiscoverSearchResultActivity) {
            ((DiscoverSearchResultActivity) getActivity()).showProgress();
        }

        try {
            JSONObject jsonObject = okHttpUtils.getJsonParams();
            jsonObject.put("userId", BaseActivity.spUtils.getUserId());
            jsonObject.put("content", searchKey);
            jsonObject.put("page", "" + pageNum);
            jsonObject.put("limit", "" + limit);
            okHttpUtils.postJsonRichText(HttpApi.QUERY_DISCOVER_TOPIC_LIST, jsonObject, HttpApi.QUERY_DISCOVER_TOPIC_LIST_ID, this, mContext);
        } catch (Exception e) {
        }
    }

    @Override
    public void onRefresh() {
        // Refresh also clears isRefresh, so a later onResume does not fetch page 1 a second time.
        // It turns load-more back on before restarting at page 1.
        isRefresh = false;
        swipeToLoadLayout.setLoadMoreEnabled(true);
        pageNum = 1;
        getData();
    }

    @Override
    public void onLoadMore() {
        // Load-more clears isRefresh, so a later onResume on the first tab does not fetch the
        // current page again.
        isRefresh = false;
        // For example, with page 1 loaded, this sends page 2 with limit 20, and onSucceed appends
        // the results because pageNum is no longer 1.
        pageNum++;
        getData();
    }

    @Override
    public void onSucceed(JSONObject object, int requesetCode, CommonalityModel model) throws JSONException {
        // Every reply first hides the host's progress indicator. An exception thrown by that step
        // is printed and the reply is still handled.
        try {
            if (getActivity() != null && getActivity() instanceof DiscoverSearchResultActivity) {
                ((DiscoverSearchResultActivity) getActivity()).hideProgress();
            }        } catch (Exception e) {
            e.printStackTrace();
        }
        // The reply is acted on only when the object, the model and its status code are all
        // present. "200" fills the list. Any other code shows the model's error description and
        // the no-data panel.
        if (object != null && model != null) {
            if (!Utility.isEmpty(model.getStatusCode())) {
                if ("200".equals(model.getStatusCode())) {
                    switch (requesetCode) {
                        case HttpApi.QUERY_DISCOVER_TOPIC_LIST_ID: //搜索话题列表
                            List<DiscoverTopicBean> list = JsonParse.getDiscoverTopic(object);
                            // A non-empty page shows the data panel. Page 1 replaces the rows and
                            // later pages are appended. For example, a refresh returning 20 rows
                            // followed by a page 2 returning 5 leaves 25 rows.
                            if (list != null && list.size() > 0) {
                                ll_no_data.setVisibility(View.GONE);
                                ll_no_internet.setVisibility(View.GONE);
                                ll_data.setVisibility(View.VISIBLE);
                                if (pageNum == 1) {
                                    listdata.clear();
                                }
                                listdata.addAll(list);
                                adapter.notifyDataSetChanged();
                            } else {
                                // An empty first page shows the no-data panel. An empty later page
                                // only shows a toast and keeps the rows already loaded.
                                if (pageNum == 1) {
                                    //显示无数据界面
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
                    ToastUtils.showToast(mContext, "" + model.getErrorDesc());
                    switch (requesetCode) {
                        case HttpApi.QUERY_DISCOVER_TOPIC_LIST_ID: //搜索话题列表
                            ll_no_data.setVisibility(View.VISIBLE);
                            ll_no_internet.setVisibility(View.GONE);
                            ll_data.setVisibility(View.GONE);
                            break;
                    }
                }
            }
        }
        // Both swipe indicators are stopped after every successful reply, whatever the status code
        // was.
        swipeToLoadLayout.setRefreshing(false);
        swipeToLoadLayout.setLoadingMore(false);
    }

    @Override
    public void onFail(int requesetCode) {
        try {
            if (getActivity() != null && getActivity() instanceof DiscoverSearchResultActivity) {
                ((DiscoverSearchResultActivity) getActivity()).hideProgress();
            }        } catch (Exception e) {
            e.printStackTrace();
        }
        // A failed request shows the no-internet panel and hides the data panel, whichever page
        // was requested, so rows that were already loaded are hidden as well.
        ll_no_internet.setVisibility(View.VISIBLE);
        ll_data.setVisibility(View.GONE);
        ll_no_data.setVisibility(View.GONE);
    }

    @Override
    public void onError(int requesetCode, Exception exception) {
        try {
            if (getActivity() != null && getActivity() instanceof DiscoverSearchResultActivity) {
                ((DiscoverSearchResultActivity) getActivity()).hideProgress();
            }        } catch (Exception e) {
            e.printStackTrace();
        }
        // Errors are handled the same way as failures: the progress indicator is hidden and the
        // no-internet panel is shown.
        ll_no_internet.setVisibility(View.VISIBLE);
        ll_data.setVisibility(View.GONE);
        ll_no_data.setVisibility(View.GONE);
    }
    /**
     * These fields are shared by every click. onActivityResult reads whatever item and
     * itemPosition the most recent click stored.
     */
    Intent intent = null;
    DiscoverTopicBean item = null;
    int itemPosition;
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == 12321) {
            if (data != null) {
                // For example, a result that holds only commentNum 7 sets the comment count to 7
                // and leaves the share, collect and like fields as they were.
                int transmitNum = data.getIntExtra("transmitNum", -1);
                int commentNum = data.getIntExtra("commentNum", -1);
                int enshrineNum = data.getIntExtra("enshrineNum", -1);
                int isEnshrine = data.getIntExtra("isEnshrine", -1);
                int fabulousNum = data.getIntExtra("fabulousNum", -1);
                int isFabulous = data.getIntExtra("isFabulous", -1);
                int isAttion = data.getIntExtra("isAttention", -1);
                if (transmitNum != -1) item.setTransmitNum(transmitNum);
                if (commentNum != -1) item.setCommentNum(commentNum);
                if (enshrineNum != -1) item.setEnshrineNum(enshrineNum);
                if (isEnshrine != -1) item.setIsEnshrine(isEnshrine);
                if (fabulousNum != -1) item.setFabulousNum(fabulousNum);
                if (isFabulous != -1) item.setIsFabulous(isFabulous);
                // A changed attention state is written to the bean. listdata is then replaced with
                // the result of getAllAttentionListPart, which is given the bean and the adapter.
                if (isAttion != -1) {
                    item.setIsAttention(isAttion);
                    listdata = discoverUtils.getAllAttentionListPart(listdata, item, adapter);
                }
                adapter.notifyItemChanged(itemPosition, item);
            }
        }
    }
}

/*
 * Shows a paged list of topics from people the user follows, filtered by a JSON array of theme
 * ids, and keeps each row's collect, like, follow and share state in step with the server. Data
 * loads when the fragment becomes visible, on pull-to-refresh and on load-more; each path sets
 * pageNum and then calls obtainData(), and the reply comes back through the NetWorkListener
 * callbacks. Those callbacks merge the page into contentList and switch between the list and the
 * empty layout. A row click first stores the clicked topic and its position in fields, because
 * follow(), unfollow(), the share callback and onActivityResult act on that stored item later.
 * contentList is the list handed to the adapter, so changes made to it show up after the adapter
 * is notified.
 */
package com.welnevik.yilian.fragment;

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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.welnevik.yilian.Interface.NetWorkListener;
import com.welnevik.yilian.R;
import com.welnevik.yilian.activity.PlusImageActivity;
import com.welnevik.yilian.activityDiscover.DiscoverThemeDetailActivity;
import com.welnevik.yilian.activityDiscover.DiscoverTopicItemActivity;
import com.welnevik.yilian.activityDiscover.PersonalDetailsActivity;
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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 关注
 */
public class DiscoverAttentionCategoryFragment extends Fragment implements NetWorkListener, OnLoadMoreListener, OnRefreshListener {
    /**
     * Log tag passed to every LogUtils call in this fragment.
     */
    String TAG = "DiscoverAttentionCategoryFragment";

    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.swipe_target)
    RecyclerView mRecyclerView;
    @BindView(R.id.ll_no_data)
    LinearLayout ll_no_data_layout;
    @BindView(R.id.ll_no_internet)
    LinearLayout ll_no_internet_layout;
    /**
     * Page size sent with every request. pageNum starts at 1, is raised by load-more before the
     * request, and is lowered by one on failure when above 1, so a failed page 3 leaves pageNum at
     * 2 and the next load-more asks for page 3 again.
     */
    private int pageSize = 10;
    private int pageNum = 1;
    DiscoverUtils discoverUtils;
    Activity mContext;
    /**
     * Sent as "themeIds" in every list request; onCreate replaces it with the saved filter, and
     * obtainData(JSONArray) replaces it at runtime.
     */
    JSONArray themeId = new JSONArray();

    private boolean isRefresh;
    /**
     * Backing list for the adapter: page 1 replaces its contents and later pages are appended to
     * it. follow(), unfollow() and onActivityResult reassign it to the list returned by
     * DiscoverUtils.
     */
    List<DiscoverTopicBean> contentList = new ArrayList<>();
    DiscoverAllCategoryDetailAdapter detailAdapter;
    /**
     * Becomes true only in onCreateView, so setUserVisibleHint does not start a request whose
     * callbacks would touch views that have not been bound yet.
     */
    boolean initFinish = false;
    /**
     * Topic of the last row click, with itemPosition as its adapter position. It stays null until
     * the first click, and follow, unfollow, iBindSuccessView and onActivityResult all read it.
     */
    DiscoverTopicBean item = null;
    int itemPosition;
    private Handler mHandler;

    /**
     * Bundle keys for the two string arguments written by newInstance and read back in onCreate.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * A new share popup is created on each share click and stored here.
     */
    private TopicSharePopWindow mPopWindow;
    private String mParam1;
    private String mParam2;

    public DiscoverAttentionCategoryFragment() {
        // Required empty public constructor
    }

    /**
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment DiscoverAttentionCategoryFragment.
     */
    public static DiscoverAttentionCategoryFragment newInstance(String param1, String param2) {
        // Values go into the arguments Bundle rather than fields because Android recreates
        // fragments through the empty constructor and restores only their arguments.
        DiscoverAttentionCategoryFragment fragment = new DiscoverAttentionCategoryFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null when the fragment is built with the constructor instead of
        // newInstance; the two params then stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
        // Starts from the theme filter saved by the last choice, when there is one.
        if (BaseActivity.spUtils.getUserAttentionTheme("userAttentionThemeId") != null) {
            themeId = BaseActivity.spUtils.getUserAttentionTheme("userAttentionThemeId");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_discover_attention_category, container, false);
        // The host activity is kept for toasts and for starting the preview activities.
        mContext = getActivity();
        mHandler = new Handler();
        initFinish = true;
        // Views must be bound before initView, since initView sets listeners and the adapter on
        // the bound views.
        ButterKnife.bind(this, view);
        initView(view);
        return view;
    }

    /**
     * 在这里实现Fragment数据的缓加载.
     *
     * @param isVisibleToUser
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        LogUtils.e(TAG, "setUserVisibleHint==" + isVisibleToUser+"-----initFinish=="+ initFinish);
        super.setUserVisibleHint(isVisibleToUser);
        // Each time the page becomes visible after its view exists, the list restarts at page 1,
        // and onSucceed then replaces contentList rather than appending to it.
        if (isVisibleToUser && initFinish) {
            pageNum = 1;
            obtainData();
        }
    }

    /**
     * 根据--热门/关注/--当前关注的话题分类id列表  刷新数据
     */
    public void obtainData(JSONArray themeId) {
        // Switching the theme filter always restarts at page 1, so results from the old filter are
        // cleared when the first page of the new one arrives.
        this.themeId = themeId;
        this.pageNum = 1;
        obtainData();
    }

    /**
     * 刷新数据
     */
    public void obtainData() {
        // The reply goes to this fragment's onSucceed, onFail or onError under
        // MEDIA_ATTENTION_PERSON_TOPIC_LIST_ID, which is the only request code onSucceed handles.
        // If building the parameters throws, no request is sent and none of those callbacks run.
        try {
            JSONObject params = okHttpUtils.getJsonParams();
            params.put("loginUserId", BaseActivity.spUtils.getUserId());
            params.put("themeIds", themeId);
            params.put("pageNum", pageNum);
            params.put("pageSize", pageSize);
            okHttpUtils.postJsonRichText(HttpApi.MEDIA_ATTENTION_PERSON_TOPIC_LIST, params, HttpApi.MEDIA_ATTENTION_PERSON_TOPIC_LIST_ID, this, getContext());
        } catch (Exception e) {
        }
    }

    /**
     * 初始化
     *
     * @param view
     */
    private void initView(View view) {
        // DiscoverUtils sends the collect, like, follow and cancel requests, and reports each
        // result as a string to a StringCallBack.
        discoverUtils = new DiscoverUtils(getActivity());
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);
        //初始化列表
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), OrientationHelper.VERTICAL, false));
        //设置缓存数据的个数
        mRecyclerView.setItemViewCacheSize(10);
        // The adapter is told whenever the list moves: any state other than idle, including
        // dragging and settling, sets scrolling to true. The listener reads detailAdapter, which
        // is assigned a few lines below, before any scroll can happen.
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                switch (newState){
                    case RecyclerView.SCROLL_STATE_IDLE:
                        detailAdapter.setScrolling(false);
                        break;
                    default:
                        detailAdapter.setScrolling(true);
                        break;
                }
            }
        });
        // The list is emptied before the adapter wraps it, so a recreated view starts with no rows
        // until the next response.
        contentList.clear();
        detailAdapter = new DiscoverAllCategoryDetailAdapter(getActivity(), contentList);
        detailAdapter.setOnItemChildClickListener((adapter, view1, position) -> {
            //防手抖间隔判断
            if (!ClickUtils.isFastClick(1000)) {
                return;
            }
            Intent intent = new Intent();
            // Stays null unless the banner branch picks an image or video viewer; for any other
            // media type nothing is started.
            Class<?> aClass = null;
            // The clicked item and its position are kept in fields because follow(), unfollow(),
            // the share callback and onActivityResult read them later. The callbacks below use the
            // local copy of item.
            DiscoverTopicBean item = this.item = contentList.get(position);
            this.itemPosition = position;
            switch (view1.getId()) {
                case R.id.discover_content_collection:
                case R.id.bt_collection:
                case R.id.ll_collection:
                    // Topics written by the logged-in user cannot be collected; the author id is
                    // compared with the stored user id.
                    if (BaseActivity.spUtils.getUserId().equals(item.getUserId())) {
                        ToastUtils.showToast(mContext, "不能收藏自己的话题");
                    } else {
                        // getViewByPosition looks up the on-screen view for this row, which the
                        // callbacks below update directly besides notifying the adapter.
                        LikeButton collectionBtn =
                                (LikeButton) detailAdapter.getViewByPosition(mRecyclerView, position, R.id.bt_collection);
                        MultifunctionButton collectionHintBtn =
                                (MultifunctionButton) adapter.getViewByPosition(mRecyclerView, position, R.id.bt_collection_hint);
                        // isEnshrine 0 means the topic is not collected yet, so it is collected at
                        // once; any other value opens a confirm dialog to cancel.
                        if (item.getIsEnshrine() == 0) {
                            //先触发收藏按钮的点击
                            collectionBtn.onClick(collectionBtn);
                            discoverUtils.collection(item.getTopicId(), new PublicCallBack.StringCallBack() {
                                @Override
                                public void callBack(String s) {
                                    if (!Utility.isEmpty(s)) {
                                        // The callback string "200" means success; any other
                                        // non-empty string is treated as an error message and
                                        // shown as a toast, and an empty string is only logged.
                                        if ("200".equals(s)) {
                                            LogUtils.e(TAG, "收藏成功");
                                            //更新收藏数量和收藏状态 -- 收藏数+1 和收藏状态变1
                                            item.setEnshrineNum(item.getEnshrineNum() + 1);
                                            item.setIsEnshrine(1);
                                            detailAdapter.notifyItemChanged(position, item);
                                            collectionHintBtn.setVisibility(View.VISIBLE);
                                            collectionBtn.setLiked(true);
                                            // The hint badge is shown for 1000 ms and then hidden
                                            // again.
                                            new Handler().postDelayed(new Runnable() {
                                                public void run() {
                                                    collectionHintBtn.setVisibility(View.GONE);
                                                }
                                            }, 1000);
                                        } else {
                                            LogUtils.e(TAG, "收藏失败" + s);
                                            ToastUtils.showToast(mContext, s);
                                            //按钮状态没有变化
                                            collectionBtn.setLiked(false);
                                        }

                                    } else {
                                        LogUtils.e(TAG, "收藏失败");
                                        collectionBtn.setLiked(false);
                                    }
                                }
                            });
                        } else {
                            //取消收藏
                            discoverUtils.showCancelCollectionDialog(item.getTopicId(), new PublicCallBack.StringCallBack() {
                                @Override
                                public void callBack(String s) {
                                    collectionBtn.onClick(collectionBtn);
                                    if (!Utility.isEmpty(s)) {
                                        if ("200".equals(s)) {
                                            LogUtils.e(TAG, "取消收藏成功");
                                            collectionHintBtn.setVisibility(View.GONE);
                                            //更新收藏数量和收藏状态 -- 收藏数-1 和收藏状态变0
                                            item.setIsEnshrine(0);
                                            item.setEnshrineNum(item.getEnshrineNum() - 1);
                                            collectionBtn.setLiked(false);
                                            detailAdapter.notifyItemChanged(position, item);
                                        } else {
                                            LogUtils.e(TAG, "取消收藏失败" + s);
                                            ToastUtils.showToast(mContext, s);
                                            //按钮状态没有变化
                                            collectionBtn.setLiked(true);
                                        }
                                    } else {
                                        LogUtils.e(TAG, "取消收藏失败");
                                        //按钮状态没有变化
                                        collectionBtn.setLiked(true);
                                    }
                                }
                            });
                        }
                    }
                    break;
                case R.id.discover_content_awesome:
                case R.id.ll_praise:
                case R.id.bt_praise:
                    // Unlike collecting, liking has no own-topic check, and the button animates
                    // before either request is sent. isFabulous 0 sends a like; any other value
                    // sends a cancel.
                    final LikeButton likeButton = (LikeButton) detailAdapter.getViewByPosition(mRecyclerView, position, R.id.bt_praise);
                    likeButton.onClick(likeButton);
                    if (item.getIsFabulous() == 0) {
                        discoverUtils.like(item.getTopicId(), new PublicCallBack.StringCallBack() {
                            @Override
                            public void callBack(String s) {
                                if (!Utility.isEmpty(s)) {
                                    if ("200".equals(s)) {
                                        LogUtils.e(TAG, "点赞成功");
                                        //更新点赞按钮 和点赞数量
                                        item.setFabulousNum(item.getFabulousNum() + 1);
                                        item.setIsFabulous(1);
                                        likeButton.setLiked(true);
                                        detailAdapter.notifyItemChanged(position, item);
                                    } else {
                                        LogUtils.e(TAG, "点赞失败" + s);
                                        ToastUtils.showToast(mContext, s);
                                        likeButton.setLiked(false);
                                    }
                                } else {
                                    LogUtils.e(TAG, "点赞失败");
                                    likeButton.setLiked(false);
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
                                        // For example, fabulousNum 13 becomes 12; a failed cancel
                                        // sets the button back to liked.
                                        item.setFabulousNum(item.getFabulousNum() - 1);
                                        detailAdapter.notifyItemChanged(position, item);
                                        likeButton.setLiked(false);
                                    } else {
                                        LogUtils.e(TAG, "取消点赞失败" + s);
                                        ToastUtils.showToast(mContext, s);
                                        //按钮状态没有变化
                                        likeButton.setLiked(true);
                                    }
                                } else {
                                    LogUtils.e(TAG, "取消点赞失败");
                                    likeButton.setLiked(true);
                                }
                            }
                        });
                    }
                    break;
                case R.id.discover_attention_bt:
                    if (BaseActivity.spUtils.getUserId().equals(item.getUserId())) {
                        ToastUtils.showToast(mContext, "不能关注自己");
                        // Return ends the click handler early, so nothing else runs for a click on
                        // one's own follow button.
                        return;
                    }
                    //0 未关注,1 已关注,2 回粉,3 互关
                    //0、2 进行关注操作,1、3 进行取消关注操作
                    switch (item.getIsAttention()) {
                        case 0:
                            LogUtils.e(TAG, "关注----关注");
                            LogUtils.e(TAG, "回粉----关注");
                            follow();
                            break;
                        case 1:
                            LogUtils.e(TAG, "已关注---取消关注");
                        case 3:
                            LogUtils.e(TAG, "已互关---取消关注");
                            unfollow();
                            break;
                        case 2:
                            LogUtils.e(TAG, "回粉----关注");
                            follow();
                            break;
                    }
                    break;
                case R.id.discover_category_tag:
                    //跳转话题分类页面
                    intent.putExtra("themeId", contentList.get(position).getThemeId());
                    intent.putExtra("themeName", contentList.get(position).getThemeName());
                    intent.setClass(getActivity(), DiscoverTopicItemActivity.class);
                    startActivity(intent);
                    break;
                case R.id.discover_user_avatar:
                case R.id.discover_user_name:
                    intent.putExtra("userId", contentList.get(position).getUserId());
                    intent.setClass(getActivity(), PersonalDetailsActivity.class);
                    startActivity(intent);
                    break;
                case R.id.discover_content_discuss:
                case R.id.discover_category_content:
                    //跳转话题详情页面
                    intent.putExtra("topicId", contentList.get(position).getTopicId());
                    intent.putExtra("topicData", contentList.get(position));
                    intent.setClass(getActivity(), DiscoverThemeDetailActivity.class);
                    // Request code 12321 is matched in onActivityResult, which writes the returned
                    // counts into the item and itemPosition stored above.
                    startActivityForResult(intent, 12321);
                    break;
                case R.id.discover_content_share:
                    // The popup is anchored at the bottom centre of the fragment's root view,
                    // which is initView's parameter and not the clicked child view1.
                    mPopWindow = new TopicSharePopWindow(getActivity());
                    mPopWindow.setData(item);
                    mPopWindow.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                    mPopWindow.setCallBack(new TopicSharePopWindow.ShareCallBack() {
                        @Override
                        public void callBack(boolean isComplete) {
                            // Only a completed share raises the forward count, through the stored
                            // item and itemPosition.
                            if (isComplete) {
                                iBindSuccessView();
                            }
                        }
                    });
                    break;
                case R.id.discover_all_category_banner:
                    // multipartType 1 holds comma-separated image URLs and opens the gallery at
                    // the first one; 2 holds one video URL. Other types open nothing.
                    if (contentList.get(position).getMultipartType() == 1) {
                        //转图片预览
                        intent.putExtra("list", decorationImage(contentList.get(position).getUrl()));
                        intent.putExtra("position", 0);
                        aClass = PlusImageActivity.class;
                    } else if (contentList.get(position).getMultipartType() == 2) {
                        aClass = VideoShowActivity.class;
                        //转视频预览
                        intent.putExtra("videopath", contentList.get(position).getUrl());
                        intent.putExtra("type", 1);
                    }
                    if (aClass != null) {
                        intent.setClass(mContext, aClass);
                        startActivity(intent);
                    }
                    break;
            }
        });
        // The adapter is attached only after its click listener is in place.
        mRecyclerView.setAdapter(detailAdapter);
    }

    /**
     * 关注
     */
    private void follow() {
        // Acts on the item stored by the last click, not on a parameter, so it must run after a
        // row click has set it.
        discoverUtils.follow(item.getUserId(), new PublicCallBack.StringCallBack() {
            @Override
            public void callBack(String s) {
                if (!Utility.isEmpty(s)) {
                    if ("200".equals(s)) {
                        LogUtils.e(TAG, "成功");
                        //0未关注,1已关注,2回粉状态,3互关状态
                        if (item.getIsAttention() == 0) {
                            item.setIsAttention(1);
                        }
                        if (item.getIsAttention() == 2) {
                            item.setIsAttention(3);
                        }
                        // The whole list is rebuilt with the author id and the new state, and
                        // every row is redrawn, because the same author may appear in several
                        // rows.
                        contentList = DiscoverUtils.getAllAttentionList(contentList, item.getUserId(), item.getIsAttention());
                        detailAdapter.notifyDataSetChanged();

                    } else {
                        LogUtils.e(TAG, "失败" + s);
                        ToastUtils.showToast(mContext, s);
                    }
                } else {
                    LogUtils.e(TAG, "失败");
                }
            }
        });
    }

    /**
     * 取消关注
     */
    private void unfollow() {
        // Unfollowing goes through a confirm dialog; only a "200" result changes the state.
        discoverUtils.showUnFollowDialog(item.getUserId(), new PublicCallBack.StringCallBack() {
            @Override
            public void callBack(String s) {
                if (!Utility.isEmpty(s)) {
                    if ("200".equals(s)) {
                        LogUtils.e(TAG, "成功");
                        //0未关注,1已关注,2回粉状态,3互关状态
                        if (item.getIsAttention() == 1) {
                            item.setIsAttention(0);
                        }
                        if (item.getIsAttention() == 3) {
                            item.setIsAttention(2);
                        }
                        contentList = DiscoverUtils.getAllAttentionList(contentList, item.getUserId(), item.getIsAttention());
                        detailAdapter.notifyDataSetChanged();

                    } else {
                        LogUtils.e(TAG, "失败" + s);
                        ToastUtils.showToast(mContext, s);
                    }
                } else {
                    LogUtils.e(TAG, "失败");
                }
            }
        });
    }

    /**
     * 分享成功后转发数+1,局部刷新
     */
    private void iBindSuccessView() {
        // For example, transmitNum 7 becomes 8, and only the row at the position recorded at share
        // time is redrawn.
        int shareCount = item.getTransmitNum();
        item.setTransmitNum(shareCount + 1);
        detailAdapter.notifyItemChanged(itemPosition, item);
    }

    /**
     * Called when the Fragment is no longer attached to its activity.  This
     * is called after {@link #onDestroy()}.
     */
    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * 请求结果回调
     *
     * @param response
     * @param requestCode
     * @param commonlityModel
     */
    @Override
    public void onSucceed(JSONObject response, int requestCode, CommonalityModel commonlityModel) throws JSONException {
        // With a null response, a null model or an empty status code, no views change, but the
        // spinners below are still stopped.
        if (response != null && commonlityModel != null &&
                !Utility.isEmpty(commonlityModel.getStatusCode())) {
            if ("200".equals(commonlityModel.getStatusCode())) {
                //请求成功
                switch (requestCode) {
                    case HttpApi.MEDIA_ATTENTION_PERSON_TOPIC_LIST_ID:
                        // Only the topic list request is handled; any other request code just
                        // falls through to stopping the spinners.
                        List<DiscoverTopicBean> discoverTopic = JsonParse.getDiscoverTopic(response);
                        if (discoverTopic != null && discoverTopic.size() > 0) {
                            ll_no_data_layout.setVisibility(View.GONE);
                            ll_no_internet_layout.setVisibility(View.GONE);
                            mRecyclerView.setVisibility(View.VISIBLE);
                            // Page 1 replaces the list and later pages append to it: for example,
                            // a second page of 10 after a first of 10 leaves 20 rows.
                            if (pageNum == 1) contentList.clear();
                            contentList.addAll(discoverTopic);
                            detailAdapter.setNewData(contentList);
                        } else if (pageNum == 1) {
                            //首次查询为空,显示空布局
                            ll_no_data_layout.setVisibility(View.VISIBLE);
                            ll_no_internet_layout.setVisibility(View.GONE);
                            mRecyclerView.setVisibility(View.GONE);
                        } else {
                            ToastUtils.showToast(getActivity(), "没有更多了");
                        }
                        break;
                }
            } else {
                // A non-200 status rolls back the load-more step, so the same page is asked for
                // again next time.
                if (pageNum > 1) pageNum--;
                ToastUtils.showToast(getActivity(), commonlityModel.getErrorDesc());
            }
        }
        // Both the refresh and the load-more indicators are stopped on every path, so neither
        // spinner is left running.
        swipeToLoadLayout.setRefreshing(false);
        swipeToLoadLayout.setLoadingMore(false);
    }

    /**
     * 请求接口失败,显示数据为空布局
     *
     * @param requestCode
     */
    @Override
    public void onFail(int requestCode) {
        // A failed request hides the list and shows the empty layout, even when earlier pages were
        // already loaded; pageNum rolls back as on a non-200 status.
        if (pageNum > 1) pageNum--;
        ll_no_internet_layout.setVisibility(View.GONE);
        ll_no_data_layout.setVisibility(View.VISIBLE);
        mRecyclerView.setVisibility(View.GONE);
        swipeToLoadLayout.setRefreshing(false);
        swipeToLoadLayout.setLoadingMore(false);
    }

    /**
     * 后台异常,显示数据为空布局
     *
     * @param requestCode
     * @param e
     */
    @Override
    public void onError(int requestCode, Exception e) {
        // Handled the same way as onFail: roll back the page, show the empty layout and stop both
        // spinners.
        if (pageNum > 1) pageNum--;
        ll_no_internet_layout.setVisibility(View.GONE);
        ll_no_data_layout.setVisibility(View.VISIBLE);
        mRecyclerView.setVisibility(View.GONE);
        swipeToLoadLayout.setRefreshing(false);
        swipeToLoadLayout.setLoadingMore(false);
    }

    /**
     * 刷新数据 上拉加载
     */
    @Override
    public void onLoadMore() {
        isRefresh = true;
        // The page number goes up before the request; the failure paths take it back down.
        pageNum++;
        obtainData();
    }

    /**
     *刷新数据 下拉刷新
     */
    @Override
    public void onRefresh() {
        isRefresh = true;
        // Refresh always goes back to page 1, and load-more is turned on again after the request
        // is sent.
        pageNum = 1;
        obtainData();
        swipeToLoadLayout.setLoadMoreEnabled(true);
    }

    /**
     * 图片添加数据源
     *
     * @param imgUrl
     * @return
     */
    @NonNull
    private ArrayList<ImageInfo> decorationImage(String imgUrl) {
        // Each comma-separated URL becomes one ImageInfo in order: for example, "a.jpg,b.jpg"
        // gives a list of two entries.
        String[] picUrl = imgUrl.split(",");
        ArrayList<ImageInfo> info = new ArrayList<>();
        for (int i = 0; i < picUrl.length; i++) {
            ImageInfo imageInfo = new ImageInfo();
            imageInfo.setImage_url(picUrl[i]);
            info.add(imageInfo);
        }
        return info;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //从详情页返回后同步条目状态
        if (resultCode == Activity.RESULT_OK && requestCode == 12321 && data != null) {
            // -1 is the default when an extra is missing, so each field of the item is overwritten
            // only if the detail page sent it back.
            int forwardingCount = data.getIntExtra("transmitNum", -1);
            int commentCount = data.getIntExtra("commentNum", -1);
            int collectionCount = data.getIntExtra("enshrineNum", -1);
            int isCollection = data.getIntExtra("isEnshrine", -1);
            int likeCount = data.getIntExtra("fabulousNum", -1);
            int isLike = data.getIntExtra("isFabulous", -1);
            int isAttention = data.getIntExtra("isAttention", -1);
            if (forwardingCount != -1)
                item.setTransmitNum(forwardingCount);
            if (commentCount != -1)
                item.setCommentNum(commentCount);
            if (collectionCount != -1)
                item.setEnshrineNum(collectionCount);
            if (isCollection != -1)
                item.setIsEnshrine(isCollection);
            if (likeCount != -1)
                item.setFabulousNum(likeCount);
            if (isLike != -1)
                item.setIsFabulous(isLike);
            // A changed follow state is passed on through getAllAttentionListPart with the
            // adapter, since other rows by the same author carry the same state.
            if (isAttention != -1) {
                item.setIsAttention(isAttention);
                contentList = DiscoverUtils.getAllAttentionListPart(contentList, item, detailAdapter);
            }
            // The row at the stored position is redrawn with the merged values.
            detailAdapter.notifyItemChanged(itemPosition, item);

        }
    }
}

/*
 * Shows a paged, pull-to-refresh list of discover topics for one theme id, loaded from a JSON
 * endpoint and drawn by an adapter that shares the contentList field. A load starts on the first
 * onResume (gated by isRefresh), whenever the page becomes visible after its view exists, from
 * refresh, pull or retry at page 1, and from load-more at the next page. onSucceed clears the list
 * on page 1 and appends otherwise, and switches between the list, empty and offline layouts. Row
 * child taps open detail, media and profile screens or run share, collect, like and follow actions
 * whose callbacks patch the tapped bean and redraw its row. The detail screen hands counts back
 * through onActivityResult, which writes them into the remembered item and position.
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
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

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

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements NetWorkListener so that the request posted in obtainData reports back to onSucceed,
 * onFail or onError, with the request id as the what argument.
 */
public class DiscoverAllCategoryDetailFragment extends Fragment implements NetWorkListener, OnRefreshListener,
    OnLoadMoreListener {

  private static final String ARG_PARAM2 = "param2";
  /**
   * Built from the class name plus "themeId", so this argument key differs from the plain
   * "themeId" extra used in intents.
   */
  private static final String KEY_PARAM_THEME_ID = DiscoverAllCategoryDetailFragment.class.getName() + "themeId";
  private static final String TAG = "DiscoverAllCategoryDetailFragment";

  /**
   * Assigned from getActivity in onCreateView and used for toasts and for the media intent's
   * target class.
   */
  Activity mContext;
  @BindView(R.id.swipe_target)
  RecyclerView mRecyclerView;
  @BindView(R.id.discover_progressbar)
  ProgressBar progressBar;
  @BindView(R.id.ll_no_data)
  LinearLayout ll_no_data_layout;
  @BindView(R.id.ll_no_internet)
  LinearLayout ll_no_internet_layout;
  @BindView(R.id.swipeToLoadLayout)
  SwipeToLoadLayout swipeToLoadLayout;

  /**
   * Created in initView over the same contentList instance that onSucceed clears and fills, so
   * notifying it is enough to redraw new data.
   */
  DiscoverAllCategoryDetailAdapter detailAdapter;

  /**
   * Sent as "themeId" with every list request. It comes from the arguments in onCreate, or from
   * setThemeId.
   */
  private String mThemeId;

  /**
   * Sent as "limit" with each request.
   */
  private int pageSize = 10;
  /**
   * Starts at 1. Full reloads reset it to 1 and onLoadMore raises it by one, and onSucceed clears
   * the list only when it is 1. After two load-mores the request carries page 3 with limit 10.
   */
  private int pageNum = 1;

  List<DiscoverTopicBean> contentList = new ArrayList<>();
  TopicSharePopWindow mPopWindow;
  /**
   * Null until the first row child tap.
   */
  DiscoverTopicBean item = null;
  int itemPosition;

  DiscoverUtils discoverUtils;

  /**
   * Set true in onCreate so that the first onResume loads page 1. Every load path clears it, so
   * later resumes keep the list. Setting it true again makes the next onResume reload page 1.
   */
  public boolean isRefresh;

  /**
   * Turns true once the view is inflated and bound and is never cleared. It keeps
   * setUserVisibleHint from loading before the bound views exist.
   */
  boolean initFinish = false;

  public DiscoverAllCategoryDetailFragment() {
  }

  /**
   * Stores param2 under ARG_PARAM2, but onCreate reads only the theme id.
   */
  public static DiscoverAllCategoryDetailFragment newInstance(String param1, String param2) {
    DiscoverAllCategoryDetailFragment fragment = new DiscoverAllCategoryDetailFragment();
    Bundle args = new Bundle();
    args.putString(KEY_PARAM_THEME_ID, param1);
    args.putString(ARG_PARAM2, param2);
    fragment.setArguments(args);
    return fragment;
  }

  public static DiscoverAllCategoryDetailFragment newInstance(String themeId) {
    DiscoverAllCategoryDetailFragment fragment = new DiscoverAllCategoryDetailFragment();
    Bundle args = new Bundle();
    args.putString(KEY_PARAM_THEME_ID, themeId);
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Arguments are absent when the no-argument constructor is used directly, and mThemeId then
    // stays null unless setThemeId is called.
    if (getArguments() != null) {
      mThemeId = getArguments().getString(KEY_PARAM_THEME_ID);
    }
    isRefresh = true;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    View root = inflater.inflate(R.layout.fragment_discover_all_category_detail, container, false);
    // Binding must come before initView, which dereferences the bound swipeToLoadLayout and
    // mRecyclerView.
    ButterKnife.bind(this, root);
    mContext = getActivity();
    initFinish = true;
    initView(root);
    // Created after the adapter is wired. The click listener reads it only when a row is tapped,
    // so this order is enough.
    discoverUtils = new DiscoverUtils(getActivity());
    return root;
  }

  @Override
  public void onResume() {
    super.onResume();
    LogUtils.e(TAG, "onResume");
    // Only the first resume loads. Returning from a detail screen keeps the current list and
    // relies on onActivityResult to patch the row.
    if (isRefresh) {
      isRefresh = false;
      pageNum = 1;
      obtainData(mThemeId);
    }
  }

  @Override
  public void setUserVisibleHint(boolean isVisibleToUser) {
    super.setUserVisibleHint(isVisibleToUser);
    LogUtils.e(TAG, "setUserVisibleHint==" + isVisibleToUser + "-----initFinish==" + initFinish);
    // Each time the page becomes visible after its view exists, the list reloads from page 1.
    // Clearing isRefresh stops the next onResume from issuing the same load again.
    if (isVisibleToUser && initFinish) {
      isRefresh = false;
      pageNum = 1;
      obtainData(mThemeId);
    }
  }

  /**
   * Same reload as a pull refresh, but it does not touch the load-more switch.
   */
  public void refresh() {
    isRefresh = false;
    pageNum = 1;
    obtainData(mThemeId);
  }

  /**
   * Only stores the id. Nothing is fetched until one of the load paths runs.
   */
  public void setThemeId(String themeId) {
    this.mThemeId = themeId;
  }

  private void initView(View root) {
    swipeToLoadLayout.setOnLoadMoreListener(this);
    swipeToLoadLayout.setOnRefreshListener(this);
    mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(),LinearLayoutManager.VERTICAL,false));
    // Keeps up to ten detached row views ready for reuse without rebinding.
    mRecyclerView.setItemViewCacheSize(10);
    mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
      @Override
      public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // The adapter is told whether the list is moving: any state other than idle counts as
        // scrolling.
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
          detailAdapter.setScrolling(false);
        } else {
          detailAdapter.setScrolling(true);
        }
      }
    });
    detailAdapter = new DiscoverAllCategoryDetailAdapter(getActivity(), contentList);
    detailAdapter.setOnItemChildClickListener((adapter, view, position) -> {
      int id = view.getId();
      // When isFastClick(1000) returns false the tap is dropped before any state changes, so item
      // and itemPosition keep their previous values.
      if (!ClickUtils.isFastClick(1000)) {
        return;
      }
      Intent in = new Intent();
      Class<?> cls = null;
      // item and itemPosition remember the last clicked row. onActivityResult reads them later,
      // so they must be set before the switch. The callbacks below use the local copy of item.
      DiscoverTopicBean item = this.item = contentList.get(position);
      itemPosition = position;
      switch (id) {
        case R.id.discover_category_tag:
          in.putExtra("themeId", contentList.get(position).getThemeId());
          in.putExtra("themeName", contentList.get(position).getThemeName());
          in.setClass(getActivity(), DiscoverTopicItemActivity.class);
          startActivity(in);
          break;
        case R.id.discover_category_content:
          in.putExtra("topicId", contentList.get(position).getTopicId());
          in.putExtra("topicData", contentList.get(position));
          in.setClass(getActivity(), DiscoverThemeDetailActivity.class);
          // Request code 0x3021 is the one onActivityResult matches before copying counts back
          // into the remembered item.
          startActivityForResult(in, 0x3021);
          break;
        case R.id.discover_all_category_banner:
          // Type 1 builds an image list from the url, and type 2 passes the url as a video path.
          // Any other type, or an empty url for type 1, leaves cls null, so nothing opens.
          if (contentList.get(position).getMultipartType() == 1) {
            String path = contentList.get(position).getUrl();
            if (!TextUtils.isEmpty(path)) {
              ArrayList<ImageInfo> arrayList = decorationImage(path);
              in.putExtra("list", arrayList);
              in.putExtra("position", 0);
              cls = PlusImageActivity.class;
            }
          } else if (contentList.get(position).getMultipartType() == 2) {
            in.putExtra("videopath", contentList.get(position).getUrl());
            in.putExtra("type", 1);
            cls = VideoShowActivity.class;
          }
          if (cls != null) {
            in.setClass(mContext, cls);
            startActivity(in);
          }
          break;
        case R.id.discover_content_discuss:
          in.putExtra("topicId", contentList.get(position).getTopicId());
          in.putExtra("topicData", contentList.get(position));
          in.setClass(getActivity(), DiscoverThemeDetailActivity.class);
          startActivityForResult(in, 0x3021);
          break;
        case R.id.discover_content_share:
          // A new popup is built on each tap. When its callback reports a share, the local item's
          // transmitNum goes up by one, for example from 4 to 5, and only that row is redrawn.
          mPopWindow = new TopicSharePopWindow(getActivity());
          mPopWindow.setData(item);
          mPopWindow.showAtLocation(root, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
          mPopWindow.setCallBack(new TopicSharePopWindow.ShareCallBack() {
            @Override
            public void callBack(boolean isShare) {
              if (isShare) {
                int transmitNum = item.getTransmitNum();
                item.setTransmitNum(transmitNum + 1);
                detailAdapter.notifyItemChanged(position, item);
              }
            }
          });
          break;
        case R.id.discover_content_collection:
        case R.id.ll_collection:
        case R.id.bt_collection:
          // A topic whose user id equals the stored user id cannot be collected, and the method
          // returns after the toast.
          if (BaseActivity.spUtils.getUserId().equals(item.getUserId())) {
            ToastUtils.showToast(mContext, "不能收藏自己的话题");
            return;
          }
          // Both views are looked up in the visible row of the list at this position.
          LikeButton likeButton = (LikeButton) detailAdapter.getViewByPosition(mRecyclerView, position, R.id.bt_collection);
          MultifunctionButton bt_collection_hint = (MultifunctionButton) adapter.getViewByPosition(mRecyclerView, position, R.id.bt_collection_hint);
          // An isEnshrine of 0 means not yet collected. The button animates before the request. A
          // "200" result adds one to the count, sets the flag to 1 and shows the hint for 1000 ms.
          // Any other non-empty result is shown as a toast. Every failure sets the button back to
          // unliked.
          if (item.getIsEnshrine() == 0) {//收藏
            likeButton.onClick(likeButton);
            discoverUtils.collection(item.getTopicId(), new PublicCallBack.StringCallBack() {
              @Override
              public void callBack(String result) {
                if (!Utility.isEmpty(result)) {
                  //收藏成功
                  if ("200".equals(result)) {
                    LogUtils.e(TAG, "收藏成功");
                    item.setEnshrineNum(item.getEnshrineNum() + 1);
                    item.setIsEnshrine(1);
                    detailAdapter.notifyItemChanged(position, item);
                    bt_collection_hint.setVisibility(View.VISIBLE);
                    likeButton.setLiked(true);
                    new Handler().postDelayed(new Runnable() {
                      @Override
                      public void run() {
                        bt_collection_hint.setVisibility(View.GONE);
                      }
                    }, 1000);
                  } else {
                    LogUtils.e(TAG, "收藏失败" + result);
                    ToastUtils.showToast(mContext, result);
                    likeButton.setLiked(false);
                  }
                } else {
                  LogUtils.e(TAG, "收藏失败");
                  likeButton.setLiked(false);
                }
              }
            });
          } else {//取消收藏
            // Uncollecting goes through a confirmation dialog, and the button toggles only when
            // its callback arrives. On "200" the flag becomes 0 and the count drops by one, for
            // example from 3 to 2. On failure the button is set back to liked.
            discoverUtils.showCancelCollectionDialog(item.getTopicId(), new PublicCallBack.StringCallBack() {
              @Override
              public void callBack(String result) {
                likeButton.onClick(likeButton);
                if (!Utility.isEmpty(result)) {
                  //取消收藏成功
                  if ("200".equals(result)) {
                    LogUtils.e(TAG, "取消收藏成功");
                    bt_collection_hint.setVisibility(View.GONE);
                    item.setIsEnshrine(0);
                    item.setEnshrineNum(item.getEnshrineNum() - 1);
                    likeButton.setLiked(false);
                    detailAdapter.notifyItemChanged(position, item);
                  } else {
                    LogUtils.e(TAG, "取消收藏失败" + result);
                    ToastUtils.showToast(mContext, result);
                    likeButton.setLiked(true);
                  }
                } else {
                  LogUtils.e(TAG, "取消收藏失败");
                  likeButton.setLiked(true);
                }
              }
            });
          }
          break;
        case R.id.discover_attention_bt:
          // The same own-user check as collecting, here blocking a follow of oneself.
          if (BaseActivity.spUtils.getUserId().equals(item.getUserId())) {
            ToastUtils.showToast(mContext, "不能关注自己");
            return;
          }
          // States 0 and 2 share the follow request and states 1 and 3 share the unfollow dialog.
          // The first case of each pair only logs, then falls through.
          switch (item.getIsAttention()) {
            case 0:
              LogUtils.e(TAG, "关注----关注");
              // falls through
            case 2:
              LogUtils.e(TAG, "回粉----关注");
              discoverUtils.follow(item.getUserId(), new PublicCallBack.StringCallBack() {
                @Override
                public void callBack(String result) {
                  if (!Utility.isEmpty(result)) {
                    //关注成功
                    if ("200".equals(result)) {
                      LogUtils.e(TAG, "成功");
                      // Follow success maps 0 to 1 and 2 to 3. Once 0 has become 1, the second
                      // check no longer matches, so each state moves one step.
                      if (item.getIsAttention() == 0) {
                        item.setIsAttention(1);
                      }
                      if (item.getIsAttention() == 2) {
                        item.setIsAttention(3);
                      }
                      // The user id and its new state go to getAllAttentionList, and the list it
                      // returns replaces this field before the full redraw.
                      contentList = discoverUtils.getAllAttentionList(contentList, item.getUserId(), item.getIsAttention());
                      detailAdapter.notifyDataSetChanged();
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
            case 1:
              LogUtils.e(TAG, "已关注---取消关注");
              // falls through
            case 3:
              LogUtils.e(TAG, "已互关---取消关注");
              discoverUtils.showUnFollowDialog(item.getUserId(), new PublicCallBack.StringCallBack() {
                @Override
                public void callBack(String result) {
                  if (!Utility.isEmpty(result)) {
                    if ("200".equals(result)) {
                      LogUtils.e(TAG, "成功");
                      // Unfollow success maps 1 to 0 and 3 to 2, mirroring the follow mapping
                      // above.
                      if (item.getIsAttention() == 1) {
                        item.setIsAttention(0);
                      }
                      if (item.getIsAttention() == 3) {
                        item.setIsAttention(2);
                      }
                      contentList = discoverUtils.getAllAttentionList(contentList, item.getUserId(), item.getIsAttention());
                      detailAdapter.notifyDataSetChanged();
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
        case R.id.discover_content_awesome:
        case R.id.ll_praise:
        case R.id.bt_praise:
          // The praise button toggles before either request is sent. Each callback then sets its
          // final state: liked after a successful like or a failed cancel, unliked otherwise.
          LikeButton praiseButton = ((LikeButton) detailAdapter.getViewByPosition(mRecyclerView, position, R.id.bt_praise));
          praiseButton.onClick(praiseButton);
          // An isFabulous of 0 sends a like, which on "200" adds one to fabulousNum. Any other
          // value sends a cancel, which on "200" subtracts one.
          if (item.getIsFabulous() == 0) {
            discoverUtils.like(item.getTopicId(), new PublicCallBack.StringCallBack() {
              @Override
              public void callBack(String result) {
                if (!Utility.isEmpty(result)) {
                  //点赞成功
                  if ("200".equals(result)) {
                    LogUtils.e(TAG, "点赞成功");
                    item.setFabulousNum(item.getFabulousNum() + 1);
                    item.setIsFabulous(1);
                    praiseButton.setLiked(true);
                    detailAdapter.notifyItemChanged(position, item);
                  } else {
                    LogUtils.e(TAG, "点赞失败" + result);
                    ToastUtils.showToast(mContext, result);
                    praiseButton.setLiked(false);
                  }
                } else {
                  LogUtils.e(TAG, "点赞失败");
                  praiseButton.setLiked(false);
                }
              }
            });
          } else {
            discoverUtils.cancelLike(item.getTopicId(), new PublicCallBack.StringCallBack() {
              @Override
              public void callBack(String result) {
                String ok = "200";
                if (!Utility.isEmpty(result)) {
                  //取消点赞成功
                  if (ok.equals(result)) {
                    LogUtils.e(TAG, "取消点赞成功");
                    item.setIsFabulous(0);
                    item.setFabulousNum(item.getFabulousNum() - 1);
                    detailAdapter.notifyItemChanged(position, item);
                    praiseButton.setLiked(false);
                  } else {
                    LogUtils.e(TAG, "取消点赞失败" + result);
                    ToastUtils.showToast(mContext, result);
                    praiseButton.setLiked(true);
                  }
                } else {
                  LogUtils.e(TAG, "取消点赞失败");
                  praiseButton.setLiked(true);
                }
              }
            });
          }
          break;
        case R.id.discover_user_avatar:
        case R.id.discover_user_name:
          // Avatar and name both open the profile screen for the row's user id.
          in.putExtra("userId", contentList.get(position).getUserId());
          in.setClass(getActivity(), PersonalDetailsActivity.class);
          startActivity(in);
          break;
      }
    });
    mRecyclerView.setAdapter(detailAdapter);
  }

  /**
   * Retries with pageNum unchanged, so it repeats the request for whichever page is current.
   */
  @OnClick({R.id.tv_try_again})
  public void onClick(View v) {
    int id = v.getId();
    switch (id) {
      case R.id.tv_try_again:
        //重试
        obtainData(mThemeId);
        break;
    }
  }

  @NonNull
  private ArrayList<ImageInfo> decorationImage(String url) {
    ArrayList<ImageInfo> imageInfos = new ArrayList<>();
    if (!Utility.isEmpty(url) && url.contains(",")) {
      //多张图片
      String[] split = url.split(",");
      for (int i = 0; i < split.length; i++) {
        ImageInfo info = new ImageInfo();
        info.setImage_url(split[i]);
        imageInfos.add(info);
      }
    } else {
      //单张图片
      ImageInfo info = new ImageInfo();
      info.setImage_url(url);
      imageInfos.add(info);
    }
    return imageInfos;
  }

  @Override
  public void onDetach() {
    super.onDetach();
  }

  @Override
  public void onRefresh() {//刷新
    // Load-more is switched on here, and the list restarts from page 1.
    swipeToLoadLayout.setLoadMoreEnabled(true);
    pageNum = 1;
    obtainData(mThemeId);
  }

  /**
   * The progress bar is null before the view is bound, so the check lets this run without a view.
   * The result comes back to this fragment under QUERY_DISCOVER_TOPIC_LIST_ID, and the catch
   * discards any exception thrown while building or posting the request.
   */
  public void obtainData(String tId) {
    if (progressBar != null) {
      progressBar.setVisibility(View.VISIBLE);
    }
    try {
      JSONObject jsonParams = okHttpUtils.getJsonParams();
      jsonParams.put("themeId", tId);
      jsonParams.put("page", pageNum);
      jsonParams.put("limit", pageSize);
      jsonParams.put("userId", BaseActivity.spUtils.getUserId());
      okHttpUtils.postJsonRichText(HttpApi.QUERY_DISCOVER_TOPIC_LIST, jsonParams, HttpApi.QUERY_DISCOVER_TOPIC_LIST_ID, this, getContext());
    } catch (Exception e) {
    }
  }

  @Override
  public void onLoadMore() {//加载更多
    // The page number is raised before the request, so onSucceed sees a value above 1 and appends
    // instead of clearing.
    pageNum++;
    obtainData(mThemeId);
  }

  @Override
  public void onSucceed(JSONObject data, int what, CommonalityModel commonalityModel) throws JSONException {
    if (progressBar != null) {
      progressBar.setVisibility(View.GONE);
    }
    // Only a response with data, a model and a non-empty status code changes the layouts. Anything
    // else just stops the swipe indicators below.
    if (data != null && commonalityModel != null && !Utility.isEmpty(commonalityModel.getStatusCode())) {
      if ("200".equals(commonalityModel.getStatusCode())) {
        switch (what) {
          case HttpApi.QUERY_DISCOVER_TOPIC_LIST_ID:
            // This local shadows the field, so the shared adapter list is reached through
            // this.contentList.
            List<DiscoverTopicBean> contentList = JsonParse.getDiscoverTopic(data);
            if (contentList != null && contentList.size() > 0) {
              ll_no_data_layout.setVisibility(View.GONE);
              ll_no_internet_layout.setVisibility(View.GONE);
              swipeToLoadLayout.setVisibility(View.VISIBLE);
              // Page 1 replaces the rows: 10 old rows plus 10 new gives 10. A later page appends
              // them: 10 plus 10 gives 20.
              if (pageNum == 1) {
                this.contentList.clear();
              }
              this.contentList.addAll(contentList);
              detailAdapter.notifyDataSetChanged();
            } else {
              // An empty first page shows the no-data layout. An empty later page keeps the list
              // and only toasts that there is no more.
              if (pageNum == 1) {
                ll_no_data_layout.setVisibility(View.VISIBLE);
                ll_no_internet_layout.setVisibility(View.GONE);
                swipeToLoadLayout.setVisibility(View.GONE);
              } else {
                ToastUtils.showToast(getActivity(), "没有更多了");
              }
            }
            break;
        }
      } else {
        // Appending "" turns a null error description into the text "null" rather than passing
        // null to the toast.
        ToastUtils.showToast(getActivity(), commonalityModel.getErrorDesc() + "");
        switch (what) {
          case HttpApi.QUERY_DISCOVER_TOPIC_LIST_ID:
            ll_no_data_layout.setVisibility(View.VISIBLE);
            ll_no_internet_layout.setVisibility(View.GONE);
            swipeToLoadLayout.setVisibility(View.GONE);
            break;
        }
      }
    }
    // Both indicators stop after every onSucceed, whatever the status.
    swipeToLoadLayout.setRefreshing(false);
    swipeToLoadLayout.setLoadingMore(false);
  }

  @Override
  public void onFail(int what) {
    if (progressBar != null) {
      progressBar.setVisibility(View.GONE);
    }
    switch (what) {
      case HttpApi.QUERY_DISCOVER_TOPIC_LIST_ID:
        // A failed request shows the offline layout, where the retry button calls obtainData
        // again.
        ll_no_internet_layout.setVisibility(View.VISIBLE);
        ll_no_data_layout.setVisibility(View.GONE);
        swipeToLoadLayout.setVisibility(View.GONE);
        break;
    }
  }

  @Override
  public void onError(int what, Exception e) {
    if (progressBar != null) {
      progressBar.setVisibility(View.GONE);
    }
    switch (what) {
      case HttpApi.QUERY_DISCOVER_TOPIC_LIST_ID:
        // Handled the same way as onFail: the offline layout replaces the list.
        ll_no_internet_layout.setVisibility(View.VISIBLE);
        ll_no_data_layout.setVisibility(View.GONE);
        swipeToLoadLayout.setVisibility(View.GONE);
        break;
    }
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Only results from the detail screen (request 0x3021) that finished with RESULT_OK are
    // applied.
    if (resultCode == Activity.RESULT_OK && requestCode == 0x3021) {  //评论数量  转发 ----内容列表
      if (data != null) {
        // -1 marks an extra that was not returned, and only returned values overwrite the item. A
        // result holding just commentNum 7 changes only the comment count.
        int shareNum = data.getIntExtra("transmitNum", -1);
        int commentNum = data.getIntExtra("commentNum", -1);
        int enshrineNum = data.getIntExtra("enshrineNum", -1);
        int isEnshrine = data.getIntExtra("isEnshrine", -1);
        int fabulousNum = data.getIntExtra("fabulousNum", -1);
        int isFabulous = data.getIntExtra("isFabulous", -1);
        int isAttention = data.getIntExtra("isAttention", -1);
        if (shareNum != -1) {
          item.setTransmitNum(shareNum);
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
        if (isAttention != -1) {
          item.setIsAttention(isAttention);
          // A changed follow state is also passed, with the list and adapter, to
          // getAllAttentionListPart, and the list it returns replaces this field.
          contentList = discoverUtils.getAllAttentionListPart(contentList, item, detailAdapter);
        }
        // The remembered position is redrawn with the patched item, whichever fields changed.
        detailAdapter.notifyItemChanged(itemPosition, item);
      }
    }
  }
}

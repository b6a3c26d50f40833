/*
 * Shows one user's profile header and a paged list of that user's topics, and lets the viewer
 * follow or unfollow, act on each topic, filter by theme and replace the header background.
 * onCreate reads the user id from the intent, builds the views in initView and requests the
 * profile; onResume then fetches the first page of topics, and pull-to-refresh or load-more
 * request again using pageNum. Every network reply comes back through onSucceed, onFail or
 * onError, which branch on the request code and stop the swipe spinners. Changing the background
 * runs permission, picture source, crop, upload and save in that order, ending in onSucceed.
 */
package com.welnevik.yilian.activityDiscover;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welnevik.yilian.Interface.NetWorkListener;
import com.welnevik.yilian.Interface.OSSCallbackListener;
import com.welnevik.yilian.R;
import com.welnevik.yilian.activity.PlusImageActivity;
import com.welnevik.yilian.adapter.DiscoverSearchResultTopicAdapter;
import com.welnevik.yilian.base.BaseActivity;
import com.welnevik.yilian.bean.CommonalityModel;
import com.welnevik.yilian.bean.DiscoverTopicBean;
import com.welnevik.yilian.bean.ImageInfo;
import com.welnevik.yilian.bean.PersonalInfo;
import com.welnevik.yilian.deviceManager.PublicCallBack;
import com.welnevik.yilian.medios.VideoShowActivity;
import com.welnevik.yilian.okHttpUtils.HttpApi;
import com.welnevik.yilian.okHttpUtils.okHttpUtils;
import com.welnevik.yilian.tools.CropImageUtils;
import com.welnevik.yilian.tools.JsonParse;
import com.welnevik.yilian.tools.OSSUpLoadImage;
import com.welnevik.yilian.tools.Utility;
import com.welnevik.yilian.utils.ClickUtils;
import com.welnevik.yilian.utils.DensityUtil;
import com.welnevik.yilian.utils.DiscoverUtils;
import com.welnevik.yilian.utils.LogUtils;
import com.welnevik.yilian.utils.StringUtils;
import com.welnevik.yilian.utils.ToastUtils;
import com.welnevik.yilian.widget.MultifunctionButton;
import com.welnevik.yilian.widget.TopicSharePopWindow;
import com.gyf.barlibrary.ImmersionBar;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 个人详情页
 */

public class PlatformPersonalDetailsActivity extends BaseActivity implements NetWorkListener, OnRefreshListener, OnLoadMoreListener, OSSCallbackListener {

    /**
     * Header cover image; after a background change succeeds it is reloaded from bgimg in
     * onSucceed.
     */
    @BindView(R.id.backdrop)
    ImageView backdrop;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.iv_header)
    ImageView iv_header;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_theme)
    TextView tv_theme;
    @BindView(R.id.tv_fensi)
    TextView tv_fensi;
    /**
     * Each counter and follow button with a 2 suffix is updated together with its plain twin
     * wherever the value changes, so both copies always show the same state.
     */
    @BindView(R.id.tv_fensi2)
    TextView tv_fensi2;
    @BindView(R.id.tv_beizan)
    TextView tv_beizan;
    @BindView(R.id.tv_beizan2)
    TextView tv_beizan2;
    @BindView(R.id.tv_huati)
    TextView tv_huati;
    @BindView(R.id.tv_huati2)
    TextView tv_huati2;
    @BindView(R.id.tv_hdsj)
    TextView tv_hdsj;
    @BindView(R.id.bt_follow)
    MultifunctionButton bt_follow;
    @BindView(R.id.bt_follow2)
    MultifunctionButton bt_follow2;
    @BindView(R.id.rl_follow)
    RelativeLayout rl_follow;
    @BindView(R.id.rl_follow2)
    RelativeLayout rl_follow2;
    @BindView(R.id.recyclerView)
    RecyclerView recylerView;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    /**
     * Scroll marker: once its top in the window passes above the bottom of the title bar, rl_xt2
     * and the top divider are shown, and they hide again when it drops back below.
     */
    @BindView(R.id.rl_xt1)
    View rl_xt1;
    @BindView(R.id.rl_xt2)
    View rl_xt2;
    @BindView(R.id.ll_ds)
    LinearLayout rl_ds;

    /**
     * Its scroll offset drives the title-bar fade set up in initView; the swipe_target id makes it
     * the content that swipeToLoadLayout pulls.
     */
    @BindView(R.id.swipe_target)
    NestedScrollView nesScrollview;

    /**
     * Each response handler that touches these three panels shows one of them and hides the other
     * two: the list, the empty state, or the connection-failure state.
     */
    @BindView(R.id.ll_data)
    LinearLayout ll_data;
    @BindView(R.id.ll_no_data)
    LinearLayout ll_no_data;
    @BindView(R.id.ll_no_internet)
    LinearLayout ll_no_internet;
    @BindView(R.id.tv_try_again)
    TextView tv_try_again;

    @BindView(R.id.tv_top_line)
    TextView tv_top_line;
    @BindView(R.id.rl_title)
    RelativeLayout rl_title;
    @BindView(R.id.tv_back)
    TextView tv_back;

    /**
     * Page index starting at 1 and sent as a string. Refresh, a theme change and retry reset it to
     * 1, and onLoadMore raises it. A reply for page 1 replaces the list, and later pages append to
     * it.
     */
    private int pageNum = 1;
    /**
     * Page size, sent as pageSize with every topic request.
     */
    private int limit = 10;

    //讨论列表相关
    DiscoverSearchResultTopicAdapter adapter;
    /**
     * The adapter is built on this list; the handlers change it directly and then notify the
     * adapter.
     */
    ArrayList<DiscoverTopicBean> listdata = new ArrayList<>();

    /**
     * The activity itself, assigned first in onCreate; the listeners and callbacks use it as their
     * Context.
     */
    public Activity mContext;
    public ImmersionBar mImmersionBar;
    boolean initFinish = false;

    /**
     * Shared Intent field reused by every navigation branch; each branch creates a fresh Intent
     * before starting an activity.
     */
    Intent intent = null;
    DiscoverUtils discoverUtils;
    /**
     * True only from onCreate until the first onResume, so the topic list loads once on entry and
     * not on every return to the screen; refresh and load-more also set it false.
     */
    private boolean isRefresh;

    int type = 0;

    //设置背景图片
    private static final int WRITE_EXTERNAL_STORAGE = 10000;
    /**
     * Request code for the camera permission. It is asked for after the storage permission
     * (WRITE_EXTERNAL_STORAGE) is granted, and granting it opens the picture-source dialog.
     */
    private static final int REGISTER_SYS_CAMERA = 1;
    /**
     * The dialog view and dialog are built on the first call to showSelectDialog and reused after
     * that.
     */
    private View mAvatarView = null;
    private Dialog mDialog = null;
    /**
     * Name of the last uploaded background image; saveUserInfo stores it so the success branch in
     * onSucceed can load it into backdrop.
     */
    private String bgimg;

    /**
     * Profile of the viewed user from the last successful profile reply; it is null until then,
     * and the follow buttons do nothing while it is null.
     */
    PersonalInfo personalInfo;
    private TopicSharePopWindow mPopwindow;

    /**
     * Id of the profile being shown, read from the "userId" extra; it is compared with the
     * logged-in id to block following yourself.
     */
    String userId = "";
    /**
     * Theme filter sent as themeIds with every topic request; it starts empty and is replaced as a
     * whole by the theme picker's result.
     */
    JSONArray themeId = new JSONArray();
    String  themeName = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The translucent status-bar flag lets the header image draw under the status bar;
        // initView then moves the title bar down by the status-bar height.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        setContentView(R.layout.activity_platform_personal_details);
        mContext = this;
        isRefresh = true;
        userId = getIntent().getStringExtra("userId");
        discoverUtils = new DiscoverUtils(this);


        // mImmersionBar and statusBarHeight must be set before initView, which reads both. The
        // profile request is sent here, while the topic list waits for onResume.
        mImmersionBar = ImmersionBar.with(this);
        statusBarHeight = DensityUtil.getStatusBarHeight(mContext);

        initView();
        getPersonalInfo();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only the first resume after onCreate loads topics.
        if (isRefresh) {
            isRefresh = false;
            getData();
        }
    }

    int statusBarHeight;

    /**
     * Puts the title bar in its transparent state and places it below the status bar. It then
     * installs the scroll-driven title fade, the swipe listeners, and the topic adapter with an
     * action for each row button.
     */
    private void initView() {
        tv_top_line.setVisibility(View.GONE);
        tv_back.setTextColor(Color.WHITE);
        tv_theme.setTextColor(Color.WHITE);
        iv_back.setImageResource(R.drawable.back);

        rl_title.setBackgroundColor(getResources().getColor(R.color.transparent));
        mImmersionBar.transparentStatusBar();
        mImmersionBar.statusBarDarkFont(false, 0.2f);
        mImmersionBar.init();


        // Example: a 72 px status bar and 2 dp at density 3 (6 px) give a 66 px top margin; at
        // KitKat and below the margin is 0.
        RelativeLayout.LayoutParams linearParams = (RelativeLayout.LayoutParams) rl_title.getLayoutParams();
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            linearParams.setMargins(0, statusBarHeight - StringUtils.dp2px(mContext, 2), 0, 0);
        } else {
            linearParams.setMargins(0, 0, 0, 0);
        }
        rl_title.setLayoutParams(linearParams);

        // Scroll distance over which the title fades from clear to white: cover height plus the
        // ll_ds height, minus the title-bar and status-bar heights. It is computed once, from the
        // heights the views report at this point in onCreate.
        backHeight = backdrop.getLayoutParams().height + rl_ds.getHeight() - rl_title.getLayoutParams().height - statusBarHeight;
        if (type == 1) {
            rl_follow.setVisibility(View.GONE);
            rl_follow2.setVisibility(View.GONE);
        }


        nesScrollview.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Three phases by scroll offset. Up to the status-bar height the title is clear
                // with white text; between that and backHeight it fades in; from backHeight on it
                // is solid white with dark text and a black back icon.
                if (scrollY <= statusBarHeight) {
                    rl_title.setBackgroundColor(getResources().getColor(R.color.transparent));
                    tv_back.setTextColor(Color.WHITE);
                    tv_theme.setTextColor(Color.WHITE);
                    iv_back.setImageResource(R.drawable.back);
                    mImmersionBar.transparentStatusBar();
                    mImmersionBar.statusBarDarkFont(false, 0.2f);
                    mImmersionBar.init();
                } else if (scrollY > statusBarHeight && scrollY < backHeight) {
                    // Example: backHeight 500 and scrollY 250 give f = 0.5 and an alpha of (int)
                    // 127.5 = 127; since 250 is not below 500 / 2, the dark text and black back
                    // icon are used.
                    float f = (float) scrollY / backHeight;
                    rl_title.setBackgroundColor(Color.argb((int) (255 * f), 255, 255, 255));
                    mImmersionBar.statusBarAlpha(f);
                    mImmersionBar.statusBarColor(R.color.white, f);
                    mImmersionBar.statusBarDarkFont(true, 0.2f);
                    mImmersionBar.flymeOSStatusBarFontColor(R.color.black);
                    mImmersionBar.init();
                    // Text and icon switch to dark halfway through the fade, at backHeight / 2.
                    if (scrollY < backHeight / 2) {
                        tv_back.setTextColor(Color.WHITE);
                        tv_theme.setTextColor(Color.WHITE);
                        iv_back.setImageResource(R.drawable.back);
                    } else {
                        tv_back.setTextColor(0xFF333333);
                        tv_theme.setTextColor(0xFF333333);
                        iv_back.setImageResource(R.mipmap.icon_back_black);
                    }
                } else if (scrollY >= backHeight) {
                    tv_back.setTextColor(0xFF333333);
                    tv_theme.setTextColor(0xFF333333);
                    iv_back.setImageResource(R.mipmap.icon_back_black);
                    rl_title.setBackgroundColor(getResources().getColor(R.color.white));
                    mImmersionBar.statusBarColor(R.color.white, 1f);
                    mImmersionBar.statusBarDarkFont(true, 0.2f);
                    mImmersionBar.flymeOSStatusBarFontColor(R.color.black);
                    mImmersionBar.init();
                } else {
                    rl_title.setBackgroundColor(getResources().getColor(R.color.white));
                    mImmersionBar.transparentStatusBar();
                    mImmersionBar.statusBarDarkFont(false, 0.2f);
                    mImmersionBar.init();
                }

                // getLocationInWindow gives rl_xt1's position in window pixels; location[1] is its
                // top edge, compared with the bottom of the title bar (title height plus
                // status-bar height).
                int[] location = new int[2];
                rl_xt1.getLocationInWindow(location);
                if (location[1] < rl_title.getLayoutParams().height + statusBarHeight) {
                    rl_xt2.setVisibility(View.VISIBLE);
                    tv_top_line.setVisibility(View.VISIBLE);
                } else {
                    rl_xt2.setVisibility(View.GONE);
                    tv_top_line.setVisibility(View.GONE);
                }

                //判断是否滑动到底部
                if (scrollY == (nesScrollview.getChildAt(0).getMeasuredHeight() - nesScrollview.getMeasuredHeight())) {
                    LogUtils.e(">>>>>>>>>>>>>  滑动到底部");
                }
            }
        });
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);
        recylerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        // The adapter is built on listdata, so the list is updated by clearing it or appending to
        // it and then calling a notify method.
        adapter = new DiscoverSearchResultTopicAdapter(listdata, 3);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });

        //item 子view 的点击事件回调
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Every child action below passes this gate first; handling continues only when
                // ClickUtils.isFastClick(1000) returns true.
                if (!ClickUtils.isFastClick(1000)) {
                    return;
                }
                // item and position are captured at click time and reused by the asynchronous
                // callbacks below.
                DiscoverTopicBean item = listdata.get(position);
                ArrayList<ImageInfo> list;
                switch (view.getId()) {
                    //点击话题---调转到话题详情中
                    case R.id.ll_topic:
                        // Tapping the topic label opens that theme's list with its id and name;
                        // the content and comment areas both open the topic detail, passing the
                        // whole item as an extra.
                        intent = new Intent(mContext, DiscoverTopicItemActivity.class);
                        intent.putExtra("themeId", item.getThemeId());
                        intent.putExtra("themeName", item.getThemeName());
                        startActivity(intent);
                        break;
                    //点击标题、内容---调转到标题详情中
                    case R.id.tv_content:
                        intent = new Intent(mContext, DiscoverThemeDetailActivity.class);
                        intent.putExtra("topicId", item.getTopicId());
                        intent.putExtra("topicData", item);
                        startActivity(intent);
                        break;
                    //点击了头像
                    case R.id.iv_icon:
                    case R.id.tv_name:
                        // Tapping an author's avatar or name opens another instance of this screen
                        // for that user.
                        intent = new Intent(mContext, PlatformPersonalDetailsActivity.class);
                        intent.putExtra("userId", item.getUserId());
                        startActivity(intent);
                        break;
                    //点击图片查看
                    case R.id.iv_banner:
                        //type 1 图片  2视频
                        switch (item.getMultipartType()) {
                            case 1://图片
                                list = new ArrayList<>();
                                //如果是多张图片
                                if (!Utility.isEmpty(item.getUrl()) && item.getUrl().contains(",")) {
                                    String[] pays = item.getUrl().split(",");
                                    for (int i = 0; i < pays.length; i++) {
                                        ImageInfo imageInfo = new ImageInfo();
                                        imageInfo.setImage_url(pays[i]);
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
                            case 2: //视频
                                intent = new Intent(mContext, VideoShowActivity.class);
                                intent.putExtra("videopath", item.getUrl());
                                intent.putExtra("type", 1);
                                startActivity(intent);
                                break;
                            default:
                                break;
                        }
                        break;
                    //点赞
                    case R.id.ll_praise:
                        // isFabulous 0 means the topic is not yet liked. In both directions the
                        // local flag and count change only when the callback returns "200"; any
                        // other non-empty string is shown as a toast, and an empty one is only
                        // logged.
                        if (item.getIsFabulous() == 0) {
                            discoverUtils.like(item.getTopicId(), new PublicCallBack.StringCallBack() {
                                @Override
                                public void callBack(String s) {
                                    if (!Utility.isEmpty(s)) {
                                        if ("200".equals(s)) {
                                            LogUtils.e(TAG, "点赞成功");
                                            item.setFabulousNum(item.getFabulousNum() + 1);
                                            item.setIsFabulous(1);
                                            adapter.notifyItemChanged(position);
                                        } else {
                                            LogUtils.e(TAG, "点赞失败" + s);
                                            ToastUtils.showToast(mContext, s);
                                        }
                                    } else {
                                        LogUtils.e(TAG, "点赞失败");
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
                                            adapter.notifyItemChanged(position);
                                        } else {
                                            LogUtils.e(TAG, "取消点赞失败" + s);
                                            ToastUtils.showToast(mContext, s);
                                        }
                                    } else {
                                        LogUtils.e(TAG, "取消点赞失败");
                                    }
                                }
                            });
                        }
                        break;
                    //1 关注 -- 2 粉丝 -- 3 互关
                    case R.id.bt_follow:
                        // Cases 0 and 2 fall through into one follow call, and 1 and 3 into one
                        // unfollow call. The callback then maps 0 to 1 and 2 to 3 on follow, and 1
                        // to 0 and 3 to 2 on unfollow, so only one of its two checks can match.
                        switch (item.getIsAttention()) {
                            case 0://没有任何关注  currentState = 0  的状态
                                LogUtils.e(TAG, "关注----关注");
                            case 2://只有被关注时  currentState = 2  的状态
                                LogUtils.e(TAG, "回粉----关注");
                                discoverUtils.follow(item.getUserId(), new PublicCallBack.StringCallBack() {
                                    @Override
                                    public void callBack(String s) {
                                        if (!Utility.isEmpty(s)) {
                                            if ("200".equals(s)) {
                                                LogUtils.e(TAG, "成功");
                                                if (item.getIsAttention() == 0) {
                                                    item.setIsAttention(1);
                                                }
                                                if (item.getIsAttention() == 2) {
                                                    item.setIsAttention(3);
                                                }
                                                adapter.notifyItemChanged(position);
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
                            case 1://已经关注  currentState = 1  的状态
                                LogUtils.e(TAG, "已关注---取消关注");
                            case 3://互换关注  currentState = 3  的状态
                                LogUtils.e(TAG, "已互关---取消关注");
                                discoverUtils.showUnFollowDialog(item.getUserId(), new PublicCallBack.StringCallBack() {
                                    @Override
                                    public void callBack(String s) {
                                        if (!Utility.isEmpty(s)) {
                                            if ("200".equals(s)) {
                                                LogUtils.e(TAG, "成功");
                                                if (item.getIsAttention() == 1) {
                                                    item.setIsAttention(0);
                                                }
                                                if (item.getIsAttention() == 3) {
                                                    item.setIsAttention(2);
                                                }
                                                adapter.notifyItemChanged(position);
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
                            default:
                                break;
                        }
                        break;
                    //点击转发
                    case R.id.ll_forward:
                        //调起分享的弹出窗口
                        mPopwindow = new TopicSharePopWindow(mContext);
                        // A new share window is created on each tap and kept in mPopwindow; it is
                        // anchored to the tapped view at the bottom centre.
                        mPopwindow.setData(item);
                        mPopwindow.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                        break;
                    //点击评论
                    case R.id.ll_comment:
                        intent = new Intent(mContext, DiscoverThemeDetailActivity.class);
                        intent.putExtra("topicId", item.getTopicId());
                        intent.putExtra("topicData", item);
                        startActivity(intent);
                        break;
                    //点击收藏
                    case R.id.ll_collection:
                        // The hint button is looked up in the row's current view before the
                        // request is sent, so the callbacks can show and hide it.
                        MultifunctionButton collection_hint = (MultifunctionButton) adapter.getViewByPosition(recylerView, position, R.id.bt_collection_hint);
                        if (item.getIsEnshrine() == 0) {
                            discoverUtils.collection(item.getTopicId(), new PublicCallBack.StringCallBack() {
                                @Override
                                public void callBack(String s) {
                                    if (!Utility.isEmpty(s)) {
                                        if ("200".equals(s)) {
                                            LogUtils.e(TAG, "收藏成功");
                                            item.setEnshrineNum(item.getEnshrineNum() + 1);
                                            item.setIsEnshrine(1);
                                            // The row is refreshed only after the hint hides 1000
                                            // ms later, so the new count and state appear then;
                                            // each success creates its own Handler.
                                            collection_hint.setVisibility(View.VISIBLE);
                                            //1000毫秒后隐藏提示
                                            Handler handler = new Handler();
                                            Runnable runnable = new Runnable() {
                                                public void run() {
                                                    collection_hint.setVisibility(View.GONE);
                                                    adapter.notifyItemChanged(position);
                                                }
                                            };
                                            handler.postDelayed(runnable, 1000);
                                        } else {
                                            LogUtils.e(TAG, "收藏失败" + s);
                                            ToastUtils.showToast(mContext, s);
                                        }
                                    } else {
                                        LogUtils.e(TAG, "收藏失败");
                                    }
                                }
                            });
                        } else {
                            // Removal goes through DiscoverUtils.showCancelCollectionDialog; on
                            // "200" the hint hides at once, the count drops by one and the row is
                            // refreshed immediately.
                            discoverUtils.showCancelCollectionDialog(item.getTopicId(), new PublicCallBack.StringCallBack() {
                                @Override
                                public void callBack(String s) {
                                    if (!Utility.isEmpty(s)) {
                                        if ("200".equals(s)) {
                                            LogUtils.e(TAG, "取消收藏成功");
                                            collection_hint.setVisibility(View.GONE);
                                            item.setIsEnshrine(0);
                                            item.setEnshrineNum(item.getEnshrineNum() - 1);
                                            adapter.notifyItemChanged(position);
                                        } else {
                                            LogUtils.e(TAG, "取消收藏失败" + s);
                                            ToastUtils.showToast(mContext, s);
                                        }
                                    } else {
                                        LogUtils.e(TAG, "取消收藏失败");
                                    }
                                }
                            });
                        }
                        break;
                    //删除自己的话题
                    case R.id.bt_del:
                        // The topic id is turned into a string with + "" and sent along with the
                        // logged-in user's id.
                        discoverUtils.showDeleteTopicDialog(item.getTopicId() + "", spUtils.getUserId(), new PublicCallBack.StringCallBack() {
                            @Override
                            public void callBack(String s) {
                                if (!Utility.isEmpty(s)) {
                                    if ("200".equals(s)) {
                                        LogUtils.e(TAG, "删除成功");
                                        ToastUtils.showToast(mContext, "删除成功");
                                        adapter.remove(position);
                                        adapter.notifyDataSetChanged();
                                        // The topic count is read back from the label text.
                                        // Example: "5" becomes 4, "0" stays 0, and text that is
                                        // not an integer throws NumberFormatException, which is
                                        // caught and leaves both labels unchanged.
                                        String text = tv_huati.getText().toString();
                                        try {
                                            int topicNum = Integer.parseInt(text);
                                            if (topicNum > 0) {
                                                topicNum--;
                                            }
                                            tv_huati.setText(topicNum + "");
                                            tv_huati2.setText(topicNum + "");
                                        } catch (NumberFormatException e) {
                                            e.printStackTrace();
                                        }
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
                    default:
                        break;
                }
            }
        });

        recylerView.setAdapter(adapter);
        initFinish = true;
    }

    int backHeight;

    //设置头部的UI
    private void setTopUI(PersonalInfo data) {
        // The field is replaced even by null, so a reply that parses to null disables the follow
        // buttons until the next successful load; the early return keeps the old labels on screen.
        personalInfo = data;
        if (personalInfo == null) {
            return;
        }
        //个人昵称
        tv_name.setText(Utility.isEmpty(personalInfo.getNick()) ? "康小康" : personalInfo.getNick());
        //粉丝数量
        tv_fensi.setText("" + personalInfo.getFansNum());
        // Counters are written as plain numbers. The nickname above falls back to a fixed name
        // when empty, and the reward total carries a fixed suffix.
        tv_fensi2.setText("" + personalInfo.getFansNum());
        //被赞总数
        tv_beizan.setText("" + personalInfo.getFabulousNum());
        tv_beizan2.setText("" + personalInfo.getFabulousNum());
        //参与话题数量
        tv_huati.setText("" + personalInfo.getTopicNum());
        tv_huati2.setText("" + personalInfo.getTopicNum());
        //活动收到的HHH总数量
        tv_hdsj.setText(personalInfo.getBeReward() + " HHH");

        // Button style by attention status: 0 and 2 are actions and get red text and stroke, while
        // 1 and 3 are current states and get grey text with a lighter grey stroke. Any other value
        // leaves the buttons as they were.
        switch (personalInfo.getAttentionStatus()) {
            case 2://只有被关注时  currentState = 2  的状态
                LogUtils.e(TAG, "回粉----关注");
                bt_follow.setText("回粉");
                bt_follow2.setText("回粉");
                bt_follow.setTextColor(0xFFEA4149);
                bt_follow2.setTextColor(0xFFEA4149);
                bt_follow.setStrokeColor(0xFFEA4149);
                bt_follow2.setStrokeColor(0xFFEA4149);
                break;
            case 0://没有任何关注  currentState = 0  的状态
                LogUtils.e(TAG, "关注----关注");
                bt_follow.setText("关注");
                bt_follow2.setText("关注");
                bt_follow.setTextColor(0xFFEA4149);
                bt_follow2.setTextColor(0xFFEA4149);
                bt_follow.setStrokeColor(0xFFEA4149);
                bt_follow2.setStrokeColor(0xFFEA4149);
                break;
            case 3://互换关注  currentState = 3  的状态
                LogUtils.e(TAG, "已互关---取消关注");
                bt_follow.setText("已互关");
                bt_follow2.setText("已互关");
                bt_follow.setTextColor(0xFF666666);
                bt_follow2.setTextColor(0xFF666666);
                bt_follow.setStrokeColor(0xFF999999);
                bt_follow2.setStrokeColor(0xFF999999);
                break;
            case 1://已经关注  currentState = 1  的状态
                LogUtils.e(TAG, "已关注---取消关注");
                bt_follow.setText("已关注");
                bt_follow2.setText("已关注");
                bt_follow.setTextColor(0xFF666666);
                bt_follow2.setTextColor(0xFF666666);
                bt_follow.setStrokeColor(0xFF999999);
                bt_follow2.setStrokeColor(0xFF999999);
                break;
            default:
                break;
        }
    }

    /**
     * Handles header taps bound by ButterKnife. Counter rows open lists for the viewed user, retry
     * reloads the first topic page, the theme label opens the theme picker, and the follow buttons
     * toggle the follow state.
     */
    @OnClick({R.id.iv_back, R.id.ll_back, R.id.bt_follow, R.id.bt_follow2, R.id.tv_try_again,
            R.id.tv_theme, R.id.ll_fensi, R.id.ll_beizan, R.id.ll_hdsj,
            R.id.ll_fensi2, R.id.ll_beizan2
    })
    public void onClick(View view) {
        switch (view.getId()) {
            // Both copies of each counter row open the same screen with the viewed userId, not the
            // logged-in one.
            case R.id.ll_fensi2:
            case R.id.ll_fensi:
                intent = new Intent(mContext, MyFansActivity.class);
                intent.putExtra("type", 0);
                intent.putExtra("userId", userId);
                startActivity(intent);
                break;
            case R.id.ll_beizan:
            case R.id.ll_beizan2:
                intent = new Intent(mContext, MyPraiseActivity.class);
                intent.putExtra("userId", userId);
                startActivity(intent);
                break;
            case R.id.ll_hdsj:
                intent = new Intent(mContext, RewardActivity.class);
                intent.putExtra("type", 3);
                intent.putExtra("userId", userId);
                startActivity(intent);
                break;
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_try_again:
                // Retry reloads only the topic list, from page one; the profile is not requested
                // again.
                pageNum = 1;
                getData();
                break;
            case R.id.bt_follow:
            case R.id.bt_follow2:
                // Following yourself is refused first; after that nothing happens until the
                // profile has loaded, because the state to toggle comes from personalInfo.
                if (spUtils.getUserId().equals(userId)) {
                    ToastUtils.showToast(mContext, "不能关注自己");
                    return;
                }
                //个人信息未加载时不处理
                if (personalInfo == null) {
                    return;
                }
                switch (personalInfo.getAttentionStatus()) {
                    case 0://没有任何关注  currentState = 0  的状态
                        LogUtils.e(TAG, "关注----关注");
                    case 2://只有被关注时  currentState = 2  的状态
                        LogUtils.e(TAG, "回粉----关注");
                        // On "200" the status moves from 0 to 1 or from 2 to 3, both buttons
                        // switch to the grey style and the fan count rises by one. The count
                        // changes only locally; the profile is not reloaded.
                        discoverUtils.follow(userId, new PublicCallBack.StringCallBack() {
                            @Override
                            public void callBack(String s) {
                                if (!Utility.isEmpty(s)) {
                                    if ("200".equals(s)) {
                                        LogUtils.e(TAG, "成功");
                                        if (personalInfo.getAttentionStatus() == 0) {
                                            personalInfo.setAttentionStatus(1);
                                            bt_follow.setText("已关注");
                                            bt_follow2.setText("已关注");
                                        }
                                        if (personalInfo.getAttentionStatus() == 2) {
                                            personalInfo.setAttentionStatus(3);
                                            bt_follow.setText("已互关");
                                            bt_follow2.setText("已互关");
                                        }
                                        bt_follow.setTextColor(0xFF666666);
                                        bt_follow2.setTextColor(0xFF666666);
                                        bt_follow.setStrokeColor(0xFF999999);
                                        bt_follow2.setStrokeColor(0xFF999999);


                                        personalInfo.setFansNum(personalInfo.getFansNum() + 1);
                                        tv_fensi.setText("" + personalInfo.getFansNum());
                                        tv_fensi2.setText("" + personalInfo.getFansNum());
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
                    case 1://已经关注  currentState = 1  的状态
                        LogUtils.e(TAG, "已关注---取消关注");
                    case 3://互换关注  currentState = 3  的状态
                        LogUtils.e(TAG, "已互关---取消关注");
                        // Unfollowing goes through DiscoverUtils.showUnFollowDialog; on "200" the
                        // buttons return to the red style and the fan count drops by one, again
                        // only locally.
                        discoverUtils.showUnFollowDialog(userId, new PublicCallBack.StringCallBack() {
                            @Override
                            public void callBack(String s) {
                                if (!Utility.isEmpty(s)) {
                                    if ("200".equals(s)) {
                                        if (personalInfo.getAttentionStatus() == 1) {
                                            personalInfo.setAttentionStatus(0);
                                            bt_follow.setText("关注");
                                            bt_follow2.setText("关注");
                                        }
                                        // Status 3 becomes 2, which the check before it does not
                                        // touch, so a mutual follow is left as "fan only".
                                        if (personalInfo.getAttentionStatus() == 3) {
                                            personalInfo.setAttentionStatus(2);
                                            bt_follow.setText("回粉");
                                            bt_follow2.setText("回粉");
                                        }

                                        bt_follow.setTextColor(0xFFEA4149);
                                        bt_follow2.setTextColor(0xFFEA4149);
                                        bt_follow.setStrokeColor(0xFFEA4149);
                                        bt_follow2.setStrokeColor(0xFFEA4149);
                                        personalInfo.setFansNum(personalInfo.getFansNum() - 1);
                                        tv_fensi.setText("" + personalInfo.getFansNum());
                                        tv_fensi2.setText("" + personalInfo.getFansNum());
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
                    default:
                        break;
                }
                break;
            case R.id.tv_theme:
                intent = new Intent(mContext, ChooseThemeActivity.class);
                intent.putExtra("name", "");
                intent.putExtra("type", 1);
                intent.putExtra("userId", userId);
                // Request code 10001 is matched in onActivityResult, where the chosen ids become
                // the new themeId filter.
                startActivityForResult(intent, 10001);
                break;
            default:
                break;
        }
    }

    //获取用户的个人信息
    private void getPersonalInfo() {
        // Sends the viewed userId and the logged-in id; the reply arrives in onSucceed under
        // QUERY_MEDIA_PERSONALINFO_ID. An exception while building the JSON is swallowed, so no
        // request is sent and no callback fires.
        try {
            JSONObject json = okHttpUtils.getJsonParams();
            json.put("userId", userId);
            json.put("loginUserId", spUtils.getUserId());
            okHttpUtils.postJsonRichText(HttpApi.QUERY_MEDIA_PERSONALINFO, json, HttpApi.QUERY_MEDIA_PERSONALINFO_ID, this, mContext);
        } catch (Exception e) {
        }
    }

    //获取该用户的话题列表
    private void getData() {
        // The progress indicator shown here is hidden by whichever callback the request ends in.
        // The body carries the theme filter plus pageNum and pageSize as strings; for example,
        // page 2 with size 10 sends "2" and "10".
        showProgress();
        try {
            JSONObject json = okHttpUtils.getJsonParams();
            json.put("userId", userId);
            json.put("loginUserId", spUtils.getUserId());
            json.put("themeIds", themeId);
            json.put("pageNum", "" + pageNum);
            json.put("pageSize", "" + limit);
            okHttpUtils.postJsonRichText(HttpApi.QUERY_MEDIA_TOPIC_LIST, json, HttpApi.QUERY_MEDIA_TOPIC_LIST_ID, this, mContext);
        } catch (Exception e) {
        }
    }


    //刷新监听
    @Override
    public void onRefresh() {
        // Refresh reloads both the profile and the first page, and turns load-more back on.
        isRefresh = false;
        swipeToLoadLayout.setLoadMoreEnabled(true);
        pageNum = 1;
        getPersonalInfo();
        getData();
    }

    //加载更多
    @Override
    public void onLoadMore() {
        isRefresh = false;
        // The page number is raised before the request, so onSucceed appends the reply because
        // pageNum is above 1.
        pageNum++;
        getData();
    }


    @Override
    public void onSucceed(JSONObject object, int requestCode, CommonalityModel commonalityModel) throws JSONException {
        // hideProgress runs for every reply, whatever its request code.
        hideProgress();

        // A null object or model, or an empty status code, skips all handling; only the spinner
        // resets at the end still run.
        if (object != null && commonalityModel != null && !Utility.isEmpty(commonalityModel.getStatusCode())) {
            if ("200".equals(commonalityModel.getStatusCode())) {
                switch (requestCode) {
                    case HttpApi.QUERY_MEDIA_PERSONALINFO_ID://获取个人信息
                        // This local personalInfo hides the field of the same name; setTopUI is
                        // what stores the parsed value in the field.
                        PersonalInfo personalInfo = JsonParse.getPersonalInfo(object);
                        setTopUI(personalInfo);
                        break;
                    case HttpApi.QUERY_MEDIA_TOPIC_LIST_ID://获取话题列表
                        List<DiscoverTopicBean> data = JsonParse.getDiscoverTopic(object);
                        // Example: page 1 with 10 items clears listdata and adds them; page 3 with
                        // 4 items appends them. An empty page 1 shows the empty-state panel, while
                        // an empty later page only shows a toast.
                        if (data != null && data.size() > 0) {
                            ll_no_data.setVisibility(View.GONE);
                            ll_no_internet.setVisibility(View.GONE);
                            ll_data.setVisibility(View.VISIBLE);
                            if (pageNum == 1) {
                                listdata.clear();
                            }
                            listdata.addAll(data);
                            adapter.notifyDataSetChanged();
                        } else {
                            if (pageNum == 1) {
                                ll_no_data.setVisibility(View.VISIBLE);
                                ll_no_internet.setVisibility(View.GONE);
                                ll_data.setVisibility(View.GONE);
                            } else {
                                ToastUtils.showToast(mContext, "没有更多了");
                            }
                        }
                        break;
                    case HttpApi.CHANGE_BACKGROUND_PICTURE_ID://修改背景图片
                        // bgimg was set in saveUserInfo before this request. The image is fitted
                        // to the screen width by 245 dp and centre-cropped, with a plain colour
                        // shown while loading or on error.
                        Picasso.with(mContext).load(bgimg).config(Bitmap.Config.ARGB_8888).resize(DensityUtil.getScreenWidth(mContext), StringUtils.dip2px(mContext, 245)).placeholder(R.color.color_f6).error(R.color.color_f6).centerCrop().into(backdrop);
                        ToastUtils.showToast(mContext, "修改背景图片成功");
                        break;
                    default:
                        break;
                }
            } else {
                // A non-200 status shows the server's error text; for the topic list it also
                // switches to the empty-state panel.
                ToastUtils.showToast(mContext, "" + commonalityModel.getErrorDesc());
                if (requestCode == HttpApi.QUERY_MEDIA_TOPIC_LIST_ID) {
                    ll_no_data.setVisibility(View.VISIBLE);
                    ll_no_internet.setVisibility(View.GONE);
                    ll_data.setVisibility(View.GONE);
                }
            }
        }
        // Both spinners are stopped after every reply, whichever request it answers.
        swipeToLoadLayout.setRefreshing(false);
        swipeToLoadLayout.setLoadingMore(false);
    }

    @Override
    public void onFail(int requestCode) {
        // A failed request of any kind, including the profile and background-change requests,
        // hides the list and shows the connection-failure panel.
        hideProgress();
        ll_no_internet.setVisibility(View.VISIBLE);
        ll_data.setVisibility(View.GONE);
        ll_no_data.setVisibility(View.GONE);
        swipeToLoadLayout.setRefreshing(false);
        swipeToLoadLayout.setLoadingMore(false);
    }

    @Override
    public void onError(int requestCode, Exception exception) {
        // Same result as onFail, for requests that end with an exception.
        hideProgress();
        ll_no_internet.setVisibility(View.VISIBLE);
        ll_data.setVisibility(View.GONE);
        ll_no_data.setVisibility(View.GONE);
        swipeToLoadLayout.setRefreshing(false);
        swipeToLoadLayout.setLoadingMore(false);
    }

    //相机导入图片权限回调---6.0权限接收回调
    @Override
    public void permissinSucceed(int requestCode) {
        // Permissions are chained: granting storage (10000) asks for the camera (1), and granting
        // the camera opens the picture-source dialog.
        super.permissinSucceed(requestCode);
        if (WRITE_EXTERNAL_STORAGE == requestCode) {
            requestPermission(new String[]{Manifest.permission.CAMERA}, REGISTER_SYS_CAMERA);
        }
        if (REGISTER_SYS_CAMERA == requestCode) {
            showSelectDialog();
        }
    }

    /**
     * Builds the source-picker dialog on first use, with camera, album and cancel actions that
     * each dismiss it first. It then widens the dialog to the display width and shows it; later
     * calls reuse the same dialog.
     */
    private void showSelectDialog() {
        LayoutInflater inflater = LayoutInflater.from(this);
        if (mAvatarView == null) {
            mAvatarView = inflater.inflate(R.layout.choose_avatar, (ViewGroup) findViewById(R.id.dialog));
            mDialog = new Dialog(this, R.style.CustomDialog1);
            mDialog.setContentView(mAvatarView);
            TextView cameraBtn = (TextView) mAvatarView.findViewById(R.id.choose_cam);
            TextView albumBtn = (TextView) mAvatarView.findViewById(R.id.choose_album);
            TextView cancelBtn = (TextView) mAvatarView.findViewById(R.id.choose_cancel);
            cameraBtn.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    mDialog.dismiss();
                    CropImageUtils.getInstance().takePhoto(mContext);
                }
            });
            albumBtn.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    mDialog.dismiss();
                    CropImageUtils.getInstance().openAlbum(mContext);
                }
            });
            cancelBtn.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    mDialog.dismiss();
                }
            });
        }

        // Display.getWidth gives the screen width in pixels, which is applied to the dialog window
        // before it is shown.
        Display display = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = mDialog.getWindow().getAttributes();
        lp.width = display.getWidth(); // 设置宽度 使窗口宽充满全屏
        mDialog.getWindow().setAttributes(lp);
        mDialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled. Code 10001 comes from the theme picker, and every other code
        // goes to CropImageUtils for the camera, album and crop steps.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 10001) {
                if (data != null) {
                    ArrayList<CharSequence> ids = new ArrayList<>();
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO) {
                        ids = data.getCharSequenceArrayListExtra("ids");
                    }
                    // A null or empty selection leaves the current filter and list alone;
                    // otherwise the filter is rebuilt from scratch and page one is reloaded.
                    if (ids != null && ids.size() > 0) {
                        themeId = new JSONArray();
                        for (int i = 0; i < ids.size(); i++) {
                            themeId.put(ids.get(i));
                        }
                        pageNum = 1;
                        getData();
                    }
                }
            } else {
                CropImageUtils.getInstance().onActivityResult(this, requestCode, resultCode, data, new CropImageUtils.OnResultListener() {
                    @Override
                    public void takePhotoFinish(String path) {
                        // Camera and album both lead to the same crop call with the same fixed
                        // arguments, so images from either source are cropped the same way.
                        CropImageUtils.getInstance().cropPicture(mContext, path, 375, 245, 14, 9);
                    }

                    @Override
                    public void selectPictureFinish(String path) {
                        CropImageUtils.getInstance().cropPicture(mContext, path, 375, 245, 14, 9);
                    }

                    @Override
                    public void cropPictureFinish(String path) {
                        LogUtils.e("医链日志信息", "path====" + path);
                        // The upload file name is the current time in milliseconds plus ".png";
                        // the result comes back to onSucceedUrl or onFailUrl on this activity.
                        OSSUpLoadImage.initOSS();
                        OSSUpLoadImage.upLoadImage("yilian-oss", System.currentTimeMillis() + ".png", path, PlatformPersonalDetailsActivity.this);
                    }
                });
            }
        }
    }

    @Override
    public void onSucceedUrl(String imageName) {
        LogUtils.e("imageName===" + imageName);
        // A successful upload passes the image name on to saveUserInfo, which records it on the
        // server before the cover is redrawn.
        saveUserInfo(imageName);
    }

    @Override
    public void onFailUrl(String message) {
        // An upload failure only shows a toast; the cover stays as it was.
        ToastUtils.showToast(mContext, "修改背景图片失败");
    }

    /**
     * Saves the background for the logged-in user's id, not the viewed profile's userId; success
     * reaches onSucceed under CHANGE_BACKGROUND_PICTURE_ID. A JSON error is swallowed and nothing
     * is sent.
     */
    private void saveUserInfo(String imageName) {
        try {
            bgimg = imageName;
            JSONObject json = okHttpUtils.getJsonParams();
            json.put("userId", spUtils.getUserId());
            json.put("backgroundPicture", imageName);
            okHttpUtils.postJson(HttpApi.CHANGE_BACKGROUND_PICTURE, json, HttpApi.CHANGE_BACKGROUND_PICTURE_ID, this, PlatformPersonalDetailsActivity.this);
        } catch (Exception e) {
        }
    }

}

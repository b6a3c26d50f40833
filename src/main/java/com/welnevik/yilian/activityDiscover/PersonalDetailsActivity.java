/*
 * Shows one user's profile page: a header with counts, reward totals and follow and shield
 * buttons, a paged list of that user's topics, and a title bar that fades in as the page scrolls.
 * Two requests feed the page, both answered in onSucceed and told apart by their request id. The
 * profile-info reply fills the header through setTopUI; each topic-list page replaces or extends
 * listdata, which the adapter shares. Row taps change the tapped DiscoverTopicBean only after a
 * server reply and then redraw that row, while topic detail screens report their changes back
 * through onActivityResult. On the owner's own page, tapping the backdrop runs a chain: storage
 * and camera permissions, a picker dialog, cropping, an upload, and a background-change request
 * whose reply redraws the backdrop.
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
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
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
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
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
import com.welnevik.yilian.utils.BigDecimalUtils;
import com.welnevik.yilian.utils.ClickUtils;
import com.welnevik.yilian.utils.DensityUtil;
import com.welnevik.yilian.utils.DiscoverUtils;
import com.welnevik.yilian.utils.LogUtils;
import com.welnevik.yilian.utils.StringUtils;
import com.welnevik.yilian.utils.ToastUtils;
import com.welnevik.yilian.utils.UtilsTools;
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
 * Every request this screen sends names the activity as its listener, and the swipe layout and the
 * image upload call back into it as well. onSucceed, onFail and onError therefore receive the
 * replies to every request sent here, and onSucceed splits them by the integer request id.
 */
public class PersonalDetailsActivity extends BaseActivity implements NetWorkListener, OnRefreshListener, OnLoadMoreListener, OSSCallbackListener {

    /**
     * Request code for the camera permission. A grant under this code is the last step before
     * permissinSucceed opens the picker dialog.
     */
    private static final int REGISTER_SYS_CAMERA = 1;
    /**
     * Request code for the storage permission, which is asked first when the owner taps the
     * backdrop. A grant under this code starts the camera permission request.
     */
    private static final int WRITE_EXTERNAL_STORAGE = 10000;
    /**
     * Most bound views come in sets: a plain view, a copy with a "2" suffix and "_p" versions,
     * which go with the rl_pxt rows used when userType is 1. setTopUI and the follow and shield
     * handlers write the same value into every copy, so all copies stay in step.
     */
    @BindView(R.id.tv_back)
    TextView tv_back;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_theme)
    TextView tv_theme;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recylerView;
    @BindView(R.id.iv_header)
    ImageView iv_header;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_line)
    TextView tv_line;
    @BindView(R.id.tv_top_line)
    TextView tv_top_line;
    @BindView(R.id.tv_wsbr)
    TextView tv_wsbr;
    @BindView(R.id.tv_brsw)
    TextView tv_brsw;
    @BindView(R.id.tv_hdsj)
    TextView tv_hdsj;
    @BindView(R.id.bt_follow_p)
    MultifunctionButton bt_follow_p;
    @BindView(R.id.bt_follow2_p)
    MultifunctionButton bt_follow2_p;
    @BindView(R.id.tv_fensi_p)
    TextView tv_fensi_p;
    @BindView(R.id.tv_fensi2_p)
    TextView tv_fensi2_p;
    @BindView(R.id.tv_beizan_p)
    TextView tv_beizan_p;
    @BindView(R.id.tv_beizan2_p)
    TextView tv_beizan2_p;
    @BindView(R.id.tv_huati_p)
    TextView tv_huati_p;
    @BindView(R.id.tv_huati2_p)
    TextView tv_huati2_p;
    @BindView(R.id.bt_follow)
    MultifunctionButton bt_follow;
    @BindView(R.id.bt_follow2)
    MultifunctionButton bt_follow2;
    @BindView(R.id.bt_shield)
    MultifunctionButton bt_shield;
    @BindView(R.id.bt_shield2)
    MultifunctionButton bt_shield2;
    @BindView(R.id.tv_beizan)
    TextView tv_beizan;
    @BindView(R.id.tv_beizan2)
    TextView tv_beizan2;
    @BindView(R.id.tv_guanzhu)
    TextView tv_guanzhu;
    @BindView(R.id.tv_guanzhu2)
    TextView tv_guanzhu2;
    @BindView(R.id.tv_fensi2)
    TextView tv_fensi2;
    @BindView(R.id.tv_fensi)
    TextView tv_fensi;
    @BindView(R.id.tv_huati)
    TextView tv_huati;
    @BindView(R.id.tv_huati2)
    TextView tv_huati2;
    @BindView(R.id.rl_follow)
    RelativeLayout rl_follow;
    @BindView(R.id.rl_follow2)
    RelativeLayout rl_follow2;
    @BindView(R.id.rl_follow_p)
    RelativeLayout rl_follow_p;
    @BindView(R.id.rl_follow2_p)
    RelativeLayout rl_follow2_p;
    @BindView(R.id.tv_wsbr_hint)
    TextView tv_wsbr_hint;
    @BindView(R.id.tv_brsw_hint)
    TextView tv_brsw_hint;
    @BindView(R.id.ll_brsw)
    LinearLayout ll_brsw;
    @BindView(R.id.ll_wsbr)
    LinearLayout ll_wsbr;
    @BindView(R.id.ll_hdsj)
    LinearLayout ll_hdsj;
    @BindView(R.id.ll_data)
    LinearLayout ll_data;
    @BindView(R.id.ll_no_data)
    LinearLayout ll_no_data;
    @BindView(R.id.ll_no_internet)
    LinearLayout ll_no_internet;
    /**
     * rl_xt1 and rl_pxt1 are the in-page rows whose window position the scroll listener checks.
     * rl_xt2 and rl_pxt2 are shown only while that row sits under the title bar.
     */
    @BindView(R.id.rl_xt1)
    View rl_xt1;
    @BindView(R.id.rl_xt2)
    View rl_xt2;
    @BindView(R.id.rl_pxt1)
    View rl_pxt1;
    @BindView(R.id.rl_pxt2)
    View rl_pxt2;
    @BindView(R.id.rl_title)
    RelativeLayout rl_title;
    @BindView(R.id.backdrop)
    ImageView backdrop;
    /**
     * Its height is one term of backHeight in initView.
     */
    @BindView(R.id.ll_ds)
    LinearLayout rl_ds;
    /**
     * The scroll offset of this view drives the title-bar fade and the switching of the xt2 and
     * pxt2 rows. The RecyclerView inside it has nested scrolling turned off.
     */
    @BindView(R.id.swipe_target)
    NestedScrollView nesScrollview;
    @BindView(R.id.tv_try_again)
    TextView tv_try_again;

    /**
     * Assigned to this in onCreate and used as the context for intents, toasts, image loads and
     * requests.
     */
    public Activity mContext;
    /**
     * URL of the background picture. setTopUI sets it from the profile reply and saveUserInfo
     * replaces it with the uploaded file URL, which the CHANGE_BACKGROUND_PICTURE_ID reply then
     * loads.
     */
    private String bgimg;
    /**
     * 1-based page index sent with each list request. A refresh, a filter change, a retry or a row
     * tap that opens topic detail resets it to 1, and onLoadMore raises it by one. onSucceed
     * compares it with 1 to decide between replacing and appending.
     */
    private int pageNum = 1;
    /**
     * Sent as pageSize with every list request.
     */
    private int limit = 10;
    /**
     * Backing list passed to the adapter in initView. Changes made here reach the screen only
     * after a notify call on the adapter.
     */
    ArrayList<DiscoverTopicBean> listdata = new ArrayList<DiscoverTopicBean>();
    DiscoverSearchResultTopicAdapter adapter;
    boolean initFinish = false;
    /**
     * Reused for every screen launch. Each branch builds a new Intent before starting it.
     */
    Intent intent = null;
    int type = 0;              //0:不是本人  1：本人
    /**
     * Id of the profile being shown, taken from the "userId" extra. It is empty when the extra is
     * missing or empty, and it is compared with spUtils.getUserId() to spot the owner's own page.
     */
    String userId = "";
    /**
     * Theme filter sent as themeIds. It starts empty and is rebuilt from the ids that
     * ChooseThemeActivity returns under request 10001.
     */
    JSONArray themeId = new JSONArray();
    String themeName = "";
    DiscoverUtils discoverUtils;
    /**
     * Set when a topic detail screen is opened. onResume clears it and reloads the list one time.
     */
    private boolean isRefresh;
    public ImmersionBar mImmersionBar;
    /**
     * Status-bar height in pixels. It is the end of the fully transparent band in the scroll
     * listener and part of the pinned-row threshold.
     */
    int statusBarHeight;
    /**
     * Scroll offset at which the title bar becomes fully white. initView computes it once and
     * nothing recomputes it later.
     */
    int backHeight;
    /**
     * Picker view and dialog are created on the first showSelectDialog call and reused after that.
     */
    private View mAvatarView = null;
    private Dialog mDialog = null;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On API 19 and above the status bar is translucent, so the backdrop draws behind it.
        // initView then pushes the title bar down by the status-bar height.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        setContentView(R.layout.activity_personal_details);
        mContext = this;
        // The hint labels are chosen from this id: a match with the logged-in user gives "me"
        // wording, and any other non-empty id gives third-person wording.
        userId = getIntent().getStringExtra("userId");
        // An empty or missing id keeps type at 0 and leaves both hint labels with the text from
        // the layout.
        if (Utility.isEmpty(userId)) {
            userId = "";
        } else if (userId.equals(spUtils.getUserId())) {
            type = 1;
            tv_brsw_hint.setText("别人赏我：");
            tv_wsbr_hint.setText("我赏别人：");
        } else {
            type = 0;
            tv_brsw_hint.setText("别人赏她/他：");
            tv_wsbr_hint.setText("她/他赏别人：");
        }
        discoverUtils = new DiscoverUtils(this);
        mImmersionBar = ImmersionBar.with(this);
        statusBarHeight = DensityUtil.getStatusBarHeight(mContext);
        // The reward rows, the activity row and the pinned rows stay hidden until setTopUI knows
        // the user type. rl_xt1 and rl_pxt1 are INVISIBLE rather than GONE, so they keep their
        // space in the layout.
        tv_line.setVisibility(View.GONE);
        ll_hdsj.setVisibility(View.GONE);
        ll_brsw.setVisibility(View.GONE);
        ll_wsbr.setVisibility(View.GONE);
        rl_xt1.setVisibility(View.INVISIBLE);
        rl_xt2.setVisibility(View.GONE);
        rl_pxt1.setVisibility(View.INVISIBLE);
        rl_pxt2.setVisibility(View.GONE);
        // type must be set before this call, because initView hides the follow rows when type is
        // 1.
        initView();
        getPersonalInfo();
        // The topic-list request is posted 200 ms later on the main thread, after the profile
        // request has gone out. onSucceed handles each reply on its own, so the header and the
        // list can fill in either order.
        Handler handler = new Handler();
        Runnable r = new Runnable() {
            public void run() {
                getData();
            }
        };
        handler.postDelayed(r, 200);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Android delivers onActivityResult before onResume. So by the time this reload runs, the
        // detail result has already patched the item, and with pageNum reset to 1 by the tap
        // handler, the reply replaces the whole list.
        if (isRefresh) {
            isRefresh = false;
            getData();
        }
    }

    //初始化控件
    private void initView() {
        // Puts the title bar in its transparent starting state, then wires the scroll listener,
        // the swipe listeners and the list adapter. initFinish turns true only after the adapter
        // is attached.
        tv_top_line.setVisibility(View.GONE);
        tv_back.setTextColor(0xffffffff);
        iv_back.setImageResource(R.mipmap.icon_back_black);
        rl_title.setBackgroundColor(getResources().getColor(R.color.transparent));
        mImmersionBar.transparentStatusBar();
        mImmersionBar.statusBarDarkFont(false, 0.2f);
        mImmersionBar.init();
        // On API levels above 19 the title bar gets a top margin of the status-bar height less 4
        // dp, so it sits just under the translucent status bar. On lower levels the margin is
        // zero.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rl_title.getLayoutParams();
        if (Build.VERSION.SDK_INT > 19) {
            layoutParams.setMargins(0, statusBarHeight - StringUtils.dp2px(mContext, 4f), 0, 0);
        } else {
            layoutParams.setMargins(0, 0, 0, 0);
        }
        rl_title.setLayoutParams(layoutParams);
        // backHeight is the backdrop height plus the ll_ds height, minus the title-bar height and
        // the status bar, as measured at this moment. Example: backdrop 600, ll_ds 0, title 132
        // and status bar 72 give 600 + 0 - 132 - 72 = 396 px.
        backHeight = backdrop.getLayoutParams().height + rl_ds.getHeight() - rl_title.getLayoutParams().height - statusBarHeight;
        // On the owner's own page both follow rows are removed, since following oneself is refused
        // anyway.
        if (type == 1) {
            rl_follow.setVisibility(View.GONE);
            rl_follow2.setVisibility(View.GONE);
        }
        // Three scroll bands set the title bar. Up to statusBarHeight it is transparent with white
        // text. Between that and backHeight its white background fades in. From backHeight on it
        // is solid white with dark text. The status-bar styling through ImmersionBar is changed to
        // match in each band.
        nesScrollview.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView scrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Top band: a transparent title, a transparent status bar with light icons, and
                // white back and theme text.
                if (scrollY <= statusBarHeight) {
                    rl_title.setBackgroundColor(getResources().getColor(R.color.transparent));
                    tv_back.setTextColor(0xffffffff);
                    tv_theme.setTextColor(0xffffffff);
                    iv_back.setImageResource(R.drawable.back);
                    mImmersionBar.transparentStatusBar();
                    mImmersionBar.statusBarDarkFont(false, 0.2f);
                    mImmersionBar.init();
                } else if (scrollY > statusBarHeight && scrollY < backHeight) {
                    float scale = (float) scrollY / backHeight;
                    rl_title.setBackgroundColor(Color.argb((int) (255 * scale), 0xff, 0xff, 0xff));
                    mImmersionBar.statusBarAlpha(scale);
                    mImmersionBar.statusBarColor(R.color.white, scale);
                    mImmersionBar.statusBarDarkFont(true, 0.2f);
                    mImmersionBar.flymeOSStatusBarFontColor(R.color.black);
                    mImmersionBar.init();
                    // The text turns dark at half of backHeight. With backHeight 396, an offset of
                    // 150 keeps white text and the black back icon is not used, while an offset of
                    // 198 or more switches to 0xff333333.
                    if (scrollY < backHeight / 2) {
                        tv_back.setTextColor(0xffffffff);
                        tv_theme.setTextColor(0xffffffff);
                        iv_back.setImageResource(R.drawable.back);
                    } else {
                        tv_back.setTextColor(0xff333333);
                        tv_theme.setTextColor(0xff333333);
                        iv_back.setImageResource(R.mipmap.icon_back_black);
                    }
                } else if (scrollY >= backHeight) {
                    tv_back.setTextColor(0xff333333);
                    tv_theme.setTextColor(0xff333333);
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
                //计算view距离顶部坐标
                int[] location = new int[2];
                // userType picks which row pair to track. It stays 0 until the profile reply
                // arrives, so until then the rl_xt rows are used.
                if (userType == 1) {
                    rl_pxt1.getLocationInWindow(location);
                } else {
                    rl_xt1.getLocationInWindow(location);
                }
                // The copy row appears once the tracked row's top, in window coordinates, rises
                // above the bottom of the title bar. Example: title 132 + status bar 72 = 204, so
                // a row top at y = 180 shows rl_xt2 and the top line, and a row top at y = 250
                // hides them.
                if (location[1] < rl_title.getLayoutParams().height + statusBarHeight) {
                    if (userType == 1) {
                        rl_pxt2.setVisibility(View.VISIBLE);
                    } else {
                        rl_xt2.setVisibility(View.VISIBLE);
                    }
                    tv_top_line.setVisibility(View.VISIBLE);
                } else {
                    if (userType == 1) {
                        rl_pxt2.setVisibility(View.GONE);
                    } else {
                        rl_xt2.setVisibility(View.GONE);
                    }
                    tv_top_line.setVisibility(View.GONE);
                }
                // The child height minus the viewport height is the largest possible scroll
                // offset, so this matches only at the very bottom. Reaching it only writes a log
                // line; paging is driven by the swipe layout's load-more.
                if (scrollY == nesScrollview.getChildAt(0).getMeasuredHeight() - nesScrollview.getMeasuredHeight()) {
                    LogUtils.e(">>>>>>>>>>>>>  滑动到底部");
                }
            }
        });
        // Pull-down calls onRefresh and pull-up calls onLoadMore. Load-more is enabled here, and
        // onRefresh enables it again.
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);
        swipeToLoadLayout.setLoadMoreEnabled(true);
        // Nested scrolling is off, so scroll gestures go to the enclosing NestedScrollView and the
        // list scrolls together with the header.
        LinearLayoutManager manager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        manager.setAutoMeasureEnabled(false);
        recylerView.setHasFixedSize(false);
        recylerView.setLayoutManager(manager);
        recylerView.setNestedScrollingEnabled(false);
        // The adapter is told whether the list is moving: any state other than SCROLL_STATE_IDLE
        // sets scrolling to true.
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
        // The adapter shares listdata, so every change to the list must be followed by a notify
        // call. The third argument is passed as given.
        adapter = new DiscoverSearchResultTopicAdapter(mContext, listdata, 3);
        // Whole-row taps do nothing; all actions go through the child-view listener below.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The tap is handled only when ClickUtils.isFastClick(1000) returns true;
                // otherwise it is dropped before any state is touched.
                if (!ClickUtils.isFastClick(1000)) {
                    return;
                }
                // The tapped row and its index are kept in fields for onActivityResult (request
                // 12321); any newer tap overwrites them. The callbacks below use local copies.
                item = listdata.get(position);
                itemPosition = position;
                final DiscoverTopicBean item = PersonalDetailsActivity.this.item;
                final int itemPosition = position;
                // Dispatches on the tapped child view. Ids with no case here do nothing, apart
                // from the item and position fields set above.
                switch (view.getId()) {
                    case R.id.iv_icon:
                    case R.id.tv_name:
                        // Opens another instance of this screen for the row's author.
                        intent = new Intent(mContext, PersonalDetailsActivity.class);
                        intent.putExtra("userId", item.getUserId());
                        startActivity(intent);
                        break;
                    case R.id.bt_follow:
                        // A row written by the logged-in user cannot be followed, so a toast is
                        // shown and no request is sent.
                        if (spUtils.getUserId().equals(item.getUserId())) {
                            ToastUtils.showToast(mContext, "不能关注自己");
                            return;
                        }
                        // isAttention uses four codes. 0 falls through into 2 and both follow; 1
                        // falls through into 3 and both unfollow. On success the follow maps 0 to
                        // 1 and 2 to 3, and the unfollow maps 1 to 0 and 3 to 2. Any other value
                        // does nothing.
                        switch (item.getIsAttention()) {
                            case 0:
                                LogUtils.e(TAG, "关注----关注");
                            case 2:
                                LogUtils.e(TAG, "回粉----关注");
                                // Only the reply "200" counts as success. Any other non-empty
                                // reply is shown as a toast, and an empty reply is only logged.
                                // The item changes only after success, so a failed request leaves
                                // the row as it was.
                                discoverUtils.follow(item.getUserId(), new PublicCallBack.StringCallBack() {
                                    @Override
                                    public void callBack(String msg) {
                                        if (!Utility.isEmpty(msg)) {
                                            if ("200".equals(msg)) {
                                                LogUtils.e(TAG, "成功");
                                                if (item.getIsAttention() == 0) {
                                                    item.setIsAttention(1);
                                                }
                                                if (item.getIsAttention() == 2) {
                                                    item.setIsAttention(3);
                                                }
                                                adapter.notifyItemChanged(position, item);
                                            } else {
                                                LogUtils.e(TAG, "失败" + msg);
                                                ToastUtils.showToast(mContext, msg);
                                            }
                                        } else {
                                            LogUtils.e(TAG, "失败");
                                        }
                                    }
                                });
                                break;
                            case 1:
                                LogUtils.e(TAG, "已关注---取消关注");
                            case 3:
                                LogUtils.e(TAG, "已互关---取消关注");
                                // The unfollow goes through a confirmation dialog from
                                // DiscoverUtils. The callback runs with the server result in the
                                // same way as the follow path.
                                discoverUtils.showUnFollowDialog(item.getUserId(), new PublicCallBack.StringCallBack() {
                                    @Override
                                    public void callBack(String msg) {
                                        if (!Utility.isEmpty(msg)) {
                                            if ("200".equals(msg)) {
                                                LogUtils.e(TAG, "成功");
                                                if (item.getIsAttention() == 1) {
                                                    item.setIsAttention(0);
                                                }
                                                if (item.getIsAttention() == 3) {
                                                    item.setIsAttention(2);
                                                }
                                                adapter.notifyItemChanged(position, item);
                                            } else {
                                                LogUtils.e(TAG, "失败" + msg);
                                                ToastUtils.showToast(mContext, msg);
                                            }
                                        } else {
                                            LogUtils.e(TAG, "失败");
                                        }
                                    }
                                });
                                break;
                        }
                        break;
                    case R.id.ll_comment:
                        // pageNum and isRefresh are set so that onResume reloads from page 1 on
                        // return. Request 12321 lets the detail screen send back changed counts,
                        // which onActivityResult writes into this item.
                        pageNum = 1;
                        isRefresh = true;
                        intent = new Intent(mContext, DiscoverThemeDetailActivity.class);
                        intent.putExtra("topicId", item.getTopicId());
                        intent.putExtra("topicData", item);
                        startActivityForResult(intent, 12321);
                        break;
                    case R.id.iv_banner:
                        // multipartType 1 opens the image viewer and 2 opens the video player with
                        // the URL. Any other type does nothing.
                        switch (item.getMultipartType()) {
                            case 1:
                                ArrayList<ImageInfo> list = new ArrayList();
                                // A URL with no comma, or an empty one, becomes a one-entry list.
                                // Otherwise it is split on commas, so "a.png,b.png" becomes two
                                // ImageInfo entries, and the viewer starts at index 0.
                                if (Utility.isEmpty(item.getUrl()) || !item.getUrl().contains(",")) {
                                    ImageInfo imageInfo = new ImageInfo();
                                    imageInfo.setImage_url(item.getUrl());
                                    list.add(imageInfo);
                                } else {
                                    String[] imgUrl = item.getUrl().split(",");
                                    for (int j = 0; j < imgUrl.length; j++) {
                                        ImageInfo imageInfo = new ImageInfo();
                                        imageInfo.setImage_url(imgUrl[j]);
                                        list.add(imageInfo);
                                    }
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
                    // Opens the list for the row's theme, passing both its id and its name.
                    case R.id.ll_topic:
                        intent = new Intent(mContext, DiscoverTopicItemActivity.class);
                        intent.putExtra("themeId", item.getThemeId());
                        intent.putExtra("themeName", item.getThemeName());
                        startActivity(intent);
                        break;
                    // Same path as the comment area: reload from page 1 on return and collect the
                    // detail result under 12321.
                    case R.id.tv_content:
                        pageNum = 1;
                        isRefresh = true;
                        intent = new Intent(mContext, DiscoverThemeDetailActivity.class);
                        intent.putExtra("topicId", item.getTopicId());
                        intent.putExtra("topicData", item);
                        startActivityForResult(intent, 12321);
                        break;
                    case R.id.bt_del:
                        // The topic id is sent as a string together with the logged-in user's id.
                        // The DiscoverUtils dialog handles the confirmation, and the callback
                        // receives the server status.
                        discoverUtils.showDeleteTopicDialog(item.getTopicId() + "", spUtils.getUserId(), new PublicCallBack.StringCallBack() {
                            @Override
                            public void callBack(String msg) {
                                if (!Utility.isEmpty(msg)) {
                                    if ("200".equals(msg)) {
                                        LogUtils.e(TAG, "删除成功");
                                        ToastUtils.showToast(mContext, "删除成功");
                                        // After removing the row, the header's topic count is
                                        // lowered by one.
                                        adapter.remove(position);
                                        adapter.notifyDataSetChanged();
                                        try {
                                            // The count never goes below zero: 3 becomes 2, and 0
                                            // stays 0. All four topic-count views are rewritten
                                            // through UtilsTools.topicAwesome.
                                            int topicNum = personalInfo.getTopicNum();
                                            if (topicNum > 0) {
                                                topicNum -= 1;
                                            }
                                            personalInfo.setTopicNum(topicNum);
                                            tv_huati.setText(UtilsTools.topicAwesome(personalInfo.getTopicNum()));
                                            tv_huati2.setText(UtilsTools.topicAwesome(personalInfo.getTopicNum()));
                                            tv_huati_p.setText(UtilsTools.topicAwesome(personalInfo.getTopicNum()));
                                            tv_huati2_p.setText(UtilsTools.topicAwesome(personalInfo.getTopicNum()));
                                        } catch (NumberFormatException e) {
                                            e.printStackTrace();
                                        }
                                    } else {
                                        LogUtils.e(TAG, "删除失败" + msg);
                                        ToastUtils.showToast(mContext, msg);
                                    }
                                } else {
                                    LogUtils.e(TAG, "失败");
                                }
                            }
                        });
                        break;
                    case R.id.ll_forward:
                        // A new popup is built for each forward tap. Its callback raises
                        // transmitNum by one only when a share happened, and redraws the row at
                        // the index captured at tap time.
                        mPopwindow = new TopicSharePopWindow(mContext);
                        mPopwindow.setData(item);
                        mPopwindow.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                        mPopwindow.setCallBack(new TopicSharePopWindow.ShareCallBack() {
                            @Override
                            public void callBack(boolean isShare) {
                                if (isShare) {
                                    int transmitNum = item.getTransmitNum();
                                    item.setTransmitNum(transmitNum + 1);
                                    adapter.notifyItemChanged(itemPosition, item);
                                }
                            }
                        });
                        break;
                    case R.id.bt_praise:
                    case R.id.ll_praise:
                        // On the user's own topic this does not toggle anything. It opens the list
                        // of people who liked it, with type 0.
                        if (spUtils.getUserId().equals(item.getUserId())) {
                            intent = new Intent(mContext, MyPraiseAndCollectionActivity.class);
                            intent.putExtra("type", 0);
                            intent.putExtra("topicId", item.getTopicId());
                            startActivity(intent);
                            return;
                        }
                        // isFabulous 0 sends a like; any other value sends an unlike. The count
                        // and the flag change only after a "200" reply.
                        if (item.getIsFabulous() == 0) {
                            discoverUtils.like(item.getTopicId(), new PublicCallBack.StringCallBack() {
                                @Override
                                public void callBack(String msg) {
                                    if (!Utility.isEmpty(msg)) {
                                        if ("200".equals(msg)) {
                                            LogUtils.e(TAG, "点赞成功");
                                            item.setFabulousNum(item.getFabulousNum() + 1);
                                            item.setIsFabulous(1);
                                            adapter.notifyItemChanged(position, item);
                                        } else {
                                            LogUtils.e(TAG, "点赞失败" + msg);
                                            ToastUtils.showToast(mContext, msg);
                                        }
                                    } else {
                                        LogUtils.e(TAG, "点赞失败");
                                    }
                                }
                            });
                        } else {
                            discoverUtils.cancelLike(item.getTopicId(), new PublicCallBack.StringCallBack() {
                                @Override
                                public void callBack(String msg) {
                                    if (!Utility.isEmpty(msg)) {
                                        if ("200".equals(msg)) {
                                            LogUtils.e(TAG, "取消点赞成功");
                                            item.setIsFabulous(0);
                                            item.setFabulousNum(item.getFabulousNum() - 1);
                                            adapter.notifyItemChanged(position, item);
                                        } else {
                                            LogUtils.e(TAG, "取消点赞失败" + msg);
                                            ToastUtils.showToast(mContext, msg);
                                        }
                                    } else {
                                        LogUtils.e(TAG, "取消点赞失败");
                                    }
                                }
                            });
                        }
                        break;
                    case R.id.bt_collection:
                    case R.id.ll_collection:
                        // On the user's own topic this opens the collectors list, with type 1,
                        // instead of toggling.
                        if (spUtils.getUserId().equals(item.getUserId())) {
                            intent = new Intent(mContext, MyPraiseAndCollectionActivity.class);
                            intent.putExtra("type", 1);
                            intent.putExtra("topicId", item.getTopicId());
                            startActivity(intent);
                            return;
                        }
                        // The hint view is looked up from the row now, before the request, and the
                        // callbacks use that same view later.
                        MultifunctionButton bt_collection_hint = (MultifunctionButton) adapter.getViewByPosition(recylerView, position, R.id.bt_collection_hint);
                        // isEnshrine 0 sends a collect request; any other value asks through a
                        // dialog to cancel the collection.
                        if (item.getIsEnshrine() == 0) {
                            discoverUtils.collection(item.getTopicId(), new PublicCallBack.StringCallBack() {
                                @Override
                                public void callBack(String msg) {
                                    if (!Utility.isEmpty(msg)) {
                                        if ("200".equals(msg)) {
                                            LogUtils.e(TAG, "收藏成功");
                                            item.setEnshrineNum(item.getEnshrineNum() + 1);
                                            item.setIsEnshrine(1);
                                            bt_collection_hint.setVisibility(View.VISIBLE);
                                            // After a successful collect, the hint stays visible
                                            // for 1000 ms and is then hidden again.
                                            new Handler().postDelayed(
                                                    new Runnable() {
                                                        public void run() {
                                                            bt_collection_hint.setVisibility(View.GONE);
                                                        }
                                                    }, 1000);
                                            adapter.notifyItemChanged(position, item);
                                        } else {
                                            LogUtils.e(TAG, "收藏失败" + msg);
                                            ToastUtils.showToast(mContext, msg);
                                        }
                                    } else {
                                        LogUtils.e(TAG, "收藏失败");
                                    }
                                }
                            });
                        } else {
                            // A successful cancel hides the hint at once and lowers enshrineNum by
                            // one.
                            discoverUtils.showCancelCollectionDialog(item.getTopicId(), new PublicCallBack.StringCallBack() {
                                @Override
                                public void callBack(String msg) {
                                    if (!Utility.isEmpty(msg)) {
                                        if ("200".equals(msg)) {
                                            LogUtils.e(TAG, "取消收藏成功");
                                            bt_collection_hint.setVisibility(View.GONE);
                                            item.setIsEnshrine(0);
                                            item.setEnshrineNum(item.getEnshrineNum() - 1);
                                            adapter.notifyItemChanged(position, item);
                                        } else {
                                            LogUtils.e(TAG, "取消收藏失败" + msg);
                                            ToastUtils.showToast(mContext, msg);
                                        }
                                    } else {
                                        LogUtils.e(TAG, "取消收藏失败");
                                    }
                                }
                            });
                        }
                        break;
                }
            }
        });
        // Attached last, after the adapter and its listeners are set up.
        recylerView.setAdapter(adapter);
        initFinish = true;
    }

    //赋值顶部
    PersonalInfo personalInfo;
    /**
     * Copied from the profile reply. A value of 1 selects ll_hdsj, the rl_pxt rows and the
     * platform_head_icon default; any other value selects the reward rows and the rl_xt rows.
     */
    int userType = 0;
    private void setTopUI(PersonalInfo personalInfo) {
        // The field is stored before the null check, so a null reply also clears any earlier
        // profile.
        this.personalInfo = personalInfo;
        if (personalInfo == null) {
            return;
        }
        tv_line.setVisibility(View.VISIBLE);
        userType = personalInfo.getUserType();
        int placeholder;
        int error;
        // The two layouts are exclusive: userType 1 shows the activity row and rl_pxt1, and every
        // other value shows both reward rows and rl_xt1. Both pinned copies start hidden, and the
        // scroll listener shows them later.
        if (userType == 1) {
            ll_hdsj.setVisibility(View.VISIBLE);
            ll_brsw.setVisibility(View.GONE);
            ll_wsbr.setVisibility(View.GONE);
            rl_xt1.setVisibility(View.GONE);
            rl_xt2.setVisibility(View.GONE);
            rl_pxt1.setVisibility(View.VISIBLE);
            rl_pxt2.setVisibility(View.GONE);
            placeholder = R.mipmap.platform_head_icon;
            error = R.mipmap.platform_head_icon;
            // With an empty nick, userType 1 shows "平台助手" and other users show an empty name.
            tv_name.setText(Utility.isEmpty(personalInfo.getNick()) ? "平台助手" : personalInfo.getNick());
        } else {
            ll_hdsj.setVisibility(View.GONE);
            ll_brsw.setVisibility(View.VISIBLE);
            ll_wsbr.setVisibility(View.VISIBLE);
            rl_xt1.setVisibility(View.VISIBLE);
            rl_xt2.setVisibility(View.GONE);
            rl_pxt1.setVisibility(View.GONE);
            rl_pxt2.setVisibility(View.GONE);
            placeholder = R.mipmap.icon_head;
            error = R.mipmap.icon_head;
            tv_name.setText(Utility.isEmpty(personalInfo.getNick()) ? "" : personalInfo.getNick());
        }
        // A non-empty avatar URL is loaded with Glide, circle-cropped and with full disk caching.
        // An empty one shows the default icon for the user type.
        String headPortrait=personalInfo.getHeadPortrait();
        if(!Utility.isEmpty(headPortrait)){
            RequestOptions requestOptions = new RequestOptions().placeholder(R.color.color_f6).error(error);
            requestOptions = RequestOptions.bitmapTransform(new CircleCrop()).diskCacheStrategy(DiskCacheStrategy.ALL);
            Glide.with(mContext).load(headPortrait).apply(requestOptions).into(iv_header);
        }else{
            iv_header.setImageResource(placeholder);
        }
        // A non-empty background URL is loaded with personal_bg as the error image. An empty one
        // shows personal_bg directly.
        bgimg = personalInfo.getBackgroundPicture();
        if (!Utility.isEmpty(bgimg)) {
            RequestOptions requestOptions = new RequestOptions().placeholder(R.color.color_f6).error(R.mipmap.personal_bg).diskCacheStrategy(DiskCacheStrategy.ALL);
            Glide.with(mContext).load(bgimg).apply(requestOptions).into(backdrop);
        } else {
            backdrop.setImageResource(R.mipmap.personal_bg);
        }
        tv_name.setText(Utility.isEmpty(personalInfo.getNick()) ? "" : personalInfo.getNick());
        // All counts are formatted through UtilsTools.topicAwesome before display.
        tv_guanzhu.setText(UtilsTools.topicAwesome(personalInfo.getAttentionNum()));
        tv_guanzhu2.setText(UtilsTools.topicAwesome(personalInfo.getAttentionNum()));
        tv_fensi.setText(UtilsTools.topicAwesome(personalInfo.getFansNum()));
        tv_fensi2.setText(UtilsTools.topicAwesome(personalInfo.getFansNum()));
        tv_beizan.setText(UtilsTools.topicAwesome(personalInfo.getFabulousNum()));
        tv_beizan2.setText(UtilsTools.topicAwesome(personalInfo.getFabulousNum()));
        tv_huati.setText(UtilsTools.topicAwesome(personalInfo.getTopicNum()));
        tv_huati2.setText(UtilsTools.topicAwesome(personalInfo.getTopicNum()));
        // The local names are crossed: getBeReward ends up in tv_brsw and tv_hdsj, and getReward
        // ends up in tv_wsbr. Both values go through BigDecimalUtils.interceptSix.
        String rewardRestore = personalInfo.getBeReward();
        String beiReward = personalInfo.getReward();
        String beReward = BigDecimalUtils.interceptSix(rewardRestore);
        String reward = BigDecimalUtils.interceptSix(beiReward);
        tv_brsw.setText(beReward);
        tv_wsbr.setText(reward);
        tv_hdsj.setText(beReward);
        tv_fensi_p.setText(UtilsTools.topicAwesome(personalInfo.getFansNum()));
        tv_fensi2_p.setText(UtilsTools.topicAwesome(personalInfo.getFansNum()));
        tv_beizan_p.setText(UtilsTools.topicAwesome(personalInfo.getFabulousNum()));
        tv_beizan2_p.setText(UtilsTools.topicAwesome(personalInfo.getFabulousNum()));
        tv_huati_p.setText(UtilsTools.topicAwesome(personalInfo.getTopicNum()));
        tv_huati2_p.setText(UtilsTools.topicAwesome(personalInfo.getTopicNum()));
        // Status 0 ("关注") and 2 ("回粉") get red text and a red stroke. Status 1 ("已关注") and 3
        // ("已互关") get grey text and a grey stroke. Any other status leaves the buttons as they
        // are.
        switch (personalInfo.getAttentionStatus()) {
            case 0:
                LogUtils.e(TAG, "关注----关注");
                bt_follow.setText("关注");
                bt_follow2.setText("关注");
                bt_follow.setTextColor(0xffea4149);
                bt_follow2.setTextColor(0xffea4149);
                bt_follow.setStrokeColor(0xffea4149);
                bt_follow2.setStrokeColor(0xffea4149);
                bt_follow_p.setText("关注");
                bt_follow2_p.setText("关注");
                bt_follow_p.setTextColor(0xffea4149);
                bt_follow2_p.setTextColor(0xffea4149);
                bt_follow_p.setStrokeColor(0xffea4149);
                bt_follow2_p.setStrokeColor(0xffea4149);
                break;
            case 1:
                LogUtils.e(TAG, "已关注---取消关注");
                bt_follow.setText("已关注");
                bt_follow2.setText("已关注");
                bt_follow.setTextColor(0xff666666);
                bt_follow2.setTextColor(0xff666666);
                bt_follow.setStrokeColor(0xff999999);
                bt_follow2.setStrokeColor(0xff999999);
                bt_follow_p.setText("已关注");
                bt_follow2_p.setText("已关注");
                bt_follow_p.setTextColor(0xff666666);
                bt_follow2_p.setTextColor(0xff666666);
                bt_follow_p.setStrokeColor(0xff999999);
                bt_follow2_p.setStrokeColor(0xff999999);
                break;
            case 2:
                LogUtils.e(TAG, "回粉----关注");
                bt_follow.setText("回粉");
                bt_follow2.setText("回粉");
                bt_follow.setTextColor(0xffea4149);
                bt_follow2.setTextColor(0xffea4149);
                bt_follow.setStrokeColor(0xffea4149);
                bt_follow2.setStrokeColor(0xffea4149);
                bt_follow_p.setText("回粉");
                bt_follow2_p.setText("回粉");
                bt_follow_p.setTextColor(0xffea4149);
                bt_follow2_p.setTextColor(0xffea4149);
                bt_follow_p.setStrokeColor(0xffea4149);
                bt_follow2_p.setStrokeColor(0xffea4149);
                break;
            case 3:
                LogUtils.e(TAG, "已互关---取消关注");
                bt_follow.setText("已互关");
                bt_follow2.setText("已互关");
                bt_follow.setTextColor(0xff666666);
                bt_follow2.setTextColor(0xff666666);
                bt_follow.setStrokeColor(0xff999999);
                bt_follow2.setStrokeColor(0xff999999);
                bt_follow_p.setText("已互关");
                bt_follow2_p.setText("已互关");
                bt_follow_p.setTextColor(0xff666666);
                bt_follow2_p.setTextColor(0xff666666);
                bt_follow_p.setStrokeColor(0xff999999);
                bt_follow2_p.setStrokeColor(0xff999999);
                break;
        }
        // Only the text differs between the two shield states; the stroke colour is the same in
        // both.
        if (personalInfo.getIsShield() == 0) {
            bt_shield.setText("屏蔽此人话题");
            bt_shield2.setText("屏蔽此人话题");
            bt_shield.setStrokeColor(0xff999999);
            bt_shield2.setStrokeColor(0xff999999);
        } else {
            bt_shield.setText("取消屏蔽此人话题");
            bt_shield2.setText("取消屏蔽此人话题");
            bt_shield.setStrokeColor(0xff999999);
            bt_shield2.setStrokeColor(0xff999999);
        }
    }

    /**
     * Replaced on every forward tap in the row handler.
     */
    private TopicSharePopWindow mPopwindow;
    /**
     * ButterKnife sends clicks on all the listed ids here. An id with no matching case falls
     * through the switch and does nothing.
     */
    @OnClick({R.id.tv_theme, R.id.ll_back, R.id.ll_guanzhu, R.id.ll_guanzhu2, R.id.ll_fensi, R.id.ll_fensi_p, R.id.ll_beizan,
            R.id.ll_beizan_p, 2131296896, 2131297134, 2131297192, 2131297205, 2131297206, 2131297207, 2131297208, 2131297332,
            2131298738, R.id.ll_fensi2, R.id.ll_fensi2_p, R.id.ll_beizan2, R.id.ll_beizan2_p,
            R.id.tv_try_again, R.id.bt_shield, R.id.bt_shield2, R.id.bt_follow_p, R.id.bt_follow2_p, R.id.bt_follow, R.id.bt_follow2,
            R.id.backdrop})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backdrop:
                // Only the owner can change the background. The storage request starts a chain
                // that continues in permissinSucceed.
                if (userId.equals(spUtils.getUserId())) {
                    requestPermission(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, WRITE_EXTERNAL_STORAGE);
                }
                break;
            case R.id.ll_back:
                finish();
                break;
            case R.id.ll_guanzhu:
            case R.id.ll_guanzhu2:
                // Each list screen receives the shown profile's userId, not the logged-in user's.
                intent = new Intent(mContext, MyFollowActivity.class);
                intent.putExtra("userId", userId);
                startActivity(intent);
                break;
            case R.id.ll_fensi:
            case R.id.ll_fensi_p:
            case R.id.ll_fensi2:
            case R.id.ll_fensi2_p:
                intent = new Intent(mContext, MyFansActivity.class);
                intent.putExtra("type", 0);
                intent.putExtra("userId", userId);
                startActivity(intent);
                break;
            case R.id.ll_beizan:
            case R.id.ll_beizan_p:
            case R.id.ll_beizan2:
            case R.id.ll_beizan2_p:
                intent = new Intent(mContext, MyPraiseActivity.class);
                intent.putExtra("userId", userId);
                startActivity(intent);
                break;
            case R.id.tv_theme:
                // Opens theme selection under request 10001. The ids it returns become the
                // themeIds filter in onActivityResult.
                intent = new Intent(mContext, ChooseThemeActivity.class);
                intent.putExtra("type", 1);
                intent.putExtra("userId", userId);
                startActivityForResult(intent, 10001);
                break;
            case R.id.tv_try_again:
                // Retry reloads the list from the first page. The profile header is not requested
                // again.
                pageNum = 1;
                getData();
                break;
            case R.id.bt_follow:
            case R.id.bt_follow2:
            case R.id.bt_follow_p:
            case R.id.bt_follow2_p:
                // Following oneself is refused. Nothing is sent until the profile reply has
                // arrived, because the current status is read from personalInfo.
                if (spUtils.getUserId().equals(userId)) {
                    ToastUtils.showToast(mContext, "不能关注自己");
                    return;
                }
                if (personalInfo == null) {
                    return;
                }
                // Same fall-through as the row handler: 0 and 2 follow, 1 and 3 unfollow. The
                // status is read again inside the callback, when the server replies.
                switch (personalInfo.getAttentionStatus()) {
                    case 0:
                        LogUtils.e(TAG, "关注----关注");
                    case 2:
                        LogUtils.e(TAG, "回粉----关注");
                        discoverUtils.follow(userId, new PublicCallBack.StringCallBack() {
                            @Override
                            public void callBack(String msg) {
                                if (!Utility.isEmpty(msg)) {
                                    if ("200".equals(msg)) {
                                        LogUtils.e(TAG, "成功");
                                        if (personalInfo.getAttentionStatus() == 0) {
                                            personalInfo.setAttentionStatus(1);
                                            bt_follow.setText("已关注");
                                            bt_follow2.setText("已关注");
                                            bt_follow_p.setText("已关注");
                                            bt_follow2_p.setText("已关注");
                                        }
                                        if (personalInfo.getAttentionStatus() == 2) {
                                            personalInfo.setAttentionStatus(3);
                                            bt_follow.setText("已互关");
                                            bt_follow2.setText("已互关");
                                            bt_follow_p.setText("已互关");
                                            bt_follow2_p.setText("已互关");
                                        }
                                        bt_follow.setTextColor(0xff666666);
                                        bt_follow2.setTextColor(0xff666666);
                                        bt_follow.setStrokeColor(0xff999999);
                                        bt_follow2.setStrokeColor(0xff999999);
                                        bt_follow_p.setTextColor(0xff666666);
                                        bt_follow2_p.setTextColor(0xff666666);
                                        bt_follow_p.setStrokeColor(0xff999999);
                                        bt_follow2_p.setStrokeColor(0xff999999);
                                        // The fan count goes up by one on a successful follow. It
                                        // is written as a plain integer, not through
                                        // UtilsTools.topicAwesome, in all four fan views.
                                        personalInfo.setFansNum(personalInfo.getFansNum() + 1);
                                        tv_fensi.setText("" + personalInfo.getFansNum());
                                        tv_fensi2.setText("" + personalInfo.getFansNum());
                                        tv_fensi_p.setText("" + personalInfo.getFansNum());
                                        tv_fensi2_p.setText("" + personalInfo.getFansNum());
                                    } else {
                                        LogUtils.e(TAG, "失败" + msg);
                                        ToastUtils.showToast(mContext, msg);
                                    }
                                } else {
                                    LogUtils.e(TAG, "失败");
                                }
                            }
                        });
                        break;
                    case 1:
                        LogUtils.e(TAG, "已关注---取消关注");
                    case 3:
                        LogUtils.e(TAG, "已互关---取消关注");
                        discoverUtils.showUnFollowDialog(userId, new PublicCallBack.StringCallBack() {
                            @Override
                            public void callBack(String msg) {
                                if (!Utility.isEmpty(msg)) {
                                    if ("200".equals(msg)) {
                                        if (personalInfo.getAttentionStatus() == 1) {
                                            personalInfo.setAttentionStatus(0);
                                            bt_follow.setText("关注");
                                            bt_follow2.setText("关注");
                                            bt_follow_p.setText("关注");
                                            bt_follow2_p.setText("关注");
                                        }
                                        if (personalInfo.getAttentionStatus() == 3) {
                                            personalInfo.setAttentionStatus(2);
                                            bt_follow.setText("回粉");
                                            bt_follow2.setText("回粉");
                                            bt_follow_p.setText("回粉");
                                            bt_follow2_p.setText("回粉");
                                        }
                                        bt_follow.setTextColor(0xffea4149);
                                        bt_follow2.setTextColor(0xffea4149);
                                        bt_follow.setStrokeColor(0xffea4149);
                                        bt_follow2.setStrokeColor(0xffea4149);
                                        bt_follow_p.setTextColor(0xffea4149);
                                        bt_follow2_p.setTextColor(0xffea4149);
                                        bt_follow_p.setStrokeColor(0xffea4149);
                                        bt_follow2_p.setStrokeColor(0xffea4149);
                                        // The fan count goes down by one on a successful unfollow,
                                        // also written as a plain integer.
                                        personalInfo.setFansNum(personalInfo.getFansNum() - 1);
                                        tv_fensi.setText("" + personalInfo.getFansNum());
                                        tv_fensi2.setText("" + personalInfo.getFansNum());
                                        tv_fensi_p.setText("" + personalInfo.getFansNum());
                                        tv_fensi2_p.setText("" + personalInfo.getFansNum());
                                    } else {
                                        LogUtils.e(TAG, "失败" + msg);
                                        ToastUtils.showToast(mContext, msg);
                                    }
                                } else {
                                    LogUtils.e(TAG, "失败");
                                }
                            }
                        });
                        break;
                }
                break;
            case R.id.bt_shield:
            case R.id.bt_shield2:
                if (personalInfo == null) {
                    return;
                }
                // isShield 0 sends a shield request; any other value sends a cancel request.
                // personalInfo and both buttons change only after a "200" reply.
                if (personalInfo.getIsShield() == 0) {
                    discoverUtils.shieldTopic(userId, new PublicCallBack.StringCallBack() {
                        @Override
                        public void callBack(String msg) {
                            if (!Utility.isEmpty(msg)) {
                                if ("200".equals(msg)) {
                                    LogUtils.e(TAG, "屏蔽话题成功");
                                    personalInfo.setIsShield(1);
                                    bt_shield.setText("取消屏蔽此人话题");
                                    bt_shield2.setText("取消屏蔽此人话题");
                                    bt_shield.setStrokeColor(0xff999999);
                                    bt_shield2.setStrokeColor(0xff999999);
                                    ToastUtils.showToast(mContext, "屏蔽话题成功");
                                } else {
                                    LogUtils.e(TAG, "屏蔽话题失败" + msg);
                                    ToastUtils.showToast(mContext, msg);
                                }
                            } else {
                                LogUtils.e(TAG, "屏蔽话题失败");
                            }
                        }
                    });
                } else {
                    discoverUtils.cancleShieldTopic(userId, new PublicCallBack.StringCallBack() {
                        @Override
                        public void callBack(String msg) {
                            if (!Utility.isEmpty(msg)) {
                                if ("200".equals(msg)) {
                                    LogUtils.e(TAG, "取消屏蔽话题成功");
                                    personalInfo.setIsShield(0);
                                    bt_shield.setText("屏蔽此人话题");
                                    bt_shield2.setText("屏蔽此人话题");
                                    bt_shield.setStrokeColor(0xff999999);
                                    bt_shield2.setStrokeColor(0xff999999);
                                } else {
                                    LogUtils.e(TAG, "取消屏蔽话题失败" + msg);
                                    ToastUtils.showToast(mContext, msg);
                                }
                            } else {
                                LogUtils.e(TAG, "取消屏蔽话题失败");
                            }
                        }
                    });
                }
                break;
        }
    }

    //获取用数据
    private void getPersonalInfo() {
        try {
            // Asks for the shown user's profile, with the logged-in user's id as loginUserId. If
            // building the params throws, nothing is sent and the header stays empty.
            JSONObject params = okHttpUtils.getJsonParams();
            params.put("userId", userId);
            params.put("loginUserId", spUtils.getUserId());
            okHttpUtils.postJsonRichText(HttpApi.QUERY_MEDIA_PERSONALINFO, params, HttpApi.QUERY_MEDIA_PERSONALINFO_ID, this, mContext);
        } catch (Exception e) {
        }
    }

    //获取帖子列表
    private void getData() {
        // Sends one page of the shown user's topics, filtered by the current themeIds. pageNum and
        // limit are sent as strings.
        showProgress();
        try {
            JSONObject params = okHttpUtils.getJsonParams();
            params.put("userId", userId);
            params.put("loginUserId", spUtils.getUserId());
            params.put("themeIds", themeId);
            params.put("pageNum", pageNum + "");
            params.put("pageSize", limit + "");
            okHttpUtils.postJsonRichText(HttpApi.QUERY_MEDIA_TOPIC_LIST, params, HttpApi.QUERY_MEDIA_TOPIC_LIST_ID, this, mContext);
        } catch (Exception e) {
        }
    }

    @Override
    public void onRefresh() {
        // A pull-down resets to page 1 and requests both the profile and the first page again.
        swipeToLoadLayout.setLoadMoreEnabled(true);
        pageNum = 1;
        getPersonalInfo();
        getData();
    }

    @Override
    public void onLoadMore() {
        // pageNum is raised before the request, so the reply is treated as an appended page in
        // onSucceed.
        pageNum++;
        getData();
    }

    /**
     * Both are set by every row tap. onActivityResult reads them to patch and redraw the row after
     * topic detail closes.
     */
    int itemPosition;
    DiscoverTopicBean item = null;
    @Override
    public void onSucceed(JSONObject result, int what, CommonalityModel commonalityModel) throws JSONException {
        hideProgress();
        // Nothing is processed without a result, a model and a non-empty status code. The spinners
        // at the end are still stopped in that case.
        if (result != null && commonalityModel != null && !Utility.isEmpty(commonalityModel.getStatusCode())) {
            if ("200".equals(commonalityModel.getStatusCode())) {
                switch (what) {
                    // The profile reply goes to setTopUI, which also accepts null.
                    case HttpApi.QUERY_MEDIA_PERSONALINFO_ID:
                        PersonalInfo info = JsonParse.getPersonalInfo(result);
                        setTopUI(info);
                        break;
                    case HttpApi.QUERY_MEDIA_TOPIC_LIST_ID:
                        List<DiscoverTopicBean> discoverTopic = JsonParse.getDiscoverTopic(result);
                        if (discoverTopic != null && discoverTopic.size() > 0) {
                            ll_no_data.setVisibility(View.GONE);
                            ll_no_internet.setVisibility(View.GONE);
                            ll_data.setVisibility(View.VISIBLE);
                            // Page 1 replaces the list and later pages append to it. Example: page
                            // 1 with 10 items gives 10 rows, then page 2 with 4 items gives 14.
                            if (pageNum == 1) {
                                listdata.clear();
                            }
                            listdata.addAll(discoverTopic);
                            adapter.notifyDataSetChanged();
                        } else {
                            // An empty first page shows the no-data view. An empty later page
                            // keeps the rows already loaded and shows a toast.
                            if (pageNum == 1) {
                                ll_no_data.setVisibility(View.VISIBLE);
                                ll_no_internet.setVisibility(View.GONE);
                                ll_data.setVisibility(View.GONE);
                            } else {
                                ToastUtils.showToast(mContext, "没有更多了");
                            }
                        }
                        break;
                    // Loads bgimg, which saveUserInfo set before sending, at screen width by 245
                    // dp with a center crop.
                    case HttpApi.CHANGE_BACKGROUND_PICTURE_ID:
                        int placeholderBg = R.color.color_f6;
                        int errorBg = R.color.color_f6;
                        Picasso.with(mContext).load(bgimg).config(Bitmap.Config.ARGB_8888).resize(DensityUtil.getScreenWidth(mContext), StringUtils.dip2px(mContext, 245f)).placeholder(placeholderBg).error(errorBg).centerCrop().into(backdrop);
                        ToastUtils.showToast(mContext, "修改背景图片成功");
                        break;
                }
            } else {
                // A status other than "200" shows the server's error text. Only the topic list
                // also switches to the no-data view.
                ToastUtils.showToast(mContext, "" + commonalityModel.getErrorDesc());
                if (what == HttpApi.QUERY_MEDIA_TOPIC_LIST_ID) {
                    ll_no_data.setVisibility(View.VISIBLE);
                    ll_no_internet.setVisibility(View.GONE);
                    ll_data.setVisibility(View.GONE);
                }
            }
        }
        // Both swipe spinners are stopped after every reply, whatever request it was for.
        swipeToLoadLayout.setRefreshing(false);
        swipeToLoadLayout.setLoadingMore(false);
    }

    @Override
    public void onFail(int what) {
        hideProgress();
        // The failed request's id is ignored, so a failed profile request or a failed background
        // request also shows the no-network view in place of the list.
        ll_no_internet.setVisibility(View.VISIBLE);
        ll_data.setVisibility(View.GONE);
        ll_no_data.setVisibility(View.GONE);
        swipeToLoadLayout.setRefreshing(false);
        swipeToLoadLayout.setLoadingMore(false);
    }

    @Override
    public void onError(int what, Exception e) {
        hideProgress();
        ll_no_internet.setVisibility(View.VISIBLE);
        ll_data.setVisibility(View.GONE);
        ll_no_data.setVisibility(View.GONE);
        swipeToLoadLayout.setRefreshing(false);
        swipeToLoadLayout.setLoadingMore(false);
    }

    @Override
    public void permissinSucceed(int requestCode) {
        super.permissinSucceed(requestCode);
        // Storage granted under 10000 leads to the camera request. Camera granted under 1 opens
        // the picker.
        if (WRITE_EXTERNAL_STORAGE == requestCode) {
            requestPermission(new String[]{Manifest.permission.CAMERA}, REGISTER_SYS_CAMERA);
        }
        if (REGISTER_SYS_CAMERA == requestCode) {
            showSelectDialog();
        }
    }

    private void showSelectDialog() {
        LayoutInflater inflater = LayoutInflater.from(this);
        // Built once, on the first call. The listeners created here close over mDialog, which is
        // reused afterwards.
        if (mAvatarView == null) {
            mAvatarView = inflater.inflate(R.layout.choose_avatar, (ViewGroup) findViewById(R.id.dialog));
            mDialog = new Dialog(this, R.style.CustomDialog1);
            mDialog.setContentView(mAvatarView);
            TextView cam = (TextView) mAvatarView.findViewById(R.id.choose_cam);
            TextView album = (TextView) mAvatarView.findViewById(R.id.choose_album);
            TextView cancel = (TextView) mAvatarView.findViewById(R.id.choose_cancel);
            cam.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mDialog.dismiss();
                    CropImageUtils.getInstance().takePhoto(mContext);
                }
            });
            album.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mDialog.dismiss();
                    CropImageUtils.getInstance().openAlbum(mContext);
                }
            });
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mDialog.dismiss();
                }
            });
        }
        // Stretches the dialog to the full display width each time before it is shown.
        Display display = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = mDialog.getWindow().getAttributes();
        lp.width = display.getWidth();
        mDialog.getWindow().setAttributes(lp);
        mDialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are handled. A cancelled detail screen, theme choice or picker
        // changes nothing.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 12321 && data != null) {
                // -1 means the detail screen did not send that value, and such fields keep their
                // current value on the item.
                int transmitNum = data.getIntExtra("transmitNum", -1);
                int commentNum = data.getIntExtra("commentNum", -1);
                int enshrineNum = data.getIntExtra("enshrineNum", -1);
                int isEnshrine = data.getIntExtra("isEnshrine", -1);
                int fabulousNum = data.getIntExtra("fabulousNum", -1);
                int isFabulous = data.getIntExtra("isFabulous", -1);
                int isAttention = data.getIntExtra("isAttention", -1);
                // item is null until the first row tap; without it there is no row to patch.
                if (item == null) {
                    return;
                }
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
                // A changed follow state can change the fan count, so the profile is requested
                // again to refresh the header.
                if (isAttention != -1) {
                    item.setIsAttention(isAttention);
                    getPersonalInfo();
                }
                adapter.notifyItemChanged(itemPosition, item);
            }
            // A theme choice rebuilds the filter and reloads from page 1.
            if (requestCode == 10001) { //选择话题返回
                if (data != null) {
                    ArrayList<CharSequence> ids = new ArrayList<CharSequence>();
                    if (Build.VERSION.SDK_INT >= 8) {
                        ids = data.getCharSequenceArrayListExtra("ids");
                    }
                    // The filter is rebuilt from scratch. A null or empty ids list leaves it
                    // empty, and ids ["3","7"] give a JSONArray of "3" and "7".
                    themeId = new JSONArray();
                    if (ids != null && ids.size() > 0) {
                        for (int k = 0; k < ids.size(); k++) {
                            themeId.put(ids.get(k));
                        }
                    }
                    pageNum = 1;
                    getData();
                }
            } else {
                // Every RESULT_OK code except 10001 reaches CropImageUtils, including 12321. A
                // photo taken or picked is sent to cropping with the fixed arguments shown, and a
                // crop result is uploaded.
                CropImageUtils.getInstance().onActivityResult(this, requestCode, resultCode, data, new CropImageUtils.OnResultListener() {
                    @Override
                    public void takePhotoFinish(String string) {
                        CropImageUtils.getInstance().cropPicture(mContext, string, 375, 245, 14, 9);
                    }

                    @Override
                    public void selectPictureFinish(String string) {
                        CropImageUtils.getInstance().cropPicture(mContext, string, 375, 245, 14, 9);
                    }

                    @Override
                    public void cropPictureFinish(String string) {
                        LogUtils.e("应用日志信息", "path====" + string);
                        // The upload file name is the current time in milliseconds plus ".png".
                        // onSucceedUrl or onFailUrl receives the outcome.
                        OSSUpLoadImage.initOSS();
                        OSSUpLoadImage.upLoadImage("example-bucket", System.currentTimeMillis() + ".png", string, PersonalDetailsActivity.this);
                    }
                });
            }
        }
    }

    //上传oss回调
    @Override
    public void onSucceedUrl(String fileUrl) {
        LogUtils.e("imageName===" + fileUrl);
        // Passes the uploaded file's URL on to the request that saves it as the background.
        saveUserInfo(fileUrl);
    }

    @Override
    public void onFailUrl(String fileUrl) {
        ToastUtils.showToast(mContext, "修改背景图片失败");
    }

    //修改背景壁纸
    private void saveUserInfo(String fileUrl) {
        try {
            // bgimg is set before the request so that the CHANGE_BACKGROUND_PICTURE_ID reply in
            // onSucceed loads this new URL. The change is saved for the logged-in user's id.
            bgimg = fileUrl;
            JSONObject params = okHttpUtils.getJsonParams();
            params.put("userId", spUtils.getUserId());
            params.put("backgroundPicture", fileUrl);
            okHttpUtils.postJson(HttpApi.CHANGE_BACKGROUND_PICTURE, params, HttpApi.CHANGE_BACKGROUND_PICTURE_ID, this, this);
        } catch (Exception e) {
        }
    }


}

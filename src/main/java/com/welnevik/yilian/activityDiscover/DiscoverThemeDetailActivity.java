/*
 * Shows one discovery topic in detail and lets the user like it, collect it, follow its author,
 * share it, reward the author, and comment on it or reply to its comments. Each onResume fetches
 * the topic detail first; a successful detail response fills the header and recommendation row,
 * then requests page one of the comments, and load-more requests further pages into the same list.
 * Every network answer comes back through onSucceed, onFail or onError, routed by request id. The
 * reply target fields are shared state: initDiscussParams, the input tap and discussReply set
 * them, and releaseDiscuss sends them. Counters changed here are kept apart from their -1 defaults
 * and returned to the caller through setResult when the user leaves with back.
 */
package com.welnevik.yilian.activityDiscover;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.welnevik.yilian.Interface.NetWorkListener;
import com.welnevik.yilian.R;
import com.welnevik.yilian.activity.BrowserActivity;
import com.welnevik.yilian.activity.PlusImageActivity;
import com.welnevik.yilian.activityDiagnosis.DoctorHomePageActivity;
import com.welnevik.yilian.adapter.DiscoverTopicDetailDiscussAdapter;
import com.welnevik.yilian.adapter.DiscoverTopicRecommendAdapter;
import com.welnevik.yilian.adapter.ViewPagerAdapter;
import com.welnevik.yilian.base.BaseActivity;
import com.welnevik.yilian.bean.CommonalityModel;
import com.welnevik.yilian.bean.DiscoverDiscussBean;
import com.welnevik.yilian.bean.DiscoverTopicBean;
import com.welnevik.yilian.bean.DiscoverTopicDetailBean;
import com.welnevik.yilian.bean.DoctorDetailInfo;
import com.welnevik.yilian.bean.GoodsInfo;
import com.welnevik.yilian.bean.ImageInfo;
import com.welnevik.yilian.deviceManager.PublicCallBack;
import com.welnevik.yilian.dialog.RecommendDeviceDialog;
import com.welnevik.yilian.dialog.RecommendDoctorDialog;
import com.welnevik.yilian.listener.VPOnPageChangerListener;
import com.welnevik.yilian.medios.VideoShowActivity;
import com.welnevik.yilian.mvp.entity.MyApplication;
import com.welnevik.yilian.okHttpUtils.HttpApi;
import com.welnevik.yilian.okHttpUtils.okHttpUtils;
import com.welnevik.yilian.tools.JsonParse;
import com.welnevik.yilian.tools.Utility;
import com.welnevik.yilian.utils.ClickUtils;
import com.welnevik.yilian.utils.CustomDialog;
import com.welnevik.yilian.utils.DiscoverUtils;
import com.welnevik.yilian.utils.LogUtils;
import com.welnevik.yilian.utils.PicassoUtils;
import com.welnevik.yilian.utils.SensitiveWord;
import com.welnevik.yilian.utils.StringUtils;
import com.welnevik.yilian.utils.TimeFormatUtils;
import com.welnevik.yilian.utils.ToastUtils;
import com.welnevik.yilian.utils.UtilsTools;
import com.welnevik.yilian.widget.LinearItemSplitDecoration;
import com.welnevik.yilian.widget.MultifunctionButton;
import com.welnevik.yilian.widget.TopicSharePopWindow;
import com.welnevik.yilian.widget.likebutton.LikeButton;
import com.welnevik.yilian.widget.ninegridview.NineGridView;
import com.welnevik.yilian.widget.ninegridview.NineGridViewAdapter;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 话题详情页
 */

public class DiscoverThemeDetailActivity extends BaseActivity implements NetWorkListener, OnLoadMoreListener {

    /**
     * Pull-up container whose load-more gesture calls onLoadMore; onSucceed clears both its
     * loading and refreshing flags after each handled response, while onFail and onError clear
     * only loading.
     */
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;

    @BindView(R.id.swipe_target)
    NestedScrollView nestedScrollView;

    /**
     * Bound to the iv_right id but used as the author avatar: setUserAvatar fills it, and a click
     * opens the author's personal page.
     */
    @BindView(R.id.iv_right)
    ImageView iv_avatar;

    /**
     * Follow button whose text and checked state mirror the topic's isAttention value 0 to 3; it
     * is hidden when the topic belongs to the current user.
     */
    @BindView(R.id.tv_right)
    CheckedTextView tv_right;

    @BindView(R.id.tv_title)
    TextView tv_title;

    //互动数据
    @BindView(R.id.bt_praise)
    LikeButton bt_praise;

    @BindView(R.id.tv_praise)
    TextView tv_praise;

    @BindView(R.id.bt_collection)
    LikeButton bt_collection;

    @BindView(R.id.tv_collection)
    TextView tv_collection;

    /**
     * Shown after a successful collect and hidden again by a delayed runnable 1000 ms later.
     */
    @BindView(R.id.bt_collection_hint)
    MultifunctionButton bt_collection_hint;
    //文本
    @BindView(R.id.discover_content_share)
    TextView detailShare;

    @BindView(R.id.discover_content_awesome)
    CheckedTextView detailAwesome;

    @BindView(R.id.discover_content_collection)
    CheckedTextView detailCollection;

    @BindView(R.id.discover_media_content_count)
    TextView detailImageCount;

    @BindView(R.id.discover_category_content)
    TextView detailContent;

    @BindView(R.id.discover_category_tag)
    TextView detailTag;

    @BindView(R.id.discover_content_release_time)
    TextView detailReleaseTime;
    @BindView(R.id.discover_discuss_count)
    TextView detailDiscussCount;

    /**
     * Clicking this view opens the video player with the topic url, but only once topicDetail is
     * loaded and has a non-empty url.
     */
    @BindView(R.id.discover_category_detail_image)
    ImageView detailVideoBanner;

    /**
     * Its page listener rewrites detailImageCount as position plus one over the size of imageList,
     * so the first page reads 1 of n.
     */
    @BindView(R.id.discover_all_category_vp)
    ViewPager viewPager;

    @BindView(R.id.discover_all_category_layout)
    FrameLayout bannerFrameLayout;

    @BindView(R.id.discover_theme_detail_rv)
    RecyclerView mDiscussRecyclerView;

    @BindView(R.id.discover_recommend_rv)
    RecyclerView recommendRecyclerView;

    private ViewPagerAdapter mVpAdapter;
    /**
     * Filled by setNineGridView each time refreshData runs.
     */
    @BindView(R.id.ngv)
    NineGridView nineGridView;

    /**
     * Holds every loaded comment page in order; it is cleared only when a non-empty first page
     * arrives, so an empty first page keeps the old rows in memory but hides the list.
     */
    private List<DiscoverDiscussBean> discussList = new ArrayList<>();
    /**
     * After a detail response this holds exactly one element, the current topic, and the
     * recommendation click listener reads only index 0.
     */
    private List<DiscoverTopicDetailBean> recommendList = new ArrayList<>();

    private DiscoverTopicDetailDiscussAdapter discussAdapter;
    private DiscoverTopicRecommendAdapter recommendAdapter;

    /**
     * The same list instance is given to mVpAdapter, so it must be cleared and refilled in place
     * rather than replaced.
     */
    private List<ImageInfo> imageList = new ArrayList<>();

    /**
     * One-based page index sent as "page"; reset to 1 on resume and after posting a comment, and
     * raised by one for each load-more.
     */
    private int pageNum = 1;
    private static final int pageSize = 10;

    private TopicSharePopWindow mPopWindow;

    @BindView(R.id.tv_key)
    EditText editText;

    @BindView(R.id.ll_no_data)
    LinearLayout ll_no_data_layout;

    @BindView(R.id.ll_no_internet)
    LinearLayout ll_no_internet_layout;

    /**
     * Holds the deleted-topic dialog so showDialog never stacks a second copy while one is
     * showing.
     */
    Dialog dialog;

    Activity mContext;

    /**
     * Set when the share popup opens; only after that does refreshData copy the server's
     * transmitNum into the value returned by goBack.
     */
    boolean isSaveTransmitNum = false;
    /**
     * Set when the user starts a reply, sends a comment or opens the reply page; from then on each
     * comment response stores its total count in commentNum for goBack.
     */
    boolean isSaveCommentNum = false;

    /**
     * These five fields describe where the next comment goes: commentId "0", parentUserId "0" and
     * level 0 mean a top-level comment on the topic, while level 2 with a real commentId means a
     * reply to that comment.
     */
    private String topicId;          //话题ID
    private String commentId;        //评论ID
    private String parentUserId;     //被评论用户ID
    private String userId;           //评论用户id
    private int level;             //评论级别

    //实时回传内容  默认-1值数据为初始，无变更
    private int transmitNum = -1;
    /**
     * Each counter stays -1 until a matching action succeeds; for example, liking a topic that had
     * 5 likes sets fabulousNum to 6 and isFabulous to 1, and only those two extras are then
     * returned.
     */
    private int commentNum = -1;
    private int enshrineNum = -1;
    private int fabulousNum = -1;
    private int isAttention = -1;
    private int isEnshrine = -1;
    private int isFabulous = -1;

    /**
     * Null until the first detail response is parsed, so most click cases return early or show a
     * toast while it is null.
     */
    private DiscoverTopicDetailBean topicDetail;
    private DiscoverUtils discoverUtils;

    /**
     * Views are wired before DiscoverUtils is created; no data is loaded here because onResume
     * does it every time the page becomes visible.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_discover_theme_detail);
        mContext = this;
        initView();
        discoverUtils = new DiscoverUtils(this);
    }

    /**
     * Reloading on every resume picks up changes made on pages opened from here, such as the reply
     * page; the reply target is reset to a top-level comment and only the detail is requested,
     * because its success handler requests the comments.
     */
    @Override
    protected void onResume() {
        super.onResume();
        pageNum = 1;
        initDiscussParams();
        obtainTopicDetail();
    }

    /**
     * Puts an extra only for each value that differs from its -1 default and always finishes with
     * RESULT_OK, so the caller must treat a missing key as unchanged.
     */
    private void goBack() {
        Intent it = new Intent();

        if (transmitNum != -1)
            it.putExtra("transmitNum", transmitNum);

        if (commentNum != -1)
            it.putExtra("commentNum", commentNum);

        if (enshrineNum != -1)
            it.putExtra("enshrineNum", enshrineNum);

        if (isEnshrine != -1)
            it.putExtra("isEnshrine", isEnshrine);

        if (fabulousNum != -1)
            it.putExtra("fabulousNum", fabulousNum);

        if (isFabulous != -1)
            it.putExtra("isFabulous", isFabulous);

        if (isAttention != -1)
            it.putExtra("isAttention", isAttention);

        setResult(RESULT_OK, it);
        finish();
    }

    /**
     * Handles the back key on its down event so the result intent is set before finish; returning
     * true stops the default back handling, which would finish without setResult.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getAction() == KeyEvent.ACTION_DOWN) {
            LogUtils.e(TAG, "onKeyDown");
            goBack();

            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * topicId comes from the launching intent's "topicId" extra; the other four fields are reset
     * to the top-level comment target for the current user.
     */
    private void initDiscussParams() {
        topicId = getIntent().getStringExtra("topicId");
        commentId = "0";
        parentUserId = "0";
        userId = spUtils.getUserId();
        level = 0;
    }

    /**
     * Sets up the image pager, the single-item recommendation list and the comment list, each with
     * its click listener, before any data exists.
     */
    private void initView() {

        mContext = this;
        swipeToLoadLayout.setOnLoadMoreListener(this);
        mVpAdapter = new ViewPagerAdapter(this, imageList, R.layout.view_pager_gray, false);
        viewPager.setAdapter(mVpAdapter);

        viewPager.addOnPageChangeListener(new VPOnPageChangerListener() {
            @Override
            public void onPageSelected(int position) {
                detailImageCount.setText(String.format(getResources().getString(R.string.discover_image_count), position + 1,
                        imageList.size()));
            }
        });

        // The full-screen viewer gets a list rebuilt from topicDetail's comma-separated url rather
        // than imageList; taps before the detail loads, or with an empty url, are ignored.
        mVpAdapter.setOnItemClickListener((view, position) -> {
            Intent intent2 = new Intent(mContext, PlusImageActivity.class);
            if (topicDetail == null || TextUtils.isEmpty(topicDetail.getUrl()))
                return;
            intent2.putExtra("list", decorationImage(topicDetail.getUrl()));
            intent2.putExtra("position", position);
            mContext.startActivity(intent2);
        });

        recommendAdapter = new DiscoverTopicRecommendAdapter(mContext, recommendList);
        recommendAdapter.setOnItemClickChildListener(new MyRecommendOnItemClickListener());
        recommendRecyclerView.addItemDecoration(new LinearItemSplitDecoration(0, 20, 0, 0, false));
        recommendRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recommendRecyclerView.setAdapter(recommendAdapter);

        discussAdapter = new DiscoverTopicDetailDiscussAdapter(this, discussList);
        discussAdapter.setOnItemClickListener(new MyDiscussOnItemClickListener());
        mDiscussRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mDiscussRecyclerView.setAdapter(discussAdapter);
    }

    /**
     * Posts the topic id, current user id, pageNum and a page size of 10; the reply arrives in
     * onSucceed under QUERY_TOPIC_DISCUSS_ID. An exception while building the JSON ends the method
     * without sending anything.
     */
    private void obtainUserDiscuss() {
        try {
            JSONObject jsonObject = okHttpUtils.getJsonParams();
            jsonObject.put("topicId", topicId);
            jsonObject.put("userId", spUtils.getUserId());
            jsonObject.put("page", pageNum);
            jsonObject.put("limit", pageSize);
            okHttpUtils.postJsonRichText(HttpApi.QUERY_TOPIC_DISCUSS, jsonObject, HttpApi.QUERY_TOPIC_DISCUSS_ID, this, this);
        } catch (Exception e) {

        }
    }

    /**
     * Posts the topic id and current user id; onSucceed handles the reply under
     * QUERY_DISCOVER_TOPIC_DETAIL_ID and starts the comment request only if the topic is present
     * and not deleted.
     */
    private void obtainTopicDetail() {
        try {
            JSONObject jsonObject = okHttpUtils.getJsonParams();
            jsonObject.put("topicId", topicId);
            jsonObject.put("userId", spUtils.getUserId());
            okHttpUtils.postJsonRichText(HttpApi.QUERY_DISCOVER_TOPIC_DETAIL, jsonObject, HttpApi.QUERY_DISCOVER_TOPIC_DETAIL_ID, this, this);
        } catch (Exception e) {

        }
    }

    /**
     * Sends the input text to the given target after four checks in order: empty filtered text,
     * the filter's own hit flag, the replacement marker in the text, and an empty topicId.
     * isSaveCommentNum is set before the checks, so even a rejected attempt lets the next comment
     * listing update commentNum.
     */
    private void releaseDiscuss(String topicId, String commentId, String parentUserId, String userId, int level) {
        //标记成功发送评论
        isSaveCommentNum = true;

        // A new filter is built on each send and loads its word list through InitializationWork
        // before filterInfo is called, so filterInfo sees an initialised list.
        SensitiveWord mFliter = new SensitiveWord("CensorWords.txt", this);
        mFliter.InitializationWork();
        String text = mFliter.filterInfo(editText.getText().toString().trim());
        if (TextUtils.isEmpty(text)) {
            ToastUtils.showToast(this, "回复内容不能为空");
            return;
        }

        // When the filter reports a hit, the filtered text is written back into the input so the
        // user sees what was replaced, and nothing is sent.
        if (mFliter.isContain()) {
            ToastUtils.showToast(this, "内容中包含敏感词汇");
            editText.setText(text);
            return;
        }

        if (text.contains(mFliter.getReplceStr())) {   //敏感字过滤判定
            ToastUtils.showToast(this, "内容中包含敏感词汇");
            return;
        }

        if (TextUtils.isEmpty(topicId)) {
            ToastUtils.showToast(this, "话题参数异常");
            return;
        }
        try {
            JSONObject jsonObject = okHttpUtils.getJsonParams();
            jsonObject.put("topicId", topicId);
            jsonObject.put("commentId", commentId);
            jsonObject.put("userId", userId);
            jsonObject.put("parentUserId", parentUserId);
            jsonObject.put("content", text);
            jsonObject.put("level", level);
            okHttpUtils.postJsonRichText(HttpApi.TOPIC_RELEASE_DISCUSS, jsonObject, HttpApi.TOPIC_RELEASE_DISCUSS_ID, this, this);
        } catch (Exception e) {

        }

    }

    /**
     * Asks the server to toggle the like on one comment; the callback flips the local state
     * without reading the returned data. For example, status 1 with 8 likes becomes status 0 with
     * 7, and status 0 with 8 becomes status 1 with 9, then only that row is redrawn.
     */
    private void discussAwesome(int pos) {

        DiscoverDiscussBean discussBean = discussList.get(pos);
        if (discussBean == null)
            return;

        discoverUtils.discussAwesome(topicDetail.getTopicId(), discussList.get(pos).getCommentId(), new PublicCallBack.StringCallBack() {
            @Override
            public void callBack(String data) {
                int commentFabulous = discussBean.getCommentFabulous();
                if (discussBean.getFabulousStatus() == 1) {
                    discussBean.setFabulousStatus(0);
                    discussBean.setCommentFabulous(--commentFabulous);
                } else {
                    discussBean.setFabulousStatus(1);
                    discussBean.setCommentFabulous(commentFabulous + 1);
                }
                discussAdapter.notifyItemChanged(pos);
            }
        });
    }

    /**
     * Switches the input to reply mode for one comment: the keyboard opens and the input takes
     * focus first, then the target fields point at that comment with level 2 and the hint names
     * its author.
     */
    private void discussReply(int pos) {
        //标记成功发送评论
        isSaveCommentNum = true;

        UtilsTools.showKeyboard();
        editText.requestFocus();
        DiscoverDiscussBean discussBean = discussList.get(pos);
        if (discussBean == null)
            return;
        topicId = topicDetail.getTopicId();
        commentId = discussBean.getCommentId();
        if (discussBean.getUserId() == spUtils.getUserId()) {
            parentUserId = spUtils.getUserId();
            userId = spUtils.getUserId();
        } else {
            parentUserId = discussBean.getUserId();
            userId = spUtils.getUserId();
        }

        // Level 2 marks the next comment as a reply; the target stays in reply mode until the
        // input is tapped or the page resumes.
        level = 2;
        editText.setHint("回复 " + discussBean.getNick() + ": ");
    }

    /**
     * Copies one topic detail into the header, follow button, avatar, media grid, text and
     * counters.
     */
    private void refreshData(DiscoverTopicDetailBean bean) {
        if (isSaveTransmitNum)
            transmitNum = bean.getTransmitNum();

        tv_title.setText(bean.getNick());
        // A topic of type 2 with an empty nick shows a fixed display name instead of a blank
        // title.
        if (bean.getTopicType() == 2 && Utility.isEmpty(bean.getNick()))
            tv_title.setText("康小康");

        if (spUtils.getUserId().equals(bean.getUserId())) {
            tv_right.setVisibility(View.GONE);
        } else {
            tv_right.setVisibility(View.VISIBLE);
            // The labels map the values as 0 follow, 1 followed, 2 follow back, 3 mutual; the
            // checked state is true for 1 and 3. Any other value leaves the button's previous text
            // and state.
            switch (bean.getIsAttention()) {
                case 0:
                    tv_right.setText("关注");
                    tv_right.setChecked(false);
                    break;
                case 1:
                    tv_right.setText("已关注");
                    tv_right.setChecked(true);
                    break;
                case 2:
                    tv_right.setText("回粉");
                    tv_right.setChecked(false);
                    break;
                case 3:
                    tv_right.setText("已互关");
                    tv_right.setChecked(true);
                    break;
            }
        }

        setUserAvatar(bean.getTopicType(), bean.getHeadPortrait(), iv_avatar);
        setNineGridView(bean);

        StringUtils.getLastIndexForLimit(MyApplication.getContext(), detailContent, 3, bean.getContent(), 1);
        detailTag.setText(bean.getThemeName());
        detailReleaseTime.setText(TimeFormatUtils.getTopicTime(bean.getIssueTime()));
        // These counts go through UtilsTools.topicAwesome, while the like and collect callbacks in
        // onClick write raw numbers with String.valueOf.
        detailShare.setText(UtilsTools.topicAwesome(bean.getTransmitNum()));
        detailAwesome.setText(UtilsTools.topicAwesome(bean.getFabulousNum()));
        detailCollection.setText(UtilsTools.topicAwesome(bean.getEnshrineNum()));

        detailAwesome.setChecked(bean.getIsFabulous() == 1);
        detailCollection.setChecked(bean.getIsEnshrine() == 1);

        //收藏点赞计数
        tv_praise.setText(UtilsTools.topicAwesome(bean.getFabulousNum()));
        tv_collection.setText(UtilsTools.topicAwesome(bean.getEnshrineNum()));

        // Any value other than 0 shows the button as liked, whereas the text views above count
        // only 1 as liked.
        if (bean.getIsFabulous() == 0)
            bt_praise.setLiked(false);
        else
            bt_praise.setLiked(true);

        if (bean.getIsEnshrine() == 0)
            bt_collection.setLiked(false);
        else
            bt_collection.setLiked(true);
    }

    /**
     * One handler for all header, action and input views. It runs only when
     * ClickUtils.isFastClick(1000) returns true, and that includes the back view. Each case either
     * acts at once and returns, or sets c and intent extras; the shared code at the end then
     * starts c.
     */
    @OnClick({R.id.tv_right, R.id.tv_back, R.id.ll_praise, R.id.ll_collection, R.id.discover_content_awesome,
            R.id.discover_content_collection, R.id.discover_category_tag, R.id.discover_category_detail_image,
            R.id.discover_theme_discuss_topping, R.id.discover_content_share, R.id.discover_release_discuss,
            R.id.discover_content_reward, R.id.tv_key, R.id.iv_right, R.id.tv_try_again, R.id.tv_title, R.id.bt_praise,
            R.id.bt_collection})
    public void onClick(View view) {
        Intent intent = new Intent();

        //防止快速点击
        if (!ClickUtils.isFastClick(1000))
            return;

        Class c = null;
        switch (view.getId()) {
            case R.id.tv_back:
                goBack();
                break;
            // Re-requests both detail and comments; a successful detail response requests the
            // comments again as well.
            case R.id.tv_try_again:
                obtainTopicDetail();
                obtainUserDiscuss();
                break;
            case R.id.discover_theme_discuss_topping:
                nestedScrollView.scrollTo(0, 0);
                break;
            case R.id.discover_category_detail_image:
                if (topicDetail != null && !TextUtils.isEmpty(topicDetail.getUrl())) {
                    c = VideoShowActivity.class;
                    intent.putExtra("videopath", topicDetail.getUrl());
                    intent.putExtra("type", 1);
                }
                break;
            case R.id.discover_category_tag:
                if (topicDetail != null) {
                    c = DiscoverTopicItemActivity.class;
                    intent.putExtra("themeId", topicDetail.getThemeId());
                    intent.putExtra("themeName", topicDetail.getThemeName());
                } else
                    ToastUtils.showToast(this, "获取主题失败！");
                break;

            //收藏附带动画
            case R.id.bt_collection:
            case R.id.discover_content_collection:
            case R.id.ll_collection:

                if (topicDetail == null)
                    return;
                if (spUtils.getUserId().equals(topicDetail.getUserId())) {
                    ToastUtils.showToast(mContext, "不能收藏自己的话题");
                    return;
                }
                if (topicDetail.getIsEnshrine() == 0) {
                    // Plays the like animation before the server answers; a non-200 or empty reply
                    // undoes it with setLiked(false).
                    bt_collection.onClick(bt_collection);
                    discoverUtils.collection(topicDetail.getTopicId(), new PublicCallBack.StringCallBack() {
                        @Override
                        public void callBack(String data) {
                            if (!Utility.isEmpty(data)) {
                                if ("200".equals(data)) {
                                    LogUtils.e(TAG, "收藏成功");
                                    topicDetail.setEnshrineNum(topicDetail.getEnshrineNum() + 1);
                                    topicDetail.setIsEnshrine(1);
                                    detailCollection.setText(String.valueOf(topicDetail.getEnshrineNum()));

                                    tv_collection.setText(String.valueOf(topicDetail.getEnshrineNum()));
                                    detailCollection.setChecked(true);
                                    bt_collection_hint.setVisibility(View.VISIBLE);
                                    bt_collection.setLiked(true);
                                    // Hides the collect hint after 1000 ms on the main thread's
                                    // Handler.
                                    new android.os.Handler().postDelayed(new Runnable() {
                                        public void run() {
                                            bt_collection_hint.setVisibility(View.GONE);
                                        }
                                    }, 1000);
                                    // Copies the new count and state so goBack reports them; for
                                    // example, a topic with 3 collects returns enshrineNum 4 and
                                    // isEnshrine 1.
                                    enshrineNum = topicDetail.getEnshrineNum();
                                    isEnshrine = topicDetail.getIsEnshrine();
                                } else {
                                    LogUtils.e(TAG, "收藏失败" + data);
                                    ToastUtils.showToast(mContext, data);
                                    bt_collection.setLiked(false);
                                }
                            } else {
                                bt_collection.setLiked(false);
                                LogUtils.e(TAG, "收藏失败");
                            }
                        }
                    });
                } else {
                    // DiscoverUtils shows the confirmation and calls back with the server's
                    // answer; "200" means success, and any other non-empty value is shown as a
                    // toast.
                    discoverUtils.showCancelCollectionDialog(topicDetail.getTopicId(), new PublicCallBack.StringCallBack() {
                        @Override
                        public void callBack(String data) {
                            bt_collection.onClick(bt_collection);
                            if (!Utility.isEmpty(data)) {
                                if ("200".equals(data)) {
                                    LogUtils.e(TAG, "取消收藏成功");
                                    bt_collection_hint.setVisibility(View.GONE);
                                    topicDetail.setIsEnshrine(0);
                                    detailCollection.setChecked(false);
                                    topicDetail.setEnshrineNum(topicDetail.getEnshrineNum() - 1);
                                    detailCollection.setText(String.valueOf(topicDetail.getEnshrineNum()));

                                    tv_collection.setText(String.valueOf(topicDetail.getEnshrineNum()));
                                    bt_collection.setLiked(false);

                                    enshrineNum = topicDetail.getEnshrineNum();
                                    isEnshrine = topicDetail.getIsEnshrine();
                                } else {
                                    LogUtils.e(TAG, "取消收藏失败" + data);
                                    ToastUtils.showToast(mContext, data);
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
            // Like and unlike share three views; the animation plays once before either request,
            // and a failure restores the previous liked state.
            case R.id.ll_praise:
            case R.id.bt_praise:
            case R.id.discover_content_awesome:

                if (topicDetail == null)
                    return;
                bt_praise.onClick(bt_praise);

                // isFabulous 0 sends a like and raises the count by one on "200", for example 12
                // to 13; any other value sends an unlike and lowers it by one.
                if (topicDetail.getIsFabulous() == 0) {
                    discoverUtils.like(topicDetail.getTopicId(), new PublicCallBack.StringCallBack() {
                        @Override
                        public void callBack(String data) {
                            if (!Utility.isEmpty(data)) {
                                if ("200".equals(data)) {
                                    LogUtils.e(TAG, "点赞成功");
                                    topicDetail.setFabulousNum(topicDetail.getFabulousNum() + 1);
                                    topicDetail.setIsFabulous(1);
                                    detailAwesome.setText(String.valueOf(topicDetail.getFabulousNum()));
                                    tv_praise.setText(String.valueOf(topicDetail.getFabulousNum()));
                                    detailAwesome.setChecked(true);
                                    bt_praise.setLiked(true);
                                    fabulousNum = topicDetail.getFabulousNum();
                                    isFabulous = topicDetail.getIsFabulous();
                                } else {
                                    LogUtils.e(TAG, "点赞失败");
                                    ToastUtils.showToast(DiscoverThemeDetailActivity.this, data);
                                    bt_praise.setLiked(false);
                                }
                            } else {
                                LogUtils.e(TAG, "点赞失败");
                                ToastUtils.showToast(DiscoverThemeDetailActivity.this, data);
                                bt_praise.setLiked(false);
                            }
                        }
                    });
                } else {
                    discoverUtils.cancelLike(topicDetail.getTopicId(), new PublicCallBack.StringCallBack() {
                        @Override
                        public void callBack(String data) {
                            if (!Utility.isEmpty(data)) {
                                if ("200".equals(data)) {
                                    LogUtils.e(TAG, "取消点赞成功");
                                    topicDetail.setIsFabulous(0);
                                    topicDetail.setFabulousNum(topicDetail.getFabulousNum() - 1);
                                    detailAwesome.setText(String.valueOf(topicDetail.getFabulousNum()));

                                    tv_praise.setText(String.valueOf(topicDetail.getFabulousNum()));
                                    detailAwesome.setChecked(false);
                                    bt_praise.setLiked(false);
                                    fabulousNum = topicDetail.getFabulousNum();
                                    isFabulous = topicDetail.getIsFabulous();
                                } else {
                                    LogUtils.e(TAG, "取消点赞失败" + data);
                                    ToastUtils.showToast(mContext, data);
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
            // Opening the share popup sets isSaveTransmitNum at once, so the next detail refresh
            // reports transmitNum even if the user never completes the share.
            case R.id.discover_content_share:
                if (topicDetail == null)
                    return;
                //标记成功转发话题
                isSaveTransmitNum = true;

                mPopWindow = new TopicSharePopWindow(this);
                // Only the id, content, media type and url are copied into the bean the popup
                // shares.
                DiscoverTopicBean bean = new DiscoverTopicBean();
                {
                    bean.setTopicId(topicDetail.getTopicId());
                    bean.setContent(topicDetail.getContent());
                    bean.setMultipartType(topicDetail.getMultipartType());
                    bean.setUrl(topicDetail.getUrl());
                }
                mPopWindow.setData(bean);
                mPopWindow.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                break;
            // Sends with whatever target the five fields currently hold, top-level or reply.
            case R.id.discover_release_discuss:
                if (topicDetail != null)
                    releaseDiscuss(topicId, commentId, parentUserId, userId, level);
                break;
            // The reward page gets the author's user id and the topic id; the author cannot reward
            // their own topic.
            case R.id.discover_content_reward:

                if (topicDetail == null)
                    return;
                if (spUtils.getUserId().equals(topicDetail.getUserId())) {
                    ToastUtils.showToast(mContext, "不能给自己打赏！");
                    return;
                }
                c = DiscoverUserRewardActivity.class;
                intent.putExtra("userId", topicDetail.getUserId());
                intent.putExtra("topicId", topicDetail.getTopicId());

                break;
            // Tapping the input always resets the target to a top-level comment, which ends any
            // reply mode set by discussReply.
            case R.id.tv_key:
                editText.setHint("写评论...");
                if (topicDetail != null) {
                    topicId = topicDetail.getTopicId();
                    commentId = "0";
                    parentUserId = "0";
                    userId = spUtils.getUserId();
                    level = 0;
                } else
                    ToastUtils.showToast(this, "详情数据异常");
                break;
            case R.id.tv_title:
            case R.id.iv_right:
                if (topicDetail != null && !TextUtils.isEmpty(topicDetail.getUserId())) {
                    c = PersonalDetailsActivity.class;
                    intent.putExtra("userId", topicDetail.getUserId());
                }
                break;
            // Branches on the current isAttention. Values 0 and 2 send a follow, and on "200" the
            // callback maps 0 to 1 and 2 to 3. Values 1 and 3 ask for confirmation and unfollow,
            // mapping 1 to 0 and 3 to 2. Each branch returns so the launcher at the end is
            // skipped.
            case R.id.tv_right:
                if (topicDetail == null)
                    return;
                if (spUtils.getUserId().equals(topicDetail.getUserId())) {
                    ToastUtils.showToast(mContext, "不能关注自己");
                    return;
                }
                switch (topicDetail.getIsAttention()) {
                    case 0:
                        LogUtils.e(TAG, "关注----关注");
                        LogUtils.e(TAG, "回粉----关注");
                        discoverUtils.follow(topicDetail.getUserId(), new PublicCallBack.StringCallBack() {
                            @Override
                            public void callBack(String data) {
                                if (!Utility.isEmpty(data)) {
                                    if ("200".equals(data)) {
                                        LogUtils.e(TAG, "成功");

                                        if (topicDetail.getIsAttention() == 0) {
                                            topicDetail.setIsAttention(1);
                                            tv_right.setText("已关注");
                                        }

                                        if (topicDetail.getIsAttention() == 2) {
                                            topicDetail.setIsAttention(3);
                                            tv_right.setText("已互关");
                                        }

                                        isAttention = topicDetail.getIsAttention();
                                        tv_right.setChecked(true);
                                    } else {
                                        LogUtils.e(TAG, "失败" + data);
                                        ToastUtils.showToast(mContext, data);
                                    }
                                } else {
                                    LogUtils.e(TAG, "失败");
                                }
                            }
                        });

                        return;
                    case 1:
                        LogUtils.e(TAG, "已关注---取消关注");
                        // 已关注与已互关均走取消关注
                    case 3:
                        LogUtils.e(TAG, "已互关---取消关注");
                        discoverUtils.showUnFollowDialog(topicDetail.getUserId(), new PublicCallBack.StringCallBack() {
                            @Override
                            public void callBack(String data) {
                                if (!Utility.isEmpty(data)) {
                                    if ("200".equals(data)) {
                                        LogUtils.e(TAG, "成功");
                                        if (topicDetail.getIsAttention() == 1) {
                                            topicDetail.setIsAttention(0);
                                            tv_right.setText("关注");
                                        }
                                        if (topicDetail.getIsAttention() == 3) {
                                            topicDetail.setIsAttention(2);
                                            tv_right.setText("回粉");
                                        }
                                        isAttention = topicDetail.getIsAttention();
                                    } else {
                                        LogUtils.e(TAG, "失败" + data);
                                        ToastUtils.showToast(mContext, data);
                                    }
                                    // The checked state is cleared for any non-empty answer,
                                    // including one other than "200".
                                    tv_right.setChecked(false);
                                } else {
                                    LogUtils.e(TAG, "失败");
                                }
                            }
                        });
                        return;
                    case 2:
                        LogUtils.e(TAG, "回粉----关注");
                        discoverUtils.follow(topicDetail.getUserId(), new PublicCallBack.StringCallBack() {
                            @Override
                            public void callBack(String data) {
                                if (!Utility.isEmpty(data)) {
                                    if ("200".equals(data)) {
                                        LogUtils.e(TAG, "成功");

                                        if (topicDetail.getIsAttention() == 0) {
                                            topicDetail.setIsAttention(1);
                                            tv_right.setText("已关注");
                                        }

                                        if (topicDetail.getIsAttention() == 2) {
                                            topicDetail.setIsAttention(3);
                                            tv_right.setText("已互关");
                                        }

                                        isAttention = topicDetail.getIsAttention();
                                        tv_right.setChecked(true);
                                    } else {
                                        LogUtils.e(TAG, "失败" + data);
                                        ToastUtils.showToast(mContext, data);
                                    }
                                } else {
                                    LogUtils.e(TAG, "失败");
                                }
                            }
                        });
                        return;
                }
                break;
        }

        if (c != null) {
            intent.setClass(this, c);
            startActivity(intent);
        }
    }

    /**
     * The page number is raised before the request, so the response handler sees the new page; an
     * empty later page only shows a toast.
     */
    @Override
    public void onLoadMore() {
        pageNum += 1;
        obtainUserDiscuss();
    }

    /**
     * Every successful HTTP reply is routed here by request id. A null object, a null model or an
     * empty status code returns at once, skipping the indicator reset at the end. A status other
     * than "200" is handled only for the comment request.
     */
    @Override
    public void onSucceed(JSONObject object, int id, CommonalityModel commonalityModel) throws JSONException {
        if (object == null || commonalityModel == null || TextUtils.isEmpty(commonalityModel.getStatusCode()))
            return;
        if ("200".equals(commonalityModel.getStatusCode())) {
            switch (id) {
                case HttpApi.QUERY_DISCOVER_TOPIC_DETAIL_ID:
                    // A parse result of null or a deleted flag of 1 shows the deleted dialog;
                    // otherwise the recommendation row is replaced, the header refreshed and
                    // comments requested, so topicDetail is set before any comment row can be
                    // clicked.
                    topicDetail = JsonParse.getTopicDetail(object);
                    if (topicDetail != null) {
                        if (topicDetail.getIsDelete() == 1)
                            showDialog();
                        else {
                            recommendList.clear();
                            recommendList.add(topicDetail);
                            recommendAdapter.setDate(recommendList);
                            recommendAdapter.notifyDataSetChanged();
                            refreshData(topicDetail);
                            obtainUserDiscuss();
                        }
                    } else {
                        showDialog();
                    }
                    break;
                case HttpApi.QUERY_TOPIC_DISCUSS_ID:
                    // The total count comes from the response itself, so the header count updates
                    // even when this page is empty.
                    List<DiscoverDiscussBean> userDiscussList = JsonParse.getTopicDiscuss(object);

                    int discussCount = JsonParse.getTopicDiscussCount(object);

                    if (isSaveCommentNum)
                        commentNum = discussCount;

                    detailDiscussCount.setText(String.format(getResources().getString(R.string.discover_discuss_count), discussCount));
                    // Page 1 with rows replaces the list; a later page with rows appends. An empty
                    // page 1 shows the no-data view, while an empty later page, for example page 3
                    // after 20 comments, keeps the list and shows a toast.
                    if (userDiscussList != null && userDiscussList.size() > 0) {
                        if (pageNum == 1)
                            discussList.clear();
                        discussList.addAll(userDiscussList);
                        discussAdapter.notifyDataSetChanged();
                        mDiscussRecyclerView.setVisibility(View.VISIBLE);
                        gone(ll_no_data_layout, ll_no_internet_layout);
                    } else {
                        if (pageNum == 1) {
                            gone(ll_no_internet_layout);
                            visible(ll_no_data_layout);
                            mDiscussRecyclerView.setVisibility(View.GONE);
                        } else
                            ToastUtils.showToast(this, "没有更多了");
                    }
                    break;
                // After a comment is posted the first page is reloaded, the keyboard is toggled
                // away and the input is cleared; the target fields keep their last values.
                case HttpApi.TOPIC_RELEASE_DISCUSS_ID:
                    ToastUtils.showToast(this, "评论成功");
                    pageNum = 1;
                    obtainUserDiscuss();
                    // 切换软键盘显示状态
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                    editText.setText("");
                    break;
                // This id is handled by reloading the first page of comments.
                case 100167:
                    pageNum = 1;
                    obtainUserDiscuss();
                    break;
            }
        } else {
            // A non-200 status on the comment request shows the no-data view rather than the
            // offline view.
            switch (id) {
                case HttpApi.QUERY_TOPIC_DISCUSS_ID:
                    ll_no_data_layout.setVisibility(View.VISIBLE);
                    ll_no_internet_layout.setVisibility(View.GONE);
                    mDiscussRecyclerView.setVisibility(View.GONE);
                    break;
            }
        }

        swipeToLoadLayout.setLoadingMore(false);
        swipeToLoadLayout.setRefreshing(false);
    }


    /**
     * Shows a non-cancellable notice; its only button calls finish directly, so no result extras
     * are set on this path.
     */
    private void showDialog() {
        if (dialog != null && dialog.isShowing())
            return;

        CustomDialog.Builder customBuilder = new CustomDialog.Builder(this);
        customBuilder.setTitle("提示");
        customBuilder.setMessage("此话题已被删除！");
        customBuilder.setPositiveButton("确定",
                (dialog, which) -> {
                    dialog.dismiss();
                    finish();
                });

        customBuilder.setNegativeButton(null, null);
        dialog = customBuilder.create();
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * Any failed request stops the load-more indicator. Only the discussion request has an
     * offline view; other failed requests leave the rest of the page unchanged.
     */
    @Override
    public void onFail(int id) {
        swipeToLoadLayout.setLoadingMore(false);
        switch (id) {
            case HttpApi.QUERY_TOPIC_DISCUSS_ID:
                ll_no_data_layout.setVisibility(View.GONE);
                ll_no_internet_layout.setVisibility(View.VISIBLE);
                mDiscussRecyclerView.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Handles errors like onFail: it stops load-more and shows the offline view only for the
     * comment request.
     */
    @Override
    public void onError(int id, Exception e) {
        swipeToLoadLayout.setLoadingMore(false);
        switch (id) {
            case HttpApi.QUERY_TOPIC_DISCUSS_ID:
                ll_no_data_layout.setVisibility(View.GONE);
                ll_no_internet_layout.setVisibility(View.VISIBLE);
                mDiscussRecyclerView.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Type 1 splits the comma-separated url into image urls; type 2 shows one entry, the video
     * cover url; any other type gives an empty grid. The click handler reads the type again: type
     * 1 opens the image viewer at the tapped index, and type 2 plays item.getUrl, not the cover.
     */
    private void setNineGridView(final DiscoverTopicDetailBean item) {
        ArrayList<String> imageUrls = new ArrayList<>();
        if (item.getMultipartType() == 1) {
            String[] picArray = item.getUrl().split(",");
            imageUrls.clear();
            for (int i = 0; i < picArray.length; i++) {
                imageUrls.add(picArray[i]);
            }
        }

        if (item.getMultipartType() == 2) {
            imageUrls.clear();
            imageUrls.add(item.getVideoPageUrl());
        }

        nineGridView.setAdapter(new NineGridViewAdapter(mContext, imageUrls) {
            @Override
            protected void onImageItemClick(Context context, NineGridView nineGridView, int index, List<String> imageUrls) {
                super.onImageItemClick(context, nineGridView, index, imageUrls);
                if (item.getMultipartType() == 1) {
                    ImageInfo info;
                    ArrayList<ImageInfo> imageList = new ArrayList<>();
                    for (int i = 0; i < imageUrls.size(); i++) {
                        info = new ImageInfo();
                        info.setImage_url(imageUrls.get(i));
                        imageList.add(info);
                    }
                    Intent intent = new Intent(mContext, PlusImageActivity.class);
                    intent.putExtra("list", imageList);
                    intent.putExtra("position", index);
                    context.startActivity(intent);
                }

                if (item.getMultipartType() == 2) {
                    Intent intent = new Intent(mContext, VideoShowActivity.class);
                    intent.putExtra("videopath", item.getUrl());
                    intent.putExtra("type", 1);
                    context.startActivity(intent);
                }
            }
        });
    }


    private void setTopicBanner(int multipartType, String bannerList, String bannerVideo) {
        imageList.clear();
        switch (multipartType) {
            case 1:
                if (TextUtils.isEmpty(bannerList)) {
                    gone(bannerFrameLayout);
                    gone(detailImageCount);
                    return;
                }

                if (!TextUtils.isEmpty(bannerList) && bannerList.contains(",")) {
                    String[] bannerArray = bannerList.split(",");
                    for (int i = 0; i < bannerArray.length; i++) {
                        imageList.add(new ImageInfo(bannerArray[i]));
                    }
                } else if (!TextUtils.isEmpty(bannerList) && !bannerList.contains(",")) {
                    imageList.add(new ImageInfo(bannerList));
                }
                detailImageCount.setText(String.format(getResources().getString(R.string.discover_image_count), 1,
                        imageList.size()));
                mVpAdapter.notifyDataSetChanged();
                visible(viewPager, detailImageCount);
                gone(detailVideoBanner);
                break;
            case 2:
                if (TextUtils.isEmpty(bannerVideo)) {
                    gone(bannerFrameLayout);
                    gone(detailImageCount);
                    break;
                }
                setBannerImage(detailVideoBanner, bannerVideo);
                visible(detailVideoBanner);
                gone(detailImageCount, viewPager);
                break;
            case 3:
            default:
                gone(bannerFrameLayout);
                gone(detailImageCount);
                break;
        }
    }

    /**
     * Topics of type 2 fall back to the platform head icon, and others to the normal head icon; a
     * non-empty avatar url is loaded as a 40 by 40 circle with that fallback.
     */
    private void setUserAvatar(int topicType, String avatar, ImageView view) {
        int defaultImage;
        if (topicType == 2)
            defaultImage = R.mipmap.platform_head_icon;
        else
            defaultImage = R.mipmap.icon_head;

        if (!Utility.isEmpty(avatar))
            PicassoUtils.CreateImageCircular(mContext, avatar, view, 40, 40, defaultImage);
        else
            view.setImageResource(defaultImage);
    }

    RequestOptions options2 = new RequestOptions()
            .placeholder(R.color.color_f6)
            .error(R.color.color_f6)
            .diskCacheStrategy(DiskCacheStrategy.RESOURCE);

    private void setBannerImage(ImageView view, String imageUrl) {
        RequestOptions options = new RequestOptions()
                .placeholder(R.color.color_f6)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(this).load(imageUrl).apply(options).into(view);
    }

    /**
     * Splits on commas with no trimming; for example "a.jpg,b.jpg" gives two ImageInfo entries,
     * and a url without a comma gives one. The argument must be non-null.
     */
    @NonNull
    private ArrayList<ImageInfo> decorationImage(String topicImageUrl) {
        String[] picArray = topicImageUrl.split(",");
        ArrayList<ImageInfo> imageList = new ArrayList<>();
        for (int j = 0; j < picArray.length; j++) {
            ImageInfo info = new ImageInfo();
            info.setImage_url(picArray[j]);
            imageList.add(info);
        }

        return imageList;
    }

    /***
     *   DiscoverTopicDetailDiscussAdapter.OnItemClickListener 回调接口实现
     */
    class MyDiscussOnItemClickListener implements DiscoverTopicDetailDiscussAdapter.OnItemClickListener {

        /**
         * Handles clicks inside comment rows by view id, using the same 1000 ms guard as onClick.
         * Reply views enter reply mode, like views animate the row's own LikeButton and then call
         * discussAwesome, and the remaining cases set c so the shared code at the end starts it.
         */
        @Override
        public void onItemClick(int position, View v) {
            Intent intent = new Intent();

            //防止快速点击
            if (!ClickUtils.isFastClick(1000))
                return;

            Class c = null;
            switch (v.getId()) {
                case R.id.topic_detail_discuss_reply:
                case R.id.topic_detail_discuss_multi_reply:
                    discussReply(position);
                    break;
                // The row's LikeButton is found through the layout manager's view at this
                // position, so the animation plays on the visible row before the request is sent.
                case R.id.topic_detail_discuss_multi_awesome:
                case R.id.bt_praise_multi:
                case R.id.ll_praise_multi:
                    ((LikeButton) mDiscussRecyclerView.getLayoutManager().findViewByPosition(position).findViewById(R.id.bt_praise_multi)).onClick(v);
                    discussAwesome(position);
                    break;
                case R.id.topic_detail_discuss_single_awesome:
                case R.id.bt_praise_single:
                case R.id.ll_praise_single:
                    ((LikeButton) mDiscussRecyclerView.getLayoutManager().findViewByPosition(position).findViewById(R.id.bt_praise_single)).onClick(v);
                    discussAwesome(position);
                    break;
                // Sets isSaveCommentNum so that, when the user comes back and onResume reloads the
                // comments, commentNum picks up replies added on that page.
                case R.id.discuss_reply_more:
                    //标记成功访问评论详情页
                    isSaveCommentNum = true;
                    c = DiscoverCommentReplyActivity.class;
                    intent.putExtra("commentId", discussList.get(position).getCommentId());
                    intent.putExtra("topicId", topicDetail.getTopicId());
                    intent.putExtra("discussCount", discussList.get(position).getChildCommentNum());
                    break;
                case R.id.topic_detail_discuss_multi_user_avatar:
                case R.id.topic_detail_discuss_single_user_avatar:
                    c = PersonalDetailsActivity.class;
                    intent.putExtra("userId", discussList.get(position).getUserId());
                    break;
            }

            if (c != null) {
                intent.setClass(DiscoverThemeDetailActivity.this, c);
                startActivity(intent);
            }

        }

    }

    /**
     * 热门推荐设备购买及主页跳转
     */
    class MyRecommendOnItemClickListener implements DiscoverTopicRecommendAdapter.OnItemClickChildListener {

        /**
         * Every case reads recommendList index 0, which holds the current topic after a detail
         * response, and checks that the needed nested object is non-null. The doctor and device
         * layouts copy fields into beans that the dialogs accept; the advisory button opens the
         * doctor's home page, and the buy button opens the shop url through
         * StringUtils.mallLinkStructure in the in-app browser.
         */
        @Override
        public void onItemClick(View view, int position) {
            switch (view.getId()) {
                case R.id.discover_recommend_doctor_layout:
                    if (recommendList.get(0) != null && recommendList.get(0).getDoctorDetailVO() != null) {
                        DoctorDetailInfo.DoctorDetail doctorDetail = new DoctorDetailInfo.DoctorDetail();
                        DiscoverTopicDetailBean.DoctorDetailVOBean doctorInfo = recommendList.get(0).getDoctorDetailVO();

                        doctorDetail.setAcademicAchievements(doctorInfo.getAcademicAchievements());
                        doctorDetail.setAccUrl(doctorInfo.getAccUrl());
                        doctorDetail.setDoctorName(doctorInfo.getDoctorName());
                        doctorDetail.setDoctorTitle(doctorInfo.getDoctorTitle());
                        doctorDetail.setDoctorDepartment(doctorInfo.getDoctorDepartment());
                        doctorDetail.setInstitutionName(doctorInfo.getInstitutionName());
                        doctorDetail.setDoctorGoodAt(doctorInfo.getDoctorGoodAt());
                        doctorDetail.setDoctorVisitCount(doctorInfo.getDoctorVisitCount());
                        doctorDetail.setDoctorScore(doctorInfo.getDoctorScore());
                        doctorDetail.setDoctorId(doctorInfo.getDoctorId());
                        new RecommendDoctorDialog(DiscoverThemeDetailActivity.this, true, doctorDetail).show();
                    }

                    break;
                case R.id.discover_recommend_doctor_advisory:
                    if (recommendList.get(0) != null && recommendList.get(0).getDoctorDetailVO() != null) {
                        //跳转大夫主页
                        Intent intent2 = new Intent(DiscoverThemeDetailActivity.this, DoctorHomePageActivity.class);
                        intent2.putExtra("doctorId", recommendList.get(0).getDoctorDetailVO().getDoctorId());
                        startActivity(intent2);
                    }
                    break;
                case R.id.discover_recommend_device_layout:
                    if (recommendList.get(0) != null && recommendList.get(0).getShopVo() != null) {
                        GoodsInfo.DataBean.ListBean deviceDetail = new GoodsInfo.DataBean.ListBean();
                        DiscoverTopicDetailBean.ShopVoBean shopInfo = recommendList.get(0).getShopVo();

                        deviceDetail.setGoodBuyUrl(shopInfo.getGoodBuyUrl());
                        deviceDetail.setGoodsId(shopInfo.getGoodsId());
                        deviceDetail.setGoodsName(shopInfo.getGoodsName());
                        deviceDetail.setGoodsThumb(shopInfo.getGoodsThumb());
                        deviceDetail.setShopPrice(shopInfo.getShopPrice());
                        deviceDetail.setIsShipping(shopInfo.getIsShipping());
                        deviceDetail.setSalesVolume(shopInfo.getSalesVolume());
                        deviceDetail.setIsReturn(shopInfo.getIsReturn());

                        new RecommendDeviceDialog(DiscoverThemeDetailActivity.this, true, deviceDetail).show();
                    }
                    break;
                case R.id.discover_buy_recommend_device:
                    if (recommendList.get(0) != null && recommendList.get(0).getShopVo() != null) {
                        Intent intent3 = new Intent(DiscoverThemeDetailActivity.this, BrowserActivity.class);
                        intent3.putExtra("url", StringUtils.mallLinkStructure(recommendList.get(0).getShopVo().getGoodBuyUrl()));
                        startActivity(intent3);
                    }
                    break;
            }
        }
    }
}

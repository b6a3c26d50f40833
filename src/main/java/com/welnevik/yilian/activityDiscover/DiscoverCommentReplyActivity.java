/*
 * Shows the replies under one topic comment as a paged list, and lets the user like a reply, open
 * a user's profile, or post a reply to a chosen row. Paging state lives in pageNum and
 * contentList. onResume and onRefresh reset to page 1, onLoadMore advances the page, and every
 * answer arrives in onSucceed, which tells the two request kinds apart by request code. A page 1
 * answer replaces the list and a later page is appended. Tapping reply on a row records the target
 * comment and parent user and opens the input box. The send button then filters the text and posts
 * it, and a successful post reloads page 1 and raises the title count.
 */
package com.welnevik.yilian.activityDiscover;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.welnevik.yilian.Interface.NetWorkListener;
import com.welnevik.yilian.R;
import com.welnevik.yilian.adapter.DiscoverCommentReplayAdapter;
import com.welnevik.yilian.adapter.DiscoverTopicDetailDiscussAdapter;
import com.welnevik.yilian.base.BaseActivity;
import com.welnevik.yilian.bean.CommonalityModel;
import com.welnevik.yilian.bean.DiscoverCommentBean;
import com.welnevik.yilian.deviceManager.PublicCallBack;
import com.welnevik.yilian.okHttpUtils.HttpApi;
import com.welnevik.yilian.okHttpUtils.okHttpUtils;
import com.welnevik.yilian.tools.JsonParse;
import com.welnevik.yilian.utils.ClickUtils;
import com.welnevik.yilian.utils.DiscoverUtils;
import com.welnevik.yilian.utils.SensitiveWord;
import com.welnevik.yilian.utils.ToastUtils;
import com.welnevik.yilian.utils.UtilsTools;
import com.welnevik.yilian.widget.likebutton.LikeButton;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 详情-评论-评论
 */

public class DiscoverCommentReplyActivity extends BaseActivity implements NetWorkListener, OnRefreshListener,
        OnLoadMoreListener {
    @BindView(R.id.swipeToLoadLayout) //自定义帖子加载控件
            SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.swipe_target) //帖子列表
            RecyclerView recyclerView;
    @BindView(R.id.tv_title) //标题
            TextView tvTitle;
    @BindView(R.id.ll_no_internet)
    LinearLayout ll_no_internet_layout;
    @BindView(R.id.ll_no_data)
    LinearLayout ll_no_data_layout;
    @BindView(R.id.tv_key)
    EditText editText;//评论控件
    private DiscoverUtils discoverUtils;
    @BindView(R.id.discuss_discuss_layout)
    LinearLayout inputBoxLayout;//输入框控件
    private boolean isRefresh;
    DiscoverCommentReplayAdapter replayAdapter;
    private List<DiscoverCommentBean> contentList = new ArrayList<>();
    /**
     * Sent as limit, so each page asks for at most 20 replies.
     */
    private int pageSize = 20;
    /**
     * Page numbers start at 1, and page 1 is the only page that clears contentList before adding
     * rows.
     */
    private int pageNum = 1;
    private String topicId;//帖子id
    private String commentId;//评论id
    /**
     * Set only by discussReply and sent as the commentId of a new reply, so it holds no value
     * until a row's reply action has been tapped.
     */
    private String replyCommentId;//回复评论id
    private String parentUserId;//父类userId //回复人userId

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment_reply);
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resetting to page 1 makes every return to this screen reload and replace the list rather
        // than append to it, and hiding the input box closes any half-started reply.
        pageNum = 1;
        queryDiscussDetail();
        gone(inputBoxLayout);
    }

    private void initView() {
        discoverUtils = new DiscoverUtils(this);
        topicId = getIntent().getStringExtra("topicId");
        commentId = getIntent().getStringExtra("commentId");
        // A missing extra gives 0; the same counter is raised by one after each successful post.
        discussCount = getIntent().getIntExtra("discussCount", 0);
        tvTitle.setText(String.format(getResources().getString(R.string.discover_discuss_count), discussCount));
        swipeToLoadLayout.setOnLoadMoreListener(this);
        swipeToLoadLayout.setOnRefreshListener(this);
        replayAdapter = new DiscoverCommentReplayAdapter(this, contentList);
        // The listener dispatches by the id of the tapped child view; see MyItemClickListener.
        replayAdapter.setOnItemClickListener(new MyItemClickListener());
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(replayAdapter);
    }

    private void queryDiscussDetail() {
        // The progress shown here is hidden again in onSucceed, onFail and onError, whichever one
        // receives the answer.
        showProgress();
        try {
            JSONObject jsonParams = okHttpUtils.getJsonParams();
            // Keyed by the comment id from the intent, so only replies under that one comment are
            // listed.
            jsonParams.put("topicCommentId", commentId);
            jsonParams.put("userId", spUtils.getUserId());
            jsonParams.put("page", pageNum);
            jsonParams.put("limit", pageSize);
            okHttpUtils.postJsonRichText(HttpApi.TOPIC_REPLY_DISCUSS_DETAIL, jsonParams, REQUEST_QUERY_DISCUSS_DETAIL, this, this);
        } catch (Exception e) {
        }
    }

    private int discussCount;
    /**
     * Request codes let the shared onSucceed tell a reply-list answer from a post answer.
     */
    private static final int REQUEST_QUERY_DISCUSS_DETAIL = 100165;//评论回复引用详情

    private static final int REQUEST_RELEASE_DISCUSS = 100164;//发帖评论
    private String censorWordsFile = "CensorWords.txt";

    private void releaseDiscuss(String topicId, String commentId, String parentUserId) {
        // The filter is built and initialized on every send, and the trimmed input goes through
        // filterInfo. Three checks must pass before anything is posted: the filtered text is not
        // empty, isContain reports no match, and the text holds no copy of the replacement string.
        SensitiveWord word = new SensitiveWord(censorWordsFile, this);
        word.InitializationWork();
        String key = word.filterInfo(editText.getText().toString().trim());
        if (TextUtils.isEmpty(key)) {
            ToastUtils.showToast(this, "回复内容不能为空");
            return;
        }

        if (word.isContain()) {
            ToastUtils.showToast(this, "内容中包含敏感词汇");
            editText.setText(key);
            return;
        }

        if (key.contains(word.getReplceStr())) {
            ToastUtils.showToast(this, "内容中包含敏感词汇");
            return;
        }

        // Without a topic id nothing is posted and only a toast is shown.
        if (!TextUtils.isEmpty(topicId)) {
            try {
                JSONObject jsonParams = okHttpUtils.getJsonParams();
                jsonParams.put("topicId", topicId);
                jsonParams.put("commentId", commentId);
                jsonParams.put("userId", spUtils.getUserId());
                jsonParams.put("parentUserId", parentUserId);
                jsonParams.put("content", key);
                jsonParams.put("level", 2);//表示回复
                okHttpUtils.postJsonRichText(HttpApi.TOPIC_RELEASE_DISCUSS, jsonParams, REQUEST_RELEASE_DISCUSS, this, this);
            } catch (Exception e) {
            }
        } else {
            ToastUtils.showToast(this, "话题参数异常");
        }
    }

    //对评论回复
    private void discussReply(int position) {
        // The keyboard is shown and focus requested before the box becomes visible. The tapped
        // row's comment id and parent user id are kept for the next send.
        UtilsTools.showKeyboard();
        editText.requestFocus();
        replyCommentId = contentList.get(position).getCommentId();//回复评论id
        parentUserId = contentList.get(position).getParentUserId();//获取父id
        visible(inputBoxLayout);
        // The hint is the tapped row's nick wrapped as a reply prompt, so the user sees whom the
        // next send answers.
        editText.setHint("回复 " + contentList.get(position).getNick() + ": ");
    }

    @OnClick({R.id.tv_back, R.id.discover_release_discuss})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.discover_release_discuss: //发送回复
                // Sends to whichever row discussReply last chose; replyCommentId and parentUserId
                // keep their values across sends.
                releaseDiscuss(topicId, replyCommentId, parentUserId);
                break;
        }
    }

    /**
     * 点赞/取消点赞
     */
    private void discussAwesome(int position) {
        final DiscoverCommentBean commentBean = contentList.get(position);
        // The request uses the row's topic id and topic comment id, and the local state flips only
        // when the callback runs, ignoring its result string. For example, status 1 with 5 likes
        // becomes status 0 with 4, and status 0 with 5 becomes status 1 with 6.
        if (commentBean != null) {
            discoverUtils.discussAwesome(contentList.get(position).getTopicId(), contentList.get(position).getTopicCommentId(),
                    new PublicCallBack.StringCallBack() {
                        @Override
                        public void callBack(String result) {
                            int fabulousNum = commentBean.getFabulousNum();
                            if (commentBean.getFabulousStatus() == 1) {
                                commentBean.setFabulousStatus(0);
                                commentBean.setFabulousNum(fabulousNum - 1);
                            } else {
                                commentBean.setFabulousStatus(1);
                                commentBean.setFabulousNum(fabulousNum + 1);
                            }
                            // Redraws the whole list, not only the changed row.
                            replayAdapter.notifyDataSetChanged();
                        }
                    });
        }
    }

    @Override
    public void onLoadMore() {
        isRefresh = true;
        // Advancing before the query means pageNum is no longer 1 when the answer arrives, so
        // onSucceed appends the rows instead of clearing.
        pageNum++;
        queryDiscussDetail();
    }

    @Override
    public void onRefresh() {
        isRefresh = false;
        // Page 1 makes onSucceed clear the list before adding the fresh rows.
        pageNum = 1;
        queryDiscussDetail();
    }

    @Override
    public void onSucceed(JSONObject data, int requestCode, CommonalityModel commonalityModel) throws JSONException {
        hideProgress();
        // An answer with no data, no model or no status code skips straight to stopping the
        // loading indicators.
        if (data != null && commonalityModel != null && !TextUtils.isEmpty(commonalityModel.getStatusCode())) {
            switch (commonalityModel.getStatusCode()) {
                // Only status "200" counts as success; any other code shows the server's error
                // description as a toast.
                case "200":
                    switch (requestCode) {
                        case REQUEST_RELEASE_DISCUSS:
                            //清空输入框内容，隐藏编辑框
                            gone(inputBoxLayout);
                            ToastUtils.showToast(this, "评论成功");
                            // After a post, the first page is queried again so the new reply shows
                            // up in the reloaded list.
                            pageNum = 1;
                            queryDiscussDetail();
                            UtilsTools.hideKeyboard(editText);
                            editText.setText("");//清空评论框记录
                            // Pre-increment, so the title shows the count including the new reply;
                            // for example, 3 becomes 4.
                            tvTitle.setText(String.format(getResources().getString(R.string.discover_discuss_count), ++discussCount));
                            break;
                        case REQUEST_QUERY_DISCUSS_DETAIL:
                            List<DiscoverCommentBean> discussReply = JsonParse.getDiscussReply(data);
                            if (discussReply != null && discussReply.size() > 0) {
                                ll_no_data_layout.setVisibility(View.GONE);
                                ll_no_internet_layout.setVisibility(View.GONE);
                                swipeToLoadLayout.setVisibility(View.VISIBLE);
                                // Page 1 replaces the list and later pages are appended, so a
                                // refresh does not duplicate rows.
                                if (pageNum == 1) {
                                    contentList.clear();
                                }
                                contentList.addAll(discussReply);
                                replayAdapter.notifyDataSetChanged();
                            } else {
                                // An empty first page shows the no-data panel; an empty later page
                                // leaves the list as it is and only shows a toast.
                                if (pageNum == 1) {
                                    ll_no_data_layout.setVisibility(View.VISIBLE);
                                    ll_no_internet_layout.setVisibility(View.GONE);
                                    swipeToLoadLayout.setVisibility(View.GONE);
                                } else {
                                    ToastUtils.showToast(this, "没有更多了");
                                }
                            }
                            break;
                    }
                    break;
                default:
                    ToastUtils.showToast(this, "" + commonalityModel.getErrorDesc());
                    if (requestCode == 100151) {
                        ll_no_data_layout.setVisibility(View.VISIBLE);
                        ll_no_internet_layout.setVisibility(View.GONE);
                        swipeToLoadLayout.setVisibility(View.GONE);
                    }
                    break;
            }
        }
        // Both indicators are stopped for every outcome of onSucceed, whichever gesture started
        // the load.
        swipeToLoadLayout.setLoadingMore(false);
        swipeToLoadLayout.setRefreshing(false);
    }

    @Override
    public void onFail(int requestCode) {
        hideProgress();
        // Failure hides the list and the no-data panel and shows the no-network panel.
        ll_no_data_layout.setVisibility(View.GONE);
        ll_no_internet_layout.setVisibility(View.VISIBLE);
        swipeToLoadLayout.setVisibility(View.GONE);
    }

    @Override
    public void onError(int requestCode, Exception e) {
        hideProgress();
        // Same panel handling as onFail.
        ll_no_data_layout.setVisibility(View.GONE);
        ll_no_internet_layout.setVisibility(View.VISIBLE);
        swipeToLoadLayout.setVisibility(View.GONE);
    }

    //item里面的点击事件
    class MyItemClickListener implements DiscoverTopicDetailDiscussAdapter.OnItemClickListener {

        @Override
        public void onItemClick(int position, View view) {
            // Work continues only when ClickUtils.isFastClick(1000) returns true; otherwise the
            // tap is dropped.
            if (!ClickUtils.isFastClick(1000)) {
                return;
            }
            Intent intent = new Intent();
            Class<?> clazz = null;
            DiscoverCommentBean discoverCommentBean = contentList.get(position);
            switch (view.getId()) {
                case R.id.ll_praise_multi: //多图-点赞按钮-事件
                case R.id.bt_praise_multi:
                case R.id.topic_detail_discuss_multi_awesome:
                    // The row's LikeButton is found through the layout manager and clicked first,
                    // then the like request is sent, which updates the count once the call
                    // returns.
                    LikeButton awesome = (LikeButton) recyclerView.getLayoutManager().findViewByPosition(position).findViewById(R.id.bt_praise_multi);
                    awesome.onClick(view);
                    discussAwesome(position);
                    break;
                case R.id.ll_praise_single://单图-点赞按钮-事件
                case R.id.bt_praise_single:
                case R.id.topic_detail_discuss_single_awesome:
                    LikeButton bt_praise_single = (LikeButton) recyclerView.getLayoutManager().findViewByPosition(position).findViewById(R.id.bt_praise_single);
                    bt_praise_single.onClick(view);
                    discussAwesome(position);
                    break;
                case R.id.topic_detail_discuss_multi_reply://多图评论的回复
                case R.id.topic_detail_discuss_reply:
                    // Reply taps only open the input box; no activity is started.
                    discussReply(position);
                    break;
                case R.id.topic_detail_discuss_single_user_avatar://评论头像-单图
                    // Avatar taps open the profile of the row's own user.
                    clazz = PersonalDetailsActivity.class;
                    intent.putExtra("userId", contentList.get(position).getUserId());
                    break;
                case R.id.topic_detail_discuss_multi_user_avatar://评论头像-多图
                    clazz = PersonalDetailsActivity.class;
                    intent.putExtra("userId", contentList.get(position).getUserId());
                    break;
                case R.id.topic_detail_discuss_content://评论的内容点击
                    // the tapped span is the nick of the user replied to
                    clazz = PersonalDetailsActivity.class;
                    intent.putExtra("userId", contentList.get(position).getParentUserId());
                    break;
            }
            // Like and reply cases leave clazz null, so only avatar and content taps start an
            // activity.
            if (clazz != null) {
                intent.setClass(DiscoverCommentReplyActivity.this, clazz);
                startActivity(intent);
            }
        }
    }
}

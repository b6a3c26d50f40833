/*
 * Shows a paged list of point-collecting entries and lets the user collect an entry's points
 * either for themselves or for its publisher. Pull-to-refresh and load-more both go through
 * doQuery with the current pageNum. Every reply comes back through onSucceed, onFail or onError,
 * which branch on the request tag, update the shared data list and adapter, and stop the swipe
 * layout's spinners. A collect tap from the adapter stores the tapped row in currentItem before
 * posting, so the reply can mark that row. Two static counters of remaining collects are seeded at
 * startup by count queries and then replaced by each collect reply.
 */
package com.welnevik.yilian.activityIntegral;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.welnevik.yilian.Interface.NetWorkListener;
import com.welnevik.yilian.Interface.RobIntegralListener;
import com.welnevik.yilian.R;
import com.welnevik.yilian.adapter.RobIntegralAdapter;
import com.welnevik.yilian.base.BaseActivity;
import com.welnevik.yilian.bean.CommonalityModel;
import com.welnevik.yilian.bean.RobIntegralInfo;
import com.welnevik.yilian.okHttpUtils.HttpApi;
import com.welnevik.yilian.okHttpUtils.okHttpUtils;
import com.welnevik.yilian.tools.JsonParse;
import com.welnevik.yilian.tools.Utility;
import com.welnevik.yilian.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Acts as its own network, swipe and row-click listener, so every callback reaches this one
 * instance and its state.
 */
public class RobIntegralActivity extends BaseActivity implements NetWorkListener,
        OnRefreshListener, OnLoadMoreListener,RobIntegralListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_back)
    TextView tv_back;
    @BindView(R.id.swipe_target)
    RecyclerView recylerView;
    @BindView(R.id.ll_remind_no_data)
    LinearLayout ll_remind_no_data;
    @BindView(R.id.ll_no_internet)
    LinearLayout ll_no_internet;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    /**
     * The list handed to the adapter in initView and again after each load; replies find rows here
     * by position or by indexOf.
     */
    private List<RobIntegralInfo> data = new ArrayList<>();

    private RobIntegralAdapter adapter;
    /**
     * 1-based page number sent with each list request. onLoadMore raises it before sending, and an
     * empty page or a failure lowers it again, so it stays on the last page that loaded. Example:
     * on page 3, load-more sends 4; if page 4 comes back empty, pageNum returns to 3.
     */
    private int pageNum = 1;
    /**
     * True while the pending list request is a load-more (append) and false for a refresh
     * (replace); loadData and the page rollback checks branch on it.
     */
    private boolean isRefresh;
    /**
     * Static flag that this class sets back to true in initView and after every collect reply,
     * failure or error; being static, it keeps its value across instances.
     */
    public static boolean isFree = true;
    /**
     * Remaining collects for self and for others: reset to 0 in initView, set by the count
     * queries, then overwritten by each collect reply's remainderCount.
     */
    public static int collectToSelfCount = 0,collectToOtherCount =0;

    /**
     * This is the row whose collect request was sent last. Replies 100106 and 100107 update it
     * where it now stands in the list, or nothing once a refresh has replaced it.
     */
    private RobIntegralInfo currentItem;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_integral_rob);
        // initView must run before onRefresh because it creates the adapter that a list reply
        // updates; the three requests that follow are independent, and their replies may arrive in
        // any order.
        initView();

        onRefresh();
        doQueryMineHasNums();
        doQueryOtherHasNums();
    }

    private void initView() {
        // These static fields are reset here because otherwise they would keep values left by an
        // earlier instance of this activity.
        isFree = true;
        collectToSelfCount = 0;
        collectToOtherCount = 0;
        tvTitle.setText("抢积分");
        tv_back.setOnClickListener(v -> finish());
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recylerView.setLayoutManager(layoutManager);
        // The second argument is this activity as RobIntegralListener, so row taps come back to
        // robIntegralListener.
        adapter = new RobIntegralAdapter(this,this);
        adapter.setData(data);
        recylerView.setAdapter(adapter);
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);
    }

    private void doQuery() {
        try {
            // Asks for one page of up to 20 entries for the current user; the reply returns under
            // PUBLIC_COIN_LIST_ID to the list case in onSucceed.
            JSONObject json = okHttpUtils.getJsonParams();
            json.put("userId", spUtils.getUserId());
            json.put("pageNum", pageNum);
            json.put("pageSize", "20");
            okHttpUtils.postJson(HttpApi.PUBLIC_COIN_LIST, json, HttpApi.PUBLIC_COIN_LIST_ID, this, this);
        } catch (Exception e) {
        }
    }

    /**
     * Posts a collect by the signed-in user (collectUserId) against the entry id and its publisher
     * (shareUserId). doQueryCollectCoin4Other sends the same body and differs only in endpoint and
     * reply tag, and that tag decides which status onSucceed sets on the row.
     */
    private void doQueryCollectCoin2Self(String collectActivityId,String pubUserId) {
        try {
            JSONObject json = okHttpUtils.getJsonParams();
            json.put("id", collectActivityId);
            json.put("collectUserId", spUtils.getUserId());
            json.put("shareUserId", pubUserId);
            okHttpUtils.postJson(HttpApi.COLLECT_COIN_2SELF, json, HttpApi.COLLECT_COIN_2SELF_ID, this, this);
        } catch (Exception e) {
        }
    }
    //帮领积分
    private void doQueryCollectCoin4Other(String collectActivityId,String pubUserId) {
        try {
            JSONObject json = okHttpUtils.getJsonParams();
            json.put("id", collectActivityId);
            json.put("collectUserId", spUtils.getUserId());
            json.put("shareUserId", pubUserId);
            okHttpUtils.postJson(HttpApi.COLLECT_COIN_4OTHER, json, HttpApi.COLLECT_COIN_4OTHER_ID, this, this);
        } catch (Exception e) {
        }
    }

    /**
     * Asks how many collects to self the user has already made; onSucceed turns the reply into a
     * remaining count.
     */
    private void doQueryMineHasNums() {
        try {
            JSONObject json = okHttpUtils.getJsonParams();
            json.put("userId", spUtils.getUserId());
            okHttpUtils.postJson(HttpApi.COLLECT_TOSELF_COUNT, json, HttpApi.COLLECT_TOSELF_COUNT_ID, this, this);
        } catch (Exception e) {
        }
    }
    /**
     * Same as doQueryMineHasNums, but for collects made for others.
     */
    private void doQueryOtherHasNums() {
        try {
            JSONObject json = okHttpUtils.getJsonParams();
            json.put("userId", spUtils.getUserId());
            okHttpUtils.postJson(HttpApi.COLLECT_TOOTHER_COUNT, json, HttpApi.COLLECT_TOOTHER_COUNT_ID, this, this);
        } catch (Exception e) {
        }
    }



    @Override
    public void onSucceed(JSONObject result, int tag, CommonalityModel errorInfo) {
        // A reply is handled only when the body and status model are present and the status code
        // is non-empty; otherwise only the load-more page rollback below applies.
        if (result != null && errorInfo != null && !Utility.isEmpty(errorInfo.getStatusCode())) {
            if ("200".equals(errorInfo.getStatusCode())) {
                // A 200 reply shows the network is reachable, so the no-internet view is hidden
                // whatever the tag.
                ll_no_internet.setVisibility(View.GONE);
                switch (tag) {
                    case HttpApi.PUBLIC_COIN_LIST_ID:
                        List<RobIntegralInfo> robIntegrals = JsonParse.getRobIntegral(result);
                        // A non-empty page goes through loadData, which appends it or replaces the
                        // list depending on isRefresh.
                        if (null != robIntegrals && robIntegrals.size() > 0) {
                            loadData(robIntegrals);
                            swipeToLoadLayout.setVisibility(View.VISIBLE);
                            ll_remind_no_data.setVisibility(View.GONE);
                        } else {
                            // An empty page after page 1 means there are no more rows. pageNum
                            // steps back so the next load-more asks for the same page again, and
                            // the rows already shown stay.
                            if (pageNum > 1) {
                                pageNum--;
                                ToastUtils.showToast(RobIntegralActivity.this, "无更多数据");
                            } else {
                                // An empty first page clears any old rows and swaps in the no-data
                                // view.
                                if (data.size() > 0) {
                                    data.clear();
                                    adapter.notifyDataSetChanged();
                                }
                                swipeToLoadLayout.setVisibility(View.GONE);
                                ll_remind_no_data.setVisibility(View.VISIBLE);
                            }
                        }
                        break;
                    case HttpApi.COLLECT_COIN_2SELF_ID:
                        // remainderCount replaces the self counter directly; collectedCount is
                        // stored on the row as a string, so 7 becomes "7".
                        collectToSelfCount = result.optJSONObject("data").optInt("remainderCount");
                        int collectedCount = result.optJSONObject("data").optInt("collectedCount");
                        // indexOf returns -1 when currentItem is no longer in the list; then only
                        // the counter changes.
                        int itemIndex = data.indexOf(currentItem);
                        if (itemIndex >= 0) {
                            data.get(itemIndex).setCollectedCount(collectedCount+"");
                            // Status "1" marks the row as collected for self, and
                            // notifyItemChanged redraws only that row.
                            data.get(itemIndex).setCollectToSelfStatus("1");
                            adapter.notifyItemChanged(itemIndex);
                        }
                        if (data.size() == 0) {
                            swipeToLoadLayout.setVisibility(View.GONE);
                            ll_remind_no_data.setVisibility(View.VISIBLE);
                        }
                        // A finished collect reply sets the flag back to true.
                        isFree = true;
                        break;
                    // Same steps as the self case, but it sets the other counter and the to-other
                    // status.
                    case HttpApi.COLLECT_COIN_4OTHER_ID:
                        collectToOtherCount = result.optJSONObject("data").optInt("remainderCount");
                        int collectedCount1 = result.optJSONObject("data").optInt("collectedCount");
                        int itemIndex1 = data.indexOf(currentItem);
                        if (itemIndex1 >= 0) {
                            data.get(itemIndex1).setCollectedCount(collectedCount1+"");
                            data.get(itemIndex1).setCollectToOtherStatus("1");
                            adapter.notifyItemChanged(itemIndex1);
                        }
                        if (data.size() == 0) {
                            swipeToLoadLayout.setVisibility(View.GONE);
                            ll_remind_no_data.setVisibility(View.VISIBLE);
                        }
                        isFree = true;
                        break;
                    default:
                        break;
                }
                // Count replies are handled in this second switch; the first switch's default lets
                // their tags pass through to here.
                switch (tag) {
                    case HttpApi.COLLECT_TOSELF_COUNT_ID:
                        // The reply gives collects already made, and the remaining count is 50
                        // minus that; for example, 12 made leaves 38.
                        collectToSelfCount = 50-result.optJSONObject("data").optInt("collectToSelfCount");
                        break;
                    case HttpApi.COLLECT_TOOTHER_COUNT_ID:
                        collectToOtherCount = 50-result.optJSONObject("data").optInt("collectToOtherCount");
                        break;
                    default:
                        break;
                }
            } else {
                // A non-200 reply to a load-more undoes the page increment, as onFail and onError
                // do.
                if (tag == HttpApi.PUBLIC_COIN_LIST_ID && isRefresh && pageNum > 1) {
                    pageNum--;
                }
                hideProgress();
                isFree = true;
                // Shows the server's error text for any non-200 reply, whatever the tag.
                ToastUtils.showToast(RobIntegralActivity.this, errorInfo.getErrorDesc() + "");
            }
        } else if (tag == HttpApi.PUBLIC_COIN_LIST_ID && isRefresh && pageNum > 1) {
            pageNum--;
        }
        // Both swipe indicators are stopped on every path, because one reply ends either a refresh
        // or a load-more.
        hideProgress();
        swipeToLoadLayout.setRefreshing(false);
        swipeToLoadLayout.setLoadingMore(false);
    }

    @Override
    public void onFail(int tag) {
        // For a failed load-more, the page increment is undone so a retry asks for the same page;
        // for example, a failed page 2 leaves pageNum at 1.
        if (tag == HttpApi.PUBLIC_COIN_LIST_ID && isRefresh && pageNum > 1) {
            pageNum--;
        }
        hideProgress();
        isFree = true;
        swipeToLoadLayout.setRefreshing(false);
        swipeToLoadLayout.setLoadingMore(false);
        // A failed collect leaves the list on screen; any other failed request replaces the list
        // with the no-internet view.
        if (tag == HttpApi.COLLECT_COIN_2SELF_ID || tag == HttpApi.COLLECT_COIN_4OTHER_ID){
        } else {
            ll_no_internet.setVisibility(View.VISIBLE);
            swipeToLoadLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Handles an exception in the same way onFail handles a failure.
     */
    @Override
    public void onError(int tag, Exception e) {
        if (tag == HttpApi.PUBLIC_COIN_LIST_ID && isRefresh && pageNum > 1) {
            pageNum--;
        }
        hideProgress();
        isFree = true;
        swipeToLoadLayout.setRefreshing(false);
        swipeToLoadLayout.setLoadingMore(false);
        if (tag == HttpApi.COLLECT_COIN_2SELF_ID || tag == HttpApi.COLLECT_COIN_4OTHER_ID){
        } else {
            ll_no_internet.setVisibility(View.VISIBLE);
            swipeToLoadLayout.setVisibility(View.GONE);
        }
    }

    /**
     * With isRefresh false (first load or pull-to-refresh), page 1 replaces the rows; with true
     * (load-more), the page is appended after the rows already shown.
     */
    private void loadData(List<RobIntegralInfo> robIntegrals) {
        if (!isRefresh) {
            data.clear();
            data.addAll(robIntegrals);
            adapter.setData(data);
        } else {
            data.addAll(robIntegrals);
            adapter.setData(data);
        }
    }

    @Override
    public void onLoadMore() {
        // isRefresh is set before sending so that the reply appends and the failure paths know to
        // roll back pageNum.
        isRefresh = true;
        pageNum++;
        doQuery();
    }

    /**
     * Resets to page 1 in replace mode; onCreate also calls this for the first load.
     */
    @Override
    public void onRefresh() {
            isRefresh = false;
            pageNum = 1;
            doQuery();
    }

    @Override
    public void robIntegralListener(String collectActivityId,String pubUserId, String collectYourselfFlag,int currentPosition) {
        // currentPosition must be a valid index into data, otherwise get throws before any request
        // is sent.
        this.currentItem = data.get(currentPosition);
        // Flag "1" collects for the user themself; any other value, null included, collects for
        // the publisher.
        if ("1".equals(collectYourselfFlag)) {
            doQueryCollectCoin2Self(collectActivityId,pubUserId);
        } else {
            doQueryCollectCoin4Other(collectActivityId,pubUserId);
        }
    }
}

/*
 * Shows a server-backed, paged list of reminders, with pull-to-refresh and load-more driving a
 * page counter that each list request sends. onResume, the swipe listeners, the retry button and a
 * successful delete all call getRenmindInfoList, and replies arrive in onSucceed, onFail or
 * onError, told apart by the request id in `what`. Page-1 replies replace the shared list and
 * later pages append to it; the result decides whether the list, the empty-state layout or the
 * no-network layout is shown. Tapping an item opens AddRemindActivity for that reminder, and
 * long-pressing opens a popup whose delete button sends a delete request.
 */
package com.welnevik.yilian.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welnevik.yilian.Interface.NetWorkListener;
import com.welnevik.yilian.R;
import com.welnevik.yilian.adapter.MedicationRemindListInfoAdapter;
import com.welnevik.yilian.base.BaseActivity;
import com.welnevik.yilian.bean.CommonalityModel;
import com.welnevik.yilian.bean.MedicationRemindListInfo;
import com.welnevik.yilian.okHttpUtils.HttpApi;
import com.welnevik.yilian.okHttpUtils.okHttpUtils;
import com.welnevik.yilian.tools.JsonParse;
import com.welnevik.yilian.tools.Utility;
import com.welnevik.yilian.utils.StringUtils;
import com.welnevik.yilian.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用药提醒
 */
public class MedicationRemindActivity extends BaseActivity implements NetWorkListener, OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.tv_back)
    TextView tv_back;
    @BindView(R.id.iv_right)
    ImageView iv_right;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.swipe_target)
    RecyclerView remind_list;
    @BindView(R.id.tv_remind_add)
    TextView tv_remind_add;
    @BindView(R.id.ll_remind_no_data)
    LinearLayout ll_remind_no_data;
    @BindView(R.id.ll_no_internet)
    LinearLayout ll_no_internet;
    @BindView(R.id.tv_try_again)
    TextView tv_try_again;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;

    /**
     * Delete popup from a long press; set to null once dismissed, so the touch and delete handlers
     * can tell whether one is still open.
     */
    private PopupWindow pop;
    /**
     * Backing list shared with mAdapter; onSucceed clears and refills it, and the click handlers
     * read from it by adapter position.
     */
    List<MedicationRemindListInfo> list = new ArrayList<>();
    private MedicationRemindListInfoAdapter mAdapter;
    int  index = 0;
    /**
     * Page sent with the next list request, starting at 1; onLoadMore increments it, while
     * onResume, onRefresh and a successful delete reset it to 1.
     */
    private int pageNum = 1;
    /**
     * Page size sent with every list request.
     */
    private int limit = 20;
    /**
     * Set by the add button and cleared by the next list response, which replaces the list instead
     * of appending to it.
     */
    private boolean isRefresh;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_remind);
        initview();
    }

    public void initview() {
        tvTitle.setText("提醒");
        iv_right.setImageResource(R.mipmap.add_iv);
        // The add icon stays hidden until a non-empty list arrives, and onSucceed toggles it
        // together with the list.
        iv_right.setVisibility(View.GONE);

        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        remind_list.setLayoutManager(layoutManager);
        mAdapter = new MedicationRemindListInfoAdapter(list);
        remind_list.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (!StringUtils.isNetworkConnected(MedicationRemindActivity.this)) {
                    ToastUtils.showToast(MedicationRemindActivity.this, "未检测到网络连接");
                    return;
                }
                // Any exception here, such as a position past the end of list, ends the click
                // without opening the editor.
                try {
                    Intent intent = new Intent(MedicationRemindActivity.this, AddRemindActivity.class);
                    // The type and group id let AddRemindActivity open an existing reminder rather
                    // than a blank one.
                    intent.putExtra("type", list.get(position).getRemindMatterType());
                    intent.putExtra("remindGroupId", list.get(position).getRemindGroupId());
                    startActivity(intent);
                } catch (Exception e) {
                }
            }
        });

        mAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                View inflate = getLayoutInflater().inflate(R.layout.message_item_delete_layout, null, false);
                pop = new PopupWindow(inflate, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
                pop.showAtLocation(inflate, Gravity.CENTER, 0, 0);
                // A touch reaching the popup's root view dismisses it and clears pop; returning
                // false leaves the event unconsumed.
                inflate.setOnTouchListener(new View.OnTouchListener() {

                    @Override
                    public boolean onTouch(View view, MotionEvent motionEvent) {
                        if (pop != null && pop.isShowing()) {
                            pop.dismiss();
                            pop = null;
                        }
                        return false;
                    }
                });
                // Whatever dismisses the popup, the window is restored to full opacity, undoing
                // the dimming applied at the end of this handler.
                pop.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        backgroundAlpha(1f);
                    }
                });

                TextView tv_delete = (TextView) inflate.findViewById(R.id.tv_delete);
                tv_delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // position was captured at long-press time, so the bound check skips the
                        // delete if the list has since shrunk through a reload.
                        if (position < list.size()) {
                            deleteRenmindInfo(list.get(position).getRemindGroupId());
                        }
                        pop.dismiss();
                        pop = null;
                        // The list itself changes only when the delete reply triggers the page-1
                        // reload in onSucceed.
                        mAdapter.notifyDataSetChanged();
                    }
                });
                // Dims the whole activity window while the popup is open.
                backgroundAlpha(0.5f);//0.0-1.0
                // Returning true consumes the long press so it is not also handled as an item
                // click.
                return true;
            }
        });
    }

    /**
     * Clicks on all four ids reach this method through MedicationRemindActivity_ViewBinding, and
     * the switch picks the action by view id.
     */
    @OnClick({R.id.tv_remind_add, R.id.iv_right, R.id.tv_back, R.id.tv_try_again})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.iv_right:
                if (!StringUtils.isNetworkConnected(MedicationRemindActivity.this)) {
                    ToastUtils.showToast(MedicationRemindActivity.this, "未检测到网络连接");
                    return;
                }
                startActivity(new Intent(this, AddRemindActivity.class));
                break;
            // Unlike iv_right, this empty-state button sets isRefresh, so the next list reply
            // clears the list before adding items.
            case R.id.tv_remind_add:
                if (!StringUtils.isNetworkConnected(MedicationRemindActivity.this)) {
                    ToastUtils.showToast(MedicationRemindActivity.this, "未检测到网络连接");
                    return;
                }
                isRefresh = true;
                startActivity(new Intent(this, AddRemindActivity.class));
                break;
            // Retry resends the current pageNum, so a failed load-more retries the same page.
            case R.id.tv_try_again://重试
                getRenmindInfoList();
                break;
        }
    }

    /**
     * Reloads on every return to this screen, for example after adding or editing, starting again
     * from the first page.
     */
    @Override
    protected void onResume() {
        super.onResume();
        pageNum = 1;
        getRenmindInfoList();
    }

    ///////////       网络请求         ////////////////

    //提醒列表获取
    public void getRenmindInfoList() {
        // Each of the three network callbacks calls hideProgress, ending this indicator.
        showProgress();
        try {
            JSONObject jsonParams = okHttpUtils.getJsonParams();
            jsonParams.put("userId", spUtils.getUserId());
            jsonParams.put("page", pageNum);
            jsonParams.put("limit", limit);
            // Passing INFOLIST_USER_REMIND_ID lets onSucceed tell this reply from a delete reply.
            okHttpUtils.postJson(HttpApi.INFOLIST_USER_REMIND, jsonParams, HttpApi.INFOLIST_USER_REMIND_ID, this, this);
        } catch (Exception e) {
        }
    }

    //删除提醒
    public void deleteRenmindInfo(String remindGroupId) {
        showProgress();
        try {
            JSONObject jsonParams = okHttpUtils.getJsonParams();
            jsonParams.put("remindGroupId", remindGroupId);
            okHttpUtils.postJson(HttpApi.DELETE_USER_REMIND, jsonParams, HttpApi.DELETE_USER_REMIND_ID, this, this);
        } catch (Exception e) {
        }
    }

    @Override
    public void onSucceed(JSONObject object, int what, CommonalityModel commonalityModel) throws JSONException {
        hideProgress();
        // Replies lacking a body, a model or a status code change no views apart from stopping the
        // swipe indicators at the end.
        if (object != null && commonalityModel != null && !Utility.isEmpty(commonalityModel.getStatusCode())) {
            if ("200".equals(commonalityModel.getStatusCode())) {
                switch (what) {
                    case HttpApi.DELETE_USER_REMIND_ID://删除提醒
                        // After a delete the first page is reloaded, so the removed item drops out
                        // and paging starts over.
                        pageNum = 1;
                        getRenmindInfoList();
                        break;
                    case HttpApi.INFOLIST_USER_REMIND_ID://提醒列表

                        if (isRefresh) {
                            list.clear();
                            isRefresh = false;
                        }
                        // Page 1 always replaces the list, so a refresh or resume never duplicates
                        // items; later pages append.
                        if (pageNum == 1) {
                            list.clear();
                        }

                        list.addAll(JsonParse.getMedicationRemindListInfo(object));
                        // The check is on the accumulated list, so an empty later page after
                        // earlier items still takes this branch; the no-more toast needs the whole
                        // list to be empty on a page above 1.
                        if (list != null && list.size() > 0) {
                            swipeToLoadLayout.setVisibility(View.VISIBLE);
                            iv_right.setVisibility(View.VISIBLE);
                            remind_list.setVisibility(View.VISIBLE);
                            tv_remind_add.setVisibility(View.GONE);
                            ll_remind_no_data.setVisibility(View.GONE);
                            ll_no_internet.setVisibility(View.GONE);
                            // Hands the same list instance back to the adapter so it redraws.
                            mAdapter.setNewData(list);
                        } else {
                            // On page 1 an empty result shows the empty-state layout with its add
                            // button.
                            if (pageNum == 1) {
                                swipeToLoadLayout.setVisibility(View.GONE);
                                remind_list.setVisibility(View.GONE);
                                iv_right.setVisibility(View.GONE);
                                ll_remind_no_data.setVisibility(View.VISIBLE);
                                tv_remind_add.setVisibility(View.VISIBLE);
                                ll_no_internet.setVisibility(View.GONE);
                            } else {
                                ToastUtils.showToast(MedicationRemindActivity.this, "没有更多了");
                            }
                        }
                        break;
                }
            } else if (what == HttpApi.INFOLIST_USER_REMIND_ID) {
                swipeToLoadLayout.setVisibility(View.GONE);
                remind_list.setVisibility(View.GONE);
                iv_right.setVisibility(View.GONE);
                ll_remind_no_data.setVisibility(View.VISIBLE);
                tv_remind_add.setVisibility(View.VISIBLE);
            }
        }
        // Both swipe indicators stop whichever branch ran.
        swipeToLoadLayout.setRefreshing(false);
        swipeToLoadLayout.setLoadingMore(false);
    }

    @Override
    public void onFail(int what) {
        hideProgress();
        swipeToLoadLayout.setRefreshing(false);
        swipeToLoadLayout.setLoadingMore(false);
        swipeToLoadLayout.setVisibility(View.GONE);
        ll_no_internet.setVisibility(View.VISIBLE);
        tv_remind_add.setVisibility(View.GONE);
    }

    @Override
    public void onError(int what, Exception e) {
        hideProgress();
        swipeToLoadLayout.setRefreshing(false);
        swipeToLoadLayout.setLoadingMore(false);
        swipeToLoadLayout.setVisibility(View.GONE);
        ll_no_internet.setVisibility(View.VISIBLE);
        tv_remind_add.setVisibility(View.GONE);
    }

    //pop窗体和屏幕的亮度联动
    private void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);
    }


    @Override
    public void onLoadMore() {
        // For example, with pages 1 and 2 loaded, pageNum becomes 3 and the reply is appended to
        // the list.
        pageNum++;
        getRenmindInfoList();
    }

    @Override
    public void onRefresh() {
        pageNum = 1;
        getRenmindInfoList();
    }
}

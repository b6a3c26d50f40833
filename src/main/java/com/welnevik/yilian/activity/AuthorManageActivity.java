/*
 * Shows the user's authorization list in a pull-to-refresh, load-more list and lets the user view
 * a row's avatar, edit its remark or cancel its authorization. getFans, changeName and
 * deleteAuthorization each post a JSON request with this activity as listener, and onSucceed then
 * switches on the request id to append a page, drop a row or apply a new remark. The shared list
 * data backs the adapter, which is created on the first non-empty page. pageNum, changed by
 * onRefresh and onLoadMore, chooses the page getFans asks for, and a failure of any request swaps
 * the list for the no-network view.
 */
package com.welnevik.yilian.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.welnevik.yilian.Interface.NetWorkListener;
import com.welnevik.yilian.R;
import com.welnevik.yilian.adapter.AuthorManageListAdapter;
import com.welnevik.yilian.base.BaseActivity;
import com.welnevik.yilian.bean.CommonalityModel;
import com.welnevik.yilian.bean.ImageInfo;
import com.welnevik.yilian.mvp.entity.MyFansModel;
import com.welnevik.yilian.okHttpUtils.HttpApi;
import com.welnevik.yilian.okHttpUtils.okHttpUtils;
import com.welnevik.yilian.tools.JsonParse;
import com.welnevik.yilian.tools.Utility;
import com.welnevik.yilian.utils.CustomDialog;
import com.welnevik.yilian.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class AuthorManageActivity extends BaseActivity implements NetWorkListener, AuthorManageListAdapter.MyCallBack, OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_back)
    TextView tv_back;
    @BindView(R.id.tv_right)
    TextView tv_right;
    /**
     * Bound to the swipe_target id, the child view that SwipeToLoadLayout drags for refresh and
     * load-more.
     */
    @BindView(R.id.swipe_target)
    ListView iv_author_manage;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.ll_remind_no_data)
    LinearLayout ll_remind_no_data;
    @BindView(R.id.ll_no_internet)
    LinearLayout ll_no_internet;
    @BindView(R.id.tv_try_again)
    TextView tv_try_again;
    private boolean isRefresh;
    /**
     * One-based page sent by getFans; onRefresh resets it to 1 and onLoadMore adds 1 before each
     * request. It is not rolled back when a page comes back empty, so after pages 1 and 2 an empty
     * page 3 leaves it at 3 and the next pull-up asks for page 4.
     */
    private int pageNum = 1;
    /**
     * True until the first non-empty page arrives; the adapter is built at that point and only
     * notified afterwards, so mAdapter is null while this is true.
     */
    private boolean isFirst = true;
    private AuthorManageListAdapter mAdapter;
    /**
     * Backing list handed to the adapter; pages are appended to it, so it has to be changed in
     * place rather than replaced for the adapter to see the rows.
     */
    private List<MyFansModel> data = new ArrayList<>();
    /**
     * Row touched last.
     */
    private int index;
    /**
     * Rows that the last 10025 and 10024 requests were sent for. The responses apply to these rows.
     */
    private MyFansModel deletingItem;
    /**
     * Row whose remark is being changed, held together with name so that the CHANGE_NAME_ID
     * response updates that row and not whichever row was touched since.
     */
    private MyFansModel renamingItem;
    /**
     * Space-stripped remark sent by the last rename request, written into renamingItem when the
     * server answers with status 200.
     */
    private String name;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_author_manage);
        tvTitle.setText("授权管理");
        tv_right.setText("管理");
        tv_back.setOnClickListener(v -> {
            AuthorManageActivity.this.finish();
        });

        // Toggles the header label and the per-row show flag together. Every row gets the opposite
        // of row 0's flag, so rows [false, false] become [true, true] after one tap; on an empty
        // list only the label changes.
        tv_right.setOnClickListener(v -> {
            if ("管理".equals(tv_right.getText())) {
                tv_right.setText("完成");
            } else {
                tv_right.setText("管理");
            }

            if (data != null && data.size() > 0) {
                if (data.get(0).isShow()) {
                    for (int i = 0; i < data.size(); i++) {
                        data.get(i).setShow(false);
                    }
                    mAdapter.notifyDataSetChanged();
                } else {
                    for (int i = 0; i < data.size(); i++) {
                        data.get(i).setShow(true);
                    }
                    mAdapter.notifyDataSetChanged();
                }
            }
        });

        initView();

        getFans();

    }

    private void initView() {
        swipeToLoadLayout.setOnRefreshListener(AuthorManageActivity.this);
        swipeToLoadLayout.setOnLoadMoreListener(AuthorManageActivity.this);
        // Retries with the current pageNum and without clearing data, so the reply is appended to
        // whatever data already holds.
        tv_try_again.setOnClickListener(v -> {
            //重试
            getFans();
        });
    }

    @Override
    public void onItemWidgetClickListener(View view, int position) {
        index = position;
        switch (view.getId()){
            case R.id.iv_icon://头像
                // Opens the image viewer only when the row has an avatar URL that Utility.isEmpty
                // accepts; the viewer gets a one-element list and the start position "0" as a
                // string.
                if (!Utility.isEmpty(data.get(position).getHeadPortraitUrl())) {
                    ArrayList<ImageInfo> imagelist = new ArrayList<>();
                    ImageInfo imageInfo = new ImageInfo();
                    imageInfo.setImage_url(data.get(position).getHeadPortraitUrl());
                    imagelist.add(imageInfo);
                    Intent intent = new Intent(AuthorManageActivity.this, PlusImageActivity.class);
                    intent.putExtra("list", imagelist);
                    intent.putExtra("position", "0");
                    startActivity(intent);
                }
                break;
            case R.id.iv_xiugai://修改备注
                // The row is captured now so the dialog acts on it even if the list changes before
                // the user confirms.
                MyFansModel remarkItem = data.get(position);
                CustomDialog.EdBuilder edBuilder = new CustomDialog.EdBuilder(AuthorManageActivity.this);
                edBuilder.setTitle("修改备注");
                edBuilder.setMessage(data.get(position).getAttentionToMe());
                edBuilder.setPositiveButton("取消", (dialog, which) -> dialog.cancel());
                // The negative-button handler performs the rename, and its second argument is the
                // text typed into the dialog. Spaces are removed first and the result must be 1 to
                // 10 characters, so " a b " is sent as "ab", while an all-space entry is rejected
                // as empty.
                edBuilder.setNegativeButton("确定",(dialog, which) -> {
                    String name = which.replace(" ", "");
                    if (name.length() > 10) {
                        ToastUtils.showToast(AuthorManageActivity.this, "备注不能超过10个字符");
                    } else if (name.equals("")) {
                        ToastUtils.showToast(AuthorManageActivity.this, "备注不能为空");
                    } else {
                        AuthorManageActivity.this.name = name;
                        renamingItem = remarkItem;
                        changeName(remarkItem.getRelationId(), AuthorManageActivity.this.name);
                        dialog.cancel();
                    }
                });
                edBuilder.create().show();
                break;
            case R.id.btn_cancel://取消授权
                // Captured in the same way as for the rename, so the confirmation deletes the row
                // the dialog was opened on.
                MyFansModel cancelItem = data.get(position);
                CustomDialog.Builder builder = new CustomDialog.Builder(AuthorManageActivity.this);
                builder.setTitle("提示");
                builder.setMessage("确定要取消授权吗");
                builder.setPositiveButton("取消", (dialog, which) -> dialog.cancel());
                builder.setNegativeButton("确定", (dialog, which) -> {
                    dialog.cancel();
                    // Set before the request so the DELETE_AUTHORIZATION_ID response knows which
                    // row to drop.
                    deletingItem = cancelItem;
                    deleteAuthorization(cancelItem.getRelationId());
                });
                builder.create().show();
                break;
        }
    }

    /**
     * Requests page pageNum with 20 rows per page for the current user; the reply arrives in
     * onSucceed under GET_FANS_ID, or in onFail or onError. If building the params throws, nothing
     * is sent and no callback follows.
     */
    private void getFans() {
        try {
            JSONObject mGsonParams = okHttpUtils.getJsonParams();
            mGsonParams.put("userId", spUtils.getUserId());
            mGsonParams.put("limit", "20");
            mGsonParams.put("page", pageNum);
            okHttpUtils.postJson(HttpApi.GET_FANS, mGsonParams, HttpApi.GET_FANS_ID, AuthorManageActivity.this, this);
        } catch (Exception e) {
        }
    }
    /**
     * Sends the new remark for one relation; the local row changes only after the server answers
     * with status 200.
     */
    private void changeName(String relationId, String attentionToMe) {
        try {
            JSONObject mGsonParams = okHttpUtils.getJsonParams();
            mGsonParams.put("relationId", relationId);
            mGsonParams.put("attentionToMe", attentionToMe);
            okHttpUtils.postJson(HttpApi.CHANGE_NAME, mGsonParams, HttpApi.CHANGE_NAME_ID, AuthorManageActivity.this, this);
        } catch (Exception e) {
        }
    }

    /**
     * Asks the server to cancel one relation; the local row is removed only in the success
     * callback.
     */
    private void deleteAuthorization(String relationId) {
        try {
            JSONObject mGsonParams = okHttpUtils.getJsonParams();
            mGsonParams.put("relationId", relationId);
            okHttpUtils.postJson(HttpApi.DELETE_AUTHORIZATION, mGsonParams, HttpApi.DELETE_AUTHORIZATION_ID, AuthorManageActivity.this, this);
        } catch (Exception e) {
        }
    }

    /**
     * Handles replies for all three request ids. A null result or model, or a status code that
     * Utility.isEmpty rejects, ends the call without touching the views or the refresh indicators.
     */
    @Override
    public void onSucceed(JSONObject result, int what, CommonalityModel model) {
        if (result == null || model == null) {
            return;
        }

        if (!Utility.isEmpty(model.getStatusCode())) {
            // Any status other than "200" shows the server's error text and the no-network view,
            // whichever request it answers.
            if ("200".equals(model.getStatusCode())) {
                switch (what) {
                    case HttpApi.GET_FANS_ID://列表
                        List<MyFansModel> myFansList = JsonParse.getMyFansList(result);
                        // A non-empty page is appended; an empty page gives a no-more-data toast
                        // after page 1 but the empty view on page 1 itself.
                        if (myFansList != null && myFansList.size() > 0) {
                            swipeToLoadLayout.setVisibility(View.VISIBLE);
                            ll_no_internet.setVisibility(View.GONE);
                            for (int i = 0; i < myFansList.size(); i++) {
                                // New rows always start with show false, whatever the header label
                                // currently reads.
                                myFansList.get(i).setShow(false);
                            }
                            data.addAll(myFansList);
                            if (isFirst) {
                                isFirst = false;
                                // Later pages only notify, because the adapter holds the same data
                                // list that was just extended.
                                mAdapter = new AuthorManageListAdapter(AuthorManageActivity.this, data, AuthorManageActivity.this);
                                iv_author_manage.setAdapter(mAdapter);
                            } else {
                                mAdapter.notifyDataSetChanged();
                            }
                        } else {
                            if (pageNum > 1) {
                                ToastUtils.showToast(AuthorManageActivity.this, "无更多数据");
                            } else {
                                swipeToLoadLayout.setVisibility(View.GONE);
                                ll_remind_no_data.setVisibility(View.VISIBLE);
                            }
                        }
                        break;
                    case HttpApi.DELETE_AUTHORIZATION_ID://取消授权
                        ToastUtils.showToast(AuthorManageActivity.this, "取消授权成功");
                        // Removes the row the request was sent for, if it is still listed.
                        data.remove(deletingItem);
                        // Once the last row is removed, the empty view replaces the list.
                        if (data.size() == 0) {
                            swipeToLoadLayout.setVisibility(View.GONE);
                            ll_remind_no_data.setVisibility(View.VISIBLE);
                        }
                        mAdapter.notifyDataSetChanged();
                        break;
                    case HttpApi.CHANGE_NAME_ID://更改备注
                        ToastUtils.showToast(AuthorManageActivity.this, "更改成功");
                        // Rows can only be tapped once the adapter exists, so mAdapter is already
                        // set in this branch and in the delete branch.
                        renamingItem.setAttentionToMe(name);
                        mAdapter.notifyDataSetChanged();
                        break;
                }
            } else {
                ToastUtils.showToast(AuthorManageActivity.this, "" + model.getErrorDesc());
                swipeToLoadLayout.setVisibility(View.GONE);
                ll_remind_no_data.setVisibility(View.GONE);
                ll_no_internet.setVisibility(View.VISIBLE);
            }
            // Both indicators are stopped for every reply with a status code, since this one
            // handler serves refresh, load-more and the row actions.
            swipeToLoadLayout.setRefreshing(false);
            swipeToLoadLayout.setLoadingMore(false);
        }
    }

    @Override
    public void onFail(int what) {
        // Any failed request, including a rename or delete, hides the list and shows the
        // no-network view with its retry button.
        swipeToLoadLayout.setRefreshing(false);
        swipeToLoadLayout.setLoadingMore(false);
        swipeToLoadLayout.setVisibility(View.GONE);
        ll_no_internet.setVisibility(View.VISIBLE);
    }

    @Override
    public void onError(int what, Exception e) {
        swipeToLoadLayout.setRefreshing(false);
        swipeToLoadLayout.setLoadingMore(false);
        swipeToLoadLayout.setVisibility(View.GONE);
        ll_no_internet.setVisibility(View.VISIBLE);
    }
    @Override
    public void onRefresh() {
        isRefresh = false;
        tv_right.setText("管理");
        pageNum = 1;
        data.clear();
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
        getFans();
    }
    @Override
    public void onLoadMore() {
        isRefresh = true;
        // Incremented before fetching; the reply is appended below the existing rows.
        pageNum++;
        getFans();
    }
}

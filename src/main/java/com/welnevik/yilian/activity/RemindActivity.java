/*
 * Shows the user's reminders in a list and lets them add or delete them. Each time the screen
 * resumes, it asks the presenter for reminders. The answer arrives in onSuccess or onFail, which
 * switch between the list, an empty state and a no-network panel. A long press opens a centred
 * popup whose delete button sends a delete request, and getPutBoolSuccess then removes that row
 * locally using the position saved in index. New reminders are added in AddRemindActivity, and the
 * next onResume reloads the list.
 */
package com.welnevik.yilian.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;

import com.welnevik.yilian.R;
import com.welnevik.yilian.adapter.RemindListAdapter;
import com.welnevik.yilian.mvp.base.MvpActivity;
import com.welnevik.yilian.mvp.entity.PutStepModel;
import com.welnevik.yilian.mvp.entity.RemindModel;
import com.welnevik.yilian.mvp.presenter.CommonPresenter;
import com.welnevik.yilian.mvp.view.GetRemindView;
import com.welnevik.yilian.mvp.view.PutBoolView;
import com.welnevik.yilian.utils.StringUtils;
import com.welnevik.yilian.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class RemindActivity extends MvpActivity<CommonPresenter> implements GetRemindView<RemindModel>, RemindListAdapter.MyCallBack, PutBoolView<PutStepModel> {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    ImageView iv_right;
    @BindView(R.id.tv_back)
    TextView tv_back;
    @BindView(R.id.tv_remind_add)
    TextView tv_remind_add;
    @BindView(R.id.remind_list)
    ListView remind_list;
    @BindView(R.id.ll_remind_no_data)
    LinearLayout ll_remind_no_data;
    @BindView(R.id.ll_no_internet)
    LinearLayout ll_no_internet;
    @BindView(R.id.tv_try_again)
    TextView tv_try_again;
    /**
     * Rows shown by mAdapter. onSuccess replaces this list with the server's data and
     * getPutBoolSuccess removes from it, so the adapter must be built over this same list object.
     */
    List<RemindModel.DataBean> list = new ArrayList<>();
    RemindListAdapter mAdapter;
    /**
     * Delete popup. It is set to null once dismissed, and a fresh one is built on each long press.
     */
    private PopupWindow pop;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_remind);
        initview();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here, not only in onCreate, makes a reminder added in AddRemindActivity appear
        // when the user comes back.
        mvpPresenter.getRemind(spUtils.getToken(), spUtils.getUserId());
    }

    @Override
    protected CommonPresenter createPresenter() {
        return new CommonPresenter(this);
    }
    public void initview(){
        tvTitle.setText("提醒");
        iv_right.setImageResource(R.mipmap.add_iv);
        // The toolbar add icon stays hidden until onSuccess finds at least one reminder; while the
        // list is empty, tv_remind_add serves as the add button instead.
        iv_right.setVisibility(View.GONE);
        tv_back.setOnClickListener(v -> finish());
        RemindActivity activity = this;
        iv_right.setOnClickListener(v -> {
            // Both add buttons refuse to open the add screen without a network connection and show
            // a "no network connection detected" toast instead.
            if (!StringUtils.isNetworkConnected(activity)) {
                ToastUtils.showToast(activity, "未检测到网络连接");
                return;
            }
            startActivity(new Intent(activity, AddRemindActivity.class));
        });
        tv_remind_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!StringUtils.isNetworkConnected(RemindActivity.this)) {
                    ToastUtils.showToast(RemindActivity.this, "未检测到网络连接");
                    return;
                }
                startActivity(new Intent(RemindActivity.this,AddRemindActivity.class));
            }
        });
        // Repeats the request onResume makes; the outcome again arrives in onSuccess or onFail.
        tv_try_again.setOnClickListener(v -> {
            mvpPresenter.getRemind(spUtils.getToken(), spUtils.getUserId());
        });
        remind_list.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int pos, long id) {
                // The position is kept in index because the delete result arrives later in
                // getPutBoolSuccess, which otherwise cannot tell which row was deleted.
                index=pos;
                // 加载popupWindow的布局文件
                final View contentView = getLayoutInflater().inflate(R.layout.message_item_delete_layout, null, false);
                // The final true makes the popup focusable, so it takes touches and the back key
                // while shown.
                pop = new PopupWindow(contentView, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
                pop.showAtLocation(contentView, Gravity.CENTER, 0, 0);
                // A touch on the popup content that no child handles dismisses the popup and
                // clears pop; returning false leaves the event unconsumed.
                contentView.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        if (pop != null && pop.isShowing()) {
                            pop.dismiss();
                            pop = null;
                        }
                        return false;
                    }
                });
                // However the popup closes, this undoes the window dimming applied by
                // backgroundAlpha(0.5f) below.
                pop.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        backgroundAlpha(1.0f);
                    }
                });
                TextView tv_delete = (TextView) contentView.findViewById(R.id.tv_delete);
                tv_delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Skips the request if the list no longer has this position, e.g. pos 3
                        // with only 3 rows.
                        if (pos < list.size()) {
                            // Only the request is sent here; the row leaves list in
                            // getPutBoolSuccess once the server answers with code 200.
                            mvpPresenter.deleteRemind(spUtils.getToken(), list.get(pos).getRemindId());
                        }
                        pop.dismiss();
                        pop = null;
                        mAdapter.notifyDataSetChanged();
                    }
                });
                // Dims the whole activity window to half opacity behind the popup.
                backgroundAlpha(0.5f);
                return false;
            }
        });
    }
    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }
    @Override
    public void onSuccess(RemindModel model) {
        // Code 200 with items shows the list and the toolbar add icon. Code 200 with no items
        // shows the empty state. Any other code shows the empty state and toasts the server
        // message, and only the 200 branches hide the no-network panel.
        if (model.getCode() == 200) {
            if (model.getData().size() > 0) {
                iv_right.setVisibility(View.VISIBLE);
                tv_remind_add.setVisibility(View.GONE);
                remind_list.setVisibility(View.VISIBLE);
                ll_remind_no_data.setVisibility(View.GONE);
                ll_no_internet.setVisibility(View.GONE);
                // Each load builds a new adapter over the new list, so mAdapter and list stay on
                // the same object for later deletes.
                list = model.getData();
                mAdapter = new RemindListAdapter(this, list,this);
                remind_list.setAdapter(mAdapter);
            } else {
                remind_list.setVisibility(View.GONE);
                iv_right.setVisibility(View.GONE);
                ll_remind_no_data.setVisibility(View.VISIBLE);
                tv_remind_add.setVisibility(View.VISIBLE);
                ll_no_internet.setVisibility(View.GONE);
            }
        } else {
            remind_list.setVisibility(View.GONE);
            iv_right.setVisibility(View.GONE);
            ll_remind_no_data.setVisibility(View.VISIBLE);
            tv_remind_add.setVisibility(View.VISIBLE);
            ToastUtils.showToast(this, model.getMessage());
        }
    }

    @Override
    public void onFail(String error) {
        // Only reveals the no-network panel; the other views keep their last state until
        // tv_try_again requests again.
        ll_no_internet.setVisibility(View.VISIBLE);
    }

    @Override
    public void onItemWidgetClickListener(View view, int i) {

    }
    /**
     * Row position from the last long press, read by getPutBoolSuccess; it starts at 0.
     */
    int index=0;
    @Override
    public void getPutBoolSuccess(PutStepModel bean) {
        if(bean.getCode()==200){


            ToastUtils.showToast(this, "删除成功");
            // Removes the row locally instead of reloading: with list [A, B, C] and index 1, B is
            // dropped and the adapter redraws A and C.
            list.remove(index);
            // When the last row goes, the screen falls back to the same empty state that onSuccess
            // shows for an empty result.
            if(list.size()==0){
                remind_list.setVisibility(View.GONE);
                iv_right.setVisibility(View.GONE);
                ll_remind_no_data.setVisibility(View.VISIBLE);
                tv_remind_add.setVisibility(View.VISIBLE);
            }else{
                ll_remind_no_data.setVisibility(View.GONE);
                mAdapter.notifyDataSetChanged();
            }

        }else{
            ToastUtils.showToast(this, bean.getMessage());
        }
    }

    @Override
    public void getPutBoolFail(String error) {

    }
    /**
     * Sets the alpha of the whole activity window, from 0 (transparent) to 1 (opaque): 0.5 while
     * the delete popup shows and 1.0 when it closes.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }
}

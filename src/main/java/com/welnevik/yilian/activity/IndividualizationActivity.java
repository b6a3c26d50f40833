/*
 * Fetches the current user's list of function modules from the server, shows them in a four-column
 * grid, and lets the user reorder them by long-press dragging or remove one through the list's
 * right-click callback. The parsed response is kept twice: datas backs the adapter and takes every
 * edit, while dataBean stays as the loaded snapshot. On leaving by the title back button or the
 * hardware back key, saveIndividualization compares the two lists and, if they differ, offers to
 * post the edited list back, which then broadcasts "function" on the event bus. Network failures
 * swap the grid for a no-connection panel whose retry button repeats the query.
 */
package com.welnevik.yilian.activity;

import android.app.Service;
import android.os.Bundle;
import android.os.Vibrator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.welnevik.yilian.Interface.NetWorkListener;
import com.welnevik.yilian.R;
import com.welnevik.yilian.adapter.MyAdapter;
import com.welnevik.yilian.base.BaseActivity;
import com.welnevik.yilian.bean.CommonalityModel;
import com.welnevik.yilian.bean.InspectReportBean;
import com.welnevik.yilian.eventbus.EventBus;
import com.welnevik.yilian.okHttpUtils.HttpApi;
import com.welnevik.yilian.okHttpUtils.okHttpUtils;
import com.welnevik.yilian.tools.JsonParse;
import com.welnevik.yilian.tools.Utility;
import com.welnevik.yilian.utils.CustomDialog;
import com.welnevik.yilian.utils.ToastUtils;
import com.welnevik.yilian.widget.OnRecyclerItemClickListener;
import com.welnevik.yilian.widget.SwipeRecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 功能：个性化管理
 */
public class IndividualizationActivity extends BaseActivity implements NetWorkListener {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recyclerView)
    SwipeRecyclerView recyclerView;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_back)
    TextView tv_back;
    private MyAdapter myAdapter;
    private ItemTouchHelper mItemTouchHelper;
    /**
     * Once saveIndividualization sets this to true, nothing in this class sets it back to false.
     */
    private boolean isChanged = false;
    /**
     * Live list handed to MyAdapter; drag moves and removals change it in place, and its order is
     * what updataFunction sends.
     */
    private List<InspectReportBean.DataBean> datas = new ArrayList<>();
    /**
     * Snapshot of the loaded list, parsed separately from the same response so edits to datas do
     * not reach it; it is only read when comparing on exit.
     */
    private List<InspectReportBean.DataBean> dataBean = new ArrayList<>();
    @BindView(R.id.ll_application)
    LinearLayout ll_application;//功能界面
    @BindView(R.id.ll_no_data)
    LinearLayout ll_no_data;//无数据界面
    @BindView(R.id.ll_no_internet)
    LinearLayout ll_no_internet;//无网络界面
    @BindView(R.id.tv_try_again)
    TextView tv_try_again;//重试
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_individualization);
        tvTitle.setText("个性化管理");
        tv_back.setOnClickListener(view -> saveIndividualization());

        // Four cells per row; because this is a GridLayoutManager, getMovementFlags below always
        // takes its first branch.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4);
        recyclerView.setLayoutManager(gridLayoutManager);
        tv_try_again.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getFunction();
            }
        });

        // Long press is the only way a drag starts, because isLongPressDragEnabled returns false.
        // mItemTouchHelper is assigned later in onCreate, but that happens before any user press
        // can reach this listener.
        recyclerView.addOnItemTouchListener(new OnRecyclerItemClickListener(recyclerView) {
            @Override
            public void onItemClick(RecyclerView.ViewHolder vh) {
            }

            @Override
            public void onItemLongClick(RecyclerView.ViewHolder vh) {
                mItemTouchHelper.startDrag(vh);
                //获取系统震动服务
                Vibrator vib = (Vibrator) getSystemService(Service.VIBRATOR_SERVICE);//震动70毫秒
                vib.vibrate(70);
            }
        });

        // Moves entries of datas while an item is dragged and asks the adapter to redraw once it
        // is dropped.
        ItemTouchHelper.Callback callback = new ItemTouchHelper.Callback() {
            @Override
            public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                //拖动标志位
                int dragFlags;
                //判断布局管理器
                if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
                    Log.e(TAG, "getMovementFlags: ---------动了1");
                    //网格布局可向上下左右4个方向拖动
                    dragFlags = ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT | ItemTouchHelper.UP | ItemTouchHelper.DOWN;
                    return makeMovementFlags(dragFlags, 0);
                } else {
                    Log.e(TAG, "getMovementFlags: ---------动了2");
                    //竖向滑动
                    dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
                    //侧滑标志位
                    int swipeFlags = ItemTouchHelper.START | ItemTouchHelper.END;
                    return makeMovementFlags(dragFlags, swipeFlags);
                }
            }

            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                //得到当拖拽的viewHolder的Position
                int fromPosition = viewHolder.getAdapterPosition();
                int toPosition = target.getAdapterPosition();
                if (fromPosition < toPosition) {
                    for (int i = fromPosition; i < toPosition; i++) {
                        Collections.swap(datas, i, i + 1);
                    }
                } else {
                    for (int i = fromPosition; i > toPosition; i--) {
                        Collections.swap(datas, i, i - 1);
                    }
                }
                // Reports a single move so the grid animates it without a full rebind.
                myAdapter.notifyItemMoved(fromPosition, toPosition);
                Log.e(TAG, "getMovementFlags: ---------动了3");
                return true;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
                //得到当前删除item的位置
                int adapterPosition = viewHolder.getAdapterPosition();
                //删除该位置的item数据
                datas.remove(adapterPosition);
            }

            @Override
            public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
                super.onSelectedChanged(viewHolder, actionState);
            }

            @Override
            public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                // Runs when the drag ends; a full refresh rebinds every cell to the final order in
                // datas, and any exception from it is swallowed.
                super.clearView(recyclerView, viewHolder);
                //更新数据
                try {
                    myAdapter.notifyDataSetChanged();
                } catch (Exception e) {
                }
            }

            @Override
            public boolean isLongPressDragEnabled() {
                return false;
            }
        };


        //创建ItemTouchHelper
        mItemTouchHelper = new ItemTouchHelper(callback);
        //设置滑动的控件时
        mItemTouchHelper.attachToRecyclerView(recyclerView);
        // SwipeRecyclerView reports the position of the pressed item; removing it shrinks datas,
        // which saveIndividualization later sees as a change.
        recyclerView.setRightClickListener(new SwipeRecyclerView.OnRightClickListener() {
            @Override
            public void onRightClick(int position, String id) {
                datas.remove(position);
                myAdapter.notifyDataSetChanged();
            }
        });
        // First load; the retry button calls the same method.
        getFunction();
    }

    /***查询*/
    private void getFunction() {
        try {
            // Sends only the stored user id; the reply arrives in onSucceed under GET_FUNCTION_ID.
            // Exceptions while building the request are swallowed, leaving the screen as it is.
            JSONObject data = okHttpUtils.getJsonParams();
            data.put("userId", spUtils.getUserId());
            okHttpUtils.postJson(HttpApi.GET_FUNCTION, data, HttpApi.GET_FUNCTION_ID, this, this);
        } catch (Exception e) {
        }
    }

    /***更新**/
    private void updataFunction() {
        try {
            JSONObject data = okHttpUtils.getJsonParams();
            data.put("userId", spUtils.getUserId());
            // One object per module in current display order, so the array order carries the
            // user's arrangement; e.g. after the third module is dragged to the front, it is the
            // first element.
            JSONArray userModuleVOList = new JSONArray();
            for (int i = 0; i < datas.size(); i++) {
                JSONObject jsonObject1 = new JSONObject();
                jsonObject1.put("enabledFlag", datas.get(i).getEnabledFlag());
                jsonObject1.put("moduleCode", datas.get(i).getModuleCode());
                jsonObject1.put("moduleId", datas.get(i).getModuleId());
                userModuleVOList.put(jsonObject1);
            }
            data.put("userModuleVOList", userModuleVOList);
            okHttpUtils.postJson(HttpApi.UPDATA_FUNCTION, data, HttpApi.UPDATA_FUNCTION_ID, this, this);
        } catch (Exception e) {
        }
    }

    @Override
    public void onSucceed(JSONObject result, int id, CommonalityModel commonalityModel) throws JSONException {
        // Responses with a null body, a null model or an empty status code are ignored; any status
        // other than "200" shows the server's error text.
        if (result != null && commonalityModel != null && !Utility.isEmpty(commonalityModel.getStatusCode())) {
            if ("200".equals(commonalityModel.getStatusCode())) {
                switch (id) {
                    case HttpApi.GET_FUNCTION_ID://查询
                        ll_no_internet.setVisibility(View.GONE);
                        // datas and dataBean are filled by two separate parse calls, so they do
                        // not share one list object.
                        datas = JsonParse.getFunction(result);
                        dataBean = JsonParse.getFunction(result);
                        if (datas.size() > 0) {
                            ll_no_data.setVisibility(View.GONE);
                            ll_application.setVisibility(View.VISIBLE);
                            // A new adapter is created on each successful load, so a retry
                            // replaces the previous grid contents; while the list is empty no
                            // adapter is set and nothing can be dragged.
                            myAdapter = new MyAdapter(datas, this);
                            recyclerView.setAdapter(myAdapter);
                        } else {
                            ll_application.setVisibility(View.GONE);
                            ll_no_data.setVisibility(View.VISIBLE);
                        }
                        break;
                    case HttpApi.UPDATA_FUNCTION_ID://更新
                        // Other screens subscribed to String events can react to the "function"
                        // message.
                        EventBus.getDefault().post("function");//通知外面界面
                        ToastUtils.showToast(this, "保存成功");
                        break;
                }
            } else {
                ToastUtils.showToast(this, "" + commonalityModel.getErrorDesc());
            }
        }
    }

    @Override
    public void onFail(int id) {
        // Both failure callbacks show only the no-connection panel, from which tv_try_again
        // re-runs getFunction.
        ll_no_internet.setVisibility(View.VISIBLE);
        ll_no_data.setVisibility(View.GONE);
        ll_application.setVisibility(View.GONE);
    }

    @Override
    public void onError(int id, Exception e) {
        ll_no_internet.setVisibility(View.VISIBLE);
        ll_no_data.setVisibility(View.GONE);
        ll_application.setVisibility(View.GONE);
    }


    /***点击手机自带返回*/
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is handled here and false is returned without calling super, so leaving always
        // passes through the change check, and finish happens in saveIndividualization.
        if (keyCode == event.KEYCODE_BACK) {
            saveIndividualization();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /***保存更新功能**/
    private void saveIndividualization() {
        // A length difference counts as a change outright, e.g. a snapshot of 8 modules against 7
        // after a removal; when the lengths match, each index is compared by its toString text, so
        // a reorder also counts.
        if (dataBean.size() != datas.size()) {
            isChanged = true;
        } else {
            for (int i = 0; i < datas.size(); i++) {
                if (!datas.get(i).toString().equals(dataBean.get(i).toString())) {
                    isChanged = true;
                }
            }
        }
        if (isChanged) {
            CustomDialog.Builder builder = new CustomDialog.Builder(this);
            builder.setMessage("是否保存设置");
            // This button is labelled "取消" and closes the screen without sending anything.
            builder.setPositiveButton("取消",
                    (dialog, which) -> {
                        dialog.cancel();
                        finish();
                    });
            // This button is labelled "确定": it closes the screen and then sends the current datas
            // through updataFunction, whose reply shows a toast and posts "function".
            builder.setNegativeButton("确定",
                    (dialog, which) -> {
                        dialog.cancel();
                        finish();
                        updataFunction();
                    });

            builder.create().show();
        } else {
            // Nothing differs from the snapshot, so the screen closes without asking.
            finish();
        }
    }
}

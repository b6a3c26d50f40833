/*
 * Shows a reward list with pull-to-refresh, load-more and a sort popup. Its title depends on
 * whether the viewed user is the signed-in user and on the type extra. onCreate reads type and
 * userId and sets isRefresh, so the first onResume calls getData once. Refresh, load-more, retry
 * and the popup choices also go through getData, with pageNum tracking the page. Replies arrive in
 * onSucceed, onFail or onError, which switch between the data, empty and no-network views.
 */
package com.welnevik.yilian.activityDiscover;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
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
import com.welnevik.yilian.adapter.RewareAdapter;
import com.welnevik.yilian.base.BaseActivity;
import com.welnevik.yilian.bean.CommonalityModel;
import com.welnevik.yilian.bean.ElectronicMedicalRecord;
import com.welnevik.yilian.tools.JsonParse;
import com.welnevik.yilian.tools.Utility;
import com.welnevik.yilian.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class RewardActivity extends BaseActivity implements NetWorkListener, OnRefreshListener, OnLoadMoreListener {
    //header
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_back)
    TextView tv_back;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    ImageView iv_right;

    @BindView(R.id.swipe_target)
    RecyclerView recyclerView;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;

    @BindView(R.id.ll_data)
    LinearLayout ll_data;
    @BindView(R.id.ll_no_data)
    LinearLayout ll_no_data;
    @BindView(R.id.ll_no_internet)
    LinearLayout ll_no_internet;

    /**
     * One-based page. Refresh and retry reset it to 1, and load-more raises it.
     */
    private int pageNum = 1;
    private int limit = 10;

    Activity mContext;
    private RewareAdapter adapter;

    /**
     * Rows shown by the adapter; onSucceed clears it when a non-empty first page arrives.
     */
    private List<String> listdata = new ArrayList<>();
    PopupWindow pop;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reward);
        mContext = this;
        // Set before initView so the first onResume triggers one load.
        isRefresh = true;
        type = getIntent().getIntExtra("type", 0);
        userId = getIntent().getStringExtra("userId");
        initView();
    }

    /**
     * type selects the title: 1, 2 or 3. Any other value leaves the layout's own title text.
     * onCreate overwrites both defaults with the intent extras.
     */
    int type = 0;
    String userId = "";

    private void initView() {
        // If the userId extra is absent it is null, and equals returns false, so one of the
        // other-user titles is shown.
        if (spUtils.getUserId().equals(userId)) {
            if (type == 1) {
                tvTitle.setText("别人赏我");
            } else if (type == 2) {
                tvTitle.setText("我赏别人");
            } else if (type == 3) {
                tvTitle.setText("获得赏金");
            }
        } else {
            if (type == 1) {
                tvTitle.setText("别人赏她/他");
            } else if (type == 2) {
                tvTitle.setText("她/他赏别人");
            } else if (type == 3) {
                tvTitle.setText("获得赏金");
            }
        }
        tv_back.setOnClickListener(v -> finish());
        iv_right.setImageResource(R.mipmap.icon_right_select);
        iv_right.setOnClickListener(view -> {
            View inflate = getLayoutInflater().inflate(R.layout.pop_reward, null, false);
            // Creates a focusable popup sized to its content and shows it below the right icon.
            // Each tap creates a new popup and stores it in pop.
            pop = new PopupWindow(inflate, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            pop.showAsDropDown(findViewById(R.id.iv_right), 0, 0);
            // Touches that reach the popup's root view dismiss it and clear pop. Returning false
            // leaves the event unconsumed.
            inflate.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (pop != null && pop.isShowing()) {
                        pop.dismiss();
                        pop = null;
                    }
                    return false;
                }
            });
            // Restores full window opacity however the popup closes, undoing the 0.5 dim applied
            // when it opens.
            pop.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    backgroundAlpha(1.0f);
                }
            });
            backgroundAlpha(0.5f);
        });
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);

        adapter = new RewareAdapter(listdata);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);
        listdata.add("11");
        listdata.add("21");
        listdata.add("32");
        listdata.add("432");
        listdata.add("5");
        listdata.add("6");
        adapter.notifyDataSetChanged();
    }

    /**
     * 设置添加屏幕的背景透明度
     *
     * @param bgAlpha
     */
    public void backgroundAlpha(float bgAlpha) {
        // Alpha of the whole activity window: 1.0 is opaque and 0.5 is half transparent.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);
    }


    private boolean isRefresh;

    @Override
    public void onResume() {
        super.onResume();
        // onCreate and onLoadMore set the flag and onRefresh clears it, so a resume after a
        // load-more fetches again.
        if (isRefresh) {
            isRefresh = false;
            getData();
        }
    }

    @OnClick({R.id.tv_try_again, R.id.iv_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_right:
                break;
            case R.id.tv_try_again:
                // Retry restarts from page one.
                pageNum = 1;
                getData();
                break;
        }
    }

    /**
     * Both sort choices only show a toast before reloading and closing the popup. pop must still
     * be set here, which holds while the popup is open.
     */
    public void popOnclick(View view) {
        switch (view.getId()) {
            case R.id.item_1:
                ToastUtils.showToast(mContext, "按时间正序");
                break;
            case R.id.item_2:
                ToastUtils.showToast(mContext, "按时间倒序");
                break;
        }
        getData();
        pop.dismiss();
    }

    @Override
    public void onRefresh() {
        isRefresh = false;
        // Refresh turns load-more back on and restarts at page one.
        swipeToLoadLayout.setLoadMoreEnabled(true);
        pageNum = 1;
        getData();
    }

    @Override
    public void onLoadMore() {
        isRefresh = true;
        pageNum++;
        getData();
    }

    private void getData() {
    }

    @Override
    public void onSucceed(JSONObject object, int id, CommonalityModel model) throws JSONException {
        hideProgress();
        if (object == null || model == null || Utility.isEmpty(model.getStatusCode())) {

        } else {
            if ("200".equals(model.getStatusCode())) {
                switch (id) {
                    // Only request id 100120 is handled; replies with other ids change no views.
                    case 100120:
                        /**
                         * 接收数据
                         */
                        List<ElectronicMedicalRecord> recordList = JsonParse.getElectronicMedicalRecordList(object);
                        if (recordList != null && recordList.size() > 0) {
                            ll_no_data.setVisibility(View.GONE);
                            ll_no_internet.setVisibility(View.GONE);
                            ll_data.setVisibility(View.VISIBLE);
                            // A non-empty first page clears the old rows before the adapter
                            // refreshes.
                            if (pageNum == 1) {
                                listdata.clear();
                            }
                            adapter.notifyDataSetChanged();
                        } else {
                            // An empty first page shows the empty view, while an empty later page
                            // keeps the rows and only shows a toast.
                            if (pageNum == 1) {
                                ll_no_data.setVisibility(View.VISIBLE);
                                ll_no_internet.setVisibility(View.GONE);
                                ll_data.setVisibility(View.GONE);
                            } else {
                                ToastUtils.showToast(mContext, "没有更多了");
                            }
                        }
                        break;
                }
            } else {
                ToastUtils.showToast(mContext, "" + model.getErrorDesc());
                // For this request, a server error shows the empty view instead of the no-network
                // view.
                if (id == 100120) {
                    ll_no_data.setVisibility(View.VISIBLE);
                    ll_no_internet.setVisibility(View.GONE);
                    ll_data.setVisibility(View.GONE);
                }
            }
        }
        // Runs for every reply, including one without a body or status code, so the swipe
        // indicators always stop.
        swipeToLoadLayout.setRefreshing(false);
        swipeToLoadLayout.setLoadingMore(false);
    }

    @Override
    public void onFail(int id) {
        hideProgress();

        // Failure and error both show the no-network view and hide the data and empty views.
        ll_no_internet.setVisibility(View.VISIBLE);
        ll_data.setVisibility(View.GONE);
        ll_no_data.setVisibility(View.GONE);
    }

    @Override
    public void onError(int id, Exception mErrorcode) {
        hideProgress();

        ll_no_internet.setVisibility(View.VISIBLE);
        ll_data.setVisibility(View.GONE);
        ll_no_data.setVisibility(View.GONE);
    }

}

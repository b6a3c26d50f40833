/*
 * Shows the devices for the user id held in spUtils in a pull-to-refresh list, and routes a tapped
 * device to BlueToothActivity according to its connection mode. getAllEquipment() posts the user
 * id, a limit of 100 and the current page, and the reply comes back through onSucceed, onFail or
 * onError. Those callbacks fill the shared data list and switch between the list, an empty panel
 * and a no-network panel. onRefresh() and the retry button restart at page 1 with data cleared,
 * while onLoadMore() asks for the next page and appends its devices. The isFirst flag makes the
 * first non-empty reply create the adapter, and later replies only notify it.
 */
package com.welnevik.yilian.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.welnevik.yilian.Interface.NetWorkListener;
import com.welnevik.yilian.R;
import com.welnevik.yilian.adapter.EquipmentListAdapter;
import com.welnevik.yilian.base.BaseActivity;
import com.welnevik.yilian.bean.CommonalityModel;
import com.welnevik.yilian.deviceManager.model.DeviceModel;
import com.welnevik.yilian.okHttpUtils.HttpApi;
import com.welnevik.yilian.okHttpUtils.okHttpUtils;
import com.welnevik.yilian.tools.JsonParse;
import com.welnevik.yilian.tools.Utility;
import com.welnevik.yilian.utils.ActivityTaskManager;
import com.welnevik.yilian.utils.ClickUtils;
import com.welnevik.yilian.utils.LogUtils;
import com.welnevik.yilian.utils.ToastUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class EquipmentActivity extends BaseActivity implements NetWorkListener, OnLoadMoreListener, OnRefreshListener {
    private static final String TAG = "EquipmentActivity";
    @BindView(R.id.ll_no_internet)
    LinearLayout ll_no_internet;
    @BindView(R.id.ll_no_data)
    LinearLayout ll_no_data;
    @BindView(R.id.swipe_target)
    ListView lv_equipment;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_back)
    TextView tv_back;
    @BindView(R.id.tv_try_again)
    TextView tv_try_again;

    /**
     * Set to true by onLoadMore() and to false by onRefresh(). onSucceed reads it together with
     * pageNum > 1 to tell an empty next page (toast only) from an empty first load (empty panel
     * shown).
     */
    private boolean isRefresh;

    private EquipmentListAdapter mAdapter;
    /**
     * Page sent with each request. It starts at 1, is reset to 1 by onRefresh() and is incremented
     * by onLoadMore(), so after two load-more gestures from a fresh list it is 3.
     */
    private int pageNum = 1;
    /**
     * True until the first non-empty reply, which creates the adapter over data. It is never set
     * back, so later replies, including those after a refresh, only call notifyDataSetChanged on
     * that adapter.
     */
    private boolean isFirst = true;
    /**
     * Every device received so far, in arrival order. Replies append to it, onRefresh() clears it,
     * and both click handlers read from it.
     */
    private List<DeviceModel> data = new ArrayList<>();
    /**
     * Shared by both click handlers; each one overwrites it before starting an activity.
     */
    Intent intent = null;
    @BindView(R.id.zhiyin)
    ImageView zhiyin;





    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_equipment);
        ActivityTaskManager.putActivity(TAG, this);

        tvTitle.setText("设备列表");
        tv_back.setOnClickListener((View v) -> finish());

        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);

        // Requests page 1 once the listeners are wired. The list has no adapter until a non-empty
        // reply arrives.
        getAllEquipment();

        // Retry reuses onRefresh(), so it clears data and starts again from page 1.
        tv_try_again.setOnClickListener((View v) -> onRefresh());


        lv_equipment.setOnItemClickListener((AdapterView<?> parent, View view, int position, long id) -> {
            DeviceModel model = data.get(position);
            // The switch runs only when ClickUtils.isFastClick(1000) returns true; otherwise the
            // tap is ignored.
            if (ClickUtils.isFastClick(1000)) {
                // Modes "1" and "3" open BlueToothActivity with the tapped DeviceModel as the
                // "data" extra. Modes "2", "4" and "5" only show a toast, and any other value is
                // logged and also toasted.
                switch (model.getConnectMode()) {
                    case "1":
                    case "3":
                        intent = new Intent(this, BlueToothActivity.class);
                        intent.putExtra("data", model);
                        startActivity(intent);
                        break;
                    case "2":
                    case "4":
                    case "5":
                        ToastUtils.showToast(this, "暂无此类设备");
                        break;
                    default:
                        LogUtils.e(TAG, "设备连接类型为空");
                        ToastUtils.showToast(this, "暂不支持此类设备");
                        break;
                }
            }
        });
        zhiyin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The overlay image is hidden on the first tap even when no device is loaded. With
                // an empty list the tap stops there; otherwise the first device in data is passed
                // to BlueToothActivity.
                zhiyin.setVisibility(View.GONE);
                intent = new Intent(EquipmentActivity.this, BlueToothActivity.class);
                if (data.isEmpty()) {
                    return;
                }
                intent.putExtra("data",(Serializable) data.get(0));
                startActivity(intent);

            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    private void getAllEquipment() {
        // Shows a progress indicator, which is hidden again by whichever of onSucceed, onFail or
        // onError runs.
        showProgress();
        try {
            JSONObject params = okHttpUtils.getJsonParams();
            params.put("userId", spUtils.getUserId());
            // Sends limit as the string "100" and page as the number pageNum. For example, the
            // third load-more from a fresh list sends page 4.
            params.put("limit", "100");
            params.put("page", pageNum);
            // The reply is tagged with GET_ALL_EQUIPMENT_ID, which is the only requestType
            // onSucceed acts on.
            okHttpUtils.postJsonRichText(HttpApi.GET_ALL_EQUIPMENT, params, HttpApi.GET_ALL_EQUIPMENT_ID, this, this);
        } catch (Exception e) {
        }
    }

    @Override
    public void onSucceed(JSONObject result, int requestType, CommonalityModel mModel) {
        hideProgress();

        // When result, mModel or its status code is missing, nothing is shown, and only the
        // refresh and load-more indicators below are stopped.
        if (result != null && mModel != null && !Utility.isEmpty(mModel.getStatusCode())) {
            // Any status other than "200" shows the reply's error text and the no-network panel,
            // and hides the list.
            if ("200".equals(mModel.getStatusCode())) {
                switch (requestType) {
                    case HttpApi.GET_ALL_EQUIPMENT_ID://获取所有设备
                        List<DeviceModel> mList = JsonParse.getEquipmentList(result);
                        if (mList != null && mList.size() > 0) {
                            // Appends the new devices to data, so a load-more reply extends the
                            // list and a refresh reply refills the list that onRefresh() emptied.
                            data.addAll(mList);

                                if (isFirst) {
                                    isFirst = false;
                                    mAdapter = new EquipmentListAdapter(this, data);
                                    lv_equipment.setAdapter(mAdapter);
                                } else {
                                    mAdapter.notifyDataSetChanged();
                                }

                            ll_no_data.setVisibility(View.GONE);
                            ll_no_internet.setVisibility(View.GONE);
                            swipeToLoadLayout.setVisibility(View.VISIBLE);
                        } else {
                            // An empty reply after onLoadMore() beyond page 1 only shows a toast
                            // and leaves the current list on screen. An empty reply to a refresh
                            // or the first load hides the list and shows the empty panel.
                            if (isRefresh && pageNum > 1) {
                                ToastUtils.showToast(this, "无更多数据");
                            } else {
                                ToastUtils.showToast(this, "暂无数据");
                                ll_no_data.setVisibility(View.VISIBLE);
                                swipeToLoadLayout.setVisibility(View.GONE);
                                ll_no_internet.setVisibility(View.GONE);
                            }
                        }

                        break;
                }
            } else {
                ToastUtils.showToast(this, mModel.getErrorDesc() + "");
                ll_no_internet.setVisibility(View.VISIBLE);
                swipeToLoadLayout.setVisibility(View.GONE);
                ll_no_data.setVisibility(View.GONE);
            }
        }

        // Stops both indicators after every success callback, whichever branch ran above.
        swipeToLoadLayout.setRefreshing(false);
        swipeToLoadLayout.setLoadingMore(false);
    }

    /**
     * Stops the indicators and switches to the no-network panel, whose retry button calls
     * onRefresh(). data and pageNum keep their current values.
     */
    @Override
    public void onFail(int requestType) {
        hideProgress();
        try {
            swipeToLoadLayout.setRefreshing(false);
            swipeToLoadLayout.setLoadingMore(false);
        } catch (Exception e) {
            e.printStackTrace();
        }

        ll_no_internet.setVisibility(View.VISIBLE);
        swipeToLoadLayout.setVisibility(View.GONE);
        ll_no_data.setVisibility(View.GONE);
    }

    /**
     * Handles a request exception the same way as onFail; the exception itself is not used.
     */
    @Override
    public void onError(int requestType, Exception e) {
        hideProgress();
        try {
            swipeToLoadLayout.setRefreshing(false);
            swipeToLoadLayout.setLoadingMore(false);
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        ll_no_internet.setVisibility(View.VISIBLE);
        swipeToLoadLayout.setVisibility(View.GONE);
        ll_no_data.setVisibility(View.GONE);
    }

    @Override
    public void onRefresh() {
        // Starts over with page 1 and an emptied data list. It marks the request as a refresh, so
        // an empty reply shows the empty panel.
        isRefresh = false;
        pageNum = 1;
        data.clear();
        getAllEquipment();
    }

    @Override
    public void onLoadMore() {
        // Requests the following page. Setting isRefresh to true here is what lets an empty reply
        // keep the existing list.
        isRefresh = true;
        pageNum++;
        getAllEquipment();
    }
}

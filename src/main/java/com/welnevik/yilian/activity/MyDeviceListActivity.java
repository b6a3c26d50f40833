/*
 * Shows the user's bound devices and lets them enable one device, delete one, or open a per-device
 * settings screen. The list comes from a paged server request, and the raw reply is cached so it
 * can be rebuilt offline. Enabling a device goes through a server availability check, then
 * startUsing, then possibly disconnect of the currently active device, then connectionDevice, and
 * finally addSuccess; any failure goes to addFail. Some steps wait on Bluetooth and
 * device-presenter callbacks, so they share state through fields rather than return values. A
 * 90-second handler message acts as a timeout, and success or failure removes it.
 */
package com.welnevik.yilian.activity;

import android.app.Activity;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.welnevik.yilian.Interface.NetWorkListener;
import com.welnevik.yilian.R;
import com.welnevik.yilian.adapter.MyDeviceListAdapter;
import com.welnevik.yilian.base.BaseActivity;
import com.welnevik.yilian.bean.CommonalityModel;
import com.welnevik.yilian.deviceManager.DeviceConstant;
import com.welnevik.yilian.deviceManager.PublicCallBack;
import com.welnevik.yilian.deviceManager.UploadTask;
import com.welnevik.yilian.deviceManager.model.BaseModel;
import com.welnevik.yilian.deviceManager.model.ConnModel;
import com.welnevik.yilian.deviceManager.model.DeviceModel;
import com.welnevik.yilian.deviceManager.model.DevicePromptModel;
import com.welnevik.yilian.eventbus.EventBus;
import com.welnevik.yilian.mvp.entity.MyApplication;
import com.welnevik.yilian.okHttpUtils.HttpApi;
import com.welnevik.yilian.okHttpUtils.okHttpUtils;
import com.welnevik.yilian.tools.JsonParse;
import com.welnevik.yilian.tools.Utility;
import com.welnevik.yilian.utils.ActivityTaskManager;
import com.welnevik.yilian.utils.ClickUtils;
import com.welnevik.yilian.utils.CustomDialog;
import com.welnevik.yilian.utils.LogUtils;
import com.welnevik.yilian.utils.StringUtils;
import com.welnevik.yilian.utils.ToastUtils;
import com.welnevik.yilian.widget.SwipeMenuLayout;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Acts as its own network listener, list-row callback and pull-to-refresh listener, so replies,
 * row buttons and gestures all come back to this instance. Requests are told apart by request id,
 * and row buttons by view id.
 */
public class MyDeviceListActivity extends BaseActivity implements NetWorkListener,
        MyDeviceListAdapter.MyCallBack, OnRefreshListener, OnLoadMoreListener {
    private final static String TAG = "MyDeviceListActivity";
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.tv_title)
    TextView tvTitle;//标题
    @BindView(R.id.swipe_target)
    ListView lv_my_hand_ring;
    @BindView(R.id.tv_back)
    TextView tv_back;//返回按钮
    @BindView(R.id.iv_right)
    ImageView iv_right;//添加设备
    @BindView(R.id.ll_no_data)
    LinearLayout ll_no_data;//无数据
    @BindView(R.id.ll_no_internet)
    LinearLayout ll_no_internet;//无网络
    @BindView(R.id.tv_try_again)
    TextView tv_try_again;//重试
    @BindView(R.id.zhiyin)
    ImageView zhiyin;
    /**
     * Set true in onCreate, by both add-device buttons and by onLoadMore. onResume consumes it
     * once, so coming back from EquipmentActivity reloads the list.
     */
    private boolean isRefresh;//是否立即刷新数据
    private MyDeviceListAdapter mAdapter;
    /**
     * Sent as the "page" parameter. onRefresh resets it to 1 and onLoadMore increments it.
     */
    private int pageNum = 1;
    private boolean isFirst = true;
    private List<String> popupMenuItemList = new ArrayList<>();
    /**
     * The same list instance is handed to the adapter in initView. Row positions from the adapter
     * index straight into it, so every change here must be followed by an adapter refresh.
     */
    private List<DeviceModel> data = new ArrayList<>();
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    private Activity mContext;
    private float mRawX;
    private float mRawY;
    /**
     * Holds the id of the row last chosen for deletion. The delete reply uses it to find which row
     * to drop.
     */
    private String deleteId = "";
    /**
     * Shared by the delete prompt and the Bluetooth prompt. Both return early while it is showing,
     * so at most one of them is on screen.
     */
    Dialog dialog;
    /**
     * startUsing sets it to the entry currently flagged "1", or null if there is none. The
     * settings button overwrites it with the tapped entry.
     */
    DeviceModel model = null;
    /**
     * Decided when delete is tapped: true when the deleted entry had connection flag "1". The
     * delete reply then calls conPhone.
     */
    boolean isSetBenJi = false;
    /**
     * Checked against repeatNum in connectionDevice. With 2, a failing switch is tried up to three
     * times (new, old, new) before falling back to conPhone.
     */
    int repeatMaxNum = 2;//重连2次不成功就连自己的
    /**
     * Reset to 0 on each enable tap and incremented by every retry in connectionDevice.
     */
    int repeatNum = 0;
    /**
     * Entry and row tapped for enabling. They are stored in fields because checkCanUse answers
     * asynchronously and startUsing reads them only later.
     */
    DeviceModel newmodel = null;
    int newpostion = -1;

    /**
     * Reports a device state of "1" to the server for the enable paths. Its reply string is
     * compared with "200".
     */
    UploadTask uploadTask;

    //用于不立即连接而是出弹窗，在回调中使用变量
    DeviceModel temp_oldModel;
    /**
     * Set together with temp_oldModel and temp_newModel just before showDialog. onActivityResult
     * reads them to resume the same connection once Bluetooth is turned on.
     */
    int temp_oldPosition;
    int temp_newPosition;
    DeviceModel temp_newModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_hand_ring);
        ActivityTaskManager.putActivity(TAG, this);
        mContext = this;
        uploadTask = new UploadTask(mContext);
        tvTitle.setText("设备");
        tv_back.setOnClickListener(view -> MyDeviceListActivity.this.finish());
        //添加设备
        iv_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isRefresh = true;
                startActivity(new Intent(MyDeviceListActivity.this, EquipmentActivity.class));//我的设备绑定设备
            }
        });
        initView();
        // The guide image opens EquipmentActivity without setting isRefresh, so returning from
        // there does not reload the list.
        zhiyin.setOnClickListener(view -> MyDeviceListActivity.this.startActivity(new Intent(MyDeviceListActivity.this, EquipmentActivity.class)));
        tv_try_again.setOnClickListener(view -> MyDeviceListActivity.this.onRefresh());
        isRefresh = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isRefresh) {
            isRefresh = false;
            if (null != data)
                data.clear();
            if (null != mContext && !StringUtils.isNetworkConnected(mContext)) {
                setCache();
            } else
                onRefresh();//立即刷新数据
        }
    }

    @OnClick({R.id.tv_addDevice})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_addDevice: //添加设备
                isRefresh = true;
                startActivity(new Intent(MyDeviceListActivity.this, EquipmentActivity.class));//我的设备绑定设备
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        hideProgress();
    }

    /**
     * Load-more starts disabled. Only a list reply with more than 10 entries turns it on.
     */
    private void initView() {
        data = new ArrayList<>();
        popupMenuItemList.add("删除");
        popupMenuItemList.add("取消");
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);
        swipeToLoadLayout.setLoadMoreEnabled(false);//默认不允许上拉加载
        // The adapter gets this activity as its row-button callback and the shared data list.
        mAdapter = new MyDeviceListAdapter(this, this, data);
        lv_my_hand_ring.setAdapter(mAdapter);
    }

    @Override
    public void onItemWidgetClickListener(View view, int position) {
        switch (view.getId()) {
            case R.id.tv_delete://删除
                // Deletion is a server request, so without a network the row stays open and
                // nothing is sent.
                if (null != mContext && !StringUtils.isNetworkConnected(mContext)) {
                    ToastUtils.showToast(mContext, "请检查网络连接");
                    return;
                }
                ((SwipeMenuLayout) view.getParent()).quickClose();
                DeviceModel deviceModel = data.get(position);
                deleteId = deviceModel.getDeviceId();

                // Entries with recognition code "1" are the ones conPhone enables as the phone
                // itself; they are refused here.
                if ("1".equals(deviceModel.getRecognitionCode())) {
                    ToastUtils.showToast(mContext, "此设备不能删除");
                    return;
                }

                String address = deviceModel.getDeviceImeiCode();
                try {
                    // checkBluetoothAddress accepts only the upper-case colon form, e.g.
                    // "00:11:22:AA:BB:CC". An empty or lower-case value takes this path and is
                    // deleted without the disconnect prompt.
                    if (Utility.isEmpty(address) || !BluetoothAdapter.checkBluetoothAddress(address)) {
                        LogUtils.e(TAG, "请检查蓝牙地址是否正确");
                        if ("1".equals(deviceModel.getConnectionFlag())) {
                            isSetBenJi = true;//删除后是自己的
                            deleteDevice(deviceModel.getDeviceId());
                        } else {
                            //删除不启用的设备，直接删除
                            isSetBenJi = false;//删除之后还是原设备连接
                            deleteDevice(deviceModel.getDeviceId());
                        }

                    } else {
                        // A valid address on the active entry goes through the confirmation
                        // dialog, which may disconnect it first. An inactive entry is deleted at
                        // once.
                        if ("1".equals(deviceModel.getConnectionFlag())) {
                            isSetBenJi = true;//删除后是自己的
                            showDeleteDialog(deviceModel);
                        } else {
                            //删除不启用的设备，直接删除
                            isSetBenJi = false;
                            deleteDevice(deviceModel.getDeviceId());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if ("1".equals(deviceModel.getConnectionFlag())) {
                        isSetBenJi = true;//删除后是自己的
                        deleteDevice(deviceModel.getDeviceId());
                    } else {
                        //删除不启用的设备，直接删除
                        isSetBenJi = false;
                        deleteDevice(deviceModel.getDeviceId());
                    }
                }
                // 90000 ms is 90 seconds. If no success reply, addFail or addSuccess removes
                // message 1 first, the handler shows a timeout toast.
                handler.sendEmptyMessageDelayed(1, 90000);
                break;
            case R.id.tv_open://打开、启用
                // A tap that ClickUtils.isFastClick(2000) rejects only shows a toast, so no second
                // enable sequence starts over a running one.
                if (!ClickUtils.isFastClick(2000)) {
                    ToastUtils.showToast(mContext, "您操作太快了！");
                    return;
                }
                repeatNum = 0;//重连次数重置
                newpostion = position;//记录点击的位置
                newmodel = data.get(position);
                //启用
                if ("1".equals(newmodel.getRecognitionCode())) {//本机直接启用
                    startUsing();
                } else {
                    // Other devices reach startUsing only from the "200" reply to checkCanUse in
                    // onSucceed.
                    checkCanUse();//先检查设备是否可用
                }
                break;
            case R.id.tv_setting://设置
                // Routes by recognition code. Codes not listed, such as "1", open no screen.
                model = data.get(position);
                if ("6".equals(model.getRecognitionCode())
                        || "7".equals(model.getRecognitionCode())) {
                    LogUtils.e(TAG, "--去测量");
                    Intent intent = new Intent(MyDeviceListActivity.this, MeasureBloodPressureActivity.class);
                    intent.putExtra("data", model);
                    startActivity(intent);
                } else if ("8".equals(model.getRecognitionCode())
                        || "3".equals(model.getRecognitionCode())) {
                    Intent intent = new Intent(mContext, SettingWristBandActivity.class);
                    intent.putExtra("data", model);
                    startActivity(intent);
                } else if ("110".equals(model.getRecognitionCode())) {//g36
                    Intent intent = new Intent(mContext, G36SettingActivity.class);
                    intent.putExtra("data", model);
                    startActivity(intent);
                } else if ("112".equals(model.getRecognitionCode())) {//k2
                    Intent intent = new Intent(mContext, K2SettingActivity.class);
                    intent.putExtra("data", model);
                    startActivity(intent);
                }
                break;
        }
    }


    /**
     * Sends user id, device id and address. The reply comes back to onSucceed as
     * CHECK_DEVICE_CANUSE_ID: "200" calls startUsing, other codes show the server message, and
     * onFail or onError toast a failure. An exception while building the parameters is printed and
     * no request is sent.
     */
    public void checkCanUse() {
        try {
            JSONObject param = okHttpUtils.getJsonParams();
            param.put("userId", spUtils.getUserId());
            param.put("deviceId", newmodel.getDeviceId());
            param.put("deviceImeiCode", newmodel.getDeviceImeiCode());
            okHttpUtils.postJson(HttpApi.CHECK_DEVICE_CANUSE, param, HttpApi.CHECK_DEVICE_CANUSE_ID, MyDeviceListActivity.this, MyDeviceListActivity.this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //展示删除提示弹窗
    public void showDeleteDialog(DeviceModel deviceModel) {
        // Asks before deleting the active device. On confirm, the device may be checked and
        // disconnected before deleteDevice is called. A throw while building the dialog reports a
        // delete failure.
        try {
            if (null != dialog && dialog.isShowing())
                return;
            CustomDialog.Builder builder = new CustomDialog.Builder(this);
            builder.setTitle("提示");
            builder.setMessage("删除操作会停用设备，可能造成数据丢失，确定删除吗？");
            // The button labelled "取消" only cancels; the other button, labelled "确定", carries the
            // delete logic.
            builder.setPositiveButton("取消", (dialog, which) -> dialog.cancel());
            builder.setNegativeButton("确定", (dialog, which) -> {
                dialog.dismiss();
                // With Bluetooth off, the server delete runs at once. With it on, codes "6", "3"
                // and "8" are deleted without disconnecting, and other codes are first queried for
                // their connection state.
                if (BluetoothAdapter.getDefaultAdapter().isEnabled()) {
                    if ("6".equals(deviceModel.getRecognitionCode())
                            || "3".equals(deviceModel.getRecognitionCode())
                            || "8".equals(deviceModel.getRecognitionCode())) {
                        LogUtils.e(TAG, "不需要断开--直接删除");
                        deleteDevice(deviceModel.getDeviceId());
                    } else {
                        //断开连接，成功后删除
                        showProgress("正在删除");
                        LogUtils.e(TAG, "需要断开--去断开");
                        //先获取连接状态
                        MyApplication.getInstance().getDevicePresenter().getData(deviceModel, 107, new PublicCallBack.ModelCallBack() {
                            @Override
                            public void callBack(BaseModel model) {
                                hideProgress();
                                if (model != null && model instanceof ConnModel) {
                                    if (!((ConnModel) model).isConnection()) {
                                        LogUtils.e(TAG, "没有连接--去删除");
                                        deleteDevice(deviceModel.getDeviceId());
                                    } else {
                                        //断开连接,然后再删除
                                        MyApplication.getInstance().getDevicePresenter().getData(deviceModel, 106, new PublicCallBack.ModelCallBack() {
                                            @Override
                                            public void callBack(BaseModel model) {
                                                hideProgress();
                                                if (model != null && model instanceof ConnModel) {
                                                    if (!((ConnModel) model).isConnection()) {
                                                        LogUtils.e(TAG, "断开成功--去删除");
                                                        deleteDevice(deviceModel.getDeviceId());
                                                    } else {
                                                        LogUtils.e(TAG, "断开失败--");
                                                        addFail("删除失败");
                                                    }
                                                } else {
                                                    // A DevicePromptModel reply adds its message to the
                                                    // failure toast when the message is non-empty.
                                                    if (model instanceof DevicePromptModel) {
                                                        DevicePromptModel promptModel = (DevicePromptModel) model;
                                                        LogUtils.e(TAG, "断开失败--");
                                                        addFail("删除失败" + ((Utility.isEmpty(promptModel.getMessage())) ? "" : promptModel.getMessage()));
                                                    } else {
                                                        LogUtils.e(TAG, "断开失败--");
                                                        addFail("删除失败");
                                                    }
                                                }
                                            }
                                        });
                                    }
                                } else {
                                    if (model instanceof DevicePromptModel) {
                                        DevicePromptModel promptModel = (DevicePromptModel) model;
                                        LogUtils.e(TAG, "断开失败--");
                                        addFail("删除失败" + ((Utility.isEmpty(promptModel.getMessage())) ? "" : promptModel.getMessage()));
                                    } else {
                                        LogUtils.e(TAG, "断开失败--");
                                        addFail("删除失败");
                                    }
                                }
                            }
                        });
                    }
                } else {
                    deleteDevice(deviceModel.getDeviceId());
                }
            });

            // Made non-cancelable so the prompt closes only through one of its two buttons.
            dialog = builder.create();
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
            addFail("删除失败");
        }
    }

    /**
     * Shown when the chosen path needs Bluetooth but the adapter is off. Its only button asks the
     * system to enable Bluetooth, and the connection resumes in onActivityResult.
     */
    public void showDialog(DeviceModel oldModel, int oldPosition, int position, DeviceModel newModel) {
        if (null != dialog && dialog.isShowing())
            return;
        CustomDialog.Builder builder = new CustomDialog.Builder(this);
        builder.setTitle("提示");
        builder.setMessage("系统检测到蓝牙未打开，\n为不影响您的正常使用，\n请打开手机蓝牙或更换其他设备!");
        builder.setNegativeButton(null, null);
        builder.setPositiveButton("确定", (dialog, which) -> {
            //跳转系统打开蓝牙页面
            Intent intent = new Intent("android.bluetooth.adapter.action.REQUEST_ENABLE");
            // Request code 10010 must match the check in onActivityResult, or the saved connection
            // is never resumed.
            startActivityForResult(intent, 10010);
            dialog.dismiss();
        });
        dialog = builder.create();
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.e(TAG, "onActivityResult:" + requestCode + "----" + resultCode);
        if (requestCode == 10010) {//蓝牙开启  允许了权限
            if (resultCode == RESULT_OK) {
                LogUtils.e("蓝牙打开成功");
                //点了确定，蓝牙开启成功，重新连接去
                connectionDevice(temp_oldModel, temp_oldPosition, temp_newPosition, temp_newModel);
            } else {//蓝牙权限没允许
                LogUtils.e("蓝牙打开失败");
                ToastUtils.showToast(this, "请打开蓝牙权限或更换其他设备，否则无法正常使用！");
            }
        }
    }


    @Override
    public void onSucceed(JSONObject jsonObject, int requestId, CommonalityModel commonalityModel) {
        handler.removeMessages(1);
        handler.removeCallbacksAndMessages(null);
        hideProgress();
        // A null body, a null model or an empty status code skips straight to resetting the
        // indicators.
        if (null != jsonObject && null != commonalityModel && !Utility.isEmpty(commonalityModel.getStatusCode())) {
            if ("200".equals(commonalityModel.getStatusCode())) {//200成功
                switch (requestId) {
                    case HttpApi.GET_EQUIPMENT_ID://获取设备列表
                        // The raw list reply is stored so setCache can rebuild the list offline.
                        if (jsonObject != null)
                            spUtils.setDevice(jsonObject.toString());
                        List<DeviceModel> list = JsonParse.getEquipmentList(jsonObject);
                        data.clear();
                        data.addAll(list);
                        if (null == data || data.size() == 0) {
                            ll_no_data.setVisibility(View.VISIBLE);
                            swipeToLoadLayout.setVisibility(View.GONE);
                            ll_no_internet.setVisibility(View.GONE);
                        } else {
                            ll_no_data.setVisibility(View.GONE);
                            swipeToLoadLayout.setVisibility(View.VISIBLE);
                            ll_no_internet.setVisibility(View.GONE);
                        }
                        // 11 or more entries enable load-more; 10 keep it off. Only initView
                        // disables it, so once on it stays on for this screen.
                        if (data.size() > 10)//如果数据多于10条时候才允许上拉加载
                            swipeToLoadLayout.setLoadMoreEnabled(true);
                        mAdapter.setDataBeans(data);
                        break;
                    case HttpApi.DELETE_DEVICE_ID://删除设备
                        ToastUtils.showToast(this, "删除成功");
                        EventBus.getDefault().post("StopRequestData");
                        // The loop keeps the last matching index, so at most one row is removed.
                        // If no row matches, the list is left unchanged before the refresh.
                        int yuan = -1;
                        for (int i = 0; i < data.size(); i++) {
                            if (deleteId.equals(data.get(i).getDeviceId())) {
                                yuan = i;
                            }
                        }
                        if (yuan != -1) {
                            data.remove(yuan);
                        }
                        mAdapter.notifyDataSetChanged();
                        // Deleting the active device leaves nothing enabled, so the phone entry is
                        // enabled in its place.
                        if (isSetBenJi) {
                            //连接本机
                            conPhone();
                        }
                        break;
                    // Reply id 10030 reloads the list and posts a "RequestDataTimed" event.
                    case 10030:
                        getEquipment();
                        EventBus.getDefault().post("RequestDataTimed");
                        break;
                    case HttpApi.CHECK_DEVICE_CANUSE_ID:
                        startUsing();
                        break;
                }
            } else {
                ToastUtils.showToast(this, "" + commonalityModel.getErrorDesc());
                // Server errors for list and delete show the no-network view. A rejected
                // availability check only shows the toast.
                if (requestId != HttpApi.CHECK_DEVICE_CANUSE_ID) {//如果启用返回错误信息不显示断网
                    ll_no_internet.setVisibility(View.VISIBLE);
                    swipeToLoadLayout.setVisibility(View.GONE);
                    ll_no_data.setVisibility(View.GONE);
                }
            }
        }


        swipeToLoadLayout.setRefreshing(false);
        swipeToLoadLayout.setLoadingMore(false);
    }

    /**
     * Switches the active device to newmodel. Nothing happens if newmodel already has connection
     * flag "1". Otherwise the choice depends on the connect mode ("1" or not) of the new and old
     * entries and on whether Bluetooth is on: connect directly, disconnect the old device first,
     * or ask for Bluetooth.
     */
    public void startUsing() {
        int oldPosition = -1;
        model = null;

        // Finds the entry currently flagged "1". If several are flagged, the last wins; if none
        // is, model stays null and oldPosition stays -1.
        for (int i = 0; i < data.size(); i++) {
            DeviceModel tempModel = data.get(i);
            if ("1".equals(tempModel.getConnectionFlag())) {
                model = tempModel;
                oldPosition = i;
            }
        }

        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if ("0".equals(newmodel.getConnectionFlag())) {
            // New entry's connect mode is not "1": only an old mode-"1" entry with Bluetooth on is
            // disconnected first. Every other case connects at once.
            if (!"1".equals(newmodel.getConnectMode())) {
                if (model != null && "1".equals(model.getConnectMode())) {
                    if (!adapter.isEnabled()) {//蓝牙没开
                        connectionDevice(model, oldPosition, newpostion, newmodel);
                    } else {//蓝牙已开
                        if (model != null) {
                            //有连接先断，再去连新的
                            LogUtils.e(TAG, "之前有设备连接,先停用,再去连接新的");
                            disconnect(model, oldPosition, newpostion, newmodel);
                        }
                    }
                } else {
                    connectionDevice(model, oldPosition, newpostion, newmodel);
                }
            } else {
                // New entry's connect mode is "1": with Bluetooth off, clones of both entries are
                // saved and the Bluetooth prompt is shown. With it on, an old mode-"1" entry is
                // disconnected first; otherwise the connection starts directly.
                if (model != null && "1".equals(model.getConnectMode())) {
                    if (!adapter.isEnabled()) {//蓝牙没开
                        temp_oldModel = (DeviceModel) model.clone();
                        temp_oldPosition = oldPosition;
                        temp_newPosition = newpostion;
                        temp_newModel = (DeviceModel) newmodel.clone();
                        showDialog(model, oldPosition, newpostion, newmodel);
                    } else {//蓝牙已开
                        if (model != null) {
                            //有连接先断，再去连新的
                            LogUtils.e(TAG, "之前有设备连接,先停用,再去连接新的");
                            disconnect(model, oldPosition, newpostion, newmodel);
                            handler.sendEmptyMessageDelayed(1, 90000);
                        }
                    }
                } else {
                    if (!adapter.isEnabled()) {//蓝牙没开
                        temp_oldModel = model == null ? null : (DeviceModel) model.clone();
                        temp_oldPosition = oldPosition;
                        temp_newPosition = newpostion;
                        temp_newModel = (DeviceModel) newmodel.clone();
                        showDialog(model, oldPosition, newpostion, newmodel);
                    } else {//蓝牙已开
                        connectionDevice(model, oldPosition, newpostion, newmodel);
                    }
                }
            }
            // Scheduled for every branch of an actual switch, so a connect that never calls back
            // still ends with the timeout toast after 90 seconds.
            handler.sendEmptyMessageDelayed(1, 90000);
        } else {//已经启用 不做任何操作
            LogUtils.e(TAG, "已经启用 不做任何操作");
        }
    }

    /**
     * Enables the first entry with recognition code "1". If the list has none, nothing happens and
     * no progress is shown.
     */
    private void conPhone() {//启用本机
        for (int i = 0; i < data.size(); i++) {
            DeviceModel tempModel = data.get(i);
            if ("1".equals(tempModel.getRecognitionCode())) {
                conPhone(tempModel, i);
                break;
            }
        }
    }

    /**
     * Connects the phone entry through request 105. On success it reports state "1" to the server
     * when online, then marks only code-"1" rows as connected. The enable screen's retry logic is
     * not used here; a failed attempt just reports the failure.
     */
    private void conPhone(DeviceModel phoneModel, int phonePosition) {//启用本机
        showProgress("正在启用本机");
        LogUtils.e(TAG, "准备连接---" + phoneModel.getDeviceName() + "---" + phoneModel.getDeviceImeiCode());
        MyApplication.getInstance().getDevicePresenter().getData(phoneModel, 105, new PublicCallBack.ModelCallBack() {
            @Override
            public void callBack(BaseModel model) {
                hideProgress();
                if (model != null && model instanceof ConnModel) {
                    if (((ConnModel) model).isConnection()) {
                        LogUtils.e(TAG, "连接成功-更新设备的连接状态");
                        if (null != mContext && StringUtils.isNetworkConnected(mContext)) {
                            showProgress("正在更新设备的连接状态");
                            LogUtils.e(TAG, "MyDeviceListActivity683行==", phoneModel.getDeviceImeiCode());
                            uploadTask.updateDeviceState(phoneModel.getDeviceId(), "1", new PublicCallBack.StringCallBack() {
                                @Override
                                public void callBack(String result) {
                                    hideProgress();
                                    if ("200".equals(result)) {
                                        ToastUtils.showToast(mContext, phoneModel.getDeviceName() + "启用成功");
                                        // Every row with recognition code "1" is flagged "1" and
                                        // all others "0", so the list shows the phone as the only
                                        // active device.
                                        for (int i = 0; i < data.size(); i++)
                                            if ("1".equals(data.get(i).getRecognitionCode()))
                                                data.get(i).setConnectionFlag("1");
                                            else
                                                data.get(i).setConnectionFlag("0");
                                        mAdapter.notifyDataSetChanged();
                                        // The device's address becomes the global active address
                                        // and the entry becomes the application's device. isUpdata
                                        // records whether the server accepted the new state (true)
                                        // or was skipped while offline (false).
                                        DeviceConstant.DEVICE_ADDRESS = phoneModel.getDeviceImeiCode();
                                        phoneModel.setIsUpdata(true);
                                        MyApplication.getInstance().setDeviceModel(phoneModel);
                                        //发送更新UI的消息
                                        EventBus.getDefault().post("bind-" + phoneModel.getDeviceName());
                                        // The "bind-" event carries the device name to other
                                        // screens; request 101 is then sent for the newly bound
                                        // device.
                                        MyApplication.getInstance().getDevicePresenter().getData(phoneModel, 101, null);
                                    } else {
                                        addFail(phoneModel.getDeviceName() + "启用失败");
                                        LogUtils.e(TAG, "启用失败");
                                        // When the server rejects the state change, an error is
                                        // shown and request 106 is sent for the phone entry.
                                        MyApplication.getInstance().getDevicePresenter().getData(phoneModel, 106, null);
                                    }
                                }
                            });
                        } else {
                            hideProgress();
                            ToastUtils.showToast(mContext, phoneModel.getDeviceName() + "启用成功");
                            for (int i = 0; i < data.size(); i++)
                                if ("1".equals(data.get(i).getRecognitionCode()))
                                    data.get(i).setConnectionFlag("1");
                                else
                                    data.get(i).setConnectionFlag("0");
                            mAdapter.notifyDataSetChanged();
                            DeviceConstant.DEVICE_ADDRESS = phoneModel.getDeviceImeiCode();
                            phoneModel.setIsUpdata(false);
                            MyApplication.getInstance().setDeviceModel(phoneModel);
                            //发送更新UI的消息
                            EventBus.getDefault().post("bind-" + phoneModel.getDeviceName());
                            MyApplication.getInstance().getDevicePresenter().getData(phoneModel, 101, null);
                        }
                    } else {
                        // A ConnModel that reports no connection ends the device task through
                        // closeTask with 0, then shows the failure.
                        MyApplication.getInstance().getDevicePresenter().closeTask(phoneModel, 0);
                        LogUtils.e(TAG, phoneModel.getDeviceName() + "启用失败");
                        addFail(phoneModel.getDeviceName() + "启用失败");
                    }
                } else {
                    if (model instanceof DevicePromptModel) {
                        LogUtils.e(TAG, phoneModel.getDeviceName() + "启用失败");
                        DevicePromptModel promptModel = (DevicePromptModel) model;
                        addFail("启用失败" + ((Utility.isEmpty(promptModel.getMessage())) ? "" : promptModel.getMessage()));
                        MyApplication.getInstance().getDevicePresenter().closeTask(phoneModel, 0);
                    } else {
                        LogUtils.e(TAG, phoneModel.getDeviceName() + "启用失败");
                        addFail(phoneModel.getDeviceName() + "启用失败");
                    }
                }
            }
        });
    }

    @Override
    public void onFail(int requestId) {
        hideProgress();
        swipeToLoadLayout.setRefreshing(false);
        swipeToLoadLayout.setLoadingMore(false);
        if (requestId == HttpApi.DELETE_DEVICE_ID) {
            addFail("删除失败");
        }
        if (requestId == HttpApi.GET_EQUIPMENT_ID) {
            setCache();
        }
        if (requestId == HttpApi.CHECK_DEVICE_CANUSE_ID) {
            ToastUtils.showToast(mContext, "启用失败!");
        }
    }

    @Override
    public void onError(int requestId, Exception e) {
        hideProgress();
        swipeToLoadLayout.setRefreshing(false);
        swipeToLoadLayout.setLoadingMore(false);
        if (requestId == HttpApi.DELETE_DEVICE_ID) {
            addFail("删除失败");
        }
        if (requestId == HttpApi.GET_EQUIPMENT_ID) {
            setCache();
        }
        if (requestId == HttpApi.CHECK_DEVICE_CANUSE_ID) {
            ToastUtils.showToast(mContext, "启用失败!");
        }

    }


    /**
     * 从缓存取数据
     */
    private void setCache() {
        try {
            if (!Utility.isEmpty(spUtils.getDevice())) {
                JSONObject obj = new JSONObject(spUtils.getDevice());
                LogUtils.e(TAG, "使用缓存列表数据");
                List<DeviceModel> cacheData = JsonParse.getEquipmentList(obj);
                DeviceModel model = MyApplication.getInstance().getDeviceModel();
                for (int i = 0; i < cacheData.size(); i++) {
                    // Connection flags are rewritten only when the application's device has a
                    // non-empty id: that id gets "1" and all others "0". Otherwise the cached
                    // flags stay as stored.
                    if (model != null && !Utility.isEmpty(model.getDeviceId())) {
                        if (model.getDeviceId().equals(cacheData.get(i).getDeviceId()))
                            cacheData.get(i).setConnectionFlag("1");
                        else
                            cacheData.get(i).setConnectionFlag("0");
                    }
                }
                data.clear();
                data.addAll(cacheData);
                if (null == data || data.size() == 0) {
                    ll_no_data.setVisibility(View.VISIBLE);
                    swipeToLoadLayout.setVisibility(View.GONE);
                    ll_no_internet.setVisibility(View.GONE);
                } else {
                    ll_no_data.setVisibility(View.GONE);
                    swipeToLoadLayout.setVisibility(View.VISIBLE);
                    ll_no_internet.setVisibility(View.GONE);
                }
                mAdapter.setDataBeans(data);
            } else {
                // With no cached reply, a one-entry list with the application's current device
                // still lets the user see and manage it.
                List<DeviceModel> cacheData = new ArrayList<>();
                DeviceModel model = MyApplication.getInstance().getDeviceModel();
                if (null != model) {
                    LogUtils.e(TAG, "没有缓存列表数据---使用首页默认连接设备数据");
                    cacheData.add(model);
                    data.clear();
                    data.addAll(cacheData);
                    mAdapter.setDataBeans(data);
                    ll_no_data.setVisibility(View.GONE);
                    swipeToLoadLayout.setVisibility(View.VISIBLE);
                    ll_no_internet.setVisibility(View.GONE);
                } else {
                    ll_no_internet.setVisibility(View.VISIBLE);
                    swipeToLoadLayout.setVisibility(View.GONE);
                    ll_no_data.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRefresh() {
        isRefresh = false;
        pageNum = 1;
        data.clear();
        getEquipment();
    }

    @Override
    public void onLoadMore() {
        isRefresh = true;
        pageNum = pageNum + 1;
        getEquipment();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        hideProgress();
        handler.removeMessages(1);
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Shows progress and posts the delete. The reply is handled in onSucceed under
     * DELETE_DEVICE_ID, where deleteId picks the row to remove.
     */
    final void deleteDevice(String id) {
        showProgress("正在删除");
        try {
            JSONObject param = okHttpUtils.getJsonParams();
            param.put("userId", spUtils.getUserId());
            param.put("deviceId", id);
            okHttpUtils.postJson(HttpApi.DELETE_DEVICE, param, HttpApi.DELETE_DEVICE_ID, this, this);
        } catch (Exception e) {
        }
    }


    /**
     * Shared failure exit: shows the message, cancels the 90-second timeout and hides progress, so
     * later timeouts cannot report the same failure again.
     */
    final void addFail(String msg) {
        ToastUtils.showToast(mContext, msg);
        handler.removeMessages(1);
        handler.removeCallbacksAndMessages(null);
        hideProgress();
    }

    /**
     * Created while the activity is being constructed on the main thread, so it posts to the main
     * looper. Only message 1, the timeout, has an effect.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 1) {
                hideProgress();
                ToastUtils.showToast(mContext, "启用超时");
            }
            return false;
        }
    });

    /**
     * Asks for one page of 20 entries. The reply arrives in onSucceed, onFail or onError as
     * GET_EQUIPMENT_ID.
     */
    private void getEquipment() {
        showProgress("加载中...");
        try {
            JSONObject param = okHttpUtils.getJsonParams();
            param.put("userId", spUtils.getUserId());
            param.put("limit", "20");
            param.put("page", pageNum);
            okHttpUtils.postJson(HttpApi.GET_EQUIPMENT, param, HttpApi.GET_EQUIPMENT_ID, this, this);
        } catch (Exception e) {
        }
    }

    /**
     * Releases the active device before connecting the new one. Codes "8" and "3" need no
     * disconnect and go straight to connectionDevice. Others are queried with request 107,
     * disconnected with request 106 if still connected, and "unbind" is posted before
     * connectionDevice runs with the same arguments.
     */
    public void disconnect(final DeviceModel oldModel, final int oldPosition, final int position, final DeviceModel newModel) {
        LogUtils.e(TAG, "准备停用---" + oldModel.getDeviceName() + "---" + oldModel.getDeviceImeiCode());
        if (!"8".equals(oldModel.getRecognitionCode())
                && !"3".equals(oldModel.getRecognitionCode())) {
            LogUtils.e(TAG, "之前有设备连接,需要断开，并先停用,再去连接新的");
            //断开连接
            //先获取连接状态，
            showProgress("正在停用" + oldModel.getDeviceName());
            MyApplication.getInstance().getDevicePresenter().getData(oldModel, 107, new PublicCallBack.ModelCallBack() {
                @Override
                public void callBack(BaseModel model) {
                    hideProgress();
                    if (model != null && model instanceof ConnModel) {
                        if (!((ConnModel) model).isConnection()) {
                            LogUtils.e(TAG, "没有连接--直接添加");
                            EventBus.getDefault().post("unbind");//通知首页更新ui
                            connectionDevice(oldModel, oldPosition, position, newModel);
                        } else {
                            //断开连接成功后再连新的
                            showProgress("正在停用" + oldModel.getDeviceName());
                            MyApplication.getInstance().getDevicePresenter().getData(oldModel, 106, new PublicCallBack.ModelCallBack() {
                                @Override
                                public void callBack(BaseModel model) {
                                    hideProgress();
                                    if (model != null && model instanceof ConnModel) {
                                        if (!((ConnModel) model).isConnection()) {
                                            LogUtils.e(TAG, "停用成功---更新设备状态" + oldModel.getDeviceName() + "---" + oldModel.getDeviceImeiCode());
                                            EventBus.getDefault().post("unbind");//通知首页更新ui
                                            connectionDevice(oldModel, oldPosition, position, newModel);
                                        } else {
                                            LogUtils.e(TAG, "停用失败---" + oldModel.getDeviceName() + "---" + oldModel.getDeviceImeiCode());
                                            addFail(oldModel.getDeviceName() + "停用失败");
                                        }
                                    } else {
                                        if (model instanceof DevicePromptModel) {
                                            LogUtils.e(TAG, "停用失败---" + oldModel.getDeviceName() + "---" + oldModel.getDeviceImeiCode());
                                            DevicePromptModel promptModel = (DevicePromptModel) model;
                                            addFail(oldModel.getDeviceName() + "停用失败\n" + (Utility.isEmpty(promptModel.getMessage()) ? "" : promptModel.getMessage()));
                                        } else {
                                            LogUtils.e(TAG, "停用失败---" + oldModel.getDeviceName() + "---" + oldModel.getDeviceImeiCode());
                                            addFail(oldModel.getDeviceName() + "停用失败");
                                        }
                                    }
                                }
                            });
                        }
                    } else {
                        if (model instanceof DevicePromptModel) {
                            LogUtils.e(TAG, "停用失败---" + oldModel.getDeviceName() + "---" + oldModel.getDeviceImeiCode());
                            DevicePromptModel promptModel = (DevicePromptModel) model;
                            addFail(oldModel.getDeviceName() + "停用失败\n" + (Utility.isEmpty(promptModel.getMessage()) ? "" : promptModel.getMessage()));
                        } else {
                            LogUtils.e(TAG, "停用失败---" + oldModel.getDeviceName() + "---" + oldModel.getDeviceImeiCode());
                            addFail(oldModel.getDeviceName() + "停用失败");
                        }
                    }
                }
            });
        } else {
            LogUtils.e(TAG, "之前有设备连接,不需要断开，需要先停用,再去连接新的");
            connectionDevice(oldModel, oldPosition, position, newModel);
        }
    }

    /**
     * Enables newModel. Code "6" and codes "3" and "8" only report state "1" to the server; every
     * other code first connects through request 105. Success goes to addSuccess. On a failed
     * connect, a non-null oldModel is retried with roles swapped until repeatNum reaches
     * repeatMaxNum, then the phone entry is enabled.
     */
    private void connectionDevice(DeviceModel oldModel, int oldPosition, int position, DeviceModel newModel) {
        if ("6".equals(newModel.getRecognitionCode())) {//直接更新状态，不去连接，引导去测量使用
            LogUtils.e(TAG, "添加设备成功--去测量");
            if (null != mContext && StringUtils.isNetworkConnected(mContext)) {//连接有网去更新
                showProgress("正在启用" + newModel.getDeviceName());
                LogUtils.e(TAG, "MyDeviceListActivity986行==", newModel.getDeviceImeiCode());
                uploadTask.updateDeviceState(newModel.getDeviceId(), "1", new PublicCallBack.StringCallBack() {
                    @Override
                    public void callBack(String result) {
                        hideProgress();
                        // Only a "200" reply reaches addSuccess. When offline, the update is
                        // skipped and isUpdata is set false instead.
                        if ("200".equals(result)) {
                            newModel.setIsUpdata(true);
                            addSuccess(oldModel, oldPosition, position, newModel);
                        }
                    }
                });
            } else {//离线不去更新
                hideProgress();
                newModel.setIsUpdata(false);
                addSuccess(oldModel, oldPosition, position, newModel);
            }
        } else if ("3".equals(newModel.getRecognitionCode())
                || "8".equals(newModel.getRecognitionCode())) {//直接更新状态，不去蓝牙连接
            LogUtils.e(TAG, "连接GPRS");
            if (null != mContext && StringUtils.isNetworkConnected(mContext)) {//连接有网去更新
                showProgress("正在启用" + newModel.getDeviceName());
                uploadTask.updateDeviceState(newModel.getDeviceId(), "1", new PublicCallBack.StringCallBack() {
                    @Override
                    public void callBack(String result) {
                        hideProgress();
                        if ("200".equals(result)) {
                            ToastUtils.showToast(mContext, newModel.getDeviceName() + "启用成功");
                            newModel.setIsUpdata(true);
                            addSuccess(oldModel, oldPosition, position, newModel);
                        }
                    }
                });
            } else {//离线不去更新
                hideProgress();
                ToastUtils.showToast(mContext, newModel.getDeviceName() + "启用成功");
                newModel.setIsUpdata(false);
                addSuccess(oldModel, oldPosition, position, newModel);
            }
        } else {
            showProgress("正在启用" + newModel.getDeviceName());
            LogUtils.e(TAG, "准备连接---" + newModel.getDeviceName() + "---" + newModel.getDeviceImeiCode());
            MyApplication.getInstance().getDevicePresenter().getData(newModel, 105, new PublicCallBack.ModelCallBack() {
                @Override
                public void callBack(BaseModel model) {
                    hideProgress();
                    if (model != null && model instanceof ConnModel) {
                        if (((ConnModel) model).isConnection()) {
                            LogUtils.e(TAG, "连接成功-更新设备的连接状态");
                            if (null != mContext && StringUtils.isNetworkConnected(mContext)) {
                                showProgress("正在更新设备的连接状态");
                                LogUtils.e(TAG, "MyDeviceListActivity1043行==", newModel.getDeviceImeiCode());
                                uploadTask.updateDeviceState(newModel.getDeviceId(), "1", new PublicCallBack.StringCallBack() {
                                    @Override
                                    public void callBack(String result) {
                                        hideProgress();
                                        if ("200".equals(result)) {
                                            ToastUtils.showToast(mContext, newModel.getDeviceName() + "启用成功");
                                            newModel.setIsUpdata(true);
                                            addSuccess(oldModel, oldPosition, position, newModel);
                                            LogUtils.e(TAG, newModel.getDeviceName() + "------------启用成功-------------------");
                                            MyApplication.getInstance().getDevicePresenter().getData(newModel, 101, null);
                                        } else {
                                            LogUtils.e(TAG, newModel.getDeviceName() + "------------启用失败-------------------");
                                            addFail(newModel.getDeviceName() + "启用失败");
                                            MyApplication.getInstance().getDevicePresenter().getData(newModel, 106, null);
                                        }
                                    }
                                });
                            } else {//离线不去更新
                                hideProgress();
                                ToastUtils.showToast(mContext, newModel.getDeviceName() + "启用成功");
                                newModel.setIsUpdata(false);
                                addSuccess(oldModel, oldPosition, position, newModel);
                                LogUtils.e(TAG, newModel.getDeviceName() + "------------启用成功-------------------");
                                MyApplication.getInstance().getDevicePresenter().getData(newModel, 101, null);
                            }
                        } else {
                            // Trace from repeatNum 0: the new device fails and repeatNum becomes
                            // 1, so the old device is tried. If that fails, repeatNum becomes 2
                            // and the new device is tried again. A third failure calls conPhone.
                            if (oldModel != null && repeatNum < repeatMaxNum) {
                                repeatNum++;
                                addFail(newModel.getDeviceName() + "启用失败");
                                MyApplication.getInstance().getDevicePresenter().closeTask(newModel, 0);
                                LogUtils.e(TAG, "启用失败-------重新连接旧设备");
                                // Swapping both the models and the positions makes addSuccess flag
                                // the old row if the retry succeeds.
                                connectionDevice(newModel, position, oldPosition, oldModel);
                            } else {
                                LogUtils.e(TAG, "重连失败-------自动切换至本机");
                                ToastUtils.showToast(mContext, "绑定设备失败，自动切换至本机");
                                conPhone();
                            }
                        }
                    } else {
                        if (model instanceof DevicePromptModel) {
                            if (oldModel != null && repeatNum < repeatMaxNum) {
                                repeatNum++;
                                DevicePromptModel promptModel = (DevicePromptModel) model;
                                addFail(newModel.getDeviceName() + "启用失败" + "\n" + ((Utility.isEmpty(promptModel.getMessage())) ? "" : promptModel.getMessage()));
                                MyApplication.getInstance().getDevicePresenter().closeTask(newModel, 0);
                                LogUtils.e(TAG, "启用失败-------重新连接旧设备");
                                connectionDevice(newModel, position, oldPosition, oldModel);
                            } else {
                                LogUtils.e(TAG, "重连失败-------自动切换至本机");
                                ToastUtils.showToast(mContext, "绑定设备失败，自动切换至本机");
                                conPhone();
                            }
                        } else {
                            if (oldModel != null && repeatNum < repeatMaxNum) {
                                repeatNum++;
                                addFail(newModel.getDeviceName() + "启用失败");
                                MyApplication.getInstance().getDevicePresenter().closeTask(newModel, 0);
                                LogUtils.e(TAG, "启用失败-------重新连接旧设备");
                                connectionDevice(newModel, position, oldPosition, oldModel);
                            } else {
                                LogUtils.e(TAG, "重连失败-------自动切换至本机");
                                ToastUtils.showToast(mContext, "绑定设备失败，自动切换至本机");
                                conPhone();
                            }
                        }
                    }
                }
            });
        }
    }

    /**
     * Commits a successful switch: exactly one row, position, ends with flag "1" and all others
     * "0". The global address and application device are set to the new entry, bind events are
     * posted, and the timeout is cancelled.
     */
    private void addSuccess(DeviceModel oldModel, int oldPosition, int position, DeviceModel newModel) {
        //如果有之前是连接的，更改状态
        if (oldPosition >= 0)
            data.get(oldPosition).setConnectionFlag("0");
        EventBus.getDefault().post("unbind");//通知首页更新ui
        DeviceConstant.DEVICE_ADDRESS = "";
        LogUtils.e(TAG, "停用并更新状态成功--准备连接设备---" + newModel.getDeviceName() + "---" + newModel.getDeviceImeiCode());
        // Leaving a code "3" or "8" device posts "StopRequestData"; entering a code "8" device
        // posts "RequestDataTimed" further down.
        if (oldModel != null && ("3".equals(oldModel.getRecognitionCode())
                || "8".equals(oldModel.getRecognitionCode())))
            EventBus.getDefault().post("StopRequestData");

        //更新当前设备
        data.get(position).setConnectionFlag("1");

        for (int i = 0; i < data.size(); i++) {
            if (position == i) {
                data.get(i).setConnectionFlag("1");
            } else {
                data.get(i).setConnectionFlag("0");
            }
        }
        // The adapter is refreshed on the main thread because this can be reached from device or
        // upload callbacks.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mAdapter.setDataBeans(data);
            }
        });
        //保存新启用设备的地址
        DeviceConstant.DEVICE_ADDRESS = newModel.getDeviceImeiCode();
        // The application keeps a clone, so later edits to the list entry do not change the stored
        // device.
        MyApplication.getInstance().setDeviceModel((DeviceModel) newModel.clone());
        //发送更新UI的消息
        EventBus.getDefault().post("bind-" + newModel.getDeviceName());
        LogUtils.e(TAG, "发送绑定成功消息去首页更新UI显示" + newModel.getDeviceName() + "---" + newModel.getDeviceImeiCode());

        if ("8".equals(newModel.getRecognitionCode()))
            EventBus.getDefault().post("RequestDataTimed");

        // Success ends the enable sequence, so the pending timeout toast is removed.
        handler.removeMessages(1);
        handler.removeCallbacksAndMessages(null);
    }

}

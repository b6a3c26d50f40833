/*
 * Finds a device to bind and registers it with the server. If the intent's template model has
 * recognition code "11", the screen opens a barcode scanner; otherwise it runs a 10-second
 * Bluetooth scan and shows the filtered results in a list. A scanned code or a tapped list entry
 * goes to checkDevice, then add, then either a disconnect-and-connect chain or addUserDevice, and
 * every failure ends in addFail. A shared Handler carries the scan-end timer (message 1) and the
 * 90-second bind timeout (message 2). The flags isBind, isFisrt and isFinish gate scan callbacks,
 * repeat adds and closing the screen.
 */
package com.welnevik.yilian.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.welnevik.yilian.R;
import com.welnevik.yilian.adapter.BlueToothBindListAdapter;
import com.welnevik.yilian.base.BaseActivity;
import com.welnevik.yilian.deviceManager.BluetoothDeviceUtils;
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
import com.welnevik.yilian.tools.Utility;
import com.welnevik.yilian.utils.ActivityTaskManager;
import com.welnevik.yilian.utils.ClickUtils;
import com.welnevik.yilian.utils.LogUtils;
import com.welnevik.yilian.utils.ParseUrlUtil;
import com.welnevik.yilian.utils.ToastUtils;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.lzy.okgo.OkGo;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.internal.CancelAdapt;

import org.json.JSONObject;

/**
 * @Description 蓝牙设备查找和绑定列表显示
 * @function 过滤并显示查找到的蓝牙设备
 */

public class BlueToothFindAndBindListActivity extends BaseActivity implements CancelAdapt {


    /**
     * Request code sent with ACTION_REQUEST_ENABLE. onActivityResult matches it to either start
     * scanning or show the system prompt again.
     */
    private static final int REQUEST_ENABLE_BLUETOOTH = 1001;

    /**
     * Template model read from the intent's "data" extra. Its recognition code, filter value, name
     * and id drive filtering, server calls and labels, and it is never replaced after onCreate.
     */
    DeviceModel deviceModel;
    /**
     * Set only when the server add returns "200". The cancel button passes it to addSuccess once
     * that button reads "保存".
     */
    DeviceModel newDeviceModel;

    @BindView(R.id.result)
    ListView resultList;//查找到的蓝牙设备列表

    @BindView(R.id.rl_bind_success)
    RelativeLayout rl_bind_success;
    @BindView(R.id.rl_search)
    RelativeLayout rl_search;
    @BindView(R.id.iv_top)
    ImageView iv_top;//显示内容
    @BindView(R.id.tv_hint)
    TextView tv_hint;
    @BindView(R.id.tv_name)
    TextView tv_name;//当前绑定的设备
    @BindView(R.id.tv_name_success)
    TextView tv_name_success;//绑定成功的设备

    @BindView(R.id.tv_cancel)
    TextView tv_cancel;//取消绑定
    @BindView(R.id.tv_try_again)
    TextView tv_try_again;//重新搜索备
    @BindView(R.id.ll_bg)
    LinearLayout ll_bg;

    private String TAG = getClass().getName();
    private Activity mContext;
    private BlueToothBindListAdapter blueToothBindListAdapter;
    /**
     * Backing list of the adapter. Entries build up across scan callbacks, each IMEI code is kept
     * at most once, and the list is emptied only by startScan.
     */
    private List<DeviceModel> listdata = new ArrayList<>();
    private BluetoothDeviceUtils bluetoothDeviceUtils;
    UploadTask uploadTask;
    private String deviceName;
    private String deviceId;
    /**
     * True only on the scanner path. There, addFail and a failed scan close the activity instead
     * of returning to the list.
     */
    boolean isFinish = false;//扫码进来的
    /**
     * Set when checkDevice begins binding and cleared by startScan. While it is true, the scan
     * callback returns early, so the list cannot change during a bind.
     */
    boolean isBind = false;
    Dialog dialog;

    /**
     * Message 1 arrives 10 s after startScan: it stops the scan and shows either an empty-result
     * hint with a retry button or the list. Message 2 arrives 90 s after checkDevice unless a
     * success or failure removes it first, and it turns the bind into a failure.
     */
    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                getWindow().getDecorView().clearAnimation();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        bluetoothDeviceUtils.stopBlue();
                        gone(rl_bind_success, rl_search, tv_name);
                        // With no matches the hint, cancel and retry controls are shown, and
                        // cancel gets a different background than when it stands alone beside the
                        // list.
                        if (listdata.size() == 0) {
                            gone(resultList);
                            visible(tv_hint, tv_cancel, tv_try_again);
                            tv_hint.setText("未发现可用设备\n请确认设备保持工作状态");
                            tv_cancel.setBackgroundResource(R.drawable.shape_blue_bind_left_bt_bg);
                        } else {
                            visible(resultList, tv_cancel);
                            gone(tv_hint, tv_try_again);
                            tv_cancel.setBackgroundResource(R.drawable.shape_blue_bind_bt_bg);
                        }
                    }
                });


            } else {
                if (msg.what == 2) {
                    LogUtils.e(TAG, "连接超时");
                    addFail("");
                }
            }
            // Runs for every message, including what values other than 1 and 2, which are
            // otherwise ignored.
            getWindow().getDecorView().requestLayout();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_blue_tooth_findandbind);
        mContext = this;
        ActivityTaskManager.putActivity("BlueToothFindAndBindListActivity", this);
        // The extra must hold a DeviceModel. The next line dereferences it, so a missing extra
        // throws here.
        deviceModel = (DeviceModel) getIntent().getSerializableExtra("data");
        LogUtils.e(TAG, "deviceModel==" + deviceModel.toString());
        deviceName = deviceModel.getDeviceName();
        deviceId = deviceModel.getDeviceId();
        // On the scanner path intit() is never called, so bluetoothDeviceUtils and the list
        // adapter stay null. This is why onClick, onDestroy, checkDevice and addUserDevice test
        // bluetoothDeviceUtils for null.
        if ("11".equals(deviceModel.getRecognitionCode())) {
            IntentIntegrator integrator = new IntentIntegrator(this);
            integrator.setDesiredBarcodeFormats(IntentIntegrator.ALL_CODE_TYPES);
            integrator.setCaptureActivity(CaptureActivity.class);
            integrator.setPrompt("");
            integrator.setCameraId(0);
            integrator.setBeepEnabled(true);
            integrator.setBarcodeImageEnabled(true);
            integrator.initiateScan();
            isFinish = true;
        } else {
            intit();
        }

    }

    /**
     * Creates the Bluetooth helper, tries to switch the adapter on, starts scanning or asks the
     * user, then wires the adapter, the scan callback and the item tap handler.
     */
    private void intit() {
        bluetoothDeviceUtils = new BluetoothDeviceUtils();
        bluetoothDeviceUtils.getInitialization(BlueToothFindAndBindListActivity.this);
        // enable() is followed at once by an isEnabled() check. If the adapter is not on yet,
        // enableBle shows the system prompt, and scanning starts later from onActivityResult.
        bluetoothDeviceUtils.getmBluetoothAdapter().enable();
        bluetoothDeviceUtils.setDeviceType(deviceModel.getRecognitionCode());
        if (bluetoothDeviceUtils.getmBluetoothAdapter().isEnabled()) {
            LogUtils.e(TAG, "蓝牙已开启");
            startScan();
        } else {
            enableBle();
        }

        blueToothBindListAdapter = new BlueToothBindListAdapter(listdata, this);
        resultList.setAdapter(blueToothBindListAdapter);

        bluetoothDeviceUtils.setCallback(new BluetoothDeviceUtils.Callbacks() {
            @Override
            public void CallbackList(List<DeviceModel> list) {
                if (isBind) {
                    return;
                }
                filteringEquipment(list);
            }
        });

        try {

            resultList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Taps go on only when ClickUtils.isFastClick(1000) returns true.
                    if (ClickUtils.isFastClick(1000)) {
                        DeviceModel newModel = listdata.get(position);
                        // The tapped entry takes the template's recognition code and device id, so
                        // the server check and the later add use them. The shared DEVICE_ADDRESS
                        // is taken from the template.
                        DeviceConstant.DEVICE_ADDRESS = deviceModel.getDeviceImeiCode();
                        newModel.setRecognitionCode(deviceModel.getRecognitionCode());
                        newModel.setDeviceId(deviceModel.getDeviceId());
                        checkDevice(newModel);
                    }
                }
            });
        } catch (
                Exception e)

        {
            e.printStackTrace();
        }
    }

    /**
     * Resets the list and the UI, restarts scanning and re-arms the 10-second end-of-scan timer.
     */
    private void startScan() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Every caller shown runs on the main thread, so this block runs at once, before
                // startBlue below. The list is therefore empty before new results arrive.
                getWindow().getDecorView().clearAnimation();
                isBind = false;
                // Stopping first restarts a scan that is still running rather than layering a
                // second one.
                bluetoothDeviceUtils.stopBlue();
                listdata.clear();
                tv_name.setText("搜索中...");
                visible(tv_name, rl_search, tv_cancel);
                gone(tv_hint, rl_bind_success, tv_try_again);
                tv_cancel.setBackgroundResource(R.drawable.shape_blue_bind_bt_bg);
                getWindow().getDecorView().requestLayout();
            }
        });
        bluetoothDeviceUtils.

                startBlue();
        // Removing any pending message 1 first keeps an older timer from ending a retried scan
        // early.
        handler.

                removeMessages(1);

        handler.

                sendEmptyMessageDelayed(1, 10000);
    }

    List<DeviceModel> modelList = new ArrayList<>();

    /**
     * 过滤设备
     *
     * @param list
     */
    private void filteringEquipment(final List<DeviceModel> list) {
        // Copies the batch and adds each new device to listdata under one of three rules, chosen
        // in order: the template's filter value as a name prefix, the first locally configured
        // filter name as a prefix, or no filter. Duplicates are found by IMEI code. Example:
        // filter "AB", template name "Scale", scanned "AB12" with IMEI X is stored as "ScaleAB12".
        // A later batch that reports X again is skipped, so the name is never prefixed twice.
        modelList.clear();
        modelList.addAll(list);
        LogUtils.e(TAG, "mBlueLis--" + list.toString());
        // The filter value is trimmed before the prefix test, so "AB " still matches "AB12".
        if (!TextUtils.isEmpty(deviceModel.getReplaceValue())) {//先查询是否设备过滤码不为空
            LogUtils.e(TAG, "设备识别码--" + deviceModel.getReplaceValue());
            for (int i = 0; i < modelList.size(); i++) {
                DeviceModel model = modelList.get(i);
                if (model.getDeviceName().startsWith(deviceModel.getReplaceValue().trim())) {
                    // An empty list takes the entry directly. Otherwise a linear search by IMEI
                    // code decides whether it is new.
                    if (listdata.size() > 0) {
                        boolean isHad = false;
                        for (int j = 0; j < listdata.size(); j++) {
                            DeviceModel d = listdata.get(j);
                            if (d.getDeviceImeiCode().equals(model.getDeviceImeiCode())) {
                                LogUtils.e(TAG, "设备 列表数据重复--不添加" + d.getDeviceImeiCode());
                                isHad = true;
                                break;
                            }
                        }
                        if (!isHad) {
                            model.setDeviceName(deviceModel.getDeviceName() + model.getDeviceName());
                            listdata.add(model);
                        }
                    } else {
                        model.setDeviceName(deviceModel.getDeviceName() + model.getDeviceName());
                        listdata.add(model);
                    }
                }
            }
        } else {//设备过滤码为空
            LogUtils.e(TAG, "没有识别码 --- 本地过滤");
            // Starts empty, so when getFilterName throws, the code falls through to the show-all
            // branch.
            String[] names = new String[]{};
            try {
                names = MyApplication.getInstance().getDevicePresenter().getFilterName(deviceModel.getRecognitionCode());
                LogUtils.e(TAG, "名称" + names);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Only the first configured name is used as the prefix.
            if (names.length != 0) {
                LogUtils.e(TAG, "设备识别码为空设置本地--" + names[0]);
                for (int i = 0; i < modelList.size(); i++) {
                    DeviceModel model = modelList.get(i);
                    if (model.getDeviceName().startsWith(names[0])) {
                        if (listdata.size() > 0) {
                            boolean isHad = false;
                            for (int j = 0; j < listdata.size(); j++) {
                                DeviceModel d = listdata.get(j);
                                if (d.getDeviceImeiCode().equals(model.getDeviceImeiCode())) {
                                    LogUtils.e(TAG, "设备列表数据重复--不添加" + d.getDeviceImeiCode());
                                    isHad = true;
                                    break;
                                }
                            }
                            if (!isHad) {
                                model.setDeviceName(deviceModel.getDeviceName() + model.getDeviceName());
                                listdata.add(model);
                            }
                        } else {
                            model.setDeviceName(deviceModel.getDeviceName() + model.getDeviceName());
                            listdata.add(model);
                        }
                    }
                }
            } else {
                // With no filter at all, every new IMEI code is added and its name is kept as
                // reported.
                LogUtils.e(TAG, "本地设备识别码为空--显示全部");
                for (int i = 0; i < modelList.size(); i++) {
                    DeviceModel model = modelList.get(i);
                    if (listdata.size() > 0) {
                        boolean isHad = false;
                        for (int j = 0; j < listdata.size(); j++) {
                            DeviceModel d = listdata.get(j);
                            if (d.getDeviceImeiCode().equals(model.getDeviceImeiCode())) {
                                LogUtils.e(TAG, "设备列表数据重复--不添加" + d.getDeviceImeiCode());
                                isHad = true;
                                break;
                            }
                        }
                        if (!isHad) {
                            model.setDeviceName(model.getDeviceName());
                            listdata.add(model);
                        }
                    } else {
                        model.setDeviceName(model.getDeviceName());
                        listdata.add(model);
                    }
                }
            }
        }
        LogUtils.e(TAG, "listdata--" + listdata.toString());
        // The view switches from searching to the list only once something matched. The adapter is
        // notified either way.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (listdata.size() > 0) {
                    getWindow().getDecorView().clearAnimation();
                    visible(resultList, tv_cancel);
                    gone(rl_search, tv_hint, tv_name, tv_try_again);
                    tv_cancel.setBackgroundResource(R.drawable.shape_blue_bind_bt_bg);
                    getWindow().getDecorView().requestLayout();
                }
                blueToothBindListAdapter.notifyDataSetChanged();
            }
        });
    }

    public void enableBle() {
        // The system prompt is shown whenever the adapter is not yet on; its result starts the
        // scan.
        if (!bluetoothDeviceUtils.getmBluetoothAdapter().isEnabled()) {
            Intent mIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            startActivityForResult(mIntent, REQUEST_ENABLE_BLUETOOTH);
        }
    }

    /**
     * Retry restarts the scan. Cancel acts on its label: after a successful add it reads "保存" and
     * saves; otherwise it stops scanning and closes the screen.
     */
    @OnClick({R.id.tv_try_again, R.id.tv_cancel})
    public void onClick(View view) {
        int i = view.getId();
        if (i == R.id.tv_try_again) {
            startScan();

        } else if (i == R.id.tv_cancel) {
            if ("保存".equals(tv_cancel.getText())) {
                addSuccess(newDeviceModel);
            } else {
                if (bluetoothDeviceUtils != null) {
                    bluetoothDeviceUtils.stopBlue();
                }
                // A pending message 2 means a bind is still running: checkDevice armed the
                // timeout, and neither a success nor addFail has cleared it. Closing is refused
                // until then.
                if (handler.hasMessages(2)) {
                    LogUtils.e(TAG, "取消绑定----断开连接---失败");
                    ToastUtils.showToast(mContext, "取消失败");
                } else {
                    finish();
                }
            }
        }

    }

    /**
     * Builds a body from okHttpUtils' base params plus the user id and the given device id and
     * posts it to DELETE_DEVICE with this activity. Any exception while building or posting is
     * caught and ignored.
     */
    private void deleteDevice(String id) {
        LogUtils.e(TAG, "取消绑定----删除设备");
        try {
            JSONObject jsonParams = okHttpUtils.getJsonParams();
            jsonParams.put("userId", spUtils.getUserId());
            jsonParams.put("deviceId", id);
            okHttpUtils.postJson(HttpApi.DELETE_DEVICE, jsonParams, HttpApi.DELETE_DEVICE_ID, null, this);
        } catch (Exception e) {
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A back key-down returns false without reaching super.onKeyDown, so the base class's back
        // handling is not started from here. All other keys go to the base class.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getAction() == KeyEvent.ACTION_DOWN) {
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        LogUtils.e(TAG, "onActivityResult:" + requestCode + "----" + resultCode);
        // Results split on the template's recognition code. Code "11" reads a scanner result, and
        // every other code handles the Bluetooth enable request.
        if ("11".equals(deviceModel.getRecognitionCode())) {
            IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
            String imeiCode = result.getContents();

            // RESULT_SCAN_IMAGE takes the content from the "scanningImageResult" extra instead of the
            // camera scan contents.
            if (resultCode == CaptureActivity.RESULT_SCAN_IMAGE) {
                /**
                 * 扫描图片识别扫描结果
                 */
                imeiCode = data.getStringExtra("scanningImageResult");
            }

            if (result != null) {
                if (resultCode == Activity.RESULT_OK || resultCode == CaptureActivity.RESULT_SCAN_IMAGE) {
                    // handle scan result
                    if (!Utility.isEmpty(imeiCode)) {
                        LogUtils.e(TAG, "扫描结果：" + result);
                        // The scanned text is parsed as a URL, and its "macid" query parameter,
                        // upper-cased, becomes the IMEI code. Example: "...?macid=ab12cd" gives
                        // "AB12CD".
                        String macid = (String) ParseUrlUtil.URLRequest(imeiCode).get("macid");
                        if (!Utility.isEmpty(macid)) {
                            // A clone is filled in, so the template itself keeps its own IMEI
                            // code.
                            DeviceModel model = (DeviceModel) deviceModel.clone();
                            model.setDeviceImeiCode(macid.toUpperCase());
                            model.setRecognitionCode(deviceModel.getRecognitionCode());
                            model.setDeviceId(deviceModel.getDeviceId());
                            checkDevice(model);
                        } else {
                            Toast.makeText(this, "扫描失败！", Toast.LENGTH_LONG).show();
                            // isFinish is always true on this path, so a failed scan closes the
                            // screen.
                            if (isFinish) {
                                finish();
                            }
                        }
                    } else {
                        Toast.makeText(this, "扫描失败！", Toast.LENGTH_LONG).show();
                        if (isFinish) {
                            finish();
                        }
                    }
                } else {
                    // Any result other than RESULT_OK or RESULT_SCAN_IMAGE, including a cancelled
                    // scan, closes the screen.
                    finish();
                }
            } else {
                super.onActivityResult(requestCode, resultCode, data);
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
            switch (requestCode) {
                case REQUEST_ENABLE_BLUETOOTH:
                    // RESULT_OK starts scanning. RESULT_CANCELED shows a toast and opens the
                    // prompt again at once, so the prompt keeps returning until the user agrees.
                    // Other result codes do nothing.
                    if (resultCode == Activity.RESULT_OK) {
                        //蓝牙打开成功
                        LogUtils.e("蓝牙打开成功");
                        startScan();
                    } else if (resultCode == Activity.RESULT_CANCELED) {
                        //蓝牙打开失败
                        LogUtils.e("蓝牙打开失败");
                        ToastUtils.showToastCenter(this, "请打开蓝牙权限，否则无法正常使用！");
                        Intent mIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                        startActivityForResult(mIntent, REQUEST_ENABLE_BLUETOOTH);
                    }
                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Removes all handler messages, so neither timer fires against destroyed views. It then
        // stops scanning, cancels OkGo requests tagged with this activity and hides progress.
        super.onDestroy();
        handler.removeMessages(1);
        handler.removeMessages(2);
        handler.removeCallbacksAndMessages(null);
        if (bluetoothDeviceUtils != null) {
            bluetoothDeviceUtils.stopBlue();
        }
        OkGo.cancelTag(MyApplication.okHttpClient, mContext);
        hideProgress();
    }

    /**
     * Stops scanning, replaces the scan timer with the 90-second bind timeout and shows the
     * binding state. It then asks the server through UploadTask whether the device can be bound.
     * "200" moves on to add; any other reply goes to addFail with that text.
     */
    private void checkDevice(final DeviceModel model) {
        if (bluetoothDeviceUtils != null) {
            bluetoothDeviceUtils.stopBlue();
        }
        handler.removeMessages(1);
        handler.removeMessages(2);
        handler.sendEmptyMessageDelayed(2, 90000);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                getWindow().getDecorView().clearAnimation();
                // Both callers run on the main thread, so the flag is set before the next scan
                // callback could add entries.
                isBind = true;
                resultList.setVisibility(View.GONE);

                tv_name.setVisibility(View.VISIBLE);
                // The label shows the template's name, not the scanned entry's.
                tv_name.setText("正在绑定：" + deviceModel.getDeviceName());
                rl_search.setVisibility(View.VISIBLE);
                tv_hint.setVisibility(View.GONE);
                rl_bind_success.setVisibility(View.GONE);
                tv_cancel.setVisibility(View.VISIBLE);
                tv_try_again.setVisibility(View.GONE);
                tv_cancel.setBackgroundResource(R.drawable.shape_blue_bind_bt_bg);
                getWindow().getDecorView().requestLayout();
            }
        });
        LogUtils.e(TAG, "model==" + model.toString());
        uploadTask = new UploadTask(mContext);
        uploadTask.checkDevice(deviceId, model.getDeviceImeiCode(), model.getRecognitionCode() + "", new PublicCallBack.StringCallBack() {
            @Override
            public void callBack(String result) {
                if ("200".equals(result)) {
                    add(model);
                } else {
                    LogUtils.e(TAG, "添加设备失败\n" + result);
                    addFail(result);
                }
            }
        });
    }

    /**
     * 添加设备
     */
    private void add(DeviceModel model) {
        // If a device is already held app-wide, it is disconnected first through showDialog.
        // Otherwise codes "6", "3" and "8" are added without connecting, and all other codes
        // connect first.
        try {
            if (MyApplication.getInstance().getDeviceModel() != null) {
                LogUtils.e(TAG, "之前有连接--先断开" + MyApplication.getInstance().getDeviceModel().getDeviceName() + "---" + MyApplication.getInstance().getDeviceModel().getDeviceImeiCode() + "后再连接");
                showDialog(MyApplication.getInstance().getDeviceModel(), model);
            } else {
                String recognitionCode = model.getRecognitionCode();
                if ("6".equals(recognitionCode) || "3".equals(recognitionCode) || "8".equals(recognitionCode)) {
                    LogUtils.e(TAG, "不需要连接----去添加设备" + model.getDeviceName() + "---" + model.getDeviceImeiCode());
                    addUserDevice(model);
                } else {
                    LogUtils.e(TAG, "之前没有连接--直接去连接" + deviceName + "-----" + model.getDeviceName() + "---" + model.getDeviceImeiCode());
                    connection(model);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * No UI is shown here. An old device with code "8" or "3" is treated as already disconnected.
     * Any other old device goes through disconnect.
     */
    public void showDialog(final DeviceModel oldDeviceModel, final DeviceModel newDeviceModel) {
        String recognitionCode = oldDeviceModel.getRecognitionCode();
        if ("8".equals(recognitionCode) || "3".equals(recognitionCode)) {
            disconnectSuccess(oldDeviceModel, newDeviceModel);
        } else {
            disconnect(oldDeviceModel, newDeviceModel);
        }
    }

    /**
     * Sends request 107 for the old device. If the reply says it is not connected, binding moves
     * on. If it is connected, request 106 is sent and the reply is checked again. A second
     * "connected" reply, or any reply that is not a ConnModel, fails with the disconnect-first
     * message.
     */
    public void disconnect(final DeviceModel oldDeviceModel, final DeviceModel newDeviceModel) {
        LogUtils.e(TAG, "准备断开" + oldDeviceModel.getDeviceName() + "---" + oldDeviceModel.getDeviceImeiCode());
        MyApplication.getInstance().getDevicePresenter().getData(oldDeviceModel, 107, new PublicCallBack.ModelCallBack() {
            @Override
            public void callBack(BaseModel model) {
                if (model != null && model instanceof ConnModel) {
                    ConnModel connModel = (ConnModel) model;
                    if (!connModel.isConnection()) {
                        LogUtils.e(TAG, "没有连接--去删除");
                        disconnectSuccess(oldDeviceModel, newDeviceModel);
                    } else {
                        MyApplication.getInstance().getDevicePresenter().getData(oldDeviceModel, 106, new PublicCallBack.ModelCallBack() {
                            @Override
                            public void callBack(BaseModel model) {
                                if (model != null && model instanceof ConnModel) {
                                    ConnModel connModel = (ConnModel) model;
                                    if (!connModel.isConnection()) {
                                        disconnectSuccess(oldDeviceModel, newDeviceModel);
                                    } else {
                                        LogUtils.e(TAG, "断开失败---" + oldDeviceModel.getDeviceName() + "---" + oldDeviceModel.getDeviceImeiCode());
                                        addFail("请先断开其他已连接设备");
                                    }
                                } else {
                                    LogUtils.e(TAG, "断开失败---" + oldDeviceModel.getDeviceName() + "---" + oldDeviceModel.getDeviceImeiCode());
                                    addFail("请先断开其他已连接设备");
                                }
                            }
                        });
                    }
                } else {
                    // A DevicePromptModel reply passes its message to addFail. Any other reply,
                    // including null, fails with no message.
                    if (model instanceof DevicePromptModel) {
                        DevicePromptModel devicePromptModel = (DevicePromptModel) model;
                        addFail(Utility.isEmpty(devicePromptModel.getMessage()) ? "" : devicePromptModel.getMessage());
                    } else {
                        addFail("");
                    }
                }
            }
        });
    }

    private void disconnectSuccess(DeviceModel oldDeviceModel, DeviceModel newDeviceModel) {
        // Clears the shared address and posts "unbind". Old devices with code "3" or "8" also get
        // "StopRequestData". The new device is then connected.
        DeviceConstant.DEVICE_ADDRESS = "";
        LogUtils.e(TAG, "断开成功---更新设备状态" + oldDeviceModel.getDeviceName() + "---" + oldDeviceModel.getDeviceImeiCode());
        EventBus.getDefault().post("unbind");
        LogUtils.e(TAG, "断开并更新状态成功--连接设备---" + deviceName + "-----" + newDeviceModel.getDeviceName() + "---" + newDeviceModel.getDeviceImeiCode());
        if ("3".equals(oldDeviceModel.getRecognitionCode()) || "8".equals(oldDeviceModel.getRecognitionCode())) {
            EventBus.getDefault().post("StopRequestData");
        }
        connection(newDeviceModel);
    }

    /**
     * Makes sure the connect callback adds the device at most once per attempt. connection()
     * resets it to true, the first connected reply sets it to false, and addFail also clears it so
     * a late reply cannot add.
     */
    boolean isFisrt = true;

    private void connection(final DeviceModel model) {
        isFisrt = true;
        // add() tests the model's code while this tests the template's. Both the tap and the scan
        // path copy the template's code into the model, so the two agree.
        String recognitionCode = deviceModel.getRecognitionCode();
        if ("6".equals(recognitionCode) || "3".equals(recognitionCode) || "8".equals(recognitionCode)) {
            LogUtils.e(TAG, "不需要连接----去添加设备" + model.getDeviceName() + "---" + model.getDeviceImeiCode());
            addUserDevice(model);
        } else {
            // Sends request 105 for the chosen device. A connected ConnModel reply records its
            // address and adds it. A failed reply reports the error and asks the device held
            // app-wide to connect again.
            MyApplication.getInstance().getDevicePresenter().getData(model, 105, new PublicCallBack.ModelCallBack() {
                @Override
                public void callBack(BaseModel model1) {
                    if (model1 != null && model1 instanceof ConnModel) {
                        ConnModel connModel = (ConnModel) model1;
                        if (connModel.isConnection()) {
                            LogUtils.e(TAG, "连接成功--蓝牙类型--去添加设备");
                            DeviceConstant.DEVICE_ADDRESS = model.getDeviceImeiCode();
                            if (isFisrt) {
                                isFisrt = false;
                                addUserDevice(model);
                            }
                        } else {
                            LogUtils.e(TAG, "连接失败--蓝牙类型---重新连接旧设备");
                            addFail(connModel.getMsg());
                            // The device held app-wide, if any, is asked to connect again without
                            // being added.
                            reconnectOldDevice();
                        }
                    } else {
                        if (model1 instanceof DevicePromptModel) {
                            LogUtils.e(TAG, "连接失败--蓝牙类型---重新连接旧设备");
                            DevicePromptModel devicePromptModel = (DevicePromptModel) model1;
                            addFail(Utility.isEmpty(devicePromptModel.getMessage()) ? "" : devicePromptModel.getMessage());
                            reconnectOldDevice();
                        } else {
                            LogUtils.e(TAG, "连接失败--蓝牙类型---重新连接旧设备");
                            addFail("");
                            reconnectOldDevice();
                        }
                    }
                }
            });
        }
    }

    /**
     * Sends request 105 for the device held app-wide, if any, with no callback.
     */
    private void reconnectOldDevice() {
        DeviceModel oldModel = MyApplication.getInstance().getDeviceModel();
        if (oldModel != null) {
            MyApplication.getInstance().getDevicePresenter().getData(oldModel, 105, null);
        }
    }

    /**
     * An empty IMEI code fails at once and sends request 106 for the model. Otherwise the server
     * add runs with an empty fourth argument. A reply of "200" shows success; any other reply
     * fails and sends request 106.
     */
    private void addUserDevice(final DeviceModel model) {
        LogUtils.e(TAG, "去添加设备" + model.getDeviceName() + "---" + model.getDeviceImeiCode());
        if (Utility.isEmpty(model.getDeviceImeiCode())) {
            LogUtils.e(TAG, "添加设备失败");
            addFail("");
            MyApplication.getInstance().getDevicePresenter().getData(model, 106, null);
            return;
        }
        uploadTask.addUserDevice(deviceId, model.getDeviceImeiCode(), model.getRecognitionCode() + "", "", new PublicCallBack.StringCallBack() {
            @Override
            public void callBack(String result) {
                if ("200".equals(result)) {
                    // Stored first, so the "保存" button shown below always has a model to pass on.
                    newDeviceModel = model;
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            getWindow().getDecorView().clearAnimation();
                            iv_top.setVisibility(View.INVISIBLE);
                            tv_name_success.setVisibility(View.VISIBLE);
                            tv_name_success.setText("设备：" + model.getDeviceName());
                            tv_name.setVisibility(View.GONE);
                            rl_search.setVisibility(View.GONE);
                            rl_bind_success.setVisibility(View.VISIBLE);
                            resultList.setVisibility(View.GONE);
                            // This label switches the cancel button in onClick from closing to
                            // saving.
                            tv_cancel.setText("保存");
                            tv_cancel.setVisibility(View.VISIBLE);
                            getWindow().getDecorView().requestLayout();
                        }
                    });
                    // Clearing every message removes the bind timeout, so cancel is no longer
                    // refused and the timeout cannot turn this success into a failure.
                    handler.removeMessages(1);
                    handler.removeMessages(2);
                    handler.removeCallbacksAndMessages(null);
                    // The clone becomes the app-wide device. "bind-" plus the template name is
                    // posted, request 101 is sent for the model, and scanning stops.
                    MyApplication.getInstance().setDeviceModel((DeviceModel) model.clone());
                    EventBus.getDefault().post("bind-" + deviceName);
                    MyApplication.getInstance().getDevicePresenter().getData(model, 101, null);
                    if (bluetoothDeviceUtils != null) {
                        bluetoothDeviceUtils.stopBlue();
                    }
                } else {
                    LogUtils.e(TAG, "添加设备失败\n" + result);
                    addFail(result);
                    MyApplication.getInstance().getDevicePresenter().getData(model, 106, null);
                }
            }
        });
    }

    /**
     * Code "6" opens MeasureBloodPressureActivity with the model, finishes, and removes two named
     * entries from ActivityTaskManager. Every other code finishes and opens MyDeviceListActivity.
     */
    public void addSuccess(DeviceModel model) {
        if ("6".equals(model.getRecognitionCode())) {
            LogUtils.e(TAG, "添加设备成功--直接测量类型--去测量");

            Intent intent = new Intent(mContext, MeasureBloodPressureActivity.class);
            intent.putExtra("data", model);
            startActivity(intent);
            finish();
            ActivityTaskManager.removeActivity("EquipmentActivity");
            ActivityTaskManager.removeActivity("BlueToothActivity");
        } else {
            finish();
            startActivity(new Intent(this, MyDeviceListActivity.class));
        }
    }

    /**
     * Shows a toast with the server text appended when there is one, and closes the screen on the
     * scanner path. It then cancels both timers and returns to the list view.
     */
    private void addFail(String msg) {
        if (TextUtils.isEmpty(msg)) {
            ToastUtils.showToast(mContext, "绑定设备失败");
        } else {
            ToastUtils.showToast(mContext, "绑定设备失败\n" + msg);
        }
        if (isFinish) {
            finish();
        }
        // Without this, a late connected reply from request 105 could still add the device after
        // the failure.
        isFisrt = false;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                getWindow().getDecorView().clearAnimation();
                handler.removeMessages(1);
                handler.removeMessages(2);
                handler.removeCallbacksAndMessages(null);
                resultList.setVisibility(View.VISIBLE);
                rl_search.setVisibility(View.GONE);
                tv_hint.setVisibility(View.GONE);
                tv_name.setVisibility(View.GONE);
                tv_cancel.setVisibility(View.VISIBLE);
                tv_try_again.setVisibility(View.GONE);
                tv_cancel.setBackgroundResource(R.drawable.shape_blue_bind_bt_bg);
                // Resetting the label also turns off save mode, so cancel closes the screen again.
                tv_cancel.setText("取消绑定");
                getWindow().getDecorView().requestLayout();
            }
        });
    }

}

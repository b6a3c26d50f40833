/*
 * Drives a Bluetooth LE blood-pressure watch through a bound BluetoothLeService and a
 * BloodCommands object, which sends command codes and receives notification bytes, and turns the
 * watch's results into model callbacks. connect binds the service and registers a local broadcast
 * receiver. Once the service is bound it is initialized and asked to connect to the inherited
 * address. When GATT services are discovered, the GATT handle goes to BloodCommands, a connected
 * ConnModel is reported and a time sync is queued. Bytes from ACTION_DATA_AVAILABLE broadcasts go
 * to BloodCommands.responseCommand, which calls back into deviceMeasureResultListener, where
 * measureType decides how a final reading is reported.
 */
package com.welnevik.yilian.deviceManager.presenter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import com.welnevik.yilian.deviceManager.DeviceConstant;
import com.welnevik.yilian.deviceManager.PublicCallBack;
import com.welnevik.yilian.deviceManager.jyd.BloodCommands;
import com.welnevik.yilian.deviceManager.jyd.BluetoothLeService;
import com.welnevik.yilian.deviceManager.jyd.DeviceMeasureResultListener;
import com.welnevik.yilian.deviceManager.jyd.PressureBean;
import com.welnevik.yilian.deviceManager.jyd.TimeSpaceBean;
import com.welnevik.yilian.deviceManager.model.AllInfoModel;
import com.welnevik.yilian.deviceManager.model.BloodPressureModel;
import com.welnevik.yilian.deviceManager.model.ConnModel;
import com.welnevik.yilian.deviceManager.model.DevicePromptModel;
import com.welnevik.yilian.deviceManager.model.EventMsgModel;
import com.welnevik.yilian.deviceManager.model.HeartModel;
import com.welnevik.yilian.eventbus.EventBus;
import com.welnevik.yilian.utils.LogUtils;

import java.lang.ref.WeakReference;

/**
 * Holds one bound service, one command object and one receiver at a time; connect must run before
 * the measure and sync methods do anything, since they skip their work while mBloodCommands is
 * null.
 */
public class JinYiDiPresenter extends BasePresenter {
    private Context mContext;
    private static final String TAG = "JYDManager";

    private BluetoothLeService mBluetoothLeService;
    private BloodCommands mBloodCommands;
    private MyHandler mHandler;
    private LocalBroadcastManager mLocalBroadcastManager;
    /**
     * 0 makes heartRateResult report a BloodPressureModel and 1 a HeartModel; any other value
     * sends no callback for final readings. It stays 0 until one of the obtain methods runs.
     */
    private int measureType;    //测量类型

    /**
     * @explain:构造器
     */
    public JinYiDiPresenter(Context context) {
        super();
        this.mContext = context;
        // The context must be an Activity or this cast throws ClassCastException; the Handler uses
        // the looper of the constructing thread, so the presenter must be built on a thread that
        // has one, such as the main thread.
        mHandler = new MyHandler((Activity) mContext);
        //广播管理者
        mLocalBroadcastManager = LocalBroadcastManager.getInstance(mContext.getApplicationContext());
        init();
    }

    @Override
    protected void init() {
        super.init();
    }

    @Override
    protected void connect(PublicCallBack.ModelCallBack objectCallBack) {
        super.connect(this.objectCallBack);
        // Stored so the receiver and the result listener can report to it; the receiver clears it
        // after its first connection-state report.
        this.objectCallBack = objectCallBack;
        // A fresh BloodCommands is created on every connect and wired to
        // deviceMeasureResultListener before any notification can be handed to it.
        mBloodCommands = new BloodCommands();
        mBloodCommands.setDeviceMeasureResultListener(deviceMeasureResultListener);
        Intent gattServiceIntent = new Intent(mContext, BluetoothLeService.class);
        // BIND_AUTO_CREATE creates the service if needed; the device connection itself starts
        // later and asynchronously in onServiceConnected.
        mContext.bindService(gattServiceIntent, mServiceConnection, Context.BIND_AUTO_CREATE);
        // Registers for the four actions from makeGattUpdateIntentFilter; deviceRecycle is the
        // matching unregister.
        mLocalBroadcastManager.registerReceiver(mGattUpdateReceiver, makeGattUpdateIntentFilter());
        LogUtils.e(TAG, "connect: -----------------开始连接--金亿迪设备------------------------------->>");
    }

    @Override
    protected void disconnect(PublicCallBack.ModelCallBack objectCallBack) {
        super.disconnect(objectCallBack);
        closeConnect();
        LogUtils.e(TAG, "connect: -----------------断开---金亿迪设备------------------------------->>");
    }

    @Override
    protected void obtainBloodPressure(PublicCallBack.BloodPressureCallBack callBack) {
        super.obtainBloodPressure(callBack);
        LogUtils.e(TAG, "obtainBloodPressure: --------------开始测量血压------>>");
        // Set before any command is sent so the final heartRateResult is reported as a
        // BloodPressureModel.
        measureType = 0;
        if (mBloodCommands != null && null != mHandler) {
            // Sends "10008", the same code stopBloodPressure sends, at once and "10000" one second
            // later on the handler; the delayed task checks mBloodCommands again because
            // deviceRecycle may have cleared it in between.
            mBloodCommands.requestCommand("10008");
            mHandler.postDelayed(() -> {
                if (mBloodCommands != null) {
                    mBloodCommands.requestCommand("10000");
                }
            }, 1000);
        }
    }
    @Override
    protected void stopBloodPressure() {
        super.stopBloodPressure();
        if (mBloodCommands != null) {
            // Only sends the code; measureType and the callback stay as they are, so a result that
            // still arrives is reported.
            mBloodCommands.requestCommand("10008");
        }
    }

    @Override
    protected void obtainHeartRate(PublicCallBack.HeartCallBack callBack) {
        super.obtainHeartRate(callBack);
        LogUtils.e(TAG, "obtainBloodPressure: --------------开始测量心率------>>");
        // Same sequence as obtainBloodPressure but with a 600 ms gap, and measureType 1 makes the
        // final reading arrive as a HeartModel.
        measureType = 1;
        if (mBloodCommands != null) {
            mBloodCommands.requestCommand("10008");
            mHandler.postDelayed(() -> {
                if (mBloodCommands != null) {
                    mBloodCommands.requestCommand("10000");
                }
            }, 600);
        }
    }
    @Override
    protected void stopHeartRate() {
        super.stopHeartRate();
        if (mBloodCommands != null) {
            mBloodCommands.requestCommand("10008");
        }
    }

    /**
     * 关闭连接
     */
    public void closeConnect() {
        // With both objects present the link is dropped and the commands destroyed, but no
        // ConnModel is sent from here; in this case only the receiver's disconnected branch
        // reports it.
        if (mBluetoothLeService != null && mBloodCommands != null) {
            mBluetoothLeService.disconnect();
            mBloodCommands.onDestroy();
        } else {
            if (mBluetoothLeService != null) {
                mBluetoothLeService.disconnect();
            }
            // Reached when connect never ran or deviceRecycle cleared the commands, so the caller
            // is told at once that there is no connection.
            ConnModel connModel = new ConnModel();
            connModel.setConnection(false);
            if (null != objectCallBack) {
                objectCallBack.callBack(connModel);
            }
        }
    }

    /**
     * 同步时间
     */
    public void syncTime() {
        // Delays "10004" by 500 ms; it is called from the services-discovered branch after the
        // GATT handle has been given to the commands.
        mHandler.postDelayed(() -> {
            if (mBloodCommands != null) {
                mBloodCommands.requestCommand("10004");
            }
        }, 500);
    }

    /**
     * 同步数据
     */
    public void syncBlood() {
        if (mBloodCommands != null) {
            mBloodCommands.requestCommand("10002");
        }
    }

    @Override
    protected void isConnect(PublicCallBack.ModelCallBack objectCallBack) {
        super.isConnect(objectCallBack);
        ConnModel connModel = new ConnModel();
        // Connected only when the service is bound and reports a connection state; an unbound
        // service counts as disconnected. The passed callback must not be null.
        if (mBluetoothLeService != null && mBluetoothLeService.isConnectionState()) {
            connModel.setConnection(true);
        } else {
            connModel.setConnection(false);
        }
        objectCallBack.callBack(connModel);
    }

    /**
     * These action strings must match the ones the service broadcasts; an action missing here
     * never reaches mGattUpdateReceiver.
     */
    private IntentFilter makeGattUpdateIntentFilter() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.wristband.bluetooth.le.ACTION_GATT_CONNECTED");
        intentFilter.addAction("com.wristband.bluetooth.le.ACTION_GATT_DISCONNECTED");
        intentFilter.addAction("com.wristband.bluetooth.le.ACTION_GATT_SERVICES_DISCOVERED");
        intentFilter.addAction("com.wristband.bluetooth.le.ACTION_DATA_AVAILABLE");
        return intentFilter;
    }

    /**
     * Handles no messages of its own; the presenter uses it only to post delayed command tasks.
     */
    private class MyHandler extends Handler {
        private WeakReference<Activity> weakReference;

        public MyHandler(Activity activity) {
            weakReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    }

    @SuppressLint("NewApi")
    private void connectDevice(String address) {
        // Needs a bound service and a non-empty address; otherwise nothing happens and no failure
        // is reported.
        if (mBluetoothLeService != null && !TextUtils.isEmpty(address)) {
            // The GATT handle goes to the commands only when connect returns true.
            if (mBluetoothLeService.connect(address)) {
                if (null != mBloodCommands) {
                    mBloodCommands.updateBTG(mBluetoothLeService.getGatt());
                }
            }
        }
    }

    final ServiceConnection mServiceConnection = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The binder must be a BluetoothLeService.LocalBinder, or this cast throws.
            mBluetoothLeService = ((BluetoothLeService.LocalBinder) service).getService();
            // A failed initialize releases everything and reports a closed link: deviceRecycle
            // nulls mBloodCommands and the service, so closeConnect takes its else branch, skips
            // disconnect and sends ConnModel false.
            if (!mBluetoothLeService.initialize()) {
                deviceRecycle();
                closeConnect();
            } else {
                connectDevice(address);
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // The receiver stays registered and mBloodCommands stays set, so only calls that go
            // through the service are skipped.
            mBluetoothLeService = null;
        }
    };

    /**
     * 回收设备
     */
    public void deviceRecycle(){
        //停止服务，并清空相关的内存
        try {
            // Dropped without onDestroy, unlike in closeConnect, so later commands and
            // notifications are ignored by their null checks.
            if (null != mBloodCommands) {
                mBloodCommands = null;
            }
            // Unbinding is skipped when the service is already null, so a second deviceRecycle
            // call does not unbind again.
            if (mContext != null && mBluetoothLeService != null) {
                // 断开所有连接
                if (null != mServiceConnection)
                    mContext.unbindService(mServiceConnection);
                mBluetoothLeService = null;
            }
            // Runs on every call because mGattUpdateReceiver is final and set when the presenter
            // is built.
            if (mLocalBroadcastManager != null && mGattUpdateReceiver != null) {
                mLocalBroadcastManager.unregisterReceiver(mGattUpdateReceiver);
            }
        } catch (Exception e) {
            // Any exception from unbinding or unregistering is printed and not rethrown to the
            // caller.
            e.printStackTrace();
        }
    }

    final BroadcastReceiver mGattUpdateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A new ConnModel is built for each broadcast; only the disconnected and
            // services-discovered branches send it.
            ConnModel connModel = new ConnModel();
            final String action = intent.getAction();
            if ("com.wristband.bluetooth.le.ACTION_GATT_CONNECTED".equals(action)) {
                /*************************** 手环连接成功 *****************************/
                // 无需处理
            } else if ("com.wristband.bluetooth.le.ACTION_GATT_DISCONNECTED".equals(action)) {    //蓝牙和服务断开连接
                /*************************** 蓝牙和服务断开连接 *****************************/
                deviceRecycle();
                // Reported after deviceRecycle, so by the time the caller sees the closed state
                // the binding and receiver are already released.
                connModel.setConnection(false);
                if (null != objectCallBack) {
                    objectCallBack.callBack(connModel);
                    // Cleared so that one stored callback receives only one connection-state
                    // report.
                    objectCallBack = null;
                }
                EventMsgModel eventMsgModel = new EventMsgModel();
                eventMsgModel.setMsg("连接已断开");
                // Besides the direct callback, an EventMsgModel with this type is posted to the
                // default EventBus for any subscriber.
                eventMsgModel.setMsgType(302);
                EventBus.getDefault().post(eventMsgModel);
                LogUtils.e(TAG, "connect: -----------------金亿迪设备---读写通道断开------------------------------->>");
            } else if ("com.wristband.bluetooth.le.ACTION_GATT_SERVICES_DISCOVERED".equals(action)) {
                /*************************** 蓝牙和服务建立连接 *****************************/
                //发现mGATT服务
                LogUtils.e(TAG, "connect: -----------------金亿迪设备---读写通道开启------------------------------->>");
                // Gives the GATT to the commands only if they have none yet, so a handle already
                // set in connectDevice is kept.
                if (mBloodCommands != null && !mBloodCommands.hasGatt() && mBluetoothLeService != null && mBluetoothLeService.getGatt() != null)
                    mBloodCommands.updateBTG(mBluetoothLeService.getGatt());
                connModel.setConnection(true);
                if (null != objectCallBack) {
                    objectCallBack.callBack(connModel);
                    objectCallBack = null;
                }
                // Reports the connection through the inherited sengMessageUtils with
                // DeviceConstant.DEVICE_ADDRESS, then queues the time sync.
                sengMessageUtils.CconnectMessage(DeviceConstant.DEVICE_ADDRESS);
                syncTime();
            } else if ("com.wristband.bluetooth.le.ACTION_DATA_AVAILABLE".equals(action)) {
               /*************************** 数据交流中 *****************************/
                byte[] NotifyData = intent.getByteArrayExtra("com.wristband.bluetooth.le.EXTRA_NOTIFY_DATA");
                // Notifications that arrive before connect or after deviceRecycle are dropped.
                if (null != NotifyData && null != mBloodCommands) {
                    mBloodCommands.responseCommand(NotifyData);
                }
            }
        }
    };

    /**
     * Every report here goes to objectCallBack only while it is non-null; once the receiver clears
     * it, prompts and results are dropped.
     */
    DeviceMeasureResultListener deviceMeasureResultListener = new DeviceMeasureResultListener() {
        @Override
        public void syncSettingTime() {
        }

        @Override
        public void bloodResult(int code, String resultString) {   //获取心率血压状态
            // Codes 3 to 7 become DevicePromptModel messages; any other code, 0 for example, is
            // forwarded as an unfinished BloodPressureModel with resultString as its running text.
            switch (code) {
                case 3:    //请保持安静
                    DevicePromptModel devicePromptModel = new DevicePromptModel();
                    devicePromptModel.setCode(code);
                    devicePromptModel.setMessage("请保持安静");
                    if (null != objectCallBack) {
                        objectCallBack.callBack(devicePromptModel);
                    }
                    break;
                case 4:   //手表松了
                    devicePromptModel = new DevicePromptModel();
                    devicePromptModel.setCode(code);
                    devicePromptModel.setMessage("手表捆绑松动");
                    if (null != objectCallBack) {
                        objectCallBack.callBack(devicePromptModel);
                    }
                    break;
                case 5:   //手表紧了
                    devicePromptModel = new DevicePromptModel();
                    devicePromptModel.setCode(code);
                    devicePromptModel.setMessage("手表捆绑过紧");
                    if (null != objectCallBack) {
                        objectCallBack.callBack(devicePromptModel);
                    }
                    break;
                case 6:    //手表未正确佩戴
                    devicePromptModel = new DevicePromptModel();
                    devicePromptModel.setCode(code);
                    devicePromptModel.setMessage("手表配带错误");
                    if (null != objectCallBack) {
                        objectCallBack.callBack(devicePromptModel);
                    }
                    break;
                case 7:
                    devicePromptModel = new DevicePromptModel();
                    devicePromptModel.setCode(code);
                    devicePromptModel.setMessage("血压手表电量过低");
                    if (null != objectCallBack) {
                        objectCallBack.callBack(devicePromptModel);
                    }
                    break;
                default:
                    if (null != objectCallBack) {
                        BloodPressureModel bloodPressureModel = new BloodPressureModel();
                        bloodPressureModel.setRunning(resultString);
                        bloodPressureModel.setFinish(false);
                        objectCallBack.callBack(bloodPressureModel);
                    }
                    break;
            }
        }

        @Override
        public void bloodMeasurementCompleted() {   //测量结束
            // Only logs; the finished values arrive through heartRateResult.
            LogUtils.e(TAG, "bloodMeasurementCompleted: -----------测量完成-------------->>");
        }

        @Override
        public void heartRateResult(String highPressure, String lowPressure, String heartRate, String hrv) {    //心率血压结果接口
            if (null != objectCallBack) {
                // The measure type from the last obtain call picks the model: after
                // obtainHeartRate only heartRate is parsed into a HeartModel and the pressures are
                // ignored.
                if (measureType == 0) {
                    BloodPressureModel bloodPressureModel = new BloodPressureModel();
                    // Each value must be a decimal integer after trimming, so " 120 " gives 120;
                    // anything else makes Integer.parseInt throw NumberFormatException.
                    bloodPressureModel.setHp(Integer.parseInt(highPressure.trim()));
                    bloodPressureModel.setDp(Integer.parseInt(lowPressure.trim()));
                    bloodPressureModel.setHeartRate(Integer.parseInt(heartRate.trim()));
                    bloodPressureModel.setFinish(true);
                    objectCallBack.callBack(bloodPressureModel);
                    // The finished reading is also wrapped in a new AllInfoModel, stored in the
                    // inherited allInfoModel field and sent through sengMessageUtils.
                    if (null != sengMessageUtils) {
                        allInfoModel = new AllInfoModel();
                        allInfoModel.setBloodPressureModel(bloodPressureModel);
                        LogUtils.e(TAG, "Updata_UI_Message");
                        sengMessageUtils.Updata_UI_Message(allInfoModel);
                    }
                } else if (measureType == 1) {
                    HeartModel heartModel = new HeartModel();
                    heartModel.setHeart(Integer.parseInt(heartRate.trim()));
                    heartModel.setFinish(true);
                    objectCallBack.callBack(heartModel);
                    if (null != sengMessageUtils) {
                        allInfoModel = new AllInfoModel();
                        allInfoModel.setHeartModel(heartModel);
                        LogUtils.e(TAG, "Updata_UI_Message");
                        sengMessageUtils.Updata_UI_Message(allInfoModel);
                    }
                }

            }
        }

        // These callbacks are empty, so stop, history, dynamic-measurement and timer events from
        // BloodCommands produce no reports.
        @Override
        public void stopBloodDevice() {    //停止测量
        }

        @Override
        public void getBloodHistory(PressureBean pressureBean) {    //血压历史记录
        }

        @Override
        public void getBloodDynamicTime(TimeSpaceBean timeSpaceBean) {  //动态血压

        }

        @Override
        public void getDynamicTimeSwitchData(int i) {   //测量开关

        }

        @Override
        public void getDynamicTimeResult() {    //获取动态血压设置

        }

        @Override
        public void sendDeviceCountDownCommand() {  //获取定时发送设备

        }

        @Override
        public void doStopTime() {  //停止定时

        }
    };
}

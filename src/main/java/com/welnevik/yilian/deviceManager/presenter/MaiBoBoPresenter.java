/*
 * Runs blood pressure and heart rate measurements on a cuff monitor through the singleton
 * BluetoothManager. Both obtain methods start the same Bluetooth session on the stored address
 * with one shared listener; measureType records which was asked for, and onMeasureResult uses it
 * to pick the model to deliver. Listener events become ConnModel, BloodPressureModel, HeartModel
 * or DeviceModel values passed to the inherited objectCallBack, which is never cleared here,
 * together with toasts, EventBus posts and UI messages. The manager is fetched in init from the
 * constructor, and its SDK is set up in beforeTheStart before any measurement starts.
 */
package com.welnevik.yilian.deviceManager.presenter;

import android.app.Activity;
import android.bluetooth.BluetoothDevice;
import android.util.Log;
import android.widget.Toast;

import com.welnevik.yilian.deviceManager.DeviceConstant;
import com.welnevik.yilian.deviceManager.PublicCallBack;
import com.welnevik.yilian.deviceManager.maibobo.BluetoothManager;
import com.welnevik.yilian.deviceManager.maibobo.MeasurementResult;
import com.welnevik.yilian.deviceManager.model.AllInfoModel;
import com.welnevik.yilian.deviceManager.model.BloodPressureModel;
import com.welnevik.yilian.deviceManager.model.ConnModel;
import com.welnevik.yilian.deviceManager.model.DeviceModel;
import com.welnevik.yilian.deviceManager.model.EventMsgModel;
import com.welnevik.yilian.deviceManager.model.HeartModel;
import com.welnevik.yilian.eventbus.EventBus;

import java.util.List;

/**
 * 功能：麦搏搏presenter
 */

public class MaiBoBoPresenter extends BasePresenter {

    private BluetoothManager bluetoothManager;
    private static final String TAG = "MaiBoBoPresenter";
    /**
     * Written after startBTAffair and read only in onMeasureResult; each new request overwrites
     * it.
     */
    private int measureType; //测量的类型 0 --->>代表血压  1 --->>代表心率

    public MaiBoBoPresenter(Activity context) {
        this.context = context;
        init();
    }

    @Override
    protected void init() {
        super.init();
        bluetoothManager = BluetoothManager.getInstance(context);
    }

    @Override
    protected void beforeTheStart() {
        super.beforeTheStart();
        bluetoothManager.initSDK();
    }


    @Override
    public void stop() {
        super.stop();
        bluetoothManager.stopBTAffair();
    }

    /**
     * 功能：开启测量
     */
    @Override
    protected void obtainBloodPressure(PublicCallBack.BloodPressureCallBack back) {
        super.obtainBloodPressure(back);
        bluetoothManager.setConnectAddress(address);
        bluetoothManager.startBTAffair(onBTMeasureListener);
        measureType = 0;
    }

    @Override
    protected void stopBloodPressure() {
        super.stopBloodPressure();
        // Connected: only the measurement is stopped and the link stays up. Otherwise the whole
        // session is torn down, and any exception is printed rather than thrown.
        if (bluetoothManager != null && bluetoothManager.isConnectBT()) {
            bluetoothManager.stopMeasure();
        } else {
            try {
                bluetoothManager.stopBTAffair();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 功能：开始测量心率
     */
    @Override
    protected void obtainHeartRate(PublicCallBack.HeartCallBack back) {
        super.obtainHeartRate(back);
        bluetoothManager.setConnectAddress(address);
        bluetoothManager.startBTAffair(onBTMeasureListener);
        measureType = 1;
    }

    @Override
    protected void stopHeartRate() {
        super.stopHeartRate();
        if (bluetoothManager != null && bluetoothManager.isConnectBT()) {
            bluetoothManager.stopMeasure();
        } else {
            try {
                bluetoothManager.stopBTAffair();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 功能：是否连接
     */
    @Override
    protected void isConnect(PublicCallBack.ModelCallBack back) {
        super.isConnect(back);
        ConnModel model = new ConnModel();
        if (bluetoothManager != null && bluetoothManager.isConnectBT()) {
            model.setConnection(true);
        } else {
            model.setConnection(false);
        }
        back.callBack(model);
    }

    /**
     * 功能：设备断开连接
     */
    @Override
    protected void disconnect(PublicCallBack.ModelCallBack back) {
        super.disconnect(back);
        ConnModel model = new ConnModel();
        // With a manager present, the model's connection flag is left unset and back is answered
        // at once, before any onDisconnected event arrives.
        if (bluetoothManager != null) {
            bluetoothManager.stopBTAffair();
        } else {
            model.setConnection(false);
        }
        if (back != null) {
            back.callBack(model);
        }
    }

    /**
     * One listener serves both measurement types; onMeasureResult tells them apart by measureType.
     */
    private BluetoothManager.OnBTMeasureListener onBTMeasureListener = new BluetoothManager.OnBTMeasureListener() {
        //测量过程中压力值
        @Override
        public void onRunning(String pressure) {
            Log.e(TAG, "测量过程中的压力值==" + pressure);
            BloodPressureModel model = new BloodPressureModel();
            model.setRunning(pressure);
            if (objectCallBack != null)
                objectCallBack.callBack(model);
        }

        //获取电量
        @Override
        public void onPower(String power) {
            Log.e(TAG, "测量前获取的电量值==" + power);
            // The battery check runs first, so a low battery sends a ConnModel before the empty
            // DeviceModel.
            setPower(power);
            DeviceModel m = new DeviceModel();
            if (objectCallBack != null)
                objectCallBack.callBack(m);
        }

        //测量结果的接口回调
        @Override
        public void onMeasureResult(MeasurementResult result) {
            Log.e(TAG, "测量结果=" + result.toString());
            BloodPressureModel model = new BloodPressureModel();
            // A blood pressure model is built every time, but in heart-rate mode it is neither
            // delivered nor stored.
            model.setHp(result.getCheckShrink());
            model.setDp(result.getCheckDiastole());
            model.setPulse(result.getPulse());
            model.setHeartRate(result.getCheckHeartRate());
            model.setFinish(true);
            allInfoModel = new AllInfoModel();
            // Heart-rate mode: only a HeartModel goes to the callback and the UI; otherwise the
            // blood pressure model does.
            if (measureType == 1) {
                HeartModel heartModel = new HeartModel();
                heartModel.setHeart(result.getCheckHeartRate());
                heartModel.setFinish(true);
                allInfoModel.setHeartModel(heartModel);
                if (objectCallBack != null) {
                    objectCallBack.callBack(heartModel);

                }
            } else {
                if (objectCallBack != null)
                    objectCallBack.callBack(model);
                allInfoModel.setBloodPressureModel(model);
            }
            if (sengMessageUtils != null)
                sengMessageUtils.Updata_UI_Message(allInfoModel);
        }

        //测量失败的接口回调
        @Override
        public void onMeasureError() {
            Log.e(TAG, "测量失败");
            Toast.makeText(context, "测量失败", Toast.LENGTH_SHORT).show();

            // Failure is signalled by passing null, so receivers must accept a null model.
            if (objectCallBack != null)
                objectCallBack.callBack(null);
        }

        //开启搜索的监听设备
        @Override
        public void onFoundFinish(List<BluetoothDevice> list) {
            // Only an empty search result is acted on; a non-empty list produces no callback here.
            if (list.size() == 0) {
                Log.e(TAG, "未搜索到设备");
                Toast.makeText(context, "无法连接设备或未搜索到设备", Toast.LENGTH_SHORT).show();
                ConnModel model = new ConnModel();
                model.setConnection(false);
                if (objectCallBack != null)
                    objectCallBack.callBack(model);
            }
        }

        //断开连接的监听
        @Override
        public void onDisconnected(BluetoothDevice device) {
            Log.e(TAG, "断开连接");
            Toast.makeText(context, "断开连接", Toast.LENGTH_SHORT).show();
            ConnModel model = new ConnModel();
            model.setConnection(false);
            if (objectCallBack != null)
                objectCallBack.callBack(model);
            EventMsgModel eventModel = new EventMsgModel();
            eventModel.setMsg("连接已断开");
            // Type 302 marks a dropped link for EventBus subscribers.
            eventModel.setMsgType(302);
            EventBus.getDefault().post(eventModel);
        }

        //连接成功的监听
        @Override
        public void onConnected(boolean isConnected, BluetoothDevice device) {
            if (isConnected) {
                Log.e(TAG, device.getName() + "已连接");
                Toast.makeText(context, "设备已连接", Toast.LENGTH_SHORT).show();
                ConnModel model = new ConnModel();
                model.setConnection(true);
                if (objectCallBack != null)
                    objectCallBack.callBack(model);
                // Overwrites the shared static address with the connected device's address;
                // sengMessageUtils is not null-checked here, unlike in onMeasureResult.
                DeviceConstant.DEVICE_ADDRESS = device.getAddress();

                sengMessageUtils.CconnectMessage(DeviceConstant.DEVICE_ADDRESS);
            } else {
                // device may be null on failure, so its name is only read when present.
                if (device != null) {
                    Log.e(TAG, "请检查设备是否开启" + device.getName());
                    Toast.makeText(context, "请检查设备是否开启" + device.getName(), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(context, "请检查设备是否开启", Toast.LENGTH_SHORT).show();
                    Log.e(TAG, "请检查设备是否开启");
                }
                ConnModel model = new ConnModel();
                model.setConnection(false);
                if (objectCallBack != null)
                    objectCallBack.callBack(model);
            }
        }
    };

    /**
     * 功能： 检查血压计电量,电量不足时提示
     */
    private void setPower(String power) {
        // The value is parsed as an integer: "3700" is only logged, while "3600" or less shows a
        // warning and sends a ConnModel with connection false and the message. A non-numeric
        // string throws NumberFormatException.
        if (Integer.valueOf(power) > 3600) {
            Log.e(TAG, "剩余电量：" + power);

        } else {
            Log.e(TAG, "血压计电量不足,请及时充电" + power);
            Toast.makeText(context, "血压计电量不足,请及时充电", Toast.LENGTH_SHORT).show();
            ConnModel model = new ConnModel();
            model.setConnection(false);
            model.setMsg("血压计电量不足,请及时充电");
            if (objectCallBack != null)
                objectCallBack.callBack(model);
        }
    }


}

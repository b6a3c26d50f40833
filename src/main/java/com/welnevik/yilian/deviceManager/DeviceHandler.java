/*
 * Runs periodic data refresh, upload and reconnect work for the current device on one Android
 * Handler, with each job picked by the message's what value. The 200, 201, 204, 206, 208 and 210
 * jobs re-post themselves after a fixed delay, so posting one message starts a repeating loop.
 * Each job calls DevicePresenter.getData with a request code and a PublicCallBack.ModelCallBack,
 * then checks the concrete type of the BaseModel it gets back. Jobs that find the device
 * disconnected post 203, which asks for a reconnect once and announces a success on EventBus.
 * Fetched AllInfoModel data goes to SengMessageUtils for UI refresh or upload.
 */
package com.welnevik.yilian.deviceManager;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.cjt2325.cameralibrary.util.LogUtil;
import com.welnevik.yilian.deviceManager.model.AllInfoModel;
import com.welnevik.yilian.deviceManager.model.BaseModel;
import com.welnevik.yilian.deviceManager.model.ConnModel;
import com.welnevik.yilian.deviceManager.model.DeviceModel;
import com.welnevik.yilian.deviceManager.model.DrinkingWaterModel;
import com.welnevik.yilian.deviceManager.model.EventMsgModel;
import com.welnevik.yilian.deviceManager.model.HeartModel;
import com.welnevik.yilian.deviceManager.model.SportModel;
import com.welnevik.yilian.deviceManager.presenter.DevicePresenter;
import com.welnevik.yilian.eventbus.EventBus;
import com.welnevik.yilian.mvp.entity.MyApplication;
import com.welnevik.yilian.utils.LogUtils;

public class DeviceHandler {
    /**
     * Used only to report whether Bluetooth is on or off in log lines; it plays no part in any
     * decision.
     */
    BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
    Context context;
    DeviceModel deviceModel;
    /**
     * Receives each AllInfoModel fetched by the 200 and 208 jobs, and any AllInfoModel delivered
     * in a 209 message.
     */
    SengMessageUtils sengMessageUtils;
    /**
     * Taken once from the application at construction; every request made by the handler goes
     * through its getData.
     */
    DevicePresenter devicePresenter;
    private static final String TAG = "DeviceHandler";

    public DeviceHandler(Context context, DeviceModel deviceModel) {
        this.context = context;
        this.deviceModel = deviceModel;
        sengMessageUtils = new SengMessageUtils(context);
        devicePresenter = MyApplication.getInstance().getDevicePresenter();
    }

    /**
     * Requests read this field when each message is handled, so a new model takes effect on the
     * next tick of every loop that is already scheduled, with no need to re-post anything.
     */
    public void setDeviceModel(DeviceModel deviceModel) {
        this.deviceModel = deviceModel;
    }

    /**
     * Gates only the connection check in the 201 job; when false, that loop keeps re-posting
     * itself every minute but sends no request.
     */
    private boolean isNeedReconnect = true;

    @SuppressLint("HandlerLeak")
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The return comes before any case runs, including the re-post calls, so every loop
            // stops for good once the application holds no device model and has to be posted again
            // to resume; the requests themselves use this object's deviceModel field, not the
            // application's.
            if (MyApplication.getInstance().getDeviceModel() == null) {
                LogUtils.e(TAG, "定时任务----没有设备连接-----");
                return;
            }
            switch (msg.what) {
                case 200:                //全部数据主动刷新
                    LogUtils.e(TAG, "定时获取数据");
                    // The reply to request code 101 is used only when it is an AllInfoModel; any
                    // other type, or null, is dropped.
                    devicePresenter.getData(deviceModel, 101, new PublicCallBack.ModelCallBack() {
                        @Override
                        public void callBack(BaseModel model) {
                            if (model != null && model instanceof AllInfoModel){
                                AllInfoModel allInfoModel = (AllInfoModel) model;
                                if (allInfoModel != null){
                                    LogUtils.e(TAG,"定时获取到数据后 发消息去通知更新UI");
                                    LogUtil.e(TAG,"Updata_UI_Message");
                                    sengMessageUtils.Updata_UI_Message(allInfoModel);
                                }
                            }

                        }
                    });
                    // The next tick is scheduled as soon as the request is sent, not when the
                    // reply arrives, so a slow reply does not stretch the 300000 ms (5 minute)
                    // period.
                    handler.removeMessages(200);
                    handler.sendEmptyMessageDelayed(200, 300000);
                    break;
                case 201:                   //连接状态
                    try {
                        if (isNeedReconnect) {
                            LogUtils.e(TAG, "定时查询设备是否连接----" + (bluetoothAdapter.isEnabled() ? "蓝牙打开" : "蓝牙关闭"));
                            // Request code 107 is answered with a ConnModel; a non-ConnModel reply
                            // leads to neither logging nor a reconnect.
                            devicePresenter.getData(deviceModel, 107, new PublicCallBack.ModelCallBack() {
                                @Override
                                public void callBack(BaseModel model) {
                                    if (model != null && model instanceof ConnModel){
                                        ConnModel connModel = (ConnModel) model;
                                        if (connModel != null && connModel.isConnection()) {
                                            LogUtils.e(TAG, "定时查询设备是否连接--已连接----" + (bluetoothAdapter.isEnabled() ? "蓝牙打开" : "蓝牙关闭"));
                                        } else {
                                            // Pending 203 messages are cleared first, so several
                                            // failed checks in a row still queue just one
                                            // reconnect.
                                            LogUtils.e(TAG, "定时查询设备是否连接--未连接---准备重新连接----" + (bluetoothAdapter.isEnabled() ? "蓝牙打开" : "蓝牙关闭"));
                                            handler.removeMessages(203);
                                            handler.sendEmptyMessage(203);
                                        }
                                    }

                                }
                            });
                        }
                    } catch (Exception e) {
                        // The exception is only printed, and the re-post below still runs, so a
                        // failure does not end the loop.
                        e.printStackTrace();
                    }
                    // Re-posts every 60 * 1000 = 60000 ms whether or not a request was sent.
                    handler.sendEmptyMessageDelayed(201, 60 * 1000);
                    break;
                case 203:            //重新连接
                    LogUtils.e(TAG, "定时重新连接");
                    // Request code 105 is sent once; only a ConnModel reporting a connection
                    // produces an EventMsgModel of type 303 on EventBus. A failure posts nothing,
                    // and 203 does not re-post itself, so the next attempt waits for a later 201,
                    // 204, 206 or 210 check that finds the device disconnected.
                    devicePresenter.getData(deviceModel, 105, new PublicCallBack.ModelCallBack() {
                        @Override
                        public void callBack(BaseModel model) {
                            if (model != null && model instanceof ConnModel){
                                ConnModel connModel = (ConnModel) model;
                                if (connModel != null && connModel.isConnection()) {
                                    LogUtils.e(TAG,"定时重新连接成功");
                                    EventMsgModel eventMsgModel = new EventMsgModel();
                                    eventMsgModel.setMsgType(303);
                                    eventMsgModel.setMsg("已重新连接");
                                    EventBus.getDefault().post(eventMsgModel);
                                }
                            }

                        }
                    });
                    break;
                case 204://定时上传步数
                    LogUtils.e(TAG, "定时上传步数开始获取");
                    // A two-step chain: a 107 connection check, then request 118 only when
                    // connected. Its reply may be an AllInfoModel, whose SportModel step count is
                    // logged, or a SportModel; both outcomes are only logged.
                    devicePresenter.getData(deviceModel, 107, new PublicCallBack.ModelCallBack() {
                        @Override
                        public void callBack(BaseModel model) {
                            if (model != null && model instanceof ConnModel){
                                ConnModel connModel = (ConnModel) model;
                                if (connModel != null && connModel.isConnection()) {
                                    LogUtils.e(TAG, "定时上传步数开始获取--设备已经连接--去获取");
                                    devicePresenter.getData(deviceModel, 118, new PublicCallBack.ModelCallBack() {
                                        @Override
                                        public void callBack(BaseModel model) {
                                            if (model != null && model instanceof AllInfoModel){
                                                AllInfoModel allInfoModel = (AllInfoModel) model;
                                                SportModel sportModel = allInfoModel.getSportModel();
                                                if (sportModel != null) {
                                                    LogUtils.e(TAG, "定时上传步数获取成功--" + sportModel.getStep());
                                                }
                                            }
                                            if (model != null && model instanceof SportModel){
                                                SportModel sportModel = (SportModel) model;
                                                if (model != null){
                                                    LogUtils.e(TAG, "定时上传步数获取成功 发消息去上传----有直接回调");
                                                }
                                            }


                                        }
                                    });
                                } else {
                                    LogUtils.e(TAG, "定时上传步数开始获取失败-----设备未连接----去连接");
                                    handler.removeMessages(203);
                                    handler.sendEmptyMessage(203);
                                }
                            }

                        }
                    });
                    handler.removeMessages(204);
                    // Picks the loop period from the application's device model, which the guard
                    // at the top has already checked for null: recognition code "111" or "112"
                    // gives 5 * 1000 = 5000 ms, any other code, including null, gives 60000 ms.
                    if ("111".equals(MyApplication.getInstance().getDeviceModel().getRecognitionCode()) ||
                            "112".equals(MyApplication.getInstance().getDeviceModel().getRecognitionCode())) {
                        handler.sendEmptyMessageDelayed(204, 5 * 1000);
                    } else {
                        handler.sendEmptyMessageDelayed(204, 60 * 1000);
                    }
                    break;
                case 205://定时上传步数
                    LogUtils.e(TAG, "定时上传步数开始获取 发消息去上传----没有直接回调--");
                    // Reads a Serializable stored under "data" in the message Bundle; a value of
                    // another type under that key makes the cast throw ClassCastException.
                    SportModel sportModel = (SportModel) msg.getData().getSerializable("data");
                    break;
                case 206://定时上传心率
                    LogUtils.e(TAG, "定时上传心率开始获取");
                    devicePresenter.getData(deviceModel, 107, new PublicCallBack.ModelCallBack() {
                        @Override
                        public void callBack(BaseModel model) {
                            if (model != null && model instanceof ConnModel){
                                ConnModel connModel = (ConnModel) model;
                                if (connModel != null && connModel.isConnection()) {
                                    LogUtils.e(TAG, "定时上传心率开始获取成功--设备已经连接--去获取");
                                    // Passes no callback, so nothing in this handler observes the
                                    // result of request 114.
                                    devicePresenter.getData(deviceModel, 114, null);
                                } else {
                                    LogUtils.e(TAG, "定时上传心率开始获取失败-----设备未连接----去连接");
                                    handler.removeMessages(203);
                                    handler.sendEmptyMessage(203);
                                }
                            }

                        }
                    });
                    handler.removeMessages(206);
                    // Period is 60 * 5 * 1000 = 300000 ms, or 5 minutes.
                    handler.sendEmptyMessageDelayed(206, 60 * 5 * 1000);
                    break;
                case 207://定时上传心率
                    LogUtils.e(TAG, "定时上传心率开始获取 发消息去上传----没有直接回调--");
                    // Same Bundle pattern as the 205 job, with the value cast to HeartModel.
                    HeartModel heartModel = (HeartModel) msg.getData().getSerializable("data");
                    break;
                case 208://定时上传全部
                    LogUtils.e(TAG, "定时上传全部开始获取");
                    // Same request as the 200 job, but the result goes to Updata_ALL_Message
                    // instead of the UI update.
                    devicePresenter.getData(deviceModel, 101, new PublicCallBack.ModelCallBack() {
                        @Override
                        public void callBack(BaseModel model) {
                            if (model != null && model instanceof AllInfoModel){
                                AllInfoModel allInfoModel = (AllInfoModel) model;
                                if (allInfoModel != null) {
                                    LogUtils.e(TAG, "定时上传全部开始获取后 发消息去上传");
                                    sengMessageUtils.Updata_ALL_Message(allInfoModel);
                                }
                            }

                        }
                    });
                    handler.removeMessages(208);
                    // Period is 60 * 10 * 1000 = 600000 ms, or 10 minutes.
                    handler.sendEmptyMessageDelayed(208, 60 * 10 * 1000);
                    break;
                case 209://定时上传全部
                    LogUtils.e(TAG, "定时上传全部开始获取 发消息去上传----没有直接回调--");
                    AllInfoModel allInfoModel = (AllInfoModel) msg.getData().getSerializable("data");
                    // A missing "data" entry gives null and is skipped, so an empty 209 message
                    // does nothing.
                    if (allInfoModel != null) {
                        sengMessageUtils.Updata_ALL_Message(allInfoModel);
                    }

                    break;
                case 210://定时上传饮水量
                    // A 107 connection check leads to request 140, whose reply is used only when
                    // it is a DrinkingWaterModel, and is then only logged.
                    devicePresenter.getData(deviceModel, 107, new PublicCallBack.ModelCallBack() {
                        @Override
                        public void callBack(BaseModel model) {
                            if (model != null && model instanceof ConnModel){
                                ConnModel connModel = (ConnModel) model;
                                if (connModel != null && connModel.isConnection()) {
                                    LogUtils.e(TAG, "定时上传饮水量开始获取成功--设备已经连接--去获取");
                                    devicePresenter.getData(deviceModel, 140, new PublicCallBack.ModelCallBack() {
                                        @Override
                                        public void callBack(BaseModel model) {
                                            if (model != null && model instanceof DrinkingWaterModel){
                                                DrinkingWaterModel drinkingWaterModel = (DrinkingWaterModel) model;
                                                if (drinkingWaterModel != null) {
                                                    LogUtils.e(TAG, "定时上传饮水量开始获取后 发消息去上传");
                                                }
                                            }

                                        }
                                    });
                                } else {
                                    LogUtils.e(TAG, "定时上传饮水量开始获取失败-----设备未连接----去连接");
                                    handler.removeMessages(203);
                                    handler.sendEmptyMessage(203);
                                }
                            }
                        }
                    });
                    handler.removeMessages(210);
                    // Repeats every 60000 ms.
                    handler.sendEmptyMessageDelayed(210, 60 * 1000);
                    break;
            }
        }
    };
}

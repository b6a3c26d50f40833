/*
 * Drives a Bluetooth drinking-cup device through the heydoble library and turns its replies into
 * DrinkingWaterModel and ConnModel updates. connect binds the library's service through a shared
 * ToolsBluetoothBind with a MyHandler, and the handler's answerReady stores the BleHelper that
 * every request method then checks for null. The inner handler receives the device replies, fills
 * one DrinkingWaterModel, hands it to the inherited objectCallBack and pushes it onward via
 * sengMessageUtils. Preference keys remember the last pushed record so the same record is not sent
 * twice. bleHelper and blueBind are static, so every instance shares one connection.
 */
package com.welnevik.yilian.deviceManager.presenter;

import android.app.Activity;
import android.content.Context;

import com.cjt2325.cameralibrary.util.LogUtil;
import com.clj.fastble.BleManager;
import com.welnevik.yilian.deviceManager.DeviceConstant;
import com.welnevik.yilian.deviceManager.PublicCallBack;
import com.welnevik.yilian.deviceManager.model.AllInfoModel;
import com.welnevik.yilian.deviceManager.model.ConnModel;
import com.welnevik.yilian.deviceManager.model.DrinkingWaterModel;
import com.welnevik.yilian.mvp.entity.MyApplication;
import com.welnevik.yilian.tools.PreferenceUtils;
import com.welnevik.yilian.utils.LogToFile;
import com.welnevik.yilian.utils.LogUtils;
import com.welnevik.yilian.utils.TimeFormatUtils;
import com.iloof.heydoblelibrary.BleHandler;
import com.iloof.heydoblelibrary.BleHelper;
import com.iloof.heydoblelibrary.BleUtil;
import com.iloof.heydoblelibrary.ToolsBluetoothBind;

import java.lang.ref.WeakReference;

/**
 * 黑豆控制
 */
public class HeiDouPresenter extends BasePresenter {

    private static final String TAG = "HeiDouPresenter";

    private MyHandler mHandler;

    /**
     * Set only when the service reports ready and cleared by unbindBleService; null means no
     * usable channel, and each request method then does nothing.
     */
    private static BleHelper bleHelper;
    private static ToolsBluetoothBind blueBind;

    private Context mContext;
    private Activity mActivity;

    //连接次数
    int connectNum = 0;

    private DrinkingWaterModel drinkingWaterModel;

    /**
     * The context must be an Activity, because the cast throws ClassCastException otherwise; init
     * runs here so the counter is reset for each instance.
     */
    public HeiDouPresenter(Context context) {
        mContext = context;
        mActivity = (Activity) mContext;
        init();
    }

    @Override
    protected void init() {
        super.init();
        connectNum = 0;
        BleManager.getInstance().init(mActivity.getApplication());
    }

    @Override
    protected void obtainAll(PublicCallBack.AllInfoCallBack back) {
        // Sends the current-status request, and the block below asks for the latest record, the
        // weight adjustment and timer 1; the replies arrive later in MyHandler, not through back.
        getCurrentDrink();
        if (bleHelper != null) {
            bleHelper.requestCurrentStatusOne(); // 获取当前天喝水量
            bleHelper.requestLatestDrinkRecord(); // 获取当前天喝水次量
            bleHelper.requestAdjustWeight();
            bleHelper.requestGetTimer(1);
        }
    }

    @Override
    protected void obtainDrinkingWater(PublicCallBack.DrinkingWaterModelCallBack back) {
        getLatestDrink();
    }

    @Override
    protected void connect(PublicCallBack.ModelCallBack back) {
        // Lets only the first call after a reset go on: the first call makes connectNum 1 and
        // proceeds, and a second call makes it 2 and returns at once without a callback.
        // disconnect, init and a lost-connection reply set it back to 0.
        connectNum++;
        if (connectNum > 1) return;
        if (bleHelper != null && bleHelper.isConnected()) {
            ConnModel connModel = new ConnModel();
            connModel.setConnection(true);
            if (back != null) {
                back.callBack(connModel);
            }

            // An already connected helper is reported right away, and no new bind is started.
            sengMessageUtils.CconnectMessage(DeviceConstant.DEVICE_ADDRESS);

            return;
        }

        try {
            // A new handler is made for each attempt, so replies from this bind go to the current
            // Activity.
            mHandler = new MyHandler(mActivity);
            if (blueBind == null) {
                blueBind = new ToolsBluetoothBind();
            }
            // Drops any earlier bind before connecting again, so the old helper is cleared before
            // the new one is set.
            unbindBleService();
            blueBind.setNeedConnect(true);
            // Uses the inherited address; the outcome arrives later in
            // MyHandler.answerConnectionState.
            blueBind.connectBluetooth(mActivity, mHandler, address);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void disconnect(PublicCallBack.ModelCallBack back) {
        // Resetting the counter lets the next connect call try again.
        connectNum = 0;
        if (bleHelper != null) {
            bleHelper.disconnect();
            unbindBleService();
        } else {
            // A callback is given here only when no helper exists; with a helper, this method
            // gives none.
            ConnModel connModel = new ConnModel();
            connModel.setConnection(false);
            if (back != null) {
                back.callBack(connModel);
            }
            unbindBleService();
        }
    }

    public void getCurrentDrink() {
        if (bleHelper != null) {
            bleHelper.requestCurrentStatusOne(); // 获取当前天喝水量
            LogUtils.e(TAG, "getCurrentDrink: 获取当前饮水总量------->>");
        }
    }

    public void getLatestDrink() {
        if (bleHelper != null) {
            bleHelper.requestLatestDrinkRecord(); // 获取最新一次饮水量
            LogUtils.e(TAG, "getCurrentDrink: 获取当前饮水单次量------->>");
        }
    }

    @Override
    protected void isConnect(PublicCallBack.ModelCallBack back) {
        ConnModel connModel = new ConnModel();
        // A helper that exists but is no longer connected is torn down, so later requests find
        // null and skip.
        if (bleHelper != null && bleHelper.isConnected()) {
            connModel.setConnection(true);
        } else {
            connModel.setConnection(false);
            if (bleHelper != null) {
                bleHelper.disconnect();
                unbindBleService();
            }
        }
        if (back != null) {
            back.callBack(connModel);
        }
    }

    /**
     * 解绑蓝牙服务并释放BleHelper
     */
    public void unbindBleService() {
        // isCalledBind stops a second unbind call, and clearing it first keeps a repeated call
        // from reaching unbind again.
        if (blueBind != null && blueBind.isCalledBind) {
            // Nulling the helper before unbinding makes each request method skip rather than write
            // to a released channel.
            bleHelper = null;
            blueBind.isCalledBind = false;
            blueBind.unbind(mActivity);
        }
    }

    /**
     * 弱引用Activity，防止内存泄漏
     */
    private class MyHandler extends BleHandler {
        private WeakReference<Activity> weakReference;

        public MyHandler(Activity activity) {
            weakReference = new WeakReference<>(activity);
        }

        @Override
        protected void answerReady(boolean ready) {
            super.answerReady(ready);
            if (ready) {
                // Takes the helper only once the read/write channel is ready, which is the point
                // from which requests may be sent.
                bleHelper = blueBind.getHelper();
                LogUtils.i(TAG, "读写通道建立成功可进行蓝牙收发命令相关操作");
                try {
                    // Sets the device clock to seconds since the epoch, for example
                    // 1,700,000,000,000 ms gives 1,700,000,000, and then asks for the newest
                    // record.
                    bleHelper.requesttiming((int) (System.currentTimeMillis() / 1000));
                    bleHelper.requestLatestDrinkRecord(); // 获取最新一次饮水量
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                LogUtils.i(TAG, "读写通道建立失败");
            }
        }

        @Override
        protected void answerConnectionState(boolean isConnect) {
            ConnModel connModel = new ConnModel();
            if (!isConnect) {
                // A failed or lost connection resets the counter and the bind, so a later connect
                // starts fresh.
                connectNum = 0;
                LogUtils.i(TAG, "蓝牙连接状态改变----->断开连接或连接失败");
                connModel.setConnection(false);
                unbindBleService();
            } else {
                LogUtils.i(TAG, "蓝牙连接状态改变----->连接成功");
                connModel.setConnection(true);

                sengMessageUtils.CconnectMessage(DeviceConstant.DEVICE_ADDRESS);
            }

            // The callback is used once and cleared, so a later connection change is not delivered
            // to the same listener.
            if (objectCallBack != null) {
                objectCallBack.callBack(connModel);
                objectCallBack = null;
            }
        }

        @Override
        protected void answerSysBluToothNotEnable() {
            super.answerSysBluToothNotEnable();
            LogUtils.i(TAG, "系统蓝牙未打开----->");
        }

        @Override
        protected void answerMsgCurStatus1(BleUtil.BleCurrentStaus1 bleCurStatus) {
            //当前的总天喝水量

            super.answerMsgCurStatus1(bleCurStatus);
            LogToFile.e(TAG, "--------------总饮水量----------->>" + bleCurStatus.TodayDrinkAmountOfWater); // 当前饮水总量,ml
            LogToFile.e(TAG, "--------------总饮水量时间----------->>" + TimeFormatUtils.timeStamp2Date(bleCurStatus.timeStamp.getTime()));
            LogUtils.e(TAG, "--------------总饮水量----------->>" + bleCurStatus.TodayDrinkAmountOfWater); // 当前饮水总量,ml
            LogUtils.e(TAG, "--------------总饮水量时间----------->>" + TimeFormatUtils.timeStamp2Date(bleCurStatus.timeStamp.getTime()));

            // Both reply handlers fill one shared model, so each of them updates only the fields
            // it gets.
            if (drinkingWaterModel == null) {
                drinkingWaterModel = new DrinkingWaterModel();
            }

            // A zero total returns before the model is changed or the callback runs, so no zero
            // value reaches listeners.
            if (bleCurStatus.TodayDrinkAmountOfWater == 0) {
                return;
            }

            drinkingWaterModel.setRecordTime(bleCurStatus.timeStamp.getTime());
            drinkingWaterModel.setTodayDrinkAmountOfWater(bleCurStatus.TodayDrinkAmountOfWater);
            drinkingWaterModel.setTemperature((int) bleCurStatus.temperature); //水温
            if (objectCallBack != null) {
                objectCallBack.callBack(drinkingWaterModel);
            }

            //从缓存中获取来判断是否有喝水记录
            long userDrinkTime = PreferenceUtils.getPrefLong(MyApplication.getContext(), "HD_Drink_Water", 0);

            //如果缓存中的时间不等于设备中的时间
            if (bleCurStatus.TodayDrinkAmountOfWater != userDrinkTime && userDrinkTime > 0) {
                //把饮水记录传递消息给fragment
                if (TimeFormatUtils.isToday(bleCurStatus.timeStamp.getTime())) {
                    LogToFile.e(TAG, "--------------推送服务器饮水量----------->>" + bleCurStatus.TodayDrinkAmountOfWater);
                    if (allInfoModel == null) {
                        allInfoModel = new AllInfoModel();
                    }

                    // Stores the status timestamp under this key before the UI message is sent.
                    PreferenceUtils.setSettingLong(MyApplication.getContext(), "HD_Drink_Water", bleCurStatus.timeStamp.getTime());

                    allInfoModel.setDrinkingWaterModel(drinkingWaterModel);
                    LogUtil.e(TAG, "Updata_UI_Message");
                    sengMessageUtils.Updata_UI_Message(allInfoModel);
                }
            }
        }

        @Override
        protected void answerGetLatestDrinkRecord(BleUtil.DrinkRecord drinkRecord) {
            super.answerGetLatestDrinkRecord(drinkRecord);
            LogUtils.i(TAG, "--------------DrinkRecord----------->>" + drinkRecord.toString());

            if (drinkingWaterModel == null) {
                drinkingWaterModel = new DrinkingWaterModel();
            }

            // An empty record, with 0 ml, stops here, before the model, the callback or the saved
            // key are touched.
            if (drinkRecord.waterDrink == 0) return;

            //保存喝水量和喝水量时间
            int drinkingWater = drinkRecord.waterDrink;
            String drinkingWaterTime = "";
            long recordTime = drinkRecord.recordTime;
            // Formatting only feeds the log text; if it fails the string stays empty and the
            // record is still handled.
            try {
                drinkingWaterTime = TimeFormatUtils.timeStamp2Date(recordTime);
            } catch (Exception e) {
                e.printStackTrace();
            }

            drinkingWaterModel.setRecordTime(recordTime);
            drinkingWaterModel.setWaterDrink(drinkingWater);
            drinkingWaterModel.setPpm(drinkRecord.ppm);
            drinkingWaterModel.setTemperature(drinkRecord.temperature); //水温
            if (objectCallBack != null) {
                objectCallBack.callBack(drinkingWaterModel);
            }

            //从缓存中获取来判断是否有喝水记录
            long userDrinkTime = PreferenceUtils.getPrefLong(MyApplication.getContext(), "HD_Drink_Time", 0l);

            //如果缓存中的时间不等于设备中的时间
            if (recordTime != userDrinkTime && TimeFormatUtils.isToday(recordTime) && drinkingWater > 0) {
                //把饮水记录传递消息给fragment
                LogUtils.i(TAG, "---推送服务器饮水量--->>" + drinkingWater + "---饮水量时间--->>" + drinkingWaterTime);
                LogToFile.e(TAG, "---推送服务器饮水量--->>" + drinkingWater + "---饮水量时间--->>" + drinkingWaterTime);
                if (allInfoModel == null) {
                    allInfoModel = new AllInfoModel();
                }

                // Saving before sending marks the record as handled, so the same record is skipped
                // when it arrives again.
                PreferenceUtils.setSettingLong(MyApplication.getContext(), "HD_Drink_Time", recordTime);

                allInfoModel.setDrinkingWaterModel(drinkingWaterModel);
                LogUtil.e(TAG, "Updata_UI_Message");
                sengMessageUtils.Updata_UI_Message(allInfoModel);

            } else {
                LogUtils.i(TAG, "---重复数据或者不是当日数据，不处理--->>" + drinkingWater + "------饮水量时间--->>" + drinkingWaterTime);

                LogToFile.e(TAG, "---重复数据或者不是当日数据，不处理--->>" + drinkingWater + "------饮水量时间--->>" + drinkingWaterTime);

            }

        }
    }
}

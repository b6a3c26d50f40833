/*
 * Links the app's device layer to one BLE health device through the CRP BLE library. It opens a
 * connection, attaches listeners for connection state, steps, sleep, heart rate, blood pressure
 * and blood oxygen, and turns each result into the app's model objects. The obtain and measure
 * methods only ask the connection to sync or start measuring. Results arrive later through the
 * listeners, which wrap each reading in a fresh AllInfoModel for SengMessageUtils; connection and
 * measurement results also go to objectCallBack. beforeTheStart must create the client and device
 * before connect, and every query needs the connection that connect creates.
 */
package com.welnevik.yilian.deviceManager.presenter;

import android.app.Activity;
import android.util.Log;

import com.crrepa.ble.CRPBleClient;
import com.crrepa.ble.conn.CRPBleConnection;
import com.crrepa.ble.conn.CRPBleDevice;
import com.crrepa.ble.conn.bean.CRPHeartRateInfo;
import com.crrepa.ble.conn.bean.CRPMovementHeartRateInfo;
import com.crrepa.ble.conn.bean.CRPSleepInfo;
import com.crrepa.ble.conn.bean.CRPStepInfo;
import com.crrepa.ble.conn.callback.CRPDeviceBatteryCallback;
import com.crrepa.ble.conn.callback.CRPDeviceFirmwareVersionCallback;
import com.crrepa.ble.conn.callback.CRPDeviceVersionCallback;
import com.crrepa.ble.conn.listener.CRPBleConnectionStateListener;
import com.crrepa.ble.conn.listener.CRPBloodOxygenChangeListener;
import com.crrepa.ble.conn.listener.CRPBloodPressureChangeListener;
import com.crrepa.ble.conn.listener.CRPHeartRateChangeListener;
import com.crrepa.ble.conn.listener.CRPSleepChangeListener;
import com.crrepa.ble.conn.listener.CRPStepChangeListener;
import com.welnevik.yilian.deviceManager.DeviceConstant;
import com.welnevik.yilian.deviceManager.PublicCallBack;
import com.welnevik.yilian.deviceManager.SengMessageUtils;
import com.welnevik.yilian.deviceManager.model.AllInfoModel;
import com.welnevik.yilian.deviceManager.model.BloodPressureModel;
import com.welnevik.yilian.deviceManager.model.BloodoXygenModel;
import com.welnevik.yilian.deviceManager.model.ConnModel;
import com.welnevik.yilian.deviceManager.model.DeviceModel;
import com.welnevik.yilian.deviceManager.model.EventMsgModel;
import com.welnevik.yilian.deviceManager.model.HeartModel;
import com.welnevik.yilian.deviceManager.model.SleepDetailsModel;
import com.welnevik.yilian.deviceManager.model.SleepModel;
import com.welnevik.yilian.deviceManager.model.SportModel;
import com.welnevik.yilian.eventbus.EventBus;
import com.welnevik.yilian.utils.LogUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Inherits context, address, allInfoModel, sengMessageUtils and objectCallBack from BasePresenter.
 * The inner listeners read and overwrite these shared fields.
 */
public class HuaZhaoHPresenter extends BasePresenter {
    private static final String TAG = "HuaZhaoHPresenter";
    /**
     * True while the link reports the connecting state. A later disconnected state can then be
     * reported to the waiting caller as a failed connect. It is cleared on both the disconnected
     * and the connected state.
     */
    boolean CONNECTING = false;
    /**
     * The client is built once from the application context, and the device is looked up once by
     * address. The connection is replaced on every connect call.
     */
    CRPBleClient mBleClient;
    CRPBleDevice mBleDevice;
    CRPBleConnection mBleConnection;
    CRPStepChangeListener mStepChangeListener;

    /**
     * Turns live step totals into a SportModel and sends it to the UI. The result never goes to
     * objectCallBack.
     */
    class myCRPStepChangeListener implements CRPStepChangeListener {
        @Override
        public void onStepChange(CRPStepInfo crpStepInfo) {
            Log.d(TAG, "step: " + crpStepInfo.getSteps());
            int step = crpStepInfo.getSteps();
            int distance = crpStepInfo.getDistance();
            int calory = crpStepInfo.getCalories();
            LogUtils.e(TAG,"步数"+step+"        距离"+distance+"     大卡"+calory);
            SportModel sportModel = new SportModel();
            sportModel.setStep(step);
            sportModel.setDistance(distance);
            sportModel.setCalory(calory);
            // A new AllInfoModel replaces the shared one, so the message carries only this sport
            // reading and no sleep or heart data from earlier events.
            allInfoModel = new AllInfoModel();
            allInfoModel.setSportModel(sportModel);
            LogUtils.e(TAG, "Updata_UI_Message");
            sengMessageUtils.Updata_UI_Message(allInfoModel);
        }

        /**
         * Past-day step data is only logged; nothing from it reaches the model or the UI.
         */
        @Override
        public void onPastStepChange(int i, CRPStepInfo crpStepInfo) {
            Log.d(TAG, "onPastStepChange: " + crpStepInfo.getSteps());

        }
    }

    CRPSleepChangeListener mSleepChangeListener;

    /**
     * Builds a SleepModel with string totals and one SleepDetailsModel per segment, with the clock
     * times expanded by getTime, then sends it to the UI.
     */
    class myCRPSleepChangeListener implements CRPSleepChangeListener {
        @Override
        public void onSleepChange(CRPSleepInfo crpSleepInfo) {
            // A null detail list drops the whole event, so not even the totals are sent.
            if (crpSleepInfo.getDetails() == null) {
                return;
            }
            if (!crpSleepInfo.getDetails().isEmpty()) {
                LogUtils.e(TAG,"总睡眠时间："+crpSleepInfo.getTotalTime()+"开始时间："+crpSleepInfo.getDetails().get(0).getStartTime()+"  结束时间："+crpSleepInfo.getDetails().get(crpSleepInfo.getDetails().size()-1).getEndTime());
            }
            LogUtils.e(TAG,"深睡眠时间："+crpSleepInfo.getRestfulTime()+"浅睡眠时间："+crpSleepInfo.getLightTime()+"  清醒时间："+crpSleepInfo.getSoberTime());
            allInfoModel= new AllInfoModel();
            SleepModel sleepModel = new SleepModel();
            // Totals become strings by concatenation; for example, a total of 480 is stored as
            // "480".
            sleepModel.setSleepTotal(""+crpSleepInfo.getTotalTime());
            sleepModel.setDeepTotal(""+crpSleepInfo.getRestfulTime());
            sleepModel.setLightTotal(""+crpSleepInfo.getLightTime());
            sleepModel.setSoberTotal(""+crpSleepInfo.getSoberTime());
            List<SleepDetailsModel> sleepDetailsModelList = new ArrayList<>();
            // An empty detail list still sends the totals but leaves the start time, end time and
            // segment list unset.
            if (crpSleepInfo.getDetails()!= null && crpSleepInfo.getDetails().size()>0){
                String startTime = crpSleepInfo.getDetails().get(0).getStartTime();
                String endTime = crpSleepInfo.getDetails().get(crpSleepInfo.getDetails().size()-1).getEndTime();
                // The night spans from the first segment's start to the last segment's end. Each
                // "HH:mm" value is expanded to a full timestamp by getTime.
                sleepModel.setStartSleepTime(getTime(startTime));
                sleepModel.setEndSleepTime(getTime(endTime));
                for (int i = 0; i < crpSleepInfo.getDetails().size(); i++) {
                    CRPSleepInfo.DetailBean detailBean = crpSleepInfo.getDetails().get(i);
                    SleepDetailsModel sleepDetailsModel = new SleepDetailsModel();
                    sleepDetailsModel.setStartSleepTime(getTime(detailBean.getStartTime()));
                    sleepDetailsModel.setEndSleepTime(getTime(detailBean.getEndTime()));
                    sleepDetailsModel.setLevel(""+detailBean.getType());
                    sleepDetailsModel.setSleepTime(detailBean.getTotalTime());
                    // Every segment gets the night's overall end time as its day, so all segments
                    // of one sleep share a single belongDay.
                    sleepDetailsModel.setBelongDay(sleepModel.getEndSleepTime());
                    sleepDetailsModelList.add(sleepDetailsModel);
                }
                sleepModel.setSleepDetailsModelList(sleepDetailsModelList);
            }
            allInfoModel.setSleepModel(sleepModel);
            LogUtils.e(TAG, "Updata_UI_Message");
            sengMessageUtils.Updata_UI_Message(allInfoModel);
        }


        /**
         * Past-day sleep is only logged; nothing is sent on.
         */
        @Override
        public void onPastSleepChange(int i, CRPSleepInfo crpSleepInfo) {
            Log.d(TAG, "onPastSleepChange: " + crpSleepInfo.getTotalTime());
        }
    }

    CRPHeartRateChangeListener mHeartRateChangListener;

    class myCRPHeartRateChangeListener implements CRPHeartRateChangeListener {
        /**
         * Interim heart readings go to objectCallBack with finish false and are not sent to the
         * UI. The callback stays set, so further interim values and the final value still reach
         * it.
         */
        @Override
        public void onMeasuring(int i) {
            Log.d(TAG, "onMeasuring: " + i);
            allInfoModel = new AllInfoModel();
            HeartModel heartModel = new HeartModel();
            heartModel.setHeart(i);
            heartModel.setFinish(false);
            allInfoModel.setHeartModel(heartModel);

            if (objectCallBack != null) {
                objectCallBack.callBack(heartModel);
            }
        }

        @Override
        public void onOnceMeasureComplete(int i) {
            Log.d(TAG, "onOnceMeasureComplete: " + i);
            LogUtils.e(TAG,"心率："+i);
            allInfoModel = new AllInfoModel();
            HeartModel heartModel = new HeartModel();
            heartModel.setHeart(i);
            heartModel.setFinish(true);
            allInfoModel.setHeartModel(heartModel);
            if (objectCallBack != null) {
                objectCallBack.callBack(heartModel);
                // Cleared after the final value, so a one-shot caller is answered once and later
                // readings do not reach it.
                objectCallBack=null;
            }
            if (sengMessageUtils != null) {
                LogUtils.e(TAG, "Updata_UI_Message");
                sengMessageUtils.Updata_UI_Message(allInfoModel);
            }
        }

        /**
         * Full measurement series are only logged, never turned into models.
         */
        @Override
        public void onMeasureComplete(CRPHeartRateInfo crpHeartRateInfo) {
            Log.d(TAG, "onMeasureComplete: " + crpHeartRateInfo.toString());
            if (crpHeartRateInfo != null && crpHeartRateInfo.getMeasureData() != null) {
                for (Integer value : crpHeartRateInfo.getMeasureData()) {
                    Log.d(TAG, "onMeasureComplete: " + value);
                }
            }
        }

        @Override
        public void on24HourMeasureResult(CRPHeartRateInfo crpHeartRateInfo) {
            Log.d(TAG, "on24HourMeasureResult: " + crpHeartRateInfo.getMeasureData().size());
        }

        @Override
        public void onMovementMeasureResult(List<CRPMovementHeartRateInfo> list) {
            Log.d(TAG, "onMovementMeasureResult: " + list.toString());
            for (CRPMovementHeartRateInfo info : list) {
                if (info != null) {
                    Log.d(TAG, "onMovementMeasureResult: " + info.getStartTime());
                }
            }
        }
    }

    CRPBloodPressureChangeListener mBloodPressureChangeListener;

    /**
     * Forwards each blood pressure result, marked finished, to objectCallBack and the UI. The isp
     * argument is the systolic value (logged as sbp) and goes into hp; dbp goes into dp.
     * objectCallBack is not cleared here, so later blood pressure results reach the same caller.
     */
    class myCRPBloodPressureChangeListener implements CRPBloodPressureChangeListener {
        @Override
        public void onBloodPressureChange(int isp, int dbp) {
            LogUtils.e(TAG, "血压结果：" + "sbp: " + isp + ",dbp: " + dbp);
            allInfoModel = new AllInfoModel();
            BloodPressureModel bloodPressureModel = new BloodPressureModel();
            bloodPressureModel.setDp(dbp);
            bloodPressureModel.setHp(isp);
            bloodPressureModel.setFinish(true);
            allInfoModel.setBloodPressureModel(bloodPressureModel);
            if (objectCallBack != null) {
                objectCallBack.callBack(bloodPressureModel);
            }
            if (sengMessageUtils != null) {
                LogUtils.e(TAG, "Updata_UI_Message");
                sengMessageUtils.Updata_UI_Message(allInfoModel);
            }
        }
    }

    CRPBloodOxygenChangeListener mBloodOxygenChangeListener;

    /**
     * Each blood oxygen value goes to objectCallBack and the UI. No finish flag is set, and the
     * callback is kept.
     */
    class myCRPBloodOxygenChangeListener implements CRPBloodOxygenChangeListener {
        @Override
        public void onBloodOxygenChange(int i) {
            LogUtils.e(TAG, "血氧结果：" + i);
            allInfoModel = new AllInfoModel();
            BloodoXygenModel bloodoXygenModel = new BloodoXygenModel();
            bloodoXygenModel.setBloodoXygen(i);
            allInfoModel.setBloodoXygenModel(bloodoXygenModel);
            if (objectCallBack != null) {
                objectCallBack.callBack(bloodoXygenModel);

            }
            if (sengMessageUtils != null) {
                LogUtils.e(TAG, "Updata_UI_Message");
                sengMessageUtils.Updata_UI_Message(allInfoModel);
            }
        }
    }

    myCRPBleConnectionStateListener mConnectionStateListener;

    class myCRPBleConnectionStateListener implements CRPBleConnectionStateListener {
        @Override
        public void onConnectionStateChange(int status) {
            Log.d(TAG, "onConnectionStateChange: " + status);
            ConnModel connModel = new ConnModel();
            // As the log text shows, status 0 means disconnected, 1 connecting and 2 connected;
            // any other value is ignored.
            switch (status) {
                case 0:
                    LogUtils.e(TAG, "断开连接--");
                    // A disconnected state answers the caller only if a connect attempt was under
                    // way. If an established link drops, objectCallBack is left untouched.
                    if (CONNECTING) {
                        connModel.setConnection(false);
                        if (objectCallBack != null) {
                            objectCallBack.callBack(connModel);
                            objectCallBack = null;
                        }
                    }
                    CONNECTING = false;
                    break;
                case 1:
                    LogUtils.e(TAG, "连接中--");
                    CONNECTING = true;
                    break;
                case 2:
                    LogUtils.e(TAG, "连接成功--");
                    connModel.setConnection(true);
                    if (objectCallBack != null) {
                        objectCallBack.callBack(connModel);
                        objectCallBack = null;
                    }

                    // After success, the stored address is announced, the device clock is synced,
                    // and the time-system and language bytes are sent. These calls use
                    // mBleConnection, which connect assigns before this listener is attached.
                    sengMessageUtils.CconnectMessage(DeviceConstant.DEVICE_ADDRESS);
                    mBleConnection.syncTime();
                    mBleConnection.sendTimeSystem((byte) 1);
                    mBleConnection.sendDeviceLanguage((byte) 1);
                    CONNECTING = false;
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * The activity is stored as context before init runs, because init builds SengMessageUtils
     * from it.
     */
    public HuaZhaoHPresenter(Activity activity) {
        context = activity;
        init();
    }

    @Override
    protected void init() {
        super.init();
        // Creates the message helper and one instance of each listener. connect attaches these
        // instances and recreates any that are null.
        sengMessageUtils = new SengMessageUtils(context);
        mConnectionStateListener = new myCRPBleConnectionStateListener();
        mStepChangeListener = new myCRPStepChangeListener();
        mSleepChangeListener = new myCRPSleepChangeListener();
        mHeartRateChangListener = new myCRPHeartRateChangeListener();
        mBloodPressureChangeListener = new myCRPBloodPressureChangeListener();
        mBloodOxygenChangeListener = new myCRPBloodOxygenChangeListener();
    }

    @Override
    protected void beforeTheStart() {
        super.beforeTheStart();
        // Builds the client and the device lazily and only once. Once mBleDevice is set, it is not
        // looked up again even if address changes.
        if (mBleClient == null) {
            mBleClient = CRPBleClient.create(context.getApplicationContext());
        }
        if (mBleDevice == null) {
            mBleDevice = mBleClient.getBleDevice(address);
        }
    }

    @Override
    public void connect(PublicCallBack.ModelCallBack callBack) {
        super.connect(callBack);
        ConnModel connModel = new ConnModel();
        // Needs mBleClient from beforeTheStart; without it this lookup throws a
        // NullPointerException.
        if (mBleDevice == null) {
            mBleDevice = mBleClient.getBleDevice(address);
        }
        // Each connect yields a new connection object, so every listener must be attached to it
        // again below. Listeners set on an earlier connection do not carry over.
        mBleConnection = mBleDevice.connect();

        if (mConnectionStateListener == null) {
            mConnectionStateListener = new myCRPBleConnectionStateListener();
        }
        mBleConnection.setConnectionStateListener(mConnectionStateListener);
        if (mStepChangeListener == null) {
            mStepChangeListener = new myCRPStepChangeListener();
        }
        mBleConnection.setStepChangeListener(mStepChangeListener);
        if (mSleepChangeListener == null) {
            mSleepChangeListener = new myCRPSleepChangeListener();
        }
        mBleConnection.setSleepChangeListener(mSleepChangeListener);
        if (mHeartRateChangListener == null) {
            mHeartRateChangListener = new myCRPHeartRateChangeListener();
        }
        mBleConnection.setHeartRateChangeListener(mHeartRateChangListener);
        if (mBloodPressureChangeListener == null) {
            mBloodPressureChangeListener = new myCRPBloodPressureChangeListener();
        }
        mBleConnection.setBloodPressureChangeListener(mBloodPressureChangeListener);
        if (mBloodOxygenChangeListener == null) {
            mBloodOxygenChangeListener = new myCRPBloodOxygenChangeListener();
        }
        mBleConnection.setBloodOxygenChangeListener(mBloodOxygenChangeListener);

    }

    @Override
    public void disconnect(PublicCallBack.ModelCallBack callBack) {
        super.disconnect(callBack);
        // stop() runs first, whether or not the device is connected.
        stop();
        // In both branches the caller is told the connection is false; a null callBack is allowed.
        if (mBleDevice != null && mBleDevice.isConnected()) {
            mBleDevice.disconnect();

            ConnModel connModel = new ConnModel();
            connModel.setConnection(false);
            if (callBack != null) {
                callBack.callBack(connModel);
            }
        } else {
            // disconnect is still called on a device that is not connected. The not-connected
            // notice is then posted on the event bus with message type 304.
            if (mBleDevice!= null){
                mBleDevice.disconnect();
            }
            EventMsgModel eventMsgModel = new EventMsgModel();
            eventMsgModel.setMsg("设备未连接");
            eventMsgModel.setMsgType(304);
            EventBus.getDefault().post(eventMsgModel);
            ConnModel connModel = new ConnModel();
            connModel.setConnection(false);
            if (callBack != null) {
                callBack.callBack(connModel);
            }
        }
    }

    /**
     * callBack is used without a null check, so it must not be null. The answer comes from the
     * device's own connected flag, not from CONNECTING.
     */
    @Override
    public void isConnect(PublicCallBack.ModelCallBack callBack) {
        super.isConnect(callBack);
        ConnModel connModel = new ConnModel();
        if (mBleDevice != null && mBleDevice.isConnected()) {
            connModel.setConnection(true);
        } else {
            connModel.setConnection(false);
        }
        callBack.callBack(connModel);
    }

    @Override
    public void obtainInfo(PublicCallBack.DeviceInfoCallBack callBack) {
        // Without a connection this returns and never calls callBack.
        if (mBleConnection == null) {
            return;
        }
        mBleConnection.queryFrimwareVersion(new CRPDeviceFirmwareVersionCallback() {
            @Override
            public void onDeviceFirmwareVersion(String s) {
                Log.i(TAG, "固件版本 = " + s);
                DeviceModel deviceModel = new DeviceModel();
                deviceModel.setFirmwareVersion(s);
                // The firmware and battery answers each call the callback once. Only the firmware
                // answer carries a value: DeviceModel has no field for the battery level.
                callBack.callBack(0, deviceModel, "");
            }
        });
        mBleConnection.queryDeviceBattery(new CRPDeviceBatteryCallback() {
            @Override
            public void onDeviceBattery(int batteryLevel) {
                Log.i(TAG, "电量 = " + batteryLevel);
                DeviceModel deviceModel = new DeviceModel();
                callBack.callBack(0, deviceModel, "");
            }
        });
        // The device version is only logged and never reaches callBack.
        mBleConnection.queryDeviceVersion(new CRPDeviceVersionCallback() {
            @Override
            public void onDeviceVersion(int i) {
                Log.d(TAG, "onDeviceVersion: " + i);
            }
        });

    }

    /**
     * callBack is unused. The synced data arrives through the step and sleep listeners and goes to
     * the UI.
     */
    @Override
    public void obtainAll(PublicCallBack.AllInfoCallBack callBack) {
        if (mBleConnection != null) {
            mBleConnection.syncStep();

            mBleConnection.syncSleep();
        }
    }

    @Override
    public void obtainSport(PublicCallBack.SportCallBack callBack) {
        // This is the only obtain method that catches exceptions from the sync call; it prints
        // them and returns normally.
        try {
            if (mBleConnection != null) {
                mBleConnection.syncStep();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void obtainHeartRate(PublicCallBack.HeartCallBack callBack) {
        if (mBleConnection != null) {
            // The reading arrives through the heart rate listener, first as interim values and
            // then as one final value; stopHeartRate ends it early.
            mBleConnection.startMeasureOnceHeartRate();
        }
    }

    @Override
    protected void stopHeartRate() {
        if (mBleConnection != null) {
            mBleConnection.stopMeasureOnceHeartRate();
        }
    }

    @Override
    public void obtainBloodPressure(PublicCallBack.BloodPressureCallBack callBack) {
        if (mBleConnection != null) {
            // Results come through the blood pressure listener, not through callBack.
            mBleConnection.startMeasureBloodPressure();
        }
    }

    @Override
    protected void stopBloodPressure() {
        if (mBleConnection != null) {
            mBleConnection.stopMeasureBloodPressure();
        }
    }

    @Override
    public void obtainSleep(PublicCallBack.SleepCallBack callBack) {
        if (mBleConnection != null) {
            // As with obtainAll, the result reaches the UI through the sleep listener only.
            mBleConnection.syncSleep();
        }
    }

    @Override
    public void obtainBloodoXygen(PublicCallBack.BloodoXygenlCallBack callBack) {
        if (mBleConnection != null) {
            // The reading comes back through the blood oxygen listener; stopBloodoXygen ends the
            // measurement.
            mBleConnection.startMeasureBloodOxygen();
        }
    }

    @Override
    protected void stopBloodoXygen() {
        if (mBleConnection != null) {
            mBleConnection.stopMeasureBloodOxygen();
        }
    }

    // Turns "HH:mm" into a full timestamp; times from noon on are taken as the previous day.
    private String getTime(String strTime) {
        // strTime must be "HH:mm" with numeric parts. A value without a colon throws
        // ArrayIndexOutOfBoundsException, and non-numeric parts throw NumberFormatException.
        String[] ss = strTime.split(":");
        int hour = Integer.parseInt(ss[0]);
        int minute = Integer.parseInt(ss[1]);
        int nowT = new Date().getHours();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String time = "";
        // Worked case: "23:30" gives yesterday's date at 23:30:00, while "07:15" gives today's
        // date at 07:15:00. The result depends only on the hour read, not on the current time.
        if (hour >= 12) {
            Date date = new Date();
            date.setHours(hour);
            date.setMinutes(minute);
            date.setSeconds(00);
            Calendar c = Calendar.getInstance();
            c.setTime(date);
            c.add(Calendar.DATE, -1);
            time = sdf.format(c.getTime());
        } else {
            Date date = new Date();
            date.setHours(hour);
            date.setMinutes(minute);
            date.setSeconds(00);
            time = sdf.format(date);
        }
        return time;
    }
}

/*
 * Connects to one model of BLE wristband through the SDK's singleton manager and turns the
 * presenter's connect, measure and stop requests into device commands. Requests only send commands
 * and never return data. Readings arrive later in the single data-receive listener registered by
 * init(), which builds model objects and passes them to objectCallBack and sengMessageUtils, but
 * only when the current device's recognition code is "5". Connection attempts are watched by a
 * 90-second Handler timeout and a retry counter, repeatNum. connect(), disconnect() and the
 * connect listener all read and write that counter to decide whether a disconnect or failure is
 * retried, ignored or reported. Measurement requests pause the device presenter's task and reset
 * isFinish before starting, and the stop calls made after each reading resume the task.
 */
package com.welnevik.yilian.deviceManager.presenter;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.welnevik.yilian.deviceManager.DeviceConstant;
import com.welnevik.yilian.deviceManager.PublicCallBack;
import com.welnevik.yilian.deviceManager.model.AllInfoModel;
import com.welnevik.yilian.deviceManager.model.BloodPressureModel;
import com.welnevik.yilian.deviceManager.model.BloodoXygenModel;
import com.welnevik.yilian.deviceManager.model.ConnModel;
import com.welnevik.yilian.deviceManager.model.EventMsgModel;
import com.welnevik.yilian.deviceManager.model.HeartModel;
import com.welnevik.yilian.deviceManager.model.SleepDetailsModel;
import com.welnevik.yilian.deviceManager.model.SleepModel;
import com.welnevik.yilian.deviceManager.model.SportModel;
import com.welnevik.yilian.eventbus.EventBus;
import com.welnevik.yilian.mvp.entity.MyApplication;
import com.welnevik.yilian.utils.LogUtils;
import com.neoon.blesdk.core.comm.GattError;
import com.neoon.blesdk.decode.entity.device.DeviceInfoBean;
import com.neoon.blesdk.decode.entity.health.BloodOxygenValue;
import com.neoon.blesdk.decode.entity.health.BloodPressureValue;
import com.neoon.blesdk.decode.entity.health.HeartRateBean;
import com.neoon.blesdk.decode.entity.health.HeartRateValue;
import com.neoon.blesdk.decode.entity.sleep.SleepBean;
import com.neoon.blesdk.decode.entity.sport.SportBean;
import com.neoon.blesdk.decode.entity.sport.SportValue;
import com.neoon.blesdk.encapsulation.ble.SNBLEManager;
import com.neoon.blesdk.encapsulation.ble.SNBLEScanner;
import com.neoon.blesdk.encapsulation.cmd.SNCMD;
import com.neoon.blesdk.interfaces.OnDeviceCommStatusListener;
import com.neoon.blesdk.interfaces.OnDeviceConnectListener;
import com.neoon.blesdk.interfaces.OnDeviceDataReceiveListener;
import com.neoon.blesdk.util.DateUtil;
import com.neoon.blesdk.util.SNDeviceData;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Every operation is a command sent without waiting, so callers receive results only through the
 * inherited callbacks once the SDK listeners fire.
 */
public class HuaZhaoXPresenter extends BasePresenter {
    private static final String TAG = "HuaZhaoXPresenter";


    /**
     * Set to true whenever a timeout message is queued and back to false on success, reported
     * disconnect or final failure. A timeout message handled after that is ignored even if it was
     * not removed.
     */
    boolean isTimeOut = false;//是否开启了超时检测

    /**
     * Holds 0 after connect(), 3 once notifications are enabled and 5 after disconnect(). onFailed
     * retries only while it is below 3, and onDisconnected reports only when it is 3 or more.
     */
    int repeatNum = 0;//重复连接次数
   /**
    * The no-argument Handler is bound to the Looper of the thread that builds the presenter, so
    * construction must happen on a thread that has one, normally the main thread.
    */
   Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1://超时
                   if(isTimeOut)
                   {
                       LogUtils.e(TAG, "超时处理");
                       if (objectCallBack != null) {
                           // A timeout is reported by passing null instead of a ConnModel, so any
                           // callback used with connect must accept a null argument.
                           objectCallBack.callBack(null);
                       }
                   }
                    break;
            }

        }
    };

    public HuaZhaoXPresenter(Activity context) {
        // The context must be set before init(), because init() reads context.getApplication() to
        // start the SDK.
        this.context = context;
        init();
    }

    @Override
    protected void init() {
        super.init();
        // SDK initialisation runs only once per process, but every new presenter registers its own
        // data listener on the shared manager. If initSDK throws, the exception is only printed
        // and the listener is never registered.
        try {
            if (!SNBLEManager.getInstance().isSDKInitialized()) {
                SNBLEManager.getInstance()
                        .initSDK(context.getApplication(),
                                "YOUR_SNBLE_APP_KEY");
            }
            SNBLEManager.getInstance().setDebug(true);
            setOnDeviceDataReceiveListener();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    @Override
    protected void stop() {
        super.stop();
    }

    @Override
    protected void connect(PublicCallBack.ModelCallBack objectCallBack) {
        // Resetting to 0 allows three automatic retries in onFailed. It also means the
        // onDisconnected fired by closing an existing link just below is ignored instead of
        // reported.
        repeatNum = 0;
        isTimeOut = true;//开启超时检测
        // The timeout is queued without clearing earlier copies, so repeated calls stack messages.
        // Each removeMessages(1) further down drops all of them at once.
        handler.sendEmptyMessageDelayed(1, 90 * 1000);//超时时间1分钟半
        if (SNBLEManager.getInstance().isConnected()) {//已经连接上
            SNBLEManager.getInstance().disconnect();
        }
        SNBLEScanner.stopScan();//停止搜索设备
        // The result is not returned here. It arrives in connectListener, which retries, reports
        // success from onNotifyEnable or reports failure. The callback argument of this method is
        // not read; the listener reports to the inherited objectCallBack field.
        SNBLEManager.getInstance().connect(address, connectListener);

    }

    @Override
    protected void disconnect(PublicCallBack.ModelCallBack objectCallBack) {
        // A value of 5 is at least 3, so the disconnect that follows is reported by
        // onDisconnected, and any onFailed is not retried.
        repeatNum = 5;
        isTimeOut = true;//开启超时检测
        handler.sendEmptyMessageDelayed(1, 90 * 1000);//超时时间1分钟半
        if (SNBLEManager.getInstance().isConnected()) {//已经连接上
            SNBLEManager.getInstance().disconnect();
        } else {
            // When no link exists, the manager is still told to disconnect, but no onDisconnected
            // report is awaited. The answer is posted to the event bus as type 304 and passed
            // straight to the callback.
            SNBLEManager.getInstance().disconnect();
            EventMsgModel eventMsgModel = new EventMsgModel();
            eventMsgModel.setMsg("设备未连接");
            eventMsgModel.setMsgType(304);
            EventBus.getDefault().post(eventMsgModel);
            ConnModel connModel = new ConnModel();
            connModel.setConnection(false);
            if (objectCallBack != null) {
                objectCallBack.callBack(connModel);
            }
        }

    }

    @Override
    protected void isConnect(PublicCallBack.ModelCallBack objectCallBack) {
        // Answers at once from the manager's state. The callback is called without a null check,
        // so callers must pass one.
        ConnModel connModel = new ConnModel();
        if (SNBLEManager.getInstance().isConnected()) {//已连接
            connModel.setConnection(true);
        } else {
            connModel.setConnection(false);
        }
        objectCallBack.callBack(connModel);

    }


    @Override
    protected void obtainAll(PublicCallBack.AllInfoCallBack allInfoCallBack) {
        // Sends three commands back to back and ignores each acknowledgement. Their data arrive in
        // the listener's real-time sport, sleep history and live heart-rate branches. Unlike
        // obtainHeartRate, this method neither resets isFinish nor pauses the device task before
        // turning heart-rate measurement on.
        super.obtainAll(allInfoCallBack);
        //1、获取实时运动数据

        SNBLEManager.getInstance().sendCMD(SNCMD.getInstance().getRealTimeSportData(), new OnDeviceCommStatusListener() {
            @Override
            public void onResponse(boolean b) {

            }
        });
        //获取历史睡眠数据
        SNBLEManager.getInstance().sendCMD(SNCMD.getInstance().getHistorySleepData(), new OnDeviceCommStatusListener() {

            @Override
            public void onResponse(boolean b) {

            }
        });
        SNBLEManager.getInstance().sendCMD(SNCMD.getInstance().setHeartRateStatus(true), new OnDeviceCommStatusListener() {
            @Override
            public void onResponse(boolean b) {

            }
        });

    }

    @Override
    protected void obtainSport(PublicCallBack.SportCallBack sportCallBack) {
        // The sport callback passed in is not used. The reading reaches the UI through
        // sengMessageUtils in the listener's real-time sport branch.
        SNBLEManager.getInstance().sendCMD(SNCMD.getInstance().getRealTimeSportData(), new OnDeviceCommStatusListener() {
            @Override
            public void onResponse(boolean b) {

            }
        });
    }

    @Override
    protected void stopSport() {
        super.stopSport();
    }

    @Override
    protected void obtainSleep(PublicCallBack.SleepCallBack sleepCallBack) {
        super.obtainSleep(sleepCallBack);
        // The sleep summary is built and sent from the listener's sleep-history branch once the
        // device answers.
        SNBLEManager.getInstance().sendCMD(SNCMD.getInstance().getHistorySleepData(), new OnDeviceCommStatusListener() {

            @Override
            public void onResponse(boolean b) {

            }
        });
    }

    @Override
    protected void stopSleep() {
        super.stopSleep();
    }

    @Override
    protected void obtainHeartRate(PublicCallBack.HeartCallBack heartCallBack) {
        super.obtainHeartRate(heartCallBack);
        // isFinish is cleared before the measurement starts so that the next reading passes the
        // guard in the heart-rate branch. closeTask() pauses the device presenter's task while the
        // measurement runs.
        isFinish = false;
        closeTask();
        SNBLEManager.getInstance().sendCMD(SNCMD.getInstance().setHeartRateStatus(true), new OnDeviceCommStatusListener() {
            @Override
            public void onResponse(boolean b) {

            }
        });

    }

    @Override
    protected void stopHeartRate() {
        // The listener calls this right after handling a reading. It clears isFinish, resumes the
        // device task through startTask() and turns measurement off on the device.
        super.stopHeartRate();
        isFinish = false;
        startTask();
        SNBLEManager.getInstance().sendCMD(SNCMD.getInstance().setHeartRateStatus(false), new OnDeviceCommStatusListener() {
            @Override
            public void onResponse(boolean b) {

            }
        });

    }

    @Override
    protected void obtainBloodPressure(PublicCallBack.BloodPressureCallBack bloodPressureCallBack) {
        super.obtainBloodPressure(bloodPressureCallBack);
        // The blood-pressure branch of the listener has no isFinish guard, so every reading
        // received while the measurement is on gets reported.
        isFinish = false;
        closeTask();
        SNBLEManager.getInstance().sendCMD(SNCMD.getInstance().setBloodPressureStatus(true), new OnDeviceCommStatusListener() {
            @Override
            public void onResponse(boolean b) {

            }
        });

    }

    @Override
    protected void stopBloodPressure() {
        // Called from the blood-pressure branch after each reading. It resumes the task and
        // switches measurement off.
        super.stopBloodPressure();
        isFinish = false;
        startTask();
        SNBLEManager.getInstance().sendCMD(SNCMD.getInstance().setBloodPressureStatus(false), new OnDeviceCommStatusListener() {
            @Override
            public void onResponse(boolean b) {

            }
        });

    }

    @Override
    protected void obtainBloodoXygen(PublicCallBack.BloodoXygenlCallBack bloodoXygenlCallBack) {
        super.obtainBloodoXygen(bloodoXygenlCallBack);
        // Follows the same order as heart rate: clear isFinish, pause the task, then start the
        // blood-oxygen measurement.
        isFinish = false;
        closeTask();
        SNBLEManager.getInstance().sendCMD(SNCMD.getInstance().setBloodOxygenStatus(true), new OnDeviceCommStatusListener() {
            @Override
            public void onResponse(boolean b) {

            }
        });

    }

    @Override
    protected void stopBloodoXygen() {
        // Called from the blood-oxygen branch after a reading has been reported.
        super.stopBloodoXygen();
        isFinish = false;
        startTask();
        SNBLEManager.getInstance().sendCMD(SNCMD.getInstance().setBloodOxygenStatus(false), new OnDeviceCommStatusListener() {
            @Override
            public void onResponse(boolean b) {

            }
        });

    }


    /**
     * Read only by the heart-rate and blood-oxygen branches, which return early while it is true.
     * Every obtain and stop method for a measurement sets it back to false.
     */
    boolean isFinish = false;//是否完成测试

    /**
     * 数据接受监听
     */
    private void setOnDeviceDataReceiveListener() {

        // One listener handles every data type the device reports. Each branch decodes args with
        // the SNDeviceData helper for its type, and any type not listed falls through to default
        // and is ignored.
        SNBLEManager.getInstance().setOnDeviceDataReceiveListener(new OnDeviceDataReceiveListener() {

            @Override
            public void onDeviceDataChanged(int dataType, Object... args) {
                switch (dataType) {

                    case 2097160://获取设备信息
                        // The device information is only written to the log. No model or callback
                        // is produced.
                        DeviceInfoBean deviceInfoBean = SNDeviceData.getDeviceInfoBean(args);

                        StringBuffer sb = new StringBuffer();
                        sb.append("名称:");
                        sb.append(SNBLEManager.getInstance().getDeviceName());
                        sb.append(" ");
                        sb.append(SNBLEManager.getInstance()
                                .getDeviceMacAddress());
                        sb.append("\n");

                        sb.append("手环设备ID:");
                        sb.append(deviceInfoBean.getDeviceID());
                        sb.append(",");

                        sb.append("客户ID:");
                        sb.append(deviceInfoBean
                                .getCustomerID());
                        sb.append(",");

                        sb.append("设备版本:");
                        sb.append(deviceInfoBean.getDeviceVersion());
                        sb.append("\n");

                        sb.append("设备电量:");
                        sb.append(deviceInfoBean
                                .getDeviceBatteryLevel());
                        sb.append("%");
                        sb.append(",");

                        sb.append("设备电池状态:");
                        sb.append(getStatus(deviceInfoBean
                                .getDeviceBatteryStatus()));
                        sb.append("\n");

                        sb.append("是否支持心率历史数据:");
                        sb.append(deviceInfoBean
                                .isSupportHeartRateHistory() ? "不支持" : "支持");
                        LogUtils.e(TAG, "设备信息：" + sb.toString());

                        break;
                    case 1048576://手机请求实时 获得数据
                        SportValue sportValue = SNDeviceData.getSportValue(args);
                        LogUtils.e(TAG, "运动数据："
                                + String.format(Locale.CHINESE, "步数: %d步\n距离: %d米\n卡路里:%d卡", sportValue.getStep(), sportValue.getDistance(), sportValue.getCalorie()));
                        int step = sportValue.getStep();
                        int distance = sportValue.getDistance();
                        int calorie = sportValue.getCalorie();

                        SportModel sportModel = new SportModel();
                        sportModel.setStep(step);
                        sportModel.setDistance(distance);
                        sportModel.setCalory(calorie);
                        // Only a device whose recognition code is "5" gets UI updates. Each
                        // reading replaces allInfoModel with a new object that holds just the
                        // sport model.
                        if (MyApplication.getInstance().getDeviceModel().getRecognitionCode().equals("5")) {
                            allInfoModel = new AllInfoModel();
                            allInfoModel.setSportModel(sportModel);
                            sengMessageUtils.Updata_UI_Message(allInfoModel);
                        }
                        break;

                    case 1048577://历史运动
                        // Adds stepTotal over every entry dated today. For example, today's
                        // entries of 3000 and 1200 steps give 4200. The total is only logged.
                        List<SportBean> sportBeans = SNDeviceData.getSportBean(args);
                        int sportTotal = 0;//今天总运动步数
                        for (int i = 0; i < sportBeans.size(); i++) {
                            SportBean sportBean = sportBeans.get(i);
                            if (DateUtil.equalsToday(sportBean.getDate())) {
                                sportTotal = sportTotal + sportBean.getStepTotal();
                            }
                        }
                        LogUtils.e(TAG, "历史运动数据：" + "今天步数:" + sportTotal);
                        break;
                    case 2097154:
                        //回调实时心率
                        if (isFinish) {
                            return;
                        }
                        HeartRateValue heartRateValue = SNDeviceData.getHeartRateValue(args);
                        LogUtils.e(TAG, "心率数据：" + String.format(Locale.CHINESE,
                                "心率:%d", heartRateValue.getHeartRate()));
                        // This is set before the model is built. stopHeartRate() at the end of the
                        // branch sets it back to false.
                        isFinish = true;
                        allInfoModel = new AllInfoModel();
                        HeartModel heartModel = new HeartModel();
                        heartModel.setHeart(heartRateValue.getHeartRate());
                        heartModel.setFinish(true);

                        if (MyApplication.getInstance().getDeviceModel().getRecognitionCode().equals("5")) {
                            // isTiming is false when the reading goes to a waiting callback. It is
                            // true when no callback is waiting and the reading is delivered only
                            // through the UI message.
                            if (objectCallBack != null) {
                                heartModel.setIsTiming(false);
                                objectCallBack.callBack(heartModel);
                            } else {
                                heartModel.setIsTiming(true);
                            }
                            allInfoModel.setHeartModel(heartModel);
                            if (sengMessageUtils != null) {
                                sengMessageUtils.Updata_UI_Message(allInfoModel);
                            }
                        }

                        // One reading ends the measurement: the device is told to stop and the
                        // paused task is resumed.
                        stopHeartRate();
                        break;
                    case 2097156:
                        //回调实时血压
                        BloodPressureValue bloodPressureValue = SNDeviceData.getBloodPressureValue(args);

                        LogUtils.e(TAG, "血压数据：" + String.format(Locale.CHINESE,
                                "舒张压/收缩压:%d/%d", bloodPressureValue.getDiastolic(), bloodPressureValue
                                        .getSystolic()));

                        allInfoModel = new AllInfoModel();
                        BloodPressureModel bloodPressureModel = new BloodPressureModel();
                        // Diastolic goes to dp and systolic to hp, and finish is set before the
                        // model is passed on.
                        bloodPressureModel.setDp(bloodPressureValue.getDiastolic());
                        bloodPressureModel.setHp(bloodPressureValue.getSystolic());
                        bloodPressureModel.setFinish(true);
                        allInfoModel.setBloodPressureModel(bloodPressureModel);
                        if (MyApplication.getInstance().getDeviceModel().getRecognitionCode().equals("5")) {
                            if (objectCallBack != null) {
                                objectCallBack.callBack(bloodPressureModel);
                            }
                            if (sengMessageUtils != null) {
                                sengMessageUtils.Updata_UI_Message(allInfoModel);
                            }
                        }
                        // The measurement is stopped after each reported reading, in the same way
                        // as heart rate.
                        stopBloodPressure();
                        break;
                    case 2097155:
                        if (isFinish) {
                            return;
                        }
                        //回调实时血氧
                        BloodOxygenValue bloodOxygenValue = SNDeviceData.getBloodOxygenValue(args);
                        LogUtils.e(TAG, "血氧数据：" + String.format(Locale.CHINESE,
                                "血氧:%d", bloodOxygenValue.getBloodOxygen()));
                        // Unlike the heart-rate branch, this one builds no finish flag into the
                        // model. It sends the oxygen value alone.
                        isFinish = true;
                        allInfoModel = new AllInfoModel();
                        BloodoXygenModel bloodoXygenModel = new BloodoXygenModel();
                        bloodoXygenModel.setBloodoXygen(bloodOxygenValue.getBloodOxygen());
                        allInfoModel.setBloodoXygenModel(bloodoXygenModel);

                        if (MyApplication.getInstance().getDeviceModel().getRecognitionCode().equals("5")) {
                            if (objectCallBack != null) {
                                objectCallBack.callBack(bloodoXygenModel);
                            }
                            if (sengMessageUtils != null) {
                                sengMessageUtils.Updata_UI_Message(allInfoModel);
                            }
                        }
                        stopBloodoXygen();
                        break;
                    case 1048579:
                        //返回历史心率数据
                        List<HeartRateBean> heartRateBeans = SNDeviceData.getHeartRateBean(args);
                        // Takes the average from the first entry dated today and stops looking. If
                        // no entry is dated today, the logged value stays 0.
                        int heart = 0;//今天平均心率
                        for (int i = 0; i < heartRateBeans.size(); i++) {
                            HeartRateBean heartRateBean = heartRateBeans.get(i);
                            if (DateUtil.equalsToday(heartRateBean.getDate())) {
                                heart = heartRateBean.getAvg();
                                break;
                            }
                        }
                        LogUtils.e(TAG, "历史心率数据：" + "今天平均心率:" + heart + "bpm");

                        break;
                    case 1048578://返回历史睡眠数据
                        List<SleepBean> sleepBeans = SNDeviceData.getSleepBean(args);
                        LogUtils.e(TAG, "总睡眠数据个数：" + sleepBeans.size());
                        // Accumulates over all of today's entries, so each entry's model carries
                        // the running total so far, not just its own minutes. For example, sober
                        // 10, deep 120 and light 200 give 330 after the first entry.
                        int sleepTotal = 0;//总睡眠时间
                        for (int i = 0; i < sleepBeans.size(); i++) {
                            SleepBean sleepBean = sleepBeans.get(i);
                            if (DateUtil.equalsToday(sleepBean.getDate())) {
                                // The minutes are added before the empty-details check below, so
                                // they count toward the total even when no model is built for the
                                // entry.
                                sleepTotal = sleepTotal + sleepBean.getSoberTotal() + sleepBean.getDeepTotal() + sleepBean.getLightTotal();
                                List<SleepBean.SleepDetailsBean> sleepDetailsBeans = sleepBean.getSleepDetailsBeans();
                                // Today's entries without detail segments are skipped.
                                if (sleepDetailsBeans.isEmpty()) {
                                    continue;
                                }
                                LogUtils.e(TAG, "总睡眠时间：" + sleepTotal + "开始时间：" + sleepDetailsBeans.get(0).getBeginDateTime() + "  结束时间：" + sleepDetailsBeans.get(sleepDetailsBeans.size() - 1).getEndDateTime());
                                LogUtils.e(TAG, "深睡眠时间：" + sleepBean.getDeepTotal() + "浅睡眠时间：" + sleepBean.getLightTotal() + "  清醒时间：" + sleepBean.getSoberTotal());
                                // A new AllInfoModel is built and sent for each of today's entries
                                // that has details, so one history reply can produce several UI
                                // messages.
                                allInfoModel = new AllInfoModel();
                                SleepModel sleepModel = new SleepModel();
                                // The totals are stored as strings by appending them to an empty
                                // string.
                                sleepModel.setSleepTotal(sleepTotal + "");
                                sleepModel.setStartSleepTime(sleepDetailsBeans.get(0).getBeginDateTime());
                                sleepModel.setEndSleepTime(sleepDetailsBeans.get(sleepDetailsBeans.size() - 1).getEndDateTime());
                                sleepModel.setDeepTotal(sleepBean.getDeepTotal() + "");
                                sleepModel.setLightTotal(sleepBean.getLightTotal() + "");
                                sleepModel.setSoberTotal(sleepBean.getSoberTotal() + "");
                                // One list collects the pieces from every detail segment of this
                                // entry. The correction below therefore rewrites pieces from
                                // earlier segments too.
                                List<SleepDetailsModel> sleepDetailsModel = new ArrayList<>();
                                LogUtils.e(TAG, "总睡眠时间段个数：" + sleepDetailsBeans.size());
                                for (int j = 0; j < sleepDetailsBeans.size(); j++) {//总睡眠时间段
                                    SleepBean.SleepDetailsBean sleepDetailsBean = sleepDetailsBeans.get(j);
                                    // The calendar starts at the segment's begin time. If parsing
                                    // fails, the exception is only printed and the calendar stays
                                    // at the current time, so that segment's pieces are timed from
                                    // now.
                                    Calendar mCalendar = Calendar.getInstance();
                                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                                    try {
                                        mCalendar.setTime(simpleDateFormat.parse(sleepDetailsBean.getBeginDateTime()));
                                    } catch (ParseException e) {
                                        e.printStackTrace();
                                    }
                                    LogUtils.e(TAG, "睡眠时间段个数：" + sleepDetailsBean.getSleepData().size());
                                    for (int k = 0; k < sleepDetailsBean.getSleepData().size(); k++) {//睡眠时间段
                                        SleepBean.SleepDetailsBean.SleepData sleepDatas = sleepDetailsBean.getSleepData().get(k);
                                        // Items of zero minutes are skipped, so no zero-length
                                        // pieces enter the list.
                                        if (sleepDatas.getMinutes() != 0) {
                                            SleepDetailsModel sleepDetailsModel1 = new SleepDetailsModel();
                                            // Status 1 maps to level "2", status 2 maps to level
                                            // "0" and any other status maps to "1".
                                            if (sleepDatas.getStatus() == 1) {
                                                sleepDetailsModel1.setLevel("2");
                                            } else if (sleepDatas.getStatus() == 2) {
                                                sleepDetailsModel1.setLevel("0");
                                            } else {
                                                sleepDetailsModel1.setLevel("1");
                                            }
                                            sleepDetailsModel1.setStartSleepTime(simpleDateFormat.format(mCalendar.getTime()));
                                            // Calendar is lenient by default, so minutes past 59
                                            // roll over into the hour and the date. For example,
                                            // 23:50 plus 30 gives 00:20 on the next day. Each
                                            // piece's end becomes the start of the next.
                                            mCalendar.set(Calendar.MINUTE, mCalendar.get(Calendar.MINUTE) + sleepDatas.getMinutes());
                                            sleepDetailsModel1.setEndSleepTime(simpleDateFormat.format(mCalendar.getTime()));
                                            sleepDetailsModel1.setSleepTime(sleepDatas.getMinutes());
                                            // belongDay takes the summary's current end time,
                                            // which is the last segment's reported end unless an
                                            // earlier correction changed it.
                                            sleepDetailsModel1.setBelongDay(sleepModel.getEndSleepTime());
                                            sleepDetailsModel.add(sleepDetailsModel1);
                                        }

                                    }
                                    // Compares the computed end of the last piece with the
                                    // segment's reported end. For example, a start of 23:00 with
                                    // pieces of 60 and 45 minutes computes 00:45; if the device
                                    // reported 00:50, the summary end becomes 00:45 and every
                                    // collected piece's belongDay is set to it.
                                    if (!sleepDetailsModel.isEmpty() && !sleepDetailsModel.get(sleepDetailsModel.size() - 1).getEndSleepTime().equals(sleepDetailsBean.getEndDateTime())) {//时间对不上
                                        LogUtils.e(TAG, "时间对不上 手动处理：" + sleepDetailsModel.get(sleepDetailsModel.size() - 1).getEndSleepTime() + "---" + sleepDetailsBean.getEndDateTime());
                                        sleepModel.setEndSleepTime(sleepDetailsModel.get(sleepDetailsModel.size() - 1).getEndSleepTime());//睡眠结束时间 修改下
                                        for (int k = 0; k < sleepDetailsModel.size(); k++) {
                                            sleepDetailsModel.get(k).setBelongDay(sleepDetailsModel.get(sleepDetailsModel.size() - 1).getEndSleepTime());
                                        }
                                    }

                                }

                                // The list is attached only after all segments are processed, so
                                // it includes any belongDay changes made by the corrections.
                                sleepModel.setSleepDetailsModelList(sleepDetailsModel);
                                LogUtils.e(TAG, "sleepModel：" + sleepModel.toString());
                                allInfoModel.setSleepModel(sleepModel);
                                // As in the real-time sport branch, the message is sent only for
                                // recognition code "5", and sengMessageUtils is used without a
                                // null check.
                                if (MyApplication.getInstance().getDeviceModel().getRecognitionCode().equals("5")) {
                                    sengMessageUtils.Updata_UI_Message(allInfoModel);
                                }
                            }

                        }
                        // Logs the running total after all entries, including entries skipped for
                        // having no detail segments.
                        LogUtils.e(TAG, "历史睡眠数据：" + "今天睡眠时长:" + sleepTotal + "分钟");


                        break;
                    default:

                }

            }
        });
    }

    private void closeTask() {
        // Pauses the application's device presenter's task for the current device model. The
        // obtain methods call this before a measurement starts.
        MyApplication.getInstance().getDevicePresenter().closeTask(MyApplication.getInstance().getDeviceModel(), 1);
    }

    private void startTask() {
        // Resumes that task. The stop methods call this, including the stops triggered by
        // readings.
        MyApplication.getInstance().getDevicePresenter().startTask(MyApplication.getInstance().getDeviceModel());
    }

    /**
     * Turns the battery status code into a label for the device-info log. Any code outside 0 to 3
     * gives an empty string.
     */
    private String getStatus(int status) {
        switch (status) {
            case 0:
                return "正常";
            case 1:
                return "充电中...";
            case 2:
                return "充满";
            case 3:
                return "低电量";
        }
        return "";
    }

    /**
     * 连接监听
     */
    private final OnDeviceConnectListener connectListener = new OnDeviceConnectListener() {
        // Connection is not reported here. Success is reported from onNotifyEnable, once commands
        // can be exchanged.
        @Override
        public void onConnected() {
            LogUtils.e(TAG, "onConnected:连接成功");


        }

        @Override
        public void onNotifyEnable() {
            // The commands are sent in order: set the clock, set the user profile, request device
            // info (whose reply goes to the listener's device-info branch), then set the device
            // configuration. Only after these are sent is the connection reported.
            LogUtils.e(TAG, "蓝牙状态:通知已开启,现在可以开始进行数据通讯了");

            SNBLEManager.getInstance().sendCMD(SNCMD.getInstance().setDeviceTime(System.currentTimeMillis()), new OnDeviceCommStatusListener() {
                @Override
                public void onResponse(boolean b) {
                    LogUtils.e(TAG, "时间设置成功");
                }
            });
            SNBLEManager.getInstance().sendCMD(SNCMD.getInstance().setDeviceUserInfo(
                    1,
                    25,
                    170,
                    50,
                    0,
                    0,
                    0,
                    0,
                    0,
                    5000), new OnDeviceCommStatusListener() {

                @Override
                public void onResponse(boolean b) {

                    LogUtils.e(TAG, "基本信息设置成功");
                }
            });
            SNBLEManager.getInstance().sendCMD(SNCMD.getInstance().getDeviceInfo(), new OnDeviceCommStatusListener() {

                @Override
                public void onResponse(boolean b) {

                    LogUtils.e(TAG, "设备信息获取成功");
                }
            });
            // This command is sent without a status listener, so its outcome is not observed.
            SNBLEManager.getInstance().sendCMD(SNCMD.getInstance().setDeviceConfigInfo(
                    true,
                    true,
                    true,
                    false,
                    true,
                    1));
            ConnModel connModel = new ConnModel();

            LogUtils.e(TAG, "连接成功--");
            connModel.setConnection(true);
            if (objectCallBack != null) {
                objectCallBack.callBack(connModel);
            }
            // The connect message uses DeviceConstant.DEVICE_ADDRESS, not the inherited address
            // field used for connecting.
            sengMessageUtils.CconnectMessage(DeviceConstant.DEVICE_ADDRESS);
            isTimeOut = false;
            // Cancelling the timeout here keeps a successful connect from also being reported as
            // null after 90 seconds.
            handler.removeMessages(1);
            // Raising the counter to 3 means a later drop is reported by onDisconnected instead of
            // being ignored, and a later onFailed is not retried.
            repeatNum = 3;

        }

        @Override
        public void onDisconnected() {

            // Disconnects are only reported once repeatNum has reached 3. That happens after
            // disconnect(), which sets it to 5, after a successful connect, or after the retry
            // budget in onFailed is used up.
            // Any disconnect event while repeatNum is below 3 is logged and swallowed.
            if (repeatNum < 3) {
                LogUtils.e(TAG, "onDisconnected:连接已断开--自动重连中--不返回");
                return;
            }

            LogUtils.e(TAG, "onDisconnected:连接已断开");

            // The callback gets connection=false once and is then cleared, so later connection
            // events no longer reach that caller. The event bus receives type 302, and the pending
            // timeout is cancelled.
            ConnModel connModel = new ConnModel();
            connModel.setConnection(false);
            if (objectCallBack != null) {
                objectCallBack.callBack(connModel);
                objectCallBack = null;
            }
            EventMsgModel eventMsgModel = new EventMsgModel();
            eventMsgModel.setMsg("连接已断开");
            eventMsgModel.setMsgType(302);
            EventBus.getDefault().post(eventMsgModel);
            isTimeOut = false;
            handler.removeMessages(1);
        }

        @Override
        public void onFailed(int errorCode) {
            // Codes -1, -2, -3, -100 and -101 get fixed log texts. Any other code is described
            // through GattError.parse.
            switch (errorCode) {
                case -1:
                    LogUtils.e(TAG, "onFailed:连接错误: 连接超时");
                    break;
                case -100:
                    LogUtils.e(TAG, "onFailed:连接错误: 发现服务错误");
                    break;
                case -2:
                    LogUtils.e(TAG, "onFailed:连接错误: 发现服务超时");
                    break;
                case -101:
                    LogUtils.e(TAG, "onFailed:连接错误: 通知服务错误");
                    break;
                case -3:
                    LogUtils.e(TAG, "onFailed:连接错误: 开启通知超时");
                    break;
                default:
                    LogUtils.e(TAG, "onFailed:未知错误: "
                            + GattError.parse(errorCode));
                    break;
            }
            // Starting from 0 after connect(), failures raise the counter to 1, 2 and 3 with a
            // reconnect each time. The fourth failure reaches the else branch, so there are four
            // attempts in all.
            if (repeatNum < 3) {
                repeatNum++;
                LogUtils.e(TAG, "自动重连--" + repeatNum);
                SNBLEManager.getInstance().connect(address, connectListener);
            } else {
                //--------------重连/连接失败-------
                isTimeOut = false;
                // Cancelling the timeout ensures the caller gets a single failure report, with the
                // message text attached, instead of a later null as well.
                handler.removeMessages(1);
                ConnModel connModel = new ConnModel();
                connModel.setConnection(false);
                connModel.setMsg("连接失败");
                if (objectCallBack != null) {
                    objectCallBack.callBack(connModel);
                }
            }
        }

    };


}

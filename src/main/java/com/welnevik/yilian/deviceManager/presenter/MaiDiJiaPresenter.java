/*
 * Drives a SleepDotHelper sleep-monitoring device through the BasePresenter operations: connecting
 * by login, disconnecting, reporting link state and downloading last night's history. Connecting
 * logs in with a 20000 ms timeout and, on success, fires battery, version and collection-status
 * queries plus an evening auto-collection schedule, then reports a ConnModel through the inherited
 * objectCallBack. Both data requests download the 20:00 to 08:00 window into the shared
 * resultCallback, which sorts the records and hands the first one to initReportView.
 * initReportView turns that record's analysis into a SleepModel holding constant-level segments
 * cut from the sleep curve, then sends it to objectCallBack and, wrapped in allInfoModel, to
 * sengMessageUtils. Failures and empty data reach objectCallBack as null.
 */
package com.welnevik.yilian.deviceManager.presenter;

import android.app.Activity;

import com.welnevik.yilian.deviceManager.DeviceConstant;
import com.welnevik.yilian.deviceManager.PublicCallBack;
import com.welnevik.yilian.deviceManager.model.AllInfoModel;
import com.welnevik.yilian.deviceManager.model.ConnModel;
import com.welnevik.yilian.deviceManager.model.EventMsgModel;
import com.welnevik.yilian.deviceManager.model.SleepDetailsModel;
import com.welnevik.yilian.deviceManager.model.SleepModel;
import com.welnevik.yilian.eventbus.EventBus;
import com.welnevik.yilian.mvp.entity.MyApplication;
import com.welnevik.yilian.tools.Utility;
import com.welnevik.yilian.utils.HistoryDataComparator;
import com.welnevik.yilian.utils.LogUtils;
import com.sleepace.sdk.core.sleepdot.domain.Analysis;
import com.sleepace.sdk.core.sleepdot.domain.HistoryData;
import com.sleepace.sdk.core.sleepdot.domain.LoginBean;
import com.sleepace.sdk.core.sleepdot.domain.SleepStatus;
import com.sleepace.sdk.interfs.IConnectionStateCallback;
import com.sleepace.sdk.interfs.IResultCallback;
import com.sleepace.sdk.manager.CallbackData;
import com.sleepace.sdk.sleepdot.SleepDotHelper;
import com.sleepace.sdk.util.SdkLog;

import java.io.File;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class MaiDiJiaPresenter extends BasePresenter {
    private static final String TAG = "MaiDiJiaPresenter";

    /**
     * Formats timestamps for the logs and for the SleepModel start and end strings; initReportView
     * parses those strings back with the same pattern, so the two patterns must stay in step.
     */
    private DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    private DateFormat timeFormat = new SimpleDateFormat("HH:mm");
    private SleepDotHelper sleepDotHelper;
    /**
     * Counts login attempts; connect resets it to 0 and login increments it before each try, so
     * the first attempt sees 1, the only value for which a failed login carries the device-wake
     * hint.
     */
    private int repeatNum = 3;


    public MaiDiJiaPresenter(Activity activity) {
        sleepDotHelper = SleepDotHelper.getInstance(activity.getApplication());
        sleepDotHelper.addConnectionStateCallback(stateCallback);
        init();
    }

    private final IConnectionStateCallback stateCallback = (deviceManager, state) -> {
    };
    /**
     * Shared by obtainAll and obtainSleep through getHistoryData. A null or empty list and a
     * failed status both end with objectCallBack receiving null, so a caller can only tell missing
     * data from an error through the log.
     */
    private final IResultCallback<List<HistoryData>> resultCallback = new IResultCallback<List<HistoryData>>() {
        @Override
        public void onResultCallback(final CallbackData callbackData) {
            if (checkStatus(callbackData)) {
                List<HistoryData> historyDataList = (List<HistoryData>) callbackData.getResult();
                LogUtils.e(TAG, String.valueOf(historyDataList));
                if (historyDataList != null && historyDataList.size() > 0) {
                    // The sort decides which record sits at index 0, so the record reported is
                    // whichever one HistoryDataComparator orders first; changing the comparator
                    // changes which night is shown.
                    Collections.sort(historyDataList, new HistoryDataComparator());

                    for (HistoryData HistoryData : historyDataList) {
                        SdkLog.log(TAG + " download summary:" + HistoryData.getSummary());
                        SdkLog.log(TAG + " download detail:" + HistoryData.getDetail());
                        SdkLog.log(TAG + " download analysis:" + HistoryData.getAnaly());
                    }
                    HistoryData historyData = historyDataList.get(0);
                    initReportView(historyData);
                } else {
                    LogUtils.e(TAG, "没有睡眠数据");
                    //没有睡眠数据
                    if (objectCallBack != null) {
                        objectCallBack.callBack(null);
                    }
                }
            } else {
                LogUtils.e(TAG, "睡眠数据获取失败");
                if (objectCallBack != null) {
                    objectCallBack.callBack(null);
                }

            }

        }
    };


    /**
     * 连接方法
     *
     * @param modelCallBack
     */
    @Override
    protected void connect(PublicCallBack.ModelCallBack modelCallBack) {
        // Resets the attempt count so login treats this call as a first try; the outcome is
        // delivered through objectCallBack.
        repeatNum = 0;
        login();
    }

    /**
     * 登录连接
     */
    private void login() {
        repeatNum++;
        LogUtils.e(TAG, "连接次数--" + repeatNum);
        // Fallback name, used when MyApplication holds no device model or that model's name is
        // empty.
        String deviceName = "享睡纽扣";
        if (MyApplication.getInstance().getDeviceModel() != null && !Utility.isEmpty(MyApplication.getInstance().getDeviceModel().getDeviceName())) {
            deviceName = MyApplication.getInstance().getDeviceModel().getDeviceName();
        }
        LogUtils.e(TAG, " login " + " deviceName==" + deviceName + "-----address ==" + address + "----deviceCode==" + "10-0" + "----userId==666");
        // Passes the device name, the inherited address, two fixed arguments and a 20000 ms
        // timeout; the callback receives either a LoginBean or a failure status.
        sleepDotHelper.login(deviceName, address, "10-0", 666, 20000, new IResultCallback<LoginBean>() {
            @Override
            public void onResultCallback(CallbackData<LoginBean> result) {
                ConnModel model = new ConnModel();
                if (result.isSuccess()) {
                    LoginBean loginBean = result.getResult();
                    String deviceId = loginBean.getDeviceId();
                    String hardVerion = loginBean.getHardwareVersion();
                    LogUtils.e(TAG, "设备id：" + deviceId);
                    LogUtils.e(TAG, "硬件版本：" + hardVerion);
                    model.setConnection(true);

                    // These four requests go out back to back without waiting for each other, and
                    // each one only logs its outcome, so the connection result below is reported
                    // before any of them answers.
                    getBattery();//查询电量
                    getDeviceVersion();//获取设备版本信息
                    getCollectionStatus();
                    // Schedules automatic collection from 21:00 for 11 * 60 = 660 minutes, which
                    // ends at 08:00 the next morning and matches the default window of
                    // getHistoryData; 15000 is the timeout.
                    setAutoCollection(21, 0, 11 * 60, 15000);//重新设置监测时间

                    if (objectCallBack != null) {
                        objectCallBack.callBack(model);
                    }
                    sengMessageUtils.CconnectMessage(DeviceConstant.DEVICE_ADDRESS);

                } else {
                    // On failure the same kind of ConnModel is reported with connection false, and
                    // the hint message is set only when repeatNum is 1.
                    model.setConnection(false);

                    if (objectCallBack != null) {
                        if (repeatNum == 1) {
                            model.setMsg("请检测设备是否开启。\n敲击或摇晃设备两下直至绿灯闪烁");
                        }
                        objectCallBack.callBack(model);
                    }
                }
            }
        });
    }

    /**
     * 取消连接
     *
     * @param modelCallBack
     */
    @Override
    protected void disconnect(PublicCallBack.ModelCallBack modelCallBack) {
        // Both branches call disconnect, so the helper is told to disconnect whenever it exists,
        // whether or not it is connected.
        if (sleepDotHelper != null && sleepDotHelper.isConnected()) {
            sleepDotHelper.disconnect();
        } else if (sleepDotHelper != null) {
            sleepDotHelper.disconnect();
        }
        // The not-connected event (type 304) is posted and a false ConnModel is delivered whether
        // or not disconnect succeeded.
        EventMsgModel eventMsgModel = new EventMsgModel();
        eventMsgModel.setMsg("设备未连接");
        eventMsgModel.setMsgType(304);
        EventBus.getDefault().post(eventMsgModel);
        ConnModel connModel = new ConnModel();
        connModel.setConnection(false);
        if (modelCallBack != null) {
            modelCallBack.callBack(connModel);
        }

    }

    /**
     * 连接状态
     *
     * @param modelCallBack
     */
    @Override
    protected void isConnect(PublicCallBack.ModelCallBack modelCallBack) {

        // Reads isConnected synchronously; modelCallBack is invoked without a null check, so
        // callers must pass one.
        ConnModel connModel = new ConnModel();
        if (sleepDotHelper != null && sleepDotHelper.isConnected()) {
            connModel.setConnection(true);
        } else {
            connModel.setConnection(false);
        }
        modelCallBack.callBack(connModel);
    }

    /**
     * 获取设备全部数据
     *
     * @param modelCallBack
     */
    @Override
    protected void obtainAll(PublicCallBack.AllInfoCallBack modelCallBack) {
        // Zero for both bounds makes getHistoryData use its default window; the result arrives
        // later through resultCallback and objectCallBack.
        getHistoryData(0, 0);

    }

    /**
     * 获取睡眠数据
     *
     * @param sleepCallBack
     */
    @Override
    protected void obtainSleep(PublicCallBack.SleepCallBack sleepCallBack) {
        // Runs the same download as obtainAll; the SleepModel reaches objectCallBack from
        // initReportView.
        getHistoryData(0, 0);
    }

    @Override
    protected void stopSleep() {
        super.stopSleep();

    }

    /**
     * 获取一定时间内的睡眠数据，包括开始、结束时间
     */
    private void getHistoryData(int starTime, int endTime) {

        // A zero bound means the default: the end becomes today at 08:00:00 and the start becomes
        // yesterday at 20:00:00, both as epoch seconds in an int. Example: called at 10:30 on the
        // 5th, the window runs from 20:00 on the 4th to 08:00 on the 5th; called at 06:00, the end
        // is still today at 08:00, two hours ahead.
        Calendar calendar = Calendar.getInstance();
        if (endTime == 0) {
            calendar.set(Calendar.HOUR_OF_DAY, 8);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            // Milliseconds keep their current value, but the integer division by 1000 drops them,
            // so the result lands exactly on the whole second.
            endTime = (int) (calendar.getTimeInMillis() / 1000);
        }
        // The day is moved back only after endTime is taken, so the end stays on today; this shift
        // happens even when endTime was passed in, and the start is replaced only when it is zero.
        calendar.add(Calendar.DATE, -1);
        calendar.set(Calendar.HOUR_OF_DAY, 20);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        if (starTime == 0) {
            starTime = (int) (calendar.getTimeInMillis() / 1000);
        }
        LogUtils.e(TAG, "睡眠数据获取---开始时间：" + dateFormat.format(new Date(Long.parseLong(starTime + "") * 1000)) + "------结束时间：" + dateFormat.format(new Date(Long.parseLong(endTime + "") * 1000)));
        sleepDotHelper.historyDownload(starTime, endTime, resultCallback);
    }


    /**
     * @param hour
     * @param min
     * @param totalMinutes 持续时间
     * @param timeoutMills
     */
    private void setAutoCollection(int hour, int min, int totalMinutes, int timeoutMills) {
        // Only logs the outcome; a failure is logged with getErrMsg text and is never reported to
        // callers.
        sleepDotHelper.setAutoCollection(hour, min, totalMinutes, timeoutMills, new IResultCallback() {
            @Override
            public void onResultCallback(CallbackData callbackData) {
                if (callbackData.isSuccess()) {
                    LogUtils.e(TAG, "设置自动监测时间--成功");
                } else {
                    LogUtils.e(TAG, "设置自动监测时间--" + getErrMsg(callbackData.getStatus()));
                }
            }
        });
    }

    /**
     * 睡眠状态
     *
     * @param timeout
     */
    private void getSleepStatus(int timeout) {
        sleepDotHelper.getSleepStatus(timeout, new IResultCallback<SleepStatus>() {
            @Override
            public void onResultCallback(CallbackData<SleepStatus> callbackData) {
            }
        });
    }

    /*
     * 睡眠检测状态
     */
    private void getCollectionStatus() {
        // Waits up to 1000 ms. A result of 1 is logged as collecting and any other value as not
        // collecting; nothing is stored.
        sleepDotHelper.getCollectionStatus(1000, new IResultCallback<Byte>() {
            @Override
            public void onResultCallback(CallbackData<Byte> callbackData) {
                if (checkStatus(callbackData)) {
                    byte collectionStatus = callbackData.getResult();
                    SdkLog.log(TAG + " getCollectionStatus collS:" + collectionStatus);
                    LogUtils.e("设备状态：" + ((collectionStatus == 1) ? "采集中" : "未采集"));
                }
            }
        });
    }

    private void getBattery() {
        // The battery value is only logged as a percentage; nothing is kept or returned.
        sleepDotHelper.getBattery(1000, new IResultCallback<Byte>() {
            @Override
            public void onResultCallback(CallbackData<Byte> callbackData) {
                if (checkStatus(callbackData)) {
                    Byte battery = callbackData.getResult();
                    LogUtils.e("当前电量:" + battery + "%");
                }
            }
        });
    }

    private void getDeviceVersion() {
        // The version string is only logged; nothing is kept or returned.
        sleepDotHelper.getDeviceVersion(1000, new IResultCallback<String>() {
            @Override
            public void onResultCallback(CallbackData<String> callbackData) {
                if (checkStatus(callbackData)) {
                    String version = callbackData.getResult();
                    LogUtils.e("当前版本:" + version);
                }
            }
        });
    }


    private void stopCollection() {
        // Logs success or failure; on failure checkStatus has already logged the mapped error
        // text.
        sleepDotHelper.stopCollection(1000, new IResultCallback() {
            @Override
            public void onResultCallback(CallbackData callbackData) {
                if (checkStatus(callbackData)) {
                    LogUtils.e(TAG, "停止采集成功");
                } else {
                    LogUtils.e(TAG, "停止采集失败");
                }
            }
        });
    }

    private void upgradeDevice(long fileId, long fileSize, File file) {
        sleepDotHelper.upgradeDevice(fileId, fileSize, file, new IResultCallback<Integer>() {
            @Override
            public void onResultCallback(CallbackData<Integer> callbackData) {
            }
        });
    }

    /**
     * 解析睡眠数据并展示
     */
    private void initReportView(HistoryData historyData) {
        // A dataStatus of -1 and a missing analysis both end with null sent to objectCallBack, the
        // same as having no data.
        if (historyData.getDataStatus() == -1) {
            LogUtils.e(TAG, "无效数据");
            if (objectCallBack != null) {
                objectCallBack.callBack(null);
            }
        } else {
            Analysis analysis = historyData.getAnaly();
            if (analysis == null) {
                LogUtils.e(TAG, "无效空数据");
                if (objectCallBack != null) {
                    objectCallBack.callBack(null);
                }
            } else {
                int algorVer = analysis.getAlgorithmVer();
                // The analysis timestamps are seconds; they are widened to long before multiplying
                // by 1000, so the millisecond value cannot overflow an int.
                long fallSleepTime = (long) analysis.getFallsleepTimeStamp() * 1000;
                long wakeUpTime = (long) analysis.getWakeupTimeStamp() * 1000;
                LogUtils.e(TAG, "睡着时间" + dateFormat.format(new Date(fallSleepTime)));
                LogUtils.e(TAG, "清醒时间" + dateFormat.format(new Date(wakeUpTime)));

                int totalSleep = analysis.getDuration();
                // Duration is treated as minutes: 437 logs as 7 hours 17 minutes.
                LogUtils.e(TAG, "睡眠总时间：" + totalSleep / 60 + "小时" + totalSleep % 60 + "分钟");
                int hour = 0;
                int min = 0;
                if (analysis.getFallAlseepAllTime() != 0) {
                    hour = analysis.getFallAlseepAllTime() / 60;
                    min = analysis.getFallAlseepAllTime() % 60;
                }
                LogUtils.e(TAG, "入睡时长：" + hour + "小时" + min + "分钟");


                LogUtils.e(TAG, "深睡比例：" + analysis.getDeepSleepPerc() + "%");
                LogUtils.e(TAG, "中睡比例：" + analysis.getInSleepPerc() + "%");
                LogUtils.e(TAG, "浅睡比例：" + analysis.getLightSleepPerc() + "%");
                LogUtils.e(TAG, "清醒比例：" + analysis.getWakeSleepPerc() + "%");
                int soberNum = analysis.getWakeTimes();
                LogUtils.e(TAG, "清醒次数：" + soberNum + "%");

                // Replaces the inherited allInfoModel on every report, so it holds only the latest
                // SleepModel.
                allInfoModel = new AllInfoModel();
                SleepModel sleepModel = new SleepModel();
                sleepModel.setSleepTotal(analysis.getDuration() + "");
                sleepModel.setStartSleepTime(dateFormat.format(new Date(fallSleepTime)));
                sleepModel.setEndSleepTime(dateFormat.format(new Date(wakeUpTime)));
                sleepModel.setDeepTotal(analysis.getDeepSleepAllTime() + "");
                // Middle-sleep and light-sleep minutes are summed into one light total, so
                // SleepModel carries three stage totals: deep, light and awake.
                sleepModel.setLightTotal((analysis.getInSleepAllTime() + analysis.getLightSleepAllTime()) + "");
                sleepModel.setSoberTotal(analysis.getWakeAllTime() + "");
                sleepModel.setWakeup_times(analysis.getWakeTimes());
                float[] se = analysis.getSleepCurveArray();

                List<SleepDetailsModel> modelList = new ArrayList<>();
                Calendar calendar = Calendar.getInstance();
                Date date_start = null;
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                try {
                    // Parses the formatted fall-asleep string back into a Date; calendar then
                    // starts at the fall-asleep second, and date_start anchors every later offset.
                    date_start = format.parse(sleepModel.getStartSleepTime());
                    calendar.setTime(date_start);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                int hour1 = 0;
                int min1 = 0;
                //由于睡眠曲线前 入睡时间是全0的，需要去掉,下面的算法是先取到真实的睡着时间，从睡着时间开始
                int Time_diff = 0;
                // Time_diff ends up equal to getFallAlseepAllTime, because hour1 and min1
                // recombine to the same number. Example: 75 splits into 1 and 15, and Time_diff
                // becomes 75.
                if (analysis.getFallAlseepAllTime() != 0) {
                    hour1 = analysis.getFallAlseepAllTime() / 60;
                    min1 = analysis.getFallAlseepAllTime() % 60;
                    Time_diff = hour1 * 60 + min1;
                }

                // Starts one entry before Time_diff, so with Time_diff 75 the loop begins at index
                // 74; if that index is at or beyond se.length the loop does not run and the detail
                // list stays empty.
                int firstIndex = Time_diff > 0 ? Time_diff - 1 : 0;
                for (int i = firstIndex; i < se.length; i++) {
                    SleepDetailsModel model = new SleepDetailsModel();

                    // Level 0 for zero, negative or NaN values, 1 for values above 0 and below 2,
                    // and 2 for values of 2 and up.
                    if (se[i] == 0) {
                        model.setLevel("0");
                    } else if (se[i] > 0 && se[i] < 2) {
                        model.setLevel("1");
                    } else if (se[i] >= 2) {
                        model.setLevel("2");
                    } else {
                        model.setLevel("0");
                    }


                    // The first entry opens the first segment at the fall-asleep time with no end
                    // time; only a later level change or the last entry closes it.
                    if (i == firstIndex) {
                        String time = format.format(calendar.getTime());
                        model.setStartSleepTime(time);
                        model.setBelongDay(sleepModel.getEndSleepTime());
                        LogUtils.e(TAG, "设置第一个开始时间" + time);


                        modelList.add(model);
                    } else if (i == se.length - 1) {
                        SleepDetailsModel detailsModel = modelList.get(modelList.size() - 1);
                        //最后一个
                        calendar.setTime(date_start);
                        // The calendar is reset to date_start each time and the offset i -
                        // Time_diff is added to the minute field; the lenient calendar carries any
                        // overflow into hours and days. Example: with a start of 23:50, Time_diff
                        // 75 and i 90, the minute becomes 65, which gives 00:05 the next day.
                        calendar.set(Calendar.MINUTE, calendar.get(Calendar.MINUTE) + i - Time_diff);
                        Date date = calendar.getTime();
                        String time = format.format(date);
                        detailsModel.setEndSleepTime(time);
                        LogUtils.e(TAG, "设置最后一个结束时间" + time);
                        //计算时长
                        try {
                            // Whole minutes between this end and the segment's parsed start; both
                            // come from the same format and anchor, so the seconds cancel.
                            // Example: a start of 23:50:12 and an end of 00:05:12 give 15.
                            int sleepTime = (int) ((date.getTime() - format.parse(detailsModel.getStartSleepTime()).getTime()) / 1000 / 60);
                            detailsModel.setSleepTime(sleepTime);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        modelList.set(modelList.size() - 1, detailsModel);


                    } else if (levelOf(se[i]) != levelOf(se[i - 1])) {
                        SleepDetailsModel detailsModel = modelList.get(modelList.size() - 1);
                        //为中间有变化的。
                        //获取结束时间，根据i的位置计算
                        calendar.setTime(date_start);
                        // The end of the previous segment and the start of the new one are the
                        // same instant, so the segments meet without gaps.
                        calendar.set(Calendar.MINUTE, calendar.get(Calendar.MINUTE) + i - Time_diff);
                        Date date = calendar.getTime();
                        String end_time = format.format(date);
                        detailsModel.setEndSleepTime(end_time);
                        try {
                            int sleepTime = (int) ((date.getTime() - format.parse(detailsModel.getStartSleepTime()).getTime()) / 1000 / 60);
                            detailsModel.setSleepTime(sleepTime);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        LogUtils.e(TAG, "设置最上一个结束时间" + end_time);
                        modelList.set(modelList.size() - 1, detailsModel);
                        LogUtils.e(TAG, "modelList.get" + (modelList.size() - 1) + "---" + modelList.get(modelList.size() - 1).toString());
                        String start_time = format.format(calendar.getTime());
                        model.setStartSleepTime(start_time);
                        // Each segment's belongDay is the wake-up time string, which ties every
                        // segment to the morning the sleep ended.
                        model.setBelongDay(sleepModel.getEndSleepTime());
                        LogUtils.e(TAG, "设置下一个开始时间" + start_time);

                        modelList.add(model);
                    }
                }
                sleepModel.setSleepDetailsModelList(modelList);
                LogUtils.e(TAG, "sleepModel：" + sleepModel.upDataJson());
                allInfoModel.setSleepModel(sleepModel);
                // The SleepModel itself goes to objectCallBack, while sengMessageUtils receives it
                // wrapped in allInfoModel.
                if (objectCallBack != null) {
                    objectCallBack.callBack(sleepModel);
                }

                if (sengMessageUtils != null) {
                    sengMessageUtils.Updata_UI_Message(allInfoModel);
                }
                if (analysis != null) {
                    float body_move_decrease_percent = analysis.getMd_body_move_decrease_scale();//体动减幅
                    float effective_sleep_decrease_percent = analysis.getMd_perc_effective_sleep_decrease_scale();//有效睡眠时间下降幅度
                    float earlier_time_increase_percent = analysis.getMd_sleep_time_increase_scale();//睡觉时间提前幅度
                    float Later_time_decrease_percent = analysis.getMd_sleep_time_decrease_scale();//睡觉时间越晚幅度
                    float sleep_efficiency_decrease_percent = analysis.getMd_sleep_efficiency_decrease_scale();//睡眠效率下降
                    float sleep_prepare_time = analysis.getMd_fall_asleep_time_decrease_scale();//入睡准备时间变长
                    float sleep_stop_reset_time = analysis.getMd_start_time_decrease_scale();//停止体动越晚
                    float night_wake_up_decrease_percent = analysis.getMd_wake_cnt_decrease_scale();//夜醒次数下降 总
                }


            }

        }
    }


    /**
     * Maps a sleep curve value to the same level used for SleepDetailsModel.
     */
    private static int levelOf(float v) {
        // NaN fails every comparison and, like zero and negative values, falls through to 0, the
        // same as the branches in initReportView.
        if (v > 0 && v < 2) {
            return 1;
        }
        if (v >= 2) {
            return 2;
        }
        return 0;
    }

    /**
     * Returns whether the callback succeeded, logging the mapped error text on failure; the
     * status-checked callbacks above all rely on it.
     */
    public boolean checkStatus(CallbackData callbackData) {
        if (!callbackData.isSuccess()) {
            LogUtils.e(TAG, "checkStatus---" + getErrMsg(callbackData.getStatus()));
            return false;
        }
        return true;
    }

    /**
     * Maps the status codes -1 to -4 to user messages; any other code gives an empty string, so
     * the log shows only its prefix.
     */
    public String getErrMsg(int errcode) {
        String msg = "";
        if (errcode == -4) {
            msg = "手机蓝牙未开启";
        } else if (errcode == -1) {
            msg = "设备未连接";
        } else if (errcode == -2) {
            msg = "设备连接超时";
        } else if (errcode == -3) {
            msg = "失败";
        }

        return msg;
    }

}

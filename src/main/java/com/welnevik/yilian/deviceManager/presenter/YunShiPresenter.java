/*
 * Drives one Bluetooth wristband through a BLEManager scan, a single BLEDevice connection and
 * short command writes, and turns the band's replies into model objects. A scan runs until the
 * device whose address equals the inherited address is seen, then connects to it. On connection,
 * the listeners installed by setAnalysisListener turn realtime, history and other replies into
 * AllInfoModel sections, which go to sengMessageUtils and objectCallBack. The obtain methods only
 * send requests; any result comes back later through those listeners, and obtainAll callers wait
 * in healthCallBacks and sleepCallBacks until the health and sleep replies arrive. Shared state is
 * the current bleDevice, the history pointer fields set on connect, the rescan counter and the
 * index step of the error-driven request chain.
 */
package com.welnevik.yilian.deviceManager.presenter;

import android.app.Activity;
import android.util.Log;

import com.welnevik.yilian.R;
import com.welnevik.yilian.deviceManager.DeviceConstant;
import com.welnevik.yilian.deviceManager.PublicCallBack;
import com.welnevik.yilian.deviceManager.model.AllInfoModel;
import com.welnevik.yilian.deviceManager.model.BloodPressureModel;
import com.welnevik.yilian.deviceManager.model.BloodoXygenModel;
import com.welnevik.yilian.deviceManager.model.BreateFraquencyModel;
import com.welnevik.yilian.deviceManager.model.ConnModel;
import com.welnevik.yilian.deviceManager.model.EventMsgModel;
import com.welnevik.yilian.deviceManager.model.HeartModel;
import com.welnevik.yilian.deviceManager.model.SleepModel;
import com.welnevik.yilian.deviceManager.model.SportModel;
import com.welnevik.yilian.deviceManager.model.SurfacetEmperatureModel;
import com.welnevik.yilian.eventbus.EventBus;
import com.welnevik.yilian.utils.LogUtils;
import com.welnevik.yilian.utils.UtilsTools;
import com.us.Utils.Utils;
import com.us.ble.central.BLEDevice;
import com.us.ble.central.BLEManager;
import com.us.ble.listener.BLEDeviceListener;
import com.us.ble.listener.DeviceMessageListener;
import com.us.ble.listener.ErrorListener;
import com.us.ble.listener.HistoryDataListener;
import com.us.ble.listener.OtherDataListener;
import com.us.ble.listener.RealtimeDataListener;
import com.us.ble.listener.ScanListener;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The fields address, context, objectCallBack, allInfoModel and sengMessageUtils are inherited;
 * this class assigns context and allInfoModel and only reads the others.
 */
public class YunShiPresenter extends BasePresenter {
    private final static String TAG = "YunShiPresenter";
    /**
     * The one device that every write goes to and every listener is attached to; it is set either
     * by a scan match or by connect when it is still null.
     */
    private BLEDevice bleDevice;
    //指针年月日
    private int year = 0;
    private int mon = 0;
    private int day = 0;
    /**
     * Together with year, mon and day, this is the history record pointer, filled from the time 15
     * days ago in onConnected; hour is that time's hour plus one, and all four feed both
     * record_date packers.
     */
    private int hour = 0;

    BLEManager mBleManager;
    private boolean scaning = false;
    /**
     * Devices seen in the current scan, keyed by address; the first object seen for an address is
     * kept, and the map is emptied before each rescan.
     */
    Map<String, BLEDevice> mBLEList = new HashMap<>();
    /**
     * Counts rescans started after a scan ends without the target; it is compared with 5 before
     * each increment.
     */
    int NumberOfRescans = 0;
    /** The callBacks of obtainAll calls that wait for the band's health answer and its sleep answer. */
    private final List<PublicCallBack.AllInfoCallBack> healthCallBacks = new ArrayList<>(), sleepCallBacks = new ArrayList<>();
    /**
     * Step of the request chain run from onError; it starts at 0, and in step 0 onError does
     * nothing.
     */
    int index = 0;

    public YunShiPresenter(Activity context) {
        this.context = context;
        // init runs after context is assigned because the BLEManager is built from context.
        init();

    }


    @Override
    protected void init() {
        super.init();
        mBleManager = new BLEManager(context);
        mBleManager.setScanListener(new ScanListener() { //蓝牙扫描的结果监听
            @Override
            public void onScanResult(int event, BLEDevice bleDevice, int rssi, byte[] scanRecord, String deviceName) {
                // Event 0 is a device found while the scan is still running; any other event value
                // is handled as the scan having ended.
                if (event == 0) { //正在扫描
                    LogUtils.e(TAG, "正在扫描" + bleDevice.getName() + "----" + bleDevice.getAddress());
                    scaning = true;
                    if (!mBLEList.containsKey(bleDevice.getAddress()))
                        mBLEList.put(bleDevice.getAddress(), bleDevice);
                    // On a match, the scan is stopped and the listeners are attached before
                    // connect(), so the onConnected callback for this connection is not missed.
                    if (address.equals(bleDevice.getAddress())) {
                        YunShiPresenter.this.bleDevice = bleDevice;
                        //连接设备
                        searchStop();
                        setBLEDeviceListener();
                        YunShiPresenter.this.bleDevice.connect();
                        LogUtils.e(TAG, "开始连接connect");
                    }
                } else {//扫描完毕失败
                    // A match leaves the target in mBLEList, so a scan that found the device ends
                    // here without a rescan and without a failure report.
                    scaning = false;

                    if (!mBLEList.containsKey(address)) {
                        // Trace: the counter goes 0→1, …, 5→6 over six rescans; at the seventh
                        // scan end it is 6, which is above 5, so failure is reported instead.
                        if (NumberOfRescans <= 5) {
                            LogUtils.e(TAG, "重新扫描");
                            NumberOfRescans++;
                            mBLEList.clear();
                            mBleManager.startScan(10);
                        } else {
                            LogUtils.e(TAG, "重新扫描5次结束 提示连接失败");
                            // The failure goes to objectCallBack as a ConnModel with connection
                            // false; no further scan is started.
                            ConnModel model = new ConnModel();
                            model.setConnection(false);
                            if (objectCallBack != null)
                                objectCallBack.callBack(model);
                        }
                    }
                }
            }
        });
    }


    @Override
    public void connect(PublicCallBack.ModelCallBack modelCallBack) {
        // A device already known from a scan or an earlier call is reused; a new one is built from
        // address only when none exists, and it needs listeners before connect().
        if (bleDevice == null) {
            bleDevice = new BLEDevice(address, context);
            setBLEDeviceListener();
        }
        // The outcome is reported later through objectCallBack from onConnected or onDisConnected;
        // modelCallBack is not called here.
        bleDevice.connect();
        LogUtils.e(TAG, "开始连接" + address);
    }

    /**
     * Stops the manager's scan and clears the scan flag, so a scan match does not keep reporting
     * results.
     */
    public void searchStop() {
        mBleManager.stopScan();
        scaning = false;
    }

    @Override
    public void disconnect(PublicCallBack.ModelCallBack modelCallBack) {
        if (bleDevice != null) {
            // When connected, the result is left to onDisConnected, which reports false to
            // objectCallBack and posts event type 302.
            if (bleDevice.isConnected()) {
                bleDevice.disconnect();//断开连接
            } else {
                // When not connected, disconnect is still called, and the caller hears at once:
                // event type 304 is posted and modelCallBack receives false; with no bleDevice at
                // all, nothing is reported.
                bleDevice.disconnect();
                EventMsgModel eventMsg = new EventMsgModel();
                eventMsg.setMsg("设备未连接");
                eventMsg.setMsgType(304);
                EventBus.getDefault().post(eventMsg);
                ConnModel model = new ConnModel();
                model.setConnection(false);
                if (modelCallBack != null)
                    modelCallBack.callBack(model);
            }
        }
    }

    @Override
    public void isConnect(PublicCallBack.ModelCallBack modelCallBack) {
        //判断连接状态
        ConnModel model = new ConnModel();
        // A null device counts as not connected, so the callback gets false before any connection
        // has been made.
        if (bleDevice != null && bleDevice.isConnected()) {
            model.setConnection(true);
        } else {
            model.setConnection(false);
        }
        if (modelCallBack != null)
            modelCallBack.callBack(model);
    }

    @Override
    public void obtainAll(PublicCallBack.AllInfoCallBack callBack) {
        // The same callback joins both queues, so it is called once with the health reply and once
        // more with the sleep reply; a null callback is queued but skipped by answer.
        healthCallBacks.add(callBack);
        sleepCallBacks.add(callBack);
        //全部健康数据
        Log.e(TAG, "请求全部健康数据");
        byte[] data_ = new byte[1];
        data_[0] = (byte) 0;
        write(address, data_.length, 0x4B, data_);
        // Each request is followed by a 200 ms pause on the calling thread, so the whole call
        // blocks for about 800 ms; the last (sleep) request needs no pause.
        waitTime();
        //请求实时运动数据
        Log.e(TAG, "请求实时运动数据");
        byte[] data = new byte[1];
        data[0] = (byte) 0x01;
        write(address, data.length, 0x31, data);
        waitTime();
        //请求实时心率数据
        Log.e(TAG, "请求实时心率数据");
        byte[] data2 = new byte[1];
        data2[0] = (byte) 0x01;
        write(address, data2.length, 0x41, data2);
        waitTime();
        //请求实时体温
        Log.e(TAG, "请求实时体温数据");
        byte[] data_tem = new byte[1];
        data_tem[0] = (byte) 0x01;
        write(address, data_tem.length, 0x44, data_tem);
        waitTime();
        //请求最近一天睡眠数据
        Log.e(TAG, "请求最近一天睡眠数据");
        byte[] data4 = new byte[1];
        data4[0] = (byte) 0x01;
        write(address, data4.length, 0x33, data4);

    }

    /** Hands an answer to each obtainAll call that waits for it. */
    private static void answer(List<PublicCallBack.AllInfoCallBack> waiting, AllInfoModel model) {
        // The queue is copied and cleared before any callback runs, so a callback that calls
        // obtainAll again lands in the emptied queue and waits for the next reply instead of being
        // answered in this pass.
        List<PublicCallBack.AllInfoCallBack> callBacks = new ArrayList<>(waiting);
        waiting.clear();
        for (PublicCallBack.AllInfoCallBack callBack : callBacks) {
            if (callBack != null)
                callBack.callBack(0, model, "");
        }
    }

    /**
     * Blocks the calling thread for 200 ms to space consecutive writes; an interruption is caught
     * and printed, so the pause may end early.
     */
    public void waitTime() {
        try {
            Thread.sleep(200);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void obtainSport(PublicCallBack.SportCallBack callBack) {
        //请求实时运动数据
        Log.e(TAG, "请求实时运动数据");
        // callBack is not used; the reply arrives through onRealtimeSports, which reports to
        // objectCallBack.
        byte[] data = new byte[1];
        data[0] = (byte) 0x01;
        write(address, data.length, 0x31, data);
    }

    @Override
    public void obtainHeartRate(PublicCallBack.HeartCallBack callBack) {
        //请求实时心率数据
        Log.e(TAG, "请求实时心率数据");
        byte[] data = new byte[1];
        data[0] = (byte) 0x01;
        write(address, data.length, 0x41, data);
    }

    @Override
    public void obtainBloodPressure(PublicCallBack.BloodPressureCallBack callBack) {
        //全部健康数据  - 血压
        Log.e(TAG, "请求全部健康数据-血压-血氧-呼吸------血压");
        // Blood pressure, oxygen and breath rate all send this same request, because one
        // onRealAllHealthData reply carries all three.
        byte[] data_ = new byte[1];
        data_[0] = (byte) 0;
        write(address, data_.length, 0x4B, data_);
    }

    @Override
    public void obtainSleep(PublicCallBack.SleepCallBack callBack) {
        //请求最近一天睡眠数据
        Log.e(TAG, "请求最近一天睡眠数据");
        byte[] data4 = new byte[1];
        data4[0] = (byte) 0x01;
        write(address, data4.length, 0x33, data4);
    }

    @Override
    public void obtainBloodoXygen(PublicCallBack.BloodoXygenlCallBack callBack) {
        //全部健康数据  - 血氧
        Log.e(TAG, "请求全部健康数据-血压-血氧-呼吸--------血氧");
        byte[] data_ = new byte[1];
        data_[0] = (byte) 0;
        write(address, data_.length, 0x4B, data_);
    }

    @Override
    public void obtainBreateFraquency(PublicCallBack.BreateFraquencyCallBack callBack) {
        //全部健康数据  - 呼吸
        Log.e(TAG, "请求全部健康数据-血压-血氧-呼吸--------呼吸");
        byte[] data_ = new byte[1];
        data_[0] = (byte) 0;
        write(address, data_.length, 0x4B, data_);
    }

    @Override
    public void obtainSurfacetEmperature(PublicCallBack.SurfacetEmperatureModelCallBack callBack) {
        //请求实时体表温度
        Log.e(TAG, "请求实时体表温度: ");
        byte[] data_tem = new byte[1];
        data_tem[0] = (byte) 0x01;
        write(address, data_tem.length, 0x44, data_tem);
    }

    /**
     * Subtracting 15 from the day of the month relies on the lenient Calendar rolling back into
     * the previous month: on the 10th, day -5 is the 25th of a preceding 30-day month.
     */
    public static String getDateBefore() {
        Date d = new Date(System.currentTimeMillis());
        Calendar now = Calendar.getInstance();
        now.setTime(d);
        now.set(Calendar.DATE, now.get(Calendar.DATE) - 15);
        SimpleDateFormat dft = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return dft.format(now.getTime());
    }

    /**
     * Needs a non-null bleDevice and replaces any listeners set before on it, so calling it again
     * on the same device is harmless.
     */
    public void setBLEDeviceListener() {
        // 手环的连接结果监听(连接成功/失败)
        bleDevice.setBLEDeviceListener(new BLEDeviceListener() {
            @Override
            public void onConnected(final String address) {
                String dateBefore = getDateBefore();
                //15天前的日期时间, 作为历史记录指针
                year = Integer.parseInt(dateBefore.substring(0, 4).toString());
                mon = Integer.parseInt(dateBefore.substring(5, 7).toString());
                day = Integer.parseInt(dateBefore.substring(8, 10).toString());
                // The pointer hour is one past the hour of 15 days ago; for example, 14:05 gives
                // 15.
                hour = (Integer.parseInt(dateBefore.substring(11, 13).toString())) + 1;
                // The connected address is also stored in DeviceConstant.DEVICE_ADDRESS, where
                // code outside this class can read it.
                DeviceConstant.DEVICE_ADDRESS = bleDevice.getAddress();
                // The analysis listeners go in before the first write, so the replies to the
                // requests below are already handled.
                setAnalysisListener();
                LogUtils.e(TAG, "连接成功--开始超级登录");
                //超级登录 Key（16字节，占位值）
                int[] mix = {0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00};
                // The 16 key values are narrowed to bytes and sent with command 0x24, ahead of all
                // data requests on this connection.
                byte[] data_all = new byte[mix.length];
                for (int i = 0; i < data_all.length; i++) {
                    data_all[i] = (byte) mix[i];
                }
                write(DeviceConstant.DEVICE_ADDRESS, data_all.length, 0x24, data_all);
                // Connection success is reported as soon as the key write is issued, without
                // waiting for any reply from the band.
                ConnModel model = new ConnModel();
                model.setConnection(true);
                if (objectCallBack != null)
                    objectCallBack.callBack(model);

                Log.e(TAG, "请求全部健康数据");
                byte[] data_ = new byte[1];
                data_[0] = (byte) 0;
                write(address, data_.length, 0x4B, data_);
                // The 200 ms pause separates the health request from the sleep request that
                // follows.
                waitTime();
                //请求最近一天睡眠数据
                Log.e(TAG, "请求最近一天睡眠数据");
                byte[] data4 = new byte[1];
                data4[0] = (byte) 0x01;
                write(address, data4.length, 0x33, data4);
                // Called after both requests, with the stored connected address.
                sengMessageUtils.CconnectMessage(DeviceConstant.DEVICE_ADDRESS);
            }

            @Override
            public void onDisConnected(final String address) {
                // Reports false to objectCallBack and posts event type 302, whether the disconnect
                // was asked for or not.
                ConnModel model = new ConnModel();
                model.setConnection(false);
                if (objectCallBack != null)
                    objectCallBack.callBack(model);
                LogUtils.e(TAG, "断开连接");
                EventMsgModel eventMsg = new EventMsgModel();
                eventMsg.setMsg("连接已断开");
                eventMsg.setMsgType(302);
                EventBus.getDefault().post(eventMsg);
            }

            @Override
            public void updateRssi(final String address, int rssi) {
                //设备的信号变化
            }
        });
        // 手环的命令交互结果监听(发送成功/失败)
        bleDevice.setDeviceMessageListener(new DeviceMessageListener() {
            @Override
            public void onSendResult(String address, int cmd, byte[] result) {
                // Logs each command result under a fixed tag; it changes no state.
                Log.i("DYKDeviceFragment", address + Arrays.toString(result));
            }

            @Override
            public void onSendHistory(String address, int cmd, List<byte[]> history) {
                //命令的交互日志
            }
        });
    }

    public void setAnalysisListener() {
        // Each step sends one request and waits for onError; cmd 0 sends the next request and
        // advances index, any other cmd resends the same request and keeps index. The chain runs
        // heart rate (0x41), time sync (0x01), sport (0x31), temperature (0x44), health (0x4B),
        // heart interval (0x08), history pointer (0x49), then sleep (0x33) and index 8, for which
        // no case exists.
        bleDevice.setErrorListener(new ErrorListener() {
            @Override
            public void onError(String address, int errorType, int cmd) {
                switch (index) {
                    case 0:
                        break;
                    case 1://请求实时心率数据
                        // For example, from index 1 a cmd of 0 sends the current time as bytes and
                        // sets index 2; a cmd of 2 would resend the heart request and stay at 1.
                        if (cmd == 0) {
                            index = 2;
                            byte[] data = UtilsTools.nowTimeToBytes();
                            write(address, data.length, 0x01, data);//校准时间
                        } else {
                            index = 1;
                            byte[] data2 = new byte[1];
                            data2[0] = (byte) 0x01;
                            write(address, data2.length, 0x41, data2);//请求实时心率数据
                        }
                        break;
                    case 2://校准时间
                        if (cmd == 0) {
                            Log.e(TAG, "请求实时运动数据");
                            byte[] data = new byte[1];
                            data[0] = (byte) 0x01;
                            write(address, data.length, 0x31, data);//请求实时运动数据
                            index = 3;
                        } else {
                            index = 2;
                            byte[] data = UtilsTools.nowTimeToBytes();
                            write(address, data.length, 0x01, data);
                        }
                        break;
                    case 3:
                        if (cmd == 0) {//请求实时运动数据成功
                            Log.e(TAG, "请求实时运动数据成功");
                            Log.e(TAG, "请求实时体表温度: ");
                            byte[] data_tem = new byte[1];
                            data_tem[0] = (byte) 0x01;
                            write(address, data_tem.length, 0x44, data_tem);
                            index = 4;
                        } else {
                            Log.e(TAG, "请求实时运动数据失败......正在重新请求");
                            index = 3;
                            byte[] data = new byte[1];
                            data[0] = (byte) 0x01;
                            write(address, data.length, 0x31, data);
                        }

                        break;
                    case 4://请求实时体温
                        if (cmd == 0) {//请求实时体温成功
                            Log.e(TAG, "请求实时体表温度数据成功");
                            Log.e(TAG, "请求全部健康数据");
                            byte[] data_ = new byte[1];
                            data_[0] = (byte) 0;
                            write(address, data_.length, 0x4B, data_);
                            index = 5;
                        } else {
                            Log.e(TAG, "请求实时体表温度失败......正在重新请求");
                            index = 4;
                            byte[] data_tem = new byte[1];
                            data_tem[0] = (byte) 0x01;
                            write(address, data_tem.length, 0x44, data_tem);
                        }

                        break;
                    case 5:
                        if (cmd == 0) {//请求全部健康数据
                            Log.e(TAG, "请求全部健康数据成功");
                            index = 6;
                            Log.e(TAG, "设置定时监测心率:30分钟 ");
                            byte[] data12 = new byte[1];
                            data12[0] = (byte) 30;//每隔 30 分钟监测一次心率
                            write(address, data12.length, 0x08, data12);//设置定时监测心率
                        } else {
                            index = 5;
                            Log.e(TAG, "请求全部健康数据失败:......正在重新请求 ");
                            byte[] data_ = new byte[1];
                            data_[0] = (byte) 0;
                            write(address, data_.length, 0x4B, data_);
                        }

                        break;
                    case 6:
                        if (cmd == 0) {//设置定时监测心率成功
                            index = 7;
                            Log.e(TAG, "设置定时监测心率:30分钟成功: ");
                            // The pointer bytes come from UtilsTools.record_date with the fields
                            // set in onConnected, so a resend in step 7 sends the same pointer.
                            byte[] data = UtilsTools.record_date(year, mon, day, hour);
                            Log.e(TAG, "请求挪动历史心率指针......+" + year + " " + mon + " " + day + " " + hour);
                            write(address, data.length, 0x49, data);

                        } else {
                            index = 6;
                            Log.e(TAG, "设置定时监测心率失败......正在重新请求");
                            Log.e(TAG, "设置定时监测心率:30分钟 ");
                            byte[] data12 = new byte[1];
                            data12[0] = (byte) 30;
                            write(address, 1, 0x08, data12);
                        }


                        break;
                    case 7:
                        if (cmd == 0) {
                            index = 8;
                            Log.e(TAG, "请求挪动历史心率指针成功: ");
                            byte[] data_1 = new byte[1];//获取最近一天睡眠数据
                            data_1[0] = (byte) 0x01;
                            write(address, data_1.length, 0x33, data_1);
                            Log.e(TAG, "请求最近一天睡眠数据");

                        } else {
                            index = 7;
                            Log.e(TAG, "请求挪动历史心率指针失败......正在重新请求");
                            byte[] data = UtilsTools.record_date(year, mon, day, hour);
                            write(address, data.length, 0x49, data);
                        }


                        break;
                    // Step 100 only logs, whatever cmd is.
                    case 100:
                        Log.e(TAG, "请求最近一天睡眠数据成功");
                        break;
                }
            }
        });

        bleDevice.setRealtimeDataListener(new RealtimeDataListener() {//实时数据
            int temp = 0;

            @Override
            public void onRealtimeTemperature(String address, float temperature) {
                String f_value = "体温: " + temperature + "°";
                Log.e(TAG, "onRealtimeHearts: 体温" + temperature);
                // allInfoModel is replaced, not updated, so after each realtime reply it holds
                // only that reply's section.
                allInfoModel = new AllInfoModel();
                SurfacetEmperatureModel surfacetEmperatureModel = new SurfacetEmperatureModel();
                surfacetEmperatureModel.setTemperature(temperature);
                allInfoModel.setSurfacetEmperatureModel(surfacetEmperatureModel);
                LogUtils.e(TAG, "Updata_UI_Message");
                sengMessageUtils.Updata_UI_Message(allInfoModel);
                if (objectCallBack != null)
                    objectCallBack.callBack(surfacetEmperatureModel);
            }

            @Override
            public void onRealtimeSports(String address, int step, int distance, int calory) {
                Log.e(TAG, "onRealtimeHearts: " + "步数" + step + "        距离" + distance + "     大卡" + calory);
                allInfoModel = new AllInfoModel();
                SportModel sportModel = new SportModel();
                sportModel.setStep(step);
                sportModel.setDistance(distance);
                sportModel.setCalory(calory);
                allInfoModel.setSportModel(sportModel);
                LogUtils.e(TAG, "Updata_UI_Message");
                sengMessageUtils.Updata_UI_Message(allInfoModel);
                if (objectCallBack != null)
                    objectCallBack.callBack(sportModel);
            }

            @Override
            public void onRealtimePressure(String address, float pressure, float altitude, float temperature) {
                String value = "气压: " + pressure + "Kpa，海拔：" + altitude + "m , 环境温度：" + temperature + "°";
                Log.e(TAG, "onRealtimeHearts: " + value);

            }

            @Override
            public void onRecentSleep(final String address, final int[] starTtime, final int[] endTime, final int[] sleepDuration) {
                // Built only for the log line at the end, and only for replies that pass the
                // 30-minute check.
                String s = context.getString(R.string.lastday_sleep_status) + "\n "
                        + context.getString(R.string.start_sleep_time)
                        + starTtime[0] + "-"
                        + starTtime[1] + "-"
                        + starTtime[2] + " "
                        + starTtime[3] + ":"
                        + starTtime[4] + "\n"
                        + context.getString(R.string.stop_sleep_time)
                        + endTime[0] + "-"
                        + endTime[1] + "-"
                        + endTime[2] + " "
                        + endTime[3] + ":"
                        + endTime[4] + "\n"
                        + context.getString(R.string.sleep_time)
                        + sleepDuration[0] + context.getString(R.string.hour)
                        + sleepDuration[1] + context.getString(R.string.minute);

                // The parts are joined without zero padding, so hour 22 and minute 7 become
                // "22:7:00".
                String sleep_start_time = starTtime[0] + "-";
                String sleep_start_time1 = starTtime[1] + "-";
                String sleep_start_time2 = starTtime[2] + " ";
                String sleep_start_time3 = starTtime[3] + ":";
                String sleep_start_time4 = starTtime[4] + ":00";
                String sleep_end_time = endTime[0] + "-";
                String sleep_end_time1 = endTime[1] + "-";
                String sleep_end_time2 = endTime[2] + " ";
                String sleep_end_time3 = endTime[3] + ":";
                String sleep_end_time4 = endTime[4] + ":00";
                int sleep_hour = sleepDuration[0];
                int sleep_minutes = sleepDuration[1];
                String sleep_start_time_all = sleep_start_time + sleep_start_time1 + sleep_start_time2 + sleep_start_time3 + sleep_start_time4;
                String sleep_end_time_all = sleep_end_time + sleep_end_time1 + sleep_end_time2 + sleep_end_time3 + sleep_end_time4;
                String sleep_time = sleep_hour + sleep_minutes + "";
                // Zero hours with under 30 minutes is dropped, 0 h 25 min for example, while 1 h
                // 10 min is kept; a dropped reply leaves the sleepCallBacks queue waiting for a
                // later one.
                if (sleep_hour == 0 && sleep_minutes < 30) return;
                // Total minutes, as the other presenters give the sleep total. For example,
                // 7 h 20 min is 440.
                BigDecimal bigDecimal = new BigDecimal(sleep_hour * 60 + sleep_minutes);
                // The sleep model goes to sengMessageUtils and to the queued obtainAll callers,
                // but not to objectCallBack.
                allInfoModel = new AllInfoModel();
                SleepModel sleepModel = new SleepModel();
                sleepModel.setSleepTotal(bigDecimal.toString());
                sleepModel.setStartSleepTime(sleep_start_time_all);
                sleepModel.setEndSleepTime(sleep_end_time_all);
                allInfoModel.setSleepModel(sleepModel);
                sengMessageUtils.Updata_UI_Message(allInfoModel);
                answer(sleepCallBacks, allInfoModel);
                Log.e(TAG, "onRecentSleep: " + s);

            }

            @Override
            public void onRealtimeHearts(String address, int heartRate) {
                Log.e(TAG, "onRealtimeHearts: " + "心率" + heartRate);
                // Only readings that arrive while the epoch second is a multiple of 3 are passed
                // on; at second 12 a reading is forwarded, at 13 or 14 it is only logged.
                if (System.currentTimeMillis() / 1000 % 3 == 0) {
                    allInfoModel = new AllInfoModel();
                    HeartModel heartModel = new HeartModel();
                    heartModel.setHeart(heartRate);
                    allInfoModel.setHeartModel(heartModel);
                    LogUtils.e(TAG, "Updata_UI_Message");
                    sengMessageUtils.Updata_UI_Message(allInfoModel);
                    if (objectCallBack != null)
                        objectCallBack.callBack(heartModel);
                }

            }

            @Override
            public void onRealLocationAction(String address, int baseStation, int actionId) {
                String s = "当前位置动作：" + baseStation + " 基站编号," + actionId + " 动作编号";
            }

            @Override
            public void onRealElectricity(String address, int electricity) {
                String s = "电量：" + electricity;
            }

            @Override
            public void onRealAllHealthData(String address, int heart, int dp, int hp, int oxygen, int breathCount) {

                String s = "健康数据返回：心率:"
                        + heart + ",低血压: "
                        + dp + ",高血压: "
                        + hp + ",血氧浓度:"
                        + oxygen + ",呼吸频率:"
                        + breathCount;
                //处理健康数据
                Log.e(TAG, "onRealAllHealthData:" + s);
                // One health reply fills three sections of a single model; the heart value in it
                // is only logged.
                allInfoModel = new AllInfoModel();
                BloodPressureModel bloodPressureModel = new BloodPressureModel();
                bloodPressureModel.setDp(dp);
                bloodPressureModel.setHp(hp);
                allInfoModel.setBloodPressureModel(bloodPressureModel);
                BloodoXygenModel bloodoXygenlModel = new BloodoXygenModel();
                bloodoXygenlModel.setBloodoXygen(oxygen);
                allInfoModel.setBloodoXygenModel(bloodoXygenlModel);
                BreateFraquencyModel breateFraquencyModel = new BreateFraquencyModel();
                breateFraquencyModel.setBreateFraquency(breathCount);
                allInfoModel.setBreateFraquencyModel(breateFraquencyModel);
                LogUtils.e(TAG, "Updata_UI_Message");
                sengMessageUtils.Updata_UI_Message(allInfoModel);
                // The queued obtainAll callers receive the combined model first; objectCallBack
                // then gets the three sections in three separate calls.
                answer(healthCallBacks, allInfoModel);
                if (objectCallBack != null) {
                    objectCallBack.callBack(bloodPressureModel);
                    objectCallBack.callBack(bloodoXygenlModel);
                    objectCallBack.callBack(breateFraquencyModel);
                }
            }

            @Override
            public void onRealRawHearrate(String address, byte[] data) {
                //取第4字节起的16字节原始心率数据, 每4字节一个值
                byte[] rawHeartBytes = new byte[16];
                // The data must be at least 20 bytes long; a shorter array makes arraycopy throw.
                System.arraycopy(data, 4, rawHeartBytes, 0, 16);
                int hearts = 0;
                // Four 4-byte groups are converted in turn, each overwriting hearts, so after the
                // loop it holds the value from data bytes 16–19.
                for (int i = 0; i < (rawHeartBytes.length / 4); i++) {
                    byte[] h = new byte[4];
                    System.arraycopy(rawHeartBytes, i * 4, h, 0, h.length);
                    hearts = Utils.bytesToInt(h, 0);

                }
                String s = "心率裸数据返回：" + hearts;
            }

            @Override
            public void onRealRawAcceleration(String address, int accX, int accY, int accZ) {
                String s = "加速度裸数据返回：x:" + accX + ",y:" + accY + ",z:" + accZ;
            }

            @Override
            public void onRealRawGyroscope(String address, int radX, int radY, int radZ) {
            }

            @Override
            public void onRealRawMagnetometer(String address, int eulZ, int eulX, int eulY) {
            }

            @Override
            public void onRealRaw9Axis(String address, int RadX, int RadY, int RadZ, int accX, int accY, int accZ, int eulZ, int eulX, int eulY) {

            }

            @Override
            public void onRealRawEulerangles(String address, int Index, int pitch, int yaw, int roll) {
                String s = "欧拉角数据返回：第" + Index + "组" + "pitch:" + pitch + ",yaw:" + yaw + ",row:" + roll;
            }

            @Override
            public void onRealRawHearRatePeak(String address, String hearRatPeak) {
                String s = "历史心率波峰数据：第" + hearRatPeak;
            }

            @Override
            public void onRawHearRatePeakPointer(String address, byte[] permante) {
                // The array must be at least 5 bytes long, or reading index 4 throws.
                byte b = permante[4];//波峰解析
            }

        });
        bleDevice.setHistoryDataListener(new HistoryDataListener() {//历史数据
            @Override
            public void onHistoryHeart(String address, ArrayList<Long> heart_data, ArrayList<Integer> heart_res) {
                // Pairs each timestamp with the value at the same index, so heart_res must be at
                // least as long as heart_data.
                for (int i = 0; i < heart_data.size(); i++) {
                    Log.e(TAG, "date: " + heart_data.get(i).toString() + "onHistoryHeart" + heart_res.get(i).toString());
                }

            }

            @Override
            public void onHistorySprots(String address, ArrayList<Long> heart_data, ArrayList<Integer> heart_res) {
            }

            @Override
            public void onHistoryTemperature(String address, ArrayList<Long> heart_data, ArrayList<Float> heart_res) {
                String s = "历史体温数据长度：" + heart_res.size();
            }

            @Override
            public void onHistoryDetailedSleep(String address, ArrayList<Long> sleep_date, ArrayList<Integer> values) {
                // Each sleep timestamp is logged with the value at the same index; values must be
                // at least as long as sleep_date.
                for (int i = 0; i < sleep_date.size(); i++) {
                    Log.e(TAG, "onHistoryDetailedSleep: " + sleep_date.get(i).toString() + "---->" + values.get(i).toString());
                }
                // After the sleep history, the pointer is packed by this class's own record_date
                // and sent with command 0x39.
                byte[] data = record_date(year, mon, day, hour);
                write(address, data.length, 0x39, data);
            }

            @Override
            public void onHistoryTourniquet(String address, ArrayList<Long> date, ArrayList<Integer[]> tourniquets) {
            }

            @Override
            public void onHistoryLocationAction(String address, ArrayList<Long> sleep_date, ArrayList<Integer[]> values) {
            }
        });
        bleDevice.setOtherDataListener(new OtherDataListener() {
            @Override
            public void onbound(String address, boolean error) {
                // The flag is true on success: true picks the success resource string, false the
                // failure text.
                String bingding = error ? context.getString(R.string.bindig_Success) + "" : "绑定失败";
                Log.e(TAG, bingding);
            }

            @Override
            public void onDelbound(String address, boolean error) {
                String delbound = error ? context.getString(R.string.delete_binding_success) + "" : "删除绑定失败";
                LogUtils.e(TAG, delbound);
            }

            @Override
            public void onLogin(String address, boolean error) {
                // After a successful login, five requests are sent in a different order from
                // obtainAll: sleep, heart rate, sport, temperature, then health, each with a 200
                // ms pause before the next.
                if (error) {
                    LogUtils.e(TAG, "登录成功");
                    //请求最近一天睡眠数据
                    Log.e(TAG, "请求最近一天睡眠数据");
                    byte[] data4 = new byte[1];
                    data4[0] = (byte) 0x01;
                    write(address, data4.length, 0x33, data4);
                    waitTime();
                    //请求实时心率数据
                    Log.e(TAG, "请求实时心率数据");
                    byte[] data2 = new byte[1];
                    data2[0] = (byte) 0x01;
                    write(address, data2.length, 0x41, data2);
                    waitTime();
                    //请求实时运动数据
                    Log.e(TAG, "请求实时运动数据");
                    byte[] data = new byte[1];
                    data[0] = (byte) 0x01;
                    write(address, data.length, 0x31, data);
                    waitTime();
                    //请求实时体温数据
                    Log.e(TAG, "请求实时体温数据");
                    byte[] data_tem = new byte[1];
                    data_tem[0] = (byte) 0x01;
                    write(address, data_tem.length, 0x44, data_tem);
                    waitTime();
                    //全部健康数据
                    Log.e(TAG, "请求全部健康数据");
                    byte[] data_ = new byte[1];
                    data_[0] = (byte) 0;
                    write(address, data_.length, 0x4B, data_);
                } else {
                    LogUtils.e(TAG, "登录失败");
                }
            }

            @Override
            public void onSendImageAndFontsResult(String address, int cmd, int code, int progress) {
                // The command is shown in hex, so 0x24 appears as "0x24".
                String s = "cmd：0x" + Integer.toHexString(cmd) + "， 发送结束：" + code + " ,组编号" + progress;
            }

            @Override
            public void onFunction(String address, int oxygen, int blood, int temperature, int heart, int sleep, int step) {
                String s = "oxygen: " + oxygen
                        + " ,blood："
                        + blood + ",temperature："
                        + temperature + ",heart:"
                        + heart + ",sleep:"
                        + sleep + ",step:"
                        + step;
            }

            @Override
            public void onFall(String address, int showID) {
                //跌倒
                String s = context.getString(R.string.fall) + ": " + showID;
            }

            @Override
            public void onAlarmList(String address, ArrayList<int[]> list) {
                //读取手表闹钟返回的数据
            }
        });
    }

    public void write(String address, int type_, int cmd, byte[] data) {
        // Every write goes to the current bleDevice; before any device exists the command is
        // dropped without notice.
        if (bleDevice != null) {
            bleDevice.write(type_, cmd, data);
        }
    }


    /**
     * 将年、月、日、时打包为4字节的记录指针
     */


    public static byte[] record_date(int year, int month, int date, int hour) {
        // Layout: byte 0 holds the year offset from 2016 in the high nibble and month-1 in the low
        // nibble; byte 1 holds day-1 in its top 5 bits and hour bits 2–4 in its low 3; byte 2
        // holds hour bits 0–1; byte 3 is 0.
        byte[] data = new byte[4];
        // Subtraction binds tighter than &, so only the low 4 bits of year-2016 are kept; for
        // record_date(2020, 5, 10, 6) this byte is (4<<4)|4 = 0x44.
        data[0] = (byte) (((year - 2016 & 0xF) << 4) | (month - 1 & 0xF));
        // Continuing that example: day 10 gives 9<<3 = 72, and hour 6 gives (6 & 0x1C)>>2 = 1, so
        // this byte is 73 = 0x49.
        data[1] = (byte) (((date - 1 & 0x1F) << 3) | ((hour & 0x1C) >> 2));
        // Hour 6 leaves 6 & 0x03 = 2, so the example packs to {0x44, 0x49, 0x02, 0x00}.
        data[2] = (byte) (hour & 0x03);
        data[3] = (byte) 0x00;
        return data;
    }

}

/*
 * Routes step-counting device operations to one presenter per device type, chosen by the model's
 * recognition code string. Those presenters are created on first use and kept in fields. getData
 * checks the Bluetooth address and adapter state, (re)schedules timed work through the shared
 * static DeviceHandler, then calls the chosen presenter's start with the operation code (101 sync,
 * 105 connect, 107 manage). isNeedReconnect chains 107, then 105, then 101 through nested
 * callbacks. startTask and closeTask clear the handler's message queue and re-seed it with delayed
 * messages whose set and timing depend on the device type.
 */
package com.welnevik.yilian.deviceManager.presenter;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.os.Build;
import android.text.TextUtils;

import com.welnevik.yilian.deviceManager.DeviceConstant;
import com.welnevik.yilian.deviceManager.DeviceHandler;
import com.welnevik.yilian.deviceManager.PublicCallBack;
import com.welnevik.yilian.deviceManager.model.BaseModel;
import com.welnevik.yilian.deviceManager.model.ConnModel;
import com.welnevik.yilian.deviceManager.model.DeviceModel;
import com.welnevik.yilian.deviceManager.model.DevicePromptModel;
import com.welnevik.yilian.deviceManager.model.DeviceTypeEnum;
import com.welnevik.yilian.eventbus.EventBus;
import com.welnevik.yilian.fragment.HomeUtil;
import com.welnevik.yilian.tools.Utility;
import com.welnevik.yilian.utils.LogUtils;
import com.welnevik.yilian.utils.ToastUtils;

/*
 * @desc 设备通用前台类
 * 计步设备统一的调用方式
 */
public class DevicePresenter {

    private static final String TAG = "DevicePresenter";

    /**
     * Public so callers can reach these presenters directly. They are also created lazily by
     * getData and by the getters at the end of the class.
     */
    public G36Presenter G36Presenter;//110
    /**
     * Codes 111 and 112 share this single instance. The name passed to its constructor is fixed by
     * whichever path creates it first.
     */
    public K2Presenter k2Presenter;//111, 112

    /**
     * Static, so it is shared by every DevicePresenter instance. The first creator's context and
     * model are baked into the constructor, and later callers only swap the model through
     * setDeviceModel.
     */
    public static DeviceHandler deviceHandler;//定时器操作管理者

    /**
     * Each presenter below stays null until getData first needs it, and is then reused for later
     * calls with the same code.
     */
    MaiDiJiaPresenter maiDiJiaPresenter;//9
    HuaZhaoHPresenter huaZhaoHPresenter;//4
    HuaZhaoXPresenter huaZhaoXPresenter;//5
    PhonePresenter phonePresenter;//1
    KaPaQiPresenter kaPaqiPresenter;//11
    MaiBoBoPresenter mbbPresenter;//6
    YunShiPresenter yunShiPresenter;//2
    HeiDouPresenter heidouPresenter;//10, 20
    JinYiDiPresenter jinYiDiPresenter;//7

    private Activity context;

    /**
     * Assigned by getData only after every validation has passed and the timers have been handled.
     * getDeviceHandler passes it to a newly built handler.
     */
    public DeviceModel deviceModel;


    public DevicePresenter(Activity _context) {
        this.context = _context;

    }

    /**
     * 设备管理管用（联网，断网，读取历史数据）--mod = 107
     * 连接设备           --mod = 105
     * 同步数据        --mod = 101
     */
    public void getData(DeviceModel deviceModel, int mod, PublicCallBack.ModelCallBack callBack) {
        // A null model or empty recognition code returns without invoking the callback, so callers
        // get no notification in this case.
        if (deviceModel == null || TextUtils.isEmpty(deviceModel.getRecognitionCode())) {
            return;
        }
        // For a connect request, the phone presenter's mode is prepared before any validation, so
        // it changes even when a later check aborts. Code "1" gives type 1, any other code gives
        // type 0.
        if (mod == 105) {
            if (phonePresenter == null) {
                phonePresenter = new PhonePresenter(context, 0);
            }
            if ("1".equals(deviceModel.getRecognitionCode())) {
                phonePresenter.setType(1);
            } else {
                phonePresenter.setType(0);
            }
        }
        // The address is checked for every non-phone code, and for the phone only when connect
        // mode is "1". For example, code "1" with connect mode "0" skips this block, while code
        // "2" always enters it.
        if (!"1".equals(deviceModel.getRecognitionCode()) || "1".equals(deviceModel.getConnectMode())) {
            if (Utility.isEmpty(deviceModel.getDeviceImeiCode())) {
                LogUtils.e(TAG, "Mac地址为空");
                if (callBack != null) {
                    callBack.callBack(new DevicePromptModel("蓝牙Mac地址为空"));
                }
                return;
            }
            try {
                // BluetoothAdapter.checkBluetoothAddress accepts only the colon-separated,
                // uppercase-hex form such as "00:11:22:AA:BB:CC". A lowercase address therefore
                // fails here and the caller receives the prompt.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ECLAIR) {
                    if (!BluetoothAdapter.checkBluetoothAddress(deviceModel.getDeviceImeiCode())) {
                        LogUtils.e(TAG, "请检查蓝牙地址是否正确");
                        if (callBack != null) {
                            callBack.callBack(new DevicePromptModel("请检查蓝牙地址是否正确"));
                        }
                        return;
                    }
                }
            } catch (Exception e) {
                // Any exception during the check is reported with the same prompt as an invalid
                // address, and the method stops.
                e.printStackTrace();
                if (callBack != null) {
                    callBack.callBack(new DevicePromptModel("请检查蓝牙地址是否正确"));
                }
                return;
            }
        }

        //蓝牙连接的设备需检测蓝牙是否打开
        String recognitionCode = deviceModel.getRecognitionCode();
        // This list differs from the address check above. Codes "3" and "8" still need a valid
        // address but skip the adapter-enabled check unless connect mode is "1".
        if ((!"1".equals(recognitionCode)
                && !"3".equals(recognitionCode)
                && !"8".equals(recognitionCode))
                || "1".equals(deviceModel.getConnectMode())) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ECLAIR) {
                if (!BluetoothAdapter.getDefaultAdapter().isEnabled()) {
                    LogUtils.e(TAG, "蓝牙未打开");
                    //通知打开蓝牙
                    EventBus.getDefault().post("打开蓝牙");
                    if (callBack != null) {
                        callBack.callBack(null);
                    }
                    return;
                }
            }
        }

        // timedTask acts only for 105 (start) and 106 (close). Sync (101) and manage (107) leave
        // pending timers untouched.
        timedTask(deviceModel, mod);
        this.deviceModel = deviceModel;

        // No case other than default calls the callback itself here. Any result comes from the
        // chosen presenter's start.
        switch (recognitionCode) {
            case "1":                    //手机
                // The instance may already exist in type 0 from the block above or from
                // getPhoneSport, so the mode is forced back to 1 before starting.
                if (phonePresenter == null) {
                    phonePresenter = new PhonePresenter(context, 1);
                }
                phonePresenter.setType(1);
                phonePresenter.start(deviceModel.getDeviceImeiCode(), mod, callBack);
                break;
            case "2":
                if (yunShiPresenter == null) {
                    yunShiPresenter = new YunShiPresenter(context);
                }
                yunShiPresenter.start(deviceModel.getDeviceImeiCode(), mod, callBack);
                break;
            // Codes "3" and "8" pass validation and timer handling but start nothing, and the
            // callback is never called. isNeedReconnect instead asks for their data through an
            // event.
            case "3":
            case "8":
                break;
            case "6":
                if (mbbPresenter == null) {
                    mbbPresenter = new MaiBoBoPresenter(context);
                }
                mbbPresenter.start(deviceModel.getDeviceImeiCode(), mod, callBack);
                break;
            case "4":
                if (huaZhaoHPresenter == null) {
                    huaZhaoHPresenter = new HuaZhaoHPresenter(context);
                }

                huaZhaoHPresenter.start(deviceModel.getDeviceImeiCode(), mod, callBack);
                break;
            case "5":
                if (huaZhaoXPresenter == null) {
                    huaZhaoXPresenter = new HuaZhaoXPresenter(context);
                }
                huaZhaoXPresenter.start(deviceModel.getDeviceImeiCode(), mod, callBack);
                break;
            case "7":
                if (jinYiDiPresenter == null) {
                    jinYiDiPresenter = new JinYiDiPresenter(context);
                }
                jinYiDiPresenter.start(deviceModel.getDeviceImeiCode(), mod, callBack);
                break;
            case "9":
                if (maiDiJiaPresenter == null) {
                    maiDiJiaPresenter = new MaiDiJiaPresenter(context);
                }
                maiDiJiaPresenter.start(deviceModel.getDeviceImeiCode(), mod, callBack);
                break;
            case "11":
                if (kaPaqiPresenter == null) {
                    kaPaqiPresenter = new KaPaQiPresenter(context);
                }
                kaPaqiPresenter.start(deviceModel.getDeviceImeiCode(), mod, callBack);
                break;
            // Codes "10" and "20" share the same HeiDouPresenter instance.
            case "10":
                if (heidouPresenter == null) {
                    heidouPresenter = new HeiDouPresenter(context);
                }
                heidouPresenter.start(deviceModel.getDeviceImeiCode(), mod, callBack);
                break;
            case "20":
                if (heidouPresenter == null) {
                    heidouPresenter = new HeiDouPresenter(context);
                }
                heidouPresenter.start(deviceModel.getDeviceImeiCode(), mod, callBack);
                break;
            case "110":
                if (G36Presenter == null) {
                    G36Presenter = new G36Presenter(context);
                }
                G36Presenter.start(deviceModel.getDeviceImeiCode(), mod, callBack);
                break;

            //注意 如果先创建了K1PLUS 其他类型依旧使用它
            case "111":
                // Conversely, if "112" is handled first, a later "111" call runs on the instance
                // built with "K2". getK2Presenter also builds with "K2".
                if (k2Presenter == null) {
                    k2Presenter = new K2Presenter(context, "K1PLUS");
                }
                k2Presenter.start(deviceModel.getDeviceImeiCode(), mod, callBack);
                break;
            case "112":
                if (k2Presenter == null) {
                    k2Presenter = new K2Presenter(context, "K2");
                }
                k2Presenter.start(deviceModel.getDeviceImeiCode(), mod, callBack);
                break;

            default:                                       //未知设备
                LogUtils.e("找不到此设备驱动!");

                // The callback is called twice here, first with null and then with the prompt, so
                // a listener sees two results for one request.
                ToastUtils.showToast(context, "找不到此设备驱动!");
                if (callBack != null) {
                    callBack.callBack(null);
                    callBack.callBack(new DevicePromptModel("找不到此设备驱动"));
                }
                break;
        }
    }

    /**
     * 获取手机运动数据
     */
    public void getPhoneSport() {
        // Shares the phone presenter used by getData and resets it to type 0. A later getData with
        // code "1" sets it back to 1.
        if (phonePresenter == null) {
            phonePresenter = new PhonePresenter(context, 0);
        }
        phonePresenter.setType(0);
        phonePresenter.obtainSport(null);
    }

    /**
     * 是否需要自动重连
     *
     * @param deviceModel
     */
    public void isNeedReconnect(DeviceModel deviceModel) {
        String recognitionCode = deviceModel.getRecognitionCode();
        // Phone sport data is requested on every call, before the device type is even looked at.
        getPhoneSport();
        // The eleven listed codes take the full reconnect chain below. Every other code, including
        // "9", is handled in this block and then returns.
        if (!"1".equals(recognitionCode)
                && !"2".equals(recognitionCode)
                && !"5".equals(recognitionCode)
                && !"4".equals(recognitionCode)
                && !"7".equals(recognitionCode)
                && !"11".equals(recognitionCode)
                && !"10".equals(recognitionCode)
                && !"20".equals(recognitionCode)
                && !"110".equals(recognitionCode)
                && !"111".equals(recognitionCode)
                && !"112".equals(recognitionCode)
        ) {
            if ("3".equals(recognitionCode)
                    || "8".equals(recognitionCode)) {
                //不需要重连 GPRS类型定时请求数据
                LogUtils.e(TAG, "不需要自动重连---GPRS类型定时请求数据");
                EventBus.getDefault().post("RequestDataTimed");
            } else if ("6".equals(recognitionCode)) {
                //不自动连接   只请求一次数据
                LogUtils.e(TAG, "不需要自动重连----只请求一次数据");
                EventBus.getDefault().post("RequestDataOnce");
            } else if ("9".equals(recognitionCode)) {
                LogUtils.e(TAG, "设备自动连接-----" + DeviceTypeEnum.getName(recognitionCode));
                // A connect request (105) runs getData's checks and timedTask, which starts this
                // device's timers. No callback is passed, so the result is not observed.
                getData(deviceModel, 105, null);
            } else {
                LogUtils.e(TAG, "没有设备需要自动重连");
            }
            return;
        }
        // Timers are started explicitly because the 107 request below does not touch them in
        // getData.
        startTask(deviceModel);
        // Reads the connection state first. A ConnModel reporting no connection triggers a connect
        // (105), and a successful connect then triggers a sync (101). If the device is already
        // connected, nothing further happens.
        getData(deviceModel, 107, new PublicCallBack.ModelCallBack() {
            @Override
            public void callBack(BaseModel baseModel) {
                if (baseModel != null && baseModel instanceof ConnModel) {
                    ConnModel connModel = (ConnModel) baseModel;
                    if (!connModel.isConnection()) {
                        // This connect goes through timedTask again, so startTask runs a second
                        // time and re-seeds the timers from scratch.
                        getData(deviceModel, 105, new PublicCallBack.ModelCallBack() {
                            @Override
                            public void callBack(BaseModel baseModel) {
                                if (baseModel != null && baseModel instanceof ConnModel) {
                                    ConnModel connModel = (ConnModel) baseModel;
                                    if (connModel.isConnection()) {
                                        getData(deviceModel, 101, null);
                                    }
                                } else if (baseModel instanceof DevicePromptModel) {
                                    DevicePromptModel promptModel = (DevicePromptModel) baseModel;
                                }

                            }
                        });
                    }
                } else if (baseModel instanceof DevicePromptModel) {
                    DevicePromptModel promptModel = (DevicePromptModel) baseModel;
                    // A missing message is shown as an empty suffix, so the toast still reads
                    // "设备连接失败" followed by a line break.
                    LogUtils.e(TAG, "设备未连接---" + (Utility.isEmpty(promptModel.getMessage()) ? "" : promptModel.getMessage()));
                    ToastUtils.showToast(context, "设备连接失败\n" + (Utility.isEmpty(promptModel.getMessage()) ? "" : promptModel.getMessage()));
                } else {
                    // This branch is also reached when getData passes null, for example when
                    // Bluetooth is off.
                    LogUtils.e(TAG, "设备未连接---未知异常");
                }
            }
        });
    }

    /**
     * 根据类型获取设备筛选的前缀
     *
     * @param recognitionCode
     */
    public String[] getFilterName(String recognitionCode) {
        // Codes without a case return an empty array, not null. Examples are "1", "3", "8" and
        // "11", so "11" gets no scan prefixes even though it has a presenter.
        String[] filterPrefix = new String[0];
        switch (recognitionCode) {
            case "2":
                filterPrefix = DeviceConstant.YUNSHI_FILTER_PREFIX;
                break;
            case "5":
                filterPrefix = DeviceConstant.HUAZHAO_X_FILTER_PREFIX;
                break;
            case "4":
                filterPrefix = DeviceConstant.HUAZHAO_H_FILTER_PREFIX;
                break;
            case "7":
                filterPrefix = DeviceConstant.JINYIDI_FILTER_PREFIX;
                break;
            case "9":
                filterPrefix = DeviceConstant.XIANGSHUINIUKOU_FILTER_PREFIX;
                break;
            case "10":
                filterPrefix = DeviceConstant.HEIDOU_FILTER_PREFIX;
                break;
            case "20":
                filterPrefix = DeviceConstant.HEIDOU_FILTER_PREFIX_CHILD;
                break;
            case "6":
                filterPrefix = DeviceConstant.MAIBOBO_FILTER_PREFIX;
                break;
            case "110":
                filterPrefix = DeviceConstant.G36;
                break;
            case "111":
                filterPrefix = DeviceConstant.K1PLUS;
                break;
            case "112":
                filterPrefix = DeviceConstant.K2;
                break;
        }
        return filterPrefix;
    }

    /**
     * 获取定时器操作管理者
     */
    public DeviceHandler getDeviceHandler() {
        // If no getData call has succeeded yet, the handler is built with a null deviceModel
        // field.
        if (deviceHandler == null) {
            deviceHandler = new DeviceHandler(context, deviceModel);
        }
        return deviceHandler;
    }

    //105 开启定时任务，106 关闭定时任务
    public void timedTask(DeviceModel deviceModel, int connect) {

        // These are two independent checks. Values other than 105 and 106, such as 101 and 107, do
        // nothing.
        if (connect == 105) {

            startTask(deviceModel);
        }

        if (connect == 106) {
            closeTask(deviceModel, 0);
        }
    }

    //按设备类型开启定时任务
    public void startTask(DeviceModel deviceModel) {
        // Every pending message and callback is removed before scheduling, so repeated starts do
        // not stack duplicate timers.
        if (deviceHandler == null) {
            deviceHandler = new DeviceHandler(context, deviceModel);
        }
        deviceHandler.setDeviceModel(deviceModel);
        deviceHandler.handler.removeMessages(200);
        deviceHandler.handler.removeMessages(201);
        deviceHandler.handler.removeMessages(204);
        deviceHandler.handler.removeMessages(206);
        deviceHandler.handler.removeMessages(208);
        deviceHandler.handler.removeMessages(210);
        deviceHandler.handler.removeCallbacksAndMessages(null);
        // Reset for every type, and set back to true only for codes "2" and "5".
        HomeUtil.isUpHeart = false;
        // Delays are in milliseconds. For example, 60 * 1000 = 60000 is one minute, 5 * 60 * 1000
        // = 300000 is five minutes, and 10 * 60 * 1000 = 600000 is ten minutes. Codes with no
        // case, such as "3", "6", "8" and "9", end with an empty queue.
        switch (deviceModel.getRecognitionCode()) {
            case "1":
                if (!deviceHandler.handler.hasMessages(201)) {
                    deviceHandler.handler.sendEmptyMessageDelayed(201, 60 * 1000);
                }
                if (!deviceHandler.handler.hasMessages(204)) {
                    deviceHandler.handler.sendEmptyMessageDelayed(204, 60 * 1000);
                }
                break;
            case "2":
                HomeUtil.isUpHeart = true;
                deviceHandler.handler.sendEmptyMessageDelayed(201, 60 * 1000);
                deviceHandler.handler.sendEmptyMessageDelayed(200, 5 * 60 * 1000);
                deviceHandler.handler.sendEmptyMessageDelayed(204, 60 * 1000);
                deviceHandler.handler.sendEmptyMessageDelayed(206, 5 * 60 * 1000);
                deviceHandler.handler.sendEmptyMessageDelayed(208, 10 * 60 * 1000);
                break;
            case "4":
                deviceHandler.handler.sendEmptyMessageDelayed(201, 60 * 1000);
                deviceHandler.handler.sendEmptyMessageDelayed(204, 60 * 1000);
                break;
            case "5":
                deviceHandler.handler.sendEmptyMessageDelayed(201, 60 * 1000);
                deviceHandler.handler.sendEmptyMessageDelayed(204, 60 * 1000);
                deviceHandler.handler.sendEmptyMessageDelayed(206, 5 * 60 * 1000);
                HomeUtil.isUpHeart = true;
                break;
            case "7":
                deviceHandler.handler.sendEmptyMessageDelayed(201, 60 * 1000);
                break;
            case "11":
                deviceHandler.handler.sendEmptyMessageDelayed(201, 60 * 1000);
                break;
            case "10":
                deviceHandler.handler.sendEmptyMessageDelayed(201, 60 * 1000);
                deviceHandler.handler.sendEmptyMessageDelayed(210, 60 * 1000);
                break;
            case "20":
                deviceHandler.handler.sendEmptyMessageDelayed(201, 60 * 1000);
                deviceHandler.handler.sendEmptyMessageDelayed(210, 60 * 1000);
                break;
            case "110":
                deviceHandler.handler.sendEmptyMessageDelayed(201, 60 * 1000);
                deviceHandler.handler.sendEmptyMessageDelayed(204, 60 * 1000);
                break;
            case "111":
                deviceHandler.handler.sendEmptyMessageDelayed(201, 60 * 1000);
                // For codes "111" and "112", message 204 fires after 5000 ms instead of the 60000
                // ms used by the other types.
                deviceHandler.handler.sendEmptyMessageDelayed(204, 5 * 1000);
                break;
            case "112":
                deviceHandler.handler.sendEmptyMessageDelayed(201, 60 * 1000);
                deviceHandler.handler.sendEmptyMessageDelayed(204, 5 * 1000);
                break;
        }
    }


    ///关闭定时任务，isCloseShow 为 0 时通知取消任务
    public void closeTask(DeviceModel deviceModel, int isCloseShow) {

        // A null model returns before the handler is created and before any event is posted, so
        // nothing is cleared.
        if (deviceModel == null) {
            return;
        }

        if (deviceHandler == null) {

            deviceHandler = new DeviceHandler(context, deviceModel);
        }

        deviceHandler.setDeviceModel(deviceModel);
        // A value of 0 announces the cancellation through the event bus, which is what
        // timedTask(…, 106) passes. Any other value clears the timers silently.
        if (isCloseShow == 0) {
            EventBus.getDefault().post("CancelTask");
        }

        if (deviceHandler.handler != null) {
            // This removes more message codes than startTask schedules, including 205, 207 and
            // 209. The final call then clears whatever remains on the handler.
            deviceHandler.handler.removeMessages(200);
            deviceHandler.handler.removeMessages(201);
            deviceHandler.handler.removeMessages(204);
            deviceHandler.handler.removeMessages(206);
            deviceHandler.handler.removeMessages(208);
            deviceHandler.handler.removeMessages(209);
            deviceHandler.handler.removeMessages(205);
            deviceHandler.handler.removeMessages(207);
            deviceHandler.handler.removeMessages(210);
            deviceHandler.handler.removeCallbacksAndMessages(null);

            LogUtils.e(TAG, "关闭定时任务完成");
        }
    }


    /**
     * 判断是否为运动设备
     *
     * @param recognitionCode
     */
    public static boolean getHaveSportDevice(String recognitionCode) {
        boolean isSportDevice = false;
        // A static lookup with no instance state. Codes "6", "7", "9", "10", "11", "20" and
        // unknown codes all return false.
        switch (recognitionCode) {
            case "2":
            case "4":
            case "5":
            case "8":
            case "110":
            case "111":
            case "112":
                isSportDevice = true;
                break;
        }
        return isSportDevice;
    }

    public G36Presenter getG36Presenter() {

        // Returns the same lazily created field that getData uses for code "110", so both paths
        // share one instance.
        if (G36Presenter == null) {
            G36Presenter = new G36Presenter(context);
        }
        return G36Presenter;
    }


    public K2Presenter getK2Presenter() {
        // Builds with "K2" only when absent. If code "111" created the instance first, the
        // "K1PLUS" presenter is returned.
        if (k2Presenter == null) {
            k2Presenter = new K2Presenter(context, "K2");
        }
        return k2Presenter;
    }
}

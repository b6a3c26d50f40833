/*
 * Manages one G36 band from an Activity: it starts and binds G36BleService, talks to it through
 * the IRemoteService AIDL interface, and turns the service's replies into model objects for the
 * app. Requests go out through the overridden presenter hooks and the call* helpers, and all of
 * them do nothing while mService is null. Answers come back asynchronously through
 * mServiceCallback, which reports to the inherited objectCallBack field, posts AllInfoModel
 * updates through sengMessageUtils, or uploads data over HTTP. The service must be bound and the
 * callback registered before any request can take effect, so init runs in the constructor and
 * onServiceConnected registers the callback. Sleep and heart history are gathered across several
 * callbacks in shared lists, and dayType tells which day a batch belongs to.
 */
package com.welnevik.yilian.deviceManager.presenter;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;

import com.cjt2325.cameralibrary.util.LogUtil;
import com.welnevik.yilian.Interface.NetWorkListener;
import com.welnevik.yilian.base.BaseActivity;
import com.welnevik.yilian.bean.CommonalityModel;
import com.welnevik.yilian.deviceManager.G36.G36BleService;
import com.welnevik.yilian.deviceManager.PublicCallBack;
import com.welnevik.yilian.deviceManager.model.AllInfoModel;
import com.welnevik.yilian.deviceManager.model.BloodPressureModel;
import com.welnevik.yilian.deviceManager.model.BloodoXygenModel;
import com.welnevik.yilian.deviceManager.model.ConnModel;
import com.welnevik.yilian.deviceManager.model.DevicePromptModel;
import com.welnevik.yilian.deviceManager.model.G36ECGModel;
import com.welnevik.yilian.deviceManager.model.G36SettingModel;
import com.welnevik.yilian.deviceManager.model.HeartModel;
import com.welnevik.yilian.deviceManager.model.SleepDetailsModel;
import com.welnevik.yilian.deviceManager.model.SleepModel;
import com.welnevik.yilian.deviceManager.model.SportModel;
import com.welnevik.yilian.deviceManager.model.UpdateBackModel;
import com.welnevik.yilian.deviceManager.model.UpgradeModel;
import com.welnevik.yilian.eventbus.EventBus;
import com.welnevik.yilian.greendao.G36SettingModelDao;
import com.welnevik.yilian.greendao.GreenDaoManager;
import com.welnevik.yilian.mvp.entity.MyApplication;
import com.welnevik.yilian.okHttpUtils.HttpApi;
import com.welnevik.yilian.okHttpUtils.okHttpUtils;
import com.welnevik.yilian.utils.LogUtils;
import com.welnevik.yilian.utils.TipHelper;
import com.sxr.sdk.ble.keepfit.aidl.AlarmInfoItem;
import com.sxr.sdk.ble.keepfit.aidl.BleClientOption;
import com.sxr.sdk.ble.keepfit.aidl.DeviceProfile;
import com.sxr.sdk.ble.keepfit.aidl.IRemoteService;
import com.sxr.sdk.ble.keepfit.aidl.IServiceCallback;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Description：g36手环 连接管理器
 */
public class G36Presenter extends BasePresenter {
    private static final String TAG = "G36Presenter";
    private Context mContext;
    /**
     * Set true only when the band reports state 2 in onConnectStateChanged, and cleared on
     * disconnect or when the service goes away; disconnect reads it to decide whether to unbind.
     */
    private boolean mIsBound = false;
    /**
     * Binder proxy for G36BleService. It is null until onServiceConnected and becomes null again
     * after stop or onServiceDisconnected. Every remote call checks it first, so calls made while
     * it is null are silently dropped.
     */
    private IRemoteService mService;
    private int sleepcount = 0;
    /**
     * Device name passed with the address to connectBt, both in connect and in the reconnect after
     * a successful SDK authorisation.
     */
    String deviceName = "G36";
    /**
     * Static, so one callback is shared by every instance; it receives idle-time setting outcomes
     * from onSetIdleTime and from doCallBackMethod.
     */
    private static PublicCallBack.G36SetSedentaryCallBack mCallBack;

    /**
     * Stores the callback that later receives setIdleTime outcomes. It must be set before
     * onSetIdleTime or doCallBackMethod run, because both invoke it directly.
     */
    public static void setCallBack(PublicCallBack.G36SetSedentaryCallBack mCallBack) {
        G36Presenter.mCallBack = mCallBack;
    }

    /**
     * Lets other code push a result straight to the stored sedentary callback without going
     * through the band.
     */
    public static void doCallBackMethod(boolean state) {
        mCallBack.callBack(state);
    }

    boolean isMeasuring = false;
    /**
     * Marks that a heart-rate or blood-pressure result has arrived. onSensorStateChange consumes
     * it, so the sensor switching off after a result is not reported as an aborted measurement.
     */
    boolean isFinsh = false;
    /**
     * Per-minute sleep samples collected from onGetDataByDay across the yesterday and today
     * requests. The list is cleared before each new sleep query and condensed into a SleepModel in
     * onGetDataByDayEnd.
     */
    List<SleepDetailsModel> sleepList = new ArrayList<>();
    /**
     * Heart-rate history rows, held as JSON objects with rateValue and timeDate keys until a heart
     * batch ends, when they are uploaded and replaced.
     */
    JSONArray halfHourRateDataBeans = new JSONArray();
    List<HeartModel> heartList = new ArrayList<>();

    /**
     * Created lazily on the first find-phone action from the band and reused afterwards.
     */
    TipHelper tipHelper;

    /**
     * Stored settings for the current user and device, loaded or created in initSettingModel; this
     * class never saves them.
     */
    public G36SettingModel g36SettingModel;
    private Activity mActivity;

    /**
     * Keeps the Activity for starting, binding and unbinding the service and for HTTP calls, then
     * begins the service connection immediately.
     */
    public G36Presenter(Activity mActivity) {
        this.mActivity = mActivity;
        init();
    }

    @Override
    protected void init() {
        super.init();
        // The service is started before it is bound, so it keeps running as a started service
        // after unbindService in stop or disconnect.
        try {
            Intent intent = new Intent(mActivity, G36BleService.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mActivity.startService(intent);
            // The bind Intent carries the AIDL interface name as its action and an explicit class
            // in this package, so it can only resolve to G36BleService.
            Intent aidlIntent = new Intent(IRemoteService.class.getName());
            aidlIntent.setClassName(mActivity.getPackageName(), G36BleService.class.getName());
            // Binding is asynchronous: mService stays null until onServiceConnected, so requests
            // made right after construction are dropped.
            mActivity.bindService(aidlIntent, mServiceConnection, Context.BIND_AUTO_CREATE);
            // Settings loading sits in the same try block, so an exception from starting or
            // binding skips it and leaves g36SettingModel null.
            initSettingModel();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Looks up the first settings row that matches both the logged-in user id and the current
     * device's IMEI code. With no match, it builds a fresh model keyed by those same two values;
     * its other fields keep their defaults.
     */
    private void initSettingModel() {
        G36SettingModelDao g36SettingModelDao = GreenDaoManager.getInstance().getmDaoSession().getG36SettingModelDao();
        List<G36SettingModel> list = g36SettingModelDao.queryBuilder().where(g36SettingModelDao.queryBuilder().and(G36SettingModelDao.Properties.UserId.eq(BaseActivity.spUtils.getUserId()), G36SettingModelDao.Properties.DeviceMac.eq(MyApplication.getInstance().getDeviceModel().getDeviceImeiCode()))).list();
        // When several rows match, the first one returned wins.
        if (list != null && list.size() > 0) {
            g36SettingModel = list.get(0);
        }

        if (g36SettingModel == null) {
            g36SettingModel = new G36SettingModel();
            g36SettingModel.setDeviceMac(MyApplication.getInstance().getDeviceModel().getDeviceImeiCode());
            g36SettingModel.setUserId(BaseActivity.spUtils.getUserId());
        }
    }

    @Override
    protected void stop() {
        super.stop();
        try {
            // The callback is unregistered before the binding is released, so the service stops
            // delivering events to this instance first.
            try {
                if (mService != null) {
                    mService.unregisterCallback(mServiceCallback);
                }
            } catch (RemoteException e) {
                e.printStackTrace();
            }
            // If unbindService throws, for example because the connection is no longer bound, the
            // outer catch absorbs it and the two resets below are skipped.
            mActivity.unbindService(mServiceConnection);
            mIsBound = false;
            // Clearing mService turns every later call* helper into a no-op.
            mService = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports success at once through the given callback when the band is already linked.
     * Otherwise it starts a connection to the stored address. That outcome arrives later in
     * onConnectStateChanged and goes to the objectCallBack field, not to this parameter.
     */
    @Override
    protected void connect(PublicCallBack.ModelCallBack objectCallBack) {
        try {
            // With no bound service nothing happens and no callback fires. onServiceConnected
            // calls connect again once binding completes and an address is set.
            if (mService != null) {
                if (mService.isConnectBt()) {
                    ConnModel connModel = new ConnModel();
                    connModel.setConnection(true);
                    if (objectCallBack != null)
                        objectCallBack.callBack(connModel);
                } else {
                    mService.connectBt(deviceName, address);
                }
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Always ends by reporting a ConnModel with connection false to a non-null callback, whether
     * or not the band was linked and even when the remote check throws.
     */
    @Override
    protected void disconnect(PublicCallBack.ModelCallBack objectCallBack) {

        ConnModel connModel = new ConnModel();
        try {
            if (mService != null) {
                if (!mService.isConnectBt()) {
                    connModel.setConnection(false);
                    if (objectCallBack != null) {
                        objectCallBack.callBack(connModel);
                        // Clearing the local reference stops the report at the end of the method
                        // from firing a second time.
                        objectCallBack = null;
                    }
                } else {
                    try {

                        // The link is dropped before the service is unbound. The unbind runs only
                        // when mIsBound is set, which means only after a state-2 connection
                        // report.
                        mService.disconnectBt(true);
                        if (mIsBound)
                            mActivity.unbindService(mServiceConnection);
                        mIsBound = false;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        connModel.setConnection(false);
        if (objectCallBack != null)
            objectCallBack.callBack(connModel);
    }

    /**
     * Asks the service for OTA information with true. The answer arrives in onGetOtaInfo and
     * progress in onGetOtaUpdate, both reported to the objectCallBack field rather than to the
     * passed callback.
     */
    @Override
    protected void versionUpdate(PublicCallBack.VersionUpdateback objectCallBack) {
        //APP进行升级版本更新接口
        versionUpdate();
    }

    /**
     * The same OTA query as versionUpdate, but with false.
     */
    @Override
    protected void versionUpgrade(PublicCallBack.VersionUpgrade objectCallBack) {
        callGetOtaInfo();
    }

    /**
     * Reports the current link state synchronously; a missing service or a remote error counts as
     * not connected. The callback is invoked unconditionally, so callers must pass one.
     */
    @Override
    protected void isConnect(PublicCallBack.ModelCallBack connectCallBack) {
        boolean connection = false;
        ConnModel connModel = new ConnModel();
        try {
            if (mService != null)
                connection = mService.isConnectBt();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        if (connection) {
            connModel.setConnection(true);
        } else {
            connModel.setConnection(false);
        }
        connectCallBack.callBack(connModel);
    }


    /**
     * Starts two independent asynchronous reads: the current sport totals, delivered in
     * onGetCurSportData, and the two-day sleep chain that begins with yesterday's data.
     */
    @Override
    protected void obtainAll(PublicCallBack.AllInfoCallBack objectCallBack) {
        super.obtainAll(objectCallBack);
        try {
            if (mService != null)
                mService.getCurSportData();
            // This runs even with no service; callRemoteGetData then does nothing and the list
            // stays empty.
            sleepList.clear();
            // First link of the sleep chain: type 1 sets dayType to 1, and onGetDataByDayEnd
            // follows it with the type 0 request for today.
            callRemoteGetData(1, 1);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Only the request is sent here. Step, distance and calorie totals reach the UI through
     * onGetCurSportData, not through the passed callback.
     */
    @Override
    protected void obtainSport(PublicCallBack.SportCallBack objectCallBack) {
        try {
            if (mService != null)
                mService.getCurSportData();
        } catch (RemoteException e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void stopSport() {
        super.stopSport();
    }

    /**
     * Clears earlier samples and starts the yesterday-then-today sleep chain; the result is posted
     * from onGetDataByDayEnd.
     */
    @Override
    protected void obtainSleep(PublicCallBack.SleepCallBack objectCallBack) {
        super.obtainSleep(objectCallBack);
        sleepList.clear();
        callRemoteGetData(1, 1);
    }

    @Override
    protected void stopSleep() {
        super.stopSleep();
    }

    /**
     * Turns on the band's heart-rate sensor. The reading arrives in onGetSenserData, which turns
     * the sensor off itself once a non-zero rate comes in.
     */
    @Override
    protected void obtainHeartRate(PublicCallBack.HeartCallBack objectCallBack) {
        super.obtainHeartRate(objectCallBack);
        callRemoteSetHeartRateMode(true);
        isMeasuring = true;
    }

    @Override
    protected void stopHeartRate() {
        super.stopHeartRate();
        callRemoteSetHeartRateMode(false);
    }

    /**
     * Blood pressure and blood oxygen share one sensor mode, so both obtain methods switch on
     * setBloodPressureMode, and both results arrive together in onReceiveSensorData.
     */
    @Override
    protected void obtainBloodPressure(PublicCallBack.BloodPressureCallBack objectCallBack) {
        super.obtainBloodPressure(objectCallBack);
        callRemoteOpenBlood(true);
        isMeasuring = true;
    }

    /**
     * Stopping either blood measurement switches off the shared mode, which also ends the other
     * one.
     */
    @Override
    protected void stopBloodPressure() {
        super.stopBloodPressure();
        callRemoteOpenBlood(false);
    }

    @Override
    protected void obtainBloodoXygen(PublicCallBack.BloodoXygenlCallBack objectCallBack) {
        super.obtainBloodoXygen(objectCallBack);
        callRemoteOpenBlood(true);
        isMeasuring = true;
    }

    @Override
    protected void stopBloodoXygen() {
        super.stopBloodoXygen();
        callRemoteOpenBlood(false);
    }

    /**
     * Starts ECG with the mode field. Samples arrive in onGetEcgValue, and failure or busy states
     * arrive in onSetEcgMode.
     */
    @Override
    protected void obtainECG(PublicCallBack.ECGModelCallBack objectCallBack) {
        super.obtainECG(objectCallBack);
        callRemoteEcg(true, mode);
    }

    @Override
    protected void stopECG() {
        super.stopECG();
        callRemoteEcg(false, mode);
    }


    /**
     * Which day the running sleep request covers: 1 while yesterday's data is read, 0 for today.
     * Only callRemoteGetData writes it; onGetDataByDay and onGetDataByDayEnd read it to filter
     * samples and choose the next step.
     */
    private int dayType = 1;
    /**
     * Bridges the asynchronous bind: the proxy is stored and the event callback registered as soon
     * as the service is up.
     */
    private ServiceConnection mServiceConnection = new ServiceConnection() {
        public void onServiceConnected(ComponentName className, IBinder binder) {
            LogUtils.e(TAG, "Service connected");
            mService = IRemoteService.Stub.asInterface(binder);
            try {
                // Registration comes first so the connection events triggered by the connect call
                // below are not missed.
                mService.registerCallback(mServiceCallback);
                // A connect asked for before the service was bound (the first 105) is made now.
                if (address != null && !address.isEmpty()) {
                    connect(objectCallBack);
                }
                // Only logs the authorisation state of an already-linked band; a value of 200 is
                // logged as success.
                if (mService.isConnectBt()) {
                    if (mService.isAuthrize() == 200) {
                        LogUtils.e(TAG, "认证成功--" + mService.getConnectedDevice());
                    } else {
                        LogUtils.e(TAG, "认证失败");
                    }

                }
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }

        // Called when the service's process goes away unexpectedly. Dropping the proxy makes later
        // requests no-ops until the system reconnects the binding and onServiceConnected runs
        // again.
        public void onServiceDisconnected(ComponentName name) {
            LogUtils.e(TAG, "Service disconnected");
            mIsBound = false;
            mService = null;
        }
    };


    /**
     * ECG mode value handed to setEcgMode by obtainECG and stopECG; nothing in this class changes
     * it from 0.
     */
    int mode = 0;
    /**
     * 回调实例
     */
    private IServiceCallback mServiceCallback = new IServiceCallback.Stub() {
        int cont = 0;

        // State 2 means linked and state 0 means not linked; any other value is treated as in
        // progress and only logged. Events arriving with no connected device are ignored entirely,
        // so no callback fires for them.
        @Override
        public void onConnectStateChanged(int state) throws RemoteException {
            LogMsg("onConnectStateChanged", mService.getConnectedDevice() + "    state " + state);
            if (mService.getConnectedDevice() == null) {
                return;
            }
            ConnModel connModel = new ConnModel();
            if (state == 2) {
                LogUtils.e(TAG, "onConnectStateChanged 连接成功");
                // On every new link, the band receives fixed sleep times, the phone language and
                // the clock, and battery and device info are requested, all before success is
                // reported.
                mIsBound = true;
                callRemoteSetSleepTime();
                callRemoteSetLanguage();
                callSetDeviceTime();
                callRemoteGetDeviceBatery();
                callRemoteGetDeviceInfo();
                connModel.setConnection(true);
                if (objectCallBack != null) {
                    objectCallBack.callBack(connModel);
                    // The pending connection callback is used once and then cleared.
                    objectCallBack = null;
                }
                // Heart history is requested after the report; its rows are collected in
                // onGetDataByDay and uploaded when each batch ends.
                callHeartGetData();

            } else if (state == 0) {
                LogUtils.e(TAG, "onConnectStateChanged 未连接");
                connModel.setConnection(false);
                if (objectCallBack != null) {
                    objectCallBack.callBack(connModel);
                    objectCallBack = null;
                }
            } else {
                LogUtils.e(TAG, "onConnectStateChanged 连接中");
            }
        }

        @Override
        public void onScanCallback(String deviceName, String deviceAddr, int rssi) throws RemoteException {
            Log.i(TAG, String.format("onScanCallback <%1$s>[%2$s](%3$d)", deviceName, deviceAddr, rssi));
        }

        @Override
        public void onSetNotify(int result) throws RemoteException {
            LogMsg("onSetNotify", String.valueOf(result));
        }

        @Override
        public void onSetUserInfo(int result) throws RemoteException {
            LogMsg("onSetUserInfo", result + "");
        }

        // A result of 200 triggers a full disconnect and a reconnect to the same address; other
        // results are only logged.
        @Override
        public void onAuthSdkResult(int result) throws RemoteException {
            LogMsg("onAuthSdkResult", result + "");
            if (result == 200) {
                try {
                    if (mService != null) {
                        mService.disconnectBt(true);
                        mService.connectBt(deviceName, address);
                    }
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void onGetDeviceTime(int result, String time) throws RemoteException {
            LogMsg("onGetDeviceTime", String.valueOf(time));
        }

        @Override
        public void onSetDeviceTime(int result) throws RemoteException {
            LogMsg("onSetDeviceTime", result + "");
        }

        @Override
        public void onSetDeviceInfo(int result) throws RemoteException {
            LogMsg("onSetDeviceInfo", result + "");
        }

        @Override
        public void onAuthDeviceResult(int result) throws RemoteException {
            LogMsg("onAuthDeviceResult", result + "");
        }

        @Override
        public void onSetAlarm(int result) throws RemoteException {
            LogMsg("onSetAlarm", result + "");
        }

        @Override
        public void onSendVibrationSignal(int result) throws RemoteException {
            LogMsg("onSendVibrationSignal", "result:" + result);
        }

        @Override
        public void onGetDeviceBatery(int result, int isCharge) throws RemoteException {
            LogMsg("onGetDeviceBatery", "batery:" + result + ", statu " + isCharge);
        }

        @Override
        public void onSetDeviceMode(int result) throws RemoteException {
            LogMsg("onSetDeviceMode", "result:" + result);
        }

        @Override
        public void onSetHourFormat(int result) throws RemoteException {
            LogMsg("onSetHourFormat ", "result:" + result);
        }

        @Override
        public void setAutoHeartMode(int result) throws RemoteException {
            LogMsg("setAutoHeartMode ", "result:" + result);
        }


        // The timestamp is in seconds, hence the multiplication by 1000 for Date. Only secondTime
        // 0 is posted to the UI, as a SportModel with steps, distance and calories; other values
        // are logged and dropped.
        @Override
        public void onGetCurSportData(int secondTime, long timestamp, int step, int distance, int calories, int totalsleeptime, int curSleepTime, int totalrunningtime) throws RemoteException {
            Date dt = new Date(timestamp * 1000);
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
            String sDateTime = sdf.format(dt);
            LogMsg("onGetCurSportData", "type : " + secondTime + " , time :" + sDateTime + " , step: " + step + ", distance :" + distance + ", cal :" + calories + ", cursleeptime :" + totalsleeptime + ", totalrunningtime:" + curSleepTime);
            if (secondTime == 0) {
                LogUtils.e(TAG, "onGetCurSportData---步数" + step + "        距离" + distance + "     大卡" + calories + "-----发送");
                SportModel sportModel = new SportModel();
                sportModel.setStep(step);
                sportModel.setDistance(distance);
                sportModel.setCalory(calories);
                allInfoModel = new AllInfoModel();
                allInfoModel.setSportModel(sportModel);
                sengMessageUtils.Updata_UI_Message(allInfoModel);
            }

        }


        // Result 1 with a non-zero rate is a finished reading. Result 1 with rate 0 is ignored,
        // since the measurement is still running. Any other result is reported as a failed
        // measurement.
        @Override
        public void onGetSenserData(int result, long timestamp, int heartrate, int curSleepStatu) throws RemoteException {
            if (result == 1) {
                Date dt = new Date(1000 * timestamp);
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
                String sDateTime = sdf.format(dt);

                LogMsg("onGetSenserData", "result: " + result + ",time:" + sDateTime + ",heartrate:" + heartrate + ",sleepstatu:" + curSleepStatu);
                if (heartrate != 0) {
                    // Set before the sensor is switched off, so the sensor-closed event that
                    // follows in onSensorStateChange is not mistaken for an aborted measurement.
                    isFinsh = true;
                    callRemoteSetHeartRateMode(false);
                    LogUtils.e(TAG, "心率：" + heartrate);
                    allInfoModel = new AllInfoModel();
                    HeartModel hearModel = new HeartModel();
                    hearModel.setHeart(heartrate);
                    // The reading is tagged with the current device id and marked finished before
                    // it goes to both the waiting callback and the UI.
                    hearModel.setDeviceId(MyApplication.getInstance().getDeviceModel().getDeviceId());
                    hearModel.setFinish(true);
                    allInfoModel.setHeartModel(hearModel);
                    if (objectCallBack != null) {
                        objectCallBack.callBack(hearModel);
                    }
                    if (sengMessageUtils != null) {
                        LogUtil.e(TAG, "Updata_UI_Message");
                        sengMessageUtils.Updata_UI_Message(allInfoModel);

                    }
                }
            } else {
                DevicePromptModel promptModel = new DevicePromptModel();
                promptModel.setMessage("测量失败");
                if (objectCallBack != null)
                    objectCallBack.callBack(promptModel);
            }
        }

        // Called once per history row. Type 2 rows are sleep samples, kept only if they fall in
        // the night window of the day being read. Type 3 rows carry a heart-rate value in curType.
        // Other types are only logged.
        @Override
        public void onGetDataByDay(int type, long timestamp, int step, int curType) throws RemoteException {
            Date dt = new Date(timestamp * 1000);
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
            String sDateTime = sdf.format(dt);
            LogMsg("onGetDataByDay", "type:" + type + ",time::" + sDateTime + ",step:" + step + ",heartrate:" + curType);
            if (type == 2) {//获取睡眠数据
                Calendar cal = Calendar.getInstance();
                cal.setTime(dt);
                int hour = cal.get(Calendar.HOUR_OF_DAY);
                if (dayType == 1) {//昨天
                    // Yesterday contributes only samples from hour 20 onward; a sample at 21:30 is
                    // kept and one at 19:59 is dropped.
                    if (hour >= 20) {//20-24
                        SleepDetailsModel sleepDetailsModel = new SleepDetailsModel();
                        sleepDetailsModel.setStartSleepTime(sDateTime);
                        sleepDetailsModel.setSleepTime(1);
                        // The step count sets the level: 0 gives "0", 1 to 79 gives "1", and 80 or
                        // more gives "2", so step 45 becomes "1". Each sample counts as one unit
                        // of sleep time.
                        if (step == 0) {
                            sleepDetailsModel.setLevel("0");
                        } else if (step < 80) {
                            sleepDetailsModel.setLevel("1");
                        } else {
                            sleepDetailsModel.setLevel("2");
                        }

                        sleepList.add(sleepDetailsModel);
                    }
                } else {//今天
                    // Today contributes samples whose hour is 0 to 12, so a sample at 12:45 is
                    // still kept and one at 13:00 is not.
                    if (hour <= 12) {//零点到十二点
                        SleepDetailsModel sleepDetailsModel = new SleepDetailsModel();
                        sleepDetailsModel.setStartSleepTime(sDateTime);
                        sleepDetailsModel.setSleepTime(1);
                        if (step == 0) {
                            sleepDetailsModel.setLevel("0");
                        } else if (step < 80) {
                            sleepDetailsModel.setLevel("1");
                        } else {
                            sleepDetailsModel.setLevel("2");
                        }

                        sleepList.add(sleepDetailsModel);
                    }
                }
            } else if (type == 3) {//获取心率数据
                Log.d("onGetDataByDay==", "心率" + String.valueOf(curType) + "时间：" + sDateTime);

                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("rateValue", curType);
                    jsonObject.put("timeDate", sDateTime);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Rows are buffered until onGetDataByDayEnd for type 3 uploads them as one batch.
                halfHourRateDataBeans.put(jsonObject);

            }

        }

        // Ends a batch. A type 3 end uploads the buffered heart rows, stamped with this end time.
        // Any other type drives the sleep chain: after yesterday's batch it requests today's, and
        // after today's it condenses sleepList into a SleepModel.
        @Override
        public void onGetDataByDayEnd(int type, long timestamp) throws RemoteException {

            Date dt = new Date(timestamp * 1000);
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
            String sDateTime = sdf.format(dt);
            Log.d("timestamp==", sDateTime);
            if (type == 3) {//心率
                LogMsg("onGetDataByDayEnd===", type + " time:" + sDateTime);
                saveHeart(halfHourRateDataBeans, sDateTime);
                // A fresh array replaces the old one instead of emptying it, so the array already
                // passed to saveHeart is not changed by the next batch.
                halfHourRateDataBeans = new JSONArray();
                return;
            }

            if (dayType == 1) {
                LogUtils.e(TAG, "昨天数据获取完毕，开始获取今天数据sleepList：" + sleepList.size() + "---------" + sleepList.toString());
                // Sets dayType to 0, so the next sleep end takes the else branch below.
                callRemoteGetData(1, 0);
            } else {
                LogUtils.e(TAG, "全部的睡眠数据sleepList：" + sleepList.size() + "---------" + sleepList.toString());
                if (sleepList != null) {
                    // With no kept samples, nothing is posted at all.
                    if (sleepList.size() > 0) {
                        allInfoModel = new AllInfoModel();
                        SleepModel sleepModel = new SleepModel();
                        sleepModel.setStartSleepTime(sleepList.get(0).getStartSleepTime());
                        // The session runs from the first kept sample to the last second of the
                        // last sample's minute, via getEndTime.
                        sleepModel.setEndSleepTime(getEndTime(sleepList.get(sleepList.size() - 1).getStartSleepTime()));
                        int soberTotal = 0;//清醒时间
                        int lightTotal = 0;//浅度睡眠
                        int deepTotal = 0;//深度睡眠
                        List<SleepDetailsModel> modelList = new ArrayList<>();
                        // Counts each sample into one of three totals and merges consecutive
                        // samples of equal level into segments. For example, samples at 23:00
                        // level 0, 23:01 level 0 and 23:02 level 1 give soberTotal 2 and
                        // lightTotal 1. They form two segments: level 0 from 23:00:00 to 23:01:59
                        // with sleepTime 2, and level 1 from 23:02:00 to 23:02:59 with sleepTime
                        // 1.
                        for (int i = 0; i < sleepList.size(); i++) {
                            SleepDetailsModel detailsModel = sleepList.get(i);

                            // Any level other than "0", "1" or "2" is counted in the awake total.
                            switch (detailsModel.getLevel()) {
                                case "0":
                                    soberTotal++;
                                    break;
                                case "1":
                                    lightTotal++;
                                    break;
                                case "2":
                                    deepTotal++;
                                    break;
                                default:
                                    soberTotal++;
                                    break;
                            }
                            if (i == 0) {
                                SleepDetailsModel sleepDetailsModel = new SleepDetailsModel();
                                sleepDetailsModel.setLevel(detailsModel.getLevel());
                                sleepDetailsModel.setSleepTime(detailsModel.getSleepTime());
                                sleepDetailsModel.setStartSleepTime(detailsModel.getStartSleepTime());
                                if (sleepList.size() > 1) {
                                    // The first segment takes its end from the next sample's
                                    // minute, or from its own minute when it is the only sample.
                                    sleepDetailsModel.setEndSleepTime(getEndTime(sleepList.get(i + 1).getStartSleepTime()));
                                } else {
                                    sleepDetailsModel.setEndSleepTime(getEndTime(detailsModel.getStartSleepTime()));
                                }
                                // Every segment is tagged with the last sample's timestamp string,
                                // which falls on today whenever any of today's samples were kept.
                                sleepDetailsModel.setBelongDay(sleepList.get(sleepList.size() - 1).getStartSleepTime());
                                modelList.add(sleepDetailsModel);
                            } else {
                                SleepDetailsModel sleepDetailsModel = modelList.get(modelList.size() - 1);
                                // A sample at the same level as the open segment extends that
                                // segment's end to the sample's minute and adds its sleep time; a
                                // new level opens a new segment.
                                if (sleepDetailsModel.getLevel().equals(detailsModel.getLevel())) {
                                    sleepDetailsModel.setEndSleepTime(getEndTime(detailsModel.getStartSleepTime()));
                                    sleepDetailsModel.setSleepTime(detailsModel.getSleepTime() + sleepDetailsModel.getSleepTime());
                                    modelList.set(modelList.size() - 1, sleepDetailsModel);
                                } else {
                                    SleepDetailsModel sleepDetails = new SleepDetailsModel();
                                    sleepDetails.setLevel(detailsModel.getLevel());
                                    sleepDetails.setSleepTime(detailsModel.getSleepTime());
                                    sleepDetails.setStartSleepTime(detailsModel.getStartSleepTime());
                                    // the last sample has no successor to take the end time from
                                    if (i + 1 < sleepList.size()) {
                                        sleepDetails.setEndSleepTime(getEndTime(sleepList.get(i + 1).getStartSleepTime()));
                                    } else {
                                        sleepDetails.setEndSleepTime(getEndTime(detailsModel.getStartSleepTime()));
                                    }

                                    sleepDetails.setBelongDay(sleepList.get(sleepList.size() - 1).getStartSleepTime());
                                    modelList.add(sleepDetails);
                                }
                            }
                        }

                        sleepModel.setDeepTotal("" + deepTotal);
                        sleepModel.setLightTotal("" + lightTotal);
                        sleepModel.setSoberTotal("" + soberTotal);
                        // The total equals the number of samples, since each sample adds exactly
                        // one to one of the three totals.
                        sleepModel.setSleepTotal("" + (deepTotal + lightTotal + soberTotal));
                        sleepModel.setSleepDetailsModelList(modelList);
                        LogUtils.e(TAG, "处理后最终的睡眠数据sleepModel：" + sleepModel.toString());
                        allInfoModel.setSleepModel(sleepModel);
                        // The sleep result is posted only when the device model's recognition code
                        // equals "110"; otherwise it is built and logged but not sent.
                        if (MyApplication.getInstance().getDeviceModel().getRecognitionCode().equals("110")) {
                            LogUtil.e(TAG, "Updata_UI_Message");
                            sengMessageUtils.Updata_UI_Message(allInfoModel);
                        }
                    }
                }
            }
        }

        @Override
        public void onSetPhontMode(int result) throws RemoteException {
            LogMsg("onSetPhontMode", "result:" + result);
        }

        @Override
        public void onSetSleepTime(int result) throws RemoteException {
            LogMsg("onSetSleepTime", "result:" + result);
        }

        // Result 1 means success; any other value is reported as false to the static sedentary
        // callback, which must be set by then.
        @Override
        public void onSetIdleTime(int result) throws RemoteException {
            boolean state = false;
            if (result == 1) {
                state = true;
            }
            mCallBack.callBack(state);
        }

        // The firmware version is stored on the shared device model as vendorCode + productCode +
        // "V" + version; vendor "AB", product "CD" and version 12 give "ABCDV12".
        @Override
        public void onGetDeviceInfo(int version, String macaddress, String vendorCode, String productCode, int CRCresult) throws RemoteException {
            LogMsg("onGetDeviceInfo", "version :" + version + ",macaddress : " + macaddress + ",vendorCode : " + vendorCode + ",productCode :" + productCode + " , CRCresult :" + CRCresult);

            try {
                String m = "V" + version;
                String firmwareVersion = vendorCode + productCode + m;
                MyApplication.getInstance().getDeviceModel().setFirmwareVersion(firmwareVersion);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        // Actions started from the band: type 1 makes the phone beep and vibrate, types 2 and 4
        // are only logged, and other types are ignored.
        @Override
        public void onGetDeviceAction(int type) throws RemoteException {
            LogMsg("onGetDeviceAction", "type:" + type);
            switch (type) {
                case 1:// 手机震动和发出铃声
                    LogUtils.e("手机震动和发出铃声");
                    if (tipHelper == null)
                        tipHelper = new TipHelper(mActivity);
                    tipHelper.playBeepSoundAndVibrate();
                    break;
                case 2:// 手机拍照
                    LogUtils.e("手机拍照");
                    break;
                case 4:// 挂断电话
                    LogUtils.e("挂断电话");
                    break;
            }
        }

        // Logs the feature flags as 1-based pairs, so {true, false} is logged as "1=true 2=false
        // ".
        @Override
        public void onGetBandFunction(int result, boolean[] functions) throws RemoteException {
            LogMsg("onGetBandFunction", "result : " + result + ", results :" + functions.length);
            int i = 0;
            String msg = "";
            for (boolean data : functions) {
                msg += String.valueOf((i + 1) + "=" + data + " ");
                i++;
            }
            LogMsg("onGetBandFunction", msg);
        }

        @Override
        public void onSetLanguage(int result) throws RemoteException {
            LogMsg("onSetLanguage", "result:" + result);
        }

        @Override
        public void onSendWeather(int result) throws RemoteException {
            LogMsg("onSendWeather", "result:" + result);
        }

        @Override
        public void onSetAntiLost(int result) throws RemoteException {
            LogMsg("onSetAntiLost", "result:" + result);
        }

        // A reading counts only when both systolic and diastolic values are non-zero; partial
        // readings are ignored. The callback receives only the blood-pressure model, while the UI
        // post carries blood pressure and spo2 together.
        @Override
        public void onReceiveSensorData(int type, int sbp, int dbp, int spo2, int antiangle) throws RemoteException {
            LogMsg("onReceiveSensorData", "result:" + type + " , " + sbp + " , " + dbp + " , " + spo2 + " , " + antiangle);
            if (sbp != 0 && dbp != 0) {//实时结果-血压血氧
                isFinsh = true;
                LogUtils.e(TAG, "血压结果：" + "sbp: " + sbp + ",dbp: " + dbp);
                LogUtils.e(TAG, "血氧结果：" + spo2);
                allInfoModel = new AllInfoModel();
                BloodPressureModel bloodPressureModel = new BloodPressureModel();
                // dbp goes into Dp and sbp into Hp.
                bloodPressureModel.setDp(dbp);
                bloodPressureModel.setHp(sbp);
                bloodPressureModel.setFinish(true);
                BloodoXygenModel bloodoXygenModel = new BloodoXygenModel();
                bloodoXygenModel.setBloodoXygen(spo2);
                allInfoModel.setBloodoXygenModel(bloodoXygenModel);
                allInfoModel.setBloodPressureModel(bloodPressureModel);
                if (objectCallBack != null)
                    objectCallBack.callBack(bloodPressureModel);
                if (sengMessageUtils != null) {
                    LogUtil.e(TAG, "Updata_UI_Message");
                    sengMessageUtils.Updata_UI_Message(allInfoModel);
                }

            }
        }

        @Override
        public void onSetBloodPressureMode(int result) throws RemoteException {
            //测量血压回调数据
            LogMsg("onSetBloodPressureMode", "result:" + result);
        }

        @Override
        public void onGetMultipleSportData(int result, String date, int mode, int value) throws RemoteException {
            LogMsg("onGetMultipleSportData", "flag:" + result + " , mode :" + mode + " recorddate:" + date + " , value :" + value);
        }

        @Override
        public void onSetGoalStep(int result) throws RemoteException {
            LogMsg("onSetGoalStep", "result:" + result);
        }

        @Override
        public void onSetDeviceHeartRateArea(int result) throws RemoteException {
            LogMsg("onSetDeviceHeartRateArea", "result:" + result);
        }

        // Only closing events (state 0) matter. If a result already arrived, the flag is cleared
        // and nothing is reported. Otherwise the sensor stopped without a result, and a prompt
        // with code 0 is sent to the callback.
        @Override
        public void onSensorStateChange(int sensorType, int sensorState) throws RemoteException {
            LogMsg("onSensorStateChange", "type:" + sensorType + " , state : " + sensorState);
            LogUtils.e(TAG, (sensorType == 1 ? "心率--" : "血压血氧--") + (sensorState == 1 ? "打开" : "关闭"));
            if (sensorState == 0) {
                if (isFinsh) {
                    isFinsh = false;
                } else {
                    DevicePromptModel promptModel = new DevicePromptModel();
                    promptModel.setCode(sensorState);
                    promptModel.setMessage("测量关闭");
                    if (objectCallBack != null) {
                        objectCallBack.callBack(promptModel);
                    }
                }
            }
        }

        @Override
        public void onReadCurrentSportData(int mode, String time, int step, int calory) throws RemoteException {
            LogMsg("onReadCurrentSportData", "mode:" + mode + " , time : " + time + " , step : " + step + " cal :" + calory);
        }

        // Wraps the OTA check outcome and device info in an UpgradeModel for the waiting callback;
        // the URL is only logged.
        @Override
        public void onGetOtaInfo(boolean success, String deviceInfo, String url) throws RemoteException {
            LogMsg("onGetOtaInfo", "isUpdate " + success + " version " + deviceInfo + " path " + url);
            UpgradeModel upgradeModel = new UpgradeModel();
            upgradeModel.setIsuccess(success);
            upgradeModel.setDeviceInfo(deviceInfo);
            if (objectCallBack != null)
                objectCallBack.callBack(upgradeModel);
        }

        // Progress is published on the app's EventBus as well as sent to the callback, so
        // subscribers other than the waiting callback also receive every step.
        @Override
        public void onGetOtaUpdate(int step, int progress) throws RemoteException {
            LogMsg("onGetOtaUpdate", "step " + step + " progress " + progress);
            UpdateBackModel updateback = new UpdateBackModel();
            updateback.setProgress(progress);
            updateback.setStep(step);
            EventBus.getDefault().post(updateback);
            if (objectCallBack != null) {

                Log.d("onGetOtaUpdate", "====null");
                objectCallBack.callBack(updateback);
            }
        }

        @Override
        public void onSetDeviceCode(int result) throws RemoteException {
            LogMsg("onSetDeviceCode", "result " + result);
        }

        @Override
        public void onGetDeviceCode(byte[] codes) throws RemoteException {
            LogMsg("onGetDeviceCode", "bytes " + printHexString(codes));
        }

        @Override
        public void onCharacteristicChanged(String uuid, byte[] value) throws RemoteException {
            LogMsg("onCharacteristicChanged", uuid + " " + printHexString(value));
        }

        @Override
        public void onCharacteristicWrite(String uuid, byte[] value, int status) throws RemoteException {
            LogMsg("onCharacteristicWrite", status + " " + uuid + " " + printHexString(value));
        }

        // The two checks are independent: a failed result and a busy state (2) each send their own
        // prompt, so one event can produce two prompts.
        @Override
        public void onSetEcgMode(int result, int state) throws RemoteException {
            LogMsg("onSetEcgMode", "result " + result + " state " + state);
            if (result == 0) {//操作失败

                DevicePromptModel promptModel = new DevicePromptModel();
                promptModel.setMessage("操作失败");
                if (objectCallBack != null)
                    objectCallBack.callBack(promptModel);

            }
            if (state == 2) {//心电功能忙
                DevicePromptModel promptModel = new DevicePromptModel();
                promptModel.setMessage("心电功能忙");
                if (objectCallBack != null)
                    objectCallBack.callBack(promptModel);
            }


        }

        // Each batch of ECG samples is forwarded as received, together with its state, to the
        // callback.
        @Override
        public void onGetEcgValue(int getState, int[] values) throws RemoteException {
            LogMsg("onGetEcgValue", "state " + getState + " value " + values.length);
            G36ECGModel ecgModel = new G36ECGModel();
            ecgModel.setGetState(getState);
            ecgModel.setValues(values);
            if (objectCallBack != null)
                objectCallBack.callBack(ecgModel);
        }

        @Override
        public void onGetEcgHistory(long timestamp, int createtimes) throws RemoteException {
            LogMsg("onGetEcgHistory", "timestamp " + timestamp + " number " + createtimes);
        }

        @Override
        public void onGetEcgStartEnd(int id, int state, long timestamp) throws RemoteException {
            LogMsg("onGetEcgStartEnd", "id " + id + " state " + state + " timestamp " + timestamp);
        }

        @Override
        public void onGetEcgHistoryData(int id, int[] datas) throws RemoteException {
            LogMsg("onGetEcgHistoryData", "id " + id + " values " + datas.length);
        }

        @Override
        public void onSetDeviceName(int result) throws RemoteException {
            LogMsg("onSetDeviceName", "result " + result);
        }

        @Override
        public void onGetDeviceRssi(int rssi) throws RemoteException {
            LogMsg("onGetDeviceRssi", "rssi " + rssi);
        }

        @Override
        public void onSetReminder(int result) throws RemoteException {
            LogMsg("onSetReminder", "result " + result);
        }

        @Override
        public void onSetReminderText(int result) throws RemoteException {
            LogMsg("onSetReminderText", "result " + result);
        }

    };


    /**
     * Asks the band to vibrate, with a fixed argument of 6.
     */
    public void callSet_vir() {
        if (mService != null) {
            try {
                mService.sendVibrationSignal(6);

            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Sends the same eight fixed sleep-time arguments on every connection, regardless of stored
     * settings; the result is only logged in onSetSleepTime.
     */
    private void callRemoteSetSleepTime() {
        if (mService != null) {
            try {
                mService.setSleepTime(12, 0, 14, 0, 21, 0, 8, 0);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Passes the given value straight to setDeviceMode; the outcome is only logged in
     * onSetDeviceMode.
     */
    public void callRemoteSetDeviceMode(int hour) {
        if (mService != null) {
            try {
                mService.setDeviceMode(hour);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Maps true to mode 0 and false to mode 1 before calling setHourFormat; the local mode shadows
     * the ECG mode field.
     */
    public void callRemoteSetHourFormat(boolean state) {
        if (mService != null) {
            try {
                int mode = 0;
                if (state) {
                    mode = 0;
                } else {
                    mode = 1;
                }
                mService.setHourFormat(mode);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    private void callRemoteGetDeviceBatery() {
        if (mService != null) {
            try {
                mService.getDeviceBatery();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Switches the heart-rate sensor with a fixed second argument of 6. Used by obtainHeartRate
     * and stopHeartRate, and after a finished reading.
     */
    private void callRemoteSetHeartRateMode(boolean enable) {
        if (mService != null) {
            try {
                mService.setHeartRateMode(enable, 6);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Enables the band's photo mode; button presses come back as action type 2 in
     * onGetDeviceAction.
     */
    public void callRemoteSetphoto() {
        if (mService != null) {
            try {
                mService.setPhontMode(true);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Forwards a phone notification only when the stored preference for that app type equals 2;
     * any other preference value returns without sending. Types outside 0 to 3 skip the checks and
     * are sent with the default sendType of 1.
     */
    public void callNotify(int type, String contacts, String message) {
        int sendType = 1;
        Log.d("callNotify====1=", String.valueOf(type));
        Log.d("callNotify====2=", String.valueOf(BaseActivity.spUtils.getPhoneState()));
        switch (type) {//应用类型：0-Phone，1-SMS/MMS ，2-Wechat ，3-QQ
            case 0:
                if (2 == BaseActivity.spUtils.getPhoneState()) {
                    sendType = 0;
                } else {
                    return;
                }
                break;
            case 1:
                if (2 == BaseActivity.spUtils.getSMSState()) {
                    sendType = 1;
                } else {
                    return;
                }
                break;
            case 2:
                if (2 == BaseActivity.spUtils.getWXState()) {
                    sendType = 2;
                } else {
                    return;
                }
                break;
            case 3:
                if (2 == BaseActivity.spUtils.getQQState()) {
                    sendType = 3;
                } else {
                    return;
                }
                break;


        }

        if (mService != null) {
            try {
                // The current time in milliseconds, as text, is the first argument of each
                // message.
                mService.setNotify(System.currentTimeMillis() + "", sendType, contacts, message);//应用消息类型：0-Phone，1-SMS，2-Wechat ，3-QQ
                Log.d("callNotify====3=", "调用" + String.valueOf(type));
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * setOption is called first, so setAlarm runs with this alarm list in place; the option
     * carries no device profile.
     */
    public void callSetAlarm(ArrayList<AlarmInfoItem> mAlarmHoursList) {
        if (mService != null) {
            try {
                BleClientOption mBleClientOption = new BleClientOption(null, null, mAlarmHoursList);
                mService.setOption(mBleClientOption);
                mService.setAlarm();
            } catch (RemoteException e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Returns the service's immediate result code, or 0 when there is no service or the remote
     * call fails. The band's confirmed outcome arrives separately in onSetIdleTime.
     */
    public int callRemoteSetIdletime(int startHour, int startMinute, int endHour, int endMinute, int count) {
        int result = 0;
        if (mService != null) {
            try {
                result = mService.setIdleTime(startHour, startMinute, endHour, endMinute, count);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * Sends all zeros to setIdleTime; the return value follows the same rule as
     * callRemoteSetIdletime.
     */
    public int callRemoteSetIdletimeclose() {
        int result = 0;
        if (mService != null) {
            try {
                result = mService.setIdleTime(0, 0, 0, 0, 0);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * Returns the service's immediate result, or 0 with no service or on a remote error; the
     * band's later answer is only logged in setAutoHeartMode.
     */
    public int callRemoteSetAutoHeartMode(boolean enable, int startHour, int startMinute, int endHour, int endMinute, int minuteInterval, int duration) {
	/* minuteInterval:间隔，duration：单次时长*/
        int result = 0;
        Log.d("setAutoHeartMode==", "设置心率开始时间（小时）：" + String.valueOf(startHour) + "开始时间（分钟）：" + String.valueOf(startMinute) + "结束时间（小时）" + String.valueOf(endHour) + "结束时间（分钟）" + String.valueOf(endMinute) + "间隔时间：" + String.valueOf(minuteInterval) + "单次时间：" + String.valueOf(duration));
        if (mService != null) {
            try {

                result = mService.setAutoHeartMode(enable, startHour, startMinute, endHour, endMinute, minuteInterval, duration);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    private void callRemoteSetHeartRateArea(boolean state, int startHour, int startMinute) {
        Log.i(TAG, "callRemoteOpenBlood");
        if (mService != null) {
            try {
                mService.setDeviceHeartRateArea(state, startHour, startMinute);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Builds a DeviceProfile from the stored flags, where a value of 2 means enabled and any other
     * value disabled, and passes the quiet window as start hour, end hour, start minute, end
     * minute. It is sent with no alarms. Returns 0 when there is no service or the call fails.
     */
    public int callRemoteSetOption(G36SettingModel g36SettingModel) {
        DeviceProfile profile;
        profile = new DeviceProfile(g36SettingModel.getTurnTheWristScreen() == 2, g36SettingModel.getEnableVibrate() == 2, g36SettingModel.getEnableQuite() == 2, g36SettingModel.getQuiteStartHour(), g36SettingModel.getQuiteEndHour(), g36SettingModel.getQuiteStartMin(), g36SettingModel.getQuiteEndMin());
        int result = 0;
        BleClientOption mBleClientOption = new BleClientOption(null, profile, null);
        if (mService != null) {
            try {
                result = mService.setOption(mBleClientOption);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * Switches the blood-pressure and oxygen mode shared by both blood measurements on or off.
     */
    private void callRemoteOpenBlood(boolean enable) {
        Log.i(TAG, "callRemoteGetMutipleData-->" + enable);
        if (mService != null) {
            try {
                mService.setBloodPressureMode(enable);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * dayType is updated just before the request, so the callbacks that follow classify samples
     * for the right day; with no service, neither step happens.
     */
    private void callRemoteGetData(final int locate, final int type) {
        Log.i(TAG, "callRemoteGetData");
        if (mService != null) {
            try {
                dayType = type;
                mService.getDataByDay(locate, type);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Issues three history requests back to back, with first argument 2 and second argument 0, 1
     * and 2; only the return value of the last one is logged. The rows arrive through
     * onGetDataByDay and onGetDataByDayEnd, and dayType is left unchanged.
     */
    public void callHeartGetData() {
        Log.d("callHeartGetData==", "获取前三天的数据");
        if (mService != null) {
            try {
                mService.getDataByDay(2, 0);
                mService.getDataByDay(2, 1);
                Log.d("getDataByDay==", String.valueOf(mService.getDataByDay(2, 2)));
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }


    private void callRemoteEcg(boolean enable, final int type) {
        Log.i(TAG, "callRemoteEcg-->" + enable);
        if (mService != null) {
            try {
                mService.setEcgMode(enable, type);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Sets the band language through the service's setLanguage, which takes no arguments here.
     */
    private void callRemoteSetLanguage() {
        Log.i(TAG, "callRemoteGetData");
        if (mService != null) {
            try {
                mService.setLanguage();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Sets the band clock through the service's no-argument setDeviceTime.
     */
    private void callSetDeviceTime() {
        if (mService != null) {
            try {
                mService.setDeviceTime();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * OTA query with false, used by versionUpgrade.
     */
    private void callGetOtaInfo() {
        if (mService != null) {
            try {
                mService.getOtaInfo(false);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * OTA query with true, used by versionUpdate.
     */
    private void versionUpdate() {
        if (mService != null) {
            try {
                mService.getOtaInfo(true);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Requests version, MAC and vendor data; the answer arrives in onGetDeviceInfo, which stores
     * the firmware string.
     */
    private void callRemoteGetDeviceInfo() {
        if (mService != null) {
            try {
                mService.getDeviceInfo();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * All handler logs go to debug level under this class's tag, in the form key-->value.
     */
    protected void LogMsg(String key, String value) {
        LogUtils.d(TAG, key + "-->" + value);
    }


    /**
     * Renders bytes as two-digit upper-case hex separated by spaces, with a trailing space.
     * Masking with 0xFF turns negative bytes into 0..255, so {0x0A, (byte) 0xFF} gives "0A FF ". A
     * null array gives an empty string.
     */
    public static String printHexString(byte[] b) {
        if (b == null) {
            return "";
        }
        String ret = "";
        for (int i = 0; i < b.length; i++) {
            String hex = Integer.toHexString(b[i] & 0xFF);
            if (hex.length() == 1) {
                hex = '0' + hex;
            }
            ret += hex.toUpperCase() + " ";
        }
        return ret;
    }

    /**
     * Moves a yyyy-MM-dd HH:mm:ss timestamp to second 59 of the same minute, so a time ending
     * 23:05:00 becomes 23:05:59. An unparsable string yields an empty string.
     */
    public String getEndTime(String time) {
        String res = "";
        SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        Calendar cd = Calendar.getInstance();
        try {
            cd.setTime(fmt.parse(time));
            cd.set(Calendar.SECOND, 59);
            res = fmt.format(cd.getTime());
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return res;
    }

    /**
     * Uploads one batch of heart-rate rows with the user id, the device IMEI and the batch end
     * time. Replies are only logged, and any exception while building or sending is swallowed, so
     * a failed batch is not resent here.
     */
    private void saveHeart(JSONArray heartMode, String timeDate) {
        try {
            // Starts from the common parameters supplied by okHttpUtils and adds the fields for
            // this endpoint.
            JSONObject jsonParams = okHttpUtils.getJsonParams();
            jsonParams.put("userId", BaseActivity.spUtils.getUserId());
            jsonParams.put("imei", MyApplication.getInstance().getDeviceModel().getDeviceImeiCode());
            jsonParams.put("timeDate", timeDate);
            jsonParams.put("HalfHourRateData", heartMode);
            okHttpUtils.postJson(HttpApi.SAVE_HEARTPRESSURE_K2, jsonParams, HttpApi.SAVE_HEARTPRESSURE_K2_ID, new NetWorkListener() {
                @Override
                public void onSucceed(JSONObject jobj, int tag, CommonalityModel model) throws JSONException {
                    LogMsg("saveHeart===", "onSucceed");
                }

                @Override
                public void onFail(int tag) {
                    LogMsg("saveHeart===", "onFail=" + String.valueOf(tag));
                }

                @Override
                public void onError(int tag, Exception e) {
                    LogMsg("saveHeart===", "onError=" + String.valueOf(tag));
                }
            }, mActivity);
        } catch (Exception e) {
        }
    }
}

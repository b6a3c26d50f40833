/*
 * Drives one wrist device over Bluetooth LE through the VPOperateManager singleton and turns its
 * callbacks into the app's own models, prefs and server uploads. connect() first drops any old
 * link, then connects to the inherited address. Once notifications are ready it confirms the
 * password, syncs a fixed profile, sets the language, reads steps and, one second later, reads
 * half-hour health data and sleep. The capability callbacks fill and persist the shared
 * K2SettingModel and set watchDataDay and isSleepPrecision, which getSleep then reads. The
 * measurement, ECG and settings methods each start one device command and pass its results to
 * callbacks, the UI helper or the log.
 */
package com.welnevik.yilian.deviceManager.presenter;

import android.app.Activity;
import android.os.Handler;

import com.welnevik.yilian.Interface.NetWorkListener;
import com.welnevik.yilian.base.BaseActivity;
import com.welnevik.yilian.bean.CommonalityModel;
import com.welnevik.yilian.bean.OadVersionBean;
import com.welnevik.yilian.deviceManager.PublicCallBack;
import com.welnevik.yilian.deviceManager.model.AllInfoModel;
import com.welnevik.yilian.deviceManager.model.BloodPressureModel;
import com.welnevik.yilian.deviceManager.model.BloodoXygenModel;
import com.welnevik.yilian.deviceManager.model.ConnModel;
import com.welnevik.yilian.deviceManager.model.DevicePromptModel;
import com.welnevik.yilian.deviceManager.model.HeartModel;
import com.welnevik.yilian.deviceManager.model.K2ECGMoldel;
import com.welnevik.yilian.deviceManager.model.K2ECG_24Moldel;
import com.welnevik.yilian.deviceManager.model.K2SettingModel;
import com.welnevik.yilian.deviceManager.model.SleepDetailsModel;
import com.welnevik.yilian.deviceManager.model.SleepModel;
import com.welnevik.yilian.deviceManager.model.SportModel;
import com.welnevik.yilian.eventbus.EventBus;
import com.welnevik.yilian.greendao.GreenDaoManager;
import com.welnevik.yilian.greendao.K2SettingModelDao;
import com.welnevik.yilian.mvp.entity.MyApplication;
import com.welnevik.yilian.okHttpUtils.HttpApi;
import com.welnevik.yilian.okHttpUtils.okHttpUtils;
import com.welnevik.yilian.utils.LogUtils;
import com.welnevik.yilian.utils.ToastUtils;
import com.inuker.bluetooth.library.model.BleGattProfile;
import com.orhanobut.logger.Logger;
import com.evmero.protocol.VPOperateManager;
import com.evmero.protocol.listener.base.IABleConnectStatusListener;
import com.evmero.protocol.listener.base.IBleWriteResponse;
import com.evmero.protocol.listener.base.IConnectResponse;
import com.evmero.protocol.listener.base.INotifyResponse;
import com.evmero.protocol.listener.data.IAlarm2DataListListener;
import com.evmero.protocol.listener.data.IAlarmDataListener;
import com.evmero.protocol.listener.data.IAllSetDataListener;
import com.evmero.protocol.listener.data.IBPDetectDataListener;
import com.evmero.protocol.listener.data.IBPSettingDataListener;
import com.evmero.protocol.listener.data.ICustomSettingDataListener;
import com.evmero.protocol.listener.data.IDeviceControlPhoneModelState;
import com.evmero.protocol.listener.data.IDeviceFuctionDataListener;
import com.evmero.protocol.listener.data.IECGDetectListener;
import com.evmero.protocol.listener.data.IHeartDataListener;
import com.evmero.protocol.listener.data.IHeartWaringDataListener;
import com.evmero.protocol.listener.data.ILanguageDataListener;
import com.evmero.protocol.listener.data.ILightDataCallBack;
import com.evmero.protocol.listener.data.ILongSeatDataListener;
import com.evmero.protocol.listener.data.INightTurnWristeDataListener;
import com.evmero.protocol.listener.data.IOriginData3Listener;
import com.evmero.protocol.listener.data.IPersonInfoDataListener;
import com.evmero.protocol.listener.data.IPttDetectListener;
import com.evmero.protocol.listener.data.IPwdDataListener;
import com.evmero.protocol.listener.data.ISleepDataListener;
import com.evmero.protocol.listener.data.ISocialMsgDataListener;
import com.evmero.protocol.listener.data.ISpo2hDataListener;
import com.evmero.protocol.listener.data.ISportDataListener;
import com.evmero.protocol.listener.oad.OnGetOadVersionListener;
import com.evmero.protocol.model.datas.AlarmData;
import com.evmero.protocol.model.datas.AlarmData2;
import com.evmero.protocol.model.datas.AllSetData;
import com.evmero.protocol.model.datas.BpData;
import com.evmero.protocol.model.datas.BpSettingData;
import com.evmero.protocol.model.datas.EcgDetectInfo;
import com.evmero.protocol.model.datas.EcgDetectResult;
import com.evmero.protocol.model.datas.EcgDetectState;
import com.evmero.protocol.model.datas.FunctionDeviceSupportData;
import com.evmero.protocol.model.datas.FunctionSocailMsgData;
import com.evmero.protocol.model.datas.HRVOriginData;
import com.evmero.protocol.model.datas.HeartData;
import com.evmero.protocol.model.datas.HeartWaringData;
import com.evmero.protocol.model.datas.LanguageData;
import com.evmero.protocol.model.datas.LongSeatData;
import com.evmero.protocol.model.datas.NightTurnWristeData;
import com.evmero.protocol.model.datas.OriginData3;
import com.evmero.protocol.model.datas.OriginHalfHourData;
import com.evmero.protocol.model.datas.PersonInfoData;
import com.evmero.protocol.model.datas.PwdData;
import com.evmero.protocol.model.datas.SleepData;
import com.evmero.protocol.model.datas.SleepPrecisionData;
import com.evmero.protocol.model.datas.Spo2hData;
import com.evmero.protocol.model.datas.Spo2hOriginData;
import com.evmero.protocol.model.datas.SportData;
import com.evmero.protocol.model.datas.TimeData;
import com.evmero.protocol.model.enums.EBPDetectModel;
import com.evmero.protocol.model.enums.EBPDetectStatus;
import com.evmero.protocol.model.enums.EFunctionStatus;
import com.evmero.protocol.model.enums.EHeartStatus;
import com.evmero.protocol.model.enums.ELanguage;
import com.evmero.protocol.model.enums.EOprateStauts;
import com.evmero.protocol.model.enums.ESex;
import com.evmero.protocol.model.enums.ESocailMsg;
import com.evmero.protocol.model.settings.Alarm2Setting;
import com.evmero.protocol.model.settings.AlarmSetting;
import com.evmero.protocol.model.settings.AllSetSetting;
import com.evmero.protocol.model.settings.BpSetting;
import com.evmero.protocol.model.settings.ContentPhoneSetting;
import com.evmero.protocol.model.settings.ContentSetting;
import com.evmero.protocol.model.settings.ContentSmsSetting;
import com.evmero.protocol.model.settings.ContentSocailSetting;
import com.evmero.protocol.model.settings.CustomSetting;
import com.evmero.protocol.model.settings.CustomSettingData;
import com.evmero.protocol.model.settings.HeartWaringSetting;
import com.evmero.protocol.model.settings.LongSeatSetting;
import com.evmero.protocol.model.settings.NightTurnWristSetting;
import com.evmero.protocol.model.settings.OadSetting;
import com.evmero.protocol.util.VPLogger;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Presenter for one device and one signed-in user. Most fields are filled by asynchronous device
 * callbacks, so their values depend on which callbacks have already run when a method reads them.
 */
public class K2Presenter extends BasePresenter {
    private static final String TAG = "K2Presenter";
    /**
     * Static, so every instance and any other class sees one shared value. It is set and cleared
     * only by the device-control listener that connect() registers once notifications are ready.
     * The PTT listener in obtainECGK2_24 only logs those same events.
     */
    public static boolean isInPttModel;
    /**
     * Taken once in init() with the application context. Most other calls fetch the singleton
     * again through getMangerInstance(mActivity) instead of using this field.
     */
    VPOperateManager mVpoperateManager;
    private Activity mActivity;
    /**
     * Set to true when a heart-rate, blood-pressure or oxygen measurement starts.
     */
    boolean isMeasuring = false;
    boolean isFinsh = false;
    /**
     * The constructor replaces this default. connectDevice receives it together with the address.
     */
    String deviceName = "K1PLUS";
    /**
     * One shared write acknowledgement used by most commands here. Its only effect is to log the
     * status code.
     */
    WriteResponse writeResponse = new WriteResponse();
    /**
     * True only after connectState reports code 0. It is cleared at the start of connect(), on a
     * failed connect, on a failed notify setup and in disconnect(). isConnect() and the guarded
     * settings methods read it.
     */
    boolean isConnect = false;
    /**
     * Number of days of stored data, taken from the capability callback. getSleep passes the
     * current value as its last argument, so a read made before that callback arrives uses this
     * default of 3.
     */
    int watchDataDay = 3;
    /**
     * Message length limits reported by the capability callback. The defaults of 0 and 4 apply
     * only until it arrives.
     */
    int contactMsgLength = 0;
    int allMsgLenght = 4;
    /**
     * Filled from the password callback and copied into the shared preferences there.
     */
    private String deviceVersion;

    private String deviceTestVersion;
    /**
     * Stays at -1 until the password callback reports the device number.
     */
    private int deviceNumber = -1;
    boolean isOadModel = false;
    /**
     * Holds the isoad flag from the latest successful connectState. It is written to the
     * preferences at the same moment.
     */
    private boolean mIsOadModel;
    /**
     * True only when the device reports SUPPORT for the new step calculation. A null or any other
     * status sets it back to false.
     */
    boolean isNewSportCalc = false;

    /**
     * Chooses how getSleep decodes the sleep line: one-minute slots when true, five-minute slots
     * when false.
     */
    boolean isSleepPrecision = false;

    /**
     * This one pattern is used both to parse the sleep start time and to format every segment's
     * start and end. The text coming from the device must match it.
     */
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    /**
     * Moving time cursor for sleep segments. getSleep sets it to the sleep start for each record,
     * and getSleepDetailsModel moves it forward by each slot's minutes.
     */
    Calendar calendar = Calendar.getInstance();
    K2SettingModelDao k2SettingModelDao;
    /**
     * The one settings row for the current user and device. Every capability and custom-setting
     * callback changes it and writes it back.
     */
    K2SettingModel k2SettingModel;

    /**
     * Looks up the row whose user id and device MAC match the current user id and the device IMEI
     * code. If several match, the first one is used. If none match and no model is loaded yet, it
     * builds an unsaved model keyed by those two values. The row is only stored later, when a
     * connect callback calls insertOrReplace. This method also assigns k2SettingModelDao, and
     * those callbacks need it.
     */
    public K2SettingModel getSettingModel() {
        k2SettingModelDao = GreenDaoManager.getInstance().getmDaoSession().getK2SettingModelDao();
        List<K2SettingModel> models = new ArrayList<K2SettingModel>();
        // The query result replaces the empty list made just above. Only the null-or-empty check
        // below decides whether a stored row is used.
        models = k2SettingModelDao.queryBuilder()
                .where(k2SettingModelDao.queryBuilder().and(K2SettingModelDao.Properties.UserId.eq(BaseActivity.spUtils.getUserId()),
                        K2SettingModelDao.Properties.DeviceMac.eq(MyApplication.getInstance().getDeviceModel().getDeviceImeiCode())
                )).list();
        if (models != null && models.size() > 0) {
            k2SettingModel = models.get(0);
        }
        // Runs only when no row matched and the field is still null. An earlier model already held
        // by this presenter is kept as it is.
        if (k2SettingModel == null) {
            k2SettingModel = new K2SettingModel();
            k2SettingModel.setDeviceMac(MyApplication.getInstance().getDeviceModel().getDeviceImeiCode());
            k2SettingModel.setUserId(BaseActivity.spUtils.getUserId());
        }
        return k2SettingModel;
    }

    /**
     * mActivity must be assigned before init() runs, because init() reads its application context.
     */
    public K2Presenter(Activity mActivity, String deviceName) {
        this.deviceName = deviceName;
        this.mActivity = mActivity;
        init();
    }

    /**
     * Gets the manager and loads the settings model. Any exception is only printed, so either
     * field can stay null if a step throws.
     */
    @Override
    protected void init() {
        super.init();
        // If getting the manager throws, getSettingModel is skipped, and the later capability
        // callbacks would then find no model or DAO.
        try {
            mVpoperateManager = VPOperateManager.getMangerInstance(mActivity.getApplicationContext());
            k2SettingModel = getSettingModel();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only defers to the base presenter. No device command is sent here.
     */
    @Override
    protected void stop() {
        super.stop();
    }

    /**
     * An empty listener: connect registers it only so that a status listener exists. isConnect()
     * requires it to be non-null, which always holds because the field is final and set here.
     */
    private final IABleConnectStatusListener mBleConnectStatusListener = new IABleConnectStatusListener() {
        @Override
        public void onConnectStatusChanged(String mac, int status) {
        }
    };

    /**
     * Connects to the inherited address. The result goes to callBack as a ConnModel, and the whole
     * setup sequence starts once notifications are ready. callBack may be null. Exceptions from
     * registering or connecting are only printed, and callBack is then never called.
     */
    @Override
    protected void connect(final PublicCallBack.ModelCallBack callBack) {
        try {
            // Resets the flag and drops any existing link before reconnecting. A failure here is
            // printed and does not stop the new connection.
            isConnect = false;
            VPOperateManager.getMangerInstance(mActivity).disconnectWatch(writeResponse);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            //设置连接状态监听

            mVpoperateManager.registerConnectStatusListener(address, mBleConnectStatusListener);
            mVpoperateManager.connectDevice(address, deviceName, new IConnectResponse() {

                // Runs once for each connection attempt. Code 0 means success, and any other code
                // is treated as failure.
                @Override
                public void connectState(int code, BleGattProfile profile, boolean isoad) {
                    ConnModel connModel = new ConnModel();
                    if (code == 0) {
                        LogUtils.e(TAG, "连接成功");
                        LogUtils.e(TAG, "是否是固件升级模式=" + isoad);
                        // The stored address is read back later as the "imei" field in the heart
                        // and oxygen uploads. The OAD flag is saved for other screens that read
                        // the preferences.
                        mIsOadModel = isoad;
                        BaseActivity.spUtils.setOadModel(mIsOadModel);
                        BaseActivity.spUtils.setAddress(address);
                        isConnect = true;
                        connModel.setConnection(true);
                        if (callBack != null) {
                            callBack.callBack(connModel);
                        }
                    } else {
                        // On failure the flag is cleared and callBack still gets a ConnModel with
                        // connection set to false.
                        isConnect = false;
                        LogUtils.e(TAG, "连接失败");
                        connModel.setConnection(false);
                        if (callBack != null) {
                            callBack.callBack(connModel);
                        }
                    }

                }
            }, new INotifyResponse() {
                @Override
                public void notifyState(int state) {

                    // Only state 0 starts the setup. The commands below are issued one after
                    // another without waiting for each other's replies, and each reply arrives on
                    // its own listener.
                    if (state == 0) {
                        LogUtils.e(TAG, "监听成功-可进行其他操作");
                        //监听成功后可进行其他操作

                        VPOperateManager.getMangerInstance(mActivity).settingDeviceControlPhone(new IDeviceControlPhoneModelState() {
                            @Override
                            public void cliencePhone() {
                            }

                            @Override
                            public void previousMusic() {
                            }

                            @Override
                            public void pauseAndPlayMusic() {
                            }

                            @Override
                            public void nextMusic() {
                            }

                            @Override
                            public void sos() {
                            }

                            //ptt模式开启状态
                            @Override
                            public void inPttModel() {
                                isInPttModel = true;
                            }

                            @Override
                            public void outPttModel() {
                                isInPttModel = false;
                            }

                            @Override
                            public void rejectPhone() {
                            }

                            @Override
                            public void knocknotify(int i) {
                            }
                        });
                        // Four listeners follow: the password result, device capabilities, social
                        // message support and custom settings. The first three write into
                        // k2SettingModel and persist it.
                        VPOperateManager.getMangerInstance(mActivity).confirmDevicePwd(writeResponse,
                                new IPwdDataListener() {
                                    @Override
                                    public void onPwdDataChange(PwdData pwdData) {
                                        String str = "PwdData:\n" + pwdData.toString();
                                        Logger.t("K2Presenter").i(str);
                                        sendMsg(str, 1);
                                        // Device number and both version strings are saved in the
                                        // preferences. The model stores the number as text and
                                        // receives the test version string in its version field.
                                        deviceNumber = pwdData.getDeviceNumber();
                                        deviceVersion = pwdData.getDeviceVersion();
                                        deviceTestVersion = pwdData.getDeviceTestVersion();
                                        k2SettingModel.setDeviceNumber("" + deviceNumber);
                                        k2SettingModel.setDeviceVersion(deviceTestVersion);
                                        // The DAO was set by getSettingModel during init(). This
                                        // write stores the model even if it was newly built.
                                        k2SettingModelDao.insertOrReplace(k2SettingModel);
                                        BaseActivity.spUtils.setDeviceNumber(deviceNumber);
                                        BaseActivity.spUtils.setDeviceVersion(deviceVersion);
                                        BaseActivity.spUtils.setDeviceTestVersion(deviceTestVersion);
                                    }
                                }, new IDeviceFuctionDataListener() {
                                    @Override
                                    public void onFunctionSupportDataChange(FunctionDeviceSupportData functionSupport) {
                                        String str = "FunctionDeviceSupportData:\n" + functionSupport.toString();
                                        Logger.t("K2Presenter").i(str);
                                        sendMsg(str, 2);
                                        // Checked for null before comparing, so a missing status
                                        // counts as unsupported.
                                        EFunctionStatus newSport = functionSupport.getNewCalcSport();
                                        if (null != newSport && newSport.equals(EFunctionStatus.SUPPORT)) {
                                            isNewSportCalc = true;
                                        } else {
                                            isNewSportCalc = false;
                                        }

                                        // These limits replace the defaults. Sleep reads made
                                        // after this point use the device's reported day count.
                                        watchDataDay = functionSupport.getWathcDay();
                                        contactMsgLength = functionSupport.getContactMsgLength();
                                        allMsgLenght = functionSupport.getAllMsgLength();
                                        // Only SUPPORT enables the one-minute sleep decoding.
                                        // SUPPORT_OPEN, SUPPORT_CLOSE and the other statuses do
                                        // not.
                                        isSleepPrecision = functionSupport.getPrecisionSleep() == EFunctionStatus.SUPPORT ? true : false;

                                        VPLogger.i("数据读取处理，ORIGIN_DATA_DAY:" + watchDataDay);
                                        // Each feature status is turned into an int code by
                                        // getStatus before it is stored. For example, SUPPORT_OPEN
                                        // becomes 2 and UNKONW becomes 4.
                                        k2SettingModel.setTurnTheWristScreen(getStatus(functionSupport.getNightTurnSetting()));
                                        k2SettingModel.setSedentaryReminder(getStatus(functionSupport.getLongseat()));
                                        k2SettingModel.setHearWarning(getStatus(functionSupport.getHeartWaring()));
                                        k2SettingModel.setTAKEPHOTO(getStatus(functionSupport.getCamera()));
                                        k2SettingModel.setBloodoXygenAutoTest(getStatus(functionSupport.getSpo2HAdjuster()));
                                        k2SettingModel.setScientificSleep(getStatus(functionSupport.getPrecisionSleep()));
                                        k2SettingModel.setAlarm2(getStatus(functionSupport.getAlarm2()));
                                        k2SettingModelDao.insertOrReplace(k2SettingModel);
                                    }
                                }, new ISocialMsgDataListener() {
                                    @Override
                                    public void onSocialMsgSupportDataChange(FunctionSocailMsgData socailMsgSupportData) {
                                        String str = "FunctionSocailMsgData:\n" + socailMsgSupportData.toString();
                                        // Stores the reported support status for each message
                                        // channel as a getStatus code, then writes the row again.
                                        k2SettingModel.setPHONE(getStatus(socailMsgSupportData.getPhone()));
                                        k2SettingModel.setSMS(getStatus(socailMsgSupportData.getMsg()));
                                        k2SettingModel.setMSG_QQ(getStatus(socailMsgSupportData.getQq()));
                                        k2SettingModel.setMSG_WECHAT(getStatus(socailMsgSupportData.getWechat()));
                                        k2SettingModel.setMSG_SINA(getStatus(socailMsgSupportData.getSina()));
                                        k2SettingModel.setMSG_Other(getStatus(socailMsgSupportData.getOther()));
                                        k2SettingModel.setMSG_TaoBao(getStatus(socailMsgSupportData.getOther()));
                                        k2SettingModel.setMSG_DingDing(getStatus(socailMsgSupportData.getOther()));
                                        k2SettingModel.setMSG_ZhiFuBao(getStatus(socailMsgSupportData.getOther()));
                                        k2SettingModelDao.insertOrReplace(k2SettingModel);
                                        Logger.t("K2Presenter").i(str);
                                        sendMsg(str, 3);

                                    }
                                }, new ICustomSettingDataListener() {
                                    @Override
                                    public void OnSettingDataChange(CustomSettingData customSettingData) {
                                        String str = "FunctionCustomSettingData:\n" + customSettingData.toString();
                                        // Automatic heart-rate and blood-pressure detection and
                                        // the disconnect reminder are stored the same way, as
                                        // getStatus codes.
                                        k2SettingModel.setHeartAutoTest(getStatus(customSettingData.getAutoHeartDetect()));
                                        k2SettingModel.setBloodPressureAutoTest(getStatus(customSettingData.getAutoBpDetect()));
                                        k2SettingModel.setDisconnectReminder(getStatus(customSettingData.getDisconnectRemind()));
                                        k2SettingModelDao.insertOrReplace(k2SettingModel);
                                        Logger.t("K2Presenter").i(str);
                                        sendMsg(str, 4);
                                    }
                                }, "0000", true);


                        //2.同步个人信息
                        VPOperateManager.getMangerInstance(mActivity).syncPersonInfo(writeResponse,
                                new IPersonInfoDataListener() {
                                    @Override
                                    public void OnPersoninfoDataChange(EOprateStauts eOprateStauts) {
                                        String str = "同步个人信息:\n" + eOprateStauts.toString();
                                        Logger.t("K2Presenter").i(str);
                                        sendMsg(str, 1);
                                    }
                                }, new PersonInfoData(ESex.MAN, 170, 70, 20, 5000));

                        //3.设置语言
                        VPOperateManager.getMangerInstance(mActivity).settingDeviceLanguage(writeResponse,
                                new ILanguageDataListener() {
                                    @Override
                                    public void onLanguageDataChange(LanguageData languageData) {
                                        String str = "设置语言(中文):\n" + languageData.toString();
                                        Logger.t("K2Presenter").i(str);
                                        sendMsg(str, 1);
                                    }
                                }, ELanguage.CHINA);
                        // Steps are read at once. Heart data and sleep are read one second later
                        // through a Handler, which binds to the Looper of the thread running this
                        // callback, so that thread needs one.
                        getSport();
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // getSleep reads watchDataDay and isSleepPrecision when it runs,
                                // so it uses whatever the capability callback has set by then.
                                getHeart();
                                getSleep();
                            }
                        },1000);
                    } else {
                        // Only the flag is cleared. Nothing in this branch starts a new
                        // connection, and callBack has already been called from connectState.
                        LogUtils.e(TAG, "监听失败，重新连接");
                        isConnect = false;


                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Write acknowledgement shared through writeResponse. It logs the status code and takes no
     * other action.
     */
    class WriteResponse implements IBleWriteResponse {

        @Override
        public void onResponse(int code) {
            LogUtils.e(TAG, "write cmd status:" + code);
        }

    }

    /**
     * Always reports a ConnModel with connection set to false, even when disconnectWatch throws.
     * callBack may be null.
     */
    @Override
    protected void disconnect(PublicCallBack.ModelCallBack callBack) {
        ConnModel connModel = new ConnModel();
        try {
            isConnect = false;
            VPOperateManager.getMangerInstance(mActivity).disconnectWatch(writeResponse);
        } catch (Exception e) {
            e.printStackTrace();
        }
        connModel.setConnection(false);
        if (callBack != null) {
            callBack.callBack(connModel);
        }
    }

    /**
     * Reports connected only when the manager exists, the listener is set and the flag is true.
     * The flag carries the real state, because the listener is never null. callBack must not be
     * null here.
     */
    @Override
    protected void isConnect(PublicCallBack.ModelCallBack callBack) {
        ConnModel connModel = new ConnModel();
        boolean isconn = false;
        try {
            if (mVpoperateManager != null && mBleConnectStatusListener != null && isConnect) {
                isconn = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (isconn) {
            connModel.setConnection(true);
        } else {
            connModel.setConnection(false);
        }
        callBack.callBack(connModel);
    }

    /**
     * Only the base implementation runs. This class adds nothing.
     */
    @Override
    protected void obtainAll(PublicCallBack.AllInfoCallBack allInfoCallBack) {
        super.obtainAll(allInfoCallBack);
    }


    /**
     * The callback argument is ignored. Results reach the UI only through sengMessageUtils inside
     * getSport.
     */
    @Override
    protected void obtainSport(PublicCallBack.SportCallBack sportCallBack) {

        getSport();
    }

    /**
     * Reads the current step count. Distance is multiplied by 1000 and truncated, so 1.2345
     * becomes 1234, and calories are truncated, so 12.9 becomes 12. The UI is updated only when
     * the step count differs from oldStep.
     */
    private void getSport() {
        try {
            VPOperateManager.getMangerInstance(mActivity).readSportStep(writeResponse, new ISportDataListener() {
                @Override
                public void onSportDataChange(SportData sportData) {
                    String str = "当前计步:\n" + sportData.toString();
                    sendMsg(str, 1);
                    SportModel sportModel = new SportModel();
                    sportModel.setStep(sportData.getStep());
                    sportModel.setDistance((int) (sportData.getDis() * 1000));
                    sportModel.setCalory((int) sportData.getKcal());
                    // The inherited allInfoModel is replaced with a new one holding only the sport
                    // model, and that object is what goes to the UI.
                    allInfoModel = new AllInfoModel();
                    allInfoModel.setSportModel(sportModel);
                    // A repeated step value sends nothing. Since oldStep starts at 0, a first
                    // reading of 0 steps also sends nothing.
                    if (oldStep == sportData.getStep()) {
                    } else {
                        LogUtils.e(TAG, "Updata_UI_Message");
                        sengMessageUtils.Updata_UI_Message(allInfoModel);
                        oldStep = sportData.getStep();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void stopSport() {
        super.stopSport();
    }

    /**
     * Last step count sent to the UI. getSport compares against it and updates it.
     */
    int oldStep=0;
    /**
     * Calls the base first, then starts a device sleep read. The result goes to the UI through
     * getSleep, not through sleepCallBack.
     */
    @Override
    protected void obtainSleep(PublicCallBack.SleepCallBack sleepCallBack) {
        super.obtainSleep(sleepCallBack);
        getSleep();
    }

    /**
     * Converts each sleep record into a SleepModel with totals and merged level segments. The UI
     * gets it only for the two recognition codes checked below. The last argument is watchDataDay
     * as it stands when this call is made.
     */
    private void getSleep() {
        VPOperateManager.getMangerInstance(mActivity).readSleepDataSingleDay(writeResponse, new ISleepDataListener() {

            @Override
            public void onSleepDataChange(SleepData sleepData) {

                String str;
                // Precise data is logged as such only when the record really is SleepPrecisionData
                // and the device reported precise-sleep support.
                if (sleepData instanceof SleepPrecisionData && isSleepPrecision) {//精准睡眠数据
                    SleepPrecisionData sleepPrecisionData = (SleepPrecisionData) sleepData;
                    str = "精准睡眠数据-返回:" + sleepPrecisionData.toString();
                } else {
                    str = "普通睡眠数据-返回:" + sleepData.toString();
                }
                allInfoModel = new AllInfoModel();
                SleepModel sleepModel = new SleepModel();

                sleepModel.setStartSleepTime(sleepData.getSleepDown().getDateAndClockForSleepSecond());
                sleepModel.setEndSleepTime(sleepData.getSleepUp().getDateAndClockForSleepSecond());
                sleepModel.setDeepTotal(sleepData.getDeepSleepTime() + "");
                sleepModel.setLightTotal(sleepData.getLowSleepTime() + "");
                // The awake total is what remains after deep and light sleep. For example, 480
                // total minus 120 deep minus 300 light gives 60. This uses the same units the
                // device reports.
                sleepModel.setSoberTotal((sleepData.getAllSleepTime() - sleepData.getDeepSleepTime() - sleepData.getLowSleepTime()) + "");
                sleepModel.setSleepTotal(sleepData.getAllSleepTime() + "");
                sleepModel.setWakeup_times(sleepData.getWakeCount());
                List<SleepDetailsModel> list = new ArrayList<>();


                // Sets the shared cursor to the sleep start. If parsing fails, the cursor keeps
                // its previous time, and segments start from there.
                try {
                    String startSleepTime = sleepData.getSleepDown().getDateAndClockForSleepSecond();
                    Date source = sdf.parse(startSleepTime);
                    calendar.setTime(source);
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                // Each character of this line is one time slot. Its value is the sleep level the
                // device reported for that slot.
                String sleepLine = sleepData.getSleepLine();
                // Precise lines use one-minute slots. Device "0" becomes level "2", "1" stays "1",
                // and every other character becomes "0".
                if (isSleepPrecision) {
                    LogUtils.e("精准睡眠");
                    String s = null;
                    for (int i = 0; i < sleepLine.length(); i++) {
                        Character a = sleepLine.charAt(i);
                        switch (new Character(a).toString()) {
                            case "0":
                                s = "2";
                                break;
                            case "1":
                                s = "1";
                                break;
                            case "2":
                                s = "0";
                                break;
                            case "3":
                                s = "0";
                                break;
                            case "4":
                                s = "0";
                                break;
                            default:
                                s = "0";
                                break;
                        }

                        list = getSleepDetailsModel(calendar, sleepData, list, 1, s, i);
                    }
                } else {
                    // Normal lines use five-minute slots. Device "0" becomes level "1", "1"
                    // becomes "2", and every other character becomes "0". For example, "0011"
                    // starting at 23:00 gives level "1" from 23:00 to 23:10, then level "2" from
                    // 23:10 to 23:20.
                    LogUtils.e("普通睡眠");
                    for (int i = 0; i < sleepLine.length(); i++) {
                        Character a = sleepLine.charAt(i);
                        String s = new Character(a).toString();
                        String type = null;
                        if (i != 0) {
                            Character b = sleepLine.charAt(i);
                            String m = new Character(b).toString();
                            Character b1 = sleepLine.charAt(i - 1);
                            String m1 = new Character(b1).toString();
                            if (!m.equals(m1)) {
                            }
                        }
                        switch (s) {
                            case "0":
                                type = "1";
                                break;
                            case "1":
                                type = "2";
                                break;
                            case "2":
                                type = "0";
                                break;
                            default:
                                type = "0";
                                break;
                        }
                        // Passing the index matters: index 0 always opens the first segment, and
                        // later indexes may extend the last one.
                        list = getSleepDetailsModel(calendar, sleepData, list, 5, type, i);
                    }

                }
                sleepModel.setSleepDetailsModelList(list);
                LogUtils.e(TAG, "处理后最终的睡眠数据sleepModel：" + sleepModel.toString());
                allInfoModel.setSleepModel(sleepModel);
                // Only devices whose recognition code is "112" or "111" push sleep to the UI.
                // Others get the model logged but not shown. A null recognition code would throw
                // here.
                if (MyApplication.getInstance().getDeviceModel().getRecognitionCode().equals("112") ||
                        MyApplication.getInstance().getDeviceModel().getRecognitionCode().equals("111")) {
                    LogUtils.e(TAG, "Updata_UI_Message");
                    sengMessageUtils.Updata_UI_Message(allInfoModel);

                }

                sendMsg(str, 1);
            }

            // Completion and progress callbacks only log. No state changes while a sleep read
            // runs.
            @Override
            public void onReadSleepComplete() {
                String str = "睡眠数据-读取结束";
                Logger.t("K2Presenter").i(str);
            }

            @Override
            public void onSleepProgressDetail(String day, int packagenumber) {
                String str = "睡眠数据-读取进度:" + "day=" + day + ",packagenumber=" + packagenumber;
                Logger.t("K2Presenter").i(str);
            }

            @Override
            public void onSleepProgress(float progress) {
                String str = "睡眠数据-读取进度:progress=" + progress;
                Logger.t("K2Presenter").i(str);
            }


        }, 1, watchDataDay);

    }

    /**
     * Reads stored health data from the device. Half-hour heart-rate and blood-pressure packets
     * and blood-oxygen samples are each turned into JSON and posted to the server.
     */
    private void getHeart() {
        // This uses the WriteResponse from com.welnevik.yilian.bean, not the inner class of the same
        // name declared here.
        VPOperateManager.getMangerInstance(mActivity).readOriginData(new com.welnevik.yilian.bean.WriteResponse(), new IOriginData3Listener() {
            @Override
            public void onOriginHRVOriginListDataChange(List<HRVOriginData> data) {
            }

            @Override
            public void onOriginFiveMinuteListDataChange(List<OriginData3> originDataList) {
                String str = "健康数据-返回:" + originDataList.toString();
                Logger.t("K2Presenter").i(str);
            }

            // Builds one JSON array of heart-rate entries and one of blood-pressure entries. The
            // upload date comes from the first entry: the blood-pressure date replaces the
            // heart-rate date when both lists are present.
            @Override
            public void onOriginHalfHourDataChange(OriginHalfHourData originData) {
                String str = "健康数据[30分钟]-返回:" + originData.toString();
                Logger.t(TAG).i(str);
                JSONArray jsonArray_rate = new JSONArray();
                JSONArray jsonArray_pressure = new JSONArray();
                String time="";
                if (originData.getHalfHourRateDatas() != null && originData.getHalfHourRateDatas().size() > 0) {
                    time=originData.getHalfHourRateDatas().get(0).getDate();
                    for (int i = 0; i < originData.getHalfHourRateDatas().size(); i++) {
                        JSONObject j1 = new JSONObject();
                        try {
                            j1.put("rateValue", originData.getHalfHourRateDatas().get(i).getRateValue());
                            // The time object's text is cut down to the part between its first
                            // brackets by getString. A JSONException is printed, and the partly
                            // filled object is still added.
                            j1.put("timeDate", getString(String.valueOf(originData.getHalfHourRateDatas().get(i).getTime())));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        jsonArray_rate.put(j1);
                    }
                }
                if (originData.getHalfHourBps() != null && originData.getHalfHourBps().size() > 0) {
                    time=originData.getHalfHourBps().get(0).getDate();
                    for (int i = 0; i < originData.getHalfHourBps().size(); i++) {
                        JSONObject j2 = new JSONObject();
                        try {
                            j2.put("highValue", originData.getHalfHourBps().get(i).getHighValue());
                            j2.put("lowValue", originData.getHalfHourBps().get(i).getLowValue());
                            j2.put("timeDate", getString(String.valueOf(originData.getHalfHourBps().get(i).getTime())));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        jsonArray_pressure.put(j2);
                    }
                }
                // Posted even when both lists are empty. In that case the date is "" and both
                // arrays are empty.
                saveHeart(jsonArray_rate, jsonArray_pressure,time);

            }

            // Keeps only every 30th sample, starting with the first one. For example, 95 samples
            // give the entries at 0, 30, 60 and 90. A null or empty list still posts an empty
            // array with date "".
            @Override
            public void onOriginSpo2OriginListDataChange(List<Spo2hOriginData> data) {
                JSONArray jsonArray = new JSONArray();
                String time = "";
                if (data != null && data.size()>0) {
                    time = data.get(0).getDate();
                    for (int i = 0; i < data.size(); i++) {
                         if (i%30==0){
                             JSONObject j1 = new JSONObject();
                             try {
                                 j1.put("oxygenValue", data.get(i).getOxygenValue());
                                 j1.put("timeDate", getString(String.valueOf(data.get(i).getmTime())));
                             } catch (JSONException e) {
                                 e.printStackTrace();
                             }
                             jsonArray.put(j1);
                         }

                    }
                }
                saveOxygen(jsonArray,time);
            }

            @Override
            public void onReadOriginProgress(float progress) {
                String str = "健康数据[5分钟]-读取进度:" + progress;
            }

            @Override
            public void onReadOriginProgressDetail(int day, String date, int allPackage, int currentPackage) {
                String str = "健康数据[5分钟]-读取进度detail:" + day + ",dates=" + date;
            }

            @Override
            public void onReadOriginComplete() {
            }
        }, 3);
    }

    /**
     * Adds user id, stored address, date and both arrays to the common request parameters and
     * posts them. The result callbacks do nothing and any exception is dropped, so a failed upload
     * leaves no trace here.
     */
    private void saveHeart(JSONArray jsonArray_rate, JSONArray jsonArray_pressure,String timeDate) {

        try {
            JSONObject jsonObject = okHttpUtils.getJsonParams();
            jsonObject.put("userId", BaseActivity.spUtils.getUserId());
            jsonObject.put("imei", BaseActivity.spUtils.getAddress());
            jsonObject.put("timeDate", timeDate);
            jsonObject.put("HalfHourRateData", jsonArray_rate);
            jsonObject.put("HalfHourBpData", jsonArray_pressure);
            okHttpUtils.postJson(HttpApi.SAVE_HEARTPRESSURE_K2, jsonObject, HttpApi.SAVE_HEARTPRESSURE_K2_ID, new NetWorkListener() {
                @Override
                public void onError(int what, Exception e) {
                }

                @Override
                public void onFail(int what) {
                }

                @Override
                public void onSucceed(JSONObject jsObject, int what, CommonalityModel commonalityModel) throws JSONException {

                }
            }, mActivity);
        } catch (Exception e) {
        }
    }

    /**
     * Same upload pattern as saveHeart, but with a single array of oxygen values.
     */
    private void saveOxygen(JSONArray jsonArray,String timeDate) {

        try {
            JSONObject jsonObject = okHttpUtils.getJsonParams();
            jsonObject.put("userId", BaseActivity.spUtils.getUserId());
            jsonObject.put("imei", BaseActivity.spUtils.getAddress());
            jsonObject.put("timeDate", timeDate);
            jsonObject.put("OxygenPackageData", jsonArray);
            okHttpUtils.postJson(HttpApi.SAVE_OXYGEN_K2, jsonObject, HttpApi.SAVE_OXYGEN_K2_ID, new NetWorkListener() {
                @Override
                public void onError(int what, Exception e) {
                }

                @Override
                public void onFail(int what) {
                }

                @Override
                public void onSucceed(JSONObject jsObject, int what, CommonalityModel commonalityModel) throws JSONException {

                }
            }, mActivity);
        } catch (Exception e) {
        }
    }

    /**
     * Merges slot levels into segments by run length and moves the shared calendar forward by
     * sleepTime minutes for each slot. Index 0 always opens a segment. After that, a slot with the
     * same level as the last segment extends it, and a different level opens a new one. When
     * currIndex is above zero, the list must not be empty. Callers ensure this by always starting
     * at index 0. The same list is returned.
     */
    private List<SleepDetailsModel> getSleepDetailsModel(Calendar calendar, SleepData sleepData, List<SleepDetailsModel> sleepDetailsModelList, int sleepTime, String type, int currIndex) {
        SleepDetailsModel sleepDetails = new SleepDetailsModel();
        sleepDetails.setLevel(type);
        if (currIndex == 0) {  // 第一条
            sleepDetails.setSleepTime(sleepTime);
            sleepDetails.setStartSleepTime(sdf.format(calendar.getTime()));
            // The Calendar is lenient by default, so minutes past 59 roll into the next hour or
            // day. For example, 23:58 plus 5 gives minute 63, which becomes 00:03 on the next day.
            calendar.set(Calendar.MINUTE, (calendar.get(Calendar.MINUTE) + sleepTime));
            sleepDetails.setEndSleepTime(sdf.format(calendar.getTime()));
            sleepDetails.setBelongDay(sleepData.getDate());
            sleepDetailsModelList.add(sleepDetails);

        } else {
            SleepDetailsModel m1 = sleepDetailsModelList.get(sleepDetailsModelList.size() - 1);

            // Levels are compared as strings. Two five-minute slots both at "1" after a 23:00
            // start give one segment of 10 minutes ending at 23:10.
            if (m1.getLevel().equals(type)) {
                calendar.set(Calendar.MINUTE, (calendar.get(Calendar.MINUTE) + sleepTime));
                m1.setEndSleepTime(sdf.format(calendar.getTime()));
                m1.setSleepTime(sleepTime + m1.getSleepTime());
                sleepDetailsModelList.set(sleepDetailsModelList.size() - 1, m1);
            } else {
                sleepDetails.setSleepTime(sleepTime);
                sleepDetails.setStartSleepTime(sdf.format(calendar.getTime()));
                calendar.set(Calendar.MINUTE, (calendar.get(Calendar.MINUTE) + sleepTime));
                sleepDetails.setEndSleepTime(sdf.format(calendar.getTime()));
                sleepDetails.setBelongDay(sleepData.getDate());
                sleepDetailsModelList.add(sleepDetails);
            }
        }
        return sleepDetailsModelList;
    }

    /**
     * Only the base implementation runs. No device read is stopped here.
     */
    @Override
    protected void stopSleep() {
        super.stopSleep();
    }

    /**
     * Starts heart-rate detection. The first non-zero reading in normal state stops detection and
     * is sent as a finished HeartModel to objectCallBack and the UI. Zero readings are skipped, so
     * detection keeps going until a value arrives or a busy or wear-error state is reported.
     */
    @Override
    protected void obtainHeartRate(PublicCallBack.HeartCallBack heartCallBack) {
        super.obtainHeartRate(heartCallBack);
        isMeasuring = true;
        VPOperateManager.getMangerInstance(mActivity).startDetectHeart(writeResponse, new IHeartDataListener() {

            @Override
            public void onDataChange(HeartData bloodData) {
                if (bloodData.getHeartStatus() == EHeartStatus.STATE_HEART_NORMAL) { //正常状态，此时可以读取心率值
                    if (bloodData.getData() != 0) {
                        // Detection is stopped before the result is delivered, so later packets
                        // from this measurement are not expected to produce a second result.
                        stopHeartRate();
                        allInfoModel = new AllInfoModel();
                        HeartModel hearthModel = new HeartModel();
                        hearthModel.setHeart(bloodData.getData());
                        hearthModel.setFinish(true);
                        allInfoModel.setHeartModel(hearthModel);
                        if (objectCallBack != null) {
                            objectCallBack.callBack(hearthModel);
                        }
                        if (sengMessageUtils != null) {
                            LogUtils.e(TAG, "Updata_UI_Message");
                            sengMessageUtils.Updata_UI_Message(allInfoModel);
                        }
                    }
                }
                // Busy and still-detecting states both send the failure prompt to objectCallBack,
                // which may be null.
                if (bloodData.getHeartStatus() == EHeartStatus.STATE_HEART_BUSY || bloodData.getHeartStatus() == EHeartStatus.STATE_HEART_DETECT) {
                    DevicePromptModel devicePromptModel = new DevicePromptModel();
                    devicePromptModel.setMessage("测量失败");
                    if (objectCallBack != null) {
                        objectCallBack.callBack(devicePromptModel);
                    }
                }

                // A wear error sends its own prompt message. This check is separate from the ones
                // above, and every packet is still logged afterwards.
                if (bloodData.getHeartStatus() == EHeartStatus.STATE_HEART_WEAR_ERROR) {
                    DevicePromptModel devicePromptModel = new DevicePromptModel();
                    devicePromptModel.setMessage("佩戴错误");
                    if (objectCallBack != null) {
                        objectCallBack.callBack(devicePromptModel);
                    }
                }

                String str = "heart:\n" + bloodData.toString();
                sendMsg(str, 1);
            }
        });
    }

    /**
     * Runs the base stop, then tells the device to stop heart detection. It is also called from
     * inside the heart listener once a value arrives.
     */
    @Override
    protected void stopHeartRate() {
        super.stopHeartRate();
        VPOperateManager.getMangerInstance(mActivity).stopDetectHeart(writeResponse);
    }

    /**
     * Starts blood-pressure detection in public mode. A result is delivered only in normal state,
     * at progress 100, when both pressures are non-zero, for example 120 over 80. Detection is not
     * stopped here when the result arrives.
     */
    @Override
    protected void obtainBloodPressure(PublicCallBack.BloodPressureCallBack bloodPressureCallBack) {
        super.obtainBloodPressure(bloodPressureCallBack);
        isMeasuring = true;
        VPOperateManager.getMangerInstance(mActivity).startDetectBP(writeResponse, new IBPDetectDataListener() {

            @Override
            public void onDataChange(BpData bpData) {
                if (bpData.getStatus() == EBPDetectStatus.STATE_BP_NORMAL) {
                    if (bpData.getProgress() == 100) {
                        if (bpData.getHighPressure() != 0 && bpData.getLowPressure() != 0) {
                            allInfoModel = new AllInfoModel();
                            BloodPressureModel bloodPressureModel = new BloodPressureModel();
                            bloodPressureModel.setDp(bpData.getLowPressure());
                            bloodPressureModel.setHp(bpData.getHighPressure());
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
                    // At progress 0, any non-zero pressure sends the failure prompt. A packet at
                    // progress 0 with 0 over 0 sends nothing.
                    if (bpData.getProgress() == 0) {
                        if (bpData.getHighPressure() != 0 || bpData.getLowPressure() != 0) {
                            DevicePromptModel devicePromptModel = new DevicePromptModel();
                            devicePromptModel.setMessage("测量失败");
                            if (objectCallBack != null) {
                                objectCallBack.callBack(devicePromptModel);
                            }
                        }
                    }
                }

                String str = "BpData date statues:\n" + bpData.toString();
                sendMsg(str, 1);
            }
        }, EBPDetectModel.DETECT_MODEL_PUBLIC);
    }

    /**
     * Stops in the same DETECT_MODEL_PUBLIC mode that obtainBloodPressure started, so the two must
     * stay in step.
     */
    @Override
    protected void stopBloodPressure() {
        super.stopBloodPressure();
        VPOperateManager.getMangerInstance(mActivity).stopDetectBP(writeResponse, EBPDetectModel.DETECT_MODEL_PUBLIC);
    }

    /**
     * Starts blood-oxygen detection. A value of 0 is ignored and detection goes on. Any non-zero
     * value stops it: 1 sends the failure prompt, and any other value, such as 97, is delivered as
     * a BloodoXygenModel to objectCallBack and the UI.
     */
    @Override
    protected void obtainBloodoXygen(PublicCallBack.BloodoXygenlCallBack bloodoXygenlCallBack) {
        super.obtainBloodoXygen(bloodoXygenlCallBack);
        isMeasuring = true;
        VPOperateManager.getMangerInstance(mActivity).startDetectSPO2H(writeResponse, new ISpo2hDataListener() {
            @Override
            public void onSpO2HADataChange(Spo2hData spo2hData) {
                LogUtils.e(TAG, "血氧-测量" + spo2hData.getValue());
                if (spo2hData != null) {
                    if (spo2hData.getValue() != 0) {
                        stopBloodoXygen();
                        if (spo2hData.getValue() == 1) {
                            DevicePromptModel devicePromptModel = new DevicePromptModel();
                            devicePromptModel.setMessage("测量失败");
                            if (objectCallBack != null) {
                                objectCallBack.callBack(devicePromptModel);
                            }
                        } else {
                            allInfoModel = new AllInfoModel();
                            BloodoXygenModel bloodoXygenModel = new BloodoXygenModel();
                            bloodoXygenModel.setBloodoXygen(spo2hData.getValue());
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
                }
                String str = "血氧-开始:\n" + spo2hData.toString();
                sendMsg(str, 1);
            }

        }, new ILightDataCallBack() {
            @Override
            public void onGreenLightDataChange(int[] ints) {
                String str = "血氧-光电信号:\n" + Arrays.toString(ints);
                Logger.t("K2Presenter").i(str);
            }
        });

    }

    /**
     * Runs the base stop, then sends the device stop command. The stop reply is only logged.
     */
    @Override
    protected void stopBloodoXygen() {
        super.stopBloodoXygen();
        VPOperateManager.getMangerInstance(mActivity).stopDetectSPO2H(writeResponse,new ISpo2hDataListener() {
            @Override
            public void onSpO2HADataChange(Spo2hData spo2hData) {
                String str = "血氧-结束:\n" + spo2hData.toString();
                sendMsg(str, 1);
            }
        });
    }

    /**
     * Both plain ECG methods only defer to the base presenter. ECG for this device goes through
     * obtainECGK2 and obtainECGK2_24.
     */
    @Override
    protected void obtainECG(PublicCallBack.ECGModelCallBack ecgModelCallBack) {
        super.obtainECG(ecgModelCallBack);
    }

    @Override
    protected void stopECG() {
        super.stopECG();
    }

    /**
     * Starts ECG detection. Every state, result and raw-sample packet becomes one of three app
     * model types, all sent to the same modelCallBack, so the caller tells them apart by type. The
     * info packet is only logged. modelCallBack must not be null.
     */
    @Override
    protected void obtainECGK2(final PublicCallBack.ECGK2ModelCallBack modelCallBack) {
        super.obtainECGK2(modelCallBack);
        VPOperateManager.getMangerInstance(mActivity).startDetectECG(writeResponse, true,       new IECGDetectListener() {
            @Override
            public void onEcgDetectInfoChange(EcgDetectInfo ecgDetectInfo) {
                String s = "ecgDetectInfo-1:" + ecgDetectInfo.toString();
                LogUtils.e("K2Presenter", "ecgDetectInfo-1" + s);
            }

            @Override
            public void onEcgDetectStateChange(EcgDetectState state) {
                String s = "ecgDetectState-2:" + state.toString();
                LogUtils.e("K2Presenter", "ecgDetectState-2" + state.toString());
                // Copies each measured field of the device state one by one into the app's state
                // model.
                com.welnevik.yilian.deviceManager.model.EcgDetectStateK2Model model = new com.welnevik.yilian.deviceManager.model.EcgDetectStateK2Model();
                model.setBr1(state.getBr1());
                model.setBr2(state.getBr2());
                model.setCon(state.getCon());
                model.setDataType(state.getDataType());
                model.setHr1(state.getHr1());
                model.setHr2(state.getHr2());
                model.setProgress(state.getProgress());
                model.setRr1(state.getRr1());
                model.setWear(state.getWear());
                model.setHrv(state.getHrv());
                model.setMid(state.getMid());
                model.setQtc(state.getQtc());

                // Turns the device state enum into a string of the same name. A constant not
                // listed here leaves the message unset.
                switch (state.getDeviceState()) {
                    case DETECT_AUTO_FIVE:
                        model.setDevicSatemsg("DETECT_AUTO_FIVE");
                        break;
                    case DETECT_HEART:
                        model.setDevicSatemsg("DETECT_HEART");

                        break;
                    case DETECT_PPG:
                        model.setDevicSatemsg("DETECT_PPG");
                        break;
                    case DETECT_BP:
                        model.setDevicSatemsg("DETECT_BP");

                        break;
                    case UNPASS_WEAR:
                        model.setDevicSatemsg("UNPASS_WEAR");

                        break;
                    case DETECT_FTG:
                        model.setDevicSatemsg("DETECT_FTG");
                        break;
                    case DETECT_SP:
                        model.setDevicSatemsg("DETECT_SP");

                        break;
                    case CHARG_LOW:
                        model.setDevicSatemsg("CHARG_LOW");

                        break;
                    case CHARGING:
                        model.setDevicSatemsg("CHARGING");

                        break;
                    case FREE:
                        model.setDevicSatemsg("FREE");

                        break;
                    case BUSY:
                        model.setDevicSatemsg("BUSY");

                        break;
                    case UNKONW:
                        model.setDevicSatemsg("UNKONW");

                        break;

                }

                modelCallBack.callBack(model);
            }

            @Override
            public void onEcgDetectResultChange(EcgDetectResult ecgDetectResult) {
                String s = "ecgDetectResult-3:" + ecgDetectResult.toString();
                LogUtils.e("K2Presenter", "ecgDetectResult-3" + s);
                // Unlike the PTT version, this result also carries the disease result and the
                // success flag.
                com.welnevik.yilian.deviceManager.model.EcgDetectResult model = new com.welnevik.yilian.deviceManager.model.EcgDetectResult();
                model.setAveHeart(ecgDetectResult.getAveHeart());
                model.setAveHrv(ecgDetectResult.getAveHrv());
                model.setAveQT(ecgDetectResult.getAveQT());
                model.setAveResRate(ecgDetectResult.getAveResRate());
                model.setProgress(ecgDetectResult.getProgress());
                model.setLeadSign(ecgDetectResult.getLeadSign());
                model.setDiseaseResult(ecgDetectResult.getDiseaseResult());
                model.setSuccess(ecgDetectResult.isSuccess());

                modelCallBack.callBack(model);
            }

            // Raw sample values are passed on unchanged in a K2ECGMoldel, one callback per packet.
            @Override
            public void onEcgADCChange(int[] value) {
                String s = "ecgDetectADC-0:" + Arrays.toString(value);
                K2ECGMoldel model = new K2ECGMoldel();
                model.setValues(value);
                modelCallBack.callBack(model);
            }

        });
    }

    /**
     * Reads the PTT signal stream. The structure matches obtainECGK2, but it uses the _24 state
     * and sample models so the caller can tell the streams apart. Its result model carries no
     * disease result or success flag.
     */
    @Override
    protected void obtainECGK2_24(final PublicCallBack.ECGK2_24ModelCallBack modelCallBack) {
        super.obtainECGK2_24(modelCallBack);
        VPOperateManager.getMangerInstance(mActivity).startReadPttSignData(writeResponse, true, new IPttDetectListener() {
            @Override
            public void onEcgDetectInfoChange(EcgDetectInfo ecgDetectInfo) {

            }

            @Override
            public void onEcgDetectStateChange(EcgDetectState ecgDetectState) {
                com.welnevik.yilian.deviceManager.model.EcgDetectStateK2_24Model model = new com.welnevik.yilian.deviceManager.model.EcgDetectStateK2_24Model();
                model.setBr1(ecgDetectState.getBr1());
                model.setBr2(ecgDetectState.getBr2());
                model.setCon(ecgDetectState.getCon());
                model.setDataType(ecgDetectState.getDataType());
                model.setHr1(ecgDetectState.getHr1());
                model.setHr2(ecgDetectState.getHr2());
                model.setProgress(ecgDetectState.getProgress());
                model.setRr1(ecgDetectState.getRr1());
                model.setWear(ecgDetectState.getWear());
                model.setHrv(ecgDetectState.getHrv());
                model.setMid(ecgDetectState.getMid());
                model.setQtc(ecgDetectState.getQtc());

                switch (ecgDetectState.getDeviceState()) {
                    case DETECT_AUTO_FIVE:
                        model.setDevicSatemsg("DETECT_AUTO_FIVE");
                        break;
                    case DETECT_HEART:
                        model.setDevicSatemsg("DETECT_HEART");

                        break;
                    case DETECT_PPG:
                        model.setDevicSatemsg("DETECT_PPG");
                        break;
                    case DETECT_BP:
                        model.setDevicSatemsg("DETECT_BP");

                        break;
                    case UNPASS_WEAR:
                        model.setDevicSatemsg("UNPASS_WEAR");

                        break;
                    case DETECT_FTG:
                        model.setDevicSatemsg("DETECT_FTG");
                        break;
                    case DETECT_SP:
                        model.setDevicSatemsg("DETECT_SP");

                        break;
                    case CHARG_LOW:
                        model.setDevicSatemsg("CHARG_LOW");

                        break;
                    case CHARGING:
                        model.setDevicSatemsg("CHARGING");

                        break;
                    case FREE:
                        model.setDevicSatemsg("FREE");

                        break;
                    case BUSY:
                        model.setDevicSatemsg("BUSY");

                        break;
                    case UNKONW:
                        model.setDevicSatemsg("UNKONW");

                        break;

                }


                modelCallBack.callBack(model);
            }

            @Override
            public void onEcgDetectResultChange(EcgDetectResult ecgDetectResult) {

                LogUtils.e("ptt出值包(ECG测量的最终结果,在PTT模式下，只是异常时（即存在疾病）,才会出值)");
                com.welnevik.yilian.deviceManager.model.EcgDetectResult model = new com.welnevik.yilian.deviceManager.model.EcgDetectResult();
                model.setAveHeart(ecgDetectResult.getAveHeart());
                model.setAveHrv(ecgDetectResult.getAveHrv());
                model.setAveQT(ecgDetectResult.getAveQT());
                model.setAveResRate(ecgDetectResult.getAveResRate());
                model.setProgress(ecgDetectResult.getProgress());
                model.setLeadSign(ecgDetectResult.getLeadSign());

                modelCallBack.callBack(model);
            }

            @Override
            public void onEcgADCChange(int[] value) {
                K2ECG_24Moldel model = new K2ECG_24Moldel();
                model.setValues(value);
                modelCallBack.callBack(model);
            }

            @Override
            public void inPttModel() {
                Logger.t("K2Presenter").i("进入ptt模式");
            }

            @Override
            public void outPttModel() {
                Logger.t("K2Presenter").i("退出ptt模式");
            }
        });
    }


    /**
     * Only logs the text under the class tag. The what argument has no effect.
     */
    private void sendMsg(String str, int what) {
        LogUtils.e("K2Presenter",str);

    }


    /**
     * Maps a feature status to a stored int code: SUPPORT gives 3, SUPPORT_OPEN gives 2,
     * SUPPORT_CLOSE gives 3, UNKONW gives 4. Any other status, null included, gives 0.
     */
    public int getStatus(EFunctionStatus status) {
        EFunctionStatus status_UNSUPPORT = EFunctionStatus.UNSUPPORT;
        int type = 0;
        if (status == EFunctionStatus.SUPPORT) {
            type = 3;
        }
        if (status == EFunctionStatus.SUPPORT_OPEN) {
            type = 2;
        }
        if (status == EFunctionStatus.SUPPORT_CLOSE) {
            type = 3;
        }
        if (status == EFunctionStatus.UNKONW) {
            type = 4;
        }
        return type;
    }


    /**
     * Returns the text between the first '[' and the first ']'. For example, "T[08:30]" gives
     * "08:30". Without a ']', the end index is -1 and substring throws
     * StringIndexOutOfBoundsException. The caller's time text must therefore contain the brackets
     * in that order.
     */
    private String getString(String s) {
        return s.substring(s.indexOf("[") + 1, s.indexOf("]"));
    }

    /**
     * settingLongSeat(久坐提醒)
     */
    public void settingLongSeat(LongSeatSetting set, IBleWriteResponse writeRsp) {
        // Sends the sedentary-reminder settings only while connected. Otherwise a disconnected
        // toast is shown and "-1" is posted on the EventBus, which is the same fallback every
        // connection-checked method here uses. The reply is only logged.
        if (isConnect) {
            VPOperateManager.getMangerInstance(mActivity).settingLongSeat(writeRsp, set, new ILongSeatDataListener() {
                @Override
                public void onLongSeatDataChange(LongSeatData longSeatData) {
                    String str = "设置久坐:\n" + longSeatData.toString();
                    Logger.t("K2Presenter").i(str);
                    sendMsg(str, 1);

                }
            });
        } else {
            ToastUtils.showToast(mActivity, "设备已断开");
            EventBus.getDefault().post("-1");
        }

    }

    /**
     * The device reply is passed unchanged to modelCallBack, which must not be null. When
     * disconnected, the callback is never called.
     */
    public void readLongSeat(IBleWriteResponse writeRsp, final PublicCallBack.ObjectCallBack modelCallBack) {
        if (isConnect) {
            VPOperateManager.getMangerInstance(mActivity).readLongSeat(writeRsp, new ILongSeatDataListener() {
                @Override
                public void onLongSeatDataChange(LongSeatData longSeatData) {
                    modelCallBack.callBack(longSeatData);
                }
            });
        } else {
            ToastUtils.showToast(mActivity, "设备已断开");
            EventBus.getDefault().post("-1");
        }

    }

    /**
     * 读取社交消息提醒
     */
    public void readSocialMsg(IBleWriteResponse writeRsp, final PublicCallBack.ObjectCallBack modelCallBack) {
        // Passes the device's social message settings straight to modelCallBack. Unlike the
        // connect path, nothing is written to k2SettingModel here.
        if (isConnect) {
            VPOperateManager.getMangerInstance(mActivity).readSocialMsg(writeRsp, new ISocialMsgDataListener() {
                @Override
                public void onSocialMsgSupportDataChange(FunctionSocailMsgData socialMsgData) {
                    modelCallBack.callBack(socialMsgData);
                }
            });
        } else {
            ToastUtils.showToast(mActivity, "设备已断开");
            EventBus.getDefault().post("-1");
        }

    }

    /**
     * 读取血氧自动检测
     */
    public void readSpo2hAutoDetect(IBleWriteResponse writeRsp, final PublicCallBack.ObjectCallBack modelCallBack) {
        // Reads the automatic blood-oxygen setting. The reply reaches the caller as raw
        // AllSetData.
        if (isConnect) {
            VPOperateManager.getMangerInstance(mActivity).readSpo2hAutoDetect(writeRsp, new IAllSetDataListener() {
                @Override
                public void onAllSetDataChangeListener(AllSetData allSetData) {
                    modelCallBack.callBack(allSetData);
                }
            });
        } else {
            ToastUtils.showToast(mActivity, "设备已断开");
            EventBus.getDefault().post("-1");
        }

    }


    /**
     * 读取所有的个性化设置状态
     */
    public void readCustomSetting(IBleWriteResponse writeRsp, final PublicCallBack.ObjectCallBack modelCallBack) {
        // Reads all custom settings and hands the raw CustomSettingData to the caller. Nothing is
        // stored.
        if (isConnect) {
            VPOperateManager.getMangerInstance(mActivity).readCustomSetting(writeRsp, new ICustomSettingDataListener() {
                @Override
                public void OnSettingDataChange(CustomSettingData customSettingData) {
                    modelCallBack.callBack(customSettingData);
                }
            });
        } else {
            ToastUtils.showToast(mActivity, "设备已断开");
            EventBus.getDefault().post("-1");
        }

    }

    /**
     * 获取OAD版本号
     */
    public void getOadVersion(OadSetting oadSetting, final PublicCallBack.ObjectCallBack modelCallBack) {
        // Copies description, version and the update flag from the OAD version reply into an
        // OadVersionBean. The isUnit argument is not used.
        if (isConnect) {
            VPOperateManager.getMangerInstance(mActivity).getOadVersion(oadSetting, new OnGetOadVersionListener() {
                @Override
                public void onNetOadInfo(int isUnit, String oadVersion, String des, boolean isNeesUpdate) {
                    OadVersionBean oadVersionBean = new OadVersionBean();
                    oadVersionBean.setDes(des);
                    oadVersionBean.setDeviceVersion(oadVersion);
                    oadVersionBean.setNetIsNew(isNeesUpdate);
                    modelCallBack.callBack(oadVersionBean);
                }
            });
        } else {
            ToastUtils.showToast(mActivity, "设备已断开");
            EventBus.getDefault().post("-1");
        }

    }

    /**
     * 读取闹钟(旧版)
     */
    public void readAlarm(final PublicCallBack.ObjectCallBack callBack) {
        // There is no connection check, so the command is sent whatever isConnect holds. callBack
        // may be null, and then the reply is only logged.
        VPOperateManager.getMangerInstance(mActivity).readAlarm(writeResponse, new IAlarmDataListener() {
            @Override
            public void onAlarmDataChangeListener(AlarmData alarmData) {
                String str = "读取闹钟:\n" + alarmData.toString();
                Logger.t("K2Presenter").i(str);
                sendMsg(str, 1);
                if (callBack != null) {
                    callBack.callBack(alarmData);
                }
            }
        });
    }


    /**
     * 设置闹钟（旧版）
     */
    public void settingAlarm(List<AlarmSetting> alarmSettingList) {
        // Sends the whole alarm list in one command. The reply is only logged.
        VPOperateManager.getMangerInstance(mActivity).settingAlarm(writeResponse, new IAlarmDataListener() {
            @Override
            public void onAlarmDataChangeListener(AlarmData alarmData) {
                String str = "设置闹钟:\n" + alarmData.toString();
                Logger.t("K2Presenter").i(str);
                sendMsg(str, 1);
            }
        }, alarmSettingList);
    }

    /**
     * 读取闹钟(新版)
     */
    public void readAlarm2(final PublicCallBack.ObjectCallBack callBack) {
        // Same pattern as readAlarm, but for the newer alarm list type. callBack may be null.
        VPOperateManager.getMangerInstance(mActivity).readAlarm2(writeResponse, new IAlarm2DataListListener() {
            @Override
            public void onAlarmDataChangeListListener(AlarmData2 alarmData) {
                String str = "读取闹钟[新版]:\n" + alarmData.toString();
                Logger.t("K2Presenter").i(str);
                sendMsg(str, 1);
                if (callBack != null) {
                    callBack.callBack(alarmData);
                }
            }
        });
    }


    /**
     * 添加闹钟（新版）
     */
    public void addAlarm2(Alarm2Setting alarm2Setting) {
        // Adds, changes and deletes for the newer alarms each send a single Alarm2Setting. Their
        // replies are only logged, and none of them checks the connection.
        VPOperateManager.getMangerInstance(mActivity).addAlarm2(writeResponse, new IAlarm2DataListListener() {
            @Override
            public void onAlarmDataChangeListListener(AlarmData2 alarmData) {
                String str = "添加闹钟[新版]:\n" + alarmData.toString();
                Logger.t("K2Presenter").i(str);
                sendMsg(str, 1);
            }
        }, alarm2Setting);
    }

    /**
     * 修改闹钟（新版）
     */
    public void modifyAlarm2(Alarm2Setting alarm2Setting) {
        // The device reply to a change is only logged. No callback reaches the caller.
        VPOperateManager.getMangerInstance(mActivity).modifyAlarm2(writeResponse, new IAlarm2DataListListener() {
            @Override
            public void onAlarmDataChangeListListener(AlarmData2 alarmData2) {
                String str = "修改闹钟[新版]:\n" + alarmData2.toString();
                Logger.t("K2Presenter").i(str);
                sendMsg(str, 1);
            }
        }, alarm2Setting);
    }

    /**
     * 删除闹钟（新版）
     */
    public void deleteAlarm2(Alarm2Setting alarm2Setting) {
        // The device reply to a delete is only logged. No callback reaches the caller.
        VPOperateManager.getMangerInstance(mActivity).deleteAlarm2(writeResponse, new IAlarm2DataListListener() {
            @Override
            public void onAlarmDataChangeListListener(AlarmData2 alarmData2) {
                String str = "删除闹钟[新版]:\n" + alarmData2.toString();
                Logger.t("K2Presenter").i(str);
                sendMsg(str, 1);
            }
        }, alarm2Setting);
    }

    /**
     * settingSocialMsg(社交消息提醒)
     */
    public void settingSocialMsg(FunctionSocailMsgData functionSocailMsgData, IBleWriteResponse writeRsp) {
        // Sends the message-reminder switches only while connected, using the caller's write
        // listener. The reply is logged but not stored in k2SettingModel.
        if (isConnect) {
            VPOperateManager.getMangerInstance(mActivity).settingSocialMsg(writeRsp, new ISocialMsgDataListener() {
                @Override
                public void onSocialMsgSupportDataChange(FunctionSocailMsgData socialMsgData) {
                    String str = " 社交信息提醒-设置:\n" + socialMsgData.toString();
                    Logger.t("K2Presenter").i(str);
                    sendMsg(str, 1);
                }
            }, functionSocailMsgData);
        } else {
            ToastUtils.showToast(mActivity, "设备已断开");
            EventBus.getDefault().post("-1");
        }

    }

    /**
     * 设置血氧自动检测
     */
    public void settingSpo2hAutoDetect(AllSetSetting setting, IBleWriteResponse writeRsp) {
        // The reply listener is empty, so the caller learns the outcome only through writeRsp.
        if (isConnect) {
            VPOperateManager.getMangerInstance(mActivity).settingSpo2hAutoDetect(writeRsp, new IAllSetDataListener() {
                @Override
                public void onAllSetDataChangeListener(AllSetData allSetData) {
                }
            }, setting);
        } else {
            ToastUtils.showToast(mActivity, "设备已断开");
            EventBus.getDefault().post("-1");
        }

    }

    /**
     * changeCustomSetting(个性化状态-公英制/时制(12/24)/5分钟测量开关(心率/血压))
     */
    public void changeCustomSetting(IBleWriteResponse writeRsp, CustomSetting setting) {
        // Writes the custom settings only while connected. The reply is only logged.
        if (isConnect) {
            VPOperateManager.getMangerInstance(mActivity).changeCustomSetting(writeRsp, new ICustomSettingDataListener() {
                @Override
                public void OnSettingDataChange(CustomSettingData customSettingData) {
                    String str = "个性化状态-公英制/时制(12/24)/5分钟测量开关(心率/血压)-设置" + ":\n" + customSettingData.toString();
                    Logger.t("K2Presenter").i(str);
                    sendMsg(str, 1);
                }
            }, setting);
        } else {
            ToastUtils.showToast(mActivity, "设备已断开");
            EventBus.getDefault().post("-1");
        }

    }

    /**
     * sendSocialMsgContent(发送社交消息内容)
     *
     * @param type       0-来电，1-短信，2-微信，3/4-QQ，5-新浪微博，6-Facebook，7-Twitter，8-15为其他社交应用，其余值为其他
     * @param othertitle 其他title
     * @param msg        要发的内容
     */
    public void sendSocialMsgContent(int type, String othertitle, String msg) {
        // Starts from the OTHER message type, so any number outside 0–15, such as 20 or -1, is
        // sent as OTHER. Types 0 and 1 use the phone and SMS setting classes. Types 3 and 4 map to
        // the same constant. There is no connection check.
        ContentSetting contentSetting = new ContentSocailSetting(ESocailMsg.OTHER, othertitle, msg);
        switch (type) {
            case 0:
                contentSetting = new ContentPhoneSetting(ESocailMsg.PHONE, othertitle, msg);
                break;
            case 1:
                contentSetting = new ContentSmsSetting(ESocailMsg.SMS, othertitle, msg);
                break;
            case 2:
                contentSetting = new ContentSocailSetting(ESocailMsg.WECHAT, othertitle, msg);
                break;
            case 3:
                contentSetting = new ContentSocailSetting(ESocailMsg.QQ, othertitle, msg);
                break;
            case 4:
                contentSetting = new ContentSocailSetting(ESocailMsg.QQ, othertitle, msg);
                break;
            case 5:
                contentSetting = new ContentSocailSetting(ESocailMsg.SINA, othertitle, msg);
                break;
            case 6:
                contentSetting = new ContentSocailSetting(ESocailMsg.FACEBOOK, othertitle, msg);
                break;
            case 7:
                contentSetting = new ContentSocailSetting(ESocailMsg.TWITTER, othertitle, msg);
                break;
            case 8:
                contentSetting = new ContentSocailSetting(ESocailMsg.SKYPE, othertitle, msg);
                break;
            case 9:
                contentSetting = new ContentSocailSetting(ESocailMsg.WHATS, othertitle, msg);
                break;
            case 10:
                contentSetting = new ContentSocailSetting(ESocailMsg.LINKIN, othertitle, msg);
                break;
            case 11:
                contentSetting = new ContentSocailSetting(ESocailMsg.LINE, othertitle, msg);
                break;
            case 12:
                contentSetting = new ContentSocailSetting(ESocailMsg.INSTAGRAM, othertitle, msg);
                break;
            case 13:
                contentSetting = new ContentSocailSetting(ESocailMsg.SNAPCHAT, othertitle, msg);
                break;
            case 14:
                contentSetting = new ContentSocailSetting(ESocailMsg.FLICKR, othertitle, msg);
                break;
            case 15:
                contentSetting = new ContentSocailSetting(ESocailMsg.GMAIL, othertitle, msg);
                break;
        }
        VPOperateManager.getMangerInstance(mActivity).sendSocialMsgContent(writeResponse, contentSetting);
    }


    /**
     * 读取心率报警
     */
    public void readHeartWarning(final PublicCallBack.ObjectCallBack callBack) {
        // callBack must not be null. It is called only when the reply is non-null.
        VPOperateManager.getMangerInstance(mActivity).readHeartWarning(writeResponse, new IHeartWaringDataListener() {
            @Override
            public void onHeartWaringDataChange(HeartWaringData heartWaringData) {
                String str = "心率报警-读取:\n" + heartWaringData.toString();
                Logger.t("K2Presenter").i(str);
                if (heartWaringData != null) {
                    callBack.callBack(heartWaringData);
                }
                sendMsg(str, 1);
            }
        });
    }

    /**
     * 设置心率报警
     */
    public void settingHeartWarning(int hight, int low, boolean isOpen) {
        // The HeartWaringSetting constructor gets the high limit, low limit and on/off flag in
        // that order. The reply is only logged.
        VPOperateManager.getMangerInstance(mActivity).settingHeartWarning(writeResponse, new IHeartWaringDataListener() {
            @Override
            public void onHeartWaringDataChange(HeartWaringData heartWaringData) {
                String str = "心率报警-打开-关闭:\n" + heartWaringData.toString();
                Logger.t("K2Presenter").i(str);
                sendMsg(str, 1);
            }
        }, new HeartWaringSetting(hight, low, isOpen));
    }

    /**
     * readNightTurnWriste(夜间转腕)
     */
    public void readNightTurnWriste(final PublicCallBack.ObjectCallBack callBack) {
        // The reply is logged, then passed to callBack when it is non-null. callBack itself must
        // not be null.
        VPOperateManager.getMangerInstance(mActivity).readNightTurnWriste(writeResponse, new INightTurnWristeDataListener() {
            @Override
            public void onNightTurnWristeDataChange(NightTurnWristeData nightTurnWristeData) {
                String str = "夜间转腕-读取:\n" + nightTurnWristeData.toString();
                Logger.t("K2Presenter").i(str);
                sendMsg(str, 1);
                if (nightTurnWristeData != null) {
                    callBack.callBack(nightTurnWristeData);
                }
            }
        });
    }


    /**
     * 设置夜间转腕
     */
    public void settingNightTurnWriste(int beginhight, int beginlow, int endhight, int endlow, int delay, final boolean isOpen) {
        // Begin and end times are each built from their two ints in argument order. Along with the
        // delay and the on/off flag, they form one NightTurnWristSetting.
        TimeData begin = new TimeData(beginhight, beginlow);
        TimeData end = new TimeData(endhight, endlow);
        VPOperateManager.getMangerInstance(mActivity).settingNightTurnWriste(writeResponse, new INightTurnWristeDataListener() {
            @Override
            public void onNightTurnWristeDataChange(NightTurnWristeData nightTurnWristeData) {
                String str = "夜间转腕-" + isOpen + ":\n" + nightTurnWristeData.toString();
                Logger.t("K2Presenter").i(str);
                sendMsg(str, 1);
            }
        }, new NightTurnWristSetting(isOpen, begin, end, delay));
    }

    /**
     * 读取血压测量方式
     */
    public void readDetectBP(final PublicCallBack.ObjectCallBack callBack) {
        // The raw blood-pressure setting reply goes to callBack when it is non-null. There is no
        // connection check.
        VPOperateManager.getMangerInstance(mActivity).readDetectBP(writeResponse, new IBPSettingDataListener() {
            @Override
            public void onDataChange(BpSettingData bpSettingData) {
                String str = "BpSettingData:\n" + bpSettingData.toString();
                Logger.t("K2Presenter").i(str);
                sendMsg(str, 1);
                if (bpSettingData != null) {
                    callBack.callBack(bpSettingData);
                }
            }
        });
    }

    /**
     * 设置血压测量方式
     */
    public void settingDetectBP(final boolean isRassure, int heght, int low) {
        // Vessel adjustment is always the opposite of isRassure. For example, isRassure false
        // turns adjustment on, and true turns it off.
        BpSetting bpSetting = new BpSetting(isRassure, heght, low);
        bpSetting.setAngioAdjuste(!isRassure);//isAngioAdjust:是否开启血管调节
        VPOperateManager.getMangerInstance(mActivity).settingDetectBP(writeResponse, new IBPSettingDataListener() {
            @Override
            public void onDataChange(BpSettingData bpSettingData) {
                String str = "BpSettingData:\n" + bpSettingData.toString();
                Logger.t("K2Presenter").i(str);
                sendMsg(str, 1);
            }
        }, bpSetting);
    }
}

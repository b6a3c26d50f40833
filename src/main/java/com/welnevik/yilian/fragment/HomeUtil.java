/*
 * Turns health-device packets into home-screen values and server uploads, and replays readings
 * cached while offline. parseAndSetData writes each new value into the matching HomeDataBean and
 * adapter row, restarts the selected card's frame animation, and calls a put method. That method
 * either posts through postJson with upLoadListener or, with no network, inserts an unsent row
 * into its greenDAO table. upLoadCacheData reads those rows back, prunes rows not from today,
 * posts them, and upLoadCacheNetWorkListener deletes them on a 200 reply. One Handler runs the
 * repeating jobs, per-metric timestamp fields throttle uploads, and parseMessage resets those
 * timestamps on bind.
 */
package com.welnevik.yilian.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import com.welnevik.yilian.Interface.NetWorkListener;
import com.welnevik.yilian.R;
import com.welnevik.yilian.adapter.HomeRecycleViewAdapter;
import com.welnevik.yilian.base.BaseActivity;
import com.welnevik.yilian.bean.AnomalyRangeBean;
import com.welnevik.yilian.bean.CommonalityModel;
import com.welnevik.yilian.bean.HomeDataBean;
import com.welnevik.yilian.deviceManager.PublicCallBack;
import com.welnevik.yilian.deviceManager.model.AllInfoModel;
import com.welnevik.yilian.deviceManager.model.BaseModel;
import com.welnevik.yilian.deviceManager.model.BloodPressureModel;
import com.welnevik.yilian.deviceManager.model.BloodoXygenModel;
import com.welnevik.yilian.deviceManager.model.BreateFraquencyModel;
import com.welnevik.yilian.deviceManager.model.ConnModel;
import com.welnevik.yilian.deviceManager.model.DrinkingWaterModel;
import com.welnevik.yilian.deviceManager.model.EventMsgModel;
import com.welnevik.yilian.deviceManager.model.G36ECGModel;
import com.welnevik.yilian.deviceManager.model.HeartModel;
import com.welnevik.yilian.deviceManager.model.K2AllEcgData;
import com.welnevik.yilian.deviceManager.model.K2_24AllEcgData;
import com.welnevik.yilian.deviceManager.model.SleepDetailsModel;
import com.welnevik.yilian.deviceManager.model.SleepModel;
import com.welnevik.yilian.deviceManager.model.SportModel;
import com.welnevik.yilian.deviceManager.model.SurfacetEmperatureModel;
import com.welnevik.yilian.deviceManager.model.VitalCapacityModel;
import com.welnevik.yilian.eventbus.EventBus;
import com.welnevik.yilian.greendao.BloodPressureModelDao;
import com.welnevik.yilian.greendao.BloodoXygenModelDao;
import com.welnevik.yilian.greendao.BreateFraquencyModelDao;
import com.welnevik.yilian.greendao.DrinkingWaterModelDao;
import com.welnevik.yilian.greendao.G36ECGModelDao;
import com.welnevik.yilian.greendao.GreenDaoManager;
import com.welnevik.yilian.greendao.HeartModelDao;
import com.welnevik.yilian.greendao.K2AllEcgDataDao;
import com.welnevik.yilian.greendao.K2_24AllEcgDataDao;
import com.welnevik.yilian.greendao.SleepModelDao;
import com.welnevik.yilian.greendao.SportModelDao;
import com.welnevik.yilian.greendao.SurfacetEmperatureModelDao;
import com.welnevik.yilian.greendao.VitalCapacityModelDao;
import com.welnevik.yilian.mvp.entity.MyApplication;
import com.welnevik.yilian.okHttpUtils.okHttpUtils;
import com.welnevik.yilian.service.ForegroundServer;
import com.welnevik.yilian.utils.BigDecimalUtils;
import com.welnevik.yilian.utils.LogToFile;
import com.welnevik.yilian.utils.LogUtils;
import com.welnevik.yilian.utils.StringUtils;
import com.welnevik.yilian.utils.TimeFormatUtils;
import com.welnevik.yilian.view.water.WaterBallBean;
import com.google.gson.Gson;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import static com.welnevik.yilian.base.BaseActivity.spUtils;
import static com.welnevik.yilian.okHttpUtils.HttpApi.*;
import static com.welnevik.yilian.okHttpUtils.okHttpUtils.getJsonParams;
import static com.welnevik.yilian.okHttpUtils.okHttpUtils.postJson;
import static com.welnevik.yilian.okHttpUtils.okHttpUtils.postJsonString;
import static com.welnevik.yilian.utils.StringUtils.putDeviceInfo;

/**
 * Holds mutable state shared by the Handler jobs, the two upload listeners and parseAndSetData.
 * That state is the latest value of each metric, which the logs and retries read, and the time of
 * each metric's last upload. The Activity passed in is used for the network checks, the
 * ForegroundServer starts and every request, so an instance built with the no-argument constructor
 * passes null for all of them.
 */
public class HomeUtil {

    /**
     * Hours string produced by getHourByMinuteShow in the sleep section of parseAndSetData. It is
     * set to "" when the value is 0 or 24 and above, and it is read only by the log lines of
     * putSleep and the upload listeners.
     */
    private String sleep;
    /**
     * Blood pressure text written as dp + "-" + hp, so dp 80 and hp 120 give "80-120". It appears
     * only in logs and is never sent to the server.
     */
    private String xueya;
    /**
     * Latest oxygen reading as text. It is reset to "" when a reading falls outside 90–100, so the
     * success and failure logs show whatever the field holds when the reply arrives.
     */
    private String oxygen;
    /**
     * Latest breathing rate as text, taken straight from the packet with no range check.
     */
    private String breath;
    /**
     * Latest temperature formatted to one decimal, so 36.54 becomes "36.5". The what-2 job and the
     * 10014 retry both send whatever this field holds when they run. An on-skin value outside
     * 25–45 sets it to "0", and putTemperature ignores a zero value.
     */
    private String tiwen;
    /**
     * Latest vital capacity in the device's units, kept so that the success and failure logs of
     * the 10053 upload can print it.
     */
    private int vitalCapacity;
    /**
     * Raw amount of the last drinking reading handed to putDrinkWater. This is not the running
     * total shown on the card. upLoadFail resends this exact value after a 10054 failure.
     */
    private int  olddrinkingWater;
    /**
     * Record time in milliseconds that goes with olddrinkingWater. It is resent together with it
     * on a 10054 retry, and putDrinkWater formats it into drinkingWaterDate.
     */
    private long  olddrinkingWaterTime;
    /**
     * Created in initSound with room for five simultaneous streams; playSound plays samples
     * through it.
     */
    private SoundPool soundPool;//播放音频工具
    public static String TAG = "HomeUtil";
    /**
     * Static, so every HomeUtil instance sees the same value. parseMessage sets it to the text
     * after the first dash of a "bind-..." message.
     */
    public static String deviceName = "";

    /**
     * Frame animation built by the most recent initAnimation call with loopCount 1. The 10-second
     * Runnable and the loopCount 2 branch stop it through this field.
     */
    AnimationDrawable anim;
    /**
     * Drawable name prefix chosen per metric type. Frames are looked up as prefix + 1 … prefix +
     * maxNum, and the resting still image as prefix + "00", so each prefix needs that full set of
     * drawables.
     */
    String animationName = "";
    /**
     * Carries only the delayed stop Runnable of initAnimation. Every call clears it first, so at
     * most one stop is ever pending.
     */
    Handler animHandler = new Handler();
    int imgIndex = 1;
    /**
     * Sound key to SoundPool sample id. initSound fills keys 0 and 1, and playSound looks its
     * argument up here.
     */
    private Map<Integer, Integer> map;
    private Activity activity;
    private NetWorkListener netWorkListener;
    /**
     * Default Bluetooth adapter, fetched once when the object is built.
     */
    BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();

    /**
     * Latest accepted heart rate. Zero means no value or a rejected value, and putHeart returns at
     * once on zero, so the what-1 job sends nothing until a valid reading arrives.
     */
    private int heart = 0;
    /**
     * Device step total from the last accepted sport packet. The what-4 job compares it with the
     * step count saved in spUtils before uploading it, together with distance1 and calory1.
     */
    public int step = 0;
    public float distance1 = 0;
    public float calory1 = 0;
    /**
     * Static, so it is shared by every instance. When true, heart readings only refresh the heart
     * field and the repeating what-1 job uploads it every five minutes. When false,
     * parseAndSetData uploads each accepted reading at once.
     */
    public static boolean isUpHeart = false;

    private Date heartExceptionDate;

    private int heartUnusualTime = 10;

    private Date TiwenExceptionDate;


    /**
     * Replaced with a new list for every row update instead of being cleared. The same list object
     * is handed to the HomeDataBean, to the adapter item and to initAnimation, so clearing it
     * would also blank earlier rows that still hold it.
     */
    List<String> healthValueList = new ArrayList<>();

    private Date heartDate;


    private Date tiwenDate;


    /**
     * Each up*Time field holds System.currentTimeMillis() of the last upload of that metric. Zero
     * means never sent, so the first reading after construction or after a bind always passes the
     * window check.
     */
    private Long upHearTime = 0L;//上传心率时间
    /**
     * Public and persisted: the what-4 job overwrites it from spUtils.getUpStepTime() on every
     * run, so the stored value decides the step window. parseAndSetData reads it only to tell
     * whether any step time has been recorded yet.
     */
    public Long upSportTime = 0L;//上传运动时间
    private Long upTemperatureTime = 0L;//上传体温时间
    private Long upBloodoXygenTime = 0L;//上传血氧时间 5秒内只上传一次
    private Long upBloodPressureTime = 0L;//上传血压时间 10秒内只上传一次
    private Long upDrinkingWaterTime = 0L;//上传饮水时间 50秒内只上传一次
    private Long upSleepTime = 0L;//上传睡眠时间 50秒内只上传一次

    /**
     * Step count of the last upload, reloaded from spUtils by the what-4 job before each
     * comparison; upLoadFail sets it to 0 after a 10031 failure.
     */
    private int oldStep = 0;

    /**
     * One timer for all repeating jobs, keyed by msg.what: 1 heart, 2 temperature, 3 home refresh,
     * 4 steps, 5 control status. Each job re-posts itself, and callers check hasMessages before
     * sending so only one chain of each kind runs. The no-argument Handler constructor binds it to
     * the Looper of the thread that builds this object.
     */
    @SuppressLint("HandlerLeak")
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Heart job. If the last heart upload was under 30 000 ms ago it returns without
                // re-posting, which ends the chain until parseAndSetData finds no pending what-1
                // message and sends one again. Otherwise it uploads the current heart value, and
                // only while isUpHeart is set it schedules itself again in 300 000 ms, five
                // minutes.
                case 1:
                    /**
                     * 定时上传心率
                     */
                    if ((System.currentTimeMillis() - upHearTime) < 30000) {
                        LogUtils.e(TAG, "定时任务上传心率--小于1分钟 不让上传: " + heart);
                        return;
                    }
                    LogUtils.e(TAG, "定时任务上传心率: " + heart);
                    putHeart(heart);
                    // Stamped right after putHeart is called, even when putHeart returned at once
                    // on a zero value or is still waiting for its connection query, so the next
                    // 30-second window counts from here.
                    upHearTime = System.currentTimeMillis();
                    if (isUpHeart) {
                        handler.removeMessages(1);
                        handler.sendEmptyMessageDelayed(1, 300000);
                    }
                    break;
                // Temperature job with the same 30-second guard as heart: it sends tiwen and
                // repeats every 60 000 ms. An off-skin packet removes it, and a throttled run
                // returns without re-posting.
                case 2:
                    if ((System.currentTimeMillis() - upTemperatureTime) < 30000) {
                        LogUtils.e(TAG, "定时任务上传体温--小于1分钟 不让上传: " + tiwen);
                        return;
                    }
                    LogUtils.e(TAG, "定时任务上传体温: ------>>" + tiwen);
                    putTemperature(tiwen);
                    upTemperatureTime = System.currentTimeMillis();
                    handler.removeMessages(2);
                    handler.sendEmptyMessageDelayed(2, 60000);

                    break;
                // Home refresh: posts the noNetWorkGetHomeData event at once and then every 600
                // 000 ms, ten minutes, until StopRequestData, CancelTask or unbind removes it.
                // Removing before re-posting keeps a single pending copy.
                case 3:
                    EventBus.getDefault().post("noNetWorkGetHomeData");
                    handler.removeMessages(3);
                    handler.sendEmptyMessageDelayed(3, 600000);
                    break;
                case 4:
                    // The step window is read from spUtils rather than this object, so it covers
                    // every instance that shares that store, and parseMessage resets it to 0 on
                    // bind.
                    upSportTime = BaseActivity.spUtils.getUpStepTime();
                    //距上次上传小于30秒不上传 并且上次步数和当前步数一样的时候不上传 避免重复
                    if ((System.currentTimeMillis() - upSportTime) < 30000) {
                        LogUtils.e(TAG, "定时任务上传步数--小于1分钟 不让上传: " + step);
                        return;
                    }
                    // Compares with the stored count, not with the local field. With 5000 stored
                    // and the device still at 5000 nothing is sent but the job still re-posts. At
                    // 5200 it uploads, stores 5200 and the current time, and re-posts in 60 000
                    // ms.
                    oldStep = BaseActivity.spUtils.getStep();
                    if (oldStep == step) {
                        LogUtils.e(TAG, "定时任务上传步数--和上次数据一样--不让上传: " + oldStep);
                    } else {
                        LogUtils.e(TAG, "定时任务上传步数: " + step);
                        putStep(step, distance1, calory1, "步行");
                        oldStep = step;
                        spUtils.setStep(step);
                        upSportTime = System.currentTimeMillis();
                        spUtils.setUpStepTime(System.currentTimeMillis());
                    }
                    // Both the unchanged-count branch and the upload branch reach this re-post, so
                    // the step chain keeps running while the count is idle. Only the 30-second
                    // guard above returns without re-posting.
                    handler.removeMessages(4);
                    handler.sendEmptyMessageDelayed(4, 60000);
                    break;
                // Polls getControllStatus every 30 000 ms. Unlike the other jobs it does not
                // remove a pending what-5 before re-posting, so the hasMessages check in
                // sendCollect is what keeps a single chain.
                case 5:
                    getControllStatus();//定时拉取收藏功能
                    handler.sendEmptyMessageDelayed(5, 30000);
                    break;
            }
        }
    };
    /**
     * Receives the replies to live uploads. Success needs a non-null body and status code "200",
     * and the what code only selects a log line showing the current value of the matching field.
     * Codes with no case, such as 10015 for breathing and the ECG posts, log nothing on success.
     * Every failure and error goes to upLoadFail.
     */
    NetWorkListener upLoadListener = new NetWorkListener() {
        //上传接口回调
        @Override
        public void onSucceed(JSONObject jsonObject, int what, CommonalityModel commonalityModel) throws JSONException {
            // A reply with a null JSONObject, or with any status other than "200", counts as a
            // failed upload and is logged with the server's error text; it is not retried.
            if (jsonObject != null && "200".equals(commonalityModel.getStatusCode())) {
                switch (what) {
                    case 10054:
                        LogToFile.e(TAG, "------上传饮水成功------>>" + olddrinkingWater+"---------"+olddrinkingWaterTime);
                        break;
                    case 10039:
                        LogToFile.e(TAG, "------上传心率成功------>>" + heart);
                        break;
                    case 10013:
                        LogToFile.e(TAG, "------上传血氧成功------>>" + oxygen);
                        break;
                    case 10014:
                        LogToFile.e(TAG, "------上传体温成功------>>" + tiwen);
                        break;
                    case 10031:
                        LogToFile.e(TAG, "------上传步数成功------>>" + step);
                        break;
                    case 10040:
                        LogToFile.e(TAG, "------上传血压成功------>>" + xueya);
                        break;
                    case 10053:
                        LogToFile.e(TAG, "------上传肺活量成功------>>" + vitalCapacity);
                        break;
                    case 10059:
                        LogToFile.e(TAG, "------上传睡眠成功------>>" + sleep);
                        break;
                }
            } else {
                LogUtils.e(TAG,"上传失败-----"+commonalityModel.getErrorDesc() );
                LogToFile.e(TAG,"上传失败----"+commonalityModel.getErrorDesc());
            }
        }

        @Override
        public void onFail(int what) {
            // A failure without an exception passes an empty message, so upLoadFail's logs end in
            // "---".
            upLoadFail(what, "");
        }


        @Override
        public void onError(int what, Exception exception) {
            upLoadFail(what, exception.getMessage());


        }
    };

    /**
     * Parses the createTime strings of cached rows in the get*Cache methods. Rows must be stored
     * in this yyyy-MM-dd HH:mm:ss form; a parse failure lands in the catch and the row is kept.
     */
    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");


    //上传缓存回调
    NetWorkListener upLoadCacheNetWorkListener = new NetWorkListener() {
        //上传接口回调
        @Override
        public void onSucceed(JSONObject jsonObject, int what, CommonalityModel commonalityModel) throws JSONException {
            // On a 200 reply the what code chooses the table, and every unsent row of the current
            // user in that table is deleted in one transaction. The delete runs a fresh query
            // rather than using the list that was posted, so rows inserted after the request left
            // are removed as well.
            if (jsonObject != null && "200".equals(commonalityModel.getStatusCode())) {
                String msgid = "";
                switch (what) {
                    // K2 and K2 24-hour cache rows are posted one request per row by
                    // upLoadCacheData. Each 200 reply runs this same delete over all unsent K2
                    // rows of the user.
                    case 100218://K2
                        msgid = "缓存数据--K2---上传完成--删除本地缓存" ;
                        Log.d("保存数--CREAT_K2_ECGREPORT", "------成功--------");
                        K2AllEcgDataDao k2AllEcgDataDao = GreenDaoManager.getInstance().getmDaoSession().getK2AllEcgDataDao();
                        k2AllEcgDataDao.deleteInTx(k2AllEcgDataDao.queryBuilder().where(k2AllEcgDataDao.queryBuilder().and(K2AllEcgDataDao.Properties.IsUpload.eq(false)
                                ,K2AllEcgDataDao.Properties.UserId.eq(spUtils.getUserId()))).list()); // 删除上传成功的数据
                        break;
                    // Unlike the other cases this one leaves msgid empty, so the log lines after
                    // the switch print an empty message for 100219.
                    case 100219:
                        K2_24AllEcgDataDao k2_24AllEcgDataDao = GreenDaoManager.getInstance().getmDaoSession().getK2_24AllEcgDataDao();
                        k2_24AllEcgDataDao.deleteInTx(k2_24AllEcgDataDao.queryBuilder().where(k2_24AllEcgDataDao.queryBuilder().and(K2_24AllEcgDataDao.Properties.IsUpload.eq(false)
                                ,K2_24AllEcgDataDao.Properties.UserId.eq(spUtils.getUserId()))).list()); // 删除上传成功的数据
                        break;
                    case 100129:
                        msgid = "缓存数据--步数---上传完成--删除本地缓存" ;
                        SportModelDao sportModelDao = GreenDaoManager.getInstance().getmDaoSession().getSportModelDao();
                        sportModelDao.deleteInTx(sportModelDao.queryBuilder().where(sportModelDao.queryBuilder().and(SportModelDao.Properties.IsUpload.eq(false)
                                ,SportModelDao.Properties.UserId.eq(spUtils.getUserId()))).list()); // 删除上传成功的数据
                        break;
                    case 100130:
                        msgid = "缓存数据--心率---上传完成--删除本地缓存" ;
                        HeartModelDao heartModelDao = GreenDaoManager.getInstance().getmDaoSession().getHeartModelDao();
                        heartModelDao.deleteInTx(heartModelDao.queryBuilder().where(heartModelDao.queryBuilder().and(HeartModelDao.Properties.IsUpload.eq(false)
                                ,HeartModelDao.Properties.UserId.eq(spUtils.getUserId()))).list()); // 删除上传成功的数据
                        break;
                    case 100131:
                        msgid = "缓存数据--血压---上传完成--删除本地缓存" ;
                        BloodPressureModelDao bloodPressureModelDao = GreenDaoManager.getInstance().getmDaoSession().getBloodPressureModelDao();
                        bloodPressureModelDao.deleteInTx(bloodPressureModelDao.queryBuilder().where(bloodPressureModelDao.queryBuilder().and(BloodPressureModelDao.Properties.IsUpload.eq(false)
                                ,BloodPressureModelDao.Properties.UserId.eq(spUtils.getUserId()))).list()); // 删除上传成功的数据
                      break;
                    case 100132:
                        msgid = "缓存数据--血氧---上传完成--删除本地缓存" ;
                        BloodoXygenModelDao bloodoXygenModelDao = GreenDaoManager.getInstance().getmDaoSession().getBloodoXygenModelDao();
                        bloodoXygenModelDao.deleteInTx(bloodoXygenModelDao.queryBuilder().where(bloodoXygenModelDao.queryBuilder().and(BloodoXygenModelDao.Properties.IsUpload.eq(false)
                                ,BloodoXygenModelDao.Properties.UserId.eq(spUtils.getUserId()))).list()); // 删除上传成功的数据
                        break;

                    case 100133:
                        msgid = "缓存数据--睡眠---上传完成--删除本地缓存";
                        SleepModelDao sleepModelDao = GreenDaoManager.getInstance().getmDaoSession().getSleepModelDao();
                        sleepModelDao.deleteInTx(sleepModelDao.queryBuilder().where(sleepModelDao.queryBuilder().and(SleepModelDao.Properties.IsUpload.eq(false)
                                , SleepModelDao.Properties.UserId.eq(spUtils.getUserId()))).list()); // 删除上传成功的数据
                        break;
                    case 100134:
                        msgid = "缓存数据--体温---上传完成--删除本地缓存" ;
                        SurfacetEmperatureModelDao surfacetEmperatureModelDao = GreenDaoManager.getInstance().getmDaoSession().getSurfacetEmperatureModelDao();
                        surfacetEmperatureModelDao.deleteInTx(surfacetEmperatureModelDao.queryBuilder().where(surfacetEmperatureModelDao.queryBuilder().and(SurfacetEmperatureModelDao.Properties.IsUpload.eq(false)
                                ,SurfacetEmperatureModelDao.Properties.UserId.eq(spUtils.getUserId()))).list()); // 删除上传成功的数据
                        break;
                    case 100135:
                        msgid = "缓存数据--肺活量---上传完成--删除本地缓存" ;
                        VitalCapacityModelDao vitalCapacityModelDao = GreenDaoManager.getInstance().getmDaoSession().getVitalCapacityModelDao();
                        vitalCapacityModelDao.deleteInTx(vitalCapacityModelDao.queryBuilder().where(vitalCapacityModelDao.queryBuilder().and(VitalCapacityModelDao.Properties.IsUpload.eq(false)
                                ,VitalCapacityModelDao.Properties.UserId.eq(spUtils.getUserId()))).list()); // 删除上传成功的数据
                        break;
                    case 100136:
                        msgid = "缓存数据--饮水---上传完成--删除本地缓存" ;
                        DrinkingWaterModelDao drinkingWaterModelDao = GreenDaoManager.getInstance().getmDaoSession().getDrinkingWaterModelDao();
                        drinkingWaterModelDao.deleteInTx(drinkingWaterModelDao.queryBuilder().where(drinkingWaterModelDao.queryBuilder().and(DrinkingWaterModelDao.Properties.IsUpload.eq(false)
                                ,DrinkingWaterModelDao.Properties.UserId.eq(spUtils.getUserId()))).list()); // 删除上传成功的数据
                        break;
                    case 100212:
                        msgid = "缓存数据--G36心电---上传完成--删除本地缓存" ;
                        G36ECGModelDao g36ECGModelDao = GreenDaoManager.getInstance().getmDaoSession().getG36ECGModelDao();
                        g36ECGModelDao.deleteInTx(g36ECGModelDao.queryBuilder().where(g36ECGModelDao.queryBuilder().and(G36ECGModelDao.Properties.IsUpload.eq(false)
                                ,G36ECGModelDao.Properties.UserId.eq(spUtils.getUserId()))).list()); // 删除上传成功的数据
                        break;
                }
                // Logged once after the switch, so a code with no case logs an empty message.
                LogUtils.e(msgid);
                LogToFile.e(TAG, msgid);
            } else {
                // A non-200 reply is only logged. The rows stay in their table and are posted
                // again by the next upLoadCacheData.
                LogUtils.e(TAG,"上传失败-----"+commonalityModel.getErrorDesc() );
            }
        }

        @Override
        public void onFail(int what) {
            // Transport failures and exceptions both go to fail, which logs them; fail deletes
            // rows only for one exact sleep message.
            fail(what, "");
        }


        @Override
        public void onError(int what, Exception exception) {
            fail(what, exception.getMessage());

        }
    };

    /**
     * Leaves activity and netWorkListener null; only the sound pool and its two samples are
     * prepared.
     */
    public HomeUtil() {
        initSound();
    }

    /**
     * The Activity is used for every network check, ForegroundServer start and request.
     * netWorkListener receives replies to the read requests, such as home data, functions, coins
     * and unread count, while uploads report to the two listeners in this class.
     */
    public HomeUtil(Activity activity, NetWorkListener netWorkListener) {
        this.activity = activity;
        this.netWorkListener = netWorkListener;
        initSound();
    }

    /**
     * type 类型  iv_content_view 动画控件 valueTv 数值控件 unitTv 单位控件 nameTv 名称控件 value数值 mode 0获得数据，1未获得数据
     * loopCount 1播放动画，2停止动画，其他显示静态图
     */
    public void initAnimation(Context context, String type, int value, ImageView iv_content_view, TextView valueTv, TextView unitTv, TextView nameTv, List<String> healthValueList,int mode,int loopCount) {

        LogUtils.e(TAG,"initAnimation==type=="+type);
        // maxNum frames are added with time milliseconds per frame. A case that leaves maxNum at 0
        // adds no frames, and a case that leaves time alone keeps 120 ms.
        int maxNum = 0;//最大帧数
        int time = 120;//动画帧间隔
        // Only heart, electrocardio and ptt use value as the frame interval, so a heart rate of 72
        // plays each frame for 72 ms; the other types ignore it. Zero becomes 90 ms first.
        if (value == 0) {
            value = 90;
        }
        // Each case sets the value, unit and name texts, picks the drawable prefix and chooses the
        // frame count and interval. With mode 1 the value text shows "0", or "0/0" for blood
        // pressure.
        switch (type) {
            case "heart":
                animationName = "heart";//心率
                if (mode == 0) {
                    valueTv.setText(getString(healthValueList,0));
                } else {
                    valueTv.setText("0");
                }
                unitTv.setText("次/分");
                nameTv.setText("心率");
                time = value;
                maxNum = 15;
                imgIndex = 1;
                break;
            case "sleep":
                animationName = "sleep";//睡眠
                if (mode == 0) {
                    // The hours string is rounded to one decimal by BigDecimalUtils before
                    // display, so a raw value from the list does not appear unrounded.
                    valueTv.setText(BigDecimalUtils.round(getString(healthValueList,0), 1).toString());
                } else {
                    valueTv.setText("0");
                }
                unitTv.setText("小时");
                nameTv.setText("睡眠");
                imgIndex = 1;
                break;
            case "bloodOxygen":
                animationName = "oxygen";//血氧
                if (mode == 0) {
                    valueTv.setText(getString(healthValueList,0));
                } else {
                    valueTv.setText("0");
                }
                unitTv.setText("%饱和度");
                nameTv.setText("血氧");
                imgIndex = 1;
                maxNum = 18;
                break;
            case "bloodPressure":
                animationName = "pressure";//血压
                if (mode == 0) {
                    // This is the only case that asks getString for the joined form, so the card
                    // shows both list entries separated by "/", and "0/0" when either is missing.
                    valueTv.setText(getString(healthValueList,1));//高压/低压
                } else {
                    valueTv.setText("0/0");
                }
                unitTv.setText("毫米汞柱");
                nameTv.setText("血压");
                time = 90;
                maxNum = 16;
                imgIndex = 9;
                break;
            case "sport":
                animationName = "run";//运动
                if (mode == 0) {
                    valueTv.setText(getString(healthValueList,0));
                } else {
                    valueTv.setText("0");
                }
                unitTv.setText("步");
                nameTv.setText("运动");
                // The interval shrinks as steps grow past the stored count. Stored 1000 and
                // current 1050 give 130 − 50 = 80 ms. A result under 40 becomes 30 and one over
                // 110 becomes 120, and with no stored count the interval is 90.
                if (spUtils.getStep() != 0) {
                    int stepValue = step - spUtils.getStep();
                    time = 130 - stepValue;
                    if (time < 40) {
                        time = 30;
                    } else if (time > 110) {
                        time = 120;
                    }
                } else {
                    time = 90;
                }
                imgIndex = 1;
                maxNum = 13;
                break;
            case "temperature":
                animationName = "heat";//体温
                if (mode == 0) {
                    valueTv.setText(getString(healthValueList,0));
                } else {
                    valueTv.setText("0");
                }
                unitTv.setText("℃");
                nameTv.setText("体温");
                imgIndex = 1;
                maxNum = 16;
                break;
            case "drinkingWater":
                animationName = "water";//饮水
                if (mode == 0) {
                    valueTv.setText(getString(healthValueList,0));
                } else {
                    valueTv.setText("0");
                }
                unitTv.setText("毫升");
                nameTv.setText("饮水");
                imgIndex = 1;
                maxNum = 15;
                time = 90;
                break;
            case "vitalCapacity":
                animationName = "vitalcapacity";//肺活量
                if (mode == 0) {
                    valueTv.setText(getString(healthValueList,0));
                } else {
                    valueTv.setText("0");
                }
                unitTv.setText("毫升");
                nameTv.setText("肺活量");
                imgIndex = 0;
                maxNum = 15;
                break;

            case "electrocardio":
                animationName = "ecg";//心电
                if (mode == 0) {
                    valueTv.setText(getString(healthValueList,0));
                } else {
                    valueTv.setText("0");
                }
                unitTv.setText("");
                nameTv.setText("心电指数");
                time = value;
                maxNum = 1;
                imgIndex = 1;
                break;
            case "ptt":
                // The drawable prefix for this type is "ppt", so its frames and still image are
                // looked up under that name.
                animationName = "ppt";
                if (mode == 0) {
                    valueTv.setText(getString(healthValueList,0));
                } else {
                    valueTv.setText("0");
                }
                unitTv.setText("");
                nameTv.setText("24h心电");
                time = value;
                maxNum = 1;
                imgIndex = 1;
                break;
            case "breathing":
                // Breathing reuses the vital-capacity drawables and keeps the default 120 ms
                // interval.
                animationName = "vitalcapacity";//呼吸频率
                if (mode == 0) {
                    valueTv.setText(getString(healthValueList,0));
                } else {
                    valueTv.setText("0");
                }
                unitTv.setText("次/分");
                nameTv.setText("呼吸");
                imgIndex = 8;
                maxNum = 15;
                break;
            default:
                time = 90;
                break;
        }
        if (time == 0) {//time是帧间隔
            time = 90;
        }

        try {
            // Cancels the 10-second stop left by an earlier call before a branch is chosen, so an
            // older Runnable cannot replace the new animation with its still image.
            animHandler.removeCallbacksAndMessages(null);
            if(loopCount==1){
                anim = new AnimationDrawable();
                // Frames are resolved by name at run time. getIdentifier returns 0 for a missing
                // name and getDrawable(0) then throws, which the outer catch swallows, so the view
                // keeps whatever it showed before.
                for (int i = 1; i <= maxNum; i++) {
                    int id = context.getResources().getIdentifier(animationName  + i, "drawable", context.getPackageName());
                    Drawable drawable = context.getResources().getDrawable(id);
                    anim.addFrame(drawable, time);
                }
                if ("heat".equals(type)) {
                    anim.setOneShot(true);
                } else {
                    anim.setOneShot(false);
                }
                iv_content_view.setImageDrawable(anim);
                anim.start();

                LogUtils.e(TAG,"开始动画");
                // After 10 000 ms the animation stops and the still frame prefix + "00" replaces
                // it. The Runnable uses the context and view passed to this call, and it reads
                // animationName when it runs.
                animHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (anim != null) {
                            LogUtils.e(TAG,"停止动画");
                            anim.stop();
                        }
                        int id2 = context.getResources().getIdentifier(animationName + "00", "drawable", context.getPackageName());
                        Drawable drawable2 = context.getResources().getDrawable(id2);
                        iv_content_view.setImageDrawable(drawable2);
                    }
                }, 10000);
            }else if(loopCount==2){
                // loopCount 2 stops the running animation and shows the still frame. Any other
                // value only swaps in the still frame and does not call stop.
                if (anim != null) {
                    anim.stop();
                }
                int id2 = context.getResources().getIdentifier(animationName + "00", "drawable", context.getPackageName());
                Drawable drawable2 = context.getResources().getDrawable(id2);
                iv_content_view.setImageDrawable(drawable2);
            }else {
                int id2 = context.getResources().getIdentifier(animationName + "00" , "drawable", context.getPackageName());
                Drawable drawable2 = context.getResources().getDrawable(id2);
                iv_content_view.setImageDrawable(drawable2);

            }

        } catch (Exception e) {

        }
    }

    /**
     * Builds the card text from the first entry, or in mode 1 from the first two entries joined by
     * "/", so ["135","85"] gives "135/85". A null or too-short list throws inside the try and
     * falls back to "0" or "0/0", and ["135"] in mode 1 gives "0/0".
     */
    private static String getString(List<String> healthValue,int mode) {
        String result="";
        try {
            if(mode==0){
                result=healthValue.get(0);
            }else{
                result=healthValue.get(0)+"/"+healthValue.get(1);
            }
        } catch (Exception e) {
            if(mode==0){
                result="0";
            }else{
                result="0/0";
            }
        }
        return  result;
    }


    /**
     * Plays a sample faster when soundTime was recent. At 500 ms or more the rate is 1.0, and
     * below that it is 1 plus the gap in seconds, so a 200 ms gap gives 1.2. sound must be 0 or 1,
     * the keys initSound loads.
     */
    public void playSound(int sound, long soundTime) {
        long timeframe = System.currentTimeMillis() - soundTime;//上次插入金币时间和当前时间隔 得到音频播放倍数
        float playtimes = 1f;
        if (timeframe > 500) {
            playtimes = 1f;
        } else {
            playtimes = 1f + timeframe / 1000f;
        }

        // Equal left and right volume, priority 1 and loop 0, which means a single play.
        soundPool.play(map.get(sound), 1f, 1f, 1, 0, playtimes);
    }

    public void initSound() {
        // Builds the pool only when none exists; the map and both samples are reloaded on every
        // call.
        if (soundPool == null) {
            soundPool = new SoundPool(5, AudioManager.STREAM_MUSIC, 5); //第一个参数是int maxStreams 允许同时播放多个音乐  参数二 音乐类型   第三个参数是 音质
        }

        // SoundPool.load returns an id at once but loads in the background, so a play call issued
        // before loading finishes produces no sound.
        map = new HashMap<Integer, Integer>(2);
        map.put(0, soundPool.load(MyApplication.getContext(), R.raw.raw_energy_sound, 1));
        map.put(1, soundPool.load(MyApplication.getContext(), R.raw.raw_remind_two, 1));


    }

    public void stopSound() {
        if (soundPool != null) {
            soundPool.release();
        }
    }

    //收取金币
    public void collectCoin(WaterBallBean waterBallBean) {
        // Sends the coin id from the water ball together with the user id. The reply reaches
        // netWorkListener tagged 10052, and a JSONException while building the body skips the
        // request.
        JSONObject jsonObject = getJsonParams();
        try {
            jsonObject.put("sportTodayCoinId", waterBallBean.getSportTodayCoinId());
            jsonObject.put("userId", spUtils.getUserId());
            postJson(GET_COLLECT_COIN, jsonObject, 10052, netWorkListener, activity);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //获取首页默认功能
    public void getFunction() {
        // Asks for the home page's function list for this user; the reply arrives on
        // netWorkListener under 10050.
        JSONObject jsonObject = getJsonParams();
        try {
            jsonObject.put("userId", spUtils.getUserId());
            postJson(GET_FUNCTION_HOME, jsonObject, 10050, netWorkListener, activity);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //初始化待收集数据
    public void initCollectData() {
        // Requests the items waiting to be collected for this user, reply tagged 10051 on
        // netWorkListener.
        try {
            JSONObject jsonObject = getJsonParams();
            jsonObject.put("userId", spUtils.getUserId());
            postJson(GET_WATING_COLLECT, jsonObject, 10051, netWorkListener, activity);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void getUnReadMessageCount() {
        // Requests the unread message count; the reply reaches netWorkListener under 100183.
        JSONObject jsonObject = getJsonParams();
        try {
            jsonObject.put("userId", spUtils.getUserId());
            postJson(GET_UNREADMESSAGE_COUNT, jsonObject, 100183, netWorkListener, activity);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //获取首页数据
    public void getHomeData() {
        // Requests the home-page data for this user; the reply is tagged 10072 on netWorkListener.
        JSONObject jsonObject = getJsonParams();
        try {
            jsonObject.put("userId", spUtils.getUserId());
            postJson(GET_HOMEDATA, jsonObject, 10072, netWorkListener, activity);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void getConnect() {
        // Catches any Exception, not only JSONException, so a failure while building or sending is
        // printed and the request is dropped. The reply is tagged 10037.
        try {
            JSONObject jsonObject = getJsonParams();
            jsonObject.put("userId", spUtils.getUserId());
            postJson(GET_CONNECT, jsonObject, 10037, netWorkListener, activity);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //上传步数
    public void putStep(int step, float step1, float step2, String sportType) {
        // A zero count is neither stored nor sent, so packets that report no steps leave no trace.
        if (step == 0)
            return;
        try {

            Log.e(TAG, "上传步数: " + step+"--距离:"+step1+"--卡路里:"+step2);
            LogToFile.e(TAG, MyApplication.getInstance().getDeviceModel().getDeviceName() + "------上传步数------>>" + step+"--距离:"+step1+"--卡路里:"+step2);
            // Offline path: writes an unsent SportModel and returns, and upLoadCacheData later
            // posts it. If anything here throws, for example with no current device model, the
            // exception is printed and control falls through to the online post.
            if (!StringUtils.isNetworkConnected(activity)) {
                //没有网络 保存到数据库
                SportModelDao sportModelDao = GreenDaoManager.getInstance().getmDaoSession().getSportModelDao();
                SportModel sportModel = new SportModel();
                sportModel.setIsUpload(false);
                sportModel.setUserId(spUtils.getUserId());
                sportModel.setCreateTime(StringUtils.getNowDate());
                sportModel.setDeviceType(MyApplication.getInstance().getDeviceModel().getRecognitionCode());
                sportModel.setDeviceName(MyApplication.getInstance().getDeviceModel().getDeviceName());
                // Phone-counted steps use the handset's unique id as the device MAC, either when
                // the recognition code is "1" or when the phone-step preference is on; other
                // devices store their IMEI code.
                if ("1".equals(MyApplication.getInstance().getDeviceModel().getRecognitionCode()) || spUtils.getIsUserPhoneStep()) {
                    //手机
                    sportModel.setDeviceMac(StringUtils.getuniqueId());
                } else {
                    sportModel.setDeviceMac(MyApplication.getInstance().getDeviceModel().getDeviceImeiCode());
                }
                sportModel.setDeviceId(MyApplication.getInstance().getDeviceModel().getDeviceId());
                sportModel.setStep(step);
                sportModel.setDistance(step1);
                sportModel.setCalory(step2);
                sportModel.setSportType(sportType);
                sportModelDao.insert(sportModel);
                LogUtils.e("无网络连接--本地保存步数--"+sportModel.toString());
                return;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            JSONObject jsonObject = getJsonParams();
            jsonObject.put("userId", spUtils.getUserId());
            jsonObject.put("step", step);
            jsonObject.put("distance", step1);
            jsonObject.put("calory", step2);
            jsonObject.put("sportType", sportType);
            // putDeviceInfo adds the device fields for the "sport" category, and the object it
            // returns is what gets posted.
            jsonObject = putDeviceInfo(jsonObject, "sport");
            // The reply goes to upLoadListener under 10031. A failure makes upLoadFail zero
            // oldStep and log, with no resend.
            postJson(PUT_STEP, jsonObject, 10031, upLoadListener, activity);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //上传血氧
    public void putOxygen(String oxygen) {
        try {

            Log.e(TAG, "上传血氧: " + oxygen);
            LogToFile.e(TAG, MyApplication.getInstance().getDeviceModel().getDeviceName() + "------上传血氧------>>" + oxygen);
            // Offline path. Integer.valueOf throws on a non-numeric string, and the catch then
            // lets the reading fall through to the online post, so that value is sent rather than
            // cached.
            if (!StringUtils.isNetworkConnected(activity)) {
                //没有网络 保存到数据库
                BloodoXygenModelDao bloodoXygenModelDao = GreenDaoManager.getInstance().getmDaoSession().getBloodoXygenModelDao();
                BloodoXygenModel bloodoXygenModel = new BloodoXygenModel();
                bloodoXygenModel.setIsUpload(false);
                bloodoXygenModel.setUserId(spUtils.getUserId());
                bloodoXygenModel.setCreateTime(StringUtils.getNowDate());
                bloodoXygenModel.setDeviceType(MyApplication.getInstance().getDeviceModel().getRecognitionCode());
                bloodoXygenModel.setDeviceName(MyApplication.getInstance().getDeviceModel().getDeviceName());
                bloodoXygenModel.setDeviceMac(MyApplication.getInstance().getDeviceModel().getDeviceImeiCode());
                bloodoXygenModel.setDeviceId(MyApplication.getInstance().getDeviceModel().getDeviceId());
                bloodoXygenModel.setBloodoXygen(Integer.valueOf(oxygen));
                bloodoXygenModelDao.insert(bloodoXygenModel);
                LogUtils.e("无网络连接--本地保存血氧--"+bloodoXygenModel.toString());
                return;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            JSONObject jsonObject = getJsonParams();
            jsonObject.put("userId", spUtils.getUserId());
            // Sent as the original string, not the parsed integer.
            jsonObject.put("bloodOxygen", oxygen);
            jsonObject = putDeviceInfo(jsonObject, "bloodOxygen");
            postJson(PUT_OXYGEN, jsonObject, 10013, upLoadListener, activity);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //上传体温
    public void putTemperature(String tiwen) {

        try{
            // Empty or zero input returns here. An unparsable string makes Float.valueOf throw,
            // which is caught, so such a string is not filtered and continues below.
            if (TextUtils.isEmpty(tiwen)) {
                return;
            }
            if(Float.valueOf(tiwen)==0){
                return;
            }
            // Bluetooth must be on, or the reading is dropped with a log and is not cached.
            if (!BluetoothAdapter.getDefaultAdapter().isEnabled()) {
                LogUtils.e(TAG,"蓝牙未开启不上传体温: " + tiwen);
                LogToFile.e(TAG, MyApplication.getInstance().getDeviceModel().getDeviceName() + "------蓝牙未开启不上传体温------>>" + tiwen);
                return;
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        // Only recognition code "11" goes further. It queries the connection state with request
        // code 107 and works only inside the callback, so for every other code this method ends
        // without saving or posting.
        if ("11".equals(MyApplication.getInstance().getDeviceModel().getRecognitionCode())) {
            //先查询设备连接状态，已连接才上传体温
            MyApplication.getInstance().devicePresenter.getData((MyApplication.getInstance().getDeviceModel()), 107, new PublicCallBack.ModelCallBack() {
                @Override
                public void callBack(BaseModel model) {
                    // Anything other than a connected ConnModel, including a null result, drops
                    // the reading with a log and does not cache it.
                    if(model!=null&&model instanceof ConnModel){
                        ConnModel connModel = (ConnModel) model;
                        if (connModel.isConnection()) {
                            try {
                                // Same two-way split as the other put methods: offline writes a
                                // SurfacetEmperatureModel row and returns, online posts below.
                                Log.e(TAG, "上传体温: " + tiwen);
                                //没有网络 保存到数据库
                                if (!StringUtils.isNetworkConnected(activity)) {
                                    SurfacetEmperatureModelDao surfacetEmperatureModelDao = GreenDaoManager.getInstance().getmDaoSession().getSurfacetEmperatureModelDao();
                                    SurfacetEmperatureModel surfacetEmperatureModel = new SurfacetEmperatureModel();
                                    surfacetEmperatureModel.setIsUpload(false);
                                    surfacetEmperatureModel.setUserId(spUtils.getUserId());
                                    surfacetEmperatureModel.setCreateTime(StringUtils.getNowDate());
                                    surfacetEmperatureModel.setDeviceType(MyApplication.getInstance().getDeviceModel().getRecognitionCode());
                                    surfacetEmperatureModel.setDeviceName(MyApplication.getInstance().getDeviceModel().getDeviceName());
                                    surfacetEmperatureModel.setDeviceMac(MyApplication.getInstance().getDeviceModel().getDeviceImeiCode());

                                    surfacetEmperatureModel.setDeviceId(MyApplication.getInstance().getDeviceModel().getDeviceId());
                                    surfacetEmperatureModel.setTemperature(Float.valueOf(tiwen));
                                    surfacetEmperatureModelDao.insert(surfacetEmperatureModel);
                                    LogToFile.e(TAG, MyApplication.getInstance().getDeviceModel().getDeviceName() + "--上传体温--没有网络--本地保存-->>" + tiwen);
                                    LogUtils.e("无网络连接--本地保存体温--"+surfacetEmperatureModel.toString());
                                    return;
                                }

                            } catch (Exception e) {

                                e.printStackTrace();
                            }

                            LogToFile.e(TAG, MyApplication.getInstance().getDeviceModel().getDeviceName() + "--上传体温---->>" + tiwen);
                            try {
                                JSONObject jsonObject = getJsonParams();
                                jsonObject.put("userId", spUtils.getUserId());
                                jsonObject.put("temperature", tiwen);
                                jsonObject = putDeviceInfo(jsonObject, "temperature");
                                // The reply comes back as 10014. On failure upLoadFail resends
                                // tiwen after one second, which may by then hold a newer value.
                                postJson(PUT_TEMPERATYRE, jsonObject, 10014, upLoadListener, activity);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            LogUtils.e(TAG, "设备未连接--不上传体温:" + tiwen);
                            LogToFile.e(TAG, MyApplication.getInstance().getDeviceModel().getDeviceName() + "------设备未连接--不上传体温------>>" + tiwen);
                        }
                    }else{
                        //未获取到连接状态 不上传
                        LogUtils.e(TAG, "设备未连接--不上传体温:" + tiwen);
                        LogToFile.e(TAG, MyApplication.getInstance().getDeviceModel().getDeviceName() + "------设备未连接--不上传体温------>>" + tiwen);
                    }
                }
            });
        }
    }

    //上传呼吸
    public void putBreath(String breath) {
        try {
            Log.e(TAG, "上传呼吸: " + breath);
            LogToFile.e(TAG, MyApplication.getInstance().getDeviceModel().getDeviceName() + "------上传呼吸------>>" + breath);
            // Offline path: stores a BreateFraquencyModel row. A non-numeric breath string throws
            // in Integer.valueOf and falls through to the online post.
            if (!StringUtils.isNetworkConnected(activity)) {
                //没有网络 保存到数据库
                BreateFraquencyModelDao breateFraquencyModelDao = GreenDaoManager.getInstance().getmDaoSession().getBreateFraquencyModelDao();
                BreateFraquencyModel breateFraquencyModel = new BreateFraquencyModel();
                breateFraquencyModel.setIsUpload(false);
                breateFraquencyModel.setUserId(spUtils.getUserId());
                breateFraquencyModel.setCreateTime(StringUtils.getNowDate());
                breateFraquencyModel.setDeviceType(MyApplication.getInstance().getDeviceModel().getRecognitionCode());
                breateFraquencyModel.setDeviceName(MyApplication.getInstance().getDeviceModel().getDeviceName());
                breateFraquencyModel.setDeviceMac(MyApplication.getInstance().getDeviceModel().getDeviceImeiCode());

                breateFraquencyModel.setDeviceId(MyApplication.getInstance().getDeviceModel().getDeviceId());
                breateFraquencyModel.setBreateFraquency(Integer.valueOf(breath));
                breateFraquencyModelDao.insert(breateFraquencyModel);
                LogUtils.e("无网络连接--本地保存呼吸--"+breateFraquencyModel.toString());
                return;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            JSONObject jsonObject = getJsonParams();
            jsonObject.put("userId", spUtils.getUserId());
            jsonObject.put("breathing", breath);
            jsonObject = putDeviceInfo(jsonObject, "breathing");
            // Posted with 10015, which neither listener switch names, so success is not logged and
            // failure triggers no retry.
            postJson(PUT_BREATH, jsonObject, 10015, upLoadListener, activity);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //上传肺活量
    public void putVitalCapacity(int vitalCapacity, String vitalCapacityStartDate, String vitalCapacityEndDate) {
        try {

            LogToFile.e(TAG, MyApplication.getInstance().getDeviceModel().getDeviceName() + "------上传肺活量------>>" + vitalCapacity+"--------"+vitalCapacityStartDate);
            // Offline path: stores the amount with both dates as given, and a stamped create time
            // that getVitalCapacityCache later compares with today.
            if (!StringUtils.isNetworkConnected(activity)) {
                //没有网络 保存到数据库   VitalCapacityModelDao
                VitalCapacityModelDao vitalCapacityModelDao = GreenDaoManager.getInstance().getmDaoSession().getVitalCapacityModelDao();
                VitalCapacityModel vitalCapacityModel = new VitalCapacityModel();
                vitalCapacityModel.setIsUpload(false);
                vitalCapacityModel.setUserId(spUtils.getUserId());
                vitalCapacityModel.setCreateTime(StringUtils.getNowDate());
                vitalCapacityModel.setDeviceType(MyApplication.getInstance().getDeviceModel().getRecognitionCode());
                vitalCapacityModel.setDeviceName(MyApplication.getInstance().getDeviceModel().getDeviceName());
                vitalCapacityModel.setDeviceMac(MyApplication.getInstance().getDeviceModel().getDeviceImeiCode());
                vitalCapacityModel.setDeviceId(MyApplication.getInstance().getDeviceModel().getDeviceId());
                vitalCapacityModel.setVitalCapacity(vitalCapacity);
                // The start and end dates are copied as passed, with no parsing or check.
                vitalCapacityModel.setVitalCapacityStartDate(vitalCapacityStartDate);
                vitalCapacityModel.setVitalCapacityEndDate(vitalCapacityEndDate);
                vitalCapacityModelDao.insert(vitalCapacityModel);
                LogUtils.e("无网络连接--本地保存肺活量--"+vitalCapacityModel.toString());
                return;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            JSONObject jsonObject = getJsonParams();
            jsonObject.put("userId", spUtils.getUserId());
            jsonObject.put("vitalCapacity", vitalCapacity);
            // Both dates are sent as they arrive from the device model, and the reply is tagged
            // 10053.
            jsonObject.put("vitalCapacityStartDate", vitalCapacityStartDate);
            jsonObject.put("vitalCapacityEndDate", vitalCapacityEndDate);
            jsonObject = putDeviceInfo(jsonObject, "vitalCapacity");
            postJson(PUT_VITAL_CAPACITY, jsonObject, 10053, upLoadListener, activity);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    //上传饮水量
    public void putDrinkWater(int drinkingWater, long waterDrinkModelDate) {
        try {

            LogToFile.e(TAG, MyApplication.getInstance().getDeviceModel().getDeviceName() + "------上传饮水------>>" + drinkingWater+"--------"+drinkingWater);
            // Offline path: keeps the raw millisecond record time in the row, while the online
            // post below sends a formatted date instead.
            if (!StringUtils.isNetworkConnected(activity)) {
                //没有网络 保存到数据库   DrinkingWaterModelDao
                DrinkingWaterModelDao drinkingWaterModelDao = GreenDaoManager.getInstance().getmDaoSession().getDrinkingWaterModelDao();
                DrinkingWaterModel drinkingWaterModel = new DrinkingWaterModel();
                drinkingWaterModel.setIsUpload(false);
                drinkingWaterModel.setUserId(spUtils.getUserId());
                drinkingWaterModel.setCreateTime(StringUtils.getNowDate());
                drinkingWaterModel.setDeviceType(MyApplication.getInstance().getDeviceModel().getRecognitionCode());
                drinkingWaterModel.setDeviceName(MyApplication.getInstance().getDeviceModel().getDeviceName());
                drinkingWaterModel.setDeviceMac(MyApplication.getInstance().getDeviceModel().getDeviceImeiCode());
                drinkingWaterModel.setDeviceId(MyApplication.getInstance().getDeviceModel().getDeviceId());
                drinkingWaterModel.setWaterDrink(drinkingWater);
                drinkingWaterModel.setRecordTime(waterDrinkModelDate);
                drinkingWaterModelDao.insert(drinkingWaterModel);
                LogUtils.e("无网络连接--本地保存--饮水--"+drinkingWaterModel.toString());
                return;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            JSONObject jsonObject = getJsonParams();
            jsonObject.put("userId", spUtils.getUserId());
            jsonObject.put("drinkingWater", drinkingWater);
            // TimeFormatUtils.timeStamp2Date turns the millisecond record time into the date text
            // the server expects.
            jsonObject.put("drinkingWaterDate", TimeFormatUtils.timeStamp2Date(waterDrinkModelDate));
            jsonObject = putDeviceInfo(jsonObject, "drinkingWater");
            postJson(PUT_DRINK_WATER, jsonObject, 10054, upLoadListener, activity);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    //上传G36心电
    public void putG36ECG(G36ECGModel g36ECG) {
        try {

            LogToFile.e(TAG, MyApplication.getInstance().getDeviceModel().getDeviceName() + "------上传G36心电------>>" );
            if (!StringUtils.isNetworkConnected(activity)) {
                //没有网络 保存到数据库   G36ECGModelDao
                G36ECGModelDao g36ECGModelDao = GreenDaoManager.getInstance().getmDaoSession().getG36ECGModelDao();
                // Alias, not a copy: the caller's model itself is stamped with user, device and
                // ecgType 0 and then inserted.
                G36ECGModel g36ECGModel = g36ECG;
                g36ECGModel.setIsUpload(false);
                g36ECGModel.setUserId(spUtils.getUserId());
                g36ECGModel.setCreateTime(StringUtils.getNowDate());
                g36ECGModel.setDeviceType(MyApplication.getInstance().getDeviceModel().getRecognitionCode());
                g36ECGModel.setDeviceName(MyApplication.getInstance().getDeviceModel().getDeviceName());
                g36ECGModel.setDeviceMac(MyApplication.getInstance().getDeviceModel().getDeviceImeiCode());
                g36ECGModel.setDeviceId(MyApplication.getInstance().getDeviceModel().getDeviceId());
                g36ECGModel.setEcgType(0);
                g36ECGModelDao.insert(g36ECGModel);
                LogUtils.e("无网络连接--本地保存--G36心电--"+g36ECGModel.toString());
                return;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // Online, the body is parsed from g36ECG.toString(), so that method must return JSON.
            // A parse error is printed and the report is neither sent nor cached.
            JSONObject jsonObject = new JSONObject(g36ECG.toString());
            postJson(CREAT_G36_ECGREPORT, jsonObject, 100212, upLoadListener, activity);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
    //上传K2心电
    public void putK2ECG(K2AllEcgData g36ECG) {
        try {

            LogToFile.e(TAG, MyApplication.getInstance().getDeviceModel().getDeviceName() + "上传k2心电");
            // Offline, the passed object itself is stamped with user and device fields and
            // inserted into the K2 table.
            if (!StringUtils.isNetworkConnected(activity)) {
                K2AllEcgDataDao k2AllEcgDataDao = GreenDaoManager.getInstance().getmDaoSession().getK2AllEcgDataDao();
                g36ECG.setIsUpload(false);
                g36ECG.setUserId(spUtils.getUserId());
                g36ECG.setCreateTime(StringUtils.getNowDate());
                g36ECG.setDeviceType(MyApplication.getInstance().getDeviceModel().getRecognitionCode());
                g36ECG.setDeviceName(MyApplication.getInstance().getDeviceModel().getDeviceName());
                g36ECG.setDeviceMac(MyApplication.getInstance().getDeviceModel().getDeviceImeiCode());
                g36ECG.setDeviceId(MyApplication.getInstance().getDeviceModel().getDeviceId());
                k2AllEcgDataDao.insert(g36ECG);
                return;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // Online, Gson serialises every field of the object, and the result is parsed back
            // into a JSONObject for postJson.
            JSONObject jsonObject = new JSONObject(new Gson().toJson(g36ECG));
            postJson(CREAT_K2_ECGREPORT, jsonObject, 100218, upLoadListener, activity);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
    //上传K2 24小时心电
    public void putK2ECG(K2_24AllEcgData g36ECG) {
        try {

            LogToFile.e(TAG, MyApplication.getInstance().getDeviceModel().getDeviceName() + "上传k2PTT心电");
            // Offline behaves like the K2 overload but writes into the 24-hour K2 table.
            if (!StringUtils.isNetworkConnected(activity)) {
                K2_24AllEcgDataDao k2_24AllEcgDataDao = GreenDaoManager.getInstance().getmDaoSession().getK2_24AllEcgDataDao();
                g36ECG.setIsUpload(false);
                g36ECG.setUserId(spUtils.getUserId());
                g36ECG.setCreateTime(StringUtils.getNowDate());
                g36ECG.setDeviceType(MyApplication.getInstance().getDeviceModel().getRecognitionCode());
                g36ECG.setDeviceName(MyApplication.getInstance().getDeviceModel().getDeviceName());
                g36ECG.setDeviceMac(MyApplication.getInstance().getDeviceModel().getDeviceImeiCode());
                g36ECG.setDeviceId(MyApplication.getInstance().getDeviceModel().getDeviceId());
                k2_24AllEcgDataDao.insert(g36ECG);
                return;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            JSONObject jsonObject = new JSONObject(new Gson().toJson(g36ECG));
            // Posts to the same CREAT_K2_ECGREPORT endpoint as the K2 overload and differs only in
            // the 100219 tag.
            postJson(CREAT_K2_ECGREPORT, jsonObject, 100219, upLoadListener, activity);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    //获取异常范围参数
    public void getAnomalyRange() {
        // Requests the user's abnormal-range settings; the reply arrives on netWorkListener under
        // 10038.
        try {
            JSONObject jsonObject = getJsonParams();
            jsonObject.put("userId", spUtils.getUserId());
            postJson(GET_ANOMALY_RANGE, jsonObject, 10038, netWorkListener, activity);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    //上传心率
    public void putHeart(int heart) {

        // Zero means no reading, so the what-1 job and parseAndSetData can call this without
        // checking first.
        if (heart == 0)
            return;

        // For recognition codes "5", "2" and "110" a reading passes two gates: Bluetooth must be
        // on, and a code-107 query must return a connected ConnModel. It is cached or posted only
        // inside that callback, while every other code caches or posts at once.
        if ("5".equals(MyApplication.getInstance().getDeviceModel().getRecognitionCode()) || "2".equals(MyApplication.getInstance().getDeviceModel().getRecognitionCode()) || "110".equals(MyApplication.getInstance().getDeviceModel().getRecognitionCode())) {
            if (!BluetoothAdapter.getDefaultAdapter().isEnabled()) {
                LogUtils.e(TAG, "蓝牙未打开--不上传心率");
                return;
            }
            MyApplication.getInstance().getDevicePresenter().getData(MyApplication.getInstance().getDeviceModel(), 107, new PublicCallBack.ModelCallBack() {
                @Override
                public void callBack(BaseModel model) {
                    if(model!=null&& model instanceof ConnModel){
                        ConnModel connModel = (ConnModel) model;
                        if (connModel != null && connModel.isConnection()) {
                            try {
                                LogToFile.e(TAG, MyApplication.getInstance().getDeviceModel().getDeviceName() + "------上传心率------>>" + heart);
                                // Offline inside the callback: stores a HeartModel row and
                                // returns; the catch below lets an exception fall through to the
                                // post.
                                if (!StringUtils.isNetworkConnected(activity)) {
                                    //没有网络 保存到数据库
                                    HeartModelDao heartModelDao = GreenDaoManager.getInstance().getmDaoSession().getHeartModelDao();
                                    HeartModel heartModel = new HeartModel();
                                    heartModel.setIsUpload(false);
                                    heartModel.setUserId(spUtils.getUserId());
                                    heartModel.setCreateTime(StringUtils.getNowDate());
                                    heartModel.setDeviceType(MyApplication.getInstance().getDeviceModel().getRecognitionCode());
                                    heartModel.setDeviceName(MyApplication.getInstance().getDeviceModel().getDeviceName());
                                    heartModel.setDeviceMac(MyApplication.getInstance().getDeviceModel().getDeviceImeiCode());

                                    heartModel.setDeviceId(MyApplication.getInstance().getDeviceModel().getDeviceId());
                                    heartModel.setHeart(heart);
                                    heartModelDao.insert(heartModel);
                                    LogUtils.e("无网络连接--本地保存--心率--"+heartModel.toString());
                                    return;
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            try {
                                JSONObject jsonObject = getJsonParams();
                                jsonObject.put("userId", spUtils.getUserId());
                                jsonObject.put("heart", heart);
                                jsonObject = putDeviceInfo(jsonObject, "heart");
                                postJson(PUT_HEART, jsonObject, 10039, upLoadListener, activity);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            LogUtils.e(TAG, "设备未连接--不上传心率");

                        }
                    }else{

                        LogUtils.e(TAG, "设备未连接---不上传心率");

                    }
                }
            });
        } else {
            // Same offline-or-post steps as the callback branch, run directly without any
            // Bluetooth or connection check.
            try {
                LogToFile.e(TAG, MyApplication.getInstance().getDeviceModel().getDeviceName() + "------上传心率------>>" + heart);
                if (!StringUtils.isNetworkConnected(activity)) {
                    //没有网络 保存到数据库
                    HeartModelDao heartModelDao = GreenDaoManager.getInstance().getmDaoSession().getHeartModelDao();
                    HeartModel heartModel = new HeartModel();
                    heartModel.setIsUpload(false);
                    heartModel.setUserId(spUtils.getUserId());
                    heartModel.setCreateTime(StringUtils.getNowDate());
                    heartModel.setDeviceType(MyApplication.getInstance().getDeviceModel().getRecognitionCode());
                    heartModel.setDeviceName(MyApplication.getInstance().getDeviceModel().getDeviceName());
                    heartModel.setDeviceMac(MyApplication.getInstance().getDeviceModel().getDeviceImeiCode());

                    heartModel.setDeviceId(MyApplication.getInstance().getDeviceModel().getDeviceId());
                    heartModel.setHeart(heart);
                    heartModelDao.insert(heartModel);
                    LogUtils.e("无网络连接--本地保存--心率--"+heartModel.toString());
                    return;
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                JSONObject jsonObject = getJsonParams();
                jsonObject.put("userId", spUtils.getUserId());
                jsonObject.put("heart", heart);
                jsonObject = putDeviceInfo(jsonObject, "heart");
                postJson(PUT_HEART, jsonObject, 10039, upLoadListener, activity);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    //上传血压
    public void putBlood(int hbp, int lbp) {
        try {
            Log.e(TAG, "上传血压: " + lbp + "--" + hbp);
            LogToFile.e(TAG, MyApplication.getInstance().getDeviceModel().getDeviceName() + "------上传血压------>>" + lbp + "--" + hbp);
            // Offline path: hbp is stored as Hp and lbp as Dp. parseAndSetData calls
            // putBlood(getHp(), getDp()), so the two keep the same meaning in both places.
            if (!StringUtils.isNetworkConnected(activity)) {
                //没有网络 保存到数据库   BloodPressureModelDao
                BloodPressureModelDao bloodPressureModelDao = GreenDaoManager.getInstance().getmDaoSession().getBloodPressureModelDao();
                BloodPressureModel bloodPressureModel = new BloodPressureModel();
                bloodPressureModel.setIsUpload(false);
                bloodPressureModel.setUserId(spUtils.getUserId());
                bloodPressureModel.setCreateTime(StringUtils.getNowDate());
                bloodPressureModel.setDeviceType(MyApplication.getInstance().getDeviceModel().getRecognitionCode());
                bloodPressureModel.setDeviceName(MyApplication.getInstance().getDeviceModel().getDeviceName());
                bloodPressureModel.setDeviceMac(MyApplication.getInstance().getDeviceModel().getDeviceImeiCode());

                bloodPressureModel.setDeviceId(MyApplication.getInstance().getDeviceModel().getDeviceId());
                bloodPressureModel.setHp(hbp);
                bloodPressureModel.setDp(lbp);
                bloodPressureModelDao.insert(bloodPressureModel);
                LogUtils.e("无网络连接--本地保存--血压--"+bloodPressureModel.toString());
                return;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            JSONObject jsonObject = getJsonParams();
            jsonObject.put("userId", spUtils.getUserId());
            // Both values go out as strings, and the reply is tagged 10040.
            jsonObject.put("hbp", hbp + "");
            jsonObject.put("lbp", lbp + "");
            jsonObject = putDeviceInfo(jsonObject, "bloodPressure");
            postJson(PUT_BLOOD, jsonObject, 10040, upLoadListener, activity);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 上传睡眠，无网络时保存到本地数据库
     */
    public void putSleep(SleepModel putSleepModel) {
        try {
            // The logged sleep value comes from the field set in parseAndSetData, while the upload
            // uses putSleepModel.
            Log.e(TAG, "上传睡眠: " + sleep);
            LogToFile.e(TAG, MyApplication.getInstance().getDeviceModel().getDeviceName() + "------上传睡眠------>>" + sleep+"------"+putSleepModel.upDataJson());
            if (!StringUtils.isNetworkConnected(activity)) {
                //没有网络 保存到数据库 SleepModelDao

                SleepModelDao sleepModelDao = GreenDaoManager.getInstance().getmDaoSession().getSleepModelDao();
                // The passed model itself is stamped and inserted, together with the detail list
                // that getSleepCache later reads for its date.
                putSleepModel.setIsUpload(false);
                putSleepModel.setUserId(spUtils.getUserId());
                putSleepModel.setCreateTime(StringUtils.getNowDate());
                putSleepModel.setDeviceType(MyApplication.getInstance().getDeviceModel().getRecognitionCode());
                putSleepModel.setDeviceName(MyApplication.getInstance().getDeviceModel().getDeviceName());
                putSleepModel.setDeviceMac(MyApplication.getInstance().getDeviceModel().getDeviceImeiCode());

                putSleepModel.setDeviceId(MyApplication.getInstance().getDeviceModel().getDeviceId());
                sleepModelDao.insert(putSleepModel);
                LogUtils.e("无网络连接--本地保存--睡眠--"+putSleepModel.toString());
                return;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // Online, the body is the model's own upDataJson() string, posted raw through
            // postJsonString rather than built from getJsonParams.
            postJsonString(PUT_SLEEPlIST, putSleepModel.upDataJson() ,10059, upLoadListener, activity);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 解析设备上报的数据，刷新首页列表和动画，并上传到服务器
     */
    public synchronized void parseAndSetData(EventMsgModel msgMode, List<HomeDataBean> msgTypess, HomeRecycleViewAdapter adapter, String animationType, ImageView iv_content_view, TextView valueTv, TextView unitTv, TextView nameTv,AnomalyRangeBean anomalyRangeBean,int mode) {
        // Runs under this object's lock, so two packets never update the list or the timers at the
        // same time. Sections are handled in a fixed order: heart, sport, blood pressure,
        // temperature, oxygen, breathing, sleep, vital capacity, water, G36 ECG, K2 ECG, K2 24h
        // ECG. Except for a rejected heart value, every rejection and every throttle inside a
        // section uses return, not a skip. That drops all later sections of the same packet, so
        // moving a section changes which readings survive.
        if (msgMode == null || msgMode.getObject() == null) {
            // Nothing is shown or stored for a missing packet or payload.
            return;
        }
        // The put methods read both the current device model and the user id, so without either
        // the packet is ignored before any field or row changes.
        if (MyApplication.getInstance().getDeviceModel() == null || TextUtils.isEmpty(spUtils.getUserId())) {
            return;
        }
        LogUtils.e(TAG,"userEventBus==type=="+animationType);
        // Only message type 305 is handled; its payload must be an AllInfoModel, and other types
        // end the call with no effect.
        if (msgMode.getMsgType() == 305) {
            //所有数据
            if (!(msgMode.getObject() instanceof AllInfoModel))
                return;
            AllInfoModel allInfoModel = (AllInfoModel) msgMode.getObject();
            if (allInfoModel.getHeartModel() != null) {
                //心率数据
                heart = allInfoModel.getHeartModel().getHeart();
                LogUtils.e(TAG, "userEventBus==心率==" + heart);
                // A heart value of 0 or above 220 clears the field and skips only the heart
                // handling below. Sport, pressure and the other sections of this packet still run.
                if(heart==0||heart>220){
                    heart=0;
                }
            }
            // Rows are matched by health type string. A list with two "heart" rows updates both
            // and uploads twice. The list must not be null, since size() is called before any null
            // check.
            if (allInfoModel.getHeartModel() != null && heart != 0) {
              for(int i=0;i<msgTypess.size();i++){
                  if ("heart".equals(msgTypess.get(i).getHealthType())) {

                  healthValueList =new ArrayList<>();
                  healthValueList.add(""+heart);
                  if(msgTypess!=null&&msgTypess.size()>0){
                      msgTypess.get(i).setHealthValue(healthValueList);
                  }
                      if(adapter!=null&&adapter.getItem(i)!=null){
                          adapter.getItem(i).setHealthValue(healthValueList);
                          adapter.notifyDataSetChanged();
                      }
                      if ("heart".equals(animationType)) {
                          // The animation restarts only when the home card currently shows this
                          // metric. stringToInt supplies the interval, so "72" gives 72 ms per
                          // frame.
                          initAnimation(activity, animationType ,stringToInt(healthValueList), iv_content_view, valueTv, unitTv, nameTv, healthValueList, mode,1);
                      }
                  // With timed upload on, the first reading starts the what-1 chain and later
                  // readings only refresh heart for it. With it off, every accepted reading is
                  // sent at once.
                  if (isUpHeart) {
                      if (!handler.hasMessages(1)) {
                          handler.sendEmptyMessage(1);
                      }
                  } else {
                      LogUtils.e(TAG, "手动测量上传心率: " + heart);
                      putHeart(heart);
                  }
                  }
              }

            }
            if (allInfoModel.getSportModel() != null) {
                SportModel sportModel = allInfoModel.getSportModel();

                // Pushes the device totals to ForegroundServer on every sport packet, before the
                // repeat check below. startService and, on API 26 and up, startForegroundService
                // are both called with the same intent.
                try {
                    Intent intent = new Intent(activity, ForegroundServer.class);
                    intent.putExtra("isSet", true);
                    intent.putExtra("step", sportModel.getStep());
                    intent.putExtra("distance", sportModel.getDistance());
                    intent.putExtra("calory", sportModel.getCalory());
                    activity.startService(intent);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        activity.startForegroundService(intent);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                //非手机计步时，步数和上次相同或为0则不处理
                if (!spUtils.getIsUserPhoneStep()) {
                    // The check is active only once upSportTime is non-zero. With step 4200
                    // already held, a packet of 4200 or 0 ends the call here.
                    if (upSportTime != 0 && (step == sportModel.getStep() || sportModel.getStep() == 0)) {
                        return;
                    }
                }
                // Distance and calories are kept with the step count because the what-4 job sends
                // all three together.
                step = sportModel.getStep();
                distance1 = sportModel.getDistance();
                calory1 = sportModel.getCalory();
                LogUtils.e(TAG, "userEventBus==步数==" + sportModel.getStep());

                for(int i=0;i<msgTypess.size();i++){
                    if ("sport".equals(msgTypess.get(i).getHealthType())) {
                        healthValueList =new ArrayList<>();
                        healthValueList.add(""+step);
                        if(msgTypess!=null&&msgTypess.size()>0){
                            msgTypess.get(i).setHealthValue(healthValueList);
                        }
                        if(adapter!=null&&adapter.getItem(i)!=null){
                            adapter.getItem(i).setHealthValue(healthValueList);
                            adapter.notifyDataSetChanged();
                        }
                      if ("sport".equals(animationType)) {
                          initAnimation(activity, animationType,stringToInt(healthValueList), iv_content_view, valueTv, unitTv, nameTv, healthValueList, mode,1);
                      }
                        // Starts the step chain if none is queued. The job then applies its own
                        // 30-second window and stored-count check before sending.
                        if (!handler.hasMessages(4)) {
                            handler.sendEmptyMessage(4);
                        }
                    }
                }
            }
            if (allInfoModel.getBloodPressureModel() != null) {
                //血压数据
                BloodPressureModel bloodPressureModel = allInfoModel.getBloodPressureModel();
                if (bloodPressureModel != null) {
                    // Equal systolic and diastolic values, including 0/0, count as no reading.
                    if (bloodPressureModel.getDp() == bloodPressureModel.getHp()) {
                        return;
                    }
                    xueya = bloodPressureModel.getDp() + "-" + bloodPressureModel.getHp();
                    //处理血压数据
                    for(int i=0;i<msgTypess.size();i++){

                        if ("bloodPressure".equals(msgTypess.get(i).getHealthType())) {
                            healthValueList =new ArrayList<>();
                            // The list order is [hp, dp], and getString in mode 1 renders get(0) +
                            // "/" + get(1). So hp 120 and dp 80 show as "120/80".
                            healthValueList.add(""+bloodPressureModel.getHp());
                            healthValueList.add(""+bloodPressureModel.getDp());
                            if(msgTypess!=null&&msgTypess.size()>0){
                                msgTypess.get(i).setHealthValue(healthValueList);
                            }
                            if(adapter!=null&&adapter.getItem(i)!=null){
                                adapter.getItem(i).setHealthValue(healthValueList);
                                adapter.notifyDataSetChanged();
                            }
                            if ("bloodPressure".equals(animationType)) {
                                initAnimation(activity, animationType ,stringToInt(healthValueList), iv_content_view, valueTv, unitTv, nameTv, healthValueList, mode,1);
                            }
                            LogUtils.e(TAG, "userEventBus==血压=" + xueya);
                            // Zero values still update the row but are not sent. The 10-second
                            // window lets readings at 0 s and 6 s send only the first.
                            if (bloodPressureModel.getDp() != 0 && bloodPressureModel.getHp() != 0) {
                                if ((System.currentTimeMillis() - upBloodPressureTime) < 10000) {
                                    Log.e(TAG, "上传血压--小于10秒 不让上传: " + xueya);
                                    return;
                                }
                                putBlood(bloodPressureModel.getHp(), bloodPressureModel.getDp());
                                upBloodPressureTime = System.currentTimeMillis();
                            }
                        }
                    }

                }

            }
            if (allInfoModel.getSurfacetEmperatureModel() != null) {
                //体温数据
                SurfacetEmperatureModel surfacetEmperatureModel = allInfoModel.getSurfacetEmperatureModel();
                // The pattern keeps one decimal, so 36.54 becomes "36.5", and the string is parsed
                // back with Double.parseDouble for the range check.
                DecimalFormat decimalFormat = new DecimalFormat("#,##0.0");
                tiwen = decimalFormat.format(surfacetEmperatureModel.getTemperature());
                LogUtils.e(TAG, "userEventBus==体温==" + tiwen);
                // getStick says whether the sensor touches the skin. On-skin readings from 25 to
                // 45 inclusive update the row and start the what-2 job, while off-skin readings
                // only cancel that job and leave tiwen at the new value.
                if(surfacetEmperatureModel.getStick()){
                    //在皮肤上

                    if(Double.parseDouble(tiwen)<25||Double.parseDouble(tiwen)>45){
                        // tiwen is set to "0" so that a queued what-2 run sends nothing, because
                        // putTemperature returns on a zero value.
                        tiwen="0";
                        return;
                    }
                    for(int i=0;i<msgTypess.size();i++){
                        if ("temperature".equals(msgTypess.get(i).getHealthType())) {
                            healthValueList =new ArrayList<>();
                            healthValueList.add(tiwen);
                            if(msgTypess!=null&&msgTypess.size()>0){
                                msgTypess.get(i).setHealthValue(healthValueList);
                            }
                            if(adapter!=null&&adapter.getItem(i)!=null){
                                adapter.getItem(i).setHealthValue(healthValueList);
                                adapter.notifyDataSetChanged();
                            }
                            // The adapter is refreshed a second time whenever it is non-null, even
                            // if getItem(i) returned null above.
                            if (adapter != null) {
                                adapter.notifyDataSetChanged();
                            }
                            if ("temperature".equals(animationType)) {

                                initAnimation(activity, animationType,stringToInt(healthValueList), iv_content_view, valueTv, unitTv, nameTv, healthValueList, mode,1);
                            }
                            // Starts the 60-second temperature chain once; later readings only
                            // refresh tiwen for the next run.
                            if (!handler.hasMessages(2)) {
                                handler.sendEmptyMessage(2);
                            }
                        }
                    }
                }else{
                    LogUtils.e(TAG, "未贴上皮肤==取消上传体温==" + tiwen);
                    // Cancels the pending temperature job, so nothing is sent while the sensor is
                    // off the skin; the next on-skin reading starts it again.
                    handler.removeMessages(2);
                }
            }
            if (allInfoModel.getBloodoXygenModel() != null) {
                //血氧数据
                BloodoXygenModel bloodoXygenModel = allInfoModel.getBloodoXygenModel();
                if(bloodoXygenModel!=null){
                    //血氧
                    oxygen = "" + bloodoXygenModel.getBloodoXygen();
                    // Only values from 90 to 100 inclusive are shown or sent.
                    if(bloodoXygenModel.getBloodoXygen()>100||bloodoXygenModel.getBloodoXygen()<90){
                        LogUtils.e(TAG, "userEventBus=血氧不在正常范围，不上传=" + oxygen);
                        oxygen = "";
                        return;
                    }

                    //处理数值数据
                    for(int i=0;i<msgTypess.size();i++){

                        if ("bloodOxygen".equals(msgTypess.get(i).getHealthType())) {
                            healthValueList =new ArrayList<>();
                            healthValueList.add(oxygen);
                            if(msgTypess!=null&&msgTypess.size()>0){
                                msgTypess.get(i).setHealthValue(healthValueList);
                            }
                            if(adapter!=null&&adapter.getItem(i)!=null){
                                adapter.getItem(i).setHealthValue(healthValueList);
                                adapter.notifyDataSetChanged();
                            }
                            if ("bloodOxygen".equals(animationType)) {
                                initAnimation(activity, animationType ,stringToInt(healthValueList), iv_content_view, valueTv, unitTv, nameTv, healthValueList,mode,1);
                            }
                            LogUtils.e(TAG, "userEventBus=血氧=" + oxygen);
                            // A 5-second window: readings at 0 s, 3 s and 6 s send at 0 s and 6 s.
                            if (bloodoXygenModel.getBloodoXygen() != 0) {
                                //5秒内只上传一次
                                if ((System.currentTimeMillis() - upBloodoXygenTime) < 5000) {
                                    Log.e(TAG, "上传血氧--小于5秒 不让上传: " + oxygen);
                                    return;
                                }
                                putOxygen(oxygen);
                                upBloodoXygenTime = System.currentTimeMillis();
                            }
                        }
                    }
                }
            }
            if (allInfoModel.getBreateFraquencyModel() != null) {
                //呼吸数据
                BreateFraquencyModel breateFraquencyModel = allInfoModel.getBreateFraquencyModel();
                if(breateFraquencyModel!=null){
                    // Breathing has no range check and no throttle, so every packet that carries
                    // it updates the row and is uploaded.
                    breath = breateFraquencyModel.getBreateFraquency() + "";
                    //处理数值数据
                    for(int i=0;i<msgTypess.size();i++){

                        if ("breathing".equals(msgTypess.get(i).getHealthType())) {
                            healthValueList =new ArrayList<>();
                            healthValueList.add(breath);
                            if(msgTypess!=null&&msgTypess.size()>0){
                                msgTypess.get(i).setHealthValue(healthValueList);
                            }
                            if(adapter!=null&&adapter.getItem(i)!=null){
                                adapter.getItem(i).setHealthValue(healthValueList);
                                adapter.notifyDataSetChanged();
                            }

                            if ("breathing".equals(animationType)) {
                                initAnimation(activity, animationType,stringToInt(healthValueList), iv_content_view, valueTv, unitTv, nameTv, healthValueList, mode,1);
                            }
                            LogUtils.e(TAG, "userEventBus=呼吸=" + breath);
                            putBreath(breath);
                        }
                    }

                }
            }
            if (allInfoModel.getSleepModel() != null) {
                //睡眠数据
                SleepModel sleepModel = allInfoModel.getSleepModel();
                if(sleepModel!=null){
                    // getHourByMinuteShow turns the minute total into an hours string, and that
                    // string must parse as a double. Values of 24 or more, and 0, are rejected.
                    sleep = sleepModel.getHourByMinuteShow(sleepModel.getSleepTotal());
                    LogUtils.e(TAG, "userEventBus=睡眠=" + sleep);

                    if(Double.parseDouble(sleep)>=24||Double.parseDouble(sleep)==0){
                        sleep = "";
                        return;
                    }
                    if(sleep!=null){
                        //处理数值数据
                        for(int i=0;i<msgTypess.size();i++){

                            if ("sleep".equals(msgTypess.get(i).getHealthType())) {
                                healthValueList =new ArrayList<>();
                                healthValueList.add(sleep);
                                if(msgTypess!=null&&msgTypess.size()>0){
                                    msgTypess.get(i).setHealthValue(healthValueList);
                                }
                                if(adapter!=null&&adapter.getItem(i)!=null){
                                    adapter.getItem(i).setHealthValue(healthValueList);
                                    adapter.notifyDataSetChanged();
                                }
                                if ("sleep".equals(animationType)) {

                                    initAnimation(activity, animationType,stringToInt(healthValueList), iv_content_view, valueTv, unitTv, nameTv, healthValueList, mode,1);
                                }
                                if (sleep != null) {
                                    //50秒内不重复上传
                                    if ((System.currentTimeMillis() - upSleepTime) < 50000) {
                                        // Sleep uses a 50 000 ms window, so a second sleep packet
                                        // within 50 seconds only updates the display.
                                        Log.e(TAG, "上传睡眠-小于50秒 不让上传: " + sleep);
                                        return;
                                    }
                                    // The whole SleepModel is passed, and putSleep posts its
                                    // upDataJson or, offline, inserts it with its details.
                                    putSleep(sleepModel);
                                    upSleepTime = System.currentTimeMillis();
                                }
                            }
                        }

                    }
                }
            }
            if (allInfoModel.getVitalCapacityModel() != null) {
                //肺活量
                VitalCapacityModel vitalCapacityModel = allInfoModel.getVitalCapacityModel();
                if(vitalCapacityModel!=null){
                    // Vital capacity has no range check or throttle, so every packet uploads, zero
                    // included.
                    vitalCapacity = vitalCapacityModel.getVitalCapacity();
                    //处理数值数据
                    LogUtils.e(TAG, "userEventBus=肺活量==" + vitalCapacity);
                    for(int i=0;i<msgTypess.size();i++){

                        if ("vitalCapacity".equals(msgTypess.get(i).getHealthType())) {
                            healthValueList =new ArrayList<>();
                            healthValueList.add(""+vitalCapacity);
                            if(msgTypess!=null&&msgTypess.size()>0){
                                msgTypess.get(i).setHealthValue(healthValueList);
                            }
                            if(adapter!=null&&adapter.getItem(i)!=null){
                                adapter.getItem(i).setHealthValue(healthValueList);
                                adapter.notifyDataSetChanged();
                            }
                            if ("vitalCapacity".equals(animationType)) {
                                initAnimation(activity, animationType,stringToInt(healthValueList), iv_content_view, valueTv, unitTv, nameTv, healthValueList, mode,1);
                            }
                            putVitalCapacity(vitalCapacity, vitalCapacityModel.getVitalCapacityStartDate(), vitalCapacityModel.getVitalCapacityEndDate());
                        }
                    }



                }
            }
            if (allInfoModel.getDrinkingWaterModel() != null ) {
                //饮水量
                DrinkingWaterModel drinkingWaterModel = allInfoModel.getDrinkingWaterModel();
                if(drinkingWaterModel!=null){
                    //处理数值数据
                    int waterDrink = drinkingWaterModel.getWaterDrink();
                    long recordTime = drinkingWaterModel.getRecordTime();
                    Log.e("----------------", "-----------" + waterDrink);
                    // The row's displayed value is the running total. A reading recorded today is
                    // added to it and one from another day replaces it. If the row shows 300, a
                    // reading of 200 dated today gives 500, and the same reading dated earlier
                    // gives 200. An unparsable row value counts as 0.
                    int oldWaterDrink=0;
                    try{
                        for(int i=0;i<msgTypess.size();i++) {

                            HomeDataBean homeDataBean = msgTypess.get(i);

                            if ("drinkingWater".equals(homeDataBean.getHealthType())) {
                                oldWaterDrink=Integer.parseInt(homeDataBean.getHealthValue().get(0));

                            }
                        }
                    }catch (NumberFormatException e){
                        e.printStackTrace();
                    }
                    int totalWaterDrink=0;
                    if(TimeFormatUtils.isToday(recordTime)){
                        totalWaterDrink=oldWaterDrink+waterDrink;
                    }else {
                        totalWaterDrink=waterDrink;
                    }
                    Log.e("----------------", "-----------" + totalWaterDrink);
                    LogUtils.e(TAG, "userEventBus=饮水量==" + totalWaterDrink);
                    for(int i=0;i<msgTypess.size();i++) {

                        if ("drinkingWater".equals(msgTypess.get(i).getHealthType())) {
                            healthValueList = new ArrayList<>();
                            healthValueList.add("" + totalWaterDrink);
                            if (msgTypess != null && msgTypess.size() > 0) {
                                msgTypess.get(i).setHealthValue(healthValueList);
                            }
                            if (adapter != null && adapter.getItem(i) != null) {
                                adapter.getItem(i).setHealthValue(healthValueList);
                                adapter.notifyDataSetChanged();
                            }
                            if ("drinkingWater".equals(animationType)) {
                                initAnimation(activity, animationType,stringToInt(healthValueList), iv_content_view, valueTv, unitTv, nameTv, healthValueList, mode,1);

                            }

                            // The 50-second window sits after the display update, so the total is
                            // shown even when the upload is held back.
                            if ((System.currentTimeMillis() - upDrinkingWaterTime) < 50000) {
                                Log.e(TAG, "上传饮水量-小于50秒 不让上传: " + totalWaterDrink);
                                return;
                            }
                            // Only the single reading is uploaded, not the total. The old fields
                            // are set before the call so that upLoadFail can resend this exact
                            // reading after a 10054 failure.
                            olddrinkingWater=drinkingWaterModel.getWaterDrink();
                            olddrinkingWaterTime=drinkingWaterModel.getRecordTime();
                            putDrinkWater(drinkingWaterModel.getWaterDrink(), drinkingWaterModel.getRecordTime());
                            upDrinkingWaterTime = System.currentTimeMillis();
                        }
                    }

                }
            }

            if(allInfoModel.getG36EcgModel()!=null) {
                //g36心电
                G36ECGModel g36ECGModel = allInfoModel.getG36EcgModel();
                for(int i=0;i<msgTypess.size();i++){
                    if ("electrocardio".equals(msgTypess.get(i).getHealthType())) {
                        healthValueList =new ArrayList<>();
                        // The G36 card shows the report's ECG index, and getEcgReport() must be
                        // non-null here.
                        healthValueList.add(""+g36ECGModel.getEcgReport().getEcgIdx());
                        if(msgTypess!=null&&msgTypess.size()>0){
                            msgTypess.get(i).setHealthValue(healthValueList);
                        }
                        if(adapter!=null&&adapter.getItem(i)!=null){
                            adapter.getItem(i).setHealthValue(healthValueList);
                            adapter.notifyDataSetChanged();
                        }

                        if ("electrocardio".equals(animationType)) {

                            initAnimation(activity, animationType,stringToInt(healthValueList), iv_content_view, valueTv, unitTv, nameTv, healthValueList, mode,1);
                        }
                        // Every G36 ECG report is uploaded, like the K2 one: each recording is a
                        // report of its own.
                        putG36ECG(g36ECGModel);
                    }
                }
            }

            if(allInfoModel.getK2AllEcgData()!=null) {
                //K2心电
                K2AllEcgData g36ECGModel = allInfoModel.getK2AllEcgData();
                for(int i=0;i<msgTypess.size();i++){
                    if ("electrocardio".equals(msgTypess.get(i).getHealthType())) {
                        healthValueList =new ArrayList<>();
                        // The K2 card shows the average heart rate from the detect result, which
                        // must be present.
                        healthValueList.add(""+g36ECGModel.getEcgDetectResult().getAveHeart());
                        if(msgTypess!=null&&msgTypess.size()>0){
                            msgTypess.get(i).setHealthValue(healthValueList);
                        }
                        if(adapter!=null&&adapter.getItem(i)!=null){
                            adapter.getItem(i).setHealthValue(healthValueList);
                            adapter.notifyDataSetChanged();
                        }

                        if ("electrocardio".equals(animationType)) {

                            initAnimation(activity, animationType,stringToInt(healthValueList), iv_content_view, valueTv, unitTv, nameTv, healthValueList, mode,1);
                        }
                        putK2ECG(g36ECGModel);
                    }
                }
            }

            if(allInfoModel.getK2_24AllEcgData()!=null) {
                //K2 24小时心电
                K2_24AllEcgData g36ECGModel = allInfoModel.getK2_24AllEcgData();
                for(int i=0;i<msgTypess.size();i++){
                    // The 24-hour report fills the "ptt" card, not the "electrocardio" one, using
                    // the same average heart rate.
                    if ("ptt".equals(msgTypess.get(i).getHealthType())) {
                        healthValueList =new ArrayList<>();
                        healthValueList.add(""+g36ECGModel.getEcgDetectResult().getAveHeart());
                        if(msgTypess!=null&&msgTypess.size()>0){
                            msgTypess.get(i).setHealthValue(healthValueList);
                        }
                        if(adapter!=null&&adapter.getItem(i)!=null){
                            adapter.getItem(i).setHealthValue(healthValueList);
                            adapter.notifyDataSetChanged();
                        }

                        if ("ptt".equals(animationType)) {

                            initAnimation(activity, animationType,stringToInt(healthValueList), iv_content_view, valueTv, unitTv, nameTv, healthValueList, mode,1);
                        }
                        putK2ECG(g36ECGModel);
                    }
                }
            }
        }
    }


    /**
     * Handles control strings sent from elsewhere in the app. Each command is its own if, so a
     * string that matches several runs each of them. "bind" starts a home refresh, and the other
     * commands start, fire once, stop or cancel the handler jobs.
     */
    public void parseMessage(String msg, TextView disconnect, ImageView connectState) {
        LogUtils.e(TAG, "message==" + msg);

        if (msg.startsWith("bind")) {
            EventBus.getDefault().post("noNetWorkGetHomeData");

            if (msg.contains("-")) {
                // split("-") takes index 1, the text between the first and second dash, so
                // "bind-Watch-01" gives "Watch". Everything below needs a non-null disconnect
                // view, or the bind only triggers the refresh.
                String[] newMsg = msg.split("-");
                if (disconnect != null) {
                    disconnect.setText("设备已绑定");
                    if (connectState != null) {
                        if (MyApplication.getInstance().getDeviceModel() != null) {

                            // The icon comes from the current device's recognition code, or from
                            // code "0" when there is no device model, which getDeviceImg maps to
                            // its default icon.
                            connectState.setImageResource(getDeviceImg(MyApplication.getInstance().getDeviceModel().getRecognitionCode()));
                        } else {
                            connectState.setImageResource(getDeviceImg("0"));
                        }
                    }
                    LogUtils.e(TAG, newMsg[1] + "设备已连接");
                    deviceName = newMsg[1];

                    //重置各项上传时间
                    upHearTime = 0L;
                    // Zeroing every window means the first reading of each metric after binding is
                    // sent without waiting.
                    upSportTime = 0L;
                    upTemperatureTime = 0L;
                    upBloodoXygenTime = 0L;
                    upBloodPressureTime = 0L;
                    upDrinkingWaterTime = 0L;
                    upSleepTime = 0L;
                    // Resetting the step count and its stored copy stops the first step packet
                    // from the new device from being compared with the old device's totals.
                    step = 0;
                    spUtils.setStep(step);
                    spUtils.setUpStepTime(upSportTime);
                    // Tells ForegroundServer to start again from zero steps, distance and
                    // calories.
                    try {
                        Intent intent = new Intent(activity, ForegroundServer.class);
                        intent.putExtra("isSet", true);
                        intent.putExtra("step", 0);
                        intent.putExtra("distance", 0f);
                        intent.putExtra("calory", 0f);
                        activity.startService(intent);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            activity.startForegroundService(intent);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        // Unbinding removes every queued job and callback on handler, including the what-5 poll.
        if (msg.equals("unbind")) {
            //解绑
            handler.removeCallbacksAndMessages(null);
        }
        //开启定时请求数据
        if ("RequestDataTimed".equals(msg)) {
            // Removing before sending restarts the 10-minute chain instead of adding a second one.
            handler.removeMessages(3);
            handler.sendEmptyMessage(3);
        }
        // A single refresh with no timer: the same event that the what-3 job posts.
        if ("RequestDataOnce".equals(msg)) {
            EventBus.getDefault().post("noNetWorkGetHomeData");
        }
        //关闭定时数据
        if ("StopRequestData".equals(msg)) {
            handler.removeMessages(3);
        }
        //取消定时任务
        if ("CancelTask".equals(msg)) {
            // The final removeCallbacksAndMessages(null) ends all five jobs and any other work
            // queued on handler.
            handler.removeMessages(1);
            handler.removeMessages(2);
            handler.removeMessages(3);
            handler.removeMessages(4);
            handler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Parses the first entry as an int, so "72" gives 72. Text such as "36.5" or "" throws
     * NumberFormatException and leaves the default of 80. Only that exception is caught, so a null
     * or empty list still throws.
     */
    public int stringToInt(List<String> healthValue) {
        int value=80;
        try {
            value = Integer.parseInt(healthValue.get(0));
        } catch (NumberFormatException e) {
        }

        return value;
    }

    //上传失败回调 msg上传失败后 服务器返回的信息
    private void upLoadFail(int what, String msg) {
        // Only drinking water (10054) and temperature (10014) are retried, each one second later.
        // new Handler() binds to the calling thread's Looper, so the method must run on a thread
        // that has one. A retry that fails again schedules another in the same way.
        switch (what) {
            case 10054:
                LogUtils.e("饮水上传失败----重新上传" + msg);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        LogToFile.e(TAG, "饮水上传失败----重新上传----" + olddrinkingWater+"---------"+olddrinkingWaterTime + "---" + msg);
                        // Resends the stored single reading and restamps the drinking window, so a
                        // packet within the next 50 seconds is throttled.
                        putDrinkWater(olddrinkingWater,olddrinkingWaterTime);
                        upDrinkingWaterTime = System.currentTimeMillis();
                    }
                }, 1000);
                break;
            // Heart, oxygen, pressure, vital capacity and sleep failures are only logged; the
            // readings are neither cached nor resent.
            case 10039:
                LogToFile.e(TAG, "------上传心率失败------>>" + heart + "---" + msg);
                break;
            case 10013:
                LogToFile.e(TAG, "------上传血氧失败------>>" + oxygen + "---" + msg);
                break;
            case 10014:
                LogUtils.e("上传体温失败----重新上传" + msg);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        LogToFile.e(TAG, "上传体温失败----重新上传----" + tiwen + "--" + msg);
                        // Resends tiwen as it stands after one second, which may be a newer
                        // reading, or "0", which putTemperature ignores.
                        putTemperature(tiwen);
                        upTemperatureTime = System.currentTimeMillis();
                    }
                }, 1000);
                break;
            case 10031:
                oldStep = 0;//步数上传失败，上传参数清空，不走重复步数判断
                LogToFile.e(TAG, "------上传步数失败------>>" + step + "---" + msg);
                break;
            case 10040:
                LogToFile.e(TAG, "------上传血压失败------>>" + xueya + "---" + msg);
                break;
            case 10053:
                LogToFile.e(TAG, "------上传肺活量失败------>>" + vitalCapacity + "---" + msg);
                break;
            case 10059:
                LogToFile.e(TAG, "------上传睡眠失败------>>" + sleep + "---" + msg);
                break;
        }
    }

    public void sendCollect() {
        // Guarded so that repeated calls leave a single what-5 chain.
        if (!handler.hasMessages(5)) {
            handler.sendEmptyMessage(5);
        }
    }

    /**
     * Stops the control-status poll; other handler jobs keep running.
     */
    public void removeCollect() {
        if (handler.hasMessages(5))
            handler.removeMessages(5);
    }

    /**
     * Maps a recognition code string to the header icon. Codes with no case get the cuff icon,
     * while "10" and "20" keep the initial shuibei icon. A null code throws, because a switch on a
     * String calls hashCode.
     */
    public int getDeviceImg(String type) {
        int sport = R.mipmap.shuibei_icon;
        switch (type) {
            case "1"://手机
                sport = R.mipmap.shouji_icon;
                break;
            case "2":
            case "5":
                sport = R.mipmap.shouhuan_icon;
                break;
            case "3":
            case "8":
                sport = R.mipmap.airuikang_icon;
                break;
            case "6":
                sport = R.mipmap.maibobo_icon;
                break;
            case "4":
                sport = R.mipmap.shoubiao_icon;
                break;
            case "7":
                sport = R.mipmap.jinyidi_icon;
                break;
            case "9":
                sport = R.mipmap.xiangshuiniukou_icon;
                break;
            case "11":
                sport = R.mipmap.kapaqi_icon;
                break;
            case "20":
            case "10":
                break;
            case "110":
                sport = R.mipmap.g36_icon;
                break;
            case "111":
                sport = R.mipmap.k1plus_icon;
                break;
            case "112":
                sport = R.mipmap.k2_icon;
                break;
            default:
                sport = R.mipmap.icon_home_menu_cuff;
                break;

        }
        return sport;
    }


    //上传缓存数据
    public void upLoadCacheData() {
        LogUtils.e("开始检查上传缓存数据");
        // Each metric is posted as one batch when its get*Cache(0) list is non-empty. Those calls
        // first delete cached rows that were not created today.
        List<SportModel> sportCache = getSportCache(0);
        if(sportCache!=null&&sportCache.size()>0){
            upLoadSport(sportCache);//上传步数
        }
        List<HeartModel> hearCache = getHearCache(0);
        if(hearCache!=null&&hearCache.size()>0){
            upLoadHeart(hearCache);//上传心率
        }

        List<BloodPressureModel> bloodPressureCache = getBloodPressureCache(0);
        if(bloodPressureCache!=null&&bloodPressureCache.size()>0){
            upLoadBloodPressure(bloodPressureCache);//上传血压
        }
        List<BloodoXygenModel> bloodoXygenCache = getBloodoXygenCache(0);
        if(bloodoXygenCache!=null&&bloodoXygenCache.size()>0){
            upLoadBloodoXygen(bloodoXygenCache);//上传血氧
        }
        List<SleepModel> sleepCache = getSleepCache(0);
        if(sleepCache!=null&&sleepCache.size()>0){
            upLoadSleep(sleepCache);//上传睡眠
        }
        List<SurfacetEmperatureModel> surfacetEmperatureCache = getSurfacetEmperatureCache(0);
        if(surfacetEmperatureCache!=null&&surfacetEmperatureCache.size()>0){
            upLoadSurfaceTemperature(surfacetEmperatureCache);//上传体温
        }
        List<VitalCapacityModel> vitalCapacityCache = getVitalCapacityCache(0);
        if(vitalCapacityCache!=null&&vitalCapacityCache.size()>0){
            upLoadVitalCapacity(vitalCapacityCache);//上传肺活量
        }
        List<DrinkingWaterModel> drinkingWaterCache = getDrinkingWaterCache(0);
        if(drinkingWaterCache!=null&&drinkingWaterCache.size()>0){
            upLoadDrinkingWater(drinkingWaterCache);//上传饮水
        }
        // G36 reports go one per request through upLoadG36ECG, which pauses 200 ms before each
        // post on this thread.
        List<G36ECGModel> g36ECGCache = getG36ECGCache(0);
        if(g36ECGCache!=null&&g36ECGCache.size()>0){
            upLoadG36ECG(g36ECGCache);//上传G36心电
        }
        K2AllEcgDataDao k2AllEcgDataDao = GreenDaoManager.getInstance().getmDaoSession().getK2AllEcgDataDao();
        // K2 and K2 24-hour rows are read straight from their tables without the today filter and
        // posted one request per row. A row whose Gson output fails to parse is skipped, and the
        // loop goes on.
        for (K2AllEcgData k2AllEcgData : k2AllEcgDataDao.queryBuilder().where(k2AllEcgDataDao.queryBuilder().and(K2AllEcgDataDao.Properties.IsUpload.eq(false)
                ,K2AllEcgDataDao.Properties.UserId.eq(spUtils.getUserId()))).list()) {//上传K2心电
            try {
                postJson(CREAT_K2_ECGREPORT, new JSONObject(new Gson().toJson(k2AllEcgData)), 100218, upLoadCacheNetWorkListener, activity);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        K2_24AllEcgDataDao k2_24AllEcgDataDao = GreenDaoManager.getInstance().getmDaoSession().getK2_24AllEcgDataDao();
        for (K2_24AllEcgData k2_24AllEcgData : k2_24AllEcgDataDao.queryBuilder().where(k2_24AllEcgDataDao.queryBuilder().and(K2_24AllEcgDataDao.Properties.IsUpload.eq(false)
                ,K2_24AllEcgDataDao.Properties.UserId.eq(spUtils.getUserId()))).list()) {//上传K2 24小时心电
            try {
                postJson(CREAT_K2_ECGREPORT, new JSONObject(new Gson().toJson(k2_24AllEcgData)), 100219, upLoadCacheNetWorkListener, activity);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


    }

    //获取缓存数据
    public List<SportModel> getSportCache(int mode) {

        // Mode 1 limits the first query to the current device id, and any other mode covers every
        // unsent row of the user. Rows whose createTime is not today are deleted, and the re-read
        // afterwards filters only by user and unsent flag, whatever the mode.
        SportModelDao sportModelDao = GreenDaoManager.getInstance().getmDaoSession().getSportModelDao();
        List<SportModel> sportModels = new ArrayList<>();
        if(mode==1){
            sportModels = sportModelDao.queryBuilder()
                    .where(sportModelDao.queryBuilder().and(SportModelDao.Properties.IsUpload.eq(false)
                            ,SportModelDao.Properties.UserId.eq(spUtils.getUserId())
                            ,SportModelDao.Properties.DeviceId.eq(MyApplication.getInstance().deviceModel.getDeviceId()))).list();
        }else{
            sportModels = sportModelDao.queryBuilder()
                    .where(sportModelDao.queryBuilder().and(SportModelDao.Properties.IsUpload.eq(false)
                            ,SportModelDao.Properties.UserId.eq(spUtils.getUserId()))).list();
        }

        LogUtils.e("缓存的步数数据："+sportModels.size());

        if(sportModels.size()>0) {
            for (int i = 0; i < sportModels.size(); i++) {
                SportModel sportModel = sportModels.get(i);
                String createTime = sportModel.getCreateTime();
                try {
                    // A createTime that does not match yyyy-MM-dd HH:mm:ss throws into the catch,
                    // so that row is neither deleted nor logged. It stays in the table and comes
                    // back in the re-read.
                    if(!TimeFormatUtils.isToday(simpleDateFormat.parse(createTime).getTime())){
                        LogUtils.e("删除缓存的步数数据："+createTime+"------"+sportModel.getStep());
                        sportModelDao.delete(sportModel);
                    }else{
                        LogUtils.e("缓存的步数数据："+createTime+"------"+sportModel.getStep());
                    }
                } catch (Exception e) {
                   e.printStackTrace();
                }
            }
            // Re-reads after the deletes so the returned list holds only the rows that survived
            // pruning.
            sportModels = sportModelDao.queryBuilder()
                    .where(sportModelDao.queryBuilder().and(SportModelDao.Properties.IsUpload.eq(false)
                            ,SportModelDao.Properties.UserId.eq(spUtils.getUserId())
                            )).list();
            LogUtils.e("缓存的步数数据--保留当前的："+sportModels.size());

        }

        return sportModels;
    }

    //获取缓存数据
    public List<HeartModel> getHearCache(int mode) {

        // Same pruning as getSportCache: rows not created today are deleted and the user's
        // remaining unsent heart rows are returned.
        HeartModelDao heartModelDao = GreenDaoManager.getInstance().getmDaoSession().getHeartModelDao();
        List<HeartModel> heartModels = new ArrayList<>();
        if(mode==1){
            heartModels = heartModelDao.queryBuilder()
                    .where(heartModelDao.queryBuilder().and(HeartModelDao.Properties.IsUpload.eq(false)
                            ,HeartModelDao.Properties.UserId.eq(spUtils.getUserId())
                            ,HeartModelDao.Properties.DeviceId.eq(MyApplication.getInstance().deviceModel.getDeviceId()))).list();
        }else{
            heartModels = heartModelDao.queryBuilder()
                    .where(heartModelDao.queryBuilder().and(HeartModelDao.Properties.IsUpload.eq(false)
                            ,HeartModelDao.Properties.UserId.eq(spUtils.getUserId()))).list();
        }


        if(heartModels.size()>0) {
            LogUtils.e("缓存的心率数据："+heartModels.size());
            for (int i = 0; i < heartModels.size(); i++) {
                HeartModel heartModel = heartModels.get(i);
                String createTime = heartModel.getCreateTime();
                try {
                 if(!TimeFormatUtils.isToday(simpleDateFormat.parse(createTime).getTime())){
                        LogUtils.e("删除缓存的心率数据："+createTime+"------"+heartModel.getHeart());
                        heartModelDao.delete(heartModel);
                    }else{
                        LogUtils.e("缓存的心率数据："+createTime+"------"+heartModel.getHeart());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            heartModels = heartModelDao.queryBuilder()
                    .where(heartModelDao.queryBuilder().and(HeartModelDao.Properties.IsUpload.eq(false)
                            ,HeartModelDao.Properties.UserId.eq(spUtils.getUserId()))).list();
            LogUtils.e("缓存的心率数据--保留当前的："+heartModels.size());
        }

        return heartModels;
    }

    //获取缓存数据
    public List<BloodPressureModel> getBloodPressureCache(int mode) {

        // Same pruning for blood pressure. The log prints dp/hp, so a row of 80 and 120 logs as
        // "80/120".
        BloodPressureModelDao bloodPressureModelDao = GreenDaoManager.getInstance().getmDaoSession().getBloodPressureModelDao();
        List<BloodPressureModel> bloodPressureModels = new ArrayList<>();
        if(mode==1){
            bloodPressureModels = bloodPressureModelDao.queryBuilder()
                    .where(bloodPressureModelDao.queryBuilder().and(BloodPressureModelDao.Properties.IsUpload.eq(false)
                            ,BloodPressureModelDao.Properties.UserId.eq(spUtils.getUserId())
                            ,BloodPressureModelDao.Properties.DeviceId.eq(MyApplication.getInstance().deviceModel.getDeviceId()))).list();
        }else{
            bloodPressureModels = bloodPressureModelDao.queryBuilder()
                    .where(bloodPressureModelDao.queryBuilder().and(BloodPressureModelDao.Properties.IsUpload.eq(false)
                            ,BloodPressureModelDao.Properties.UserId.eq(spUtils.getUserId()))).list();
        }


        if(bloodPressureModels.size()>0) {
            LogUtils.e("缓存的血压数据："+bloodPressureModels.size());
            for (int i = 0; i < bloodPressureModels.size(); i++) {
                BloodPressureModel bloodPressureModel = bloodPressureModels.get(i);
                String createTime = bloodPressureModel.getCreateTime();
                try {
                    if(!TimeFormatUtils.isToday(simpleDateFormat.parse(createTime).getTime())){
                        LogUtils.e("删除缓存的血压数据："+createTime+"------"+bloodPressureModel.getDp()+"/"+bloodPressureModel.getHp());
                        bloodPressureModelDao.delete(bloodPressureModel);
                    }else{
                        LogUtils.e("缓存的血压数据："+createTime+"------"+bloodPressureModel.getDp()+"/"+bloodPressureModel.getHp());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            bloodPressureModels = bloodPressureModelDao.queryBuilder()
                    .where(bloodPressureModelDao.queryBuilder().and(BloodPressureModelDao.Properties.IsUpload.eq(false)
                            ,BloodPressureModelDao.Properties.UserId.eq(spUtils.getUserId()))).list();
            LogUtils.e("缓存的血压数据--保留当前的："+bloodPressureModels.size());
        }

        return bloodPressureModels;
    }

    //获取缓存数据
    public List<BloodoXygenModel> getBloodoXygenCache(int mode) {

        // Same query and today-pruning for oxygen rows; mode 1 adds the device id filter to the
        // first query only.
        BloodoXygenModelDao bloodoXygenModelDao = GreenDaoManager.getInstance().getmDaoSession().getBloodoXygenModelDao();
        List<BloodoXygenModel> bloodoXygenModels = new ArrayList<>();
        if(mode==1){
            bloodoXygenModels = bloodoXygenModelDao.queryBuilder()
                    .where(bloodoXygenModelDao.queryBuilder().and(BloodoXygenModelDao.Properties.IsUpload.eq(false)
                            ,BloodoXygenModelDao.Properties.UserId.eq(spUtils.getUserId())
                            ,BloodoXygenModelDao.Properties.DeviceId.eq(MyApplication.getInstance().deviceModel.getDeviceId()))).list();
        }else {
            bloodoXygenModels = bloodoXygenModelDao.queryBuilder()
                    .where(bloodoXygenModelDao.queryBuilder().and(BloodoXygenModelDao.Properties.IsUpload.eq(false)
                            ,BloodoXygenModelDao.Properties.UserId.eq(spUtils.getUserId()))).list();
        }


        if(bloodoXygenModels.size()>0) {
            LogUtils.e("缓存的血氧数据："+bloodoXygenModels.size());
            for (int i = 0; i < bloodoXygenModels.size(); i++) {
                BloodoXygenModel bloodoXygenModel = bloodoXygenModels.get(i);
                String createTime = bloodoXygenModel.getCreateTime();
                try {
                    if(!TimeFormatUtils.isToday(simpleDateFormat.parse(createTime).getTime())){
                        LogUtils.e("删除缓存的血氧数据："+createTime+"------"+bloodoXygenModel.getBloodoXygen());
                        bloodoXygenModelDao.delete(bloodoXygenModel);
                    }else{
                        LogUtils.e("缓存的血氧数据："+createTime+"------"+bloodoXygenModel.getBloodoXygen());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            bloodoXygenModels = bloodoXygenModelDao.queryBuilder()
                    .where(bloodoXygenModelDao.queryBuilder().and(BloodoXygenModelDao.Properties.IsUpload.eq(false)
                            ,BloodoXygenModelDao.Properties.UserId.eq(spUtils.getUserId()))).list();
            LogUtils.e("缓存的血氧数据--保留当前的："+bloodoXygenModels.size());
        }

        return bloodoXygenModels;
    }

    //获取缓存数据
    public List<SleepModel> getSleepCache(int mode) {

        // Sleep rows are pruned like the others, but their date can come from a detail record
        // instead of the row itself.
        SleepModelDao sleepModelDao = GreenDaoManager.getInstance().getmDaoSession().getSleepModelDao();
        List<SleepModel> sleepModels = new ArrayList<>();
        if(mode==1){
            sleepModels = sleepModelDao.queryBuilder()
                    .where(sleepModelDao.queryBuilder().and(SleepModelDao.Properties.IsUpload.eq(false)
                            ,SleepModelDao.Properties.UserId.eq(spUtils.getUserId())
                            ,SleepModelDao.Properties.DeviceId.eq(MyApplication.getInstance().deviceModel.getDeviceId()))).list();
        }else {
            sleepModels = sleepModelDao.queryBuilder()
                    .where(sleepModelDao.queryBuilder().and(SleepModelDao.Properties.IsUpload.eq(false)
                            ,SleepModelDao.Properties.UserId.eq(spUtils.getUserId()))).list();
        }


        if(sleepModels.size()>0) {
            LogUtils.e("缓存的睡眠数据："+sleepModels.size());
            for (int i = 0; i < sleepModels.size(); i++) {
                SleepModel sleepModel = sleepModels.get(i);
                String createTime = "";
                // A row with details is dated by the first detail's belongDay, otherwise by
                // createTime. belongDay must also parse in the full date-time pattern, or the row
                // is kept.
                if (sleepModel.getSleepDetailsModelList() != null && sleepModel.getSleepDetailsModelList().size() > 0) {
                    createTime = sleepModel.getSleepDetailsModelList().get(0).getBelongDay();
                } else {
                    createTime = sleepModel.getCreateTime();
                }
                try {
                    if (!TimeFormatUtils.isToday(simpleDateFormat.parse(createTime).getTime())) {
                        LogUtils.e("删除缓存的睡眠数据："+createTime+"------"+sleepModel.getSleepTotal());
                        sleepModelDao.delete(sleepModel);
                    } else {
                        LogUtils.e("缓存的睡眠数据："+createTime+"------"+sleepModel.getSleepTotal());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            sleepModels = sleepModelDao.queryBuilder()
                    .where(sleepModelDao.queryBuilder().and(SleepModelDao.Properties.IsUpload.eq(false)
                            ,SleepModelDao.Properties.UserId.eq(spUtils.getUserId()))).list();
            LogUtils.e("缓存的睡眠数据--保留当前的："+sleepModels.size());
        }

        return sleepModels;
    }

    //获取缓存数据
    public List<SurfacetEmperatureModel> getSurfacetEmperatureCache(int mode) {

        // Same pruning for temperature rows cached by putTemperature's offline branch.
        SurfacetEmperatureModelDao surfacetEmperatureModelDao = GreenDaoManager.getInstance().getmDaoSession().getSurfacetEmperatureModelDao();
        List<SurfacetEmperatureModel> surfacetEmperatureModels = new ArrayList<>();
        if(mode==1){
            surfacetEmperatureModels = surfacetEmperatureModelDao.queryBuilder()
                    .where(surfacetEmperatureModelDao.queryBuilder().and(SurfacetEmperatureModelDao.Properties.IsUpload.eq(false)
                            ,SurfacetEmperatureModelDao.Properties.UserId.eq(spUtils.getUserId())
                            ,SurfacetEmperatureModelDao.Properties.DeviceId.eq(MyApplication.getInstance().deviceModel.getDeviceId()))).list();
        }else{
            surfacetEmperatureModels = surfacetEmperatureModelDao.queryBuilder()
                    .where(surfacetEmperatureModelDao.queryBuilder().and(SurfacetEmperatureModelDao.Properties.IsUpload.eq(false)
                            ,SurfacetEmperatureModelDao.Properties.UserId.eq(spUtils.getUserId()))).list();
        }


        if(surfacetEmperatureModels.size()>0) {
            LogUtils.e("缓存的体温数据："+surfacetEmperatureModels.size());
            for (int i = 0; i < surfacetEmperatureModels.size(); i++) {
                SurfacetEmperatureModel surfacetEmperatureModel = surfacetEmperatureModels.get(i);
                String createTime = surfacetEmperatureModel.getCreateTime();
                try {
                    if(!TimeFormatUtils.isToday(simpleDateFormat.parse(createTime).getTime())){
                        LogUtils.e("删除缓存的体温数据："+createTime+"------"+surfacetEmperatureModel.getTemperature());
                        surfacetEmperatureModelDao.delete(surfacetEmperatureModel);
                    }else{
                        LogUtils.e("缓存的体温数据："+createTime+"------"+surfacetEmperatureModel.getTemperature());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            surfacetEmperatureModels = surfacetEmperatureModelDao.queryBuilder()
                    .where(surfacetEmperatureModelDao.queryBuilder().and(SurfacetEmperatureModelDao.Properties.IsUpload.eq(false)
                            ,SurfacetEmperatureModelDao.Properties.UserId.eq(spUtils.getUserId()))).list();
            LogUtils.e("缓存的体温数据--保留当前的："+surfacetEmperatureModels.size());
        }

        return surfacetEmperatureModels;
    }

    //获取缓存数据
    public List<VitalCapacityModel> getVitalCapacityCache(int mode) {

        // Same pruning for vital-capacity rows; their start and end dates play no part in the
        // today test.
        VitalCapacityModelDao vitalCapacityModelDao = GreenDaoManager.getInstance().getmDaoSession().getVitalCapacityModelDao();
        List<VitalCapacityModel> vitalCapacityModels = new ArrayList<>();
        if(mode==1){
            vitalCapacityModels = vitalCapacityModelDao.queryBuilder()
                    .where(vitalCapacityModelDao.queryBuilder().and(VitalCapacityModelDao.Properties.IsUpload.eq(false)
                            ,VitalCapacityModelDao.Properties.UserId.eq(spUtils.getUserId())
                            ,VitalCapacityModelDao.Properties.DeviceId.eq(MyApplication.getInstance().deviceModel.getDeviceId()))).list();
        }else {
            vitalCapacityModels = vitalCapacityModelDao.queryBuilder()
                    .where(vitalCapacityModelDao.queryBuilder().and(VitalCapacityModelDao.Properties.IsUpload.eq(false)
                            ,VitalCapacityModelDao.Properties.UserId.eq(spUtils.getUserId()))).list();
        }


        if(vitalCapacityModels.size()>0) {
            LogUtils.e("缓存的肺活量数据："+vitalCapacityModels.size());
            for (int i = 0; i < vitalCapacityModels.size(); i++) {
                VitalCapacityModel vitalCapacityModel = vitalCapacityModels.get(i);
                String createTime = vitalCapacityModel.getCreateTime();
                try {
                    if(!TimeFormatUtils.isToday(simpleDateFormat.parse(createTime).getTime())){
                        LogUtils.e("删除缓存的肺活量数据："+createTime+"------"+vitalCapacityModel.getVitalCapacity());
                        vitalCapacityModelDao.delete(vitalCapacityModel);
                    }else{
                        LogUtils.e("缓存的肺活量数据："+createTime+"------"+vitalCapacityModel.getVitalCapacity());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            vitalCapacityModels = vitalCapacityModelDao.queryBuilder()
                    .where(vitalCapacityModelDao.queryBuilder().and(VitalCapacityModelDao.Properties.IsUpload.eq(false)
                            ,VitalCapacityModelDao.Properties.UserId.eq(spUtils.getUserId()))).list();
            LogUtils.e("缓存的肺活量数据--保留当前的："+vitalCapacityModels.size());
        }

        return vitalCapacityModels;
    }

    //获取缓存数据
    public List<DrinkingWaterModel> getDrinkingWaterCache(int mode) {

        // Same pruning for drinking rows. The today test uses createTime, not the recordTime that
        // parseAndSetData uses for the running total.
        DrinkingWaterModelDao drinkingWaterModelDao = GreenDaoManager.getInstance().getmDaoSession().getDrinkingWaterModelDao();
        List<DrinkingWaterModel> drinkingWaterModels = new ArrayList<>();
        if(mode==1){
            drinkingWaterModels = drinkingWaterModelDao.queryBuilder()
                    .where(drinkingWaterModelDao.queryBuilder().and(DrinkingWaterModelDao.Properties.IsUpload.eq(false)
                            ,DrinkingWaterModelDao.Properties.UserId.eq(spUtils.getUserId())
                            ,DrinkingWaterModelDao.Properties.DeviceId.eq(MyApplication.getInstance().deviceModel.getDeviceId()))).list();
        }else{
            drinkingWaterModels = drinkingWaterModelDao.queryBuilder()
                    .where(drinkingWaterModelDao.queryBuilder().and(DrinkingWaterModelDao.Properties.IsUpload.eq(false)
                            ,DrinkingWaterModelDao.Properties.UserId.eq(spUtils.getUserId()))).list();
        }


        if(drinkingWaterModels.size()>0) {
            LogUtils.e("缓存的饮水数据："+drinkingWaterModels.size());
            for (int i = 0; i < drinkingWaterModels.size(); i++) {
                DrinkingWaterModel drinkingWaterModel = drinkingWaterModels.get(i);
                String createTime = drinkingWaterModel.getCreateTime();
                try {
                    if(!TimeFormatUtils.isToday(simpleDateFormat.parse(createTime).getTime())){
                        LogUtils.e("删除缓存的饮水数据："+createTime+"------"+drinkingWaterModel.getWaterDrink());
                        drinkingWaterModelDao.delete(drinkingWaterModel);
                    }else{
                        LogUtils.e("缓存的饮水数据："+createTime+"------"+drinkingWaterModel.getWaterDrink());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            drinkingWaterModels = drinkingWaterModelDao.queryBuilder()
                    .where(drinkingWaterModelDao.queryBuilder().and(DrinkingWaterModelDao.Properties.IsUpload.eq(false)
                            ,DrinkingWaterModelDao.Properties.UserId.eq(spUtils.getUserId()))).list();
            LogUtils.e("缓存的饮水数据--保留当前的："+drinkingWaterModels.size());
        }

        return drinkingWaterModels;
    }

    //获取缓存数据
    public List<G36ECGModel> getG36ECGCache(int mode) {

        // Same pruning for G36 reports saved by putG36ECG's offline branch.
        G36ECGModelDao g36ECGModelDao = GreenDaoManager.getInstance().getmDaoSession().getG36ECGModelDao();
        List<G36ECGModel> g36ECGModels = new ArrayList<>();
        if(mode==1){
            g36ECGModels = g36ECGModelDao.queryBuilder()
                    .where(g36ECGModelDao.queryBuilder().and(G36ECGModelDao.Properties.IsUpload.eq(false)
                            ,G36ECGModelDao.Properties.UserId.eq(spUtils.getUserId())
                            ,G36ECGModelDao.Properties.DeviceId.eq(MyApplication.getInstance().deviceModel.getDeviceId()))).list();
        }else{
            g36ECGModels = g36ECGModelDao.queryBuilder()
                    .where(g36ECGModelDao.queryBuilder().and(G36ECGModelDao.Properties.IsUpload.eq(false)
                            ,G36ECGModelDao.Properties.UserId.eq(spUtils.getUserId()))).list();
        }


        if(g36ECGModels.size()>0) {
            LogUtils.e("缓存的G36心电数据："+g36ECGModels.size());
            for (int i = 0; i < g36ECGModels.size(); i++) {
                G36ECGModel g36ECGModel = g36ECGModels.get(i);
                String createTime = g36ECGModel.getCreateTime();
                try {
                    if(!TimeFormatUtils.isToday(simpleDateFormat.parse(createTime).getTime())){
                        // getEcgReport() is used inside the try before the delete, so a row
                        // without a report throws first and is kept.
                        LogUtils.e("删除缓存的G36心电数据："+createTime+"------"+g36ECGModel.getCreateTime()+"--"+g36ECGModel.getEcgReport().getEcgIdx());
                        g36ECGModelDao.delete(g36ECGModel);
                    }else{
                        LogUtils.e("缓存的G36心电数据："+createTime+"------"+g36ECGModel.getCreateTime()+"--"+g36ECGModel.getEcgReport().getEcgIdx());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            g36ECGModels = g36ECGModelDao.queryBuilder()
                    .where(g36ECGModelDao.queryBuilder().and(G36ECGModelDao.Properties.IsUpload.eq(false)
                            ,G36ECGModelDao.Properties.UserId.eq(spUtils.getUserId()))).list();
            LogUtils.e("缓存的饮水数据--保留当前的："+g36ECGModels.size());
        }

        return g36ECGModels;
    }

    public void getControllStatus() {
        // Sends nothing when offline or when HomeFragment.collectStatus already holds entries. The
        // 30-second what-5 poll therefore requests only while that collection is empty, and the
        // reply goes to netWorkListener under 10071.
        if (!StringUtils.isNetworkConnected(activity)) {
            return;
        }
        if (HomeFragment.collectStatus.size() != 0) {
            return;
        }
        try {
            JSONObject jsonObject = getJsonParams();
            postJson(GET_CONTROLL_STATUS, jsonObject, 10071, netWorkListener, activity);
        } catch (Exception e) {
        }
    }

    public void upLoadHeart(List<HeartModel> heartModels) {

        try {
            LogToFile.e(TAG, MyApplication.getInstance().getDeviceModel().getDeviceName() + "------上传缓存的心率数据------>>" + heartModels.toString());
            // The list's toString() is the request body. ArrayList renders it as "[a, b]", so each
            // model's toString() must produce a JSON object for the body to form a JSON array.
            postJsonString(UPLOAD_HEART, heartModels.toString(), 100130, upLoadCacheNetWorkListener, activity);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same list-to-JSON body as upLoadHeart, tagged 100131 so that a 200 reply deletes the unsent
     * blood-pressure rows.
     */
    public void upLoadBloodPressure(List<BloodPressureModel> bloodPressureModels) {

        try {
            LogToFile.e(TAG, MyApplication.getInstance().getDeviceModel().getDeviceName() + "------上传缓存的血压数据------>>" + bloodPressureModels.toString());
            postJsonString(UPLOAD_BLOODPRESSURE, bloodPressureModels.toString(), 100131, upLoadCacheNetWorkListener, activity);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts the oxygen batch under 100132; each model's toString() forms the JSON array body.
     */
    public void upLoadBloodoXygen(List<BloodoXygenModel> bloodoXygenModels) {

        try {
            LogToFile.e(TAG, MyApplication.getInstance().getDeviceModel().getDeviceName() + "------上传缓存的血氧数据------>>" + bloodoXygenModels.toString());
            postJsonString(UPLOAD_BLOODOXYGEN, bloodoXygenModels.toString(), 100132, upLoadCacheNetWorkListener, activity);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void upLoadSleep(List<SleepModel> sleepModels) {
        // Flattens the detail lists of every cached sleep model into one array. Only the details
        // are sent, not the summary fields, and each model must have a non-null detail list.
        List<SleepDetailsModel> alllist = new ArrayList<>();
        for (int i = 0; i < sleepModels.size(); i++) {
            alllist.addAll(sleepModels.get(i).getSleepDetailsModelList());
        }
        try {
            LogToFile.e(TAG, MyApplication.getInstance().getDeviceModel().getDeviceName() + "------上传缓存的睡眠数据------>>" + alllist.toString());
            postJsonString(UPLOAD_SLEEP, alllist.toString(), 100133, upLoadCacheNetWorkListener, activity);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts the step batch under 100129; a 200 reply deletes every unsent step row of the user.
     */
    private void upLoadSport(List<SportModel> sportModels) {

        try {
            LogToFile.e(TAG, MyApplication.getInstance().getDeviceModel().getDeviceName() + "------上传缓存的步数数据------>>" + sportModels.toString());
            postJsonString(UPLOAD_SPORT, sportModels.toString(), 100129, upLoadCacheNetWorkListener, activity);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts the temperature batch under 100134; a failure only logs, and the rows wait for the
     * next upLoadCacheData call.
     */
    public void upLoadSurfaceTemperature(List<SurfacetEmperatureModel> surfacetEmperatureModels) {

        try {
            LogToFile.e(TAG, MyApplication.getInstance().getDeviceModel().getDeviceName() + "------上传缓存的体温数据------>>" + surfacetEmperatureModels.toString());
            postJsonString(UPLOAD_SURFACETEMPERATURE, surfacetEmperatureModels.toString(), 100134, upLoadCacheNetWorkListener, activity);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts the vital-capacity batch under 100135, in the same list-to-JSON form.
     */
    public void upLoadVitalCapacity(List<VitalCapacityModel> vitalCapacityModels) {

        try {
            LogToFile.e(TAG, MyApplication.getInstance().getDeviceModel().getDeviceName() + "------上传缓存的肺活量数据------>>" + vitalCapacityModels.toString());
            postJsonString(UPLOAD_VITALCAPACITY, vitalCapacityModels.toString(), 100135, upLoadCacheNetWorkListener, activity);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts the drinking batch under 100136; the rows carry the raw millisecond record times
     * stored offline.
     */
    public void upLoadDrinkingWater(List<DrinkingWaterModel> drinkingWaterModels) {

        try {
            LogToFile.e(TAG, MyApplication.getInstance().getDeviceModel().getDeviceName() + "------上传缓存的饮水数据------>>" + drinkingWaterModels.toString());
            postJsonString(UPLOAD_DRINKINGWATE, drinkingWaterModels.toString(), 100136, upLoadCacheNetWorkListener, activity);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void upLoadG36ECG(List<G36ECGModel> g36ECGModels) {
        for(int i=0;i<g36ECGModels.size();i++){

            try {
                // Thread.sleep blocks whichever thread calls this, so five reports add one second
                // before the last post. Each report is its own request tagged 100212.
                Thread.sleep(200);
                LogToFile.e(TAG, MyApplication.getInstance().getDeviceModel().getDeviceName() + "------上传缓存的G36数据------>>" + g36ECGModels.toString());
                postJsonString(CREAT_G36_ECGREPORT, g36ECGModels.get(i).toString(), 100212, upLoadCacheNetWorkListener, activity);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Logs failed cache uploads by code. Only sleep acts further, and every other table keeps its
     * rows for the next attempt.
     */
    private void fail(int what, String msg) {
        String msgid = "";
        switch (what) {
            case 100218:
                Log.d("保存数--CREAT_K2_ECGREPORT", "------失败--------");
                msgid = "缓存数据--K2心电--上传失败" + msg;
                break;
            case 100219:
                msgid = "缓存数据--PTT心电--上传失败" + msg;
                break;
            case 100212:
                msgid = "缓存数据--G36心电---上传失败" + msg;
                break;
            case 100133:
                msgid = "缓存数据--睡眠---上传失败" + msg;
                // Only an exact match of this server message removes the sleep rows, so the next
                // upLoadCacheData does not post them again. Any other sleep failure keeps them.
                if("上传数据重复或数据不正常".equals(msg)){
                    SleepModelDao sleepModelDao = GreenDaoManager.getInstance().getmDaoSession().getSleepModelDao();
                    sleepModelDao.deleteInTx(sleepModelDao.queryBuilder().where(sleepModelDao.queryBuilder().and(SleepModelDao.Properties.IsUpload.eq(false)
                            , SleepModelDao.Properties.UserId.eq(spUtils.getUserId()))).list()); // 删除本地不正常的数据
                    msgid = "缓存数据--睡眠---上传失败" + msg+"---删除本地不正常的数据";
                }


                break;
            case 100134:
                msgid = "缓存数据--体温---上传失败" + msg;
                break;
            case 100135:
                msgid = "缓存数据--肺活量---上传失败" + msg;
                break;
            case 100136:
                msgid = "缓存数据--饮水---上传失败" + msg;
                break;
            case 100130:
                msgid = "缓存数据--心率---上传失败" + msg;
                break;
            case 100129:
                msgid = "缓存数据--步数---上传失败" + msg;
                break;

            case 100131:
                msgid = "缓存数据--血压---上传失败" + msg;
                break;
            case 100132:
                msgid = "缓存数据--血氧---上传失败" + msg;
                break;
            default:
                break;
        }

        LogUtils.e(msgid);
        LogToFile.e(TAG, msgid);
    }


    public void getData(String reportId) {

        try {
            // The report id becomes a path segment, so id 42 gives "/42". The reply is tagged
            // 100213 on netWorkListener, and any exception is swallowed.
            String data = "/" + reportId;
            okHttpUtils.getJson(GET_G36_ECG_REPORT, data, 100213, netWorkListener, activity);
        } catch (Exception e) {
        }

    }
}

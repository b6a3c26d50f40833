/*
 * Runs a live workout screen that times the session, adds up distance from AMap location fixes,
 * counts steps from device events, and uploads the track and the final totals. A one-second Timer
 * task advances the clock while isTimer is 0, and pauses the session after about 30 seconds with
 * no step change. Stopping also happens through the stop button, GPS being switched off, or a
 * "sport_stop" event. Location fixes feed sportKm, mOriginList and the longLatEntities buffer,
 * which is posted to the server in batches, while device step events set stepNums and calorie
 * against a baseline. Holding the end button for about 1.7 seconds fills a Handler-driven ring and
 * opens the end dialog, which either discards the session or posts the totals and opens the detail
 * screen.
 */
package com.welnevik.yilian.activitySport;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.location.GpsSatellite;
import android.location.GpsStatus;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.welnevik.yilian.Interface.NetWorkListener;
import com.welnevik.yilian.R;
import com.welnevik.yilian.base.BaseActivity;
import com.welnevik.yilian.bean.CommonalityModel;
import com.welnevik.yilian.bean.LocationLongLatEntity;
import com.welnevik.yilian.deviceManager.model.AllInfoModel;
import com.welnevik.yilian.deviceManager.model.EventMsgModel;
import com.welnevik.yilian.deviceManager.model.SportModel;
import com.welnevik.yilian.eventbus.EventBus;
import com.welnevik.yilian.eventbus.Subscribe;
import com.welnevik.yilian.eventbus.ThreadMode;
import com.welnevik.yilian.mvp.entity.MyApplication;
import com.welnevik.yilian.okHttpUtils.HttpApi;
import com.welnevik.yilian.okHttpUtils.okHttpUtils;
import com.welnevik.yilian.sportUtils.GPS_Interface;
import com.welnevik.yilian.sportUtils.GPS_Presenter;
import com.welnevik.yilian.sportUtils.GpsUtil;
import com.welnevik.yilian.tools.Utility;
import com.welnevik.yilian.utils.CustomDialog;
import com.welnevik.yilian.utils.GetKMtils;
import com.welnevik.yilian.utils.ToastUtils;
import com.welnevik.yilian.utils.TypefaceUtil;
import com.welnevik.yilian.widget.CustomCircleProgressBar;
import com.today.step.lib.SportStepJsonUtils;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Receives three kinds of callback: network results (NetWorkListener), GPS switch changes from
 * GPS_Presenter (GPS_Interface), and AMap location fixes (AMapLocationListener).
 */
public class SportProcessActivity extends BaseActivity implements NetWorkListener, GPS_Interface, AMapLocationListener {
    @BindView(R.id.tv_sport_km)
    TextView tvSportKm;
    @BindView(R.id.tv_sport_time)
    Chronometer tvSportTime;
    @BindView(R.id.tv_sport_kcal)
    TextView tvSportKcal;
    @BindView(R.id.tv_sport_step)
    TextView tvSportStep;
    @BindView(R.id.circleProgressBar)
    CustomCircleProgressBar circleProgressBar;
    @BindView(R.id.rl_sport_continue)
    RelativeLayout rlSportContinue;
    @BindView(R.id.rl_sport_stop)
    RelativeLayout rlSportStop;
    @BindView(R.id.rl_sport_end)
    RelativeLayout rlSportEnd;
    @BindView(R.id.iv_sport_sport_remind)
    ImageView iv_sport_sport_remind;
    @BindView(R.id.iv_sport_gps)
    ImageView iv_sport_gps;
    @BindView(R.id.tv_sport_gps)
    TextView tv_sport_gps;
    @BindView(R.id.pb_stop_sport)
    ProgressBar pb_stop_sport;

    /**
     * Created and started in initLocation; stopped in onDestroy and again after a successful end
     * upload so no fixes arrive while finishing.
     */
    public AMapLocationClient mLocationClient = null;
    public AMapLocationClientOption mLocationOption = null;
    /**
     * Every kept fix, in arrival order; handed to the map screen, and its size decides when
     * distance starts to accumulate.
     */
    ArrayList<LocationLongLatEntity> mOriginList = new ArrayList<>();
    /**
     * What codes mHandler's long-press ring handles: a periodic tick, the filled state and a
     * release before filling.
     */
    private int MSG_UPDATE_PROGRESS = 1;
    private int MSG_PROGRESS_DONE = 2;
    private int MSG_PROGRESS_CANCEL = 3;
    /**
     * Ring value for the current press, reset to 0 on each ACTION_DOWN.
     */
    private int mCurrentProgress;//圆形进度条当前值
    /**
     * Each tick adds UPDATE_TIME to the ring and is scheduled UPDATE_TIME ms later, so 1700 / 50 =
     * 34 ticks, about 1.7 s of holding, fill the ring.
     */
    private int UPDATE_TIME = 50;//更新进度时间间隔
    private int MAX_DURATION = 1700;//最大进度值
    /**
     * Counts discarded fixes; it is never reset, so only the first three fixes received while
     * running are dropped.
     */
    private int localCount = 0;//前3次的数据不要
    /**
     * Seconds counted while running; drives the chronometer text, the 10-minute check in the end
     * dialog and the 300-second device request.
     */
    private int time = 0;//运动时间
    /**
     * 0 means running and -1 means paused; the timer task, onLocationChanged and the step event
     * handler all do nothing while it is -1.
     */
    private int isTimer = 0;// 0启动 -1停止
    private String sportId;
    private SportModel sportModel;
    /**
     * Device step count at the last resume; -1 means the next device reading becomes the new
     * baseline.
     */
    private int startNums = -1;
    /**
     * Session steps shown on screen; device events set it, and onLocationChanged also overwrites
     * it with a distance-based estimate.
     */
    private int stepNums;
    /**
     * Steps counted before the latest pause, added back after the baseline is reset so the total
     * keeps growing.
     */
    private int stopNums;
    /**
     * One Timer for the activity's life; onDestroy cancels it, and a cancelled Timer cannot be
     * scheduled again.
     */
    private Timer timer = new Timer();
    private GPS_Presenter mPresenter;
    LocationManager manager;
    private LocationListener gpsLocationListener;

    /**
     * Built by initTimer, which must run before timer.schedule, since scheduling a null task
     * throws.
     */
    TimerTask task;
    /**
     * Returns false for every key without calling the superclass, so the activity's default key
     * handling is not run here.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        return false;
    }

    @SuppressLint("HandlerLeak")
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sport_process);
        initView();
        // Guarded so a second registration of the same subscriber is avoided.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
        mPresenter = new GPS_Presenter(this, this);
        initTimer();
        timer.schedule(task, 1000, 1000);
        // When GPS is off at start, the screen opens already paused with continue and end shown,
        // the same state gpsSwitchState(false) sets.
        if (GpsUtil.isOPen(getBaseContext())) {
            tv_sport_gps.setText("");
            iv_sport_gps.setImageResource(R.mipmap.icon_sport_gps2);
        } else {
            iv_sport_gps.setImageResource(R.mipmap.icon_sport_gps0);
            tv_sport_gps.setText("无信号，无法记录轨迹");
            ToastUtils.showToast(this, "无GPS信号，无法记录轨迹");
            isTimer = -1;
            rlSportStop.setVisibility(View.GONE);
            rlSportContinue.setVisibility(View.VISIBLE);
            iv_sport_sport_remind.setVisibility(View.VISIBLE);
            rlSportEnd.setVisibility(View.VISIBLE);
        }

        // Seeds the labels with the starting values: sportKm 0.0 gives "0.0", calorie "0.00", zero
        // steps and "00:00:00".
        TypefaceUtil.getInstance().setTypeface(tvSportKm, String.valueOf(sportKm), false);
        TypefaceUtil.getInstance().setTypeface(tvSportKcal, calorie, false);
        TypefaceUtil.getInstance().setTypeface(tvSportStep, "0", false);
        TypefaceUtil.getInstance().setTypeface(tvSportTime, timeFormatMiss(time), false);
        // Two location sources start here: AMap fixes drive distance, and the platform GPS
        // listener only drives the signal icon.
        initLocation();
        initGPS();

    }

    private GpsStatus.Listener gpsStatusListener = new GpsStatus.Listener() {
        @Override
        public void onGpsStatusChanged(int event) {
            //获取当前状态
            if (event == GpsStatus.GPS_EVENT_SATELLITE_STATUS) {
                // Reads the current satellite list each time the platform reports a satellite
                // status change.
                GpsStatus gpsStatus = manager.getGpsStatus(null);
                int maxSatellites = gpsStatus.getMaxSatellites();
                // 创建一个迭代器保存所有卫星
                Iterator<GpsSatellite> iters = gpsStatus.getSatellites().iterator();
                int count = 0;
                // Counts satellites whose signal-to-noise ratio is at least 30; the loop also ends
                // once the count passes getMaxSatellites().
                while (iters.hasNext() && count <= maxSatellites) {
                    GpsSatellite s = iters.next();
                    if (s.getSnr() >= 30) {//信噪比≥30
                        count++;
                    }
                }
                // Nine or more strong satellites show the top icon, 4 to 8 the middle one, fewer
                // the low one; the low case leaves the text as it was.
                if (count > 8) {
                    iv_sport_gps.setImageResource(R.mipmap.icon_sport_gps3);
                    tv_sport_gps.setText("");
                } else if (count >= 4) {
                    iv_sport_gps.setImageResource(R.mipmap.icon_sport_gps2);
                    tv_sport_gps.setText("");
                } else {
                    iv_sport_gps.setImageResource(R.mipmap.icon_sport_gps1);
                }
            }
        }
    };

    /**
     * 初始化
     */
    @SuppressLint("ClickableViewAccessibility")
    private void initView() {
        // Session id from the launching intent; sent with every upload and passed to the map and
        // detail screens.
        sportId = getIntent().getStringExtra("sportId");
        // The ring's full scale is MAX_DURATION, so the values mHandler passes map directly to its
        // fill.
        circleProgressBar.init(MAX_DURATION, R.color.cl_F8C3C5, R.color.cl_ec6067, 10);
        circleProgressBar.setProgress(0);
        rlSportEnd.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // A fresh press restarts the ring from 0 and starts the tick chain that
                        // mHandler keeps rescheduling.
                        mCurrentProgress = 0;
                        mHandler.sendEmptyMessageDelayed(MSG_UPDATE_PROGRESS, UPDATE_TIME);
                        Log.e("TAG", "TestC onTouchEvent 按住");
                        break;

                    case MotionEvent.ACTION_MOVE:
                        Log.e("TAG", "TestC onTouchEvent 移动");
                        break;

                    case MotionEvent.ACTION_UP:
                        // Lifting or cancelling the touch before the ring fills stops the chain
                        // and empties the ring.
                        mHandler.sendEmptyMessage(MSG_PROGRESS_CANCEL);
                        Log.e("TAG", "TestC onTouchEvent onTouch抬起");
                        break;

                    case MotionEvent.ACTION_CANCEL:
                        mHandler.sendEmptyMessage(MSG_PROGRESS_CANCEL);
                        Log.e("TAG", "TestC onTouchEvent 取消");
                        break;
                }
                // Consuming ACTION_DOWN is needed to keep receiving MOVE, UP and CANCEL for the
                // same gesture.
                return true;
            }
        });
    }

    private void initTimer() {
        task = new TimerTask() {
            public void run() {
                // TimerTask runs on the Timer's own thread, so view updates are moved to the UI
                // thread.
                runOnUiThread(new Runnable() {
                    public void run() {
                        // Paused ticks do nothing, so time and sportTime freeze until continue
                        // sets isTimer back to 0.
                        if (isTimer == 0) {
                            time++;
                            // sportTime is checked before it is incremented: it reaches 29 after
                            // 29 unchanged ticks, so the 30th such second pauses the session.
                            if (sportTime > 28) {
                                isTimer = -1;
                                // Also handled by this activity's own String subscriber, which
                                // sets isTimer to -1 again.
                                EventBus.getDefault().post("sport_stop");
                                rlSportStop.setVisibility(View.GONE);
                                rlSportContinue.setVisibility(View.VISIBLE);
                                iv_sport_sport_remind.setVisibility(View.VISIBLE);
                                rlSportEnd.setVisibility(View.VISIBLE);
                            }
                            // step keeps the stepNums value seen on the previous tick; any change
                            // restarts the idle count.
                            if (step == stepNums) {
                                sportTime++;
                            } else {
                                sportTime = 0;
                                step = stepNums;
                            }
                            try {
                                // Fires once per 300 running seconds, for example at time 300 and
                                // 600; exceptions are caught so the clock label still updates.
                                if (time % 300 == 0) {
                                    MyApplication.getInstance().getDevicePresenter().getData(MyApplication.getInstance().getDeviceModel(), 114, null);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            TypefaceUtil.getInstance().setTypeface(tvSportTime, timeFormatMiss(time), false);
                        }
                    }
                });
            }
        };
    }

    /**
     * Handler on the main thread that animates the end button's long-press ring through repeated
     * delayed messages.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == MSG_UPDATE_PROGRESS) {
                // Trace: ticks give 50, 100, …, 1650 and keep rescheduling; the 34th tick reaches
                // 1700, which is not below MAX_DURATION, and sends MSG_PROGRESS_DONE.
                mCurrentProgress += UPDATE_TIME;
                if (mCurrentProgress < MAX_DURATION) {
                    //递归调用本方法
                    mHandler.sendEmptyMessageDelayed(MSG_UPDATE_PROGRESS, UPDATE_TIME);
                    circleProgressBar.setProgress(mCurrentProgress);
                } else {
                    mHandler.sendEmptyMessage(MSG_PROGRESS_DONE);
                }
            } else if (msg.what == MSG_PROGRESS_DONE) {
                // Clears any queued tick so the filled ring is not advanced again after the dialog
                // opens.
                mHandler.removeMessages(MSG_UPDATE_PROGRESS);
                circleProgressBar.setProgress(MAX_DURATION);
                showEndDialog();
            } else if (msg.what == MSG_PROGRESS_CANCEL) {
                mHandler.removeMessages(MSG_UPDATE_PROGRESS);
                circleProgressBar.setProgress(0);
            }
        }
    };

    @Override
    protected void onDestroy() {
        // Teardown undoes onCreate's registrations: event bus, presenter, timer, AMap client and
        // the platform GPS listeners.
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this);
        mPresenter.onDestory();
        timer.cancel();
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
        // manager is set in initGPS even when GPS is off, but gpsLocationListener is only set once
        // updates were requested, hence the null check.
        if (manager != null) {
            manager.removeGpsStatusListener(gpsStatusListener);
            if (gpsLocationListener != null) manager.removeUpdates(gpsLocationListener);
        }
    }

    /**
     * Splits seconds into two-digit hours, minutes and seconds: 3725 gives hh 1, remainder 125, mm
     * 2, ss 5, so "01:02:05"; hours above 99 print in full.
     */
    private String timeFormatMiss(int seconds) {
        int hh = seconds / 3600;
        String hour = hh > 9 ? hh + "" : "0" + hh;
        int l = seconds % 3600;
        int mm = l / 60;
        String min = mm > 9 ? mm + "" : "0" + mm;
        int ss = l % 60;
        String second = ss > 9 ? ss + "" : "0" + ss;
        return hour + ":" + min + ":" + second;
    }

    /**
     * Consecutive running seconds without a step change; reset when stepNums changes and when the
     * user continues.
     */
    private int sportTime = 0;

    /**
     * 显示取消运动
     */
    private void showEndDialog() {
        // Chooses the dialog message and whether confirming uploads (finalIsError true) or just
        // closes the screen.
        boolean isError = false;
        String msg = "";
        // Reads the distance from its label, which holds sportKm rounded to two decimals.
        double km = Double.parseDouble(tvSportKm.getText().toString());
        // Under 0.05 km or under 600 running seconds, confirming closes without saving.
        if (km < 0.05 || time < 600) {//少于50米或者10分钟
            isError = false;
            msg = "本次运动距离或时间过短，无法保存记录，是否结束运动";
        } else if (sportKm / time * 3600 > 20) {
            isError = false;
            msg = "运动出现异常，无法保存记录";
        } else {
            isError = true;
            msg = "是否结束运动";
        }

        CustomDialog.Builder builder = new CustomDialog.Builder(this);
        builder.setMessage(msg);
        builder.setPositiveButton("继续运动",
                (dialog, which) -> dialog.cancel());
        // Copied into an effectively final local so the button lambda can read it.
        boolean finalIsError = isError;
        builder.setNegativeButton("确定",
                (dialog, which) -> {
                    dialog.cancel();
                    if (finalIsError) {
                        sportUpdate();
                    } else {
                        finish();
                    }
                });
        builder.create().show();
    }

    /**
     * 高德地图
     */
    private void initLocation() {
        // AMap client in high-accuracy mode with this activity as listener; fixes arrive in
        // onLocationChanged.
        mLocationClient = new AMapLocationClient(this);  //初始化client
        mLocationOption = new AMapLocationClientOption();   //设置定位参数
        mLocationClient.setLocationListener(this);
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);  // 设置定位模式为高精度模式
        // Requests a fix every 2000 ms.
        mLocationOption.setInterval(2000);
        mLocationClient.setLocationOption(mLocationOption);
        mLocationClient.startLocation();//启动定位
    }

    @SuppressLint("MissingPermission")
    private void initGPS() {
        // Sets up the platform GPS provider, whose satellite status feeds the signal icon.
        manager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        //判断GPS模块是否开启，如果没有开启则开启
        if (!manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            Toast.makeText(this, "请开启GPS导航", Toast.LENGTH_SHORT).show();
            //返回开启GPS导航设置界面
            Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            startActivityForResult(intent, 0);
            return;
        }
        manager.addGpsStatusListener(gpsStatusListener);
        // Asks for GPS updates at most every 3000 ms or 5 m; the callbacks are empty, since
        // distance comes from the AMap listener.
        manager.requestLocationUpdates("gps", 3000, 5f, gpsLocationListener = new LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
            }

            @Override
            public void onStatusChanged(String provider, int status, Bundle extras) {
            }

            @Override
            public void onProviderEnabled(String provider) {
            }

            @Override
            public void onProviderDisabled(String provider) {
            }
        });
    }

    /**
     * 结束运动
     */
    private void sportUpdate() {
        // The progress indicator shown here is hidden by onSucceed, onError or onFail.
        showProgress();
        try {
            JSONObject jsonParams = okHttpUtils.getJsonParams();
            jsonParams.put("userId", spUtils.getUserId());
            jsonParams.put("sportId", sportId);
            // Sends the totals as the label strings on screen, so distance is the rounded value
            // and duration is the hh:mm:ss text.
            jsonParams.put("distance", tvSportKm.getText());//距离
            jsonParams.put("duration", tvSportTime.getText());//时间
            jsonParams.put("energy", tvSportKcal.getText());//能量
            jsonParams.put("step", tvSportStep.getText());//步数
            jsonParams.put("provinceCode", spUtils.getProvinceCode());//省份code
            jsonParams.put("provinceName", spUtils.getProvince());// 省份名称
            // The result comes back through onSucceed, onError or onFail under SPORT_UP_START_ID.
            okHttpUtils.postJson(HttpApi.SPORT_UP_START, jsonParams, HttpApi.SPORT_UP_START_ID, this, this);
        } catch (Exception e) {

        }

    }

    /**
     * 运动轨迹保存
     */
    private void sportLocationSave() {
        // Posts the whole buffered track; the buffer is replaced with an empty array only after a
        // 200 response for this id.
        try {
            JSONObject jsonParams = okHttpUtils.getJsonParams();
            jsonParams.put("userId", spUtils.getUserId());
            jsonParams.put("sportId", sportId);
            jsonParams.put("locationLongLatEntityList", longLatEntities);
            okHttpUtils.postJson(HttpApi.SPORT_LOCATION_SAVE, jsonParams, HttpApi.SPORT_LOCATION_SAVE_ID, this, this);
        } catch (Exception e) {

        }

    }

    @OnClick({R.id.iv_sport_location, R.id.rl_sport_continue, R.id.rl_sport_stop, R.id.rl_sport_end})
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.iv_sport_location:
                // Opens the map screen with a snapshot of the current session values, including
                // the point list and the running state.
                intent = new Intent(this, SportMapActivity.class);
                intent.putExtra("sportId", sportId);
                intent.putExtra("mOriginList", mOriginList);
                intent.putExtra("time", time);
                intent.putExtra("km", String.valueOf(sportKm));
                intent.putExtra("calorie", calorie);
                intent.putExtra("isTimer", isTimer);
                intent.putExtra("stepNums", stepNums);
                startActivity(intent);
                break;
            case R.id.rl_sport_continue:
                // Resuming needs GPS on; otherwise a toast is shown and the state stays paused.
                if (!GpsUtil.isOPen(this)) {
                    ToastUtils.showToast(this, "无GPS信号，无法记录轨迹");
                    return;
                }
                isTimer = 0;
                // Resetting the idle count matters: a value above 28 left from the auto-pause
                // would pause again on the next tick.
                sportTime = 0;
                iv_sport_gps.setImageResource(R.mipmap.icon_sport_gps2);
                tv_sport_gps.setText("");
                rlSportStop.setVisibility(View.VISIBLE);
                rlSportContinue.setVisibility(View.GONE);
                iv_sport_sport_remind.setVisibility(View.GONE);
                rlSportEnd.setVisibility(View.GONE);
                break;
            case R.id.rl_sport_stop:
                // With GPS off, the stop button does nothing.
                if (!GpsUtil.isOPen(this)) return;
                isTimer = -1;
                // Example: baseline 1000 and device at 1500 gives stepNums 500; stopping saves
                // 500, and after resuming at 1600 a reading of 1700 gives 100 + 500 = 600.
                startNums = -1;
                stopNums = stepNums;
                rlSportStop.setVisibility(View.GONE);
                rlSportContinue.setVisibility(View.VISIBLE);
                iv_sport_sport_remind.setVisibility(View.VISIBLE);
                rlSportEnd.setVisibility(View.VISIBLE);

                break;
            // Ending is handled by the long-press touch listener set in initView, so this case
            // does nothing.
            case R.id.rl_sport_end:

                break;
        }
    }

    /**
     * Step value seen on the previous timer tick, used to detect idle seconds.
     */
    private int step = 0;

    @Override
    public void onSucceed(JSONObject result, int codeNumber, CommonalityModel baseEntity) throws JSONException {
        hideProgress();
        if (result != null && baseEntity != null) {
            if (!Utility.isEmpty(baseEntity.getStatusCode())) {
                // Only a status code of "200" is treated as success; other codes show an error
                // only for the end upload.
                if ("200".equals(baseEntity.getStatusCode())) {
                    switch (codeNumber) {
                        //运动结束
                        case HttpApi.SPORT_UP_START_ID:
                            if (!result.isNull("data")) {
                                try {
                                    // After the end upload succeeds, stops location, opens the
                                    // detail screen with the server's "radio" value and the
                                    // session id, then closes this screen.
                                    mLocationClient.stopLocation();
                                    JSONObject json = result.optJSONObject("data");
                                    String radio = json.optString("radio");
                                    Intent intent = new Intent(this, SportDetailMapActivity.class);
                                    intent.putExtra("radio", radio);
                                    intent.putExtra("sportId", sportId);
                                    startActivity(intent);
                                    finish();
                                } catch (Exception e) {
                                    Log.e("SportProcessActivity", e.getMessage());
                                }
                            }
                            break;
                        case HttpApi.SPORT_LOCATION_SAVE_ID:
                            //运动轨迹提交情况
                            longLatEntities = new JSONArray();
                            if (!result.isNull("data")) {
                                try {
                                    JSONObject obj = result.optJSONObject("data");
                                } catch (Exception e) {
                                    Log.e("SportProcessActivity", e.getMessage());
                                }
                            }
                            break;
                    }
                } else {
                    switch (codeNumber) {
                        case HttpApi.SPORT_UP_START_ID:
                            ToastUtils.showToast(this, baseEntity.getErrorDesc());
                            break;
                    }
                }
            }
        }
    }

    /**
     * 获取gps开关状态，是否显示gps图标
     *
     * @param isOpen true 显示
     */
    @Override
    public void gpsSwitchState(boolean isOpen) {
        if (isOpen) {
            tv_sport_gps.setText("");
            iv_sport_gps.setImageResource(R.mipmap.icon_sport_gps2);
        } else {
            isTimer = -1;
            rlSportStop.setVisibility(View.GONE);
            rlSportContinue.setVisibility(View.VISIBLE);
            iv_sport_sport_remind.setVisibility(View.VISIBLE);
            rlSportEnd.setVisibility(View.VISIBLE);
            iv_sport_gps.setImageResource(R.mipmap.icon_sport_gps0);
            tv_sport_gps.setText("无信号，无法记录轨迹");
            ToastUtils.showToast(this, "无GPS信号，无法记录轨迹");
        }
    }

    @Override
    public void onError(int codeNumber, Exception e) {
        hideProgress();
        if (codeNumber == HttpApi.SPORT_UP_START_ID) ToastUtils.showToast(this, "网络异常，请稍后重试");
    }

    @Override
    public void onFail(int codeNumber) {
        hideProgress();
        if (codeNumber == HttpApi.SPORT_UP_START_ID) ToastUtils.showToast(this, "网络异常，请稍后重试");
    }

    /**
     * Unrounded running total in km; the distance label shows it rounded by getDouble.
     */
    private double sportKm = 0;//运动距离
    /**
     * Calorie text as returned by SportStepJsonUtils from weight and stepNums; the label updates
     * only from device step events.
     */
    private String calorie = "0.00";//运动卡路里
    /**
     * Track points waiting to be uploaded, each a JSON object with coordinates, time and accuracy
     * as strings.
     */
    private JSONArray longLatEntities = new JSONArray();
    /**
     * Last kept coordinates, starting at 0,0; they survive a pause, so the first fix after
     * resuming adds the straight-line distance from the last fix before pausing.
     */
    private double lat = 0, lng = 0;

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // Fixes with a non-zero error code are only logged and change no state.
        if (aMapLocation != null) {
            if (aMapLocation.getErrorCode() == 0) {
                // While paused, fixes are ignored and do not count toward the three discarded
                // fixes.
                if (isTimer == -1) {//是否计时
                    return;
                }
                if (localCount < 3) {
                    localCount++;//前3次数据不要
                    return;
                }
                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Date date = new Date(aMapLocation.getTime());
                // A fix at exactly the previous coordinates is skipped, so standing still adds
                // neither distance nor a point.
                if (lat == aMapLocation.getLatitude() && lng == aMapLocation.getLongitude()) {
                    return;
                }
                // Distance is added only once mOriginList holds two or more points, so the first
                // two kept points add none.
                if (isTimer == 0 && mOriginList.size() > 1) {
                    sportKm += GetKMtils.getDistance(aMapLocation.getLongitude(), aMapLocation.getLatitude(), lng, lat) / 1000;
                    // Estimates steps at 0.6 m each: 0.3 km gives 300 / 0.6 = 500 steps.
                    stepNums = (int) (sportKm * 1000 / 0.6);
                    calorie = SportStepJsonUtils.getCalorieByStep(spUtils.getWeight(), stepNums, 1);
                    TypefaceUtil.getInstance().setTypeface(tvSportKm, String.valueOf(getDouble(sportKm)), false);
                }
                LocationLongLatEntity entity = new LocationLongLatEntity();
                entity.setAccuracy(aMapLocation.getAccuracy());
                entity.setLatitude(aMapLocation.getLatitude());
                entity.setLongitude(aMapLocation.getLongitude());
                mOriginList.add(entity);
                try {
                    JSONObject json = new JSONObject();
                    json.put("longitude", String.valueOf(aMapLocation.getLongitude()));
                    json.put("latitude", String.valueOf(aMapLocation.getLatitude()));
                    json.put("positioningTime", formatter.format(date));
                    json.put("accuracy", String.valueOf(aMapLocation.getAccuracy()));
                    // Time is formatted from the fix's own timestamp as "yyyy-MM-dd HH:mm:ss".
                    longLatEntities.put(json);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                lat = aMapLocation.getLatitude();
                lng = aMapLocation.getLongitude();
                // Once the buffer holds 51 points or more, each new kept fix triggers a track
                // upload.
                if (longLatEntities.length() > 50) {
                    sportLocationSave();
                }
            } else {
                //显示错误信息ErrCode是错误码，errInfo是错误信息，详见错误码表。
                Log.e("AmapError", "location Error, ErrCode:"
                        + aMapLocation.getErrorCode() + ", errInfo:"
                        + aMapLocation.getErrorInfo());
            }
        }
    }

    //保留小数2位
    private double getDouble(double km2) {
        // Rounds to two decimals via text formatting: 1.236 gives "1.24" and then 1.24.
        DecimalFormat df = new DecimalFormat("0.00");//格式化小数
        String km = df.format(km2);//返回的是String类型
        return Double.parseDouble(km);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void userEventBus(String msg) {
        // Pauses timing; posted by the timer task on auto-pause.
        if ("sport_stop".equals(msg)) isTimer = -1;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void userEventBus(EventMsgModel msgModel) {

        // Ignores events without a payload, and all events while no device model or user id is
        // available.
        if (msgModel == null || msgModel.getObject() == null) return;
        if (MyApplication.getInstance().getDeviceModel() == null || TextUtils.isEmpty(spUtils.getUserId()))
            return;
        switch (msgModel.getMsgType()) {
            // Only real-time sport messages carrying an AllInfoModel update steps, and only while
            // running.
            case 0x131://实时运动数据
                if (!(msgModel.getObject() instanceof AllInfoModel)) return;
                AllInfoModel allInfoModel = (AllInfoModel) msgModel.getObject();
                if (allInfoModel.getSportModel() != null) {
                    sportModel = allInfoModel.getSportModel();
                    if (!(sportModel != null && isTimer == 0)) return;
                    // The first reading after start or a stop becomes the baseline, so steps are
                    // counted from that reading onward.
                    if (startNums == -1) startNums = sportModel.getStep();
                    // Session steps are the device's increase since the baseline plus the steps
                    // saved at the last stop.
                    stepNums = sportModel.getStep() - startNums + stopNums;
                    calorie = SportStepJsonUtils.getCalorieByStep(spUtils.getWeight(), stepNums, 1);
                    TypefaceUtil.getInstance().setTypeface(tvSportKcal, calorie, false);
                    TypefaceUtil.getInstance().setTypeface(tvSportStep, stepNums + "", false);
                }
                break;
        }
    }

}

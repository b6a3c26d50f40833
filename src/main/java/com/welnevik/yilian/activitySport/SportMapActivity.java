/*
 * Shows an ongoing sport session on an AMap map and keeps it going. It first restores elapsed
 * time, distance, calories, steps and earlier track points from the launching Intent, then draws
 * the smoothed track with start and end markers. AMap location callbacks extend the track, add
 * distance and buffer fix records as JSON, which are uploaded in batches and cleared after a
 * successful save. A one-second Timer task advances the clock on the UI thread while isTimer is 0
 * and stops the session once steps stop changing, posting "sport_stop" so the String subscriber
 * sets isTimer to -1. Step messages of type 305 update steps and calories, and the orientation
 * sensors rotate the end marker.
 */
package com.welnevik.yilian.activitySport;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.location.GpsSatellite;
import android.location.GpsStatus;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.PolylineOptions;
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
import com.welnevik.yilian.sportUtils.GpsUtil;
import com.welnevik.yilian.tools.PathSmoothTool;
import com.welnevik.yilian.tools.Utility;
import com.welnevik.yilian.utils.GetKMtils;
import com.welnevik.yilian.utils.LngLatUtil;
import com.welnevik.yilian.utils.ToastUtils;
import com.welnevik.yilian.utils.TypefaceUtil;
import com.today.step.lib.SportStepJsonUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 运动地图
 **/

public class SportMapActivity extends BaseActivity implements SensorEventListener, AMapLocationListener, NetWorkListener {
    /**
     * Filled by SportMapActivity_ViewBinding from the layout views with these ids; the speed view
     * shows kilometres per hour.
     */
    @BindView(R.id.tv_sport_speed)
    TextView tv_sport_speed;
    @BindView(R.id.tv_sport_time)
    TextView tv_sport_time;
    @BindView(R.id.tv_sport_kilocalorie)
    TextView tv_sport_kilocalorie;
    @BindView(R.id.mvp_sport_map)
    MapView mvp_sport_map;
    /**
     * Sensor manager and the two sensors whose latest readings onSensorChanged combines into a
     * heading for the end marker.
     */
    private SensorManager mSensorManager;
    private Sensor accelerometer;//加速度传感器
    private Sensor magnetic;//地磁场传感器

    private AMap aMap;
    private Marker marker;
    private LocationManager manager;
    private LocationListener gpsLocationListener;
    private PathSmoothTool mpathSmoothTool;
    /**
     * Raw track points, first those restored from the Intent and then each new distinct fix;
     * pathoptimizeList is the smoothed copy, recomputed from all of them whenever a point is
     * added.
     */
    private List<LatLng> latLngs;
    /**
     * Fix records waiting for sportLocationSave; replaced by an empty array only when an upload
     * succeeds.
     */
    private JSONArray longLatEntities = new JSONArray();
    private List<LatLng> pathoptimizeList;
    private ArrayList<LocationLongLatEntity> mOriginList = new ArrayList<>();
    private String km = "0";
    private String calorie;
    /**
     * Elapsed session seconds, advanced by the timer task.
     */
    private int time = 0;
    private int step = 0;
    /**
     * Every update of time, distance and calories checks this flag.
     */
    private int isTimer = 0;//0在计时 -1停止计时
    /**
     * stepNums is the session total shown; startNums is the device step reading from the first
     * message seen here (-1 until then); stopNums is the total carried in from the Intent.
     */
    private int stepNums = 0;
    private int startNums = -1;
    private int stopNums = 0;
    private double sportKm = 0.00;//当前公里数
    private String sportId;

    public AMapLocationClient mLocationClient;
    /**
     * Previous accepted fix; 0.0,0.0 means no fix has been taken yet.
     */
    private double lat = 0.0;
    private double lng = 0.0;
    /**
     * Consecutive timer ticks in which stepNums did not change.
     */
    private int sportTime = 0;
    /**
     * 定位参数设置
     */
    public AMapLocationClientOption mLocationOption = null;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sport_map);

        // initView has to come before initLocation, because location callbacks append to latLngs
        // and draw on aMap.
        initView();

        // Registration lets both userEventBus methods receive posts, including the "sport_stop"
        // this activity posts itself.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        mvp_sport_map.onCreate(savedInstanceState);

        initGPS();
        //初始化传感器
        initSensor();
        initLocation();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void userEventBus(String str) {
        if ("sport_stop".equals(str)) {
            // From here on no time, distance, step or calorie changes are applied.
            isTimer = -1;
        }
    }
    /**
     * 地图的一些设置
     */
    private void initView() {
        // The passed seconds are increased by one before display; for example 59 shows as
        // 00:01:00.
        time = getIntent().getIntExtra("time", 0) + 1;
        sportId = getIntent().getStringExtra("sportId");
        km = getIntent().getStringExtra("km");
        // km must be a numeric string here, because it is parsed directly.
        sportKm = Double.valueOf(km);
        calorie = getIntent().getStringExtra("calorie");
        stepNums = getIntent().getIntExtra("stepNums", 0);
        isTimer = getIntent().getIntExtra("isTimer", 0);
        // New device steps are added on top of this carried-in total.
        stopNums = stepNums;
        TypefaceUtil.getInstance().setTypeface(tv_sport_kilocalorie, calorie, false);
        TypefaceUtil.getInstance().setTypeface(tv_sport_time, timeFormatMiss(time), false);
        if (time > 0) {
            // Speed is km / seconds * 3600, giving km/h; for example 1.5 km in 600 s shows 9.00.
            TypefaceUtil.getInstance().setTypeface(tv_sport_speed, String.format("%.2f", sportKm / time * 3600), false);
        } else {
            TypefaceUtil.getInstance().setTypeface(tv_sport_speed, "0.00", false);
        }

        // The clock only ticks when GPS is on; otherwise time stays frozen in this screen.
        if (GpsUtil.isOPen(getBaseContext())) {
            timer.schedule(task, 1000, 1000); // 1s后启动任务，每1s执行一次
        } else {
            GpsUtil.openGPS(getBaseContext());
            ToastUtils.showToast(this, "无GPS信号，无法记录轨迹");
        }

        aMap = mvp_sport_map.getMap();
        aMap.getUiSettings().setZoomControlsEnabled(false);

        // The restored track list must be present in the Intent.
        mOriginList = (ArrayList<LocationLongLatEntity>) getIntent().getSerializableExtra("mOriginList");
        latLngs = new ArrayList<>();

        if (mOriginList.size() > 0) {
            for (int i = 0; i < mOriginList.size(); i++) {
                LocationLongLatEntity entity = mOriginList.get(i);
                LatLng lng = new LatLng(entity.getLatitude(), entity.getLongitude());
                latLngs.add(lng);
            }
        }
        //轨迹平滑
        mpathSmoothTool = new PathSmoothTool();
        mpathSmoothTool.setIntensity(100);
        pathoptimizeList = mpathSmoothTool.pathOptimize(latLngs);

        // The end marker exists only when there are smoothed points; while it is null, sensor
        // rotation and marker moves do nothing.
        if (pathoptimizeList != null && pathoptimizeList.size() > 0) {
            //添加轨迹
            aMap.addPolyline(new PolylineOptions().addAll(pathoptimizeList).color(Color.parseColor("#5FC48D")));
            //添加终点
            marker = aMap.addMarker(new MarkerOptions()
                    .position(pathoptimizeList.get(pathoptimizeList.size() - 1))
                    .anchor(0.5f, 0.5f)
                    .icon(BitmapDescriptorFactory
                            .fromResource((R.mipmap.icon_sport_end)))
                    .draggable(true));
            //不可点击
            marker.setClickable(false);
        }

        // The camera fits the raw points' bounds with 200 px padding.
        aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(LngLatUtil.getBounds(latLngs), 200));

        //添加起点
        if (pathoptimizeList != null && pathoptimizeList.size() > 0) {
            aMap.addMarker(new MarkerOptions()
                    .position(pathoptimizeList.get(0))
                    .icon(BitmapDescriptorFactory
                            .fromResource(R.mipmap.icon_sport_start1))
                    .draggable(true)).setClickable(false);
        }
    }

    /**
     * 定位相关的方法
     */
    @SuppressLint("MissingPermission")
    private void initGPS() {
        //获取locationManager 实例
        manager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        //判断GPS是否正常打开
        if (!manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            // With the GPS provider off, this opens the location settings and returns before any
            // listener is registered, leaving gpsLocationListener null.
            Toast.makeText(this, "请开启GPS导航",
                    Toast.LENGTH_SHORT).show();
            //返回到开启GPS导航设置界面
            Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            startActivityForResult(intent, 0);
            return;
        }
        //设置gps状态监听器
        manager.addGpsStatusListener(gpsStatusListener);
        // Requests GPS provider updates at most every 5000 ms or 5 m; the handle is kept so
        // onDestroy can remove it.
        manager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 5000, 5, gpsLocationListener = new LocationListener() {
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
     * 实现传感器感应方向
     */
    private void initSensor() {
        mSensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        accelerometer = mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);//初始化加速度传感器
        magnetic = mSensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);//初始化地磁场传感器
        // The accelerometer is sampled at game rate and the magnetic sensor at UI rate.
        mSensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_GAME);
        mSensorManager.registerListener(this, magnetic, SensorManager.SENSOR_DELAY_UI);
    }

    /**
     * Runs on the Timer thread, so all view and field updates are posted to the UI thread.
     */
    TimerTask task = new TimerTask() {
        @Override
        public void run() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (isTimer == 0) {
                        time++;
                        //时间每隔5秒钟计算一次配速
                        if (time % 5 == 0) {
                            if (time > 0) {
                                TypefaceUtil.getInstance().setTypeface(tv_sport_speed, String.format("%.2f", sportKm / time * 3600), false);
                            } else {
                                TypefaceUtil.getInstance().setTypeface(tv_sport_speed, "0.00", false);
                            }
                        }
                        //步数长时间没有变化时结束计时
                        if (sportTime >= 28) {
                            isTimer = -1;
                            EventBus.getDefault().post("sport_stop");
                        }
                        // step holds the stepNums seen on the previous tick.
                        if (step == stepNums) {
                            sportTime++;
                        } else {
                            sportTime = 0;
                            step = stepNums;
                        }
                        TypefaceUtil.getInstance().setTypeface(tv_sport_time, timeFormatMiss(time), false);
                    }
                }
            });
        }
    };
    /**
     * Cancelled in onDestroy.
     */
    private Timer timer = new Timer();
    /**
     * Each array holds the latest event values of its sensor.
     */
    private float[] accelerometerValues = new float[3];//加速度传感器
    private float[] magneticFieldValues = new float[3];//地磁场传感器

    private GpsStatus.Listener gpsStatusListener = new GpsStatus.Listener() {
        @SuppressLint("MissingPermission")
        public void onGpsStatusChanged(int event) {
            switch (event) {
                //卫星状态改变
                case GpsStatus.GPS_EVENT_SATELLITE_STATUS:
                    //获取当前状态
                    GpsStatus gpsStatus = manager.getGpsStatus(null);
                    //获取卫星颗数的默认最大值
                    int maxSatellites = gpsStatus.getMaxSatellites();
                    //创建一个迭代器保存所有卫星
                    Iterator<GpsSatellite> iters = gpsStatus.getSatellites().iterator();
                    int count = 0;

                    // The loop ends when the satellites run out or when count passes
                    // maxSatellites.
                    while (iters.hasNext() && count <= maxSatellites) {
                        GpsSatellite s = iters.next();

                        if (s.getSnr() >= 30) {//统计信噪比不低于30的卫星
                            count++;
                        }
                    }

                    break;
            }
        }
    };

    /**
     * 时分秒
     */
    private String timeFormatMiss(int time) {
        String hour = "";
        // Example: 3725 s gives 01:02:05; hours above 99 print with more digits.
        int hours = time / 3600;
        if (hours > 9) {
            hour = hours + "";
        } else {
            hour = "0" + hours;
        }
        String minut = "";
        int minuteNum = (time % 3600) / 60;
        if (minuteNum > 9) {
            minut = minuteNum + "";
        } else {
            minut = "0" + minuteNum;
        }
        String seconds = "";
        int secondNum = (time % 3600) % 60;
        if (secondNum > 9) {
            seconds = secondNum + "";
        } else {
            seconds = "0" + secondNum;
        }
        return hour + ":" + minut + ":" + seconds;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases what onCreate registered: EventBus, the location client, the map, the timer,
        // the sensors and the GPS listeners.
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
        mLocationClient.stopLocation();
        mvp_sport_map.onDestroy();
        timer.cancel();
        mSensorManager.unregisterListener(this);
        manager.removeGpsStatusListener(gpsStatusListener);
        // Stays null when GPS was off at start.
        if (gpsLocationListener != null) {
            manager.removeUpdates(gpsLocationListener);
        }
    }

    @OnClick({R.id.iv_sport_cancel, R.id.iv_sport_local})
    public void Onclic(View view) {
        switch (view.getId()) {
            case R.id.iv_sport_cancel:
                finish();
                break;
            case R.id.iv_sport_local:
                // Centres the map at zoom 15 on the track's first smoothed point, or on a fixed
                // fallback coordinate when there is none.
                if (pathoptimizeList.size() > 0) {
                    aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(pathoptimizeList.get(0), 15));
                } else {
                    aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(34.198623, 108.960278), 15));
                }

                break;
        }
    }


    @Override
    protected void onPause() {
        super.onPause();
        mvp_sport_map.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mvp_sport_map.onResume();
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    @Override
    public void onSensorChanged(SensorEvent sensorEvent) {
        // Without an end marker there is nothing to rotate.
        if (marker == null) {
            return;
        }
        long times = System.currentTimeMillis();
        // Only events arriving when the millisecond clock ends in digit 2 are processed, which
        // thins out the matrix work.
        long l = times % 10;
        if (l == 2) {
            if (sensorEvent.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
                // Each event refreshes only its own sensor's array; the other array keeps its
                // previous reading.
                accelerometerValues = sensorEvent.values;
            }
            if (sensorEvent.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) {
                magneticFieldValues = sensorEvent.values;
            }
            float[] values = new float[3];
            float[] R = new float[9];
            // Builds a rotation matrix from gravity and magnetic field; getOrientation puts the
            // azimuth in radians into values[0].
            SensorManager.getRotationMatrix(R, null, accelerometerValues, magneticFieldValues);
            SensorManager.getOrientation(R, values);


            values[0] = (float) Math.toDegrees(values[0]);
            // The marker angle is 360 minus the azimuth in degrees; an azimuth of 90 gives 270.
            marker.setRotateAngle(360 - values[0]);//箭头随着角度变化变化
        }


    }

    /**
     * 接收定位SDK返回的位置
     */

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        if (amapLocation != null) {
            // Only fixes with error code 0 are used; others are logged.
            if (amapLocation.getErrorCode() == 0) {
                if (isTimer == -1) {
                    return;
                }
                // The first fix only becomes the reference point; no track point or distance is
                // added for it.
                if (lat == 0.0 && lng == 0.0) {
                    lat = amapLocation.getLatitude();
                    lng = amapLocation.getLongitude();
                    return;
                }
                // A fix identical to the previous one is skipped, so the track gets no duplicate
                // points.
                if (lat == amapLocation.getLatitude() && lng == amapLocation.getLongitude()) {
                    return;
                }
                latLngs.add(new LatLng(amapLocation.getLatitude(), amapLocation.getLongitude()));
                if (mpathSmoothTool == null) {
                    mpathSmoothTool = new PathSmoothTool();
                    mpathSmoothTool.setIntensity(100);
                }
                // The whole track is smoothed again, and each accepted fix adds a new polyline
                // over the earlier ones.
                pathoptimizeList = mpathSmoothTool.pathOptimize(latLngs);
                if (pathoptimizeList != null && pathoptimizeList.size() > 0) {
                    aMap.addPolyline(new PolylineOptions().addAll(pathoptimizeList).color(Color.GREEN));
                    if (marker != null) {
                        marker.setPosition(pathoptimizeList.get(pathoptimizeList.size() - 1));
                    }
                }


                //计时中才累计公里数
                if (isTimer == 0) {
                    // Adds the distance from the previous fix to this one, divided by 1000, before
                    // lat and lng are overwritten below.
                    sportKm += GetKMtils.getDistance(amapLocation.getLongitude(), amapLocation.getLatitude(), lng, lat) / 1000.000;
                    km = String.valueOf(sportKm);
                }
                //记录位置
                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                // The fix's own timestamp is recorded in yyyy-MM-dd HH:mm:ss, with coordinates and
                // accuracy stored as strings.
                Date date = new Date(amapLocation.getTime());

                try {
                    //保存定位信息
                    JSONObject object = new JSONObject();
                    object.put("longitude", String.valueOf(amapLocation.getLongitude()));
                    object.put("latitude", String.valueOf(amapLocation.getLatitude()));
                    object.put("positioningTime", formatter.format(date));
                    object.put("accuracy", String.valueOf(amapLocation.getAccuracy()));

                    longLatEntities.put(object);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                lat = amapLocation.getLatitude();
                lng = amapLocation.getLongitude();
                // Uploads once the buffer holds more than 50 records, that is at the 51st; only
                // onSucceed clears it.
                if (longLatEntities.length() > 50) {
                    sportLocationSave();
                }

            } else {
                //定位失败时，可通过ErrCode（错误码）信息来确定失败的原因，errInfo是错误信息
                Log.e("AmapError", "location Error, ErrCode:"
                        + amapLocation.getErrorCode() + ", errInfo:"
                        + amapLocation.getErrorInfo());
            }
        }
    }

    /**
     * 初始化定位
     */
    private void initLocation() {
        //初始化client
        mLocationClient = new AMapLocationClient(this);
        //设置定位参数
        mLocationOption = new AMapLocationClientOption();
        // 设置定位监听
        mLocationClient.setLocationListener(this);
        // 设置定位模式为高精度模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // 设置定位间隔,单位毫秒
        mLocationOption.setInterval(3000);
        //给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        //启动定位
        mLocationClient.startLocation();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void userEventBus(EventMsgModel msg) {
        if (msg == null || msg.getObject() == null) {
            return;
        }
        // Step messages are ignored without a device model or a user id.
        if (MyApplication.getInstance().getDeviceModel() == null || TextUtils.isEmpty(spUtils.getUserId())) {
            return;
        }
        if (msg.getMsgType() == 305) {
            if (!(msg.getObject() instanceof AllInfoModel)) return;
            AllInfoModel inforModel = (AllInfoModel) msg.getObject();
            if (inforModel.getSportModel() != null) {
                SportModel sportModel = inforModel.getSportModel();
                if (sportModel != null) {
                    if (isTimer == 0) {
                        // The first reading becomes the baseline. Example: with 1000 steps carried
                        // in and a first reading of 5000, a later reading of 5200 gives 200 + 1000
                        // = 1200.
                        if (startNums == -1) {
                            startNums = sportModel.getStep();
                        }
                        stepNums = sportModel.getStep() - startNums + stopNums;
                        // Calories are derived from the stored weight and the session step total.
                        calorie = SportStepJsonUtils.getCalorieByStep(spUtils.getWeight(), stepNums, 1);

                        TypefaceUtil.getInstance().setTypeface(tv_sport_kilocalorie, calorie, false);
                    }
                }
            }
        }
    }


    /**
     * 运动定位信息保存
     */
    private void sportLocationSave() {
        try {
            // The request sends the common parameters plus the user, the sport and the whole
            // buffered array; any exception while building or sending it is ignored.
            JSONObject jsonObject = okHttpUtils.getJsonParams();
            jsonObject.put("userId", spUtils.getUserId());
            jsonObject.put("sportId", sportId);
            jsonObject.put("locationLongLatEntityList", longLatEntities);

            okHttpUtils.postJson(HttpApi.SPORT_LOCATION_SAVE, jsonObject, HttpApi.SPORT_LOCATION_SAVE_ID, this, this);
        } catch (Exception ex) {
        }
    }


    @Override
    public void onSucceed(JSONObject jsonObject, int what, CommonalityModel model) throws JSONException {
        if (jsonObject == null || model == null || Utility.isEmpty(model.getStatusCode()))
            return;
        // Only a "200" status counts as success.
        if (!"200".equals(model.getStatusCode()))
            return;
        if (what == HttpApi.SPORT_LOCATION_SAVE_ID) { //运动定位信息保存
            // Clearing happens only after a successful save, so failed uploads leave the records
            // buffered.
            longLatEntities = new JSONArray();
            if (!jsonObject.isNull("data")) {
                try {
                    jsonObject.optJSONObject("data");
                } catch (Exception ex) {
                    Log.e("SportProcessActivity", ex.getMessage());
                }
            }
        }
    }

    /**
     * Failures change nothing, so the buffer is sent again on the next fix past 50 records.
     */
    @Override
    public void onFail(int what) {

    }

    @Override
    public void onError(int what, Exception exception) {

    }
}

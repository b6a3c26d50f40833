/*
 * Shows the detail page for one recorded workout: it reads a workout id and an optional radio
 * string from the launching intent, then posts two requests through okHttpUtils, one for the
 * summary figures and one for the route points. Both responses arrive in onSucceed, told apart by
 * request id; the summary fills the text views and is kept for sharing, while the points are
 * smoothed, drawn as a polyline with start and end markers, and framed by the camera. Sharing runs
 * through MyHandler: message 1 takes a map screenshot, whose callback queues message 2 to open the
 * share screen and uploads the image, and the returned URL is then posted back for the workout.
 * The map view is driven by the activity's lifecycle callbacks.
 */
package com.welnevik.yilian.activitySport;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.PersistableBundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.PolylineOptions;
import com.welnevik.yilian.Interface.NetWorkListener;
import com.welnevik.yilian.Interface.OSSCallbackListener;
import com.welnevik.yilian.R;
import com.welnevik.yilian.base.BaseActivity;
import com.welnevik.yilian.bean.CommonalityModel;
import com.welnevik.yilian.bean.SportDetailMapInfo;
import com.welnevik.yilian.bean.SportPositionInfo;
import com.welnevik.yilian.okHttpUtils.HttpApi;
import com.welnevik.yilian.okHttpUtils.okHttpUtils;
import com.welnevik.yilian.tools.JsonUtilComm;
import com.welnevik.yilian.tools.OSSUpLoadImage;
import com.welnevik.yilian.tools.PathSmoothTool;
import com.welnevik.yilian.tools.Utility;
import com.welnevik.yilian.utils.LngLatUtil;
import com.welnevik.yilian.utils.TimeFormatUtils;
import com.welnevik.yilian.utils.TypefaceUtil;
import com.welnevik.yilian.widget.ImageUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the listener for its own network requests and for the image upload, so every response
 * and upload result comes back through the callbacks below.
 */
public class SportDetailMapActivity extends BaseActivity implements NetWorkListener, OSSCallbackListener {
    @BindView(R.id.tv_sport_detail_km)
    TextView tv_sport_detail_km;
    @BindView(R.id.tv_sport_detail_time)
    TextView tv_sport_detail_time;
    @BindView(R.id.tv_detail_time)
    TextView tv_detail_time;
    @BindView(R.id.tv_sport_detail_kcal)
    TextView tv_sport_detail_kcal;
    @BindView(R.id.tv_sport_detail_step)
    TextView tv_sport_detail_step;
    @BindView(R.id.tv_sport_detail_stride_frequency)
    TextView tv_sport_detail_stride_frequency;
    @BindView(R.id.tv_sport_detail_average_pace)
    TextView tv_sport_detail_average_pace;
    @BindView(R.id.tv_sport_detail_speed)
    TextView tv_sport_detail_speed;
    @BindView(R.id.tv_sport_detail_heart)
    TextView tv_sport_detail_heart;
    @BindView(R.id.tv_sport_detail_max_heart)
    TextView tv_sport_detail_max_heart;
    @BindView(R.id.tv_last_km)
    TextView tv_last_km;
    @BindView(R.id.tv_last_time)
    TextView tv_last_time;
    @BindView(R.id.tv_last_step)
    TextView tv_last_step;
    @BindView(R.id.tv_last_kcal)
    TextView tv_last_kcal;
    @BindView(R.id.tv_sport_detail_radio)
    TextView tv_sport_detail_radio;
    @BindView(R.id.tv_l_know)
    TextView tv_l_know;
    @BindView(R.id.ll_sport_remind)
    LinearLayout ll_sport_remind;
    @BindView(R.id.mvp_detail_sport_map)
    MapView mvp_detail_sport_map;

    /**
     * Map controller taken from the map view in initView; all polylines, markers and camera moves
     * go through it.
     */
    private AMap aMap;
    /**
     * Workout id from the intent extra "sportId"; it is sent with the summary, route and image-URL
     * requests.
     */
    private String sportId;
    private MyHandler mHandler;
    /**
     * Text from the intent extra "radio"; when it is empty the reminder bar is hidden, otherwise
     * the bar is shown with this text.
     */
    private String radio;
    /**
     * Parsed summary from the details response; it stays null until that response is handled, and
     * it is what the share screen receives.
     */
    private SportDetailMapInfo sportDetailMapInfo;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sport_detail_map);
        initView();
        // The map view gets the saved state here, and it gets the matching onResume, onPause,
        // onSaveInstanceState and onDestroy calls below.
        mvp_detail_sport_map.onCreate(savedInstanceState);

    }

    private void initView() {
        mHandler = new MyHandler(this);
        aMap = mvp_detail_sport_map.getMap();
        aMap.getUiSettings().setZoomControlsEnabled(false);
        // This tool with intensity 4 is replaced by a new one with intensity 100 when the route
        // arrives, so only the later setting shapes the drawn path.
        mpathSmoothTool = new PathSmoothTool();
        mpathSmoothTool.setIntensity(4);

        sportId = getIntent().getStringExtra("sportId");
        radio = getIntent().getStringExtra("radio");
        if (Utility.isEmpty(radio)) {//没有 radio 时不显示提示栏
            ll_sport_remind.setVisibility(View.GONE);
        } else {
            ll_sport_remind.setVisibility(View.VISIBLE);
        }
        //请求网络数据，页面其它参数请求
        sportDetail();
        // Each response is handled on its own in onSucceed, so neither request waits for the
        // other.
        sportPosition();
        // Shows the raw text at once; the details response later sets the same text again through
        // TypefaceUtil.
        tv_sport_detail_radio.setText(radio);
    }

    /**
     * Posts the workout id to the details endpoint; the answer comes to onSucceed under
     * SPORT_DETAILS_ID. If building the JSON body throws, the exception is swallowed and no
     * request is sent.
     */
    private void sportDetail() {
        try {
            JSONObject jsonObject = okHttpUtils.getJsonParams();
            jsonObject.put("sportId", sportId);
            okHttpUtils.postJson(HttpApi.SPORT_DETAILS, jsonObject, HttpApi.SPORT_DETAILS_ID, this, this);
        } catch (Exception e) {

        }
    }

    private void sportPosition() {
        // Only the route request shows the progress indicator; it is hidden again in onFail, in
        // onError or once the route response has been handled.
        showProgress();
        try {
            JSONObject jsonObject = okHttpUtils.getJsonParams();
            // Unlike the details request, the route request also carries the user id from spUtils.
            jsonObject.put("userId", spUtils.getUserId());
            jsonObject.put("sportId", sportId);
            okHttpUtils.postJson(HttpApi.SPORT_POSITION, jsonObject, HttpApi.SPORT_POSITION_ID, this, this);
        } catch (Exception e) {

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mvp_detail_sport_map.onDestroy();
        // Drops pending messages so MyHandler does not start a screenshot or the share screen
        // after the activity is gone.
        mHandler.removeCallbacksAndMessages(null);
    }

    // 点击事件
    @OnClick({R.id.iv_sport_detail_cancel, R.id.iv_sport_detail_share, R.id.tv_l_know})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.iv_sport_detail_cancel:
                finish();
            case R.id.tv_l_know:
                ll_sport_remind.setVisibility(View.GONE);
                break;
            case R.id.iv_sport_detail_share:
                // Sharing starts as MyHandler message 1 rather than a direct call, so the
                // screenshot step runs from the handler's queue.
                mHandler.sendEmptyMessage(1);
                break;
            default:
                break;
        }
    }

    /**
     * Runs as message 2: it shows the progress indicator, and after 2000 ms on a separate Handler
     * it hides it and opens SportsDataSharingActivity with the parsed summary under the extra
     * "sportDetailMapInfo".
     */
    private void shareSportRecord() {

        showProgress();
        Handler mHandler = new Handler();
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                hideProgress();
                Intent intent = new Intent(SportDetailMapActivity.this, SportsDataSharingActivity.class);
                intent.putExtra("sportDetailMapInfo", sportDetailMapInfo);
                startActivity(intent);
            }
        }, 2000);
    }

    @Override
    protected void onPause() {
        super.onPause();
        mvp_detail_sport_map.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mvp_detail_sport_map.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        super.onSaveInstanceState(outState, outPersistentState);
        // Only the Bundle is handed to the map view; the persistable bundle goes only to the
        // superclass.
        mvp_detail_sport_map.onSaveInstanceState(outState);
    }

    @Override
    public void onSucceed(JSONObject response, int requestCode, CommonalityModel commonalityModel) throws JSONException {
        // Both responses are handled only when the status code is the string "200"; for any other
        // code only the route request's progress indicator is hidden.
        if ("200".equals(commonalityModel.getStatusCode())) {
            switch (requestCode) {
                case HttpApi.SPORT_DETAILS_ID:
                    if (!response.isNull("data")) {
                        try {
                            // The whole data object is mapped to SportDetailMapInfo. Any exception
                            // while mapping or filling the views is logged, and the views after
                            // the failing step keep their previous text.
                            sportDetailMapInfo = JsonUtilComm.jsonToBean(response.optJSONObject("data").toString(), SportDetailMapInfo.class);
                            // Numeric getters go through String.valueOf, while duration, the over*
                            // values and the radio text are passed as they are.
                            TypefaceUtil.getInstance().setTypeface(tv_sport_detail_km, String.valueOf(sportDetailMapInfo.getDistance()), false);
                            TypefaceUtil.getInstance().setTypeface(tv_sport_detail_time, sportDetailMapInfo.getDuration(), false);
                            TypefaceUtil.getInstance().setTypeface(tv_detail_time, TimeFormatUtils.format(sportDetailMapInfo.getCreateTime()), false);
                            TypefaceUtil.getInstance().setTypeface(tv_sport_detail_kcal, String.valueOf(sportDetailMapInfo.getEnergy()), false);
                            TypefaceUtil.getInstance().setTypeface(tv_sport_detail_step, String.valueOf(sportDetailMapInfo.getStep()), false);
                            TypefaceUtil.getInstance().setTypeface(tv_sport_detail_stride_frequency, String.valueOf(sportDetailMapInfo.getStepFrequency()), false);
                            TypefaceUtil.getInstance().setTypeface(tv_sport_detail_average_pace, String.valueOf(sportDetailMapInfo.getStepAmplitude()), false);
                            TypefaceUtil.getInstance().setTypeface(tv_sport_detail_speed, String.valueOf(sportDetailMapInfo.getStepSpeed()), false);
                            TypefaceUtil.getInstance().setTypeface(tv_sport_detail_heart, String.valueOf(sportDetailMapInfo.getAvgHeart()), false);

                            // The four over* values fill the tv_last_* views.
                            TypefaceUtil.getInstance().setTypeface(tv_last_km, sportDetailMapInfo.getOverDistance(), false);
                            TypefaceUtil.getInstance().setTypeface(tv_last_time, sportDetailMapInfo.getOverDuring(), false);
                            TypefaceUtil.getInstance().setTypeface(tv_last_step, sportDetailMapInfo.getOverSteps(), false);
                            TypefaceUtil.getInstance().setTypeface(tv_last_kcal, sportDetailMapInfo.getOverEnergy(), false);
                            TypefaceUtil.getInstance().setTypeface(tv_sport_detail_max_heart, String.valueOf(sportDetailMapInfo.getMaxHeart()), false);
                            TypefaceUtil.getInstance().setTypeface(tv_sport_detail_radio, radio, false);

                        } catch (Exception e) {
                            Log.e("SportDetailMapActivity", e.getMessage());
                        }

                    }
                    break;
                case HttpApi.SPORT_POSITION_ID:
                    if (!response.isNull("data")) {
                        try {
                            // Latitude and longitude arrive as strings and are parsed with
                            // Double.parseDouble. One bad entry throws and ends the loop, and only
                            // the points before it are kept, for example entries 0 and 1 if entry
                            // 2 fails.
                            JSONArray jsonArray = response.optJSONArray("data");
                            for (int i = 0; i < jsonArray.length(); i++) {
                                SportPositionInfo sportPositionInfo = JsonUtilComm.jsonToBean(jsonArray.optJSONObject(i).toString(), SportPositionInfo.class);
                                LatLng latLng = new LatLng(Double.parseDouble(sportPositionInfo.getLatitude()), Double.parseDouble(sportPositionInfo.getLongitude()));
                                latLngs.add(latLng);
                            }
                        } catch (Exception e) {
                            Log.e("SportDetailMapActivity", e.getMessage());
                        }
                        // Smoothing runs even when parsing stopped part-way, on whatever points
                        // were collected.
                        mpathSmoothTool = new PathSmoothTool();
                        mpathSmoothTool.setIntensity(100);
                        List<LatLng> mlatList = mpathSmoothTool.pathOptimize(latLngs);

                        // The end marker goes on the last smoothed point, and only when smoothing
                        // returned at least one point.
                        if (mlatList != null && mlatList.size() > 0) {
                            aMap.addPolyline(new PolylineOptions().addAll(mlatList).color(Color.parseColor("#5FC48D")));
                            aMap.addMarker(new MarkerOptions()
                                    .position(mlatList.get(mlatList.size() - 1))
                                    .title("")
                                    .snippet("")
                                    .icon(BitmapDescriptorFactory
                                            .fromResource(R.mipmap.icon_sport_end))
                                    .draggable(true)).setClickable(false);
                        }
                        // The camera frames the raw points, not the smoothed ones, with a padding
                        // of 200 around their bounds.
                        aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(LngLatUtil.getBounds(latLngs), 200));
                        hideProgress();
                        // 起点优先取平滑后的首点，其次取原始首点，都没有时用默认坐标
                        LatLng startLatlng;
                        if (mlatList != null && mlatList.size() >= 1) {
                            startLatlng = mlatList.get(0);
                        } else if (latLngs.size() > 0) {
                            startLatlng = latLngs.get(0);
                        } else {
                            startLatlng = new LatLng(34.191584, 108.966464);
                        }
                        // In this branch the start marker is always added, even when no polyline
                        // was drawn.
                        aMap.addMarker(new MarkerOptions()
                                .position(startLatlng)
                                .title("")
                                .snippet("")
                                .icon(BitmapDescriptorFactory
                                        .fromResource(R.mipmap.icon_sport_start1))
                                .draggable(true)).setClickable(false);
                    } else {
                        // A null data field still ends the progress shown by sportPosition.
                        hideProgress();
                    }
                    break;
            }
        } else if (requestCode == HttpApi.SPORT_POSITION_ID) {
            hideProgress();
        }
    }

    @Override
    public void onFail(int requestCode) {
        // Progress is hidden for any request code, so a failed details request also hides the
        // indicator the route request showed.
        hideProgress();
    }

    @Override
    public void onError(int requestCode, Exception exception) {
        hideProgress();
    }

    /**
     * Runs the two share steps on the thread it was created on, which is the main thread because
     * initView creates it. Message 1 starts a screenshot, message 2 opens the share screen, and
     * other codes are ignored.
     */
    private class MyHandler extends Handler {
        private WeakReference<Activity> weakReference;

        public MyHandler(Activity activity) {
            weakReference = new WeakReference<Activity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    showProgress();
                    initMapData();
                    break;
                case 2:
                    shareSportRecord();
                    break;
            }
        }
    }

    /**
     * Asks the map for a screenshot. Only the two-argument callback acts, and a null bitmap makes
     * it return without further steps.
     */
    private void initMapData() {
        aMap.getMapScreenShot(new AMap.OnMapScreenShotListener() {
            @Override
            public void onMapScreenShot(final Bitmap bitmap) {

            }

            @Override
            public void onMapScreenShot(final Bitmap bitmap, int i) {
                if (bitmap == null) {
                    return;
                }
                hideProgress();
                // The work moves to a background thread. It first queues message 2 so the share
                // screen opens, then writes the bitmap to a file with ImageUtils.bitMap2File and
                // uploads it under the current millisecond count followed by ".png"; the result
                // comes back through onSucceedUrl or onFailUrl.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        mHandler.sendEmptyMessage(2);
                        OSSUpLoadImage.initOSS();
                        OSSUpLoadImage.upLoadImage("yilian-oss", System.currentTimeMillis() + ".png", ImageUtils.bitMap2File(bitmap).toString(), SportDetailMapActivity.this);
                    }
                }).start();
            }
        });
    }

    @Override
    public void onSucceedUrl(String url) {
        // The URL of the uploaded screenshot is saved against this workout.
        motionTrackThumbnail(url);//运动轨迹缩略图
    }

    /**
     * Posts sportId and the URL under the key "imgeUrl"; the reply comes to onSucceed under
     * SAVE_SPORT_MAP_IMAGE_ID.
     */
    private void motionTrackThumbnail(String url) {
        try {
            JSONObject jsonObject = okHttpUtils.getJsonParams();
            jsonObject.put("sportId", sportId);
            jsonObject.put("imgeUrl", url);
            okHttpUtils.postJson(HttpApi.SAVE_SPORT_MAP_IMAGE, jsonObject, HttpApi.SAVE_SPORT_MAP_IMAGE_ID, this, this);
        } catch (Exception e) {

        }
    }

    /**
     * An upload failure does nothing here, and the share screen has already been queued by then.
     */
    @Override
    public void onFailUrl(String url) {
    }

    /**
     * Smoothing tool; it is created in initView and replaced each time a route response is
     * handled.
     */
    PathSmoothTool mpathSmoothTool;
    /**
     * Raw route points, filled only by the route response; they also set the camera bounds and are
     * the fallback for the start point.
     */
    List<LatLng> latLngs = new ArrayList<>();

}

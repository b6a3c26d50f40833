/*
 * Shows one family member's footprint track for a chosen day range on an AMap map and can replay
 * it with a moving marker. onCreate sets both date fields to today, reads the member id and a
 * fallback location from the intent, and requests the records. onSucceed turns the records into
 * `points` and index-tagged markers, then initMoveMarker draws the polyline, fits the camera and
 * prepares a SmoothMoveMarker. The play button, the speed dialog and the date pickers all change
 * `moveStatus`, `smoothTime` or the date range, then rebuild or reload. A trace-correction
 * callback can later replace `points` with its own non-empty list.
 */
package com.welnevik.yilian.activity;

import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.util.Pair;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.maps.utils.overlay.SmoothMoveMarker;
import com.amap.api.trace.LBSTraceClient;
import com.amap.api.trace.TraceListener;
import com.amap.api.trace.TraceLocation;
import com.bigkoo.pickerview.TimePickerView;
import com.welnevik.yilian.Interface.NetWorkListener;
import com.welnevik.yilian.R;
import com.welnevik.yilian.base.BaseActivity;
import com.welnevik.yilian.bean.CommonalityModel;
import com.welnevik.yilian.bean.UserFootInfo;
import com.welnevik.yilian.okHttpUtils.HttpApi;
import com.welnevik.yilian.okHttpUtils.okHttpUtils;
import com.welnevik.yilian.tools.JsonParse;
import com.welnevik.yilian.utils.DateUtil;
import com.welnevik.yilian.utils.PointsUtil;
import com.welnevik.yilian.utils.TimeDifferenceUtil;
import com.welnevik.yilian.utils.ToastUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;

/**
 * 用户足迹
 */
public class SpoorActivity extends BaseActivity implements NetWorkListener, TraceListener, AMap.OnMarkerClickListener {

    /**
     * Routes the bound clicks. tv_back has no case here and falls to default; its back action is
     * set in initView.
     */
    @OnClick({R.id.tv_sa_time_end, R.id.tv_sa_time_start, R.id.tv_sa_start_speed, R.id.tv_sa_spoor_start, R.id.tv_back})
    public void onClick(View view) {
        switch (view.getId()) {
            // The dialog is rebuilt on every click, so it opens with the current `position` item
            // checked.
            case R.id.tv_sa_start_speed:
                createSingle();
                if (dlg != null) {
                    dlg.show();
                }
                break;
            // Accepts an end day only if it is not after today. With startDate set, the end day
            // must also not be before it. With startDate still null, only today itself passes,
            // because any earlier day hits the inner toast.
            case R.id.tv_sa_time_end:
                new TimePickerView.Builder(this, (date, v) -> {//选中事件回调
                    try {
                        // The picked date and the current time go through the same yyyy-MM-dd
                        // string conversion, so both comparisons are made on day values.
                        Date pickedDay = TimeDifferenceUtil.ConverToDateByDay(DateUtil.dateToString(date, "yyyy-MM-dd"));
                        Date today = TimeDifferenceUtil.ConverToDateByDay(DateUtil.dateToString(new Date(System.currentTimeMillis()), "yyyy-MM-dd"));
                        if (pickedDay.before(today) || pickedDay.equals(today)) {
                            if (startDate != null) {
                                if (pickedDay.before(startDate)) {
                                    ToastUtils.showToast(this, "不能小于开始时间");
                                } else {
                                    // The text field must be set before getUserFootInfo, because
                                    // the request reads its dates from the two text fields, not
                                    // from the Date fields.
                                    endDate = TimeDifferenceUtil.ConverToDateByDay(DateUtil.dateToString(date, "yyyy-MM-dd"));
                                    tv_sa_time_end.setText(DateUtil.dateToString(date, "yyyy-MM-dd"));
                                    getUserFootInfo();
                                }
                            } else {
                                if (pickedDay.before(today) ) {
                                    ToastUtils.showToast(this, "不能小于开始时间");
                                } else {
                                    endDate = TimeDifferenceUtil.ConverToDateByDay(DateUtil.dateToString(date, "yyyy-MM-dd"));
                                    tv_sa_time_end.setText(DateUtil.dateToString(date, "yyyy-MM-dd"));
                                    getUserFootInfo();

                                }
                            }
                        } else {
                            ToastUtils.showToast(this, "不能选择未来时间");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }).setCancelText("取消")
                        .setSubmitText("确定")
                        .setLineSpacingMultiplier(2)
                        .setType(new boolean[]{true, true, true, false, false, false})
                        .isCenterLabel(false)
                        .build()
                        .show();
                break;
            // Accepts a start day not later than today. With endDate set, it must also be on or
            // before endDate. Without an end, any such day is stored and reloaded.
            case R.id.tv_sa_time_start:
                new TimePickerView.Builder(this, (date, v) -> {//选中事件回调
                    try {
                        Date pickedDay = TimeDifferenceUtil.ConverToDateByDay(DateUtil.dateToString(date, "yyyy-MM-dd"));
                        Date today = TimeDifferenceUtil.ConverToDateByDay(DateUtil.dateToString(new Date(System.currentTimeMillis()), "yyyy-MM-dd"));
                        if (date.before(today) || pickedDay.equals(today)) {
                            if (endDate != null) {
                                if (pickedDay.before(endDate) || pickedDay.equals(endDate)) {
                                    startDate = TimeDifferenceUtil.ConverToDateByDay(DateUtil.dateToString(date, "yyyy-MM-dd"));
                                    tv_sa_time_start.setText(DateUtil.dateToString(date, "yyyy-MM-dd"));
                                    getUserFootInfo();
                                } else {
                                    ToastUtils.showToast(this, "不能大于结束时间");
                                }
                            } else {
                                startDate = TimeDifferenceUtil.ConverToDateByDay(DateUtil.dateToString(date, "yyyy-MM-dd"));
                                tv_sa_time_start.setText(DateUtil.dateToString(date, "yyyy-MM-dd"));
                                getUserFootInfo();
                            }
                        } else {
                            ToastUtils.showToast(this, "不能选择未来时间");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                })
                        .setCancelText("取消")
                        .setSubmitText("确定")
                        .setLineSpacingMultiplier(2)
                        .setType(new boolean[]{true, true, true, false, false, false})
                        .isCenterLabel(false)
                        .build()
                        .show();
                break;
            // Play/pause for the replay; with no points only a toast is shown. The first press
            // builds the marker through initMoveMarker, which always creates it here because
            // points is non-empty. Later presses toggle between startSmoothMove and stopMove using
            // moveStatus.
            case R.id.tv_sa_spoor_start:
                if (points.size() < 1) {
                    ToastUtils.showToast(this, "暂无足迹信息");

                } else {
                    if (moveMarker != null) {
                        if (moveStatus == 0) {
                            moveMarker.startSmoothMove();
                            tv_sa_spoor_start.setText("暂停");
                            moveStatus = 1;
                        } else {
                            moveMarker.stopMove();
                            tv_sa_spoor_start.setText("开始");
                            moveStatus = 0;
                        }
                    } else {
                        initMoveMarker();
                        moveMarker.startSmoothMove();
                    }
                }
                break;
            default:
                break;
        }

    }

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_back)
    TextView tv_back;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_sa_time_start)
    TextView tv_sa_time_start;
    @BindView(R.id.tv_sa_time_end)
    TextView tv_sa_time_end;
    @BindView(R.id.tv_sa_spoor_start)
    TextView tv_sa_spoor_start;
    @BindView(R.id.tv_sa_start_speed)
    TextView tv_sa_start_speed;
    @BindView(R.id.mv_sa_map_view)
    MapView mv_sa_map_view;
    /**
     * Day values used only to validate the pickers; both stay null until the matching picker
     * accepts a day.
     */
    private Date startDate;
    private Date endDate;
    private String userFamilyId;//家庭id
    private SmoothMoveMarker moveMarker;
    /**
     * Total duration passed to setTotalDuration. Each load sets it to half the record count, and
     * the speed dialog sets it too; for example, 25 records give (int) 12.5 = 12.
     */
    private int smoothTime = 10;
    /**
     * Reference remaining distance for replay progress; -1 means unset. The first move callback
     * fills it, and each successful load resets it to -1.
     */
    private int smooth = -1;

    private AMap aMap;
    /**
     * 0 when the replay is stopped or paused, 1 while it is playing; it drives the play button's
     * toggle and text.
     */
    private int moveStatus = 0;
    private AlertDialog dlg;
    /**
     * Records from the last successful load, null before then. Indexes match `points` and the
     * Integer object stored on each marker.
     */
    private List<UserFootInfo> userFootInfos;
    double latitude;
    double longitude;
    LatLng latLng;

    //轨迹纠偏
    private LBSTraceClient mTraceClient;
    /**
     * Index of the chosen speed item and the item checked when the dialog opens. Value 4 also
     * makes the camera follow the moving marker.
     */
    private int position = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_spoor);
        initView();
        // Created before the first request, because onSucceed queries corrected traces through it.
        mTraceClient = new LBSTraceClient(getApplicationContext());
        //初始化时间为今天
        Date date = new Date();
        // Both fields start at today, so the first request covers today only.
        String time = DateUtil.dateToString(date, "yyyy-MM-dd");
        tv_sa_time_start.setText(time);
        tv_sa_time_end.setText(time);
        userFamilyId = getIntent().getStringExtra("userFamilyId");
        // Uses the intent coordinates only when both are present and neither is "0.0"; otherwise a
        // fixed default is used. latLng then centres the map when a load returns no records or
        // fails.
        if (getIntent().getStringExtra("latitude") != null && getIntent().getStringExtra("longitude") != null && !"0.0".equals(getIntent().getStringExtra("latitude")) && !"0.0".equals(getIntent().getStringExtra("longitude"))) {
            latitude = Double.parseDouble(getIntent().getStringExtra("latitude"));
            longitude = Double.parseDouble(getIntent().getStringExtra("longitude"));
        } else {
            latitude = 34.189403;
            longitude = 108.96258;
        }
        latLng = new LatLng(latitude, longitude);
        // The MapView must receive onCreate before getMap is called in init; the other lifecycle
        // methods forward in the same way.
        mv_sa_map_view.onCreate(savedInstanceState);
        // aMap must exist before the marker listener is set below and before any response handler
        // touches the map.
        init();
        getUserFootInfo();
        aMap.setOnMarkerClickListener(this);

    }

    /**
     * 初始化AMap对象
     */
    private void init() {
        if (aMap == null) {
            aMap = mv_sa_map_view.getMap();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        mv_sa_map_view.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mv_sa_map_view.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mv_sa_map_view.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Markers are removed before the MapView is destroyed, since they belong to its map.
        removeFromMap();
        mv_sa_map_view.onDestroy();
    }

    /**
     * Draws the polyline, then fits the camera to all points with 100 px padding. It reuses or
     * creates the SmoothMoveMarker, gives it the icon, path and duration, and refits with 20 px
     * padding. With no points it only clears the map, and only when a marker already exists.
     */
    private void initMoveMarker() {
        addPolylineInPlayGround();// 添加轨迹
        LatLngBounds.Builder llbBuilder = LatLngBounds.builder();
        if (points.size() > 0) {
            for (int i = 0; i < points.size(); i++) {
                llbBuilder.include(points.get(i));
            }
            LatLngBounds bounds = llbBuilder.build();
            aMap.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, 100));// 移动地图，所有marker自适应显示。LatLngBounds与地图边缘100像素的填充区域
            if (moveMarker == null) {
                moveMarker = new SmoothMoveMarker(aMap);
            }
            moveMarker.setDescriptor(BitmapDescriptorFactory.fromResource(R.mipmap.icon_spoor_sport));
            LatLng drivePoint = points.get(0);
            // pair.first is used as an index into points; the first point is written to that slot
            // before the path is set.
            Pair<Integer, LatLng> pair = PointsUtil.calShortestDistancePoint(points, drivePoint);
            points.set(pair.first, drivePoint);//移动点
            List<LatLng> subList = points.subList(pair.first, points.size());
            moveMarker.setPoints(subList);
            // setPoints receives the sublist and then the whole points list, followed by the
            // duration from smoothTime.
            moveMarker.setPoints(points);//移动路径
            moveMarker.setTotalDuration(smoothTime); //移动时间
            LatLngBounds.Builder builder = new LatLngBounds.Builder();
            for (int i = 0; i < points.size(); i++) {
                builder.include(points.get(i));
            }
            aMap.animateCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 20));
            // v is taken as the remaining distance; the callback hops to the UI thread before it
            // touches the marker or the views.
            moveMarker.setMoveListener(new SmoothMoveMarker.MoveListener() {
                @Override
                public void move(final double v) {
                    runOnUiThread(new Runnable() { // UI线程
                        @Override
                        public void run() {
                            // Only the slowest speed option pans the camera to follow the marker.
                            if (position == 4) {
                                LatLng aMapLocation = moveMarker.getPosition();
                                aMap.moveCamera(CameraUpdateFactory.changeLatLng(aMapLocation));
                            }
                            final Marker marker = moveMarker.getMarker();
                            // The first remaining distance seen, truncated to int, becomes the
                            // 100% reference.
                            if (smooth == -1) {
                                smooth = (int) v;
                            }
                            // 按剩余距离估算当前对应的足迹点
                            double d = (double) (userFootInfos.size()) * (1 - v / (double) smooth);
                            int ii = (int) d;
                            // Indexes past the list, reached at the end of the route, fall back to
                            // the last record.
                            if (ii < userFootInfos.size()) {
                                if (userFootInfos.get(ii) == null) {
                                    return;
                                }
                                UserFootInfo userFootInfo = userFootInfos.get(ii);
                                // createTime ("yyyy-MM-dd HH:mm:ss") must hold at least 16
                                // characters, or substring throws.
                                marker.setTitle("时间：" + userFootInfo.getCreateTime().substring(0, 10) + " " + userFootInfo.getCreateTime().substring(11, 16));
                                // The address is cut on "市" and the last piece is shown. "A市B区"
                                // shows "B区", while "A市" splits to one piece because trailing
                                // empties are dropped, so the whole address is shown.
                                String[] split = userFootInfo.getAddress() != null ? userFootInfo.getAddress().split("市") : new String[0];
                                if (split.length > 1) {
                                    marker.setSnippet("地址：" + split[split.length - 1]);
                                } else {
                                    if (userFootInfo.getAddress() != null) {
                                        marker.setSnippet("地址：" + userFootInfo.getAddress());
                                    } else {
                                        marker.setSnippet("暂无位置信息");
                                    }
                                }
                            } else {
                                if (userFootInfos.get(userFootInfos.size() - 1) == null) {
                                    return;
                                }
                                UserFootInfo userFootInfo = userFootInfos.get(userFootInfos.size() - 1);
                                marker.setTitle("时间：" + userFootInfo.getCreateTime().substring(0, 10) + " " + userFootInfo.getCreateTime().substring(11, 16));
                                String[] split = userFootInfo.getAddress() != null ? userFootInfo.getAddress().split("市") : new String[0];
                                if (split.length > 1) {
                                    marker.setSnippet("地址：" + split[split.length - 1]);
                                } else {
                                    if (userFootInfo.getAddress() != null) {
                                        marker.setSnippet("地址：" + userFootInfo.getAddress());
                                    } else {
                                        marker.setSnippet("暂无位置信息");
                                    }
                                }
                            }
                            // At the route's end the marker is removed, the button is reset, and
                            // initMoveMarker rebuilds everything so the replay can start again.
                            if (v == 0) {
                                if (moveMarker != null) {
                                    moveMarker.removeMarker();
                                }
                                moveStatus = 0;
                                tv_sa_spoor_start.setText("开始");
                                initMoveMarker();
                            }
                            marker.showInfoWindow();// 设置默认显示一个infowinfow
                        }
                    });
                }
            });
        } else {
            // The marker and every map overlay are cleared.
            if (aMap != null && moveMarker != null) {
                moveMarker.removeMarker();
                aMap.clear();
            }
        }

    }

    /**
     * Route coordinates in record order, refilled on each successful load. onFinished may swap in
     * a different list object.
     */
    List<LatLng> points = new ArrayList<>();
    /**
     * 绘制轨迹线
     */
    private void addPolylineInPlayGround() {
        PolylineOptions mThroughPolyline;
        mThroughPolyline = new PolylineOptions()
                .setCustomTexture(BitmapDescriptorFactory.fromResource(R.mipmap.icon_spoor_line))
                .addAll(points)
                .useGradient(true).geodesic(true).width(10f);
        aMap.addPolyline(mThroughPolyline);
    }

    private void initView() {
        tvTitle.setText("足迹");
        tv_back.setOnClickListener(v -> finish());
    }

    //速度选择框
    public void createSingle() {
        final String[] items = {"很快", "快", "正常", "慢", "很慢"};//创建item
        dlg = new android.support.v7.app.AlertDialog.Builder(this)
                .setIcon(R.drawable.code_icon)//设置图标
                .setSingleChoiceItems(items, position, (dialog, which) -> {
                    // With nothing loaded yet the dialog closes without changing the speed.
                    if (userFootInfos == null) {
                        dlg.cancel();
                        return;
                    }
                    switch (which) {
                        case 0:
                            position = 0;
                            smoothTime = (int) ((double) userFootInfos.size() * 0.2);
                            setMoveStatus();
                            break;
                        case 1:
                            position = 1;
                            smoothTime = (int) ((double) userFootInfos.size() * 0.3);
                            setMoveStatus();

                            break;
                        case 2:
                            position = 2;
                            smoothTime = (int) ((double) userFootInfos.size() * 0.5);
                            setMoveStatus();

                            break;
                        case 3:
                            position = 3;
                            smoothTime = (int) ((double) userFootInfos.size() * 0.7);
                            setMoveStatus();

                            break;
                        case 4:
                            position = 4;
                            smoothTime = (int) ((double) userFootInfos.size() * 0.9);
                            setMoveStatus();

                            break;
                        default:
                            break;
                    }

                    dlg.cancel();
                }).create();
    }

    /**
     * Applies a new speed. It removes the moving marker, stops it if playing and resets the
     * button, then rebuilds through initMoveMarker with the new smoothTime. The same marker object
     * is reused.
     */
    private void setMoveStatus() {
        if (moveMarker != null) {
            moveMarker.removeMarker();
            if (moveStatus == 1) {
                moveMarker.stopMove();
                tv_sa_spoor_start.setText("开始");
                moveStatus = 0;
            }
        }
        initMoveMarker();
    }

    /**
     * Adds a single fixed-icon marker; used to mark the fallback location when there are no
     * records.
     */
    private void drawMark(LatLng latLng) {
        aMap.addMarker(new MarkerOptions().position(latLng).icon(BitmapDescriptorFactory
                .fromResource(R.mipmap.icon_spoor_mark)));
    }

    /**
     * Posts the member id and the two date texts. The reply arrives in onSucceed, onFail or
     * onError with USER_FOOT_PRINT_INFO_ID as the tag. Exceptions while building the parameters
     * are caught and ignored.
     */
    private void getUserFootInfo() {
        showProgress();
        try {
            JSONObject jsonParams = okHttpUtils.getJsonParams();
            jsonParams.put("userId", userFamilyId);
            jsonParams.put("startDate", tv_sa_time_start.getText().toString());
            jsonParams.put("endDate", tv_sa_time_end.getText().toString());
            okHttpUtils.postJson(HttpApi.USER_FOOT_PRINT_INFO, jsonParams, HttpApi.USER_FOOT_PRINT_INFO_ID, this, this);
        } catch (Exception e) {
        }

    }

    /**
     * Handles only the footprint tag with status "200". Other replies just hide the progress
     * indicator, and a null result returns first.
     */
    @Override
    public void onSucceed(JSONObject result, int tag, CommonalityModel commonalityModel) {
        if (result == null) {
            return;
        }
        // Only status code "200" is handled.
        if ("200".equals(commonalityModel.getStatusCode())) {
            if (HttpApi.USER_FOOT_PRINT_INFO_ID == tag) {
                // Playback state is reset so the new data starts stopped and smooth is measured
                // again.
                smooth = -1;
                tv_sa_spoor_start.setText("开始");

                moveStatus = 0;
                userFootInfos = JsonParse.getUserInfo(result);
                List<TraceLocation> locations = new ArrayList<>();
                points.clear();
                if (moveMarker != null) {
                    moveMarker.stopMove();
                    moveMarker.removeMarker();
                }
                // clear removes every overlay from the map, so mMarkers is emptied too and
                // removeFromMap never touches old markers.
                aMap.clear();
                mMarkers.clear();
                if(userFootInfos != null && userFootInfos.size() > 0){
                    // Both start at -1, so a first record whose latitude fails gives the point
                    // (-1, -1). If only the longitude fails, the new latitude is paired with the
                    // previous longitude.
                    double lat = -1;
                    double lng = -1;
                    for (int i = 0; i < userFootInfos.size(); i++) {
                        UserFootInfo userFootInfo = userFootInfos.get(i);
                        // A null record returns from onSucceed at once. The remaining records and
                        // every step after the loop, including hideProgress, are then not run.
                        if (userFootInfo == null) {
                            return;
                        }
                        // 纬度解析失败时跳过经度解析，沿用上一次的坐标
                        parse:
                        {
                            try {
                                lat = Double.parseDouble(userFootInfo.getLat());
                            } catch (NumberFormatException e) {
                                break parse;
                            }
                            try {
                                lng = Double.parseDouble(userFootInfo.getLng());
                            } catch (NumberFormatException e) {
                            }
                        }
                        LatLng latLng = new LatLng(lat, lng);
                        points.add(latLng);
                        if (userFootInfo.getCreateTime() != null) {
                            times.add(userFootInfo.getCreateTime());
                        }
                        if (userFootInfo != null) {
                            strsAdress.add(userFootInfo.getAddress());
                        }
                        // Marker i carries i as its object, which onMarkerClick uses to find
                        // record i.
                        addPoint(latLng, i);//添加标记
                    }

                    // The default replay duration is half the record count; for example, 40
                    // records give 20.
                    smoothTime = (int) ((double) userFootInfos.size() * 0.5);
                }else{
                    // With no records, the camera zooms to level 18 on the intent or default
                    // location and marks it.
                    aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 18));
                    drawMark(latLng);
                }

                // The corrected result arrives later in onFinished and replaces points.
                // initMoveMarker below still uses the points built above.
                mTraceClient.queryProcessedTrace(1, locations, 1, this);
                initMoveMarker();

            }
        }
        hideProgress();
    }

    /**
     * On failure the camera centres on the intent or default location at zoom 18; existing
     * overlays stay.
     */
    @Override
    public void onFail(int tag) {
        hideProgress();
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 18));

    }

    @Override
    public void onError(int tag, Exception e) {
        hideProgress();
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 18));

    }


    /**
     * Markers from the last load, kept so onDestroy can remove them; cleared together with the map
     * in onSucceed.
     */
    private List<Marker> mMarkers = new ArrayList<>();
    /**
     * Collected across loads without being cleared. times skips null create times, so its indexes
     * can drift from the records.
     */
    List<String> times = new ArrayList<>();
    List<String> strsAdress = new ArrayList<>();

    /**
     * A non-empty corrected list replaces the points reference; a null or empty list keeps the
     * current points.
     */
    @Override
    public void onFinished(int i, List<LatLng> list, int i1, int i2) {
        if (list != null && list.size() > 0) {
            points = list;
        }
    }

    /**
     * Posts marker creation to the UI thread, using hue 330 and storing the record index ps as the
     * marker object.
     */
    private void addPoint(LatLng latLng, final int ps) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Marker marker;
                marker = aMap.addMarker(new MarkerOptions().position(latLng)
                        .icon(BitmapDescriptorFactory.defaultMarker(330.0F)
                        ));
                marker.setObject(ps);
                mMarkers.add(marker);
            }
        });

    }

    private void removeFromMap() {
        for (Marker marker : mMarkers) {
            marker.remove();
        }
    }

    /**
     * Fills the info window from the record whose index is stored on the marker. Title and address
     * follow the same rules as the replay, but an empty create time or address is skipped.
     * Returning false leaves the map's default click handling in place.
     */
    @Override
    public boolean onMarkerClick(Marker marker) {
        Object object = marker.getObject();
        // A missing or out-of-range index, or records not yet loaded, shows a toast, and the
        // window still opens.
        if (object instanceof Integer && userFootInfos != null && (int) object < userFootInfos.size()) {
            UserFootInfo userFootInfo = userFootInfos.get((int) object);
            if (userFootInfo.getCreateTime() != null && !"".equals(userFootInfo.getCreateTime())) {
                marker.setTitle("时间：" + userFootInfo.getCreateTime().substring(0, 10) + " " + userFootInfo.getCreateTime().substring(11, 16));
            }
            if (userFootInfo.getAddress() != null && !"".equals(userFootInfo.getAddress())) {
                String[] split = userFootInfo.getAddress().split("市");
                if (split.length > 1) {
                    marker.setSnippet("地址：" + split[split.length - 1]);
                } else {
                    marker.setSnippet("地址：" + userFootInfo.getAddress());
                }
            }
        } else {
            ToastUtils.showToast(this, "暂无数据");
        }
        marker.showInfoWindow();
        return false;
    }

    @Override
    public void onRequestFailed(int i, String s) {

    }

    @Override
    public void onTraceProcessing(int i, int i1, List<LatLng> list) {
    }
}

/*
 * Shows one marker on an AMap map at coordinates passed in the intent, with an info window that
 * gives the relation text, the current time and a street address. The address comes from an
 * asynchronous reverse geocode started in onCreate. Its callback stores the text in addressStr
 * and, if an info window already exists, writes the text into that window's address view. The map
 * view's lifecycle methods are forwarded from the activity's.
 */
package com.welnevik.yilian.activity;

import android.os.Bundle;
import android.os.PersistableBundle;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.welnevik.yilian.R;
import com.welnevik.yilian.base.BaseActivity;
import com.welnevik.yilian.utils.DateUtil;

import java.util.Date;

public class RealTimeActivity extends BaseActivity implements GeocodeSearch.OnGeocodeSearchListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_title)
    TextView tvTitle; //toolbar title
    @BindView(R.id.tv_back)
    TextView tv_back; //toolbar back
    @BindView(R.id.mv_art_map_view)
    MapView mv_art_map_view;//地图
    /**
     * Taken from the map view once in onCreate, after the map view has received onCreate.
     */
    private AMap aMap;
    /**
     * Empty until the reverse geocode returns. Read whenever an info window is built.
     */
    private String addressStr = ""; //详细地址
    /**
     * Address view of the most recently inflated info window. Null until getInfoWindow first runs.
     */
    TextView tv_rta_address;
    private String relation="";

    /**
     * Stays 0 when the intent extra is missing.
     */
    private double longitude;
    private double latitude;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_real_time);
        String longitudeStr = getIntent().getStringExtra("longitude");
        String latitudeStr = getIntent().getStringExtra("latitude");
        relation= getIntent().getStringExtra("relation");
        // A missing extra leaves the coordinate at 0. Text that is not a number throws
        // NumberFormatException here.
        if (longitudeStr != null) {
            longitude = Double.parseDouble(longitudeStr);
        }
        if (latitudeStr != null) {
            latitude = Double.parseDouble(latitudeStr);
        }
        // If either coordinate is 0, both are replaced with the fixed fallback point. For example,
        // a longitude of "108.9" with no latitude still ends up at the fallback for both.
        if(latitude==0||longitude==0){
            latitude = 34.198623;
            longitude = 108.960278;
        }
        initView();
        // The geocode starts before the map is set up. Its result may arrive before or after the
        // info window is built, so both getInfoWindow and onRegeocodeSearched write the address.
        address(latitude, longitude);
        // The saved state must reach the map view before getMap is called.
        mv_art_map_view.onCreate(savedInstanceState);
        if (aMap == null) {
            aMap = mv_art_map_view.getMap();
            //实例化UiSettings类对象
            UiSettings uiSettings =  aMap.getUiSettings();
            uiSettings.setZoomControlsEnabled(false);
        }
        // Centers the camera on the point at zoom level 15.
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(latitude, longitude), 15));
        aMap.setInfoWindowAdapter(new AMap.InfoWindowAdapter() {
            @Override
            public View getInfoWindow(Marker marker) {
                // A new window is inflated each time one is requested. tv_rta_address is repointed
                // to it, so the geocode callback updates the window that is current.
                View infoWindow = LayoutInflater.from(RealTimeActivity.this).inflate(R.layout.adapter_info_window, null);
                //窗口显示 昵称
                TextView tv_rta_name = (TextView) infoWindow.findViewById(R.id.tv_rta_name);
                //窗口显示 时间
                TextView tv_rta_time = (TextView) infoWindow.findViewById(R.id.tv_rta_time);
                //窗口显示 地址
                tv_rta_address = (TextView) infoWindow.findViewById(R.id.tv_rta_address);

                tv_rta_name.setText(relation);
                // The first three characters of the formatted address are dropped, and addresses
                // of three characters or fewer are not shown. For example, "ABCDEF" displays
                // "DEF".
                if (addressStr != null && addressStr.length() > 3) {
                    tv_rta_address.setText(addressStr.substring(3));
                }
                // Shows the time the window was built, not the time the location was recorded.
                tv_rta_time.setText(DateUtil.dateToString(new Date(System.currentTimeMillis()), "yyyy-MM-dd HH:mm"));
                return infoWindow;
            }

            @Override
            public View getInfoContents(Marker marker) {
                // Returning null here is fine, because getInfoWindow already supplies the whole
                // window.
                return null;
            }
        });
        LatLng mapLatLng = new LatLng(latitude, longitude);
        // showInfoWindow opens the window at once, which calls getInfoWindow, possibly before the
        // address is known.
        aMap.addMarker(new MarkerOptions().position(mapLatLng).title("").snippet("").icon(BitmapDescriptorFactory
                .fromResource(R.mipmap.icon_spoor_mark)).draggable(true)).showInfoWindow();//设置默认显示一个infowindow
    }

    @Override
    protected void onResume() {
        super.onResume();
        mv_art_map_view.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mv_art_map_view.onPause();

    }

    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        super.onSaveInstanceState(outState, outPersistentState);
        // Forwards the saved state to the map view alongside the activity's own saving.
        mv_art_map_view.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mv_art_map_view.onDestroy();
    }

    private void initView() {
        tvTitle.setText("实时定位");
        tv_back.setOnClickListener((v) -> {
            finish();
        });
    }

    /**
     * 根据经纬度获取地址
     *
     * @param lat
     * @param lng
     */
    private void address(double lat, double lng) {
        //逆地理编码查询条件：逆地理编码查询的地理坐标点、查询范围、坐标类型。
        GeocodeSearch geocoderSearch = new GeocodeSearch(getApplicationContext());
        LatLonPoint mLatLonPoint = new LatLonPoint(lat, lng);
        // Searches within radius 200 of the point, using the "autonavi" coordinate type.
        RegeocodeQuery query = new RegeocodeQuery(mLatLonPoint, 200, "autonavi");
        //根据查询条件逆地理编码
        try {
            geocoderSearch.getFromLocationAsyn(query);
            geocoderSearch.setOnGeocodeSearchListener(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 地理编码查询回调
     *
     * @param result
     * @param rCode
     */
    @Override
    public void onGeocodeSearched(GeocodeResult result, int rCode) {

    }

    /**
     * 逆地理编码查询回调
     *
     * @param result
     * @param rCode
     */
    @Override
    public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
        //解析result获取地址描述信息
        if (result != null && result.getRegeocodeAddress() != null) {
            addressStr = result.getRegeocodeAddress().getFormatAddress();
            // The info window was built before the address came: show it there now.
            if (tv_rta_address != null && addressStr != null && addressStr.length() > 3) {
                tv_rta_address.setText(addressStr.substring(3));
            }
        }
    }

}

/*
 * Edits one circular safety zone on a map. Intent extras give the centre, the radius and the other
 * settings; the seek bar changes only the radius. The centre address comes from an extra or from
 * an asynchronous reverse-geocode lookup. Save posts an add or an update depending on whether an
 * "id" extra came in, delete posts a delete, and any successful reply toasts and finishes. The
 * MapView is passed each lifecycle call this activity receives.
 */
package com.welnevik.yilian.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatSeekBar;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.welnevik.yilian.Interface.NetWorkListener;
import com.welnevik.yilian.R;
import com.welnevik.yilian.base.BaseActivity;
import com.welnevik.yilian.bean.CommonalityModel;
import com.welnevik.yilian.okHttpUtils.HttpApi;
import com.welnevik.yilian.okHttpUtils.okHttpUtils;
import com.welnevik.yilian.tools.Utility;
import com.welnevik.yilian.utils.ToastUtils;

import org.json.JSONObject;

/**
 * 添加/编辑安全区域
 * Opened from SafeRegionActivity ("添加": the member's userFamilyId and current latitude/longitude)
 * or from a row of SafeRegionAdapter (every field of the region, with its "id"). The zone is a
 * circle around that point; the seek bar sets its radius. Saving sends ADD_SAFEREGION_LIST for a
 * new zone and UP_SAFEREGION_LIST for an existing one; "删除" (existing zones only) sends
 * DELETE_SAFEREGION_LIST. SafeRegionActivity reloads its list when it resumes.
 */
public class AddSafeRegionActivity extends BaseActivity implements NetWorkListener, GeocodeSearch.OnGeocodeSearchListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_back)
    TextView tv_back;
    @BindView(R.id.tv_right)
    TextView tv_right;
    @BindView(R.id.tv_delete)
    TextView tv_delete;
    @BindView(R.id.tv_sra_scope_min)
    TextView tv_sra_scope_min;//当前范围
    @BindView(R.id.seek_bar_sra)
    AppCompatSeekBar seek_bar_sra;
    @BindView(R.id.mv_sra_map_view)
    MapView mv_sra_map_view;
    @BindView(R.id.tv_sra_address)
    TextView tv_sra_address;

    /**
     * Radius in metres = MIN_RANGE + seek bar progress, so the bar covers 100 m to 2000 m.
     */
    private static final int MIN_RANGE = 100;
    /**
     * Upper radius limit: it bounds the seek bar and decides whether a radius from the intent is
     * accepted.
     */
    private static final int MAX_RANGE = 2000;
    /**
     * Used when the radius extra is missing, cannot be parsed, or lies outside 100 to 2000 metres.
     */
    private static final int DEFAULT_RANGE = 500;

    private String id;
    private String userFamilyId;
    private String safetyZoneName;
    private String safetyAlarmOpportunity;
    private String useSwitch;
    /**
     * Starts empty so that saving is refused until the extra or the geocode callback fills it in.
     */
    private String address = "";
    private double latitude;
    private double longitude;
    private int range = DEFAULT_RANGE;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_safe_region);
        // The MapView must receive onCreate with the saved state before initMap calls getMap.
        mv_sra_map_view.onCreate(savedInstanceState);

        id = getIntent().getStringExtra("id");
        userFamilyId = getIntent().getStringExtra("userFamilyId");
        safetyZoneName = getIntent().getStringExtra("safetyZoneName");
        safetyAlarmOpportunity = getIntent().getStringExtra("safetyAlarmOpportunity");
        useSwitch = getIntent().getStringExtra("useSwitch");
        // Missing or unparsable coordinates become 0, which puts the marker and the query at
        // latitude 0, longitude 0.
        latitude = parseDouble(getIntent().getStringExtra("latitude"));
        longitude = parseDouble(getIntent().getStringExtra("longitude"));
        // The radius text is parsed as a double and truncated: "350.7" gives 350. Both "50" and
        // "3000" fail the bounds check and leave the default of 500.
        int renge = (int) parseDouble(getIntent().getStringExtra("safetyRenge"));
        if (renge >= MIN_RANGE && renge <= MAX_RANGE) {
            range = renge;
        }

        initView();
        initMap();

        String centerAddress = getIntent().getStringExtra("safetyCenterAddress");
        if (!Utility.isEmpty(centerAddress)) {
            address = centerAddress;
            tv_sra_address.setText(address);
        } else {
            GeocodeSearch geocodeSearch = new GeocodeSearch(this);
            geocodeSearch.setOnGeocodeSearchListener(this);
            // Asks for the address within 200 m of the centre, using "autonavi" as the coordinate
            // type. The answer arrives later in onRegeocodeSearched, which fills address.
            geocodeSearch.getFromLocationAsyn(new RegeocodeQuery(new LatLonPoint(latitude, longitude), 200, "autonavi"));
        }
    }

    private void initView() {
        // A non-empty id means an existing zone. That choice sets the title and shows the delete
        // button, so delete cannot be reached for a new zone.
        boolean isEdit = !Utility.isEmpty(id);
        tvTitle.setText(isEdit ? "编辑安全区域" : "添加安全区域");
        tv_right.setText("保存");
        tv_delete.setVisibility(isEdit ? View.VISIBLE : View.GONE);
        tv_back.setOnClickListener(v -> finish());
        toolbar.setNavigationOnClickListener(v -> finish());
        tv_right.setOnClickListener(v -> saveSafeRegion());
        tv_delete.setOnClickListener(v -> deleteSafeRegion());

        // The bar runs from 0 to 1900. A radius of 500 sets progress 400, and the far end gives
        // 100 + 1900 = 2000 m.
        seek_bar_sra.setMax(MAX_RANGE - MIN_RANGE);
        seek_bar_sra.setProgress(range - MIN_RANGE);
        tv_sra_scope_min.setText(range + "米");
        seek_bar_sra.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // This also fires for the setProgress above: progress 400 gives 500 again, so
                // range and the label stay in step.
                range = MIN_RANGE + progress;
                tv_sra_scope_min.setText(range + "米");
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    private void initMap() {
        AMap aMap = mv_sra_map_view.getMap();
        LatLng center = new LatLng(latitude, longitude);
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(center, 15));
        aMap.addMarker(new MarkerOptions().position(center).title("安全区域中心"));
    }

    /**
     * A null extra makes parseDouble throw NullPointerException. Like a NumberFormatException, it
     * is caught and turned into 0.
     */
    private static double parseDouble(String value) {
        try {
            return Double.parseDouble(value);
        } catch (Exception e) {
            return 0;
        }
    }

    //保存安全区域
    private void saveSafeRegion() {
        // Saving waits until address holds text, since it is both sent and used as the default
        // zone name.
        if (Utility.isEmpty(address)) {
            ToastUtils.showToast(this, "正在获取地址，请稍候");
            return;
        }
        try {
            JSONObject params = okHttpUtils.getJsonParams();
            params.put("userId", spUtils.getUserId());
            params.put("familyUserId", userFamilyId);
            // The screen has no name field: an existing zone keeps its name, a new one is named
            // after its centre address.
            params.put("safetyZoneName", Utility.isEmpty(safetyZoneName) ? address : safetyZoneName);
            params.put("safetyCenterAddress", address);
            params.put("safetyCenterLatitude", String.valueOf(latitude));
            params.put("safetyCenterLongitude", String.valueOf(longitude));
            params.put("safetyRenge", String.valueOf(range));
            // safetyAlarmOpportunity is sent only when the intent carried it. useSwitch falls back
            // to "1" when none came in.
            if (safetyAlarmOpportunity != null) {
                params.put("safetyAlarmOpportunity", safetyAlarmOpportunity);
            }
            params.put("useSwitch", Utility.isEmpty(useSwitch) ? "1" : useSwitch);
            showProgress();
            // The id decides the endpoint and is added only for an update; a new zone is posted
            // without one.
            if (Utility.isEmpty(id)) {
                okHttpUtils.postJson(HttpApi.ADD_SAFEREGION_LIST, params, HttpApi.ADD_SAFEREGION_LIST_ID, this, this);
            } else {
                params.put("id", id);
                okHttpUtils.postJson(HttpApi.UP_SAFEREGION_LIST, params, HttpApi.UP_SAFEREGION_LIST_ID, this, this);
            }
        } catch (Exception e) {
            hideProgress();
        }
    }

    //删除安全区域
    private void deleteSafeRegion() {
        // The id is always present here, since the delete button is hidden unless an id was passed
        // in.
        try {
            JSONObject params = okHttpUtils.getJsonParams();
            params.put("id", id);
            params.put("userId", spUtils.getUserId());
            params.put("familyUserId", userFamilyId);
            showProgress();
            okHttpUtils.postJson(HttpApi.DELETE_SAFEREGION_LIST, params, HttpApi.DELETE_SAFEREGION_LIST_ID, this, this);
        } catch (Exception e) {
            hideProgress();
        }
    }

    @Override
    public void onSucceed(JSONObject result, int what, CommonalityModel commonalityModel) {
        hideProgress();
        if (result != null && commonalityModel != null && "200".equals(commonalityModel.getStatusCode())) {
            // The toast text is picked by request id. Add, update and delete all finish on
            // success, returning to the list screen.
            ToastUtils.showToast(this, what == HttpApi.DELETE_SAFEREGION_LIST_ID ? "删除成功" : "保存成功");
            finish();
        } else if (commonalityModel != null) {
            ToastUtils.showToast(this, commonalityModel.getErrorDesc());
        }
    }

    @Override
    public void onFail(int what) {
        hideProgress();
        ToastUtils.showToast(this, "网络连接失败");
    }

    @Override
    public void onError(int what, Exception e) {
        hideProgress();
        ToastUtils.showToast(this, "网络连接失败");
    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
        // rCode is not checked; only a non-null address result replaces address. A failed lookup
        // therefore leaves it empty, and save keeps refusing.
        if (result != null && result.getRegeocodeAddress() != null) {
            address = result.getRegeocodeAddress().getFormatAddress();
            tv_sra_address.setText(address);
        }
    }

    @Override
    public void onGeocodeSearched(GeocodeResult result, int rCode) {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each lifecycle call is forwarded to the MapView, which needs onResume, onPause,
        // onSaveInstanceState and onDestroy from its host.
        mv_sra_map_view.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mv_sra_map_view.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mv_sra_map_view.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        // The map is destroyed before super.onDestroy so that it releases its resources while the
        // activity is still alive.
        mv_sra_map_view.onDestroy();
        super.onDestroy();
    }
}

/*
 * Shows a map with nearby clinic markers above a doctor list that the user can sort and filter. On
 * creation it reads the saved "lng,lat" string into lond and latd, centres the map there, and
 * posts three requests: clinics, doctors and sort options. All three answer through onSucceed,
 * which uses the request id to place markers, fill the doctor adapter or append sort options.
 * OnClick opens and closes the sort and filter panels. A sort pick or the filter confirm button
 * stores codes in fields that getDoctorList sends with the next doctor request. The MapView gets
 * onCreate, onResume, onPause, onSaveInstanceState and onDestroy passed on from the activity.
 */
package com.welnevik.yilian.activityDiagnosis;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welnevik.yilian.Interface.NetWorkListener;
import com.welnevik.yilian.R;
import com.welnevik.yilian.adapter.ConditionScreenAdapter;
import com.welnevik.yilian.adapter.DiagnosisDoctorAdapter;
import com.welnevik.yilian.base.BaseActivity;
import com.welnevik.yilian.bean.ApproachInstitutionInfo;
import com.welnevik.yilian.bean.CommonalityModel;
import com.welnevik.yilian.bean.DoctorDetailInfo;
import com.welnevik.yilian.bean.SelectoSortingInfo;
import com.welnevik.yilian.bean.SelectorMainInfo;
import com.welnevik.yilian.okHttpUtils.HttpApi;
import com.welnevik.yilian.okHttpUtils.okHttpUtils;
import com.welnevik.yilian.tools.JsonUtilComm;
import com.welnevik.yilian.tools.Utility;
import com.welnevik.yilian.utils.LngLatUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NearbyDiagnosisActivity extends BaseActivity implements NetWorkListener {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_diagnosis_doctor)
    RecyclerView rv_diagnosis_doctor;
    @BindView(R.id.mv_nearby_diagnosis)
    MapView mv_nearby_diagnosis;
    @BindView(R.id.iv_right)
    ImageView iv_right;
    @BindView(R.id.rl_no_data)
    RelativeLayout rl_no_data;
    @BindView(R.id.rl_sort_view)
    RecyclerView rl_sort_view;
    @BindView(R.id.tv_back)
    TextView tv_back;
    @BindView(R.id.tv_nearby_diagnosis_sort)
    TextView tv_nearby_diagnosis_sort;
    @BindView(R.id.tv_nearby_diagnosis_screen)
    TextView tv_nearby_diagnosis_screen;
    @BindView(R.id.iv_nearby_diagnosis_sort)
    ImageView iv_nearby_diagnosis_sort;
    @BindView(R.id.iv_nearby_diagnosis_screen)
    ImageView iv_nearby_diagnosis_screen;
    @BindView(R.id.rl_sort)
    RelativeLayout rl_sort;
    @BindView(R.id.rl_screen)
    RelativeLayout rl_screen;
    // 问诊方式
    @BindView(R.id.tv_it_interrogation)
    TextView tv_it_interrogation;
    @BindView(R.id.tv_audio_interrogation)
    TextView tv_audio_interrogation;
    @BindView(R.id.tv_video_interrogation)
    TextView tv_video_interrogation;
    // 医生职称
    @BindView(R.id.tv_chief_doctor)
    TextView tv_chief_doctor;
    @BindView(R.id.tv_vice_chair_doctor)
    TextView tv_vice_chair_doctor;
    @BindView(R.id.tv_indications_doctor)
    TextView tv_indications_doctor;
    @BindView(R.id.tv_hospitalization_doctor)
    TextView tv_hospitalization_doctor;
    // 价格区间
    @BindView(R.id.tv_less_than_50)
    TextView tv_less_than_50;
    @BindView(R.id.tv_50_100)
    TextView tv_50_100;
    @BindView(R.id.tv_100_150)
    TextView tv_100_150;
    @BindView(R.id.tv_greater_than_150)
    TextView tv_greater_than_150;

    // 定位
    private double lond,latd;

    // 地图
    private AMap aMap;

    //动画

    private Animation operatingAnim;

    /**
     * Built once in initView over listDoctorInfo; later doctor responses are pushed in with
     * setNewData rather than by editing that first list.
     */
    private DiagnosisDoctorAdapter adapterDoctor;
    /**
     * Shows listSort rows in the sort panel; item clicks are handled in initView, not in the
     * adapter.
     */
    private ConditionScreenAdapter adapterSort;


    /**
     * Replaced by the list from each doctor response, so after the first response this reference
     * no longer points to the list the adapter was created with.
     */
    private List<DoctorDetailInfo.DoctorDetail> listDoctorInfo = new ArrayList<>();
    // 排序方式list
    private List<SelectoSortingInfo> listSortingInfo = new ArrayList<>();
    // 排序recyclerview的数据
    private List<SelectorMainInfo> listSort = new ArrayList<>();

    // 问诊方式 -- 线上图文1，线上语音2，线上视频3
    private String interrogationType = "";
    // 医生职称
    private String doctorType = "";
    // 价格区间 -- -50，50-100，50-150，150+
    private String priceType = "";
    // 排序方式
    private String sortWay = "1";

    //-1代表没有选中，0代表选中
    private int isScreen = -1;
    /**
     * Starts at 0 because sortWay already holds a default code, so the sort arrow and text use the
     * blue "selected" look from the start.
     */
    private int isSort = 0;

    /**
     * Index into listSortingInfo of the chosen sort option; initList uses it to mark that row, and
     * the adapter click handler updates it.
     */
    private int sortPosition = 0;

    /**
     * Open/closed flags for the two drop-down panels; hideScreen and hideSort reset them to false,
     * so any path that hides a panel keeps the flag in step.
     */
    private boolean screenIsShow = false;
    private boolean sortIsShow = false;

    /**
     * Holds the clinics from the latest clinic response; addMark reads it to place one map marker
     * per entry.
     */
    private List<ApproachInstitutionInfo> approachInstitutionInfos = new ArrayList<>();

    /**
     * The map view must receive onCreate with the saved state before getMap is called, or the map
     * has no restored state to build from.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nearby_diagnosis);
        //获取地图控件引用
        mv_nearby_diagnosis.onCreate(savedInstanceState);
        // aMap is used later by initView for the camera and location layer, by onSucceed to clear
        // markers, and by addMark to add them.
        aMap = mv_nearby_diagnosis.getMap();
        UiSettings uiSettings = aMap.getUiSettings();
        //地图缩放控件不可用
        uiSettings.setZoomControlsEnabled(false);
        //地图不可旋转
        uiSettings.setRotateGesturesEnabled(false);
        //地图不可倾斜
        uiSettings.setTiltGesturesEnabled(false);
        // initView reads the bound views and starts the network requests, so it must run after
        // setContentView and after the map is set up.
        initView();

    }


    /**
     * Sets up both lists, fixes the start coordinates, configures the location layer and fires the
     * first requests; the coordinates must be set before the requests because getDoctorList and
     * getApproachInstitutionList read lond and latd.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void initView() {
        // LngLatUtil.stopContinueLocation in onDestroy is the matching call for this one.
        LngLatUtil.startContinueLocation(this);
        tvTitle.setText("附近诊所");
        iv_right.setBackgroundResource(R.mipmap.icon_doctor_refresh);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_diagnosis_doctor.setLayoutManager(mLayoutManager);
        // The footer view stays under the doctor rows; the last argument 1 is passed to the
        // adapter as given.
        adapterDoctor = new DiagnosisDoctorAdapter(R.layout.adapter_diagnosis_doctor, listDoctorInfo, 1);
        rv_diagnosis_doctor.setAdapter(adapterDoctor);
        View footView = LayoutInflater.from(this).inflate(R.layout.doctor_foot_view, null);
        adapterDoctor.addFooterView(footView);
        // 获取定位位置
        String lngLat = spUtils.getLngLat();
        // Expects longitude first, e.g. "108.9,34.2" gives lond 108.9 and latd 34.2. A null
        // string, a value without a comma such as "108.9" (str[1] is out of range) or a
        // non-numeric part all throw and fall to the default coordinates.
        try {
            String[] str = lngLat.split(",");
            String lng = str[0];
            String lat = str[1];
            lond = Double.valueOf(lng);// 经度
            latd = Double.valueOf(lat);// 纬度
        }catch (Exception e){
            latd = 34.189403;
            lond = 108.962580;
        }
        // A parsed value of exactly 0 on either axis is also treated as missing and replaced by
        // the same defaults as the catch block.
        if (latd == 0 ||lond == 0){
            latd = 34.189403;
            lond = 108.962580;
        }

        // The location layer refreshes every 2000 ms with a custom icon; alpha 0 for both stroke
        // and fill makes the accuracy circle invisible.
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.interval(2000);
        myLocationStyle.myLocationIcon((BitmapDescriptorFactory.fromResource(R.mipmap.icon_doctor_local)));
        myLocationStyle.strokeColor(Color.argb(0, 0, 0, 0));
        myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));
        aMap.setMyLocationStyle(myLocationStyle);
        aMap.setMyLocationEnabled(true); //定位层显示
        // Zoom level 15 centred on the start point; the camera does not follow later location
        // updates from this call alone.
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(latd, lond), 15));

        LinearLayoutManager mLayoutManager1 = new LinearLayoutManager(this);
        mLayoutManager1.setOrientation(LinearLayoutManager.VERTICAL);
        rl_sort_view.setLayoutManager(mLayoutManager1);
        adapterSort = new ConditionScreenAdapter(R.layout.adapter_condition_screen, listSort, 2);
        // Picking a row marks the sort as active, remembers the position and, when the row maps to
        // a loaded option, shows its name and reloads doctors with its code; the panel closes
        // either way.
        adapterSort.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                isSort = 0;
                sortPosition = position;
                // listSort rows are built from listSortingInfo, but the check keeps a click past
                // the end of the options from throwing.
                if (position < listSortingInfo.size()) {
                    tv_nearby_diagnosis_sort.setText(listSortingInfo.get(position).getMenuName());
                    sortWay = listSortingInfo.get(position).getMenuCode();
                    getDoctorList();
                }
                hideSort();
            }
        });
        rl_sort_view.setAdapter(adapterSort);

        // 附近诊所
        getApproachInstitutionList();
        // The three requests run without waiting for each other; each reply is told apart in
        // onSucceed by its id, so their order of arrival does not matter.
        getDoctorList();
        getSortingList();
    }

    /**
     * Handles the back button, the two panel headers and the refresh icon; opening one panel
     * always closes the other first.
     */
    @OnClick({R.id.tv_back, R.id.ll_nearby_diagnosis_screen, R.id.ll_nearby_diagnosis_sort, R.id.iv_right})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            //筛选
            case R.id.ll_nearby_diagnosis_screen:
                // While the panel opens the arrow points up; it is gray when no filter is active
                // (isScreen -1) and blue otherwise.
                if (isScreen == -1) {
                    iv_nearby_diagnosis_screen.setImageResource(R.mipmap.icon_triangle_gray_up);
                }else {
                    iv_nearby_diagnosis_screen.setImageResource(R.mipmap.icon_triangle_blue_up);
                }
                // Closing the sort panel first means only one panel is shown at a time.
                hideSort();
                // Toggles the filter panel; opening plays the pop_show animation with a linear
                // interpolator, closing goes through hideScreen.
                if (screenIsShow) {
                    screenIsShow = false;
                    hideScreen();
                } else {
                    screenIsShow = true;
                    rl_screen.setVisibility(View.VISIBLE);

                    operatingAnim = AnimationUtils.loadAnimation(this, R.anim.pop_show);
                    LinearInterpolator lin = new LinearInterpolator();
                    operatingAnim.setInterpolator(lin);
                    rl_screen.setAnimation(operatingAnim);
                }

                break;
            //排序
            case R.id.ll_nearby_diagnosis_sort:
                // Colours the sort label and up arrow gray or blue from isSort before the panel
                // state is toggled.
                if (isSort == -1) {
                    iv_nearby_diagnosis_sort.setImageResource(R.mipmap.icon_triangle_gray_up);
                    tv_nearby_diagnosis_sort.setTextColor(Color.parseColor("#666666"));
                }else {
                    tv_nearby_diagnosis_sort.setTextColor(Color.parseColor("#3A9CF6"));
                    iv_nearby_diagnosis_sort.setImageResource(R.mipmap.icon_triangle_blue_up);
                }
                // The rows are rebuilt from listSortingInfo each time so the selected mark follows
                // sortPosition; listSort must be cleared first because initList only appends.
                listSort.clear();
                initList();
                adapterSort.setNewData(listSort);
                // hideScreen also sets the filter arrow back to its down icon and clears
                // screenIsShow, so the filter panel is fully closed.
                rl_screen.setVisibility(View.GONE);
                hideScreen();
                if (sortIsShow) {
                    sortIsShow = false;
                    hideSort();
                } else {
                    sortIsShow = true;
                    rl_sort.setVisibility(View.VISIBLE);

                    operatingAnim = AnimationUtils.loadAnimation(this, R.anim.pop_show);
                    LinearInterpolator lin = new LinearInterpolator();
                    operatingAnim.setInterpolator(lin);
                    rl_sort.setAnimation(operatingAnim);
                }

                break;
            // Refresh closes both panels and reloads doctors with the current codes; sort options
            // are fetched again only while none have loaded, because each sort response is
            // appended to listSortingInfo.
            case R.id.iv_right:
                hideSort();
                hideScreen();
                // 刷新医生
                getDoctorList();
                if (listSortingInfo.size() < 1){
                    getSortingList();
                }
                break;
        }
    }

    /**
     * Closes the filter panel and shows the down arrow, gray for no active filter or blue for an
     * active one; clearAnimation runs before GONE so a running show animation does not keep
     * drawing the panel.
     */
    public void hideScreen() {
        if (isScreen == -1) {
            iv_nearby_diagnosis_screen.setImageResource(R.mipmap.icon_triangle_gray);
        }else {
            iv_nearby_diagnosis_screen.setImageResource(R.mipmap.icon_triangle_blue);
        }
        screenIsShow = false;
        rl_screen.clearAnimation();
        rl_screen.setVisibility(View.GONE);
    }

    /**
     * Same as hideScreen for the sort panel, using isSort for the arrow colour and resetting
     * sortIsShow.
     */
    public void hideSort() {
        if (isSort == -1) {
            iv_nearby_diagnosis_sort.setImageResource(R.mipmap.icon_triangle_gray);
        }else {
            iv_nearby_diagnosis_sort.setImageResource(R.mipmap.icon_triangle_blue);
        }
        sortIsShow = false;
        rl_sort.clearAnimation();
        rl_sort.setVisibility(View.GONE);
    }

    /**
     * 筛选条件的按钮
     *
     * @param view
     */
    public void popOnclick(View view) {
        // Each group (consultation way, doctor title, price range) keeps one choice: a button
        // stores its code, resets every button in its own group with the clear method, then
        // highlights itself. Choices only change the stored codes; the list is reloaded by the
        // confirm button.
        switch (view.getId()) {
            case R.id.tv_it_interrogation:
                // Consultation-way codes are "1", "2" and "3"; title codes run "4" down to "1";
                // price codes are the range strings sent as given.
                interrogationType = "1";
                clearInterrogationAttribute();
                tv_it_interrogation.setTextColor(Color.parseColor("#3A9CF6"));
                tv_it_interrogation.setBackgroundResource(R.drawable.bg_3a9cf6_4);
                break;
            case R.id.tv_audio_interrogation:
                interrogationType = "2";
                clearInterrogationAttribute();
                tv_audio_interrogation.setTextColor(Color.parseColor("#3A9CF6"));
                tv_audio_interrogation.setBackgroundResource(R.drawable.bg_3a9cf6_4);
                break;
            case R.id.tv_video_interrogation:
                interrogationType = "3";
                clearInterrogationAttribute();
                tv_video_interrogation.setTextColor(Color.parseColor("#3A9CF6"));
                tv_video_interrogation.setBackgroundResource(R.drawable.bg_3a9cf6_4);
                break;
            case R.id.tv_chief_doctor:
                doctorType = "4";
                clearDoctorAttribute();
                tv_chief_doctor.setTextColor(Color.parseColor("#3A9CF6"));
                tv_chief_doctor.setBackgroundResource(R.drawable.bg_3a9cf6_4);
                break;
            case R.id.tv_vice_chair_doctor:
                // This title button alone also sets isScreen to 0 here; for the other buttons
                // isScreen is set when the confirm button is pressed.
                isScreen = 0;
                doctorType = "3";
                clearDoctorAttribute();
                tv_vice_chair_doctor.setTextColor(Color.parseColor("#3A9CF6"));
                tv_vice_chair_doctor.setBackgroundResource(R.drawable.bg_3a9cf6_4);
                break;
            case R.id.tv_indications_doctor:
                doctorType = "2";
                clearDoctorAttribute();
                tv_indications_doctor.setTextColor(Color.parseColor("#3A9CF6"));
                tv_indications_doctor.setBackgroundResource(R.drawable.bg_3a9cf6_4);
                break;
            case R.id.tv_hospitalization_doctor:
                doctorType = "1";
                clearDoctorAttribute();
                tv_hospitalization_doctor.setTextColor(Color.parseColor("#3A9CF6"));
                tv_hospitalization_doctor.setBackgroundResource(R.drawable.bg_3a9cf6_4);
                break;
            case R.id.tv_50_100:
                priceType = "50-100";
                clearPriceAttribute();
                tv_50_100.setTextColor(Color.parseColor("#3A9CF6"));
                tv_50_100.setBackgroundResource(R.drawable.bg_3a9cf6_4);
                break;
            case R.id.tv_less_than_50:
                priceType = "-50";
                clearPriceAttribute();
                tv_less_than_50.setTextColor(Color.parseColor("#3A9CF6"));
                tv_less_than_50.setBackgroundResource(R.drawable.bg_3a9cf6_4);
                break;
            case R.id.tv_100_150:
                priceType = "100-150";
                clearPriceAttribute();
                tv_100_150.setTextColor(Color.parseColor("#3A9CF6"));
                tv_100_150.setBackgroundResource(R.drawable.bg_3a9cf6_4);
                break;
            case R.id.tv_greater_than_150:
                priceType = "150+";
                clearPriceAttribute();
                tv_greater_than_150.setTextColor(Color.parseColor("#3A9CF6"));
                tv_greater_than_150.setBackgroundResource(R.drawable.bg_3a9cf6_4);
                break;
            // 清除筛选内容
            case R.id.tv_cancel:
                // Clearing resets the three codes to empty and every filter button to the gray
                // framed look, and marks the filter inactive; no request is sent, so the shown
                // doctors stay as they were until the next reload.
                isScreen = -1;
                tv_nearby_diagnosis_screen.setTextColor(Color.parseColor("#666666"));
                iv_nearby_diagnosis_screen.setImageResource(R.mipmap.icon_triangle_gray);
                interrogationType = "";
                doctorType = "";
                priceType = "";

                tv_it_interrogation.setTextColor(Color.parseColor("#666666"));
                tv_it_interrogation.setBackgroundResource(R.drawable.bg_frame_4);

                tv_audio_interrogation.setTextColor(Color.parseColor("#666666"));
                tv_audio_interrogation.setBackgroundResource(R.drawable.bg_frame_4);

                tv_video_interrogation.setTextColor(Color.parseColor("#666666"));
                tv_video_interrogation.setBackgroundResource(R.drawable.bg_frame_4);

                tv_chief_doctor.setTextColor(Color.parseColor("#666666"));
                tv_chief_doctor.setBackgroundResource(R.drawable.bg_frame_4);

                tv_vice_chair_doctor.setTextColor(Color.parseColor("#666666"));
                tv_vice_chair_doctor.setBackgroundResource(R.drawable.bg_frame_4);

                tv_indications_doctor.setTextColor(Color.parseColor("#666666"));
                tv_indications_doctor.setBackgroundResource(R.drawable.bg_frame_4);

                tv_hospitalization_doctor.setTextColor(Color.parseColor("#666666"));
                tv_hospitalization_doctor.setBackgroundResource(R.drawable.bg_frame_4);

                tv_less_than_50.setTextColor(Color.parseColor("#666666"));
                tv_less_than_50.setBackgroundResource(R.drawable.bg_frame_4);

                tv_50_100.setTextColor(Color.parseColor("#666666"));
                tv_50_100.setBackgroundResource(R.drawable.bg_frame_4);

                tv_100_150.setTextColor(Color.parseColor("#666666"));
                tv_100_150.setBackgroundResource(R.drawable.bg_frame_4);

                tv_greater_than_150.setTextColor(Color.parseColor("#666666"));
                tv_greater_than_150.setBackgroundResource(R.drawable.bg_frame_4);
                break;
            // 确定刷新
            case R.id.tv_affirm:
                // The request is posted with the current codes before the panel closes; the reply
                // arrives later through onSucceed.
                getDoctorList();
                screenIsShow = false;
                hideScreen();

                // The filter counts as active when any of the three codes is non-empty, e.g. only
                // priceType "50-100" gives isScreen 0 and a blue label and arrow; all three empty
                // gives -1 and gray.
                if (!TextUtils.isEmpty(interrogationType) || !TextUtils.isEmpty(doctorType) || !TextUtils.isEmpty(priceType)){
                    isScreen = 0;
                }else {
                    isScreen = -1;
                }
                if (isScreen == -1){
                    tv_nearby_diagnosis_screen.setTextColor(Color.parseColor("#666666"));
                    iv_nearby_diagnosis_screen.setImageResource(R.mipmap.icon_triangle_gray);
                }else {
                    tv_nearby_diagnosis_screen.setTextColor(Color.parseColor("#3A9CF6"));
                    iv_nearby_diagnosis_screen.setImageResource(R.mipmap.icon_triangle_blue);
                }

                break;
        }
    }

    /**
     * Puts all three consultation-way buttons back to gray text on the framed background; callers
     * then highlight the chosen one.
     */
    private void clearInterrogationAttribute() {
        tv_it_interrogation.setTextColor(Color.parseColor("#666666"));
        tv_audio_interrogation.setTextColor(Color.parseColor("#666666"));
        tv_video_interrogation.setTextColor(Color.parseColor("#666666"));

        tv_it_interrogation.setBackgroundResource(R.drawable.bg_frame_4);
        tv_audio_interrogation.setBackgroundResource(R.drawable.bg_frame_4);
        tv_video_interrogation.setBackgroundResource(R.drawable.bg_frame_4);

    }

    /**
     * Same reset for the four doctor-title buttons.
     */
    private void clearDoctorAttribute() {
        tv_chief_doctor.setTextColor(Color.parseColor("#666666"));
        tv_vice_chair_doctor.setTextColor(Color.parseColor("#666666"));
        tv_indications_doctor.setTextColor(Color.parseColor("#666666"));
        tv_hospitalization_doctor.setTextColor(Color.parseColor("#666666"));

        tv_chief_doctor.setBackgroundResource(R.drawable.bg_frame_4);
        tv_vice_chair_doctor.setBackgroundResource(R.drawable.bg_frame_4);
        tv_indications_doctor.setBackgroundResource(R.drawable.bg_frame_4);
        tv_hospitalization_doctor.setBackgroundResource(R.drawable.bg_frame_4);
    }

    /**
     * Same reset for the four price-range buttons.
     */
    private void clearPriceAttribute() {
        tv_less_than_50.setTextColor(Color.parseColor("#666666"));
        tv_50_100.setTextColor(Color.parseColor("#666666"));
        tv_100_150.setTextColor(Color.parseColor("#666666"));
        tv_greater_than_150.setTextColor(Color.parseColor("#666666"));

        tv_less_than_50.setBackgroundResource(R.drawable.bg_frame_4);
        tv_50_100.setBackgroundResource(R.drawable.bg_frame_4);
        tv_100_150.setBackgroundResource(R.drawable.bg_frame_4);
        tv_greater_than_150.setBackgroundResource(R.drawable.bg_frame_4);
    }

    /**
     * Stops the continuous location begun in initView, after the map view is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        //在activity执行onDestroy时执行mapView.onDestroy()，销毁地图
        mv_nearby_diagnosis.onDestroy();
        LngLatUtil.stopContinueLocation();
    }

    /**
     * Forwards resume so the map redraws; onPause below is its counterpart.
     */
    @Override
    protected void onResume() {
        super.onResume();
        //在activity执行onResume时执行mapView.onResume ()，重新绘制加载地图
        mv_nearby_diagnosis.onResume();

    }

    /**
     * Forwards pause so the map stops drawing while the activity is hidden.
     */
    @Override
    protected void onPause() {
        super.onPause();
        //在activity执行onPause时执行mapView.onPause ()，暂停地图的绘制
        mv_nearby_diagnosis.onPause();

    }

    /**
     * Saves the map state into the same bundle that onCreate later passes to the map view.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        //在activity执行onSaveInstanceState时执行mapView.onSaveInstanceState (outState)，保存地图当前的状态
        mv_nearby_diagnosis.onSaveInstanceState(outState);
    }


    /**
     * One callback serves all three requests; nodeId picks the branch. A null result, a null model
     * or an empty status code ends here after the progress is hidden, and any status other than
     * "200" only shows the empty-data view.
     */
    @Override
    public void onSucceed(JSONObject result, int nodeId, CommonalityModel commonalityModel) throws JSONException {
        hideProgress();
        if (result == null || commonalityModel == null || Utility.isEmpty(commonalityModel.getStatusCode())) {
            return;
        }
        if ("200".equals(commonalityModel.getStatusCode())) {
            switch (nodeId) {
                // 附近诊所
                case HttpApi.GET_APPROACH_INSTITUTION_LIST_ID:
                    // Markers and the stored clinics are cleared only when the reply carries data,
                    // so a reply without data leaves the earlier markers on the map.
                    if (result != null && !result.isNull("data")) {
                        ApproachInstitutionInfo info = null;
                        // aMap.clear removes the old markers so a second reply does not stack
                        // markers over the first.
                        aMap.clear();
                        approachInstitutionInfos.clear();
                        JSONArray jsonArray = result.optJSONArray("data");
                        if (jsonArray != null) {
                            for (int i = 0; i < jsonArray.length(); i++) {
                                info = JsonUtilComm.jsonToBean(jsonArray.optJSONObject(i).toString(), ApproachInstitutionInfo.class);
                                approachInstitutionInfos.add(info);
                            }
                        }
                    }
                    // addMark runs only for a non-empty clinic list, so an empty reply after
                    // clearing leaves the map without markers.
                    if (approachInstitutionInfos.size() > 0){
                        addMark();
                    }
                    break;
                // 医生列表
                case HttpApi.GET_DOCTOR_LIST_ID:
                    // Whichever list arrives, an empty one hides the RecyclerView and shows the
                    // empty-data view, and a non-empty one swaps the adapter's data and shows the
                    // list.
                    hideProgress();
                    if (result != null && !result.isNull("data")) {
                        JSONObject object = result.optJSONObject("data");
                        if (object != null) {
                            DoctorDetailInfo info = JsonUtilComm.jsonToBean(object.toString(), DoctorDetailInfo.class);
                            listDoctorInfo = info.getList();
                            if (listDoctorInfo.size() > 0) {
                                rv_diagnosis_doctor.setVisibility(View.VISIBLE);
                                rl_no_data.setVisibility(View.GONE);
                                adapterDoctor.setNewData(listDoctorInfo);
                            } else {
                                rv_diagnosis_doctor.setVisibility(View.GONE);
                                rl_no_data.setVisibility(View.VISIBLE);
                            }

                        }
                    }
                    break;
                // 排序列表
                case HttpApi.GET_SORTING_LIST_ID:
                    // Options are appended without clearing; initList and the sort click handler
                    // index into this list, and refresh avoids a second fetch once it has entries.
                    if (result != null && !result.isNull("data")) {
                        JSONArray array = result.optJSONArray("data");
                        if (array != null) {
                            for (int i = 0; i < array.length(); i++) {
                                SelectoSortingInfo info = JsonUtilComm.jsonToBean(array.optJSONObject(i).toString(), SelectoSortingInfo.class);
                                listSortingInfo.add(info);
                            }
                        }
                    }
                    break;
            }
        } else {
            // Any non-"200" status shows the empty-data view for every request type, including the
            // clinic and sort requests.
            rl_no_data.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Adds one marker per clinic from its latitude and longitude strings; an entry whose values do
     * not parse as doubles throws inside the try and is skipped, and the loop goes on with the
     * rest.
     */
    private void addMark(){
        for (int i = 0; i < approachInstitutionInfos.size(); i++) {
            try {
                // LatLng takes latitude first, then longitude.
                LatLng latLng = new LatLng(Double.valueOf(approachInstitutionInfos.get(i).getLatitude()),Double.valueOf(approachInstitutionInfos.get(i).getLongitude()));
                aMap.addMarker(new MarkerOptions().position(latLng).icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_doctor_mark)));
            }catch (Exception e){
            }
        }
    }

    /**
     * Both failure callbacks show the empty-data view whichever request failed, including the
     * clinic and sort requests.
     */
    @Override
    public void onFail(int nodeId) {
        hideProgress();
        rl_no_data.setVisibility(View.VISIBLE);
    }

    @Override
    public void onError(int nodeId, Exception e) {
        hideProgress();
        rl_no_data.setVisibility(View.VISIBLE);
    }

    //获取列表
    private void getDoctorList() {
        // Sends the location, onlineType 0, the sort code and the three filter codes; filters left
        // unset go out as empty strings, e.g. only "150+" chosen sends itemMethod "", expertLevel
        // "" and priceRangeCode "150+".
        try {
            showProgress();
            JSONObject obj = okHttpUtils.getJsonParams();
            obj.put("longitude", lond);// 经度
            obj.put("latitude", latd);// 纬度
            obj.put("onlineType", 0);// 查询类型
            // 排序方式
            obj.put("sortWay", sortWay);
            // 问诊方式
            obj.put("itemMethod", interrogationType);
            // 医生职称
            obj.put("expertLevel", doctorType);
            // 价格区间
            obj.put("priceRangeCode", priceType);

            // This activity passes itself as the context and as the NetWorkListener, so the reply
            // comes back to onSucceed, onFail or onError with GET_DOCTOR_LIST_ID.
            okHttpUtils.postJson(HttpApi.GET_DOCTOR_LIST, obj, HttpApi.GET_DOCTOR_LIST_ID, this, this);
        } catch (Exception e) {
        }
    }


    /**
     * 获取排序列表
     */
    private void getSortingList() {
        // Requests the sort options with type 2; unlike the other two requests it shows no
        // progress indicator.
        try {
            JSONObject obj = okHttpUtils.getJsonParams();
            obj.put("type", 2);
            okHttpUtils.postJson(HttpApi.GET_SORTING_LIST, obj, HttpApi.GET_SORTING_LIST_ID, this, this);
        } catch (Exception e) {
        }
    }

    /**
     * 获取附近诊所
     */
    private void getApproachInstitutionList() {
        // Sends only the location and onlineType 0; the clinics in the reply become map markers in
        // onSucceed.
        try {
            showProgress();
            JSONObject obj = okHttpUtils.getJsonParams();
            obj.put("longitude", lond);// 经度
            obj.put("latitude", latd);// 纬度
            obj.put("onlineType", 0);// 查询类型
            okHttpUtils.postJson(HttpApi.GET_APPROACH_INSTITUTION_LIST, obj, HttpApi.GET_APPROACH_INSTITUTION_LIST_ID, this, this);
        } catch (Exception e) {
        }
    }

    /**
     * Turns each loaded sort option into a panel row, marking the row at sortPosition with 0 and
     * the rest with -1; e.g. three options and sortPosition 1 give -1, 0, -1. With no options
     * loaded it adds nothing and the panel opens empty.
     */
    private void initList() {
        if (listSortingInfo.size() < 1) {
            return;
        }
        for (int i = 0; i < listSortingInfo.size(); i++) {
            SelectorMainInfo selectorMainInfo = new SelectorMainInfo();
            selectorMainInfo.setMainName(listSortingInfo.get(i).getMenuName());
            if (sortPosition == i) {
                selectorMainInfo.setIsSelect(0);
            } else {
                selectorMainInfo.setIsSelect(-1);
            }
            // Rows are appended, so the caller clears listSort before calling, as OnClick does.
            listSort.add(selectorMainInfo);
        }
    }
}

package com.welnevik.yilian.fragment;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.animation.Animator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welnevik.yilian.Interface.NetWorkListener;
import com.welnevik.yilian.R;
import com.welnevik.yilian.activity.BloodPressureActivity;
import com.welnevik.yilian.activity.BreathActivity;
import com.welnevik.yilian.activity.CaptureActivity;
import com.welnevik.yilian.activity.DrinkingActivity;
import com.welnevik.yilian.activity.G36EcgActivity;
import com.welnevik.yilian.activity.HeartRateActivity;
import com.welnevik.yilian.activity.IndividualizationActivity;
import com.welnevik.yilian.activity.InspectReportListActivity;
import com.welnevik.yilian.activity.K2EcgActivity;
import com.welnevik.yilian.activity.MaiDiJiaSleepDataActivity;
import com.welnevik.yilian.activity.MainActivity;
import com.welnevik.yilian.activity.MeasureBloodOxygenActivity;
import com.welnevik.yilian.activity.MeasureBloodPressureActivity;
import com.welnevik.yilian.activity.MeasureG36ECGActivity;
import com.welnevik.yilian.activity.MeasureHeartRateActivity;
import com.welnevik.yilian.activity.MeasureK2ECGActivity;
import com.welnevik.yilian.activity.MeasureK2PTTActivity;
import com.welnevik.yilian.activity.MedicationRemindActivity;
import com.welnevik.yilian.activity.MyDeviceListActivity;
import com.welnevik.yilian.activity.MyFamilyActivity;
import com.welnevik.yilian.activity.MyRecipel;
import com.welnevik.yilian.activity.NewMessageActivity;
import com.welnevik.yilian.activity.OxygenActivity;
import com.welnevik.yilian.activity.RankingListActivity;
import com.welnevik.yilian.activity.SleepActivity;
import com.welnevik.yilian.activity.TemperatureActivity;
import com.welnevik.yilian.activity.UseDrugActivity;
import com.welnevik.yilian.activity.VitalCapacityActivity;
import com.welnevik.yilian.activity.WelcomeActivity;
import com.welnevik.yilian.activityDiagnosis.CaseListHomeActivity;
import com.welnevik.yilian.activityIntegral.NewIntegralCenterActivity;
import com.welnevik.yilian.activityIntegral.TransferIntegralActivity;
import com.welnevik.yilian.activitySport.SportDetailActivity;
import com.welnevik.yilian.adapter.HomeRecycleViewAdapter;
import com.welnevik.yilian.base.BaseActivity;
import com.welnevik.yilian.base.BaseFragment;
import com.welnevik.yilian.bean.AnomalyRangeBean;
import com.welnevik.yilian.bean.CommonalityModel;
import com.welnevik.yilian.bean.FunctionBean;
import com.welnevik.yilian.bean.HomeDataBean;
import com.welnevik.yilian.deviceManager.DeviceConstant;
import com.welnevik.yilian.deviceManager.PublicCallBack;
import com.welnevik.yilian.deviceManager.UploadTask;
import com.welnevik.yilian.deviceManager.model.BloodPressureModel;
import com.welnevik.yilian.deviceManager.model.BloodoXygenModel;
import com.welnevik.yilian.deviceManager.model.DeviceModel;
import com.welnevik.yilian.deviceManager.model.DrinkingWaterModel;
import com.welnevik.yilian.deviceManager.model.EventMsgModel;
import com.welnevik.yilian.deviceManager.model.G36ECGModel;
import com.welnevik.yilian.deviceManager.model.HeartModel;
import com.welnevik.yilian.deviceManager.model.SleepModel;
import com.welnevik.yilian.deviceManager.model.SportModel;
import com.welnevik.yilian.deviceManager.model.SurfacetEmperatureModel;
import com.welnevik.yilian.deviceManager.model.VitalCapacityModel;
import com.welnevik.yilian.deviceManager.vitalcapacity.MeasureVitalCapacityActivity;
import com.welnevik.yilian.entity.HomeRecycleViewMultipleItem;
import com.welnevik.yilian.eventbus.EventBus;
import com.welnevik.yilian.eventbus.Subscribe;
import com.welnevik.yilian.eventbus.ThreadMode;
import com.welnevik.yilian.mvp.entity.MyApplication;
import com.welnevik.yilian.mvp.entity.NetworkChangeEvent;
import com.welnevik.yilian.okHttpUtils.HttpApi;
import com.welnevik.yilian.okHttpUtils.okHttpUtils;
import com.welnevik.yilian.tools.JsonParse;
import com.welnevik.yilian.tools.JsonUtilComm;
import com.welnevik.yilian.tools.Utility;
import com.welnevik.yilian.utils.BigDecimalUtils;
import com.welnevik.yilian.utils.HttpUtils;
import com.welnevik.yilian.utils.LogUtils;
import com.welnevik.yilian.utils.StringUtils;
import com.welnevik.yilian.utils.ThreadManager;
import com.welnevik.yilian.utils.ToastUtils;
import com.welnevik.yilian.utils.UtilsTools;
import com.welnevik.yilian.view.CustomRecyclerView;
import com.welnevik.yilian.view.LeftSnapHelper;
import com.welnevik.yilian.view.flow.FlowLayout;
import com.welnevik.yilian.view.flow.FlowLayoutAdapter;
import com.welnevik.yilian.view.water.AntForestView;
import com.welnevik.yilian.view.water.WaterBallBean;
import com.google.zxing.integration.android.IntentIntegrator;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.apache.http.HttpResponse;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HomeFragment extends BaseFragment implements AntForestView.OnStopAnimateListener, OnRefreshListener,NetWorkListener {
    public String TAG = "HomeFragment";
    @BindView(R.id.iv_home_weather)
    ImageView iv_home_weather;
    /**
     * Label of the binding tile that initFunctionData inflates into the flow grid; it stays null
     * until that tile exists, so every use checks for null first, and its text ("设备未绑定" or
     * "设备已绑定") also serves as the bound/unbound state that onResume and onRefresh test before
     * re-querying the connection.
     */
    TextView tv_bind;
    @BindView(R.id.iv_sacn)
    ImageView iv_sacn;
    @BindView(R.id.rl_flow_layout)
    RelativeLayout rl_flow_layout;
    @BindView(R.id.fl_flow_layout)
    FlowLayout fl_flow_layout;
    @BindView(R.id.rl_home_content_head)
    RelativeLayout rl_home_content_head;
    @BindView(R.id.view_content)
    View view_content;
    @BindView(R.id.view_water_content)
    View view_water_content;
    @BindView(R.id.rv_home_rest_function)
    CustomRecyclerView rv_home_rest_function;
    /**
     * Balls still to collect in the current round: the 10051 response sets it to the list size
     * capped at 10, each successful 10052 collect lowers it by one, and when it drops below 1 a
     * new round is requested through homeUtil.initCollectData. Static, so every instance of the
     * fragment shares the count.
     */
    private static int collectNumber = 0;//本轮待收集的能量球数
    /**
     * Horizontal layout manager for the carousel; initRecycleView uses it to jump to a far-out
     * start position so the user can scroll both ways from the first reading.
     */
    LinearLayoutManager manager;
    private HomeRecycleViewAdapter adapter;
    @BindView(R.id.wv_home_water)
    AntForestView wv_home_water;//能量球球
    @BindView(R.id.rl_home_content)
    RelativeLayout rl_home_content;
    @BindView(R.id.rl_home_title)
    RelativeLayout rl_home_title;
    @BindView(R.id.tv_home_content_text)
    TextView tv_home_content_text;
    @BindView(R.id.tv_home_content_unit)
    TextView tv_home_content_unit;
    @BindView(R.id.tv_home_content_name)
    TextView tv_home_content_name;
    @BindView(R.id.iv_home_content_view)
    ImageView iv_home_content_view;
    @BindView(R.id.tv_home_content_text1)
    TextView tv_home_content_text1;
    @BindView(R.id.tv_home_content_unit1)
    TextView tv_home_content_unit1;
    @BindView(R.id.ll_home_water)
    RelativeLayout ll_home_water;
    @BindView(R.id.ll_home_strategy)
    LinearLayout ll_home_strategy;
    @BindView(R.id.ll_ranking)
    LinearLayout ll_ranking;
    @BindView(R.id.swipe_target)
    NestedScrollView swipe_target;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    /**
     * Horizontal distance scrolled since the last tick sound; it is reset whenever a tick plays or
     * scrolling settles, so it never measures more than one item step.
     */
    private int                  dxx             = 0;//累计滑动距离，用于播放滑动音效
    /**
     * Time in milliseconds of the most recent tick sound; it is handed to every homeUtil.playSound
     * call and refreshed right after that call.
     */
    private long                 t               = 0;
    @BindView(R.id.iv_home_message)
    ImageView                    iv_home_message;//消息提示
    @BindView(R.id.iv_home_message_count)
    TextView                     iv_home_message_count;
    @BindView(R.id.tv_home_weather)
    TextView                     tv_home_weather;
    @BindView(R.id.iv_home_center_weather)
    ImageView                    iv_home_center_weather;
    /**
     * Looping message-icon animation built by initAnimation; it is null until then, which
     * stopAnimation allows for.
     */
    AnimationDrawable            anim;
    /**
     * Icon of the binding tile, created together with tv_bind and null until that tile exists.
     */
    ImageView                    iv_menu_img;
    /**
     * Feature shortcuts shown by flowAdapter; the flow grid's click positions index into this
     * list, and initFunctionData replaces the whole list rather than editing it.
     */
    List<FunctionBean.DataBean>  list            = new ArrayList<>();
    private FlowLayoutAdapter    flowAdapter;
    /**
     * Value handed to homeUtil.initAnimation for the header card, computed from the selected
     * reading by homeUtil.stringToInt; the single-reading layouts pass a fixed 80 instead.
     */
    private int                  duration;
    @BindView(R.id.rl_home_water)
    RelativeLayout               rl_home_water;
    /**
     * Copy-on-write, so a traversal already under way keeps its own snapshot while a 10051
     * response, a failure fallback or onHiddenChanged clears and refills the list.
     */
    CopyOnWriteArrayList<WaterBallBean> mList    = new CopyOnWriteArrayList<>();//能量集合
    /**
     * Created in initViews with MyNetWorkListener as its callback, so every request it sends
     * answers to the inner class rather than to the fragment.
     */
    HomeUtil                            homeUtil;
    /**
     * Holds one "1" entry per collect request still waiting for an answer: onStartListener appends
     * one, each 10052 reply or failure removes the head, and onHiddenChanged empties the list.
     * Public and static, so every holder of the class sees the same list.
     */
    public static List<String> collectStatus = new ArrayList<>();//收集能量状态，1 表示正在收集
    /**
     * Set from the "enable" field of the 10071 response; the value 1 starts a collection round.
     */
    private int                coinCenter;//能量开关 0-关闭，1-开启
    /**
     * Set once isAllScreenDevice has measured the display; after that mIsAllScreenDevice is
     * returned without measuring again.
     */
    private volatile boolean   mHasCheckAllScreen;//全面屏判断需要
    private volatile boolean   mIsAllScreenDevice;
    /**
     * Filled by the 10038 response and passed with every live reading to homeUtil.parseAndSetData;
     * it stays null until that response arrives.
     */
    private AnomalyRangeBean   anomalyRangeBean;
    private String             userid;
    G36ECGModel                g36ECGModel;
    /**
     * MyNetWorkListener instance handed to HomeUtil; the fragment's own NetWorkListener methods
     * below receive only the switch-state query sent by doQueryDappBtnState.
     */
    NetWorkListener netWorkListener;
    /**
     * Coordinates chosen by getWeaterValues and read later by runnable on a pool thread, so the
     * values current when the job runs are the ones sent.
     */
    String lon;
    String lat;
    //天气信息
    private String wInfo;
    private String wIcon;

    /**
     * Debounces connectivity changes: userEventBus(NetworkChangeEvent) removes any pending 10000
     * before posting a new one 30 s later, so only the last change in a burst fires, and the
     * connection is checked again at that moment before cached readings are uploaded.
     */
    @SuppressLint("HandlerLeak")
    public Handler networkChangeHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 10000) {
                if (StringUtils.isNetworkConnected(getActivity())) {//当前如果有网络
                    homeUtil.upLoadCacheData();//上传缓存数据
                }
            }
        }
    };

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_home;
    }

    @Override
    public void initView() {
    }

    /**
     * Passed through to every homeUtil.initAnimation and parseAndSetData call; this class only
     * ever assigns 0 to it, on the failure and cache-fallback paths.
     */
    int isCatch = 0;
    /**
     * Health type of the reading in the header card, such as "bloodPressure"; it decides which
     * text/unit pair is visible and is re-read when a live EventMsgModel reading arrives.
     */
    private String type = "";
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflated with a null parent, so the root's own layout_ attributes are ignored and the
        // container's defaults apply instead.
        View view = inflater.inflate(R.layout.fragment_home, null);
        ButterKnife.bind(this, view);
        // Must be set before initViews, because FlowLayoutAdapter receives it there and the
        // carousel's tick-sound threshold divides it by items.
        width = UtilsTools.getWindowWidth(getActivity());//获取屏幕宽度
        // Has to run before the cached data below is rendered, since initHomeData and
        // initFunctionData call homeUtil and the adapters that initViews creates.
        initViews();
        /***
         * 离线数据处理
         * 首页功能，首页数据，蓝牙设备都应该选择local处理方式----START---
         */
        try {
            // Both values are cached JSON strings from earlier successful responses; an empty
            // string means nothing was cached, and any parse error is caught below, leaving the
            // views as initViews set them while initData still fetches fresh data.
            String homeData = spUtils.getHomeData();//首页数据
            String functionData = spUtils.getFunctionData();//首页功能
            if (!TextUtils.isEmpty(homeData)) {
                initHomeData(new JSONObject(homeData));
            }
            if (!TextUtils.isEmpty(functionData)) {
                initFunctionData(new JSONObject(functionData));
            }

            // Device model held by MyApplication from an earlier session or connection; it
            // restores the binding tile and triggers a reconnect before the network answers.
            if (MyApplication.getInstance().getDeviceModel() != null) {//从本地拿去设备缓存
                initDeviceData(MyApplication.getInstance().getDeviceModel());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        /***
         * 离线数据处理
         * 首页功能，首页数据，蓝牙设备都应该选择local处理方式----END---
         */

        if (!EventBus.getDefault().isRegistered(this)) {
            // Unregistered in onDestroyView; the check avoids a second registration when the view
            // is created again for the same fragment.
            EventBus.getDefault().register(this);
        }
        // Runs after the cached render so fresh responses overwrite it; all three answers arrive
        // at MyNetWorkListener by request code.
        initData();
        // Shows or hides the header widgets from the cached switch data, or queries the switches
        // first if none have loaded yet.
        btnShowOrHideState();
        // Puts the static last frame on the message icon, so the badge icon starts still.
        stopAnimation();

        return view;
    }

    private void initViews() {
        manager = new LinearLayoutManager(mActivity);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_home_rest_function.setLayoutManager(manager);
        rv_home_rest_function.setflingScale(0.8);
        // Keeps the horizontal list out of nested scrolling so its swipes are not passed to the
        // surrounding NestedScrollView.
        rv_home_rest_function.setNestedScrollingEnabled(false);
        // Backed by multipleRecycleViewList, the same instance that initHomeData clears and
        // initRecycleView refills before setNewData.
        adapter = new HomeRecycleViewAdapter(multipleRecycleViewList);
        adapter.setOnItemClickListener(listener);
        rv_home_rest_function.setAdapter(adapter);
        // Receives the initial empty list; initFunctionData later replaces the field and passes
        // the new list over with setList.
        flowAdapter = new FlowLayoutAdapter(getContext(), list, width);
        fl_flow_layout.setAdapter(flowAdapter);

        // The fragment receives the energy view's callbacks: onStartListener when a ball is tapped
        // and onBallDisappearAnimListener when its fly-away animation starts.
        wv_home_water.setOnStopAnimateListener(this);//能量球回调
        netWorkListener =new MyNetWorkListener();
        homeUtil = new HomeUtil(getActivity(),netWorkListener);
        // Needs items, width and homeUtil, all of which exist once the lines above have run.
        initLisener();
    }

    /**
     * 初始化首页功能数据
     *
     * @param object
     */
    private void initFunctionData(JSONObject object) {
        // Empties the instance flowAdapter currently holds before the field is pointed at the
        // freshly parsed list, which setList then hands to the adapter.
        list.clear();
        list = JsonParse.getHomeFunction(object);
        if (flowAdapter != null) {
            flowAdapter.setList(list);
        }
        //针对全面屏功能少手机处理，不然会重因为轮播高度问题会压缩很厉害
        if (isAllScreenDevice() && (WelcomeActivity.switchState("1010300") && list.size() < 4)) {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) rl_flow_layout.getLayoutParams();
            params.height = UtilsTools.dip2px(mActivity, 225);
            rl_flow_layout.setLayoutParams(params);
        }

        // The binding tile is added when no switch data has loaded yet or the "1010400" switch is
        // on; it is inserted at index 0, so it always comes first in the grid.
        if (WelcomeActivity.sysSwitchData.size() == 0 || WelcomeActivity.switchState("1010400")) {//设备绑定
            View view = LayoutInflater.from(getContext()).inflate(R.layout.adapter_home_menu_item, null);
            tv_bind = (TextView) view.findViewById(R.id.tv_menu_text);
            iv_menu_img = (ImageView) view.findViewById(R.id.iv_menu_img);
            fl_flow_layout.addView(view, 0);//添加绑定功能
            view.setOnClickListener((View v) -> {
                HomeFragment.this.startActivity(new Intent(HomeFragment.this.getContext(), MyDeviceListActivity.class));
            });
            // The tile starts from the cached device model: any non-empty name reads as bound
            // except the literal "本机", which still reads as unbound, and the icon is picked by the
            // device's recognition code.
            if (MyApplication.getInstance().getDeviceModel() != null && (!TextUtils.isEmpty(MyApplication.getInstance().getDeviceModel().getDeviceName()))) {
                tv_bind.setText("设备已绑定");
                if ("本机".equals(MyApplication.getInstance().getDeviceModel().getDeviceName())) {
                    tv_bind.setText("设备未绑定");
                }
                iv_menu_img.setImageResource(homeUtil.getDeviceImg(MyApplication.getInstance().getDeviceModel().getRecognitionCode()));
            }
        }

        //首页功能条目的点击事件
        fl_flow_layout.setItemClickListener((int position) -> {
            switch (list.get(position).getModuleCode()) {
                case "caringForFamily"://我的亲友
                    getContext().startActivity(new Intent(getContext(), MyFamilyActivity.class));
                    break;
                case "prescription"://我的处方
                    getContext().startActivity(new Intent(getContext(), MyRecipel.class));
                    break;
                case "remind"://服药提醒
                    getContext().startActivity(new Intent(getContext(), MedicationRemindActivity.class));
                    break;
                case "caseReport"://病历报告
                    getContext().startActivity(new Intent(getContext(), CaseListHomeActivity.class));
                    break;
                case "useDrug"://药品说明书
                    getContext().startActivity(new Intent(getContext(), UseDrugActivity.class));
                    break;
                case "checkUp"://检查报告
                    getContext().startActivity(new Intent(getContext(), InspectReportListActivity.class));
                    break;
                case "more"://个性化定制
                    getContext().startActivity(new Intent(getContext(), IndividualizationActivity.class));
                    break;
            }
        });
    }

    /**
     * Readings parsed from the latest home data, in carousel order; pos indexes into it, and the
     * header card, handler case 101 and itemOnClick all read from it.
     */
    List<HomeDataBean> mDatas = new ArrayList<>();
    /**
     * Carousel items built from mDatas by initRecycleView; one item per reading, each carrying the
     * view type that matches the reading count.
     */
    private List<HomeRecycleViewMultipleItem> multipleRecycleViewList = new ArrayList<>();
    /**
     * Stays -1 until the first 10072 answer arrives, then 0; onRefresh uses it to decide whether
     * to stop the pull-to-refresh spinner immediately.
     */
    private int isRefresh =-1;

    /**
     * Parses a response shaped like {"data":[...]} into mDatas, then lays out the header and
     * carousel: with zero or one reading the carousel is hidden and the flow area pushed down 50
     * dp, with two or more the first reading goes to the header and initRecycleView builds the
     * carousel. Callers catch its exceptions and fall back to the cached copy.
     */
    private void initHomeData(JSONObject data) throws Exception {
        // Cleared even when "data" turns out to be null; in that case mDatas is not cleared, so
        // the sport check at the end still runs over the previous readings.
        multipleRecycleViewList.clear();
        if (!data.isNull("data")) {
            JSONArray array = data.optJSONArray("data");
            mDatas.clear();
            // A "data" value that is not an array returns before the health types are stored and
            // before the sport check runs.
            if (array == null) {
                return;
            }
            String healthType = "";
            for (int i = 0; i < array.length(); i++) {
                JSONObject object = array.optJSONObject(i);
                if (object == null) {
                    continue;
                }
                // A bean that fails to convert is still added as null; the null check below guards
                // only the health-type concatenation.
                HomeDataBean bean = JsonUtilComm.jsonToBean(object.toString(), HomeDataBean.class);
                if (bean != null && bean.getHealthType() != null && !"".equals(bean.getHealthType())) {
                    // Types are joined with no separator, so readings of "heart" and "sleep" store
                    // "heartsleep".
                    healthType = healthType + bean.getHealthType();
                }
                mDatas.add(bean);
            }

            spUtils.setHealthType(healthType);

            // Zero or one reading uses the fixed header layout; the carousel needs at least two
            // readings.
            if (mDatas.size() <= 1) {
                if (mDatas.size() == 1) {
                    type = mDatas.get(0).getHealthType();
                    // pos must point at the header reading, because a tap on the header card
                    // routes through itemOnClick(pos).
                    pos = 0;
                    // Blood pressure has two numbers, so it uses the second text/unit pair while
                    // the single-value pair is hidden; the same switch appears in every place the
                    // header is filled.
                    if ("bloodPressure".equals(type)) {
                        tv_home_content_text.setVisibility(View.GONE);
                        tv_home_content_unit.setVisibility(View.GONE);
                        tv_home_content_text1.setVisibility(View.VISIBLE);
                        tv_home_content_unit1.setVisibility(View.VISIBLE);
                        homeUtil.initAnimation(getActivity(), type, 80, iv_home_content_view, tv_home_content_text1, tv_home_content_unit1, tv_home_content_name, mDatas.get(0).getHealthValue(), isCatch,0);
                    } else {
                        tv_home_content_text1.setVisibility(View.GONE);
                        tv_home_content_unit1.setVisibility(View.GONE);
                        tv_home_content_text.setVisibility(View.VISIBLE);
                        tv_home_content_unit.setVisibility(View.VISIBLE);
                        homeUtil.initAnimation(getActivity(), type, 80, iv_home_content_view, tv_home_content_text, tv_home_content_unit, tv_home_content_name, mDatas.get(0).getHealthValue(), isCatch,0);
                    }
                }

                // Hiding the carousel leaves a gap, which the 50 dp top margin on the flow area
                // takes up.
                rv_home_rest_function.setVisibility(View.GONE);
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) rl_flow_layout.getLayoutParams();
                params.setMargins(0, UtilsTools.dip2px(mActivity, 50), 0, 0);
                rl_flow_layout.setLayoutParams(params);
            } else {
                RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) rl_flow_layout.getLayoutParams();
                // Margins here are raw pixels: the bottom margin is 56 px and the top margin is
                // reset from the 50 dp the single-reading layout may have set.
                params1.setMargins(0, 0, 0, 56);
                rl_flow_layout.setLayoutParams(params1);
                rv_home_rest_function.setVisibility(View.VISIBLE);
                type = mDatas.get(0).getHealthType();
                pos = 0;
                // The header animation value comes from the first reading, computed by
                // homeUtil.stringToInt from its value list.
                duration = homeUtil.stringToInt(mDatas.get(0).getHealthValue());
                if ("bloodPressure".equals(type)) {
                    tv_home_content_text.setVisibility(View.GONE);
                    tv_home_content_unit.setVisibility(View.GONE);
                    tv_home_content_text1.setVisibility(View.VISIBLE);
                    tv_home_content_unit1.setVisibility(View.VISIBLE);
                    homeUtil.initAnimation(getActivity(), type, duration, iv_home_content_view, tv_home_content_text1, tv_home_content_unit1, tv_home_content_name, mDatas.get(0).getHealthValue(), isCatch,0);
                } else {
                    tv_home_content_text1.setVisibility(View.GONE);
                    tv_home_content_unit1.setVisibility(View.GONE);
                    tv_home_content_text.setVisibility(View.VISIBLE);
                    tv_home_content_unit.setVisibility(View.VISIBLE);
                    homeUtil.initAnimation(getActivity(), type, duration, iv_home_content_view, tv_home_content_text, tv_home_content_unit, tv_home_content_name, mDatas.get(0).getHealthValue(), isCatch,0);
                }
                // Builds the carousel items and scrolls so that the first reading sits at the snap
                // position.
                initRecycleView();//设置recyclerview展示
            }

        }
        /**
         * 判断是否使用本机计步还是设备计步
         */
        for (int i = 0; i < mDatas.size(); i++) {
            HomeDataBean bean = mDatas.get(i);
            // A sport reading with isMobileSport of 1 switches step counting to the phone's own
            // sensor and starts reading it; any other value stores device steps and resets
            // homeUtil.upSportTime to 0.
            if ("sport".equals(bean.getHealthType())) {
                if (bean.getIsMobileSport() == 1) {
                    spUtils.setIsUserPhoneStep(true);
                    LogUtils.e(TAG, "使用本机步数");
                    MyApplication.getInstance().getDevicePresenter().getPhoneSport();
                } else {
                    spUtils.setIsUserPhoneStep(false);
                    LogUtils.e(TAG, "使用设备步数");
                    homeUtil.upSportTime = 0L;
                }
            }

        }

    }

    /**
     * 初始化设备连接状态
     *
     * @param deviceModel
     */
    private void initDeviceData(DeviceModel deviceModel) {
        if ("0".equals(deviceModel.getConnectionFlag())) {
            if (tv_bind != null) {
                tv_bind.setText("设备未绑定");
            }
            if (iv_menu_img != null) {
                // Recognition code "0" selects the icon used for the unbound state.
                iv_menu_img.setImageResource(homeUtil.getDeviceImg("0"));
            }
            LogUtils.e("没有设备绑定--开启本机计步器");

        } else {
            LogUtils.e("绑定状态----有设备绑定");
            // Without a device name the tile keeps its previous label and icon, but the model is
            // still stored and reconnected below.
            if (!Utility.isEmpty(deviceModel.getDeviceName())) {
                if (tv_bind != null) {
                    tv_bind.setText("设备已绑定");
                    if ("本机".equals(deviceModel.getDeviceName())) {
                        tv_bind.setText("设备未绑定");
                    }
                }
                if (iv_menu_img != null) {
                    iv_menu_img.setImageResource(homeUtil.getDeviceImg(deviceModel.getRecognitionCode()));
                }
            }
            // Marks the model as confirmed; initCatchData reads this flag so that offline readings
            // are rebuilt from the local caches only for a model that has not been confirmed yet.
            deviceModel.setIsUpdata(true);//标记为已更新
            MyApplication.getInstance().setDeviceModel(deviceModel);//保存设备连接数据
            MyApplication.getInstance().getDevicePresenter().isNeedReconnect(deviceModel);//尝试连接本地持久化设备信息
            // The device's IMEI-code field is what the Bluetooth connection uses as its address.
            DeviceConstant.DEVICE_ADDRESS = deviceModel.getDeviceImeiCode();//设备获取mac给连接用的全局变量
            HomeUtil.deviceName = deviceModel.getDeviceName();
        }
        LogUtils.e("绑定状态" + deviceModel.getConnectionFlag());
    }

    /**
     * 初始化数据
     */
    private void initData() {
        // Sends three requests whose answers come back to MyNetWorkListener; a home-data answer
        // arrives under code 10072.
        homeUtil.getHomeData();//首页数据
        homeUtil.getFunction();//首页功能
        homeUtil.getConnect();
        // Read here, after the requests are sent; nothing in this class reads it before initData
        // has run.
        userid = spUtils.getUserId();
    }

    /**
     * 根据开关状态对view状态进行操作
     */
    private void btnShowOrHideState() {
        if (WelcomeActivity.sysSwitchData.size() == 0) {
            doQueryDappBtnState();
            return;
        }

        if (WelcomeActivity.switchState("1010100")) {//运动排行
            ll_ranking.setVisibility(View.VISIBLE);
        } else {
            ll_ranking.setVisibility(View.GONE);
        }

        if (WelcomeActivity.switchState("1010200")) {//积分攻略
            ll_home_strategy.setVisibility(View.VISIBLE);
        } else {
            ll_home_strategy.setVisibility(View.GONE);
        }
        // With this switch on the energy-ball area and its integral button show and a collection
        // round starts; with it off both are hidden and view_content is shown only on tall
        // displays.
        if (WelcomeActivity.switchState("1010300")) {//收集能量
            rl_home_water.setVisibility(View.VISIBLE);
            iv_home_center_weather.setVisibility(View.VISIBLE);
            homeUtil.initCollectData();//收集能量
        } else {
            if (isAllScreenDevice()) {
                view_content.setVisibility(View.VISIBLE);
            } else {
                view_content.setVisibility(View.GONE);
            }
            rl_home_water.setVisibility(View.GONE);
            iv_home_center_weather.setVisibility(View.GONE);
        }
        // Controls the weather icon and text together; the weather request itself is still made by
        // getWeaterValues regardless of this switch.
        if (WelcomeActivity.switchState("1011000")) {
            iv_home_weather.setVisibility(View.VISIBLE);
            tv_home_weather.setVisibility(View.VISIBLE);
        } else {
            iv_home_weather.setVisibility(View.GONE);
            tv_home_weather.setVisibility(View.GONE);
        }
    }

    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    private void initLisener() {
        rv_home_rest_function.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Uses the same half-step threshold as the snap callback, so a short drag that
                    // still moves the carousel is heard once.
                    if (Math.abs(dxx) > (width / items - 62 / items) / 2) {
                        homeUtil.playSound(1, t);
                        t = System.currentTimeMillis();
                    }
                    dxx = 0;
                    // ViewPropertyAnimator starts on the next frame without start(), so the header
                    // icon fades back to full opacity over 80 ms once scrolling stops.
                    iv_home_content_view.animate().alpha(1f).
                            setDuration(80).setInterpolator(new AccelerateDecelerateInterpolator());
                } else {
                    // While the carousel moves, the header icon dims to 30% opacity, signalling
                    // that its value is about to change.
                    iv_home_content_view.animate().alpha(0.3f).
                            setDuration(80).setInterpolator(new AccelerateDecelerateInterpolator());
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // A horizontal swipe can start the vertical pull-to-refresh gesture, so any
                // refresh indicator is cancelled as soon as the carousel moves.
                swipeToLoadLayout.setRefreshing(false);
                dxx = dxx + dx;
                // Crossing a full step ticks and resets the sum, so a long fling ticks once per
                // item passed.
                if (Math.abs(dxx) > width / items - 62 / items) {
                    dxx = 0;
                    homeUtil.playSound(1, t);
                    t = System.currentTimeMillis();
                }
            }
        });
        // 对齐模式
        new LeftSnapHelper(position -> {
            // Called with the adapter position that snapped to the left edge; it plays a final
            // tick for a large enough remainder and then selects the matching reading.
            if (Math.abs(dxx) > (width / items - 62 / items) / 2) {
                homeUtil.playSound(1, t);
                t = System.currentTimeMillis();
            }
            dxx = 0;
            if (mDatas.size() > 0) {
                // The carousel starts at 10000 × size + 1, so subtracting 1 maps that start
                // position to reading 0. Example: 4 readings start at 40001, giving (40001 - 1) %
                // 4 = 0, and snapping to 40003 gives index 2.
                pos = (position - 1) % mDatas.size();
                Message msg = new Message();
                msg.what = 101;
                msg.arg1 = pos;
                // Goes through the handler as message 101, so the header is updated by the same
                // code path that case 101 uses.
                handler.sendMessage(msg);
            }
        }).attachToRecyclerView(rv_home_rest_function);

        // The fragment itself handles pull-to-refresh; both indicators start off.
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setRefreshing(false);
        swipeToLoadLayout.setLoadingMore(false);
    }

    /**
     * Main-thread handler for two messages: 101 puts the reading at index arg1 into the header,
     * and 100 shows and persists the weather that doWeather fetched on a pool thread. Both are
     * dropped in onDestroy.
     */
    @SuppressLint("HandlerLeak")
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 101:
                    pos = msg.arg1;
                    // Guards against an index from an older, longer mDatas after the list has been
                    // reloaded.
                    if (pos < mDatas.size()) {
                        HomeDataBean bean = mDatas.get(pos);
                        if (bean != null) {
                            type = bean.getHealthType();
                            // The same value and type switch as in initHomeData, so the header
                            // looks the same whether a reading arrives there by loading or by
                            // snapping.
                            duration = homeUtil.stringToInt(bean.getHealthValue());
                            List<String> healthValue = bean.getHealthValue();
                            if ("bloodPressure".equals(type)) {
                                tv_home_content_text.setVisibility(View.GONE);
                                tv_home_content_unit.setVisibility(View.GONE);
                                tv_home_content_text1.setVisibility(View.VISIBLE);
                                tv_home_content_unit1.setVisibility(View.VISIBLE);
                                homeUtil.initAnimation(getActivity(), type, duration, iv_home_content_view, tv_home_content_text1, tv_home_content_unit1, tv_home_content_name, healthValue, isCatch,0);
                            } else {
                                tv_home_content_text1.setVisibility(View.GONE);
                                tv_home_content_unit1.setVisibility(View.GONE);
                                tv_home_content_text.setVisibility(View.VISIBLE);
                                tv_home_content_unit.setVisibility(View.VISIBLE);
                                homeUtil.initAnimation(getActivity(), type, duration, iv_home_content_view, tv_home_content_text, tv_home_content_unit, tv_home_content_name, healthValue, isCatch,0);
                            }

                        }
                    }
                    break;
                case 100:
                    try {
                        // Stores the current time with the weather so that getWeaterValues can
                        // reuse it for an hour.
                        spUtils.setWeater("" + System.currentTimeMillis(),wInfo, wIcon);
                        tv_home_weather.setText(wInfo);
                        // The icon code from the response picks a mipmap named "w" + code;
                        // getIdentifier returns 0 when no such resource exists, and any failure
                        // here is silently ignored, leaving the old icon.
                        int resId = mActivity.getResources().getIdentifier("w" + wIcon, "mipmap", mActivity.getPackageName());
                        iv_home_weather.setBackgroundResource(resId);
                    } catch (Exception e) {
                    }
                    break;
            }
        }
    };
    /**
     * Cards per screen step, used in the tick threshold; initRecycleView sets it from the reading
     * count, and it stays 1 until then.
     */
    private int items = 1;
    /**
     * Index into mDatas of the reading in the header; taps on the header card route through it.
     */
    private int pos;
    /**
     * Screen width in pixels, set once in onCreateView.
     */
    private int width;
    /**
     * Builds one carousel item per reading, with a view type chosen by the reading count: more
     * than 3 readings gives type 3, exactly 3 gives type 2 and exactly 2 gives type 1, and items
     * is set to the same number. With fewer than two readings it returns with the list empty; both
     * callers only call it for two or more.
     */
    private void initRecycleView() {
        multipleRecycleViewList.clear();
        for (int i = 0; i < mDatas.size(); i++) {
            HomeRecycleViewMultipleItem bean;
            if (mDatas.size() > 3) {
                items = 3;
                bean = new HomeRecycleViewMultipleItem(3);
            } else if (mDatas.size() == 3) {
                items = 2;
                bean = new HomeRecycleViewMultipleItem(2);
            } else if (mDatas.size() == 2) {
                items = 1;
                bean = new HomeRecycleViewMultipleItem(1);
            } else {
                return;
            }
            HomeDataBean homeDataBean = mDatas.get(i);
            bean.setHealthType(homeDataBean.getHealthType());
            bean.setHealthValue(homeDataBean.getHealthValue());
            multipleRecycleViewList.add(bean);
        }

        adapter.setNewData(multipleRecycleViewList);

        // Starts far from position 0 so the carousel can be scrolled backwards as well; the + 1
        // offset is undone by the snap callback's position - 1. Example: 3 readings start at
        // 30001.
        manager.scrollToPositionWithOffset(10000 * mDatas.size() + 1, 0);

    }

    /**
     * 查询首页按钮的开关状态
     */
    private void doQueryDappBtnState() {
        try {
            JSONObject object = okHttpUtils.getJsonParams();
            okHttpUtils.postJson(HttpApi.DAPP_SYSSWITCH_STATE, object, HttpApi.DAPP_SYSSWITCH_STATE_ID, this, getActivity());
        } catch (Exception e) {
        }
    }

    /**
     * Carousel taps pass the raw adapter position, which itemOnClick reduces modulo the reading
     * count.
     */
    private BaseQuickAdapter.OnItemClickListener listener = (adapter, view, position) -> {
        itemOnClick(position);
    };

    /**
     * 判断是否是全面屏的
     *
     * @return true 全面屏
     */
    public boolean isAllScreenDevice() {
        if (mHasCheckAllScreen) {
            return mIsAllScreenDevice;
        }
        // The flag is set before measuring, so the pre-Lollipop early return is also cached as
        // false.
        mHasCheckAllScreen = true;
        mIsAllScreenDevice = false;
        // 低于 API 21的，都不会是全面屏。。。
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return false;
        }
        WindowManager windowManager = (WindowManager) mActivity.getSystemService(Context.WINDOW_SERVICE);
        if (windowManager != null) {
            Display display = windowManager.getDefaultDisplay();
            Point point = new Point();
            // getRealSize includes the system bars, so the ratio reflects the physical panel
            // rather than the app window.
            display.getRealSize(point);
            float ratio;
            // Dividing the long side by the short side makes the ratio independent of orientation.
            if (point.x < point.y) {
                ratio = (float) point.y / point.x;
            } else {
                ratio = (float) point.x / point.y;
            }
            if (ratio >= 1.97f) {
                mIsAllScreenDevice = true;
            }
        }
        return mIsAllScreenDevice;
    }

    /**
     * 释放资源
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops pending 101 and 100 messages so they never touch views after the fragment is gone.
        handler.removeCallbacksAndMessages(null);
        homeUtil.removeCollect();
        homeUtil.handler.removeCallbacksAndMessages(null);
        iv_home_content_view.clearAnimation();
        // Removes a weather job that is still queued; a job already running is not affected.
        ThreadManager.getNormalPool().remove(runnable);
        homeUtil.stopSound();
    }

    /**
     * 加载fragment
     *
     * @param hidden
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (collectStatus != null) {
            collectStatus.clear();
        } else {
            collectStatus = new ArrayList<>();
        }
        if (!hidden) {// 显示
            getWeaterValues();
            //获取后台数据
            homeUtil.sendCollect();
            homeUtil.getUnReadMessageCount();//消息
            // Appends a placeholder ball with id "-1", the same marker used whenever no real balls
            // are available.
            WaterBallBean ballBean = new WaterBallBean();
            ballBean.setSportTodayCoinId("-1");
            mList.add(ballBean);
            // Refetches whichever data set is still empty: home data first, otherwise functions
            // together with the connection state.
            if (mDatas.size() == 0) {
                homeUtil.getHomeData();
            } else if (list.size() == 0) {
                homeUtil.getFunction();
                homeUtil.getConnect();
            }
        } else {
            homeUtil.removeCollect();
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        getWeaterValues();
        homeUtil.getUnReadMessageCount();
        if (tv_bind != null && "设备未绑定".equals(tv_bind.getText().toString())) {
            homeUtil.getConnect();
        }
        homeUtil. getAnomalyRange();
        homeUtil.sendCollect();
    }

    @Override
    public void onPause() {
        super.onPause();
        iv_home_content_view.clearAnimation();
        homeUtil.removeCollect();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Shows cached weather when it is under an hour old and the refresh flag is "-1"; otherwise it
     * sets the flag and starts a new fetch on a pool thread using the stored coordinates. Example:
     * weather saved 45 minutes ago gives minute 45, so the cache is shown and no request is sent.
     */
    private void getWeaterValues() {
        if (!Utility.isEmpty(spUtils.getWeaterTime())) {
            // Elapsed milliseconds since the stored weather time, converted below to whole minutes
            // by integer division.
            Long time = Long.valueOf(System.currentTimeMillis() - Long.parseLong(spUtils.getWeaterTime()));
            Long minute = time / 1000 / 60;//分钟数
            if (minute < 60 && "-1".equals(spUtils.getIsRefreshWether())) {
                tv_home_weather.setText(spUtils.getWeaterInfo());
                int resId = getActivity().getResources().getIdentifier("w" + spUtils.getWeaterIcon(), "mipmap", getActivity().getPackageName());
                iv_home_weather.setBackgroundResource(resId);
                return;
            }
        }
        // Set before the fetch starts, so the next visit within the hour reuses the result that
        // case 100 saves.
        spUtils.setIsRefreshWether("-1");
        //经度、纬度
        String _LonLat = BaseActivity.spUtils.getLngLat();
        // The stored value is "lng,lat", so index 0 is the longitude and index 1 the latitude.
        String[] mlon_mlat = _LonLat.split(",");
        lon = mlon_mlat[0];
        lat = mlon_mlat[1];
        // A value that begins with "." is replaced by a fixed default coordinate.
        if (lat.startsWith(".")) {
            lat = "34.188883000";
        }
        if (lon.startsWith(".")) {
            lon = "108.96301000";
        }
        // The network call cannot run on the main thread; doWeather passes its result back through
        // handler message 100.
        ThreadManager.getNormalPool().execute(runnable);

    }
    /**
     * Kept as a field so onDestroy can remove the same instance from the pool; it reads lat and
     * lon only when it runs.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            doWeather(lat, lon);
        }
    };

    @OnClick({R.id.ci_home_ranking, R.id.civ_home_strategy, R.id.iv_home_message, R.id.iv_sacn, R.id.rl_home_content_view,R.id.iv_home_center_weather})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ci_home_ranking://运动排行
                startActivity(new Intent(getContext(), RankingListActivity.class));
                break;
            case R.id.civ_home_strategy://积分攻略
                startActivity(new Intent(getContext(), TransferIntegralActivity.class));
                break;
            case R.id.iv_home_message://消息
                startActivity(new Intent(getActivity(), NewMessageActivity.class));
                break;
            case R.id.iv_home_center_weather://积分
                startActivity(new Intent(getActivity(), NewIntegralCenterActivity.class));
                break;
            case R.id.iv_sacn://扫码
                scan();
                break;
            case R.id.rl_home_content_view://进入数据详情
                // A tap on the header card opens the detail screen of the reading currently shown
                // there.
                itemOnClick(pos);
                break;
            default:
                break;
        }
    }

    /**
     * 条目的点击方法
     *
     * @param position
     */
    private void itemOnClick(int position) {
        if (mDatas.size() > 0) {
            List<String> healthValue = mDatas.get(position % mDatas.size()).getHealthValue();
            switch (mDatas.get(position % mDatas.size()).getHealthType()) {
                case "heart"://心率
                    String heart = "0";
                    if (healthValue.size() > 0) {
                        heart = healthValue.get(0);
                    }
                    // A missing value counts as "0"; Integer.parseInt throws on a non-integer
                    // value such as "72.5".
                    if (Integer.parseInt(heart) == 0 && MyApplication.getInstance().getDeviceModel() != null && !MyApplication.getInstance().getDeviceModel().getRecognitionCode().equals("8")) {
                        Intent intent = new Intent(getActivity(), MeasureHeartRateActivity.class);
                        getContext().startActivity(intent);
                    } else {
                        Intent intent = new Intent(getActivity(), HeartRateActivity.class);
                        intent.putExtra("heart_rate_num", heart);
                        intent.putExtra("userId", spUtils.getUserId());
                        getContext().startActivity(intent);
                    }
                    break;
                case "bloodOxygen"://血氧
                    String bloodOxygen = "0";
                    if (healthValue.size() > 0) {
                        bloodOxygen = healthValue.get(0);
                    }
                    if (Integer.parseInt(bloodOxygen) == 0 && MyApplication.getInstance().getDeviceModel() != null && !MyApplication.getInstance().getDeviceModel().getRecognitionCode().equals("8")) {
                        Intent intent = new Intent(getActivity(), MeasureBloodOxygenActivity.class);
                        getContext().startActivity(intent);
                    } else {
                        Intent intent = new Intent(getActivity(), OxygenActivity.class);
                        intent.putExtra("oxygen", bloodOxygen);
                        intent.putExtra("userId", spUtils.getUserId());
                        getContext().startActivity(intent);
                    }
                    break;
                case "bloodPressure"://血压
                    String heartrate = "";
                    Intent intent = new Intent(getActivity(), BloodPressureActivity.class);
                    // Values are stored high then low, and the extra is built low-high. Example:
                    // ["130","85"] becomes "85-130"; with fewer than two values it becomes "0-0",
                    // which counts as no reading.
                    if (healthValue.size() >= 2) {
                        heartrate = healthValue.get(1) + "-" + healthValue.get(0);
                    } else {
                        heartrate = "0-0";
                    }
                    // "0/0" is also accepted as an empty reading, alongside "0-0".
                    if (("0-0".equals(heartrate) || "0/0".equals(heartrate)) && MyApplication.getInstance().getDeviceModel() != null && !MyApplication.getInstance().getDeviceModel().getRecognitionCode().equals("8")) {
                        Intent intent1 = new Intent(getActivity(), MeasureBloodPressureActivity.class);
                        getContext().startActivity(intent1);
                    } else {
                        Intent intent1 = new Intent(getActivity(), BloodPressureActivity.class);
                        intent1.putExtra("bloodPressure", heartrate);
                        intent1.putExtra("userId", spUtils.getUserId());
                        getContext().startActivity(intent1);
                    }
                    break;
                case "drinkingWater"://饮水量
                    String drinkingWater = "0";
                    if (healthValue.size() > 0) {
                        drinkingWater = healthValue.get(0);
                    }
                    Intent intent1 = new Intent(getActivity(), DrinkingActivity.class);
                    intent1.putExtra("drinkingWater", drinkingWater);
                    intent1.putExtra("userId", spUtils.getUserId());
                    getContext().startActivity(intent1);
                    break;
                case "sleep": //睡眠
                    String sleep = "0";
                    if (healthValue.size() > 0) {
                        // Rounded to one decimal, so a value such as 0.04 becomes 0.0 and counts
                        // as no sleep data in the check below.
                        sleep =  (BigDecimalUtils.round(healthValue.get(0), 1)).toString();
                    }
                    /*识别码为 9 的设备且无睡眠数据*/
                    if(MyApplication.getInstance().getDeviceModel()!=null && "9".equals(MyApplication.getInstance().getDeviceModel().getRecognitionCode()) && Double.parseDouble(sleep)==0){
                        // Only when a device with code "9" is bound and the rounded value is zero;
                        // every other case opens the regular sleep screen with the rounded value.
                        Intent intentMaiDiJia = new Intent(getActivity(), MaiDiJiaSleepDataActivity.class);
                        getContext().startActivity(intentMaiDiJia);
                    }else {
                        Intent intent2 = new Intent(getActivity(), SleepActivity.class);
                        intent2.putExtra("sleep", sleep);
                        intent2.putExtra("userId", spUtils.getUserId());
                        getContext().startActivity(intent2);
                    }
                    break;
                case "sport"://运动

                    String sportNums = "0";
                        Intent intent3 = new Intent(getActivity(), SportDetailActivity.class);
                        // A non-zero live step count from homeUtil wins and also sends its
                        // calories and distance; otherwise the step extra comes from the stored
                        // value, parsed as an integer.
                        if (homeUtil.step == 0) {
                            if (healthValue.size() > 0) {
                                sportNums = healthValue.get(0);
                            }
                            intent3.putExtra("step", Integer.parseInt(sportNums));
                        } else {
                            intent3.putExtra("step", homeUtil.step);
                            intent3.putExtra("calory", String.valueOf(homeUtil.calory1));
                            intent3.putExtra("distance", String.valueOf(homeUtil.distance1));
                        }
                        getContext().startActivity(intent3);
                        break;
                case "vitalCapacity"://肺活量
                    String Capacity = "0";
                    if (healthValue.size() > 0) {
                        Capacity = healthValue.get(0);
                    }
                    // Unlike heart rate and blood oxygen, a zero value opens the measuring screen
                    // whatever device is bound.
                    if (Integer.parseInt(Capacity) == 0) {
                        Intent intent4 = new Intent(getActivity(), MeasureVitalCapacityActivity.class);
                        getContext().startActivity(intent4);
                    } else {
                        Intent intent4 = new Intent(getActivity(), VitalCapacityActivity.class);
                        intent4.putExtra("vitalCapacity", Capacity);
                        intent4.putExtra("userId", spUtils.getUserId());
                        getContext().startActivity(intent4);
                    }
                    break;
                case "breathing"://呼吸
                    String breathing = "0";
                    if (healthValue.size() > 0) {
                        breathing = healthValue.get(0);
                    }
                    Intent intent7 = new Intent(getActivity(), BreathActivity.class);
                    intent7.putExtra("breathNums", breathing);
                    intent7.putExtra("userId", spUtils.getUserId());
                    getContext().startActivity(intent7);
                    break;
                case "temperature"://体温
                    String temperature = "0";
                    if (healthValue.size() > 0) {
                        temperature = healthValue.get(0);
                    }
                    Intent intent8 = new Intent(getActivity(), TemperatureActivity.class);
                    intent8.putExtra("temperature", temperature);
                    intent8.putExtra("userId", spUtils.getUserId());
                    getContext().startActivity(intent8);
                    break;
                case "electrocardio"://心电
                    String ecgScore = "0";
                    if (healthValue.size() > 0) {
                        ecgScore = healthValue.get(0);
                    }
                    // The ECG screens exist for two device codes, "110" and "112"; any other code
                    // opens nothing. Their measuring screens are started with
                    // FLAG_ACTIVITY_NEW_TASK.
                    if ("110".equals(MyApplication.getInstance().getDeviceModel().getRecognitionCode())) {//G36 蓝牙心电
                        if (Integer.parseInt(ecgScore) == 0) {
                            Intent intent9 = new Intent(getActivity(), MeasureG36ECGActivity.class);
                            intent9.putExtra("ecgScore", ecgScore);
                            intent9.putExtra("userId", spUtils.getUserId());
                            intent9.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                            getContext().startActivity(intent9);
                        } else {
                            Intent intent10 = new Intent(getActivity(), G36EcgActivity.class);
                            intent10.putExtra("ecgScore", ecgScore);
                            intent10.putExtra("userId", spUtils.getUserId());
                            getContext().startActivity(intent10);
                        }
                    }else if ("112".equals(MyApplication.getInstance().getDeviceModel().getRecognitionCode())) {//K2 蓝牙心电
                        if (Integer.parseInt(ecgScore) == 0) {
                            Intent intent9 = new Intent(getActivity(), MeasureK2ECGActivity.class);
                            intent9.putExtra("ecgScore", ecgScore);
                            intent9.putExtra("userId", spUtils.getUserId());
                            intent9.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                            getContext().startActivity(intent9);
                        } else {
                            Intent intent10 = new Intent(getActivity(), K2EcgActivity.class);
                            intent10.putExtra("ecgScore", ecgScore);
                            intent10.putExtra("userId", spUtils.getUserId());
                            getContext().startActivity(intent10);
                        }
                    }

                    break;
                case "ptt"://PTT
                    // PTT always opens the measuring screen, whatever the stored value.
                    Intent intent10 = new Intent(getActivity(), MeasureK2PTTActivity.class);
                    intent10.putExtra("userId", spUtils.getUserId());
                    intent10.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    getContext().startActivity(intent10);
                    break;
            }
        }
    }

    /**
     * 扫码
     */

    private void scan() {
        // The flag is raised before the scanner opens so that MainActivity can tell a scan result
        // from other activity results.
        MainActivity.isScan = true;
        IntentIntegrator intentIntegrator = new IntentIntegrator(getActivity());
        // QR codes only, back camera 0, no beep and no prompt text; the scanned barcode image is
        // kept.
        intentIntegrator.setDesiredBarcodeFormats("QR_CODE");
        intentIntegrator.setCaptureActivity(CaptureActivity.class);
        intentIntegrator.setPrompt("");
        intentIntegrator.setCameraId(0);
        intentIntegrator.setBeepEnabled(false);
        intentIntegrator.setBarcodeImageEnabled(true);
        intentIntegrator.initiateScan();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void userEventBus(String event) {
        if ("open_animation".equals(event) || "close_animation".equals(event)) {
            //动画事件只交给 parseMessage 处理
        } else if ("function".equals(event)) {//功能及连接状态
            homeUtil.getFunction();
            homeUtil.getConnect();
        } else if ("RefreshData".equals(event)) {//刷新数据
            homeUtil.getHomeData();
        } else if ("noNetWorkGetHomeData".equals(event)) {//没有网络，从数据表中取得数据
            // Rebuilds the readings from the local caches when offline, or refetches and uploads
            // cached data when the connection is back.
            noNetWorkGetHomeData();
        }
        homeUtil. parseMessage(event, tv_bind, iv_menu_img);
    }
    private void initAnimation() {
        // Builds a four-frame loop from drawables named message0 to message3, 500 ms per frame, so
        // one cycle lasts 2 s.
        anim = new AnimationDrawable();
        for (int i = 0; i < 4; i++) {
            int id = getActivity().getResources().getIdentifier("message" + i, "drawable", getActivity().getPackageName());
            Drawable drawable = getResources().getDrawable(id);
            anim.addFrame(drawable, 500);
        }
        anim.setOneShot(false);
        iv_home_message.setImageDrawable(anim);
        anim.start();
    }
    private void stopAnimation(){
        if(anim != null){
            anim.stop();
        }
        // Shows the last frame on its own, so the icon stays still after the animation stops or
        // when it never started.
        Drawable drawable = getActivity().getResources().getDrawable( R.drawable.message3);
        iv_home_message.setImageDrawable(drawable);
    }

    /**
     * Offline rebuild of the readings: the item template for the bound device's recognition code
     * is taken from StringUtils, and each item's value is replaced by the newest record in the
     * matching local cache. The layout steps then mirror initHomeData without its margin changes.
     * When the connection is up it refetches instead and uploads cached readings.
     */
    private void noNetWorkGetHomeData() {
        if (!StringUtils.isNetworkConnected(getActivity())) {
            LogUtils.e(TAG, "没有网络 获取首页 健康指标信息");
            // Both this call and the ECG branch below use the stored device model without a null
            // check, and any exception in the rebuild is caught at the end.
            String healthItemInfo = StringUtils.getHealthItemInfo(getActivity(), MyApplication.getInstance().getDeviceModel().getRecognitionCode());
            try {
                JSONObject obj = new JSONObject(healthItemInfo);
                multipleRecycleViewList.clear();
                if (!obj.isNull("data")) {
                    JSONArray array = obj.optJSONArray("data");
                    mDatas.clear();
                    if (array == null) {
                        return;
                    }
                    String healthType = "";
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject object = array.optJSONObject(i);
                        if (object == null) {
                            continue;
                        }
                        HomeDataBean bean = JsonUtilComm.jsonToBean(object.toString(), HomeDataBean.class);
                        if (bean != null && bean.getHealthType() != null && !"".equals(bean.getHealthType())) {
                            healthType = healthType + bean.getHealthType();
                            String healtype = bean.getHealthType();
                            int healtypeflag = -1;
                            // Maps each health type to the cache branch below; breathing gets flag
                            // 5, which has no branch, so a breathing item keeps the template's
                            // value.
                            switch (healtype) {
                                case "heart"://心率
                                    healtypeflag = 0;
                                    break;
                                case "bloodOxygen"://血氧
                                    healtypeflag = 2;
                                    break;
                                case "bloodPressure"://血压
                                    healtypeflag = 3;
                                    break;
                                case "drinkingWater"://饮水量
                                    healtypeflag = 7;
                                    break;
                                case "sleep": //睡眠
                                    healtypeflag = 1;
                                    break;
                                case "sport"://运动
                                    healtypeflag = 4;
                                    break;
                                case "vitalCapacity"://肺活量
                                    healtypeflag = 8;
                                    break;
                                case "breathing"://呼吸
                                    healtypeflag = 5;
                                    break;
                                case "temperature"://体温
                                    healtypeflag = 6;
                                    break;
                                case "electrocardio"://心电
                                    healtypeflag = 9;
                                    break;
                                default:
                                    break;
                            }
                            switch (healtypeflag) {
                                case 0:
                                    // The newest record is taken as the last element of the list
                                    // that the cache query returns.
                                    List<HeartModel> mHearts = homeUtil.getHearCache(1);
                                    if (mHearts != null && mHearts.size() > 0) {
                                        List<String> mItem = new ArrayList<>();
                                        mItem.add(mHearts.get(mHearts.size() - 1).getHeart() + "");
                                        bean.setHealthValue(mItem);
                                    }
                                    break;
                                case 1:
                                    List<SleepModel> sleepModels = homeUtil.getSleepCache(1);
                                    if (sleepModels != null && sleepModels.size() > 0) {
                                        List<String> mItem = new ArrayList<>();
                                        mItem.add(sleepModels.get(sleepModels.size() - 1).getSleepTotal());
                                        bean.setHealthValue(mItem);
                                    }
                                    break;
                                case 2://血氧
                                    List<BloodoXygenModel> bloodoXygenModels = homeUtil.getBloodoXygenCache(1);
                                    if (bloodoXygenModels != null && bloodoXygenModels.size() > 0) {
                                        List<String> mItem = new ArrayList<>();
                                        mItem.add(bloodoXygenModels.get(bloodoXygenModels.size() - 1).getBloodoXygen() + "");
                                        bean.setHealthValue(mItem);
                                    }
                                    break;
                                case 3://血压
                                    List<BloodPressureModel> bloodPressures = homeUtil.getBloodPressureCache(1);
                                    if (bloodPressures != null && bloodPressures.size() > 0) {
                                        List<String> mItem = new ArrayList<>();
                                        BloodPressureModel mModel = bloodPressures.get(bloodPressures.size() - 1);
                                        // High then low, the same order itemOnClick expects when
                                        // it builds "low-high".
                                        mItem.add(mModel.getHp() + "");
                                        mItem.add(mModel.getDp() + "");
                                        bean.setHealthValue(mItem);
                                    }
                                    break;
                                case 4://运动
                                    List<SportModel> mSportModels = homeUtil.getSportCache(1);
                                    if (mSportModels != null && mSportModels.size() > 0) {
                                        List<String> mItem = new ArrayList<>();
                                        mItem.add(mSportModels.get(mSportModels.size() - 1).getStep() + "");
                                        bean.setHealthValue(mItem);
                                    }
                                    break;
                                case 6://体温
                                    List<SurfacetEmperatureModel> mtemper = homeUtil.getSurfacetEmperatureCache(1);
                                    if (mtemper != null && mtemper.size() > 0) {
                                        List<String> mItem = new ArrayList<>();
                                        mItem.add(mtemper.get(mtemper.size() - 1).getTemperature() + "");
                                        bean.setHealthValue(mItem);
                                    }

                                    break;
                                case 7://饮水量
                                    List<DrinkingWaterModel> maters = homeUtil.getDrinkingWaterCache(1);
                                    if (maters != null && maters.size() > 0) {
                                        List<String> mItem = new ArrayList<>();
                                        mItem.add(maters.get(maters.size() - 1).getWaterDrink() + "");
                                        bean.setHealthValue(mItem);
                                    }
                                    break;
                                case 8://肺活量
                                    List<VitalCapacityModel> vitalCapacityModels = homeUtil.getVitalCapacityCache(1);
                                    if (vitalCapacityModels != null && vitalCapacityModels.size() > 0) {
                                        List<String> mItem = new ArrayList<>();
                                        mItem.add(vitalCapacityModels.get(vitalCapacityModels.size() - 1).getVitalCapacity() + "");
                                        bean.setHealthValue(mItem);
                                    }
                                    break;
                                case 9://心电
                                    // Only device code "110" has an ECG cache; for other devices
                                    // the ECG item keeps its template value.
                                    if("110".equals(MyApplication.getInstance().getDeviceModel().getRecognitionCode())) {//只处理 G36 蓝牙心电
                                        List<G36ECGModel> g36ECGs = homeUtil.getG36ECGCache(1);
                                        if (g36ECGs != null && g36ECGs.size() > 0) {
                                            List<String> mItem = new ArrayList<>();
                                            mItem.add(g36ECGs.get(g36ECGs.size() - 1).getEcgReport().getEcgIdx() + "");
                                            bean.setHealthValue(mItem);
                                        }
                                    }

                                    break;
                                default:
                                    break;
                            }
                        }
                        mDatas.add(bean);
                    }

                    spUtils.setHealthType(healthType);

                    // Same header layout as initHomeData, minus the flow-area margin changes.
                    if (mDatas.size() <= 1) {
                        if (mDatas.size() == 1) {
                            type = mDatas.get(0).getHealthType();
                            pos = 0;
                            if ("bloodPressure".equals(type)) {
                                tv_home_content_text.setVisibility(View.GONE);
                                tv_home_content_unit.setVisibility(View.GONE);
                                tv_home_content_text1.setVisibility(View.VISIBLE);
                                tv_home_content_unit1.setVisibility(View.VISIBLE);
                                homeUtil.initAnimation(getActivity(), type, 80, iv_home_content_view, tv_home_content_text1, tv_home_content_unit1, tv_home_content_name, mDatas.get(0).getHealthValue(), isCatch,0);
                            } else {
                                tv_home_content_text1.setVisibility(View.GONE);
                                tv_home_content_unit1.setVisibility(View.GONE);
                                tv_home_content_text.setVisibility(View.VISIBLE);
                                tv_home_content_unit.setVisibility(View.VISIBLE);
                                homeUtil.initAnimation(getActivity(), type, 80, iv_home_content_view, tv_home_content_text, tv_home_content_unit, tv_home_content_name, mDatas.get(0).getHealthValue(), isCatch,0);
                            }
                        }
                        rv_home_rest_function.setVisibility(View.GONE);
                    } else {
                        rv_home_rest_function.setVisibility(View.VISIBLE);
                        type = mDatas.get(0).getHealthType();
                        pos = 0;
                        duration = homeUtil.stringToInt(mDatas.get(0).getHealthValue());
                        if ("bloodPressure".equals(type)) {
                            tv_home_content_text.setVisibility(View.GONE);
                            tv_home_content_unit.setVisibility(View.GONE);
                            tv_home_content_text1.setVisibility(View.VISIBLE);
                            tv_home_content_unit1.setVisibility(View.VISIBLE);
                            homeUtil.initAnimation(getActivity(), type, duration, iv_home_content_view, tv_home_content_text1, tv_home_content_unit1, tv_home_content_name, mDatas.get(0).getHealthValue(), isCatch,0);
                        } else {
                            tv_home_content_text1.setVisibility(View.GONE);
                            tv_home_content_unit1.setVisibility(View.GONE);
                            tv_home_content_text.setVisibility(View.VISIBLE);
                            tv_home_content_unit.setVisibility(View.VISIBLE);
                            homeUtil.initAnimation(getActivity(), type, duration, iv_home_content_view, tv_home_content_text, tv_home_content_unit, tv_home_content_name, mDatas.get(0).getHealthValue(), isCatch,0);
                        }
                        initRecycleView();//设置recyclerview展示
                    }

                }

                /**
                 * 判断是否使用本机计步还是设备计步
                 */
                for (int i = 0; i < mDatas.size(); i++) {
                    HomeDataBean bean = mDatas.get(i);
                    if ("sport".equals(bean.getHealthType())) {
                        // Unlike initHomeData, the device-steps path here leaves
                        // homeUtil.upSportTime unchanged.
                        if (bean.getIsMobileSport() == 1) {
                            spUtils.setIsUserPhoneStep(true);
                            LogUtils.e(TAG, "使用本机步数");
                            MyApplication.getInstance().getDevicePresenter().getPhoneSport();
                        } else {
                            spUtils.setIsUserPhoneStep(false);
                            LogUtils.e(TAG, "使用设备步数");
                        }
                    }

                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {//从网络获得数据
            homeUtil.getHomeData();
            // Checks again because the device may have reconnected since the event was posted.
            if (StringUtils.isNetworkConnected(getActivity())) {//当前如果有网络 拿本地缓存数据并上传
                homeUtil.upLoadCacheData();
            }
        }
    }

    /**
     * 开始飞动画
     *
     * @param event
     */
    @Override
    public void onBallDisappearAnimListener(WaterBallBean event) {
        startAssetTextAnimStep1(event);
    }

    private void startAssetTextAnimStep1(WaterBallBean event) {
        final TextView textView = new TextView(getActivity());
        textView.setTextColor(Color.parseColor("#ffffff"));
        textView.setTextSize(12f);
        // Always shows four decimals with grouping. Example: 1234.5 becomes "+1,234.5000" and 0.12
        // becomes "+0.1200".
        DecimalFormat df = new DecimalFormat("#,##0.0000");
        textView.setText("+" + df.format(new Double(event.getQuantity().toString())));
        ll_home_water.addView(textView);
        startAssetTextAnimStep2(textView);
    }

    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    private void startAssetTextAnimStep2(final TextView textView) {
        ViewPropertyAnimator animator = textView.animate().alpha(0.0f);
        animator.setDuration(2500).setListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Removal is posted to the UI thread because ll_home_water may only be changed
                // from there.
                com.lzy.okgo.utils.HttpUtils.runOnUiThread(() -> ll_home_water.removeView(textView));
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        }).setInterpolator(new DecelerateInterpolator()).start();

    }

    /**
     * 开始收集能量球
     *
     * @param event
     */
    @Override
    public void onStartListener(WaterBallBean event) {
        if (collectStatus != null) {
            collectStatus.add("1");
        } else {
            collectStatus = new ArrayList<>();
            collectStatus.add("1");
        }
        homeUtil.collectCoin(event);
    }

    @Override
    public void onRefresh() {
        // Once home data has loaded, the spinner is stopped immediately; before that it stays
        // until a response callback stops it.
        if (isRefresh != -1) {
            swipeToLoadLayout.setRefreshing(false);
        }
        if (tv_bind !=null && "设备未绑定".equals(tv_bind.getText().toString() )) {
            homeUtil.getConnect();
        }
        if (WelcomeActivity.switchState("1010300")) {
            homeUtil.initCollectData();
        }
        if (WelcomeActivity.sysSwitchData.size() == 0) {
            doQueryDappBtnState();
        }

    }
    private void doWeather(String lat,String lon) {
        // Runs on a pool thread: sends a POST with the coordinates and a token as query parameters
        // and an APPCODE authorization header, then reads data.city and data.condition from the
        // JSON body. Any failure is only logged, so the weather line keeps its previous text.
        try {
            String host = "http://aliv1.data.moji.com";
            String path = "/whapi/json/aliweather/briefcondition";
            String appcode = "YOUR_APPCODE";
            Map<String, String> headers = new HashMap<String, String>();
            headers.put("Authorization", new StringBuilder().append("APPCODE ").append(appcode).toString());
            String method = "POST";
            Map<String, String> querys = new HashMap<String, String>();
            Map<String, String> bodys = new HashMap<String, String>();
            querys.put("lat", lat);
            querys.put("lon", lon);
            querys.put("token", "YOUR_WEATHER_TOKEN");
            HttpResponse response = HttpUtils.doPost(host, path, method, headers, bodys, querys);
            // 获取response的body
            String result = EntityUtils.toString(response.getEntity());
            JSONObject cityObject = new JSONObject(result).getJSONObject("data").getJSONObject("city");
            JSONObject conditionObject = new JSONObject(result).getJSONObject("data").getJSONObject("condition");
            // Example: temp "23", condition "Cloudy" and city name "CityA" give "23° Cloudy
            // CityA".
            wInfo = conditionObject.optString("temp") + "° " + conditionObject.optString("condition") + " " + cityObject.optString("name");
            wIcon =(conditionObject.optString("icon"));
            Message msg =new Message();
            msg.what= 100;
            // Views may only be touched on the main thread, so the result goes through handler
            // message 100.
            handler.sendMessage(msg);
        } catch (Exception e) {
            LogUtils.e("Exception*****"+e.getMessage());
        }
    }
    /**
     * 血压显示新加动画效果
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void userEventBus(EventMsgModel eventMsgModel) {
        if ("bloodPressure".equals(type)) {
            tv_home_content_text.setVisibility(View.GONE);
            tv_home_content_unit.setVisibility(View.GONE);
            tv_home_content_text1.setVisibility(View.VISIBLE);
            tv_home_content_unit1.setVisibility(View.VISIBLE);
            homeUtil.parseAndSetData(eventMsgModel, mDatas, adapter, type, iv_home_content_view, tv_home_content_text1, tv_home_content_unit1, tv_home_content_name, anomalyRangeBean, isCatch);
        } else {
            tv_home_content_text1.setVisibility(View.GONE);
            tv_home_content_unit1.setVisibility(View.GONE);
            tv_home_content_text.setVisibility(View.VISIBLE);
            tv_home_content_unit.setVisibility(View.VISIBLE);
            homeUtil.parseAndSetData(eventMsgModel, mDatas, adapter, type, iv_home_content_view, tv_home_content_text, tv_home_content_unit, tv_home_content_name, anomalyRangeBean, isCatch);
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void userEventBus(NetworkChangeEvent event){
        upDataDeviceBindStatus();
        networkChangeHandler.removeMessages(10000);
       if(event.isConnected()){//网络是连接状态
           networkChangeHandler.sendEmptyMessageDelayed(10000,30000);
       }else{
           networkChangeHandler.removeCallbacksAndMessages(null);
       }
    }

    /**
     * Tells the server the current device is in state "1"; on a "200" answer the model is marked
     * confirmed, saved and the connection and anomaly range are refetched. With no stored device
     * nothing is sent.
     */
    private void upDataDeviceBindStatus() {
        LogUtils.e(TAG,"更新当前连接的最新的设备的连接状态");
        UploadTask task = new UploadTask(getActivity());
        DeviceModel deviceModel1 = MyApplication.getInstance().getDeviceModel();
        if (deviceModel1 != null) {//当前有绑定设备
            task.updateDeviceState(deviceModel1.getDeviceId(), "1", new PublicCallBack.StringCallBack() {
                @Override
                public void callBack(String flag) {
                    if ("200".equals(flag)) {
                        LogUtils.e(TAG,"更新设备连接状态成功");
                        deviceModel1.setIsUpdata(true);
                        MyApplication.getInstance().setDeviceModel(deviceModel1);//保存设备连接数据
                        refresh();
                    }
                }
            });
        }
    }

    /**
     * 刷新首页
     */
    public void refresh(){
        homeUtil.getConnect();
        homeUtil.getAnomalyRange();
    }

    @Override
    public void onSucceed(JSONObject data, int requestCode, CommonalityModel commonalityModel) throws JSONException {
        if (data != null && commonalityModel != null) {
            if (!Utility.isEmpty(commonalityModel.getStatusCode())) {
                if ("200".equals(commonalityModel.getStatusCode())) {
                    switch (requestCode) {
                        case HttpApi.DAPP_SYSSWITCH_STATE_ID:
                            WelcomeActivity.sysSwitchData = JsonParse.getSysSwitchInfo(data);
                            btnShowOrHideState();
                            break;
                        default:
                            break;
                    }
                }
            }
        }
        swipeToLoadLayout.setRefreshing(false);
    }

    @Override
    public void onFail(int requestCode) {
        swipeToLoadLayout.setRefreshing(false);

    }

    @Override
    public void onError(int requestCode, Exception e) {
        swipeToLoadLayout.setRefreshing(false);

    }

    @Override
    public void onDisappearAnim() {

    }

    @Override
    public void onExitAnimateListener() {

    }

    /**
     * Receives every HomeUtil answer by request code. On a "200" answer it caches and renders the
     * data; on other answers it drops the pending collect or shows the server's error text; on
     * failure it falls back to cached data through initCatchData. Each path stops the refresh
     * spinner.
     */
    private class MyNetWorkListener implements NetWorkListener{

        @Override
        public void onSucceed(JSONObject object, int how, CommonalityModel commonalityModel) {
            view_water_content.setVisibility(View.VISIBLE);
            view_water_content.setVisibility(View.GONE);
            // A null object or a status other than "200" goes to the else branch below.
            if (object != null && "200".equals(commonalityModel.getStatusCode())) {

                switch (how) {
                    // 10037 carries the device binding and is handled exactly like a cached model
                    // at startup.
                    case 10037://设备是否绑定
                        JSONObject data12 = object.optJSONObject("data");
                        DeviceModel deviceModel = JsonUtilComm.jsonToBean(data12.toString(), DeviceModel.class);
                        initDeviceData(deviceModel);
                        break;
                    case 10038://获取异常提醒开关
                        JSONObject jsonObject10 = object.optJSONObject("data");
                        anomalyRangeBean = JsonUtilComm.jsonToBean(jsonObject10.toString(), AnomalyRangeBean.class);
                        LogUtils.e("异常提醒范围"+anomalyRangeBean.toString());
                        break;
                    case 10050://查询首页正式功能
                        try {
                            // Cached before rendering, so a later failure of 10050 or 10037 can
                            // fall back to this copy.
                            JSONObject data1 = object;
                            if (!Utility.isEmpty(data1)) {
                                spUtils.setFunctionData(data1.toString());
                                initFunctionData(data1);
                            } else {
                                initFunctionData(new JSONObject(spUtils.getFunctionData()));
                            }
                        } catch (Exception e) {
                            try {
                                initFunctionData(new JSONObject(spUtils.getFunctionData()));
                            } catch (Exception ex) {
                                ex.printStackTrace();
                                // A cached copy that also fails to parse is erased, so later
                                // starts skip it rather than failing again.
                                spUtils.setFunctionData("");
                            }
                        }
                        break;
                    case 10051://能量球展示数据
                        // Cleared first; when "data" is null the list stays empty and
                        // collectNumber becomes 0.
                        mList.clear();
                        if (!object.isNull("data")) {
                            try {
                                JSONArray array = object.optJSONArray("data");
                                for (int i = 0; i < array.length(); i++) {
                                    WaterBallBean bean = JsonUtilComm.jsonToBean(array.optJSONObject(i).toString(), WaterBallBean.class);
                                    mList.add(bean);
                                }
                            } catch (Exception e) {

                            }
                            // With no real balls the view still gets the "-1" placeholder.
                            if (mList.size() < 1) {
                                WaterBallBean ballBean = new WaterBallBean();
                                ballBean.setSportTodayCoinId("-1");
                                mList.add(ballBean);
                            }

                        }
                        // Caps the round at 10. Example: 15 balls give collectNumber 10, 4 balls
                        // give 4.
                        if (mList.size() > 10) {
                            collectNumber = 10;
                        } else {
                            collectNumber = mList.size();
                        }
                        // The view is fed only while the energy area is visible.
                        if (rl_home_water.getVisibility() == View.VISIBLE) {
                            wv_home_water.setData(mList);
                        }
                        break;
                    case 100183://消息展示
                        if (!object.isNull("data")) {
                            int count = object.optInt("data");
                            if (count > 0) {
                                iv_home_message_count.setVisibility(View.VISIBLE);
                                iv_home_message_count.setText(String.valueOf(count));
                            } else {
                                // An unread count of 0 hides the badge and posts
                                // "close_animation", which userEventBus hands on to
                                // homeUtil.parseMessage.
                                EventBus.getDefault().post("close_animation");
                                iv_home_message_count.setVisibility(View.GONE);
                            }
                        }
                        break;
                    case 10052://收集能量
                        // When the count falls below 1 the round is over and the next one is
                        // requested.
                        collectNumber--;
                        if (collectStatus != null && collectStatus.size() > 0) {
                            collectStatus.remove(0);
                        } else {
                            collectStatus = new ArrayList<>();
                        }
                        if (collectNumber < 1) {
                            homeUtil. initCollectData();
                        }
                        break;
                    case 10071://能量开关信息
                        JSONObject waterObj = object.optJSONObject("data");
                        coinCenter = waterObj.optInt("enable");
                        if (1 == coinCenter) {
                            homeUtil. initCollectData();
                        }
                        break;
                    case 10072://首页数据
                        // Marks home data as loaded once, so onRefresh can stop its spinner right
                        // away.
                        isRefresh = 0;
                        try {
                            JSONObject dataobj = object;
                            if (!Utility.isEmpty(dataobj)) {
                                // Cached before rendering, so onCreateView and initCatchData can
                                // show it next time without network.
                                spUtils.setHoneData(dataobj.toString());
                                initHomeData(dataobj);
                            } else {
                                JSONObject catchHomedata = new JSONObject(spUtils.getHomeData());
                                isCatch = 0;
                                initHomeData(catchHomedata);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            try {
                                JSONObject catchHomedata = new JSONObject(spUtils.getHomeData());
                                isCatch = 0;
                                initHomeData(catchHomedata);
                            } catch (Exception ex) {
                                ex.printStackTrace();
                                spUtils.setHoneData("");
                            }

                        }
                        break;
                    default:
                        break;
                }
            } else {//errorcode 未返回200

                // A collect that the server rejects only removes its pending marker; no retry is
                // sent and no message is shown.
                if (10052 == how) {//能量球球收集失败没有重试
                    if (collectStatus != null && collectStatus.size() > 0) {
                        collectStatus.remove(0);
                    } else {
                        collectStatus = new ArrayList<>();
                    }
                } else if (how == 10051
                        || how == 10052 || how == 10072
                        || how == 10050
                        || how == 10037
                        || how == 10071) {

                    // Only these codes show the server's error text; other non-200 answers are
                    // ignored.
                    ToastUtils.showToast(mActivity, commonalityModel.getErrorDesc());
                }

            }
            swipeToLoadLayout.setRefreshing(false);
        }

        @Override
        public void onFail(int requestCode) {
            view_water_content.setVisibility(View.VISIBLE);
            view_water_content.setVisibility(View.GONE);
            if (10052 == requestCode) {//能量球球收集失败没有重试
                if (collectStatus != null && collectStatus.size() > 0) {
                    collectStatus.remove(0);
                } else {
                    collectStatus = new ArrayList<>();
                }

            }
            if (isAllScreenDevice()) {
                view_content.setVisibility(View.VISIBLE);
            } else {
                view_content.setVisibility(View.GONE);
            }
            swipeToLoadLayout.setRefreshing(false);
            isCatch = 0;
            initCatchData(requestCode);
        }

        @Override
        public void onError(int requestCode, Exception e) {
            view_water_content.setVisibility(View.VISIBLE);
            view_water_content.setVisibility(View.GONE);
            if (10052 == requestCode) {//能量球球收集失败没有重试
                if (collectStatus != null && collectStatus.size() > 0) {
                    collectStatus.remove(0);
                } else {
                    collectStatus = new ArrayList<>();
                }
            }
            if (isAllScreenDevice()) {
                view_content.setVisibility(View.VISIBLE);
            } else {
                view_content.setVisibility(View.GONE);
            }
            swipeToLoadLayout.setRefreshing(false);
            isCatch = 0;
            initCatchData(requestCode);
        }
    }

    /**
     * Fallback for a failed request. 10051 shows only the placeholder ball, 10072 re-renders the
     * cached home data, and 10050 or 10037 re-render the cached functions and the stored device.
     * Other codes only stop the spinner.
     */
    private void initCatchData(int requestCode) {
        if (10051 == requestCode) {//能量球展示数据获取失败，显示默认能量球
            mList.clear();
            WaterBallBean ballBean = new WaterBallBean();
            ballBean.setSportTodayCoinId("-1");
            mList.add(ballBean);
            wv_home_water.setData(mList);
        } else if (10072 == requestCode) {//首页数据
            String homeData = spUtils.getHomeData();
            if (!Utility.isEmpty(homeData)) {
                try {
                    initHomeData(new JSONObject(homeData));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else if (10050 == requestCode || 10037 == requestCode) {//首页功能
            try {
                String functionData = spUtils.getFunctionData();
                if (!Utility.isEmpty(functionData)) {
                    initFunctionData(new JSONObject(functionData));
                    if (MyApplication.getInstance().getDeviceModel() != null) {
                        DeviceModel deviceModel = MyApplication.getInstance().getDeviceModel();
                        // The offline readings are rebuilt from the local caches only while the
                        // stored model is unconfirmed; initDeviceData then marks it confirmed, so
                        // later failures skip this rebuild.
                        if (!deviceModel.getIsUpdata()) {//判断设备连接缓存成功是否更新过
                            noNetWorkGetHomeData();//获取首页健康指标数据
                        }
                        initDeviceData(deviceModel);

                    }
                }
            } catch (Exception e) {

            }
        }
        swipeToLoadLayout.setRefreshing(false);
    }

    /**
     * Only a failed home-data request (10072) is retried; other codes are ignored.
     */
    public void getDataFail(int how) {
        if (how == 10072) {
            homeUtil.getHomeData();
        }
    }

    /**
     * 获取不到网络数据，加载缓存数据
     */
    private void initCatch() {
        try {
            String homeData = spUtils.getHomeData();
            String functionData = spUtils.getFunctionData();
            if (!Utility.isEmpty(functionData)) {
                initFunctionData(new JSONObject(functionData));
                if (!Utility.isEmpty(spUtils.getDevice())) {
                    Log.e(TAG, "spUtils:" + spUtils.getDevice());
                    DeviceModel deviceModel = JsonUtilComm.jsonToBean(spUtils.getDevice(), DeviceModel.class);
                    initDeviceData(deviceModel);
                }
            }
            if (!Utility.isEmpty(homeData)) {
                initHomeData(new JSONObject(homeData));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

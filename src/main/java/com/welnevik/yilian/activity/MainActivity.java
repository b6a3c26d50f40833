/*
 * Hosts the app's five bottom tabs as fragments in one container and is the place where most
 * start-up wiring happens. onCreate sets up the push alias, the IM connection, the device
 * presenter, a network receiver, tab visibility from switch data, the channel cache, the banner
 * and the user profile. Server replies for requests sent with this activity as listener come back
 * through onSucceed, keyed by the request id. Scan results, Bluetooth-enable results and image
 * crops arrive in onActivityResult. A background update check posts to MyHandler, which runs the
 * install-permission check, then the storage-permission check, before UpdateVersion.
 */
package com.welnevik.yilian.activity;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.welnevik.yilian.Interface.NetWorkListener;
import com.welnevik.yilian.Interface.OSSCallbackListener;
import com.welnevik.yilian.R;
import com.welnevik.yilian.activity.mynotification.ComeWxMessage;
import com.welnevik.yilian.activityIntegral.BackupDigitalCertificateActivity;
import com.welnevik.yilian.activityIntegral.IntegralTransferActivity;
import com.welnevik.yilian.activitySport.SportDetailActivity;
import com.welnevik.yilian.base.BaseActivity;
import com.welnevik.yilian.bean.AddressInfo;
import com.welnevik.yilian.bean.AdvertisementInfo;
import com.welnevik.yilian.bean.CoinAccountInfo;
import com.welnevik.yilian.bean.CommonalityModel;
import com.welnevik.yilian.bean.RongTokenInfo;
import com.welnevik.yilian.bean.SendOrderMessageInfo;
import com.welnevik.yilian.deviceManager.presenter.DevicePresenter;
import com.welnevik.yilian.download.UpdateManager;
import com.welnevik.yilian.eventbus.EventBus;
import com.welnevik.yilian.eventbus.Subscribe;
import com.welnevik.yilian.eventbus.ThreadMode;
import com.welnevik.yilian.fragment.DiagnosisFragment;
import com.welnevik.yilian.fragment.DiscoverMainFragment;
import com.welnevik.yilian.fragment.HomeFragment;
import com.welnevik.yilian.fragment.MyFragment;
import com.welnevik.yilian.fragment.ShoppingMallFragment;
import com.welnevik.yilian.greendao.DiscoverChannelModeDao;
import com.welnevik.yilian.listener.MySendMessageListener;
import com.welnevik.yilian.mvp.entity.MyApplication;
import com.welnevik.yilian.mvp.presenter.CommonPresenter;
import com.welnevik.yilian.okHttpUtils.Config;
import com.welnevik.yilian.okHttpUtils.HttpApi;
import com.welnevik.yilian.okHttpUtils.okHttpUtils;
import com.welnevik.yilian.picasso.CircleTransform;
import com.welnevik.yilian.receiver.NetworkChangedReceiver;
import com.welnevik.yilian.rongIm.message.CancelOrderMessage;
import com.welnevik.yilian.rongIm.message.CaseHistoryMessage;
import com.welnevik.yilian.rongIm.message.EndInquiringMessage;
import com.welnevik.yilian.rongIm.message.InquiryHintMessage;
import com.welnevik.yilian.rongIm.message.SendMessage;
import com.welnevik.yilian.service.ChannelCacheIntentService;
import com.welnevik.yilian.tools.CropImageUtils;
import com.welnevik.yilian.tools.JsonParse;
import com.welnevik.yilian.tools.JsonUtilComm;
import com.welnevik.yilian.tools.OSSUpLoadImage;
import com.welnevik.yilian.tools.PreferenceUtils;
import com.welnevik.yilian.tools.Utility;
import com.welnevik.yilian.utils.ActivityTaskManager;
import com.welnevik.yilian.utils.CustomDialog;
import com.welnevik.yilian.utils.ExampleUtil;
import com.welnevik.yilian.utils.LKPermissionUtil;
import com.welnevik.yilian.utils.LngLatUtil;
import com.welnevik.yilian.utils.LogUtils;
import com.welnevik.yilian.utils.NotificationsUtils;
import com.welnevik.yilian.utils.PermissionUtils;
import com.welnevik.yilian.utils.StringUtils;
import com.welnevik.yilian.utils.ToastUtils;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.sina.weibo.sdk.share.WbShareCallback;
import com.squareup.picasso.Picasso;

import crossoverone.statuslib.StatusUtil;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.ref.WeakReference;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends BaseActivity implements OSSCallbackListener, WbShareCallback, NetWorkListener {

    /**
     * Static, so it can outlive one instance of this activity; onCreate sets it to null before the
     * first setSelect so a fragment from an earlier instance is never shown through this
     * instance's FragmentManager. The Bluetooth-enable result also calls refresh on it.
     */
    public static HomeFragment fragmentMain;
    public static Activity activity;
    /**
     * Static update mode passed to UpdateManager: MyHandler writes "1" for a forced update and "0"
     * for an optional one before the permission chain ends in UpdateVersion.
     */
    private static String isForceUpdateType = "0";
    DiscoverMainFragment discoverMainFragment;
    /**
     * Time of the last accepted first press in OnEventExit; starting at 0 makes the first call
     * always show the toast, because currentTime - 0 is far above 2000.
     */
    long startTime = 0;
    MyFragment fragmentMy;
    DiagnosisFragment diagnosisFragment;
    ShoppingMallFragment fragmentShoppingMall;
    @BindView(R.id.ll_diagnosis)
    LinearLayout ll_diagnosis;
    @BindView(R.id.ll_main)
    LinearLayout ll_main;
    @BindView(R.id.id_content)
    FrameLayout id_content;
    @BindView(R.id.ll_my)
    LinearLayout ll_my;
    @BindView(R.id.iv_shopping_mall)
    ImageView ivShoppingMall;
    @BindView(R.id.iv_home_banner)
    ImageView iv_home_banner;
    @BindView(R.id.ll_bottom)
    LinearLayout ll_bottom;
    @BindView(R.id.rl_home_banner)
    RelativeLayout rl_home_banner;
    @BindView(R.id.zhiyin)
    ImageView zhiyin;
    @BindView(R.id.tv_main)
    TextView tvMain;
    @BindView(R.id.tv_my)
    TextView tvMy;
    @BindView(R.id.ll_discover)
    LinearLayout ll_discover;
    @BindView(R.id.iv_discover)
    ImageView iv_discover;
    @BindView(R.id.tv_discover)
    TextView tv_discover;
    @BindView(R.id.iv_main)
    ImageView ivMain;
    @BindView(R.id.iv_diagnosis)
    ImageView iv_diagnosis;
    @BindView(R.id.tv_diagnosis)
    TextView tv_diagnosis;
    @BindView(R.id.tv_shopping_mall)
    TextView tvShoppingMall;
    @BindView(R.id.iv_my)
    ImageView ivMy;
    @BindView(R.id.ll_shopping_mall)
    LinearLayout ll_shopping_mall;
    private FragmentManager fm;
    private FragmentTransaction transaction;
    private String privateKey;
    /**
     * Only when true does onActivityResult treat the result as a scan, and it is cleared there.
     * onResume also clears it, so it has to be set after resume, just before the scanner is
     * started.
     */
    public static boolean isScan;
    /**
     * Kept after the scan so the USERCOIN reply, which arrives later, can forward it to
     * IntegralTransferActivity.
     */
    private String scanContent;
    CustomDialog customDialog;
    private MyHandler myHandler;
    private NetworkChangedReceiver netWorkChangReceiver;
    private String forceUpdate = "";                // 是否强制更新
    private String forceUpdateVersion = "";            // 强制更新版本
    private String baseVersion = "";                // 低于此版本号时强制更新
    private String forceUpdateLink = "";                // 更新地址
    /**
     * Filled from "forceVersionContent" by checkVersionUpdate and passed to UpdateManager together
     * with forceUpdateVersionName.
     */
    private String forceUpdateContent = "";
    private String forceUpdateVersionName = "";
    public static CommonPresenter commonPresenter;

    /**
     * Packs a date and hour into 4 bytes: high nibble of byte 0 is (year-2016)&15, low nibble
     * month-1; byte 1 holds day-1 in its top 5 bits and hour bits 2 to 4 in its low 3; byte 2
     * holds hour&3; byte 3 is 0. Example 2019-03-15 13h: byte0 = 3<<4|2 = 0x32, byte1 =
     * 14<<3|(12>>2) = 0x73, byte2 = 1, giving {0x32,0x73,0x01,0x00}. Years past 2031 wrap because
     * only 4 bits are kept.
     */
    public static byte[] record_date(int year, int month, int date, int hour) {
        byte[] data = new byte[4];
        data[0] = (byte) ((year - 2016 & 0xf) << 4 | month - 1 & 0xf);
        data[1] = (byte) ((date - 1 & 0x1f) << 3 | (hour & 0x1c) >> 2);
        data[2] = (byte) (hour & 3);
        data[3] = 0;
        return data;
    }

    /**
     * 页面是否处于前台
     */
    public static boolean isForeground = false;

    private DiscoverChannelModeDao channelModeDao;
    /**
     * Both lists are appended by each GET_ADVERTISEMENT reply; images holds only the file URLs,
     * and only its first entry is displayed.
     */
    private List<String> images = new ArrayList<>();
    private List<AdvertisementInfo> advertisementInfos = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        activity = this;
        // An intent carrying evaluation = 1 opens straight on the diagnosis tab (index 1) and
        // skips everything after it.
        if (1 == getIntent().getIntExtra("evaluation", -1)) {
            setSelect(1);
            return;
        }
        LKPermissionUtil.getInstance().requestLocation(this);
        // Cleared so setSelect(0) creates and adds a fresh HomeFragment instead of showing a
        // static one that belongs to a previous instance.
        fragmentMain = null;
        // Home is selected first; controlTabBottomBtn later may select another tab if the home
        // switch is off.
        setSelect(0);
        //控制status bar背景颜色变化
        StatusUtil.setUseStatusBarColor(this, 0);
        StatusUtil.setSystemStatus(this, true, false);
        ActivityTaskManager.putActivity("MainActivity", this);
        // Guards against a second registration, which EventBus rejects.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        //极光推送绑定别名
        if (!Utility.isEmpty(spUtils.getMobil())) {
            if (JPushInterface.isPushStopped(MyApplication.getContext())) {
                JPushInterface.resumePush(MyApplication.getContext());
            }
            JPushInterface.setAlias(MyApplication.getContext(), 1, spUtils.getMobil());
        }
        //首页显示推送消息
        if (!Utility.isEmpty(spUtils.getJPush())) {
            // Cleared before the message screen opens, so a stored push is shown only once.
            spUtils.setJPush("");
            startActivity(new Intent(MainActivity.this, NewMessageActivity.class));
        }
        //初始化设备管理
        CheckIsHaveDevice();
        NotificationsUtils.notifiAdjust(this);
        //连接融云，没有token时先获取token
        try {
            // A cached token is used directly; otherwise getToken asks the server and the
            // GET_RONG_TOKEN_ID reply stores the token and calls connectRongIM.
            if (spUtils.getRongIMToken() != null && !"".equals(spUtils.getRongIMToken())) {
                connectRongIM(spUtils.getRongIMToken());
                Log.e("MainActivity", "getRongIMToken");

            } else {
                getToken(spUtils.getUserId());
            }
        } catch (Exception e) {

        }
        //handler对象
        myHandler = new MyHandler(this);
        //查询私钥状态
        doQueryPrivateKeyStatus();
        //注册广播
        registerNetworkChangedReceiver();
        //控制底部导航按钮显示
        controlTabBottomBtn();
        //初始化发现模块默认频道数据
        initDefaultChannelData();
        //获取轮播图
        getAdvertisement();
        // Asks for both storage permissions when either one is missing.
        if (!PermissionUtils.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            PermissionUtils.getReadAndWritePermission(MainActivity.this);
        }

        //更新用户信息
        getUserInfo();
        initMyNotify();

    }

    private ComeWxMessage comeWxMessage;

    /**
     * Runs on every full onCreate, so the notification-listener toggle and the settings screen are
     * triggered each time this activity is created.
     */
    private void initMyNotify() {
        comeWxMessage = new ComeWxMessage(this);
        comeWxMessage.toggleNotificationListenerService();
        comeWxMessage.openSetting();
    }

    /**
     * Switches tabs in one transaction: every existing fragment is hidden, then the chosen one is
     * shown, or created and added once under its class name as tag. Index map: 0 home, 1
     * diagnosis, 2 mall, 3 discover, 4 my; any other value only hides everything and leaves the
     * container blank.
     */
    private void setSelect(int i) {
        fm = getSupportFragmentManager();
        transaction = fm.beginTransaction();
        hideFragment(transaction);
        switch (i) {
            case 0:
                ivMain.setImageResource(R.mipmap.icon_health);
                iv_diagnosis.setImageResource(R.mipmap.icon_diagnosis_unselete);
                ivShoppingMall.setImageResource(R.mipmap.icon_shoppongmall_unselete);
                ivMy.setImageResource(R.mipmap.icon_my_unselete);
                iv_discover.setImageResource(R.mipmap.icon_discover_unselecte);
                // Each tab fragment is created lazily on first selection and afterwards only
                // shown, so its state survives tab switches.
                if (fragmentMain == null) {
                    fragmentMain = new HomeFragment();
                    transaction.add(R.id.id_content, fragmentMain, fragmentMain.getClass().getName());
                } else {
                    transaction.show(fragmentMain);
                }
                // The selected tab's label gets #3A9CF6 and the four others #A2B4CC; every case
                // repaints all five so no earlier selection stays highlighted.
                tvMain.setTextColor(Color.parseColor("#3A9CF6"));
                tvShoppingMall.setTextColor(Color.parseColor("#A2B4CC"));
                tvMy.setTextColor(Color.parseColor("#A2B4CC"));
                tv_diagnosis.setTextColor(Color.parseColor("#A2B4CC"));
                tv_discover.setTextColor(Color.parseColor("#A2B4CC"));
                break;
            case 1:
                ivMain.setImageResource(R.mipmap.icon_health_unselete);
                iv_diagnosis.setImageResource(R.mipmap.icon_diagnosis_selete);
                ivShoppingMall.setImageResource(R.mipmap.icon_shoppongmall_unselete);
                ivMy.setImageResource(R.mipmap.icon_my_unselete);
                iv_discover.setImageResource(R.mipmap.icon_discover_unselecte);
                if (diagnosisFragment == null) {
                    diagnosisFragment = new DiagnosisFragment();
                    transaction.add(R.id.id_content, diagnosisFragment, diagnosisFragment.getClass().getName());
                } else {
                    transaction.show(diagnosisFragment);
                }
                tvMain.setTextColor(Color.parseColor("#A2B4CC"));
                tvShoppingMall.setTextColor(Color.parseColor("#A2B4CC"));
                tv_diagnosis.setTextColor(Color.parseColor("#3A9CF6"));
                tvMy.setTextColor(Color.parseColor("#A2B4CC"));
                tv_discover.setTextColor(Color.parseColor("#A2B4CC"));
                break;
            case 2:
                ivMain.setImageResource(R.mipmap.icon_health_unselete);
                ivShoppingMall.setImageResource(R.mipmap.icon_shoppongmall);
                iv_diagnosis.setImageResource(R.mipmap.icon_diagnosis_unselete);
                ivMy.setImageResource(R.mipmap.icon_my_unselete);
                iv_discover.setImageResource(R.mipmap.icon_discover_unselecte);
                if (fragmentShoppingMall == null) {
                    fragmentShoppingMall = new ShoppingMallFragment();
                    transaction.add(R.id.id_content, fragmentShoppingMall, fragmentShoppingMall.getClass().getName());
                } else {
                    transaction.show(fragmentShoppingMall);
                }
                tvMain.setTextColor(Color.parseColor("#A2B4CC"));
                tvShoppingMall.setTextColor(Color.parseColor("#3A9CF6"));
                tvMy.setTextColor(Color.parseColor("#A2B4CC"));
                tv_diagnosis.setTextColor(Color.parseColor("#A2B4CC"));
                tv_discover.setTextColor(Color.parseColor("#A2B4CC"));
                break;
            case 3:
                ivMain.setImageResource(R.mipmap.icon_health_unselete);
                iv_diagnosis.setImageResource(R.mipmap.icon_diagnosis_unselete);
                ivShoppingMall.setImageResource(R.mipmap.icon_shoppongmall_unselete);
                ivMy.setImageResource(R.mipmap.icon_my_unselete);
                iv_discover.setImageResource(R.mipmap.icon_discover);
                if (discoverMainFragment == null) {
                    discoverMainFragment = new DiscoverMainFragment();
                    transaction.add(R.id.id_content, discoverMainFragment, discoverMainFragment.getClass().getName());
                } else {
                    transaction.show(discoverMainFragment);
                }
                tvMain.setTextColor(Color.parseColor("#A2B4CC"));
                tvShoppingMall.setTextColor(Color.parseColor("#A2B4CC"));
                tv_diagnosis.setTextColor(Color.parseColor("#A2B4CC"));
                tvMy.setTextColor(Color.parseColor("#A2B4CC"));
                tv_discover.setTextColor(Color.parseColor("#3A9CF6"));
                break;
            case 4:
                ivMain.setImageResource(R.mipmap.icon_health_unselete);
                ivShoppingMall.setImageResource(R.mipmap.icon_shoppongmall_unselete);
                iv_diagnosis.setImageResource(R.mipmap.icon_diagnosis_unselete);
                ivMy.setImageResource(R.mipmap.icon_my);
                iv_discover.setImageResource(R.mipmap.icon_discover_unselecte);
                if (fragmentMy == null) {
                    fragmentMy = new MyFragment();
                    transaction.add(R.id.id_content, fragmentMy, fragmentMy.getClass().getName());
                } else {
                    transaction.show(fragmentMy);
                }
                tvMain.setTextColor(Color.parseColor("#A2B4CC"));
                tvShoppingMall.setTextColor(Color.parseColor("#A2B4CC"));
                tvMy.setTextColor(Color.parseColor("#3A9CF6"));
                tv_diagnosis.setTextColor(Color.parseColor("#A2B4CC"));
                tv_discover.setTextColor(Color.parseColor("#A2B4CC"));
                break;

        }
        // Allowing state loss lets a tab switch from onNewIntent or a late callback go through
        // even after the activity state was saved.
        transaction.commitAllowingStateLoss();
    }

    /**
     * 创建设备管理presenter并交给Application
     */
    private void CheckIsHaveDevice() {

        // Each call builds a new presenter and replaces the one held by the application; onDestroy
        // sets it back to null.
        DevicePresenter devicePresenter = new DevicePresenter(this);
        MyApplication.getInstance().setDevicePresenter(devicePresenter);
    }

    /**
     * 获取融云token
     *
     * @param userId
     */
    private void getToken(String userId) {
        // The reply arrives in onSucceed under GET_RONG_TOKEN_ID; failures while building the
        // request are swallowed and nothing retries.
        try {
            JSONObject jsonParams = okHttpUtils.getJsonParams();
            jsonParams.put("userId", userId);
            okHttpUtils.postJson(HttpApi.GET_RONG_TOKEN, jsonParams, HttpApi.GET_RONG_TOKEN_ID, this, this);
        } catch (Exception e) {
        }
    }

    /**
     * 连接融云
     *
     * @param token
     */
    private void connectRongIM(String token) {
        /**
         * IMKit SDK调用第二步,建立与服务器的连接
         */
        RongIM.connect(token, new RongIMClient.ConnectCallback() {

            /**
             * Token 错误。可以从下面两点检查 1. Token 是否过期，如果过期您需要向 App Server 重新请求一个新的 Token
             * 2. token 对应的 appKey 和工程里设置的 appKey 是否一致
             */
            @Override
            public void onTokenIncorrect() {
                Log.e("MainActivity", "onTokenIncorrect");
            }

            /**
             * 连接融云成功
             *
             * @param userid 当前 token 对应的用户 id
             */
            @Override
            public void onSuccess(String userid) {
                Log.e("MainActivity", "融云连接成功");
                RongIM.getInstance().setSendMessageListener(new MySendMessageListener());
                RongIM.setOnReceiveMessageListener(new MyReceiveMessageListener(MainActivity.this));
                RongIM.getInstance().setMessageAttachedUserInfo(true);
            }

            /**
             * 连接融云失败
             *
             * @param errorCode 错误码
             */
            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                Log.e("MainActivity", "融云连接失败：" + errorCode);
            }
        });
    }

    /**
     * 查询私钥状态
     */

    private void doQueryPrivateKeyStatus() {
        // The reply is handled under PRIVATEKEY_BACKUPSTATUS_ID: when data.backup is "0",
        // savePrivateKey opens the backup screen if a key is stored locally.
        try {
            JSONObject jsonParams = okHttpUtils.getJsonParams();
            jsonParams.put("userId", spUtils.getUserId());
            okHttpUtils.postJson(HttpApi.PRIVATEKEY_BACKUPSTATUS, jsonParams, HttpApi.PRIVATEKEY_BACKUPSTATUS_ID, this, this);
        } catch (Exception e) {
        }
    }

    /**
     * 网络变化广播是否已动态注册
     */
    private boolean isRegistered = false;

    /**
     * Listens for Wi-Fi state, Wi-Fi network state and connectivity changes, all handled by
     * NetworkChangedReceiver.
     */
    public void registerNetworkChangedReceiver() {
        netWorkChangReceiver = new NetworkChangedReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        filter.addAction("android.net.wifi.STATE_CHANGE");
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(netWorkChangReceiver, filter);
        isRegistered = true;
    }

    /**
     * 控制底部导航按钮显示
     */

    private void controlTabBottomBtn() {

        //控制开关
        if (WelcomeActivity.sysSwitchData.size() == 0) {
            doQueryDappBtnState();
            return;
        }
        // Each bottom entry is visible only while its switch key reports on; the key strings must
        // match those used in setTabPosition.
        if (WelcomeActivity.switchState("M1010100")) {//首页
            ll_main.setVisibility(View.VISIBLE);
        } else {
            ll_main.setVisibility(View.GONE);
        }
        if (WelcomeActivity.switchState("M1010200")) {//问诊
            ll_diagnosis.setVisibility(View.VISIBLE);
        } else {
            ll_diagnosis.setVisibility(View.GONE);
        }
        if (WelcomeActivity.switchState("M1010300")) {//商城
            ll_shopping_mall.setVisibility(View.VISIBLE);
        } else {
            ll_shopping_mall.setVisibility(View.GONE);
        }
        if (WelcomeActivity.switchState("1060000")) {//我的
            ll_my.setVisibility(View.VISIBLE);
        } else {
            ll_my.setVisibility(View.GONE);
        }
        if (WelcomeActivity.switchState("M1010400")) {//发现
            ll_discover.setVisibility(View.VISIBLE);
        } else {
            ll_discover.setVisibility(View.GONE);
        }
        setTabPosition();
    }

    /**
     * 初始化发现模块默认频道数据
     */
    private void initDefaultChannelData() {
        // Hands the default discover-channel setup to an IntentService, so it does not run on the
        // main thread.
        ChannelCacheIntentService.startChannelAction(this);
    }

    /**
     * 获取轮播图
     */
    private void getAdvertisement() {
        // The reply is handled under GET_ADVERTISEMENT_ID, which fills images and shows or hides
        // the banner.
        try {
            JSONObject jsonParams = okHttpUtils.getJsonParams();
            jsonParams.put("position", 106);
            jsonParams.put("userId", spUtils.getUserId());
            okHttpUtils.postJson(HttpApi.GET_ADVERTISEMENT, jsonParams, HttpApi.GET_ADVERTISEMENT_ID, this, this);
        } catch (Exception e) {

        }
    }

    /**
     * 隐藏所有的Fragment
     */
    private void hideFragment(FragmentTransaction transation) {
        if (fragmentMain != null) {
            transation.hide(fragmentMain);
        }
        if (fragmentMy != null) {
            transation.hide(fragmentMy);
        }
        if (diagnosisFragment != null) {
            transation.hide(diagnosisFragment);
        }
        if (fragmentShoppingMall != null) {
            transation.hide(fragmentShoppingMall);
        }
        if (discoverMainFragment != null) {
            transation.hide(discoverMainFragment);
        }
    }

    /**
     * 查询开关状态
     */
    private void doQueryDappBtnState() {
        // Sends only the common parameters from getJsonParams; the reply re-enters
        // controlTabBottomBtn.
        try {
            JSONObject jsonParams = okHttpUtils.getJsonParams();
            okHttpUtils.postJson(HttpApi.DAPP_SYSSWITCH_STATE, jsonParams, HttpApi.DAPP_SYSSWITCH_STATE_ID, this, this);
        } catch (Exception e) {
        }
    }

    /**
     * 设置tab悬挂的位置
     */
    private void setTabPosition() {
        boolean MainIsOpen = WelcomeActivity.switchState("M1010100");//首页
        boolean diagnosisIsOpen = WelcomeActivity.switchState("M1010200");//问诊
        boolean shopIsOpen = WelcomeActivity.switchState("M1010300");//商城
        boolean discoverIsOpen = WelcomeActivity.switchState("M1010400");//发现
        boolean myIsOpen = WelcomeActivity.switchState("1060000");//我的
        if (MainIsOpen == true) {
            setSelect(0);
        } else if (diagnosisIsOpen == true && MainIsOpen != true) {
            setSelect(1);
        } else if (shopIsOpen == true && MainIsOpen != true && diagnosisIsOpen != true) {
            setSelect(2);
        } else if (discoverIsOpen == true && MainIsOpen != true && diagnosisIsOpen != true && shopIsOpen != true) {
            setSelect(3);
        } else if (myIsOpen == true && MainIsOpen != true && discoverIsOpen != true && diagnosisIsOpen != true && shopIsOpen != true) {
            setSelect(4);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.e("MainActivity", "onActivityResult:" + requestCode + "----" + resultCode);
        if (isScan) {
            IntentResult result = null;
            // Cleared before parsing so a later, unrelated result is not read as a scan.
            isScan = false;
            result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
            scanContent = result.getContents();
            // When the scan came from a picked image, the content is taken from the
            // "scanningImageResult" extra instead of the zxing result.
            if (resultCode == CaptureActivity.RESULT_SCAN_IMAGE) {
                scanContent = data.getStringExtra("scanningImageResult");
            }
            LogUtils.e("result=====" + scanContent);
            // Checked in order: "h." prefix first, then the mall host, then any text containing
            // "http"; a null content does nothing and any other text shows the invalid-code toast.
            if (scanContent != null && scanContent.startsWith("h.")) { //积分转账二维码，按开关状态处理
                // With switch "1010300" on, doQuery fetches the point account and its reply opens
                // the transfer screen with scanContent.
                if (WelcomeActivity.switchState("1010300")) {
                    doQuery();
                } else {
                    ToastUtils.showToast(MainActivity.this, "无效二维码");
                }
            } else if (scanContent != null && scanContent.contains("shop.example")) {
                Intent intent = new Intent(this, BrowserActivity.class);
                intent.putExtra("url", StringUtils.mallLinkStructure(scanContent));
                startActivity(intent);
            } else if (scanContent != null && scanContent.contains("http")) {
                Uri uri = Uri.parse(scanContent);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            } else if (scanContent != null) {
                ToastUtils.showToast(this, "无效二维码");
            }
        } else if (requestCode == 10010) {
            // On success the home fragment refreshes; on cancel the time is stored, which makes
            // showBleDialog stay quiet for the next 60 seconds.
            if (resultCode == RESULT_OK) {
                LogUtils.e("蓝牙打开成功");
                if (fragmentMain != null) {
                    fragmentMain.refresh();
                }
            } else if (resultCode == RESULT_CANCELED) {
                LogUtils.e("蓝牙打开失败");
                spUtils.setLong("bleDialogTime", System.currentTimeMillis());
            }
        } else if (requestCode != 1) {
            if (resultCode == RESULT_OK) {
                // Photo taken or picked leads to cropPicture, and the cropped file is then
                // uploaded; cropping reports back through this same onActivityResult.
                CropImageUtils.getInstance().onActivityResult(MainActivity.this, requestCode, resultCode, data, new CropImageUtils.OnResultListener() {
                    @Override
                    public void takePhotoFinish(String bitmap) {
                        CropImageUtils.getInstance().cropPicture(MainActivity.this, bitmap);
                    }

                    @Override
                    public void selectPictureFinish(String bitmap) {
                        CropImageUtils.getInstance().cropPicture(MainActivity.this, bitmap);
                    }

                    @Override
                    public void cropPictureFinish(String path) {
                        // 裁剪图片完成，上传到OSS
                        LogUtils.e("医链日志信息", "path====" + path);
                        OSSUpLoadImage.initOSS();
                        String bucketName = "yilian-oss";
                        // The object name is the current milliseconds plus ".png", so each upload
                        // gets its own name.
                        String objectName = System.currentTimeMillis() + ".png";
                        // Completion comes back through OSSCallbackListener: onSucceedUrl posts
                        // "headPic" plus the URL, and onFailUrl does nothing.
                        OSSUpLoadImage.upLoadImage(bucketName, objectName, path, MainActivity.this);
                    }
                });
            }
        }
    }

    /**
     * 查询账户积分信息
     */
    private void doQuery() {
        // The reply is handled under USERCOIN_ID and starts IntegralTransferActivity with the
        // balance and scanContent.
        try {
            JSONObject jsonParams = okHttpUtils.getJsonParams();
            jsonParams.put("userId", spUtils.getUserId());
            okHttpUtils.postJson(HttpApi.USERCOIN, jsonParams, HttpApi.USERCOIN_ID, this, this);
        } catch (Exception e) {
        }
    }

    /**
     * 极光推送消息广播
     */
    public static final String MESSAGE_RECEIVED_ACTION = "com.welnevik.jpushdemo.MESSAGE_RECEIVED_ACTION";
    public static final String KEY_TITLE = "title";
    public static final String KEY_MESSAGE = "message";
    public static final String KEY_EXTRAS = "extras";

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }
        if (dialog != null) {
            dialog.dismiss();
        }
        // The stored handring name is cleared to an empty string whenever this activity is
        // destroyed.
        spUtils.setHandringName("");
        try {
            if (EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().unregister(this);
            }
            MyApplication.getInstance().setDevicePresenter(null);
        } catch (Exception e) {
        }
        if (isRegistered && netWorkChangReceiver != null) {
            unregisterReceiver(netWorkChangReceiver);
        }
        //当销毁activity时要调用，不然内存易泄漏
        if (myHandler != null) {
            myHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        //拦截返回键，回到桌面
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent launcherIntent = new Intent(
                    Intent.ACTION_MAIN);
            launcherIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            launcherIntent.addCategory(Intent.CATEGORY_HOME);
            startActivity(launcherIntent);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /*
     * 继承BroadcastReceiver 来接收推送消息
     * */
    public class MessageReceiver extends BroadcastReceiver {


        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                if (MESSAGE_RECEIVED_ACTION.equals(intent.getAction())) {
                    String messge = intent.getStringExtra(KEY_MESSAGE);
                    String extras = intent.getStringExtra(KEY_EXTRAS);
                    StringBuilder showMsg = new StringBuilder();
                    showMsg.append(KEY_MESSAGE + " : " + messge + "\n");
                    if (!ExampleUtil.isEmpty(extras)) {
                        showMsg.append(KEY_EXTRAS + " : " + extras + "\n");
                    }

                }


            } catch (Exception e) {
            }
        }


    }

    /**
     * 权限申请，定位权限时开始连续定位
     *
     * @param permissions
     * @param requestCode
     */
    @Override
    public void requestPermission(String[] permissions, int requestCode) {
        super.requestPermission(permissions, requestCode);
        switch (requestCode) {
            case 504://定位权限
                LngLatUtil.startContinueLocation(getApplicationContext());
                break;
        }
    }

    @Override
    public void permissinSucceed(int requestCodeFalg) {
        LogUtils.e("****************");
        switch (requestCodeFalg) {
            case 3:
                //版本升级
                UpdateVersion();
                break;
        }
    }

    /**
     * Reads the fields filled by the checkVersionUpdate thread and the mode set by MyHandler, so
     * it must only run after that chain.
     */
    private void UpdateVersion() {
        //下载更新
        UpdateManager manager = new UpdateManager(this);
        // 检查软件更新
        manager.checkForceUpdate(forceUpdateVersion, forceUpdateLink, forceUpdateContent, isForceUpdateType, forceUpdateVersionName);
    }

    @Override
    protected void onPause() {
        super.onPause();
        LngLatUtil.stopContinueLocation();
        isForeground = false;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        int position = intent.getIntExtra("shop_js_type", 0);
        if (position >= 0 && position <= 4) {
            setSelect(position);
            if (spUtils.getWx() == 0) {
                startActivity(new Intent(this, SportDetailActivity.class));
            }
            getUserInfo();
        }
    }

    @Override
    protected void onResume() {
        // Runs on every return to the foreground, so the sport screen check, continuous location
        // and the update check repeat each time.
        super.onResume();
        if (spUtils.getWx() == 0) {
            startActivity(new Intent(this, SportDetailActivity.class));
        }
        LngLatUtil.startContinueLocation(getApplicationContext());
        isScan = false;
        isForeground = true;
        // 先从本地检查是否是最新版本
        String uupdateVersion = PreferenceUtils.getPrefString(this, "UPDATEVERSION", "");
        if (Utility.isEmpty(uupdateVersion)) {
            LogUtils.e("updateVersion>>>>>>>>>>>>");
            checkVersionUpdate();
        }
    }

    /**
     * 检查版本更新
     */
    public void checkVersionUpdate() {
        // Fetches the update JSON on a worker thread. An update is offered only when the installed
        // versionCode is below forceUpdateVersion; it is forced (what 1) when forceUpdate is "1"
        // or the code is below baseVersion, otherwise optional (what 2). Example: installed 30,
        // forceUpdateVersion 32, baseVersion 31, forceUpdate "0" gives forced; installed 31 gives
        // optional.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    HttpClient client = new DefaultHttpClient();
                    HttpGet httpget = null;
                    StringBuilder builder = new StringBuilder();
                    String urlString = Config.getUpdateUrl();
                    httpget = new HttpGet(urlString);
                    HttpResponse response = client.execute(httpget);
                    BufferedReader bufferReader = new BufferedReader(
                            new InputStreamReader(response.getEntity()
                                    .getContent()));
                    String str = "";
                    while ((str = bufferReader.readLine()) != null) {
                        builder.append(str);
                    }
                    JSONObject obj = new JSONObject(builder.toString());
                    // Only forceUpdate may be missing (it becomes an empty string); the getString
                    // keys and a non-numeric version throw, the exception is logged, and no
                    // message is sent.
                    forceUpdate = obj.optString("forceUpdate");
                    forceUpdateVersion = obj.getString("forceUpdateVersion");
                    forceUpdateLink = obj.getString("forceUpdateLink");
                    baseVersion = obj.getString("baseVersion");
                    forceUpdateContent = obj.getString("forceVersionContent");
                    forceUpdateVersionName = obj.getString("forceUpdateVersionName");
                    if (getVersionCode() < Integer.parseInt(forceUpdateVersion)) {
                        if ("1".equals(forceUpdate) || getVersionCode() < Integer.parseInt(baseVersion)) {
                            Message msg = new Message();
                            msg.what = 1;
                            myHandler.sendMessage(msg);
                        } else {
                            Message msg = new Message();
                            msg.what = 2;
                            myHandler.sendMessage(msg);
                        }
                    }
                } catch (Exception e) {
                    LogUtils.e("Exception***==" + e.getMessage());
                }
            }
        }).start();
    }

    /**
     * 获取版本号
     *
     * @return 当前应用的版本号
     */
    public int getVersionCode() {
        // Returns 0 when the package info cannot be read, so any positive forceUpdateVersion then
        // counts as newer.
        try {
            PackageInfo info = getPackageManager().getPackageInfo(
                    getPackageName(), 0);
            return info.versionCode;
        } catch (Exception e) {
            return 0;
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void userEventBus(String event) {
        if ("打开蓝牙".equals(event)) {
            String message = "系统检测到蓝牙未打开，\n为不影响您的正常使用，\n请打开手机蓝牙或更换其他设备！";
            showBleDialog(message);
        } else if ("rong_register".equals(event)) {

            if (spUtils.getRongIMToken() != null && !"".equals(spUtils.getRongIMToken())) {
                connectRongIM(spUtils.getRongIMToken());
            } else {
                getToken(spUtils.getUserId());
            }
        }
    }

    /**
     * Turns incoming IM messages into EventBus events and, for other conversations, a
     * notification. The return value of true tells the IM library the message was handled here.
     */
    private class MyReceiveMessageListener implements RongIMClient.OnReceiveMessageListener {

        Context context;

        public MyReceiveMessageListener(Context context) {
            this.context = context;
        }

        @Override
        public boolean onReceived(io.rong.imlib.model.Message message, int i) {

            //收到派单类消息时，把数据传递给需要处理的界面
            if (message.getContent() instanceof SendMessage) {

                // A dispatch message already marked read is skipped without any post.
                if (message.getSentStatus() == io.rong.imlib.model.Message.SentStatus.READ) {
                    return true;
                }
                try {
                    String content = ((SendMessage) message.getContent()).getContent();
                    JSONObject jsonResult = new JSONObject(content);
                    // Only a non-null "data" object is used: itemType 1 stores the raw content and
                    // posts the bean, any other type posts "start_conversation". A missing data
                    // field or a parse failure falls through to the notification step below.
                    if (!jsonResult.isNull("data")) {
                        JSONObject jsonObject = jsonResult.optJSONObject("data");
                        SendOrderMessageInfo sendOrderMessageInfo = JsonUtilComm.jsonToBean(jsonObject.toString(), SendOrderMessageInfo.class);
                        if (1 == sendOrderMessageInfo.getItemType()) {
                            spUtils.setContent(content);
                            Log.e("MainActivity", "我收到了抢单消息");
                            EventBus.getDefault().post(sendOrderMessageInfo);
                        } else {
                            EventBus.getDefault().post("start_conversation");
                        }
                        return true;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (message.getContent() instanceof EndInquiringMessage) {
                EventBus.getDefault().post("end_inquiring");
                return true;
            } else if (message.getContent() instanceof CancelOrderMessage) {
                EventBus.getDefault().post("cancel_order");
                return true;
            } else if (message.getContent() instanceof CaseHistoryMessage) {
                EventBus.getDefault().post("cash_history");
                return true;
            } else if (message.getContent() instanceof InquiryHintMessage) {
                EventBus.getDefault().post("start_inquiring");
                return true;
            }
            // Raises a notification when the message's target differs from MyApplication.TargetId.
            if (!message.getTargetId().equals(MyApplication.TargetId)) {
                String id = "极速问诊";
                //通知栏
                NotificationManager notificationManager = (NotificationManager) context.getSystemService(context.NOTIFICATION_SERVICE);
                // Channels exist only from Android 8.0; creating a channel with an id that already
                // exists does not add another channel.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    //创建通道
                    NotificationChannel channel = new NotificationChannel(id, "极速问诊", NotificationManager.IMPORTANCE_DEFAULT);
                    //通道设置一些属性
                    channel.enableLights(true);
                    channel.setShowBadge(true);
                    channel.setDescription("您有新的消息");
                    notificationManager.createNotificationChannel(channel);
                }
                // Builds the conversation deep link with the target id; lowercasing with Locale.US
                // keeps the path the same on every device locale.
                Uri uri = Uri.parse("rong://" + context.getApplicationInfo().packageName).buildUpon()
                        .appendPath("conversation").appendPath(Conversation.ConversationType.PRIVATE.getName()
                                .toLowerCase(Locale.US))
                        .appendQueryParameter("targetId", message.getTargetId()).appendQueryParameter("title", "").build();
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                intent.putExtra("targetId", message.getTargetId());

                NotificationCompat.Builder notification = new NotificationCompat.Builder(context, id);
                notification.setContentTitle("极速问诊")
                        .setContentText("您有新的消息")
                        .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.yilian_icon))
                        .setOnlyAlertOnce(false)
                        .setDefaults(Notification.DEFAULT_ALL)
                        .setWhen(System.currentTimeMillis())
                        .setSmallIcon(R.mipmap.yilian_icon);

                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // FLAG_CANCEL_CURRENT replaces an older pending intent, so the tap opens the
                // latest message's target.
                PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT);
                int noticeId = 1;
                Intent intentCancel = new Intent(context, NoticeCancelBroadcastReceiver.class);
                intentCancel.setAction("notice_cancel");
                intentCancel.putExtra("id", noticeId);
                // FLAG_ONE_SHOT lets this delete broadcast fire once.
                PendingIntent deletePendingIntent = PendingIntent.getBroadcast(context, 0, intentCancel, PendingIntent.FLAG_ONE_SHOT);
                notification.setContentIntent(pendingIntent);
                notification.setDeleteIntent(deletePendingIntent);
                notification.setAutoCancel(true);
                // A fixed notification id means each new message replaces the previous
                // notification instead of stacking.
                notificationManager.notify(1111111, notification.build());
            }
            if (message.getContent() instanceof EndInquiringMessage || (message.getContent() instanceof CaseHistoryMessage)) {
                NotificationManager notificationManager = (NotificationManager) getSystemService(context.NOTIFICATION_SERVICE);
                notificationManager.cancel(1111111);
            }
            return true;
        }
    }

    public class NoticeCancelBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Cancels the notification whose id arrives in the "id" extra; the default -1 means no
            // id was sent and nothing is cancelled.
            if (intent.getAction().equals("notice_cancel")) {
                NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                int noticeId = intent.getIntExtra("id", -1);
                if (noticeId != -1) {
                    nm.cancel(noticeId);
                }
            }
        }
    }

    /**
     * Shows the Bluetooth prompt at most once per 60,000 ms, counted from the stored time.
     * Example: stored t, a call at t+30000 returns early, and a call at t+60000 shows it. It is
     * also skipped while the top task activity is FullScreenCommonChartActivity.
     */
    public void showBleDialog(String content) {
        // 一分钟内只提示一次
        if (System.currentTimeMillis() < spUtils.getLong("bleDialogTime") + 60000) {
            return;
        }
        ActivityManager activityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> runningTaskInfos = activityManager.getRunningTasks(1);
        String className = runningTaskInfos.get(0).topActivity.getClassName();
        if (className.equals(FullScreenCommonChartActivity.class.getName())) {
            return;
        }
        Intent intent = new Intent(MainActivity.this, BlueToothOpenDialogActivity.class);
        intent.putExtra("msg", content);
        startActivity(intent);
        // The time is recorded after launching, which starts the next 60-second quiet period.
        spUtils.setLong("bleDialogTime", System.currentTimeMillis());
    }

    /**
     * 地图定位回调成功
     *
     * @param addressInfo
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void userEventBus(AddressInfo addressInfo) {
        if (addressInfo != null) {
            upLocaltion(addressInfo);
        }
    }

    /**
     * 上传所在省市的信息
     *
     * @param addressInfo
     */
    private void upLocaltion(AddressInfo addressInfo) {
        try {
            JSONObject jsonParams = okHttpUtils.getJsonParams();
            jsonParams.put("userId", spUtils.getUserId());
            jsonParams.put("province", addressInfo.getProvince());
            jsonParams.put("city", addressInfo.getCity());
            String adCode = addressInfo.getAdCode();
            jsonParams.put("provinceCode", adCode.substring(0, 2) + "0000");
            jsonParams.put("cityCode", adCode.substring(0, 4) + "00");
            okHttpUtils.postJson(HttpApi.UP_LOCAL_INFO, jsonParams, HttpApi.UP_LOCAL_INFO_ID, this, this);
        } catch (Exception e) {
        }
    }

    @OnClick({2131297237, 2131297243, 2131297302, 2131297159, 2131299167, 2131297161, 2131296860, 2131296908})
    public void onClick(View view) {
        updateStatusBarColor("1");
        switch (view.getId()) {
            case R.id.ll_diagnosis:
                updateStatusBarColor("0");
                //开始问诊
                setSelect(1);
                break;
            case R.id.ll_main:
                setSelect(0);
                break;
            case R.id.ll_shopping_mall:
                setSelect(2);
                break;
            case R.id.ll_my:
                setSelect(4);
                break;
            case R.id.ll_discover:
                setSelect(3);
                updateStatusBarColor("0");
                break;
            case R.id.zhiyin:
                startActivity(new Intent(this, MyDeviceListActivity.class));
                break;
            // Hides the home banner for the rest of this activity's life; a later advertisement
            // reply can show it again.
            case R.id.iv_cancel_banner:
                rl_home_banner.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }


    /**
     * 是否需要改变status bar背景颜色
     *
     * @param status
     */

    public void updateStatusBarColor(String status) {
        if (TextUtils.isEmpty(status)) {
            return;
        }
        boolean needChange = true;

        if (status.equals("0")) {
            needChange = false;
        } else {
            needChange = true;
        }
        StatusUtil.setSystemStatus(this, true, needChange);
    }

    @Override
    public void onSucceedUrl(String url) {
        EventBus.getDefault().post("headPic" + url);
    }

    @Override
    public void onFailUrl(String msgCode) {

    }

    /**
     * 两秒内再次调用时退出应用
     */
    public void OnEventExit() {
        try {
            long currentTime = System.currentTimeMillis();
            if (currentTime - startTime >= 2000) {
                ToastUtils.showToast(this, "再按一次退出应用");
                startTime = currentTime;
            } else {
                ActivityTaskManager.closeAllActivity();
                finish();
                android.os.Process.killProcess(android.os.Process.myPid());
                System.exit(0);
            }
        } catch (Exception e) {
            // If the normal exit throws, the activity still finishes and the process is killed.
            finish();
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(0);
        }
    }

    @Override
    public void onWbShareSuccess() {
        ToastUtils.showToast(this, "分享成功");
    }

    @Override
    public void onWbShareCancel() {

    }

    @Override
    public void onWbShareFail() {

    }


    @Override
    public void onSucceed(JSONObject result, int flag, CommonalityModel commonalityModel) throws JSONException {
        if (result != null && commonalityModel != null) {
            if (Utility.isEmpty(commonalityModel.getStatusCode())) {
                return;
            }
            if ("200".equals(commonalityModel.getStatusCode())) {
                switch (flag) {
                    case HttpApi.USERCOIN_ID:
                        CoinAccountInfo coinAccountInfo = JsonParse.getIntegralCenter(result);
                        String accountName = coinAccountInfo.getAccountName();
                        String quantity = coinAccountInfo.getQuantity();
                        String freezeQuantity = coinAccountInfo.getFreezeQuantity();
                        Intent intent = new Intent(MainActivity.this, IntegralTransferActivity.class);
                        intent.putExtra("quantity", quantity);
                        intent.putExtra("freezeQuantity", freezeQuantity);
                        intent.putExtra("accountName", accountName);
                        intent.putExtra("scanContent", scanContent);
                        startActivity(intent);
                        break;
                    case HttpApi.PRIVATEKEY_BACKUPSTATUS_ID: {
                        // Only a backup flag of exactly "0" triggers the local-key check.
                        if ("0".equals(result.optJSONObject("data").optString("backup"))) {
                            savePrivateKey();
                        }
                    }
                    break;
                    case HttpApi.DAPP_SYSSWITCH_STATE_ID: {
                        // Stores the switch data first, because controlTabBottomBtn reads it from
                        // WelcomeActivity and would otherwise query again.
                        WelcomeActivity.sysSwitchData = JsonParse.getSysSwitchInfo(result);
                        controlTabBottomBtn();
                        break;
                    }
                    case HttpApi.GET_RONG_TOKEN_ID:
                        if (!result.isNull("data")) {
                            try {
                                RongTokenInfo rongTokenInfo = JsonUtilComm.jsonToBean(result.optJSONObject("data").toString(), RongTokenInfo.class);
                                spUtils.setRongIMToken(rongTokenInfo.getRongToken());
                                connectRongIM(rongTokenInfo.getRongToken());
                            } catch (Exception e) {

                            }
                        }
                        break;
                    case HttpApi.GET_ADVERTISEMENT_ID:
                        // Entries are appended to the existing lists, not replacing them; the
                        // banner shows only when at least one image URL was collected.
                        if (!result.isNull("data")) {
                            try {
                                JSONArray jsonResult = result.optJSONArray("data");
                                for (int i = 0; i < jsonResult.length(); i++) {
                                    AdvertisementInfo advertisementInfo = JsonUtilComm.jsonToBean(jsonResult.optJSONObject(i).toString(), AdvertisementInfo.class);
                                    advertisementInfos.add(advertisementInfo);
                                    images.add(advertisementInfo.getFileUrl());
                                }
                            } catch (Exception e) {
                            }
                        }
                        if (images.size() > 0) {
                            rl_home_banner.setVisibility(View.VISIBLE);
                            initBanner();
                        } else {
                            rl_home_banner.setVisibility(View.GONE);
                        }
                        break;
                }
            } else {
                LogUtils.e("**********===" + commonalityModel.getErrorDesc());
            }
        }
    }

    /**
     * Opens the backup screen only when a key is stored under "PRIVATEKEY"; with an empty value
     * nothing happens.
     */
    private void savePrivateKey() {
        privateKey = PreferenceUtils.getPrefString(MainActivity.this, "PRIVATEKEY", "");
        if (!Utility.isEmpty(privateKey)) {
            Intent intent = new Intent(MainActivity.this, BackupDigitalCertificateActivity.class);
            intent.putExtra("PRIVATEKEY", privateKey);
            intent.putExtra("PRIVATEKEYTYPE", "1");
            startActivity(intent);

        }
    }


    /**
     * Loads only the first URL, with the fallback image on load failure.
     */
    private void initBanner() {
        Picasso.with(MyApplication.getContext()).load(images.get(0)).transform(new CircleTransform(1)).error(R.mipmap.icon_home_banner_bg).into(iv_home_banner);
    }

    /**
     * 获取用户信息并保存到本地
     */
    private void getUserInfo() {
        try {
            JSONObject jsonParams = okHttpUtils.getJsonParams();
            jsonParams.put("userId", spUtils.getUserId());
            okHttpUtils.postJson(HttpApi.GET_USER_INFO, jsonParams, HttpApi.GET_USER_INFO_ID, new NetWorkListener() {
                @Override
                public void onSucceed(JSONObject result, int flag, CommonalityModel commonalityModel) throws JSONException {
                    if (result != null && commonalityModel != null && !Utility.isEmpty(commonalityModel.getStatusCode())) {
                        if ("200".equals(commonalityModel.getStatusCode())) {
                            if (flag == HttpApi.GET_USER_INFO_ID) {
                                try {
                                    JSONObject data = result.optJSONObject("data");
                                    String realName = data.optString("realName");
                                    String sex = data.optString("sex");
                                    String height = data.optString("height");
                                    String weight = data.optString("weight");
                                    String idNo = data.optString("idNo");
                                    int age = 0;
                                    String birthDate = "";
                                    try {
                                        birthDate = data.optString("birthDate");
                                        // The birth date must be in yyyy-MM-dd; an empty string
                                        // throws ParseException, which is caught here.
                                        age = StringUtils.getAgeByBirth(new SimpleDateFormat("yyyy-MM-dd").parse(birthDate));
                                    } catch (ParseException e) {
                                        e.printStackTrace();
                                    }
                                    String sexName = "1".equals(sex) ? "男" : "2".equals(sex) ? "女" : "";
                                    spUtils.setHeight(height);
                                    spUtils.setWeight(weight);
                                    spUtils.setBir(birthDate);
                                    spUtils.setIdNo(idNo);
                                    spUtils.setSex(sexName);
                                    spUtils.setRealName(realName);
                                    spUtils.setAge("" + age);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        } else {
                            LogUtils.e("" + commonalityModel.getErrorDesc());
                        }
                    }
                }

                @Override
                public void onError(int flag, Exception e) {
                    e.printStackTrace();
                }

                @Override
                public void onFail(int flag) {
                }
            }, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Errors and failures for requests sent with this activity as listener are ignored.
     */
    @Override
    public void onError(int flag, Exception e) {
    }

    @Override
    public void onFail(int flag) {
    }

    /**
     * Receives the update-check verdict: what 1 stores the forced mode, what 2 the optional one,
     * and both continue to requestPackageInstalls. Other codes are ignored.
     */
    private class MyHandler extends Handler {

        private WeakReference<Activity> weakReference;

        public MyHandler(Activity activity) {
            weakReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {

                case 1:
                    //强制更新
                    isForceUpdateType = "1";
                    requestPackageInstalls();
                    break;
                case 2:
                    //非强制更新
                    isForceUpdateType = "0";
                    requestPackageInstalls();
                    break;
            }
        }
    }

    /**
     * 8.0 权限
     */
    private void requestPackageInstalls() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            boolean b = getPackageManager().canRequestPackageInstalls();
            if (b) {
                checkContextCompat();
            } else {
                //请求安装未知应用来源的权限
                showFaiingDialog();
            }
        } else {
            checkContextCompat();
        }

    }

    /**
     * Below Android 4.4 the update starts without a storage check; otherwise both storage
     * permissions must be held, or request code 3 is sent and permissinSucceed(3) resumes the
     * update.
     */
    public void checkContextCompat() {
        // 存储权限
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.KITKAT) {
            UpdateVersion();
            return;
        }
        boolean flag = checkPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE});
        if (flag) {
            UpdateVersion();
        } else {
            requestPermission(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 3);
        }
    }


    private void CheckBluetoothPermissions() {
        CheckIsHaveDevice();
        //蓝牙权限
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();


        // Checks if Bluetooth is supported on the device.
        if (!getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)) {
            LogUtils.e("MainActivity", "设备支持蓝牙4.0");
            if (bluetoothAdapter.isEnabled()) {
                LogUtils.e("蓝牙开启--");
            } else {

                LogUtils.e("蓝牙关闭--去请求开启");
                showBleDialog("蓝牙未打开，是否打开？");
            }
        } else {
            LogUtils.e("MainActivity", "设备不支持蓝牙4.0");
        }

    }


}

/*
 * Sets up, once per process, the objects every screen relies on, then watches activity lifecycles
 * for the rest of the run. onCreate fills the static instance and context, the preferences helper,
 * a shared HTTP client, the database, the chat SDK with custom message types, views and input
 * extension, push and QQ sharing, and registers ActivityTracker last. ActivityTracker counts
 * started pages for isForeground and copies the chat target id from chat links into the static
 * TargetId. The connected device and its presenter live on this instance, so they last as long as
 * the process, not any one screen.
 */
package com.welnevik.yilian.mvp.entity;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import com.tencent.tauth.Tencent;
import com.welnevik.yilian.base.BaseActivity;
import com.welnevik.yilian.deviceManager.model.DeviceModel;
import com.welnevik.yilian.deviceManager.presenter.DevicePresenter;
import com.welnevik.yilian.greendao.GreenDaoManager;
import com.welnevik.yilian.rongIm.ExtensionModule;
import com.welnevik.yilian.rongIm.message.CancelOrderMessage;
import com.welnevik.yilian.rongIm.message.CaseAuthorizationMessage;
import com.welnevik.yilian.rongIm.message.CaseHistoryMessage;
import com.welnevik.yilian.rongIm.message.ChiefComplaintMessage;
import com.welnevik.yilian.rongIm.message.CommunicationMessage;
import com.welnevik.yilian.rongIm.message.EndInquiringMessage;
import com.welnevik.yilian.rongIm.message.GreetingsMessage;
import com.welnevik.yilian.rongIm.message.InquiryHintMessage;
import com.welnevik.yilian.rongIm.message.MyEmoticonMessage;
import com.welnevik.yilian.rongIm.message.OnlyShowMessage;
import com.welnevik.yilian.rongIm.message.PrescriptionMessage;
import com.welnevik.yilian.rongIm.message.PushCaseMessage;
import com.welnevik.yilian.rongIm.message.SendMessage;
import com.welnevik.yilian.rongIm.messageProvider.CancelOrderProvider;
import com.welnevik.yilian.rongIm.messageProvider.CaseAuthorizationMessageItemProvider;
import com.welnevik.yilian.rongIm.messageProvider.CaseHistoryProvider;
import com.welnevik.yilian.rongIm.messageProvider.ChiefComplaintProvider;
import com.welnevik.yilian.rongIm.messageProvider.CommunicationProvider;
import com.welnevik.yilian.rongIm.messageProvider.EndInquiringItemProvider;
import com.welnevik.yilian.rongIm.messageProvider.GreetingsProvider;
import com.welnevik.yilian.rongIm.messageProvider.InquiryHintItemProvider;
import com.welnevik.yilian.rongIm.messageProvider.MyEmoticonProvider;
import com.welnevik.yilian.rongIm.messageProvider.OnlyShowProvider;
import com.welnevik.yilian.rongIm.messageProvider.PrescriptionProvider;
import com.welnevik.yilian.rongIm.messageProvider.PushCaseItemProvider;
import com.welnevik.yilian.rongIm.messageProvider.SendOrderItemProvider;
import com.welnevik.yilian.utils.SharePreferenceUtil;

import java.util.concurrent.TimeUnit;

import cn.jpush.android.api.JPushInterface;
import io.rong.imkit.DefaultExtensionModule;
import io.rong.imkit.IExtensionModule;
import io.rong.imkit.RongExtensionManager;
import io.rong.imkit.RongIM;
import okhttp3.OkHttpClient;

/**
 * 应用入口
 * Creates the app-wide objects at start: preferences, the database session, the HTTP client,
 * the chat SDK with the app's own messages and views, push and QQ sharing. It also keeps the
 * device in use and its presenter for every screen.
 */
public class MyApplication extends Application {

    private static MyApplication instance;
    private static Context context;

    /**
     * QQ 分享
     */
    public static Tencent mTencent;

    /**
     * The HTTP client shared by the app's requests.
     */
    public static OkHttpClient okHttpClient;

    /**
     * Id of the user whose chat is open; empty when no chat is open. Messages for other chats
     * raise a notification.
     */
    public static String TargetId = "";

    /**
     * 当前连接的设备
     */
    public DeviceModel deviceModel;

    /**
     * 设备管理
     */
    public DevicePresenter devicePresenter;

    /**
     * Registered at the end of onCreate; since Application.onCreate finishes before the first
     * activity is created, no page start is missed.
     */
    private final ActivityTracker activityTracker = new ActivityTracker();

    @Override
    public void onCreate() {
        super.onCreate();
        // instance and context are set before any other set-up step, so getInstance and getContext
        // already return them while the later steps run.
        instance = this;
        context = getApplicationContext();

        // The preferences helper is stored on BaseActivity before any activity exists, so every
        // page finds it filled.
        BaseActivity.spUtils = new SharePreferenceUtil(this, "yilian");

        // Connect waits at most 15 seconds and each read or write at most 20; a slower server ends
        // the call with a timeout error.
        okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .writeTimeout(20, TimeUnit.SECONDS)
                .build();

        // 数据库
        GreenDaoManager.getInstance();

        initRongIM();

        // 极光推送
        JPushInterface.init(this);

        mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", this);

        registerActivityLifecycleCallbacks(activityTracker);
    }

    /**
     * 融云初始化，注册自定义消息及其展示模板、输入扩展
     */
    private void initRongIM() {
        RongIM.init(this);

        // The message classes and the templates below name the same thirteen kinds in the same
        // order, so adding a custom message means registering both its class and its provider.
        RongIM.registerMessageType(CommunicationMessage.class);
        RongIM.registerMessageType(GreetingsMessage.class);
        RongIM.registerMessageType(OnlyShowMessage.class);
        RongIM.registerMessageType(PushCaseMessage.class);
        RongIM.registerMessageType(SendMessage.class);
        RongIM.registerMessageType(CancelOrderMessage.class);
        RongIM.registerMessageType(CaseAuthorizationMessage.class);
        RongIM.registerMessageType(CaseHistoryMessage.class);
        RongIM.registerMessageType(ChiefComplaintMessage.class);
        RongIM.registerMessageType(EndInquiringMessage.class);
        RongIM.registerMessageType(InquiryHintMessage.class);
        RongIM.registerMessageType(MyEmoticonMessage.class);
        RongIM.registerMessageType(PrescriptionMessage.class);

        RongIM.registerMessageTemplate(new CommunicationProvider());
        RongIM.registerMessageTemplate(new GreetingsProvider());
        RongIM.registerMessageTemplate(new OnlyShowProvider());
        RongIM.registerMessageTemplate(new PushCaseItemProvider());
        RongIM.registerMessageTemplate(new SendOrderItemProvider());
        RongIM.registerMessageTemplate(new CancelOrderProvider());
        RongIM.registerMessageTemplate(new CaseAuthorizationMessageItemProvider());
        RongIM.registerMessageTemplate(new CaseHistoryProvider());
        RongIM.registerMessageTemplate(new ChiefComplaintProvider());
        RongIM.registerMessageTemplate(new EndInquiringItemProvider());
        RongIM.registerMessageTemplate(new InquiryHintItemProvider());
        RongIM.registerMessageTemplate(new MyEmoticonProvider());
        RongIM.registerMessageTemplate(new PrescriptionProvider());

        // 用自定义的输入扩展替换默认扩展
        IExtensionModule defaultModule = null;
        // Takes the first module the SDK already holds that is a DefaultExtensionModule,
        // subclasses included since instanceof matches them; break stops after one, so only that
        // one is removed.
        for (IExtensionModule module : RongExtensionManager.getInstance().getExtensionModules()) {
            if (module instanceof DefaultExtensionModule) {
                defaultModule = module;
                break;
            }
        }
        // If no default module is found, nothing is removed and the custom module is still added,
        // so chat input then carries whatever modules were present plus ExtensionModule.
        if (defaultModule != null) {
            RongExtensionManager.getInstance().unregisterExtensionModule(defaultModule);
        }
        RongExtensionManager.getInstance().registerExtensionModule(new ExtensionModule());
    }

    public static MyApplication getInstance() {
        return instance;
    }

    public static Context getContext() {
        return context;
    }

    public DeviceModel getDeviceModel() {
        return deviceModel;
    }

    public void setDeviceModel(DeviceModel deviceModel) {
        this.deviceModel = deviceModel;
    }

    public DevicePresenter getDevicePresenter() {
        return devicePresenter;
    }

    public void setDevicePresenter(DevicePresenter devicePresenter) {
        this.devicePresenter = devicePresenter;
    }

    /**
     * 应用是否在前台（有可见的页面）
     */
    public boolean isForeground() {
        // Example: page A starts (count 1), A opens B (B starts, 2; A stops, 1), so the app stays
        // in the foreground; pressing Home stops B and the count drops to 0, making this false.
        return activityTracker.startedCount > 0;
    }

    /**
     * Counts the visible pages, and keeps TargetId on the user of the chat page that is opened
     * through rong://<package>/conversation/<type>?targetId=...
     */
    private static class ActivityTracker implements ActivityLifecycleCallbacks {

        private int startedCount;

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            Uri data = activity.getIntent() == null ? null : activity.getIntent().getData();
            // Putting the constant first keeps a null scheme from throwing; a link without
            // targetId, or any page opened without such a link, leaves TargetId unchanged.
            // Example: a chat link whose targetId is 42 sets TargetId to "42".
            if (data != null && "rong".equals(data.getScheme()) && data.getQueryParameter("targetId") != null) {
                TargetId = data.getQueryParameter("targetId");
            }
        }

        @Override
        public void onActivityStarted(Activity activity) {
            // onStart and onStop come in pairs for each activity and both run on the main thread,
            // which keeps the count from drifting without any locking.
            startedCount++;
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
            // During a screen rotation the old page stops before the new one starts, so the count
            // can touch 0 briefly and isForeground may read false in that gap.
            startedCount--;
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    }
}

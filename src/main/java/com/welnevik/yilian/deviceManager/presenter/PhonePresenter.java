/*
 * Reads the phone's own step count from a bound step-counting service and pushes it, with derived
 * distance and calories, to the UI message channel. The constructor stores the context and type,
 * then runs init, which builds a main-looper Handler that polls the service every 500 ms and, when
 * type is 0, starts and binds the service at once. When the binding completes, onServiceConnected
 * caches the remote interface, pushes the current count, links a death recipient that rebinds the
 * service, and starts the polling loop. mStepSum holds the last pushed count so polling skips
 * unchanged values, and the obtain methods bind the service when no interface is cached yet. With
 * type 1, connection state is also reported to callers as a ConnModel.
 */
package com.welnevik.yilian.deviceManager.presenter;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;

import com.welnevik.yilian.base.BaseActivity;
import com.welnevik.yilian.deviceManager.DeviceConstant;
import com.welnevik.yilian.deviceManager.PublicCallBack;
import com.welnevik.yilian.deviceManager.model.AllInfoModel;
import com.welnevik.yilian.deviceManager.model.ConnModel;
import com.welnevik.yilian.deviceManager.model.SportModel;
import com.welnevik.yilian.fragment.HomeUtil;
import com.welnevik.yilian.mvp.entity.MyApplication;
import com.welnevik.yilian.utils.LogUtils;
import com.today.step.lib.ISportStepInterface;
import com.today.step.lib.SportStepJsonUtils;
import com.today.step.lib.TodayStepService;

import java.util.List;

/**
 * 计步
 */
public class PhonePresenter extends BasePresenter {
    private static final String TAG = "PhonePresenter";
    private static final int REFRESH_STEP_WHAT = 0;
    //循环取当前时刻的步数中间的间隔时间
    private long TIME_INTERVAL_REFRESH = 500;
    /**
     * Created once in init and shared by the polling loop, onServiceConnected (which starts the
     * loop) and disconnect (which stops it by removing REFRESH_STEP_WHAT).
     */
    private Handler mDelayHandler;
    /**
     * Last count handed to updateStepCount; the poll and obtainSport compare against it so an
     * unchanged count is not pushed again.
     */
    private int mStepSum;
    /**
     * Null until onServiceConnected runs; disconnect and binderDied clear it, and the obtain
     * methods treat null as "bind the service first".
     */
    private ISportStepInterface iSportStepInterface;
    //0:手机   1：本机
    int type = 0;

    /**
     * init runs after type is assigned, so a presenter built with type 0 starts and binds the
     * service during construction.
     */
    public PhonePresenter(Activity context, int type) {
        this.context = context;
        this.type = type;
        init();
    }

    /**
     * Only affects later branches; changing the type here does not connect or disconnect anything.
     */
    public void setType(int type) {
        this.type = type;
    }

    @Override
    protected void init() {
        super.init();
        // The null check keeps a repeated init from replacing the handler and leaving already
        // queued poll messages on an orphaned instance.
        if (mDelayHandler == null) {
            // Bound to the main looper, so each poll and the UI push it triggers run on the main
            // thread whatever thread built the presenter.
            mDelayHandler = new Handler(Looper.getMainLooper()) {
                @Override
                public void handleMessage(Message msg) {
                    int tempStep = 0;
                    switch (msg.what) {
                        case REFRESH_STEP_WHAT:
                            //每隔500毫秒获取一次计步数据刷新UI
                            if (null != iSportStepInterface && iSportStepInterface.asBinder().isBinderAlive()) {
                                try {
                                    tempStep = iSportStepInterface.getCurrentTimeSportStep();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                // Pushes only real changes: with mStepSum 1200, a reading of 1200
                                // is skipped and a reading of 1203 is stored and pushed.
                                if (mStepSum != tempStep) {
                                    mStepSum = tempStep;
                                    updateStepCount(mStepSum);
                                }
                            }
                            // Rescheduled on every pass, even while the binder is dead, so the
                            // loop keeps running until disconnect removes the pending message.
                            mDelayHandler.sendEmptyMessageDelayed(REFRESH_STEP_WHAT, TIME_INTERVAL_REFRESH);
                            break;
                    }
                }
            };
        }
        if (type == 0) {
            connect(null);
        }

    }

    @Override
    protected void connect(PublicCallBack.ModelCallBack callBack) {
        super.connect(callBack);
        LogUtils.e(TAG, "开启服务--");
        try {
            // A binder that has already died leaves a stale registration; it is unbound before
            // binding again.
            if (null != iSportStepInterface) {
                if (!iSportStepInterface.asBinder().isBinderAlive()) {
                    context.getApplication().unbindService(myServiceConnection);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // The service is started as well as bound, so it keeps running after the binding is
            // released; the className extra carries this presenter's simple class name.
            Intent intent = new Intent(context.getApplication(), TodayStepService.class);
            intent.putExtra("className", this.getClass().getSimpleName());
            context.getApplication().startService(intent);
            context.getApplication().bindService(intent, myServiceConnection, Context.BIND_AUTO_CREATE); //绑定服务端的service
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Type 1 reports "connected" as soon as the bind is requested, before onServiceConnected
        // has run; onServiceConnected reports again through the inherited objectCallBack.
        if (type == 1) {
            LogUtils.e(TAG, "本机连接启动------");
            ConnModel connModel = new ConnModel();
            if (callBack != null) {
                connModel.setConnection(true);
                callBack.callBack(connModel);
            }
        } else {
            LogUtils.e(TAG, "计步服务连接启动--");
        }

    }


    @Override
    protected void disconnect(PublicCallBack.ModelCallBack callBack) {
        super.disconnect(callBack);
        // Polling stops first so no queued poll runs against the interface that is cleared below.
        mDelayHandler.removeMessages(REFRESH_STEP_WHAT);
        try {
            if (null != iSportStepInterface) {
                // Unlinking keeps binderDied from rebinding after this deliberate disconnect.
                iSportStepInterface.asBinder().unlinkToDeath(mDeathRecipient, 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Cleared so a later obtainAll or obtainSport binds the service again instead of calling a
        // released binder.
        iSportStepInterface = null;
        try {
            // Only the binding is released; the service was also started, so it keeps running.
            context.getApplication().unbindService(myServiceConnection);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (type == 1) {
            ConnModel connModel = new ConnModel();
            if (callBack != null) {
                connModel.setConnection(false);
                callBack.callBack(connModel);
            }
        }
    }

    @Override
    protected void isConnect(PublicCallBack.ModelCallBack callBack) {
        super.isConnect(callBack);
        // Connection means "the service is running", not "this presenter is bound"; if it runs but
        // no interface is cached, a bind is issued to recover it.
        boolean bool = isServiceRunning(TodayStepService.class.getName(), context);

        ConnModel connModel = new ConnModel();
        if (bool) {
            connModel.setConnection(true);
            if (iSportStepInterface == null) {
                //服务已启动
                Intent intent2 = new Intent(context.getApplication(), TodayStepService.class);
                intent2.putExtra("className", this.getClass().getSimpleName());
                context.getApplication().bindService(intent2, myServiceConnection, Context.BIND_AUTO_CREATE); //绑定服务端的service
            }
        } else {
            connModel.setConnection(false);
        }
        if (type == 1) {
            callBack.callBack(connModel);
        }
    }

    /**
     * 判断服务是否开启
     */
    public static boolean isServiceRunning(String servicename, Context mContext) {
        boolean isRunning = false;
        ActivityManager activityManager =
                (ActivityManager) mContext.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningServiceInfo> serviceList
                = activityManager.getRunningServices(Integer.MAX_VALUE);
        if (!(serviceList.size() > 0)) {
            return false;
        }
        for (int i = 0; i < serviceList.size(); i++) {
            if (servicename.equals(serviceList.get(i).service.getClassName())) {
                isRunning = true;
                break;
            }
        }
        return isRunning;
    }


    @Override
    protected void obtainAll(PublicCallBack.AllInfoCallBack callBack) {
        super.obtainAll(callBack);
        int tempStep = 0;
        if (null != iSportStepInterface) {
            try {
                tempStep = iSportStepInterface.getCurrentTimeSportStep();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
            mStepSum = tempStep;
            updateStepCount(mStepSum);
        } else {
            Intent intent2 = new Intent(context.getApplication(), TodayStepService.class);
            intent2.putExtra("className", this.getClass().getSimpleName());
            context.startService(intent2);
            context.getApplication().bindService(intent2, myServiceConnection, Context.BIND_AUTO_CREATE); //绑定服务端的service
        }
    }

    @Override
    protected void obtainSport(PublicCallBack.SportCallBack callBack) {
        super.obtainSport(callBack);
        int tempStep = 0;
        if (null != iSportStepInterface) {
            try {
                tempStep = iSportStepInterface.getCurrentTimeSportStep();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
            if (callBack == null) {
                mStepSum = tempStep;
                updateStepCount(mStepSum);
            } else {
                LogUtils.e("mStepSum==" + tempStep);
                if (mStepSum != tempStep) {
                    mStepSum = tempStep;
                    updateStepCount(mStepSum);
                }
            }

        } else {
            try {
                Intent intent2 = new Intent(context.getApplication(), TodayStepService.class);
                intent2.putExtra("className", this.getClass().getSimpleName());
                context.startService(intent2);
                context.getApplication().bindService(intent2, myServiceConnection, Context.BIND_AUTO_CREATE); //绑定服务端的service
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Distance and calories come from the library helpers with 2 decimal places, calories using
     * the weight stored in spUtils. Nothing is pushed unless phone step counting is enabled and
     * the current device model exists, has a recognition code and is named HomeUtil.deviceName.
     */
    private void updateStepCount(int currentStep) {
        String TotalMeters = SportStepJsonUtils.getDistanceByStepToM(currentStep, 2);
        String Calory = SportStepJsonUtils.getCalorieByStep(BaseActivity.spUtils.getWeight(), currentStep, 2);
        if (BaseActivity.spUtils.getIsUserPhoneStep()) {
            if (MyApplication.getInstance().getDeviceModel() == null || TextUtils.isEmpty(MyApplication.getInstance().getDeviceModel().getRecognitionCode()) || !MyApplication.getInstance().getDeviceModel().getDeviceName().equals(HomeUtil.deviceName)) {
                return;
            }
            SportModel sportModel = new SportModel();
            sportModel.setStep(currentStep);
            sportModel.setDistance(Float.parseFloat(TotalMeters));//总里程
            sportModel.setCalory(Float.parseFloat(Calory));//总卡路里

            // The inherited allInfoModel is replaced on each push and carries only the sport data.
            allInfoModel = new AllInfoModel();
            allInfoModel.setSportModel(sportModel);
            LogUtils.e(TAG, "Updata_UI_Message");
            sengMessageUtils.Updata_UI_Message(allInfoModel);
        }
    }

    /**
     * 服务连接
     */
    ServiceConnection myServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceDisconnected(ComponentName name) {
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            if (type == 1) {
                ConnModel connModel = new ConnModel();
                LogUtils.e(TAG, "本机连接成功--");
                if (objectCallBack != null) {
                    connModel.setConnection(true);
                    objectCallBack.callBack(connModel);
                }

            } else {
                LogUtils.e(TAG, "计步服务连接成功--");
            }
            // The connection notice is sent with DeviceConstant.DEVICE_ADDRESS before the
            // interface is assigned below.
            sengMessageUtils.CconnectMessage(DeviceConstant.DEVICE_ADDRESS);
            iSportStepInterface = ISportStepInterface.Stub.asInterface(service);
            try {
                // Pushes the count right away instead of waiting for the first 500 ms poll.
                mStepSum = iSportStepInterface.getCurrentTimeSportStep();
                updateStepCount(mStepSum);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
            try {
                // linkToDeath throws if the remote process has already died, hence the catch.
                service.linkToDeath(mDeathRecipient, 0);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Starts the polling loop that handleMessage keeps rescheduling.
            mDelayHandler.sendEmptyMessageDelayed(REFRESH_STEP_WHAT, TIME_INTERVAL_REFRESH);
        }
    };

    //IBinder死亡监听，主要监听意外结束时重启服务
    private IBinder.DeathRecipient mDeathRecipient = new IBinder.DeathRecipient() {
        @Override
        public void binderDied() {
            Log.e(TAG, "enter Service binderDied ");
            // Returns early when disconnect has already cleared the interface, so a deliberate
            // disconnect is not undone by a rebind here.
            if (iSportStepInterface == null) {
                return;
            }
            iSportStepInterface.asBinder().unlinkToDeath(mDeathRecipient, 0);
            iSportStepInterface = null;

            Intent intent = new Intent(context.getApplication(), TodayStepService.class);
            intent.putExtra("className", this.getClass().getSimpleName());
            // Binding again leads to a new onServiceConnected, which re-links the death recipient
            // and restarts polling.
            context.getApplication().bindService(intent, myServiceConnection, Context.BIND_AUTO_CREATE);
            context.getApplication().startService(intent);

        }
    };

}

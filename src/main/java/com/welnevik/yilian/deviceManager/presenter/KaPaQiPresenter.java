/*
 * Connects to a skin-worn temperature sensor through a TempConnectorManager looked up by the
 * device address, and turns its readings into models for the pending callback and the UI. The
 * three listener fields are attached in beforeTheStart, which must run before connect because
 * connect does nothing while manager is null. The stick flag set by algorithmStatusListener
 * decides how dataListener handles each reading: while stuck, readings are counted and every tenth
 * one is reported; otherwise each reading is reported as 0. Connection outcomes reach the
 * inherited objectCallBack once as a ConnModel, after which the callback is cleared.
 */
package com.welnevik.yilian.deviceManager.presenter;

import android.app.Activity;
import android.util.Log;

import com.welnevik.yilian.deviceManager.DeviceConstant;
import com.welnevik.yilian.deviceManager.PublicCallBack;
import com.welnevik.yilian.deviceManager.model.AllInfoModel;
import com.welnevik.yilian.deviceManager.model.ConnModel;
import com.welnevik.yilian.deviceManager.model.EventMsgModel;
import com.welnevik.yilian.deviceManager.model.SurfacetEmperatureModel;
import com.welnevik.yilian.eventbus.EventBus;
import com.welnevik.yilian.utils.LogUtils;
import com.torvolio.temp.connector.TempConnectorManager;
import com.torvolio.temp.connector.interfaces.AlgorithmStatusListener;
import com.torvolio.temp.connector.interfaces.ConnectStatusListener;
import com.torvolio.temp.connector.interfaces.DataListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能：卡帕奇的presenter
 */

public class KaPaQiPresenter extends BasePresenter {

    /**
     * Stays null until beforeTheStart; after that it is never replaced, so a later change of
     * address does not switch devices.
     */
    TempConnectorManager manager;
    private SurfacetEmperatureModel surfacetEmperatureModel;


    /**
     * Acts only as a counter of readings taken while stuck: values are added, but only the latest
     * reading is reported when the count reaches 10.
     */
    private List<Float> currentTemps = new ArrayList<>();
    /**
     * Starts false, so readings that arrive before any stick report are reported as 0.
     */
    private boolean mIsStick; //判断是否贴在了皮肤
    private static final String TAG = "KaPaQiPresenter";

    public KaPaQiPresenter(Activity context) {
        this.context = context;
        init();
    }

    @Override
    protected void init() {
        super.init();
        // Runs from the constructor, so the manager is initialised with the application context
        // before beforeTheStart calls getInstance.
        TempConnectorManager.init(context.getApplication());
    }

    @Override
    protected void beforeTheStart() {
        super.beforeTheStart();
        if (manager == null) {
            // The address is upper-cased and trimmed before lookup, so a lower-case or padded
            // address still reaches the same instance.
            manager = TempConnectorManager.getInstance(address.toUpperCase().trim());
            manager.addDataListener(dataListener);
            manager.addConnectStatusListener(connectStatusListener);
            manager.addAlgorithmStatusListener(algorithmStatusListener);
            LogUtils.e(TAG, "beforeTheStart: --------------------准备连接----------->>");
        }
    }

    /**
     * 功能：开始连接
     */
    @Override
    protected void connect(PublicCallBack.ModelCallBack back) {
        if (manager != null) {
            // The connect listener is passed again and the data and algorithm listeners are added
            // again on each connect call.
            manager.connect(connectStatusListener);
            manager.addDataListener(dataListener);
            manager.addAlgorithmStatusListener(algorithmStatusListener);
            LogUtils.e(TAG, "beforeTheStart: --------------------开始连接----------->>");
        }
    }

    /**
     * 功能：断开连接
     */
    @Override
    protected void disconnect(PublicCallBack.ModelCallBack back) {
        // When connected, back is not called here; the result arrives later through
        // connectStatusListener.onDisconnect on objectCallBack.
        if (manager != null && manager.isConnected()) {
            manager.disConnect();
        } else {
            // Not connected: disConnect is still tried, then an event of type 304 is posted and
            // back is answered at once with connection false.
            if (manager != null) {
                manager.disConnect();
            }
            EventMsgModel eventModel = new EventMsgModel();
            eventModel.setMsg("设备未连接");
            eventModel.setMsgType(304);
            EventBus.getDefault().post(eventModel);
            ConnModel connModel = new ConnModel();
            connModel.setConnection(false);
            if (back != null) {
                back.callBack(connModel);
            }

        }
    }

    /**
     * 功能：判断是否连接
     */
    @Override
    public void isConnect(PublicCallBack.ModelCallBack back) {
        super.isConnect(back);
        ConnModel model = new ConnModel();
        if (manager != null && manager.isConnected()) {
            model.setConnection(true);
        } else {
            model.setConnection(false);
        }
        // Unlike disconnect, back is not null-checked here.
        back.callBack(model);

    }

    /**
     * 功能：获取所有信息
     */
    @Override
    protected void obtainAll(PublicCallBack.AllInfoCallBack back) {
        super.obtainAll(back);
        // The reading is not returned through back; it arrives later in
        // dataListener.receiveCurrentTemp.
        getCurrentTemp(); //获取当前的体温
    }

    @Override
    protected void obtainSurfacetEmperature(PublicCallBack.SurfacetEmperatureModelCallBack back) {
        super.obtainSurfacetEmperature(back);
        getCurrentTemp();
    }

    //获取最高温度
    public void getHighestTemp() {
        manager.getHighestTemp();
    }

    //获取最低温度
    public void getLowestTemp() {
        manager.getLowestTemp();
    }

    //获取当前温度
    public void getCurrentTemp() {
        // Only sends the request; the value comes back asynchronously to receiveCurrentTemp.
        manager.getCurrentTemp();
    }

    private final ConnectStatusListener connectStatusListener = new ConnectStatusListener() {
        @Override
        public void onConnectSuccess() {
            ConnModel model = new ConnModel();
            model.setConnection(true);
            // The callback is cleared after delivery, so only the first connection outcome reaches
            // it.
            if (objectCallBack != null) {
                objectCallBack.callBack(model);
                objectCallBack = null;
            }
            // Reports the shared static DEVICE_ADDRESS, not this presenter's own address field.
            sengMessageUtils.CconnectMessage(DeviceConstant.DEVICE_ADDRESS);
            if (surfacetEmperatureModel == null) {
                surfacetEmperatureModel = new SurfacetEmperatureModel();
            }
            LogUtils.e(TAG, "onConnectSuccess: -------------卡帕奇连接成功------------>>");
        }

        @Override
        public void onConnectFaild() {
            ConnModel model = new ConnModel();
            model.setConnection(false);
            if (objectCallBack != null) {
                objectCallBack.callBack(model);
                objectCallBack = null;
            }
            // Dropping the model is harmless for later readings, because receiveCurrentTemp
            // recreates it.
            if (surfacetEmperatureModel != null) {
                surfacetEmperatureModel = null;
            }
            LogUtils.e(TAG, "onConnectFaild: -------------卡帕奇连接失败------------>>");

        }

        @Override
        public void onDisconnect(boolean manual) {
            ConnModel model = new ConnModel();
            model.setConnection(false);
            if (objectCallBack != null) {
                objectCallBack.callBack(model);
                objectCallBack = null;
            }
            LogUtils.e(TAG, "onDisconnect: -------------卡帕奇断开连接------------>>");
        }
    };

    private final DataListener dataListener = new DataListener() {
        @Override
        public void receiveCurrentTemp(float temperature) {
            if (currentTemps == null) {
                currentTemps = new ArrayList<>();
            }
            if (surfacetEmperatureModel == null) {
                surfacetEmperatureModel = new SurfacetEmperatureModel();
            }
            // Example: readings 1 to 9 are only counted; on the 10th the size reaches 10, that
            // 10th value is sent to objectCallBack and the UI, and the list is cleared, so the
            // next report comes after 10 more. objectCallBack is not cleared here, so it keeps
            // getting every tenth reading.
            if (mIsStick) {
                currentTemps.add(temperature);
                if (currentTemps.size() >= 10) {
                    // Always true at this point, since the model was created just above.
                    if (surfacetEmperatureModel != null) {
                        LogUtils.e(TAG, "receiveCurrentTemp: -----------当前温度-------->>" + temperature);
                        surfacetEmperatureModel.setTemperature(temperature);
                        surfacetEmperatureModel.setStick(mIsStick);
                        if (objectCallBack != null)
                            objectCallBack.callBack(surfacetEmperatureModel);
                        currentTemps.clear();
                        allInfoModel = new AllInfoModel();
                        allInfoModel.setSurfacetEmperatureModel(surfacetEmperatureModel);
                        sengMessageUtils.Updata_UI_Message(allInfoModel);
                    }
                }
            } else {
                // Not stuck: every reading is discarded and 0 is reported with stick false. The
                // buffer is not cleared, so a partial count carries over when contact returns.
                surfacetEmperatureModel.setTemperature(0);
                surfacetEmperatureModel.setStick(mIsStick);
                allInfoModel = new AllInfoModel();
                allInfoModel.setSurfacetEmperatureModel(surfacetEmperatureModel);
                sengMessageUtils.Updata_UI_Message(allInfoModel);
            }
        }

        @Override
        public void receiveBattery(Integer battery) {
            Log.w(TAG, "receiveBattery: 当前电量:" + battery);
        }

        @Override
        public void receiveCharge(boolean charging) {
            Log.w(TAG, "receiveCharge: 是否充电:" + charging);
        }

        @Override
        public void receiveSerial(String serial) {
            Log.w(TAG, "receiveSerial: 序列号:" + serial);
        }

        @Override
        public void receiveHardVersion(String version) {
            Log.w(TAG, "receiveHardVersion: 固件版本:" + version);
        }
    };

    private final AlgorithmStatusListener algorithmStatusListener = new AlgorithmStatusListener() {
        @Override
        public void receiveStick(boolean stick) {
            super.receiveStick(stick);
            // The latest stick state gates every later reading in receiveCurrentTemp.
            mIsStick = stick;
            if (mIsStick) {
                LogUtils.e(TAG, "receiveStick: ------------贴上皮肤---------->>");
            } else {
                LogUtils.e(TAG, "receiveStick: ------------没有贴上皮肤---------->>");

            }
        }

        @Override
        public void receiveFirstTempRise() {
            super.receiveFirstTempRise();
            LogUtils.e(TAG, "receiveStick: ------------receive First Temp Rise---------->>");

        }

        @Override
        public void receiveSecondTempRise() {
            super.receiveSecondTempRise();
            LogUtils.e(TAG, "receiveStick: ------------receive Second Temp Rise---------->>");

        }

        @Override
        public void receiveTempStable() {
            super.receiveTempStable();
            LogUtils.e(TAG, "receiveStick: ------------receive Temp Stable---------->>");

        }

        @Override
        public void receiveFirstTempRiseDrop() {
            super.receiveFirstTempRiseDrop();
            LogUtils.e(TAG, "receiveStick: ------------receive First Temp Rise Drop---------->>");

        }
    };
}

// Stand-in for the X band vendor SDK (com.neoon.blesdk), which can't be had here.
package com.neoon.blesdk.encapsulation.ble;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.neoon.blesdk.SimulatedBand;
import com.neoon.blesdk.encapsulation.cmd.SNCMD;
import com.neoon.blesdk.interfaces.OnDeviceCommStatusListener;
import com.neoon.blesdk.interfaces.OnDeviceConnectListener;
import com.neoon.blesdk.interfaces.OnDeviceDataReceiveListener;

import java.util.ArrayList;
import java.util.Deque;

/** Connects to the band of {@link SimulatedBand}; every answer is posted to the main looper. */
public class SNBLEManager {
    public static final int DEVICE_INFO = 2097160;
    public static final int SPORT = 1048576;
    public static final int SLEEP_HISTORY = 1048578;
    public static final int HEART_RATE = 2097154;
    public static final int BLOOD_OXYGEN = 2097155;
    public static final int BLOOD_PRESSURE = 2097156;

    private static final SNBLEManager INSTANCE = new SNBLEManager();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private boolean initialized;
    private String connectedMac;
    private OnDeviceConnectListener connectListener;
    private OnDeviceDataReceiveListener dataListener;

    public static SNBLEManager getInstance() {
        return INSTANCE;
    }

    public boolean isSDKInitialized() {
        return initialized;
    }

    public void initSDK(Application application, String appKey) {
        initialized = true;
    }

    public void setDebug(boolean debug) {
    }

    public boolean isConnected() {
        return connectedMac != null;
    }

    public String getDeviceName() {
        return connectedMac != null ? SimulatedBand.name : null;
    }

    public String getDeviceMacAddress() {
        return connectedMac;
    }

    /**
     * Unlike the vendor SDK, which opens a Bluetooth connection to the band, this stub makes no
     * radio contact. It succeeds only when the address matches SimulatedBand.mac, ignoring case,
     * and then calls onConnected and onNotifyEnable at once; any other address, null included,
     * gets onFailed(-1).
     */
    public void connect(final String mac, final OnDeviceConnectListener listener) {
        connectListener = listener;
        MAIN.post(() -> {
            if (mac != null && mac.equalsIgnoreCase(SimulatedBand.mac)) {
                connectedMac = mac;
                listener.onConnected();
                listener.onNotifyEnable();
            } else {
                listener.onFailed(-1);
            }
        });
    }

    public void disconnect() {
        final boolean was = connectedMac != null;
        connectedMac = null;
        final OnDeviceConnectListener listener = connectListener;
        MAIN.post(() -> {
            if (was && listener != null) {
                listener.onDisconnected();
            }
        });
    }

    public void setOnDeviceDataReceiveListener(OnDeviceDataReceiveListener listener) {
        this.dataListener = listener;
    }

    public void sendCMD(SNCMD.Command cmd) {
        sendCMD(cmd, null);
    }

    /**
     * No command goes over Bluetooth here, unlike the vendor SDK. The listener hears only whether
     * a band was connected at the time of the call, and answer() then makes up any reply from
     * SimulatedBand.
     */
    public void sendCMD(final SNCMD.Command cmd, final OnDeviceCommStatusListener listener) {
        final boolean ok = isConnected();
        MAIN.post(() -> {
            if (listener != null) {
                listener.onResponse(ok);
            }
            if (ok) {
                answer(cmd);
            }
        });
    }

    private void answer(SNCMD.Command cmd) {
        boolean on = cmd.args.length > 0 && Boolean.TRUE.equals(cmd.args[0]);
        switch (cmd.name) {
            case "getDeviceInfo":
                if (SimulatedBand.deviceInfo != null) {
                    deliver(DEVICE_INFO, SimulatedBand.deviceInfo);
                }
                break;
            case "getRealTimeSportData":
                if (SimulatedBand.sport != null) {
                    deliver(SPORT, SimulatedBand.sport);
                }
                break;
            case "getHistorySleepData":
                deliver(SLEEP_HISTORY, new ArrayList<>(SimulatedBand.sleep));
                break;
            case "setHeartRateStatus":
                next(on, HEART_RATE, SimulatedBand.heartRates);
                break;
            case "setBloodPressureStatus":
                next(on, BLOOD_PRESSURE, SimulatedBand.bloodPressures);
                break;
            case "setBloodOxygenStatus":
                next(on, BLOOD_OXYGEN, SimulatedBand.bloodOxygens);
                break;
            default:
                break;
        }
    }

    private void next(boolean on, int dataType, Deque<?> queue) {
        if (on && !queue.isEmpty()) {
            deliver(dataType, queue.poll());
        }
    }

    /** Hands data to the app listener (used by SimulatedBand.push for data the band sends itself). */
    public void deliver(final int dataType, final Object... args) {
        MAIN.post(() -> {
            if (dataListener != null && isConnected()) {
                dataListener.onDeviceDataChanged(dataType, args);
            }
        });
    }
}

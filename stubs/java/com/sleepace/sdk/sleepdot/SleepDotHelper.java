// Stand-in for the sleep button vendor SDK (com.sleepace.sdk), which can't be had here.
package com.sleepace.sdk.sleepdot;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.sleepace.sdk.SimulatedSleepDot;
import com.sleepace.sdk.core.sleepdot.domain.HistoryData;
import com.sleepace.sdk.core.sleepdot.domain.LoginBean;
import com.sleepace.sdk.core.sleepdot.domain.SleepStatus;
import com.sleepace.sdk.interfs.IConnectionStateCallback;
import com.sleepace.sdk.interfs.IResultCallback;
import com.sleepace.sdk.manager.CallbackData;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** Talks to the button of {@link SimulatedSleepDot}; results are posted to the main looper. */
public class SleepDotHelper {
    public static final int STATE_DISCONNECTED = 0;
    public static final int STATE_CONNECTED = 2;

    private static SleepDotHelper instance;
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private final List<IConnectionStateCallback> stateCallbacks = new ArrayList<>();
    private boolean connected;

    public static synchronized SleepDotHelper getInstance(Application application) {
        if (instance == null) {
            instance = new SleepDotHelper();
        }
        return instance;
    }

    public void addConnectionStateCallback(IConnectionStateCallback callback) {
        if (!stateCallbacks.contains(callback)) {
            stateCallbacks.add(callback);
        }
    }

    public boolean isConnected() {
        return connected;
    }

    public void login(String deviceName, final String mac, String deviceCode, int userId, int timeout, final IResultCallback<LoginBean> callback) {
        MAIN.post(() -> {
            if (mac != null && mac.equalsIgnoreCase(SimulatedSleepDot.mac)) {
                connected = true;
                state(STATE_CONNECTED);
                callback.onResultCallback(new CallbackData<>(CallbackData.STATUS_SUCCESS,
                        new LoginBean(SimulatedSleepDot.deviceId, SimulatedSleepDot.hardwareVersion)));
            } else {
                callback.onResultCallback(new CallbackData<LoginBean>(CallbackData.STATUS_TIMEOUT, null));
            }
        });
    }

    public void disconnect() {
        final boolean was = connected;
        connected = false;
        MAIN.post(() -> {
            if (was) {
                state(STATE_DISCONNECTED);
            }
        });
    }

    private void state(int state) {
        for (IConnectionStateCallback c : new ArrayList<>(stateCallbacks)) {
            c.onStateChanged(this, state);
        }
    }

    /** Answers with result when connected, otherwise with the not-connected status. */
    private <T> void reply(final IResultCallback<T> callback, final T result) {
        final boolean ok = connected;
        MAIN.post(() -> callback.onResultCallback(new CallbackData<>(ok ? CallbackData.STATUS_SUCCESS : CallbackData.STATUS_DISCONNECT, ok ? result : null)));
    }

    public void historyDownload(int startTime, int endTime, IResultCallback<List<HistoryData>> callback) {
        List<HistoryData> found = new ArrayList<>();
        for (HistoryData h : SimulatedSleepDot.history) {
            if (h.getAnaly() == null || (h.getAnaly().getFallsleepTimeStamp() >= startTime && h.getAnaly().getFallsleepTimeStamp() <= endTime)) {
                found.add(h);
            }
        }
        reply(callback, found);
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public void setAutoCollection(int hour, int minute, int duration, int timeout, IResultCallback callback) {
        reply(callback, null);
    }

    public void getSleepStatus(int timeout, IResultCallback<SleepStatus> callback) {
        reply(callback, new SleepStatus(SimulatedSleepDot.asleep));
    }

    public void getCollectionStatus(int timeout, IResultCallback<Byte> callback) {
        reply(callback, (byte) (SimulatedSleepDot.collecting ? 1 : 0));
    }

    public void getBattery(int timeout, IResultCallback<Byte> callback) {
        reply(callback, SimulatedSleepDot.battery);
    }

    public void getDeviceVersion(int timeout, IResultCallback<String> callback) {
        reply(callback, SimulatedSleepDot.firmwareVersion);
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public void stopCollection(int timeout, IResultCallback callback) {
        if (connected) {
            SimulatedSleepDot.collecting = false;
        }
        reply(callback, null);
    }

    /** Installs the firmware file; the result is the progress, 100 when done. */
    public void upgradeDevice(long fileId, long fileSize, File file, final IResultCallback<Integer> callback) {
        if (file == null || !file.isFile() || file.length() != fileSize) {
            MAIN.post(() -> callback.onResultCallback(new CallbackData<Integer>(CallbackData.STATUS_FAILED, null)));
            return;
        }
        reply(callback, 100);
    }
}

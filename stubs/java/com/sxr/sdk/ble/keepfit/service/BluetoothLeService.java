// Stand-in for the G36 band vendor SDK (com.sxr.sdk.ble.keepfit), which can't be had here.
package com.sxr.sdk.ble.keepfit.service;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteException;

import com.sxr.sdk.ble.keepfit.SimulatedBand;
import com.sxr.sdk.ble.keepfit.aidl.BleClientOption;
import com.sxr.sdk.ble.keepfit.aidl.IRemoteService;
import com.sxr.sdk.ble.keepfit.aidl.IServiceCallback;

import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

/**
 * The band service: binding it gives the IRemoteService, which talks to {@link SimulatedBand}.
 * Callbacks are posted to the main looper; set results are 1 when connected, 0 otherwise.
 */
public class BluetoothLeService extends Service {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final int HEART = 0, BLOOD = 1, ECG = 2;

    private final List<IServiceCallback> callbacks = new ArrayList<>();
    private final int[] runs = new int[3];
    private String connectedMac;

    private interface Call {
        void on(IServiceCallback callback) throws RemoteException;
    }

    private interface Source<T> {
        void send(T item) throws RemoteException;
    }

    private final IRemoteService.Stub binder = new IRemoteService.Stub() {
        @Override
        public void registerCallback(IServiceCallback callback) {
            if (callback != null && !callbacks.contains(callback)) {
                callbacks.add(callback);
            }
        }

        @Override
        public void unregisterCallback(IServiceCallback callback) {
            callbacks.remove(callback);
        }

        @Override
        public boolean isConnectBt() {
            return connectedMac != null;
        }

        @Override
        public int isAuthrize() {
            return 200;
        }

        @Override
        public String getConnectedDevice() {
            return connectedMac;
        }

        @Override
        public void connectBt(String name, String mac) {
            if (mac != null && mac.equalsIgnoreCase(SimulatedBand.mac)) {
                connectedMac = mac;
                send(cb -> cb.onConnectStateChanged(1));
                send(cb -> cb.onConnectStateChanged(2));
            } else {
                send(cb -> cb.onConnectStateChanged(0));
            }
        }

        @Override
        public void disconnectBt(boolean manual) {
            connectedMac = null;
            for (int i = 0; i < runs.length; i++) {
                runs[i]++;
            }
            send(cb -> cb.onConnectStateChanged(0));
        }

        @Override
        public void getCurSportData() {
            if (isConnectBt() && SimulatedBand.steps != null && SimulatedBand.distance != null && SimulatedBand.calories != null) {
                final int step = SimulatedBand.steps, distance = SimulatedBand.distance, calories = SimulatedBand.calories;
                send(cb -> cb.onGetCurSportData(0, now(), step, distance, calories, 0, 0, 0));
            }
        }

        @Override
        public int getDataByDay(final int type, int day) {
            if (!isConnectBt()) {
                return 0;
            }
            int count = 0;
            for (final SimulatedBand.DayRecord r : new ArrayList<>(SimulatedBand.dayRecords)) {
                if (r.requestType == type && r.day == day) {
                    send(cb -> cb.onGetDataByDay(type + 1, r.timestamp, r.step, r.value));
                    count++;
                }
            }
            send(cb -> cb.onGetDataByDayEnd(type + 1, now()));
            return count;
        }

        @Override
        public void getDeviceBatery() {
            if (isConnectBt() && SimulatedBand.battery != null) {
                final int battery = SimulatedBand.battery;
                final int charge = SimulatedBand.charging ? 1 : 0;
                send(cb -> cb.onGetDeviceBatery(battery, charge));
            }
        }

        @Override
        public void getDeviceInfo() {
            if (isConnectBt() && SimulatedBand.firmwareVersion != null) {
                final int version = SimulatedBand.firmwareVersion;
                final String mac = connectedMac, vendor = SimulatedBand.vendorCode, product = SimulatedBand.productCode;
                send(cb -> cb.onGetDeviceInfo(version, mac, vendor, product, 0));
            }
        }

        /** update false: ask for an offer; update true: install the offered firmware. */
        @Override
        public void getOtaInfo(boolean update) {
            if (!isConnectBt()) {
                return;
            }
            final String offered = SimulatedBand.otaVersion;
            if (!update) {
                send(cb -> cb.onGetOtaInfo(offered != null, offered, SimulatedBand.otaUrl));
            } else if (offered != null) {
                send(cb -> cb.onGetOtaUpdate(1, 100));
            }
        }

        @Override
        public void setSleepTime(int a, int b, int c, int d, int e, int f, int g, int h) {
            final int r = result();
            send(cb -> cb.onSetSleepTime(r));
        }

        @Override
        public void setLanguage() {
            final int r = result();
            send(cb -> cb.onSetLanguage(r));
        }

        @Override
        public void setDeviceTime() {
            final int r = result();
            send(cb -> cb.onSetDeviceTime(r));
        }

        @Override
        public void setHeartRateMode(boolean enable, int interval) {
            final int r = result();
            if (!enable || r == 0) {
                runs[HEART]++;
                send(cb -> cb.onSensorStateChange(1, 0));
                return;
            }
            send(cb -> cb.onSensorStateChange(1, 1));
            stream(HEART, SimulatedBand.heartRates, hr -> {
                for (IServiceCallback cb : new ArrayList<>(callbacks)) {
                    cb.onGetSenserData(1, now(), hr, 0);
                }
            });
        }

        @Override
        public void setBloodPressureMode(boolean enable) {
            final int r = result();
            send(cb -> cb.onSetBloodPressureMode(r));
            if (!enable || r == 0) {
                runs[BLOOD]++;
                send(cb -> cb.onSensorStateChange(2, 0));
                return;
            }
            send(cb -> cb.onSensorStateChange(2, 1));
            stream(BLOOD, SimulatedBand.bloodReadings, v -> {
                for (IServiceCallback cb : new ArrayList<>(callbacks)) {
                    cb.onReceiveSensorData(2, v[0], v[1], v[2], 0);
                }
            });
        }

        @Override
        public void setEcgMode(boolean enable, int type) {
            final int r = result();
            if (!enable || r == 0) {
                runs[ECG]++;
                send(cb -> cb.onSetEcgMode(r, 0));
                return;
            }
            send(cb -> cb.onSetEcgMode(1, 1));
            stream(ECG, SimulatedBand.ecgPackets, p -> {
                for (IServiceCallback cb : new ArrayList<>(callbacks)) {
                    cb.onGetEcgValue(p.state, p.values);
                }
            });
        }

        @Override
        public int setIdleTime(int seconds, int startHour, int startMinute, int endHour, int endMinute) {
            final int r = result();
            send(cb -> cb.onSetIdleTime(r));
            return r == 1 ? 200 : 0;
        }

        @Override
        public int setAutoHeartMode(boolean enable, int startHour, int startMinute, int endHour, int endMinute, int interval, int duration) {
            final int r = result();
            send(cb -> cb.setAutoHeartMode(r));
            return r == 1 ? 200 : 0;
        }

        @Override
        public void setDeviceHeartRateArea(boolean enable, int high, int low) {
            final int r = result();
            send(cb -> cb.onSetDeviceHeartRateArea(r));
        }

        @Override
        public void setDeviceMode(int mode) {
            final int r = result();
            send(cb -> cb.onSetDeviceMode(r));
        }

        @Override
        public void setHourFormat(int format) {
            final int r = result();
            send(cb -> cb.onSetHourFormat(r));
        }

        @Override
        public void setPhontMode(boolean enable) {
            final int r = result();
            send(cb -> cb.onSetPhontMode(r));
        }

        @Override
        public void setNotify(String id, int type, String title, String msg) {
            final int r = result();
            if (r == 1) {
                SimulatedBand.notifications.add(new String[]{String.valueOf(type), title, msg});
            }
            send(cb -> cb.onSetNotify(r));
        }

        @Override
        public int setOption(BleClientOption option) {
            return result() == 1 ? 200 : 0;
        }

        @Override
        public void setAlarm() {
            final int r = result();
            send(cb -> cb.onSetAlarm(r));
        }

        @Override
        public void sendVibrationSignal(int count) {
            final int r = result();
            send(cb -> cb.onSendVibrationSignal(r));
        }
    };

    private int result() {
        return connectedMac != null ? 1 : 0;
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }

    private void send(final Call call) {
        MAIN.post(() -> {
            for (IServiceCallback cb : new ArrayList<>(callbacks)) {
                try {
                    call.on(cb);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /** Sends the queued items one per main-looper turn until the mode is switched off. */
    private <T> void stream(final int kind, final Deque<T> queue, final Source<T> source) {
        final int run = ++runs[kind];
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                if (runs[kind] != run || connectedMac == null || queue.isEmpty()) {
                    return;
                }
                try {
                    source.send(queue.poll());
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                MAIN.post(this);
            }
        });
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }
}

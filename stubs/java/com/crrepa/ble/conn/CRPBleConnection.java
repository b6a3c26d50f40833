// Stand-in for the H band vendor SDK (com.crrepa.ble), which can't be had here.
package com.crrepa.ble.conn;

import android.os.Handler;
import android.os.Looper;

import com.crrepa.ble.SimulatedBand;
import com.crrepa.ble.conn.callback.CRPDeviceBatteryCallback;
import com.crrepa.ble.conn.callback.CRPDeviceFirmwareVersionCallback;
import com.crrepa.ble.conn.callback.CRPDeviceVersionCallback;
import com.crrepa.ble.conn.listener.CRPBleConnectionStateListener;
import com.crrepa.ble.conn.listener.CRPBloodOxygenChangeListener;
import com.crrepa.ble.conn.listener.CRPBloodPressureChangeListener;
import com.crrepa.ble.conn.listener.CRPHeartRateChangeListener;
import com.crrepa.ble.conn.listener.CRPSleepChangeListener;
import com.crrepa.ble.conn.listener.CRPStepChangeListener;

/** One connection to the band of {@link SimulatedBand}; everything is reported on the main looper. */
public class CRPBleConnection {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private final String mac;
    private boolean connected;
    private boolean measuringHeart, measuringPressure, measuringOxygen;
    private CRPBleConnectionStateListener stateListener;
    private CRPStepChangeListener stepListener;
    private CRPSleepChangeListener sleepListener;
    private CRPHeartRateChangeListener heartListener;
    private CRPBloodPressureChangeListener pressureListener;
    private CRPBloodOxygenChangeListener oxygenListener;

    CRPBleConnection(String mac) {
        this.mac = mac;
    }

    void open() {
        MAIN.post(() -> {
            state(1);
            connected = mac != null && mac.equalsIgnoreCase(SimulatedBand.mac);
            state(connected ? 2 : 0);
        });
    }

    void close(boolean report) {
        boolean was = connected;
        connected = false;
        measuringHeart = measuringPressure = measuringOxygen = false;
        if (was && report) {
            MAIN.post(() -> state(0));
        }
    }

    boolean isConnected() {
        return connected;
    }

    private void state(int status) {
        if (stateListener != null) {
            stateListener.onConnectionStateChange(status);
        }
    }

    public void setConnectionStateListener(CRPBleConnectionStateListener listener) {
        this.stateListener = listener;
    }

    public void setStepChangeListener(CRPStepChangeListener listener) {
        this.stepListener = listener;
    }

    public void setSleepChangeListener(CRPSleepChangeListener listener) {
        this.sleepListener = listener;
    }

    public void setHeartRateChangeListener(CRPHeartRateChangeListener listener) {
        this.heartListener = listener;
    }

    public void setBloodPressureChangeListener(CRPBloodPressureChangeListener listener) {
        this.pressureListener = listener;
    }

    public void setBloodOxygenChangeListener(CRPBloodOxygenChangeListener listener) {
        this.oxygenListener = listener;
    }

    /**
     * The body is empty in this stub, as are the two methods below, so nothing reaches the band.
     * The vendor SDK writes the phone's time to the band here, and the 12/24-hour time system and
     * the language in the next two methods.
     */
    public void syncTime() {
    }

    public void sendTimeSystem(byte system) {
    }

    public void sendDeviceLanguage(byte language) {
    }

    public void queryFrimwareVersion(final CRPDeviceFirmwareVersionCallback callback) {
        MAIN.post(() -> {
            if (connected && SimulatedBand.firmwareVersion != null) {
                callback.onDeviceFirmwareVersion(SimulatedBand.firmwareVersion);
            }
        });
    }

    public void queryDeviceBattery(final CRPDeviceBatteryCallback callback) {
        MAIN.post(() -> {
            if (connected && SimulatedBand.battery != null) {
                callback.onDeviceBattery(SimulatedBand.battery);
            }
        });
    }

    public void queryDeviceVersion(final CRPDeviceVersionCallback callback) {
        MAIN.post(() -> {
            if (connected && SimulatedBand.deviceVersion != null) {
                callback.onDeviceVersion(SimulatedBand.deviceVersion);
            }
        });
    }

    public void syncStep() {
        MAIN.post(() -> {
            if (connected && SimulatedBand.step != null && stepListener != null) {
                stepListener.onStepChange(SimulatedBand.step);
            }
        });
    }

    public void syncSleep() {
        MAIN.post(() -> {
            if (connected && SimulatedBand.sleep != null && sleepListener != null) {
                sleepListener.onSleepChange(SimulatedBand.sleep);
            }
        });
    }

    public void startMeasureOnceHeartRate() {
        measuringHeart = true;
        MAIN.post(() -> {
            if (connected && measuringHeart && !SimulatedBand.heartRates.isEmpty()) {
                measuringHeart = false;
                int value = SimulatedBand.heartRates.poll();
                if (heartListener != null) {
                    heartListener.onOnceMeasureComplete(value);
                }
            }
        });
    }

    public void stopMeasureOnceHeartRate() {
        measuringHeart = false;
    }

    public void startMeasureBloodPressure() {
        measuringPressure = true;
        MAIN.post(() -> {
            if (connected && measuringPressure && !SimulatedBand.bloodPressures.isEmpty()) {
                measuringPressure = false;
                int[] value = SimulatedBand.bloodPressures.poll();
                if (pressureListener != null) {
                    pressureListener.onBloodPressureChange(value[0], value[1]);
                }
            }
        });
    }

    public void stopMeasureBloodPressure() {
        measuringPressure = false;
    }

    public void startMeasureBloodOxygen() {
        measuringOxygen = true;
        MAIN.post(() -> {
            if (connected && measuringOxygen && !SimulatedBand.bloodOxygens.isEmpty()) {
                measuringOxygen = false;
                int value = SimulatedBand.bloodOxygens.poll();
                if (oxygenListener != null) {
                    oxygenListener.onBloodOxygenChange(value);
                }
            }
        });
    }

    public void stopMeasureBloodOxygen() {
        measuringOxygen = false;
    }
}

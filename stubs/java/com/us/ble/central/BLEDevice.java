// Stand-in for the Yunshi band vendor SDK (com.us.ble), which can't be had here.
package com.us.ble.central;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.us.ble.SimulatedBand;
import com.us.ble.listener.BLEDeviceListener;
import com.us.ble.listener.DeviceMessageListener;
import com.us.ble.listener.ErrorListener;
import com.us.ble.listener.HistoryDataListener;
import com.us.ble.listener.OtherDataListener;
import com.us.ble.listener.RealtimeDataListener;

/** One band address, talking to {@link SimulatedBand}; everything is reported on the main looper. */
public class BLEDevice {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private final String address;
    private boolean connected;
    private BLEDeviceListener deviceListener;
    private DeviceMessageListener messageListener;
    private RealtimeDataListener realtimeListener;
    private OtherDataListener otherListener;

    public BLEDevice(String address, Context context) {
        this.address = address;
    }

    public String getAddress() {
        return address;
    }

    public String getName() {
        return address != null && address.equalsIgnoreCase(SimulatedBand.mac) ? SimulatedBand.name : null;
    }

    public boolean isConnected() {
        return connected;
    }

    public void connect() {
        MAIN.post(() -> {
            connected = address != null && address.equalsIgnoreCase(SimulatedBand.mac);
            if (deviceListener != null) {
                if (connected) {
                    deviceListener.onConnected(address);
                } else {
                    deviceListener.onDisConnected(address);
                }
            }
        });
    }

    public void disconnect() {
        final boolean was = connected;
        connected = false;
        MAIN.post(() -> {
            if (was && deviceListener != null) {
                deviceListener.onDisConnected(address);
            }
        });
    }

    /** Sends one command; the result {0} means accepted, then the band answers the request. */
    public void write(int length, final int cmd, byte[] data) {
        MAIN.post(() -> {
            if (!connected) {
                return;
            }
            if (messageListener != null) {
                messageListener.onSendResult(address, cmd, new byte[]{0});
            }
            answer(cmd);
        });
    }

    private void answer(int cmd) {
        RealtimeDataListener r = realtimeListener;
        switch (cmd) {
            case 0x24:
                if (otherListener != null) {
                    otherListener.onLogin(address, true);
                }
                break;
            case 0x31:
                if (r != null && SimulatedBand.sport != null) {
                    r.onRealtimeSports(address, SimulatedBand.sport[0], SimulatedBand.sport[1], SimulatedBand.sport[2]);
                }
                break;
            case 0x41:
                if (r != null && SimulatedBand.heartRate != null) {
                    r.onRealtimeHearts(address, SimulatedBand.heartRate);
                }
                break;
            case 0x44:
                if (r != null && SimulatedBand.temperature != null) {
                    r.onRealtimeTemperature(address, SimulatedBand.temperature);
                }
                break;
            case 0x4B:
                int[] h = SimulatedBand.allHealth;
                if (r != null && h != null) {
                    r.onRealAllHealthData(address, h[0], h[1], h[2], h[3], h[4]);
                }
                break;
            case 0x33:
                int[][] s = SimulatedBand.recentSleep;
                if (r != null && s != null) {
                    r.onRecentSleep(address, s[0], s[1], s[2]);
                }
                break;
            default:
                break;
        }
    }

    public void setBLEDeviceListener(BLEDeviceListener listener) {
        this.deviceListener = listener;
    }

    public void setDeviceMessageListener(DeviceMessageListener listener) {
        this.messageListener = listener;
    }

    public void setErrorListener(ErrorListener listener) {
    }

    public void setRealtimeDataListener(RealtimeDataListener listener) {
        this.realtimeListener = listener;
    }

    public void setHistoryDataListener(HistoryDataListener listener) {
    }

    public void setOtherDataListener(OtherDataListener listener) {
        this.otherListener = listener;
    }
}

// Stand-in for the BLE operator library (com.wms.ble), which can't be had here.
package com.wms.ble.operator;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.wms.ble.SimulatedPeripheral;
import com.wms.ble.callback.OnConnectListener;
import com.wms.ble.callback.OnSubscribeListener;
import com.wms.ble.callback.OnWriteCharacterListener;

import java.util.Deque;
import java.util.HashSet;
import java.util.Set;

/** Works on {@link SimulatedPeripheral}; every answer is posted to the main looper. */
public class FastBleOperator implements IBleOperator {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private final Set<String> connected = new HashSet<>();
    private OnConnectListener connectListener;

    public FastBleOperator(Application application) {
    }

    @Override
    public void setConnectListener(OnConnectListener listener) {
        this.connectListener = listener;
    }

    @Override
    public void connect(final String mac) {
        final OnConnectListener listener = connectListener;
        final boolean found = SimulatedPeripheral.devices.contains(mac);
        MAIN.post(() -> {
            if (found) {
                connected.add(mac);
            }
            if (listener != null) {
                if (found) {
                    listener.onConnectSuccess();
                } else {
                    listener.onConnectFaild();
                }
            }
        });
    }

    @Override
    public void disConnect(String mac) {
        connected.remove(mac);
    }

    /** After success, the queued notifications of the device follow one per main-looper turn. */
    @Override
    public void subscribeNotification(final String mac, String serviceUuid, String charUuid, final OnSubscribeListener listener) {
        MAIN.post(() -> {
            if (!connected.contains(mac)) {
                listener.onFail();
                return;
            }
            listener.onSuccess();
            MAIN.post(new Runnable() {
                @Override
                public void run() {
                    Deque<byte[]> queue = SimulatedPeripheral.notifications.get(mac);
                    if (connected.contains(mac) && queue != null && !queue.isEmpty()) {
                        listener.onNotify(mac, queue.poll());
                        MAIN.post(this);
                    }
                }
            });
        });
    }

    @Override
    public void writeNoRsp(String mac, String serviceUuid, String charUuid, byte[] data, OnWriteCharacterListener listener) {
        write(mac, serviceUuid, charUuid, data, listener);
    }

    @Override
    public void write(final String mac, final String serviceUuid, final String charUuid, final byte[] data, final OnWriteCharacterListener listener) {
        MAIN.post(() -> {
            if (connected.contains(mac)) {
                SimulatedPeripheral.writes.add(new SimulatedPeripheral.Write(mac, charUuid, data));
                listener.onSuccess();
            } else {
                listener.onFail();
            }
        });
    }
}

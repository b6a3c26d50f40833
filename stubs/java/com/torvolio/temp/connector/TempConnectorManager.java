// Stand-in for the patch thermometer vendor SDK (com.torvolio.temp.connector), which can't be had here.
package com.torvolio.temp.connector;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.torvolio.temp.connector.interfaces.AlgorithmStatusListener;
import com.torvolio.temp.connector.interfaces.ConnectStatusListener;
import com.torvolio.temp.connector.interfaces.DataListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** One manager per patch address; talks to {@link SimulatedThermometer}, answers on the main looper. */
public class TempConnectorManager {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final Map<String, TempConnectorManager> MANAGERS = new HashMap<>();
    private static Application application;

    private final String mac;
    private final Set<DataListener> dataListeners = new LinkedHashSet<>();
    private final Set<ConnectStatusListener> statusListeners = new LinkedHashSet<>();
    private final Set<AlgorithmStatusListener> algorithmListeners = new LinkedHashSet<>();
    private final List<Float> received = new ArrayList<>();
    private boolean connected;

    private TempConnectorManager(String mac) {
        this.mac = mac;
    }

    public static void init(Application app) {
        application = app;
    }

    public static synchronized TempConnectorManager getInstance(String mac) {
        TempConnectorManager m = MANAGERS.get(mac);
        if (m == null) {
            m = new TempConnectorManager(mac);
            MANAGERS.put(mac, m);
        }
        return m;
    }

    public void addDataListener(DataListener listener) {
        dataListeners.add(listener);
    }

    public void addConnectStatusListener(ConnectStatusListener listener) {
        statusListeners.add(listener);
    }

    public void addAlgorithmStatusListener(AlgorithmStatusListener listener) {
        algorithmListeners.add(listener);
    }

    public boolean isConnected() {
        return connected;
    }

    public void connect(ConnectStatusListener listener) {
        final Set<ConnectStatusListener> targets = new LinkedHashSet<>(statusListeners);
        if (listener != null) {
            targets.add(listener);
        }
        final boolean found = mac != null && mac.equalsIgnoreCase(SimulatedThermometer.mac);
        MAIN.post(() -> {
            if (!found) {
                for (ConnectStatusListener l : targets) {
                    l.onConnectFaild();
                }
                return;
            }
            connected = true;
            received.clear();
            for (ConnectStatusListener l : targets) {
                l.onConnectSuccess();
            }
            for (DataListener l : new ArrayList<>(dataListeners)) {
                if (SimulatedThermometer.battery != null) {
                    l.receiveBattery(SimulatedThermometer.battery);
                }
                if (SimulatedThermometer.charging != null) {
                    l.receiveCharge(SimulatedThermometer.charging);
                }
                if (SimulatedThermometer.serial != null) {
                    l.receiveSerial(SimulatedThermometer.serial);
                }
                if (SimulatedThermometer.hardVersion != null) {
                    l.receiveHardVersion(SimulatedThermometer.hardVersion);
                }
            }
            for (AlgorithmStatusListener l : new ArrayList<>(algorithmListeners)) {
                l.receiveStick(SimulatedThermometer.stick);
            }
        });
    }

    public void disConnect() {
        final boolean was = connected;
        connected = false;
        MAIN.post(() -> {
            if (was) {
                for (ConnectStatusListener l : new ArrayList<>(statusListeners)) {
                    l.onDisconnect(true);
                }
            }
        });
    }

    /** Sends the queued readings, in order. */
    public void getCurrentTemp() {
        MAIN.post(() -> {
            while (connected && !SimulatedThermometer.temperatures.isEmpty()) {
                float t = SimulatedThermometer.temperatures.poll();
                received.add(t);
                sendTemp(t);
            }
        });
    }

    /** The highest reading received in this connection so far. */
    public void getHighestTemp() {
        MAIN.post(() -> {
            if (connected && !received.isEmpty()) {
                float max = received.get(0);
                for (float t : received) {
                    max = Math.max(max, t);
                }
                sendTemp(max);
            }
        });
    }

    /** The lowest reading received in this connection so far. */
    public void getLowestTemp() {
        MAIN.post(() -> {
            if (connected && !received.isEmpty()) {
                float min = received.get(0);
                for (float t : received) {
                    min = Math.min(min, t);
                }
                sendTemp(min);
            }
        });
    }

    private void sendTemp(float t) {
        for (DataListener l : new ArrayList<>(dataListeners)) {
            l.receiveCurrentTemp(t);
        }
    }

    static void stickChanged() {
        MAIN.post(() -> {
            for (TempConnectorManager m : MANAGERS.values()) {
                if (m.connected) {
                    for (AlgorithmStatusListener l : new ArrayList<>(m.algorithmListeners)) {
                        l.receiveStick(SimulatedThermometer.stick);
                    }
                }
            }
        });
    }
}

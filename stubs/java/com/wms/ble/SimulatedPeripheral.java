// Stand-in for the BLE operator library (com.wms.ble), which can't be had here.
package com.wms.ble;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Simulation hook of this stand-in: the peripherals in range. A run or test adds addresses to
 * {@link #devices} and queues, per address, the notifications the device sends once subscribed
 * ({@link #notify(String, byte[])}); every write the app makes is kept in {@link #writes}.
 */
public final class SimulatedPeripheral {
    public static final Set<String> devices = new HashSet<>();
    public static final Map<String, Deque<byte[]>> notifications = new HashMap<>();
    public static final List<Write> writes = new ArrayList<>();

    /** One write: address, characteristic and the bytes. */
    public static class Write {
        public final String mac;
        public final String charUuid;
        public final byte[] data;

        public Write(String mac, String charUuid, byte[] data) {
            this.mac = mac;
            this.charUuid = charUuid;
            this.data = data;
        }
    }

    private SimulatedPeripheral() {
    }

    public static void notify(String mac, byte[] data) {
        Deque<byte[]> queue = notifications.get(mac);
        if (queue == null) {
            queue = new ArrayDeque<>();
            notifications.put(mac, queue);
        }
        queue.add(data);
    }
}

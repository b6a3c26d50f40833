// Stand-in for the X band vendor SDK (com.neoon.blesdk), which can't be had here.
package com.neoon.blesdk;

import com.neoon.blesdk.decode.entity.device.DeviceInfoBean;
import com.neoon.blesdk.decode.entity.health.BloodOxygenValue;
import com.neoon.blesdk.decode.entity.health.BloodPressureValue;
import com.neoon.blesdk.decode.entity.health.HeartRateValue;
import com.neoon.blesdk.decode.entity.sleep.SleepBean;
import com.neoon.blesdk.decode.entity.sport.SportValue;
import com.neoon.blesdk.encapsulation.ble.SNBLEManager;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

/**
 * Simulation hook of this stand-in: the one X band in range. A run or test sets {@link #mac},
 * {@link #name} and the readings. getDeviceInfo, getRealTimeSportData and getHistorySleepData
 * report {@link #deviceInfo}, {@link #sport} and {@link #sleep}; switching heart rate, blood
 * pressure or SpO2 measuring on sends the next reading of its queue, removing it.
 * {@link #push(int, Object...)} is the band sending any data on its own (e.g. history lists).
 */
public final class SimulatedBand {
    public static String mac;
    public static String name;
    public static DeviceInfoBean deviceInfo;
    public static SportValue sport;
    public static final List<SleepBean> sleep = new ArrayList<>();
    public static final Deque<HeartRateValue> heartRates = new ArrayDeque<>();
    public static final Deque<BloodPressureValue> bloodPressures = new ArrayDeque<>();
    public static final Deque<BloodOxygenValue> bloodOxygens = new ArrayDeque<>();

    private SimulatedBand() {
    }

    public static void push(int dataType, Object... args) {
        SNBLEManager.getInstance().deliver(dataType, args);
    }
}

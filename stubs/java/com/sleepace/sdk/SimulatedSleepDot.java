// Stand-in for the sleep button vendor SDK (com.sleepace.sdk), which can't be had here.
package com.sleepace.sdk;

import com.sleepace.sdk.core.sleepdot.domain.HistoryData;

import java.util.ArrayList;
import java.util.List;

/**
 * Simulation hook of this stand-in: the one sleep button in range. A run or test sets
 * {@link #mac} (login succeeds only for it), the values it reports and the stored nights in
 * {@link #history}; historyDownload(start, end) returns the nights whose fall-asleep time lies in
 * that range (nights without an analysis always).
 */
public final class SimulatedSleepDot {
    public static String mac;
    public static String deviceId;
    public static String hardwareVersion;
    public static String firmwareVersion;
    public static Byte battery;
    public static boolean collecting;
    public static boolean asleep;
    public static final List<HistoryData> history = new ArrayList<>();

    private SimulatedSleepDot() {
    }
}

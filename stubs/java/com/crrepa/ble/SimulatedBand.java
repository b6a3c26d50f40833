// Stand-in for the H band vendor SDK (com.crrepa.ble), which can't be had here.
package com.crrepa.ble;

import com.crrepa.ble.conn.bean.CRPSleepInfo;
import com.crrepa.ble.conn.bean.CRPStepInfo;

import java.util.ArrayDeque;
import java.util.Deque;

/**
 * Simulation hook of this stand-in: the one H band in range. A run or test sets {@link #mac} and
 * the readings. Queries and syncs report the values set here; each started measurement takes the
 * next reading from its queue ({@link #heartRates}, {@link #bloodPressures} as {sbp, dbp},
 * {@link #bloodOxygens}) and reports it unless the app stopped it first.
 */
public final class SimulatedBand {
    public static String mac;
    public static String firmwareVersion;
    public static Integer battery;
    public static Integer deviceVersion;
    public static CRPStepInfo step;
    public static CRPSleepInfo sleep;
    public static final Deque<Integer> heartRates = new ArrayDeque<>();
    public static final Deque<int[]> bloodPressures = new ArrayDeque<>();
    public static final Deque<Integer> bloodOxygens = new ArrayDeque<>();

    private SimulatedBand() {
    }
}

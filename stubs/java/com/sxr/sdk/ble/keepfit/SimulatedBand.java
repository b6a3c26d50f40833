// Stand-in for the G36 band vendor SDK (com.sxr.sdk.ble.keepfit), which can't be had here.
package com.sxr.sdk.ble.keepfit;

import com.gaoxin.ndk.ReportData;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

/**
 * Simulation hook of this stand-in: the one G36 band in range. A run or test sets {@link #mac}
 * and the readings before the app asks; the band service answers from here on the main looper.
 * <ul>
 * <li>Reported on every ask when set: battery, device info, current sport values, OTA offer.</li>
 * <li>{@link #dayRecords}: stored day data; getDataByDay(type, day) sends the records with that
 * request type and day (request type 1 = sleep, sent as data type 2; 2 = heart rate, sent as
 * data type 3).</li>
 * <li>Queues, sent one by one while the measuring mode is on and removed when sent:
 * {@link #heartRates}, {@link #bloodReadings} ({sbp, dbp, spo2}), {@link #ecgPackets}.</li>
 * <li>ECG analysis (EcgUtil): {@link #ecgHeartRate} is the heart rate it finds, and
 * {@link #ecgReport} the report of a recording.</li>
 * <li>Notifications the app pushes to the band land in {@link #notifications} ({type, title, msg}).</li>
 * </ul>
 */
public final class SimulatedBand {
    public static String mac;
    public static String name;
    public static Integer battery;
    public static boolean charging;
    public static Integer firmwareVersion;
    public static String vendorCode;
    public static String productCode;
    public static Integer steps;
    public static Integer distance;
    public static Integer calories;
    public static String otaVersion;
    public static String otaUrl;
    public static final List<DayRecord> dayRecords = new ArrayList<>();
    public static final Deque<Integer> heartRates = new ArrayDeque<>();
    public static final Deque<int[]> bloodReadings = new ArrayDeque<>();
    public static final Deque<EcgPacket> ecgPackets = new ArrayDeque<>();
    public static int ecgHeartRate;
    public static ReportData ecgReport;
    public static final List<String[]> notifications = new ArrayList<>();

    /** One stored record; timestamp in seconds. For sleep, step is the movement count. */
    public static class DayRecord {
        public final int requestType;
        public final int day;
        public final long timestamp;
        public final int step;
        public final int value;

        public DayRecord(int requestType, int day, long timestamp, int step, int value) {
            this.requestType = requestType;
            this.day = day;
            this.timestamp = timestamp;
            this.step = step;
            this.value = value;
        }
    }

    /** ECG samples with the electrode contact state (2 = good contact). */
    public static class EcgPacket {
        public final int state;
        public final int[] values;

        public EcgPacket(int state, int[] values) {
            this.state = state;
            this.values = values;
        }
    }

    private SimulatedBand() {
    }
}

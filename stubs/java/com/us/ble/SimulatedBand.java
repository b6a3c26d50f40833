// Stand-in for the Yunshi band vendor SDK (com.us.ble), which can't be had here.
package com.us.ble;

/**
 * Simulation hook of this stand-in: the one band in range. A run or test sets {@link #mac},
 * {@link #name} and the current values; each request command the app writes is answered with the
 * value set here (an unset value gives no answer):
 * 0x31 {@link #sport} {step, distance, calory}, 0x41 {@link #heartRate}, 0x44 {@link #temperature},
 * 0x4B {@link #allHealth} {heart, dp, hp, oxygen, breath}, 0x33 {@link #recentSleep}
 * {start {y,M,d,H,m}, end {y,M,d,H,m}, duration {h,m}}; 0x24 (login) is answered with onLogin(true).
 */
public final class SimulatedBand {
    public static String mac;
    public static String name;
    public static int rssi;
    public static int[] sport;
    public static Integer heartRate;
    public static Float temperature;
    public static int[] allHealth;
    public static int[][] recentSleep;

    private SimulatedBand() {
    }
}

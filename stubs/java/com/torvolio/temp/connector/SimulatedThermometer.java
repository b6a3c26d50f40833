// Stand-in for the patch thermometer vendor SDK (com.torvolio.temp.connector), which can't be had here.
package com.torvolio.temp.connector;

import java.util.ArrayDeque;
import java.util.Deque;

/**
 * Simulation hook of this stand-in: the one patch thermometer in range. A run or test sets
 * {@link #mac} and the readings; after a connect the patch reports battery, charging, serial and
 * version (those that are set) and whether it sticks to the skin; each getCurrentTemp() sends the
 * queued {@link #temperatures} in order, removing them. {@link #setStick(boolean)} is the patch
 * being put on or taken off while connected.
 */
public final class SimulatedThermometer {
    public static String mac;
    public static Integer battery;
    public static Boolean charging;
    public static String serial;
    public static String hardVersion;
    public static boolean stick;
    public static final Deque<Float> temperatures = new ArrayDeque<>();

    private SimulatedThermometer() {
    }

    public static void setStick(boolean onSkin) {
        stick = onSkin;
        TempConnectorManager.stickChanged();
    }
}

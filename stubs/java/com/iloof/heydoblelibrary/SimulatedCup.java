// Stand-in for the smart cup vendor SDK (com.iloof.heydoblelibrary), which can't be had here.
package com.iloof.heydoblelibrary;

/**
 * Simulation hook of this stand-in: the one cup in range. A run or test sets {@link #mac} and
 * what the cup reports: requestCurrentStatusOne() answers {@link #currentStatus} and
 * requestLatestDrinkRecord() answers {@link #latestDrink} (nothing while unset).
 */
public final class SimulatedCup {
    public static String mac;
    public static BleUtil.BleCurrentStaus1 currentStatus;
    public static BleUtil.DrinkRecord latestDrink;

    private SimulatedCup() {
    }
}

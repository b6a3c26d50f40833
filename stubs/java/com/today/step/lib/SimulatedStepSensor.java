// Stand-in for the phone step-counter library (com.today.step.lib), which can't be had here.
package com.today.step.lib;

/**
 * Simulation hook of this stand-in: the phone step sensor. A run or test sets {@link #count},
 * the total steps the sensor has counted; TodayStepService reports today = count - offset.
 */
public final class SimulatedStepSensor {
    public static long count;

    private SimulatedStepSensor() {
    }
}

/*
 * Finds the largest non-null value across every series passed in, raises it by a tenth and rounds
 * it up. It then takes whichever is higher, that value or the floor defaultMax gives for the type.
 * Nothing is kept between calls.
 */
package com.welnevik.yilian.utils;

import java.util.List;

/**
 * Top of the Y axis for a health chart: a tenth above the largest value shown, rounded up to a
 * whole number, but never below the type's usual range.
 */
public class CalculationMaxVauleUtils {

    @SafeVarargs
    public static float calculationCommonMaxValue(String type, List<Float>... values) {
        // Starting at 0 means negative values never raise the top. With no series, or only null or
        // empty lists, the result is just the type's floor.
        float max = 0;
        if (values != null) {
            for (List<Float> list : values) {
                if (list == null) {
                    continue;
                }
                for (Float value : list) {
                    if (value != null && value > max) {
                        max = value;
                    }
                }
            }
        }
        // Example: heart with a max of 95 gives ceil(104.5) = 105, which is below 120, so the
        // result is 120. bloodPressure with a max of 171 gives ceil(188.1) = 189, which is above
        // 180, so the result is 189.
        return Math.max(defaultMax(type), (float) Math.ceil(max * 1.1f));
    }

    private static int defaultMax(String type) {
        // This check comes first because a switch on a null String throws NullPointerException.
        // Null and unknown types both get 10.
        if (type == null) {
            return 10;
        }
        switch (type) {
            case "heart":
                return 120;
            case "bloodPressure":
                return 180;
            case "bloodOxygen":
                return 100;
            case "temperature":
                return 42;
            case "breathing":
                return 30;
            case "sleep":
                return 12;
            case "drinkingWater":
                return 2000;
            case "vitalCapacity":
                return 5000;
            case "sport":
                return 100;
            default:
                return 10;
        }
    }
}

// Stand-in for the phone step-counter library (com.today.step.lib), which can't be had here.
package com.today.step.lib;

import java.math.BigDecimal;

/** Distance and calories from a step count: 0.7 m a step, kcal = weight(kg) * km * 1.036. */
public class SportStepJsonUtils {
    private static final double METRES_PER_STEP = 0.7;
    private static final double KCAL_PER_KG_KM = 1.036;

    private static String round(double value, int scale) {
        return new BigDecimal(value).setScale(scale, BigDecimal.ROUND_HALF_UP).toString();
    }

    public static String getDistanceByStepToM(long step, int scale) {
        return round(step * METRES_PER_STEP, scale);
    }

    public static String getDistanceByStepToKM(long step, int scale) {
        return round(step * METRES_PER_STEP / 1000, scale);
    }

    /** weight in kg as text; an unreadable weight gives 0 kcal. */
    public static String getCalorieByStep(String weight, long step, int scale) {
        double kg;
        try {
            kg = Double.parseDouble(weight);
        } catch (Exception e) {
            kg = 0;
        }
        return round(kg * step * METRES_PER_STEP / 1000 * KCAL_PER_KG_KM, scale);
    }
}

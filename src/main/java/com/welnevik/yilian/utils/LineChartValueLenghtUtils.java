/*
 * Forwards each misspelled method to its correctly spelled counterpart, so a count only ever needs
 * changing in LineChartValueLengthUtils.
 */
package com.welnevik.yilian.utils;

/**
 * The older spelling used by the sport and diary screens; the counts come from
 * LineChartValueLengthUtils, so both spellings agree.
 */
public class LineChartValueLenghtUtils {

    /**
     * endTime is passed on unchanged, including null.
     */
    public static int dayLenght(String endTime) {
        return LineChartValueLengthUtils.dayLength(endTime);
    }

    public static int weekLenght(String endTime) {
        return LineChartValueLengthUtils.weekLength(endTime);
    }

    public static int monthLenght(String endTime) {
        return LineChartValueLengthUtils.monthLength(endTime);
    }

    /**
     * This count depends on the month, like monthLenght; the fixed counts come from the other
     * three.
     */
    public static int quarterLenght(String endTime) {
        return LineChartValueLengthUtils.quarterLength(endTime);
    }

    public static int yearLenght(String endTime) {
        return LineChartValueLengthUtils.yearLength(endTime);
    }
}

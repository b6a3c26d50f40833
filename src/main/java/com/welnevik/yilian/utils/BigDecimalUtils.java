/*
 * Static wrappers over BigDecimal. The BigDecimal forms throw on null as BigDecimal itself does,
 * while the String forms turn empty or unreadable text into 0.
 */
package com.welnevik.yilian.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Exact decimal arithmetic for amounts, points and health values.
 */
public class BigDecimalUtils {
    /**
     * Places kept by the two-argument div. Example: 1 / 3 gives 0.3333333333.
     */
    private static final int DEF_DIV_SCALE = 10;

    public static BigDecimal sub(BigDecimal v1, BigDecimal v2) {
        return v1.subtract(v2);
    }

    public static BigDecimal mul(BigDecimal v1, BigDecimal v2) {
        return v1.multiply(v2);
    }

    public static BigDecimal div(BigDecimal v1, BigDecimal v2) {
        return div(v1, v2, DEF_DIV_SCALE);
    }

    /**
     * v1 / v2 rounded half up to scale decimal places.
     */
    public static BigDecimal div(BigDecimal v1, BigDecimal v2, int scale) {
        // Division by zero still throws ArithmeticException.
        return v1.divide(v2, scale, RoundingMode.HALF_UP);
    }

    public static BigDecimal round(BigDecimal v, int scale) {
        // HALF_UP rounds a 5 away from zero: 2.345 gives 2.35 and -2.345 gives -2.35 at scale 2.
        return v.setScale(scale, RoundingMode.HALF_UP);
    }

    /**
     * The number in v rounded half up to scale places; an empty or non-numeric v counts as 0.
     */
    public static BigDecimal round(String v, int scale) {
        return round(toBigDecimal(v), scale);
    }

    /**
     * The number in v cut (not rounded) to at most six decimal places, without trailing zeros:
     * "12.3456789" gives "12.345678", "5.100000" gives "5.1". Empty or non-numeric gives "0".
     */
    public static String interceptSix(String v) {
        BigDecimal value = toBigDecimal(v).setScale(6, RoundingMode.DOWN).stripTrailingZeros();
        // Any zero, such as "-0.0000001" cut to six places, is returned as the plain text "0".
        if (value.signum() == 0) {
            return "0";
        }
        // toPlainString avoids exponent form: "1200" strips to 1.2E+3 but prints here as "1200".
        return value.toPlainString();
    }

    private static BigDecimal toBigDecimal(String v) {
        if (v == null || v.trim().length() == 0) {
            return BigDecimal.ZERO;
        }
        try {
            return new BigDecimal(v.trim());
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }
}

/*
 * Gates repeated taps with one shared timestamp. A call returns true and records the time only
 * when the delay has passed since the last accepted call.
 */
package com.welnevik.yilian.utils;

/**
 * Drops repeated taps: isFastClick returns true only when the previous accepted tap lies at least
 * the given delay back, so the caller goes on only for the first of quick repeats.
 */
public class ClickUtils {
    private static final int MIN_DELAY_TIME = 1000;
    /**
     * There is one value for the whole app, so an accepted tap anywhere blocks every caller for
     * the delay. The synchronized method keeps the check and the update together.
     */
    private static long lastClickTime = 0;

    public static boolean isFastClick() {
        return isFastClick(MIN_DELAY_TIME);
    }

    public static synchronized boolean isFastClick(int delay) {
        long currentTime = System.currentTimeMillis();
        if (currentTime - lastClickTime >= delay) {
            lastClickTime = currentTime;
            return true;
        }
        return false;
    }
}

/*
 * Answers each maker check with a substring test on the lowercased Build.MANUFACTURER, and uses
 * Build.DISPLAY only for the Flyme check.
 */
package com.welnevik.yilian.utils;

import android.os.Build;

import java.util.Locale;

/**
 * Which maker's system the phone runs, judged from its manufacturer and display id; used to tune
 * the microphone threshold of the lung-capacity measurement.
 */
public class Rom {

    private static String manufacturer() {
        // A null manufacturer becomes "", so every check is false. Locale.ROOT keeps the
        // lowercasing independent of the phone's language.
        return Build.MANUFACTURER == null ? "" : Build.MANUFACTURER.toLowerCase(Locale.ROOT);
    }

    private static boolean displayContains(String name) {
        return Build.DISPLAY != null && Build.DISPLAY.toLowerCase(Locale.ROOT).contains(name);
    }

    public static boolean isEmui() {
        // The checks are independent substring tests, so more than one can be true for the same
        // manufacturer string.
        return manufacturer().contains("huawei") || manufacturer().contains("honor");
    }

    public static boolean isMiui() {
        return manufacturer().contains("xiaomi");
    }

    public static boolean isFlyme() {
        // Besides the maker, a display id containing "flyme" counts, whatever the manufacturer is.
        return manufacturer().contains("meizu") || displayContains("flyme");
    }

    public static boolean isOppo() {
        return manufacturer().contains("oppo");
    }

    public static boolean isVivo() {
        return manufacturer().contains("vivo");
    }

    public static boolean is360() {
        return manufacturer().contains("360") || manufacturer().contains("qiku");
    }

    public static boolean isSmartisan() {
        return manufacturer().contains("smartisan");
    }

    /**
     * The phone's model name (Build.MODEL), "" when unknown.
     */
    public static String getSystemModel() {
        return Build.MODEL == null ? "" : Build.MODEL;
    }
}

// Stand-in for the JPush push SDK (cn.jpush.android.api), which can't be had here.
package cn.jpush.android.api;

import android.content.Context;

/**
 * Push switches without a push service: keeps whether push is stopped and the alias set (no
 * notification ever arrives by itself).
 */
public class JPushInterface {
    private static volatile boolean sStopped;
    private static volatile String sAlias;

    public static void setDebugMode(boolean debug) {
    }

    public static void init(Context context) {
        sStopped = false;
    }

    public static void stopPush(Context context) {
        sStopped = true;
    }

    public static void resumePush(Context context) {
        sStopped = false;
    }

    public static boolean isPushStopped(Context context) {
        return sStopped;
    }

    /** sequence only tells the callers' requests apart. */
    public static void setAlias(Context context, int sequence, String alias) {
        // The alias is only stored. JPush sends it to its server and reports the outcome through
        // its message receiver, but here no outcome ever comes back.
        sAlias = alias;
    }

    /** Test hook: the alias last set, or null. */
    public static String getAlias() {
        return sAlias;
    }
}

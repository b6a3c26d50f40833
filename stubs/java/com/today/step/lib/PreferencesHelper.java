// Stand-in for the phone step-counter library (com.today.step.lib), which can't be had here.
package com.today.step.lib;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The step-counter state: today = sensor count - offset; the offset is lowered when steps
 * synced from a band are added.
 */
public class PreferencesHelper {
    private static final String PREFS = "today_step_share_prefs";

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static long getStepOffset(Context context) {
        return prefs(context).getLong("step_offset", 0);
    }

    public static void setStepOffset(Context context, long offset) {
        prefs(context).edit().putLong("step_offset", offset).apply();
    }

    public static long getCurrentStep(Context context) {
        return prefs(context).getLong("curr_step", 0);
    }

    public static void setCurrentStep(Context context, long step) {
        prefs(context).edit().putLong("curr_step", step).apply();
    }
}

// Stand-in for the sleep button vendor SDK (com.sleepace.sdk), which can't be had here.
package com.sleepace.sdk.core.sleepdot.domain;

/**
 * Analysis of one night, filled in by the one who records it: timestamps in seconds, times in
 * minutes, percentages 0..100, sleepCurveArray one depth value per minute (0 awake, 2 and more deep).
 */
public class Analysis {
    public int algorithmVer;
    public int fallsleepTimeStamp;
    public int wakeupTimeStamp;
    public int duration;
    public int fallAlseepAllTime;
    public int deepSleepAllTime;
    public int inSleepAllTime;
    public int lightSleepAllTime;
    public int wakeAllTime;
    public int wakeTimes;
    public int deepSleepPerc;
    public int inSleepPerc;
    public int lightSleepPerc;
    public int wakeSleepPerc;
    public float md_body_move_decrease_scale;
    public float md_perc_effective_sleep_decrease_scale;
    public float md_sleep_time_increase_scale;
    public float md_sleep_time_decrease_scale;
    public float md_sleep_efficiency_decrease_scale;
    public float md_fall_asleep_time_decrease_scale;
    public float md_start_time_decrease_scale;
    public float md_wake_cnt_decrease_scale;
    public float[] sleepCurveArray;

    public int getAlgorithmVer() {
        return algorithmVer;
    }

    public int getFallsleepTimeStamp() {
        return fallsleepTimeStamp;
    }

    public int getWakeupTimeStamp() {
        return wakeupTimeStamp;
    }

    public int getDuration() {
        return duration;
    }

    public int getFallAlseepAllTime() {
        return fallAlseepAllTime;
    }

    public int getDeepSleepAllTime() {
        return deepSleepAllTime;
    }

    public int getInSleepAllTime() {
        return inSleepAllTime;
    }

    public int getLightSleepAllTime() {
        return lightSleepAllTime;
    }

    public int getWakeAllTime() {
        return wakeAllTime;
    }

    public int getWakeTimes() {
        return wakeTimes;
    }

    public int getDeepSleepPerc() {
        return deepSleepPerc;
    }

    public int getInSleepPerc() {
        return inSleepPerc;
    }

    public int getLightSleepPerc() {
        return lightSleepPerc;
    }

    public int getWakeSleepPerc() {
        return wakeSleepPerc;
    }

    public float getMd_body_move_decrease_scale() {
        return md_body_move_decrease_scale;
    }

    public float getMd_perc_effective_sleep_decrease_scale() {
        return md_perc_effective_sleep_decrease_scale;
    }

    public float getMd_sleep_time_increase_scale() {
        return md_sleep_time_increase_scale;
    }

    public float getMd_sleep_time_decrease_scale() {
        return md_sleep_time_decrease_scale;
    }

    public float getMd_sleep_efficiency_decrease_scale() {
        return md_sleep_efficiency_decrease_scale;
    }

    public float getMd_fall_asleep_time_decrease_scale() {
        return md_fall_asleep_time_decrease_scale;
    }

    public float getMd_start_time_decrease_scale() {
        return md_start_time_decrease_scale;
    }

    public float getMd_wake_cnt_decrease_scale() {
        return md_wake_cnt_decrease_scale;
    }

    public float[] getSleepCurveArray() {
        return sleepCurveArray;
    }
}

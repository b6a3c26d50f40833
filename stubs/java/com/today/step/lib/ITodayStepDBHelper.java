// Stand-in for the phone step-counter library (com.today.step.lib), which can't be had here.
package com.today.step.lib;

public interface ITodayStepDBHelper {
    /** The record of that day ("yyyy-MM-dd"); a day without a record gives 0 steps. */
    TodayStepData getStepByDate(String date);

    /** Stores the record of its day, replacing the one before. */
    void insert(TodayStepData data);
}

/*
 * Sorts by one long key per entry; a null entry or a null analysis maps to the smallest long, so
 * it ends up last.
 */
package com.welnevik.yilian.utils;

import com.sleepace.sdk.core.sleepdot.domain.HistoryData;

import java.util.Comparator;

/**
 * Newest night first: orders the Sleepace history by fall-asleep time, latest first; entries
 * without an analysis go last.
 */
public class HistoryDataComparator implements Comparator<HistoryData> {

    @Override
    public int compare(HistoryData o1, HistoryData o2) {
        long t1 = o1 == null || o1.getAnaly() == null ? Long.MIN_VALUE : o1.getAnaly().getFallsleepTimeStamp();
        long t2 = o2 == null || o2.getAnaly() == null ? Long.MIN_VALUE : o2.getAnaly().getFallsleepTimeStamp();
        // The arguments are swapped for descending order; Long.compare cannot overflow, as
        // subtracting the timestamps could.
        return Long.compare(t2, t1);
    }
}

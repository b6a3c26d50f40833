// Stand-in for the Yunshi band vendor SDK (com.us.ble), which can't be had here.
package com.us.ble.listener;

import java.util.ArrayList;

/** Each list pair: times (seconds) and the values at those times. */
public interface HistoryDataListener {
    void onHistoryHeart(String address, ArrayList<Long> dates, ArrayList<Integer> values);

    void onHistorySprots(String address, ArrayList<Long> dates, ArrayList<Integer> values);

    void onHistoryTemperature(String address, ArrayList<Long> dates, ArrayList<Float> values);

    void onHistoryDetailedSleep(String address, ArrayList<Long> dates, ArrayList<Integer> values);

    void onHistoryTourniquet(String address, ArrayList<Long> dates, ArrayList<Integer[]> values);

    void onHistoryLocationAction(String address, ArrayList<Long> dates, ArrayList<Integer[]> values);
}

// Stand-in for the H band vendor SDK (com.crrepa.ble), which can't be had here.
package com.crrepa.ble.conn.listener;

import com.crrepa.ble.conn.bean.CRPSleepInfo;

public interface CRPSleepChangeListener {
    void onSleepChange(CRPSleepInfo info);

    void onPastSleepChange(int day, CRPSleepInfo info);
}

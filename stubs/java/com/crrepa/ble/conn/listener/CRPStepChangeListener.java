// Stand-in for the H band vendor SDK (com.crrepa.ble), which can't be had here.
package com.crrepa.ble.conn.listener;

import com.crrepa.ble.conn.bean.CRPStepInfo;

public interface CRPStepChangeListener {
    void onStepChange(CRPStepInfo info);

    void onPastStepChange(int day, CRPStepInfo info);
}

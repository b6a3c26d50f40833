/*
 * Runs DFU through DfuBaseService and names NotificationActivity as the activity that its progress
 * notification opens.
 */
package com.welnevik.yilian.activity.devicesetting;

import android.app.Activity;

import com.crrepa.ble.trans.upgrade.NotificationActivity;

import vpno.nordicsemi.android.dfu.DfuBaseService;

public class DfuService extends DfuBaseService {
    @Override
    protected Class<? extends Activity> getNotificationTarget() {
        return NotificationActivity.class;
    }
}
